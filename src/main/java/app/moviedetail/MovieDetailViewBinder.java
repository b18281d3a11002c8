/*
 * Fills the top of the movie detail screen from a Movie and wires up its control buttons. It
 * stores the movie as the fragment's movieInfo and binds the shimmer and control container views.
 * It sets the title, a bullet-separated line of rating, runtime and release date, and the
 * description, then looks up each control button with its label and icon. Each button gets a
 * MovieDetailFocusListener and a MovieDetailClickListener whose integer codes select its behavior,
 * and its container, label and icon go into the fragment's buttonViews under the key the focus
 * listener uses. MovieDetailResponseHandler later relies on the controlContainerView set here.
 */
package app.moviedetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.ui.common.view.ShimmerView;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailFragment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieDetailViewBinder extends Lambda implements Function1 {
    /**
     * Fragment whose view fields and buttonViews map this binder fills.
     */
    public final MovieDetailFragment fragment;
    /**
     * Root view of the detail layout, searched for every widget bound here.
     */
    public final View rootView;

    @Override // Function1
    public final Object invoke(Object obj) {
        Movie movie = (Movie) obj;
        // A null movie fails here with a NullPointerException before any fragment field is
        // touched.
        Intrinsics.checkNotNull(movie);
        MovieDetailFragment movieDetailFragment = this.fragment;
        // Assigned first, and every later read goes back through this field. Because the value is
        // non-null, none of the UninitializedPropertyAccessException branches for movieInfo below
        // can fire once this line has run.
        movieDetailFragment.movieInfo = movie;
        View view = this.rootView;
        View shimmerControlView = view.findViewById(R.id.shimmer_control_view);
        Intrinsics.checkNotNullExpressionValue(shimmerControlView, "findViewById(...)");
        movieDetailFragment.shimmerControlView = (ShimmerView) shimmerControlView;
        View shimmerInfoView = view.findViewById(R.id.shimmer_info_view);
        Intrinsics.checkNotNullExpressionValue(shimmerInfoView, "findViewById(...)");
        movieDetailFragment.shimmerInfoView = (ShimmerView) shimmerInfoView;
        View controlContainerView = view.findViewById(R.id.control_container_view);
        Intrinsics.checkNotNullExpressionValue(controlContainerView, "findViewById(...)");
        // MovieDetailResponseHandler makes this container visible after the details load, and it
        // throws if this binder has not stored it yet.
        movieDetailFragment.controlContainerView = (ViewGroup) controlContainerView;
        View backButtonView = view.findViewById(R.id.img_back_button);
        Intrinsics.checkNotNullExpressionValue(backButtonView, "findViewById(...)");
        ((ImageView) backButtonView).setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 0));
        View titleView = view.findViewById(R.id.label_movie_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        TextView titleLabel = (TextView) titleView;
        Movie movie2 = movieDetailFragment.movieInfo;
        if (movie2 != null) {
            // The title is set as given, without checking for null or empty.
            titleLabel.setText(movie2.getTitle());
            View subInfoView = view.findViewById(R.id.label_movie_sub_info);
            Intrinsics.checkNotNullExpressionValue(subInfoView, "findViewById(...)");
            TextView subInfoLabel = (TextView) subInfoView;
            // Parts are added in the order rating, runtime, release date, and each one is left out
            // when its value is missing.
            ArrayList subInfoParts = new ArrayList();
            Movie movie3 = movieDetailFragment.movieInfo;
            if (movie3 != null) {
                String imdbRating = movie3.getImdbRating();
                // A null or empty rating is skipped; otherwise the text is the fixed prefix
                // followed by the rating exactly as stored.
                if (!(imdbRating == null || imdbRating.length() == 0)) {
                    StringBuilder sb = new StringBuilder("IMDB: ");
                    Movie movie4 = movieDetailFragment.movieInfo;
                    if (movie4 != null) {
                        subInfoParts.add(sb.append(movie4.getImdbRating()).toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                        throw null;
                    }
                }
                Movie movie5 = movieDetailFragment.movieInfo;
                if (movie5 != null) {
                    // Runtime is a nullable Integer. A null is skipped here, and the inner check
                    // then skips zero as well.
                    if (movie5.getRuntime() != null) {
                        Movie movie6 = movieDetailFragment.movieInfo;
                        if (movie6 != null) {
                            Integer runtime = movie6.getRuntime();
                            // Runtime is known to be non-null at this point, so in effect only a
                            // non-zero value is shown. A runtime of 95 becomes "95 minutes", and a
                            // negative value would still be shown.
                            if (runtime == null || runtime.intValue() != 0) {
                                StringBuilder sb2 = new StringBuilder();
                                Movie movie7 = movieDetailFragment.movieInfo;
                                if (movie7 != null) {
                                    subInfoParts.add(sb2.append(movie7.getRuntime()).append(" minutes").toString());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                            throw null;
                        }
                    }
                    Movie movie8 = movieDetailFragment.movieInfo;
                    if (movie8 != null) {
                        String releaseDate = movie8.getReleaseDate();
                        if (!(releaseDate == null || releaseDate.length() == 0)) {
                            Movie movie9 = movieDetailFragment.movieInfo;
                            if (movie9 != null) {
                                // The release date text is used exactly as the Movie stores it.
                                subInfoParts.add(String.valueOf(movie9.getReleaseDate()));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                throw null;
            }
            // Parts are joined by a bullet with two spaces on each side, and there is no limit.
            // With a rating of 7.5, a runtime of 95 and no date, the line holds the rating part,
            // the separator and then 95 minutes; with no parts at all, the label gets empty text.
            subInfoLabel.setText(CollectionsKt.joinToString(subInfoParts, "  \u2022  ", "", "", -1, "...", null));
            View descriptionView = view.findViewById(R.id.label_movie_description);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
            TextView descriptionLabel = (TextView) descriptionView;
            Movie movie10 = movieDetailFragment.movieInfo;
            if (movie10 != null) {
                // A null or empty overview hides the description. A non-empty one only sets the
                // text and leaves the visibility as it was.
                if (movie10.getOverview() != null) {
                    Movie movie11 = movieDetailFragment.movieInfo;
                    if (movie11 != null) {
                        if (!Intrinsics.areEqual(movie11.getOverview(), "")) {
                            Movie movie12 = movieDetailFragment.movieInfo;
                            if (movie12 != null) {
                                descriptionLabel.setText(movie12.getOverview());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                                throw null;
                            }
                        } else {
                            descriptionLabel.setVisibility(View.GONE);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                        throw null;
                    }
                } else {
                    descriptionLabel.setVisibility(View.GONE);
                }
                View playButtonView = view.findViewById(R.id.button_play_container);
                Intrinsics.checkNotNullExpressionValue(playButtonView, "findViewById(...)");
                LinearLayout playButton = (LinearLayout) playButtonView;
                // Kept on the fragment so that it can be placed in buttonViews below and reached
                // by later highlight calls.
                movieDetailFragment.buttonPlay = playButton;
                // Focus is requested before the focus listener is attached, so any focus change
                // this call makes at once is not reported to setButtonHighlight.
                playButton.requestFocus();
                playButton.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 0));
                // Play uses focus index 0 and click code 2, which calls handleAction with the play
                // key.
                playButton.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 2));
                View playLabelView = view.findViewById(R.id.label_button_play);
                Intrinsics.checkNotNullExpressionValue(playLabelView, "findViewById(...)");
                movieDetailFragment.labelButtonPlay = (TextView) playLabelView;
                View playIconView = view.findViewById(R.id.icon_play);
                Intrinsics.checkNotNullExpressionValue(playIconView, "findViewById(...)");
                ImageView playIcon = (ImageView) playIconView;
                movieDetailFragment.iconButtonPlay = playIcon;
                Context context = movieDetailFragment.requireContext();
                // Only the play icon is tinted black here; the other button icons are not tinted
                // in this method.
                playIcon.setColorFilter(ContextCompat.getColor(context, R.color.black));
                View playFromBeginningView = view.findViewById(R.id.button_play_from_beginning_container);
                Intrinsics.checkNotNullExpressionValue(playFromBeginningView, "findViewById(...)");
                LinearLayout playFromBeginningButton = (LinearLayout) playFromBeginningView;
                movieDetailFragment.buttonPlayFromBeginning = playFromBeginningButton;
                playFromBeginningButton.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 1));
                // Play from beginning uses focus index 1 and click code 3, which calls
                // handleAction with the play_beginning key.
                playFromBeginningButton.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 3));
                View playFromBeginningLabelView = view.findViewById(R.id.label_button_play_from_beginning);
                Intrinsics.checkNotNullExpressionValue(playFromBeginningLabelView, "findViewById(...)");
                movieDetailFragment.labelButtonPlayFromBeginning = (TextView) playFromBeginningLabelView;
                View playFromBeginningIconView = view.findViewById(R.id.icon_play_from_beginning);
                Intrinsics.checkNotNullExpressionValue(playFromBeginningIconView, "findViewById(...)");
                movieDetailFragment.iconButtonPlayFromBeginning = (ImageView) playFromBeginningIconView;
                View moreEpisodeView = view.findViewById(R.id.button_more_episode);
                Intrinsics.checkNotNullExpressionValue(moreEpisodeView, "findViewById(...)");
                LinearLayout moreEpisodeButton = (LinearLayout) moreEpisodeView;
                movieDetailFragment.buttonMoreEpisode = moreEpisodeButton;
                Movie movie13 = movieDetailFragment.movieInfo;
                if (movie13 != null) {
                    // Only a movie of type 2 shows the more-episodes button and gets its
                    // listeners, with focus index 2 and click code 4. For other types the button
                    // keeps its layout visibility and has no listeners, yet it is still registered
                    // in buttonViews below.
                    if (movie13.getType() == 2) {
                        moreEpisodeButton.setVisibility(View.VISIBLE);
                        moreEpisodeButton.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 2));
                        moreEpisodeButton.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 4));
                    }
                    View moreEpisodeLabelView = view.findViewById(R.id.label_more_episode);
                    Intrinsics.checkNotNullExpressionValue(moreEpisodeLabelView, "findViewById(...)");
                    // The label and icon are looked up for every movie type, because the
                    // buttonViews entry below needs them even when the button stays hidden.
                    movieDetailFragment.labelMoreEpisode = (TextView) moreEpisodeLabelView;
                    View moreEpisodeIconView = view.findViewById(R.id.icon_more_episode);
                    Intrinsics.checkNotNullExpressionValue(moreEpisodeIconView, "findViewById(...)");
                    movieDetailFragment.iconMoreEpisode = (ImageView) moreEpisodeIconView;
                    View addMyBoxView = view.findViewById(R.id.button_add_my_box);
                    Intrinsics.checkNotNullExpressionValue(addMyBoxView, "findViewById(...)");
                    LinearLayout addMyBoxButton = (LinearLayout) addMyBoxView;
                    movieDetailFragment.buttonAddMyBox = addMyBoxButton;
                    addMyBoxButton.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 3));
                    // Click code 5 reaches the default branch of MovieDetailClickListener, which
                    // calls handleAction with myBox; focus index 3 selects the add-to-list
                    // highlight key.
                    addMyBoxButton.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 5));
                    View addMyBoxLabelView = view.findViewById(R.id.label_add_my_box);
                    Intrinsics.checkNotNullExpressionValue(addMyBoxLabelView, "findViewById(...)");
                    movieDetailFragment.labelAddMyBox = (TextView) addMyBoxLabelView;
                    View addMyBoxIconView = view.findViewById(R.id.icon_add_my_box);
                    Intrinsics.checkNotNullExpressionValue(addMyBoxIconView, "findViewById(...)");
                    movieDetailFragment.iconAddMyBox = (ImageView) addMyBoxIconView;
                    View removeFromCWView = view.findViewById(R.id.button_remove_from_continue);
                    Intrinsics.checkNotNullExpressionValue(removeFromCWView, "findViewById(...)");
                    LinearLayout removeFromCWButton = (LinearLayout) removeFromCWView;
                    movieDetailFragment.buttonRemoveFromCW = removeFromCWButton;
                    // Focus index 4 hits the default branch of MovieDetailFocusListener, and click
                    // code 1 calls handleAction with continueWatching.
                    removeFromCWButton.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 4));
                    removeFromCWButton.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 1));
                    View removeFromCWLabelView = view.findViewById(R.id.label_remove_from_continue);
                    Intrinsics.checkNotNullExpressionValue(removeFromCWLabelView, "findViewById(...)");
                    movieDetailFragment.labelRemoveFromCW = (TextView) removeFromCWLabelView;
                    View removeFromCWIconView = view.findViewById(R.id.icon_remove_from_continue);
                    Intrinsics.checkNotNullExpressionValue(removeFromCWIconView, "findViewById(...)");
                    movieDetailFragment.iconRemoveFromCW = (ImageView) removeFromCWIconView;
                    // The four credit labels are stored here and bound again by
                    // MovieDetailResponseHandler when the details arrive.
                    View castLabelView = view.findViewById(R.id.label_of_list_cast);
                    Intrinsics.checkNotNullExpressionValue(castLabelView, "findViewById(...)");
                    movieDetailFragment.labelListOfCast = (TextView) castLabelView;
                    View genreLabelView = view.findViewById(R.id.label_of_list_genre);
                    Intrinsics.checkNotNullExpressionValue(genreLabelView, "findViewById(...)");
                    movieDetailFragment.labelListOfGenre = (TextView) genreLabelView;
                    View companyLabelView = view.findViewById(R.id.label_of_list_production_company);
                    Intrinsics.checkNotNullExpressionValue(companyLabelView, "findViewById(...)");
                    movieDetailFragment.labelListOfProductionCompany = (TextView) companyLabelView;
                    View countryLabelView = view.findViewById(R.id.label_of_list_production_country);
                    Intrinsics.checkNotNullExpressionValue(countryLabelView, "findViewById(...)");
                    movieDetailFragment.labelListOfProductionCountry = (TextView) countryLabelView;
                    // Each buttonViews entry maps a button key to an inner map that holds the
                    // container, label and icon under the keys container, label and icon. The
                    // outer keys must match the strings MovieDetailFocusListener passes. Because
                    // put replaces an existing entry, a second binding overwrites the first.
                    HashMap<String, HashMap<String, Object>> hashMap = movieDetailFragment.buttonViews;
                    LinearLayout containerPlay = movieDetailFragment.buttonPlay;
                    // The buttons, labels and icons read in this chain were all assigned above
                    // from lookups that cannot return null, so none of these checks throws in this
                    // method.
                    if (containerPlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonPlay");
                        throw null;
                    }
                    Pair pair = new Pair("container", containerPlay);
                    TextView playLabel = movieDetailFragment.labelButtonPlay;
                    if (playLabel != null) {
                        ImageView iconPlay = movieDetailFragment.iconButtonPlay;
                        if (iconPlay == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("iconButtonPlay");
                            throw null;
                        }
                        // hashMapOf builds a fresh inner map for each button, so no two entries
                        // share one.
                        hashMap.put("CONTROL_BUTTON_PLAY", MapsKt.hashMapOf(pair, new Pair("label", playLabel), new Pair("icon", iconPlay)));
                        HashMap<String, HashMap<String, Object>> hashMap2 = movieDetailFragment.buttonViews;
                        LinearLayout containerPlayFromBeginning = movieDetailFragment.buttonPlayFromBeginning;
                        if (containerPlayFromBeginning == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("buttonPlayFromBeginning");
                            throw null;
                        }
                        Pair pair2 = new Pair("container", containerPlayFromBeginning);
                        TextView playFromBeginningLabel = movieDetailFragment.labelButtonPlayFromBeginning;
                        if (playFromBeginningLabel != null) {
                            ImageView iconPlayFromBeginning = movieDetailFragment.iconButtonPlayFromBeginning;
                            if (iconPlayFromBeginning == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("iconButtonPlayFromBeginning");
                                throw null;
                            }
                            hashMap2.put("CONTROL_BUTTON_PLAY_FROM_BEGINNING", MapsKt.hashMapOf(pair2, new Pair("label", playFromBeginningLabel), new Pair("icon", iconPlayFromBeginning)));
                            HashMap<String, HashMap<String, Object>> hashMap3 = movieDetailFragment.buttonViews;
                            LinearLayout containerMoreEpisode = movieDetailFragment.buttonMoreEpisode;
                            if (containerMoreEpisode == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("buttonMoreEpisode");
                                throw null;
                            }
                            Pair pair3 = new Pair("container", containerMoreEpisode);
                            TextView moreEpisodeLabel = movieDetailFragment.labelMoreEpisode;
                            if (moreEpisodeLabel != null) {
                                ImageView iconMoreEpisode = movieDetailFragment.iconMoreEpisode;
                                if (iconMoreEpisode == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("iconMoreEpisode");
                                    throw null;
                                }
                                // More episodes is registered even when it is hidden, so highlight
                                // calls for it still find an entry.
                                hashMap3.put("CONTROL_BUTTON_MORE_EPISODE", MapsKt.hashMapOf(pair3, new Pair("label", moreEpisodeLabel), new Pair("icon", iconMoreEpisode)));
                                HashMap<String, HashMap<String, Object>> hashMap4 = movieDetailFragment.buttonViews;
                                LinearLayout containerAddMyBox = movieDetailFragment.buttonAddMyBox;
                                if (containerAddMyBox == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("buttonAddMyBox");
                                    throw null;
                                }
                                Pair pair4 = new Pair("container", containerAddMyBox);
                                TextView addMyBoxLabel = movieDetailFragment.labelAddMyBox;
                                if (addMyBoxLabel != null) {
                                    ImageView iconAddMyBox = movieDetailFragment.iconAddMyBox;
                                    if (iconAddMyBox == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("iconAddMyBox");
                                        throw null;
                                    }
                                    hashMap4.put("CONTROL_BUTTON_ADD_TO_MY_LIST", MapsKt.hashMapOf(pair4, new Pair("label", addMyBoxLabel), new Pair("icon", iconAddMyBox)));
                                    HashMap<String, HashMap<String, Object>> hashMap5 = movieDetailFragment.buttonViews;
                                    LinearLayout containerRemoveFromCW = movieDetailFragment.buttonRemoveFromCW;
                                    if (containerRemoveFromCW == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("buttonRemoveFromCW");
                                        throw null;
                                    }
                                    Pair pair5 = new Pair("container", containerRemoveFromCW);
                                    TextView removeFromCWLabel = movieDetailFragment.labelRemoveFromCW;
                                    if (removeFromCWLabel != null) {
                                        ImageView iconRemoveFromCW = movieDetailFragment.iconRemoveFromCW;
                                        if (iconRemoveFromCW == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("iconRemoveFromCW");
                                            throw null;
                                        }
                                        // The remove-from-continue-watching entry is the last of
                                        // the five; after it, the method returns Unit as its
                                        // Function1 result.
                                        hashMap5.put("CONTROL_BUTTON_REMOVE_CW", MapsKt.hashMapOf(pair5, new Pair("label", removeFromCWLabel), new Pair("icon", iconRemoveFromCW)));
                                        return Unit.INSTANCE;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("labelRemoveFromCW");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("labelAddMyBox");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("labelMoreEpisode");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("labelButtonPlayFromBeginning");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("labelButtonPlay");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
        throw null;
    }

    public MovieDetailViewBinder(MovieDetailFragment movieDetailFragment, View view) {
        // Sets the Lambda base class arity to one, matching the single Movie argument.
        super(1);
        this.fragment = movieDetailFragment;
        this.rootView = view;
    }
}
