/*
 * Defines three protocol buffer nano messages that read and write track activity feeds.
 * TrackActivity carries a list of EventModel.Event, TrackActivityResults carries a list of
 * RaceResult, and each RaceResult carries event details plus a list of EntryModel.Entry. Each
 * class follows the same cycle: the constructor calls clear to set defaults, mergeFrom reads
 * tagged fields from a CodedInputByteBufferNano, and writeTo and computeSerializedSize emit the
 * same fields in field-number order. Repeated fields default to a shared empty array per type, and
 * RaceResult records which scalar fields were set as bits in one int so that only those fields are
 * written.
 */
package com.jalnenix.mobile.vzw.indycar.data.feeds.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.EventModel;

import java.io.IOException;

/**
 * Serves only as a namespace for the nested message classes and declares no methods of its own.
 */
public interface TrackActivityModel {
    /**
     * Message with one repeated field, number 1, of Event messages; unknown fields met while
     * parsing are kept by the ExtendableMessageNano base and written back after the known field.
     */
    final class TrackActivity extends ExtendableMessageNano<TrackActivity> {
        /**
         * Shared zero-length array created at most once; volatile so a thread that reads it as
         * non-null also sees the finished array.
         */
        private static volatile TrackActivity[] _emptyArray;
        public EventModel.Event[] trackActivity;

