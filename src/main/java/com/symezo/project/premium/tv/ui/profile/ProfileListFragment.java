package com.symezo.project.premium.tv.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.DeviceViewModel;
import app.viewmodel.UserViewModel;

import com.bumptech.glide.Glide;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.main.MainActivity;

import androidx.navigation.NavArgsLazy;

import java.util.ArrayList;

import app.moviedetail.SwitchObserver;

import androidx.navigation.fragment.NavHostFragment;
import app.common.AppState;

import app.profile.DeviceTokenHandler;
import app.profile.ProfileAction;
import app.profile.ProfileListFragmentArgs;
import app.profile.StoredUserHandler;

import profile.ProfileAdapter;
import profile.ProfileClickListener;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import logging.Logger;

/**
 * Lists the user's profiles. A click either navigates to edit or create, or opens MainActivity
 * with the chosen profile.
 */
public final class ProfileListFragment extends Fragment implements ProfileClickListener {
    /**
     * The arguments are parsed lazily from the bundle supplied by ProfileListArgumentsProvider. Reading them throws if that
     * bundle is null, and onResume catches this.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ProfileListFragmentArgs.class), new ProfileListArgumentsProvider(this));
    public final ViewModelLazy userViewModel;
    public final ViewModelLazy deviceViewModel;
    /**
     * The kind under which the token observer passes its values on.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView backgroundImageView;
    public RecyclerView profileListRecyclerView;
    public ProgressBar activityIndicatorView;
    public ArrayList<Profile> profileList;

    // Acquire the ViewModel instances scoped to this fragment
    public ProfileListFragment() {
        // Initialize the first ViewModel
        ProfileListUserOwner ownerProducer = new ProfileListUserOwner(this);
        // Both view models are lazy and are created on the first getValue(). Each is scoped to
        // this fragment because ProfileListUserOwner and ProfileListDeviceOwner return the fragment itself as owner.
        this.userViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new ProfileListUserStoreProvider(ownerProducer), // Lambda to get the ViewModelStore
                new ProfileListUserFactoryProvider(ownerProducer, this) // Lambda to get the Factory
        );

        ProfileListDeviceOwner deviceOwnerProducer = new ProfileListDeviceOwner(this);
        this.deviceViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
                new ProfileListDeviceStoreProvider(deviceOwnerProducer), // Lambda to get the ViewModelStore
                new ProfileListDeviceFactoryProvider(deviceOwnerProducer, this) // Lambda to get the Factory
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivity activity = getActivity();
        // With no activity there is no dispatcher, and no back handler gets registered.
        OnBackPressedDispatcher dispatcher = activity != null ? activity.getOnBackPressedDispatcher() : null;
        if (dispatcher != null) {
            // The callback is enabled and only logs, so back presses do nothing on this screen
            // while it is registered.
            dispatcher.addCallback(this, new ProfileListBackCallback());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.profile_list_fragment, viewGroup, false);
    }

    /**
     * The views must be bound here before showProfiles runs. showProfiles throws if
     * profileListRecyclerView or activityIndicatorView is still null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Logger.debug("onViewCreated: " + ViewModelUtils.currentUser);
        View findViewById = view.findViewById(R.id.activity_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.activityIndicatorView = (ProgressBar) findViewById;
        View findViewById2 = view.findViewById(R.id.profile_list_recyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.profileListRecyclerView = (RecyclerView) findViewById2;
        View findViewById3 = view.findViewById(R.id.background_image_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.backgroundImageView = (ImageView) findViewById3;
        // After the background loads, user updates go to StoredUserHandler and token results go
        // to DeviceTokenHandler. The final getToken call starts the token request.
        Context context = requireContext();
        Glide.with(context).load(R.drawable.background_2).into(this.backgroundImageView);
        ((UserViewModel) userViewModel.getValue()).userLiveData.observe(getViewLifecycleOwner(), new SwitchObserver(29, new StoredUserHandler(this)));
        // Observe LiveData from deviceViewModel
        ((DeviceViewModel) deviceViewModel.getValue()).tokenResult.observe(getViewLifecycleOwner(), new SwitchObserver(DEFAULT_VALUE,
                DeviceTokenHandler.INSTANCE));

        // Fetch token from deviceViewModel
        ((DeviceViewModel) deviceViewModel.getValue()).getToken(requireActivity());
    }

    /**
     * Only "edit_profile" and "create_profile" navigate inside this flow. Every other action,
     * including null, counts as selecting the profile.
     */
    @Override
    public void onProfileAction(Profile profile, String action) {
        if (Intrinsics.areEqual(action, "edit_profile") || Intrinsics.areEqual(action, "create_profile")) {
            NavHostFragment.findNavController(this).navigate(new ProfileAction(profile, action));
        } else {
            // The profile is kept in a static field as well as in the intent extra, so readers of
            // either see the same selection.
            AppState.selectedProfile = profile;
            Intent intent = new Intent(requireContext(), MainActivity.class);
            intent.putExtra("SELECTED_PROFILE", profile);
            startActivity(intent);
            // Finishing after starting MainActivity removes this screen, so going back from the
            // main screen does not return here.
            requireActivity().finish();
        }
    }

