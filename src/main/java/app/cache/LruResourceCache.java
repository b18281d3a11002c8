package app.cache;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * A size based LRU implementation of {@link MemoryCache}.
 */
public final class LruResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {

  public MemoryCache.ResourceRemovedListener listener;

  @Override
  public int getSize(Resource<?> resource) {
    // A null resource counts as one unit, so every entry adds to the total size.
    return resource == null ? 1 : resource.getSize();
  }

  @Override
  public void onItemEvicted(Key key, Resource item) {
    // Evicted resources are recycled only while a removal listener is set.
    if (listener != null && item != null) {
      // The removal listener is the engine, which recycles evicted resources.
      listener.onResourceRemoved(item);
    }
  }

  @Override
  public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
    this.listener = listener;
  }

  @Override
  public void trimMemory(int level) {
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getMaxSize() / 2);
    }
  }

  /**
   * Constructor for LruResourceCache.
   *
   * @param size The maximum size of the cache, in the units returned by
   *             {@link #getSize(Resource)} for individual resources.
   */
  public LruResourceCache(long size) {
    super(size);
  }
}
