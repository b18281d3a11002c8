/*
 * Binds a list of avatars to cards in a RecyclerView and loads each image with Glide. Each bind
 * attaches a focus handler and a click handler built from the adapter and the avatar, and appends
 * the card's overlay view to overlays. That list grows on every bind, including rebinds of
 * recycled holders. Cards after the sixth position get margins from setViewMargins, and the others
 * get back the margins saved from the layout.
 */
package profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Avatar;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;

import app.common.AppUtilsKt;
import app.dorrelix.FocusChangeHandler;
import app.ui2.ActionClickListener;

import java.util.ArrayList;

public final class AvatarAdapter extends RecyclerView.Adapter {
    
    public final ArrayList<Avatar> avatars;
    public final ArrayList<FrameLayout> overlays;
    public final AvatarClickListener listener;
    public final Context context;

    /**
     * The fragment is stored as the click listener, so it must implement AvatarClickListener for
     * this assignment to compile.
     */
    public AvatarAdapter(Context context, ArrayList<Avatar> avatars, ProfileEditFragment listener) {
        this.context = context;
        this.avatars = avatars;
        this.listener = listener;
        this.overlays = new ArrayList<>();
    }

    @Override public int getItemCount() { return avatars.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_avatar_list_item, parent, false);
        return new AvatarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder viewHolder = (AvatarViewHolder) holder;
        Avatar item = avatars.get(position);
        CardView cardView = viewHolder.itemContainer;

        // Positions 0 to 5 restore the layout's margins, because a recycled card may still carry
        // the margins set for a later position.
        if (position > 5) AppUtilsKt.setViewMargins(cardView, 0, 4, 0);
        else ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(viewHolder.layoutMargins.leftMargin,
                viewHolder.layoutMargins.topMargin, viewHolder.layoutMargins.rightMargin, viewHolder.layoutMargins.bottomMargin);

        // Image Loading
        Glide.with(context).load(item.getPath()).centerCrop().into(viewHolder.avatarImage);

        // Listeners are replaced on every bind, so they always refer to this position's avatar.
        cardView.setOnFocusChangeListener(new FocusChangeHandler(position, 1, this, item));

        cardView.setOnClickListener(new ActionClickListener(this, 4, item));

        // Overlays are appended rather than replaced, so the list can hold the same view more than
        // once and its indexes need not match positions.
        overlays.add(viewHolder.overlayView);
    }

    public static final class AvatarViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarImage;
        public final FrameLayout overlayView;
        public final CardView itemContainer;
        /** The card's margins as the layout sets them, restored on binds that keep them. */
        public final ViewGroup.MarginLayoutParams layoutMargins;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.image_avatar);
            this.avatarImage = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.overlay_view);
            this.overlayView = (FrameLayout) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.avatar_item_container);
            this.itemContainer = (CardView) findViewById3;
            // Copied when the holder is created, before any bind changes the margins, so later
            // binds have the layout's values to restore.
            this.layoutMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) itemContainer.getLayoutParams());
        }
    }
}
