/*
 * Drives the profile create, edit and delete screen. Three view models are created lazily in this
 * fragment's own store: avatars, profile operations and the signed-in user. The navigation
 * arguments are read lazily from the fragment's bundle. onViewCreated wires LiveData observers for
 * avatar lists, profile results, error messages and user data, and then starts the avatar fetch.
 * Picking an avatar stores it and shows it in the preview. handleAction turns "create", "update"
 * and "delete" into view-model jobs or a confirmation dialog. Results come back only through the
 * observers registered in onViewCreated.
 */
package com.symezo.project.premium.tv.ui.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtilsKt;
import app.moviedetail.SwitchObserver;
import app.player.DialogActionListener;
import app.player.NoOpDialogListener;
import app.profile.ProfileUpdateErrorHandler;
import app.profile.ProfileDeleteErrorHandler;
import app.profile.ProfileEditFragmentArgs;
import app.profile.AvatarsLoadedHandler;
import app.profile.ProfileUpdateResultHandler;
import app.profile.ProfileCreateResultHandler;
import app.profile.ProfileDeleteResultHandler;
import app.profile.ProfileCreateErrorHandler;
import app.profile.UserProfilesSaver;
import app.profile.GoBackAction;
import app.profile2.AddProfileJob;
import app.profile2.ProfileViewModel;
import app.profile2.UpdateProfileJob;
import app.util.ViewModelUtils;
import app.viewmodel.AvatarViewModel;
import app.viewmodel.GetAvatarsCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.viewmodel.UserViewModel;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Avatar;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;

import java.util.ArrayList;

