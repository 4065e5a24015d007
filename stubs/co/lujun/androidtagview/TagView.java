// Stand-in for AndroidTagView (co.lujun.androidtagview.TagView), which no registry serves: one tag
// chip; tapping it reports its position and text.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unlike the library's self-drawn TagView, colors, padding and corner radius are fixed here, and
 * no cross is drawn.
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine();
        float density = context.getResources().getDisplayMetrics().density;
        int h = (int) (12 * density), v = (int) (6 * density);
        setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(15 * density);
        setBackground(background);
        setTextColor(0xFF333333);
    }


    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
