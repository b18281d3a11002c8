/*
 * Applies a boolean to the spotlight container, showing it for true and removing it from layout
 * with GONE for false, then hides the shimmer container in both cases. Because the shimmer is
 * hidden even on false, a false value leaves neither the spotlight nor the shimmer showing.
 */
package app.home;

import android.view.View;
import com.symezo.project.premium.tv.ui.main.MainHomeContainerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeSpotlightVisibilityHandler extends Lambda implements Function1 {
        public final MainHomeContainerFragment fragment;
        
        public HomeSpotlightVisibilityHandler(MainHomeContainerFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
        
        @Override
        public final Object invoke(Object value) {
            Boolean isVisible = (Boolean)value;
            View view = this.fragment.spotlightContainer;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spotlightView");
                throw null;
            }
            
            // A null Boolean throws here, after the spotlight container has already passed its
            // check.
            Intrinsics.checkNotNull(isVisible);
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            view = this.fragment.shimmerContainer;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
                throw null;
            }
            
            view.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
    }
