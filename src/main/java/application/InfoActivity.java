/*
 * Shows an information screen with a list of update notes and two buttons that open external
 * pages. The update notes are pairs of string resources, and InfoListAdapter renders each pair as
 * a row. Each button bounces using the Effects interpolator, then opens its page through an
 * ACTION_VIEW intent. onCreate finds the views by ID, so it sets the layout first. Finally it
 * reads a stored preference and records a theme choice in the static state of Utils.
 */
package application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.welberio.awhnews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import others.Effects;
import others.InfoList;
import others.InfoListAdapter;
import others.LocaleHelper;
import others.Utils;

public class InfoActivity extends AppCompatActivity {

  @Override
  protected void attachBaseContext(Context newBase) {
    // Replaces the base context with the one LocaleHelper.onAttach returns, before onCreate runs,
    // so the resources this activity reads come from that context.
    super.attachBaseContext(LocaleHelper.onAttach(newBase));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's up arrow arrives as android.R.id.home; it is treated as a back press, and
    // returning true marks the item as handled.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info);

    // Throws NullPointerException if the activity's theme has no action bar; otherwise it shows
    // the up arrow handled in onOptionsItemSelected.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    setTitle(R.string.info_title);

    // Both button setups call findViewById, so they must run after setContentView.
    configureRateButton();
    configurePrivacyPolicyButton();

    ListView list = findViewById(R.id.lv_updates);
    List<InfoList> infoList = new ArrayList<>();
    // Entries go in newest first, from version 21 down to 1. Each id is the negative of its
    // version number. The other two arguments are string resource IDs, which the adapter turns
    // into text when it draws a row.
    infoList.add(new InfoList(-21, R.string.text_updates_version21, R.string.text_updates_text21));
    infoList.add(new InfoList(-20, R.string.text_updates_version20, R.string.text_updates_text20));
    infoList.add(new InfoList(-19, R.string.text_updates_version19, R.string.text_updates_text19));
    infoList.add(new InfoList(-18, R.string.text_updates_version18, R.string.text_updates_text18));
    infoList.add(new InfoList(-17, R.string.text_updates_version17, R.string.text_updates_text17));
    infoList.add(new InfoList(-16, R.string.text_updates_version16, R.string.text_updates_text16));
    infoList.add(new InfoList(-15, R.string.text_updates_version15, R.string.text_updates_text15));
    infoList.add(new InfoList(-14, R.string.text_updates_version14, R.string.text_updates_text14));
    infoList.add(new InfoList(-13, R.string.text_updates_version13, R.string.text_updates_text13));
    infoList.add(new InfoList(-12, R.string.text_updates_version12, R.string.text_updates_text12));
    infoList.add(new InfoList(-11, R.string.text_updates_version11, R.string.text_updates_text11));
    infoList.add(new InfoList(-10, R.string.text_updates_version10, R.string.text_updates_text10));
    infoList.add(new InfoList(-9, R.string.text_updates_version9, R.string.text_updates_text9));
    infoList.add(new InfoList(-8, R.string.text_updates_version8, R.string.text_updates_text8));
    infoList.add(new InfoList(-7, R.string.text_updates_version7, R.string.text_updates_text7));
    infoList.add(new InfoList(-6, R.string.text_updates_version6, R.string.text_updates_text6));
    infoList.add(new InfoList(-5, R.string.text_updates_version5, R.string.text_updates_text5));
    infoList.add(new InfoList(-4, R.string.text_updates_version4, R.string.text_updates_text4));
    infoList.add(new InfoList(-3, R.string.text_updates_version3, R.string.text_updates_text3));
    infoList.add(new InfoList(-2, R.string.text_updates_version2, R.string.text_updates_text2));
    infoList.add(new InfoList(-1, R.string.text_updates_version1, R.string.text_updates_text1));

    // The adapter keeps this list reference and uses the application context to inflate its rows.
    InfoListAdapter adapter = new InfoListAdapter(getApplicationContext(), infoList);
    list.setAdapter(adapter);

    // A stored value of 1, which is also the default when nothing was saved, selects THEME_DEFAULT
    // (0); any other value selects THEME_DARK (1). This only updates the static field in Utils and
    // does not restyle the screen already inflated above.
    if (getBackgroundStatus() == 1) {
      Utils.changeToTheme(this, Utils.THEME_DEFAULT);
    } else {
      Utils.changeToTheme(this, Utils.THEME_DARK);
    }
  }

  /**
   * On tap, starts the bounce animation, then opens the app's store page through a view intent 100
   * ms later, so the bounce begins before another app takes over.
   */
  private void configureRateButton() {
    Button btn_rate = findViewById(R.id.btn_rate);
    btn_rate.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        final Animation myAnim = AnimationUtils.loadAnimation(InfoActivity.this,
            R.anim.bounce);

        // Effects(0.2, 20) turns the bounce into a fast damped oscillation that settles at the
        // animation's end value.
        myAnim.setInterpolator(new Effects(0.2, 20));

        btn_rate.startAnimation(myAnim);

        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=com.welberio.awhnews")));
          }
        }, 100);
      }
    });
  }

  /**
   * Same tap, bounce and 100 ms delay as configureRateButton, but the delayed intent opens the
   * privacy policy page.
   */
  private void configurePrivacyPolicyButton() {
    Button btn_pp = findViewById(R.id.btn_pp);
    btn_pp.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        final Animation myAnim = AnimationUtils.loadAnimation(InfoActivity.this,
            R.anim.bounce);

        myAnim.setInterpolator(new Effects(0.2, 20));

        btn_pp.startAnimation(myAnim);

        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.studio.example/privacypolicy/app.php")));
          }
        }, 100);
      }
    });
  }

  /**
   * Reads the private CheckBackground preferences file; if the background key was never written,
   * the result is 1.
   */
  private int getBackgroundStatus() {
    SharedPreferences sharedPreferences = getSharedPreferences("CheckBackground",
        MODE_PRIVATE);
    return sharedPreferences.getInt("background", 1);
  }
}
