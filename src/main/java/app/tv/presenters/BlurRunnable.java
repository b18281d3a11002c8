package app.tv.presenters;

import android.content.Context;
import android.view.ViewGroup;

import jp.wasabeef.blurry.Blurry;

public final class BlurRunnable implements Runnable {
    public final ViewGroup container;

    public BlurRunnable(ViewGroup parent, ViewGroup container) {
        this.container = container;
    }

    /**
     * Builds a fresh toast config from the container's own context on every run and shows the
     * toast inside that container.
     */
    @Override
    public final void run() {
        ViewGroup container1 = BlurRunnable.this.container;
        Context context = container1.getContext();
        Blurry.Composer toastConfig = Blurry.with(context);
        // The sampling is set before onto so it applies to this blur.
        toastConfig.sampling(5);
        toastConfig.async();
        toastConfig.onto(container);
    }
}
