/*
 * Runs the detail screen and the player together under Robolectric, with the stub server serving
 * an HLS stream. ExoPlayer is stepped forward by play, which advances the main looper's clock
 * while sleeping in real time. setUp signs in user 1 as premium with profile 1. Each test adds
 * continue-watching records or other logins to the store, opens a detail through an AppDriver and
 * presses Play, then drives the player with D-pad keys, dialog buttons and clicks. Robolectric
 * does not pass the player's result back to the detail, so the tests hand it over with
 * receiveResult. closePlayer tears the player down after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.leanback.widget.ListRowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;

import app.common.AppState;
import app.util.ViewModelUtils;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.AppDriver;
import com.symezo.project.premium.tv.data.model.ContinueWatching;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity;
import com.symezo.project.premium.tv.ui.player.PlayerActivity;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;
import com.symezo.project.premium.tv.ui.player.PlayerSeekFragment;
import stubs.server.StubServer;
import stubs.server.Store;

/**
 * The detail and the player against the server stand-in: a show's detail, My Box, play (a premium user) -> the HLS stream plays and
 * its position is stored as continue watching, subtitles, the seek overlay, the close dialog, the device limit,
 * back on the detail the saved position, and removing it from continue watching.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class DetailPlayerJobsTest {

    /** Runs the main looper with the clock going on: ExoPlayer's playback thread works by that clock. */
    private static void play(int steps) throws InterruptedException {
        // Each step advances the main looper's clock by 50 ms and sleeps 20 ms of real time, so
        // ExoPlayer's own thread can load and render. play(150) moves the clock 7.5 s, enough for
        // the position of at least 5 s checked after it.
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private StubServer server;
    private Store.Profile profile;
    /**
     * One driver per test, made in setUp; the helpers and closePlayer all use it.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = stubs.TestServer.get();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "stand-in-tv");
        AppState.accessToken = "demo-token";
        AppState.selectedProfile = new Profile(1, "Demo", 1, "");
        // Premium is true here, so Play opens the player instead of the subscription toast.
        ViewModelUtils.currentUser = new User(1, "Demo", "demo@example.com", "", true, 10, 1, "DEMO01", new ArrayList<>());
        profile = server.store.profileOf(server.store.userById(1), 1);
        driver = new AppDriver();
    }

    /** Closes the player as a device does: its EventBus subscription ends with onStop. */
    @After
    public void closePlayer() {
        // Only a test that ends on the player needs this. pause, stop and destroy run in lifecycle
        // order.
        if (driver.current instanceof PlayerActivity) driver.controller.pause().stop().destroy();
    }

    /** The user is signed in on 5 other devices: the player asks to log one out. */
    private void signedInElsewhere() {
        // Each login has a device id different from the TV's own, so all five count as other
        // devices.
        for (int i = 0; i < 5; i++) {
            Store.Login login = new Store.Login();
            login.userId = 1;
            // Distinct ids keep the five logins apart, so logging one out leaves exactly four.
            login.deviceId = "other-" + i;
            server.store.logins.add(login);
        }
    }

    /**
     * Film 102, 100 minutes long, shared by the tests that play a film.
     */
    private static final Movie PAPER_MOONS = new Movie(102, 1, "Paper Moons", "", null, null, "7.0", 100, "2020-01-01");

    /** The centre key on the detail's Play button; the driver follows to the player. */
    private PlayerActivity pressPlay(MovieDetailActivity detail) {
        // Play takes the focus when the movie is bound (MovieDetailViewBinder). Robolectric reports a view that is
        // not yet attached as in touch mode, where that request fails; a TV is never in touch mode.
        detail.findViewById(R.id.button_play_container).requestFocus();
        // The cast throws if the centre key did not lead to the player.
        driver.press("DPAD_CENTER");
        return (PlayerActivity) driver.current;
    }

    private static PlayerMainFragment mainFragment(PlayerActivity player) {
        // The main fragment owns the ExoPlayer, the controls and the subtitle state the tests
        // read.
        return (PlayerMainFragment) player.getSupportFragmentManager().findFragmentById(R.id.player_main_fragment);
    }

    @Test
    public void detailAndPlayer() throws Exception {
        signedInElsewhere();
        // Series 201 has no record, so Play names S01:E01. Drama is not in this Movie; it comes
        // from the server's detail reply.
        MovieDetailActivity detail = driver.openDetail(new Movie(201, 2, "Small Town Signals", "A radio show.", null, null, "7.4", 45, "2020-01-01"));
        assertTrue(driver.texts().contains("Play S01:E01"));
        assertTrue(driver.texts().contains("Drama"));

        detail.findViewById(R.id.button_add_my_box).performClick();
        driver.settle();
        // My Box puts the series at the head of the profile's list in the store.
        assertEquals(201, (int) profile.myBox.get(0));

        // The centre key opens the player on the first episode.
        PlayerActivity player = pressPlay(detail);
        // The limit dialog appears because of the five other logins. Yes logs one of them out,
        // leaving 4, and play then lets the stream start.
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        play(150);
        assertEquals(4, server.store.logins.size());

        PlayerMainFragment main = mainFragment(player);
        assertTrue(main.player.isPlaying());
        // The served stream is 60 s long.
        assertEquals(60000, main.player.getDuration());
        assertTrue(main.player.getCurrentPosition() >= 5000);
        // While playing, the first episode, 20111, has already been saved as the profile's newest
        // record.
        assertEquals(20111, (int) profile.continueWatching.get(0).episodeId);

        // The subtitle panel: English is kept in the preferences and picks the text track; Disable hides the subtitles.
        player.findViewById(R.id.button_closed_caption).performClick();
        play(10);
        // Row 1 of the options list is English and row 0 is Disable. Each click needs a few steps
        // before it takes effect.
        RecyclerView options = player.findViewById(R.id.recyclerview);
        options.getChildAt(1).performClick();
        play(10);
        assertEquals("en", main.subtitleMode);
        assertEquals("en", player.getSharedPreferences("DEFAULT_PLAYER_PREFS_NAME", 0).getString("DEFAULT_SUBTITLE_PREFS_KEY", null));
        options.getChildAt(0).performClick();
        play(10);
        assertEquals(View.INVISIBLE, main.exoSubtitleView.getVisibility());
        // Back closes the subtitle panel.
        driver.press("BACK");

        driver.press("DPAD_LEFT");
        // Left opens the seek overlay through the view model's seekVisibility. Back hides it again
        // without pausing.
        assertEquals(Boolean.TRUE, player.getViewModel().seekVisibility.getValue());
        driver.press("BACK");
        assertEquals(Boolean.FALSE, player.getViewModel().seekVisibility.getValue());
        assertTrue(main.player.getPlayWhenReady());

        // Back with nothing open asks whether to close. Yes finishes the player with a result
        // intent that carries the record.
        driver.press("BACK");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        play(10);
        assertTrue(player.isFinishing());
        ContinueWatching watched = shadowOf(player).getResultIntent().getParcelableExtra("CONTINUE_WATCHING_DATA");
        assertNotNull(watched);
        // Hands the player's code and intent to the detail by hand, as a device would on
        // returning.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        play(20);
        // The handed-back record makes the label Resume at the first episode.
        assertEquals("Resume S01:E01", ((TextView) detail.findViewById(R.id.label_button_play)).getText().toString());

        // Removing the record deletes it in the store, leaving the profile's list empty.
        detail.findViewById(R.id.button_remove_from_continue).performClick();
        play(20);
        assertTrue(profile.continueWatching.isEmpty());
        // Back tells the caller that the lists changed.
        detail.getOnBackPressedDispatcher().onBackPressed();
        // Code 1 tells the caller to reload its lists. Without a change it stays 0, as
        // DetailJobsTest shows.
        assertEquals(1, shadowOf(detail).getResultCode());
    }

    /** A record's Play resumes at its time; the seek row selects the preview of the position and seeks to a chosen one. */
    @Test
    public void resumeAndSeekRow() throws Exception {
        Store.Watch film = new Store.Watch();
        film.movieId = 102;
        // time is in seconds, and Play resumes there. After play(60) the position is past 30000 ms
        // and previewIndex is 3, one preview for each ten seconds.
        film.time = 30;
        film.percent = 50;
        profile.continueWatching.add(film);
        PlayerActivity player = pressPlay(driver.openDetail(PAPER_MOONS));
        play(60);
        PlayerMainFragment main = mainFragment(player);
        assertTrue(main.player.getCurrentPosition() >= 30000);
        assertEquals(3, main.previewIndex);

        // D-pad among the controls: up to back, right to subtitles and settings, down to play, whose button pauses
        // and plays; back hides the controls.
        driver.press("DPAD_UP");
        assertTrue(main.buttonBack.isFocused());
        // Two rights pass the subtitles button and reach settings; down goes to play/pause.
        driver.press("DPAD_RIGHT", "DPAD_RIGHT");
        assertTrue(main.buttonSettings.isFocused());
        driver.press("DPAD_DOWN");
        assertTrue(main.buttonPlayPause.isFocused());
        // The button toggles playWhenReady, pausing and then playing again.
        main.buttonPlayPause.performClick();
        assertFalse(main.player.getPlayWhenReady());
        main.buttonPlayPause.performClick();
        assertTrue(main.player.getPlayWhenReady());
        // Back hides the controls instead of closing the player.
        driver.press("BACK");
        assertFalse(main.controlsVisible);

        // With the controls hidden, left opens the seek overlay. Its row shows selection 2 while
        // previewIndex was 3.
        driver.press("DPAD_LEFT");
        PlayerSeekFragment seek = (PlayerSeekFragment) player.getSupportFragmentManager().findFragmentById(R.id.player_seek_fragment);
        ListRowPresenter.ViewHolder row = (ListRowPresenter.ViewHolder) seek.getRowsSupportFragment().getRowViewHolder(0);
        assertEquals(2, row.getGridView().getSelectedPosition());
        // One more left and the centre key pick an earlier preview and seek to it. Playback goes
        // on between 20 and 30 s.
        driver.press("DPAD_LEFT", "DPAD_CENTER");
        play(40);
        assertTrue(main.player.isPlaying());
        assertTrue(main.player.getCurrentPosition() >= 20000 && main.player.getCurrentPosition() < 30000);
        // Back under an earlier ten-second mark, the preview of the position follows.
        assertEquals(2, main.previewIndex);
    }

    /** Device limit "no" closes the player; no device is logged out. */
    @Test
    public void deviceLimitNoFinishesThePlayer() throws Exception {
        signedInElsewhere();
        PlayerActivity player = pressPlay(driver.openDetail(PAPER_MOONS));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // No finishes the player, and the store keeps all five other logins.
        play(10);
        assertTrue(player.isFinishing());
        assertEquals(5, server.store.logins.size());
    }

    /** A playable source whose status is not 1 (here: the user does not match the session) starts no playback. */
    @Test
    public void sourceWithAnotherStatusPlaysNothing() throws Exception {
        // User 2 is not the user of the session token set in setUp.
        ViewModelUtils.currentUser = new User(2, "Sam", "sam@example.com", "", true, 10, 1, "SAM001", new ArrayList<>());
        PlayerActivity player = pressPlay(driver.openDetail(PAPER_MOONS));
        play(40);
        // The title still shows, but no ExoPlayer is created and the player stays open.
        assertEquals("Paper Moons", mainFragment(player).labelMovieTitle.getText().toString());
        assertNull(mainFragment(player).player);
        assertFalse(player.isFinishing());
    }
}
