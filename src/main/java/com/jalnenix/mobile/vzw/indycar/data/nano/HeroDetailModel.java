/*
 * Defines a protobuf-nano message holding a repeated list of media items and a slideshow interval
 * in seconds. Each list entry is a nested message written one by one as field 1, and parsing
 * appends runs of those entries to any list already held. The constructor calls clear(), writeTo
 * and computeSerializedSize walk the same fields, and mergeFrom reads tags until input ends.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface HeroDetailModel {

    public static final class HeroDetails extends ExtendableMessageNano<HeroDetails> {

        private static volatile HeroDetails[] _emptyArray;

        public static HeroDetails[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HeroDetails[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Set by clear() to a shared empty array rather than null, though writeTo still guards
         * against null in case the field is assigned directly; null entries are skipped on output.
         */
        public MediaFeedModel.MediaItem[] heroList;

        public int slideshowIntervalSeconds;

        public HeroDetails() {
            clear();
        }

        public HeroDetails clear() {
            // The zero-length array from emptyArray() is shared, which is harmless because it has
            // no slots to change.
            heroList = MediaFeedModel.MediaItem.emptyArray();
            slideshowIntervalSeconds = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Each non-null entry is written as its own field 1 record, so the list order is kept
            // on the wire.
            if (this.heroList != null && this.heroList.length > 0) {
                for (int i = 0; i < this.heroList.length; i++) {
                    MediaFeedModel.MediaItem element = this.heroList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // The interval is always written, even when it is 0.
            output.writeInt32(2, this.slideshowIntervalSeconds);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.heroList != null && this.heroList.length > 0) {
                for (int i = 0; i < this.heroList.length; i++) {
                    MediaFeedModel.MediaItem element = this.heroList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.slideshowIntervalSeconds);
            return size;
        }

        @Override
        public HeroDetails mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                        // The library counts how many field 1 records come one after another at
                        // this point, so the array can grow once per run rather than once per
                        // entry.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New entries go after any already held, so a second run of field 1
                        // appends instead of replacing.
                        int i = this.heroList == null ? 0 : this.heroList.length;
                        MediaFeedModel.MediaItem[] newArray = new MediaFeedModel.MediaItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.heroList, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by a readTag call that consumes the
                        // next field 1 tag; the last is read alone so the loop's own readTag sees
                        // the next field. For example, with 2 items held and 3 incoming, the array
                        // holds 5, the loop fills slots 2 and 3, and slot 4 is filled after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaFeedModel.MediaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MediaFeedModel.MediaItem();
                        input.readMessage(newArray[i]);
                        this.heroList = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 * 8 + 0).
                    case 16: {
                        this.slideshowIntervalSeconds = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new instance, reporting malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static HeroDetails parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HeroDetails(), data);
        }

        /**
         * Reads from the stream into a new instance until tag 0 or an unstorable tag.
         */
        public static HeroDetails parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new HeroDetails().mergeFrom(input);
        }
    }

}
