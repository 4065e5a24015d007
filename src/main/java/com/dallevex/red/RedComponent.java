/*
 * Declares the Dagger component whose object graph comes from RedModule and, through its includes,
 * from StartupModule. Each method takes an object that already exists and fills that object's
 * @Inject fields and methods in place, returning nothing. Because the component is @Singleton, the
 * Gson bound as @Singleton is built at most once per component instance and is shared by every
 * object injected through that instance. StartupComponent declares the same binding but is a
 * separate component, so its Gson is a different object from this one's.
 */
package com.dallevex.red;

import com.dallevex.red.aop.login.LoginInterceptor;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.data.remote.LoginApiService;
import com.dallevex.red.flutter.module.RedHFLLoginModule;
import com.dallevex.red.helper.AppConfigHelper;
import com.dallevex.red.helper.ShareHelper;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.home.FeedActionPresenter;
import com.dallevex.red.ui.home.HomeFragment;
import com.dallevex.red.ui.home.follow.FollowTabPresenter;
import com.dallevex.red.ui.home.question.QuestionHelper;
import com.dallevex.red.ui.home.question.QuestionTabPresenter;
import com.dallevex.red.ui.home.question.detail.QuestionDetailPresenter;
import com.dallevex.red.ui.home.recommend.RecommendTabPresenter;
import com.dallevex.red.ui.home.review.GoodsReviewPresenter;
import com.dallevex.red.ui.home.shapes.ShapeRelatePresenter;
import com.dallevex.red.ui.home.tips.list.TipsListPresenter;
import com.dallevex.red.ui.home.users.RecommendUserPresenter;
import com.dallevex.red.ui.library.LibraryPresenter;
import com.dallevex.red.ui.library.detail.LibraryDetailPresenter;
import com.dallevex.red.ui.library.shape.ShapeResultPresenter;
import com.dallevex.red.ui.login.LoginFragment;
import com.dallevex.red.ui.login.LoginPresenter;
import com.dallevex.red.ui.login.bind.BindMobilePresenter;
import com.dallevex.red.ui.login.mobile.MobileLoginFragment;
import com.dallevex.red.ui.login.mobile.MobileLoginPresenter;
import com.dallevex.red.ui.login.profile.CompleteProfilePresenter;
import com.dallevex.red.ui.message.MessagePresenter;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.post.BaseDetailPresenter;
import com.dallevex.red.ui.profile.ProfilePresenter;
import com.dallevex.red.ui.profile.edit.EditProfilePresenter;
import com.dallevex.red.ui.profile.relation.RelationPresenter;
import com.dallevex.red.ui.publish.PublishPresenter;
import com.dallevex.red.ui.publish.goods.GoodsPresenter;
import com.dallevex.red.ui.publish.question.PublishQuestionActivity;
import com.dallevex.red.ui.publish.question.PublishQuestionPresenter;
import com.dallevex.red.ui.publish.shape.ShapePresenter;
import com.dallevex.red.ui.publish.topic.TopicPublishPresenter;
import com.dallevex.red.ui.search.SearchPresenter;
import com.dallevex.red.ui.settings.SettingPresenter;
import com.dallevex.red.ui.settings.binding.BindingPresenter;
import com.dallevex.red.ui.settings.change.VerifyOriginalPhonePresenter;
import com.dallevex.red.ui.settings.feedback.FeedBackPresenter;
import com.dallevex.red.ui.settings.newphone.VerifyNewPhonePresenter;
import com.dallevex.red.ui.settings.report.ReportPresenter;
import com.dallevex.red.ui.splash.SplashPresenter;
import com.dallevex.red.ui.startup.StartupFragment;
import com.dallevex.red.ui.startup.StartupService;
import com.dallevex.red.ui.topic.TopicPresenter;
import com.dallevex.red.ui.widget.CommentLikeButton;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.ui.widget.GoodsSubscribeButton;
import com.dallevex.red.ui.widget.LibraryDetailBottomView;
import com.dallevex.red.ui.widget.LibraryDetailHeaderView;
import com.dallevex.red.ui.widget.LikeButton;
import com.dallevex.red.ui.widget.dialog.ShareDialog;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Only RedModule is listed, so every dependency of the injected classes must be reachable from it
 * or StartupModule. A missing binding stops the build instead of failing at runtime.
 */
