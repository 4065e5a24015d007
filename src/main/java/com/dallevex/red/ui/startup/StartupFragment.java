/*
 * Runs the startup splash screen. It can show an image or video ad from StartupModel, counts down
 * six seconds on the skip button, then opens the home or login screen. Each lifecycle override
 * builds an AspectJ join point and passes it to a static advice method. That advice runs the
 * matching static body, which starts with a superX helper call, and then checks whether to send
 * page statistics. onViewCreated injects dependencies, loads the model, builds the ad views and
 * starts the timer. The MediaPlayer and CountDownTimer it creates are paused, resumed and released
 * by the later lifecycle bodies.
 */
package com.dallevex.red.ui.startup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.flutter.RedFlutterManager;
import com.dallevex.red.model.StartupModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.ui.login.LoginPresenter;
import com.dallevex.red.ui.widget.textview.KTCenterDrawableTextView;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.SchemeParser;
import com.dallevex.red.utils.SurfaceViewUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import java.io.IOException;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 启动类
 */
public class StartupFragment extends BaseFragment implements SurfaceHolder.Callback {
    public static final String TAG = StartupFragment.class.getSimpleName();

    /**
     * Static join point descriptions for the woven lifecycle methods. initJoinPoints fills them
     * once from the static block, and each call reads them to make its join point.
     */
    public static JoinPoint.StaticPart onViewCreatedJoinPoint = null;
    public static JoinPoint.StaticPart onActivityResultJoinPoint = null;
    public static JoinPoint.StaticPart onPauseJoinPoint = null;
    public static JoinPoint.StaticPart onResumeJoinPoint = null;
    public static JoinPoint.StaticPart onDestroyViewJoinPoint = null;

    static {
        initJoinPoints();
    }

    @BindView(R.id.root_view)
    public ConstraintLayout mRootView;
    @BindView(R.id.btn_skip)
    public AppCompatButton mSkipBtn;
    @BindView(R.id.tv_bottom)
    public KTCenterDrawableTextView mBottomView;

    /**
     * Injected in onViewCreatedBody. startCredLogin and every lifecycle body call it with no null
     * check, so injection has to happen before any of them run.
     */
    @Inject
    public LoginPresenter mLoginPresenter;

    /**
     * Created only for video ads, so it stays null for image ads or no ad. The lifecycle bodies
     * check it for null, and onDestroyViewBody releases it and sets it back to null.
     */
    public MediaPlayer mPlayer;
    /**
     * Created by showCountdownTimer during onViewCreated. toNextPage and jumpNewPage cancel it
     * with no null check, so they depend on that call having run.
     */
    public CountDownTimer mCountDownTimer;
    /**
     * Ad description taken from StartupManager. When it is null, no ad view is added and initView
     * only dims the skip button.
     */
    public StartupModel mStartupModel;
    /**
     * True while the video ad can be heard. It starts false, which matches the muted player and
     * the off icon set in createAndShowVideo.
     */
    public boolean mVolumeToggle;

