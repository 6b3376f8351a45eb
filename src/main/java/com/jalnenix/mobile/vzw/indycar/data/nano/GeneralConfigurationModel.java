/*
 * Holds a tree of protocol-buffer messages, read and written with the protobuf nano runtime, that
 * carries the app's general configuration. GeneralConfiguration is the root and holds up to nine
 * optional sub-messages, each absent when null; most of these wrap a repeated list of small detail
 * messages, while a few carry only plain fields. Every type follows the same cycle: clear() sets
 * defaults, mergeFrom reads tags until end of input and fills or appends fields, and
 * computeSerializedSize must count exactly what writeTo emits, because the length written before
 * each nested message comes from that size. Tags this code does not recognise are kept by the base
 * class and written back by super.writeTo, so a parse-then-write round trip keeps them.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a container for the nested message classes and declares no methods of its own.
 */
public interface GeneralConfigurationModel {
  /**
   * The root message. Each field holds a whole sub-message under field numbers 1 to 9, and null
   * means the field is absent on the wire.
   */
  final class GeneralConfiguration extends ExtendableMessageNano<GeneralConfiguration> {

    /**
     * A shared zero-length array, created on first use. It is volatile so that the double-checked
     * locking in emptyArray() publishes a fully built array to other threads.
     */
    private static volatile GeneralConfiguration[] _emptyArray;

