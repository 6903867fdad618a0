/*
 * Extends Glide's RequestOptions so chained option calls keep returning GlideRequestOptions
 * instead of the base type. The six preset factories (no animation, no transformation, center
 * inside, center crop, circle crop, fit center) build their instance once, store it in a static
 * field and share it with all later callers. Those shared instances are created with autoClone, so
 * a caller's further changes act on a copy rather than on the cached object. The other static
 * factories each start from a new instance and apply one setting.
 */
package image.glide;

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

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  /**
   * These six static fields cache the presets built by the matching factory methods. Each stays
   * null until its factory first runs and is then returned to every caller.
   */
  public static GlideRequestOptions centerCropOptions;

  public static GlideRequestOptions dontTransformOptions;

  public static GlideRequestOptions dontAnimateOptions;

  public static GlideRequestOptions centerInsideOptions;

  public static GlideRequestOptions fitCenterOptions;

  public static GlideRequestOptions circleCropOptions;

  @CheckResult
  @NonNull
  public static GlideRequestOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
    // Each factory that is not cached builds a new instance per call, so callers may keep changing
    // the result without touching anyone else's options.
    return (new GlideRequestOptions()).transform(transformation);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
    return (new GlideRequestOptions()).priority(priority);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions noAnimation() {
    if (dontAnimateOptions == null) {
      // autoClone makes later modifying calls on this shared instance return a copy; without it,
      // one caller's changes would leak into every other caller of noAnimation.
      dontAnimateOptions = (new GlideRequestOptions()).dontAnimate().autoClone();
    }
    return dontAnimateOptions;
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions noTransformation() {
    // Same caching as noAnimation: after the first call every caller gets one shared instance.
    if (dontTransformOptions == null) {
      dontTransformOptions = (new GlideRequestOptions()).dontTransform().autoClone();
    }
    return dontTransformOptions;
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions decodeFormatOf(@NonNull DecodeFormat format) {
    return (new GlideRequestOptions()).format(format);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions centerInsideTransform() {
    // Cached and shared the same way as noAnimation.
    if (centerInsideOptions == null) {
      centerInsideOptions = (new GlideRequestOptions()).centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float value) {
    // value is a fraction of the target size, e.g. 0.5 loads for a 200x100 target at 100x50.
    return (new GlideRequestOptions()).sizeMultiplier(value);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions skipMemoryCacheOf(boolean skip) {
    return (new GlideRequestOptions()).skipMemoryCache(skip);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions resourceClassOf(@NonNull Class<?> clazz) {
    // Sets the resource class the request should produce, such as Bitmap.class.
    return (new GlideRequestOptions()).decode(clazz);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions timeoutOf(@IntRange(from = 0L) int value) {
    // timeout is in milliseconds and must be zero or more.
    return (new GlideRequestOptions()).timeout(value);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    return (new GlideRequestOptions()).diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions resourceOf(@NonNull Key value) {
    // Sets a signature key, not a resource. The key becomes part of the cache key, so changing it
    // makes Glide treat the image as new and ignore earlier cached entries.
    return (new GlideRequestOptions()).signature(value);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions compressFormatOf(@NonNull Bitmap.CompressFormat format) {
    // encodeFormat and encodeQuality only matter when Glide writes transformed bitmaps to the disk
    // cache.
    return (new GlideRequestOptions()).encodeFormat(format);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions qualityOf(@IntRange(from = 0L, to = 100L) int value) {
    // quality runs from 0 to 100 and is handed to Bitmap.compress when a cached bitmap is encoded.
    return (new GlideRequestOptions()).encodeQuality(value);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions placeholderResOf(@DrawableRes int id) {
    return (new GlideRequestOptions()).placeholder(id);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions placeholderDrawableOf(@Nullable Drawable drawable) {
    return (new GlideRequestOptions()).placeholder(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions centerCropTransform() {
    // Cached and shared the same way as noAnimation.
    if (centerCropOptions == null) {
      centerCropOptions = (new GlideRequestOptions()).centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return (new GlideRequestOptions()).downsample(strategy);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions frameOf(@IntRange(from = 0L) long value) {
    // value picks a video frame by time in microseconds, e.g. 2000000 selects the frame near two
    // seconds.
    return (new GlideRequestOptions()).frame(value);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions circleCropTransform() {
    // Cached and shared the same way as noAnimation.
    if (circleCropOptions == null) {
      circleCropOptions = (new GlideRequestOptions()).circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions fitCenterTransform() {
    // Cached and shared the same way as noAnimation.
    if (fitCenterOptions == null) {
      fitCenterOptions = (new GlideRequestOptions()).fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  @CheckResult
  @NonNull
  public static <T> GlideRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
    return (new GlideRequestOptions()).set(option, value);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions overrideOf(int width, int height) {
    // Fixes the load size in pixels instead of using the target's measured size.
    return (new GlideRequestOptions()).override(width, height);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions overrideOf(int size) {
    // One value serves as both width and height, e.g. 300 gives 300x300.
    return (new GlideRequestOptions()).override(size);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
    return (new GlideRequestOptions()).error(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideRequestOptions errorResOf(@DrawableRes int id) {
    return (new GlideRequestOptions()).error(id);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions priority(@NonNull Priority priority) {
    // Every override below only calls super and narrows the return type. The cast holds because
    // the base methods return this object or a clone of it, and a clone keeps the runtime class
    // GlideRequestOptions.
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
    // PREFER_RGB_565 asks for 2 bytes per pixel instead of 4, so a 100x100 image may drop from
    // 40000 to 20000 bytes.
    return (GlideRequestOptions) super.format(decodeFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  public GlideRequestOptions clone() {
    // Returns an independent copy whose settings can diverge from this instance.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions skipMemoryCache(boolean skip) {
    // true keeps the result out of the memory cache and skips reading it there; disk caching is
    // controlled separately by diskCacheStrategy.
    return (GlideRequestOptions) super.skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
    // The theme is used when loading drawables for placeholder, error and fallback resource ids.
    return (GlideRequestOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions disallowHardwareConfig() {
    // Prevents decoding into Bitmap.Config.HARDWARE, which is needed when pixels must be read or
    // drawn in software.
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions timeout(@IntRange(from = 0L) int timeout) {
    return (GlideRequestOptions) super.timeout(timeout);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // The strategy decides whether source data, transformed results, both or neither are written
    // to disk.
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @Override
  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are applied in the order given. @SafeVarargs is allowed on an
    // instance method only if it is final or private, which is why this method and transforms are
    // final.
    return (GlideRequestOptions) super.transform(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions signature(@NonNull Key strategy) {
    return (GlideRequestOptions) super.signature(strategy);
  }

  @Override
  @SafeVarargs
  @CheckResult
  @Deprecated
  @NonNull
  public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions placeholder(@DrawableRes int resId) {
    return (GlideRequestOptions) super.placeholder(resId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions fallback(@DrawableRes int resId) {
    return (GlideRequestOptions) super.fallback(resId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions fallback(@Nullable Drawable drawable) {
    // fallback is shown when the model itself is null, while error covers failed loads and
    // placeholder covers the wait.
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.downsample(downsampleStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    return (GlideRequestOptions) super.frame(frameTimeMicros);
  }

  @Override
  @NonNull
  public GlideRequestOptions lock() {
    // lock makes this instance immutable in place instead of producing a new one, so it carries no
    // @CheckResult. Later changes throw IllegalStateException instead of copying, unlike
    // autoClone.
    return (GlideRequestOptions) super.lock();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    // When true, the request succeeds only from cache and fails rather than fetching from the
    // source.
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions optionalCenterCrop() {
    // The optional variants apply the transformation to known resource types and skip unknown
    // ones, whereas the required forms such as centerCrop mark the transformation as required.
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions override(int size) {
    return (GlideRequestOptions) super.override(size);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions error(@DrawableRes int resId) {
    return (GlideRequestOptions) super.error(resId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions error(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
    // Merges another options object into this one; settings explicitly set in other take priority
    // over this instance's.
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  @NonNull
  public GlideRequestOptions autoClone() {
    // Marks this instance so that later modifying calls return changed copies; the shared presets
    // above depend on this.
    return (GlideRequestOptions) super.autoClone();
  }
}
