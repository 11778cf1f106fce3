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

public interface VCProto {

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
}
