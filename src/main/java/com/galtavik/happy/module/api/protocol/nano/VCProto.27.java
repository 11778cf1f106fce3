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
 * Generated nano protobuf messages. Field numbers and wire types are fixed by the tag constants
 * below, so renaming a field is harmless but changing a number breaks compatibility with existing
 * data.
 */
public interface VCProto {
    final class MainInfoRequest extends ParcelableMessageNano {
        /**
         * Volatile so the double-checked initialisation in emptyArray publishes a fully built
         * array to other threads.
         */
        private static volatile MainInfoRequest[] _emptyArray;
        /**
         * Parcelable support goes through the message's serialized bytes, so whatever writeTo and
         * mergeFrom agree on is what survives a Parcel round trip.
         */
        public static final Parcelable.Creator<MainInfoRequest> CREATOR = new ParcelableMessageNanoCreator<>(MainInfoRequest.class);
        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;
        public UserInfo userInfo;

        /**
         * Returns one shared zero-length array, created on first use under the library-wide
         * lazy-init lock. Callers can use it as an empty repeated field without a new allocation
         * each time.
         */
        public static MainInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MainInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MainInfoRequest() {
            clear();
        }

        /**
         * Resets every field to its unset value and returns this for chaining. A cachedSize of -1
         * marks the serialized size as not yet computed, so the next size query recomputes it.
         */
        public final MainInfoRequest clear() {
            this.clientInfo = null;
            this.deviceInfo = null;
            this.userInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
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
            return this.userInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo) : size;
        }

