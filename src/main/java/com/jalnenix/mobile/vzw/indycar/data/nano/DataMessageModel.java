/*
 * Defines DataMessage, a protocol buffer nano message that carries a message id, a version, a
 * last-modified string, a raw byte payload, a feed type and an optional nested PageDetail with
 * paging numbers. Callers fill it through setters or public fields and serialize it through the
 * MessageNano base, which sizes it with computeSerializedSize and writes it with writeTo.
 * parseFrom feeds bytes into mergeFrom, which reads tags until input ends. Each message keeps a
 * bitField0_ whose bits record which optional fields were set, and writeTo, computeSerializedSize
 * and mergeFrom must agree on those bits and field numbers so that a written message reads back
 * the same.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Acts only as a namespace for DataMessage and declares no methods of its own.
 */
public interface DataMessageModel {
    /**
     * Fields 100 to 105: version and lastModified are presence-tracked behind accessors, while
     * messageId, data and feedType are plain public fields that are always serialized.
     */
    final class DataMessage extends ExtendableMessageNano<DataMessage> {

        /**
         * Volatile so that a thread reading a non-null value outside the lock also sees the fully
         * built array.
         */
        private static volatile DataMessage[] _emptyArray;

        /**
         * Returns one shared zero-length array, so callers that need an empty DataMessage[] do not
         * allocate a new one each time.
         */
        public static DataMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array between the first check and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new DataMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string version = 101;
        private String version_ = "";
        /**
         * Presence bits: 0x1 marks version as set and 0x2 marks lastModified as set; the other
         * fields have no bit.
         */
        private int bitField0_;

        public String getVersion() {
            return version_;
        }

        /**
         * Rejects null so that writeTo never meets a null version; setting bit 0x1 makes writeTo
         * emit the field even when the value equals the default.
         */
        public DataMessage setVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            version_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public boolean hasVersion() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Restores the default and drops bit 0x1, so writeTo and computeSerializedSize skip field
         * 101 again.
         */
        public DataMessage clearVersion() {
            version_ = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        // string messageId = 100;
        public String messageId;

        // string lastModified = 103;
        private String lastModified_ = "";

        public String getLastModified() {
            return lastModified_;
        }

        /**
         * Same contract as setVersion, using bit 0x2 for field 103.
         */
        public DataMessage setLastModified(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            lastModified_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public boolean hasLastModified() {
            return (bitField0_ & 0x2) != 0;
        }

        public DataMessage clearLastModified() {
            lastModified_ = "";
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        // bytes data = 102;
        public byte[] data;

        // string feedType = 104;
        public String feedType;

        // PageDetail pageDetail = 105;
        public PageDetail pageDetail;

        public DataMessage() {
            clear();
        }

        /**
         * Resets every field and the presence bits; cachedSize -1 marks the stored size as stale
         * so the next size query recomputes it.
         */
        public DataMessage clear() {
            bitField0_ = 0;
            version_ = "";
            messageId = "";
            lastModified_ = "";
            feedType = "";
            data = WireFormatNano.EMPTY_BYTES;
            pageDetail = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Fields are written in field-number order; messageId, data and feedType are written
            // whatever their value, while version and lastModified depend on their bits.
            output.writeString(100, messageId);
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(101, version_);
            }
            output.writeBytes(102, data);
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(103, lastModified_);
            }
            output.writeString(104, feedType);
            if (pageDetail != null) {
                output.writeMessage(105, pageDetail);
            }
            // Appends the unknown fields kept by storeUnknownField during parsing, so data this
            // class does not recognise survives a read-then-write cycle.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly the fields writeTo emits, under the same conditions, or the
            // declared size will not match the bytes written.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(100, messageId);
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(101, version_);
            }
            size += CodedOutputByteBufferNano.computeBytesSize(102, data);
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(103, lastModified_);
            }
            size += CodedOutputByteBufferNano.computeStringSize(104, feedType);
            if (pageDetail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(105, pageDetail);
            }
            return size;
        }

