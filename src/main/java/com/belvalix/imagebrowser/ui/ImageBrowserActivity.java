/*
 * Full-screen image viewer that pages through MediaItems passed in the launching Intent. The user
 * can save the current image into a DCIM subfolder or, in publish-edit mode, delete it, and the
 * edited list is returned when the screen was started for a result. onCreate picks the theme
 * before inflating, then reads the extras, binds views and posts a ThumbRectRunnable to the decor
 * view. The pager itself is built only through the static setupPager wrapper. The static accessors
 * at the end expose fields and private steps to other classes. Saving runs in an AsyncTask that
 * fetches the file through a download request and then copies its bytes.
 */
package com.belvalix.imagebrowser.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.imagebrowser.glide.GlideHelper;
import app.imagebrowser.listener.DragStatusListener;
import app.imagebrowser.listener.GlobalLayoutListener;
import app.imagebrowser.listener.PageChangeListener;
import app.imagebrowser.listener.PermissionGrantedListener;
import app.imagebrowser.listener.ThumbRectRunnable;
import app.imagebrowser.model.ImageData;
import app.imagebrowser.permission.PermissionUtil;
import app.imagebrowser.permission.ScreenUtil;

import com.dallevex.red.R;
import com.belvalix.imagebrowser.adapter.ImageBrowserPagerAdapter;
import com.belvalix.imagebrowser.model.MediaItem;
import com.belvalix.imagebrowser.widget.ImageBrowserViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.jaeger.library.StatusBarUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * 查看图片
 */

public class ImageBrowserActivity extends AppCompatActivity implements View.OnClickListener {

	public static final String TAG = ImageBrowserActivity.class.getSimpleName();
	/**
	 * Appended to a timestamp to name saved copies. The bytes are copied unchanged, so this sets
	 * only the file name.
	 */
	public static final String IMAGE_EXTENSION = ".webp";

	public ImageBrowserViewPager viewPager;

	public ArrayList<MediaItem> mediaItems;

	public AppCompatTextView indicatorView, titleView, countView;

	public ImageBrowserPagerAdapter pagerAdapter;
	/**
	 * Index into mediaItems of the page shown. It is -1 when the Intent lacks the position extra.
	 */
	public int currentIndex;
	public SaveImageTask saveTask;
	public AppCompatImageView saveButton, centerMarkView, deleteButton;
	public View deleteLayout;
	public Rect sourceBounds;
	/**
	 * edited turns true after any deletion and is returned in the result. forResult decides
	 * whether a result is set at all.
	 */
	public boolean edited, forResult;
	public boolean publishEdit;
	public Toolbar toolbar;
	public String saveFolderName;

	public static String getTag() {
		return TAG;
	}

	/**
	 * Runs on a worker thread, and its boolean result picks the toast shown on the main thread.
	 */
	private class SaveImageTask extends AsyncTask<String, Void, Boolean> {

