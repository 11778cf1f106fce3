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
 * Each nested class is a protobuf nano message. Its field numbers and wire types are fixed by the
 * tags that writeTo and mergeFrom use, so renumbering a field breaks compatibility with peers that
 * use the old numbers.
 */
public interface VCProto {

    /**
     * Field numbers: clientInfo 1, deviceInfo 2, userInfo 3, simInfo 4 (repeated), gpCurrency 5,
     * newFortumo 6.
     */
    final class NewPaymentChannelsRequest extends ParcelableMessageNano {
        private static volatile NewPaymentChannelsRequest[] _emptyArray;
        public String gpCurrency;
        public int newFortumo;
        public SimInfo[] simInfo;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        /**
         * Android's Parcelable contract looks up a static field with exactly this name, so it must
         * not be renamed.
         */
        public static final Parcelable.Creator<NewPaymentChannelsRequest> CREATOR = new ParcelableMessageNanoCreator<NewPaymentChannelsRequest>(
                NewPaymentChannelsRequest.class);

        /**
         * Double-checked lazy init; the volatile field makes the published array visible to other
         * threads. A zero-length array has no mutable content, so one instance is shared by all
         * callers.
         */
        public static NewPaymentChannelsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewPaymentChannelsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewPaymentChannelsRequest() {
            this.clear();
        }

        /**
         * Resets to defaults: nested messages become null and repeated fields become a shared
         * empty array. Setting cachedSize to -1 forces the next size query to recompute.
         */
        public final NewPaymentChannelsRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.simInfo = SimInfo.emptyArray();
            this.gpCurrency = "";
            this.newFortumo = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The fields written here and the conditions on them must match computeSerializedSize
         * exactly, or the length prefix of an enclosing message will not match the bytes written.
         */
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
            MessageNano message;

            // Null entries are silently skipped, so an array holding nulls comes back shorter
            // after a round trip.
            if (this.simInfo != null && this.simInfo.length > 0) {
                for (int i = 0; i < this.simInfo.length; ++i) {
                    message = this.simInfo[i];
                    if (message != null) {
                        output.writeMessage(4, message);
                    }
                }
            }

            // Always written, even when empty. An empty string still costs a tag byte and a zero
            // length byte.
            output.writeString(5, this.gpCurrency);
            // Zero is the default, so it is omitted; a reader that sees no field 6 leaves the
            // value at 0.
            if (this.newFortumo != 0) {
                output.writeInt32(6, this.newFortumo);
            }

            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field. Any condition changed there must be changed here too.
         */
        public final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }

            if (this.deviceInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }

            if (this.userInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }

            MessageNano message;
            if (this.simInfo != null && this.simInfo.length > 0) {
                for (int i = 0; i < this.simInfo.length; ++i) {
                    message = this.simInfo[i];
                    if (message != null) {
                        serializedSize += CodedOutputByteBufferNano.computeMessageSize(4, message);
                    }
                }
            }

            serializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.gpCurrency);
            if (this.newFortumo != 0) {
                serializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.newFortumo);
            }

            return serializedSize;
        }

        /**
         * Reads tag by tag until end of input. A tag is (field number << 3) | wire type, so 10 is
         * field 1 length-delimited and 48 is field 6 varint.
         */
        public final NewPaymentChannelsRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the buffer or of the enclosing length-delimited
                    // region.
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of field 1 is merged into the existing object
                        // rather than replacing it.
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
                    case 34:
                        // Counts how many consecutive field-4 entries follow, without consuming
                        // them, so the array is allocated once per run.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.simInfo == null ? 0 : this.simInfo.length;
                        // Appends to any entries already present, so field-4 runs split by other
                        // fields accumulate. Example: 2 existing and a run of 3 give length 5.
                        SimInfo[] newArray = new SimInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.simInfo, 0, newArray, 0, i);
                        }

                        // Every element but the last is followed by its repeated tag, which is
                        // consumed here. In the 2+3 example, indices 2 and 3 are read in this
                        // loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new SimInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        // The last element (index 4 in the example) is read without consuming the
                        // following tag, so the outer readTag sees the next field.
                        newArray[i] = new SimInfo();
                        input.readMessage(newArray[i]);
                        this.simInfo = newArray;
                        break;
                    case 42:
                        this.gpCurrency = input.readString();
                        break;
                    case 48:
                        this.newFortumo = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped. A false result comes from an end-group tag
                        // and ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static NewPaymentChannelsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new NewPaymentChannelsRequest(), data);
        }

        public static NewPaymentChannelsRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Starts from a fresh instance, so only what the stream holds is set.
            return (new NewPaymentChannelsRequest()).mergeFrom(input);
        }
    }

    /**
     * Field numbers: status 1 (varint), photos 2 and videos 3 (both repeated CloudAlbum).
     */
    final class CloudAlbumDeleteResponse extends ParcelableMessageNano {
        private static volatile CloudAlbumDeleteResponse[] _emptyArray;
        public int status;
        public CloudAlbum[] photos;
        public CloudAlbum[] videos;

        public static final Parcelable.Creator<CloudAlbumDeleteResponse> CREATOR = new ParcelableMessageNanoCreator<CloudAlbumDeleteResponse>(
                CloudAlbumDeleteResponse.class);

        public static CloudAlbumDeleteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumDeleteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumDeleteResponse() {
            this.clear();
        }

        public final CloudAlbumDeleteResponse clear() {
            this.status = 0;
            this.photos = CloudAlbum.emptyArray();
            this.videos = CloudAlbum.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Always written, even when 0, so field 1 is present on the wire for every message.
            output.writeInt32(1, this.status);
            MessageNano message;
            int i;
            if (this.photos != null && this.photos.length > 0) {
                for (i = 0; i < this.photos.length; ++i) {
                    message = this.photos[i];
                    if (message != null) {
                        output.writeMessage(2, message);
                    }
                }
            }

            if (this.videos != null && this.videos.length > 0) {
                for (i = 0; i < this.videos.length; ++i) {
                    message = this.videos[i];
                    if (message != null) {
                        output.writeMessage(3, message);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            // Counted unconditionally to match the unconditional write of status.
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            MessageNano message;
            int i;
            if (this.photos != null && this.photos.length > 0) {
                for (i = 0; i < this.photos.length; ++i) {
                    message = this.photos[i];
                    if (message != null) {
                        serializedSize += CodedOutputByteBufferNano
                                .computeMessageSize(2, message);
                    }
                }
            }

            if (this.videos != null && this.videos.length > 0) {
                for (i = 0; i < this.videos.length; ++i) {
                    message = this.videos[i];
                    if (message != null) {
                        serializedSize += CodedOutputByteBufferNano
                                .computeMessageSize(3, message);
                    }
                }
            }

            return serializedSize;
        }

        public final CloudAlbumDeleteResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                int arrayLength;
                int i;
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    // Same run-length append pattern as simInfo: count the run, grow the array,
                    // read all but the last element with its trailing tag, then read the last one.
                    case 18:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        i = this.photos == null ? 0 : this.photos.length;
                        CloudAlbum[] chdCloudAlbumPhoto = new CloudAlbum[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.photos, 0, chdCloudAlbumPhoto, 0, i);
                        }

                        while (i < chdCloudAlbumPhoto.length - 1) {
                            chdCloudAlbumPhoto[i] = new CloudAlbum();
                            input.readMessage(chdCloudAlbumPhoto[i]);
                            input.readTag();
                            ++i;
                        }

                        chdCloudAlbumPhoto[i] = new CloudAlbum();
                        input.readMessage(chdCloudAlbumPhoto[i]);
                        this.photos = chdCloudAlbumPhoto;
                        break;
                    // Tag 26 is field 3 length-delimited; it is parsed the same way as photos.
                    case 26:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        i = this.videos == null ? 0 : this.videos.length;
                        CloudAlbum[] chdCloudAlbumVideo = new CloudAlbum[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.videos, 0, chdCloudAlbumVideo, 0, i);
                        }

                        while (i < chdCloudAlbumVideo.length - 1) {
                            chdCloudAlbumVideo[i] = new CloudAlbum();
                            input.readMessage(chdCloudAlbumVideo[i]);
                            input.readTag();
                            ++i;
                        }

                        chdCloudAlbumVideo[i] = new CloudAlbum();
                        input.readMessage(chdCloudAlbumVideo[i]);
                        this.videos = chdCloudAlbumVideo;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumDeleteResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CloudAlbumDeleteResponse(), data);
        }

        public static CloudAlbumDeleteResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new CloudAlbumDeleteResponse()).mergeFrom(input);
        }
    }

    /**
     * Field numbers: clientInfo 1, deviceInfo 2, userInfo 3, ids 4 (repeated string).
     */
    final class CloudAlbumDeleteRequest extends ParcelableMessageNano {
        private static volatile CloudAlbumDeleteRequest[] _emptyArray;
        public String[] ids;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        public static final Parcelable.Creator<CloudAlbumDeleteRequest> CREATOR = new ParcelableMessageNanoCreator<CloudAlbumDeleteRequest>(
                CloudAlbumDeleteRequest.class);

        public static CloudAlbumDeleteRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumDeleteRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumDeleteRequest() {
            this.clear();
        }

        public final CloudAlbumDeleteRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            // The shared empty constant avoids allocating a new array on every clear.
            this.ids = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            String element;
            int i;
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }

            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }

            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }

            // Null ids are dropped on write; empty strings are still written.
            if (this.ids != null && this.ids.length > 0) {
                for (i = 0; i < this.ids.length; ++i) {
                    element = this.ids[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }

            if (this.deviceInfo != null) {
                serializedSize += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.deviceInfo);
            }

            if (this.userInfo != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }

            // Only non-null strings are counted, matching the null check in writeTo.
            if (this.ids != null && this.ids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                int i = 0;

                while (i < this.ids.length) {
                    String element = this.ids[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    ++i;
                }

                serializedSize += dataSize;
                // one tag byte per non-null element
                serializedSize += 1 * dataCount;
            }

            return serializedSize;
        }

        public final CloudAlbumDeleteRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
                    case 34:
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.ids == null ? 0 : this.ids.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }

                        // Same append pattern as the message arrays, but each string is read
                        // directly instead of into a new message.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            ++i;
                        }

                        newArray[i] = input.readString();
                        this.ids = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumDeleteRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CloudAlbumDeleteRequest(), data);
        }

        public static CloudAlbumDeleteRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new CloudAlbumDeleteRequest()).mergeFrom(input);
        }
    }

    /**
     * Same field numbers and wire layout as CloudAlbumDeleteResponse: status 1, photos 2, videos
     * 3.
     */
    final class CloudAlbumAddResponse extends ParcelableMessageNano {
        private static volatile CloudAlbumAddResponse[] _emptyArray;
        public int status;
        public CloudAlbum[] photos;
        public CloudAlbum[] videos;

        public static final Parcelable.Creator<CloudAlbumAddResponse> CREATOR = new ParcelableMessageNanoCreator<CloudAlbumAddResponse>(
                CloudAlbumAddResponse.class);

        public static CloudAlbumAddResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumAddResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumAddResponse() {
            this.clear();
        }

        public final CloudAlbumAddResponse clear() {
            this.status = 0;
            this.photos = CloudAlbum.emptyArray();
            this.videos = CloudAlbum.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Always written even when 0, matching computeSerializedSize.
            output.writeInt32(1, this.status);
            MessageNano element;
            int i;
            if (this.photos != null && this.photos.length > 0) {
                for (i = 0; i < this.photos.length; ++i) {
                    element = this.photos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            if (this.videos != null && this.videos.length > 0) {
                for (i = 0; i < this.videos.length; ++i) {
                    element = this.videos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            MessageNano element;
            int i;
            if (this.photos != null && this.photos.length > 0) {
                for (i = 0; i < this.photos.length; ++i) {
                    element = this.photos[i];
                    if (element != null) {
                        serializedSize += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }

            if (this.videos != null && this.videos.length > 0) {
                for (i = 0; i < this.videos.length; ++i) {
                    element = this.videos[i];
                    if (element != null) {
                        serializedSize += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }

            return serializedSize;
        }

        public final CloudAlbumAddResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                int i;
                int arrayLength;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 18:
                        // The run is counted against tag 18. If the field number changes, this
                        // literal and the case label must change together.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        i = this.photos == null ? 0 : this.photos.length;
                        CloudAlbum[] chaCloudAlbumPhoto = new CloudAlbum[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.photos, 0, chaCloudAlbumPhoto, 0, i);
                        }

                        while (i < chaCloudAlbumPhoto.length - 1) {
                            chaCloudAlbumPhoto[i] = new CloudAlbum();
                            input.readMessage(chaCloudAlbumPhoto[i]);
                            input.readTag();
                            ++i;
                        }

                        chaCloudAlbumPhoto[i] = new CloudAlbum();
                        input.readMessage(chaCloudAlbumPhoto[i]);
                        this.photos = chaCloudAlbumPhoto;
                        break;
                    case 26:
                        // Tag 26 is field 3 length-delimited; it grows videos the same way as
                        // photos.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        i = this.videos == null ? 0 : this.videos.length;
                        CloudAlbum[] chaCloudAlbumVideo = new CloudAlbum[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.videos, 0, chaCloudAlbumVideo, 0, i);
                        }

                        while (i < chaCloudAlbumVideo.length - 1) {
                            chaCloudAlbumVideo[i] = new CloudAlbum();
                            input.readMessage(chaCloudAlbumVideo[i]);
                            input.readTag();
                            ++i;
                        }

                        chaCloudAlbumVideo[i] = new CloudAlbum();
                        input.readMessage(chaCloudAlbumVideo[i]);
                        this.videos = chaCloudAlbumVideo;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumAddResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException on malformed input.
            return MessageNano.mergeFrom(new CloudAlbumAddResponse(), data);
        }

        public static CloudAlbumAddResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new CloudAlbumAddResponse()).mergeFrom(input);
        }
    }
}
