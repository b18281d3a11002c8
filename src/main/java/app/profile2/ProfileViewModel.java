package app.profile2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import com.symezo.project.premium.tv.data.model.ProfileResponseAPI;

import apirepository.TrendingRepository;
import app.network.ApiResult;

/**
 * Each profile operation (list, create, update, delete) has its own result holder and message
 * holder, so one outcome never overwrites another's.
 */
public final class ProfileViewModel extends ViewModel {
    /**
     * Built once per view model instance and not shared.
     */
    public final TrendingRepository repository = new TrendingRepository();
    public final u_2<ApiResult<ProfileResponseAPI>> profilesResult = new u_2<>();
    public final u_2<String> profilesMessage = new u_2<>();
    public final u_2<ApiResult<ProfileResponseAPI>> createProfileResult = new u_2<>();
    public final u_2<String> createProfileMessage = new u_2<>();
    public final u_2<ApiResult<ProfileResponseAPI>> updateProfileResult = new u_2<>();
    public final u_2<String> updateProfileMessage = new u_2<>();
    public final u_2<ApiResult<ProfileResponseAPI>> deleteProfileResult = new u_2<>();
    public final u_2<String> deleteProfileMessage = new u_2<>();
}
