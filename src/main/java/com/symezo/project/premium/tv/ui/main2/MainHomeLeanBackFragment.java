/*
 * Builds a Leanback browse screen with headers hidden, two rows of movie cards taken from a shared
 * movie list, and a background manager attached to the host window. In onCreate it attaches the
 * background manager, registers a factory that maps page rows to content fragments by header id,
 * sets the selection listener, then fills and sets the rows adapter. The factory clears the
 * background each time it creates a page fragment.
 */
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

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MainHomeLeanBackFragment extends BrowseSupportFragment {
    public static final int DEFAULT_ROW_INDEX = 0;
    /**
     * Set in onCreate and handed to the row factory; null before onCreate runs.
     */
    public BackgroundManager backgroundManager;

    /**
     * Creates the content fragment for a page row, choosing by the row's header id; the registry
     * hands it only PageRow entries.
     */
    public static final class RowFragmentFactory extends BrowseSupportFragment.FragmentFactory<Fragment> {
        public final BackgroundManager backgroundManager;

        public RowFragmentFactory(BackgroundManager backgroundManager) {
            this.backgroundManager = backgroundManager;
        }

        @SuppressLint({"LongLogTag"})
        @Override // androidx.leanback.app.BrowseSupportFragment.FragmentFactory
        public final Fragment createFragment(Object rowObj) {
            Intrinsics.checkNotNullParameter(rowObj, "rowObj");
            Row row = (Row) rowObj;
            BackgroundManager backgroundManager = this.backgroundManager;
            // Resets the background and schedules the change unless the same drawable is already pending
            backgroundManager.clearDrawable();
            // Header ids 1, 2 and 3 each yield a new HomeFragment; any other id, for example 4,
            // throws IllegalArgumentException with the row's string form. A row without a header
            // item throws NullPointerException here.
            long rowId = row.getHeaderItem().getId();
            if (rowId == 1) {
                Logger.debug("createFragment: 1 ");
                return new HomeFragment();
            }
            if (rowId == 2) {
                Logger.debug("createFragment: 2 ");
                return new HomeFragment();
            }
            if (rowId != 3) {
                String message = String.format("Invalid row %s", Arrays.copyOf(new Object[]{rowObj}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                throw new IllegalArgumentException(message);
            }
            Logger.debug("createFragment: 3 ");
            return new HomeFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"LongLogTag"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.debug("onCreate: loaded");
        FragmentActivity activity = requireActivity();
        BackgroundManager backgroundManager = BackgroundManager.getInstance(activity);
        this.backgroundManager = backgroundManager;
        // Attaches the background manager to the activity window
        backgroundManager.attach(activity.getWindow());
        BackgroundManager attachedManager = this.backgroundManager;
        // Guards the field read before the manager is passed into the factory.
        Intrinsics.checkNotNull(attachedManager);
        RowFragmentFactory rowFragmentFactory = new RowFragmentFactory(attachedManager);
        // Registered before setAdapter so page rows resolved from the adapter find this factory.
        getMainFragmentRegistry().registerFragment(PageRow.class, rowFragmentFactory);
        // With headers hidden, the back-key headers transition has no column to return to, so it
        // is turned off too.
        setHeadersState(HEADERS_DISABLED);
        setHeadersTransitionOnBackEnabled(false);
        // The list must hold at least five movies because indices 1 through 4 are read; index 0 is
        // never shown, and a shorter list throws IndexOutOfBoundsException.
        List list = (List) MovieSource.movies.getValue();
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new AnimatedRowPresenter());
        MovieCardPresenter movieCardPresenter = new MovieCardPresenter();
        setOnItemViewSelectedListener(new DispatchCallback(0));
        // The first row repeats movies 1, 2, 3 and 4 four times, giving 16 cards that all share
        // one presenter.
        ArrayObjectAdapter firstRowAdapter = new ArrayObjectAdapter(movieCardPresenter);
        firstRowAdapter.add(list.get(1));
        firstRowAdapter.add(list.get(2));
        firstRowAdapter.add(list.get(3));
        firstRowAdapter.add(list.get(4));
        firstRowAdapter.add(list.get(1));
        firstRowAdapter.add(list.get(2));
        firstRowAdapter.add(list.get(3));
        firstRowAdapter.add(list.get(4));
        firstRowAdapter.add(list.get(1));
        firstRowAdapter.add(list.get(2));
        firstRowAdapter.add(list.get(3));
        firstRowAdapter.add(list.get(4));
        firstRowAdapter.add(list.get(1));
        firstRowAdapter.add(list.get(2));
        firstRowAdapter.add(list.get(3));
        firstRowAdapter.add(list.get(4));
        ArrayObjectAdapter secondRowAdapter = new ArrayObjectAdapter(movieCardPresenter);
        // The second row holds one card, movie 2, which also appears in the first row.
        secondRowAdapter.add(list.get(2));
        // Parses to 1 and then 2 below; these header ids match the ids the row factory accepts.
        long firstHeaderId = Long.parseLong("1");
        HeaderItem firstHeader = new HeaderItem(firstHeaderId, "Header 1");
        rowsAdapter.add(new ListRow(firstHeader, firstRowAdapter));
        long secondHeaderId = Long.parseLong("2");
        HeaderItem secondHeader = new HeaderItem(secondHeaderId, "Header 2");
        rowsAdapter.add(new ListRow(secondHeader, secondRowAdapter));
        // Set last, once both rows are built, so the browse fragment gets the full row set at
        // once.
        setAdapter(rowsAdapter);
    }
}
