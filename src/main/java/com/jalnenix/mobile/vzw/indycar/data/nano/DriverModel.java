/*
 * Defines driver profile records as protobuf nano messages: Driver, plus the Stats, CareerStats
 * and Point records it can hold, each able to read itself from and write itself to the protobuf
 * wire format. Each scalar or string field is kept in a private member, and one bit in an int mask
 * records whether it is present. Fields that hold a message are public references, and null means
 * absent. Parsing goes through mergeFrom, which reads tags until the input ends and routes each
 * one to a field, setting that field's bit. Writing goes through writeTo, which emits only present
 * fields, and computeSerializedSize, which must skip exactly the same fields so that length
 * prefixes match the bytes written. All four constructors call clear(), so a new object starts
 * with no bits set, empty strings, null sub-messages and no cached size.
 */
package com.jalnenix.mobile.vzw.indycar.data.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * Serves only as a namespace for the four message classes. Members of an interface are implicitly
 * public and static, which is why Driver compiles without those modifiers while the other three
 * spell them out.
 */
public interface DriverModel {

  /**
   * Tracks 40 optional non-message fields, one presence bit each, so it needs two masks: all 32
   * bits of bitField0_ plus the low eight bits of bitField1_. Its four message fields (stats,
   * careerStats, point, manufacturer) use null for absence instead of a bit.
   */
  final class Driver extends ExtendableMessageNano<Driver> implements java.io.Serializable {

