/*
 * Launches the app under Robolectric against the stub server and replays a comma-separated list of
 * key names taken from the keys system property. It then writes the class name and visible texts
 * of the screen it ends on to target/screen.txt, and a screenshot to target/screen.png. When no
 * keys are given, it also asserts that the app opens on the login activity. That assertion holds
 * only while no session is stored.
 */
package com.symezo.project.premium.tv;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The start: launches the app against the server stand-in, presses the D-pad keys of -Dkeys (e.g.
 * DPAD_DOWN,DPAD_CENTER) and writes target/screen.png and target/screen.txt (the visible texts) of the screen
 * it ends on. README: mvn test -Dtest=AppStartTest -Dkeys=... Without keys and a stored session the app opens
 * the login screen: that is the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void start() throws Exception {
        stubs.TestServer.get();
        AppDriver app = AppDriver.launch();
        String keys = System.getProperty("keys", "");
        if (keys.isEmpty()) {
            assertEquals("com.symezo.project.premium.tv.ui.login.LoginActivity", app.current.getClass().getName());
        } else {
            app.press(keys.split(","));
        }
        List<String> texts = app.texts();
        // The class name goes first, so screen.txt always names the screen, even one that shows no
        // text.
        texts.add(0, "screen: " + app.current.getClass().getName());
        // Files.write fails if the folder is missing; mkdirs creates it and does nothing when it
        // already exists.
        new File("target").mkdirs();
        Files.write(new File("target", "screen.txt").toPath(), texts);
        app.screenshot(new File("target", "screen.png"));
        System.out.println(String.join("\n", texts));
    }
}
