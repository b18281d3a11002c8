package app.cache;

import java.security.MessageDigest;

import load.Key;
import pool.FactoryPools;
import pool.StateVerifier;
import util.LruCache;
import util.Util;

/**
 * Generates and returns a String key representing the input key object that is safe to use as
 * internal cache disk key.
 */
public final class SafeKeyGenerator {
  public final LruCache<Key, String> loadIdToSafeHash = new LruCache<>(1000L);
  public final FactoryPools.Pool digestPool =
      FactoryPools.newPool(10, new DigesterFactory());

  public final String getSafeKey(Key key) {
    String safeKey;
    synchronized (loadIdToSafeHash) {
      safeKey = loadIdToSafeHash.get(key);
    }
    // Computed outside the lock, so two threads may hash the same key at once; both get the same
    // string.
    if (safeKey == null) {
      safeKey = calculateHexDigest(key);
    }
    // Stored on hits as well as misses.
    synchronized (loadIdToSafeHash) {
      loadIdToSafeHash.put(key, safeKey);
    }
    return safeKey;
  }

  public final String calculateHexDigest(Key key) {
    Object pooled = digestPool.acquire();
    kotlinx.coroutines.internal.e.v(pooled);
    Digester digester = (Digester) pooled;
    String safeKey;
    try {
      // Feed the key into the digest.
      key.updateDiskCacheKey(digester.messageDigest);
      // digest() also resets the MessageDigest, so the pooled instance starts clean next time.
      byte[] bytes = digester.messageDigest.digest();
      char[] hexBuffer = Util.HEX_BUFFER;
      // The shared hex buffer is guarded by its own lock.
      synchronized (hexBuffer) {
        // Each byte becomes two hex characters, high nibble first; 0xA7 (167) gives digits[10]
        // then digits[7].
        for (int i = 0; i < bytes.length; i++) {
          int value = bytes[i] & 0xff;
          int offset = i * 2;
          char[] digits = Util.HEX_DIGITS;
          hexBuffer[offset] = digits[value >>> 4];
          hexBuffer[offset + 1] = digits[value & 0xf];
        }
        // The whole shared buffer becomes the key, so the buffer length sets the key length.
        safeKey = new String(hexBuffer);
      }
    } finally {
      // Released in finally so the digester returns to the pool even when hashing throws.
      digestPool.release(digester);
    }
    return safeKey;
  }

  public static final class Digester implements FactoryPools.Poolable {
    public final StateVerifier.DefaultStateVerifier verifier = new StateVerifier.DefaultStateVerifier();
    public final MessageDigest messageDigest;

    public Digester(MessageDigest digest) {
      this.messageDigest = digest;
    }

    @Override
    public StateVerifier.DefaultStateVerifier getVerifier() {
      return verifier;
    }
  }
}
