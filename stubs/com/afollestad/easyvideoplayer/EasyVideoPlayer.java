// Stand-in for the EasyVideoPlayer view of the EasyVideoPlayer library (com.afollestad:easyvideoplayer),
// which no registry reachable from this build serves. It holds only the members the app calls: a
// FrameLayout that plays its source with android.media.MediaPlayer on a TextureView child, with no
// on-screen controls. Every call is safe before the video is prepared and after release().
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

public class EasyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    private EasyVideoCallback callback;
    private Uri source;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean loop;
    private boolean autoPlay;
    // start() called before the video was prepared: playback begins once it is.
    private boolean startRequested;

    public EasyVideoPlayer(Context context) {
        this(context, null);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    /** Sets the video; it is prepared asynchronously as soon as the TextureView has a surface. */
    public void setSource(Uri source) {
        releasePlayer();
        this.source = source;
        prepareIfReady();
    }

    /** There are no controls in this stand-in, so there is nothing to disable. */
    public void disableControls() {
    }

    /** No-op: there are no controls or system bars for this stand-in to hide. */
    public void setAutoFullscreen(boolean autoFullscreen) {
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) mediaPlayer.setLooping(loop);
    }

    /** With autoplay on, playback starts when the video is prepared (checked after onPrepared). */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void start() {
        if (mediaPlayer == null || !prepared) {
            // Not ready yet: remember the request (nothing to play once released).
            startRequested = source != null;
            return;
        }
        startRequested = false;
        mediaPlayer.start();
        if (callback != null) callback.onStarted(this);
    }

    public void pause() {
        startRequested = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (callback != null) callback.onPaused(this);
        }
    }

    /** Frees the MediaPlayer and forgets the source; later start()/pause() calls do nothing. */
    public void release() {
        releasePlayer();
        source = null;
        startRequested = false;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void prepareIfReady() {
        if (source == null || surface == null || mediaPlayer != null) return;
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setSurface(surface);
        mp.setLooping(loop);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer p) {
                if (p != mediaPlayer) return;
                prepared = true;
                if (callback != null) callback.onPrepared(EasyVideoPlayer.this);
                if (p == mediaPlayer && (autoPlay || startRequested)) start();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer p) {
                if (callback != null) callback.onCompletion(EasyVideoPlayer.this);
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(MediaPlayer p, int percent) {
                if (callback != null) callback.onBuffering(percent);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer p, int what, int extra) {
                if (p == mediaPlayer) fail(new Exception("MediaPlayer error " + what + " (" + extra + ")"));
                return true;
            }
        });
        try {
            mp.setDataSource(getContext(), source);
            if (callback != null) callback.onPreparing(this);
            mp.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    // The failed MediaPlayer is dropped, so a start() from onError only records a request.
    private void fail(Exception e) {
        releasePlayer();
        if (callback != null) callback.onError(this, e);
    }

    @Override
    protected void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
        prepareIfReady();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
