/*
 * Protocol Buffers nano message holding a repeated field 1 of EntryModel.EntryList messages.
 * writeTo emits each non-null element as field 1, then any retained unknown fields. Sizing uses
 * the same loop, so the size and the written bytes agree. Parsing grows the entries array with one
 * allocation per run of consecutive field-1 tags.
 */
package com.jalnenix.mobile.vzw.indycar.data.feeds.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel;

import java.io.IOException;

public interface EntryListModel {

  final public static class EntryListFeed extends
      ExtendableMessageNano<EntryListFeed> {

    private static volatile EntryListFeed[] _emptyArray;
    /**
     * Lazy, double-checked creation of one shared empty array; every call after the first returns
     * the same instance.
     */
    public static EntryListFeed[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EntryListFeed[0];
                }
            }
        }
        return _emptyArray;
    }

    public EntryModel.EntryList[] entries;

      public EntryListFeed() {
          clear();
      }

      public EntryListFeed clear() {
          entries = EntryModel.EntryList.emptyArray();
          unknownFieldData = null;
          // Resetting cachedSize to -1 makes the next size query recompute the size rather than
          // reuse one from before the clear.
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
              throws IOException {
          if (entries != null && entries.length > 0) {
              for (int i = 0; i < entries.length; i++) {
                  EntryModel.EntryList element = entries[i];
                  // A null slot adds neither bytes here nor size in computeSerializedSize.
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
          if (entries != null && entries.length > 0) {
              for (int i = 0; i < entries.length; i++) {
                  EntryModel.EntryList element = entries[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano
                              .computeMessageSize(1, element);
                  }
              }
          }
          return size;
      }

      @Override
      public EntryListFeed mergeFrom(CodedInputByteBufferNano input)
              throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  // readTag returns 0 at the end of the input, which finishes parsing.
                  case 0:
                      return this;
                  default: {
                      if (!storeUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
                  // Field 1, wire type 2: (1 << 3) | 2 = 10.
                  case 10: {
                      int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                              input, 10);
                      // Existing entries are kept and the new run is appended after them; with 1
                      // existing entry and a run of 1, the loop body never runs and only index 1
                      // is read below.
                      int i = entries == null ? 0 : entries.length;
                      EntryModel.EntryList[] newArray = new EntryModel.EntryList[i
                              + arrayLength];
                      if (i != 0) {
                          System.arraycopy(entries, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new EntryModel.EntryList();
                          input.readMessage(newArray[i]);
                          // Consumes the next tag, which the run count guarantees is another 10,
                          // so the next readMessage starts at that entry's length.
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = new EntryModel.EntryList();
                      input.readMessage(newArray[i]);
                      entries = newArray;
                      break;
                  }
              }
          }
      }

      public static EntryListFeed parseFrom(byte[] data)
              throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new EntryListFeed(), data);
      }

      /**
       * Reads from the current position of an existing stream until a 0 or end-group tag.
       */
      public static EntryListFeed parseFrom(
              CodedInputByteBufferNano input) throws IOException {
          return new EntryListFeed().mergeFrom(input);
      }
  }

}
