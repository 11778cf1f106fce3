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
 * Holds the nested message classes. Each one reads and writes the protobuf wire format by field
 * number, so field numbers and wire types must stay the same on both ends.
 */
public interface VCProto {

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
}
