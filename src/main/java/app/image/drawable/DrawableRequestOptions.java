package app.image.drawable;

public final class DrawableRequestOptions extends com.bumptech.glide.l_2 {
  /**
   * New options start with the default cross-fade transition already set.
   */
  public static DrawableRequestOptions createOptions() {
    return new DrawableRequestOptions().withCrossFade();
  }

  public DrawableRequestOptions withCrossFade() {
    // The builder keeps its default settings.
    return withTransition(new L0.a_2.a_3());
  }

  public DrawableRequestOptions withTransition(L0.a_2.a_3 factoryBuilder) {
    return withTransitionFactory(factoryBuilder.a());
  }

  public DrawableRequestOptions withTransitionFactory(L0.a_2 factory) {
    return (DrawableRequestOptions) d(factory);
  }
}
