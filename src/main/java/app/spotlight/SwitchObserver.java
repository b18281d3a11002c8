/*
 * Adapts a Kotlin one-argument function to the LiveData Observer interface so one class can serve
 * many screens. Every branch of the switch does the same work: it reads a static field of some
 * screen class into a local, checks that the handler is not null, and passes the new value on.
 * Kind 0 is used by MovieSpotlightFragment with a MovieSpotlightBinder; kinds 1 to 28 and any
 * other value read fields of deep link, login, main and history screen classes instead.
 */
package app.spotlight;

import androidx.lifecycle.Observer;

import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.login.LoginForgotPasswordFragment;
import com.symezo.project.premium.tv.ui.login.LoginPinFragment;
import com.symezo.project.premium.tv.ui.login.LoginRegisterFragment;
import com.symezo.project.premium.tv.ui.main.MainActivity;
import com.symezo.project.premium.tv.ui.main.MainHomeContainerFragment;

import app.home.HistoryBrowseFragment;
import app.home.HistoryContainerFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Forwards LiveData changes to a callback; kind tells which screen registered it. */
public final class SwitchObserver implements Observer {
    /**
     * Selects the branch in onChanged; any value outside 0 to 28, negatives included, falls
     * through to the default branch.
     */
    public final int kind;
    /**
     * Called with each changed value; a null here is not caught at construction, only when the
     * first value arrives.
     */
    public final Function1 handler;

    @Override
    public final void onChanged(Object value) {
        // Both fields are final, so these local copies always match what was passed to the
        // constructor.
        int i = this.kind;
        Function1 function1 = this.handler;
        // The switch only changes which static field is read; the handler receives the value
        // untouched in every branch, so a null value is passed on as null.
        switch (i) {
            case 0: {
                // FRAGMENT_ID is assigned in a static block rather than as a constant, so this
                // read makes sure MovieSpotlightFragment is initialized before the handler runs.
                int fragmentId = MovieSpotlightFragment.FRAGMENT_ID;
                // Throws naming $tmp0 when the handler is null, so the failure appears here rather
                // than inside invoke.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Whatever handler.invoke returns is dropped.
                function1.invoke(value);
                return;
            }
            case 1: {
                // Kinds 1 through 7 all read the same DefaultChannelActivity field and then
                // forward the value exactly as kind 0 does, so choosing among them changes nothing
                // the handler sees.
                int noResultCode = DefaultChannelActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 2: {
                int noResultCode = DefaultChannelActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 3: {
                int noResultCode = DefaultChannelActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 4: {
                int noResultCode = DefaultChannelActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 5: {
                int noResultCode = DefaultChannelActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 6: {
                int noResultCode = DefaultChannelActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 7: {
                int noResultCode = DefaultChannelActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 8: {
                // Kinds 8 and 9 read a LoginAccountFragment field; the handler call that follows
                // is identical to every other branch.
                int noState = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 9: {
                int noState = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 10: {
                // Kinds 10 and 11 read a LoginActivity field before forwarding.
                int initialIndex = LoginActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 11: {
                int initialIndex = LoginActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 12: {
                // Kinds 12 and 13 read a LoginForgotPasswordFragment field before forwarding.
                int defaultIndex = LoginForgotPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 13: {
                int defaultIndex = LoginForgotPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 14: {
                // Kinds 14 and 15 read a LoginPinFragment field before forwarding.
                int defaultState = LoginPinFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 15: {
                int defaultState = LoginPinFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 16: {
                // Kinds 16 and 17 read a LoginRegisterFragment field before forwarding.
                int initialState = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 17: {
                int initialState = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 18: {
                // Kinds 18 through 21 share a MainActivity field; four registrations with these
                // kinds behave identically.
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 19: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 20: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 21: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 22: {
                // Kinds 22 through 25 read a HistoryContainerFragment field before forwarding.
                int defaultState = HistoryContainerFragment.defaultState;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 23: {
                int defaultState = HistoryContainerFragment.defaultState;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 24: {
                int defaultState = HistoryContainerFragment.defaultState;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 25: {
                int defaultState = HistoryContainerFragment.defaultState;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 26: {
                // Kinds 26 and 27 read a HistoryBrowseFragment field before forwarding.
                int defaultRowIndex = HistoryBrowseFragment.DEFAULT_ROW_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 27: {
                int defaultRowIndex = HistoryBrowseFragment.DEFAULT_ROW_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 28: {
                // Kind 28 reads the same MainHomeContainerFragment field as the default branch
                // below, so it behaves exactly like an unmatched kind.
                int initialState = MainHomeContainerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            // Every kind not matched above, such as 29 or -1, ends here and still forwards the
            // value, so an unknown kind is never rejected.
            default: {
                int initialState = MainHomeContainerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
        }
    }

    /**
     * Neither argument is checked here; a null handler is caught only on the first onChanged call.
     */
    public SwitchObserver(int switchKind, Function1 switchHandler) {
        this.kind = switchKind;
        this.handler = switchHandler;
    }
}
