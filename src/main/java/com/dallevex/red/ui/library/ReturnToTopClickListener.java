/*
 * Handles taps on the library screen's return-to-top button. Each debounced click is wrapped in a
 * ReturnToTopClosure and handed to Aspect.onClickListener, and the fragment's returnToTop is
 * reached when that closure runs, through doClickAround. The join-point description for doClick is
 * built once in the static initializer and reused by every click. The listener, view and a new
 * join point are packed for each click.
 */
package com.dallevex.red.ui.library;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: LibraryFragment_ViewBinding.java */
public class ReturnToTopClickListener extends DebouncingOnClickListener {
    /**
     * Filled by ajc$preClinit from the static block, so it is set before doClick can read it.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Fragment whose returnToTop is called when the closure proceeds; it is set once in the
     * constructor.
     */
    public final LibraryFragment fragment;
    public final LibraryFragment_ViewBinding binding;

    public static void ajc$preClinit() {
        Factory factory = new Factory("LibraryFragment_ViewBinding.java", ReturnToTopClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.library.LibraryFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 52);
    }

    static {
        ajc$preClinit();
    }

    public ReturnToTopClickListener(LibraryFragment_ViewBinding binding, LibraryFragment libraryFragment) {
        this.binding = binding;
        this.fragment = libraryFragment;
    }

    @Override
    public void doClick(View view) {
        try {
            // A new join point per click records this listener as this and target, and the tapped
            // view as its argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            // The state order (listener, view, join point) matches the casts in
            // ReturnToTopClosure.run.
            ProceedingJoinPoint proceedingJoinPoint = new ReturnToTopClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.onClickListener(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // rethrow$ rethrows any throwable as it is, checked ones included, without wrapping
            // it.
            throw rethrow$(throwable);
        }
    }

    /**
     * Click body run when the closure proceeds; it calls the bound fragment's returnToTop.
     */
    public static final void doClickAround(ReturnToTopClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.returnToTop();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
