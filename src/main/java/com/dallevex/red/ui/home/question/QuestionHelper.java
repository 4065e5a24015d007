/*
 * Shared helper for deleting or reporting a question. It is created lazily as a singleton and
 * injects its FeedApiService from the application component. deleteQuestion shows a delete menu to
 * the question's owner and a report menu to anyone else. Deleting asks for confirmation, calls the
 * API, posts a RefreshQuestionEvent on success and closes an open QuestionDetailActivity.
 * Reporting goes through an AspectJ around advice that opens ReportActivity only for a logged-in
 * user and otherwise hands the request to the login interceptor.
 */
package com.dallevex.red.ui.home.question;

import android.app.Activity;
import android.content.Context;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.login.LoginInterceptor;
import com.dallevex.red.aop.login.action.ReportDialogItemAction;
import com.dallevex.red.aop.login.condition.LoginCondition;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.event.RefreshQuestionEvent;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.home.question.detail.QuestionDetailActivity;
import com.dallevex.red.ui.settings.report.ReportActivity;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class QuestionHelper {

  /**
   * Describes the execution of showReportActivity; the static initializer fills it before any
   * instance exists, so the woven method always has a join point to build.
   */
  public static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ajc$preClinit();
  }

  /**
   * The holder class is initialized on the first getInstance call, and JVM class initialization
   * makes that single construction thread-safe.
   */
  private static class SingletonHolder {
    public static final QuestionHelper INSTANCE = new QuestionHelper();
  }

  public static QuestionHelper getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Inject
  public FeedApiService mFeedApiService;

  private QuestionHelper() {
    // Field injection runs here, so mFeedApiService is set before any public method can be called;
    // the application component must already exist when getInstance is first called.
    RedApplication.getRedComponent().inject(this);
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("QuestionHelper.java", QuestionHelper.class);
    // Modifier "2" is Modifier.PRIVATE, and the parameter list matches showReportActivity(Context
    // context, long id).
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "showReportActivity", "com.dallevex.red.ui.home.question.QuestionHelper",
            "android.content.Context:long", "context:id", "", "void"), 52);
  }

  /**
   * 删除问题
   */
  public void deleteQuestion(Context context, Question question) {
    // Only the question's author is offered deletion; for example, another user's id leads to the
    // report menu. The which index is ignored, so any menu item triggers the action.
    if (question.getUserBase().getUdbId() == UserUtils.getUdbId()) {
      DialogUtils.showItemsDialog(context, R.array.array_question_delete_item,
          (dialog, which) -> confirmDeleteDialog(context, question.getId()));
    } else {
      DialogUtils.showItemsDialog(context, R.array.array_question_report_item,
          (dialog, which) -> showReportActivity(context, question.getId()));
    }
  }

  /**
   * delQuestion runs only from the confirm callback, so dismissing the dialog sends no request.
   */
  private void confirmDeleteDialog(Context context, long id) {
    DialogUtils.showSimpleDialog(context, context.getString(R.string.dialog_delete_question_message),
        () -> delQuestion(id));
  }

  private void delQuestion(long id) {
    // Results are delivered on the main thread because onNext shows toasts and may finish an
    // activity.
    mFeedApiService.deleteQuestion(id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserverWrapper<CommonResponse>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.showToast(e.getMessage());
          }

          @Override
          public void onNext(CommonResponse commonResponse) {
            // A result of 0 counts as success; any other value just shows the server's message and
            // keeps the current screen.
            if (commonResponse.getResult() == 0) {
              RedLog.d("删除成功");
              sendDelQuestionEvent(id);

              // The detail screen is closed only when it is the foreground activity; deleting from
              // any other screen leaves it open.
              Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
              if (activity instanceof QuestionDetailActivity) {
                activity.finish();
              }
            } else {
              ToastUtils.showToast(commonResponse.getMsg());
            }
          }
        });
  }

  private void sendDelQuestionEvent(long id) {
    RefreshQuestionEvent event = new RefreshQuestionEvent(1, id);
    // Posting on the default bus lets any registered subscriber react to the removed question id.
    EventBus.getDefault().post(event);
  }

  // Woven by AspectJ: the report page needs a logged-in user.
  private void showReportActivity(Context context, long id) {
    // Instead of running the body directly, the call packs this, context and the boxed id into a
    // join point and passes it to the around advice.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, context, Conversions.longObject(id));
    showReportActivity_aroundBody1$advice(this, context, id, joinPoint, Aspect.aspectOf(),
        (ProceedingJoinPoint) joinPoint);
  }

  /**
   * Holds the real body of showReportActivity; it runs only when the advice lets it proceed.
   */
  public static final void showReportActivity_aroundBody0(QuestionHelper helper, Context context, long id,
      JoinPoint joinPoint) {
    ReportActivity.start(context, ReportActivity.ReportType.TYPE_QUESTION, id);
  }

  public static final void showReportActivity_aroundBody1$advice(QuestionHelper helper, Context context, long id,
      JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    proceedingJoinPoint.getTarget();
    // args[1] is the boxed id, which is cast back to Long for the deferred action.
    Object[] args = proceedingJoinPoint.getArgs();
    // When logged out, the report page is not opened. A ReportDialogItemAction carrying the id is
    // given to the login interceptor, together with a LoginCondition.
    if (!UserUtils.isLogin()) {
      LoginInterceptor.getInstance().addCondition(new LoginCondition())
          .setAction(new ReportDialogItemAction((Long) args[1])).doTask();
    } else {
      showReportActivity_aroundBody0(helper, context, id, proceedingJoinPoint);
    }
  }
}