        @Override
        public DataMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // Each tag is the field number shifted left by three, ORed with the wire type; for
                // example messageId is field 100 with length-delimited type 2, giving 100 * 8 + 2
                // = 802, and 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false when the tag ends an enclosing group, so
                        // parsing stops there; otherwise the field is kept and the loop continues.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 802: {
                        messageId = input.readString();
                        break;
                    }
                    case 810: {
                        version_ = input.readString();
                        // The bit is set on read, so a parsed version is written back even when it
                        // is empty.
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 818: {
                        data = input.readBytes();
                        break;
                    }
                    case 826: {
                        lastModified_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 834: {
                        feedType = input.readString();
                        break;
                    }
                    case 842: {
                        // An existing PageDetail is reused, so a repeated field 105 merges into
                        // one object rather than replacing it.
                        if (pageDetail == null) {
                            pageDetail = new PageDetail();
                        }
                        input.readMessage(pageDetail);
                        break;
                    }
                }
            }
        }

        public static DataMessage parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            // Starts from a cleared message, so absent fields keep the defaults set by clear.
            return MessageNano.mergeFrom(new DataMessage(), data);
        }

        public static DataMessage parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new DataMessage().mergeFrom(input);
        }

        /**
         * Paging numbers: currentPage (field 1) and totalPages (field 2) are always written, while
         * pageSize (field 3) is written only after it has been set.
         */
        public static final class PageDetail extends ExtendableMessageNano<PageDetail> {

            private static volatile PageDetail[] _emptyArray;

            public static PageDetail[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PageDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // int32 pageSize = 3;
            private int pageSize_;
            // int32 currentPage = 1;
            public int currentPage;

            /**
             * Only bit 0x1 is used, marking pageSize as set.
             */
            private int bitField0_;
            // int32 totalPages = 2;
            public int totalPages;

            public int getPageSize() {
                return pageSize_;
            }

            /**
             * Setting bit 0x1 makes writeTo emit field 3 even when the value is 0.
             */
            public PageDetail setPageSize(int value) {
                pageSize_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public boolean hasPageSize() {
                return (bitField0_ & 0x1) != 0;
            }

            public PageDetail clearPageSize() {
                pageSize_ = 0;
                bitField0_ = (bitField0_ & ~0x1);
                return this;
            }

            public PageDetail() {
                clear();
            }

            /**
             * cachedSize -1 forces the size to be recomputed after a reset.
             */
            public PageDetail clear() {
                bitField0_ = 0;
                currentPage = 0;
                totalPages = 0;
                pageSize_ = 0;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
                // Fields 1 and 2 are emitted even when zero, so computeSerializedSize counts them
                // without a condition.
                output.writeInt32(1, currentPage);
                output.writeInt32(2, totalPages);
                if ((bitField0_ & 0x1) != 0) {
                    output.writeInt32(3, pageSize_);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, currentPage);
                size += CodedOutputByteBufferNano.computeInt32Size(2, totalPages);
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize_);
                }
                return size;
            }

            @Override
            public PageDetail mergeFrom(
                    CodedInputByteBufferNano input) throws java.io.IOException {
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
                        // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type 0, for
                        // example 3 * 8 + 0 = 24.
                        case 8: {
                            currentPage = input.readInt32();
                            break;
                        }
                        case 16: {
                            totalPages = input.readInt32();
                            break;
                        }
                        case 24: {
                            pageSize_ = input.readInt32();
                            // Marks pageSize present, so a parsed 0 is still written back.
                            bitField0_ |= 0x1;
                            break;
                        }
                    }
                }
            }

            public static PageDetail parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PageDetail(), data);
            }

            public static PageDetail parseFrom(
                    CodedInputByteBufferNano input) throws java.io.IOException {
                return new PageDetail().mergeFrom(input);
            }
        }
    }
}
