/*
 * Plays one audio track at a time through a single process-wide MediaPlayer and reports the
 * playback position to a listener. load resets the player, sets the URL and prepares it
 * asynchronously. When preparation ends the prepared listener runs and a timer starts posting the
 * current position to the main thread every 200 ms, until completion, stop, release or
 * stopProgressTimer cancels it. The play controls forward straight to MediaPlayer. Listeners are
 * kept on the singleton, so a later caller's listener replaces an earlier one.
 */
package com.jy.base.music;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.jy.base.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayer implements LifecycleObserver, PlayerControl {

    private static final MusicPlayer instance = new MusicPlayer();
    private MediaPlayer mediaPlayer;
    private ProgressTimer progressTimer;

    private MusicPlayer() {
        this.mediaPlayer = new MediaPlayer();
        this.progressTimer = new ProgressTimer();
    }

    public synchronized static MusicPlayer getInstance() {
        return instance;
    }

    /**
     * Receives the playback position in milliseconds, always on the main thread.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    private ProgressListener progressListener;
    private MediaPlayer.OnPreparedListener preparedListener;

    /**
     * Returns this so setters and load can be chained; only one listener of each kind is kept.
     */
    public MusicPlayer setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public MusicPlayer setPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
        return this;
    }

    public MusicPlayer load(String url) {
        if (StringUtils.isEmpty(url)) {
            throw new IllegalArgumentException("music url is empty");
        }
        try {
            // MediaPlayer accepts a data source only in its idle state, so the shared player and
            // its progress reports are reset from any earlier track first. Exceptions are printed
            // and the player is returned as it is.
            this.progressTimer.stop();
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(url);
            this.mediaPlayer.prepareAsync();
            this.mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                if (preparedListener != null) {
                    preparedListener.onPrepared(mediaPlayer);
                }
                // Reports begin only once preparation has finished, after the caller's prepared
                // listener has run.
                this.progressTimer.start();
            });
            this.mediaPlayer.setOnCompletionListener(it -> {
                this.progressTimer.stop();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * When registered as a lifecycle observer, playback follows the owner: resume starts, pause
     * and stop pause (a stopped player could not start again), destroy releases.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        release();
    }

    @Override
    public void start() {
        this.mediaPlayer.start();
    }

    @Override
    public void pause() {
        this.mediaPlayer.pause();
    }

    @Override
    public void stop() {
        // Playing again after this needs load, which resets and prepares the player anew.
        this.mediaPlayer.stop();
        this.progressTimer.stop();
    }

    @Override
    public void release() {
        this.mediaPlayer.release();
        this.progressTimer.stop();
        // The player is shared by the whole process, so a new one takes the released one's place.
        this.mediaPlayer = new MediaPlayer();
    }

    class ProgressTimer {

        private Timer timer;
        private Handler handler;
        private boolean stopped;

        public ProgressTimer() {
            this.stopped = false;
            this.handler = new Handler(Looper.getMainLooper());
        }

        public void start() {
            this.stopped = false;
            this.timer = new Timer();
            // The first report is scheduled at once, then one every 200 ms; the timer thread reads
            // the position but hands the listener call to the main looper.
            this.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        handler.post(() -> progressListener.onProgress(mediaPlayer.getCurrentPosition()));
                    }
                }
            }, 0, 200);
        }

        public void stop() {
            // The flag only records that stop ran, and seekTo reads it to decide whether reports
            // must be restarted.
            this.stopped = true;
            if (this.timer != null) {
                this.timer.cancel();
            }
        }

        public boolean isStopped() {
            return stopped;
        }
    }

    @Override
    public void seekTo(int progress) {
        // Seeking starts a paused or not yet started player first, so seekTo also resumes
        // playback, and it restarts reports that an earlier stop cancelled.
        if (!mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
        }
        this.mediaPlayer.seekTo(progress);
        if (this.progressTimer.isStopped()) {
            this.progressTimer.start();
        }
    }

    public void stopProgressTimer() {
        this.progressTimer.stop();
    }

    public int getDuration() {
        // The duration is in milliseconds as MediaPlayer reports it, and it is only meaningful
        // once preparation has finished.
        return mediaPlayer.getDuration();
    }

}
