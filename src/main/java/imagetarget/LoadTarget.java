package imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that displays a loaded resource and that exposes callbacks for starting, canceling and cleaning up loads.
 *
 * @param <Z> The type of resource that will be received by the target.
 */
@SuppressWarnings("unused")
public interface LoadTarget<Z> extends LifecycleListener {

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
    void onResourceReady(Z resource, Transition<? super Z> transition);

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
    void setRequest(Request request);

    /**
     * Returns the request currently associated with this target.
     */
    Request getRequest();
}
