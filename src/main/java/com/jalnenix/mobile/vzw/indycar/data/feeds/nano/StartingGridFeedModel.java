/*
 * Defines protobuf-nano message classes for a starting-grid feed. A StartingGridFeed holds a
 * repeated list of StartingGrid messages, and each StartingGrid carries an int event id, three
 * event strings, an optional nested EntryModel.EntryList and an int isOfficial value. Parsing
 * enters through the static parseFrom methods, which create an empty message and hand the input to
 * mergeFrom; mergeFrom dispatches on wire tags and recurses into nested messages. Serialization
 * runs writeTo and computeSerializedSize in the same field order, and both skip unset fields.
 * Scalar presence is tracked in a private bit mask, while message fields use null to mean absent.
 */
package com.jalnenix.mobile.vzw.indycar.data.feeds.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel;

import java.io.IOException;

/**
 * Serves only as a namespace for the two nested message classes.
 */
public interface StartingGridFeedModel {

	public static final class StartingGridFeed extends ExtendableMessageNano<StartingGridFeed> {
		/**
		 * A shared zero-length array, created lazily with double-checked locking on the library's
		 * lock; volatile makes the published reference visible to other threads.
		 */
		private static volatile StartingGridFeed[] _emptyArray;
		/**
		 * Repeated field 1. clear() leaves it as an empty array, but the field is public, so
		 * writeTo and computeSerializedSize still guard against null and skip null elements.
		 */
		public StartingGridFeedModel.StartingGrid[] startingGrid;

		public static StartingGridFeed[] emptyArray() {
			if (StartingGridFeed._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (StartingGridFeed._emptyArray == null) {
						StartingGridFeed._emptyArray = new StartingGridFeed[0];
					}
				}
			}

			return StartingGridFeed._emptyArray;
		}

		public StartingGridFeed() {
			this.clear();
		}

