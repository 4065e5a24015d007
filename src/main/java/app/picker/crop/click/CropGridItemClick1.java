/*
 * Sends a click on a crop-grid item through the AspectStatistics aspect before acting on it.
 * onClick packs this listener, the clicked view and a join point into a CropGridItemClickInvoker1
 * closure and gives it to the aspect, and running that closure calls handleClick. The shared
 * static part is built by the static initializer, so it is set before any listener exists.
 */
package app.picker.crop.click;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.ypx.imagepicker.adapter.crop.CropGridAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CropGridItemClick1 implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public final CropGridAdapter.ViewHolder holder;

    public static void initJoinPoint() {
        Factory joinPointFactory = new Factory("CropGridAdapter.java", CropGridItemClick1.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.ypx.imagepicker.adapter.crop.CropGridAdapter$ViewHolder$1", "android.view.View", "view", "", "void"), 165);
    }

    static {
        initJoinPoint();
    }

    public CropGridItemClick1(CropGridAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectStatistics statistics = AspectStatistics.aspectOf();
            statistics.onClickListener(new CropGridItemClickInvoker1(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void handleClick(CropGridItemClick1 listener, View view, JoinPoint joinPoint) {
        // Reads the position from the holder when the click is handled rather than storing one at
        // construction, and makes the call only when CropGridAdapter.i returns a non-null result
        // for the holder's this$0.
        if (CropGridAdapter.i(listener.holder.this$0) != null) {
            CropGridAdapter.i(listener.holder.this$0).a(listener.holder.getAdapterPosition(), true);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
