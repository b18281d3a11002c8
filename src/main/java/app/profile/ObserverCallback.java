/*
 * A LiveData observer that forwards every value unchanged to a SwitchObserver built once from the
 * given kind and handler, adding no logic of its own.
 */
package app.profile;

import androidx.lifecycle.Observer;

import app.spotlight.SwitchObserver;

import kotlin.jvm.functions.Function1;

/** SwitchObserver under the name that the splash and the search register their handlers by. */
public final class ObserverCallback implements Observer {
    public final SwitchObserver observer;

    public ObserverCallback(int kind, Function1 handler) {
        this.observer = new SwitchObserver(kind, handler);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
