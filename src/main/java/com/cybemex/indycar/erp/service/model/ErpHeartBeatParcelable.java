/*
 * Carries one heartbeat model object across an Android Parcel as a single Java-serialized value.
 * The public constructor wraps an existing object for sending, CREATOR rebuilds an instance on the
 * receiving side through the private Parcel constructor, and getErpHeartBeat hands the object
 * back.
 */
package com.cybemex.indycar.erp.service.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

public class ErpHeartBeatParcelable implements Parcelable {

    private ErpMessageModel.ErpHeartBeat erpHeartBeat;

    @SuppressWarnings({"ThrowableInstanceNeverThrown"})
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            // This write and the read in the Parcel constructor must stay symmetric: exactly one
            // serializable value goes in here and comes out there.
            parcel.writeSerializable(erpHeartBeat);
        }
        catch (Exception e) {
            Log.d("Parcel Error ", "Parcel Error -- " + this.getClass().toString());
        }
    }

    private ErpHeartBeatParcelable(Parcel parcel) {
        erpHeartBeat = (ErpMessageModel.ErpHeartBeat) parcel.readSerializable();
    }

    public ErpHeartBeatParcelable(ErpMessageModel.ErpHeartBeat erpHeartBeat) {
        this.erpHeartBeat = erpHeartBeat;
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances; createFromParcel is
     * the only route to the private Parcel constructor.
     */
    public static final Creator<ErpHeartBeatParcelable> CREATOR =
            new Creator<ErpHeartBeatParcelable>() {
                @Override
                public ErpHeartBeatParcelable createFromParcel(Parcel parcel) {
                    return new ErpHeartBeatParcelable(parcel);
                }

                @Override
                public ErpHeartBeatParcelable[] newArray(int i) {
                    return new ErpHeartBeatParcelable[i];
                }
            };

    @Override
    public int describeContents() {
        // Nothing written is a file descriptor, so no content flags are set.
        return 0;
    }

    public ErpMessageModel.ErpHeartBeat getErpHeartBeat() {
        return erpHeartBeat;
    }
}
