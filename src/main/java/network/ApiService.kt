/*
 * Declares every server call for Retrofit. Each leading {path} is filled with encoded = true, so
 * slashes in the caller's text stay path separators instead of becoming %2F. @Query values are
 * encoded and appended to the URL, while @FormUrlEncoded methods put their @Field values in a form
 * body. Retrofit leaves out a query or field whose value is null, which the nullable parameters
 * rely on.
 */
package network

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
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's endpoints. Each path starts with the method's own name, then the caller's opaque
 * text (which may be empty, contain '/' and end with the caller's own "/a/b" arguments), then the
 * query or form arguments. Reads are GET with queries, writes are form POSTs. Each reply comes back
 * as an ApiResult (ApiResultCallAdapterFactory).
 */
interface ApiService {

    /**
     * With path "T/2" the request goes to getAppConfigs/T/2, relative to ApiClient's base URL.
     */
    @GET("getAppConfigs/{path}")
    suspend fun getAppConfigs(@Path(value = "path", encoded = true) path: String): ApiResult<AppConfigAPIResponse>

    /**
     * Being suspend, this pauses the calling coroutine until the reply arrives. A reply with any
     * HTTP code returns normally, while a lost connection throws out of the call.
     */
    @GET("getGenres/{path}")
    suspend fun getGenres(@Path(value = "path", encoded = true) path: String): ApiResult<GenreAPIResponse>

    /**
     * Only a 2xx reply's body is parsed into AvatarAPIResponse; for other codes the ApiResult
     * carries Retrofit's response without a parsed body.
     */
    @GET("getAvatars/{path}")
    suspend fun getAvatars(@Path(value = "path", encoded = true) path: String): ApiResult<AvatarAPIResponse>

    /**
     * There is no query or field: the whole request is the path, plus the Authorization header
     * that the client adds when a token is set.
     */
    @GET("getIpInfo/{path}")
    suspend fun getIpInfo(@Path(value = "path", encoded = true) path: String): ApiResult<IPInfo>

    /**
     * userId is appended as a query: path "T" with userId 7 gives getProfiles/T?userId=7.
     */
    @GET("getProfiles/{path}")
    suspend fun getProfiles(
        @Path(value = "path", encoded = true) path: String,
        @Query("userId") userId: Int
    ): ApiResult<ProfileResponseAPI>

    /**
     * Has the same shape as getProfiles. userId is an Int, so it is always sent, 0 included.
     */
    @GET("getUserPremiumInfo/{path}")
    suspend fun getUserPremiumInfo(
        @Path(value = "path", encoded = true) path: String,
        @Query("userId") userId: Int
    ): ApiResult<PremiumAPIResponse>

    /**
     * movieId 42 gives getSingleMovieInfo/T?movieId=42 when path is "T".
     */
    @GET("getSingleMovieInfo/{path}")
    suspend fun getSingleMovieInfo(
        @Path(value = "path", encoded = true) path: String,
        @Query("movieId") movieId: Int
    ): ApiResult<SingleMovieAPIResponse>

    /** path ends with "/page". */
    @GET("getSpotlights/{path}")
    suspend fun getSpotlights(@Path(value = "path", encoded = true) path: String): ApiResult<MovieAPIResponse>

    /** path ends with "/page/pageSize". */
    @GET("getTrending/{path}")
    suspend fun getTrending(@Path(value = "path", encoded = true) path: String): ApiResult<MovieAPIResponse>

    /** The same endpoint as getTrending, for a blocking call. */
    @GET("getTrending/{path}")
    fun getTrendingCall(@Path(value = "path", encoded = true) path: String): Call<MovieAPIResponse>

    /** path ends with "/type/page/pageSize" (type 1 movies, 2 shows). */
    @GET("getPopular/{path}")
    suspend fun getPopular(@Path(value = "path", encoded = true) path: String): ApiResult<MovieAPIResponse>

    /** path ends with "/profileId/page/pageSize". */
    @GET("getContinueWatchingList/{path}")
    suspend fun getContinueWatchingList(@Path(value = "path", encoded = true) path: String): ApiResult<MovieAPIResponse>

    /** path ends with "/profileId/page". */
    @GET("getMyBox/{path}")
    suspend fun getMyBox(@Path(value = "path", encoded = true) path: String): ApiResult<MovieAPIResponse>

    /** path ends with "/movieId/type/profileId". */
    @GET("getMovieDetail/{path}")
    suspend fun getMovieDetail(@Path(value = "path", encoded = true) path: String): ApiResult<MovieDetailAPIResponse>

    /** path ends with "/movieId". */
    @GET("getSubtitle/{path}")
    suspend fun getSubtitle(@Path(value = "path", encoded = true) path: String): ApiResult<SubtitleAPIResponse>

    /**
     * The queries follow parameter order, as in ?ip=…&country=…&userId=3&contentId=9. ip and
     * country are non-null Strings, so both are always sent.
     */
    @GET("getPlayableSource/{path}")
    suspend fun getPlayableSource(
        @Path(value = "path", encoded = true) path: String,
        @Query("ip") ip: String,
        @Query("country") country: String,
        @Query("userId") userId: Int,
        @Query("contentId") contentId: Int
    ): ApiResult<PlayableSourceAPIResponse>

    /** path ends with "/page/genre/country/sortOrder/name/language/fromYear/toYear" ("all" = any). */
    @GET("movieFilter/{path}")
    suspend fun movieFilter(@Path(value = "path", encoded = true) path: String): ApiResult<MovieAPIResponse>

    /** One row of the movies / TV tab: content type id, genre ids such as "5-31" or a sort. */
    @GET("getBlockMovies/{path}")
    suspend fun getBlockMovies(
        @Path(value = "path", encoded = true) path: String,
        @Query("id") id: Int,
        @Query("type") type: String?,
        @Query("sort") sort: String?,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): ApiResult<MovieAPIResponse>

    /**
     * query is URL-encoded, so typed text with spaces or '&' stays one parameter; page and
     * pageSize follow it in the URL.
     */
    @GET("search/{path}")
    suspend fun search(
        @Path(value = "path", encoded = true) path: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MovieAPIResponse>

    /**
     * deviceId is a String query sent next to userId; neither is nullable, so both always appear.
     */
    @GET("getLoginHistory/{path}")
    suspend fun getLoginHistory(
        @Path(value = "path", encoded = true) path: String,
        @Query("deviceId") deviceId: String,
        @Query("userId") userId: Int
    ): ApiResult<GeneralResponseAPI>

    /**
     * This is a form POST: the six fields are URL-encoded into the body in parameter order with
     * the form content type, and none of them appear in the URL.
     */
    @FormUrlEncoded
    @POST("announceDevice/{path}")
    suspend fun announceDevice(
        @Path(value = "path", encoded = true) path: String,
        @Field("secret") secret: String,
        @Field("deviceId") deviceId: String,
        @Field("platform") platform: String,
        @Field("deviceName") deviceName: String,
        @Field("osVersion") osVersion: String,
        @Field("appName") appName: String
    ): ApiResult<DeviceAPIResponse>

    /**
     * email and password travel in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login/{path}")
    suspend fun login(
        @Path(value = "path", encoded = true) path: String,
        @Field("secret") secret: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): ApiResult<UserAPIResponse>

    /**
     * All six fields are non-null Strings, so each one is always present in the body.
     */
    @FormUrlEncoded
    @POST("register/{path}")
    suspend fun register(
        @Path(value = "path", encoded = true) path: String,
        @Field("secret") secret: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("referralCode") referralCode: String,
        @Field("name") name: String,
        @Field("country") country: String
    ): ApiResult<GeneralResponseAPI>

    /**
     * Only secret and email are sent; the reply has the same GeneralResponseAPI shape as register.
     */
    @FormUrlEncoded
    @POST("forgotPassword/{path}")
    suspend fun forgotPassword(
        @Path(value = "path", encoded = true) path: String,
        @Field("secret") secret: String,
        @Field("email") email: String
    ): ApiResult<GeneralResponseAPI>

    /**
     * pin is a String, so a PIN such as "0042" keeps its leading zeros; as an Int it would be sent
     * as 42.
     */
    @FormUrlEncoded
    @POST("signInByPin/{path}")
    suspend fun signInByPin(
        @Path(value = "path", encoded = true) path: String,
        @Field("secret") secret: String,
        @Field("pin") pin: String
    ): ApiResult<LoginPinResponseAPI>

    /**
     * userId, name and avatarId are all required. The reply type is the same ProfileResponseAPI
     * that getProfiles, updateProfile and deleteProfile return.
     */
    @FormUrlEncoded
    @POST("addProfile/{path}")
    suspend fun addProfile(
        @Path(value = "path", encoded = true) path: String,
        @Field("userId") userId: Int,
        @Field("name") name: String,
        @Field("avatarId") avatarId: Int
    ): ApiResult<ProfileResponseAPI>

    /**
     * Sends the same fields as addProfile plus profileId.
     */
    @FormUrlEncoded
    @POST("updateProfile/{path}")
    suspend fun updateProfile(
        @Path(value = "path", encoded = true) path: String,
        @Field("userId") userId: Int,
        @Field("name") name: String,
        @Field("avatarId") avatarId: Int,
        @Field("profileId") profileId: Int
    ): ApiResult<ProfileResponseAPI>

    /**
     * Sends userId together with profileId; both are Ints, so both are always present.
     */
    @FormUrlEncoded
    @POST("deleteProfile/{path}")
    suspend fun deleteProfile(
        @Path(value = "path", encoded = true) path: String,
        @Field("userId") userId: Int,
        @Field("profileId") profileId: Int
    ): ApiResult<ProfileResponseAPI>

    /**
     * All eight fields are non-null, so every one is always in the body; userId is the only number
     * among them.
     */
    @FormUrlEncoded
    @POST("setLoginHistory/{path}")
    suspend fun setLoginHistory(
        @Path(value = "path", encoded = true) path: String,
        @Field("deviceId") deviceId: String,
        @Field("model") model: String,
        @Field("country") country: String,
        @Field("manufacturer") manufacturer: String,
        @Field("osVersion") osVersion: String,
        @Field("platform") platform: String,
        @Field("userId") userId: Int,
        @Field("ip") ip: String
    ): ApiResult<GeneralResponseAPI>

    /** Logs out the device logoutDeviceId of userId (all other devices when it is absent). */
    @FormUrlEncoded
    @POST("logoutHistory/{path}")
    suspend fun logoutHistory(
        @Path(value = "path", encoded = true) path: String,
        @Field("deviceId") deviceId: String,
        @Field("userId") userId: Int,
        @Field("logoutDeviceId") logoutDeviceId: String?
    ): ApiResult<GeneralResponseAPI>

    /**
     * action "set" stores the watch position with status 1 (the player); "update" only sets the
     * entry's status (0 takes it off the continue-watching list; the detail screen).
     */
    @FormUrlEncoded
    @POST("updateContinueWatching/{path}")
    suspend fun updateContinueWatching(
        @Path(value = "path", encoded = true) path: String,
        @Field("action") action: String,
        @Field("profileId") profileId: Int,
        @Field("movieId") movieId: Int,
        @Field("movieType") movieType: Int?,
        @Field("seasonId") seasonId: Int?,
        @Field("episodeId") episodeId: Int?,
        @Field("seasonNumber") seasonNumber: Int?,
        @Field("episodeNumber") episodeNumber: Int?,
        @Field("time") time: Long?,
        @Field("percent") percent: Long?,
        @Field("status") status: Int
    ): ApiResult<ContinueWatchingAPIResponse>

    /** action "add" or "remove". */
    @FormUrlEncoded
    @POST("updateMyBox/{path}")
    suspend fun updateMyBox(
        @Path(value = "path", encoded = true) path: String,
        @Field("action") action: String,
        @Field("profileId") profileId: Int,
        @Field("movieId") movieId: Int
    ): ApiResult<FavoriteAPIResponse>
}
