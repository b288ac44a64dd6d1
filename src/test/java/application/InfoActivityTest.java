/*
 * Robolectric tests of the info screen: each test opens a fresh activity, then checks its title,
 * update list, button links, menu handling, theme and language choice. Values are written to
 * SharedPreferences with commit before the next activity is opened, so that activity sees them.
 * The bounce tests pause frames and step the main looper by hand, so the delayed link launch can
 * be timed to the millisecond.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.welberio.awhnews.R;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;

import others.Effects;
import others.Utils;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

  /**
   * Runs the activity through create, start and resume, so its views and action bar exist when
   * this returns.
   */
  private static InfoActivity open() {
    return Robolectric.setupActivity(InfoActivity.class);
  }

  private static SharedPreferences.Editor edit(String file) {
    return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
        .edit();
  }

  /** The README's start command runs this test: it opens the screen as the launcher does. */
  @Test
  public void opensWithUpdateNotesNewestFirst() {
    InfoActivity activity = open();
    assertEquals(activity.getString(R.string.info_title), activity.getTitle().toString());
    assertTrue((activity.getSupportActionBar().getDisplayOptions()
        & ActionBar.DISPLAY_HOME_AS_UP) != 0);

    ListView list = activity.findViewById(R.id.lv_updates);
    assertEquals(21, list.getAdapter().getCount());
    View first = list.getAdapter().getView(0, null, list);
    assertEquals("Version 21",
        ((TextView) first.findViewById(R.id.tv_version)).getText().toString());
    assertEquals(activity.getString(R.string.text_updates_text21),
        ((TextView) first.findViewById(R.id.tv_changes)).getText().toString());
    // Each row's tag is the negated version number, so position 0 carries -21 and position 20
    // carries -1.
    assertEquals(-21, first.getTag());
    View last = list.getAdapter().getView(20, null, list);
    assertEquals("Version 1",
        ((TextView) last.findViewById(R.id.tv_version)).getText().toString());
    assertEquals(-1, last.getTag());
  }

  /**
   * Clicks a button and checks that the view launch waits for the bounce. Nothing has started
   * after 99 ms of looper time, and the ACTION_VIEW intent for the URL appears once the 100th
   * millisecond passes.
   */
  private static void assertOpensAfterBounce(int button, String url) {
    InfoActivity activity = open();
    // Frames would otherwise move the clock past the delay while the bounce runs.
    ShadowChoreographer.setPaused(true);
    View view = activity.findViewById(button);
    view.performClick();
    assertTrue(view.getAnimation().getInterpolator() instanceof Effects);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
    assertNull(shadowOf(activity).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(url, intent.getDataString());
  }

  @Test
  public void rateButtonOpensStorePage() {
    assertOpensAfterBounce(R.id.btn_rate,
        "https://play.google.com/store/apps/details?id=com.welberio.awhnews");
  }

  @Test
  public void privacyButtonOpensPolicy() {
    assertOpensAfterBounce(R.id.btn_pp, "https://www.studio.example/privacypolicy/app.php");
  }

  @Test
  public void upFinishesAndOtherItemsDoNot() {
    InfoActivity activity = open();
    // An id other than home is not handled, so the call returns false and the screen stays open.
    assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.btn_rate)));
    assertFalse(activity.isFinishing());
    assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void storedBackgroundChoosesTheme() {
    InfoActivity screen = open();
    Utils.onActivityCreateSetTheme(screen);
    assertEquals(R.style.AppTheme, (int) shadowOf(screen).callGetThemeResId());

    edit("CheckBackground").putInt("background", 2).commit();
    open();
    // Reapplying the theme to the same activity after the write moves its theme resource id from
    // AppTheme to DarkTheme.
    Utils.onActivityCreateSetTheme(screen);
    assertEquals(R.style.DarkTheme, (int) shadowOf(screen).callGetThemeResId());
  }

  @Test
  public void storedLanguageLocalizesScreen() {
    // Without a stored language the screen uses the device default; after "pt" is stored, the next
    // screen opened reports "pt" as its first locale.
    assertEquals(Locale.getDefault().getLanguage(),
        open().getResources().getConfiguration().getLocales().get(0).getLanguage());
    edit("CheckLanguage").putString("language", "pt").commit();
    assertEquals("pt",
        open().getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test
  public void bounceCurveStartsAtZeroAndSettlesNearOne() {
    // At input 0 the curve returns 0, and at input 1 it ends within 0.001 of 0.997, just short of
    // full travel.
    Effects effects = new Effects(0.2, 20);
    assertEquals(0f, effects.getInterpolation(0f), 1e-6);
    assertEquals(0.997f, effects.getInterpolation(1f), 0.001);
  }
}
