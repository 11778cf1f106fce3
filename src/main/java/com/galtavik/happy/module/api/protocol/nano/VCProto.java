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

/**
 * Nano protobuf messages for the anchor star list, maintenance status and complaint calls. In each
 * class, writeTo, computeSerializedSize and mergeFrom must agree on the same field numbers, wire
 * tags and default-skipping rules.
 */
public interface VCProto {

    public static final class AnchorListStarResponse extends
            ParcelableMessageNano {

        /**
         * Lets the message travel in an Android Parcel; ParcelableMessageNanoCreator rebuilds it
         * from its serialized bytes, so parcelling carries exactly what writeTo emits.
         */
        public static final Parcelable.Creator<AnchorListStarResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                AnchorListStarResponse.class);

        private static volatile AnchorListStarResponse[] _emptyArray;

        /**
         * Builds one shared zero-length array on first use. The double-checked lock on the
         * library's lock, with a volatile field, gives every caller the same instance and never a
         * half-published one.
         */
        public static AnchorListStarResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorListStarResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // int32 next_page_index = 2;
        public int nextPageIndex;

        // string page_key = 3;
        public String pageKey;

        // repeated AnchorInfo anchor_info = 4;
        public AnchorInfo[] anchorInfo;

        /**
         * Delegates to clear() so a new message starts at the field defaults: zero, empty strings
         * and an empty array rather than null.
         */
        public AnchorListStarResponse() {
            clear();
        }

