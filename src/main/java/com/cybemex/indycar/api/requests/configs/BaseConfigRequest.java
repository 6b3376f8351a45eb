/*
 * Adapts an IndyRequest for a protobuf nano message class into a ConfigRequest: the object is
 * itself the remote request, and its refresh interval is the inherited update interval.
 */
package com.cybemex.indycar.api.requests.configs;

import android.content.Context;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.cybemex.indycar.api.requests.base.IndyRequest;

import org.zuzuk.tasks.remote.base.RemoteRequest;

public class BaseConfigRequest<T extends ExtendableMessageNano> extends IndyRequest<T> implements ConfigRequest<T> {
    protected BaseConfigRequest(Context context, Class<T> protoClass) {
        super(context, protoClass, null);
    }

    @Override
    public long getRefreshInterval() {
        return super.getUpdateInterval();
    }

    @Override
    public long getCacheExpiryDuration() {
        // A constant -1, the same for every message class.
        return -1;
    }

    @Override
    public RemoteRequest<T> getRequest() {
        return this;
    }
}
