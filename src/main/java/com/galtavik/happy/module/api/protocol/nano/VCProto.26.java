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
 * Each nested class is one message type that can be serialized and passed between Android
 * components as a Parcelable.
 */
public interface VCProto {

  public static final class TabInfo extends ParcelableMessageNano {
    /**
     * The field is volatile so that the double-checked lazy init publishes the array fully built.
     */
    private static volatile TabInfo[] _emptyArray;
    public static TabInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            // A zero-length array has no slots to write into, so one instance serves every caller.
            _emptyArray = new TabInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // string key = 1;
    public String key;

    // string title = 2;
    public String title;

    public TabInfo() {
      clear();
    }

    public TabInfo clear() {
      key = "";
      title = "";
      // -1 marks the cached size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both strings are written even when empty, so the output always carries tags 1 and 2.
      output.writeString(1, this.key);
      output.writeString(2, this.title);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // This must add exactly the fields writeTo writes; a mismatch corrupts the length prefix
      // when this message is nested in another.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      return size;
    }

    @Override
    public TabInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or of the current length limit.
          case 0:
            return this;
          default: {
            // Unrecognized fields are skipped and not kept, so re-serializing drops them; a false
            // result ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1 with wire type 2, the length-delimited form (1 × 8 + 2).
          case 10: {
            key = input.readString();
            break;
          }
          // 18 is field 2, length-delimited (2 × 8 + 2).
          case 18: {
            title = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Any parse failure surfaces as InvalidProtocolBufferNanoException, and the result is always a
     * fresh instance.
     */
    public static TabInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TabInfo(), data);
    }

    public static TabInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // This reads until tag 0, so the input must be limited to this message's bytes.
      return new TabInfo().mergeFrom(input);
    }

