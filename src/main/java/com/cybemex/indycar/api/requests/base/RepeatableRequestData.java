/*
 * Parcelable record of one polled URL: its last-modified value, the polling interval and the set
 * of screen ids that want change events. Equality and hash use the URL only, so collections hold
 * one record per URL. A second registration for the same URL merges into the first through update.
 */
package com.cybemex.indycar.api.requests.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RepeatableRequestData implements Parcelable {

	private String url; // url for checking is modified
	private String lastModified;
	private long updateInterval;

	private Set<String> screenIds;

	public RepeatableRequestData(String url, String lastModified, long updateInterval, String screenId) {
		this.url = url;
		this.lastModified = lastModified;
		this.updateInterval = updateInterval;

		this.screenIds = new HashSet<>();
		this.screenIds.add(screenId);
	}

	public long getUpdateInterval() {
		return updateInterval;
	}

	public String getLastModified() {
		return lastModified;
	}

	public String getUrl() {
		return url;
	}

	public Set<String> getScreenIds() {
		return screenIds;
	}

	/**
	 * A null timestamp keeps the stored one, the interval is always overwritten, and the screen id
	 * joins the set. Example: with screens {A}, update(null, 5000, "B") keeps the timestamp, sets
	 * 5000 and gives {A, B}.
	 */
	public void update(String lastModified, long updateInterval, String screenId) {
		if (lastModified != null){
			this.lastModified = lastModified;
		}
		this.updateInterval = updateInterval;
		screenIds.add(screenId);
	}

	public void update(RepeatableRequestData other) {
		if (other.lastModified != null){
			this.lastModified = other.lastModified;
		}
		this.updateInterval = other.updateInterval;
		screenIds.addAll(other.screenIds);
	}

	public void removeScreenId(String screenId){
		screenIds.remove(screenId);
	}

	@Override
	public int hashCode() {
		return url.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof RepeatableRequestData) && url.equals(((RepeatableRequestData) o).url);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Changing one order without the
	 * other corrupts the unparcelled values.
	 */
	private RepeatableRequestData(Parcel in) {
		updateInterval = in.readLong();
		url = in.readString();
		lastModified = in.readString();

		screenIds = new HashSet<>(in.createStringArrayList());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(updateInterval);
		dest.writeString(url);
		dest.writeString(lastModified);
		dest.writeStringList(new ArrayList<>(screenIds));
	}

	public static final Creator<RepeatableRequestData> CREATOR = new Creator<RepeatableRequestData>() {
		@Override
		public RepeatableRequestData createFromParcel(Parcel in) {
			return new RepeatableRequestData(in);
		}

		@Override
		public RepeatableRequestData[] newArray(int size) {
			return new RepeatableRequestData[size];
		}
	};
}
