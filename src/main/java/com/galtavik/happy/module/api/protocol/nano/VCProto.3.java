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
 * Each nested class is one protobuf message in the nano runtime, and each can also be passed
 * through an Android Parcel.
 */
public interface VCProto {

    /**
     * Request carrying three nested messages and three strings, with field numbers 1–5 and 7 as
     * listed in the proto comments below.
     */
    final class PhoneBindingRequest extends ParcelableMessageNano {

        private static volatile PhoneBindingRequest[] _emptyArray;

        /**
         * Double-checked locking. The volatile field lets readers skip the lock once the shared
         * zero-length array exists, and the second null check stops two threads from each creating
         * one.
         */
        public static PhoneBindingRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhoneBindingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ClientInfo clientInfo = 1;
        public ClientInfo clientInfo;

        // .DeviceInfo deviceInfo = 2;
        public DeviceInfo deviceInfo;

        // .UserInfo userInfo = 3;
        public UserInfo userInfo;

        // string openId = 4;
        public String openId;

        // string token = 5;
        public String token;

        // string phone = 7;
        public String phone;

        public PhoneBindingRequest() {
            // A new instance starts from the same defaults that clear() sets.
            clear();
        }

        public final PhoneBindingRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            openId = "";
            token = "";
            phone = "";
            // A value of -1 marks the cached size as stale, so the size is recomputed after clear.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            // openId and token are written even when empty, while phone is left out when empty. A
            // fresh instance therefore serializes to 4 bytes: tags 34 and 42, each followed by
            // length 0. None of the three may be null.
            output.writeString(4, openId);
            output.writeString(5, token);
            // equals would throw on a null phone. clear() sets it to "", and mergeFrom only ever
            // assigns a read string.
            if (!phone.equals("")) {
                output.writeString(7, phone);
            }
            // The base class part is written after this message's own fields.
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This must count exactly the fields writeTo writes, under the same conditions, or the
            // cached size will disagree with the bytes written.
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
                    .computeStringSize(4, openId);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, token);
            // Example: phone = "abc" adds 5 bytes: one for tag 58, one for length 3, and three for
            // the text.
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, phone);
            }
            return size;
        }

        @Override
        public final PhoneBindingRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Each tag is (field number << 3) | wire type. 10, 18 and 26 are fields 1–3 as
                // length-delimited. 34, 42 and 58 are fields 4, 5 and 7. readTag returns 0 at end
                // of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any other tag, including field numbers not listed here, is skipped.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message. Where default sits among the cases has no effect in a Java switch.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated occurrence of field 1 merges into the existing ClientInfo
                        // rather than replacing it.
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
                        // For string and scalar fields, the last occurrence on the wire wins.
                        openId = input.readString();
                        break;
                    }
                    case 42: {
                        token = input.readString();
                        break;
                    }
                    case 58: {
                        phone = input.readString();
                        break;
                    }
                }
            }
        }

        public static PhoneBindingRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The whole array is parsed into a fresh instance.
            return MessageNano.mergeFrom(new PhoneBindingRequest(), data);
        }

        public static PhoneBindingRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Consumes input until readTag returns 0 or an end-group tag is met.
            return new PhoneBindingRequest().mergeFrom(input);
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild the message from a
         * Parcel.
         */
        public static final Parcelable.Creator<PhoneBindingRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                PhoneBindingRequest.class);
    }

    /**
     * Response with three int32 fields and a repeated string list, ableSku.
     */
    final class DrawActivityResponse extends ParcelableMessageNano {

        private static volatile DrawActivityResponse[] _emptyArray;

        public static DrawActivityResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawActivityResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // int32 remaining = 2;
        public int remaining;

        // repeated string ableSku = 3;
        public String[] ableSku;

        // int32 gain = 4;
        public int gain;

        public DrawActivityResponse() {
            clear();
        }

        public final DrawActivityResponse clear() {
            status = 0;
            remaining = 0;
            // The shared empty array is used rather than null. writeTo and computeSerializedSize
            // still tolerate null.
            ableSku = WireFormatNano.EMPTY_STRING_ARRAY;
            gain = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is written even when 0, unlike remaining and gain. A negative int32 is
            // encoded as a ten-byte varint, so status = -1 costs 11 bytes including its tag.
            output.writeInt32(1, status);
            if (remaining != 0) {
                output.writeInt32(2, remaining);
            }
            // Null elements are skipped and not written as empty strings.
            if (ableSku != null && ableSku.length > 0) {
                for (int i = 0; i < ableSku.length; i++) {
                    String element = ableSku[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (gain != 0) {
                output.writeInt32(4, gain);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (remaining != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, remaining);
            }
            // Null elements must be skipped here exactly as writeTo skips them.
            if (ableSku != null && ableSku.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < ableSku.length; i++) {
                    String element = ableSku[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Every element carries the one-byte tag 26. Example: for {"ab", null, "c"},
                // dataSize = 3 + 2 = 5, plus 2 tag bytes, giving 7.
                size += 1 * dataCount;
            }
            if (gain != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, gain);
            }
            return size;
        }

        @Override
        public final DrawActivityResponse mergeFrom(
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
                    // Tags 8, 16 and 32 are varint fields 1, 2 and 4. Tag 26 is field 3,
                    // length-delimited.
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    case 16: {
                        remaining = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Counts how many tag-26 entries follow in a row, starting with the one
                        // just read, then rewinds to where it began. The result is therefore at
                        // least 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        // New elements are appended after any already present, so merging twice
                        // concatenates the lists.
                        int i = ableSku == null ? 0 : ableSku.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(ableSku, 0, newArray, 0, i);
                        }
                        // Each pass reads one element and then consumes the next tag, which the
                        // count above already showed is another 26. The last element is read after
                        // the loop without consuming a tag, so the outer readTag sees the
                        // following field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        ableSku = newArray;
                        break;
                    }
                    case 32: {
                        gain = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DrawActivityResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawActivityResponse(), data);
        }

        public static DrawActivityResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DrawActivityResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<DrawActivityResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                DrawActivityResponse.class);
    }

    /**
     * Request made only of the three nested messages shared with the other requests.
     */
    final class DrawActivityRequest extends ParcelableMessageNano {

        private static volatile DrawActivityRequest[] _emptyArray;

        public static DrawActivityRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawActivityRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ClientInfo clientInfo = 1;
        public ClientInfo clientInfo;

        // .DeviceInfo deviceInfo = 2;
        public DeviceInfo deviceInfo;

        // .UserInfo userInfo = 3;
        public UserInfo userInfo;

        public DrawActivityRequest() {
            clear();
        }

        public final DrawActivityRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Absent nested messages are left out entirely. An instance with all three null
            // serializes to zero bytes.
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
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
            if (userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, userInfo);
            }
            return size;
        }

        @Override
        public final DrawActivityRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 10, 18 and 26 are fields 1–3. Anything else is skipped.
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
                }
            }
        }

        public static DrawActivityRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawActivityRequest(), data);
        }

        public static DrawActivityRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DrawActivityRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<DrawActivityRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                DrawActivityRequest.class);
    }

    /**
     * Response with a status, an optional nested RechargePrize and an int32 angleStay.
     */
    final class DrawPrizeResponse extends ParcelableMessageNano {

        private static volatile DrawPrizeResponse[] _emptyArray;

        public static DrawPrizeResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawPrizeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // .RechargePrize rechargePrize = 2;
        public RechargePrize rechargePrize;

        // int32 angleStay = 3;
        public int angleStay;

        public DrawPrizeResponse() {
            clear();
        }

        public final DrawPrizeResponse clear() {
            status = 0;
            rechargePrize = null;
            angleStay = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is always written. A value of 0 still costs 2 bytes: tag 8 and the value 0.
            output.writeInt32(1, status);
            if (rechargePrize != null) {
                output.writeMessage(2, rechargePrize);
            }
            if (angleStay != 0) {
                output.writeInt32(3, angleStay);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (rechargePrize != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, rechargePrize);
            }
            if (angleStay != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, angleStay);
            }
            return size;
        }

        @Override
        public final DrawPrizeResponse mergeFrom(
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
                    // Tag 8 is field 1 varint, 18 is field 2 length-delimited, and 24 is field 3
                    // varint.
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // A second field 2 on the wire merges into the existing RechargePrize.
                        if (rechargePrize == null) {
                            rechargePrize = new RechargePrize();
                        }
                        input.readMessage(rechargePrize);
                        break;
                    }
                    case 24: {
                        angleStay = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DrawPrizeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawPrizeResponse(), data);
        }

        public static DrawPrizeResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DrawPrizeResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<DrawPrizeResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                DrawPrizeResponse.class);
    }

    /**
     * Request adding an int32 type to the three nested messages.
     */
    final class DrawPrizeRequest extends ParcelableMessageNano {

        private static volatile DrawPrizeRequest[] _emptyArray;

        public static DrawPrizeRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawPrizeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ClientInfo clientInfo = 1;
        public ClientInfo clientInfo;

        // .DeviceInfo deviceInfo = 2;
        public DeviceInfo deviceInfo;

        // .UserInfo userInfo = 3;
        public UserInfo userInfo;

        // int32 type = 4;
        public int type;

        public DrawPrizeRequest() {
            clear();
        }

        public final DrawPrizeRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            if (deviceInfo != null) {
                output.writeMessage(2, deviceInfo);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            // A type of 0 is not written, so a receiver reads 0 whether it was sent as 0 or not
            // sent.
            if (type != 0) {
                output.writeInt32(4, type);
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
            if (userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, userInfo);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, type);
            }
            return size;
        }

        @Override
        public final DrawPrizeRequest mergeFrom(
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
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DrawPrizeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawPrizeRequest(), data);
        }

        public static DrawPrizeRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DrawPrizeRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<DrawPrizeRequest> CREATOR = new ParcelableMessageNanoCreator<>(
                DrawPrizeRequest.class);
    }

    /**
     * Response with a status, two strings and a repeated RechargePrize list.
     */
    final class RechargePrizeResponse extends ParcelableMessageNano {

        private static volatile RechargePrizeResponse[] _emptyArray;

        public static RechargePrizeResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RechargePrizeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // string prizeWheel = 2;
        public String prizeWheel;

        // string prizePoint = 3;
        public String prizePoint;

        // repeated .RechargePrize rechargePrizes = 4;
        public RechargePrize[] rechargePrizes;

        public RechargePrizeResponse() {
            clear();
        }

        public final RechargePrizeResponse clear() {
            status = 0;
            prizeWheel = "";
            prizePoint = "";
            // RechargePrize.emptyArray() returns one zero-length array shared across instances.
            // mergeFrom always allocates a new array before filling it, so the shared one is never
            // written into.
            rechargePrizes = RechargePrize.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // status is written even when 0. Both strings are left out when empty and must not be
            // null.
            output.writeInt32(1, status);
            if (!prizeWheel.equals("")) {
                output.writeString(2, prizeWheel);
            }
            if (!prizePoint.equals("")) {
                output.writeString(3, prizePoint);
            }
            // Null elements are skipped. Each non-null element is written as its own tag-34 entry.
            if (rechargePrizes != null && rechargePrizes.length > 0) {
                for (int i = 0; i < rechargePrizes.length; i++) {
                    RechargePrize element = rechargePrizes[i];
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
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, status);
            if (!prizeWheel.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, prizeWheel);
            }
            if (!prizePoint.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, prizePoint);
            }
            if (rechargePrizes != null && rechargePrizes.length > 0) {
                for (int i = 0; i < rechargePrizes.length; i++) {
                    RechargePrize element = rechargePrizes[i];
                    if (element != null) {
                        // computeMessageSize includes the tag and the length prefix, and null
                        // elements are skipped to match writeTo.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final RechargePrizeResponse mergeFrom(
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
                        status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // The last occurrence on the wire wins.
                        prizeWheel = input.readString();
                        break;
                    }
                    case 26: {
                        prizePoint = input.readString();
                        break;
                    }
                    case 34: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        // Elements parsed here are appended after the existing ones.
                        int i = rechargePrizes == null ? 0 : rechargePrizes.length;
                        RechargePrize[] newArray = new RechargePrize[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(rechargePrizes, 0, newArray, 0, i);
                        }
                        // Each element is a fresh RechargePrize read as a length-delimited
                        // message, followed by consuming the next tag 34. The last one leaves its
                        // following tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RechargePrize();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RechargePrize();
                        input.readMessage(newArray[i]);
                        rechargePrizes = newArray;
                        break;
                    }
                }
            }
        }

        public static RechargePrizeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RechargePrizeResponse(), data);
        }

        public static RechargePrizeResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RechargePrizeResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<RechargePrizeResponse> CREATOR = new ParcelableMessageNanoCreator<>(
                RechargePrizeResponse.class);
    }
}
