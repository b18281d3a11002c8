package app.tv.presenters;

import android.content.Context;
import android.view.ViewGroup;

import toast.ToastBuilder;

public final class ToastShowRunnable implements Runnable {
    public final ViewGroup container;

    public ToastShowRunnable(ViewGroup parent, ViewGroup container) {
        this.container = container;
    }

    /**
     * Builds a fresh toast config from the container's own context on every run and shows the
     * toast inside that container.
     */
    @Override
    public final void run() {
        ViewGroup container1 = ToastShowRunnable.this.container;
        Context context = container1.getContext();
        ToastBuilder.ToastConfig toastConfig = new ToastBuilder.ToastConfig(context);
        ToastBuilder.ToastPosition toastPosition = toastConfig.position;
        // The position is set before show so it applies to this toast.
        toastPosition.gravity = 5;
        toastConfig.enabled = true;
        toastConfig.show(container);
    }
}
