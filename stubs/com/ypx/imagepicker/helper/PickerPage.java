// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: the picker page shared
// by the multi picker and the crop picker: a title bar (back, title, next), a grid of the device's
// media and a selection that the next button hands on.
package com.ypx.imagepicker.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.adapter.multi.MultiGridAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerUiConfig;
import com.ypx.imagepicker.presenter.IMultiPickerBindPresenter;

import java.util.ArrayList;
import java.util.Set;

public final class PickerPage {
    public final View root;
    public final TextView nextView;
    public final ImageView backView;
    public final MultiGridAdapter adapter;

    public PickerPage(Activity activity, Set<MimeType> types, int columns, int maxCount,
                      ArrayList<ImageItem> selected, IMultiPickerBindPresenter presenter,
                      final String okText, final Runnable onBack, final Runnable onNext) {
        Context context = activity;
        PickerUiConfig ui = presenter != null ? presenter.getUiConfig(context) : new PickerUiConfig();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(ui.pickerBackgroundColor);
        page.setClickable(true);
        int bar = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout titleBar = new FrameLayout(context);
        titleBar.setBackgroundColor(ui.titleBarBackgroundColor);
        backView = new ImageView(context);
        backView.setId(id(context, "mBackImg"));
        if (ui.backIconID != 0) backView.setImageResource(ui.backIconID);
        backView.setOnClickListener(v -> onBack.run());
        titleBar.addView(backView, new FrameLayout.LayoutParams(bar, bar, Gravity.START | Gravity.CENTER_VERTICAL));
        nextView = new TextView(context);
        nextView.setId(id(context, "mTvNext"));
        nextView.setGravity(Gravity.CENTER);
        nextView.setPadding(bar / 3, 0, bar / 3, 0);
        titleBar.addView(nextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar, Gravity.END | Gravity.CENTER_VERTICAL));
        page.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bar));
        RecyclerView grid = new RecyclerView(context);
        grid.setId(id(context, "v_select"));
        grid.setLayoutManager(new GridLayoutManager(context, Math.max(columns, 1)));
        adapter = new MultiGridAdapter(activity, MediaQuery.query(context, types), selected, presenter, maxCount);
        final int enabled = ui.okBtnSelectTextColor, disabled = ui.okBtnUnSelectTextColor;
        Runnable refresh = () -> {
            int count = adapter.getSelectedList().size();
            nextView.setText(count > 0 ? okText + "(" + count + ")" : okText);
            nextView.setTextColor(count > 0 ? enabled : disabled);
            nextView.setEnabled(count > 0);
        };
        adapter.setOnSelectionChanged(refresh);
        refresh.run();
        nextView.setOnClickListener(v -> onNext.run());
        grid.setAdapter(adapter);
        page.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        page.setBackgroundColor(ui.pickerBackgroundColor == 0 ? Color.WHITE : ui.pickerBackgroundColor);
        root = page;
    }

    /** The app's own id of that name (res/values), or a fresh one. */
    static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
