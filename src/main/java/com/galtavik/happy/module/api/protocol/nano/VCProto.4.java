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

public interface VCProto {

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

}
