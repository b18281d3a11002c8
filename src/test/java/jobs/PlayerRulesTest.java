/*
 * Tests the player's control rules without starting an activity. A bare PlayerMainFragment gets a
 * real ExoPlayer and is handed to PlayerKeyHandler, whose invoke() is checked through the player's
 * playWhenReady. SettingAdapter is bound row by row to show which subtitle row shows its mark
 * icon.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.player.PlayerKeyHandler;
import app.settings.SettingAdapter;
import com.symezo.project.premium.tv.data.model.Subtitle;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;
import com.symezo.project.premium.tv.ui.player.PlayerSettingFragment;

/** Rules of the player's controls: the media keys, and the stored subtitle marked in the settings panel. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    /** Media play plays, media pause pauses, play/pause toggles; all only while the controls are hidden. */
    @Test
    public void mediaKeys() {
        // Never attached, so only its player and controlsVisible fields take part.
        PlayerMainFragment fragment = new PlayerMainFragment();
        // A real player, so getPlayWhenReady() reflects what the handler did; it is released at
        // the end.
        fragment.player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        PlayerKeyHandler keys = new PlayerKeyHandler(fragment);

        keys.invoke(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(fragment.player.getPlayWhenReady());
        // Play a second time keeps playing: play is not a toggle.
        keys.invoke(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(fragment.player.getPlayWhenReady());
        keys.invoke(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(fragment.player.getPlayWhenReady());
        // From paused, play/pause switches back to playing.
        keys.invoke(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(fragment.player.getPlayWhenReady());

        // With the controls shown the handler ignores the media key, so pause leaves the player
        // playing.
        fragment.controlsVisible = true;
        keys.invoke(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertTrue(fragment.player.getPlayWhenReady());
        fragment.player.release();
    }

    /** The stored language code marks its row; with nothing stored (0) the "Disable" row is marked. */
    @Test
    public void storedSubtitleMarked() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Object> items = new ArrayList<>(Arrays.asList(new Subtitle("u0", "Disable", "disable"),
                new Subtitle("u1", "English", "en"), new Subtitle("u2", "Spanish", "es")));
        // The stored code "en" marks only the second row.
        assertEquals(Arrays.asList(false, true, false), marks(context, new SettingAdapter(context, items, "subtitle", "en", new PlayerSettingFragment())));
        // The stored value given as the int 0 marks only the first row, "Disable".
        assertEquals(Arrays.asList(true, false, false), marks(context, new SettingAdapter(context, items, "subtitle", 0, new PlayerSettingFragment())));
    }

    private static java.util.List<Boolean> marks(Context context, SettingAdapter adapter) {
        java.util.List<Boolean> marks = new ArrayList<>();
        // Used only as the parent view for each new row view.
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder for every position, with view type 0; a row counts as marked when its
            // icon is visible.
            SettingAdapter.OptionViewHolder holder = (SettingAdapter.OptionViewHolder) adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            marks.add(holder.icon.getVisibility() == View.VISIBLE);
        }
        return marks;
    }
}
