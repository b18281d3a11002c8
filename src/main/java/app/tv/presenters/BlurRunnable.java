/*
 * Blurs a container view group with the Blurry library, using a sampling of 5. The blur is
 * computed asynchronously and then drawn onto that same container. Each run builds a new composer
 * from the container's own context, so nothing is kept between runs.
 */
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
        ViewGroup target = BlurRunnable.this.container;
        Context context = target.getContext();
        Blurry.Composer composer = Blurry.with(context);
        // The sampling is set before onto so it applies to this blur.
        composer.sampling(5);
        composer.async();
        composer.onto(container);
    }
}
