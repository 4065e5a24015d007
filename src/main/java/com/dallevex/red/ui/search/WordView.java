/*
 * Row holder that shows a word beside its number; bind sets both texts.
 */
package com.dallevex.red.ui.search;

import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;

public class WordView extends RecyclerView.ViewHolder {
    @BindView(R.id.word)
    TextView word;

    @BindView(R.id.index)
    TextView index;

    public WordView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(int pos, String text) {
        // The number shrinks from 12 dp to 8 dp from 10 upward: pos 9 uses 12 and pos 10 uses 8.
        index.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pos < 10 ? 12 : 8);
        index.setText(String.valueOf(pos));
        word.setText(text);
    }
}
