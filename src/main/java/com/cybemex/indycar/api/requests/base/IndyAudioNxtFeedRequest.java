package com.cybemex.indycar.api.requests.base;

import android.content.Context;

import com.google.protobuf.nano.ExtendableMessageNano;

/**
 * Audio feed of the INDY NXT series: the same message type as the main series' feed, published
 * under the feed type with the "_Nxt" suffix (LiveAudio gives "LiveAudio_Nxt").
 */
public class IndyAudioNxtFeedRequest<T extends ExtendableMessageNano> extends IndyFeedRequest<T> {

    public IndyAudioNxtFeedRequest(Context context, Class<T> resultType) {
        super(context, resultType);
    }

    @Override
    protected String getFeedType() {
        return super.getFeedType() + "_Nxt";
    }
}
