/*
 * Orders Map.Entry objects ascending by Integer key; compareValues puts a null key before any
 * non-null key.
 */
package app.home;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import java.util.Map;

public final class IntegerKeyEntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // A key that is not an Integer throws ClassCastException.
        return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
    }
}
