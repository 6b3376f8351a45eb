/*
 * Holds a race schedule as a list of Race messages and converts it to and from the protocol buffer
 * wire format, with each race stored as one length-delimited entry under field 1. Parsing starts
 * from clear(), which resets the list to a shared empty array, and then mergeFrom appends entries
 * until the input ends. writeTo and computeSerializedSize walk the same list and both skip null
 * slots, so the computed size matches the bytes written.
 */
package com.jalnenix.mobile.vzw.indycar.data.feeds.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel.Race;

import java.io.IOException;

public interface ScheduleFeedModel {

	final  class ScheduleFeed extends ExtendableMessageNano<ScheduleFeed> {

		/**
		 * Shared zero-length array, created once under the library's lazy-init lock with a second
		 * null check so that concurrent callers all get the same instance.
		 */
		private static volatile ScheduleFeed[] _emptyArray;
		public Race[] schedule;

		public ScheduleFeed() {
			clear();
		}

		public static ScheduleFeed[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ScheduleFeed[0];
					}
				}
			}
			return _emptyArray;
		}

		public ScheduleFeed clear() {
			schedule = Race.emptyArray();
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.schedule != null && this.schedule.length > 0) {
				for (int i = 0; i < this.schedule.length; i++) {
					Race element = this.schedule[i];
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
			if (this.schedule != null && this.schedule.length > 0) {
				for (int i = 0; i < this.schedule.length; i++) {
					Race element = this.schedule[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}

		@Override
		public ScheduleFeed mergeFrom(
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
					// Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. The library
					// counts the tag-10 entries that follow back to back, so the array grows only
					// once. For example, 2 existing races plus 3 incoming entries give a 5-slot
					// array, and slots 2 to 4 are filled here.
					case 10: {
						int arrayLength = WireFormatNano
								.getRepeatedFieldArrayLength(input, 10);
						int i = this.schedule == null ? 0
								: this.schedule.length;
						Race[] newArray = new Race[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.schedule, 0, newArray, 0, i);
						}
						// Every read except the last also consumes the next tag, which is known to
						// be 10. The last read leaves the following tag for the outer loop.
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new Race();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// Last one without readTag.
						newArray[i] = new Race();
						input.readMessage(newArray[i]);
						this.schedule = newArray;
						break;
					}
				}
			}
		}

		public static ScheduleFeed parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ScheduleFeed(), data);
		}

		public static ScheduleFeed parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new ScheduleFeed().mergeFrom(input);
		}
	}
}
