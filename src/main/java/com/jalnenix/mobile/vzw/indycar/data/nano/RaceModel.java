/*
 * Defines protocol buffer messages, built on the nano runtime, that carry race event data. Race
 * holds scalar and string fields plus nested Listing, Broadcasts, HighlightVideo, TrackMap and
 * ResultModel messages. Broadcasts holds Broadcast entries, and each Broadcast holds a Networks
 * list of Network entries. Set scalar fields are recorded as bits in int masks, while a nested
 * message counts as present whenever its reference is non-null. Parsing starts in parseFrom, which
 * builds a cleared instance and runs the mergeFrom tag loop; output runs computeSerializedSize and
 * writeTo, which share the same presence tests so the computed size matches the bytes written.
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
 * Classes declared inside an interface are implicitly public and static, so callers reach them as
 * RaceModel.Race and so on without any enclosing instance.
 */
public interface RaceModel {

  /**
   * One race event with 44 fields: 38 optional scalars or strings, each with its own presence bit,
   * and six nested messages tracked only by being non-null. Thirty-eight flags do not fit in one
   * int, so bitField0_ is filled completely and bitField1_ carries the last six.
   */
  final class Race extends ExtendableMessageNano<Race> implements java.io.Serializable {

    /**
     * Shared zero-length array created at most once, so repeated fields elsewhere can default to
     * it without allocating per message; volatile makes the write done under the lock visible to
     * threads that read it without locking.
     */
    private static volatile Race[] _emptyArray;

    /**
     * Bits are handed out in declaration order, not field-number order. For example, laps (field
     * 32) owns 0x200 while trackLength (field 10) owns 0x400, so the bit tests in writeTo do not
     * ascend.
     */
    private int bitField0_;
    /**
     * Holds only six flags, 0x01 through 0x20, for trackType, broadcastTime, isComplete, recapUrl,
     * recapId and greenFlagTbdTime in that order; higher bits are never set.
     */
    private int bitField1_;

