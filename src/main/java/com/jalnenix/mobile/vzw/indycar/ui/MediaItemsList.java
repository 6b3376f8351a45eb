/*
 * Typed ArrayList of MediaFeedModel.MediaItem offering the three standard ArrayList constructors,
 * giving such lists a concrete named type.
 */
package com.jalnenix.mobile.vzw.indycar.ui;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;

import java.util.ArrayList;
import java.util.Collection;

public class MediaItemsList extends ArrayList<MediaFeedModel.MediaItem> {
    public MediaItemsList(int initialCapacity) {
        super(initialCapacity);
    }

    public MediaItemsList(Collection<? extends MediaFeedModel.MediaItem> c) {
        super(c);
    }

    public MediaItemsList() {
    }
}
