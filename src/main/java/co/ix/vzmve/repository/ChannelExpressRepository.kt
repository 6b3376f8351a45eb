/*
 * Wraps the Phenix ChannelExpress and PCastExpress objects and turns app Channel models into
 * VideoChannel players. waitForPCast builds the SDK objects from an auth token on first use, then
 * calls back once the PCast reports online. getVideoChannels only maps channels while
 * channelExpress exists, so it must come after a successful initialization. Mapped players collect
 * in videoChannels across calls until release() frees and clears them. dispose() tears down only
 * the SDK objects, while collectLogs and getSessionId fall back to null or an empty string when no
 * PCast is live.
 */
package co.ix.vzmve.repository

import android.content.Context

import co.ix.vzmve.model.BandwidthLimit
import co.ix.vzmve.model.Channel
import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.model.bootstrap.PlayoutDelay
import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.util.LogUtils
import co.ix.vzmve.util.Constants

import com.phenixrts.common.RequestStatus
import com.phenixrts.environment.android.AndroidContext
import com.phenixrts.express.ChannelExpress
import com.phenixrts.express.ChannelExpressFactory
import com.phenixrts.express.PCastExpress
import com.phenixrts.express.PCastExpressFactory
import com.phenixrts.express.RoomExpressFactory

import timber.log.Timber

