/*
 * Covers three flows against the StubServer. The first is the settings screen reached from the
 * main screen's left bar, including sign out. The second is the home-screen deep link, handled by
 * DefaultChannelActivity, which opens a movie's detail. The third is PushTrendingChannelWorker,
 * which writes a "Trending" channel and its programs into the TV provider. Sessions are stored
 * with AppDriver.storeSession, links are resolved through the manifest, and the worker is built by
 * hand and run synchronously. Its output is read from a TvProviderStandIn registered under
 * TvContract.AUTHORITY.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.tv.TvContract;
import android.net.Uri;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.doubleeight.doublethree.tv.R;
import com.google.gson.Gson;
import com.symezo.project.premium.tv.AppDriver;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.service.PushTrendingChannelWorker;
import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.main.MainActivity;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;
import com.symezo.project.premium.tv.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.common.AppState;
import app.util.ViewModelUtils;
import stubs.server.StubServer;
import stubs.tv.TvProviderStandIn;

/**
 * The settings screen from the main screen's left bar, the deep link of the TV home screen's programs, and the
 * worker that publishes the trending movies as those programs, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SettingsDeepLinkChannelTest {

    /**
     * The base of the deep link; "?movieId=<id>" names the movie to open.
     */
    private static final String LINK = "app://com.doubleeight.doublethree.tv";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = stubs.TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // Outside touch mode, key presses move focus between views, as on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /** The session as the login stores it: the device token and the user. */
    private User signIn(String token) {
        User user = new User(1, "Demo", "demo@example.com", "", false, 0, 0, "DEMO01", new ArrayList<>());
        // Writes the token and the user where the app's startup code reads them.
        AppDriver.storeSession(token, user);
        return user;
    }

    private User storedUser() {
        String json = app.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).getString("user_info", null);
        // Null when nothing is stored, e.g. after sign out or an expired session.
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    /** Opens a link the way the TV home screen does (a VIEW intent resolved through the manifest). */
    private AppDriver openLink(String uri) throws Exception {
        // For a URI without the "intent:" scheme, parseUri yields an ACTION_VIEW intent with the
        // URI as its data.
        Intent link = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        // Resolving through the package manager uses the manifest's intent filters, so a link the
        // manifest does not accept fails here. The resolved class makes the intent explicit for
        // the driver.
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        AppDriver driver = new AppDriver();
        driver.open(link);
        return driver;
    }

    private boolean highlighted(Activity settings, int container, int label) {
        // A row counts as highlighted only with both a white background and a black label, so each
        // check needs both changes.
        int background = ((ColorDrawable) settings.findViewById(container).getBackground()).getColor();
        return background == app.getColor(R.color.white)
                && ((TextView) settings.findViewById(label)).getCurrentTextColor() == app.getColor(R.color.black);
    }

    private PushTrendingChannelWorker worker() {
        // Runnable::run as the background executor runs any task on the calling thread. The work
        // gets a random id and empty input data.
        return new PushTrendingChannelWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(), null, null));
    }

    /** The left bar's settings button; version, focus highlight, back, exit and sign out. */
    @Test
    public void settingsFromTheLeftBar() throws Exception {
        // MainActivity needs a token, a current user and a selected profile in the statics, not
        // only in preferences.
        User user = signIn("demo-token");
        Profile profile = new Profile(1, "Demo", 1, server.url() + "images/avatar/1.png");
        user.setProfiles(new ArrayList<>(Collections.singletonList(profile)));
        AppState.accessToken = "demo-token";
        ViewModelUtils.currentUser = user;
        AppState.selectedProfile = profile;
        AppState.movieFeatureIndex = 0;
        AppDriver driver = new AppDriver();
        driver.open(new Intent(app, MainActivity.class).putExtra("SELECTED_PROFILE", profile));
        // Left into the left bar, three down to its settings button, OK.
        driver.settle().press("DPAD_LEFT", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        Activity settings = driver.current;
        assertEquals(SettingActivity.class, settings.getClass());
        // The exact list of texts on the settings screen, in order.
        assertEquals(Arrays.asList("Settings", "Version 1002", "Exit app", "Sign out"), driver.texts());

        // The first DOWN highlights Exit, the second moves the highlight to Sign out and clears it
        // from Exit.
        driver.press("DPAD_DOWN");
        assertTrue(highlighted(settings, R.id.button_exit_app, R.id.label_exit_app));
        driver.press("DPAD_DOWN");
        assertFalse(highlighted(settings, R.id.button_exit_app, R.id.label_exit_app));
        assertTrue(highlighted(settings, R.id.button_sign_out, R.id.label_sign_out));
        // Sign out removes the stored user, the stored token and the in-memory token, then opens
        // the login.
        driver.press("DPAD_CENTER");
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class, driver.current.getClass());
        assertNull(storedUser());
        assertNull(app.getSharedPreferences("TOKEN_SHARED_PREFS", Context.MODE_PRIVATE).getString("TOKEN_INFO", null));
        assertNull(AppState.accessToken);

        // Opened directly: focus starts on the back button, and OK finishes the screen.
        driver.open(new Intent(app, SettingActivity.class));
        driver.press("DPAD_CENTER");
        assertTrue("back returns", driver.current.isFinishing());
        driver.open(new Intent(app, SettingActivity.class));
        // One DOWN reaches Exit, which also finishes the screen.
        driver.press("DPAD_DOWN", "DPAD_CENTER");
        assertTrue("exit app closes", driver.current.isFinishing());
    }

    /** The deep link: premium info refreshed and stored, first profile selected, the movie's detail, then the main screen. */
    @Test
    public void deepLinkOpensTheMovie() throws Exception {
        signIn("demo-token");
        synchronized (server) {
            server.store.userById(1).isPremium = true;
            // The end is 74 hours away. That is 3 whole days, and the 2 extra hours keep the count
            // at 3 while the test runs.
            server.store.userById(1).vipEnd = Instant.now().plus(Duration.ofHours(3 * 24 + 2)).toString();
        }
        AppDriver driver = openLink(LINK + "?movieId=101");
        Activity channel = driver.current;
        // The link lands on DefaultChannelActivity, which then starts the movie's detail.
        assertEquals(DefaultChannelActivity.class, channel.getClass());
        driver.settle();

        assertEquals(MovieDetailActivity.class, driver.current.getClass());
        Intent detail = driver.current.getIntent();
        assertEquals(101, ((Movie) detail.getParcelableExtra("SELECTED_MOVIE")).getId());
        assertTrue(driver.texts().contains("Iron Harbor"));
        User stored = storedUser();
        assertTrue(stored.isPremium());
        // The refreshed premium info is stored: 74 hours left count as 3 days.
        assertEquals(3, stored.getPremiumRemainingInDays());
        // The profiles come from the server, since the signed-in user had none.
        assertEquals(Arrays.asList("Demo", "Kids"), Arrays.asList(stored.getProfiles().get(0).getName(), stored.getProfiles().get(1).getName()));
        assertEquals(1, AppState.selectedProfile.getId());

        // Returns RESULT_CANCELED from the detail, as if the user backed out. The channel activity
        // then starts MainActivity with the first profile and finishes.
        shadowOf(channel).receiveResult(detail, Activity.RESULT_CANCELED, null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, ((Profile) main.getParcelableExtra("SELECTED_PROFILE")).getId());
        assertTrue(channel.isFinishing());
    }

    /** The deep link's rules: no movieId, no stored token, an unknown movie, an expired session. */
    @Test
    public void deepLinkRules() throws Exception {
        AppDriver driver = openLink(LINK);
        driver.settle();
        // Without a movieId the activity stays and does not finish.
        assertEquals("a link without movieId does nothing", DefaultChannelActivity.class, driver.current.getClass());
        assertFalse(driver.current.isFinishing());

        // No session has been stored yet in this test, so the link goes to the login.
        driver = openLink(LINK + "?movieId=101");
        driver.settle();
        assertEquals("no token: login", LoginActivity.class, driver.current.getClass());

        signIn("demo-token");
        driver = openLink(LINK + "?movieId=999");
        driver.settle();
        // Movie 999 is not in the catalog: a toast, then the profile list.
        assertEquals("We can't open this right now [222]", ShadowToast.getTextOfLatestToast());
        assertEquals(ProfileActivity.class, driver.current.getClass());

        // The server rejects this token with 410, which sends the link to the login and clears the
        // stored user.
        signIn("expired-token");
        driver = openLink(LINK + "?movieId=101");
        driver.settle();
        assertEquals("410: login", LoginActivity.class, driver.current.getClass());
        assertNull(storedUser());
    }

    /** The channel: the profile screen schedules the worker; the worker publishes the trending movies as linked programs. */
    @Test
    public void workerPublishesTrendingToTheChannel() throws Exception {
        signIn("demo-token");
        // Registered under TvContract.AUTHORITY, so the worker's channel and program inserts land
        // in its lists.
        TvProviderStandIn tv = Robolectric.setupContentProvider(TvProviderStandIn.class, TvContract.AUTHORITY);
        AppDriver driver = AppDriver.launch();
        assertEquals(ProfileActivity.class, driver.current.getClass());
        // The profile screen enqueued the worker as unique work under "pushProgramToChannel".
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("pushProgramToChannel").get();
        assertTrue(work.get(0).getTags().contains(PushTrendingChannelWorker.class.getName()));

        // Runs one pass directly on the test thread.
        assertEquals(ListenableWorker.Result.success(), worker().doWork());
        assertEquals(1, tv.channels.size());
        assertEquals("Trending", tv.channels.get(0).getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME));
        List<String> titles = new ArrayList<>();
        for (ContentValues program : tv.programs) {
            titles.add(program.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE));
            // Every program belongs to the one channel, by its "_id".
            assertEquals(tv.channels.get(0).getAsLong("_id"), program.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID));
            // Each program's intent URI must resolve to DefaultChannelActivity. Its movieId must
            // equal the program's internal provider id.
            Intent open = Intent.parseUri(program.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI), Intent.URI_INTENT_SCHEME);
            assertEquals(DefaultChannelActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            assertEquals(program.getAsString(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID),
                    Uri.parse(open.getDataString()).getQueryParameter("movieId"));
        }
        // The titles are the trending movies, in the order they were inserted.
        assertEquals(Arrays.asList("Iron Harbor", "Paper Moons", "Small Town Signals"), titles);
    }

    /** The worker's rules: a failed fetch fails the run and publishes nothing; later runs keep one channel and replace its programs. */
    @Test
    public void workerFailedFetchAndRepublish() {
        // The worker reads only the in-memory token here; no stored session is needed.
        AppState.accessToken = "demo-token";
        TvProviderStandIn tv = Robolectric.setupContentProvider(TvProviderStandIn.class, TvContract.AUTHORITY);
        // The next trending fetch answers 500, so the run fails and inserts no programs.
        server.failNext("getTrending", 500);
        assertEquals(ListenableWorker.Result.failure(), worker().doWork());
        assertTrue(tv.programs.isEmpty());

        assertEquals(ListenableWorker.Result.success(), worker().doWork());
        assertEquals(ListenableWorker.Result.success(), worker().doWork());
        assertEquals(1, tv.channels.size());
        // Two successful runs leave three programs, not six: the second run replaces the first
        // run's programs in the same channel.
        assertEquals(3, tv.programs.size());
    }
}
