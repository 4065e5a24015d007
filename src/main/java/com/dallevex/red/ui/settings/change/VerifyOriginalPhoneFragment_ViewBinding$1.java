/*
 * Click listener for the SMS-code button: each debounced click is wrapped in an AspectJ join point
 * and handed to Aspect.onClickListener as a closure, and getVerifyOriginalClick runs on the
 * fragment only when that advice proceeds the closure. The static part is built once by the class
 * initializer before any click.
 */
package com.dallevex.red.ui.settings.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerifyOriginalPhoneFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final VerifyOriginalPhoneFragment_ViewBinding binding;
    public final VerifyOriginalPhoneFragment target;

    static {
        ajc$preClinit();
    }

    public VerifyOriginalPhoneFragment_ViewBinding$1(VerifyOriginalPhoneFragment_ViewBinding binding, VerifyOriginalPhoneFragment fragment) {
        this.binding = binding;
        this.target = fragment;
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("VerifyOriginalPhoneFragment_ViewBinding.java", VerifyOriginalPhoneFragment_ViewBinding$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.settings.change.VerifyOriginalPhoneFragment_ViewBinding$1",
                        "android.view.View", "p0", "", "void"), 36);
    }

    @Override
    public void doClick(View p0) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);
            Aspect aspect = Aspect.aspectOf();
            // The order matters because the closure's run reads index 0 as this listener, 1 as the
            // view and 2 as the join point.
            Object[] args = new Object[]{this, p0, joinPoint};
            aspect.onClickListener(new VerifyOriginalPhoneFragment_ViewBinding$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void doClickBody(VerifyOriginalPhoneFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
        // The real click work: the validation and SMS request in the fragment's handler.
        listener.target.getVerifyOriginalClick();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
