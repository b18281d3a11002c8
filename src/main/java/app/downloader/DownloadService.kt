package app.downloader

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Fetches a file from a full URL; the body is streamed, not held in memory.
 */
interface DownloadService {
    @Streaming
    @GET
    suspend fun fetchFile(@Url url: String): ResponseBody
}
