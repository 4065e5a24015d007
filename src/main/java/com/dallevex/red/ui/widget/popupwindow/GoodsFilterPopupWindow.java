/*
 * Shows a drop-down panel of goods filters in a RecyclerView grid and turns the user's picks into
 * a GoodsFilterConfiguration. Callers fill it with bindData, which expands every group, and then
 * call show under an anchor view. The reset button clears the selections stored in the item
 * objects. The confirm button walks the same adapter data and sorts each group's picks into lists
 * by filter type. It hands those lists to the listener if one is still referenced, then logs two
 * statistics events. The context and the listener are held through weak references, so either may
 * be gone by the time confirm runs.
 */
package com.dallevex.red.ui.widget.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.data.model.Value;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.goods.Level0Item;
import com.dallevex.red.model.goods.Level1ShapeItem;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.adapter.GoodsFilterAdapter;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.shape.ShapeResultActivity;
import com.dallevex.red.ui.library.shape.ShapeResultFragment;
import com.dallevex.red.ui.widget.listener.OnFilterSearchListener;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsFilterPopupWindow extends PopupWindow implements View.OnClickListener,
        PopupWindow.OnDismissListener {
    /**
     * Held weakly so the popup does not keep the listener alive; confirmClick checks both the
     * reference and its target before calling it.
     */
    public WeakReference<OnFilterSearchListener> mOnFilterSearchListener;
    /**
     * Used for the grid, for string resources when formatting prices, and cast to BaseActivity to
     * find the page for the statistics position.
     */
    public WeakReference<Context> mContextRef;
    public GoodsFilterAdapter mAdapter;
    public RecyclerView mRecyclerView;

    public GoodsFilterPopupWindow(Context context) {
        super(context);
        mContextRef = new WeakReference<>(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置屏幕外部可点击
        setOutsideTouchable(true);
        // 点击外部可以消失
        setFocusable(true);
        // 透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_library_bottom_sheet, null);
        setContentView(contentView);
        ButterKnife.bind(contentView);

        setOnDismissListener(this);
        initView(contentView);
    }

    private void initView(View contentView) {
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        contentView.setBackgroundColor(contentView.getResources().getColor(R.color.color_white));
        contentView.findViewById(R.id.btn_reset).setOnClickListener(this);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        mAdapter = new GoodsFilterAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Each row is split into the span count from SPAN_COUNT_3, and the lookup below decides
        // how many spans an item takes.
        GridLayoutManager manager = new GridLayoutManager(mContextRef.get(), Constants.Value.SPAN_COUNT_3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Option cells (TYPE_LEVEL_DATA and TYPE_SHAPE_DATA) take one span, so several sit
                // side by side in a row; group headers and every other view type take the whole
                // row.
                switch (mAdapter.getItemViewType(position)) {
                    case GoodsFilterAdapter.TYPE_LEVEL_DATA:
                    case GoodsFilterAdapter.TYPE_SHAPE_DATA:
                        return 1;
                    default:
                        return manager.getSpanCount();
                }
            }
        });

        mRecyclerView.setLayoutManager(manager);
        mAdapter.expand(0, true);
    }

    /**
     * Replaces the adapter's list and expands all groups so every option cell is visible at once;
     * the reset and confirm handlers later read the selections back from these same objects.
     */
    public void bindData(List<MultiItemEntity> items) {
        mAdapter.setNewData(items);
        mAdapter.expandAll();
    }

    /**
     * @param anchorView 会计算anchorView 的屏幕坐标，然后计算弹窗的位置
     */
    public int show(View anchorView) {
        // Places the window below the anchor, aligned to its start edge with no offset, and
        // returns the content view's measured height as computed by UiUtil so the caller can lay
        // out around it.
        PopupWindowCompat.showAsDropDown(this, anchorView, 0, 0, Gravity.START);
        return UiUtil.getViewMeasuredHeight(getContentView());
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                resetClick();
                break;
            case R.id.btn_confirm:
                confirmClick();
                break;
        }
    }

    /**
     * Reset only clears the state stored in the item objects and redraws; it does not call the
     * listener, so the last applied filter stays in effect until confirm is pressed.
     */
    private void resetClick() {
        for (MultiItemEntity entity : mAdapter.getData()) {
            switch (entity.getItemType()) {
                case GoodsFilterAdapter.TYPE_LEVEL_0:
                    // Top-level groups keep their picks in three places (the generic selected
                    // list, the gender list and the price range list), so all three are cleared.
                    Level0Item item = ((Level0Item) entity);
                    item.clearSelectList();
                    item.getGenderList().clear();
                    item.getPriceRangeList().clear();
                    break;
                case GoodsFilterAdapter.TYPE_SHAPE_LEVEL_1:
                    ((Level1ShapeItem) entity).clearSelectList();
                    break;
            }
        }
        // A full refresh is needed because any visible cell may have changed its selected state.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one list per filter dimension; a group with no picks leaves its list empty rather
     * than null.
     */
    public void confirmClick() {
        List<String> styleList = new ArrayList<>();
        List<String> shapeList = new ArrayList<>();
        List<String> featureList = new ArrayList<>();
        List<String> colorList = new ArrayList<>();
        List<Integer> genderList = new ArrayList<>();
        List<PriceRange> priceRangeList = new ArrayList<>();
        List<String> yearList = new ArrayList<>();
        List<Integer> saleStatusList = new ArrayList<>();

        for (MultiItemEntity entity : mAdapter.getData()) {
            switch (entity.getItemType()) {
                case GoodsFilterAdapter.TYPE_LEVEL_0:
                    Level0Item item = (Level0Item) entity;
                    List<String> itemSelectedList = item.getSelectedList();
                    // The group's filter type number picks the target list: 1 shape, 2 feature, 3
                    // color, 4 gender, 5 price, 6 year, 7 sale status, and any other number is
                    // ignored. Gender, price and sale status come from their own typed getters
                    // instead of the string selected list.
                    switch (item.getFilterType()) {
                        case 1:
                            shapeList.addAll(itemSelectedList);
                            break;
                        case 2:
                            featureList.addAll(itemSelectedList);
                            break;
                        case 3:
                            colorList.addAll(itemSelectedList);
                            break;
                        case 4:
                            genderList.addAll(((Level0Item) entity).getGenderList());
                            break;
                        case 5:
                            priceRangeList.addAll(((Level0Item) entity).getInputPriceRangeList());
                            break;
                        case 6:
                            yearList.addAll(itemSelectedList);
                            break;
                        case 7:
                            saleStatusList.addAll(((Level0Item) entity).getSaleStatusList());
                            break;
                    }
                    break;
                case GoodsFilterAdapter.TYPE_SHAPE_LEVEL_1:
                    // Shape sub-items feed the style list, not the shape list, which is filled
                    // only by groups of type 1.
                    styleList.addAll(((Level1ShapeItem) entity).getSelectedList());
                    break;
            }
        }

        // The callback is skipped when the listener was never set or has already been collected,
        // but the statistics events below are still sent.
        if (null != mOnFilterSearchListener && null != mOnFilterSearchListener.get()) {
            GoodsFilterConfiguration configuration = new GoodsFilterConfiguration(
                    styleList, shapeList, featureList, colorList, genderList, priceRangeList, yearList, saleStatusList);
            mOnFilterSearchListener.get().onFilterSearch(configuration);
        }

        // Sale status goes only to the listener; the event receives the other seven lists.
        reportEvent(styleList, shapeList, featureList, colorList, genderList, priceRangeList, yearList);
    }

    private void reportEvent(List<String> styleList, List<String> shapeList, List<String> featureList,
                             List<String> colorList, List<Integer> genderList, List<PriceRange> priceRangeList,
                             List<String> yearList) {
        // Every one of these seven keys is always present; an empty list is written as whatever
        // StringUtils.listToString returns for it.
        Map<String, String> map = new HashMap<>();
        map.put("style", StringUtils.listToString(styleList));
        map.put("shap", StringUtils.listToString(shapeList));
        map.put("caracteristica", StringUtils.listToString(featureList));
        map.put("color", StringUtils.listToString(colorList));
        map.put("sexo", StringUtils.listToString(listInteger2String(genderList)));
        map.put("price", StringUtils.listToString(listPriceRange2String(priceRangeList)));
        map.put("year", StringUtils.listToString(yearList));

        // The position, minprice and maxprice keys are added only when their conditions hold, so
        // they may be missing from the event.
        putPosition(map);
        putPrice(map, priceRangeList);

        // 图书馆-确认按钮事件
        StatisticsManager.getInstance().onEvent("usr/click/confirm_btn/library", map);

        // The same map is sent again under a second event name.
        StatisticsManager.getInstance().onEvent("usr/click/filterconfirm_btn", map);
    }

    /**
     * Only the first price range is logged, using the raw stored values without the division by
     * 100 done in listPriceRange2String. A bound of 0 or less is left out: for example, min 0 and
     * max 20000 add only maxprice=20000.
     */
    private void putPrice(Map<String, String> map, List<PriceRange> priceRangeList) {
        if (!priceRangeList.isEmpty()) {
            PriceRange range = priceRangeList.get(0);
            if (range.getPriceMin() > 0) {
                map.put("minprice", String.valueOf(range.getPriceMin()));
            }

            if (range.getPriceMax() > 0) {
                map.put("maxprice", String.valueOf(range.getPriceMax()));
            }
        }
    }

    private void putPosition(Map<String, String> map) {
        // The position label depends on the fragment the hosting activity shows. The library
        // fragment gives one label. The shape result fragment chooses by intent extras: a
        // non-empty name first, otherwise the Value code, where 1 gives the library label and any
        // other code a third label. Other fragments, a null fragment, or a result page with
        // neither extra leave position unset.
        if (null != mContextRef && null != mContextRef.get()) {
            // The context is expected to be a BaseActivity; in the shape result branch it is also
            // cast to ShapeResultActivity to read its intent.
            BaseActivity activity = (BaseActivity) mContextRef.get();
            Fragment fragment = activity.getFragment();

            if (null != fragment) {
                // Fragments are compared by simple class name, so a subclass with a different name
                // does not match either branch.
                String fragmentName = fragment.getClass().getSimpleName();
                if (fragmentName.equals(LibraryFragment.class.getSimpleName())) {
                    map.put("position", "图书馆/筛选");
                } else if (fragmentName.equals(ShapeResultFragment.class.getSimpleName())) {
                    Intent intent = ((ShapeResultActivity) activity).getIntent();
                    String name = intent.getStringExtra("name");
                    Value value = intent.getParcelableExtra("value");

                    if (!TextUtils.isEmpty(name)) {
                        map.put("position", "形制结果页/筛选");
                    } else if (null != value) {
                        if (value.getCode() == 1) {
                            map.put("position", "图书馆/筛选");
                        } else {
                            map.put("position", "优惠专区/筛选");
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats each range after integer division by 100. A min of 0 uses library_price_less with
     * the max, a max of 0 uses library_price_plus with the min, and otherwise the result is
     * "min-max". For example, 5000 and 20000 become 50-200, and 0 and 10000 become the less-than
     * string with 100; values under 100 also divide to 0 and fall into those branches.
     */
    private List<String> listPriceRange2String(List<PriceRange> priceRangeList) {
        if (null == priceRangeList || priceRangeList.size() == 0) {
            return new ArrayList<>();
        }

        List<String> list = new ArrayList<>();
        for (int i = 0; i < priceRangeList.size(); i++) {
            long priceMinReal = priceRangeList.get(i).priceMin / 100;
            long priceMaxReal = priceRangeList.get(i).priceMax / 100;
            String data = "";
            if (priceMinReal == 0) {
                data = mContextRef.get().getString(R.string.library_price_less, priceMaxReal);
            } else if (priceMaxReal == 0) {
                data = mContextRef.get().getString(R.string.library_price_plus, priceMinReal);
            } else {
                data = priceMinReal + "-" + priceMaxReal;
            }
            list.add(data);
        }
        return list;
    }

    /**
     * Maps gender code 1 to 女 and any other code to 男, keeping the order; null or empty input
     * gives an empty list.
     */
    private List<String> listInteger2String(List<Integer> genderList) {
        if (null == genderList || genderList.size() == 0) {
            return new ArrayList<>();
        }

        List<String> list = new ArrayList<>();
        for (int i = 0; i < genderList.size(); i++) {
            String data = "";
            if (genderList.get(i) == 1) {
                data = "女";
            } else {
                data = "男";
            }
            list.add(data);
        }
        return list;
    }

    /**
     * Wrapped in a weak reference, so the caller must hold its own strong reference or confirm
     * will skip the callback without notice.
     */
    public void setOnFilterSearchListener(OnFilterSearchListener onFilterSearchListener) {
        mOnFilterSearchListener = new WeakReference<>(onFilterSearchListener);
    }
}
