/*
 * Sets the fields of the app's presenters, fragments, activities, widgets, helpers and SDK manager
 * through per-type member injectors. A caller gets a component from builder() or create(), whose
 * constructor runs initialize() once to set up a cached Gson provider. Each public inject(...)
 * call then hands the target to a private injectX method, which fills its fields and returns it.
 * Service and SDK objects are made new, with new or a factory, for every field on every injection,
 * so two targets never hold the same object. The exception is Gson: every UserApiService built
 * here receives the same cached instance.
 */
package com.dallevex.red;

import com.google.gson.Gson;
import com.dallevex.red.aop.login.LoginInterceptor;
import com.dallevex.red.aop.login.LoginInterceptor_MembersInjector;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.data.oss.OssManager_MembersInjector;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.data.remote.LoginApiService;
import com.dallevex.red.data.remote.PublishApiService;
import com.dallevex.red.data.remote.SearchApiService;
import com.dallevex.red.data.remote.StartupApiService;
import com.dallevex.red.data.remote.TopicApiService;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.data.remote.UserApiService_Factory;
import com.dallevex.red.data.remote.UserApiService_MembersInjector;
import com.dallevex.red.flutter.module.RedHFLLoginModule;
import com.dallevex.red.flutter.module.RedHFLLoginModule_MembersInjector;
import com.dallevex.red.helper.AppConfigHelper;
import com.dallevex.red.helper.AppConfigHelper_MembersInjector;
import com.dallevex.red.helper.ShareHelper;
import com.dallevex.red.helper.ShareHelper_MembersInjector;
import com.dallevex.red.sdk.ABTestSdk;
import com.dallevex.red.sdk.CrashSdk;
import com.dallevex.red.sdk.DynamicConfigSdk;
import com.dallevex.red.sdk.FeedBackSdk;
import com.dallevex.red.sdk.LoginShareSdk;
import com.dallevex.red.sdk.MonitorSdk;
import com.dallevex.red.sdk.MtpSdk;
import com.dallevex.red.sdk.NsSdk;
import com.dallevex.red.sdk.PushSdk;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.sdk.SdkManager_MembersInjector;
import com.dallevex.red.sdk.StatisticsSdk;
import com.dallevex.red.sdk.UmengSocialSdk;
import com.dallevex.red.ui.home.FeedActionPresenter;
import com.dallevex.red.ui.home.FeedActionPresenter_MembersInjector;
import com.dallevex.red.ui.home.HomeFragment;
import com.dallevex.red.ui.home.HomeFragment_MembersInjector;
import com.dallevex.red.ui.home.follow.FollowTabPresenter;
import com.dallevex.red.ui.home.follow.FollowTabPresenter_Factory;
import com.dallevex.red.ui.home.follow.FollowTabPresenter_MembersInjector;
import com.dallevex.red.ui.home.question.QuestionHelper;
import com.dallevex.red.ui.home.question.QuestionHelper_MembersInjector;
import com.dallevex.red.ui.home.question.QuestionTabPresenter;
import com.dallevex.red.ui.home.question.QuestionTabPresenter_MembersInjector;
import com.dallevex.red.ui.home.question.detail.QuestionDetailPresenter;
import com.dallevex.red.ui.home.recommend.RecommendTabPresenter;
import com.dallevex.red.ui.home.recommend.RecommendTabPresenter_MembersInjector;
import com.dallevex.red.ui.home.review.GoodsReviewPresenter;
import com.dallevex.red.ui.home.review.GoodsReviewPresenter_MembersInjector;
import com.dallevex.red.ui.home.shapes.ShapeRelatePresenter;
import com.dallevex.red.ui.home.shapes.ShapeRelatePresenter_MembersInjector;
import com.dallevex.red.ui.home.tips.list.TipsListPresenter;
import com.dallevex.red.ui.home.tips.list.TipsListPresenter_MembersInjector;
import com.dallevex.red.ui.home.users.RecommendUserPresenter;
import com.dallevex.red.ui.home.users.RecommendUserPresenter_MembersInjector;
import com.dallevex.red.ui.library.LibraryPresenter;
import com.dallevex.red.ui.library.LibraryPresenter_MembersInjector;
import com.dallevex.red.ui.library.detail.LibraryDetailPresenter;
import com.dallevex.red.ui.library.detail.LibraryDetailPresenter_MembersInjector;
import com.dallevex.red.ui.library.shape.ShapeResultPresenter;
import com.dallevex.red.ui.library.shape.ShapeResultPresenter_MembersInjector;
import com.dallevex.red.ui.login.LoginFragment;
import com.dallevex.red.ui.login.LoginPresenter;
import com.dallevex.red.ui.login.LoginPresenter_Factory;
import com.dallevex.red.ui.login.LoginPresenter_MembersInjector;
import com.dallevex.red.ui.login.bind.BindMobilePresenter;
import com.dallevex.red.ui.login.bind.BindMobilePresenter_MembersInjector;
import com.dallevex.red.ui.login.mobile.MobileLoginFragment;
import com.dallevex.red.ui.login.mobile.MobileLoginPresenter;
import com.dallevex.red.ui.login.mobile.MobileLoginPresenter_MembersInjector;
import com.dallevex.red.ui.login.profile.CompleteProfilePresenter;
import com.dallevex.red.ui.login.profile.CompleteProfilePresenter_MembersInjector;
import com.dallevex.red.ui.message.MessagePresenter;
import com.dallevex.red.ui.message.MessagePresenter_MembersInjector;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.picker.PickerActivity_MembersInjector;
import com.dallevex.red.ui.post.BaseDetailPresenter;
import com.dallevex.red.ui.post.BaseDetailPresenter_MembersInjector;
import com.dallevex.red.ui.profile.ProfilePresenter;
import com.dallevex.red.ui.profile.ProfilePresenter_MembersInjector;
import com.dallevex.red.ui.profile.edit.EditProfilePresenter;
import com.dallevex.red.ui.profile.edit.EditProfilePresenter_MembersInjector;
import com.dallevex.red.ui.profile.relation.RelationPresenter;
import com.dallevex.red.ui.profile.relation.RelationPresenter_MembersInjector;
import com.dallevex.red.ui.publish.PublishPresenter;
import com.dallevex.red.ui.publish.PublishPresenter_MembersInjector;
import com.dallevex.red.ui.publish.goods.GoodsPresenter;
import com.dallevex.red.ui.publish.goods.GoodsPresenter_MembersInjector;
import com.dallevex.red.ui.publish.question.PublishQuestionActivity;
import com.dallevex.red.ui.publish.question.PublishQuestionActivity_MembersInjector;
import com.dallevex.red.ui.publish.question.PublishQuestionPresenter;
import com.dallevex.red.ui.publish.question.PublishQuestionPresenter_MembersInjector;
import com.dallevex.red.ui.publish.shape.ShapePresenter;
import com.dallevex.red.ui.publish.shape.ShapePresenter_MembersInjector;
import com.dallevex.red.ui.publish.topic.TopicPublishPresenter;
import com.dallevex.red.ui.publish.topic.TopicPublishPresenter_MembersInjector;
import com.dallevex.red.ui.search.SearchPresenter;
import com.dallevex.red.ui.search.SearchPresenter_MembersInjector;
import com.dallevex.red.ui.settings.SettingPresenter;
import com.dallevex.red.ui.settings.SettingPresenter_MembersInjector;
import com.dallevex.red.ui.settings.binding.BindingPresenter;
import com.dallevex.red.ui.settings.binding.BindingPresenter_MembersInjector;
import com.dallevex.red.ui.settings.change.VerifyOriginalPhonePresenter;
import com.dallevex.red.ui.settings.change.VerifyOriginalPhonePresenter_MembersInjector;
import com.dallevex.red.ui.settings.feedback.FeedBackPresenter;
import com.dallevex.red.ui.settings.feedback.FeedBackPresenter_MembersInjector;
import com.dallevex.red.ui.settings.newphone.VerifyNewPhonePresenter;
import com.dallevex.red.ui.settings.newphone.VerifyNewPhonePresenter_MembersInjector;
import com.dallevex.red.ui.settings.report.ReportPresenter;
import com.dallevex.red.ui.settings.report.ReportPresenter_MembersInjector;
import com.dallevex.red.ui.splash.SplashPresenter;
import com.dallevex.red.ui.splash.SplashPresenter_MembersInjector;
import com.dallevex.red.ui.startup.StartupFragment;
import com.dallevex.red.ui.startup.StartupFragment_MembersInjector;
import com.dallevex.red.ui.startup.StartupService;
import com.dallevex.red.ui.startup.StartupService_MembersInjector;
import com.dallevex.red.ui.topic.TopicPresenter;
import com.dallevex.red.ui.topic.TopicPresenter_MembersInjector;
import com.dallevex.red.ui.widget.CommentLikeButton;
import com.dallevex.red.ui.widget.CommentLikeButton_MembersInjector;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.ui.widget.FollowButton_MembersInjector;
import com.dallevex.red.ui.widget.GoodsSubscribeButton;
import com.dallevex.red.ui.widget.GoodsSubscribeButton_MembersInjector;
import com.dallevex.red.ui.widget.LibraryDetailBottomView;
import com.dallevex.red.ui.widget.LibraryDetailBottomView_MembersInjector;
import com.dallevex.red.ui.widget.LibraryDetailHeaderView;
import com.dallevex.red.ui.widget.LibraryDetailHeaderView_MembersInjector;
import com.dallevex.red.ui.widget.LikeButton;
import com.dallevex.red.ui.widget.LikeButton_MembersInjector;
import com.dallevex.red.ui.widget.dialog.ShareDialog;
import com.dallevex.red.ui.widget.dialog.ShareDialog_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements RedComponent with one inject entry per target type. The only state is the Gson
 * provider, so one component can inject any number of objects, in any order, after construction.
 */
