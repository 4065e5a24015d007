/*
 * A shared helper for profile tabs. applyTo picks an empty-state text from the relation type,
 * using the own-profile wording only when the uid equals the logged-in user's id. Error views get
 * top gravity.
 */
package com.dallevex.red.helper.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.UserUtils;

import androidx.annotation.NonNull;

public class ProfileAdapterHelper extends BaseAdapterHelper {

    public static ProfileAdapterHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ProfileAdapterHelper() {
        super();
    }

    private static class SingletonHolder {
        public static final ProfileAdapterHelper INSTANCE = new ProfileAdapterHelper();
    }

    /**
     * Each call replaces the shared empty view, so it must run before the update it applies to.
     */
    public ProfileAdapterHelper applyTo(int type, long uid) {
        View view = initEmptyView(type, uid);
        setEmptyView(view);
        return this;
    }

    private View initEmptyView(int type, long uid) {
        //非当前用户时，显示内容更改
        Context context = RedApplication.getRedApplication().getApplicationContext();
        View emptyView =  LayoutInflater.from(context).inflate(R.layout.view_empty_profile, null);
        AppCompatTextView textView = emptyView.findViewById(R.id.tv_tips_text);

        // True selects the own-profile texts; false selects the "ta" variants used for other
        // users.
        boolean loginCurrentUser = uid == UserUtils.getUdbId();
        switch (type){
            case Constants.RelateType.POST:
                textView.setText(loginCurrentUser ? R.string.tips_empty_post_0 : R.string.tips_empty_ta_post_0);
                break;
            case Constants.RelateType.LIKED:
                textView.setText(loginCurrentUser ? R.string.tips_empty_like_0 : R.string.tips_empty_ta_like_0);
                break;
            case Constants.RelateType.WANTED:
                textView.setText(loginCurrentUser ? R.string.tips_empty_wanted_0 : R.string.tips_empty_ta_wanted_0);
                break;
            case Constants.RelateType.OWNED:
                textView.setText(loginCurrentUser ? R.string.tips_empty_owned_0 : R.string.tips_empty_ta_owned_0);
                break;
            // Collections use one text whoever is viewing.
            case Constants.RelateType.COLLECTION:
                textView.setText(R.string.tips_empty_fav_album_0);
                break;
            case Constants.RelateType.QUESTION:
                textView.setText(loginCurrentUser ? R.string.tips_empty_question_0 : R.string.tips_empty_ta_question_0);
                break;
            // Any other type leaves the layout's default text.
            default:
                break;
        }
        return emptyView;
    }

    @NonNull
    @Override
    public View getDefaultErrorView(View.OnClickListener onClickListener, String message) {
        // The cast relies on the base error layout's root being a LinearLayout; top gravity moves
        // its content to the top.
        LinearLayout linearLayout = (LinearLayout) super.getDefaultErrorView(onClickListener, message);
        linearLayout.setGravity(Gravity.TOP);
        return linearLayout;
    }
}
