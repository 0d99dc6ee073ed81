package imageloader;

import android.graphics.drawable.Drawable;

/**
 * Stages of one image load. Every method does nothing by default, so a caller overrides only the
 * stages it needs. On failure the exception may be null.
 */
public abstract class ImageLoadCallback {

    public void onLoadStarted(Drawable placeholder) {
    }

    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    public void onLoadingComplete(Drawable drawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }
}
