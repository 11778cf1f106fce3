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
 * Groups the wire message classes. Each nested class reads and writes its fields by fixed field
 * numbers that must match those used by the other side.
 */
public interface VCProto {


    /**
     * Carries the client, device and user sub-messages. Each is written only when non-null, so any
     * of them may be absent after parsing.
     */
    final class CloudAlbumRequest extends ParcelableMessageNano {
        private static volatile CloudAlbumRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        /**
         * Lets the message travel in a Parcel. The creator builds instances of the class passed
         * here, so it must name this class.
         */
        public static final Parcelable.Creator<CloudAlbumRequest> CREATOR = new ParcelableMessageNanoCreator<>(CloudAlbumRequest.class);
        /**
         * Lazily creates one shared zero-length array. The volatile field and the second check
         * inside the lock keep two threads from publishing different instances.
         */
        public static CloudAlbumRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumRequest() {
            this.clear();
        }

        public final CloudAlbumRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            // -1 marks the cached serialized size as not yet computed for the current contents.
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }

            if(this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }

            if(this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }

            super.writeTo(output);
        }

        /**
         * This must count exactly what writeTo writes, field by field and with the same null
         * checks. Otherwise length prefixes built from it will not match the bytes written.
         */
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }

            if(this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }

            if(this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }

            return size;
        }

        public final CloudAlbumRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                // A tag is the field number shifted left by 3, ORed with the wire type. 10, 18 and
                // 26 are fields 1 to 3, length-delimited (wire type 2). A tag of 0 means the input
                // is exhausted.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated sub-message is merged into the existing instance rather than
                        // replacing it, so the result combines both occurrences.
                        if(this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }

                        input.readMessage(this.clientInfo);
                        break;
                    case 18:
                        if(this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }

                        input.readMessage(this.deviceInfo);
                        break;
                    case 26:
                        if(this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }

                        input.readMessage(this.userInfo);
                        break;
                    // Unknown fields are skipped and no copy is kept, so writeTo does not re-emit
                    // them. parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh message. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static CloudAlbumRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<CloudAlbumRequest>mergeFrom(new CloudAlbumRequest(), data);
        }

        /**
         * Reads from the current position until tag 0 or an end-group tag, so the caller must
         * bound the input to this one message.
         */
        public static CloudAlbumRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CloudAlbumRequest()).mergeFrom(input);
        }
    }

    /**
     * Lists cloud photos and videos with a limit for each type. Photos are field 4 and videos
     * field 5, both repeated CloudAlbum.
     */
    final class CloudAlbumResponse extends ParcelableMessageNano {
        private static volatile CloudAlbumResponse[] _emptyArray;
        public int status;
        public int photoLimit;
        public int videoLimit;
        public CloudAlbum[] photos;
        public CloudAlbum[] videos;

        public static final Parcelable.Creator<CloudAlbumResponse> CREATOR = new ParcelableMessageNanoCreator<>(CloudAlbumResponse.class);
        public static CloudAlbumResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbumResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudAlbumResponse() {
            this.clear();
        }

        public final CloudAlbumResponse clear() {
            this.status = 0;
            this.photoLimit = 0;
            this.videoLimit = 0;
            // Arrays start as the shared empty array rather than null, so the write and merge
            // paths see length 0.
            this.photos = CloudAlbum.emptyArray();
            this.videos = CloudAlbum.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Scalars are written even when 0, so computeSerializedSize also counts them
            // unconditionally. The two methods must change together.
            output.writeInt32(1, this.status);
            output.writeInt32(2, this.photoLimit);
            output.writeInt32(3, this.videoLimit);
            // Null entries are skipped, so fewer photos than photos.length may be written.
            // computeSerializedSize skips the same entries.
            if(this.photos != null && this.photos.length > 0) {
                for(int i = 0; i < this.photos.length; ++i) {
                    CloudAlbum album = this.photos[i];
                    if(album != null) {
                        output.writeMessage(4, album);
                    }
                }
            }

            if(this.videos != null && this.videos.length > 0) {
                for(int i = 0; i < this.videos.length; ++i) {
                    CloudAlbum album = this.videos[i];
                    if(album != null) {
                        output.writeMessage(5, album);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.photoLimit);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.videoLimit);
            if(this.photos != null && this.photos.length > 0) {
                for(int i = 0; i < this.photos.length; ++i) {
                    CloudAlbum album = this.photos[i];
                    if(album != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, album);
                    }
                }
            }

            if(this.videos != null && this.videos.length > 0) {
                for(int i = 0; i < this.videos.length; ++i) {
                    CloudAlbum album = this.videos[i];
                    if(album != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, album);
                    }
                }
            }

            return size;
        }

        public final CloudAlbumResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // 8, 16 and 24 are fields 1 to 3 as varints (wire type 0). 34 and 42 are
                    // fields 4 and 5, length-delimited. A later value for a scalar field
                    // overwrites an earlier one.
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 16:
                        this.photoLimit = input.readInt32();
                        break;
                    case 24:
                        this.videoLimit = input.readInt32();
                        break;
                    case 34:
                        // Counts the run of consecutive tag-34 entries, including the one whose
                        // tag was just read, then rewinds so the first entry's body comes next.
                        // The run is appended after any photos already present. Example: 2
                        // existing photos and a run of 3 give a 5-slot array.
                        int albumsLen = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = this.photos == null?0:this.photos.length;
                        CloudAlbum[] newList = new CloudAlbum[length + albumsLen];
                        if(length != 0) {
                            System.arraycopy(this.photos, 0, newList, 0, length);
                        }

                        // Every entry before the last is followed by the run's next tag, and
                        // readTag consumes it so the next readMessage starts at a length prefix.
                        // The last entry is read without that step, and only then is the grown
                        // array stored. In the example, slots 2 and 3 take the tag-consuming path
                        // and slot 4 ends the loop.
                        while(true) {
                            if(length >= newList.length - 1) {
                                newList[length] = new CloudAlbum();
                                input.readMessage(newList[length]);
                                this.photos = newList;
                                break;
                            }

                            newList[length] = new CloudAlbum();
                            input.readMessage(newList[length]);
                            input.readTag();
                            ++length;
                        }
                        break;
                    case 42:
                        // Same run-and-append logic as for photos, here for tag-42 entries into
                        // videos.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int length2 = this.videos == null?0:this.videos.length;
                        CloudAlbum[] newList2 = new CloudAlbum[length2 + repeatedFieldArrayLength];
                        if(length2 != 0) {
                            System.arraycopy(this.videos, 0, newList2, 0, length2);
                        }

                        while(true) {
                            if(length2 >= newList2.length - 1) {
                                newList2[length2] = new CloudAlbum();
                                input.readMessage(newList2[length2]);
                                this.videos = newList2;
                                break;
                            }

                            newList2[length2] = new CloudAlbum();
                            input.readMessage(newList2[length2]);
                            input.readTag();
                            ++length2;
                        }
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<CloudAlbumResponse>mergeFrom(new CloudAlbumResponse(), data);
        }

        public static CloudAlbumResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CloudAlbumResponse()).mergeFrom(input);
        }
    }

    /**
     * Has the same sub-messages as CloudAlbumRequest, plus repeated photos (field 4) and videos
     * (field 5) numbered as in CloudAlbumResponse.
     */
    final class CloudAlbumAddRequest extends ParcelableMessageNano {
        private static volatile CloudAlbumAddRequest[] _emptyArray;
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public CloudAlbum[] photos;
        public CloudAlbum[] videos;

        public static final Parcelable.Creator<CloudAlbumAddRequest> CREATOR = new ParcelableMessageNanoCreator<CloudAlbumAddRequest>(CloudAlbumAddRequest.class);
        public static CloudAlbumAddRequest[] emptyArray() {
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new CloudAlbumAddRequest[0];
                    }
                }
            }

            return _emptyArray;
        }

        public CloudAlbumAddRequest() {
            this.clear();
        }

        public final CloudAlbumAddRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.photos = CloudAlbum.emptyArray();
            this.videos = CloudAlbum.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }

            if(this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }

            if(this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }

            if(this.photos != null && this.photos.length > 0) {
                for(int i = 0; i < this.photos.length; ++i) {
                    CloudAlbum album = this.photos[i];
                    if(album != null) {
                        output.writeMessage(4, album);
                    }
                }
            }

            if(this.videos != null && this.videos.length > 0) {
                for(int i = 0; i < this.videos.length; ++i) {
                    CloudAlbum album = this.videos[i];
                    if(album != null) {
                        output.writeMessage(5, album);
                    }
                }
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }

            if(this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }

            if(this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }

            if(this.photos != null && this.photos.length > 0) {
                for(int i = 0; i < this.photos.length; ++i) {
                    CloudAlbum album = this.photos[i];
                    if(album != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, album);
                    }
                }
            }

            if(this.videos != null && this.videos.length > 0) {
                for(int i = 0; i < this.videos.length; ++i) {
                    CloudAlbum album = this.videos[i];
                    if(album != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, album);
                    }
                }
            }

            return size;
        }

        public final CloudAlbumAddRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        if(this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }

                        input.readMessage(this.clientInfo);
                        break;
                    case 18:
                        if(this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }

                        input.readMessage(this.deviceInfo);
                        break;
                    case 26:
                        if(this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }

                        input.readMessage(this.userInfo);
                        break;
                    case 34:
                        // As in CloudAlbumResponse, the run of consecutive tag-34 entries is
                        // appended after any existing photos. The array is stored only after the
                        // last entry is read.
                        int albumsLen = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = this.photos == null?0:this.photos.length;
                        CloudAlbum[] newList = new CloudAlbum[length + albumsLen];
                        if(length != 0) {
                            System.arraycopy(this.photos, 0, newList, 0, length);
                        }

                        while(true) {
                            if(length >= newList.length - 1) {
                                newList[length] = new CloudAlbum();
                                input.readMessage(newList[length]);
                                this.photos = newList;
                                break;
                            }

                            newList[length] = new CloudAlbum();
                            input.readMessage(newList[length]);
                            input.readTag();
                            ++length;
                        }
                        break;
                    case 42:
                        // Same run-and-append logic for tag-42 entries into videos.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int length2 = this.videos == null?0:this.videos.length;
                        CloudAlbum[] newList2 = new CloudAlbum[length2 + repeatedFieldArrayLength];
                        if(length2 != 0) {
                            System.arraycopy(this.videos, 0, newList2, 0, length2);
                        }

                        while(true) {
                            if(length2 >= newList2.length - 1) {
                                newList2[length2] = new CloudAlbum();
                                input.readMessage(newList2[length2]);
                                this.videos = newList2;
                                break;
                            }

                            newList2[length2] = new CloudAlbum();
                            input.readMessage(newList2[length2]);
                            input.readTag();
                            ++length2;
                        }
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbumAddRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<CloudAlbumAddRequest>mergeFrom(new CloudAlbumAddRequest(), data);
        }

        public static CloudAlbumAddRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CloudAlbumAddRequest()).mergeFrom(input);
        }
    }


    /**
     * One media entry, used as the element type of both the photos and videos arrays.
     */
    final class CloudAlbum extends ParcelableMessageNano {
        private static volatile CloudAlbum[] _emptyArray;
        public String id;
        public int status;
        public String url;
        public String thumbUrl;

        public static final Parcelable.Creator<CloudAlbum> CREATOR = new ParcelableMessageNanoCreator<>(CloudAlbum.class);
        public static CloudAlbum[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloudAlbum[0];
                    }
                }
            }
            return _emptyArray;
        }
        public CloudAlbum() {
            this.clear();
        }

        public final CloudAlbum clear() {
            // Strings start as "" rather than null because writeTo writes all four fields without
            // a null check.
            this.id = "";
            this.status = 0;
            this.url = "";
            this.thumbUrl = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every field is written, including empty strings and a status of 0.
         */
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeInt32(2, this.status);
            output.writeString(3, this.url);
            output.writeString(4, this.thumbUrl);
            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            return size += CodedOutputByteBufferNano.computeStringSize(4, this.thumbUrl);
        }

        public final CloudAlbum mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // 10, 26 and 34 are the string fields 1, 3 and 4. 16 is the varint field 2.
                    case 10:
                        this.id = input.readString();
                        break;
                    case 16:
                        this.status = input.readInt32();
                        break;
                    case 26:
                        this.url = input.readString();
                        break;
                    case 34:
                        this.thumbUrl = input.readString();
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CloudAlbum parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CloudAlbum(), data);
        }

        public static CloudAlbum parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CloudAlbum()).mergeFrom(input);
        }
    }

    /*
    * 支付验证
    * */
    final class PayTMVerifyResponse extends ParcelableMessageNano {
        /**
         * Holds a status code, a pay status string and optional account info. accountInfo is the
         * only field left out of the output when it is null.
         */
        private static volatile PayTMVerifyResponse[] _emptyArray;
        public int status;
        public String payStatus;
        public AccountInfo accountInfo;

        public static final Parcelable.Creator<PayTMVerifyResponse> CREATOR = new ParcelableMessageNanoCreator<>(PayTMVerifyResponse.class);
        public static PayTMVerifyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTMVerifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        public PayTMVerifyResponse() {
            this.clear();
        }

        public final PayTMVerifyResponse clear() {
            this.status = 0;
            this.payStatus = "";
            this.accountInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.status);
            // payStatus starts as "" after clear and is written without a null check.
            output.writeString(2, this.payStatus);
            if(this.accountInfo != null) {
                output.writeMessage(3, this.accountInfo);
            }

            super.writeTo(output);
        }

        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.payStatus);
            if(this.accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.accountInfo);
            }

            return size;
        }

        public final PayTMVerifyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 18:
                        this.payStatus = input.readString();
                        break;
                    case 26:
                        if(this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }

                        input.readMessage(this.accountInfo);
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static PayTMVerifyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<PayTMVerifyResponse>mergeFrom(new PayTMVerifyResponse(), data);
        }

        public static PayTMVerifyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PayTMVerifyResponse()).mergeFrom(input);
        }
    }

}
