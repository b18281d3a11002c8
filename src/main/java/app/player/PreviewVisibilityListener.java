/*
 * Tracks the seek overlay's visibility flag for the player fragment. When the flag turns false it
 * posts the preview matching previewIndex to progressLive. That index is the id
 * SeekPreviewListener stored, so closing the overlay shows the preview last chosen there.
 */
package app.player;

import app.playback.PlayerViewModel;

import com.symezo.project.premium.tv.data.model.SeekPreview;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class PreviewVisibilityListener extends Lambda implements Function1 {
    public final PlayerMainFragment fragment;

    public PreviewVisibilityListener(PlayerMainFragment playerMainFragment) {
        super(1);
        this.fragment = playerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        // A null flag throws NullPointerException before any field changes.
        Intrinsics.checkNotNull(it);
        boolean seekShown = it;
        // seekOverlayShown mirrors the incoming flag. Only false publishes a preview.
        this.fragment.seekOverlayShown = seekShown;
        if (!seekShown) {
            ArrayList<SeekPreview> arrayList = this.fragment.seekPreviews;
            int index = this.fragment.previewIndex;
            // previewIndex holds a preview id counted from 1, so id n maps to index n - 1, and 0
            // or less maps to index 0. For example, previewIndex 5 reads index 4.
            if (index > 0) {
                index--;
            } else {
                index = 0;
            }
            // An empty seekPreviews list makes this get throw IndexOutOfBoundsException.
            Object obj2 = arrayList.get(index);
            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            PlayerViewModel playerViewModel = this.fragment.getPlayerViewModel();
            SeekPreview seekPreview = (SeekPreview) obj2;
            if (playerViewModel != null) {
                playerViewModel.progressLive.postValue(seekPreview);
            } else {
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
