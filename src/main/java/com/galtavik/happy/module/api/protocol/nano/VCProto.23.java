package com.galtavik.happy.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public interface VCProto
{
    /**
     * Response message for the account service. Field 1 holds status, and fields 2 and 3 are
     * repeated submessages.
     */
    public static final class AccountServiceResponse extends ParcelableMessageNano {

        private static volatile AccountServiceResponse[] _emptyArray;

        /**
         * Creator used for Parcelable support. It rebuilds a message of this class from its
         * serialized bytes.
         */
        public static final Creator<AccountServiceResponse> CREATOR =
                new ParcelableMessageNanoCreator<>(AccountServiceResponse.class);
        public int status;
        public AccountInfo[] accountInfo;
        public AccountDetails[] accountDetails;

        public static AccountServiceResponse[] emptyArray() {
            // Lazy init with a double check. The volatile field makes the published zero-length
            // array visible to other threads. One instance is shared, and a zero-length array has
            // no slots to change.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountServiceResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountServiceResponse() {
            // clear() sets every field to its default, so a new message and a cleared one are
            // identical.
            clear();
        }

        public AccountServiceResponse clear() {
            status = 0;
            accountInfo = AccountInfo.emptyArray();
            accountDetails = AccountDetails.emptyArray();
            // -1 marks the cached serialized size as stale, so the next size request recomputes
            // it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // status is always written, even when 0, so the size computation must always count it.
            output.writeInt32(1, status);
            if (accountInfo != null && accountInfo.length > 0) {
                for (int i = 0; i < accountInfo.length; i++) {
                    AccountInfo element = accountInfo[i];
                    // Null entries are skipped here and in computeSerializedSize. The two must
                    // agree, or the buffer sized from the cached size will not match what is
                    // written.
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (accountDetails != null && accountDetails.length > 0) {
                for (int i = 0; i < accountDetails.length; i++) {
                    AccountDetails element = accountDetails[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // This must mirror writeTo field for field. For example, status 0 costs 2 bytes (tag
            // and value) and 300 costs 3 bytes. Any negative value costs 11 bytes, because int32
            // negatives are sign-extended to a 10-byte varint.
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (accountInfo != null && accountInfo.length > 0) {
                for (int i = 0; i < accountInfo.length; i++) {
                    AccountInfo element = accountInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (accountDetails != null && accountDetails.length > 0) {
                for (int i = 0; i < accountDetails.length; i++) {
                    AccountDetails element = accountDetails[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AccountServiceResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // A tag is (field number << 3) | wire type. Tag 8 is field 1 as a varint, and tags 18
            // and 26 are fields 2 and 3 as length-delimited data. Tag 0 means the input has ended.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and nothing from them is kept, so serializing
                        // again drops them. A false result means an end-group tag, which ends this
                        // message.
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
                        // The first tag 18 is already consumed. This counts the run of consecutive
                        // tag-18 entries, then restores the read position. The count is at least
                        // 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Merging appends. Existing entries stay at the front and the new run
                        // follows. For example, with 2 existing entries and a run of 3, the array
                        // has 5 slots. Indices 2 and 3 are filled in the loop and index 4 is
                        // filled last.
                        int i = accountInfo == null ? 0 : accountInfo.length;
                        AccountInfo[] newArray =
                                new AccountInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(accountInfo, 0, newArray, 0, i);
                        }
                        // After each element but the last, the tag of the next element in the run
                        // is consumed here. The final element's following tag is left for the
                        // outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AccountInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AccountInfo();
                        input.readMessage(newArray[i]);
                        accountInfo = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = accountDetails == null ? 0
                                : accountDetails.length;
                        AccountDetails[] newArray =
                                new AccountDetails[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(accountDetails, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AccountDetails();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AccountDetails();
                        input.readMessage(newArray[i]);
                        accountDetails = newArray;
                        break;
                    }
                }
            }
        }

        public static AccountServiceResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // This parses the whole array into a new message. Malformed input surfaces as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new AccountServiceResponse(), data);
        }

        public static AccountServiceResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // This reads from the given stream until tag 0 or an end-group tag.
            return new AccountServiceResponse().mergeFrom(input);
        }

    }

    /**
     * Request message for the account service. Fields 1 to 3 are optional submessages, field 4 is
     * action, and field 5 is a repeated string.
     */
    public static final class AccountServiceRequest extends ParcelableMessageNano {

        private static volatile AccountServiceRequest[] _emptyArray;

        public static final Creator<AccountServiceRequest> CREATOR =
                new ParcelableMessageNanoCreator<>(AccountServiceRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public int action;
        public String[] targetJid;

        public static AccountServiceRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountServiceRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountServiceRequest() {
            clear();
        }

        public AccountServiceRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            action = 0;
            // This uses a shared empty array instead of null, although writeTo and
            // computeSerializedSize also tolerate null.
            targetJid = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            // action is written even when 0, so the receiver always sees field 4.
            output.writeInt32(4, action);
            if (targetJid != null && targetJid.length > 0) {
                for (int i = 0; i < targetJid.length; i++) {
                    String element = targetJid[i];
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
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
            size += CodedOutputByteBufferNano.computeInt32Size(4, action);
            if (targetJid != null && targetJid.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < targetJid.length; i++) {
                    String element = targetJid[i];
                    if (element != null) {
                        // Null strings are skipped exactly as writeTo skips them.
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tag 42 fits in one varint byte, so each non-null string costs one tag byte plus
                // its length-prefixed body. For example, "ab" and "c" give a dataSize of 3 + 2 =
                // 5, plus 2 tag bytes, for 7 in total.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public AccountServiceRequest mergeFrom(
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
                        // A repeated occurrence of field 1 is merged into the existing ClientInfo
                        // instead of replacing it. Fields 2 and 3 behave the same way.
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
                    case 32: {
                        // If field 4 appears more than once, the last value read wins.
                        action = input.readInt32();
                        break;
                    }
                    case 42: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = targetJid == null ? 0 : targetJid.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(targetJid, 0, newArray, 0, i);
                        }
                        // Strings follow the same run pattern as the message arrays: read one
                        // string, then consume the tag of the next.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        targetJid = newArray;
                        break;
                    }
                }
            }
        }

        public static AccountServiceRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountServiceRequest(), data);
        }

        public static AccountServiceRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AccountServiceRequest().mergeFrom(input);
        }

    }

    /**
     * Response to a verify request. Field 1 holds status, field 2 is an optional AccountInfo, and
     * field 3 is ownerType.
     */
    public static final class IABVerifyResponse extends ParcelableMessageNano {

        private static volatile IABVerifyResponse[] _emptyArray;

        public static final Creator<IABVerifyResponse> CREATOR =
                new ParcelableMessageNanoCreator<>(IABVerifyResponse.class);
        public int status;
        public AccountInfo accountInfo;
        public int ownerType;

        public static IABVerifyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IABVerifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IABVerifyResponse() {
            clear();
        }

        public IABVerifyResponse clear() {
            status = 0;
            accountInfo = null;
            ownerType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, status);
            if (accountInfo != null) {
                output.writeMessage(2, accountInfo);
            }
            // ownerType is left off the wire when it is 0. A reader then keeps its cleared default
            // of 0, so the value still round-trips.
            if (ownerType != 0) {
                output.writeInt32(3, ownerType);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, accountInfo);
            }
            // This uses the same condition as writeTo. If the two drift apart, the computed size
            // no longer matches the bytes written.
            if (ownerType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, ownerType);
            }
            return size;
        }

        @Override
        public IABVerifyResponse mergeFrom(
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
                        if (accountInfo == null) {
                            accountInfo = new AccountInfo();
                        }
                        input.readMessage(accountInfo);
                        break;
                    }
                    // Tag 24 is field 3 as a varint, unlike tag 26, which the other messages use
                    // for field 3 as a submessage.
                    case 24: {
                        ownerType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static IABVerifyResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IABVerifyResponse(), data);
        }

        public static IABVerifyResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new IABVerifyResponse().mergeFrom(input);
        }

    }

    /**
     * Verify request carrying the client, device and user submessages, three strings, and action.
     */
    public static final class IABVerifyRequest extends ParcelableMessageNano {

        private static volatile IABVerifyRequest[] _emptyArray;

        public static final Creator<IABVerifyRequest> CREATOR =
                new ParcelableMessageNanoCreator<>(IABVerifyRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String sku;
        public String type;
        public String purchaseToken;
        public int action;

        public static IABVerifyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IABVerifyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IABVerifyRequest() {
            clear();
        }

        public IABVerifyRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            // The strings reset to "" rather than null. writeTo calls type.equals and writes sku
            // and purchaseToken unconditionally, so all three must be non-null when serializing.
            sku = "";
            type = "";
            purchaseToken = "";
            action = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            output.writeString(4, sku);
            // An empty type is omitted from the output. sku and purchaseToken are written even
            // when empty.
            if (!type.equals("")) {
                output.writeString(5, type);
            }
            output.writeString(6, purchaseToken);
            output.writeInt32(7, action);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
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
            size += CodedOutputByteBufferNano.computeStringSize(4, sku);
            // This must match the condition in writeTo. Otherwise the cached size disagrees with
            // the bytes actually written.
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, type);
            }
            size += CodedOutputByteBufferNano.computeStringSize(6, purchaseToken);
            size += CodedOutputByteBufferNano.computeInt32Size(7, action);
            return size;
        }

        @Override
        public IABVerifyRequest mergeFrom(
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
                    // Tags 34, 42 and 50 are fields 4 to 6 as length-delimited strings. Tag 56 is
                    // field 7 as a varint.
                    case 34: {
                        sku = input.readString();
                        break;
                    }
                    case 42: {
                        type = input.readString();
                        break;
                    }
                    case 50: {
                        purchaseToken = input.readString();
                        break;
                    }
                    case 56: {
                        action = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static IABVerifyRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IABVerifyRequest(), data);
        }

        public static IABVerifyRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new IABVerifyRequest().mergeFrom(input);
        }

    }
}
