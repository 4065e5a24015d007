/*
 * Binder for the home-page activity in the ButterKnife style. The constructor looks up each of the
 * 24 annotated views in the given root view and assigns it to the matching field on the target.
 * unbind nulls the same 24 fields and drops the target reference. Lookups go through
 * Utils.findRequiredViewAsType, which fails when an id is absent or the view has another type, and
 * puts the quoted field name in that error. The binder holds the target between the two calls, so
 * unbind succeeds only once.
 */
package com.dallevex.red.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.FlowLayout;

public class UserHomePageActivity_ViewBinding <T extends UserHomePageActivity> implements Unbinder
{
		/**
		 * Held from construction until unbind and null afterwards, which is how a repeated unbind
		 * is detected.
		 */
		protected T target;
		
		/**
		 * Meant for the UI thread because it reads from the view hierarchy and writes view fields
		 * the activity's UI code uses.
		 */
		@UiThread
		public UserHomePageActivity_ViewBinding(final T target, View view)
		{
				this.target = target;
				// Each id comes from the layout's R constants; the quoted string only appears in
				// the error raised when a view is missing or has the wrong type.
				target.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
				target.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
				target.topImage = Utils.findRequiredViewAsType(view, R.id.rl_top_bg, "field 'topImage'", ImageView.class);
				target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
				target.mModifyProfile = Utils.findRequiredViewAsType(view, R.id.iv_modify_profile, "field 'mModifyProfile'", ImageView.class);
				target.mViewPage = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPage'", ViewPager.class);
				target.tbUserIcon = Utils.findRequiredViewAsType(view, R.id.tb_userIcon, "field 'tbUserIcon'", ImageView.class);
				target.tbUserName = Utils.findRequiredViewAsType(view, R.id.tb_userName, "field 'tbUserName'", TextView.class);
				target.userAvatar = Utils.findRequiredViewAsType(view, R.id.iv_homepage_user_photo, "field 'userAvatar'", ImageView.class);
				target.flowLayout = Utils.findRequiredViewAsType(view, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
				target.layoutZan = Utils.findRequiredViewAsType(view, R.id.layout_zan, "field 'layoutZan'", LinearLayout.class);
				target.layoutTopic = Utils.findRequiredViewAsType(view, R.id.layout_topic, "field 'layoutTopic'", LinearLayout.class);
				target.layoutAttend = Utils.findRequiredViewAsType(view, R.id.layout_attend, "field 'layoutAttend'", LinearLayout.class);
				target.layoutFans = Utils.findRequiredViewAsType(view, R.id.layout_fans, "field 'layoutFans'", LinearLayout.class);
				target.userName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'userName'", TextView.class);
				target.userAuth = Utils.findRequiredViewAsType(view, R.id.tv_user_auth, "field 'userAuth'", TextView.class);
				target.zanNum = Utils.findRequiredViewAsType(view, R.id.tv_zan_num, "field 'zanNum'", TextView.class);
				target.topicNum = Utils.findRequiredViewAsType(view, R.id.tv_topic_num, "field 'topicNum'", TextView.class);
				target.attendsNum = Utils.findRequiredViewAsType(view, R.id.tv_attend_num, "field 'attendsNum'", TextView.class);
				target.fansNum = Utils.findRequiredViewAsType(view, R.id.tv_fans_num, "field 'fansNum'", TextView.class);
				target.userDesc = Utils.findRequiredViewAsType(view, R.id.tv_user_desc, "field 'userDesc'", TextView.class);
				// The follow container, its icon and its label are bound as three separate views;
				// the follow-state listener updates all three.
				target.follow = Utils.findRequiredViewAsType(view, R.id.user_follow, "field 'follow'", LinearLayout.class);
				target.ivFollow = Utils.findRequiredViewAsType(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
				target.tvFollow = Utils.findRequiredViewAsType(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
		}


	@Override
	@CallSuper
	public void unbind()
	{
			// Copied to a local, so the null check and all field clearing work on one reference.
			T target = this.target;
			// A second call finds the target already null and throws, so each binder must be
			// unbound exactly once.
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			// Clearing every view field releases the views while the activity object lives on; any
			// later read of these fields sees null.
			target.collapsingToolbarLayout = null;
			target.mAppBarLayout = null;
			target.topImage = null;
			target.toolbar = null;
			target.mModifyProfile = null;
			target.mViewPage = null;
			target.tbUserIcon = null;
			target.tbUserName = null;
			target.userAvatar = null;
			target.flowLayout = null;
			target.layoutZan = null;
			target.layoutTopic = null;
			target.layoutAttend = null;
			target.layoutFans = null;
			target.userName = null;
			target.userAuth = null;
			target.zanNum = null;
			target.topicNum = null;
			target.attendsNum = null;
			target.fansNum = null;
			target.userDesc = null;
			target.follow = null;
			target.ivFollow = null;
			target.tvFollow = null;
			// Dropping the target last marks the binding as cleared for the check above.
			this.target = null;
	}
}
