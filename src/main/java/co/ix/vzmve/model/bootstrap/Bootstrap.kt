/*
 * Holds the configuration that Gson parses (the JSON key "phenix" fills phenixData) and lets it
 * travel between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order. Before each nullable nested object or Boolean,
 * they put an int flag: 1 means present and 0 means null. The three extension functions at the end
 * answer yes/no questions for a possibly null Bootstrap. When a value is absent, they fall back to
 * a resource default or to false.
 */
package co.ix.vzmve.model.bootstrap

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import co.ix.vzmve.R
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.parcelableCreator

data class Bootstrap(
    @SerializedName(value = "phenix")
    val phenixData: PhenixData?,
    val ybvrConfig: YBVRConfig?,
    val applicationName: String?,
    val extraFeatures: ExtraFeatures?,
    val refreshIntervals: RefreshIntervals,
    val replayConfig: ReplayConfig?,
    val locations: List<VenueLocation>? = null,
    val speedTest: String? = null,
    val swagShopUrl: String? = null,
    val playbackConfig: PlaybackConfig? = null,
    val isSuperfanGame: Boolean?,
    val openingMenu: List<OpeningMenu>,
    val livelike: LiveLike? = null,
    val slateConfig: SlateConfig? = null,
    val bannerConfig: BannerConfig? = null,
    val entitlement: Entitlement? = null,
    val isVerizon: Boolean? = null,
    val realtimeConfig: RealtimeConfig? = null
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * machinery looks up for this class.
     */
    companion object CREATOR : Parcelable.Creator<Bootstrap> {
        override fun createFromParcel(
            parcel: Parcel
        ): Bootstrap {
            // Named arguments are evaluated in the order they are written here, which matches the
            // write order in writeToParcel. Moving one argument shifts every later read.
            return Bootstrap(
                phenixData = if (parcel.readInt() == 0) {
                    null
                } else {
                    PhenixData.CREATOR.createFromParcel(parcel)
                },
                ybvrConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    YBVRConfig.CREATOR.createFromParcel(parcel)
                },
                applicationName = parcel.readString(),
                extraFeatures = if (parcel.readInt() == 0) {
                    null
                } else {
                    ExtraFeatures.CREATOR.createFromParcel(parcel)
                },
                refreshIntervals = RefreshIntervals.CREATOR.createFromParcel(parcel),
                replayConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    ReplayConfig.CREATOR.createFromParcel(parcel)
                },
                locations = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<VenueLocation>(size).also { list ->
                        repeat(size) { list.add(VenueLocation.CREATOR.createFromParcel(parcel)) }
                    }
                },
                speedTest = parcel.readString(),
                swagShopUrl = parcel.readString(),
                playbackConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    PlaybackConfig.CREATOR.createFromParcel(parcel)
                },
                isSuperfanGame = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                openingMenu = parcel.readInt().let { size ->
                    ArrayList<OpeningMenu>(size).also { list ->
                        repeat(size) { list.add(OpeningMenu.CREATOR.createFromParcel(parcel)) }
                    }
                },
                livelike = if (parcel.readInt() == 0) {
                    null
                } else {
                    LiveLike.CREATOR.createFromParcel(parcel)
                },
                slateConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    SlateConfig.CREATOR.createFromParcel(parcel)
                },
                bannerConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This reads through the creator from kotlinx.parcelize rather than a CREATOR
                    // field. It still expects the same presence flag and body that writeToParcel
                    // produces.
                    parcelableCreator<BannerConfig>().createFromParcel(parcel)
                },
                entitlement = if (parcel.readInt() == 0) {
                    null
                } else {
                    Entitlement.CREATOR.createFromParcel(parcel)
                },
                isVerizon = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                realtimeConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    RealtimeConfig.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Bootstrap?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each step must mirror createFromParcel in the same order. Any field added to the class needs
     * a matching write here and a matching read there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let returns the Unit from writeToParcel, which is not null. So the run branch runs only
        // when the field itself is null.
        phenixData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        ybvrConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(applicationName)
        extraFeatures?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // This is written without a flag because the reader expects refreshIntervals
        // unconditionally.
        refreshIntervals.writeToParcel(parcel, flags)
        replayConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // The count is written before the elements so the reader knows how many VenueLocation
        // bodies to consume.
        locations?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { model -> model.writeToParcel(parcel, flags) }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(speedTest)
        parcel.writeString(swagShopUrl)
        playbackConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // The value int is written only after the presence flag 1, which matches the two reads in
        // createFromParcel.
        isSuperfanGame?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // No presence flag here, because openingMenu cannot be null.
        parcel.writeInt(openingMenu.size)
        openingMenu.forEach { it.writeToParcel(parcel, flags) }
        livelike?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        slateConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        bannerConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        entitlement?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        isVerizon?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        realtimeConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
}

/**
 * This returns the parsed flag when it is set. Otherwise it uses the boolean resource default,
 * which also covers a null Bootstrap.
 */
fun Bootstrap?.isSuperfanGame(resources: Resources): Boolean {
    return (this?.isSuperfanGame ?: resources.getBoolean(R.bool.default_is_superfan_game))
}

/**
 * Same fallback as isSuperfanGame: a missing Bootstrap or a missing isVerizon value both yield the
 * resource default.
 */
fun Bootstrap?.isVerizon(resources: Resources): Boolean {
    return (this?.isVerizon ?: resources.getBoolean(R.bool.default_is_verizon))
}

/**
 * This is false when either the Bootstrap or its realtimeConfig is null. Otherwise it returns
 * whatever realtimeConfig.isAvailable reports.
 */
fun Bootstrap?.isRealtimeWidgetAvailable(): Boolean {
    return this?.realtimeConfig?.isAvailable() ?: false
}
