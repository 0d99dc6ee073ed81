package app.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;

/** Cache factory which creates cache depending on the cache type */
public class CacheFactory implements CacheProvider {

  private final int maxSize;
  private DrawableCrossFadeTransition diskCache;
  private final boolean isEnabled;

  protected CacheFactory(int maxSize, boolean isEnabled) {
    this.maxSize = maxSize;
    this.isEnabled = isEnabled;
  }

  private Transition getOrCreateDiskCache() {
    // Built on the first request for a non-memory type; every later call returns this same
    // DrawableCrossFadeTransition.
    if (diskCache == null) diskCache = new DrawableCrossFadeTransition(maxSize, isEnabled);
    return diskCache;
  }

  @Override
  public Transition create(DataSource cacheType, boolean isEnabled) {
    // Memory types get the shared no-op cache. The disk cache keeps the flag fixed at
    // construction, whatever this call passes.
    return cacheType == DataSource.MEMORY_CACHE ? NullCache.getInstance() : getOrCreateDiskCache();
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