class ChannelExpressRepository(
    private val context: Context,
    val appSettings: AppSettings,
    val orientationManager: OrientationManager
) {

    /**
     * Set together with pCastExpress in initializeChannelExpress, and both are nulled together in
     * dispose().
     */
    private var channelExpress: ChannelExpress? = null
    private var pCastExpress: PCastExpress? = null
    /**
     * Holds every player built so far. getVideoChannels appends rather than replaces, so calling
     * it twice without release() in between adds the same channels again.
     */
    private var videoChannels: MutableList<VideoChannel> = mutableListOf()

    fun waitForPCast(authenticationToken: String, callback: () -> Unit) {

        LogUtils.dPhenixVideo("Waiting for pCast")
        // Initialization happens only when no PCast exists, meaning the first call or the first
        // after dispose(). If creation fails, pCastExpress stays null, the callback below never
        // fires, and the next call tries again.
        if (pCastExpress == null) {
            initializeChannelExpress(authenticationToken)
        }
        pCastExpress?.waitForOnline {
            LogUtils.dPhenixVideo("pCast is online")
            callback()
        }
    }

    /**
     * The players in videoChannels are not touched here; release() handles them separately.
     */
    fun dispose() {
        LogUtils.dPhenixVideo("Dispose pCastExpress")
        pCastExpress?.dispose()
        pCastExpress = null
        channelExpress?.dispose()
        channelExpress = null
    }

    /**
     * Returns an empty string both when there is no PCast and when the PCast has no session id
     * yet.
     */
    fun getSessionId(): String {
        val sessionId = pCastExpress?.pCast?.sessionId
        if (sessionId == null) {
            LogUtils.dPhenixVideo("sessionId is null")
            return ""
        }
        return sessionId
    }

    fun getVideoChannels(
        channels: List<Channel>,
        playoutDelay: PlayoutDelay? = null,
        phenixBadQualityRestartInterval: Long,
        phenixLimitedQualityInterval: Long
    ): List<VideoChannel> {
        // The delay is converted from seconds to milliseconds only when adjustment is enabled and
        // a value is present. For example, 2.5 becomes 2.5 × 1000.0 = 2500. Otherwise the delay
        // stays null.
        val playoutDelayMillis =
            when {
                playoutDelay?.adjustPhenixPlayoutDelay == true && playoutDelay.playoutDelay != null
                -> (playoutDelay.playoutDelay.toFloat() * MILLIS_IN_SECOND).toLong()
                else -> null
            }

        // Without a channelExpress, nothing is added and the previously stored list is returned
        // unchanged.
        channelExpress?.let {
            videoChannels.addAll(
                mapToVideoChannels(
                    channels,
                    it,
                    playoutDelayMillis,
                    phenixBadQualityRestartInterval,
                    phenixLimitedQualityInterval
                )
            )
        }

        // This is the internal list itself, so later appends or release() are visible to whoever
        // holds it.
        return videoChannels
    }

    private fun mapToVideoChannels(
        channels: List<Channel>,
        currentChannelExpress: ChannelExpress,
        playoutDelayMillis: Long?,
        phenixBadQualityRestartInterval: Long,
        phenixLimitedQualityInterval: Long,
    ): List<VideoChannel> {
        // The limits are read once per call, so every channel in this batch gets the same limits.
        // A missing section or value falls back to Constants.BANDWIDTH_UNLIMITED.
        val initLevelLimitations = appSettings.getBitrateLimitations()
        // -1 marks a section without a bitrate limit
        return channels
            .sortedBy { it.order }
            .mapIndexed { index, channel ->
                VideoChannel(
                    currentChannelExpress,
                    channel,
                    isPortraitInitOrientation = orientationManager.isPortraitCurrentOrientation,
                    playoutDelay = playoutDelayMillis,
                    heroBandwidthLimit = BandwidthLimit(
                        initLevelLimitations.hero?.live ?: Constants.BANDWIDTH_UNLIMITED,
                        initLevelLimitations.hero?.replay ?: Constants.BANDWIDTH_UNLIMITED
                    ),
                    thumbnailBandwidthLimit = BandwidthLimit(
                        initLevelLimitations.thumbnails?.live ?: Constants.BANDWIDTH_UNLIMITED,
                        initLevelLimitations.thumbnails?.replay ?: Constants.BANDWIDTH_UNLIMITED
                    ),
                    fullscreenBandwidthLimit = BandwidthLimit(
                        initLevelLimitations.fullscreen?.live ?: Constants.BANDWIDTH_UNLIMITED,
                        initLevelLimitations.fullscreen?.replay ?: Constants.BANDWIDTH_UNLIMITED
                    ),
                    backgroundBandwidthLimit = BandwidthLimit(
                        initLevelLimitations.background?.live ?: Constants.BANDWIDTH_UNLIMITED,
                        initLevelLimitations.background?.replay ?: Constants.BANDWIDTH_UNLIMITED
                    ),
                    phenixBadQualityRestartInterval = phenixBadQualityRestartInterval,
                    phenixLimitedQualityInterval = phenixLimitedQualityInterval,
                ).apply {
                    // After sorting, only the channel with the lowest order is the main one.
                    // sortedBy is stable, so on a tie the earlier input channel wins.
                    isMainRendered = (index == 0)
                    // Every new player starts with its audio muted.
                    muteAudio()
                }
            }
    }

    /**
     * Clearing after releasing lets the next getVideoChannels call start from an empty list.
     */
    fun release() {
        videoChannels.forEach {
            it.release()
        }
        videoChannels.clear()
    }

    /**
     * The PCast is reached through the roomExpress of channelExpress, not through the pCastExpress
     * field. The callback receives null on a non-OK status or a missing PCast, and the log text
     * otherwise.
     */
    fun collectLogs(collectionCallback: (String?) -> Unit) {
        val pCast = channelExpress?.roomExpress?.pCastExpress?.pCast
        if (pCast != null) {
            pCast.collectLogMessages { _, status, logInfo ->
                if (status != RequestStatus.OK) {
                    LogUtils.dPhenixVideo("Collection logs error, request status: ${status.name}")
                    collectionCallback(null)
                } else {
                    collectionCallback(logInfo)
                }
            }
        } else {
            LogUtils.dPhenixVideo("Collection logs error: pCast is null")
            collectionCallback(null)
        }
    }

    private fun initializeChannelExpress(authenticationToken: String) {
        LogUtils.dPhenixVideo("ChannelExpress initializing started")
        // The context is handed to the SDK before any options or express objects are built.
        AndroidContext.setContext(context)
        val pCastExpressOptionsBuilder = PCastExpressFactory.createPCastExpressOptionsBuilder()
            .withAuthenticationToken(authenticationToken)
            .withMinimumConsoleLogLevel(PHENIX_CONSOLE_LOG_LEVEL_DEBUG)
            .withUnrecoverableErrorCallback { status, message ->
                Timber.e("Unrecoverable error in PhenixSDK. Error status: [$status]. Description: [$message]")
            }

        // The PCast URI is overridden only when settings provide a backend URL.
        appSettings.getBackendUrl()?.also {
            pCastExpressOptionsBuilder.withPCastUri(it)
        }

        val pCastExpressOptions = pCastExpressOptionsBuilder.buildPCastExpressOptions()
        // The options nest from the inside out: the PCast options go into the room options, which
        // go into the channel options.
        val roomExpressOptions = RoomExpressFactory.createRoomExpressOptionsBuilder()
            .withPCastExpressOptions(pCastExpressOptions)
            .buildRoomExpressOptions()
        val channelExpressOptions = ChannelExpressFactory.createChannelExpressOptionsBuilder()
            .withRoomExpressOptions(roomExpressOptions)
            .buildChannelExpressOptions()

        // Any earlier room express is disposed before a new ChannelExpress replaces it.
        channelExpress?.roomExpress?.dispose()
        // If the factory returns null, the failure is only logged and both fields keep their
        // previous values.
        ChannelExpressFactory.createChannelExpress(channelExpressOptions)?.also {
            channelExpress = it
            pCastExpress = it.pCastExpress
            LogUtils.dPhenixVideo("ChannelExpress initialized")
        } ?: run {
            Timber.e("Unrecoverable error in PhenixSDK")
            LogUtils.dPhenixVideo("Unrecoverable error in PhenixSDK")
        }
    }
}

internal const val PHENIX_CONSOLE_LOG_LEVEL_DEBUG = "debug"
/**
 * This is a Double, so the Float delay is multiplied in double precision before toLong truncates
 * it.
 */
internal const val MILLIS_IN_SECOND = 1000.0
