/*
 * Settings screen: toggles for music, sound effects and vibration are loaded from AppPrefs, and
 * onClick saves each new toggle state under enableMusic, enableSound or enableVibrate with a
 * feedback effect. It also opens a feedback email, a bundled privacy page and the how-to-play
 * guide, and back closes the screen.
 */
package com.no.poly.artbook.relax.draw.color.aty;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.no.poly.artbook.relax.draw.color.R;
import com.no.poly.artbook.relax.draw.color.fragment.GuideFragment;
import com.no.poly.artbook.relax.draw.color.view.AppPrefs;
import com.no.poly.artbook.relax.draw.color.view.AppUtils;
import com.no.poly.artbook.relax.draw.color.view.ImmersiveHelper;
import com.no.poly.artbook.relax.draw.color.view.SoundController;
import com.no.poly.artbook.relax.draw.color.view.TouchFeedbackListener;
import com.no.poly.artbook.relax.draw.color.view.image.ToggleImageView;

public class SettingActivity extends BaseActivity {

  public ToggleImageView mIvMusic;

  public ToggleImageView mIvSound;

  public ToggleImageView mIvVibrate;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    ButterKnife.bind(this);
    ImmersiveHelper.applyTopPadding(this, findViewById(R.id.lyTop));
    // Toggles start from the stored preferences each time the screen is created.
    mIvMusic.setChecked(AppPrefs.isMusicEnabled());
    mIvSound.setChecked(AppPrefs.isSoundEnabled());
    mIvVibrate.setChecked(AppPrefs.isVibrateEnabled());
    // One TouchFeedbackListener instance is shared by all three toggles.
    TouchFeedbackListener touchFeedbackListener = new TouchFeedbackListener();
    mIvMusic.setOnTouchListener(touchFeedbackListener);
    mIvSound.setOnTouchListener(touchFeedbackListener);
    mIvVibrate.setOnTouchListener(touchFeedbackListener);
  }

  /**
   * Each toggle case reads isChecked after the click and stores it; the music case also takes
   * effect at once by resuming or stopping playback, while the sound and vibrate cases only save
   * the setting.
   */
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.iv_music:
        boolean musicIsEnable = mIvMusic.isChecked();
        SoundController.Holder.INSTANCE.playEffect(6, false);
        AppPrefs.prefs.edit().putBoolean("enableMusic", musicIsEnable).apply();
        if (musicIsEnable) {
          SoundController.Holder.INSTANCE.resumeMusic();
        } else {
          SoundController.Holder.INSTANCE.stopMusic();
        }
        break;
      case R.id.iv_sound:
        SoundController.Holder.INSTANCE.playEffect(7, false);
        boolean soundIsEnable = mIvSound.isChecked();
        AppPrefs.prefs.edit().putBoolean("enableSound", soundIsEnable).apply();
        break;
      case R.id.iv_vibrate:
        SoundController.Holder.INSTANCE.playEffect(8, false);
        boolean vibrateIsEnable = mIvVibrate.isChecked();
        AppPrefs.prefs.edit().putBoolean("enableVibrate", vibrateIsEnable).apply();
        break;
      case R.id.tv_feedback:
        SoundController.Holder.INSTANCE.playClick();
        // The subject carries the app's versionName; if the package lookup fails, the version
        // stays empty. When no app handles the mailto intent, startActivity throws and a toast is
        // shown instead.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:feedback@mail.example"));
        String version = "";
        try {
          PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
          version = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
        String content = "My feedback for NO.Poly, app version " + version + " :";
        email.putExtra(Intent.EXTRA_SUBJECT, content);
        try {
          startActivity(email);
        } catch (Exception e) {
          Toast.makeText(this, getString(R.string.email_no_installed), Toast.LENGTH_LONG)
              .show();
        }
        break;

      case R.id.tv_privacy:
        SoundController.Holder.INSTANCE.playClick();
        // The privacy page is loaded from the app's own assets folder.
        AppUtils.openUrl(this, "file:///android_asset/ideafun_policy.html");
        break;
    }
  }

  public void showHowToPlay() {
    SoundController.Holder.INSTANCE.playClick();
    GuideFragment f = new GuideFragment();
    f.showGuide(getSupportFragmentManager(), false);
  }

  public void back() {
    SoundController.Holder.INSTANCE.playClick();
    finish();
  }
}
