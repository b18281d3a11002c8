package app.downloader

/**
 * Receives the progress of one download, in percent of the body's length.
 */
fun interface DownloadTask {
    fun onProgress(percent: Int)
}
