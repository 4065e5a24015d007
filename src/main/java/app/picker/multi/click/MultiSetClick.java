/*
 * Sends a click on a multi-select set entry through the AspectStatistics aspect, then passes data
 * for the entry's stored position on. onClick hands a MultiSetClickInvoker closure with this
 * listener, the view and a join point to the aspect, and running it calls handleClick. The static
 * part is built by the static initializer.
 */
package app.picker.multi.click;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.ypx.imagepicker.adapter.multi.MultiSetAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MultiSetClick implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public final MultiSetAdapter adapter;
    /**
     * Fixed at construction and used twice per click: to look up a value through
     * MultiSetAdapter.a(adapter, position) and as the second argument of the call that receives
     * it.
     */
    public final int position;

    public static void initJoinPoint() {
        Factory joinPointFactory = new Factory("MultiSetAdapter.java", MultiSetClick.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.ypx.imagepicker.adapter.multi.MultiSetAdapter$1", "android.view.View", "v", "", "void"), 76);
    }

    static {
        initJoinPoint();
    }

    public MultiSetClick(MultiSetAdapter multiSetAdapter, int i) {
        this.adapter = multiSetAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectStatistics statistics = AspectStatistics.aspectOf();
            statistics.onClickListener(new MultiSetClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void handleClick(MultiSetClick listener, View view, JoinPoint joinPoint) {
        // Nothing happens when the one-argument MultiSetAdapter.a returns null.
        if (MultiSetAdapter.a(listener.adapter) != null) {
            MultiSetAdapter.a(listener.adapter).a(MultiSetAdapter.a(listener.adapter, listener.position), listener.position);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
