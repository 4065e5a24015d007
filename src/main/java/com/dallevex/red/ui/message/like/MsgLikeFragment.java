/*
 * Shows like messages in a list, sending its row clicks and response events through an AspectJ
 * aspect first. Each listener entry method makes a join point from a static part built once at
 * class load and passes it to an advice method. Click advice gives the aspect a closure that holds
 * the real work, whereas event advice runs the body itself. A row click opens the row's URL
 * through Flutter or a parsed Intent, and a like-type response fills the list or reports failure.
 */
package com.dallevex.red.ui.message.like;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.event.ResponseMessageEvent;
import com.dallevex.red.flutter.RedFlutterManager;
import com.dallevex.red.model.IMessage;
import com.dallevex.red.model.LikeModel;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.adapter.MessageLikeAdapter;
import com.dallevex.red.ui.message.BaseMessageFragment;
import com.dallevex.red.utils.SchemeParser;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgLikeFragment extends BaseMessageFragment {
    /**
     * One static join point part per advised method, assigned by initStaticParts when the class
     * initializes, before any instance builds join points from them.
     */
    public static JoinPoint.StaticPart responseDataEventPart;
    public static JoinPoint.StaticPart itemChildClickPart;
    public static JoinPoint.StaticPart itemClickPart;

    static {
        initStaticParts();
    }

    // Builds the static join point parts of the advised methods.
    public static void initStaticParts() {
        Factory factory = new Factory("MsgLikeFragment.java", MsgLikeFragment.class);
        // Parameter types and names are colon-separated and paired by position, e.g. the int type
        // pairs with position in the click signatures.
        responseDataEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResponseDataEvent", "com.dallevex.red.ui.message.like.MsgLikeFragment",
                "com.dallevex.red.event.ResponseMessageEvent", "event", "", "void"), 39);
        itemChildClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemChildClick", "com.dallevex.red.ui.message.like.MsgLikeFragment",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 52);
        itemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.message.like.MsgLikeFragment",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 57);
    }

    /**
     * Keeps the message type in the argument bundle under "message_type", which Android restores
     * when it recreates the fragment.
     */
    public static MsgLikeFragment newInstance(int msgType) {
        MsgLikeFragment messageFragment = new MsgLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", msgType);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    // Hands the original body to the aspect's item child click advice as a closure.
    public static final void onItemChildClickAround(MsgLikeFragment fragment, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        try {
            Aspect aspect = Aspect.aspectOf();
            // Everything travels in one Object array, hence the boxed position; the closure's run
            // casts each slot back in this same order.
            Object[] args = {fragment, adapter, view, Conversions.intObject(position), joinPoint};
            // The linked closure reaches the aspect as a proceeding join point;
            // onItemChildClickBody runs only if the aspect proceeds it.
            aspect.onItemChildClickListener(
                    new MsgLikeFragment$ItemChildClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable through unchanged, checked ones included, by way of rethrow.
            throw rethrow(throwable);
        }
    }

    // Runs the method, then reports a page event when the advised method is onResume.
    public static final Object onItemChildClickAdvice(MsgLikeFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        // The join point handed on is the same object as joinPoint; both were created in
        // onItemChildClick.
        onItemChildClickAround(fragment, adapter, view, position, proceedingJoinPoint);
        // The target set in makeJP is this fragment, so className comes out as MsgLikeFragment.
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    public static final void handleItemClick(MsgLikeFragment fragment, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        // Takes the row from fragment.mAdapter rather than the adapter argument and expects a
        // RedMessage holding a LikeModel; an out-of-range position throws
        // IndexOutOfBoundsException from List.get.
        LikeModel content = (LikeModel) ((RedMessage) fragment.mAdapter.getData().get(position)).getContent();
        // The URL goes to Flutter first; it is parsed into an Intent only when tryOpenFlutterUrl
        // returns false, and a null Intent leaves the click without effect.
        if (!RedFlutterManager.tryOpenFlutterUrl(content.getUrl())) {
            Intent intent = SchemeParser.getInstance().parseIntent(content.getUrl());
            if (intent != null) {
                fragment.startActivity(intent);
            }
        }
    }

    // Hands the original body to the aspect's item click advice as a closure.
    public static final void onItemClickAround(MsgLikeFragment fragment, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        try {
            Aspect aspect = Aspect.aspectOf();
            Object[] args = {fragment, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.onItemClickListener(new MsgLikeFragment$ItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final Object onItemClickAdvice(MsgLikeFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onItemClickAround(fragment, adapter, view, position, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    /**
     * Skips every type but LIKE: the comment fragment subscribes to the same event class, so this
     * check keeps its COMMENT responses out of the like list.
     */
    public static final void onResponseDataEventBody(MsgLikeFragment fragment, ResponseMessageEvent event,
            JoinPoint joinPoint) {
        if (event.getMsgType() != Constants.MessageType.LIKE) {
            return;
        }
        if (event.isSuccess()) {
            // Removes the event from EventBus's sticky store before the update, so a later sticky
            // registration does not receive this response again; failures stay untouched.
            EventBus.getDefault().removeStickyEvent(event);
            // Passes true only when mPageIndex equals 0, e.g. index 1 gives false.
            fragment.updateSuccess(event.getMessageList(), fragment.mPageIndex == 0);
        } else {
            fragment.updateFailure(event.getDesc());
        }
    }

    /**
     * Calls the body directly with no closure, so event handling does not depend on the aspect
     * proceeding anything.
     */
    public static final Object onResponseDataEventAdvice(MsgLikeFragment fragment,
            ResponseMessageEvent event, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onResponseDataEventBody(fragment, event, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageLikeAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Entry for child-view clicks: this fragment is both this and target of the join point,
        // with adapter, view and boxed position as its arguments.
        JoinPoint joinPoint = Factory.makeJP(itemChildClickPart, this, this,
                new Object[]{adapter, view, Conversions.intObject(position)});
        onItemChildClickAdvice(this, adapter, view, position, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Entry for row clicks, built the same way; the path ends in handleItemClick.
        JoinPoint joinPoint = Factory.makeJP(itemClickPart, this, this,
                new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClickAdvice(this, adapter, view, position, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    /**
     * MAIN mode delivers the event on the Android main thread, letting the body update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseDataEvent(ResponseMessageEvent<? extends IMessage> event) {
        JoinPoint joinPoint = Factory.makeJP(responseDataEventPart, this, this, event);
        onResponseDataEventAdvice(this, event, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Child-view click closure body; it is empty, so nothing happens here after the aspect
     * proceeds.
     */
    public static final void onItemChildClickBody(MsgLikeFragment fragment, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {}

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable is thrown as is; returning
        // RuntimeException only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
