package app.cache;

import source.CacheType;

/**
 * Cache that does nothing: {@link #contains} always returns false.
 */
public class NullCache implements Cache {
  /**
   * The single shared instance, returned by both getInstance and NullCacheProvider.
   */
  static final NullCache INSTANCE = new NullCache();

  private static final CacheProvider NULL_STRATEGY = new NullCacheProvider();

  /** Returns the instance of NullCache */
  public static Cache getInstance() {
    return INSTANCE;
  }

  public static CacheProvider getStrategy() {
    return NULL_STRATEGY;
  }

  @Override
  public boolean contains(Object object, Cache.Key key) {
    return false;
  }

  public static class NullCacheProvider implements CacheProvider {
    @Override
    public Cache create(CacheType cacheType, boolean isEnabled) {
      // Ignores type and flag, so every request yields the same no-op cache.
      return INSTANCE;
    }
  }
}
