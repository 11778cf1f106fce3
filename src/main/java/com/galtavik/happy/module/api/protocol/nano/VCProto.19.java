package com.galtavik.happy.module.api.protocol.nano;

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
     * 存储App的版本信息
     *
     */
    public static final class SelfUpdate extends ParcelableMessageNano {

        private static volatile SelfUpdate[] _emptyArray;

        /**
         * Double-checked lazy init on the shared nano lock. The volatile field makes the finished
         * array visible to other threads, and every caller gets the same zero-length array.
         */
        public static SelfUpdate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SelfUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 当前最新版的APP的版本号
        public int versionCode;
        // 当前最新版的APP的版本名
        public String versionName;
        // 下载提示框标题
        public String title;
        // 下载提示框内容
        public String description;
        // 下载URL
        public String downloadURL;
        // 下载包大小
        public int downloadSize;
        // 是否强制升级
        public boolean ifForceUpgrade;
        // 显示提示框的类型
        public int displayType;

        public SelfUpdate() {
            // The constructor goes through clear(), so the strings start as "" rather than null.
            // writeTo and computeSerializedSize use them without null checks.
            clear();
        }

        public final SelfUpdate clear() {
            versionCode = 0;
            versionName = "";
            title = "";
            description = "";
            downloadURL = "";
            downloadSize = 0;
            ifForceUpgrade = false;
            displayType = 0;
            // -1 marks the size as not yet computed, so a cleared or reused object does not report
            // a stale size.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields 1 to 6 are written even when they are 0 or "", so they are always on the wire
            // and must not be null. A negative versionCode takes 10 varint bytes plus the tag
            // byte.
            output.writeInt32(1, this.versionCode);
            output.writeString(2, this.versionName);
            output.writeString(3, this.title);
            output.writeString(4, this.description);
            output.writeString(5, this.downloadURL);
            output.writeInt32(6, this.downloadSize);
            // ifForceUpgrade is written only when true. When it is absent, the reader keeps false
            // from clear(), so the value read back is the same either way.
            if (this.ifForceUpgrade != false) {
                output.writeBool(7, this.ifForceUpgrade);
            }
            // displayType 0 is not written. The reader then keeps 0 from clear().
            if (this.displayType != 0) {
                output.writeInt32(8, this.displayType);
            }
            // Own fields are written first, then the base class part. computeSerializedSize starts
            // from the base size, so the two must stay paired.
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This must mirror writeTo: the same fields with the same skip conditions. When this
            // message is nested, its length prefix comes from this size, so any mismatch corrupts
            // the outer stream.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.versionCode);
            // Example: versionName "1.0" costs 5 bytes: one tag byte, one length byte and three
            // characters.
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.versionName);
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.title);
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.description);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.downloadURL);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(6, this.downloadSize);
            if (this.ifForceUpgrade != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, this.ifForceUpgrade);
            }
            if (this.displayType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.displayType);
            }
            return size;
        }

        /**
         * This does not clear first. Fields missing from the input keep their current values, and
         * a scalar tag that appears twice is overwritten, so the last one wins.
         */
        @Override
        public final SelfUpdate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is the field number times 8 plus the wire type. So 8 is field 1 as a
                // varint, 18 is field 2 as length-delimited (2*8+2), and 48 is field 6 as a varint
                // (6*8+0). A new field needs a matching case here, a write in writeTo and a size
                // term in computeSerializedSize, all with the same field number.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up, so parsing stops with whatever has been
                    // read so far.
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped, so input with extra fields still parses. A
                        // false return ends this message, for example at an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.versionCode = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.versionName = input.readString();
                        break;
                    }
                    case 26: {
                        // Each string case replaces the earlier value; it does not append to it.
                        this.title = input.readString();
                        break;
                    }
                    case 34: {
                        this.description = input.readString();
                        break;
                    }
                    case 42: {
                        this.downloadURL = input.readString();
                        break;
                    }
                    case 48: {
                        this.downloadSize = input.readInt32();
                        break;
                    }
                    case 56: {
                        // Any non-zero varint reads as true.
                        this.ifForceUpgrade = input.readBool();
                        break;
                    }
                    case 64: {
                        this.displayType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * The byte[] form reports malformed data as InvalidProtocolBufferNanoException. The stream
         * form lets a plain IOException through.
         */
        public static SelfUpdate parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SelfUpdate(), data);
        }

        public static SelfUpdate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SelfUpdate().mergeFrom(input);
        }

        /**
         * Android finds a Parcelable's creator by the static field name CREATOR, so this field
         * must keep that name and stay public and static.
         */
        public static final Creator<SelfUpdate> CREATOR =
                new ParcelableMessageNanoCreator<SelfUpdate>(
                        SelfUpdate.class);
    }

    /**
     * 存储数据迁移的信息
     *
     */
    public static final class MigrateInfo extends ParcelableMessageNano {

        private static volatile MigrateInfo[] _emptyArray;

        public static MigrateInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MigrateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 迁移提示框的内容
        public String description;
        // 当前迁移App的下载地址
        public String downloadURL;
        public String schemes;
        // 要调起的App的包名
        public String pkgName;
        // 对应的AppName
        public String appName;

        public MigrateInfo() {
            clear();
        }

        public final MigrateInfo clear() {
            description = "";
            downloadURL = "";
            schemes = "";
            pkgName = "";
            appName = "";

            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // All five strings are always written, so none of them may be null when serializing.
            output.writeString(1, this.description);
            output.writeString(2, this.downloadURL);
            output.writeString(3, this.schemes);
            output.writeString(4, this.pkgName);
            output.writeString(5, this.appName);

            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            //invoke the super's compute size method.
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.description);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.downloadURL);
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.schemes);
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.pkgName);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.appName);

            return size;
        }

        @Override
        public final MigrateInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        this.description = input.readString();
                        break;
                    }
                    case 18: {
                        this.downloadURL = input.readString();
                        break;
                    }
                    case 26: {
                        this.schemes = input.readString();
                        break;
                    }
                    case 34: {
                        this.pkgName = input.readString();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5*8+2).
                    case 42:
                        this.appName = input.readString();
                        break;
                }
            }
        }

        public static MigrateInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MigrateInfo(), data);
        }

        public static MigrateInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MigrateInfo().mergeFrom(input);
        }

        public static final Creator<MigrateInfo> CREATOR =
                new ParcelableMessageNanoCreator<MigrateInfo>(
                        MigrateInfo.class);
    }

    /**
     * App更新接口的响应
     *
     */
    public static final class UpdateResponse extends ParcelableMessageNano {

        private static volatile UpdateResponse[] _emptyArray;

        public static UpdateResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;
        public SelfUpdate selfUpdate;
        public boolean isMigrate;
        public MigrateInfo migrateInfo;
        public boolean isSelfUpdate;


        public UpdateResponse() {
            clear();
        }

        public final UpdateResponse clear() {
            status = 0;
            selfUpdate = null;
            isMigrate = false;
            migrateInfo = null;
            isSelfUpdate = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // status is always written. The nested messages are written only when not null, and
            // the booleans only when true. A missing selfUpdate or migrateInfo parses back as
            // null, not as an empty message.
            output.writeInt32(1, this.status);
            if (this.selfUpdate != null) {
                output.writeMessage(2, this.selfUpdate);
            }
            if (this.isMigrate != false) {
                output.writeBool(3, this.isMigrate);
            }
            if (this.migrateInfo != null) {
                output.writeMessage(4, this.migrateInfo);
            }
            if (this.isSelfUpdate != false) {
                output.writeBool(5, this.isSelfUpdate);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (this.selfUpdate != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.selfUpdate);
            }
            if (this.isMigrate != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, this.isMigrate);
            }
            if (this.migrateInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.migrateInfo);
            }
            if (this.isSelfUpdate != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, this.isSelfUpdate);
            }
            return size;
        }

        @Override
        public final UpdateResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // status is read as int32, so negative values on the wire come back
                        // negative.
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        // The existing nested message is reused, so a second field-2 entry merges
                        // into it instead of replacing it, as protobuf requires for message
                        // fields.
                        if (this.selfUpdate == null) {
                            this.selfUpdate = new SelfUpdate();
                        }
                        // readMessage reads the length prefix and limits the nested parse to that
                        // many bytes, so the nested loop ends at tag 0 at its boundary.
                        input.readMessage(this.selfUpdate);
                        break;
                    }
                    case 24: {
                        this.isMigrate = input.readBool();
                        break;
                    }
                    case 34: {
                        // This merges into an existing migrateInfo in the same way as selfUpdate
                        // above.
                        if (this.migrateInfo == null) {
                            this.migrateInfo = new MigrateInfo();
                        }
                        input.readMessage(this.migrateInfo);
                        break;
                    }
                    // Tag 40 is field 5 as a varint (5*8+0).
                    case 40:
                        this.isSelfUpdate = input.readBool();
                        break;
                }
            }
        }

        public static UpdateResponse parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateResponse(), data);
        }

        public static UpdateResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateResponse().mergeFrom(input);
        }

        public static final Creator<UpdateResponse> CREATOR =
                new ParcelableMessageNanoCreator<UpdateResponse>(
                        UpdateResponse.class);
    }

    /**
     * App更新接口的请求
     *
     */
    public static final class UpdateRequest extends ParcelableMessageNano {

        private static volatile UpdateRequest[] _emptyArray;

        public static UpdateRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;


        public UpdateRequest() {
            clear();
        }

        public final UpdateRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each nested message is written only when set. After parsing, a missing one stays
            // null, so readers must check before use.
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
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
            return size;
        }

        @Override
        public final UpdateRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // A repeated clientInfo entry merges into the instance already held.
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
                    case 26:
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                }
            }
        }

        public static UpdateRequest parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateRequest(), data);
        }

        public static UpdateRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateRequest().mergeFrom(input);
        }

        public static final Creator<UpdateRequest> CREATOR =
                new ParcelableMessageNanoCreator<UpdateRequest>(
                        UpdateRequest.class);
    }

    public static final class GpayCreateOrderResponse extends
            ParcelableMessageNano {

        private static volatile GpayCreateOrderResponse[] _emptyArray;

        public static GpayCreateOrderResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GpayCreateOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;

        public String link;

        public String orderId;

        public GpayCreateOrderResponse() {
            clear();
        }

        public final GpayCreateOrderResponse clear() {
            status = 0;
            link = "";
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, this.status);
            // link must never be null, because equals is called on it here and in
            // computeSerializedSize. An empty link is not written and reads back as "" from
            // clear().
            if (!this.link.equals("")) {
                output.writeString(2, this.link);
            }
            // orderId follows the same rule as link: it is skipped when empty and must be
            // non-null.
            if (!this.orderId.equals("")) {
                output.writeString(3, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // status is always written, so a 0 status still costs two bytes: the tag and a single
            // varint byte.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            if (!this.link.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.link);
            }
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.orderId);
            }
            return size;
        }

        @Override
        public final GpayCreateOrderResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        this.link = input.readString();
                        break;
                    }
                    case 26:
                        this.orderId = input.readString();
                        break;
                }
            }
        }

        public static GpayCreateOrderResponse parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GpayCreateOrderResponse(), data);
        }

        public static GpayCreateOrderResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GpayCreateOrderResponse().mergeFrom(input);
        }

        public static final Creator<GpayCreateOrderResponse> CREATOR =
                new ParcelableMessageNanoCreator<GpayCreateOrderResponse>(
                        GpayCreateOrderResponse.class);
    }

    public static final class GpayCreateOrderRequest extends
            ParcelableMessageNano {

        private static volatile GpayCreateOrderRequest[] _emptyArray;

        public static GpayCreateOrderRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GpayCreateOrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        /**
         * 产品ID
         */
        public String productId;
        /**
         * 产品类型
         */
        public String type;
        /**
         * 币种
         */
        public String currency;
        /**
         * 选中的支付方式
         */
        public String selectedPayment;
        /**
         * 选中的银行编号
         */
        public String selectedBankId;
        /**
         * 手机号
         */
        public String phone;
        /**
         * 价格
         */
        public String price;
        /**
         * 订单是否检验订单
         */
        public int isVerify;

        public GpayCreateOrderRequest() {
            clear();
        }

        public final GpayCreateOrderRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            userInfo = null;
            productId = "";
            type = "";
            currency = "";
            selectedPayment = "";
            selectedBankId = "";
            phone = "";
            price = "";
            isVerify = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
            }
            // Fields 4 to 7 are always written, even when empty, so productId, type, currency and
            // selectedPayment must be non-null.
            output.writeString(4, this.productId);
            output.writeString(5, this.type);
            output.writeString(6, this.currency);
            output.writeString(7, this.selectedPayment);
            // Fields 8 to 10 are skipped when empty. They still need to be non-null, because
            // equals is called on them.
            if (!this.selectedBankId.equals("")) {
                output.writeString(8, this.selectedBankId);
            }
            if (!this.phone.equals("")) {
                output.writeString(9, this.phone);
            }
            if (!this.price.equals("")) {
                output.writeString(10, this.price);
            }
            // isVerify is written only when non-zero. An absent field reads back as 0.
            if (this.isVerify != 0) {
                output.writeInt32(11, this.isVerify);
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
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.productId);
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.type);
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, this.currency);
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, this.selectedPayment);
            // These checks must stay identical to those in writeTo for fields 8 to 11, or the
            // computed size drifts from the bytes actually written.
            if (!this.selectedBankId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, this.selectedBankId);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.phone);
            }
            if (!this.price.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.price);
            }
            if (this.isVerify != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(11, this.isVerify);
            }
            return size;
        }

        @Override
        public final GpayCreateOrderRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Case order has no effect on matching, so the default branch placed first still
                // catches only the unlisted tags.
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
                    case 26:
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    // Tag 34 is field 4, length-delimited (4*8+2). The string tags that follow
                    // step by 8 up to 82 for field 10.
                    case 34:
                        this.productId = input.readString();
                        break;
                    case 42:
                        this.type = input.readString();
                        break;
                    case 50:
                        this.currency = input.readString();
                        break;
                    case 58:
                        this.selectedPayment = input.readString();
                        break;
                    case 66:
                        this.selectedBankId = input.readString();
                        break;
                    case 74:
                        this.phone = input.readString();
                        break;
                    case 82:
                        this.price = input.readString();
                        break;
                    // Tag 88 is field 11 as a varint (11*8+0).
                    case 88:
                        this.isVerify = input.readInt32();
                        break;
                }
            }
        }

        public static GpayCreateOrderRequest parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GpayCreateOrderRequest(), data);
        }

        public static GpayCreateOrderRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GpayCreateOrderRequest().mergeFrom(input);
        }

        public static final Creator<GpayCreateOrderRequest> CREATOR =
                new ParcelableMessageNanoCreator<GpayCreateOrderRequest>(
                        GpayCreateOrderRequest.class);
    }
}
