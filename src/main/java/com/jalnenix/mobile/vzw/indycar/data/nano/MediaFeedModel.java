/*
 * Defines protobuf nano message types for media feeds: six list messages (PhotosFeed, VodVideo,
 * VodAudio, LiveVideo, LiveAudio, NewsFeed), each holding a repeated field 1 of MediaItem, and
 * MediaItem itself, which has seventeen scalar fields. Callers build a message with setters or
 * parse bytes through parseFrom, which creates an instance and runs mergeFrom over tag and value
 * records until tag 0 ends the input. Serialization goes through writeTo and
 * computeSerializedSize, which must agree field by field because the library writes a nested
 * item's size before the item's bytes. Presence of MediaItem's optional fields is tracked in one
 * private bit mask that the setters, clearers, parser and writer all read or update.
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
 * Serves only as a namespace: types nested in an interface are implicitly public and static, so
 * callers refer to them as MediaFeedModel.MediaItem and so on, with no enclosing instance.
 */
public interface MediaFeedModel {

    /**
     * Media types
     */
    interface MediaType {
        /**
         * Values run from 1 to 10 with no gaps, and MediaItem.mergeFrom accepts exactly these ten;
         * a new constant must also be added to that switch, or parsed items carrying it will drop
         * the value.
         */
        int STORY = 0x01;
        int VOD_VIDEO = 0x02;   //VOD - video on demand
        int VOD_AUDIO = 0x03;

        /**
         * Live types start at 4, after the three on-demand types; the driver variants sit next to
         * their general counterparts.
         */
        int LIVE_VIDEO = 0x04;
        int LIVE_VIDEO_DRIVER = 0x05;
        int LIVE_AUDIO = 0x06;
        int LIVE_AUDIO_DRIVER = 0x07;

        int PHOTO = 0x08;
        int MULTICAST_VIDEO = 0x09;

        /**
         * Highest constant; none is defined as 0, so the int default 0 matches no type here, which
         * is why MediaItem.clear sets mediaType to 1.
         */
        int SPECIAL_LIVE = 0x0A;
    }

    /**
     * List message whose only known field is repeated MediaItem number 1; the five classes after
     * it repeat the same code under their own type names, so a change to wire handling here
     * usually belongs in all six.
     */
    final class PhotosFeed extends ExtendableMessageNano<PhotosFeed> {

        /**
         * Zero-length array handed out by emptyArray; volatile so that a thread which sees it
         * non-null also sees a fully constructed array.
         */
        private static volatile PhotosFeed[] _emptyArray;

        /**
         * Left non-null by clear, which assigns the shared empty MediaItem array; entries may
         * still be null, and writeTo and computeSerializedSize skip those.
         */
        public MediaItem[] items;

        public PhotosFeed() {
            // Runs clear so a new instance starts with no items, no unknown fields and no cached
            // size.
            clear();
        }

