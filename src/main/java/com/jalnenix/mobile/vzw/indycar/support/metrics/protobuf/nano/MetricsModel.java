/*
 * Defines protocol buffer messages on the nano runtime for measurement samples. A MetricsFeed
 * holds a list of Metrics. Each Metrics holds an id, a tag line, two 64-bit times and lists of
 * CpuStats, MemoryStats, NetworkStats and PowerStats entries. In the messages with scalar fields,
 * each value sits in a private slot whose presence is a bit in bitField0_, while repeated fields
 * are public arrays. In every message, clear() restores defaults, writeTo and
 * computeSerializedSize walk the present fields in field-number order, and mergeFrom dispatches on
 * wire tags. Serializing a feed recurses from MetricsFeed into each Metrics and then into each
 * stats entry; parsing follows the same path, creating child objects as their tags arrive.
 */
package com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves as a namespace for the message classes below and declares no members of its own. The
 * classes refer to one another by fully qualified name, so renaming or moving any of them means
 * updating those references in every array type, emptyArray call and constructor call.
 */
public interface MetricsModel {
  /**
   * Top-level sample record, nested inside MetricsFeed. Its four scalar fields are tracked by bits
   * 0x1 to 0x8 of bitField0_, and its four repeated fields are arrays of the stats messages,
   * emitted as field numbers 5 to 8.
   */
  public static final class Metrics extends
      ExtendableMessageNano<Metrics> {

    /**
     * Volatile so that a thread taking the unlocked fast path in emptyArray sees either null or
     * the fully created array. After the first assignment the field is never written again.
     */
    private static volatile Metrics[] _emptyArray;
    /**
     * Returns one zero-length array shared by every caller. A parent message's clear() uses it as
     * the default for a repeated Metrics field, so empty lists do not allocate. The lock is the
     * runtime's shared lazy-initialization lock, not a lock owned by this class.
     */
    public static Metrics[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have created the array while
          // this one waited; without it, two different empty arrays could be handed out.
          if (_emptyArray == null) {
            _emptyArray = new Metrics[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Presence bits for the optional scalars: 0x1 metrics_id, 0x2 tag_line, 0x4 start_time, 0x8
     * end_time. writeTo and computeSerializedSize emit a field only when its bit is set, so a
     * value can be held without being serialized.
     */
    private int bitField0_;

    // optional string metrics_id = 1;
    private String metricsId_;
    /**
     * Returns "" when the id was never set or was cleared, because clear() stores that default;
     * use hasMetricsId to tell an unset id from one explicitly set to "".
     */
    public String getMetricsId() {
      return metricsId_;
    }
    public Metrics setMetricsId(String value) {
      // Null is rejected here so that writeTo never receives a null string; to unset the field,
      // call clearMetricsId instead of passing null.
      if (value == null) {
        throw new NullPointerException();
      }
      metricsId_ = value;
      // The bit is set even for "", so an explicitly empty id is still written as field 1 with a
      // zero-length body (two bytes in total).
      bitField0_ |= 0x00000001;
      return this;
    }
    public boolean hasMetricsId() {
      return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Restores the default and drops the presence bit, so the next writeTo omits field 1. Chaining
     * works because every setter and clearer returns this.
     */
    public Metrics clearMetricsId() {
      metricsId_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string tag_line = 2;
    private String tagLine_;
    public String getTagLine() {
      return tagLine_;
    }
    /**
     * Same rule as setMetricsId: null throws, and any non-null value, including "", marks tag_line
     * as present under bit 0x2.
     */
    public Metrics setTagLine(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      tagLine_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasTagLine() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public Metrics clearTagLine() {
      tagLine_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional int64 start_time = 3;
    private long startTime_;
    public long getStartTime() {
      return startTime_;
    }
    /**
     * Accepts any long. As int64 on the wire, a negative time is written as a ten-byte varint,
     * while 1000 takes two bytes after the one-byte tag.
     */
    public Metrics setStartTime(long value) {
      startTime_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasStartTime() {
      return (bitField0_ & 0x00000004) != 0;
    }
    /**
     * Zeroes the value and clears bit 0x4. A time explicitly set to 0 keeps its bit and is still
     * written, which this method undoes.
     */
    public Metrics clearStartTime() {
      startTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional int64 end_time = 4;
    private long endTime_;
    public long getEndTime() {
      return endTime_;
    }
    /**
     * Sets end_time and bit 0x8. Nothing here checks it against start_time; any ordering between
     * the two is left to callers.
     */
    public Metrics setEndTime(long value) {
      endTime_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasEndTime() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public Metrics clearEndTime() {
      endTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // repeated .CpuStats cpu_stats_info = 5;
    public com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.CpuStats[] cpuStatsInfo;

    // repeated .MemoryStats memory_stats_info = 6;
    public com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.MemoryStats[] memoryStatsInfo;

    // repeated .NetworkStats network_stats_info = 7;
    public com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.NetworkStats[] networkStatsInfo;

    // repeated .PowerStats power_stats_info = 8;
    public com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.PowerStats[] powerStatsInfo;

    /**
     * Runs clear() so that a new message starts with all presence bits off, empty shared arrays
     * for repeated fields and no cached size.
     */
    public Metrics() {
      clear();
    }

    /**
     * Resets every field to its default in place and returns this, so an instance can be reused
     * for another parse. Repeated fields get shared empty arrays rather than null, although
     * writeTo, computeSerializedSize and mergeFrom also tolerate null there.
     */
    public Metrics clear() {
      bitField0_ = 0;
      metricsId_ = "";
      tagLine_ = "";
      startTime_ = 0L;
      endTime_ = 0L;
      cpuStatsInfo = com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.CpuStats.emptyArray();
      memoryStatsInfo = com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.MemoryStats.emptyArray();
      networkStatsInfo = com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.NetworkStats.emptyArray();
      powerStatsInfo = com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.PowerStats.emptyArray();
      // Drops unknown fields kept from an earlier parse, so they are not written out again.
      unknownFieldData = null;
      // A negative cached size tells the runtime that the size has not been computed, so the next
      // size request recomputes it through computeSerializedSize.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes present scalars, then each repeated list, in field-number order (1 to 8), and finally
     * any stored unknown fields. The order must stay in step with computeSerializedSize so that
     * the length prefix written for this message by a parent matches the bytes produced here.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each scalar is guarded by its presence bit, not by its value, so a field set to 0 or "" is
      // still emitted.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, metricsId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, tagLine_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt64(3, startTime_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt64(4, endTime_);
      }
      // Null arrays and null elements are skipped, so a caller may leave gaps in a public array.
      // Each remaining element becomes its own field-5 entry, holding a length prefix followed by
      // that CpuStats body.
      if (cpuStatsInfo != null && cpuStatsInfo.length > 0) {
        for (int i = 0; i < cpuStatsInfo.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.CpuStats element = cpuStatsInfo[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      // Memory entries use field 6, network entries field 7 and power entries field 8, each with
      // the same null skipping as the CPU list.
      if (memoryStatsInfo != null && memoryStatsInfo.length > 0) {
        for (int i = 0; i < memoryStatsInfo.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.MemoryStats element = memoryStatsInfo[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      if (networkStatsInfo != null && networkStatsInfo.length > 0) {
        for (int i = 0; i < networkStatsInfo.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.NetworkStats element = networkStatsInfo[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      if (powerStatsInfo != null && powerStatsInfo.length > 0) {
        for (int i = 0; i < powerStatsInfo.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.PowerStats element = powerStatsInfo[i];
          if (element != null) {
            output.writeMessage(8, element);
          }
        }
      }
      // Called last so that unknown fields kept from parsing follow the known fields.
      super.writeTo(output);
    }

    /**
     * Must add exactly the bytes writeTo would emit, using the same presence checks and null
     * skips. A mismatch would corrupt the length prefix when this message is nested in a
     * MetricsFeed.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the size of the stored unknown fields, which super.writeTo emits.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        // For example, an id of "abc" costs one tag byte, one length byte and three UTF-8 bytes: 5
        // in total.
        size += CodedOutputByteBufferNano.computeStringSize(1, metricsId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, tagLine_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        // For example, a start time of 1000 needs a two-byte varint plus the one-byte tag: 3
        // bytes.
        size += CodedOutputByteBufferNano.computeInt64Size(3, startTime_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, endTime_);
      }
      if (cpuStatsInfo != null && cpuStatsInfo.length > 0) {
        for (int i = 0; i < cpuStatsInfo.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.CpuStats element = cpuStatsInfo[i];
          if (element != null) {
            // Each nested entry costs its tag, a varint length and its own serialized size. For
            // example, a CpuStats with all three floats set (15 bytes) adds 1 + 1 + 15 = 17.
            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
          }
        }
      }
      if (memoryStatsInfo != null && memoryStatsInfo.length > 0) {
        for (int i = 0; i < memoryStatsInfo.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.MemoryStats element = memoryStatsInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      if (networkStatsInfo != null && networkStatsInfo.length > 0) {
        for (int i = 0; i < networkStatsInfo.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.NetworkStats element = networkStatsInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      if (powerStatsInfo != null && powerStatsInfo.length > 0) {
        for (int i = 0; i < powerStatsInfo.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.PowerStats element = powerStatsInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, element);
          }
        }
      }
      return size;
    }

    /**
     * Reads tags until the end of input, or until the runtime declines an unknown tag. When called
     * on a message that already has data, scalars read here overwrite earlier values, absent
     * scalars keep theirs, and repeated entries are appended to the existing arrays.
     */
    @Override
    public Metrics mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag of 0 means the input is exhausted, which ends a normal parse.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unrecognized tags are kept in unknownFieldData so that writeTo can reproduce them.
          // storeUnknownField returns false when the tag cannot be skipped as a field, which the
          // runtime reports for an end-group tag, and parsing then stops with what has been read
          // so far.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag values are field number shifted left by three, plus the wire type: 10 is field 1
          // with wire type 2 (length-delimited), and 18 is field 2 with the same type.
          case 10: {
            metricsId_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            tagLine_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          // 24 is field 3 with wire type 0 (varint), and 32 is field 4 with the same type. If a
          // field appears more than once, the last value wins.
          case 24: {
            startTime_ = input.readInt64();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            endTime_ = input.readInt64();
            bitField0_ |= 0x00000008;
            break;
          }
          // 42 is field 5, length-delimited, and each occurrence carries one CpuStats body.
          case 42: {
            // Counts this occurrence plus any directly following entries with the same tag, then
            // rewinds the input, so all of them can be placed in one array allocation.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            // Starts after any entries already present, so entries from separate runs or separate
            // merges are appended in input order.
            int i = cpuStatsInfo == null ? 0 : cpuStatsInfo.length;
            com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.CpuStats[] newArray =
                new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.CpuStats[i + arrayLength];
            // Skips the copy when there are no earlier entries, including when a caller left the
            // public array null.
            if (i != 0) {
              System.arraycopy(cpuStatsInfo, 0, newArray, 0, i);
            }
            // For example, with 2 existing entries and 3 incoming ones, newArray has length 5. The
            // loop fills indices 2 and 3, and index 4 is filled after the loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.CpuStats();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next entry in the run, which the count above has shown to
              // be 42. Only the last entry leaves its following tag unread, so the outer loop's
              // readTag sees it.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.CpuStats();
            input.readMessage(newArray[i]);
            // Replaces the array instead of changing the old one, because the old one may be the
            // shared empty array.
            cpuStatsInfo = newArray;
            break;
          }
          // 50 is field 6, length-delimited; entries are appended to memoryStatsInfo in the same
          // way as the CPU list.
          case 50: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int i = memoryStatsInfo == null ? 0 : memoryStatsInfo.length;
            com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.MemoryStats[] newArray =
                new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.MemoryStats[i + arrayLength];
            if (i != 0) {
              System.arraycopy(memoryStatsInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.MemoryStats();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.MemoryStats();
            input.readMessage(newArray[i]);
            memoryStatsInfo = newArray;
            break;
          }
          // 58 is field 7, length-delimited, for network entries.
          case 58: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int i = networkStatsInfo == null ? 0 : networkStatsInfo.length;
            com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.NetworkStats[] newArray =
                new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.NetworkStats[i + arrayLength];
            if (i != 0) {
              System.arraycopy(networkStatsInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.NetworkStats();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.NetworkStats();
            input.readMessage(newArray[i]);
            networkStatsInfo = newArray;
            break;
          }
          // 66 is field 8, length-delimited, for power entries.
          case 66: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int i = powerStatsInfo == null ? 0 : powerStatsInfo.length;
            com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.PowerStats[] newArray =
                new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.PowerStats[i + arrayLength];
            if (i != 0) {
              System.arraycopy(powerStatsInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.PowerStats();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.PowerStats();
            input.readMessage(newArray[i]);
            powerStatsInfo = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new Metrics. Malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static Metrics parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Metrics(), data);
    }

    /**
     * Reads from an existing stream until it ends or reaches an end-group tag, returning a new
     * instance rather than changing any existing one.
     */
    public static Metrics parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Metrics().mergeFrom(input);
    }
  }

  /**
   * Outer container: a single repeated field 1 holding Metrics entries. It has no scalar fields,
   * so it has no presence bits.
   */
  public static final class MetricsFeed extends
      ExtendableMessageNano<MetricsFeed> {

    private static volatile MetricsFeed[] _emptyArray;
    public static MetricsFeed[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MetricsFeed[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .Metrics metrics_feeds = 1;
    public com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.Metrics[] metricsFeeds;

    public MetricsFeed() {
      clear();
    }

    /**
     * Resets the list to the shared empty Metrics array and discards unknown fields and the cached
     * size.
     */
    public MetricsFeed clear() {
      metricsFeeds = com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.Metrics.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null Metrics is written as its own field-1 entry. writeMessage writes the entry's
      // length first, which relies on Metrics.computeSerializedSize agreeing with Metrics.writeTo.
      if (metricsFeeds != null && metricsFeeds.length > 0) {
        for (int i = 0; i < metricsFeeds.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.Metrics element = metricsFeeds[i];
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
      // Adds, for each non-null entry, the tag byte, the length varint and the entry's size. A
      // Metrics whose body is 200 bytes therefore adds 1 + 2 + 200 = 203.
      if (metricsFeeds != null && metricsFeeds.length > 0) {
        for (int i = 0; i < metricsFeeds.length; i++) {
          com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.Metrics element = metricsFeeds[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public MetricsFeed mergeFrom(CodedInputByteBufferNano input)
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
          // 10 is field 1, length-delimited. A run of consecutive entries is collected into one
          // grown array, as in Metrics.mergeFrom, and each entry is parsed recursively through
          // Metrics.mergeFrom.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = metricsFeeds == null ? 0 : metricsFeeds.length;
            com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.Metrics[] newArray =
                new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.Metrics[i + arrayLength];
            if (i != 0) {
              System.arraycopy(metricsFeeds, 0, newArray, 0, i);
            }
            // Every element except the last consumes the following field-1 tag, which the count
            // showed to be present. The last leaves the next tag for the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.Metrics();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.jalnenix.mobile.vzw.indycar.support.metrics.protobuf.nano.MetricsModel.Metrics();
            input.readMessage(newArray[i]);
            metricsFeeds = newArray;
            break;
          }
        }
      }
    }

    /**
     * Entry point for decoding a whole feed from bytes. It builds the full tree of Metrics and
     * stats objects in one pass.
     */
    public static MetricsFeed parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MetricsFeed(), data);
    }

    public static MetricsFeed parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MetricsFeed().mergeFrom(input);
    }
  }

  /**
   * Three optional floats under presence bits 0x1, 0x2 and 0x4. Each present float takes a
   * one-byte tag plus four fixed bytes.
   */
  public static final class CpuStats extends
      ExtendableMessageNano<CpuStats> {

    private static volatile CpuStats[] _emptyArray;
    public static CpuStats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CpuStats[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit 0x1 is system_cpu_usage, 0x2 is process_cpu_usage and 0x4 is user_cpu_usage; only fields
     * with their bit set are written.
     */
    private int bitField0_;

    // optional float system_cpu_usage = 1;
    private float systemCpuUsage_;
    public float getSystemCpuUsage() {
      return systemCpuUsage_;
    }
    /**
     * Accepts any float; no range is enforced, so values outside whatever scale callers use pass
     * through unchanged.
     */
    public CpuStats setSystemCpuUsage(float value) {
      systemCpuUsage_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public boolean hasSystemCpuUsage() {
      return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Setting 0F and clearing differ: after a set the bit stays on and 0 is written, while after a
     * clear nothing is written.
     */
    public CpuStats clearSystemCpuUsage() {
      systemCpuUsage_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional float process_cpu_usage = 2;
    private float processCpuUsage_;
    public float getProcessCpuUsage() {
      return processCpuUsage_;
    }
    public CpuStats setProcessCpuUsage(float value) {
      processCpuUsage_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasProcessCpuUsage() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public CpuStats clearProcessCpuUsage() {
      processCpuUsage_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional float user_cpu_usage = 3;
    private float userCpuUsage_;
    public float getUserCpuUsage() {
      return userCpuUsage_;
    }
    public CpuStats setUserCpuUsage(float value) {
      userCpuUsage_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasUserCpuUsage() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public CpuStats clearUserCpuUsage() {
      userCpuUsage_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public CpuStats() {
      clear();
    }

    /**
     * Zeroes the three floats and their bits, so an empty CpuStats serializes to nothing except
     * any unknown fields.
     */
    public CpuStats clear() {
      bitField0_ = 0;
      systemCpuUsage_ = 0F;
      processCpuUsage_ = 0F;
      userCpuUsage_ = 0F;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1, 2 and 3 in that order, each only when its bit is set.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeFloat(1, systemCpuUsage_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeFloat(2, processCpuUsage_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeFloat(3, userCpuUsage_);
      }
      super.writeTo(output);
    }

    /**
     * Each present float adds 5 bytes, so the result is 0, 5, 10 or 15 plus the size of any
     * unknown fields.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(1, systemCpuUsage_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, processCpuUsage_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(3, userCpuUsage_);
      }
      return size;
    }

    @Override
    public CpuStats mergeFrom(CodedInputByteBufferNano input)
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
          // 13 is field 1 with wire type 5 (32-bit fixed), which is how floats are encoded; 21 and
          // 29 are fields 2 and 3 with the same type.
          case 13: {
            systemCpuUsage_ = input.readFloat();
            bitField0_ |= 0x00000001;
            break;
          }
          case 21: {
            processCpuUsage_ = input.readFloat();
            bitField0_ |= 0x00000002;
            break;
          }
          case 29: {
            userCpuUsage_ = input.readFloat();
            bitField0_ |= 0x00000004;
            break;
          }
        }
      }
    }

    public static CpuStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CpuStats(), data);
    }

    public static CpuStats parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CpuStats().mergeFrom(input);
    }
  }

  /**
   * Thirteen optional numeric and boolean fields under presence bits 0x1 to 0x1000, where field n
   * uses bit 1 << (n - 1); field 13, for example, is 0x1000.
   */
  public static final class MemoryStats extends
      ExtendableMessageNano<MemoryStats> {

    private static volatile MemoryStats[] _emptyArray;
    public static MemoryStats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MemoryStats[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bits 0x1 to 0x40 cover the seven fields written as int64 or bool (fields 1 to 7), and 0x80
     * to 0x1000 cover the six int32 fields (8 to 13).
     */
    private int bitField0_;

    // optional int64 total_heap_size = 1;
    private long totalHeapSize_;
    public long getTotalHeapSize() {
      return totalHeapSize_;
    }
    /**
     * Any long is stored. A negative value costs ten bytes on the wire, while 65536 costs three
     * bytes plus the tag.
     */
    public MemoryStats setTotalHeapSize(long value) {
      totalHeapSize_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public boolean hasTotalHeapSize() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public MemoryStats clearTotalHeapSize() {
      totalHeapSize_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional int64 max_heap_size = 2;
    private long maxHeapSize_;
    public long getMaxHeapSize() {
      return maxHeapSize_;
    }
    public MemoryStats setMaxHeapSize(long value) {
      maxHeapSize_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasMaxHeapSize() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public MemoryStats clearMaxHeapSize() {
      maxHeapSize_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional int64 free_heap_size = 3;
    private long freeHeapSize_;
    public long getFreeHeapSize() {
      return freeHeapSize_;
    }
    public MemoryStats setFreeHeapSize(long value) {
      freeHeapSize_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasFreeHeapSize() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public MemoryStats clearFreeHeapSize() {
      freeHeapSize_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional bool is_low_memory = 4;
    private boolean isLowMemory_;
    /**
     * Returns false both when the flag was never set and when it was set to false; hasIsLowMemory
     * separates the two cases.
     */
    public boolean getIsLowMemory() {
      return isLowMemory_;
    }
    /**
     * Marks field 4 present, so even false is written, costing two bytes.
     */
    public MemoryStats setIsLowMemory(boolean value) {
      isLowMemory_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasIsLowMemory() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public MemoryStats clearIsLowMemory() {
      isLowMemory_ = false;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional int64 system_avail_mem = 5;
    private long systemAvailMem_;
    public long getSystemAvailMem() {
      return systemAvailMem_;
    }
    public MemoryStats setSystemAvailMem(long value) {
      systemAvailMem_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    public boolean hasSystemAvailMem() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public MemoryStats clearSystemAvailMem() {
      systemAvailMem_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional int64 native_allo_size = 6;
    private long nativeAlloSize_;
    public long getNativeAlloSize() {
      return nativeAlloSize_;
    }
    public MemoryStats setNativeAlloSize(long value) {
      nativeAlloSize_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }
    public boolean hasNativeAlloSize() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public MemoryStats clearNativeAlloSize() {
      nativeAlloSize_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    // optional int64 native_free_size = 7;
    private long nativeFreeSize_;
    public long getNativeFreeSize() {
      return nativeFreeSize_;
    }
    public MemoryStats setNativeFreeSize(long value) {
      nativeFreeSize_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }
    public boolean hasNativeFreeSize() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public MemoryStats clearNativeFreeSize() {
      nativeFreeSize_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    // optional int32 dalvik_private_dirty = 8;
    private int dalvikPrivateDirty_;
    public int getDalvikPrivateDirty() {
      return dalvikPrivateDirty_;
    }
    /**
     * Accepts any int. As int32, a negative value is sign-extended and written as a ten-byte
     * varint, the same cost as a negative int64.
     */
    public MemoryStats setDalvikPrivateDirty(int value) {
      dalvikPrivateDirty_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }
    public boolean hasDalvikPrivateDirty() {
      return (bitField0_ & 0x00000080) != 0;
    }
    public MemoryStats clearDalvikPrivateDirty() {
      dalvikPrivateDirty_ = 0;
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    // optional int32 dalvik_shared_dirty = 9;
    private int dalvikSharedDirty_;
    public int getDalvikSharedDirty() {
      return dalvikSharedDirty_;
    }
    public MemoryStats setDalvikSharedDirty(int value) {
      dalvikSharedDirty_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }
    public boolean hasDalvikSharedDirty() {
      return (bitField0_ & 0x00000100) != 0;
    }
    public MemoryStats clearDalvikSharedDirty() {
      dalvikSharedDirty_ = 0;
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }

    // optional int32 dalvik_pss = 10;
    private int dalvikPss_;
    public int getDalvikPss() {
      return dalvikPss_;
    }
    public MemoryStats setDalvikPss(int value) {
      dalvikPss_ = value;
      bitField0_ |= 0x00000200;
      return this;
    }
    public boolean hasDalvikPss() {
      return (bitField0_ & 0x00000200) != 0;
    }
    public MemoryStats clearDalvikPss() {
      dalvikPss_ = 0;
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }

    // optional int32 native_private_dirty = 11;
    private int nativePrivateDirty_;
    public int getNativePrivateDirty() {
      return nativePrivateDirty_;
    }
    public MemoryStats setNativePrivateDirty(int value) {
      nativePrivateDirty_ = value;
      bitField0_ |= 0x00000400;
      return this;
    }
    public boolean hasNativePrivateDirty() {
      return (bitField0_ & 0x00000400) != 0;
    }
    public MemoryStats clearNativePrivateDirty() {
      nativePrivateDirty_ = 0;
      bitField0_ = (bitField0_ & ~0x00000400);
      return this;
    }

    // optional int32 native_shared_dirty = 12;
    private int nativeSharedDirty_;
    public int getNativeSharedDirty() {
      return nativeSharedDirty_;
    }
    public MemoryStats setNativeSharedDirty(int value) {
      nativeSharedDirty_ = value;
      bitField0_ |= 0x00000800;
      return this;
    }
    public boolean hasNativeSharedDirty() {
      return (bitField0_ & 0x00000800) != 0;
    }
    public MemoryStats clearNativeSharedDirty() {
      nativeSharedDirty_ = 0;
      bitField0_ = (bitField0_ & ~0x00000800);
      return this;
    }

    // optional int32 native_pss = 13;
    private int nativePss_;
    public int getNativePss() {
      return nativePss_;
    }
    public MemoryStats setNativePss(int value) {
      nativePss_ = value;
      bitField0_ |= 0x00001000;
      return this;
    }
    public boolean hasNativePss() {
      return (bitField0_ & 0x00001000) != 0;
    }
    public MemoryStats clearNativePss() {
      nativePss_ = 0;
      bitField0_ = (bitField0_ & ~0x00001000);
      return this;
    }

    public MemoryStats() {
      clear();
    }

    /**
     * Zeroes all thirteen values and their bits. The value list here must stay aligned with the
     * field list whenever a field is added.
     */
    public MemoryStats clear() {
      bitField0_ = 0;
      totalHeapSize_ = 0L;
      maxHeapSize_ = 0L;
      freeHeapSize_ = 0L;
      isLowMemory_ = false;
      systemAvailMem_ = 0L;
      nativeAlloSize_ = 0L;
      nativeFreeSize_ = 0L;
      dalvikPrivateDirty_ = 0;
      dalvikSharedDirty_ = 0;
      dalvikPss_ = 0;
      nativePrivateDirty_ = 0;
      nativeSharedDirty_ = 0;
      nativePss_ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 13 in ascending order, each guarded by its own bit. Adding a field means
     * adding a matching branch here, in computeSerializedSize and in mergeFrom.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt64(1, totalHeapSize_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt64(2, maxHeapSize_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt64(3, freeHeapSize_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeBool(4, isLowMemory_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt64(5, systemAvailMem_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeInt64(6, nativeAlloSize_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeInt64(7, nativeFreeSize_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeInt32(8, dalvikPrivateDirty_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeInt32(9, dalvikSharedDirty_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        output.writeInt32(10, dalvikPss_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        output.writeInt32(11, nativePrivateDirty_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        output.writeInt32(12, nativeSharedDirty_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        output.writeInt32(13, nativePss_);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo branch for branch. For example, with only total_heap_size = 300 and
     * is_low_memory = true set, the size is (1 + 2) + (1 + 1) = 5 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, totalHeapSize_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, maxHeapSize_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, freeHeapSize_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, isLowMemory_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, systemAvailMem_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, nativeAlloSize_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, nativeFreeSize_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, dalvikPrivateDirty_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, dalvikSharedDirty_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, dalvikPss_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, nativePrivateDirty_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, nativeSharedDirty_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, nativePss_);
      }
      return size;
    }

    @Override
    public MemoryStats mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // The default branch sits before the numbered cases, but Java matches switch labels by
          // value, so its position does not matter; every case ends in break, so none falls
          // through.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 is field 1 as a varint, and each following varint field steps the tag by 8: 16 for
          // field 2, 24 for field 3, and so on.
          case 8: {
            totalHeapSize_ = input.readInt64();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            maxHeapSize_ = input.readInt64();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            freeHeapSize_ = input.readInt64();
            bitField0_ |= 0x00000004;
            break;
          }
          // 32 is field 4; readBool treats any non-zero varint as true.
          case 32: {
            isLowMemory_ = input.readBool();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            systemAvailMem_ = input.readInt64();
            bitField0_ |= 0x00000010;
            break;
          }
          case 48: {
            nativeAlloSize_ = input.readInt64();
            bitField0_ |= 0x00000020;
            break;
          }
          case 56: {
            nativeFreeSize_ = input.readInt64();
            bitField0_ |= 0x00000040;
            break;
          }
          // 64 is field 8, the first int32 field. The int32 cases continue at 72, 80, 88 and 96 up
          // to 104 for field 13.
          case 64: {
            dalvikPrivateDirty_ = input.readInt32();
            bitField0_ |= 0x00000080;
            break;
          }
          case 72: {
            dalvikSharedDirty_ = input.readInt32();
            bitField0_ |= 0x00000100;
            break;
          }
          case 80: {
            dalvikPss_ = input.readInt32();
            bitField0_ |= 0x00000200;
            break;
          }
          case 88: {
            nativePrivateDirty_ = input.readInt32();
            bitField0_ |= 0x00000400;
            break;
          }
          case 96: {
            nativeSharedDirty_ = input.readInt32();
            bitField0_ |= 0x00000800;
            break;
          }
          // 104 is 13 << 3 with wire type 0, which reads native_pss and sets bit 0x1000.
          case 104: {
            nativePss_ = input.readInt32();
            bitField0_ |= 0x00001000;
            break;
          }
        }
      }
    }

    /**
     * Parses a standalone MemoryStats. Within a Metrics, entries are instead read through
     * Metrics.mergeFrom under tag 50.
     */
    public static MemoryStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MemoryStats(), data);
    }

    public static MemoryStats parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MemoryStats().mergeFrom(input);
    }
  }

  /**
   * Two optional strings, one bool and four int32 counters, under presence bits 0x1 to 0x40.
   */
  public static final class NetworkStats extends
      ExtendableMessageNano<NetworkStats> {

    private static volatile NetworkStats[] _emptyArray;
    public static NetworkStats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NetworkStats[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit 0x1 cell_type, 0x2 wifi_s_s_i_d, 0x4 is_network_enabled, then 0x8 to 0x40 for the four
     * data-used counters in field order 4 to 7.
     */
    private int bitField0_;

    // optional string cell_type = 1;
    private String cellType_;
    public String getCellType() {
      return cellType_;
    }
    /**
     * Rejects null so the string can always be encoded; "" is accepted and marks the field
     * present.
     */
    public NetworkStats setCellType(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      cellType_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public boolean hasCellType() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public NetworkStats clearCellType() {
      cellType_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string wifi_s_s_i_d = 2;
    private String wifiSSID_;
    public String getWifiSSID() {
      return wifiSSID_;
    }
    /**
     * Same null rule as setCellType; the string is stored as given and written as UTF-8 under
     * field 2.
     */
    public NetworkStats setWifiSSID(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      wifiSSID_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasWifiSSID() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public NetworkStats clearWifiSSID() {
      wifiSSID_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional bool is_network_enabled = 3;
    private boolean isNetworkEnabled_;
    public boolean getIsNetworkEnabled() {
      return isNetworkEnabled_;
    }
    public NetworkStats setIsNetworkEnabled(boolean value) {
      isNetworkEnabled_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasIsNetworkEnabled() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public NetworkStats clearIsNetworkEnabled() {
      isNetworkEnabled_ = false;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional int32 cell_one_data_used = 4;
    private int cellOneDataUsed_;
    public int getCellOneDataUsed() {
      return cellOneDataUsed_;
    }
    /**
     * Accepts any int. A negative count is written as ten bytes, and a count of 5000 takes two
     * bytes after the tag.
     */
    public NetworkStats setCellOneDataUsed(int value) {
      cellOneDataUsed_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasCellOneDataUsed() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public NetworkStats clearCellOneDataUsed() {
      cellOneDataUsed_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional int32 cell_two_data_used = 5;
    private int cellTwoDataUsed_;
    public int getCellTwoDataUsed() {
      return cellTwoDataUsed_;
    }
    public NetworkStats setCellTwoDataUsed(int value) {
      cellTwoDataUsed_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    public boolean hasCellTwoDataUsed() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public NetworkStats clearCellTwoDataUsed() {
      cellTwoDataUsed_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional int32 wifi_one_data_used = 6;
    private int wifiOneDataUsed_;
    public int getWifiOneDataUsed() {
      return wifiOneDataUsed_;
    }
    public NetworkStats setWifiOneDataUsed(int value) {
      wifiOneDataUsed_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }
    public boolean hasWifiOneDataUsed() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public NetworkStats clearWifiOneDataUsed() {
      wifiOneDataUsed_ = 0;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    // optional int32 wifi_two_data_used = 7;
    private int wifiTwoDataUsed_;
    public int getWifiTwoDataUsed() {
      return wifiTwoDataUsed_;
    }
    public NetworkStats setWifiTwoDataUsed(int value) {
      wifiTwoDataUsed_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }
    public boolean hasWifiTwoDataUsed() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public NetworkStats clearWifiTwoDataUsed() {
      wifiTwoDataUsed_ = 0;
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    public NetworkStats() {
      clear();
    }

    /**
     * Restores "" for both strings, false for the flag and 0 for the counters, and clears all
     * seven bits.
     */
    public NetworkStats clear() {
      bitField0_ = 0;
      cellType_ = "";
      wifiSSID_ = "";
      isNetworkEnabled_ = false;
      cellOneDataUsed_ = 0;
      cellTwoDataUsed_ = 0;
      wifiOneDataUsed_ = 0;
      wifiTwoDataUsed_ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the present fields in order 1 to 7, followed by any stored unknown fields.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, cellType_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, wifiSSID_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeBool(3, isNetworkEnabled_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, cellOneDataUsed_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(5, cellTwoDataUsed_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeInt32(6, wifiOneDataUsed_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeInt32(7, wifiTwoDataUsed_);
      }
      super.writeTo(output);
    }

    /**
     * Must follow the same bit checks as writeTo. For example, cell_type "LTE" alone costs 1 + 1 +
     * 3 = 5 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, cellType_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, wifiSSID_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, isNetworkEnabled_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, cellOneDataUsed_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, cellTwoDataUsed_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, wifiOneDataUsed_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, wifiTwoDataUsed_);
      }
      return size;
    }

    @Override
    public NetworkStats mergeFrom(CodedInputByteBufferNano input)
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
          // 10 and 18 are fields 1 and 2, length-delimited; readString decodes the bytes as UTF-8.
          case 10: {
            cellType_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            wifiSSID_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          // 24 is field 3 as a varint bool, and 32 to 56 step by 8 through fields 4 to 7 as int32
          // values.
          case 24: {
            isNetworkEnabled_ = input.readBool();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            cellOneDataUsed_ = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            cellTwoDataUsed_ = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          case 48: {
            wifiOneDataUsed_ = input.readInt32();
            bitField0_ |= 0x00000020;
            break;
          }
          case 56: {
            wifiTwoDataUsed_ = input.readInt32();
            bitField0_ |= 0x00000040;
            break;
          }
        }
      }
    }

    /**
     * Parses a standalone NetworkStats. Inside a Metrics these entries arrive under tag 58
     * instead.
     */
    public static NetworkStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NetworkStats(), data);
    }

    public static NetworkStats parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new NetworkStats().mergeFrom(input);
    }
  }

  /**
   * A single optional int32 under presence bit 0x1. A PowerStats with nothing set encodes to zero
   * bytes, apart from any unknown fields.
   */
  public static final class PowerStats extends
      ExtendableMessageNano<PowerStats> {

    private static volatile PowerStats[] _emptyArray;
    public static PowerStats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PowerStats[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    // optional int32 battery_percentage = 1;
    private int batteryPercentage_;
    public int getBatteryPercentage() {
      return batteryPercentage_;
    }
    /**
     * Any int is accepted and no 0 to 100 bound is checked here, so out-of-range values are stored
     * and written as given.
     */
    public PowerStats setBatteryPercentage(int value) {
      batteryPercentage_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public boolean hasBatteryPercentage() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public PowerStats clearBatteryPercentage() {
      batteryPercentage_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public PowerStats() {
      clear();
    }

    /**
     * Zeroes the value and its bit, and drops unknown fields and the cached size.
     */
    public PowerStats clear() {
      bitField0_ = 0;
      batteryPercentage_ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, batteryPercentage_);
      }
      super.writeTo(output);
    }

    /**
     * For example, 85 fits in one varint byte, giving 2 bytes with the tag; 200 needs two, giving
     * 3; -1 needs ten, giving 11.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, batteryPercentage_);
      }
      return size;
    }

    @Override
    public PowerStats mergeFrom(CodedInputByteBufferNano input)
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
          // 8 is field 1 as a varint. A repeated occurrence overwrites the earlier value.
          case 8: {
            batteryPercentage_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static PowerStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PowerStats(), data);
    }

    /**
     * Reads from an existing stream into a new instance; it stops at the end of input or at an
     * end-group tag.
     */
    public static PowerStats parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PowerStats().mergeFrom(input);
    }
  }
}
