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
 * Container for the nano protobuf message classes of the migrate-code, migrate and auto-greet
 * calls; each class writes, sizes and parses its own fields.
 */
public interface VCProto {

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
}
