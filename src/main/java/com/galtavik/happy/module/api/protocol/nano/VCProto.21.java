package com.galtavik.happy.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Nano protobuf messages for rank lists. Each message's writeTo, computeSerializedSize and
 * mergeFrom must agree on field numbers and wire types, or encoded data will not read back.
 */
public interface VCProto {

    /**
     * One user entry in a rank list. Fields 1 to 11 are all used. Strings and ints left at their
     * defaults are not sent, so a reader cannot tell an empty or zero value from an absent one.
     */
    final class UserVCard extends ParcelableMessageNano {

        public static final Parcelable.Creator<UserVCard> CREATOR = new ParcelableMessageNanoCreator<>(UserVCard.class);
        /**
         * This is shared by every caller that needs a zero-length UserVCard[]. It is volatile so
         * the double-checked lazy init in emptyArray() publishes a fully built array.
         */
        private static volatile UserVCard[] _emptyArray;

        /**
         * Always returns the same zero-length instance after the first call. The second null check
         * inside the lock stops two threads from each creating one.
         */
        public static UserVCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserVCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long latelyRechargeTime;
        public String jid;
        public String avatarUrl;
        public String nickName;
        public boolean isVip;
        public int dailyTycoons;
        public String id;
        public String countryCode;
        public int latelyRechargedGems;
        public boolean isLifetimeVip;
        public int weeklyTycoons;

        public UserVCard() {
            clear();
        }

        /**
         * Resets every field to its proto default and returns this for chaining. The constructor
         * relies on it, so a new field must get its default here too.
         */
        public final UserVCard clear() {
            jid = "";
            avatarUrl = "";
            nickName = "";
            isVip = false;
            dailyTycoons = 0;
            weeklyTycoons = 0;
            latelyRechargedGems = 0;
            latelyRechargeTime = 0L;
            id = "";
            countryCode = "";
            isLifetimeVip = false;
            // -1 marks the serialized size as not yet computed, so it will be measured again after
            // the fields change.
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in field-number order. A field equal to its default is skipped,
         * except jid.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // jid is written even when it is "", so every encoded UserVCard carries at least tag
            // 1.
            output.writeString(1, this.jid);
            if (!this.avatarUrl.equals("")) {
                output.writeString(2, this.avatarUrl);
            }
            if (!this.nickName.equals("")) {
                output.writeString(3, this.nickName);
            }
            if (this.isVip) {
                output.writeBool(4, this.isVip);
            }
            if (this.dailyTycoons != 0) {
                output.writeInt32(5, this.dailyTycoons);
            }
            if (this.weeklyTycoons != 0) {
                output.writeInt32(6, this.weeklyTycoons);
            }
            if (this.latelyRechargedGems != 0) {
                output.writeInt32(7, this.latelyRechargedGems);
            }
            if (this.latelyRechargeTime != 0L) {
                output.writeInt64(8, this.latelyRechargeTime);
            }
            if (!this.id.equals("")) {
                output.writeString(9, this.id);
            }
            if (!this.countryCode.equals("")) {
                output.writeString(10, this.countryCode);
            }
            if (this.isLifetimeVip) {
                output.writeBool(11, this.isLifetimeVip);
            }
            // Writes any unknown fields kept by the superclass, after the known ones.
            super.writeTo(output);
        }

