/*
 * Holds an Objective-C options message that travels as an extension on protobuf FileOptions and
 * has two optional string fields, with the presence of each tracked by a bit in bitField0_.
 * Setters store a value and raise its bit, and clear methods reset both the value and the bit.
 * writeTo and computeSerializedSize emit only fields whose bit is set. mergeFrom reads tags until
 * the input ends and hands unknown ones to the superclass.
 */
package google.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.DescriptorProtos;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface ObjectivecDescriptor {
  /** Protobuf extension of <code>FileOptions</code> */
  public static final Extension<DescriptorProtos.FileOptions, ObjectiveCFileOptions>
      objectivecFileOptions =
        Extension.createMessageTyped(
            Extension.TYPE_MESSAGE,
            ObjectiveCFileOptions.class,
            8018L);

  public static final class ObjectiveCFileOptions
  extends ExtendableMessageNano<ObjectiveCFileOptions> {
    private String package__;

    public String getPackage() {
      return package__;
    }

    public ObjectiveCFileOptions setPackage(String value) {
      
      if (value == null) {
        throw new NullPointerException();
      }
      this.package__ = value;
      // Presence comes from this bit, not from the value, so setPackage("") still marks the field
      // and it is written as an empty string.
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasPackage() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public ObjectiveCFileOptions clearPackage() {
      // Resets to "" rather than null, so getPackage still returns a non-null value after a clear.
      package__ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    private String classPrefix_;

    public String getClassPrefix() {
      return classPrefix_;
    }

    public ObjectiveCFileOptions setClassPrefix(String value) {
      
      if (value == null) {
        throw new NullPointerException();
      }
      this.classPrefix_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasClassPrefix() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public ObjectiveCFileOptions clearClassPrefix() {
      classPrefix_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public ObjectiveCFileOptions() {
      super();
      // Calling clear here sets both strings to "" and every presence bit to 0, so a new message
      // writes none of its own fields.
      clear();
    }

    public ObjectiveCFileOptions clear() {
      bitField0_ = 0;
      package__ = "";
      classPrefix_ = "";
      unknownFieldData = null;
      // -1 marks the cached size as not yet computed.
      cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, package__);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, classPrefix_);
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      // Must count exactly the fields that writeTo emits, under the same bit tests, or the
      // computed size will not match the bytes actually written.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, package__);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, classPrefix_);
      }
      return size;
    }

    public ObjectiveCFileOptions mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag combines field number and wire type: 10 is field 1 and 18 is field 2, both
        // length-delimited (wire type 2), and 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognised tags, extensions included, are kept by the superclass; when it returns
            // false, parsing stops and the fields read so far are kept.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // If field 1 appears more than once, the last value read replaces the earlier ones.
            this.package__ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.classPrefix_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static ObjectiveCFileOptions parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ObjectiveCFileOptions(), data);
    }

    public static ObjectiveCFileOptions parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ObjectiveCFileOptions().mergeFrom(input);
    }

    private int bitField0_;

    private static volatile ObjectiveCFileOptions[] _emptyArray;
    public static ObjectiveCFileOptions[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have created the array between
          // the first check and entering the block; volatile makes the stored array visible to
          // other threads.
          if (_emptyArray == null) {
            _emptyArray = new ObjectiveCFileOptions[0];
          }
        }
      }
      return _emptyArray;
    }
  }
}
