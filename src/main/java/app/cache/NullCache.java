/*
 * Supplies one shared do-nothing Transition, whose transition call reports false, and a
 * CacheProvider that hands out that same instance for every data source and flag.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/**
 * Transition that does nothing: {@link #transition} always returns false.
 */
public class NullCache implements Transition {
  static final NullCache INSTANCE = new NullCache();

  private static final CacheProvider NULL_STRATEGY = new NullCacheProvider();

  /** Returns the instance of NullCache */
  public static Transition getInstance() {
    return INSTANCE;
  }

  public static CacheProvider getStrategy() {
    return NULL_STRATEGY;
  }

  @Override
  public boolean transition(Object object, Transition.ViewAdapter key) {
    return false;
  }

  public static class NullCacheProvider implements CacheProvider {
    @Override
    public Transition create(DataSource cacheType, boolean isEnabled) {
      // Ignores both arguments, so every data source gets the shared INSTANCE.
      return INSTANCE;
    }
  }
}
