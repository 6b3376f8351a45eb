/*
 * Stand-in for com.google.protobuf.nano.android.ParcelableExtendableMessageNano, which the served
 * protobuf-javanano 3.1.0 runtime does not ship. Written from its caller
 * (com.cybemex.indycar.services.ApplicationStateService uses it as the bound of a config message
 * type): an ExtendableMessageNano that is also Parcelable, parcelled as its class name followed by
 * its nano serialization.
 */
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public abstract class ParcelableExtendableMessageNano<M extends ExtendableMessageNano<M>>
        extends ExtendableMessageNano<M> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getClass().getName());
        out.writeByteArray(MessageNano.toByteArray(this));
    }
}
