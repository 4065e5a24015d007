/*
 * Shows album sections as ViewPager pages, using the same row layout as the home list.
 * instantiateItem inflates a fresh page for each position and fills in the title, "more" icon,
 * category link, nested album list and background. It then adds the page to the container and
 * returns the view itself as the page key. Nested album taps all come back to this adapter's
 * onItemClick, which passes the body through the shared Aspect's around advice before opening the
 * album detail page. Backgrounds are sized after layout from page 0, and that size is kept in
 * static fields shared by every instance.
 */
package com.dallevex.red.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsAlbumsForHome;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.utils.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GoodsAlbumPagerAdapter extends PagerAdapter implements BaseQuickAdapter.OnItemClickListener {

    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public Context mContext;
    /**
     * Kept by reference and read directly by getCount and instantiateItem, so any change to it
     * must be followed by notifyDataSetChanged.
     */
    public List<GoodsAlbumsForHome> mGoodsAlbumList;
    public final Random random = new Random();
    public OnTapListener mOnTapListener;
    /**
     * Shared by all instances: filled once from page 0, then used for every page's background; 0
     * until then.
     */
    public static int sItemWidth = 0;
    public static int sItemHeight = 0;

    static {
        ajc$preClinit();
    }

    public interface OnTapListener{
        void onTap();
    }

    public GoodsAlbumPagerAdapter(Context context,final List<GoodsAlbumsForHome> goodsAlbumList){
        this.mContext = context;
        this.mGoodsAlbumList = goodsAlbumList;
    }

    public GoodsAlbumPagerAdapter(Context context, final List<GoodsAlbumsForHome> goodsAlbumList, OnTapListener listener){
        this.mContext = context;
        this.mGoodsAlbumList = goodsAlbumList;
        mOnTapListener = listener;
    }

    /**
     * Builds the static description of onItemClick's execution once, during class initialization,
     * for reuse by every click.
     */
    public static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("GoodsAlbumPagerAdapter.java", GoodsAlbumPagerAdapter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.adapter.GoodsAlbumPagerAdapter",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 137);
    }

    @Override
    public int getCount() {
        // One page per section; an empty list gives an empty pager.
        return mGoodsAlbumList.size();

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key is its inflated view, so identity comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new page is inflated every time, with no parent; its layout params come from addView
        // below.
        FrameLayout itemView = (FrameLayout) View.inflate(mContext, R.layout.view_goods_recyclerview_item, null);
        TextView mTvGoodsTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_goods_album_title);
        AppCompatImageView mIvMore = itemView.findViewById(R.id.iv_goods_album_more);

        final GoodsAlbumsForHome item = mGoodsAlbumList.get(position);
        mTvGoodsTitle.setText(item.getName());
        // Only 0x-prefixed colors are applied, e.g. "0x333333" becomes "#333333"; other values
        // keep the layout's text color.
        if (!TextUtils.isEmpty(item.getColor()) && item.getColor().startsWith("0x")) {
            mTvGoodsTitle.setTextColor(Color.parseColor(item.getColor().replace("0x", "#")));
        }
        ImageUtils.displayReal(mIvMore, item.getMoreImgUrl());


        // Tapping the section header opens the Flutter GoodsAlbumList page for this section's
        // category; the final item lets the lambda keep this page's section.
        itemView.findViewById(R.id.category_layout).setOnClickListener(v->{
            HashMap<String, Object> params = new HashMap<>();
            params.put("category", item.getCategory());
            FlutterRouter.openPage("GoodsAlbumList", params);
        });

        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
        // Stops the inner list from passing nested scroll events to enclosing scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        GoodsAlbumItemAdapter goodsAlbumItemAdapter = (GoodsAlbumItemAdapter)recyclerView.getAdapter();
        // A freshly inflated RecyclerView has no adapter, so each page gets its own new one here.
        if(goodsAlbumItemAdapter == null){
            goodsAlbumItemAdapter = new GoodsAlbumItemAdapter();
            recyclerView.setAdapter(goodsAlbumItemAdapter);
            goodsAlbumItemAdapter.closeLoadAnimation();
        }
        // Page 0 is padded to three entries by repeating its first album. This changes the list
        // held in mGoodsAlbumList; an empty list stays empty.
        if (position == 0 && !item.getAlbums().isEmpty() && item.getAlbums().size() < 3) {

            int size = 3 - item.getAlbums().size();
            for (int i = 0; i < size; i++) {
                item.getAlbums().add(item.getAlbums().get(0));
            }
        }
        goodsAlbumItemAdapter.setNewData(item.getAlbums());
        // The pager adapter handles every page's nested taps; the tapped list arrives as the
        // adapter argument, so positions resolve against the right page.
        goodsAlbumItemAdapter.setOnItemClickListener(this);
        // Posted so it runs after layout; unlike the list version, the position is fixed when the
        // runnable is created.
        itemView.post(new ResetImageParams(itemView, position, item.getBgImgUrl()));

        // Fills the container both ways. ResetImageParams later reads these params, so page 0
        // stores MATCH_PARENT as its width.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    /**
     * Runs after a page is laid out. Page 0 stores its size in the shared statics once, and every
     * page then gives its background that size and loads the image with corner radius 8.
     */
    private static class ResetImageParams implements Runnable {

        public FrameLayout helper;
        public int position;
        public String url;

        public ResetImageParams(FrameLayout helper,int position, String url) {
            this.helper = helper;
            this.position = position;
            this.url = url;
        }

        @Override
        public void run() {
            // Because the page was added at MATCH_PARENT, the stored width is -1, so backgrounds
            // fill the page width, and the height is measured pixels. Pages that run before page 0
            // get 0 by 0.
            if (sItemWidth == 0 && position == 0) {
                sItemWidth = helper.getLayoutParams().width;
                sItemHeight = helper.getMeasuredHeight();
            }

            AppCompatImageView bg = (AppCompatImageView)helper.findViewById(R.id.iv_item_bg);
            ViewGroup.LayoutParams layoutParams = bg.getLayoutParams();
            layoutParams.width = sItemWidth;
            layoutParams.height = sItemHeight;
            bg.setLayoutParams(layoutParams);
            ImageUtils.displayRound(bg, url, 8);
        }
    }

    /**
     * Click body: opens GoodsAlbumDetail with the tapped album's id. Unlike the list adapter's
     * handler, it sends no click statistics.
     */
    public static final void onItemClick_aroundBody0(GoodsAlbumPagerAdapter pagerAdapter, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint) {
        // Throws if position is outside the tapped list. On page 0, padded entries repeat the
        // first album, so they open the same id.
        GoodsAlbum data = (GoodsAlbum) adapter.getData().get(position);

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", data.id);
        FlutterRouter.openPage("GoodsAlbumDetail", params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Whatever the advice throws, checked or not, leaves this method unwrapped through
        // rethrow$.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            Aspect aspect = Aspect.aspectOf();
            // The closure's run reads this array by index, so the order pager adapter, list
            // adapter, view, boxed position, join point must stay as it is.
            Object[] state = {this, adapter, view, Conversions.intObject(position), joinPoint};
            // the click body runs through the aspect's around advice
            aspect.onItemClickListener(new GoodsAlbumPagerAdapter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared; the return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
