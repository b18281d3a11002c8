package h7tmp;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H7SmokeTest {

    static void type(AppDriver app, String text) {
        ViewGroup grid = app.current.findViewById(R.id.mini_keyboard_recyclerview);
        for (char ch : text.toCharArray()) {
            boolean found = false;
            for (int i = 0; i < grid.getChildCount(); i++) {
                View key = grid.getChildAt(i).findViewById(R.id.backgroundView);
                TextView label = key.findViewById(R.id.label_keyboard_item);
                if (label.getText().toString().equals(String.valueOf(ch))) {
                    key.performClick();
                    found = true;
                    break;
                }
            }
            if (!found) throw new AssertionError("no key " + ch + " of " + grid.getChildCount());
        }
        app.settle();
    }

    @Test
    public void smoke() throws Exception {
        stubs.TestServer.get();
        AppDriver app = AppDriver.launch();
        System.out.println("A " + app.current.getClass().getSimpleName() + " " + app.texts());
        app.press("DPAD_DOWN", "DPAD_CENTER");
        System.out.println("B " + app.texts() + " focus=" + app.current.getCurrentFocus());
        app.press("DPAD_CENTER");
        System.out.println("C " + app.texts() + " focus=" + app.current.getCurrentFocus());
        type(app, "demo@example.com");
        app.press("DPAD_DOWN");
        System.out.println("D focus=" + app.current.getCurrentFocus());
        type(app, "demo1234");
        System.out.println("E " + app.texts());
        app.current.findViewById(R.id.button_sign_in).requestFocus();
        app.press("DPAD_CENTER");
        System.out.println("F " + app.current.getClass().getSimpleName() + " " + app.texts() + " toast=" + ShadowToast.getTextOfLatestToast());
        app.screenshot(new File("/tmp/h7-smoke.png"));
    }
}
