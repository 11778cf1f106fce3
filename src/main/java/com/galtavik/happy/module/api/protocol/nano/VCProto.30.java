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
     * Account message with six fields, two of them embedded messages. Every field is omitted when
     * empty or null.
     */
    final class AccountInfo extends ParcelableMessageNano {
        private static volatile AccountInfo[] _emptyArray;

        /**
         * Double-checked locking. The volatile field lets callers skip the lock once the shared
         * zero-length array exists, and the second null check under the lock stops two threads
         * from each creating one.
         */
        public static AccountInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String jid;
        public UserAccount userAccount;
        public AnchorAccount anchorAccount;
        public String id;
        public String passwd;
        public String phone;

        public AccountInfo() {
            clear();
        }

        /**
         * Resets every field to its default: an empty string for text and null for embedded
         * messages. writeTo skips all of these, so a cleared AccountInfo serializes to zero bytes.
         */
        public final AccountInfo clear() {
            jid = "";
            userAccount = null;
            anchorAccount = null;
            id = "";
            passwd = "";
            phone = "";
            // -1 marks the cached serialized size as not yet computed, so it is recomputed after
            // the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings and null messages are left off the wire. On reading, a missing field
            // keeps the default from clear(), so "" and absent cannot be told apart.
            if (!this.jid.equals("")) {
                output.writeString(1, this.jid);
            }
            if (this.userAccount != null) {
                output.writeMessage(2, this.userAccount);
            }
            if (this.anchorAccount != null) {
                output.writeMessage(3, this.anchorAccount);
            }
            if (!this.id.equals("")) {
                output.writeString(4, this.id);
            }
            if (!this.passwd.equals("")) {
                output.writeString(5, this.passwd);
            }
            if (!this.phone.equals("")) {
                output.writeString(6, this.phone);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This must count exactly the fields writeTo writes, under the same conditions.
            // Otherwise the cached size will not match the bytes written, and the length prefix of
            // any enclosing message will be wrong.
            int size = super.computeSerializedSize();
            if (!this.jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.jid);
            }
            if (this.userAccount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.userAccount);
            }
            if (this.anchorAccount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.anchorAccount);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.id);
            }
            if (!this.passwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.passwd);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.phone);
            }

            return size;
        }

        @Override
        public final AccountInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // mergeFrom does not clear first. Fields absent from the input keep their current
            // values, and a scalar field seen twice keeps the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    // Each case value is the field number shifted left by three plus the wire
                    // type. For example, 10 is field 1 with type 2 (length-delimited), 18 is field
                    // 2, and 50 is field 6. Any change to a field number or type in writeTo must
                    // be mirrored here, or the field falls through to the unknown-field branch.
                    case 10:
                        this.jid = input.readString();
                        break;
                    case 18:
                        // A repeated embedded message is merged into the existing instance instead
                        // of replacing it.
                        if (this.userAccount == null) {
                            this.userAccount = new UserAccount();
                        }
                        input.readMessage(this.userAccount);
                        break;
                    case 26:
                        if (this.anchorAccount == null) {
                            this.anchorAccount = new AnchorAccount();
                        }
                        input.readMessage(this.anchorAccount);
                        break;
                    case 34:
                        this.id = input.readString();
                        break;
                    case 42:
                        this.passwd = input.readString();
                        break;
                    case 50:
                        this.phone = input.readString();
                        break;
                    // Unknown field numbers are skipped, so a sender with extra fields can still
                    // be read. parseUnknownField returns false on an end-group tag, which also
                    // ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * This starts from a fresh, cleared instance, so no earlier state carries over. Malformed
         * bytes raise InvalidProtocolBufferNanoException.
         */
        public static AccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountInfo(), data);
        }

        public static AccountInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AccountInfo().mergeFrom(input);
        }

        /**
         * Android looks up a static field named exactly CREATOR to rebuild a Parcelable, so this
         * name must not change.
         */
        public final static Parcelable.Creator<AccountInfo> CREATOR = new ParcelableMessageNanoCreator<>(AccountInfo.class);
    }

    /**
     * User message. Fields 1 to 4 are always written, and fields 5 and 6 only when non-empty.
     */
    final class UserInfo extends ParcelableMessageNano {
        private static volatile UserInfo[] _emptyArray;

        public static UserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public String jid;
        public String vcToken;
        public int role;
        public String passwd;
        public String phone;

        public UserInfo() {
            clear();
        }

        public final UserInfo clear() {
            id = "";
            jid = "";
            vcToken = "";
            role = 0;
            passwd = "";
            phone = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 4 are written even when empty or zero, unlike fields 5 and 6, so a
            // reader always sees them. computeSerializedSize makes the same choice field by field.
            output.writeString(1, this.id);
            output.writeString(2, this.jid);
            output.writeString(3, this.vcToken);
            output.writeInt32(4, this.role);
            if (!this.passwd.equals("")) {
                output.writeString(5, this.passwd);
            }
            if (!this.phone.equals("")) {
                output.writeString(6, this.phone);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.jid);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.vcToken);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.role);
            if (!this.passwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.passwd);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.phone);
            }

            return size;
        }

        @Override
        public final UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.jid = input.readString();
                        break;
                    case 26:
                        this.vcToken = input.readString();
                        break;
                    // 32 is field 4 shifted left by three with wire type 0 (varint), so role is
                    // read as a varint, not as a length-delimited value.
                    case 32:
                        this.role = input.readInt32();
                        break;
                    case 42:
                        this.passwd = input.readString();
                        break;
                    case 50:
                        this.phone = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }

        public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserInfo().mergeFrom(input);
        }

        public final static Parcelable.Creator<UserInfo> CREATOR = new ParcelableMessageNanoCreator<>(UserInfo.class);
    }

    /**
     * Device message with 21 fields. Fields 20 and 21 are doubles on the fixed 64-bit wire type,
     * and the rest are strings or int32 varints.
     */
    final class DeviceInfo extends ParcelableMessageNano {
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

        public String osName;
        public String deviceCountry;
        public String localLanguage;
        public String networkCountry;
        public String configLanguage;
        public String osVersion;
        public String deviceVendor;
        public String deviceModel;
        public String fingerprint;
        public String deviceFamily;
        public String carrier;
        public String imei;
        public String androidId;
        public int sdkInt;
        public String gaid;
        public String idfa;
        public String idfv;
        public String timezoneId;
        public int timezoneOffset;
        public double longitude;
        public double latitude;

        public DeviceInfo() {
            clear();
        }

        public final DeviceInfo clear() {
            osName = "";
            deviceCountry = "";
            localLanguage = "";
            networkCountry = "";
            configLanguage = "";
            osVersion = "";
            deviceVendor = "";
            deviceModel = "";
            fingerprint = "";
            deviceFamily = "";
            carrier = "";
            imei = "";
            androidId = "";
            sdkInt = 0;
            gaid = "";
            idfa = "";
            idfv = "";
            timezoneId = "";
            timezoneOffset = 0;
            longitude = 0.0;
            latitude = 0.0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 5 are always written, even when empty. Fields 18 and 19 below are always
            // written too. All other fields are written only when they differ from their default.
            output.writeString(1, this.osName);
            output.writeString(2, this.deviceCountry);
            output.writeString(3, this.localLanguage);
            output.writeString(4, this.networkCountry);
            output.writeString(5, this.configLanguage);
            if (!this.osVersion.equals("")) {
                output.writeString(6, this.osVersion);
            }
            if (!this.deviceVendor.equals("")) {
                output.writeString(7, this.deviceVendor);
            }
            if (!this.deviceModel.equals("")) {
                output.writeString(8, this.deviceModel);
            }
            if (!this.fingerprint.equals("")) {
                output.writeString(9, this.fingerprint);
            }
            if (!this.deviceFamily.equals("")) {
                output.writeString(10, this.deviceFamily);
            }
            if (!this.carrier.equals("")) {
                output.writeString(11, this.carrier);
            }
            if (!this.imei.equals("")) {
                output.writeString(12, this.imei);
            }
            if (!this.androidId.equals("")) {
                output.writeString(13, this.androidId);
            }
            // A zero sdkInt is not sent, so a reader cannot tell 0 from missing.
            if (this.sdkInt != 0) {
                output.writeInt32(14, this.sdkInt);
            }
            if (!this.gaid.equals("")) {
                output.writeString(15, this.gaid);
            }
            if (!this.idfa.equals("")) {
                output.writeString(16, this.idfa);
            }
            if (!this.idfv.equals("")) {
                output.writeString(17, this.idfv);
            }
            output.writeString(18, this.timezoneId);
            // Written even when 0. A negative value is sign-extended to 64 bits as a varint and
            // takes ten bytes plus the tag.
            output.writeInt32(19, this.timezoneOffset);
            // This compares bit patterns rather than using !=, so -0.0 is still written, because
            // its bits differ from those of 0.0. Only a positive zero is left off the wire.
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(20, this.longitude);
            }
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(21, this.latitude);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.osName);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceCountry);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.localLanguage);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.networkCountry);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.configLanguage);
            if (!this.osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.osVersion);
            }
            if (!this.deviceVendor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.deviceVendor);
            }
            if (!this.deviceModel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.deviceModel);
            }
            if (!this.fingerprint.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.fingerprint);
            }
            if (!this.deviceFamily.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.deviceFamily);
            }
            if (!this.carrier.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.carrier);
            }
            if (!this.imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.imei);
            }
            if (!this.androidId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.androidId);
            }
            if (this.sdkInt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.sdkInt);
            }
            if (!this.gaid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.gaid);
            }
            if (!this.idfa.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.idfa);
            }
            if (!this.idfv.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.idfv);
            }
            size += CodedOutputByteBufferNano.computeStringSize(18, this.timezoneId);
            size += CodedOutputByteBufferNano.computeInt32Size(19, this.timezoneOffset);
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(20, this.longitude);
            }
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(21, this.latitude);
            }

            return size;
        }

        @Override
        public final DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.osName = input.readString();
                        break;
                    case 18:
                        this.deviceCountry = input.readString();
                        break;
                    case 26:
                        this.localLanguage = input.readString();
                        break;
                    case 34:
                        this.networkCountry = input.readString();
                        break;
                    case 42:
                        this.configLanguage = input.readString();
                        break;
                    case 50:
                        this.osVersion = input.readString();
                        break;
                    case 58:
                        this.deviceVendor = input.readString();
                        break;
                    case 66:
                        this.deviceModel = input.readString();
                        break;
                    case 74:
                        this.fingerprint = input.readString();
                        break;
                    case 82:
                        this.deviceFamily = input.readString();
                        break;
                    case 90:
                        this.carrier = input.readString();
                        break;
                    case 98:
                        this.imei = input.readString();
                        break;
                    case 106:
                        this.androidId = input.readString();
                        break;
                    case 112:
                        this.sdkInt = input.readInt32();
                        break;
                    case 122:
                        this.gaid = input.readString();
                        break;
                    // From field 16 on, the tag no longer fits in one varint byte: 16 shifted left
                    // by three plus 2 is 130, which takes two bytes on the wire.
                    case 130:
                        this.idfa = input.readString();
                        break;
                    case 138:
                        this.idfv = input.readString();
                        break;
                    case 146:
                        this.timezoneId = input.readString();
                        break;
                    case 152:
                        this.timezoneOffset = input.readInt32();
                        break;
                    // Tag 161 is field 20 shifted left by three (160) plus wire type 1, the fixed
                    // 64-bit type used for doubles. Latitude's 169 is 168 plus 1 in the same way.
                    // Changing either double to another type means changing these tags too.
                    case 161:
                        this.longitude = input.readDouble();
                        break;
                    case 169:
                        this.latitude = input.readDouble();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }

        public static DeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }

        public final static Parcelable.Creator<DeviceInfo> CREATOR = new ParcelableMessageNanoCreator<>(DeviceInfo.class);
    }

    /**
     * Client message. Fields 1 to 5 are always written, and fields 6 to 11 only when not at their
     * default.
     */
    final class ClientInfo extends ParcelableMessageNano {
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

        public String pkgName;
        public String versionName;
        public int versionCode;
        public String channel;
        public String signatureMD5;
        public String installerPackageName;
        public int userGroupId;
        public String channelNetwork;
        public String channelCampaign;
        public String channelAdGroup;
        public int rechargePrizeAble;

        public ClientInfo() {
            clear();
        }

        public final ClientInfo clear() {
            pkgName = "";
            versionName = "";
            versionCode = 0;
            channel = "";
            signatureMD5 = "";
            installerPackageName = "";
            userGroupId = 0;
            channelNetwork = "";
            channelCampaign = "";
            channelAdGroup = "";
            rechargePrizeAble = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.pkgName);
            output.writeString(2, this.versionName);
            // Written even when 0. A negative value takes ten bytes as a varint.
            output.writeInt32(3, this.versionCode);
            output.writeString(4, this.channel);
            output.writeString(5, this.signatureMD5);
            if (!this.installerPackageName.equals("")) {
                output.writeString(6, this.installerPackageName);
            }
            if (this.userGroupId != 0) {
                output.writeInt32(7, this.userGroupId);
            }
            if (!this.channelNetwork.equals("")) {
                output.writeString(8, this.channelNetwork);
            }
            if (!this.channelCampaign.equals("")) {
                output.writeString(9, this.channelCampaign);
            }
            if (!this.channelAdGroup.equals("")) {
                output.writeString(10, this.channelAdGroup);
            }
            // Zero is the default after clear(), so it is not sent, and a reader sees 0 either
            // way.
            if (this.rechargePrizeAble != 0) {
                output.writeInt32(11, this.rechargePrizeAble);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pkgName);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.versionName);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.versionCode);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.channel);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.signatureMD5);
            if (!this.installerPackageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.installerPackageName);
            }
            if (this.userGroupId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.userGroupId);
            }
            if (!this.channelNetwork.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.channelNetwork);
            }
            if (!this.channelCampaign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.channelCampaign);
            }
            if (!this.channelAdGroup.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.channelAdGroup);
            }
            if (this.rechargePrizeAble != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.rechargePrizeAble);
            }

            return size;
        }

        @Override
        public final ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.pkgName = input.readString();
                        break;
                    case 18:
                        this.versionName = input.readString();
                        break;
                    case 24:
                        this.versionCode = input.readInt32();
                        break;
                    case 34:
                        this.channel = input.readString();
                        break;
                    case 42:
                        this.signatureMD5 = input.readString();
                        break;
                    case 50:
                        this.installerPackageName = input.readString();
                        break;
                    case 56:
                        this.userGroupId = input.readInt32();
                        break;
                    case 66:
                        this.channelNetwork = input.readString();
                        break;
                    case 74:
                        this.channelCampaign = input.readString();
                        break;
                    case 82:
                        this.channelAdGroup = input.readString();
                        break;
                    case 88:
                        this.rechargePrizeAble = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        public final static Parcelable.Creator<ClientInfo> CREATOR = new ParcelableMessageNanoCreator<>(ClientInfo.class);
    }
}
