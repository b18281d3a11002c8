/*
 * Runs one of five unrelated click actions, chosen by the type code given at construction, with
 * the stored target cast to whatever that action needs. Codes 0 and 1 navigate using the
 * NavController found from the target view. Code 2 asks an episode fragment to send
 * continue-watching, and code 3 hides a player settings container. Any other value closes the
 * search activity with a fade. The clicked view passed to onClick is ignored and all work goes
 * through the stored target, so a type and target that don't match fail with ClassCastException on
 * click, not at construction.
 */
package app.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;
import com.symezo.project.premium.tv.ui.login.LoginPinFragment;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailEpisodeFragment;
import com.symezo.project.premium.tv.ui.player.PlayerSettingFragment;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements android.view.View.OnClickListener {
    // Selects which action this instance runs; also decides the type of target.
    public final int type;
    /**
     * Its runtime class must match the type code: Button for 0, ImageView for 1,
     * MovieDetailEpisodeFragment for 2, PlayerSettingFragment for 3, SearchActivity for anything
     * else.
     */
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Button button = (Button) target;
                int i2 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(button, "$this_apply");
                // findNavController searches upward from the button, so the button must be
                // attached inside a navigation host's view tree when clicked; the empty Bundle
                // carries no arguments.
                Navigation.findNavController(button).navigate(R.id.loginAccountFragmentToLoginRegisterFragment, new Bundle());
                return;
            case 1:
                ImageView imageView = (ImageView) target;
                int i3 = LoginPinFragment.DEFAULT_STATE;
                Intrinsics.checkNotNull(imageView);
                NavController navController = Navigation.findNavController(imageView);
                Bundle bundle = new Bundle();
                // The PIN route passes false here, while NavigationClickListener passes true on
                // its account-to-welcome route, so the welcome screen receives different values
                // depending on where the user came from.
                bundle.putBoolean("focusOnEmailLoginButton", false);
                navController.navigate(R.id.loginPinFragmentToLoginWelcomeFragment, bundle);
                return;
            case 2:
                MovieDetailEpisodeFragment movieDetailEpisodeFragment = (MovieDetailEpisodeFragment) target;
                int i4 = MovieDetailEpisodeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(movieDetailEpisodeFragment, "this$0");
                movieDetailEpisodeFragment.sendContinueWatching();
                return;
            case 3:
                PlayerSettingFragment playerSettingFragment = (PlayerSettingFragment) target;
                int i5 = PlayerSettingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playerSettingFragment, "this$0");
                View settingContainer = playerSettingFragment.playerSettingContainer;
                if (settingContainer != null) {
                    // INVISIBLE hides the container but keeps its layout space, unlike GONE.
                    settingContainer.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    // A null container raises UninitializedPropertyAccessException naming
                    // containerView; the following throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("containerView");
                    throw null;
                }
            // Covers every value other than 0 to 3, including negatives.
            default:
                com.symezo.project.premium.tv.ui.search.SearchActivity searchActivity = (com.symezo.project.premium.tv.ui.search.SearchActivity) target;
                int i6 = com.symezo.project.premium.tv.ui.search.SearchActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.finish();
                // Called right after finish so that the closing screen fades out instead of using
                // the default transition.
                searchActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
        }
    }
}
