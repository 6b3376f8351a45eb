/*
 * Downloads podcast audio through the Fetch library and maps stored downloads back to PodcastInfo
 * objects. downloadPodcast saves each episode under baseDir with the MD5 hex of its id plus .mp3
 * as the file name, and it packs the episode's fields into the request extras. toPodcastList later
 * rebuilds a MediaItem from those extras, so both sides must use the same key constants.
 * getFetchDownloads first purges completed downloads whose file is gone from disk, then hands the
 * rest to the caller. Lookups answer through callbacks.
 */
package com.jalnenix.mobile.vzw.indycar.ui.util

import android.content.Context
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.Extras
import com.tonyodev.fetch2core.Func
import com.cybemex.indycar.model.PodcastInfo
import com.cybemex.indycar.model.enums.PodcastStatus
import com.cybemex.indycar.utils.NetworkUtils
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.concurrent.thread
import org.apache.commons.io.FileUtils
import org.zuzuk.utils.Lc

class PodcastDownloadHelper(val context: Context, val baseDir: String) {
    val fetch: Fetch

    init {
        // At most CONCURRENT_LIMIT (3) downloads run at once, and further requests wait in the
        // queue.
        val fetchConfiguration: FetchConfiguration = FetchConfiguration.Builder(context)
            .setDownloadConcurrentLimit(CONCURRENT_LIMIT)
            .build()

        fetch = Fetch.getInstance(fetchConfiguration)
    }

    fun close() {
        // Downloads are cancelled while listeners are still attached, then the listeners are
        // detached, and only after that is the instance closed.
        fetch.cancelAll()
        fetch.listenerSet.forEach {
            fetch.removeListener(it)
        }
        fetch.close()
    }

    fun addListener(fetchListener: FetchListener) {
        fetch.addListener(fetchListener)
    }

    fun downloadPodcast(item: PodcastInfo) {
        val mediaUrl = item.mediaUrl

        val parseUrl = NetworkUtils.parseUrl(mediaUrl)

        // Hashing the id gives a fixed-length file name, and the same id always maps to the same
        // file, so a repeat download targets the same path.
        val podcastId = try {
            val md = MessageDigest.getInstance("MD5")
            val textBytes = item.id.toByteArray(Charset.forName("UTF-8"))
            val digest = md.digest(textBytes)
            "${digest.toHex()}.mp3"

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }

        val filePath = "$baseDir${File.separator}$podcastId"
        val request = Request(
            parseUrl,
            filePath
        )

        request.let {
            it.priority = Priority.HIGH
            // NetworkType.ALL lets the download run on any connection type.
            it.networkType = NetworkType.ALL
            // These extras are the only source that getMediaItem, getFilePath and the podcastId
            // property read back from.
            it.extras = Extras(item.toExtras(filePath))
            fetch.enqueue(it)
        }
    }

    fun cancelDownload(item: PodcastInfo?) {
        if (item != null) {

            // The lookup is asynchronous, so the cancel happens inside the callback. Only the
            // first download whose stored id equals item.id is cancelled. A null item or no match
            // does nothing.
            fetch.getDownloads { downloads ->
                val download: Download? = downloads.firstOrNull { it.podcastId == item.id }
                if (download != null) {
                    fetch.cancel(download.id)
                }
            }
        }
    }

    fun getFetchDownloads(func: Func<List<Download>>) {
        fetch.getDownloads {
            // The caller only sees the filtered list, and stale entries are deleted from Fetch as
            // a side effect.
            func.call(filterDeletedDownloads(it))
        }
    }

    fun delete(download: Download) {
        fetch.delete(download.id)
    }

    /**
     * Example: of three downloads, one is COMPLETED and its file no longer exists. That one is
     * deleted from Fetch and the other two are returned. Unfinished downloads stay even without a
     * file.
     */
    private fun filterDeletedDownloads(result: List<Download>): List<Download> {
        val func = { download: Download ->
            download.status == Status.COMPLETED && !File(download.filePath).exists()
        }
        val deleted = result.filter(func)
        removeDeleted(deleted)

        return result.filterNot (func)
    }

