package com.galtavik.happy.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * These are nano protobuf message classes. In each mergeFrom, a case label is a wire tag equal to
 * the field number times 8 plus the wire type. Type 0 is a varint int, and type 2 is a
 * length-delimited string or nested message. For example, 10 is field 1 as type 2, and 40 is field
 * 5 as type 0.
 */
public interface VCProto {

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
}
