/*
 * Defines race-result messages and their wire encoding: PastWinners wraps a list of PastWinner
 * (name, year), and PreviousResult wraps a list of Result (rank, driver, driverid). The two
 * wrappers keep public arrays that mergeFrom extends and writeTo emits element by element,
 * skipping null entries. The leaf messages keep private fields behind getters and setters and
 * record which fields were set in a bit mask, bitField0_. Only fields whose bit is on are written
 * or counted, so a field set to its default value still goes on the wire, while a cleared one does
 * not.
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
 * Results attached to a Race: its past winners (Race field 17) and the previous results (Race
 * field 27).
 */
public interface ResultModel {

  /**
   * PastWinners only wraps the repeated PastWinner field.
   */
  final class PastWinners extends ExtendableMessageNano<PastWinners> {

    /**
     * Zero-length array shared by all callers of emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile PastWinners[] _emptyArray;

    /**
     * Returns one shared zero-length array made on first call under the library's lazy-init lock;
     * the second null check inside the lock keeps two threads from each creating one.
     */
    public static PastWinners[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PastWinners[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .PastWinner pastWinner = 1;
    public PastWinner[] pastWinner;

    public PastWinners() {
      clear();
    }

    /**
     * pastWinner becomes PastWinner's shared empty array, never null; cachedSize -1 marks the size
     * as not yet computed.
     */
    public PastWinners clear() {
      pastWinner = PastWinner.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null arrays and null elements are skipped here and in computeSerializedSize alike, so the
      // counted size matches what is written.
      if (pastWinner != null && pastWinner.length > 0) {
        for (int i = 0; i < pastWinner.length; i++) {
          PastWinner element = pastWinner[i];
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
      if (pastWinner != null && pastWinner.length > 0) {
        for (int i = 0; i < pastWinner.length; i++) {
          PastWinner element = pastWinner[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public PastWinners mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at end of input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognised tags go to storeUnknownField; when it returns false, parsing stops and
            // keeps what was read.
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited (1 << 3 | 2).
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // New entries go after existing ones: 1 stored winner plus a run of 2 tags gives a
            // 3-slot array with the old winner in slot 0.
            int i = pastWinner == null ? 0 : pastWinner.length;
            PastWinner[] newArray = new PastWinner[i + arrayLength];
            if (i != 0) {
              System.arraycopy(pastWinner, 0, newArray, 0, i);
            }
            // Each element but the last reads its message and then the next tag of the same run;
            // the final tag is left for the loop's readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PastWinner();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PastWinner();
            input.readMessage(newArray[i]);
            pastWinner = newArray;
            break;
          }
        }
      }
    }

    public static PastWinners parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Decodes a whole byte array into a new instance; malformed data throws
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new PastWinners(), data);
    }

    public static PastWinners parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new PastWinners().mergeFrom(input);
    }
  }


  /**
   * One past winner of the event: the driver's name and the year won.
   */
  final class PastWinner extends ExtendableMessageNano<PastWinner> {

    private static volatile PastWinner[] _emptyArray;

    /**
     * Presence bits: 0x1 for name, 0x2 for year. Setters and mergeFrom turn them on; clear,
     * clearName and clearYear turn them off.
     */
    private int bitField0_;

