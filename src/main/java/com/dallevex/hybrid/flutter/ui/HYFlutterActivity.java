/*
 * Hosts one HYFlutterFragment below a HYFlutterActionBar. onCreate runs the activity delegate and
 * inflates the layout. It then wires the action bar, with this activity as listener, to the
 * launching Intent, and only after that finds or creates the fragment from a long key in the
 * Intent. The fragment gets a PageInvokeDelegate that holds this activity weakly and passes
 * invocations to FlutterPageController, and the NavigationBar methods at the end restyle the bar.
 * Back presses, new intents and user-leave hints go on to the fragment when there is one.
 */
package com.dallevex.hybrid.flutter.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.R;
import com.dallevex.hybrid.flutter.base.FlutterActivityDelegate;
import com.dallevex.hybrid.flutter.base.IFlutterActivity;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeDelegate;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeMethod;
import com.dallevex.hybrid.flutter.utils.FixLeakUtil;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.hybrid.flutter.utils.FlutterRouterHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

public class HYFlutterActivity extends Activity implements HYFlutterActionBar.OnFlutterActionBarListener, IFlutterActivity {
    public static final String TAG = "HYFlutterActivity";
    public static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    @Nullable
    public HYFlutterFragment mFlutterFragment;
    @Nullable
    public HYFlutterActionBar mFlutterActionBar = null;

    /**
     * Built in the constructor through the overridable createFlutterActivityDelegate, so a
     * subclass override runs before that subclass's own field initializers.
     */
    @NonNull
    public final FlutterActivityDelegate mFlutterActivityDelegate;
    /**
     * Created during field initialization with this; the delegate holds the activity only through
     * a weak reference.
     */
    @NonNull
    public final PageInvokeDelegate mPageInvokeDelegate = new ActivityControllerDelegate(this);

    public HYFlutterActivity() {
        mFlutterActivityDelegate = createFlutterActivityDelegate();
    }

    @Nullable
    private HYFlutterFragment createFlutterFragment() {
        Bundle data = getIntent().getExtras();
        // Logs and returns null when the Intent has no extras or no key_flutter_fragment entry.
        if (data == null || data.get("key_flutter_fragment") == null) {
            HYFLog.error(TAG, "[createFlutterFragment]can not find KEY_EXTRA_FRAGMENT_KEY on Intent");
            return null;
        }
        // getLong reads a value stored under another type as 0. The cast fails if
        // FlutterRouterHelper holds a different fragment type for the key, while a null result
        // passes through.
        long key = data.getLong("key_flutter_fragment");
        return (HYFlutterFragment) FlutterRouterHelper.getFragment(key);
    }

