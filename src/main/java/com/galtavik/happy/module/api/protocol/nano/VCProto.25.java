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
}
