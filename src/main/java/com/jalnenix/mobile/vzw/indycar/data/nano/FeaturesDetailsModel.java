/*
 * Defines two protobuf-nano message types for feature display settings: a per-feature item
 * carrying a state, a top label and an optional description, and a container holding up to twelve
 * such items plus its own optional description. Each type follows the same cycle: the constructor
 * calls clear() to set defaults, writeTo and computeSerializedSize walk the same fields in
 * ascending field-number order, and mergeFrom reads tags until end of input. The container builds
 * each nested item on demand while parsing and delegates its bytes to that item's mergeFrom. Both
 * types track the optional description through bit 0x1 of a private bit field, so an explicitly
 * set empty string is still serialized.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public interface FeaturesDetailsModel {

    /**
     * One feature entry whose state is parsed only as HIDDEN (1) or LIVE (2) and whose description
     * is optional, tracked separately from its value.
     */
    public static final class FeatureItem extends ExtendableMessageNano<FeatureItem> {

        private static volatile FeatureItem[] _emptyArray;

        /**
         * Returns one shared zero-length array, created at most once.
         */
        public static FeatureItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // A second null check under the library's shared lock stops two threads that both
                // saw null from each creating an array; the volatile field makes the finished
                // array visible to other threads.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeatureItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        // enum FeatureState

        public interface FeatureState {

            /**
             * State set by clear(), so a message that never carries field 1 reads as HIDDEN.
             */
            public static final int HIDDEN = 1;

            public static final int LIVE = 2;
        }

        /**
         * Holds the feature state; mergeFrom stores only 1 or 2 here, but code that assigns the
         * field directly can store any int, and writeTo sends whatever is held.
         */
        public int itemState;

        /**
         * Always written as field 2, even when empty, unlike the description.
         */
        public String labelTop;

        private String description_;

        /**
         * Bit 0x1 records whether the description was set or parsed; writeTo and
         * computeSerializedSize check it rather than the string's contents.
         */
        private int bitField0_;

        public String getDescription() {
            return description_;
        }

        /**
         * Rejects null and sets the presence bit, so even an empty string given here is written
         * out as field 3.
         */
        public FeatureItem setDescription(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasDescription() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Resets the text and drops the presence bit, so field 3 is left out of the next
         * serialization.
         */
        public FeatureItem clearDescription() {
            description_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public FeatureItem() {
            clear();
        }

        /**
         * Resets every field to its default and drops unknown fields kept from earlier parses; it
         * returns this so calls can be chained.
         */
        public FeatureItem clear() {
            bitField0_ = 0;
            itemState = FeatureState.HIDDEN;
            labelTop = "";
            description_ = "";
            unknownFieldData = null;
            // A cached size of -1 makes the library recompute the size on its next request instead
            // of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Field 1 is written even when it holds the HIDDEN default, so the output always
            // carries an explicit state.
            output.writeInt32(1, this.itemState);
            output.writeString(2, this.labelTop);
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(3, this.description_);
            }
            // The base class then appends extensions and any unknown fields saved by mergeFrom.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must add exactly what writeTo writes, field by field under the same conditions, or
            // the length prefix written for a nested item will not match its bytes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.itemState);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.labelTop);
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.description_);
            }
            return size;
        }

        @Override
        public FeatureItem mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // A tag packs the field number and wire type as number * 8 + type; for example, 18
                // is 2 * 8 + 2, meaning field 2 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input has run out, so the message is complete.
                    case 0:
                        return this;
                    default: {
                        // Unrecognized tags are saved so they can be written back; if the library
                        // declines to store the tag, parsing stops and the message read so far is
                        // returned.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint (1 * 8 + 0).
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case FeatureState.HIDDEN:
                            case FeatureState.LIVE:
                                this.itemState = value;
                                break;
                            default:
                                // An unlisted state value skips to the next tag and is not stored,
                                // so itemState keeps whatever value it held before.
                                continue;
                        }
                        break;
                    }
                    case 18: {
                        this.labelTop = input.readString();
                        break;
                    }
                    // Tag 26 is field 3 length-delimited (3 * 8 + 2); reading it also marks the
                    // description as present.
                    case 26: {
                        this.description_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new item; the library reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static FeatureItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeatureItem(), data);
        }

        /**
         * Reads from the stream into a new item until tag 0 or an unstorable tag.
         */
        public static FeatureItem parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new FeatureItem().mergeFrom(input);
        }
    }

    /**
     * Groups up to twelve feature items under field numbers 2 to 14, with field 6 used for this
     * message's own optional description.
     */
    public static final class FeaturesDetails extends
            ExtendableMessageNano<FeaturesDetails> {

        private static volatile FeaturesDetails[] _emptyArray;

        public static FeaturesDetails[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeaturesDetails[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Each feature slot stays null until it is assigned or its field appears in parsed input,
         * and a null slot is left out of the output.
         */
        public FeatureItem leaderboardFeature;

        public FeatureItem pointsAsTheyRunFeature;

        public FeatureItem map3DTrackFeature;

        public FeatureItem multicastFeature;

        public FeatureItem map2DTrack;

        public FeatureItem specialLive;

        public FeatureItem multiviewTout;

        public FeatureItem multiviewCapability;

        public FeatureItem audioFeature;

        public FeatureItem liveCamerasFeature;

        public FeatureItem channelsRaceBroadcast;

        public FeatureItem channelsTeamCommentaries;

        /**
         * Written as field 6 only when bit 0x1 of bitField0_ is set.
         */
        private String description_;

        private int bitField0_;

        public String getDescription() {
            return description_;
        }

        public FeaturesDetails setDescription(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasDescription() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public FeaturesDetails clearDescription() {
            description_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public FeaturesDetails() {
            clear();
        }

        /**
         * Clears every slot to null, not to empty items, so an item is present only after it is
         * assigned or parsed.
         */
        public FeaturesDetails clear() {
            bitField0_ = 0;
            leaderboardFeature = null;
            map3DTrackFeature = null;
            audioFeature = null;
            liveCamerasFeature = null;
            pointsAsTheyRunFeature = null;
            channelsRaceBroadcast = null;
            channelsTeamCommentaries = null;
            multicastFeature = null;
            map2DTrack = null;
            specialLive = null;
            multiviewTout = null;
            multiviewCapability = null;
            description_ = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Slots are written in ascending field-number order, 2 through 14, with null slots
            // skipped.
            if (this.leaderboardFeature != null) {
                output.writeMessage(2, this.leaderboardFeature);
            }
            if (this.map3DTrackFeature != null) {
                output.writeMessage(3, this.map3DTrackFeature);
            }
            if (this.audioFeature != null) {
                output.writeMessage(4, this.audioFeature);
            }
            if (this.liveCamerasFeature != null) {
                output.writeMessage(5, this.liveCamerasFeature);
            }
            // The description, field 6, falls between field 5 and field 7 so the output keeps
            // ascending order.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(6, this.description_);
            }
            if (this.pointsAsTheyRunFeature != null) {
                output.writeMessage(7, this.pointsAsTheyRunFeature);
            }
            if (this.channelsRaceBroadcast != null) {
                output.writeMessage(8, this.channelsRaceBroadcast);
            }
            if (this.channelsTeamCommentaries != null) {
                output.writeMessage(9, this.channelsTeamCommentaries);
            }
            if (this.multicastFeature != null) {
                output.writeMessage(10, this.multicastFeature);
            }
            if (this.map2DTrack != null) {
                output.writeMessage(11, this.map2DTrack);
            }
            if (this.specialLive != null) {
                output.writeMessage(12, this.specialLive);
            }
            if (this.multiviewTout != null) {
                output.writeMessage(13, this.multiviewTout);
            }
            if (this.multiviewCapability != null) {
                output.writeMessage(14, this.multiviewCapability);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds a size only for the slots writeTo writes: non-null items and the description
            // when its bit is set.
            int size = super.computeSerializedSize();
            if (this.leaderboardFeature != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.leaderboardFeature);
            }
            if (this.map3DTrackFeature != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.map3DTrackFeature);
            }
            if (this.audioFeature != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.audioFeature);
            }
            if (this.liveCamerasFeature != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.liveCamerasFeature);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.description_);
            }
            if (this.pointsAsTheyRunFeature != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.pointsAsTheyRunFeature);
            }
            if (this.channelsRaceBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.channelsRaceBroadcast);
            }
            if (this.channelsTeamCommentaries != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.channelsTeamCommentaries);
            }
            if (this.multicastFeature != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.multicastFeature);
            }
            if (this.map2DTrack != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.map2DTrack);
            }
            if (this.specialLive != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.specialLive);
            }
            if (this.multiviewTout != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.multiviewTout);
            }
            if (this.multiviewCapability != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.multiviewCapability);
            }
            return size;
        }

        @Override
        public FeaturesDetails mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 18 is field 2 length-delimited; an existing item is reused, so a field
                    // that appears twice is merged into one item rather than replaced.
                    case 18: {
                        if (this.leaderboardFeature == null) {
                            this.leaderboardFeature = new FeatureItem();
                        }
                        input.readMessage(this.leaderboardFeature);
                        break;
                    }
                    case 26: {
                        if (this.map3DTrackFeature == null) {
                            this.map3DTrackFeature = new FeatureItem();
                        }
                        input.readMessage(this.map3DTrackFeature);
                        break;
                    }
                    case 34: {
                        if (this.audioFeature == null) {
                            this.audioFeature = new FeatureItem();
                        }
                        input.readMessage(this.audioFeature);
                        break;
                    }
                    case 42: {
                        if (this.liveCamerasFeature == null) {
                            this.liveCamerasFeature = new FeatureItem();
                        }
                        input.readMessage(this.liveCamerasFeature);
                        break;
                    }
                    // Tag 50 is field 6 (6 * 8 + 2), the container's own description.
                    case 50: {
                        this.description_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 58: {
                        if (this.pointsAsTheyRunFeature == null) {
                            this.pointsAsTheyRunFeature = new FeatureItem();
                        }
                        input.readMessage(this.pointsAsTheyRunFeature);
                        break;
                    }
                    case 66: {
                        if (this.channelsRaceBroadcast == null) {
                            this.channelsRaceBroadcast = new FeatureItem();
                        }
                        input.readMessage(this.channelsRaceBroadcast);
                        break;
                    }
                    case 74: {
                        if (this.channelsTeamCommentaries == null) {
                            this.channelsTeamCommentaries = new FeatureItem();
                        }
                        input.readMessage(this.channelsTeamCommentaries);
                        break;
                    }
                    case 82: {
                        if (this.multicastFeature == null) {
                            this.multicastFeature = new FeatureItem();
                        }
                        input.readMessage(this.multicastFeature);
                        break;
                    }
                    case 90: {
                        if (this.map2DTrack == null) {
                            this.map2DTrack = new FeatureItem();
                        }
                        input.readMessage(this.map2DTrack);
                        break;
                    }
                    case 98: {
                        if (this.specialLive == null) {
                            this.specialLive = new FeatureItem();
                        }
                        input.readMessage(this.specialLive);
                        break;
                    }
                    case 106: {
                        if (this.multiviewTout == null) {
                            this.multiviewTout = new FeatureItem();
                        }
                        input.readMessage(this.multiviewTout);
                        break;
                    }
                    // Tag 114 is field 14 (14 * 8 + 2), the last slot.
                    case 114: {
                        if (this.multiviewCapability == null) {
                            this.multiviewCapability = new FeatureItem();
                        }
                        input.readMessage(this.multiviewCapability);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new container, nested items included.
         */
        public static FeaturesDetails parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeaturesDetails(), data);
        }

        /**
         * Reads from the stream into a new container until tag 0 or an unstorable tag.
         */
        public static FeaturesDetails parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new FeaturesDetails().mergeFrom(input);
        }
    }
}
