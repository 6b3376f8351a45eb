/*
 * Wraps one overall-results model object so it can pass through an Android Parcel, stored as a
 * single Java-serialized value. The public constructor is used when sending; on the receiving side
 * CREATOR.createFromParcel calls the private constructor to read the value back, and
 * getErpOverallResults exposes it.
 */
package com.cybemex.indycar.erp.service.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

public class ErpOverallResultsParcelable implements Parcelable {

    private ErpMessageModel.ErpOverallResults erpOverallResults;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeSerializable(erpOverallResults);
        }
        catch (Exception e) {
            Log.d("Parcel Error ", "Parcel Error -- " + this.getClass().toString());
        }
    }

    private ErpOverallResultsParcelable(Parcel parcel) {
        // Must mirror writeToParcel: one serializable value, cast back to the overall-results
        // type.
        erpOverallResults = (ErpMessageModel.ErpOverallResults) parcel.readSerializable();
    }

    public ErpOverallResultsParcelable(ErpMessageModel.ErpOverallResults erpOverallResults) {
        this.erpOverallResults = erpOverallResults;
    }

    /**
     * Android looks for this public static CREATOR to recreate instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<ErpOverallResultsParcelable> CREATOR =
            new Creator<ErpOverallResultsParcelable>() {
                @Override
                public ErpOverallResultsParcelable createFromParcel(Parcel parcel) {
                    return new ErpOverallResultsParcelable(parcel);
                }

                @Override
                public ErpOverallResultsParcelable[] newArray(int i) {
                    return new ErpOverallResultsParcelable[i];
                }
            };

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    public ErpMessageModel.ErpOverallResults getErpOverallResults() {
        return erpOverallResults;
    }
}
