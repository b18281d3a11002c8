package app.downloader

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Wraps each response body so that reading it reports the progress to the current target.
 */
class DownloadInterceptor : Interceptor {
    @Volatile
    var target: ProgressListener? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val task = target ?: return response
        return response.newBuilder().body(ProgressBody(response.body!!, task)).build()
    }

    private class ProgressBody(private val body: ResponseBody, private val task: ProgressListener) : ResponseBody() {
        private val progressSource: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var total = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    if (read != -1L) total += read
                    val length = body.contentLength()
                    if (length > 0) task.onProgress((total * 100 / length).toInt())
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = progressSource
    }
}
