package app.cache;

import source.CacheType;

/** Cache factory which creates cache depending on the cache type */
public class CacheFactory implements CacheProvider {

  private final int maxSize;
  private DiskCache diskCache;
  private final boolean isEnabled;

  protected CacheFactory(int maxSize, boolean isEnabled) {
    this.maxSize = maxSize;
    this.isEnabled = isEnabled;
  }

  private Cache getOrCreateDiskCache() {
    // Built on the first request for a non-memory type; every later call returns this same
    // DiskCache.
    if (diskCache == null) diskCache = new DiskCache(maxSize, isEnabled);
    return diskCache;
  }

  @Override
  public Cache create(CacheType cacheType, boolean isEnabled) {
    // Memory types get the shared no-op cache. The disk cache keeps the flag fixed at
    // construction, whatever this call passes.
    return cacheType == CacheType.MEMORY_CACHE ? NullCache.getInstance() : getOrCreateDiskCache();
  }

  public static class Builder {
    private final int maxSize;
    private boolean isEnabled;

    public Builder() {
      this(300);
    }

    public Builder(int maxSize) {
      this.maxSize = maxSize;
    }

    public CacheFactory build() {
      return new CacheFactory(maxSize, isEnabled);
    }
  }
}
