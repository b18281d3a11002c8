/*
 * Turns a cache Key into a lowercase hex SHA-256 string and remembers results in an LRU map.
 * getSafeKey checks the map first and falls back to calculateHexDigest, which borrows a pooled
 * MessageDigest and formats the bytes through one static char buffer shared by all instances.
 */
package app.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Generates and returns a String key representing the input key object that is safe to use as
 * internal cache disk key.
 */
public final class SafeKeyGenerator {
  private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
  /**
   * Sized for SHA-256, whose 32 digest bytes become exactly 64 hex characters, so each call
   * overwrites the whole buffer and no characters from an earlier key survive.
   */
  private static final char[] HEX_BUFFER = new char[64];
  public final LruCache<Key, String> loadIdToSafeHash = new LruCache<>(1000L);
  public final Pools.Pool<Digester> digestPool =
      FactoryPools.threadSafe(10, new DigesterFactory());

  public final String getSafeKey(Key key) {
    String safeKey;
    synchronized (loadIdToSafeHash) {
      safeKey = loadIdToSafeHash.get(key);
    }
    if (safeKey == null) {
      safeKey = calculateHexDigest(key);
    }
    // The put also runs on a hit, which refreshes the entry's recency. Two threads that miss on
    // the same key may both hash it, but they store the same string.
    synchronized (loadIdToSafeHash) {
      loadIdToSafeHash.put(key, safeKey);
    }
    return safeKey;
  }

  public final String calculateHexDigest(Key key) {
    Object pooled = digestPool.acquire();
    Preconditions.checkNotNull(pooled);
    Digester digester = (Digester) pooled;
    String safeKey;
    try {
      // Feed the key into the digest.
      key.updateDiskCacheKey(digester.messageDigest);
      // digest() also resets the MessageDigest, so the digester goes back to the pool ready for
      // the next key.
      byte[] bytes = digester.messageDigest.digest();
      char[] hexBuffer = HEX_BUFFER;
      // The shared hex buffer is guarded by its own lock.
      synchronized (hexBuffer) {
        for (int i = 0; i < bytes.length; i++) {
          // The mask drops sign extension: byte -89 becomes 167 (0xa7), whose high nibble 10 gives
          // 'a' and low nibble 7 gives '7', written at offsets 2i and 2i+1.
          int value = bytes[i] & 0xff;
          int offset = i * 2;
          char[] digits = HEX_DIGITS;
          hexBuffer[offset] = digits[value >>> 4];
          hexBuffer[offset + 1] = digits[value & 0xf];
        }
        safeKey = new String(hexBuffer);
      }
    } finally {
      digestPool.release(digester);
    }
    return safeKey;
  }

  public static final class Digester implements FactoryPools.Poolable {
    public final StateVerifier verifier = StateVerifier.newInstance();
    public final MessageDigest messageDigest;

    public Digester(MessageDigest digest) {
      this.messageDigest = digest;
    }

    @Override
    public StateVerifier getVerifier() {
      return verifier;
    }
  }

  public static final class DigesterFactory implements FactoryPools.Factory<Digester> {
    @Override
    public Digester create() {
      try {
        return new Digester(MessageDigest.getInstance("SHA-256"));
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException(e);
      }
    }
  }
}
