/*
 * Weaves analytics reporting and login gating into the app's click, touch, list-item, lifecycle
 * and view-binding methods through AspectJ around-advice. For each advised call, the advice either
 * records an event through the StatisticsManager singleton and then proceeds, or, when UserUtils
 * reports no logged-in user, hands off to the LoginInterceptor singleton and usually skips the
 * original method. Each login hand-off calls addCondition with a LoginCondition, then setAction
 * with what to do after login, then doTask. The interceptor is shared state across all advice. The
 * bottom-bar advice clears it for tabs that need no login.
 */
package com.dallevex.red.aop;

import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.aop.login.LoginInterceptor;
import com.dallevex.red.aop.login.ViewContainer;
import com.dallevex.red.aop.login.action.BottomBarSwitchAction;
import com.dallevex.red.aop.login.action.CommentAction;
import com.dallevex.red.aop.login.action.EmptyAction;
import com.dallevex.red.aop.login.action.ReportDialogItemAction;
import com.dallevex.red.aop.login.action.StartPickerImageAction;
import com.dallevex.red.aop.login.action.ViewClickAction;
import com.dallevex.red.aop.login.condition.LoginCondition;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.aop.statistics.listener.AspectClickListener;
import com.dallevex.red.aop.utils.ViewUtils;
import com.dallevex.red.data.model.GoodsAlbumsForHome;
import com.dallevex.red.event.DialogDismissEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.adapter.FeedAdapter;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.UserUtils;

import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.reflect.MethodSignature;
import org.greenrobot.eventbus.EventBus;

/**
 * AspectJ weaves this class as a per-singleton aspect, so one instance serves every advised join
 * point in the app.
 */
@org.aspectj.lang.annotation.Aspect
public class Aspect {
    public static final String TAG = Aspect.class.getSimpleName();
    /**
     * Compared against the advised method's simple name, so it matches any lifecycle or custom
     * method named exactly onResume.
     */
    public static final String ON_RESUME = "onResume";
    /**
     * Method name on BaseActivity subclasses whose call is reported as a click on the toolbar id.
     */
    public static final String ON_BACK_BTN_CLICK = "onBackBtnClick";

    /** The one instance that the woven code reaches through aspectOf(), as ajc makes it. */
    private static final Aspect ajc$perSingletonInstance = new Aspect();

