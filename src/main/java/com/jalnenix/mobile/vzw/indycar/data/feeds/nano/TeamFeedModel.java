/*
 * Defines protobuf-nano message classes for a feed of teams. TeamFeed holds a repeated Team
 * message under field 1. Each Team carries twelve optional fields, and every field has a presence
 * bit in one int. For each message, writeTo and computeSerializedSize walk the same fields in the
 * same order and then hand off to the base class for preserved unknown fields. mergeFrom reads
 * tags until it hits 0 or a tag that storeUnknownField refuses. Each class lazily creates one
 * shared zero-length array under the library's lock, and clear sets cachedSize to -1 so the size
 * is recomputed on next use.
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

/**
 * Acts only as a container: nested classes of an interface are implicitly public and static, so
 * callers write TeamFeedModel.TeamFeed and TeamFeedModel.Team.
 */
public interface TeamFeedModel {

  final class TeamFeed extends ExtendableMessageNano<TeamFeed> {

    /**
     * Holds one zero-length array per class so empty repeated fields can share it instead of
     * allocating. It is volatile so the double-checked lock below publishes a fully built array.
     */
    private static volatile TeamFeed[] _emptyArray;

    public static TeamFeed[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TeamFeed[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Repeated field 1. clear sets it to the shared empty array, but it is public and may be set
     * to null or hold null slots, which writeTo and computeSerializedSize both skip.
     */
    public Team[] teams;

    public TeamFeed() {
      clear();
    }

    public TeamFeed clear() {
      teams = Team.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (teams != null && teams.length > 0) {
        for (int i = 0; i < teams.length; i++) {
          Team element = teams[i];
          if (element != null) {
            // Only non-null elements are written, so a feed of three slots with one null
            // serializes two teams.
            output.writeMessage(1, element);
          }
        }
      }
      // Preserved unknown fields are written after the known ones.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base size, which covers unknown fields, so the total matches what writeTo
      // emits.
      int size = super.computeSerializedSize();
      if (teams != null && teams.length > 0) {
        for (int i = 0; i < teams.length; i++) {
          Team element = teams[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public TeamFeed mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // storeUnknownField keeps the field in unknownFieldData for later re-emission and
            // returns false on an end-group tag, which ends this message.
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded Team.
          case 10: {
            // Counts how many tag-10 entries follow back to back, so one array grows once per run.
            // Example: 2 existing teams and a run of 3 gives newArray length 5. Slots 0 and 1 are
            // copied, slots 2 and 3 are read with a readTag after each, and slot 4 is read last.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = teams == null ? 0 : teams.length;
            Team[] newArray = new Team[i + arrayLength];
            if (i != 0) {
              System.arraycopy(teams, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Team();
              input.readMessage(newArray[i]);
              // Consumes the next tag 10, already known to be there from the count, so the next
              // readMessage starts at the message body.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Team();
            input.readMessage(newArray[i]);
            // The field is only replaced after every element has been read, so an exception
            // partway through leaves the previous array in place.
            teams = newArray;
            break;
          }
        }
      }
    }

    public static TeamFeed parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Always starts from a new TeamFeed, so nothing from an earlier parse carries over.
      return MessageNano.mergeFrom(new TeamFeed(), data);
    }

    public static TeamFeed parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      // Reads from the input's current position and stops at tag 0 or an end-group tag; the caller
      // owns where the input ends up.
      return new TeamFeed()
          .mergeFrom(input);
    }
  }

  /**
   * Each field has get, set, has and clear methods, and a presence bit decides whether the field
   * is serialized at all.
   */
  final class Team extends ExtendableMessageNano<Team> implements java.io.Serializable {

    private static volatile Team[] _emptyArray;

    public static Team[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Team[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit n-1 marks field n as present, from 0x1 for teamId_ to 0x800 for twitterHandle_. Example:
     * after setName and setTrackId the value is 0x2 | 0x8 = 0xA.
     */
    private int bitField0_;

    private int teamId_;

    public int getTeamId() {
      // Returns 0 when unset; only hasTeamId can tell an unset field from an explicit 0.
      return teamId_;
    }

    public Team setTeamId(int value) {
      teamId_ = value;
      // The bit is set even for 0, so an explicit 0 is still written by writeTo.
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTeamId() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public Team clearTeamId() {
      teamId_ = 0;
      // Clears only bit 0x1 and leaves other fields' presence untouched.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    private String name_;

    public String getName() {
      return name_;
    }

    public Team setName(String value) {
      if (value == null) {
        // Rejects null before any state changes, so both the value and the presence bit stay as
        // they were.
        throw new NullPointerException();
      }
      name_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasName() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public Team clearName() {
      // Restores the same "" that clear uses, so getName reads alike before any set and after
      // clearName.
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    private String description_;

    public String getDescription() {
      return description_;
    }

    public Team setDescription(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      description_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasDescription() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public Team clearDescription() {
      description_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    /**
     * The second int32 field, written with writeInt32 like teamId_. Under the protobuf varint
     * encoding a negative value takes ten bytes on the wire.
     */
    private int trackId_;

    public int getTrackId() {
      return trackId_;
    }

    public Team setTrackId(int value) {
      trackId_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasTrackId() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public Team clearTrackId() {
      trackId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    private String logo_;

    public String getLogo() {
      return logo_;
    }

    public Team setLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      logo_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasLogo() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public Team clearLogo() {
      logo_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    private String websiteUrl_;

    public String getWebsiteUrl() {
      return websiteUrl_;
    }

    public Team setWebsiteUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Like every string setter here, this stores the reference as given and marks bit 0x20; an
      // empty string set this way is still written.
      websiteUrl_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasWebsiteUrl() {
      return (bitField0_ & 0x00000020) != 0;
    }

    public Team clearWebsiteUrl() {
      websiteUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    private String email_;

    public String getEmail() {
      return email_;
    }

    public Team setEmail(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      email_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public boolean hasEmail() {
      return (bitField0_ & 0x00000040) != 0;
    }

    public Team clearEmail() {
      email_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    private String engine_;

    public String getEngine() {
      return engine_;
    }

    public Team setEngine(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      engine_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }

    public boolean hasEngine() {
      return (bitField0_ & 0x00000080) != 0;
    }

    public Team clearEngine() {
      engine_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    private String engineLogo_;

    public String getEngineLogo() {
      return engineLogo_;
    }

    public Team setEngineLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      engineLogo_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }

    public boolean hasEngineLogo() {
      return (bitField0_ & 0x00000100) != 0;
    }

    public Team clearEngineLogo() {
      engineLogo_ = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }

    private String facebookHandle_;

    public String getFacebookHandle() {
      return facebookHandle_;
    }

    public Team setFacebookHandle(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      facebookHandle_ = value;
      bitField0_ |= 0x00000200;
      return this;
    }

    public boolean hasFacebookHandle() {
      return (bitField0_ & 0x00000200) != 0;
    }

    public Team clearFacebookHandle() {
      facebookHandle_ = "";
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }

    private String instagramHandle_;

    public String getInstagramHandle() {
      return instagramHandle_;
    }

    public Team setInstagramHandle(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      instagramHandle_ = value;
      bitField0_ |= 0x00000400;
      return this;
    }

    public boolean hasInstagramHandle() {
      return (bitField0_ & 0x00000400) != 0;
    }

    public Team clearInstagramHandle() {
      instagramHandle_ = "";
      bitField0_ = (bitField0_ & ~0x00000400);
      return this;
    }

    private String twitterHandle_;

    public String getTwitterHandle() {
      return twitterHandle_;
    }

    public Team setTwitterHandle(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      twitterHandle_ = value;
      bitField0_ |= 0x00000800;
      return this;
    }

    public boolean hasTwitterHandle() {
      return (bitField0_ & 0x00000800) != 0;
    }

    public Team clearTwitterHandle() {
      twitterHandle_ = "";
      bitField0_ = (bitField0_ & ~0x00000800);
      return this;
    }

    public Team() {
      // Calling clear here gives every field its default and leaves all presence bits off.
      clear();
    }

    public Team clear() {
      // Zeroing the bit field makes every has method return false, so writeTo emits nothing but
      // unknown fields until a setter or mergeFrom runs.
      bitField0_ = 0;
      teamId_ = 0;
      name_ = "";
      description_ = "";
      trackId_ = 0;
      logo_ = "";
      websiteUrl_ = "";
      email_ = "";
      engine_ = "";
      engineLogo_ = "";
      facebookHandle_ = "";
      instagramHandle_ = "";
      twitterHandle_ = "";
      unknownFieldData = null;
      // -1 marks the cached size as stale, so it is recomputed before its next use.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order and only when their bit is set; a value changed
      // by a setter but later cleared is not written.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, teamId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, name_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, description_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, trackId_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, logo_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, websiteUrl_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeString(7, email_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeString(8, engine_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeString(9, engineLogo_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        output.writeString(10, facebookHandle_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        output.writeString(11, instagramHandle_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        output.writeString(12, twitterHandle_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test the same bits with the same field numbers as writeTo, or the length prefix
      // written for an embedded Team will not match its bytes. Example: teamId_ 5 adds 1 tag byte
      // plus 1 varint byte, so 2 bytes; name_ "abc" adds 1 tag byte, 1 length byte and 3 data
      // bytes, so 5 bytes.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, teamId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, name_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(3, description_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(4, trackId_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(5, logo_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(6, websiteUrl_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(7, email_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(8, engine_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(9, engineLogo_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(10, facebookHandle_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(11, instagramHandle_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(12, twitterHandle_);
      }
      return size;
    }

    @Override
    public Team mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A field repeated in the input is read again each time, and the later value overwrites
        // the earlier one.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // A known field number arriving with an unexpected wire type does not match any case and
          // ends up here, stored as unknown. For example, field 1 sent as tag 10 would take this
          // path.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint.
          case 8: {
            teamId_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-delimited string. The other
          // string cases follow the same rule, with tags rising by 8 per field number.
          case 18: {
            name_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            description_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          // Tag 32 is field 4 as a varint (4 << 3 | 0).
          case 32: {
            trackId_ = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            logo_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            websiteUrl_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            email_ = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          case 66: {
            engine_ = input.readString();
            bitField0_ |= 0x00000080;
            break;
          }
          case 74: {
            engineLogo_ = input.readString();
            bitField0_ |= 0x00000100;
            break;
          }
          case 82: {
            facebookHandle_ = input.readString();
            bitField0_ |= 0x00000200;
            break;
          }
          case 90: {
            instagramHandle_ = input.readString();
            bitField0_ |= 0x00000400;
            break;
          }
          // Tag 98 is field 12 as a length-delimited string (12 << 3 | 2), and its presence bit
          // 0x800 is the highest one used.
          case 98: {
            twitterHandle_ = input.readString();
            bitField0_ |= 0x00000800;
            break;
          }
        }
      }
    }

    public static Team parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Builds a new Team from the whole array, so fields of an earlier parse never leak in.
      return MessageNano.mergeFrom(new Team(), data);
    }

    public static Team parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      // Used where a Team is read from an already positioned input; the same mergeFrom loop sets
      // the bits of the fields it reads.
      return new Team()
          .mergeFrom(input);
    }
  }
}
