/*
 * Handles taps on the take-photos button by routing them through the app's click aspect.
 * DebouncingOnClickListener filters repeated taps before doClick runs. doClick builds a join point
 * from the static part prepared in the class initialiser, wraps the call in TakePhotosClickClosure
 * and hands it to Aspect.onClickListener. If the aspect proceeds, doClickAroundBody calls
 * target.takePhotos().
 */
package com.dallevex.red.ui.picker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TakePhotosClickListener extends DebouncingOnClickListener {

    public final CapturePhotoFragment target;

    public final CapturePhotoFragment_ViewBinding binding;

    public TakePhotosClickListener(CapturePhotoFragment_ViewBinding binding, CapturePhotoFragment target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Routes the click through the click aspect, which decides whether the original body runs.
     */
    @Override
    public void doClick(View view) {
        try {
            // The join point records this listener as both this and target, with the view as its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(takePhotosJoinPoint, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            aspect.onClickListener(new TakePhotosClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any throwable escapes unchanged, because rethrow throws before it could return a
            // value.
            throw rethrow(undeclared);
        }
    }

    public static final void doClickAroundBody(TakePhotosClickListener listener, View view, JoinPoint joinPoint) {
        listener.target.takePhotos();
    }

    /**
     * The static initialiser below fills this in, so it is ready before any click.
     */
    public static JoinPoint.StaticPart takePhotosJoinPoint = null;
    static {
        preClinit();
    }

    public static void preClinit()
    {
        Factory  factory = new Factory ("CapturePhotoFragment_ViewBinding.java", TakePhotosClickListener.class);
        takePhotosJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.picker.CapturePhotoFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 37);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is unchecked and the original throwable, checked or
        // not, is thrown as is.
        throw (T) thrown;
    }
}
