/*
 * Hosts a two-tab screen where the user picks images from an album or takes a photo, then either
 * opens publishing or hands the selection back to the caller. Launch extras such as page_who,
 * topic and publish_image_count steer what onCreate builds and what onImagePickComplete does with
 * the result. The album fragment reports its selection through onImagePickComplete, which this
 * activity implements. The page listener keeps mCurrentTab in step with the pager so
 * getCurrentFragment returns the visible fragment. A sticky FinishEvent closes the screen from
 * elsewhere.
 */
package com.dallevex.red.ui.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.event.FinishEvent;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.adapter.HomeFragmentAdapter;
import com.dallevex.red.ui.guid.GuideManager;
import com.dallevex.red.ui.publish.PublishActivity;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.Scheduler;
import com.ypx.imagepicker.activity.crop.ImagePickAndCropFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickerActivity extends BaseActivity implements OnImagePickCompleteListener,
        ViewPager.OnPageChangeListener {

    /**
     * Launches with no extras, so a pick result takes the home path and opens publishing; a
     * non-Activity context has no task to join, hence FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PickerActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Passing a pageWho other than PAGE_HOME makes the selection come back as an activity result
     * instead of opening the publish screen.
     */
    public static void start(Context context, int pageWho) {
        Intent intent = new Intent(context, PickerActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("page_who", pageWho);
        context.startActivity(intent);
    }

    /**
     * Attaches the topic, which onImagePickComplete forwards to PublishActivity on the home path.
     */
    public static void start(Context context, Topic topic) {
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra("topic", (Parcelable) topic);
        context.startActivity(intent);
    }

    @Inject
    public UserApiService mUserApiService;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    public ImagePickAndCropFragment mImagePickAndCropFragment;
    public CapturePhotoFragment mCapturePhotoFragment;

    /**
     * Index of the visible pager page; it starts at 0, so the album tab opens first, and
     * onPageSelected keeps it current.
     */
    public int mCurrentTab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before mUserApiService is used further down in this method.
        RedApplication.getRedComponent().inject(this);

        com.jaeger.library.StatusBarUtil.setTransparentForImageView(this, null);
        com.jaeger.library.StatusBarUtil.setLightMode(this);

        mTabLayout.setupWithViewPager(mViewPager);

        List<Fragment> fragmentList = new ArrayList<>();
        // Missing extras fall back to the 4:3 cover layout and a count of 0 already published
        // images.
        int coverLayout = getIntent().getIntExtra("selected_image_cover_layout",
                Constants.LayoutType.LAYOUT_4_3);
        int currentCount = getIntent().getIntExtra("publish_image_count", 0);
        mImagePickAndCropFragment = ImagePickerHelper.getInstance().getImageListPicker(
                this, coverLayout, currentCount);
        mCapturePhotoFragment = CapturePhotoFragment.newInstance();
        // List order fixes the tab positions, with 0 as the album picker and 1 as the camera; the
        // titles and getCurrentFragment rely on the same order.
        fragmentList.add(mImagePickAndCropFragment);
        fragmentList.add(mCapturePhotoFragment);

        List<String> mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.media_album));
        mTitles.add(getString(R.string.media_shooting));

        HomeFragmentAdapter fragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(),
                fragmentList, mTitles, 1);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.addOnPageChangeListener(this);

        // mCurrentTab is still 0 at this point, so this selects the album page.
        mViewPager.setCurrentItem(mCurrentTab);

        mUserApiService.refreshUploadResource(2);

        showGuidView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_picker_crop;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean skipUnRegisterEventBus() {
        return true;
    }

    /**
     * Sticky delivery means a FinishEvent posted before this activity registered still closes it;
     * removing the event afterwards stops it from finishing later instances as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFinishEvent(FinishEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        RedLog.d("received finish event");
        finish();
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> items) {
        // An empty selection does nothing and the screen stays open.
        if (getIntent() == null || items.size() <= 0) {
            return;
        }

        int pageWho = getIntent().getIntExtra("page_who", Constants.PageType.PAGE_HOME);
        int publishedCount = getIntent().getIntExtra("publish_image_count", 0);
        Topic topic = getIntent().getParcelableExtra("topic");
        // Callers that gave no page_who take this branch; the first image's crop shape picks the
        // layout, so 1080x810 gives LAYOUT_4_3 while 1080x1080 gives LAYOUT_1_1.
        if (pageWho == Constants.PageType.PAGE_HOME) {
            ImageItem item = items.get(0);
            int imageType = item.getCropWidth() != item.getCropHeight()
                    ? Constants.LayoutType.LAYOUT_4_3 : Constants.LayoutType.LAYOUT_1_1;
            PublishActivity.start(this, items, imageType, topic);
            finish();
        } else {
            // The new images plus those already published may reach MAX_IMAGE_COUNT but not exceed
            // it; on overflow a dialog is shown and the screen stays open so the user can change
            // the selection.
            if (items.size() + publishedCount > Constants.MAX_IMAGE_COUNT) {
                DialogUtils.showMaxImageCountDialog(this);
                return;
            }
            Intent intent = new Intent();
            // The caller reads the selection under selected_image_list, paired with
            // IMAGE_PICKER_RESULT_CODE.
            intent.putParcelableArrayListExtra("selected_image_list", items);
            setResult(Constants.Code.IMAGE_PICKER_RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Tracks the selected page so getCurrentFragment matches what the user sees.
        mCurrentTab = position;
        mViewPager.setCurrentItem(mCurrentTab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    /**
     * Maps mCurrentTab to the fragment at that position in the adapter list; any index other than
     * 0 or 1 throws IllegalStateException.
     */
    public Fragment getCurrentFragment() {
        Fragment fragment = null;
        switch (mCurrentTab) {
            default:
                throw new IllegalStateException("Unexpected value: " + mCurrentTab);
            case 0:
                fragment = mImagePickAndCropFragment;
                break;
            case 1:
                fragment = mCapturePhotoFragment;
                break;
        }
        return fragment;
    }

    private void showGuidView() {
        // The complete button is looked up inside the delayed callback rather than while onCreate
        // is running.
        Scheduler.getInstance().doOnUiThread(() -> {
            View button = mImagePickAndCropFragment.getCompleteView();
            GuideManager.getInstance().show(PickerActivity.this, 3, button);
        }, 200);
    }
}
