/*
 * Keeps four tab fragments in one container, showing one and hiding the others, and tracks which
 * one is shown in mCurrentFragment and mCurrentItemId. A bottom-bar selection calls
 * onItemSelected, which builds an AspectJ join point and hands Aspect.onBottomBarClick a closure.
 * Only if the aspect runs that closure does onItemSelected_aroundBody0 call switchTab. switchTab
 * creates fragments lazily through getTabFragment and adds each one with its class name as tag.
 * After recreation, restoreTabFragments finds the fragments again by those same tags. The publish
 * action goes through the storage-permission dispatcher before PublishItemDialog opens.
 */
package com.dallevex.red.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.ui.home.HomeFragment;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.message.MessageFragment;
import com.dallevex.red.ui.profile.ProfileFragment;
import com.dallevex.red.ui.widget.dialog.PublishItemDialog;
import com.dallevex.red.ui.widget.navigation.BottomNavigationViewEx;
import com.dallevex.red.utils.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The home screen: a bottom bar with the home feed, the goods library, messages and the profile,
 * and a publish button. Tab clicks go through Aspect.onBottomBarClick, which asks for a login
 * before the message and profile tabs.
 */
@RuntimePermissions
public class HomeActivity extends BaseActivity {

    /**
     * The static part of onItemSelected's join point. It is filled by ajc$preClinit from the
     * static block below, before any call can build a join point from it.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /** Read by name in BottomBarSwitchAction. */
    public BottomNavigationViewEx mBottomNavigation;
    public FloatingActionButton mPublishFat;

    public HomeFragment mHomeFragment;
    public LibraryFragment mLibraryFragment;
    public MessageFragment mMessageFragment;
    public ProfileFragment mProfileFragment;
    /**
     * The fragment now shown. It stays null until the first switchTab, or until a restore finds a
     * visible tab.
     */
    public Fragment mCurrentFragment;
    /**
     * Menu id of the shown tab. switchTab also sets it for a repeat tap or an id with no fragment,
     * and the selection listener compares against it.
     */
    public int mCurrentItemId;

