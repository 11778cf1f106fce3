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
 * Each nested message class here is implicitly public and static, because it is declared inside an
 * interface.
 */
public interface VCProto {

    /**
     * Request with fields numbered 1 to 8. Each field is written only when it differs from its
     * default: null for messages, 0 for price, "" for strings.
     */
    final class UnlockPrivateRequest extends ParcelableMessageNano {
        private static volatile UnlockPrivateRequest[] _emptyArray;

        /**
         * Android locates a Parcelable's creator through a static field named exactly CREATOR.
         * This creator rebuilds instances of the given class.
         */
        public static final Parcelable.Creator<UnlockPrivateRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                UnlockPrivateRequest.class);

        /**
         * Double-checked locking: the volatile field makes the finished array visible to other
         * threads. Every caller shares the one zero-length instance.
         */
        public static UnlockPrivateRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnlockPrivateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public int price;

        public String msgId;

        public String targetJid;

        public String resourceUrl;

        public String category;

        /**
         * clear gives every string "" rather than null, which the equals checks in writeTo depend
         * on.
         */
        public UnlockPrivateRequest() {
            clear();
        }

        public final UnlockPrivateRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            price = 0;
            msgId = "";
            targetJid = "";
            resourceUrl = "";
            category = "";
            // -1 marks the cached size as stale so it is recomputed. Assigning the public fields
            // directly does not reset it.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            if (price != 0) {
                output.writeInt32(4, price);
            }
            // Calls equals on the field itself, so a null here throws NullPointerException. String
            // fields must stay non-null; "" means unset.
            if (!msgId.equals("")) {
                output.writeString(5, msgId);
            }
            if (!targetJid.equals("")) {
                output.writeString(6, targetJid);
            }
            if (!resourceUrl.equals("")) {
                output.writeString(7, resourceUrl);
            }
            if (!category.equals("")) {
                output.writeString(8, category);
            }
            super.writeTo(output);
        }

        /**
         * Must apply exactly the same per-field conditions as writeTo. A nested message is framed
         * with a length prefix taken from its computed size, so a mismatch misframes every byte
         * after it.
         */
        @Override
        public final int computeSerializedSize() {
            // Starts from the superclass size so that anything the superclass writes is counted
            // too.
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
            }
            if (price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, price);
            }
            if (!msgId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, msgId);
            }
            if (!targetJid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, targetJid);
            }
            if (!resourceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, resourceUrl);
            }
            if (!category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, category);
            }
            return size;
        }

        @Override
        public final UnlockPrivateRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which case 0 turns into a normal
                // return.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown fields are skipped and not kept, so re-serializing drops them. A
                    // false result means an end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1, wire type 2 (length-delimited): 1 * 8 + 2 = 10.
                    case 10: {
                        // An existing nested message is reused. A repeated field 1 in the input,
                        // or a merge into an already populated object, therefore merges into it
                        // instead of replacing it.
                        if (clientInfo == null) {
                            clientInfo = new ClientInfo();
                        }
                        input.readMessage(clientInfo);
                        break;
                    }
                    case 18: {
                        if (deviceInfo == null) {
                            deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(deviceInfo);
                        break;
                    }
                    case 26: {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    // Field 4, wire type 0 (varint): 4 * 8 + 0 = 32.
                    case 32: {
                        // Scalars and strings are overwritten, so the last occurrence in the input
                        // wins.
                        price = input.readInt32();
                        break;
                    }
                    case 42: {
                        msgId = input.readString();
                        break;
                    }
                    case 50: {
                        targetJid = input.readString();
                        break;
                    }
                    case 58: {
                        resourceUrl = input.readString();
                        break;
                    }
                    case 66: {
                        category = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance, so no earlier state leaks in. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static UnlockPrivateRequest parseFrom(byte[] data) throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnlockPrivateRequest(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears, then returns the new instance.
         */
        public static UnlockPrivateRequest parseFrom(CodedInputByteBufferNano input) throws
                IOException {
            return new UnlockPrivateRequest().mergeFrom(input);
        }
    }

    /**
     * Response with status (field 1, always written) and an optional accountInfo (field 2, written
     * only when non-null).
     */
    final class DeductionResponse extends ParcelableMessageNano {
        private static volatile DeductionResponse[] _emptyArray;

        public static final Parcelable.Creator<DeductionResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                DeductionResponse.class);

        public static DeductionResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeductionResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;

        public AccountInfo accountInfo;

        public DeductionResponse() {
            clear();
        }

        public final DeductionResponse clear() {
            status = 0;
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is written even when it is 0, unlike the optional scalars elsewhere in this
            // file. A reader therefore always sees field 1 on the wire.
            output.writeInt32(1, status);
            if (accountInfo != null) {
                output.writeMessage(2, accountInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super
                    .computeSerializedSize();
            // Counted unconditionally to match the unconditional write of status in writeTo.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, accountInfo);
            }
            return size;
        }

        @Override
        public final DeductionResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // Field 1, wire type 0 (varint): 1 * 8 + 0 = 8.
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    // Reuses an existing accountInfo, so repeated field 2 occurrences merge into
                    // one object.
                    case 18: {
                        if (accountInfo == null) {
                            accountInfo = new AccountInfo();
                        }
                        input.readMessage(accountInfo);
                        break;
                    }
                }
            }
        }

        public static DeductionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeductionResponse(), data);
        }

        public static DeductionResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DeductionResponse().mergeFrom(input);
        }
    }

    /**
     * Request with three optional nested messages (fields 1 to 3) and targetJid (field 4), which
     * is left out when "".
     */
    final class DeductionRequest extends ParcelableMessageNano {
        private static volatile DeductionRequest[] _emptyArray;

        public static final Parcelable.Creator<DeductionRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                DeductionRequest.class);

        public static DeductionRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeductionRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public String targetJid;

        public DeductionRequest() {
            clear();
        }

        public final DeductionRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            targetJid = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            if (!targetJid.equals("")) {
                output.writeString(4, targetJid);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
            }
            if (!targetJid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, targetJid);
            }
            return size;
        }

        @Override
        public final DeductionRequest mergeFrom(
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
                        if (clientInfo == null) {
                            clientInfo = new ClientInfo();
                        }
                        input.readMessage(clientInfo);
                        break;
                    }
                    case 18: {
                        if (deviceInfo == null) {
                            deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(deviceInfo);
                        break;
                    }
                    case 26: {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    case 34: {
                        targetJid = input.readString();
                        break;
                    }
                }
            }
        }

        public static DeductionRequest parseFrom(byte[] data) throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeductionRequest(), data);
        }

        public static DeductionRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DeductionRequest().mergeFrom(input);
        }
    }

    /**
     * Fields 1 to 3 are always written; fields 4 to 10 are written only when they differ from
     * their defaults.
     */
    final class PTMPyInfo extends ParcelableMessageNano {
        private static volatile PTMPyInfo[] _emptyArray;

        public static final Parcelable.Creator<PTMPyInfo> CREATOR = new ParcelableMessageNanoCreator<>(
                PTMPyInfo.class);

        public static PTMPyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PTMPyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String sku;

        public String price;

        public int counts;

        public String description;

        public int rewardCounts;

        public int rewardVipDays;

        public float discount;

        public String title;

        public int rewardVipMonths;

        public int placement;

        public PTMPyInfo() {
            clear();
        }

        public final PTMPyInfo clear() {
            sku = "";
            price = "";
            counts = 0;
            description = "";
            rewardCounts = 0;
            rewardVipDays = 0;
            discount = 0F;
            title = "";
            rewardVipMonths = 0;
            placement = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // sku, price and counts have no empty or zero check, so they are always written. They
            // must hold a value when this runs; clear sets them to "" and 0.
            output.writeString(1, sku);
            output.writeString(2, price);
            output.writeInt32(3, counts);
            if (!description.equals("")) {
                output.writeString(4, description);
            }
            if (rewardCounts != 0) {
                output.writeInt32(5, rewardCounts);
            }
            if (rewardVipDays != 0) {
                output.writeInt32(6, rewardVipDays);
            }
            // This compares bit patterns, not values, so -0.0F (whose bits differ from 0F) and NaN
            // are still written. Only a positive zero is left out, and the reader then keeps the
            // 0F set by clear.
            if (Float.floatToIntBits(discount) != Float.floatToIntBits(0F)) {
                output.writeFloat(7, discount);
            }
            if (!title.equals("")) {
                output.writeString(8, title);
            }
            if (rewardVipMonths != 0) {
                output.writeInt32(9, rewardVipMonths);
            }
            if (placement != 0) {
                output.writeInt32(10, placement);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counted unconditionally, mirroring the three unconditional writes in writeTo.
            size += CodedOutputByteBufferNano.computeStringSize(1, sku);
            size += CodedOutputByteBufferNano.computeStringSize(2, price);
            size += CodedOutputByteBufferNano.computeInt32Size(3, counts);
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, description);
            }
            if (rewardCounts != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, rewardCounts);
            }
            if (rewardVipDays != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, rewardVipDays);
            }
            // Must test the same bit-pattern condition as writeTo, or the counted size stops
            // matching the bytes written.
            if (Float.floatToIntBits(discount) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, discount);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, title);
            }
            if (rewardVipMonths != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, rewardVipMonths);
            }
            if (placement != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, placement);
            }
            return size;
        }

        @Override
        public final PTMPyInfo mergeFrom(CodedInputByteBufferNano
                input)
                throws IOException {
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
                        sku = input.readString();
                        break;
                    }
                    case 18: {
                        price = input.readString();
                        break;
                    }
                    // Field 3, wire type 0 (varint): 3 * 8 + 0 = 24.
                    case 24: {
                        counts = input.readInt32();
                        break;
                    }
                    case 34: {
                        description = input.readString();
                        break;
                    }
                    case 40: {
                        rewardCounts = input.readInt32();
                        break;
                    }
                    case 48: {
                        rewardVipDays = input.readInt32();
                        break;
                    }
                    // A tag is (field number << 3) | wire type. The float field 7 uses wire type 5
                    // (fixed 32-bit), so 7 * 8 + 5 = 61. A field 7 sent with any other wire type
                    // falls to default and is skipped.
                    case 61: {
                        discount = input.readFloat();
                        break;
                    }
                    case 66: {
                        title = input.readString();
                        break;
                    }
                    case 72: {
                        rewardVipMonths = input.readInt32();
                        break;
                    }
                    case 80: {
                        placement = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static PTMPyInfo parseFrom(byte[] data) throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PTMPyInfo(), data);
        }

        public static PTMPyInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PTMPyInfo().mergeFrom(input);
        }
    }

    /**
     * iabSku (field 1) is optional; price (field 2) and currency (field 3) are always written.
     */
    final class CodaPInfo extends ParcelableMessageNano {
        private static volatile CodaPInfo[] _emptyArray;

        public static final Parcelable.Creator<CodaPInfo> CREATOR = new ParcelableMessageNanoCreator<>(
                CodaPInfo.class);

        public static CodaPInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CodaPInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IabSku iabSku;

        public String price;

        public String currency;

        public CodaPInfo() {
            clear();
        }

        public final CodaPInfo clear() {
            iabSku = null;
            price = "";
            currency = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (iabSku != null) {
                output.writeMessage(1, iabSku);
            }
            // price and currency are always written, even when empty. Only iabSku is optional.
            output.writeString(2, price);
            output.writeString(3, currency);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (iabSku != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, iabSku);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, price);
            size += CodedOutputByteBufferNano.computeStringSize(3, currency);
            return size;
        }

        @Override
        public final CodaPInfo mergeFrom(CodedInputByteBufferNano
                input)
                throws IOException {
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
                    // Reuses an existing iabSku, so repeated occurrences merge into it instead of
                    // replacing it.
                    case 10: {
                        if (iabSku == null) {
                            iabSku = new IabSku();
                        }
                        input.readMessage(iabSku);
                        break;
                    }
                    case 18: {
                        price = input.readString();
                        break;
                    }
                    case 26: {
                        currency = input.readString();
                        break;
                    }
                }
            }
        }

        public static CodaPInfo parseFrom(byte[] data) throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CodaPInfo(), data);
        }

        public static CodaPInfo parseFrom(CodedInputByteBufferNano input) throws
                IOException {
            return new CodaPInfo().mergeFrom(input);
        }
    }

    /**
     * iabSku (field 1) is optional; fields 2 to 5 are strings that are always written.
     */
    final class FTProduct extends ParcelableMessageNano {
        private static volatile FTProduct[] _emptyArray;

        public static final Parcelable.Creator<FTProduct> CREATOR = new ParcelableMessageNanoCreator<>(
                FTProduct.class);

        public static FTProduct[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FTProduct[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IabSku iabSku;

        public String price;

        public String currency;

        public String serviceId;

        public String inAppSecret;

        public FTProduct() {
            clear();
        }

        public final FTProduct clear() {
            iabSku = null;
            price = "";
            currency = "";
            serviceId = "";
            inAppSecret = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (iabSku != null) {
                output.writeMessage(1, iabSku);
            }
            // price, currency, serviceId and inAppSecret are always written, even when empty. Only
            // iabSku is optional.
            output.writeString(2, price);
            output.writeString(3, currency);
            output.writeString(4, serviceId);
            output.writeString(5, inAppSecret);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (iabSku != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, iabSku);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, price);
            size += CodedOutputByteBufferNano.computeStringSize(3, currency);
            size += CodedOutputByteBufferNano.computeStringSize(4, serviceId);
            size += CodedOutputByteBufferNano.computeStringSize(5, inAppSecret);
            return size;
        }

        @Override
        public final FTProduct mergeFrom(CodedInputByteBufferNano
                input)
                throws IOException {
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
                        if (iabSku == null) {
                            iabSku = new IabSku();
                        }
                        input.readMessage(iabSku);
                        break;
                    }
                    case 18: {
                        price = input.readString();
                        break;
                    }
                    case 26: {
                        currency = input.readString();
                        break;
                    }
                    case 34: {
                        serviceId = input.readString();
                        break;
                    }
                    case 42: {
                        inAppSecret = input.readString();
                        break;
                    }
                }
            }
        }

        public static FTProduct parseFrom(byte[] data) throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FTProduct(), data);
        }

        public static FTProduct parseFrom(CodedInputByteBufferNano input) throws
                IOException {
            return new FTProduct().mergeFrom(input);
        }
    }
}
