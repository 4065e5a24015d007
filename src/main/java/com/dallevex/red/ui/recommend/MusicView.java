/*
 * Abstract audio card that inflates a shared layout and finds its cover, title, seek bar and time
 * labels through ids supplied by subclasses. Playback goes through the MusicPlayer singleton.
 * setData loads the cover image and starts playback with this view registered as the player's
 * prepared and progress listener. Those callbacks fill in the total time and keep the current time
 * and seek bar in step. Dragging the seek bar stops the progress timer and seeks on release, and
 * every subview may be missing, so each use is null-checked.
 */
package com.dallevex.red.ui.recommend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.media.MediaPlayer;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallevex.red.R;
import com.dallevex.red.media.UrlHelper;
import com.dallevex.red.util.TimeFormatUtil;
import com.jy.base.music.MusicPlayer;
import com.jy.base.util.imageloader.ImageLoader;

public abstract class MusicView extends FrameLayout implements LifecycleOwner,
    MediaPlayer.OnPreparedListener,
    MusicPlayer.ProgressListener {
    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public MusicView(@NonNull Context context) {
        this(context, null);
    }

    public MusicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicView(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The abstract id getters are called here, before a subclass's own fields are initialised,
        // so their implementations must not rely on instance state.
        initViews();
    }

    protected abstract @IdRes int getCoverIconResId();

    protected abstract @IdRes int getTitleResId();

    protected abstract @IdRes int getSeekBarResId();

    protected abstract @IdRes int getCurrentResId();

    protected abstract @IdRes int getTotalTimeResId();

    private String coverUrl;
    private String audioUrl;

    ImageView coverView;
    TextView titleView;
    SeekBar seekBar;
    TextView currentTimeView;
    TextView totalTimeView;

    private void initViews() {
        View view = LayoutInflater.from(getContext())
            .inflate(R.layout.red_recommend_music_view, this, true);
        coverView = (ImageView) view.findViewById(getCoverIconResId());
        titleView = (TextView) view.findViewById(getTitleResId());
        seekBar = (SeekBar) view.findViewById(getSeekBarResId());
        currentTimeView = (TextView) view.findViewById(getCurrentResId());
        totalTimeView = (TextView) view.findViewById(getTotalTimeResId());
        // A subclass id that is not in the layout yields a null view, which is why every use is
        // guarded.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Stops progress updates during a drag, so onProgress does not move the thumb
                    // under the finger.
                    MusicPlayer.getInstance().stopProgressTimer();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // the seek bar works in percent of the total duration
                    int progress = seekBar.getProgress();
                    // Converts a percentage back to milliseconds. For example, progress 25 with a
                    // 120000 ms duration seeks to 30000 ms.
                    MusicPlayer.getInstance().seekTo(
                        progress * MusicPlayer.getInstance().getDuration() / 100);
                }
            });
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void setData(String coverUrl, String audioUrl) {
        this.coverUrl = coverUrl;
        this.audioUrl = audioUrl;

        if (coverView != null) {
            ImageLoader.with(this).load(this.coverUrl)
                .into(coverView);
        }

        // The stored audio url is passed through UrlHelper before loading. The shared player
        // starts right after this view is set as its listener.
        MusicPlayer.getInstance()
            .load(UrlHelper.getPlayableUrl(this.audioUrl))
            .setPreparedListener(this)
            .setProgressListener(this)
            .start();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        timber.log.Timber.d("MusicView onPrepared");
        if (totalTimeView != null) {
            // The duration is in milliseconds, and dividing by 1000 gives whole seconds for the
            // label. For example, 185400 ms is formatted as 185 seconds.
            totalTimeView.setText(TimeFormatUtil.formatSeconds(mp.getDuration() / 1000));
        }
        MusicPlayer.getInstance().start();
    }

    @Override
    public void onProgress(int current) {
        timber.log.Timber.d("MusicView onProgress : " + current);
        if (currentTimeView != null) {
            currentTimeView.setText(TimeFormatUtil.formatSeconds(current / 1000));
        }
        if (seekBar != null) {
            // Converts milliseconds to a percentage of the duration. For example, 30000 of 120000
            // sets the progress to 25.
            seekBar.setProgress((int) ((float) current * 1.0f / MusicPlayer.getInstance().getDuration() * 100));
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return null;
    }
}
