/*
 * Shows a bottom-sheet filter panel whose RecyclerView lists filter groups from
 * GoodsFilterAdapter, and lets the user reset or confirm the choices. The constructor inflates and
 * sizes the sheet and sets up the grid; bindData then loads the groups, and show and dismiss
 * toggle the sheet. Reset clears the selections held in the adapter's items, while confirm gathers
 * them into a GoodsFilterConfiguration for the listener and records a statistics event. The
 * context and the listener are held through WeakReference, so the caller must keep the listener
 * alive for the callback to arrive.
 */
package com.dallevex.red.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.goods.Level0Item;
import com.dallevex.red.model.goods.Level1ShapeItem;
import com.dallevex.red.ui.adapter.GoodsFilterAdapter;
import com.dallevex.red.ui.widget.listener.OnFilterSearchListener;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsFilterDialog implements View.OnClickListener {

    /**
     * initView assigns this with findViewById, and that is the instance the adapter and layout
     * manager are attached to.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public GoodsFilterAdapter mAdapter;

    public WeakReference<Context> mContextRef;
    /**
     * Weak: a listener that is not referenced elsewhere may be gone by the time confirm is tapped,
     * and confirmClick then skips the callback.
     */
    public WeakReference<OnFilterSearchListener> mOnFilterSearchListener;
    public BottomSheetDialog mDialog;

    public GoodsFilterDialog(Context context) {
        mContextRef = new WeakReference<>(context);
        mDialog = new BottomSheetDialog(context);
        mDialog.setCancelable(false);
        // In Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on, so after these
        // two calls a touch outside closes the sheet.
        mDialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_library_bottom_sheet, null);
        mDialog.setContentView(contentView);

        // The view was inflated with no parent, so it only has layout params once setContentView
        // has placed it; the resize must therefore come after that call. The height is fixed at
        // 500 dp.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = UiUtil.dipToPixels(context, 500.0F);
        contentView.setLayoutParams(layoutParams);
        ButterKnife.bind(contentView);

        initView(contentView);

        Window window = mDialog.getWindow();
        if (window != null) {
            // design_bottom_sheet is the Material container that wraps the content; its background
            // is replaced to style the sheet.
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(R.drawable.shape_library_filter_bg);
        }
    }


    private void initView(View contentView) {
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        contentView.findViewById(R.id.btn_reset).setOnClickListener(this);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        mAdapter = new GoodsFilterAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The constructor's caller still holds the context at this point, so the weak reference
        // has not been cleared.
        GridLayoutManager manager = new GridLayoutManager(mContextRef.get(), Constants.Value.SPAN_COUNT_3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The view type is read through mAdapter at layout time, so the spans follow
                // whatever data bindData has loaded.
                int itemViewType = mAdapter.getItemViewType(position);

                if (itemViewType == GoodsFilterAdapter.TYPE_SHAPE_DATA
                        || itemViewType == GoodsFilterAdapter.TYPE_LEVEL_DATA
                ) {
                    // 这两种类型各占一格
                    return 1;
                }

                // 其他类型占满一行
                return manager.getSpanCount();
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mAdapter.expand(0, true);
    }

    /**
     * 绑定数据
     *
     * @param data 数据
     */
    public void bindData(List<MultiItemEntity> data) {
        mAdapter.setNewData(data);
        // Expands the group at position 1 after the new data is in place; this relies on initView
        // having created mAdapter in the constructor.
        mAdapter.expand(1, true);
    }

    /**
     * 设置数据过滤监听
     *
     * @param listener 监听
     */
    public void setOnFilterSearchListener(OnFilterSearchListener listener) {
        mOnFilterSearchListener = new WeakReference<>(listener);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the reset and confirm buttons register this listener in initView, so other ids fall
        // through.
        switch (v.getId()) {
            case R.id.btn_reset:
                resetClick();
                break;
            case R.id.btn_confirm:
                confirmClick();
                break;
            default:
                break;
        }
    }

    /**
     * 重置点击事件
     */
    private void resetClick() {
        // Walks the adapter's current data list; only TYPE_LEVEL_0 and TYPE_SHAPE_LEVEL_1 items
        // hold selections that this method clears.
        List<MultiItemEntity> data = mAdapter.getData();
        for (MultiItemEntity multiItemEntity : data) {
            switch (multiItemEntity.getItemType()) {
                case GoodsFilterAdapter.TYPE_LEVEL_0:
                    //普通Item
                    Level0Item level0Item = (Level0Item) multiItemEntity;
                    level0Item.clearSelectList();
                    level0Item.getGenderList().clear();
                    level0Item.getPriceRangeList().clear();
                    break;
                case GoodsFilterAdapter.TYPE_SHAPE_LEVEL_1:
                    //形状Item
                    ((Level1ShapeItem) multiItemEntity).clearSelectList();
                    break;
                default:
                    break;
            }
        }
        // Rebinds every row so the cleared selections show at once.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the adapter data once to sort selections into eight lists, then hands them to the
     * listener and logs them as a statistics event.
     */
    public void confirmClick() {
        List<String> styles = new ArrayList<>();
        List<String> shapes = new ArrayList<>();
        List<String> characteristics = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        List<Integer> genders = new ArrayList<>();
        List<PriceRange> priceRanges = new ArrayList<>();
        List<String> years = new ArrayList<>();
        List<Integer> saleStatuses = new ArrayList<>();

        List<MultiItemEntity> data = mAdapter.getData();

        for (MultiItemEntity multiItemEntity : data) {
            switch (multiItemEntity.getItemType()) {
                case GoodsFilterAdapter.TYPE_LEVEL_0:
                    //普通Item
                    Level0Item level0Item = (Level0Item) multiItemEntity;
                    List<String> selectedList = level0Item.getSelectedList();

                    // filterType picks the target list: 1 shapes, 2 characteristics, 3 colors and
                    // 6 years take the item's selected strings, while 4, 5 and 7 take its gender,
                    // price-range and sale-status lists. Unknown codes add nothing.
                    switch (level0Item.getFilterType()) {
                        case 1:
                            shapes.addAll(selectedList);
                            break;
                        case 2:
                            characteristics.addAll(selectedList);
                            break;
                        case 3:
                            colors.addAll(selectedList);
                            break;
                        case 4:
                            genders.addAll(level0Item.getGenderList());
                            break;
                        case 5:
                            priceRanges.addAll(level0Item.getPriceRangeList());
                            break;
                        case 6:
                            years.addAll(selectedList);
                            break;
                        case 7:
                            saleStatuses.addAll(level0Item.getSaleStatusList());
                            break;
                        default:
                            break;
                    }
                    break;
                case GoodsFilterAdapter.TYPE_SHAPE_LEVEL_1:
                    //形状Item
                    Level1ShapeItem level1ShapeItem = (Level1ShapeItem) multiItemEntity;
                    // Every shape sub-item adds its selections to styles, so several such items
                    // merge into one list.
                    styles.addAll(level1ShapeItem.getSelectedList());
                    break;
                default:
                    break;
            }
        }


        // The callback runs only if a listener was set and is still reachable; the statistics
        // event below is sent either way.
        if (mOnFilterSearchListener != null && mOnFilterSearchListener.get() != null) {
            GoodsFilterConfiguration goodsFilterConfiguration = new GoodsFilterConfiguration(styles, shapes, characteristics, colors, genders, priceRanges, years, saleStatuses);
            mOnFilterSearchListener.get().onFilterSearch(goodsFilterConfiguration);
        }

        // Each value is one string joined by StringUtils.listToString; genders and price ranges
        // are first turned into text by the two helpers below.
        Map<String, String> args = new HashMap<>();
        args.put("style", StringUtils.listToString(styles));
        args.put("shap", StringUtils.listToString(shapes));
        args.put("caracteristica", StringUtils.listToString(characteristics));
        args.put("color", StringUtils.listToString(colors));
        args.put("sexo", StringUtils.listToString(listInteger2String(genders)));
        args.put("price", StringUtils.listToString(listPriceRange2String(priceRanges)));
        args.put("year", StringUtils.listToString(years));

        StatisticsManager.getInstance().onEvent("usr/click/confirm_btn/library", args);
    }

    /**
     * Maps each gender code to a label: 1 becomes 女 and any other value becomes 男. A null or empty
     * source gives a new empty list.
     */
    private List<String> listInteger2String(List<Integer> source) {
        if (source == null || source.size() == 0) {
            return new ArrayList<>();
        }
        List<String> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            target.add(source.get(i).intValue() == 1 ? "女" : "男");
        }
        return target;
    }

    /**
     * Divides priceMin and priceMax by 100 with long division, dropping any remainder, so 150
     * becomes 1. A zero minimum gives max以下, a zero maximum gives min以上, and anything else gives
     * min-max. For example, 5000 and 20000 give 50-200, and 0 and 10000 give 100以下. When both are
     * zero the first branch wins, giving 0以下.
     */
    private List<String> listPriceRange2String(List<PriceRange> source) {
        if (source == null || source.size() == 0) {
            return new ArrayList<>();
        }
        List<String> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            long min = source.get(i).priceMin / 100L;
            long max = source.get(i).priceMax / 100L;
            String newSource;
            if (min == 0) {
                newSource = max + "以下";
            } else if (max == 0) {
                newSource = min + "以上";
            } else {
                newSource = min + "-" + max;
            }
            target.add(newSource);
        }
        return target;
    }
}
