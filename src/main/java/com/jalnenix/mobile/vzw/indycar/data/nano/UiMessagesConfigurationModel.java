/*
 * Defines a protocol buffer nano message that holds a list of UiMessage entries, each a pair of
 * tag and text strings. UiMessagesConfiguration writes each non-null entry as field 1, and on
 * parsing it appends each run of field-1 entries to its array. UiMessage writes and reads its two
 * strings as fields 1 and 2. In both classes unrecognized fields are kept in unknownFieldData and
 * written back out after the known ones.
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

public interface UiMessagesConfigurationModel {
    final class UiMessagesConfiguration extends ExtendableMessageNano<UiMessagesConfiguration> {
        private static volatile UiMessagesConfiguration[] _emptyArray;
        public UiMessage[] messages;

        /**
         * Double-checked locking creates one shared zero-length array, which clear() uses as the
         * default list.
         */
        public static UiMessagesConfiguration[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UiMessagesConfiguration[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UiMessagesConfiguration() {
            clear();
        }

        /**
         * cachedSize = -1 marks any cached serialized size as stale, and unknownFieldData = null
         * drops fields kept from earlier parsing.
         */
        public UiMessagesConfiguration clear() {
            this.messages = UiMessage.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped, so they produce no output and count for nothing in
            // computeSerializedSize.
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; ++i) {
                    UiMessage element = this.messages[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly what writeTo writes; the base call adds kept unknown fields.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; ++i) {
                    UiMessage element = this.messages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public UiMessagesConfiguration mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while (true) {
                tag = input.readTag();

                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // Counts the run of consecutive field-1 entries that starts here, so the array
                    // grows once per run. Example: from an empty list with a run of 1, newSize is
                    // 1, the while loop does nothing and the single entry lands at index 0.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Earlier entries are copied first, so repeated merges append rather than
                    // replace.
                    int i = this.messages == null ? 0 : this.messages.length;
                    int newSize = arrayLength + i;
                    UiMessage[] newArray = new UiMessage[newSize];
                    if (i != 0) {
                        System.arraycopy(this.messages, 0, newArray, 0, i);
                    }

                    // readTag after each entry except the last consumes the next field-1 tag
                    // already counted; the last entry leaves the following tag for the outer loop.
                    while (i < newSize - 1) {
                        newArray[i] = new UiMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }

                    newArray[i] = new UiMessage();
                    input.readMessage(newArray[i]);
                    this.messages = newArray;
                    continue;
                }
                // A false return from storeUnknownField ends parsing of this message.
                if (!this.storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static UiMessagesConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UiMessagesConfiguration(), data);
        }

        public static UiMessagesConfiguration parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new UiMessagesConfiguration()).mergeFrom(input);
        }

        /**
         * Both strings lack presence bits, so an all-default entry still writes empty fields 1 and
         * 2.
         */
        public static final class UiMessage extends ExtendableMessageNano<UiMessage> {
            private static volatile UiMessage[] _emptyArray;
            public String tag;
            public String messageText;

            public static UiMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UiMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public UiMessage() {
                clear();
            }

            public UiMessage clear() {
                this.tag = "";
                this.messageText = "";
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return this;
            }

            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, this.tag);
                output.writeString(2, this.messageText);
                super.writeTo(output);
            }

            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.messageText);
                return size;
            }

            /**
             * The local int tag shadows the String field tag, so the field is reached as this.tag
             * inside this method.
             */
            public UiMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
                int tag;
                while (true) {
                    tag = input.readTag();

                    if (tag == 0) {
                        break;
                    }
                    // Tag 10 is field 1 and 18 is field 2, both length-delimited; a repeated
                    // occurrence overwrites the earlier string.
                    if (tag == 10) {
                        this.tag = input.readString();
                        continue;
                    }
                    if (tag == 18) {
                        this.messageText = input.readString();
                        continue;
                    }
                    // Unrecognized tags are kept and written back by writeTo; a false return ends
                    // parsing of this entry.
                    if (!this.storeUnknownField(input, tag)) {
                        break;
                    }
                }
                return this;
            }

            public static UiMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UiMessage(), data);
            }

            public static UiMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new UiMessage()).mergeFrom(input);
            }
        }
    }
}
