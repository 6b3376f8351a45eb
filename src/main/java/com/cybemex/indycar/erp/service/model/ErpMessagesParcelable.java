/*
 * Moves one ErpMessages model object through an Android Parcel by writing it as a single
 * serialized value and reading it back. Senders use the public constructor; receivers get an
 * instance from CREATOR.createFromParcel, which calls the private Parcel constructor, and read the
 * object with getErpMessages.
 */
package com.cybemex.indycar.erp.service.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

public class ErpMessagesParcelable implements Parcelable {

    private ErpMessageModel.ErpMessages erpMessages;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeSerializable(erpMessages);
        }
        catch (Exception e) {
            Log.d("Parcel Error ", "Parcel Error -- " + this.getClass().toString());
        }
    }

    private ErpMessagesParcelable(Parcel parcel) {
        // Reads back the single value written by writeToParcel; the cast expects it to be an
        // ErpMessages object.
        erpMessages = (ErpMessageModel.ErpMessages) parcel.readSerializable();
    }

    public ErpMessagesParcelable(ErpMessageModel.ErpMessages erpMessages) {
        this.erpMessages = erpMessages;
    }

    public static final Creator<ErpMessagesParcelable> CREATOR =
            new Creator<ErpMessagesParcelable>() {
                @Override
                public ErpMessagesParcelable createFromParcel(Parcel parcel) {
                    return new ErpMessagesParcelable(parcel);
                }

                @Override
                public ErpMessagesParcelable[] newArray(int i) {
                    return new ErpMessagesParcelable[i];
                }
            };

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    public ErpMessageModel.ErpMessages getErpMessages() {
        return erpMessages;
    }
}
