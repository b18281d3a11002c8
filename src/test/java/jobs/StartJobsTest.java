/*
 * Drives the app's launch under Robolectric against the StubServer and checks where the start
 * lands and what it stores. Each test resets the server data and the app's static session state in
 * setUp, may store a session with signedIn, and may shape the served config with configure or
 * failNext before launching through AppDriver. The update tests read the latest AlertDialog
 * through its shadow and click its buttons. The download runs off the main thread, so runUntil
 * keeps idling the main looper until the install intent or the notice dialog appears.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.doubleeight.doublethree.tv.R;
import com.google.gson.Gson;
import com.symezo.project.premium.tv.AppDriver;
import com.symezo.project.premium.tv.data.model.IPInfo;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.common.AppState;
import app.util.ViewModelUtils;
import stubs.server.StubServer;

/**
 * The start from the launcher activity against the server stand-in: session restore, the update download and the
 * start-up data, with the rules they rest on (410, forced/optional update, the version check, a failed download).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StartJobsTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Comes first so the app's network code sees this server's URL and every test starts from
        // the server's data file contents.
        server = stubs.TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // The app keeps its in-memory session in these statics; clearing them makes each test
        // start with no session unless it calls signedIn.
        SplashActivity.loggedIn = false;
        ViewModelUtils.currentUser = null;
        AppState.accessToken = null;
        // A known ipInfo, which startupDataIsStored expects the launch to replace with the
        // server's reply (city Springfield, country US).
        AppState.ipInfo = new IPInfo("127.0.0.1", null, null, "N/A", null, null, null, null);
        ShadowAlertDialog.reset();
        // The device's shared storage (Robolectric has none by default; DownloaderActivity asks whether it may manage it).
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Stores a device token and a user (without profiles) as the login stores them. */
    private void signedIn(String token) {
        // The stored user has no profiles, so the two profiles that storedSessionOpensTheProfiles
        // finds after the launch can only come from the server's getProfiles reply.
        User user = new User(1, "Demo", "demo@example.com", "", false, 0, 0, "DEMO01", new ArrayList<>());
        AppDriver.storeSession(token, user);
    }

    private void configure(int latestVersion, boolean force) {
        // Changes the config the running server hands out. getAppConfigs reads these fields on
        // each request, so the next launch sees them. With latestVersion 1003, one above the app's
        // 1002, the splash offers an update.
        synchronized (server) {
            server.store.config.latestVersion = latestVersion;
            server.store.config.update.isForce = force;
        }
    }

    private String stored(String prefs, String key) {
        // Gives null for a missing key, which is how the tests see that the start cleared a stored
        // value.
        return app.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, null);
    }

    private static AlertDialog dialog() {
        // Only the newest dialog is seen. setUp and forcedUpdateHasNoRejectAndRejectingGoesOn
        // reset the shadow so that a dialog from an earlier launch is not picked up.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("a dialog", dialog);
        return dialog;
    }

    /** Runs the main looper (background work going on) until the condition holds, at most 10 s. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Stops quietly on timeout; the caller's own assertion then reports the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets the download thread make progress between idles, because idle
            // alone runs only the main looper's tasks.
            Thread.sleep(20);
        }
    }

    /** The next started activity that hands something to another app (ACTION_VIEW); the driver opens only app screens. */
    private Intent viewIntent() {
        // Each getNextStartedActivity call removes the intent it returns, so any other started
        // activities are dropped while the loop looks for the ACTION_VIEW one.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void storedSessionOpensTheProfiles() {
        signedIn("demo-token");
        AppDriver driver = AppDriver.launch();
        assertEquals(ProfileActivity.class, driver.current.getClass());
        assertEquals("demo-token", AppState.accessToken);
        // 1002 is this version: no update dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        User user = new Gson().fromJson(stored("user_shared_prefs", "user_info"), User.class);
        assertEquals(2, user.getProfiles().size());
        assertEquals("Kids", user.getProfiles().get(1).getName());
        assertTrue(driver.texts().toString(), driver.texts().contains("Kids"));
    }

    @Test
    public void withoutSessionOrWithExpiredOneGoesToLogin() {
        // No stored token.
        assertEquals(LoginActivity.class, AppDriver.launch().current.getClass());
        // A token the server does not know: profiles answer 410, the stored user is cleared.
        signedIn("expired-token");
        AppDriver driver = AppDriver.launch();
        assertEquals(LoginActivity.class, driver.current.getClass());
        // A 410 clears the stored user but leaves the token entry in place.
        assertNull(stored("user_shared_prefs", "user_info"));
        assertNotNull(stored("TOKEN_SHARED_PREFS", "TOKEN_INFO"));
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        configure(1003, false);
        signedIn("demo-token");
        AppDriver driver = AppDriver.launch();
        // The launch stops on the splash while the update dialog waits for an answer.
        assertEquals(SplashActivity.class, driver.current.getClass());
        assertEquals("Update available!!!", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A one-element array lets the lambda hand the intent back, since a lambda may only
        // capture effectively final locals.
        Intent[] install = new Intent[1];
        runUntil(() -> (install[0] = viewIntent()) != null);
        assertNotNull(install[0]);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package goes out as a FileProvider content URI with a read grant, because the
        // installer cannot read the app's private files directly.
        assertTrue(install[0].getData().toString().startsWith("content://com.doubleeight.doublethree.tv.fileprovider/"));
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(driver.current.getExternalFilesDir("Download"), "streamapp-latest.apk");
        // Api.apk builds the served file to at least 48 KB, so a shorter file means the download
        // was cut off.
        assertTrue(apk.length() >= 48 * 1024);
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("stand-in package, version 1003"));
        SplashActivity splash = (SplashActivity) driver.current;
        // The bar stays visible at 100 once the download is complete.
        assertEquals(View.VISIBLE, splash.updateProgressBar.getVisibility());
        assertEquals(100, splash.updateProgressBar.getProgress());
    }

    @Test
    public void forcedUpdateHasNoRejectAndRejectingGoesOn() {
        configure(1003, true);
        signedIn("demo-token");
        AppDriver.launch();
        AlertDialog forced = dialog();
        // A forced update cannot be dismissed with Back or an outside touch, and its reject button
        // is hidden.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // Clears the forced dialog so that dialog() returns the one from the second launch.
        ShadowAlertDialog.reset();
        configure(1003, false);
        AppDriver driver = AppDriver.launch();
        Button later = dialog().getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(app.getString(R.string.reject_install_update), later.getText().toString());
        later.performClick();
        // Lets the app move on from the splash after the reject click.
        driver.settle();
        assertEquals(ProfileActivity.class, driver.current.getClass());
    }

    @Test
    public void failedDownloadShowsItsDialogAndInstallsNothing() throws Exception {
        configure(1003, false);
        signedIn("demo-token");
        // Only the next request to the files route fails with 500, so the config and the other
        // start-up calls still succeed.
        server.failNext("files", 500);
        AppDriver driver = AppDriver.launch();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The Notice dialog replaces the update dialog when the download fails. String.valueOf
        // keeps a null title from throwing while the loop polls.
        runUntil(() -> "Notice".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("download and install manually"));
        assertNull(viewIntent());
        // "Close" goes on with the start.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertEquals(ProfileActivity.class, driver.current.getClass());
    }

    @Test
    public void startupDataIsStored() {
        signedIn("demo-token");
        AppDriver.launch();
        assertTrue(stored("genre_shared_prefs", "genre_list").contains("Science Fiction"));
        // Avatar paths come back absolute, prefixed with the server's URL.
        assertTrue(stored("avatar_shared_prefs", "avatar_list").contains(server.url() + "images/avatar/6.png"));
        assertEquals("Springfield", AppState.ipInfo.getCity());
        assertEquals("US", AppState.ipInfo.getCountry());
    }

    @Test
    public void failedRepliesGoOnAndKeepTheStoredList() {
        // commit writes at once, so the earlier genre list is in place before the launch reads it.
        app.getSharedPreferences("genre_shared_prefs", Context.MODE_PRIVATE).edit().putString("genre_list", "[earlier]").commit();
        server.failNext("getAppConfigs", 500);
        server.failNext("getGenres", 500);
        signedIn("demo-token");
        AppDriver driver = AppDriver.launch();
        // The failed getGenres leaves the earlier list untouched. getAvatars still succeeds, so
        // its list is stored.
        assertEquals("[earlier]", stored("genre_shared_prefs", "genre_list"));
        assertTrue(stored("avatar_shared_prefs", "avatar_list").contains("avatar/1.png"));
        // A failed getAppConfigs brings no update dialog and does not stop the start.
        assertEquals(ProfileActivity.class, driver.current.getClass());
    }
}