        @Override
        public final MainInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unknown fields are skipped so that newer senders stay readable. A
                            // false result means an end-group tag was reached, so parsing of this
                            // message stops there.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // If the same field appears twice, the second occurrence is merged
                            // into the existing object instead of replacing it, as protobuf merge
                            // rules require.
                            if (this.userInfo == null) {
                                this.userInfo = new UserInfo();
                            }
                            input.readMessage(this.userInfo);
                        }
                    } else {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
                    }
                } else {
                    if (this.clientInfo == null) {
                        this.clientInfo = new ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                }
            }
        }

        /**
         * Any malformed input surfaces as InvalidProtocolBufferNanoException. The stream overload
         * below lets the IOException from the reader propagate.
         */
        public static MainInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MainInfoRequest(), data);
        }

        public static MainInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MainInfoRequest().mergeFrom(input);
        }
    }

    final class MainInfoResponse extends ParcelableMessageNano {
        public boolean about;
        public AccountInfo accountInfo;
        public int authorizationType;
        public AutoReport autoReport;
        public BlockInfo blockInfo;
        public String clientIp;
        public ComplainInfo complainInfo;
        public ComponentInfo componentInfo;
        public boolean enableClub;
        public boolean enableManualRecahrge;
        public boolean enableVipChat;
        public int freeMsgs;
        public String guideVideoUrl;
        public IabSku[] iabSkus;
        public LanguageInfo[] languageInfo;
        public LiveRatingInfo liveRatingInfo;
        public boolean logOtherPurchase;
        public int logPurchaseType;
        public boolean logPurchaseVerify;
        public boolean manualRechargeEnable;
        public int matchFilterPrice;
        public MaterialCategory[] materialCategories;
        public MultiGreetInfo multiGreetInfo;
        public PhoneBindRewardInfo phoneBindedReward;
        public int primeFeaturesEnable;
        public int primeRequireGems;
        public int[] privacyMsgPrice;
        public PropCategory[] propCategories;
        public String publicKeyMd5;
        public RatingInfo ratingInfo;
        public RewardSMSInfo[] rewardSMSInfo;
        public SensitiveRegexInfo sensitiveRegexInfo;
        public SensitiveWordsInfo sensitiveWordsInfo;
        public long serverTime;
        public boolean sight;
        public int starCallExtraGems;
        public int status;
        public boolean thirdPartyPayment;
        public int ttl;
        public VeegoTabInfo veegoTabInfo;
        public WorkInfo workInfo;

        @Override
        public final int computeSerializedSize() {
            // status (field 1) is counted even when it is 0. For example, status 0 adds 2 bytes: a
            // 1-byte tag plus a 1-byte value. A negative int32 is sign-extended to a 10-byte
            // varint, so status -1 adds 11 bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            // Scalar fields other than status are left out when they hold their default value,
            // such as 0 or false. The reader then sees them as defaults.
            if (this.ttl != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.ttl);
            }
            if (!this.clientIp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.clientIp);
            }
            if (this.freeMsgs != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.freeMsgs);
            }
            if (this.serverTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.serverTime);
            }
            if (!this.publicKeyMd5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.publicKeyMd5);
            }
            if (!this.guideVideoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.guideVideoUrl);
            }
            if (this.autoReport != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.autoReport);
            }
            if (this.accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.accountInfo);
            }
            // Each element of a repeated message field is written under its own tag. Null entries
            // are skipped here, so they must also be skipped when writing.
            if (this.iabSkus != null && this.iabSkus.length > 0) {
                for (int i = 0; i < this.iabSkus.length; i++) {
                    IabSku element = this.iabSkus[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (this.propCategories != null && this.propCategories.length > 0) {
                for (int i2 = 0; i2 < this.propCategories.length; i2++) {
                    PropCategory element2 = this.propCategories[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element2);
                    }
                }
            }
            if (this.materialCategories != null && this.materialCategories.length > 0) {
                for (int i3 = 0; i3 < this.materialCategories.length; i3++) {
                    MaterialCategory element3 = this.materialCategories[i3];
                    if (element3 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element3);
                    }
                }
            }
            if (this.workInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.workInfo);
            }
            if (this.componentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.componentInfo);
            }
            if (this.enableManualRecahrge) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.enableManualRecahrge);
            }
            if (this.thirdPartyPayment) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.thirdPartyPayment);
            }
            if (this.sight) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, this.sight);
            }
            // Field 18 is counted in unpacked form, one tag per value. Example: {5, 300} gives
            // dataSize 1 + 2 = 3, plus 2 * 2 tag bytes, for 7 in total.
            if (this.privacyMsgPrice != null && this.privacyMsgPrice.length > 0) {
                int dataSize = 0;
                for (int element4 : this.privacyMsgPrice) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element4);
                }
                // each element carries a two-byte tag for field 18
                size = size + dataSize + (this.privacyMsgPrice.length * 2);
            }
            if (this.authorizationType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.authorizationType);
            }
            if (this.blockInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.blockInfo);
            }
            if (this.enableVipChat) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, this.enableVipChat);
            }
            if (this.rewardSMSInfo != null && this.rewardSMSInfo.length > 0) {
                for (int i4 = 0; i4 < this.rewardSMSInfo.length; i4++) {
                    RewardSMSInfo element5 = this.rewardSMSInfo[i4];
                    if (element5 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(22, element5);
                    }
                }
            }
            if (this.sensitiveWordsInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.sensitiveWordsInfo);
            }
            if (this.languageInfo != null && this.languageInfo.length > 0) {
                for (int i5 = 0; i5 < this.languageInfo.length; i5++) {
                    LanguageInfo element6 = this.languageInfo[i5];
                    if (element6 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(24, element6);
                    }
                }
            }
            if (this.enableClub) {
                size += CodedOutputByteBufferNano.computeBoolSize(25, this.enableClub);
            }
            if (this.matchFilterPrice != 0) {
                // From field 16 onward every tag needs two bytes, because field << 3 no longer
                // fits in 7 bits. The computeXxxSize helpers already include this.
                size += CodedOutputByteBufferNano.computeInt32Size(26, this.matchFilterPrice);
            }
            if (this.logPurchaseType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(27, this.logPurchaseType);
            }
            if (this.liveRatingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, this.liveRatingInfo);
            }
            if (this.about) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, this.about);
            }
            if (this.multiGreetInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.multiGreetInfo);
            }
            if (this.logPurchaseVerify) {
                size += CodedOutputByteBufferNano.computeBoolSize(31, this.logPurchaseVerify);
            }
            if (this.logOtherPurchase) {
                size += CodedOutputByteBufferNano.computeBoolSize(32, this.logOtherPurchase);
            }
            if (this.ratingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, this.ratingInfo);
            }
            if (this.phoneBindedReward != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(34, this.phoneBindedReward);
            }
            if (this.veegoTabInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, this.veegoTabInfo);
            }
            if (this.sensitiveRegexInfo != null) {
                // Field 36 and fields 40 to 51 are never counted or read here. Data carrying them
                // goes through the unknown-field path in mergeFrom.
                size += CodedOutputByteBufferNano.computeMessageSize(37, this.sensitiveRegexInfo);
            }
            if (this.complainInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, this.complainInfo);
            }
            if (this.manualRechargeEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(39, this.manualRechargeEnable);
            }
            if (this.primeFeaturesEnable != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(52, this.primeFeaturesEnable);
            }
            if (this.primeRequireGems != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(53, this.primeRequireGems);
            }
            // Fields 52 to 54 use tags 416, 424 and 432. These still encode in two bytes, since
            // they are below 2^14.
            return this.starCallExtraGems != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(54, this.starCallExtraGems) : size;
        }

        @Override
        public final MainInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        continue;
                    case 16:
                        this.ttl = input.readInt32();
                        continue;
                    case 26:
                        this.clientIp = input.readString();
                        continue;
                    case 32:
                        this.freeMsgs = input.readInt32();
                        continue;
                    case 40:
                        this.serverTime = input.readInt64();
                        continue;
                    case 50:
                        this.publicKeyMd5 = input.readString();
                        continue;
                    case 58:
                        this.guideVideoUrl = input.readString();
                        continue;
                    case 66:
                        if (this.autoReport == null) {
                            this.autoReport = new AutoReport();
                        }
                        input.readMessage(this.autoReport);
                        continue;
                    case 74:
                        if (this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }
                        input.readMessage(this.accountInfo);
                        continue;
                    case 82:
                        // Counts this tag plus every immediately following entry with the same
                        // tag, then rewinds, so the count is always at least 1. New elements are
                        // appended after any elements left by an earlier merge.
                        int arrayLength10 = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i10 = this.iabSkus == null ? 0 : this.iabSkus.length;
                        IabSku[] newArray10 = new IabSku[(arrayLength10 + i10)];
                        if (i10 != 0) {
                            System.arraycopy(this.iabSkus, 0, newArray10, 0, i10);
                        }
                        // Every element except the last is followed by a readTag that consumes the
                        // repeated tag. The last is read without one, so that the loop's next
                        // readTag picks up the following field's tag.
                        while (i10 < newArray10.length - 1) {
                            newArray10[i10] = new IabSku();
                            input.readMessage(newArray10[i10]);
                            input.readTag();
                            i10++;
                        }
                        newArray10[i10] = new IabSku();
                        input.readMessage(newArray10[i10]);
                        this.iabSkus = newArray10;
                        continue;
                    case 90:
                        int arrayLength11 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i11 = this.propCategories == null ? 0 : this.propCategories.length;
                        PropCategory[] newArray11 = new PropCategory[(arrayLength11 + i11)];
                        if (i11 != 0) {
                            System.arraycopy(this.propCategories, 0, newArray11, 0, i11);
                        }
                        while (i11 < newArray11.length - 1) {
                            newArray11[i11] = new PropCategory();
                            input.readMessage(newArray11[i11]);
                            input.readTag();
                            i11++;
                        }
                        newArray11[i11] = new PropCategory();
                        input.readMessage(newArray11[i11]);
                        this.propCategories = newArray11;
                        continue;
                    case 98:
                        int arrayLength12 = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        int i12 = this.materialCategories == null ? 0 : this.materialCategories.length;
                        MaterialCategory[] newArray12 = new MaterialCategory[(arrayLength12 + i12)];
                        if (i12 != 0) {
                            System.arraycopy(this.materialCategories, 0, newArray12, 0, i12);
                        }
                        while (i12 < newArray12.length - 1) {
                            newArray12[i12] = new MaterialCategory();
                            input.readMessage(newArray12[i12]);
                            input.readTag();
                            i12++;
                        }
                        newArray12[i12] = new MaterialCategory();
                        input.readMessage(newArray12[i12]);
                        this.materialCategories = newArray12;
                        continue;
                    case 106:
                        if (this.workInfo == null) {
                            this.workInfo = new WorkInfo();
                        }
                        input.readMessage(this.workInfo);
                        continue;
                    case 114:
                        if (this.componentInfo == null) {
                            this.componentInfo = new ComponentInfo();
                        }
                        input.readMessage(this.componentInfo);
                        continue;
                    case 120:
                        this.enableManualRecahrge = input.readBool();
                        continue;
                    case 128:
                        this.thirdPartyPayment = input.readBool();
                        continue;
                    case 136:
                        this.sight = input.readBool();
                        continue;
                    case 144:
                        // 144 is field 18 with varint wire type, meaning one value per tag
                        // (unpacked). Values are appended to the existing array, just like the
                        // packed form below.
                        int arrayLength13 = WireFormatNano.getRepeatedFieldArrayLength(input, 144);
                        int i13 = this.privacyMsgPrice == null ? 0 : this.privacyMsgPrice.length;
                        int[] newArray13 = new int[(arrayLength13 + i13)];
                        if (i13 != 0) {
                            System.arraycopy(this.privacyMsgPrice, 0, newArray13, 0, i13);
                        }
                        while (i13 < newArray13.length - 1) {
                            newArray13[i13] = input.readInt32();
                            input.readTag();
                            i13++;
                        }
                        newArray13[i13] = input.readInt32();
                        this.privacyMsgPrice = newArray13;
                        continue;
                    case 146:
                        // packed encoding of field 18
                        int limit2 = input.pushLimit(input.readRawVarint32());
                        int startPos2 = input.getPosition();
                        int arrayLength14 = 0;
                        // First pass only counts the varints, so the array can be sized exactly.
                        // The rewind then lets the second pass read the same bytes again.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength14++;
                        }
                        input.rewindToPosition(startPos2);
                        // Packed and unpacked chunks of field 18 can arrive in any mix. Both forms
                        // extend the same array in arrival order. An empty packed chunk leaves the
                        // contents unchanged.
                        int i14 = this.privacyMsgPrice == null ? 0 : this.privacyMsgPrice.length;
                        int[] newArray14 = new int[(arrayLength14 + i14)];
                        if (i14 != 0) {
                            System.arraycopy(this.privacyMsgPrice, 0, newArray14, 0, i14);
                        }
                        while (i14 < newArray14.length) {
                            newArray14[i14] = input.readInt32();
                            i14++;
                        }
                        this.privacyMsgPrice = newArray14;
                        // Restores the outer limit. Without it, later fields would read as if the
                        // message ended at the end of the packed data.
                        input.popLimit(limit2);
                        continue;
                    case 152:
                        this.authorizationType = input.readInt32();
                        continue;
                    case 162:
                        if (this.blockInfo == null) {
                            this.blockInfo = new BlockInfo();
                        }
                        input.readMessage(this.blockInfo);
                        continue;
                    case 168:
                        this.enableVipChat = input.readBool();
                        continue;
                    case 178:
                        // Same append-and-read pattern as the other repeated message fields: all
                        // elements but the last consume the following repeated tag.
                        int arrayLength15 = WireFormatNano.getRepeatedFieldArrayLength(input, 178);
                        int i15 = this.rewardSMSInfo == null ? 0 : this.rewardSMSInfo.length;
                        RewardSMSInfo[] newArray15 = new RewardSMSInfo[(arrayLength15 + i15)];
                        if (i15 != 0) {
                            System.arraycopy(this.rewardSMSInfo, 0, newArray15, 0, i15);
                        }
                        while (i15 < newArray15.length - 1) {
                            newArray15[i15] = new RewardSMSInfo();
                            input.readMessage(newArray15[i15]);
                            input.readTag();
                            i15++;
                        }
                        newArray15[i15] = new RewardSMSInfo();
                        input.readMessage(newArray15[i15]);
                        this.rewardSMSInfo = newArray15;
                        continue;
                    case 186:
                        if (this.sensitiveWordsInfo == null) {
                            this.sensitiveWordsInfo = new SensitiveWordsInfo();
                        }
                        input.readMessage(this.sensitiveWordsInfo);
                        continue;
                    case 194:
                        // languageInfo also appends, so merging two responses concatenates their
                        // language lists instead of replacing them.
                        int arrayLength16 = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int i16 = this.languageInfo == null ? 0 : this.languageInfo.length;
                        LanguageInfo[] newArray16 = new LanguageInfo[(arrayLength16 + i16)];
                        if (i16 != 0) {
                            System.arraycopy(this.languageInfo, 0, newArray16, 0, i16);
                        }
                        while (i16 < newArray16.length - 1) {
                            newArray16[i16] = new LanguageInfo();
                            input.readMessage(newArray16[i16]);
                            input.readTag();
                            i16++;
                        }
                        newArray16[i16] = new LanguageInfo();
                        input.readMessage(newArray16[i16]);
                        this.languageInfo = newArray16;
                        continue;
                    case 200:
                        this.enableClub = input.readBool();
                        continue;
                    case 208:
                        this.matchFilterPrice = input.readInt32();
                        continue;
                    case 216:
                        this.logPurchaseType = input.readInt32();
                        continue;
                    case 226:
                        if (this.liveRatingInfo == null) {
                            this.liveRatingInfo = new LiveRatingInfo();
                        }
                        input.readMessage(this.liveRatingInfo);
                        continue;
                    case 232:
                        this.about = input.readBool();
                        continue;
                    case 242:
                        if (this.multiGreetInfo == null) {
                            this.multiGreetInfo = new MultiGreetInfo();
                        }
                        input.readMessage(this.multiGreetInfo);
                        continue;
                    case 248:
                        this.logPurchaseVerify = input.readBool();
                        continue;
                    case 256:
                        this.logOtherPurchase = input.readBool();
                        continue;
                    case 266:
                        // Tags from 266 onward are fields 33 and above. The gap between 282 and
                        // 298 is field 36, which falls through to the default branch.
                        if (this.ratingInfo == null) {
                            this.ratingInfo = new RatingInfo();
                        }
                        input.readMessage(this.ratingInfo);
                        continue;
                    case 274:
                        if (this.phoneBindedReward == null) {
                            this.phoneBindedReward = new PhoneBindRewardInfo();
                        }
                        input.readMessage(this.phoneBindedReward);
                        continue;
                    case 282:
                        if (this.veegoTabInfo == null) {
                            this.veegoTabInfo = new VeegoTabInfo();
                        }
                        input.readMessage(this.veegoTabInfo);
                        continue;
                    case 298:
                        if (this.sensitiveRegexInfo == null) {
                            this.sensitiveRegexInfo = new SensitiveRegexInfo();
                        }
                        input.readMessage(this.sensitiveRegexInfo);
                        continue;
                    case 306:
                        if (this.complainInfo == null) {
                            this.complainInfo = new ComplainInfo();
                        }
                        input.readMessage(this.complainInfo);
                        continue;
                    case 312:
                        this.manualRechargeEnable = input.readBool();
                        continue;
                    // 416, 424 and 432 are fields 52, 53 and 54 as varints.
                    case 416:
                        this.primeFeaturesEnable = input.readInt32();
                        continue;
                    case 424:
                        this.primeRequireGems = input.readInt32();
                        continue;
                    case 432:
                        this.starCallExtraGems = input.readInt32();
                        continue;
                    default:
                        // Anything not listed, including a known field number sent with an
                        // unexpected wire type, is skipped here instead of being assigned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Starts from a fresh instance, so repeated fields begin empty and only the given bytes
         * contribute.
         */
        public static MainInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MainInfoResponse(), data);
        }

        public static MainInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MainInfoResponse().mergeFrom(input);
        }
    }

}
