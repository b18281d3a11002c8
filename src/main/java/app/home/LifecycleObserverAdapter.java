/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so onChanged passes each emitted
 * value straight to the stored callback. The observerId chosen at construction selects a case in
 * onChanged, but every case, including the default for ids outside 0 to 28, makes the same call,
 * so the result is the same for any id. The callback is cast unchecked to Function1 of Object to
 * Unit, which lets any one-argument function be wrapped, such as the home handlers in this package
 * that take Object and return Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that forwards every value to a Kotlin lambda.
 */
public final class LifecycleObserverAdapter implements androidx.lifecycle.Observer {
    
    /**
     * Receives every value the observer is notified with; whatever it returns is discarded.
     */
    public final Function1<Object, Unit> callback;
    public final int observerId; // Identifies the observer site that created this instance
    
    /**
     * The callback is stored without a null check, so a null callback fails only at the first
     * onChanged with NullPointerException.
     */
    public LifecycleObserverAdapter(int observerId, Function1 callback) {
        this.observerId = observerId;
        @SuppressWarnings("unchecked")
        Function1<Object, Unit> typedCallback = (Function1<Object, Unit>) callback;
        this.callback = typedCallback;
    }
    
    /**
     * LiveData calls this on the main thread with each new value while the observer is active.
     */
    @Override
    public final void onChanged(Object value) {
        // Every observer site hands the value to its own callback
        switch (observerId) {
            case 0:
                this.callback.invoke(value);
                break;
            case 1:
                this.callback.invoke(value);
                break;
            case 2:
                this.callback.invoke(value);
                break;
            case 3:
                this.callback.invoke(value);
                break;
            case 4:
                this.callback.invoke(value);
                break;
            case 5:
                this.callback.invoke(value);
                break;
            case 6:
                this.callback.invoke(value);
                break;
            case 7:
                this.callback.invoke(value);
                break;
            case 8:
                this.callback.invoke(value);
                break;
            case 9:
                this.callback.invoke(value);
                break;
            case 10:
                this.callback.invoke(value);
                break;
            case 11:
                this.callback.invoke(value);
                break;
            case 12:
                this.callback.invoke(value);
                break;
            case 13:
                this.callback.invoke(value);
                break;
            case 14:
                this.callback.invoke(value);
                break;
            case 15:
                this.callback.invoke(value);
                break;
            case 16:
                this.callback.invoke(value);
                break;
            case 17:
                this.callback.invoke(value);
                break;
            case 18:
                this.callback.invoke(value);
                break;
            case 19:
                this.callback.invoke(value);
                break;
            case 20:
                this.callback.invoke(value);
                break;
            case 21:
                this.callback.invoke(value);
                break;
            case 22:
                this.callback.invoke(value);
                break;
            case 23:
                this.callback.invoke(value);
                break;
            case 24:
                this.callback.invoke(value);
                break;
            case 25:
                this.callback.invoke(value);
                break;
            case 26:
                this.callback.invoke(value);
                break;
            case 27:
                this.callback.invoke(value);
                break;
            case 28:
                this.callback.invoke(value);
                break;
            // Ids outside 0 to 28 reach the default, which also just forwards the value, e.g. id
            // 40 behaves like id 0.
            default:
                this.callback.invoke(value);
                break;
        }
    }
}
