/*
 * Sends a click on a MultiGridAdapter.CameraViewHolder through the AspectStatistics aspect before
 * acting on it. onClick hands a MultiGridCameraClickInvoker closure holding this listener, the
 * view and a join point to the aspect, and running it calls handleClick. The static part is built
 * by the static initializer.
 */
package app.picker.multi.click;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.ypx.imagepicker.adapter.multi.MultiGridAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MultiGridCameraClick implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public final MultiGridAdapter.CameraViewHolder holder;
    public final MultiGridAdapter adapter;

    public static void initJoinPoint() {
        Factory joinPointFactory = new Factory("MultiGridAdapter.java", MultiGridCameraClick.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.ypx.imagepicker.adapter.multi.MultiGridAdapter$CameraViewHolder$1", "android.view.View", "v", "", "void"), 165);
    }

    static {
        initJoinPoint();
    }

    public MultiGridCameraClick(MultiGridAdapter.CameraViewHolder cameraViewHolder, MultiGridAdapter multiGridAdapter) {
        this.holder = cameraViewHolder;
        this.adapter = multiGridAdapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The static part is shared by every click, while a new JoinPoint is made per click
            // with this listener as both executing object and target and the clicked view as its
            // one argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectStatistics statistics = AspectStatistics.aspectOf();
            statistics.onClickListener(new MultiGridCameraClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void handleClick(MultiGridCameraClick listener, View view, JoinPoint joinPoint) {
        // Passes null and -1 rather than an item and position, and skips the call when
        // MultiGridAdapter.a returns null for the holder's this$0.
        if (MultiGridAdapter.a(listener.holder.this$0) != null) {
            MultiGridAdapter.a(listener.holder.this$0).a(null, -1);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
