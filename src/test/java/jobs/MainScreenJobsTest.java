/*
 * Drives MainActivity under Robolectric against a StubServer whose Store each test edits before
 * opening the screen, then presses D-pad keys and reads focus, rows, spotlight text and started
 * intents. setUp stores a logged-in session and resets static AppState and ViewModelUtils values.
 * open() starts the activity the way the profile list does, and comeBack() replays the lifecycle
 * of returning from another screen. Store edits must come before open(), because the screen reads
 * its feeds while opening, or before comeBack(), which triggers the refresh on resume. Every store
 * edit holds the server's monitor, as the helpers do.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.test.platform.app.InstrumentationRegistry;

import com.symezo.project.premium.tv.AppDriver;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.main.MainActivity;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppState;
import app.home.SpotlightFragment;
import app.util.ViewModelUtils;
import stubs.server.StubServer;
import stubs.server.Store;

/**
 * The main screen, opened as the profile list opens it (the selected profile in AppState and in the
 * SELECTED_PROFILE extra, the session stored as the login stores it) and driven with D-pad keys, against the server
 * stand-in; then the rules it rests on: empty feeds, loading and empty states, the continue-watching refresh on
 * resume, and a 410 reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class MainScreenJobsTest {

    /**
     * Shared server from stubs.TestServer.get(); its store is the data every test edits and the
     * screen loads.
     */
    private StubServer server;
    private Application app;
    private Profile profile;
    /**
     * Set by open() and used by comeBack(), so comeBack() must only run after open().
     */
    private ActivityController<MainActivity> controller;
    /**
     * A fresh driver is made by each open(); its current field follows the activity in front,
     * which tests check when the login replaces the main screen.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = stubs.TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // Id 1 is the profile that the watched(1, ...) and serverProfile(1) helpers address in the
        // store.
        profile = new Profile(1, "Demo", 1, server.url() + "images/avatar/1.png");
        // The user owns both profiles, so tests can put data on profile 2 and check that none of
        // it reaches profile 1's rows.
        User user = new User(1, "Demo", "demo@example.com", "", false, 0, 0, "DEMO01",
                new ArrayList<>(Arrays.asList(profile, new Profile(2, "Kids", 4, server.url() + "images/avatar/4.png"))));
        // Saved as the login saves it; expiredSessionOpensTheLogin checks that the "user_info"
        // preference is gone afterwards.
        AppDriver.storeSession("demo-token", user);
        AppState.accessToken = "demo-token";
        ViewModelUtils.currentUser = user;
        // These AppState fields are static, so they are reset here and no test starts from another
        // test's index.
        AppState.movieFeatureIndex = 0;
        AppState.historyFeatureIndex = 0;
    }

    /** Opens the main screen with the intent the profile list starts it with. */
    private MainActivity open() {
        // Set before the activity is built, because the profile list sets it before starting the
        // screen; the extra carries the same profile.
        AppState.selectedProfile = profile;
        Intent intent = new Intent(app, MainActivity.class);
        intent.putExtra("SELECTED_PROFILE", profile);
        // Touch mode is off so views take focus from key events, as on a TV with a remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // setup() runs the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        driver = new AppDriver();
        driver.current = controller.get();
        // Gives the window focus so that findFocus() and key dispatch behave as in a focused
        // window.
        driver.current.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        driver.settle();
        return controller.get();
    }

    /** Another screen opened over the main screen and closed again. */
    private void comeBack() {
        // Pause and stop, then restart, start and resume, as when another activity covers this one
        // and then closes; the tests rely on the resume step to refresh continue-watching.
        controller.pause().stop().restart().start().resume();
        driver.settle();
    }

    /** A key press without following the activity it starts (the started intent stays to be read). */
    private Intent click() {
        // A down event then an up event make one full press, dispatched through the view root so
        // the focused view handles it.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            driver.current.getWindow().getDecorView().getViewRootImpl()
                    .dispatchInputEvent(new KeyEvent(action, KeyEvent.KEYCODE_DPAD_CENTER));
        }
        // Runs work posted on the main looper, such as the click handler, before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the next started intent, or returns null if nothing started; driver.current still
        // points at the main screen, unlike driver.open().
        return shadowOf(app).getNextStartedActivity();
    }

    private String focused() {
        View view = driver.current.getWindow().getDecorView().findFocus();
        // Gives the focused view's resource entry name when its id is positive, else its class's
        // simple name, and null when nothing has focus; for example "left_bar_my_box_container".
        return view == null ? null : view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    private static int movieOf(Intent detail) {
        // Fails unless the intent targets MovieDetailActivity, then returns the id of the Movie in
        // the SELECTED_MOVIE extra.
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        return ((Movie) detail.getParcelableExtra("SELECTED_MOVIE")).getId();
    }

    /** Each row as "header: title, title...". */
    private static List<String> rows(ObjectAdapter rows) {
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list; every row must be a ListRow and every item a Movie,
        // or the casts throw.
        for (int i = 0; rows != null && i < rows.size(); i++) {
            ListRow row = (ListRow) rows.get(i);
            StringBuilder line = new StringBuilder(row.getHeaderItem().getName()).append(':');
            for (int j = 0; j < row.getAdapter().size(); j++) {
                // The first title follows a space and later titles a comma, so a "Trending" row of
                // two movies gives "Trending: Iron Harbor, Paper Moons".
                line.append(j == 0 ? " " : ", ").append(((Movie) row.getAdapter().get(j)).getTitle());
            }
            out.add(line.toString());
        }
        return out;
    }

    private Store.Profile serverProfile(int id) {
        // Looks up the profile with the given id under the store's user 1.
        return server.store.profileOf(server.store.userById(1), id);
    }

    private void watched(int profileId, int... movieIds) {
        synchronized (server) {
            for (int id : movieIds) {
                // Each Watch carries only a movie id and is appended, so argument order is row
                // order: watched(1, 201, 103) gives "History: Small Town Signals, Last Orbit".
                Store.Watch watch = new Store.Watch();
                watch.movieId = id;
                serverProfile(profileId).continueWatching.add(watch);
            }
        }
    }

    private List<String> homeRows(MainActivity main) {
        return rows(main.getHomeFragment().movieListFragment.rowsAdapter);
    }

    @Test
    public void homeRowsOpenTheDetail() {
        // One watched title, so the continue-watching row comes first and holds only Last Orbit.
        watched(1, 103);
        MainActivity main = open();
        assertEquals(Arrays.asList("Continue watching: Last Orbit",
                "Trending: Iron Harbor, Paper Moons, Small Town Signals",
                "Popular movies: Iron Harbor, Paper Moons, Last Orbit, The Long Trench",
                "Popular shows: Small Town Signals, Pixel Pets"), homeRows(main));
        // The first down enters the continue-watching row, the second moves to Trending, and right
        // moves to its second card, Paper Moons (102).
        driver.press("DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT");
        assertEquals("Paper Moons", main.getHomeFragment().spotlightFragment.spotlightTitle.getText().toString());
        Intent detail = click();
        assertEquals(102, movieOf(detail));
        // The card opens the movie's detail from the server.
        driver.open(detail);
        driver.settle();
        // The detail shows the movie's description and a meta line of rating, minutes and date
        // joined by bullets.
        assertTrue(driver.texts().contains("Two rival bakers enter the same contest."));
        assertTrue(driver.texts().contains("IMDB: 6.4  •  95 minutes  •  2019-10-02"));
    }

    @Test
    public void spotlightShowsTheFocusedPoster() {
        MainActivity main = open();
        SpotlightFragment spotlight = main.getHomeFragment().spotlightFragment;
        // Three spotlight items arrive, and the first spotlight item holds the focus when the
        // screen opens.
        assertEquals(3, spotlight.spotlightList.getAdapter().getItemCount());
        assertEquals("spotlight_item_focusable", focused());
        driver.press("DPAD_RIGHT");
        // After moving right, the first three texts are the focused item's title, meta line and
        // description.
        assertEquals(Arrays.asList("Last Orbit", "IMDB: 8.0  •  128 minutes  •  2023-02-17",
                "The final crew of a failing station heads home."), driver.texts().subList(0, 3));
        assertTrue(spotlight.spotlightImage.getDrawable() != null);
        assertEquals(103, movieOf(click()));
    }

    @Test
    public void dpadMovesBetweenBarsSpotlightAndRows() {
        // A premium user, so the profile bar shows "Premium" and "Expire in 3 days", which matches
        // the remaining-days value.
        ViewModelUtils.currentUser.setPremium(true);
        ViewModelUtils.currentUser.setPremiumRemainingInDays(3);
        ViewModelUtils.currentUser.setPremiumRemainingInHours(77);
        MainActivity main = open();
        View spotlightList = main.getHomeFragment().spotlightFragment.spotlightList;
        View homeRows = main.getHomeFragment().movieListFragment.getView();
        driver.press("DPAD_DOWN");
        assertTrue(homeRows.hasFocus());
        driver.press("DPAD_UP");
        assertTrue(spotlightList.hasFocus());
        // Left from the spotlight opens the left bar with the focus on the Movies entry.
        driver.press("DPAD_LEFT");
        assertEquals("left_bar_movie_container", focused());
        assertTrue(main.getLeftBarExpanded());
        assertTrue(driver.texts().containsAll(Arrays.asList("Search", "Home", "Movies", "TV", "My Box", "Settings")));
        driver.press("DPAD_RIGHT");
        assertTrue(spotlightList.hasFocus());
        assertFalse(main.getLeftBarExpanded());
        // From Movies, two downs pass TV and reach My Box; center there switches the content and
        // hides the home fragment.
        driver.press("DPAD_LEFT", "DPAD_DOWN", "DPAD_DOWN");
        assertEquals("left_bar_my_box_container", focused());
        driver.press("DPAD_CENTER");
        assertSame(main.getMyBoxFragment(), main.getActiveFragment());
        assertTrue(main.getHomeFragment().isHidden());
        // One down, then five ups, end on Search at the top of the left bar; one more up crosses
        // to the profile bar, which expands while the left bar collapses.
        driver.press("DPAD_DOWN", "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_UP");
        assertEquals("left_bar_search_container", focused());
        driver.press("DPAD_UP");
        assertEquals("profile_bar_label_switch_profile", focused());
        assertTrue(main.getRightBarExpanded());
        assertFalse(main.getLeftBarExpanded());
        assertTrue(driver.texts().containsAll(Arrays.asList("Demo", "Switch profile", "History", "Upgrade", "Premium", "Expire in 3 days")));
        // BACK collapses the profile bar but leaves the focus on the History label.
        driver.press("DPAD_DOWN", "BACK");
        assertEquals("profile_bar_label_history", focused());
        assertFalse(main.getRightBarExpanded());
        driver.press("DPAD_CENTER");
        assertSame(main.historyFragment, main.getActiveFragment());
        // Center on the entry below History leaves History as the active fragment.
        driver.press("DPAD_DOWN", "DPAD_CENTER");
        assertSame(main.historyFragment, main.getActiveFragment());
        // Two ups reach Switch profile; its click starts ProfileActivity and finishes the main
        // screen.
        driver.press("DPAD_UP", "DPAD_UP");
        assertEquals(ProfileActivity.class.getName(), click().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void moviesTabShowsGenreRowsAndTheSelectedMovie() {
        synchronized (server) {
            // The genre lists of titles 104 and 101 change before open(), so the Movies tab builds
            // its genre rows from the changed data.
            server.store.titleById(104).genres.remove(Integer.valueOf(12));
            server.store.titleById(101).genres.add(12);
        }
        MainActivity main = open();
        // Left from the spotlight lands on the Movies entry, as in
        // dpadMovesBetweenBarsSpotlightAndRows, and center opens that tab.
        driver.press("DPAD_LEFT", "DPAD_CENTER");
        assertSame(main.getMovieFragment(), main.getActiveFragment());
        assertEquals(Arrays.asList("Latest movies: Last Orbit, Iron Harbor, Paper Moons, The Long Trench",
                "Action: Iron Harbor", "Science fiction & Fantasy: Last Orbit", "Comedy: Paper Moons",
                "War: The Long Trench", "History: Iron Harbor", "Drama: Iron Harbor, Last Orbit"),
                rows(main.getMovieFragment().movieListFragment.rowsAdapter));
        driver.press("DPAD_RIGHT", "DPAD_DOWN");
        assertTrue(main.getMovieFragment().movieListFragment.getView().hasFocus());
        assertEquals("Iron Harbor", main.getMovieFragment().spotlightFragment.spotlightTitle.getText().toString());
        assertEquals(101, movieOf(click()));
    }

    @Test
    public void tvTabShowsTheShowsRows() {
        MainActivity main = open();
        // One down from Movies reaches the TV entry.
        driver.press("DPAD_LEFT", "DPAD_DOWN", "DPAD_CENTER");
        assertSame(main.getTvFragment(), main.getActiveFragment());
        assertEquals(Arrays.asList("Latest shows: Small Town Signals, Pixel Pets", "Comedy: Pixel Pets",
                "Drama: Small Town Signals", "Carton & Animation: Pixel Pets"),
                rows(main.getTvFragment().tvListFragment.getRowsAdapter()));
        driver.press("DPAD_RIGHT", "DPAD_DOWN");
        assertEquals("Pixel Pets", main.getTvFragment().spotlightFragment.spotlightTitle.getText().toString());
        assertEquals(202, movieOf(click()));
    }

    @Test
    public void myBoxShowsTheProfilesList() {
        synchronized (server) {
            // Profile 1's box, in the order 102 then 101, makes the row "Paper Moons, Iron
            // Harbor"; profile 2's title 202 must not show.
            serverProfile(1).myBox.addAll(Arrays.asList(102, 101));
            serverProfile(2).myBox.add(202);
        }
        MainActivity main = open();
        driver.press("DPAD_LEFT", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        assertSame(main.getMyBoxFragment(), main.getActiveFragment());
        assertEquals(Arrays.asList("My box: Paper Moons, Iron Harbor"),
                rows(main.getMyBoxFragment().movieListFragment.getRowsAdapter()));
        // With titles present, the empty message stays gone.
        assertEquals(View.GONE, main.getMyBoxFragment().contentMessageView.getVisibility());
        driver.press("DPAD_RIGHT", "DPAD_RIGHT");
        assertEquals("Iron Harbor", main.getMyBoxFragment().spotlightFragment.spotlightTitle.getText().toString());
        assertEquals(101, movieOf(click()));
    }

    @Test
    public void historyShowsTheWatchedList() {
        watched(1, 201, 103);
        // A watch on profile 2 that profile 1's history must leave out.
        watched(2, 102);
        MainActivity main = open();
        // From Movies, three ups pass Home and Search and reach Switch profile; one down reaches
        // History.
        driver.press("DPAD_LEFT", "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_DOWN", "DPAD_CENTER");
        assertSame(main.historyFragment, main.getActiveFragment());
        assertEquals(Arrays.asList("History: Small Town Signals, Last Orbit"),
                rows(main.historyFragment.movieListFragment.getRowsAdapter()));
        driver.press("DPAD_LEFT");
        assertTrue(main.historyFragment.movieListFragment.getView().hasFocus());
        assertEquals("Small Town Signals", main.historyFragment.spotlightFragment.spotlightTitle.getText().toString());
        driver.press("DPAD_UP");
        assertEquals("profile_bar_label_history", focused());
        driver.press("DPAD_LEFT", "DPAD_RIGHT");
        assertEquals(103, movieOf(click()));
    }

    @Test
    public void emptyFeedsAreLeftOutAndEmptyListsShowTheMessage() {
        synchronized (server) {
            // With trending removed from every title, the home leaves the Trending row out instead
            // of showing it empty; no watches means no continue-watching row either.
            for (Store.Title title : server.store.titles) title.lists.remove("trending");
        }
        MainActivity main = open();
        assertEquals(Arrays.asList("Popular movies: Iron Harbor, Paper Moons, Last Orbit, The Long Trench",
                "Popular shows: Small Town Signals, Pixel Pets"), homeRows(main));
        // My Box and History with no data: the shimmer is hidden, the message shown and the list
        // gone.
        assertEquals(View.GONE, main.getMyBoxFragment().shimmerView.getVisibility());
        assertEquals(View.VISIBLE, main.getMyBoxFragment().contentMessageView.getVisibility());
        assertEquals(View.GONE, main.getMyBoxFragment().movieListView.getVisibility());
        assertEquals(View.VISIBLE, main.historyFragment.contentMessageView.getVisibility());
        assertEquals(View.GONE, main.historyFragment.movieListView.getVisibility());
        // a history reply of status 1 without its list shows the same empty state
        main.historyFragment.movieListFragment.getContentViewModel().continueWatching.setValue(new app.network.ApiResult<>(
                retrofit2.Response.success(new com.google.gson.Gson().fromJson("{\"status\":1}", com.symezo.project.premium.tv.data.model.MovieAPIResponse.class))));
        assertEquals(View.VISIBLE, main.historyFragment.contentMessageView.getVisibility());
    }

    @Test
    public void anEmptySpotlightLoadsAndLeavesTheFocusOnTheProfileBar() {
        synchronized (server) {
            for (Store.Title title : server.store.titles) title.lists.remove("spotlight");
        }
        MainActivity main = open();
        assertEquals(0, main.getHomeFragment().spotlightFragment.spotlightList.getAdapter().getItemCount());
        // From Movies, three ups reach Switch profile, the same path historyShowsTheWatchedList
        // takes.
        driver.press("DPAD_LEFT", "DPAD_UP", "DPAD_UP", "DPAD_UP");
        assertEquals("profile_bar_label_switch_profile", focused());
        // nothing in the spotlight to take the focus: it stays
        driver.press("DPAD_LEFT");
        assertEquals("profile_bar_label_switch_profile", focused());
    }

    @Test
    public void aRecreatedHomeViewShowsItsSpotlightAgain() {
        MainActivity main = open();
        SpotlightFragment spotlight = main.getHomeFragment().spotlightFragment;
        // Detach then attach destroys and rebuilds the home fragment's view while the fragment
        // object stays; commitNow applies each step at once.
        main.getSupportFragmentManager().beginTransaction().detach(main.getHomeFragment()).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(main.getHomeFragment()).commitNow();
        driver.settle();
        // After the rebuild there are still just two child fragments, so reattaching adds no
        // duplicates.
        assertEquals(2, main.getHomeFragment().getChildFragmentManager().getFragments().size());
        assertTrue(spotlight.spotlightTitle.isShown());
        assertEquals("Iron Harbor", spotlight.spotlightTitle.getText().toString());
    }

    @Test
    public void continueWatchingRowFollowsTheServerOnResume() {
        watched(1, 103);
        MainActivity main = open();
        // Cleared only after open(), so the row can only drop through the refresh on resume.
        synchronized (server) {
            serverProfile(1).continueWatching.clear();
        }
        comeBack();
        assertEquals("Trending: Iron Harbor, Paper Moons, Small Town Signals", homeRows(main).get(0));
        assertEquals(3, homeRows(main).size());
        // the rows below move up: the first row under the spotlight is now trending
        driver.press("DPAD_DOWN");
        assertEquals("Iron Harbor", main.getHomeFragment().spotlightFragment.spotlightTitle.getText().toString());
        // Two rights reach the third Trending card; up to the spotlight and back down returns to
        // that same card.
        driver.press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_UP", "DPAD_DOWN");
        assertEquals("Small Town Signals", main.getHomeFragment().spotlightFragment.spotlightTitle.getText().toString());
        // Two new watches in this order should bring the row back first with the titles in this
        // order.
        watched(1, 201, 102);
        comeBack();
        assertEquals("Continue watching: Small Town Signals, Paper Moons", homeRows(main).get(0));
        assertEquals(4, homeRows(main).size());
    }

    @Test
    public void expiredSessionOpensTheLogin() throws Exception {
        // An expired token makes the first load fail; the screen opens the login and the stored
        // session is removed.
        AppState.accessToken = "expired-token";
        open();
        assertEquals(LoginActivity.class, driver.current.getClass());
        assertNull(app.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).getString("user_info", null));

        // Runs setUp again so the second half of the test starts with a valid session.
        setUp();
        MainActivity main = open();
        driver.press("DPAD_LEFT", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        synchronized (server) {
            // The server forgets all devices after opening, so the refresh on resume fails and the
            // screen opens the login and finishes.
            server.store.devices.clear();
        }
        comeBack();
        assertEquals(LoginActivity.class, driver.current.getClass());
        assertTrue(main.isFinishing());
    }
}
