/*
 * Extends Glide's RequestOptions so that chained option calls stay typed as ImageRequestOptions.
 * Three kinds of members work together. Static factories such as sizeOf or priorityOf create a
 * fresh instance and apply one option, and six static accessors lazily build shared presets once
 * and keep them in public static fields. Most instance overrides call the RequestOptions method
 * and cast its result back. The presets are made with autoClone, so a later option call on a
 * shared preset changes a copy rather than the cached instance, relying on clone keeping the
 * runtime class.
 */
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder methods return this type.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

  /**
   * Holds the preset built on the first call to centerCropOptions() and stays null until then;
   * Java lets a field and a method share this name. Because the field is public and non-final,
   * other code can reassign it.
   */
  public static ImageRequestOptions centerCropOptions;

  public static ImageRequestOptions fitCenterOptions;

  public static ImageRequestOptions circleCropOptions;

  public static ImageRequestOptions noAnimationOptions;

  public static ImageRequestOptions noTransformOptions;

  /**
   * Filled by skipCacheOptions(), which passes true to skipMemoryCache; the disk cache setting is
   * left at its default.
   */
  public static ImageRequestOptions skipCacheOptions;

  /**
   * Range annotations here and below are lint hints only. Nothing checks width or height at run
   * time, so negative values reach override(int, int) unchanged.
   */
  @NonNull
  @CheckResult
  public static ImageRequestOptions overrideSize(
          @IntRange(from = 0L) int width,
          @IntRange(from = 0L) int height
  ) {
    return (new ImageRequestOptions()).override(width, height);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerCropOptions() {
    // The null check builds the preset only once, and later calls return the same object, so every
    // caller shares it.
    if (centerCropOptions == null) {
      // autoClone locks the instance, so a chained call such as centerCropOptions().override(100)
      // runs on a clone and leaves the cached preset as it was built.
      centerCropOptions = new ImageRequestOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions fitCenterOptions() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new ImageRequestOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions circleCropOptions() {
    if (circleCropOptions == null) {
      circleCropOptions = new ImageRequestOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noAnimationOptions() {
    // dontAnimate shows animated images such as GIFs without playing their animation.
    if (noAnimationOptions == null) {
      noAnimationOptions = new ImageRequestOptions().dontAnimate().autoClone();
    }
    return noAnimationOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noTransformOptions() {
    if (noTransformOptions == null) {
      // dontTransform clears every transformation, so images keep their decoded shape apart from
      // any downsampling.
      noTransformOptions = new ImageRequestOptions().dontTransform().autoClone();
    }
    return noTransformOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions skipCacheOptions() {
    if (skipCacheOptions == null) {
      skipCacheOptions = new ImageRequestOptions().skipMemoryCache(true).autoClone();
    }
    return skipCacheOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions timeoutOf(@IntRange(from = 0L) int timeout) {
    // An int argument selects the timeout(int) overload.
    return new ImageRequestOptions().timeout(timeout);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorResOf(@DrawableRes int errorResId) {
    // The resource is shown when the load fails, and also for a null model when no fallback is
    // set.
    return new ImageRequestOptions().error(errorResId);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions sizeOf(@IntRange(from = 0L) int size) {
    // The single size is used for both sides, so sizeOf(150) asks for a 150 by 150 result.
    return new ImageRequestOptions().override(size);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions qualityOf(@IntRange(from = 0L, to = 100L) int value) {
    // Each of these factories calls the option method of its own name: encodeQuality here,
    // sizeMultiplier and frame in sizeMultiplierOf and frameTimeOf.
    return new ImageRequestOptions().encodeQuality(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderResOf(@DrawableRes int placeholderResId) {
    // The placeholder shows while the load is in progress.
    return new ImageRequestOptions().placeholder(placeholderResId);
  }

  /**
   * Unlike the other overrides, this returns the receiver itself, whatever super.lock() returns.
   */
  @Override
  @NonNull
  public ImageRequestOptions lock() {
    // Glide rejects option calls on a plain locked instance with IllegalStateException. autoClone,
    // which calls this override, avoids that by making later calls clone first.
    super.lock();
    return this;
  }

  /**
   * The overrides below narrow the return type so that chains stay typed as ImageRequestOptions.
   * Each cast succeeds only while the RequestOptions method returns an object of this runtime class.
   * Otherwise it throws ClassCastException.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions optionalCenterCrop() {
    return (ImageRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions optionalCenterInside() {
    // Optional variants transform only resource types that have a matching transformation, and
    // leave other types untouched instead of failing.
    return (ImageRequestOptions) super.optionalCenterInside();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions optionalCircleCrop() {
    return (ImageRequestOptions) super.optionalCircleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions optionalFitCenter() {
    return (ImageRequestOptions) super.optionalFitCenter();
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
    return (new ImageRequestOptions()).placeholder(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
    return (new ImageRequestOptions()).error(drawable);
  }

  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    // Object.clone keeps the runtime class, so the cast holds. The copy comes back unlocked, so it
    // can be changed even when it was taken from an autoClone preset.
    return (ImageRequestOptions) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions centerInside() {
    return (ImageRequestOptions) super.centerInside();
  }

  @NonNull
  @CheckResult
  public static ImageRequestOptions onlyRetrieveOf(boolean onlyFromCached) {
    // With true, the request is served from cache only and fails rather than fetching the source
    // when nothing is cached.
    return (new ImageRequestOptions()).onlyRetrieveFromCache(onlyFromCached);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions dontAnimate() {
    return (ImageRequestOptions) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions onlyRetrieveFromCache(boolean retrieveOnlyFromCache) {
    return (ImageRequestOptions) super.onlyRetrieveFromCache(retrieveOnlyFromCache);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions override(@IntRange(from = 0L) int size) {
    return (ImageRequestOptions) super.override(size);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions timeout(int timeoutMs) {
    // Sets the HTTP timeout option in milliseconds; it matters only to loaders that read that
    // option.
    return (ImageRequestOptions) super.timeout(timeoutMs);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions error(@DrawableRes int placeholderResId) {
    return (ImageRequestOptions) super.error(placeholderResId);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions dontTransform() {
    return (ImageRequestOptions) super.dontTransform();
  }

  /**
   * The transformation applies to Bitmap resources only, as the Transformation<Bitmap> type requires.
   */
  @NonNull
  @CheckResult
  public static ImageRequestOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
    return (new ImageRequestOptions()).transform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions circleCrop() {
    // Each of centerCrop, fitCenter, centerInside and circleCrop sets the Bitmap transformation,
    // so the last one in a chain is the one applied; use transforms to combine several.
    return (ImageRequestOptions) super.circleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions disallowHardwareConfig() {
    // Keeps Glide from decoding into hardware bitmaps, which matters when pixels must be read or
    // drawn in software.
    return (ImageRequestOptions) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean centerInside) {
    // A true value moves source loading to the unlimited thread pool.
    return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(centerInside);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions error(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.error(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions fallback(@DrawableRes int drawableRes) {
    // The fallback drawable shows when the model is null.
    return (ImageRequestOptions) super.fallback(drawableRes);
  }

  @NonNull
  @CheckResult
  public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float value) {
    // Glide rejects values outside 0 to 1 with IllegalArgumentException; 0.5 on a 400 by 300
    // target loads at 200 by 150.
    return (new ImageRequestOptions()).sizeMultiplier(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions diskCacheOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
    // DiskCacheStrategy.NONE, for example, keeps neither source nor result data on disk.
    return (new ImageRequestOptions()).diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions fitCenter() {
    return (ImageRequestOptions) super.fitCenter();
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
    // The priority orders this request against other requests waiting to load.
    return (new ImageRequestOptions()).priority(priority);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
    // The signature is part of the cache key, so changing it makes the next load miss entries
    // cached under the old one.
    return (new ImageRequestOptions()).signature(signature);
  }

  @CheckResult
  @NonNull
  public static <T> ImageRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
    // Stores value for option in the options map, replacing any earlier value for the same option.
    return (new ImageRequestOptions()).set(option, value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
    // Sets the resource class that the request decodes to.
    return (new ImageRequestOptions()).decode(clazz);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeFormatOf(@NonNull DecodeFormat format) {
    // Sets the preferred bitmap configuration used when decoding.
    return (new ImageRequestOptions()).format(format);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions frameTimeOf(@IntRange(from = 0L) long value) {
    // For example, frameTimeOf(1_000_000) targets the video frame at one second.
    return (new ImageRequestOptions()).frame(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    // The strategy decides how far an image is scaled down while decoding to fit the target size.
    return (new ImageRequestOptions()).downsample(strategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions compressOf(@NonNull Bitmap.CompressFormat value) {
    // Sets the format used when Glide encodes transformed bitmaps to the disk cache.
    return (new ImageRequestOptions()).encodeFormat(value);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions fallback(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.fallback(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
    return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions placeholder(@DrawableRes int placeholderResId) {
    return (ImageRequestOptions) super.placeholder(placeholderResId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions useAnimationPool(boolean value) {
    return (ImageRequestOptions) super.useAnimationPool(value);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions skipMemoryCache(boolean isMemoryCacheable) {
    // Passing true keeps the result out of the memory cache.
    return (ImageRequestOptions) super.skipMemoryCache(isMemoryCacheable);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
    // Width and height are kept as given and used as the target size instead of the view's
    // measured size.
    return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions priority(@NonNull Priority priority) {
    return (ImageRequestOptions) super.priority(priority);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions centerCrop() {
    return (ImageRequestOptions) super.centerCrop();
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.placeholder(drawable);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    // Unlike optionalTransform, this marks the transformation as required, so a resource type with
    // no matching transformation makes the load fail.
    return (ImageRequestOptions) super.transform(transformation);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
    // The theme is used when loading drawable resources, so theme attributes inside them resolve.
    return (ImageRequestOptions) super.theme(theme);
  }


  @SafeVarargs
  @CheckResult
  @Deprecated
  @NonNull
  @Override
  public final ImageRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Glide deprecates this varargs form; transforms below does the same work.
    return (ImageRequestOptions) super.transform(transformations);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
    return (ImageRequestOptions) super.signature(signature);
  }


  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // The transformation applies only to resources of resourceClass.
    return (ImageRequestOptions) super.transform(resourceClass, transformation);
  }


  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (ImageRequestOptions) super.set(option, value);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (ImageRequestOptions) super.decode(resourceClass);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
    return (ImageRequestOptions) super.encodeFormat(compressFormat);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
    // Quality applies to lossy encode formats; 100 keeps the most detail and 0 gives the smallest
    // files.
    return (ImageRequestOptions) super.encodeQuality(quality);
  }


  /**
   * Takes a long; an int argument widens to it.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    return (ImageRequestOptions) super.frame(frameTimeMicros);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions format(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestOptions) super.format(decodeFormat);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.downsample(strategy);
  }


  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Applies all of the given transformations in array order as one combined transformation.
    return (ImageRequestOptions) super.transforms(transformations);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.optionalTransform(transformation);
  }


  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
  }


  @CheckResult
  @NonNull
  @Override
  public ImageRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
    // Values set in other overwrite those here, and values that other leaves unset keep their
    // current state.
    return (ImageRequestOptions) super.apply(other);
  }


  @NonNull
  @Override
  public ImageRequestOptions autoClone() {
    // Enables auto-clone and then calls the lock override above, so a later option call returns an
    // altered clone instead of throwing.
    return (ImageRequestOptions) super.autoClone();
  }
}
