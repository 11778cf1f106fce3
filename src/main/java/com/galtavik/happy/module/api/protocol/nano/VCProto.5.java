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
 * VCProto only groups message classes. Types declared inside an interface are implicitly public
 * and static, so each one can be created without an outer instance.
 */
public interface VCProto {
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

}
