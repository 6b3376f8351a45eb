@file:JvmName("PodcastDownloadHelperKt")

package com.jalnenix.mobile.vzw.indycar.ui.util

import com.tonyodev.fetch2.Download
import com.cybemex.indycar.model.PodcastInfo
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread
import org.apache.commons.io.FileUtils
import org.zuzuk.utils.Lc

/**
 * Returns the podcast id stored in the download extras
 */
val Download.podcastId: String
    get() = extras.getString(PodcastDownloadHelper.ID_EXTRA, "")

/**
 * Empty string when the extras lack the key.
 */
val Download.filePath: String
    get() = extras.getString(PodcastDownloadHelper.FILEPATH_EXTRA, "")

/**
 * Deletion runs on a new thread, so the file may still exist when this returns. Failures are only
 * logged.
 */
fun PodcastInfo.deleteFile(filePath: String = "") {
    // Copied under another name because the thread body declares its own filePath.
    val temp = filePath
    thread {
        // Falls back to the podcast's own file path when none is given
        val filePath = if (temp.isEmpty()) this.filePath ?: "" else temp
        val file = File(filePath)
        // A missing file is skipped without any log.
        if (file.exists()) {
            try {
                FileUtils.forceDelete(file)
            } catch (e: IOException) {
                Lc.e("Cannot delete podcast file '$title' : ${e.message}")
            }
        }
    }
}
