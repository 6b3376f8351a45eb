/*
 * Defines two protocol buffer nano messages. Snapshot holds a name, a creator, an optional date,
 * device OS, device name and notes, plus a repeated list of SnapshotItem entries. SnapshotItem
 * carries a type string, raw payload bytes and an optional version, modified date and id. Each
 * class serializes through writeTo, with computeSerializedSize adding up the same fields under the
 * same conditions, and reads back through mergeFrom, which dispatches on wire tags. Optional
 * fields keep a presence bit in bitField0_: setters and parsing set it, clear methods reset it,
 * and only fields whose bit is set are written.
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

public interface SnapshotModel {
    /**
     * name and creator have no presence bit, so they are always written, even when empty; the
     * other scalar fields are written only while their bit is set.
     */
    final class Snapshot extends ExtendableMessageNano<Snapshot> {
        /**
         * Shared zero-length array built on first use by emptyArray. The field is volatile so a
         * thread that sees it non-null also sees the finished array.
         */
        private static volatile Snapshot[] _emptyArray;
        public SnapshotItem[] messages;
        private String deviceName_;
        private String deviceOS_;
        private double snapshotDate_;
        public String creator;
        public String name;
        private String notes_;
        /**
         * Presence bits: 1 for snapshotDate_, 2 for deviceOS_, 4 for deviceName_, 8 for notes_.
         */
        private int bitField0_;

        /**
         * Double-checked locking on the library-wide lock creates the array once. One instance can
         * be shared because a zero-length array has no elements to change.
         */
        public static Snapshot[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Snapshot[0];
                    }
                }
            }
            return _emptyArray;
        }

        public double getSnapshotDate() {
            return this.snapshotDate_;
        }

        /**
         * Any value, 0.0 included, marks the field present, so the field is then written even
         * though it equals the default.
         */
        public Snapshot setSnapshotDate(double value) {
            this.snapshotDate_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasSnapshotDate() {
            return (this.bitField0_ & 1) != 0;
        }

        public Snapshot clearSnapshotDate() {
            this.snapshotDate_ = 0.0D;
            // -2 is ~1 in two's complement, so this clears only the date bit and leaves the other
            // presence bits alone; the masks -3, -5 and -9 below follow the same pattern.
            this.bitField0_ &= -2;
            return this;
        }

        public String getDeviceOS() {
            return this.deviceOS_;
        }

        public Snapshot setDeviceOS(String value) {
            // getClass() on a null argument throws NullPointerException, so null is rejected
            // before the field or its bit changes.
            value.getClass();
            this.deviceOS_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasDeviceOS() {
            return (this.bitField0_ & 2) != 0;
        }

        public Snapshot clearDeviceOS() {
            // Clearing restores the empty-string default rather than null, so the getter still
            // returns a usable string afterwards.
            this.deviceOS_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public String getDeviceName() {
            return this.deviceName_;
        }

        public Snapshot setDeviceName(String value) {
            value.getClass();
            this.deviceName_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasDeviceName() {
            return (this.bitField0_ & 4) != 0;
        }

        public Snapshot clearDeviceName() {
            this.deviceName_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public String getNotes() {
            return this.notes_;
        }

        public Snapshot setNotes(String value) {
            value.getClass();
            this.notes_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public boolean hasNotes() {
            return (this.bitField0_ & 8) != 0;
        }

        public Snapshot clearNotes() {
            this.notes_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * The constructor relies on clear() for every default, so a new instance and a cleared one
         * hold identical state.
         */
        public Snapshot() {
            clear();
        }

        /**
         * unknownFieldData = null drops fields kept from earlier parsing, and cachedSize = -1
         * marks any cached serialized size as stale.
         */
        public Snapshot clear() {
            this.bitField0_ = 0;
            this.name = "";
            this.snapshotDate_ = 0.0D;
            this.deviceOS_ = "";
            this.deviceName_ = "";
            this.notes_ = "";
            this.creator = "";
            this.messages = SnapshotItem.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in number order 1 to 7, then any kept unknown fields through
         * super.writeTo.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            if ((this.bitField0_ & 1) != 0) {
                output.writeDouble(2, this.snapshotDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.deviceOS_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.deviceName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(5, this.notes_);
            }
            output.writeString(6, this.creator);
            // Null slots are skipped, so an array [a, null, b] serializes two field-7 entries.
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; ++i) {
                    SnapshotItem element = this.messages[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * This must count exactly the fields writeTo writes, under the same conditions, or the
         * size will not match the bytes produced. The base call counts kept unknown fields.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.snapshotDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceOS_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.deviceName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.notes_);
            }
            size += CodedOutputByteBufferNano.computeStringSize(6, this.creator);
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; ++i) {
                    SnapshotItem element = this.messages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at end of input. A tag is (fieldNumber << 3) |
         * wireType, so 10 is field 1 length-delimited, 17 is field 2 as a 64-bit double, and 26
         * through 58 are fields 3 to 7, all length-delimited. A repeated scalar field overwrites
         * the earlier value, so the last one wins, while field 7 appends.
         */
        public Snapshot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while (true) {
                tag = input.readTag();

                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    this.name = input.readString();
                    continue;
                }
                if (tag == 17) {
                    // Parsing sets the presence bit just as the setter does, so a parsed field is
                    // written again on output even if it holds the default.
                    this.snapshotDate_ = input.readDouble();
                    this.bitField0_ |= 1;
                    continue;
                }
                if (tag == 26) {
                    this.deviceOS_ = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                }
                if (tag == 34) {
                    this.deviceName_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                }
                if (tag == 42) {
                    this.notes_ = input.readString();
                    this.bitField0_ |= 8;
                    continue;
                }
                if (tag == 50) {
                    this.creator = input.readString();
                    continue;
                }
                if (tag == 58) {
                    // Counts the run of consecutive field-7 entries that starts at the current
                    // one, so the array is reallocated once per run instead of once per entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    // Existing entries are kept and the new ones are appended after them, so
                    // merging twice accumulates items. Example: with 2 items held and a run of 3,
                    // newSize is 5 and the entries fill indices 2, 3 and 4.
                    int i = this.messages == null ? 0 : this.messages.length;
                    int newSize = arrayLength + i;
                    SnapshotItem[] newArray = new SnapshotItem[newSize];
                    if (i != 0) {
                        System.arraycopy(this.messages, 0, newArray, 0, i);
                    }

                    // Each entry except the last is followed by a readTag that consumes the next
                    // field-7 tag already counted in the run. The last entry leaves the tag after
                    // it for the outer loop.
                    while (i < newSize - 1) {
                        newArray[i] = new SnapshotItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }

                    newArray[i] = new SnapshotItem();
                    input.readMessage(newArray[i]);
                    this.messages = newArray;
                    continue;
                }
                // Unrecognized tags are kept in unknownFieldData and written back by writeTo; a
                // false return ends parsing of this message.
                if (!this.storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * Parses a whole byte array into a fresh instance; malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static Snapshot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Snapshot(), data);
        }

        /**
         * Reads into a fresh instance, so no earlier field values or appended items carry over,
         * unlike calling mergeFrom on an existing object.
         */
        public static Snapshot parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new Snapshot()).mergeFrom(input);
        }
    }

    /**
     * One entry inside Snapshot. messageType and messageBinary are always written, while
     * messageVersion_, modifiedDate_ and messageId_ use presence bits 1, 2 and 4 of bitField0_.
     */
    final class SnapshotItem extends ExtendableMessageNano<SnapshotItem> {
        private static volatile SnapshotItem[] _emptyArray;
        public byte[] messageBinary;
        public String messageType;
        private String messageId_;
        private String messageVersion_;
        private String modifiedDate_;
        private int bitField0_;

        public static SnapshotItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SnapshotItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String getMessageVersion() {
            return this.messageVersion_;
        }

        public SnapshotItem setMessageVersion(String value) {
            // Null is rejected through the NullPointerException from getClass() before any state
            // changes, as in the other setters here.
            value.getClass();
            this.messageVersion_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasMessageVersion() {
            return (this.bitField0_ & 1) != 0;
        }

        public SnapshotItem clearMessageVersion() {
            this.messageVersion_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public String getModifiedDate() {
            return this.modifiedDate_;
        }

        public SnapshotItem setModifiedDate(String value) {
            value.getClass();
            this.modifiedDate_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasModifiedDate() {
            return (this.bitField0_ & 2) != 0;
        }

        public SnapshotItem clearModifiedDate() {
            this.modifiedDate_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public String getMessageId() {
            return this.messageId_;
        }

        public SnapshotItem setMessageId(String value) {
            value.getClass();
            this.messageId_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasMessageId() {
            return (this.bitField0_ & 4) != 0;
        }

        public SnapshotItem clearMessageId() {
            this.messageId_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public SnapshotItem() {
            clear();
        }

        public SnapshotItem clear() {
            this.bitField0_ = 0;
            this.messageType = "";
            this.messageVersion_ = "";
            // Defaults to the library's shared empty byte array instead of null, so field 3 always
            // has bytes to write.
            this.messageBinary = WireFormatNano.EMPTY_BYTES;
            this.modifiedDate_ = "";
            this.messageId_ = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Field 3 is written even when empty because the payload has no presence bit. Output
         * follows field order 1 to 5 whichever optional fields are set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.messageType);
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.messageVersion_);
            }
            output.writeBytes(3, this.messageBinary);
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(4, this.modifiedDate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(5, this.messageId_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field, so it must change whenever writeTo does.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.messageType);
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.messageVersion_);
            }
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.messageBinary);
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.modifiedDate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.messageId_);
            }
            return size;
        }

        /**
         * Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all length-delimited. Field 3 is taken as
         * raw bytes and is not decoded here.
         */
        public SnapshotItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while (true) {
                tag = input.readTag();

                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    this.messageType = input.readString();
                    continue;
                }
                if (tag == 18) {
                    this.messageVersion_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                }
                if (tag == 26) {
                    // A later field-3 occurrence replaces the earlier payload rather than
                    // appending to it.
                    this.messageBinary = input.readBytes();
                    continue;
                }
                if (tag == 34) {
                    this.modifiedDate_ = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                }
                if (tag == 42) {
                    this.messageId_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                }
                // Unknown tags are kept for re-serialization; a false return stops reading this
                // entry.
                if (!this.storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static SnapshotItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SnapshotItem(), data);
        }

        public static SnapshotItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new SnapshotItem()).mergeFrom(input);
        }
    }
}
