/*
 * Records the url and a file name ending in .apk on the activity, then prepares storage and either
 * asks for storage permission or downloads and installs. On Android 11 and later it calls
 * requestAllFilesAccess. Below that it prepares legacy storage on the IO dispatcher and checks
 * both the read and write permissions before continuing.
 */
package app.downloader

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun DownloaderActivity.downloadApk(
    url: String,
    fileName: String
) = coroutineScope {
    this@downloadApk.url = url
    // The suffix is only added when it is missing, and the check is case-sensitive: "app" becomes
    // "app.apk", "app.apk" stays the same, and "app.APK" becomes "app.APK.apk".
    this@downloadApk.fileName = fileName.takeIf { it.endsWith(".apk") } ?: "$fileName.apk"
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        this@downloadApk.requestAllFilesAccess()
    } else {
        withContext(Dispatchers.IO) {
            prepareLegacyStorage()
        }
    }
    // Below Android 11 both legacy storage permissions have to be granted
    var hasStoragePermission = true
    // On Android 11 and later this flag stays true, so the download starts once
    // requestAllFilesAccess returns.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val readPermission = ContextCompat.checkSelfPermission(
            this@downloadApk,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writePermission = ContextCompat.checkSelfPermission(
            this@downloadApk,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
            hasStoragePermission = false
        }
    }
    if (!hasStoragePermission) {
        try {
            // Only the write permission is requested, even when only the read permission was
            // missing.
            permissionRequester.requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } catch (e: Exception) {
            showError(DownloaderActivity.ErrorType.UNKNOWN)
        }
    } else {
        // This runs in sequence, so installApk starts only after startDownload has returned.
        startDownload()
        installApk()
    }
}
