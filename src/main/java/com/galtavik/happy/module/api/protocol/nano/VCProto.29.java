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
 * Message types for account and work data. Each one serializes to the protobuf wire format, and in
 * each the field numbers in writeTo, computeSerializedSize and the tags in mergeFrom must agree.
 */
public interface VCProto {

    final class WorkInfo extends ParcelableMessageNano {

        /**
         * Lets the message travel in a Parcel through its serialized bytes.
         */
        public static final Parcelable.Creator<WorkInfo> CREATOR = new ParcelableMessageNanoCreator<>(WorkInfo.class);
        private static volatile WorkInfo[] _emptyArray;
        public String belongTo;
        public String reportTo;
        public boolean hasConfirm;
        public String managerJid;
        public int editStatus;

        /**
         * Starts every field at its default, so that writeTo and the size computation never see a
         * null string.
         */
        public WorkInfo() {
            clear();
        }

        /**
         * Lazily creates one shared zero-length array, using double-checked locking on the
         * library's lock. The volatile field makes the published array visible to other threads.
         * Callers must not rely on getting a distinct instance.
         */
        public static WorkInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WorkInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
         */
        public static WorkInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkInfo(), data);
        }

        public static WorkInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WorkInfo().mergeFrom(input);
        }

        public final WorkInfo clear() {
            belongTo = "";
            reportTo = "";
            hasConfirm = false;
            managerJid = "";
            editStatus = 0;
            // -1 marks the cached serialized size as not yet computed. Clearing the fields must
            // reset it, or a stale size would be reused.
            cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields equal to their default ("" , false or 0) are not written. A reader therefore
            // cannot tell an unset field from one set to the default.
            if (!belongTo.equals("")) {
                output.writeString(1, belongTo);
            }
            if (!reportTo.equals("")) {
                output.writeString(2, reportTo);
            }
            if (hasConfirm) {
                output.writeBool(3, hasConfirm);
            }
            if (!managerJid.equals("")) {
                output.writeString(4, managerJid);
            }
            if (editStatus != 0) {
                output.writeInt32(5, editStatus);
            }
            super.writeTo(output);
        }

        /**
         * Every condition here must mirror writeTo exactly. The nested-message writers use this
         * size as the length prefix, so any mismatch corrupts the bytes of the enclosing message.
         * The two locals only alternate as a running total.
         */
        public final int computeSerializedSize() {
            int j = super.computeSerializedSize();
            int i = j;
            if (!belongTo.equals("")) {
                i = j + CodedOutputByteBufferNano.computeStringSize(1, belongTo);
            }
            j = i;
            if (!reportTo.equals("")) {
                j = i + CodedOutputByteBufferNano.computeStringSize(2, reportTo);
            }
            i = j;
            if (hasConfirm) {
                i = j + CodedOutputByteBufferNano.computeBoolSize(3, hasConfirm);
            }
            j = i;
            if (!managerJid.equals("")) {
                j = i + CodedOutputByteBufferNano.computeStringSize(4, managerJid);
            }
            i = j;
            if (editStatus != 0) {
                i = j + CodedOutputByteBufferNano.computeInt32Size(5, editStatus);
            }
            return i;
        }

        /**
         * Reads tags until the input ends or an end-group tag appears. Each tag is the field
         * number shifted left by 3, OR'd with the wire type: 10 is field 1 as a length-delimited
         * string, 24 is field 3 as a varint, and 40 is field 5 as a varint. A field that appears
         * more than once keeps the last value read.
         */
        public final WorkInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                switch (i) {
                    default:
                        // Unknown tags are skipped rather than stored, so re-serializing drops
                        // them. A false result means an end-group tag was reached, which ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, i)) {
                            return this;
                        }
                        break;
                    // readTag returns 0 at the end of the input or at the current pushed limit.
                    case 0:
                        return this;
                    case 10:
                        belongTo = input.readString();
                        break;
                    case 18:
                        reportTo = input.readString();
                        break;
                    case 24:
                        hasConfirm = input.readBool();
                        break;
                    case 34:
                        managerJid = input.readString();
                        break;
                    case 40:
                        editStatus = input.readInt32();
                }
            }
        }
    }

    final class SentGift extends ParcelableMessageNano {

        public static final Parcelable.Creator<SentGift> CREATOR = new ParcelableMessageNanoCreator<>(SentGift.class);
        private static volatile SentGift[] _emptyArray;
        public String id;
        public int count;

        public SentGift() {
            clear();
        }

        public static SentGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SentGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SentGift parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SentGift(), data);
        }

        public static SentGift parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SentGift().mergeFrom(input);
        }

        public final SentGift clear() {
            id = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // id is written even when empty, costing 2 bytes (tag 10 plus a zero length).
            // computeSerializedSize counts it without a condition too, so both must change
            // together.
            output.writeString(1, id);
            if (count != 0) {
                output.writeInt32(2, count);
            }
            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int j = super.computeSerializedSize();
            // Always counted, matching the write of field 1 with no condition in writeTo.
            int i = j + CodedOutputByteBufferNano.computeStringSize(1, id);
            j = i;
            if (count != 0) {
                j = i + CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            return j;
        }

        public final SentGift mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                switch (i) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, i)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 16:
                        count = input.readInt32();
                }
            }
        }
    }

    final class ReceivedGift extends ParcelableMessageNano {

        public static final Parcelable.Creator<ReceivedGift> CREATOR = new ParcelableMessageNanoCreator<>(ReceivedGift.class);
        private static volatile ReceivedGift[] _emptyArray;
        public String id;
        public int count;

        public ReceivedGift() {
            clear();
        }

        public static ReceivedGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceivedGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReceivedGift parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceivedGift(), data);
        }

        public static ReceivedGift parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReceivedGift().mergeFrom(input);
        }

        public final ReceivedGift clear() {
            id = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // id is written even when empty, costing 2 bytes (tag 10 plus a zero length).
            // computeSerializedSize counts it without a condition too, so both must change
            // together.
            output.writeString(1, id);
            if (count != 0) {
                output.writeInt32(2, count);
            }
            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int j = super.computeSerializedSize();
            // Always counted, matching the write of field 1 with no condition in writeTo.
            int i = j + CodedOutputByteBufferNano.computeStringSize(1, id);
            j = i;
            if (count != 0) {
                j = i + CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            return j;
        }

        public final ReceivedGift mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                switch (i) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, i)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 16:
                        count = input.readInt32();
                }
            }
        }
    }

    final class AnchorAccount extends ParcelableMessageNano {

        public static final Parcelable.Creator<AnchorAccount> CREATOR = new ParcelableMessageNanoCreator<>(AnchorAccount.class);
        private static volatile AnchorAccount[] _emptyArray;
        public long charms;
        public int msgChatPrice;
        public ReceivedGift[] receivedGifts;
        public int videoChatPrice;
        public int inviteVideoCounts;
        public int vipChatPrice;
        public int grade;
        public int superstar;

        public AnchorAccount() {
            clear();
        }

        public static AnchorAccount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorAccount[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AnchorAccount parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorAccount(), data);
        }

        public static AnchorAccount parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AnchorAccount().mergeFrom(input);
        }

        public final AnchorAccount clear() {
            charms = 0L;
            msgChatPrice = 0;
            videoChatPrice = 0;
            // The shared zero-length array keeps receivedGifts non-null after clear. The writers
            // also tolerate null when the field is assigned null later.
            receivedGifts = ReceivedGift.emptyArray();
            inviteVideoCounts = 0;
            vipChatPrice = 0;
            grade = 0;
            superstar = 0;
            cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // charms is written as int64. A negative value costs 10 bytes on the wire.
            if (charms != 0L) {
                output.writeInt64(1, charms);
            }
            if (msgChatPrice != 0) {
                output.writeInt32(2, msgChatPrice);
            }
            if (videoChatPrice != 0) {
                output.writeInt32(3, videoChatPrice);
            }
            // Null entries in the array are skipped here, and the size loop skips them too, so the
            // two stay consistent.
            if ((receivedGifts != null) && (receivedGifts.length > 0)) {
                for (int i = 0; i < receivedGifts.length; i++) {
                    ReceivedGift gift = receivedGifts[i];
                    if (gift != null) {
                        output.writeMessage(4, gift);
                    }
                }
            }
            if (this.inviteVideoCounts != 0) {
                output.writeInt32(5, this.inviteVideoCounts);
            }
            if (this.vipChatPrice != 0) {
                output.writeInt32(6, this.vipChatPrice);
            }
            // Field numbers jump from 6 to 8. Field 7 is neither written nor read here, and a tag
            // 56 on input falls to the default branch and is skipped.
            if (this.grade != 0) {
                output.writeInt32(8, this.grade);
            }
            if (this.superstar != 0) {
                output.writeInt32(9, this.superstar);
            }
            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int j = super.computeSerializedSize();
            int i = j;
            if (charms != 0L) {
                i = j + CodedOutputByteBufferNano.computeInt64Size(1, charms);
            }
            j = i;
            if (msgChatPrice != 0) {
                j = i + CodedOutputByteBufferNano.computeInt32Size(2, msgChatPrice);
            }
            i = j;
            if (videoChatPrice != 0) {
                i = j + CodedOutputByteBufferNano.computeInt32Size(3, videoChatPrice);
            }
            j = i;
            // Adds the length-prefixed size of each non-null gift under field 4. A null or empty
            // array adds nothing.
            if (receivedGifts != null) {
                j = i;
                if (receivedGifts.length > 0) {
                    for (int k = 0; ; k++) {
                        j = i;
                        if (k < receivedGifts.length) {
                            ReceivedGift gift = receivedGifts[k];
                            j = i;
                            if (gift != null) {
                                j = i + CodedOutputByteBufferNano.computeMessageSize(4, gift);
                            }
                            i = j;
                            continue;
                        }
                        break;
                    }
                }
            }
            i = j;
            if (this.inviteVideoCounts != 0) {
                i = j + CodedOutputByteBufferNano.computeInt32Size(5, this.inviteVideoCounts);
            }
            j = i;
            if (this.vipChatPrice != 0) {
                j = i + CodedOutputByteBufferNano.computeInt32Size(6, this.vipChatPrice);
            }
            i = j;
            if (this.grade != 0) {
                i = j + CodedOutputByteBufferNano.computeInt32Size(8, this.grade);
            }
            j = i;
            if (this.superstar != 0) {
                j = i + CodedOutputByteBufferNano.computeInt32Size(9, this.superstar);
            }
            return j;
        }

        public final AnchorAccount mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                switch (i) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, i)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:
                        charms = input.readInt64();
                        break;
                    case 16:
                        msgChatPrice = input.readInt32();
                        break;
                    case 24:
                        videoChatPrice = input.readInt32();
                        break;
                    case 34:
                        // Counts how many field-4 tags follow in a row, and rewinds so the first
                        // element is read next. Received elements are appended to any gifts
                        // already in the array, which gives merge semantics rather than
                        // replacement.
                        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        if (receivedGifts == null) {
                            i = 0;
                        } else {
                            i = receivedGifts.length;
                        }
                        // Example: 2 existing gifts plus a run of 3 tags gives an array of 5, and
                        // slots 2 to 4 are filled from the input.
                        ReceivedGift[] gifts = new ReceivedGift[i + j];
                        j = i;
                        if (i != 0) {
                            System.arraycopy(receivedGifts, 0, gifts, 0, i);
                            j = i;
                        }
                        // Every element except the last is followed by another tag 34, which
                        // readTag consumes here. The last element is read without consuming a tag,
                        // so the outer loop reads the tag that follows this run.
                        for (; j < gifts.length - 1; j++) {
                            gifts[j] = new ReceivedGift();
                            input.readMessage(gifts[j]);
                            input.readTag();
                        }
                        gifts[j] = new ReceivedGift();
                        input.readMessage(gifts[j]);
                        receivedGifts = gifts;
                        break;
                    case 40:
                        inviteVideoCounts = input.readInt32();
                        break;
                    case 48:
                        vipChatPrice = input.readInt32();
                        break;
                    // Tag 64 is field 8 and tag 72 is field 9, both varints.
                    case 64:
                        grade = input.readInt32();
                        break;
                    case 72:
                        superstar = input.readInt32();
                }
            }
        }
    }

    final class UserAccount extends ParcelableMessageNano {

        public static final Parcelable.Creator<UserAccount> CREATOR = new ParcelableMessageNanoCreator<>(UserAccount.class);
        private static volatile UserAccount[] _emptyArray;
        public boolean isVip;
        public long gemsBalance;
        public long tycoonValue;
        public int freeMsgsBalance;
        public int[] purchasedEmojis;
        public boolean paid;
        public SentGift[] sentGifts;
        public boolean isLifetimeVip;
        public int primeGrade;
        public int purchaseGems;

        public UserAccount() {
            clear();
        }

        public static UserAccount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAccount[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UserAccount parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAccount(), data);
        }

        public static UserAccount parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UserAccount().mergeFrom(input);
        }

        public final UserAccount clear() {
            isVip = false;
            gemsBalance = 0L;
            tycoonValue = 0L;
            freeMsgsBalance = 0;
            // Both repeated fields start as shared zero-length arrays rather than null. mergeFrom
            // replaces them with new arrays instead of writing into them.
            purchasedEmojis = WireFormatNano.EMPTY_INT_ARRAY;
            paid = false;
            sentGifts = SentGift.emptyArray();
            isLifetimeVip = false;
            primeGrade = 0;
            purchaseGems = 0;
            cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (isVip) {
                output.writeBool(1, isVip);
            }
            if (gemsBalance != 0L) {
                output.writeInt64(2, gemsBalance);
            }
            if (tycoonValue != 0L) {
                output.writeInt64(3, tycoonValue);
            }
            if (freeMsgsBalance != 0) {
                output.writeInt32(4, freeMsgsBalance);
            }
            // Written unpacked, one tag 40 per element. computeSerializedSize assumes this layout.
            if ((purchasedEmojis != null) && (purchasedEmojis.length > 0)) {
                for (int i = 0; i < purchasedEmojis.length; i++) {
                    output.writeInt32(5, purchasedEmojis[i]);
                }
            }
            if (paid) {
                output.writeBool(6, paid);
            }
            if ((sentGifts != null) && (sentGifts.length > 0)) {
                for (int j = 0; j < sentGifts.length; j++) {
                    SentGift gift = sentGifts[j];
                    if (gift != null) {
                        output.writeMessage(7, gift);
                    }
                }
            }
            if (isLifetimeVip) {
                output.writeBool(8, isLifetimeVip);
            }
            // Fields 9 and 10 are not used in this message. Tags 72 to 87 on input are skipped as
            // unknown.
            if (this.primeGrade != 0) {
                output.writeInt32(11, this.primeGrade);
            }
            if (this.purchaseGems != 0) {
                output.writeInt32(12, this.purchaseGems);
            }
            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int j = super.computeSerializedSize();
            int i = j;
            if (isVip) {
                i = j + CodedOutputByteBufferNano.computeBoolSize(1, isVip);
            }
            j = i;
            if (gemsBalance != 0L) {
                j = i + CodedOutputByteBufferNano.computeInt64Size(2, gemsBalance);
            }
            i = j;
            if (tycoonValue != 0L) {
                i = j + CodedOutputByteBufferNano.computeInt64Size(3, tycoonValue);
            }
            j = i;
            if (freeMsgsBalance != 0) {
                j = i + CodedOutputByteBufferNano.computeInt32Size(4, freeMsgsBalance);
            }
            int k = j;
            // Must match writeTo, which writes one tag-40 varint per element. Example: [1, 300]
            // gives 1 + 2 payload bytes plus 2 tag bytes, 5 in all. A negative value takes 10
            // payload bytes.
            if (this.purchasedEmojis != null) {
                k = j;
                if (this.purchasedEmojis.length > 0) {
                    k = 0;
                    for (i = 0; i < this.purchasedEmojis.length; i++) {
                        k += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.purchasedEmojis[i]);
                    }
                    // one tag byte per element of field 5
                    k = j + k + this.purchasedEmojis.length * 1;
                }
            }
            i = k;
            if (paid) {
                i = k + CodedOutputByteBufferNano.computeBoolSize(6, paid);
            }
            j = i;
            // Adds the length-prefixed size of each non-null gift under field 7. A null or empty
            // array adds nothing.
            if (sentGifts != null) {
                j = i;
                if (sentGifts.length > 0) {
                    for (int m = 0; ; m++) {
                        j = i;
                        if (m < sentGifts.length) {
                            SentGift gift = sentGifts[m];
                            j = i;
                            if (gift != null) {
                                j = i + CodedOutputByteBufferNano.computeMessageSize(7, gift);
                            }
                            i = j;
                            continue;
                        }
                        break;
                    }
                }
            }
            i = j;
            if (isLifetimeVip) {
                i = j + CodedOutputByteBufferNano.computeBoolSize(8, isLifetimeVip);
            }
            j = i;
            if (this.primeGrade != 0) {
                j = i + CodedOutputByteBufferNano.computeInt32Size(11, this.primeGrade);
            }
            i = j;
            if (this.purchaseGems != 0) {
                i = j + CodedOutputByteBufferNano.computeInt32Size(12, this.purchaseGems);
            }
            return i;
        }

        public final UserAccount mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int i = input.readTag();
                int[] emojis;
                SentGift[] gifts;
                switch (i) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, i)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:
                        isVip = input.readBool();
                        break;
                    case 16:
                        gemsBalance = input.readInt64();
                        break;
                    case 24:
                        tycoonValue = input.readInt64();
                        break;
                    case 32:
                        freeMsgsBalance = input.readInt32();
                        break;
                    case 40:
                        // Same run-counting and append scheme as for the repeated gift messages.
                        // Here each int32 value is followed by its next tag 40, except the last
                        // value.
                        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        if (purchasedEmojis == null) {
                            i = 0;
                        } else {
                            i = purchasedEmojis.length;
                        }
                        emojis = new int[i + j];
                        j = i;
                        if (i != 0) {
                            System.arraycopy(purchasedEmojis, 0, emojis, 0, i);
                            j = i;
                        }
                        for (; j < emojis.length - 1; j++) {
                            emojis[j] = input.readInt32();
                            input.readTag();
                        }
                        emojis[j] = input.readInt32();
                        purchasedEmojis = emojis;
                        break;
                    // Packed form of field 5 (wire type 2). This is accepted on input even though
                    // writeTo always emits the unpacked tag 40 for each element.
                    case 42:
                        // packed encoding: count the values first, then read them
                        j = input.pushLimit(input.readRawVarint32());
                        i = input.getPosition();
                        int k;
                        for (k = 0; input.getBytesUntilLimit() > 0; k++) {
                            input.readInt32();
                        }
                        // Rewinds to the start of the packed bytes after the counting pass, so
                        // that the values can be read a second time into the array sized from the
                        // count k.
                        input.rewindToPosition(i);
                        if (purchasedEmojis == null) {
                            i = 0;
                        } else {
                            i = purchasedEmojis.length;
                        }
                        emojis = new int[k + i];
                        k = i;
                        if (i != 0) {
                            System.arraycopy(purchasedEmojis, 0, emojis, 0, i);
                            k = i;
                        }
                        for (; k < emojis.length; k++) {
                            emojis[k] = input.readInt32();
                        }
                        purchasedEmojis = emojis;
                        input.popLimit(j);
                        break;
                    case 48:
                        paid = input.readBool();
                        break;
                    // Same append scheme as receivedGifts in AnchorAccount, applied to field 7
                    // (tag 58).
                    case 58:
                        j = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        if (sentGifts == null) {
                            i = 0;
                        } else {
                            i = sentGifts.length;
                        }
                        gifts = new SentGift[i + j];
                        j = i;
                        if (i != 0) {
                            System.arraycopy(sentGifts, 0, gifts, 0, i);
                            j = i;
                        }
                        for (; j < gifts.length - 1; j++) {
                            gifts[j] = new SentGift();
                            input.readMessage(gifts[j]);
                            input.readTag();
                        }
                        gifts[j] = new SentGift();
                        input.readMessage(gifts[j]);
                        sentGifts = gifts;
                        break;
                    case 64:
                        isLifetimeVip = input.readBool();
                        break;
                    // Tag 88 is field 11 and tag 96 is field 12, both varints.
                    case 88:
                        primeGrade = input.readInt32();
                        break;
                    case 96:
                        purchaseGems = input.readInt32();
                }
            }
        }
    }
}
