/*
 * Defines two protobuf nano messages and converts them to and from the protobuf wire format: a
 * track network record with five optional strings, and a session record that nests repeated entry
 * results and repeated track networks. Each class keeps one int bitmask that records which
 * optional fields have been set. Setters and mergeFrom turn bits on, clear methods turn them off,
 * and writeTo and computeSerializedSize emit only fields whose bit is on. parseFrom creates a
 * fresh instance and hands it to mergeFrom, and Session.mergeFrom builds nested TrackNetwork and
 * entry instances the same way while appending them to its repeated arrays.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano messages describing sessions and their track networks.
 */
public interface SessionModel {
    /**
     * Message with up to five optional strings under field numbers 1 to 5. Each field's presence
     * is one bit of bitField0_, from 0x01 for field 1 up to 0x10 for field 5. An explicitly set
     * empty string is therefore still written, while an unset one is not.
     */
    final class TrackNetwork extends ExtendableMessageNano<TrackNetwork> {

        /**
         * Holds the shared zero-length array handed out by emptyArray. It is volatile so that,
         * once assigned inside the lock, the array is visible to threads that read it without
         * locking.
         */
        private static volatile TrackNetwork[] _emptyArray;
        private String id_;
        private String name_;
        private String url_;
        private String logoimagePositive_;
        private String logoimageNegative_;
        /**
         * Presence mask: 0x01 id, 0x02 name, 0x04 url, 0x08 positive logo, 0x10 negative logo. The
         * getters ignore it and return the stored value, so callers must use the has methods to
         * tell "unset" from "set to the default".
         */
        private int bitField0_;

        /**
         * Returns the same zero-length instance on every call after the first, so repeated-field
         * defaults allocate nothing. The null test outside the lock skips synchronization once the
         * array exists. The second test inside the lock stops two threads that both saw null from
         * each creating an array.
         */
        public static TrackNetwork[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the InternalNano lock object rather than this class's monitor.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackNetwork[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string id = 1;
        public String getId() {
            // Returns "" when the field was never set or has been cleared. The value is never
            // null, because clear stores "", the setter rejects null and mergeFrom stores what
            // readString returns.
            return id_;
        }

        /**
         * Throws NullPointerException before touching any state, so a rejected call leaves both
         * the value and its bit unchanged. The bit is set even for the default "", which makes
         * hasId true and makes writeTo emit the field.
         */
        public TrackNetwork setId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            id_ = value;
            return this;
        }

        public boolean hasId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Restores the default and drops bit 0x01, so getId then returns "" and the field is left
         * out of both writeTo and computeSerializedSize.
         */
        public TrackNetwork clearId() {
            id_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string name = 2;
        public String getName() {
            return name_;
        }

        public TrackNetwork setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            name_ = value;
            return this;
        }

        public boolean hasName() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public TrackNetwork clearName() {
            name_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional string url = 3;
        public String getUrl() {
            return url_;
        }

        public TrackNetwork setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            url_ = value;
            return this;
        }

