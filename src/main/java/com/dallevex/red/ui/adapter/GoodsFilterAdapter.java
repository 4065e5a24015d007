/*
 * Drives a goods filter panel built from expandable group rows and the option rows under them.
 * Header rows (plain level 0, shape level 0 and shape level 1) expand or collapse their children
 * on click. Option rows toggle a selected flag and add or remove their title in the parent
 * header's selected list. Under plain level-0 headers they also update the parent's price-range,
 * gender or sale-status list, and the parent is then rebound so its summary shows the choices.
 * Price-input rows hold two EditTexts whose watchers write typed values into the item found
 * through each field's tag.
 */
package com.dallevex.red.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.R;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.model.goods.Level0Item;
import com.dallevex.red.model.goods.Level0ShapeItem;
import com.dallevex.red.model.goods.Level1DataItem;
import com.dallevex.red.model.goods.Level1ShapeItem;
import com.dallevex.red.model.goods.Level2DataItem;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.widget.CenterDrawableTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsFilterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;

    public static final int TYPE_LEVEL_DATA = 1;

    public static final int TYPE_SHAPE_LEVEL_0 = 3;

    public static final int TYPE_SHAPE_LEVEL_1 = 4;

    public static final int TYPE_SHAPE_DATA = 5;

    public static final int TYPE_PRICE_INPUT = 6;

    public GoodsFilterAdapter() {
        // Starts with no items; each row's view type comes from the MultiItemEntity bound to it.
        super(null);
        // Both level-0 kinds share one layout and both data kinds share another, so convert must
        // branch on the view type and not on what the layout holds.
        addItemType(TYPE_LEVEL_0, R.layout.recyclerview_item_filter_level_0);
        addItemType(TYPE_LEVEL_DATA, R.layout.recyclerview_item_filter_data);
        addItemType(TYPE_SHAPE_LEVEL_0, R.layout.recyclerview_item_filter_level_0);
        addItemType(TYPE_SHAPE_LEVEL_1, R.layout.recyclerview_item_filter_level_1);
        addItemType(TYPE_SHAPE_DATA, R.layout.recyclerview_item_filter_data);
        addItemType(TYPE_PRICE_INPUT, R.layout.recyclerview_item_filter_price);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Watchers are attached once, when a holder is created, not in convert, so rebinding a
        // recycled holder never stacks extra listeners; they reach the current item through the
        // tag that showPrice sets.
        if (viewType == TYPE_PRICE_INPUT) {
            watchPrice(holder.getView(R.id.et_price_min), true);
            watchPrice(holder.getView(R.id.et_price_max), false);
        }
        return holder;
    }

    /**
     * The yuan typed in go to the bound price item in fen; an empty field leaves that side open (0).
     */
    private void watchPrice(EditText input, boolean isMin) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag is read on every change, so after recycling, the text goes to whichever
                // item was bound last.
                Level1DataItem priceItem = (Level1DataItem) input.getTag();
                // Example: typing "25" stores 2500, and clearing the field stores 0.
                long fen = s.length() == 0 ? 0 : Long.parseLong(s.toString()) * 100;
                if (isMin) {
                    priceItem.setPriceMin(fen);
                } else {
                    priceItem.setPriceMax(fen);
                }
            }
        });
    }

    private void showPrice(EditText input, Level1DataItem priceItem, long fen) {
        // The tag must be set before setText, because setText fires the watcher, which then writes
        // the shown value back into this item and not the holder's previous one.
        input.setTag(priceItem);
        // Shows whole yuan: 3000 fen appears as "30", and 0 or below leaves the field empty.
        input.setText(fen > 0 ? String.valueOf(fen / 100) : null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity data) {
        // Each case casts data to the model class for its view type, so an item whose type and
        // class disagree fails here.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case TYPE_SHAPE_LEVEL_0:
                Level0ShapeItem shapeLevel0ShapeItem = (Level0ShapeItem) data;
                // Shape level-0 headers hide the arrow; the other headers swap it by expanded
                // state.
                holder.getView(R.id.iv_goods_filter_arrow).setVisibility(View.GONE);
                holder.setText(R.id.tv_goods_level_0_title, shapeLevel0ShapeItem.getTitle());
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time, not at bind time, because expanding or
                    // collapsing other groups shifts the rows.
                    int position = holder.getAdapterPosition();
                    if (shapeLevel0ShapeItem.isExpanded()) {
                        collapse(position);
                    } else {
                        expand(position);
                    }
                });
                break;
            case TYPE_SHAPE_LEVEL_1:
                Level1ShapeItem level1ShapeItem = (Level1ShapeItem) data;
                TextView levelTextView = holder.getView(R.id.tv_goods_level_0_title);
                holder.setImageResource(R.id.iv_goods_filter_arrow,
                        level1ShapeItem.isExpanded() ? R.drawable.ic_goods_filter_allow_up :
                                R.drawable.ic_goods_filter_allow_down);

                levelTextView.setText(level1ShapeItem.getTitle());

                AppCompatTextView dataTextView = holder.getView(R.id.tv_goods_selected_data);

                // Cleared first because setSelectedList leaves the text untouched for a null or
                // empty list, so a recycled view would otherwise keep another row's selection.
                dataTextView.setText(null);
                setSelectedList(level1ShapeItem.getSelectedList(), dataTextView);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (level1ShapeItem.isExpanded()) {
                        collapse(position, false);
                    } else {
                        expand(position, false);
                    }
                });
                break;
            case TYPE_SHAPE_DATA: {
                Level2DataItem level2DataItem = (Level2DataItem) data;
                CenterDrawableTextView nameTextView = holder.getView(R.id.tv_goods_filter_level_name);
                updateViewSelectedStatus(nameTextView, level2DataItem.isSelected());
                nameTextView.setText(level2DataItem.getTitle());
                holder.itemView.setOnClickListener(v -> {
                    RedLog.d("click 2" + level2DataItem.getTitle());
                    // Finds the header above this row; the cast assumes shape option rows sit only
                    // under shape level-1 headers.
                    int parentPosition = getParentPositionInAll(holder.getAdapterPosition());
                    Level1ShapeItem parentItem = (Level1ShapeItem) getData().get(parentPosition);
                    String title = level2DataItem.getTitle();
                    // Flipped first so the parent list and the view both get the new state;
                    // rebinding the parent then refreshes its summary text.
                    level2DataItem.setSelected(!level2DataItem.isSelected());
                    updateSelectedData(parentItem, title, level2DataItem.isSelected());
                    updateViewSelectedStatus(nameTextView, level2DataItem.isSelected());
                    refreshNotifyItemChanged(parentPosition);
                });
                break;
            }
            case TYPE_LEVEL_0: {
                Level0Item level0Item = (Level0Item) data;
                holder.setImageResource(R.id.iv_goods_filter_arrow, level0Item.isExpanded() ?
                        R.drawable.ic_goods_filter_allow_up : R.drawable.ic_goods_filter_allow_down);
                holder.setText(R.id.tv_goods_level_0_title, level0Item.getTitle());

                AppCompatTextView selectedTextView = holder.getView(R.id.tv_goods_selected_data);
                selectedTextView.setText(null);
                setSelectedList(level0Item.getSelectedList(), selectedTextView);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (level0Item.isExpanded()) {
                        collapse(position);
                    } else {
                        expand(position);
                    }
                });
                break;
            }
            case TYPE_LEVEL_DATA: {
                Level1DataItem dataItem = (Level1DataItem) data;
                CenterDrawableTextView nameTextView = holder.getView(R.id.tv_goods_filter_level_name);
                updateViewSelectedStatus(nameTextView, dataItem.isSelected());
                nameTextView.setText(dataItem.getTitle());
                holder.itemView.requestFocus();
                holder.itemView.setClickable(true);
                holder.itemView.setOnClickListener(v -> {
                    // The parent is cast to Level0Item, so plain option rows must sit under plain
                    // level-0 headers.
                    int parentPosition = getParentPositionInAll(holder.getAdapterPosition());
                    Level0Item parentItem = (Level0Item) getData().get(parentPosition);

                    String title = dataItem.getTitle();
                    dataItem.setSelected(!dataItem.isSelected());

                    // Only plain option rows feed the typed lists; shape option rows update just
                    // the title list.
                    dealWithFilterType(dataItem, parentItem);
                    updateSelectedData(parentItem, title, dataItem.isSelected());
                    updateViewSelectedStatus(nameTextView, dataItem.isSelected());
                    refreshNotifyItemChanged(parentPosition);
                });
                break;
            }
            case TYPE_PRICE_INPUT: {
                Level1DataItem priceItem = (Level1DataItem) data;
                // Both fields are tagged with the same item, one editing its minimum and the other
                // its maximum.
                showPrice(holder.getView(R.id.et_price_min), priceItem, priceItem.getPriceMin());
                showPrice(holder.getView(R.id.et_price_max), priceItem, priceItem.getPriceMax());
                break;
            }
            default:
                break;
        }
    }

    @NotNull
    private List<String> updateSelected(String title, boolean isSelected, List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        if (isSelected) {
            list.add(title);
        } else {
            list.remove(title);
        }
        return list;
    }

    /**
     * 根据题目和选中情况更新数据
     */
    private void updateSelectedData(Level0Item parentItem, String title, boolean isSelected) {
        List<String> selectList = updateSelected(title, isSelected, parentItem.getSelectedList());
        parentItem.setSelectedList(selectList);
    }

    /**
     * Same as the Level0Item overload, for shape level-1 headers.
     */
    private void updateSelectedData(Level1ShapeItem parentItem, String title, boolean isSelected) {
        List<String> selectList = updateSelected(title, isSelected, parentItem.getSelectedList());
        parentItem.setSelectedList(selectList);
    }

    /**
     * 展示所有被选中的条目
     */
    private void setSelectedList(List<String> list, AppCompatTextView textView) {
        // Joins titles, each followed by a space, so ["Red", "Blue"] becomes "Red Blue ". A null
        // or empty list sets nothing and leaves the view's current text.
        if (list != null && !list.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : list) {
                stringBuilder.append(s + " ");
            }
            textView.setText(stringBuilder.toString());
        }
    }

    private void updateViewSelectedStatus(View view, boolean isSelected) {
        // Both callers pass a CenterDrawableTextView, so the cast holds. Selected rows get the
        // check icon and the selected background; unselected rows lose the icon and get the plain
        // background.
        CenterDrawableTextView nameTextView = (CenterDrawableTextView) view;
        if (isSelected) {
            nameTextView.setDrawable(0, ContextCompat.getDrawable(mContext, R.drawable.ic_goods_filter_selected));
            nameTextView.setBackgroundResource(R.drawable.shape_goods_filter_data_selected_bg);
        } else {
            nameTextView.setDrawable(0, null);
            nameTextView.setBackgroundResource(R.drawable.shape_goods_filter_data_bg);
        }
    }


    /**
     * Reads the row's state after it has been flipped. Filter type 5 keeps price ranges, 4 keeps
     * gender ids and 7 keeps sale-status values; other types leave all three lists alone.
     */
    private void dealWithFilterType(Level1DataItem dataItem, Level0Item parentItem) {
        boolean isSelected = dataItem.isSelected();
        if (parentItem.getFilterType() == 5) {
            // A fresh range built from the row's bounds, so deselecting matches stored ranges by
            // their min and max values, not by identity.
            PriceRange priceRange = new PriceRange();
            priceRange.setPriceMin(dataItem.getPriceMin());
            priceRange.setPriceMax(dataItem.getPriceMax());
            if (isSelected) {
                parentItem.getPriceRangeList().add(priceRange);
            } else {
                // Walks backward so removing an entry doesn't skip the next one. Every stored
                // range with the same min and max goes, so deselecting 0–5000 from [0–5000,
                // 5000–10000] leaves only 5000–10000.
                for (int i = parentItem.getPriceRangeList().size() - 1; i >= 0; i--) {
                    PriceRange range = parentItem.getPriceRangeList().get(i);
                    if (range.priceMax == priceRange.getPriceMax() && range.priceMin == priceRange.getPriceMin()) {
                        parentItem.getPriceRangeList().remove(range);
                    }
                }
            }
        }

        if (parentItem.getFilterType() == 4) {
            Integer genderId = dataItem.getGender();
            if (isSelected) {
                parentItem.getGenderList().add(genderId);
            } else {
                for (int i = parentItem.getGenderList().size() - 1; i >= 0; i--) {
                    Integer selectedGenderId = parentItem.getGenderList().get(i);
                    if (selectedGenderId.equals(genderId)) {
                        // An Integer argument selects List.remove(Object), so this removes by
                        // value and not by index.
                        parentItem.getGenderList().remove(selectedGenderId);
                    }
                }
            }
        }

        if (parentItem.getFilterType() == 7) {
            Integer saleStatus = dataItem.getSaleStatus();
            if (isSelected) {
                parentItem.getSaleStatusList().add(saleStatus);
            } else {
                for (int i = parentItem.getSaleStatusList().size() - 1; i >= 0; i--) {
                    Integer selectedSaleStatus = parentItem.getSaleStatusList().get(i);
                    if (selectedSaleStatus.equals(saleStatus)) {
                        // As with genders, the Integer argument removes by value, and every equal
                        // entry is removed on the backward walk.
                        parentItem.getSaleStatusList().remove(selectedSaleStatus);
                    }
                }
            }
        }
    }
}
