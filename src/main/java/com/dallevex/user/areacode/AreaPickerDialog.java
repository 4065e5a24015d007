/*
 * Shows a full-screen dialog that lists area codes with a letter index bar beside it. When the
 * activity is created, the area_code string array is parsed into items, sorted by name and tagged
 * with their first character. At the same time, indexList is filled with one letter per group.
 * That list is handed to IndexView by reference, and the items go to a RecyclerView adapter.
 * Touching a letter scrolls so that the first item of its group sits at the top. Picking an item
 * forwards it to the PickListener and closes the dialog.
 */
package com.dallevex.user.areacode;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.user.AppResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Listens to the index bar for letter choices and to the adapter, which is given this instance,
 * for picked items.
 */
public class AreaPickerDialog extends DialogFragment implements IndexView.OnSelectedListener, ItemPickedListener {

    /**
     * 获取AreaDialog对象
     * @return AreaPickerDialog对象
     */
    public static AreaPickerDialog newInstance() {
        return new AreaPickerDialog();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the full-screen theme to take
        // effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Kept in rootView because setupViews and setupToolbar look up every child through it.
        rootView = inflater.inflate(AppResources.Layout.fragment_dialog_areapicker, null);

        return rootView;
    }

    /**
     * 设置弹窗窗口样式并加载区域码
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //使用无标题弹窗样式，该方法需要在super.onActivityCreated之前调用
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        //全屏
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        /*
         * 加载区域码，如果已加载过，清空后重新加载
         */
        if (null != areaList) {
            areaList.clear();
        }
        // Also refills indexList, so it has to run before setupViews hands that list to the index
        // bar.
        areaList = this.loadAreaCodes();

        setupViews();

    }

    /**
     * 初始化控件
     */
    private void setupViews() {
        indexView = (IndexView) rootView.findViewById(AppResources.Id.index_view);
        centerTextView = (TextView) rootView.findViewById(AppResources.Id.tv_center_view);

        // IndexView stores this very list object, so the in-place refill in loadAreaCodes on a
        // later creation is what it will draw.
        indexView.setIndexList(indexList);
        indexView.setCenterTextView(centerTextView);
        indexView.setOnSelectedListener(this);

        //点击中间字母指示器时给出提示
        centerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "拦截到了事件", Toast.LENGTH_LONG).show();
            }
        });

        //区域码列表
        recyclerView = (RecyclerView) rootView.findViewById(AppResources.Id.recycler_area);
        //适配器
        adapter = new AreaAdapter(getContext(), areaList, this);
        //线性布局
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(getContext());
        //自定义Item装饰器
        AreaItemDecoration dividerItemDecoration =
                new AreaItemDecoration(100, 0xf0f0f0, 0x20, 0xff0000ff);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // This layout manager's smooth scroll aligns the target item with the top, which
        // onSelected relies on for targets outside the visible range.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        setupToolbar();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) rootView.findViewById(AppResources.Id.toolbar);
        titleView = (TextView) rootView.findViewById(AppResources.Id.title);
        titleView.setText(AppResources.Strings.region_title);
        backButton = (ImageView) rootView.findViewById(AppResources.Id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Dismisses even when no PickListener is set.
     */
    @Override
    public void onItemPicked(AreaItem areaItem) {
        if (null != pickListener) {
            pickListener.onAreaPicked(areaItem);
        }
        dismiss();
    }

    /**
     * 设置选择区域码后的回调接口
     * @param pickListener 回调接口
     */
    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * 对area_code数组里的区域码进行解析
     */
    private List<AreaItem> loadAreaCodes() {
        if(null != indexList) {
            indexList.clear();
        }
        List<AreaItem> areaItems = new ArrayList<>();
        String[] areas = getResources().getStringArray(AppResources.Array.area_code);
        String name;
        String code;
        for (int i = 0; i < areas.length; i++) {
            // A line with exactly two whitespace-separated tokens becomes name and code. Otherwise
            // the last token is the code and everything before it is the name, trailing space
            // included: "New Zealand 64" gives code "64" and name "New Zealand ".
            String[] result = areas[i].split("\\s+");
            if (2 == result.length) {
                areaItems.add(new AreaItem(result[0], result[1]));
            } else {
                //最后一段之前的内容都作为第一个字段
                code = result[result.length -1];
                name = areas[i].substring(0, areas[i].length()-code.length());
                areaItems.add(new AreaItem(name, code));
            }
        }
        //排序
        Collections.sort(areaItems, new Comparator<AreaItem>() {
            @Override
            public int compare(AreaItem lhs, AreaItem rhs) {
                // String.compareTo orders by UTF-16 code units and is case-sensitive.
                return lhs.getName().compareTo(rhs.getName());
            }
        });

        //设置换页指代索引，并将索引添加到索引条上
        String last = null;
        // Sorting puts equal first characters next to each other, so a change marks a new group:
        // "Albania", "Algeria", "Belgium" yield indexList ["A","B"], with Albania and Belgium
        // flagged first in group.
        for (int i = 0; i < areaItems.size(); ++i) {
            String tmp = areaItems.get(i).getName().substring(0, 1);
            areaItems.get(i).setIndex(tmp);
            //如果和上一个首字母不同，说明是新的一页
            if (!TextUtils.equals(tmp, last)) {
                indexList.add(tmp);
                areaItems.get(i).setFirstInGroup(true);
            }
            last = tmp;
        }
        return areaItems;
    }

    @Override
    public void onSelected(String index) {
        /*
         * 根据index找到对应的首个区域码在列表中的位置，如果为-1，表示没找到对应的位置，反之滚动RecyclerView
         * 使其显示在最顶部
         */
        int count = -1;
        // Linear search for the first item carrying the chosen letter; count stays -1 when no item
        // matches, and no scroll happens.
        for(int i=0; i<areaList.size(); ++i) {
            if (areaList.get(i).getIndex().equals(index)) {
                count = i;
                break;
            }
        }
        if (-1 != count) {
            // Layout positions of the first and last attached children define the visible range
            // used to pick a scroll strategy.
            int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount()-1));
            if (count < firstItem) {
                recyclerView.smoothScrollToPosition(count);
            } else if (count <= lastItem) {
                // For an item already attached, it scrolls by that child's top offset to put it at
                // the top: with the first visible position 10 and a target of 13, child 3's top is
                // used.
                int top = count - firstItem;
                if (top>=0 && top<recyclerView.getChildCount()) {
                    recyclerView.smoothScrollBy(0, recyclerView.getChildAt(top).getTop());
                }
            } else {
                recyclerView.smoothScrollToPosition(count);
            }
        }
    }


    View rootView;

    /**
     * 区域码列表
     */
    List<AreaItem> areaList;

    /**
     * 适配器
     */
    AreaAdapter adapter;

    /**
     * 存放索引分页的索引数据
     */
    private List<String> indexList = new ArrayList<>();
    /**
     * 选择某个区域项后的回调
     */
    PickListener pickListener;

    /**
     * 按区域码首字母检索后弹出的居中字母指示器
     */
    TextView centerTextView;

    /**
     * 右侧索引条
     */
    IndexView indexView;

    RecyclerView recyclerView;

    /**
     * 标题条
     */
    private Toolbar toolbar;
    /**
     * 返回按钮
     */
    private ImageView backButton;
    /**
     * 标题文本
     */
    private TextView titleView;

}