public final class DaggerRedComponent implements RedComponent {
  /**
   * Memoized Gson source, set once in initialize(). injectUserApiService reads it for every
   * UserApiService it builds, so they all share the first Gson the provider creates. It must be
   * non-null before any injection reaches getUserApiService; the constructor sets it first, so an
   * injection cannot run before it.
   */
  public Provider<Gson> provideGsonProvider;

  /**
   * Private, so components come only from Builder.build(). Calling initialize here means the Gson
   * provider exists before any inject call can read it.
   */
  private DaggerRedComponent(StartupModule startupModule) {
    initialize(startupModule);
  }

  /**
   * Returns a Builder with no module set. build() substitutes a default StartupModule if
   * startupModule(...) was never called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no setters called, so the component uses a new default
   * StartupModule.
   */
  public static RedComponent create() {
    return new Builder().build();
  }

  /**
   * Runs once per component, from the constructor, before any injection can happen.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final StartupModule startupModule) {
    // DoubleCheck wraps the factory so the first get() creates the Gson and later calls return
    // that same object, with locking so concurrent first calls still see one instance. Without the
    // wrapper, each UserApiService would get its own Gson. Example: injecting three HomeFragments
    // builds three UserApiService objects, but all three hold one Gson.
    this.provideGsonProvider =
            DoubleCheck.provider(StartupModule_ProvideGsonFactory.create(startupModule));
  }

  /**
   * Gives the fragment two freshly injected presenters and two new API services; see
   * injectHomeFragment for what each field gets.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * Fills the manager with eleven new SDK objects, one per field; see injectSdkManager.
   */
  @Override
  public void inject(SdkManager sdkManager) {
    injectSdkManager(sdkManager);
  }

