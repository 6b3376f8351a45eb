/*
 * Defines two protocol buffer message types on the nano runtime: Entry, a flat record of 25 fields
 * numbered 1 to 25, and EntryList, three header fields plus a repeated array of Entry messages.
 * Both classes follow the same cycle. clear() resets every field to its default. Setters store a
 * value and set a presence bit in bitField0_. writeTo and computeSerializedSize handle only fields
 * whose bit is set, or whose reference is non-null for nested messages. mergeFrom reads tags until
 * end of input, overwriting single fields and appending repeated entries. Tags neither class knows
 * are kept by the base class and written back after the known fields.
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
 * The interface only groups the two message classes; classes nested in an interface are implicitly
 * public and static, so callers build them as new EntryModel.Entry() with no outer instance.
 */
public interface EntryModel {

    /**
     * One record with 24 optional scalar or string fields, each tracked by its own bit in
     * bitField0_, and one nested message tracked by nullness. A value read by mergeFrom, or passed
     * to a setter, counts as present even when it equals the default, so it is serialized again; a
     * field that is only defaulted is left out of the output.
     */
    final class Entry extends ExtendableMessageNano<Entry> {
        /**
         * Volatile so the double-checked locking in emptyArray() publishes the zero-length array
         * fully built to other threads.
         */
        private static volatile Entry[] _emptyArray;
        private boolean isRookie_;
        private int carNumber_;
        /**
         * Presence of this nested message is its non-null reference, not a bit. Assigning null
         * drops it from writeTo and from the size, and mergeFrom merges into whatever instance is
         * already here.
         */
        public ManufacturerModel.ManufacturerDetail manufacturer;
        private int rank_;
        /**
         * Presence mask for the other 24 fields. Bits are not in field-number order: engine and
         * status use 0x200 and 0x400 but are wire fields 24 and 25, and lapsComplete uses 0x800
         * for field 10. The highest bit in use is 0x800000, so a new field should take 0x1000000
         * rather than reuse a bit.
         */
        private int bitField0_;
        private int driverId_;
        /**
         * String fields are never null in practice: clear() sets them to "", setters reject null,
         * and readString() returns a string.
         */
        private String driver_;
        private String team_;
        private String sponsors_;
        private String homeTown_;
        private String engine_;
        private String status_;
        private int lapsComplete_;
        private String lapsLed_;
        private String points_;
        private int bestLap_;
        private String bestLapTime_;
        private float bestSpeed_;
        private float bestLapSpeed_;
        private String averageSpeed_;
        private String totalTime_;
        private String endPlateSmallUrl_;
        private String endPlateLargeUrl_;
        private String diff_;
        private String driverHeadshotUrl_;
        private int teamId_;

