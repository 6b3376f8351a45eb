/*
 * Defines the Indy 101 guide messages and encodes and decodes them in the protocol buffer wire
 * format. Indy101CategoryFeed holds a tree of Indy101Category nodes that nest through their own
 * repeated field, and Indy101Details holds a list of Indy101Article entries. Every class follows
 * one pattern. The constructor runs clear to set defaults, and writeTo and computeSerializedSize
 * walk the same fields in the same order, so they must agree on what is emitted. mergeFrom reads
 * tags until end of input, appending repeated entries and handing unrecognised tags to
 * storeUnknownField, while both parseFrom overloads merge into a fresh instance.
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
 * The Indy 101 guide: a category tree (Indy101CategoryFeed) and, per article id, the article
 * itself (Indy101Details).
 */
public interface Indy101DetailsModel {

    /**
     * Feed root for one article id; holds the article in a repeated field 1.
     */
    public static final class Indy101Details extends ExtendableMessageNano<Indy101Details> {

        /**
         * Zero-length array shared by all callers of emptyArray; volatile so a thread that sees it
         * non-null also sees the finished array.
         */
        private static volatile Indy101Details[] _emptyArray;

        /**
         * Returns one shared zero-length array, created on first call under the library's
         * lazy-init lock; it holds no elements, so sharing it costs nothing.
         */
        public static Indy101Details[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Second check inside the lock: another thread may have created the array
                    // between the unlocked check and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new Indy101Details[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1. After clear it is the shared empty array, and mergeFrom replaces it
         * with a longer copy instead of growing it in place.
         */
        public Indy101Article[] articles;

        public Indy101Details() {
            clear();
        }

        /**
         * Resets to defaults and sets cachedSize to -1 so the size is treated as not yet computed;
         * returns this for chaining.
         */
        public Indy101Details clear() {
            articles = Indy101Article.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Null arrays and null elements are skipped here and in computeSerializedSize alike,
            // so the counted size matches the bytes written.
            if (this.articles != null && this.articles.length > 0) {
                for (int i = 0; i < this.articles.length; i++) {
                    Indy101Article element = this.articles[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Unknown fields kept by mergeFrom are written after the known ones.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.articles != null && this.articles.length > 0) {
                for (int i = 0; i < this.articles.length; i++) {
                    Indy101Article element = this.articles[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Indy101Details mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Loops over tags until readTag returns 0 at end of input; each tag packs field number
            // and wire type as number << 3 | type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are passed to storeUnknownField; when it returns
                        // false, parsing stops and the fields read so far are kept.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                    // message.
                    case 10: {
                        // Counts the field-1 tags that follow back to back, the one just read
                        // included, so the array is grown once per run rather than once per
                        // element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.articles == null ? 0 : this.articles.length;
                        // Entries from earlier runs or earlier merges are kept: with 2 articles
                        // already present and a run of 3 tags, the new array has 5 slots and the
                        // old 2 go to slots 0 and 1.
                        Indy101Article[] newArray = new Indy101Article[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.articles, 0, newArray, 0, i);
                        }
                        // Each element but the last reads its message and then the next tag, which
                        // belongs to the same run; in the 5-slot example, slots 2 and 3 are read
                        // here and slot 4 below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Indy101Article();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Indy101Article();
                        // The tag after the final element is left for readTag at the top of the
                        // loop, since it may be another field or 0.
                        input.readMessage(newArray[i]);
                        this.articles = newArray;
                        break;
                    }
                }
            }
        }

        public static Indy101Details parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Decodes the whole byte array into a new instance; malformed input is reported as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Indy101Details(), data);
        }

        public static Indy101Details parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads from the buffer's current position until end of input or until
            // storeUnknownField returns false.
            return new Indy101Details().mergeFrom(input);
        }
    }

    /**
     * An article: its title (name, field 1) and its HTML body (content, field 2). Both are always
     * written.
     */
    public static final class Indy101Article extends ExtendableMessageNano<Indy101Article> {

        private static volatile Indy101Article[] _emptyArray;

