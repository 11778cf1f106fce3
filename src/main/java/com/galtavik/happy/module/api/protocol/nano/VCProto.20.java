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
 * Nested message types share one wire format: each tag is (field number << 3) | wire type, with 0
 * for varint and 2 for length-delimited. Each type can also be passed through an Android Parcel.
 */
public interface VCProto {

    /**
     * Fields 1 to 4. The string is always written, but the three int prices are left out when they
     * are zero.
     */
    final class UnitPrice extends ParcelableMessageNano {
        private static volatile UnitPrice[] _emptyArray;
        public String jid;
        public int msgChatPrice;
        public int videoChatPrice;
        public int vipChatPrice;

        public UnitPrice() {
            clear();
        }

        /**
         * Lazily creates one shared zero-length array, using double-checked locking on the library
         * lock. The volatile field makes the published array visible to other threads. Because it
         * has no slots, sharing it between callers cannot leak state.
         */
        public static UnitPrice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnitPrice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Restores the defaults a fresh instance has. Resetting cachedSize to -1 forces the size
         * to be recomputed on the next serialization.
         */
        public final UnitPrice clear() {
            jid = "";
            msgChatPrice = 0;
            videoChatPrice = 0;
            vipChatPrice = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written even when empty. A cleared UnitPrice still serializes to 2 bytes: one tag
            // byte and one zero-length byte.
            output.writeString(1, jid);
            // A zero price is omitted. When reading, an absent field keeps the 0 set by clear(),
            // so zero survives a round trip.
            if (msgChatPrice != 0) {
                output.writeInt32(2, msgChatPrice);
            }
            if (videoChatPrice != 0) {
                output.writeInt32(3, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                output.writeInt32(4, vipChatPrice);
            }
            // Keeps the base class's output after this message's own fields.
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, jid);
            if (msgChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, msgChatPrice);
            }
            if (videoChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, vipChatPrice);
            }
            return size;
        }

        @Override
        public final UnitPrice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    jid = input.readString();
                } else if (tag == 16) {
                    msgChatPrice = input.readInt32();
                } else if (tag == 24) {
                    videoChatPrice = input.readInt32();
                } else if (tag == 32) {
                    vipChatPrice = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException for malformed bytes, instead of returning a
         * partial object.
         */
        public static UnitPrice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnitPrice(), data);
        }

        public static UnitPrice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UnitPrice().mergeFrom(input);
        }

        /**
         * Android finds this by the exact name CREATOR when unparceling, so the field must stay
         * public, static and named as it is.
         */
        public static final Parcelable.Creator<UnitPrice> CREATOR = new ParcelableMessageNanoCreator<>(UnitPrice.class);
    }

    /**
     * Field 1 is an int status. Field 2 is a repeated UnitPrice, written as one tagged entry per
     * element.
     */
    final class UnitPriceResponse extends ParcelableMessageNano {
        private static volatile UnitPriceResponse[] _emptyArray;
        public int status;
        public UnitPrice[] unitPrices;

        public UnitPriceResponse() {
            clear();
        }

        public static UnitPriceResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnitPriceResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public final UnitPriceResponse clear() {
            status = 0;
            // Uses the shared empty array rather than null, so readers can iterate without a null
            // check.
            unitPrices = UnitPrice.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Status is written even when 0, so a cleared response is 2 bytes.
            output.writeInt32(1, status);
            if (unitPrices != null && unitPrices.length > 0) {
                for (int i = 0; i < unitPrices.length; i++) {
                    UnitPrice element = unitPrices[i];
                    // Null slots are skipped here and in computeSerializedSize alike, so the
                    // computed size still matches what is written.
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (unitPrices != null && unitPrices.length > 0) {
                for (int i = 0; i < unitPrices.length; i++) {
                    UnitPrice element = unitPrices[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tags: 8 is status as a varint, and 18 is one UnitPrice entry as a length-delimited
         * message.
         */
        @Override
        public final UnitPriceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        // Counts how many consecutive entries carry tag 18, starting at the
                        // current one, then rewinds. The count is at least 1 because one tag 18
                        // has just been read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New entries are appended after any already held, so merging twice
                        // accumulates elements instead of replacing them.
                        int i = unitPrices == null ? 0 : unitPrices.length;
                        // For example, with 2 existing elements and 3 consecutive entries on the
                        // wire, the new array has length 5.
                        UnitPrice[] newArray = new UnitPrice[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(unitPrices, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by readTag, which consumes the
                        // next entry's tag 18, already counted. In the example, this loop fills
                        // indices 2 and 3.
                        while (i < newArray.length - 1) {
                            newArray[i] = new UnitPrice();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last element (index 4 in the example) is read without consuming a
                        // tag, so the outer loop's readTag sees whatever follows.
                        newArray[i] = new UnitPrice();
                        input.readMessage(newArray[i]);
                        unitPrices = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UnitPriceResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnitPriceResponse(), data);
        }

        public static UnitPriceResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UnitPriceResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<UnitPriceResponse> CREATOR = new ParcelableMessageNanoCreator<>(UnitPriceResponse.class);
    }

    /**
     * Fields 1 to 3 are optional sub-messages. A null field is not written at all.
     */
    final class UnitPriceRequest extends ParcelableMessageNano {
        private static volatile UnitPriceRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        public UnitPriceRequest() {
            clear();
        }

        public static UnitPriceRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnitPriceRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public final UnitPriceRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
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
                return size + CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
            }
            return size;
        }

        @Override
        public final UnitPriceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (clientInfo == null) {
                        clientInfo = new ClientInfo();
                    }
                    input.readMessage(clientInfo);
                } else if (tag == 18) {
                    if (deviceInfo == null) {
                        deviceInfo = new DeviceInfo();
                    }
                    input.readMessage(deviceInfo);
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    input.readMessage(userInfo);
                }
            }
        }

        public static UnitPriceRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnitPriceRequest(), data);
        }

        public static UnitPriceRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UnitPriceRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<UnitPriceRequest> CREATOR = new ParcelableMessageNanoCreator<>(UnitPriceRequest.class);
    }

    /**
     * A single int status in field 1, always written even when 0.
     */
    final class ConfirmWorkResponse extends ParcelableMessageNano {
        private static volatile ConfirmWorkResponse[] _emptyArray;
        public int status;

        public ConfirmWorkResponse() {
            clear();
        }

        public static ConfirmWorkResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConfirmWorkResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public final ConfirmWorkResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, status);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // A zero status still costs 2 bytes, matching the unconditional write in writeTo.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, status);
        }

        @Override
        public final ConfirmWorkResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Only tag 8, field 1 as a varint, is read. All other tags take the unknown-field
                // path.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    status = input.readInt32();
                }
            }
        }

        public static ConfirmWorkResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfirmWorkResponse(), data);
        }

        public static ConfirmWorkResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ConfirmWorkResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<ConfirmWorkResponse> CREATOR = new ParcelableMessageNanoCreator<>(ConfirmWorkResponse.class);
    }

    /**
     * Same layout and parsing rules as UnitPriceRequest: three optional sub-messages in fields 1
     * to 3.
     */
    final class ConfirmWorkRequest extends ParcelableMessageNano {
        private static volatile ConfirmWorkRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        public ConfirmWorkRequest() {
            clear();
        }

        public static ConfirmWorkRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConfirmWorkRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public final ConfirmWorkRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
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
                return size + CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
            }
            return size;
        }

        @Override
        public final ConfirmWorkRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (clientInfo == null) {
                        clientInfo = new ClientInfo();
                    }
                    input.readMessage(clientInfo);
                } else if (tag == 18) {
                    if (deviceInfo == null) {
                        deviceInfo = new DeviceInfo();
                    }
                    input.readMessage(deviceInfo);
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    input.readMessage(userInfo);
                }
            }
        }

        public static ConfirmWorkRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfirmWorkRequest(), data);
        }

        public static ConfirmWorkRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ConfirmWorkRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<ConfirmWorkRequest> CREATOR = new ParcelableMessageNanoCreator<>(ConfirmWorkRequest.class);
    }

    /**
     * Field 1 is the status, always written. Field 2 is an optional AccountInfo, omitted when
     * null.
     */
    final class VPBDealResponse extends ParcelableMessageNano {
        private static volatile VPBDealResponse[] _emptyArray;
        public AccountInfo accountInfo;
        public int status;

        public VPBDealResponse() {
            clear();
        }

        public static VPBDealResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VPBDealResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public final VPBDealResponse clear() {
            status = 0;
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, status);
            if (accountInfo != null) {
                output.writeMessage(2, accountInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (accountInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, accountInfo);
            }
            return size;
        }

        @Override
        public final VPBDealResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is status, and tag 18 (field 2, length-delimited) is accountInfo. Any
                // other tag goes to the unknown-field path.
                if (tag == 8) {
                    status = input.readInt32();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (accountInfo == null) {
                        accountInfo = new AccountInfo();
                    }
                    input.readMessage(accountInfo);
                }
            }
        }

        public static VPBDealResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VPBDealResponse(), data);
        }

        public static VPBDealResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VPBDealResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<VPBDealResponse> CREATOR = new ParcelableMessageNanoCreator<>(VPBDealResponse.class);
    }

    /**
     * Fields 1 to 3 are optional sub-messages, 4 and 5 are strings, and 6 and 7 are ints that are
     * omitted when zero.
     */
    final class VPBDealRequest extends ParcelableMessageNano {
        private static volatile VPBDealRequest[] _emptyArray;
        public int action;
        public ClientInfo clientInfo;
        public int dealCounts;
        public DeviceInfo deviceInfo;
        public String id;
        public String targetJid;
        public UserInfo userInfo;

        public VPBDealRequest() {
            clear();
        }

        public static VPBDealRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VPBDealRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Strings reset to empty rather than null, because writeTo writes them unconditionally.
         */
        public final VPBDealRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            id = "";
            targetJid = "";
            action = 0;
            dealCounts = 0;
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
            // Both strings are written even when empty, so each costs at least 2 bytes.
            output.writeString(4, id);
            output.writeString(5, targetJid);
            if (action != 0) {
                output.writeInt32(6, action);
            }
            if (dealCounts != 0) {
                output.writeInt32(7, dealCounts);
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
            // Adds the two string fields unconditionally, mirroring writeTo.
            size = (size + CodedOutputByteBufferNano.computeStringSize(4, id)) + CodedOutputByteBufferNano.computeStringSize(5, targetJid);
            if (action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, action);
            }
            if (dealCounts != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(7, dealCounts);
            }
            return size;
        }

        /**
         * Tags: 10, 18 and 26 are sub-messages 1 to 3, 34 and 42 are strings 4 and 5, and 48 and
         * 56 are varints 6 and 7.
         */
        @Override
        public final VPBDealRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (clientInfo == null) {
                            clientInfo = new ClientInfo();
                        }
                        input.readMessage(clientInfo);
                        break;
                    case 18:
                        if (deviceInfo == null) {
                            deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(deviceInfo);
                        break;
                    case 26:
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    case 34:
                        id = input.readString();
                        break;
                    case 42:
                        targetJid = input.readString();
                        break;
                    case 48:
                        action = input.readInt32();
                        break;
                    case 56:
                        dealCounts = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VPBDealRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VPBDealRequest(), data);
        }

        public static VPBDealRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VPBDealRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<VPBDealRequest> CREATOR = new ParcelableMessageNanoCreator<>(VPBDealRequest.class);
    }
}