        public boolean hasUrl() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public TrackNetwork clearUrl() {
            url_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // optional string logoimage_positive = 4;
        public String getLogoimagePositive() {
            return logoimagePositive_;
        }

        public TrackNetwork setLogoimagePositive(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            logoimagePositive_ = value;
            return this;
        }

        public boolean hasLogoimagePositive() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public TrackNetwork clearLogoimagePositive() {
            logoimagePositive_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // optional string logoimage_negative = 5;
        public String getLogoimageNegative() {
            return logoimageNegative_;
        }

        public TrackNetwork setLogoimageNegative(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            logoimageNegative_ = value;
            return this;
        }

        public boolean hasLogoimageNegative() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public TrackNetwork clearLogoimageNegative() {
            logoimageNegative_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        /**
         * Runs clear so a new instance starts with every string at "", no bits set, no stored
         * unknown fields and no cached size.
         */
        public TrackNetwork() {
            clear();
        }

        /**
         * Resets this instance in place for reuse and returns it for chaining. Setting cachedSize
         * to -1 marks the serialized size as not yet computed, so the next size request recomputes
         * it instead of returning a stale number. Nulling unknownFieldData discards fields kept
         * from an earlier parse.
         */
        public TrackNetwork clear() {
            bitField0_ = 0;
            id_ = "";
            name_ = "";
            url_ = "";
            logoimagePositive_ = "";
            logoimageNegative_ = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the set fields in ascending field-number order, each as a length-delimited
         * string. super.writeTo then appends any stored unknown fields, so data this class read
         * but does not understand survives a parse and re-serialize round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, name_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, url_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, logoimagePositive_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, logoimageNegative_);
            }
            super.writeTo(output);
        }

        /**
         * Must test exactly the same bits as writeTo, because the count it returns is cached and
         * used as this message's length prefix when it is nested. Example: with only id set to
         * "abc", it adds 1 tag byte, 1 length byte and 3 text bytes, for 5, plus whatever super
         * reports for unknown fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, url_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, logoimagePositive_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, logoimageNegative_);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0, which marks the end of the input or of the current
         * length limit. Each known tag is (field number << 3) | 2 for a length-delimited string,
         * giving 10 for field 1, 18 for field 2, and so on up to 42 for field 5. A field that
         * appears twice keeps its last value. Merging into a populated instance overwrites only
         * the fields present in the input.
         */
        @Override
        public TrackNetwork mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any tag not matched exactly goes here, including a known field number that
                    // arrives with another wire type (field 1 as a varint would be tag 8). Such
                    // fields are kept through storeUnknownField for re-serialization, and a false
                    // return from it ends the message.
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        id_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        name_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        url_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        logoimagePositive_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 42: {
                        logoimageNegative_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. MessageNano.mergeFrom reports
         * malformed or truncated bytes as InvalidProtocolBufferNanoException.
         */
        public static TrackNetwork parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackNetwork(), data);
        }

