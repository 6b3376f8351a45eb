/*
 * Gives the PubNub SDK's SubscribeCallback an empty body for every event hook, so a subclass
 * overrides only the events it cares about. PubNub calls each hook with the client and that
 * event's result. Any hook a subclass does not override drops its event silently. The class is
 * abstract, so it must be subclassed before it can be instantiated.
 */
package co.ix.vzmve.realtimemessaging

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

abstract class PubnubSubscribeCallbackAdapter : SubscribeCallback() {
    /**
     * Status updates carry connection changes and request errors; if this stays empty, those
     * errors go unseen.
     */
    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
    }

    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
    }

    override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
    }

    override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {
    }

    override fun uuid(pubnub: PubNub, pnUUIDMetadataResult: PNUUIDMetadataResult) {
    }

    override fun channel(pubnub: PubNub, pnChannelMetadataResult: PNChannelMetadataResult) {
    }

    override fun membership(pubnub: PubNub, pnMembershipResult: PNMembershipResult) {
    }

    override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {
    }

    /**
     * File-sharing events arrive here.
     */
    override fun file(
        pubnub: PubNub,
        pnFileEventResult: PNFileEventResult,
    ) {
    }
}
