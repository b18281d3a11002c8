package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/**
 * A factory object that returns a {@link Transition} for a loaded resource.
 *
 * @param <R> The type of resource that will be transitioned.
 */
public interface TransitionFactory<R> {
    /**
     * Build a {@link Transition} for the given data source.
     *
     * @param dataSource The data source from where the resource was loaded.
     * @return A {@link Transition} object.
     */
    Transition build(DataSource dataSource);
}