    /**
     * Returns one shared zero-length array for every caller. The unlocked check avoids taking the
     * lock after the first call, and the second check inside the lock stops two racing threads
     * from each creating an array. Sharing the array is harmless because a zero-length array has
     * no slots to change.
     */
    public static GeneralConfiguration[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeneralConfiguration[0];
          }
        }
      }
      return _emptyArray;
    }


    /**
     * Field 1, read on tag 10 = (1 << 3) | 2, where wire type 2 marks a length-delimited value. It
     * is null until parsed or assigned.
     */
    public GeneralConfiguration.PremiumFeatures premiumFeatures;

    /**
     * Field 2, tag 18. It is skipped by writeTo while null.
     */
    public GeneralConfiguration.PromotionalInterstitial promotionalInterstitial;

    /**
     * Field 3, tag 26.
     */
    public GeneralConfiguration.ThirdPartyKeysConfiguration thirdPartyKeysConfiguration;

    /**
     * Field 4, tag 34.
     */
    public GeneralConfiguration.LegalConfiguration legalConfiguration;

    /**
     * Field 5, tag 42.
     */
    public GeneralConfiguration.LiveFeedConfiguration liveFeedConfiguration;

    /**
     * Field 6, tag 50.
     */
    public GeneralConfiguration.MiscellaneousConfiguration miscellaneousConfiguration;

    /**
     * Field 7, tag 58.
     */
    public GeneralConfiguration.MapConfiguration mapConfiguration;

    /**
     * Field 8, tag 66.
     */
    public GeneralConfiguration.FeedConfiguration feedConfiguration;

    /**
     * Field 9, tag 74 = (9 << 3) | 2.
     */
    public GeneralConfiguration.NotificationConfiguration notificationConfiguration;

    /**
     * Calls clear() so that a new instance starts from the same defaults as a reused one.
     */
    public GeneralConfiguration() {
      clear();
    }

    /**
     * Resets the message to its empty state and returns this for chaining. All nine sub-messages
     * become null, so a following writeTo emits nothing but unknown data, and that is null too.
     */
    public GeneralConfiguration clear() {
      premiumFeatures = null;
      promotionalInterstitial = null;
      thirdPartyKeysConfiguration = null;
      legalConfiguration = null;
      liveFeedConfiguration = null;
      miscellaneousConfiguration = null;
      mapConfiguration = null;
      feedConfiguration = null;
      notificationConfiguration = null;
      // Drops any unknown fields kept from an earlier parse, so they are not written again.
      unknownFieldData = null;
      // -1 marks the cached size as not computed, so the next size request runs
      // computeSerializedSize instead of reusing a stale value.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes present sub-messages in ascending field order, 1 to 9. Each one goes out as tag,
     * length and then body. Null fields produce no bytes at all, so an all-null message serializes
     * to nothing, apart from retained unknown data.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.premiumFeatures != null) {
        output.writeMessage(1, this.premiumFeatures);
      }
      if (this.promotionalInterstitial != null) {
        output.writeMessage(2, this.promotionalInterstitial);
      }
      if (this.thirdPartyKeysConfiguration != null) {
        output.writeMessage(3, this.thirdPartyKeysConfiguration);
      }
      if (this.legalConfiguration != null) {
        output.writeMessage(4, this.legalConfiguration);
      }
      if (this.liveFeedConfiguration != null) {
        output.writeMessage(5, this.liveFeedConfiguration);
      }
      if (this.miscellaneousConfiguration != null) {
        output.writeMessage(6, this.miscellaneousConfiguration);
      }
      if (this.mapConfiguration != null) {
        output.writeMessage(7, this.mapConfiguration);
      }
      if (this.feedConfiguration != null) {
        output.writeMessage(8, this.feedConfiguration);
      }
      if (this.notificationConfiguration != null) {
        output.writeMessage(9, this.notificationConfiguration);
      }
      // Appends the unknown fields kept by the base class after the known ones, so they survive a
      // round trip.
      super.writeTo(output);
    }

    /**
     * Must mirror writeTo exactly. Example: with only legalConfiguration set and its five strings
     * empty, the inner size is 5 × 2 = 10, and computeMessageSize(4, ...) adds one tag byte and
     * one length byte, giving 12 bytes in total.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the size of the retained unknown fields, which super.writeTo will also emit.
      int size = super.computeSerializedSize();
      if (this.premiumFeatures != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(1, this.premiumFeatures);
      }
      if (this.promotionalInterstitial != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(2, this.promotionalInterstitial);
      }
      if (this.thirdPartyKeysConfiguration != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(3, this.thirdPartyKeysConfiguration);
      }
      if (this.legalConfiguration != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(4, this.legalConfiguration);
      }
      if (this.liveFeedConfiguration != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(5, this.liveFeedConfiguration);
      }
      if (this.miscellaneousConfiguration != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(6, this.miscellaneousConfiguration);
      }
      if (this.mapConfiguration != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(7, this.mapConfiguration);
      }
      if (this.feedConfiguration != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(8, this.feedConfiguration);
      }
      if (this.notificationConfiguration != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(9, this.notificationConfiguration);
      }
      return size;
    }

    /**
     * Reads tags until the end of input and dispatches on each one. A sub-message that appears
     * twice is merged into the same object rather than replaced, so the later occurrence overrides
     * only the fields it carries. Calling this on a message that already has data therefore
     * combines the data instead of resetting it.
     */
    @Override
    public GeneralConfiguration mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Returns 0 only when the input, or the current nested length limit, is exhausted. Zero
        // cannot be a real tag, because field number 0 is not valid.
        int tag = input.readTag();
        switch (tag) {
          // End of input: the message is complete.
          case 0:
            return this;
          // An unrecognised tag is skipped and its bytes are recorded as unknown data.
          // storeUnknownField returns false for an end-group tag, which also ends this message.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Creates the sub-message only on first sight. A repeated tag 10 then merges into the
            // object already built.
            if (this.premiumFeatures == null) {
              this.premiumFeatures = new GeneralConfiguration.PremiumFeatures();
            }
            // Reads the length prefix, limits the input to that many bytes, and runs the
            // sub-message's mergeFrom inside the limit.
            input.readMessage(this.premiumFeatures);
            break;
          }
          case 18: {
            if (this.promotionalInterstitial == null) {
              this.promotionalInterstitial = new GeneralConfiguration.PromotionalInterstitial();
            }
            input.readMessage(this.promotionalInterstitial);
            break;
          }
          case 26: {
            if (this.thirdPartyKeysConfiguration == null) {
              this.thirdPartyKeysConfiguration = new GeneralConfiguration.ThirdPartyKeysConfiguration();
            }
            input.readMessage(this.thirdPartyKeysConfiguration);
            break;
          }
          case 34: {
            if (this.legalConfiguration == null) {
              this.legalConfiguration = new GeneralConfiguration.LegalConfiguration();
            }
            input.readMessage(this.legalConfiguration);
            break;
          }
          case 42: {
            if (this.liveFeedConfiguration == null) {
              this.liveFeedConfiguration = new GeneralConfiguration.LiveFeedConfiguration();
            }
            input.readMessage(this.liveFeedConfiguration);
            break;
          }
          case 50: {
            if (this.miscellaneousConfiguration == null) {
              this.miscellaneousConfiguration = new GeneralConfiguration.MiscellaneousConfiguration();
            }
            input.readMessage(this.miscellaneousConfiguration);
            break;
          }
          case 58: {
            if (this.mapConfiguration == null) {
              this.mapConfiguration = new GeneralConfiguration.MapConfiguration();
            }
            input.readMessage(this.mapConfiguration);
            break;
          }
          case 66: {
            if (this.feedConfiguration == null) {
              this.feedConfiguration = new GeneralConfiguration.FeedConfiguration();
            }
            input.readMessage(this.feedConfiguration);
            break;
          }
          case 74: {
            if (this.notificationConfiguration == null) {
              this.notificationConfiguration = new GeneralConfiguration.NotificationConfiguration();
            }
            input.readMessage(this.notificationConfiguration);
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance. Malformed data is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static GeneralConfiguration parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GeneralConfiguration(), data);
    }

    /**
     * Parses from an existing stream until end of input or an end-group tag, leaving the stream
     * positioned after what was consumed.
     */
    public static GeneralConfiguration parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeneralConfiguration().mergeFrom(input);
    }

    /**
     * Wraps a single repeated list of PremiumFeaturesDetail entries under field 1.
     */
    public static final class PremiumFeatures extends ExtendableMessageNano<GeneralConfiguration.PremiumFeatures> {

      /**
       * The shared empty array of this type, handed out by emptyArray().
       */
      private static volatile GeneralConfiguration.PremiumFeatures[] _emptyArray;

      public static GeneralConfiguration.PremiumFeatures[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GeneralConfiguration.PremiumFeatures[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1 repeated. After clear() this is the shared empty array rather than null, but
       * writeTo and computeSerializedSize still accept null and null elements.
       */
      public GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail[] premiumFeatures;

      public PremiumFeatures() {
        clear();
      }

      /**
       * Points the list back at the shared empty array. mergeFrom always allocates a new array
       * before adding, so the shared one is never written into.
       */
      public GeneralConfiguration.PremiumFeatures clear() {
        premiumFeatures = GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Writes each element as its own tag-10 record. Null slots are skipped, so the number of
        // records written can be lower than the array length.
        if (this.premiumFeatures != null && this.premiumFeatures.length > 0) {
          for (int i = 0; i < this.premiumFeatures.length; i++) {
            GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail element = this.premiumFeatures[i];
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
        // Counts the same elements that writeTo writes: one tag byte plus the length varint plus
        // the body for each non-null entry.
        if (this.premiumFeatures != null && this.premiumFeatures.length > 0) {
          for (int i = 0; i < this.premiumFeatures.length; i++) {
            GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail element = this.premiumFeatures[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      /**
       * Appends entries to the existing list instead of replacing it. Parsing the same bytes twice
       * into one instance therefore doubles the list.
       */
      @Override
      public GeneralConfiguration.PremiumFeatures mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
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
            // getRepeatedFieldArrayLength counts this tag-10 record and every directly following
            // tag-10 record, then rewinds, so a single allocation covers the whole run. The result
            // is at least 1. Example: with 2 existing entries and 3 consecutive records, newArray
            // has length 5.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              // The write index starts after the existing entries. In the example above it is 2.
              int i = this.premiumFeatures == null ? 0 : this.premiumFeatures.length;
              GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail[] newArray = new GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail[i + arrayLength];
              if (i != 0) {
                // Keeps the earlier entries in front, in their original order.
                System.arraycopy(this.premiumFeatures, 0, newArray, 0, i);
              }
              // Reads every entry of the run except the last. Each readTag consumes the tag-10
              // prefix of the next record, which is already known to match. Example: with i = 2
              // and length 5, the loop handles indexes 2 and 3.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail();
              // The final entry, index 4 in the example, is read without consuming a tag, so the
              // outer loop's readTag sees whatever follows the run.
              input.readMessage(newArray[i]);
              // Swaps in the new array only after all reads succeed. If a read throws, the field
              // keeps its old array.
              this.premiumFeatures = newArray;
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.PremiumFeatures parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.PremiumFeatures(), data);
      }

      public static GeneralConfiguration.PremiumFeatures parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.PremiumFeatures().mergeFrom(input);
      }

      /**
       * One entry of the premium list: a feature string plus a premiumOnly flag, both always
       * written.
       */
      public static final class PremiumFeaturesDetail extends ExtendableMessageNano<GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail> {

        private static volatile GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail[] _emptyArray;

        public static GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Field 1, tag 10. Defaults to "", never null after clear().
         */
        public String feature;

        /**
         * Field 2, tag 16 = (2 << 3) | 0, a varint.
         */
        public boolean premiumOnly;

        public PremiumFeaturesDetail() {
          clear();
        }

        public GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail clear() {
          feature = "";
          premiumOnly = false;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        /**
         * Writes both fields even when they hold defaults. A default entry therefore still costs
         * bytes on the wire instead of vanishing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          output.writeString(1, this.feature);
          output.writeBool(2, this.premiumOnly);
          super.writeTo(output);
        }

        /**
         * Example: feature "abc" costs 1 tag + 1 length + 3 bytes = 5, and premiumOnly costs 1 tag
         * + 1 value byte = 2, giving 7. The defaults give 2 + 2 = 4.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeStringSize(1, this.feature);
          size += CodedOutputByteBufferNano.computeBoolSize(2, this.premiumOnly);
          return size;
        }

        @Override
        public GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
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
              // If the tag repeats, the last value read wins.
              case 10: {
                this.feature = input.readString();
                break;
              }
              // Any nonzero varint reads as true.
              case 16: {
                this.premiumOnly = input.readBool();
                break;
              }
            }
          }
        }

        /**
         * Parses one entry from a standalone byte array, without the tag and length used when it
         * is nested.
         */
        public static GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail(), data);
        }

        public static GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail parseFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new GeneralConfiguration.PremiumFeatures.PremiumFeaturesDetail().mergeFrom(input);
        }
      }
    }

    /**
     * Six scalar fields, all written on every writeTo regardless of value. There are no presence
     * bits, so an unset value cannot be told apart from an explicit default.
     */
    public static final class PromotionalInterstitial extends ExtendableMessageNano<GeneralConfiguration.PromotionalInterstitial> {

      private static volatile GeneralConfiguration.PromotionalInterstitial[] _emptyArray;

      public static GeneralConfiguration.PromotionalInterstitial[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GeneralConfiguration.PromotionalInterstitial[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1, tag 8 = (1 << 3) | 0.
       */
      public boolean active;

      /**
       * Field 2, tag 18.
       */
      public String imageUrl;

      /**
       * Field 3, tag 26.
       */
      public String name;

      /**
       * Field 4, tag 34.
       */
      public String targetUrl;

      /**
       * Field 5, tag 40. An int32 varint.
       */
      public int displaysPerDay;

      /**
       * Field 6, tag 48.
       */
      public int displayPerSecond;

      public PromotionalInterstitial() {
        clear();
      }

      /**
       * Resets all six fields to false, "" or 0, which are the values readers see when the message
       * was absent or empty.
       */
      public GeneralConfiguration.PromotionalInterstitial clear() {
        active = false;
        imageUrl = "";
        name = "";
        targetUrl = "";
        displaysPerDay = 0;
        displayPerSecond = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      /**
       * Writes fields 1 to 6 in order, including default values.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeBool(1, this.active);
        output.writeString(2, this.imageUrl);
        output.writeString(3, this.name);
        output.writeString(4, this.targetUrl);
        // A negative int32 is sign-extended and written as a 10-byte varint, whereas 0 to 127 take
        // one byte.
        output.writeInt32(5, this.displaysPerDay);
        output.writeInt32(6, this.displayPerSecond);
        super.writeTo(output);
      }

      /**
       * All defaults give 6 fields × 2 bytes = 12. Example: displaysPerDay = 3 still costs 2
       * bytes, while -1 costs 11, one tag plus ten value bytes.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.active);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.targetUrl);
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.displaysPerDay);
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.displayPerSecond);
        return size;
      }

      @Override
      public GeneralConfiguration.PromotionalInterstitial mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Scalar fields are overwritten by each occurrence, so the last value on the wire wins.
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
            // Tag 8 carries field 1 as a varint boolean.
            case 8: {
              this.active = input.readBool();
              break;
            }
            case 18: {
              this.imageUrl = input.readString();
              break;
            }
            case 26: {
              this.name = input.readString();
              break;
            }
            case 34: {
              this.targetUrl = input.readString();
              break;
            }
            // readInt32 decodes the varint and keeps its low 32 bits.
            case 40: {
              this.displaysPerDay = input.readInt32();
              break;
            }
            case 48: {
              this.displayPerSecond = input.readInt32();
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.PromotionalInterstitial parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.PromotionalInterstitial(), data);
      }

      public static GeneralConfiguration.PromotionalInterstitial parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.PromotionalInterstitial().mergeFrom(input);
      }
    }

    /**
     * Wraps a repeated list of ThirdPartyData entries under field 1.
     */
    public static final class ThirdPartyKeysConfiguration extends ExtendableMessageNano<GeneralConfiguration.ThirdPartyKeysConfiguration> {

      private static volatile GeneralConfiguration.ThirdPartyKeysConfiguration[] _emptyArray;

      public static GeneralConfiguration.ThirdPartyKeysConfiguration[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GeneralConfiguration.ThirdPartyKeysConfiguration[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1 repeated. It starts as the shared empty array.
       */
      public GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData[] thirdPartyData;

      public ThirdPartyKeysConfiguration() {
        clear();
      }

      /**
       * Replaces the list with the shared empty array and drops unknown data.
       */
      public GeneralConfiguration.ThirdPartyKeysConfiguration clear() {
        thirdPartyData = GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Writes one tag-10 record per non-null entry.
        if (this.thirdPartyData != null && this.thirdPartyData.length > 0) {
          for (int i = 0; i < this.thirdPartyData.length; i++) {
            GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData element = this.thirdPartyData[i];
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
        // Must skip the same null entries that writeTo skips, or the length prefix written by a
        // parent would not match.
        if (this.thirdPartyData != null && this.thirdPartyData.length > 0) {
          for (int i = 0; i < this.thirdPartyData.length; i++) {
            GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData element = this.thirdPartyData[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      /**
       * Appends incoming entries to any that are already present.
       */
      @Override
      public GeneralConfiguration.ThirdPartyKeysConfiguration mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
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
            // Example: with an empty list and a single record, arrayLength is 1 and newArray has
            // length 1, so the loop below runs zero times and only the final read fills index 0.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = this.thirdPartyData == null ? 0 : this.thirdPartyData.length;
              GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData[] newArray = new GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.thirdPartyData, 0, newArray, 0, i);
              }
              // Consumes the next tag-10 prefix after each entry except the last.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new GeneralConfiguration.ThirdPartyKeysConfiguration.ThirdPartyData();
              // Leaves the tag after the run for the outer loop.
              input.readMessage(newArray[i]);
              // The new array replaces the field only after every entry has been read.
              this.thirdPartyData = newArray;
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.ThirdPartyKeysConfiguration parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.ThirdPartyKeysConfiguration(), data);
      }

      public static GeneralConfiguration.ThirdPartyKeysConfiguration parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.ThirdPartyKeysConfiguration().mergeFrom(input);
      }

      /**
       * One named entry with two optional string values. name is always written, while the two
       * values are written only when their presence bit is set.
       */
      public static final class ThirdPartyData extends ExtendableMessageNano<ThirdPartyData> {

        private static volatile ThirdPartyData[] _emptyArray;

        public static ThirdPartyData[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new ThirdPartyData[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Field 1, tag 10. Always written, even when "".
         */
        public String name;

        /**
         * Field 2, tag 18. Present only when bit 0x1 of bitField0_ is set; read it through
         * getProdValue and test it with hasProdValue.
         */
        private String prodValue_;

        /**
         * Field 3, tag 26. Present only when bit 0x2 is set.
         */
        private String nonProdValue_;

        /**
         * Presence bits: 0x1 for prodValue_ and 0x2 for nonProdValue_. Setters and parsing set
         * them; clear() and the clearX methods remove them. writeTo consults only these bits, not
         * the string contents.
         */
        private int bitField0_;

        public ThirdPartyData() {
          clear();
        }

        public ThirdPartyData clear() {
          // Clearing the bits drops both optional values from output, whatever the strings held.
          bitField0_ = 0;
          name = "";
          prodValue_ = "";
          nonProdValue_ = "";
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        /**
         * A value set to "" is still written because its bit is set, while a value that was never
         * set is left out.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          output.writeString(1, this.name);
          if ((this.bitField0_ & 0x1) != 0) {
            output.writeString(2, this.prodValue_);
          }
          if ((this.bitField0_ & 0x2) != 0) {
            output.writeString(3, this.nonProdValue_);
          }
          super.writeTo(output);
        }

        /**
         * Example: name "ab" with neither bit set gives 1 + 1 + 2 = 4 bytes. After
         * setProdValue(""), field 2 adds 2 more bytes, for 6.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
          if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.prodValue_);
          }
          if ((this.bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.nonProdValue_);
          }
          return size;
        }

        @Override
        public ThirdPartyData mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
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
                this.name = input.readString();
                break;
              }
              // Setting the bit on parse means a value received as "" is written back out rather
              // than dropped.
              case 18: {
                this.prodValue_ = input.readString();
                this.bitField0_ |= 0x1;
                break;
              }
              // Tag 26 is field 3, length-delimited, and sets bit 0x2.
              case 26: {
                this.nonProdValue_ = input.readString();
                this.bitField0_ |= 0x2;
                break;
              }
            }
          }
        }

        public static ThirdPartyData parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ThirdPartyData(), data);
        }

        public static ThirdPartyData parseFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new ThirdPartyData().mergeFrom(input);
        }

        /**
         * Returns "" when unset. Use hasProdValue to tell unset from an explicit empty string.
         */
        public String getProdValue() {
          return prodValue_;
        }

        /**
         * Rejects null before changing anything, so a failed call leaves both the value and the
         * bit as they were. Returns this for chaining.
         */
        public ThirdPartyData setProdValue(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.prodValue_ = value;
          this.bitField0_ |= 0x1;
          return this;
        }

        /**
         * True after a setter call or a parse of tag 18, until clear() or clearProdValue().
         */
        public boolean hasProdValue() {
          return (bitField0_ & 0x1) != 0;
        }

        /**
         * Resets only bit 0x1; the mask ~0x1 keeps the other bit. Example: bits 0x3 become 0x2.
         */
        public ThirdPartyData clearProdValue() {
          prodValue_ = "";
          bitField0_ = (bitField0_ & ~0x1);
          return this;
        }

        /**
         * Returns "" when unset; hasNonProdValue tells unset apart from an explicit "".
         */
        public String getNonProdValue() {
          return nonProdValue_;
        }

        /**
         * Rejects null before any change, then marks bit 0x2.
         */
        public ThirdPartyData setNonProdValue(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.nonProdValue_ = value;
          this.bitField0_ |= 0x2;
          return this;
        }

        /**
         * Tests bit 0x2 only.
         */
        public boolean hasNonProdValue() {
          return (bitField0_ & 0x2) != 0;
        }

        /**
         * Example: bits 0x3 become 0x1; prodValue_ is untouched.
         */
        public ThirdPartyData clearNonProdValue() {
          nonProdValue_ = "";
          bitField0_ = (bitField0_ & ~0x2);
          return this;
        }
      }
    }

    /**
     * Five string fields, numbered 1 to 5 and all always written. An empty string still appears on
     * the wire as a tag and a zero length.
     */
    public static final class LegalConfiguration extends ExtendableMessageNano<GeneralConfiguration.LegalConfiguration> {

      private static volatile GeneralConfiguration.LegalConfiguration[] _emptyArray;

      public static GeneralConfiguration.LegalConfiguration[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GeneralConfiguration.LegalConfiguration[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1, tag 10.
       */
      public String termsAndConditionsText;

      /**
       * Field 2, tag 18.
       */
      public String termsAndConditionsVersion;

      /**
       * Field 3, tag 26.
       */
      public String licenseAgreementText;

      /**
       * Field 4, tag 34.
       */
      public String licenseAgreementVersion;

      /**
       * Field 5, tag 42.
       */
      public String privacyUrl;

      public LegalConfiguration() {
        clear();
      }

      /**
       * Sets every string to "" so that none is null when writeTo runs.
       */
      public GeneralConfiguration.LegalConfiguration clear() {
        termsAndConditionsText = "";
        termsAndConditionsVersion = "";
        licenseAgreementText = "";
        licenseAgreementVersion = "";
        privacyUrl = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      /**
       * Writes all five strings in field order without checking for defaults.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeString(1, this.termsAndConditionsText);
        output.writeString(2, this.termsAndConditionsVersion);
        output.writeString(3, this.licenseAgreementText);
        output.writeString(4, this.licenseAgreementVersion);
        output.writeString(5, this.privacyUrl);
        super.writeTo(output);
      }

      /**
       * All defaults give 5 × 2 = 10 bytes. A string of 200 bytes needs a 2-byte length varint,
       * costing 1 + 2 + 200 = 203 for that field.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.termsAndConditionsText);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.termsAndConditionsVersion);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.licenseAgreementText);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.licenseAgreementVersion);
        size += CodedOutputByteBufferNano.computeStringSize(5, this.privacyUrl);
        return size;
      }

      @Override
      public GeneralConfiguration.LegalConfiguration mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Each tag overwrites its string, so a repeated field keeps the last value read.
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
              this.termsAndConditionsText = input.readString();
              break;
            }
            case 18: {
              this.termsAndConditionsVersion = input.readString();
              break;
            }
            case 26: {
              this.licenseAgreementText = input.readString();
              break;
            }
            case 34: {
              this.licenseAgreementVersion = input.readString();
              break;
            }
            case 42: {
              this.privacyUrl = input.readString();
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.LegalConfiguration parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.LegalConfiguration(), data);
      }

      public static GeneralConfiguration.LegalConfiguration parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.LegalConfiguration().mergeFrom(input);
      }
    }

    /**
     * Holds two repeated lists, connections as field 1 and prefixes as field 2, followed by three
     * strings in fields 3 to 5 that are always written.
     */
    public static final class LiveFeedConfiguration extends ExtendableMessageNano<GeneralConfiguration.LiveFeedConfiguration> {

      private static volatile GeneralConfiguration.LiveFeedConfiguration[] _emptyArray;

      public static GeneralConfiguration.LiveFeedConfiguration[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GeneralConfiguration.LiveFeedConfiguration[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1 repeated (tag 10). Starts as the shared empty array.
       */
      public GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation[] connections;

      /**
       * Field 2 repeated (tag 18). Starts as the shared empty array.
       */
      public GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix[] prefixes;

      /**
       * Field 3, tag 26. Always written.
       */
      public String erpTopicName;

      /**
       * Field 4, tag 34.
       */
      public String defaultConnection;

      /**
       * Field 5, tag 42.
       */
      public String defaultPrefix;

      public LiveFeedConfiguration() {
        clear();
      }

      /**
       * Both lists get their own type's shared empty array; the strings become "".
       */
      public GeneralConfiguration.LiveFeedConfiguration clear() {
        connections = GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation.emptyArray();
        prefixes = GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix.emptyArray();
        erpTopicName = "";
        defaultConnection = "";
        defaultPrefix = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      /**
       * Writes every connection, then every prefix, then the three strings, which keeps ascending
       * field order.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.connections != null && this.connections.length > 0) {
          for (int i = 0; i < this.connections.length; i++) {
            GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation element = this.connections[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        // Prefixes are written under field 2, separately from the connections loop above.
        if (this.prefixes != null && this.prefixes.length > 0) {
          for (int i = 0; i < this.prefixes.length; i++) {
            GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix element = this.prefixes[i];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
        output.writeString(3, this.erpTopicName);
        output.writeString(4, this.defaultConnection);
        output.writeString(5, this.defaultPrefix);
        super.writeTo(output);
      }

      /**
       * Sums the same records that writeTo emits. Example: two default connections, each 4 bytes
       * in body, cost 2 × (1 + 1 + 4) = 12. With no prefixes and empty strings adding 3 × 2 = 6,
       * the total is 18.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.connections != null && this.connections.length > 0) {
          for (int i = 0; i < this.connections.length; i++) {
            GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation element = this.connections[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        if (this.prefixes != null && this.prefixes.length > 0) {
          for (int i = 0; i < this.prefixes.length; i++) {
            GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix element = this.prefixes[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(2, element);
            }
          }
        }
        size += CodedOutputByteBufferNano.computeStringSize(3, this.erpTopicName);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.defaultConnection);
        size += CodedOutputByteBufferNano.computeStringSize(5, this.defaultPrefix);
        return size;
      }

      @Override
      public GeneralConfiguration.LiveFeedConfiguration mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Both lists append. If records arrive interleaved, such as 10, 18, 10, each run is
        // handled separately and the connections stay in the order they were read.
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
            // Counts only consecutive tag-10 records. A tag-18 record stops the count.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = this.connections == null ? 0 : this.connections.length;
              GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation[] newArray = new GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.connections, 0, newArray, 0, i);
              }
              // The readTag inside the loop consumes the tag-10 prefix of the next record in the
              // run.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation();
              // The last connection of the run is read without consuming the next tag.
              input.readMessage(newArray[i]);
              this.connections = newArray;
              break;
            }
            // The same growth pattern for prefixes, with the counting and tag consumption keyed to
            // 18 instead of 10.
            case 18: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 18);
              int i = this.prefixes == null ? 0 : this.prefixes.length;
              GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix[] newArray = new GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.prefixes, 0, newArray, 0, i);
              }
              // Reads all but the last prefix of the run, consuming each following tag-18 prefix.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix();
              // The outer loop reads the tag that follows the run.
              input.readMessage(newArray[i]);
              this.prefixes = newArray;
              break;
            }
            // Scalar strings: the last occurrence wins.
            case 26: {
              this.erpTopicName = input.readString();
              break;
            }
            case 34: {
              this.defaultConnection = input.readString();
              break;
            }
            case 42: {
              this.defaultPrefix = input.readString();
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.LiveFeedConfiguration parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.LiveFeedConfiguration(), data);
      }

      public static GeneralConfiguration.LiveFeedConfiguration parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.LiveFeedConfiguration().mergeFrom(input);
      }

      /**
       * A named connection entry with two strings, both always written.
       */
      public static final class LiveFeedLocation extends ExtendableMessageNano<GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation> {

        private static volatile GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation[] _emptyArray;

        public static GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Field 1, tag 10.
         */
        public String name;

        /**
         * Field 2, tag 18.
         */
        public String connectionUrl;

        public LiveFeedLocation() {
          clear();
        }

        public GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation clear() {
          name = "";
          connectionUrl = "";
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          output.writeString(1, this.name);
          output.writeString(2, this.connectionUrl);
          super.writeTo(output);
        }

        /**
         * Example: name "a" and connectionUrl "" give (1 + 1 + 1) + (1 + 1) = 5 bytes.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
          size += CodedOutputByteBufferNano.computeStringSize(2, this.connectionUrl);
          return size;
        }

        /**
         * Stops at the end of the enclosing length limit that the parent's readMessage set, so it
         * never reads past this entry.
         */
        @Override
        public GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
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
                this.name = input.readString();
                break;
              }
              case 18: {
                this.connectionUrl = input.readString();
                break;
              }
            }
          }
        }

        public static GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation(), data);
        }

        public static GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation parseFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation().mergeFrom(input);
        }
      }

      /**
       * A named topic-prefix entry with two strings, both always written.
       */
      public static final class LiveFeedTopicPrefix extends ExtendableMessageNano<GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix> {

        private static volatile GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix[] _emptyArray;

        public static GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Field 1, tag 10.
         */
        public String name;

        /**
         * Field 2, tag 18.
         */
        public String prefix;

        public LiveFeedTopicPrefix() {
          clear();
        }

        public GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix clear() {
          name = "";
          prefix = "";
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          output.writeString(1, this.name);
          output.writeString(2, this.prefix);
          super.writeTo(output);
        }

        /**
         * Defaults give 2 + 2 = 4 bytes, so an empty entry inside the parent list still costs 1 +
         * 1 + 4 = 6.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
          size += CodedOutputByteBufferNano.computeStringSize(2, this.prefix);
          return size;
        }

        @Override
        public GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          // The last value read for each tag wins.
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
                this.name = input.readString();
                break;
              }
              case 18: {
                this.prefix = input.readString();
                break;
              }
            }
          }
        }

        public static GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix(), data);
        }

        public static GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix parseFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix().mergeFrom(input);
        }
      }
    }

    /**
     * Wraps a repeated list of MiscellaneousConfigDetail entries under field 1.
     */
    public static final class MiscellaneousConfiguration extends ExtendableMessageNano<GeneralConfiguration.MiscellaneousConfiguration> {

      private static volatile GeneralConfiguration.MiscellaneousConfiguration[] _emptyArray;

      public static GeneralConfiguration.MiscellaneousConfiguration[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GeneralConfiguration.MiscellaneousConfiguration[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1 repeated. Starts as the shared empty array.
       */
      public GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail[] items;

      public MiscellaneousConfiguration() {
        clear();
      }

      /**
       * Points items back at the shared empty array.
       */
      public GeneralConfiguration.MiscellaneousConfiguration clear() {
        items = GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Skips null slots and writes each remaining entry as a tag-10 record.
        if (this.items != null && this.items.length > 0) {
          for (int i = 0; i < this.items.length; i++) {
            GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail element = this.items[i];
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
        // Must skip null slots exactly as writeTo does.
        if (this.items != null && this.items.length > 0) {
          for (int i = 0; i < this.items.length; i++) {
            GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail element = this.items[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public GeneralConfiguration.MiscellaneousConfiguration mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // New entries are appended after the existing items.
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
            // Example: with 1 existing item and 2 incoming records, the array grows to 3, index 1
            // is read in the loop and index 2 is read by the final statement.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = this.items == null ? 0 : this.items.length;
              GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail[] newArray = new GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.items, 0, newArray, 0, i);
              }
              // Consumes the next tag-10 prefix after each entry except the last.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new GeneralConfiguration.MiscellaneousConfiguration.MiscellaneousConfigDetail();
              input.readMessage(newArray[i]);
              // The field is replaced only after the whole run has been read.
              this.items = newArray;
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.MiscellaneousConfiguration parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.MiscellaneousConfiguration(), data);
      }

      public static GeneralConfiguration.MiscellaneousConfiguration parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.MiscellaneousConfiguration().mergeFrom(input);
      }

      /**
       * Both fields are optional and carry presence bits, so a freshly cleared entry writes zero
       * bytes of its own. Inside the parent it still appears as tag 10 with length 0, costing 2
       * bytes.
       */
      public static final class MiscellaneousConfigDetail extends ExtendableMessageNano<MiscellaneousConfigDetail> {

        private static volatile MiscellaneousConfigDetail[] _emptyArray;

        public static MiscellaneousConfigDetail[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new MiscellaneousConfigDetail[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Field 1, tag 10. Present when bit 0x1 is set.
         */
        private String name_;

        /**
         * Field 2, tag 18. Present when bit 0x2 is set.
         */
        private String url_;

        /**
         * Presence bits: 0x1 for name_ and 0x2 for url_.
         */
        private int bitField0_;

        public MiscellaneousConfigDetail() {
          clear();
        }

        public MiscellaneousConfigDetail clear() {
          bitField0_ = 0;
          name_ = "";
          url_ = "";
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        /**
         * Writes each string only if its bit is set, so an explicitly set "" is kept while an
         * unset value is omitted.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          if ((this.bitField0_ & 0x1) != 0) {
            output.writeString(1, this.name_);
          }
          if ((this.bitField0_ & 0x2) != 0) {
            output.writeString(2, this.url_);
          }
          super.writeTo(output);
        }

        /**
         * Example: only url_ set to "abcd" gives 1 + 1 + 4 = 6 bytes; name_ adds nothing while bit
         * 0x1 is clear.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
          }
          if ((this.bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url_);
          }
          return size;
        }

        @Override
        public MiscellaneousConfigDetail mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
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
              // Parsing sets the bit, so the value is written back out even if it arrived as "".
              case 10: {
                this.name_ = input.readString();
                this.bitField0_ |= 0x1;
                break;
              }
              case 18: {
                this.url_ = input.readString();
                this.bitField0_ |= 0x2;
                break;
              }
            }
          }
        }

        public static MiscellaneousConfigDetail parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new MiscellaneousConfigDetail(), data);
        }

        public static MiscellaneousConfigDetail parseFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new MiscellaneousConfigDetail().mergeFrom(input);
        }

        /**
         * Returns "" when unset; pair it with hasName.
         */
        public String getName() {
          return name_;
        }

        /**
         * Rejects null before any change, then marks bit 0x1.
         */
        public MiscellaneousConfigDetail setName(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.name_ = value;
          this.bitField0_ |= 0x1;
          return this;
        }

        public boolean hasName() {
          return (bitField0_ & 0x1) != 0;
        }

        /**
         * Clears only bit 0x1; url_ and its bit stay as they were.
         */
        public MiscellaneousConfigDetail clearName() {
          name_ = "";
          bitField0_ = (bitField0_ & ~0x1);
          return this;
        }

        public String getUrl() {
          return url_;
        }

        /**
         * Rejects null before any change, then marks bit 0x2.
         */
        public MiscellaneousConfigDetail setUrl(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.url_ = value;
          this.bitField0_ |= 0x2;
          return this;
        }

        public boolean hasUrl() {
          return (bitField0_ & 0x2) != 0;
        }

        /**
         * Example: bits 0x3 become 0x1.
         */
        public MiscellaneousConfigDetail clearUrl() {
          url_ = "";
          bitField0_ = (bitField0_ & ~0x2);
          return this;
        }
      }
    }

    /**
     * Wraps a repeated list of Map2DTrack entries under field 1.
     */
    public static final class MapConfiguration extends ExtendableMessageNano<GeneralConfiguration.MapConfiguration> {

      private static volatile GeneralConfiguration.MapConfiguration[] _emptyArray;

      public static GeneralConfiguration.MapConfiguration[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GeneralConfiguration.MapConfiguration[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1 repeated. Starts as the shared empty array.
       */
      public GeneralConfiguration.MapConfiguration.Map2DTrack[] tracks;

      public MapConfiguration() {
        clear();
      }

      public GeneralConfiguration.MapConfiguration clear() {
        tracks = GeneralConfiguration.MapConfiguration.Map2DTrack.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Each non-null track becomes one tag-10 record.
        if (this.tracks != null && this.tracks.length > 0) {
          for (int i = 0; i < this.tracks.length; i++) {
            GeneralConfiguration.MapConfiguration.Map2DTrack element = this.tracks[i];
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
        // Counts the same non-null tracks that writeTo writes.
        if (this.tracks != null && this.tracks.length > 0) {
          for (int i = 0; i < this.tracks.length; i++) {
            GeneralConfiguration.MapConfiguration.Map2DTrack element = this.tracks[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public GeneralConfiguration.MapConfiguration mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Tracks from later records are appended after earlier ones.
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
            // getRepeatedFieldArrayLength rewinds after counting, so the loop below reads each
            // record again from its start.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = this.tracks == null ? 0 : this.tracks.length;
              GeneralConfiguration.MapConfiguration.Map2DTrack[] newArray = new GeneralConfiguration.MapConfiguration.Map2DTrack[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.tracks, 0, newArray, 0, i);
              }
              // Each readTag consumes the tag-10 prefix of the following track in the run.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new GeneralConfiguration.MapConfiguration.Map2DTrack();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new GeneralConfiguration.MapConfiguration.Map2DTrack();
              // The last track of the run is read without consuming a tag.
              input.readMessage(newArray[i]);
              this.tracks = newArray;
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.MapConfiguration parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.MapConfiguration(), data);
      }

      public static GeneralConfiguration.MapConfiguration parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.MapConfiguration().mergeFrom(input);
      }

      /**
       * Two path strings and an integer id, all always written.
       */
      public static final class Map2DTrack extends ExtendableMessageNano<GeneralConfiguration.MapConfiguration.Map2DTrack> {

        private static volatile GeneralConfiguration.MapConfiguration.Map2DTrack[] _emptyArray;

        public static GeneralConfiguration.MapConfiguration.Map2DTrack[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new GeneralConfiguration.MapConfiguration.Map2DTrack[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Field 1, tag 10.
         */
        public String trackPath;

        /**
         * Field 2, tag 18.
         */
        public String pitPath;

        /**
         * Field 3, tag 24 = (3 << 3) | 0, an int32 varint.
         */
        public int trackId;

        public Map2DTrack() {
          clear();
        }

        public GeneralConfiguration.MapConfiguration.Map2DTrack clear() {
          trackPath = "";
          pitPath = "";
          trackId = 0;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        /**
         * Writes the paths and then the id, including defaults.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          output.writeString(1, this.trackPath);
          output.writeString(2, this.pitPath);
          output.writeInt32(3, this.trackId);
          super.writeTo(output);
        }

        /**
         * Example: trackId 300 needs a 2-byte varint, since 300 ≥ 128, so field 3 costs 3 bytes.
         * With both paths empty the total is 2 + 2 + 3 = 7.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeStringSize(1, this.trackPath);
          size += CodedOutputByteBufferNano.computeStringSize(2, this.pitPath);
          size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackId);
          return size;
        }

        @Override
        public GeneralConfiguration.MapConfiguration.Map2DTrack mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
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
                this.trackPath = input.readString();
                break;
              }
              case 18: {
                this.pitPath = input.readString();
                break;
              }
              // The last trackId read wins, and a negative value arrives as a 10-byte varint.
              case 24: {
                this.trackId = input.readInt32();
                break;
              }
            }
          }
        }

        public static GeneralConfiguration.MapConfiguration.Map2DTrack parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GeneralConfiguration.MapConfiguration.Map2DTrack(), data);
        }

        public static GeneralConfiguration.MapConfiguration.Map2DTrack parseFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new GeneralConfiguration.MapConfiguration.Map2DTrack().mergeFrom(input);
        }
      }
    }

    /**
     * Wraps a repeated list of FeedConfigurationDetail entries under field 1.
     */
    public static final class FeedConfiguration extends ExtendableMessageNano<GeneralConfiguration.FeedConfiguration> {

      private static volatile GeneralConfiguration.FeedConfiguration[] _emptyArray;

      public static GeneralConfiguration.FeedConfiguration[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GeneralConfiguration.FeedConfiguration[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1 repeated. Starts as the shared empty array.
       */
      public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail[] feedDetails;

      public FeedConfiguration() {
        clear();
      }

      public GeneralConfiguration.FeedConfiguration clear() {
        feedDetails = GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Writes each non-null entry as its own tag-10 record.
        if (this.feedDetails != null && this.feedDetails.length > 0) {
          for (int i = 0; i < this.feedDetails.length; i++) {
            GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail element = this.feedDetails[i];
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
        // Must match the records writeTo emits, one per non-null entry.
        if (this.feedDetails != null && this.feedDetails.length > 0) {
          for (int i = 0; i < this.feedDetails.length; i++) {
            GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail element = this.feedDetails[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public GeneralConfiguration.FeedConfiguration mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Appends to the existing entries rather than replacing them.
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
            // Sizes the new array as the old length plus the length of the consecutive tag-10 run,
            // which is always at least 1.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = this.feedDetails == null ? 0 : this.feedDetails.length;
              GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail[] newArray = new GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.feedDetails, 0, newArray, 0, i);
              }
              // Reads every entry of the run except the last, consuming the next tag-10 prefix
              // after each one.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail();
              // Leaves the tag that follows the run for the outer loop.
              input.readMessage(newArray[i]);
              this.feedDetails = newArray;
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.FeedConfiguration parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.FeedConfiguration(), data);
      }

      public static GeneralConfiguration.FeedConfiguration parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.FeedConfiguration().mergeFrom(input);
      }

      /**
       * feedType is always written, while ttlMillis_, path_ and hasIdField_ are optional, with
       * presence bits 0x1, 0x2 and 0x4.
       */
      public static final class FeedConfigurationDetail extends ExtendableMessageNano<GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail> {

        private static volatile GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail[] _emptyArray;

        public static GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Field 1, tag 10. Always written.
         */
        public String feedType;

        /**
         * Field 2, tag 16. Written only when bit 0x1 is set.
         */
        private int ttlMillis_;

        /**
         * Field 3, tag 26. Written only when bit 0x2 is set.
         */
        private String path_;

        /**
         * Field 4, tag 32 = (4 << 3) | 0. Its value is read with getHasIdField, and its presence
         * is tested with hasHasIdField.
         */
        private boolean hasIdField_;

        /**
         * Presence bits for the three optional fields; only writeTo and computeSerializedSize
         * consult them.
         */
        private int bitField0_;

        public FeedConfigurationDetail() {
          clear();
        }

        /**
         * Clears all presence bits, so only feedType (as "") is written afterwards.
         */
        public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail clear() {
          bitField0_ = 0;
          feedType = "";
          ttlMillis_ = 0;
          path_ = "";
          hasIdField_ = false;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        /**
         * An optional field set to its default, such as setTtlMillis(0), is still written because
         * its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          output.writeString(1, this.feedType);
          if ((this.bitField0_ & 0x1) != 0) {
            output.writeInt32(2, this.ttlMillis_);
          }
          if ((this.bitField0_ & 0x2) != 0) {
            output.writeString(3, this.path_);
          }
          if ((this.bitField0_ & 0x4) != 0) {
            output.writeBool(4, this.hasIdField_);
          }
          super.writeTo(output);
        }

        /**
         * Example: feedType "x" costs 1 + 1 + 1 = 3, and ttlMillis_ set to 5000 needs a 2-byte
         * varint, so it costs 1 + 2 = 3, for a total of 6. path_ and hasIdField_ add nothing while
         * their bits are clear.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeStringSize(1, this.feedType);
          if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.ttlMillis_);
          }
          if ((this.bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.path_);
          }
          if ((this.bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasIdField_);
          }
          return size;
        }

        @Override
        public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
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
                this.feedType = input.readString();
                break;
              }
              // Reads the value and marks it present in the same step.
              case 16: {
                this.ttlMillis_ = input.readInt32();
                this.bitField0_ |= 0x1;
                break;
              }
              // Marks path_ present even when the string read is "".
              case 26: {
                this.path_ = input.readString();
                this.bitField0_ |= 0x2;
                break;
              }
              // Tag 32 carries field 4 as a varint boolean and sets bit 0x4.
              case 32: {
                this.hasIdField_ = input.readBool();
                this.bitField0_ |= 0x4;
                break;
              }
            }
          }
        }

        public static GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail(), data);
        }

        public static GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail parseFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail().mergeFrom(input);
        }

        /**
         * Returns 0 when unset; hasTtlMillis tells unset apart from an explicit 0.
         */
        public int getTtlMillis() {
          return ttlMillis_;
        }

        /**
         * Takes a primitive, so there is no null check. It marks bit 0x1 even for 0.
         */
        public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail setTtlMillis(int value) {
          this.ttlMillis_ = value;
          this.bitField0_ |= 0x1;
          return this;
        }

        public boolean hasTtlMillis() {
          return (bitField0_ & 0x1) != 0;
        }

        /**
         * Resets the value to 0 and clears only bit 0x1.
         */
        public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail clearTtlMillis() {
          ttlMillis_ = 0;
          bitField0_ = (bitField0_ & ~0x1);
          return this;
        }

        /**
         * Returns "" when unset.
         */
        public String getPath() {
          return path_;
        }

        /**
         * Rejects null before any change, then marks bit 0x2.
         */
        public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail setPath(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.path_ = value;
          this.bitField0_ |= 0x2;
          return this;
        }

        public boolean hasPath() {
          return (bitField0_ & 0x2) != 0;
        }

        /**
         * Clears only bit 0x2; the other optional fields keep their state.
         */
        public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail clearPath() {
          path_ = "";
          bitField0_ = (bitField0_ & ~0x2);
          return this;
        }

        /**
         * Returns the stored flag, false when unset. This differs from hasHasIdField, which
         * reports whether the flag is present at all.
         */
        public boolean getHasIdField() {
          return hasIdField_;
        }

        /**
         * Marks bit 0x4 even when value is false, so an explicit false is written.
         */
        public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail setHasIdField(boolean value) {
          this.hasIdField_ = value;
          this.bitField0_ |= 0x4;
          return this;
        }

        /**
         * Tests presence bit 0x4, not the flag's value.
         */
        public boolean hasHasIdField() {
          return (bitField0_ & 0x4) != 0;
        }

        /**
         * Example: bits 0x7 become 0x3.
         */
        public GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail clearHasIdField() {
          hasIdField_ = false;
          bitField0_ = (bitField0_ & ~0x4);
          return this;
        }
      }
    }

    /**
     * Wraps a repeated list of NotificationItem entries under field 1.
     */
    public static final class NotificationConfiguration extends ExtendableMessageNano<NotificationConfiguration> {

      private static volatile NotificationConfiguration[] _emptyArray;

      public static NotificationConfiguration[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NotificationConfiguration[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Field 1 repeated. Starts as the shared empty array.
       */
      public GeneralConfiguration.NotificationConfiguration.NotificationItem[] notifications;

      public NotificationConfiguration() {
        clear();
      }

      /**
       * Points the list back at the shared empty array.
       */
      public GeneralConfiguration.NotificationConfiguration clear() {
        notifications = GeneralConfiguration.NotificationConfiguration.NotificationItem.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // One tag-10 record per non-null item.
        if (this.notifications != null && this.notifications.length > 0) {
          for (int i = 0; i < this.notifications.length; i++) {
            GeneralConfiguration.NotificationConfiguration.NotificationItem element = this.notifications[i];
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
        // Must skip nulls exactly as writeTo does.
        if (this.notifications != null && this.notifications.length > 0) {
          for (int i = 0; i < this.notifications.length; i++) {
            GeneralConfiguration.NotificationConfiguration.NotificationItem element = this.notifications[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public GeneralConfiguration.NotificationConfiguration mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Items are appended in the order they are read.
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
            // Example: with no existing items and 4 consecutive records, newArray has length 4,
            // the loop fills indexes 0 to 2, and the final read fills index 3.
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = this.notifications == null ? 0 : this.notifications.length;
              GeneralConfiguration.NotificationConfiguration.NotificationItem[] newArray = new GeneralConfiguration.NotificationConfiguration.NotificationItem[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.notifications, 0, newArray, 0, i);
              }
              // Consumes the tag-10 prefix of each following item in the run.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new GeneralConfiguration.NotificationConfiguration.NotificationItem();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new GeneralConfiguration.NotificationConfiguration.NotificationItem();
              // The last item of the run is read without consuming the next tag.
              input.readMessage(newArray[i]);
              this.notifications = newArray;
              break;
            }
          }
        }
      }

      public static GeneralConfiguration.NotificationConfiguration parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GeneralConfiguration.NotificationConfiguration(), data);
      }

      public static GeneralConfiguration.NotificationConfiguration parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GeneralConfiguration.NotificationConfiguration().mergeFrom(input);
      }

      /**
       * Three fields, all always written: name, a tag string and a defaultOn flag.
       */
      public static final class NotificationItem extends ExtendableMessageNano<NotificationItem> {

        private static volatile NotificationItem[] _emptyArray;

        public static NotificationItem[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new NotificationItem[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Field 1, tag 10.
         */
        public String name;

        /**
         * Field 2, wire tag 18. The local variable named tag in mergeFrom shadows this field, so
         * code there must assign it as this.tag.
         */
        public String tag;

        /**
         * Field 3, tag 24 = (3 << 3) | 0.
         */
        public boolean defaultOn;

        public NotificationItem() {
          clear();
        }

        public GeneralConfiguration.NotificationConfiguration.NotificationItem clear() {
          name = "";
          tag = "";
          defaultOn = false;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          output.writeString(1, this.name);
          output.writeString(2, this.tag);
          output.writeBool(3, this.defaultOn);
          super.writeTo(output);
        }

        /**
         * Defaults give 2 + 2 + 2 = 6 bytes, so every item costs at least that much inside its
         * parent record.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
          size += CodedOutputByteBufferNano.computeStringSize(2, this.tag);
          size += CodedOutputByteBufferNano.computeBoolSize(3, this.defaultOn);
          return size;
        }

        @Override
        public GeneralConfiguration.NotificationConfiguration.NotificationItem mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          while (true) {
            // This local holds the wire tag and hides the field of the same name for the rest of
            // the method.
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
                this.name = input.readString();
                break;
              }
              // Assigns through this.tag because the bare name tag refers to the local wire tag
              // here.
              case 18: {
                this.tag = input.readString();
                break;
              }
              // Any nonzero varint reads as true.
              case 24: {
                this.defaultOn = input.readBool();
                break;
              }
            }
          }
        }

        public static GeneralConfiguration.NotificationConfiguration.NotificationItem parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new GeneralConfiguration.NotificationConfiguration.NotificationItem(), data);
        }

        public static GeneralConfiguration.NotificationConfiguration.NotificationItem parseFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new GeneralConfiguration.NotificationConfiguration.NotificationItem().mergeFrom(input);
        }
      }
    }
  }
}
