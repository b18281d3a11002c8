package imagetarget;

/**
 * A base target that has nothing to release when it is destroyed.
 *
 * @param <Z> The type of resources that will be received by this target.
 */
@Deprecated
public abstract class BaseTarget<Z> implements LoadTarget<Z> {

    /** Nothing to release here. */
    @Override
    public final void onDestroy() {
        // Do nothing.
    }
}
