/*
 * Holds no logic of its own: it keeps one repository instance and eight LiveData fields, a result
 * holder and a message holder for each of four profile requests, which other code posts to and
 * observes.
 */
package app.profile2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.symezo.project.premium.tv.data.model.ProfileResponseAPI;

import apirepository.ApiRepository;
import app.network.ApiResult;

public final class ProfileViewModel extends ViewModel {
    /**
     * Created per view model instance by the field initializer, so it lives exactly as long as
     * this view model does.
     */
    public final ApiRepository repository = new ApiRepository();
    /**
     * Every holder starts with no value set, so an observer is not called until something is
     * posted to it.
     */
    public final MutableLiveData<ApiResult<ProfileResponseAPI>> profilesResult = new MutableLiveData<>();
    public final MutableLiveData<String> profilesMessage = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<ProfileResponseAPI>> createProfileResult = new MutableLiveData<>();
    public final MutableLiveData<String> createProfileMessage = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<ProfileResponseAPI>> updateProfileResult = new MutableLiveData<>();
    public final MutableLiveData<String> updateProfileMessage = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<ProfileResponseAPI>> deleteProfileResult = new MutableLiveData<>();
    public final MutableLiveData<String> deleteProfileMessage = new MutableLiveData<>();
}
