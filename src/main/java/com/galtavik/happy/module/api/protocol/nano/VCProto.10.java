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
     * PayTM订单校验协议
     */
    final class PayTMVerifyRequest extends ParcelableMessageNano {
        /**
         * Shared zero-length array, created once on first use. The volatile field plus the lock
         * lets the double check in emptyArray publish it to other threads fully built.
         */
        private static volatile PayTMVerifyRequest[] _emptyArray;
        /**
         * Parcelling goes through the serialized form, so a field that writeTo or mergeFrom leaves
         * out does not survive a Parcel.
         */
        public static final Parcelable.Creator<PayTMVerifyRequest> CREATOR = new ParcelableMessageNanoCreator<>(PayTMVerifyRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String orderId;
        public String status;

        public static PayTMVerifyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTMVerifyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayTMVerifyRequest() {
            clear();
        }

        /**
         * Resets every field. Strings go to "" and sub-messages go to null, and null means absent,
         * so that field is not written.
         */
        public final PayTMVerifyRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.orderId = "";
            this.status = "";
            // -1 marks the size as not yet computed. Setting public fields afterwards does not
            // reset it.
            this.cachedSize = -1;
            return this;
        }

        @Override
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
            codedOutputByteBufferNano.writeString(4, this.orderId);
            codedOutputByteBufferNano.writeString(5, this.status);
            // Kept last, so anything the base class writes follows the declared fields.
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            // This must count exactly what writeTo writes, under the same null checks.
            // writeMessage prefixes each sub-message with its cached size, so a mismatch corrupts
            // the length prefix.
            int computeSerializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.orderId)
                    + CodedOutputByteBufferNano.computeStringSize(5, this.status);
        }

        @Override
        public final PayTMVerifyRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. A tag of 0 means the input is used up.
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 10 is field 1 with wire type 2 (length-delimited). 18 and 26 are fields 2 and 3.
                if (readTag == 10) {
                    // A repeated occurrence merges into the existing sub-message instead of
                    // replacing it.
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.clientInfo);
                } else if (readTag == 18) {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new DeviceInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.deviceInfo);
                } else if (readTag == 26) {
                    if (this.userInfo == null) {
                        this.userInfo = new UserInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.userInfo);
                } else if (readTag == 34) {
                    // 34 is field 4 and 42 is field 5. For strings, a later occurrence overwrites
                    // an earlier one.
                    this.orderId = codedInputByteBufferNano.readString();
                } else if (readTag == 42) {
                    this.status = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Reads the whole array as one message and throws on malformed bytes.
         */
        public static PayTMVerifyRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTMVerifyRequest(), bArr);
        }

        /**
         * Reads until the input ends or an end-group tag appears, so a stream shared with other
         * data has to be limited by the caller first.
         */
        public static PayTMVerifyRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new PayTMVerifyRequest().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * PayTM下单协议
     */
    final class PayTMOrderResponse extends ParcelableMessageNano {
        private static volatile PayTMOrderResponse[] _emptyArray;
        public static final Parcelable.Creator<PayTMOrderResponse> CREATOR = new ParcelableMessageNanoCreator<>(PayTMOrderResponse.class);
        public int status;
        public String mid;
        public String orderId;
        public String txnAmount;
        public String checksumHash;
        public String industryTypeId;
        public String website;
        public String callbackURL;
        public String targetURL;
        public String method;

        public static PayTMOrderResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTMOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayTMOrderResponse() {
            clear();
        }

        /**
         * Every string starts as "". targetURL and method must never become null, because writeTo
         * and computeSerializedSize call equals on them.
         */
        public final PayTMOrderResponse clear() {
            this.status = 0;
            this.mid = "";
            this.orderId = "";
            this.txnAmount = "";
            this.checksumHash = "";
            this.industryTypeId = "";
            this.website = "";
            this.callbackURL = "";
            this.targetURL = "";
            this.method = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // status is always written, even when it is 0, which costs 2 bytes (tag 8, value 0). A
            // negative status is sign-extended to a 10-byte varint, which makes 11 bytes with the
            // tag.
            codedOutputByteBufferNano.writeInt32(1, this.status);
            codedOutputByteBufferNano.writeString(2, this.mid);
            codedOutputByteBufferNano.writeString(3, this.orderId);
            codedOutputByteBufferNano.writeString(4, this.txnAmount);
            codedOutputByteBufferNano.writeString(5, this.checksumHash);
            codedOutputByteBufferNano.writeString(6, this.industryTypeId);
            codedOutputByteBufferNano.writeString(7, this.website);
            codedOutputByteBufferNano.writeString(8, this.callbackURL);
            // targetURL and method are left out when empty. A reader gets "" for them either way,
            // because clear sets that default.
            if (!this.targetURL.equals("")) {
                codedOutputByteBufferNano.writeString(9, this.targetURL);
            }
            if (!this.method.equals("")) {
                codedOutputByteBufferNano.writeString(10, this.method);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            // Mirrors writeTo. Fields 1 to 8 are counted unconditionally, and fields 9 and 10 only
            // when non-empty.
            int computeSerializedSize = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt32Size(1, this.status)
                    + CodedOutputByteBufferNano.computeStringSize(2, this.mid)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.orderId)
                    + CodedOutputByteBufferNano.computeStringSize(4, this.txnAmount)
                    + CodedOutputByteBufferNano.computeStringSize(5, this.checksumHash)
                    + CodedOutputByteBufferNano.computeStringSize(6, this.industryTypeId)
                    + CodedOutputByteBufferNano.computeStringSize(7, this.website)
                    + CodedOutputByteBufferNano.computeStringSize(8, this.callbackURL);
            if (!this.targetURL.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.targetURL);
            }
            return !this.method.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(10, this.method) : computeSerializedSize;
        }

        @Override
        public final PayTMOrderResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint. The string fields follow as 18, 26, 34 and so on,
                    // up to 82 (field 10 << 3 | 2).
                    case 8:
                        this.status = codedInputByteBufferNano.readInt32();
                        break;
                    case 18:
                        this.mid = codedInputByteBufferNano.readString();
                        break;
                    case 26:
                        this.orderId = codedInputByteBufferNano.readString();
                        break;
                    case 34:
                        this.txnAmount = codedInputByteBufferNano.readString();
                        break;
                    case 42:
                        this.checksumHash = codedInputByteBufferNano.readString();
                        break;
                    case 50:
                        this.industryTypeId = codedInputByteBufferNano.readString();
                        break;
                    case 58:
                        this.website = codedInputByteBufferNano.readString();
                        break;
                    case 66:
                        this.callbackURL = codedInputByteBufferNano.readString();
                        break;
                    case 74:
                        this.targetURL = codedInputByteBufferNano.readString();
                        break;
                    case 82:
                        this.method = codedInputByteBufferNano.readString();
                        break;
                    default:
                        // Unknown tags are skipped. Only an end-group tag stops the loop early.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PayTMOrderResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTMOrderResponse(), bArr);
        }

        public static PayTMOrderResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new PayTMOrderResponse().mergeFrom(codedInputByteBufferNano);
        }
    }

    final class PayTMOrderRequest extends ParcelableMessageNano {
        private static volatile PayTMOrderRequest[] _emptyArray;
        public static final Parcelable.Creator<PayTMOrderRequest> CREATOR = new ParcelableMessageNanoCreator<>(PayTMOrderRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;
        public String sku;
        public String custId;
        public String mobileNo;
        public String email;
        public int flag;

        public static PayTMOrderRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTMOrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayTMOrderRequest() {
            clear();
        }

        /**
         * flag defaults to 0, which is also what a reader gets when writeTo omits it.
         */
        public final PayTMOrderRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.sku = "";
            this.custId = "";
            this.mobileNo = "";
            this.email = "";
            this.flag = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Sub-messages are written only when set. Fields 4 to 7 are always written, even when
            // empty.
            if (this.clientInfo != null) {
                codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, this.userInfo);
            }
            codedOutputByteBufferNano.writeString(4, this.sku);
            codedOutputByteBufferNano.writeString(5, this.custId);
            codedOutputByteBufferNano.writeString(6, this.mobileNo);
            codedOutputByteBufferNano.writeString(7, this.email);
            // flag is written only when non-zero. Setting it back to 0 makes it vanish from the
            // output.
            if (this.flag != 0) {
                codedOutputByteBufferNano.writeInt32(8, this.flag);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            if (this.userInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
            }
            // Strings 4 to 7 are added unconditionally, matching writeTo.
            computeSerializedSize = (((((computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.sku))
                    + CodedOutputByteBufferNano.computeStringSize(5, this.custId))
                    + CodedOutputByteBufferNano.computeStringSize(6, this.mobileNo))
                    + CodedOutputByteBufferNano.computeStringSize(7, this.email)));
            // flag is counted only under the same non-zero check that writeTo uses.
            if (this.flag != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(8, this.flag);
            }
            return computeSerializedSize;
        }

        @Override
        public final PayTMOrderRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Each else branch handles the tag that its if rejected. 64 is field 8 << 3 | 0, a
                // varint, for flag, and 58 is field 7.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 34) {
                                if (readTag != 42) {
                                    if (readTag != 50) {
                                        if (readTag != 58) {
                                            if (readTag != 64) {
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.flag = codedInputByteBufferNano.readInt32();
                                            }
                                        } else {
                                            this.email = codedInputByteBufferNano.readString();
                                        }
                                    } else {
                                        this.mobileNo = codedInputByteBufferNano.readString();
                                    }
                                } else {
                                    this.custId = codedInputByteBufferNano.readString();
                                }
                            } else {
                                this.sku = codedInputByteBufferNano.readString();
                            }
                        } else {
                            // Merges into an existing sub-message when the field repeats.
                            if (this.userInfo == null) {
                                this.userInfo = new UserInfo();
                            }
                            codedInputByteBufferNano.readMessage(this.userInfo);
                        }
                    } else {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.deviceInfo);
                    }
                } else {
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.clientInfo);
                }
            }
        }

        public static PayTMOrderRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTMOrderRequest(), bArr);
        }

        public static PayTMOrderRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new PayTMOrderRequest().mergeFrom(codedInputByteBufferNano);
        }
    }

    final class UserPwdLoginResponse extends ParcelableMessageNano {
        private static volatile UserPwdLoginResponse[] _emptyArray;
        public static final Parcelable.Creator<UserPwdLoginResponse> CREATOR = new ParcelableMessageNanoCreator<>(UserPwdLoginResponse.class);
        public int status;
        public UserInfo userInfo;
        public ComponentInfo componentInfo;
        public boolean sight;
        public LanguageInfo[] languageInfo;
        public boolean enableClub;
        public boolean about;
        public VeegoTabInfo veegoTabInfo;

        public static UserPwdLoginResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPwdLoginResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserPwdLoginResponse() {
            clear();
        }

        /**
         * Booleans default to false and sub-messages to null. languageInfo starts as the shared
         * empty array rather than null.
         */
        public final UserPwdLoginResponse clear() {
            this.status = 0;
            this.userInfo = null;
            this.componentInfo = null;
            this.sight = false;
            // The shared empty array is never written into. mergeFrom always builds a new array
            // when entries arrive.
            this.languageInfo = LanguageInfo.emptyArray();
            this.enableClub = false;
            this.about = false;
            this.veegoTabInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // status is always written, even when it is 0.
            codedOutputByteBufferNano.writeInt32(1, this.status);
            if (this.userInfo != null) {
                codedOutputByteBufferNano.writeMessage(2, this.userInfo);
            }
            if (this.componentInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, this.componentInfo);
            }
            // Booleans are written only when true. A true value costs 2 bytes: the tag and the
            // byte 1.
            if (this.sight) {
                codedOutputByteBufferNano.writeBool(4, this.sight);
            }
            // Each element is written as its own field-5 entry. Null elements are skipped, and
            // computeSerializedSize skips the same ones.
            if (this.languageInfo != null && this.languageInfo.length > 0) {
                for (int i = 0; i < this.languageInfo.length; i++) {
                    LanguageInfo languageInfo = this.languageInfo[i];
                    if (languageInfo != null) {
                        codedOutputByteBufferNano.writeMessage(5, languageInfo);
                    }
                }
            }
            // enableClub and about follow the same only-when-true rule as sight.
            if (this.enableClub) {
                codedOutputByteBufferNano.writeBool(6, this.enableClub);
            }
            if (this.about) {
                codedOutputByteBufferNano.writeBool(7, this.about);
            }
            if (this.veegoTabInfo != null) {
                codedOutputByteBufferNano.writeMessage(8, this.veegoTabInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            // status is counted unconditionally, and every other field only under the condition
            // that writeTo uses.
            int computeInt32Size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            if (this.userInfo != null) {
                computeInt32Size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
            }
            if (this.componentInfo != null) {
                computeInt32Size += CodedOutputByteBufferNano.computeMessageSize(3, this.componentInfo);
            }
            if (this.sight) {
                computeInt32Size += CodedOutputByteBufferNano.computeBoolSize(4, this.sight);
            }
            // Null elements are left out here, just as in writeTo, so the two sizes agree.
            if (this.languageInfo != null && this.languageInfo.length > 0) {
                for (int i = 0; i < this.languageInfo.length; i++) {
                    LanguageInfo languageInfo = this.languageInfo[i];
                    if (languageInfo != null) {
                        computeInt32Size += CodedOutputByteBufferNano.computeMessageSize(5, languageInfo);
                    }
                }
            }
            if (this.enableClub) {
                computeInt32Size += CodedOutputByteBufferNano.computeBoolSize(6, this.enableClub);
            }
            if (this.about) {
                computeInt32Size += CodedOutputByteBufferNano.computeBoolSize(7, this.about);
            }
            return this.veegoTabInfo != null ? computeInt32Size + CodedOutputByteBufferNano.computeMessageSize(8, this.veegoTabInfo) : computeInt32Size;
        }

        @Override
        public final UserPwdLoginResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 8 is status, 18 userInfo, 26 componentInfo, 32 sight (field 4 as a varint), 42
                // languageInfo, 48 enableClub, 56 about and 66 veegoTabInfo.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 32) {
                                if (readTag != 42) {
                                    if (readTag != 48) {
                                        if (readTag != 56) {
                                            if (readTag != 66) {
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                if (this.veegoTabInfo == null) {
                                                    this.veegoTabInfo = new VeegoTabInfo();
                                                }
                                                // Merges into an existing veegoTabInfo when field 8
                                                // repeats.
                                                codedInputByteBufferNano.readMessage(this.veegoTabInfo);
                                            }
                                        } else {
                                            this.about = codedInputByteBufferNano.readBool();
                                        }
                                    } else {
                                        this.enableClub = codedInputByteBufferNano.readBool();
                                    }
                                } else {
                                    // Counts how many tag-42 entries follow back to back,
                                    // including the current one, without consuming them.
                                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                                    int length = this.languageInfo == null ? 0 : this.languageInfo.length;
                                    // New entries are appended after any parsed earlier. For
                                    // example, 2 existing entries and a run of 3 give an array of
                                    // 5. Indices 2 and 3 are read in the loop, and index 4 after
                                    // it.
                                    LanguageInfo[] languageInfos = new LanguageInfo[(repeatedFieldArrayLength + length)];
                                    if (length != 0) {
                                        System.arraycopy(this.languageInfo, 0, languageInfos, 0, length);
                                    }
                                    // The loop stops one short, because the last entry is not
                                    // followed by a tag that belongs to the run.
                                    while (length < languageInfos.length - 1) {
                                        languageInfos[length] = new LanguageInfo();
                                        codedInputByteBufferNano.readMessage(languageInfos[length]);
                                        // Consumes the tag of the next entry in the run. The final
                                        // entry is read without this, so the outer readTag sees
                                        // whatever field follows.
                                        codedInputByteBufferNano.readTag();
                                        length++;
                                    }
                                    languageInfos[length] = new LanguageInfo();
                                    codedInputByteBufferNano.readMessage(languageInfos[length]);
                                    // The array is replaced only after the whole run is read. An
                                    // exception part-way leaves the old array in place.
                                    this.languageInfo = languageInfos;
                                }
                            } else {
                                this.sight = codedInputByteBufferNano.readBool();
                            }
                        } else {
                            if (this.componentInfo == null) {
                                this.componentInfo = new ComponentInfo();
                            }
                            codedInputByteBufferNano.readMessage(this.componentInfo);
                        }
                    } else {
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.userInfo);
                    }
                } else {
                    this.status = codedInputByteBufferNano.readInt32();
                }
            }
        }

        public static UserPwdLoginResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPwdLoginResponse(), bArr);
        }

        public static UserPwdLoginResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new UserPwdLoginResponse().mergeFrom(codedInputByteBufferNano);
        }
    }

    final class UserPwdLoginRequest extends ParcelableMessageNano {
        private static volatile UserPwdLoginRequest[] _emptyArray;
        public static final Parcelable.Creator<UserPwdLoginRequest> CREATOR = new ParcelableMessageNanoCreator<>(UserPwdLoginRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public String uid;
        public String passwd;

        public static UserPwdLoginRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPwdLoginRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserPwdLoginRequest() {
            clear();
        }

        /**
         * Sub-messages are cleared to null and left out of the output until set. uid and passwd
         * start as "".
         */
        public final UserPwdLoginRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.uid = "";
            this.passwd = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.clientInfo != null) {
                codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
            }
            // uid and passwd are always written, even when empty, at 2 bytes each.
            codedOutputByteBufferNano.writeString(3, this.uid);
            codedOutputByteBufferNano.writeString(4, this.passwd);
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.clientInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            // Must match writeTo. The strings are counted unconditionally, and the sub-messages
            // only when non-null.
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.uid)
                    + CodedOutputByteBufferNano.computeStringSize(4, this.passwd);
        }

        @Override
        public final UserPwdLoginRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 10 and 18 are the sub-messages for fields 1 and 2. 26 and 34 are the strings for
                // fields 3 and 4.
                if (readTag == 10) {
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.clientInfo);
                } else if (readTag == 18) {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new DeviceInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.deviceInfo);
                } else if (readTag == 26) {
                    this.uid = codedInputByteBufferNano.readString();
                } else if (readTag == 34) {
                    this.passwd = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static UserPwdLoginRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPwdLoginRequest(), bArr);
        }

        public static UserPwdLoginRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new UserPwdLoginRequest().mergeFrom(codedInputByteBufferNano);
        }
    }
}
