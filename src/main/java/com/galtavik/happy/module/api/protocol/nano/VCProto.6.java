package com.galtavik.happy.module.api.protocol.nano;

import com.google.protobuf.nano.android.ParcelableMessageNano;

public interface VCProto {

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

}
