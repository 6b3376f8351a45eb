/*
 * Defines the nano-protobuf wire format for an app configuration message and its nested types:
 * version gates, an app state code, several event and track IDs, an optional alert and an optional
 * feature table. The constructor of each type calls clear() to set defaults. writeTo and
 * computeSerializedSize must emit and count exactly the same fields in the same order, because the
 * library length-prefixes nested messages from the cached size. mergeFrom reads tags until 0 and
 * merges repeated nested fields into the existing instance. Scalars are written even at their
 * default value, nested messages only when non-null, and the description strings only when their
 * presence bit is set.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Holder interface only; classes declared inside an interface are implicitly public and static.
 */
public interface MainConfigurationModel {

  final class MainConfiguration extends ExtendableMessageNano<MainConfiguration> {

    /**
     * Shared zero-length array, created once on first request and then returned to every caller.
     */
    private static volatile MainConfiguration[] _emptyArray;

    /**
     * Double-checked lazy init: the volatile read skips the lock once the array exists, and the
     * shared library lock keeps two threads from creating separate arrays.
     */
    public static MainConfiguration[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MainConfiguration[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Accepted values of appState; mergeFrom ignores any other number read from the wire.
     */
    public interface AppState {
      int LIVE = 1;
      int PRE_RACE = 2;
      int POST_RACE = 3;
      int OFF_SEASON = 4;
      int PRE_SEASON = 5;
    }

    public String minimumAndroidVersion;
    public String minimumiOSVersion;
    public boolean forceUpdateEnabled;

    /**
     * Holds one of the AppState codes; clear() sets LIVE (1), not 0, so a fresh or cleared message
     * reports LIVE.
     */
    public int appState;
    public int nextEventID;
    public int trackId;
    public int pastEventID;
    public int liveEventID;

    /**
     * Null means absent: writeTo and computeSerializedSize skip null nested messages, and
     * mergeFrom creates them the first time their tag is read.
     */
    public GlobalAlert globalAlert;
    public FeaturesDetails featuresDetails;
    public int indyLiveEventID;

    public MainConfiguration() {
      clear();
    }

    /**
     * Resets every field to its default and drops stored unknown fields. Setting cachedSize to -1
     * marks the size as not yet computed, so it is recomputed before it is used again. Returns
     * this so calls can chain.
     */
    public MainConfiguration clear() {
      minimumAndroidVersion = "";
      minimumiOSVersion = "";
      forceUpdateEnabled = false;
      appState = AppState.LIVE;
      nextEventID = 0;
      trackId = 0;
      pastEventID = 0;
      liveEventID = 0;
      globalAlert = null;
      featuresDetails = null;
      indyLiveEventID  = 0;

      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field-number order. Every scalar is written even when it holds
     * its default, so a cleared message still serializes two empty strings, a false flag, appState
     * 1 and five zero IDs rather than zero bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, this.minimumAndroidVersion);
      output.writeString(2, this.minimumiOSVersion);
      output.writeBool(3, this.forceUpdateEnabled);
      output.writeInt32(4, this.appState);
      output.writeInt32(5, this.nextEventID);
      output.writeInt32(6, this.trackId);
      output.writeInt32(7, this.pastEventID);
      output.writeInt32(8, this.liveEventID);
      if (this.globalAlert != null) {
        output.writeMessage(9, this.globalAlert);
      }
      if (this.featuresDetails != null) {
        output.writeMessage(10, this.featuresDetails);
      }
      output.writeInt32(11, this.indyLiveEventID);
      // Appends any unknown fields kept by mergeFrom after the known ones, so fields this class
      // does not know survive a parse-and-write round trip.
      super.writeTo(output);
    }

    /**
     * Must mirror writeTo field for field, or the length prefix is wrong whenever this message is
     * nested. Example for a cleared message: each empty string costs 2 bytes (tag plus zero
     * length), the bool 2, appState 1 costs 2, and each zero ID 2, giving 2+2+2+2+2*5 = 18 bytes.
     * A negative int32 costs 11 bytes, since it is sign-extended to a 10-byte varint.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.minimumAndroidVersion);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.minimumiOSVersion);
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.forceUpdateEnabled);
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.appState);
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.nextEventID);
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.trackId);
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.pastEventID);
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.liveEventID);
      if (this.globalAlert != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.globalAlert);
      }
      if (this.featuresDetails != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.featuresDetails);
      }
      size += CodedOutputByteBufferNano.computeInt32Size(11, this.indyLiveEventID);
      return size;
    }

    /**
     * Reads tag after tag until end of input (tag 0). Each known tag is (field number << 3) | wire
     * type, so 10 is field 1 length-delimited and 24 is field 3 varint. A scalar field repeated in
     * the input keeps the last value read.
     */
    @Override
    public MainConfiguration mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unrecognized tags are skipped and stored in unknownFieldData. A false return from
          // storeUnknownField ends the parse of this message, as happens on a group end tag.
          default: {
            if (storeUnknownField(input, tag)) {
              continue;
            }
            return this;
          }
          case 10: {
            this.minimumAndroidVersion = input.readString();
            continue;
          }
          case 18: {
            this.minimumiOSVersion = input.readString();
            continue;
          }
          case 24: {
            this.forceUpdateEnabled = input.readBool();
            continue;
          }
          // Field 4 is read as a varint, and only the five AppState codes are stored. Example: 3
          // sets POST_RACE, while 0 or 9 leaves appState at its previous value (LIVE after clear).
          // Such a value is not kept as unknown data either, so it is never written back.
          case 32: {
            final int value = input.readInt32();
            switch (value) {
              case AppState.LIVE:
              case AppState.PRE_RACE:
              case AppState.POST_RACE:
              case AppState.OFF_SEASON:
              case AppState.PRE_SEASON:
                this.appState = value;
                continue;
            }
            continue;
          }
          case 40: {
            this.nextEventID = input.readInt32();
            continue;
          }
          case 48: {
            this.trackId = input.readInt32();
            continue;
          }
          case 56: {
            this.pastEventID = input.readInt32();
            continue;
          }
          case 64: {
            this.liveEventID = input.readInt32();
            continue;
          }
          // Field 9: if a GlobalAlert already exists, the new bytes merge into it instead of
          // replacing it, following protobuf rules for a singular message field that appears more
          // than once.
          case 74: {
            if (this.globalAlert == null) {
              this.globalAlert = new GlobalAlert();
            }
            input.readMessage(this.globalAlert);
            continue;
          }
          case 82: {
            if (this.featuresDetails == null) {
              this.featuresDetails = new FeaturesDetails();
            }
            input.readMessage(this.featuresDetails);
            continue;
          }
          // Tag 88 is field 11 as a varint.
          case 88:
            this.indyLiveEventID  = input.readInt32();
            continue;
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static MainConfiguration parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MainConfiguration(), data);
    }

