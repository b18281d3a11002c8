package app.key;

import java.security.MessageDigest;

import kotlinx.coroutines.internal.e;

import u2.f_2;

/**
 * Key wrapping an arbitrary object; compared by the object's equals and digested by its
 * string form.
 */
public final class ObjectKey implements f_2 {
    public final Object object;

    public ObjectKey(Object object) {
        e.v(object);
        this.object = object;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // The digest uses toString while equals uses the object's own equals. Wrapped objects that
        // are equal must also print the same for their digests to agree.
        messageDigest.update(object.toString().getBytes(f_2.a));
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
