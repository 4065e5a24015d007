/*
 * Binds each home album section into a row: a title with an optional color, a "more" icon, a
 * nested vertical album list and a rounded background image. A row view builds its nested
 * GoodsAlbumItemAdapter the first time it is bound and reuses it on later binds. Taps on nested
 * entries go to EventItemClick, which passes the body through the shared Aspect's around advice;
 * the body then opens the album detail page and logs a click event. ResetImageParams sizes
 * backgrounds after layout, using a size taken from position 0 and kept in static fields.
 */
package com.dallevex.red.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsAlbumsForHome;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.utils.ImageUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GoodsAlbumListAdapter extends BaseQuickAdapter<GoodsAlbumsForHome, BaseViewHolder> {

    /**
     * Shared by every instance and every row: filled once from the row at position 0, then applied
     * to all backgrounds. Both stay 0 until that row has run, and nothing shown resets them.
     */
    public static int sItemWidth = 0;
    public static int sItemHeight = 0;

    public GoodsAlbumListAdapter() {
        super(R.layout.view_goods_recyclerview_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsAlbumsForHome item) {
        TextView mTvGoodsTitle = (AppCompatTextView) helper.getView(R.id.tv_goods_album_title);
        AppCompatImageView mIvMore = helper.getView(R.id.iv_goods_album_more);

        mTvGoodsTitle.setText(item.getName());
        // Only colors starting with 0x are applied, e.g. "0xFF3366" becomes "#FF3366" for
        // Color.parseColor. Any other value leaves the text color as it is, which on a reused row
        // view is whatever an earlier bind set.
        if (!TextUtils.isEmpty(item.getColor()) && item.getColor().startsWith("0x")) {
            mTvGoodsTitle.setTextColor(Color.parseColor(item.getColor().replace("0x", "#")));
        }

        //更多图标
        ImageUtils.displayReal(mIvMore, item.getMoreImgUrl());

        // Registers category_layout for the adapter's child-click callback, so taps there reach a
        // child-click listener set on this adapter rather than a handler in this method.
        helper.addOnClickListener(R.id.category_layout);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Hands the nested list to StatisticsManager for item-shown statistics on every bind,
        // including rebinds of a reused row.
        StatisticsManager.getInstance().onItemShownEvent(recyclerView);
        GoodsAlbumItemAdapter goodsAlbumItemAdapter = (GoodsAlbumItemAdapter)recyclerView.getAdapter();
        // A reused row view already holds its adapter, so creation, setName and turning off the
        // load animation only happen on the first bind; setName therefore keeps the name of the
        // first section bound to that view.
        if(goodsAlbumItemAdapter == null){
            goodsAlbumItemAdapter = new GoodsAlbumItemAdapter();
            goodsAlbumItemAdapter.setName(item.getName());
            recyclerView.setAdapter(goodsAlbumItemAdapter);
            goodsAlbumItemAdapter.closeLoadAnimation();
        }
        // The first section is padded to three entries by repeating its first album, so one album
        // becomes [a, a, a]. This changes the item's own list, so later binds see size 3 and add
        // nothing. An empty list stays empty.
        if (helper.getAdapterPosition() == 0 && !item.getAlbums().isEmpty() && item.getAlbums().size() < 3) {
            int size = 3 - item.getAlbums().size();
            for (int i = 0; i < size; i++) {
                item.getAlbums().add(item.getAlbums().get(0));
            }
        }
        goodsAlbumItemAdapter.setNewData(item.getAlbums());
        // A new listener is made on each bind so the click event carries this section's name as
        // list_type, even when the nested adapter came from an earlier section.
        goodsAlbumItemAdapter.setOnItemClickListener(new EventItemClick(item.getName()));
        // Posted so it runs after the row has been laid out, when the measured height of position
        // 0 is known.
        helper.itemView.post(new ResetImageParams(helper, item.getBgImgUrl()));
    }

    /**
     * Gives a row's background the shared size and loads its image with corner radius 8.
     */
    private static class ResetImageParams implements Runnable {

            public BaseViewHolder helper;
            public String url;

            public ResetImageParams(BaseViewHolder helper, String url) {
                this.helper = helper;
                this.url = url;
            }

            @Override
            public void run() {
                // The position is read when the runnable runs, not when it was posted, so a row
                // that has moved in the meantime reports its new position.
                int position = helper.getAdapterPosition();
                // Only the first run at position 0 fills the shared size. The width comes from
                // layout params, so a constant such as MATCH_PARENT (-1) is stored as is; the
                // height is measured pixels.
                if (sItemWidth == 0 && position == 0) {
                    sItemWidth = helper.itemView.getLayoutParams().width;
                    sItemHeight = helper.itemView.getMeasuredHeight();
                }

                AppCompatImageView bg = (AppCompatImageView)helper.getView(R.id.iv_item_bg);
                ViewGroup.LayoutParams layoutParams = bg.getLayoutParams();
                // A row whose runnable runs before position 0 has filled the shared size gets a
                // background of 0 by 0.
                layoutParams.width = sItemWidth;
                layoutParams.height = sItemHeight;
                bg.setLayoutParams(layoutParams);
                ImageUtils.displayRound(bg, url, 8);
            }
        }

    /**
     * Tap handler for one section's nested list, holding the section name as listType. onItemClick
     * builds a join point and hands the body, packed in a closure, to Aspect.onItemClickListener.
     */
    static class EventItemClick implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Static description of onItemClick's execution, built once when the class is initialized
         * and reused for every join point.
         */
        public static JoinPoint.StaticPart ajc$tjp_0 = null;
        public String listType;

        static {
            ajc$preClinit();
        }

        public EventItemClick(String listType) {
            this.listType = listType;
        }

        public static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("GoodsAlbumListAdapter.java", EventItemClick.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.adapter.GoodsAlbumListAdapter$EventItemClick",
                    "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                    "void"), 86);
        }

        /**
         * The click body: finds the tapped album in the nested adapter's data, opens the Flutter
         * GoodsAlbumDetail page with its id, then sends a usr/click/list event with the list id
         * and section name.
         */
        public static final void onItemClick_aroundBody0(EventItemClick click, BaseQuickAdapter adapter, View view,
                int position, JoinPoint joinPoint) {
            // Throws IndexOutOfBoundsException if position is outside the data. In the padded
            // first section [a, a, a], every entry opens album a.
            GoodsAlbum data = (GoodsAlbum) adapter.getData().get(position);

            HashMap<String, Object> params = new HashMap<>();
            params.put("id", data.id);
            FlutterRouter.openPage("GoodsAlbumDetail", params);

            //统计用户点击清单信息事件
            Map<String, String> eventMap = new HashMap<>();
            // A fixed page label, not the tapped index; the index itself is not sent.
            eventMap.put("position", "图书馆/清单");
            eventMap.put("listid", String.valueOf(data.getId()));
            eventMap.put("list_type", click.listType);
            StatisticsManager.getInstance().onEvent("usr/click/list", eventMap);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Whatever the advice throws, checked or not, leaves this method unwrapped through
            // rethrow$.
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                        new Object[]{adapter, view, Conversions.intObject(position)});
                Aspect aspect = Aspect.aspectOf();
                // The closure's run reads this array by index, so the order listener, adapter,
                // view, boxed position, join point must stay as it is.
                Object[] state = {this, adapter, view, Conversions.intObject(position), joinPoint};
                // the click body runs through the aspect's around advice
                aspect.onItemClickListener(new GoodsAlbumListAdapter$EventItemClick$AjcClosure1(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * The unchecked cast to T lets a checked Throwable leave a method that declares none. The
         * RuntimeException return type only lets callers write throw rethrow$(...).
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
