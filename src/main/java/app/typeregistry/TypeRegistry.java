package app.typeregistry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.KeyedMap;
import key.TypeKey;

import factory.DefaultFactory;

import handler.TypeBinding;
import handler.TypeHandler;

/**
 * Maps a key built from three classes to a handler. register never stores a null handler.
 */
public final class TypeRegistry {
    // Stored in place of a missing handler.
    public static final TypeHandler<?, ?, ?> emptyAdapter =
            new TypeHandler(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new TypeBinding(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new DefaultFactory(),
                                    null)),
                    null);

    /**
     * A null typeHandler is stored as emptyAdapter, so lookups of this key find a handler object
     * instead of null.
     */
    public final void register(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, TypeHandler<?, ?, ?> typeHandler) {
        KeyedMap<TypeKey, TypeHandler<?, ?, ?>> keyedMap = this.adapters;
        TypeKey typeKey = new TypeKey(firstClass, secondClass, thirdClass);
        TypeHandler<?, ?, ?> handler = typeHandler;
        if (typeHandler == null) {
            handler = emptyAdapter;
        }
        // The put holds the map's own monitor. Readers that need a consistent view should lock the
        // same adapters object.
        synchronized (keyedMap) {
            keyedMap.put(typeKey, handler);
        }
    }

    public final KeyedMap<TypeKey, TypeHandler<?, ?, ?>> adapters = new KeyedMap<>();
    public final AtomicReference<TypeKey> lastKey = new AtomicReference<>();
}
