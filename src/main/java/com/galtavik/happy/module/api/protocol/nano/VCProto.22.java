package com.galtavik.happy.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * Nano message types for ranking, translation, reward and account-income requests and responses.
 */
public interface VCProto {

    final static class RankRequest extends
            ParcelableMessageNano {

        /**
         * The volatile field and the second null check under the shared lock keep two threads from
         * publishing different arrays or seeing an unpublished one.
         */
        private static volatile RankRequest[] _emptyArray;

        /**
         * Returns one shared zero-length array, usable as a non-null default for repeated fields
         * of this type.
         */
        public static RankRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public int rankType;
        public int index;

        /**
         * Parcels carry the serialized bytes, and the message is rebuilt by parsing them into a
         * new instance made through the public no-arg constructor.
         */
        public static final Parcelable.Creator<RankRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(
                RankRequest.class);

        /**
         * Clearing here starts every field at the default that writeTo treats as absent or zero.
         */
        public RankRequest() {
            clear();
        }

        public final RankRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            rankType = 0;
            index = 0;
            // -1 marks the cached serialized size as not yet computed, so the next size query
            // recalculates it.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // rankType is written even when 0, unlike index. A default request still carries two
            // bytes for field 4 (tag 32, value 0), and computeSerializedSize counts it the same
            // way.
            output.writeInt32(4, rankType);
            // An index of 0 is left off the wire; a reader then sees no field 5 and keeps the 0
            // that clear() set.
            if (index != 0) {
                output.writeInt32(5, index);
            }

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // Every condition here must mirror writeTo exactly. If the two disagree, the length
            // prefix written for this message no longer matches its bytes.
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(4, rankType);
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, index);
            }

            return size;
        }

        /**
         * Merges into the current values instead of clearing them first. Fields absent from the
         * input keep what they held, and a scalar seen twice keeps the last value read.
         */
        @Override
        public final RankRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag packs the field number and wire type as (field << 3) | type. So 10 is
                // field 1 length-delimited, 32 is field 4 varint and 40 is field 5 varint.
                // Renumbering a field means changing both its writeTo number and its case here.
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends the merge
                    // normally.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped rather than stored, so fields this class
                        // does not know about are lost on re-serialization. A false return means
                        // an end-group tag closed the enclosing message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing sub-message is merged into rather than replaced, so a field
                        // repeated on the wire combines both occurrences.
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                    case 18: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    }
                    case 26: {
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                    case 32: {
                        rankType = input.readInt32();
                        break;
                    }
                    case 40: {
                        index = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes do not form a well-formed
         * message.
         */
        public static RankRequest parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RankRequest(), data);
        }

        public static RankRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RankRequest().mergeFrom(input);
        }
    }

    final static class TranslateResponse extends
            ParcelableMessageNano {

        private static volatile TranslateResponse[] _emptyArray;

        public static TranslateResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TranslateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;
        public String translatedText;

        public static final Parcelable.Creator<TranslateResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(
                TranslateResponse.class);

        public TranslateResponse() {
            clear();
        }

        /**
         * After clearing, only status still reaches the wire, costing 2 bytes (tag 8, value 0).
         */
        public final TranslateResponse clear() {
            status = 0;
            translatedText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is written even when 0. A negative status is sign-extended to a 10-byte
            // varint, so status = -1 costs 11 bytes including its tag.
            output.writeInt32(1, status);
            // translatedText must be non-null here. clear() sets it to "", and an empty string is
            // left off the wire entirely.
            if (!this.translatedText.equals("")) {
                output.writeString(2, this.translatedText);
            }

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (!this.translatedText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.translatedText);
            }

            return size;
        }

        @Override
        public final TranslateResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        translatedText = input.readString();
                        break;
                    }
                }
            }
        }

        public static TranslateResponse parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new TranslateResponse(), data);
        }

        public static TranslateResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TranslateResponse().mergeFrom(input);
        }
    }

    final static class TranslateRequest extends
            ParcelableMessageNano {

        private static volatile TranslateRequest[] _emptyArray;

        public static TranslateRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TranslateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String targetLang;
        public String sourceText;

        public static final Parcelable.Creator<TranslateRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(
                TranslateRequest.class);

        public TranslateRequest() {
            clear();
        }

        public final TranslateRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            targetLang = "";
            sourceText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // Both strings are written even when empty, unlike translatedText in the response. An
            // empty targetLang still costs 2 bytes (tag 34, length 0), and neither field may be
            // null.
            output.writeString(4, this.targetLang);
            output.writeString(5, this.sourceText);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            // Counted unconditionally to match the two unconditional writes in writeTo.
            size += CodedOutputByteBufferNano.computeStringSize(4, this.targetLang);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.sourceText);
            return size;
        }

        @Override
        public final TranslateRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                    case 18: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    }
                    case 26: {
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                    // 34 and 42 are fields 4 and 5 with wire type 2, length-delimited.
                    case 34: {
                        targetLang = input.readString();
                        break;
                    }
                    case 42: {
                        sourceText = input.readString();
                        break;
                    }
                }
            }
        }

        public static TranslateRequest parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new TranslateRequest(), data);
        }

        public static TranslateRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TranslateRequest().mergeFrom(input);
        }
    }

    final static class RewardResponse extends
            ParcelableMessageNano {

        private static volatile RewardResponse[] _emptyArray;

        public static RewardResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;
        public int countDown;
        public int interval;
        public AccountInfo accountInfo;

        public static final Parcelable.Creator<RewardResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(
                RewardResponse.class);

        public RewardResponse() {
            clear();
        }

        public final RewardResponse clear() {
            status = 0;
            countDown = 0;
            interval = 0;
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status always goes out, while countDown and interval are dropped at 0. A reader
            // therefore cannot tell 0 from absent for those two.
            output.writeInt32(1, status);
            if (countDown != 0) {
                output.writeInt32(2, countDown);
            }
            if (interval != 0) {
                output.writeInt32(3, interval);
            }
            if (accountInfo != null) {
                output.writeMessage(4, accountInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (countDown != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, countDown);
            }
            if (interval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, interval);
            }
            if (accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, accountInfo);
            }

            return size;
        }

        @Override
        public final RewardResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    case 16: {
                        countDown = input.readInt32();
                        break;
                    }
                    case 24: {
                        interval = input.readInt32();
                        break;
                    }
                    // Field 4 length-delimited: 4 << 3 | 2 = 34.
                    case 34: {
                        if (accountInfo == null) {
                            accountInfo = new AccountInfo();
                        }
                        input.readMessage(accountInfo);
                        break;
                    }
                }
            }
        }

        public static RewardResponse parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RewardResponse(), data);
        }

        public static RewardResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RewardResponse().mergeFrom(input);
        }
    }

    final static class RewardRequest extends
            ParcelableMessageNano {

        private static volatile RewardRequest[] _emptyArray;

        public static RewardRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public int rewardType;
        public static final Parcelable.Creator<RewardRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(
                RewardRequest.class);

        public RewardRequest() {
            clear();
        }

        public final RewardRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            rewardType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // rewardType is written even when 0, matching the unconditional count in
            // computeSerializedSize.
            output.writeInt32(4, rewardType);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(4, rewardType);
            return size;
        }

        @Override
        public final RewardRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                    case 18: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    }
                    case 26: {
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                    case 32: {
                        rewardType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RewardRequest parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RewardRequest(), data);
        }

        public static RewardRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RewardRequest().mergeFrom(input);
        }
    }

    final static class AccountDetails extends
            ParcelableMessageNano {

        private static volatile AccountDetails[] _emptyArray;

        public static AccountDetails[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountDetails[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only totalIncomes is 64-bit. The other totals are int32 and round-trip only within
         * -2147483648 to 2147483647.
         */
        public long totalIncomes;
        public int monthlyIncomes;
        public int weeklyIncomes;
        public int dailyIncomes;
        public int totalTimes;
        public int monthlyTimes;
        public int weeklyTimes;
        public int dailyTimes;
        public static final Parcelable.Creator<AccountDetails> CREATOR
                = new ParcelableMessageNanoCreator<>(
                AccountDetails.class);

        public AccountDetails() {
            clear();
        }

        public final AccountDetails clear() {
            totalIncomes = 0L;
            monthlyIncomes = 0;
            weeklyIncomes = 0;
            dailyIncomes = 0;
            totalTimes = 0;
            monthlyTimes = 0;
            weeklyTimes = 0;
            dailyTimes = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Every field here is skipped at 0, so an all-zero AccountDetails serializes to zero
            // bytes.
            if (totalIncomes != 0L) {
                output.writeInt64(1, totalIncomes);
            }
            if (monthlyIncomes != 0) {
                output.writeInt32(2, monthlyIncomes);
            }
            if (weeklyIncomes != 0) {
                output.writeInt32(3, weeklyIncomes);
            }
            if (dailyIncomes != 0) {
                output.writeInt32(4, dailyIncomes);
            }
            if (totalTimes != 0) {
                output.writeInt32(5, totalTimes);
            }
            if (monthlyTimes != 0) {
                output.writeInt32(6, monthlyTimes);
            }
            if (weeklyTimes != 0) {
                output.writeInt32(7, weeklyTimes);
            }
            if (dailyTimes != 0) {
                output.writeInt32(8, dailyTimes);
            }


            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (totalIncomes != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, totalIncomes);
            }
            if (monthlyIncomes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, monthlyIncomes);
            }
            if (weeklyIncomes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, weeklyIncomes);
            }
            if (dailyIncomes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, dailyIncomes);
            }
            if (totalTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, totalTimes);
            }
            if (monthlyTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, monthlyTimes);
            }
            if (weeklyTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, weeklyTimes);
            }
            if (dailyTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, dailyTimes);
            }
            return size;
        }

        @Override
        public final AccountDetails mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Tags step by 8 because field n uses n << 3 with varint type 0, which makes
                    // field 8 tag 64.
                    case 8: {
                        // Read with readInt64 to match writeInt64 on field 1; the remaining fields
                        // use the 32-bit reader.
                        totalIncomes = input.readInt64();
                        break;
                    }
                    case 16: {
                        monthlyIncomes = input.readInt32();
                        break;
                    }
                    case 24: {
                        weeklyIncomes = input.readInt32();
                        break;
                    }
                    case 32: {
                        dailyIncomes = input.readInt32();
                        break;
                    }
                    case 40: {
                        totalTimes = input.readInt32();
                        break;
                    }
                    case 48: {
                        monthlyTimes = input.readInt32();
                        break;
                    }
                    case 56: {
                        weeklyTimes = input.readInt32();
                        break;
                    }
                    case 64: {
                        dailyTimes = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AccountDetails parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AccountDetails(), data);
        }

        public static AccountDetails parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AccountDetails().mergeFrom(input);
        }
    }
}
