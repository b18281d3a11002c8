/*
 * Shows a preview's position in the player fragment's position label and progress bar. The label
 * comes from DateUtils.formatElapsedTime on whole seconds, and the bar value is the position as a
 * percentage of the player's duration.
 */
package app.player;

import android.text.format.DateUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symezo.project.premium.tv.data.model.SeekPreview;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.exoplayer2.ExoPlayer;

public final class SeekProgressListener extends Lambda implements Function1 {
    public final PlayerMainFragment fragment;

    public SeekProgressListener(PlayerMainFragment playerMainFragment) {
        super(1);
        this.fragment = playerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SeekPreview item = (SeekPreview) obj;
        // Integer division drops the milliseconds. For example, 30000 becomes 30 seconds, shown as
        // "00:30", and 61500 becomes 61, shown as "01:01".
        String positionText = DateUtils.formatElapsedTime(item.getPosition() / ((long) 1000));
        PlayerMainFragment playerMainFragment = this.fragment;
        TextView textView = playerMainFragment.labelCurrentPosition;
        // The label is set before the bar is checked, so an unbound progressBar throws after the
        // label has already changed.
        if (textView != null) {
            textView.setText(positionText);
            ProgressBar progressBar = this.fragment.progressBar;
            if (progressBar != null) {
                double position = (double) item.getPosition();
                ExoPlayer player = this.fragment.player;
                Intrinsics.checkNotNull(player);
                // Example: position 30000 with duration 120000 gives 25. This scale matches
                // ProgressBar's default max of 100. An unknown duration is C.TIME_UNSET, which is
                // negative, so the computed progress is negative.
                progressBar.setProgress((int) ((position / ((double) player.getDuration())) * ((double) 100)));
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("labelCurrentPosition");
            throw null;
        }
    }
}
