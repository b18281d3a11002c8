package com.symezo.project.premium.tv.ui.main2;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BackgroundFragment;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.PageRow;
import androidx.leanback.widget.Row;

import app.movie2.DispatchCallback;
import app.movie2.HomeFragment;
import app.movie2.MovieCardPresenter;
import catalog.MovieSource;

import logging.Logger;

import app.tv.presenters.AnimatedRowPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

/**
 * Leanback browse screen that builds two fixed rows from MovieSource and registers a fragment
 * factory for PageRow entries.
 */
public final class MainHomeLeanBackFragment extends BrowseSupportFragment {
    public static final int DEFAULT_ROW_INDEX = 0;
    public BackgroundManager mainBrowseSupport;

    /**
     * Builds the page fragment for a row, updating the shared background first.
     */
    public static final class RowFragmentFactory extends BrowseSupportFragment.FragmentFactory<Fragment> {
        public final BackgroundManager browseSupport;

        public RowFragmentFactory(BackgroundManager backgroundManager) {
            this.browseSupport = backgroundManager;
        }

        @SuppressLint({"LongLogTag"})
        @Override // androidx.leanback.app.BrowseSupportFragment.FragmentFactory
        public final Fragment createFragment(Object rowObj) {
            Intrinsics.checkNotNullParameter(rowObj, "rowObj");
            Row row = (Row) rowObj;
            BackgroundManager backgroundManager = this.browseSupport;
            backgroundManager.d.a = null;
            backgroundManager.g = null;
            // Resets the background and schedules the change unless the same drawable is already pending
            updateBackground:
            {
                // The change is scheduled only when k is set; otherwise the two fields cleared
                // above are the whole effect.
                if (backgroundManager.k != null) {
                    Drawable drawable = backgroundManager.a();
                    // Throws if h was never set. a0 sets it before registering this factory, so
                    // fragments created after a0 pass this check.
                    if (!backgroundManager.h) {
                        throw new IllegalStateException("Must attach before setting background drawable");
                    }
                    BackgroundManager.ChangeBackgroundRunnable pendingChange = backgroundManager.m;
                    if (pendingChange != null) {
                        // A pending change with the same drawable is kept as is. A different one
                        // is cancelled before the new one is queued, so at most one change is ever
                        // pending.
                        if (BackgroundManager.d(drawable, pendingChange.q)) {
                            break updateBackground;
                        }
                        backgroundManager.b.removeCallbacks(backgroundManager.m);
                        backgroundManager.m = null;
                    }
                    backgroundManager.m = backgroundManager.new ChangeBackgroundRunnable(drawable);
                    backgroundManager.n = true;
                    backgroundManager.b();
                }
            }
            // Ids 1, 2 and 3 each yield a new HomeFragment. Any other id throws
            // IllegalArgumentException naming the row.
            long rowId = row.a.b;
            if (rowId == 1) {
                Logger.log("createFragment: 1 ");
                return new HomeFragment();
            }
            if (rowId == 2) {
                Logger.log("createFragment: 2 ");
                return new HomeFragment();
            }
            if (rowId != 3) {
                String message = String.format("Invalid row %s", Arrays.copyOf(new Object[]{rowObj}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                throw new IllegalArgumentException(message);
            }
            Logger.log("createFragment: 3 ");
            return new HomeFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"LongLogTag"})
    public final void a0(Bundle bundle) {
        super.a0(bundle);
        Logger.log("onCreate: loaded");
        FragmentActivity activity = u0();
        int ignored = BackgroundManager.o;
        // Reuses the manager held by an existing background fragment with this tag; otherwise a
        // new one is created for the activity.
        BackgroundFragment backgroundFragment = (BackgroundFragment) activity.getFragmentManager()
                .findFragmentByTag("androidx.leanback.app.b");
        BackgroundManager backgroundManager;
        if (backgroundFragment == null || (backgroundManager = backgroundFragment.q) == null) {
            backgroundManager = new BackgroundManager(activity);
        }
        this.mainBrowseSupport = backgroundManager;
        View decorView = u0().getWindow().getDecorView();
        // Attaches the background manager to the activity window
        if (backgroundManager.h) {
            String message = "Already attached to " + backgroundManager.c;
            throw new IllegalStateException(message);
        }
        backgroundManager.c = decorView;
        backgroundManager.h = true;
        backgroundManager.d.getClass();
        Drawable drawable = backgroundManager.d.a;
        // A null drawable gives null. Otherwise a mutated copy from the constant state is used, so
        // later changes leave the original drawable untouched.
        backgroundManager.g = drawable == null ? null : drawable.getConstantState().newDrawable().mutate();
        backgroundManager.e();
        BackgroundManager attachedManager = this.mainBrowseSupport;
        Intrinsics.checkNotNull(attachedManager);
        RowFragmentFactory rowFragmentFactory = new RowFragmentFactory(attachedManager);
        // The factory is keyed by PageRow.class and captures the manager attached just above.
        L0.a.put(PageRow.class, rowFragmentFactory);
        W0(3);
        W0 = false;
        // The list must hold at least five entries, because indices 1 to 4 are read; index 0 is
        // not used.
        List list = (List) MovieSource.movies.getValue();
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new AnimatedRowPresenter());
        MovieCardPresenter movieCardPresenter = new MovieCardPresenter();
        a1(new DispatchCallback(0));
        ArrayObjectAdapter firstRowAdapter = new ArrayObjectAdapter(movieCardPresenter);
        // Entries 1 to 4 are added four times in the same order, giving 16 cards, so each object
        // appears four times in this row.
        firstRowAdapter.f(list.get(1));
        firstRowAdapter.f(list.get(2));
        firstRowAdapter.f(list.get(3));
        firstRowAdapter.f(list.get(4));
        firstRowAdapter.f(list.get(1));
        firstRowAdapter.f(list.get(2));
        firstRowAdapter.f(list.get(3));
        firstRowAdapter.f(list.get(4));
        firstRowAdapter.f(list.get(1));
        firstRowAdapter.f(list.get(2));
        firstRowAdapter.f(list.get(3));
        firstRowAdapter.f(list.get(4));
        firstRowAdapter.f(list.get(1));
        firstRowAdapter.f(list.get(2));
        firstRowAdapter.f(list.get(3));
        firstRowAdapter.f(list.get(4));
        ArrayObjectAdapter secondRowAdapter = new ArrayObjectAdapter(movieCardPresenter);
        // The second row holds a single card, entry 2.
        secondRowAdapter.f(list.get(2));
        // The header ids parse to 1 and 2, and the rows are added in that order.
        long firstHeaderId = Long.parseLong("1");
        HeaderItem firstHeader = new HeaderItem(firstHeaderId, "Header 1");
        rowsAdapter.f(new ListRow(firstHeader, firstRowAdapter));
        long secondHeaderId = Long.parseLong("2");
        HeaderItem secondHeader = new HeaderItem(secondHeaderId, "Header 2");
        rowsAdapter.f(new ListRow(secondHeader, secondRowAdapter));
        // The adapter is installed only after both rows are filled.
        U0(rowsAdapter);
    }
}
