/*
 * Waits for the first global layout in which the season view has a non-zero size, then unregisters
 * itself and gives focus to the first season row when the fragment's season list is non-empty.
 */
package app.moviedetail;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailEpisodeFragment;

/**
 * Once the view has been laid out, moves the focus to the first season item.
 */
public final class FocusOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final MovieDetailEpisodeFragment fragment ;

    public  FocusOnLayoutListener(RecyclerView view, MovieDetailEpisodeFragment fragment) {
        this.view = view ;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
         if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            // Removing itself here makes the focus move happen once; layouts with zero size leave
            // it registered.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (fragment.seasonsList.size() > 0) {
                fragment.seasonRecyclerView.getChildAt(0).requestFocus();
             }
         }
    }
}
