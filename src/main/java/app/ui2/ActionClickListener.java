/*
 * Routes a view click to one of five actions chosen by kind, casting target and payload to the
 * types that action expects. Kinds 0, 1 and 2 and any kind above 3 or below 0 pass the payload
 * item to the target adapter's listener. Kind 3 toggles playback on the fragment's player and
 * swaps the button icon. A kind paired with objects of the wrong types fails with a
 * ClassCastException when clicked, not when the listener is built.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Avatar;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import com.google.android.exoplayer2.ExoPlayer;

import keyboard.KeyboardItem;
import app.dorrelix.MovieSpotlightAdapter;
import pin.NumberKeyAdapter;
import numbers.NumberItem;
import profile.AvatarAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by several screens; {@code kind} selects the action.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object payload;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        KeyboardItem item = (KeyboardItem) payload;
        KeyboardAdapter keyboardAdapter = (KeyboardAdapter) target;
        Intrinsics.checkNotNullParameter(keyboardAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$character");
        keyboardAdapter.listener.onKeyClick(item);
        return;
      case 1:
        NumberItem numberItem = (NumberItem) payload;
        NumberKeyAdapter keyAdapter = (NumberKeyAdapter) target;
        Intrinsics.checkNotNullParameter(keyAdapter, "this$0");
        Intrinsics.checkNotNullParameter(numberItem, "$number");
        keyAdapter.listener.onItemClicked(numberItem);
        return;
      case 2:
        Movie movie = (Movie) payload;
        MovieSpotlightAdapter movieAdapter = (MovieSpotlightAdapter) target;
        Intrinsics.checkNotNullParameter(movieAdapter, "this$0");
        Intrinsics.checkNotNullParameter(movie, "$movie");
        movieAdapter.listener.onMovieClicked(movie);
        return;
      case 3:
        final ImageView imageView = (ImageView) payload;
        PlayerMainFragment fragment = (PlayerMainFragment) target;
        int i = PlayerMainFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(imageView, "$this_apply");
        ExoPlayer player = fragment.player;
        // If the player is playing, it is paused and the play icon is shown; otherwise it is
        // resumed and the pause icon is shown, so the image always offers the opposite action. The
        // else branch needs a non-null player, since checkNotNull throws on null.
        if (player != null && player.isPlaying()) {
          ExoPlayer playingPlayer = fragment.player;
          Intrinsics.checkNotNull(playingPlayer);
          playingPlayer.setPlayWhenReady(false);
          imageView.setImageResource(R.drawable.ic_play);
        } else {
          ExoPlayer pausedPlayer = fragment.player;
          Intrinsics.checkNotNull(pausedPlayer);
          pausedPlayer.setPlayWhenReady(true);
          imageView.setImageResource(R.drawable.ic_pause);
        }
        // Runs after either branch, so both pausing and resuming restart the fragment's timer.
        fragment.restartControlsHideTimer();
        return;
      // Every kind other than 0 to 3, including negative values, ends up here and is treated as an
      // avatar selection.
      default:
        Avatar avatar = (Avatar) payload;
        AvatarAdapter avatarAdapter = (AvatarAdapter) target;
        Intrinsics.checkNotNullParameter(avatarAdapter, "this$0");
        Intrinsics.checkNotNullParameter(avatar, "$avatar");
        avatarAdapter.listener.onAvatarSelected(avatar);
        return;
    }
  }

  /**
   * The arguments come in the order target, kind, payload, which differs from the field order.
   * KeyboardAdapter passes itself, 0 and the bound key.
   */
  public ActionClickListener(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }
}
