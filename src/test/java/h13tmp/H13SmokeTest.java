package h13tmp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.symezo.project.premium.tv.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H13SmokeTest {
    static void seed() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("TOKEN_SHARED_PREFS", 0).edit().putString("TOKEN_INFO", "{\"t\":\"demo-token\"}").commit();
        app.getSharedPreferences("user_shared_prefs", 0).edit().putString("user_info",
            "{\"id\":1,\"name\":\"Demo\",\"email\":\"demo@example.com\",\"vipEnd\":\"\",\"isPremium\":false,\"premiumRemainingInHours\":0,\"premiumRemainingInDays\":0,\"referralCode\":\"DEMO01\",\"profiles\":[]}").commit();
    }

    @Test
    public void settings() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        stubs.TestServer.get();
        seed();
        Context app = RuntimeEnvironment.getApplication();
        AppDriver d = new AppDriver();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        d.open(new Intent(app, com.symezo.project.premium.tv.ui.setting.SettingActivity.class));
        d.settle();
        System.out.println("H13 settings " + d.texts() + " focus=" + d.current.getWindow().getDecorView().findFocus() + " touch=" + d.current.getWindow().getDecorView().isInTouchMode());
        d.press("DPAD_DOWN");
        System.out.println("H13 after down focus=" + d.current.getWindow().getDecorView().findFocus() + " touch=" + d.current.getWindow().getDecorView().isInTouchMode());
        d.screenshot(new File("/tmp/h13-settings.png"));
        d.press("DPAD_DOWN");
        System.out.println("H13 after down focus=" + d.current.getWindow().getDecorView().findFocus() + " touch=" + d.current.getWindow().getDecorView().isInTouchMode());
        d.press("DPAD_CENTER");
        System.out.println("H13 after center " + d.current.getClass().getSimpleName() + " " + d.texts());
    }

    @Test
    public void deepLink() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        stubs.TestServer.get();
        seed();
        Context app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://com.doubleeight.doublethree.tv?movieId=101"));
        link.setPackage(app.getPackageName());
        android.content.pm.ResolveInfo ri = app.getPackageManager().resolveActivity(link, 0);
        System.out.println("H13 resolved " + (ri == null ? null : ri.activityInfo.name));
        link.setClassName(app, ri.activityInfo.name);
        AppDriver d = new AppDriver();
        d.open(link);
        d.settle();
        System.out.println("H13 deep link -> " + d.current.getClass().getSimpleName() + " " + d.texts());
        System.out.println("H13 stored user " + app.getSharedPreferences("user_shared_prefs", 0).getString("user_info", null));
    }
}
