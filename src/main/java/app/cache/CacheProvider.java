package app.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/**
 * Strategy to create cache
 */
public interface CacheProvider {

  /** Create {@link Transition} for the given {@link DataSource} */
  Transition create(DataSource cacheType, boolean milestone);
}
