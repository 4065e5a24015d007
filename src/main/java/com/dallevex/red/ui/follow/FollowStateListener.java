package com.dallevex.red.ui.follow;

import android.view.View;

/**
 * A page's follow button as the follow helper (FollowHelper2) drives it: the view that it makes
 * clickable, and each follow state of the target (follow: 2 followed, 3 not followed).
 */
public interface FollowStateListener {

    View getFollowView();

    void onFollowStateChanged(long targetId, int type, int follow, int errCode);
}
