package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/**
 * A {@link Transition} that does not perform any operation.
 *
 * @param <R> The type of resource that will be transitioned; note since this
 *            class performs no operations it's safe to use this transition with
 *            any resource class.
 */
public final class NoTransition<R> implements Transition<R> {
    /**
     * The class holds no state, so one shared instance serves every resource type.
     */
    public static final NoTransition<?> instance = new NoTransition<Object>();

    public static final NoTransitionFactory factory =
            new NoTransitionFactory<Object>();

    @Override
    public final boolean transition(Object data,
                              Transition.ViewAdapter adapter) {
        // Returns false because nothing was done with the resource.
        return false;
    }

    /**
     * A factory that always returns the shared {@link NoTransition} instance.
     */
    public static final class NoTransitionFactory<R>
            implements TransitionFactory<R> {
        @Override
        public final Transition build(DataSource dataSource) {
            return NoTransition.instance;
        }
    }
}