        /**
         * Double-checked lazy init: the unlocked check keeps the common path free of locking, and
         * the second check under the library's shared lock stops two threads from each creating an
         * array.
         */
        public static TrackActivity[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackActivity[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TrackActivity() {
            clear();
        }

        /**
         * Resets the message in place and returns this for chaining; the list becomes the shared
         * empty array, not null, so callers can read its length without a null check.
         */
        public TrackActivity clear() {
            trackActivity = EventModel.Event.emptyArray();
            // Drops any unknown fields kept from earlier parsing.
            unknownFieldData = null;
            // -1 marks the cached size as not yet computed, so a later size query computes it
            // again.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null or empty list writes nothing, and null slots are skipped, so an array of
            // three with one null emits two field-1 records.
            if (trackActivity != null && trackActivity.length > 0) {
                for (int i = 0; i < trackActivity.length; i++) {
                    EventModel.Event element = trackActivity[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Unknown fields kept from parsing go out after the known field.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the size of the kept unknown fields, then adds each non-null element
            // with the same skips as writeTo; the two must agree, or the reported size would not
            // match the bytes written.
            int size = super.computeSerializedSize();
            if (trackActivity != null && trackActivity.length > 0) {
                for (int i = 0; i < trackActivity.length; i++) {
                    EventModel.Event element = trackActivity[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public TrackActivity mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, so parsing ends here.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with the length-delimited wire type, since 1 << 3 | 2 =
                    // 10.
                    case 10: {
                        // Counts how many field-1 records follow back to back, starting with this
                        // one, and returns to the first, so the array grows once per run rather
                        // than once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // New elements go after those already present, so merging twice joins the
                        // lists; 2 existing elements and a run of 3 give an array of 5, with slots
                        // 2 to 4 read here.
                        int i = trackActivity == null ? 0 : trackActivity.length;
                        EventModel.Event[] newArray =
                                new EventModel.Event[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(trackActivity, 0, newArray, 0, i);
                        }
                        // Each element but the last is followed by readTag to consume the next
                        // field-1 tag of the run; the last is not, because the outer loop's
                        // readTag reads whatever tag follows the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EventModel.Event();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EventModel.Event();
                        input.readMessage(newArray[i]);
                        trackActivity = newArray;
                        break;
                    }
                    default: {
                        // Unrecognised tags are passed to the base class to keep; when it returns
                        // false, the message ends here.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole array into a fresh instance that starts from defaults; malformed input
         * is reported as InvalidProtocolBufferNanoException.
         */
        public static TrackActivity parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackActivity(), data);
        }

        /**
         * Reads from the stream's current position into a fresh instance until tag 0 or until the
         * base class stops at a tag.
         */
        public static TrackActivity parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TrackActivity().mergeFrom(input);
        }
    }

    /**
     * Same layout and parsing steps as TrackActivity, except that field 1 holds RaceResult
     * messages.
     */
    final class TrackActivityResults extends ExtendableMessageNano<TrackActivityResults> {
        private static volatile TrackActivityResults[] _emptyArray;
        public RaceResult[] races;

        public static TrackActivityResults[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackActivityResults[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TrackActivityResults() {
            clear();
        }

        public TrackActivityResults clear() {
            // Defaults to the shared empty RaceResult array, so a freshly built message writes no
            // races.
            races = RaceResult.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped here and in computeSerializedSize alike, which keeps the two
            // counts equal.
            if (races != null && races.length > 0) {
                for (int i = 0; i < races.length; i++) {
                    RaceResult element = races[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (races != null && races.length > 0) {
                for (int i = 0; i < races.length; i++) {
                    RaceResult element = races[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public TrackActivityResults mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 again means field 1, length-delimited; a run of records is
                        // counted first, then read into one grown array.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = races == null ? 0 : races.length;
                        RaceResult[] newArray = new RaceResult[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(races, 0, newArray, 0, i);
                        }
                        // The last race in the run is read without a following readTag, leaving
                        // the next tag to the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RaceResult();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RaceResult();
                        input.readMessage(newArray[i]);
                        races = newArray;
                        break;
                    }
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static TrackActivityResults parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackActivityResults(), data);
        }

        public static TrackActivityResults parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TrackActivityResults().mergeFrom(input);
        }
    }

    /**
     * Result of one race: scalar and string fields 1 to 5 and 7 to 10, each with a presence bit,
     * plus repeated Entry records in field 6.
     */
    final class RaceResult extends ExtendableMessageNano<RaceResult> {
        private static volatile RaceResult[] _emptyArray;
        /**
         * Presence bits: 0x1 seriesId, 0x2 eventId, 0x4 eventName, 0x8 trackType, 0x10 trackId,
         * 0x20 startDateTime, 0x40 endDateTime, 0x80 startDateTimeUtc, 0x100 endDateTimeUtc.
         */
        private int bitField0_;
        private int seriesId_;
        private int eventId_;
        private String eventName_;
        private String trackType_;
        private int trackId_;
        /**
         * Has no presence bit; it is written whenever it holds non-null elements.
         */
        public EntryModel.Entry[] results;
        private String startDateTime_;
        private String endDateTime_;
        private long startDateTimeUtc_;
        private long endDateTimeUtc_;

        public static RaceResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RaceResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Returns 0 when unset; hasSeriesId tells an unset value from an explicit 0.
         */
        public int getSeriesId() {
            return seriesId_;
        }

        /**
         * Also sets the presence bit, so even an explicit 0 is written as field 1.
         */
        public RaceResult setSeriesId(int value) {
            seriesId_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasSeriesId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Restores the default and clears the bit, so writeTo omits field 1 again.
         */
        public RaceResult clearSeriesId() {
            seriesId_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public int getEventId() {
            return eventId_;
        }

        public RaceResult setEventId(int value) {
            eventId_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasEventId() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public RaceResult clearEventId() {
            eventId_ = 0;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public String getEventName() {
            return eventName_;
        }

        /**
         * Rejects null with NullPointerException before changing anything, so the value and its
         * bit stay as they were.
         */
        public RaceResult setEventName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventName_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasEventName() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * Resets to the empty string rather than null, so getEventName never returns null after a
         * clear.
         */
        public RaceResult clearEventName() {
            eventName_ = "";
            bitField0_ &= ~0x00000004;
            return this;
        }

        public String getTrackType() {
            return trackType_;
        }

        /**
         * Like setEventName, null throws before the field or bit changes.
         */
        public RaceResult setTrackType(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            trackType_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasTrackType() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public RaceResult clearTrackType() {
            trackType_ = "";
            bitField0_ &= ~0x00000008;
            return this;
        }

        public int getTrackId() {
            return trackId_;
        }

        /**
         * Sets bit 0x10, so field 5 is written even when the value is 0.
         */
        public RaceResult setTrackId(int value) {
            trackId_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public boolean hasTrackId() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public RaceResult clearTrackId() {
            trackId_ = 0;
            bitField0_ &= ~0x00000010;
            return this;
        }

        public String getStartDateTime() {
            return startDateTime_;
        }

        /**
         * Null throws; any other string, empty included, sets bit 0x20 and is written as field 7.
         */
        public RaceResult setStartDateTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            startDateTime_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public boolean hasStartDateTime() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public RaceResult clearStartDateTime() {
            startDateTime_ = "";
            bitField0_ &= ~0x00000020;
            return this;
        }

        public String getEndDateTime() {
            return endDateTime_;
        }

        /**
         * Null throws; any other string sets bit 0x40 and is written as field 8.
         */
        public RaceResult setEndDateTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            endDateTime_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public boolean hasEndDateTime() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public RaceResult clearEndDateTime() {
            endDateTime_ = "";
            bitField0_ &= ~0x00000040;
            return this;
        }

        public long getStartDateTimeUtc() {
            return startDateTimeUtc_;
        }

        /**
         * Sets bit 0x80, so field 9 is written even for 0.
         */
        public RaceResult setStartDateTimeUtc(long value) {
            startDateTimeUtc_ = value;
            bitField0_ |= 0x00000080;
            return this;
        }

        public boolean hasStartDateTimeUtc() {
            return (bitField0_ & 0x00000080) != 0;
        }

        public RaceResult clearStartDateTimeUtc() {
            startDateTimeUtc_ = 0L;
            bitField0_ &= ~0x00000080;
            return this;
        }

        public long getEndDateTimeUtc() {
            return endDateTimeUtc_;
        }

        /**
         * Sets bit 0x100, so field 10 is written even for 0.
         */
        public RaceResult setEndDateTimeUtc(long value) {
            endDateTimeUtc_ = value;
            bitField0_ |= 0x00000100;
            return this;
        }

        public boolean hasEndDateTimeUtc() {
            return (bitField0_ & 0x00000100) != 0;
        }

        /**
         * Clearing the last bit leaves bitField0_ holding only the bits of fields still set.
         */
        public RaceResult clearEndDateTimeUtc() {
            endDateTimeUtc_ = 0L;
            bitField0_ &= ~0x00000100;
            return this;
        }

        public RaceResult() {
            clear();
        }

        /**
         * Zeroing bitField0_ marks every scalar field unset at once, so none is written until set
         * or parsed again.
         */
        public RaceResult clear() {
            bitField0_ = 0;
            seriesId_ = 0;
            eventId_ = 0;
            eventName_ = "";
            trackType_ = "";
            trackId_ = 0;
            results = EntryModel.Entry.emptyArray();
            startDateTime_ = "";
            endDateTime_ = "";
            startDateTimeUtc_ = 0L;
            endDateTimeUtc_ = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending number, and each scalar only when its bit is set, not
            // when its value differs from the default.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, seriesId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(2, eventId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, eventName_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, trackType_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt32(5, trackId_);
            }
            // Field 6 sits between fields 5 and 7 to keep ascending order; null entries are
            // skipped.
            if (results != null && results.length > 0) {
                for (int i = 0; i < results.length; i++) {
                    EntryModel.Entry element = results[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeString(7, startDateTime_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeString(8, endDateTime_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeInt64(9, startDateTimeUtc_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeInt64(10, endDateTimeUtc_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo branch by branch; a field added to one method must be added to the
            // other.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // Each scalar costs one tag byte plus its varint; seriesId 300 needs two varint
                // bytes, so 3 in all, while a negative int32 takes a 10-byte varint.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, seriesId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, eventId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, eventName_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, trackType_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, trackId_);
            }
            if (results != null && results.length > 0) {
                for (int i = 0; i < results.length; i++) {
                    EntryModel.Entry element = results[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(6, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, startDateTime_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, endDateTime_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                // int64 values are varint encoded, so small times are short and negative ones take
                // 10 bytes.
                size += CodedOutputByteBufferNano
                        .computeInt64Size(9, startDateTimeUtc_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(10, endDateTimeUtc_);
            }
            return size;
        }

        @Override
        public RaceResult mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Each tag is the field number shifted left 3 bits, ORed with the wire type; 8
                    // is field 1 as a varint.
                    case 8: {
                        seriesId_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        eventId_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // 26 is field 3, length-delimited; a repeated occurrence of a single field
                    // overwrites the earlier value, so the last one wins.
                    case 26: {
                        eventName_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        trackType_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        trackId_ = input.readInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    // 50 is field 6, length-delimited; entries are appended to any already
                    // present, using the same run counting as the list fields above.
                    case 50: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        int i = results == null ? 0 : results.length;
                        EntryModel.Entry[] newArray = new EntryModel.Entry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(results, 0, newArray, 0, i);
                        }
                        // The last entry skips readTag so the outer loop can read the tag after
                        // the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EntryModel.Entry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EntryModel.Entry();
                        input.readMessage(newArray[i]);
                        results = newArray;
                        break;
                    }
                    case 58: {
                        startDateTime_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 66: {
                        endDateTime_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // 72 is field 9 and 80 is field 10, both varints read as 64-bit values.
                    case 72: {
                        startDateTimeUtc_ = input.readInt64();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 80: {
                        endDateTimeUtc_ = input.readInt64();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    default: {
                        // Unknown tags are stored for writing back; a false result ends the
                        // message.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh RaceResult with every bit clear before reading.
         */
        public static RaceResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RaceResult(), data);
        }

        /**
         * Reads from the stream into a fresh RaceResult, stopping at tag 0 or where the base class
         * stops.
         */
        public static RaceResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RaceResult().mergeFrom(input);
        }
    }
}
