/*
 * Holds a list row with a single title text view, which is bound from the row's layout when the
 * holder is built.
 */
package com.dallevex.red.ui.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;

public class HeadView extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;

    public HeadView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
