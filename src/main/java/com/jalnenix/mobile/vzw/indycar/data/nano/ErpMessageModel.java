/*
 * Hand-written protocol buffer nano message classes for a race data feed, each able to encode
 * itself with CodedOutputByteBufferNano and decode itself from CodedInputByteBufferNano. Every
 * message class follows the same cycle: the constructor calls clear() to set defaults, setters or
 * public fields fill in values, computeSerializedSize() and writeTo() visit the same fields under
 * the same conditions, and mergeFrom() dispatches on wire tags until the input ends. Optional
 * scalar fields record presence in a private bitField0_ int, while required fields and nested
 * messages are plain public fields, and nested messages are written only when non-null. ErpMessage
 * is the outer envelope holding arrays of the other messages; several embed an ErpHeader,
 * ErpOverallResults embeds LeaderBoardColors, and ErpTrackInformation holds
 * TrackInformationSection entries.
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
 * Serves only as a namespace: it declares no methods, and each message is a nested class reached
 * as ErpMessageModel.Name, implicitly public and static because it sits inside an interface.
 */
public interface ErpMessageModel {
    
    /**
     * Header record carried as field 1 by ErpTrackInformation, ErpMessages, ErpHeartBeat,
     * ErpVersion, ErpOverallResults, ErpTelemetry and ErpEntry. command is a public required
     * string that is always written, while typeOfRecord, sequenceNumber and preamble are optional
     * and tracked by bits 0x0001, 0x0002 and 0x0004 of bitField0_.
     */
    public final static class ErpHeader extends ExtendableMessageNano<ErpHeader>{
      
        /**
         * Holds the single shared zero-length array; volatile so that a thread reading it outside
         * the lock sees a fully constructed array and not a half-published reference.
         */
        private static volatile ErpHeader[] _emptyArray;
        