        /**
         * Must apply exactly the same skip conditions as writeTo, or the length prefix written for
         * this message as a nested item will not match its bytes.
         */
        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.jid);
            if (!this.avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
            }
            if (this.isVip) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isVip);
            }
            if (this.dailyTycoons != 0) {
                // A negative int32 takes ten bytes as a varint, so a negative count costs far more
                // than a small positive one.
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.dailyTycoons);
            }
            if (this.weeklyTycoons != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.weeklyTycoons);
            }
            if (this.latelyRechargedGems != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.latelyRechargedGems);
            }
            if (this.latelyRechargeTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.latelyRechargeTime);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.id);
            }
            if (!this.countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.countryCode);
            }
            if (this.isLifetimeVip) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.isLifetimeVip);
            }
            return size;
        }

        /**
         * Reads tags until end of input (tag 0) or an end-group tag. Each case value is
         * (fieldNumber << 3) | wireType. For example 10 = 1<<3|2 (jid, length-delimited) and 40 =
         * 5<<3|0 (dailyTycoons, varint). Merging into an already filled object overwrites only the
         * fields that are present.
         */
        @Override
        public final UserVCard mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags of unknown fields are skipped or kept by parseUnknownField. A false
                    // return means an end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        jid = input.readString();
                        break;
                    }
                    case 18: {
                        avatarUrl = input.readString();
                        break;
                    }
                    case 26: {
                        nickName = input.readString();
                        break;
                    }
                    case 32: {
                        isVip = input.readBool();
                        break;
                    }
                    case 40: {
                        dailyTycoons = input.readInt32();
                        break;
                    }
                    case 48: {
                        weeklyTycoons = input.readInt32();
                        break;
                    }
                    case 56: {
                        latelyRechargedGems = input.readInt32();
                        break;
                    }
                    case 64: {
                        latelyRechargeTime = input.readInt64();
                        break;
                    }
                    case 74: {
                        id = input.readString();
                        break;
                    }
                    case 82: {
                        countryCode = input.readString();
                        break;
                    }
                    // 88 = 11<<3|0: isLifetimeVip as a varint bool.
                    case 88: {
                        isLifetimeVip = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes, such as a truncated varint
         * or string.
         */
        public static UserVCard parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserVCard(), data);
        }

        public static UserVCard parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UserVCard().mergeFrom(input);
        }
    }

    /**
     * One anchor entry in a rank list. Field numbers 6 to 8 are not used here, so id, grade and
     * superstar keep the numbers 9 to 11. Those numbers must not change, or existing data will
     * decode into the wrong fields.
     */
    final class AnchorVCard extends ParcelableMessageNano {

        public static final Parcelable.Creator<AnchorVCard> CREATOR = new ParcelableMessageNanoCreator<>(AnchorVCard.class);
        /**
         * Shared zero-length AnchorVCard[], created lazily the same way as in UserVCard.
         */
        private static volatile AnchorVCard[] _emptyArray;

        public static AnchorVCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorVCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String jid;
        public String avatarUrl;
        public String nickName;
        public int dailyCharms;
        public int weeklyCharms;
        public int grade;
        public String id;
        public int superstar;

        public AnchorVCard() {
            clear();
        }

        /**
         * Every field must be reset here because the constructor calls this. cachedSize -1 forces
         * the size to be measured again.
         */
        public final AnchorVCard clear() {
            jid = "";
            avatarUrl = "";
            nickName = "";
            dailyCharms = 0;
            weeklyCharms = 0;
            id = "";
            grade = 0;
            superstar = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // jid is always written, even when empty. The other fields are written only when they
            // differ from their defaults.
            output.writeString(1, this.jid);
            if (!this.avatarUrl.equals("")) {
                output.writeString(2, this.avatarUrl);
            }
            if (!this.nickName.equals("")) {
                output.writeString(3, this.nickName);
            }
            if (this.dailyCharms != 0) {
                output.writeInt32(4, this.dailyCharms);
            }
            if (this.weeklyCharms != 0) {
                output.writeInt32(5, this.weeklyCharms);
            }
            if (!this.id.equals("")) {
                output.writeString(9, this.id);
            }
            if (this.grade != 0) {
                output.writeInt32(10, this.grade);
            }
            if (this.superstar != 0) {
                output.writeInt32(11, this.superstar);
            }
            super.writeTo(output);
        }

        /**
         * The skip conditions must match writeTo field for field.
         */
        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.jid);
            if (!this.avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
            }
            if (this.dailyCharms != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.dailyCharms);
            }
            if (this.weeklyCharms != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.weeklyCharms);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.id);
            }
            if (this.grade != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.grade);
            }
            if (this.superstar != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.superstar);
            }
            return size;
        }

        /**
         * The tags follow (field << 3) | wireType. 32 and 40 are fields 4 and 5 as varints. 74 is
         * field 9 as a string. 80 and 88 are fields 10 and 11 as varints.
         */
        @Override
        public final AnchorVCard mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        jid = input.readString();
                        break;
                    }
                    case 18: {
                        avatarUrl = input.readString();
                        break;
                    }
                    case 26: {
                        nickName = input.readString();
                        break;
                    }
                    case 32: {
                        dailyCharms = input.readInt32();
                        break;
                    }
                    case 40: {
                        weeklyCharms = input.readInt32();
                        break;
                    }
                    case 74: {
                        id = input.readString();
                        break;
                    }
                    // 80 = 10<<3|0: grade.
                    case 80: {
                        grade = input.readInt32();
                        break;
                    }
                    case 88: {
                        superstar = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AnchorVCard parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorVCard(), data);
        }

        public static AnchorVCard parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AnchorVCard().mergeFrom(input);
        }
    }

    /**
     * A page of rank lists. Fields 2 to 7 are repeated nested messages. index and hasMore look
     * like paging state, but nothing shown here checks or uses them.
     */
    final class RankResponse extends ParcelableMessageNano {

        public static final Parcelable.Creator<RankResponse> CREATOR = new ParcelableMessageNanoCreator<>(RankResponse.class);
        private static volatile RankResponse[] _emptyArray;

        public static RankResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;
        /**
         * For each of these arrays, an empty array and null encode the same way, as nothing at
         * all.
         */
        public UserVCard[] latelyRechargedUsers;
        public UserVCard[] topFans;
        public UserVCard[] dailyTycoons;
        public UserVCard[] weeklyTycoons;

        public AnchorVCard[] dailyCharms;
        public AnchorVCard[] weeklyCharms;

        public int index;
        public boolean hasMore;

        public RankResponse() {
            clear();
        }

        /**
         * The arrays are set to the shared empty instances, not to null, so a reader can iterate
         * them without a null check.
         */
        public final RankResponse clear() {
            status = 0;
            topFans = UserVCard.emptyArray();
            latelyRechargedUsers = UserVCard.emptyArray();
            dailyTycoons = UserVCard.emptyArray();
            weeklyTycoons = UserVCard.emptyArray();
            dailyCharms = AnchorVCard.emptyArray();
            weeklyCharms = AnchorVCard.emptyArray();
            index = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * status (field 1) is always written, even when 0. Each repeated entry is written as its
         * own length-delimited field with the same tag.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.status);
            // Null items are skipped, so a decoded array can be shorter than the one that was
            // written.
            if (this.topFans != null && this.topFans.length > 0) {
                for (UserVCard item : topFans) {
                    if (item != null) {
                        output.writeMessage(2, item);
                    }
                }
            }
            if (this.latelyRechargedUsers != null && this.latelyRechargedUsers.length > 0) {
                for (UserVCard item : latelyRechargedUsers) {
                    if (item != null) {
                        output.writeMessage(3, item);
                    }
                }
            }
            if (this.dailyTycoons != null && this.dailyTycoons.length > 0) {
                for (UserVCard item : dailyTycoons) {
                    if (item != null) {
                        output.writeMessage(4, item);
                    }
                }
            }
            if (this.weeklyTycoons != null && this.weeklyTycoons.length > 0) {
                for (UserVCard item : weeklyTycoons) {
                    if (item != null) {
                        output.writeMessage(5, item);
                    }
                }
            }
            if (this.dailyCharms != null && this.dailyCharms.length > 0) {
                for (AnchorVCard item : dailyCharms) {
                    if (item != null) {
                        output.writeMessage(6, item);
                    }
                }
            }
            if (this.weeklyCharms != null && this.weeklyCharms.length > 0) {
                for (AnchorVCard item : weeklyCharms) {
                    if (item != null) {
                        output.writeMessage(7, item);
                    }
                }
            }
            if (this.index != 0) {
                output.writeInt32(8, this.index);
            }
            if (this.hasMore) {
                output.writeBool(9, this.hasMore);
            }
            super.writeTo(output);
        }

        /**
         * Each item adds its tag, its length varint and its own computed size. Null items are
         * skipped here as well, to match writeTo.
         */
        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.topFans != null && this.topFans.length > 0) {
                for (UserVCard item : topFans) {
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                    }
                }
            }
            if (this.latelyRechargedUsers != null && this.latelyRechargedUsers.length > 0) {
                for (UserVCard item : latelyRechargedUsers) {
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, item);
                    }
                }
            }
            if (this.dailyTycoons != null && this.dailyTycoons.length > 0) {
                for (UserVCard item : dailyTycoons) {
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, item);
                    }
                }
            }
            if (this.weeklyTycoons != null && this.weeklyTycoons.length > 0) {
                for (UserVCard item : weeklyTycoons) {
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, item);
                    }
                }
            }
            if (this.dailyCharms != null && this.dailyCharms.length > 0) {
                for (AnchorVCard item : dailyCharms) {
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, item);
                    }
                }
            }
            if (this.weeklyCharms != null && this.weeklyCharms.length > 0) {
                for (AnchorVCard item : weeklyCharms) {
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, item);
                    }
                }
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.index);
            }
            if (this.hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.hasMore);
            }
            return size;
        }

        /**
         * For the repeated fields, the decoded items are appended to the existing arrays rather
         * than replacing them. Merging the same bytes twice therefore doubles every list, while
         * scalars are just overwritten.
         */
        @Override
        public final RankResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Counts how many consecutive entries share tag 18, starting with the one
                        // just read, then rewinds the input. So arrayLength is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // This appends to the existing items. For example, with 2 items already
                        // held and a run of 3 new ones, the new array is 5 long and reading starts
                        // at index 2.
                        int i = topFans == null ? 0 : topFans.length;
                        UserVCard[] newArray = new UserVCard[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(topFans, 0, newArray, 0, i);
                        }
                        // Each loop pass reads one message and then consumes the next tag. The run
                        // count guarantees that tag is another 18.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserVCard();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last item is read without consuming a tag, so the outer readTag()
                        // sees whatever field follows the run.
                        newArray[i] = new UserVCard();
                        input.readMessage(newArray[i]);
                        topFans = newArray;
                        break;
                    }
                    case 26: {
                        // Same run-and-append scheme as topFans, for tag 26 (field 3).
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = latelyRechargedUsers == null ? 0 : latelyRechargedUsers.length;
                        UserVCard[] newArray = new UserVCard[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(latelyRechargedUsers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserVCard();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserVCard();
                        input.readMessage(newArray[i]);
                        latelyRechargedUsers = newArray;
                        break;
                    }
                    case 34: {
                        // Same scheme for tag 34 (field 4).
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = dailyTycoons == null ? 0 : dailyTycoons.length;
                        UserVCard[] newArray = new UserVCard[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(dailyTycoons, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserVCard();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserVCard();
                        input.readMessage(newArray[i]);
                        dailyTycoons = newArray;
                        break;
                    }
                    case 42: {
                        // Same scheme for tag 42 (field 5).
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = weeklyTycoons == null ? 0 : weeklyTycoons.length;
                        UserVCard[] newArray = new UserVCard[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(weeklyTycoons, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserVCard();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserVCard();
                        input.readMessage(newArray[i]);
                        weeklyTycoons = newArray;
                        break;
                    }
                    case 50: {
                        // Same scheme for tag 50 (field 6), building AnchorVCard items.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = dailyCharms == null ? 0 : dailyCharms.length;
                        AnchorVCard[] newArray = new AnchorVCard[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(dailyCharms, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AnchorVCard();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AnchorVCard();
                        input.readMessage(newArray[i]);
                        dailyCharms = newArray;
                        break;
                    }
                    case 58: {
                        // Same scheme for tag 58 (field 7), building AnchorVCard items.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = weeklyCharms == null ? 0 : weeklyCharms.length;
                        AnchorVCard[] newArray = new AnchorVCard[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(weeklyCharms, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AnchorVCard();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AnchorVCard();
                        input.readMessage(newArray[i]);
                        weeklyCharms = newArray;
                        break;
                    }
                    // 64 = 8<<3|0: index as a varint. A missing index stays 0 from clear().
                    case 64: {
                        index = input.readInt32();
                        break;
                    }
                    // 72 = 9<<3|0: hasMore. It is written only when true, so a missing field means
                    // false.
                    case 72: {
                        hasMore = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance, so the arrays start empty and contain only the decoded
         * items.
         */
        public static RankResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankResponse(), data);
        }

        public static RankResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RankResponse().mergeFrom(input);
        }
    }
}
