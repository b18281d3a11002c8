package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
import stubs.server.StubServer;
import stubs.server.Store;

/**
 * Jobs J24-J29 against the server stand-in: a show's detail, My Box, play (a premium user) -> the HLS stream plays and
 * its position is stored as continue watching, subtitles, the seek overlay, the close dialog, the device limit,
 * back on the detail the saved position, and removing it from continue watching.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class DetailPlayerJobsTest {

    /** Runs the main looper with the clock going on: ExoPlayer's playback thread works by that clock. */
    private static void play(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void detailAndPlayer() throws Exception {
        StubServer server = stubs.TestServer.get();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "stand-in-tv");
        AppState.accessToken = "demo-token";
        AppState.selectedProfile = new Profile(1, "Demo", 1, "");
        ViewModelUtils.currentUser = new User(1, "Demo", "demo@example.com", "", true, 10, 1, "DEMO01", new ArrayList<>());
        Store.Profile profile = server.store.profileOf(server.store.userById(1), 1);
        // The user is signed in on 5 other devices: the player asks to log one out.
        for (int i = 0; i < 5; i++) {
            Store.Login login = new Store.Login();
            login.userId = 1;
            login.deviceId = "other-" + i;
            server.store.logins.add(login);
        }

        AppDriver driver = new AppDriver();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class);
        open.putExtra("SELECTED_MOVIE", new Movie(201, 2, "Small Town Signals", "A radio show.", null, null, "7.4", 45, "2020-01-01"));
        driver.open(open);
        driver.settle();
        MovieDetailActivity detail = (MovieDetailActivity) driver.current;
        assertTrue(driver.texts().contains("Play S01:E01"));
        assertTrue(driver.texts().contains("Drama"));

        detail.findViewById(R.id.button_add_my_box).performClick();
        driver.settle();
        assertEquals(201, (int) profile.myBox.get(0));

        // Play takes the focus when the movie is bound (MovieDetailViewBinder). Robolectric reports a view that is
        // not yet attached as in touch mode, where that request fails; a TV is never in touch mode.
        detail.findViewById(R.id.button_play_container).requestFocus();
        // The centre key opens the player on the first episode.
        driver.press("DPAD_CENTER");
        PlayerActivity player = (PlayerActivity) driver.current;
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        play(150);
        assertEquals(4, server.store.logins.size());

        PlayerMainFragment main = (PlayerMainFragment) player.getSupportFragmentManager().findFragmentById(R.id.player_main_fragment);
        assertTrue(main.player.isPlaying());
        assertEquals(60000, main.player.getDuration());
        assertTrue(main.player.getCurrentPosition() >= 5000);
        assertEquals(20111, (int) profile.continueWatching.get(0).episodeId);

        player.getViewModel().subtitleLive.setValue(player.getViewModel().settingList.getValue().get(1));
        play(10);
        assertEquals("en", main.subtitleMode);

        driver.press("DPAD_LEFT");
        assertEquals(Boolean.TRUE, player.getViewModel().seekVisibility.getValue());
        driver.press("BACK");
        assertEquals(Boolean.FALSE, player.getViewModel().seekVisibility.getValue());
        assertTrue(main.player.getPlayWhenReady());

        driver.press("BACK");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        play(10);
        assertTrue(player.isFinishing());
        ContinueWatching watched = shadowOf(player).getResultIntent().getParcelableExtra("CONTINUE_WATCHING_DATA");
        assertNotNull(watched);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        play(20);
        assertEquals("Resume S01:E01", ((TextView) detail.findViewById(R.id.label_button_play)).getText().toString());

        detail.findViewById(R.id.button_remove_from_continue).performClick();
        play(20);
        assertTrue(profile.continueWatching.isEmpty());
    }
}
