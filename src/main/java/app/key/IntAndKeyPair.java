/*
 * Glide cache key pairing an int with another Key. Two pairs match only when both the int and the
 * inner key match, and the disk-cache digest takes the inner key's bytes followed by the int.
 */
package app.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

/**
 * Combination of int and another Key
 */
public final class IntAndKeyPair implements Key {

    public final int id;

    public final Key key;

    public IntAndKeyPair(int id, Key key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // ByteBuffer writes big-endian by default, so id 1 adds the bytes 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(id).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntAndKeyPair) {
            IntAndKeyPair other = (IntAndKeyPair) o;
            return id == other.id
                && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, id);
    }
}
