package app.cache;

import source.CacheType;

/**
 * Strategy to create cache
 */
public interface CacheProvider {

  /** Create {@link Cache} for the given {@link CacheType} */
  Cache create(CacheType cacheType, boolean milestone);
}
