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
 * Each nested class is a protobuf nano message that can also be passed through an Android Parcel.
 */
public interface VCProto {
    final class RewardSMSStatus extends ParcelableMessageNano {
        /**
         * volatile makes the array written inside the lock visible to threads that read it without
         * the lock.
         */
        private static volatile RewardSMSStatus[] _emptyArray;
        public String userJid;
        public int level;
        public int status;
        public int expireTime;

        /**
         * This returns one shared zero-length array. It has no slots, so every caller can hold the
         * same instance.
         */
        public static RewardSMSStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each creating an array.
                    if (_emptyArray == null) {
                        _emptyArray = new RewardSMSStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RewardSMSStatus() {
            // Delegating to clear() starts every field at its default. Strings become "" instead
            // of null, which the write methods rely on.
            this.clear();
        }

        public RewardSMSStatus clear() {
            this.userJid = "";
            this.level = 0;
            this.status = 0;
            this.expireTime = 0;
            // -1 marks the size cached by getSerializedSize as stale. Without this reset, a
            // cleared message would report its old length.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field-number order. All four are written even at their
         * defaults, so an empty userJid still costs 2 bytes (tag 10 plus length 0).
         * computeSerializedSize must match this.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.userJid);
            output.writeInt32(2, this.level);
            output.writeInt32(3, this.status);
            output.writeInt32(4, this.expireTime);
            super.writeTo(output);
        }

        /**
         * This must count exactly the bytes writeTo emits, under the same conditions. An enclosing
         * message uses this count as the length prefix, so any mismatch corrupts the bytes that
         * follow.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userJid);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
            // An int32 is a varint, and negative values sign-extend to 10 bytes. So status 1 costs
            // 2 bytes with its tag, and status -1 costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.expireTime);
            return size;
        }

        /**
         * Fields that appear overwrite current values and absent fields keep theirs, so clear() an
         * instance before reusing it. A repeated scalar field ends with its last value.
         */
        public RewardSMSStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. 0 marks a varint and 2 marks a
                // length-delimited string or message.
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at end of input, which is the normal way this loop ends.
                    case 0:
                        return this;
                    // 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10:
                        this.userJid = input.readString();
                        break;
                    // 16 = (2 << 3) | 0: field 2, varint.
                    case 16:
                        this.level = input.readInt32();
                        break;
                    // 24 = (3 << 3) | 0: field 3, varint.
                    case 24:
                        this.status = input.readInt32();
                        break;
                    // 32 = (4 << 3) | 0: field 4, varint.
                    case 32:
                        this.expireTime = input.readInt32();
                        break;
                    // Unknown field numbers are skipped and their values are dropped, so input
                    // with extra fields still parses. parseUnknownField returns false on an
                    // end-group tag, and parsing stops there.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Malformed or truncated bytes throw InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static RewardSMSStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSStatus(), data);
        }

