package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.EntryListModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

/**
 * Entry list of the INDY NXT series: the EntryListFeed message under the "_Nxt" feed type.
 */
public class EntryListIndyNextRequest extends IndyFeedRequest<EntryListModel.EntryListFeed> {

    @Override
    protected String getFeedType() {
        return "EntryListFeed_Nxt";
    }

    public EntryListIndyNextRequest(Context context) {
        super(context, EntryListModel.EntryListFeed.class);
    }
}