        /**
         * Double-checked locking: the unsynchronized test keeps the common path free of locking,
         * and the second test inside the lock stops two racing threads from each creating an
         * array. The lock object is shared by every class in this file.
         */
        public static PhotosFeed[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhotosFeed[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhotosFeed clear() {
            // Assigns the shared empty array rather than null so that later code can read
            // items.length; because it has length zero, nothing can be stored into it through this
            // field.
            items = MediaItem.emptyArray();
            unknownFieldData = null;
            // -1 marks the serialized size as not computed, so the next size query recalculates
            // instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The length guard only skips the loop for empty lists; a null items field is also
            // tolerated here even though clear never leaves it null.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        // Each item becomes its own length-delimited record under field 1, so a
                        // list of three items yields three consecutive records rather than one
                        // packed block.
                        output.writeMessage(1, element);
                    }
                }
            }
            // Written after the known fields, this emits any unknown fields or extensions kept
            // from parsing, so data this class does not model survives a parse-and-write round
            // trip.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the size of the unknown fields and extensions so the total counts the
            // same bytes that writeTo emits.
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        // Adds the tag byte, the length prefix and the item's own size; skipping
                        // null entries here mirrors writeTo, keeping the computed size equal to
                        // the bytes actually written.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PhotosFeed mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads tags until the input ends or an end-group tag arrives; because this merges,
            // items already held are kept and new ones are appended after them.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, so parsing finishes normally
                    // here.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are stored as unknown field data; a false result means
                        // the tag closed a group, so this message stops reading there.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, computed as (1 << 3) | 2, the
                    // length-delimited form used for nested messages.
                    case 10: {
                        // Counts how many tag-10 records sit back to back from the current
                        // position and then rewinds to it, so the array can be grown once per run;
                        // a single record gives a count of 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Example: with two items already held and a run of three records, i
                        // starts at 2, newArray has length 5, the old two are copied, and slots 2
                        // to 4 are filled by the reads below.
                        int i = this.items == null ? 0 : this.items.length;
                        MediaItem[] newArray = new MediaItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Each pass reads one item and then consumes the tag that follows it,
                        // which the count above already showed is another 10, so the next pass can
                        // read the item body directly.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MediaItem();
                        // Leaving the tag after the final item unread lets the outer loop's
                        // readTag see it and dispatch it like any other record.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every item in the run has been read, so
                        // an IOException partway leaves items pointing at the earlier array.
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static PhotosFeed parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Wraps the bytes in a reader and merges them into a new instance; malformed input
            // surfaces as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new PhotosFeed(), data);
        }

