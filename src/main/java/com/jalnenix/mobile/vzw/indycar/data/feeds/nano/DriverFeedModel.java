/*
 * Protocol Buffers nano wrapper message for a list of drivers: DriverFeed carries repeated field 1
 * of DriverModel.Driver messages. writeTo and computeSerializedSize walk the array the same way
 * and skip nulls. mergeFrom appends each run of field-1 entries to the existing array, so merging
 * twice accumulates drivers instead of replacing them.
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

public interface DriverFeedModel {

  final public static class DriverFeed extends
      ExtendableMessageNano<DriverFeed> {

    /**
     * A shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK; the volatile
     * field lets the unlocked first check see it.
     */
    private static volatile DriverFeed[] _emptyArray;
    public static DriverFeed[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DriverFeed[0];
                }
            }
        }
        return _emptyArray;
    }

    public DriverModel.Driver[] drivers;

      public DriverFeed() {
          clear();
      }

      public DriverFeed clear() {
          // clear() uses the shared empty Driver array, so drivers is non-null after construction;
          // the null checks elsewhere cover a caller assigning null.
          drivers = DriverModel.Driver.emptyArray();
          unknownFieldData = null;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (drivers != null && drivers.length > 0) {
              for (int i = 0; i < drivers.length; i++) {
                  DriverModel.Driver element = drivers[i];
                  if (element != null) {
                      output.writeMessage(1, element);
                  }
              }
          }
          // After the drivers, the superclass writes any unknown fields that were kept during
          // parsing.
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (drivers != null && drivers.length > 0) {
              for (int i = 0; i < drivers.length; i++) {
                  DriverModel.Driver element = drivers[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano
                              .computeMessageSize(1, element);
                  }
              }
          }
          return size;
      }

      @Override
      public DriverFeed mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      // Unknown tags are stored and skipped; a false result from storeUnknownField
                      // (an end-group tag) ends the message.
                      if (!storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  case 10: {
                      // Counts consecutive tag-10 entries ahead of the reader without consuming
                      // them; for example, an empty array and a run of 4 give a length-4 array,
                      // with indices 0 to 2 read in the loop and index 3 after it.
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                              input, 10);
                      int i = drivers == null ? 0 : drivers.length;
                      DriverModel.Driver[] newArray = new DriverModel.Driver[i
                              + arrayLength];
                      if (i != 0) {
                          System.arraycopy(drivers, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new DriverModel.Driver();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = new DriverModel.Driver();
                      input.readMessage(newArray[i]);
                      drivers = newArray;
                      break;
                  }
              }
          }
      }

      public static DriverFeed parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          // Wraps the bytes and reports malformed data as InvalidProtocolBufferNanoException.
          return MessageNano.mergeFrom(new DriverFeed(), data);
      }

      public static DriverFeed parseFrom(
              CodedInputByteBufferNano input) throws IOException {
          return new DriverFeed().mergeFrom(input);
      }
  }

}
