/*
 * Wraps a static Drawable as a Glide resource that needs no cleanup and reports an estimated byte
 * size.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class NonAnimatedDrawableResource extends DrawableResource {

  private NonAnimatedDrawableResource(Drawable drawable) {
    super(drawable);
  }

  static Resource wrap(Drawable drawable) {
    return drawable != null ? new NonAnimatedDrawableResource(drawable) : null;
  }

  @Override
  public void recycle() {
    // no-op
  }

  @Override
  public int getSize() {
    // Assumes 4 bytes per pixel, so 10x20 gives 800; a non-positive product, such as when one side
    // is 0, is raised to 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public Class getResourceClass() {
    // Returns the runtime class of the wrapped drawable, not Drawable.class.
    return drawable.getClass();
  }
}