    private fun removeDeleted(deleted: List<Download>) {

        val list = deleted.map { it.id }
        fetch.delete(list)
    }

    fun toPodcastList(fetchDownloads: List<Download>): List<PodcastInfo> {
            val podcastList = ArrayList<PodcastInfo>()

            fetchDownloads.forEach { download ->

                val mediaItem: MediaFeedModel.MediaItem = download.extras.getMediaItem()

                // Active and finished downloads map to DOWNLOADING or DOWNLOADED. Every other
                // status gives null, and that download is left out of the result.
                val pStatus = when (download.status) {
                    Status.DOWNLOADING, Status.ADDED, Status.QUEUED -> PodcastStatus.DOWNLOADING
                    Status.COMPLETED -> PodcastStatus.DOWNLOADED
                    Status.NONE, Status.PAUSED, Status.CANCELLED, Status.FAILED, Status.REMOVED, Status.DELETED -> null
                }

                pStatus?.let {
                    val podcastInfo = PodcastInfo(mediaItem, pStatus)

                    podcastInfo.filePath = download.extras.getFilePath()

                    podcastList.add(podcastInfo)
                }
            }
            return podcastList
        }

    fun ByteArray.toHex(): String {
        // The width is twice the byte count, so leading zero bytes survive. A 16-byte MD5 digest
        // always gives 32 uppercase hex digits, and a first byte of 0x0A prints as 0A rather than
        // A. The sign argument 1 makes BigInteger treat the bytes as unsigned.
        return String.format("%0" + (this.size shl 1) + "X", BigInteger(1, this))
    }

    private fun PodcastInfo.toExtras(filePath: String): HashMap<String, String> {
            return HashMap<String, String>().also {
                it[ID_EXTRA] = id
                it[FILEPATH_EXTRA] = filePath
                it[MEDIAURL_EXTRA] = mediaUrl
                it[PUBLISHED_EXTRA] = publishedUtc.toString()
                it[TITLE_EXTRA] = title
            }
        }

        private fun Extras.getMediaItem(): MediaFeedModel.MediaItem = MediaFeedModel.MediaItem().apply {
            id = getString(ID_EXTRA, "")
            mediaUrl = getString(MEDIAURL_EXTRA, "")
            // The published time is stored as a string and read back as a long, with 0 when it is
            // absent. Missing text fields come back as empty strings.
            publishedUtc = getLong(PUBLISHED_EXTRA, 0)
            title = getString(TITLE_EXTRA, "")
        }

        private fun Extras.getFilePath(): String = getString(FILEPATH_EXTRA, "")

        companion object {
            const val ID_EXTRA = "id"
            const val FILEPATH_EXTRA = "filePath"
            const val MEDIAURL_EXTRA = "mediaUrl"
            const val PUBLISHED_EXTRA = "published"
            const val TITLE_EXTRA = "title"
            private const val CONCURRENT_LIMIT = 3
        }
    }

/**
 * Returns the podcast id stored in the download extras
 */
val Download.podcastId: String
    get() = extras.getString(PodcastDownloadHelper.ID_EXTRA, "")

/**
 * The path the download was saved to, as recorded in the extras when it was enqueued.
 */
val Download.filePath: String
    get() = extras.getString(PodcastDownloadHelper.FILEPATH_EXTRA, "")

/**
 * Deletes the podcast's file on a background thread and returns at once. A missing file is
 * skipped, and a failed delete is only logged. Inside the thread, this.filePath refers to the
 * PodcastInfo property, not the parameter.
 */
fun PodcastInfo.deleteFile(filePath: String = "") {
    val temp = filePath
    thread {
        // Falls back to the podcast's own file path when none is given
        val filePath = if (temp.isEmpty()) this.filePath ?: "" else temp
        val file = File(filePath)
        if (file.exists()) {
            try {
                FileUtils.forceDelete(file)
            } catch (e: IOException) {
                Lc.e("Cannot delete podcast file '$title' : ${e.message}")
            }
        }
    }
}