    /**
     * Returns the single shared aspect instance; hasAspect is always true because that instance is
     * created eagerly.
     */
    public static Aspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return true;
    }

    /** What ajc adds so that advice inlined into other classes reaches this private method. */
    public static void ajc$inlineAccessMethod$com_dallevex_red_aop_Aspect$com_dallevex_red_aop_Aspect$back2CurrentPage(Aspect aspect) {
        aspect.back2CurrentPage();
    }

    /** What ajc adds so that advice inlined into other classes reads TAG. */
    public static String ajc$inlineAccessFieldGet$com_dallevex_red_aop_Aspect$com_dallevex_red_aop_Aspect$TAG() {
        return TAG;
    }

    /**
     * Covers plain OnClickListener implementations and ButterKnife-bound clicks. The target and
     * this clauses only match calls that have a receiver object.
     */
    @Around("(execution(* android.view.View.OnClickListener.onClick(..))||execution(* butterknife.internal.DebouncingOnClickListener.doClick(..)))  && target(Object) && this(Object)")
    public void onClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onClickListener 666");
        Object[] args = joinPoint.getArgs();
        // With no arguments the click proceeds without stats or login checks. A first argument
        // that is not a View also proceeds without stats.
        if (args != null && args.length > 0) {
            if (!(args[0] instanceof View)) {
                joinPoint.proceed();
                return;
            }
            View clickedView = (View) args[0];
            // Logged-out clicks are never counted. interceptClickLogin decides whether the
            // original handler runs at all.
            if (!UserUtils.isLogin()) {
                interceptClickLogin(joinPoint, clickedView);
                return;
            }
            Object target = joinPoint.getTarget();
            // When RedLog reports the calling class as AspectClickListener, the click proceeds
            // uncounted here; the onClickDiy advice records that listener's clicks with a postId.
            String tagClassName = RedLog.getClassName();
            if (tagClassName != null && tagClassName.equals(AspectClickListener.class.getSimpleName())) {
                RedLog.d("这里不处理自定义Click事件");
                joinPoint.proceed();
                return;
            }
            // Stats are recorded before the handler runs, so a handler that throws is still
            // counted.
            StatisticsManager.getInstance().onClickEvent(clickedView);
        }
        joinPoint.proceed();
    }

    /**
     * Logged out, the call is routed to interceptItemClickLogin; logged in, the clicked data item
     * is reported along with its position and the listener.
     */
    @Around("execution(* com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener.onItemClick(..))")
    public void onItemClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onItemClickListener aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {
            if (!UserUtils.isLogin()) {
                interceptItemClickLogin(joinPoint, args);
                return;
            }
            // The cast assumes the BaseQuickAdapter item-click argument order: adapter first, then
            // view, then the int position at index 2.
            BaseQuickAdapter adapter = (BaseQuickAdapter) args[0];
            int position = (int) args[2];
            // getData().get(position) throws if the position is outside the adapter's current data
            // list.
            Object item = adapter.getData().get(position);
            StatisticsManager.getInstance().onItemClickEvent(item, position, target);
        }
        joinPoint.proceed();
    }

    /**
     * Index 1 holds the child view that was tapped, so logged-out child clicks share the same
     * view-id table as ordinary clicks.
     */
    @Around("execution(* com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener.onItemChildClick(..))")
    public void onItemChildClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onItemChildClickListener aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {
            View clickedView = (View) args[1];
            if (!UserUtils.isLogin()) {
                interceptClickLogin(joinPoint, clickedView);
                return;
            }
            StatisticsManager.getInstance().onClickEvent(clickedView);
        }
        joinPoint.proceed();
    }

    /**
     * Index 2 is expected to be the label text, which is reported together with the view.
     */
    @Around("execution(* com.dallevex.red.aop.statistics.listener.AspectTextClickListener.onClick(..))")
    public void simpleTextClickMethodJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("AspectTextClickListener page 666：");
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {
            if (args[0] instanceof View) {
                View clickItemView = (View) args[0];
                String text = (String) args[2];
                StatisticsManager.getInstance().onClickEvent(clickItemView, text);
            }
        }
        joinPoint.proceed();
    }

    /**
     * Reports the view together with the postId string passed as the second argument, then always
     * runs onClickDiy.
     */
    @Around("execution(* com.dallevex.red.aop.statistics.listener.AspectClickListener.onClickDiy(..))")
    public void onAspectClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onAspectClickListener aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {
            View clickedView = (View) args[0];
            String postId = (String) args[1];
            RedLog.d("onClickDiy postId:" + postId);
            StatisticsManager.getInstance().onClickEvent(clickedView, postId);
        }
        joinPoint.proceed();
    }

    /**
     * Treats a finished touch as a click for analytics without changing how the touch is consumed.
     */
    @Around("execution(* com.dallevex.red.aop.statistics.listener.AspectTouchListener.onTouch(..))")
    public Object touchMethodJoinPoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Object targetObj = proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();

        View view = (View) args[0];
        MotionEvent motionEvent = (MotionEvent) args[1];
        // Only ACTION_UP counts, and RedUtils.isDoubleClick filters rapid repeats. A DOWN/MOVE/UP
        // sequence therefore yields at most one click event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && !RedUtils.isDoubleClick()) {
            int id = view.getId();
            StatisticsManager.getInstance().onClickEvent(view);
            RedLog.d("Touch Event 模拟点击效果");
        }
        // The original boolean result is returned unchanged, so the listener still decides whether
        // the event is consumed.
        return proceedingJoinPoint.proceed();
    }

    /**
     * on** matches every method whose name starts with "on" on BaseActivity and its subclasses,
     * including lifecycle callbacks.
     */
    @Around("execution(* com.dallevex.red.ui.BaseActivity+.on**(..))")
    public Object onActivityMethodJoinPoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String classNameTag = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        // The original method runs first, so events are recorded only after it returns. If it
        // throws, nothing is recorded.
        Object targetObject = proceedingJoinPoint.proceed();

        Object target = proceedingJoinPoint.getTarget();
        Object[] argObjArray = proceedingJoinPoint.getArgs();

        BaseActivity targetActivity = (BaseActivity) target;
        // Uses the runtime class, not the declaring type, so a subclass inheriting onResume is
        // reported under its own name.
        String className = targetActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
        if (methodName.equals(ON_RESUME)) {
            // Only PickerActivity resumes are recorded as page views here; other activities pass
            // through without a page event.
            if (className.equals(PickerActivity.class.getSimpleName())) {
                RedLog.d("activity onResume:" + className);
                StatisticsManager.getInstance().onPageEvent(className);
            }
        }

        if (methodName.equals(ON_BACK_BTN_CLICK)) {
            RedLog.d("点击了返回关闭按钮");
            // Reported by view id rather than by a View instance, since no view is available in
            // this method.
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return targetObject;
    }

    /**
     * 进入Fragment页面的统计，只会执行一次
     *
     * @param proceedingJoinPoint 代码连接点
     * @return 连接点的返回值
     * @throws Throwable 异常
     */
    @Around("execution(* com.dallevex.red.ui.BaseFragment+.onFirstVisible(..))")
    public Object onFragmentFirstVisibleJoinPoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String classNameTag = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        // Proceeds first; the page event uses the fragment's runtime class name. For example, a
        // subclass of BaseFragment is logged under its own simple name.
        Object targetObject = proceedingJoinPoint.proceed();

        Object target = proceedingJoinPoint.getTarget();

        BaseFragment targetFragment = (BaseFragment) target;
        String className = targetFragment.getClass().getSimpleName();
        RedLog.d("onFragmentVisible className:" + classNameTag + ", target:" + target);

        // This advice also falls under the broader on** fragment pointcut below. That advice only
        // reports onResume, so onFirstVisible is counted once, here.
        StatisticsManager.getInstance().onPageEvent(className);


        return targetObject;
    }

    /**
     * 进入Fragment页面的统计
     *
     * @param proceedingJoinPoint 代码连接点
     * @return 连接点的返回值
     * @throws Throwable 异常
     */
    @Around("execution(* com.dallevex.red.ui.BaseFragment+.on**(..))")
    public Object onFragmentResumeJoinPoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String classNameTag = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        // Every BaseFragment method starting with "on" runs normally; only those named onResume
        // add a page event afterwards.
        Object targetObject = proceedingJoinPoint.proceed();

        String className = ((BaseFragment)proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals(ON_RESUME)) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);

        }
        return targetObject;
    }


    /**
     * Reports one "shown" event per album bound into the widget, using the widget itself as the
     * view.
     */
    @Around("execution(* com.dallevex.red.ui.widget.GoodsAlbumView2.bindData(..))")
    public void onGoodsAlbumViewBind(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        RedLog.d("onGoodsAlbumViewBind aspect, target:" + target);
        if (args != null && args.length > 0) {
            RedLog.d("onViewFinishInflate");
            // A null, non-List or empty first argument binds without any shown events. A
            // three-element list yields three onViewShownEvent calls before binding.
            if (args[0] instanceof List) {
                List<GoodsAlbumsForHome> values = (List<GoodsAlbumsForHome>) args[0];
                if (Lists.isNotEmpty(values)) {
                    View view = (View) target;
                    RedLog.d("onGoodsAlbumViewBind id:" + view.getId());
                    for (GoodsAlbumsForHome value : values) {
                        StatisticsManager.getInstance().onViewShownEvent(view, value);
                    }
                }
            }
        }
        // Binding happens after the events, so the view id logged above is the one the view had
        // before bindData ran.
        joinPoint.proceed();

    }

    @Around("execution(* com.dallevex.red.ui.HomeActivity.onItemSelected(..))")
    public void onBottomBarClick(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        RedLog.d(TAG, "click home bottom bar onItemSelected");
        if (args != null && args[0] instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) args[0];
            // Each tab records its own event string. The home and library tabs always switch,
            // while messages and profile switch only when logged in.
            switch (menuItem.getItemId()) {
                case R.id.item_bottom_home:
                    StatisticsManager.getInstance().onEvent("usr/click/home_tab");
                    joinPoint.proceed();
                    // After switching to a tab that needs no login, a logged-out user's pending
                    // interceptor state is cleared. This stops a login-gated action queued from
                    // another page from firing later.
                    clearLoginIntercept();
                    break;
                case R.id.item_bottom_library:
                    StatisticsManager.getInstance().onEvent("usr/click/library_tab");
                    joinPoint.proceed();
                    clearLoginIntercept();
                    break;
                case R.id.item_bottom_msg:
                    // Logged out, the tab switch is replaced by a login flow carrying
                    // BottomBarSwitchAction; the tab event is still recorded either way.
                    if (bottomBarClick(menuItem)) {
                        joinPoint.proceed();
                    }
                    StatisticsManager.getInstance().onEvent("usr/click/notification_tab");
                    break;
                case R.id.item_bottom_profile:
                    if (bottomBarClick(menuItem)) {
                        joinPoint.proceed();
                    }
                    StatisticsManager.getInstance().onEvent("usr/click/profile_tab");
                    break;
                default:
                    joinPoint.proceed();
                    break;
            }
        } else {
            // A null argument array or a non-MenuItem first argument falls through to the original
            // method with no event.
            joinPoint.proceed();
        }
    }

    /**
     * 底部栏点击：未登录时拦截并在登录后切换到对应页面
     *
     * @return 是否已登录
     */
    private boolean bottomBarClick(MenuItem menuItem) {
        // Returns the login state read before starting the interceptor, so the caller proceeds
        // only when the user was already logged in.
        boolean isLogin = UserUtils.isLogin();
        if (!isLogin) {
            LoginInterceptor.getInstance()
                    .addCondition(new LoginCondition())
                    .setAction(new BottomBarSwitchAction(menuItem.getItemId()))
                    .doTask();
        }
        return isLogin;
    }

    /**
     * Clears the interceptor only for logged-out users, the only case in which this class queues
     * login actions.
     */
    private void clearLoginIntercept() {
        boolean isLogin = UserUtils.isLogin();
        if (!isLogin) {
            LoginInterceptor.getInstance().clear();
        }
    }


    /**
     * Gates taps on the comment input field of a post page.
     */
    @Around("execution(* com.dallevex.red.ui.post.PostFragment.dispatchTouchEvent(..))")
    public void onPostCommentEditFocusChange(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        MotionEvent ev = (MotionEvent) args[0];
        // Checks whether the touch lies within the EditText held in the field named
        // "mCommentContentEt" of the current activity.
        boolean result = ViewUtils.isRangeOfEditTextInCurrentActivity(ev, "mCommentContentEt");
        RedLog.d("onPostCommentEditFocusChange:" + result);
        // Logged out and inside the field, the touch is swallowed and a comment login flow starts
        // with a null view. Any other touch dispatches normally.
        if (!UserUtils.isLogin() && result) {
            LoginInterceptor.getInstance()
                    .addCondition(new LoginCondition())
                    .setAction(new CommentAction(null))
                    .doTask();
        } else {
            joinPoint.proceed();
        }
    }


    /**
     * Logged out, the report screen is not opened; the Long at index 1 is handed to
     * ReportDialogItemAction instead.
     */
    @Around("execution(* com.dallevex.red.ui.home.question.QuestionHelper.showReportActivity(..))")
    public void onReportItemClick(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        boolean isLogin = UserUtils.isLogin();
        if (!isLogin) {
            LoginInterceptor.getInstance()
                    .addCondition(new LoginCondition())
                    .setAction(new ReportDialogItemAction((Long) args[1]))
                    .doTask();
        } else {
            joinPoint.proceed();
        }
    }

    /**
     * Only the report entry of the share dialog is gated; every other view id runs the original
     * click.
     */
    @Around("execution(* com.dallevex.red.ui.widget.dialog.ShareDialog.onSelfClick(..))")
    public void onReportButtonClick(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        View v = (View) args[0];
        boolean isLogin = UserUtils.isLogin();
        if (v.getId() == R.id.view_share_report && !isLogin) {
            // Posts a dismiss event to the default EventBus before starting login.
            EventBus.getDefault().post(new DialogDismissEvent(false));
            back2CurrentPage();
            RedLog.d(TAG, "单品订阅操作，没有登陆");
        } else {
            RedLog.d(TAG, "单品订阅操作，已登录，放行");
            joinPoint.proceed();
        }
    }

    /**
     * Starts the login flow with an EmptyAction rather than an action tied to a specific view or
     * tab.
     */
    private void back2CurrentPage() {
        LoginInterceptor.getInstance()
                .addCondition(new LoginCondition())
                .setAction(new EmptyAction())
                .doTask();
    }


    /**
     * 未登录拦截：点击事件
     *
     * @param joinPoint   连接点
     * @param clickedView 点击的View
     * @throws Throwable
     */
    private void interceptClickLogin(ProceedingJoinPoint joinPoint, View clickedView) throws Throwable {
        RedLog.d(TAG, "interceptClickLogin view id:" + clickedView.getId());
        // Views registered in the ViewContainer singleton take priority over the id table below.
        // Any such view gets a ViewClickAction regardless of its id.
        if (ViewContainer.getInstance().isContainsView(clickedView) && !UserUtils.isLogin()) {
            LoginInterceptor.getInstance()
                    .addCondition(new LoginCondition())
                    .setAction(new ViewClickAction(clickedView))
                    .doTask();
            RedLog.d(TAG, "点击 " + clickedView.getClass().getSimpleName() + " 操作，没有登陆");
        } else {
            // Each listed id starts a login flow and suppresses the click; which action is
            // attached depends on the id.
            switch (clickedView.getId()) {
                case R.id.cv_topic_publish:
                case R.id.my_fans:
                case R.id.my_follow:
                case R.id.publish_item_question:
                case R.id.tv_comment_placeholder:
                case R.id.tv_goods_detail_subscribe:
                case R.id.tv_goods_like:
                case R.id.tv_goods_owned:
                case R.id.tv_library_add_post:
                    LoginInterceptor.getInstance()
                            .addCondition(new LoginCondition())
                            .setAction(new ViewClickAction(clickedView))
                            .doTask();
                    break;
                // The comment-count view gets a CommentAction built from the clicked view rather
                // than a plain ViewClickAction.
                case R.id.tv_post_detail_comment_counts:
                    LoginInterceptor.getInstance()
                            .addCondition(new LoginCondition())
                            .setAction(new CommentAction(clickedView))
                            .doTask();
                    break;
                // Comment content and send taps start login with the empty action.
                case R.id.tv_post_detail_comments_content:
                case R.id.tv_comment_content_send:
                    back2CurrentPage();
                    break;
                // The post publish entry attaches StartPickerImageAction instead of a view-based
                // action.
                case R.id.publish_item_post:
                    LoginInterceptor.getInstance()
                            .addCondition(new LoginCondition())
                            .setAction(new StartPickerImageAction())
                            .doTask();
                    break;
                // Any unlisted id runs the original handler even when logged out. Such clicks are
                // not counted in stats, because logged-out clicks skip the stats path.
                default:
                    RedLog.d(TAG, "没有匹配到指定id，放行");
                    joinPoint.proceed();
                    break;
            }
        }
    }

    /**
     * 未登录拦截：item点击
     *
     * @param joinPoint 连接点
     * @param args      形参
     * @throws Throwable
     */
    private void interceptItemClickLogin(ProceedingJoinPoint joinPoint, Object[] args) throws Throwable {
        RedLog.d(TAG, "interceptItemClickLogin");
        // An empty argument array cannot hold an adapter, so the click simply runs.
        if (args.length == 0) {
            joinPoint.proceed();
            return;
        }

        Object obj = args[0];
        // Only FeedAdapter item clicks are gated; items from any other adapter run normally for
        // logged-out users.
        if (obj instanceof FeedAdapter) {
            if (UserUtils.isLogin()) {
                joinPoint.proceed();
            } else {
                BaseQuickAdapter adapter = (FeedAdapter) obj;
                int position = (int) args[2];
                // Assumes every FeedAdapter item is a RedPost and that index 2 holds a valid
                // position in its data.
                RedPost redPost = (RedPost) adapter.getData().get(position);
                // Chooses by item type: a comment item starts login with the empty action, and a
                // library-detail comment title starts login with a no-argument CommentAction.
                switch (redPost.getItemType()) {
                    case RedPost.ItemType.TYPE_COMMENT:
                        back2CurrentPage();
                        break;
                    case RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_TITLE:
                        LoginInterceptor.getInstance()
                                .addCondition(new LoginCondition())
                                .setAction(new CommentAction())
                                .doTask();
                        break;
                    // Other item types, such as posts, open normally without login.
                    default:
                        joinPoint.proceed();
                        break;
                }
            }
        } else {
            joinPoint.proceed();
        }
    }


}
