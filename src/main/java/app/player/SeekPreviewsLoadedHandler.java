package app.player;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.symezo.project.premium.tv.data.model.SeekPreview;
import com.symezo.project.premium.tv.ui.player.PlayerSeekFragment;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Every preview goes, in list order, into one inner adapter. That adapter is wrapped in a single
 * ListRow, the only item of the outer adapter.
 */
public final class SeekPreviewsLoadedHandler extends Lambda implements Function1 {
    public final PlayerSeekFragment seekFragment;

    @Override
    public final Object invoke(Object obj) {
        ArrayList previews = (ArrayList) obj;
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new SeekRowPresenter());
        ArrayObjectAdapter seekPreviewAdapter = new ArrayObjectAdapter(new SeekPreviewPresenter());
        Iterator it = previews.iterator();
        // A null list throws. An empty list still yields one ListRow holding an empty inner adapter.
        while (it.hasNext()) {
            seekPreviewAdapter.add((SeekPreview) it.next());
        }
        rowsAdapter.add(new ListRow(null, seekPreviewAdapter));
        PlayerSeekFragment playerSeekFragment = this.seekFragment;
        // Selection and click use separate SeekPreviewRowListener instances on the same fragment,
        // both set before the adapter.
        playerSeekFragment.setOnItemViewSelectedListener(new SeekPreviewRowListener(playerSeekFragment));
        playerSeekFragment.setOnItemViewClickedListener(new SeekPreviewRowListener(playerSeekFragment));
        playerSeekFragment.setAdapter(rowsAdapter);
        return Unit.INSTANCE;
    }

    public SeekPreviewsLoadedHandler(PlayerSeekFragment playerSeekFragment) {
        super(1);
        this.seekFragment = playerSeekFragment;
    }
}
