/*
 * Adapts an already decoded Drawable into a Glide resource without decoding anything; width,
 * height and options are ignored.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

/**
 * Wraps an already decoded {@link Drawable} as a resource.
 */
public class DrawableResourceDecoder implements ResourceDecoder {

  @Override
  public Resource decode(final Object source, final int width, final int height,
               final Options options) {
    // A source that is not a Drawable throws ClassCastException here.
    return decodeDrawable((Drawable) source, width, height, options);
  }

  @Override
  public boolean handles(final Object source, final Options options) {
    return canDecodeDrawable((Drawable) source, options);
  }

  public Resource decodeDrawable(final Drawable source, final int width,
                            final int height, final Options options) {
    // Gives null when the source is null, following wrap.
    return NonAnimatedDrawableResource.wrap(source);
  }

  public boolean canDecodeDrawable(final Drawable source, final Options options) {
    // Accepts every Drawable whatever the options.
    return true;
  }
}
