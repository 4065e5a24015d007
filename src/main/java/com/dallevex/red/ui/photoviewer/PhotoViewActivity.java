/*
 * Full-screen image browser that pages through a list of image URLs, starting at a given index,
 * and shows a current/total counter. start puts the URL list and the start position into the
 * launch Intent. onCreate inflates the layout, then initViews finds the views, then initData reads
 * the extras and sets up the pager. That order matters because initData uses the views that
 * initViews looks up.
 */
package com.dallevex.red.ui.photoviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dallevex.red.R;
import com.jy.base.ui.BaseCompatActivity;

import java.util.ArrayList;

/*
 * Image browser
 */
public class PhotoViewActivity extends BaseCompatActivity implements View.OnClickListener {

    public static final String TAG = PhotoViewActivity.class.getSimpleName();

    private PhotoViewPager photoViewPager;
    private PhotoViewPagerAdapter pagerAdapter;
    private TextView photoCountView;
    private TextView savePhotoView;

    private ArrayList<String> photoUrls;
    /**
     * Zero-based page index; the counter shows it plus one.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        initViews();
        initData();
    }

    private void initViews() {
        photoViewPager = (PhotoViewPager) findViewById(R.id.photo_view_pager);
        photoCountView = (TextView) findViewById(R.id.tv_photo_count);
        savePhotoView = (TextView) findViewById(R.id.tv_save_photo);

        savePhotoView.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing position extra defaults to page 0. The URL list extra must be present, because
        // its size is read below.
        currentPosition = intent.getIntExtra("extra_curr_position", 0);
        photoUrls = intent.getStringArrayListExtra("extra_photo_urls");
        pagerAdapter=new PhotoViewPagerAdapter(
                photoUrls,
                        this);
        photoViewPager.setAdapter(pagerAdapter);
        // false jumps to the page without a scroll animation. Example: position 2 of 5 URLs shows
        // "3/5".
        photoViewPager.setCurrentItem(currentPosition, false);
        photoCountView.setText((currentPosition + 1) + "/" + photoUrls.size());
        photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                photoCountView.setText((currentPosition + 1) + "/" + photoUrls.size());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pagerAdapter = null;
        photoUrls = null;
    }

    /**
     * @param context Caller
     * @param currentPosition Showing position
     * @param photoUrls All pictures need to be browsed
     */
    public static void start(Context context, int currentPosition, ArrayList<String> photoUrls) {
        // These keys must match the ones read in initData. The list goes in through a Bundle and
        // the position directly, and both end up in the same extras.
        Intent intent=new Intent(context,PhotoViewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("extra_photo_urls", photoUrls);
        intent.putExtra("extra_curr_position", currentPosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
