/*
 * Base Glide resource around a non-null Drawable: initialize prepares the backing bitmap for
 * drawing ahead of use, and get hands out a fresh copy from the drawable's constant state when one
 * exists.
 */
package app.image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource implements Resource, Initializable {
  protected final Drawable drawable;

  public DrawableResource(Drawable drawable) {
    this.drawable = (Drawable) Preconditions.checkNotNull(drawable);
  }

  @Override
  public void initialize() {
    Bitmap bmp;
    if (drawable instanceof BitmapDrawable) {
      bmp = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bmp = ((GifDrawable) drawable).getFirstFrame();
    } else {
      // Other drawable types have no bitmap to prepare here.
      return;
    }
    bmp.prepareToDraw();
  }

  @Override
  public final Drawable get() {
    Drawable.ConstantState state = drawable.getConstantState();
    // Without a constant state the same instance is returned, so every caller then shares it.
    return state == null ? drawable : state.newDrawable();
  }
}
