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
 * Unless a comment says otherwise, each message writes a field only when it differs from the value
 * clear() sets. A reader that finds a field missing therefore sees that default, and cannot tell
 * it apart from a value that was sent.
 */
public interface VCProto {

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
}
