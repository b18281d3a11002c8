package app.home;

import app.common.SetKt;

import core.Unit;
import functions.Function1;
import internal.Checks;
import internal.Lambda;

public final class KeyNavigationHandler extends Lambda implements Function1 {
    public final MainTvFragment fragment;

    public KeyNavigationHandler(MainTvFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object keyCode) {
        Integer keyCodeInteger = (Integer) keyCode;
        MainTvFragment fragment = this.fragment;
        androidx.fragment.app.o_2 tvList = fragment.tvListFragment;
        androidx.fragment.app.u_2 host = tvList.J;
        // Keys are acted on only while the list fragment is attached and its view is on a window
        // and VISIBLE. Otherwise the event is dropped.
        boolean isFragmentReady = host != null && tvList.A;
        boolean isNotDestroyed = !tvList.U() && tvList.V != null && tvList.V.getWindowToken() != null && tvList.V.getVisibility() == 0;
        if (isFragmentReady && isNotDestroyed) {
            Checks.checkNotNull(keyCodeInteger);
            int keyCodeValue = keyCodeInteger;
            TvListFragment tvListFragment = fragment.tvListFragment;
            // 21 is DPAD_LEFT, 22 is DPAD_RIGHT
            if (keyCodeValue != 21
                    ? keyCodeValue == 22 && Checks.areEqual(SetKt.cursorCurrentActivity, "MAIN_ACTIVITY")
                    && Checks.areEqual(SetKt.cursorCurrentFeature, "MAIN_LEFT_BAR_FEATURE_NAME") && Checks.areEqual(SetKt.cursorCurrentScreen, "MAIN_TV_SCREEN")
                    : Checks.areEqual(SetKt.cursorCurrentActivity, "MAIN_ACTIVITY") && Checks.areEqual(SetKt.cursorCurrentFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")
                    && Checks.areEqual(SetKt.cursorCurrentScreen, "MAIN_TV_SCREEN")) {
                // LEFT pulls focus into the list from the right bar, RIGHT from the left bar. Both
                // apply only on the main TV screen of the main activity.
                tvListFragment.requestListFocus();
            }
        }

        return Unit.INSTANCE;
    }
}
