/*
 * Wraps a context so its resources load in a stored language code; callers must use the returned
 * context, since the one passed in keeps its original locale.
 */
package others;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app's chosen language, stored as "language" in the SharedPreferences file
 * "CheckLanguage", to a context. The device's language is used when nothing is stored.
 */
public class LocaleHelper {

  public static Context onAttach(Context context) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("CheckLanguage",
        Context.MODE_PRIVATE);
    String language = sharedPreferences.getString("language", Locale.getDefault().getLanguage());

    // Copying leaves the source configuration intact; a stored "pt" yields a "pt" locale.
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(new Locale(language));
    return context.createConfigurationContext(configuration);
  }
}
