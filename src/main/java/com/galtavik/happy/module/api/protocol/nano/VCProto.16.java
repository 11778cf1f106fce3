package com.galtavik.happy.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Nested message types for record updates, work info checks,
 * Fortumo payment confirmation and private unlocking, each with its serialization logic.
 */
public interface VCProto
{
    /**
     * Reply that carries only a status code in field 1.
     */
    final class RecordModificationTimeResponse extends com.google.protobuf.nano.android.ParcelableMessageNano
    {
        public int status;

        private static volatile RecordModificationTimeResponse[] _emptyArray;
        public static RecordModificationTimeResponse[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The volatile field lets the unlocked first check see a fully built array. The
                // shared lock keeps two threads from each creating their own instance, so callers
                // always get the same zero-length array.
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordModificationTimeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecordModificationTimeResponse()
        {
            clear();
        }

        public RecordModificationTimeResponse clear() {
            status = 0;
            // -1 marks the cached size as stale, so the size is recomputed after the fields are
            // reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is written even when it is 0, so the encoding is never empty.
            // computeSerializedSize counts it unconditionally as well.
            output.writeInt32(1, this.status);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must mirror writeTo field for field. The result sizes the output, so a field counted
            // here but not written, or the reverse, corrupts the encoding. For example, status 1
            // takes one tag byte plus one value byte, 2 in total.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            return size;
        }

        @Override
        public RecordModificationTimeResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag is the field number shifted left by three, ORed with the wire type. Here 8
                // means field 1 as a varint (1 << 3 | 0).
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, or the current limit of an enclosing
                    // message has been reached, so parsing ends normally.
                    case 0:
                        return this;
                    default: {
                        // Fields this class does not know are skipped rather than rejected.
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RecordModificationTimeResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parsing starts from a fresh, cleared instance, so fields absent from data keep their
            // defaults.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RecordModificationTimeResponse(), data);
        }

        public static RecordModificationTimeResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RecordModificationTimeResponse().mergeFrom(input);
        }

        /**
         * Android locates a Parcelable's factory through the static field named CREATOR. The
         * factory is built from the class object.
         */
        public static final android.os.Parcelable.Creator<RecordModificationTimeResponse> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<RecordModificationTimeResponse>(
                RecordModificationTimeResponse.class);
    }


    /**
     * Request carrying client, device and user info in fields 1 to 3, plus a list of int codes in
     * field 4 that may arrive packed or unpacked.
     */
    final class RecordProfileUpdateRequest extends com.google.protobuf.nano.android.ParcelableMessageNano
    {
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public int[] infoType;

        private static volatile RecordProfileUpdateRequest[] _emptyArray;
        public static RecordProfileUpdateRequest[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordProfileUpdateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecordProfileUpdateRequest()
        {
            clear();
        }

        public RecordProfileUpdateRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            // Resets to the shared empty array rather than null, so a cleared message reports no
            // info types.
            infoType = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
            if (this.infoType != null && this.infoType.length > 0) {
                for (int i = 0; i < this.infoType.length; i++) {
                    // Field 4 is written unpacked, with one tag 32 per element. This matches the
                    // one-tag-byte-per-element count in computeSerializedSize. The reader accepts
                    // both this form and the packed tag 34.
                    output.writeInt32(4, this.infoType[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            if (this.infoType != null && this.infoType.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.infoType.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.infoType[i]);
                }
                size += dataSize;
                // Tag 32 (field 4, varint) fits in one byte, so each element adds exactly one tag
                // byte on top of its value. For example, values 1, 2 and 300 take 1 + 1 + 2 = 4
                // data bytes plus 3 tag bytes, 7 in total. A negative int32 costs 10 data bytes.
                size += 1 * this.infoType.length;
            }
            return size;
        }

        @Override
        public RecordProfileUpdateRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // 10, 18 and 26 are fields 1 to 3 as length-delimited data (field << 3 | 2). 32 is
                // one unpacked varint of field 4, and 34 is a packed, length-prefixed run of field
                // 4.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing clientInfo is reused, so a repeated field 1 merges into it
                        // instead of replacing it. deviceInfo and userInfo follow the same rule.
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
                        // Unpacked repeated values, one tag per element
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 32);
                        // Tolerates infoType having been set to null by a caller; it is then
                        // treated as empty.
                        int i = this.infoType == null ? 0 : this.infoType.length;
                        // New values are appended after those already held. A message that carries
                        // field 4 in several runs, or in both packed and unpacked form, therefore
                        // keeps every value in arrival order.
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.infoType, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag that consumes the
                        // next copy of tag 32. The last one is read without it, so the outer
                        // loop's readTag sees whatever tag follows the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.infoType = newArray;
                        break;
                    }
                    case 34: {
                        // Packed repeated values: count them first, then read them
                        int length = input.readRawVarint32();
                        // The length prefix bounds the packed run. The limit stops the counting
                        // loop at the end of the run instead of letting it run into the fields
                        // that follow.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // The first pass only counts values, because varints vary in width and the
                        // count is unknown until they are decoded. Rewinding lets the second pass
                        // fill an array sized from that count.
                        input.rewindToPosition(startPos);
                        int i = this.infoType == null ? 0 : this.infoType.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.infoType, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.infoType = newArray;
                        // Restores the enclosing limit only after the run is consumed, so the
                        // outer loop can go on to the fields that follow.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static RecordProfileUpdateRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RecordProfileUpdateRequest(), data);
        }