@Component(modules = RedModule.class)
@Singleton
public interface RedComponent {

    /**
     * The overload is chosen by the static type of the argument. Passing a subclass therefore
     * injects only members declared in the named class and its supertypes, never members added by
     * the subclass.
     */
    void inject(LoginInterceptor loginInterceptor);

    void inject(OssManager ossManager);

    void inject(LoginApiService loginApiService);

    void inject(RedHFLLoginModule redHFLLoginModule);

    void inject(AppConfigHelper appConfigHelper);

    void inject(ShareHelper shareHelper);

    void inject(SdkManager sdkManager);

    void inject(FeedActionPresenter feedActionPresenter);

    void inject(HomeFragment homeFragment);

    void inject(FollowTabPresenter followTabPresenter);

    void inject(QuestionHelper questionHelper);

    void inject(QuestionTabPresenter questionTabPresenter);

    void inject(QuestionDetailPresenter questionDetailPresenter);

    void inject(RecommendTabPresenter recommendTabPresenter);

    void inject(GoodsReviewPresenter goodsReviewPresenter);

    void inject(ShapeRelatePresenter shapeRelatePresenter);

    void inject(TipsListPresenter tipsListPresenter);

    void inject(RecommendUserPresenter recommendUserPresenter);

    void inject(LibraryPresenter libraryPresenter);

    void inject(LibraryDetailPresenter libraryDetailPresenter);

    void inject(ShapeResultPresenter shapeResultPresenter);

    void inject(LoginFragment loginFragment);

    void inject(LoginPresenter loginPresenter);

    void inject(BindMobilePresenter bindMobilePresenter);

    void inject(MobileLoginFragment mobileLoginFragment);

    void inject(MobileLoginPresenter mobileLoginPresenter);

    void inject(CompleteProfilePresenter completeProfilePresenter);

    void inject(MessagePresenter messagePresenter);

    void inject(PickerActivity pickerActivity);

    void inject(BaseDetailPresenter baseDetailPresenter);

    void inject(ProfilePresenter profilePresenter);

    void inject(EditProfilePresenter editProfilePresenter);

    void inject(RelationPresenter relationPresenter);

    void inject(PublishPresenter publishPresenter);

    void inject(GoodsPresenter goodsPresenter);

    void inject(PublishQuestionActivity publishQuestionActivity);

    void inject(PublishQuestionPresenter publishQuestionPresenter);

    void inject(ShapePresenter shapePresenter);

    void inject(TopicPublishPresenter topicPublishPresenter);

    void inject(SearchPresenter searchPresenter);

    void inject(SettingPresenter settingPresenter);

    void inject(BindingPresenter bindingPresenter);

    void inject(VerifyOriginalPhonePresenter verifyOriginalPhonePresenter);

    void inject(FeedBackPresenter feedBackPresenter);

    void inject(VerifyNewPhonePresenter verifyNewPhonePresenter);

    void inject(ReportPresenter reportPresenter);

    void inject(SplashPresenter splashPresenter);

    /**
     * StartupFragment and StartupService are injected here from RedComponent's graph. They do not
     * go through StartupComponent, so any Gson they receive is RedComponent's instance.
     */
    void inject(StartupFragment startupFragment);

    void inject(StartupService startupService);

    void inject(TopicPresenter topicPresenter);

    void inject(CommentLikeButton commentLikeButton);

    void inject(FollowButton followButton);

    void inject(GoodsSubscribeButton goodsSubscribeButton);

    void inject(LibraryDetailBottomView libraryDetailBottomView);

    void inject(LibraryDetailHeaderView libraryDetailHeaderView);

    void inject(LikeButton likeButton);

    /**
     * A new class that wants injection from this graph needs its own overload like this one.
     * Without it, a call with that type resolves to the closest supertype overload, and if no such
     * overload exists the call does not compile.
     */
    void inject(ShareDialog shareDialog);
}