        /**
         * Double-checked locking: the unlocked null test lets every call after the first skip the
         * lock, and the second test inside the lock stops two racing threads from each creating an
         * array. All callers receive the same instance.
         */
        public static ErpHeader[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                // Locks on the library-wide lazy-init object rather than on this class, so all
                // nano message types share one lock for this one-time setup, which is held only
                // for a single allocation.
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    // Checked again under the lock because another thread may have assigned the
                    // array between the first test and acquiring the lock; without this second
                    // test two different instances could be handed out.
                    if (_emptyArray == null){
                        // Sharing one instance cannot leak changes between callers because a
                        // zero-length array has no elements to write into.
                        _emptyArray = new ErpHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required string command = 1;
        public String command;

        //optional string typeOfRecord = 2;
        private String typeOfRecord_;
        /**
         * Returns the stored value even when hasTypeOfRecord() is false, in which case it is the
         * empty string set by clear(); check presence separately when empty and unset must be told
         * apart.
         */
        public String getTypeOfRecord() {
            return typeOfRecord_;
        }

        /**
         * Rejects null before any state changes, so writeTo never has to encode a null; the value
         * is stored and bit 0x0001 marks field 2 present, and returning this allows chained setter
         * calls.
         */
        public ErpHeader setTypeOfRecord(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            typeOfRecord_= value;
            // Setting the bit is what makes writeTo and computeSerializedSize include field 2; a
            // value stored without the bit would be left out of the encoding.
            bitField0_ |= 0x0001;
            return this;
        }

        /**
         * Presence comes from the bit alone, so a value explicitly set to the empty string still
         * counts as present and is written as tag 18 with a zero length.
         */
        public boolean hasTypeOfRecord() {
            return ((bitField0_ & 0x0001)  != 0x0000);
        }
        
        /**
         * Resets the value to the clear() default and drops bit 0x0001, so field 2 is absent from
         * the next serialization and hasTypeOfRecord() returns false.
         */
        public ErpHeader clearTypeOfRecord() {
            typeOfRecord_ = "";
            bitField0_ &= ~0x0001;
            return this;
        }

        
        //optional int32 sequenceNumber = 3;
        private int sequenceNumber_;
        /**
         * Returns 0 when unset; use hasSequenceNumber() to tell an unset field from an explicit
         * zero, because both read the same here.
         */
        public int getSequenceNumber() {
            return sequenceNumber_;
        }
        
        /**
         * Needs no null check since an int cannot be null; bit 0x0002 marks field 3 present, so
         * even a value of 0 is written once set.
         */
        public ErpHeader setSequenceNumber(int value) {
            sequenceNumber_ = value;
            bitField0_ |= 0x0002;
            return this;
        }
        
        /**
         * True after setSequenceNumber or after mergeFrom read tag 24, false after construction,
         * clear() or clearSequenceNumber().
         */
        public boolean hasSequenceNumber() {
            return ((bitField0_ & 0x0002)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0002 so field 3 is omitted on the next write.
         */
        public ErpHeader clearSequenceNumber() {
            sequenceNumber_ = 0;
            bitField0_ &= ~0x0002;
            return this;
        }
        
        // optional string preamble = 4;
        private String preamble_;
        /**
         * Empty string until set or parsed; presence is reported by hasPreamble(), not by the
         * value.
         */
        public String getPreamble() {
            return preamble_;
        }

        /**
         * Same contract as setTypeOfRecord but for field 4 and bit 0x0004: null throws
         * NullPointerException before either the value or the bit changes.
         */
        public ErpHeader setPreamble(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            preamble_ = value;
            bitField0_ |= 0x0004;
            return this;
        }

        /**
         * Reads bit 0x0004, which is set by setPreamble and by mergeFrom when tag 34 arrives.
         */
        public boolean hasPreamble() {
            return ((bitField0_ & 0x0004)  != 0x0000);
        }
        
        /**
         * Restores the empty-string default and clears bit 0x0004, so field 4 stops being written.
         */
        public ErpHeader clearPreamble() {
            preamble_ = "";
            bitField0_ &= ~0x0004;
            return this;
        }
        
        // Used for bitField state management.
        private int bitField0_;
        
        /**
         * Delegates to clear() so a new instance and a reused, cleared one start from identical
         * defaults.
         */
        public ErpHeader(){
            clear();
        }

        /**
         * Resets all fields, the presence bits, any preserved unknown fields and the cached size.
         * A cachedSize of -1 marks the size as not yet computed, so a length computed before the
         * reset is not reused afterwards. Returning this lets a caller chain a reset with a fresh
         * merge on the same instance.
         */
        public ErpHeader clear(){
            bitField0_ = 0;
            command = "";
            typeOfRecord_ = "";
            sequenceNumber_ = 0;
            preamble_ = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes command unconditionally, then each optional field only when its bit is set, in
         * ascending field order; super.writeTo then appends any unknown fields kept by mergeFrom,
         * so they survive a parse-and-write round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            // command has no presence bit and must be non-null here; an empty string is still
            // encoded, as tag 10 followed by a zero length, two bytes in all.
            output.writeString(1, command);
            if ((bitField0_ & 0x0001) != 0x0000) {
                output.writeString(2, this.typeOfRecord_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeInt32(3, this.sequenceNumber_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                output.writeString(4, this.preamble_);
            }
            super.writeTo(output);
        }

        /**
         * Must add exactly the fields writeTo emits under the same conditions, because a parent
         * writes this message behind a length prefix taken from this size, and a mismatch would
         * misplace every byte after it. Example: command "GET" costs 1 tag byte + 1 length byte +
         * 3 data bytes = 5, and a set sequenceNumber of 5 adds 1 tag byte + 1 varint byte, giving
         * 7.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the size of the preserved unknown fields, which super.writeTo also emits
            // at the end of writeTo.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, command);
            if ((bitField0_ & 0x0001) != 0x0000) {
                size+= CodedOutputByteBufferNano.computeStringSize(2, typeOfRecord_);
            }        
            if ((bitField0_ & 0x0002) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(3, this.sequenceNumber_);
            }

            if ((bitField0_ & 0x0004) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(4, this.preamble_);
            }

            return size;
        }
        
        /**
         * Reads tags until readTag() returns 0. Each tag is the field number shifted left three
         * bits ORed with the wire type: 10 is field 1 length-delimited (1<<3|2), 18 field 2, 24
         * field 3 as a varint (3<<3|0) and 34 field 4. Values merge into the current state, so
         * fields missing from the input keep their previous values and a field that appears twice
         * keeps the last one.
         */
        @Override
        public ErpHeader mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                // readTag() yields 0 at the end of the buffer or of the current length-limited
                // nested message, which ends this merge normally.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.command = input.readString();
                    continue;
                }
                if (tag == 18) {
                    this.typeOfRecord_ = input.readString();
                    // Parsed optional fields set their presence bit just as the setters do, so a
                    // parsed value is written again on re-serialization.
                    this.bitField0_ |= 0x0001;
                    continue;
                }
                if (tag == 24) {
                    this.sequenceNumber_ = input.readInt32();
                    this.bitField0_ |= 0x0002;
                    continue;
                }
                if (tag == 34) {
                    this.preamble_ = input.readString();
                    this.bitField0_ |= 0x0004;
                    continue;
                }
                // Any other tag is skipped and its bytes kept in unknownFieldData for re-emission;
                // storeUnknownField returns false only on an end-group tag, which also ends this
                // message.
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance through the library helper; malformed
         * input surfaces as InvalidProtocolBufferNanoException.
         */
        public static ErpHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpHeader(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance, stopping at the end of the stream
         * or its current limit, which lets a caller parse part of a larger buffer.
         */
        public static ErpHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpHeader().mergeFrom(input);
        }
    }
    
    /**
     * Eight colour codes for a leaderboard row, each an int from the nested Color constants with
     * its own presence bit, from 0x0001 for field 1 up to 0x0080 for field 8. ErpOverallResults
     * embeds it as field 49.
     */
    public final static class LeaderBoardColors extends ExtendableMessageNano<LeaderBoardColors>{
      
        private static volatile LeaderBoardColors[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(), with its own volatile
         * field and the shared library lock.
         */
        public static LeaderBoardColors[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new LeaderBoardColors[0];
                    }
                }
            }
            return _emptyArray;
        }

        //optional enum bestLapSpeed = 1 [default = WHITE];
        private int bestLapSpeed_;
        /**
         * Returns a Color code; WHITE (1), not 0, when the field is unset, because clear() seeds
         * every column with WHITE.
         */
        public int getBestLapSpeed() {
            return bestLapSpeed_;
        }

        /**
         * Accepts any int without checking it against Color; only mergeFrom restricts values to
         * the five codes. Sets bit 0x0001 so field 1 is written.
         */
        public LeaderBoardColors setBestLapSpeed(int value) {
            bestLapSpeed_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        /**
         * Presence is separate from value: an unset column and one explicitly set to WHITE both
         * read as WHITE, and only this bit tells them apart.
         */
        public boolean hasBestLapSpeed() {
            return ((bitField0_ & 0x0001)  != 0x0000);
        }
        
        /**
         * Returns the column to WHITE and clears bit 0x0001, so field 1 is not written and a
         * receiver falls back to its own default.
         */
        public LeaderBoardColors clearBestLapSpeed() {
            bestLapSpeed_ = Color.WHITE;
            bitField0_ &= ~0x0001;
            return this;
        }

        
        //optional enum bestLapTime = 2 [default = WHITE];
        private int bestLapTime_;
        /**
         * WHITE when unset, like every column in this message.
         */
        public int getBestLapTime() {
            return bestLapTime_;
        }
        
        /**
         * Stores the code unchecked and sets bit 0x0002 so field 2 is included in writeTo and in
         * the size.
         */
        public LeaderBoardColors setBestLapTime(int value) {
            bestLapTime_ = value;
            bitField0_ |= 0x0002;
            return this;
        }
        
        /**
         * Reads bit 0x0002, set by setBestLapTime or by mergeFrom accepting a tag 16 value.
         */
        public boolean hasBestLapTime() {
            return ((bitField0_ & 0x0002)  != 0x0000);
        }
        
        /**
         * Resets to WHITE and clears bit 0x0002.
         */
        public LeaderBoardColors clearBestLapTime() {
            bestLapTime_ = Color.WHITE;
            bitField0_ &= ~0x0002;
            return this;
        }
        
        
        //optional enum currentPosition = 3 [default = WHITE];
        private int currentPosition_;
        /**
         * WHITE when unset; the value is a Color code, not a position number.
         */
        public int getCurrentPosition() {
            return currentPosition_;
        }
        
        /**
         * Stores the code unchecked under bit 0x0004, field 3.
         */
        public LeaderBoardColors setCurrentPosition(int value) {
            currentPosition_ = value;
            bitField0_ |= 0x0004;
            return this;
        }
        
        /**
         * Reads bit 0x0004, set by the setter or by an accepted tag 24 value.
         */
        public boolean hasCurrentPosition() {
            return ((bitField0_ & 0x0004)  != 0x0000);
        }
        
        /**
         * Resets to WHITE and clears bit 0x0004 so field 3 is not written.
         */
        public LeaderBoardColors clearCurrentPosition() {
            currentPosition_ = Color.WHITE;
            bitField0_ &= ~0x0004;
            return this;
        }
        
        //optional enum positionDelta = 4 [default = WHITE];
        private int positionDelta_;
        /**
         * WHITE when unset.
         */
        public int getPositionDelta() {
            return positionDelta_;
        }
        
        /**
         * Stores the code unchecked under bit 0x0008, field 4.
         */
        public LeaderBoardColors setPositionDelta(int value) {
            positionDelta_ = value;
            bitField0_ |= 0x0008;
            return this;
        }
        
        /**
         * Reads bit 0x0008, set by the setter or by an accepted tag 32 value.
         */
        public boolean hasPositionDelta() {
            return ((bitField0_ & 0x0008)  != 0x0000);
        }
        
        /**
         * Resets to WHITE and clears bit 0x0008.
         */
        public LeaderBoardColors clearPositionDelta() {
            positionDelta_ = Color.WHITE;
            bitField0_ &= ~0x0008;
            return this;
        }
        
        //optional enum diffTime = 5 [default = WHITE];
        private int diffTime_;
        /**
         * WHITE when unset.
         */
        public int getDiffTime() {
            return diffTime_;
        }
        
        /**
         * Stores the code unchecked under bit 0x0010, field 5.
         */
        public LeaderBoardColors setDiffTime(int value) {
            diffTime_ = value;
            bitField0_ |= 0x0010;
            return this;
        }
        
        /**
         * Reads bit 0x0010, set by the setter or by an accepted tag 40 value.
         */
        public boolean hasDiffTime() {
            return ((bitField0_ & 0x0010)  != 0x0000);
        }
        
        /**
         * Resets to WHITE and clears bit 0x0010.
         */
        public LeaderBoardColors clearDiffTime() {
            diffTime_ = Color.WHITE;
            bitField0_ &= ~0x0010;
            return this;
        }
        
        //optional enum gapTime = 6 [default = WHITE];
        private int gapTime_;
        /**
         * WHITE when unset.
         */
        public int getGapTime() {
            return gapTime_;
        }
        
        /**
         * Stores the code unchecked under bit 0x0020, field 6.
         */
        public LeaderBoardColors setGapTime(int value) {
            gapTime_ = value;
            bitField0_ |= 0x0020;
            return this;
        }
        
        /**
         * Reads bit 0x0020, set by the setter or by an accepted tag 48 value.
         */
        public boolean hasGapTime() {
            return ((bitField0_ & 0x0020)  != 0x0000);
        }
        
        /**
         * Resets to WHITE and clears bit 0x0020.
         */
        public LeaderBoardColors clearGapTime() {
            gapTime_ = Color.WHITE;
            bitField0_ &= ~0x0020;
            return this;
        }
        
        //optional enum lastLapTime = 7 [default = WHITE];
        private int lastLapTime_;
        /**
         * WHITE when unset.
         */
        public int getLastLapTime() {
            return lastLapTime_;
        }
        
        /**
         * Stores the code unchecked under bit 0x0040, field 7.
         */
        public LeaderBoardColors setLastLapTime(int value) {
            lastLapTime_ = value;
            bitField0_ |= 0x0040;
            return this;
        }
        
        /**
         * Reads bit 0x0040, set by the setter or by an accepted tag 56 value.
         */
        public boolean hasLastLapTime() {
            return ((bitField0_ & 0x0040)  != 0x0000);
        }
        
        /**
         * Resets to WHITE and clears bit 0x0040.
         */
        public LeaderBoardColors clearLastLapTime() {
            lastLapTime_ = Color.WHITE;
            bitField0_ &= ~0x0040;
            return this;
        }
        
        //optional enum lastLapSpeed = 8 [default = WHITE];
        private int lastLapSpeed_;
        /**
         * WHITE when unset.
         */
        public int getLastLapSpeed() {
            return lastLapSpeed_;
        }
        
        /**
         * Stores the code unchecked under bit 0x0080, field 8, the highest bit this message uses.
         */
        public LeaderBoardColors setLastLapSpeed(int value) {
            lastLapSpeed_ = value;
            bitField0_ |= 0x0080;
            return this;
        }
        
        /**
         * Reads bit 0x0080, set by the setter or by an accepted tag 64 value.
         */
        public boolean hasLastLapSpeed() {
            return ((bitField0_ & 0x0080)  != 0x0000);
        }
        
        /**
         * Resets to WHITE and clears bit 0x0080.
         */
        public LeaderBoardColors clearLastLapSpeed() {
            lastLapSpeed_ = Color.WHITE;
            bitField0_ &= ~0x0080;
            return this;
        }
        
        // Used for bitField state management.
        private int bitField0_;
        
        /**
         * Calls clear(), which seeds all eight columns with WHITE rather than 0.
         */
        public LeaderBoardColors(){
            clear();
        }

        /**
         * Sets every column to WHITE with no presence bits, so a fresh instance reads WHITE
         * everywhere yet encodes to zero bytes until a column is set.
         */
        public LeaderBoardColors clear(){
            bitField0_ = 0;
            bestLapSpeed_ = Color.WHITE;
            bestLapTime_ = Color.WHITE;
            currentPosition_ = Color.WHITE;
            positionDelta_ = Color.WHITE;
            diffTime_ = Color.WHITE;
            gapTime_ = Color.WHITE;
            lastLapTime_ = Color.WHITE;
            lastLapSpeed_ = Color.WHITE;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Each colour is written as an int32 varint under its own field number only when its bit
         * is set; unset columns are never sent.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if ((bitField0_ & 0x0001) != 0) {
                // Tag 8 is field 1 as a varint; a YELLOW value goes out as the two bytes 0x08
                // 0x02.
                output.writeInt32(1, bestLapSpeed_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeInt32(2, bestLapTime_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                output.writeInt32(3, currentPosition_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                output.writeInt32(4, positionDelta_);
            }
            if ((bitField0_ & 0x0010) != 0) {
                output.writeInt32(5, diffTime_);
            }
            if ((bitField0_ & 0x0020) != 0) {
                output.writeInt32(6, gapTime_);
            }
            if ((bitField0_ & 0x0040) != 0) {
                output.writeInt32(7, lastLapTime_);
            }
            if ((bitField0_ & 0x0080) != 0) {
                output.writeInt32(8, lastLapSpeed_);
            }
            
            super.writeTo(output);
        }

        /**
         * For Color values each set column adds two bytes, a one-byte tag (field numbers up to 8)
         * and a one-byte varint (1 to 5), so all eight set give 16; larger values stored through
         * the unchecked setters cost more.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(1, this.bestLapSpeed_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(2, this.bestLapTime_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(3, this.currentPosition_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(4, this.positionDelta_);
            }
            if ((bitField0_ & 0x0010) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(5, this.diffTime_);
            }
            if ((bitField0_ & 0x0020) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(6, this.gapTime_);
            }
            if ((bitField0_ & 0x0040) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(7, this.lastLapTime_);
            }
            if ((bitField0_ & 0x0080) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(8, this.lastLapSpeed_);
            }
            return size;
        }
        
        /**
         * Tags 8, 16, 24 ... 64 are fields 1 to 8 as varints (n<<3|0). Each value is read first,
         * which consumes its bytes, and is kept only if it equals one of the five Color codes; any
         * other number, such as 0 or 9, is dropped without touching the field or its bit, so the
         * column keeps its earlier value.
         */
        @Override
        public LeaderBoardColors mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int color = input.readInt32();
                    // Accepted values are exactly 1 through 5; adding a Color constant means
                    // extending each of the eight checks in this method.
                    if (color == Color.WHITE ||
                        color == Color.YELLOW ||
                        color == Color.GREEN ||
                        color == Color.BLUE ||
                        color == Color.PURPLE){
                        this.bestLapSpeed_ = color;
                        this.bitField0_ |= 0x0001;
                    }

                    // The value's bytes were already consumed by readInt32, so moving on to the
                    // next tag is correct even when the code was rejected.
                    continue;
                }
                // Field 2 (2<<3|0 = 16), same Color check, sets bit 0x0002 on acceptance.
                if (tag == 16) {
                    int color = input.readInt32();
                    if (color == Color.WHITE ||
                        color == Color.YELLOW ||
                        color == Color.GREEN ||
                        color == Color.BLUE ||
                        color == Color.PURPLE){
                        this.bestLapTime_ = color;
                        this.bitField0_ |= 0x0002;
                    }
                    continue;
                }
                // Field 3 (24), same check, bit 0x0004.
                if (tag == 24) {
                    int color = input.readInt32();
                    if (color == Color.WHITE ||
                        color == Color.YELLOW ||
                        color == Color.GREEN ||
                        color == Color.BLUE ||
                        color == Color.PURPLE){
                        this.currentPosition_ = color;
                        this.bitField0_ |= 0x0004;
                    }
                    continue;
                }
                // Field 4 (32), same check, bit 0x0008.
                if (tag == 32) {
                    int color = input.readInt32();
                    if (color == Color.WHITE ||
                        color == Color.YELLOW ||
                        color == Color.GREEN ||
                        color == Color.BLUE ||
                        color == Color.PURPLE){
                        this.positionDelta_ = color;
                        this.bitField0_ |= 0x0008;
                    }
                    continue;
                }
                // Field 5 (40), same check, bit 0x0010.
                if (tag == 40) {
                    int color = input.readInt32();
                    if (color == Color.WHITE ||
                        color == Color.YELLOW ||
                        color == Color.GREEN ||
                        color == Color.BLUE ||
                        color == Color.PURPLE){
                        this.diffTime_ = color;
                        this.bitField0_ |= 0x0010;
                    }
                    continue;
                }
                // Field 6 (48), same check, bit 0x0020.
                if (tag == 48) {
                    int color = input.readInt32();
                    if (color == Color.WHITE ||
                        color == Color.YELLOW ||
                        color == Color.GREEN ||
                        color == Color.BLUE ||
                        color == Color.PURPLE){
                        this.gapTime_ = color;
                        this.bitField0_ |= 0x0020;
                    }
                    continue;
                }
                // Field 7 (56), same check, bit 0x0040.
                if (tag == 56) {
                    int color = input.readInt32();
                    if (color == Color.WHITE ||
                        color == Color.YELLOW ||
                        color == Color.GREEN ||
                        color == Color.BLUE ||
                        color == Color.PURPLE){
                        this.lastLapTime_ = color;
                        this.bitField0_ |= 0x0040;
                    }
                    continue;
                }    
                // Field 8 (64), same check, bit 0x0080.
                if (tag == 64) {
                    int color = input.readInt32();
                    if (color == Color.WHITE ||
                        color == Color.YELLOW ||
                        color == Color.GREEN ||
                        color == Color.BLUE ||
                        color == Color.PURPLE){
                        this.lastLapSpeed_ = color;
                        this.bitField0_ |= 0x0080;
                    }
                    continue;
                }
                // Any other field number, including any beyond 8, is preserved in unknownFieldData
                // and written back by super.writeTo.
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array; invalid colour codes inside it do not fail the parse, they
         * are just ignored.
         */
        public static LeaderBoardColors parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaderBoardColors(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance; ErpOverallResults instead merges
         * nested colours through input.readMessage.
         */
        public static LeaderBoardColors parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LeaderBoardColors().mergeFrom(input);
        }

        /**
         * Valid colour codes numbered 1 to 5; 0 is not a colour, and clear() uses WHITE as the
         * default for unset columns.
         */
        public interface Color {
            int WHITE = 1;
            int YELLOW = 2;
            int GREEN = 3;
            int BLUE = 4;
            int PURPLE = 5;
        }
    }
    
    
    /**
     * One section of a track layout, held in ErpTrackInformation.sections. It has no presence
     * bits: all four fields are public and written on each serialization, including those the
     * schema comments call optional.
     */
    public final static class TrackInformationSection extends ExtendableMessageNano<TrackInformationSection>{
      
        private static volatile TrackInformationSection[] _emptyArray;
        
        /**
         * Supplies the shared empty array that ErpTrackInformation.clear() puts in its sections
         * field.
         */
        public static TrackInformationSection[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new TrackInformationSection[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required string sectionName = 1;
        public String sectionName;
        
        //required int32 sectionLength = 2;
        public int sectionLength;
        
        //optional string sectionStartLabel = 3;
        public String sectionStartLabel;
        
        //optional string sectionEndLabel = 4;
        public String sectionEndLabel;
        
        /**
         * Calls clear() so every string starts empty rather than null, which writeTo needs.
         */
        public TrackInformationSection(){
            clear();
        }

        /**
         * Empties the three strings, zeroes the length and drops unknown fields and the cached
         * size.
         */
        public TrackInformationSection clear(){
            sectionName = "";
            sectionLength = 0;
            sectionStartLabel = "";
            sectionEndLabel = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes all four fields unconditionally and so requires the public string fields to be
         * non-null; an empty label is still sent as a tag and a zero length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            output.writeString(1, sectionName);
            output.writeInt32(2, sectionLength);
            output.writeString(3, sectionStartLabel);
            output.writeString(4, sectionEndLabel);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field for field. With the defaults (three empty strings and length 0)
         * each field is a one-byte tag plus one byte of zero length or zero varint, 8 bytes in
         * all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, sectionName);
            size += CodedOutputByteBufferNano.computeInt32Size(2, sectionLength);
            size += CodedOutputByteBufferNano.computeStringSize(3, sectionStartLabel);
            size += CodedOutputByteBufferNano.computeStringSize(4, sectionEndLabel);
            return size;
        }
        
        /**
         * Tags 10, 16, 26 and 34 are fields 1 to 4; with no bits to set, a field absent from the
         * input keeps the value the instance already held, which after construction is the clear()
         * default.
         */
        @Override
        public TrackInformationSection mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.sectionName = input.readString();
                    continue;
                }
                if (tag == 16) {
                    this.sectionLength = input.readInt32();
                    continue;
                }
                if (tag == 26) {
                    this.sectionStartLabel = input.readString();
                    continue;
                }
                if (tag == 34) {
                    this.sectionEndLabel = input.readString();
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes one section from a whole byte array; sections inside a track are normally
         * decoded by ErpTrackInformation.mergeFrom via input.readMessage instead.
         */
        public static TrackInformationSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackInformationSection(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static TrackInformationSection parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrackInformationSection().mergeFrom(input);
        }
    }
    
    /**
     * Describes a track: header, name, type, float length, a declared section count and an array
     * of TrackInformationSection. numberOfSections is stored and sent independently of
     * sections.length; no code here keeps the two equal. Marked java.io.Serializable, unlike its
     * section and header types.
     */
    public final static class ErpTrackInformation extends ExtendableMessageNano<ErpTrackInformation> implements java.io.Serializable {
      
        private static volatile ErpTrackInformation[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for its trackInformation array.
         */
        public static ErpTrackInformation[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpTrackInformation[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required ErpHeader header = 1;
        public ErpHeader header;
        
        //required string trackName = 2;
        public String trackName;
        
        //required string trackType = 3;
        public String trackType;
        
        //required float trackLength = 4;
        public float trackLength;
        
        //required int32 numberOfSections = 5;
        public int numberOfSections;
        
        //repeated TrackInformationSection sections = 6;
        public TrackInformationSection[] sections;
        
        /**
         * Calls clear(), so sections starts as an empty array and header as null.
         */
        public ErpTrackInformation(){
            clear();
        }

        /**
         * sections is set to the shared TrackInformationSection empty array instead of null, so
         * readers can loop over it without a null test; mergeFrom builds a new array rather than
         * writing into the old one, so the shared instance stays empty.
         */
        public ErpTrackInformation clear(){
            header = null;
            trackName = "";
            trackType = "";
            trackLength = 0.0f;
            numberOfSections = 0;
            sections = TrackInformationSection.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Header only when present; name, type, length and count always; then each non-null
         * section as its own field 6 record, so a null slot in the array is skipped rather than
         * encoded.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if (header != null) {
                // The nested header is written with a length prefix taken from its own computed
                // size, followed by its fields.
                output.writeMessage(1, header);
            }
            output.writeString(2, trackName);
            output.writeString(3, trackType);
            // Float field: tag 37 (4<<3|5) plus four fixed little-endian bytes, five bytes
            // whatever the value.
            output.writeFloat(4, trackLength);
            output.writeInt32(5, numberOfSections);
            // Sections are not packed: each is a separate tag 50 record with its own length
            // prefix, written in array order.
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    TrackInformationSection section = sections[i];
                    if (section != null) {
                        output.writeMessage(6, section);
                    }
                }
            }
            
            super.writeTo(output);
        }

        /**
         * Must match writeTo exactly, including the null header and null-section skips. With no
         * header, empty strings, zero count and no sections the total is 2 + 2 + 5 + 2 = 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, trackName);
            size += CodedOutputByteBufferNano.computeStringSize(3, trackType);
            size += CodedOutputByteBufferNano.computeFloatSize(4, trackLength);
            size += CodedOutputByteBufferNano.computeInt32Size(5, numberOfSections);
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    TrackInformationSection section = sections[i];
                    if (section != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, section);
                    }
                }
            }
            return size;
        }
        
        /**
         * Tags 10, 18, 26, 37, 40 and 50 are fields 1 to 6. A header tag merges into the existing
         * ErpHeader when there is one, so two header records in one stream combine field by field
         * instead of the second replacing the first.
         */
        @Override
        public ErpTrackInformation mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Allocates the header only when a header record arrives, so an absent header
                    // stays null, which writeTo relies on to omit field 1.
                    if (header == null) {
                        header = new ErpHeader();
                    }
                    // readMessage reads the length prefix, limits input to that many bytes, runs
                    // ErpHeader.mergeFrom and restores the outer limit.
                    input.readMessage(header);  
                    continue;
                }
                if (tag == 18) {
                    this.trackName = input.readString();
                    continue;
                }
                if (tag == 26) { 
                    this.trackType = input.readString();
                    continue;
                }
                // 37 is field 4 with wire type 5, the fixed 32-bit encoding used for float.
                if (tag == 37) {
                    this.trackLength = input.readFloat();
                    continue;
                }
                if (tag == 40) {
                    this.numberOfSections = input.readInt32();
                    continue;
                }

                // getRepeatedFieldArrayLength counts the back-to-back tag 50 records starting with
                // the one just read, then rewinds. Example: with 2 sections already held and 3
                // consecutive incoming, the new array has 5 slots; slots 0 and 1 are copied, slots
                // 2 and 3 are read each followed by readTag() to consume the next 50, and slot 4
                // is read last.
                if (tag == 50) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    // Appends to sections already present, which matters when the same field
                    // arrives in separated runs or when mergeFrom runs on a non-empty instance.
                    int i = this.sections == null ? 0 : this.sections.length;
                    TrackInformationSection[] sectionList = new TrackInformationSection[i + arrayLength];
                    if (i != 0){
                        // Copies references, not sections, so the old and new arrays share the
                        // existing elements.
                        System.arraycopy(this.sections, 0, sectionList, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < sectionList.length - 1) {
                        sectionList[i] = new TrackInformationSection();
                        input.readMessage(sectionList[i]);
                        input.readTag();
                        i++;
                    }

                    // Last one without readTag().
                    sectionList[i] = new TrackInformationSection();
                    // Leaves the next, different tag unread so the outer loop can dispatch it.
                    input.readMessage(sectionList[i]);
                    // Assigned only after every section has been read; an IOException midway
                    // leaves this.sections as it was.
                    this.sections = sectionList;

                    continue;
                }
                // Unrecognised tags are kept and written back by super.writeTo.
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpTrackInformation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpTrackInformation(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpTrackInformation parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpTrackInformation().mergeFrom(input);
        }
    }
    
    /**
     * One car crossing a timing line: car number, unique id, timeLine, source, elapsed time and
     * two status strings. All seven fields are public and written every time; there is no header
     * and there are no presence bits.
     */
    public final static class ErpLineCrossingMessage extends ExtendableMessageNano<ErpLineCrossingMessage>{
      
        private static volatile ErpLineCrossingMessage[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for lineCrossings.
         */
        public static ErpLineCrossingMessage[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpLineCrossingMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required string carNumber = 1;
        public String carNumber;
        
        //required int32 uniqueId = 2;
        public int uniqueId;
        
        //required string timeline = 3;
        public String timeLine;
        
        // optional string source = 4;
        public String source;
        
        // optional int64 elapsedTime = 5;  
        public long elapsedTime;
        
        // optional string trackStatus = 6;
        public String trackStatus;
        
        // optional string crossingStatus = 7;
        public String crossingStatus;
        
        /**
         * Calls clear() so every string field starts non-null.
         */
        public ErpLineCrossingMessage(){
            clear();
        }

        /**
         * Resets all seven fields plus unknown fields and cached size; none has a presence flag,
         * so defaults are indistinguishable from sent zeros or empty strings.
         */
        public ErpLineCrossingMessage clear(){
            carNumber = "";
            uniqueId = 0;
            timeLine = "";
            source = ""; 
            elapsedTime = 0l;
            trackStatus = "";
            crossingStatus = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            output.writeString(1, carNumber);
            output.writeInt32(2, uniqueId);
            output.writeString(3, timeLine);
            output.writeString(4, source);
            // int64 varint: an elapsedTime of 300 goes out after tag 40 as the two bytes 0xAC
            // 0x02; a negative value takes ten bytes.
            output.writeInt64(5, elapsedTime);
            output.writeString(6, trackStatus);
            output.writeString(7, crossingStatus);
            
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; with all defaults each of the seven fields costs two bytes, 14 in
         * total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, carNumber);
            size += CodedOutputByteBufferNano.computeInt32Size(2, uniqueId);
            size += CodedOutputByteBufferNano.computeStringSize(3, timeLine);
            size += CodedOutputByteBufferNano.computeStringSize(4, source);
            size += CodedOutputByteBufferNano.computeInt64Size(5, elapsedTime);
            size += CodedOutputByteBufferNano.computeStringSize(6, trackStatus);
            size += CodedOutputByteBufferNano.computeStringSize(7, crossingStatus);
            return size;
        }
        
        @Override
        public ErpLineCrossingMessage mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.carNumber = input.readString();
                    continue;
                }
                if (tag == 16) {
                    this.uniqueId = input.readInt32();
                    continue;
                }
                if (tag == 26) { 
                    this.timeLine = input.readString();
                    continue;
                }
                if (tag == 34) {
                    this.source = input.readString();
                    continue;
                }
                if (tag == 40) {
                    this.elapsedTime = input.readInt64();
                    continue;
                }

                if (tag == 50) {
                    this.trackStatus = input.readString();
                    continue;
                }
                
                if (tag == 58) {
                    this.crossingStatus = input.readString();
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpLineCrossingMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpLineCrossingMessage(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpLineCrossingMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpLineCrossingMessage().mergeFrom(input);
        }
    }
    
    /**
     * Announces a change of race leader: car number, unique id, lap number, elapsed time and
     * leadChngIdx, all public and always written, with no header.
     */
    public final static class ErpNewLeaderMessage extends ExtendableMessageNano<ErpNewLeaderMessage>{
      
        private static volatile ErpNewLeaderMessage[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for leaderMesssage.
         */
        public static ErpNewLeaderMessage[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpNewLeaderMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required string carNumber = 1;
        public String carNumber;
        
        //required int32 uniqueId = 2;
        public int uniqueId;
        
        //required int32 lapNumber = 3;
        public int lapNumber;
        
        // required int64 elapsedTime = 4;
        public long elapsedTime;
        
        // required int32 leadChngIdx = 5;
        public int leadChngIdx;
        
        /**
         * Calls clear() so carNumber starts as the empty string, which writeTo needs.
         */
        public ErpNewLeaderMessage(){
            clear();
        }

        /**
         * Resets the five fields, unknown fields and cached size.
         */
        public ErpNewLeaderMessage clear(){
            carNumber = "";
            uniqueId = 0;
            lapNumber = 0;
            elapsedTime = 0l; 
            leadChngIdx = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            output.writeString(1, carNumber);
            output.writeInt32(2, uniqueId);
            output.writeInt32(3, lapNumber);
            output.writeInt64(4, elapsedTime);
            output.writeInt32(5, leadChngIdx);
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, carNumber);
            size += CodedOutputByteBufferNano.computeInt32Size(2, uniqueId);
            size += CodedOutputByteBufferNano.computeInt32Size(3, lapNumber);
            size += CodedOutputByteBufferNano.computeInt64Size(4, elapsedTime);
            size += CodedOutputByteBufferNano.computeInt32Size(5, leadChngIdx);
            return size;
        }
        
        @Override
        public ErpNewLeaderMessage mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.carNumber = input.readString();
                    continue;
                }
                if (tag == 16) {
                    this.uniqueId = input.readInt32();
                    continue;
                }
                if (tag == 24) { 
                    this.lapNumber = input.readInt32();
                    continue;
                }
                if (tag == 32) {
                    this.elapsedTime = input.readInt64();
                    continue;
                }
                if (tag == 40) {
                    this.leadChngIdx = input.readInt32();
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpNewLeaderMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpNewLeaderMessage(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpNewLeaderMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpNewLeaderMessage().mergeFrom(input);
        }
    }
    
    /**
     * A timestamped text message with a priority and an optional header. Only the header is
     * conditional; timeStamp, priority and msg are written every time. Marked
     * java.io.Serializable.
     */
    public final static class ErpMessages extends ExtendableMessageNano<ErpMessages> implements java.io.Serializable {
      
        private static volatile ErpMessages[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for messages.
         */
        public static ErpMessages[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpMessages[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required ErpHeader header = 1;
        public ErpHeader header;
        
        //required int64 timeStamp = 2;
        public long timeStamp;
        
        //required int32 priority = 3;
        public int priority;
        
        // required string msg = 4;
        public String msg;
       
        /**
         * Calls clear(), leaving header null and msg empty.
         */
        public ErpMessages(){
            clear();
        }

        /**
         * Nulls the header so it is omitted, resets the scalars and msg, and drops unknown fields
         * and the cached size.
         */
        public ErpMessages clear(){
            header = null;
            timeStamp = 0;
            priority = 0;
            msg = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            // A null header is left out entirely; a non-null one is nested with a length prefix
            // taken from its own computed size.
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeInt64(2, timeStamp);
            output.writeInt32(3, priority);
            output.writeString(4, msg);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo. Defaults without a header total 2 + 2 + 2 = 6 bytes.
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, timeStamp);
            size += CodedOutputByteBufferNano.computeInt32Size(3, priority); 
            size += CodedOutputByteBufferNano.computeStringSize(4, msg);
            return size;
        }
        
        @Override
        public ErpMessages mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new ErpHeader();
                    }
                    input.readMessage(header);
                    continue;
                }
                if (tag == 16) {
                    this.timeStamp = input.readInt64();
                    continue;
                }
                if (tag == 24) {
                    this.priority = input.readInt32();
                    continue;
                }
                if (tag == 34) {
                    this.msg = input.readString();
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpMessages parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpMessages(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpMessages parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpMessages().mergeFrom(input);
        }
    }
    
    /**
     * Per-car result after a completed lap, with 21 public fields covering rank, timing, gaps to
     * the leader and preceding car, pit data, start position and laps led. No header and no
     * presence bits: every field is written on each serialization. uniqueId is int64 here, unlike
     * the int32 uniqueId of the line-crossing, leader and entry messages.
     */
    public final static class ErpCompletedLapResult extends ExtendableMessageNano<ErpCompletedLapResult>{
      
        private static volatile ErpCompletedLapResult[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for completedLapResult.
         */
        public static ErpCompletedLapResult[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpCompletedLapResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required int32 rank = 1;
        public int rank;
        
        //required string carNumber = 2;
        public String carNumber;
        
        //required int64 uniqueId = 3;
        public long uniqueId;
        
        //required int32 completedLaps = 4;
        public int completedLaps;
        
        // required int64 elapsedTime = 5;  
        public long elapsedTime;
        
        // required int64 lastLapTime = 6;
        public long lastLapTime;
        
        // required string lapStatus = 7;
        public String lapStatus;
        
        // required int64 fastestLapTime = 8;
        public long fastestLapTime;
        
        // required int32 fastestLap = 9;
        public int fastestLap;
        
        // required int64 timeBehindLeader = 10;
        public long timeBehindLeader;
        
        // required int32 lapsBehindLeader = 11;
        public int lapsBehindLeader;
        
        // required int64 timeBehindPrec = 12;
        public long timeBehindPrec;
        
        // required int32 lapsBehindPrec = 13;
        public int lapsBehindPrec;
        
        // required int32 overallRank = 14;
        public int overallRank;
        
        // required int64 overallBestLapTime = 15;
        public long overallBestLapTime;
        
        // required string currentStatus = 16;
        public String currentStatus;
        
        // required string trackStatus = 17;
        public String trackStatus;
        
        // required int32 pitStopCount = 18;
        public int pitStopCount;
        
        // required int32 lastPittedLap = 19;
        public int lastPittedLap;
        
        // required int32 startPosition = 20;
        public int startPosition;
        
        // required int32 lapsLed = 21;
        public int lapsLed;
        
        /**
         * Calls clear() so the four string fields start non-null.
         */
        public ErpCompletedLapResult(){
            clear();
        }

        /**
         * Resets all 21 fields, unknown fields and cached size.
         */
        public ErpCompletedLapResult clear(){
            rank = 0;
            carNumber = "";
            uniqueId = 0l;
            completedLaps = 0;
            elapsedTime =0l;
            lastLapTime = 0l; 
            lapStatus = "";
            fastestLapTime = 0l;
            fastestLap = 0;
            timeBehindLeader = 0l;
            lapsBehindLeader = 0;
            timeBehindPrec = 0;
            lapsBehindPrec = 0;
            overallRank = 0;
            overallBestLapTime = 0;
            currentStatus = "";
            trackStatus = "";
            pitStopCount = 0;
            lastPittedLap = 0;
            startPosition = 0;
            lapsLed = 0;
            
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            output.writeInt32(1, rank);
            output.writeString(2, carNumber);
            output.writeInt64(3, uniqueId);
            output.writeInt32(4, completedLaps);
            output.writeInt64(5, elapsedTime);
            output.writeInt64(6, lastLapTime);
            output.writeString(7, lapStatus);
            output.writeInt64(8, fastestLapTime);
            output.writeInt32(9, fastestLap);
            output.writeInt64(10, timeBehindLeader);
            output.writeInt32(11, lapsBehindLeader);
            output.writeInt64(12, timeBehindPrec);
            output.writeInt32(13, lapsBehindPrec);
            output.writeInt32(14, overallRank);
            output.writeInt64(15, overallBestLapTime);
            output.writeString(16, currentStatus);
            output.writeString(17, trackStatus);
            output.writeInt32(18, pitStopCount);
            output.writeInt32(19, lastPittedLap);
            output.writeInt32(20, startPosition);
            output.writeInt32(21, lapsLed);
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, rank);
            size += CodedOutputByteBufferNano.computeStringSize(2, carNumber);
            size += CodedOutputByteBufferNano.computeInt64Size(3, uniqueId);
            size += CodedOutputByteBufferNano.computeInt32Size(4, completedLaps);
            size += CodedOutputByteBufferNano.computeInt64Size(5, elapsedTime);
            size += CodedOutputByteBufferNano.computeInt64Size(6, lastLapTime);
            size += CodedOutputByteBufferNano.computeStringSize(7, lapStatus);
            size += CodedOutputByteBufferNano.computeInt64Size(8, fastestLapTime);
            size += CodedOutputByteBufferNano.computeInt32Size(9, fastestLap);
            size += CodedOutputByteBufferNano.computeInt64Size(10, timeBehindLeader);
            size += CodedOutputByteBufferNano.computeInt32Size(11, lapsBehindLeader);
            size += CodedOutputByteBufferNano.computeInt64Size(12, timeBehindPrec);
            size += CodedOutputByteBufferNano.computeInt32Size(13, lapsBehindPrec);
            size += CodedOutputByteBufferNano.computeInt32Size(14, overallRank);
            size += CodedOutputByteBufferNano.computeInt64Size(15, overallBestLapTime);
            size += CodedOutputByteBufferNano.computeStringSize(16, currentStatus);
            size += CodedOutputByteBufferNano.computeStringSize(17, trackStatus);
            size += CodedOutputByteBufferNano.computeInt32Size(18, pitStopCount);
            size += CodedOutputByteBufferNano.computeInt32Size(19, lastPittedLap);
            size += CodedOutputByteBufferNano.computeInt32Size(20, startPosition);
            size += CodedOutputByteBufferNano.computeInt32Size(21, lapsLed);
            
            return size;
        }
        
        @Override
        public ErpCompletedLapResult mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.rank = input.readInt32();
                    continue;
                }
                if (tag == 18) { 
                    this.carNumber = input.readString();
                    continue;
                }
                if (tag == 24) {
                    this.uniqueId = input.readInt64();
                    continue;
                }
                if (tag == 32) {
                    this.completedLaps = input.readInt32();
                    continue;
                }
                
                if (tag == 40) {
                    this.elapsedTime = input.readInt64();
                    continue;
                }
                if (tag == 48) {
                    this.lastLapTime= input.readInt64();
                    continue;
                }
                if (tag == 58) {
                    this.lapStatus= input.readString();
                    continue;
                }
                if (tag == 64) {
                    this.fastestLapTime = input.readInt64();
                    continue;
                }
                if (tag == 72) {
                    this.fastestLap= input.readInt32();
                    continue;
                }
                if (tag == 80) {
                    this.timeBehindLeader = input.readInt64();
                    continue;
                }
                if (tag == 88) {
                    this.lapsBehindLeader= input.readInt32();
                    continue;
                }
                if (tag == 96) {
                    this.timeBehindPrec= input.readInt64();
                    continue;
                }
                if (tag == 104) {
                    this.lapsBehindPrec= input.readInt32();
                    continue;
                }
                if (tag == 112) {
                    this.overallRank = input.readInt32();
                    continue;
                }
                if (tag == 120) {
                    this.overallBestLapTime= input.readInt64();
                    continue;
                }
                // Field 16 (16<<3|2), the first with a two-byte tag.
                if (tag == 130) {
                    this.currentStatus= input.readString();
                    continue;
                }
                if (tag == 138) {
                    this.trackStatus= input.readString();
                    continue;
                }
                if (tag == 144) {
                    this.pitStopCount = input.readInt32();
                    continue;
                }
                if (tag == 152) {
                    this.lastPittedLap = input.readInt32();
                    continue;
                }
                if (tag == 160) {
                    this.startPosition= input.readInt32();
                    continue;
                }
                if (tag == 168) {
                    this.lapsLed= input.readInt32();
                    continue;
                }
                
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpCompletedLapResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpCompletedLapResult(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpCompletedLapResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpCompletedLapResult().mergeFrom(input);
        }
    }
    
    /**
     * Periodic race status. Header, event and track identity, flag times, current flag and
     * time-to-go strings are required public fields written every time, while fields 14 to 24 are
     * optional, kept behind accessors and tracked by bits 0x0001 to 0x0400 of bitField0_.
     * trackLength is a string here, not the float used by ErpTrackInformation.
     */
    public final static class ErpHeartBeat extends ExtendableMessageNano<ErpHeartBeat> implements java.io.Serializable {
      
        private static volatile ErpHeartBeat[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for heartbeats.
         */
        public static ErpHeartBeat[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpHeartBeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required ErpHeader header = 1;
        public ErpHeader header;
        
        //required string eventName = 2;
        public String eventName;
        
        //required string trackName = 3;
        public String trackName;
        
        // required string trackLength = 4;
        public String trackLength;
        
        // required string trackType = 5;
        public String trackType;
        
        // required string greenTime = 6;
        public String greenTime;
        
        // required string yellowTime = 7;
        public String yellowTime;
        
        // required string redTime = 8;   
        public String redTime;
        
        // required string currentFlag = 9;
        public String currentFlag;
        
        // required int64 timeOfRecentFlag = 10;
        public long timeOfRecentFlag;
       
        // required string OverallTimeToGo = 11;
        public String overallTimeToGo;
        
        // required string Group1TimeToGo = 12;
        public String group1TimeToGo;
        
        // required string Group2TimeToGo = 13;
        public String group2TimeToGo;
       
        // optional int64 dateTime = 14;
        private long dateTime_;
        /**
         * Returns 0 when unset; hasDateTime() tells an unset field from an explicit zero.
         */
        public long getDateTime() {
            return this.dateTime_;
        }

        /**
         * Stores the value and sets bit 0x0001 so field 14 is written.
         */
        public ErpHeartBeat setDateTime(long value) {
            dateTime_ = value;
            this.bitField0_ |= 0x0001;
            return this;
        }
        /**
         * Reads bit 0x0001, set by setDateTime or by mergeFrom on tag 112.
         */
        public boolean hasDateTime() {
            return ((bitField0_ & 0x0001)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0001 so field 14 is omitted.
         */
        public ErpHeartBeat clearDateTime(){
            this.dateTime_ = 0l;
            this.bitField0_ &= ~0x0001;
            return this;
        }
        
        // optional int64 elapsedTime = 15;
        private long elapsedTime_;
        /**
         * Returns 0 when unset.
         */
        public long getElapsedTime() {
            return this.elapsedTime_;
        }

        /**
         * Stores the value under bit 0x0002 for field 15.
         */
        public ErpHeartBeat setElapsedTime(long value) {
            elapsedTime_ = value;
            this.bitField0_ |= 0x0002;
            return this;
        }
        /**
         * Reads bit 0x0002, set by the setter or by tag 120.
         */
        public boolean hasElapsedTime() {
            return ((bitField0_ & 0x0002)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0002.
         */
        public ErpHeartBeat clearElapsedTime(){
            this.elapsedTime_ = 0l;
            this.bitField0_ &= ~0x0002;
            return this;
        }
        
        
        //optional int32 totalLaps = 16;
        private int totalLaps_;
        /**
         * Returns 0 when unset.
         */
        public int getTotalLaps() {
            return totalLaps_;
        }

        /**
         * Stores under bit 0x0004 for field 16; from here on tags take two bytes.
         */
        public ErpHeartBeat setTotalLaps(int value) {
            this.totalLaps_ = value;
            this.bitField0_ |= 0x0004;
            return this;
        }

        /**
         * Reads bit 0x0004, set by the setter or by tag 128.
         */
        public boolean hasTotalLaps() {
            return ((bitField0_ & 0x0004)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0004.
         */
        public ErpHeartBeat clearTotalLaps() {
            totalLaps_ = 0;
            bitField0_ &= ~0x0004;
            return this;
        }
        
        //optional int32 completedLaps = 17;
        private int completedLaps_;
        /**
         * Returns 0 when unset.
         */
        public int getCompletedLaps() {
            return completedLaps_;
        }

        /**
         * Stores under bit 0x0008 for field 17.
         */
        public ErpHeartBeat setCompletedLaps(int value) {
            this.completedLaps_ = value;
            this.bitField0_ |= 0x0008;
            return this;
        }

        /**
         * Reads bit 0x0008, set by the setter or by tag 136.
         */
        public boolean hasCompletedLaps() {
            return ((bitField0_ & 0x0008)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0008.
         */
        public ErpHeartBeat clearCompletedLaps() {
            completedLaps_= 0;
            bitField0_ &= ~0x0008;
            return this;
        }
        
        //optional string series = 18;
        private String series_;
        /**
         * Empty string when unset.
         */
        public String getSeries() {
            return series_;
        }
        
        /**
         * Null throws NullPointerException before any change; otherwise stores the value under bit
         * 0x0010 for field 18.
         */
        public ErpHeartBeat setSeries(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            series_= value;
            bitField0_ |= 0x0010;
            return this;
        }
        
        /**
         * Reads bit 0x0010, set by the setter or by tag 146.
         */
        public boolean hasSeries() {
            return ((bitField0_ & 0x0010)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0010.
         */
        public ErpHeartBeat clearSeries() {
            series_ = "";
            bitField0_ &= ~0x0010;
            return this;
        }
        
        //optional string sessionType = 19;
        private String sessionType_;
        /**
         * Empty string when unset.
         */
        public String getSessionType() {
            return sessionType_;
        }

        /**
         * Null throws before any change; otherwise stores under bit 0x0020 for field 19.
         */
        public ErpHeartBeat setSessionType(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            sessionType_= value;
            bitField0_ |= 0x0020;
            return this;
        }
        
        /**
         * Reads bit 0x0020, set by the setter or by tag 154.
         */
        public boolean hasSessionType() {
            return ((bitField0_ & 0x0020)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0020.
         */
        public ErpHeartBeat clearSessionType() {
            sessionType_ = "";
            bitField0_ &= ~0x0020;
            return this;
        }
        
        //optional string sessionStatus = 20;
        private String sessionStatus_;
        /**
         * Empty string when unset.
         */
        public String getSessionStatus() {
            return sessionStatus_;
        }
        
        /**
         * Null throws before any change; otherwise stores under bit 0x0040 for field 20.
         */
        public ErpHeartBeat setSessionStatus(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            sessionStatus_= value;
            bitField0_ |= 0x0040;
            return this;
        }
        
        /**
         * Reads bit 0x0040, set by the setter or by tag 162.
         */
        public boolean hasSessionStatus() {
            return ((bitField0_ & 0x0040)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0040.
         */
        public ErpHeartBeat clearSessionStatus() {
            sessionStatus_ = "";
            bitField0_ &= ~0x0040;
            return this;
        }
        
        //optional int32 eventId = 21;
        private int eventId_;
        /**
         * Returns 0 when unset.
         */
        public int getEventId() {
            return eventId_;
        }
        
        /**
         * Stores under bit 0x0080 for field 21.
         */
        public ErpHeartBeat setEventId(int value) {
            eventId_= value;
            bitField0_ |= 0x0080;
            return this;
        }
        
        /**
         * Reads bit 0x0080, set by the setter or by tag 168.
         */
        public boolean hasEventId() {
            return ((bitField0_ & 0x0080)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0080.
         */
        public ErpHeartBeat clearEventId() {
            eventId_ = 0;
            bitField0_ &= ~0x0080;
            return this;
        }
        
        //optional string timeOfDay = 22;
        private String timeOfDay_;
        /**
         * Empty string when unset; the value is kept as text, not converted to a time.
         */
        public String getTimeOfDay() {
            return timeOfDay_;
        }

        /**
         * Null throws before any change; otherwise stores under bit 0x0100 for field 22.
         */
        public ErpHeartBeat setTimeOfDay(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            timeOfDay_= value;
            bitField0_ |= 0x0100;
            return this;
        }
        
        /**
         * Reads bit 0x0100, set by the setter or by tag 178.
         */
        public boolean hasTimeOfDay() {
            return ((bitField0_ & 0x0100)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0100.
         */
        public ErpHeartBeat clearTimeOfDay() {
            timeOfDay_ = "";
            bitField0_ &= ~0x0100;
            return this;
        }
        
        //optional bool isDoubleheader = 23;
        private boolean isDoubleheader_;
        /**
         * Returns false when unset; hasIsDoubleheader() tells unset from an explicit false.
         */
        public boolean getIsDoubleheader() {
            return isDoubleheader_;
        }
        
        /**
         * Stores under bit 0x0200 for field 23, so an explicit false is still written.
         */
        public ErpHeartBeat setIsDoubleheader(boolean value) {
            isDoubleheader_= value;
            bitField0_ |= 0x0200;
            return this;
        }
        
        /**
         * Reads bit 0x0200, set by the setter or by tag 184.
         */
        public boolean hasIsDoubleheader() {
            return ((bitField0_ & 0x0200)  != 0x0000);
        }
        
        /**
         * Resets to false and clears bit 0x0200.
         */
        public ErpHeartBeat clearIsDoubleheader() {
            isDoubleheader_ = false;
            bitField0_ &= ~0x0200;
            return this;
        }
        
        //optional int32 icerpHeartbeat = 24;
        private int icerpHeartbeat_;
        /**
         * Returns 0 when unset.
         */
        public int getIcerpHeartbeat() {
            return icerpHeartbeat_;
        }
        
        /**
         * Stores under bit 0x0400 for field 24, the highest bit this message uses.
         */
        public ErpHeartBeat setIcerpHeartbeat(int value) {
            icerpHeartbeat_= value;
            bitField0_ |= 0x0400;
            return this;
        }
        
        /**
         * Reads bit 0x0400, set by the setter or by tag 192.
         */
        public boolean hasIcerpHeartbeat() {
            return ((bitField0_ & 0x0400)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0400.
         */
        public ErpHeartBeat clearIcerpHeartbeat(){
            icerpHeartbeat_  = 0;
            bitField0_ &= ~0x0400;
            return this;
        }
      
        
        // Used for bitField state management.
        private int bitField0_;
        
        /**
         * Calls clear(), leaving header null, strings empty and no optional field present.
         */
        public ErpHeartBeat(){
            clear();
        }

        /**
         * Resets required fields, optional values and all eleven presence bits together, then
         * drops unknown fields and the cached size.
         */
        public ErpHeartBeat clear(){
            bitField0_ = 0;
            header = null;
            eventName = "";
            trackName = "";
            trackLength = "";
            trackType = "";
            greenTime = "";
            yellowTime = "";
            redTime = "";
            currentFlag = "";
            timeOfRecentFlag = 0l;
            overallTimeToGo = "";
            group1TimeToGo = "";
            group2TimeToGo = "";
            
            dateTime_ = 0l;
            elapsedTime_= 0l;
            totalLaps_ = 0;
            completedLaps_ = 0;
            series_ = "";
            sessionType_ = "";
            sessionStatus_ = "";
            eventId_ = 0;
            timeOfDay_ = "";
            isDoubleheader_ = false;
            icerpHeartbeat_ = 0;
            
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, eventName);
            output.writeString(3, trackName);
            output.writeString(4, trackLength);
            output.writeString(5, trackType);
            output.writeString(6, greenTime);
            output.writeString(7, yellowTime);
            output.writeString(8, redTime);
            output.writeString(9, currentFlag);
            output.writeInt64(10, timeOfRecentFlag);
            output.writeString(11, overallTimeToGo);
            output.writeString(12, group1TimeToGo);
            output.writeString(13, group2TimeToGo);
            
            if ((bitField0_ & 0x0001) != 0) {
                output.writeInt64(14, dateTime_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeInt64(15, elapsedTime_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                output.writeInt32(16, totalLaps_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                output.writeInt32(17, completedLaps_);
            }
            if ((bitField0_ & 0x0010) != 0) {
                output.writeString(18, series_);
            }
            if ((bitField0_ & 0x0020) != 0) {
                output.writeString(19, sessionType_);
            }
            if ((bitField0_ & 0x0040) != 0) {
                output.writeString(20, sessionStatus_);
            }
            if ((bitField0_ & 0x0080) != 0) {
                output.writeInt32(21, eventId_);
            }
            if ((bitField0_ & 0x0100) != 0) {
                output.writeString(22, timeOfDay_);
            }
            if ((bitField0_ & 0x0200) != 0) {
                // A bool is a one-byte varint, so a set isDoubleheader always adds three bytes:
                // two for tag 184 and one for the value.
                output.writeBool(23, isDoubleheader_);
            }
            if ((bitField0_ & 0x0400) != 0) {
                output.writeInt32(24, icerpHeartbeat_);
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, eventName);
            size += CodedOutputByteBufferNano.computeStringSize(3, trackName);
            size += CodedOutputByteBufferNano.computeStringSize(4, trackLength);
            size += CodedOutputByteBufferNano.computeStringSize(5, trackType);
            size += CodedOutputByteBufferNano.computeStringSize(6, greenTime);
            size += CodedOutputByteBufferNano.computeStringSize(7, yellowTime);
            size += CodedOutputByteBufferNano.computeStringSize(8, redTime);
            size += CodedOutputByteBufferNano.computeStringSize(9, currentFlag);
            size += CodedOutputByteBufferNano.computeInt64Size(10, timeOfRecentFlag);
            size += CodedOutputByteBufferNano.computeStringSize(11, overallTimeToGo);
            size += CodedOutputByteBufferNano.computeStringSize(12, group1TimeToGo);
            size += CodedOutputByteBufferNano.computeStringSize(13, group2TimeToGo);
            
            if ((bitField0_ & 0x0001) != 0) {
                size+= CodedOutputByteBufferNano.computeInt64Size(14, this.dateTime_);
            } 
            
            if ((bitField0_ & 0x0002) != 0) {
                size+= CodedOutputByteBufferNano.computeInt64Size(15, this.elapsedTime_);
            } 
            
            if ((bitField0_ & 0x0004) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(16, this.totalLaps_);
            } 
            
            if ((bitField0_ & 0x0008) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(17, this.completedLaps_);
            } 
            
            if ((bitField0_ & 0x0010) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(18, this.series_);
            } 

            if ((bitField0_ & 0x0020) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(19, this.sessionType_);
            }
            
            if ((bitField0_ & 0x0040) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(20, this.sessionStatus_);
            } 
            
            if ((bitField0_ & 0x0080) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(21, this.eventId_);
            }
            
            if ((bitField0_ & 0x0100) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(22, this.timeOfDay_);
            } 
            
            if ((bitField0_ & 0x0200) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(23, this.isDoubleheader_);
            } 
            
            if ((bitField0_ & 0x0400) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(24, this.icerpHeartbeat_);
            } 
            
            return size;
        }
        
        @Override
        public ErpHeartBeat mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new ErpHeader();
                    }
                    input.readMessage(header);
                    continue;
                }
                if (tag == 18) {
                    this.eventName = input.readString();
                    continue;
                }
                if (tag == 26) {
                    this.trackName = input.readString();
                    continue;
                }
                if (tag == 34) {
                    this.trackLength = input.readString();
                    continue;
                }         

                if (tag == 42) {
                    this.trackType = input.readString();
                    continue;
                }
                if (tag == 50) {
                    this.greenTime = input.readString();
                    continue;
                }
                if (tag == 58) {
                    this.yellowTime = input.readString();
                    continue;
                }
                if (tag == 66) {
                    this.redTime = input.readString();
                    continue;
                }
                if (tag == 74) {
                    this.currentFlag = input.readString();
                    continue;
                }    
                if (tag == 80) {
                    this.timeOfRecentFlag = input.readInt64();
                    continue;
                }
                if (tag == 90) {
                    this.overallTimeToGo = input.readString();
                    continue;
                }
                if (tag == 98) {
                    this.group1TimeToGo = input.readString();
                    continue;
                }
                if (tag == 106) {
                    this.group2TimeToGo = input.readString();
                    continue;
                }
                // Field 14 (14<<3|0 = 112), the first optional field, sets bit 0x0001.
                if (tag == 112) {
                    this.dateTime_ = input.readInt64();
                    this.bitField0_ |= 0x0001;
                    continue;
                }
                if (tag == 120) {
                    this.elapsedTime_= input.readInt64();
                    this.bitField0_ |= 0x0002;
                    continue;
                }
                if (tag == 128) {
                    this.totalLaps_ = input.readInt32();
                    this.bitField0_ |= 0x0004;
                    continue;
                }
                if (tag == 136) {
                    this.completedLaps_ = input.readInt32();
                    this.bitField0_ |= 0x0008;
                    continue;
                }
                if (tag == 146) {
                    this.series_ = input.readString();
                    this.bitField0_ |= 0x0010;
                    continue;
                }
                if (tag == 154) {
                    this.sessionType_ = input.readString();
                    this.bitField0_ |= 0x0020;
                    continue;
                }
                if (tag == 162) {
                    this.sessionStatus_ = input.readString();
                    this.bitField0_ |= 0x0040;
                    continue;
                }
                if (tag == 168) {
                    this.eventId_ = input.readInt32();
                    this.bitField0_ |= 0x0080;
                    continue;
                }
                if (tag == 178) {
                    this.timeOfDay_ = input.readString();
                    this.bitField0_ |= 0x0100;
                    continue;
                }
                if (tag == 184) {
                    this.isDoubleheader_ = input.readBool();
                    this.bitField0_ |= 0x0200;
                    continue;
                }
                if (tag == 192) {
                    this.icerpHeartbeat_ = input.readInt32();
                    this.bitField0_ |= 0x0400;
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpHeartBeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpHeartBeat(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpHeartBeat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpHeartBeat().mergeFrom(input);
        }
    }
    
    
    /**
     * Version report with an optional header and four optional fields, major, minor, info and
     * erpVersion, tracked by bits 0x0001 to 0x0008. ErpMessage carries one as field 106.
     */
    public final static class ErpVersion extends ExtendableMessageNano<ErpVersion>{
      
        private static volatile ErpVersion[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray().
         */
        public static ErpVersion[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpVersion[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required ErpHeader header = 1;
        public ErpHeader header;
        
        //optional int32 major = 2;
        private int major_;
        /**
         * Returns 0 when unset; hasMajor() tells unset from an explicit 0.
         */
        public int getMajor() {
            return major_;
        }

        /**
         * Stores the value and sets bit 0x0001 so field 2 is written.
         */
        public ErpVersion setMajor(int value) {
            major_ = value;
            bitField0_ |= 0x0001;
            return this;
        }
        
        /**
         * Reads bit 0x0001, set by the setter or by tag 16.
         */
        public boolean hasMajor() {
            return ((bitField0_ & 0x0001)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0001.
         */
        public ErpVersion clearMajor(){
            major_ = 0;
            bitField0_ &= ~0x0001;
            return this;
        }
        
        //optional int32 minor = 3;
        private int minor_;
        /**
         * Returns 0 when unset.
         */
        public int getMinor() {
            return minor_;
        }
        
        /**
         * Stores under bit 0x0002 for field 3.
         */
        public ErpVersion setMinor(int value) {
            minor_ = value;
            bitField0_ |= 0x0002;
            return this;
        }
        
        /**
         * Reads bit 0x0002, set by the setter or by tag 24.
         */
        public boolean hasMinor() {
            return ((bitField0_ & 0x0002)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0002.
         */
        public ErpVersion clearMinor(){
            minor_ = 0;
            bitField0_ &= ~0x0002;
            return this;
        }
        
        //optional string info = 4;
        private String info_;
        /**
         * Empty string when unset.
         */
        public String getInfo() {
            return info_;
        }

        /**
         * Null throws before any change; otherwise stores under bit 0x0004 for field 4.
         */
        public ErpVersion setInfo(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            info_ = value;
            bitField0_ |= 0x0004;
            return this;
        }
        
        /**
         * Reads bit 0x0004, set by the setter or by tag 34.
         */
        public boolean hasInfo() {
            return ((bitField0_ & 0x0004)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0004.
         */
        public ErpVersion clearInfo(){
            info_ = "";
            bitField0_ &= ~0x0004;
            return this;
        }
        
        //optional string erpVersion = 5;
        private String erpVersion_;
        /**
         * Empty string when unset.
         */
        public String getErpVersion() {
            return erpVersion_;
        }
        
        /**
         * Null throws before any change; otherwise stores under bit 0x0008 for field 5.
         */
        public ErpVersion setErpVersion(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            erpVersion_ = value;
            bitField0_ |= 0x0008;
            return this;
        }
        
        /**
         * Reads bit 0x0008, set by the setter or by tag 42.
         */
        public boolean hasErpVersion() {
            return ((bitField0_ & 0x0008)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0008.
         */
        public ErpVersion clearErpVersion(){
            erpVersion_ = "";
            bitField0_ &= ~0x0008;
            return this;
        }
        
        // Used for bitField state management.
        private int bitField0_;
        
        /**
         * Calls clear(), so a new instance encodes to nothing until a header or field is set.
         */
        public ErpVersion(){
            clear();
        }

        /**
         * Nulls the header, resets the four values and clears all bits, unknown fields and cached
         * size.
         */
        public ErpVersion clear(){
            bitField0_ = 0;
            header = null;
            major_ = 0;
            minor_ = 0;
            info_ = "";
            erpVersion_ = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if (header != null) {
                output.writeMessage(1, header);
            }
            if ((bitField0_ & 0x0001) != 0) {
                output.writeInt32(2, this.major_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeInt32(3, this.minor_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                output.writeString(4, this.info_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                output.writeString(5, this.erpVersion_);
            }
            
            super.writeTo(output);
        }


        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if ((bitField0_ & 0x0001) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(2, this.major_);
            } 
            
            if ((bitField0_ & 0x0002) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(3, this.minor_);
            } 
            
            if ((bitField0_ & 0x0004) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(4, this.info_);
            } 
            
            if ((bitField0_ & 0x0008) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(5, this.erpVersion_);
            } 
            
            return size;
        }
        
        @Override
        public ErpVersion mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new ErpHeader();
                    }
                    input.readMessage(header);
                    continue;
                }
                if (tag == 16) {
                    this.major_ = input.readInt32();
                    this.bitField0_ |= 0x0001;
                    continue;
                }
                if (tag == 24) {
                    this.minor_ = input.readInt32();
                    this.bitField0_ |= 0x0002;
                    continue;
                }
                if (tag == 34) {
                    this.info_ = input.readString();
                    this.bitField0_ |= 0x0004;
                    continue;
                }
                if (tag == 42) {
                    this.erpVersion_ = input.readString();
                    this.bitField0_ |= 0x0008;
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpVersion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpVersion(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpVersion parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpVersion().mergeFrom(input);
        }
    }
    
    /**
     * Full standings row for one car. Fields 1 to 35 are public required values, with the header
     * written only when non-null. Fields 36 to 58 are optional and tracked by 22 bits from 0x0001
     * to 0x200000, except field 49, leaderBoardColors, whose presence is its non-null reference;
     * ten bits of the int remain free. Marked java.io.Serializable.
     */
    public final static class ErpOverallResults extends ExtendableMessageNano<ErpOverallResults> implements java.io.Serializable {
      
        private static volatile ErpOverallResults[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for overallResults.
         */
        public static ErpOverallResults[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpOverallResults[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required ErpHeader header = 1;
        public ErpHeader header;
        
        // required bool deleted = 2;
        public boolean deleted;
        
        // required int32 marker = 3;
        public int marker;
        
        // required int32 rank = 4;
        public int rank;
        
        // required int32 overallRank = 5;
        public int overallRank;
        
        // required int32 startPosition = 6;
        public int startPosition;
        
        // required int64 bestLapTime = 7;
        public long bestLapTime;
        
        // required int32 bestLap = 8;
        public int bestLap;
        
        // required int64 lastLapTime = 9;
        public long lastLapTime;
        
        // required int32 laps = 10;
        public int laps;
        
        // required int64 totalTime = 11;
        public long totalTime;
        
        // required int64 lastWarmUpQualTime = 12;
        public long lastWarmUpQualTime;
        
        // required int64 lap1QualTime = 13;
        public long lap1QualTime;
        
        // required int64 lap2QualTime = 14;
        public long lap2QualTime;
        
        // required int64 lap3QualTime = 15;
        public long lap3QualTime;
        
        //required int64 lap4QualTime = 16;
        public long lap4QualTime;
        
        // required int64 totalQualTime = 17;
        public long totalQualTime;
        
        // required string status = 18;
        public String status;
        
        // required string behindLeader = 19;
        public String behindLeader;
        
        //required string gapPreceding = 20;
        public String gapPreceding;
        
        //required bool onTrack = 21;
        public boolean onTrack;
        
        //required int32 pitStops = 22;
        public int pitStops;
        
        //required int32 lastPitLap = 23;   
        public int lastPitLap;
        
        //required int32 sincePitLaps = 24;
        public int sincePitLaps;
        
        //required string flagStatus = 25;
        public String flagStatus;
        
        //required string carNumber = 26;
        public String carNumber;
        
        //required string firstName = 27;
        public String firstName;
        
        //required string lastName = 28;
        public String lastName;
        
        //required string division = 29;
        public String division;
        
        //required string equipment = 30;
        public String equipment;
        
        //required string license = 31;
        public String license;
        
        //required string team = 32;
        public String team;
        
        //required int32 totalEntrantPoints = 33;
        public int totalEntrantPoints;
        
        //required int32 totalDriverPoints = 34;
        public int totalDriverPoints;
        
        //required string comment = 35;
        public String comment;
        
        //optional int32 overtakeRemain = 36;
        private int overtakeRemain_;
        /**
         * Returns 0 when unset; hasOvertakeRemain() tells unset from an explicit 0.
         */
        public int getOvertakeRemain() {
            return overtakeRemain_;
        }
     
        /**
         * Stores the value and sets bit 0x0001 for field 36.
         */
        public ErpOverallResults setOvertakeRemain(int value) {
            overtakeRemain_ = value;
            bitField0_ |= 0x0001;
            return this;
        }
        
        /**
         * Reads bit 0x0001, set by the setter or by tag 288.
         */
        public boolean hasOvertakeRemain() {
            return ((bitField0_ & 0x0001)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0001.
         */
        public ErpOverallResults clearOvertakeRemain(){
            overtakeRemain_ = 0;
            bitField0_ &= ~0x0001;
            return this;
        }
        
        //optional bool overtakeActive = 37; 
        private boolean overtakeActive_;
        /**
         * Returns false when unset.
         */
        public boolean getOvertakeActive() {
            return overtakeActive_;
        }
     
        /**
         * Stores under bit 0x0002 for field 37, so an explicit false is still written.
         */
        public ErpOverallResults setOvertakeActive(boolean value) {
            overtakeActive_ = value;
            bitField0_ |= 0x0002;
            return this;
        }
        
        /**
         * Reads bit 0x0002, set by the setter or by tag 296.
         */
        public boolean hasOvertakeActive() {
            return ((bitField0_ & 0x0002)  != 0x0000);
        }
        
        /**
         * Resets to false and clears bit 0x0002.
         */
        public ErpOverallResults clearOvertakeActive(){
            overtakeActive_ = false;
            bitField0_ &= ~0x0002;
            return this;
        }
        
        //optional string tireType = 38;
        private String tireType_;
        /**
         * Empty string when unset.
         */
        public String getTireType() {
            return tireType_;
        }
     
        /**
         * Null throws before any change; otherwise stores under bit 0x0004 for field 38.
         */
        public ErpOverallResults setTireType(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            tireType_ = value;
            bitField0_ |= 0x0004;
            return this;
        }
        
        /**
         * Reads bit 0x0004, set by the setter or by tag 306.
         */
        public boolean hasTireType() {
            return ((bitField0_ & 0x0004)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0004.
         */
        public ErpOverallResults clearTireType(){
            tireType_ = "";
            bitField0_ &= ~0x0004;
            return this;
        }
        
        
        //optional string bestSpeed = 39;
        private String bestSpeed_;
        /**
         * Empty string when unset; the speed is kept as text.
         */
        public String getBestSpeed() {
            return bestSpeed_;
        }
     
        /**
         * Null throws before any change; otherwise stores under bit 0x0008 for field 39.
         */
        public ErpOverallResults setBestSpeed(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            bestSpeed_ = value;
            bitField0_ |= 0x0008;
            return this;
        }
        
        /**
         * Reads bit 0x0008, set by the setter or by tag 314.
         */
        public boolean hasBestSpeed() {
            return ((bitField0_ & 0x0008)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0008.
         */
        public ErpOverallResults clearBestSpeed(){
            bestSpeed_ = "";
            bitField0_ &= ~0x0008;
            return this;
        }
   
        
        //optional string lastSpeed = 40;
        private String lastSpeed_;
        /**
         * Empty string when unset.
         */
        public String getLastSpeed() {
            return lastSpeed_;
        }
     
        /**
         * Null throws before any change; otherwise stores under bit 0x0010 for field 40.
         */
        public ErpOverallResults setLastSpeed(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            lastSpeed_ = value;
            bitField0_ |= 0x0010;
            return this;
        }
        
        /**
         * Reads bit 0x0010, set by the setter or by tag 322.
         */
        public boolean hasLastSpeed() {
            return ((bitField0_ & 0x0010)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0010.
         */
        public ErpOverallResults clearLastSpeed(){
            lastSpeed_ = "";
            bitField0_ &= ~0x0010;
            return this;
        }
        
        //optional string averageSpeed = 41;
        private String averageSpeed_;
        /**
         * Empty string when unset.
         */
        public String getAverageSpeed() {
            return averageSpeed_;
        }
     
        /**
         * Null throws before any change; otherwise stores under bit 0x0020 for field 41.
         */
        public ErpOverallResults setAverageSpeed(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            averageSpeed_ = value;
            bitField0_ |= 0x0020;
            return this;
        }
        
        /**
         * Reads bit 0x0020, set by the setter or by tag 330.
         */
        public boolean hasAverageSpeed() {
            return ((bitField0_ & 0x0020)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x0020.
         */
        public ErpOverallResults clearAverageSpeed(){
            averageSpeed_ = "";
            bitField0_ &= ~0x0020;
            return this;
        }
        
        
        //optional int32 entrantId = 42;
        private int entrantId_;
        /**
         * Returns 0 when unset.
         */
        public int getEntrantId() {
            return entrantId_;
        }
     
        /**
         * Stores under bit 0x0040 for field 42.
         */
        public ErpOverallResults setEntrantId(int value) {
            entrantId_ = value;
            bitField0_ |= 0x0040;
            return this;
        }
        
        /**
         * Reads bit 0x0040, set by the setter or by tag 336.
         */
        public boolean hasEntrantId() {
            return ((bitField0_ & 0x0040)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0040.
         */
        public ErpOverallResults clearEntrantId(){
            entrantId_ = 0;
            bitField0_ &= ~0x0040;
            return this;
        }
        
        
        //optional int32 teamId = 43;
        private int teamId_;
        /**
         * Returns 0 when unset; this int is separate from the public team string.
         */
        public int getTeamId() {
            return teamId_;
        }
     
        /**
         * Stores under bit 0x0080 for field 43.
         */
        public ErpOverallResults setTeamId(int value) {
            teamId_ = value;
            bitField0_ |= 0x0080;
            return this;
        }
        
        /**
         * Reads bit 0x0080, set by the setter or by tag 344.
         */
        public boolean hasTeamId() {
            return ((bitField0_ & 0x0080)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0080.
         */
        public ErpOverallResults clearTeamId(){
            teamId_ = 0;
            bitField0_ &= ~0x0080;
            return this;
        }
        
        
        //optional int32 driverId = 44;
        private int driverId_;
        /**
         * Returns 0 when unset.
         */
        public int getDriverId() {
            return driverId_;
        }
     
        /**
         * Stores under bit 0x0100 for field 44.
         */
        public ErpOverallResults setDriverId(int value) {
            driverId_ = value;
            bitField0_ |= 0x0100;
            return this;
        }
        
        /**
         * Reads bit 0x0100, set by the setter or by tag 352.
         */
        public boolean hasDriverId() {
            return ((bitField0_ & 0x0100)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0100.
         */
        public ErpOverallResults clearDriverId(){
            driverId_ = 0;
            bitField0_ &= ~0x0100;
            return this;
        }
        
        //optional int32 rcDriverId = 45;
        private int rcDriverId_;
        /**
         * Returns 0 when unset.
         */
        public int getRcDriverId() {
            return rcDriverId_;
        }
     
        /**
         * Stores under bit 0x0200 for field 45.
         */
        public ErpOverallResults setRcDriverId(int value) {
            rcDriverId_ = value;
            bitField0_ |= 0x0200;
            return this;
        }
        
        /**
         * Reads bit 0x0200, set by the setter or by tag 360.
         */
        public boolean hasRcDriverId() {
            return ((bitField0_ & 0x0200)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0200.
         */
        public ErpOverallResults clearRcDriverId(){
            rcDriverId_ = 0;
            bitField0_ &= ~0x0200;
            return this;
        }
        
        //optional int32 totalChassisPoints = 46;
        private int totalChassisPoints_;
        /**
         * Returns 0 when unset.
         */
        public int getTotalChassisPoints() {
            return totalChassisPoints_;
        }
     
        /**
         * Stores under bit 0x0400 for field 46.
         */
        public ErpOverallResults setTotalChassisPoints(int value) {
            totalChassisPoints_ = value;
            bitField0_ |= 0x0400;
            return this;
        }
        
        /**
         * Reads bit 0x0400, set by the setter or by tag 368.
         */
        public boolean hasTotalChassisPoints() {
            return ((bitField0_ & 0x0400)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0400.
         */
        public ErpOverallResults clearTotalChassisPoints(){
            totalChassisPoints_ = 0;
            bitField0_ &= ~0x0400;
            return this;
        }
        
        //optional int32 totalEnginePoints = 47;
        private int totalEnginePoints_;
        /**
         * Returns 0 when unset.
         */
        public int getTotalEnginePoints() {
            return totalEnginePoints_;
        }
     
        /**
         * Stores under bit 0x0800 for field 47.
         */
        public ErpOverallResults setTotalEnginePoints(int value) {
            totalEnginePoints_ = value;
            bitField0_ |= 0x0800;
            return this;
        }
        
        /**
         * Reads bit 0x0800, set by the setter or by tag 376.
         */
        public boolean hasTotalEnginePoints() {
            return ((bitField0_ & 0x0800)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x0800.
         */
        public ErpOverallResults clearTotalEnginePoints(){
            totalEnginePoints_ = 0;
            bitField0_ &= ~0x0800;
            return this;
        }
        
        //optional bool offTrack = 48;
        private boolean offTrack_;
        /**
         * Returns false when unset; it is independent of the required onTrack field, and nothing
         * here keeps the two consistent.
         */
        public boolean getOffTrack() {
            return offTrack_;
        }

        /**
         * Stores under bit 0x1000 for field 48.
         */
        public ErpOverallResults setOffTrack(boolean value) {
            offTrack_ = value;
            bitField0_ |= 0x1000;
            return this;
        }
        
        /**
         * Reads bit 0x1000, set by the setter or by tag 384.
         */
        public boolean hasOffTrack() {
            return ((bitField0_ & 0x1000)  != 0x0000);
        }
        
        /**
         * Resets to false and clears bit 0x1000.
         */
        public ErpOverallResults clearOffTrack(){
            offTrack_ = false;
            bitField0_ &= ~0x1000;
            return this;
        }
        
        //optional LeaderBoardColors leaderBoardColors = 49;
        public LeaderBoardColors leaderBoardColors;
        
        //optional string warmUpQualSpeed = 50;
        private String warmUpQualSpeed_;
        /**
         * Empty string when unset. Bit 0x2000 goes to this field 50 because field 49 is a message
         * tracked by its null reference, not by a bit.
         */
        public String getWarmUpQualSpeed() {
            return warmUpQualSpeed_;
        }
        /**
         * Null throws before any change; otherwise stores under bit 0x2000 for field 50.
         */
        public ErpOverallResults setWarmUpQualSpeed(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            warmUpQualSpeed_ = value;
            bitField0_ |= 0x2000;
            return this;
        }
        
        /**
         * Reads bit 0x2000, set by the setter or by tag 402.
         */
        public boolean hasWarmUpQualSpeed() {
            return ((bitField0_ & 0x2000)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x2000.
         */
        public ErpOverallResults clearWarmUpQualSpeed(){
            warmUpQualSpeed_ = "";
            bitField0_ &= ~0x2000;
            return this;
        }
        
        
        //optional string lap1QualSpeed = 51;
        private String lap1QualSpeed_;
        /**
         * Empty string when unset.
         */
        public String getLap1QualSpeed() {
            return lap1QualSpeed_;
        }
        
        /**
         * Null throws before any change; otherwise stores under bit 0x4000 for field 51.
         */
        public ErpOverallResults setLap1QualSpeed(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            lap1QualSpeed_= value;
            bitField0_ |= 0x4000;
            return this;
        }
        
        /**
         * Reads bit 0x4000, set by the setter or by tag 410.
         */
        public boolean hasLap1QualSpeed() {
            return ((bitField0_ & 0x4000)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x4000.
         */
        public ErpOverallResults clearLap1QualSpeed(){
            lap1QualSpeed_= "";
            bitField0_ &= ~0x4000;
            return this;
        }
        
        
        //optional string lap2QualSpeed = 52;
        private String lap2QualSpeed_;
        /**
         * Empty string when unset.
         */
        public String getLap2QualSpeed() {
            return lap2QualSpeed_;
        }
        
        /**
         * Null throws before any change; otherwise stores under bit 0x8000 for field 52.
         */
        public ErpOverallResults setLap2QualSpeed(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            lap2QualSpeed_= value;
            bitField0_ |= 0x8000;
            return this;
        }
        
        /**
         * Reads bit 0x8000, set by the setter or by tag 418.
         */
        public boolean hasLap2QualSpeed() {
            return ((bitField0_ & 0x8000)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x8000.
         */
        public ErpOverallResults clearLap2QualSpeed(){
            lap2QualSpeed_= "";
            bitField0_ &= ~0x8000;
            return this;
        }
        
        //optional string lap3QualSpeed = 53;
        private String lap3QualSpeed_;
        /**
         * Empty string when unset.
         */
        public String getLap3QualSpeed() {
            return lap3QualSpeed_;
        }
        
        /**
         * Null throws before any change; otherwise stores under bit 0x10000 for field 53.
         */
        public ErpOverallResults setLap3QualSpeed(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            lap3QualSpeed_= value;
            bitField0_ |= 0x10000;
            return this;
        }
        
        /**
         * Reads bit 0x10000, set by the setter or by tag 426.
         */
        public boolean hasLap3QualSpeed() {
            return ((bitField0_ & 0x10000)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x10000.
         */
        public ErpOverallResults clearLap3QualSpeed(){
            lap3QualSpeed_= "";
            bitField0_ &= ~0x10000;
            return this;
        }
        
        //optional string lap4QualSpeed = 54;
        private String lap4QualSpeed_;
        /**
         * Empty string when unset.
         */
        public String getLap4QualSpeed() {
            return lap4QualSpeed_;
        }
        
        /**
         * Null throws before any change; otherwise stores under bit 0x20000 for field 54.
         */
        public ErpOverallResults setLap4QualSpeed(String value) {
            if (value == null){
                throw new NullPointerException();
            }
            lap4QualSpeed_= value;
            bitField0_ |= 0x20000;
            return this;
        }
        
        /**
         * Reads bit 0x20000, set by the setter or by tag 434.
         */
        public boolean hasLap4QualSpeed() {
            return ((bitField0_ & 0x20000)  != 0x0000);
        }
        
        /**
         * Empties the value and clears bit 0x20000.
         */
        public ErpOverallResults clearLap4QualSpeed(){
            lap4QualSpeed_= "";
            bitField0_ &= ~0x20000;
            return this;
        }
        
        //optional int32 pctRemain = 55;
        private int pctRemain_;
        /**
         * Returns 0 when unset.
         */
        public int getPctRemain() {
            return pctRemain_;
        }
     
        /**
         * Stores under bit 0x40000 for field 55; no range is enforced on the value.
         */
        public ErpOverallResults setPctRemain(int value) {
            pctRemain_ = value;
            bitField0_ |= 0x40000;
            return this;
        }
        
        /**
         * Reads bit 0x40000, set by the setter or by tag 440.
         */
        public boolean hasPctRemain() {
            return ((bitField0_ & 0x40000)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x40000.
         */
        public ErpOverallResults clearPctRemain(){
            pctRemain_  = 0;
            bitField0_ &= ~0x40000;
            return this;
        }
        
        //optional bool deployActive = 56;
        private boolean deployActive_;
        /**
         * Returns false when unset.
         */
        public boolean getDeployActive() {
            return deployActive_;
        }

        /**
         * Stores under bit 0x80000 for field 56.
         */
        public ErpOverallResults setDeployActive(boolean value) {
            deployActive_ = value;
            bitField0_ |= 0x80000;
            return this;
        }
        
        /**
         * Reads bit 0x80000, set by the setter or by tag 448.
         */
        public boolean hasDeployActive() {
            return ((bitField0_ & 0x80000)  != 0x0000);
        }
        
        /**
         * Resets to false and clears bit 0x80000.
         */
        public ErpOverallResults clearDeployActive(){
            deployActive_ = false;
            bitField0_ &= ~0x80000;
            return this;
        }
        
        //optional bool regenActive = 57;
        private boolean regenActive_;
        /**
         * Returns false when unset.
         */
        public boolean getRegenActive() {
            return regenActive_;
        }

        /**
         * Stores under bit 0x100000 for field 57.
         */
        public ErpOverallResults setRegenActive(boolean value) {
            regenActive_ = value;
            bitField0_ |= 0x100000;
            return this;
        }
        
        /**
         * Reads bit 0x100000, set by the setter or by tag 456.
         */
        public boolean hasRegenActive() {
            return ((bitField0_ & 0x100000)  != 0x0000);
        }
        
        /**
         * Resets to false and clears bit 0x100000.
         */
        public ErpOverallResults clearRegenActive(){
            regenActive_ = false;
            bitField0_ &= ~0x100000;
            return this;
        }
        
        // optional int32 rankRace2 = 58 [default = 0]
        private int rankRace2_;
        /**
         * Returns 0 when unset; hasRankRace2() tells unset from an explicit 0.
         */
        public int getRankRace2() {
            return rankRace2_;
        }
     
        /**
         * Stores under bit 0x200000 for field 58, the highest bit in use; a new optional field
         * would take 0x400000.
         */
        public ErpOverallResults setRankRace2(int value) {
            rankRace2_ = value;
            bitField0_ |= 0x200000;
            return this;
        }
        
        /**
         * Reads bit 0x200000, set by the setter or by tag 464.
         */
        public boolean hasRankRace2() {
            return ((bitField0_ & 0x200000)  != 0x0000);
        }
        
        /**
         * Zeroes the value and clears bit 0x200000.
         */
        public ErpOverallResults clearRankRace2(){
            rankRace2_ = 0;
            bitField0_ &= ~0x200000;
            return this;
        }
        
        
        // Used for bitField state management.
        private int bitField0_;
        
        /**
         * Calls clear(), leaving both nested messages null and no optional field present.
         */
        public ErpOverallResults(){
            clear();
        }

        /**
         * Nulls both nested messages so they are omitted, empties strings, zeroes numbers and
         * drops all 22 presence bits at once by zeroing bitField0_.
         */
        public ErpOverallResults clear(){
            bitField0_ = 0;
            header = null;
            deleted = false;
            marker = 0;
            rank = 0;
            overallRank = 0;
            startPosition = 0;
            bestLapTime = 0;
            bestLap = 0;
            lastLapTime = 0;
            laps = 0;
            totalTime = 0;
            lastWarmUpQualTime = 0;
            lap1QualTime = 0;
            lap2QualTime = 0;
            lap3QualTime = 0;
            lap4QualTime = 0;
            totalQualTime = 0;
            status = "";
            behindLeader = "";
            gapPreceding = "";
            onTrack = false;
            pitStops = 0;
            lastPitLap = 0;
            sincePitLaps = 0;
            flagStatus = "";
            carNumber = "";
            firstName = "";
            lastName = "";
            division = "";
            equipment = "";
            license= "";
            team= "";
            totalEntrantPoints = 0;
            totalDriverPoints = 0;
            comment = "";
            
            overtakeRemain_ = 0;
            overtakeActive_ = false;
            tireType_ = "";
            bestSpeed_ = "";
            lastSpeed_ = "";
            averageSpeed_ = "";
            entrantId_ = 0;
            teamId_ = 0;
            driverId_ = 0;
            rcDriverId_ = 0;
            totalChassisPoints_ = 0;
            totalEnginePoints_ = 0;
            offTrack_ = false;
            
            leaderBoardColors = null;
            warmUpQualSpeed_ = "";
            lap1QualSpeed_ = "";
            lap2QualSpeed_ = "";
            lap3QualSpeed_ = "";
            lap4QualSpeed_ = "";
            pctRemain_ = 0;
            deployActive_ = false;
            regenActive_ = false;
            rankRace2_ = 0;
            
            
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeBool(2, deleted);
            output.writeInt32(3, marker);
            output.writeInt32(4, rank);
            output.writeInt32(5, overallRank);
            output.writeInt32(6, startPosition);
            output.writeInt64(7, bestLapTime);
            output.writeInt32(8, bestLap);
            output.writeInt64(9, lastLapTime);
            output.writeInt32(10, laps);
            output.writeInt64(11, totalTime);
            output.writeInt64(12, lastWarmUpQualTime);
            output.writeInt64(13, lap1QualTime);
            output.writeInt64(14, lap2QualTime);
            output.writeInt64(15, lap3QualTime);
            output.writeInt64(16, lap4QualTime);
            output.writeInt64(17, totalQualTime);
            output.writeString(18, status);
            output.writeString(19, behindLeader);
            output.writeString(20, gapPreceding );
            output.writeBool(21, onTrack);
            output.writeInt32(22, pitStops);
            output.writeInt32(23, lastPitLap);
            output.writeInt32(24, sincePitLaps );
            output.writeString(25, flagStatus);
            output.writeString(26, carNumber);
            output.writeString(27, firstName);
            output.writeString(28, lastName);
            output.writeString(29, division);
            output.writeString(30, equipment);
            output.writeString(31, license);
            output.writeString(32, team);
            output.writeInt32(33, totalEntrantPoints);
            output.writeInt32(34, totalDriverPoints);
            output.writeString(35, comment);
            
            // The operands are in the opposite order to neighbouring checks, but the bitwise AND
            // gives the same result.
            if ((0x0001 & bitField0_) != 0) {
                output.writeInt32(36, overtakeRemain_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeBool(37, overtakeActive_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                output.writeString(38, tireType_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                output.writeString(39, bestSpeed_);
            }
            if ((0x0010 & bitField0_) != 0) {
                output.writeString(40, lastSpeed_);
            }
            if ((bitField0_ & 0x0020) != 0) {
                output.writeString(41, averageSpeed_ );
            }
            if ((bitField0_ & 0x0040) != 0) {
                output.writeInt32(42, entrantId_);
            }
            if ((bitField0_ & 0x0080) != 0) {
                output.writeInt32(43, teamId_);
            }
            if ((bitField0_ & 0x0100) != 0) {
                output.writeInt32(44, driverId_);
            }
            if ((bitField0_ & 0x0200) != 0) {
                output.writeInt32(45, rcDriverId_ );
            }
            if ((bitField0_ & 0x0400) != 0) {
                output.writeInt32(46, totalChassisPoints_);
            }
            if ((bitField0_ & 0x0800) != 0) {
                output.writeInt32(47, totalEnginePoints_);
            }
            if ((bitField0_ & 0x1000) != 0) {
                output.writeBool(48, offTrack_);
            }
            // The nested colours carry a length prefix from their own computed size; a
            // LeaderBoardColors with no bits set still produces the two-byte tag and a zero
            // length, three bytes.
            if (leaderBoardColors != null) {
                output.writeMessage(49, leaderBoardColors);
            }
            if ((bitField0_ & 0x2000) != 0) {
                output.writeString(50, warmUpQualSpeed_);
            }
            if ((bitField0_ & 0x4000) != 0) {
                output.writeString(51, lap1QualSpeed_);
            }
            if ((bitField0_ & 0x8000) != 0) {
                output.writeString(52, lap2QualSpeed_);
            }
            if ((bitField0_ & 0x10000) != 0) {
                output.writeString(53, lap3QualSpeed_);
            }
            if ((bitField0_ & 0x20000) != 0) {
                output.writeString(54, lap4QualSpeed_);
            }
            if ((bitField0_ & 0x40000) != 0) {
                output.writeInt32(55, pctRemain_);
            }
            if ((bitField0_ & 0x80000) != 0) {
                output.writeBool(56, deployActive_);
            }
            if ((bitField0_ & 0x100000) != 0) {
                output.writeBool(57, regenActive_);
            }
            if ((bitField0_ & 0x200000) != 0) {
                output.writeInt32(58, rankRace2_);
            }
            
            super.writeTo(output);
        }


        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeBoolSize(2, deleted);
            size += CodedOutputByteBufferNano.computeInt32Size(3, marker);
            size += CodedOutputByteBufferNano.computeInt32Size(4, rank);
            size += CodedOutputByteBufferNano.computeInt32Size(5, overallRank);
            size += CodedOutputByteBufferNano.computeInt32Size(6, startPosition);
            size += CodedOutputByteBufferNano.computeInt64Size(7, bestLapTime);
            size += CodedOutputByteBufferNano.computeInt32Size(8, bestLap);
            size += CodedOutputByteBufferNano.computeInt64Size(9, lastLapTime);
            size += CodedOutputByteBufferNano.computeInt32Size(10, laps);
            size += CodedOutputByteBufferNano.computeInt64Size(11, totalTime);
            size += CodedOutputByteBufferNano.computeInt64Size(12, lastWarmUpQualTime );
            size += CodedOutputByteBufferNano.computeInt64Size(13, lap1QualTime);
            size += CodedOutputByteBufferNano.computeInt64Size(14, lap2QualTime);
            size += CodedOutputByteBufferNano.computeInt64Size(15, lap3QualTime);
            size += CodedOutputByteBufferNano.computeInt64Size(16, lap4QualTime);
            size += CodedOutputByteBufferNano.computeInt64Size(17, totalQualTime);
            size += CodedOutputByteBufferNano.computeStringSize(18, status);
            size += CodedOutputByteBufferNano.computeStringSize(19, behindLeader);
            size += CodedOutputByteBufferNano.computeStringSize(20, gapPreceding);
            size += CodedOutputByteBufferNano.computeBoolSize(21, onTrack);
            size += CodedOutputByteBufferNano.computeInt32Size(22, pitStops);
            size += CodedOutputByteBufferNano.computeInt32Size(23, lastPitLap);
            size += CodedOutputByteBufferNano.computeInt32Size(24, sincePitLaps );
            size += CodedOutputByteBufferNano.computeStringSize(25, flagStatus);
            size += CodedOutputByteBufferNano.computeStringSize(26, carNumber);
            size += CodedOutputByteBufferNano.computeStringSize(27, firstName);
            size += CodedOutputByteBufferNano.computeStringSize(28, lastName);
            size += CodedOutputByteBufferNano.computeStringSize(29, division);
            size += CodedOutputByteBufferNano.computeStringSize(30, equipment);
            size += CodedOutputByteBufferNano.computeStringSize(31, license);
            size += CodedOutputByteBufferNano.computeStringSize(32, team);
            size += CodedOutputByteBufferNano.computeInt32Size(33, totalEntrantPoints);
            size += CodedOutputByteBufferNano.computeInt32Size(34, totalDriverPoints);
            size += CodedOutputByteBufferNano.computeStringSize(35, comment);
            
            if ((0x0001 & bitField0_) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(36, this.overtakeRemain_);
            }
            
            if ((bitField0_ & 0x0002) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(37, this.overtakeActive_);
            }
            
            if ((bitField0_ & 0x0004) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(38, this.tireType_);
            }
            
            if ((bitField0_ & 0x0008) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(39, this.bestSpeed_);
            }
            
            if ((0x0010 & bitField0_) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(40, this.lastSpeed_);
            }
            
            if ((bitField0_ & 0x0020) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(41, this.averageSpeed_);
            }
            
            if ((bitField0_ & 0x0040) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(42, this.entrantId_);
            }
            
            if ((bitField0_ & 0x0080) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(43, teamId_);
            }
            
            if ((bitField0_ & 0x0100) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(44, driverId_);
            }
            
            if ((bitField0_ & 0x0200) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(45, rcDriverId_);
            }
            
            if ((bitField0_ & 0x0400) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(46, totalChassisPoints_);
            }
            
            if ((bitField0_ & 0x0800) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(47, totalEnginePoints_);
            }
            
            if ((bitField0_ & 0x1000) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(48, offTrack_);
            }
            
            if (leaderBoardColors != null) {
                size+= CodedOutputByteBufferNano.computeMessageSize(49, leaderBoardColors);
            }
            
            if ((bitField0_ & 0x2000) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(50, warmUpQualSpeed_);
            } 
            
            if ((bitField0_ & 0x4000) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(51, lap1QualSpeed_);
            } 
            
            if ((bitField0_ & 0x8000) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(52, lap2QualSpeed_);
            } 
            
            if ((bitField0_ & 0x10000) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(53, lap3QualSpeed_);
            }
            
            if ((bitField0_ & 0x20000) != 0) {
                size+= CodedOutputByteBufferNano.computeStringSize(54, lap4QualSpeed_);
            } 
            
            if ((bitField0_ & 0x40000) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(55, pctRemain_);
            }
            
            // 0x0080000 is the same value as 0x80000, the deployActive bit, written with an extra
            // leading zero.
            if ((bitField0_ & 0x0080000) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(56, deployActive_);
            }
            
            if ((bitField0_ & 0x100000) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(57, regenActive_);
            }
            
            if ((bitField0_ & 0x200000) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(58, rankRace2_);
            }
            
            return size;
        }
        
        @Override
        public ErpOverallResults mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new ErpHeader();
                    }
                    input.readMessage(header);
                    continue;
                }
                if (tag == 16) {
                    this.deleted = input.readBool();
                    continue;
                }
                if (tag == 24) {
                    this.marker = input.readInt32();
                    continue;
                }
                if (tag == 32) {
                    this.rank = input.readInt32();
                    continue;
                }         

                if (tag == 40) {
                    this.overallRank = input.readInt32();
                    continue;
                }
                if (tag == 48) {
                    this.startPosition= input.readInt32();
                    continue;
                }
                if (tag == 56) {
                    this.bestLapTime = input.readInt64();
                    continue;
                }
                if (tag == 64) {
                    this.bestLap= input.readInt32();
                    continue;
                }
                if (tag == 72) {
                    this.lastLapTime = input.readInt64();
                    continue;
                }    
                if (tag == 80) {
                    this.laps = input.readInt32();
                    continue;
                }
                if (tag == 88) {
                    this.totalTime = input.readInt64();
                    continue;
                }
                if (tag == 96) {
                    this.lastWarmUpQualTime = input.readInt64();
                    continue;
                }
                if (tag == 104) {
                    this.lap1QualTime = input.readInt64();
                    continue;
                }
                if (tag == 112) {
                    this.lap2QualTime = input.readInt64();
                    continue;
                }
                if (tag == 120) {
                    this.lap3QualTime = input.readInt64();
                    continue;
                }
                if (tag == 128) {
                    this.lap4QualTime = input.readInt64();
                    continue;
                }
                if (tag == 136) {
                    this.totalQualTime= input.readInt64();
                    continue;
                }
                if (tag == 146) {
                    this.status= input.readString();
                    continue;
                }
                if (tag == 154) {
                    this.behindLeader= input.readString();
                    continue;
                }
                if (tag == 162) {
                    this.gapPreceding= input.readString();
                    continue;
                }
                if (tag == 168) {
                    this.onTrack= input.readBool();
                    continue;
                }
                if (tag == 176) {
                    this.pitStops= input.readInt32();
                    continue;
                }
                if (tag == 184) {
                    this.lastPitLap= input.readInt32();
                    continue;
                }
                if (tag == 192) {
                    this.sincePitLaps= input.readInt32();
                    continue;
                }
                if (tag == 202) {
                    this.flagStatus= input.readString();
                    continue;
                }
                if (tag == 210) {
                    this.carNumber= input.readString();
                    continue;
                }
                if (tag == 218) {
                    this.firstName= input.readString();
                    continue;
                }
                if (tag == 226) {
                    this.lastName= input.readString();
                    continue;
                }
                if (tag == 234) {
                    this.division= input.readString();
                    continue;
                }
                if (tag == 242) {
                    this.equipment= input.readString();
                    continue;
                }
                if (tag == 250) {
                    this.license= input.readString();
                    continue;
                }
                if (tag == 258) {
                    this.team= input.readString();
                    continue;
                }
                if (tag == 264) {
                    this.totalEntrantPoints= input.readInt32();
                    continue;
                }
                if (tag == 272) {
                    this.totalDriverPoints= input.readInt32();
                    continue;
                }
                if (tag == 282) {
                    this.comment= input.readString();
                    continue;
                }
                // Field 36 (36<<3 = 288), the first optional field, sets bit 0x0001.
                if (tag == 288) {
                    this.overtakeRemain_ = input.readInt32();
                    this.bitField0_ |= 0x0001;
                    continue;
                }
                if (tag == 296) {
                    this.overtakeActive_= input.readBool();
                    this.bitField0_ |= 0x0002;
                    continue;
                }
                if (tag == 306) {
                    this.tireType_= input.readString();
                    this.bitField0_ |= 0x0004;
                    continue;
                }
                if (tag == 314) {
                    this.bestSpeed_= input.readString();
                    this.bitField0_ |= 0x0008;
                    continue;
                }
                if (tag == 322) {
                    this.lastSpeed_= input.readString();
                    this.bitField0_ |= 0x0010;
                    continue;
                }
                if (tag == 330) {
                    this.averageSpeed_= input.readString();
                    this.bitField0_ |= 0x0020;
                    continue;
                }
                if (tag == 336) {
                    this.entrantId_= input.readInt32();
                    this.bitField0_ |= 0x0040;
                    continue;
                }
                if (tag == 344) {
                    this.teamId_= input.readInt32();
                    this.bitField0_ |= 0x0080;
                    continue;
                }
                if (tag == 352) {
                    this.driverId_= input.readInt32();
                    this.bitField0_ |= 0x0100;
                    continue;
                }
                if (tag == 360) {
                    this.rcDriverId_= input.readInt32();
                    this.bitField0_ |= 0x0200;
                    continue;
                }
                if (tag == 368) {
                    this.totalChassisPoints_= input.readInt32();
                    this.bitField0_ |= 0x0400;
                    continue;
                }
                if (tag == 376) {
                    this.totalEnginePoints_= input.readInt32();
                    this.bitField0_ |= 0x0800;
                    continue;
                }
                if (tag == 384) {
                    this.offTrack_= input.readBool();
                    this.bitField0_ |= 0x1000;
                    continue;
                }
                // Field 49 (49<<3|2 = 394): allocates the colours only when a record arrives, so
                // an absent one stays null and is omitted on write.
                if (tag == 394) {
                    if (leaderBoardColors == null) {
                        leaderBoardColors = new LeaderBoardColors();
                    }
                    input.readMessage(leaderBoardColors);
                    continue;
                }
                if (tag == 402) {
                    this.warmUpQualSpeed_= input.readString();
                    this.bitField0_ |= 0x2000;
                    continue;
                }
                if (tag == 410) {
                    this.lap1QualSpeed_= input.readString();
                    this.bitField0_ |= 0x4000;
                    continue;
                }
                if (tag == 418) {
                    this.lap2QualSpeed_= input.readString();
                    this.bitField0_ |= 0x8000;
                    continue;
                }
                if (tag == 426) {
                    this.lap3QualSpeed_= input.readString();
                    this.bitField0_ |= 0x10000;
                    continue;
                }
                if (tag == 434) {
                    this.lap4QualSpeed_= input.readString();
                    this.bitField0_ |= 0x20000;
                    continue;
                }
                if (tag == 440) {
                    this.pctRemain_= input.readInt32();
                    this.bitField0_ |= 0x40000;
                    continue;
                }
                if (tag == 448) {
                    this.deployActive_= input.readBool();
                    this.bitField0_ |= 0x80000;
                    continue;
                }
                if (tag == 456) {
                    this.regenActive_= input.readBool();
                    this.bitField0_ |= 0x100000;
                    continue;
                }
                if (tag == 464) {
                    this.rankRace2_= input.readInt32();
                    this.bitField0_ |= 0x200000;
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpOverallResults parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpOverallResults(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpOverallResults parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpOverallResults().mergeFrom(input);
        }
    }
    
    /**
     * A single telemetry sample for one car: header, car number, time of day, float channels for
     * speed, inputs, acceleration, boost and GPS position, and overtake values, all required and
     * always written, plus four optional fields (isInPit, pctRemain, deployActive, regenActive)
     * behind bits 0x0001 to 0x0008. Marked java.io.Serializable.
     */
    public final static class ErpTelemetry extends ExtendableMessageNano<ErpTelemetry> implements java.io.Serializable {
      
        private static volatile ErpTelemetry[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for telemetryMessages.
         */
        public static ErpTelemetry[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpTelemetry[0];
                    }
                }
            }
            return _emptyArray;
        }

        //required ErpHeader header = 1;
        public ErpHeader header;
        
        //required string carNumber = 2;
        public String carNumber;
        
        //required int32 timeOfDay = 3;
        public int timeOfDay;
        
        //required float lapDistance = 4;
        public float lapDistance;
        
        //required float vehicleSpeed = 5;
        public float vehicleSpeed;
        
        //required int32 engineSpeed = 6;
        public int engineSpeed;
        
        //required int32 gear = 7;
        public int gear;
        
        //required float breakPercentage = 8;
        public float breakPercentage;
        
        //required float throttle = 9;
        public float throttle;
        
        //required float steering = 10;
        public float steering;
        
        //required float longAccel = 11;
        public float longAccel;
        
        //required float latAccel = 12;
        public float latAccel;
        
        //required float vertAccel = 13;
        public float vertAccel;
        
        //required float boostPressure = 14;
        public float boostPressure;
        
        //required string tireType = 15;
        public String tireType;
        
        //required int32 otEvent = 16;
        public int otEvent;
        
        //required int32 otRemain = 17;
        public int otRemain;
        
        //required bool otStatus = 18;
        public boolean otStatus;
        
        //required float gpsAltitude = 19;
        public float gpsAltitude;
        
        //required float gpsLat = 20;
        public float gpsLat;
        
        //required float gpsLong = 21;
        public float gpsLong;
        
        //optional bool isInPit = 22;
        private boolean isInPit_;
        /**
         * Returns false when unset; hasIsInPit() tells unset from an explicit false.
         */
        public boolean getIsInPit() {
            return isInPit_;
        }
        
        /**
         * Stores under bit 0x0001 for field 22, so an explicit false is still written.
         */
        public ErpTelemetry setIsInPit(boolean value) {
            isInPit_ = value;
            bitField0_ |= 0x0001;
            return this;
        }
        
        /**
         * Reads bit 0x0001, set by the setter or by tag 176.
         */
        public boolean hasIsInPit(){
            return ((bitField0_ & 0x0001) != 0);
        }
        
        /**
         * Resets to false and clears bit 0x0001.
         */
        public ErpTelemetry clearIsInPit(){
            isInPit_ = false;
            bitField0_ &= ~0x0001;
            return this;
        }
        
        //optional int32 pctRemain = 23;
        private int pctRemain_;
        /**
         * Returns 0 when unset.
         */
        public int getPctRemain() {
            return pctRemain_;
        }
        
        /**
         * Stores under bit 0x0002 for field 23.
         */
        public ErpTelemetry setPctRemain(int value) {
            pctRemain_ = value;
            bitField0_ |= 0x0002;
            return this;
        }
        
        /**
         * Reads bit 0x0002, set by the setter or by tag 184.
         */
        public boolean hasPctRemain(){
            return ((bitField0_ & 0x0002) != 0);
        }
        
        /**
         * Zeroes the value and clears bit 0x0002.
         */
        public ErpTelemetry clearPctRemain(){
            pctRemain_ = 0;
            bitField0_ &= ~0x0002;
            return this;
        }
        
        //optional bool deployActive = 24;
        private boolean deployActive_;
        /**
         * Returns false when unset.
         */
        public boolean getDeployActive() {
            return deployActive_;
        }
        
        /**
         * Stores under bit 0x0004 for field 24.
         */
        public ErpTelemetry setDeployActive(boolean value) {
            deployActive_ = value;
            bitField0_ |= 0x0004;
            return this;
        }
        
        /**
         * Reads bit 0x0004, set by the setter or by tag 192.
         */
        public boolean hasDeployActive(){
            return ((bitField0_ & 0x0004) != 0);
        }
        
        /**
         * Resets to false and clears bit 0x0004.
         */
        public ErpTelemetry clearDeployActive(){
            deployActive_ = false;
            bitField0_ &= ~0x0004;
            return this;
        }
        
        //optional bool regenActive = 25;       
        private boolean regenActive_;
        /**
         * Returns false when unset.
         */
        public boolean getRegenActive() {
            return regenActive_;
        }
        
        /**
         * Stores under bit 0x0008 for field 25, the highest bit this message uses.
         */
        public ErpTelemetry setRegenActive(boolean value) {
            regenActive_ = value;
            bitField0_ |= 0x0008;
            return this;
        }
        
        /**
         * Reads bit 0x0008, set by the setter or by tag 200.
         */
        public boolean hasRegenActive(){
            return ((bitField0_ & 0x0008) != 0);
        }
        
        /**
         * Resets to false and clears bit 0x0008.
         */
        public ErpTelemetry clearRegenActive(){
            regenActive_ = false;
            bitField0_ &= ~0x0008;
            return this;
        }
        // Used for bitField state management.
        private int bitField0_;
        
        /**
         * Calls clear(), leaving header null, strings empty and floats at 0.0f.
         */
        public ErpTelemetry(){
            clear();
        }

        /**
         * Resets every channel, the four optional values and their bits, unknown fields and cached
         * size.
         */
        public ErpTelemetry clear(){
            bitField0_ = 0;
            header = null;
            carNumber = "";
            timeOfDay = 0;
            lapDistance = 0.0f;
            vehicleSpeed = 0.0f;
            engineSpeed = 0;
            gear = 0;
            breakPercentage = 0.0f;
            throttle = 0.0f;
            steering = 0.0f;
            longAccel = 0.0f;
            latAccel = 0.0f;
            vertAccel = 0.0f ;
            boostPressure = 0.0f;
            tireType = "";
            otEvent = 0;
            otRemain = 0;
            otStatus = false;
            gpsAltitude = 0.0f;
            gpsLat = 0.0f;
            gpsLong = 0.0f;
            isInPit_ = false;
            pctRemain_ = 0;
            deployActive_ = false;
            regenActive_ = false;
            
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, carNumber);
            output.writeInt32(3, timeOfDay);
            // Floats use the fixed 32-bit encoding, four data bytes whatever the value, so these
            // channels cost the same at rest or at speed.
            output.writeFloat(4, lapDistance);
            output.writeFloat(5, vehicleSpeed);
            output.writeInt32(6, engineSpeed);
            output.writeInt32(7, gear);
            output.writeFloat(8, breakPercentage);
            output.writeFloat(9, throttle);
            output.writeFloat(10, steering);
            output.writeFloat(11, longAccel);
            output.writeFloat(12, latAccel);
            output.writeFloat(13, vertAccel);
            output.writeFloat(14, boostPressure);
            output.writeString(15, tireType);
            output.writeInt32(16, otEvent);
            output.writeInt32(17, otRemain);
            output.writeBool(18, otStatus);
            output.writeFloat(19, gpsAltitude);
            output.writeFloat(20, gpsLat);
            output.writeFloat(21, gpsLong);
            
            if ((bitField0_ & 0x0001) != 0) {
                output.writeBool(22, isInPit_);
            }
            
            if ((bitField0_ & 0x0002) != 0) {
                output.writeInt32(23, pctRemain_);
            }
            
            if ((bitField0_ & 0x0004) != 0) {
                output.writeBool(24, deployActive_);
            }
            
            if ((bitField0_ & 0x0008) != 0) {
                output.writeBool(25, regenActive_);
            }
            
            super.writeTo(output);
        }


        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, carNumber);
            size += CodedOutputByteBufferNano.computeInt32Size(3, timeOfDay);
            size += CodedOutputByteBufferNano.computeFloatSize(4, lapDistance);
            size += CodedOutputByteBufferNano.computeFloatSize(5, vehicleSpeed);
            size += CodedOutputByteBufferNano.computeInt32Size(6, engineSpeed);
            size += CodedOutputByteBufferNano.computeInt32Size(7, gear);
            size += CodedOutputByteBufferNano.computeFloatSize(8, breakPercentage);
            size += CodedOutputByteBufferNano.computeFloatSize(9, throttle );
            size += CodedOutputByteBufferNano.computeFloatSize(10, steering );
            size += CodedOutputByteBufferNano.computeFloatSize(11, longAccel);
            size += CodedOutputByteBufferNano.computeFloatSize(12, latAccel);
            size += CodedOutputByteBufferNano.computeFloatSize(13, vertAccel );
            size += CodedOutputByteBufferNano.computeFloatSize(14, boostPressure);
            size += CodedOutputByteBufferNano.computeStringSize(15, tireType);
            size += CodedOutputByteBufferNano.computeInt32Size(16, otEvent);
            size += CodedOutputByteBufferNano.computeInt32Size(17, otRemain);
            size += CodedOutputByteBufferNano.computeBoolSize(18, otStatus);
            size += CodedOutputByteBufferNano.computeFloatSize(19, gpsAltitude);
            size += CodedOutputByteBufferNano.computeFloatSize(20, gpsLat);
            size += CodedOutputByteBufferNano.computeFloatSize(21, gpsLong);   
            if ((bitField0_ & 0x0001) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(22, this.isInPit_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                size+= CodedOutputByteBufferNano.computeInt32Size(23, this.pctRemain_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(24, this.deployActive_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(25, this.regenActive_);
            }
            return size;
        }
        
        @Override
        public ErpTelemetry mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new ErpHeader();
                    }
                    input.readMessage(header);
                    continue;
                }
                if (tag == 18) {
                    this.carNumber = input.readString();
                    continue;
                }
                if (tag == 24) {
                    this.timeOfDay = input.readInt32();
                    continue;
                }
                if (tag == 37) {
                    this.lapDistance = input.readFloat();
                    continue;
                }
                if (tag == 45) {
                    this.vehicleSpeed = input.readFloat();
                    continue;
                }
                if (tag == 48) {
                    this.engineSpeed = input.readInt32();
                    continue;
                }    
                if (tag == 56) {
                    this.gear = input.readInt32();
                    continue;
                }
                if (tag == 69) {
                    this.breakPercentage = input.readFloat();
                    continue;
                }
                if (tag == 77) {
                    this.throttle = input.readFloat();
                    continue;
                }
                if (tag == 85) {
                    this.steering = input.readFloat();
                    continue;
                }
                if (tag == 93) {
                    this.longAccel = input.readFloat();
                    continue;
                }
                if (tag == 101) {
                    this.latAccel= input.readFloat();
                    continue;
                }
                if (tag == 109) {
                    this.vertAccel = input.readFloat();
                    continue;
                }
                if (tag == 117) {
                    this.boostPressure= input.readFloat();
                    continue;
                }
                if (tag == 122) {
                    this.tireType= input.readString();
                    continue;
                }
                if (tag == 128) {
                    this.otEvent= input.readInt32();
                    continue;
                }
                if (tag == 136) {
                    this.otRemain= input.readInt32();
                    continue;
                }
                if (tag == 144) {
                    this.otStatus= input.readBool();
                    continue;
                }
                if (tag == 157) {
                    this.gpsAltitude = input.readFloat();
                    continue;
                }
                if (tag == 165) {
                    this.gpsLat = input.readFloat();

                    continue;
                }
                if (tag == 173) {
                    this.gpsLong = input.readFloat();
                    continue;
                }
                // Field 22 (22<<3 = 176), the first optional field, sets bit 0x0001.
                if (tag == 176) {
                    this.isInPit_= input.readBool();
                    this.bitField0_ |= 0x0001;
                    continue;
                }
                if (tag == 184) {
                    this.pctRemain_= input.readInt32();
                    this.bitField0_ |= 0x0002;
                    continue;
                }
                if (tag == 192) {
                    this.deployActive_= input.readBool();
                    this.bitField0_ |= 0x0004;
                    continue;
                } 
                if (tag == 200) {
                    this.regenActive_= input.readBool();
                    this.bitField0_ |= 0x0008;
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpTelemetry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpTelemetry(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpTelemetry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpTelemetry().mergeFrom(input);
        }
    }
    
    /**
     * Entry-list record for one car: an optional header plus 14 public fields, where driverId,
     * teamId and engineId are strings and uniqueId and competitorId are int32. All but the header
     * are always written.
     */
    public final static class ErpEntry extends ExtendableMessageNano<ErpEntry>{
      
        private static volatile ErpEntry[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray(); ErpMessage.clear()
         * uses it for entries.
         */
        public static ErpEntry[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpEntry[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //required ErpHeader header = 1;
        public ErpHeader header;
        
        //required String carNumber = 2;
        public String carNumber;
        
        //required int32 uniqueId = 3;
        public int uniqueId;
        
        //required String driverName = 4;
        public String driverName;
        
        //required int32 startPosition = 5;
        public int startPosition;
        
        //required String division = 6;
        public String division;
        
        //required String driverId = 7;
        public String driverId;
        
        //required String transponderNumber = 8;
        public String transponderNumber;
        
        //required String equipment = 9;
        public String equipment;
        
        //required String license = 10;
        public String license;
        
        //required String team = 11;
        public String team;
        
        //required String teamId = 12;
        public String teamId;
        
        //required String engine = 13;
        public String engine;
        
        //required String engineId = 14;
        public String engineId;
        
        //required int32 competitorId = 15;
        public int competitorId;

        /**
         * Calls clear() so all string fields start non-null.
         */
        public ErpEntry(){
            clear();
        }

        /**
         * Nulls the header, resets the 14 fields and drops unknown fields and the cached size.
         */
        public ErpEntry clear(){
            header = null;
            carNumber = "";
            uniqueId = 0;
            driverName = "";
            startPosition = 0;
            division = "";
            driverId = "";
            transponderNumber= "";
            equipment = "";
            license = "";
            team = "";
            teamId = "";
            engine = "";
            engineId = "";
            competitorId = 0;
            
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, carNumber);
            output.writeInt32(3, uniqueId);
            output.writeString(4, driverName );
            output.writeInt32(5, startPosition);
            output.writeString(6, division);
            output.writeString(7, driverId);
            output.writeString(8, transponderNumber);
            output.writeString(9, equipment);
            output.writeString(10, license);
            output.writeString(11, team);
            output.writeString(12, teamId);
            output.writeString(13, engine);
            output.writeString(14, engineId);
            output.writeInt32(15, competitorId);
            
            super.writeTo(output);
        }


        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, carNumber);
            size += CodedOutputByteBufferNano.computeInt32Size(3, uniqueId);
            size += CodedOutputByteBufferNano.computeStringSize(4, driverName);
            size += CodedOutputByteBufferNano.computeInt32Size(5, startPosition);
            size += CodedOutputByteBufferNano.computeStringSize(6, division);
            size += CodedOutputByteBufferNano.computeStringSize(7, driverId);
            size += CodedOutputByteBufferNano.computeStringSize(8, transponderNumber);
            size += CodedOutputByteBufferNano.computeStringSize(9, equipment);
            size += CodedOutputByteBufferNano.computeStringSize(10, license);
            size += CodedOutputByteBufferNano.computeStringSize(11, team);
            size += CodedOutputByteBufferNano.computeStringSize(12, teamId);
            size += CodedOutputByteBufferNano.computeStringSize(13, engine);
            size += CodedOutputByteBufferNano.computeStringSize(14, engineId);
            size += CodedOutputByteBufferNano.computeInt32Size(15, competitorId);   
            return size;
        }
        
        @Override
        public ErpEntry mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new ErpHeader();
                    }
                    input.readMessage(header);
                    continue;
                }
                if (tag == 18) {
                    this.carNumber = input.readString();
                    continue;
                }
                if (tag == 24) {
                    this.uniqueId  = input.readInt32();
                    continue;
                }
                if (tag == 34) {
                    this.driverName= input.readString();
                    continue;
                }
                if (tag == 40) {
                    this.startPosition= input.readInt32();
                    continue;
                }    
                if (tag == 50) {
                    this.division = input.readString();
                    continue;
                }
                if (tag == 58) {
                    this.driverId = input.readString();
                    continue;
                }
                if (tag == 66) {
                    this.transponderNumber = input.readString();
                    continue;
                }
                if (tag == 74) {
                    this.equipment = input.readString();
                    continue;
                }
                if (tag == 82) {
                    this.license = input.readString();
                    continue;
                }
                if (tag == 90) {
                    this.team= input.readString();
                    continue;
                }
                if (tag == 98) {
                    this.teamId= input.readString();
                    continue;
                }
                if (tag == 106) {
                    this.engine= input.readString();
                    continue;
                }
                if (tag == 114) {
                    this.engineId = input.readString();
                    continue;
                }
                if (tag == 120) {
                    this.competitorId = input.readInt32();
                    continue;
                }
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh instance.
         */
        public static ErpEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpEntry(), data);
        }

        /**
         * Decodes from an existing stream into a fresh instance.
         */
        public static ErpEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpEntry().mergeFrom(input);
        }
    }
    
    /**
     * Top-level envelope. It holds arrays for nine message kinds at field numbers 100 to 104, 107
     * and 109 to 111, an optional isDifferential flag at 105 tracked by bit 0x0001, and an
     * optional version at 106 present when non-null. Parsing appends incoming records to the
     * arrays, and writing emits each non-null element as its own record.
     */
    public final static class ErpMessage extends ExtendableMessageNano<ErpMessage>{
      
        private static volatile ErpMessage[] _emptyArray;
        
        /**
         * Same double-checked lazy initialisation as ErpHeader.emptyArray().
         */
        public static ErpMessage[] emptyArray(){
            // Lazily initializes the empty array
            if (_emptyArray == null){
                synchronized (
                    InternalNano.LAZY_INIT_LOCK
                ){
                    if (_emptyArray == null){
                        _emptyArray = new ErpMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        //optional bool isDifferential = 105;
        private boolean isDifferential_;
        /**
         * Returns false when unset; hasIsDifferential() tells unset from an explicit false.
         */
        public boolean getIsDifferential() {
            return isDifferential_;
        }
        
        /**
         * Stores under bit 0x0001 for field 105, so an explicit false is still written.
         */
        public ErpMessage setIsDifferential(boolean value) {
            isDifferential_ = value;
            bitField0_ |= 0x0001;
            return this;
        }
        
        /**
         * Reads bit 0x0001, set by the setter or by tag 840.
         */
        public boolean hasIsDifferential(){
            return ((bitField0_ & 0x0001) != 0);
        }
        
        /**
         * Resets to false and clears bit 0x0001 so field 105 is omitted.
         */
        public ErpMessage clearIsDifferential(){
            isDifferential_ = false;
            bitField0_ &= ~0x0001;
            return this;
        }
        
        // optional ErpVersion version = 106;
        public ErpVersion version;
        
        // repeated ErpOverallResults overallResult = 100;
        public ErpOverallResults overallResults[];
        
        // repeated ErpHeartBeat heartbeat = 101;
        public ErpHeartBeat heartbeats[];
        
        // repeated ErpMessages message = 102;
        public ErpMessages messages[];
        
        // repeated ErpTelemetry telemetryMessage = 103;
        public ErpTelemetry telemetryMessages[];
        
        // repeated ErpEntry entry = 104;
        public ErpEntry entries[];
        
        // repeated ErpLineCrossingMessage lineCrossing = 107;
        public ErpLineCrossingMessage lineCrossings[];
        
        // repeated ErpCompletedLapResult completedLapResult = 109;
        public ErpCompletedLapResult completedLapResult[];
        
        // repeated ErpNewLeaderMessage leaderMesssage = 110
        public ErpNewLeaderMessage leaderMesssage[];
        
        // repeated ErpTrackInformation trackInformation = 111
        public ErpTrackInformation trackInformation[];
        
        // Used for bitField state management.
        private int bitField0_;
        
        /**
         * Calls clear(), so every array starts empty and version null.
         */
        public ErpMessage(){
            clear();
        }

        /**
         * Each array is reset to its type's shared empty array, never null, so readers can iterate
         * without null tests; parsing builds new arrays instead of writing into existing ones, so
         * the shared empty arrays stay empty.
         */
        public ErpMessage clear(){
            bitField0_ = 0; 
            isDifferential_ = false;
            version = null;
            overallResults = ErpOverallResults.emptyArray();
            heartbeats = ErpHeartBeat.emptyArray();
            messages = ErpMessages.emptyArray();
            telemetryMessages = ErpTelemetry.emptyArray();
            entries = ErpEntry.emptyArray();
            lineCrossings = ErpLineCrossingMessage.emptyArray();
            completedLapResult = ErpCompletedLapResult.emptyArray();
            leaderMesssage = ErpNewLeaderMessage.emptyArray();
            trackInformation= ErpTrackInformation.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            // overallResult = 100
            if (overallResults != null && overallResults.length > 0) {
                for (int i = 0; i < overallResults.length; i++) {
                    ErpOverallResults overallResult = overallResults[i];
                    if (overallResult != null) {
                        output.writeMessage(100, overallResult);
                    }
                }
            }
            // heartbeat = 101
            if (heartbeats != null && heartbeats.length > 0) {
                for (int i = 0; i < heartbeats.length; i++) {
                    ErpHeartBeat heartbeat = heartbeats[i];
                    if (heartbeat!= null) {
                        output.writeMessage(101, heartbeat);
                    }
                }
            }
            // messages = 102
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    ErpMessages message = messages[i];
                    if (message != null) {
                        output.writeMessage(102, message);
                    }
                }
            }
            // telemetryMessages = 103
            if (telemetryMessages != null && telemetryMessages.length > 0) {
                for (int i = 0; i < telemetryMessages.length; i++) {
                    ErpTelemetry telemetryMessage = telemetryMessages[i];
                    if (telemetryMessage != null) {
                        output.writeMessage(103, telemetryMessage);
                    }
                }
            }
            // entries = 104
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    ErpEntry entry = entries[i];
                    if (entry != null) {
                        output.writeMessage(104, entry);
                    }
                }
            }
            
            // isDifferential = 105
            if ((bitField0_ & 0x0001) != 0) {
                // Tag 840 takes two bytes, so a set flag costs three bytes in all.
                output.writeBool(105, isDifferential_);
            }
            
            // version = 106
            if (version != null) {
                output.writeMessage(106, version);
            }
            
            // lineCrossings = 107
            if (lineCrossings != null && lineCrossings.length > 0) {
                for (int i = 0; i < lineCrossings.length; i++) {
                    ErpLineCrossingMessage lineCrossing = lineCrossings[i];
                    if (lineCrossing != null) {
                        output.writeMessage(107, lineCrossing);
                    }
                }
            }
            // completedLapResult = 109
            if (completedLapResult != null && completedLapResult.length > 0) {
                for (int i = 0; i < completedLapResult.length; i++) {
                    ErpCompletedLapResult completedLapResultMessage = completedLapResult[i];
                    if (completedLapResultMessage != null) {
                        output.writeMessage(109, completedLapResultMessage);
                    }
                }
            }
            // leaderMessage = 110
            if (leaderMesssage != null && leaderMesssage.length > 0) {
                for (int i = 0; i < leaderMesssage.length; i++) {
                    ErpNewLeaderMessage leaderMessage = leaderMesssage[i];
                    if (leaderMessage != null) {
                        output.writeMessage(110, leaderMessage);
                    }
                }
            }
            // trackInformation = 111
            if (trackInformation != null && trackInformation.length > 0) {
                for (int i = 0; i < trackInformation.length; i++) {
                    ErpTrackInformation trackInfo = trackInformation[i];
                    if (trackInfo != null) {
                        output.writeMessage(111, trackInfo);
                    }
                }
            }
            
            super.writeTo(output);
        }


        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            
            if (overallResults != null && overallResults.length > 0) {
                for (int i = 0; i < overallResults .length; i++) {
                    ErpOverallResults overallResult= overallResults [i];
                    if ( overallResult != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(100, overallResult);
                    }
                }
            }
            
            if (heartbeats != null && heartbeats.length > 0) {
                for (int i = 0; i < heartbeats .length; i++) {
                    ErpHeartBeat heartbeat = heartbeats[i];
                    if ( heartbeat != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(101, heartbeat);
                    }
                }
            }
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    ErpMessages message = messages[i];
                    if ( message != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(102, message);
                    }
                }
            }
            
            if (telemetryMessages != null && telemetryMessages.length > 0) {
                for (int i = 0; i < telemetryMessages.length; i++) {
                    ErpTelemetry telemetryMessage = telemetryMessages[i];
                    if ( telemetryMessage != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(103, telemetryMessage);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    ErpEntry entry = entries[i];
                    if ( entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(104, entry);
                    }
                }
            }
            if ((bitField0_ & 0x0001) != 0) {
                size+= CodedOutputByteBufferNano.computeBoolSize(105, this.isDifferential_);
            }
            
            if (version != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(106, version);
            }
            
            if (lineCrossings != null && lineCrossings.length > 0) {
                for (int i = 0; i < lineCrossings .length; i++) {
                    ErpLineCrossingMessage lineCrossing = lineCrossings[i];
                    if (lineCrossing != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(107, lineCrossing);
                    }
                }
            }
            
            if (completedLapResult != null && completedLapResult.length > 0) {
                for (int i = 0; i < completedLapResult.length; i++) {
                    ErpCompletedLapResult completedLapResultMessage = completedLapResult[i];
                    if ( completedLapResultMessage != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(109, completedLapResultMessage);
                    }
                }
            }     
            if (leaderMesssage != null && leaderMesssage.length > 0) {
                for (int i = 0; i < leaderMesssage.length; i++) {
                    ErpNewLeaderMessage leaderMessage = leaderMesssage[i];
                    if ( leaderMessage != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(110, leaderMessage);
                    }
                }
            }     
            
            if (trackInformation != null && trackInformation.length > 0) {
                for (int i = 0; i < trackInformation.length; i++) {
                    ErpTrackInformation trackInfo = trackInformation[i];
                    if ( trackInfo != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(111, trackInfo);
                    }
                }
            }     
            
            return size;
        }
        
        @Override
        public ErpMessage mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                
                //overall result = 100
                if (tag == 802) {
                    // Counts this record plus every immediately following tag 802 record, then
                    // rewinds so they can be read for real.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 802);
                    // Existing results are kept; new ones are appended after them.
                    int i = this.overallResults == null ? 0 : this.overallResults.length;
                    ErpOverallResults[] temp = new ErpOverallResults[i + arrayLength];
                    if (i != 0){
                        // Copies references only, so old and new arrays share the existing
                        // elements.
                        System.arraycopy(this.overallResults, 0, temp, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < temp.length - 1) {
                        temp[i] = new ErpOverallResults();
                        input.readMessage(temp[i]);
                        input.readTag();
                        i++;
                    }
                    // The last record of the run is read without a following readTag(), leaving
                    // the next distinct tag for the outer loop to dispatch.
                    temp[i] = new ErpOverallResults();
                    input.readMessage(temp[i]);
                    // Replaces the field only after the whole run is read; an IOException midway
                    // leaves the previous array in place.
                    this.overallResults= temp;
                    continue;
                }
                
                if (tag == 810) {
                    // Same counting and append scheme for heartbeats, field 101.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 810);
                    int i = this.heartbeats== null ? 0 : this.heartbeats.length;
                    ErpHeartBeat[] temp = new ErpHeartBeat[i + arrayLength];
                    if (i != 0){
                        System.arraycopy(this.heartbeats, 0, temp, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < temp.length - 1) {
                        temp[i] = new ErpHeartBeat();
                        input.readMessage(temp[i]);
                        input.readTag();
                        i++;
                    }
                    // Last one without readTag().
                    temp[i] = new ErpHeartBeat();
                    input.readMessage(temp[i]);
                    this.heartbeats= temp;
                    continue;
                }
                
                if (tag == 818) {
                    // Same scheme for messages, field 102.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 818);
                    int i = this.messages== null ? 0 : this.messages.length;
                    ErpMessages[] temp = new ErpMessages[i + arrayLength];
                    if (i != 0){
                        System.arraycopy(this.messages, 0, temp, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < temp.length - 1) {
                        temp[i] = new ErpMessages();
                        input.readMessage(temp[i]);
                        input.readTag();
                        i++;
                    }
                    // Last one without readTag().
                    temp[i] = new ErpMessages();
                    input.readMessage(temp[i]);
                    this.messages= temp;
                    continue;
                }
                
                if (tag == 826) {
                    // Same scheme for telemetry samples, field 103.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 826);
                    int i = this.telemetryMessages == null ? 0 : this.telemetryMessages.length;
                    ErpTelemetry[] temp = new ErpTelemetry[i + arrayLength];
                    if (i != 0){
                        System.arraycopy(this.telemetryMessages, 0, temp, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < temp.length - 1) {
                        temp[i] = new ErpTelemetry();
                        input.readMessage(temp[i]);
                        input.readTag();
                        i++;
                    }
                    // Last one without readTag().
                    temp[i] = new ErpTelemetry();
                    input.readMessage(temp[i]);
                    this.telemetryMessages= temp;
                    continue;
                }
                
                
                if (tag == 834) {
                    // Same scheme for entries, field 104.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 834);
                    int i = this.entries== null ? 0 : this.entries.length;
                    ErpEntry[] temp = new ErpEntry[i + arrayLength];
                    if (i != 0){
                        System.arraycopy(this.entries, 0, temp, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < temp.length - 1) {
                        temp[i] = new ErpEntry();
                        input.readMessage(temp[i]);
                        input.readTag();
                        i++;
                    }
                    // Last one without readTag().
                    temp[i] = new ErpEntry();
                    input.readMessage(temp[i]);
                    this.entries= temp;
                    continue;
                }
                
                // Field 105 as a varint (105<<3 = 840); sets the presence bit so the flag is
                // written again.
                if (tag == 840) {
                    this.isDifferential_ = input.readBool();
                    this.bitField0_ |= 0x0001;
                    continue;
                }         
                //version = 106
                if (tag == 850) {
                    // Allocates version only when a record arrives; a second version record merges
                    // into the first rather than replacing it.
                    if (version == null) {
                        version = new ErpVersion();
                    }
                    input.readMessage(version);
                    continue;                 
                }
                
              //lineCrossings= 107
                if (tag == 858) {
                    // Same counting and append scheme for line crossings, field 107.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 858);
                    int i = this.lineCrossings== null ? 0 : this.lineCrossings.length;
                    ErpLineCrossingMessage[] temp = new ErpLineCrossingMessage[i + arrayLength];
                    if (i != 0){
                        System.arraycopy(this.lineCrossings, 0, temp, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < temp.length - 1) {
                        temp[i] = new ErpLineCrossingMessage();
                        input.readMessage(temp[i]);
                        input.readTag();
                        i++;
                    }
                    // Last one without readTag().
                    temp[i] = new ErpLineCrossingMessage();
                    input.readMessage(temp[i]);
                    this.lineCrossings= temp;
                    continue;
                }
                
                //completedLapResult = 109
                if (tag == 874) {
                    // Same scheme for completed lap results, field 109; 874 is 109<<3|2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 874);
                    int i = this.completedLapResult== null ? 0 : this.completedLapResult.length;
                    ErpCompletedLapResult[] temp = new ErpCompletedLapResult[i + arrayLength];
                    if (i != 0){
                        System.arraycopy(this.completedLapResult, 0, temp, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < temp.length - 1) {
                        temp[i] = new ErpCompletedLapResult();
                        input.readMessage(temp[i]);
                        input.readTag();
                        i++;
                    }
                    // Last one without readTag().
                    temp[i] = new ErpCompletedLapResult();
                    input.readMessage(temp[i]);
                    this.completedLapResult = temp;
                    continue;
                }
                
                
                //leaderMesssage = 110
                if (tag == 882) {
                    // Same scheme for leader messages, field 110.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 882);
                    int i = this.leaderMesssage== null ? 0 : this.leaderMesssage.length;
                    ErpNewLeaderMessage[] temp = new ErpNewLeaderMessage[i + arrayLength];
                    if (i != 0){
                        System.arraycopy(this.leaderMesssage, 0, temp, 0, i);
                    }
                    // Every element but the last is followed by the next tag of the repeated field.
                    while (i < temp.length - 1) {
                        temp[i] = new ErpNewLeaderMessage();
                        input.readMessage(temp[i]);
                        input.readTag();
                        i++;
                    }
                    // Last one without readTag().
                    temp[i] = new ErpNewLeaderMessage();
                    input.readMessage(temp[i]);
                    this.leaderMesssage = temp;
                    continue;
                }
              //trackInformation = 111
              if (tag == 890) {
                  // Same scheme for track information, field 111; each element in turn parses its
                  // own nested sections.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 890);
                  int i = this.trackInformation== null ? 0 : this.trackInformation.length;
                  ErpTrackInformation[] temp = new ErpTrackInformation[i + arrayLength];
                  if (i != 0){
                      System.arraycopy(this.trackInformation, 0, temp, 0, i);
                  }
                  // Every element but the last is followed by the next tag of the repeated field.
                  while (i < temp.length - 1) {
                      temp[i] = new ErpTrackInformation();
                      input.readMessage(temp[i]);
                      input.readTag();
                      i++;
                  }
                  // Last one without readTag().
                  temp[i] = new ErpTrackInformation();
                  input.readMessage(temp[i]);
                  this.trackInformation = temp;
                  continue;
              }
              
                // Unrecognised tags, including any field 108 record, are kept in unknownFieldData
                // and written back by super.writeTo.
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        
        /**
         * Decodes a whole byte array into a fresh envelope; this is the entry point for one
         * complete feed payload.
         */
        public static ErpMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErpMessage(), data);
        }

        /**
         * Decodes from an existing stream into a fresh envelope, stopping at the end of the stream
         * or its current limit.
         */
        public static ErpMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErpMessage().mergeFrom(input);
        }
    }
}
