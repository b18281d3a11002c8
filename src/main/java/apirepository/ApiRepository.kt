/*
 * Builds one cold Flow per server call. Collecting that flow performs the request and emits a
 * single ApiResult, and any exception is logged and leaves the flow empty. Some methods wrap the
 * call inline in flow with try and catch. Others hand a request object or a collector extension to
 * apiFlow, which makes it a typed flow. getTrendingSynchronous is the one call without a flow, and
 * it returns null on failure.
 */
package apirepository

import android.content.ContentResolver
import android.provider.Settings
import android.content.Context
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.AppConfigAPIResponse
import com.symezo.project.premium.tv.data.model.AvatarAPIResponse
import com.symezo.project.premium.tv.data.model.ContinueWatchingAPIResponse
import com.symezo.project.premium.tv.data.model.DeviceAPIResponse
import com.symezo.project.premium.tv.data.model.FavoriteAPIResponse
import com.symezo.project.premium.tv.data.model.GeneralResponseAPI
import com.symezo.project.premium.tv.data.model.GenreAPIResponse
import com.symezo.project.premium.tv.data.model.IPInfo
import com.symezo.project.premium.tv.data.model.LoginPinResponseAPI
import com.symezo.project.premium.tv.data.model.MovieAPIResponse
import com.symezo.project.premium.tv.data.model.MovieDetailAPIResponse
import com.symezo.project.premium.tv.data.model.PlayableSourceAPIResponse
import com.symezo.project.premium.tv.data.model.PremiumAPIResponse
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI
import com.symezo.project.premium.tv.data.model.SingleMovieAPIResponse
import com.symezo.project.premium.tv.data.model.SubtitleAPIResponse
import com.symezo.project.premium.tv.data.model.UserAPIResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import logging.Logger
import network.ApiClient
import security.Crypto
import timber.log.Timber

// Endpoint paths are stored encoded and decoded through client before each request.
class ApiRepository {

    /**
     * Shared with the request objects and collector extensions, which read repository.client to
     * build their request path.
     */
    val client = Crypto()

