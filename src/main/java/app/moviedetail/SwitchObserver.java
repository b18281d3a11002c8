/*
 * Adapts a raw Kotlin Function1 to an androidx Observer: each onChanged call forwards the observed
 * value to the handler. The int id fixed at construction selects a switch case, and each case
 * reads a static field of one screen class: ids 0 to 3 MovieDetailFragment, 4 to 14
 * PlayerMainFragment, 15 to 18 PlayerSeekFragment, 19 and 20 PlayerSettingFragment, 21 to 28
 * ProfileEditFragment, and any other id ProfileListFragment. No state is kept between calls beyond
 * the two final fields.
 */
package app.moviedetail;

import androidx.lifecycle.Observer;

import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailFragment;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;
import com.symezo.project.premium.tv.ui.player.PlayerSeekFragment;
import com.symezo.project.premium.tv.ui.player.PlayerSettingFragment;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;
import com.symezo.project.premium.tv.ui.profile.ProfileListFragment;

import kotlin.jvm.functions.Function1;

/**
 * Observer shared by several fragments; every value is passed on to the handler.
 */
public final class SwitchObserver implements Observer {
    /**
     * Chosen once; since it is final, an observer always takes the same case, so a different case
     * needs a new instance.
     */
    public final int id ;
    /**
     * Raw Function1, so the compiler checks nothing about the argument type; a handler that casts
     * the value fails only when it runs.
     */
    public final Function1 handler;

    public SwitchObserver(int id, Function1 function) {
        this.id = id ;
        this.handler = function ;
    }

    /**
     * Runs once per value the observed source emits; for LiveData that is on the main thread.
     */
    @Override
    public final void onChanged(Object value) {
        // Both fields are final, so these locals always match them.
        int id = SwitchObserver.this.id;
        Function1 handler = this.handler;
        // Every case passes value to the handler unchanged, null included, and invokes it exactly
        // once. The cases differ only in which static field they read first.
        switch (id) {
            case 0 :
                int seasonNumber = MovieDetailFragment.DEFAULT_FLAG;
                // The handler's return value is ignored and its exceptions are not caught, so a
                // throw propagates out of onChanged.
                handler.invoke(value);
                break ;
            case 1 :
                int seasons = MovieDetailFragment.DEFAULT_FLAG;
                handler.invoke(value);
                break ;
            case 2 :
                int cast = MovieDetailFragment.DEFAULT_FLAG;
                handler.invoke(value);
                break ;
            case 3 :
                int episodeInfo = MovieDetailFragment.DEFAULT_FLAG;
                handler.invoke(value);
                break ;
            // Example: an observer built with id 7 always runs its case 7 branch, reading
            // PlayerMainFragment.defaultIndex and then calling the handler.
            case 4 :
                int seekTime = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 5 :
                int currentText = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 6 :
                int networkErrText = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 7 :
                int time = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 8 :
                int duration  = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 9 :
                int title = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 10 :
                int episodeName = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 11 :
                int subtitleText = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 12 :
                int playResArrow = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 13 :
                int first = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 14 :
                int second = PlayerMainFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 15 :
                int secondPosition = PlayerSeekFragment.DEFAULT_VALUE;
                handler.invoke(value);
                break ;
            case 16 :
                int durationMs = PlayerSeekFragment.DEFAULT_VALUE;
                handler.invoke(value);
                break ;
            case 17 :
                int seekDuration = PlayerSeekFragment.DEFAULT_VALUE;
                handler.invoke(value);
                break ;
            case 18 :
                int ads = PlayerSeekFragment.DEFAULT_VALUE;
                handler.invoke(value);
                break ;
            case 19 :
                int tab = PlayerSettingFragment.DEFAULT_VALUE;
                handler.invoke(value);
                break ;
            case 20 :
                int subtitleCode = PlayerSettingFragment.DEFAULT_VALUE;
                handler.invoke(value);
                break ;
            case 21 :
                int checkPinRestriction = ProfileEditFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 22 :
                int uploadImage  = ProfileEditFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 23 :
                int error = ProfileEditFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 24 :
                int profile = ProfileEditFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 25 :
                int free = ProfileEditFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 26 :
                int netflixError = ProfileEditFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 27 :
                int requestFocus = ProfileEditFragment.defaultIndex;
                handler.invoke(value);
                break ;
            case 28 :
                int btError = ProfileEditFragment.defaultIndex;
                handler.invoke(value);
                break ;
            // Any id outside 0 to 28, negative ones included, lands here; for example id 29 or -1
            // reads ProfileListFragment.DEFAULT_VALUE and still forwards the value.
            default :
                int position = ProfileListFragment.DEFAULT_VALUE;
                handler.invoke(value);
                break ;
        }
    }
}