    private void ensureFlutterFragmentCreated() {
        FragmentManager fragmentManager = getFragmentManager();
        // Reuses a fragment already attached under the tag, such as one restored after recreation,
        // instead of adding a second. Both a newly created and a restored fragment receive the
        // page invoke delegate here.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if (fragment == null) {
            fragment = createFlutterFragment();
            if (fragment != null) {
                ((HYFlutterFragment) fragment).setPageInvokeDelegate(mPageInvokeDelegate);
                // commit() is asynchronous, so the fragment attaches after this method returns,
                // although mFlutterFragment already points to it below.
                fragmentManager
                        .beginTransaction()
                        .add(R.id.hy_flutter_fragment_container, fragment, TAG_FLUTTER_FRAGMENT)
                        .commit();
            } else {
                HYFLog.error(TAG, "[ensureFlutterFragmentCreated]can not find flutter fragment");
            }
        } else {
            ((HYFlutterFragment) fragment).setPageInvokeDelegate(mPageInvokeDelegate);
        }
        mFlutterFragment = (HYFlutterFragment) fragment;
        // Null means no fragment was found or created; a toast is shown, and the forwarding
        // methods below skip the fragment.
        if (mFlutterFragment == null) {
            Toast.makeText(this, "\u9875\u9762\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }

    private void finishActivity() {
        // The keyboard is hidden before the back path runs; if either step throws, the error is
        // logged and finish() closes the activity.
        try {
            hideSoftKeyboard();
            onBackPressed();
        } catch (Exception e) {
            HYFLog.error(TAG, "finishActivity break,%s", e);
            finish();
        }
    }

    private void setupContentView() {
        ViewGroup content = findViewById(R.id.hy_flutter_fragment_container);
        mFlutterActionBar = findViewById(R.id.hy_flutter_action_bar);
        // The listener is set before setup because preSetup asks the show methods at once. Both
        // views come from the layout set in onCreate, and mFlutterActionBar is not null-checked.
        mFlutterActionBar.setOnFlutterActionBarListener(this);
        mFlutterActionBar.setup(getIntent(), content);
    }

    public FlutterActivityDelegate createFlutterActivityDelegate() {
        return new FlutterActivityDelegate(this);
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onBackButtonClick(View backBtn) {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the fragment hears of the back press only after the activity's own
        // default handling.
        super.onBackPressed();
        if (mFlutterFragment != null) {
            mFlutterFragment.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView. The action bar is set up
        // before the fragment is added, so the container already has its margin.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFlutterActivityDelegate.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_flutter);
        setupContentView();
        ensureFlutterFragmentCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FixLeakUtil.fixInputMethodManagerLeak(this);
    }

    @Override
    public void onMoreButtonClick(View moreBtn) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mFlutterFragment != null) {
            mFlutterFragment.onNewIntent(intent);
        }
    }

    @Override
    public void onShareButtonClick(View shareBtn) {

    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (mFlutterFragment != null) {
            mFlutterFragment.onUserLeaveHint();
        }
    }

    /**
     * Only the back button is shown by preSetup; share and more stay GONE unless a subclass
     * returns true from their methods.
     */
    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean showMoreButton() {
        return false;
    }

    @Override
    public boolean showShareButton() {
        return false;
    }

    /**
     * Static and weakly referenced, so holding the delegate does not keep the activity reachable;
     * invoke returns false once the activity is gone.
     */
    private static class ActivityControllerDelegate extends PageInvokeDelegate {
        public WeakReference<Activity> mActivityWeakRef;

        public ActivityControllerDelegate(Activity activity) {
            mActivityWeakRef = new WeakReference<>(activity);
        }


        @Override
        public boolean invoke(PageInvokeArgument params) {
            // The field is public and not final, so it is checked for null before use.
            if (mActivityWeakRef == null) {
                return false;
            }

            Activity activity = mActivityWeakRef.get();
            if (activity == null) {
                return false;
            }

            return FlutterPageController.invokeMethod(activity, params);
        }
    }

    @PageInvokeMethod(module = "NavigationBar", func = "setupBar")
    public void setupBar(Map<String, Object> params, FlutterResult result) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. For
        // #80FFFFFF the fill becomes opaque white, with the view alpha derived from 0x80.
        String bgColor = FlutterHelper.safelyParseString(params, "color", "#FFFFFFFF");
        if (mFlutterActionBar != null) {
            mFlutterActionBar.setActionBarStyle(Color.parseColor(bgColor));
        }
    }

    @PageInvokeMethod(module = "NavigationBar", func = "setupTitle")
    public void setupTitle(Map<String, Object> params, FlutterResult result) {
        // A missing text gives null, which setTitle ignores, so only the colour changes.
        String _title = FlutterHelper.safelyParseString(params, "text", null);
        String color = FlutterHelper.safelyParseString(params, "color", "#FF000000");
        if (mFlutterActionBar != null) {
            mFlutterActionBar.setTitleStyle(_title, Color.parseColor(color));
        }
    }

    @PageInvokeMethod(module = "NavigationBar", func = "setupBackButton")
    public void setupBackButton(Map<String, Object> params, FlutterResult result) {
        String _hidden = FlutterHelper.safelyParseString(params, "hidden", "0");
        String _color = FlutterHelper.safelyParseString(params, "color", "#FF000000");
        // Only the exact string 1 hides the button; any other string, such as 0 or true, leaves it
        // visible.
        boolean visible = !TextUtils.equals("1", _hidden);

        if (mFlutterActionBar != null) {
            mFlutterActionBar.setBackButtonStyle(visible, Color.parseColor(_color));
        }
    }

    @PageInvokeMethod(module = "NavigationBar", func = "setupShareButton")
    public void setupShareButton(Map<String, Object> params, FlutterResult result) {
        String _hidden = FlutterHelper.safelyParseString(params, "hidden", "0");
        String _color = FlutterHelper.safelyParseString(params, "color", "#FF000000");
        boolean visible = !TextUtils.equals("1", _hidden);

        if (mFlutterActionBar != null) {
            // The share button starts GONE from preSetup with no click handler, and a visible call
            // here makes it VISIBLE without adding one.
            mFlutterActionBar.setShareButtonStyle(visible, Color.parseColor(_color));
        }
    }
}