    /**
     * Nothing is sent until the flow is collected. The decoded base gets three segments, so type
     * 1, page 2 and pageSize 20 add "/1/2/20". A failure is logged through Timber and ends the
     * flow with no value.
     */
    fun getPopular(type: Int, page: Int, pageSize: Int): Flow<ApiResult<MovieAPIResponse>> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getPopular(client.decode("")+"/$type/$page/$pageSize")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getPopular: $ex")
            }
        }
    }

    /**
     * Same pattern as getPopular: id 7, type 1 and profileId 3 append "/7/1/3" to the decoded
     * base.
     */
    fun fetchMovieDetail(id:Int,type:Int,profileId:Int): Flow<ApiResult<MovieDetailAPIResponse>> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getMovieDetail(client.decode("")+"/$id/$type/$profileId")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getMovieDetail: $ex")
            }
        }
    }

    /**
     * The decoded path is passed unchanged. ip, country, userId and contentId go to the service
     * call as separate arguments, not as path segments.
     */
    fun getPlayableSource(ip:String,country:String,userId:Int,contentId:Int): Flow<ApiResult<PlayableSourceAPIResponse>> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getPlayableSource(client.decode(""),ip,country,userId,contentId)
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getPlayableSource: $ex")
            }
        }
    }

    /**
     * Reads ANDROID_ID when the flow is collected.
     */
    fun loginHistory(contentResolver: ContentResolver,userId:Int): Flow<ApiResult<GeneralResponseAPI>> {
        return flow {
            try {
                val androidId = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                val apiService = ApiClient.getApiService()
                // The !! throws NullPointerException when the id is null. The catch below takes
                // it, so the flow then ends empty after a log line.
                val result = apiService.getLoginHistory(client.decode(""),androidId!!,userId)
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getLoginHistory: $ex")
            }
        }
    }

    /**
     * profileId, page and pageSize become three segments, so 5, 1 and 20 give "/5/1/20".
     */
    fun getContinueWatchingList(profileId:Int,page:Int,pageSize:Int): Flow<ApiResult<MovieAPIResponse>> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getContinueWatchingList(client.decode("")+"/$profileId/$page/$pageSize")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getContinueWatchingList: $ex")
            }
        }
    }
    /**
     * Only two segments here: profileId 5 and page 2 give "/5/2".
     */
    fun getMyBox(profileId:Int,page:Int): Flow<ApiResult<MovieAPIResponse>> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getMyBox(client.decode("")+"/$profileId/$page")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getMyBox: $ex")
            }
        }
    }

    /**
     * Takes no parameters, and the decoded path alone is passed.
     */
    fun getGenres(): Flow<ApiResult<GenreAPIResponse>> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getGenres(client.decode(""))
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getGenres: $ex")
            }
        }
    }

    fun getIpInfo(): Flow<ApiResult<IPInfo>> {
        return flow {
            try {
                // Uses ApiClient.service() and no encoded path. The only argument is the literal
                // "json".
                val apiService = ApiClient.service()
                val result = apiService.getIpInfo("json")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getIPInfo: $ex")
            }
        }
    }

    /**
     * Sends one continue-watching change (UpdateContinueWatchingRequest). Each call returns a new flow; the
     * request runs only when the flow is collected, and again on every collection.
     */
    fun updateContinueWatching(action: String, profileId: Int, movieId: Int, movieType: Int?, seasonId: Int?, episodeId: Int?,
                    seasonNumber: Int?, episodeNumber: Int?, time: Long?, percent: Long?, status: Int): Flow<ApiResult<ContinueWatchingAPIResponse>> =
        apiFlow(UpdateContinueWatchingRequest(this, action, profileId, movieId, movieType, seasonId, episodeId, seasonNumber, episodeNumber, time, percent, status))

    /**
     * Loads the first trending page synchronously; returns null when the request fails.
     */
    fun getTrendingSynchronous(): ApiResult<MovieAPIResponse>? {
        // Unlike the flow methods, a failure here shows up as a null return and not as an empty
        // flow. A success is wrapped in a new ApiResult.
        return try {
            // The decrypted prefix is followed by the fixed suffix "/1/20". Any exception,
            // including one from decrypt, is logged and turns into a null result.
            ApiResult(ApiClient.service().getTrendingCall(client.decrypt("D36qWTY1hKCtGOIxLlD5LDxuTl+gRBFxw5GkAXGR03k=") + "/1/20").execute())
        } catch (e: Exception) {
            Logger.error(Logger.concat("getTrendingSynchronous: ", e), emptyArray(), e)
            null
        }
    }

    /**
     * Filters the catalogue; "all" leaves a filter out.
     */
    fun filterMovies(page: Int = 1, genre: String = "all", country: String = "all", sortOrder: String = "all",
                     name: String = "all", language: String = "all", fromYear: Int, toYear: Int): Flow<ApiResult<MovieAPIResponse>> =
        apiFlow { movieFilter(this@ApiRepository, page, genre, country, sortOrder, name, language, fromYear, toYear) }

    /**
     * Request classes such as GetAppConfigsRequest are suspend functions of a collector, so
     * apiFlow takes them directly in place of a lambda.
     */
    fun getAppConfigs(): Flow<ApiResult<AppConfigAPIResponse>> = apiFlow(GetAppConfigsRequest(this))

    fun getAvatars(): Flow<ApiResult<AvatarAPIResponse>> = apiFlow(GetAvatarsRequest(this))

    /**
     * The context is passed through only for the request's toast when the device id is missing. In
     * that case the flow ends without a value.
     */
    fun announceDevice(contentResolver: ContentResolver, platform: String, deviceName: String, osVersion: String,
                       appName: String, context: Context): Flow<ApiResult<DeviceAPIResponse>> =
        apiFlow(AnnounceDeviceRequest(contentResolver, this, platform, deviceName, osVersion, appName, context))

    /**
     * The block's receiver is the flow collector, so the nine-argument call resolves to the
     * setLoginHistory collector extension and not to this eight-parameter method.
     */
    fun setLoginHistory(contentResolver: ContentResolver, model: String, country: String, manufacturer: String,
                        osVersion: String, platform: String, userId: Int, ip: String): Flow<ApiResult<GeneralResponseAPI>> =
        apiFlow { setLoginHistory(contentResolver, this@ApiRepository, model, country, manufacturer, osVersion, platform, userId, ip) }

    /**
     * deviceId may be null and is handed on as it is.
     */
    fun logoutHistory(contentResolver: ContentResolver, userId: Int, deviceId: String?): Flow<ApiResult<GeneralResponseAPI>> =
        apiFlow { logoutHistory(contentResolver, this@ApiRepository, userId, deviceId) }

    /**
     * This method takes one argument, so the two-argument call inside the block goes to a
     * collector extension of the same name and does not recurse.
     */
    fun getProfiles(userId: Int): Flow<ApiResult<ProfileResponseAPI>> =
        apiFlow { getProfiles(this@ApiRepository, userId) }

    /**
     * Like getProfiles, this method and the three below it wrap a collector extension of the same
     * name that takes the repository first.
     */
    fun getUserPremiumInfo(userId: Int): Flow<ApiResult<PremiumAPIResponse>> =
        apiFlow { getUserPremiumInfo(this@ApiRepository, userId) }

    fun getSingleMovieInfo(movieId: Int): Flow<ApiResult<SingleMovieAPIResponse>> =
        apiFlow { getSingleMovieInfo(this@ApiRepository, movieId) }

    fun getSpotlights(page: Int): Flow<ApiResult<MovieAPIResponse>> =
        apiFlow { getSpotlights(this@ApiRepository, page) }

    fun getTrending(page: Int, pageSize: Int): Flow<ApiResult<MovieAPIResponse>> =
        apiFlow { getTrending(this@ApiRepository, page, pageSize) }

    fun getSubtitle(movieId: Int): Flow<ApiResult<SubtitleAPIResponse>> =
        apiFlow { getSubtitle(this@ApiRepository, movieId) }

    /**
     * One row of the movies or TV tab: id is the content type, type the genre ids, sort an order.
     */
    fun getBlockMovies(id: Int, type: String?, sort: String?, page: Int, perPage: Int): Flow<ApiResult<MovieAPIResponse>> =
        apiFlow { getBlockMovies(this@ApiRepository, id, type, sort, page, perPage) }

    /**
     * Adds a movie to or removes it from My Box; action is "add" or "remove".
     */
    fun updateMyBox(action: String, profileId: Int, movieId: Int): Flow<ApiResult<FavoriteAPIResponse>> =
        apiFlow(UpdateMyBoxRequest(this, action, profileId, movieId))

    /**
     * Delegates to searchMovies, which decrypts the path through this repository's client and
     * emits one reply.
     */
    fun search(query: String, page: Int, pageSize: Int): Flow<ApiResult<MovieAPIResponse>> =
        apiFlow { searchMovies(this@ApiRepository, query, page, pageSize) }

    /**
     * LoginRequestTask tells a failed login from a reply only by whether this flow emitted.
     */
    fun login(email: String, password: String): Flow<ApiResult<UserAPIResponse>> =
        apiFlow(LoginRequest(this, email, password))

    fun register(email: String, password: String, referralCode: String, name: String, country: String): Flow<ApiResult<GeneralResponseAPI>> =
        apiFlow(RegisterRequest(this, email, password, referralCode, name, country))

    /**
     * ForgotPasswordRequestTask collects this flow and posts its own message when it ends empty.
     */
    fun forgotPassword(email: String): Flow<ApiResult<GeneralResponseAPI>> =
        apiFlow(ForgotPasswordRequest(this, email))

    /**
     * Each collection submits the PIN again, because the flow is cold.
     */
    fun signInByPin(pin: String): Flow<ApiResult<LoginPinResponseAPI>> =
        apiFlow(SignInByPinRequest(this, pin))

    /**
     * A flow that runs block when collected; block emits the ApiResult of one request, or nothing
     * when the request failed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> apiFlow(block: suspend FlowCollector<Any?>.() -> Unit): Flow<ApiResult<T>> =
        flow(block) as Flow<ApiResult<T>>
}
