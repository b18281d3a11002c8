/*
 * Keeps a map from a triple of classes to a Glide LoadPath, with access guarded by a lock.
 * register builds a MultiClassKey from the three classes and stores the handler while holding a
 * lock on the map, so registering the same triple again replaces the earlier entry. A null handler
 * is swapped for the shared emptyAdapter, so the map holds no null values.
 */
package app.typeregistry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public final class TypeRegistry {
    // Stored in place of a missing handler.
    public static final LoadPath<?, ?, ?> emptyAdapter =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);

    public final void register(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, LoadPath<?, ?, ?> typeHandler) {
        ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> keyedMap = this.adapters;
        MultiClassKey typeKey = new MultiClassKey(firstClass, secondClass, thirdClass);
        LoadPath<?, ?, ?> handler = typeHandler;
        if (typeHandler == null) {
            handler = emptyAdapter;
        }
        synchronized (keyedMap) {
            keyedMap.put(typeKey, handler);
        }
    }

    /**
     * Guarded by synchronizing on the map itself, so any reader must lock the same object.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> adapters = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
}
