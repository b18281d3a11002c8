/*
 * Drives SearchActivity with D-pad keys on its on-screen keyboard and checks the query field, the
 * result list, which state view is visible and the activities started. setUp writes the session
 * the main screen would have, so the search starts with a user, a token and a selected profile.
 * The key arrays trace fixed paths through the keyboard. keys() sends them without waiting for the
 * server, and settle() is called only once a request is due. One test holds the server's monitor
 * so that a request stays pending while the query changes.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.doubleeight.doublethree.tv.R;
import com.google.gson.Gson;
import com.symezo.project.premium.tv.AppDriver;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity;
import com.symezo.project.premium.tv.ui.search.MovieListFragment;
import com.symezo.project.premium.tv.ui.search.SearchActivity;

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
import app.util.ViewModelUtils;
import stubs.server.StubServer;

/**
 * The search: SearchActivity as MainActivity opens it, typed on its mini keyboard with the D-pad, against the
 * server stand-in's catalog; then the rules it rests on (fewer than two characters, no match, clearing the
 * query, the first list once) and the expired session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SearchJobTest {

    /** The spotlight list (MovieListFragment's first list) of data.json. */
    private static final List<String> FIRST_LIST = Arrays.asList("Iron Harbor", "Last Orbit", "Small Town Signals");

    // The keyboard from the back button: DOWN = space bar, DOWN = b, then the grid of a-f / g-l / m-r / s-x.
    private static final String[] TYPE_O = {"DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER"};
    /**
     * From "o" three keys to the right reach "r", so the query becomes "or".
     */
    private static final String[] O_TO_R = {"DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER"};
    /**
     * From "r" three rows up reach the delete key, which removes the last character.
     */
    private static final String[] R_TO_DELETE = {"DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_CENTER"};

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The catalog the searches and the first list come from.
        server = stubs.TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // The state MainActivity has: the session's token, the stored user, the selected profile.
        User user = new User(1, "Demo", "demo@example.com", "", false, 0, 0, "DEMO01", new ArrayList<>());
        // The avatar URL points at this server, so the image load is answered in the test as well.
        user.getProfiles().add(new Profile(1, "Demo", 1, server.url() + "images/avatar/1.png"));
        // commit() writes synchronously, so the user is stored before any activity reads it.
        app.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit()
                .putString("user_info", new Gson().toJson(user)).commit();
        ViewModelUtils.currentUser = user;
        AppState.accessToken = "demo-token";
        AppState.selectedProfile = user.getProfiles().get(0);
        // Outside touch mode the D-pad can move focus between the keyboard keys, as on a TV.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /** MainActivity's intent for the left bar's search button. */
    private Intent searchIntent() {
        // "INIT_TYPE" set to "search" is the extra MainActivity's search button puts on the
        // intent.
        return new Intent(app, SearchActivity.class).putExtra("INIT_TYPE", "search");
    }

    private static MovieListFragment list(AppDriver driver) {
        // The result grid is the MovieListFragment hosted in R.id.movie_result_vertical.
        return (MovieListFragment) ((SearchActivity) driver.current).getSupportFragmentManager()
                .findFragmentById(R.id.movie_result_vertical);
    }

    private static List<String> titles(AppDriver driver) {
        List<String> titles = new ArrayList<>();
        // Every adapter item is cast to Movie; titles come out in adapter order.
        for (int i = 0; i < list(driver).movieAdapter.size(); i++) titles.add(((Movie) list(driver).movieAdapter.get(i)).getTitle());
        return titles;
    }

    private static String query(AppDriver driver) {
        return ((EditText) driver.current.findViewById(R.id.text_input_keyword)).getText().toString();
    }

    /** Which of the result list, the shimmer and the message SearchActivity shows. */
    private static String shown(AppDriver driver) {
        SearchActivity search = (SearchActivity) driver.current;
        // Each visible view adds its word, so exactly "list " means the list alone. Two visible at
        // once gives e.g. "list shimmer " and fails the equality checks.
        return (search.movieResultView.getVisibility() == View.VISIBLE ? "list " : "")
                + (search.shimmerView.getVisibility() == View.VISIBLE ? "shimmer " : "")
                + (search.contentMessageView.getVisibility() == View.VISIBLE ? "message" : "");
    }

    /** Presses keys as AppDriver does, running the main looper after each, then settles once (the focus moves need no server). */
    private static AppDriver keys(AppDriver driver, String... keys) {
        for (String key : keys) {
            // "DPAD_LEFT" becomes the code of "KEYCODE_DPAD_LEFT". A name with no such code gives
            // KEYCODE_UNKNOWN.
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
            View root = driver.current.getWindow().getDecorView();
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            // Idling after each key lets its focus move happen before the next key is dispatched.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return driver;
    }

    private void expireSession() {
        synchronized (server) {
            server.store.devices.clear();
        }
    }

    @Test
    public void searchTypedOnTheKeyboardOpensAResult() {
        AppDriver driver = new AppDriver();
        driver.open(searchIntent());
        driver.settle();
        SearchActivity search = (SearchActivity) driver.current;
        assertTrue(driver.texts().contains("Search"));
        // The result grid shows five columns.
        assertEquals(5, list(driver).getGridPresenter().getNumberOfColumns());
        // Before any typing the screen shows the first list from data.json.
        assertEquals(FIRST_LIST, titles(driver));
        assertEquals("list ", shown(driver));

        keys(driver, TYPE_O);
        // Settled only after "r": at two characters the query starts a search, and its reply must
        // arrive before the check.
        keys(driver, O_TO_R).settle();
        assertEquals("or", query(driver));
        // "or" matches two of the three first-list titles.
        assertEquals(Arrays.asList("Iron Harbor", "Last Orbit"), titles(driver));
        assertEquals("list ", shown(driver));

        // Into the grid, on a result: OK opens its detail screen.
        keys(driver, "DPAD_RIGHT", "DPAD_CENTER");
        // The detail screen gets the Movie as a parcelable extra; its id and title identify the
        // result.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        Movie movie = detail.getParcelableExtra("SELECTED_MOVIE");
        assertEquals("Iron Harbor", movie.getTitle());
        assertEquals(101, movie.getId());

        // Back to the keyboard, up to the back button: OK finishes the search.
        keys(driver, "DPAD_LEFT", "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_CENTER");
        // OK on the keyboard's back button finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void fewerThanTwoCharactersStartNoSearchAndCancelTheRunningOne() {
        AppDriver driver = new AppDriver();
        driver.open(searchIntent());
        driver.settle();
        // While the test holds the monitor, the request for "or" cannot be answered. It is still
        // in flight when the query changes.
        synchronized (server) { // the server answers nothing until the block ends
            keys(driver, TYPE_O);
            assertEquals("list ", shown(driver));
            keys(driver, O_TO_R).settle();
            // "or" is on its way: the shimmer shows.
            assertEquals("shimmer ", shown(driver));
            // The delete brings the query back to one character; that must cancel the pending "or"
            // request.
            keys(driver, R_TO_DELETE).settle();
            assertEquals("o", query(driver));
        }
        // The lock is released here, so the server now answers. A reply for the cancelled "or"
        // must leave the list unchanged.
        driver.settle();
        // Neither "or" (cancelled) nor "o" (too short) changed the list.
        assertEquals(FIRST_LIST, titles(driver));
    }

    @Test
    public void noMatchShowsNotFoundAndClearingTheQueryBringsBackTheFirstListOnce() {
        AppDriver driver = new AppDriver();
        // A controller is kept, unlike the other tests, so that the same screen can be recreated
        // below.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, searchIntent()).setup();
        driver.current = controller.get();
        // Window focus lets the view root deliver the key events to the focused key.
        driver.current.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        driver.settle();
        // "xx": from the back button down to s, right to x, twice OK.
        keys(driver, "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN",
                "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER").settle();
        // OK twice on the same key types the letter twice.
        assertEquals("xx", query(driver));
        // No title matches "xx": only the message is visible, with the "not found" text.
        assertEquals("message", shown(driver));
        assertTrue(driver.texts().contains(app.getString(R.string.message_view_not_found)));

        // Delete twice: the empty query shows the first list again.
        keys(driver, "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_CENTER", "DPAD_CENTER").settle();
        // Two deletes empty the query.
        assertEquals("", query(driver));
        assertEquals("list ", shown(driver));
        // The empty query brings back the first list rather than the last results.
        assertEquals(FIRST_LIST, titles(driver));

        // The screen made again (a configuration change): the kept reply and the reload show the list once.
        controller.recreate();
        // recreate() makes a new activity instance, which the driver must follow.
        driver.current = controller.get();
        driver.settle();
        // After the recreate the list holds the first list exactly once, not the kept reply plus
        // the reload.
        assertEquals(FIRST_LIST, titles(driver));
        assertEquals("list ", shown(driver));
    }

    @Test
    public void expiredSessionClearsTheUserAndOpensLogin() throws Exception {
        // While typing: the search answers 410.
        AppDriver driver = new AppDriver();
        driver.open(searchIntent());
        driver.settle();
        SearchActivity search = (SearchActivity) driver.current;
        // Expired before typing, so the search request for "or" is the first call rejected.
        expireSession();
        keys(driver, TYPE_O);
        keys(driver, O_TO_R).settle();
        assertTrue(search.isFinishing());
        assertEquals(LoginActivity.class, driver.current.getClass());
        // The stored user is cleared along with opening the login.
        assertNull(app.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).getString("user_info", null));

        // On opening: the first list answers 410.
        setUp();
        expireSession();
        // This time the expiry hits the first-list request made on opening, before any typing.
        driver.open(searchIntent());
        search = (SearchActivity) driver.current;
        driver.settle();
        assertTrue(search.isFinishing());
        assertEquals(LoginActivity.class, driver.current.getClass());
        assertNull(app.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).getString("user_info", null));
    }
}