  /**
   * Handles presenters created outside the component. Presenters made by getLoginPresenter go
   * through the same private method, so both paths end with the same field set.
   */
  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  @Override
  public void inject(MobileLoginPresenter mobileLoginPresenter) {
    injectMobileLoginPresenter(mobileLoginPresenter);
  }

  @Override
  public void inject(SplashPresenter splashPresenter) {
    injectSplashPresenter(splashPresenter);
  }

  @Override
  public void inject(BindMobilePresenter bindMobilePresenter) {
    injectBindMobilePresenter(bindMobilePresenter);
  }

  @Override
  public void inject(CompleteProfilePresenter completeProfilePresenter) {
    injectCompleteProfilePresenter(completeProfilePresenter);
  }

  @Override
  public void inject(PublishPresenter publishPresenter) {
    injectPublishPresenter(publishPresenter);
  }

  @Override
  public void inject(ShapePresenter shapePresenter) {
    injectShapePresenter(shapePresenter);
  }

  @Override
  public void inject(GoodsPresenter goodsPresenter) {
    injectGoodsPresenter(goodsPresenter);
  }

  /**
   * An outside FollowTabPresenter gets only a new FeedApiService. HomeFragment's follow presenter
   * is built by getFollowTabPresenter and goes through the same injector.
   */
  @Override
  public void inject(FollowTabPresenter followTabPresenter) {
    injectFollowTabPresenter(followTabPresenter);
  }

  /**
   * Sets only the FeedApiService field declared for BaseDetailPresenter. QuestionDetailPresenter
   * reuses this same injector.
   */
  @Override
  public void inject(BaseDetailPresenter baseDetailPresenter) {
    injectBaseDetailPresenter(baseDetailPresenter);
  }

