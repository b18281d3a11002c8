package app.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import p3.j_2;

import u2.f_2;

/**
 * Combination of int and another Key
 */
public final class IntAndKeyPair implements f_2 {

    public final int id;

    public final f_2 key;

    public IntAndKeyPair(int id, f_2 key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // The wrapped key is digested first, then id as 4 big-endian bytes, e.g. 1 as 00 00 00 01.
        // Changing this order changes every digest.
        key.a(messageDigest);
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
        return j_2.e(id, key);
    }
}
