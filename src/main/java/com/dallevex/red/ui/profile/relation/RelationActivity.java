package com.dallevex.red.ui.profile.relation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.utils.UserUtils;

/**
 * 关注列表 粉丝列表 activity fragment载体
 *
 */
public class RelationActivity extends BaseActivity {

    public int mType;

    /**
     * Opens the list for targetUid. The "page_type" and "uid" extras are read back by both this
     * activity and RelationFragment.
     */
    public static void start(Context context, int pageType, long targetUid) {
        Intent intent = new Intent(context, RelationActivity.class);
        intent.putExtra("page_type", pageType);
        intent.putExtra("uid", targetUid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long myUid = UserUtils.getUdbId();
        // A missing uid falls back to the current user, so the "my" titles and types are used.
        long targetUid = getIntent().getLongExtra("uid", UserUtils.getUdbId());

        // A missing page_type means the fans list. Any value other than FANS is treated as
        // a follow list.
        int pageType = getIntent().getIntExtra("page_type", Constants.RelationType.FANS);
        if (pageType == Constants.RelationType.FANS) {
            setupToolbar(targetUid == myUid ? R.string.profile_follow_me_peoples
                    : R.string.profile_follow_ta_peoples);
        } else {
            setupToolbar(targetUid == myUid ? R.string.profile_my_followed
                    : R.string.profile_ta_followed);
        }

        // Combines the page type with whether the target is the current user. For example,
        // page_type 1 with another user's uid gives TYPE_TA_FANS (3).
        if (pageType == Constants.RelationType.FANS) {
            mType = myUid == targetUid ? RelationFragment.TYPE_MY_FANS : RelationFragment.TYPE_TA_FANS;
        } else {
            mType = myUid == targetUid ? RelationFragment.TYPE_MY_FOLLOW : RelationFragment.TYPE_TA_FOLLOW;
        }

        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second one; it is given the type again, which it does not keep.
        RelationFragment fragment = (RelationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new RelationFragment(mType);
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
        fragment.mType = mType;
        // The fragment calls its presenter in onViewCreated, so the presenter must be attached
        // here before the view is created.
        new RelationPresenter(fragment);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }
}
