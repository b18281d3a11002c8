/*
 * Binds profiles to cards in a RecyclerView and treats the entry with id 99999999 as a
 * create-profile tile, which hides the avatar and shows a create view. Each bind first resets the
 * views a recycled holder may have changed, then loads the avatar with Glide and sets the name. It
 * wires the edit button and the outer border to ProfileClickHandler and the border to a focus
 * handler. The outer border, edit button and name view are appended to lists on every bind, and
 * the card at position 0 requests focus.
 */
package profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Profile;

import app.common.AppUtilsKt;
import app.dorrelix.FocusChangeHandler;

import java.util.ArrayList;

public final class ProfileAdapter extends RecyclerView.Adapter {
    
    public final ArrayList<Profile> profiles;
    public final ArrayList<LinearLayout> outerBorders;
    public final ArrayList<Button> editButtons;
    public final ArrayList<TextView> nameViews;
    public final ProfileClickListener clickListener;
    public final Context context;

    public ProfileAdapter(Context context, ArrayList<Profile> profiles, ProfileClickListener clickListener) {
        this.context = context;
        this.profiles = profiles;
        this.clickListener = clickListener;
        this.outerBorders = new ArrayList<>();
        this.editButtons = new ArrayList<>();
        this.nameViews = new ArrayList<>();
    }

    @Override public int getItemCount() { return profiles.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_list_item, parent, false);
        return new ProfileViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileViewHolder viewHolder = (ProfileViewHolder) holder;
        Profile item = profiles.get(position);
        Button editButton = viewHolder.editButton;

        // INVISIBLE hides the button but keeps it in the layout, so the card keeps its size.
        editButton.setVisibility(View.INVISIBLE);

        // The id 99999999 marks the "create profile" entry.
        int marginStart;
        // The create entry gets no start margin at position 0 and 25 anywhere else, and normal
        // profiles get 27; for example, a create tile at index 3 gets 25.
        if (item.getId() == 99999999) {
            marginStart = position == 0 ? 0 : 25;
        } else {
            marginStart = 27;
        }
        AppUtilsKt.setViewMargins(viewHolder.itemContainer, marginStart, 0, 0);

        // A recycled holder may have shown the create entry, so every bind starts from the
        // layout's look: the create view gone, no inner border and the avatar shown.
        viewHolder.createButtonView.setVisibility(View.GONE);
        viewHolder.innerBorder.setBackground(null);
        viewHolder.avatarImage.setVisibility(View.VISIBLE);

        if (item.getId() == 99999999) {
            viewHolder.createButtonView.setVisibility(View.VISIBLE);
            // The create tile gets transparent backgrounds on both borders, and its avatar view is
            // hidden.
            viewHolder.innerBorder.setBackground(ContextCompat.getDrawable(context, R.drawable.button_transparent));
            viewHolder.outerBorder.setBackground(ContextCompat.getDrawable(context, R.drawable.button_transparent));
            editButton.setVisibility(View.INVISIBLE);
            viewHolder.avatarImage.setVisibility(View.INVISIBLE);
        }

        // The image loads even for the create entry, into the hidden avatar view.
        Glide.with(context).load(item.getPath()).centerCrop().into(viewHolder.avatarImage);
        viewHolder.nameText.setText(item.getName());

        // Mode 0 makes this handler report an edit; mode 1 on the border reports create or select,
        // depending on the id.
        editButton.setOnClickListener(new ProfileClickHandler(this, item, 0));

        viewHolder.outerBorder.setOnFocusChangeListener(new FocusChangeHandler(position, 2, this, item));

        viewHolder.outerBorder.setOnClickListener(new ProfileClickHandler(this, item, 1));

        // These lists grow on every bind, rebinds included, so an index need not match an adapter
        // position.
        outerBorders.add(viewHolder.outerBorder);
        editButtons.add(editButton);
        nameViews.add(viewHolder.nameView);

        // Focus goes to the first card whenever position 0 is bound, rebinds included.
        if (position == 0) viewHolder.outerBorder.requestFocus();
    }

    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout innerBorder;
        public final LinearLayout outerBorder;
        public final ImageView avatarImage;
        public final TextView nameText;
        public final TextView nameView;
        public final Button editButton;
        public final CardView itemContainer;
        public final LinearLayout createButtonView;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            View v = itemView.findViewById(R.id.profile_item_container);
            this.itemContainer = (CardView) v;
            
            View findViewById = itemView.findViewById(R.id.image_avatar);
            this.avatarImage = (ImageView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.text_profile_name);
            this.nameText = (TextView) findViewById2;

            View findViewById3 = itemView.findViewById(R.id.button_edit_profile);
            this.editButton = (Button) findViewById3;

            View findViewById4 = itemView.findViewById(R.id.avatar_outer_border_view);
            this.outerBorder = (LinearLayout) findViewById4;

            View findViewById5 = itemView.findViewById(R.id.avatar_inner_border_view);
            this.innerBorder = (FrameLayout) findViewById5;

            View findViewById6 = itemView.findViewById(R.id.create_button_view);
            this.createButtonView = (LinearLayout) findViewById6;

            // This looks up the same id as nameText, so both fields hold the same TextView.
            View findViewById7 = itemView.findViewById(R.id.text_profile_name);
            this.nameView = (TextView) findViewById7;
        }
    }
}
