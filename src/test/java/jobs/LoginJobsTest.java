/*
 * Walks the login flows from the launcher activity under Robolectric against the stub server,
 * using D-pad presses, the on-screen mini keyboard and the PIN keypad as a TV remote would. Each
 * test starts from the cleared session of setUp, launches through an AppDriver, and checks toasts,
 * focus, shared preferences and the server's store. The PIN and QR tests also act as the phone:
 * they post confirmPin to the server over HTTP and watch the server's socket rooms. A request or
 * socket reply may need more than one settle, so waitFor repeats settle until its condition holds
 * or it gives up.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.doubleeight.doublethree.tv.R;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.symezo.project.premium.tv.AppDriver;
import com.symezo.project.premium.tv.data.model.DeviceToken;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.login.LoginPinFragment;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.common.AppState;
import app.ui2.KeyboardAdapter;
import app.util.ViewModelUtils;
import app.viewmodel.DeviceViewModel;
import network.ApiClient;
import pin.NumberKeyAdapter;
import stubs.server.StubServer;
import stubs.server.Store;

/**
 * The login from the launcher activity against the server stand-in: the welcome screen, e-mail login, register,
 * forgot password, the PIN / QR login and the device token, with the checks and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    private StubServer server;
    private Application context;
    /**
     * Set by each test; view, select and the key helpers always read app.current, so they follow
     * screen changes.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = stubs.TestServer.get();
        context = RuntimeEnvironment.getApplication();
        // Static session state is cleared, so a user or token left behind by another test cannot
        // skip the login.
        SplashActivity.loggedIn = false;
        ViewModelUtils.currentUser = null;
        AppState.accessToken = null;
        // Reset because one test points it at an address the socket rejects.
        AppState.socketUrl = ApiClient.socketUrl();
    }

    @Test
    public void welcomeOpensPinOrEmailLoginAndBackReturns() {
        app = AppDriver.launch();
        // The welcome screen focuses quick login first.
        assertTrue(view(R.id.button_quick_login).isFocused());
        // Centre on quick login opens the pin screen, recognised by its title text.
        app.press("DPAD_CENTER");
        assertTrue(app.texts().contains(context.getString(R.string.login_pin_title)));
        select(R.id.button_back);
        assertTrue(view(R.id.button_quick_login).isFocused());
        // One step down focuses the e-mail button; centre opens the e-mail login.
        app.press("DPAD_DOWN", "DPAD_CENTER");
        assertTrue(app.texts().contains(context.getString(R.string.login_sign_in)));
        select(R.id.button_back);
        // Back from the e-mail login focuses its button on the welcome screen.
        assertTrue(view(R.id.button_email_login).isFocused());

        // A socket address that the socket rejects: the pin screen opens without a socket and closes again.
        AppState.socketUrl = "http://bad host/";
        // Up returns to quick login from the e-mail button.
        app.press("DPAD_UP", "DPAD_CENTER");
        assertTrue(app.texts().contains(context.getString(R.string.login_pin_title)));
        select(R.id.button_back);
        assertTrue(view(R.id.button_quick_login).isFocused());
    }

    @Test
    public void emailLoginSavesUserAnnouncesDeviceAndOpensProfiles() {
        app = AppDriver.launch();
        // Welcome -> e-mail login; the e-mail field opens the mini keyboard.
        app.press("DPAD_DOWN", "DPAD_CENTER", "DPAD_CENTER");
        // The keyboard types into the focused field, and down moves to the password field.
        type("demo@example.com");
        app.press("DPAD_DOWN");
        type("demo1234");
        select(R.id.button_sign_in);
        // Sign-in runs the login, the device announcement and the profile load, which can take
        // several settles.
        waitFor(() -> app.current instanceof ProfileActivity);

        // The last device in the store is the one this login added. Its id is the fixed ANDROID_ID
        // the tests give the TV.
        Store.Device device = server.store.devices.get(server.store.devices.size() - 1);
        assertEquals("stand-in-tv", device.deviceId);
        assertEquals(1, device.userId);
        // The token the server issued for the device is kept in AppState and, as JSON read back as
        // DeviceToken, in the token preferences.
        assertEquals(device.token, AppState.accessToken);
        assertEquals(device.token, new Gson().fromJson(stored("TOKEN_SHARED_PREFS", "TOKEN_INFO"), DeviceToken.class).getT());
        assertEquals("demo@example.com", new Gson().fromJson(stored("user_shared_prefs", "user_info"), User.class).getEmail());
        // The profiles screen lists both profiles of user 1.
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Demo", "Kids")));
    }

    @Test
    public void emailLoginChecksEmailAndPasswordAndShowsServerMessage() {
        app = AppDriver.launch();
        app.press("DPAD_DOWN", "DPAD_CENTER", "DPAD_CENTER");
        type("demo");
        select(R.id.button_sign_in);
        // The text has no @, so the local check rejects it before any request is sent.
        assertEquals(context.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());

        view(R.id.text_input_email).requestFocus();
        // The host may name the field with a string made at run time.
        ((MiniKeyboardView) view(R.id.mini_keyboard)).setFocusedElement(new String("inputEmail"));
        // Appended to the text already typed, making a valid address.
        type("@example.com");
        select(R.id.button_sign_in);
        // The password is checked locally too, for being empty.
        assertEquals(context.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());

        view(R.id.text_input_password).requestFocus();
        // One extra character and then delete shows that delete removes the last character.
        type("demo12x");
        key("delete");
        assertEquals("demo12", ((EditText) view(R.id.text_input_password)).getText().toString());
        // Device count before the attempt, to show that a failed login adds none.
        int devices = server.store.devices.size();
        select(R.id.button_sign_in);
        // The toast is the server's own message. The spinner is hidden again, and neither a device
        // nor a user is stored.
        waitFor(() -> "The password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The password is incorrect", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current instanceof LoginActivity);
        assertEquals(View.INVISIBLE, view(R.id.activity_indicator).getVisibility());
        assertEquals(devices, server.store.devices.size());
        assertNull(stored("user_shared_prefs", "user_info"));
    }

    @Test
    public void registerStoresUserAndOpensEmailLoginWithTheEmail() {
        app = AppDriver.launch();
        // Down and centre open the e-mail login; register opens its form, and centre opens the
        // keyboard on the first field.
        app.press("DPAD_DOWN", "DPAD_CENTER");
        select(R.id.button_register);
        app.press("DPAD_CENTER");
        // E-mail, then password, then referral code, each field reached with down.
        type("new@example.com");
        app.press("DPAD_DOWN");
        type("secret1");
        app.press("DPAD_DOWN");
        type("demo01");
        select(R.id.button_submit);
        // Waits for the server's reply toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Your account has been created, please sign in", ShadowToast.getTextOfLatestToast());
        // On success the e-mail login opens with the new address already filled in.
        assertEquals("new@example.com", ((EditText) view(R.id.text_input_email)).getText().toString());
        assertTrue(view(R.id.button_sign_in).isShown());
        Store.User user = server.store.userByEmail("new@example.com");
        // The store keeps the password as typed and names the user after the part of the address
        // before the @.
        assertEquals("secret1", user.password);
        assertEquals("new", user.name);
    }

    @Test
    public void registerChecksReferralCodeAndRefusesAKnownEmail() {
        app = AppDriver.launch();
        app.press("DPAD_DOWN", "DPAD_CENTER");
        select(R.id.button_register);
        app.press("DPAD_CENTER");
        type("sam@example.com");
        app.press("DPAD_DOWN");
        type("other123");
        select(R.id.button_submit);
        // The empty referral code is caught locally, before any request.
        assertEquals(context.getString(R.string.referral_code_empty), ShadowToast.getTextOfLatestToast());

        view(R.id.text_input_ref_code).requestFocus();
        ((MiniKeyboardView) view(R.id.mini_keyboard)).setFocusedElement(new String("inputRefCode"));
        type("demo01");
        select(R.id.button_submit);
        // An address already in the store: the server refuses it. The store keeps its 2 users, and
        // the existing user's password is unchanged.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("This email"));
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.users.size());
        assertEquals("sam12345", server.store.userByEmail("sam@example.com").password);
    }

    @Test
    public void forgotPasswordShowsTheServerMessageForKnownAndUnknownEmail() {
        app = AppDriver.launch();
        app.press("DPAD_DOWN", "DPAD_CENTER");
        select(R.id.button_forgot_password);
        app.press("DPAD_CENTER");
        // An address without its top-level part is rejected locally with this toast.
        type("sam@example");
        select(R.id.button_submit);
        assertEquals("Please enter your email address", ShadowToast.getTextOfLatestToast());

        // Appended to the same field. The server's reply names the address it sent the link to.
        type(".com");
        select(R.id.button_submit);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("We have"));
        assertEquals("We have sent a link to reset your password to sam@example.com", ShadowToast.getTextOfLatestToast());

        // One delete for each character of the address empties the field.
        for (int i = 0; i < "sam@example.com".length(); i++) key("delete");
        type("nobody@example.com");
        select(R.id.button_submit);
        // The server answers an unknown address with its own message.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("There is"));
        assertEquals("There is no account with this email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrPinConfirmedOnThePhoneSignsInOverTheSocket() throws Exception {
        app = AppDriver.launch();
        app.press("DPAD_CENTER");
        // The pin is read back from the QR image, as the phone would read it, not from the
        // fragment.
        String pin = qrText((ImageView) view(R.id.image_qr));
        assertEquals(4, pin.length());
        // The TV announced its pin (new_pin) once it waits in the pin's room.
        waitFor(() -> !server.socket().getRoomOperations("pin:" + pin).getClients().isEmpty());
        // Kept as a reference because it is checked again after the activity changes, when view()
        // would look in the new screen.
        View message = view(R.id.content_message_view);

        // No account has this address. The TV gets the confirmation over the socket, shows the
        // error dialog and hides the waiting message.
        confirmPin(pin, "nobody@example.com");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("We could not find the account that authorized this PIN, please try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, message.getVisibility());

        // A known account signs the TV in: the profiles open, the user is stored and the new token
        // belongs to user 2.
        confirmPin(pin, "sam@example.com");
        waitFor(() -> app.current instanceof ProfileActivity);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("sam@example.com", new Gson().fromJson(stored("user_shared_prefs", "user_info"), User.class).getEmail());
        assertEquals(2, server.store.userByToken(AppState.accessToken).id);
    }

    @Test
    public void keypadFillsDotsDeletesAndSubmitsTheFourthDigit() throws Exception {
        // A pin confirmed on the phone for the demo account (no TV shows pins with a leading 0).
        confirmPin("0852", "demo@example.com");
        // The pin was confirmed before launch, so typing it on the keypad later finds a waiting
        // confirmation.
        app = AppDriver.launch();
        app.press("DPAD_CENTER");
        // The screen's view is made anew, as on coming back to it: the new view's dots follow the keys, and one
        // socket waits for the pin.
        FragmentManager screens = ((LoginActivity) app.current).getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager();
        Fragment pinScreen = screens.getPrimaryNavigationFragment();
        screens.beginTransaction().detach(pinScreen).commitNow();
        screens.beginTransaction().attach(pinScreen).commitNow();
        app.settle();
        // Exactly one client in the room: rebuilding the view must not open a second socket.
        assertEquals(1, server.socket().getRoomOperations("pin:" + ((LoginPinFragment) pinScreen).pinCode).getClients().size());
        pinKey(1);
        pinKey(2);
        // Each entry is a View visibility: 0 is VISIBLE and 4 is INVISIBLE. Two digits show the
        // first two dots.
        assertEquals("[0, 0, 4, 4]", dots());
        // 11 is delete and removes the last digit, leaving one dot.
        pinKey(11);
        assertEquals("[0, 4, 4, 4]", dots());
        // The entry is now 1, 2, 3, and the fourth digit submits it.
        pinKey(2);
        pinKey(3);
        // The server's lock holds the reply back until the waiting message has been seen (a reply can come
        // back within the key's click).
        synchronized (server) {
            pinKey(4);
            // All four dots show at the moment of submitting, together with the waiting message.
            assertEquals("[0, 0, 0, 0]", dots());
            assertEquals(View.VISIBLE, view(R.id.content_message_view).getVisibility());
        }
        // Leaving the lock lets the reply through: the pin was not confirmed, so the message
        // hides, the invalid toast shows and the login stays.
        waitFor(() -> view(R.id.content_message_view).getVisibility() == View.GONE);
        assertEquals("This PIN is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current instanceof LoginActivity);

        // The dots stay filled after a failure, so four deletes are needed to empty them.
        for (int i = 0; i < 4; i++) pinKey(11);
        assertEquals("[4, 4, 4, 4]", dots());
        // The confirmed pin signs the TV in as user 1.
        for (int digit : new int[]{0, 8, 5, 2}) pinKey(digit);
        waitFor(() -> app.current instanceof ProfileActivity);
        assertEquals(1, server.store.userByToken(AppState.accessToken).id);
    }

    @Test
    public void storedUserSkipsLoginAndAnnounceWithoutSignInIsRefused() {
        app = new AppDriver();
        android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "stand-in-tv");
        // Opens the login activity directly instead of launching, with no user stored yet.
        app.open(new Intent(context, LoginActivity.class));
        LoginActivity login = (LoginActivity) app.current;
        ((DeviceViewModel) login.deviceViewModel.getValue()).announceDevice(login, login.getContentResolver(),
                Build.MODEL + " - " + Build.MANUFACTURER, String.valueOf(Build.VERSION.SDK_INT));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server refuses the announcement: no device token is stored and the login stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("[2]"));
        assertNull(stored("TOKEN_SHARED_PREFS", "TOKEN_INFO"));
        assertTrue(app.current instanceof LoginActivity);

        // commit writes synchronously, so the next open reads the stored user.
        context.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit().putString("user_info",
                new Gson().toJson(new User(1, "Demo", "demo@example.com", "", false, 0, 0, "DEMO01", new ArrayList<>()))).commit();
        // With a stored user, the login activity goes straight on to the profiles.
        app.open(new Intent(context, LoginActivity.class));
        app.settle();
        assertTrue(app.current instanceof ProfileActivity);
    }

    private View view(int id) {
        // Looks in whichever activity is current, so after a screen change it finds that screen's
        // views.
        return app.current.findViewById(id);
    }

    /** Moves the focus to the view and presses the D-pad's centre key on it. */
    private void select(int id) {
        // Focus first, so the centre key acts on this view rather than on the one focused before.
        view(id).requestFocus();
        app.press("DPAD_CENTER");
    }

    /** Runs the app until the condition holds (a request's first round trip may outlast one settle). */
    private void waitFor(BooleanSupplier condition) {
        // At most 20 settles. The final assert fails the test if the condition is still false.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) app.settle();
        assertTrue(condition.getAsBoolean());
    }

    /** Presses the keys of the mini keyboard that spell the text. */
    private void type(String text) {
        // One key per character, then one settle for the whole text.
        for (char c : text.toCharArray()) key(String.valueOf(c));
        app.settle();
    }

    private void key(String value) {
        RecyclerView grid = app.current.findViewById(R.id.mini_keyboard_recyclerview);
        KeyboardAdapter adapter = (KeyboardAdapter) grid.getAdapter();
        // Finds the key by its value in the adapter's items and clicks its background view. The
        // key's row must be laid out, because findViewHolderForAdapterPosition returns null for a
        // row that is not.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).value.equals(value)) {
                ((KeyboardAdapter.KeyViewHolder) grid.findViewHolderForAdapterPosition(i)).backgroundView.performClick();
                return;
            }
        }
        // A value with no key on the keyboard fails the test.
        throw new AssertionError("no key " + value);
    }

    /** Presses a key of the PIN keypad (11 = delete); the dots follow at once. */
    private void pinKey(int number) {
        RecyclerView keypad = app.current.findViewById(R.id.keypad_recycler_view);
        NumberKeyAdapter adapter = (NumberKeyAdapter) keypad.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            // Matches on number, so 11 finds the delete key.
            if (adapter.items.get(i).number == number) {
                keypad.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + number);
    }

    private String dots() {
        int[] ids = {R.id.dot_no_1, R.id.dot_no_2, R.id.dot_no_3, R.id.dot_no_4};
        StringBuilder s = new StringBuilder("[");
        // Builds, for example, [0, 4, 4, 4]: the separator is added only once the builder holds
        // more than the opening bracket.
        for (int id : ids) s.append(s.length() > 1 ? ", " : "").append(view(id).getVisibility());
        return s.append("]").toString();
    }

    private String stored(String prefs, String key) {
        return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, null);
    }

    /** Reads the QR code on the screen, as the phone's camera does. */
    private static String qrText(ImageView image) throws Exception {
        // The image must hold a BitmapDrawable. Its pixels go to ZXing as ARGB ints and are
        // binarized before decoding. If no code is found, decode throws and the test fails.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The phone's side of the PIN login: confirms the pin for the account of this e-mail. */
    private void confirmPin(String pin, String email) throws Exception {
        // Sends the pin and the e-mail as a form body to the server's confirmPin endpoint.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "confirmPin/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("pin=" + pin + "&email=" + email).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the reply completes the request before the test goes on. An error status makes
        // getInputStream throw, failing the test.
        connection.getInputStream().readAllBytes();
    }
}
