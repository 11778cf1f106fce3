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
 * Groups the payment messages that are read from and written to the protobuf wire format and can
 * be passed between Android components through a Parcel.
 */
public interface VCProto {

    /**
     * Message with eleven fields. Fields 1 to 5 are always written, even when empty or zero.
     * Fields 6 to 11 are written only when they differ from their defaults.
     */
    final class GPInfo extends ParcelableMessageNano {

        /**
         * Volatile so the double-checked locking in emptyArray publishes a fully built array to
         * other threads.
         */
        private static volatile GPInfo[] _emptyArray;

        public String sku;

        public String price;

        public int counts;

        public int placement;

        public String currency;

        public String description;

        public int rewardCounts;

        public int rewardVipDays;

        public float discount;

        public String title;

        public int rewardVipMonths;

        /**
         * Returns one shared zero-length array. Sharing it is harmless because a zero-length array
         * has no slots to change. The second null check inside the lock stops two threads from
         * both creating it.
         */
        public static GPInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GPInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here means a new instance never holds null strings. writeTo calls equals
         * on description and title, which would throw on null.
         */
        public GPInfo() {
            super();
            clear();
        }

        public final GPInfo clear() {
            sku = "";
            price = "";
            counts = 0;
            placement = 0;
            currency = "";
            description = "";
            rewardCounts = 0;
            rewardVipDays = 0;
            discount = 0.0F;
            title = "";
            rewardVipMonths = 0;
            // -1 marks the size as not yet computed, so a size cached before clear is not reused
            // for the reset fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The first five fields are written unconditionally. computeSerializedSize counts them
            // the same way. The two methods must use the same conditions, or the length prefix
            // written for an enclosing message will not match the bytes that follow.
            output.writeString(1, this.sku);
            output.writeString(2, this.price);
            output.writeInt32(3, this.counts);
            output.writeInt32(4, this.placement);
            output.writeString(5, this.currency);
            if (!this.description.equals("")) {
                output.writeString(6, this.description);
            }
            if (this.rewardCounts != 0) {
                output.writeInt32(7, this.rewardCounts);
            }
            if (this.rewardVipDays != 0) {
                output.writeInt32(8, this.rewardVipDays);
            }
            // Compares bits rather than using !=. This way -0.0F, which == treats as equal to
            // 0.0F, is still written and keeps its sign on a round trip.
            if (Float.floatToIntBits(this.discount) != Float.floatToIntBits(0.0F)) {
                output.writeFloat(9, this.discount);
            }
            if (!this.title.equals("")) {
                output.writeString(10, this.title);
            }
            if (this.rewardVipMonths != 0) {
                output.writeInt32(11, this.rewardVipMonths);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // Starts from the base class figure, mirroring the super.writeTo call at the end of
            // writeTo.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.sku);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.price);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, this.counts);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, this.placement);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.currency);
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.description);
            }
            if (this.rewardCounts != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.rewardCounts);
            }
            if (this.rewardVipDays != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.rewardVipDays);
            }
            if (Float.floatToIntBits(this.discount) != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(9, this.discount);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.title);
            }
            if (this.rewardVipMonths != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(11, this.rewardVipMonths);
            }
            return size;
        }

        @Override
        public final GPInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads one tag at a time until the message ends. A tag is the field number shifted
            // left by three, plus the wire type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2: field 1, length-delimited.
                    case 10: {
                        this.sku = input.readString();
                        break;
                    }
                    case 18: {
                        this.price = input.readString();
                        break;
                    }
                    // 24 = 3 << 3 | 0: field 3, varint.
                    case 24: {
                        this.counts = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.placement = input.readInt32();
                        break;
                    }
                    case 42: {
                        this.currency = input.readString();
                        break;
                    }
                    case 50: {
                        this.description = input.readString();
                        break;
                    }
                    case 56: {
                        this.rewardCounts = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.rewardVipDays = input.readInt32();
                        break;
                    }
                    // 77 = 9 << 3 | 5: field 9 as a fixed four-byte value, not a varint, matching
                    // writeFloat.
                    case 77: {
                        this.discount = input.readFloat();
                        break;
                    }
                    // 82 = 10 << 3 | 2: field 10, length-delimited.
                    case 82: {
                        this.title = input.readString();
                        break;
                    }
                    case 88: {
                        this.rewardVipMonths = input.readInt32();
                        break;
                    }
                    // Fields with unrecognised numbers are skipped, not rejected.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance. Malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static GPInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GPInfo(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static GPInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GPInfo().mergeFrom(input);
        }

        /**
         * Lets Android rebuild the message from a Parcel by its class.
         */
        public static final Parcelable.Creator<GPInfo> CREATOR
                = new ParcelableMessageNanoCreator<>(
                GPInfo.class);
    }

    /**
     * Message with a single string, field 1, which is always written even when empty.
     */
    final class PayChannel extends ParcelableMessageNano {

        /**
         * Volatile for the same double-checked locking as in GPInfo.
         */
        private static volatile PayChannel[] _emptyArray;

        public String channelType;

        public static PayChannel[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayChannel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayChannel() {
            super();
            clear();
        }

        /**
         * Resets to the empty string so the field is never null, and drops any cached size.
         */
        public final PayChannel clear() {
            channelType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written unconditionally, so an empty channelType still appears on the wire as a
            // zero-length string.
            output.writeString(1, this.channelType);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.channelType);
            return size;
        }

        @Override
        public final PayChannel mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // 10 = 1 << 3 | 2: field 1, length-delimited. Any other tag is skipped.
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.channelType = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PayChannel parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayChannel(), data);
        }

        public static PayChannel parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PayChannel().mergeFrom(input);
        }

        public static final Parcelable.Creator<PayChannel> CREATOR
                = new ParcelableMessageNanoCreator<>(
                PayChannel.class);
    }

    /**
     * Response carrying a status, one optional channel and ten repeated lists of nested messages,
     * numbered 1 to 11 in declaration order.
     */
    final class NewPaymentChannelsResponse extends
            ParcelableMessageNano {

        private static volatile NewPaymentChannelsResponse[] _emptyArray;

        public int status;

        public PayChannel firstChannel;

        public PayChannel[] secondChannels;

        public PayChannel[] thirdChannels;

        public FTCountry[] fTCountries;

        public CodaPInfo[] codaPayInfos;

        public PTMPyInfo[] paytmPayInfo;

        public GPInfo[] gpayInfos;

        public GPInfo[] gpayHavales;

        public GPInfo[] gpayKredis;

        public GPInfo[] gpayMobilOdemes;

        public static NewPaymentChannelsResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewPaymentChannelsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewPaymentChannelsResponse() {
            super();
            clear();
        }

        /**
         * firstChannel is null when absent, and writeTo then leaves field 2 out. The arrays
         * default to shared empty arrays, not null, so the loops below see length 0.
         */
        public final NewPaymentChannelsResponse clear() {
            status = 0;
            firstChannel = null;
            secondChannels = PayChannel.emptyArray();
            thirdChannels = PayChannel.emptyArray();
            fTCountries = FTCountry.emptyArray();
            codaPayInfos = CodaPInfo.emptyArray();
            paytmPayInfo = PTMPyInfo.emptyArray();
            gpayInfos = GPInfo.emptyArray();
            gpayHavales = GPInfo.emptyArray();
            gpayKredis = GPInfo.emptyArray();
            gpayMobilOdemes = GPInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // status is always written, even when zero.
            output.writeInt32(1, this.status);
            if (this.firstChannel != null) {
                output.writeMessage(2, this.firstChannel);
            }
            // Each element is written as its own tagged, length-delimited entry. Null elements are
            // skipped, so the number of entries written can be less than the array length.
            if (this.secondChannels != null && this.secondChannels.length > 0) {
                for (int i = 0; i < this.secondChannels.length; i++) {
                    PayChannel element = this.secondChannels[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.thirdChannels != null && this.thirdChannels.length > 0) {
                for (int i = 0; i < this.thirdChannels.length; i++) {
                    PayChannel element = this.thirdChannels[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.fTCountries != null && this.fTCountries.length > 0) {
                for (int i = 0; i < this.fTCountries.length; i++) {
                    FTCountry element = this.fTCountries[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.codaPayInfos != null && this.codaPayInfos.length > 0) {
                for (int i = 0; i < this.codaPayInfos.length; i++) {
                    CodaPInfo element = this.codaPayInfos[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.paytmPayInfo != null && this.paytmPayInfo.length > 0) {
                for (int i = 0; i < this.paytmPayInfo.length; i++) {
                    PTMPyInfo element = this.paytmPayInfo[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (this.gpayInfos != null && this.gpayInfos.length > 0) {
                for (int i = 0; i < this.gpayInfos.length; i++) {
                    GPInfo element = this.gpayInfos[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (this.gpayHavales != null && this.gpayHavales.length > 0) {
                for (int i = 0; i < this.gpayHavales.length; i++) {
                    GPInfo element = this.gpayHavales[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (this.gpayKredis != null && this.gpayKredis.length > 0) {
                for (int i = 0; i < this.gpayKredis.length; i++) {
                    GPInfo element = this.gpayKredis[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            if (this.gpayMobilOdemes != null && this.gpayMobilOdemes.length > 0) {
                for (int i = 0; i < this.gpayMobilOdemes.length; i++) {
                    GPInfo element = this.gpayMobilOdemes[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // Must skip the same absent and null values as writeTo, or the size will not match
            // what is written.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (this.firstChannel != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        this.firstChannel);
            }
            if (this.secondChannels != null && this.secondChannels.length > 0) {
                for (int i = 0; i < this.secondChannels.length; i++) {
                    PayChannel element = this.secondChannels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            if (this.thirdChannels != null && this.thirdChannels.length > 0) {
                for (int i = 0; i < this.thirdChannels.length; i++) {
                    PayChannel element = this.thirdChannels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4,
                                element);
                    }
                }
            }
            if (this.fTCountries != null && this.fTCountries.length > 0) {
                for (int i = 0; i < this.fTCountries.length; i++) {
                    FTCountry element = this.fTCountries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5,
                                element);
                    }
                }
            }
            if (this.codaPayInfos != null && this.codaPayInfos.length > 0) {
                for (int i = 0; i < this.codaPayInfos.length; i++) {
                    CodaPInfo element = this.codaPayInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6,
                                element);
                    }
                }
            }
            if (this.paytmPayInfo != null && this.paytmPayInfo.length > 0) {
                for (int i = 0; i < this.paytmPayInfo.length; i++) {
                    PTMPyInfo element = this.paytmPayInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7,
                                element);
                    }
                }
            }
            if (this.gpayInfos != null && this.gpayInfos.length > 0) {
                for (int i = 0; i < this.gpayInfos.length; i++) {
                    GPInfo element = this.gpayInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8,
                                element);
                    }
                }
            }
            if (this.gpayHavales != null && this.gpayHavales.length > 0) {
                for (int i = 0; i < this.gpayHavales.length; i++) {
                    GPInfo element = this.gpayHavales[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9,
                                element);
                    }
                }
            }
            if (this.gpayKredis != null && this.gpayKredis.length > 0) {
                for (int i = 0; i < this.gpayKredis.length; i++) {
                    GPInfo element = this.gpayKredis[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10,
                                element);
                    }
                }
            }
            if (this.gpayMobilOdemes != null && this.gpayMobilOdemes.length > 0) {
                for (int i = 0; i < this.gpayMobilOdemes.length; i++) {
                    GPInfo element = this.gpayMobilOdemes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11,
                                element);
                    }
                }
            }
            return size;
        }

        @Override
        public final NewPaymentChannelsResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = 1 << 3 | 0: status as a varint. A later occurrence overwrites an earlier
                    // one.
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    // readMessage merges into the existing instance. A second occurrence of field
                    // 2 therefore merges its fields into the first one rather than replacing it.
                    case 18: {
                        if (this.firstChannel == null) {
                            this.firstChannel = new PayChannel();
                        }
                        input.readMessage(this.firstChannel);
                        break;
                    }
                    // 26 = 3 << 3 | 2. getRepeatedFieldArrayLength counts how many consecutive
                    // entries carry tag 26, starting with the current one, so the array grows once
                    // per run instead of once per entry.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        int i = this.secondChannels == null ? 0
                                : this.secondChannels.length;
                        // Entries are appended after any already held. For example, 2 existing
                        // elements plus a run of 3 gives length 5, with the new ones at indices 2
                        // to 4.
                        PayChannel[] newArray = new PayChannel[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.secondChannels, 0, newArray, 0, i);
                        }
                        // After each element except the last, readTag consumes the tag of the next
                        // entry in the run. In the example, indices 2 and 3 are read this way.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PayChannel();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PayChannel();
                        // The tag after the last element belongs to whatever follows the run, and
                        // the outer loop reads it. Consuming it here would lose that field.
                        input.readMessage(newArray[i]);

                        // Assigned only after the whole run is read. If readMessage throws partway
                        // through, the field keeps its previous array.
                        this.secondChannels = newArray;
                        break;
                    }
                    // 34 = 4 << 3 | 2. Same append pattern as field 3.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 34);
                        int i = this.thirdChannels == null ? 0
                                : this.thirdChannels.length;
                        PayChannel[] newArray = new PayChannel[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.thirdChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PayChannel();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PayChannel();
                        input.readMessage(newArray[i]);
                        this.thirdChannels = newArray;
                        break;
                    }
                    // 42 = 5 << 3 | 2. Same append pattern, building FTCountry elements.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 42);
                        int i = this.fTCountries == null ? 0
                                : this.fTCountries.length;
                        FTCountry[] newArray = new FTCountry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.fTCountries, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FTCountry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FTCountry();
                        input.readMessage(newArray[i]);
                        this.fTCountries = newArray;
                        break;
                    }
                    // 50 = 6 << 3 | 2. Same append pattern, building CodaPInfo elements.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 50);
                        int i = this.codaPayInfos == null ? 0
                                : this.codaPayInfos.length;
                        CodaPInfo[] newArray = new CodaPInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.codaPayInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CodaPInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new CodaPInfo();
                        input.readMessage(newArray[i]);
                        this.codaPayInfos = newArray;
                        break;
                    }
                    // 58 = 7 << 3 | 2. Same append pattern, building PTMPyInfo elements.
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 58);
                        int i = this.paytmPayInfo == null ? 0
                                : this.paytmPayInfo.length;
                        PTMPyInfo[] newArray = new PTMPyInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.paytmPayInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PTMPyInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PTMPyInfo();
                        input.readMessage(newArray[i]);
                        this.paytmPayInfo = newArray;
                        break;
                    }
                    // 66 = 8 << 3 | 2. The four GPInfo lists share one element type and differ
                    // only by field number, so each must keep its own tag.
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 66);
                        int i = this.gpayInfos == null ? 0
                                : this.gpayInfos.length;
                        GPInfo[] newArray = new GPInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gpayInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GPInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GPInfo();
                        input.readMessage(newArray[i]);
                        this.gpayInfos = newArray;
                        break;
                    }
                    // 74 = 9 << 3 | 2: GPInfo elements for field 9.
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 74);
                        int i = this.gpayHavales == null ? 0
                                : this.gpayHavales.length;
                        GPInfo[] newArray = new GPInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gpayHavales, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GPInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GPInfo();
                        input.readMessage(newArray[i]);
                        this.gpayHavales = newArray;
                        break;
                    }
                    // 82 = 10 << 3 | 2. It is the same value as the title tag in GPInfo, but tags
                    // only have meaning within their own message.
                    case 82: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 82);
                        int i = this.gpayKredis == null ? 0
                                : this.gpayKredis.length;
                        GPInfo[] newArray = new GPInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gpayKredis, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GPInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GPInfo();
                        input.readMessage(newArray[i]);
                        this.gpayKredis = newArray;
                        break;
                    }
                    // 90 = 11 << 3 | 2: the last declared field.
                    case 90: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 90);
                        int i = this.gpayMobilOdemes == null ? 0
                                : this.gpayMobilOdemes.length;
                        GPInfo[] newArray = new GPInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gpayMobilOdemes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GPInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GPInfo();
                        input.readMessage(newArray[i]);
                        this.gpayMobilOdemes = newArray;
                        break;
                    }
                    // Unrecognised fields are skipped. An end-group tag stops parsing of this
                    // message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance. Malformed data throws
         * InvalidProtocolBufferNanoException.
         */
        public static NewPaymentChannelsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewPaymentChannelsResponse(), data);
        }

        public static NewPaymentChannelsResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NewPaymentChannelsResponse().mergeFrom(input);
        }

        /**
         * Lets Android rebuild the response from a Parcel by its class, including the nested
         * arrays.
         */
        public static final Parcelable.Creator<NewPaymentChannelsResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(
                NewPaymentChannelsResponse.class);
    }


}
