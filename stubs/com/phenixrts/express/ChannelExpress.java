/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

import android.os.Handler;
import android.os.Looper;

import com.phenixrts.common.Disposable;
import com.phenixrts.common.RequestStatus;
import com.phenixrts.pcast.Renderer;
import com.phenixrts.room.RoomService;

/**
 * Joins channels (rooms holding one stream). The stand-in reports the join and the subscription
 * on the main looper: FAILED once the express is disposed, OK otherwise.
 */
public final class ChannelExpress implements Disposable {

    public interface JoinChannelCallback {
        void onEvent(RequestStatus status, RoomService roomService);
    }

    public interface ViewingChannelCallback {
        void onEvent(RequestStatus status, ExpressSubscriber subscriber, Renderer renderer);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RoomExpress roomExpress;

    ChannelExpress(ChannelExpressOptions options) {
        roomExpress = new RoomExpress(new PCastExpress(options.roomExpressOptions.pCastExpressOptions));
    }

    public PCastExpress getPCastExpress() {
        return roomExpress.getPCastExpress();
    }

    public RoomExpress getRoomExpress() {
        return roomExpress;
    }

    public void joinChannel(final JoinChannelOptions options,
                            final JoinChannelCallback joinChannelCallback,
                            final ViewingChannelCallback viewingChannelCallback) {
        final String alias = options.joinRoomOptions == null ? null : options.joinRoomOptions.roomAlias;
        getPCastExpress().getPCast().log("join channel " + alias);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getPCastExpress().isDisposed()) {
                    joinChannelCallback.onEvent(RequestStatus.FAILED, null);
                    viewingChannelCallback.onEvent(RequestStatus.FAILED, null, null);
                    return;
                }
                joinChannelCallback.onEvent(RequestStatus.OK, new RoomService(alias));
                ExpressSubscriber subscriber = new ExpressSubscriber();
                viewingChannelCallback.onEvent(RequestStatus.OK, subscriber, subscriber.createRenderer(options.rendererOptions));
            }
        });
    }

    @Override
    public void dispose() {
        roomExpress.dispose();
    }
}