    /**
     * This method throws if the user has no profile list or the context is null. onResume calls it
     * inside a try, so those failures fall back to fetching the user again.
     */
    public final void showProfiles(User user) {
        ArrayList<Profile> allProfiles = user.getProfiles();
        this.profileList = allProfiles == null ? null : new ArrayList<>(allProfiles);
        if (allProfiles == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileList");
            throw null;
        }

        // With fewer than 4 profiles, a trailing "Create profile" entry is added: 3 profiles give
        // 4 rows and 0 profiles give 1 row. With 4 or more, no entry is added.
        if (allProfiles.size() < 4) {
            // less than 4 profiles
            Profile profile = new Profile(99999999, "Create profile", 1, "");
            ArrayList<Profile> arrayList = this.profileList;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileList");
                throw null;
            }
            // The entry is appended to a copy, so the user's own list (and a later resume) never holds it.
            arrayList.add(profile);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = this.profileListRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileListRecyclerView");
            throw null;
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = this.profileListRecyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileListRecyclerView");
            throw null;
        }
        // This tells RecyclerView that content changes never resize it, so it skips re-measuring
        // itself when items change.
        recyclerView2.setHasFixedSize(true);
        Context context = getContext();
        ProfileAdapter profileAdapter = null;
        if (context != null) {
            ArrayList<Profile> arrayList2 = this.profileList;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileList");
                throw null;
            }
            profileAdapter = new ProfileAdapter(context, arrayList2, this);
        }
        // A null context leaves the adapter null, and this check then throws.
        Intrinsics.checkNotNull(profileAdapter);
        RecyclerView recyclerView3 = this.profileListRecyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileListRecyclerView");
            throw null;
        }
        recyclerView3.setAdapter(profileAdapter);
        ProgressBar progressBar = this.activityIndicatorView;
        if (progressBar != null) {
            // The indicator is hidden but keeps its layout space.
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityIndicatorView");
            throw null;
        }
    }

    @Override
    public void onResume() {
        NavArgsLazy navArgsLazy = this.args;
        super.onResume();
        // Any exception while reading the arguments or showing profiles leads to a user fetch
        // through UserViewModel instead. Examples are missing arguments or a null profile list.
        try {
            Logger.debug("onResume Profile: " + ((ProfileListFragmentArgs) navArgsLazy.getValue()).user);
            showProfiles(((ProfileListFragmentArgs) navArgsLazy.getValue()).user);
        } catch (Exception e) {
            Logger.error("onResume: " + e);
            ((UserViewModel) userViewModel.getValue()).getUser(requireActivity());
        }
    }
}