    /**
     * A parcel carries the serialized bytes, so a value survives parceling only if writeTo emits
     * it.
     */
    public static final Parcelable.Creator<TabInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		TabInfo.class);
  }

  public static final class LanguageInfo extends ParcelableMessageNano {
    private static volatile LanguageInfo[] _emptyArray;
    public static LanguageInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LanguageInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // string language = 1;
    public String language;

    // repeated TabInfo tabInfo = 2;
    public TabInfo[] tabInfo;

    public LanguageInfo() {
      clear();
    }

    public LanguageInfo clear() {
      language = "";
      // The shared empty array is never written into; parsing replaces the array rather than
      // filling it.
      tabInfo = TabInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeString(1, this.language);
      // A null or empty array writes nothing.
      if (this.tabInfo != null && this.tabInfo.length > 0) {
        for (int i = 0; i < this.tabInfo.length; i++) {
          TabInfo element = this.tabInfo[i];
          // Null entries are skipped, so the written count can be lower than the array length.
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
      if (this.tabInfo != null && this.tabInfo.length > 0) {
        for (int i = 0; i < this.tabInfo.length; i++) {
          TabInfo element = this.tabInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public LanguageInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
            language = input.readString();
            break;
          }
          case 18: {
            // This counts the run of consecutive tag-18 entries, starting with the one whose tag
            // was just read, then rewinds so the run can be read into a single allocation.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // New entries are appended after any existing ones, so merging two messages
            // concatenates their tabInfo lists; call clear() first to replace them instead.
            int i = this.tabInfo == null ? 0 : this.tabInfo.length;
            TabInfo[] newArray = new TabInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.tabInfo, 0, newArray, 0, i);
            }
            // Each pass reads one element and then consumes the next tag, which is known to be 18
            // because the count only covered consecutive tag-18 entries.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TabInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TabInfo();
            // The tag after the last element is left for the outer loop's readTag to dispatch.
            input.readMessage(newArray[i]);
            this.tabInfo = newArray;
            break;
          }
        }
      }
    }

    public static LanguageInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LanguageInfo(), data);
    }

    public static LanguageInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new LanguageInfo().mergeFrom(input);
    }

    public static final Parcelable.Creator<LanguageInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		LanguageInfo.class);
  }

  public static final class PhoneBindRewardInfo extends ParcelableMessageNano {
    private static volatile PhoneBindRewardInfo[] _emptyArray;
    public static PhoneBindRewardInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PhoneBindRewardInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 msgNum = 1;
    public int msgNum;

    // int32 coinCoupon = 2;
    public int coinCoupon;

    public PhoneBindRewardInfo() {
      clear();
    }

    public PhoneBindRewardInfo clear() {
      msgNum = 0;
      coinCoupon = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A negative int32 takes a 10-byte varint; for example, msgNum = -1 costs 11 bytes with its
      // tag, while 1 costs 2.
      output.writeInt32(1, this.msgNum);
      output.writeInt32(2, this.coinCoupon);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.msgNum);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.coinCoupon);
      return size;
    }

    @Override
    public PhoneBindRewardInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          // 8 is field 1 as a varint (1 × 8 + 0), and 16 below is field 2.
          case 8: {
            msgNum = input.readInt32();
            break;
          }
          case 16: {
            coinCoupon = input.readInt32();
            break;
          }
        }
      }
    }

    public static PhoneBindRewardInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PhoneBindRewardInfo(), data);
    }

    public static PhoneBindRewardInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PhoneBindRewardInfo().mergeFrom(input);
    }

    public static final Parcelable.Creator<PhoneBindRewardInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		PhoneBindRewardInfo.class);
  }

  public static final class RatingInfo extends ParcelableMessageNano {
    private static volatile RatingInfo[] _emptyArray;
    public static RatingInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RatingInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 plan = 1;
    public int plan;

    // int32 delayTime = 2;
    public int delayTime;

    public RatingInfo() {
      clear();
    }

    public RatingInfo clear() {
      plan = 0;
      delayTime = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeInt32(1, this.plan);
      output.writeInt32(2, this.delayTime);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.plan);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.delayTime);
      return size;
    }

    @Override
    public RatingInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
            plan = input.readInt32();
            break;
          }
          case 16: {
            delayTime = input.readInt32();
            break;
          }
        }
      }
    }

    public static RatingInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RatingInfo(), data);
    }

    public static RatingInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RatingInfo().mergeFrom(input);
    }

    public static final Parcelable.Creator<RatingInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		RatingInfo.class);
  }

  public static final class VeegoTabInfo extends ParcelableMessageNano {
    private static volatile VeegoTabInfo[] _emptyArray;
    public static VeegoTabInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VeegoTabInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // bool enableMatch = 1;
    public boolean enableMatch;

    // bool enableDiscover = 2;
    public boolean enableDiscover;

    public VeegoTabInfo() {
      clear();
    }

    public VeegoTabInfo clear() {
      enableMatch = false;
      enableDiscover = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeBool(1, this.enableMatch);
      output.writeBool(2, this.enableDiscover);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.enableMatch);
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.enableDiscover);
      return size;
    }

    @Override
    public VeegoTabInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
            // Any nonzero varint reads as true.
            enableMatch = input.readBool();
            break;
          }
          case 16: {
            enableDiscover = input.readBool();
            break;
          }
        }
      }
    }

    public static VeegoTabInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VeegoTabInfo(), data);
    }

    public static VeegoTabInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new VeegoTabInfo().mergeFrom(input);
    }

    public static final Parcelable.Creator<VeegoTabInfo> CREATOR = new ParcelableMessageNanoCreator<>(
    		VeegoTabInfo.class);
  }

  /**
   * Fields at their default value are left off the wire, except status.
   */
  public static final class MainInfoResponse extends ParcelableMessageNano {
    private static volatile MainInfoResponse[] _emptyArray;
    public static MainInfoResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MainInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // int32 status = 1;
    public int status;

    // int32 ttl = 2;
    public int ttl;

    // string clientIp = 3;
    public String clientIp;

    // int32 freeMsgs = 4;
    public int freeMsgs;

    // int64 serverTime = 5;
    public long serverTime;

    // string publicKeyMd5 = 6;
    public String publicKeyMd5;

    // string guideVideoUrl = 7;
    public String guideVideoUrl;

    // AutoReport autoReport = 8;
    public AutoReport autoReport;

    // AccountInfo accountInfo = 9;
    public AccountInfo accountInfo;

    // repeated IabSku iabSkus = 10;
    public IabSku[] iabSkus;

    // repeated PropCategory propCategories = 11;
    public PropCategory[] propCategories;

    // repeated MaterialCategory materialCategories = 12;
    public MaterialCategory[] materialCategories;

    // WorkInfo workInfo = 13;
    public WorkInfo workInfo;

    // ComponentInfo componentInfo = 14;
    public ComponentInfo componentInfo;

    // bool enableManualRecahrge = 15;
    public boolean enableManualRecahrge;

    // bool thirdPartyPayment = 16;
    public boolean thirdPartyPayment;

    // bool sight = 17;
    public boolean sight;

    // repeated int32 privacyMsgPrice = 18;
    public int[] privacyMsgPrice;

    // int32 authorizationType = 19;
    public int authorizationType;

    // BlockInfo blockInfo = 20;
    public BlockInfo blockInfo;

    // bool enableVipChat = 21;
    public boolean enableVipChat;

    // repeated RewardSMSInfo rewardSMSInfo = 22;
    public RewardSMSInfo[] rewardSMSInfo;

    // SensitiveWordsInfo sensitiveWordsInfo = 23;
    public SensitiveWordsInfo sensitiveWordsInfo;

    // repeated LanguageInfo languageInfo = 24;
    public LanguageInfo[] languageInfo;

    // bool enableClub = 25;
    public boolean enableClub;

    // int32 matchFilterPrice = 26;
    public int matchFilterPrice;

    // int32 logPurchaseType = 27;
    public int logPurchaseType;

    // LiveRatingInfo liveRatingInfo = 28;
    public LiveRatingInfo liveRatingInfo;

    // bool about = 29;
    public boolean about;

    // MultiGreetInfo multiGreetInfo = 30;
    public MultiGreetInfo multiGreetInfo;

    // bool logPurchaseVerify = 31;
    public boolean logPurchaseVerify;

    // bool logOtherPurchase = 32;
    public boolean logOtherPurchase;

    // RatingInfo ratingInfo = 33;
    public RatingInfo ratingInfo;

    // PhoneBindRewardInfo phoneBindedReward = 34;
    public PhoneBindRewardInfo phoneBindedReward;

    // VeegoTabInfo veegoTabInfo = 35;
    public VeegoTabInfo veegoTabInfo;

    // SensitiveRegexInfo sensitiveRegexInfo = 37;
    public SensitiveRegexInfo sensitiveRegexInfo;

    // ComplainInfo complainInfo = 38;
    public ComplainInfo complainInfo;

    // bool manualRechargeEnable = 39;
    public boolean manualRechargeEnable;

    // int32 primeFeaturesEnable = 52;
    public int primeFeaturesEnable;

    // int32 primeRequireGems = 53;
    public int primeRequireGems;

    // int32 starCallExtraGems = 54;
    public int starCallExtraGems;

    public MainInfoResponse() {
      clear();
    }

    /**
     * Resets every field to its proto3 default and empties the repeated fields.
     */
    public MainInfoResponse clear() {
      status = 0;
      ttl = 0;
      // clientIp, publicKeyMd5 and guideVideoUrl must stay non-null, because writeTo calls equals
      // on them.
      clientIp = "";
      freeMsgs = 0;
      serverTime = 0L;
      publicKeyMd5 = "";
      guideVideoUrl = "";
      autoReport = null;
      accountInfo = null;
      iabSkus = IabSku.emptyArray();
      propCategories = PropCategory.emptyArray();
      materialCategories = MaterialCategory.emptyArray();
      workInfo = null;
      componentInfo = null;
      enableManualRecahrge = false;
      thirdPartyPayment = false;
      sight = false;
      // A shared empty int array is used, so no allocation happens per instance.
      privacyMsgPrice = WireFormatNano.EMPTY_INT_ARRAY;
      authorizationType = 0;
      blockInfo = null;
      enableVipChat = false;
      rewardSMSInfo = RewardSMSInfo.emptyArray();
      sensitiveWordsInfo = null;
      languageInfo = LanguageInfo.emptyArray();
      enableClub = false;
      matchFilterPrice = 0;
      logPurchaseType = 0;
      liveRatingInfo = null;
      about = false;
      multiGreetInfo = null;
      logPurchaseVerify = false;
      logOtherPurchase = false;
      ratingInfo = null;
      phoneBindedReward = null;
      veegoTabInfo = null;
      sensitiveRegexInfo = null;
      complainInfo = null;
      manualRechargeEnable = false;
      primeFeaturesEnable = 0;
      primeRequireGems = 0;
      starCallExtraGems = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields are written in ascending field-number order; numbers 36 and 40 through 51 are not
     * used.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // status is written even when it is 0, so an all-default response still serializes to 2
      // bytes: tag 8 and value 0.
      output.writeInt32(1, this.status);
      if (this.ttl != 0) {
        output.writeInt32(2, this.ttl);
      }
      if (!this.clientIp.equals("")) {
        output.writeString(3, this.clientIp);
      }
      if (this.freeMsgs != 0) {
        output.writeInt32(4, this.freeMsgs);
      }
      if (this.serverTime != 0L) {
        output.writeInt64(5, this.serverTime);
      }
      if (!this.publicKeyMd5.equals("")) {
        output.writeString(6, this.publicKeyMd5);
      }
      if (!this.guideVideoUrl.equals("")) {
        output.writeString(7, this.guideVideoUrl);
      }
      if (this.autoReport != null) {
        output.writeMessage(8, this.autoReport);
      }
      if (this.accountInfo != null) {
        output.writeMessage(9, this.accountInfo);
      }
      // One tag is written per element; an empty list emits nothing, so after parsing it reads
      // back as empty.
      if (this.iabSkus != null && this.iabSkus.length > 0) {
        for (int i = 0; i < this.iabSkus.length; i++) {
          IabSku element = this.iabSkus[i];
          if (element != null) {
            output.writeMessage(10, element);
          }
        }
      }
      if (this.propCategories != null && this.propCategories.length > 0) {
        for (int i = 0; i < this.propCategories.length; i++) {
          PropCategory element = this.propCategories[i];
          if (element != null) {
            output.writeMessage(11, element);
          }
        }
      }
      if (this.materialCategories != null && this.materialCategories.length > 0) {
        for (int i = 0; i < this.materialCategories.length; i++) {
          MaterialCategory element = this.materialCategories[i];
          if (element != null) {
            output.writeMessage(12, element);
          }
        }
      }
      if (this.workInfo != null) {
        output.writeMessage(13, this.workInfo);
      }
      if (this.componentInfo != null) {
        output.writeMessage(14, this.componentInfo);
      }
      if (this.enableManualRecahrge != false) {
        output.writeBool(15, this.enableManualRecahrge);
      }
      // From field 16 on, tags take two bytes, because 16 × 8 = 128 exceeds the one-byte varint
      // limit of 127.
      if (this.thirdPartyPayment != false) {
        output.writeBool(16, this.thirdPartyPayment);
      }
      if (this.sight != false) {
        output.writeBool(17, this.sight);
      }
      // The ints are written unpacked, one tag per value; field 18's tag is 144 (18 × 8), so each
      // price costs a 2-byte tag plus its varint.
      if (this.privacyMsgPrice != null && this.privacyMsgPrice.length > 0) {
        for (int i = 0; i < this.privacyMsgPrice.length; i++) {
          output.writeInt32(18, this.privacyMsgPrice[i]);
        }
      }
      if (this.authorizationType != 0) {
        output.writeInt32(19, this.authorizationType);
      }
      if (this.blockInfo != null) {
        output.writeMessage(20, this.blockInfo);
      }
      if (this.enableVipChat != false) {
        output.writeBool(21, this.enableVipChat);
      }
      if (this.rewardSMSInfo != null && this.rewardSMSInfo.length > 0) {
        for (int i = 0; i < this.rewardSMSInfo.length; i++) {
          RewardSMSInfo element = this.rewardSMSInfo[i];
          if (element != null) {
            output.writeMessage(22, element);
          }
        }
      }
      if (this.sensitiveWordsInfo != null) {
        output.writeMessage(23, this.sensitiveWordsInfo);
      }
      if (this.languageInfo != null && this.languageInfo.length > 0) {
        for (int i = 0; i < this.languageInfo.length; i++) {
          LanguageInfo element = this.languageInfo[i];
          if (element != null) {
            output.writeMessage(24, element);
          }
        }
      }
      if (this.enableClub != false) {
        output.writeBool(25, this.enableClub);
      }
      if (this.matchFilterPrice != 0) {
        output.writeInt32(26, this.matchFilterPrice);
      }
      if (this.logPurchaseType != 0) {
        output.writeInt32(27, this.logPurchaseType);
      }
      if (this.liveRatingInfo != null) {
        output.writeMessage(28, this.liveRatingInfo);
      }
      if (this.about != false) {
        output.writeBool(29, this.about);
      }
      if (this.multiGreetInfo != null) {
        output.writeMessage(30, this.multiGreetInfo);
      }
      if (this.logPurchaseVerify != false) {
        output.writeBool(31, this.logPurchaseVerify);
      }
      if (this.logOtherPurchase != false) {
        output.writeBool(32, this.logOtherPurchase);
      }
      if (this.ratingInfo != null) {
        output.writeMessage(33, this.ratingInfo);
      }
      if (this.phoneBindedReward != null) {
        output.writeMessage(34, this.phoneBindedReward);
      }
      if (this.veegoTabInfo != null) {
        output.writeMessage(35, this.veegoTabInfo);
      }
      if (this.sensitiveRegexInfo != null) {
        output.writeMessage(37, this.sensitiveRegexInfo);
      }
      if (this.complainInfo != null) {
        output.writeMessage(38, this.complainInfo);
      }
      if (this.manualRechargeEnable != false) {
        output.writeBool(39, this.manualRechargeEnable);
      }
      // Field 52's tag is 416 (52 × 8), which still fits in two bytes.
      if (this.primeFeaturesEnable != 0) {
        output.writeInt32(52, this.primeFeaturesEnable);
      }
      if (this.primeRequireGems != 0) {
        output.writeInt32(53, this.primeRequireGems);
      }
      if (this.starCallExtraGems != 0) {
        output.writeInt32(54, this.starCallExtraGems);
      }
      // The base writeTo runs after all fields, so anything it emits follows field 54.
      super.writeTo(output);
    }

    public static final Parcelable.Creator<MainInfoResponse> CREATOR = new ParcelableMessageNanoCreator<>(
    		MainInfoResponse.class);
  }
}
