/*
 * Parcelable view state that holds a media item, category, playback position and playing flag, so
 * a video view can save and restore it. The item is written as a Serializable. The playing flag is
 * stored as the int 1 or 0, because only ints are written for it.
 */
package com.cybemex.indycar.ui.views.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;

public class VideoSavedState extends View.BaseSavedState {
    /**
     * The Parcelable contract requires this; it rebuilds instances through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<VideoSavedState> CREATOR = new Parcelable.Creator<VideoSavedState>() {
        public VideoSavedState createFromParcel(Parcel in) {
            return new VideoSavedState(in);
        }

        public VideoSavedState[] newArray(int size) {
            return new VideoSavedState[size];
        }
    };
    private MediaFeedModel.MediaItem videoItem;
    private int currentPosition;
    private boolean isPlaying;
    private String category;

    VideoSavedState(MediaFeedModel.MediaItem videoItem, String category,int position, boolean isPlaying) {
        // Chains to the Parcelable constructor with EMPTY_STATE, so no superclass state is
        // carried.
        this(EMPTY_STATE);
        this.videoItem = videoItem;
        this.category = category;
        this.currentPosition = position;
        this.isPlaying = isPlaying;
    }

    VideoSavedState(Parcelable state) {
        super(state);
    }

    private VideoSavedState(Parcel in) {
        super(in);

        // The read order must match writeToParcel exactly: item, position, flag, category. A
        // change to one must be made in both.
        this.videoItem = (MediaFeedModel.MediaItem) in.readSerializable();
        this.currentPosition = in.readInt();
        this.isPlaying = in.readInt() != 0;
        this.category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A failure while writing is only logged, not rethrown.
        try {
            out.writeSerializable(videoItem);
            out.writeInt(currentPosition);
            out.writeInt(this.isPlaying ? 1 : 0);
            out.writeString(category);
        } catch (Exception e) {
            Log.d("Parcel Error ", "Parcel Error -- " + this.getClass().toString());
        }
    }
}
