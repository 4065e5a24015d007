/*
 * Hosts PostFragment as the screen that shows one post, started either with a post id or with a
 * whole RedPost in the intent extras that the fragment reads. onCreate reuses a fragment already
 * in the container or adds a new one. It then creates a PostPresenter that binds itself to that
 * fragment.
 */
package com.dallevex.red.ui.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.BaseActivity;

public class PostActivity extends BaseActivity {

    public PostFragment mPostFragment;

    /**
     * The extra keys "post_id" and "post" must match the ones PostFragment reads from the activity
     * intent.
     */
    public static void start(Context from, long postId) {
        Intent intent = new Intent(from, PostActivity.class);
        intent.putExtra("post_id", postId);
        from.startActivity(intent);
    }

    public static void start(Context from, RedPost redPost) {
        Intent intent = new Intent(from, PostActivity.class);
        intent.putExtra("post", redPost);
        from.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public boolean checkBack2Home() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Forwards every touch to the fragment first and ignores its result; the activity's own
        // dispatch decides the return value.
        mPostFragment.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.common_details);

        mPostFragment = (PostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mPostFragment == null) {
            mPostFragment = new PostFragment();
            addFragmentToActivity(getSupportFragmentManager(), mPostFragment, R.id.fragment_container);
        }

        new PostPresenter(mPostFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