        /**
         * This reads until the input ends or an end-group tag appears. It does not stop at a
         * length boundary on its own.
         */
        public static RewardSMSStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardSMSStatus().mergeFrom(input);
        }

        /**
         * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
         * Renaming it breaks unparcelling.
         */
        public static final Parcelable.Creator<RewardSMSStatus> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSStatus.class);
    }

    /**
     * Both fields are always written, so an all-zero response encodes as 4 bytes.
     */
    final class RewardSMSAnchorResponse extends ParcelableMessageNano {
        private static volatile RewardSMSAnchorResponse[] _emptyArray;
        public int status;
        public int income;

        public static RewardSMSAnchorResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardSMSAnchorResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RewardSMSAnchorResponse() {
            this.clear();
        }

        public RewardSMSAnchorResponse clear() {
            this.status = 0;
            this.income = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.status);
            output.writeInt32(2, this.income);
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.income);
            return size;
        }

        public RewardSMSAnchorResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = (1 << 3) | 0: field 1, varint.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 16:
                        this.income = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static RewardSMSAnchorResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSAnchorResponse(), data);
        }

        public static RewardSMSAnchorResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardSMSAnchorResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<RewardSMSAnchorResponse> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSAnchorResponse.class);
    }

    final class RewardSMSAnchorRequest extends ParcelableMessageNano {
        private static volatile RewardSMSAnchorRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String userJid;

        public static RewardSMSAnchorRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardSMSAnchorRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RewardSMSAnchorRequest() {
            this.clear();
        }

        public RewardSMSAnchorRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.userJid = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * A null nested message means absent and writes nothing. userJid is always written, even
         * when empty.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            output.writeString(4, this.userJid);
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // These null checks mirror writeTo one for one.
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userJid);
            return size;
        }

        public RewardSMSAnchorRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // An existing nested object is reused. A second occurrence of field 1
                        // merges into it instead of replacing it.
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    // 18 = (2 << 3) | 2: field 2, length-delimited.
                    case 18:
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    // 26 = (3 << 3) | 2: field 3, length-delimited.
                    case 26:
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    // 34 = (4 << 3) | 2: field 4, length-delimited.
                    case 34:
                        this.userJid = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static RewardSMSAnchorRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSAnchorRequest(), data);
        }

        public static RewardSMSAnchorRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardSMSAnchorRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<RewardSMSAnchorRequest> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSAnchorRequest.class);
    }

    final class RewardSMSUserResponse extends ParcelableMessageNano {
        private static volatile RewardSMSUserResponse[] _emptyArray;
        public int status;

        public static RewardSMSUserResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardSMSUserResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RewardSMSUserResponse() {
            this.clear();
        }

        public RewardSMSUserResponse clear() {
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is written even when 0, so an all-default response is 2 bytes, not empty.
            output.writeInt32(1, this.status);
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            return size;
        }

        public RewardSMSUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = (1 << 3) | 0: field 1, varint.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static RewardSMSUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSUserResponse(), data);
        }

        public static RewardSMSUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardSMSUserResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<RewardSMSUserResponse> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSUserResponse.class);
    }

    final class RewardSMSUserRequest extends ParcelableMessageNano {
        private static volatile RewardSMSUserRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        /**
         * anchorJid is always written. msgType and msgId are written only when they differ from
         * their defaults.
         */
        public String anchorJid;
        public int msgType;
        public String msgId;

        public static RewardSMSUserRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardSMSUserRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RewardSMSUserRequest() {
            this.clear();
        }

        public RewardSMSUserRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.anchorJid = "";
            this.msgType = 0;
            this.msgId = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            output.writeString(4, this.anchorJid);
            // msgType 0 is not written, so a reader gets 0 from clear() either way. On the wire, 0
            // and unset look the same.
            if (this.msgType != 0) {
                output.writeInt32(5, this.msgType);
            }
            // msgId must never be null, since equals on a null reference throws
            // NullPointerException. clear() sets it to "".
            if (!this.msgId.equals("")) {
                output.writeString(6, this.msgId);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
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
            size += CodedOutputByteBufferNano.computeStringSize(4, this.anchorJid);
            // These conditions must stay identical to those in writeTo.
            if (this.msgType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.msgType);
            }
            if (!this.msgId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.msgId);
            }
            return size;
        }

        public RewardSMSUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    case 18:
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    case 26:
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    case 34:
                        this.anchorJid = input.readString();
                        break;
                    // 40 = (5 << 3) | 0: field 5, varint.
                    case 40:
                        this.msgType = input.readInt32();
                        break;
                    // 50 = (6 << 3) | 2: field 6, length-delimited.
                    case 50:
                        this.msgId = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static RewardSMSUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSUserRequest(), data);
        }

        public static RewardSMSUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardSMSUserRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<RewardSMSUserRequest> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSUserRequest.class);
    }

    final class CPayCreateOrderResponse extends ParcelableMessageNano {
        private static volatile CPayCreateOrderResponse[] _emptyArray;
        public int status;
        public String link;
        public String orderId;
        public String txnId;

        public static CPayCreateOrderResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CPayCreateOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CPayCreateOrderResponse() {
            this.clear();
        }

        public CPayCreateOrderResponse clear() {
            this.status = 0;
            this.link = "";
            this.orderId = "";
            this.txnId = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is always written. link, orderId and txnId are written only when non-empty.
            // An all-default response therefore encodes as 2 bytes.
            output.writeInt32(1, this.status);
            if (!this.link.equals("")) {
                output.writeString(2, this.link);
            }
            if (!this.orderId.equals("")) {
                output.writeString(3, this.orderId);
            }
            if (!this.txnId.equals("")) {
                output.writeString(4, this.txnId);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The empty-string checks must match writeTo.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (!this.link.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.link);
            }
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.orderId);
            }
            if (!this.txnId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.txnId);
            }
            return size;
        }

        public CPayCreateOrderResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = (1 << 3) | 0: field 1, varint.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    // 18 = (2 << 3) | 2: field 2, length-delimited.
                    case 18:
                        this.link = input.readString();
                        break;
                    case 26:
                        this.orderId = input.readString();
                        break;
                    case 34:
                        this.txnId = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CPayCreateOrderResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CPayCreateOrderResponse(), data);
        }

        public static CPayCreateOrderResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CPayCreateOrderResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<CPayCreateOrderResponse> CREATOR = new ParcelableMessageNanoCreator<>(CPayCreateOrderResponse.class);
    }

    final class CPayCreateOrderRequest extends ParcelableMessageNano {
        private static volatile CPayCreateOrderRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String productId;
        public String type;
        public String country;
        public String currency;
        public String price;

        public static CPayCreateOrderRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CPayCreateOrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CPayCreateOrderRequest() {
            this.clear();
        }

        public CPayCreateOrderRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.productId = "";
            this.type = "";
            this.country = "";
            this.currency = "";
            this.price = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // productId, type, country and currency are written even when empty, at 2 bytes each.
            // price is written only when non-empty. With all defaults and no nested messages, the
            // message is 8 bytes.
            output.writeString(4, this.productId);
            output.writeString(5, this.type);
            output.writeString(6, this.country);
            output.writeString(7, this.currency);
            if (!this.price.equals("")) {
                output.writeString(8, this.price);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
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
            // Strings cost tag + length varint + UTF-8 bytes: "USD" as field 7 is 1 + 1 + 3 = 5
            // bytes.
            size += CodedOutputByteBufferNano.computeStringSize(4, this.productId);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.type);
            size += CodedOutputByteBufferNano.computeStringSize(6, this.country);
            size += CodedOutputByteBufferNano.computeStringSize(7, this.currency);
            if (!this.price.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.price);
            }
            return size;
        }

        public CPayCreateOrderRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    case 18:
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    case 26:
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    case 34:
                        this.productId = input.readString();
                        break;
                    // 42 = (5 << 3) | 2: field 5, length-delimited.
                    case 42:
                        this.type = input.readString();
                        break;
                    case 50:
                        this.country = input.readString();
                        break;
                    // 58 = (7 << 3) | 2: field 7, length-delimited.
                    case 58:
                        this.currency = input.readString();
                        break;
                    // 66 = (8 << 3) | 2: field 8, length-delimited.
                    case 66:
                        this.price = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CPayCreateOrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CPayCreateOrderRequest(), data);
        }

        public static CPayCreateOrderRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CPayCreateOrderRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<CPayCreateOrderRequest> CREATOR = new ParcelableMessageNanoCreator<>(CPayCreateOrderRequest.class);
    }

}
