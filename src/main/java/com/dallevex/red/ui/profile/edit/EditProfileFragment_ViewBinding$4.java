/*
 * Handles a click on the copy text view by routing it through the project's click aspect, which
 * may then allow the fragment's copyClick to run. ButterKnife's debouncing base calls doClick.
 * doClick builds a join point from the static part made at class load and wraps the listener, view
 * and join point in a closure. It passes that closure to the aspect. The fragment is called via
 * doClickAround only if the aspect proceeds.
 */
package com.dallevex.red.ui.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditProfileFragment_ViewBinding$4 extends DebouncingOnClickListener
{

    public static JoinPoint.StaticPart doClickStaticPart = null;
    public final EditProfileFragment_ViewBinding binding;
    public final EditProfileFragment target;

    static
    {
        // doClickStaticPart is filled once during class initialisation, before any instance
        // exists.
        initStaticParts();
    }

    public EditProfileFragment_ViewBinding$4(EditProfileFragment_ViewBinding binding, EditProfileFragment target)
    {
        super();
        this.binding = binding;
        this.target = target;
    }

    public static void initStaticParts()
    {
        Factory joinpointfactory = new Factory("EditProfileFragment_ViewBinding.java", EditProfileFragment_ViewBinding$4.class);
        doClickStaticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.profile.edit.EditProfileFragment_ViewBinding$4", "android.view.View", "p0", "", "void"), 68);
    }

    /**
     * The click body touches only the target fragment; the remaining parameters follow the
     * closure's call shape.
     */
    public static final void doClickAround(EditProfileFragment_ViewBinding$4 listener, View view, JoinPoint joinpoint)
    {
        listener.target.copyClick();
    }

    // Routes the click through the click aspect, which runs the closure.
    @Override
    public void doClick(View view)
    {
        try {
            // The join point records this listener as executing object and target, and the view as
            // its sole argument.
            JoinPoint joinpoint = Factory.makeJP(doClickStaticPart, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            aspect.onClickListener(new EditProfileFragment_ViewBinding$4$AjcClosure1(new Object[] {
                this, view, joinpoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because the cast is erased, a checked throwable is rethrown without being declared. The
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