    public static void ajc$preClinit() {
        Factory factory = new Factory("HomeActivity.java", HomeActivity.class);
        // Describes onItemSelected for the join point: modifier "1" (public), one MenuItem
        // parameter named item, and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemSelected",
                "com.dallevex.red.ui.HomeActivity", "android.view.MenuItem", "item", "", "void"), 130);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK. An Activity caller keeps home in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startAndClear(Activity activity) {
        startAndClear(activity, false);
    }

    /**
     * Starts home as the only screen of a new task, closing every other screen. The flag (its
     * callers pass whether no token is stored) is HomeFragment's credential-login switch.
     */
    public static void startAndClear(Activity activity, boolean isGuestLogin) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra(Constants.Key.IS_NEED_CRED_LOGIN, isGuestLogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBottomNavigation.setOnNavigationItemSelectedListener(item -> {
            onItemSelected(item);
            // The return value tells the bar whether to check the tapped item. It is true only
            // when switchTab ran and moved mCurrentItemId to this id. If the aspect holds the
            // switch back, the bar keeps its old check mark.
            return mCurrentItemId == item.getItemId();
        });
        // When the activity is recreated from saved state, the fragment manager has already
        // re-added the tab fragments. They are looked up by tag so that they are not created and
        // added a second time.
        if (savedInstanceState != null) {
            restoreTabFragments();
        }
        // A fresh start, or a restore that found no visible tab, opens the home tab.
        if (mCurrentFragment == null) {
            switchTab(R.id.item_bottom_home);
        }
    }

    private void restoreTabFragments() {
        FragmentManager fm = getSupportFragmentManager();
        mHomeFragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
        mLibraryFragment = (LibraryFragment) fm.findFragmentByTag(LibraryFragment.class.getName());
        mMessageFragment = (MessageFragment) fm.findFragmentByTag(MessageFragment.class.getName());
        mProfileFragment = (ProfileFragment) fm.findFragmentByTag(ProfileFragment.class.getName());
        // fragments and itemIds are parallel arrays, so index i of one belongs to index i of the
        // other.
        Fragment[] fragments = {mHomeFragment, mLibraryFragment, mMessageFragment, mProfileFragment};
        int[] itemIds = {R.id.item_bottom_home, R.id.item_bottom_library, R.id.item_bottom_msg,
                R.id.item_bottom_profile};
        for (int i = 0; i < fragments.length; i++) {
            // The fragment that is added and not hidden becomes current. If several qualify, the
            // last one in the array wins.
            if (fragments[i] != null && fragments[i].isAdded() && !fragments[i].isHidden()) {
                mCurrentFragment = fragments[i];
                mCurrentItemId = itemIds[i];
            }
        }
        if (mCurrentFragment != null) {
            // Only the bar's check mark is set here. Fragment visibility stays as the fragment
            // manager restored it, and no transaction runs.
            mBottomNavigation.getMenu().findItem(mCurrentItemId).setChecked(true);
        }
    }

    public void publishClick() {
        // Asks for WRITE_EXTERNAL_STORAGE first. A grant calls startPickerActivity, a denial calls
        // showDeniedForPhoneState, and "never ask again" calls showNeverAskForPhoneState.
        HomeActivityPermissionsDispatcher.startPickerActivityWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void startPickerActivity() {
        new PublishItemDialog(this).show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showDeniedForPhoneState() {
        ToastUtils.showToast(R.string.permission_storage_denied);
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showNeverAskForPhoneState() {
        ToastUtils.showToast(R.string.permission_storage_denied);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which matches its own request code and calls the
        // grant, denial or never-ask method above.
        HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Woven: Aspect.onBottomBarClick decides whether the tab switch proceeds.
     */
    public void onItemSelected(MenuItem item) {
        try {
            // Captures this and the item as the join point's target and argument, matching the
            // static part built in ajc$preClinit.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, item);
            Object[] state = {this, item, joinPoint};
            // The aspect receives a closure over the activity, the item and the join point. The
            // tab switches only if the aspect proceeds, through AjcClosure1.run.
            Aspect.aspectOf().onBottomBarClick(new AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable from the aspect leave this method unchanged,
            // although the method declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * The real body of onItemSelected, run only through the closure. The join point passes through
     * but is not read.
     */
    public static final void onItemSelected_aroundBody0(HomeActivity activity, MenuItem item, JoinPoint joinPoint) {
        activity.switchTab(item.getItemId());
    }

    /**
     * Shows the tab's fragment, creating it on first use, and hides the one shown before.
     */
    public void switchTab(int itemId) {
        Fragment fragment = getTabFragment(itemId);
        // A null fragment means an id with no tab, and the same fragment means a repeat tap. In
        // both cases no transaction runs, but mCurrentItemId still moves to itemId.
        if (fragment == null || fragment == mCurrentFragment) {
            mCurrentItemId = itemId;
            // A tap on home while it shows refreshes its feed.
            if (fragment != null && fragment == mHomeFragment) {
                mHomeFragment.clickTabRefreshPage();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            // The old tab is hidden in the same transaction that shows the new one, so only one
            // tab is visible at a time.
            transaction.hide(mCurrentFragment);
        }
        if (!fragment.isAdded()) {
            // Added hidden first, so that showing it below tells it onHiddenChanged(false), which
            // the tabs wait for before they load.
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName()).hide(fragment);
            // Committed immediately so the add is finished before the second transaction shows the
            // fragment. The state-loss variants let this run even after the state has been saved,
            // and the change is not kept in that saved state.
            transaction.commitNowAllowingStateLoss();
            transaction = getSupportFragmentManager().beginTransaction();
        }
        transaction.show(fragment);
        // This commit runs later on the main thread, while the fields below are updated right
        // away.
        transaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
        mCurrentItemId = itemId;
        // Needed when switchTab is called from code rather than from a tap, as from onCreate, so
        // that the bar's check mark follows the shown tab.
        if (mBottomNavigation.getSelectedItemId() != itemId) {
            mBottomNavigation.getMenu().findItem(itemId).setChecked(true);
        }
    }

    /**
     * Each tab fragment is created at most once and kept in its field. An id with no tab returns
     * null.
     */
    private Fragment getTabFragment(int itemId) {
        if (itemId == R.id.item_bottom_home) {
            if (mHomeFragment == null) {
                mHomeFragment = new HomeFragment();
            }
            return mHomeFragment;
        } else if (itemId == R.id.item_bottom_library) {
            if (mLibraryFragment == null) {
                mLibraryFragment = new LibraryFragment();
            }
            return mLibraryFragment;
        } else if (itemId == R.id.item_bottom_msg) {
            if (mMessageFragment == null) {
                mMessageFragment = new MessageFragment();
            }
            return mMessageFragment;
        } else if (itemId == R.id.item_bottom_profile) {
            if (mProfileFragment == null) {
                mProfileFragment = new ProfileFragment();
            }
            return mProfileFragment;
        }
        return null;
    }

    /**
     * A guest who cancels the login asked for by the message or profile tab stays on the tab shown.
     */
    public void resetTabForGuestLoginCancel() {
        // mCurrentItemId still names the shown tab, because a held-back switch never reached
        // switchTab.
        mBottomNavigation.getMenu().findItem(mCurrentItemId).setChecked(true);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public HomeFragment getHomeFragment() {
        return mHomeFragment;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the state array from onItemSelected. run ignores its args, calls the body with the
     * captured activity, item and join point, and returns null because the body is void.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            onItemSelected_aroundBody0((HomeActivity) state[0], (MenuItem) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
