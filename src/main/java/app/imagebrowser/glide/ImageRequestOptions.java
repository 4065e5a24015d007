package app.imagebrowser.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import g.f.a.e.b.q_2;
import g.f.a.e.f_2;
import g.f.a.e.j_2;
import g.f.a.i.h_2;

/**
 * Request options whose builder methods return this type.
 */
public final class ImageRequestOptions extends h_2 implements Cloneable {

  /**
   * These presets stay null until their accessor first runs, and are then shared by every caller.
   * They are public and mutable, so assigning one here changes what all later accessor calls
   * return.
   */
  public static ImageRequestOptions centerCropOptions;

  public static ImageRequestOptions fitCenterOptions;

  public static ImageRequestOptions circleCropOptions;

  public static ImageRequestOptions noAnimationOptions;

  public static ImageRequestOptions noTransformOptions;

  public static ImageRequestOptions skipCacheOptions;

  /**
   * Range annotations here and below are lint hints only. Nothing checks width or height at run
   * time, so negative values reach b(int, int) unchanged.
   */
  @NonNull
  @CheckResult
  public static ImageRequestOptions overrideSize(
          @IntRange(from = 0L) int width,
          @IntRange(from = 0L) int height
  ) {
    return (new ImageRequestOptions()).b(width, height);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerCropOptions() {
    // Created once, on the first call. Every later call returns the same object rather than a new
    // one.
    if (centerCropOptions == null) {
      centerCropOptions = new ImageRequestOptions().b().a();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions fitCenterOptions() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new ImageRequestOptions().c().a();
    }
    return fitCenterOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions circleCropOptions() {
    if (circleCropOptions == null) {
      circleCropOptions = new ImageRequestOptions().d().a();
    }
    return circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noAnimationOptions() {
    if (noAnimationOptions == null) {
      noAnimationOptions = new ImageRequestOptions().h().a();
    }
    return noAnimationOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noTransformOptions() {
    if (noTransformOptions == null) {
      noTransformOptions = new ImageRequestOptions().f().a();
    }
    return noTransformOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions skipCacheOptions() {
    if (skipCacheOptions == null) {
      skipCacheOptions = new ImageRequestOptions().g().a();
    }
    return skipCacheOptions;
  }

  /**
   * Factory methods like this one build a fresh instance per call, so their results are never
   * shared with other callers.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions timeoutOf(@IntRange(from = 0L) int timeout) {
    // An int argument selects the d(int) overload, not d(boolean) or d().
    return new ImageRequestOptions().d(timeout);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorResOf(@DrawableRes int errorResId) {
    return new ImageRequestOptions().e(errorResId);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions sizeOf(@IntRange(from = 0L) int size) {
    return new ImageRequestOptions().f(size);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions qualityOf(@IntRange(from = 0L, to = 100L) int value) {
    // This resolves to a(int) because value is an int. sizeMultiplierOf and frameTimeOf rely on
    // float and long to reach a(float) and a(long). Changing a parameter type silently switches
    // the overload that is called.
    return new ImageRequestOptions().a(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderResOf(@DrawableRes int placeholderResId) {
    return new ImageRequestOptions().b(placeholderResId);
  }

  /**
   * Unlike the other overrides, this returns the receiver itself, whatever super.M() returns.
   */
  @Override
  @NonNull
  public ImageRequestOptions M() {
    super.M();
    return this;
  }

  /**
   * The overrides below narrow the return type so that chains stay typed as ImageRequestOptions.
   * Each cast succeeds only while the h_2 method returns an object of this runtime class.
   * Otherwise it throws ClassCastException.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions N() {
    return (ImageRequestOptions) super.N();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions O() {
    return (ImageRequestOptions) super.O();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions P() {
    return (ImageRequestOptions) super.P();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions Q() {
    return (ImageRequestOptions) super.Q();
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
    return (new ImageRequestOptions()).a(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
    return (new ImageRequestOptions()).c(drawable);
  }

  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    // The cast depends on super.clone() keeping the runtime class of this object.
    return (ImageRequestOptions) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions g() {
    return (ImageRequestOptions) super.g();
  }

  @NonNull
  @CheckResult
  public static ImageRequestOptions onlyRetrieveOf(boolean onlyFromCached) {
    return (new ImageRequestOptions()).b(onlyFromCached);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions h() {
    return (ImageRequestOptions) super.h();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions d(boolean retrieveOnlyFromCache) {
    return (ImageRequestOptions) super.d(retrieveOnlyFromCache);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions f(@IntRange(from = 0L) int size) {
    return (ImageRequestOptions) super.f(size);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions d(int timeoutMs) {
    return (ImageRequestOptions) super.d(timeoutMs);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions e(@DrawableRes int placeholderResId) {
    return (ImageRequestOptions) super.e(placeholderResId);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions f() {
    return (ImageRequestOptions) super.f();
  }

  /**
   * The transformation applies to Bitmap resources only, as the j_2<Bitmap> type requires.
   */
  @NonNull
  @CheckResult
  public static ImageRequestOptions transformOf(@NonNull j_2<Bitmap> transformation) {
    return (new ImageRequestOptions()).b(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions d() {
    return (ImageRequestOptions) super.d();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions e() {
    return (ImageRequestOptions) super.e();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions c(boolean centerInside) {
    return (ImageRequestOptions) super.c(centerInside);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions c(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.c(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions c(@DrawableRes int drawableRes) {
    return (ImageRequestOptions) super.c(drawableRes);
  }

  @NonNull
  @CheckResult
  public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float value) {
    return (new ImageRequestOptions()).a(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions diskCacheOf(@NonNull q_2 diskCacheStrategy) {
    return (new ImageRequestOptions()).a(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions c() {
    return (ImageRequestOptions) super.c();
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
    return (new ImageRequestOptions()).a(priority);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions signatureOf(@NonNull g.f.a.e.c_2 signature) {
    return (new ImageRequestOptions()).a(signature);
  }

  /**
   * The type parameter ties value to option, so a mismatched pair does not compile.
   */
  @CheckResult
  @NonNull
  public static <T> ImageRequestOptions optionOf(@NonNull f_2<T> option, @NonNull T value) {
    return (new ImageRequestOptions()).a(option, value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
    return (new ImageRequestOptions()).a(clazz);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeFormatOf(@NonNull DecodeFormat format) {
    return (new ImageRequestOptions()).a(format);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions frameTimeOf(@IntRange(from = 0L) long value) {
    return (new ImageRequestOptions()).a(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return (new ImageRequestOptions()).a(strategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions compressOf(@NonNull Bitmap.CompressFormat value) {
    return (new ImageRequestOptions()).a(value);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions b(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.b(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
    return (ImageRequestOptions) super.a(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions b(@DrawableRes int placeholderResId) {
    return (ImageRequestOptions) super.b(placeholderResId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions a(boolean value) {
    return (ImageRequestOptions) super.a(value);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions b(boolean isMemoryCacheable) {
    return (ImageRequestOptions) super.b(isMemoryCacheable);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull q_2 diskCacheStrategy) {
    return (ImageRequestOptions) super.a(diskCacheStrategy);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions b(int overrideWidth, int overrideHeight) {
    return (ImageRequestOptions) super.b(overrideWidth, overrideHeight);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull Priority priority) {
    return (ImageRequestOptions) super.a(priority);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions b() {
    return (ImageRequestOptions) super.b();
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.a(drawable);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions b(@NonNull j_2<Bitmap> transformation) {
    return (ImageRequestOptions) super.b(transformation);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@Nullable Resources.Theme theme) {
    return (ImageRequestOptions) super.a(theme);
  }


  @SafeVarargs
  @CheckResult
  @Deprecated
  @NonNull
  @Override
  public final ImageRequestOptions b(@NonNull j_2<Bitmap>... transformations) {
    return (ImageRequestOptions) super.b(transformations);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull g.f.a.e.c_2 signature) {
    return (ImageRequestOptions) super.a(signature);
  }


  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestOptions b(@NonNull Class<Y> resourceClass, @NonNull j_2<Y> transformation) {
    return (ImageRequestOptions) super.b(resourceClass, transformation);
  }


  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestOptions a(@NonNull f_2<Y> option, @NonNull Y value) {
    return (ImageRequestOptions) super.a(option, value);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull Class<?> resourceClass) {
    return (ImageRequestOptions) super.a(resourceClass);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull Bitmap.CompressFormat compressFormat) {
    return (ImageRequestOptions) super.a(compressFormat);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@IntRange(from = 0L, to = 100L) int quality) {
    return (ImageRequestOptions) super.a(quality);
  }


  /**
   * Takes a long. Passing an int here would pick a(int) instead.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@IntRange(from = 0L) long frameTimeMicros) {
    return (ImageRequestOptions) super.a(frameTimeMicros);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestOptions) super.a(decodeFormat);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.a(strategy);
  }


  /**
   * Final for the same reason as the other varargs override. An empty array still compiles.
   */
  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  public final ImageRequestOptions a(@NonNull j_2<Bitmap>... transformations) {
    return (ImageRequestOptions) super.a(transformations);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull j_2<Bitmap> transformation) {
    return (ImageRequestOptions) super.a(transformation);
  }


  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestOptions a(@NonNull Class<Y> resourceClass, @NonNull j_2<Y> transformation) {
    return (ImageRequestOptions) super.a(resourceClass, transformation);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions a(@NonNull g.f.a.i.a_2<?> other) {
    return (ImageRequestOptions) super.a(other);
  }


  /**
   * Every cached preset ends its chain with this call before being stored.
   */
  @NonNull
  @Override
  public ImageRequestOptions a() {
    return (ImageRequestOptions) super.a();
  }
}
