/*
 * Shows a dialog with a percentage progress bar, a title message, an image preview and a stop
 * button for a long-running video job. Callers may set the stop listener, the stop-button
 * visibility and the progress before the view exists. In that case each setter only stores its
 * value in a field, and onCreateView applies the stored values once it has found the views. After
 * that, the same setters write straight to the views. show adds the fragment with a commit that
 * tolerates lost state, and dismiss removes it and resets progress to 0 so the same instance can
 * be shown again from the start.
 */
package com.dallevex.red.ui.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.red.R;
import com.jy.base.util.imageloader.ImageLoader;

public class VideoWorkProgressFragment extends DialogFragment {

    /**
     * Argument key under which newInstance stores the title that onCreateView reads back.
     */
    private static final String KEY_TITLE = "key_title";

    private ImageView stopButton;
    private TextView messageView;
    private TextView percentText;

    private View.OnClickListener stopClickListener;
    private NumberProgressBar progressBar;
    /**
     * Progress held while progressBar is still null; onCreateView copies it into the bar, and
     * dismiss sets it back to 0.
     */
    private int progress;
    private ImageView videoContent;
    /**
     * Defaults to true, so the stop button shows unless setStopVisible(false) is called.
     */
    private boolean stopVisible = true;
    private View rootView;

    /**
     * Puts the title in the arguments bundle, so onCreateView reads it from the arguments,
     * including when the fragment is recreated.
     */
    public static VideoWorkProgressFragment newInstance(String title) {
        VideoWorkProgressFragment fragment = new VideoWorkProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate, before the dialog is built.
        setStyle(R.style.ConfirmDialogStyle, R.style.DialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; the DialogFragment places the returned view in its
        // dialog.
        rootView = inflater.inflate(R.layout.layout_joiner_progress, null);
        messageView = (TextView) rootView.findViewById(R.id.joiner_tv_msg);
        percentText = (TextView) rootView.findViewById(R.id.joiner_percent);
        videoContent = (ImageView) rootView.findViewById(R.id.videocontent);


        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString(KEY_TITLE);
            // A null or empty title leaves the layout's own message text in place.
            if (TextUtils.isEmpty(title) == false) {
                messageView.setText(title);
            }
        }

        stopButton = (ImageView) rootView.findViewById(R.id.joiner_iv_stop);
        progressBar = (NumberProgressBar) rootView.findViewById(R.id.joiner_pb_loading);
        // A max of 100 makes the progress value a direct percentage: 45 fills 45% of the bar,
        // matching the "45%" text that updateProgress writes.
        progressBar.setMax(100);
        // Applies any progress stored by updateProgress calls made before the view existed.
        progressBar.setProgress(progress);

        // The listener is null here if setOnStopClickListener has not been called yet; a later
        // call attaches it directly.
        stopButton.setOnClickListener(stopClickListener);

        if (stopVisible) {
            stopButton.setVisibility(View.VISIBLE);
        } else {
            stopButton.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    /**
     * The listener is stored in both branches. If stopButton already exists it is attached at
     * once; otherwise onCreateView attaches the stored one.
     */
    public void setOnStopClickListener(View.OnClickListener l) {
        if (stopButton == null) {
            stopClickListener = l;
        } else {
            stopClickListener = l;
            stopButton.setOnClickListener(l);
        }
    }

    /**
     * Until onCreateView has created the bar, only the number is kept and the bitmap is dropped.
     * Afterwards, updateProgress(30, frame) sets the bar to 30, writes "30%" and loads frame into
     * the preview; a null bitmap leaves the preview unchanged.
     */
    public void updateProgress(final int progress, Bitmap b) {
        if (progressBar == null) {
            this.progress = progress;
        } else {
            progressBar.setProgress(progress);
            percentText.setText(progress + "%");
            if (b != null)
                ImageLoader.with(this).load(b).applyDefaults().into(videoContent);
        }
    }

    /**
     * Updates progress only, passing null so the preview image stays as it is.
     */
    public void setProgress(int progress) {
        updateProgress(progress,null);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // If adding fails, retry after removing this fragment first.
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // commitAllowingStateLoss lets the commit proceed even after the host has saved its
            // state.
            fragmentTransaction.add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                // Remove and add run in one transaction, so the fragment is re-added under the
                // given tag. Both failures are only printed, so show never throws to its caller.
                fragmentTransaction.remove(this).add(this, tag).commitAllowingStateLoss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        // Removal runs only while attached. The bar reset after it runs only once onCreateView
        // has created the bar.
        if (getFragmentManager() != null && isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // The reset runs even when the fragment was not added, so the next show starts from 0.
        progress = 0;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    /**
     * The value is stored for onCreateView when the view does not exist yet. INVISIBLE, unlike
     * GONE, keeps the button's space in the layout.
     */
    public void setStopVisible(boolean visible) {
        stopVisible = visible;
        if (stopButton != null) {
            if (stopVisible) {
                stopButton.setVisibility(View.VISIBLE);
            } else {
                stopButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
