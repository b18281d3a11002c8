/*
 * Consumes the result of the movie detail request and updates the fragment's screen from it. A
 * successful call with status 1 stores the detail on the fragment, binds the continue-watching and
 * credit label views, refreshes the play label, continue-watching and list button, fills the cast,
 * genre, company and country labels, and shows the control container. Status 410 wipes the stored
 * user preferences and replaces the activity with the login screen; any other status changes
 * nothing, and a failed call shows a toast. The success path reads controlContainerView, so
 * MovieDetailViewBinder must have run first or it throws.
 */
package app.moviedetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Cast;
import com.symezo.project.premium.tv.data.model.Company;
import com.symezo.project.premium.tv.data.model.Country;
import com.symezo.project.premium.tv.data.model.Genre;
import com.symezo.project.premium.tv.data.model.MovieDetail;
import com.symezo.project.premium.tv.data.model.MovieDetailAPIResponse;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailFragment;

import kotlin.collections.CollectionsKt;
import app.common.AppUtilsKt;
import app.network.ApiResult;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieDetailResponseHandler extends Lambda implements Function1 {
    /**
     * Fragment whose fields this handler fills; every screen update below goes through it.
     */
    public final MovieDetailFragment fragment;
    /**
     * Root view of the detail layout, searched with findViewById for each widget bound here.
     */
    public final View rootView;

    @Override // Function1
    public final Object invoke(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // Even when isSuccess is true, the body's status field decides the branch: 1 loads the
        // screen, 410 signs the user out, and any other value or a null body falls through to the
        // final hideShimmers.
        boolean isSuccess = apiResult.isSuccess();
        MovieDetailFragment movieDetailFragment = this.fragment;
        if (isSuccess) {
            MovieDetailAPIResponse movieDetailAPIResponse = (MovieDetailAPIResponse) apiResult.data;
            if (movieDetailAPIResponse != null && movieDetailAPIResponse.getStatus() == 1) {
                MovieDetailAPIResponse movieDetailAPIResponse2 = (MovieDetailAPIResponse) apiResult.data;
                MovieDetail data = movieDetailAPIResponse2 != null ? movieDetailAPIResponse2.getData() : null;
                // Throws a NullPointerException when a status-1 body carries no data, so the
                // fragment never stores a null detail.
                Intrinsics.checkNotNull(data);
                movieDetailFragment.movieDetail = data;
                View view = this.rootView;
                // Each lookup goes through checkNotNullExpressionValue, which throws if the layout
                // lacks the id, and each cast assumes the id names a view of exactly that type.
                View productionInfoView = view.findViewById(R.id.production_info_container);
                Intrinsics.checkNotNullExpressionValue(productionInfoView, "findViewById(...)");
                ((LinearLayout) productionInfoView).setVisibility(View.VISIBLE);
                View continueInfoView = view.findViewById(R.id.continue_info_container);
                Intrinsics.checkNotNullExpressionValue(continueInfoView, "findViewById(...)");
                LinearLayout continueInfoContainer = (LinearLayout) continueInfoView;
                // The continue-watching container stays hidden for every loaded movie;
                // refreshContinueWatchingUi below fills and shows it only when there is a saved position.
                movieDetailFragment.progressBarContainer = continueInfoContainer;
                continueInfoContainer.setVisibility(View.GONE);
                View progressBarView = view.findViewById(R.id.continue_watching_progress_bar);
                Intrinsics.checkNotNullExpressionValue(progressBarView, "findViewById(...)");
                movieDetailFragment.continueWatchingProgressBar = (ProgressBar) progressBarView;
                View continueTimeView = view.findViewById(R.id.label_continue_watching_time);
                Intrinsics.checkNotNullExpressionValue(continueTimeView, "findViewById(...)");
                movieDetailFragment.labelContinueWatching = (TextView) continueTimeView;
                // The four credit labels are looked up and stored again even though
                // MovieDetailViewBinder stores the same views. They are therefore bound here
                // whatever ran before, and the label null checks further down pass.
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
                // Read back from the field that was just assigned, so it holds the non-null data
                // from above.
                MovieDetail movieDetail = movieDetailFragment.movieDetail;
                if (movieDetail != null) {
                    movieDetailFragment.updatePlayLabel();
                    if (movieDetail.getContinueWatching().getMovieId() != 0) {
                        movieDetailFragment.refreshContinueWatchingUi();
                    }
                    // When the movie is not in the list, updateMyBoxButton is not called, so the
                    // button keeps whatever state it already shows.
                    if (movieDetail.isInMyBox()) {
                        movieDetailFragment.updateMyBoxButton(true);
                    }
                    TextView castLabel = movieDetailFragment.labelListOfCast;
                    if (castLabel != null) {
                        if (movieDetail.getCasts().size() > 0) {
                            ArrayList castNames = new ArrayList();
                            Iterator<Cast> it = movieDetail.getCasts().iterator();
                            // at most three cast names are shown
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                // The size check runs after next() has taken an element, so the
                                // loop stops once three names are collected and a further element
                                // is reached. For casts named A, empty, B, C, D the list becomes
                                // A, B, C.
                                if (castNames.size() >= 3) {
                                    break;
                                }
                                Cast cast = (Cast) next;
                                String name = cast.getName();
                                // Null or empty names are skipped without taking one of the three
                                // slots.
                                if (!(name == null || name.length() == 0)) {
                                    castNames.add(cast.getName());
                                }
                            }
                            // If every cast name is null or empty, the label keeps its previous
                            // text.
                            if (castNames.size() > 0) {
                                // A limit of -1 means no limit, so every collected name is joined
                                // with a comma and a space, with no prefix or suffix, and the
                                // truncation marker never appears; the example above reads A, B,
                                // C.
                                castLabel.setText(CollectionsKt.joinToString(castNames, ", ", "", "", -1, "...", null));
                            }
                        }
                        TextView genreLabel = movieDetailFragment.labelListOfGenre;
                        if (genreLabel != null) {
                            if (movieDetail.getGenres().size() > 0) {
                                ArrayList genreNames = new ArrayList();
                                Iterator<Genre> it2 = movieDetail.getGenres().iterator();
                                while (it2.hasNext()) {
                                    // Unlike the cast list, genres are neither capped nor filtered
                                    // for empty names.
                                    genreNames.add(((Genre) it2.next()).getName());
                                }
                                genreLabel.setText(CollectionsKt.joinToString(genreNames, ", ", "", "", -1, "...", null));
                            }
                            TextView companyLabel = movieDetailFragment.labelListOfProductionCompany;
                            if (companyLabel != null) {
                                if (movieDetail.getCompanies().size() > 0) {
                                    ArrayList companyNames = new ArrayList();
                                    Iterator<Company> it3 = movieDetail.getCompanies().iterator();
                                    while (it3.hasNext()) {
                                        companyNames.add(((Company) it3.next()).getName());
                                    }
                                    companyLabel.setText(CollectionsKt.joinToString(companyNames, ", ", "", "", -1, "...", null));
                                }
                                TextView countryLabel = movieDetailFragment.labelListOfProductionCountry;
                                if (countryLabel != null) {
                                    if (movieDetail.getCountries().size() > 0) {
                                        ArrayList countryNames = new ArrayList();
                                        Iterator<Country> it4 = movieDetail.getCountries().iterator();
                                        while (it4.hasNext()) {
                                            // Countries are listed by their English name, all of
                                            // them, in the order the detail returns them.
                                            countryNames.add(((Country) it4.next()).getEnglishName());
                                        }
                                        countryLabel.setText(CollectionsKt.joinToString(countryNames, ", ", "", "", -1, "...", null));
                                    }
                                    // Shimmers are hidden before the control container is shown.
                                    // The hideShimmers call at the end of invoke runs again on
                                    // this path.
                                    movieDetailFragment.hideShimmers();
                                    View containerView = movieDetailFragment.controlContainerView;
                                    // controlContainerView is assigned only by
                                    // MovieDetailViewBinder; if the detail is handled before that
                                    // binder has run, this throws.
                                    if (containerView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("controlContainerView");
                                        throw null;
                                    }
                                    containerView.setVisibility(View.VISIBLE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("labelListOfProductionCountry");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("labelListOfProductionCompany");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("labelListOfGenre");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("labelListOfCast");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("movieDetail");
                    throw null;
                }
            } else if (movieDetailAPIResponse != null && movieDetailAPIResponse.getStatus() == 410) {
                FragmentActivity activity = movieDetailFragment.requireActivity();
                // Clearing empties the whole user preference file, not just one key; apply writes
                // the change asynchronously.
                SharedPreferences.Editor editor = activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
                // Starts the login screen with a fade and then finishes the current activity, so
                // it leaves the back stack.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                activity.finish();
            }
        } else {
            // Every failed result gets the same generic message, and no view is bound in this
            // case.
            AppUtilsKt.showToast(movieDetailFragment.requireContext(), "There was a problem", false);
        }
        int i = MovieDetailFragment.DEFAULT_FLAG;
        // Runs after the status-1, status-410, other-status and failure paths alike, unless an
        // exception was thrown earlier.
        movieDetailFragment.hideShimmers();
        // Unit.INSTANCE is the Function1 return value; the result is used only for its side
        // effects.
        return Unit.INSTANCE;
    }

    public MovieDetailResponseHandler(MovieDetailFragment movieDetailFragment, View view) {
        // Tells the Lambda base class that its arity is one, matching the single ApiResult
        // argument.
        super(1);
        this.fragment = movieDetailFragment;
        this.rootView = view;
    }
}
