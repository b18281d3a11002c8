/*
 * Reacts to focus changes on list items for three adapter kinds, choosing its behaviour by the
 * mode fixed at construction. Mode 0 passes the movie, its position and the focus flag to the
 * movie adapter's listener. Mode 1 hides the overlay at the item's position, shows every other
 * overlay and reports the avatar. Any other mode highlights the profile row at that position by
 * showing its edit button and whitening its name, while hiding and dimming the rest. Owner and
 * item must match the types each branch casts them to.
 */
package app.dorrelix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Avatar;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;

import java.util.ArrayList;
import java.util.Iterator;

import profile.AvatarAdapter;
import profile.ProfileAdapter;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int mode;   // 0 = movie, 1 = avatar, any other = profile
    /**
     * Cast in onFocusChange to the adapter type the mode implies, so a mismatch throws
     * ClassCastException there.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Index of the item at bind time, compared against the indices of the owner's per-row view
     * lists.
     */
    public final int position;
    public final Object item;

    public FocusChangeHandler(int position, int mode, RecyclerView.Adapter owner, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    //movies
    public FocusChangeHandler(MovieSpotlightAdapter ownerMovie, Movie item, int position) {
        // Fixes mode 0, so onFocusChange casts owner to MovieSpotlightAdapter and item to Movie.
        this.mode = 0;
        this.owner = ownerMovie;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Mode 1 and the default mode ignore hasFocus, so their view updates run both when focus
        // is gained and when it is lost.
        switch (mode) {
            case 0: {
                MovieSpotlightAdapter adapter = (MovieSpotlightAdapter) owner;
                Movie movie = (Movie) item;
                // The Kotlin null checks fail fast if the adapter or item is null, before any view
                // or listener is touched.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(movie, "$movie");
                adapter.listener.onMovieFocusChanged(movie, position, hasFocus);
                break;
            }
            case 1: {
                AvatarAdapter avatarAdapter = (AvatarAdapter) owner;
                Avatar avatar = (Avatar) item;
                Intrinsics.checkNotNullParameter(avatarAdapter, "this$0");
                Intrinsics.checkNotNullParameter(avatar, "$avatar");
                // Overlay order is taken as row order: with position 2 and four overlays, overlays
                // 0, 1 and 3 become visible and overlay 2 invisible.
                Iterator it = avatarAdapter.overlays.iterator();
                int overlayIndex = 0;
                while (it.hasNext()) {
                    int nextOverlayIndex = overlayIndex + 1;
                    ((FrameLayout) it.next()).setVisibility(position == overlayIndex ? View.INVISIBLE : View.VISIBLE);
                    overlayIndex = nextOverlayIndex;
                }
                avatarAdapter.listener.onAvatarFocused(avatar);
                break;
            }
            default: {
                ProfileAdapter profileAdapter = (ProfileAdapter) owner;
                Profile profile = (Profile) item;
                Intrinsics.checkNotNullParameter(profileAdapter, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                // outerBorders only sets the loop count; nameViews and editButtons are indexed in
                // step with it, so each must hold at least as many entries or get throws
                // IndexOutOfBoundsException.
                Iterator borderIterator = profileAdapter.outerBorders.iterator();
                int index = 0;
                while (borderIterator.hasNext()) {
                    int nextIndex = index + 1;
                    LinearLayout linearLayout = (LinearLayout) borderIterator.next();
                    ArrayList<TextView> nameViews = profileAdapter.nameViews;
                    ArrayList<Button> editButtons = profileAdapter.editButtons;
                    if (index == position) {
                        // the profile with id 99999999 gets no edit button
                        if (profile.getId() != 99999999) {
                            editButtons.get(index).setVisibility(View.VISIBLE);
                        }
                        nameViews.get(index).setTextColor(ContextCompat.getColor(profileAdapter.context, R.color.white));
                    } else {
                        editButtons.get(index).setVisibility(View.INVISIBLE);
                        nameViews.get(index).setTextColor(ContextCompat.getColor(profileAdapter.context, R.color.description_text));
                    }
                    index = nextIndex;
                }
                break;
            }
        }
    }
}
