/*
 * Handles another WXItemView click like WXItemClick1, but hands the holder only the stored item,
 * with no position. onClick wraps this listener, the clicked view and a join point in a
 * WXItemClick2Invoker closure for the AspectStatistics aspect, and running it calls handleClick.
 * The static part is built by the static initializer.
 */
package app.picker.multi.click;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.ypx.imagepicker.adapter.multi.MultiGridAdapter;
import com.ypx.imagepicker.adapter.multi.WXItemView;
import com.ypx.imagepicker.bean.ImageItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WXItemClick2 implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public final MultiGridAdapter.ItemHolder holder;
    public final ImageItem item;
    /**
     * The parameter named view in onClick hides this field, so onClick works only with the clicked
     * View.
     */
    public final WXItemView view;

    public static void initJoinPoint() {
        Factory joinPointFactory = new Factory("WXItemView.java", WXItemClick2.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.ypx.imagepicker.adapter.multi.WXItemView$2", "android.view.View", "v", "", "void"), 87);
    }

    static {
        initJoinPoint();
    }

    public WXItemClick2(WXItemView itemView, MultiGridAdapter.ItemHolder itemHolder, ImageItem imageItem) {
        this.view = itemView;
        this.holder = itemHolder;
        this.item = imageItem;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectStatistics statistics = AspectStatistics.aspectOf();
            statistics.onClickListener(new WXItemClick2Invoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void handleClick(WXItemClick2 listener, View view, JoinPoint joinPoint) {
        if (listener.holder != null) {
            listener.holder.a(listener.item);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T does no runtime check, so the original throwable is thrown
        // unchanged; the RuntimeException return type only lets onClick write throw rethrow(th).
        throw (T) thrown;
    }
}
