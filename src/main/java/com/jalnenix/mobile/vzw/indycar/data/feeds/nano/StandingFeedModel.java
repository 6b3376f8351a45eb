/*
 * Defines protobuf-nano message types for standings feeds. There are three feed messages, and each
 * carries a repeated standings list as field 1. The list entries are DriverModel.Driver,
 * Manufacturer or PitStopPerformance, and each feed also has optional name, logo and updated-date
 * strings plus an int64 timestamp as fields 2 to 5. Static parseFrom builds a cleared instance and
 * runs mergeFrom, which reads tags until end of input and appends each run of nested field-1
 * messages to standings through the element type's own mergeFrom. Serialization goes through
 * writeTo and computeSerializedSize, which must emit the same fields under the same conditions.
 * Optional fields record presence in a private bitField0_ that setters, clearers, has-methods,
 * writeTo and mergeFrom all share, and every constructor calls clear() to reset state.
 */
package com.jalnenix.mobile.vzw.indycar.data.feeds.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;

import java.io.IOException;

/**
 * Holds the five message classes as nested types; the interface itself declares no methods.
 */
public interface StandingFeedModel {

    /**
     * Driver standings feed: standings is field 1, name is 2, logo is 3, updatedDate is 4 and
     * updatedDateUtc is 5.
     */
    final class StandingFeed extends
            ExtendableMessageNano<StandingFeed> {

        /**
         * Zero-length array shared by every emptyArray caller; volatile so a thread that sees it
         * non-null also sees the finished array.
         */
        private static volatile StandingFeed[] _emptyArray;

        /**
         * Double-checked lazy creation: the unlocked test skips the lock once the array exists,
         * and the second test inside the lock stops two threads that both saw null from each
         * making an array, so every call returns the same instance.
         */
        public static StandingFeed[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StandingFeed[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Presence bits: 1 is name, 2 is logo, 4 is updatedDate and 8 is updatedDateUtc; a set bit
         * means the field came from a setter or from mergeFrom and will be serialized.
         */
        private int bitField0_;
        private String name_;
        private String logo_;
        private String updatedDate_;
        private long updatedDateUtc_;

        /**
         * Repeated field 1. clear() makes it the shared empty array, but because it is public a
         * caller can assign null or leave null slots, and writeTo and computeSerializedSize skip
         * both.
         */
        public DriverModel.Driver[] standings;

        /**
         * Calling clear() gives "" and 0 defaults with no presence bits set.
         */
        public StandingFeed() {
            this.clear();
        }

        /**
         * Returns "" both when unset and when explicitly set to "", so hasName is the only way to
         * tell the two apart.
         */
        public String getName() {
            return this.name_;
        }

        /**
         * Null is rejected before any state changes; any other value, including "", sets bit 1 so
         * it is written out.
         */
        public StandingFeedModel.StandingFeed setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.name_ = value;
                this.bitField0_ |= 1;
                return this;
            }
        }

        public boolean hasName() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * -2 is ~1 in two's complement, so only bit 1 is dropped; for example, bitField0_ 7 (name,
         * logo, updatedDate set) becomes 6.
         */
        public StandingFeedModel.StandingFeed clearName() {
            this.name_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public String getLogo() {
            return this.logo_;
        }

        public StandingFeedModel.StandingFeed setLogo(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.logo_ = value;
                this.bitField0_ |= 2;
                return this;
            }
        }

        public boolean hasLogo() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * -3 is ~2, so only the logo bit goes; for example, 11 (binary 1011) becomes 9 (1001).
         */
        public StandingFeedModel.StandingFeed clearLogo() {
            this.logo_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public String getUpdatedDate() {
            return this.updatedDate_;
        }

        public StandingFeedModel.StandingFeed setUpdatedDate(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.updatedDate_ = value;
                this.bitField0_ |= 4;
                return this;
            }
        }

