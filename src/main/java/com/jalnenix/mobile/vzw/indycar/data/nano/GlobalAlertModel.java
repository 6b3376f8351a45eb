/*
 * Defines a protobuf-nano message for one global alert: a published flag, message text, a flag for
 * showing the next-event countdown, and the text shown beside that countdown. The constructor
 * calls clear() for defaults, writeTo and computeSerializedSize cover the same four fields, and
 * mergeFrom reads tags until input ends.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

// proto for global alerts.

public interface GlobalAlertModel {

    /**
     * Four plain fields with no presence tracking, so false and empty values are written out the
     * same way as set ones.
     */
    public static final class GlobalAlert extends
            ExtendableMessageNano<GlobalAlert> {

        private static volatile GlobalAlert[] _emptyArray;

        /**
         * Returns one shared zero-length array, created at most once with a double null check
         * under the library's shared lock.
         */
        public static GlobalAlert[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GlobalAlert[0];
                    }
                }
            }
            return _emptyArray;
        }

        // should the global alert be shown to the user

        public boolean published;

        // text of a message

        public String messageText;

        // If set to true, countdown to the next event will be shown

        public boolean showNextEvent;

        // text between the NextEvent label and countdown

        public String nextEventText;

        public GlobalAlert() {
            clear();
        }

        /**
         * Sets false and empty strings, drops saved unknown fields and marks the cached size stale
         * with -1.
         */
        public GlobalAlert clear() {
            published = false;
            messageText = "";
            showNextEvent = false;
            nextEventText = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // All four fields are written on every call, including false and empty defaults.
            output.writeBool(1, this.published);
            output.writeString(2, this.messageText);
            output.writeBool(3, this.showNextEvent);
            output.writeString(4, this.nextEventText);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field, so the computed size is always the full four-field
            // encoding plus extensions and unknown fields.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.published);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.messageText);
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.showNextEvent);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.nextEventText);
            return size;
        }

        @Override
        public GlobalAlert mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, 24 is field 3 as a
                // varint and 34 is field 4 length-delimited.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.published = input.readBool();
                        break;
                    }
                    case 18: {
                        this.messageText = input.readString();
                        break;
                    }
                    case 24: {
                        this.showNextEvent = input.readBool();
                        break;
                    }
                    case 34: {
                        this.nextEventText = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new alert, reporting malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static GlobalAlert parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GlobalAlert(), data);
        }

        /**
         * Reads from the stream into a new alert until tag 0 or an unstorable tag.
         */
        public static GlobalAlert parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GlobalAlert().mergeFrom(input);
        }
    }
}
