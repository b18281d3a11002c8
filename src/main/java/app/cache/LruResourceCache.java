package app.cache;

import engine.Engine;
import engine.Resource;
import load.Key;
import util.LruCache;

/**
 * A size based LRU implementation of {@link ResourceCacheListener}.
 */
public final class LruResourceCache extends LruCache<Key, Resource> implements ResourceCacheListener {

  public ResourceCacheListener.ResourceRemovalListener listener;

  @Override
  public int sizeOf(Resource resource) {
    // A null resource counts as one unit, so every entry adds to the total size.
    return resource == null ? 1 : resource.getSize();
  }

  @Override
  public void onItemEvicted(Key key, Resource item) {
    // Evicted resources are recycled only while a removal listener is set.
    if (listener != null && item != null) {
      // The removal listener is the engine, which recycles evicted resources.
      ((Engine) listener).resourceRecycler.recycle(item, true);
    }
  }

  /**
   * Constructor for LruResourceCache.
   *
   * @param size The maximum size of the cache, in the units returned by
   *             {@link #sizeOf(Resource)} for individual resources.
   */
  public LruResourceCache(long size) {
    super(size);
  }
}
