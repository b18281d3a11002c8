package app.player;

import androidx.leanback.app.n;
import androidx.leanback.widget.g0_2;

import com.symezo.project.premium.tv.data.model.SeekPreview;
import com.symezo.project.premium.tv.ui.player.PlayerSeekFragment;

import core.Unit;
import functions.Function1;
import runtime.Lambda;

/**
 * Builds a holder from the preview's id and passes it to the rows fragment's M0 with position 0. A
 * null preview throws on getId().
 */
public final class SeekPreviewHandler extends Lambda implements Function1 {
    public final PlayerSeekFragment seekFragment;

    @Override
    public final Object invoke(Object obj) {
        SeekPreview seekPreview = (SeekPreview) obj;
        n rowsFragment = this.seekFragment.getRowsFragment();
        g0_2.d_2 vh = new g0_2.d_2(seekPreview.getId());
        vh.b = false;

        rowsFragment.M0(0, false, vh);
        return Unit.INSTANCE;
    }

    public SeekPreviewHandler(PlayerSeekFragment playerSeekFragment) {
        super(1);
        this.seekFragment = playerSeekFragment;
    }
}
