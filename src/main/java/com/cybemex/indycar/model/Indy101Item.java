/*
 * One titled entry with an id in a list where an item may be a category heading, optionally marked
 * as an empty category. It is both Parcelable and Serializable; the Parcel constructor reads
 * title, category flag, empty flag and id in the order writeToParcel writes them, with booleans
 * stored as 1/0 ints.
 */
package com.cybemex.indycar.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Indy101Item implements Parcelable, Serializable {

    private String title;
    private boolean isCategory;
    private boolean isEmptyCategory;
    private int id;

    /**
     * Leaves isEmptyCategory false.
     */
    public Indy101Item(int id, String title, boolean isCategory) {
        this(id, title, isCategory, false);
    }

    public Indy101Item(int id, String title, boolean isCategory, boolean isEmptyCategory) {
        this.title = title;
        this.isCategory = isCategory;
        this.id = id;
        this.isEmptyCategory = isEmptyCategory;
    }

    /**
     * Field order here must stay in step with writeToParcel.
     */
    private Indy101Item(Parcel parcel) {
        this.title = parcel.readString();
        this.isCategory = parcel.readInt() == 1;
        this.isEmptyCategory = parcel.readInt() == 1;
        this.id = parcel.readInt();
    }

    public String getTitle() {
        return title;
    }

    public boolean isCategory() {
        return isCategory;
    }

    public int getId() {
        return id;
    }

    public boolean isEmptyCategory() {
        return isEmptyCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeInt(isCategory ? 1 : 0);
        parcel.writeInt(isEmptyCategory ? 1 : 0);
        parcel.writeInt(id);
    }

    public static final Parcelable.Creator<Indy101Item> CREATOR
            = new Parcelable.Creator<Indy101Item>() {
        public Indy101Item createFromParcel(Parcel in) {
            return new Indy101Item(in);
        }

        public Indy101Item[] newArray(int size) {
            return new Indy101Item[size];
        }
    };
}
