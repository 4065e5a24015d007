/*
 * Sends a click on a crop-set entry through the AspectStatistics aspect, then reports the entry's
 * stored position. onClick hands a CropSetClickInvoker closure with this listener, the view and a
 * join point to the aspect, and running it calls handleClick. The static part is built by the
 * static initializer before any instance exists.
 */
package app.picker.crop.click;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.ypx.imagepicker.adapter.crop.CropSetAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CropSetClick implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public final CropSetAdapter adapter;
    /**
     * Fixed when the listener is built, so a listener made for position 3 reports 3 on every
     * click, whatever the adapter holds by then.
     */
    public final int position;

    public static void initJoinPoint() {
        Factory joinPointFactory = new Factory("CropSetAdapter.java", CropSetClick.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.ypx.imagepicker.adapter.crop.CropSetAdapter$1", "android.view.View", "view", "", "void"), 76);
    }

    static {
        initJoinPoint();
    }

    public CropSetClick(CropSetAdapter cropSetAdapter, int i) {
        this.adapter = cropSetAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectStatistics statistics = AspectStatistics.aspectOf();
            statistics.onClickListener(new CropSetClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void handleClick(CropSetClick listener, View view, JoinPoint joinPoint) {
        // When CropSetAdapter.a returns null for the stored adapter, the click does nothing.
        if (CropSetAdapter.a(listener.adapter) != null) {
            CropSetAdapter.a(listener.adapter).a(listener.position);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
