/*
 * Sends a click on a preview-list item through the AspectStatistics aspect, then passes the stored
 * ImageItem to whatever MultiPreviewAdapter.a returns, if it is one of two preview activity types.
 * onClick wraps this listener, the view and a join point in a MultiPreviewClickInvoker closure for
 * the aspect, and running it calls handleClick. The static part is built by the static
 * initializer.
 */
package app.picker.multi.click;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.ypx.imagepicker.activity.multi.MultiImagePreviewActivity;
import com.ypx.imagepicker.activity.preview.MediaPreviewActivity;
import com.ypx.imagepicker.adapter.multi.MultiPreviewAdapter;
import com.ypx.imagepicker.bean.ImageItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MultiPreviewClick implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public final MultiPreviewAdapter adapter;
    /**
     * Captured when the listener is built, so the click passes this item rather than one looked up
     * by position.
     */
    public final ImageItem item;

    public static void initJoinPoint() {
        Factory joinPointFactory = new Factory("MultiPreviewAdapter.java", MultiPreviewClick.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.ypx.imagepicker.adapter.multi.MultiPreviewAdapter$1", "android.view.View", "v", "", "void"), 66);
    }

    static {
        initJoinPoint();
    }

    public MultiPreviewClick(MultiPreviewAdapter multiPreviewAdapter, ImageItem imageItem) {
        this.adapter = multiPreviewAdapter;
        this.item = imageItem;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectStatistics statistics = AspectStatistics.aspectOf();
            statistics.onClickListener(new MultiPreviewClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void handleClick(MultiPreviewClick listener, View view, JoinPoint joinPoint) {
        // Tries MultiImagePreviewActivity first, then MediaPreviewActivity, each calling that
        // type's a with the item; if the result is null or neither type, both instanceof tests
        // fail and the click does nothing.
        if (MultiPreviewAdapter.a(listener.adapter) instanceof MultiImagePreviewActivity) {
            ((MultiImagePreviewActivity) MultiPreviewAdapter.a(listener.adapter)).a(listener.item);
        } else if (MultiPreviewAdapter.a(listener.adapter) instanceof MediaPreviewActivity) {
            ((MediaPreviewActivity) MultiPreviewAdapter.a(listener.adapter)).a(listener.item);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
