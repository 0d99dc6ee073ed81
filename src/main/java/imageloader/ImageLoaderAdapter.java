/*
 * Implements c_2 by forwarding image requests for a model object to a call chain started from
 * f1.a_2.a().c(). Every method first returns without doing anything when the context is an
 * Activity that is already destroyed. It then runs the chain inside a try block that prints and
 * swallows any Exception, so callers never see a load failure. The methods differ only in which
 * chain calls they add and the values they pass. c delegates to g with a fixed scale type, and f
 * and h adapt the caller's ImageLoadCallback through an anonymous i1.a_2.
 */
package imageloader;

import V5.e_2;
import V5.h_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import f1.c_2;

public class ImageLoaderAdapter implements c_2 {
    private int placeholderResId;

    @Override
    public void a(Context context, ImageView imageView, Object model, int placeholder) {
        // Only Activity contexts are checked; an application or other non-Activity context always
        // goes on to the load.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            // This chain is b's chain plus f(9) and the caller's placeholder passed to j.
            f1.a_2.a().c().g(model).f(9).j(placeholder).h(context, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(Context context, ImageView imageView, Object model) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            f1.a_2.a().c().g(model).h(context, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void c(Context context, ImageView imageView, Object model, int placeholder) {
        // Fixes the scale type to h_2.b_2.ALL, so the result is exactly g's chain, including its
        // use of placeholderResId.
        g(context, imageView, model, placeholder, h_2.b_2.ALL);
    }

    @Override
    public void d(Context context, ImageView imageView, Object model, int placeholder, h_2.b_2 scaleType) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            // This differs from g by passing f(9) instead of f(4) and by not calling i with
            // placeholderResId.
            f1.a_2.a().c().g(model).b(e_2.b_2.CENTER).f(9).a(scaleType).j(placeholder).h(context, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void e(Context context, ImageView imageView, Object model) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            // This is b's chain with an added f(2).
            f1.a_2.a().c().g(model).f(2).h(context, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void f(Context context, ImageView imageView, Object model, ImageLoadCallback listener) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            // Each callback checks for a null listener, so a null listener is allowed and the load
            // still runs with its result dropped.
            f1.a_2.a().c().g(model).f(2).d(new i1.a_2() {
                @Override
                public void a(Drawable errorDrawable) {
                    if (listener != null) {
                        // The failure is reported with null as the first argument, so only the
                        // error drawable reaches the listener.
                        listener.onLoadFailed(null, errorDrawable);
                    }
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (listener != null) {
                        listener.onLoadStarted(placeholder);
                    }
                }

                @Override
                public void onLoadingComplete(Drawable resource) {
                    if (listener != null) {
                        listener.onLoadingComplete(resource);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (listener != null) {
                        listener.onLoadCleared(placeholder);
                    }
                }

            }).h(context, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void g(Context context, ImageView imageView, Object model, int placeholder, h_2.b_2 scaleType) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            // placeholderResId is passed to i, while the caller's placeholder goes to j; the
            // centering and f(4) precede the scale type.
            f1.a_2.a().c().g(model).b(e_2.b_2.CENTER).i(placeholderResId).f(4).a(scaleType).j(placeholder).h(context, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void h(Context context, Object model, int width, int height, ImageLoadCallback listener) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            // Passes the requested width and height to e and null as the image view, so the result
            // only reaches the caller through the listener callbacks, which forward the same way
            // as in f.
            f1.a_2.a().c().g(model).e(width, height).d(new i1.a_2() {
                @Override
                public void a(Drawable errorDrawable) {
                    if (listener != null) {
                        listener.onLoadFailed(null, errorDrawable);
                    }
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (listener != null) {
                        listener.onLoadStarted(placeholder);
                    }
                }

                @Override
                public void onLoadingComplete(Drawable resource) {
                    if (listener != null) {
                        listener.onLoadingComplete(resource);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (listener != null) {
                        listener.onLoadCleared(placeholder);
                    }
                }
            }).h(context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
