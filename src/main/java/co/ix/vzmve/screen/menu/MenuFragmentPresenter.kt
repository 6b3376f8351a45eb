/*
 * Builds the menu screen's presenter through injection and passes every collaborator on to
 * BaseMenuFragmentPresenter, adding no behaviour of its own; the context and handler come from
 * bindings named "activity".
 */
package co.ix.vzmve.screen.menu

import android.content.Context
import android.os.Handler

import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.repository.ChannelExpressRepository
import co.ix.vzmve.repository.DeviceDebugLogsRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.share.VzmveSharingProvider

import javax.inject.Inject
import javax.inject.Named

/**
 * The base constructor takes context last, unlike this constructor, so arguments are matched by
 * position when either signature changes; context, appSettings and uiHandler are also kept here as
 * private properties.
 */
class MenuFragmentPresenter @Inject constructor(
    @param:Named("activity") private val context: Context,
    private val appSettings: AppSettings,
    channelExpressRepository: ChannelExpressRepository,
    orientationManager: OrientationManager,
    deviceDebugLogsRepository: DeviceDebugLogsRepository,
    vzmveSharingProvider: VzmveSharingProvider,
    @param:Named("activity") private val uiHandler: Handler,
    bootstrapProvider: BootstrapProvider
) : BaseMenuFragmentPresenter(
    appSettings,
    channelExpressRepository,
    orientationManager,
    deviceDebugLogsRepository,
    vzmveSharingProvider,
    uiHandler,
    bootstrapProvider,
    context
)