        /**
         * Resets every field and sets cachedSize to -1, so the next size query is recomputed
         * instead of reusing a size from earlier contents.
         */
        public final AnchorListStarResponse clear() {
            status = 0;
            nextPageIndex = 0;
            pageKey = "";
            anchorInfo = AnchorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Status is written even when zero, unlike the other scalars here, so it is always
            // present on the wire; computeSerializedSize counts it the same unconditional way.
            output.writeInt32(1, status);
            if (nextPageIndex != 0) {
                output.writeInt32(2, nextPageIndex);
            }
            // pageKey must be non-null here because equals is called on it; clear() and readString
            // both leave a non-null value.
            if (!pageKey.equals("")) {
                output.writeString(3, pageKey);
            }
            // Null entries are skipped, so the number of encoded anchors can be smaller than
            // anchorInfo.length.
            if (anchorInfo != null && anchorInfo.length > 0) {
                for (int i = 0; i < anchorInfo.length; i++) {
                    AnchorInfo element = anchorInfo[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // Unknown fields held by the superclass are written after the known fields.
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // Must add up exactly the same fields under the same conditions as writeTo. The nano
            // runtime sizes the output buffer and nested length prefixes from this value, so any
            // mismatch breaks the encoding.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (nextPageIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        nextPageIndex);
            }
            if (!pageKey.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, pageKey);
            }
            if (anchorInfo != null && anchorInfo.length > 0) {
                for (int i = 0; i < anchorInfo.length; i++) {
                    AnchorInfo element = anchorInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final AnchorListStarResponse mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // A tag is the field number shifted left by 3, ORed with the wire type. 8 is field
                // 1 varint, 16 is field 2 varint, 26 is field 3 length-delimited (3 << 3 | 2), and
                // 34 is field 4 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends this message.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised fields are skipped or kept by the library; a false result
                        // means an end-group tag, which also ends this message.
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
                        nextPageIndex = input.readInt32();
                        break;
                    }
                    case 26: {
                        pageKey = input.readString();
                        break;
                    }
                    case 34: {
                        // Counts how many tag-34 entries follow back to back, then rewinds so the
                        // first one can be read below. The count is at least 1 because the current
                        // tag is one of them.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        // New entries are appended after any existing ones, so merging twice
                        // accumulates anchors rather than replacing them.
                        int i = anchorInfo == null ? 0 : anchorInfo.length;
                        AnchorInfo[] newArray = new AnchorInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(anchorInfo, 0, newArray, 0,
                                    i);
                        }
                        // Each entry but the last is followed by consuming the next tag, which the
                        // count guarantees is 34. The last entry is read without consuming a tag,
                        // leaving the following tag for the outer loop. Example: 2 existing
                        // anchors and 3 consecutive entries give a 5-slot array; slots 2 and 3 are
                        // filled in the loop and slot 4 after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AnchorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AnchorInfo();
                        input.readMessage(newArray[i]);
                        anchorInfo = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses one complete byte array into a new message; malformed input is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static AnchorListStarResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new AnchorListStarResponse(), data);
        }

        /**
         * Reads until the end of the input or an end-group tag, starting from a fresh message so
         * no earlier contents are merged in.
         */
        public static AnchorListStarResponse parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new AnchorListStarResponse().mergeFrom(input);
        }
    }

    /**
     * Request for one page of the anchor star list, carrying optional client, device and user
     * context plus paging values.
     */
    public static final class AnchorListStarRequest extends
            ParcelableMessageNano {

        public static final Parcelable.Creator<AnchorListStarRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                AnchorListStarRequest.class);

        private static volatile AnchorListStarRequest[] _emptyArray;

        public static AnchorListStarRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorListStarRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // ClientInfo client_info = 1;
        public ClientInfo clientInfo;

        // DeviceInfo device_info = 2;
        public DeviceInfo deviceInfo;

        // UserInfo user_info = 3;
        public UserInfo userInfo;

        // string language = 5;
        public String language;

        // string page_key = 6;
        public String pageKey;

        // int32 page_index = 7;
        public int pageIndex;

        // int32 page_size = 8;
        public int pageSize;

        public AnchorListStarRequest() {
            clear();
        }

        public final AnchorListStarRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            language = "";
            pageKey = "";
            pageIndex = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Nested messages are written only when set; null means the field is absent.
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            // language is written even when empty, while pageKey, pageIndex and pageSize are left
            // out at their defaults. The size count below mirrors exactly this split.
            output.writeString(5, language);
            if (!pageKey.equals("")) {
                output.writeString(6, pageKey);
            }
            if (pageIndex != 0) {
                output.writeInt32(7, pageIndex);
            }
            if (pageSize != 0) {
                output.writeInt32(8, pageSize);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        deviceInfo);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3,
                        userInfo);
            }
            size += CodedOutputByteBufferNano.computeStringSize(5, language);
            if (!pageKey.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, pageKey);
            }
            if (pageIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7,
                        pageIndex);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8,
                        pageSize);
            }
            return size;
        }

        @Override
        public final AnchorListStarRequest mergeFrom(CodedInputByteBufferNano input)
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
                        // A repeated occurrence of the same nested field merges into the existing
                        // object instead of replacing it, following protobuf merge rules.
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
                    // Field 4 is not used by this message; tag 42 is field 5 as length-delimited
                    // (5 << 3 | 2).
                    case 42: {
                        language = input.readString();
                        break;
                    }
                    case 50: {
                        pageKey = input.readString();
                        break;
                    }
                    case 56: {
                        pageIndex = input.readInt32();
                        break;
                    }
                    case 64: {
                        pageSize = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AnchorListStarRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorListStarRequest(), data);
        }

        public static AnchorListStarRequest parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new AnchorListStarRequest().mergeFrom(input);
        }
    }

    /**
     * Maintenance status reply: a status that is always sent, a maintananceStatus value sent only
     * when non-zero, and title and description sent only when non-empty.
     */
    public static final class MaintananceStatusResponse extends
            ParcelableMessageNano {

        public static final Parcelable.Creator<MaintananceStatusResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                MaintananceStatusResponse.class);

        private static volatile MaintananceStatusResponse[] _emptyArray;

        public static MaintananceStatusResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaintananceStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // int32 maintanance_status = 2;
        public int maintananceStatus;

        // string title = 3;
        public String title;

        // string description = 4;
        public String description;

        public MaintananceStatusResponse() {
            clear();
        }

        public final MaintananceStatusResponse clear() {
            status = 0;
            maintananceStatus = 0;
            title = "";
            description = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Always written, even at zero; the other three fields are omitted at their defaults
            // on both the write and size paths.
            output.writeInt32(1, status);
            if (maintananceStatus != 0) {
                output.writeInt32(2, maintananceStatus);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (!description.equals("")) {
                output.writeString(4, description);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            if (maintananceStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        maintananceStatus);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4,
                        description);
            }
            return size;
        }

        @Override
        public final MaintananceStatusResponse mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        maintananceStatus = input.readInt32();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        description = input.readString();
                        break;
                    }
                }
            }
        }

        public static MaintananceStatusResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaintananceStatusResponse(),
                    data);
        }

        public static MaintananceStatusResponse parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new MaintananceStatusResponse().mergeFrom(input);
        }
    }

    /**
     * Request carrying only client and device context. Both are optional and omitted when null, so
     * an empty request encodes to no bytes beyond any unknown fields.
     */
    public static final class MaintananceStatusRequest extends
            ParcelableMessageNano {

        public static final Parcelable.Creator<MaintananceStatusRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                MaintananceStatusRequest.class);

        private static volatile MaintananceStatusRequest[] _emptyArray;

        public static MaintananceStatusRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaintananceStatusRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // ClientInfo client_info = 1;
        public ClientInfo clientInfo;

        // DeviceInfo device_info = 2;
        public DeviceInfo deviceInfo;

        public MaintananceStatusRequest() {
            clear();
        }

        public final MaintananceStatusRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        deviceInfo);
            }
            return size;
        }

        @Override
        public final MaintananceStatusRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                }
            }
        }

        public static MaintananceStatusRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaintananceStatusRequest(),
                    data);
        }

        public static MaintananceStatusRequest parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new MaintananceStatusRequest().mergeFrom(input);
        }
    }


    /**
     * Complaint reply. Both status and hasDrawPrize are written even at their defaults, so the
     * encoding is never empty.
     */
    public static final class ComplainResponse extends ParcelableMessageNano {

        public static final Parcelable.Creator<ComplainResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                ComplainResponse.class);

        private static volatile ComplainResponse[] _emptyArray;

        public static ComplainResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ComplainResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;
        /**
         * Field 2 of type bool, which appears on the wire as tag 16 (2 << 3 | 0).
         */
        public boolean hasDrawPrize;

        public ComplainResponse() {
            clear();
        }

        public final ComplainResponse clear() {
            status = 0;
            hasDrawPrize = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeInt32(1, status);
            // Written even when false; computeBoolSize in computeSerializedSize counts it the same
            // way.
            output.writeBool(2, hasDrawPrize);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            size += CodedOutputByteBufferNano.computeBoolSize(2, hasDrawPrize);
            return size;
        }

        @Override
        public final ComplainResponse mergeFrom(CodedInputByteBufferNano input)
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
                        hasDrawPrize = input.readBool();
                        break;
                    }
                }
            }
        }

        public static ComplainResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComplainResponse(), data);
        }

        public static ComplainResponse parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new ComplainResponse().mergeFrom(input);
        }
    }

    /**
     * Complaint request. targetJid, type and tagId are always written, while content, sid and
     * cVideoDuration are written only when they differ from their defaults.
     */
    public static final class ComplainRequest extends ParcelableMessageNano {

        public static final Parcelable.Creator<ComplainRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                ComplainRequest.class);

        private static volatile ComplainRequest[] _emptyArray;

        public static ComplainRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ComplainRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // ClientInfo client_info = 1;
        public ClientInfo clientInfo;

        // DeviceInfo device_info = 2;
        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public String targetJid;

        public int type;

        public String tagId;

        public String content;
        public String sid;

        public int cVideoDuration;

        public ComplainRequest() {
            clear();
        }

        /**
         * Strings reset to "" so the equals checks in writeTo and computeSerializedSize never see
         * null.
         */
        public final ComplainRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            targetJid = "";
            type = 0;
            tagId = "";
            content = "";
            sid = "";
            cVideoDuration = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            // These three fields go out even when empty or zero; any change here must be matched
            // in computeSerializedSize.
            output.writeString(4, targetJid);
            output.writeInt32(5, type);
            output.writeString(6, tagId);
            if (!content.equals("")) {
                output.writeString(7, content);
            }
            if (!sid.equals("")) {
                output.writeString(8, sid);
            }
            if (cVideoDuration != 0) {
                output.writeInt32(9, cVideoDuration);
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

            size += CodedOutputByteBufferNano.computeStringSize(4, targetJid);
            size += CodedOutputByteBufferNano.computeInt32Size(5, type);
            size += CodedOutputByteBufferNano.computeStringSize(6, tagId);
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, content);
            }
            if (!sid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, sid);
            }
            if (cVideoDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, cVideoDuration);
            }
            return size;
        }

        @Override
        public final ComplainRequest mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 26 is field 3, UserInfo; a repeated occurrence merges into any existing
                    // instance.
                    case 26:
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    case 34: {
                        targetJid = input.readString();
                        break;
                    }
                    case 40: {
                        type = input.readInt32();
                        break;
                    }
                    case 50: {
                        tagId = input.readString();
                        break;
                    }
                    case 58: {
                        content = input.readString();
                        break;
                    }
                    case 66: {
                        sid = input.readString();
                        break;
                    }
                    // Tag 72 is field 9 as a varint (9 << 3 | 0). As the last case, control
                    // returns to the loop for the next tag.
                    case 72: {
                        cVideoDuration = input.readInt32();
                    }
                }
            }
        }

        /**
         * Parses one complete byte array into a fresh request; malformed input is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static ComplainRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComplainRequest(), data);
        }

        public static ComplainRequest parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new ComplainRequest().mergeFrom(input);
        }
    }
}
