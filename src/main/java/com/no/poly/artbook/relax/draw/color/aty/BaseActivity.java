/*
 * Shared base for the app's screens that keeps background sound running only while the user stays
 * inside the app: music resumes on every resume, and on stop sounds are paused unless another
 * activity of this app is taking over.
 */
package com.no.poly.artbook.relax.draw.color.aty;

import android.app.ActivityManager;

import com.no.poly.artbook.relax.draw.color.view.SoundController;

import java.util.List;

public abstract class BaseActivity extends BaseFullscreenActivity {

  @Override public void onResume() {
    super.onResume();
    SoundController.Holder.INSTANCE.resumeMusic();
  }

  /**
   * Sounds stay on only when this app's process is still foreground and the top activity of the
   * first running task belongs to this package; a null process list, an empty task list or any
   * other package falls through to the pause.
   */
  @Override public void onStop() {
    super.onStop();

    boolean foreground = false;
    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
        activityManager.getRunningAppProcesses();
    if (runningAppProcesses != null) {
      for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            && processInfo.processName.equals(getApplicationInfo().processName)) {
          foreground = true;
          break;
        }
      }
      if (foreground) {
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
        String topActivityName = "";
        if (list != null && !list.isEmpty()) {
          ActivityManager.RunningTaskInfo runningTaskInfo = list.get(0);
          topActivityName = runningTaskInfo.topActivity.getPackageName();
        }
        if (topActivityName.equals(getPackageName())) {
          return;
        }
      }
    }
    SoundController.Holder.INSTANCE.pauseSounds();
  }
}
