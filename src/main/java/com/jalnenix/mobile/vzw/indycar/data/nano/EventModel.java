/*
 * Defines Event, a protocol buffer nano message holding series, event and track identifiers, an
 * event name, a track type, a radio number and a repeated list of SessionModel.Session messages.
 * Each scalar field has a bit in bitField0_, and writeTo and computeSerializedSize emit only the
 * fields whose setter or parsed input set that bit. sessions is a public array that is written
 * element by element, skipping null entries. parseFrom passes bytes to mergeFrom, which loops over
 * tags, appends each run of consecutive session entries to the existing array, and keeps
 * unrecognised fields so they are written again.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Acts only as a namespace for Event and declares no methods of its own.
 */
public interface EventModel {
    final class Event extends ExtendableMessageNano<Event> {

        /**
         * Volatile so that the double-checked initialisation in emptyArray publishes the array
         * safely across threads.
         */
        private static volatile Event[] _emptyArray;

        /**
         * Hands out one shared zero-length Event[], created under the library's lazy-init lock the
         * first time it is needed.
         */
        public static Event[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Event[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 seriesId = 1;
        private int seriesId_;
        /**
         * Presence bits: 0x1 seriesId, 0x2 eventId, 0x4 eventName, 0x8 trackType, 0x10 radio, 0x20
         * trackId.
         */
        private int bitField0_;

        public int getSeriesId() {
            return seriesId_;
        }

        /**
         * Setting the bit means field 1 is written even when the value is 0.
         */
        public Event setSeriesId(int value) {
            seriesId_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public boolean hasSeriesId() {
            return (bitField0_ & 0x1) != 0;
        }

        public Event clearSeriesId() {
            seriesId_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        // optional int32 eventId = 2;
        private int eventId_;

        public int getEventId() {
            return eventId_;
        }

        public Event setEventId(int value) {
            eventId_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public boolean hasEventId() {
            return (bitField0_ & 0x2) != 0;
        }

        public Event clearEventId() {
            eventId_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        // optional string eventName = 3;
        private String eventName_ = "";

        public String getEventName() {
            return eventName_;
        }

        /**
         * Null is rejected so that writeTo never meets a null string; the bit makes an empty name
         * still be written.
         */
        public Event setEventName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventName_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public boolean hasEventName() {
            return (bitField0_ & 0x4) != 0;
        }

        public Event clearEventName() {
            eventName_ = "";
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        // optional string trackType = 4;
        private String trackType_ = "";

        public String getTrackType() {
            return trackType_;
        }

        /**
         * Same contract as setEventName, using bit 0x8 for field 4.
         */
        public Event setTrackType(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            trackType_ = value;
            bitField0_ |= 0x8;
            return this;
        }

        public boolean hasTrackType() {
            return (bitField0_ & 0x8) != 0;
        }

        public Event clearTrackType() {
            trackType_ = "";
            bitField0_ = (bitField0_ & ~0x8);
            return this;
        }

        // optional int32 radio = 5;
        private int radio_;

        public int getRadio() {
            return radio_;
        }

        public Event setRadio(int value) {
            radio_ = value;
            bitField0_ |= 0x10;
            return this;
        }

        public boolean hasRadio() {
            return (bitField0_ & 0x10) != 0;
        }

        public Event clearRadio() {
            radio_ = 0;
            bitField0_ = (bitField0_ & ~0x10);
            return this;
        }

        // repeated Session sessions = 6;
        public SessionModel.Session[] sessions;

        // optional int32 trackId = 7;
        private int trackId_;

        public int getTrackId() {
            return trackId_;
        }

        public Event setTrackId(int value) {
            trackId_ = value;
            bitField0_ |= 0x20;
            return this;
        }

        public boolean hasTrackId() {
            return (bitField0_ & 0x20) != 0;
        }

        public Event clearTrackId() {
            trackId_ = 0;
            bitField0_ = (bitField0_ & ~0x20);
            return this;
        }

        public Event() {
            clear();
        }

        /**
         * Sessions are reset to the shared empty array rather than null, and cachedSize -1 makes
         * the next size query recompute.
         */
        public Event clear() {
            bitField0_ = 0;
            seriesId_ = 0;
            eventId_ = 0;
            eventName_ = "";
            trackType_ = "";
            radio_ = 0;
            sessions = SessionModel.Session.emptyArray();
            trackId_ = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeInt32(1, seriesId_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeInt32(2, eventId_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeString(3, eventName_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeString(4, trackType_);
            }
            if ((bitField0_ & 0x10) != 0) {
                output.writeInt32(5, radio_);
            }
            // Each non-null session becomes its own field-6 entry, placed between field 5 and
            // field 7 to keep field-number order.
            if (sessions != null && sessions.length > 0) {
                for (int i = 0; i < sessions.length; i++) {
                    SessionModel.Session element = sessions[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if ((bitField0_ & 0x20) != 0) {
                output.writeInt32(7, trackId_);
            }
            // Writes the unknown fields kept during parsing after the known ones.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo condition by condition, so the size matches the bytes actually
            // written.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, seriesId_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, eventId_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, eventName_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, trackType_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, radio_);
            }
            if (sessions != null && sessions.length > 0) {
                for (int i = 0; i < sessions.length; i++) {
                    SessionModel.Session element = sessions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if ((bitField0_ & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, trackId_);
            }
            return size;
        }

        @Override
        public Event mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags combine the field number and wire type as number * 8 + type; for example
                // eventName is field 3, length-delimited, so 3 * 8 + 2 = 26.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        seriesId_ = input.readInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 16: {
                        eventId_ = input.readInt32();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 26: {
                        eventName_ = input.readString();
                        bitField0_ |= 0x4;
                        break;
                    }
                    case 34: {
                        trackType_ = input.readString();
                        bitField0_ |= 0x8;
                        break;
                    }
                    case 40: {
                        radio_ = input.readInt32();
                        bitField0_ |= 0x10;
                        break;
                    }
                    case 50: {
                        // Counts how many field-6 entries follow back to back without consuming
                        // them, so one array can hold the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        // New entries are appended after any sessions already present, so separate
                        // runs of field 6 accumulate rather than overwrite.
                        int i = sessions == null ? 0 : sessions.length;
                        SessionModel.Session[] newArray = new SessionModel.Session[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(sessions, 0, newArray, 0, i);
                        }
                        // Each entry except the last is followed by another field-6 tag, which
                        // readTag consumes here; for example with 2 existing sessions and a run of
                        // 3, entries are read at indexes 2 and 3 with a tag read after each, then
                        // index 4 is read last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SessionModel.Session();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new SessionModel.Session();
                        // The tag after the last entry is left for the outer loop's readTag,
                        // because it may belong to a different field.
                        input.readMessage(newArray[i]);
                        sessions = newArray;
                        break;
                    }
                    case 56: {
                        // Marks trackId present, so a parsed 0 is written back.
                        trackId_ = input.readInt32();
                        bitField0_ |= 0x20;
                        break;
                    }
                }
            }
        }

        public static Event parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses into a new, cleared Event, so missing fields keep the defaults from clear and
            // have no presence bit.
            return MessageNano.mergeFrom(new Event(), data);
        }

        public static Event parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Event().mergeFrom(input);
        }
    }
}
