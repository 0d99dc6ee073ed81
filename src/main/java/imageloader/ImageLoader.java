/*
 * Wraps Glide behind one shared instance. Every method first checks the context with canLoad and
 * then starts a Glide request, either into an ImageView or into a target that passes each load
 * stage on to an ImageLoadCallback. All radius variants go through loadRoundedInto, which uses the
 * plain view load when the radius is 0 or less. The callback variant that has a view still lets
 * Glide's view target set the drawable before it tells the callback.
 */
package imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images by URL with Glide. Nothing is loaded when the context is null or a destroyed
 * Activity. The rounded loads (load/loadImage with a radius, loadRounded, loadRoundedImage,
 * loadBanner, loadIcon, loadBackground) all center-crop the image and round its corners by
 * radius pixels; a radius of 0 or less gives a plain load.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, ImageView imageView, String url) {
        if (!canLoad(context)) {
            return;
        }
        // Glide.with(context) ties the request to that context's lifecycle, and the loaded image
        // replaces whatever the view showed.
        Glide.with(context).load(url).into(imageView);
    }

    public void load(Context context, ImageView imageView, String url, int radius) {
        loadRoundedInto(context, imageView, url, radius);
    }

    /**
     * Loads without a view; the callback is the only way the result comes back.
     */
    public void load(Context context, String url, final ImageLoadCallback callback) {
        if (!canLoad(context)) {
            return;
        }
        // A CustomTarget has no view, so the image reaches only the callback; once onLoadCleared
        // fires, the drawable from onLoadingComplete must no longer be used.
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The callback may be null; each hook checks for it, so the request still runs and
                // its stages are reported to no one.
                if (callback != null) {
                    callback.onLoadStarted(placeholder);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    // Glide's target hook supplies no exception, so onLoadFailed receives null for
                    // it in every case.
                    callback.onLoadFailed(null, errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.onLoadingComplete(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onLoadCleared(placeholder);
                }
            }
        });
    }

    /**
     * With a null imageView this is load(context, url, callback); otherwise the image is also set
     * on imageView.
     */
    public void load(Context context, ImageView imageView, String url, final ImageLoadCallback callback) {
        // A null view is handed to the view-less load, so the callback still receives every stage.
        if (imageView == null) {
            load(context, url, callback);
            return;
        }
        if (!canLoad(context)) {
            return;
        }
        // Each override calls super first, so the view already shows the placeholder, error image
        // or result when the callback is told.
        Glide.with(context).load(url).into(new DrawableImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onLoadStarted(placeholder);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onLoadFailed(null, errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                if (callback != null) {
                    callback.onLoadingComplete(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                if (callback != null) {
                    callback.onLoadCleared(placeholder);
                }
            }
        });
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    public void loadImage(Context context, ImageView imageView, String url, int radius) {
        loadRoundedInto(context, imageView, url, radius);
    }

    public void loadRounded(Context context, ImageView imageView, String url, int radius) {
        loadRoundedInto(context, imageView, url, radius);
    }

    public void loadRoundedImage(Context context, ImageView imageView, String url, int radius) {
        loadRoundedInto(context, imageView, url, radius);
    }

    public void loadBanner(Context context, ImageView imageView, String url, int radius) {
        loadRoundedInto(context, imageView, url, radius);
    }

    public void loadIcon(Context context, ImageView imageView, String url, int radius) {
        loadRoundedInto(context, imageView, url, radius);
    }

    public void loadBackground(Context context, ImageView imageView, String url, int radius) {
        loadRoundedInto(context, imageView, url, radius);
    }

    private void loadRoundedInto(Context context, ImageView imageView, String url, int radius) {
        // A radius of 0 or -4 goes to the plain load, so the image is neither center-cropped nor
        // rounded.
        if (radius <= 0) {
            load(context, imageView, url);
            return;
        }
        if (!canLoad(context)) {
            return;
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image;
        // with radius 16, each corner of the cropped image is rounded by 16 pixels.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        // A context that is not an Activity, such as the application context, always passes; an
        // Activity passes only until it is destroyed, since Glide throws when asked to load for a
        // destroyed Activity.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