  @Override
  public void inject(RecommendTabPresenter recommendTabPresenter) {
    injectRecommendTabPresenter(recommendTabPresenter);
  }

  @Override
  public void inject(FeedActionPresenter feedActionPresenter) {
    injectFeedActionPresenter(feedActionPresenter);
  }

  @Override
  public void inject(LibraryPresenter libraryPresenter) {
    injectLibraryPresenter(libraryPresenter);
  }

  @Override
  public void inject(ProfilePresenter profilePresenter) {
    injectProfilePresenter(profilePresenter);
  }

  @Override
  public void inject(LibraryDetailPresenter libraryDetailPresenter) {
    injectLibraryDetailPresenter(libraryDetailPresenter);
  }

  @Override
  public void inject(SettingPresenter settingPresenter) {
    injectSettingPresenter(settingPresenter);
  }

  @Override
  public void inject(BindingPresenter bindingPresenter) {
    injectBindingPresenter(bindingPresenter);
  }

  @Override
  public void inject(EditProfilePresenter editProfilePresenter) {
    injectEditProfilePresenter(editProfilePresenter);
  }

  @Override
  public void inject(MessagePresenter messagePresenter) {
    injectMessagePresenter(messagePresenter);
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {
    injectSearchPresenter(searchPresenter);
  }

  /**
   * Each FollowButton injected gets its own FeedApiService, so N buttons on screen end up with N
   * service objects.
   */
  @Override
  public void inject(FollowButton followButton) {
    injectFollowButton(followButton);
  }

  @Override
  public void inject(LikeButton likeButton) {
    injectLikeButton(likeButton);
  }

  @Override
  public void inject(CommentLikeButton commentLikeButton) {
    injectCommentLikeButton(commentLikeButton);
  }

  @Override
  public void inject(RelationPresenter relationPresenter) {
    injectRelationPresenter(relationPresenter);
  }

  @Override
  public void inject(RecommendUserPresenter recommendUserPresenter) {
    injectRecommendUserPresenter(recommendUserPresenter);
  }

  @Override
  public void inject(FeedBackPresenter feedBackPresenter) {
    injectFeedBackPresenter(feedBackPresenter);
  }

  @Override
  public void inject(PickerActivity pickerActivity) {
    injectPickerActivity(pickerActivity);
  }

  @Override
  public void inject(ReportPresenter reportPresenter) {
    injectReportPresenter(reportPresenter);
  }

  @Override
  public void inject(OssManager ossManager) {
    injectOssManager(ossManager);
  }

  @Override
  public void inject(ShareDialog shareDialog) {
    injectShareDialog(shareDialog);
  }

  @Override
  public void inject(ShapeRelatePresenter shapeRelatePresenter) {
    injectShapeRelatePresenter(shapeRelatePresenter);
  }

  @Override
  public void inject(VerifyOriginalPhonePresenter verifyOriginalPhonePresenter) {
    injectVerifyOriginalPhonePresenter(verifyOriginalPhonePresenter);
  }

  @Override
  public void inject(VerifyNewPhonePresenter verifyNewPhonePresenter) {
    injectVerifyNewPhonePresenter(verifyNewPhonePresenter);
  }

  @Override
  public void inject(TopicPublishPresenter topicPublishPresenter) {
    injectTopicPublishPresenter(topicPublishPresenter);
  }

  @Override
  public void inject(TopicPresenter topicPresenter) {
    injectTopicPresenter(topicPresenter);
  }

  @Override
  public void inject(TipsListPresenter tipsListPresenter) {
    injectTipsListPresenter(tipsListPresenter);
  }

  @Override
  public void inject(StartupService startupService) {
    injectStartupService(startupService);
  }

  @Override
  public void inject(LibraryDetailHeaderView libraryDetailHeaderView) {
    injectLibraryDetailHeaderView(libraryDetailHeaderView);
  }

  /**
   * No fields are set for this type, so the call returns with the object as it came. The entry
   * still has to be present because it overrides a RedComponent method.
   */
  @Override
  public void inject(LoginApiService loginApiService) {
  }

  @Override
  public void inject(AppConfigHelper appConfigHelper) {
    injectAppConfigHelper(appConfigHelper);
  }

  @Override
  public void inject(ShapeResultPresenter shapeResultPresenter) {
    injectShapeResultPresenter(shapeResultPresenter);
  }

  @Override
  public void inject(LibraryDetailBottomView libraryDetailBottomView) {
    injectLibraryDetailBottomView(libraryDetailBottomView);
  }

  @Override
  public void inject(GoodsSubscribeButton goodsSubscribeButton) {
    injectGoodsSubscribeButton(goodsSubscribeButton);
  }

  @Override
  public void inject(ShareHelper shareHelper) {
    injectShareHelper(shareHelper);
  }

  /**
   * Like the LoginApiService entry, this sets nothing and only satisfies the interface method.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
  }

  @Override
  public void inject(StartupFragment startupFragment) {
    injectStartupFragment(startupFragment);
  }

  /**
   * Sets nothing; the object is returned to the caller unchanged.
   */
  @Override
  public void inject(MobileLoginFragment mobileLoginFragment) {
  }

  @Override
  public void inject(LoginInterceptor loginInterceptor) {
    injectLoginInterceptor(loginInterceptor);
  }

  @Override
  public void inject(RedHFLLoginModule redHFLLoginModule) {
    injectRedHFLLoginModule(redHFLLoginModule);
  }

  @Override
  public void inject(GoodsReviewPresenter goodsReviewPresenter) {
    injectGoodsReviewPresenter(goodsReviewPresenter);
  }

  @Override
  public void inject(QuestionTabPresenter questionTabPresenter) {
    injectQuestionTabPresenter(questionTabPresenter);
  }

  @Override
  public void inject(PublishQuestionPresenter publishQuestionPresenter) {
    injectPublishQuestionPresenter(publishQuestionPresenter);
  }

  /**
   * Routed to a method that uses BaseDetailPresenter's injector. Only the FeedApiService field
   * reachable through that type gets set.
   */
  @Override
  public void inject(QuestionDetailPresenter questionDetailPresenter) {
    injectQuestionDetailPresenter(questionDetailPresenter);
  }

  @Override
  public void inject(QuestionHelper questionHelper) {
    injectQuestionHelper(questionHelper);
  }

  @Override
  public void inject(PublishQuestionActivity publishQuestionActivity) {
    injectPublishQuestionActivity(publishQuestionActivity);
  }

  /**
   * Builds a new LoginPresenter on every call and injects its LoginApiService before returning it.
   * injectHomeFragment and injectStartupFragment each get a separate presenter, with a separate
   * service, even within one component.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  /**
   * Creates a new FollowTabPresenter through its factory, then gives it a new FeedApiService
   * through injectFollowTabPresenter. The presenter is therefore complete before HomeFragment
   * receives it.
   */
  private FollowTabPresenter getFollowTabPresenter() {
    return injectFollowTabPresenter(FollowTabPresenter_Factory.newInstance());
  }

  /**
   * Each of the four fields receives a new object: two presenters already injected, a
   * UserApiService carrying the shared Gson, and a bare LibraryApiService. Injecting the same
   * fragment again replaces all four with new objects instead of reusing the earlier ones.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
    HomeFragment_MembersInjector.injectMFollowPresenter(instance, getFollowTabPresenter());
    HomeFragment_MembersInjector.injectMUserApiService(instance, getUserApiService());
    HomeFragment_MembersInjector.injectMLibraryApiService(instance, new LibraryApiService());
    return instance;
  }

  /**
   * Shared by inject(LoginPresenter) and getLoginPresenter. Changing what a LoginPresenter
   * receives here changes it on both paths, including the presenters handed to HomeFragment and
   * StartupFragment.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectMLoginApiService(instance, new LoginApiService());
    return instance;
  }

  /**
   * Each of the login-related presenters gets its own new LoginApiService. No presenter shares a
   * service object with another.
   */
  private MobileLoginPresenter injectMobileLoginPresenter(MobileLoginPresenter instance) {
    MobileLoginPresenter_MembersInjector.injectMLoginApiService(instance, new LoginApiService());
    return instance;
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.injectMLoginApiService(instance, new LoginApiService());
    return instance;
  }

  /**
   * Gets only a LoginApiService; unlike BindingPresenter, no UserApiService is set here.
   */
  private BindMobilePresenter injectBindMobilePresenter(BindMobilePresenter instance) {
    BindMobilePresenter_MembersInjector.injectMLoginApiService(instance, new LoginApiService());
    return instance;
  }

  private CompleteProfilePresenter injectCompleteProfilePresenter(
      CompleteProfilePresenter instance) {
    // Goes through getUserApiService, so this presenter's service carries the component's single
    // Gson rather than one of its own.
    CompleteProfilePresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  /**
   * Two services are set. Only the UserApiService goes through getUserApiService and receives the
   * shared Gson; the PublishApiService is created with new and gets no fields set here.
   */
  private PublishPresenter injectPublishPresenter(PublishPresenter instance) {
    PublishPresenter_MembersInjector.injectMPublishApiService(instance, new PublishApiService());
    PublishPresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  /**
   * ShapePresenter and GoodsPresenter fill a field named mPublishApi, not mPublishApiService. Each
   * gets its own new PublishApiService.
   */
  private ShapePresenter injectShapePresenter(ShapePresenter instance) {
    ShapePresenter_MembersInjector.injectMPublishApi(instance, new PublishApiService());
    return instance;
  }

  private GoodsPresenter injectGoodsPresenter(GoodsPresenter instance) {
    GoodsPresenter_MembersInjector.injectMPublishApi(instance, new PublishApiService());
    return instance;
  }

  /**
   * Also completes the presenters built by getFollowTabPresenter for HomeFragment, so its fields
   * match those of outside FollowTabPresenter instances.
   */
  private FollowTabPresenter injectFollowTabPresenter(FollowTabPresenter instance) {
    FollowTabPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  private BaseDetailPresenter injectBaseDetailPresenter(BaseDetailPresenter instance) {
    BaseDetailPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  private RecommendTabPresenter injectRecommendTabPresenter(RecommendTabPresenter instance) {
    RecommendTabPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  private FeedActionPresenter injectFeedActionPresenter(FeedActionPresenter instance) {
    FeedActionPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * Gets a new LibraryApiService. The library detail presenter, header view, bottom view and
   * subscribe button each get a separate instance too.
   */
  private LibraryPresenter injectLibraryPresenter(LibraryPresenter instance) {
    LibraryPresenter_MembersInjector.injectMLibraryApiService(instance, new LibraryApiService());
    return instance;
  }

  /**
   * Combines a UserApiService, with the shared Gson, and a FeedApiService, each newly created for
   * this presenter.
   */
  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    ProfilePresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    ProfilePresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  private LibraryDetailPresenter injectLibraryDetailPresenter(LibraryDetailPresenter instance) {
    LibraryDetailPresenter_MembersInjector.injectMLibraryApiService(
        instance, new LibraryApiService());
    return instance;
  }

  /**
   * Settings gets only a LoginApiService. BindingPresenter, below, also needs a UserApiService.
   */
  private SettingPresenter injectSettingPresenter(SettingPresenter instance) {
    SettingPresenter_MembersInjector.injectMLoginApiService(instance, new LoginApiService());
    return instance;
  }

  /**
   * Sets two fields in order, login service first, then a new UserApiService that reads the cached
   * Gson.
   */
  private BindingPresenter injectBindingPresenter(BindingPresenter instance) {
    BindingPresenter_MembersInjector.injectMLoginApiService(instance, new LoginApiService());
    BindingPresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
    EditProfilePresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  /**
   * The message presenter gets both a user service and a feed service; as elsewhere, both are new
   * objects on every injection.
   */
  private MessagePresenter injectMessagePresenter(MessagePresenter instance) {
    MessagePresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    MessagePresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * Three separate services, search, publish and topic, each created with new. None of them reads
   * the Gson provider.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    SearchPresenter_MembersInjector.injectMSearchApiService(instance, new SearchApiService());
    SearchPresenter_MembersInjector.injectMPublishApiService(instance, new PublishApiService());
    SearchPresenter_MembersInjector.injectMTopicApiService(instance, new TopicApiService());
    return instance;
  }

  /**
   * Widgets are injected one view at a time, and each view gets its own FeedApiService rather than
   * one held by the component.
   */
  private FollowButton injectFollowButton(FollowButton instance) {
    FollowButton_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  private LikeButton injectLikeButton(LikeButton instance) {
    LikeButton_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * Same single field as LikeButton, filled through the comment-like button's own injector.
   */
  private CommentLikeButton injectCommentLikeButton(CommentLikeButton instance) {
    CommentLikeButton_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  private RelationPresenter injectRelationPresenter(RelationPresenter instance) {
    RelationPresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  private RecommendUserPresenter injectRecommendUserPresenter(RecommendUserPresenter instance) {
    RecommendUserPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  private FeedBackPresenter injectFeedBackPresenter(FeedBackPresenter instance) {
    FeedBackPresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  /**
   * An activity gets a UserApiService, which means a new service object with the shared Gson for
   * each activity instance injected.
   */
  private PickerActivity injectPickerActivity(PickerActivity instance) {
    PickerActivity_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  private ReportPresenter injectReportPresenter(ReportPresenter instance) {
    ReportPresenter_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  /**
   * OssManager reaches the user service through this call; its UserApiService holds the same Gson
   * as every other one this component built.
   */
  private OssManager injectOssManager(OssManager instance) {
    OssManager_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  private ShareDialog injectShareDialog(ShareDialog instance) {
    ShareDialog_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * A new FeedApiService per injected presenter, consistent with the other feed-based presenters.
   */
  private ShapeRelatePresenter injectShapeRelatePresenter(ShapeRelatePresenter instance) {
    ShapeRelatePresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * Both phone-verification presenters get their own new LoginApiService. No state carries over
   * between the original-phone and new-phone steps through these objects.
   */
  private VerifyOriginalPhonePresenter injectVerifyOriginalPhonePresenter(
      VerifyOriginalPhonePresenter instance) {
    VerifyOriginalPhonePresenter_MembersInjector.injectMLoginApiService(
        instance, new LoginApiService());
    return instance;
  }

  private VerifyNewPhonePresenter injectVerifyNewPhonePresenter(VerifyNewPhonePresenter instance) {
    VerifyNewPhonePresenter_MembersInjector.injectMLoginApiService(
        instance, new LoginApiService());
    return instance;
  }

  /**
   * Topic publishing and topic display each get a separate TopicApiService instance.
   */
  private TopicPublishPresenter injectTopicPublishPresenter(TopicPublishPresenter instance) {
    TopicPublishPresenter_MembersInjector.injectMTopicApiService(instance, new TopicApiService());
    return instance;
  }

  private TopicPresenter injectTopicPresenter(TopicPresenter instance) {
    TopicPresenter_MembersInjector.injectMTopicApiService(instance, new TopicApiService());
    return instance;
  }

  private TipsListPresenter injectTipsListPresenter(TipsListPresenter instance) {
    TipsListPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * StartupService and AppConfigHelper each get a new StartupApiService, so the two never hold the
   * same service object.
   */
  private StartupService injectStartupService(StartupService instance) {
    StartupService_MembersInjector.injectMStartupApiService(instance, new StartupApiService());
    return instance;
  }

  private LibraryDetailHeaderView injectLibraryDetailHeaderView(LibraryDetailHeaderView instance) {
    LibraryDetailHeaderView_MembersInjector.injectMLibraryApiService(
        instance, new LibraryApiService());
    return instance;
  }

  private AppConfigHelper injectAppConfigHelper(AppConfigHelper instance) {
    AppConfigHelper_MembersInjector.injectMStartupApiService(instance, new StartupApiService());
    return instance;
  }

  /**
   * The target field is named mApiService, but the value is a LibraryApiService, created new for
   * each injection.
   */
  private ShapeResultPresenter injectShapeResultPresenter(ShapeResultPresenter instance) {
    ShapeResultPresenter_MembersInjector.injectMApiService(instance, new LibraryApiService());
    return instance;
  }

  private LibraryDetailBottomView injectLibraryDetailBottomView(
      LibraryDetailBottomView instance) {
    LibraryDetailBottomView_MembersInjector.injectMLibraryApiService(
        instance, new LibraryApiService());
    return instance;
  }

  private GoodsSubscribeButton injectGoodsSubscribeButton(GoodsSubscribeButton instance) {
    GoodsSubscribeButton_MembersInjector.injectMLibraryApiService(
        instance, new LibraryApiService());
    return instance;
  }

  private ShareHelper injectShareHelper(ShareHelper instance) {
    ShareHelper_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * Hands the fragment a LoginPresenter already injected with its LoginApiService. This is a
   * different presenter from any HomeFragment receives.
   */
  private StartupFragment injectStartupFragment(StartupFragment instance) {
    StartupFragment_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * The login interceptor and the login module both get a UserApiService from getUserApiService,
   * so both use the component's one Gson.
   */
  private LoginInterceptor injectLoginInterceptor(LoginInterceptor instance) {
    LoginInterceptor_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  private RedHFLLoginModule injectRedHFLLoginModule(RedHFLLoginModule instance) {
    RedHFLLoginModule_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  /**
   * Goods review gets a feed service here, not a library service.
   */
  private GoodsReviewPresenter injectGoodsReviewPresenter(GoodsReviewPresenter instance) {
    GoodsReviewPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * Each of the eleven SDK fields gets its own new object, in the order shown. Calling
   * inject(SdkManager) again replaces all eleven with new objects.
   */
  private SdkManager injectSdkManager(SdkManager instance) {
    SdkManager_MembersInjector.injectMLoginShareSdk(instance, new LoginShareSdk());
    SdkManager_MembersInjector.injectMNsSdk(instance, new NsSdk());
    SdkManager_MembersInjector.injectMMonitorSdk(instance, new MonitorSdk());
    SdkManager_MembersInjector.injectMMtpSdk(instance, new MtpSdk());
    SdkManager_MembersInjector.injectMPushSdk(instance, new PushSdk());
    SdkManager_MembersInjector.injectMFeedBackSdk(instance, new FeedBackSdk());
    SdkManager_MembersInjector.injectMCrashSdk(instance, new CrashSdk());
    SdkManager_MembersInjector.injectMUmengSdk(instance, new UmengSocialSdk());
    SdkManager_MembersInjector.injectMStatisticsSdk(instance, new StatisticsSdk());
    SdkManager_MembersInjector.injectMDynamicConfigSdk(instance, new DynamicConfigSdk());
    SdkManager_MembersInjector.injectMAbTestSdk(instance, new ABTestSdk());
    return instance;
  }

  /**
   * Question tab, like the other feed tabs, gets a new FeedApiService per injection.
   */
  private QuestionTabPresenter injectQuestionTabPresenter(QuestionTabPresenter instance) {
    QuestionTabPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * Sets a field named mApiService, filled with a PublishApiService created with new.
   */
  private PublishQuestionPresenter injectPublishQuestionPresenter(
      PublishQuestionPresenter instance) {
    PublishQuestionPresenter_MembersInjector.injectMApiService(
        instance, new PublishApiService());
    return instance;
  }

  /**
   * Passing this instance to BaseDetailPresenter_MembersInjector is accepted only because
   * QuestionDetailPresenter is a BaseDetailPresenter. No injector specific to
   * QuestionDetailPresenter is used, so only the inherited FeedApiService field is set.
   */
  private QuestionDetailPresenter injectQuestionDetailPresenter(
      QuestionDetailPresenter instance) {
    BaseDetailPresenter_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * QuestionHelper gets its own FeedApiService, separate from those held by the question
   * presenters.
   */
  private QuestionHelper injectQuestionHelper(QuestionHelper instance) {
    QuestionHelper_MembersInjector.injectMFeedApiService(instance, new FeedApiService());
    return instance;
  }

  /**
   * Unlike the question presenters, this activity gets a UserApiService, with the shared Gson.
   */
  private PublishQuestionActivity injectPublishQuestionActivity(
      PublishQuestionActivity instance) {
    PublishQuestionActivity_MembersInjector.injectMUserApiService(instance, getUserApiService());
    return instance;
  }

  /**
   * Calls provideGsonProvider.get() every time. The first call anywhere in the component creates
   * the Gson, and every later call returns that same object, so every service built here holds one
   * Gson.
   */
  private UserApiService injectUserApiService(UserApiService instance) {
    UserApiService_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Every call makes a new UserApiService via its factory and then injects Gson. Two presenters
   * injected one after the other therefore hold different service objects that share one Gson.
   */
  private UserApiService getUserApiService() {
    return injectUserApiService(UserApiService_Factory.newInstance());
  }

  /**
   * Collects the optional StartupModule. A Builder can be reused: each build() makes a separate
   * component with its own Gson cache, so components never share a Gson.
   */
  public static final class Builder {
    /**
     * Null until startupModule(...) is called or build() replaces it with a default instance.
     */
    public StartupModule startupModule;

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module never
     * reaches build(). Returns this so calls can be chained.
     */
    public Builder startupModule(StartupModule startupModule) {
      this.startupModule = Preconditions.checkNotNull(startupModule);
      return this;
    }

    /**
     * Throws NullPointerException on null and returns this for chaining. The returned builder's
     * state is the same as before the call.
     */
    @Deprecated
    public Builder redModule(RedModule redModule) {
      Preconditions.checkNotNull(redModule);
      return this;
    }

    /**
     * Example: builder().build() with no setter creates a new StartupModule here, while
     * builder().startupModule(m).build() passes m to the constructor. After the first build(), the
     * field keeps that module, so a second build() on the same Builder reuses it.
     */
    public RedComponent build() {
      if (startupModule == null) {
        this.startupModule = new StartupModule();
      }
      return new DaggerRedComponent(startupModule);
    }
  }
}
