/*
 * Glide cache key around any non-null object: equality and hash come from the object itself, and
 * the disk-cache digest comes from the bytes of its toString in the Key interface's CHARSET.
 */
package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

/**
 * Key wrapping an arbitrary object; compared by the object's equals and digested by its
 * string form.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects that are unequal but print the same string give the same digest.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }


    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
            "object=" + object +
            '}';
    }
}
