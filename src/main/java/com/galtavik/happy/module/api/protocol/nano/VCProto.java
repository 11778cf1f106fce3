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

    /**
     * ComplainInfo holds four repeated ComplainTag lists (fields 1 to 4) and an int32 reward
     * (field 5). It is Parcelable through its serialized bytes.
     */
    public static final class ComplainInfo extends
            ParcelableMessageNano {

        public ComplainTag[] longTimeGoodTags;
        public ComplainTag[] longTimeBadTags;
        public ComplainTag[] shortTimeTags;
        public ComplainTag[] messageTags;
        public int longTimeReward;

        /**
         * Creates a new {@code Creator} which generates instances of the given class.
         */
        public static final android.os.Parcelable.Creator<ComplainInfo> CREATOR =
                new ParcelableMessageNanoCreator<ComplainInfo>(ComplainInfo.class);

        /**
         * This zero-length array is shared by every caller. It is volatile so that the
         * double-checked lazy init below publishes it safely across threads. Sharing is harmless,
         * since a zero-length array cannot be modified.
         */
        private volatile static ComplainInfo[] _emptyArray;
        /**
         * @return an empty array
         */
        public static ComplainInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // This second check, made under the lock, keeps two threads that both saw null
                    // from each allocating an array. The lock is common to all generated classes.
                    if (_emptyArray == null) {
                        _emptyArray = new ComplainInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ComplainInfo() {
            // The constructor relies on clear(), so a new instance holds "" and empty arrays
            // rather than nulls.
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Repeated fields become
         * the shared empty array, never null, so loops over them can read length directly.
         */
        public final ComplainInfo clear() {
            longTimeGoodTags = com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag.emptyArray();
            longTimeBadTags = com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag.emptyArray();
            shortTimeTags = com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag.emptyArray();
            messageTags = com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag.emptyArray();
            longTimeReward = 0;
            // A value of -1 marks the cached serialized size as stale. It has to be reset whenever
            // fields are reset, or an old length would be reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Null entries in a repeated array are skipped, not written. Each remaining element
            // becomes its own length-delimited record for field 1, in array order.
            if (this.longTimeGoodTags != null && this.longTimeGoodTags.length > 0) {
                for (int i = 0; i < this.longTimeGoodTags.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag element = this.longTimeGoodTags[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.longTimeBadTags != null && this.longTimeBadTags.length > 0) {
                for (int i = 0; i < this.longTimeBadTags.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag element = this.longTimeBadTags[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.shortTimeTags != null && this.shortTimeTags.length > 0) {
                for (int i = 0; i < this.shortTimeTags.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag element = this.shortTimeTags[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.messageTags != null && this.messageTags.length > 0) {
                for (int i = 0; i < this.messageTags.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag element = this.messageTags[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // This is written even when zero. A zero reward costs 2 bytes (tag plus a one-byte
            // varint). A negative value costs 11 bytes, because int32 is sign-extended to a
            // 10-byte varint.
            output.writeInt32(5, this.longTimeReward);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.longTimeGoodTags != null && this.longTimeGoodTags.length > 0) {
                for (int i = 0; i < this.longTimeGoodTags.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag element = this.longTimeGoodTags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.longTimeBadTags != null && this.longTimeBadTags.length > 0) {
                for (int i = 0; i < this.longTimeBadTags.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag element = this.longTimeBadTags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (this.shortTimeTags != null && this.shortTimeTags.length > 0) {
                for (int i = 0; i < this.shortTimeTags.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag element = this.shortTimeTags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (this.messageTags != null && this.messageTags.length > 0) {
                for (int i = 0; i < this.messageTags.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag element = this.messageTags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, this.longTimeReward);
            return size;
        }

        @Override
        public final ComplainInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags are read until the input ends. Tag 0 means end of input. An end-group tag makes
            // parseUnknownField return false and also ends the loop. Any other unlisted tag is
            // skipped and not stored in this object, so it is not written back out.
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
                        // This counts how many records with tag 10 follow back to back, starting
                        // with the current one, so arrayLength is at least 1. The stream position
                        // is rewound afterwards, so nothing is consumed by the count.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // New records are appended, not swapped in, so repeated fields build up
                        // across records and across repeated mergeFrom calls. For example, 2
                        // existing tags plus 3 consecutive records give a 5-slot array: slots 0
                        // and 1 are copied, and slots 2 to 4 are read from the stream.
                        int i = this.longTimeGoodTags == null ? 0 : this.longTimeGoodTags.length;
                        com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag[] newArray =
                                new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.longTimeGoodTags, 0, newArray, 0, i);
                        }
                        // Each readTag here consumes the following record's tag 10, which the
                        // count above guarantees is present. The slot after the loop is filled
                        // without reading on, so the tag that follows the run is left for the
                        // outer loop's readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag();
                        input.readMessage(newArray[i]);
                        this.longTimeGoodTags = newArray;
                        break;
                    }
                    case 18: {
                        // This uses the same append scheme as field 1, for tag 18 (field 2).
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.longTimeBadTags == null ? 0 : this.longTimeBadTags.length;
                        com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag[] newArray =
                                new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.longTimeBadTags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag();
                        input.readMessage(newArray[i]);
                        this.longTimeBadTags = newArray;
                        break;
                    }
                    case 26: {
                        // This uses the same append scheme as field 1, for tag 26 (field 3).
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = this.shortTimeTags == null ? 0 : this.shortTimeTags.length;
                        com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag[] newArray =
                                new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.shortTimeTags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag();
                        input.readMessage(newArray[i]);
                        this.shortTimeTags = newArray;
                        break;
                    }
                    case 34: {
                        // This uses the same append scheme as field 1, for tag 34 (field 4).
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.messageTags == null ? 0 : this.messageTags.length;
                        com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag[] newArray =
                                new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.messageTags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.ComplainTag();
                        input.readMessage(newArray[i]);
                        this.messageTags = newArray;
                        break;
                    }
                    case 40: {
                        // For the scalar field, a later record for field 5 overwrites an earlier
                        // one.
                        this.longTimeReward = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole buffer into a fresh instance. Malformed or truncated bytes throw
         * InvalidProtocolBufferNanoException.
         */
        public static ComplainInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComplainInfo(), data);
        }

        /**
         * Reads until the end tag. The instance is fresh, so no earlier state is merged in.
         */
        public static ComplainInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ComplainInfo()
                    .mergeFrom(input);
        }
    }

    /**
     * FPayWebCreateOrderRequest holds three optional nested messages (fields 1 to 3), three
     * strings (fields 4 to 6) and a repeated SimInfo (field 7).
     */
    public static final class FPayWebCreateOrderRequest extends
            ParcelableMessageNano {

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String productId;
        public String type;
        public String currency;
        public SimInfo[] simInfo;

        /**
         * Creates a new {@code Creator} which generates instances of the given class.
         */
        public static final android.os.Parcelable.Creator<FPayWebCreateOrderRequest> CREATOR =
                new ParcelableMessageNanoCreator<FPayWebCreateOrderRequest>(FPayWebCreateOrderRequest.class);

        private volatile static FPayWebCreateOrderRequest[] _emptyArray;
        /**
         * @return an empty array
         */
        public static FPayWebCreateOrderRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FPayWebCreateOrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FPayWebCreateOrderRequest() {
            clear();
        }

        public final FPayWebCreateOrderRequest clear() {
            // Nested messages default to null, meaning absent. writeTo and computeSerializedSize
            // skip them while they are null.
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            // Strings default to "" rather than null, which the equals checks in writeTo depend
            // on.
            productId = "";
            type = "";
            currency = "";
            simInfo = com.galtavik.happy.module.api.protocol.nano.VCProto.SimInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // productId and type are always written, even when empty. An empty string still costs
            // 2 bytes: one for the tag and one for the zero length.
            output.writeString(4, this.productId);
            output.writeString(5, this.type);
            // currency is sent only when non-empty, so a reader sees "" whether it was empty or
            // absent. Because equals is called on it, currency must not be null here.
            if (!this.currency.equals("")) {
                output.writeString(6, this.currency);
            }
            if (this.simInfo != null && this.simInfo.length > 0) {
                for (int i = 0; i < this.simInfo.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.SimInfo element = this.simInfo[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, this.productId);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.type);
            if (!this.currency.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.currency);
            }
            if (this.simInfo != null && this.simInfo.length > 0) {
                for (int i = 0; i < this.simInfo.length; i++) {
                    com.galtavik.happy.module.api.protocol.nano.VCProto.SimInfo element = this.simInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final FPayWebCreateOrderRequest mergeFrom(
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
                        // An existing nested message is merged into rather than replaced. Several
                        // records for field 1 therefore combine field by field.
                        if (this.clientInfo == null) {
                            this.clientInfo = new com.galtavik.happy.module.api.protocol.nano.VCProto.ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                    case 18: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new com.galtavik.happy.module.api.protocol.nano.VCProto.DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                        break;
                    }
                    case 26: {
                        if (this.userInfo == null) {
                            this.userInfo = new com.galtavik.happy.module.api.protocol.nano.VCProto.UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                    case 34: {
                        // For a string field, the last record read wins.
                        this.productId = input.readString();
                        break;
                    }
                    case 42: {
                        this.type = input.readString();
                        break;
                    }
                    case 50: {
                        this.currency = input.readString();
                        break;
                    }
                    case 58: {
                        // This uses the same append scheme as in ComplainInfo, for tag 58 (field
                        // 7).
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 58);
                        int i = this.simInfo == null ? 0 : this.simInfo.length;
                        com.galtavik.happy.module.api.protocol.nano.VCProto.SimInfo[] newArray =
                                new com.galtavik.happy.module.api.protocol.nano.VCProto.SimInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.simInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.SimInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.galtavik.happy.module.api.protocol.nano.VCProto.SimInfo();
                        input.readMessage(newArray[i]);
                        this.simInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static FPayWebCreateOrderRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FPayWebCreateOrderRequest(), data);
        }

        public static FPayWebCreateOrderRequest parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FPayWebCreateOrderRequest()
                    .mergeFrom(input);
        }
    }

    /**
     * FPayWebCreateOrderResponse holds an int32 status (field 1) and two strings, link (field 2)
     * and orderId (field 3).
     */
    public static final class FPayWebCreateOrderResponse extends
            ParcelableMessageNano {

        public int status;
        public String link;
        public String orderId;

        /**
         * Creates a new {@code Creator} which generates instances of the given class.
         */
        public static final android.os.Parcelable.Creator<FPayWebCreateOrderResponse> CREATOR =
                new ParcelableMessageNanoCreator<FPayWebCreateOrderResponse>(FPayWebCreateOrderResponse.class);

        private volatile static FPayWebCreateOrderResponse[] _emptyArray;
        /**
         * @return an empty array
         */
        public static FPayWebCreateOrderResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FPayWebCreateOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FPayWebCreateOrderResponse() {
            clear();
        }

        public final FPayWebCreateOrderResponse clear() {
            status = 0;
            link = "";
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // status is always written, even when zero. link and orderId are written only when
            // non-empty, and because equals is called on them they must not be null.
            output.writeInt32(1, this.status);
            if (!this.link.equals("")) {
                output.writeString(2, this.link);
            }
            if (!this.orderId.equals("")) {
                output.writeString(3, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (!this.link.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.link);
            }
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.orderId);
            }
            return size;
        }

        @Override
        public final FPayWebCreateOrderResponse mergeFrom(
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.link = input.readString();
                        break;
                    }
                    case 26: {
                        this.orderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static FPayWebCreateOrderResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FPayWebCreateOrderResponse(), data);
        }

        public static FPayWebCreateOrderResponse parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FPayWebCreateOrderResponse()
                    .mergeFrom(input);
        }
    }

    /**
     * PhoneBindingResponse holds an int32 status (field 1) and an optional nested UserInfo (field
     * 2).
     */
    public static final class PhoneBindingResponse extends
            ParcelableMessageNano {

        public int status;
        public UserInfo userInfo;

        /**
         * Creates a new {@code Creator} which generates instances of the given class.
         */
        public static final android.os.Parcelable.Creator<PhoneBindingResponse> CREATOR =
                new ParcelableMessageNanoCreator<PhoneBindingResponse>(PhoneBindingResponse.class);

        private volatile static PhoneBindingResponse[] _emptyArray;
        /**
         * @return an empty array
         */
        public static PhoneBindingResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhoneBindingResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhoneBindingResponse() {
            clear();
        }

        public final PhoneBindingResponse clear() {
            status = 0;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeInt32(1, this.status);
            if (this.userInfo != null) {
                output.writeMessage(2, this.userInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.userInfo);
            }
            return size;
        }

        @Override
        public final PhoneBindingResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // An existing UserInfo is merged into rather than replaced.
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                }
            }
        }

        public static PhoneBindingResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhoneBindingResponse(), data);
        }

        public static PhoneBindingResponse parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PhoneBindingResponse()
                    .mergeFrom(input);
        }
    }

    /**
     * ComplainTag holds two strings, id (field 1) and tag (field 2).
     */
    public static final class ComplainTag extends
            ParcelableMessageNano {

        public String id;
        public String tag;

        /**
         * Creates a new {@code Creator} which generates instances of the given class.
         */
        public static final android.os.Parcelable.Creator<ComplainTag> CREATOR =
                new ParcelableMessageNanoCreator<ComplainTag>(ComplainTag.class);

        private volatile static ComplainTag[] _emptyArray;
        /**
         * @return an empty array
         */
        public static ComplainTag[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ComplainTag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ComplainTag() {
            clear();
        }

        public final ComplainTag clear() {
            id = "";
            tag = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Both strings are always written, so an instance with two empty strings still
            // serializes to 4 bytes.
            output.writeString(1, this.id);
            output.writeString(2, this.tag);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tag);
            return size;
        }

        @Override
        public final ComplainTag mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Here the local tag is the wire tag and hides the tag field, so the string field
                // has to be reached as this.tag.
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
                        this.id = input.readString();
                        break;
                    }
                    case 18: {
                        this.tag = input.readString();
                        break;
                    }
                }
            }
        }

        public static ComplainTag parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComplainTag(), data);
        }

        public static ComplainTag parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ComplainTag()
                    .mergeFrom(input);
        }
    }

    /**
     * Request carrying three nested messages and three strings, with field numbers 1–5 and 7 as
     * listed in the proto comments below.
     */
    final class PhoneBindingRequest extends ParcelableMessageNano {

        private static volatile PhoneBindingRequest[] _emptyArray;

        /**
         * Double-checked locking. The volatile field lets readers skip the lock once the shared
         * zero-length array exists, and the second null check stops two threads from each creating
         * one.
         */
        public static PhoneBindingRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhoneBindingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ClientInfo clientInfo = 1;
        public ClientInfo clientInfo;

        // .DeviceInfo deviceInfo = 2;
        public DeviceInfo deviceInfo;

        // .UserInfo userInfo = 3;
        public UserInfo userInfo;

        // string openId = 4;
        public String openId;

        // string token = 5;
        public String token;

        // string phone = 7;
        public String phone;

        public PhoneBindingRequest() {
            // A new instance starts from the same defaults that clear() sets.
            clear();
        }

        public final PhoneBindingRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            openId = "";
            token = "";
            phone = "";
            // A value of -1 marks the cached size as stale, so the size is recomputed after clear.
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
            // openId and token are written even when empty, while phone is left out when empty. A
            // fresh instance therefore serializes to 4 bytes: tags 34 and 42, each followed by
            // length 0. None of the three may be null.
            output.writeString(4, openId);
            output.writeString(5, token);
            // equals would throw on a null phone. clear() sets it to "", and mergeFrom only ever
            // assigns a read string.
            if (!phone.equals("")) {
                output.writeString(7, phone);
            }
            // The base class part is written after this message's own fields.
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This must count exactly the fields writeTo writes, under the same conditions, or the
            // cached size will disagree with the bytes written.
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, deviceInfo);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, userInfo);
            }
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, openId);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, token);
            // Example: phone = "abc" adds 5 bytes: one for tag 58, one for length 3, and three for
            // the text.
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, phone);
            }
            return size;
        }

        @Override
        public final PhoneBindingRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Each tag is (field number << 3) | wire type. 10, 18 and 26 are fields 1–3 as
                // length-delimited. 34, 42 and 58 are fields 4, 5 and 7. readTag returns 0 at end
                // of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any other tag, including field numbers not listed here, is skipped.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message. Where default sits among the cases has no effect in a Java switch.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated occurrence of field 1 merges into the existing ClientInfo
                        // rather than replacing it.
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
                        // For string and scalar fields, the last occurrence on the wire wins.
                        openId = input.readString();
                        break;
                    }
                    case 42: {
                        token = input.readString();
                        break;
                    }
                    case 58: {
                        phone = input.readString();
                        break;
                    }
                }
            }
        }

        public static PhoneBindingRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The whole array is parsed into a fresh instance.
            return MessageNano.mergeFrom(new PhoneBindingRequest(), data);
        }

        public static PhoneBindingRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Consumes input until readTag returns 0 or an end-group tag is met.
            return new PhoneBindingRequest().mergeFrom(input);
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild the message from a
         * Parcel.
         */
        public static final Parcelable.Creator<PhoneBindingRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                PhoneBindingRequest.class);
    }

    /**
     * Response with three int32 fields and a repeated string list, ableSku.
     */
    final class DrawActivityResponse extends ParcelableMessageNano {

        private static volatile DrawActivityResponse[] _emptyArray;

        public static DrawActivityResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawActivityResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // int32 remaining = 2;
        public int remaining;

        // repeated string ableSku = 3;
        public String[] ableSku;

        // int32 gain = 4;
        public int gain;

        public DrawActivityResponse() {
            clear();
        }

        public final DrawActivityResponse clear() {
            status = 0;
            remaining = 0;
            // The shared empty array is used rather than null. writeTo and computeSerializedSize
            // still tolerate null.
            ableSku = WireFormatNano.EMPTY_STRING_ARRAY;
            gain = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is written even when 0, unlike remaining and gain. A negative int32 is
            // encoded as a ten-byte varint, so status = -1 costs 11 bytes including its tag.
            output.writeInt32(1, status);
            if (remaining != 0) {
                output.writeInt32(2, remaining);
            }
            // Null elements are skipped and not written as empty strings.
            if (ableSku != null && ableSku.length > 0) {
                for (int i = 0; i < ableSku.length; i++) {
                    String element = ableSku[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (gain != 0) {
                output.writeInt32(4, gain);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (remaining != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, remaining);
            }
            // Null elements must be skipped here exactly as writeTo skips them.
            if (ableSku != null && ableSku.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < ableSku.length; i++) {
                    String element = ableSku[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Every element carries the one-byte tag 26. Example: for {"ab", null, "c"},
                // dataSize = 3 + 2 = 5, plus 2 tag bytes, giving 7.
                size += 1 * dataCount;
            }
            if (gain != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, gain);
            }
            return size;
        }

        @Override
        public final DrawActivityResponse mergeFrom(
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
                    // Tags 8, 16 and 32 are varint fields 1, 2 and 4. Tag 26 is field 3,
                    // length-delimited.
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    case 16: {
                        remaining = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Counts how many tag-26 entries follow in a row, starting with the one
                        // just read, then rewinds to where it began. The result is therefore at
                        // least 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        // New elements are appended after any already present, so merging twice
                        // concatenates the lists.
                        int i = ableSku == null ? 0 : ableSku.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(ableSku, 0, newArray, 0, i);
                        }
                        // Each pass reads one element and then consumes the next tag, which the
                        // count above already showed is another 26. The last element is read after
                        // the loop without consuming a tag, so the outer readTag sees the
                        // following field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        ableSku = newArray;
                        break;
                    }
                    case 32: {
                        gain = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DrawActivityResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawActivityResponse(), data);
        }

        public static DrawActivityResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DrawActivityResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<DrawActivityResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                DrawActivityResponse.class);
    }

    /**
     * Request made only of the three nested messages shared with the other requests.
     */
    final class DrawActivityRequest extends ParcelableMessageNano {

        private static volatile DrawActivityRequest[] _emptyArray;

        public static DrawActivityRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawActivityRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ClientInfo clientInfo = 1;
        public ClientInfo clientInfo;

        // .DeviceInfo deviceInfo = 2;
        public DeviceInfo deviceInfo;

        // .UserInfo userInfo = 3;
        public UserInfo userInfo;

        public DrawActivityRequest() {
            clear();
        }

        public final DrawActivityRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Absent nested messages are left out entirely. An instance with all three null
            // serializes to zero bytes.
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
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, deviceInfo);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, userInfo);
            }
            return size;
        }

        @Override
        public final DrawActivityRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 10, 18 and 26 are fields 1–3. Anything else is skipped.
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
                }
            }
        }

        public static DrawActivityRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawActivityRequest(), data);
        }

        public static DrawActivityRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DrawActivityRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<DrawActivityRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                DrawActivityRequest.class);
    }

    /**
     * Response with a status, an optional nested RechargePrize and an int32 angleStay.
     */
    final class DrawPrizeResponse extends ParcelableMessageNano {

        private static volatile DrawPrizeResponse[] _emptyArray;

        public static DrawPrizeResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawPrizeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // .RechargePrize rechargePrize = 2;
        public RechargePrize rechargePrize;

        // int32 angleStay = 3;
        public int angleStay;

        public DrawPrizeResponse() {
            clear();
        }

        public final DrawPrizeResponse clear() {
            status = 0;
            rechargePrize = null;
            angleStay = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is always written. A value of 0 still costs 2 bytes: tag 8 and the value 0.
            output.writeInt32(1, status);
            if (rechargePrize != null) {
                output.writeMessage(2, rechargePrize);
            }
            if (angleStay != 0) {
                output.writeInt32(3, angleStay);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (rechargePrize != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, rechargePrize);
            }
            if (angleStay != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, angleStay);
            }
            return size;
        }

        @Override
        public final DrawPrizeResponse mergeFrom(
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
                    // Tag 8 is field 1 varint, 18 is field 2 length-delimited, and 24 is field 3
                    // varint.
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // A second field 2 on the wire merges into the existing RechargePrize.
                        if (rechargePrize == null) {
                            rechargePrize = new RechargePrize();
                        }
                        input.readMessage(rechargePrize);
                        break;
                    }
                    case 24: {
                        angleStay = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DrawPrizeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawPrizeResponse(), data);
        }

        public static DrawPrizeResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DrawPrizeResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<DrawPrizeResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                DrawPrizeResponse.class);
    }

    /**
     * Request adding an int32 type to the three nested messages.
     */
    final class DrawPrizeRequest extends ParcelableMessageNano {

        private static volatile DrawPrizeRequest[] _emptyArray;

        public static DrawPrizeRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawPrizeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ClientInfo clientInfo = 1;
        public ClientInfo clientInfo;

        // .DeviceInfo deviceInfo = 2;
        public DeviceInfo deviceInfo;

        // .UserInfo userInfo = 3;
        public UserInfo userInfo;

        // int32 type = 4;
        public int type;

        public DrawPrizeRequest() {
            clear();
        }

        public final DrawPrizeRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            type = 0;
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
            // A type of 0 is not written, so a receiver reads 0 whether it was sent as 0 or not
            // sent.
            if (type != 0) {
                output.writeInt32(4, type);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, deviceInfo);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, userInfo);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, type);
            }
            return size;
        }

        @Override
        public final DrawPrizeRequest mergeFrom(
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
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DrawPrizeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawPrizeRequest(), data);
        }

        public static DrawPrizeRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DrawPrizeRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<DrawPrizeRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                DrawPrizeRequest.class);
    }

    /**
     * Response with a status, two strings and a repeated RechargePrize list.
     */
    final class RechargePrizeResponse extends ParcelableMessageNano {

        private static volatile RechargePrizeResponse[] _emptyArray;

        public static RechargePrizeResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RechargePrizeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // string prizeWheel = 2;
        public String prizeWheel;

        // string prizePoint = 3;
        public String prizePoint;

        // repeated .RechargePrize rechargePrizes = 4;
        public RechargePrize[] rechargePrizes;

        public RechargePrizeResponse() {
            clear();
        }

        public final RechargePrizeResponse clear() {
            status = 0;
            prizeWheel = "";
            prizePoint = "";
            // RechargePrize.emptyArray() returns one zero-length array shared across instances.
            // mergeFrom always allocates a new array before filling it, so the shared one is never
            // written into.
            rechargePrizes = RechargePrize.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is written even when 0. Both strings are left out when empty and must not be
            // null.
            output.writeInt32(1, status);
            if (!prizeWheel.equals("")) {
                output.writeString(2, prizeWheel);
            }
            if (!prizePoint.equals("")) {
                output.writeString(3, prizePoint);
            }
            // Null elements are skipped. Each non-null element is written as its own tag-34 entry.
            if (rechargePrizes != null && rechargePrizes.length > 0) {
                for (int i = 0; i < rechargePrizes.length; i++) {
                    RechargePrize element = rechargePrizes[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (!prizeWheel.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, prizeWheel);
            }
            if (!prizePoint.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, prizePoint);
            }
            if (rechargePrizes != null && rechargePrizes.length > 0) {
                for (int i = 0; i < rechargePrizes.length; i++) {
                    RechargePrize element = rechargePrizes[i];
                    if (element != null) {
                        // computeMessageSize includes the tag and the length prefix, and null
                        // elements are skipped to match writeTo.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final RechargePrizeResponse mergeFrom(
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
                        // The last occurrence on the wire wins.
                        prizeWheel = input.readString();
                        break;
                    }
                    case 26: {
                        prizePoint = input.readString();
                        break;
                    }
                    case 34: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        // Elements parsed here are appended after the existing ones.
                        int i = rechargePrizes == null ? 0 : rechargePrizes.length;
                        RechargePrize[] newArray = new RechargePrize[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(rechargePrizes, 0, newArray, 0, i);
                        }
                        // Each element is a fresh RechargePrize read as a length-delimited
                        // message, followed by consuming the next tag 34. The last one leaves its
                        // following tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RechargePrize();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RechargePrize();
                        input.readMessage(newArray[i]);
                        rechargePrizes = newArray;
                        break;
                    }
                }
            }
        }

        public static RechargePrizeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RechargePrizeResponse(), data);
        }

        public static RechargePrizeResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RechargePrizeResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<RechargePrizeResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                RechargePrizeResponse.class);
    }

    /**
     * Request with three optional sub-messages at fields 1 to 3. Any of them may be null, and a
     * null one is omitted from the wire.
     */
    final class RechargePrizeRequest extends ParcelableMessageNano {

        private static volatile RechargePrizeRequest[] _emptyArray;

        /**
         * Double-checked locking on the shared nano lock. The volatile field makes the finished
         * array visible to other threads, and one zero-length array is shared by all callers.
         */
        public static RechargePrizeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RechargePrizeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public RechargePrizeRequest() {
            clear();
        }

        public final RechargePrizeRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            // -1 marks the cached serialized size as stale, so it is recomputed on the next
            // getSerializedSize.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null sub-messages are left out. Fields go out in ascending field-number order, and
            // super.writeTo runs last.
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // Must count exactly the fields writeTo writes, under the same null checks. Otherwise
            // the length prefix a parent writes for this message will disagree with its bytes.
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
            return size;
        }

        @Override
        public final RechargePrizeRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, which ends the parse.
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped. parseUnknownField returns false on an
                        // end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left 3, ORed with the wire type. 10 is
                    // field 1 with wire type 2 (length-delimited), 18 is field 2 and 26 is field
                    // 3.
                    case 10: {
                        // A repeated occurrence of field 1 merges into the existing ClientInfo
                        // instead of replacing it.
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
                }
            }
        }

        public static RechargePrizeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parse errors surface as InvalidProtocolBufferNanoException. A byte array with no
            // fields yields a request with all three sub-messages null.
            return MessageNano.mergeFrom(new RechargePrizeRequest(), data);
        }

        public static RechargePrizeRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until tag 0 or an end-group tag, so when this message is embedded the input
            // must already be limited to its bytes.
            return new RechargePrizeRequest().mergeFrom(input);
        }

        /**
         * Lets the message be written into and read back from a Parcel through its protobuf
         * encoding.
         */
        public static final Parcelable.Creator<RechargePrizeRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(RechargePrizeRequest.class);
    }

    /**
     * Prize record of seven scalar fields, all written unconditionally, with strings defaulting to
     * "" and ints to 0.
     */
    final class RechargePrize extends ParcelableMessageNano {

        private static volatile RechargePrize[] _emptyArray;

        public static RechargePrize[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RechargePrize[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;
        public String name;

        public String url;

        public String description;

        public String winDesTitle;

        public String winDesContent;

        public int inviteRecharge;

        public RechargePrize() {
            clear();
        }

        public final RechargePrize clear() {
            id = 0;
            name = "";
            url = "";
            description = "";
            winDesTitle = "";
            winDesContent = "";
            inviteRecharge = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Every field is written even when it is 0 or "", so an all-default RechargePrize
            // still serializes all seven fields.
            output.writeInt32(1, this.id);
            output.writeString(2, this.name);
            output.writeString(3, this.url);
            output.writeString(4, this.description);
            output.writeString(5, this.winDesTitle);
            output.writeString(6, this.winDesContent);
            output.writeInt32(7, this.inviteRecharge);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.description);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.winDesTitle);
            size += CodedOutputByteBufferNano.computeStringSize(6, this.winDesContent);
            // A negative int32 is encoded as a sign-extended varint of 10 bytes, so a negative id
            // or inviteRecharge enlarges the message.
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.inviteRecharge);
            return size;
        }

        @Override
        public final RechargePrize mergeFrom(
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
                    // 8 is field 1 with wire type 0 (varint). Following the same rule, 56 below is
                    // field 7 as 7 << 3 | 0.
                    case 8: {
                        // For scalar fields the last occurrence on the wire wins.
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        this.url = input.readString();
                        break;
                    }
                    case 34: {
                        this.description = input.readString();
                        break;
                    }
                    case 42: {
                        this.winDesTitle = input.readString();
                        break;
                    }
                    case 50: {
                        this.winDesContent = input.readString();
                        break;
                    }
                    case 56: {
                        this.inviteRecharge = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RechargePrize parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RechargePrize(), data);
        }

        public static RechargePrize parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RechargePrize().mergeFrom(input);
        }

        public static final Parcelable.Creator<RechargePrize> CREATOR
                = new ParcelableMessageNanoCreator<>(RechargePrize.class);
    }

    /**
     * status at field 1 plus a repeated AnchorInfo list at field 2. The list is never null after
     * clear(), but may be empty.
     */
    final class MatchResponse extends ParcelableMessageNano {

        private static volatile MatchResponse[] _emptyArray;

        public static MatchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MatchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;

        public AnchorInfo[] anchorInfo;

        public MatchResponse() {
            clear();
        }

        public final MatchResponse clear() {
            status = 0;
            // Starts from the shared empty array rather than null, so the write and size loops see
            // length 0.
            anchorInfo = AnchorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, this.status);
            // Null elements are skipped. Each non-null AnchorInfo is written as its own
            // length-delimited field-2 entry, and none are packed.
            if (this.anchorInfo != null && this.anchorInfo.length > 0) {
                for (int i = 0; i < this.anchorInfo.length; i++) {
                    AnchorInfo element = this.anchorInfo[i];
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
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.anchorInfo != null && this.anchorInfo.length > 0) {
                for (int i = 0; i < this.anchorInfo.length; i++) {
                    AnchorInfo element = this.anchorInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final MatchResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Counts how many field-2 entries follow back to back (tag 18 is field 2,
                        // wire type 2) without consuming any of them. The input is left at the
                        // first entry, so the loop below reads only payloads.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Merging appends rather than replaces. Entries already held, from before
                        // mergeFrom or from an earlier run of tag 18, stay ahead of the new ones.
                        // With 2 held and 3 read, newArray has 5 slots and filling starts at index
                        // 2.
                        int i = this.anchorInfo == null ? 0 : this.anchorInfo.length;
                        AnchorInfo[] newArray = new AnchorInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.anchorInfo, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag, which consumes the
                        // next tag 18 that getRepeatedFieldArrayLength already counted.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AnchorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AnchorInfo();
                        // The last element skips readTag so the outer loop reads the tag after the
                        // run, whether that is another field or 0 at end of input.
                        input.readMessage(newArray[i]);
                        this.anchorInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static MatchResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchResponse(), data);
        }

        public static MatchResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MatchResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<MatchResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(MatchResponse.class);
    }

    /**
     * Same wire layout as RechargePrizeRequest: optional client, device and user sub-messages at
     * fields 1 to 3.
     */
    final class MatchRequest extends ParcelableMessageNano {

        private static volatile MatchRequest[] _emptyArray;

        public static MatchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MatchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public MatchRequest() {
            clear();
        }

        public final MatchRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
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
            return size;
        }

        @Override
        public final MatchRequest mergeFrom(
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
                }
            }
        }

        public static MatchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchRequest(), data);
        }

        public static MatchRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MatchRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<MatchRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(MatchRequest.class);
    }

    /**
     * status at field 1 plus a repeated string list jids at field 2, with one tag per string.
     */
    final class MultiGreetResponse extends ParcelableMessageNano {

        private static volatile MultiGreetResponse[] _emptyArray;

        public static MultiGreetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MultiGreetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;

        public String[] jids;

        public MultiGreetResponse() {
            clear();
        }

        public final MultiGreetResponse clear() {
            status = 0;
            // Starts from the library's shared empty String array rather than null, so no jids
            // means nothing written for field 2.
            jids = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, this.status);
            if (this.jids != null && this.jids.length > 0) {
                for (int i = 0; i < this.jids.length; i++) {
                    String element = this.jids[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.jids != null && this.jids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                // Null entries are skipped in both the count and the size, exactly as writeTo
                // skips them, so the computed size matches the written bytes.
                for (int i = 0; i < this.jids.length; i++) {
                    String element = this.jids[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each entry costs one tag byte because tag 18 fits in a single varint byte.
                // dataSize already holds each length prefix plus the UTF-8 bytes. Two non-null
                // jids "ab" and "xyz" give (1+2)+(1+3) = 7, plus 2 tag bytes = 9.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public final MultiGreetResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Same counting as for anchorInfo. The run of consecutive tag-18 strings
                        // is measured first, and the read position stays at the first string.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.jids == null ? 0 : this.jids.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.jids, 0, newArray, 0, i);
                        }
                        // Each string but the last is followed by readTag to eat the next counted
                        // tag 18. The final string is read without it so the outer switch sees the
                        // following tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.jids = newArray;
                        break;
                    }
                }
            }
        }

        public static MultiGreetResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MultiGreetResponse(), data);
        }

        public static MultiGreetResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Merges into a fresh instance, so fields absent from the input keep the defaults set
            // by clear().
            return new MultiGreetResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<MultiGreetResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(MultiGreetResponse.class);
    }

    /**
     * The same three optional sub-messages as the other requests, plus message at field 4, which
     * is written only when non-empty.
     */
    final class MultiGreetRequest extends ParcelableMessageNano {

        private static volatile MultiGreetRequest[] _emptyArray;

        public static MultiGreetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MultiGreetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public String message;

        public MultiGreetRequest() {
            clear();
        }

        public final MultiGreetRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // An empty message is left off the wire and reads back as "" from clear(). message
            // must be non-null, because equals is called on it.
            if (!this.message.equals("")) {
                output.writeString(4, this.message);
            }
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
            // Uses the same emptiness test as writeTo so the size agrees with the bytes actually
            // written.
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.message);
            }
            return size;
        }

        @Override
        public final MultiGreetRequest mergeFrom(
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
                        this.message = input.readString();
                        break;
                    }
                }
            }
        }

        public static MultiGreetRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MultiGreetRequest(), data);
        }

        public static MultiGreetRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MultiGreetRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<MultiGreetRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(MultiGreetRequest.class);
    }

    /**
     * Message with three scalar fields (1 to 3) and a repeated string field giftIds (4).
     */
    public final class MultiGreetInfo
            extends ParcelableMessageNano {
        /**
         * volatile makes the array published inside the lock visible to threads that read it
         * without locking.
         */
        private static volatile MultiGreetInfo[] _emptyArray;
        public static final Parcelable.Creator<MultiGreetInfo> CREATOR = new ParcelableMessageNanoCreator<MultiGreetInfo>(MultiGreetInfo.class);
        public boolean enable;
        public String[] giftIds;
        public int photoGreetTimes;
        public int textGreetTimes;

        /**
         * Returns one shared zero-length array, created lazily under the library-wide lock.
         * Callers may hold it indefinitely, since a zero-length array has nothing to change.
         */
        public static MultiGreetInfo[] emptyArray() {
            if (_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized (object) {
                    // Checked again under the lock so two racing threads create only one instance.
                    if (_emptyArray == null) {
                        MultiGreetInfo._emptyArray = new MultiGreetInfo[0];
                    }
                }
            }
            return MultiGreetInfo._emptyArray;
        }

        public MultiGreetInfo() {
            this.clear();
        }

        /**
         * Resets every field to its default. A cachedSize of -1 marks any previously computed size
         * as stale. giftIds gets the shared empty array rather than null, so loops see length 0.
         */
        public final MultiGreetInfo clear() {
            this.enable = false;
            this.textGreetTimes = 0;
            this.photoGreetTimes = 0;
            this.giftIds = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending order. Fields 1 to 3 are written even when false or 0,
         * so their sizes are counted unconditionally.
         */
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeBool(1, this.enable);
            codedOutputByteBufferNano.writeInt32(2, this.textGreetTimes);
            codedOutputByteBufferNano.writeInt32(3, this.photoGreetTimes);
            if (this.giftIds != null && this.giftIds.length > 0) {
                for (int i = 0; i < this.giftIds.length; ++i) {
                    String string2 = this.giftIds[i];
                    // Null entries are skipped here and also in computeSerializedSize, so the byte
                    // count and the written bytes stay equal.
                    if (string2 == null) continue;
                    codedOutputByteBufferNano.writeString(4, string2);
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * The result must equal exactly the number of bytes writeTo emits, so every condition here
         * mirrors writeTo.
         */
        public final int computeSerializedSize() {
            int n;
            int n2 = n = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.enable) + CodedOutputByteBufferNano.computeInt32Size(2, this.textGreetTimes) + CodedOutputByteBufferNano.computeInt32Size(3, this.photoGreetTimes);
            if (this.giftIds != null) {
                n2 = n;
                if (this.giftIds.length > 0) {
                    // n3 sums the length-prefixed payloads of the non-null entries, and n2 counts
                    // those entries.
                    int n3 = 0;
                    n2 = 0;
                    for (int i = 0; i < this.giftIds.length; ++i) {
                        String string2 = this.giftIds[i];
                        int n4 = n3;
                        int n5 = n2;
                        if (string2 != null) {
                            ++n5;
                            n4 = n3 + CodedOutputByteBufferNano.computeStringSizeNoTag(string2);
                        }
                        n3 = n4;
                        n2 = n5;
                    }
                    // Each field-4 tag (34) fits in one varint byte, so the tag overhead is count
                    // * 1. Example: {"a", null, "bc"} has payloads of 2 + 3 = 5 bytes and two
                    // tags, 7 bytes in total.
                    n2 = n + n3 + n2 * 1;
                }
            }
            return n2;
        }

        /**
         * Reads tags until tag 0 (end of input). A tag is field number * 8 + wire type: 8, 16 and
         * 24 are varints for fields 1 to 3, and 34 is the length-delimited field 4. For scalars a
         * later occurrence overwrites an earlier one.
         */
        public final MultiGreetInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            block8:
            while (true) {
                int n = codedInputByteBufferNano.readTag();
                switch (n) {
                    // Unknown tags are skipped. When parseUnknownField returns false, control
                    // falls through to case 0 and parsing stops.
                    default: {
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, n)) continue block8;
                    }
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.enable = codedInputByteBufferNano.readBool();
                        continue block8;
                    }
                    case 16: {
                        this.textGreetTimes = codedInputByteBufferNano.readInt32();
                        continue block8;
                    }
                    case 24: {
                        this.photoGreetTimes = codedInputByteBufferNano.readInt32();
                        continue block8;
                    }
                    // Case 34 has no body, so control leaves the switch and runs the
                    // repeated-field code below, then loops back for the next tag.
                    case 34: 
                }
                // getRepeatedFieldArrayLength counts the run of consecutive field-4 entries,
                // starting with the one whose tag was just read. The count is therefore at least
                // 1.
                n = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                int n2 = this.giftIds == null ? 0 : this.giftIds.length;
                // New values go after any existing ones, so merging twice accumulates rather than
                // replaces. Example: 2 existing ids plus a run of 3 gives length 5, with the new
                // strings at indexes 2 to 4.
                String[] arrstring = new String[n + n2];
                n = n2;
                if (n2 != 0) {
                    System.arraycopy(this.giftIds, 0, arrstring, 0, n2);
                    n = n2;
                }
                // Every string in a run except the last is followed by another tag 34, and readTag
                // consumes it. The last string is read without consuming a tag, so the loop's next
                // readTag sees whatever field follows the run.
                while (n < arrstring.length - 1) {
                    arrstring[n] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    ++n;
                }
                // Here n equals arrstring.length - 1. The array always has room, because its
                // length is at least n2 + 1.
                arrstring[n] = codedInputByteBufferNano.readString();
                this.giftIds = arrstring;
            }
        }

        /**
         * Malformed bytes make this throw InvalidProtocolBufferNanoException instead of returning
         * a partial message.
         */
        public static MultiGreetInfo parseFrom(byte[] arrby) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MultiGreetInfo(), arrby);
        }

        /**
         * Reads until tag 0 or an end-group tag, so the stream must be bounded to this one
         * message.
         */
        public static MultiGreetInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MultiGreetInfo().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Field 1 is always written. Fields 2 and 3 are written only when non-empty, so after parsing
     * an empty value cannot be told apart from an absent one.
     */
    public final class ChatEntryInfo
            extends ParcelableMessageNano {
        private static volatile ChatEntryInfo[] _emptyArray;
        public static final Parcelable.Creator<ChatEntryInfo> CREATOR = new ParcelableMessageNanoCreator<ChatEntryInfo>(ChatEntryInfo.class);
        public String entryIcon;
        public String entryTip;
        public String messageDesc;

        public static ChatEntryInfo[] emptyArray() {
            if (_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized (object) {
                    if (_emptyArray == null) {
                        ChatEntryInfo._emptyArray = new ChatEntryInfo[0];
                    }
                }
            }
            return ChatEntryInfo._emptyArray;
        }

        public ChatEntryInfo() {
            this.clear();
        }

        /**
         * Strings reset to "" rather than null. writeTo calls equals on entryTip and messageDesc,
         * so those must not be null.
         */
        public final ChatEntryInfo clear() {
            this.entryIcon = "";
            this.entryTip = "";
            this.messageDesc = "";
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeString(1, this.entryIcon);
            if (!this.entryTip.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.entryTip);
            }
            if (!this.messageDesc.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.messageDesc);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public final int computeSerializedSize() {
            int n;
            int n2 = n = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.entryIcon);
            if (!this.entryTip.equals("")) {
                n2 = n + CodedOutputByteBufferNano.computeStringSize(2, this.entryTip);
            }
            n = n2;
            if (!this.messageDesc.equals("")) {
                n = n2 + CodedOutputByteBufferNano.computeStringSize(3, this.messageDesc);
            }
            return n;
        }

        /**
         * Tags 10, 18 and 26 are length-delimited fields 1 to 3. A later occurrence replaces an
         * earlier one.
         */
        public final ChatEntryInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            block8:
            while (true) {
                int n = codedInputByteBufferNano.readTag();
                switch (n) {
                    default: {
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, n)) continue block8;
                    }
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.entryIcon = codedInputByteBufferNano.readString();
                        continue block8;
                    }
                    case 18: {
                        this.entryTip = codedInputByteBufferNano.readString();
                        continue block8;
                    }
                    // Case 26 falls out of the switch to read messageDesc, then loops.
                    case 26: 
                }
                this.messageDesc = codedInputByteBufferNano.readString();
            }
        }

        public static ChatEntryInfo parseFrom(byte[] arrby) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatEntryInfo(), arrby);
        }

        public static ChatEntryInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ChatEntryInfo().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Fields 1 to 3 are always written, even when empty. Fields 4 and 5 are written only when
     * non-empty.
     */
    public final class MainEntryInfo
            extends ParcelableMessageNano {
        private static volatile MainEntryInfo[] _emptyArray;
        public static final Parcelable.Creator<MainEntryInfo> CREATOR = new ParcelableMessageNanoCreator<MainEntryInfo>(MainEntryInfo.class);
        public String activityPageTitle;
        public String activityPageUrl;
        public String entryIcon;
        public String entryImage;
        public String resultPageUrl;

        public static MainEntryInfo[] emptyArray() {
            if (_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized (object) {
                    if (_emptyArray == null) {
                        MainEntryInfo._emptyArray = new MainEntryInfo[0];
                    }
                }
            }
            return MainEntryInfo._emptyArray;
        }

        public MainEntryInfo() {
            this.clear();
        }

        /**
         * resultPageUrl and activityPageTitle must stay non-null, because writeTo and
         * computeSerializedSize call equals on them.
         */
        public final MainEntryInfo clear() {
            this.entryImage = "";
            this.entryIcon = "";
            this.activityPageUrl = "";
            this.resultPageUrl = "";
            this.activityPageTitle = "";
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeString(1, this.entryImage);
            codedOutputByteBufferNano.writeString(2, this.entryIcon);
            codedOutputByteBufferNano.writeString(3, this.activityPageUrl);
            if (!this.resultPageUrl.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.resultPageUrl);
            }
            if (!this.activityPageTitle.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.activityPageTitle);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public final int computeSerializedSize() {
            int n;
            int n2 = n = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.entryImage) + CodedOutputByteBufferNano.computeStringSize(2, this.entryIcon) + CodedOutputByteBufferNano.computeStringSize(3, this.activityPageUrl);
            if (!this.resultPageUrl.equals("")) {
                n2 = n + CodedOutputByteBufferNano.computeStringSize(4, this.resultPageUrl);
            }
            n = n2;
            if (!this.activityPageTitle.equals("")) {
                n = n2 + CodedOutputByteBufferNano.computeStringSize(5, this.activityPageTitle);
            }
            return n;
        }

        /**
         * Tags 10, 18, 26, 34 and 42 are length-delimited fields 1 to 5. The last occurrence of
         * each wins.
         */
        public final MainEntryInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            block8:
            while (true) {
                int n = codedInputByteBufferNano.readTag();
                switch (n) {
                    default: {
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, n)) continue block8;
                    }
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.entryImage = codedInputByteBufferNano.readString();
                        continue block8;
                    }
                    case 18: {
                        this.entryIcon = codedInputByteBufferNano.readString();
                        continue block8;
                    }
                    case 26: {
                        this.activityPageUrl = codedInputByteBufferNano.readString();
                        continue block8;
                    }
                    case 34: {
                        this.resultPageUrl = codedInputByteBufferNano.readString();
                        continue block8;
                    }
                    // Case 42 (field 5) falls out of the switch to read activityPageTitle.
                    case 42: 
                }
                this.activityPageTitle = codedInputByteBufferNano.readString();
            }
        }

        public static MainEntryInfo parseFrom(byte[] arrby) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MainEntryInfo(), arrby);
        }

        public static MainEntryInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MainEntryInfo().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * status is always written, even when 0. The strings are written only when non-empty, and the
     * nested messages only when non-null.
     */
    public final class ActivityResponse
            extends ParcelableMessageNano {
        private static volatile ActivityResponse[] _emptyArray;
        public static final Parcelable.Creator<ActivityResponse> CREATOR = new ParcelableMessageNanoCreator<ActivityResponse>(ActivityResponse.class);
        public ChatEntryInfo chatEntryInfo;
        public String dialogTitleUrl;
        public String giftId;
        public String id;
        public MainEntryInfo mainEntryInfo;
        public int status;

        public static ActivityResponse[] emptyArray() {
            if (_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized (object) {
                    if (_emptyArray == null) {
                        ActivityResponse._emptyArray = new ActivityResponse[0];
                    }
                }
            }
            return ActivityResponse._emptyArray;
        }

        public ActivityResponse() {
            this.clear();
        }

        /**
         * A null nested message means absent. The three strings must stay non-null, because equals
         * is called on them when writing and sizing.
         */
        public final ActivityResponse clear() {
            this.status = 0;
            this.id = "";
            this.mainEntryInfo = null;
            this.chatEntryInfo = null;
            this.giftId = "";
            this.dialogTitleUrl = "";
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeInt32(1, this.status);
            if (!this.id.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.id);
            }
            if (this.mainEntryInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, this.mainEntryInfo);
            }
            if (this.chatEntryInfo != null) {
                codedOutputByteBufferNano.writeMessage(4, this.chatEntryInfo);
            }
            if (!this.giftId.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.giftId);
            }
            if (!this.dialogTitleUrl.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.dialogTitleUrl);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public final int computeSerializedSize() {
            int n;
            int n2 = n = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (!this.id.equals("")) {
                n2 = n + CodedOutputByteBufferNano.computeStringSize(2, this.id);
            }
            n = n2;
            if (this.mainEntryInfo != null) {
                // The message size includes the tag and the length prefix of the embedded bytes.
                n = n2 + CodedOutputByteBufferNano.computeMessageSize(3, this.mainEntryInfo);
            }
            n2 = n;
            if (this.chatEntryInfo != null) {
                n2 = n + CodedOutputByteBufferNano.computeMessageSize(4, this.chatEntryInfo);
            }
            n = n2;
            if (!this.giftId.equals("")) {
                n = n2 + CodedOutputByteBufferNano.computeStringSize(5, this.giftId);
            }
            n2 = n;
            if (!this.dialogTitleUrl.equals("")) {
                n2 = n + CodedOutputByteBufferNano.computeStringSize(6, this.dialogTitleUrl);
            }
            return n2;
        }

        public final ActivityResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            block8:
            while (true) {
                int n = codedInputByteBufferNano.readTag();
                switch (n) {
                    default: {
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, n)) continue block8;
                    }
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.status = codedInputByteBufferNano.readInt32();
                        continue block8;
                    }
                    case 18: {
                        this.id = codedInputByteBufferNano.readString();
                        continue block8;
                    }
                    case 26: {
                        // A repeated field 3 merges into the existing MainEntryInfo instead of
                        // replacing it. The instance is created only on first sight.
                        if (this.mainEntryInfo == null) {
                            this.mainEntryInfo = new MainEntryInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.mainEntryInfo);
                        continue block8;
                    }
                    case 34: {
                        // Same merge rule as field 3: later field-4 occurrences update the same
                        // ChatEntryInfo.
                        if (this.chatEntryInfo == null) {
                            this.chatEntryInfo = new ChatEntryInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.chatEntryInfo);
                        continue block8;
                    }
                    case 42: {
                        this.giftId = codedInputByteBufferNano.readString();
                        continue block8;
                    }
                    // Case 50 (field 6) falls out of the switch to read dialogTitleUrl.
                    case 50: 
                }
                this.dialogTitleUrl = codedInputByteBufferNano.readString();
            }
        }

        public static ActivityResponse parseFrom(byte[] arrby) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityResponse(), arrby);
        }

        public static ActivityResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ActivityResponse().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * All three fields are optional embedded messages. With all of them null, this class writes no
     * bytes of its own.
     */
    public final class ActivityRequest
            extends ParcelableMessageNano {
        private static volatile ActivityRequest[] _emptyArray;
        public static final Parcelable.Creator<ActivityRequest> CREATOR = new ParcelableMessageNanoCreator<ActivityRequest>(ActivityRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        public static ActivityRequest[] emptyArray() {
            if (_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized (object) {
                    if (_emptyArray == null) {
                        ActivityRequest._emptyArray = new ActivityRequest[0];
                    }
                }
            }
            return ActivityRequest._emptyArray;
        }

        public ActivityRequest() {
            this.clear();
        }

        public final ActivityRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.clientInfo != null) {
                codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, this.userInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public final int computeSerializedSize() {
            int n;
            int n2 = n = super.computeSerializedSize();
            if (this.clientInfo != null) {
                n2 = n + CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            n = n2;
            if (this.deviceInfo != null) {
                n = n2 + CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            n2 = n;
            if (this.userInfo != null) {
                n2 = n + CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            return n2;
        }

        public final ActivityRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            block8:
            while (true) {
                int n = codedInputByteBufferNano.readTag();
                switch (n) {
                    default: {
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, n)) continue block8;
                    }
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Tags 10, 18 and 26 each merge into the existing nested instance,
                        // creating it only when null.
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.clientInfo);
                        continue block8;
                    }
                    case 18: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.deviceInfo);
                        continue block8;
                    }
                    // Case 26 falls out of the switch to merge userInfo.
                    case 26: 
                }
                if (this.userInfo == null) {
                    this.userInfo = new UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            }
        }

        public static ActivityRequest parseFrom(byte[] arrby) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityRequest(), arrby);
        }

        public static ActivityRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ActivityRequest().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * status is always written, so the serialized form is never empty. Status 0 takes 2 bytes (tag
     * 8 plus a one-byte varint). A negative status takes 11 bytes, because int32 varints
     * sign-extend to 10 bytes.
     */
    public final class LiveRatingResponse
            extends ParcelableMessageNano {
        private static volatile LiveRatingResponse[] _emptyArray;
        public static final Parcelable.Creator<LiveRatingResponse> CREATOR = new ParcelableMessageNanoCreator<LiveRatingResponse>(LiveRatingResponse.class);
        public int status;

        public static LiveRatingResponse[] emptyArray() {
            if (_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized (object) {
                    if (_emptyArray == null) {
                        LiveRatingResponse._emptyArray = new LiveRatingResponse[0];
                    }
                }
            }
            return LiveRatingResponse._emptyArray;
        }

        public LiveRatingResponse() {
            this.clear();
        }

        public final LiveRatingResponse clear() {
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeInt32(1, this.status);
            super.writeTo(codedOutputByteBufferNano);
        }

        public final int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        }

        public final LiveRatingResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            block5:
            while (true) {
                int n = codedInputByteBufferNano.readTag();
                switch (n) {
                    default: {
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, n)) continue block5;
                    }
                    case 0: {
                        return this;
                    }
                    // Case 8 falls out of the switch to read status. If status repeats, the last
                    // value wins.
                    case 8: 
                }
                this.status = codedInputByteBufferNano.readInt32();
            }
        }

        public static LiveRatingResponse parseFrom(byte[] arrby) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveRatingResponse(), arrby);
        }

        public static LiveRatingResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new LiveRatingResponse().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * This request carries client, device and user info plus a rating type, tag ids, sid and
     * targetJid. Nested messages are null when absent. tagIds is non-null after clear, but writeTo
     * also tolerates null.
     */
    public static final class LiveRatingRequest extends
            ParcelableMessageNano {

        private static volatile LiveRatingRequest[] _emptyArray;

        /**
         * This returns a shared zero-length array that is built once under the library's lazy-init
         * lock. The volatile field and the second null check make sure other threads see it only
         * after it is fully assigned. Callers can use it as an empty default without allocating.
         */
        public static LiveRatingRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveRatingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public int ratingType;

        public java.lang.String[] tagIds;

        public java.lang.String sid;

        public java.lang.String targetJid;

        public LiveRatingRequest() {
            clear();
        }

        /**
         * This resets every field to its default and returns this for chaining. The constructor
         * relies on it, so a new instance starts in the cleared state.
         */
        public final LiveRatingRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            ratingType = 0;
            tagIds = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            sid = "";
            targetJid = "";
            // A cachedSize of -1 marks the cached serialized size as stale, so the next size query
            // recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
            // ratingType, sid and targetJid are written even when they are 0 or "". A negative
            // ratingType encodes as a ten-byte varint.
            output.writeInt32(4, this.ratingType);
            // Null elements are skipped, so fewer tag-5 entries than tagIds.length may be written.
            if (this.tagIds != null && this.tagIds.length > 0) {
                for (int i = 0; i < this.tagIds.length; i++) {
                    java.lang.String element = this.tagIds[i];
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            output.writeString(6, this.sid);
            output.writeString(7, this.targetJid);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This must add exactly the bytes that writeTo emits. Each branch mirrors a null,
            // empty or default check there, so any field added to one method must be added to the
            // other.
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
                    .computeInt32Size(4, this.ratingType);
            if (this.tagIds != null && this.tagIds.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.tagIds.length; i++) {
                    java.lang.String element = this.tagIds[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each tagIds element on the wire is preceded by tag 42, which fits in one varint
                // byte, so tags cost one byte per non-null element. For example, {"a", null, "bc"}
                // gives dataSize (1+1)+(1+2)=5 and dataCount 2, which adds 7 bytes. The null entry
                // is skipped here just as writeTo skips it.
                size += 1 * dataCount;
            }
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(6, this.sid);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(7, this.targetJid);
            return size;
        }

        @Override
        public final LiveRatingRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag value is the field number shifted left three bits, OR'd with the wire
                // type. So 10 is field 1 length-delimited, 32 is field 4 varint, and 42 is field 5
                // length-delimited. A field number changed here without matching writeTo and
                // computeSerializedSize breaks round trips.
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    // Unrecognised tags are skipped by parseUnknownField. A false return (an
                    // end-group tag) stops parsing this message.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated occurrence of a nested message merges into the existing
                        // instance instead of replacing it, so fields set earlier survive unless
                        // they are overwritten.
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
                        // For scalar and string fields, the last value seen on the wire wins.
                        this.ratingType = input.readInt32();
                        break;
                    }
                    case 42: {
                        // getRepeatedFieldArrayLength counts the consecutive tag-42 entries,
                        // including the one whose tag the outer loop already read, and then
                        // rewinds to the first value. Existing tagIds are kept and the new ones
                        // are appended, so merging twice accumulates instead of replacing.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = this.tagIds == null ? 0 : this.tagIds.length;
                        java.lang.String[] newArray = new java.lang.String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.tagIds, 0, newArray, 0, i);
                        }
                        // Every value except the last is followed by a readTag that consumes the
                        // next repeated tag. The last value is read below without one, so the tag
                        // after the run stays for the outer loop. For example, 2 existing ids plus
                        // 3 on the wire make a 5-slot array: indices 2 and 3 are read here and
                        // index 4 below. arrayLength is at least 1, so that final index is always
                        // in range.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.tagIds = newArray;
                        break;
                    }
                    case 50: {
                        this.sid = input.readString();
                        break;
                    }
                    case 58: {
                        this.targetJid = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * This parses into a fresh instance and throws InvalidProtocolBufferNanoException when the
         * bytes are malformed.
         */
        public static LiveRatingRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new LiveRatingRequest(), data);
        }

        /**
         * This reads until a zero tag or an end-group tag and returns a new instance. It does not
         * merge into an existing one.
         */
        public static LiveRatingRequest parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LiveRatingRequest().mergeFrom(input);
        }

        /**
         * Android's Parcelable contract requires a public static field with this name to rebuild
         * instances from a Parcel.
         */
        public static final Creator<LiveRatingRequest> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(LiveRatingRequest.class);

    }

    /**
     * This holds two repeated lists of LiveRatingTag, fields 1 and 2, and a reward int in field 3.
     */
    public static final class LiveRatingInfo extends
            ParcelableMessageNano {

        private static volatile LiveRatingInfo[] _emptyArray;

        public static LiveRatingInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveRatingInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveRatingTag[] positiveTags;

        public LiveRatingTag[] negativeTags;

        public int liveRatingReward;

        public LiveRatingInfo() {
            clear();
        }

        public final LiveRatingInfo clear() {
            // Both tag lists start as the shared empty array, so a cleared instance never holds
            // null lists.
            positiveTags = LiveRatingTag.emptyArray();
            negativeTags = LiveRatingTag.emptyArray();
            liveRatingReward = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Null entries in positiveTags or negativeTags are skipped, so the written count can
            // be smaller than the array length.
            if (this.positiveTags != null && this.positiveTags.length > 0) {
                for (int i = 0; i < this.positiveTags.length; i++) {
                    LiveRatingTag element = this.positiveTags[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.negativeTags != null && this.negativeTags.length > 0) {
                for (int i = 0; i < this.negativeTags.length; i++) {
                    LiveRatingTag element = this.negativeTags[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // liveRatingReward is always written, even when it is 0.
            output.writeInt32(3, this.liveRatingReward);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.positiveTags != null && this.positiveTags.length > 0) {
                for (int i = 0; i < this.positiveTags.length; i++) {
                    LiveRatingTag element = this.positiveTags[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.negativeTags != null && this.negativeTags.length > 0) {
                for (int i = 0; i < this.negativeTags.length; i++) {
                    LiveRatingTag element = this.negativeTags[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, this.liveRatingReward);
            return size;
        }

        @Override
        public final LiveRatingInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // This uses the same run counting and appending as tagIds, but each
                        // element is a fresh LiveRatingTag filled by readMessage, and existing
                        // positiveTags are kept ahead of the new ones.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.positiveTags == null ? 0 : this.positiveTags.length;
                        LiveRatingTag[] newArray = new LiveRatingTag[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.positiveTags, 0, newArray, 0, i);
                        }
                        // Every element except the last consumes the following tag 10. The last
                        // one leaves the next tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LiveRatingTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LiveRatingTag();
                        input.readMessage(newArray[i]);
                        this.positiveTags = newArray;
                        break;
                    }
                    case 18: {
                        // This uses the same run counting and appending as positiveTags, keyed on
                        // tag 18.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.negativeTags == null ? 0 : this.negativeTags.length;
                        LiveRatingTag[] newArray = new LiveRatingTag[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.negativeTags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LiveRatingTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LiveRatingTag();
                        input.readMessage(newArray[i]);
                        this.negativeTags = newArray;
                        break;
                    }
                    case 24: {
                        this.liveRatingReward = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static LiveRatingInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new LiveRatingInfo(), data);
        }

        public static LiveRatingInfo parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LiveRatingInfo().mergeFrom(input);
        }

        public static final Creator<LiveRatingInfo> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(LiveRatingInfo.class);

    }

    /**
     * This is a tag with an id (field 1) and text (field 2). Both are always written, even when
     * they are "".
     */
    public static final class LiveRatingTag extends
            ParcelableMessageNano {

        private static volatile LiveRatingTag[] _emptyArray;

        public static LiveRatingTag[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveRatingTag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public java.lang.String id;

        public java.lang.String tag;

        public LiveRatingTag() {
            clear();
        }

        public final LiveRatingTag clear() {
            id = "";
            tag = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeString(1, this.id);
            output.writeString(2, this.tag);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.id);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.tag);
            return size;
        }

        @Override
        public final LiveRatingTag mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // The local named tag shadows the tag field within this loop, so the field is
                // assigned through this.tag.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    case 18: {
                        this.tag = input.readString();
                        break;
                    }
                }
            }
        }

        public static LiveRatingTag parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new LiveRatingTag(), data);
        }

        public static LiveRatingTag parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LiveRatingTag().mergeFrom(input);
        }

        public static final Creator<LiveRatingTag> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(LiveRatingTag.class);

    }

    /**
     * This is a paged reply: a status, the next page index, a page key and a repeated list of
     * AnchorInfo in field 4.
     */
    public static final class AnchorListMatchResponse extends
            ParcelableMessageNano {

        private static volatile AnchorListMatchResponse[] _emptyArray;

        public static AnchorListMatchResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorListMatchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;

        public int nextPageIndex;

        public java.lang.String pageKey;

        public AnchorInfo[] anchorInfo;

        public AnchorListMatchResponse() {
            clear();
        }

        public final AnchorListMatchResponse clear() {
            status = 0;
            nextPageIndex = 0;
            pageKey = "";
            // anchorInfo starts as the shared empty array, so readers can iterate it without a
            // null check after clear.
            anchorInfo = AnchorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is always written, even when it is 0.
            output.writeInt32(1, this.status);
            // A nextPageIndex of 0 is left out, and the reader's default of 0 restores it.
            if (this.nextPageIndex != 0) {
                output.writeInt32(2, this.nextPageIndex);
            }
            // An empty pageKey is left out, so a reader sees "" either way. A null pageKey throws
            // NullPointerException here, so it must stay non-null before writing or sizing.
            if (!this.pageKey.equals("")) {
                output.writeString(3, this.pageKey);
            }
            if (this.anchorInfo != null && this.anchorInfo.length > 0) {
                for (int i = 0; i < this.anchorInfo.length; i++) {
                    AnchorInfo element = this.anchorInfo[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (this.nextPageIndex != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.nextPageIndex);
            }
            if (!this.pageKey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.pageKey);
            }
            if (this.anchorInfo != null && this.anchorInfo.length > 0) {
                for (int i = 0; i < this.anchorInfo.length; i++) {
                    AnchorInfo element = this.anchorInfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final AnchorListMatchResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.nextPageIndex = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.pageKey = input.readString();
                        break;
                    }
                    case 34: {
                        // This uses the same run counting and appending, keyed on tag 34. Anchors
                        // from an earlier merge stay first in the array.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.anchorInfo == null ? 0 : this.anchorInfo.length;
                        AnchorInfo[] newArray = new AnchorInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.anchorInfo, 0, newArray, 0, i);
                        }
                        // Every element except the last consumes the following tag 34. The last
                        // one leaves the next tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AnchorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AnchorInfo();
                        input.readMessage(newArray[i]);
                        this.anchorInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static AnchorListMatchResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AnchorListMatchResponse(), data);
        }

        public static AnchorListMatchResponse parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AnchorListMatchResponse().mergeFrom(input);
        }

        public static final Creator<AnchorListMatchResponse> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(AnchorListMatchResponse.class);

    }

    /**
     * This is a paged request with client, device and user info, a language, a page key, a page
     * index and a page size. Field numbers jump from 3 to 5, and the numbers must stay as they are
     * for the wire format to match.
     */
    public static final class AnchorListMatchRequest extends
            ParcelableMessageNano {

        private static volatile AnchorListMatchRequest[] _emptyArray;

        public static AnchorListMatchRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorListMatchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public java.lang.String language;

        public java.lang.String pageKey;

        public int pageIndex;

        public int pageSize;

        public AnchorListMatchRequest() {
            clear();
        }

        public final AnchorListMatchRequest clear() {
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
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
            // language is always written, even when it is "". pageKey, pageIndex and pageSize are
            // written only when they differ from their defaults. Field number 4 is not used by
            // this message.
            output.writeString(5, this.language);
            // A null pageKey throws NullPointerException here and in computeSerializedSize.
            if (!this.pageKey.equals("")) {
                output.writeString(6, this.pageKey);
            }
            if (this.pageIndex != 0) {
                output.writeInt32(7, this.pageIndex);
            }
            if (this.pageSize != 0) {
                output.writeInt32(8, this.pageSize);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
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
                    .computeStringSize(5, this.language);
            if (!this.pageKey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, this.pageKey);
            }
            if (this.pageIndex != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(7, this.pageIndex);
            }
            if (this.pageSize != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(8, this.pageSize);
            }
            return size;
        }

        @Override
        public final AnchorListMatchRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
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
                    case 42: {
                        this.language = input.readString();
                        break;
                    }
                    case 50: {
                        this.pageKey = input.readString();
                        break;
                    }
                    case 56: {
                        this.pageIndex = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.pageSize = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AnchorListMatchRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AnchorListMatchRequest(), data);
        }

        public static AnchorListMatchRequest parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AnchorListMatchRequest().mergeFrom(input);
        }

        public static final Creator<AnchorListMatchRequest> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(AnchorListMatchRequest.class);

    }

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

    /**
     * Field numbers: clientInfo 1, deviceInfo 2, userInfo 3, simInfo 4 (repeated), gpCurrency 5,
     * newFortumo 6.
     */
    final class NewPaymentChannelsRequest extends ParcelableMessageNano {
        private static volatile NewPaymentChannelsRequest[] _emptyArray;
        public String gpCurrency;
        public int newFortumo;
        public SimInfo[] simInfo;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        /**
         * Android's Parcelable contract looks up a static field with exactly this name, so it must
         * not be renamed.
         */
        public static final Parcelable.Creator<NewPaymentChannelsRequest> CREATOR = new ParcelableMessageNanoCreator<NewPaymentChannelsRequest>(
                NewPaymentChannelsRequest.class);

        /**
         * Double-checked lazy init; the volatile field makes the published array visible to other
         * threads. A zero-length array has no mutable content, so one instance is shared by all
         * callers.
         */
        public static NewPaymentChannelsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewPaymentChannelsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewPaymentChannelsRequest() {
            this.clear();
        }

        /**
         * Resets to defaults: nested messages become null and repeated fields become a shared
         * empty array. Setting cachedSize to -1 forces the next size query to recompute.
         */
        public final NewPaymentChannelsRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.simInfo = SimInfo.emptyArray();
            this.gpCurrency = "";
            this.newFortumo = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The fields written here and the conditions on them must match computeSerializedSize
         * exactly, or the length prefix of an enclosing message will not match the bytes written.
         */
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }

            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }

            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            MessageNano message;

            // Null entries are silently skipped, so an array holding nulls comes back shorter
            // after a round trip.
            if (this.simInfo != null && this.simInfo.length > 0) {
                for (int i = 0; i < this.simInfo.length; ++i) {
                    message = this.simInfo[i];
                    if (message != null) {
                        output.writeMessage(4, message);
                    }
                }
            }

            // Always written, even when empty. An empty string still costs a tag byte and a zero
            // length byte.
            output.writeString(5, this.gpCurrency);
            // Zero is the default, so it is omitted; a reader that sees no field 6 leaves the
            // value at 0.
            if (this.newFortumo != 0) {
                output.writeInt32(6, this.newFortumo);
            }

            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field. Any condition changed there must be changed here too.
         */
        public final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }

            if (this.deviceInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }

            if (this.userInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }

            MessageNano message;
            if (this.simInfo != null && this.simInfo.length > 0) {
                for (int i = 0; i < this.simInfo.length; ++i) {
                    message = this.simInfo[i];
                    if (message != null) {
                        serializedSize += CodedOutputByteBufferNano.computeMessageSize(4, message);
                    }
                }
            }

            serializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.gpCurrency);
            if (this.newFortumo != 0) {
                serializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.newFortumo);
            }

            return serializedSize;
        }

        /**
         * Reads tag by tag until end of input. A tag is (field number << 3) | wire type, so 10 is
         * field 1 length-delimited and 48 is field 6 varint.
         */
        public final NewPaymentChannelsRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the buffer or of the enclosing length-delimited
                    // region.
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of field 1 is merged into the existing object
                        // rather than replacing it.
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
                        // Counts how many consecutive field-4 entries follow, without consuming
                        // them, so the array is allocated once per run.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.simInfo == null ? 0 : this.simInfo.length;
                        // Appends to any entries already present, so field-4 runs split by other
                        // fields accumulate. Example: 2 existing and a run of 3 give length 5.
                        SimInfo[] newArray = new SimInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.simInfo, 0, newArray, 0, i);
                        }

                        // Every element but the last is followed by its repeated tag, which is
                        // consumed here. In the 2+3 example, indices 2 and 3 are read in this
                        // loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new SimInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        // The last element (index 4 in the example) is read without consuming the
                        // following tag, so the outer readTag sees the next field.
                        newArray[i] = new SimInfo();
                        input.readMessage(newArray[i]);
                        this.simInfo = newArray;
                        break;
                    case 42:
                        this.gpCurrency = input.readString();
                        break;
                    case 48:
                        this.newFortumo = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped. A false result comes from an end-group tag
                        // and ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static NewPaymentChannelsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new NewPaymentChannelsRequest(), data);
        }

        public static NewPaymentChannelsRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Starts from a fresh instance, so only what the stream holds is set.
            return (new NewPaymentChannelsRequest()).mergeFrom(input);
        }
    }

    /**
     * Field numbers: status 1 (varint), photos 2 and videos 3 (both repeated CloudAlbum).
     */
    final class CloudAlbumDeleteResponse extends ParcelableMessageNano {
        private static volatile CloudAlbumDeleteResponse[] _emptyArray;
        public int status;
        public CloudAlbum[] photos;
        public CloudAlbum[] videos;

        public static final Parcelable.Creator<CloudAlbumDeleteResponse> CREATOR = new ParcelableMessageNanoCreator<CloudAlbumDeleteResponse>(
                CloudAlbumDeleteResponse.class);

        public static CloudAlbumDeleteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumDeleteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumDeleteResponse() {
            this.clear();
        }

        public final CloudAlbumDeleteResponse clear() {
            this.status = 0;
            this.photos = CloudAlbum.emptyArray();
            this.videos = CloudAlbum.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Always written, even when 0, so field 1 is present on the wire for every message.
            output.writeInt32(1, this.status);
            MessageNano message;
            int i;
            if (this.photos != null && this.photos.length > 0) {
                for (i = 0; i < this.photos.length; ++i) {
                    message = this.photos[i];
                    if (message != null) {
                        output.writeMessage(2, message);
                    }
                }
            }

            if (this.videos != null && this.videos.length > 0) {
                for (i = 0; i < this.videos.length; ++i) {
                    message = this.videos[i];
                    if (message != null) {
                        output.writeMessage(3, message);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            // Counted unconditionally to match the unconditional write of status.
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            MessageNano message;
            int i;
            if (this.photos != null && this.photos.length > 0) {
                for (i = 0; i < this.photos.length; ++i) {
                    message = this.photos[i];
                    if (message != null) {
                        serializedSize += CodedOutputByteBufferNano
                                .computeMessageSize(2, message);
                    }
                }
            }

            if (this.videos != null && this.videos.length > 0) {
                for (i = 0; i < this.videos.length; ++i) {
                    message = this.videos[i];
                    if (message != null) {
                        serializedSize += CodedOutputByteBufferNano
                                .computeMessageSize(3, message);
                    }
                }
            }

            return serializedSize;
        }

        public final CloudAlbumDeleteResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                int arrayLength;
                int i;
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    // Same run-length append pattern as simInfo: count the run, grow the array,
                    // read all but the last element with its trailing tag, then read the last one.
                    case 18:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        i = this.photos == null ? 0 : this.photos.length;
                        CloudAlbum[] chdCloudAlbumPhoto = new CloudAlbum[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.photos, 0, chdCloudAlbumPhoto, 0, i);
                        }

                        while (i < chdCloudAlbumPhoto.length - 1) {
                            chdCloudAlbumPhoto[i] = new CloudAlbum();
                            input.readMessage(chdCloudAlbumPhoto[i]);
                            input.readTag();
                            ++i;
                        }

                        chdCloudAlbumPhoto[i] = new CloudAlbum();
                        input.readMessage(chdCloudAlbumPhoto[i]);
                        this.photos = chdCloudAlbumPhoto;
                        break;
                    // Tag 26 is field 3 length-delimited; it is parsed the same way as photos.
                    case 26:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        i = this.videos == null ? 0 : this.videos.length;
                        CloudAlbum[] chdCloudAlbumVideo = new CloudAlbum[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.videos, 0, chdCloudAlbumVideo, 0, i);
                        }

                        while (i < chdCloudAlbumVideo.length - 1) {
                            chdCloudAlbumVideo[i] = new CloudAlbum();
                            input.readMessage(chdCloudAlbumVideo[i]);
                            input.readTag();
                            ++i;
                        }

                        chdCloudAlbumVideo[i] = new CloudAlbum();
                        input.readMessage(chdCloudAlbumVideo[i]);
                        this.videos = chdCloudAlbumVideo;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumDeleteResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CloudAlbumDeleteResponse(), data);
        }

        public static CloudAlbumDeleteResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new CloudAlbumDeleteResponse()).mergeFrom(input);
        }
    }

    /**
     * Field numbers: clientInfo 1, deviceInfo 2, userInfo 3, ids 4 (repeated string).
     */
    final class CloudAlbumDeleteRequest extends ParcelableMessageNano {
        private static volatile CloudAlbumDeleteRequest[] _emptyArray;
        public String[] ids;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        public static final Parcelable.Creator<CloudAlbumDeleteRequest> CREATOR = new ParcelableMessageNanoCreator<CloudAlbumDeleteRequest>(
                CloudAlbumDeleteRequest.class);

        public static CloudAlbumDeleteRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumDeleteRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumDeleteRequest() {
            this.clear();
        }

        public final CloudAlbumDeleteRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            // The shared empty constant avoids allocating a new array on every clear.
            this.ids = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            String element;
            int i;
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }

            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }

            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }

            // Null ids are dropped on write; empty strings are still written.
            if (this.ids != null && this.ids.length > 0) {
                for (i = 0; i < this.ids.length; ++i) {
                    element = this.ids[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }

            if (this.deviceInfo != null) {
                serializedSize += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }

            if (this.userInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }

            // Only non-null strings are counted, matching the null check in writeTo.
            if (this.ids != null && this.ids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                int i = 0;

                while (i < this.ids.length) {
                    String element = this.ids[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    ++i;
                }

                serializedSize += dataSize;
                // one tag byte per non-null element
                serializedSize += 1 * dataCount;
            }

            return serializedSize;
        }

        public final CloudAlbumDeleteRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.ids == null ? 0 : this.ids.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }

                        // Same append pattern as the message arrays, but each string is read
                        // directly instead of into a new message.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            ++i;
                        }

                        newArray[i] = input.readString();
                        this.ids = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumDeleteRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CloudAlbumDeleteRequest(), data);
        }

        public static CloudAlbumDeleteRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new CloudAlbumDeleteRequest()).mergeFrom(input);
        }
    }

    /**
     * Same field numbers and wire layout as CloudAlbumDeleteResponse: status 1, photos 2, videos
     * 3.
     */
    final class CloudAlbumAddResponse extends ParcelableMessageNano {
        private static volatile CloudAlbumAddResponse[] _emptyArray;
        public int status;
        public CloudAlbum[] photos;
        public CloudAlbum[] videos;

        public static final Parcelable.Creator<CloudAlbumAddResponse> CREATOR = new ParcelableMessageNanoCreator<CloudAlbumAddResponse>(
                CloudAlbumAddResponse.class);

        public static CloudAlbumAddResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumAddResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumAddResponse() {
            this.clear();
        }

        public final CloudAlbumAddResponse clear() {
            this.status = 0;
            this.photos = CloudAlbum.emptyArray();
            this.videos = CloudAlbum.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Always written even when 0, matching computeSerializedSize.
            output.writeInt32(1, this.status);
            MessageNano element;
            int i;
            if (this.photos != null && this.photos.length > 0) {
                for (i = 0; i < this.photos.length; ++i) {
                    element = this.photos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            if (this.videos != null && this.videos.length > 0) {
                for (i = 0; i < this.videos.length; ++i) {
                    element = this.videos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            MessageNano element;
            int i;
            if (this.photos != null && this.photos.length > 0) {
                for (i = 0; i < this.photos.length; ++i) {
                    element = this.photos[i];
                    if (element != null) {
                        serializedSize += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }

            if (this.videos != null && this.videos.length > 0) {
                for (i = 0; i < this.videos.length; ++i) {
                    element = this.videos[i];
                    if (element != null) {
                        serializedSize += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }

            return serializedSize;
        }

        public final CloudAlbumAddResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                int i;
                int arrayLength;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 18:
                        // The run is counted against tag 18. If the field number changes, this
                        // literal and the case label must change together.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        i = this.photos == null ? 0 : this.photos.length;
                        CloudAlbum[] chaCloudAlbumPhoto = new CloudAlbum[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.photos, 0, chaCloudAlbumPhoto, 0, i);
                        }

                        while (i < chaCloudAlbumPhoto.length - 1) {
                            chaCloudAlbumPhoto[i] = new CloudAlbum();
                            input.readMessage(chaCloudAlbumPhoto[i]);
                            input.readTag();
                            ++i;
                        }

                        chaCloudAlbumPhoto[i] = new CloudAlbum();
                        input.readMessage(chaCloudAlbumPhoto[i]);
                        this.photos = chaCloudAlbumPhoto;
                        break;
                    case 26:
                        // Tag 26 is field 3 length-delimited; it grows videos the same way as
                        // photos.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        i = this.videos == null ? 0 : this.videos.length;
                        CloudAlbum[] chaCloudAlbumVideo = new CloudAlbum[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.videos, 0, chaCloudAlbumVideo, 0, i);
                        }

                        while (i < chaCloudAlbumVideo.length - 1) {
                            chaCloudAlbumVideo[i] = new CloudAlbum();
                            input.readMessage(chaCloudAlbumVideo[i]);
                            input.readTag();
                            ++i;
                        }

                        chaCloudAlbumVideo[i] = new CloudAlbum();
                        input.readMessage(chaCloudAlbumVideo[i]);
                        this.videos = chaCloudAlbumVideo;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumAddResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException on malformed input.
            return MessageNano.mergeFrom(new CloudAlbumAddResponse(), data);
        }

        public static CloudAlbumAddResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new CloudAlbumAddResponse()).mergeFrom(input);
        }
    }

    /**
     * Carries the client, device and user sub-messages. Each is written only when non-null, so any
     * of them may be absent after parsing.
     */
    final class CloudAlbumRequest extends ParcelableMessageNano {
        private static volatile CloudAlbumRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        /**
         * Lets the message travel in a Parcel. The creator builds instances of the class passed
         * here, so it must name this class.
         */
        public static final Parcelable.Creator<CloudAlbumRequest> CREATOR = new ParcelableMessageNanoCreator<>(CloudAlbumRequest.class);
        /**
         * Lazily creates one shared zero-length array. The volatile field and the second check
         * inside the lock keep two threads from publishing different instances.
         */
        public static CloudAlbumRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumRequest() {
            this.clear();
        }

        public final CloudAlbumRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            // -1 marks the cached serialized size as not yet computed for the current contents.
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }

            if(this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }

            if(this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }

            super.writeTo(output);
        }

        /**
         * This must count exactly what writeTo writes, field by field and with the same null
         * checks. Otherwise length prefixes built from it will not match the bytes written.
         */
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }

            if(this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }

            if(this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }

            return size;
        }

        public final CloudAlbumRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                // A tag is the field number shifted left by 3, ORed with the wire type. 10, 18 and
                // 26 are fields 1 to 3, length-delimited (wire type 2). A tag of 0 means the input
                // is exhausted.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated sub-message is merged into the existing instance rather than
                        // replacing it, so the result combines both occurrences.
                        if(this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }

                        input.readMessage(this.clientInfo);
                        break;
                    case 18:
                        if(this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }

                        input.readMessage(this.deviceInfo);
                        break;
                    case 26:
                        if(this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }

                        input.readMessage(this.userInfo);
                        break;
                    // Unknown fields are skipped and no copy is kept, so writeTo does not re-emit
                    // them. parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh message. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static CloudAlbumRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<CloudAlbumRequest>mergeFrom(new CloudAlbumRequest(), data);
        }

        /**
         * Reads from the current position until tag 0 or an end-group tag, so the caller must
         * bound the input to this one message.
         */
        public static CloudAlbumRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CloudAlbumRequest()).mergeFrom(input);
        }
    }

    /**
     * Lists cloud photos and videos with a limit for each type. Photos are field 4 and videos
     * field 5, both repeated CloudAlbum.
     */
    final class CloudAlbumResponse extends ParcelableMessageNano {
        private static volatile CloudAlbumResponse[] _emptyArray;
        public int status;
        public int photoLimit;
        public int videoLimit;
        public CloudAlbum[] photos;
        public CloudAlbum[] videos;

        public static final Parcelable.Creator<CloudAlbumResponse> CREATOR = new ParcelableMessageNanoCreator<>(CloudAlbumResponse.class);
        public static CloudAlbumResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumResponse() {
            this.clear();
        }

        public final CloudAlbumResponse clear() {
            this.status = 0;
            this.photoLimit = 0;
            this.videoLimit = 0;
            // Arrays start as the shared empty array rather than null, so the write and merge
            // paths see length 0.
            this.photos = CloudAlbum.emptyArray();
            this.videos = CloudAlbum.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Scalars are written even when 0, so computeSerializedSize also counts them
            // unconditionally. The two methods must change together.
            output.writeInt32(1, this.status);
            output.writeInt32(2, this.photoLimit);
            output.writeInt32(3, this.videoLimit);
            // Null entries are skipped, so fewer photos than photos.length may be written.
            // computeSerializedSize skips the same entries.
            if(this.photos != null && this.photos.length > 0) {
                for(int i = 0; i < this.photos.length; ++i) {
                    CloudAlbum album = this.photos[i];
                    if(album != null) {
                        output.writeMessage(4, album);
                    }
                }
            }

            if(this.videos != null && this.videos.length > 0) {
                for(int i = 0; i < this.videos.length; ++i) {
                    CloudAlbum album = this.videos[i];
                    if(album != null) {
                        output.writeMessage(5, album);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.photoLimit);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.videoLimit);
            if(this.photos != null && this.photos.length > 0) {
                for(int i = 0; i < this.photos.length; ++i) {
                    CloudAlbum album = this.photos[i];
                    if(album != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, album);
                    }
                }
            }

            if(this.videos != null && this.videos.length > 0) {
                for(int i = 0; i < this.videos.length; ++i) {
                    CloudAlbum album = this.videos[i];
                    if(album != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, album);
                    }
                }
            }

            return size;
        }

        public final CloudAlbumResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // 8, 16 and 24 are fields 1 to 3 as varints (wire type 0). 34 and 42 are
                    // fields 4 and 5, length-delimited. A later value for a scalar field
                    // overwrites an earlier one.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 16:
                        this.photoLimit = input.readInt32();
                        break;
                    case 24:
                        this.videoLimit = input.readInt32();
                        break;
                    case 34:
                        // Counts the run of consecutive tag-34 entries, including the one whose
                        // tag was just read, then rewinds so the first entry's body comes next.
                        // The run is appended after any photos already present. Example: 2
                        // existing photos and a run of 3 give a 5-slot array.
                        int albumsLen = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = this.photos == null?0:this.photos.length;
                        CloudAlbum[] newList = new CloudAlbum[length + albumsLen];
                        if(length != 0) {
                            System.arraycopy(this.photos, 0, newList, 0, length);
                        }

                        // Every entry before the last is followed by the run's next tag, and
                        // readTag consumes it so the next readMessage starts at a length prefix.
                        // The last entry is read without that step, and only then is the grown
                        // array stored. In the example, slots 2 and 3 take the tag-consuming path
                        // and slot 4 ends the loop.
                        while(true) {
                            if(length >= newList.length - 1) {
                                newList[length] = new CloudAlbum();
                                input.readMessage(newList[length]);
                                this.photos = newList;
                                break;
                            }

                            newList[length] = new CloudAlbum();
                            input.readMessage(newList[length]);
                            input.readTag();
                            ++length;
                        }
                        break;
                    case 42:
                        // Same run-and-append logic as for photos, here for tag-42 entries into
                        // videos.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int length2 = this.videos == null?0:this.videos.length;
                        CloudAlbum[] newList2 = new CloudAlbum[length2 + repeatedFieldArrayLength];
                        if(length2 != 0) {
                            System.arraycopy(this.videos, 0, newList2, 0, length2);
                        }

                        while(true) {
                            if(length2 >= newList2.length - 1) {
                                newList2[length2] = new CloudAlbum();
                                input.readMessage(newList2[length2]);
                                this.videos = newList2;
                                break;
                            }

                            newList2[length2] = new CloudAlbum();
                            input.readMessage(newList2[length2]);
                            input.readTag();
                            ++length2;
                        }
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<CloudAlbumResponse>mergeFrom(new CloudAlbumResponse(), data);
        }

        public static CloudAlbumResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CloudAlbumResponse()).mergeFrom(input);
        }
    }

    /**
     * Has the same sub-messages as CloudAlbumRequest, plus repeated photos (field 4) and videos
     * (field 5) numbered as in CloudAlbumResponse.
     */
    final class CloudAlbumAddRequest extends ParcelableMessageNano {
        private static volatile CloudAlbumAddRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public CloudAlbum[] photos;
        public CloudAlbum[] videos;

        public static final Parcelable.Creator<CloudAlbumAddRequest> CREATOR = new ParcelableMessageNanoCreator<CloudAlbumAddRequest>(CloudAlbumAddRequest.class);
        public static CloudAlbumAddRequest[] emptyArray() {
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new CloudAlbumAddRequest[0];
                    }
                }
            }

            return _emptyArray;
        }

        public CloudAlbumAddRequest() {
            this.clear();
        }

        public final CloudAlbumAddRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.photos = CloudAlbum.emptyArray();
            this.videos = CloudAlbum.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }

            if(this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }

            if(this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }

            if(this.photos != null && this.photos.length > 0) {
                for(int i = 0; i < this.photos.length; ++i) {
                    CloudAlbum album = this.photos[i];
                    if(album != null) {
                        output.writeMessage(4, album);
                    }
                }
            }

            if(this.videos != null && this.videos.length > 0) {
                for(int i = 0; i < this.videos.length; ++i) {
                    CloudAlbum album = this.videos[i];
                    if(album != null) {
                        output.writeMessage(5, album);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }

            if(this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }

            if(this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }

            if(this.photos != null && this.photos.length > 0) {
                for(int i = 0; i < this.photos.length; ++i) {
                    CloudAlbum album = this.photos[i];
                    if(album != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, album);
                    }
                }
            }

            if(this.videos != null && this.videos.length > 0) {
                for(int i = 0; i < this.videos.length; ++i) {
                    CloudAlbum album = this.videos[i];
                    if(album != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, album);
                    }
                }
            }

            return size;
        }

        public final CloudAlbumAddRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        if(this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }

                        input.readMessage(this.clientInfo);
                        break;
                    case 18:
                        if(this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }

                        input.readMessage(this.deviceInfo);
                        break;
                    case 26:
                        if(this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }

                        input.readMessage(this.userInfo);
                        break;
                    case 34:
                        // As in CloudAlbumResponse, the run of consecutive tag-34 entries is
                        // appended after any existing photos. The array is stored only after the
                        // last entry is read.
                        int albumsLen = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = this.photos == null?0:this.photos.length;
                        CloudAlbum[] newList = new CloudAlbum[length + albumsLen];
                        if(length != 0) {
                            System.arraycopy(this.photos, 0, newList, 0, length);
                        }

                        while(true) {
                            if(length >= newList.length - 1) {
                                newList[length] = new CloudAlbum();
                                input.readMessage(newList[length]);
                                this.photos = newList;
                                break;
                            }

                            newList[length] = new CloudAlbum();
                            input.readMessage(newList[length]);
                            input.readTag();
                            ++length;
                        }
                        break;
                    case 42:
                        // Same run-and-append logic for tag-42 entries into videos.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int length2 = this.videos == null?0:this.videos.length;
                        CloudAlbum[] newList2 = new CloudAlbum[length2 + repeatedFieldArrayLength];
                        if(length2 != 0) {
                            System.arraycopy(this.videos, 0, newList2, 0, length2);
                        }

                        while(true) {
                            if(length2 >= newList2.length - 1) {
                                newList2[length2] = new CloudAlbum();
                                input.readMessage(newList2[length2]);
                                this.videos = newList2;
                                break;
                            }

                            newList2[length2] = new CloudAlbum();
                            input.readMessage(newList2[length2]);
                            input.readTag();
                            ++length2;
                        }
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumAddRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<CloudAlbumAddRequest>mergeFrom(new CloudAlbumAddRequest(), data);
        }

        public static CloudAlbumAddRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CloudAlbumAddRequest()).mergeFrom(input);
        }
    }

    /**
     * One media entry, used as the element type of both the photos and videos arrays.
     */
    final class CloudAlbum extends ParcelableMessageNano {
        private static volatile CloudAlbum[] _emptyArray;
        public String id;
        public int status;
        public String url;
        public String thumbUrl;

        public static final Parcelable.Creator<CloudAlbum> CREATOR = new ParcelableMessageNanoCreator<>(CloudAlbum.class);
        public static CloudAlbum[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbum[0];
                    }
                }
            }
            return _emptyArray;
        }
        public CloudAlbum() {
            this.clear();
        }

        public final CloudAlbum clear() {
            // Strings start as "" rather than null because writeTo writes all four fields without
            // a null check.
            this.id = "";
            this.status = 0;
            this.url = "";
            this.thumbUrl = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every field is written, including empty strings and a status of 0.
         */
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeInt32(2, this.status);
            output.writeString(3, this.url);
            output.writeString(4, this.thumbUrl);
            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            return size += CodedOutputByteBufferNano.computeStringSize(4, this.thumbUrl);
        }

        public final CloudAlbum mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // 10, 26 and 34 are the string fields 1, 3 and 4. 16 is the varint field 2.
                    case 10:
                        this.id = input.readString();
                        break;
                    case 16:
                        this.status = input.readInt32();
                        break;
                    case 26:
                        this.url = input.readString();
                        break;
                    case 34:
                        this.thumbUrl = input.readString();
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbum parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CloudAlbum(), data);
        }

        public static CloudAlbum parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CloudAlbum()).mergeFrom(input);
        }
    }

    /*
    * 支付验证
    * */
    final class PayTMVerifyResponse extends ParcelableMessageNano {
        /**
         * Holds a status code, a pay status string and optional account info. accountInfo is the
         * only field left out of the output when it is null.
         */
        private static volatile PayTMVerifyResponse[] _emptyArray;
        public int status;
        public String payStatus;
        public AccountInfo accountInfo;

        public static final Parcelable.Creator<PayTMVerifyResponse> CREATOR = new ParcelableMessageNanoCreator<>(PayTMVerifyResponse.class);
        public static PayTMVerifyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTMVerifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        public PayTMVerifyResponse() {
            this.clear();
        }

        public final PayTMVerifyResponse clear() {
            this.status = 0;
            this.payStatus = "";
            this.accountInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.status);
            // payStatus starts as "" after clear and is written without a null check.
            output.writeString(2, this.payStatus);
            if(this.accountInfo != null) {
                output.writeMessage(3, this.accountInfo);
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.payStatus);
            if(this.accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.accountInfo);
            }

            return size;
        }

        public final PayTMVerifyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 18:
                        this.payStatus = input.readString();
                        break;
                    case 26:
                        if(this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }

                        input.readMessage(this.accountInfo);
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static PayTMVerifyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<PayTMVerifyResponse>mergeFrom(new PayTMVerifyResponse(), data);
        }

        public static PayTMVerifyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PayTMVerifyResponse()).mergeFrom(input);
        }
    }

    /**
     * PayTM订单校验协议
     */
    final class PayTMVerifyRequest extends ParcelableMessageNano {
        /**
         * Shared zero-length array, created once on first use. The volatile field plus the lock
         * lets the double check in emptyArray publish it to other threads fully built.
         */
        private static volatile PayTMVerifyRequest[] _emptyArray;
        /**
         * Parcelling goes through the serialized form, so a field that writeTo or mergeFrom leaves
         * out does not survive a Parcel.
         */
        public static final Parcelable.Creator<PayTMVerifyRequest> CREATOR = new ParcelableMessageNanoCreator<>(PayTMVerifyRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String orderId;
        public String status;

        public static PayTMVerifyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTMVerifyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayTMVerifyRequest() {
            clear();
        }

        /**
         * Resets every field. Strings go to "" and sub-messages go to null, and null means absent,
         * so that field is not written.
         */
        public final PayTMVerifyRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.orderId = "";
            this.status = "";
            // -1 marks the size as not yet computed. Setting public fields afterwards does not
            // reset it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.clientInfo != null) {
                codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, this.userInfo);
            }
            codedOutputByteBufferNano.writeString(4, this.orderId);
            codedOutputByteBufferNano.writeString(5, this.status);
            // Kept last, so anything the base class writes follows the declared fields.
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            // This must count exactly what writeTo writes, under the same null checks.
            // writeMessage prefixes each sub-message with its cached size, so a mismatch corrupts
            // the length prefix.
            int computeSerializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.orderId)
                    + CodedOutputByteBufferNano.computeStringSize(5, this.status);
        }

        @Override
        public final PayTMVerifyRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. A tag of 0 means the input is used up.
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 10 is field 1 with wire type 2 (length-delimited). 18 and 26 are fields 2 and 3.
                if (readTag == 10) {
                    // A repeated occurrence merges into the existing sub-message instead of
                    // replacing it.
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.clientInfo);
                } else if (readTag == 18) {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new DeviceInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.deviceInfo);
                } else if (readTag == 26) {
                    if (this.userInfo == null) {
                        this.userInfo = new UserInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.userInfo);
                } else if (readTag == 34) {
                    // 34 is field 4 and 42 is field 5. For strings, a later occurrence overwrites
                    // an earlier one.
                    this.orderId = codedInputByteBufferNano.readString();
                } else if (readTag == 42) {
                    this.status = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Reads the whole array as one message and throws on malformed bytes.
         */
        public static PayTMVerifyRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTMVerifyRequest(), bArr);
        }

        /**
         * Reads until the input ends or an end-group tag appears, so a stream shared with other
         * data has to be limited by the caller first.
         */
        public static PayTMVerifyRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new PayTMVerifyRequest().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * PayTM下单协议
     */
    final class PayTMOrderResponse extends ParcelableMessageNano {
        private static volatile PayTMOrderResponse[] _emptyArray;
        public static final Parcelable.Creator<PayTMOrderResponse> CREATOR = new ParcelableMessageNanoCreator<>(PayTMOrderResponse.class);
        public int status;
        public String mid;
        public String orderId;
        public String txnAmount;
        public String checksumHash;
        public String industryTypeId;
        public String website;
        public String callbackURL;
        public String targetURL;
        public String method;

        public static PayTMOrderResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTMOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayTMOrderResponse() {
            clear();
        }

        /**
         * Every string starts as "". targetURL and method must never become null, because writeTo
         * and computeSerializedSize call equals on them.
         */
        public final PayTMOrderResponse clear() {
            this.status = 0;
            this.mid = "";
            this.orderId = "";
            this.txnAmount = "";
            this.checksumHash = "";
            this.industryTypeId = "";
            this.website = "";
            this.callbackURL = "";
            this.targetURL = "";
            this.method = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // status is always written, even when it is 0, which costs 2 bytes (tag 8, value 0). A
            // negative status is sign-extended to a 10-byte varint, which makes 11 bytes with the
            // tag.
            codedOutputByteBufferNano.writeInt32(1, this.status);
            codedOutputByteBufferNano.writeString(2, this.mid);
            codedOutputByteBufferNano.writeString(3, this.orderId);
            codedOutputByteBufferNano.writeString(4, this.txnAmount);
            codedOutputByteBufferNano.writeString(5, this.checksumHash);
            codedOutputByteBufferNano.writeString(6, this.industryTypeId);
            codedOutputByteBufferNano.writeString(7, this.website);
            codedOutputByteBufferNano.writeString(8, this.callbackURL);
            // targetURL and method are left out when empty. A reader gets "" for them either way,
            // because clear sets that default.
            if (!this.targetURL.equals("")) {
                codedOutputByteBufferNano.writeString(9, this.targetURL);
            }
            if (!this.method.equals("")) {
                codedOutputByteBufferNano.writeString(10, this.method);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            // Mirrors writeTo. Fields 1 to 8 are counted unconditionally, and fields 9 and 10 only
            // when non-empty.
            int computeSerializedSize = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt32Size(1, this.status)
                    + CodedOutputByteBufferNano.computeStringSize(2, this.mid)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.orderId)
                    + CodedOutputByteBufferNano.computeStringSize(4, this.txnAmount)
                    + CodedOutputByteBufferNano.computeStringSize(5, this.checksumHash)
                    + CodedOutputByteBufferNano.computeStringSize(6, this.industryTypeId)
                    + CodedOutputByteBufferNano.computeStringSize(7, this.website)
                    + CodedOutputByteBufferNano.computeStringSize(8, this.callbackURL);
            if (!this.targetURL.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.targetURL);
            }
            return !this.method.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(10, this.method) : computeSerializedSize;
        }

        @Override
        public final PayTMOrderResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint. The string fields follow as 18, 26, 34 and so on,
                    // up to 82 (field 10 << 3 | 2).
                    case 8:
                        this.status = codedInputByteBufferNano.readInt32();
                        break;
                    case 18:
                        this.mid = codedInputByteBufferNano.readString();
                        break;
                    case 26:
                        this.orderId = codedInputByteBufferNano.readString();
                        break;
                    case 34:
                        this.txnAmount = codedInputByteBufferNano.readString();
                        break;
                    case 42:
                        this.checksumHash = codedInputByteBufferNano.readString();
                        break;
                    case 50:
                        this.industryTypeId = codedInputByteBufferNano.readString();
                        break;
                    case 58:
                        this.website = codedInputByteBufferNano.readString();
                        break;
                    case 66:
                        this.callbackURL = codedInputByteBufferNano.readString();
                        break;
                    case 74:
                        this.targetURL = codedInputByteBufferNano.readString();
                        break;
                    case 82:
                        this.method = codedInputByteBufferNano.readString();
                        break;
                    default:
                        // Unknown tags are skipped. Only an end-group tag stops the loop early.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PayTMOrderResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTMOrderResponse(), bArr);
        }

        public static PayTMOrderResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new PayTMOrderResponse().mergeFrom(codedInputByteBufferNano);
        }
    }

    final class PayTMOrderRequest extends ParcelableMessageNano {
        private static volatile PayTMOrderRequest[] _emptyArray;
        public static final Parcelable.Creator<PayTMOrderRequest> CREATOR = new ParcelableMessageNanoCreator<>(PayTMOrderRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String sku;
        public String custId;
        public String mobileNo;
        public String email;
        public int flag;

        public static PayTMOrderRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTMOrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayTMOrderRequest() {
            clear();
        }

        /**
         * flag defaults to 0, which is also what a reader gets when writeTo omits it.
         */
        public final PayTMOrderRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.sku = "";
            this.custId = "";
            this.mobileNo = "";
            this.email = "";
            this.flag = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Sub-messages are written only when set. Fields 4 to 7 are always written, even when
            // empty.
            if (this.clientInfo != null) {
                codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, this.userInfo);
            }
            codedOutputByteBufferNano.writeString(4, this.sku);
            codedOutputByteBufferNano.writeString(5, this.custId);
            codedOutputByteBufferNano.writeString(6, this.mobileNo);
            codedOutputByteBufferNano.writeString(7, this.email);
            // flag is written only when non-zero. Setting it back to 0 makes it vanish from the
            // output.
            if (this.flag != 0) {
                codedOutputByteBufferNano.writeInt32(8, this.flag);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            // Strings 4 to 7 are added unconditionally, matching writeTo.
            computeSerializedSize = (((((computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.sku))
                    + CodedOutputByteBufferNano.computeStringSize(5, this.custId))
                    + CodedOutputByteBufferNano.computeStringSize(6, this.mobileNo))
                    + CodedOutputByteBufferNano.computeStringSize(7, this.email)));
            // flag is counted only under the same non-zero check that writeTo uses.
            if (this.flag != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(8, this.flag);
            }
            return computeSerializedSize;
        }

        @Override
        public final PayTMOrderRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Each else branch handles the tag that its if rejected. 64 is field 8 << 3 | 0, a
                // varint, for flag, and 58 is field 7.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 34) {
                                if (readTag != 42) {
                                    if (readTag != 50) {
                                        if (readTag != 58) {
                                            if (readTag != 64) {
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.flag = codedInputByteBufferNano.readInt32();
                                            }
                                        } else {
                                            this.email = codedInputByteBufferNano.readString();
                                        }
                                    } else {
                                        this.mobileNo = codedInputByteBufferNano.readString();
                                    }
                                } else {
                                    this.custId = codedInputByteBufferNano.readString();
                                }
                            } else {
                                this.sku = codedInputByteBufferNano.readString();
                            }
                        } else {
                            // Merges into an existing sub-message when the field repeats.
                            if (this.userInfo == null) {
                                this.userInfo = new UserInfo();
                            }
                            codedInputByteBufferNano.readMessage(this.userInfo);
                        }
                    } else {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.deviceInfo);
                    }
                } else {
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.clientInfo);
                }
            }
        }

        public static PayTMOrderRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTMOrderRequest(), bArr);
        }

        public static PayTMOrderRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new PayTMOrderRequest().mergeFrom(codedInputByteBufferNano);
        }
    }

    final class UserPwdLoginResponse extends ParcelableMessageNano {
        private static volatile UserPwdLoginResponse[] _emptyArray;
        public static final Parcelable.Creator<UserPwdLoginResponse> CREATOR = new ParcelableMessageNanoCreator<>(UserPwdLoginResponse.class);
        public int status;
        public UserInfo userInfo;
        public ComponentInfo componentInfo;
        public boolean sight;
        public LanguageInfo[] languageInfo;
        public boolean enableClub;
        public boolean about;
        public VeegoTabInfo veegoTabInfo;

        public static UserPwdLoginResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPwdLoginResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserPwdLoginResponse() {
            clear();
        }

        /**
         * Booleans default to false and sub-messages to null. languageInfo starts as the shared
         * empty array rather than null.
         */
        public final UserPwdLoginResponse clear() {
            this.status = 0;
            this.userInfo = null;
            this.componentInfo = null;
            this.sight = false;
            // The shared empty array is never written into. mergeFrom always builds a new array
            // when entries arrive.
            this.languageInfo = LanguageInfo.emptyArray();
            this.enableClub = false;
            this.about = false;
            this.veegoTabInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // status is always written, even when it is 0.
            codedOutputByteBufferNano.writeInt32(1, this.status);
            if (this.userInfo != null) {
                codedOutputByteBufferNano.writeMessage(2, this.userInfo);
            }
            if (this.componentInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, this.componentInfo);
            }
            // Booleans are written only when true. A true value costs 2 bytes: the tag and the
            // byte 1.
            if (this.sight) {
                codedOutputByteBufferNano.writeBool(4, this.sight);
            }
            // Each element is written as its own field-5 entry. Null elements are skipped, and
            // computeSerializedSize skips the same ones.
            if (this.languageInfo != null && this.languageInfo.length > 0) {
                for (int i = 0; i < this.languageInfo.length; i++) {
                    LanguageInfo languageInfo = this.languageInfo[i];
                    if (languageInfo != null) {
                        codedOutputByteBufferNano.writeMessage(5, languageInfo);
                    }
                }
            }
            // enableClub and about follow the same only-when-true rule as sight.
            if (this.enableClub) {
                codedOutputByteBufferNano.writeBool(6, this.enableClub);
            }
            if (this.about) {
                codedOutputByteBufferNano.writeBool(7, this.about);
            }
            if (this.veegoTabInfo != null) {
                codedOutputByteBufferNano.writeMessage(8, this.veegoTabInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            // status is counted unconditionally, and every other field only under the condition
            // that writeTo uses.
            int computeInt32Size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.userInfo != null) {
                computeInt32Size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
            }
            if (this.componentInfo != null) {
                computeInt32Size += CodedOutputByteBufferNano.computeMessageSize(3, this.componentInfo);
            }
            if (this.sight) {
                computeInt32Size += CodedOutputByteBufferNano.computeBoolSize(4, this.sight);
            }
            // Null elements are left out here, just as in writeTo, so the two sizes agree.
            if (this.languageInfo != null && this.languageInfo.length > 0) {
                for (int i = 0; i < this.languageInfo.length; i++) {
                    LanguageInfo languageInfo = this.languageInfo[i];
                    if (languageInfo != null) {
                        computeInt32Size += CodedOutputByteBufferNano.computeMessageSize(5, languageInfo);
                    }
                }
            }
            if (this.enableClub) {
                computeInt32Size += CodedOutputByteBufferNano.computeBoolSize(6, this.enableClub);
            }
            if (this.about) {
                computeInt32Size += CodedOutputByteBufferNano.computeBoolSize(7, this.about);
            }
            return this.veegoTabInfo != null ? computeInt32Size + CodedOutputByteBufferNano.computeMessageSize(8, this.veegoTabInfo) : computeInt32Size;
        }

        @Override
        public final UserPwdLoginResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 8 is status, 18 userInfo, 26 componentInfo, 32 sight (field 4 as a varint), 42
                // languageInfo, 48 enableClub, 56 about and 66 veegoTabInfo.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 32) {
                                if (readTag != 42) {
                                    if (readTag != 48) {
                                        if (readTag != 56) {
                                            if (readTag != 66) {
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                if (this.veegoTabInfo == null) {
                                                    this.veegoTabInfo = new VeegoTabInfo();
                                                }
                                                // Merges into an existing veegoTabInfo when field 8
                                                // repeats.
                                                codedInputByteBufferNano.readMessage(this.veegoTabInfo);
                                            }
                                        } else {
                                            this.about = codedInputByteBufferNano.readBool();
                                        }
                                    } else {
                                        this.enableClub = codedInputByteBufferNano.readBool();
                                    }
                                } else {
                                    // Counts how many tag-42 entries follow back to back,
                                    // including the current one, without consuming them.
                                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                                    int length = this.languageInfo == null ? 0 : this.languageInfo.length;
                                    // New entries are appended after any parsed earlier. For
                                    // example, 2 existing entries and a run of 3 give an array of
                                    // 5. Indices 2 and 3 are read in the loop, and index 4 after
                                    // it.
                                    LanguageInfo[] languageInfos = new LanguageInfo[(repeatedFieldArrayLength + length)];
                                    if (length != 0) {
                                        System.arraycopy(this.languageInfo, 0, languageInfos, 0, length);
                                    }
                                    // The loop stops one short, because the last entry is not
                                    // followed by a tag that belongs to the run.
                                    while (length < languageInfos.length - 1) {
                                        languageInfos[length] = new LanguageInfo();
                                        codedInputByteBufferNano.readMessage(languageInfos[length]);
                                        // Consumes the tag of the next entry in the run. The final
                                        // entry is read without this, so the outer readTag sees
                                        // whatever field follows.
                                        codedInputByteBufferNano.readTag();
                                        length++;
                                    }
                                    languageInfos[length] = new LanguageInfo();
                                    codedInputByteBufferNano.readMessage(languageInfos[length]);
                                    // The array is replaced only after the whole run is read. An
                                    // exception part-way leaves the old array in place.
                                    this.languageInfo = languageInfos;
                                }
                            } else {
                                this.sight = codedInputByteBufferNano.readBool();
                            }
                        } else {
                            if (this.componentInfo == null) {
                                this.componentInfo = new ComponentInfo();
                            }
                            codedInputByteBufferNano.readMessage(this.componentInfo);
                        }
                    } else {
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.userInfo);
                    }
                } else {
                    this.status = codedInputByteBufferNano.readInt32();
                }
            }
        }

        public static UserPwdLoginResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPwdLoginResponse(), bArr);
        }

        public static UserPwdLoginResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new UserPwdLoginResponse().mergeFrom(codedInputByteBufferNano);
        }
    }

    final class UserPwdLoginRequest extends ParcelableMessageNano {
        private static volatile UserPwdLoginRequest[] _emptyArray;
        public static final Parcelable.Creator<UserPwdLoginRequest> CREATOR = new ParcelableMessageNanoCreator<>(UserPwdLoginRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public String uid;
        public String passwd;

        public static UserPwdLoginRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPwdLoginRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserPwdLoginRequest() {
            clear();
        }

        /**
         * Sub-messages are cleared to null and left out of the output until set. uid and passwd
         * start as "".
         */
        public final UserPwdLoginRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.uid = "";
            this.passwd = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.clientInfo != null) {
                codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
            }
            // uid and passwd are always written, even when empty, at 2 bytes each.
            codedOutputByteBufferNano.writeString(3, this.uid);
            codedOutputByteBufferNano.writeString(4, this.passwd);
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            // Must match writeTo. The strings are counted unconditionally, and the sub-messages
            // only when non-null.
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.uid)
                    + CodedOutputByteBufferNano.computeStringSize(4, this.passwd);
        }

        @Override
        public final UserPwdLoginRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 10 and 18 are the sub-messages for fields 1 and 2. 26 and 34 are the strings for
                // fields 3 and 4.
                if (readTag == 10) {
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.clientInfo);
                } else if (readTag == 18) {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new DeviceInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.deviceInfo);
                } else if (readTag == 26) {
                    this.uid = codedInputByteBufferNano.readString();
                } else if (readTag == 34) {
                    this.passwd = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static UserPwdLoginRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPwdLoginRequest(), bArr);
        }

        public static UserPwdLoginRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new UserPwdLoginRequest().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Request carrying client, device and user info, fields 1 to 3. Each is optional and omitted
     * when null.
     */
    final class GetMigrateCodeRequest extends ParcelableMessageNano {
        /**
         * Shared zero-length array, created lazily. The field is volatile and the check is
         * repeated under the library lock, so concurrent callers all get the same instance.
         */
        private static volatile GetMigrateCodeRequest[] _emptyArray;
        /**
         * Lets Android rebuild the message from a Parcel through its serialized bytes.
         */
        public static final Creator<GetMigrateCodeRequest> CREATOR = new ParcelableMessageNanoCreator<GetMigrateCodeRequest>(GetMigrateCodeRequest.class);
        public static GetMigrateCodeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMigrateCodeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        /**
         * Starts from clear(), so every field holds its default rather than Java's.
         */
        public GetMigrateCodeRequest() {
            clear();
        }
        /**
         * Resets every field to its default and drops the cached size. cachedSize -1 marks the
         * size as not yet computed, so a stale length is never reused after fields change.
         */
        public final GetMigrateCodeRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in field-number order. Each condition must match computeSerializedSize, or
         * the length prefix written for this message disagrees with the bytes that follow.
         */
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
            // The base class's share is written last and is also counted in computeSerializedSize,
            // keeping size and output consistent.
            super.writeTo(output);
        }

        /**
         * Sum of the bytes writeTo emits, tags included; it must follow the same skip rules field
         * by field.
         */
        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, deviceInfo);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, userInfo);
            }
            return size;
        }

        @Override
        public final GetMigrateCodeRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, which ends parsing normally.
                    case 0:
                        return this;
                    // A tag is field number << 3 | wire type; 10 is field 1 as a length-delimited
                    // message (1 << 3 | 2).
                    case 10: {
                        // An existing submessage is reused, so a repeated field 1 merges into it
                        // rather than replacing it. Scalars, by contrast, are overwritten, so the
                        // last value wins.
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
                    // Unknown fields are skipped so newer senders stay readable. A false result
                    // means an end-group tag was met, which also ends this message.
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
         * Parses into a fresh instance so no earlier state is mixed in. Malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static GetMigrateCodeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMigrateCodeRequest(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static GetMigrateCodeRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetMigrateCodeRequest().mergeFrom(input);
        }
    }

    /**
     * Reply with status, migrate code, channel and doLogin (fields 1 to 4). Only status is written
     * unconditionally.
     */
    final class GetMigrateCodeResponse extends ParcelableMessageNano {
        private static volatile GetMigrateCodeResponse[] _emptyArray;
        public static final Creator<GetMigrateCodeResponse> CREATOR = new ParcelableMessageNanoCreator<GetMigrateCodeResponse>(GetMigrateCodeResponse.class);
        public static GetMigrateCodeResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMigrateCodeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int status;
        public String migrateCode;
        public int channel;
        public boolean doLogin;
        public GetMigrateCodeResponse() {
            clear();
        }
        public final GetMigrateCodeResponse clear() {
            status = 0;
            migrateCode = "";
            channel = 0;
            doLogin = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Status is always written, even when 0, so it is always present on the wire. For
            // example, status 0 costs 2 bytes (1 for the tag, 1 for the varint), and any negative
            // status costs 11 bytes because int32 is sign-extended to 10 bytes.
            output.writeInt32(1, status);
            // An empty code is left off the wire; the reader then keeps "" from clear().
            if (!migrateCode.equals("")) {
                output.writeString(2, migrateCode);
            }
            if (channel != 0) {
                output.writeInt32(3, channel);
            }
            // doLogin goes on the wire only when true; absence reads back as false.
            if (doLogin) {
                output.writeBool(4, doLogin);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (!migrateCode.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, migrateCode);
            }
            if (channel != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, channel);
            }
            if (doLogin) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, doLogin);
            }
            return size;
        }

        @Override
        public final GetMigrateCodeResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint (1 << 3 | 0); tags 24 and 32 are fields 3 and 4
                    // likewise.
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                    case 18: {
                        migrateCode = input.readString();
                        break;
                    }
                    case 24: {
                        channel = input.readInt32();
                        break;
                    }
                    case 32: {
                        doLogin = input.readBool();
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

        public static GetMigrateCodeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMigrateCodeResponse(), data);
        }

        public static GetMigrateCodeResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetMigrateCodeResponse().mergeFrom(input);
        }
    }

    /**
     * Request with client and device info, migrate code, openId, token and channel (fields 1 to
     * 6).
     */
    final class MigrateRequest extends ParcelableMessageNano {
        private static volatile MigrateRequest[] _emptyArray;
        public static final Creator<MigrateRequest> CREATOR = new ParcelableMessageNanoCreator<MigrateRequest>(MigrateRequest.class);
        public static MigrateRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MigrateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public String migrateCode;
        public String openId;
        public String token;
        public int channel;
        public MigrateRequest() {
            clear();
        }
        public final MigrateRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            migrateCode = "";
            openId = "";
            token = "";
            channel = 0;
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
            // Unlike the other strings here, migrateCode is written even when empty, so field 3 is
            // always present.
            output.writeString(3, migrateCode);
            if (!openId.equals("")) {
                output.writeString(4, openId);
            }
            if (!token.equals("")) {
                output.writeString(5, token);
            }
            if (channel != 0) {
                output.writeInt32(6, channel);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, deviceInfo);
            }
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, migrateCode);
            if (!openId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, openId);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, token);
            }
            if (channel != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, channel);
            }
            return size;
        }

        @Override
        public final MigrateRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
                        migrateCode = input.readString();
                        break;
                    }
                    case 34: {
                        openId = input.readString();
                        break;
                    }
                    case 42: {
                        token = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 as a varint (6 << 3 | 0).
                    case 48: {
                        channel = input.readInt32();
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

        public static MigrateRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MigrateRequest(), data);
        }

        public static MigrateRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MigrateRequest().mergeFrom(input);
        }
    }

    /**
     * Reply with status, user and component info, flags, a repeated language list (field 5) and
     * veegoTabInfo (field 8).
     */
    final class MigrateResponse extends ParcelableMessageNano {
        private static volatile MigrateResponse[] _emptyArray;
        public static final Creator<MigrateResponse> CREATOR = new ParcelableMessageNanoCreator<MigrateResponse>(MigrateResponse.class);
        public static MigrateResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MigrateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int status;
        public UserInfo userInfo;
        public ComponentInfo componentInfo;
        public boolean sight;
        public LanguageInfo[] languageInfo;
        public boolean enableClub;
        public boolean about;
        public VeegoTabInfo veegoTabInfo;
        public MigrateResponse() {
            clear();
        }
        public final MigrateResponse clear() {
            status = 0;
            userInfo = null;
            componentInfo = null;
            sight = false;
            // clear() leaves the list as the shared zero-length array, never null. Writers still
            // guard against null because the field is public.
            languageInfo = LanguageInfo.emptyArray();
            enableClub = false;
            about = false;
            veegoTabInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, status);
            if (userInfo != null) {
                output.writeMessage(2, userInfo);
            }
            if (componentInfo != null) {
                output.writeMessage(3, componentInfo);
            }
            if (sight) {
                output.writeBool(4, sight);
            }
            // Null slots in the array are skipped; computeSerializedSize skips the same slots, so
            // the two stay in step.
            if (languageInfo != null && languageInfo.length > 0) {
                for (int i = 0; i < languageInfo.length; i++) {
                    LanguageInfo element = languageInfo[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (enableClub) {
                output.writeBool(6, enableClub);
            }
            if (about) {
                output.writeBool(7, about);
            }
            if (veegoTabInfo != null) {
                output.writeMessage(8, veegoTabInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, userInfo);
            }
            if (componentInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, componentInfo);
            }
            if (sight) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, sight);
            }
            if (languageInfo != null && languageInfo.length > 0) {
                for (int i = 0; i < languageInfo.length; i++) {
                    LanguageInfo element = languageInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(5, element);
                    }
                }
            }
            if (enableClub) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(6, enableClub);
            }
            if (about) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, about);
            }
            if (veegoTabInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(8, veegoTabInfo);
            }
            return size;
        }

        @Override
        public final MigrateResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    case 26: {
                        if (componentInfo == null) {
                            componentInfo = new ComponentInfo();
                        }
                        input.readMessage(componentInfo);
                        break;
                    }
                    case 32: {
                        sight = input.readBool();
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2 (5 << 3 | 2).
                    case 42: {
                        // Counts how many field-5 entries follow back to back, including the one
                        // whose tag was just read, so the result is at least 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        // Entries are appended after any already held, so merging two encoded
                        // messages concatenates the lists instead of replacing them.
                        int i = languageInfo == null ? 0 : languageInfo.length;
                        LanguageInfo[] newArray =
                                new LanguageInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(languageInfo, 0, newArray, 0, i);
                        }
                        // Reads every element but the last, then consumes the tag before the next
                        // element; that tag is known to be the same field because the count above
                        // only covered an unbroken run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LanguageInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the loop's readTag
                        // sees whatever follows the run. Example: 2 existing plus 3 new gives
                        // length 5; indexes 2 and 3 are read in the loop, index 4 here.
                        newArray[i] = new LanguageInfo();
                        input.readMessage(newArray[i]);
                        languageInfo = newArray;
                        break;
                    }
                    case 48: {
                        enableClub = input.readBool();
                        break;
                    }
                    case 56: {
                        about = input.readBool();
                        break;
                    }
                    // Tag 66 is field 8, length-delimited (8 << 3 | 2); an existing instance is
                    // merged into.
                    case 66: {
                        if (veegoTabInfo == null) {
                            veegoTabInfo = new VeegoTabInfo();
                        }
                        input.readMessage(veegoTabInfo);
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

        public static MigrateResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MigrateResponse(), data);
        }

        public static MigrateResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MigrateResponse().mergeFrom(input);
        }
    }

    /**
     * Request with client, device and user info plus a language string (fields 1 to 4).
     */
    final class UserAutoGreetRequest extends ParcelableMessageNano {
        private static volatile UserAutoGreetRequest[] _emptyArray;
        public static final Creator<UserAutoGreetRequest> CREATOR = new ParcelableMessageNanoCreator<UserAutoGreetRequest>(UserAutoGreetRequest.class);
        public static UserAutoGreetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAutoGreetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String language;
        public UserAutoGreetRequest() {
            clear();
        }
        public final UserAutoGreetRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            language = "";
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
            // Language is written unconditionally, so field 4 is present even when it is "".
            output.writeString(4, language);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, clientInfo);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, deviceInfo);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, userInfo);
            }
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, language);
            return size;
        }

        @Override
        public final UserAutoGreetRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
                        language = input.readString();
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

        public static UserAutoGreetRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAutoGreetRequest(), data);
        }

        public static UserAutoGreetRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserAutoGreetRequest().mergeFrom(input);
        }
    }

    /**
     * Reply with status and a repeated msgToAnchor list in field 2.
     */
    final class UserAutoGreetResponse extends ParcelableMessageNano {
        private static volatile UserAutoGreetResponse[] _emptyArray;
        public static final Creator<UserAutoGreetResponse> CREATOR = new ParcelableMessageNanoCreator<UserAutoGreetResponse>(UserAutoGreetResponse.class);
        public static UserAutoGreetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAutoGreetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int status;
        public MsgToAnchor[] msgToAnchor;
        public UserAutoGreetResponse() {
            clear();
        }
        public final UserAutoGreetResponse clear() {
            status = 0;
            // Starts as the shared empty array rather than null.
            msgToAnchor = MsgToAnchor.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, status);
            if (msgToAnchor != null && msgToAnchor.length > 0) {
                for (int i = 0; i < msgToAnchor.length; i++) {
                    MsgToAnchor element = msgToAnchor[i];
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
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (msgToAnchor != null && msgToAnchor.length > 0) {
                for (int i = 0; i < msgToAnchor.length; i++) {
                    MsgToAnchor element = msgToAnchor[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final UserAutoGreetResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    // Tag 18 is repeated field 2 (2 << 3 | 2); the same append scheme as a list
                    // merge applies, and the count includes the tag just read.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = msgToAnchor == null ? 0 : msgToAnchor.length;
                        MsgToAnchor[] newArray =
                                new MsgToAnchor[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(msgToAnchor, 0, newArray, 0, i);
                        }
                        // All but the last element consume the following tag; the last leaves the
                        // next tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MsgToAnchor();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MsgToAnchor();
                        input.readMessage(newArray[i]);
                        msgToAnchor = newArray;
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

        public static UserAutoGreetResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAutoGreetResponse(), data);
        }

        public static UserAutoGreetResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserAutoGreetResponse().mergeFrom(input);
        }
    }

    /**
     * One page of anchorInfo entries plus paging state. It is Parcelable through CREATOR, so it
     * can travel in a Bundle.
     */
    final class AnchorListHotResponse extends ParcelableMessageNano {
        private static volatile AnchorListHotResponse[] _emptyArray;
        public static final Parcelable.Creator<AnchorListHotResponse> CREATOR = new ParcelableMessageNanoCreator<>(AnchorListHotResponse.class);
        public AnchorInfo[] anchorInfo;
        public int nextPageIndex;
        public String pageKey;
        public int status;

        /**
         * Returns one shared zero-length array. The volatile field and the second null check under
         * the lock ensure only one instance is published. Since it is empty, sharing it is
         * harmless.
         */
        public static AnchorListHotResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorListHotResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnchorListHotResponse() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Setting cachedSize to
         * -1 marks any cached serialized size as stale, so it is recomputed after a reset.
         */
        public final AnchorListHotResponse clear() {
            this.status = 0;
            this.nextPageIndex = 0;
            this.pageKey = "";
            this.anchorInfo = AnchorInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is written even when 0, unlike the other scalars, so a reader always sees
            // field 1.
            output.writeInt32(1, this.status);
            // Zero and empty values are left out. A reader gets the same defaults from clear(), so
            // the value survives a round trip.
            if (this.nextPageIndex != 0) {
                output.writeInt32(2, this.nextPageIndex);
            }
            if (!this.pageKey.equals("")) {
                output.writeString(3, this.pageKey);
            }
            // Null slots are skipped, so fewer records than the array length may be written.
            // computeSerializedSize skips the same slots. The two methods must agree, or the
            // length prefix written by an enclosing message is wrong.
            if (this.anchorInfo != null && this.anchorInfo.length > 0) {
                for (int i = 0; i < this.anchorInfo.length; i++) {
                    AnchorInfo element = this.anchorInfo[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must add exactly what writeTo writes, field for field and under the same conditions.
            int size2 = size + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.nextPageIndex != 0) {
                size2 += CodedOutputByteBufferNano.computeInt32Size(2, this.nextPageIndex);
            }
            if (!this.pageKey.equals("")) {
                size2 += CodedOutputByteBufferNano.computeStringSize(3, this.pageKey);
            }
            if (this.anchorInfo != null && this.anchorInfo.length > 0) {
                for (int i = 0; i < this.anchorInfo.length; i++) {
                    AnchorInfo element = this.anchorInfo[i];
                    if (element != null) {
                        size2 += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size2;
        }

        @Override
        public final AnchorListHotResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until tag 0, which means end of input, or until an end-group tag, which
            // parseUnknownField reports by returning false.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 16 is
                    // field 2 as a varint, 26 is field 3 length-delimited, and 34 is field 4
                    // length-delimited.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 16:
                        this.nextPageIndex = input.readInt32();
                        break;
                    case 26:
                        this.pageKey = input.readString();
                        break;
                    case 34:
                        // Counts how many tag-34 records follow back to back, starting with the
                        // one just read, without consuming them. New entries are appended after
                        // the existing ones, so merging twice accumulates entries rather than
                        // replacing them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.anchorInfo == null ? 0 : this.anchorInfo.length;
                        AnchorInfo[] newArray = new AnchorInfo[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.anchorInfo, 0, newArray, 0, i);
                        }
                        // Every record but the last is followed by readTag, which steps over the
                        // repeated tag of the next record. Example: 2 existing entries and 3
                        // incoming records give a length of 5. Slots 2 and 3 are read in this loop
                        // and slot 4 after it.
                        while (i < newArray.length - 1) {
                            newArray[i] = new AnchorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last record gets no readTag, so the outer loop reads whatever tag
                        // follows it.
                        newArray[i] = new AnchorInfo();
                        input.readMessage(newArray[i]);
                        this.anchorInfo = newArray;
                        break;
                    default:
                        // Unknown fields are skipped and dropped; they are not kept for writing
                        // back out.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. Malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static AnchorListHotResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorListHotResponse(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static AnchorListHotResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnchorListHotResponse().mergeFrom(input);
        }
    }

    /**
     * A ymd string paired with a list of anchorInfo entries. AnchorListNewResponse carries these
     * as its repeated field 4.
     */
    final class AnchorYmdGroup extends ParcelableMessageNano {
        private static volatile AnchorYmdGroup[] _emptyArray;
        public static final Parcelable.Creator<AnchorYmdGroup> CREATOR = new ParcelableMessageNanoCreator<>(AnchorYmdGroup.class);
        public AnchorInfo[] anchorInfo;
        public String ymd;

        public static AnchorYmdGroup[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorYmdGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnchorYmdGroup() {
            clear();
        }

        public final AnchorYmdGroup clear() {
            this.ymd = "";
            this.anchorInfo = AnchorInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // ymd is written even when empty, so field 1 is always present.
            output.writeString(1, this.ymd);
            if (this.anchorInfo != null && this.anchorInfo.length > 0) {
                for (int i = 0; i < this.anchorInfo.length; i++) {
                    AnchorInfo element = this.anchorInfo[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.ymd);
            if (this.anchorInfo != null && this.anchorInfo.length > 0) {
                for (int i = 0; i < this.anchorInfo.length; i++) {
                    AnchorInfo element = this.anchorInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final AnchorYmdGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.ymd = input.readString();
                        break;
                    // 18 is field 2, length-delimited (2 << 3 | 2). Records are appended to
                    // existing entries in the same way as in AnchorListHotResponse.
                    case 18:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.anchorInfo == null ? 0 : this.anchorInfo.length;
                        AnchorInfo[] newArray = new AnchorInfo[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.anchorInfo, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new AnchorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new AnchorInfo();
                        input.readMessage(newArray[i]);
                        this.anchorInfo = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AnchorYmdGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorYmdGroup(), data);
        }

        public static AnchorYmdGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnchorYmdGroup().mergeFrom(input);
        }
    }

    /**
     * Paging request. The three info messages are optional and are omitted while null.
     */
    final class AnchorListNewRequest extends ParcelableMessageNano {
        private static volatile AnchorListNewRequest[] _emptyArray;
        public static final Parcelable.Creator<AnchorListNewRequest> CREATOR = new ParcelableMessageNanoCreator<>(AnchorListNewRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public String language;
        public int pageIndex;
        public String pageKey;
        public int pageSize;
        public UserInfo userInfo;

        public static AnchorListNewRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorListNewRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnchorListNewRequest() {
            clear();
        }

        public final AnchorListNewRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.language = "";
            this.pageKey = "";
            this.pageIndex = 0;
            this.pageSize = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // language is written even when empty and uses field 5. No field 4 is defined here, so
            // a tag for it falls to the default branch and is skipped.
            output.writeString(5, this.language);
            if (!this.pageKey.equals("")) {
                output.writeString(6, this.pageKey);
            }
            if (this.pageIndex != 0) {
                output.writeInt32(7, this.pageIndex);
            }
            if (this.pageSize != 0) {
                output.writeInt32(8, this.pageSize);
            }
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
            // Mirrors writeTo. The three messages count only when non-null and language always
            // counts. The remaining fields count only when non-empty or non-zero.
            int size2 = size + CodedOutputByteBufferNano.computeStringSize(5, this.language);
            if (!this.pageKey.equals("")) {
                size2 += CodedOutputByteBufferNano.computeStringSize(6, this.pageKey);
            }
            if (this.pageIndex != 0) {
                size2 += CodedOutputByteBufferNano.computeInt32Size(7, this.pageIndex);
            }
            if (this.pageSize != 0) {
                return size2 + CodedOutputByteBufferNano.computeInt32Size(8, this.pageSize);
            }
            return size2;
        }

        @Override
        public final AnchorListNewRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // If a message field is already set, the incoming record merges into that
                    // instance instead of replacing it. Repeated occurrences of the field
                    // therefore combine.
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
                    // 42 is 5 << 3 | 2. Tags 56 and 64 are fields 7 and 8 as varints.
                    case 42:
                        this.language = input.readString();
                        break;
                    case 50:
                        this.pageKey = input.readString();
                        break;
                    case 56:
                        this.pageIndex = input.readInt32();
                        break;
                    case 64:
                        this.pageSize = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AnchorListNewRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorListNewRequest(), data);
        }

        public static AnchorListNewRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnchorListNewRequest().mergeFrom(input);
        }
    }

    /**
     * Like AnchorListHotResponse, except the entries arrive grouped as AnchorYmdGroup under field
     * 4.
     */
    final class AnchorListNewResponse extends ParcelableMessageNano {
        private static volatile AnchorListNewResponse[] _emptyArray;
        public static final Parcelable.Creator<AnchorListNewResponse> CREATOR = new ParcelableMessageNanoCreator<>(AnchorListNewResponse.class);
        public AnchorYmdGroup[] anchorGroup;
        public int nextPageIndex;
        public String pageKey;
        public int status;

        public static AnchorListNewResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorListNewResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnchorListNewResponse() {
            clear();
        }

        public final AnchorListNewResponse clear() {
            this.status = 0;
            this.nextPageIndex = 0;
            this.pageKey = "";
            this.anchorGroup = AnchorYmdGroup.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is always written, even when 0, matching AnchorListHotResponse.
            output.writeInt32(1, this.status);
            if (this.nextPageIndex != 0) {
                output.writeInt32(2, this.nextPageIndex);
            }
            if (!this.pageKey.equals("")) {
                output.writeString(3, this.pageKey);
            }
            if (this.anchorGroup != null && this.anchorGroup.length > 0) {
                for (int i = 0; i < this.anchorGroup.length; i++) {
                    AnchorYmdGroup element = this.anchorGroup[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int size2 = size + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.nextPageIndex != 0) {
                size2 += CodedOutputByteBufferNano.computeInt32Size(2, this.nextPageIndex);
            }
            if (!this.pageKey.equals("")) {
                size2 += CodedOutputByteBufferNano.computeStringSize(3, this.pageKey);
            }
            if (this.anchorGroup != null && this.anchorGroup.length > 0) {
                for (int i = 0; i < this.anchorGroup.length; i++) {
                    AnchorYmdGroup element = this.anchorGroup[i];
                    if (element != null) {
                        size2 += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size2;
        }

        @Override
        public final AnchorListNewResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 16:
                        this.nextPageIndex = input.readInt32();
                        break;
                    case 26:
                        this.pageKey = input.readString();
                        break;
                    case 34:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.anchorGroup == null ? 0 : this.anchorGroup.length;
                        AnchorYmdGroup[] newArray = new AnchorYmdGroup[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.anchorGroup, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new AnchorYmdGroup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new AnchorYmdGroup();
                        input.readMessage(newArray[i]);
                        this.anchorGroup = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AnchorListNewResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorListNewResponse(), data);
        }

        public static AnchorListNewResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnchorListNewResponse().mergeFrom(input);
        }
    }

    /**
     * jid, msgId and msgContent are always written, even when empty. vcard is written only when
     * set, and charms only when non-zero.
     */
    final class MsgToAnchor extends ParcelableMessageNano {
        private static volatile MsgToAnchor[] _emptyArray;
        public static final Parcelable.Creator<MsgToAnchor> CREATOR = new ParcelableMessageNanoCreator<>(MsgToAnchor.class);
        public long charms;
        public String jid;
        public String msgContent;
        public String msgId;
        public VCard vcard;

        public static MsgToAnchor[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MsgToAnchor[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MsgToAnchor() {
            clear();
        }

        public final MsgToAnchor clear() {
            this.jid = "";
            this.vcard = null;
            this.msgId = "";
            this.msgContent = "";
            this.charms = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.jid);
            if (this.vcard != null) {
                output.writeMessage(2, this.vcard);
            }
            output.writeString(3, this.msgId);
            output.writeString(4, this.msgContent);
            if (this.charms != 0) {
                // charms is a 64-bit varint (tag 40 is 5 << 3 | 0). A negative value takes ten
                // bytes on the wire.
                output.writeInt64(5, this.charms);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.jid);
            if (this.vcard != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.vcard);
            }
            int size2 = size + CodedOutputByteBufferNano.computeStringSize(3, this.msgId) + CodedOutputByteBufferNano.computeStringSize(4, this.msgContent);
            if (this.charms != 0) {
                return size2 + CodedOutputByteBufferNano.computeInt64Size(5, this.charms);
            }
            return size2;
        }

        @Override
        public final MsgToAnchor mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.jid = input.readString();
                        break;
                    case 18:
                        // An existing vcard is merged into rather than replaced.
                        if (this.vcard == null) {
                            this.vcard = new VCard();
                        }
                        input.readMessage(this.vcard);
                        break;
                    case 26:
                        this.msgId = input.readString();
                        break;
                    case 34:
                        this.msgContent = input.readString();
                        break;
                    case 40:
                        this.charms = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MsgToAnchor parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgToAnchor(), data);
        }

        public static MsgToAnchor parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MsgToAnchor().mergeFrom(input);
        }
    }

    /**
     * Message with an id string, a status, an optional nested VCard and several numeric or boolean
     * fields. Field numbers 7, 8 and 9 follow 4 directly, so a reader has to use these exact
     * numbers, not the field order.
     */
    final class AnchorInfo extends ParcelableMessageNano {
        /**
         * Shared zero-length array. It is volatile so the double-checked initialisation below
         * publishes a fully built array to other threads.
         */
        private static volatile AnchorInfo[] _emptyArray;

        public String jid;
        public int status;
        public VCard vcard;
        public int videoChatPrice;
        public boolean waitMode;
        public int grade;
        public int superstar;

        /**
         * Returns one shared empty array, so callers need not allocate a new one. Because it is
         * shared and has length zero, nothing can be stored into it.
         */
        public static AnchorInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two different arrays.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the defaults set by clear(), so an instance parsed from empty input has
         * these values, not Java's raw field defaults.
         */
        public AnchorInfo() {
            clear();
        }

        /**
         * Resets every field to its proto3-style default and returns this, so calls can be
         * chained. Strings become "" rather than null because writeTo and computeSerializedSize
         * read them without a null check.
         */
        public final AnchorInfo clear() {
            jid = "";
            status = 0;
            vcard = null;
            videoChatPrice = 0;
            waitMode = false;
            grade = 0;
            superstar = 0;
            // -1 marks the cached serialized size as unknown, so the next size request recomputes
            // it instead of using a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. Each condition here has to match the one
         * in computeSerializedSize, or the byte count given for a length prefix will disagree with
         * the bytes written.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // jid and status are written even when they hold "" or 0, unlike the later fields. jid
            // must therefore never be null.
            output.writeString(1, this.jid);
            output.writeInt32(2, this.status);
            // A null vcard is left out entirely. An empty VCard object is still written as a
            // zero-length nested message.
            if (this.vcard != null) {
                output.writeMessage(3, this.vcard);
            }
            if (this.videoChatPrice != 0) {
                output.writeInt32(4, this.videoChatPrice);
            }
            // false is the default and is never written. A reader that finds no field 7 sees
            // false.
            if (this.waitMode) {
                output.writeBool(7, this.waitMode);
            }
            if (this.grade != 0) {
                output.writeInt32(8, this.grade);
            }
            if (this.superstar != 0) {
                output.writeInt32(9, this.superstar);
            }
            // Written last, after this message's own fields.
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo writes, under the same conditions. A negative
         * status takes a 10-byte varint plus a 1-byte tag, while 0 takes 2 bytes in total.
         */
        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.jid);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.status);
            if (this.vcard != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.vcard);
            }
            if (this.videoChatPrice != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.videoChatPrice);
            }
            if (this.waitMode) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, this.waitMode);
            }
            if (this.grade != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.grade);
            }
            if (this.superstar != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(9, this.superstar);
            }
            return size;
        }

        /**
         * Merges input into the current values without clearing first. Fields missing from the
         * input keep whatever they held before, and for a scalar field that repeats, the last
         * value read wins.
         */
        @Override
        public final AnchorInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (fieldNumber << 3) | wireType. Wire type 0 is a varint and 2 is
                // length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the input, or the end of the current nested message
                    // limit.
                    case 0:
                        return this;
                    // Java matches cases by value, so having default listed before the numbered
                    // cases does not change which branch runs.
                    default: {
                        // Skips a field this class does not know. The call returns false on an
                        // end-group tag, and parsing of this message stops there.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2, field 1 as a length-delimited string.
                    case 10: {
                        this.jid = input.readString();
                        break;
                    }
                    // 16 = (2 << 3) | 0, field 2 as a varint.
                    case 16: {
                        this.status = input.readInt32();
                        break;
                    }
                    // 26 = (3 << 3) | 2. An existing vcard is merged into rather than replaced, so
                    // repeated occurrences of field 3 combine.
                    case 26: {
                        if (this.vcard == null) {
                            this.vcard = new VCard();
                        }
                        input.readMessage(this.vcard);
                        break;
                    }
                    case 32: {
                        this.videoChatPrice = input.readInt32();
                        break;
                    }
                    // 56 = (7 << 3) | 0, a varint read as a boolean.
                    case 56: {
                        this.waitMode = input.readBool();
                        break;
                    }
                    case 64: {
                        this.grade = input.readInt32();
                        break;
                    }
                    // 72 = (9 << 3) | 0.
                    case 72: {
                        this.superstar = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. Malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static AnchorInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorInfo(), data);
        }

        /**
         * Reads from the input until tag 0, then returns a new instance. It never merges into an
         * existing one.
         */
        public static AnchorInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AnchorInfo().mergeFrom(input);
        }

        /**
         * Lets Android rebuild the message from a Parcel through its serialized protobuf bytes.
         */
        public static final Creator<AnchorInfo> CREATOR
                = new ParcelableMessageNanoCreator<>(
                AnchorInfo.class);

    }

    /**
     * Paged list request. It carries optional client, device and user sub-messages, a language,
     * and paging values that are either pageKey-based or index-based.
     */
    final class AnchorListHotRequest extends ParcelableMessageNano {
        private static volatile AnchorListHotRequest[] _emptyArray;

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String language;
        public String pageKey;
        public int pageIndex;
        public int pageSize;

        public static AnchorListHotRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorListHotRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnchorListHotRequest() {
            clear();
        }

        public final AnchorListHotRequest clear() {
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
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // language is always written, even when it is "", so it must not be null. Field 4 is
            // not used in this message.
            output.writeString(5, this.language);
            // An empty pageKey is omitted, so a reader cannot tell "" apart from an absent key. A
            // null pageKey throws NullPointerException here.
            if (!this.pageKey.equals("")) {
                output.writeString(6, this.pageKey);
            }
            if (this.pageIndex != 0) {
                output.writeInt32(7, this.pageIndex);
            }
            if (this.pageSize != 0) {
                output.writeInt32(8, this.pageSize);
            }
            super.writeTo(output);
        }

        /**
         * The conditions must match writeTo field by field. Compare the always-counted language
         * with the skipped empty pageKey.
         */
        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.language);
            if (!this.pageKey.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.pageKey);
            }
            if (this.pageIndex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.pageIndex);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.pageSize);
            }
            return size;
        }

        @Override
        public final AnchorListHotRequest mergeFrom(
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
                    // 42 = (5 << 3) | 2.
                    case 42:
                        this.language = input.readString();
                        break;
                    // 50 = (6 << 3) | 2.
                    case 50: {
                        this.pageKey = input.readString();
                        break;
                    }
                    // 56 = (7 << 3) | 0. It has the same tag value as waitMode in AnchorInfo, but
                    // tags only have meaning within their own message.
                    case 56:
                        this.pageIndex = input.readInt32();
                        break;
                    // 64 = (8 << 3) | 0.
                    case 64:
                        this.pageSize = input.readInt32();
                        break;
                }
            }
        }

        public static AnchorListHotRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorListHotRequest(), data);
        }

        public static AnchorListHotRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AnchorListHotRequest().mergeFrom(input);
        }

        public static final Creator<AnchorListHotRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(
                AnchorListHotRequest.class);

    }

    /**
     * Request made only of nested messages. Any of them may be null, and a null one is not sent.
     */
    final class UpdateVCardRequest extends ParcelableMessageNano {
        private static volatile UpdateVCardRequest[] _emptyArray;

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public VCard vCard;

        public static UpdateVCardRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateVCardRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateVCardRequest() {
            clear();
        }

        public final UpdateVCardRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            vCard = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // Field 4 holds the VCard. This request names it vCard, while AnchorInfo uses field 3
            // named vcard.
            if (this.vCard != null) {
                output.writeMessage(4, this.vCard);
            }
            super.writeTo(output);
        }

        /**
         * Only non-null sub-messages are counted. When all four are null the size comes only from
         * super.
         */
        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            if (this.vCard != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.vCard);
            }
            return size;
        }

        @Override
        public final UpdateVCardRequest mergeFrom(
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
                    // 34 = (4 << 3) | 2.
                    case 34: {
                        if (this.vCard == null) {
                            this.vCard = new VCard();
                        }
                        input.readMessage(this.vCard);
                        break;
                    }
                }
            }
        }

        public static UpdateVCardRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateVCardRequest(), data);
        }

        public static UpdateVCardRequest parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateVCardRequest().mergeFrom(input);
        }

        public static final android.os.Parcelable.Creator<UpdateVCardRequest> CREATOR
                = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(
                UpdateVCardRequest.class);

    }

    /**
     * Response holding only an int status.
     */
    final class UpdateVCardResponse extends ParcelableMessageNano {
        private static volatile UpdateVCardResponse[] _emptyArray;

        public int status;

        public static UpdateVCardResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateVCardResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateVCardResponse() {
            clear();
        }

        public final UpdateVCardResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is written even when it is 0, so the output is never empty. For status 0 that
            // is tag byte 8 followed by value byte 0.
            output.writeInt32(1, this.status);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            return size;
        }

        @Override
        public final UpdateVCardResponse mergeFrom(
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
                    // 8 = (1 << 3) | 0.
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UpdateVCardResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateVCardResponse(), data);
        }

        public static UpdateVCardResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UpdateVCardResponse().mergeFrom(input);
        }

        public static final Creator<UpdateVCardResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(
                UpdateVCardResponse.class);

    }

    /**
     * Response with a status and an optional VCard. A null vCard is not sent, and a reader then
     * keeps null.
     */
    final class VCardResponse extends ParcelableMessageNano {
        private static volatile VCardResponse[] _emptyArray;

        public int status;
        public VCard vCard;

        public static VCardResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VCardResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VCardResponse() {
            clear();
        }

        public final VCardResponse clear() {
            status = 0;
            vCard = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // status is always written. vCard is written only when it is non-null.
            output.writeInt32(1, this.status);
            if (this.vCard != null) {
                output.writeMessage(2, this.vCard);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (this.vCard != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.vCard);
            }
            return size;
        }

        @Override
        public final VCardResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                    // 18 = (2 << 3) | 2, the nested VCard, merged into any instance that already
                    // exists.
                    case 18: {
                        if (this.vCard == null) {
                            this.vCard = new VCard();
                        }
                        input.readMessage(this.vCard);
                        break;
                    }
                }
            }
        }

        public static VCardResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new VCardResponse(), data);
        }

        public static VCardResponse parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new VCardResponse().mergeFrom(input);
        }

        public static final android.os.Parcelable.Creator<VCardResponse> CREATOR
                = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(
                VCardResponse.class);

    }

    /**
     * Request made of three optional sub-messages. With all three null, writeTo emits only what
     * super writes.
     */
    final class GameTokenRequest extends ParcelableMessageNano {
        private static volatile GameTokenRequest[] _emptyArray;

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        public static GameTokenRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameTokenRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameTokenRequest() {
            clear();
        }

        public final GameTokenRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            return size;
        }

        @Override
        public final GameTokenRequest mergeFrom(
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
                }
            }
        }

        public static GameTokenRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GameTokenRequest(), data);
        }

        public static GameTokenRequest parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GameTokenRequest().mergeFrom(input);
        }

        public static final android.os.Parcelable.Creator<GameTokenRequest> CREATOR
                = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(
                GameTokenRequest.class);
    }

    /**
     * Response with a status and a token string.
     */
    final class GameTokenResponse extends ParcelableMessageNano {
        private static volatile GameTokenResponse[] _emptyArray;

        public int status;
        public String gameToken;

        public static GameTokenResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameTokenResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameTokenResponse() {
            clear();
        }

        public final GameTokenResponse clear() {
            status = 0;
            // The token defaults to "" rather than null. writeTo calls equals on it, so a null
            // token would throw.
            gameToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeInt32(1, this.status);
            // An empty token is not sent. After parsing, an absent token and an empty one both
            // read as "".
            if (!this.gameToken.equals("")) {
                output.writeString(2, this.gameToken);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            // Same condition as in writeTo, so the size and the written bytes agree.
            if (!this.gameToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.gameToken);
            }
            return size;
        }

        @Override
        public final GameTokenResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                    // 18 = (2 << 3) | 2. The token replaces any earlier value, and the last
                    // occurrence wins.
                    case 18: {
                        this.gameToken = input.readString();
                        break;
                    }
                }
            }
        }

        public static GameTokenResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GameTokenResponse(), data);
        }

        public static GameTokenResponse parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GameTokenResponse().mergeFrom(input);
        }

        public static final android.os.Parcelable.Creator<GameTokenResponse> CREATOR
                = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(
                GameTokenResponse.class);

    }

    /**
     * Message with three string fields numbered 1 to 3. It is the element type of VCard's
     * publicVideos and privateVideos.
     */
    final class VideoInfo extends ParcelableMessageNano {
        private static volatile VideoInfo[] _emptyArray;

        public String thumbnailUrl;

        public String videoUrl;

        public String checkSum;

        /**
         * Returns a shared zero-length array, created once under the library-wide lock. The
         * volatile field makes the double-checked creation visible to other threads. Every call
         * returns the same instance, which holds no elements to change.
         */
        public static VideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoInfo() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Setting cachedSize to
         * -1 marks the stored size as stale, so it is recomputed before it is next used.
         */
        public final VideoInfo clear() {
            thumbnailUrl = "";
            videoUrl = "";
            checkSum = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // All three strings are written even when empty, unlike VCard. An empty VideoInfo
            // therefore still takes 6 bytes: one tag byte and one zero-length byte per field. The
            // fields must be non-null; clear() sets them to empty strings.
            output.writeString(1, this.thumbnailUrl);
            output.writeString(2, this.videoUrl);
            output.writeString(3, this.checkSum);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must add exactly the fields writeTo writes. The sum becomes the length prefix when
            // this message is nested in VCard.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.thumbnailUrl);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.videoUrl);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.checkSum);
            return size;
        }

        @Override
        public final VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, or at the end of the current
                    // nested message's length, which ends this message.
                    case 0:
                        return this;
                    // A tag is the field number shifted left by 3, plus the wire type. 10 =
                    // 1<<3|2, 18 = field 2, 26 = field 3; all three are length-delimited strings.
                    case 10:
                        this.thumbnailUrl = input.readString();
                        break;
                    case 18:
                        this.videoUrl = input.readString();
                        break;
                    case 26:
                        this.checkSum = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped, not stored, so they are dropped if this
                        // message is written back out. A false return means an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Decodes into a fresh instance. Malformed bytes throw InvalidProtocolBufferNanoException.
         */
        public static VideoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoInfo(), data);
        }

        /**
         * Reads from the stream's current position until readTag returns 0 or an end-group tag
         * ends the message.
         */
        public static VideoInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VideoInfo().mergeFrom(input);
        }

        /**
         * Rebuilds the message from a Parcel; the class passed must be this type.
         */
        public static final Creator<VideoInfo> CREATOR = new ParcelableMessageNanoCreator<>(
                VideoInfo.class);
    }

    /**
     * Message with eight single fields (1 to 8) and three repeated fields (9 to 11). On parsing, a
     * single field keeps the last value read, and a repeated field grows by each entry read.
     */
    final class VCard extends ParcelableMessageNano {
        private static volatile VCard[] _emptyArray;

        public String avatarUrl;

        public String nickName;

        public int gender;

        public String dateOfBirth;

        public String countryCode;

        public String about;

        public String talent;

        public String welcome;

        public String[] albums;
        public VideoInfo[] publicVideos;
        public VideoInfo[] privateVideos;

        public static VCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VCard() {
            clear();
        }

        public final VCard clear() {
            avatarUrl = "";
            nickName = "";
            gender = 0;
            dateOfBirth = "";
            countryCode = "";
            about = "";
            talent = "";
            welcome = "";
            // Arrays are reset to shared empty arrays, not null, so a cleared card writes no
            // elements. writeTo, computeSerializedSize and mergeFrom also accept null arrays.
            albums = WireFormatNano.EMPTY_STRING_ARRAY;
            publicVideos = VideoInfo.emptyArray();
            privateVideos = VideoInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings and a zero gender are left out, so a default field and an absent field
            // parse the same. equals is called on each field, so a null string field throws
            // NullPointerException here and in computeSerializedSize.
            if (!this.avatarUrl.equals("")) {
                output.writeString(1, this.avatarUrl);
            }
            if (!this.nickName.equals("")) {
                output.writeString(2, this.nickName);
            }
            // A negative gender takes a 10-byte varint plus its tag.
            if (this.gender != 0) {
                output.writeInt32(3, this.gender);
            }
            if (!this.dateOfBirth.equals("")) {
                output.writeString(4, this.dateOfBirth);
            }
            if (!this.countryCode.equals("")) {
                output.writeString(5, this.countryCode);
            }
            if (!this.about.equals("")) {
                output.writeString(6, this.about);
            }
            if (!this.talent.equals("")) {
                output.writeString(7, this.talent);
            }
            if (!this.welcome.equals("")) {
                output.writeString(8, this.welcome);
            }
            // Null elements are skipped, so the parsed list can be shorter than the array that was
            // written.
            if (this.albums != null && this.albums.length > 0) {
                for (int i = 0; i < this.albums.length; i++) {
                    String element = this.albums[i];
                    if (element != null) {
                        output.writeString(9, element);
                    }
                }
            }

            if (this.publicVideos != null && this.publicVideos.length > 0) {
                for (int i = 0; i < this.publicVideos.length; i++) {
                    VideoInfo element = this.publicVideos[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }

            if (this.privateVideos != null && this.privateVideos.length > 0) {
                for (int i = 0; i < this.privateVideos.length; i++) {
                    VideoInfo element = this.privateVideos[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.avatarUrl);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
            }
            if (this.gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.gender);
            }
            if (!this.dateOfBirth.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.dateOfBirth);
            }
            if (!this.countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.countryCode);
            }
            if (!this.about.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.about);
            }
            if (!this.talent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.talent);
            }
            if (!this.welcome.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.welcome);
            }
            if (this.albums != null && this.albums.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.albums.length; i++) {
                    String element = this.albums[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 9's tag (74) fits in one byte, so each non-null entry costs its
                // length-prefixed bytes plus one. Two ASCII entries of 3 and 5 chars give
                // (1+3)+(1+5)+2 = 12. Nulls are skipped here exactly as in writeTo, so the size
                // matches what is written. Moving the field to a number above 15 would make the
                // tag two bytes.
                size += 1 * dataCount;
            }
            if (this.publicVideos != null && this.publicVideos.length > 0) {
                for (int i = 0; i < this.publicVideos.length; i++) {
                    VideoInfo element = this.publicVideos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (this.privateVideos != null && this.privateVideos.length > 0) {
                for (int i = 0; i < this.privateVideos.length; i++) {
                    VideoInfo element = this.privateVideos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final VCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.avatarUrl = input.readString();
                        break;
                    case 18:
                        this.nickName = input.readString();
                        break;
                    // 24 is field 3 with varint wire type 0.
                    case 24:
                        this.gender = input.readInt32();
                        break;
                    case 34:
                        this.dateOfBirth = input.readString();
                        break;
                    case 42:
                        this.countryCode = input.readString();
                        break;
                    case 50:
                        this.about = input.readString();
                        break;
                    case 58:
                        this.talent = input.readString();
                        break;
                    case 66:
                        this.welcome = input.readString();
                        break;
                    // 74 is field 9 (9<<3|2).
                    case 74: {
                        // getRepeatedFieldArrayLength counts how many tag 74 entries come in a row
                        // from here. It leaves the read position where it was, so the first string
                        // is read next. New entries are appended after any albums already present,
                        // so merging twice concatenates the lists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = this.albums == null ? 0 : this.albums.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.albums, 0, newArray, 0, i);
                        }
                        // Reads the entries counted ahead for tag 74. After each entry but the
                        // last, readTag consumes the next tag 74. The last entry is read after the
                        // loop, so the tag that follows it is left for the outer readTag. If that
                        // tag were consumed here, the next field's tag would be swallowed.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.albums = newArray;
                        break;
                    }

                    // 82 is field 10. Each element is a fresh VideoInfo read through its length
                    // prefix, using the same read-ahead pattern as albums.
                    case 82: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = this.publicVideos == null ? 0 : this.publicVideos.length;
                        VideoInfo[] newArray = new VideoInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.publicVideos, 0, newArray, 0, i);
                        }
                        // The tag between entries is consumed here; the tag after the last entry
                        // is left for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VideoInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new VideoInfo();
                        input.readMessage(newArray[i]);
                        this.publicVideos = newArray;
                        break;
                    }

                    // 90 is field 11, read the same way as publicVideos.
                    case 90: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = this.privateVideos == null ? 0 : this.privateVideos.length;
                        VideoInfo[] newArray = new VideoInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.privateVideos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VideoInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new VideoInfo();
                        input.readMessage(newArray[i]);
                        this.privateVideos = newArray;
                        break;
                    }

                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VCard parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VCard(), data);
        }

        public static VCard parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VCard().mergeFrom(input);
        }

        public static final Creator<VCard> CREATOR = new ParcelableMessageNanoCreator<>(
                VCard.class);
    }

    /**
     * Response with a status in field 1 and a list of RewardSMSStatus entries in field 2.
     */
    final class RewardSMSStatusResponse extends ParcelableMessageNano {
        private static volatile RewardSMSStatusResponse[] _emptyArray;

        public int status;

        public RewardSMSStatus[] rewardSMSStatus;

        public static RewardSMSStatusResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardSMSStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RewardSMSStatusResponse() {
            clear();
        }

        public final RewardSMSStatusResponse clear() {
            status = 0;
            rewardSMSStatus = RewardSMSStatus.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is written even when 0, taking two bytes: tag 8 and a zero varint. A negative
            // status is encoded as a 10-byte varint, 11 bytes with its tag.
            output.writeInt32(1, this.status);
            if (this.rewardSMSStatus != null && this.rewardSMSStatus.length > 0) {
                for (int i = 0; i < this.rewardSMSStatus.length; i++) {
                    RewardSMSStatus element = this.rewardSMSStatus[i];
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
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.rewardSMSStatus != null && this.rewardSMSStatus.length > 0) {
                for (int i = 0; i < this.rewardSMSStatus.length; i++) {
                    RewardSMSStatus element = this.rewardSMSStatus[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final RewardSMSStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1, varint.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    // 18 is field 2, length-delimited nested messages, appended to any already
                    // present.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.rewardSMSStatus == null ? 0 : this.rewardSMSStatus.length;
                        RewardSMSStatus[] newArray = new RewardSMSStatus[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rewardSMSStatus, 0, newArray, 0, i);
                        }
                        // The same read-ahead pattern as VCard's repeated fields: the last entry
                        // is read outside the loop so the following tag stays unread.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RewardSMSStatus();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RewardSMSStatus();
                        input.readMessage(newArray[i]);
                        this.rewardSMSStatus = newArray;
                        break;
                    }

                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RewardSMSStatusResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSStatusResponse(), data);
        }

        public static RewardSMSStatusResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RewardSMSStatusResponse().mergeFrom(input);
        }

        public static final Creator<RewardSMSStatusResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                RewardSMSStatusResponse.class);
    }

    /**
     * Request with three nested messages in fields 1 to 3; any of them may be null.
     */
    final class VCardRequest extends ParcelableMessageNano {
        private static volatile VCardRequest[] _emptyArray;

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public static VCardRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VCardRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VCardRequest() {
            clear();
        }

        public final VCardRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null nested messages are left out. A cleared request writes none of these three
            // fields.
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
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
            return size;
        }

        @Override
        public final VCardRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated field-1 entry merges into the existing clientInfo instead of
                        // replacing it. A new instance is made only the first time.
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
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VCardRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VCardRequest(), data);
        }

        public static VCardRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VCardRequest().mergeFrom(input);
        }

        public static final Creator<VCardRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                VCardRequest.class);
    }

    /**
     * The same nested fields as VCardRequest, plus repeated userJids strings in field 4.
     */
    final class RewardSMSStatusRequest extends ParcelableMessageNano {
        private static volatile RewardSMSStatusRequest[] _emptyArray;

        public ClientInfo clientInfo;

        public DeviceInfo deviceInfo;

        public UserInfo userInfo;

        public String[] userJids;

        public static RewardSMSStatusRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardSMSStatusRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RewardSMSStatusRequest() {
            clear();
        }

        public final RewardSMSStatusRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            userJids = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            if (this.userJids != null && this.userJids.length > 0) {
                for (int i = 0; i < this.userJids.length; i++) {
                    String element = this.userJids[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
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
            if (this.userJids != null && this.userJids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.userJids.length; i++) {
                    String element = this.userJids[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 4's tag (34) is one byte, so each non-null jid adds its length-prefixed
                // size plus one. Nulls are skipped as in writeTo.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public final RewardSMSStatusRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.userJids == null ? 0 : this.userJids.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.userJids, 0, newArray, 0, i);
                        }
                        // The same read-ahead pattern as albums: the tag between entries is
                        // consumed, and the one after the last entry is left for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.userJids = newArray;
                        break;
                    }

                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RewardSMSStatusRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSStatusRequest(), data);
        }

        public static RewardSMSStatusRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RewardSMSStatusRequest().mergeFrom(input);
        }

        public static final Creator<RewardSMSStatusRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                RewardSMSStatusRequest.class);
    }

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

    /**
     * Request message: optional client, device and user info, repeated SIM entries and gpCurrency.
     * Nested messages stay null until set or parsed.
     */
    final class PaymentChannelsRequest extends ParcelableMessageNano {
        private static volatile PaymentChannelsRequest[] _emptyArray;
        /**
         * Lets instances pass through a Parcel. ParcelableMessageNanoCreator rebuilds them from
         * their serialized bytes, so only what writeTo and mergeFrom handle survives the trip.
         */
        public static final Parcelable.Creator<PaymentChannelsRequest> CREATOR =
                new ParcelableMessageNanoCreator<>(PaymentChannelsRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public SimInfo[] simInfo;
        public String gpCurrency;

        /**
         * Shared zero-length array used as the default for repeated fields of this type.
         * Double-checked locking on the library lock, together with the volatile field, creates it
         * once even when several threads call this first. Being empty, it can be shared without
         * copying.
         */
        public static PaymentChannelsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaymentChannelsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PaymentChannelsRequest() {
            this.clear();
        }

        /**
         * Resets nested messages to null, repeated fields to shared empty arrays and strings to
         * "". Returns this for chaining.
         */
        public final PaymentChannelsRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.simInfo = SimInfo.emptyArray();
            this.gpCurrency = "";
            // -1 marks the cached size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }

            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }

            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }

            int i;
            if (this.simInfo != null && this.simInfo.length > 0) {
                for (i = 0; i < this.simInfo.length; ++i) {
                    SimInfo element = this.simInfo[i];
                    // Null entries are skipped, so a reader gets a shorter array with no gaps.
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }

            // gpCurrency is written even when empty, unlike the empty-skipping strings in the
            // other messages. computeSerializedSize counts it unconditionally to match. An empty
            // value costs 2 bytes: tag 42 and a zero length.
            output.writeString(5, this.gpCurrency);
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

            if (this.simInfo != null && this.simInfo.length > 0) {
                for (int i = 0; i < this.simInfo.length; ++i) {
                    SimInfo element = this.simInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            size += CodedOutputByteBufferNano.computeStringSize(5, this.gpCurrency);
            return size;
        }

        @Override
        public final PaymentChannelsRequest mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            int tag;
            // readTag returns 0 at end of input, which ends the loop.
            while ((tag = input.readTag()) != 0) {
                // Tags are (field number << 3) | wire type. 10, 18, 26, 34 and 42 are fields 1 to
                // 5, each with wire type 2 (length-delimited).
                switch (tag) {
                    case 10: {
                        // An existing message is reused, so a second occurrence of field 1 merges
                        // into it instead of replacing it.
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
                        // Counts how many entries with tag 34 (field 4, wire type 2) follow in a
                        // row, starting at the current one, and leaves the stream where it was.
                        // This lets the array be sized exactly in one pass. New entries go after
                        // any already held, so merging twice keeps both lists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int index = this.simInfo == null ? 0 : this.simInfo.length;
                        SimInfo[] newArray = new SimInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.simInfo, 0, newArray, 0, index);
                        }

                        // Each entry but the last is followed by readTag, which consumes the
                        // repeated tag of the next entry. The last is read without it, so the
                        // outer loop reads whatever tag follows the run. Merging 2 entries into an
                        // array of 1 gives a new array of 3 with the old entry at index 0.
                        while (index < newArray.length - 1) {
                            newArray[index] = new SimInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new SimInfo();
                        input.readMessage(newArray[index]);
                        this.simInfo = newArray;
                        break;
                    }
                    case 42: {
                        this.gpCurrency = input.readString();
                        break;
                    }
                    default: {
                        // Tags not listed here are handed to parseUnknownField. When it returns
                        // false, parsing stops and the fields read so far stay in place.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            return this;
        }

        public static PaymentChannelsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses into a fresh instance. Fields missing from data keep the defaults set by
            // clear.
            return mergeFrom(new PaymentChannelsRequest(), data);
        }

        public static PaymentChannelsRequest parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // The stream must be positioned at the first tag of this message. Reading goes on
            // until end of input or until an unknown tag is not accepted.
            return (new PaymentChannelsRequest()).mergeFrom(input);
        }
    }

    /**
     * Response message. Only status, isCache and targetFTCountryCode are scalars; the rest are
     * repeated fields that start empty.
     */
    final class PaymentChannelsResponse extends ParcelableMessageNano {
        private static volatile PaymentChannelsResponse[] _emptyArray;
        public static final Parcelable.Creator<PaymentChannelsResponse> CREATOR =
                new ParcelableMessageNanoCreator<>(PaymentChannelsResponse.class);
        public int status;
        public boolean isCache;
        public String[] paymentType;
        public FTCountry[] fTCountries;
        public String targetFTCountryCode;
        public CodaPInfo[] codaPInfos;
        public PTMPyInfo[] paytmPayInfo;

        public static PaymentChannelsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaymentChannelsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PaymentChannelsResponse() {
            this.clear();
        }

        /**
         * Repeated fields get shared empty arrays rather than null. The writers still check for
         * null, so a field set to null is written as an empty list.
         */
        public final PaymentChannelsResponse clear() {
            this.status = 0;
            this.isCache = false;
            this.paymentType = WireFormatNano.EMPTY_STRING_ARRAY;
            this.fTCountries = FTCountry.emptyArray();
            this.targetFTCountryCode = "";
            this.codaPInfos = CodaPInfo.emptyArray();
            this.paytmPayInfo = PTMPyInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // status is written even when 0, costing 2 bytes (tag 8 and value 0). A negative int32
            // takes 10 bytes as a varint.
            output.writeInt32(1, this.status);
            // Written only when true. A reader that sees nothing keeps the false set by clear.
            if (this.isCache) {
                output.writeBool(2, this.isCache);
            }

            int index;
            if (this.paymentType != null && this.paymentType.length > 0) {
                for (index = 0; index < this.paymentType.length; ++index) {
                    String element = this.paymentType[index];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }

            if (this.fTCountries != null && this.fTCountries.length > 0) {
                for (index = 0; index < this.fTCountries.length; ++index) {
                    FTCountry element = this.fTCountries[index];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }

            // An empty string is omitted, and a reader falls back to "" from clear. The field must
            // not be null, since calling equals on null throws NullPointerException.
            if (!this.targetFTCountryCode.equals("")) {
                output.writeString(5, this.targetFTCountryCode);
            }

            int i;
            if (this.codaPInfos != null && this.codaPInfos.length > 0) {
                for (i = 0; i < this.codaPInfos.length; ++i) {
                    CodaPInfo element = this.codaPInfos[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }

            if (this.paytmPayInfo != null && this.paytmPayInfo.length > 0) {
                for (i = 0; i < this.paytmPayInfo.length; ++i) {
                    PTMPyInfo element = this.paytmPayInfo[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.isCache) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isCache);
            }

            int dataCount;
            int i;
            int dataSize;
            // Only non-null elements are counted. This matches writeTo, which skips nulls, so the
            // size and the bytes written agree.
            if (this.paymentType != null && this.paymentType.length > 0) {
                dataCount = 0;
                dataSize = 0;
                for (i = 0; i < this.paymentType.length; ++i) {
                    String element = this.paymentType[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // Each element costs one tag byte, because tag 26 (3 << 3 | 2) is below 128 and
                // fits a one-byte varint. For "a", "bb" and "", the data is 2 + 3 + 1 bytes
                // (length byte plus text), plus 3 tag bytes, 9 in all.
                size += dataCount * 1;
            }

            if (this.fTCountries != null && this.fTCountries.length > 0) {
                for (dataCount = 0; dataCount < this.fTCountries.length; ++dataCount) {
                    FTCountry element = this.fTCountries[dataCount];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            if (!this.targetFTCountryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.targetFTCountryCode);
            }

            if (this.codaPInfos != null && this.codaPInfos.length > 0) {
                for (dataCount = 0; dataCount < this.codaPInfos.length; ++dataCount) {
                    CodaPInfo element = this.codaPInfos[dataCount];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }

            if (this.paytmPayInfo != null && this.paytmPayInfo.length > 0) {
                for (dataCount = 0; dataCount < this.paytmPayInfo.length; ++dataCount) {
                    PTMPyInfo element = this.paytmPayInfo[dataCount];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }

            return size;
        }

        @Override
        public final PaymentChannelsResponse mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // 8 and 16 are fields 1 and 2 with wire type 0 (varint). The other cases are
                    // length-delimited fields 3 to 7.
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.isCache = input.readBool();
                        break;
                    }
                    case 26: {
                        // Same append-and-read pattern as the message lists, but each element is a
                        // bare string. Strings have no nested message to merge into, so each one
                        // is read directly.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int index = this.paymentType == null ? 0 : this.paymentType.length;
                        String[] newArray = new String[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.paymentType, 0, newArray, 0, index);
                        }

                        // Each string but the last is followed by readTag, which consumes the next
                        // tag 26. The outer loop then reads the tag after the run.
                        while (index < newArray.length - 1) {
                            newArray[index] = input.readString();
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = input.readString();
                        this.paymentType = newArray;
                        break;
                    }
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int index = this.fTCountries == null ? 0 : this.fTCountries.length;
                        FTCountry[] newArray = new FTCountry[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.fTCountries, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new FTCountry();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new FTCountry();
                        input.readMessage(newArray[index]);
                        this.fTCountries = newArray;
                        break;
                    }
                    case 42: {
                        this.targetFTCountryCode = input.readString();
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6, wire type 2. Entries are appended to any already
                        // present, in the same way as field 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int index = this.codaPInfos == null ? 0 : this.codaPInfos.length;
                        CodaPInfo[] newArray = new CodaPInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.codaPInfos, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new CodaPInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new CodaPInfo();
                        input.readMessage(newArray[index]);
                        this.codaPInfos = newArray;
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7, wire type 2. Entries are appended to any already
                        // present.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int index = this.paytmPayInfo == null ? 0 : this.paytmPayInfo.length;
                        PTMPyInfo[] newArray = new PTMPyInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.paytmPayInfo, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new PTMPyInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new PTMPyInfo();
                        input.readMessage(newArray[index]);
                        this.paytmPayInfo = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            return this;
        }

        public static PaymentChannelsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new PaymentChannelsResponse(), data);
        }

        public static PaymentChannelsResponse parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return (new PaymentChannelsResponse()).mergeFrom(input);
        }
    }

    /**
     * One country entry with its products. countryCode is always written, and the other strings
     * only when not empty.
     */
    final class FTCountry extends ParcelableMessageNano {
        private static volatile FTCountry[] _emptyArray;
        public static final Parcelable.Creator<FTCountry> CREATOR =
                new ParcelableMessageNanoCreator<>(FTCountry.class);
        public String countryCode;
        public String countryFlagUrl;
        public FTProduct[] fTProducts;
        public String countryName;

        public static FTCountry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FTCountry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FTCountry() {
            this.clear();
        }

        public final FTCountry clear() {
            this.countryCode = "";
            this.countryFlagUrl = "";
            this.fTProducts = FTProduct.emptyArray();
            this.countryName = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // countryCode is written even when empty, unlike the other strings here.
            output.writeString(1, this.countryCode);
            if (!this.countryFlagUrl.equals("")) {
                output.writeString(2, this.countryFlagUrl);
            }

            int i;
            if (this.fTProducts != null && this.fTProducts.length > 0) {
                for (i = 0; i < this.fTProducts.length; ++i) {
                    FTProduct element = this.fTProducts[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            if (!this.countryName.equals("")) {
                output.writeString(4, this.countryName);
            }

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.countryCode);
            if (!this.countryFlagUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.countryFlagUrl);
            }

            int i;
            if (this.fTProducts != null && this.fTProducts.length > 0) {
                for (i = 0; i < this.fTProducts.length; ++i) {
                    FTProduct element = this.fTProducts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            if (!this.countryName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.countryName);
            }

            return size;
        }

        @Override
        public final FTCountry mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        this.countryCode = input.readString();
                        break;
                    }
                    case 18: {
                        this.countryFlagUrl = input.readString();
                        break;
                    }
                    case 26: {
                        // Tag 26 here is field 3 of FTCountry, wire type 2. Products are appended
                        // to any already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int index = this.fTProducts == null ? 0 : this.fTProducts.length;
                        FTProduct[] newArray = new FTProduct[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.fTProducts, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new FTProduct();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new FTProduct();
                        input.readMessage(newArray[index]);
                        this.fTProducts = newArray;
                        break;
                    }
                    case 34: {
                        this.countryName = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            return this;
        }

        public static FTCountry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new FTCountry(), data);
        }

        public static FTCountry parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return (new FTCountry()).mergeFrom(input);
        }
    }

    /**
     * SIM details sent inside a request as repeated field 4. All five fields are strings that are
     * dropped from the output when empty.
     */
    final class SimInfo extends ParcelableMessageNano {
        private static volatile SimInfo[] _emptyArray;
        public static final Parcelable.Creator<SimInfo> CREATOR =
                new ParcelableMessageNanoCreator<>(SimInfo.class);
        public String iMSI;
        public String phoneNumber;
        public String networkOperator;
        public String simCountryIso;
        public String networkCountryIso;

        public static SimInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SimInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SimInfo() {
            this.clear();
        }

        /**
         * All fields default to "", never null. writeTo calls equals on each, so none may be set
         * to null.
         */
        public final SimInfo clear() {
            this.iMSI = "";
            this.phoneNumber = "";
            this.networkOperator = "";
            this.simCountryIso = "";
            this.networkCountryIso = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Every field is omitted when empty. An all-empty SimInfo therefore has no field bytes
            // of its own, but as a list entry in a request it still costs 2 bytes: tag 34 and a
            // zero length.
            if (!this.iMSI.equals("")) {
                output.writeString(1, this.iMSI);
            }

            if (!this.phoneNumber.equals("")) {
                output.writeString(2, this.phoneNumber);
            }

            if (!this.networkOperator.equals("")) {
                output.writeString(3, this.networkOperator);
            }

            if (!this.simCountryIso.equals("")) {
                output.writeString(4, this.simCountryIso);
            }

            if (!this.networkCountryIso.equals("")) {
                output.writeString(5, this.networkCountryIso);
            }

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.iMSI.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.iMSI);
            }

            if (!this.phoneNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.phoneNumber);
            }

            if (!this.networkOperator.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.networkOperator);
            }

            if (!this.simCountryIso.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.simCountryIso);
            }

            if (!this.networkCountryIso.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.networkCountryIso);
            }

            return size;
        }

        @Override
        public final SimInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        this.iMSI = input.readString();
                        break;
                    }
                    case 18: {
                        this.phoneNumber = input.readString();
                        break;
                    }
                    case 26: {
                        this.networkOperator = input.readString();
                        break;
                    }
                    case 34: {
                        this.simCountryIso = input.readString();
                        break;
                    }
                    case 42: {
                        this.networkCountryIso = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            return this;
        }

        public static SimInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SimInfo(), data);
        }

        public static SimInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return (new SimInfo()).mergeFrom(input);
        }
    }

    /**
     * 存储App的版本信息
     *
     */
    public static final class SelfUpdate extends ParcelableMessageNano {

        private static volatile SelfUpdate[] _emptyArray;

        /**
         * Double-checked lazy init on the shared nano lock. The volatile field makes the finished
         * array visible to other threads, and every caller gets the same zero-length array.
         */
        public static SelfUpdate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SelfUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 当前最新版的APP的版本号
        public int versionCode;
        // 当前最新版的APP的版本名
        public String versionName;
        // 下载提示框标题
        public String title;
        // 下载提示框内容
        public String description;
        // 下载URL
        public String downloadURL;
        // 下载包大小
        public int downloadSize;
        // 是否强制升级
        public boolean ifForceUpgrade;
        // 显示提示框的类型
        public int displayType;

        public SelfUpdate() {
            // The constructor goes through clear(), so the strings start as "" rather than null.
            // writeTo and computeSerializedSize use them without null checks.
            clear();
        }

        public final SelfUpdate clear() {
            versionCode = 0;
            versionName = "";
            title = "";
            description = "";
            downloadURL = "";
            downloadSize = 0;
            ifForceUpgrade = false;
            displayType = 0;
            // -1 marks the size as not yet computed, so a cleared or reused object does not report
            // a stale size.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields 1 to 6 are written even when they are 0 or "", so they are always on the wire
            // and must not be null. A negative versionCode takes 10 varint bytes plus the tag
            // byte.
            output.writeInt32(1, this.versionCode);
            output.writeString(2, this.versionName);
            output.writeString(3, this.title);
            output.writeString(4, this.description);
            output.writeString(5, this.downloadURL);
            output.writeInt32(6, this.downloadSize);
            // ifForceUpgrade is written only when true. When it is absent, the reader keeps false
            // from clear(), so the value read back is the same either way.
            if (this.ifForceUpgrade != false) {
                output.writeBool(7, this.ifForceUpgrade);
            }
            // displayType 0 is not written. The reader then keeps 0 from clear().
            if (this.displayType != 0) {
                output.writeInt32(8, this.displayType);
            }
            // Own fields are written first, then the base class part. computeSerializedSize starts
            // from the base size, so the two must stay paired.
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This must mirror writeTo: the same fields with the same skip conditions. When this
            // message is nested, its length prefix comes from this size, so any mismatch corrupts
            // the outer stream.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.versionCode);
            // Example: versionName "1.0" costs 5 bytes: one tag byte, one length byte and three
            // characters.
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.versionName);
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.title);
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.description);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.downloadURL);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(6, this.downloadSize);
            if (this.ifForceUpgrade != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, this.ifForceUpgrade);
            }
            if (this.displayType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.displayType);
            }
            return size;
        }

        /**
         * This does not clear first. Fields missing from the input keep their current values, and
         * a scalar tag that appears twice is overwritten, so the last one wins.
         */
        @Override
        public final SelfUpdate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is the field number times 8 plus the wire type. So 8 is field 1 as a
                // varint, 18 is field 2 as length-delimited (2*8+2), and 48 is field 6 as a varint
                // (6*8+0). A new field needs a matching case here, a write in writeTo and a size
                // term in computeSerializedSize, all with the same field number.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up, so parsing stops with whatever has been
                    // read so far.
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped, so input with extra fields still parses. A
                        // false return ends this message, for example at an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.versionCode = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.versionName = input.readString();
                        break;
                    }
                    case 26: {
                        // Each string case replaces the earlier value; it does not append to it.
                        this.title = input.readString();
                        break;
                    }
                    case 34: {
                        this.description = input.readString();
                        break;
                    }
                    case 42: {
                        this.downloadURL = input.readString();
                        break;
                    }
                    case 48: {
                        this.downloadSize = input.readInt32();
                        break;
                    }
                    case 56: {
                        // Any non-zero varint reads as true.
                        this.ifForceUpgrade = input.readBool();
                        break;
                    }
                    case 64: {
                        this.displayType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * The byte[] form reports malformed data as InvalidProtocolBufferNanoException. The stream
         * form lets a plain IOException through.
         */
        public static SelfUpdate parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SelfUpdate(), data);
        }

        public static SelfUpdate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SelfUpdate().mergeFrom(input);
        }

        /**
         * Android finds a Parcelable's creator by the static field name CREATOR, so this field
         * must keep that name and stay public and static.
         */
        public static final Creator<SelfUpdate> CREATOR =
                new ParcelableMessageNanoCreator<SelfUpdate>(
                        SelfUpdate.class);
    }

    /**
     * 存储数据迁移的信息
     *
     */
    public static final class MigrateInfo extends ParcelableMessageNano {

        private static volatile MigrateInfo[] _emptyArray;

        public static MigrateInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MigrateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 迁移提示框的内容
        public String description;
        // 当前迁移App的下载地址
        public String downloadURL;
        public String schemes;
        // 要调起的App的包名
        public String pkgName;
        // 对应的AppName
        public String appName;

        public MigrateInfo() {
            clear();
        }

        public final MigrateInfo clear() {
            description = "";
            downloadURL = "";
            schemes = "";
            pkgName = "";
            appName = "";

            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // All five strings are always written, so none of them may be null when serializing.
            output.writeString(1, this.description);
            output.writeString(2, this.downloadURL);
            output.writeString(3, this.schemes);
            output.writeString(4, this.pkgName);
            output.writeString(5, this.appName);

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            //invoke the super's compute size method.
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.description);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.downloadURL);
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.schemes);
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.pkgName);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.appName);

            return size;
        }

        @Override
        public final MigrateInfo mergeFrom(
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
                        this.description = input.readString();
                        break;
                    }
                    case 18: {
                        this.downloadURL = input.readString();
                        break;
                    }
                    case 26: {
                        this.schemes = input.readString();
                        break;
                    }
                    case 34: {
                        this.pkgName = input.readString();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5*8+2).
                    case 42:
                        this.appName = input.readString();
                        break;
                }
            }
        }

        public static MigrateInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MigrateInfo(), data);
        }

        public static MigrateInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MigrateInfo().mergeFrom(input);
        }

        public static final Creator<MigrateInfo> CREATOR =
                new ParcelableMessageNanoCreator<MigrateInfo>(
                        MigrateInfo.class);
    }

    /**
     * App更新接口的响应
     *
     */
    public static final class UpdateResponse extends ParcelableMessageNano {

        private static volatile UpdateResponse[] _emptyArray;

        public static UpdateResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;
        public SelfUpdate selfUpdate;
        public boolean isMigrate;
        public MigrateInfo migrateInfo;
        public boolean isSelfUpdate;


        public UpdateResponse() {
            clear();
        }

        public final UpdateResponse clear() {
            status = 0;
            selfUpdate = null;
            isMigrate = false;
            migrateInfo = null;
            isSelfUpdate = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // status is always written. The nested messages are written only when not null, and
            // the booleans only when true. A missing selfUpdate or migrateInfo parses back as
            // null, not as an empty message.
            output.writeInt32(1, this.status);
            if (this.selfUpdate != null) {
                output.writeMessage(2, this.selfUpdate);
            }
            if (this.isMigrate != false) {
                output.writeBool(3, this.isMigrate);
            }
            if (this.migrateInfo != null) {
                output.writeMessage(4, this.migrateInfo);
            }
            if (this.isSelfUpdate != false) {
                output.writeBool(5, this.isSelfUpdate);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (this.selfUpdate != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.selfUpdate);
            }
            if (this.isMigrate != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, this.isMigrate);
            }
            if (this.migrateInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.migrateInfo);
            }
            if (this.isSelfUpdate != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, this.isSelfUpdate);
            }
            return size;
        }

        @Override
        public final UpdateResponse mergeFrom(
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
                        // status is read as int32, so negative values on the wire come back
                        // negative.
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // The existing nested message is reused, so a second field-2 entry merges
                        // into it instead of replacing it, as protobuf requires for message
                        // fields.
                        if (this.selfUpdate == null) {
                            this.selfUpdate = new SelfUpdate();
                        }
                        // readMessage reads the length prefix and limits the nested parse to that
                        // many bytes, so the nested loop ends at tag 0 at its boundary.
                        input.readMessage(this.selfUpdate);
                        break;
                    }
                    case 24: {
                        this.isMigrate = input.readBool();
                        break;
                    }
                    case 34: {
                        // This merges into an existing migrateInfo in the same way as selfUpdate
                        // above.
                        if (this.migrateInfo == null) {
                            this.migrateInfo = new MigrateInfo();
                        }
                        input.readMessage(this.migrateInfo);
                        break;
                    }
                    // Tag 40 is field 5 as a varint (5*8+0).
                    case 40:
                        this.isSelfUpdate = input.readBool();
                        break;
                }
            }
        }

        public static UpdateResponse parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateResponse(), data);
        }

        public static UpdateResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateResponse().mergeFrom(input);
        }

        public static final Creator<UpdateResponse> CREATOR =
                new ParcelableMessageNanoCreator<UpdateResponse>(
                        UpdateResponse.class);
    }

    /**
     * App更新接口的请求
     *
     */
    public static final class UpdateRequest extends ParcelableMessageNano {

        private static volatile UpdateRequest[] _emptyArray;

        public static UpdateRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;


        public UpdateRequest() {
            clear();
        }

        public final UpdateRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each nested message is written only when set. After parsing, a missing one stays
            // null, so readers must check before use.
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            return size;
        }

        @Override
        public final UpdateRequest mergeFrom(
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
                        // A repeated clientInfo entry merges into the instance already held.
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
                    case 26:
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                }
            }
        }

        public static UpdateRequest parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateRequest(), data);
        }

        public static UpdateRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateRequest().mergeFrom(input);
        }

        public static final Creator<UpdateRequest> CREATOR =
                new ParcelableMessageNanoCreator<UpdateRequest>(
                        UpdateRequest.class);
    }

    public static final class GpayCreateOrderResponse extends
            ParcelableMessageNano {

        private static volatile GpayCreateOrderResponse[] _emptyArray;

        public static GpayCreateOrderResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GpayCreateOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;

        public String link;

        public String orderId;

        public GpayCreateOrderResponse() {
            clear();
        }

        public final GpayCreateOrderResponse clear() {
            status = 0;
            link = "";
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, this.status);
            // link must never be null, because equals is called on it here and in
            // computeSerializedSize. An empty link is not written and reads back as "" from
            // clear().
            if (!this.link.equals("")) {
                output.writeString(2, this.link);
            }
            // orderId follows the same rule as link: it is skipped when empty and must be
            // non-null.
            if (!this.orderId.equals("")) {
                output.writeString(3, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // status is always written, so a 0 status still costs two bytes: the tag and a single
            // varint byte.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (!this.link.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.link);
            }
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.orderId);
            }
            return size;
        }

        @Override
        public final GpayCreateOrderResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.link = input.readString();
                        break;
                    }
                    case 26:
                        this.orderId = input.readString();
                        break;
                }
            }
        }

        public static GpayCreateOrderResponse parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GpayCreateOrderResponse(), data);
        }

        public static GpayCreateOrderResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GpayCreateOrderResponse().mergeFrom(input);
        }

        public static final Creator<GpayCreateOrderResponse> CREATOR =
                new ParcelableMessageNanoCreator<GpayCreateOrderResponse>(
                        GpayCreateOrderResponse.class);
    }

    public static final class GpayCreateOrderRequest extends
            ParcelableMessageNano {

        private static volatile GpayCreateOrderRequest[] _emptyArray;

        public static GpayCreateOrderRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GpayCreateOrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        /**
         * 产品ID
         */
        public String productId;
        /**
         * 产品类型
         */
        public String type;
        /**
         * 币种
         */
        public String currency;
        /**
         * 选中的支付方式
         */
        public String selectedPayment;
        /**
         * 选中的银行编号
         */
        public String selectedBankId;
        /**
         * 手机号
         */
        public String phone;
        /**
         * 价格
         */
        public String price;
        /**
         * 订单是否检验订单
         */
        public int isVerify;

        public GpayCreateOrderRequest() {
            clear();
        }

        public final GpayCreateOrderRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            productId = "";
            type = "";
            currency = "";
            selectedPayment = "";
            selectedBankId = "";
            phone = "";
            price = "";
            isVerify = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // Fields 4 to 7 are always written, even when empty, so productId, type, currency and
            // selectedPayment must be non-null.
            output.writeString(4, this.productId);
            output.writeString(5, this.type);
            output.writeString(6, this.currency);
            output.writeString(7, this.selectedPayment);
            // Fields 8 to 10 are skipped when empty. They still need to be non-null, because
            // equals is called on them.
            if (!this.selectedBankId.equals("")) {
                output.writeString(8, this.selectedBankId);
            }
            if (!this.phone.equals("")) {
                output.writeString(9, this.phone);
            }
            if (!this.price.equals("")) {
                output.writeString(10, this.price);
            }
            // isVerify is written only when non-zero. An absent field reads back as 0.
            if (this.isVerify != 0) {
                output.writeInt32(11, this.isVerify);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.productId);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.type);
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, this.currency);
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, this.selectedPayment);
            // These checks must stay identical to those in writeTo for fields 8 to 11, or the
            // computed size drifts from the bytes actually written.
            if (!this.selectedBankId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, this.selectedBankId);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.phone);
            }
            if (!this.price.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.price);
            }
            if (this.isVerify != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(11, this.isVerify);
            }
            return size;
        }

        @Override
        public final GpayCreateOrderRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Case order has no effect on matching, so the default branch placed first still
                // catches only the unlisted tags.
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
                    case 26:
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    // Tag 34 is field 4, length-delimited (4*8+2). The string tags that follow
                    // step by 8 up to 82 for field 10.
                    case 34:
                        this.productId = input.readString();
                        break;
                    case 42:
                        this.type = input.readString();
                        break;
                    case 50:
                        this.currency = input.readString();
                        break;
                    case 58:
                        this.selectedPayment = input.readString();
                        break;
                    case 66:
                        this.selectedBankId = input.readString();
                        break;
                    case 74:
                        this.phone = input.readString();
                        break;
                    case 82:
                        this.price = input.readString();
                        break;
                    // Tag 88 is field 11 as a varint (11*8+0).
                    case 88:
                        this.isVerify = input.readInt32();
                        break;
                }
            }
        }

        public static GpayCreateOrderRequest parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GpayCreateOrderRequest(), data);
        }

        public static GpayCreateOrderRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GpayCreateOrderRequest().mergeFrom(input);
        }

        public static final Creator<GpayCreateOrderRequest> CREATOR =
                new ParcelableMessageNanoCreator<GpayCreateOrderRequest>(
                        GpayCreateOrderRequest.class);
    }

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

    final class ComponentInfo extends ParcelableMessageNano {
        /**
         * Android looks up this static CREATOR by name when rebuilding the message from a Parcel,
         * so it must keep this exact name and type.
         */
        public static final Parcelable.Creator<ComponentInfo> CREATOR = new ParcelableMessageNanoCreator<>(ComponentInfo.class);
        /**
         * This is volatile so that the double-checked lazy init in emptyArray publishes a fully
         * built array to other threads.
         */
        private static volatile ComponentInfo[] _emptyArray;
        public String anchorlistDomain;
        public String anchorvideoDomain;
        public String centerPubsubDomain;
        public String followDomain;
        public String giftDomain;
        public String helpDomain;
        public String helpNode;
        public String hubDomain;
        public String matchDomain;
        public String payHelpDomain;
        public String pushDomain;
        public String reportDomain;
        public String trumpetNode;
        public String uploadDomain;
        public String uploadEjabberdFileDomain;
        public String userListDomain;

        public ComponentInfo() {
            // Every constructor goes through clear(), so string fields start as "" and never null.
            // The equals("") checks in writeTo and computeSerializedSize depend on that.
            clear();
        }

        /**
         * This resets every field to its default and returns this so calls can be chained. Setting
         * cachedSize to -1 marks the cached serialized size as stale.
         */
        public final ComponentInfo clear() {
            this.hubDomain = "";
            this.pushDomain = "";
            this.followDomain = "";
            this.reportDomain = "";
            this.uploadDomain = "";
            this.helpDomain = "";
            this.anchorlistDomain = "";
            this.anchorvideoDomain = "";
            this.centerPubsubDomain = "";
            this.helpNode = "";
            this.giftDomain = "";
            this.uploadEjabberdFileDomain = "";
            this.payHelpDomain = "";
            this.userListDomain = "";
            this.trumpetNode = "";
            this.matchDomain = "";
            // A cached size left from before the reset would not match the now-empty fields.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 8 and field 11 are written even when empty. Fields 9, 10 and 12 to 16
            // are skipped while they hold "". A reader that gets nothing for a skipped field keeps
            // its "" default.
            output.writeString(1, this.hubDomain);
            output.writeString(2, this.pushDomain);
            output.writeString(3, this.followDomain);
            output.writeString(4, this.reportDomain);
            output.writeString(5, this.uploadDomain);
            output.writeString(6, this.helpDomain);
            output.writeString(7, this.anchorlistDomain);
            output.writeString(8, this.anchorvideoDomain);
            // This calls equals on the field, so assigning null to any field here makes
            // serialization throw.
            if (!this.centerPubsubDomain.equals("")) {
                output.writeString(9, this.centerPubsubDomain);
            }
            if (!this.helpNode.equals("")) {
                output.writeString(10, this.helpNode);
            }
            output.writeString(11, this.giftDomain);
            if (!this.uploadEjabberdFileDomain.equals("")) {
                output.writeString(12, this.uploadEjabberdFileDomain);
            }
            if (!this.payHelpDomain.equals("")) {
                output.writeString(13, this.payHelpDomain);
            }
            if (!this.userListDomain.equals("")) {
                output.writeString(14, this.userListDomain);
            }
            if (!this.trumpetNode.equals("")) {
                output.writeString(15, this.trumpetNode);
            }
            if (!this.matchDomain.equals("")) {
                output.writeString(16, this.matchDomain);
            }
            // The base class writes last, after all known fields.
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This sum must list the same fields under the same conditions as writeTo. If one side
            // adds or drops a field, the size written in front of a nested message will not match
            // its bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.hubDomain) + CodedOutputByteBufferNano.computeStringSize(2, this.pushDomain) + CodedOutputByteBufferNano.computeStringSize(3, this.followDomain) + CodedOutputByteBufferNano.computeStringSize(4, this.reportDomain) + CodedOutputByteBufferNano.computeStringSize(5, this.uploadDomain) + CodedOutputByteBufferNano.computeStringSize(6, this.helpDomain) + CodedOutputByteBufferNano.computeStringSize(7, this.anchorlistDomain) + CodedOutputByteBufferNano.computeStringSize(8, this.anchorvideoDomain);
            if (!this.centerPubsubDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.centerPubsubDomain);
            }
            if (!this.helpNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.helpNode);
            }
            size += CodedOutputByteBufferNano.computeStringSize(11, this.giftDomain);
            if (!this.uploadEjabberdFileDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.uploadEjabberdFileDomain);
            }
            if (!this.payHelpDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.payHelpDomain);
            }
            if (!this.userListDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.userListDomain);
            }
            if (!this.trumpetNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.trumpetNode);
            }
            // The last optional field is folded into the return. Field 16 has a tag of 130, which
            // needs a two-byte varint, so its entry is one byte larger than a field numbered 1 to
            // 15 holding the same string.
            return !this.matchDomain.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(16, this.matchDomain) : size;
        }

        @Override
        public final ComponentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by 3, OR the wire type. For example, 10
                // is field 1 with type 2 (length-delimited), and 130 is field 16 with type 2.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is used up, so merging stops.
                    case 0:
                        return this;
                    case 10:
                        // Scalar fields take the last value seen. Merging into a message that
                        // already holds data overwrites only the fields present in the input.
                        this.hubDomain = input.readString();
                        break;
                    case 18:
                        this.pushDomain = input.readString();
                        break;
                    case 26:
                        this.followDomain = input.readString();
                        break;
                    case 34:
                        this.reportDomain = input.readString();
                        break;
                    case 42:
                        this.uploadDomain = input.readString();
                        break;
                    case 50:
                        this.helpDomain = input.readString();
                        break;
                    case 58:
                        this.anchorlistDomain = input.readString();
                        break;
                    case 66:
                        this.anchorvideoDomain = input.readString();
                        break;
                    case 74:
                        this.centerPubsubDomain = input.readString();
                        break;
                    case 82:
                        this.helpNode = input.readString();
                        break;
                    case 90:
                        this.giftDomain = input.readString();
                        break;
                    case 98:
                        this.uploadEjabberdFileDomain = input.readString();
                        break;
                    case 106:
                        this.payHelpDomain = input.readString();
                        break;
                    case 114:
                        this.userListDomain = input.readString();
                        break;
                    case 122:
                        this.trumpetNode = input.readString();
                        break;
                    case 130:
                        this.matchDomain = input.readString();
                        break;
                    // Unrecognised tags are skipped by the library. A false return ends this
                    // message, for example when the library reads an end-group tag.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Here the bytes are merged into a new instance. Malformed input raises
         * InvalidProtocolBufferNanoException rather than returning a partial message.
         */
        public static ComponentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComponentInfo(), data);
        }

        public static ComponentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ComponentInfo().mergeFrom(input);
        }

        /**
         * This returns one shared zero-length array. Callers must not rely on it being a new
         * instance. Double-checked locking on the library lock creates it at most once.
         */
        public static ComponentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ComponentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Fields 1 to 5 are always written. Fields 6 to 8 are written only when they differ from "", 0
     * or false.
     */
    final class Material extends ParcelableMessageNano {
        public static final Parcelable.Creator<Material> CREATOR = new ParcelableMessageNanoCreator<>(Material.class);
        private static volatile Material[] _emptyArray;
        public int categoryType;
        public String downloadUrl;
        public String id;
        public boolean isNew;
        public String name;
        public int priority;
        public int tabId;
        public String thumbUrl;

        public Material() {
            clear();
        }

        public final Material clear() {
            this.id = "";
            this.thumbUrl = "";
            this.downloadUrl = "";
            this.categoryType = 0;
            this.priority = 0;
            this.name = "";
            this.tabId = 0;
            this.isNew = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeString(2, this.thumbUrl);
            output.writeString(3, this.downloadUrl);
            // writeInt32 sign-extends negative values, so a negative categoryType takes 10 bytes
            // on the wire.
            output.writeInt32(4, this.categoryType);
            output.writeInt32(5, this.priority);
            if (!this.name.equals("")) {
                output.writeString(6, this.name);
            }
            if (this.tabId != 0) {
                output.writeInt32(7, this.tabId);
            }
            // The bool is written only when true. false is the default a reader already holds.
            if (this.isNew) {
                output.writeBool(8, this.isNew);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.thumbUrl) + CodedOutputByteBufferNano.computeStringSize(3, this.downloadUrl) + CodedOutputByteBufferNano.computeInt32Size(4, this.categoryType) + CodedOutputByteBufferNano.computeInt32Size(5, this.priority);
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
            }
            if (this.tabId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.tabId);
            }
            // This must skip isNew under the same condition as writeTo. A true bool costs 2 bytes
            // (1 for the tag and 1 for the value).
            return this.isNew ? size + CodedOutputByteBufferNano.computeBoolSize(8, this.isNew) : size;
        }

        @Override
        public final Material mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The nested tag checks work like a switch: 10, 18 and 26 are strings 1 to 3, 32 and
            // 40 are varints 4 and 5, 50 is string 6, 56 is varint 7 and 64 is bool 8.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (tag != 50) {
                                            if (tag != 56) {
                                                if (tag != 64) {
                                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                        return this;
                                                    }
                                                } else {
                                                    this.isNew = input.readBool();
                                                }
                                            } else {
                                                this.tabId = input.readInt32();
                                            }
                                        } else {
                                            this.name = input.readString();
                                        }
                                    } else {
                                        this.priority = input.readInt32();
                                    }
                                } else {
                                    this.categoryType = input.readInt32();
                                }
                            } else {
                                this.downloadUrl = input.readString();
                            }
                        } else {
                            this.thumbUrl = input.readString();
                        }
                    } else {
                        this.id = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        public static Material parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Material(), data);
        }

        public static Material parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Material().mergeFrom(input);
        }

        public static Material[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Material[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * A category holds a repeated Material list as field 7. The list is never null after clear(),
     * because it points at the shared empty array.
     */
    final class MaterialCategory extends ParcelableMessageNano {
        public static final Parcelable.Creator<MaterialCategory> CREATOR = new ParcelableMessageNanoCreator<>(MaterialCategory.class);
        private static volatile MaterialCategory[] _emptyArray;
        public String categoryIcon;
        public int categoryId;
        public String categoryName;
        public int categoryType;
        public Material[] materials;
        public String packageUrl;
        public int price;

        public MaterialCategory() {
            clear();
        }

        public final MaterialCategory clear() {
            this.categoryId = 0;
            this.categoryType = 0;
            this.categoryName = "";
            this.categoryIcon = "";
            this.packageUrl = "";
            this.price = 0;
            // This reuses the shared zero-length array instead of allocating one for each
            // category.
            this.materials = Material.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.categoryId);
            output.writeInt32(2, this.categoryType);
            if (!this.categoryName.equals("")) {
                output.writeString(3, this.categoryName);
            }
            if (!this.categoryIcon.equals("")) {
                output.writeString(4, this.categoryIcon);
            }
            if (!this.packageUrl.equals("")) {
                output.writeString(5, this.packageUrl);
            }
            if (this.price != 0) {
                output.writeInt32(6, this.price);
            }
            // Null entries in materials are skipped, so a list with gaps serializes as a shorter
            // list.
            if (this.materials != null && this.materials.length > 0) {
                for (Material element : this.materials) {
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.categoryId) + CodedOutputByteBufferNano.computeInt32Size(2, this.categoryType);
            if (!this.categoryName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.categoryName);
            }
            if (!this.categoryIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.categoryIcon);
            }
            if (!this.packageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.packageUrl);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.price);
            }
            // This loop must skip the same null entries as writeTo, or the computed size will not
            // match the bytes written.
            if (this.materials != null && this.materials.length > 0) {
                for (Material element : this.materials) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final MaterialCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 42) {
                                        if (tag != 48) {
                                            if (tag != 58) {
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // This counts how many tag-58 entries follow back to
                                                // back, starting with the one just read. It rewinds
                                                // the input, so the messages are read below.
                                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                                                // Repeated entries are appended, not replaced.
                                                // Merging twice concatenates the lists.
                                                int i = this.materials == null ? 0 : this.materials.length;
                                                // For example, 2 existing materials followed by 3
                                                // back-to-back entries give an array of 5. Indices 0
                                                // and 1 are copied, and indices 2 to 4 are parsed.
                                                Material[] newArray = new Material[(arrayLength + i)];
                                                if (i != 0) {
                                                    System.arraycopy(this.materials, 0, newArray, 0, i);
                                                }
                                                // Every element except the last is followed by a
                                                // readTag call that consumes the next tag-58 marker.
                                                // The counted run guarantees that marker is there.
                                                while (i < newArray.length - 1) {
                                                    newArray[i] = new Material();
                                                    input.readMessage(newArray[i]);
                                                    input.readTag();
                                                    i++;
                                                }
                                                // The last element is read without consuming a tag
                                                // afterwards, so the outer loop reads whatever tag
                                                // comes next.
                                                newArray[i] = new Material();
                                                input.readMessage(newArray[i]);
                                                // The field is replaced only after the whole run has
                                                // parsed, so a failure partway leaves the old array
                                                // in place.
                                                this.materials = newArray;
                                            }
                                        } else {
                                            this.price = input.readInt32();
                                        }
                                    } else {
                                        this.packageUrl = input.readString();
                                    }
                                } else {
                                    this.categoryIcon = input.readString();
                                }
                            } else {
                                this.categoryName = input.readString();
                            }
                        } else {
                            this.categoryType = input.readInt32();
                        }
                    } else {
                        this.categoryId = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }

        public static MaterialCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaterialCategory(), data);
        }

        public static MaterialCategory parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MaterialCategory().mergeFrom(input);
        }

        public static MaterialCategory[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaterialCategory[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Fields 1 to 3 are always written. Fields 4 to 11 are written only when they differ from 0,
     * "" or false, so an all-default prop costs only its id, type and gemsPrice entries.
     */
    final class VPBProp extends ParcelableMessageNano {
        public static final Parcelable.Creator<VPBProp> CREATOR = new ParcelableMessageNanoCreator<>(VPBProp.class);
        private static volatile VPBProp[] _emptyArray;
        public String animateUrl;
        public int gemsPrice;
        public String iconUrl;
        public String id;
        public boolean isActive;
        public boolean isVip;
        public int obtainMethod;
        public int priority;
        public int tabId;
        public String title;
        public String type;

        public VPBProp() {
            clear();
        }

        public final VPBProp clear() {
            this.id = "";
            this.type = "";
            this.gemsPrice = 0;
            this.tabId = 0;
            this.priority = 0;
            this.obtainMethod = 0;
            this.title = "";
            this.iconUrl = "";
            this.animateUrl = "";
            this.isVip = false;
            this.isActive = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeString(2, this.type);
            // gemsPrice is written even when it is 0, unlike tabId, priority and obtainMethod. A 0
            // price still appears on the wire.
            output.writeInt32(3, this.gemsPrice);
            if (this.tabId != 0) {
                output.writeInt32(4, this.tabId);
            }
            if (this.priority != 0) {
                output.writeInt32(5, this.priority);
            }
            if (this.obtainMethod != 0) {
                output.writeInt32(6, this.obtainMethod);
            }
            if (!this.title.equals("")) {
                output.writeString(7, this.title);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(8, this.iconUrl);
            }
            if (!this.animateUrl.equals("")) {
                output.writeString(9, this.animateUrl);
            }
            // The booleans are emitted only when true. A missing field 10 or 11 reads back as
            // false.
            if (this.isVip) {
                output.writeBool(10, this.isVip);
            }
            if (this.isActive) {
                output.writeBool(11, this.isActive);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.type) + CodedOutputByteBufferNano.computeInt32Size(3, this.gemsPrice);
            if (this.tabId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.tabId);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.priority);
            }
            if (this.obtainMethod != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.obtainMethod);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.title);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.iconUrl);
            }
            if (!this.animateUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.animateUrl);
            }
            if (this.isVip) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.isVip);
            }
            // The conditions here must match writeTo exactly, including skipping isActive when it
            // is false.
            return this.isActive ? size + CodedOutputByteBufferNano.computeBoolSize(11, this.isActive) : size;
        }

        @Override
        public final VPBProp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // 24, 32, 40 and 48 are varint fields 3 to 6, 58, 66 and 74 are strings 7 to 9,
                // and 80 and 88 are bools 10 and 11.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.type = input.readString();
                        break;
                    case 24:
                        this.gemsPrice = input.readInt32();
                        break;
                    case 32:
                        this.tabId = input.readInt32();
                        break;
                    case 40:
                        this.priority = input.readInt32();
                        break;
                    case 48:
                        this.obtainMethod = input.readInt32();
                        break;
                    case 58:
                        this.title = input.readString();
                        break;
                    case 66:
                        this.iconUrl = input.readString();
                        break;
                    case 74:
                        this.animateUrl = input.readString();
                        break;
                    case 80:
                        this.isVip = input.readBool();
                        break;
                    case 88:
                        this.isActive = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static VPBProp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VPBProp(), data);
        }

        public static VPBProp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VPBProp().mergeFrom(input);
        }

        public static VPBProp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VPBProp[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Message holding an id, a name and, as field 3, a repeated list of VPBProp messages. It
     * travels through a Parcel by way of CREATOR.
     */
    final class PropCategory extends ParcelableMessageNano {

        public int categoryId;
        public String categoryName;
        public VPBProp[] vpbProps;
        private static volatile PropCategory[] _emptyArray;
        /**
         * Parcelable looks up a public static field named exactly CREATOR; renaming it breaks
         * unparceling.
         */
        public static final Parcelable.Creator<PropCategory> CREATOR = new ParcelableMessageNanoCreator<>(
                PropCategory.class);

        /**
         * Double-checked locking on the volatile field gives every caller one shared zero-length
         * array, created on first use.
         */
        public static PropCategory[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropCategory[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructor.  Makes sure {@link #clear} is called to initialize all fields to their
         * defaults.
         */
        public PropCategory() {
            // Calling clear() here starts the strings as "" and the list as an empty array, which
            // writeTo relies on.
            clear();
        }

        /**
         * Reset all fields to their default values.
         */
        public final PropCategory clear() {
            categoryId = 0;
            categoryName = "";
            // The default is an empty array, not null, so the loops below see length 0. writeTo
            // and computeSerializedSize also accept null.
            vpbProps = VPBProp.emptyArray();
            // -1 marks the cached size as unknown, so it is recomputed after a reset instead of
            // reusing the old length.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // categoryId and categoryName are always written, even as 0 and "". A cleared
            // PropCategory therefore serializes to 4 bytes: tag plus value 0 for field 1, and tag
            // plus length 0 for field 2.
            output.writeInt32(1, this.categoryId);
            output.writeString(2, this.categoryName);
            // Null elements are skipped, both here and in computeSerializedSize, so fewer records
            // than the array length may be written.
            if (this.vpbProps != null && this.vpbProps.length > 0) {
                for (int i = 0; i < this.vpbProps.length; i++) {
                    final VPBProp element = this.vpbProps[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.categoryId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.categoryName);
            if (this.vpbProps != null && this.vpbProps.length > 0) {
                for (int i = 0; i < this.vpbProps.length; i++) {
                    final VPBProp element = this.vpbProps[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Merges onto the current values instead of resetting them. A scalar read later overwrites
         * an earlier one, so the last occurrence of a field wins.
         */
        @Override
        public final PropCategory mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // readTag returns 0 at the end of input. A tag is the field number shifted left by
                // 3, ORed with the wire type: 8 is field 1 as a varint, 18 is field 2
                // length-delimited, 26 is field 3 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not stored, so writeTo never writes them
                        // back out. A false return ends this message early, which happens on an
                        // end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.categoryId = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.categoryName = input.readString();
                        break;
                    }
                    case 26: {
                        // Counts the tag-26 records that follow back to back, starting with the
                        // one just read, then rewinds so each can be read below. Repeated messages
                        // are never packed, so every element carries its own tag.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New elements are appended to any already present, so merging twice
                        // concatenates the lists rather than replacing them.
                        int i = this.vpbProps == null ? 0 : this.vpbProps.length;
                        final VPBProp[] newArray = new VPBProp[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vpbProps, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a readTag that consumes the
                        // next tag 26, which the count above guarantees is there. For example, 2
                        // existing and 3 new elements give an array of 5: indices 2 and 3 are read
                        // here and index 4 after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VPBProp();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new VPBProp();
                        // The tag after the final element is left for readTag at the top of the
                        // loop, because it may belong to another field or be 0 at the end of
                        // input.
                        input.readMessage(newArray[i]);
                        this.vpbProps = newArray;
                        break;
                    }
                }
            }
        }

        public static PropCategory parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Starts from a freshly cleared instance and reads the whole array; parse failures
            // surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new PropCategory(), data);
        }

        public static PropCategory parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until readTag returns 0 or an end-group tag ends the message. It sets no limit
            // on the stream itself.
            return new PropCategory().mergeFrom(input);
        }
    }

    /**
     * Message with thirteen fields; tags 1 to 13 follow the order in writeTo, not the order of the
     * declarations above.
     */
    final class IabSku extends ParcelableMessageNano {

        public String sku;
        public String type;
        public int months;
        public int counts;
        public int priority;
        public float discount;
        public int rewardCounts;
        public int rewardVipDays;
        public String title;
        public boolean isActive;
        public int placement;
        public int rewardVipMonths;
        public float logPurchasediscount;
        private static volatile IabSku[] _emptyArray;
        public static final Parcelable.Creator<IabSku> CREATOR = new ParcelableMessageNanoCreator<>(
                IabSku.class);

        public static IabSku[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IabSku[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructor.  Makes sure {@link #clear} is called to initialize all fields to their
         * defaults.
         */
        public IabSku() {
            // Starting the strings as "" matters: writeTo calls title.equals and would throw on
            // null.
            clear();
        }

        /**
         * Reset all fields to their default values.
         */
        public final IabSku clear() {
            // The resets are in no particular order; each field is independent, and only
            // cachedSize must be invalidated.
            sku = "";
            type = "";
            placement = 0;
            isActive = false;
            months = 0;
            counts = 0;
            priority = 0;
            rewardCounts = 0;
            rewardVipDays = 0;
            discount = 0;
            title = "";
            rewardVipMonths = 0;
            logPurchasediscount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Fields 1 to 3 are written even at their defaults, so they are always present on the
            // wire. Fields 4 to 13 are written only when they differ from the default. Output
            // follows field-number order, not declaration order.
            output.writeString(1, this.sku);
            output.writeString(2, this.type);
            output.writeInt32(3, this.placement);
            if (this.isActive != false) {
                output.writeBool(4, this.isActive);
            }
            if (this.months != 0) {
                output.writeInt32(5, this.months);
            }
            if (this.counts != 0) {
                output.writeInt32(6, this.counts);
            }
            if (this.priority != 0) {
                output.writeInt32(7, this.priority);
            }
            if (this.rewardCounts != 0) {
                output.writeInt32(8, this.rewardCounts);
            }
            if (this.rewardVipDays != 0) {
                output.writeInt32(9, this.rewardVipDays);
            }
            // Compares bit patterns, so -0.0f (bits 0x80000000) counts as different from 0 and is
            // written, as is NaN. Only positive zero is left out.
            if (Float.floatToIntBits(this.discount)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(10, this.discount);
            }
            // title must not be null here. clear() sets it to "", and an empty title is left off
            // the wire, so a reader falls back to its own default "".
            if (!this.title.equals("")) {
                output.writeString(11, this.title);
            }
            if (this.rewardVipMonths != 0) {
                output.writeInt32(12, this.rewardVipMonths);
            }
            if (Float.floatToIntBits(this.logPurchasediscount)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(13, this.logPurchasediscount);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // Must test the same fields under the same conditions as writeTo. The result is cached
            // in cachedSize and used as the length prefix when this message is nested, so any
            // mismatch corrupts the enclosing message.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sku);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.type);
            // A negative int32 is sign-extended to a 10-byte varint. A placement of -1 costs 11
            // bytes (1 tag byte plus 10), while a placement of 1 costs 2.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.placement);
            if (this.isActive != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isActive);
            }
            if (this.months != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.months);
            }
            if (this.counts != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.counts);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.priority);
            }
            if (this.rewardCounts != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.rewardCounts);
            }
            if (this.rewardVipDays != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.rewardVipDays);
            }
            if (Float.floatToIntBits(this.discount)
                    != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, this.discount);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.title);
            }
            if (this.rewardVipMonths != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.rewardVipMonths);
            }
            if (Float.floatToIntBits(this.logPurchasediscount)
                    != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(13, this.logPurchasediscount);
            }
            return size;
        }

        @Override
        public final IabSku mergeFrom(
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
                        this.sku = input.readString();
                        break;
                    }
                    case 18: {
                        this.type = input.readString();
                        break;
                    }
                    case 24: {
                        this.placement = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.isActive = input.readBool();
                        break;
                    }
                    case 40: {
                        this.months = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.counts = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.priority = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.rewardCounts = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.rewardVipDays = input.readInt32();
                        break;
                    }
                    // Wire type 5 is a fixed 32-bit value, used for floats: field 10 gives 10 << 3
                    // = 80, plus 5 = 85. Tag 109 below is field 13 the same way (104 + 5).
                    case 85: {
                        this.discount = input.readFloat();
                        break;
                    }
                    case 90: {
                        this.title = input.readString();
                        break;
                    }
                    case 96: {
                        this.rewardVipMonths = input.readInt32();
                        break;
                    }
                    case 109: {
                        this.logPurchasediscount = input.readFloat();
                        break;
                    }
                }
            }
        }

        public static IabSku parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IabSku(), data);
        }

        public static IabSku parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new IabSku().mergeFrom(input);
        }
    }

    final class AutoReport extends ParcelableMessageNano {

        /**
         * Always written, even when false; tag 8 on read.
         */
        public boolean enable; // 是否开启自动上报
        public int quality;
        public int interval;
        public int firstFrame;
        private static volatile AutoReport[] _emptyArray;
        public static final Parcelable.Creator<AutoReport> CREATOR = new ParcelableMessageNanoCreator<>(
                AutoReport.class);

        public static AutoReport[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AutoReport[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructor.  Makes sure {@link #clear} is called to initialize all fields to their
         * defaults.
         */
        public AutoReport() {
            clear();
        }

        /**
         * Reset all fields to their default values.
         */
        public final AutoReport clear() {
            enable = false;
            quality = 0;
            interval = 0;
            firstFrame = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // enable is always written, even when false. The int fields are left out when they are
            // 0.
            output.writeBool(1, this.enable);
            if (this.quality != 0) {
                output.writeInt32(2, this.quality);
            }
            if (this.interval != 0) {
                output.writeInt32(3, this.interval);
            }
            if (this.firstFrame != 0) {
                output.writeInt32(4, this.firstFrame);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enable);
            if (this.quality != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.quality);
            }
            if (this.interval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.interval);
            }
            if (this.firstFrame != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.firstFrame);
            }
            return size;
        }

        @Override
        public final AutoReport mergeFrom(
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
                    // enable is field 1 as a varint; any nonzero value reads as true.
                    case 8: {
                        this.enable = input.readBool();
                        break;
                    }
                    case 16: {
                        this.quality = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.interval = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.firstFrame = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AutoReport parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AutoReport(), data);
        }

        public static AutoReport parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AutoReport().mergeFrom(input);
        }
    }

    /**
     * Message with a flag and three optional fields. isBlocked is always written; title, content
     * and countDown are written only when non-default.
     */
    final class BlockInfo extends ParcelableMessageNano {

        public boolean isBlocked;
        public String title;
        public String content;
        public int countDown;
        private static volatile BlockInfo[] _emptyArray;
        public static final Parcelable.Creator<BlockInfo> CREATOR = new ParcelableMessageNanoCreator<>(
                BlockInfo.class);

        public static BlockInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlockInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BlockInfo() {
            clear();
        }

        public final BlockInfo clear() {
            isBlocked = false;
            title = "";
            content = "";
            countDown = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeBool(1, this.isBlocked);
            // title and content must not be null; clear() sets them to "".
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            if (this.countDown != 0) {
                output.writeInt32(4, this.countDown);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isBlocked);
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            if (this.countDown != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.countDown);
            }
            return size;
        }

        @Override
        public final BlockInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.isBlocked = input.readBool();
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.content = input.readString();
                        break;
                    }
                    case 32: {
                        this.countDown = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static BlockInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlockInfo(), data);
        }

        public static BlockInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BlockInfo().mergeFrom(input);
        }
    }

    /**
     * Same field numbers and types as SensitiveRegexInfo, so bytes written by one parse as the
     * other.
     */
    final class SensitiveWordsInfo extends ParcelableMessageNano {

        public String downloadUrl;
        public int versionCode;
        public String checkSum;
        private static volatile SensitiveWordsInfo[] _emptyArray;
        public static final Parcelable.Creator<SensitiveWordsInfo> CREATOR = new ParcelableMessageNanoCreator<>(
                SensitiveWordsInfo.class);

        public static SensitiveWordsInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SensitiveWordsInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructor.  Makes sure {@link #clear} is called to initialize all fields to their
         * defaults.
         */
        public SensitiveWordsInfo() {
            clear();
        }

        /**
         * Reset all fields to their default values.
         */
        public final SensitiveWordsInfo clear() {
            downloadUrl = "";
            versionCode = 0;
            checkSum = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // All three fields are written even at their defaults, so downloadUrl and checkSum
            // must not be null.
            output.writeString(1, this.downloadUrl);
            output.writeInt32(2, this.versionCode);
            output.writeString(3, this.checkSum);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.downloadUrl);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.versionCode);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.checkSum);
            return size;
        }

        @Override
        public final SensitiveWordsInfo mergeFrom(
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
                        this.downloadUrl = input.readString();
                        break;
                    }
                    case 16: {
                        this.versionCode = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.checkSum = input.readString();
                        break;
                    }
                }
            }
        }

        public static SensitiveWordsInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SensitiveWordsInfo(), data);
        }

        public static SensitiveWordsInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SensitiveWordsInfo().mergeFrom(input);
        }
    }

    /**
     * Same field numbers and types as SensitiveWordsInfo, so bytes written by one parse as the
     * other.
     */
    final class SensitiveRegexInfo extends ParcelableMessageNano {

        public String downloadUrl;
        public int versionCode;
        public String checkSum;
        private static volatile SensitiveRegexInfo[] _emptyArray;
        public static final Parcelable.Creator<SensitiveRegexInfo> CREATOR = new ParcelableMessageNanoCreator<>(
                SensitiveRegexInfo.class);

        public static SensitiveRegexInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SensitiveRegexInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructor.  Makes sure {@link #clear} is called to initialize all fields to their
         * defaults.
         */
        public SensitiveRegexInfo() {
            clear();
        }

        /**
         * Reset all fields to their default values.
         */
        public final SensitiveRegexInfo clear() {
            downloadUrl = "";
            versionCode = 0;
            checkSum = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.downloadUrl);
            output.writeInt32(2, this.versionCode);
            output.writeString(3, this.checkSum);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.downloadUrl);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.versionCode);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.checkSum);
            return size;
        }

        @Override
        public final SensitiveRegexInfo mergeFrom(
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
                        this.downloadUrl = input.readString();
                        break;
                    }
                    case 16: {
                        this.versionCode = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.checkSum = input.readString();
                        break;
                    }
                }
            }
        }

        public static SensitiveRegexInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SensitiveRegexInfo(), data);
        }

        public static SensitiveRegexInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SensitiveRegexInfo().mergeFrom(input);
        }
    }

    /**
     * Message with two int32 fields, both always written, even at 0.
     */
    final class RewardSMSInfo extends ParcelableMessageNano {
        private static volatile RewardSMSInfo[] _emptyArray;

        public int level;
        public int income;

        public static RewardSMSInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardSMSInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructor.  Makes sure {@link #clear} is called to initialize all fields to their
         * defaults.
         */
        public RewardSMSInfo() {
            clear();
        }

        /**
         * Reset all fields to their default values.
         */
        public final RewardSMSInfo clear() {
            level = 0;
            income = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A cleared instance serializes to 4 bytes: tag plus value 0 for each field.
            output.writeInt32(1, this.level);
            output.writeInt32(2, this.income);
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.income);
            return size;
        }

        @Override
        public final RewardSMSInfo mergeFrom(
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
                        this.level = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.income = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RewardSMSInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSInfo(), data);
        }

        public static RewardSMSInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RewardSMSInfo().mergeFrom(input);
        }

        /**
         * Parcelable looks up a public static field named CREATOR. Its place at the end of the
         * class does not matter, since it needs only the class literal.
         */
        public static final Parcelable.Creator<RewardSMSInfo> CREATOR = new ParcelableMessageNanoCreator<>(
                RewardSMSInfo.class);
    }

  public static final class TabInfo extends ParcelableMessageNano {
    /**
     * The field is volatile so that the double-checked lazy init publishes the array fully built.
     */
    private static volatile TabInfo[] _emptyArray;
    public static TabInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            // A zero-length array has no slots to write into, so one instance serves every caller.
            _emptyArray = new TabInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // string key = 1;
    public String key;

    // string title = 2;
    public String title;

    public TabInfo() {
      clear();
    }

    public TabInfo clear() {
      key = "";
      title = "";
      // -1 marks the cached size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both strings are written even when empty, so the output always carries tags 1 and 2.
      output.writeString(1, this.key);
      output.writeString(2, this.title);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // This must add exactly the fields writeTo writes; a mismatch corrupts the length prefix
      // when this message is nested in another.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      return size;
    }

    @Override
    public TabInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or of the current length limit.
          case 0:
            return this;
          default: {
            // Unrecognized fields are skipped and not kept, so re-serializing drops them; a false
            // result ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1 with wire type 2, the length-delimited form (1 × 8 + 2).
          case 10: {
            key = input.readString();
            break;
          }
          // 18 is field 2, length-delimited (2 × 8 + 2).
          case 18: {
            title = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Any parse failure surfaces as InvalidProtocolBufferNanoException, and the result is always a
     * fresh instance.
     */
    public static TabInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TabInfo(), data);
    }

    public static TabInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // This reads until tag 0, so the input must be limited to this message's bytes.
      return new TabInfo().mergeFrom(input);
    }

    /**
     * A parcel carries the serialized bytes, so a value survives parceling only if writeTo emits
     * it.
     */
    public static final Parcelable.Creator<TabInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		TabInfo.class);
  }

  public static final class LanguageInfo extends ParcelableMessageNano {
    private static volatile LanguageInfo[] _emptyArray;
    public static LanguageInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LanguageInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // string language = 1;
    public String language;

    // repeated TabInfo tabInfo = 2;
    public TabInfo[] tabInfo;

    public LanguageInfo() {
      clear();
    }

    public LanguageInfo clear() {
      language = "";
      // The shared empty array is never written into; parsing replaces the array rather than
      // filling it.
      tabInfo = TabInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeString(1, this.language);
      // A null or empty array writes nothing.
      if (this.tabInfo != null && this.tabInfo.length > 0) {
        for (int i = 0; i < this.tabInfo.length; i++) {
          TabInfo element = this.tabInfo[i];
          // Null entries are skipped, so the written count can be lower than the array length.
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
      if (this.tabInfo != null && this.tabInfo.length > 0) {
        for (int i = 0; i < this.tabInfo.length; i++) {
          TabInfo element = this.tabInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public LanguageInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
            language = input.readString();
            break;
          }
          case 18: {
            // This counts the run of consecutive tag-18 entries, starting with the one whose tag
            // was just read, then rewinds so the run can be read into a single allocation.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // New entries are appended after any existing ones, so merging two messages
            // concatenates their tabInfo lists; call clear() first to replace them instead.
            int i = this.tabInfo == null ? 0 : this.tabInfo.length;
            TabInfo[] newArray = new TabInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.tabInfo, 0, newArray, 0, i);
            }
            // Each pass reads one element and then consumes the next tag, which is known to be 18
            // because the count only covered consecutive tag-18 entries.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TabInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TabInfo();
            // The tag after the last element is left for the outer loop's readTag to dispatch.
            input.readMessage(newArray[i]);
            this.tabInfo = newArray;
            break;
          }
        }
      }
    }

    public static LanguageInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LanguageInfo(), data);
    }

    public static LanguageInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new LanguageInfo().mergeFrom(input);
    }

    public static final Parcelable.Creator<LanguageInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		LanguageInfo.class);
  }

  public static final class PhoneBindRewardInfo extends ParcelableMessageNano {
    private static volatile PhoneBindRewardInfo[] _emptyArray;
    public static PhoneBindRewardInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PhoneBindRewardInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 msgNum = 1;
    public int msgNum;

    // int32 coinCoupon = 2;
    public int coinCoupon;

    public PhoneBindRewardInfo() {
      clear();
    }

    public PhoneBindRewardInfo clear() {
      msgNum = 0;
      coinCoupon = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A negative int32 takes a 10-byte varint; for example, msgNum = -1 costs 11 bytes with its
      // tag, while 1 costs 2.
      output.writeInt32(1, this.msgNum);
      output.writeInt32(2, this.coinCoupon);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.msgNum);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.coinCoupon);
      return size;
    }

    @Override
    public PhoneBindRewardInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          // 8 is field 1 as a varint (1 × 8 + 0), and 16 below is field 2.
          case 8: {
            msgNum = input.readInt32();
            break;
          }
          case 16: {
            coinCoupon = input.readInt32();
            break;
          }
        }
      }
    }

    public static PhoneBindRewardInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PhoneBindRewardInfo(), data);
    }

    public static PhoneBindRewardInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PhoneBindRewardInfo().mergeFrom(input);
    }

    public static final Parcelable.Creator<PhoneBindRewardInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		PhoneBindRewardInfo.class);
  }

  public static final class RatingInfo extends ParcelableMessageNano {
    private static volatile RatingInfo[] _emptyArray;
    public static RatingInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RatingInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 plan = 1;
    public int plan;

    // int32 delayTime = 2;
    public int delayTime;

    public RatingInfo() {
      clear();
    }

    public RatingInfo clear() {
      plan = 0;
      delayTime = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeInt32(1, this.plan);
      output.writeInt32(2, this.delayTime);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.plan);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.delayTime);
      return size;
    }

    @Override
    public RatingInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
            plan = input.readInt32();
            break;
          }
          case 16: {
            delayTime = input.readInt32();
            break;
          }
        }
      }
    }

    public static RatingInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RatingInfo(), data);
    }

    public static RatingInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RatingInfo().mergeFrom(input);
    }

    public static final Parcelable.Creator<RatingInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		RatingInfo.class);
  }

  public static final class VeegoTabInfo extends ParcelableMessageNano {
    private static volatile VeegoTabInfo[] _emptyArray;
    public static VeegoTabInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VeegoTabInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // bool enableMatch = 1;
    public boolean enableMatch;

    // bool enableDiscover = 2;
    public boolean enableDiscover;

    public VeegoTabInfo() {
      clear();
    }

    public VeegoTabInfo clear() {
      enableMatch = false;
      enableDiscover = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeBool(1, this.enableMatch);
      output.writeBool(2, this.enableDiscover);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.enableMatch);
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.enableDiscover);
      return size;
    }

    @Override
    public VeegoTabInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
            // Any nonzero varint reads as true.
            enableMatch = input.readBool();
            break;
          }
          case 16: {
            enableDiscover = input.readBool();
            break;
          }
        }
      }
    }

    public static VeegoTabInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VeegoTabInfo(), data);
    }

    public static VeegoTabInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new VeegoTabInfo().mergeFrom(input);
    }

    public static final Parcelable.Creator<VeegoTabInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		VeegoTabInfo.class);
  }

    final class MainInfoResponse extends ParcelableMessageNano {
        public boolean about;
        public AccountInfo accountInfo;
        public int authorizationType;
        public AutoReport autoReport;
        public BlockInfo blockInfo;
        public String clientIp;
        public ComplainInfo complainInfo;
        public ComponentInfo componentInfo;
        public boolean enableClub;
        public boolean enableManualRecahrge;
        public boolean enableVipChat;
        public int freeMsgs;
        public String guideVideoUrl;
        public IabSku[] iabSkus;
        public LanguageInfo[] languageInfo;
        public LiveRatingInfo liveRatingInfo;
        public boolean logOtherPurchase;
        public int logPurchaseType;
        public boolean logPurchaseVerify;
        public boolean manualRechargeEnable;
        public int matchFilterPrice;
        public MaterialCategory[] materialCategories;
        public MultiGreetInfo multiGreetInfo;
        public PhoneBindRewardInfo phoneBindedReward;
        public int primeFeaturesEnable;
        public int primeRequireGems;
        public int[] privacyMsgPrice;
        public PropCategory[] propCategories;
        public String publicKeyMd5;
        public RatingInfo ratingInfo;
        public RewardSMSInfo[] rewardSMSInfo;
        public SensitiveRegexInfo sensitiveRegexInfo;
        public SensitiveWordsInfo sensitiveWordsInfo;
        public long serverTime;
        public boolean sight;
        public int starCallExtraGems;
        public int status;
        public boolean thirdPartyPayment;
        public int ttl;
        public VeegoTabInfo veegoTabInfo;
        public WorkInfo workInfo;

        @Override
        public final int computeSerializedSize() {
            // status (field 1) is counted even when it is 0. For example, status 0 adds 2 bytes: a
            // 1-byte tag plus a 1-byte value. A negative int32 is sign-extended to a 10-byte
            // varint, so status -1 adds 11 bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            // Scalar fields other than status are left out when they hold their default value,
            // such as 0 or false. The reader then sees them as defaults.
            if (this.ttl != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.ttl);
            }
            if (!this.clientIp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.clientIp);
            }
            if (this.freeMsgs != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.freeMsgs);
            }
            if (this.serverTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.serverTime);
            }
            if (!this.publicKeyMd5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.publicKeyMd5);
            }
            if (!this.guideVideoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.guideVideoUrl);
            }
            if (this.autoReport != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.autoReport);
            }
            if (this.accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.accountInfo);
            }
            // Each element of a repeated message field is written under its own tag. Null entries
            // are skipped here, so they must also be skipped when writing.
            if (this.iabSkus != null && this.iabSkus.length > 0) {
                for (int i = 0; i < this.iabSkus.length; i++) {
                    IabSku element = this.iabSkus[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (this.propCategories != null && this.propCategories.length > 0) {
                for (int i2 = 0; i2 < this.propCategories.length; i2++) {
                    PropCategory element2 = this.propCategories[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element2);
                    }
                }
            }
            if (this.materialCategories != null && this.materialCategories.length > 0) {
                for (int i3 = 0; i3 < this.materialCategories.length; i3++) {
                    MaterialCategory element3 = this.materialCategories[i3];
                    if (element3 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element3);
                    }
                }
            }
            if (this.workInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.workInfo);
            }
            if (this.componentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.componentInfo);
            }
            if (this.enableManualRecahrge) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.enableManualRecahrge);
            }
            if (this.thirdPartyPayment) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.thirdPartyPayment);
            }
            if (this.sight) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, this.sight);
            }
            // Field 18 is counted in unpacked form, one tag per value. Example: {5, 300} gives
            // dataSize 1 + 2 = 3, plus 2 * 2 tag bytes, for 7 in total.
            if (this.privacyMsgPrice != null && this.privacyMsgPrice.length > 0) {
                int dataSize = 0;
                for (int element4 : this.privacyMsgPrice) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element4);
                }
                // each element carries a two-byte tag for field 18
                size = size + dataSize + (this.privacyMsgPrice.length * 2);
            }
            if (this.authorizationType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.authorizationType);
            }
            if (this.blockInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.blockInfo);
            }
            if (this.enableVipChat) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, this.enableVipChat);
            }
            if (this.rewardSMSInfo != null && this.rewardSMSInfo.length > 0) {
                for (int i4 = 0; i4 < this.rewardSMSInfo.length; i4++) {
                    RewardSMSInfo element5 = this.rewardSMSInfo[i4];
                    if (element5 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(22, element5);
                    }
                }
            }
            if (this.sensitiveWordsInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.sensitiveWordsInfo);
            }
            if (this.languageInfo != null && this.languageInfo.length > 0) {
                for (int i5 = 0; i5 < this.languageInfo.length; i5++) {
                    LanguageInfo element6 = this.languageInfo[i5];
                    if (element6 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(24, element6);
                    }
                }
            }
            if (this.enableClub) {
                size += CodedOutputByteBufferNano.computeBoolSize(25, this.enableClub);
            }
            if (this.matchFilterPrice != 0) {
                // From field 16 onward every tag needs two bytes, because field << 3 no longer
                // fits in 7 bits. The computeXxxSize helpers already include this.
                size += CodedOutputByteBufferNano.computeInt32Size(26, this.matchFilterPrice);
            }
            if (this.logPurchaseType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(27, this.logPurchaseType);
            }
            if (this.liveRatingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, this.liveRatingInfo);
            }
            if (this.about) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, this.about);
            }
            if (this.multiGreetInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.multiGreetInfo);
            }
            if (this.logPurchaseVerify) {
                size += CodedOutputByteBufferNano.computeBoolSize(31, this.logPurchaseVerify);
            }
            if (this.logOtherPurchase) {
                size += CodedOutputByteBufferNano.computeBoolSize(32, this.logOtherPurchase);
            }
            if (this.ratingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, this.ratingInfo);
            }
            if (this.phoneBindedReward != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(34, this.phoneBindedReward);
            }
            if (this.veegoTabInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, this.veegoTabInfo);
            }
            if (this.sensitiveRegexInfo != null) {
                // Field 36 and fields 40 to 51 are never counted or read here. Data carrying them
                // goes through the unknown-field path in mergeFrom.
                size += CodedOutputByteBufferNano.computeMessageSize(37, this.sensitiveRegexInfo);
            }
            if (this.complainInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, this.complainInfo);
            }
            if (this.manualRechargeEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(39, this.manualRechargeEnable);
            }
            if (this.primeFeaturesEnable != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(52, this.primeFeaturesEnable);
            }
            if (this.primeRequireGems != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(53, this.primeRequireGems);
            }
            // Fields 52 to 54 use tags 416, 424 and 432. These still encode in two bytes, since
            // they are below 2^14.
            return this.starCallExtraGems != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(54, this.starCallExtraGems) : size;
        }

        @Override
        public final MainInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        continue;
                    case 16:
                        this.ttl = input.readInt32();
                        continue;
                    case 26:
                        this.clientIp = input.readString();
                        continue;
                    case 32:
                        this.freeMsgs = input.readInt32();
                        continue;
                    case 40:
                        this.serverTime = input.readInt64();
                        continue;
                    case 50:
                        this.publicKeyMd5 = input.readString();
                        continue;
                    case 58:
                        this.guideVideoUrl = input.readString();
                        continue;
                    case 66:
                        if (this.autoReport == null) {
                            this.autoReport = new AutoReport();
                        }
                        input.readMessage(this.autoReport);
                        continue;
                    case 74:
                        if (this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }
                        input.readMessage(this.accountInfo);
                        continue;
                    case 82:
                        // Counts this tag plus every immediately following entry with the same
                        // tag, then rewinds, so the count is always at least 1. New elements are
                        // appended after any elements left by an earlier merge.
                        int arrayLength10 = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i10 = this.iabSkus == null ? 0 : this.iabSkus.length;
                        IabSku[] newArray10 = new IabSku[(arrayLength10 + i10)];
                        if (i10 != 0) {
                            System.arraycopy(this.iabSkus, 0, newArray10, 0, i10);
                        }
                        // Every element except the last is followed by a readTag that consumes the
                        // repeated tag. The last is read without one, so that the loop's next
                        // readTag picks up the following field's tag.
                        while (i10 < newArray10.length - 1) {
                            newArray10[i10] = new IabSku();
                            input.readMessage(newArray10[i10]);
                            input.readTag();
                            i10++;
                        }
                        newArray10[i10] = new IabSku();
                        input.readMessage(newArray10[i10]);
                        this.iabSkus = newArray10;
                        continue;
                    case 90:
                        int arrayLength11 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i11 = this.propCategories == null ? 0 : this.propCategories.length;
                        PropCategory[] newArray11 = new PropCategory[(arrayLength11 + i11)];
                        if (i11 != 0) {
                            System.arraycopy(this.propCategories, 0, newArray11, 0, i11);
                        }
                        while (i11 < newArray11.length - 1) {
                            newArray11[i11] = new PropCategory();
                            input.readMessage(newArray11[i11]);
                            input.readTag();
                            i11++;
                        }
                        newArray11[i11] = new PropCategory();
                        input.readMessage(newArray11[i11]);
                        this.propCategories = newArray11;
                        continue;
                    case 98:
                        int arrayLength12 = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        int i12 = this.materialCategories == null ? 0 : this.materialCategories.length;
                        MaterialCategory[] newArray12 = new MaterialCategory[(arrayLength12 + i12)];
                        if (i12 != 0) {
                            System.arraycopy(this.materialCategories, 0, newArray12, 0, i12);
                        }
                        while (i12 < newArray12.length - 1) {
                            newArray12[i12] = new MaterialCategory();
                            input.readMessage(newArray12[i12]);
                            input.readTag();
                            i12++;
                        }
                        newArray12[i12] = new MaterialCategory();
                        input.readMessage(newArray12[i12]);
                        this.materialCategories = newArray12;
                        continue;
                    case 106:
                        if (this.workInfo == null) {
                            this.workInfo = new WorkInfo();
                        }
                        input.readMessage(this.workInfo);
                        continue;
                    case 114:
                        if (this.componentInfo == null) {
                            this.componentInfo = new ComponentInfo();
                        }
                        input.readMessage(this.componentInfo);
                        continue;
                    case 120:
                        this.enableManualRecahrge = input.readBool();
                        continue;
                    case 128:
                        this.thirdPartyPayment = input.readBool();
                        continue;
                    case 136:
                        this.sight = input.readBool();
                        continue;
                    case 144:
                        // 144 is field 18 with varint wire type, meaning one value per tag
                        // (unpacked). Values are appended to the existing array, just like the
                        // packed form below.
                        int arrayLength13 = WireFormatNano.getRepeatedFieldArrayLength(input, 144);
                        int i13 = this.privacyMsgPrice == null ? 0 : this.privacyMsgPrice.length;
                        int[] newArray13 = new int[(arrayLength13 + i13)];
                        if (i13 != 0) {
                            System.arraycopy(this.privacyMsgPrice, 0, newArray13, 0, i13);
                        }
                        while (i13 < newArray13.length - 1) {
                            newArray13[i13] = input.readInt32();
                            input.readTag();
                            i13++;
                        }
                        newArray13[i13] = input.readInt32();
                        this.privacyMsgPrice = newArray13;
                        continue;
                    case 146:
                        // packed encoding of field 18
                        int limit2 = input.pushLimit(input.readRawVarint32());
                        int startPos2 = input.getPosition();
                        int arrayLength14 = 0;
                        // First pass only counts the varints, so the array can be sized exactly.
                        // The rewind then lets the second pass read the same bytes again.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength14++;
                        }
                        input.rewindToPosition(startPos2);
                        // Packed and unpacked chunks of field 18 can arrive in any mix. Both forms
                        // extend the same array in arrival order. An empty packed chunk leaves the
                        // contents unchanged.
                        int i14 = this.privacyMsgPrice == null ? 0 : this.privacyMsgPrice.length;
                        int[] newArray14 = new int[(arrayLength14 + i14)];
                        if (i14 != 0) {
                            System.arraycopy(this.privacyMsgPrice, 0, newArray14, 0, i14);
                        }
                        while (i14 < newArray14.length) {
                            newArray14[i14] = input.readInt32();
                            i14++;
                        }
                        this.privacyMsgPrice = newArray14;
                        // Restores the outer limit. Without it, later fields would read as if the
                        // message ended at the end of the packed data.
                        input.popLimit(limit2);
                        continue;
                    case 152:
                        this.authorizationType = input.readInt32();
                        continue;
                    case 162:
                        if (this.blockInfo == null) {
                            this.blockInfo = new BlockInfo();
                        }
                        input.readMessage(this.blockInfo);
                        continue;
                    case 168:
                        this.enableVipChat = input.readBool();
                        continue;
                    case 178:
                        // Same append-and-read pattern as the other repeated message fields: all
                        // elements but the last consume the following repeated tag.
                        int arrayLength15 = WireFormatNano.getRepeatedFieldArrayLength(input, 178);
                        int i15 = this.rewardSMSInfo == null ? 0 : this.rewardSMSInfo.length;
                        RewardSMSInfo[] newArray15 = new RewardSMSInfo[(arrayLength15 + i15)];
                        if (i15 != 0) {
                            System.arraycopy(this.rewardSMSInfo, 0, newArray15, 0, i15);
                        }
                        while (i15 < newArray15.length - 1) {
                            newArray15[i15] = new RewardSMSInfo();
                            input.readMessage(newArray15[i15]);
                            input.readTag();
                            i15++;
                        }
                        newArray15[i15] = new RewardSMSInfo();
                        input.readMessage(newArray15[i15]);
                        this.rewardSMSInfo = newArray15;
                        continue;
                    case 186:
                        if (this.sensitiveWordsInfo == null) {
                            this.sensitiveWordsInfo = new SensitiveWordsInfo();
                        }
                        input.readMessage(this.sensitiveWordsInfo);
                        continue;
                    case 194:
                        // languageInfo also appends, so merging two responses concatenates their
                        // language lists instead of replacing them.
                        int arrayLength16 = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int i16 = this.languageInfo == null ? 0 : this.languageInfo.length;
                        LanguageInfo[] newArray16 = new LanguageInfo[(arrayLength16 + i16)];
                        if (i16 != 0) {
                            System.arraycopy(this.languageInfo, 0, newArray16, 0, i16);
                        }
                        while (i16 < newArray16.length - 1) {
                            newArray16[i16] = new LanguageInfo();
                            input.readMessage(newArray16[i16]);
                            input.readTag();
                            i16++;
                        }
                        newArray16[i16] = new LanguageInfo();
                        input.readMessage(newArray16[i16]);
                        this.languageInfo = newArray16;
                        continue;
                    case 200:
                        this.enableClub = input.readBool();
                        continue;
                    case 208:
                        this.matchFilterPrice = input.readInt32();
                        continue;
                    case 216:
                        this.logPurchaseType = input.readInt32();
                        continue;
                    case 226:
                        if (this.liveRatingInfo == null) {
                            this.liveRatingInfo = new LiveRatingInfo();
                        }
                        input.readMessage(this.liveRatingInfo);
                        continue;
                    case 232:
                        this.about = input.readBool();
                        continue;
                    case 242:
                        if (this.multiGreetInfo == null) {
                            this.multiGreetInfo = new MultiGreetInfo();
                        }
                        input.readMessage(this.multiGreetInfo);
                        continue;
                    case 248:
                        this.logPurchaseVerify = input.readBool();
                        continue;
                    case 256:
                        this.logOtherPurchase = input.readBool();
                        continue;
                    case 266:
                        // Tags from 266 onward are fields 33 and above. The gap between 282 and
                        // 298 is field 36, which falls through to the default branch.
                        if (this.ratingInfo == null) {
                            this.ratingInfo = new RatingInfo();
                        }
                        input.readMessage(this.ratingInfo);
                        continue;
                    case 274:
                        if (this.phoneBindedReward == null) {
                            this.phoneBindedReward = new PhoneBindRewardInfo();
                        }
                        input.readMessage(this.phoneBindedReward);
                        continue;
                    case 282:
                        if (this.veegoTabInfo == null) {
                            this.veegoTabInfo = new VeegoTabInfo();
                        }
                        input.readMessage(this.veegoTabInfo);
                        continue;
                    case 298:
                        if (this.sensitiveRegexInfo == null) {
                            this.sensitiveRegexInfo = new SensitiveRegexInfo();
                        }
                        input.readMessage(this.sensitiveRegexInfo);
                        continue;
                    case 306:
                        if (this.complainInfo == null) {
                            this.complainInfo = new ComplainInfo();
                        }
                        input.readMessage(this.complainInfo);
                        continue;
                    case 312:
                        this.manualRechargeEnable = input.readBool();
                        continue;
                    // 416, 424 and 432 are fields 52, 53 and 54 as varints.
                    case 416:
                        this.primeFeaturesEnable = input.readInt32();
                        continue;
                    case 424:
                        this.primeRequireGems = input.readInt32();
                        continue;
                    case 432:
                        this.starCallExtraGems = input.readInt32();
                        continue;
                    default:
                        // Anything not listed, including a known field number sent with an
                        // unexpected wire type, is skipped here instead of being assigned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Starts from a fresh instance, so repeated fields begin empty and only the given bytes
         * contribute.
         */
        public static MainInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MainInfoResponse(), data);
        }

        public static MainInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MainInfoResponse().mergeFrom(input);
        }
    private static volatile MainInfoResponse[] _emptyArray;
    public static MainInfoResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MainInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public MainInfoResponse() {
      clear();
    }

    /**
     * Resets every field to its proto3 default and empties the repeated fields.
     */
    public MainInfoResponse clear() {
      status = 0;
      ttl = 0;
      // clientIp, publicKeyMd5 and guideVideoUrl must stay non-null, because writeTo calls equals
      // on them.
      clientIp = "";
      freeMsgs = 0;
      serverTime = 0L;
      publicKeyMd5 = "";
      guideVideoUrl = "";
      autoReport = null;
      accountInfo = null;
      iabSkus = IabSku.emptyArray();
      propCategories = PropCategory.emptyArray();
      materialCategories = MaterialCategory.emptyArray();
      workInfo = null;
      componentInfo = null;
      enableManualRecahrge = false;
      thirdPartyPayment = false;
      sight = false;
      // A shared empty int array is used, so no allocation happens per instance.
      privacyMsgPrice = WireFormatNano.EMPTY_INT_ARRAY;
      authorizationType = 0;
      blockInfo = null;
      enableVipChat = false;
      rewardSMSInfo = RewardSMSInfo.emptyArray();
      sensitiveWordsInfo = null;
      languageInfo = LanguageInfo.emptyArray();
      enableClub = false;
      matchFilterPrice = 0;
      logPurchaseType = 0;
      liveRatingInfo = null;
      about = false;
      multiGreetInfo = null;
      logPurchaseVerify = false;
      logOtherPurchase = false;
      ratingInfo = null;
      phoneBindedReward = null;
      veegoTabInfo = null;
      sensitiveRegexInfo = null;
      complainInfo = null;
      manualRechargeEnable = false;
      primeFeaturesEnable = 0;
      primeRequireGems = 0;
      starCallExtraGems = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields are written in ascending field-number order; numbers 36 and 40 through 51 are not
     * used.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // status is written even when it is 0, so an all-default response still serializes to 2
      // bytes: tag 8 and value 0.
      output.writeInt32(1, this.status);
      if (this.ttl != 0) {
        output.writeInt32(2, this.ttl);
      }
      if (!this.clientIp.equals("")) {
        output.writeString(3, this.clientIp);
      }
      if (this.freeMsgs != 0) {
        output.writeInt32(4, this.freeMsgs);
      }
      if (this.serverTime != 0L) {
        output.writeInt64(5, this.serverTime);
      }
      if (!this.publicKeyMd5.equals("")) {
        output.writeString(6, this.publicKeyMd5);
      }
      if (!this.guideVideoUrl.equals("")) {
        output.writeString(7, this.guideVideoUrl);
      }
      if (this.autoReport != null) {
        output.writeMessage(8, this.autoReport);
      }
      if (this.accountInfo != null) {
        output.writeMessage(9, this.accountInfo);
      }
      // One tag is written per element; an empty list emits nothing, so after parsing it reads
      // back as empty.
      if (this.iabSkus != null && this.iabSkus.length > 0) {
        for (int i = 0; i < this.iabSkus.length; i++) {
          IabSku element = this.iabSkus[i];
          if (element != null) {
            output.writeMessage(10, element);
          }
        }
      }
      if (this.propCategories != null && this.propCategories.length > 0) {
        for (int i = 0; i < this.propCategories.length; i++) {
          PropCategory element = this.propCategories[i];
          if (element != null) {
            output.writeMessage(11, element);
          }
        }
      }
      if (this.materialCategories != null && this.materialCategories.length > 0) {
        for (int i = 0; i < this.materialCategories.length; i++) {
          MaterialCategory element = this.materialCategories[i];
          if (element != null) {
            output.writeMessage(12, element);
          }
        }
      }
      if (this.workInfo != null) {
        output.writeMessage(13, this.workInfo);
      }
      if (this.componentInfo != null) {
        output.writeMessage(14, this.componentInfo);
      }
      if (this.enableManualRecahrge != false) {
        output.writeBool(15, this.enableManualRecahrge);
      }
      // From field 16 on, tags take two bytes, because 16 × 8 = 128 exceeds the one-byte varint
      // limit of 127.
      if (this.thirdPartyPayment != false) {
        output.writeBool(16, this.thirdPartyPayment);
      }
      if (this.sight != false) {
        output.writeBool(17, this.sight);
      }
      // The ints are written unpacked, one tag per value; field 18's tag is 144 (18 × 8), so each
      // price costs a 2-byte tag plus its varint.
      if (this.privacyMsgPrice != null && this.privacyMsgPrice.length > 0) {
        for (int i = 0; i < this.privacyMsgPrice.length; i++) {
          output.writeInt32(18, this.privacyMsgPrice[i]);
        }
      }
      if (this.authorizationType != 0) {
        output.writeInt32(19, this.authorizationType);
      }
      if (this.blockInfo != null) {
        output.writeMessage(20, this.blockInfo);
      }
      if (this.enableVipChat != false) {
        output.writeBool(21, this.enableVipChat);
      }
      if (this.rewardSMSInfo != null && this.rewardSMSInfo.length > 0) {
        for (int i = 0; i < this.rewardSMSInfo.length; i++) {
          RewardSMSInfo element = this.rewardSMSInfo[i];
          if (element != null) {
            output.writeMessage(22, element);
          }
        }
      }
      if (this.sensitiveWordsInfo != null) {
        output.writeMessage(23, this.sensitiveWordsInfo);
      }
      if (this.languageInfo != null && this.languageInfo.length > 0) {
        for (int i = 0; i < this.languageInfo.length; i++) {
          LanguageInfo element = this.languageInfo[i];
          if (element != null) {
            output.writeMessage(24, element);
          }
        }
      }
      if (this.enableClub != false) {
        output.writeBool(25, this.enableClub);
      }
      if (this.matchFilterPrice != 0) {
        output.writeInt32(26, this.matchFilterPrice);
      }
      if (this.logPurchaseType != 0) {
        output.writeInt32(27, this.logPurchaseType);
      }
      if (this.liveRatingInfo != null) {
        output.writeMessage(28, this.liveRatingInfo);
      }
      if (this.about != false) {
        output.writeBool(29, this.about);
      }
      if (this.multiGreetInfo != null) {
        output.writeMessage(30, this.multiGreetInfo);
      }
      if (this.logPurchaseVerify != false) {
        output.writeBool(31, this.logPurchaseVerify);
      }
      if (this.logOtherPurchase != false) {
        output.writeBool(32, this.logOtherPurchase);
      }
      if (this.ratingInfo != null) {
        output.writeMessage(33, this.ratingInfo);
      }
      if (this.phoneBindedReward != null) {
        output.writeMessage(34, this.phoneBindedReward);
      }
      if (this.veegoTabInfo != null) {
        output.writeMessage(35, this.veegoTabInfo);
      }
      if (this.sensitiveRegexInfo != null) {
        output.writeMessage(37, this.sensitiveRegexInfo);
      }
      if (this.complainInfo != null) {
        output.writeMessage(38, this.complainInfo);
      }
      if (this.manualRechargeEnable != false) {
        output.writeBool(39, this.manualRechargeEnable);
      }
      // Field 52's tag is 416 (52 × 8), which still fits in two bytes.
      if (this.primeFeaturesEnable != 0) {
        output.writeInt32(52, this.primeFeaturesEnable);
      }
      if (this.primeRequireGems != 0) {
        output.writeInt32(53, this.primeRequireGems);
      }
      if (this.starCallExtraGems != 0) {
        output.writeInt32(54, this.starCallExtraGems);
      }
      // The base writeTo runs after all fields, so anything it emits follows field 54.
      super.writeTo(output);
    }

    public static final Parcelable.Creator<MainInfoResponse> CREATOR = new ParcelableMessageNanoCreator<>(
    		MainInfoResponse.class);
}

    final class MainInfoRequest extends ParcelableMessageNano {
        /**
         * Volatile so the double-checked initialisation in emptyArray publishes a fully built
         * array to other threads.
         */
        private static volatile MainInfoRequest[] _emptyArray;
        /**
         * Parcelable support goes through the message's serialized bytes, so whatever writeTo and
         * mergeFrom agree on is what survives a Parcel round trip.
         */
        public static final Parcelable.Creator<MainInfoRequest> CREATOR = new ParcelableMessageNanoCreator<>(MainInfoRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        /**
         * Returns one shared zero-length array, created on first use under the library-wide
         * lazy-init lock. Callers can use it as an empty repeated field without a new allocation
         * each time.
         */
        public static MainInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MainInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MainInfoRequest() {
            clear();
        }

        /**
         * Resets every field to its unset value and returns this for chaining. A cachedSize of -1
         * marks the serialized size as not yet computed, so the next size query recomputes it.
         */
        public final MainInfoRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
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
            return this.userInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo) : size;
        }

        @Override
        public final MainInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unknown fields are skipped so that newer senders stay readable. A
                            // false result means an end-group tag was reached, so parsing of this
                            // message stops there.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // If the same field appears twice, the second occurrence is merged
                            // into the existing object instead of replacing it, as protobuf merge
                            // rules require.
                            if (this.userInfo == null) {
                                this.userInfo = new UserInfo();
                            }
                            input.readMessage(this.userInfo);
                        }
                    } else {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                    }
                } else {
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                }
            }
        }

        /**
         * Any malformed input surfaces as InvalidProtocolBufferNanoException. The stream overload
         * below lets the IOException from the reader propagate.
         */
        public static MainInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MainInfoRequest(), data);
        }

        public static MainInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MainInfoRequest().mergeFrom(input);
        }
    }

 // 登入
    public static final class LoginRequest extends
            ParcelableMessageNano {

        /**
         * This is volatile so that a thread reading it outside the lock still sees a fully built
         * array.
         */
        private static volatile LoginRequest[] _emptyArray;

        /**
         * Returns a single zero-length array per class, created on first use under the lock that
         * all messages share. Every caller gets the same instance, which is harmless because it
         * has no slots to change.
         */
        public static LoginRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public String openId;
        public String token;
        public int channel;
        public String jid;
        public String vcToken;

        public LoginRequest() {
            clear();
        }

        /**
         * Resets every field to the value that writeTo treats as absent: null messages, empty
         * strings and zero. String fields must never be null, because writeTo and
         * computeSerializedSize call equals on them. Setting cachedSize to -1 marks the stored
         * size as stale, so it is recomputed before the next write.
         */
        public LoginRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            openId = "";
            token = "";
            channel = 0;
            jid = "";
            vcToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Field numbers 1 to 7 must match the tags in mergeFrom and the checks in
            // computeSerializedSize. A field written here but not counted there gives a wrong
            // length prefix when this message is nested in another.
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (!this.openId.equals("")) {
                output.writeString(3, this.openId);
            }
            if (!this.token.equals("")) {
                output.writeString(4, this.token);
            }
            // A channel of 0 is never sent, so the receiver sees 0 and unset as the same.
            if (this.channel != 0) {
                output.writeInt32(5, this.channel);
            }
            if (!this.jid.equals("")) {
                output.writeString(6, this.jid);
            }
            if (!this.vcToken.equals("")) {
                output.writeString(7, this.vcToken);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Each field adds its tag bytes plus its payload. For example, "abc" in field 3 costs
            // 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (!this.openId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.openId);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.token);
            }
            if (this.channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.channel);
            }
            if (!this.jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.jid);
            }
            if (!this.vcToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.vcToken);
            }
            return size;
        }

        @Override
        public LoginRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is the field number shifted left by 3, with the wire type in the low bits.
                // So 10 is field 1 as a length-delimited message, and 40 is field 5 as a varint. A
                // tag of 0 means the input or its current limit has ended.
                switch (tag) {
                    case 0:
                        return this;
                    // Default is listed first, but Java still tries every case label before it, so
                    // this branch runs only for tags that have no case. Unknown fields are
                    // skipped, and a false return ends parsing of this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing object is reused, so a second occurrence of field 1 merges
                        // into it instead of replacing it.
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
                        // String and scalar fields keep the last value seen on the wire.
                        this.openId = input.readString();
                        break;
                    }
                    case 34: {
                        this.token = input.readString();
                        break;
                    }
                    case 40: {
                        this.channel = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.jid = input.readString();
                        break;
                    }
                    case 58: {
                        this.vcToken = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
         */
        public static LoginRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginRequest(), data);
        }

        /**
         * Reads until readTag returns 0, so the input must end or be limited where this message
         * ends.
         */
        public static LoginRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new LoginRequest().mergeFrom(input);
        }

        /**
         * Lets the message be passed as a Parcelable, for example in an Intent or Bundle.
         */
        public static final Parcelable.Creator<LoginRequest> CREATOR = new ParcelableMessageNanoCreator<>(LoginRequest.class);
    }

    /**
     * Here status is always written. Every other field is written only when set.
     */
    public static final class LoginResponse extends
            ParcelableMessageNano {

        private static volatile LoginResponse[] _emptyArray;

        public static LoginResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;
        public UserInfo userInfo;
        public ComponentInfo componentInfo;
        public boolean sight;
        public LanguageInfo[] languageInfo;
        public boolean enableClub;
        public boolean about;
        public VeegoTabInfo veegoTabInfo;

        public LoginResponse() {
            clear();
        }

        public LoginResponse clear() {
            status = 0;
            userInfo = null;
            componentInfo = null;
            sight = false;
            languageInfo = LanguageInfo.emptyArray();
            enableClub = false;
            about = false;
            veegoTabInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Status is written even when it is 0, so it always costs at least 2 bytes. A negative
            // value is encoded as a 10-byte varint plus the tag byte, 11 bytes in all.
            output.writeInt32(1, this.status);
            if (this.userInfo != null) {
                output.writeMessage(2, this.userInfo);
            }
            if (this.componentInfo != null) {
                output.writeMessage(3, this.componentInfo);
            }
            // A false value is never written. A true value costs computeBoolSize(4, true), which
            // is 2 bytes.
            if (this.sight) {
                output.writeBool(4, this.sight);
            }
            // Each non-null element becomes its own field-5 entry and null elements are dropped. A
            // parsed copy can therefore be shorter than the array that was written.
            if (this.languageInfo != null && this.languageInfo.length > 0) {
                for (int i = 0; i < this.languageInfo.length; i++) {
                    LanguageInfo element = this.languageInfo[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.enableClub) {
                output.writeBool(6, this.enableClub);
            }
            if (this.about) {
                output.writeBool(7, this.about);
            }
            if (this.veegoTabInfo != null) {
                output.writeMessage(8, this.veegoTabInfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
            }
            if (this.componentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.componentInfo);
            }
            if (this.sight) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.sight);
            }
            // This must skip the same null elements as writeTo, or the computed size will not
            // match the bytes written.
            if (this.languageInfo != null && this.languageInfo.length > 0) {
                for (int i = 0; i < this.languageInfo.length; i++) {
                    LanguageInfo element = this.languageInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.enableClub) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.enableClub);
            }
            if (this.about) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.about);
            }
            if (this.veegoTabInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.veegoTabInfo);
            }
            return size;
        }

        @Override
        public LoginResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                    case 26: {
                        if (this.componentInfo == null) {
                            this.componentInfo = new ComponentInfo();
                        }
                        input.readMessage(this.componentInfo);
                        break;
                    }
                    case 32: {
                        this.sight = input.readBool();
                        break;
                    }
                    case 42: {
                        // Counts the run of consecutive field-5 tags, including the one just read,
                        // and leaves the input position where it was. The count is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        // New entries are appended after any already present, so merging twice
                        // concatenates the lists. For example, 2 existing entries plus a run of 3
                        // give an array of 5.
                        int i = this.languageInfo == null ? 0 : this.languageInfo.length;
                        LanguageInfo[] newArray = new LanguageInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.languageInfo, 0, newArray, 0, i);
                        }
                        // Reads every entry except the last, and after each one consumes the
                        // field-5 tag that starts the next. The last entry skips readTag so that
                        // the outer loop reads whatever tag follows the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LanguageInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new LanguageInfo();
                        input.readMessage(newArray[i]);
                        // The array is assigned only after every entry has been read. An
                        // IOException partway through therefore leaves the previous array in
                        // place.
                        this.languageInfo = newArray;
                        break;
                    }
                    case 48: {
                        this.enableClub = input.readBool();
                        break;
                    }
                    case 56: {
                        this.about = input.readBool();
                        break;
                    }
                    case 66: {
                        if (this.veegoTabInfo == null) {
                            this.veegoTabInfo = new VeegoTabInfo();
                        }
                        input.readMessage(this.veegoTabInfo);
                        break;
                    }
                }
            }
        }

        public static LoginResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginResponse(), data);
        }

        public static LoginResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new LoginResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<LoginResponse> CREATOR = new ParcelableMessageNanoCreator<>(LoginResponse.class);
    }

    /**
     * Unlike the other requests here, fields 4 to 6 are sent even when they hold their defaults.
     */
    public static final class CheckRegisterRequest extends ParcelableMessageNano {

        private static volatile CheckRegisterRequest[] _emptyArray;

        public static CheckRegisterRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckRegisterRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public String jid;
        public String openId;
        public String token;
        public int channel;

        public CheckRegisterRequest() {
            clear();
        }

        public CheckRegisterRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            jid = "";
            openId = "";
            token = "";
            channel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (!this.jid.equals("")) {
                output.writeString(3, this.jid);
            }
            // openId, token and channel are always written, even when empty or zero
            output.writeString(4, this.openId);
            output.writeString(5, this.token);
            output.writeInt32(6, this.channel);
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
            if (!this.jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.jid);
            }
            // This must mirror the unconditional writes. An empty openId still costs 2 bytes (tag
            // and zero length), and a channel of 0 also costs 2.
            size += CodedOutputByteBufferNano.computeStringSize(4, this.openId);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.token);
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.channel);
            return size;
        }

        @Override
        public CheckRegisterRequest mergeFrom(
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
                        this.jid = input.readString();
                        break;
                    }
                    case 34: {
                        this.openId = input.readString();
                        break;
                    }
                    case 42: {
                        this.token = input.readString();
                        break;
                    }
                    case 48: {
                        this.channel = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static CheckRegisterRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckRegisterRequest(), data);
        }

        public static CheckRegisterRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new CheckRegisterRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<CheckRegisterRequest> CREATOR = new ParcelableMessageNanoCreator<>(CheckRegisterRequest.class);
    }

    public static final class CheckRegisterResponse extends ParcelableMessageNano {

        private static volatile CheckRegisterResponse[] _emptyArray;

        public static CheckRegisterResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckRegisterResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;
        public boolean hasRegister;
        public UserInfo userInfo;
        public ComponentInfo componentInfo;

        public CheckRegisterResponse() {
            clear();
        }

        public CheckRegisterResponse clear() {
            status = 0;
            hasRegister = false;
            userInfo = null;
            componentInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Status is sent even when it is 0, so it is present in every encoded reply.
            output.writeInt32(1, this.status);
            if (this.hasRegister) {
                output.writeBool(2, this.hasRegister);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            if (this.componentInfo != null) {
                output.writeMessage(4, this.componentInfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.hasRegister) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.hasRegister);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            if (this.componentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.componentInfo);
            }
            return size;
        }

        @Override
        public CheckRegisterResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                    // A false value never arrives, because writeTo omits it, so absence also means
                    // false.
                    case 16: {
                        this.hasRegister = input.readBool();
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
                        if (this.componentInfo == null) {
                            this.componentInfo = new ComponentInfo();
                        }
                        input.readMessage(this.componentInfo);
                        break;
                    }
                }
            }
        }

        public static CheckRegisterResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckRegisterResponse(), data);
        }

        public static CheckRegisterResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new CheckRegisterResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<CheckRegisterResponse> CREATOR = new ParcelableMessageNanoCreator<>(CheckRegisterResponse.class);
    }

    public static final class LogoutRequest extends ParcelableMessageNano {

        private static volatile LogoutRequest[] _emptyArray;

        public static LogoutRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogoutRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String fcmToken;

        public LogoutRequest() {
            clear();
        }

        /**
         * Set fcmToken to "" rather than null when there is no token.
         */
        public LogoutRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            fcmToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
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
            // An empty fcmToken is not sent, so the receiver sees it as unset.
            if (!this.fcmToken.equals("")) {
                output.writeString(4, this.fcmToken);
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
            if (!this.fcmToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.fcmToken);
            }
            return size;
        }

        @Override
        public LogoutRequest mergeFrom(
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
                        this.fcmToken = input.readString();
                        break;
                    }
                }
            }
        }

        public static LogoutRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogoutRequest(), data);
        }

        public static LogoutRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new LogoutRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<LogoutRequest> CREATOR = new ParcelableMessageNanoCreator<>(LogoutRequest.class);
    }

    /**
     * The only field is status, and it is always written, so the encoded message is never empty. A
     * status of 0 gives 2 bytes: tag 8 and then 0.
     */
    public static final class LogoutResponse extends
            ParcelableMessageNano {

        private static volatile LogoutResponse[] _emptyArray;

        public static LogoutResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogoutResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;

        public LogoutResponse() {
            clear();
        }

        public LogoutResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Like the other responses, this writes status unconditionally. computeSerializedSize
            // below must keep counting it the same way.
            output.writeInt32(1, this.status);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            return size;
        }

        @Override
        public LogoutResponse mergeFrom(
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
                        this.status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static LogoutResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogoutResponse(), data);
        }

        public static LogoutResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new LogoutResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<LogoutResponse> CREATOR = new ParcelableMessageNanoCreator<>(LogoutResponse.class);
    }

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

    /**
     * Account message with six fields, two of them embedded messages. Every field is omitted when
     * empty or null.
     */
    final class AccountInfo extends ParcelableMessageNano {
        private static volatile AccountInfo[] _emptyArray;

        /**
         * Double-checked locking. The volatile field lets callers skip the lock once the shared
         * zero-length array exists, and the second null check under the lock stops two threads
         * from each creating one.
         */
        public static AccountInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String jid;
        public UserAccount userAccount;
        public AnchorAccount anchorAccount;
        public String id;
        public String passwd;
        public String phone;

        public AccountInfo() {
            clear();
        }

        /**
         * Resets every field to its default: an empty string for text and null for embedded
         * messages. writeTo skips all of these, so a cleared AccountInfo serializes to zero bytes.
         */
        public final AccountInfo clear() {
            jid = "";
            userAccount = null;
            anchorAccount = null;
            id = "";
            passwd = "";
            phone = "";
            // -1 marks the cached serialized size as not yet computed, so it is recomputed after
            // the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings and null messages are left off the wire. On reading, a missing field
            // keeps the default from clear(), so "" and absent cannot be told apart.
            if (!this.jid.equals("")) {
                output.writeString(1, this.jid);
            }
            if (this.userAccount != null) {
                output.writeMessage(2, this.userAccount);
            }
            if (this.anchorAccount != null) {
                output.writeMessage(3, this.anchorAccount);
            }
            if (!this.id.equals("")) {
                output.writeString(4, this.id);
            }
            if (!this.passwd.equals("")) {
                output.writeString(5, this.passwd);
            }
            if (!this.phone.equals("")) {
                output.writeString(6, this.phone);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This must count exactly the fields writeTo writes, under the same conditions.
            // Otherwise the cached size will not match the bytes written, and the length prefix of
            // any enclosing message will be wrong.
            int size = super.computeSerializedSize();
            if (!this.jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.jid);
            }
            if (this.userAccount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.userAccount);
            }
            if (this.anchorAccount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.anchorAccount);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.id);
            }
            if (!this.passwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.passwd);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.phone);
            }

            return size;
        }

        @Override
        public final AccountInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // mergeFrom does not clear first. Fields absent from the input keep their current
            // values, and a scalar field seen twice keeps the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    // Each case value is the field number shifted left by three plus the wire
                    // type. For example, 10 is field 1 with type 2 (length-delimited), 18 is field
                    // 2, and 50 is field 6. Any change to a field number or type in writeTo must
                    // be mirrored here, or the field falls through to the unknown-field branch.
                    case 10:
                        this.jid = input.readString();
                        break;
                    case 18:
                        // A repeated embedded message is merged into the existing instance instead
                        // of replacing it.
                        if (this.userAccount == null) {
                            this.userAccount = new UserAccount();
                        }
                        input.readMessage(this.userAccount);
                        break;
                    case 26:
                        if (this.anchorAccount == null) {
                            this.anchorAccount = new AnchorAccount();
                        }
                        input.readMessage(this.anchorAccount);
                        break;
                    case 34:
                        this.id = input.readString();
                        break;
                    case 42:
                        this.passwd = input.readString();
                        break;
                    case 50:
                        this.phone = input.readString();
                        break;
                    // Unknown field numbers are skipped, so a sender with extra fields can still
                    // be read. parseUnknownField returns false on an end-group tag, which also
                    // ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * This starts from a fresh, cleared instance, so no earlier state carries over. Malformed
         * bytes raise InvalidProtocolBufferNanoException.
         */
        public static AccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountInfo(), data);
        }

        public static AccountInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AccountInfo().mergeFrom(input);
        }

        /**
         * Android looks up a static field named exactly CREATOR to rebuild a Parcelable, so this
         * name must not change.
         */
        public final static Parcelable.Creator<AccountInfo> CREATOR = new ParcelableMessageNanoCreator<>(AccountInfo.class);
    }

    /**
     * User message. Fields 1 to 4 are always written, and fields 5 and 6 only when non-empty.
     */
    final class UserInfo extends ParcelableMessageNano {
        private static volatile UserInfo[] _emptyArray;

        public static UserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public String jid;
        public String vcToken;
        public int role;
        public String passwd;
        public String phone;

        public UserInfo() {
            clear();
        }

        public final UserInfo clear() {
            id = "";
            jid = "";
            vcToken = "";
            role = 0;
            passwd = "";
            phone = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 4 are written even when empty or zero, unlike fields 5 and 6, so a
            // reader always sees them. computeSerializedSize makes the same choice field by field.
            output.writeString(1, this.id);
            output.writeString(2, this.jid);
            output.writeString(3, this.vcToken);
            output.writeInt32(4, this.role);
            if (!this.passwd.equals("")) {
                output.writeString(5, this.passwd);
            }
            if (!this.phone.equals("")) {
                output.writeString(6, this.phone);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.jid);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.vcToken);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.role);
            if (!this.passwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.passwd);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.phone);
            }

            return size;
        }

        @Override
        public final UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.jid = input.readString();
                        break;
                    case 26:
                        this.vcToken = input.readString();
                        break;
                    // 32 is field 4 shifted left by three with wire type 0 (varint), so role is
                    // read as a varint, not as a length-delimited value.
                    case 32:
                        this.role = input.readInt32();
                        break;
                    case 42:
                        this.passwd = input.readString();
                        break;
                    case 50:
                        this.phone = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }

        public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserInfo().mergeFrom(input);
        }

        public final static Parcelable.Creator<UserInfo> CREATOR = new ParcelableMessageNanoCreator<>(UserInfo.class);
    }

    /**
     * Device message with 21 fields. Fields 20 and 21 are doubles on the fixed 64-bit wire type,
     * and the rest are strings or int32 varints.
     */
    final class DeviceInfo extends ParcelableMessageNano {
        private static volatile DeviceInfo[] _emptyArray;

        public static DeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String osName;
        public String deviceCountry;
        public String localLanguage;
        public String networkCountry;
        public String configLanguage;
        public String osVersion;
        public String deviceVendor;
        public String deviceModel;
        public String fingerprint;
        public String deviceFamily;
        public String carrier;
        public String imei;
        public String androidId;
        public int sdkInt;
        public String gaid;
        public String idfa;
        public String idfv;
        public String timezoneId;
        public int timezoneOffset;
        public double longitude;
        public double latitude;

        public DeviceInfo() {
            clear();
        }

        public final DeviceInfo clear() {
            osName = "";
            deviceCountry = "";
            localLanguage = "";
            networkCountry = "";
            configLanguage = "";
            osVersion = "";
            deviceVendor = "";
            deviceModel = "";
            fingerprint = "";
            deviceFamily = "";
            carrier = "";
            imei = "";
            androidId = "";
            sdkInt = 0;
            gaid = "";
            idfa = "";
            idfv = "";
            timezoneId = "";
            timezoneOffset = 0;
            longitude = 0.0;
            latitude = 0.0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 5 are always written, even when empty. Fields 18 and 19 below are always
            // written too. All other fields are written only when they differ from their default.
            output.writeString(1, this.osName);
            output.writeString(2, this.deviceCountry);
            output.writeString(3, this.localLanguage);
            output.writeString(4, this.networkCountry);
            output.writeString(5, this.configLanguage);
            if (!this.osVersion.equals("")) {
                output.writeString(6, this.osVersion);
            }
            if (!this.deviceVendor.equals("")) {
                output.writeString(7, this.deviceVendor);
            }
            if (!this.deviceModel.equals("")) {
                output.writeString(8, this.deviceModel);
            }
            if (!this.fingerprint.equals("")) {
                output.writeString(9, this.fingerprint);
            }
            if (!this.deviceFamily.equals("")) {
                output.writeString(10, this.deviceFamily);
            }
            if (!this.carrier.equals("")) {
                output.writeString(11, this.carrier);
            }
            if (!this.imei.equals("")) {
                output.writeString(12, this.imei);
            }
            if (!this.androidId.equals("")) {
                output.writeString(13, this.androidId);
            }
            // A zero sdkInt is not sent, so a reader cannot tell 0 from missing.
            if (this.sdkInt != 0) {
                output.writeInt32(14, this.sdkInt);
            }
            if (!this.gaid.equals("")) {
                output.writeString(15, this.gaid);
            }
            if (!this.idfa.equals("")) {
                output.writeString(16, this.idfa);
            }
            if (!this.idfv.equals("")) {
                output.writeString(17, this.idfv);
            }
            output.writeString(18, this.timezoneId);
            // Written even when 0. A negative value is sign-extended to 64 bits as a varint and
            // takes ten bytes plus the tag.
            output.writeInt32(19, this.timezoneOffset);
            // This compares bit patterns rather than using !=, so -0.0 is still written, because
            // its bits differ from those of 0.0. Only a positive zero is left off the wire.
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(20, this.longitude);
            }
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(21, this.latitude);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.osName);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceCountry);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.localLanguage);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.networkCountry);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.configLanguage);
            if (!this.osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.osVersion);
            }
            if (!this.deviceVendor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.deviceVendor);
            }
            if (!this.deviceModel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.deviceModel);
            }
            if (!this.fingerprint.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.fingerprint);
            }
            if (!this.deviceFamily.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.deviceFamily);
            }
            if (!this.carrier.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.carrier);
            }
            if (!this.imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.imei);
            }
            if (!this.androidId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.androidId);
            }
            if (this.sdkInt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.sdkInt);
            }
            if (!this.gaid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.gaid);
            }
            if (!this.idfa.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.idfa);
            }
            if (!this.idfv.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.idfv);
            }
            size += CodedOutputByteBufferNano.computeStringSize(18, this.timezoneId);
            size += CodedOutputByteBufferNano.computeInt32Size(19, this.timezoneOffset);
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(20, this.longitude);
            }
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(21, this.latitude);
            }

            return size;
        }

        @Override
        public final DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.osName = input.readString();
                        break;
                    case 18:
                        this.deviceCountry = input.readString();
                        break;
                    case 26:
                        this.localLanguage = input.readString();
                        break;
                    case 34:
                        this.networkCountry = input.readString();
                        break;
                    case 42:
                        this.configLanguage = input.readString();
                        break;
                    case 50:
                        this.osVersion = input.readString();
                        break;
                    case 58:
                        this.deviceVendor = input.readString();
                        break;
                    case 66:
                        this.deviceModel = input.readString();
                        break;
                    case 74:
                        this.fingerprint = input.readString();
                        break;
                    case 82:
                        this.deviceFamily = input.readString();
                        break;
                    case 90:
                        this.carrier = input.readString();
                        break;
                    case 98:
                        this.imei = input.readString();
                        break;
                    case 106:
                        this.androidId = input.readString();
                        break;
                    case 112:
                        this.sdkInt = input.readInt32();
                        break;
                    case 122:
                        this.gaid = input.readString();
                        break;
                    // From field 16 on, the tag no longer fits in one varint byte: 16 shifted left
                    // by three plus 2 is 130, which takes two bytes on the wire.
                    case 130:
                        this.idfa = input.readString();
                        break;
                    case 138:
                        this.idfv = input.readString();
                        break;
                    case 146:
                        this.timezoneId = input.readString();
                        break;
                    case 152:
                        this.timezoneOffset = input.readInt32();
                        break;
                    // Tag 161 is field 20 shifted left by three (160) plus wire type 1, the fixed
                    // 64-bit type used for doubles. Latitude's 169 is 168 plus 1 in the same way.
                    // Changing either double to another type means changing these tags too.
                    case 161:
                        this.longitude = input.readDouble();
                        break;
                    case 169:
                        this.latitude = input.readDouble();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }

        public static DeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }

        public final static Parcelable.Creator<DeviceInfo> CREATOR = new ParcelableMessageNanoCreator<>(DeviceInfo.class);
    }

    /**
     * Client message. Fields 1 to 5 are always written, and fields 6 to 11 only when not at their
     * default.
     */
    final class ClientInfo extends ParcelableMessageNano {
        private static volatile ClientInfo[] _emptyArray;

        public static ClientInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String pkgName;
        public String versionName;
        public int versionCode;
        public String channel;
        public String signatureMD5;
        public String installerPackageName;
        public int userGroupId;
        public String channelNetwork;
        public String channelCampaign;
        public String channelAdGroup;
        public int rechargePrizeAble;

        public ClientInfo() {
            clear();
        }

        public final ClientInfo clear() {
            pkgName = "";
            versionName = "";
            versionCode = 0;
            channel = "";
            signatureMD5 = "";
            installerPackageName = "";
            userGroupId = 0;
            channelNetwork = "";
            channelCampaign = "";
            channelAdGroup = "";
            rechargePrizeAble = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.pkgName);
            output.writeString(2, this.versionName);
            // Written even when 0. A negative value takes ten bytes as a varint.
            output.writeInt32(3, this.versionCode);
            output.writeString(4, this.channel);
            output.writeString(5, this.signatureMD5);
            if (!this.installerPackageName.equals("")) {
                output.writeString(6, this.installerPackageName);
            }
            if (this.userGroupId != 0) {
                output.writeInt32(7, this.userGroupId);
            }
            if (!this.channelNetwork.equals("")) {
                output.writeString(8, this.channelNetwork);
            }
            if (!this.channelCampaign.equals("")) {
                output.writeString(9, this.channelCampaign);
            }
            if (!this.channelAdGroup.equals("")) {
                output.writeString(10, this.channelAdGroup);
            }
            // Zero is the default after clear(), so it is not sent, and a reader sees 0 either
            // way.
            if (this.rechargePrizeAble != 0) {
                output.writeInt32(11, this.rechargePrizeAble);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pkgName);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.versionName);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.versionCode);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.channel);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.signatureMD5);
            if (!this.installerPackageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.installerPackageName);
            }
            if (this.userGroupId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.userGroupId);
            }
            if (!this.channelNetwork.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.channelNetwork);
            }
            if (!this.channelCampaign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.channelCampaign);
            }
            if (!this.channelAdGroup.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.channelAdGroup);
            }
            if (this.rechargePrizeAble != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.rechargePrizeAble);
            }

            return size;
        }

        @Override
        public final ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.pkgName = input.readString();
                        break;
                    case 18:
                        this.versionName = input.readString();
                        break;
                    case 24:
                        this.versionCode = input.readInt32();
                        break;
                    case 34:
                        this.channel = input.readString();
                        break;
                    case 42:
                        this.signatureMD5 = input.readString();
                        break;
                    case 50:
                        this.installerPackageName = input.readString();
                        break;
                    case 56:
                        this.userGroupId = input.readInt32();
                        break;
                    case 66:
                        this.channelNetwork = input.readString();
                        break;
                    case 74:
                        this.channelCampaign = input.readString();
                        break;
                    case 82:
                        this.channelAdGroup = input.readString();
                        break;
                    case 88:
                        this.rechargePrizeAble = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        public final static Parcelable.Creator<ClientInfo> CREATOR = new ParcelableMessageNanoCreator<>(ClientInfo.class);
    }

    final class PaymentOrderResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<PaymentOrderResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                PaymentOrderResponse.class);

        private static volatile PaymentOrderResponse[] _emptyArray;

        public static PaymentOrderResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaymentOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        public PaymentOrderResponse() {
            clear();
        }

        public PaymentOrderResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            return size;
        }

        @Override
        public PaymentOrderResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static PaymentOrderResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaymentOrderResponse(), data);
        }

        public static PaymentOrderResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new PaymentOrderResponse().mergeFrom(input);
        }
    }

    final class OrderDetail extends ParcelableMessageNano {
        public static final Parcelable.Creator<OrderDetail> CREATOR = new ParcelableMessageNanoCreator<>(
                OrderDetail.class);

        private static volatile OrderDetail[] _emptyArray;

        public static OrderDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderDetail() {
            clear();
        }

        public OrderDetail clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public OrderDetail mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OrderDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderDetail(), data);
        }

        public static OrderDetail parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new OrderDetail().mergeFrom(input);
        }
    }

    final class RecommendFriendListResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RecommendFriendListResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                RecommendFriendListResponse.class);

        private static volatile RecommendFriendListResponse[] _emptyArray;

        public static RecommendFriendListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecommendFriendListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecommendFriendListResponse() {
            clear();
        }

        public RecommendFriendListResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public RecommendFriendListResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RecommendFriendListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendFriendListResponse(), data);
        }

        public static RecommendFriendListResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new RecommendFriendListResponse().mergeFrom(input);
        }
    }
}
