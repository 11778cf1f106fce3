/*
 * Encodes and decodes the control-center exchange as six nano protobuf message types: a request
 * carrying client and device details, a response holding a status, raw group-list bytes and a
 * signature, and the group-list, group and name-to-URL entry messages those bytes decode into.
 * Each type follows one pattern: clear resets every field to its default, writeTo and
 * computeSerializedSize emit or count only fields that differ from that default, and mergeFrom
 * reads tags until the input ends, skipping unknown fields. Nesting runs from GetApisRequest to
 * ClientInfo and DeviceInfo, and from ApiGroupList to ApiGroup to Api. The only shared state is
 * each type's lazily built empty array, guarded by the library-wide lazy-init lock.
 */
package com.galtavik.happy.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Nano protobuf messages of the control center ("navi"): the request that asks for the API list,
 * and the answer whose signed ApiGroupList bytes map each API name to its URL.
 */
public interface ControlCenter {

    /**
     * Both nested fields are optional, and a null reference leaves that field off the wire.
     */
    final class GetApisRequest extends MessageNano {
        /**
         * volatile is needed for the double-checked init in emptyArray, so a thread that reads a
         * non-null reference also sees the fully built array.
         */
        private static volatile GetApisRequest[] _emptyArray;

        /**
         * Returns one shared zero-length array per type; the second null check inside the lock
         * stops two racing threads from each building and publishing their own.
         */
        public static GetApisRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetApisRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // ClientInfo clientInfo = 1;
        public ClientInfo clientInfo;

        // DeviceInfo deviceInfo = 2;
        public DeviceInfo deviceInfo;

        /**
         * Delegates to clear, so a new message and a cleared one start in the same state.
         */
        public GetApisRequest() {
            clear();
        }

        public GetApisRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            // -1 marks the cached size as not yet computed, so the next size request runs
            // computeSerializedSize again.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A nested message is written as tag, length prefix and body, and the length is taken
            // from the nested message's own size computation.
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            // writeTo must emit exactly the fields that computeSerializedSize counts, because an
            // enclosing writer frames this message with that size.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Uses the same null checks as writeTo; computeMessageSize counts the tag, the length
            // prefix and the nested body.
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            return size;
        }

