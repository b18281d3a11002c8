package app.downloader

import android.net.Uri

import kotlinx.coroutines.coroutineScope

suspend fun FileDownloader.downloadToUri(
    uri: Uri?,
    url: String
) = coroutineScope {
    // Streams the body into uri in 1 KB chunks and returns uri, closing the body in any case. A
    // null body, uri or output stream makes !! throw.
    downloadService.fetchFile(url).use { body ->
        body.byteStream()?.let { downloadStream ->
            uri?.let {
                application.contentResolver.openOutputStream(uri)?.use { uriOutput ->
                    downloadStream.use { downloadStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        while (downloadStream.read(buffer).also { bytesRead = it } != -1) {
                            uriOutput.write(buffer, 0, bytesRead)
                        }
                        uriOutput.flush()
                    }
                    uri
                }
            }
        }
    }!!
}