        /**
         * Returns one shared zero-length array, created lazily under the runtime's global lock
         * with a second null check. Callers can use it as an empty default without allocating each
         * time; a zero-length array cannot be written into, so sharing it is harmless.
         */
        public static Entry[] emptyArray() {
            if (Entry._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Entry._emptyArray == null) {
                        Entry._emptyArray = new Entry[0];
                    }
                }
            }
            return Entry._emptyArray;
        }

        public int getRank() {
            return this.rank_;
        }

        /**
         * Setters return this so calls chain, e.g. new Entry().setRank(3).setCarNumber(9), which
         * sets bits 0x1 and 0x40.
         */
        public Entry setRank(final int value) {
            this.rank_ = value;
            this.bitField0_ |= 0x1;
            return this;
        }

        /**
         * The only way to tell an explicit rank of 0 from an unset one, since getRank() returns 0
         * in both cases.
         */
        public boolean hasRank() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public Entry clearRank() {
            this.rank_ = 0;
            // Clears only bit 0x1: 0xFFFFFFFE is ~0x1. For a mask of 0x41 the result is 0x40, so
            // hasCarNumber() stays true.
            this.bitField0_ &= 0xFFFFFFFE;
            return this;
        }

        public int getDriverId() {
            return this.driverId_;
        }

        public Entry setDriverId(final int value) {
            this.driverId_ = value;
            this.bitField0_ |= 0x2;
            return this;
        }

        public boolean hasDriverId() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public Entry clearDriverId() {
            this.driverId_ = 0;
            this.bitField0_ &= 0xFFFFFFFD;
            return this;
        }

        public String getDriver() {
            return this.driver_;
        }

        /**
         * Null is rejected before anything changes, so a failed call leaves both the old value and
         * its presence bit as they were.
         */
        public Entry setDriver(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.driver_ = value;
                this.bitField0_ |= 0x4;
                return this;
            }
        }

        public boolean hasDriver() {
            return (this.bitField0_ & 0x4) != 0x0;
        }

        public Entry clearDriver() {
            // Resets to "", not null, so getDriver() stays non-null after clearing.
            this.driver_ = "";
            this.bitField0_ &= 0xFFFFFFFB;
            return this;
        }

        public int getTeamId() {
            return this.teamId_;
        }

        /**
         * Wire field 4 uses presence bit 0x8, sitting between driver (field 3) and team (field 5).
         */
        public Entry setTeamId(final int value) {
            this.teamId_ = value;
            this.bitField0_ |= 0x8;
            return this;
        }

        public boolean hasTeamId() {
            return (this.bitField0_ & 0x8) != 0x0;
        }

        public Entry clearTeamId() {
            this.teamId_ = 0;
            this.bitField0_ &= 0xFFFFFFF7;
            return this;
        }

        public String getTeam() {
            return this.team_;
        }

        public Entry setTeam(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.team_ = value;
                this.bitField0_ |= 0x10;
                return this;
            }
        }

        public boolean hasTeam() {
            return (this.bitField0_ & 0x10) != 0x0;
        }

        public Entry clearTeam() {
            this.team_ = "";
            this.bitField0_ &= 0xFFFFFFEF;
            return this;
        }

        public String getHomeTown() {
            return this.homeTown_;
        }

        public Entry setHomeTown(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.homeTown_ = value;
                this.bitField0_ |= 0x20;
                return this;
            }
        }

        public boolean hasHomeTown() {
            return (this.bitField0_ & 0x20) != 0x0;
        }

        public Entry clearHomeTown() {
            this.homeTown_ = "";
            this.bitField0_ &= 0xFFFFFFDF;
            return this;
        }

        public int getCarNumber() {
            return this.carNumber_;
        }

        public Entry setCarNumber(final int value) {
            this.carNumber_ = value;
            this.bitField0_ |= 0x40;
            return this;
        }

        public boolean hasCarNumber() {
            return (this.bitField0_ & 0x40) != 0x0;
        }

        public Entry clearCarNumber() {
            this.carNumber_ = 0;
            this.bitField0_ &= 0xFFFFFFBF;
            return this;
        }

        /**
         * Returns false both when the field was never set and when it was set to false;
         * hasIsRookie() separates the two.
         */
        public boolean getIsRookie() {
            return this.isRookie_;
        }

        public Entry setIsRookie(final boolean value) {
            this.isRookie_ = value;
            this.bitField0_ |= 0x80;
            return this;
        }

        public boolean hasIsRookie() {
            return (this.bitField0_ & 0x80) != 0x0;
        }

        public Entry clearIsRookie() {
            this.isRookie_ = false;
            this.bitField0_ &= 0xFFFFFF7F;
            return this;
        }

        public String getSponsors() {
            return this.sponsors_;
        }

        public Entry setSponsors(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.sponsors_ = value;
                this.bitField0_ |= 0x100;
                return this;
            }
        }

        public boolean hasSponsors() {
            return (this.bitField0_ & 0x100) != 0x0;
        }

        public Entry clearSponsors() {
            this.sponsors_ = "";
            this.bitField0_ &= 0xFFFFFEFF;
            return this;
        }

        public String getEngine() {
            return this.engine_;
        }

        /**
         * Bit 0x200 belongs to this field, but it is wire field 24, so writeTo emits it near the
         * end, after driverHeadshotUrl.
         */
        public Entry setEngine(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.engine_ = value;
                this.bitField0_ |= 0x200;
                return this;
            }
        }

        public boolean hasEngine() {
            return (this.bitField0_ & 0x200) != 0x0;
        }

        public Entry clearEngine() {
            this.engine_ = "";
            this.bitField0_ &= 0xFFFFFDFF;
            return this;
        }

        public String getStatus() {
            return this.status_;
        }

        /**
         * Bit 0x400, wire field 25, the last field written by writeTo.
         */
        public Entry setStatus(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.status_ = value;
                this.bitField0_ |= 0x400;
                return this;
            }
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 0x400) != 0x0;
        }

        public Entry clearStatus() {
            this.status_ = "";
            this.bitField0_ &= 0xFFFFFBFF;
            return this;
        }

        public int getLapsComplete() {
            return this.lapsComplete_;
        }

        /**
         * Bit 0x800 maps to wire field 10; bits 0x200 and 0x400 are taken by engine and status.
         */
        public Entry setLapsComplete(final int value) {
            this.lapsComplete_ = value;
            this.bitField0_ |= 0x800;
            return this;
        }

        public boolean hasLapsComplete() {
            return (this.bitField0_ & 0x800) != 0x0;
        }

        public Entry clearLapsComplete() {
            this.lapsComplete_ = 0;
            this.bitField0_ &= 0xFFFFF7FF;
            return this;
        }

        public String getLapsLed() {
            return this.lapsLed_;
        }

        public Entry setLapsLed(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.lapsLed_ = value;
                this.bitField0_ |= 0x1000;
                return this;
            }
        }

        public boolean hasLapsLed() {
            return (this.bitField0_ & 0x1000) != 0x0;
        }

        public Entry clearLapsLed() {
            this.lapsLed_ = "";
            this.bitField0_ &= 0xFFFFEFFF;
            return this;
        }

        public String getPoints() {
            return this.points_;
        }

        public Entry setPoints(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.points_ = value;
                this.bitField0_ |= 0x2000;
                return this;
            }
        }

        public boolean hasPoints() {
            return (this.bitField0_ & 0x2000) != 0x0;
        }

        public Entry clearPoints() {
            this.points_ = "";
            this.bitField0_ &= 0xFFFFDFFF;
            return this;
        }

        public int getBestLap() {
            return this.bestLap_;
        }

        public Entry setBestLap(final int value) {
            this.bestLap_ = value;
            this.bitField0_ |= 0x4000;
            return this;
        }

        public boolean hasBestLap() {
            return (this.bitField0_ & 0x4000) != 0x0;
        }

        public Entry clearBestLap() {
            this.bestLap_ = 0;
            this.bitField0_ &= 0xFFFFBFFF;
            return this;
        }

        public String getBestLapTime() {
            return this.bestLapTime_;
        }

        public Entry setBestLapTime(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.bestLapTime_ = value;
                this.bitField0_ |= 0x8000;
                return this;
            }
        }

        public boolean hasBestLapTime() {
            return (this.bitField0_ & 0x8000) != 0x0;
        }

        public Entry clearBestLapTime() {
            this.bestLapTime_ = "";
            this.bitField0_ &= 0xFFFF7FFF;
            return this;
        }

        public float getBestSpeed() {
            return this.bestSpeed_;
        }

        /**
         * Stored as a float and written as a fixed 4-byte value, so the encoded size does not
         * depend on the number.
         */
        public Entry setBestSpeed(final float value) {
            this.bestSpeed_ = value;
            this.bitField0_ |= 0x10000;
            return this;
        }

        public boolean hasBestSpeed() {
            return (this.bitField0_ & 0x10000) != 0x0;
        }

        public Entry clearBestSpeed() {
            this.bestSpeed_ = 0.0f;
            this.bitField0_ &= 0xFFFEFFFF;
            return this;
        }

        public float getBestLapSpeed() {
            return this.bestLapSpeed_;
        }

        public Entry setBestLapSpeed(final float value) {
            this.bestLapSpeed_ = value;
            this.bitField0_ |= 0x20000;
            return this;
        }

        public boolean hasBestLapSpeed() {
            return (this.bitField0_ & 0x20000) != 0x0;
        }

        public Entry clearBestLapSpeed() {
            this.bestLapSpeed_ = 0.0f;
            this.bitField0_ &= 0xFFFDFFFF;
            return this;
        }

        public String getAverageSpeed() {
            return this.averageSpeed_;
        }

        public Entry setAverageSpeed(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.averageSpeed_ = value;
                this.bitField0_ |= 0x40000;
                return this;
            }
        }

        public boolean hasAverageSpeed() {
            return (this.bitField0_ & 0x40000) != 0x0;
        }

        public Entry clearAverageSpeed() {
            this.averageSpeed_ = "";
            this.bitField0_ &= 0xFFFBFFFF;
            return this;
        }

        public String getTotalTime() {
            return this.totalTime_;
        }

        public Entry setTotalTime(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.totalTime_ = value;
                this.bitField0_ |= 0x80000;
                return this;
            }
        }

        public boolean hasTotalTime() {
            return (this.bitField0_ & 0x80000) != 0x0;
        }

        public Entry clearTotalTime() {
            this.totalTime_ = "";
            this.bitField0_ &= 0xFFF7FFFF;
            return this;
        }

        public String getEndPlateSmallUrl() {
            return this.endPlateSmallUrl_;
        }

        public Entry setEndPlateSmallUrl(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.endPlateSmallUrl_ = value;
                this.bitField0_ |= 0x100000;
                return this;
            }
        }

        public boolean hasEndPlateSmallUrl() {
            return (this.bitField0_ & 0x100000) != 0x0;
        }

        public Entry clearEndPlateSmallUrl() {
            this.endPlateSmallUrl_ = "";
            this.bitField0_ &= 0xFFEFFFFF;
            return this;
        }

        public String getEndPlateLargeUrl() {
            return this.endPlateLargeUrl_;
        }

        public Entry setEndPlateLargeUrl(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.endPlateLargeUrl_ = value;
                this.bitField0_ |= 0x200000;
                return this;
            }
        }

        public boolean hasEndPlateLargeUrl() {
            return (this.bitField0_ & 0x200000) != 0x0;
        }

        public Entry clearEndPlateLargeUrl() {
            this.endPlateLargeUrl_ = "";
            this.bitField0_ &= 0xFFDFFFFF;
            return this;
        }

        public String getDiff() {
            return this.diff_;
        }

        /**
         * This value is kept as free text, unlike the numeric fields, and is copied to the wire
         * unchanged.
         */
        public Entry setDiff(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.diff_ = value;
                this.bitField0_ |= 0x400000;
                return this;
            }
        }

        public boolean hasDiff() {
            return (this.bitField0_ & 0x400000) != 0x0;
        }

        public Entry clearDiff() {
            this.diff_ = "";
            this.bitField0_ &= 0xFFBFFFFF;
            return this;
        }

        public String getDriverHeadshotUrl() {
            return this.driverHeadshotUrl_;
        }

        public Entry setDriverHeadshotUrl(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.driverHeadshotUrl_ = value;
                this.bitField0_ |= 0x800000;
                return this;
            }
        }

        public boolean hasDriverHeadshotUrl() {
            return (this.bitField0_ & 0x800000) != 0x0;
        }

        public Entry clearDriverHeadshotUrl() {
            this.driverHeadshotUrl_ = "";
            this.bitField0_ &= 0xFF7FFFFF;
            return this;
        }

        /**
         * Runs clear() so a new instance starts with empty strings, no presence bits, no nested
         * message and no cached size.
         */
        public Entry() {
            this.clear();
        }

        /**
         * Restores every field to its default and returns this, so one instance can be reused to
         * parse another message. Unlike the clearX() methods, it also drops the nested
         * manufacturer message and any stored unknown fields.
         */
        public Entry clear() {
            this.bitField0_ = 0;
            this.rank_ = 0;
            this.driverId_ = 0;
            this.driver_ = "";
            this.teamId_ = 0;
            this.team_ = "";
            this.homeTown_ = "";
            this.carNumber_ = 0;
            this.isRookie_ = false;
            this.sponsors_ = "";
            this.engine_ = "";
            this.status_ = "";
            this.lapsComplete_ = 0;
            this.lapsLed_ = "";
            this.points_ = "";
            this.bestLap_ = 0;
            this.bestLapTime_ = "";
            this.bestSpeed_ = 0.0f;
            this.bestLapSpeed_ = 0.0f;
            this.averageSpeed_ = "";
            this.totalTime_ = "";
            this.endPlateSmallUrl_ = "";
            this.endPlateLargeUrl_ = "";
            this.diff_ = "";
            this.manufacturer = null;
            this.driverHeadshotUrl_ = "";
            // Drops unknown fields kept by earlier merges, so they are not written out again.
            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed; the base class recomputes it on
            // the next size request.
            this.cachedSize = -0x1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order, skipping any whose bit is clear. Each
         * condition here must match the one in computeSerializedSize, or the written bytes would
         * not match the announced length.
         */
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0x0) {
                // writeInt32 uses a varint, so small non-negative values take one byte after the
                // tag, while a negative value is sign-extended and takes ten.
                output.writeInt32(0x1, this.rank_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                output.writeInt32(0x2, this.driverId_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                output.writeString(0x3, this.driver_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                output.writeInt32(0x4, this.teamId_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                output.writeString(0x5, this.team_);
            }
            if ((this.bitField0_ & 0x20) != 0x0) {
                output.writeString(0x6, this.homeTown_);
            }
            if ((this.bitField0_ & 0x40) != 0x0) {
                output.writeInt32(0x7, this.carNumber_);
            }
            if ((this.bitField0_ & 0x80) != 0x0) {
                // A bool is a one-byte varint holding 0 or 1.
                output.writeBool(0x8, this.isRookie_);
            }
            if ((this.bitField0_ & 0x100) != 0x0) {
                output.writeString(0x9, this.sponsors_);
            }
            if ((this.bitField0_ & 0x800) != 0x0) {
                output.writeInt32(0xA, this.lapsComplete_);
            }
            if ((this.bitField0_ & 0x1000) != 0x0) {
                output.writeString(0xB, this.lapsLed_);
            }
            if ((this.bitField0_ & 0x2000) != 0x0) {
                output.writeString(0xC, this.points_);
            }
            if ((this.bitField0_ & 0x4000) != 0x0) {
                output.writeInt32(0xD, this.bestLap_);
            }
            if ((this.bitField0_ & 0x8000) != 0x0) {
                output.writeString(0xE, this.bestLapTime_);
            }
            if ((this.bitField0_ & 0x10000) != 0x0) {
                // Field 15 and field 16 below are written as fixed 32-bit floats.
                output.writeFloat(0xF, this.bestSpeed_);
            }
            if ((this.bitField0_ & 0x20000) != 0x0) {
                output.writeFloat(0x10, this.bestLapSpeed_);
            }
            if ((this.bitField0_ & 0x40000) != 0x0) {
                output.writeString(0x11, this.averageSpeed_);
            }
            if ((this.bitField0_ & 0x80000) != 0x0) {
                output.writeString(0x12, this.totalTime_);
            }
            if ((this.bitField0_ & 0x100000) != 0x0) {
                output.writeString(0x13, this.endPlateSmallUrl_);
            }
            if ((this.bitField0_ & 0x200000) != 0x0) {
                output.writeString(0x14, this.endPlateLargeUrl_);
            }
            if ((this.bitField0_ & 0x400000) != 0x0) {
                output.writeString(0x15, this.diff_);
            }
            // Written as a length-delimited nested message; the nested size comes from the
            // manufacturer message's own size computation.
            if (this.manufacturer != null) {
                output.writeMessage(0x16, this.manufacturer);
            }
            if ((this.bitField0_ & 0x800000) != 0x0) {
                output.writeString(0x17, this.driverHeadshotUrl_);
            }
            // Fields 24 and 25 come last to keep ascending field order, even though their presence
            // bits lie mid-mask.
            if ((this.bitField0_ & 0x200) != 0x0) {
                output.writeString(0x18, this.engine_);
            }
            if ((this.bitField0_ & 0x400) != 0x0) {
                output.writeString(0x19, this.status_);
            }
            // Emits the unknown fields that mergeFrom stored, after all known fields.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo exactly: the same fields under the same conditions, added to the size of
         * stored unknown fields.
         */
        protected int computeSerializedSize() {
            // Starts from the byte count of the unknown fields kept by the base class.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0x0) {
                size += CodedOutputByteBufferNano.computeInt32Size(0x1, this.rank_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                size += CodedOutputByteBufferNano.computeInt32Size(0x2, this.driverId_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x3, this.driver_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                size += CodedOutputByteBufferNano.computeInt32Size(0x4, this.teamId_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x5, this.team_);
            }
            if ((this.bitField0_ & 0x20) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x6, this.homeTown_);
            }
            if ((this.bitField0_ & 0x40) != 0x0) {
                size += CodedOutputByteBufferNano.computeInt32Size(0x7, this.carNumber_);
            }
            if ((this.bitField0_ & 0x80) != 0x0) {
                size += CodedOutputByteBufferNano.computeBoolSize(0x8, this.isRookie_);
            }
            if ((this.bitField0_ & 0x100) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x9, this.sponsors_);
            }
            if ((this.bitField0_ & 0x800) != 0x0) {
                size += CodedOutputByteBufferNano.computeInt32Size(0xA, this.lapsComplete_);
            }
            if ((this.bitField0_ & 0x1000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0xB, this.lapsLed_);
            }
            if ((this.bitField0_ & 0x2000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0xC, this.points_);
            }
            if ((this.bitField0_ & 0x4000) != 0x0) {
                size += CodedOutputByteBufferNano.computeInt32Size(0xD, this.bestLap_);
            }
            if ((this.bitField0_ & 0x8000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0xE, this.bestLapTime_);
            }
            if ((this.bitField0_ & 0x10000) != 0x0) {
                size += CodedOutputByteBufferNano.computeFloatSize(0xF, this.bestSpeed_);
            }
            if ((this.bitField0_ & 0x20000) != 0x0) {
                size += CodedOutputByteBufferNano.computeFloatSize(0x10, this.bestLapSpeed_);
            }
            if ((this.bitField0_ & 0x40000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x11, this.averageSpeed_);
            }
            if ((this.bitField0_ & 0x80000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x12, this.totalTime_);
            }
            if ((this.bitField0_ & 0x100000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x13, this.endPlateSmallUrl_);
            }
            if ((this.bitField0_ & 0x200000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x14, this.endPlateLargeUrl_);
            }
            if ((this.bitField0_ & 0x400000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x15, this.diff_);
            }
            if (this.manufacturer != null) {
                // Counts the tag, the length prefix and the nested message bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(0x16, this.manufacturer);
            }
            if ((this.bitField0_ & 0x800000) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x17, this.driverHeadshotUrl_);
            }
            if ((this.bitField0_ & 0x200) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x18, this.engine_);
            }
            if ((this.bitField0_ & 0x400) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x19, this.status_);
            }
            return size;
        }

        /**
         * Reads until tag 0 or an end-group tag. A field seen twice keeps its last value, and a
         * repeated manufacturer message is merged into the existing one. Fields absent from the
         * input keep their current values and bits, so merging into a reused instance needs
         * clear() first.
         */
        public Entry mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type, so each case label encodes both the
                // field and how its payload is laid out.
                final int tag = input.readTag();
                switch (tag) {
                    // readTag() returns 0 at the end of the input, which ends a normal top-level
                    // parse.
                    case 0:
                        return this;
                    // Field 1, wire type 0 (varint): 1 << 3 | 0 = 8.
                    case 8: {
                        this.rank_ = input.readInt32();
                        this.bitField0_ |= 0x1;
                        continue;
                    }
                    case 16: {
                        this.driverId_ = input.readInt32();
                        this.bitField0_ |= 0x2;
                        continue;
                    }
                    // Field 3, wire type 2 (length-delimited): 3 << 3 | 2 = 26. Every string case
                    // follows this pattern.
                    case 26: {
                        this.driver_ = input.readString();
                        this.bitField0_ |= 0x4;
                        continue;
                    }
                    case 32: {
                        this.teamId_ = input.readInt32();
                        this.bitField0_ |= 0x8;
                        continue;
                    }
                    case 42: {
                        this.team_ = input.readString();
                        this.bitField0_ |= 0x10;
                        continue;
                    }
                    case 50: {
                        this.homeTown_ = input.readString();
                        this.bitField0_ |= 0x20;
                        continue;
                    }
                    case 56: {
                        this.carNumber_ = input.readInt32();
                        this.bitField0_ |= 0x40;
                        continue;
                    }
                    case 64: {
                        this.isRookie_ = input.readBool();
                        this.bitField0_ |= 0x80;
                        continue;
                    }
                    case 74: {
                        this.sponsors_ = input.readString();
                        this.bitField0_ |= 0x100;
                        continue;
                    }
                    case 80: {
                        this.lapsComplete_ = input.readInt32();
                        this.bitField0_ |= 0x800;
                        continue;
                    }
                    case 90: {
                        this.lapsLed_ = input.readString();
                        this.bitField0_ |= 0x1000;
                        continue;
                    }
                    case 98: {
                        this.points_ = input.readString();
                        this.bitField0_ |= 0x2000;
                        continue;
                    }
                    case 104: {
                        this.bestLap_ = input.readInt32();
                        this.bitField0_ |= 0x4000;
                        continue;
                    }
                    case 114: {
                        this.bestLapTime_ = input.readString();
                        this.bitField0_ |= 0x8000;
                        continue;
                    }
                    // Field 15, wire type 5 (fixed 32-bit): 15 << 3 | 5 = 125.
                    case 125: {
                        this.bestSpeed_ = input.readFloat();
                        this.bitField0_ |= 0x10000;
                        continue;
                    }
                    // Field 16, fixed 32-bit: 16 << 3 | 5 = 133.
                    case 133: {
                        this.bestLapSpeed_ = input.readFloat();
                        this.bitField0_ |= 0x20000;
                        continue;
                    }
                    case 138: {
                        this.averageSpeed_ = input.readString();
                        this.bitField0_ |= 0x40000;
                        continue;
                    }
                    case 146: {
                        this.totalTime_ = input.readString();
                        this.bitField0_ |= 0x80000;
                        continue;
                    }
                    case 154: {
                        this.endPlateSmallUrl_ = input.readString();
                        this.bitField0_ |= 0x100000;
                        continue;
                    }
                    case 162: {
                        this.endPlateLargeUrl_ = input.readString();
                        this.bitField0_ |= 0x200000;
                        continue;
                    }
                    case 170: {
                        this.diff_ = input.readString();
                        this.bitField0_ |= 0x400000;
                        continue;
                    }
                    // Field 22 as a nested message: 22 << 3 | 2 = 178. An existing instance is
                    // reused, so a second occurrence merges into the first rather than replacing
                    // it.
                    case 178: {
                        if (this.manufacturer == null) {
                            this.manufacturer = new ManufacturerModel.ManufacturerDetail();
                        }
                        input.readMessage(this.manufacturer);
                        continue;
                    }
                    case 186: {
                        this.driverHeadshotUrl_ = input.readString();
                        this.bitField0_ |= 0x800000;
                        continue;
                    }
                    // Field 24: 24 << 3 | 2 = 194. It sets bit 0x200, so hasEngine() reflects it
                    // even though the field number is out of bit order.
                    case 194: {
                        this.engine_ = input.readString();
                        this.bitField0_ |= 0x200;
                        continue;
                    }
                    // Field 25: 25 << 3 | 2 = 202, with presence bit 0x400.
                    case 202: {
                        this.status_ = input.readString();
                        this.bitField0_ |= 0x400;
                        continue;
                    }
                    // Unknown tags are stored in unknownFieldData and written back later.
                    // storeUnknownField returns false for an end-group tag, which ends this
                    // message's parse.
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh Entry; malformed or truncated data raises
         * InvalidProtocolBufferNanoException.
         */
        public static Entry parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Entry>mergeFrom(new Entry(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag, so any bytes
         * left in the stream must belong to this one message.
         */
        public static Entry parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Entry().mergeFrom(input);
        }
    }

    /**
     * A header of three optional fields (bits 0x1 to 0x4, wire fields 1 to 3) plus wire field 4, a
     * repeated Entry message held as a plain array. Entries are appended on merge and written in
     * array order.
     */
    final class EntryList extends ExtendableMessageNano<EntryList> {
        private static volatile EntryList[] _emptyArray;
        private int bitField0_;
        private String eventName_;
        /**
         * Public and may be replaced by callers. After clear() it is the shared empty array, so
         * entries are added by assigning a new array. Null elements are skipped when writing and
         * sizing, and a null array is treated as empty.
         */
        public Entry[] entries;
        private int eventId_;
        private int seriesId_;

        /**
         * Same lazy, double-checked shared empty array as Entry.emptyArray(), for arrays of this
         * type.
         */
        public static EntryList[] emptyArray() {
            if (EntryList._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EntryList._emptyArray == null) {
                        EntryList._emptyArray = new EntryList[0];
                    }
                }
            }
            return EntryList._emptyArray;
        }

        public int getSeriesId() {
            return this.seriesId_;
        }

        /**
         * Also sets bit 0x1, so a series id of 0 is still written out.
         */
        public EntryList setSeriesId(final int value) {
            this.seriesId_ = value;
            this.bitField0_ |= 0x1;
            return this;
        }

        public boolean hasSeriesId() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public EntryList clearSeriesId() {
            this.seriesId_ = 0;
            this.bitField0_ &= 0xFFFFFFFE;
            return this;
        }

        public int getEventId() {
            return this.eventId_;
        }

        public EntryList setEventId(final int value) {
            this.eventId_ = value;
            this.bitField0_ |= 0x2;
            return this;
        }

        public boolean hasEventId() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public EntryList clearEventId() {
            this.eventId_ = 0;
            this.bitField0_ &= 0xFFFFFFFD;
            return this;
        }

        public String getEventName() {
            return this.eventName_;
        }

        /**
         * Null is rejected with no change, so the name and its bit stay consistent.
         */
        public EntryList setEventName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            else {
                this.eventName_ = value;
                this.bitField0_ |= 0x4;
                return this;
            }
        }

        public boolean hasEventName() {
            return (this.bitField0_ & 0x4) != 0x0;
        }

        public EntryList clearEventName() {
            this.eventName_ = "";
            this.bitField0_ &= 0xFFFFFFFB;
            return this;
        }

        public EntryList() {
            this.clear();
        }

        public EntryList clear() {
            this.bitField0_ = 0;
            this.seriesId_ = 0;
            this.eventId_ = 0;
            this.eventName_ = "";
            // Uses the shared zero-length array rather than null, so length checks and the append
            // logic in mergeFrom work on a fresh instance.
            this.entries = Entry.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -0x1;
            return this;
        }

        /**
         * Header fields come first, then one length-delimited field-4 record per non-null entry,
         * then unknown fields. An empty or null array writes nothing for field 4.
         */
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0x0) {
                output.writeInt32(0x1, this.seriesId_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                output.writeInt32(0x2, this.eventId_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                output.writeString(0x3, this.eventName_);
            }
            // Guards against callers assigning null to the public array.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Entry element = this.entries[i];
                    // Null slots are skipped here and in computeSerializedSize, so both count the
                    // same elements.
                    if (element != null) {
                        output.writeMessage(0x4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds each non-null entry's tagged, length-prefixed size to the unknown-field bytes,
         * matching writeTo case by case.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0x0) {
                size += CodedOutputByteBufferNano.computeInt32Size(0x1, this.seriesId_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                size += CodedOutputByteBufferNano.computeInt32Size(0x2, this.eventId_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(0x3, this.eventName_);
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Entry element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(0x4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Header fields overwrite on each occurrence, while field-4 records are appended to the
         * current array, so merging two inputs concatenates their entries.
         */
        public EntryList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.seriesId_ = input.readInt32();
                        this.bitField0_ |= 0x1;
                        continue;
                    }
                    case 16: {
                        this.eventId_ = input.readInt32();
                        this.bitField0_ |= 0x2;
                        continue;
                    }
                    case 26: {
                        this.eventName_ = input.readString();
                        this.bitField0_ |= 0x4;
                        continue;
                    }
                    // Field 4, length-delimited: 4 << 3 | 2 = 34. It handles a run of consecutive
                    // field-4 records in one array allocation.
                    case 34: {
                        // Counts how many field-4 records follow in a row, including the current
                        // one, then rewinds the input. The count is at least 1.
                        final int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i;
                        if (this.entries == null) {
                            i = 0;
                        }
                        else {
                            i = this.entries.length;
                        }
                        // Grows by the whole run at once. With 2 existing entries and a run of 3,
                        // the new array has 5 slots: 0 and 1 are copied, and 2 to 4 are parsed.
                        final Entry[] newArray = new Entry[i + arrayLength];
                        // Skips the copy when there are no existing entries, as after clear().
                        if (i != 0) {
                            System.arraycopy(this.entries, 0, newArray, 0, i);
                        }
                        // Each record except the last is followed by its tag, which readTag()
                        // consumes so the next readMessage starts at a payload. In the 5-slot
                        // example this loop fills slots 2 and 3.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Entry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        // The last record of the run is read without consuming a following tag, so
                        // the outer loop's readTag() sees the next field. In the example this is
                        // slot 4.
                        newArray[i] = new Entry();
                        input.readMessage(newArray[i]);
                        // The array is replaced only after the whole run parsed; if parsing
                        // throws, the old array stays assigned.
                        this.entries = newArray;
                        continue;
                    }
                    default: {
                        // Unknown fields are kept for rewriting, and an end-group tag ends this
                        // message's parse.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a fresh list; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static EntryList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<EntryList>mergeFrom(new EntryList(), data);
        }

        /**
         * Consumes the stream until tag 0 or an end-group tag, so the stream should hold exactly
         * one list.
         */
        public static EntryList parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EntryList().mergeFrom(input);
        }
    }
}
