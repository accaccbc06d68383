/*
 * Owns the app's audio as a process-wide singleton. A MediaPlayer plays the current music track;
 * it is created on demand and released on stop. A SoundPool for effects is also created on demand.
 * init must run before any playback, since both load through the stored context. The music and
 * sound switches are checked when playback is asked for, not when they change.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.no.poly.artbook.relax.draw.color.R;

/** Looping music, one track at a time, and the effects raw effect_<i>. */
public class SoundController {

  public static class Holder {
    public static final SoundController INSTANCE = new SoundController();
  }

  public Context context;

  /**
   * Survives stopMusic, so resumeMusic recreates the same track.
   */
  public int musicId = R.raw.bgm_main;

  public MediaPlayer player;

  public SoundPool pool;

  /**
   * Maps an effect index to its SoundPool sample id, so each raw effect is loaded once. A value of
   * 0 means not loaded yet.
   */
  public SparseIntArray samples = new SparseIntArray();

  /**
   * Maps a sample id to its loop count, -1 for forever or 0 for once, used on the first play after
   * loading.
   */
  public SparseIntArray loops = new SparseIntArray();

  public void init(Context context) {
    this.context = context;
  }

  public void resumeMusic() {
    // Effects are resumed even when music is off.
    if (pool != null) {
      pool.autoResume();
    }
    if (!AppPrefs.isMusicEnabled()) {
      return;
    }
    if (player == null) {
      // Rebuilds a player that was released. create returns null when the resource cannot be
      // prepared, and then nothing plays.
      player = MediaPlayer.create(context, musicId);
      if (player == null) {
        return;
      }
      player.setLooping(true);
    }
    player.start();
  }

  public void pauseMusic() {
    if (player != null && player.isPlaying()) {
      player.pause();
    }
  }

  /** Switches to the track (0 keeps the current one) and plays it. */
  public void playMusic(int musicId) {
    if (musicId != 0 && musicId != this.musicId) {
      stopMusic();
      this.musicId = musicId;
    }
    resumeMusic();
  }

  /** Returns to the default track, playing it only if music was playing. */
  public void resetMusic() {
    if (musicId == R.raw.bgm_main) {
      return;
    }
    boolean playing = player != null && player.isPlaying();
    stopMusic();
    musicId = R.raw.bgm_main;
    if (playing) {
      resumeMusic();
    }
  }

  public void stopMusic() {
    if (player != null) {
      player.release();
      player = null;
    }
  }

  public void pauseSounds() {
    pauseMusic();
    if (pool != null) {
      pool.autoPause();
    }
  }

  public void release() {
    stopMusic();
    if (pool != null) {
      pool.release();
      pool = null;
      samples.clear();
      loops.clear();
    }
  }

  public void playClick() {
    playEffect(0, false);
  }

  /** A new effect plays once it is loaded. */
  public void playEffect(int index, boolean loop) {
    if (!AppPrefs.isSoundEnabled()) {
      return;
    }
    if (pool == null) {
      pool = new SoundPool.Builder().setMaxStreams(4).build();
      // load takes no loop count, so the completion callback looks up the one recorded in loops
      // for that sample.
      pool.setOnLoadCompleteListener((soundPool, sample, status) ->
          soundPool.play(sample, 1, 1, 1, loops.get(sample), 1));
    }
    int sample = samples.get(index);
    if (sample == 0) {
      // Resolves the resource by name, so index 0, the click, maps to raw effect_0.
      int resId = context.getResources().getIdentifier("effect_" + index, "raw",
          context.getPackageName());
      sample = pool.load(context, resId, 1);
      samples.put(index, sample);
      loops.put(sample, loop ? -1 : 0);
    } else {
      pool.play(sample, 1, 1, 1, loop ? -1 : 0, 1);
    }
  }
}