		public StartingGridFeedModel.StartingGridFeed clear() {
			this.startingGrid = StartingGridFeedModel.StartingGrid.emptyArray();
			this.unknownFieldData = null;
			// A cachedSize of -1 marks the size as not yet computed, so the library recomputes it
			// after this reset.
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Each non-null element is written as its own length-delimited field-1 record, in
			// array order.
			if (this.startingGrid != null && this.startingGrid.length > 0) {
				for (int i = 0; i < this.startingGrid.length; ++i) {
					StartingGridFeedModel.StartingGrid element = this.startingGrid[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}

			// Appends any stored unknown fields after the known ones.
			super.writeTo(output);
		}

		/**
		 * Must mirror writeTo field for field; if the two disagree, the length prefix a parent
		 * writes will not match the bytes that follow it.
		 */
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.startingGrid != null && this.startingGrid.length > 0) {
				for (int i = 0; i < this.startingGrid.length; ++i) {
					StartingGridFeedModel.StartingGrid element = this.startingGrid[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}

			return size;
		}

		public StartingGridFeedModel.StartingGridFeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				// Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
				// message.
				case 10:
					// Counts the run of consecutive tag-10 records ahead, including the current
					// one, without consuming input, so the array grows only once per run.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					// New elements go after the existing ones, so merging appends to earlier data
					// and does not replace it.
					int i = this.startingGrid == null ? 0 : this.startingGrid.length;
					StartingGridFeedModel.StartingGrid[] newArray = new StartingGridFeedModel.StartingGrid[i + arrayLength];
					if (i != 0) {
						System.arraycopy(this.startingGrid, 0, newArray, 0, i);
					}

					// Every element except the last is read and then followed by consuming the
					// next tag, which is known to be 10. For example, with 2 existing elements and
					// a run of 3, the new length is 5: the loop reads indices 2 and 3, and index 4
					// is read below without consuming the tag after it, which the loop top then
					// reads.
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new StartingGridFeedModel.StartingGrid();
						input.readMessage(newArray[i]);
						input.readTag();
					}

					newArray[i] = new StartingGridFeedModel.StartingGrid();
					input.readMessage(newArray[i]);
					this.startingGrid = newArray;
					break;
				default:
					// Unrecognised tags are kept as unknown fields; a false return ends parsing
					// and returns the message as it stands.
					if (!storeUnknownField(input, tag)) {
						return this;
					}
				}
			}
		}

		/**
		 * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
		 */
		public static StartingGridFeedModel.StartingGridFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new StartingGridFeedModel.StartingGridFeed(), data);
		}

		public static StartingGridFeedModel.StartingGridFeed parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new StartingGridFeedModel.StartingGridFeed()).mergeFrom(input);
		}
	}

	public static final class StartingGrid extends ExtendableMessageNano<StartingGridFeedModel.StartingGrid> {
		private static volatile StartingGridFeedModel.StartingGrid[] _emptyArray;
		/**
		 * Presence bits: 1 eventId, 2 eventTrack, 4 eventName, 8 eventDate, 16 isOfficial. entries
		 * is not in the mask; null means it is absent.
		 */
		private int bitField0_;
		private int eventId_;
		private String eventTrack_;
		private String eventName_;
		private String eventDate_;
		public EntryModel.EntryList entries;
		private int isOfficial_;

		public static StartingGridFeedModel.StartingGrid[] emptyArray() {
			if (StartingGridFeedModel.StartingGrid._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (StartingGridFeedModel.StartingGrid._emptyArray == null) {
						StartingGridFeedModel.StartingGrid._emptyArray = new StartingGridFeedModel.StartingGrid[0];
					}
				}
			}

			return StartingGridFeedModel.StartingGrid._emptyArray;
		}

		public int getEventId() {
			return this.eventId_;
		}

		public StartingGridFeedModel.StartingGrid setEventId(int value) {
			this.eventId_ = value;
			this.bitField0_ |= 1;
			return this;
		}

		public boolean hasEventId() {
			return (this.bitField0_ & 1) != 0;
		}

		public StartingGridFeedModel.StartingGrid clearEventId() {
			this.eventId_ = 0;
			// -2 is ~1, so only the eventId bit is cleared; the other clear methods use ~2, ~4, ~8
			// and ~16 the same way.
			this.bitField0_ &= -2;
			return this;
		}

		public String getEventTrack() {
			return this.eventTrack_;
		}

		public StartingGridFeedModel.StartingGrid setEventTrack(String track) {
			// Rejecting null keeps the string getters from ever returning null.
			if (track == null) {
				throw new NullPointerException();
			} else {
				this.eventTrack_ = track;
				this.bitField0_ |= 2;
				return this;
			}
		}

		public boolean hasEventTrack() {
			return (this.bitField0_ & 2) != 0;
		}

		public StartingGridFeedModel.StartingGrid clearEventTrack() {
			// Resets both the value and its bit, so hasEventTrack turns false and the field is
			// left out of the output.
			this.eventTrack_ = "";
			this.bitField0_ &= -3;
			return this;
		}

		public String getEventName() {
			return this.eventName_;
		}

		public StartingGridFeedModel.StartingGrid setEventName(String name) {
			if (name == null) {
				throw new NullPointerException();
			} else {
				this.eventName_ = name;
				this.bitField0_ |= 4;
				return this;
			}
		}

		public boolean hasEventName() {
			return (this.bitField0_ & 4) != 0;
		}

		public StartingGridFeedModel.StartingGrid clearEventName() {
			this.eventName_ = "";
			this.bitField0_ &= -5;
			return this;
		}

		public String getEventDate() {
			return this.eventDate_;
		}

		public StartingGridFeedModel.StartingGrid setEventDate(String date) {
			if (date == null) {
				throw new NullPointerException();
			} else {
				this.eventDate_ = date;
				this.bitField0_ |= 8;
				return this;
			}
		}

		public boolean hasEventDate() {
			return (this.bitField0_ & 8) != 0;
		}

		public StartingGridFeedModel.StartingGrid clearEventDate() {
			this.eventDate_ = "";
			this.bitField0_ &= -9;
			return this;
		}

		public int getIsOfficial() {
			return this.isOfficial_;
		}

		public StartingGridFeedModel.StartingGrid setIsOfficial(int value) {
			this.isOfficial_ = value;
			this.bitField0_ |= 16;
			return this;
		}

		public boolean hasIsOfficial() {
			return (this.bitField0_ & 16) != 0;
		}

		public StartingGridFeedModel.StartingGrid clearIsOfficial() {
			this.isOfficial_ = 0;
			this.bitField0_ &= -17;
			return this;
		}

		public StartingGrid() {
			this.clear();
		}

		public StartingGridFeedModel.StartingGrid clear() {
			this.bitField0_ = 0;
			this.eventId_ = 0;
			this.eventTrack_ = "";
			this.eventName_ = "";
			this.eventDate_ = "";
			this.entries = null;
			this.isOfficial_ = 0;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Fields are written according to their presence bit, not their value, so an
			// explicitly set 0 is still emitted, while a field that was never set is not.
			if ((this.bitField0_ & 1) != 0) {
				output.writeInt32(1, this.eventId_);
			}

			if ((this.bitField0_ & 2) != 0) {
				output.writeString(2, this.eventTrack_);
			}

			if ((this.bitField0_ & 4) != 0) {
				output.writeString(3, this.eventName_);
			}

			if ((this.bitField0_ & 8) != 0) {
				output.writeString(4, this.eventDate_);
			}

			// Written whenever the reference is non-null, even if the nested list is empty.
			if (this.entries != null) {
				output.writeMessage(5, this.entries);
			}

			if ((this.bitField0_ & 16) != 0) {
				output.writeInt32(6, this.isOfficial_);
			}

			super.writeTo(output);
		}

		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((this.bitField0_ & 1) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventId_);
			}

			if ((this.bitField0_ & 2) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.eventTrack_);
			}

			if ((this.bitField0_ & 4) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(3, this.eventName_);
			}

			if ((this.bitField0_ & 8) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(4, this.eventDate_);
			}

			if (this.entries != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(5, this.entries);
			}

			if ((this.bitField0_ & 16) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(6, this.isOfficial_);
			}

			return size;
		}

		public StartingGridFeedModel.StartingGrid mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				// Tags are field << 3 | wire type: 8 is field 1 as a varint, 18, 26 and 34 are
				// fields 2 to 4 as strings, 42 is field 5 as a message, and 48 is field 6 as a
				// varint.
				case 8:
					this.eventId_ = input.readInt32();
					this.bitField0_ |= 1;
					break;
				case 18:
					this.eventTrack_ = input.readString();
					this.bitField0_ |= 2;
					break;
				case 26:
					this.eventName_ = input.readString();
					this.bitField0_ |= 4;
					break;
				case 34:
					this.eventDate_ = input.readString();
					this.bitField0_ |= 8;
					break;
				case 42:
					// Repeated occurrences of field 5 merge into the same EntryList rather than
					// replacing it.
					if (this.entries == null) {
						this.entries = new EntryModel.EntryList();
					}

					input.readMessage(this.entries);
					break;
				case 48:
					this.isOfficial_ = input.readInt32();
					this.bitField0_ |= 16;
					break;
				default:
					if (!storeUnknownField(input, tag)) {
						return this;
					}
				}
			}
		}

		public static StartingGridFeedModel.StartingGrid parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new StartingGridFeedModel.StartingGrid(), data);
		}

		public static StartingGridFeedModel.StartingGrid parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new StartingGridFeedModel.StartingGrid()).mergeFrom(input);
		}
	}
}
