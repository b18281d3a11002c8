package imagetarget;

import android.graphics.drawable.Drawable;

/**
 * A target that displays a loaded resource and that exposes callbacks for starting, canceling and cleaning up loads.
 *
 * @param <Z> The type of resource that will be received by the target.
 */
@SuppressWarnings("unused")
public interface LoadTarget<Z> extends i3.g_2 {

    /**
     * Called when a load starts.
     *
     * @param placeholder The placeholder drawable to optionally show.
     */
    void onLoadStarted(Drawable placeholder);

    /**
     * Called when a load fails.
     *
     * @param errorDrawable The error drawable to optionally show.
     */
    void onLoadFailed(Drawable errorDrawable);

    /**
     * Called when a load completes successfully.
     *
     * @param resource   The loaded resource.
     * @param transition An optional transition for showing the new resource, or {@code null}.
     */
    void onResourceReady(Z resource, n3.d_2<? super Z> transition);

    /**
     * Called when a load is cleared.
     *
     * @param placeholder The placeholder drawable to optionally show.
     */
    void onLoadCleared(Drawable placeholder);

    /**
     * Retrieves the size of this target.
     *
     * @param cb A callback that should be called with the size of the target when that size has been determined.
     */
    void getSize(SizeCallback cb);

    /**
     * Removes the given {@link SizeCallback} from the set of pending callbacks.
     *
     * @param cb The callback that must be removed.
     */
    void removeCallback(SizeCallback cb);

    /**
     * Stores the request associated with the current load.
     *
     * @param request The request that is currently loading content into the target.
     */
    void setRequest(l3.g_2 request);

    /**
     * Returns the request currently associated with this target.
     */
    l3.b_2 getRequest();
}
