/*
 * Models a social feed as protocol buffer messages: a feed is a list of tweets, and each tweet
 * carries an author, text, an optional link and counters, a list of typed entities and possibly a
 * nested retweeted tweet of the same type. Each message resets to defaults in clear(), measures
 * its encoding in computeSerializedSize and encodes itself in writeTo. Those two methods must test
 * the same conditions, or the cached size will not match the bytes written. mergeFrom reads tags
 * until the input ends and keeps unrecognised fields through the base class, and parseFrom runs it
 * on a freshly cleared instance.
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

public interface SocialFeedModel {

	/**
	 * Allowed values for TweetEntity.type; mergeFrom accepts only these five numbers.
	 */
	interface TweetEntityType {
		int TYPE_HASHTAG = 1;
		int TYPE_URL = 2;
		int TYPE_USER_MENTION = 3;
		int TYPE_MEDIA = 4;
		int TYPE_OTHER = 5;
	}

	final class SocialFeed extends ExtendableMessageNano<SocialFeed> {

		/**
		 * Lazily created shared empty array. clear() uses Tweet's version of this array, so a
		 * cleared feed holds a zero-length tweet list rather than null.
		 */
		private static volatile SocialFeed[] _emptyArray;
		public Tweet[] tweets;

		public SocialFeed() {
			clear();
		}

		public static SocialFeed[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new SocialFeed[0];
					}
				}
			}
			return _emptyArray;
		}

		public SocialFeed clear() {
			tweets = Tweet.emptyArray();
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// Null slots are skipped rather than written, matching the same check in
			// computeSerializedSize.
			if (this.tweets != null && this.tweets.length > 0) {
				for (int i = 0; i < this.tweets.length; i++) {
					Tweet element = this.tweets[i];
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
			if (this.tweets != null && this.tweets.length > 0) {
				for (int i = 0; i < this.tweets.length; i++) {
					Tweet element = this.tweets[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}

		@Override
		public SocialFeed mergeFrom(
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
					// Tag 10 is field 1, wire type 2. Incoming tweets are appended after any
					// already present, in a single resize sized by the count of consecutive tag-10
					// entries.
					case 10: {
						int arrayLength = WireFormatNano
								.getRepeatedFieldArrayLength(input, 10);
						int i = this.tweets == null ? 0 : this.tweets.length;
						Tweet[] newArray = new Tweet[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.tweets, 0, newArray, 0, i);
						}
						// All reads but the last also consume the next tag, which must be another
						// 10. The last read leaves the next tag for the loop's own readTag.
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new Tweet();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// Last one without readTag.
						newArray[i] = new Tweet();
						input.readMessage(newArray[i]);
						this.tweets = newArray;
						break;
					}
				}
			}
		}

		public static SocialFeed parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new SocialFeed(), data);
		}

		public static SocialFeed parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new SocialFeed().mergeFrom(input);
		}
	}

	final class Tweet extends ExtendableMessageNano<Tweet> {

		private static volatile Tweet[] _emptyArray;
		/**
		 * Presence bits for the four optional fields: 0x1 is tweetLink_, 0x2 is retweetCount_, 0x4
		 * is favoritesCount_ and 0x8 is createdAtUtc_. The bit, not the value, decides whether a
		 * field is written, so a count set to 0 is still sent while a cleared count is not.
		 */
		private int bitField0_;
		public Author author;
		public String text;
		public String createdAt;
		private String tweetLink_;
		private int retweetCount_;
		private int favoritesCount_;
		private long createdAtUtc_;
		public TweetEntity[] entity;
		public Tweet retweetedStatus;

		public Tweet() {
			clear();
		}

		public static Tweet[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Tweet[0];
					}
				}
			}
			return _emptyArray;
		}

		public String getTweetLink() {
			return tweetLink_;
		}

		/**
		 * Null is refused with NullPointerException. Setting bit 0x1 makes writeTo emit field 4
		 * even when the value equals the empty default.
		 */
		public Tweet setTweetLink(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x1;
			tweetLink_ = value;
			return this;
		}

		public boolean hasTweetLink() {
			return (bitField0_ & 0x1) != 0;
		}

		/**
		 * Restores the same empty default that clear() uses and drops bit 0x1, so writeTo omits
		 * field 4.
		 */
		public Tweet clearTweetLink() {
			tweetLink_ = "";
			bitField0_ = (bitField0_ & ~0x1);
			return this;
		}

		public int getRetweetCount() {
			return retweetCount_;
		}

		/**
		 * Any int is accepted, including 0. Bit 0x2 is what lets an explicit 0 be told apart from
		 * an unset count.
		 */
		public Tweet setRetweetCount(int value) {
			retweetCount_ = value;
			bitField0_ |= 0x2;
			return this;
		}

		public boolean hasRetweetCount() {
			return (bitField0_ & 0x2) != 0;
		}

		public Tweet clearRetweetCount() {
			retweetCount_ = 0;
			bitField0_ = (bitField0_ & ~0x2);
			return this;
		}

		public int getFavoritesCount() {
			return favoritesCount_;
		}

		public Tweet setFavoritesCount(int value) {
			favoritesCount_ = value;
			bitField0_ |= 0x4;
			return this;
		}

		public boolean hasFavoritesCount() {
			return (bitField0_ & 0x4) != 0;
		}

		public Tweet clearFavoritesCount() {
			favoritesCount_ = 0;
			bitField0_ = (bitField0_ & ~0x4);
			return this;
		}

		public long getCreatedAtUtc() {
			return createdAtUtc_;
		}

		public Tweet setCreatedAtUtc(long value) {
			createdAtUtc_ = value;
			bitField0_ |= 0x8;
			return this;
		}

		public boolean hasCreatedAtUtc() {
			return (bitField0_ & 0x8) != 0;
		}

		public Tweet clearCreatedAtUtc() {
			createdAtUtc_ = 0L;
			bitField0_ = (bitField0_ & ~0x8);
			return this;
		}

		/**
		 * bitField0_ is zeroed so every optional field reads as absent. author and retweetedStatus
		 * become null, which writeTo skips, while text and createdAt become empty strings, which
		 * writeTo still writes.
		 */
		public Tweet clear() {
			bitField0_ = 0;
			author = null;
			text = "";
			createdAt = "";
			tweetLink_ = "";
			entity = TweetEntity.emptyArray();
			retweetedStatus = null;
			retweetCount_ = 0;
			favoritesCount_ = 0;
			createdAtUtc_ = 0L;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.author != null) {
				output.writeMessage(1, this.author);
			}
			// Fields 2 and 3 are written unconditionally, so an empty text still costs a tag byte
			// plus a zero length byte.
			output.writeString(2, this.text);
			output.writeString(3, this.createdAt);
			if ((bitField0_ & 0x1) != 0) {
				output.writeString(4, this.tweetLink_);
			}
			if (this.entity != null && this.entity.length > 0) {
				for (int i = 0; i < this.entity.length; i++) {
					TweetEntity element = this.entity[i];
					if (element != null) {
						output.writeMessage(5, element);
					}
				}
			}
			// No field 6 is written here. The retweet is field 7 and is encoded recursively
			// through these same Tweet methods.
			if (this.retweetedStatus != null) {
				output.writeMessage(7, this.retweetedStatus);
			}
			if ((bitField0_ & 0x2) != 0) {
				output.writeInt32(8, this.retweetCount_);
			}
			if ((bitField0_ & 0x4) != 0) {
				output.writeInt32(9, this.favoritesCount_);
			}
			if ((bitField0_ & 0x8) != 0) {
				output.writeInt64(10, this.createdAtUtc_);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Each term mirrors a branch of writeTo under the same condition. A new field has to
			// be added in both places.
			if (this.author != null) {
				size += CodedOutputByteBufferNano
						.computeMessageSize(1, this.author);
			}
			size += CodedOutputByteBufferNano
					.computeStringSize(2, this.text);
			size += CodedOutputByteBufferNano
					.computeStringSize(3, this.createdAt);
			if ((bitField0_ & 0x1) != 0) {
				size += CodedOutputByteBufferNano
						.computeStringSize(4, this.tweetLink_);
			}
			if (this.entity != null && this.entity.length > 0) {
				for (int i = 0; i < this.entity.length; i++) {
					TweetEntity element = this.entity[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(5, element);
					}
				}
			}
			if (this.retweetedStatus != null) {
				size += CodedOutputByteBufferNano
						.computeMessageSize(7, this.retweetedStatus);
			}
			if ((bitField0_ & 0x2) != 0) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(8, this.retweetCount_);
			}
			if ((bitField0_ & 0x4) != 0) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(9, this.favoritesCount_);
			}
			if ((bitField0_ & 0x8) != 0) {
				size += CodedOutputByteBufferNano
						.computeInt64Size(10, this.createdAtUtc_);
			}
			return size;
		}

		@Override
		public Tweet mergeFrom(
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
					// Tag 10 is field 1 as a message. An existing author is merged into rather
					// than replaced, so a second author entry overwrites only the fields it
					// carries.
					case 10: {
						if (this.author == null) {
							this.author = new Author();
						}
						input.readMessage(this.author);
						break;
					}
					case 18: {
						this.text = input.readString();
						break;
					}
					case 26: {
						this.createdAt = input.readString();
						break;
					}
					// Tag 34 is (4 << 3) | 2. Reading the link sets bit 0x1, so a parsed link is
					// written back out even if it is empty.
					case 34: {
						this.tweetLink_ = input.readString();
						bitField0_ |= 0x1;
						break;
					}
					// Tag 42 is field 5. Entities are appended with the same count-then-fill
					// pattern used for the feed's tweet list.
					case 42: {
						int arrayLength = WireFormatNano
								.getRepeatedFieldArrayLength(input, 42);
						int i = this.entity == null ? 0 : this.entity.length;
						TweetEntity[] newArray = new TweetEntity[i
								+ arrayLength];
						if (i != 0) {
							System
									.arraycopy(this.entity, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new TweetEntity();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// Last one without readTag.
						newArray[i] = new TweetEntity();
						input.readMessage(newArray[i]);
						this.entity = newArray;
						break;
					}
					// Tag 58 is field 7. As with author, an existing retweet is merged into rather
					// than replaced.
					case 58: {
						if (this.retweetedStatus == null) {
							this.retweetedStatus = new Tweet();
						}
						input.readMessage(this.retweetedStatus);
						break;
					}
					// Tags 64, 72 and 80 are fields 8, 9 and 10 with wire type 0, a varint; for
					// example, 64 = (8 << 3) | 0. Each case also sets its presence bit.
					case 64: {
						this.retweetCount_ = input.readInt32();
						bitField0_ |= 0x2;
						break;
					}
					case 72: {
						this.favoritesCount_ = input.readInt32();
						bitField0_ |= 0x4;
						break;
					}
					case 80: {
						this.createdAtUtc_ = input.readInt64();
						bitField0_ |= 0x8;
						break;
					}
				}
			}
		}

		public static Tweet parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Tweet(), data);
		}

		public static Tweet parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Tweet().mergeFrom(input);
		}
	}

	final class Author extends ExtendableMessageNano<Author> {

		public String name;
		public String avatarUrl;
		public String username;

		private static volatile Author[] _emptyArray;

		public Author() {
			clear();
		}

		public static Author[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Author[0];
					}
				}
			}
			return _emptyArray;
		}

		public Author clear() {
			name = "";
			avatarUrl = "";
			username = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		/**
		 * All three strings are written even when empty, so every Author encodes fields 1 to 3.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			{
				output.writeString(1, this.name);
			}
			{
				output.writeString(2, this.avatarUrl);
			}
			{
				output.writeString(3, this.username);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			{
				size += CodedOutputByteBufferNano
						.computeStringSize(1, this.name);
			}
			{
				size += CodedOutputByteBufferNano
						.computeStringSize(2, this.avatarUrl);
			}
			{
				size += CodedOutputByteBufferNano
						.computeStringSize(3, this.username);
			}
			return size;
		}

		@Override
		public Author mergeFrom(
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
					// Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings. A repeated
					// tag overwrites the earlier value.
					case 10: {
						this.name = input.readString();
						break;
					}
					case 18: {
						this.avatarUrl = input.readString();
						break;
					}
					case 26: {
						this.username = input.readString();
						break;
					}
				}
			}
		}

		public static Author parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Author(), data);
		}

		public static Author parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Author().mergeFrom(input);
		}
	}

	final class TweetEntity extends ExtendableMessageNano<TweetEntity> {

		private static volatile TweetEntity[] _emptyArray;
		public int type;
		public String entity;

		public TweetEntity() {
			clear();
		}

		public static TweetEntity[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new TweetEntity[0];
					}
				}
			}
			return _emptyArray;
		}

		public TweetEntity clear() {
			// type defaults to TYPE_HASHTAG (1), so an entity parsed without field 1 reports a
			// hashtag.
			type = TweetEntityType.TYPE_HASHTAG;
			entity = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// type is always written as an int32, even when it holds the default, unlike Tweet's
			// optional fields.
			output.writeInt32(1, this.type);
			output.writeString(2, this.entity);
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano
					.computeInt32Size(1, this.type);
			size += CodedOutputByteBufferNano
					.computeStringSize(2, this.entity);
			return size;
		}

		@Override
		public TweetEntity mergeFrom(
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
					// Tag 8 is field 1 as a varint. Numbers outside 1 to 5 are read and dropped,
					// leaving type at its previous value; for example, 7 arriving on a cleared
					// entity leaves type at 1.
					case 8: {
						int value = input.readInt32();
						switch (value) {
							case TweetEntityType.TYPE_HASHTAG:
							case TweetEntityType.TYPE_URL:
							case TweetEntityType.TYPE_USER_MENTION:
							case TweetEntityType.TYPE_MEDIA:
							case TweetEntityType.TYPE_OTHER:
								this.type = value;
								break;
						}
						break;
					}
					case 18: {
						this.entity = input.readString();
						break;
					}
				}
			}
		}

		public static TweetEntity parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TweetEntity(), data);
		}

		public static TweetEntity parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new TweetEntity().mergeFrom(input);
		}
	}
}