		@Override
		public Boolean doInBackground(String... url) {
			String currentUrl = url[0];
			try {
				boolean copySuccess = false;
				// get() blocks this worker thread until the downloaded file is available.
				// Integer.MIN_VALUE for both dimensions matches Glide's SIZE_ORIGINAL constant.
				File sourceFile = GlideHelper.with(ImageBrowserActivity.this)
						.downloadOnly()
						.load(currentUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
						.get();
				Log.d(TAG, "image/SaveImageTask/sourceFile = " + sourceFile);

				String oldPath = sourceFile.getPath();
				// A missing folder name throws here, and the catch below turns it into a false
				// result, so the user sees the failure toast.
				if (TextUtils.isEmpty(saveFolderName)) {
					throw new RuntimeException("must be set image save folder");
				}
				File dstDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
				// The target is DCIM/<saveFolderName>/ in public storage. If mkdirs fails, the
				// error surfaces when copyFile opens its output stream.
				File file = new File(dstDirectory + File.separator + saveFolderName + File.separator);
				if (!file.exists()) {
					file.mkdirs();
				}
				String newFileName = System.currentTimeMillis() + IMAGE_EXTENSION;
				copySuccess = copyFile(oldPath, file, newFileName);

				return copySuccess;
			} catch (Exception e) {
				Log.e(TAG, "image/SaveImageTask/doInBackground", e);
				return false;
			}
		}

		@Override
		public void onPostExecute(Boolean result) {
			int text = result ? R.string.image_save_succ : R.string.image_save_failure;
			Toast.makeText(ImageBrowserActivity.this, text, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme must be set before setContentView so the layout inflates with it. applyTheme
		// also sets publishEdit, which readIntentExtras reads next.
		applyTheme();
		setContentView(R.layout.activity_image_preview_photo);
		readIntentExtras();
		bindViews();
	}

	/**
	 * Moves each item's bounds up by the status bar height plus the title bar height. The compound
	 * assignment narrows the float sum to int, so 400 - (63 + 112.5f) = 224.5 is stored as a top
	 * of 224.
	 */
	private void offsetBoundsForTitle() {
		for (MediaItem item : mediaItems) {
			Rect bounds = item.getBounds();
			if (bounds != null) {
				// 偏移高度, 使之适配
				bounds.top -= ScreenUtil.getStatusBarHeight(this) + getResources().getDimension(R.dimen.title_height);
				bounds.bottom -= ScreenUtil.getStatusBarHeight(this) + getResources().getDimension(R.dimen.title_height);
			}
		}
	}

	@Override
	public void onDestroy() {
		viewPager.clearOnPageChangeListeners();
		viewPager.removeAllViews();
		// cancel(true) also interrupts the worker thread, which can abort the blocking download.
		if (saveTask != null && saveTask.getStatus() == AsyncTask.Status.RUNNING) {
			saveTask.cancel(true);
		}
		// Removes the runnable posted in bindViews in case it has not run yet, so it cannot touch
		// views after destruction.
		getWindow().getDecorView().removeCallbacks(layoutRunnable);
		super.onDestroy();
	}

	private void readIntentExtras() {
		mediaItems = getIntent().getParcelableArrayListExtra("data_list");
		currentIndex = getIntent().getIntExtra("image_default_position", -1);
		saveFolderName = getIntent().getStringExtra("image_save_folder_name");
		forResult = getIntent().getBooleanExtra("image_for_result", false);
		// publishEdit was already read from the Intent by applyTheme, which onCreate calls first.
		if (publishEdit) {
			offsetBoundsForTitle();
		}
	}

	private void applyTheme() {
		publishEdit = getIntent().getBooleanExtra("image_publish_edit", false);
		// Publish-edit mode uses a normal theme with a white status bar and dark icons. Otherwise
		// the window is transparent and full screen so the image shows beneath the status bar.
		if (publishEdit) {
			setTheme(R.style.Theme_Base);
			StatusBarUtil.setLightMode(this);
			StatusBarUtil.setColor(this, getResources().getColor(R.color.color_white), 0);
		} else {
			setTheme(R.style.Theme_Transparent_FullScreen);
			StatusBarUtil.setTransparentForImageView(this, null);
		}
	}


	private void setupToolBarBase() {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
		// The toolbar's back arrow sets the result and finishes straight away, skipping the exit
		// animation that the system back button plays.
		toolbar.setNavigationOnClickListener(v -> {
			sendResultIfNeeded();
			finish();
		});
	}

	private void updateToolbarVisibility() {
		if (publishEdit) {
			toolbar.setVisibility(View.VISIBLE);
			// With the toolbar shown, the root view pads for system bars so content starts below
			// the status bar.
			findViewById(R.id.root_view).setFitsSystemWindows(true);
		} else {
			toolbar.setVisibility(View.GONE);
			findViewById(R.id.root_view).setFitsSystemWindows(false);
		}
	}

	private void bindViews() {

		toolbar = findViewById(R.id.toolbar);
		titleView = findViewById(R.id.toolbar_title);
		setupToolBarBase();

		centerMarkView = findViewById(R.id.iv_center_mark);

		saveButton = findViewById(R.id.iv_save2local);
		viewPager = findViewById(R.id.viewpager);
		countView = findViewById(R.id.tv_indicator_count);
		indicatorView = findViewById(R.id.tv_indicator);
		saveButton.setOnClickListener(this);
		deleteButton = findViewById(R.id.delete_btn);
		deleteLayout = findViewById(R.id.delete_layout);
		deleteLayout.setOnClickListener(this);

		updateToolbarVisibility();

		// Posting defers ThumbRectRunnable until the decor view has been laid out. onDestroy
		// removes it if it is still pending.
		getWindow().getDecorView().post(layoutRunnable);

	}

	private void setupPager() {
		pagerAdapter = new ImageBrowserPagerAdapter(mediaItems, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to three pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setCurrentItem(currentIndex);
		indicatorView.setVisibility(View.VISIBLE);
		// The indicator is 1-based: index 0 of five items shows "1" next to "/5".
		indicatorView.setText(String.valueOf(currentIndex + 1));
		countView.setText(String.valueOf("/" + mediaItems.size()));
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
	}

	private boolean hasSaveFolder() {
		return !TextUtils.isEmpty(saveFolderName);
	}

	private void startSaveTask() {
		MediaItem item = mediaItems.get(currentIndex);
		saveTask = new SaveImageTask();
		saveTask.execute(item.getPath());
		// Posts the item's mime type and path on the default EventBus for any subscriber, at the
		// same moment the copy starts.
		EventBus.getDefault().post(new ImageData(item.getMimeType(), item.getPath()));
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_save2local) {
			// Nothing is saved here directly. This only requests storage permission with a
			// listener bound to this activity.
			PermissionUtil.requestStoragePermission(this, new PermissionGrantedListener(this));
		} else if (view.getId() == R.id.delete_layout) {
			MediaItem deletedItem = mediaItems.get(currentIndex);
			if (deletedItem != null) {
				// Removal matches by path through MediaItem.equals. notifyDataSetChanged rebuilds
				// every page because the adapter returns POSITION_NONE. currentIndex is unchanged,
				// so it now refers to the item that followed the deleted one.
				mediaItems.remove(deletedItem);
				pagerAdapter.notifyDataSetChanged();
				updateIndicator(currentIndex);
				edited = true;
			}
		}
	}

	private void sendResultIfNeeded() {
		if (forResult) { // 返回操作结果
			Intent intent = new Intent();
			intent.putParcelableArrayListExtra("image_browser_list", mediaItems);
			intent.putExtra("image_browser_edited", edited);
			// The caller must check result code 2008 to read the list and the edited flag.
			setResult(2008, intent);
		}
	}
	@Override
	public void onBackPressed() {
		dismissWithAnimation();
	}

	public void closeActivity() {
		sendResultIfNeeded();
		finish();
		// Passing 0 and 0 suppresses the window transition, since the exit has already been
		// animated by the fragment.
		overridePendingTransition(0, 0);

	}


	public Rect getSourceBounds() {
		return sourceBounds;
	}

	public void dismissWithAnimation() {
		// When the pager position is past the end of the list, the activity closes at once without
		// the exit animation.
		if (viewPager.getCurrentItem() >= mediaItems.size()) {
			closeActivity();
			return;
		}

		ImageBrowserFragment fragment = pagerAdapter.getCurrentFragment();
		// A transparent background lets the screen underneath show through while the image
		// animates out.
		fragment.setBackgroundColor(Color.TRANSPARENT);
		fragment.animateExit(new DragStatusListener(this));
	}


	public void setSaveButtonVisible(boolean visible) {
		// Without a configured save folder, this leaves the save button as it was laid out.
		if (!hasSaveFolder()) return;
		saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void updateIndicator(int index) {
		// The title is the page out of the total, e.g. index 1 of four items gives arguments 2 and
		// 4.
		titleView.setText(getString(R.string.image_page_index, index + 1, mediaItems.size()));
		if (publishEdit) {
			// In publish-edit mode, delete is disabled while only one item remains, so this button
			// cannot empty the list.
			deleteLayout.setEnabled(mediaItems.size() > 1);
			deleteButton.setImageResource(
					mediaItems.size() > 1 ? R.drawable.ic_toolbar_del : R.drawable.ic_toolbar_del_disable
			);
		}
	}

	/**
	 * Returns true only when the source exists and every byte has been copied. Both streams are
	 * closed in finally whether the copy succeeds or fails.
	 */
	public boolean copyFile(String oldPath, File saveFolder, String newFileName) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			int byteread = 0; // 读取的字节数
			File oldFile = new File(oldPath);
			if (oldFile.exists()) { // 文件存在时
				File newFile = new File(saveFolder, newFileName);

				in = new FileInputStream(oldPath);
				out = new FileOutputStream(newFile);

				byte[] buffer = new byte[1024];
				// read returns -1 at end of file. Only the count actually read is written, so a
				// final partial buffer adds no stray bytes.
				while ((byteread = in.read(buffer)) != -1) {
					out.write(buffer, 0, byteread);
				}

				// 更新相册
				scanMediaFile(getApplicationContext(), newFile.getAbsolutePath());
				return true;
			}
			return false;
		} catch (Exception e) {
			Log.e(TAG, "image/copyFile", e);
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void scanMediaFile(Context context, String path) { // 更新相册
		// Broadcasts a media-scanner request with a file Uri so the gallery indexes the new image.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(new File(path));
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}

	/**
	 * These static wrappers give other classes access to fields and private methods of a given
	 * activity instance.
	 */
	public static void setSourceBounds(ImageBrowserActivity activity, Rect sourceBounds) {
		activity.sourceBounds = sourceBounds;
	}

	public static Rect getSourceBounds(ImageBrowserActivity activity) {
		return activity.sourceBounds;
	}

	public static AppCompatImageView getCenterMarkView(ImageBrowserActivity activity) {
		return activity.centerMarkView;
	}

	public static void setupPager(ImageBrowserActivity activity) {
		activity.setupPager();
	}

	public static void updateIndicator(ImageBrowserActivity activity, int index) {
		activity.updateIndicator(index);
	}

	public static int getCurrentIndex(ImageBrowserActivity activity) {
		return activity.currentIndex;
	}

	public static void setCurrentIndex(ImageBrowserActivity activity, int index) {
		activity.currentIndex = index;
	}

	public static ImageBrowserViewPager getViewPager(ImageBrowserActivity activity) {
		return activity.viewPager;
	}

	public static ImageBrowserPagerAdapter getPagerAdapter(ImageBrowserActivity activity) {
		return activity.pagerAdapter;
	}

	public static AppCompatTextView getIndicatorView(ImageBrowserActivity activity) {
		return activity.indicatorView;
	}

	public static void startSaveTask(ImageBrowserActivity activity) {
		activity.startSaveTask();
	}

	/**
	 * Initialized at construction, before onCreate, with a reference to this activity.
	 */
	public Runnable layoutRunnable = new ThumbRectRunnable(this);
}
