/*
 * Drives the app inside Robolectric the way a user with a remote would. launch prepares the
 * sandbox and opens the leanback launcher activity. settle alternates idling the main looper with
 * short sleeps and opens every activity the app starts, and press sends key down/up pairs through
 * the current window's root. current always points at the last activity opened, texts and
 * screenshot read from it, and storeSession writes the two preference files that hold the sign-in
 * state.
 */
package com.symezo.project.premium.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the host's part for the start and the tests: opens activities, opens each activity that the app starts,
 * runs the main looper while background work goes on, and delivers D-pad keys as a TV does.
 */
public final class AppDriver {
    /**
     * The activity opened last. open replaces it without pausing or finishing the previous one.
     */
    public Activity current;
    /** Drives the current activity's lifecycle (a test finishes a screen as the device would: pause, stop, destroy). */
    public org.robolectric.android.controller.ActivityController<? extends Activity> controller;

    /** Opens the manifest's launcher activity (a TV has no touch mode: focus stays, the D-pad moves it). */
    public static AppDriver launch() {
        // This is set before any activity is created, so the first screen already starts outside
        // touch mode.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // A device creates the manifest's providers at process start (WorkManager's initializer among them);
        // Robolectric creates them on first use. WorkManager lives once per sandbox.
        if (androidx.work.impl.WorkManagerImpl.getInstance() == null) {
            // Acquiring a client for the startup provider makes Robolectric create it, which runs
            // the initializers. The client is closed at once, and the null check keeps this to one
            // time per sandbox.
            RuntimeEnvironment.getApplication().getContentResolver()
                    .acquireContentProviderClient(RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup").close();
        }
        // A device has an id (Robolectric's has none): the login announces the device under it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "stand-in-tv");
        AppDriver driver = new AppDriver();
        // Needs an activity with the leanback launcher category in the manifest; without one the
        // intent is null and open fails on it.
        driver.open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLeanbackLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // settle also opens whatever the launcher activity starts, so current ends on the last
        // screen reached.
        return driver.settle();
    }

    /** Stores the session as the login does: the device token and the user. */
    public static void storeSession(String token, com.symezo.project.premium.tv.data.model.User user) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so an activity opened right after reads the session. The
        // keys and file names match the ones the app reads and ControlClickListener clears.
        app.getSharedPreferences("TOKEN_SHARED_PREFS", android.content.Context.MODE_PRIVATE).edit().putString("TOKEN_INFO",
                new com.google.gson.Gson().toJson(new com.symezo.project.premium.tv.data.model.DeviceToken(token))).commit();
        app.getSharedPreferences("user_shared_prefs", android.content.Context.MODE_PRIVATE).edit()
                .putString("user_info", new com.google.gson.Gson().toJson(user)).commit();
    }

    /**
     * Needs an intent with an explicit component naming an Activity subclass. asSubclass throws
     * ClassCastException for any other class.
     */
    public void open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup takes the activity through create, start, post-create and resume and makes it
        // visible.
        controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        // The window is told it has focus, as on a device when the screen comes to the front.
        // press dispatches through this window's root.
        current.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
    }

    /** Opens a movie's detail as a card does (SELECTED_MOVIE); returns that detail, even when it has already finished. */
    public com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity openDetail(com.symezo.project.premium.tv.data.model.Movie movie) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity.class);
        intent.putExtra("SELECTED_MOVIE", movie);
        open(intent);
        // The detail is captured before settle, because settle may open further activities and
        // replace current.
        com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity detail = (com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity) current;
        settle();
        return detail;
    }

    /** Runs the main looper until nothing new happened for 1.5 s; opens each started activity. */
    public AppDriver settle() {
        // The quiet period restarts whenever an activity is opened. An activity started at 1.0 s
        // keeps the loop running until about 2.5 s, and the total has no upper bound if activities
        // keep starting.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 1500) {
            // idle runs every task already due on the main looper, including results that
            // background threads have posted.
            shadowOf(Looper.getMainLooper()).idle();
            // Only one started intent is taken per pass; any others wait for the next passes.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are consumed but not opened, and they do not restart the
            // quiet period.
            if (next != null && next.getComponent() != null) {
                open(next);
                quietSince = System.currentTimeMillis();
            }
            try {
                // The pause gives background threads time to finish work and post it to the main
                // looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** Presses a key by its KeyEvent name without KEYCODE_ (DPAD_DOWN, DPAD_CENTER, BACK...), through the window's root. */
    public AppDriver press(String... keys) {
        for (String key : keys) {
            // Key names map to codes by prefix: "DPAD_DOWN" becomes KEYCODE_DPAD_DOWN. trim allows
            // entries like " BACK".
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim());
            // The root is fetched for each key because the previous key's settle may have opened
            // another activity.
            View root = current.getWindow().getDecorView();
            // A down event followed by an up event makes one press, as a remote sends it.
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            // settle runs after each key, so the next key sees the screen the previous one
            // produced.
            settle();
        }
        return this;
    }

    /** The visible texts of the current screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        // The walk starts at the decor view, so texts of the action bar and dialogs in this window
        // are included too.
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    public void screenshot(File file) throws Exception {
        View root = current.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1×1, since createBitmap rejects a zero width or
        // height, as a layout that never ran would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child order, which gives the layout order that texts()
            // returns.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