        public static Indy101Article[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Indy101Article[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; "" after clear.
         */
        public String name;

        /**
         * Field 2; "" after clear.
         */
        public String content;

        public Indy101Article() {
            clear();
        }

        public Indy101Article clear() {
            name = "";
            content = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Both strings are written even when empty; an empty string still costs 2 bytes, the
            // tag and a zero length.
            output.writeString(1, this.name);
            output.writeString(2, this.content);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must stay in step with writeTo: both strings are always counted.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            return size;
        }

        @Override
        public Indy101Article mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1 (name) and 18 is field 2 (content), both length-delimited;
                    // if a field appears twice, the later value wins.
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.content = input.readString();
                        break;
                    }
                }
            }
        }

        public static Indy101Article parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Indy101Article(), data);
        }

        public static Indy101Article parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Indy101Article().mergeFrom(input);
        }
    }

    /**
     * Feed root for the category tree: the top-level categories in field 1.
     */
    public static final class Indy101CategoryFeed extends ExtendableMessageNano<Indy101CategoryFeed> {

        private static volatile Indy101CategoryFeed[] _emptyArray;

        public static Indy101CategoryFeed[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Indy101CategoryFeed[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Top-level categories, field 1; deeper levels hang off each entry's subCategory, not this
         * array.
         */
        public Indy101Category[] category;

        public Indy101CategoryFeed() {
            clear();
        }

        public Indy101CategoryFeed clear() {
            category = Indy101Category.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Same null-skipping rule as computeSerializedSize below, so both agree on the bytes
            // emitted.
            if (this.category != null && this.category.length > 0) {
                for (int i = 0; i < this.category.length; i++) {
                    Indy101Category element = this.category[i];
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
            if (this.category != null && this.category.length > 0) {
                for (int i = 0; i < this.category.length; i++) {
                    Indy101Category element = this.category[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Indy101CategoryFeed mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    case 10: {
                        // As in Indy101Details: one allocation per run of consecutive tag-10
                        // entries, placed after any categories already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.category == null ? 0 : this.category.length;
                        Indy101Category[] newArray = new Indy101Category[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.category, 0, newArray, 0, i);
                        }
                        // Every element but the last also reads the next tag of the run; the last
                        // leaves it for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Indy101Category();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Indy101Category();
                        input.readMessage(newArray[i]);
                        this.category = newArray;
                        break;
                    }
                }
            }
        }

        public static Indy101CategoryFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Decodes a whole feed, including the nested subcategories of each category.
            return MessageNano.mergeFrom(new Indy101CategoryFeed(), data);
        }

        public static Indy101CategoryFeed parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Indy101CategoryFeed().mergeFrom(input);
        }
    }

    /**
     * A category (or, one level down, a subcategory): id (field 1, the article id it opens), name
     * (field 2) and its subcategories (repeated field 3). id and name are always written.
     */
    public static final class Indy101Category extends ExtendableMessageNano<Indy101Category> {

        private static volatile Indy101Category[] _emptyArray;

        public static Indy101Category[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Indy101Category[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, encoded as a varint; 0 after clear.
         */
        public int id;

        public String name;

        /**
         * Field 3, of this same class, so the tree can nest to any depth; readMessage and
         * writeMessage recurse into each child.
         */
        public Indy101Category[] subCategory;

        public Indy101Category() {
            clear();
        }

        /**
         * Gives subCategory the shared empty array, so a leaf category has a non-null, empty list.
         */
        public Indy101Category clear() {
            id = 0;
            name = "";
            subCategory = Indy101Category.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // id and name are written even at 0 and "", but subcategories only when non-null
            // entries exist.
            output.writeInt32(1, this.id);
            output.writeString(2, this.name);
            if (this.subCategory != null && this.subCategory.length > 0) {
                for (int i = 0; i < this.subCategory.length; i++) {
                    Indy101Category element = this.subCategory[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative id is sign-extended and takes 10 bytes as an int32 varint, against 1 byte
            // for ids 0 to 127.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            if (this.subCategory != null && this.subCategory.length > 0) {
                for (int i = 0; i < this.subCategory.length; i++) {
                    Indy101Category element = this.subCategory[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Indy101Category mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint.
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2); a run of subcategories is
                    // appended after those already held, as for the feed's top level.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.subCategory == null ? 0 : this.subCategory.length;
                        Indy101Category[] newArray = new Indy101Category[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.subCategory, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Indy101Category();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Indy101Category();
                        input.readMessage(newArray[i]);
                        this.subCategory = newArray;
                        break;
                    }
                }
            }
        }

        public static Indy101Category parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Decodes a single category together with its whole subtree.
            return MessageNano.mergeFrom(new Indy101Category(), data);
        }

        public static Indy101Category parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Indy101Category().mergeFrom(input);
        }
    }
}
