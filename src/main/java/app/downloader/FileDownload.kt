/*
 * Fetches url through downloadService and copies the body's byte stream into the file at filePath
 * in 1 KB chunks. Both streams are closed, and the File is returned. A null byteStream makes the
 * trailing !! throw.
 */
package app.downloader

import java.io.File

import kotlinx.coroutines.coroutineScope

suspend fun FileDownloader.downloadToFile(
    filePath: String,
    url: String
) = coroutineScope {
    downloadService.fetchFile(url).run {
        byteStream()?.let { downloadStream ->
            File(filePath).also { targetFile ->
                targetFile.outputStream().use { fileOutput ->
                    downloadStream.use { downloadStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // read returns -1 only at the end of the stream. Each pass writes just
                        // bytesRead bytes, so a last chunk of 300 bytes is written as 300.
                        while (downloadStream.read(buffer).also { bytesRead = it } != -1) {
                            fileOutput.write(buffer, 0, bytesRead)
                        }
                        fileOutput.flush()
                    }
                }
            }
        }
    }!!
}
