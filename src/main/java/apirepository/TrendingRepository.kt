package apirepository

import android.content.ContentResolver
import android.provider.Settings
import api.ApiClient
import api.ApiService
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

// Endpoint paths are stored encoded and decoded through client before each request.
class TrendingRepository(private val client: StringDecoder) {

    fun getPopular(page: Int, pageSize: Int, genreId: Int): Flow<PopularMovies> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getPopular(client.decode("")+"/$page/$pageSize/$genreId")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getPopular: $ex")
            }
        }
    }

    fun getMovieDetail(id:Int,seasonId:Int,episodeId:Int): Flow<MovieDetailResponse> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getMovieDetail(client.decode("")+"/$id/$seasonId/$episodeId")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getMovieDetail: $ex")
            }
        }
    }

    fun getPlayableSource(id:String,qualityType:String,scId:Int,perId:Int): Flow<PlayableSourceResponse> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getPlayableSource(client.decode(""),id,qualityType,scId,perId)
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getPlayableSource: $ex")
            }
        }
    }

    fun getLoginHistory(contentResolver: ContentResolver,page:Int): Flow<LoginHistoryResponse> {
        return flow {
            try {
                val androidId = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                val apiService = ApiClient.getApiService()
                val result = apiService.getLoginHistory(client.decode(""),androidId!!,page)
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getLoginHistory: $ex")
            }
        }
    }

    fun getContinueWatchingList(userId:Int,page:Int,pageSize:Int): Flow<WatchListResponse> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getContinueWatchingList(client.decode("")+"/$userId/$page/$pageSize")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getContinueWatchingList: $ex")
            }
        }
    }
    fun getMyBox(userId:Int,page:Int): Flow<MyBoxResponse> {
        return flow {
            try {
                val apiService = ApiClient.getApiService()
                val result = apiService.getMyBox(client.decode("")+"/$userId/$page")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getMyBox: $ex")
            }
        }
    }

    fun getGenres(): Flow<GenresResponse> {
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

    fun getIPInfo(): Flow<IpInfoResponse> {
        return flow {
            try {
                val retrofit = Retrofit.Builder()
                    .baseUrl(client.decode(""))
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                val apiService = retrofit.create(ApiService::class.java)
                val result = apiService.getIpInfo("json")
                emit(result)
            }
            catch (ex: Exception){
                Timber.e(ex, "getIPInfo: $ex")
            }
        }
    }
}