    /**
     * Returns the same instance on every call after the first, so callers can compare against it
     * or reuse it, but must never store into it because it has length zero.
     */
    public static Race[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock is a single static object in the nano runtime, so the work inside it is kept to
        // one allocation.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have assigned the array
          // between the outer test and acquiring the lock; without it, two callers could each see
          // a different empty array.
          if (_emptyArray == null) {
            _emptyArray = new Race[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 seriesId = 1;
    private int seriesId_;

    /**
     * Returns 0 both when the field was never set and when it was set to 0; only hasSeriesId tells
     * these apart, and only the presence bit decides whether writeTo emits field 1.
     */
    public int getSeriesId() {
      return seriesId_;
    }

    /**
     * Stores the value and raises bit 0x01 together, so even an explicit 0 is serialized
     * afterwards; returning this lets setters be chained on one expression.
     */
    public Race setSeriesId(int value) {
      seriesId_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    /**
     * True after setSeriesId or after mergeFrom has read tag 8, and false after clear or
     * clearSeriesId.
     */
    public boolean hasSeriesId() {
      return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the default and drops the bit, so writeTo and computeSerializedSize then skip field
     * 1 entirely rather than writing a 0.
     */
    public Race clearSeriesId() {
      seriesId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional int32 eventId = 2;
    private int eventId_;

    /**
     * Same default-versus-unset rule as seriesId, using bit 0x02 and wire tag 16.
     */
    public int getEventId() {
      return eventId_;
    }

    /**
     * Chains like every setter here; the presence bit is raised even when the value equals the
     * default.
     */
    public Race setEventId(int value) {
      eventId_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasEventId() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public Race clearEventId() {
      eventId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string name = 3;
    private String name_;

    /**
     * Not null after construction, because clear assigns an empty string and setName refuses null,
     * so callers need no null check.
     */
    public String getName() {
      return name_;
    }

    /**
     * Throws NullPointerException before touching any state, so a rejected call leaves both name_
     * and its presence bit as they were, and writeString never receives null later.
     */
    public Race setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasName() {
      return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Resets the string to the same value clear uses and lowers bit 0x04, so the field is omitted
     * on the next write.
     */
    public Race clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string description = 4;
    private String description_;

    /**
     * Follows the same pattern as name, with bit 0x08 and field 4.
     */
    public String getDescription() {
      return description_;
    }

    /**
     * The null check runs before the assignment, so a failed call keeps the previous description
     * and flag; this holds for every string setter in this file.
     */
    public Race setDescription(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      description_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasDescription() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public Race clearDescription() {
      description_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional int32 trackId = 5;
    private int trackId_;

    /**
     * Plain int32 with bit 0x10; negative values are kept as given and cost more on the wire, as
     * shown in computeSerializedSize.
     */
    public int getTrackId() {
      return trackId_;
    }

    public Race setTrackId(int value) {
      trackId_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasTrackId() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public Race clearTrackId() {
      trackId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional string city = 6;
    private String city_;

    /**
     * city, state and country occupy consecutive bits 0x20, 0x40 and 0x80 and fields 6 to 8, so
     * their bit order and field order agree.
     */
    public String getCity() {
      return city_;
    }

    public Race setCity(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      city_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasCity() {
      return (bitField0_ & 0x00000020) != 0;
    }

    public Race clearCity() {
      city_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    // optional string state = 7;
    private String state_;

    public String getState() {
      return state_;
    }

    public Race setState(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      state_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public boolean hasState() {
      return (bitField0_ & 0x00000040) != 0;
    }

    public Race clearState() {
      state_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    // optional string country = 8;
    private String country_;

    public String getCountry() {
      return country_;
    }

    public Race setCountry(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      country_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }

    public boolean hasCountry() {
      return (bitField0_ & 0x00000080) != 0;
    }

    public Race clearCountry() {
      country_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    // optional int32 zip = 9;
    private int zip_;

    /**
     * Stored as int32, so any leading zeros in the value are not kept; bit 0x100.
     */
    public int getZip() {
      return zip_;
    }

    public Race setZip(int value) {
      zip_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }

    public boolean hasZip() {
      return (bitField0_ & 0x00000100) != 0;
    }

    public Race clearZip() {
      zip_ = 0;
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }

    // optional int32 laps = 32;
    private int laps_;

    /**
     * Bit 0x200 sits between zip and trackLength in the mask although laps is field 32, so writeTo
     * tests this bit near the end, after curatorFeedId.
     */
    public int getLaps() {
      return laps_;
    }

    /**
     * Sets the value and bit 0x200; mergeFrom raises the same bit when it reads tag 256.
     */
    public Race setLaps(int value) {
      laps_ = value;
      bitField0_ |= 0x00000200;
      return this;
    }

    public boolean hasLaps() {
      return (bitField0_ & 0x00000200) != 0;
    }

    public Race clearLaps() {
      laps_ = 0;
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }

    // optional float trackLength = 10;
    private float trackLength_;

    /**
     * A 32-bit float sent with wire type 5, so it always takes four payload bytes whatever the
     * value, unlike the varint int32 fields.
     */
    public float getTrackLength() {
      return trackLength_;
    }

    /**
     * Bit 0x400 is raised for any float value, including 0 or NaN, so that value will be written.
     */
    public Race setTrackLength(float value) {
      trackLength_ = value;
      bitField0_ |= 0x00000400;
      return this;
    }

    public boolean hasTrackLength() {
      return (bitField0_ & 0x00000400) != 0;
    }

    /**
     * Uses the float literal 0F so the reset matches the value clear assigns.
     */
    public Race clearTrackLength() {
      trackLength_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000400);
      return this;
    }

    // optional string trackLengthDescription = 11;
    private String trackLengthDescription_;

    /**
     * trackLengthDescription, trackDescription and trackInfo use bits 0x800, 0x1000 and 0x2000
     * with fields 11 to 13.
     */
    public String getTrackLengthDescription() {
      return trackLengthDescription_;
    }

    public Race setTrackLengthDescription(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      trackLengthDescription_ = value;
      bitField0_ |= 0x00000800;
      return this;
    }

    public boolean hasTrackLengthDescription() {
      return (bitField0_ & 0x00000800) != 0;
    }

    public Race clearTrackLengthDescription() {
      trackLengthDescription_ = "";
      bitField0_ = (bitField0_ & ~0x00000800);
      return this;
    }

    // optional string trackDescription = 12;
    private String trackDescription_;

    public String getTrackDescription() {
      return trackDescription_;
    }

    public Race setTrackDescription(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      trackDescription_ = value;
      bitField0_ |= 0x00001000;
      return this;
    }

    public boolean hasTrackDescription() {
      return (bitField0_ & 0x00001000) != 0;
    }

    public Race clearTrackDescription() {
      trackDescription_ = "";
      bitField0_ = (bitField0_ & ~0x00001000);
      return this;
    }

    // optional string trackInfo = 13;
    private String trackInfo_;

    public String getTrackInfo() {
      return trackInfo_;
    }

    public Race setTrackInfo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      trackInfo_ = value;
      bitField0_ |= 0x00002000;
      return this;
    }

    public boolean hasTrackInfo() {
      return (bitField0_ & 0x00002000) != 0;
    }

    public Race clearTrackInfo() {
      trackInfo_ = "";
      bitField0_ = (bitField0_ & ~0x00002000);
      return this;
    }

    // optional string ticketUrl = 33;
    private String ticketUrl_;

    /**
     * Field 33 but bit 0x4000; its tag needs two bytes on the wire because field numbers above 15
     * do not fit in one.
     */
    public String getTicketUrl() {
      return ticketUrl_;
    }

    public Race setTicketUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ticketUrl_ = value;
      bitField0_ |= 0x00004000;
      return this;
    }

    public boolean hasTicketUrl() {
      return (bitField0_ & 0x00004000) != 0;
    }

    public Race clearTicketUrl() {
      ticketUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00004000);
      return this;
    }

    // optional string curatorFeedId = 31;
    private String curatorFeedId_;

    /**
     * Field 31 with bit 0x8000; writeTo places it just before laps because output follows field
     * numbers.
     */
    public String getCuratorFeedId() {
      return curatorFeedId_;
    }

    public Race setCuratorFeedId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      curatorFeedId_ = value;
      bitField0_ |= 0x00008000;
      return this;
    }

    public boolean hasCuratorFeedId() {
      return (bitField0_ & 0x00008000) != 0;
    }

    public Race clearCuratorFeedId() {
      curatorFeedId_ = "";
      bitField0_ = (bitField0_ & ~0x00008000);
      return this;
    }

    // optional string greenFlag = 14;
    private String greenFlag_;

    /**
     * Field 14, bit 0x10000; the next bit goes to raceWinner, field 16, since no field 15 is
     * declared in this message.
     */
    public String getGreenFlag() {
      return greenFlag_;
    }

    public Race setGreenFlag(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      greenFlag_ = value;
      bitField0_ |= 0x00010000;
      return this;
    }

    public boolean hasGreenFlag() {
      return (bitField0_ & 0x00010000) != 0;
    }

    public Race clearGreenFlag() {
      greenFlag_ = "";
      bitField0_ = (bitField0_ & ~0x00010000);
      return this;
    }

    // optional string raceWinner = 16;
    private String raceWinner_;

    /**
     * Field 16 is the first in this message whose tag takes two bytes, which computeSerializedSize
     * accounts for.
     */
    public String getRaceWinner() {
      return raceWinner_;
    }

    public Race setRaceWinner(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      raceWinner_ = value;
      bitField0_ |= 0x00020000;
      return this;
    }

    public boolean hasRaceWinner() {
      return (bitField0_ & 0x00020000) != 0;
    }

    public Race clearRaceWinner() {
      raceWinner_ = "";
      bitField0_ = (bitField0_ & ~0x00020000);
      return this;
    }

    // optional string channelLogo = 35;
    private String channelLogo_;

    /**
     * Field 35 with bit 0x40000; it is written after backgroundImage (34) even though its bit is
     * lower.
     */
    public String getChannelLogo() {
      return channelLogo_;
    }

    public Race setChannelLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      channelLogo_ = value;
      bitField0_ |= 0x00040000;
      return this;
    }

    public boolean hasChannelLogo() {
      return (bitField0_ & 0x00040000) != 0;
    }

    public Race clearChannelLogo() {
      channelLogo_ = "";
      bitField0_ = (bitField0_ & ~0x00040000);
      return this;
    }

    // optional string tvChannelIconUrl = 18;
    private String tvChannelIconUrl_;

    public String getTvChannelIconUrl() {
      return tvChannelIconUrl_;
    }

    public Race setTvChannelIconUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      tvChannelIconUrl_ = value;
      bitField0_ |= 0x00080000;
      return this;
    }

    public boolean hasTvChannelIconUrl() {
      return (bitField0_ & 0x00080000) != 0;
    }

    public Race clearTvChannelIconUrl() {
      tvChannelIconUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00080000);
      return this;
    }

    // optional string trackName = 19;
    private String trackName_;

    public String getTrackName() {
      return trackName_;
    }

    public Race setTrackName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      trackName_ = value;
      bitField0_ |= 0x00100000;
      return this;
    }

    public boolean hasTrackName() {
      return (bitField0_ & 0x00100000) != 0;
    }

    public Race clearTrackName() {
      trackName_ = "";
      bitField0_ = (bitField0_ & ~0x00100000);
      return this;
    }

    // optional string eventMap = 21;
    private String eventMap_;

    public String getEventMap() {
      return eventMap_;
    }

    public Race setEventMap(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eventMap_ = value;
      bitField0_ |= 0x00200000;
      return this;
    }

    public boolean hasEventMap() {
      return (bitField0_ & 0x00200000) != 0;
    }

    public Race clearEventMap() {
      eventMap_ = "";
      bitField0_ = (bitField0_ & ~0x00200000);
      return this;
    }

    // optional string eventLogo = 22;
    private String eventLogo_;

    public String getEventLogo() {
      return eventLogo_;
    }

    public Race setEventLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eventLogo_ = value;
      bitField0_ |= 0x00400000;
      return this;
    }

    public boolean hasEventLogo() {
      return (bitField0_ & 0x00400000) != 0;
    }

    public Race clearEventLogo() {
      eventLogo_ = "";
      bitField0_ = (bitField0_ & ~0x00400000);
      return this;
    }

    // optional string backgroundImage = 34;
    private String backgroundImage_;

    public String getBackgroundImage() {
      return backgroundImage_;
    }

    public Race setBackgroundImage(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      backgroundImage_ = value;
      bitField0_ |= 0x00800000;
      return this;
    }

    public boolean hasBackgroundImage() {
      return (bitField0_ & 0x00800000) != 0;
    }

    public Race clearBackgroundImage() {
      backgroundImage_ = "";
      bitField0_ = (bitField0_ & ~0x00800000);
      return this;
    }

    // optional string scenicImage = 36;
    private String scenicImage_;

    public String getScenicImage() {
      return scenicImage_;
    }

    public Race setScenicImage(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      scenicImage_ = value;
      bitField0_ |= 0x01000000;
      return this;
    }

    public boolean hasScenicImage() {
      return (bitField0_ & 0x01000000) != 0;
    }

    /**
     * The literal 0xFEFFFFFF equals ~0x01000000, the bit setScenicImage raises, so only that flag
     * drops and every other presence bit is left untouched.
     */
    public Race clearScenicImage() {
      scenicImage_ = "";
      bitField0_ = (bitField0_ & 0xFEFFFFFF);
      return this;
    }

    // optional string weekendSchedule = 23;
    private String weekendSchedule_;

    public String getWeekendSchedule() {
      return weekendSchedule_;
    }

    public Race setWeekendSchedule(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      weekendSchedule_ = value;
      bitField0_ |= 0x02000000;
      return this;
    }

    public boolean hasWeekendSchedule() {
      return (bitField0_ & 0x02000000) != 0;
    }

    /**
     * 0xFDFFFFFF is ~0x02000000, matching setWeekendSchedule; from this bit upward the masks are
     * written as hex literals instead of with ~.
     */
    public Race clearWeekendSchedule() {
      weekendSchedule_ = "";
      bitField0_ = (bitField0_ & 0xFDFFFFFF);
      return this;
    }

    // optional string spotterGuide = 24;
    private String spotterGuide_;

    public String getSpotterGuide() {
      return spotterGuide_;
    }

    public Race setSpotterGuide(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      spotterGuide_ = value;
      bitField0_ |= 0x04000000;
      return this;
    }

    public boolean hasSpotterGuide() {
      return (bitField0_ & 0x04000000) != 0;
    }

    public Race clearSpotterGuide() {
      spotterGuide_ = "";
      bitField0_ = (bitField0_ & 0xFBFFFFFF);
      return this;
    }

    // optional string startingGrid = 37;
    private String startingGrid_;

    public String getStartingGrid() {
      return startingGrid_;
    }

    public Race setStartingGrid(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      startingGrid_ = value;
      bitField0_ |= 0x08000000;
      return this;
    }

    public boolean hasStartingGrid() {
      return (bitField0_ & 0x08000000) != 0;
    }

    /**
     * 0xF7FFFFFF clears only bit 0x08000000, the one setStartingGrid raises.
     */
    public Race clearStartingGrid() {
      startingGrid_ = "";
      bitField0_ = (bitField0_ & 0xF7FFFFFF);
      return this;
    }

    // optional string qualificationOrder = 38;
    private String qualificationOrder_;

    public String getQualificationOrder() {
      return qualificationOrder_;
    }

    public Race setQualificationOrder(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      qualificationOrder_ = value;
      bitField0_ |= 0x10000000;
      return this;
    }

    public boolean hasQualificationOrder() {
      return (bitField0_ & 0x10000000) != 0;
    }

    public Race clearQualificationOrder() {
      qualificationOrder_ = "";
      bitField0_ = (bitField0_ & 0xEFFFFFFF);
      return this;
    }

    // optional string driverPerformances = 25;
    private String driverPerformances_;

    public String getDriverPerformances() {
      return driverPerformances_;
    }

    public Race setDriverPerformances(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      driverPerformances_ = value;
      bitField0_ |= 0x20000000;
      return this;
    }

    public boolean hasDriverPerformances() {
      return (bitField0_ & 0x20000000) != 0;
    }

    /**
     * 0xDFFFFFFF is ~0x20000000, so only the driverPerformances flag is lowered.
     */
    public Race clearDriverPerformances() {
      driverPerformances_ = "";
      bitField0_ = (bitField0_ & 0xDFFFFFFF);
      return this;
    }

    // optional string pitAssignments = 26;
    private String pitAssignments_;

    public String getPitAssignments() {
      return pitAssignments_;
    }

    public Race setPitAssignments(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      pitAssignments_ = value;
      bitField0_ |= 0x40000000;
      return this;
    }

    public boolean hasPitAssignments() {
      return (bitField0_ & 0x40000000) != 0;
    }

    public Race clearPitAssignments() {
      pitAssignments_ = "";
      bitField0_ = (bitField0_ & 0xBFFFFFFF);
      return this;
    }

    // optional string radioIconUrl = 28;
    private String radioIconUrl_;

    public String getRadioIconUrl() {
      return radioIconUrl_;
    }

    /**
     * 0x80000000 is the int's sign bit, so after this call bitField0_ is negative; the presence
     * tests compare with != 0, which still holds for a negative mask.
     */
    public Race setRadioIconUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      radioIconUrl_ = value;
      bitField0_ |= 0x80000000;
      return this;
    }

    /**
     * Testing with > 0 here would fail, because the result of the AND is negative when the bit is
     * set.
     */
    public boolean hasRadioIconUrl() {
      return (bitField0_ & 0x80000000) != 0;
    }

    /**
     * 0x7FFFFFFF keeps every bit except the sign bit, so it lowers only the radioIconUrl flag.
     */
    public Race clearRadioIconUrl() {
      radioIconUrl_ = "";
      bitField0_ = (bitField0_ & 0x7FFFFFFF);
      return this;
    }

    // optional string trackType = 29;
    private String trackType_;

    public String getTrackType() {
      return trackType_;
    }

    /**
     * First field stored in bitField1_, because bitField0_ has no free bits left once radioIconUrl
     * takes the sign bit.
     */
    public Race setTrackType(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      trackType_ = value;
      // Writes bitField1_, not bitField0_; mixing the two masks up would report or write the wrong
      // field.
      bitField1_ |= 0x00000001;
      return this;
    }

    public boolean hasTrackType() {
      return (bitField1_ & 0x00000001) != 0;
    }

    /**
     * Lowers bit 0x01 of bitField1_ only; bitField0_ is unaffected.
     */
    public Race clearTrackType() {
      trackType_ = "";
      bitField1_ = (bitField1_ & ~0x00000001);
      return this;
    }

    // optional string broadcastTime = 30;
    private String broadcastTime_;

    public String getBroadcastTime() {
      return broadcastTime_;
    }

    public Race setBroadcastTime(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      broadcastTime_ = value;
      bitField1_ |= 0x00000002;
      return this;
    }

    public boolean hasBroadcastTime() {
      return (bitField1_ & 0x00000002) != 0;
    }

    public Race clearBroadcastTime() {
      broadcastTime_ = "";
      bitField1_ = (bitField1_ & ~0x00000002);
      return this;
    }

    // optional int32 isComplete = 42;
    private int isComplete_;

    /**
     * Carried as an int32 rather than a bool, so any integer read from the input is kept exactly;
     * no range is enforced here.
     */
    public int getIsComplete() {
      return isComplete_;
    }

    /**
     * Raises bit 0x04 of bitField1_, so even 0 is written as field 42.
     */
    public Race setIsComplete(int value) {
      isComplete_ = value;
      bitField1_ |= 0x00000004;
      return this;
    }

    public boolean hasIsComplete() {
      return (bitField1_ & 0x00000004) != 0;
    }

    public Race clearIsComplete() {
      isComplete_ = 0;
      bitField1_ = (bitField1_ & ~0x00000004);
      return this;
    }

    // optional string recapUrl = 43;
    private String recapUrl_;

    public String getRecapUrl() {
      return recapUrl_;
    }

    public Race setRecapUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      recapUrl_ = value;
      bitField1_ |= 0x00000008;
      return this;
    }

    public boolean hasRecapUrl() {
      return (bitField1_ & 0x00000008) != 0;
    }

    public Race clearRecapUrl() {
      recapUrl_ = "";
      bitField1_ = (bitField1_ & ~0x00000008);
      return this;
    }

    // optional int32 recapId = 44;
    private int recapId_;

    public int getRecapId() {
      return recapId_;
    }

    public Race setRecapId(int value) {
      recapId_ = value;
      bitField1_ |= 0x00000010;
      return this;
    }

    public boolean hasRecapId() {
      return (bitField1_ & 0x00000010) != 0;
    }

    public Race clearRecapId() {
      recapId_ = 0;
      bitField1_ = (bitField1_ & ~0x00000010);
      return this;
    }

    // optional bool greenFlagTbdTime = 45;
    private boolean greenFlagTbdTime_;

    /**
     * Returns false both when unset and when set to false; hasGreenFlagTbdTime separates the two.
     */
    public boolean getGreenFlagTbdTime() {
      return greenFlagTbdTime_;
    }

    /**
     * Once set, even false is written as tag 360 plus a one-byte value, three bytes in all.
     */
    public Race setGreenFlagTbdTime(boolean value) {
      greenFlagTbdTime_ = value;
      bitField1_ |= 0x00000020;
      return this;
    }

    public boolean hasGreenFlagTbdTime() {
      return (bitField1_ & 0x00000020) != 0;
    }

    public Race clearGreenFlagTbdTime() {
      greenFlagTbdTime_ = false;
      bitField1_ = (bitField1_ & ~0x00000020);
      return this;
    }

    // optional .Listing listing = 39;
    public Listing listing;

    /**
     * <code>optional .Broadcasts broadcasts = 40;</code>
     */
    public Broadcasts broadcasts;

    /**
     * <code>optional .HighlightVideo highlightVideo = 41;</code>
     */
    public HighlightVideo highlightVideo;

    /**
     * <code>optional .PastWinners pastWinners = 17;</code>
     */
    public ResultModel.PastWinners pastWinners;

    /**
     * <code>optional .TrackMap trackMap = 20;</code>
     */
    public TrackMap trackMap;

    /**
     * <code>optional .PreviousResult previousResults = 27;</code>
     */
    public ResultModel.PreviousResult previousResults;

    /**
     * All defaults are assigned in clear rather than at the field declarations, so a new instance
     * and a cleared one start in the same state.
     */
    public Race() {
      clear();
    }

    /**
     * Resets the message in place and returns it for chaining: scalars and strings return to
     * defaults, both masks go to zero, and nested messages are set to null rather than cleared, so
     * any child object a caller still holds keeps its contents.
     */
    public Race clear() {
      bitField0_ = 0;
      bitField1_ = 0;
      seriesId_ = 0;
      eventId_ = 0;
      name_ = "";
      description_ = "";
      trackId_ = 0;
      city_ = "";
      state_ = "";
      country_ = "";
      zip_ = 0;
      laps_ = 0;
      trackLength_ = 0F;
      trackLengthDescription_ = "";
      trackDescription_ = "";
      trackInfo_ = "";
      ticketUrl_ = "";
      // Setting a nested message to null is what marks it absent; these fields have no presence
      // bit.
      listing = null;
      curatorFeedId_ = "";
      greenFlag_ = "";
      broadcasts = null;
      raceWinner_ = "";
      pastWinners = null;
      channelLogo_ = "";
      highlightVideo = null;
      tvChannelIconUrl_ = "";
      trackName_ = "";
      trackMap = null;
      eventMap_ = "";
      eventLogo_ = "";
      backgroundImage_ = "";
      scenicImage_ = "";
      weekendSchedule_ = "";
      spotterGuide_ = "";
      startingGrid_ = "";
      qualificationOrder_ = "";
      driverPerformances_ = "";
      pitAssignments_ = "";
      previousResults = null;
      radioIconUrl_ = "";
      trackType_ = "";
      broadcastTime_ = "";
      isComplete_ = 0;
      recapUrl_ = "";
      recapId_ = 0;
      greenFlagTbdTime_ = false;
      // Drops any unknown fields kept by earlier parses, so they will not be re-emitted by
      // super.writeTo.
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed, so the next size query recomputes it
      // instead of returning a value from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Emits fields in ascending field-number order, 1 through 45, testing each field's own bit,
     * which is why the masks tested jump around. Nested messages are written whenever non-null.
     * Unknown fields stored by mergeFrom are written last through super.writeTo.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, seriesId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, eventId_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, name_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, description_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(5, trackId_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, city_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeString(7, state_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeString(8, country_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeInt32(9, zip_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        output.writeFloat(10, trackLength_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        output.writeString(11, trackLengthDescription_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        output.writeString(12, trackDescription_);
      }
      if ((bitField0_ & 0x00002000) != 0) {
        output.writeString(13, trackInfo_);
      }
      if ((bitField0_ & 0x00010000) != 0) {
        output.writeString(14, greenFlag_);
      }
      if ((bitField0_ & 0x00020000) != 0) {
        output.writeString(16, raceWinner_);
      }
      // A nested message is written as its tag, a length taken from its own serialized size, then
      // its bytes, so a non-null but empty child still costs a tag and a zero length.
      if (pastWinners != null) {
        output.writeMessage(17, pastWinners);
      }
      if ((bitField0_ & 0x00080000) != 0) {
        output.writeString(18, tvChannelIconUrl_);
      }
      if ((bitField0_ & 0x00100000) != 0) {
        output.writeString(19, trackName_);
      }
      if (trackMap != null) {
        output.writeMessage(20, trackMap);
      }
      if ((bitField0_ & 0x00200000) != 0) {
        output.writeString(21, eventMap_);
      }
      if ((bitField0_ & 0x00400000) != 0) {
        output.writeString(22, eventLogo_);
      }
      if ((bitField0_ & 0x02000000) != 0) {
        output.writeString(23, weekendSchedule_);
      }
      if ((bitField0_ & 0x04000000) != 0) {
        output.writeString(24, spotterGuide_);
      }
      if ((bitField0_ & 0x20000000) != 0) {
        output.writeString(25, driverPerformances_);
      }
      if ((bitField0_ & 0x40000000) != 0) {
        output.writeString(26, pitAssignments_);
      }
      if (previousResults != null) {
        output.writeMessage(27, previousResults);
      }
      if ((bitField0_ & 0x80000000) != 0) {
        output.writeString(28, radioIconUrl_);
      }
      if ((bitField1_ & 0x00000001) != 0) {
        output.writeString(29, trackType_);
      }
      if ((bitField1_ & 0x00000002) != 0) {
        output.writeString(30, broadcastTime_);
      }
      // Field 31 is written here, between broadcastTime (30) and laps (32), although its bit
      // 0x8000 lies far from theirs.
      if ((bitField0_ & 0x00008000) != 0) {
        output.writeString(31, curatorFeedId_);
      }
      // laps' bit 0x200 is tested this late because output follows field numbers, not bit order.
      if ((bitField0_ & 0x00000200) != 0) {
        output.writeInt32(32, laps_);
      }
      if ((bitField0_ & 0x00004000) != 0) {
        output.writeString(33, ticketUrl_);
      }
      if ((bitField0_ & 0x00800000) != 0) {
        output.writeString(34, backgroundImage_);
      }
      if ((bitField0_ & 0x00040000) != 0) {
        output.writeString(35, channelLogo_);
      }
      if ((bitField0_ & 0x01000000) != 0) {
        output.writeString(36, scenicImage_);
      }
      if ((bitField0_ & 0x08000000) != 0) {
        output.writeString(37, startingGrid_);
      }
      if ((bitField0_ & 0x10000000) != 0) {
        output.writeString(38, qualificationOrder_);
      }
      if (listing != null) {
        output.writeMessage(39, listing);
      }
      if (broadcasts != null) {
        output.writeMessage(40, broadcasts);
      }
      if (highlightVideo != null) {
        output.writeMessage(41, highlightVideo);
      }
      if ((bitField1_ & 0x00000004) != 0) {
        output.writeInt32(42, isComplete_);
      }
      if ((bitField1_ & 0x00000008) != 0) {
        output.writeString(43, recapUrl_);
      }
      if ((bitField1_ & 0x00000010) != 0) {
        output.writeInt32(44, recapId_);
      }
      if ((bitField1_ & 0x00000020) != 0) {
        output.writeBool(45, greenFlagTbdTime_);
      }
      // Called last so unknown fields follow every known one, matching the base size added first
      // in computeSerializedSize.
      super.writeTo(output);
    }

    /**
     * Must mirror writeTo test for test; if a field is counted in one and not the other, a
     * parent's length prefix disagrees with the bytes actually written and the output cannot be
     * parsed.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the base class size so unknown fields kept from parsing are counted.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        // For seriesId 5, computeInt32Size(1, 5) is one tag byte plus one varint byte, 2 in all;
        // for -1 it is 11, because a negative int32 is sign-extended to a ten-byte varint.
        size += CodedOutputByteBufferNano.computeInt32Size(1, seriesId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, eventId_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, name_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, description_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, trackId_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, city_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(7, state_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(8, country_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, zip_);
      }
      // A float always adds five bytes here: one tag byte for field 10 plus four fixed bytes.
      if ((bitField0_ & 0x00000400) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(10, trackLength_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(11, trackLengthDescription_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(12, trackDescription_);
      }
      if ((bitField0_ & 0x00002000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(13, trackInfo_);
      }
      if ((bitField0_ & 0x00010000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(14, greenFlag_);
      }
      if ((bitField0_ & 0x00020000) != 0) {
        // Field 16's tag, (16 << 3) | 2 = 130, needs two varint bytes, so a three-character ASCII
        // winner costs 2 + 1 length byte + 3 = 6.
        size += CodedOutputByteBufferNano.computeStringSize(16, raceWinner_);
      }
      // Includes the child's tag, its length prefix and its body, which also caches the child's
      // own size for use when writing.
      if (pastWinners != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(17, pastWinners);
      }
      if ((bitField0_ & 0x00080000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(18, tvChannelIconUrl_);
      }
      if ((bitField0_ & 0x00100000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(19, trackName_);
      }
      if (trackMap != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(20, trackMap);
      }
      if ((bitField0_ & 0x00200000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(21, eventMap_);
      }
      if ((bitField0_ & 0x00400000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(22, eventLogo_);
      }
      if ((bitField0_ & 0x02000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(23, weekendSchedule_);
      }
      if ((bitField0_ & 0x04000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(24, spotterGuide_);
      }
      if ((bitField0_ & 0x20000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(25, driverPerformances_);
      }
      if ((bitField0_ & 0x40000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(26, pitAssignments_);
      }
      if (previousResults != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(27, previousResults);
      }
      // Same sign-bit test as hasRadioIconUrl; comparing with != 0 keeps it correct for the
      // negative mask.
      if ((bitField0_ & 0x80000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(28, radioIconUrl_);
      }
      if ((bitField1_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(29, trackType_);
      }
      if ((bitField1_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(30, broadcastTime_);
      }
      if ((bitField0_ & 0x00008000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(31, curatorFeedId_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(32, laps_);
      }
      if ((bitField0_ & 0x00004000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(33, ticketUrl_);
      }
      if ((bitField0_ & 0x00800000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(34, backgroundImage_);
      }
      if ((bitField0_ & 0x00040000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(35, channelLogo_);
      }
      if ((bitField0_ & 0x01000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(36, scenicImage_);
      }
      if ((bitField0_ & 0x08000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(37, startingGrid_);
      }
      if ((bitField0_ & 0x10000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(38, qualificationOrder_);
      }
      if (listing != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(39, listing);
      }
      if (broadcasts != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(40, broadcasts);
      }
      if (highlightVideo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(41, highlightVideo);
      }
      if ((bitField1_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(42, isComplete_);
      }
      if ((bitField1_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(43, recapUrl_);
      }
      if ((bitField1_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(44, recapId_);
      }
      if ((bitField1_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(45, greenFlagTbdTime_);
      }
      // The returned total is what the base class caches in cachedSize until the next clear.
      return size;
    }

    /**
     * Merges rather than replaces: each field read overwrites its scalar and raises its bit, a
     * scalar that appears twice keeps the last value, and fields absent from the input keep their
     * current values. Each case label is (field number << 3) | wire type.
     */
    @Override
    public Race mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      // Loops one tag at a time until the input ends or the unknown-field path asks to stop; there
      // is no other exit.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or of the current length-limited
          // sub-message, which ends this message cleanly.
          case 0:
            return this;
          // Unrecognised tags go here, including a known field number arriving with an unexpected
          // wire type, because the whole tag differs. storeUnknownField keeps them for
          // re-serialization; if it returns false, parsing stops and returns the fields read so
          // far.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
          case 8: {
            seriesId_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            eventId_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          // Tag 26 is field 3 with wire type 2 (length-delimited): (3 << 3) | 2.
          case 26: {
            name_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            description_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            trackId_ = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            city_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            state_ = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          case 66: {
            country_ = input.readString();
            bitField0_ |= 0x00000080;
            break;
          }
          case 72: {
            zip_ = input.readInt32();
            bitField0_ |= 0x00000100;
            break;
          }
          // Tag 85 is field 10 with wire type 5, a fixed 32-bit value: (10 << 3) | 5.
          case 85: {
            trackLength_ = input.readFloat();
            bitField0_ |= 0x00000400;
            break;
          }
          case 90: {
            trackLengthDescription_ = input.readString();
            bitField0_ |= 0x00000800;
            break;
          }
          case 98: {
            trackDescription_ = input.readString();
            bitField0_ |= 0x00001000;
            break;
          }
          case 106: {
            trackInfo_ = input.readString();
            bitField0_ |= 0x00002000;
            break;
          }
          case 114: {
            greenFlag_ = input.readString();
            bitField0_ |= 0x00010000;
            break;
          }
          // readTag returns the decoded value, so the label stays the plain number 130, (16 << 3)
          // | 2, even though it occupies two bytes on the wire.
          case 130: {
            raceWinner_ = input.readString();
            bitField0_ |= 0x00020000;
            break;
          }
          // An existing pastWinners object is reused, so a second field-17 record merges into the
          // first instead of replacing it; a new object is created only when none is present.
          case 138: {
            if (pastWinners == null) {
              pastWinners = new ResultModel.PastWinners();
            }
            // readMessage reads the length prefix and limits parsing of the child to that many
            // bytes, so the child's closing 0 tag does not end this loop.
            input.readMessage(pastWinners);
            break;
          }
          case 146: {
            tvChannelIconUrl_ = input.readString();
            bitField0_ |= 0x00080000;
            break;
          }
          case 154: {
            trackName_ = input.readString();
            bitField0_ |= 0x00100000;
            break;
          }
          case 162: {
            if (trackMap == null) {
              trackMap = new TrackMap();
            }
            input.readMessage(trackMap);
            break;
          }
          case 170: {
            eventMap_ = input.readString();
            bitField0_ |= 0x00200000;
            break;
          }
          case 178: {
            eventLogo_ = input.readString();
            bitField0_ |= 0x00400000;
            break;
          }
          case 186: {
            weekendSchedule_ = input.readString();
            bitField0_ |= 0x02000000;
            break;
          }
          case 194: {
            spotterGuide_ = input.readString();
            bitField0_ |= 0x04000000;
            break;
          }
          case 202: {
            driverPerformances_ = input.readString();
            bitField0_ |= 0x20000000;
            break;
          }
          case 210: {
            pitAssignments_ = input.readString();
            bitField0_ |= 0x40000000;
            break;
          }
          case 218: {
            if (previousResults == null) {
              previousResults = new ResultModel.PreviousResult();
            }
            input.readMessage(previousResults);
            break;
          }
          // Raises the sign bit of bitField0_; the mask becomes negative, which the != 0 presence
          // tests allow for.
          case 226: {
            radioIconUrl_ = input.readString();
            bitField0_ |= 0x80000000;
            break;
          }
          case 234: {
            trackType_ = input.readString();
            bitField1_ |= 0x00000001;
            break;
          }
          case 242: {
            broadcastTime_ = input.readString();
            bitField1_ |= 0x00000002;
            break;
          }
          case 250: {
            curatorFeedId_ = input.readString();
            bitField0_ |= 0x00008000;
            break;
          }
          // Tag 256 is (32 << 3) | 0, the varint for laps; its flag is bit 0x200 of bitField0_.
          case 256: {
            laps_ = input.readInt32();
            bitField0_ |= 0x00000200;
            break;
          }
          case 266: {
            ticketUrl_ = input.readString();
            bitField0_ |= 0x00004000;
            break;
          }
          case 274: {
            backgroundImage_ = input.readString();
            bitField0_ |= 0x00800000;
            break;
          }
          case 282: {
            channelLogo_ = input.readString();
            bitField0_ |= 0x00040000;
            break;
          }
          case 290: {
            scenicImage_ = input.readString();
            bitField0_ |= 0x01000000;
            break;
          }
          case 298: {
            startingGrid_ = input.readString();
            bitField0_ |= 0x08000000;
            break;
          }
          case 306: {
            qualificationOrder_ = input.readString();
            bitField0_ |= 0x10000000;
            break;
          }
          case 314: {
            if (listing == null) {
              listing = new Listing();
            }
            input.readMessage(listing);
            break;
          }
          case 322: {
            if (broadcasts == null) {
              broadcasts = new Broadcasts();
            }
            input.readMessage(broadcasts);
            break;
          }
          case 330: {
            if (highlightVideo == null) {
              highlightVideo = new HighlightVideo();
            }
            input.readMessage(highlightVideo);
            break;
          }
          case 336: {
            isComplete_ = input.readInt32();
            bitField1_ |= 0x00000004;
            break;
          }
          case 346: {
            recapUrl_ = input.readString();
            bitField1_ |= 0x00000008;
            break;
          }
          case 352: {
            recapId_ = input.readInt32();
            bitField1_ |= 0x00000010;
            break;
          }
          // Tag 360 is (45 << 3) | 0; readBool treats any non-zero varint as true.
          case 360: {
            greenFlagTbdTime_ = input.readBool();
            bitField1_ |= 0x00000020;
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh Race; malformed input surfaces as
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static Race parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Race(), data);
    }

    /**
     * Reads from the input's current position into a new Race; the caller keeps ownership of the
     * input and any limits set on it.
     */
    public static Race parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new Race().mergeFrom(input);
    }
  }


  /**
   * One highlight video made of six optional strings. Bits 0x01 to 0x20 follow field numbers 1 to
   * 6, so bit tests and tag cases line up one to one.
   */
  final class HighlightVideo extends ExtendableMessageNano<HighlightVideo> {

    private static volatile HighlightVideo[] _emptyArray;

    /**
     * Only the low six bits are ever set, one per string field.
     */
    private int bitField0_;

    /**
     * Same once-only shared empty array as Race.emptyArray, guarded by the same runtime lock.
     */
    public static HighlightVideo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HighlightVideo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string title = 1;
    private String title_;

    public String getTitle() {
      return title_;
    }

    /**
     * Refuses null before changing anything; any non-null string, including an empty one, raises
     * bit 0x01 and will be written.
     */
    public HighlightVideo setTitle(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      title_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTitle() {
      return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Lowers bit 0x01 so field 1 is skipped when writing; the other five fields are unaffected.
     */
    public HighlightVideo clearTitle() {
      title_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string thumbnailImage = 2;
    private String thumbnailImage_;

    public String getThumbnailImage() {
      return thumbnailImage_;
    }

    public HighlightVideo setThumbnailImage(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      thumbnailImage_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasThumbnailImage() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public HighlightVideo clearThumbnailImage() {
      thumbnailImage_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string videoUrl = 3;
    private String videoUrl_;

    public String getVideoUrl() {
      return videoUrl_;
    }

    public HighlightVideo setVideoUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      videoUrl_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasVideoUrl() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public HighlightVideo clearVideoUrl() {
      videoUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string youtubeId = 4;
    private String youtubeId_;

    public String getYoutubeId() {
      return youtubeId_;
    }

    public HighlightVideo setYoutubeId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      youtubeId_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasYoutubeId() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public HighlightVideo clearYoutubeId() {
      youtubeId_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional string jwpVideoId = 5;
    private String jwpVideoId_;

    public String getJwpVideoId() {
      return jwpVideoId_;
    }

    /**
     * Same setter pattern with bit 0x10 for field 5; the value is stored as given, with no format
     * check.
     */
    public HighlightVideo setJwpVideoId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      jwpVideoId_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasJwpVideoId() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public HighlightVideo clearJwpVideoId() {
      jwpVideoId_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional string jwpPlayerId = 6;
    private String jwpPlayerId_;

    public String getJwpPlayerId() {
      return jwpPlayerId_;
    }

    public HighlightVideo setJwpPlayerId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      jwpPlayerId_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasJwpPlayerId() {
      return (bitField0_ & 0x00000020) != 0;
    }

    public HighlightVideo clearJwpPlayerId() {
      jwpPlayerId_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    /**
     * Starts from the cleared state, so no string is null and no bit is set.
     */
    public HighlightVideo() {
      clear();
    }

    /**
     * Resets all six strings and the mask, discards stored unknown fields, and marks the cached
     * size stale with -1.
     */
    public HighlightVideo clear() {
      bitField0_ = 0;
      title_ = "";
      thumbnailImage_ = "";
      videoUrl_ = "";
      youtubeId_ = "";
      jwpVideoId_ = "";
      jwpPlayerId_ = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes only flagged fields, in field order 1 to 6, followed by unknown fields from the base
     * class.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, title_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, thumbnailImage_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, videoUrl_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, youtubeId_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, jwpVideoId_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, jwpPlayerId_);
      }
      super.writeTo(output);
    }

    /**
     * A five-character ASCII title adds 1 tag byte + 1 length byte + 5 = 7; longer strings need
     * more length bytes once the UTF-8 length exceeds 127.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The size counts UTF-8 bytes rather than characters, so non-ASCII text costs more than its
      // length suggests.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, title_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, thumbnailImage_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, videoUrl_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, youtubeId_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, jwpVideoId_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, jwpPlayerId_);
      }
      return size;
    }

    /**
     * Merges field by field like Race.mergeFrom: repeated strings keep the last value, and fields
     * absent from the input are left as they were.
     */
    @Override
    public HighlightVideo mergeFrom(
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
          // Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6 with wire type 2: (n << 3) | 2.
          case 10: {
            title_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            thumbnailImage_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            videoUrl_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            youtubeId_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            jwpVideoId_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            jwpPlayerId_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
        }
      }
    }

    /**
     * Wraps the byte array in an input and parses into a new HighlightVideo, reporting malformed
     * data as InvalidProtocolBufferNanoException.
     */
    public static HighlightVideo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new HighlightVideo(), data);
    }

    public static HighlightVideo parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new HighlightVideo().mergeFrom(input);
    }
  }


  /**
   * One network entry with five optional strings; bits 0x01 to 0x10 match fields 1 to 5 in order.
   */
  final class Network extends ExtendableMessageNano<Network> {

    private static volatile Network[] _emptyArray;

    /**
     * Holds five presence flags, the lowest five bits.
     */
    private int bitField0_;

    public static Network[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Network[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string id = 1;
    private String id_;

    public String getId() {
      return id_;
    }

    /**
     * The id is carried as a string here, not an integer, so no numeric parsing happens on read or
     * write.
     */
    public Network setId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      id_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasId() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public Network clearId() {
      id_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string name = 2;
    private String name_;

    public String getName() {
      return name_;
    }

    public Network setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasName() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public Network clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string url = 3;
    private String url_;

    public String getUrl() {
      return url_;
    }

    public Network setUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      url_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasUrl() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public Network clearUrl() {
      url_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string logoimagePositive = 4;
    private String logoimagePositive_;

    public String getLogoimagePositive() {
      return logoimagePositive_;
    }

    public Network setLogoimagePositive(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      logoimagePositive_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasLogoimagePositive() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public Network clearLogoimagePositive() {
      logoimagePositive_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional string logoimageNegative = 5;
    private String logoimageNegative_;

    public String getLogoimageNegative() {
      return logoimageNegative_;
    }

    public Network setLogoimageNegative(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      logoimageNegative_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasLogoimageNegative() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public Network clearLogoimageNegative() {
      logoimageNegative_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public Network() {
      clear();
    }

    /**
     * Returns the message to defaults; callers can reuse one instance by calling clear before a
     * fresh mergeFrom, since mergeFrom alone keeps old values.
     */
    public Network clear() {
      bitField0_ = 0;
      id_ = "";
      name_ = "";
      url_ = "";
      logoimagePositive_ = "";
      logoimageNegative_ = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes flagged strings in field order and then unknown fields; unflagged strings are omitted
     * even if they hold text.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, id_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, name_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, url_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, logoimagePositive_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, logoimageNegative_);
      }
      super.writeTo(output);
    }

    /**
     * Tests exactly the same bits as writeTo so a parent's length prefix for this message matches
     * its body.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, id_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, url_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, logoimagePositive_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, logoimageNegative_);
      }
      return size;
    }

    /**
     * Same merge loop as the other messages; tags 10 to 42 in steps of 8 cover fields 1 to 5.
     */
    @Override
    public Network mergeFrom(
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
          // Tag 10 is (1 << 3) | 2, a length-delimited string for id.
          case 10: {
            id_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            name_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            url_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            logoimagePositive_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            logoimageNegative_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    }

    /**
     * Parses a standalone Network from bytes; inside Networks, entries are read through
     * readMessage instead.
     */
    public static Network parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Network(), data);
    }

    public static Network parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new Network().mergeFrom(input);
    }
  }


  /**
   * Wraps a repeated list of Network entries. It has no presence mask: an absent list is simply an
   * array of length 0.
   */
  final class Networks extends ExtendableMessageNano<Networks> {

    private static volatile Networks[] _emptyArray;

    public static Networks[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Networks[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .Network network = 1;
    public Network[] network;

    /**
     * Clearing at construction gives network the shared empty array, so the field is non-null from
     * the start.
     */
    public Networks() {
      clear();
    }

    /**
     * Points network at the shared zero-length array rather than allocating; since that array has
     * no slots, sharing it cannot leak writes between messages.
     */
    public Networks clear() {
      network = Network.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each non-null element as its own field-1 record; null slots are skipped silently, and
     * a null array is treated as empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (network != null && network.length > 0) {
        for (int i = 0; i < network.length; i++) {
          Network element = network[i];
          // Skipping nulls here and in computeSerializedSize keeps the two in step, so a sparse
          // array still produces a consistent size.
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Adds one tag, length prefix and body per non-null element, exactly as writeTo emits them.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (network != null && network.length > 0) {
        for (int i = 0; i < network.length; i++) {
          Network element = network[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    /**
     * Each run of consecutive tag-10 records is appended to whatever network already holds, so
     * merging twice concatenates the lists.
     */
    @Override
    public Networks mergeFrom(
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
          // Suppose network holds two entries and three tag-10 records follow in a row: newArray
          // gets length 5, the two are copied, the loop fills slots 2 and 3, and the last step
          // fills slot 4.
          case 10: {
            // Counts how many records with this same tag come back to back, including the current
            // one, then rewinds the input to the first so they can be read below; the result is at
            // least 1.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Starting i at the current length appends the new entries after the existing ones
            // instead of overwriting them.
            int i = network == null ? 0 : network.length;
            Network[] newArray = new Network[i + arrayLength];
            // Skipped for the shared empty array from clear, where there is nothing to copy.
            if (i != 0) {
              System.arraycopy(network, 0, newArray, 0, i);
            }
            // Stops one short of the end because every iteration also consumes the tag of the
            // following record, which must exist only for entries before the last.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Network();
              input.readMessage(newArray[i]);
              // Consumes the tag-10 that precedes the next counted record, so the next readMessage
              // starts at its length prefix.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Network();
            // The last record's tag is not consumed here, so the outer loop's readTag reads
            // whatever tag follows the run.
            input.readMessage(newArray[i]);
            // network is replaced only after every entry has been read, so a read that throws
            // leaves the previous array in place.
            network = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a standalone Networks list from bytes into a new instance.
     */
    public static Networks parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Networks(), data);
    }

    public static Networks parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new Networks().mergeFrom(input);
    }
  }


  /**
   * One broadcast slot: name, start and end strings plus an optional nested Networks list, which
   * has no bit and is present only when non-null.
   */
  final class Broadcast extends ExtendableMessageNano<Broadcast> {

    private static volatile Broadcast[] _emptyArray;

    /**
     * Only bits 0x01, 0x02 and 0x04 are used, one for each string field.
     */
    private int bitField0_;

    public static Broadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Broadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    private String name_;

    public String getName() {
      return name_;
    }

    public Broadcast setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasName() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public Broadcast clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string start = 2;
    private String start_;

    public String getStart() {
      return start_;
    }

    /**
     * The start value is kept as given; no time parsing or ordering against end happens in this
     * class.
     */
    public Broadcast setStart(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      start_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasStart() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public Broadcast clearStart() {
      start_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string end = 3;
    private String end_;

    public String getEnd() {
      return end_;
    }

    public Broadcast setEnd(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      end_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasEnd() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public Broadcast clearEnd() {
      end_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional .Networks networks = 4;
    public Networks networks;

    /**
     * Begins cleared, with networks set to null.
     */
    public Broadcast() {
      clear();
    }

    /**
     * Sets networks to null rather than clearing it, so a Networks object a caller still holds
     * keeps its entries.
     */
    public Broadcast clear() {
      bitField0_ = 0;
      name_ = "";
      start_ = "";
      end_ = "";
      networks = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the three flagged strings, then networks if non-null, then unknown fields.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, name_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, start_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, end_);
      }
      // A non-null Networks with no entries still writes a tag and a zero length.
      if (networks != null) {
        output.writeMessage(4, networks);
      }
      super.writeTo(output);
    }

    /**
     * Counts the same fields as writeTo, including the nested list's own length prefix.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, name_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, start_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, end_);
      }
      if (networks != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, networks);
      }
      return size;
    }

    /**
     * Merges into this instance; a later field-4 record adds to the existing networks instead of
     * starting a new list.
     */
    @Override
    public Broadcast mergeFrom(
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
            name_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            start_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            end_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          // Reuses networks when present, so two field-4 records end up as one list holding the
          // entries of both, through the append logic in Networks.mergeFrom.
          case 34: {
            if (networks == null) {
              networks = new Networks();
            }
            // The child parses only within the length prefix, and its closing 0 tag returns
            // control to this loop.
            input.readMessage(networks);
            break;
          }
        }
      }
    }

    /**
     * Parses a standalone Broadcast from bytes into a new instance.
     */
    public static Broadcast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Broadcast(), data);
    }

    public static Broadcast parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new Broadcast().mergeFrom(input);
    }
  }


  /**
   * Holds the repeated Broadcast list for a race, using the same append-on-merge parsing as
   * Networks.
   */
  final class Broadcasts extends ExtendableMessageNano<Broadcasts> implements java.io.Serializable {

    private static volatile Broadcasts[] _emptyArray;

    /**
     * Shared zero-length instance, created once under the runtime lock like the other emptyArray
     * methods.
     */
    public static Broadcasts[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Broadcasts[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .Broadcast broadcast = 1;
    public Broadcast[] broadcast;

    /**
     * Starts with broadcast set to Broadcast's shared empty array.
     */
    public Broadcasts() {
      clear();
    }

    /**
     * Replaces the list with Broadcast's shared empty array; Broadcast objects previously in the
     * list are dropped, not cleared.
     */
    public Broadcasts clear() {
      broadcast = Broadcast.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null Broadcast is written as a separate field-1 record; null slots are skipped.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (broadcast != null && broadcast.length > 0) {
        for (int i = 0; i < broadcast.length; i++) {
          Broadcast element = broadcast[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Skips null slots exactly as writeTo does so the size stays consistent.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (broadcast != null && broadcast.length > 0) {
        for (int i = 0; i < broadcast.length; i++) {
          Broadcast element = broadcast[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    /**
     * Like Networks.mergeFrom, consecutive runs of tag 10 are appended to the existing array
     * rather than replacing it.
     */
    @Override
    public Broadcasts mergeFrom(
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
          // With an empty list and one tag-10 record, arrayLength is 1, the loop body never runs,
          // and only the final read below fills slot 0.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = broadcast == null ? 0 : broadcast.length;
            // Sized for the old entries plus every record in the current run, so one allocation
            // covers the whole run.
            Broadcast[] newArray = new Broadcast[i + arrayLength];
            if (i != 0) {
              System.arraycopy(broadcast, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Broadcast();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Broadcast();
            input.readMessage(newArray[i]);
            // Assigned only after all reads succeed, so a failure partway leaves the previous list
            // intact.
            broadcast = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a standalone Broadcasts list from bytes into a new instance.
     */
    public static Broadcasts parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Broadcasts(), data);
    }

    public static Broadcasts parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new Broadcasts().mergeFrom(input);
    }
  }


  /**
   * One schedule listing with five optional strings. Bits do not follow field numbers: programName
   * (field 3) owns 0x10, while channelLogoPos and channelLogoNeg (fields 4 and 5) own 0x04 and
   * 0x08.
   */
  final class Listing extends ExtendableMessageNano<Listing> {

    private static volatile Listing[] _emptyArray;

    /**
     * Five flags in the low bits; see the class note for the mapping of bits to fields, which is
     * not in field order.
     */
    private int bitField0_;

    public static Listing[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Listing[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string datetime = 1;
    private String datetime_;

    public String getDatetime() {
      return datetime_;
    }

    public Listing setDatetime(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      datetime_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasDatetime() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public Listing clearDatetime() {
      datetime_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string channel = 2;
    private String channel_;

    public String getChannel() {
      return channel_;
    }

    public Listing setChannel(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      channel_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasChannel() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public Listing clearChannel() {
      channel_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string channelLogoPos = 4;
    private String channelLogoPos_;

    public String getChannelLogoPos() {
      return channelLogoPos_;
    }

    /**
     * Field 4 with bit 0x04, a bit that in Network would belong to field 3; each class keeps its
     * own mapping.
     */
    public Listing setChannelLogoPos(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      channelLogoPos_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasChannelLogoPos() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public Listing clearChannelLogoPos() {
      channelLogoPos_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string channelLogoNeg = 5;
    private String channelLogoNeg_;

    public String getChannelLogoNeg() {
      return channelLogoNeg_;
    }

    public Listing setChannelLogoNeg(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      channelLogoNeg_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasChannelLogoNeg() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public Listing clearChannelLogoNeg() {
      channelLogoNeg_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional string programName = 3;
    private String programName_;

    public String getProgramName() {
      return programName_;
    }

    /**
     * Field 3 but bit 0x10; mixing this up with 0x04 would report or write channelLogoPos instead.
     */
    public Listing setProgramName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      programName_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasProgramName() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public Listing clearProgramName() {
      programName_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public Listing() {
      clear();
    }

    /**
     * Resets all five strings and the mask, discards unknown fields, and marks the size stale.
     */
    public Listing clear() {
      bitField0_ = 0;
      datetime_ = "";
      channel_ = "";
      channelLogoPos_ = "";
      channelLogoNeg_ = "";
      programName_ = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits in field order 1 to 5, so the bit tests run 0x01, 0x02, 0x10, 0x04, 0x08.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, datetime_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, channel_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(3, programName_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(4, channelLogoPos_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(5, channelLogoNeg_);
      }
      super.writeTo(output);
    }

    /**
     * Uses the same out-of-order bit tests as writeTo so size and output agree.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, datetime_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, channel_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, programName_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, channelLogoPos_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, channelLogoNeg_);
      }
      return size;
    }

    /**
     * Case labels follow field numbers; the bit each one raises follows declaration order instead.
     */
    @Override
    public Listing mergeFrom(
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
            datetime_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            channel_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          // Tag 26 is field 3, programName, so this raises bit 0x10, not 0x04.
          case 26: {
            programName_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          // Tag 34 is field 4, channelLogoPos, which raises bit 0x04.
          case 34: {
            channelLogoPos_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 42: {
            channelLogoNeg_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    /**
     * Parses a standalone Listing from bytes into a new instance.
     */
    public static Listing parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Listing(), data);
    }

    public static Listing parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new Listing().mergeFrom(input);
    }
  }


  /**
   * Track map image references in four optional strings; bits 0x01 to 0x08 follow fields 1 to 4 in
   * order.
   */
  final class TrackMap extends ExtendableMessageNano<TrackMap> {

    private static volatile TrackMap[] _emptyArray;

    /**
     * Four presence flags in the lowest four bits.
     */
    private int bitField0_;

    public static TrackMap[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TrackMap[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string exLarge = 1;
    private String exLarge_;

    public String getExLarge() {
      return exLarge_;
    }

    /**
     * Refuses null; any other value raises bit 0x01 and will be written as field 1.
     */
    public TrackMap setExLarge(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      exLarge_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasExLarge() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public TrackMap clearExLarge() {
      exLarge_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string exLargeAlt = 2;
    private String exLargeAlt_;

    public String getExLargeAlt() {
      return exLargeAlt_;
    }

    public TrackMap setExLargeAlt(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      exLargeAlt_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasExLargeAlt() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public TrackMap clearExLargeAlt() {
      exLargeAlt_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string large = 3;
    private String large_;

    public String getLarge() {
      return large_;
    }

    public TrackMap setLarge(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      large_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasLarge() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public TrackMap clearLarge() {
      large_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string small = 4;
    private String small_;

    public String getSmall() {
      return small_;
    }

    public TrackMap setSmall(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      small_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasSmall() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public TrackMap clearSmall() {
      small_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    public TrackMap() {
      clear();
    }

    /**
     * Resets the four strings, the mask, stored unknown fields and the cached size.
     */
    public TrackMap clear() {
      bitField0_ = 0;
      exLarge_ = "";
      exLargeAlt_ = "";
      large_ = "";
      small_ = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes flagged strings in field order, then unknown fields from the base class.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, exLarge_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, exLargeAlt_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, large_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, small_);
      }
      super.writeTo(output);
    }

    /**
     * Must test the same bits as writeTo; Race relies on this size for trackMap's length prefix.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A 20-byte UTF-8 value adds 1 tag byte + 1 length byte + 20 = 22.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, exLarge_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, exLargeAlt_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, large_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, small_);
      }
      return size;
    }

    /**
     * Merges into the existing instance; the last occurrence of each tag wins.
     */
    @Override
    public TrackMap mergeFrom(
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
          // Tag 10 is (1 << 3) | 2 for exLarge; 18, 26 and 34 continue with fields 2 to 4.
          case 10: {
            exLarge_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            exLargeAlt_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            large_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            small_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    /**
     * Parses a standalone TrackMap from bytes into a new instance.
     */
    public static TrackMap parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TrackMap(), data);
    }

    /**
     * Reads from the input's current position; when nested in Race, the map is parsed through
     * readMessage instead of this method.
     */
    public static TrackMap parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new TrackMap().mergeFrom(input);
    }
  }

}
