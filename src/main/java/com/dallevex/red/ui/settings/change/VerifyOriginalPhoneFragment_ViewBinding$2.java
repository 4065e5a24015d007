package com.dallevex.red.ui.settings.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the next-step button. As a DebouncingOnClickListener, its doClick is the hook
 * reached after debouncing.
 */
public class VerifyOriginalPhoneFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final VerifyOriginalPhoneFragment_ViewBinding binding;
    public final VerifyOriginalPhoneFragment target;

    static {
        ajc$preClinit();
    }

    public VerifyOriginalPhoneFragment_ViewBinding$2(VerifyOriginalPhoneFragment_ViewBinding binding, VerifyOriginalPhoneFragment verifyOriginalPhoneFragment) {
        this.binding = binding;
        this.target = verifyOriginalPhoneFragment;
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("VerifyOriginalPhoneFragment_ViewBinding.java", VerifyOriginalPhoneFragment_ViewBinding$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.settings.change.VerifyOriginalPhoneFragment_ViewBinding$2",
                        "android.view.View", "p0", "", "void"), 45);
    }

    @Override
    public void doClick(View p0) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, p0);
            Aspect aspect = Aspect.aspectOf();
            Object[] objArr = new Object[]{this, p0, makeJP};
            aspect.onClickListener(new VerifyOriginalPhoneFragment_ViewBinding$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws, checked or not, propagates with its type unchanged and
            // no throws clause is needed.
            throw rethrow(throwable);
        }
    }

    public static final void doClickBody(VerifyOriginalPhoneFragment_ViewBinding$2 verifyOriginalPhoneFragment_ViewBinding_2, View view, JoinPoint joinPoint) {
        verifyOriginalPhoneFragment_ViewBinding_2.target.nextStepClick();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
