package h5tmp;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import app.common.AppState;
import app.network.ApiResult;
import app.playback.PlayerViewModel;
import app.util.ViewModelUtils;
import com.symezo.project.premium.tv.data.model.*;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity;
import com.symezo.project.premium.tv.ui.player.PlayerActivity;
import movie.detail.viewmodel.MovieDetailViewModel;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class H5SmokeTest {
    static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append("  ").append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
    }
    static void key(android.app.Activity a, int code) throws Exception {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        settle();
    }
    static String dump(android.app.Activity a) { StringBuilder sb = new StringBuilder(); texts(a.getWindow().getDecorView(), sb); return sb.toString(); }

    @Test
    public void detailAndPlayer() throws Exception {
        stubs.TestServer.get();
        AppState.selectedProfile = new Profile(1, "Demo", 1, "");
        AppState.accessToken = "demo-token";
        ViewModelUtils.currentUser = new User(1, "Demo", "demo@example.com", "", true, 10, 1, "DEMO01", new ArrayList<>());
        Movie movie = new Movie(201, 2, "Small Town Signals", "A radio show.", null, null, "7.4", 45, "2020-01-01");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class);
        i.putExtra("SELECTED_MOVIE", movie);
        ActivityController<MovieDetailActivity> c = Robolectric.buildActivity(MovieDetailActivity.class, i).setup();
        settle();
        MovieDetailActivity a = c.get();
        View play0 = a.findViewById(com.doubleeight.doublethree.tv.R.id.button_play_container);
        System.out.println("H5 before reply focus=" + a.getCurrentFocus() + " playFocusable=" + play0.isFocusable() + " hasWindowFocus=" + a.hasWindowFocus() + " inTouch=" + play0.isInTouchMode());
        System.out.println("H5 DETAIL before reply:\n" + dump(a) + "toast=" + ShadowToast.getTextOfLatestToast());
        ArrayList<Episode> eps = new ArrayList<>();
        eps.add(new Episode(11, 1, "Season 1", null, 1001, "Pilot", 1, null, "First."));
        eps.add(new Episode(11, 1, "Season 1", null, 1002, "Episode 2", 2, null, "Second."));
        ArrayList<MovieDetailSeasons> seasons = new ArrayList<>();
        seasons.add(new MovieDetailSeasons(1, eps));
        ArrayList<Cast> casts = new ArrayList<>();
        MovieDetail detail = new MovieDetail(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), casts,
                new ContinueWatching(1, 201, 2, 1002, 600.0, 25.0, 1, 1, 2, 11), false, null, seasons);
        MovieDetailViewModel vm = new ViewModelProvider(a).get(MovieDetailViewModel.class);
        vm.getMovieDetail().setValue(new ApiResult<>(Response.success(new MovieDetailAPIResponse(1, detail))));
        settle();
        System.out.println("H5 DETAIL after reply:\n" + dump(a) + "focus=" + a.getCurrentFocus());
        boolean rf = play0.requestFocus();
        System.out.println("H5 requestFocus=" + rf + " focus=" + a.getCurrentFocus() + " isFocused=" + play0.isFocused() + " attached=" + play0.isAttachedToWindow() + " shown=" + play0.isShown());
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        System.out.println("H5 focus after RIGHT=" + a.getCurrentFocus());
        // My Box
        View myBox = a.findViewById(com.doubleeight.doublethree.tv.R.id.button_add_my_box);
        myBox.performClick(); settle();
        System.out.println("H5 after myBox click:\n" + dump(a));
        // more episodes
        View more = a.findViewById(com.doubleeight.doublethree.tv.R.id.button_more_episode);
        more.performClick(); settle(); settle();
        System.out.println("H5 EPISODES:\n" + dump(a) + "focus=" + a.getCurrentFocus());
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        System.out.println("H5 focus after RIGHT=" + a.getCurrentFocus() + " pos=" + AppState.cursorPosition);
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("H5 started: " + next);
        key(a, KeyEvent.KEYCODE_BACK);
        System.out.println("H5 after BACK from episodes:\n" + dump(a) + "focus=" + a.getCurrentFocus());

        // player
        ActivityController<PlayerActivity> pc = Robolectric.buildActivity(PlayerActivity.class, new Intent(a, PlayerActivity.class)).setup();
        for (int k = 0; k < 5; k++) { settle(); }
        PlayerActivity p = pc.get();
        System.out.println("H5 PLAYER:\n" + dump(p) + "toast=" + ShadowToast.getTextOfLatestToast());
        PlayerViewModel pvm = p.getViewModel();
        System.out.println("H5 player sources=" + pvm.isPlayingLive.getValue() + " params=" + pvm.showControlsLive.getValue());
        ArrayList<StreamingUrl> urls = new ArrayList<>();
        urls.add(new StreamingUrl("http://127.0.0.1:9/none/master.m3u8", null));
        ArrayList<Subtitle> subs = new ArrayList<>();
        subs.add(new Subtitle("http://127.0.0.1:9/none/en.vtt", "English", "en"));
        pvm.isPlayingLive.setValue(new app.playback.PlaybackSourcesResult(
                new ApiResult<>(Response.success(new PlayableSourceAPIResponse(1, new PlayableSource(urls, null, null, "http://127.0.0.1:9/none/previews", 3)))),
                new ApiResult<>(Response.success(new SubtitleAPIResponse(1, subs)))));
        for (int k = 0; k < 10; k++) { settle(); }
        com.symezo.project.premium.tv.ui.player.PlayerMainFragment mf = (com.symezo.project.premium.tv.ui.player.PlayerMainFragment) p.getSupportFragmentManager().findFragmentById(com.doubleeight.doublethree.tv.R.id.player_main_fragment);
        System.out.println("H5 player=" + mf.player + " state=" + (mf.player == null ? -1 : mf.player.getPlaybackState()) + " error=" + (mf.player == null ? null : mf.player.getPlayerError())
                + " previews=" + mf.seekPreviews + " settingList=" + pvm.settingList.getValue() + " toast=" + ShadowToast.getTextOfLatestToast() + " finishing=" + p.isFinishing());
        key(p, KeyEvent.KEYCODE_DPAD_UP);
        System.out.println("H5 controlsVisible=" + mf.controlsVisible + " top=" + mf.controlTopContainerWrapper.getVisibility() + " bottom=" + mf.controlBottomContainerWrapper.getVisibility() + " title=" + mf.labelMovieTitle.getText() + " loading=" + mf.loadingIndicator.getVisibility());
        for (View v = mf.labelMovieTitle; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) System.out.println("H5 chain " + v.getClass().getSimpleName() + " id=" + v.getId() + " vis=" + v.getVisibility());
        System.out.println("H5 PLAYER after UP:\n" + dump(p) + " feat=" + AppState.cursorFeature + " pos=" + AppState.cursorPosition);
        key(p, KeyEvent.KEYCODE_BACK);
        key(p, KeyEvent.KEYCODE_BACK);
        System.out.println("H5 PLAYER after BACKx2: dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        pc.pause().stop().destroy();
    }
}
