/*
 * Builds one Retrofit service lazily on first use and shares it under three accessor names, all
 * returning the same instance. Every request passes through an OkHttp interceptor that reads the
 * token at send time. The ApiResult adapter and the Gson converter decide how each reply becomes
 * an object.
 */
package network

import app.common.AppState
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.TVApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the app. The server address is a setting: the system property
 * "api.base.url" when set, else the string resource api_base_url. Requests carry AppState.accessToken.
 */
object ApiClient {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * client. The base URL is read only at that moment, so a later change of the property or
     * resource is not seen.
     */
    private val client: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                // The session's token (set by the login and the splash) goes with every request.
                val token = AppState.accessToken
                // A null or empty token sends the request unchanged. Token "abc" adds
                // "Authorization: Bearer abc", replacing any header of that name.
                chain.proceed(if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun service(): ApiService = client

    /** The same client under the names that the repository's calls use. */
    @JvmStatic
    fun apiService(): ApiService = client

    @JvmStatic
    fun getApiService(): ApiService = client

    /**
     * The elvis operator falls back to the resource only when the property is unset. Retrofit
     * requires the resulting address to end with '/'.
     */
    @JvmStatic
    fun baseUrl(): String =
        System.getProperty("api.base.url") ?: TVApplication.instance.getString(R.string.api_base_url)

    /**
     * The socket.io server of the PIN login: the system property "socket.url", else the string
     * resource socket_url.
     */
    @JvmStatic
    fun socketUrl(): String =
        System.getProperty("socket.url") ?: TVApplication.instance.getString(R.string.socket_url)
}