    /**
     * Builds one static join point per woven method from its name, declaring type, parameter types
     * and parameter names. The advice methods compare the signature name set here against
     * onResume.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("StartupFragment.java", StartupFragment.class);
        onViewCreatedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.startup.StartupFragment",
                        "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 74);
        onActivityResultJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityResult", "com.dallevex.red.ui.startup.StartupFragment",
                        "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 263);
        onPauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.dallevex.red.ui.startup.StartupFragment",
                        "", "", "", "void"), 269);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.dallevex.red.ui.startup.StartupFragment",
                        "", "", "", "void"), 278);
        onDestroyViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.dallevex.red.ui.startup.StartupFragment",
                        "", "", "", "void"), 287);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_startup;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is handed to the base class. Instead, the login presenter is driven by hand
        // from the lifecycle bodies.
        return null;
    }

    /**
     * Skip clicks arrive here from SkipClickListener after passing through the aspect, not
     * straight from the view.
     */
    @OnClick(R.id.btn_skip)
    public void click() {
        toNextPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two ints are boxed with Conversions.intObject because the join point keeps its
        // arguments in an Object array.
        JoinPoint joinPoint = Factory.makeJP(onActivityResultJoinPoint, this, this,
                new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
        // The same join point is passed twice, once as a JoinPoint and once cast to
        // ProceedingJoinPoint. The cast works because the runtime's join point class implements
        // both.
        StartupFragment.onActivityResultAdvice(this, requestCode, resultCode, data, joinPoint,
                Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Every lifecycle advice here has the same steps: read the method name from the signature, run
     * the body, take the target's runtime class name, and send a page event only when the name is
     * onResume. The name here is onActivityResult, so only the body has an effect.
     */
    public static final Object onActivityResultAdvice(StartupFragment target,
                                                      int requestCode, int resultCode, Intent intent, JoinPoint jp,
                                                      Aspect aspect, ProceedingJoinPoint joinPoint) {
        MethodSignature mSignature = (MethodSignature) joinPoint.getSignature();
        mSignature.getDeclaringType().getSimpleName();
        String methodName = mSignature.getName();
        onActivityResultBody(target, requestCode, resultCode, intent, joinPoint);
        // The target is cast to BaseFragment only to get its runtime class name for the statistics
        // log.
        BaseFragment fragment = (BaseFragment) joinPoint.getTarget();
        String className = fragment.getClass().getSimpleName();
        // Page statistics are only reported for onResume
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    /**
     * Static bodies cannot call super, so they reach the base class through the superX helpers at
     * the end of the class.
     */
    public static final void onActivityResultBody(StartupFragment fragment, int requestCode, int resultCode,
                                                  Intent data, JoinPoint jp) {
        fragment.superOnActivityResult(requestCode, resultCode, data);
        // Forwards the result after the base class has handled it, so the login presenter sees
        // every activity result this fragment receives.
        fragment.mLoginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyViewJoinPoint, this, this);
        StartupFragment.onDestroyViewAdvice(this, joinPoint,
                Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Same steps as onActivityResultAdvice. The signature name is onDestroyView, so no statistics
     * are sent.
     */
    public static final Object onDestroyViewAdvice(StartupFragment target,
                                                   JoinPoint jp, Aspect aspect, ProceedingJoinPoint joinPoint) {
        MethodSignature mSignature = (MethodSignature) joinPoint.getSignature();
        mSignature.getDeclaringType().getSimpleName();
        String methodName = mSignature.getName();
        onDestroyViewBody(target, joinPoint);
        BaseFragment fragment = (BaseFragment) joinPoint.getTarget();
        String className = fragment.getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    /**
     * Stops a player that is still playing, then releases any player and sets the field to null.
     * After that, the null checks in the pause and resume bodies skip it. Cancelling the timer
     * keeps its onFinish from navigating once the view is gone.
     */
    public static final void onDestroyViewBody(StartupFragment fragment, JoinPoint jp) {
        fragment.superOnDestroyView();
        if (fragment.mPlayer != null && fragment.mPlayer.isPlaying()) {
            fragment.mPlayer.stop();
        }
        if (fragment.mPlayer != null) {
            fragment.mPlayer.release();
        }
        fragment.mPlayer = null;
        if (fragment.mCountDownTimer != null) {
            fragment.mCountDownTimer.cancel();
        }
        fragment.mLoginPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
        StartupFragment.onPauseAdvice(this, joinPoint,
                Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Same steps as the other advice methods. The signature name is onPause, so only the body
     * takes effect.
     */
    public static final Object onPauseAdvice(StartupFragment target, JoinPoint jp,
                                             Aspect aspect, ProceedingJoinPoint joinPoint) {
        MethodSignature mSignature = (MethodSignature) joinPoint.getSignature();
        mSignature.getDeclaringType().getSimpleName();
        String methodName = mSignature.getName();
        onPauseBody(target, joinPoint);
        BaseFragment fragment = (BaseFragment) joinPoint.getTarget();
        String className = fragment.getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    /**
     * Pauses only a playing video, so that onResumeBody can start it again from where it stopped.
     */
    public static final void onPauseBody(StartupFragment fragment, JoinPoint jp) {
        fragment.superOnPause();
        if (fragment.mPlayer != null && fragment.mPlayer.isPlaying()) {
            fragment.mPlayer.pause();
        }
        fragment.mLoginPresenter.onPause();
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        StartupFragment.onResumeAdvice(this, joinPoint,
                Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * This is the only advice whose signature name is onResume. After the body runs, each resume
     * logs the fragment's class name and sends a page event to StatisticsManager.
     */
    public static final Object onResumeAdvice(StartupFragment target, JoinPoint jp,
                                              Aspect aspect, ProceedingJoinPoint joinPoint) {
        MethodSignature mSignature = (MethodSignature) joinPoint.getSignature();
        mSignature.getDeclaringType().getSimpleName();
        String methodName = mSignature.getName();
        onResumeBody(target, joinPoint);
        BaseFragment fragment = (BaseFragment) joinPoint.getTarget();
        String className = fragment.getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    public static final void onResumeBody(StartupFragment fragment, JoinPoint jp) {
        fragment.superOnResume();
        // Starts a paused player again. For an image ad or no ad, mPlayer is null and this step is
        // skipped.
        if (fragment.mPlayer != null && !fragment.mPlayer.isPlaying()) {
            fragment.mPlayer.start();
        }
        fragment.mLoginPresenter.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onViewCreatedJoinPoint, this, this, view, savedInstanceState);
        StartupFragment.onViewCreatedAdvice(this, view, savedInstanceState, joinPoint,
                Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Same steps as the other advice methods. The signature name is onViewCreated, so only the
     * body takes effect.
     */
    public static final Object onViewCreatedAdvice(StartupFragment target, View view,
                                                   Bundle bundle, JoinPoint jp,
                                                   Aspect aspect, ProceedingJoinPoint joinPoint) {
        MethodSignature mSignature = (MethodSignature) joinPoint.getSignature();
        mSignature.getDeclaringType().getSimpleName();
        String methodName = mSignature.getName();
        onViewCreatedBody(target, view, bundle, joinPoint);
        BaseFragment fragment = (BaseFragment) joinPoint.getTarget();
        String className = fragment.getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    /**
     * The order of steps matters. Injection must come before startCredLogin and the lifecycle
     * bodies use mLoginPresenter. The ad view must exist before initView posts its layout work. A
     * model type other than 1 or 2 adds no ad view, but initView still sizes the bottom view from
     * the model's width and height.
     */
    public static final void onViewCreatedBody(StartupFragment fragment, View view, Bundle savedInstanceState,
                                               JoinPoint jp) {
        fragment.superOnViewCreated(view, savedInstanceState);
        RedApplication.getRedComponent().inject(fragment);
        fragment.mStartupModel = StartupManager.getStartupModel();
        if (fragment.mStartupModel != null) {
            int type = fragment.mStartupModel.getType();
            // 1: image ad, 2: video ad
            if (type == 1) {
                fragment.createAndShowImage();
            } else if (type == 2) {
                fragment.createAndShowVideo();
            }
        }
        fragment.initView();
        fragment.showCountdownTimer();
        fragment.startCredLogin();
    }

    /**
     * Adds a tappable image at index 0 so that it is drawn under the skip button and bottom view.
     * It is sized by UiUtil.getFitScreenResolution from the ad's width and height and pinned to
     * the parent's top. initView later measures the bottom space against the same fitted height.
     */
    private void createAndShowImage() {
        // The image view needs an activity context, so nothing is added while the fragment is
        // detached.
        if (getActivity() == null) {
            return;
        }

        ImageView imageView = new AppCompatImageView(getActivity());
        imageView.setId(View.generateViewId());
        imageView.setOnClickListener(v -> jumpNewPage());
        // The 0,0 passed here is overwritten by the fitted width and height a few lines below.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        int[] size = UiUtil.getFitScreenResolution(mStartupModel.getWidth(), mStartupModel.getHeight());
        RedLog.d(TAG, "屏幕分辨率：" + UiUtil.getScreenHeightReal() + " * " + UiUtil.getScreenWidth());
        RedLog.d(TAG, "图片分辨率：" + mStartupModel.getHeight() + " * " + mStartupModel.getWidth());
        RedLog.d(TAG, "适配屏幕后的图片分辨率：" + size[1] + " * " + size[0]);
        layoutParams.width = size[0];
        layoutParams.height = size[1];
        mRootView.addView(imageView, 0, layoutParams);

        // The ConstraintSet first copies the constraints of every current child. Applying it keeps
        // the existing layout and only adds the image's top link.
        ConstraintSet set = new ConstraintSet();
        set.clone(mRootView);
        set.connect(imageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.applyTo(mRootView);

        ImageUtils.displayLocalImage(this, imageView, mStartupModel.getResourcePath());
    }


    /**
     * Adds a tappable SurfaceView at index 0, using the ad's raw width and height rather than a
     * fitted size. It adds a volume icon placed to the left of the skip button, then sets up the
     * player for that surface.
     */
    private void createAndShowVideo() {
        // 视频广告不显示标签
        mBottomView.setVisibility(View.GONE);

        SurfaceView surfaceView = new SurfaceView(getActivity());
        surfaceView.setId(View.generateViewId());
        surfaceView.setOnClickListener(v -> jumpNewPage());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.width = mStartupModel.getWidth();
        layoutParams.height = mStartupModel.getHeight();
        mRootView.addView(surfaceView, 0, layoutParams);


        AppCompatImageView groupView = new AppCompatImageView(getActivity());
        groupView.setId(View.generateViewId());
        groupView.setOnClickListener(v -> switchVolume(groupView));
        groupView.setImageResource(R.drawable.ic_voice_switch_off);
        // Added last with no index, so the volume icon is drawn above the video surface.
        mRootView.addView(groupView);

        ConstraintSet set = new ConstraintSet();
        set.clone(mRootView);
        set.connect(groupView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(groupView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        // A second END connection on the same view replaces the one to the parent, so the icon
        // ends up at the start side of the skip button.
        set.connect(groupView.getId(), ConstraintSet.END, mSkipBtn.getId(), ConstraintSet.START);
        // 10 dp end margin and 26 dp top margin, converted to pixels for the screen's density.
        int rightSpace = UiUtil.dipToPixels(10);
        int topSpace = UiUtil.dipToPixels(26);
        set.setMargin(groupView.getId(), ConstraintSet.END, rightSpace);
        set.setMargin(groupView.getId(), ConstraintSet.TOP, topSpace);
        set.applyTo(mRootView);

        // Has to run after the SurfaceView exists, because the player registers this fragment as
        // the holder callback of that surface.
        setupAdVideo(surfaceView);
    }

    /**
     * The work is posted so it runs after mBottomView has been measured; before layout,
     * getMeasuredHeight returns 0. With an ad, the height left under the fitted ad decides what
     * happens to the bottom view. For example, a 2340 px screen with a 2000 px fitted ad leaves
     * 340 px. If the bottom view measured 200, it is stretched to 340 tall and shown; if it
     * measured 400, it is hidden.
     */
    private void initView() {
        // 在view树渲染到屏幕上时，执行
        mBottomView.post(() -> {
            if (mStartupModel == null) {
                // 令drawable不影响其他的地方
                mSkipBtn.getBackground().mutate().setAlpha(153);
                return;
            }
            int screenHeight = UiUtil.getScreenHeightReal();
            // Uses the same fit as createAndShowImage, so the bottom space is measured against the
            // fitted height even for video, which was laid out at its raw size.
            int[] screenSize = UiUtil.getFitScreenResolution(mStartupModel.getWidth(), mStartupModel.getHeight());
            int spaceHeight = screenHeight - screenSize[1];
            int bottomHeight = mBottomView.getMeasuredHeight();
            RedLog.d(TAG, "屏幕高度" + screenHeight);
            RedLog.d(TAG, "广告图片高度：" + screenSize[1]);
            RedLog.d(TAG, "屏幕高度 - 图片分辨率高度：" + spaceHeight);
            RedLog.d(TAG, "BottomView 高度：" + bottomHeight);
            RedLog.d(TAG, spaceHeight >= bottomHeight ? "有足够底部空间显示logo" : "无足够底部空间显示logo");

            if (spaceHeight < bottomHeight) {
                mBottomView.setVisibility(View.GONE);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBottomView.getLayoutParams();
                // The width follows the ad's raw width, not the fitted width.
                layoutParams.width = mStartupModel.getWidth();
                layoutParams.height = spaceHeight;
                mBottomView.setLayoutParams(layoutParams);
                mBottomView.setVisibility(View.VISIBLE);
            }

            Drawable drawable = mSkipBtn.getBackground();
            // 令drawable不影响其他的地方
            drawable = drawable.mutate();
            drawable.setAlpha(153);
        });
    }

    /**
     * The player starts muted at volume 0,0, loops, and crops the video to fit. prepare runs
     * synchronously. The prepared listener resizes the surface to the video and starts playback if
     * it is not already playing. The video is drawn once surfaceCreated passes the holder to the
     * player.
     */
    private void setupAdVideo(SurfaceView surfaceView) {
        surfaceView.getHolder().addCallback(this);
        mPlayer = new MediaPlayer();
        mPlayer.setVolume(0f, 0f);
        mPlayer.setOnPreparedListener(mp -> {
            SurfaceViewUtils.resizeSurfaceView(surfaceView, mp);
            if (!mPlayer.isPlaying()) {
                mPlayer.start();
            }
        });
        try {
            mPlayer.setDataSource(mStartupModel.getResourcePath());
            mPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mPlayer.setLooping(true);
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down six seconds, ticking once per second. onTick shows whole seconds left using
     * integer division, so 5400 ms left shows 5. onFinish navigates the same way a skip tap does.
     */
    private void showCountdownTimer() {
        mCountDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSkipBtn.setText(getString(R.string.startup_skip, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                toNextPage();
            }
        }.start();
    }

    /**
     * Runs only for a user who is already logged in. The login SDK is initialised before credLogin
     * is called on the presenter.
     */
    private void startCredLogin() {
        if (UserUtils.isLogin()) {
            SdkManager.getInstance().initLoginSdk();
            mLoginPresenter.credLogin();
        }
    }

    /**
     * Gives the player the surface to draw video on once that surface is ready.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Switches between muted and full volume and changes the icon to match. mVolumeToggle records
     * which state is current.
     */
    private void switchVolume(AppCompatImageView groupView) {
        if (mVolumeToggle) {
            mPlayer.setVolume(0f, 0f);
            groupView.setImageResource(R.drawable.ic_voice_switch_off);
            mVolumeToggle = false;
        } else {
            mPlayer.setVolume(1f, 1f);
            groupView.setImageResource(R.drawable.ic_voice_switch_on);
            mVolumeToggle = true;
        }
    }

    /**
     * The timer is cancelled first, so its onFinish cannot call this a second time after a skip
     * tap. Logged-in and guest users go to the home screen and the stack is cleared; everyone else
     * goes to the login screen. The fragment finishes in both cases.
     */
    private void toNextPage() {
        mCountDownTimer.cancel();
        if (UserUtils.isLogin() || UserUtils.isGuestLogin()) {
            // A null or empty token is treated as guest mode, so a guest session with no token
            // passes true.
            boolean isGuestLogin = TextUtils.isEmpty(UserUtils.getToken());
            HomeActivity.startAndClear(getActivity(), isGuestLogin);
        } else {
            LoginActivity.start(getActivity());
        }

        finish();
    }

    /**
     * Ad taps do nothing for users who are not logged in. If the Flutter manager can open the
     * location, that path is taken. Otherwise the location is parsed as a scheme into an Intent,
     * and the page is left only when that Intent is non-null. Before leaving, the timer is
     * cancelled so it cannot also navigate.
     */
    private void jumpNewPage() {
        if (!UserUtils.isLogin()) {
            return;
        }

        if (RedFlutterManager.tryOpenFlutterUrl(mStartupModel.getLocation())) {
            mCountDownTimer.cancel();
            finish();
        } else {
            Intent intent = SchemeParser.getInstance().parseIntent(mStartupModel.getLocation());
            if (intent != null && UserUtils.isLogin()) {
                mCountDownTimer.cancel();
                startActivity(intent);
                finish();
            }
        }
    }

    // Give the static join point bodies access to the superclass implementations
    private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void superOnDestroyView() {
        super.onDestroyView();
    }

    private void superOnPause() {
        super.onPause();
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