        public static PhotosFeed parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads from the reader's current position until tag 0 or an end-group tag, leaving
            // the reader at that point for the caller.
            return new PhotosFeed().mergeFrom(input);
        }
    }

    /**
     * Same layout and wire handling as PhotosFeed: repeated MediaItem under field 1, and nothing
     * here restricts which mediaType the contained items carry.
     */
    final class VodVideo extends ExtendableMessageNano<VodVideo> {

        private static volatile VodVideo[] _emptyArray;

        public MediaItem[] items;

        /**
         * Runs clear so the list starts empty, like the other list messages.
         */
        public VodVideo() {
            clear();
        }

        public static VodVideo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VodVideo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VodVideo clear() {
            // Every cleared list message shares the single empty MediaItem array; since it has no
            // slots, no instance can change it through this field.
            items = MediaItem.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        // Items go out in array order, and a parser reading them back appends them
                        // in that same order.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VodVideo mergeFrom(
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
                    case 10: {
                        // The count covers only consecutive tag-10 records; if an unknown field
                        // sits between two runs, each run enters this case separately and appends
                        // to what the earlier one built.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        MediaItem[] newArray = new MediaItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MediaItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static VodVideo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Input that ends partway through a record is reported as
            // InvalidProtocolBufferNanoException rather than a partly filled list.
            return MessageNano.mergeFrom(new VodVideo(), data);
        }

        public static VodVideo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new VodVideo().mergeFrom(input);
        }
    }

    /**
     * Another list message with the single repeated field 1 of MediaItem; its bytes are identical
     * to those of any of the other five list types holding the same items.
     */
    final class VodAudio extends ExtendableMessageNano<VodAudio> {

        private static volatile VodAudio[] _emptyArray;

        public MediaItem[] items;

        public VodAudio() {
            clear();
        }

        public static VodAudio[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VodAudio[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VodAudio clear() {
            // Resets to the shared empty item array, so reusing an instance after clear starts a
            // fresh list.
            items = MediaItem.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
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
            // An empty or null array contributes nothing, so a list with no items sizes to only
            // its unknown fields and extensions, which is zero for a new instance.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VodAudio mergeFrom(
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
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        // The count is at least one because this case is entered only on a tag-10
                        // record, so newArray always has a final slot for the read after the loop.
                        MediaItem[] newArray = new MediaItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MediaItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static VodAudio parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VodAudio(), data);
        }

        public static VodAudio parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new VodAudio().mergeFrom(input);
        }
    }

    /**
     * List message with the same field 1 of MediaItem; like the others it keeps unrecognised
     * fields read from input and writes them back out after its items.
     */
    final class LiveVideo extends ExtendableMessageNano<LiveVideo> {

        private static volatile LiveVideo[] _emptyArray;

        public MediaItem[] items;

        public LiveVideo() {
            clear();
        }

        public static LiveVideo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveVideo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveVideo clear() {
            items = MediaItem.emptyArray();
            unknownFieldData = null;
            // Clearing the cached size matters because a list's size depends on its items; reusing
            // an old value would produce a wrong length prefix when this list is written inside
            // another message.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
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
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public LiveVideo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField also consumes the field's value, so the next readTag
                        // starts at the following record.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        MediaItem[] newArray = new MediaItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // With a run of one record the loop body does not run at all, and the
                        // single item is read after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MediaItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static LiveVideo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveVideo(), data);
        }

        public static LiveVideo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new LiveVideo().mergeFrom(input);
        }
    }

    /**
     * List message with the same single repeated MediaItem field and the same append-on-merge
     * parsing as the other five.
     */
    final class LiveAudio extends ExtendableMessageNano<LiveAudio> {

        private static volatile LiveAudio[] _emptyArray;

        public MediaItem[] items;

        public LiveAudio() {
            clear();
        }

        public static LiveAudio[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveAudio[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveAudio clear() {
            // Drops stored unknown fields too, so anything kept from earlier parsing is not
            // written after a clear.
            items = MediaItem.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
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
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public LiveAudio mergeFrom(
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
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        MediaItem[] newArray = new MediaItem[i + arrayLength];
                        if (i != 0) {
                            // Copies only the i existing references, so items parsed earlier are
                            // shared between the old and new arrays rather than duplicated.
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MediaItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static LiveAudio parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveAudio(), data);
        }

        public static LiveAudio parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new LiveAudio().mergeFrom(input);
        }
    }

    /**
     * List message shaped like the others; items of any media type, STORY included, can be held in
     * it.
     */
    final class NewsFeed extends ExtendableMessageNano<NewsFeed> {

        private static volatile NewsFeed[] _emptyArray;

        public MediaItem[] items;

        public NewsFeed() {
            clear();
        }

        public static NewsFeed[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewsFeed[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewsFeed clear() {
            items = MediaItem.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        // Null entries are skipped rather than written as empty items, so a parse
                        // of the output yields fewer items than the array's length when nulls are
                        // present.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    MediaItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public NewsFeed mergeFrom(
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
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        // Grows by exactly the counted run length, so a stream with many separate
                        // runs allocates and copies a new array once per run.
                        MediaItem[] newArray = new MediaItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MediaItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static NewsFeed parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Creates a new instance, so unlike mergeFrom on an existing list, the result holds
            // only the items from these bytes.
            return MessageNano.mergeFrom(new NewsFeed(), data);
        }

        public static NewsFeed parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NewsFeed().mergeFrom(input);
        }
    }

    /**
     * Single media entry with seventeen fields: id and title are public fields with no presence
     * tracking, while the other fifteen are private behind get, set, has and clear methods that
     * keep bitField0_ in step with the values.
     */
    final class MediaItem extends ExtendableMessageNano<MediaItem> implements java.io.Serializable {

        /**
         * The array emptyArray returns is used by all six list classes' clear methods, so every
         * cleared list shares this one instance.
         */
        private static volatile MediaItem[] _emptyArray;

        /*
         * id & title are always serialized
         */

        public String id;
        /**
         * Private fields hold the values; whether each was set is recorded separately in
         * bitField0_, one bit per field in declaration order, starting at 0x1 for content.
         */
        private String content_;
        public String title;
        private String updated_;
        private String driverId_;
        private String thumbnailUrl_;
        private String published_;
        private String mediaUrl_;
        /**
         * Parsing stores only MediaType values here, while setMediaType accepts any int.
         */
        private int mediaType_;
        private String externalLinkUrl_;
        private boolean isBreakingNews_;
        private boolean isExclusive_;
        private String author_;
        private long updatedUtc_;
        private long publishedUtc_;
        private String jwpVideoId_;
        private String jwpPlayerId_;

        public MediaItem() {
            // Runs clear so every field holds its default and no presence bit is set.
            clear();
        }

        public static MediaItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * <code>optional string content = 2;</code>
         */
        public String getContent() {
            return content_;
        }

        /**
         * <code>optional string content = 2;</code>
         */
        public MediaItem setContent(String value) {
            // Null is rejected, so a set field is never null; to unset content, call clearContent,
            // which restores the empty string and drops the presence bit.
            if (value == null) {
                throw new NullPointerException();
            }
            content_ = value;
            // Bit 0x1 marks content present; writeTo emits field 2 only when this bit is set, even
            // if the stored value is the empty string.
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * <code>optional string content = 2;</code>
         */
        public boolean hasContent() {
            // Reflects the bit, not the value: after setContent with an empty string this returns
            // true, while getContent returns the same empty string an unset field has.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional string content = 2;</code>
         */
        public MediaItem clearContent() {
            // Restores the same default that clear uses, so a cleared field and a never-set field
            // look identical to both get and has.
            content_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public String getUpdated() {
            // Backs field 4 in writeTo and mergeFrom, tracked by bit 0x2; returns the empty string
            // when never set.
            return updated_;
        }

        public MediaItem setUpdated(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            updated_ = value;
            // Bit 0x2 is the only link between this setter and the field-4 write in writeTo;
            // changing one without the other makes the value silently unserialized.
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasUpdated() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public MediaItem clearUpdated() {
            updated_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * <code>optional string driverId = 5;</code>
         */
        public String getDriverId() {
            return driverId_;
        }

        /**
         * <code>optional string driverId = 5;</code>
         */
        public MediaItem setDriverId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            driverId_ = value;
            // Bit 0x4 covers driverId, written as field 5 with tag 42, computed as (5 << 3) | 2.
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * <code>optional string driverId = 5;</code>
         */
        public boolean hasDriverId() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional string driverId = 5;</code>
         */
        public MediaItem clearDriverId() {
            driverId_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * <code>optional string thumbnailUrl = 6;</code>
         */
        public String getThumbnailUrl() {
            return thumbnailUrl_;
        }

        /**
         * <code>optional string thumbnailUrl = 6;</code>
         */
        public MediaItem setThumbnailUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            thumbnailUrl_ = value;
            // Bit 0x8 covers thumbnailUrl, field 6, tag 50 on the wire.
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * <code>optional string thumbnailUrl = 6;</code>
         */
        public boolean hasThumbnailUrl() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional string thumbnailUrl = 6;</code>
         */
        public MediaItem clearThumbnailUrl() {
            thumbnailUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        public String getPublished() {
            return published_;
        }

        public MediaItem setPublished(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            published_ = value;
            // Bit 0x10 covers published, field 7; this string and the int64 publishedUtc field are
            // independent, and setting one does not set the other.
            bitField0_ |= 0x00000010;
            return this;
        }

        public boolean hasPublished() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        public MediaItem clearPublished() {
            published_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        /**
         * <pre>
         * url for streaming media, article, album, etc.
         * </pre>
         *
         * <code>optional string mediaUrl = 8;</code>
         */
        public String getMediaUrl() {
            return mediaUrl_;
        }

        /**
         * <pre>
         * url for streaming media, article, album, etc.
         * </pre>
         *
         * <code>optional string mediaUrl = 8;</code>
         */
        public MediaItem setMediaUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            mediaUrl_ = value;
            // Bit 0x20 covers mediaUrl, field 8, tag 66.
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * <pre>
         * url for streaming media, article, album, etc.
         * </pre>
         *
         * <code>optional string mediaUrl = 8;</code>
         */
        public boolean hasMediaUrl() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         * url for streaming media, article, album, etc.
         * </pre>
         *
         * <code>optional string mediaUrl = 8;</code>
         */
        public MediaItem clearMediaUrl() {
            mediaUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        /**
         * <pre>
         * One of MediaType, default STORY
         * </pre>
         *
         * <code>optional int32 mediaType = 9;</code>
         */
        public int getMediaType() {
            return mediaType_;
        }

        /**
         * <pre>
         * One of MediaType, default STORY
         * </pre>
         *
         * <code>optional int32 mediaType = 9;</code>
         */
        public MediaItem setMediaType(int value) {
            // Unlike parsing, this stores any int without checking it against MediaType, and
            // writeTo emits it as given; for example, setMediaType(42) writes 42 under field 9,
            // which a parser of this class would then drop.
            mediaType_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * <pre>
         * One of MediaType, default STORY
         * </pre>
         *
         * <code>optional int32 mediaType = 9;</code>
         */
        public boolean hasMediaType() {
            // True only after setMediaType or after parsing a recognised value; an item whose wire
            // value was rejected reports false here while getMediaType returns 1.
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <pre>
         * One of MediaType, default STORY
         * </pre>
         *
         * <code>optional int32 mediaType = 9;</code>
         */
        public MediaItem clearMediaType() {
            // Resets to 1, MediaType.STORY, matching clear, so an item without a type still reads
            // as a story while hasMediaType is false.
            mediaType_ = 1;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        /**
         * <code>optional string externalLinkUrl = 10;</code>
         */
        public String getExternalLinkUrl() {
            return externalLinkUrl_;
        }

        /**
         * <code>optional string externalLinkUrl = 10;</code>
         */
        public MediaItem setExternalLinkUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            externalLinkUrl_ = value;
            // Bit 0x80 covers externalLinkUrl, field 10, tag 82, computed as (10 << 3) | 2.
            bitField0_ |= 0x00000080;
            return this;
        }

        /**
         * <code>optional string externalLinkUrl = 10;</code>
         */
        public boolean hasExternalLinkUrl() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * <code>optional string externalLinkUrl = 10;</code>
         */
        public MediaItem clearExternalLinkUrl() {
            externalLinkUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        /**
         * <pre>
         * Media item is "breaking news"
         * </pre>
         *
         * <code>optional bool isBreakingNews = 11;</code>
         */
        public boolean getIsBreakingNews() {
            return isBreakingNews_;
        }

        /**
         * <pre>
         * Media item is "breaking news"
         * </pre>
         *
         * <code>optional bool isBreakingNews = 11;</code>
         */
        public MediaItem setIsBreakingNews(boolean value) {
            isBreakingNews_ = value;
            // Bit 0x100 lets writeTo tell an explicit false from an unset field:
            // setIsBreakingNews(false) still writes field 11 with value false, costing two bytes.
            bitField0_ |= 0x00000100;
            return this;
        }

        /**
         * <pre>
         * Media item is "breaking news"
         * </pre>
         *
         * <code>optional bool isBreakingNews = 11;</code>
         */
        public boolean hasIsBreakingNews() {
            return ((bitField0_ & 0x00000100) != 0);
        }

        /**
         * <pre>
         * Media item is "breaking news"
         * </pre>
         *
         * <code>optional bool isBreakingNews = 11;</code>
         */
        public MediaItem clearIsBreakingNews() {
            // Clearing stores false, the same value as an explicit false; only hasIsBreakingNews
            // distinguishes the two.
            isBreakingNews_ = false;
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        /**
         * <pre>
         * Media Item is "exclusive"
         * </pre>
         *
         * <code>optional bool isExclusive = 12;</code>
         */
        public boolean getIsExclusive() {
            return isExclusive_;
        }

        /**
         * <pre>
         * Media Item is "exclusive"
         * </pre>
         *
         * <code>optional bool isExclusive = 12;</code>
         */
        public MediaItem setIsExclusive(boolean value) {
            isExclusive_ = value;
            // Bit 0x200 covers isExclusive, field 12, a varint with tag 96, computed as 12 << 3.
            bitField0_ |= 0x00000200;
            return this;
        }

        /**
         * <pre>
         * Media Item is "exclusive"
         * </pre>
         *
         * <code>optional bool isExclusive = 12;</code>
         */
        public boolean hasIsExclusive() {
            return ((bitField0_ & 0x00000200) != 0);
        }

        /**
         * <pre>
         * Media Item is "exclusive"
         * </pre>
         *
         * <code>optional bool isExclusive = 12;</code>
         */
        public MediaItem clearIsExclusive() {
            isExclusive_ = false;
            bitField0_ = (bitField0_ & ~0x00000200);
            return this;
        }

        /**
         * <code>optional string author = 13;</code>
         */
        public String getAuthor() {
            return author_;
        }

        /**
         * <code>optional string author = 13;</code>
         */
        public MediaItem setAuthor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            author_ = value;
            // Bit 0x400 covers author, field 13, tag 106, computed as (13 << 3) | 2.
            bitField0_ |= 0x00000400;
            return this;
        }

        /**
         * <code>optional string author = 13;</code>
         */
        public boolean hasAuthor() {
            return ((bitField0_ & 0x00000400) != 0);
        }

        /**
         * <code>optional string author = 13;</code>
         */
        public MediaItem clearAuthor() {
            author_ = "";
            bitField0_ = (bitField0_ & ~0x00000400);
            return this;
        }

        /**
         * <code>optional int64 updatedUtc = 14;</code>
         */
        public long getUpdatedUtc() {
            return updatedUtc_;
        }

        /**
         * <code>optional int64 updatedUtc = 14;</code>
         */
        public MediaItem setUpdatedUtc(long value) {
            // Stored as given with no unit conversion; writeInt64 encodes it as a varint, so a
            // negative value takes ten bytes after the tag.
            updatedUtc_ = value;
            // Bit 0x800 covers updatedUtc, field 14, tag 112.
            bitField0_ |= 0x00000800;
            return this;
        }

        /**
         * <code>optional int64 updatedUtc = 14;</code>
         */
        public boolean hasUpdatedUtc() {
            return ((bitField0_ & 0x00000800) != 0);
        }

        /**
         * <code>optional int64 updatedUtc = 14;</code>
         */
        public MediaItem clearUpdatedUtc() {
            updatedUtc_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000800);
            return this;
        }

        /**
         * <code>optional int64 publishedUtc = 15;</code>
         */
        public long getPublishedUtc() {
            return publishedUtc_;
        }

        /**
         * <code>optional int64 publishedUtc = 15;</code>
         */
        public MediaItem setPublishedUtc(long value) {
            publishedUtc_ = value;
            // Bit 0x1000 covers publishedUtc, field 15, tag 120, the last field number whose tag
            // fits in one byte.
            bitField0_ |= 0x00001000;
            return this;
        }

        /**
         * <code>optional int64 publishedUtc = 15;</code>
         */
        public boolean hasPublishedUtc() {
            return ((bitField0_ & 0x00001000) != 0);
        }

        /**
         * <code>optional int64 publishedUtc = 15;</code>
         */
        public MediaItem clearPublishedUtc() {
            publishedUtc_ = 0L;
            bitField0_ = (bitField0_ & ~0x00001000);
            return this;
        }

        /**
         * <code>optional string jwpVideoId = 16;</code>
         */
        public String getJwpVideoId() {
            return jwpVideoId_;
        }

        /**
         * <code>optional string jwpVideoId = 16;</code>
         */
        public MediaItem setJwpVideoId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            jwpVideoId_ = value;
            // Bit 0x2000 covers jwpVideoId, field 16, the first field whose tag takes two bytes.
            bitField0_ |= 0x00002000;
            return this;
        }

        /**
         * <code>optional string jwpVideoId = 16;</code>
         */
        public boolean hasJwpVideoId() {
            return ((bitField0_ & 0x00002000) != 0);
        }

        /**
         * <code>optional string jwpVideoId = 16;</code>
         */
        public MediaItem clearJwpVideoId() {
            jwpVideoId_ = "";
            bitField0_ = (bitField0_ & ~0x00002000);
            return this;
        }

        /**
         * <code>optional string jwpPlayerId = 17;</code>
         */
        public String getJwpPlayerId() {
            return jwpPlayerId_;
        }

        /**
         * <code>optional string jwpPlayerId = 17;</code>
         */
        public MediaItem setJwpPlayerId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            jwpPlayerId_ = value;
            // Bit 0x4000 is the highest bit in use, so fifteen of the int's bits are taken and a
            // new optional field would take 0x8000.
            bitField0_ |= 0x00004000;
            return this;
        }

        /**
         * <code>optional string jwpPlayerId = 17;</code>
         */
        public boolean hasJwpPlayerId() {
            return ((bitField0_ & 0x00004000) != 0);
        }

        /**
         * <code>optional string jwpPlayerId = 17;</code>
         */
        public MediaItem clearJwpPlayerId() {
            jwpPlayerId_ = "";
            bitField0_ = (bitField0_ & ~0x00004000);
            return this;
        }

        /**
         * Presence mask for the fifteen optional fields, bits 0x1 through 0x4000 in field order;
         * id and title have no bit. It is declared after the accessors but set by clear, which the
         * constructor runs.
         */
        private int bitField0_;

        public MediaItem clear() {
            // Zeroing the mask first makes every has method return false, and the assignments that
            // follow put each value back to its default: empty strings, false, 0L, and 1 for
            // mediaType.
            bitField0_ = 0;
            id = "";
            content_ = "";
            title = "";
            updated_ = "";
            driverId_ = "";
            thumbnailUrl_ = "";
            published_ = "";
            mediaUrl_ = "";
            mediaType_ = 1;
            externalLinkUrl_ = "";
            isBreakingNews_ = false;
            isExclusive_ = false;
            author_ = "";
            updatedUtc_ = 0L;
            publishedUtc_ = 0L;
            jwpVideoId_ = "";
            jwpPlayerId_ = "";
            // Drops stored unknown fields so a cleared item writes none of the data kept from
            // earlier parsing.
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // id and title go out unconditionally, so even an empty id costs two bytes, the tag
            // byte 10 and a zero length, and an item with nothing set still writes four bytes.
            output.writeString(1, this.id);
            // Each optional field is written only when its bit is set, in field-number order from
            // 1 to 17, with the two unconditional fields in their numbered places.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, this.content_);
            }
            output.writeString(3, this.title);
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(4, this.updated_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(5, this.driverId_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(6, this.thumbnailUrl_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(7, this.published_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeString(8, this.mediaUrl_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                // writeInt32 encodes a negative value as a ten-byte varint; the MediaType values 1
                // to 10 each fit in one byte after the tag.
                output.writeInt32(9, this.mediaType_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeString(10, this.externalLinkUrl_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeBool(11, this.isBreakingNews_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                output.writeBool(12, this.isExclusive_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                output.writeString(13, this.author_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                output.writeInt64(14, this.updatedUtc_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                output.writeInt64(15, this.publishedUtc_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                output.writeString(16, this.jwpVideoId_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                output.writeString(17, this.jwpPlayerId_);
            }
            // Unknown fields and extensions kept from parsing are appended after field 17, so they
            // follow all known fields in the output.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field; any field added to one must be added to the other
            // with the same condition, or the length prefix written for a nested item will not
            // match its bytes.
            int size = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeStringSize(1, this.id);
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
            }
            // title is counted unconditionally, matching its unconditional write.
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.updated_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.driverId_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.thumbnailUrl_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.published_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.mediaUrl_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                // The size of this varint depends on the value: one byte for 1 to 10 plus one tag
                // byte, ten bytes for negative values.
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.mediaType_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.externalLinkUrl_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.isBreakingNews_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.isExclusive_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.author_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                // Counted only under bit 0x800, so an explicit 0 costs two bytes while an unset
                // field costs none.
                size += CodedOutputByteBufferNano.computeInt64Size(14, this.updatedUtc_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, this.publishedUtc_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.jwpVideoId_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.jwpPlayerId_);
            }
            return size;
        }

        @Override
        public MediaItem mergeFrom(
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
                    // id and title are stored without touching bitField0_, since they have no
                    // presence bit.
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with wire type 2, computed as (2 << 3) | 2; if field 2
                        // appears twice, the later value wins, and each string case sets the same
                        // bit its setter sets.
                        this.content_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 26: {
                        this.title = input.readString();
                        break;
                    }
                    case 34: {
                        this.updated_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 42: {
                        this.driverId_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 50: {
                        this.thumbnailUrl_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 58: {
                        this.published_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 66: {
                        this.mediaUrl_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Tag 72 is field 9 with wire type 0, a varint, computed as 9 << 3.
                    case 72: {
                        int value = input.readInt32();
                        // Only the ten MediaType values are taken; any other number, say 0 or 11,
                        // is read and dropped, leaving mediaType_ and its bit as they were, so a
                        // new item keeps STORY with hasMediaType false.
                        switch (value) {
                            case MediaType.STORY:
                            case MediaType.VOD_VIDEO:
                            case MediaType.VOD_AUDIO:
                            case MediaType.LIVE_VIDEO:
                            case MediaType.LIVE_VIDEO_DRIVER:
                            case MediaType.LIVE_AUDIO:
                            case MediaType.LIVE_AUDIO_DRIVER:
                            case MediaType.PHOTO:
                            case MediaType.MULTICAST_VIDEO:
                            case MediaType.SPECIAL_LIVE:
                                this.mediaType_ = value;
                                bitField0_ |= 0x00000040;
                                break;
                        }
                        // Breaks out of the outer switch after the value has been consumed,
                        // whether or not it was kept, so the next record is read normally.
                        break;
                    }
                    case 82: {
                        this.externalLinkUrl_ = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    // Tag 88 is field 11 as a varint, computed as 11 << 3; any non-zero value
                    // reads as true.
                    case 88: {
                        this.isBreakingNews_ = input.readBool();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 96: {
                        this.isExclusive_ = input.readBool();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    case 106: {
                        this.author_ = input.readString();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    // Tag 112 is field 14 as a varint, computed as 14 << 3.
                    case 112: {
                        this.updatedUtc_ = input.readInt64();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    // Tag 120 is field 15 as a varint, computed as 15 << 3.
                    case 120: {
                        this.publishedUtc_ = input.readInt64();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    // Field numbers from 16 up need a two-byte tag varint: (16 << 3) | 2 = 130,
                    // which is above 127, so readTag returns 130 after reading two bytes.
                    case 130: {
                        this.jwpVideoId_ = input.readString();
                        bitField0_ |= 0x00002000;
                        break;
                    }
                    // Tag 138 is field 17 with wire type 2, computed as (17 << 3) | 2, or 136 plus
                    // 2.
                    case 138: {
                        this.jwpPlayerId_ = input.readString();
                        bitField0_ |= 0x00004000;
                        break;
                    }
                }
            }
        }

        public static MediaItem parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Wraps the bytes and merges them into a new item; input that ends partway through a
            // record is reported as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new MediaItem(), data);
        }

        public static MediaItem parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Used when an item is read on its own from a reader positioned at its first tag;
            // nested items inside a list are read through readMessage instead, which limits
            // reading to the record's length.
            return new MediaItem().mergeFrom(input);
        }
    }

}
