/*
 * Fills eleven SDK dependency fields of an already created SdkManager, using the javax.inject
 * Providers it was built with; it follows Dagger's MembersInjector contract. The Providers are
 * captured once, through create or the constructor, and only queried later, when injectMembers
 * runs. injectMembers then calls get on each Provider in a fixed order and passes each result to a
 * static helper that writes one field of the instance. The helpers assign the fields directly, so
 * those SdkManager fields must be visible from this package.
 */
package com.dallevex.red.sdk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkManager_MembersInjector implements MembersInjector<SdkManager> {
  /**
   * Each Provider field is final and set once by the constructor. Whether get returns a fresh or a
   * shared object depends on how that dependency is bound, not on this class.
   */
  public final Provider<LoginShareSdk> mLoginShareSdkProvider;

  public final Provider<NsSdk> mNsSdkProvider;

  public final Provider<MonitorSdk> mMonitorSdkProvider;

  public final Provider<MtpSdk> mMtpSdkProvider;

  public final Provider<PushSdk> mPushSdkProvider;

  public final Provider<FeedBackSdk> mFeedBackSdkProvider;

  public final Provider<CrashSdk> mCrashSdkProvider;

  public final Provider<UmengSocialSdk> mUmengSdkProvider;

  public final Provider<StatisticsSdk> mStatisticsSdkProvider;

  public final Provider<DynamicConfigSdk> mDynamicConfigSdkProvider;

  public final Provider<ABTestSdk> mAbTestSdkProvider;

  /**
   * Only stores the Providers. Nothing is fetched here, so building the injector does not yet
   * create any SDK object.
   */
  public SdkManager_MembersInjector(Provider<LoginShareSdk> mLoginShareSdkProvider,
      Provider<NsSdk> mNsSdkProvider, Provider<MonitorSdk> mMonitorSdkProvider,
      Provider<MtpSdk> mMtpSdkProvider, Provider<PushSdk> mPushSdkProvider,
      Provider<FeedBackSdk> mFeedBackSdkProvider, Provider<CrashSdk> mCrashSdkProvider,
      Provider<UmengSocialSdk> mUmengSdkProvider, Provider<StatisticsSdk> mStatisticsSdkProvider,
      Provider<DynamicConfigSdk> mDynamicConfigSdkProvider,
      Provider<ABTestSdk> mAbTestSdkProvider) {
    this.mLoginShareSdkProvider = mLoginShareSdkProvider;
    this.mNsSdkProvider = mNsSdkProvider;
    this.mMonitorSdkProvider = mMonitorSdkProvider;
    this.mMtpSdkProvider = mMtpSdkProvider;
    this.mPushSdkProvider = mPushSdkProvider;
    this.mFeedBackSdkProvider = mFeedBackSdkProvider;
    this.mCrashSdkProvider = mCrashSdkProvider;
    this.mUmengSdkProvider = mUmengSdkProvider;
    this.mStatisticsSdkProvider = mStatisticsSdkProvider;
    this.mDynamicConfigSdkProvider = mDynamicConfigSdkProvider;
    this.mAbTestSdkProvider = mAbTestSdkProvider;
  }

  /**
   * Passes its arguments through in the same order to the constructor. It returns the
   * MembersInjector interface type, so callers depend only on injectMembers and not on this class.
   */
  public static MembersInjector<SdkManager> create(
      Provider<LoginShareSdk> mLoginShareSdkProvider, Provider<NsSdk> mNsSdkProvider,
      Provider<MonitorSdk> mMonitorSdkProvider, Provider<MtpSdk> mMtpSdkProvider,
      Provider<PushSdk> mPushSdkProvider, Provider<FeedBackSdk> mFeedBackSdkProvider,
      Provider<CrashSdk> mCrashSdkProvider, Provider<UmengSocialSdk> mUmengSdkProvider,
      Provider<StatisticsSdk> mStatisticsSdkProvider,
      Provider<DynamicConfigSdk> mDynamicConfigSdkProvider,
      Provider<ABTestSdk> mAbTestSdkProvider) {
    return new SdkManager_MembersInjector(mLoginShareSdkProvider, mNsSdkProvider, mMonitorSdkProvider, mMtpSdkProvider, mPushSdkProvider, mFeedBackSdkProvider, mCrashSdkProvider, mUmengSdkProvider, mStatisticsSdkProvider, mDynamicConfigSdkProvider, mAbTestSdkProvider);
  }

  /**
   * Runs get and assigns one dependency at a time, in declaration order. If any get throws, the
   * fields after it keep their previous values while the ones before it are already replaced.
   * Calling this again on the same instance asks every Provider again and overwrites all eleven
   * fields.
   */
  @Override
  public void injectMembers(SdkManager instance) {
    injectMLoginShareSdk(instance, mLoginShareSdkProvider.get());
    injectMNsSdk(instance, mNsSdkProvider.get());
    injectMMonitorSdk(instance, mMonitorSdkProvider.get());
    injectMMtpSdk(instance, mMtpSdkProvider.get());
    injectMPushSdk(instance, mPushSdkProvider.get());
    injectMFeedBackSdk(instance, mFeedBackSdkProvider.get());
    injectMCrashSdk(instance, mCrashSdkProvider.get());
    injectMUmengSdk(instance, mUmengSdkProvider.get());
    injectMStatisticsSdk(instance, mStatisticsSdkProvider.get());
    injectMDynamicConfigSdk(instance, mDynamicConfigSdkProvider.get());
    injectMAbTestSdk(instance, mAbTestSdkProvider.get());
  }

  /**
   * Each static helper writes its argument straight into the field, null included, replacing any
   * earlier value. Being static, it can be used with a value obtained elsewhere, without an
   * injector instance.
   */
  public static void injectMLoginShareSdk(SdkManager instance, LoginShareSdk mLoginShareSdk) {
    instance.mLoginShareSdk = mLoginShareSdk;
  }

  public static void injectMNsSdk(SdkManager instance, NsSdk mNsSdk) {
    instance.mNsSdk = mNsSdk;
  }

  public static void injectMMonitorSdk(SdkManager instance, MonitorSdk mMonitorSdk) {
    instance.mMonitorSdk = mMonitorSdk;
  }

  public static void injectMMtpSdk(SdkManager instance, MtpSdk mMtpSdk) {
    instance.mMtpSdk = mMtpSdk;
  }

  public static void injectMPushSdk(SdkManager instance, PushSdk mPushSdk) {
    instance.mPushSdk = mPushSdk;
  }

  public static void injectMFeedBackSdk(SdkManager instance, FeedBackSdk mFeedBackSdk) {
    instance.mFeedBackSdk = mFeedBackSdk;
  }

  public static void injectMCrashSdk(SdkManager instance, CrashSdk mCrashSdk) {
    instance.mCrashSdk = mCrashSdk;
  }

  public static void injectMUmengSdk(SdkManager instance, UmengSocialSdk mUmengSdk) {
    instance.mUmengSdk = mUmengSdk;
  }

  public static void injectMStatisticsSdk(SdkManager instance, StatisticsSdk mStatisticsSdk) {
    instance.mStatisticsSdk = mStatisticsSdk;
  }

  public static void injectMDynamicConfigSdk(SdkManager instance,
      DynamicConfigSdk mDynamicConfigSdk) {
    instance.mDynamicConfigSdk = mDynamicConfigSdk;
  }

  /**
   * This field is written last by injectMembers, after every other Provider's get has returned.
   */
  public static void injectMAbTestSdk(SdkManager instance, ABTestSdk mAbTestSdk) {
    instance.mAbTestSdk = mAbTestSdk;
  }
}
