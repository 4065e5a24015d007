/*
 * Handles another crop-grid item click the same way as CropGridItemClick1. onClick hands a
 * CropGridItemClickInvoker2 closure holding this listener, the view and a join point to the
 * AspectStatistics aspect, and running it calls handleClick. Its static part names a different
 * onClick signature and is built by the static initializer.
 */
package app.picker.crop.click;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.ypx.imagepicker.adapter.crop.CropGridAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CropGridItemClick2 implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public final CropGridAdapter.ViewHolder holder;

    public static void initJoinPoint() {
        Factory joinPointFactory = new Factory("CropGridAdapter.java", CropGridItemClick2.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.ypx.imagepicker.adapter.crop.CropGridAdapter$ViewHolder$2", "android.view.View", "view", "", "void"), 174);
    }

    static {
        initJoinPoint();
    }

    public CropGridItemClick2(CropGridAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectStatistics statistics = AspectStatistics.aspectOf();
            statistics.onClickListener(new CropGridItemClickInvoker2(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Whatever the aspect or handler throws, checked or not, leaves onClick unchanged
            // instead of wrapped, even though onClick declares no exceptions.
            throw rethrow(th);
        }
    }

    public static final void handleClick(CropGridItemClick2 listener, View view, JoinPoint joinPoint) {
        // Uses the holder's adapter position at click time and calls b on the result of
        // CropGridAdapter.a only when that result isn't null.
        if (CropGridAdapter.a(listener.holder.this$0) != null) {
            CropGridAdapter.a(listener.holder.this$0).b(listener.holder.getAdapterPosition());
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
