/*
 * Orders map entries by Integer key using compareValues, so a null key sorts before any other.
 */
package app.home;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues((Integer) ((Map.Entry) o1).getKey(), (Integer) ((Map.Entry) o2).getKey());
    }
}
