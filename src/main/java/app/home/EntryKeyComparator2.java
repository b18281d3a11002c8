/*
 * Orders Map.Entry objects by their Integer keys, lowest first; compareValues places a null key
 * before any number.
 */
package app.home;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator2<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
    }
}
