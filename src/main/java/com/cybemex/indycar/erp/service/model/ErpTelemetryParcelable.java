/*
 * Lets one telemetry model object cross an Android Parcel by serializing it as one value and
 * reading it back. The public constructor wraps the object for sending, CREATOR.createFromParcel
 * rebuilds it through the private Parcel constructor, and getErpTelemetry returns it to the
 * receiver.
 */
package com.cybemex.indycar.erp.service.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

public class ErpTelemetryParcelable implements Parcelable {

    private ErpMessageModel.ErpTelemetry erpTelemetry;

    @SuppressWarnings({"ThrowableInstanceNeverThrown"})
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeSerializable(erpTelemetry);
        }
        catch (Exception e) {
            Log.d("Parcel Error ", "Parcel Error -- " + this.getClass().toString());
        }
    }

    private ErpTelemetryParcelable(Parcel parcel) {
        // Reads exactly the one value writeToParcel wrote and casts it back to the telemetry type.
        erpTelemetry = (ErpMessageModel.ErpTelemetry) parcel.readSerializable();
    }

    public ErpTelemetryParcelable(ErpMessageModel.ErpTelemetry erpTelemetry) {
        this.erpTelemetry = erpTelemetry;
    }

    /**
     * The public static CREATOR field is what Android uses to rebuild instances from a Parcel.
     */
    public static final Creator<ErpTelemetryParcelable> CREATOR =
            new Creator<ErpTelemetryParcelable>() {
                @Override
                public ErpTelemetryParcelable createFromParcel(Parcel parcel) {
                    return new ErpTelemetryParcelable(parcel);
                }

                @Override
                public ErpTelemetryParcelable[] newArray(int i) {
                    return new ErpTelemetryParcelable[i];
                }
            };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public ErpMessageModel.ErpTelemetry getErpTelemetry() {
        return erpTelemetry;
    }
}