    public static MainConfiguration parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new MainConfiguration().mergeFrom(input);
    }

    /**
     * Alert payload made of text (field 1) and an enabled flag (field 2), both written even when
     * empty or false.
     */
    public static final class GlobalAlert extends ExtendableMessageNano<GlobalAlert> {

      private static volatile GlobalAlert[] _emptyArray;

      public static GlobalAlert[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GlobalAlert[0];
            }
          }
        }
        return _emptyArray;
      }

      public String text;
      public boolean enabled;

      public GlobalAlert() {
        clear();
      }

      /**
       * Restores "" and false, and clears the size cache and unknown fields, like
       * MainConfiguration.clear.
       */
      public GlobalAlert clear() {
        text = "";
        enabled = false;

        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.text);
        output.writeBool(2, this.enabled);
        super.writeTo(output);
      }

      /**
       * For text under 128 bytes, field 1 costs 2 bytes of tag and length plus its UTF-8 length,
       * and the bool adds 2 more, so a cleared alert is 4 bytes.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize() +
                   CodedOutputByteBufferNano.computeStringSize(1, this.text) +
                   CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
        return size;
      }

      @Override
      public GlobalAlert mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (storeUnknownField(input, tag)) {
                continue;
              }
              return this;
            }
            case 10: {
              this.text = input.readString();
              continue;
            }
            // Tag 16 is field 2 as a varint.
            case 16: {
              this.enabled = input.readBool();
              continue;
            }
          }
        }
      }

      public static GlobalAlert parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GlobalAlert(), data);
      }

      public static GlobalAlert parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GlobalAlert().mergeFrom(input);
      }
    }

    /**
     * Table of up to eight optional FeatureItem entries (fields 1 to 8) plus an optional
     * description string (field 9), whose presence is tracked in bitField0_ rather than by null.
     */
    public static final class FeaturesDetails extends ExtendableMessageNano<FeaturesDetails> {

      private static volatile FeaturesDetails[] _emptyArray;

      public static FeaturesDetails[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new FeaturesDetails[0];
            }
          }
        }
        return _emptyArray;
      }

      public FeatureItem leaderboardFeature;
      public FeatureItem audioFeature;
      public FeatureItem liveCamerasFeature;
      public FeatureItem pointsAsTheyRunFeature;
      public FeatureItem channelsRaceBroadcast;
      public FeatureItem channelsTeamCommentaries;
      public FeatureItem map2DTrack;
      public FeatureItem specialLive;
      /**
       * Bit 0 records whether featuresDescription_ was set or read; only that bit decides whether
       * field 9 is written.
       */
      private int bitField0_;
      private String featuresDescription_;

      public String getFeaturesDescription() {
        return featuresDescription_;
      }

      /**
       * Rejects null with NullPointerException. Setting "" still sets bit 0, so an empty field 9
       * is then written.
       */
      public FeaturesDetails setFeaturesDescription(String name) {
        if (name == null) {
          throw new NullPointerException();
        }
        featuresDescription_ = name;
        bitField0_ |= 1;
        return this;
      }

      public boolean hasFeaturesDescription() {
        return ((bitField0_ & 1) != 0);
      }

      /**
       * Restores "" and drops bit 0 with a mask that leaves the other bits alone, so field 9 is no
       * longer written.
       */
      public FeaturesDetails clearFeaturesDescription() {
        featuresDescription_ = "";
        bitField0_ = (bitField0_ & ~1);
        return this;
      }

      public FeaturesDetails() {
        clear();
      }

      public FeaturesDetails clear() {
        // Zeroing bitField0_ first clears every presence flag, so hasFeaturesDescription is false
        // after clear.
        bitField0_ = 0;
        leaderboardFeature = null;
        audioFeature = null;
        liveCamerasFeature = null;
        pointsAsTheyRunFeature = null;
        channelsRaceBroadcast = null;
        channelsTeamCommentaries = null;
        map2DTrack = null;
        specialLive = null;
        featuresDescription_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.leaderboardFeature != null) {
          output.writeMessage(1, this.leaderboardFeature);
        }
        if (this.audioFeature != null) {
          output.writeMessage(2, this.audioFeature);
        }
        if (this.liveCamerasFeature != null) {
          output.writeMessage(3, this.liveCamerasFeature);
        }
        if (this.pointsAsTheyRunFeature != null) {
          output.writeMessage(4, this.pointsAsTheyRunFeature);
        }
        if (this.channelsRaceBroadcast != null) {
          output.writeMessage(5, this.channelsRaceBroadcast);
        }
        if (this.channelsTeamCommentaries != null) {
          output.writeMessage(6, this.channelsTeamCommentaries);
        }
        if (this.map2DTrack != null) {
          output.writeMessage(7, this.map2DTrack);
        }
        if (this.specialLive != null) {
          output.writeMessage(8, this.specialLive);
        }
        if ((bitField0_ & 0x1) != 0) {
          output.writeString(9, this.featuresDescription_);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.leaderboardFeature != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.leaderboardFeature);
        }
        if (this.audioFeature != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.audioFeature);
        }
        if (this.liveCamerasFeature != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.liveCamerasFeature);
        }
        if (this.pointsAsTheyRunFeature != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.pointsAsTheyRunFeature);
        }
        if (this.channelsRaceBroadcast != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(5, this.channelsRaceBroadcast);
        }
        if (this.channelsTeamCommentaries != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(6, this.channelsTeamCommentaries);
        }
        if (this.map2DTrack != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(7, this.map2DTrack);
        }
        if (this.specialLive != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(8, this.specialLive);
        }
        if ((bitField0_ & 0x1) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(9, this.featuresDescription_);
        }
        return size;
      }

      /**
       * Same tag loop as MainConfiguration.mergeFrom, written as an if chain. Tags 10 to 66 in
       * steps of 8 are fields 1 to 8 as nested messages, each merged into any existing
       * FeatureItem. Tag 74 is field 9, which also sets bit 0.
       */
      @Override
      public FeaturesDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          if (tag == 0) {
            return this;
          } else if (tag == 10) {
            if (leaderboardFeature == null) {
              leaderboardFeature = new FeatureItem();
            }
            input.readMessage(leaderboardFeature);
            continue;
          } else if (tag == 18) {
            if (audioFeature == null) {
              audioFeature = new FeatureItem();
            }
            input.readMessage(audioFeature);
            continue;
          } else if (tag == 26) {
            if (liveCamerasFeature == null) {
              liveCamerasFeature = new FeatureItem();
            }
            input.readMessage(liveCamerasFeature);
            continue;
          } else if (tag == 34) {
            if (pointsAsTheyRunFeature == null) {
              pointsAsTheyRunFeature = new FeatureItem();
            }
            input.readMessage(pointsAsTheyRunFeature);
            continue;
          } else if (tag == 42) {
            if (channelsRaceBroadcast == null) {
              channelsRaceBroadcast = new FeatureItem();
            }
            input.readMessage(channelsRaceBroadcast);
            continue;
          } else if (tag == 50) {
            if (channelsTeamCommentaries == null) {
              channelsTeamCommentaries = new FeatureItem();
            }
            input.readMessage(channelsTeamCommentaries);
            continue;
          } else if (tag == 58) {
            if (map2DTrack == null) {
              map2DTrack = new FeatureItem();
            }
            input.readMessage(map2DTrack);
            continue;
          } else if (tag == 66) {
            if (specialLive == null) {
              specialLive = new FeatureItem();
            }
            input.readMessage(specialLive);
            continue;
          } else if (tag == 74) {
            featuresDescription_ = input.readString();
            bitField0_ |= 1;
            continue;
          }
          // Any other tag goes to unknown-field storage; a false return ends this message's parse.
          if (storeUnknownField(input, tag)) {
            continue;
          }
          return this;
        }
      }

      public static FeaturesDetails parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FeaturesDetails(), data);
      }

      public static FeaturesDetails parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FeaturesDetails().mergeFrom(input);
      }

      /**
       * One feature entry: the enabled flag and top label are always written, and the item
       * description only when bit 0 of bitField0_ is set.
       */
      public static final class FeatureItem extends ExtendableMessageNano<FeatureItem> {

        private static volatile FeatureItem[] _emptyArray;

        public static FeatureItem[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new FeatureItem[0];
              }
            }
          }
          return _emptyArray;
        }

        private int bitField0_;
        private String itemDescription_;

        public String getItemDescription() {
          return itemDescription_;
        }

        /**
         * Same presence rule as setFeaturesDescription: null throws, and any other string,
         * including "", marks field 3 for output.
         */
        public FeatureItem setItemDescription(String name) {
          if (name == null) {
            throw new NullPointerException();
          }
          itemDescription_ = name;
          bitField0_ |= 1;
          return this;
        }

        public boolean hasItemDescription() {
          return ((bitField0_ & 1) != 0);
        }

        public FeatureItem clearItemDescription() {
          itemDescription_ = "";
          bitField0_ = (bitField0_ & ~1);
          return this;
        }

        public boolean enabled;
        public String labelTop;

        public FeatureItem() {
          clear();
        }

        public FeatureItem clear() {
          bitField0_ = 0;
          enabled = false;
          labelTop = "";
          itemDescription_ = "";
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          output.writeBool(1, this.enabled);
          output.writeString(2, this.labelTop);
          if ((bitField0_ & 0x1) != 0) {
            output.writeString(3, this.itemDescription_);
          }
          super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Example: enabled true, labelTop "Live" and no description gives 2 bytes
         * for field 1 plus 1 tag, 1 length and 4 text bytes for field 2, 8 bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
          size += CodedOutputByteBufferNano.computeStringSize(2, this.labelTop);
          if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.itemDescription_);
          }
          return size;
        }

        /**
         * Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3 as length-delimited strings.
         * Reading field 3 sets bit 0, so it is written back.
         */
        @Override
        public FeatureItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
            int tag = input.readTag();
            if (tag == 0) {
              return this;
            } else if (tag == 8) {
              enabled = input.readBool();
              continue;
            } else if (tag == 18) {
              labelTop = input.readString();
              continue;
            } else if (tag == 26) {
              itemDescription_ = input.readString();
              bitField0_ |= 1;
              continue;
            }
            if (storeUnknownField(input, tag)) {
              continue;
            }
            return this;
          }
        }

        /**
         * Byte-array entry point, like MainConfiguration.parseFrom.
         */
        public static FeatureItem parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new FeatureItem(), data);
        }

        public static FeatureItem parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new FeatureItem().mergeFrom(input);
        }
      }
    }
  }
}
