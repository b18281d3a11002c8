/*
 * Sets spotlightView of a MyBoxContainerFragment to VISIBLE for true or GONE for false, and then
 * always sets shimmerView to GONE. The views are fetched from the fragment on each call rather
 * than kept here, so both must be assigned before the callback first runs.
 */
package app.home;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the My Box spotlight. The shimmer placeholder is hidden on every value, whether
 * the content is shown or not.
 */
public final class MyBoxSpotlightVisibilityHandler extends Lambda implements Function1 {
        public final MyBoxContainerFragment fragment;
        
        public MyBoxSpotlightVisibilityHandler(MyBoxContainerFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
        
        @Override
        public final Object invoke(Object value) {
            // The cast runs before the view check, so a wrong argument type throws
            // ClassCastException even when spotlightView is unset.
            Boolean isVisible = (Boolean)value;
            View view = this.fragment.spotlightView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spotlightView");
                throw null;
            }
            
            // A null value throws NullPointerException before any visibility changes.
            Intrinsics.checkNotNull(isVisible);
            // 0 is VISIBLE and 8 is GONE, so a hidden view takes no layout space.
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            view = this.fragment.shimmerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
                throw null;
            }
            
            // Reached only after the spotlight was updated, so the two views always change in this
            // order.
            view.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
    }
