package h8tmp;

import android.content.Context;
import com.symezo.project.premium.tv.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H8SmokeTest {
    @Test
    public void smoke() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        stubs.TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("TOKEN_SHARED_PREFS", 0).edit().putString("TOKEN_INFO", "{\"t\":\"demo-token\"}").commit();
        app.getSharedPreferences("user_shared_prefs", 0).edit().putString("user_info",
            "{\"id\":1,\"name\":\"Demo\",\"email\":\"demo@example.com\",\"vipEnd\":\"\",\"isPremium\":false,\"premiumRemainingInHours\":0,\"premiumRemainingInDays\":0,\"referralCode\":\"DEMO01\",\"profiles\":[]}").commit();
        AppDriver d = AppDriver.launch();
        System.out.println("H8 screen " + d.current.getClass().getName() + " " + d.texts());
        String keys = System.getProperty("h8keys", "");
        if (!keys.isEmpty()) for (String k : keys.split(",")) { d.press(k); System.out.println("H8 after " + k + ": " + d.current.getClass().getSimpleName() + " " + d.texts() + " focus=" + d.current.getCurrentFocus()); }
        d.screenshot(new File("/tmp/h8-screen.png"));
    }
}
