/*
 * Holds the dialog, the clicked view and the join point, so that when the aspect's around advice
 * proceeds, run passes them to PublishItemDialog.onClick_aroundBody0.
 */
package com.dallevex.red.ui.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishItemClickClosure extends AroundClosure {
    public PublishItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishItemDialog.onClick_aroundBody0((PublishItemDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