        @Override
        public GetApisRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads tag by tag until readTag returns 0, which happens at the end of the buffer or
            // at the limit set for a nested message.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped according to their wire type;
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 10 is field 1 shifted left three bits plus wire type 2
                    // (length-delimited): 1 << 3 | 2 = 10; likewise 18 is 2 << 3 | 2.
                    case 10: {
                        // An existing instance is reused, so a second occurrence of field 1 merges
                        // into the first instead of replacing it.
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
                }
            }
        }

        /**
         * Decodes a whole byte array; malformed input surfaces as
         * InvalidProtocolBufferNanoException, and an empty array yields a message with both fields
         * null.
         */
        public static GetApisRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetApisRequest(), data);
        }

        /**
         * Reads from the current position until tag 0 or an end-group tag.
         */
        public static GetApisRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetApisRequest().mergeFrom(input);
        }
    }

    /**
     * Carries a status, the group-list bytes and a signature; the group list is kept as raw bytes
     * rather than a nested message, and ApiGroupList.parseFrom can decode them.
     */
    final class GetApisResponse extends MessageNano {
        private static volatile GetApisResponse[] _emptyArray;

        /**
         * Same lazily built shared empty array as the other message types, under the same shared
         * lock.
         */
        public static GetApisResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetApisResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 status = 1;
        public int status;

        // bytes apiGroupListBytes = 2;
        public byte[] apiGroupListBytes;

        // bytes sign = 3;
        public byte[] sign;

        public GetApisResponse() {
            clear();
        }

        public GetApisResponse clear() {
            status = 0;
            // Byte fields default to the shared EMPTY_BYTES array rather than null, so an unset
            // field passes writeTo's emptiness check and is left out.
            apiGroupListBytes = WireFormatNano.EMPTY_BYTES;
            sign = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Status 0 is the default and is omitted; a negative status is written as a ten-byte
            // varint, so status -1 costs 1 tag byte plus 10 value bytes, 11 in all.
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            // The comparison is by content, not identity, so any zero-length array is skipped, not
            // only EMPTY_BYTES itself.
            if (!java.util.Arrays.equals(this.apiGroupListBytes, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.apiGroupListBytes);
            }
            if (!java.util.Arrays.equals(this.sign, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.sign);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Applies the same skip rules as writeTo; status 5, for example, adds 1 tag byte plus
            // 1 varint byte, 2 in all.
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (!java.util.Arrays.equals(this.apiGroupListBytes, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.apiGroupListBytes);
            }
            if (!java.util.Arrays.equals(this.sign, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.sign);
            }
            return size;
        }

        @Override
        public GetApisResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // A later occurrence of field 2 replaces the earlier bytes rather than
                        // appending to them.
                        this.apiGroupListBytes = input.readBytes();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited: 3 << 3 | 2.
                    case 26: {
                        this.sign = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a response body held in a byte array into a fresh message.
         */
        public static GetApisResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetApisResponse(), data);
        }

        public static GetApisResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetApisResponse().mergeFrom(input);
        }
    }

    /**
     * groups holds the decoded ApiGroup messages in the order they appear on the wire.
     */
    final class ApiGroupList extends MessageNano {
        private static volatile ApiGroupList[] _emptyArray;

        /**
         * Shares the lazy-init lock with every other message type here, so only one array is ever
         * published per type.
         */
        public static ApiGroupList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApiGroupList[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated ApiGroup groups = 1;
        public ApiGroup[] groups;

        public ApiGroupList() {
            clear();
        }

        public ApiGroupList clear() {
            // Starts from the shared empty array, so groups is non-null after clear unless a
            // caller later assigns null.
            groups = ApiGroup.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Null entries are skipped on write, and computeSerializedSize skips the same entries,
            // so the two stay in step.
            if (this.groups != null && this.groups.length > 0) {
                for (ApiGroup element : this.groups) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groups != null && this.groups.length > 0) {
                for (ApiGroup element : this.groups) {
                    if (element != null) {
                        // Each element counts as its own tag-plus-length record, because repeated
                        // messages are never packed.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ApiGroupList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // Counts how many field-1 records follow back to back, starting with the
                        // one just read, then rewinds the input, so the array is sized once; with
                        // 2 groups already present and 3 consecutive records on the wire, newArray
                        // gets 5 slots and i starts at 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.groups == null ? 0 : this.groups.length;
                        ApiGroup[] newArray = new ApiGroup[i + arrayLength];
                        // Earlier groups are kept, so runs of field 1 separated by other fields
                        // are appended rather than replaced.
                        if (i != 0) {
                            System.arraycopy(this.groups, 0, newArray, 0, i);
                        }
                        // Every record except the last is followed by a readTag that consumes the
                        // next field-1 tag; in the 5-slot example, slots 2 and 3 are read here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ApiGroup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last record is read without consuming a tag, leaving the next tag
                        // for the readTag at the top of the outer loop; this is slot 4 in the
                        // example.
                        newArray[i] = new ApiGroup();
                        input.readMessage(newArray[i]);
                        // Assigned only after every read in the run succeeds; if a read throws,
                        // groups keeps its previous array.
                        this.groups = newArray;
                        break;
                    }
                }
            }
        }

        public static ApiGroupList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApiGroupList(), data);
        }

        public static ApiGroupList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ApiGroupList().mergeFrom(input);
        }
    }

    /**
     * Holds one group of Api entries; writing and parsing mirror ApiGroupList one level down.
     */
    final class ApiGroup extends MessageNano {
        private static volatile ApiGroup[] _emptyArray;

        public static ApiGroup[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApiGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated Api apis = 1;
        public Api[] apis;

        public ApiGroup() {
            clear();
        }

        public ApiGroup clear() {
            // Gives apis the same non-null default as ApiGroupList.groups, using Api's shared
            // empty array.
            apis = Api.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Null entries in apis are left off the wire here and left out of the size count
            // alike.
            if (this.apis != null && this.apis.length > 0) {
                for (Api element : this.apis) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.apis != null && this.apis.length > 0) {
                for (Api element : this.apis) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ApiGroup mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // Uses the same pre-count and rewind as ApiGroupList: one existing Api and
                        // two consecutive records give a 3-slot array, with reading starting at
                        // slot 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.apis == null ? 0 : this.apis.length;
                        Api[] newArray = new Api[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.apis, 0, newArray, 0, i);
                        }
                        // Slot 1 is read here along with the tag that follows it; slot 2, the
                        // last, is read below without one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Api();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Api();
                        input.readMessage(newArray[i]);
                        // apis is replaced only once every record in the run has parsed.
                        this.apis = newArray;
                        break;
                    }
                }
            }
        }

        public static ApiGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApiGroup(), data);
        }

        public static ApiGroup parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ApiGroup().mergeFrom(input);
        }
    }

    /**
     * Maps one API name to its URL; both fields default to the empty string.
     */
    final class Api extends MessageNano {
        private static volatile Api[] _emptyArray;

        public static Api[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Api[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string name = 1;
        public String name;

        // string url = 2;
        public String url;

        public Api() {
            clear();
        }

        public Api clear() {
            name = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A null name is skipped as well as an empty one, so null and "" look the same on the
            // wire and both decode back as "".
            if (this.name != null && !this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.url != null && !this.url.equals("")) {
                output.writeString(2, this.url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.name != null && !this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.url != null && !this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            return size;
        }

        @Override
        public Api mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // readString decodes the length-delimited bytes as UTF-8; a later name
                        // field overwrites an earlier one.
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.url = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a standalone Api; inside a group, entries go through readMessage in
         * ApiGroup.mergeFrom instead.
         */
        public static Api parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Api(), data);
        }

        public static Api parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Api().mergeFrom(input);
        }
    }

    /**
     * Describes the client app; all six fields are optional and default to "" or 0.
     */
    final class ClientInfo extends MessageNano {
        private static volatile ClientInfo[] _emptyArray;

        public static ClientInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string pkgName = 1;
        public String pkgName;

        // string versionName = 2;
        public String versionName;

        // int32 versionCode = 3;
        public int versionCode;

        // string channel = 4;
        public String channel;

        // string signatureMD5 = 5;
        public String signatureMD5;

        // string fileMD5 = 6;
        public String fileMD5;

        public ClientInfo() {
            clear();
        }

        public ClientInfo clear() {
            pkgName = "";
            versionName = "";
            // versionCode 0 is the default and is never written, so a version code of 0 cannot be
            // told apart from an unset one.
            versionCode = 0;
            channel = "";
            signatureMD5 = "";
            fileMD5 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.pkgName != null && !this.pkgName.equals("")) {
                output.writeString(1, this.pkgName);
            }
            if (this.versionName != null && !this.versionName.equals("")) {
                output.writeString(2, this.versionName);
            }
            // versionCode follows the same varint rule as GetApisResponse.status; a value of 100
            // costs 1 tag byte plus 1 value byte.
            if (this.versionCode != 0) {
                output.writeInt32(3, this.versionCode);
            }
            if (this.channel != null && !this.channel.equals("")) {
                output.writeString(4, this.channel);
            }
            if (this.signatureMD5 != null && !this.signatureMD5.equals("")) {
                output.writeString(5, this.signatureMD5);
            }
            if (this.fileMD5 != null && !this.fileMD5.equals("")) {
                output.writeString(6, this.fileMD5);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pkgName != null && !this.pkgName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.pkgName);
            }
            if (this.versionName != null && !this.versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.versionName);
            }
            // Each string adds a tag, a length varint and its UTF-8 bytes; a 32-character ASCII
            // signatureMD5 adds 1 + 1 + 32 = 34.
            if (this.versionCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.versionCode);
            }
            if (this.channel != null && !this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.channel);
            }
            if (this.signatureMD5 != null && !this.signatureMD5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.signatureMD5);
            }
            if (this.fileMD5 != null && !this.fileMD5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.fileMD5);
            }
            return size;
        }

        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        this.pkgName = input.readString();
                        break;
                    }
                    case 18: {
                        this.versionName = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0: 3 << 3 | 0.
                    case 24: {
                        this.versionCode = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.channel = input.readString();
                        break;
                    }
                    case 42: {
                        this.signatureMD5 = input.readString();
                        break;
                    }
                    // Tag 50 is field 6, length-delimited: 6 << 3 | 2.
                    case 50: {
                        this.fileMD5 = input.readString();
                        break;
                    }
                }
            }
        }

        public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ClientInfo().mergeFrom(input);
        }
    }

    /**
     * Device details sent with the request; fields 1 to 14 map one-to-one onto the members below,
     * and networkType and sdkInt are the only integers.
     */
    final class DeviceInfo extends MessageNano {
        private static volatile DeviceInfo[] _emptyArray;

        public static DeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string androidId = 1;
        public String androidId;

        // string configLanguage = 2;
        public String configLanguage;

        // string deviceCountry = 3;
        public String deviceCountry;

        // string fingerprint = 4;
        public String fingerprint;

        // string imei = 5;
        public String imei;

        // string localLanguage = 6;
        public String localLanguage;

        // string mac = 7;
        public String mac;

        // string model = 8;
        public String model;

        // string netCarrier = 9;
        public String netCarrier;

        // string networkCountry = 10;
        public String networkCountry;

        // int32 networkType = 11;
        public int networkType;

        // string product = 12;
        public String product;

        // int32 sdkInt = 13;
        public int sdkInt;

        // string vendor = 14;
        public String vendor;

        public DeviceInfo() {
            clear();
        }

        public DeviceInfo clear() {
            androidId = "";
            configLanguage = "";
            deviceCountry = "";
            fingerprint = "";
            imei = "";
            localLanguage = "";
            mac = "";
            model = "";
            netCarrier = "";
            networkCountry = "";
            networkType = 0;
            product = "";
            sdkInt = 0;
            vendor = "";
            // Resets every string to "" and both ints to 0, the exact values writeTo skips, so a
            // cleared message serializes to zero bytes.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.androidId != null && !this.androidId.equals("")) {
                output.writeString(1, this.androidId);
            }
            if (this.configLanguage != null && !this.configLanguage.equals("")) {
                output.writeString(2, this.configLanguage);
            }
            if (this.deviceCountry != null && !this.deviceCountry.equals("")) {
                output.writeString(3, this.deviceCountry);
            }
            if (this.fingerprint != null && !this.fingerprint.equals("")) {
                output.writeString(4, this.fingerprint);
            }
            if (this.imei != null && !this.imei.equals("")) {
                output.writeString(5, this.imei);
            }
            if (this.localLanguage != null && !this.localLanguage.equals("")) {
                output.writeString(6, this.localLanguage);
            }
            if (this.mac != null && !this.mac.equals("")) {
                output.writeString(7, this.mac);
            }
            if (this.model != null && !this.model.equals("")) {
                output.writeString(8, this.model);
            }
            if (this.netCarrier != null && !this.netCarrier.equals("")) {
                output.writeString(9, this.netCarrier);
            }
            if (this.networkCountry != null && !this.networkCountry.equals("")) {
                output.writeString(10, this.networkCountry);
            }
            // networkType and sdkInt are varints and are omitted when 0.
            if (this.networkType != 0) {
                output.writeInt32(11, this.networkType);
            }
            if (this.product != null && !this.product.equals("")) {
                output.writeString(12, this.product);
            }
            if (this.sdkInt != 0) {
                output.writeInt32(13, this.sdkInt);
            }
            if (this.vendor != null && !this.vendor.equals("")) {
                output.writeString(14, this.vendor);
            }
            super.writeTo(output);
        }

        /**
         * Must list the same fields under the same conditions as writeTo; adding a field to one
         * without the other breaks the length prefix that GetApisRequest.writeTo writes for this
         * message.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.androidId != null && !this.androidId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.androidId);
            }
            if (this.configLanguage != null && !this.configLanguage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.configLanguage);
            }
            if (this.deviceCountry != null && !this.deviceCountry.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceCountry);
            }
            if (this.fingerprint != null && !this.fingerprint.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.fingerprint);
            }
            if (this.imei != null && !this.imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.imei);
            }
            if (this.localLanguage != null && !this.localLanguage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.localLanguage);
            }
            if (this.mac != null && !this.mac.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.mac);
            }
            if (this.model != null && !this.model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.model);
            }
            if (this.netCarrier != null && !this.netCarrier.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.netCarrier);
            }
            if (this.networkCountry != null && !this.networkCountry.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.networkCountry);
            }
            if (this.networkType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.networkType);
            }
            if (this.product != null && !this.product.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.product);
            }
            if (this.sdkInt != 0) {
                // Field 13's tag fits in one byte because 13 << 3 | 0 = 104 is below 128; sdkInt
                // 30 adds 1 + 1 = 2.
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.sdkInt);
            }
            if (this.vendor != null && !this.vendor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.vendor);
            }
            return size;
        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        this.androidId = input.readString();
                        break;
                    }
                    case 18: {
                        this.configLanguage = input.readString();
                        break;
                    }
                    case 26: {
                        this.deviceCountry = input.readString();
                        break;
                    }
                    case 34: {
                        this.fingerprint = input.readString();
                        break;
                    }
                    case 42: {
                        this.imei = input.readString();
                        break;
                    }
                    case 50: {
                        this.localLanguage = input.readString();
                        break;
                    }
                    case 58: {
                        this.mac = input.readString();
                        break;
                    }
                    case 66: {
                        this.model = input.readString();
                        break;
                    }
                    case 74: {
                        this.netCarrier = input.readString();
                        break;
                    }
                    // Tag 82 is field 10, length-delimited: 10 << 3 | 2 = 82.
                    case 82: {
                        this.networkCountry = input.readString();
                        break;
                    }
                    case 88: {
                        this.networkType = input.readInt32();
                        break;
                    }
                    case 98: {
                        this.product = input.readString();
                        break;
                    }
                    // Tag 104 is field 13 with wire type 0 (varint).
                    case 104: {
                        this.sdkInt = input.readInt32();
                        break;
                    }
                    // Tag 114 is field 14, length-delimited: 14 << 3 | 2, the highest tag here and
                    // still a single byte.
                    case 114: {
                        this.vendor = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a standalone DeviceInfo; inside a request, it is read through readMessage in
         * GetApisRequest.mergeFrom instead.
         */
        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }

        public static DeviceInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new DeviceInfo().mergeFrom(input);
        }
    }
}
