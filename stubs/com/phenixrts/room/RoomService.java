/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.room;

import android.os.Handler;
import android.os.Looper;

import com.phenixrts.common.Disposable;
import com.phenixrts.common.RequestStatus;

/**
 * Membership of a joined room (a channel is a room with one stream).
 */
public final class RoomService implements Disposable {

    public interface LeaveRoomCallback {
        void onLeave(RoomService roomService, RequestStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String roomAlias;
    private boolean inRoom = true;

    public RoomService(String roomAlias) {
        this.roomAlias = roomAlias;
    }

    public void leaveRoom(final LeaveRoomCallback callback) {
        final RequestStatus status = inRoom ? RequestStatus.OK : RequestStatus.NOT_READY;
        inRoom = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLeave(RoomService.this, status);
            }
        });
    }

    @Override
    public void dispose() {
        inRoom = false;
    }

    @Override
    public String toString() {
        return "RoomService{" + roomAlias + ", inRoom=" + inRoom + "}";
    }
}
