/*
 * Runs when the avatar list for the profile editor arrives, with the fragment and its root view
 * captured at construction. It stores the list on the fragment, looks up the editor's views, loads
 * the starting avatar image, and fills and focuses the name field. It wires save, cancel, delete
 * and back to ProfileEditButtonListener codes 0 to 3. It then lays the avatars out in a six-column
 * grid through AvatarAdapter and picks the preselected avatar. Edit or create mode, read from the
 * fragment's arguments, decides the image, the name, the delete button and the label.
 */
package app.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.FocusImageListener;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Avatar;
import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;
import profile.AvatarAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the profile edit screen once the avatar list arrives. A null list leaves the fragment
 * untouched.
 */
public final class AvatarsLoadedHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // This is an unchecked cast: a value that is not an ArrayList throws here, while null
        // skips all the set-up below.
        ArrayList<Avatar> avatars = (ArrayList) obj;
        if (avatars != null) {
            ProfileEditFragment profileEditFragment = this.fragment;
            // Stored before any view work, so the fragment keeps the list even if a later lookup
            // throws.
            profileEditFragment.avatarList = avatars;
            // True only for "edit_profile"; any other mode, including null, takes the create path.
            boolean editing = Intrinsics.areEqual(profileEditFragment.getArgs().mode,
                    "edit_profile");
            // Each lookup is checked for null, so a layout without one of these ids throws at once
            // instead of failing later.
            View findViewById = view.findViewById(R.id.activity_indicator);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            profileEditFragment.activityIndicator = (ProgressBar) findViewById;
            View findViewById2 = view.findViewById(R.id.avatar_list_recyclerview);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            profileEditFragment.avatarRecyclerView = (RecyclerView) findViewById2;
            View findViewById3 = view.findViewById(R.id.mini_keyboard);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            MiniKeyboardView miniKeyboardView = (MiniKeyboardView) findViewById3;
            View findViewById5 = view.findViewById(R.id.image_avatar);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
            profileEditFragment.imageAvatar = (ImageView) findViewById5;
            // Image loads are bound to the fragment's context, not the given view.
            Context context = profileEditFragment.requireContext();
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide
                    .with(context);
            // Editing shows the profile's own avatar, creating starts with the first one
            String path = editing
                    ? profileEditFragment.getArgs().profile.getPath()
                    : avatars.get(0).getPath();
            // centerCrop fills the image view and trims the overflow; the request starts only when
            // into is called below.
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager
                    .load(path)
                    .centerCrop();
            // The field was just assigned, so this branch only guards the uninitialised-property
            // contract.
            ImageView imageView = profileEditFragment.imageAvatar;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageAvatar");
                throw null;
            }
            requestBuilder.into(imageView);
            // Unlike the lookups above, this one uses the typed findViewById, so no cast is
            // written.
            EditText editText = view.findViewById(R.id.text_input_profile_name);
            Intrinsics.checkNotNullExpressionValue(editText, "findViewById(...)");
            profileEditFragment.inputProfileName = editText;
            // The name is prefilled only when editing; a new profile starts blank.
            if (editing) {
                editText.setText(profileEditFragment.getArgs().profile.getName());
            }
            // The name field takes initial focus, so remote navigation starts there.
            editText.requestFocus();
            // Created with no arguments, so it holds no reference to this fragment.
            NameFieldClickListener listener = new NameFieldClickListener();
            editText.setOnClickListener(listener);
            Button saveButton = view.findViewById(R.id.button_save_profile);
            Intrinsics.checkNotNullExpressionValue(saveButton, "findViewById(...)");
            // The integer picks the action inside ProfileEditButtonListener: 0 for save, 1 for
            // cancel, 2 for delete and 3 for back.
            saveButton.setOnClickListener(new ProfileEditButtonListener(profileEditFragment, 0));
            View cancelButton = view.findViewById(R.id.button_cancel_edit);
            Intrinsics.checkNotNullExpressionValue(cancelButton, "findViewById(...)");
            ((Button) cancelButton).setOnClickListener(new ProfileEditButtonListener(profileEditFragment, 1));
            View deleteButton = view.findViewById(R.id.button_delete_profile);
            Intrinsics.checkNotNullExpressionValue(deleteButton, "findViewById(...)");
            Button button = (Button) deleteButton;
            if (!editing) {
                // INVISIBLE rather than GONE, so the delete slot keeps its space and the other
                // buttons do not shift.
                button.setVisibility(View.INVISIBLE);
            }
            // The listener is attached in both modes; only the visibility differs.
            button.setOnClickListener(new ProfileEditButtonListener(profileEditFragment, 2));
            View backButtonView = view.findViewById(R.id.button_back);
            Intrinsics.checkNotNullExpressionValue(backButtonView, "findViewById(...)");
            ImageView imageButton = (ImageView) backButtonView;
            // FocusImageListener runs whenever the back icon gains or loses focus; it receives the
            // icon and the value 2.
            imageButton.setOnFocusChangeListener(new FocusImageListener(imageButton, 2));
            // Code 3 falls to the default branch, which goes back.
            imageButton.setOnClickListener(new ProfileEditButtonListener(profileEditFragment, 3));
            View labelTextView = view.findViewById(R.id.label_action_type);
            Intrinsics.checkNotNullExpressionValue(labelTextView, "findViewById(...)");
            TextView textView = (TextView) labelTextView;
            // Only create mode changes the label; edit mode keeps the label from the layout.
            if (!editing) {
                // The text comes from string resources, so it follows the device language.
                textView.setText(profileEditFragment.requireContext()
                        .getString(R.string.profile_edit_label_create_profile));
            }
            // The result is unused, but the call throws if the fragment is no longer attached.
            profileEditFragment.requireContext();
            // Six columns: with 14 avatars the grid has rows of 6, 6 and 2.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(profileEditFragment.requireContext(), 6);
            RecyclerView recyclerView2 = profileEditFragment.avatarRecyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarRecyclerView");
                throw null;
            }
            recyclerView2.setLayoutManager(gridLayoutManager);
            Context adapterContext = profileEditFragment.getContext();
            // If the fragment has already lost its context, the adapter is null and checkNotNull
            // throws.
            AvatarAdapter avatarAdapter = adapterContext != null
                    ? new AvatarAdapter(adapterContext, avatars, profileEditFragment)
                    : null;
            Intrinsics.checkNotNull(avatarAdapter);
            RecyclerView recyclerView3 = profileEditFragment.avatarRecyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarRecyclerView");
                throw null;
            }
            recyclerView3.setAdapter(avatarAdapter);
            RecyclerView recyclerView4 = profileEditFragment.avatarRecyclerView;
            if (recyclerView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarRecyclerView");
                throw null;
            }
            // Keeps up to 50 off-screen avatar rows built, so scrolling back does not rebind them.
            recyclerView4.setItemViewCacheSize(50);
            // The first avatar is preselected; in edit mode the profile's own avatar, when the list
            // holds it, so saving only a new name keeps the avatar. An empty list throws.
            Object firstAvatar = avatars.get(0);
            Intrinsics.checkNotNullExpressionValue(firstAvatar, "get(...)");
            profileEditFragment.currentSelectedAvatar = (Avatar) firstAvatar;
            // The loop never breaks, so if several avatars share the profile's avatar id, the last
            // one wins. In create mode no entry matches and the first avatar stays selected.
            for (Avatar avatar : avatars) {
                if (editing && avatar.getId() == profileEditFragment.getArgs().profile.getAvatar()) profileEditFragment.currentSelectedAvatar = avatar;
            }
        }
        // The result is Unit whether or not the list was null.
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 for the Kotlin lambda; the fragment and view are kept for the single call of invoke.
     */
    public AvatarsLoadedHandler(ProfileEditFragment profileEditFragment, View view) {
        super(1);
        this.fragment = profileEditFragment;
        this.view = view;
    }

    /**
     * Receives the list, the looked-up views and the selected avatar.
     */
    public final ProfileEditFragment fragment;

    /**
     * The editor's root view, which all the lookups search.
     */
    public final View view;
}
