/*
 * Holds the arguments of one debounced click and, when run is called, passes them to the
 * listener's static click body so the click reaches the fragment.
 */
package com.dallevex.red.ui.publish.question;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishQuestionFragment_ViewBinding$1$AjcClosure1 extends AroundClosure {
    public PublishQuestionFragment_ViewBinding$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array comes from doClick in the order listener, view, join point, and these
        // casts depend on that order.
        PublishQuestionFragment_ViewBinding$1.doClick_aroundBody0((PublishQuestionFragment_ViewBinding$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