        public boolean hasUpdatedDate() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * -5 is ~4; for example, 15 (all four fields set) becomes 11, leaving name, logo and the
         * timestamp marked.
         */
        public StandingFeedModel.StandingFeed clearUpdatedDate() {
            this.updatedDate_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public long getUpdatedDateUtc() {
            return this.updatedDateUtc_;
        }

        /**
         * No null check is needed for a primitive; setting 0 still sets bit 8, so a zero timestamp
         * is written rather than treated as absent.
         */
        public StandingFeedModel.StandingFeed setUpdatedDateUtc(long value) {
            this.updatedDateUtc_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public boolean hasUpdatedDateUtc() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * -9 is ~8, so 8 with only the timestamp set becomes 0.
         */
        public StandingFeedModel.StandingFeed clearUpdatedDateUtc() {
            this.updatedDateUtc_ = 0L;
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Resets every field to its default and clears all presence bits. It also drops unknown
         * fields kept by storeUnknownField and sets cachedSize to -1 so the next size query
         * recomputes. Returns this for chaining.
         */
        public StandingFeedModel.StandingFeed clear() {
            this.bitField0_ = 0;
            this.standings = DriverModel.Driver.emptyArray();
            this.name_ = "";
            this.logo_ = "";
            this.updatedDate_ = "";
            this.updatedDateUtc_ = 0L;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in field-number order. Each non-null standings element goes out as
         * length-delimited field 1, then each optional field only when its presence bit is set,
         * then super writes the stored unknown fields. Because null slots are skipped, the written
         * count can be smaller than standings.length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.standings != null && this.standings.length > 0) {
                for (int i = 0; i < this.standings.length; ++i) {
                    DriverModel.Driver element = this.standings[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.name_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.logo_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.updatedDate_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeInt64(5, this.updatedDateUtc_);
            }

            super.writeTo(output);
        }

        /**
         * Must match writeTo condition for condition: the size of a nested message is written as
         * its length prefix, so a field counted here but not written, or the reverse, corrupts the
         * enclosing output. super adds the size of stored unknown fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.standings != null && this.standings.length > 0) {
                for (int i = 0; i < this.standings.length; i++) {
                    DriverModel.Driver element = this.standings[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.logo_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.updatedDate_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.updatedDateUtc_);
            }
            return size;
        }

        /**
         * Loops until readTag returns 0 at end of input. A tag is the field number shifted left by
         * three plus the wire type, so 10 is field 1 length-delimited, 18, 26 and 34 are fields 2
         * to 4, and 40 is field 5 as a varint. Scalar fields are overwritten by later occurrences;
         * standings is appended to.
         */
        @Override
        public StandingFeedModel.StandingFeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // Counts the consecutive field-1 tags starting with the one just read and
                    // rewinds the input to where it was, so arrayLength is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    DriverModel.Driver[] current = this.standings;
                    int length = current == null ? 0 : current.length;
                    // Grows by copying: existing entries stay at the front and new ones follow.
                    // For example, 2 existing drivers plus a run of 3 gives an array of 5 with
                    // indexes 0 and 1 copied.
                    DriverModel.Driver[] newArray = new DriverModel.Driver[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(current, 0, newArray, 0, length);
                    }
                    // Each pass reads one driver and then consumes the next tag, which the count
                    // already showed to be another 10. In the example, indexes 2 and 3 are read
                    // this way and index 4 is read after the loop.
                    while (length < newArray.length - 1) {
                        newArray[length] = new DriverModel.Driver();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        ++length;
                    }
                    // The last element of the run is read without taking the next tag, leaving
                    // that tag for the outer readTag to dispatch.
                    newArray[length] = new DriverModel.Driver();
                    input.readMessage(newArray[length]);
                    this.standings = newArray;
                } else if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 40) {
                                // A false result from storeUnknownField ends parsing early and
                                // returns the message with the fields read so far.
                                if (!this.storeUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.updatedDateUtc_ = input.readInt64();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.updatedDate_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.logo_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.name_ = input.readString();
                    this.bitField0_ |= 1;
                }
            }
        }

        /**
         * MessageNano.mergeFrom wraps the bytes and runs mergeFrom on a freshly cleared instance;
         * malformed input surfaces as InvalidProtocolBufferNanoException.
         */
        public static StandingFeedModel.StandingFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StandingFeedModel.StandingFeed(), data);
        }

        /**
         * Reads until this input reports end; the result holds only the fields that input
         * contained, over cleared defaults.
         */
        public static StandingFeedModel.StandingFeed parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StandingFeedModel.StandingFeed().mergeFrom(input);
        }

    }

    /**
     * One manufacturer entry. name (1), logoImageUrl (2), standingPosition (3) and points (4) are
     * public with no presence tracking; wins (5) and poles (6) are optional and use presence bits.
     */
    final class Manufacturer extends ExtendableMessageNano<Manufacturer> {

        private static volatile Manufacturer[] _emptyArray;

        public static Manufacturer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Manufacturer[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only two bits are used: 1 for wins and 2 for poles.
         */
        private int bitField0_;

        /**
         * Without presence bits these four are always serialized, even as "" or 0, and mergeFrom
         * overwrites them directly.
         */
        public String name;
        public String logoImageUrl;
        public int standingPosition;
        public int points;

        private int wins_;
        private int poles_;

        public int getWins() {
            return wins_;
        }

        /**
         * Sets bit 1 even for 0, so a zero win count is still written as field 5.
         */
        public Manufacturer setWins(int wins) {
            wins_ = wins;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasWins() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public Manufacturer clearWins() {
            wins_ = 0;
            // ~1 drops only the wins bit; the poles bit is kept.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public int getPoles() {
            return poles_;
        }

        /**
         * Sets bit 2 even for 0, so a zero pole count is still written as field 6.
         */
        public Manufacturer setPoles(int poles) {
            poles_ = poles;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasPoles() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public Manufacturer clearPoles() {
            poles_ = 0;
            // ~2 drops only the poles bit and keeps the wins bit.
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public Manufacturer() {
            clear();
        }

        /**
         * Restores defaults for all six fields and both bits, discards unknown fields and
         * invalidates the cached size.
         */
        public Manufacturer clear() {
            bitField0_ = 0;
            name = "";
            logoImageUrl = "";
            standingPosition = 0;
            points = 0;
            wins_ = 0;
            poles_ = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 4 are written on every call in number order; wins and poles follow only when
         * their bits are set; super appends unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            output.writeString(2, logoImageUrl);
            output.writeInt32(3, standingPosition);
            output.writeInt32(4, points);

            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(5, wins_);
            }

            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(6, poles_);
            }

            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: four unconditional fields, then fields 5 and 6 only under the same bit
         * tests, so the length prefix matches the written bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeStringSize(2, logoImageUrl);
            size += CodedOutputByteBufferNano.computeInt32Size(3, standingPosition);
            size += CodedOutputByteBufferNano.computeInt32Size(4, points);

            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, wins_);
            }

            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, poles_);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are length-delimited fields 1 and 2; 24, 32, 40 and 48 are varint fields
         * 3 to 6. Only 40 and 48 set presence bits. A repeated tag overwrites the earlier value,
         * so the last occurrence wins.
         */
        @Override
        public Manufacturer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10:
                        name = input.readString();
                        break;
                    case 18:
                        logoImageUrl = input.readString();
                        break;
                    case 24:
                        standingPosition = input.readInt32();
                        break;
                    case 32:
                        points = input.readInt32();
                        break;
                    case 40: {
                        wins_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 48: {
                        poles_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    default:
                        // A false result stops parsing and returns what has been read; otherwise
                        // the unknown field is kept and the loop continues.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * Parses a complete byte array into a new cleared Manufacturer.
         */
        public static Manufacturer parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Manufacturer(), data);
        }

        /**
         * Used when reading from an existing stream; it reads until that stream ends.
         */
        public static Manufacturer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Manufacturer().mergeFrom(input);
        }
    }

    /**
     * Manufacturer standings feed with the same layout and field numbers as StandingFeed, except
     * that the repeated field-1 entries are Manufacturer messages.
     */
    final class ManufacturerStandingFeed extends ExtendableMessageNano<ManufacturerStandingFeed> {

        private static volatile ManufacturerStandingFeed[] _emptyArray;

        public static ManufacturerStandingFeed[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ManufacturerStandingFeed[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 1 is name, 2 is logo, 4 is updatedDate and 8 is updatedDateUtc, matching the order
         * of fields 2 to 5.
         */
        private int bitField0_;

        private String name_;
        private String logo_;
        private String updatedDate_;
        private long updatedDateUtc_;

        /**
         * Public, so it may be replaced or set to null; serialization skips a null array and null
         * entries.
         */
        public Manufacturer[] standings;

        public ManufacturerStandingFeed() {
            clear();
        }

        public String getName() {
            return name_;
        }

        /**
         * Null is rejected with NullPointerException before the field or bit changes.
         */
        public ManufacturerStandingFeed setName(String name) {
            if (name == null) {
                throw new NullPointerException();
            }

            name_ = name;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasName() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public ManufacturerStandingFeed clearName() {
            name_ = "";
            // ~1 keeps the logo, date and timestamp bits; for example, 15 becomes 14.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public String getLogo() {
            return logo_;
        }

        /**
         * Any non-null value, including "", marks the logo as present.
         */
        public ManufacturerStandingFeed setLogo(String logo) {
            if (logo == null) {
                throw new NullPointerException();
            }

            logo_ = logo;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasLogo() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public ManufacturerStandingFeed clearLogo() {
            logo_ = "";
            // ~2 removes only the logo bit; for example, 3 becomes 1.
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public String getUpdatedDate() {
            return updatedDate_;
        }

        public ManufacturerStandingFeed setUpdatedDate(String updatedDate) {
            if (updatedDate == null) {
                throw new NullPointerException();
            }

            updatedDate_ = updatedDate;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasUpdatedDate() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public ManufacturerStandingFeed clearUpdatedDate() {
            updatedDate_ = "";
            // ~4 removes only the updatedDate bit.
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public long getUpdatedDateUtc() {
            return updatedDateUtc_;
        }

        /**
         * Sets bit 8 for any value, 0 included.
         */
        public ManufacturerStandingFeed setUpdatedDateUtc(long updatedDateUtc) {
            updatedDateUtc_ = updatedDateUtc;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasUpdatedDateUtc() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public ManufacturerStandingFeed clearUpdatedDateUtc() {
            updatedDateUtc_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Shares Manufacturer's empty array instead of allocating one, resets all optional fields,
         * drops unknown fields and forces a size recompute.
         */
        public ManufacturerStandingFeed clear() {
            bitField0_ = 0;
            standings = Manufacturer.emptyArray();
            name_ = "";
            logo_ = "";
            updatedDate_ = "";
            updatedDateUtc_ = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Same order as StandingFeed: the non-null standings as field 1, then optional fields 2 to
         * 5 by presence bit, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (standings != null && standings.length > 0) {
                for (int i = 0; i < standings.length; i++) {
                    Manufacturer element = standings[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, name_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(3, logo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(4, updatedDate_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt64(5, updatedDateUtc_);
            }
            super.writeTo(output);
        }

        /**
         * Any change to writeTo's conditions must be copied here, or nested length prefixes will
         * be wrong.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (standings != null && standings.length > 0) {
                for (int i = 0; i < standings.length; i++) {
                    Manufacturer element = standings[i];
                    if (element != null) {
                        size +=
                                CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, logo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, updatedDate_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, updatedDateUtc_);
            }
            return size;
        }

        /**
         * Dispatches on the same tag values as StandingFeed.mergeFrom but with a switch. Tags 18
         * to 40 overwrite and mark fields; tag 10 runs are appended to standings.
         */
        @Override
        public ManufacturerStandingFeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // The count includes the tag just read and leaves the input where it was.
                        // Here i serves first as the old length and then as the write index. For
                        // example, with standings empty after clear and a run of 1, the new array
                        // has length 1, the loop is skipped since 0 < 0 is false, and element 0 is
                        // read without taking an extra tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = standings == null ? 0 : standings.length;
                        Manufacturer[] newArray = new Manufacturer[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(standings, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Manufacturer();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next element in the run, already known to be
                            // 10, so the next readMessage starts at that element's length.
                            input.readTag();
                        }
                        // The final element leaves the following tag unread for the outer while
                        // loop.
                        newArray[i] = new Manufacturer();
                        input.readMessage(newArray[i]);
                        standings = newArray;
                        break;
                    }
                    case 18:
                        name_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    case 26:
                        logo_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    case 34:
                        updatedDate_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    case 40:
                        updatedDateUtc_ = input.readInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    default:
                        // A false result stops the loop early and returns this with the fields
                        // read so far.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * Builds a cleared feed and merges the whole byte array into it.
         */
        public static ManufacturerStandingFeed parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ManufacturerStandingFeed(), data);
        }

        public static ManufacturerStandingFeed parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ManufacturerStandingFeed().mergeFrom(input);
        }
    }

    /**
     * One pit-stop performance entry with id (1, varint), name (2), logoImageUrl (3),
     * standingPosition (4) and points (5). It has no presence bits, and all five fields are always
     * written.
     */
    final class PitStopPerformance extends ExtendableMessageNano<PitStopPerformance> {

        private static volatile PitStopPerformance[] _emptyArray;

        public static PitStopPerformance[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PitStopPerformance[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 here, so its tag is 8 and name and logoImageUrl shift to fields 2 and 3, unlike
         * Manufacturer.
         */
        public int id;

        public String name;
        public String logoImageUrl;
        public int standingPosition;
        public int points;

        public PitStopPerformance() {
            clear();
        }

        /**
         * No bitField0_ to reset; only values, unknown fields and the cached size.
         */
        public PitStopPerformance clear() {
            id = 0;
            name = "";
            logoImageUrl = "";
            standingPosition = 0;
            points = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes all five fields on every call, even when they hold "" or 0, then the unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, id);
            output.writeString(2, name);
            output.writeString(3, logoImageUrl);
            output.writeInt32(4, standingPosition);
            output.writeInt32(5, points);
            super.writeTo(output);
        }

        /**
         * Adds all five fields unconditionally to the unknown-field size, matching writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            size += CodedOutputByteBufferNano.computeStringSize(3, logoImageUrl);
            size += CodedOutputByteBufferNano.computeInt32Size(4, standingPosition);
            size += CodedOutputByteBufferNano.computeInt32Size(5, points);
            return size;
        }

        /**
         * Tag 8 is varint field 1; 18 and 26 are length-delimited fields 2 and 3; 32 and 40 are
         * varint fields 4 and 5. A later occurrence of a tag replaces the earlier value.
         */
        @Override
        public PitStopPerformance mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8:
                        id = input.readInt32();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    case 26:
                        logoImageUrl = input.readString();
                        break;
                    case 32:
                        standingPosition = input.readInt32();
                        break;
                    case 40:
                        points = input.readInt32();
                        break;
                    default:
                        // Stops early when storeUnknownField returns false, returning the partly
                        // filled entry.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * Merges the byte array into a new cleared entry.
         */
        public static PitStopPerformance parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PitStopPerformance(), data);
        }

        /**
         * Reads the given stream to its end into a new entry.
         */
        public static PitStopPerformance parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PitStopPerformance().mergeFrom(input);
        }
    }

    /**
     * Pit-stop standings feed with the same field layout as StandingFeed; its repeated field-1
     * entries are PitStopPerformance messages.
     */
    final class PitStopPerformanceStandingFeed extends ExtendableMessageNano<PitStopPerformanceStandingFeed> {

        private static volatile PitStopPerformanceStandingFeed[] _emptyArray;

        /**
         * The same double-checked lazy creation as the other types, giving one shared zero-length
         * array.
         */
        public static PitStopPerformanceStandingFeed[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PitStopPerformanceStandingFeed[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 1 is name, 2 is logo, 4 is updatedDate and 8 is updatedDateUtc.
         */
        private int bitField0_;
        private String name_;
        private String logo_;
        private String updatedDate_;
        private long updatedDateUtc_;

        /**
         * Set to the shared empty array by clear(); merged runs replace it with a longer copy
         * rather than growing it in place.
         */
        public PitStopPerformance[] standings;

        public PitStopPerformanceStandingFeed() {
            clear();
        }

        public String getName() {
            return name_;
        }

        /**
         * Null is refused; otherwise the name is stored and bit 1 is set so it is serialized.
         */
        public PitStopPerformanceStandingFeed setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasName() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public PitStopPerformanceStandingFeed clearName() {
            name_ = "";
            // ~1 drops the name bit alone; for example, 9 becomes 8.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public String getLogo() {
            return logo_;
        }

        public PitStopPerformanceStandingFeed setLogo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            logo_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasLogo() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public PitStopPerformanceStandingFeed clearLogo() {
            logo_ = "";
            // ~2 drops the logo bit alone; for example, 6 becomes 4.
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public String getUpdatedDate() {
            return updatedDate_;
        }

        public PitStopPerformanceStandingFeed setUpdatedDate(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            updatedDate_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasUpdatedDate() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public PitStopPerformanceStandingFeed clearUpdatedDate() {
            updatedDate_ = "";
            // ~4 drops the updatedDate bit alone; for example, 12 becomes 8.
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public long getUpdatedDateUtc() {
            return updatedDateUtc_;
        }

        /**
         * Marks the timestamp present for any value, including 0.
         */
        public PitStopPerformanceStandingFeed setUpdatedDateUtc(long value) {
            updatedDateUtc_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasUpdatedDateUtc() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public PitStopPerformanceStandingFeed clearUpdatedDateUtc() {
            updatedDateUtc_ = 0L;
            // ~8 drops the timestamp bit alone; for example, 8 becomes 0.
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Resets the feed to an empty standings list and unset optional fields, and discards
         * unknown fields and the cached size.
         */
        public PitStopPerformanceStandingFeed clear() {
            bitField0_ = 0;
            standings = PitStopPerformance.emptyArray();
            name_ = "";
            logo_ = "";
            updatedDate_ = "";
            updatedDateUtc_ = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Skips a null array and null entries, writes present optional fields in number order,
         * then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (standings != null && standings.length > 0) {
                for (int i = 0; i < standings.length; i++) {
                    PitStopPerformance element = standings[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, name_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(3, logo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(4, updatedDate_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt64(5, updatedDateUtc_);
            }
            super.writeTo(output);
        }

        /**
         * Uses the same conditions as writeTo, because the total becomes this feed's length prefix
         * whenever it is nested.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (standings != null && standings.length > 0) {
                for (int i = 0; i < standings.length; i++) {
                    PitStopPerformance element = standings[i];
                    if (element != null) {
                        size +=
                                CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, logo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, updatedDate_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, updatedDateUtc_);
            }
            return size;
        }

        /**
         * Uses the same tag dispatch as the other feeds: tag 10 appends PitStopPerformance
         * entries, tags 18 to 40 set the optional fields and their bits, and end of input returns
         * this.
         */
        @Override
        public PitStopPerformanceStandingFeed mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // For example, 1 existing entry plus a run of 2 gives a new array of 3:
                        // index 0 is copied, index 1 is read in the loop with its following tag
                        // consumed, and index 2 is read after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = standings == null ? 0 : standings.length;
                        PitStopPerformance[] newArray = new PitStopPerformance[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(standings, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PitStopPerformance();
                            input.readMessage(newArray[i]);
                            // The tag taken here is the next 10 of the same run, so it needs no
                            // check.
                            input.readTag();
                        }
                        // The last element leaves the next tag for the outer loop.
                        newArray[i] = new PitStopPerformance();
                        input.readMessage(newArray[i]);
                        standings = newArray;
                        break;
                    }
                    case 18:
                        name_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    case 26:
                        logo_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    case 34:
                        updatedDate_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    case 40:
                        updatedDateUtc_ = input.readInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    default:
                        // A false result from storeUnknownField ends the parse with the fields
                        // read so far.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * Parses a full byte array; malformed data raises InvalidProtocolBufferNanoException.
         */
        public static PitStopPerformanceStandingFeed parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PitStopPerformanceStandingFeed(), data);
        }

        /**
         * Reads the given stream until it ends into a new, cleared feed.
         */
        public static PitStopPerformanceStandingFeed parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PitStopPerformanceStandingFeed().mergeFrom(input);
        }
    }
}
