/*
 * Sends a click on a WXItemView through the AspectStatistics aspect, then hands the stored item
 * and position to the grid's item holder. onClick wraps this listener, the clicked view and a join
 * point in a WXItemClick1Invoker closure for the aspect, and running it calls handleClick. The
 * static part is built by the static initializer.
 */
package app.picker.multi.click;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.ypx.imagepicker.adapter.multi.MultiGridAdapter;
import com.ypx.imagepicker.adapter.multi.WXItemView;
import com.ypx.imagepicker.bean.ImageItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WXItemClick1 implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public final MultiGridAdapter.ItemHolder holder;
    public final ImageItem item;
    public final int position;
    /**
     * In onClick the parameter named view hides this field, so the clicked View, not this
     * WXItemView, goes into the join point and the closure.
     */
    public final WXItemView view;

    public static void initJoinPoint() {
        Factory joinPointFactory = new Factory("WXItemView.java", WXItemClick1.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.ypx.imagepicker.adapter.multi.WXItemView$1", "android.view.View", "v", "", "void"), 79);
    }

    static {
        initJoinPoint();
    }

    public WXItemClick1(WXItemView itemView, MultiGridAdapter.ItemHolder itemHolder, ImageItem imageItem, int position) {
        this.view = itemView;
        this.holder = itemHolder;
        this.item = imageItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectStatistics statistics = AspectStatistics.aspectOf();
            statistics.onClickListener(new WXItemClick1Invoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void handleClick(WXItemClick1 listener, View view, JoinPoint joinPoint) {
        // With no holder the click is ignored; item and position are the ones captured at
        // construction, not read again at click time.
        if (listener.holder != null) {
            listener.holder.a(listener.item, listener.position);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
