/*
 * Stores the startup metadata from an InitUiState: non-empty avatar and genre lists go to shared
 * preferences, and the IP info goes to the process-wide AppState.ipInfo. A missing or empty list
 * and a null IP info are skipped, so this call leaves what was stored before.
 */
package callbacks;

import com.symezo.project.premium.tv.data.model.Avatar;
import com.symezo.project.premium.tv.data.model.AvatarAPIResponse;
import com.symezo.project.premium.tv.data.model.Genre;
import com.symezo.project.premium.tv.data.model.GenreAPIResponse;
import com.symezo.project.premium.tv.data.model.IPInfo;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import app.common.AppState;
import app.common.AppUtilsKt;
import app.splash.InitUiState;
import app.network.ApiResult;
import logging.Logger;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MetadataLoadedCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public MetadataLoadedCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        InitUiState state = (InitUiState) p0;
        ArrayList<Avatar> avatars = null;
        ArrayList<Genre> genres = null;

        // avatarResult and genreResult are read without null checks, so both must be non-null;
        // only ipResult may be null.
        AvatarAPIResponse avatarResponse = state.avatarResult.data;
        if (avatarResponse != null) {
            avatars = avatarResponse.getData();
        }

        GenreAPIResponse genreResponse = state.genreResult.data;
        if (genreResponse != null) {
            genres = genreResponse.getData();
        }

        IPInfo ipInfo = null;
        ApiResult ipResult = state.ipResult;

        if (ipResult != null) {
            ipInfo = (IPInfo) ipResult.data;
        }

        SplashActivity activity = this.activity;
        // An empty list is not saved, so an earlier saved list is never replaced by an empty one
        // here.
        if (avatars != null && avatars.size() > 0) {
            AppUtilsKt.savePreference(activity, "avatar_shared_prefs", "avatar_list", avatars, true);
        }

        if (genres != null && genres.size() > 0) {
            AppUtilsKt.savePreference(activity, "genre_shared_prefs", "genre_list", genres, true);
        }

        if (ipInfo != null) {
            AppState.ipInfo = ipInfo;
            Logger.debug("onCreate: " + AppState.ipInfo);
        }

        return Unit.INSTANCE;
    }
}
