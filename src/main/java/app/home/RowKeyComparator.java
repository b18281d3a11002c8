/*
 * Orders map entries by their Integer keys ascending, using compareValues, which places a null key
 * before any number.
 */
package app.home;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import java.util.Map;

public final class RowKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Integer key1 = (Integer) ((Map.Entry) obj).getKey();
        Integer key2 = (Integer) ((Map.Entry) obj2).getKey();
        return ComparisonsKt.compareValues(key1, key2);
    }
}
