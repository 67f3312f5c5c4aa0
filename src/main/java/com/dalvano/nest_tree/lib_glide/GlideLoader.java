/*
 * Turns one LoaderBuilder configuration into a single Glide request. load picks the request
 * manager, the image source, bitmap or drawable mode and any cross-fade. It then builds the
 * options in a fixed order (cache, placeholders, size, dontAnimate, transforms), applies them, and
 * sends the request into the image view or into a target that ignores the result. A bitmap
 * listener, when set, receives success or failure callbacks. Building the transforms also changes
 * the image view's scale type. The other methods pass cache clearing, memory trimming and
 * pause/resume calls straight to Glide.
 */
package com.dalvano.nest_tree.lib_glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvano.nest_tree.lib_glide.manager.Loader;
import com.dalvano.nest_tree.lib_glide.manager.LoaderBuilder;
import com.dalvano.nest_tree.lib_glide.transform.BlurTransformation;
import com.dalvano.nest_tree.lib_glide.transform.CircleBorderTransformation;
import com.dalvano.nest_tree.lib_glide.transform.RoundedBorderCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GlideLoader implements Loader {


    /**
     * 加载构建辅助类
     */
    @NotNull
    private RequestOptions buildBaseOptions(@NotNull LoaderBuilder loadConfig) {
        // Starts from the memory-cache skip flag. A disk strategy is added only for codes 1 to 4
        // (1 NONE, 2 ALL, 3 DATA, 4 RESOURCE), so 0 or any other code keeps Glide's default.
        RequestOptions options = RequestOptions.skipMemoryCacheOf(loadConfig.isSkipMemoryCache());
        if (loadConfig.getDiskCacheStrategy() != 0) {
            switch (loadConfig.getDiskCacheStrategy()) {
                case 1:
                    options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
                    break;
                case 2:
                    options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    break;
                case 3:
                    options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
                    break;
                case 4:
                    options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    break;
                default:
                    break;
            }
        }
        return options;
    }

    /**
     * 占位符
     */
    private RequestOptions applyPlaceholders(@NotNull LoaderBuilder loadConfig, RequestOptions requestOptions) {
        // When both a drawable and a resource id are set, the id is applied second and wins,
        // because each placeholder call replaces the one before it; the fallback pair below
        // follows the same order.
        if (loadConfig.getPlaceholder() != null) {
            requestOptions = requestOptions.placeholder(loadConfig.getPlaceholder());
        }
        // Integer.MIN_VALUE marks an unset resource id here and for the fallback id.
        if (loadConfig.getPlaceholderResId() != Integer.MIN_VALUE) {
            requestOptions = requestOptions.placeholder(loadConfig.getPlaceholderResId());
        }
        if (loadConfig.getFallbackPlaceholder() != null) {
            // One fallback value covers two cases: a null model (fallback) and a failed load
            // (error).
            requestOptions = requestOptions.fallback(loadConfig.getFallbackPlaceholder()).error(loadConfig.getFallbackPlaceholder());
        }
        if (loadConfig.getFallbackPlaceholderResId() != Integer.MIN_VALUE) {
            requestOptions = requestOptions.fallback(loadConfig.getFallbackPlaceholderResId()).error(loadConfig.getFallbackPlaceholderResId());
        }
        return requestOptions;
    }


    /**
     * 各种 类型的转换
     */
    private RequestOptions applyTransforms(@NotNull LoaderBuilder loadConfig, RequestOptions requestOptions) {
        // Transforms are collected in a fixed order: blur, scale, circle, corners, then the
        // caller's own. MultiTransformation runs them in that order, so, for example, corners are
        // cut after cropping.
        List transformations = new ArrayList<>(2);

        // Blur is added only when sampling is positive; the radius is truncated to int, so 12.7
        // becomes 12.
        if (loadConfig.getBlurSampling() > 0) {
            transformations.add(new BlurTransformation((int) loadConfig.getBlurRadius(), loadConfig.getBlurSampling()));
        }

        if (loadConfig.getScaleType() != null) {
            if (loadConfig.getImageView() != null) {
                // Side effect: the view's own scale type is set to the same value used to choose
                // the transform below.
                loadConfig.getImageView().setScaleType(loadConfig.getScaleType());
            }
            switch (loadConfig.getScaleType()) {
                // All four FIT modes map to FitCenter; other scale types such as CENTER or MATRIX
                // add no transform.
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    transformations.add(new FitCenter());
                    break;
                case CENTER_CROP:
                    transformations.add(new CenterCrop());
                    break;
                case CENTER_INSIDE:
                    transformations.add(new CenterInside());
                    break;
                default:
                    break;
            }
        }

        if (loadConfig.isCircle()) {
            // With a positive border width, the bordered circle is used in place of CircleCrop
            // rather than in addition to it.
            if (loadConfig.getBorderWidth() > 0) {
                transformations.add(new CircleBorderTransformation(loadConfig.getBorderWidth(), loadConfig.getBorderColor()));
            } else {
                transformations.add(new CircleCrop());
            }
        }

        if (loadConfig.getCornerRadii() != null) {
            // Equal radii on all four corners take the uniform path, and a uniform radius of 0
            // adds nothing; mixed radii such as {8,8,0,0} use per-corner rounding. Indices 0 to 3
            // are read, so the array needs at least four entries.
            if (loadConfig.getCornerRadii()[0] == loadConfig.getCornerRadii()[1] &&
                    loadConfig.getCornerRadii()[0] == loadConfig.getCornerRadii()[2] && loadConfig.getCornerRadii()[0] == loadConfig.getCornerRadii()[3]) {
                if (loadConfig.getCornerRadii()[0] > 0) {
                    if (loadConfig.getBorderWidth() > 0) {
                        // Radii are truncated to int for the bordered transform, so 6.5 becomes 6
                        // on every corner.
                        int[] values = {(int) loadConfig.getCornerRadii()[0],
                                (int) loadConfig.getCornerRadii()[0],
                                (int) loadConfig.getCornerRadii()[0],
                                (int) loadConfig.getCornerRadii()[0]
                        };
                        transformations.add(new RoundedBorderCorners(values, (int) loadConfig.getBorderWidth(), loadConfig.getBorderColor()));
                    } else {
                        transformations.add(new RoundedCorners((int) loadConfig.getCornerRadii()[0]));
                    }
                }
            } else {
                if (loadConfig.getBorderWidth() > 0) {
                    int[] values = {(int) loadConfig.getCornerRadii()[0],
                            (int) loadConfig.getCornerRadii()[1],
                            (int) loadConfig.getCornerRadii()[2],
                            (int) loadConfig.getCornerRadii()[3]
                    };
                    transformations.add(new RoundedBorderCorners(values, (int) loadConfig.getBorderWidth(), loadConfig.getBorderColor()));
                } else {
                    // Unlike the bordered branch, GranularRoundedCorners receives the float radii
                    // without truncation.
                    transformations.add(new GranularRoundedCorners(loadConfig.getCornerRadii()[0],
                            loadConfig.getCornerRadii()[1],
                            loadConfig.getCornerRadii()[2],
                            loadConfig.getCornerRadii()[3]));
                }
            }
        } else if (loadConfig.getCornerRadius() > 0) {
            // The single cornerRadius is used only when no radii array is set; an array of zeros
            // therefore suppresses it.
            transformations.add(new RoundedCorners((int) loadConfig.getCornerRadius()));
        }

        if (loadConfig.getTransformations() != null) {
            // Caller transforms run last, so they act on the image after it has been blurred,
            // scaled and rounded.
            transformations.addAll(loadConfig.getTransformations());
        }

        if (transformations.size() > 0) {
            // With an empty list, no transform call is made on the options.
            requestOptions = requestOptions.transform(new MultiTransformation(transformations));
        }

        if (loadConfig.getBitmapConfig() != null) {
            // Any config other than RGB_565 asks for ARGB_8888 decoding, and a null config leaves
            // Glide's default format.
            if (loadConfig.getBitmapConfig() == Bitmap.Config.RGB_565) {
                requestOptions = requestOptions.format(DecodeFormat.PREFER_RGB_565);
            } else {
                requestOptions = requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
            }
        }

        return requestOptions;
    }

    /**
     * resize
     */
    private RequestOptions applySize(@NotNull LoaderBuilder loadConfig, RequestOptions requestOptions) {

        // Both dimensions positive gives an exact override. A negative dimension, or no image view
        // (for example 0x0 with only a bitmap listener), loads at original size. Otherwise, for
        // example 0x0 with a view, Glide measures the view.
        if (loadConfig.getTargetWidth() > 0 && loadConfig.getTargetHeight() > 0) {
            requestOptions = requestOptions.override(loadConfig.getTargetWidth(), loadConfig.getTargetHeight());
        } else if (loadConfig.getTargetWidth() < 0 || loadConfig.getTargetHeight() < 0 || loadConfig.getImageView() == null) {
            requestOptions = requestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        return requestOptions;
    }

    @Override
    public void clearDiskCache2(@NotNull Context context) {
        // Glide requires the disk cache to be cleared off the main thread, so callers must run
        // this on a background thread.
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void clearMemory2(@NotNull Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void trimMemory2(@NotNull Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void onLowMemory2(@NotNull Context context) {
        Glide.get(context).onLowMemory();
    }

    @Override
    public void load(@NotNull final LoaderBuilder loadConfig) {
        // With neither a view nor a bitmap listener there is nowhere to deliver a result, so no
        // request is made.
        if (loadConfig.getImageView() == null && loadConfig.getBitmapListener() == null) {
            return;
        }

        RequestManager requestManager;
        if (loadConfig.getImageView() != null) {
            // Binding to the view ties the request to its host's lifecycle; without a view, the
            // static context in ImageUtils is used instead.
            requestManager = Glide.with(loadConfig.getImageView());
        } else {
            requestManager = Glide.with(ImageUtils.appContext);
        }

        RequestBuilder<Bitmap> bitmapRequestBuilder = null;
        boolean asBitmap = false;
        // A bitmap listener forces bitmap mode, so the resource passed to onResourceReady below is
        // decoded as a Bitmap.
        if (loadConfig.isAsBitmap() || loadConfig.getBitmapListener() != null) {
            bitmapRequestBuilder = requestManager.asBitmap();
            asBitmap = true;
        }

        RequestBuilder requestBuilder;
        // Sources are tried in priority order: a non-empty url, then a file, then a resource id
        // that is non-null and not MIN_VALUE, then the generic model. That model may be null, in
        // which case Glide shows the fallback placeholder.
        if (!TextUtils.isEmpty(loadConfig.getUrl())) {
            if (bitmapRequestBuilder == null) {
                requestBuilder = requestManager.load(loadConfig.getUrl());
            } else {
                requestBuilder = bitmapRequestBuilder.load(loadConfig.getUrl());
            }
        } else if (loadConfig.getFile() != null) {
            if (bitmapRequestBuilder == null) {
                requestBuilder = requestManager.load(loadConfig.getFile());
            } else {
                requestBuilder = bitmapRequestBuilder.load(loadConfig.getFile());
            }
        } else if (loadConfig.getResId() != null && loadConfig.getResId() != Integer.MIN_VALUE) {
            if (bitmapRequestBuilder == null) {
                requestBuilder = requestManager.load(loadConfig.getResId());
            } else {
                requestBuilder = bitmapRequestBuilder.load(loadConfig.getResId());
            }
        } else {
            if (bitmapRequestBuilder == null) {
                requestBuilder = requestManager.load(loadConfig.getModel());
            } else {
                requestBuilder = bitmapRequestBuilder.load(loadConfig.getModel());
            }
        }

        if (loadConfig.getCrossFadeDuration() > 0) {
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(loadConfig.getCrossFadeDuration())
                    .setCrossFadeEnabled(true).build();
            // The transition type must match the builder: bitmap builders take
            // BitmapTransitionOptions and drawable builders take DrawableTransitionOptions.
            if (asBitmap) {
                requestBuilder = requestBuilder.transition(BitmapTransitionOptions.withCrossFade(factory));
            } else {
                requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade(factory));
            }
        }

        // Each RequestOptions call returns the updated options, so every result is reassigned
        // before the next step.
        RequestOptions requestOptions = buildBaseOptions(loadConfig);
        requestOptions = applyPlaceholders(loadConfig, requestOptions);
        requestOptions = applySize(loadConfig, requestOptions);
        requestOptions = requestOptions.dontAnimate();
        requestOptions = applyTransforms(loadConfig, requestOptions);

        requestBuilder = requestBuilder.apply(requestOptions);

        if (loadConfig.getBitmapListener() != null) {
            // Both callbacks return false, so Glide still hands the result to its target, such as
            // setting the view's image.
            requestBuilder = requestBuilder.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                            boolean isFirstResource) {
                    if (loadConfig.getBitmapListener() != null) {
                        loadConfig.getBitmapListener().onFail();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model,
                                               Target target, DataSource dataSource, boolean isFirstResource) {
                    if (loadConfig.getBitmapListener() != null) {
                        // A resource that is not a Bitmap is reported to the listener as a
                        // failure.
                        if (resource instanceof Bitmap) {
                            loadConfig.getBitmapListener().onSuccess(((Bitmap) resource));
                        } else {
                            loadConfig.getBitmapListener().onFail();
                        }
                    }
                    return false;
                }
            });

            if (loadConfig.getImageView() != null) {
                requestBuilder.into(loadConfig.getImageView());
            } else {
                // Without a view, the result goes to a SimpleTarget that ignores it; the listener
                // above is where the bitmap is actually received.
                requestBuilder.into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

                    }
                });
            }

        } else {

            if (loadConfig.getImageView() != null) {
                requestBuilder.into(loadConfig.getImageView());
            } else {
                requestBuilder.into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

                    }
                });
            }
        }
    }

    @Override
    public void resumeRequests2(@NonNull Context context) {
        // Pause and resume act on the request manager Glide keeps for this context.
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pauseRequests2(@NonNull Context context) {
        Glide.with(context).pauseRequests();
    }
}