        /**
         * Reads from the stream's current position until readTag yields 0 or storeUnknownField
         * refuses a tag. A caller embedding this message inside other data must therefore bound
         * the stream first; readMessage does that for the nested fields parsed by Session.
         */
        public static TrackNetwork parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TrackNetwork().mergeFrom(input);
        }
    }


    /**
     * Message with fifteen optional scalar or string fields and two repeated message fields,
     * results (field 8) and trackNetworks (field 15). Presence bits follow declaration order, not
     * field numbers. preamble (16) and hide_from_schedule (17) hold 0x100 and 0x200, while the UTC
     * times (10 and 11) hold 0x400 and 0x800. A new optional field must take the next free bit,
     * 0x8000, and that bit must be used consistently in its accessors, clear, writeTo,
     * computeSerializedSize and mergeFrom.
     */
    final class Session extends ExtendableMessageNano<Session> {

        private static volatile Session[] _emptyArray;
        private int sessionId_;
        private String sessionLabel_;
        private String sessionType_;
        private String startDateTime_;
        private String endDateTime_;
        private int resultsImported_;
        private int resultsOfficial_;
        /**
         * Repeated field with no presence bit; it counts as absent when empty. Callers may assign
         * it directly. writeTo, computeSerializedSize and mergeFrom all test it for null, so a
         * null array behaves like an empty one, and null elements inside it are skipped on output.
         */
        public EntryModel.Entry[] results;
        private String status_;
        private String preamble_;
        private int hideFromSchedule_;
        private long startDateTimeUtc_;
        private long endDateTimeUtc_;
        private String broadcasterLogo_;
        private String broadcastNetworkid_;
        private String broadcastNetworkname_;
        /**
         * Follows the same rules as results, for field 15, with each element written as a nested
         * TrackNetwork message.
         */
        public TrackNetwork[] trackNetworks;
        /**
         * Uses bits 0x0001 through 0x4000, one per optional field. The two arrays need no bit
         * because their length shows whether they hold anything.
         */
        private int bitField0_;

        public static Session[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Session[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 session_id = 1;
        public int getSessionId() {
            return sessionId_;
        }

        /**
         * Accepts any value, including 0, and sets the bit. An explicit 0 is therefore written,
         * while an unset sessionId that also reads 0 is not; only hasSessionId tells them apart. A
         * negative int32 is encoded as a ten-byte varint.
         */
        public Session setSessionId(int value) {
            bitField0_ |= 0x00000001;
            sessionId_ = value;
            return this;
        }

        public boolean hasSessionId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public Session clearSessionId() {
            sessionId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string session_label = 2;
        public String getSessionLabel() {
            return sessionLabel_;
        }

        /**
         * Like every string setter in both classes, throws on null before changing the value or
         * its bit.
         */
        public Session setSessionLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            sessionLabel_ = value;
            return this;
        }

        public boolean hasSessionLabel() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public Session clearSessionLabel() {
            sessionLabel_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional string session_type = 3;
        public String getSessionType() {
            return sessionType_;
        }

        public Session setSessionType(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            sessionType_ = value;
            return this;
        }

        public boolean hasSessionType() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public Session clearSessionType() {
            sessionType_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // optional string start_date_time = 4;
        public String getStartDateTime() {
            return startDateTime_;
        }

        public Session setStartDateTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            startDateTime_ = value;
            return this;
        }

        public boolean hasStartDateTime() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public Session clearStartDateTime() {
            startDateTime_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // optional string end_date_time = 5;
        public String getEndDateTime() {
            return endDateTime_;
        }

        public Session setEndDateTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            endDateTime_ = value;
            return this;
        }

        public boolean hasEndDateTime() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public Session clearEndDateTime() {
            endDateTime_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        // optional int32 results_imported = 6;
        public int getResultsImported() {
            return resultsImported_;
        }

        public Session setResultsImported(int value) {
            bitField0_ |= 0x00000020;
            resultsImported_ = value;
            return this;
        }

        public boolean hasResultsImported() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public Session clearResultsImported() {
            resultsImported_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        // optional int32 results_official = 7;
        public int getResultsOfficial() {
            return resultsOfficial_;
        }

        public Session setResultsOfficial(int value) {
            bitField0_ |= 0x00000040;
            resultsOfficial_ = value;
            return this;
        }

        public boolean hasResultsOfficial() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public Session clearResultsOfficial() {
            resultsOfficial_ = 0;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        // optional string status = 9;
        public String getStatus() {
            return status_;
        }

        public Session setStatus(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            status_ = value;
            return this;
        }

        public boolean hasStatus() {
            return (bitField0_ & 0x00000080) != 0;
        }

        public Session clearStatus() {
            status_ = "";
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        // optional string preamble = 16;
        public String getPreamble() {
            return preamble_;
        }

        public Session setPreamble(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            preamble_ = value;
            return this;
        }

        public boolean hasPreamble() {
            return (bitField0_ & 0x00000100) != 0;
        }

        public Session clearPreamble() {
            preamble_ = "";
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        // optional int32 hide_from_schedule = 17;
        public int getHideFromSchedule() {
            return hideFromSchedule_;
        }

        public Session setHideFromSchedule(int value) {
            bitField0_ |= 0x00000200;
            hideFromSchedule_ = value;
            return this;
        }

        public boolean hasHideFromSchedule() {
            return (bitField0_ & 0x00000200) != 0;
        }

        public Session clearHideFromSchedule() {
            hideFromSchedule_ = 0;
            bitField0_ = (bitField0_ & ~0x00000200);
            return this;
        }

        // optional int64 start_date_time_utc = 10;
        public long getStartDateTimeUtc() {
            return startDateTimeUtc_;
        }

        /**
         * Stored as a plain int64 varint. Example: 1000000 needs 20 bits, so it takes three 7-bit
         * varint bytes after the single tag byte 80.
         */
        public Session setStartDateTimeUtc(long value) {
            bitField0_ |= 0x00000400;
            startDateTimeUtc_ = value;
            return this;
        }

        public boolean hasStartDateTimeUtc() {
            return (bitField0_ & 0x00000400) != 0;
        }

        public Session clearStartDateTimeUtc() {
            startDateTimeUtc_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000400);
            return this;
        }

        // optional int64 end_date_time_utc = 11;
        public long getEndDateTimeUtc() {
            return endDateTimeUtc_;
        }

        public Session setEndDateTimeUtc(long value) {
            bitField0_ |= 0x00000800;
            endDateTimeUtc_ = value;
            return this;
        }

        public boolean hasEndDateTimeUtc() {
            return (bitField0_ & 0x00000800) != 0;
        }

        public Session clearEndDateTimeUtc() {
            endDateTimeUtc_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000800);
            return this;
        }

        // optional string broadcaster_logo = 12;
        public String getBroadcasterLogo() {
            return broadcasterLogo_;
        }

        public Session setBroadcasterLogo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            broadcasterLogo_ = value;
            return this;
        }

        public boolean hasBroadcasterLogo() {
            return (bitField0_ & 0x00001000) != 0;
        }

        public Session clearBroadcasterLogo() {
            broadcasterLogo_ = "";
            bitField0_ = (bitField0_ & ~0x00001000);
            return this;
        }

        // optional string broadcast_networkid = 13;
        public String getBroadcastNetworkid() {
            return broadcastNetworkid_;
        }

        public Session setBroadcastNetworkid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            broadcastNetworkid_ = value;
            return this;
        }

        public boolean hasBroadcastNetworkid() {
            return (bitField0_ & 0x00002000) != 0;
        }

        public Session clearBroadcastNetworkid() {
            broadcastNetworkid_ = "";
            bitField0_ = (bitField0_ & ~0x00002000);
            return this;
        }

        // optional string broadcast_networkname = 14;
        public String getBroadcastNetworkname() {
            return broadcastNetworkname_;
        }

        public Session setBroadcastNetworkname(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            broadcastNetworkname_ = value;
            return this;
        }

        public boolean hasBroadcastNetworkname() {
            return (bitField0_ & 0x00004000) != 0;
        }

        public Session clearBroadcastNetworkname() {
            broadcastNetworkname_ = "";
            bitField0_ = (bitField0_ & ~0x00004000);
            return this;
        }

        /**
         * Starts from clear, so the repeated fields hold the shared empty arrays rather than null.
         */
        public Session() {
            clear();
        }

        /**
         * Points both repeated fields at the shared zero-length arrays instead of emptying the old
         * ones in place, so any array a caller still holds keeps its elements. Callers add
         * elements by assigning a new array, not by writing into these.
         */
        public Session clear() {
            bitField0_ = 0;
            sessionId_ = 0;
            sessionLabel_ = "";
            sessionType_ = "";
            startDateTime_ = "";
            endDateTime_ = "";
            resultsImported_ = 0;
            resultsOfficial_ = 0;
            results = EntryModel.Entry.emptyArray();
            status_ = "";
            preamble_ = "";
            hideFromSchedule_ = 0;
            startDateTimeUtc_ = 0L;
            endDateTimeUtc_ = 0L;
            broadcasterLogo_ = "";
            broadcastNetworkid_ = "";
            broadcastNetworkname_ = "";
            trackNetworks = TrackNetwork.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in field-number order, not declaration or bit order, so preamble (16) and
         * hide_from_schedule (17) come last and the two repeated fields sit at positions 8 and 15.
         * Each nested element is written with writeMessage as a length prefix followed by its own
         * bytes, one record per non-null element.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, sessionId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, sessionLabel_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, sessionType_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, startDateTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, endDateTime_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt32(6, resultsImported_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeInt32(7, resultsOfficial_);
            }
            // Writes the repeated results as one separate field-8 record per element, so a reader
            // sees consecutive tag-66 records.
            if (results != null && results.length > 0) {
                for (int i = 0; i < results.length; i++) {
                    EntryModel.Entry element = results[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeString(9, status_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                output.writeInt64(10, startDateTimeUtc_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                output.writeInt64(11, endDateTimeUtc_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                output.writeString(12, broadcasterLogo_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                output.writeString(13, broadcastNetworkid_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                output.writeString(14, broadcastNetworkname_);
            }
            if (trackNetworks != null && trackNetworks.length > 0) {
                for (int i = 0; i < trackNetworks.length; i++) {
                    TrackNetwork element = trackNetworks[i];
                    if (element != null) {
                        output.writeMessage(15, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeString(16, preamble_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                output.writeInt32(17, hideFromSchedule_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field for field, including skipping null elements, so the total equals
         * the bytes writeTo produces. computeMessageSize uses each nested message's own serialized
         * size plus its tag and length prefix. Example: sessionId 300 adds 1 tag byte for tag 8
         * plus a 2-byte varint, giving 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, sessionId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, sessionLabel_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, sessionType_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, startDateTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, endDateTime_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, resultsImported_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, resultsOfficial_);
            }
            if (results != null && results.length > 0) {
                for (int i = 0; i < results.length; i++) {
                    EntryModel.Entry element = results[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, status_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, startDateTimeUtc_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, endDateTimeUtc_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, broadcasterLogo_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(13, broadcastNetworkid_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, broadcastNetworkname_);
            }
            if (trackNetworks != null && trackNetworks.length > 0) {
                for (int i = 0; i < trackNetworks.length; i++) {
                    TrackNetwork element = trackNetworks[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(16, preamble_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, hideFromSchedule_);
            }
            return size;
        }

        /**
         * Varint fields use (number << 3) | 0, so session_id is 8, results_imported is 48 and
         * hide_from_schedule is 136. Strings and nested messages use | 2, so results is 66, status
         * is 74 and preamble is 130. Tags above 127, such as 130 and 136, take two bytes on the
         * wire, but readTag returns them as one int.
         */
        @Override
        public Session mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unmatched tags are kept for re-serialization by storeUnknownField, exactly
                    // as in TrackNetwork.mergeFrom.
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sessionId_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        sessionLabel_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        sessionType_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        startDateTime_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 42: {
                        endDateTime_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        resultsImported_ = input.readInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 56: {
                        resultsOfficial_ = input.readInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 66: {
                        // Counts how many tag-66 records follow one another, starting with the one
                        // whose tag was just read, and leaves the read position where it was. The
                        // count is therefore at least 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 66);
                        // Appends the new records after any existing ones, so merging two inputs
                        // accumulates results rather than replacing them. Example: 2 existing
                        // entries and 3 consecutive records give an array of 5. The loop fills
                        // indexes 2 and 3, and the last record goes to index 4.
                        int i = results == null ? 0 : results.length;
                        EntryModel.Entry[] newArray =
                                new EntryModel.Entry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(results, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EntryModel.Entry();
                            // Reads the record's length prefix and parses the nested entry within
                            // that length, so the entry's own mergeFrom stops at the end of its
                            // bytes.
                            input.readMessage(newArray[i]);
                            // Consumes the next tag, already known to be 66 from the count above,
                            // so its value is discarded. The last record is read without this
                            // call, leaving the outer loop's readTag to pick up whatever tag
                            // follows the run.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new EntryModel.Entry();
                        input.readMessage(newArray[i]);
                        // Assigned only after every record in the run has been read. If
                        // readMessage throws partway, results keeps its earlier array and the
                        // partly filled one is dropped.
                        results = newArray;
                        break;
                    }
                    case 74: {
                        status_ = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 80: {
                        startDateTimeUtc_ = input.readInt64();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    case 88: {
                        endDateTimeUtc_ = input.readInt64();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    case 98: {
                        broadcasterLogo_ = input.readString();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    case 106: {
                        broadcastNetworkid_ = input.readString();
                        bitField0_ |= 0x00002000;
                        break;
                    }
                    case 114: {
                        broadcastNetworkname_ = input.readString();
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    case 122: {
                        // Follows the same append scheme as results for field 15, tag 122 = (15 <<
                        // 3) | 2. Each element is a fresh TrackNetwork whose mergeFrom parses its
                        // nested bytes.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 122);
                        int i = trackNetworks == null ? 0 : trackNetworks.length;
                        TrackNetwork[] newArray =
                                new TrackNetwork[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(trackNetworks, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TrackNetwork();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TrackNetwork();
                        input.readMessage(newArray[i]);
                        // As with results, replaced only after the whole run of track network
                        // records has been read successfully.
                        trackNetworks = newArray;
                        break;
                    }
                    // Two-byte tag 130 = (16 << 3) | 2. It can appear after the repeated fields
                    // because fields are matched by tag, not by position.
                    case 130: {
                        preamble_ = input.readString();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 136: {
                        hideFromSchedule_ = input.readInt32();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new Session, including its nested entries and track
         * networks. Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
         */
        public static Session parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Session(), data);
        }

        /**
         * Parses from the stream's current position until readTag yields 0, so the caller must
         * bound the stream if other data follows the message.
         */
        public static Session parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Session().mergeFrom(input);
        }
    }

}
