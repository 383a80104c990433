package com.elvetia.pubgcasesimulator;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Plays the looping background music. Screens start it and bind to it when MyToggle/toggle is 0,
 * pause it on a Home press or an ad, resume it in onResume and stop it in onDestroy. The settings
 * screen switches it off and on with stopMusic and startMusic.
 */
public class MusicService extends Service implements MediaPlayer.OnErrorListener {

    private final IBinder mBinder = new ServiceBinder();
    MediaPlayer mPlayer;
    /**
     * Position in ms where pauseMusic stopped, so resumeMusic goes on from there.
     */
    private int length = 0;

    public class ServiceBinder extends Binder {
        MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each screen starts the service again. The player is null after stopMusic, so a start
        // that arrives after the music was switched off leaves it off.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
        return START_NOT_STICKY;
    }

    // A new looping player for R.raw.music. MediaPlayer.create returns null when it cannot play it.
    private void createPlayer() {
        mPlayer = MediaPlayer.create(this, R.raw.music);
        if (mPlayer != null) {
            mPlayer.setOnErrorListener(this);
            mPlayer.setLooping(true);
            mPlayer.setVolume(1.0f, 1.0f);
        }
    }

    public void startMusic() {
        if (mPlayer == null) {
            createPlayer();
        }
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public void pauseMusic() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            length = mPlayer.getCurrentPosition();
        }
    }

    public void resumeMusic() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.seekTo(length);
            mPlayer.start();
        }
    }

    public void stopMusic() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopMusic();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // A broken player is released; startMusic makes a new one.
        stopMusic();
        return true;
    }
}
