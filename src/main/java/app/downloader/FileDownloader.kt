/*
 * Holds a lazily built Retrofit DownloadService whose OkHttp client carries one shared
 * DownloadInterceptor. It wraps the file and Uri download extensions in a Result. Each call sets
 * the interceptor's target, runs the copy on Dispatchers.IO and turns any Throwable into
 * Result.failure. The companion's instance is a volatile slot that nothing here assigns.
 */
package app.downloader

import android.app.Application
import android.net.Uri

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.create

class FileDownloader(
    val application: Application
) {
    companion object {
        @Volatile
        var instance: FileDownloader? = null
    }

    private object InterceptorFactory : () -> DownloadInterceptor {
        override fun invoke() = DownloadInterceptor()
    }

    private val interceptor by lazy(InterceptorFactory)

    val downloadService: DownloadService by lazy {
        // A read that waits 30 seconds for data fails, however long the whole body takes;
        // connection failures are retried.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .retryOnConnectionFailure(true)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        // Retrofit.Builder will not build without a base URL, so a fixed localhost address fills
        // that role.
        Retrofit.Builder()
            .baseUrl("https://localhost")
            .client(client)
            .build()
            .create<DownloadService>()
    }

    suspend fun downloadFile(
        url: String,
        filePath: String,
        target: ProgressListener
    ): Result<File> {
        return try {
            // The interceptor holds a single target, so when calls overlap, all of them report to
            // whichever listener was set last.
            interceptor.target = target
            Result.success(
                withContext(Dispatchers.IO) {
                    downloadToFile(filePath, url)
                }
            )
        } catch (e: Throwable) {
            // Catching Throwable also turns coroutine cancellation into a failed Result instead of
            // rethrowing it.
            Result.failure(e)
        }
    }

    suspend fun downloadFileToUri(
        url: String,
        uri: Uri?,
        target: ProgressListener
    ): Result<Uri> {
        return try {
            interceptor.target = target
            Result.success(
                withContext(Dispatchers.IO) {
                    downloadToUri(uri, url)
                }
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
