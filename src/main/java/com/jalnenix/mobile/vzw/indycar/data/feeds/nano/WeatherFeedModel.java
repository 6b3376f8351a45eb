/*
 * Defines two protocol buffer nano messages for weather data: a feed and the per-day record it
 * contains. The feed has a location, an optional current day, a repeated list of forecast days and
 * an optional woeid. Each class writes itself in writeTo, reports its encoded length in
 * computeSerializedSize and reads itself in mergeFrom, which loops over tags until the input ends
 * or an unknown tag cannot be stored. Optional fields record presence in a private bitField0_:
 * setters set a bit and clear methods drop it. writeTo and computeSerializedSize test the same
 * bits, so the computed size matches the bytes written.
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

public interface WeatherFeedModel {

  public static final class WeatherFeed extends
      ExtendableMessageNano<WeatherFeed> {

    /**
     * Shared zero-length array, created once on first use; volatile so the double-checked lock in
     * emptyArray publishes it to other threads.
     */
    private static volatile WeatherFeed[] _emptyArray;
    public String location;

    /**
     * Null means no current day was set or parsed; it is then left out of the output.
     */
    public WeatherDayForecast current;

    /**
     * Never null after clear; starts as the shared empty array and is replaced by a larger copy
     * when parsing appends entries.
     */
    public WeatherDayForecast[] forecast;

    private String woeid_;

    /**
     * Presence bits for optional fields; bit 0x1 marks woeid_ as set.
     */
    private int bitField0_;

    /**
     * Returns the same instance on every call; sharing works because a zero-length array has no
     * elements to change.
     */
    public static WeatherFeed[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WeatherFeed[0];
          }
        }
      }
      return _emptyArray;
    }

    public WeatherFeed() {
      clear();
    }

    /**
     * Resets every field to its default and drops all presence bits, so hasWoeid is false
     * afterwards; the constructor relies on this for its initial state.
     */
    public WeatherFeed clear() {
      bitField0_ = 0;
      location = "";
      current = null;
      forecast = WeatherDayForecast.emptyArray();
      woeid_ = "";
      unknownFieldData = null;
      // -1 marks the cached serialized size as stale so it will be recomputed.
      cachedSize = -1;
      return this;
    }

    public String getWoeid() {
      return woeid_;
    }

    /**
     * Rejects null so woeid_ is never null when written as field 4, then marks the field present;
     * an empty string still counts as present.
     */
    public WeatherFeed setWoeid(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      woeid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasWoeid() {
      return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the default and clears only bit 0x1, leaving any other bits untouched.
     */
    public WeatherFeed clearWoeid() {
      woeid_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field 1 is written unconditionally, so an empty location still appears on the wire.
      output.writeString(1, this.location);
      if (this.current != null) {
        output.writeMessage(2, this.current);
      }
      // Each non-null entry is written as its own field 3 record in array order; null entries are
      // skipped.
      if (this.forecast != null && this.forecast.length > 0) {
        for (WeatherDayForecast aForecast : this.forecast) {
          if (aForecast != null) {
            output.writeMessage(3, aForecast);
          }
        }
      }
      // Written only when setWoeid or parsing set the presence bit, so an unset default is
      // omitted.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(4, this.woeid_);
      }
      // Appends any unknown fields kept from parsing after the known ones.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must mirror writeTo field by field and condition by condition; if one handles a field the
      // other does not, the reported size will not match the bytes written.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.location);
      if (this.current != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.current);
      }
      if (this.forecast != null && this.forecast.length > 0) {
        for (WeatherDayForecast aForecast : this.forecast) {
          if (aForecast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, aForecast);
          }
        }
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.woeid_);
      }
      return size;
    }

    /**
     * Reads tags until the end of input (tag 0) or until storeUnknownField declines a tag. On an
     * already filled instance it overwrites location and woeid, merges into an existing current
     * and appends to forecast.
     */
    @Override
    public WeatherFeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        // A tag is the field number shifted left by three, ORed with the wire type: 10 is field 1
        // length-delimited, 18 field 2, 26 field 3, 34 field 4.
        if (tag == 10) {
          this.location = input.readString();
        } else if (tag == 18) {
          // Reuses an existing current so a repeated field 2 merges into it instead of replacing
          // it.
          if (this.current == null) {
            this.current = new WeatherDayForecast();
          }
          input.readMessage(this.current);
        } else if (tag == 26) {
          // Counts how many field 3 records follow in a row, so the array is grown once per run
          // rather than once per record.
          int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.forecast == null ? 0 : this.forecast.length;
          WeatherDayForecast[] newForecast = new WeatherDayForecast[i + repeatedFieldArrayLength];
          if (i != 0) {
            System.arraycopy(this.forecast, 0, newForecast, 0, i);
          }
          // Every record but the last is followed by a readTag that consumes the next field 3 tag.
          // For example, with 2 existing entries and a run of 3, the new array has length 5,
          // indices 2 and 3 are read here, and index 4 is read below.
          for (; i < newForecast.length - 1; i++) {
            newForecast[i] = new WeatherDayForecast();
            input.readMessage(newForecast[i]);
            input.readTag();
          }

          // The last record is read without consuming the tag after it, leaving that tag for the
          // outer loop to dispatch.
          newForecast[i] = new WeatherDayForecast();
          input.readMessage(newForecast[i]);
          this.forecast = newForecast;
        } else if (tag == 34) {
          this.woeid_ = input.readString();
          bitField0_ |= 0x00000001;
        } else if (!storeUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }

    /**
     * Builds a fresh feed from a byte array; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static WeatherFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WeatherFeed(), data);
    }

    public static WeatherFeed parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WeatherFeed().mergeFrom(input);
    }
  }

  /**
   * Date, icon URL, minimum and maximum temperature and forecast text are always written. The six
   * private fields are optional and tracked by bits 0x1 to 0x20 of bitField0_.
   */
  public static final class WeatherDayForecast extends
      ExtendableMessageNano<WeatherDayForecast> {

    private static volatile WeatherDayForecast[] _emptyArray;
    public String date;

    public String weatherIconUrl;

    public int tempMin;

    public int tempMax;

    public String forecastText;

    private int bitField0_;

    private long dateUtc_;

    private String windDirection_;

    private int humidity_;

    private int windSpeed_;

    private int tempCurrent_;

    private int rainOccurance_;

    public static WeatherDayForecast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WeatherDayForecast[0];
          }
        }
      }
      return _emptyArray;
    }

    public int getTempCurrent() {
      return tempCurrent_;
    }

    /**
     * Any value, including 0, marks the field present, so hasTempCurrent tells a set zero from an
     * unset one.
     */
    public WeatherDayForecast setTempCurrent(int value) {
      tempCurrent_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTempCurrent() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public WeatherDayForecast clearTempCurrent() {
      tempCurrent_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public int getRainOccurance() {
      return rainOccurance_;
    }

    public WeatherDayForecast setRainOccurance(int value) {
      rainOccurance_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasRainOccurance() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public WeatherDayForecast clearRainOccurance() {
      rainOccurance_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public String getWindDirection() {
      return windDirection_;
    }

    /**
     * Like setWoeid, refuses null so writeString never receives a null for field 8.
     */
    public WeatherDayForecast setWindDirection(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      windDirection_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasWindDirection() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public WeatherDayForecast clearWindDirection() {
      windDirection_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public int getWindSpeed() {
      return windSpeed_;
    }

    public WeatherDayForecast setWindSpeed(int value) {
      windSpeed_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasWindSpeed() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public WeatherDayForecast clearWindSpeed() {
      windSpeed_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    public int getHumidity() {
      return humidity_;
    }

    public WeatherDayForecast setHumidity(int value) {
      humidity_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasHumidity() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public WeatherDayForecast clearHumidity() {
      humidity_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public long getDateUtc() {
      return dateUtc_;
    }

    public WeatherDayForecast setDateUtc(long value) {
      dateUtc_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasDateUtc() {
      return (bitField0_ & 0x00000020) != 0;
    }

    public WeatherDayForecast clearDateUtc() {
      dateUtc_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    public WeatherDayForecast() {
      clear();
    }

    /**
     * Resets every field to its default and clears all six presence bits, so each has method
     * returns false afterwards.
     */
    public WeatherDayForecast clear() {
      bitField0_ = 0;
      date = "";
      weatherIconUrl = "";
      tempMin = 0;
      tempMax = 0;
      tempCurrent_ = 0;
      forecastText = "";
      rainOccurance_ = 0;
      windDirection_ = "";
      windSpeed_ = 0;
      humidity_ = 0;
      dateUtc_ = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, this.date);
      output.writeString(2, this.weatherIconUrl);
      // Int32 values are varint encoded, so a negative temperature such as -5 takes ten bytes on
      // the wire while a small positive one takes one.
      output.writeInt32(3, this.tempMin);
      output.writeInt32(4, this.tempMax);
      // Fields are written in field-number order, so optional field 5 sits between the
      // always-written fields 4 and 6.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(5, this.tempCurrent_);
      }
      output.writeString(6, this.forecastText);
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(7, this.rainOccurance_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(8, this.windDirection_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(9, this.windSpeed_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(10, this.humidity_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeInt64(11, this.dateUtc_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Kept in step with writeTo: the same five fields are counted unconditionally and the same
      // six presence bits gate the rest.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.date);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.weatherIconUrl);
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.tempMin);
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.tempMax);
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.tempCurrent_);
      }
      size += CodedOutputByteBufferNano.computeStringSize(6, this.forecastText);
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.rainOccurance_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.windDirection_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.windSpeed_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.humidity_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.dateUtc_);
      }
      return size;
    }

    /**
     * Uses a switch that returns directly. Each tag is the field number times eight plus the wire
     * type, so 24 is field 3 as a varint and 50 is field 6 length-delimited.
     */
    @Override
    public WeatherDayForecast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.date = input.readString();
            break;
          case 18:
            this.weatherIconUrl = input.readString();
            break;
          case 24:
            this.tempMin = input.readInt32();
            break;
          case 32:
            this.tempMax = input.readInt32();
            break;
          // Optional fields set their presence bit while parsing, so a value read from the wire is
          // written back even if it equals the default.
          case 40:
            this.tempCurrent_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          case 50:
            this.forecastText = input.readString();
            break;
          case 56:
            this.rainOccurance_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          case 66:
            this.windDirection_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          case 72:
            this.windSpeed_ = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          case 80:
            this.humidity_ = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          case 88:
            this.dateUtc_ = input.readInt64();
            bitField0_ |= 0x00000020;
            break;
          // Unknown tags are stored for re-serialization; a false return ends parsing early with
          // the fields read so far.
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Parses a complete byte array into a new record; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static WeatherDayForecast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WeatherDayForecast(), data);
    }

    public static WeatherDayForecast parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WeatherDayForecast().mergeFrom(input);
    }
  }
}
