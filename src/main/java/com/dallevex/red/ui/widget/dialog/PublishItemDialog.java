/*
 * Shows a bottom sheet that offers to publish a post or a question. The constructor builds the
 * sheet, finds its root view and sets this object as the click listener of three buttons. onClick
 * does not act on a click itself: it packs the dialog, the view and a join point into a
 * PublishItemClickClosure and hands that to Aspect.onClickListener. When the aspect proceeds,
 * onClick_aroundBody0 opens the draft editor, the picker or the question page, or closes the sheet
 * after a short delay.
 */
package com.dallevex.red.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.publish.PublishActivity;
import com.dallevex.red.ui.publish.question.PublishQuestionActivity;
import com.dallevex.red.utils.Lists;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 发布内容选择
 */
public class PublishItemDialog implements View.OnClickListener {
    /**
     * Static description of the onClick execution, shared by every join point built in onClick.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public Context mContext;
    public BottomSheetDialog mDialog;
    public View mRootView;

    static {
        // ajc$tjp_0 is filled here when the class loads, so it is set before any instance can
        // receive a click.
        ajc$preClinit();
    }

    public PublishItemDialog(Context context) {
        mContext = context;
        mDialog = new BottomSheetDialog(mContext);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(R.layout.view_dialog_publish_item);
        // This must follow setContentView, because findViewById only searches the content that has
        // already been set.
        mRootView = mDialog.findViewById(R.id.publish_item_root_view);
        initView();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("PublishItemDialog.java", PublishItemDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dallevex.red.ui.widget.dialog.PublishItemDialog", "android.view.View", "v", "",
                        "void"), 57);
    }

    private void initView() {
        setBackground();
        mRootView.findViewById(R.id.publish_item_post).setOnClickListener(this);
        mRootView.findViewById(R.id.publish_item_question).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_publish_close).setOnClickListener(this);
    }

    private void setBackground() {
        // Only a FrameLayout parent is recolored; with no root view, or with any other parent, the
        // sheet keeps its default background.
        if (mRootView == null || !(mRootView.getParent() instanceof FrameLayout)) {
            return;
        }

        ((FrameLayout) mRootView.getParent()).setBackgroundColor(mContext.getResources().getColor(R.color.color_transparent));
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 点击经由切面 Aspect.onClickListener 处理后再执行 onClick_aroundBody0
     */
    @Override
    public void onClick(View v) {
        try {
            // The join point records this dialog as both this and target, and v as its only
            // argument, matching the signature stored in ajc$tjp_0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Aspect aspect = Aspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect receives the closure, and the real click handling runs only when the
            // aspect calls the closure's run, which forwards the state array to
            // onClick_aroundBody0.
            aspect.onClickListener(new PublishItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onClick unchanged, even though
            // onClick's signature declares none.
            throw rethrow$(throwable);
        }
    }

    public static final void onClick_aroundBody0(PublishItemDialog dialog, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.publish_item_post:
                // A saved draft with at least one image resumes in PublishActivity; a missing
                // draft or an empty image list opens the picker with the home page type instead.
                if (DbService.getPublishDraft() != null
                        && Lists.isNotEmpty(DbService.getPublishDraft().getImgList())) {
                    PublishActivity.startDraft(dialog.mContext);
                } else {
                    PickerActivity.start(dialog.mContext, Constants.PageType.PAGE_HOME);
                }
                break;

            case R.id.publish_item_question:
                PublishQuestionActivity.start(dialog.mContext);
                break;

            case R.id.iv_publish_close:
                // The dismiss is posted to run 100 ms later on the decor view; when the dialog has
                // no window, the close button does nothing.
                if (dialog.mDialog.getWindow() != null) {
                    dialog.mDialog.getWindow().getDecorView().postDelayed(() -> {
                        dialog.dismiss();
                    }, 100);
                }
                break;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so Java's checked-exception rule lets
     * any throwable pass; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
