package app.image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import v0.r_2;
import v0.v_2;

public abstract class DrawableResource implements v_2, r_2 {
  protected final Drawable drawable;

  public DrawableResource(Drawable drawable) {
    this.drawable = (Drawable) N0.k_2.d(drawable);
  }

  @Override
  public void b() {
    // Only bitmap-backed drawables have a bitmap to prepare before drawing; any other drawable
    // returns early.
    Bitmap bmp;
    if (drawable instanceof BitmapDrawable) {
      bmp = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof com.bumptech.glide.load.resource.gif.c_2) {
      bmp = ((com.bumptech.glide.load.resource.gif.c_2) drawable).e();
    } else {
      return;
    }
    bmp.prepareToDraw();
  }

  @Override
  public final Drawable get() {
    // A fresh copy keeps one caller's bounds and alpha off the others; with no constant state the
    // shared instance is returned.
    Drawable.ConstantState state = drawable.getConstantState();
    return state == null ? drawable : state.newDrawable();
  }
}
