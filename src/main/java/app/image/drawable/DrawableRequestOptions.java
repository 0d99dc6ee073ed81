/*
 * Builds Glide transition options for Drawable loads: createOptions starts from a default
 * DrawableCrossFadeFactory, and each with method builds on the next until transition stores the
 * factory.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableRequestOptions extends TransitionOptions<DrawableRequestOptions, Drawable> {
  public static DrawableRequestOptions createOptions() {
    return new DrawableRequestOptions().withCrossFade();
  }

  public DrawableRequestOptions withCrossFade() {
    return withTransition(new DrawableCrossFadeFactory.Builder());
  }

  public DrawableRequestOptions withTransition(DrawableCrossFadeFactory.Builder factoryBuilder) {
    return withTransitionFactory(factoryBuilder.build());
  }

  public DrawableRequestOptions withTransitionFactory(DrawableCrossFadeFactory factory) {
    // transition returns the base TransitionOptions type, so the cast restores the subclass for
    // chaining.
    return (DrawableRequestOptions) transition(factory);
  }
}
