/*
 * Defines the nano-protobuf encoding of a manufacturer record whose four fields (name, engine,
 * points, position) are each optional. Every field has a private value plus one bit in bitField0_
 * (1, 2, 4, 8); the setters and mergeFrom set that bit, and clear and the per-field clear methods
 * reset it. writeTo and computeSerializedSize emit and count a field only when its bit is set, so
 * an explicit 0 or "" is still sent while an unset field is omitted. mergeFrom reads tags until 0
 * and marks each field it reads as present.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface ManufacturerModel {

  final class ManufacturerDetail extends ExtendableMessageNano<ManufacturerDetail> implements java.io.Serializable {

    private static volatile ManufacturerDetail[] _emptyArray;

    public static ManufacturerDetail[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ManufacturerDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Presence flags: bit 1 name, 2 engine, 4 points, 8 position.
     */
    private int bitField0_;

    private String name_;

    public String getName() {
      return name_;
    }

    /**
     * Null throws NullPointerException before any state changes; "" is accepted and counts as
     * present.
     */
    public ManufacturerDetail setName(String name) {
      if (name == null) {
        throw new NullPointerException();
      }
      name_ = name;
      bitField0_ |= 1;
      return this;
    }

    public boolean hasName() {
      return ((bitField0_ & 1) != 0);
    }

    /**
     * Masking with ~1 clears only the name bit, so the other fields keep their presence.
     */
    public ManufacturerDetail clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~1);
      return this;
    }

    private String engine_;

    public String getEngine() {
      return engine_;
    }

    public ManufacturerDetail setEngine(String name) {
      if (name == null) {
        throw new NullPointerException();
      }
      engine_ = name;
      bitField0_ |= 2;
      return this;
    }

    public boolean hasEngine() {
      return ((bitField0_ & 2) != 0);
    }

    public ManufacturerDetail clearEngine() {
      engine_ = "";
      bitField0_ = (bitField0_ & ~2);
      return this;
    }

    private int points_;

    public int getPoints() {
      return points_;
    }

    /**
     * Example: setPoints(0) sets bit 4, so hasPoints becomes true and writeTo emits tag 24 and a
     * zero varint (2 bytes), although the value equals the default.
     */
    public ManufacturerDetail setPoints(int points) {
      points_ = points;
      bitField0_ |= 4;
      return this;
    }

    public boolean hasPoints() {
      return ((bitField0_ & 4) != 0);
    }

    public ManufacturerDetail clearPoints() {
      points_ = 0;
      bitField0_ = (bitField0_ & ~4);
      return this;
    }

    private int position_;

    public int getPosition() {
      return position_;
    }

    public ManufacturerDetail setPosition(int position) {
      position_ = position;
      bitField0_ |= 8;
      return this;
    }

    public boolean hasPosition() {
      return ((bitField0_ & 8) != 0);
    }

    public ManufacturerDetail clearPosition() {
      position_ = 0;
      bitField0_ = (bitField0_ & ~8);
      return this;
    }


    public ManufacturerDetail() {
      clear();
    }

    /**
     * Zeroing bitField0_ marks every field absent, and unknown fields and the cached size are
     * dropped too, so a cleared record serializes to zero bytes.
     */
    public ManufacturerDetail clear() {
      bitField0_ = 0;
      name_ = "";
      engine_ = "";
      points_ = 0;
      position_ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x1) != 0) {
        output.writeString(1, this.name_);
      }
      if ((bitField0_ & 0x2) != 0) {
        output.writeString(2, this.engine_);
      }
      if ((bitField0_ & 0x4) != 0) {
        output.writeInt32(3, this.points_);
      }
      if ((bitField0_ & 0x8) != 0) {
        output.writeInt32(4, this.position_);
      }
      super.writeTo(output);
    }

    /**
     * Must test the same bits as writeTo; a field counted but not written, or the reverse,
     * corrupts the length prefix of any message that nests this one.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
      }
      if ((bitField0_ & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.engine_);
      }
      if ((bitField0_ & 0x4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.points_);
      }
      if ((bitField0_ & 0x8) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.position_);
      }
      return size;
    }

    /**
     * Tags 10 and 18 are fields 1 and 2 as strings; 24 and 32 are fields 3 and 4 as varints. A
     * field repeated in the input keeps the last value read. Other tags are stored as unknown
     * data, and a false return from storeUnknownField ends the parse.
     */
    @Override
    public ManufacturerDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        } else if (tag == 10) {
          name_ = input.readString();
          bitField0_ |= 1;
          continue;
        } else if (tag == 18) {
          engine_ = input.readString();
          bitField0_ |= 2;
          continue;
        } else if (tag == 24) {
          points_ = input.readInt32();
          bitField0_ |= 4;
          continue;
        } else if (tag == 32) {
          position_ = input.readInt32();
          bitField0_ |= 8;
          continue;
        }
        if (storeUnknownField(input, tag)) {
          continue;
        }
        return this;
      }
    }

    /**
     * Parses a full byte array into a new record; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ManufacturerDetail parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ManufacturerDetail(), data);
    }

    public static ManufacturerDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ManufacturerDetail().mergeFrom(input);
    }
  }
}
