package app.image.drawable;

import android.graphics.drawable.Drawable;

import v0.v_2;

final class NonAnimatedDrawableResource extends DrawableResource {

  private NonAnimatedDrawableResource(Drawable drawable) {
    super(drawable);
  }

  static v_2 wrap(Drawable drawable) {
    // A null drawable gives a null result, not a resource.
    return drawable != null ? new NonAnimatedDrawableResource(drawable) : null;
  }

  @Override
  public void a() {
    // no-op
  }

  @Override
  public int c() {
    // Four bytes per pixel, at least 1: an intrinsic size of -1 x 100 gives -400, so 1 is
    // returned.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public Class e() {
    return drawable.getClass();
  }
}