    public static PastWinner[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PastWinner[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    private String name_;

    /**
     * Returns "" when unset rather than null, because clear and clearName store "" and setName
     * refuses null.
     */
    public String getName() {
      return name_;
    }

    /**
     * A null value throws before any state changes; any non-null value, "" included, turns on bit
     * 0x1 so the name is written.
     */
    public PastWinner setName(String value) {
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

    /**
     * Restores the default and drops the bit, so writeTo omits field 1 again.
     */
    public PastWinner clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional int32 year = 2;
    private int year_;

    public int getYear() {
      return year_;
    }

    /**
     * The bit is set for any value: after setYear(0), hasYear is true and year 0 is written,
     * unlike on a fresh instance.
     */
    public PastWinner setYear(int value) {
      year_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasYear() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public PastWinner clearYear() {
      year_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public PastWinner() {
      clear();
    }

    public PastWinner clear() {
      // Dropping all bits means a cleared message writes only the unknown fields.
      bitField0_ = 0;
      name_ = "";
      year_ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only fields whose bits are on are written; with bitField0_ 0x2, only year goes out.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, name_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, year_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must test the same bits as writeTo, or the cached size and the written bytes disagree.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, name_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, year_);
      }
      return size;
    }

    @Override
    public PastWinner mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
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
          // Tag 10 is field 1, length-delimited; decoding a field also sets its bit, so
          // re-encoding writes it back.
          case 10: {
            name_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          // 16 = 2 << 3, a varint.
          case 16: {
            // If year appears more than once, the last value read wins.
            year_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static PastWinner parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PastWinner(), data);
    }

    public static PastWinner parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      // Reads until end of input or until storeUnknownField returns false.
      return new PastWinner().mergeFrom(input);
    }
  }


  /**
   * PreviousResult only wraps the repeated Result field, in finishing order.
   */
  final class PreviousResult extends ExtendableMessageNano<PreviousResult> {

    private static volatile PreviousResult[] _emptyArray;

    public static PreviousResult[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PreviousResult[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .Result result = 1;
    public Result[] result;

    public PreviousResult() {
      clear();
    }

    public PreviousResult clear() {
      // result becomes Result's shared empty array, so it is empty, not null, until mergeFrom
      // fills it.
      result = Result.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Elements are written in array order, and mergeFrom appends in the order read, so a round
      // trip keeps the order.
      if (result != null && result.length > 0) {
        for (int i = 0; i < result.length; i++) {
          Result element = result[i];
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
      if (result != null && result.length > 0) {
        for (int i = 0; i < result.length; i++) {
          Result element = result[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public PreviousResult mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at end of input, which ends the loop.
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
          case 10: {
            // Counts the consecutive tag-10 entries, the current one included, and sizes the new
            // array for all of them at once.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = result == null ? 0 : result.length;
            Result[] newArray = new Result[i + arrayLength];
            if (i != 0) {
              System.arraycopy(result, 0, newArray, 0, i);
            }
            // Each element but the last reads its message and then the next tag; the final tag is
            // left for the loop's readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Result();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Result();
            input.readMessage(newArray[i]);
            result = newArray;
            break;
          }
        }
      }
    }

    public static PreviousResult parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Decodes a whole byte array into a new instance; malformed data throws
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new PreviousResult(), data);
    }

    public static PreviousResult parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new PreviousResult().mergeFrom(input);
    }
  }


  /**
   * One finishing position: the rank as shown, the driver's name and the driver id, all strings.
   */
  final class Result extends ExtendableMessageNano<Result> {

    private static volatile Result[] _emptyArray;

    /**
     * Presence bits: 0x1 for rank, 0x2 for driver, 0x4 for driverid.
     */
    private int bitField0_;

    public static Result[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Result[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string rank = 1;
    private String rank_;

    /**
     * "" when unset, never null: clear and clearRank store "" and setRank refuses null.
     */
    public String getRank() {
      return rank_;
    }

    /**
     * Throws on null before changing anything; otherwise stores the value and turns on bit 0x1.
     */
    public Result setRank(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      rank_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasRank() {
      return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores "" and drops bit 0x1, so rank is no longer written.
     */
    public Result clearRank() {
      rank_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string driver = 2;
    private String driver_;

    public String getDriver() {
      return driver_;
    }

    public Result setDriver(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      driver_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasDriver() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public Result clearDriver() {
      driver_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string driverid = 3;
    private String driverid_;

    public String getDriverid() {
      return driverid_;
    }

    /**
     * Throws on null; otherwise stores the value and turns on bit 0x4.
     */
    public Result setDriverid(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      driverid_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasDriverid() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public Result clearDriverid() {
      driverid_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public Result() {
      clear();
    }

    public Result clear() {
      // All bits off: a cleared Result writes none of its three fields.
      bitField0_ = 0;
      rank_ = "";
      driver_ = "";
      driverid_ = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each field is written only if its bit is on; with bitField0_ 0x5, rank and driverid go out
      // but driver does not.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, rank_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, driver_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, driverid_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Tests the same bits as writeTo so the counted size matches the written bytes.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, rank_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, driver_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, driverid_);
      }
      return size;
    }

    @Override
    public Result mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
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
          // Tags 10, 18 and 26 are fields 1 to 3, each length-delimited (n << 3 | 2); each read
          // turns on the field's bit.
          case 10: {
            rank_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            driver_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            driverid_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
        }
      }
    }

    public static Result parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Decodes a whole byte array into a new instance; malformed data throws
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new Result(), data);
    }

    public static Result parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new Result().mergeFrom(input);
    }
  }
}
