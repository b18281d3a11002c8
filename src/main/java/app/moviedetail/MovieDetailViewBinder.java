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

/**
 * Runs once the Movie is available. It stores the movie on the fragment, fills the title, sub-info
 * and description, and wires every control button. Last, it registers each button's container,
 * label and icon in buttonViews under the keys that setButtonHighlight uses.
 */
public final class MovieDetailViewBinder extends Lambda implements Function1 {
    public final MovieDetailFragment fragment;
    public final View rootView;

    @Override // Function1
    public final Object invoke(Object obj) {
        // A null Movie fails this check, so nothing is bound for a missing movie.
        Movie movie = (Movie) obj;
        Intrinsics.checkNotNull(movie);
        MovieDetailFragment movieDetailFragment = this.fragment;
        // Stored before any view work because every later read goes through movieInfo. Once set
        // here, the uninitialized-property branches below cannot be reached from this call.
        movieDetailFragment.movieInfo = movie;
        View view = this.rootView;
        View findViewById = view.findViewById(R.id.shimmer_control_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The shimmer views and the control container are kept on the fragment so
        // MovieDetailResponseHandler can hide the shimmers and show the controls once details
        // load.
        movieDetailFragment.shimmerControlView = (ShimmerView) findViewById;
        View findViewById2 = view.findViewById(R.id.shimmer_info_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        movieDetailFragment.shimmerInfoView = (ShimmerView) findViewById2;
        View findViewById3 = view.findViewById(R.id.control_container_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        movieDetailFragment.controlContainerView = (ViewGroup) findViewById3;
        View findViewById4 = view.findViewById(R.id.img_back_button);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ((ImageView) findViewById4).setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 0));
        View findViewById5 = view.findViewById(R.id.label_movie_title);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        TextView textView = (TextView) findViewById5;
        Movie movie2 = movieDetailFragment.movieInfo;
        if (movie2 != null) {
            textView.setText(movie2.getTitle());
            View findViewById6 = view.findViewById(R.id.label_movie_sub_info);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
            TextView textView2 = (TextView) findViewById6;
            // The sub-info line collects only the parts that are present. An empty or null rating,
            // release date or zero runtime is left out, and no separator is added in its place.
            ArrayList arrayList = new ArrayList();
            Movie movie3 = movieDetailFragment.movieInfo;
            if (movie3 != null) {
                String imdbRating = movie3.getImdbRating();
                if (!(imdbRating == null || imdbRating.length() == 0)) {
                    StringBuilder sb = new StringBuilder("IMDB: ");
                    Movie movie4 = movieDetailFragment.movieInfo;
                    if (movie4 != null) {
                        arrayList.add(sb.append(movie4.getImdbRating()).toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                        throw null;
                    }
                }
                Movie movie5 = movieDetailFragment.movieInfo;
                if (movie5 != null) {
                    // A null runtime skips the part entirely. A value of 0 also skips it, so the
                    // line never shows "0 minutes".
                    if (movie5.getRuntime() != null) {
                        Movie movie6 = movieDetailFragment.movieInfo;
                        if (movie6 != null) {
                            Integer runtime = movie6.getRuntime();
                            if (runtime == null || runtime.intValue() != 0) {
                                StringBuilder sb2 = new StringBuilder();
                                Movie movie7 = movieDetailFragment.movieInfo;
                                if (movie7 != null) {
                                    arrayList.add(sb2.append(movie7.getRuntime()).append(" minutes").toString());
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
                                // String.valueOf is applied to a value already checked non-empty,
                                // so it never writes "null".
                                arrayList.add(String.valueOf(movie9.getReleaseDate()));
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
            // Parts are joined with a spaced bullet. With rating "7.5" and runtime 120 the text is
            // "IMDB: 7.5  •  120 minutes". With no parts present the label is set to an empty
            // string.
            textView2.setText(CollectionsKt.joinToString(arrayList, "  \u2022  ", "", "", -1, "...", null));
            View findViewById7 = view.findViewById(R.id.label_movie_description);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
            TextView textView3 = (TextView) findViewById7;
            Movie movie10 = movieDetailFragment.movieInfo;
            if (movie10 != null) {
                // A null or empty overview hides the description (GONE, 8) instead of showing a
                // blank area. Otherwise the view's layout visibility is left as it is.
                if (movie10.getOverview() != null) {
                    Movie movie11 = movieDetailFragment.movieInfo;
                    if (movie11 != null) {
                        if (!Intrinsics.areEqual(movie11.getOverview(), "")) {
                            Movie movie12 = movieDetailFragment.movieInfo;
                            if (movie12 != null) {
                                textView3.setText(movie12.getOverview());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                                throw null;
                            }
                        } else {
                            textView3.setVisibility(View.GONE);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                        throw null;
                    }
                } else {
                    textView3.setVisibility(View.GONE);
                }
                View findViewById8 = view.findViewById(R.id.button_play_container);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
                LinearLayout linearLayout = (LinearLayout) findViewById8;
                movieDetailFragment.buttonPlay = linearLayout;
                // The play button takes initial focus so D-pad navigation starts there. Its focus
                // listener is attached right after, so it does not see this first focus gain.
                linearLayout.requestFocus();
                linearLayout.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 0));
                linearLayout.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 2));
                View findViewById9 = view.findViewById(R.id.label_button_play);
                Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
                movieDetailFragment.labelButtonPlay = (TextView) findViewById9;
                View findViewById10 = view.findViewById(R.id.icon_play);
                Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
                ImageView imageView = (ImageView) findViewById10;
                movieDetailFragment.iconButtonPlay = imageView;
                Context requireContext = movieDetailFragment.requireContext();
                // The play icon is tinted black through the theme colour resolver. The other icons
                // keep their own tint here.
                imageView.setColorFilter(ContextCompat.getColor(requireContext, R.color.black));
                View findViewById11 = view.findViewById(R.id.button_play_from_beginning_container);
                Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
                LinearLayout linearLayout4 = (LinearLayout) findViewById11;
                movieDetailFragment.buttonPlayFromBeginning = linearLayout4;
                linearLayout4.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 1));
                linearLayout4.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 3));
                View findViewById12 = view.findViewById(R.id.label_button_play_from_beginning);
                Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
                movieDetailFragment.labelButtonPlayFromBeginning = (TextView) findViewById12;
                View findViewById13 = view.findViewById(R.id.icon_play_from_beginning);
                Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
                movieDetailFragment.iconButtonPlayFromBeginning = (ImageView) findViewById13;
                View findViewById14 = view.findViewById(R.id.button_more_episode);
                Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
                LinearLayout linearLayout6 = (LinearLayout) findViewById14;
                movieDetailFragment.buttonMoreEpisode = linearLayout6;
                Movie movie13 = movieDetailFragment.movieInfo;
                if (movie13 != null) {
                    // The more-episodes button is made visible and clickable only for type 2. For
                    // other types its layout visibility is left unchanged and no listeners are
                    // attached. Its label and icon are still looked up, and it is still registered
                    // in buttonViews below.
                    if (movie13.getType() == 2) {
                        linearLayout6.setVisibility(View.VISIBLE);
                        linearLayout6.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 2));
                        linearLayout6.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 4));
                    }
                    View findViewById15 = view.findViewById(R.id.label_more_episode);
                    Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
                    movieDetailFragment.labelMoreEpisode = (TextView) findViewById15;
                    View findViewById16 = view.findViewById(R.id.icon_more_episode);
                    Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(...)");
                    movieDetailFragment.iconMoreEpisode = (ImageView) findViewById16;
                    View findViewById17 = view.findViewById(R.id.button_add_my_box);
                    Intrinsics.checkNotNullExpressionValue(findViewById17, "findViewById(...)");
                    LinearLayout linearLayout7 = (LinearLayout) findViewById17;
                    movieDetailFragment.buttonAddMyBox = linearLayout7;
                    linearLayout7.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 3));
                    // Action 5 falls to the default branch of MovieDetailClickListener, which runs
                    // handleAction("myBox").
                    linearLayout7.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 5));
                    View findViewById18 = view.findViewById(R.id.label_add_my_box);
                    Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(...)");
                    movieDetailFragment.labelAddMyBox = (TextView) findViewById18;
                    View findViewById19 = view.findViewById(R.id.icon_add_my_box);
                    Intrinsics.checkNotNullExpressionValue(findViewById19, "findViewById(...)");
                    movieDetailFragment.iconAddMyBox = (ImageView) findViewById19;
                    View findViewById20 = view.findViewById(R.id.button_remove_from_continue);
                    Intrinsics.checkNotNullExpressionValue(findViewById20, "findViewById(...)");
                    LinearLayout linearLayout8 = (LinearLayout) findViewById20;
                    movieDetailFragment.buttonRemoveFromCW = linearLayout8;
                    linearLayout8.setOnFocusChangeListener(new MovieDetailFocusListener(movieDetailFragment, 4));
                    // This button uses click action 1 (handleAction("continueWatching")) and focus
                    // key CONTROL_BUTTON_REMOVE_CW.
                    linearLayout8.setOnClickListener(new MovieDetailClickListener(movieDetailFragment, 1));
                    View findViewById21 = view.findViewById(R.id.label_remove_from_continue);
                    Intrinsics.checkNotNullExpressionValue(findViewById21, "findViewById(...)");
                    movieDetailFragment.labelRemoveFromCW = (TextView) findViewById21;
                    View findViewById22 = view.findViewById(R.id.icon_remove_from_continue);
                    Intrinsics.checkNotNullExpressionValue(findViewById22, "findViewById(...)");
                    movieDetailFragment.iconRemoveFromCW = (ImageView) findViewById22;
                    // These four labels are looked up here and again in
                    // MovieDetailResponseHandler. Each is a findViewById on the same root, so the
                    // second lookup replaces the reference with the same view.
                    View findViewById23 = view.findViewById(R.id.label_of_list_cast);
                    Intrinsics.checkNotNullExpressionValue(findViewById23, "findViewById(...)");
                    movieDetailFragment.labelListOfCast = (TextView) findViewById23;
                    View findViewById24 = view.findViewById(R.id.label_of_list_genre);
                    Intrinsics.checkNotNullExpressionValue(findViewById24, "findViewById(...)");
                    movieDetailFragment.labelListOfGenre = (TextView) findViewById24;
                    View findViewById25 = view.findViewById(R.id.label_of_list_production_company);
                    Intrinsics.checkNotNullExpressionValue(findViewById25, "findViewById(...)");
                    movieDetailFragment.labelListOfProductionCompany = (TextView) findViewById25;
                    View findViewById26 = view.findViewById(R.id.label_of_list_production_country);
                    Intrinsics.checkNotNullExpressionValue(findViewById26, "findViewById(...)");
                    movieDetailFragment.labelListOfProductionCountry = (TextView) findViewById26;
                    // Registration runs only after every container, label and icon field has been
                    // assigned above. A field still unset at this point throws instead of
                    // registering a partial entry.
                    HashMap<String, HashMap<String, Object>> hashMap = movieDetailFragment.buttonViews;
                    LinearLayout containerPlay = movieDetailFragment.buttonPlay;
                    if (containerPlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonPlay");
                        throw null;
                    }
                    Pair pair = new Pair("container", containerPlay);
                    TextView textView4 = movieDetailFragment.labelButtonPlay;
                    if (textView4 != null) {
                        ImageView iconPlay = movieDetailFragment.iconButtonPlay;
                        if (iconPlay == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("iconButtonPlay");
                            throw null;
                        }
                        // Each entry maps "container", "label" and "icon" to the button's views.
                        // setButtonHighlight looks them up by the same key strings, so renaming a
                        // key on either side breaks highlighting.
                        hashMap.put("CONTROL_BUTTON_PLAY", MapsKt.hashMapOf(pair, new Pair("label", textView4), new Pair("icon", iconPlay)));
                        HashMap<String, HashMap<String, Object>> hashMap2 = movieDetailFragment.buttonViews;
                        LinearLayout containerPlayFromBeginning = movieDetailFragment.buttonPlayFromBeginning;
                        if (containerPlayFromBeginning == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("buttonPlayFromBeginning");
                            throw null;
                        }
                        Pair pair2 = new Pair("container", containerPlayFromBeginning);
                        TextView textView5 = movieDetailFragment.labelButtonPlayFromBeginning;
                        if (textView5 != null) {
                            ImageView iconPlayFromBeginning = movieDetailFragment.iconButtonPlayFromBeginning;
                            if (iconPlayFromBeginning == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("iconButtonPlayFromBeginning");
                                throw null;
                            }
                            hashMap2.put("CONTROL_BUTTON_PLAY_FROM_BEGINNING", MapsKt.hashMapOf(pair2, new Pair("label", textView5), new Pair("icon", iconPlayFromBeginning)));
                            HashMap<String, HashMap<String, Object>> hashMap3 = movieDetailFragment.buttonViews;
                            LinearLayout containerMoreEpisode = movieDetailFragment.buttonMoreEpisode;
                            if (containerMoreEpisode == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("buttonMoreEpisode");
                                throw null;
                            }
                            Pair pair3 = new Pair("container", containerMoreEpisode);
                            TextView textView6 = movieDetailFragment.labelMoreEpisode;
                            if (textView6 != null) {
                                ImageView iconMoreEpisode = movieDetailFragment.iconMoreEpisode;
                                if (iconMoreEpisode == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("iconMoreEpisode");
                                    throw null;
                                }
                                hashMap3.put("CONTROL_BUTTON_MORE_EPISODE", MapsKt.hashMapOf(pair3, new Pair("label", textView6), new Pair("icon", iconMoreEpisode)));
                                HashMap<String, HashMap<String, Object>> hashMap4 = movieDetailFragment.buttonViews;
                                LinearLayout containerAddMyBox = movieDetailFragment.buttonAddMyBox;
                                if (containerAddMyBox == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("buttonAddMyBox");
                                    throw null;
                                }
                                Pair pair4 = new Pair("container", containerAddMyBox);
                                TextView textView7 = movieDetailFragment.labelAddMyBox;
                                if (textView7 != null) {
                                    ImageView iconAddMyBox = movieDetailFragment.iconAddMyBox;
                                    if (iconAddMyBox == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("iconAddMyBox");
                                        throw null;
                                    }
                                    hashMap4.put("CONTROL_BUTTON_ADD_TO_MY_LIST", MapsKt.hashMapOf(pair4, new Pair("label", textView7), new Pair("icon", iconAddMyBox)));
                                    HashMap<String, HashMap<String, Object>> hashMap5 = movieDetailFragment.buttonViews;
                                    LinearLayout containerRemoveFromCW = movieDetailFragment.buttonRemoveFromCW;
                                    if (containerRemoveFromCW == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("buttonRemoveFromCW");
                                        throw null;
                                    }
                                    Pair pair5 = new Pair("container", containerRemoveFromCW);
                                    TextView textView8 = movieDetailFragment.labelRemoveFromCW;
                                    if (textView8 != null) {
                                        ImageView iconRemoveFromCW = movieDetailFragment.iconRemoveFromCW;
                                        if (iconRemoveFromCW == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("iconRemoveFromCW");
                                            throw null;
                                        }
                                        hashMap5.put("CONTROL_BUTTON_REMOVE_CW", MapsKt.hashMapOf(pair5, new Pair("label", textView8), new Pair("icon", iconRemoveFromCW)));
                                        // This is the only normal return. Every other exit throws
                                        // for a property that is still uninitialized.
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
        // Arity 1: invoke takes a single Movie.
        super(1);
        this.fragment = movieDetailFragment;
        this.rootView = view;
    }
}
