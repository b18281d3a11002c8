package app.downloader

/**
 * Receives the progress of one download, in percent of the body's length.
 */
fun interface ProgressListener {
    fun onProgress(percent: Int)
}
