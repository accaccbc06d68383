/*
 * Drives the real activities through their lifecycles and checks visible results: texts, dialogs,
 * started intents, decoded pixels, preference values and the sound singleton's state.
 * SoundController, ImmersiveHelper.mode and the shared preferences outlive each test, so setUp
 * resets them first. The helpers launch activities, click and then run pending main-looper work,
 * write a one-pixel blue work file, and read the first pixel of an ImageView's bitmap.
 */
package com.no.poly.artbook.relax.draw.color;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.no.poly.artbook.relax.draw.color.aty.MainActivity;
import com.no.poly.artbook.relax.draw.color.aty.SettingActivity;
import com.no.poly.artbook.relax.draw.color.aty.WorkActivity;
import com.no.poly.artbook.relax.draw.color.view.AppPrefs;
import com.no.poly.artbook.relax.draw.color.view.BusManager;
import com.no.poly.artbook.relax.draw.color.view.ImmersiveHelper;
import com.no.poly.artbook.relax.draw.color.view.PolyEvent;
import com.no.poly.artbook.relax.draw.color.view.SoundController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make PNG encoding and decoding real, so pixel colours can be compared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

  SoundController sound = SoundController.Holder.INSTANCE;

  @Before public void setUp() {
    // Gives every media source a 100 ms duration and no preparation delay, so MediaPlayer.create
    // succeeds.
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    ImmersiveHelper.mode = 0;
    // release followed by resetMusic leaves no player, no pool and the main track selected,
    // whatever the previous test did.
    sound.release();
    sound.resetMusic();
    // Marking the first open as done keeps the first-open dialog away, except in the test that
    // removes this key.
    AppPrefs.prefs.edit().putBoolean("first_open_app", false).apply();
  }

  static ActivityController<MainActivity> launch() {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.no.poly.artbook.relax.draw.color");
    // Confirms the launcher entry resolves to MainActivity before building it.
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(MainActivity.class, intent).setup();
  }

  static <T extends Activity> T open(Class<T> activity) {
    return Robolectric.buildActivity(activity).setup().get();
  }

  static void click(View view) {
    view.performClick();
    // Clicks may post work, and idling the main looper runs it before the assertions.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static String shownUrl() {
    // The web dialog's content frame holds the WebView that AppUtils.openUrl created.
    ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
  }

  static File saveWork(String name) throws Exception {
    File work = new File(RuntimeEnvironment.getApplication().getFilesDir(),
        "works/Animal/" + name + ".png");
    work.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(work)) {
      // A 1x1 blue bitmap lets one pixel tell a saved work from the asset picture.
      Bitmap.createBitmap(new int[] {Color.BLUE}, 1, 1, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return work;
  }

  static int pixel(View view) {
    return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(0, 0);
  }

  void assertMusic(int musicId) {
    assertEquals(musicId, sound.musicId);
    assertTrue(sound.player.isPlaying());
  }

  @Test public void startOpensHomeFullScreen() {
    MainActivity activity = launch().get();
    assertEquals("Animals", activity.mTvCategory.getText().toString());
    // The test platform takes the third method, recorded as mode 3, which sets the light status
    // bar flag checked next.
    assertEquals(3, ImmersiveHelper.mode);
    int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
    assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    assertTrue((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
    assertTrue(activity.findViewById(R.id.lyTop).getPaddingTop() > 0);
    // A recorded mode is reused without probing: mode 2 sets no Marshmallow flag.
    ImmersiveHelper.mode = 2;
    activity = launch().get();
    // Regaining focus must reapply the bars, keeping the immersive flag but not adding the light
    // status bar flag.
    activity.onWindowFocusChanged(true);
    flags = activity.getWindow().getDecorView().getSystemUiVisibility();
    assertEquals(2, ImmersiveHelper.mode);
    assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
        flags & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
  }

  @Test public void gridHoldsAssetItemsInOrder() {
    MainActivity activity = launch().get();
    assertEquals(Arrays.asList("cat", "dog", "owl", "fox", "bee", "rose", "lily", "tulip", "sun",
        "moon", "star"), activity.polyAdapter.data.stream().map(item -> item.name).collect(toList()));
    // Each category starts at its first item's index: Animals covers 0 to 4, Flowers 5 to 7, and
    // Mandala 8 to 10.
    assertEquals(Arrays.asList(0, 5, 8), activity.categoryStartPositions);
    assertEquals(Arrays.asList("Animals", "Flowers", "Mandala"), activity.categoryNames);
    // Item 2, owl, takes both columns, while item 3, fox, takes one.
    assertEquals(2, activity.gridLayoutManager.getSpanSizeLookup().getSpanSize(2));
    assertEquals(1, activity.gridLayoutManager.getSpanSizeLookup().getSpanSize(3));
  }

  @Test public void policyDialogLinksAndAccept() {
    AppPrefs.prefs.edit().remove("first_open_app").apply();
    launch();
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView msg = dialog.findViewById(R.id.tv_msg);
    // The message holds two links, terms first and then policy.
    ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
    links[0].onClick(msg);
    assertEquals("file:///android_asset/ideafun_terms.html", shownUrl());
    links[1].onClick(msg);
    assertEquals("file:///android_asset/ideafun_policy.html", shownUrl());
    click(dialog.findViewById(R.id.tv_accept));
    assertFalse(dialog.isShowing());
    int shown = ShadowDialog.getShownDialogs().size();
    launch();
    // With the key now false, a second launch shows no new dialog.
    assertEquals(shown, ShadowDialog.getShownDialogs().size());
  }

  @Test public void popupPicksCategoryAndItsMusic() {
    MainActivity activity = launch().get();
    assertMusic(R.raw.bgm_main);
    click(activity.mTvCategory);
    Dialog popup = activity.categoryPopup.dialog;
    int[] location = new int[2];
    activity.mTvCategory.getLocationInWindow(location);
    // The popup's top edge sits just below the label: its window y equals the label's y plus its
    // height.
    assertEquals(location[1] + activity.mTvCategory.getHeight(),
        popup.getWindow().getAttributes().y);
    // Row 2 is Mandala, whose first item is position 8 and whose track is bgm_extra_2.
    click(activity.categoryPopup.recyclerView.getChildAt(2));
    assertFalse(popup.isShowing());
    assertEquals("Mandala", activity.mTvCategory.getText().toString());
    assertNotNull(activity.gridLayoutManager.findViewByPosition(8));
    assertMusic(R.raw.bgm_extra_2);
    // Calling the listener directly with Animals returns to the main track.
    activity.categoryAdapter.listener.onItemClick(0);
    assertMusic(R.raw.bgm_main);
  }

  @Test public void scrollingSetsCategoryInView() {
    MainActivity activity = launch().get();
    // Scrolling far past the end lands in the last category.
    activity.mRvPoly.scrollBy(0, 100000);
    assertEquals("Mandala", activity.mTvCategory.getText().toString());
    assertMusic(R.raw.bgm_extra_2);
    // With no fully visible item the stored category stays.
    activity.gridLayoutManager = new GridLayoutManager(activity, 2);
    // A fresh layout manager has no laid-out children, so nothing is fully visible, and the stored
    // index 2 is returned.
    assertEquals(2, MainActivity.updateCurrentCategory(activity));
  }

  @Test public void savedWorkRedrawsItsItem() throws Exception {
    MainActivity activity = launch().get();
    // Before anything is saved, item 0 shows the asset picture's first pixel.
    assertEquals(Color.rgb(230, 126, 34), pixel(activity.gridLayoutManager.findViewByPosition(0)));
    // saveWork builds the same path as RecyclerMainAdapter.workFile does for cat, so item 0 is the
    // row redrawn.
    BusManager.getInstance().post(new PolyEvent("updatePolyData", saveWork("cat").getPath()));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Color.BLUE, pixel(activity.gridLayoutManager.findViewByPosition(0)));
  }

  @Test public void buttonsOpenSettingsAndWorks() {
    MainActivity activity = launch().get();
    click(activity.findViewById(R.id.iv_setting));
    assertEquals(SettingActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    click(activity.findViewById(R.id.iv_work));
    assertEquals(WorkActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void leavingAppPausesMusicAndDestroyReleasesIt() {
    ActivityController<MainActivity> controller = launch();
    // Picking Flowers selects bgm_extra_1, which the resume check below expects.
    controller.get().categoryAdapter.listener.onItemClick(1);
    controller.pause().stop();
    // Stopping the only screen releases the player entirely rather than pausing it.
    assertNull(sound.player);
    controller.restart().start().resume();
    assertMusic(R.raw.bgm_extra_1);
    // Another screen of the app on top keeps the music; another app on top pauses it.
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    // The fake task list tells the stopping screen which component is on top.
    task.topActivity = controller.get().getComponentName();
    ActivityController<SettingActivity> settings =
        Robolectric.buildActivity(SettingActivity.class).setup();
    shadowOf(settings.get().getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
    settings.pause().stop();
    assertMusic(R.raw.bgm_extra_1);
    task.topActivity = new ComponentName("other.app", "Main");
    settings.restart().start().resume().pause().stop();
    // The player is kept but paused.
    assertFalse(sound.player.isPlaying());
    controller.pause().stop().destroy();
    // Destroying the main screen also releases the effect pool, and the next launch starts again
    // on the main track.
    assertNull(sound.pool);
    launch();
    assertMusic(R.raw.bgm_main);
  }

  @Test public void destroyReportsFlaggedChanges() {
    ActivityController<MainActivity> controller = launch();
    // All three changed flags are set, so this destroy logs a theme event, a music event and a
    // display event.
    AppPrefs.prefs.edit().putBoolean("POLY_MUSIC_CHANGED", true).putInt("POLY_MUSIC_INDEX", 2)
        .putBoolean("POLY_THEME_CHANGED", true).putInt("POLY_THEME_INDEX", 3)
        .putBoolean("POLY_DISPLAY_NUM_CHANGED", true).putInt("POLY_DISPLAY_NUM", 4).apply();
    controller.destroy();
    // The expected list has only three lines, so this destroy, with nothing newly flagged, logs
    // nothing.
    launch().destroy();
    controller = launch();
    AppPrefs.prefs.edit().putBoolean("POLY_MUSIC_CHANGED", true).putInt("POLY_MUSIC_INDEX", 7)
        .apply();
    // Music index 7 flagged on its own adds no log line either.
    controller.destroy();
    assertEquals(Arrays.asList("v3_change_theme: Pink", "v3_change_music: sweet_dreams",
        "v3_display_num: 4"),
        ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(toList()));
  }

  @Test public void settingsTogglesStoreAndPlay() {
    AppPrefs.prefs.edit().putBoolean("enableMusic", false).apply();
    SettingActivity activity = open(SettingActivity.class);
    // Opening settings with music off creates no player.
    assertNull(sound.player);
    assertFalse(activity.mIvMusic.isChecked());
    assertTrue(activity.mIvSound.isChecked() && activity.mIvVibrate.isChecked());
    click(activity.mIvMusic);
    assertTrue(AppPrefs.isMusicEnabled());
    assertMusic(R.raw.bgm_main);
    click(activity.mIvMusic);
    assertFalse(AppPrefs.isMusicEnabled());
    assertNull(sound.player);
    click(activity.mIvVibrate);
    assertFalse(AppPrefs.isVibrateEnabled());
    click(activity.mIvSound);
    assertFalse(AppPrefs.isSoundEnabled());
    for (int effect : new int[] {R.raw.effect_6, R.raw.effect_7, R.raw.effect_8}) {
      // The clicks above requested effects 6, 7 and 8, and each first play happens only once the
      // pool reports that resource loaded.
      shadowOf(sound.pool).notifyResourceLoaded(effect, true);
      assertTrue(shadowOf(sound.pool).wasResourcePlayed(effect));
    }
    // Sound is off: this effect is not played again.
    click(activity.mIvVibrate);
    // Effect 8 is already loaded, so it would play at once if sound were on, and a single playback
    // shows it was skipped.
    assertEquals(1, shadowOf(sound.pool).getResourcePlaybacks(R.raw.effect_8).size());
  }

  @Test public void feedbackMailsOrSaysNoMailApp() {
    SettingActivity activity = open(SettingActivity.class);
    click(activity.findViewById(R.id.tv_feedback));
    Intent mail = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:feedback@mail.example", mail.getDataString());
    assertEquals("My feedback for NO.Poly, app version 1.0 :",
        mail.getStringExtra(Intent.EXTRA_SUBJECT));
    // With activity checking on and no mail app registered, the send intent cannot resolve, so a
    // toast appears instead.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    click(activity.findViewById(R.id.tv_feedback));
    assertEquals("No email app is installed", ShadowToast.getTextOfLatestToast());
  }

  @Test public void settingsPagesAndBack() {
    SettingActivity activity = open(SettingActivity.class);
    click(activity.findViewById(R.id.tv_privacy));
    assertEquals("file:///android_asset/ideafun_policy.html", shownUrl());
    click(activity.findViewById(R.id.tv_how_to_play));
    DialogFragment guide =
        (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("guide");
    click(guide.getDialog().findViewById(R.id.tv_close));
    // Closing the guide removes its fragment from the manager.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("guide"));
    click(activity.findViewById(R.id.iv_back));
    assertTrue(activity.isFinishing());
  }

  @Test public void myWorksShowsSavedWorks() throws Exception {
    saveWork("cat");
    saveWork("owl");
    RecyclerView grid = open(WorkActivity.class).findViewById(R.id.rv_work);
    // Two saved files give exactly two grid cells, both showing the blue saved pixel.
    assertEquals(2, grid.getChildCount());
    assertEquals(Color.BLUE, pixel(grid.getChildAt(0)));
    assertEquals(Color.BLUE, pixel(grid.getChildAt(1)));
  }
}
