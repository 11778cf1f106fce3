package com.galtavik.happy.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public interface VCProto {

    /**
     * Request message: optional client, device and user info, repeated SIM entries and gpCurrency.
     * Nested messages stay null until set or parsed.
     */
    final class PaymentChannelsRequest extends ParcelableMessageNano {
        private static volatile PaymentChannelsRequest[] _emptyArray;
        /**
         * Lets instances pass through a Parcel. ParcelableMessageNanoCreator rebuilds them from
         * their serialized bytes, so only what writeTo and mergeFrom handle survives the trip.
         */
        public static final Parcelable.Creator<PaymentChannelsRequest> CREATOR =
                new ParcelableMessageNanoCreator<>(PaymentChannelsRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public SimInfo[] simInfo;
        public String gpCurrency;

        /**
         * Shared zero-length array used as the default for repeated fields of this type.
         * Double-checked locking on the library lock, together with the volatile field, creates it
         * once even when several threads call this first. Being empty, it can be shared without
         * copying.
         */
        public static PaymentChannelsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaymentChannelsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PaymentChannelsRequest() {
            this.clear();
        }

        /**
         * Resets nested messages to null, repeated fields to shared empty arrays and strings to
         * "". Returns this for chaining.
         */
        public final PaymentChannelsRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.simInfo = SimInfo.emptyArray();
            this.gpCurrency = "";
            // -1 marks the cached size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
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

            int i;
            if (this.simInfo != null && this.simInfo.length > 0) {
                for (i = 0; i < this.simInfo.length; ++i) {
                    SimInfo element = this.simInfo[i];
                    // Null entries are skipped, so a reader gets a shorter array with no gaps.
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }

            // gpCurrency is written even when empty, unlike the empty-skipping strings in the
            // other messages. computeSerializedSize counts it unconditionally to match. An empty
            // value costs 2 bytes: tag 42 and a zero length.
            output.writeString(5, this.gpCurrency);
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

            if (this.simInfo != null && this.simInfo.length > 0) {
                for (int i = 0; i < this.simInfo.length; ++i) {
                    SimInfo element = this.simInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            size += CodedOutputByteBufferNano.computeStringSize(5, this.gpCurrency);
            return size;
        }

        @Override
        public final PaymentChannelsRequest mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            int tag;
            // readTag returns 0 at end of input, which ends the loop.
            while ((tag = input.readTag()) != 0) {
                // Tags are (field number << 3) | wire type. 10, 18, 26, 34 and 42 are fields 1 to
                // 5, each with wire type 2 (length-delimited).
                switch (tag) {
                    case 10: {
                        // An existing message is reused, so a second occurrence of field 1 merges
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
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }

                        input.readMessage(this.userInfo);
                        break;
                    }
                    case 34: {
                        // Counts how many entries with tag 34 (field 4, wire type 2) follow in a
                        // row, starting at the current one, and leaves the stream where it was.
                        // This lets the array be sized exactly in one pass. New entries go after
                        // any already held, so merging twice keeps both lists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int index = this.simInfo == null ? 0 : this.simInfo.length;
                        SimInfo[] newArray = new SimInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.simInfo, 0, newArray, 0, index);
                        }

                        // Each entry but the last is followed by readTag, which consumes the
                        // repeated tag of the next entry. The last is read without it, so the
                        // outer loop reads whatever tag follows the run. Merging 2 entries into an
                        // array of 1 gives a new array of 3 with the old entry at index 0.
                        while (index < newArray.length - 1) {
                            newArray[index] = new SimInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new SimInfo();
                        input.readMessage(newArray[index]);
                        this.simInfo = newArray;
                        break;
                    }
                    case 42: {
                        this.gpCurrency = input.readString();
                        break;
                    }
                    default: {
                        // Tags not listed here are handed to parseUnknownField. When it returns
                        // false, parsing stops and the fields read so far stay in place.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            return this;
        }

        public static PaymentChannelsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses into a fresh instance. Fields missing from data keep the defaults set by
            // clear.
            return mergeFrom(new PaymentChannelsRequest(), data);
        }

        public static PaymentChannelsRequest parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // The stream must be positioned at the first tag of this message. Reading goes on
            // until end of input or until an unknown tag is not accepted.
            return (new PaymentChannelsRequest()).mergeFrom(input);
        }
    }

    /**
     * Response message. Only status, isCache and targetFTCountryCode are scalars; the rest are
     * repeated fields that start empty.
     */
    final class PaymentChannelsResponse extends ParcelableMessageNano {
        private static volatile PaymentChannelsResponse[] _emptyArray;
        public static final Parcelable.Creator<PaymentChannelsResponse> CREATOR =
                new ParcelableMessageNanoCreator<>(PaymentChannelsResponse.class);
        public int status;
        public boolean isCache;
        public String[] paymentType;
        public FTCountry[] fTCountries;
        public String targetFTCountryCode;
        public CodaPInfo[] codaPInfos;
        public PTMPyInfo[] paytmPayInfo;

        public static PaymentChannelsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaymentChannelsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PaymentChannelsResponse() {
            this.clear();
        }

        /**
         * Repeated fields get shared empty arrays rather than null. The writers still check for
         * null, so a field set to null is written as an empty list.
         */
        public final PaymentChannelsResponse clear() {
            this.status = 0;
            this.isCache = false;
            this.paymentType = WireFormatNano.EMPTY_STRING_ARRAY;
            this.fTCountries = FTCountry.emptyArray();
            this.targetFTCountryCode = "";
            this.codaPInfos = CodaPInfo.emptyArray();
            this.paytmPayInfo = PTMPyInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // status is written even when 0, costing 2 bytes (tag 8 and value 0). A negative int32
            // takes 10 bytes as a varint.
            output.writeInt32(1, this.status);
            // Written only when true. A reader that sees nothing keeps the false set by clear.
            if (this.isCache) {
                output.writeBool(2, this.isCache);
            }

            int index;
            if (this.paymentType != null && this.paymentType.length > 0) {
                for (index = 0; index < this.paymentType.length; ++index) {
                    String element = this.paymentType[index];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }

            if (this.fTCountries != null && this.fTCountries.length > 0) {
                for (index = 0; index < this.fTCountries.length; ++index) {
                    FTCountry element = this.fTCountries[index];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }

            // An empty string is omitted, and a reader falls back to "" from clear. The field must
            // not be null, since calling equals on null throws NullPointerException.
            if (!this.targetFTCountryCode.equals("")) {
                output.writeString(5, this.targetFTCountryCode);
            }

            int i;
            if (this.codaPInfos != null && this.codaPInfos.length > 0) {
                for (i = 0; i < this.codaPInfos.length; ++i) {
                    CodaPInfo element = this.codaPInfos[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }

            if (this.paytmPayInfo != null && this.paytmPayInfo.length > 0) {
                for (i = 0; i < this.paytmPayInfo.length; ++i) {
                    PTMPyInfo element = this.paytmPayInfo[i];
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
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.isCache) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isCache);
            }

            int dataCount;
            int i;
            int dataSize;
            // Only non-null elements are counted. This matches writeTo, which skips nulls, so the
            // size and the bytes written agree.
            if (this.paymentType != null && this.paymentType.length > 0) {
                dataCount = 0;
                dataSize = 0;
                for (i = 0; i < this.paymentType.length; ++i) {
                    String element = this.paymentType[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // Each element costs one tag byte, because tag 26 (3 << 3 | 2) is below 128 and
                // fits a one-byte varint. For "a", "bb" and "", the data is 2 + 3 + 1 bytes
                // (length byte plus text), plus 3 tag bytes, 9 in all.
                size += dataCount * 1;
            }

            if (this.fTCountries != null && this.fTCountries.length > 0) {
                for (dataCount = 0; dataCount < this.fTCountries.length; ++dataCount) {
                    FTCountry element = this.fTCountries[dataCount];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            if (!this.targetFTCountryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.targetFTCountryCode);
            }

            if (this.codaPInfos != null && this.codaPInfos.length > 0) {
                for (dataCount = 0; dataCount < this.codaPInfos.length; ++dataCount) {
                    CodaPInfo element = this.codaPInfos[dataCount];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }

            if (this.paytmPayInfo != null && this.paytmPayInfo.length > 0) {
                for (dataCount = 0; dataCount < this.paytmPayInfo.length; ++dataCount) {
                    PTMPyInfo element = this.paytmPayInfo[dataCount];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }

            return size;
        }

        @Override
        public final PaymentChannelsResponse mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // 8 and 16 are fields 1 and 2 with wire type 0 (varint). The other cases are
                    // length-delimited fields 3 to 7.
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.isCache = input.readBool();
                        break;
                    }
                    case 26: {
                        // Same append-and-read pattern as the message lists, but each element is a
                        // bare string. Strings have no nested message to merge into, so each one
                        // is read directly.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int index = this.paymentType == null ? 0 : this.paymentType.length;
                        String[] newArray = new String[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.paymentType, 0, newArray, 0, index);
                        }

                        // Each string but the last is followed by readTag, which consumes the next
                        // tag 26. The outer loop then reads the tag after the run.
                        while (index < newArray.length - 1) {
                            newArray[index] = input.readString();
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = input.readString();
                        this.paymentType = newArray;
                        break;
                    }
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int index = this.fTCountries == null ? 0 : this.fTCountries.length;
                        FTCountry[] newArray = new FTCountry[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.fTCountries, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new FTCountry();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new FTCountry();
                        input.readMessage(newArray[index]);
                        this.fTCountries = newArray;
                        break;
                    }
                    case 42: {
                        this.targetFTCountryCode = input.readString();
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6, wire type 2. Entries are appended to any already
                        // present, in the same way as field 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int index = this.codaPInfos == null ? 0 : this.codaPInfos.length;
                        CodaPInfo[] newArray = new CodaPInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.codaPInfos, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new CodaPInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new CodaPInfo();
                        input.readMessage(newArray[index]);
                        this.codaPInfos = newArray;
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7, wire type 2. Entries are appended to any already
                        // present.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int index = this.paytmPayInfo == null ? 0 : this.paytmPayInfo.length;
                        PTMPyInfo[] newArray = new PTMPyInfo[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.paytmPayInfo, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new PTMPyInfo();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new PTMPyInfo();
                        input.readMessage(newArray[index]);
                        this.paytmPayInfo = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            return this;
        }

        public static PaymentChannelsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new PaymentChannelsResponse(), data);
        }

        public static PaymentChannelsResponse parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return (new PaymentChannelsResponse()).mergeFrom(input);
        }
    }

    /**
     * One country entry with its products. countryCode is always written, and the other strings
     * only when not empty.
     */
    final class FTCountry extends ParcelableMessageNano {
        private static volatile FTCountry[] _emptyArray;
        public static final Parcelable.Creator<FTCountry> CREATOR =
                new ParcelableMessageNanoCreator<>(FTCountry.class);
        public String countryCode;
        public String countryFlagUrl;
        public FTProduct[] fTProducts;
        public String countryName;

        public static FTCountry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FTCountry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FTCountry() {
            this.clear();
        }

        public final FTCountry clear() {
            this.countryCode = "";
            this.countryFlagUrl = "";
            this.fTProducts = FTProduct.emptyArray();
            this.countryName = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // countryCode is written even when empty, unlike the other strings here.
            output.writeString(1, this.countryCode);
            if (!this.countryFlagUrl.equals("")) {
                output.writeString(2, this.countryFlagUrl);
            }

            int i;
            if (this.fTProducts != null && this.fTProducts.length > 0) {
                for (i = 0; i < this.fTProducts.length; ++i) {
                    FTProduct element = this.fTProducts[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            if (!this.countryName.equals("")) {
                output.writeString(4, this.countryName);
            }

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.countryCode);
            if (!this.countryFlagUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.countryFlagUrl);
            }

            int i;
            if (this.fTProducts != null && this.fTProducts.length > 0) {
                for (i = 0; i < this.fTProducts.length; ++i) {
                    FTProduct element = this.fTProducts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            if (!this.countryName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.countryName);
            }

            return size;
        }

        @Override
        public final FTCountry mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        this.countryCode = input.readString();
                        break;
                    }
                    case 18: {
                        this.countryFlagUrl = input.readString();
                        break;
                    }
                    case 26: {
                        // Tag 26 here is field 3 of FTCountry, wire type 2. Products are appended
                        // to any already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int index = this.fTProducts == null ? 0 : this.fTProducts.length;
                        FTProduct[] newArray = new FTProduct[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.fTProducts, 0, newArray, 0, index);
                        }

                        while (index < newArray.length - 1) {
                            newArray[index] = new FTProduct();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            ++index;
                        }

                        newArray[index] = new FTProduct();
                        input.readMessage(newArray[index]);
                        this.fTProducts = newArray;
                        break;
                    }
                    case 34: {
                        this.countryName = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            return this;
        }

        public static FTCountry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new FTCountry(), data);
        }

        public static FTCountry parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return (new FTCountry()).mergeFrom(input);
        }
    }

    /**
     * SIM details sent inside a request as repeated field 4. All five fields are strings that are
     * dropped from the output when empty.
     */
    final class SimInfo extends ParcelableMessageNano {
        private static volatile SimInfo[] _emptyArray;
        public static final Parcelable.Creator<SimInfo> CREATOR =
                new ParcelableMessageNanoCreator<>(SimInfo.class);
        public String iMSI;
        public String phoneNumber;
        public String networkOperator;
        public String simCountryIso;
        public String networkCountryIso;

        public static SimInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SimInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SimInfo() {
            this.clear();
        }

        /**
         * All fields default to "", never null. writeTo calls equals on each, so none may be set
         * to null.
         */
        public final SimInfo clear() {
            this.iMSI = "";
            this.phoneNumber = "";
            this.networkOperator = "";
            this.simCountryIso = "";
            this.networkCountryIso = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Every field is omitted when empty. An all-empty SimInfo therefore has no field bytes
            // of its own, but as a list entry in a request it still costs 2 bytes: tag 34 and a
            // zero length.
            if (!this.iMSI.equals("")) {
                output.writeString(1, this.iMSI);
            }

            if (!this.phoneNumber.equals("")) {
                output.writeString(2, this.phoneNumber);
            }

            if (!this.networkOperator.equals("")) {
                output.writeString(3, this.networkOperator);
            }

            if (!this.simCountryIso.equals("")) {
                output.writeString(4, this.simCountryIso);
            }

            if (!this.networkCountryIso.equals("")) {
                output.writeString(5, this.networkCountryIso);
            }

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.iMSI.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.iMSI);
            }

            if (!this.phoneNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.phoneNumber);
            }

            if (!this.networkOperator.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.networkOperator);
            }

            if (!this.simCountryIso.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.simCountryIso);
            }

            if (!this.networkCountryIso.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.networkCountryIso);
            }

            return size;
        }

        @Override
        public final SimInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        this.iMSI = input.readString();
                        break;
                    }
                    case 18: {
                        this.phoneNumber = input.readString();
                        break;
                    }
                    case 26: {
                        this.networkOperator = input.readString();
                        break;
                    }
                    case 34: {
                        this.simCountryIso = input.readString();
                        break;
                    }
                    case 42: {
                        this.networkCountryIso = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            return this;
        }

        public static SimInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SimInfo(), data);
        }

        public static SimInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return (new SimInfo()).mergeFrom(input);
        }
    }
}
