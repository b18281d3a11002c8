/*
 * Drives the movie detail screen under Robolectric with the stub server behind it. It covers the
 * season and episode panel, reuse of episode rows, the Play button's label and premium gate, and
 * failed requests up to an ended session. setUp puts the app's static session state in place and
 * copies the server's user into the app with signIn; each test then opens details through an
 * AppDriver and reads labels, toasts or the server's store. A change to the store's user reaches
 * the app only after signIn runs again, because signIn builds a new User from the store's fields.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.common.AppState;
import app.ui.EpisodeAdapter;
import app.util.ViewModelUtils;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.AppDriver;
import com.symezo.project.premium.tv.data.model.ContinueWatching;
import com.symezo.project.premium.tv.data.model.Episode;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity;
import com.symezo.project.premium.tv.ui.player.PlayerActivity;
import stubs.server.StubServer;
import stubs.server.Store;

/**
 * Seasons and episodes, and the rules of the detail's Play button: its label from the continue-watching record and
 * the premium check (the user's flag as the stand-in holds it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class DetailJobsTest {

    /**
     * Shared test server. Tests add records to its store before opening a screen and read the
     * store afterwards to see what the app sent.
     */
    private StubServer server;
    /**
     * Profile 1 of user 1 in the store. It matches AppState.selectedProfile, so continue-watching
     * records added here are the ones the detail screen shows.
     */
    private Store.Profile profile;

    @Before
    public void setUp() throws Exception {
        server = stubs.TestServer.get();
        // A TV is never in touch mode. Without this, focus requests and the D-pad focus assertions
        // below would not behave as on a device.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Gives the device a fixed ANDROID_ID, the value the app reports as its device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "stand-in-tv");
        // The session the app would hold after logging in: a token the server accepts, and profile
        // 1 as the chosen profile.
        AppState.accessToken = "demo-token";
        AppState.selectedProfile = new Profile(1, "Demo", 1, "");
        signIn();
        profile = server.store.profileOf(server.store.userById(1), 1);
    }

    /** The user as the stand-in holds it (its premium flag included). */
    private void signIn() {
        Store.User u = server.store.userById(1);
        // Copies the store's fields into a fresh User, premium flag included. Editing u.isPremium
        // later therefore changes nothing in the app until signIn is called again, which is why
        // the tests call it after setting the flag.
        ViewModelUtils.currentUser = new User(u.id, u.name, u.email, "", u.isPremium, 0, 1, u.referralCode, new ArrayList<>());
    }

    /**
     * Builds a bare Movie; only id, type and title matter. These tests use type 1 for films and 2
     * for series. The detail screen fetches the rest with its own getMovieDetail request, which is
     * why genres appear that the Movie does not hold.
     */
    private MovieDetailActivity open(AppDriver driver, int id, int type, String title) {
        return driver.openDetail(new Movie(id, type, title, "", null, null, "7.0", 100, "2020-01-01"));
    }

    private static String label(MovieDetailActivity detail, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void seasonsAndEpisodes() {
        AppDriver driver = new AppDriver();
        MovieDetailActivity detail = open(driver, 201, 2, "Small Town Signals");
        // Opens the episode panel. settle lets the season and episode replies arrive and bind
        // before the texts are read.
        detail.findViewById(R.id.button_more_episode).performClick();
        driver.settle();
        // Season 1 starts selected, so its first episode's title and synopsis are listed.
        assertTrue(driver.texts().contains("Season 1"));
        assertTrue(driver.texts().contains("Season 2"));
        assertTrue(driver.texts().contains("Episode 01: Dead Air"));
        assertTrue(driver.texts().contains("The first caller."));

        // D-pad: down to the second season lists its episodes; right into them, left to the seasons and on to back.
        driver.press("DPAD_DOWN");
        assertTrue(driver.texts().contains("Episode 01: New Frequency"));
        assertTrue(driver.texts().contains("A second station."));
        // Only the selected season's episodes are listed, so season 1's second episode is gone
        // after moving down.
        assertTrue(!driver.texts().contains("Episode 02: Static"));
        driver.press("DPAD_RIGHT");
        RecyclerView episodes = detail.findViewById(R.id.episodes_recyclerview);
        // Right moves focus from the seasons list to the first row of the episodes list.
        assertTrue(episodes.getChildAt(0).hasFocus());
        driver.press("DPAD_LEFT");
        // Left returns to the season row that was selected, row 1, rather than to the top.
        assertTrue(((RecyclerView) detail.findViewById(R.id.seasons_recyclerview)).getChildAt(1).hasFocus());
        driver.press("DPAD_LEFT");
        // A second left leaves the seasons list. The app records the back button as its cursor
        // position in AppState, which is what the test checks instead of a view's focus.
        assertEquals("BACK_BUTTON", AppState.cursorPosition);

        // Back closes the panel: the seasons list leaves the view tree, and Play still names the
        // first episode because no record exists yet.
        driver.press("BACK");
        assertEquals("Play S01:E01", label(detail, R.id.label_button_play));
        assertNull(detail.findViewById(R.id.seasons_recyclerview));

        // Back from the player with a record: the next resume keeps it, not the record the episode screen handed back.
        server.store.userById(1).isPremium = true;
        signIn();
        detail.findViewById(R.id.button_play_container).performClick();
        // Runs the posted click handling, so the player intent is recorded as started for a
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        Intent played = new Intent().putExtra("CONTINUE_WATCHING_DATA", new ContinueWatching(1, 201, 2, 20112, 30.0, 1.0, 1, 1, 2, 2011));
        // The result is delivered between pause and resume, as Android does when an activity comes
        // back. The label is read after resume and names the episode of the record in the result
        // intent.
        driver.controller.pause();
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, 1, played);
        driver.controller.resume();
        assertEquals("Resume S01:E02", label(detail, R.id.label_button_play));
    }

    /** A row shown again for an episode without a picture shows the placeholder, not the previous episode's picture. */
    @Test
    public void episodeRowReused() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Episode> episodes = new ArrayList<>(Arrays.asList(new Episode(2011, 1, "Season 1", null, 20111, "Dead Air", 1, "pic", "The first caller."),
                new Episode(2011, 1, "Season 1", null, 20112, "Static", 2, null, null)));
        // The listener does nothing because no row is clicked here.
        EpisodeAdapter adapter = new EpisodeAdapter(context, episodes, episode -> { }, new ContinueWatching(1, 0, 2, 0, 0.0, 0.0, 0, null, null, null));
        // The FrameLayout only serves as the parent for inflating the row; 0 is the view type.
        EpisodeAdapter.EpisodeViewHolder row = (EpisodeAdapter.EpisodeViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        // Puts a 4×4 bitmap in the row's image, as if the first episode's picture had loaded. The
        // next bind must replace it.
        row.imageView.setImageBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        adapter.onBindViewHolder(row, 1);
        // The second episode has a null picture. Robolectric's shadow records the resource a
        // drawable came from, which shows that the placeholder was set.
        assertEquals(R.drawable.detail_placeholder_image, shadowOf(row.imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playLabelAndPremium() {
        AppDriver driver = new AppDriver();
        // A film with no record; the user is not premium: Play only tells that the subscription has ended.
        MovieDetailActivity detail = open(driver, 101, 1, "Iron Harbor");
        // Movie 101 has no record, so the label is the from-beginning text and the continue info
        // stays hidden.
        assertEquals("Play from beginning", label(detail, R.id.label_button_play));
        assertFalse(detail.findViewById(R.id.continue_info_container).isShown());
        detail.findViewById(R.id.button_play_container).performClick();
        driver.settle();
        // The user is not premium, so the click only shows the toast and starts no activity.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your subscription has been ended"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.isFinishing());
        // Back after no change leaves result code 0; DetailPlayerJobsTest gets 1 after removing a
        // record.
        assertEquals(0, shadowOf(detail).getResultCode());

        // A series with a record: "Resume Sxx:Exx" of the recorded episode.
        Store.Watch episode = new Store.Watch();
        episode.movieId = 201;
        // time is in seconds: 30 s shows as less than one minute. add(0, …) puts the record first
        // in the profile's list.
        episode.time = 30;
        episode.percent = 1;
        episode.seasonId = 2011;
        episode.episodeId = 20112;
        episode.seasonNumber = 1;
        episode.episodeNumber = 2;
        profile.continueWatching.add(0, episode);
        detail = open(driver, 201, 2, "Small Town Signals");
        // The label is built from the record's season and episode numbers, padded to two digits.
        assertEquals("Resume S01:E02", label(detail, R.id.label_button_play));
        assertEquals("Watched less than 1 minute", label(detail, R.id.label_continue_watching_time));

        // A film with a record: Resume and the minutes watched; a premium user's Play starts the player.
        Store.Watch film = new Store.Watch();
        film.movieId = 102;
        // 150 s shows as 2 of the movie's 100 minutes, so the text counts whole minutes.
        film.time = 150;
        film.percent = 3;
        profile.continueWatching.add(film);
        // Set in the store and copied with signIn, so this time Play opens the player instead of
        // the toast.
        server.store.userById(1).isPremium = true;
        signIn();
        detail = open(driver, 102, 1, "Paper Moons");
        assertEquals("Resume", label(detail, R.id.label_button_play));
        assertEquals("Watched: 2/100 minutes", label(detail, R.id.label_continue_watching_time));
        assertTrue(detail.findViewById(R.id.continue_info_container).isShown());
        detail.findViewById(R.id.button_play_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Started for a result, which is how the player's record comes back to the detail, as in
        // seasonsAndEpisodes.
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A failed request shows its toast; a failed My Box update leaves the server's list; 410 opens the login. */
    @Test
    public void failedRequestsAndExpiredSession() {
        AppDriver driver = new AppDriver();
        // Stores a session in preferences, so the later check that user_info is gone shows a real
        // removal.
        AppDriver.storeSession("demo-token", ViewModelUtils.currentUser);
        // Makes the next getMovieDetail call answer 500. The detail shows the general error toast
        // and keeps its controls hidden.
        server.failNext("getMovieDetail", 500);
        MovieDetailActivity detail = open(driver, 101, 1, "Iron Harbor");
        assertEquals("There was a problem", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.control_container_view).isShown());

        // This open succeeds, because failNext affects a single call.
        detail = open(driver, 101, 1, "Iron Harbor");
        // The My Box update fails: the store's list stays empty and the screen stays open.
        server.failNext("updateMyBox", 500);
        detail.findViewById(R.id.button_add_my_box).performClick();
        driver.settle();
        assertTrue(profile.myBox.isEmpty());
        assertFalse(detail.isFinishing());

        // The session ended on the server: the My Box reply and the detail's own reply each open the login.
        AppState.accessToken = "expired-token";
        detail.findViewById(R.id.button_add_my_box).performClick();
        driver.settle();
        assertEquals(LoginActivity.class, driver.current.getClass());
        assertTrue(detail.isFinishing());
        // Ending the session also removes the stored user from preferences.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_prefs", 0).getString("user_info", null));
        // A fresh detail's own request with the same token also lands on the login.
        detail = open(driver, 101, 1, "Iron Harbor");
        assertEquals(LoginActivity.class, driver.current.getClass());
        assertTrue(detail.isFinishing());
    }
}
