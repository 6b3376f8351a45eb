/*
 * Protocol Buffers nano message classes for a feed of categories: CategoryFeed holds a repeated
 * field 1 of Category messages, and each Category has an int id, a string name and three optional
 * strings whose presence is tracked by bits in bitField0_. In both classes, clear() resets the
 * fields and cachedSize. writeTo and computeSerializedSize must visit the same fields in step so
 * that the size matches the bytes written. mergeFrom reads tags until the input ends, appending to
 * the repeated field and overwriting scalars, and parseFrom builds a fresh instance and merges
 * into it.
 */
package com.jalnenix.mobile.vzw.indycar.data.feeds.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CategoryFeedModel {

    final public static class CategoryFeed extends
            ExtendableMessageNano<CategoryFeed> {

        /**
         * A single zero-length array shared by every caller; volatile makes the array written
         * under the lock visible to threads that perform the first check without locking.
         */
        private static volatile CategoryFeed[] _emptyArray;

        public static CategoryFeed[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CategoryFeed[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CategoryFeedModel.Category[] categories;

        public CategoryFeed() {
            clear();
        }

        public CategoryFeed clear() {
            // Points at the shared empty array instead of null, so a cleared feed writes nothing
            // for this field and allocates nothing.
            categories = CategoryFeedModel.Category.emptyArray();
            unknownFieldData = null;
            // A value of -1 marks the cached serialized size as stale, so the next size query
            // recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (categories != null && categories.length > 0) {
                for (int i = 0; i < categories.length; i++) {
                    CategoryFeedModel.Category element = categories[i];
                    // Null array elements are skipped here and in computeSerializedSize alike,
                    // which keeps the precomputed size equal to the bytes written.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // The superclass writes any unknown fields that storeUnknownField kept during a merge,
            // so they survive a parse-and-write round trip.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (categories != null && categories.length > 0) {
                for (int i = 0; i < categories.length; i++) {
                    CategoryFeedModel.Category element = categories[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public CategoryFeed mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which finishes this message.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false for an end-group tag, which ends this
                        // message; other unknown fields are kept and parsing continues.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, (1 << 3) | 2, meaning a length-delimited
                    // Category.
                    case 10: {
                        // Counts how many tag-10 entries follow back to back, the current one
                        // included, without consuming them, so the array grows once for the whole
                        // run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        // Appends to any categories already present. Example: 2 existing plus a
                        // run of 3 gives a length-5 array; indices 2 and 3 are read in the loop,
                        // each followed by readTag to consume the next tag 10, and index 4 is read
                        // after it.
                        int i = categories == null ? 0 : categories.length;
                        CategoryFeedModel.Category[] newArray = new CategoryFeedModel.Category[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(categories, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CategoryFeedModel.Category();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new CategoryFeedModel.Category();
                        input.readMessage(newArray[i]);
                        categories = newArray;
                        break;
                    }
                }
            }
        }

        public static CategoryFeed parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes are reported as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new CategoryFeed(), data);
        }

        public static CategoryFeed parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CategoryFeed().mergeFrom(input);
        }
    }

    final public static class Category extends
            ExtendableMessageNano<Category> implements java.io.Serializable {

        private static volatile Category[] _emptyArray;

        public static Category[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Category[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields 1 and 2 have no presence bit, so writeTo emits them even when they hold 0 or the
         * empty string.
         */
        public int id;
        public String name;
        private String imageUrl_;
        private String thumbnailUrl_;
        private String galleryDate_;
        /**
         * Presence bits: 0x1 for imageUrl_, 0x2 for thumbnailUrl_ and 0x4 for galleryDate_; only
         * fields whose bit is set are written.
         */
        private int bitField0_;

        public Category() {
            clear();
        }

        public String getImageUrl() {
            return imageUrl_;
        }

        public CategoryFeedModel.Category setImageUrl(String value) {
            // Null is rejected rather than stored, so a field marked present always holds a string
            // to serialize; clearImageUrl is the way to unset it.
            if (value == null) {
                throw new NullPointerException();
            }
            imageUrl_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Tells an explicitly set empty string apart from an unset field, since getImageUrl
         * returns "" in both cases.
         */
        public boolean hasImageUrl() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public CategoryFeedModel.Category clearImageUrl() {
            imageUrl_ = "";
            // Drops only this field's bit and leaves the other two presence flags as they were.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl_;
        }

        public CategoryFeedModel.Category setThumbnailUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            thumbnailUrl_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasThumbnailUrl() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public CategoryFeedModel.Category clearThumbnailUrl() {
            thumbnailUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public String getGalleryDate() {
            return galleryDate_;
        }

        public CategoryFeedModel.Category setGalleryDate(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            galleryDate_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasGalleryDate() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public CategoryFeedModel.Category clearGalleryDate() {
            galleryDate_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Resets every field and all presence bits at once; the constructor calls it so that a new
         * Category starts with empty strings rather than null.
         */
        public CategoryFeedModel.Category clear() {
            bitField0_ = 0;
            id = 0;
            name = "";
            imageUrl_ = "";
            thumbnailUrl_ = "";
            galleryDate_= "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending number order, 1 to 5; computeSerializedSize must
            // mirror each condition below.
            output.writeInt32(1, id);
            output.writeString(2, name);
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(3, imageUrl_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(4, thumbnailUrl_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(5, galleryDate_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, imageUrl_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, thumbnailUrl_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, galleryDate_);
            }
            return size;
        }

        @Override
        public CategoryFeedModel.Category mergeFrom(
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
                    // A tag is the field number << 3 | wire type: 8 is field 1 as a varint, and
                    // 18, 26, 34 and 42 are fields 2 to 5 as length-delimited strings.
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        // A later occurrence of a field overwrites an earlier one; name sets no
                        // bit, unlike the three optional strings below.
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        imageUrl_ = input.readString();
                        // Reading a field marks it present, so a value that arrived on the wire is
                        // written back out even if it is the empty string.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 34: {
                        thumbnailUrl_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 42: {
                        galleryDate_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static CategoryFeedModel.Category parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CategoryFeedModel.Category(),
                    data);
        }

        public static CategoryFeedModel.Category parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CategoryFeedModel.Category().mergeFrom(input);
        }
    }
}
