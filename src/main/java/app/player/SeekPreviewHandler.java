package app.player;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ListRowPresenter;

import com.symezo.project.premium.tv.data.model.SeekPreview;
import com.symezo.project.premium.tv.ui.player.PlayerSeekFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selects the preview in the row (ids start at 1, so id - 1 is its position) and passes the task to
 * the rows fragment with row position 0. A null preview throws on getId().
 */
public final class SeekPreviewHandler extends Lambda implements Function1 {
    public final PlayerSeekFragment seekFragment;

    @Override
    public final Object invoke(Object obj) {
        SeekPreview seekPreview = (SeekPreview) obj;
        RowsSupportFragment rowsFragment = this.seekFragment.getRowsSupportFragment();
        ListRowPresenter.SelectItemViewHolderTask selectTask = new ListRowPresenter.SelectItemViewHolderTask(seekPreview.getId() - 1);
        selectTask.setSmoothScroll(false);

        rowsFragment.setSelectedPosition(0, false, selectTask);
        return Unit.INSTANCE;
    }

    public SeekPreviewHandler(PlayerSeekFragment playerSeekFragment) {
        super(1);
        this.seekFragment = playerSeekFragment;
    }
}