import profile.AvatarClickListener;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class ProfileEditFragment extends Fragment implements AvatarClickListener {

    /**
     * Built on first getArgs from the bundle that FragmentArgumentsProvider returns, then cached.
     */
    public final NavArgsLazy args;
    public final ViewModelLazy avatarViewModel;
    public final ViewModelLazy profileEditViewModel;
    public final ViewModelLazy sessionViewModel;

    public EditText inputProfileName;
    public ImageView imageAvatar;
    public ProgressBar activityIndicator;
    public RecyclerView avatarRecyclerView;

    public ArrayList<Avatar> avatarList;
    public static final int defaultIndex = 0;
    public ArrayList<Profile> profiles;
    /**
     * Set only by onAvatarSelected. Create and update throw if it is still null, so an avatar has
     * to be picked before saving.
     */
    public Avatar currentSelectedAvatar;

    /**
     * Each view model gets its own owner producer, which returns this fragment. That producer is
     * shared by its store provider and factory provider, so the view model is kept in this
     * fragment's ViewModelStore and created with this fragment's default factory. Nothing is
     * created here; each lazy resolves on its first getValue.
     */
    public ProfileEditFragment() {
        final AvatarViewModelOwner avatarViewModelOwner = new AvatarViewModelOwner(this);
        avatarViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AvatarViewModel.class),
                new AvatarViewModelStoreProvider(avatarViewModelOwner), new AvatarViewModelFactoryProvider(avatarViewModelOwner, this));
        final ProfileEditOwner profileEditOwner = new ProfileEditOwner(this);
        profileEditViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new ProfileEditStoreProvider(profileEditOwner), new ProfileEditFactoryProvider(profileEditOwner, this));
        final SessionOwner sessionOwner = new SessionOwner(this);
        sessionViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new SessionStoreProvider(sessionOwner), new SessionFactoryProvider(sessionOwner, this));
        args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ProfileEditFragmentArgs.class), new FragmentArgumentsProvider(this));
    }

    /**
     * Navigates away with GoBackAction built from the signed-in user. It throws if no user is
     * signed in, and it needs the fragment to sit inside a NavHostFragment.
     */
    public final void goBack() {
        Logger.debug("goBack: " + ViewModelUtils.currentUser);
        NavController navController = NavHostFragment.findNavController(this);
        User user = ViewModelUtils.currentUser;
        Intrinsics.checkNotNull(user);
        GoBackAction goBackAction = new GoBackAction(user);

        navController.navigate(goBackAction);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.profile_edit_fragment, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Every observer is tied to getViewLifecycleOwner rather than to the fragment. The
        // observers are removed when the view is destroyed, so a re-created view does not stack
        // duplicate observers on the same LiveData.
        Intrinsics.checkNotNullParameter(view, "view");

        ////// AvatarViewModel //////
        ViewModelLazy viewModelLazy = avatarViewModel;
        ((AvatarViewModel) viewModelLazy.getValue()).avatarsLiveData.observe(getViewLifecycleOwner(), new SwitchObserver(21, new AvatarsLoadedHandler(this, view)));
        ////// ProfileEditViewModel //////
        getProfileEditViewModel().updateProfileResult.observe(getViewLifecycleOwner(), new SwitchObserver(22, new ProfileUpdateResultHandler(this)));
        getProfileEditViewModel().updateProfileMessage.observe(getViewLifecycleOwner(), new SwitchObserver(23, new ProfileUpdateErrorHandler(this)));
        getProfileEditViewModel().createProfileResult.observe(getViewLifecycleOwner(), new SwitchObserver(24, new ProfileCreateResultHandler(this)));
        getProfileEditViewModel().createProfileMessage.observe(getViewLifecycleOwner(), new SwitchObserver(25, new ProfileCreateErrorHandler(this)));
        getProfileEditViewModel().deleteProfileResult.observe(getViewLifecycleOwner(), new SwitchObserver(26, new ProfileDeleteResultHandler(this)));
        getProfileEditViewModel().deleteProfileMessage.observe(getViewLifecycleOwner(), new SwitchObserver(27, new ProfileDeleteErrorHandler(this)));

        ////// UserViewModel //////
        getSessionViewModel().userLiveData.observe(getViewLifecycleOwner(), new SwitchObserver(28, new UserProfilesSaver(this)));

        ///// AvatarViewModel //////
        AvatarViewModel viewModel = (AvatarViewModel) viewModelLazy.getValue();
        // The avatar list is requested last. Its result reaches AvatarsLoadedHandler through
        // avatarsLiveData, which is observed above.
        FragmentActivity activity = requireActivity();
        // The fetch runs in the view model's scope, so it keeps going if the view is torn down and
        // is cancelled only when the view model is cleared. The activity is captured before
        // launch, while the fragment is known to be attached.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> GetAvatarsCoroutineKt.getAvatars(viewModel, activity, cont));
    }

    /**
     * Returns the navigation arguments built from the fragment's bundle.
     */
    public final ProfileEditFragmentArgs getArgs() {
        // Throws IllegalStateException if the fragment has no argument bundle.
        return (ProfileEditFragmentArgs) args.getValue();
    }

    public final ProfileViewModel getProfileEditViewModel() {
        // Calling this returns the same cached ProfileViewModel every time, because ViewModelLazy
        // creates it once.
        return (ProfileViewModel) profileEditViewModel.getValue();
    }

    public final UserViewModel getSessionViewModel() {
        return (UserViewModel) sessionViewModel.getValue();
    }

    @Override
    public final void onAvatarSelected(Avatar avatar) {
        // requireContext throws if the fragment is detached, so this must only run while it is
        // attached.
        Context context = requireContext();
        // Glide loads the avatar's path, center-cropped, into the preview image. The avatar is
        // then remembered for the next create or update.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(avatar.getPath()).centerCrop();
        requestBuilder.into(imageAvatar);
        currentSelectedAvatar = avatar;
    }

    /**
     * Focus changes are ignored; only selection updates the preview and the chosen avatar.
     */
    @Override
    public final void onAvatarFocused(Avatar avatar) {
    }

    /**
     * Runs one of the three profile actions named by action. It reads activityIndicator and
     * inputProfileName, so both views must be set before it is called.
     */
    public final void handleAction(String action) {

        // A visible indicator means a request is still in flight, so a second action is dropped,
        // not queued.
        if (activityIndicator.getVisibility() == View.VISIBLE) {
            return;
        }

        // The switch dispatches on the string's hashCode, and each case then confirms the exact
        // text with equals. Any other string, such as "rename", reaches default or fails its
        // equals check and returns without doing anything.
        switch (action.hashCode()) {
            case -838846263:
                if (!action.equals("update")) {
                    return;
                }
                break;
            case -1352294148:
                if (!action.equals("create")) {
                    return;
                }
                break;
            case -1335458389:
                if (!action.equals("delete")) {
                    return;
                }
                // Delete does not show the indicator or start a job here. It only asks for
                // confirmation, and the dialog's positive button hands off to DialogActionListener
                // with this fragment.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle("Attention");
                builder.setMessage("Are you sure want to delete this profile? this action can't be undo.");
                builder.setPositiveButton("Delete", new DialogActionListener(3, this));
                builder.setNegativeButton(android.R.string.cancel, new NoOpDialogListener(1));
                builder.show();
                return;
            default:
                return;
        }

        // Create and update both break out to here. The indicator is shown before validation and
        // is hidden again below only when the name is empty.
        activityIndicator.setVisibility(View.VISIBLE);
        // Only empty text is rejected. A name made of a single space has length 1 and is sent.
        if (inputProfileName.getText().toString().length() > 0) {
            // Create needs the signed-in user's id, the typed name and the chosen avatar's id.
            // Update also needs the id of the profile passed in the navigation arguments.
            if (Intrinsics.areEqual(action, "create")) {
                ProfileViewModel viewModel = getProfileEditViewModel();
                User user = ViewModelUtils.currentUser;
                Intrinsics.checkNotNull(user);
                int userId = user.getId();
                String name = inputProfileName.getText().toString();
                Avatar avatar = currentSelectedAvatar;
                // No avatar has been picked yet, so this throws instead of sending a request.
                if (avatar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedAvatar");
                    throw null;
                }
                int avatarId = avatar.getId();
                Intrinsics.checkNotNullParameter(name, "name");
                // AddProfileJob runs in the view model's scope. Its outcome arrives through
                // createProfileResult or createProfileMessage, which onViewCreated observes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AddProfileJob(viewModel, userId, name, avatarId).invoke(cont));
                return;
            } else {
                ProfileViewModel viewModel = getProfileEditViewModel();
                User user = ViewModelUtils.currentUser;
                Intrinsics.checkNotNull(user);
                int userId = user.getId();
                String name = inputProfileName.getText().toString();
                Avatar avatar = currentSelectedAvatar;
                if (avatar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedAvatar");
                    throw null;
                }
                int avatarId = avatar.getId();
                // Reading the arguments can throw if the fragment was opened without a bundle. The
                // profile carried in them is the one being edited.
                Profile profile = getArgs().profile;
                int profileId = profile.getId();
                Intrinsics.checkNotNullParameter(name, "name");
                // Update results arrive through updateProfileResult and updateProfileMessage.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new UpdateProfileJob(viewModel, userId, name, avatarId, profileId).invoke(cont));
                return;
            }
        } else {
            // The indicator is hidden again so the user can retry, and a toast explains that the
            // name is empty.
            activityIndicator.setVisibility(View.GONE);
            Context context = requireContext();
            String message = requireContext().getString(R.string.profile_name_empty);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AppUtilsKt.showToast(context, message, false);
            return;
        }
    }
}