    /**
     * Volatile so that a thread taking the unlocked fast path in emptyArray sees a fully built
     * array once another thread has published it under the lock.
     */
    private static volatile Driver[] _emptyArray;
    /**
     * Returns one shared zero-length array instead of allocating one per call. A zero-length array
     * holds no elements, so sharing it cannot leak state between callers.
     */
    public static Driver[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Locks on a lock object from the nano library rather than on this class, so this lazy
        // setup is serialized with other lazy setups that use the same lock.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because two threads can both see null above; without
          // this, the second thread would replace the array the first had already returned.
          if (_emptyArray == null) {
            _emptyArray = new Driver[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit n marks one field as present, mostly in field-number order: seriesId uses 0x1 and name
     * 0x2. birthDateUtc (field 34) breaks the pattern and uses 0x00040000, the slot between
     * birthDate and height, so look up each mask by its field rather than counting.
     */
    private int bitField0_;
    /**
     * Only the low eight bits (0x1 to 0x80) are used, for fields 37 to 44 excluding none:
     * peopleReadyEarnings through instagramHandle.
     */
    private int bitField1_;

    // optional int32 seriesId = 1;
    private int seriesId_;
    /**
     * Returns 0 both when the field was never set and when it was set to 0; use hasSeriesId to
     * tell these apart.
     */
    public int getSeriesId() {
      return seriesId_;
    }
    /**
     * Setting any value, including 0, turns the presence bit on, so writeTo will emit it. Returns
     * this so setters can be chained.
     */
    public Driver setSeriesId(int value) {
      seriesId_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * The only way to tell an explicit zero from an unset field, because clear() and clearSeriesId
     * both store 0.
     */
    public boolean hasSeriesId() {
      return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Restores the default and drops the bit; after this, writeTo and computeSerializedSize both
     * skip the field.
     */
    public Driver clearSeriesId() {
      seriesId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string name = 2;
    private java.lang.String name_;
    /**
     * Never null for an object built by the constructor, because clear() stores "" and the setter
     * rejects null. An empty result can mean either unset or explicitly set to "", which hasName
     * distinguishes.
     */
    public java.lang.String getName() {
      return name_;
    }
    /**
     * Rejects null with a NullPointerException before touching any state, so the field and its bit
     * stay unchanged on failure and writeString never receives null. Use clearName to remove the
     * value.
     */
    public Driver setName(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name_ = value;
      // 0x00000002 is bit 1, the second bit, matching name as field 2.
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasName() {
      return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * Resets to "" rather than null so that getName keeps returning a non-null string.
     */
    public Driver clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional int32 driverId = 3;
    private int driverId_;
    public int getDriverId() {
      return driverId_;
    }
    /**
     * An int32 value: negative ids are accepted and, as protobuf varints, take ten bytes on the
     * wire.
     */
    public Driver setDriverId(int value) {
      driverId_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasDriverId() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public Driver clearDriverId() {
      driverId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional int32 rcEntrantId = 4;
    private int rcEntrantId_;
    public int getRcEntrantId() {
      return rcEntrantId_;
    }
    /**
     * Stores the value and sets bit 0x8, the fourth bit, for field 4.
     */
    public Driver setRcEntrantId(int value) {
      rcEntrantId_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasRcEntrantId() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public Driver clearRcEntrantId() {
      rcEntrantId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional int32 rcDriverId = 5;
    private int rcDriverId_;
    public int getRcDriverId() {
      return rcDriverId_;
    }
    /**
     * Stores the value and sets bit 0x10, the fifth bit, for field 5.
     */
    public Driver setRcDriverId(int value) {
      rcDriverId_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    public boolean hasRcDriverId() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public Driver clearRcDriverId() {
      rcDriverId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional string team = 6;
    private java.lang.String team_;
    public java.lang.String getTeam() {
      return team_;
    }
    /**
     * Same null check as setName; 0x20 is the sixth bit, matching team as field 6.
     */
    public Driver setTeam(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      team_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }
    public boolean hasTeam() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public Driver clearTeam() {
      team_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    // optional int32 teamId = 7;
    private int teamId_;
    public int getTeamId() {
      return teamId_;
    }
    /**
     * Sets bit 0x40, the seventh bit, for field 7.
     */
    public Driver setTeamId(int value) {
      teamId_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }
    public boolean hasTeamId() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public Driver clearTeamId() {
      teamId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    // optional int32 number = 8;
    private int number_;
    public int getNumber() {
      return number_;
    }
    /**
     * Sets bit 0x80 for field 8; an explicit 0 is still written because presence is tracked by the
     * bit, not by the value.
     */
    public Driver setNumber(int value) {
      number_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }
    public boolean hasNumber() {
      return (bitField0_ & 0x00000080) != 0;
    }
    public Driver clearNumber() {
      number_ = 0;
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    // optional string primarySponsor = 9;
    private java.lang.String primarySponsor_;
    public java.lang.String getPrimarySponsor() {
      return primarySponsor_;
    }
    /**
     * Rejects null; sets bit 0x100 for field 9.
     */
    public Driver setPrimarySponsor(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      primarySponsor_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }
    public boolean hasPrimarySponsor() {
      return (bitField0_ & 0x00000100) != 0;
    }
    public Driver clearPrimarySponsor() {
      primarySponsor_ = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }

    // optional string raceEngineer = 10;
    private java.lang.String raceEngineer_;
    public java.lang.String getRaceEngineer() {
      return raceEngineer_;
    }
    /**
     * Rejects null; sets bit 0x200 for field 10.
     */
    public Driver setRaceEngineer(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      raceEngineer_ = value;
      bitField0_ |= 0x00000200;
      return this;
    }
    public boolean hasRaceEngineer() {
      return (bitField0_ & 0x00000200) != 0;
    }
    public Driver clearRaceEngineer() {
      raceEngineer_ = "";
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }

    // optional string bio = 11;
    private java.lang.String bio_;
    public java.lang.String getBio() {
      return bio_;
    }
    /**
     * Rejects null; sets bit 0x400 for field 11. Long strings cost their UTF-8 byte length plus a
     * varint length prefix when written.
     */
    public Driver setBio(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bio_ = value;
      bitField0_ |= 0x00000400;
      return this;
    }
    public boolean hasBio() {
      return (bitField0_ & 0x00000400) != 0;
    }
    public Driver clearBio() {
      bio_ = "";
      bitField0_ = (bitField0_ & ~0x00000400);
      return this;
    }

    // optional string headShotUrl = 12;
    private java.lang.String headShotUrl_;
    public java.lang.String getHeadShotUrl() {
      return headShotUrl_;
    }
    /**
     * Rejects null; sets bit 0x800 for field 12.
     */
    public Driver setHeadShotUrl(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      headShotUrl_ = value;
      bitField0_ |= 0x00000800;
      return this;
    }
    public boolean hasHeadShotUrl() {
      return (bitField0_ & 0x00000800) != 0;
    }
    public Driver clearHeadShotUrl() {
      headShotUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000800);
      return this;
    }

    // optional string heroShotUrl = 13;
    private java.lang.String heroShotUrl_;
    public java.lang.String getHeroShotUrl() {
      return heroShotUrl_;
    }
    /**
     * Rejects null and sets bit 0x1000. The field is separate from heroShot, which has its own bit
     * in bitField1_ and is written under field 42.
     */
    public Driver setHeroShotUrl(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      heroShotUrl_ = value;
      bitField0_ |= 0x00001000;
      return this;
    }
    public boolean hasHeroShotUrl() {
      return (bitField0_ & 0x00001000) != 0;
    }
    public Driver clearHeroShotUrl() {
      heroShotUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00001000);
      return this;
    }

    // optional string endPlateSmallUrl = 14;
    private java.lang.String endPlateSmallUrl_;
    public java.lang.String getEndPlateSmallUrl() {
      return endPlateSmallUrl_;
    }
    /**
     * Rejects null; sets bit 0x2000 for field 14.
     */
    public Driver setEndPlateSmallUrl(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      endPlateSmallUrl_ = value;
      bitField0_ |= 0x00002000;
      return this;
    }
    public boolean hasEndPlateSmallUrl() {
      return (bitField0_ & 0x00002000) != 0;
    }
    public Driver clearEndPlateSmallUrl() {
      endPlateSmallUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00002000);
      return this;
    }

    // optional string endPlateLargeUrl = 15;
    private java.lang.String endPlateLargeUrl_;
    public java.lang.String getEndPlateLargeUrl() {
      return endPlateLargeUrl_;
    }
    /**
     * Rejects null; sets bit 0x4000 for field 15, the last field number whose tag fits in one
     * byte.
     */
    public Driver setEndPlateLargeUrl(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      endPlateLargeUrl_ = value;
      bitField0_ |= 0x00004000;
      return this;
    }
    public boolean hasEndPlateLargeUrl() {
      return (bitField0_ & 0x00004000) != 0;
    }
    public Driver clearEndPlateLargeUrl() {
      endPlateLargeUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00004000);
      return this;
    }

    // optional string carIllustrationUrl = 16;
    private java.lang.String carIllustrationUrl_;
    public java.lang.String getCarIllustrationUrl() {
      return carIllustrationUrl_;
    }
    /**
     * Rejects null; sets bit 0x8000. Field 16 is the first here whose tag (130) needs two varint
     * bytes on the wire.
     */
    public Driver setCarIllustrationUrl(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      carIllustrationUrl_ = value;
      bitField0_ |= 0x00008000;
      return this;
    }
    public boolean hasCarIllustrationUrl() {
      return (bitField0_ & 0x00008000) != 0;
    }
    public Driver clearCarIllustrationUrl() {
      carIllustrationUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00008000);
      return this;
    }

    // optional string flagUrl = 17;
    private java.lang.String flagUrl_;
    public java.lang.String getFlagUrl() {
      return flagUrl_;
    }
    /**
     * Rejects null; sets bit 0x10000 for field 17.
     */
    public Driver setFlagUrl(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      flagUrl_ = value;
      bitField0_ |= 0x00010000;
      return this;
    }
    public boolean hasFlagUrl() {
      return (bitField0_ & 0x00010000) != 0;
    }
    public Driver clearFlagUrl() {
      flagUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00010000);
      return this;
    }

    // optional string birthDate = 18;
    private java.lang.String birthDate_;
    public java.lang.String getBirthDate() {
      return birthDate_;
    }
    /**
     * Rejects null; sets bit 0x20000 for field 18. The text is stored as given; no parsing or
     * validation of a date happens here.
     */
    public Driver setBirthDate(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      birthDate_ = value;
      bitField0_ |= 0x00020000;
      return this;
    }
    public boolean hasBirthDate() {
      return (bitField0_ & 0x00020000) != 0;
    }
    public Driver clearBirthDate() {
      birthDate_ = "";
      bitField0_ = (bitField0_ & ~0x00020000);
      return this;
    }

    // optional int64 birthDateUtc = 34;
    private long birthDateUtc_;
    /**
     * A 64-bit value that is independent of the birthDate string; nothing in this class keeps the
     * two in step.
     */
    public long getBirthDateUtc() {
      return birthDateUtc_;
    }
    /**
     * Sets bit 0x00040000 even though the field number is 34; writeTo still emits it in
     * field-number order, after field 33.
     */
    public Driver setBirthDateUtc(long value) {
      birthDateUtc_ = value;
      bitField0_ |= 0x00040000;
      return this;
    }
    public boolean hasBirthDateUtc() {
      return (bitField0_ & 0x00040000) != 0;
    }
    public Driver clearBirthDateUtc() {
      birthDateUtc_ = 0L;
      bitField0_ = (bitField0_ & ~0x00040000);
      return this;
    }

    // optional string height = 19;
    private java.lang.String height_;
    public java.lang.String getHeight() {
      return height_;
    }
    /**
     * Rejects null; sets bit 0x00080000, the slot after the one used by birthDateUtc.
     */
    public Driver setHeight(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      height_ = value;
      bitField0_ |= 0x00080000;
      return this;
    }
    public boolean hasHeight() {
      return (bitField0_ & 0x00080000) != 0;
    }
    public Driver clearHeight() {
      height_ = "";
      bitField0_ = (bitField0_ & ~0x00080000);
      return this;
    }

    // optional int32 weight = 20;
    private int weight_;
    public int getWeight() {
      return weight_;
    }
    /**
     * Sets bit 0x00100000 for field 20.
     */
    public Driver setWeight(int value) {
      weight_ = value;
      bitField0_ |= 0x00100000;
      return this;
    }
    public boolean hasWeight() {
      return (bitField0_ & 0x00100000) != 0;
    }
    public Driver clearWeight() {
      weight_ = 0;
      bitField0_ = (bitField0_ & ~0x00100000);
      return this;
    }

    // optional string homeTown = 21;
    private java.lang.String homeTown_;
    public java.lang.String getHomeTown() {
      return homeTown_;
    }
    /**
     * Rejects null; sets bit 0x00200000 for field 21.
     */
    public Driver setHomeTown(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      homeTown_ = value;
      bitField0_ |= 0x00200000;
      return this;
    }
    public boolean hasHomeTown() {
      return (bitField0_ & 0x00200000) != 0;
    }
    public Driver clearHomeTown() {
      homeTown_ = "";
      bitField0_ = (bitField0_ & ~0x00200000);
      return this;
    }

    // optional string residence = 22;
    private java.lang.String residence_;
    public java.lang.String getResidence() {
      return residence_;
    }
    /**
     * Rejects null; sets bit 0x00400000 for field 22.
     */
    public Driver setResidence(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      residence_ = value;
      bitField0_ |= 0x00400000;
      return this;
    }
    public boolean hasResidence() {
      return (bitField0_ & 0x00400000) != 0;
    }
    public Driver clearResidence() {
      residence_ = "";
      bitField0_ = (bitField0_ & ~0x00400000);
      return this;
    }

    // optional string webSiteUrl = 23;
    private java.lang.String webSiteUrl_;
    public java.lang.String getWebSiteUrl() {
      return webSiteUrl_;
    }
    /**
     * Rejects null; sets bit 0x00800000 for field 23.
     */
    public Driver setWebSiteUrl(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      webSiteUrl_ = value;
      bitField0_ |= 0x00800000;
      return this;
    }
    public boolean hasWebSiteUrl() {
      return (bitField0_ & 0x00800000) != 0;
    }
    public Driver clearWebSiteUrl() {
      webSiteUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00800000);
      return this;
    }

    // optional string twitterHandle = 24;
    private java.lang.String twitterHandle_;
    public java.lang.String getTwitterHandle() {
      return twitterHandle_;
    }
    /**
     * Rejects null; sets bit 0x01000000 for field 24.
     */
    public Driver setTwitterHandle(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      twitterHandle_ = value;
      bitField0_ |= 0x01000000;
      return this;
    }
    public boolean hasTwitterHandle() {
      return (bitField0_ & 0x01000000) != 0;
    }
    public Driver clearTwitterHandle() {
      twitterHandle_ = "";
      bitField0_ = (bitField0_ & ~0x01000000);
      return this;
    }

    // optional Stats stats = 25;
    public Stats stats;

    // optional CareerStats careerStats = 26;
    public CareerStats careerStats;

    // optional Point point = 27;
    public Point point;

    // optional bool rookie = 28;
    private boolean rookie_;
    public boolean getRookie() {
      return rookie_;
    }
    /**
     * false with the bit set is still written, taking three bytes: a two-byte tag (224) plus one
     * value byte.
     */
    public Driver setRookie(boolean value) {
      rookie_ = value;
      bitField0_ |= 0x02000000;
      return this;
    }
    /**
     * Needed because getRookie returns false both when the field is unset and when it is
     * explicitly false.
     */
    public boolean hasRookie() {
      return (bitField0_ & 0x02000000) != 0;
    }
    public Driver clearRookie() {
      rookie_ = false;
      bitField0_ = (bitField0_ & ~0x02000000);
      return this;
    }

    // optional ManufacturerModel.ManufacturerDetail manufacturer = 29;
    public ManufacturerModel.ManufacturerDetail manufacturer;

    // optional int32 rookiePosition = 30;
    private int rookiePosition_;
    public int getRookiePosition() {
      return rookiePosition_;
    }
    /**
     * Sets bit 0x04000000 for field 30.
     */
    public Driver setRookiePosition(int value) {
      rookiePosition_ = value;
      bitField0_ |= 0x04000000;
      return this;
    }
    public boolean hasRookiePosition() {
      return (bitField0_ & 0x04000000) != 0;
    }
    public Driver clearRookiePosition() {
      rookiePosition_ = 0;
      bitField0_ = (bitField0_ & ~0x04000000);
      return this;
    }

    // optional int32 rookiePoints = 31;
    private int rookiePoints_;
    public int getRookiePoints() {
      return rookiePoints_;
    }
    /**
     * Sets bit 0x08000000 for field 31.
     */
    public Driver setRookiePoints(int value) {
      rookiePoints_ = value;
      bitField0_ |= 0x08000000;
      return this;
    }
    public boolean hasRookiePoints() {
      return (bitField0_ & 0x08000000) != 0;
    }
    public Driver clearRookiePoints() {
      rookiePoints_ = 0;
      bitField0_ = (bitField0_ & ~0x08000000);
      return this;
    }

    // optional int32 tagHeuerPosition = 32;
    private int tagHeuerPosition_;
    public int getTagHeuerPosition() {
      return tagHeuerPosition_;
    }
    /**
     * Sets bit 0x10000000 for field 32.
     */
    public Driver setTagHeuerPosition(int value) {
      tagHeuerPosition_ = value;
      bitField0_ |= 0x10000000;
      return this;
    }
    public boolean hasTagHeuerPosition() {
      return (bitField0_ & 0x10000000) != 0;
    }
    public Driver clearTagHeuerPosition() {
      tagHeuerPosition_ = 0;
      bitField0_ = (bitField0_ & ~0x10000000);
      return this;
    }

    // optional int32 tagHeuerPoints = 33;
    private int tagHeuerPoints_;
    public int getTagHeuerPoints() {
      return tagHeuerPoints_;
    }
    /**
     * Sets bit 0x20000000 for field 33.
     */
    public Driver setTagHeuerPoints(int value) {
      tagHeuerPoints_ = value;
      bitField0_ |= 0x20000000;
      return this;
    }
    public boolean hasTagHeuerPoints() {
      return (bitField0_ & 0x20000000) != 0;
    }
    public Driver clearTagHeuerPoints() {
      tagHeuerPoints_ = 0;
      bitField0_ = (bitField0_ & ~0x20000000);
      return this;
    }

    // optional string curatorFeedId = 35;
    private java.lang.String curatorFeedId_;
    public java.lang.String getCuratorFeedId() {
      return curatorFeedId_;
    }
    /**
     * Rejects null; sets bit 0x40000000 for field 35.
     */
    public Driver setCuratorFeedId(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      curatorFeedId_ = value;
      bitField0_ |= 0x40000000;
      return this;
    }
    public boolean hasCuratorFeedId() {
      return (bitField0_ & 0x40000000) != 0;
    }
    public Driver clearCuratorFeedId() {
      curatorFeedId_ = "";
      bitField0_ = (bitField0_ & ~0x40000000);
      return this;
    }

    // optional int32 peopleReadyPosition = 36;
    private int peopleReadyPosition_;
    public int getPeopleReadyPosition() {
      return peopleReadyPosition_;
    }
    public Driver setPeopleReadyPosition(int value) {
      peopleReadyPosition_ = value;
      // 0x80000000 is the sign bit, so a mask holding only this bit is negative. That is why every
      // presence test compares with != 0 rather than > 0.
      bitField0_ |= 0x80000000;
      return this;
    }
    public boolean hasPeopleReadyPosition() {
      return (bitField0_ & 0x80000000) != 0;
    }
    public Driver clearPeopleReadyPosition() {
      peopleReadyPosition_ = 0;
      // ~0x80000000 is 0x7FFFFFFF, which clears only the sign bit and keeps the other 31 presence
      // bits.
      bitField0_ = (bitField0_ & ~0x80000000);
      return this;
    }

    // optional string peopleReadyEarnings = 37;
    private java.lang.String peopleReadyEarnings_;
    public java.lang.String getPeopleReadyEarnings() {
      return peopleReadyEarnings_;
    }
    /**
     * The first field tracked in bitField1_, because bitField0_ is full after peopleReadyPosition.
     * Rejects null and sets bit 0x1 of the second mask.
     */
    public Driver setPeopleReadyEarnings(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      peopleReadyEarnings_ = value;
      bitField1_ |= 0x00000001;
      return this;
    }
    public boolean hasPeopleReadyEarnings() {
      // Reads bitField1_, not bitField0_; mixing up the two masks would report another field's
      // presence.
      return (bitField1_ & 0x00000001) != 0;
    }
    public Driver clearPeopleReadyEarnings() {
      peopleReadyEarnings_ = "";
      bitField1_ = (bitField1_ & ~0x00000001);
      return this;
    }

    // optional string peopleReadyCharities = 38;
    private java.lang.String peopleReadyCharities_;
    public java.lang.String getPeopleReadyCharities() {
      return peopleReadyCharities_;
    }
    /**
     * Rejects null; sets bit 0x2 of bitField1_ for field 38.
     */
    public Driver setPeopleReadyCharities(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      peopleReadyCharities_ = value;
      bitField1_ |= 0x00000002;
      return this;
    }
    public boolean hasPeopleReadyCharities() {
      return (bitField1_ & 0x00000002) != 0;
    }
    public Driver clearPeopleReadyCharities() {
      peopleReadyCharities_ = "";
      bitField1_ = (bitField1_ & ~0x00000002);
      return this;
    }

    // optional int32 ovalWins = 39;
    private int ovalWins_;
    public int getOvalWins() {
      return ovalWins_;
    }
    /**
     * Sets bit 0x4 of bitField1_ for field 39.
     */
    public Driver setOvalWins(int value) {
      ovalWins_ = value;
      bitField1_ |= 0x00000004;
      return this;
    }
    public boolean hasOvalWins() {
      return (bitField1_ & 0x00000004) != 0;
    }
    public Driver clearOvalWins() {
      ovalWins_ = 0;
      bitField1_ = (bitField1_ & ~0x00000004);
      return this;
    }

    // optional int32 roadWins = 40;
    private int roadWins_;
    public int getRoadWins() {
      return roadWins_;
    }
    /**
     * Sets bit 0x8 of bitField1_ for field 40.
     */
    public Driver setRoadWins(int value) {
      roadWins_ = value;
      bitField1_ |= 0x00000008;
      return this;
    }
    public boolean hasRoadWins() {
      return (bitField1_ & 0x00000008) != 0;
    }
    public Driver clearRoadWins() {
      roadWins_ = 0;
      bitField1_ = (bitField1_ & ~0x00000008);
      return this;
    }

    // optional int32 streetWins = 41;
    private int streetWins_;
    public int getStreetWins() {
      return streetWins_;
    }
    /**
     * Sets bit 0x10 of bitField1_ for field 41.
     */
    public Driver setStreetWins(int value) {
      streetWins_ = value;
      bitField1_ |= 0x00000010;
      return this;
    }
    public boolean hasStreetWins() {
      return (bitField1_ & 0x00000010) != 0;
    }
    public Driver clearStreetWins() {
      streetWins_ = 0;
      bitField1_ = (bitField1_ & ~0x00000010);
      return this;
    }

    // optional string heroShot = 42;
    private java.lang.String heroShot_;
    public java.lang.String getHeroShot() {
      return heroShot_;
    }
    /**
     * Rejects null; sets bit 0x20 of bitField1_ for field 42, which is separate from heroShotUrl.
     */
    public Driver setHeroShot(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      heroShot_ = value;
      bitField1_ |= 0x00000020;
      return this;
    }
    public boolean hasHeroShot() {
      return (bitField1_ & 0x00000020) != 0;
    }
    public Driver clearHeroShot() {
      heroShot_ = "";
      bitField1_ = (bitField1_ & ~0x00000020);
      return this;
    }

    // optional string facebookHandle = 43;
    private java.lang.String facebookHandle_;
    public java.lang.String getFacebookHandle() {
      return facebookHandle_;
    }
    /**
     * Rejects null; sets bit 0x40 of bitField1_ for field 43.
     */
    public Driver setFacebookHandle(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      facebookHandle_ = value;
      bitField1_ |= 0x00000040;
      return this;
    }
    public boolean hasFacebookHandle() {
      return (bitField1_ & 0x00000040) != 0;
    }
    public Driver clearFacebookHandle() {
      facebookHandle_ = "";
      bitField1_ = (bitField1_ & ~0x00000040);
      return this;
    }

    // optional string instagramHandle = 44;
    private java.lang.String instagramHandle_;
    public java.lang.String getInstagramHandle() {
      return instagramHandle_;
    }
    /**
     * Rejects null; sets bit 0x80 of bitField1_ for field 44, the highest bit used in that mask.
     */
    public Driver setInstagramHandle(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      instagramHandle_ = value;
      bitField1_ |= 0x00000080;
      return this;
    }
    public boolean hasInstagramHandle() {
      return (bitField1_ & 0x00000080) != 0;
    }
    public Driver clearInstagramHandle() {
      instagramHandle_ = "";
      bitField1_ = (bitField1_ & ~0x00000080);
      return this;
    }

    /**
     * Runs clear() so that strings start as "" instead of the Java default null; getters and
     * writeTo rely on that.
     */
    public Driver() {
      clear();
    }

    /**
     * Resets every field, both masks, unknown data and the size cache, and returns this so one
     * instance can be reused. Call it before mergeFrom when reusing an instance, because mergeFrom
     * only adds to what is already there.
     */
    public Driver clear() {
      // Zeroing both masks alone would already make writeTo skip every scalar and string. The
      // value resets below also keep the getters returning defaults.
      bitField0_ = 0;
      bitField1_ = 0;
      seriesId_ = 0;
      name_ = "";
      driverId_ = 0;
      rcEntrantId_ = 0;
      rcDriverId_ = 0;
      team_ = "";
      teamId_ = 0;
      number_ = 0;
      primarySponsor_ = "";
      raceEngineer_ = "";
      bio_ = "";
      headShotUrl_ = "";
      heroShotUrl_ = "";
      endPlateSmallUrl_ = "";
      endPlateLargeUrl_ = "";
      carIllustrationUrl_ = "";
      flagUrl_ = "";
      birthDate_ = "";
      birthDateUtc_ = 0L;
      height_ = "";
      weight_ = 0;
      homeTown_ = "";
      residence_ = "";
      webSiteUrl_ = "";
      twitterHandle_ = "";
      // Dropping these references also detaches the nested messages; an old Stats object held
      // elsewhere is not changed.
      stats = null;
      careerStats = null;
      point = null;
      rookie_ = false;
      manufacturer = null;
      rookiePosition_ = 0;
      rookiePoints_ = 0;
      tagHeuerPosition_ = 0;
      tagHeuerPoints_ = 0;
      curatorFeedId_ = "";
      peopleReadyPosition_ = 0;
      peopleReadyEarnings_ = "";
      peopleReadyCharities_ = "";
      ovalWins_ = 0;
      roadWins_ = 0;
      streetWins_ = 0;
      heroShot_ = "";
      facebookHandle_ = "";
      instagramHandle_ = "";
      // Discards fields kept from an earlier parse whose tags this class did not recognize, so
      // they are no longer written back.
      unknownFieldData = null;
      // -1 marks the size as not yet computed. Setters do not touch this field, so after a change
      // a cached size can be stale until getSerializedSize recomputes it.
      cachedSize = -1;
      return this;
    }

    /**
     * Emits present fields in ascending field-number order: each scalar or string is guarded by
     * its bit, and each message by a null check. Any change to the guards must be made identically
     * in computeSerializedSize, or an enclosing message's length prefix will be wrong.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, seriesId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, name_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt32(3, driverId_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, rcEntrantId_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(5, rcDriverId_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, team_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeInt32(7, teamId_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeInt32(8, number_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeString(9, primarySponsor_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        output.writeString(10, raceEngineer_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        output.writeString(11, bio_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        output.writeString(12, headShotUrl_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        output.writeString(13, heroShotUrl_);
      }
      if ((bitField0_ & 0x00002000) != 0) {
        output.writeString(14, endPlateSmallUrl_);
      }
      if ((bitField0_ & 0x00004000) != 0) {
        output.writeString(15, endPlateLargeUrl_);
      }
      if ((bitField0_ & 0x00008000) != 0) {
        output.writeString(16, carIllustrationUrl_);
      }
      if ((bitField0_ & 0x00010000) != 0) {
        output.writeString(17, flagUrl_);
      }
      if ((bitField0_ & 0x00020000) != 0) {
        output.writeString(18, birthDate_);
      }
      if ((bitField0_ & 0x00080000) != 0) {
        output.writeString(19, height_);
      }
      if ((bitField0_ & 0x00100000) != 0) {
        output.writeInt32(20, weight_);
      }
      if ((bitField0_ & 0x00200000) != 0) {
        output.writeString(21, homeTown_);
      }
      if ((bitField0_ & 0x00400000) != 0) {
        output.writeString(22, residence_);
      }
      if ((bitField0_ & 0x00800000) != 0) {
        output.writeString(23, webSiteUrl_);
      }
      if ((bitField0_ & 0x01000000) != 0) {
        output.writeString(24, twitterHandle_);
      }
      // writeMessage writes the tag, then the nested message's length, then its bytes; that length
      // comes from the nested object's own size computation.
      if (stats != null) {
        output.writeMessage(25, stats);
      }
      if (careerStats != null) {
        output.writeMessage(26, careerStats);
      }
      if (point != null) {
        output.writeMessage(27, point);
      }
      // Guarded by the bit rather than the value, so an explicit false is written.
      if ((bitField0_ & 0x02000000) != 0) {
        output.writeBool(28, rookie_);
      }
      if (manufacturer != null) {
        output.writeMessage(29, manufacturer);
      }
      if ((bitField0_ & 0x04000000) != 0) {
        output.writeInt32(30, rookiePosition_);
      }
      if ((bitField0_ & 0x08000000) != 0) {
        output.writeInt32(31, rookiePoints_);
      }
      if ((bitField0_ & 0x10000000) != 0) {
        output.writeInt32(32, tagHeuerPosition_);
      }
      if ((bitField0_ & 0x20000000) != 0) {
        output.writeInt32(33, tagHeuerPoints_);
      }
      // birthDateUtc is written here, between fields 33 and 35, although its bit lies in the
      // middle of the mask; this keeps the output ordered by field number.
      if ((bitField0_ & 0x00040000) != 0) {
        output.writeInt64(34, birthDateUtc_);
      }
      if ((bitField0_ & 0x40000000) != 0) {
        output.writeString(35, curatorFeedId_);
      }
      // The sign-bit mask makes the AND negative when set, and the != 0 test still treats that as
      // present.
      if ((bitField0_ & 0x80000000) != 0) {
        output.writeInt32(36, peopleReadyPosition_);
      }
      // From here on the presence tests read bitField1_.
      if ((bitField1_ & 0x00000001) != 0) {
        output.writeString(37, peopleReadyEarnings_);
      }
      if ((bitField1_ & 0x00000002) != 0) {
        output.writeString(38, peopleReadyCharities_);
      }
      if ((bitField1_ & 0x00000004) != 0) {
        output.writeInt32(39, ovalWins_);
      }
      if ((bitField1_ & 0x00000008) != 0) {
        output.writeInt32(40, roadWins_);
      }
      if ((bitField1_ & 0x00000010) != 0) {
        output.writeInt32(41, streetWins_);
      }
      if ((bitField1_ & 0x00000020) != 0) {
        output.writeString(42, heroShot_);
      }
      if ((bitField1_ & 0x00000040) != 0) {
        output.writeString(43, facebookHandle_);
      }
      if ((bitField1_ & 0x00000080) != 0) {
        output.writeString(44, instagramHandle_);
      }
      // Appends unknown fields kept from parsing, and any extensions, after all known fields.
      super.writeTo(output);
    }

    /**
     * Must count exactly what writeTo emits. For example, name "abc" costs 5 bytes (one tag byte,
     * one length byte, three characters), and seriesId -1 costs 11 (one tag byte plus a ten-byte
     * varint).
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the bytes of unknown fields and extensions, which writeTo appends last.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, seriesId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, driverId_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, rcEntrantId_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, rcDriverId_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, team_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, teamId_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, number_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(9, primarySponsor_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(10, raceEngineer_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(11, bio_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(12, headShotUrl_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(13, heroShotUrl_);
      }
      if ((bitField0_ & 0x00002000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(14, endPlateSmallUrl_);
      }
      if ((bitField0_ & 0x00004000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(15, endPlateLargeUrl_);
      }
      if ((bitField0_ & 0x00008000) != 0) {
        // Field 16 has a two-byte tag, so a string here costs one byte more than the same string
        // in fields 1 to 15.
        size += CodedOutputByteBufferNano.computeStringSize(16, carIllustrationUrl_);
      }
      if ((bitField0_ & 0x00010000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(17, flagUrl_);
      }
      if ((bitField0_ & 0x00020000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(18, birthDate_);
      }
      if ((bitField0_ & 0x00080000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(19, height_);
      }
      if ((bitField0_ & 0x00100000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, weight_);
      }
      if ((bitField0_ & 0x00200000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(21, homeTown_);
      }
      if ((bitField0_ & 0x00400000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(22, residence_);
      }
      if ((bitField0_ & 0x00800000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(23, webSiteUrl_);
      }
      if ((bitField0_ & 0x01000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(24, twitterHandle_);
      }
      // Adds a two-byte tag, a varint length and the nested message's size; computing the nested
      // size also caches it in that object.
      if (stats != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(25, stats);
      }
      if (careerStats != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(26, careerStats);
      }
      if (point != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(27, point);
      }
      if ((bitField0_ & 0x02000000) != 0) {
        // Always three bytes when present: a two-byte tag for field 28 plus one byte for the
        // boolean.
        size += CodedOutputByteBufferNano.computeBoolSize(28, rookie_);
      }
      if (manufacturer != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(29, manufacturer);
      }
      if ((bitField0_ & 0x04000000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(30, rookiePosition_);
      }
      if ((bitField0_ & 0x08000000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(31, rookiePoints_);
      }
      if ((bitField0_ & 0x10000000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(32, tagHeuerPosition_);
      }
      if ((bitField0_ & 0x20000000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(33, tagHeuerPoints_);
      }
      if ((bitField0_ & 0x00040000) != 0) {
        // An int64 varint: values up to 127 take one byte, and negative values take ten.
        size += CodedOutputByteBufferNano.computeInt64Size(34, birthDateUtc_);
      }
      if ((bitField0_ & 0x40000000) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(35, curatorFeedId_);
      }
      if ((bitField0_ & 0x80000000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(36, peopleReadyPosition_);
      }
      // Counts the bitField1_ fields in the same order and under the same masks that writeTo uses.
      if ((bitField1_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(37, peopleReadyEarnings_);
      }
      if ((bitField1_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(38, peopleReadyCharities_);
      }
      if ((bitField1_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(39, ovalWins_);
      }
      if ((bitField1_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(40, roadWins_);
      }
      if ((bitField1_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(41, streetWins_);
      }
      if ((bitField1_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(42, heroShot_);
      }
      if ((bitField1_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(43, facebookHandle_);
      }
      if ((bitField1_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(44, instagramHandle_);
      }
      return size;
    }

    /**
     * Reads tags until the input ends. Each tag is the field number shifted left by three OR the
     * wire type (0 varint, 2 length-delimited, 5 fixed32). A repeated scalar or string field keeps
     * the last value read, while a repeated message field merges into the existing object. Fields
     * absent from the input keep their current values.
     */
    @Override
    public Driver mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 when the input is exhausted, which is the normal way out of the
          // loop.
          case 0:
            return this;
          // Unrecognized tags are kept by storeUnknownField so that writeTo can emit them again. A
          // known field number with an unexpected wire type also lands here: field 1 arriving as
          // length-delimited has tag 10, not 8. A false return ends parsing, which the library
          // does on an end-group tag.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0: field 1, varint.
          case 8: {
            seriesId_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          // 18 = (2 << 3) | 2: field 2, length-delimited; readString decodes the bytes as UTF-8.
          case 18: {
            name_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            driverId_ = input.readInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            rcEntrantId_ = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            rcDriverId_ = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          // 50 = (6 << 3) | 2: field 6, length-delimited.
          case 50: {
            team_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 56: {
            teamId_ = input.readInt32();
            bitField0_ |= 0x00000040;
            break;
          }
          case 64: {
            number_ = input.readInt32();
            bitField0_ |= 0x00000080;
            break;
          }
          case 74: {
            primarySponsor_ = input.readString();
            bitField0_ |= 0x00000100;
            break;
          }
          case 82: {
            raceEngineer_ = input.readString();
            bitField0_ |= 0x00000200;
            break;
          }
          case 90: {
            bio_ = input.readString();
            bitField0_ |= 0x00000400;
            break;
          }
          case 98: {
            headShotUrl_ = input.readString();
            bitField0_ |= 0x00000800;
            break;
          }
          case 106: {
            heroShotUrl_ = input.readString();
            bitField0_ |= 0x00001000;
            break;
          }
          case 114: {
            endPlateSmallUrl_ = input.readString();
            bitField0_ |= 0x00002000;
            break;
          }
          case 122: {
            endPlateLargeUrl_ = input.readString();
            bitField0_ |= 0x00004000;
            break;
          }
          // 130 = (16 << 3) | 2; as a varint this takes two bytes, and readTag has already
          // assembled them into one int.
          case 130: {
            carIllustrationUrl_ = input.readString();
            bitField0_ |= 0x00008000;
            break;
          }
          case 138: {
            flagUrl_ = input.readString();
            bitField0_ |= 0x00010000;
            break;
          }
          case 146: {
            birthDate_ = input.readString();
            bitField0_ |= 0x00020000;
            break;
          }
          case 154: {
            height_ = input.readString();
            bitField0_ |= 0x00080000;
            break;
          }
          case 160: {
            weight_ = input.readInt32();
            bitField0_ |= 0x00100000;
            break;
          }
          case 170: {
            homeTown_ = input.readString();
            bitField0_ |= 0x00200000;
            break;
          }
          case 178: {
            residence_ = input.readString();
            bitField0_ |= 0x00400000;
            break;
          }
          case 186: {
            webSiteUrl_ = input.readString();
            bitField0_ |= 0x00800000;
            break;
          }
          case 194: {
            twitterHandle_ = input.readString();
            bitField0_ |= 0x01000000;
            break;
          }
          // 202 = (25 << 3) | 2. Creates Stats only on the first occurrence; readMessage then
          // limits reading to the encoded length and merges into the object, so two stats entries
          // combine rather than replace.
          case 202: {
            if (stats == null) {
              stats = new Stats();
            }
            input.readMessage(stats);
            break;
          }
          // 210 = (26 << 3) | 2; same create-then-merge handling as stats.
          case 210: {
            if (careerStats == null) {
              careerStats = new CareerStats();
            }
            input.readMessage(careerStats);
            break;
          }
          // 218 = (27 << 3) | 2; same create-then-merge handling.
          case 218: {
            if (point == null) {
              point = new Point();
            }
            input.readMessage(point);
            break;
          }
          // 224 = (28 << 3) | 0: field 28 as a varint boolean.
          case 224: {
            rookie_ = input.readBool();
            bitField0_ |= 0x02000000;
            break;
          }
          // 234 = (29 << 3) | 2; creates the manufacturer object on first sight and merges later
          // occurrences into it.
          case 234: {
            if (manufacturer == null) {
              manufacturer = new ManufacturerModel.ManufacturerDetail();
            }
            input.readMessage(manufacturer);
            break;
          }
          // 240 = (30 << 3) | 0. The same number in Point means roadPoints, because each message
          // decodes tags only against its own fields.
          case 240: {
            rookiePosition_ = input.readInt32();
            bitField0_ |= 0x04000000;
            break;
          }
          case 248: {
            rookiePoints_ = input.readInt32();
            bitField0_ |= 0x08000000;
            break;
          }
          case 256: {
            tagHeuerPosition_ = input.readInt32();
            bitField0_ |= 0x10000000;
            break;
          }
          case 264: {
            tagHeuerPoints_ = input.readInt32();
            bitField0_ |= 0x20000000;
            break;
          }
          // 272 = (34 << 3) | 0, read as a 64-bit varint; it sets bit 0x00040000 to match
          // setBirthDateUtc.
          case 272: {
            birthDateUtc_ = input.readInt64();
            bitField0_ |= 0x00040000;
            break;
          }
          case 282: {
            curatorFeedId_ = input.readString();
            bitField0_ |= 0x40000000;
            break;
          }
          // 288 = (36 << 3) | 0; sets the sign bit of bitField0_.
          case 288: {
            peopleReadyPosition_ = input.readInt32();
            bitField0_ |= 0x80000000;
            break;
          }
          // 298 = (37 << 3) | 2; the first case that sets a bit in bitField1_.
          case 298: {
            peopleReadyEarnings_ = input.readString();
            bitField1_ |= 0x00000001;
            break;
          }
          case 306: {
            peopleReadyCharities_ = input.readString();
            bitField1_ |= 0x00000002;
            break;
          }
          case 312: {
            ovalWins_ = input.readInt32();
            bitField1_ |= 0x00000004;
            break;
          }
          case 320: {
            roadWins_ = input.readInt32();
            bitField1_ |= 0x00000008;
            break;
          }
          case 328: {
            streetWins_ = input.readInt32();
            bitField1_ |= 0x00000010;
            break;
          }
          case 338: {
            heroShot_ = input.readString();
            bitField1_ |= 0x00000020;
            break;
          }
          case 346: {
            facebookHandle_ = input.readString();
            bitField1_ |= 0x00000040;
            break;
          }
          // 354 = (44 << 3) | 2: the highest field number this message decodes.
          case 354: {
            instagramHandle_ = input.readString();
            bitField1_ |= 0x00000080;
            break;
          }
        }
      }
    }

    /**
     * Starts from a fresh Driver, so no earlier state is mixed in. The library call reads the
     * whole array through mergeFrom and reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static Driver parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Driver(), data);
    }

    /**
     * Reads from the current position of a stream the caller supplies until readTag returns 0 or
     * an unknown-field read stops the loop.
     */
    public static Driver parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Driver().mergeFrom(input);
    }
  }

  /**
   * Holds twelve optional fields, numbers 1 to 12, in one mask using bits 0x1 to 0x800. It has no
   * message-typed fields, so presence is always tracked by a bit.
   */
  public static final class CareerStats extends
      ExtendableMessageNano<CareerStats> implements java.io.Serializable {

    private static volatile CareerStats[] _emptyArray;
    /**
     * Same shared zero-length array pattern as Driver.emptyArray, but with its own cached
     * instance.
     */
    public static CareerStats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CareerStats[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit n marks field n+1 as present: championships is 0x1 and running is 0x800.
     */
    private int bitField0_;

    // optional int32 championships = 1;
    private int championships_;
    public int getChampionships() {
      return championships_;
    }
    /**
     * Setting 0 still marks the field present, so it is written.
     */
    public CareerStats setChampionships(int value) {
      championships_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * Distinguishes an explicit zero from an unset count, since getChampionships returns 0 for
     * both.
     */
    public boolean hasChampionships() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public CareerStats clearChampionships() {
      championships_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional int32 indy500Wins = 2;
    private int indy500Wins_;
    public int getIndy500Wins() {
      return indy500Wins_;
    }
    /**
     * Sets bit 0x2 for field 2.
     */
    public CareerStats setIndy500Wins(int value) {
      indy500Wins_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasIndy500Wins() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public CareerStats clearIndy500Wins() {
      indy500Wins_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional int32 starts = 3;
    private int starts_;
    public int getStarts() {
      return starts_;
    }
    /**
     * Sets bit 0x4 for field 3.
     */
    public CareerStats setStarts(int value) {
      starts_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasStarts() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public CareerStats clearStarts() {
      starts_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional int32 poles = 4;
    private int poles_;
    public int getPoles() {
      return poles_;
    }
    public CareerStats setPoles(int value) {
      poles_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasPoles() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public CareerStats clearPoles() {
      poles_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional int32 wins = 5;
    private int wins_;
    public int getWins() {
      return wins_;
    }
    /**
     * Sets bit 0x10 for field 5.
     */
    public CareerStats setWins(int value) {
      wins_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    public boolean hasWins() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public CareerStats clearWins() {
      wins_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional int32 top3 = 6;
    private int top3_;
    public int getTop3() {
      return top3_;
    }
    public CareerStats setTop3(int value) {
      top3_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }
    public boolean hasTop3() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public CareerStats clearTop3() {
      top3_ = 0;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    // optional int32 top5 = 7;
    private int top5_;
    public int getTop5() {
      return top5_;
    }
    public CareerStats setTop5(int value) {
      top5_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }
    public boolean hasTop5() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public CareerStats clearTop5() {
      top5_ = 0;
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    // optional int32 top10 = 8;
    private int top10_;
    public int getTop10() {
      return top10_;
    }
    public CareerStats setTop10(int value) {
      top10_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }
    public boolean hasTop10() {
      return (bitField0_ & 0x00000080) != 0;
    }
    public CareerStats clearTop10() {
      top10_ = 0;
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    // optional float avgStart = 9;
    private float avgStart_;
    public float getAvgStart() {
      return avgStart_;
    }
    /**
     * A float on the wire (fixed32), so it always costs four bytes plus its tag, whatever its
     * value. NaN and infinities are stored as given.
     */
    public CareerStats setAvgStart(float value) {
      avgStart_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }
    public boolean hasAvgStart() {
      return (bitField0_ & 0x00000100) != 0;
    }
    /**
     * Resets to 0F and drops bit 0x100.
     */
    public CareerStats clearAvgStart() {
      avgStart_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }

    // optional float avgFinish = 10;
    private float avgFinish_;
    public float getAvgFinish() {
      return avgFinish_;
    }
    /**
     * Float like avgStart; sets bit 0x200 for field 10.
     */
    public CareerStats setAvgFinish(float value) {
      avgFinish_ = value;
      bitField0_ |= 0x00000200;
      return this;
    }
    public boolean hasAvgFinish() {
      return (bitField0_ & 0x00000200) != 0;
    }
    public CareerStats clearAvgFinish() {
      avgFinish_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }

    // optional int32 lapsLed = 11;
    private int lapsLed_;
    public int getLapsLed() {
      return lapsLed_;
    }
    /**
     * Sets bit 0x400 for field 11.
     */
    public CareerStats setLapsLed(int value) {
      lapsLed_ = value;
      bitField0_ |= 0x00000400;
      return this;
    }
    public boolean hasLapsLed() {
      return (bitField0_ & 0x00000400) != 0;
    }
    public CareerStats clearLapsLed() {
      lapsLed_ = 0;
      bitField0_ = (bitField0_ & ~0x00000400);
      return this;
    }

    // optional int32 running = 12;
    private int running_;
    public int getRunning() {
      return running_;
    }
    /**
     * Sets bit 0x800, the highest bit this mask uses.
     */
    public CareerStats setRunning(int value) {
      running_ = value;
      bitField0_ |= 0x00000800;
      return this;
    }
    public boolean hasRunning() {
      return (bitField0_ & 0x00000800) != 0;
    }
    public CareerStats clearRunning() {
      running_ = 0;
      bitField0_ = (bitField0_ & ~0x00000800);
      return this;
    }

    /**
     * Runs clear() so that the mask, size cache and unknown data start reset.
     */
    public CareerStats() {
      clear();
    }

    /**
     * Clears every field and returns this for reuse; needed before mergeFrom on a reused instance,
     * because mergeFrom keeps fields the input does not mention.
     */
    public CareerStats clear() {
      bitField0_ = 0;
      championships_ = 0;
      indy500Wins_ = 0;
      starts_ = 0;
      poles_ = 0;
      wins_ = 0;
      top3_ = 0;
      top5_ = 0;
      top10_ = 0;
      avgStart_ = 0F;
      avgFinish_ = 0F;
      lapsLed_ = 0;
      running_ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits present fields in order 1 to 12. Any field's condition here must match
     * computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, championships_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, indy500Wins_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt32(3, starts_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, poles_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(5, wins_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeInt32(6, top3_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeInt32(7, top5_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeInt32(8, top10_);
      }
      // writeFloat writes four little-endian bytes after the tag.
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeFloat(9, avgStart_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        output.writeFloat(10, avgFinish_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        output.writeInt32(11, lapsLed_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        output.writeInt32(12, running_);
      }
      // Appends unknown fields and extensions after the known ones.
      super.writeTo(output);
    }

    /**
     * With all twelve fields set to small values, the size is 30 bytes: ten int32 fields at two
     * bytes each (one tag, one value) plus two floats at five bytes each.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, championships_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, indy500Wins_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, starts_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, poles_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, wins_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, top3_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, top5_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, top10_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(9, avgStart_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(10, avgFinish_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, lapsLed_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, running_);
      }
      return size;
    }

    /**
     * Same tag loop as Driver.mergeFrom: the last value wins for repeated fields, and unknown tags
     * are kept.
     */
    @Override
    public CareerStats mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // End of input.
          case 0:
            return this;
          // Stores tags not listed below; a false return ends parsing early.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0: field 1, varint.
          case 8: {
            championships_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            indy500Wins_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            starts_ = input.readInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            poles_ = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            wins_ = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          case 48: {
            top3_ = input.readInt32();
            bitField0_ |= 0x00000020;
            break;
          }
          case 56: {
            top5_ = input.readInt32();
            bitField0_ |= 0x00000040;
            break;
          }
          case 64: {
            top10_ = input.readInt32();
            bitField0_ |= 0x00000080;
            break;
          }
          // 77 = (9 << 3) | 5: field 9 with wire type 5, four fixed bytes.
          case 77: {
            avgStart_ = input.readFloat();
            bitField0_ |= 0x00000100;
            break;
          }
          // 85 = (10 << 3) | 5: field 10 as fixed32.
          case 85: {
            avgFinish_ = input.readFloat();
            bitField0_ |= 0x00000200;
            break;
          }
          // 88 = (11 << 3) | 0: field 11, varint.
          case 88: {
            lapsLed_ = input.readInt32();
            bitField0_ |= 0x00000400;
            break;
          }
          // 96 = (12 << 3) | 0: field 12, the last one decoded.
          case 96: {
            running_ = input.readInt32();
            bitField0_ |= 0x00000800;
            break;
          }
        }
      }
    }

    /**
     * Parses a fresh instance from the whole array and reports malformed input as
     * InvalidProtocolBufferNanoException.
     */
    public static CareerStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CareerStats(), data);
    }

    /**
     * Parses a fresh instance from the given stream's current position.
     */
    public static CareerStats parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CareerStats().mergeFrom(input);
    }
  }


  /**
   * Holds seven optional fields numbered 1, 2 and 29 to 33. The mask bits stay contiguous (0x1 to
   * 0x40) despite the gap in numbering, so bit position does not equal field number here.
   */
  public static final class Point extends
      ExtendableMessageNano<Point> implements java.io.Serializable {

    private static volatile Point[] _emptyArray;
    /**
     * Same shared zero-length array pattern, with its own cached instance.
     */
    public static Point[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Point[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Seven bits used: 0x1 and 0x2 for fields 1 and 2, then 0x4 through 0x40 for fields 29 to 33.
     */
    private int bitField0_;

    // optional int32 overallPoints = 1;
    private int overallPoints_;
    public int getOverallPoints() {
      return overallPoints_;
    }
    /**
     * Setting 0 still marks the field present.
     */
    public Point setOverallPoints(int value) {
      overallPoints_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public boolean hasOverallPoints() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public Point clearOverallPoints() {
      overallPoints_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional int32 overallPosition = 2;
    private int overallPosition_;
    public int getOverallPosition() {
      return overallPosition_;
    }
    public Point setOverallPosition(int value) {
      overallPosition_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasOverallPosition() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public Point clearOverallPosition() {
      overallPosition_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional int32 overallBehind = 29;
    private int overallBehind_;
    public int getOverallBehind() {
      return overallBehind_;
    }
    /**
     * Sets bit 0x4 although the field number is 29.
     */
    public Point setOverallBehind(int value) {
      overallBehind_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasOverallBehind() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public Point clearOverallBehind() {
      overallBehind_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional int32 roadPoints = 30;
    private int roadPoints_;
    public int getRoadPoints() {
      return roadPoints_;
    }
    /**
     * Sets bit 0x8 for field 30.
     */
    public Point setRoadPoints(int value) {
      roadPoints_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasRoadPoints() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public Point clearRoadPoints() {
      roadPoints_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional int32 roadPosition = 31;
    private int roadPosition_;
    public int getRoadPosition() {
      return roadPosition_;
    }
    /**
     * Sets bit 0x10 for field 31.
     */
    public Point setRoadPosition(int value) {
      roadPosition_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    public boolean hasRoadPosition() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public Point clearRoadPosition() {
      roadPosition_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional int32 ovalPoints = 32;
    private int ovalPoints_;
    public int getOvalPoints() {
      return ovalPoints_;
    }
    /**
     * Sets bit 0x20 for field 32.
     */
    public Point setOvalPoints(int value) {
      ovalPoints_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }
    public boolean hasOvalPoints() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public Point clearOvalPoints() {
      ovalPoints_ = 0;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    // optional int32 ovalPosition = 33;
    private int ovalPosition_;
    public int getOvalPosition() {
      return ovalPosition_;
    }
    /**
     * Sets bit 0x40 for field 33, the last field in this mask.
     */
    public Point setOvalPosition(int value) {
      ovalPosition_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }
    public boolean hasOvalPosition() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public Point clearOvalPosition() {
      ovalPosition_ = 0;
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    /**
     * Runs clear() for a known empty starting state.
     */
    public Point() {
      clear();
    }

    /**
     * Resets every field and the caches and returns this; mergeFrom does not do this itself.
     */
    public Point clear() {
      bitField0_ = 0;
      overallPoints_ = 0;
      overallPosition_ = 0;
      overallBehind_ = 0;
      roadPoints_ = 0;
      roadPosition_ = 0;
      ovalPoints_ = 0;
      ovalPosition_ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits present fields in field-number order; fields 29 to 33 each cost a two-byte tag.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, overallPoints_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, overallPosition_);
      }
      // Field 29 is written right after field 2; fields 3 to 28 do not exist in this message.
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt32(29, overallBehind_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(30, roadPoints_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(31, roadPosition_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeInt32(32, ovalPoints_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeInt32(33, ovalPosition_);
      }
      // Appends unknown fields and extensions last.
      super.writeTo(output);
    }

    /**
     * Tag size depends on field number: overallPoints of 5 costs two bytes, while overallBehind of
     * 5 costs three because field 29 needs a two-byte tag.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, overallPoints_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, overallPosition_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(29, overallBehind_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(30, roadPoints_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(31, roadPosition_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(32, ovalPoints_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(33, ovalPosition_);
      }
      return size;
    }

    /**
     * Same tag loop as the other messages: end of input returns, unknown tags are kept, and the
     * last value wins.
     */
    @Override
    public Point mergeFrom(CodedInputByteBufferNano input)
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
          // 8 = (1 << 3) | 0: field 1, varint.
          case 8: {
            overallPoints_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          // 16 = (2 << 3) | 0: field 2, varint.
          case 16: {
            overallPosition_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          // 232 = (29 << 3) | 0: field 29, varint.
          case 232: {
            overallBehind_ = input.readInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          // 240 = (30 << 3) | 0: field 30.
          case 240: {
            roadPoints_ = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          // 248 = (31 << 3) | 0: field 31.
          case 248: {
            roadPosition_ = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          // 256 = (32 << 3) | 0: field 32.
          case 256: {
            ovalPoints_ = input.readInt32();
            bitField0_ |= 0x00000020;
            break;
          }
          // 264 = (33 << 3) | 0: field 33, the last one decoded.
          case 264: {
            ovalPosition_ = input.readInt32();
            bitField0_ |= 0x00000040;
            break;
          }
        }
      }
    }

    /**
     * Parses a fresh instance from the whole array; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static Point parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Point(), data);
    }

    /**
     * Parses a fresh instance from the given stream.
     */
    public static Point parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Point().mergeFrom(input);
    }
  }


  /**
   * Holds nine optional fields, numbers 1 to 9, tracked by bits 0x1 to 0x100. Several names also
   * appear in CareerStats, but the field numbers differ: lapsLed is 8 here and 11 there.
   */
  public static final class Stats extends
      ExtendableMessageNano<Stats> implements java.io.Serializable {

    private static volatile Stats[] _emptyArray;
    /**
     * Same shared zero-length array pattern, with its own cached instance.
     */
    public static Stats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Stats[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit n marks field n+1 as present: starts is 0x1 and running is 0x100.
     */
    private int bitField0_;

    // optional int32 starts = 1;
    private int starts_;
    public int getStarts() {
      return starts_;
    }
    /**
     * Setting 0 still marks the field present.
     */
    public Stats setStarts(int value) {
      starts_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * Distinguishes an explicit zero from an unset count.
     */
    public boolean hasStarts() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public Stats clearStarts() {
      starts_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional int32 poles = 2;
    private int poles_;
    public int getPoles() {
      return poles_;
    }
    public Stats setPoles(int value) {
      poles_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasPoles() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public Stats clearPoles() {
      poles_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional int32 wins = 3;
    private int wins_;
    public int getWins() {
      return wins_;
    }
    public Stats setWins(int value) {
      wins_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasWins() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public Stats clearWins() {
      wins_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional int32 top5 = 4;
    private int top5_;
    public int getTop5() {
      return top5_;
    }
    /**
     * Sets bit 0x8 for field 4; this message has no top3 field, so top5 sits at field 4.
     */
    public Stats setTop5(int value) {
      top5_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasTop5() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public Stats clearTop5() {
      top5_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional int32 top10 = 5;
    private int top10_;
    public int getTop10() {
      return top10_;
    }
    public Stats setTop10(int value) {
      top10_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    public boolean hasTop10() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public Stats clearTop10() {
      top10_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional float avgStart = 6;
    private float avgStart_;
    public float getAvgStart() {
      return avgStart_;
    }
    /**
     * Float at field 6, written as fixed32, so it is always four bytes plus the tag.
     */
    public Stats setAvgStart(float value) {
      avgStart_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }
    public boolean hasAvgStart() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public Stats clearAvgStart() {
      avgStart_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    // optional float avgFinish = 7;
    private float avgFinish_;
    public float getAvgFinish() {
      return avgFinish_;
    }
    /**
     * Float at field 7; sets bit 0x40.
     */
    public Stats setAvgFinish(float value) {
      avgFinish_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }
    public boolean hasAvgFinish() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public Stats clearAvgFinish() {
      avgFinish_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    // optional int32 lapsLed = 8;
    private int lapsLed_;
    public int getLapsLed() {
      return lapsLed_;
    }
    /**
     * Sets bit 0x80 for field 8.
     */
    public Stats setLapsLed(int value) {
      lapsLed_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }
    public boolean hasLapsLed() {
      return (bitField0_ & 0x00000080) != 0;
    }
    public Stats clearLapsLed() {
      lapsLed_ = 0;
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    // optional int32 running = 9;
    private int running_;
    public int getRunning() {
      return running_;
    }
    /**
     * Sets bit 0x100 for field 9, the highest bit used.
     */
    public Stats setRunning(int value) {
      running_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }
    public boolean hasRunning() {
      return (bitField0_ & 0x00000100) != 0;
    }
    public Stats clearRunning() {
      running_ = 0;
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }

    /**
     * Runs clear() so a new instance starts empty.
     */
    public Stats() {
      clear();
    }

    /**
     * Clears all nine fields, the mask, unknown data and cached size, and returns this for reuse
     * before a fresh mergeFrom.
     */
    public Stats clear() {
      bitField0_ = 0;
      starts_ = 0;
      poles_ = 0;
      wins_ = 0;
      top5_ = 0;
      top10_ = 0;
      avgStart_ = 0F;
      avgFinish_ = 0F;
      lapsLed_ = 0;
      running_ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits present fields in order 1 to 9; the conditions must match computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, starts_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, poles_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt32(3, wins_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, top5_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(5, top10_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeFloat(6, avgStart_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeFloat(7, avgFinish_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeInt32(8, lapsLed_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeInt32(9, running_);
      }
      // Appends unknown fields and extensions after the known ones.
      super.writeTo(output);
    }

    /**
     * With all nine fields set to small values the size is 24 bytes: seven int32 fields at two
     * bytes each plus two floats at five each.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, starts_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, poles_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, wins_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, top5_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, top10_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(6, avgStart_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(7, avgFinish_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, lapsLed_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, running_);
      }
      return size;
    }

    /**
     * Same tag loop as the other messages; when nested in Driver, readMessage confines this loop
     * to the nested message's length.
     */
    @Override
    public Stats mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Keeps unrecognized tags; a false return ends parsing.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0: field 1, varint.
          case 8: {
            starts_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            poles_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            wins_ = input.readInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            top5_ = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            top10_ = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          // 53 = (6 << 3) | 5: field 6 as fixed32.
          case 53: {
            avgStart_ = input.readFloat();
            bitField0_ |= 0x00000020;
            break;
          }
          // 61 = (7 << 3) | 5: field 7 as fixed32.
          case 61: {
            avgFinish_ = input.readFloat();
            bitField0_ |= 0x00000040;
            break;
          }
          // 64 = (8 << 3) | 0: field 8. In CareerStats the same tag means top10.
          case 64: {
            lapsLed_ = input.readInt32();
            bitField0_ |= 0x00000080;
            break;
          }
          // 72 = (9 << 3) | 0: field 9 as a varint. In CareerStats, field 9 is a float with tag
          // 77.
          case 72: {
            running_ = input.readInt32();
            bitField0_ |= 0x00000100;
            break;
          }
        }
      }
    }

    /**
     * Parses a fresh instance from the whole array and reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static Stats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Stats(), data);
    }

    /**
     * Parses a fresh instance from the given stream's current position.
     */
    public static Stats parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Stats().mergeFrom(input);
    }
  }

}
