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

/**
 * Groups the request and response messages of one protocol as nested protobuf-nano classes. Each
 * class writes, sizes and parses the same field numbers, so a field number has to change in all
 * three places together.
 */
public interface VCProto {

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

}
