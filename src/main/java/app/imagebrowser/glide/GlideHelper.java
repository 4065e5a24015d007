package app.imagebrowser.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Glide静态工具助手类
 */
public final class GlideHelper {

  /**
   * @see com.bumptech.glide.Glide#getPhotoCacheDir(Context)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // May return null, as annotated, so callers must check before using the directory.
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * @see com.bumptech.glide.Glide#getPhotoCacheDir(Context, String)
   */
  @Nullable
  public static File getCacheFile(@NonNull Context context, @NonNull String file) {
    // Also nullable. The file argument names an entry under the photo cache.
    return Glide.getPhotoCacheDir(context, file);
  }

  /**
   * Returns the request manager for the given context.
   *
   * @see com.bumptech.glide.Glide#with(Context)
   */
  @NonNull
  public static GlideRequests getRequestManager(@NonNull Context context) {
    // This cast throws ClassCastException unless Glide.with returns a GlideRequests. The same
    // holds for every with() overload below.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * Returns the Glide singleton.
   *
   * @see com.bumptech.glide.Glide#get(Context)
   */
  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    // Builds the process-wide singleton on first call. Later calls return that same instance.
    return Glide.get(context);
  }

  /**
   * Installs the given Glide instance.
   *
   * @param glide A built Glide instance.
   */
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void installGlide(Glide glide) {
    // Replaces the process-wide instance that every later get() and with() call uses.
    Glide.init(glide);
  }

  /**
   * Initializes the global {@link Glide} instance using the given {@link GlideBuilder}.
   *
   * @param context The context to use to initialize Glide.
   * @param option  The builder to initialize Glide with.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initialize(@NonNull Context context, @NonNull GlideBuilder option) {

    // Sets the global instance from option, so it affects all later requests in the process.
    Glide.init(context, option);
  }

  /**
   * Tears down the currently installed {@link Glide} instance.
   *
   * <p>
   * Only for use in tests.
   * </p>
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * @see com.bumptech.glide.Glide#with(Activity)
   */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see com.bumptech.glide.Glide#with(FragmentActivity)
   */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see com.bumptech.glide.Glide#with(Fragment)
   */
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see com.bumptech.glide.Glide#with(android.app.Fragment)
   */
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see com.bumptech.glide.Glide#with(View)
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // Request lifetime follows the fragment or activity that holds the view.
    return (GlideRequests) Glide.with(view);
  }

}
