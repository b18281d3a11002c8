/*
 * Drives the profile screens through a launch with a stored session and D-pad key presses, then
 * checks the outcome in three places: the StubServer's store, the user JSON the app keeps in
 * shared preferences, and the views on screen. setUp clears the static app state before each test.
 * The private helpers below the tests move focus one key at a time and read focus back as resource
 * entry names. Tests that inspect the editor's ProfileViewModel grab it before Save, because Save
 * returns to the list.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.doubleeight.doublethree.tv.R;
import com.google.gson.Gson;
import com.symezo.project.premium.tv.AppDriver;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.service.PushTrendingChannelWorker;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.main.MainActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import app.common.AppState;
import app.profile2.ProfileViewModel;
import app.util.ViewModelUtils;
import profile.ProfileAdapter;
import stubs.server.Store;
import stubs.server.StubServer;

/**
 * The profiles from the launcher activity with a stored session, against the server stand-in: the profile list, selecting,
 * adding, editing and deleting a profile, session expiry; then the rules they rest on (the empty name, a failed save, the
 * "create" tile). Names are typed on the app's mini keyboard with the D-pad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class ProfileJobsTest {

    /**
     * Shared with the app through stubs.TestServer; every read of its store holds the server's
     * monitor.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = stubs.TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // These statics outlive a test in the same JVM, so each is reset here. Otherwise a
        // previous test's login, token or selected profile would leak into this one.
        SplashActivity.loggedIn = false;
        ViewModelUtils.currentUser = null;
        AppState.accessToken = null;
        AppState.selectedProfile = null;
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        // The session as the login stores it: the device token and the user (the splash loads the profiles).
        User user = new User(1, "Demo", "demo@example.com", "", false, 0, 0, "DEMO01", new ArrayList<>());
        // The user carries an empty profile list. The profiles on screen ("Demo", "Kids")
        // therefore come from the server when the splash loads them.
        AppDriver.storeSession("demo-token", user);
    }

    /** Starts the app; the splash restores the session and opens the profile list. */
    private AppDriver profiles() {
        AppDriver driver = AppDriver.launch();
        // The stored session must skip the login and land on the profile list; any other first
        // screen fails here.
        assertEquals(ProfileActivity.class, driver.current.getClass());
        focusFirstTile(driver);
        return driver;
    }

    /**
     * ProfileAdapter focuses the first tile while binding it, before it is attached: on a TV (not in touch mode) that
     * focus holds, but a detached view reads Robolectric's framework default (touch mode) and refuses it. The host puts
     * that focus where the TV would have it.
     */
    private static void focusFirstTile(AppDriver driver) {
        // Only acts when nothing holds focus, so a focus the adapter did keep is left alone.
        if (driver.current.getWindow().getDecorView().findFocus() == null) {
            driver.current.findViewById(R.id.avatar_outer_border_view).requestFocus();
        }
    }

    private Store.User serverUser() {
        // Holding the server's monitor keeps the store from changing while it is read.
        synchronized (server) {
            return server.store.userById(1);
        }
    }

    private Store.Profile serverProfile(String name) {
        synchronized (server) {
            // Returns the first profile with this exact name, or null. Tests use null to prove a
            // rename or a delete.
            for (Store.Profile p : serverUser().profiles) if (p.name.equals(name)) return p;
            return null;
        }
    }

    private User storedUser() {
        // Parses the user JSON the app saved. A missing entry gives a null string, which Gson
        // turns into a null User.
        return new Gson().fromJson(app.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE)
                .getString("user_info", null), User.class);
    }

    private static String focusedId(AppDriver driver) {
        View focus = driver.current.getWindow().getDecorView().findFocus();
        // Views without an id (getId() is View.NO_ID, -1) and no focus at all both give null.
        // Otherwise the id's entry name, e.g. "button_save_profile", which the predicates below
        // compare against.
        return focus == null || focus.getId() <= 0 ? null : focus.getResources().getResourceEntryName(focus.getId());
    }

    @Test
    public void profileListRecordsTheDeviceAndSchedulesTheWorker() throws Exception {
        AppDriver driver = profiles();
        List<String> texts = driver.texts();
        // Passing texts.toString() as the message prints the whole screen text when an expected
        // label is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("Who is watching?", "Demo", "Kids", "Create profile")));

        // SetLoginHistory: the values ProfileActivity gathers reach the server under their own names.
        List<Store.Login> logins;
        synchronized (server) {
            // Copied under the lock so the assertions below work on a snapshot, not on a list the
            // server may still append to.
            logins = new ArrayList<>(server.store.logins);
        }
        assertEquals(1, logins.size());
        Store.Login login = logins.get(0);
        assertEquals(1, login.userId);
        // The device id the app sent must be the same ANDROID_ID this test reads from
        // Settings.Secure.
        assertEquals(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID), login.deviceId);
        assertEquals(Build.MODEL, login.model);
        assertEquals(Build.MANUFACTURER, login.manufacturer);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), login.osVersion);
        assertEquals("Android", login.platform);
        assertEquals(AppState.ipInfo.getCountry(), login.country);
        assertEquals(AppState.ipInfo.getIp(), login.ip);

        // The trending-channel worker, once an hour while a network is there.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("pushProgramToChannel").get();
        // Unique work under "pushProgramToChannel" yields exactly one WorkInfo, so the screen
        // enqueued it once.
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(PushTrendingChannelWorker.class.getName()));
        String id = work.get(0).getId().toString();
        // Room refuses queries on the main thread, and the Robolectric test thread is the main
        // thread. So the WorkSpec lookup runs on a single-thread executor, and get() waits for its
        // result.
        WorkSpec spec = Executors.newSingleThreadExecutor()
                .submit(() -> WorkManagerImpl.getInstance().getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
        assertTrue(spec.isPeriodic());
        // One hour is 3,600,000 ms. The spec must be periodic at exactly that interval.
        assertEquals(TimeUnit.HOURS.toMillis(1), spec.intervalDuration);

        // A tile that showed "create" and is bound again to a profile shows that profile.
        RecyclerView list = driver.current.findViewById(R.id.profile_list_recyclerview);
        ProfileAdapter adapter = (ProfileAdapter) list.getAdapter();
        // A fresh holder stands in for a recycled one: view type 0, bound twice below.
        ProfileAdapter.ProfileViewHolder holder = (ProfileAdapter.ProfileViewHolder) adapter.onCreateViewHolder(list, 0);
        // With two profiles the item count is 3, so position 2 is the "create" tile, which hides
        // the avatar.
        adapter.onBindViewHolder(holder, adapter.getItemCount() - 1);
        adapter.onBindViewHolder(holder, 1);
        // Rebinding to position 1 ("Kids") must undo the create state. A holder that kept
        // createButtonView visible would show a wrong tile after recycling.
        assertEquals(View.GONE, holder.createButtonView.getVisibility());
        assertEquals(View.VISIBLE, holder.avatarImage.getVisibility());
    }

    @Test
    public void selectingAProfileOpensTheMainScreenWithIt() {
        AppDriver driver = profiles();
        // Focus starts on the first tile, "Demo"; one right lands on "Kids".
        driver.press("DPAD_RIGHT");
        // OK on "Kids": the main screen is started (its own tests open it).
        View root = driver.current.getWindow().getDecorView();
        // The key goes straight to the view root, and only the main looper is idled. The start of
        // MainActivity is then read as an intent from the application shadow at the next steps.
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so this is the first activity
        // started since the press.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        Profile selected = started.getParcelableExtra("SELECTED_PROFILE");
        assertEquals("Kids", selected.getName());
        assertEquals(2, selected.getId());
        assertEquals(selected, AppState.selectedProfile);
        // ProfileActivity finishes itself after starting the main screen.
        assertTrue(driver.current.isFinishing());
    }

    @Test
    public void addingAProfileUpToTheFourth() {
        // Added before launch so the splash loads three profiles: Demo, Kids and Guest (id 9,
        // avatar 5). The fourth place then holds the "create" tile.
        synchronized (server) {
            Store.Profile third = new Store.Profile();
            third.id = 9;
            third.name = "Guest";
            third.avatar = 5;
            serverUser().profiles.add(third);
        }
        AppDriver driver = profiles();
        // Three profiles and the "create" tile; OK on the tile opens the editor in create mode.
        driver.press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        assertTrue(driver.texts().contains("Create profile"));
        // The editor opens with focus in the name field, which type() starts from.
        assertEquals("text_input_profile_name", focusedId(driver));
        // The letters depend on the keyboard layout, so the name is read back from the field
        // rather than assumed. Two keys give a two-character name.
        String name = type(driver, 2);
        chooseAvatar(driver, 2);
        // Taken before save(), which leaves the editor, so the ViewModel's result holders can
        // still be read afterwards.
        ProfileViewModel model = editorModel(driver);
        save(driver);
        // A create must fill only createProfileResult; the update holder stays null.
        assertNotNull("an add reaches the create holder", model.createProfileResult.getValue());
        assertNull(model.updateProfileResult.getValue());

        Store.Profile added = serverProfile(name);
        assertNotNull("stored on the server", added);
        assertEquals("the avatar chosen in the grid", 2, added.avatar);
        assertEquals("Profile created", ShadowToast.getTextOfLatestToast());
        // Back on the list: four profiles, so no "create" tile.
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Demo", "Kids", "Guest", name)));
        assertFalse(texts.toString(), texts.contains("Create profile"));
        // The stored user JSON must also hold all four profiles, not only the server and the
        // screen.
        assertEquals(4, storedUser().getProfiles().size());
    }

    @Test
    public void editingAProfileKeepsWhatIsNotChanged() {
        AppDriver driver = profiles();
        // "Kids" (avatar 4): down to its Edit button, OK; a letter more on the keyboard, Save.
        driver.press("DPAD_RIGHT", "DPAD_DOWN", "DPAD_CENTER");
        // Edit mode shows its title, the current name and the Delete button.
        assertTrue(driver.texts().containsAll(List.of("Edit profile", "Kids", "Delete")));
        String name = type(driver, 1);
        // type() appends to the existing text: "Kids" plus one key makes five characters.
        assertTrue(name, name.startsWith("Kids") && name.length() == 5);
        ProfileViewModel model = editorModel(driver);
        save(driver);
        assertNotNull("an update reaches the update holder", model.updateProfileResult.getValue());
        assertNull(model.createProfileResult.getValue());
        // The rename replaces the name on the server: no profile called "Kids" is left.
        assertNull(serverProfile("Kids"));
        // The avatar was not touched in the editor, so the update must send the old value 4.
        assertEquals("only the name changed", 4, serverProfile(name).avatar);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.texts().contains(name));

        // Again, now choosing the first avatar and keeping the name.
        focusFirstTile(driver);
        // The same path as before now reaches the renamed second profile's Edit button.
        driver.press("DPAD_RIGHT", "DPAD_DOWN", "DPAD_CENTER");
        chooseAvatar(driver, 1);
        save(driver);
        // This time only the avatar changes; the name from the first edit stays.
        assertEquals(1, serverProfile(name).avatar);
        // Index 1 is the second profile, the one edited, in the stored JSON.
        Profile edited = storedUser().getProfiles().get(1);
        assertEquals(name, edited.getName());
        assertEquals(1, edited.getAvatar());
    }

    @Test
    public void deletingAProfileAsksFirst() {
        AppDriver driver = profiles();
        // "Kids": Edit, then down to the buttons and right to Delete, OK.
        driver.press("DPAD_RIGHT", "DPAD_DOWN", "DPAD_CENTER");
        // The buttons row puts Delete to the right of Save.
        toButton(driver, "DPAD_RIGHT", "button_delete_profile");
        driver.press("DPAD_CENTER");
        // The confirmation dialog; the profile is not deleted before an answer.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Attention", shadowOf(dialog).getTitle().toString());
        // The negative button cancels: nothing is sent and the editor stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets any request or navigation the click started finish before the checks.
        driver.settle();
        assertNotNull("cancel keeps it", serverProfile("Kids"));
        assertTrue(driver.texts().contains("Edit profile"));

        // Focus is still on Delete, so OK opens the dialog again. This time the positive button
        // confirms.
        driver.press("DPAD_CENTER");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        // Confirmed, so the server no longer has the profile.
        assertNull(serverProfile("Kids"));
        assertEquals("Profile deleted", ShadowToast.getTextOfLatestToast());
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Demo", "Create profile")));
        assertFalse(texts.contains("Kids"));
        // One profile left: the list shows "Demo" and the "create" tile.
        assertEquals(1, storedUser().getProfiles().size());

        // The TV leaves the app and comes back to this list: still one "create" tile.
        ReflectionHelpers.callInstanceMethod(Activity.class, driver.current, "performPause");
        // Activity's hidden performPause and performResume are called reflectively to run the
        // pause and resume path. The arguments (false, "back") match the performResume(boolean,
        // String) signature. The resume reloads the list, and the check below catches a second
        // "create" tile appended by the reload.
        ReflectionHelpers.callInstanceMethod(Activity.class, driver.current, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        driver.settle();
        assertEquals(1, Collections.frequency(driver.texts(), "Create profile"));
        // The in-memory current user must agree with the stored one after the reload.
        assertEquals(1, ViewModelUtils.currentUser.getProfiles().size());
    }

    @Test
    public void anExpiredSessionGoesBackToTheLogin() {
        AppDriver driver = profiles();
        // "Demo": Edit, down to the buttons, left to Save; meanwhile the server forgets this device's token.
        driver.press("DPAD_DOWN", "DPAD_CENTER");
        // From "Demo" the Save button is reached by moving left along the buttons row.
        toButton(driver, "DPAD_LEFT", "button_save_profile");
        synchronized (server) {
            // Clearing the devices makes the server reject this device's token on the next
            // request, so the Save finds an expired session.
            server.store.devices.clear();
        }
        driver.press("DPAD_CENTER");
        // An expired session ends on the login screen instead of the editor.
        assertEquals(LoginActivity.class, driver.current.getClass());
        // The stored user is removed, so the next launch does not restore the session.
        assertNull(app.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).getString("user_info", null));
        assertNotNull("nothing changed on the server", serverProfile("Demo"));
    }

    @Test
    public void anEmptyNameOrAFailedSaveKeepsTheEditor() {
        AppDriver driver = profiles();
        // The "create" tile; Save with no name.
        driver.press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        // Save with the name still empty is refused in the app itself.
        save(driver);
        assertEquals(app.getString(R.string.profile_name_empty), ShadowToast.getTextOfLatestToast());
        // The progress indicator never showed: the empty name sent no request.
        assertEquals(View.GONE, driver.current.findViewById(R.id.activity_indicator).getVisibility());
        // The server still holds only the two profiles from the store.
        assertEquals(2, serverUser().profiles.size());

        // A name; the server fails the first save, the editor stays and takes the next Save.
        pressUntil(driver, "DPAD_UP", "text_input_profile_name"::equals);
        // One key gives a one-character name; the empty-name rule does not apply to it.
        String name = type(driver, 1);
        // Only the next addProfile call answers 500; later calls go through.
        server.failNext("addProfile", 500);
        save(driver);
        // The failed save added nothing.
        assertEquals(2, serverUser().profiles.size());
        assertEquals(View.GONE, driver.current.findViewById(R.id.activity_indicator).getVisibility());
        // The "Save" label on screen shows the editor is still open after the failure.
        assertTrue("still the editor", driver.texts().contains("Save"));
        // Focus stayed on Save, so OK retries, and this time the server stores the profile.
        driver.press("DPAD_CENTER");
        assertNotNull(serverProfile(name));
        assertTrue(driver.texts().contains(name));
    }

    // The editor by D-pad: each step presses one key until the focus is where the step wants it.

    private static void pressUntil(AppDriver driver, String key, Predicate<String> focused) {
        // At most eight presses, so a focus that never arrives ends the loop instead of hanging.
        // The assertion then reports where the focus stopped.
        for (int i = 0; i < 8 && !focused.test(focusedId(driver)); i++) driver.press(key);
        assertTrue(key + " reached " + focusedId(driver), focused.test(focusedId(driver)));
    }

    /** Left from the name field into the mini keyboard, then OK on `keys` keys (moving left): returns the name. */
    private static String type(AppDriver driver, int keys) {
        // "backgroundView" is the id the keyboard keys' focused views carry.
        pressUntil(driver, "DPAD_LEFT", "backgroundView"::equals);
        // The first key is typed on the key reached from the field; each further key is one more
        // to the left. For keys = 2: OK, LEFT, OK.
        driver.press("DPAD_CENTER");
        for (int i = 1; i < keys; i++) driver.press("DPAD_LEFT", "DPAD_CENTER");
        // Right out of the keyboard.
        pressUntil(driver, "DPAD_RIGHT", id -> !"backgroundView".equals(id));
        // Read after leaving the keyboard, when every typed key has reached the field.
        return ((EditText) driver.current.findViewById(R.id.text_input_profile_name)).getText().toString();
    }

    /** Down to the avatar grid, along it to the avatar at this place (1-based), OK. */
    private static void chooseAvatar(AppDriver driver, int place) {
        // Stops on the first avatar cell reached, whatever its place.
        pressUntil(driver, "DPAD_DOWN", "avatar_item_container"::equals);
        // Two passes reach any place from any start. From place 5 with place = 2, LEFT stops at 2
        // and RIGHT needs no press. From place 1, LEFT needs no press and RIGHT presses once.
        pressUntil(driver, "DPAD_LEFT", id -> avatarPlace(driver) <= place);
        pressUntil(driver, "DPAD_RIGHT", id -> avatarPlace(driver) == place);
        driver.press("DPAD_CENTER");
    }

    private static int avatarPlace(AppDriver driver) {
        // The focused view is taken to be a direct child of the avatar RecyclerView.
        View focus = driver.current.getWindow().getDecorView().findFocus();
        // The adapter position is 0-based, so 1 is added. A view not bound to a position gives -1,
        // and so place 0.
        return ((RecyclerView) focus.getParent()).getChildAdapterPosition(focus) + 1;
    }

    /** Down to the buttons and along them to this one. */
    private static void toButton(AppDriver driver, String along, String id) {
        // Any focused id starting with "button_" means the buttons row is reached. The null check
        // covers a key press that leaves no focus.
        pressUntil(driver, "DPAD_DOWN", focus -> focus != null && focus.startsWith("button_"));
        pressUntil(driver, along, id::equals);
    }

    private static ProfileViewModel editorModel(AppDriver driver) {
        // The editor lives inside the nav host fragment; its child manager's primary navigation
        // fragment is the current destination.
        return ((ProfileEditFragment) ((FragmentActivity) driver.current).getSupportFragmentManager()
                .findFragmentById(R.id.profile_nav_host).getChildFragmentManager().getPrimaryNavigationFragment()).getProfileEditViewModel();
    }

    private static void save(AppDriver driver) {
        // Save is reached by moving left, from whichever button the downward moves landed on.
        toButton(driver, "DPAD_LEFT", "button_save_profile");
        driver.press("DPAD_CENTER");
    }
}