        public static RecordProfileUpdateRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RecordProfileUpdateRequest().mergeFrom(input);
        }

        public static final android.os.Parcelable.Creator<RecordProfileUpdateRequest> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<RecordProfileUpdateRequest>(
                RecordProfileUpdateRequest.class);
    }


    /**
     * Reply with a status code in field 1 and an optional WorkInfo in field 2.
     */
    final class CheckWorkInfoResponse extends com.google.protobuf.nano.android.ParcelableMessageNano
    {
        public int status;
        public WorkInfo workInfo;

        private static volatile CheckWorkInfoResponse[] _emptyArray;
        public static CheckWorkInfoResponse[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckWorkInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckWorkInfoResponse()
        {
            clear();
        }

        public CheckWorkInfoResponse clear() {
            status = 0;
            workInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeInt32(1, this.status);
            // workInfo is omitted when null, and a parsed reply without field 2 leaves it null.
            if (this.workInfo != null) {
                output.writeMessage(2, this.workInfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (this.workInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, this.workInfo);
            }
            return size;
        }

        @Override
        public CheckWorkInfoResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.workInfo == null) {
                            this.workInfo = new WorkInfo();
                        }
                        input.readMessage(this.workInfo);
                        break;
                    }
                }
            }
        }

        public static CheckWorkInfoResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckWorkInfoResponse(), data);
        }

        public static CheckWorkInfoResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckWorkInfoResponse().mergeFrom(input);
        }

        public static final android.os.Parcelable.Creator<CheckWorkInfoResponse> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<CheckWorkInfoResponse>(
                CheckWorkInfoResponse.class);
    }


    /**
     * Request carrying client, device and user info in fields 1 to 3 and targetJid in field 4.
     */
    final class CheckWorkInfoRequest extends com.google.protobuf.nano.android.ParcelableMessageNano
    {
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String targetJid;

        private static volatile CheckWorkInfoRequest[] _emptyArray;
        public static CheckWorkInfoRequest[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckWorkInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckWorkInfoRequest()
        {
            clear();
        }

        public CheckWorkInfoRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            targetJid  = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
            // targetJid is always written, even when empty, adding at least two bytes.
            output.writeString(4, this.targetJid);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, this.targetJid);
            return size;
        }

        @Override
        public CheckWorkInfoRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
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
                    case 34: {
                        // A later occurrence of field 4 replaces an earlier one rather than
                        // joining it.
                        this.targetJid  = input.readString();
                        break;
                    }
                }
            }
        }

        public static CheckWorkInfoRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckWorkInfoRequest(), data);
        }

        public static CheckWorkInfoRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckWorkInfoRequest().mergeFrom(input);
        }

        public static final android.os.Parcelable.Creator<CheckWorkInfoRequest> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<CheckWorkInfoRequest>(
                CheckWorkInfoRequest.class);
    }

    /**
     * Reply with a status code in field 1 and an optional AccountInfo in field 2.
     */
    final class FortumoConfirmResponse extends ParcelableMessageNano
    {
        public int status;
        public AccountInfo accountInfo;

        private static volatile FortumoConfirmResponse[] _emptyArray;
        public static FortumoConfirmResponse[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FortumoConfirmResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FortumoConfirmResponse()
        {
            clear();
        }

        public FortumoConfirmResponse clear() {
            status = 0;
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.status);
            // accountInfo is omitted when null. Callers of a parsed reply must expect null when
            // field 2 was absent.
            if (this.accountInfo != null) {
                output.writeMessage(2, this.accountInfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.accountInfo);
            }
            return size;
        }

        @Override
        public FortumoConfirmResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Same rule as the other classes with the test inverted. A skipped field
                        // continues the loop, and a false result ends parsing.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                    }
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }
                        input.readMessage(this.accountInfo);
                        break;
                    }
                }
            }
        }

        public static FortumoConfirmResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FortumoConfirmResponse(), data);
        }

        public static FortumoConfirmResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FortumoConfirmResponse().mergeFrom(input);
        }

        public static final Creator<FortumoConfirmResponse> CREATOR = new ParcelableMessageNanoCreator<FortumoConfirmResponse>(FortumoConfirmResponse.class);
    }

    /**
     * Request carrying client, device and user info in fields 1 to 3, four string fields in 4 to 7
     * and an optional messageId in field 8.
     */
    final class FortumoConfirmRequest extends ParcelableMessageNano
    {
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String userId;
        public String paymentCode;
        public String serviceId;
        public String sku;
        public String messageId;

        private static volatile FortumoConfirmRequest[] _emptyArray;
        public static FortumoConfirmRequest[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FortumoConfirmRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FortumoConfirmRequest()
        {
            clear();
        }

        public FortumoConfirmRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            userId = "";
            paymentCode = "";
            serviceId = "";
            sku = "";
            messageId = "";
            cachedSize = -1;
            return this;
        }

        @Override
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
            // Fields 4 to 7 are always written, even when empty, so each costs at least two bytes:
            // its tag plus a zero length.
            output.writeString(4, this.userId);
            output.writeString(5, this.paymentCode);
            output.writeString(6, this.serviceId);
            output.writeString(7, this.sku);
            // Unlike fields 4 to 7, messageId is left out entirely when it is empty, and
            // computeSerializedSize applies the same test. The two must stay in step or the
            // computed size disagrees with the bytes written. messageId must not be null, because
            // equals is called on it.
            if (!this.messageId.equals("")) {
                output.writeString(8, this.messageId);
            }
            super.writeTo(output);
        }

        @Override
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
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.paymentCode);
            size += CodedOutputByteBufferNano.computeStringSize(6, this.serviceId);
            size += CodedOutputByteBufferNano.computeStringSize(7, this.sku);
            // Must use the same condition as writeTo.
            if (!this.messageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.messageId);
            }
            return size;
        }

        @Override
        public FortumoConfirmRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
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
                    case 34: {
                        this.userId = input.readString();
                        break;
                    }
                    case 42: {
                        this.paymentCode = input.readString();
                        break;
                    }
                    case 50: {
                        this.serviceId = input.readString();
                        break;
                    }
                    case 58: {
                        this.sku = input.readString();
                        break;
                    }
                    case 66: {
                        // An empty messageId read here is indistinguishable from an absent one,
                        // because writeTo omits empty values.
                        this.messageId = input.readString();
                        break;
                    }
                }
            }
        }

        public static FortumoConfirmRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FortumoConfirmRequest(), data);
        }

        public static FortumoConfirmRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FortumoConfirmRequest().mergeFrom(input);
        }

        public static final Creator<FortumoConfirmRequest> CREATOR = new ParcelableMessageNanoCreator<FortumoConfirmRequest>(FortumoConfirmRequest.class);
    }


    /**
     * Reply with a status code in field 1 and an optional AccountInfo in field 2. It has the same
     * layout as FortumoConfirmResponse.
     */
    final class UnlockPrivateResponse extends ParcelableMessageNano
    {
        public int status;
        public AccountInfo accountInfo;

        private static volatile UnlockPrivateResponse[] _emptyArray;
        public static UnlockPrivateResponse[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnlockPrivateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UnlockPrivateResponse()
        {
            clear();
        }

        public UnlockPrivateResponse clear() {
            status = 0;
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.status);
            if (this.accountInfo != null) {
                output.writeMessage(2, this.accountInfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.accountInfo);
            }
            return size;
        }

        @Override
        public UnlockPrivateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                    }
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }
                        input.readMessage(this.accountInfo);
                        break;
                    }
                }
            }
        }

        public static UnlockPrivateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnlockPrivateResponse(), data);
        }

        public static UnlockPrivateResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UnlockPrivateResponse().mergeFrom(input);
        }

        public static final Creator<UnlockPrivateResponse> CREATOR = new ParcelableMessageNanoCreator<UnlockPrivateResponse>(UnlockPrivateResponse.class);
    }
}
