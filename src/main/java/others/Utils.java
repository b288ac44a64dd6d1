/*
 * Holds a theme choice shared across the process. changeToTheme only records the constant.
 * onActivityCreateSetTheme then applies DarkTheme for any non-default value, and AppTheme
 * otherwise.
 */
package others;

import android.app.Activity;

import com.welberio.awhnews.R;

public class Utils {
  private static int sTheme;

  public final static int THEME_DEFAULT = 0;
  public final static int THEME_DARK = 1;

  public static void changeToTheme(Activity activity, int theme) {
    sTheme = theme;
  }

  public static void onActivityCreateSetTheme(Activity activity) {
    if (sTheme != THEME_DEFAULT) {
      activity.setTheme(R.style.DarkTheme);
    } else {
      activity.setTheme(R.style.AppTheme);
    }
  }

}
