package app.image.drawable;

import android.graphics.drawable.Drawable;

import v0.v_2;

/**
 * Wraps an already decoded {@link Drawable} as a resource.
 */
public class DrawableResourceDecoder implements t0.k_2 {

  @Override
  public v_2 a(final Object source, final int width, final int height,
               final t0.i_2 options) {
    // The source must be a Drawable; any other type fails with ClassCastException.
    return decodeDrawable((Drawable) source, width, height, options);
  }

  @Override
  public boolean b(final Object source, final t0.i_2 options) {
    return canDecodeDrawable((Drawable) source, options);
  }

  public v_2 decodeDrawable(final Drawable source, final int width,
                            final int height, final t0.i_2 options) {
    // Width, height and options are ignored; the drawable is wrapped as is and null gives null.
    return NonAnimatedDrawableResource.wrap(source);
  }

  public boolean canDecodeDrawable(final Drawable source, final t0.i_2 options) {
    // Every Drawable is accepted, so this decoder never refuses a source.
    return true;
  }
}
