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
 * Each nested class is a protobuf-nano message that also implements Parcelable. Every writeTo must
 * stay field-for-field in step with computeSerializedSize, and every mergeFrom must accept the
 * tags that writeTo emits.
 */
public interface VCProto {
    final class ComponentInfo extends ParcelableMessageNano {
        /**
         * Android looks up this static CREATOR by name when rebuilding the message from a Parcel,
         * so it must keep this exact name and type.
         */
        public static final Parcelable.Creator<ComponentInfo> CREATOR = new ParcelableMessageNanoCreator<>(ComponentInfo.class);
        /**
         * This is volatile so that the double-checked lazy init in emptyArray publishes a fully
         * built array to other threads.
         */
        private static volatile ComponentInfo[] _emptyArray;
        public String anchorlistDomain;
        public String anchorvideoDomain;
        public String centerPubsubDomain;
        public String followDomain;
        public String giftDomain;
        public String helpDomain;
        public String helpNode;
        public String hubDomain;
        public String matchDomain;
        public String payHelpDomain;
        public String pushDomain;
        public String reportDomain;
        public String trumpetNode;
        public String uploadDomain;
        public String uploadEjabberdFileDomain;
        public String userListDomain;

        public ComponentInfo() {
            // Every constructor goes through clear(), so string fields start as "" and never null.
            // The equals("") checks in writeTo and computeSerializedSize depend on that.
            clear();
        }

        /**
         * This resets every field to its default and returns this so calls can be chained. Setting
         * cachedSize to -1 marks the cached serialized size as stale.
         */
        public final ComponentInfo clear() {
            this.hubDomain = "";
            this.pushDomain = "";
            this.followDomain = "";
            this.reportDomain = "";
            this.uploadDomain = "";
            this.helpDomain = "";
            this.anchorlistDomain = "";
            this.anchorvideoDomain = "";
            this.centerPubsubDomain = "";
            this.helpNode = "";
            this.giftDomain = "";
            this.uploadEjabberdFileDomain = "";
            this.payHelpDomain = "";
            this.userListDomain = "";
            this.trumpetNode = "";
            this.matchDomain = "";
            // A cached size left from before the reset would not match the now-empty fields.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 8 and field 11 are written even when empty. Fields 9, 10 and 12 to 16
            // are skipped while they hold "". A reader that gets nothing for a skipped field keeps
            // its "" default.
            output.writeString(1, this.hubDomain);
            output.writeString(2, this.pushDomain);
            output.writeString(3, this.followDomain);
            output.writeString(4, this.reportDomain);
            output.writeString(5, this.uploadDomain);
            output.writeString(6, this.helpDomain);
            output.writeString(7, this.anchorlistDomain);
            output.writeString(8, this.anchorvideoDomain);
            // This calls equals on the field, so assigning null to any field here makes
            // serialization throw.
            if (!this.centerPubsubDomain.equals("")) {
                output.writeString(9, this.centerPubsubDomain);
            }
            if (!this.helpNode.equals("")) {
                output.writeString(10, this.helpNode);
            }
            output.writeString(11, this.giftDomain);
            if (!this.uploadEjabberdFileDomain.equals("")) {
                output.writeString(12, this.uploadEjabberdFileDomain);
            }
            if (!this.payHelpDomain.equals("")) {
                output.writeString(13, this.payHelpDomain);
            }
            if (!this.userListDomain.equals("")) {
                output.writeString(14, this.userListDomain);
            }
            if (!this.trumpetNode.equals("")) {
                output.writeString(15, this.trumpetNode);
            }
            if (!this.matchDomain.equals("")) {
                output.writeString(16, this.matchDomain);
            }
            // The base class writes last, after all known fields.
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            // This sum must list the same fields under the same conditions as writeTo. If one side
            // adds or drops a field, the size written in front of a nested message will not match
            // its bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.hubDomain) + CodedOutputByteBufferNano.computeStringSize(2, this.pushDomain) + CodedOutputByteBufferNano.computeStringSize(3, this.followDomain) + CodedOutputByteBufferNano.computeStringSize(4, this.reportDomain) + CodedOutputByteBufferNano.computeStringSize(5, this.uploadDomain) + CodedOutputByteBufferNano.computeStringSize(6, this.helpDomain) + CodedOutputByteBufferNano.computeStringSize(7, this.anchorlistDomain) + CodedOutputByteBufferNano.computeStringSize(8, this.anchorvideoDomain);
            if (!this.centerPubsubDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.centerPubsubDomain);
            }
            if (!this.helpNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.helpNode);
            }
            size += CodedOutputByteBufferNano.computeStringSize(11, this.giftDomain);
            if (!this.uploadEjabberdFileDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.uploadEjabberdFileDomain);
            }
            if (!this.payHelpDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.payHelpDomain);
            }
            if (!this.userListDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.userListDomain);
            }
            if (!this.trumpetNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.trumpetNode);
            }
            // The last optional field is folded into the return. Field 16 has a tag of 130, which
            // needs a two-byte varint, so its entry is one byte larger than a field numbered 1 to
            // 15 holding the same string.
            return !this.matchDomain.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(16, this.matchDomain) : size;
        }

        @Override
        public final ComponentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by 3, OR the wire type. For example, 10
                // is field 1 with type 2 (length-delimited), and 130 is field 16 with type 2.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is used up, so merging stops.
                    case 0:
                        return this;
                    case 10:
                        // Scalar fields take the last value seen. Merging into a message that
                        // already holds data overwrites only the fields present in the input.
                        this.hubDomain = input.readString();
                        break;
                    case 18:
                        this.pushDomain = input.readString();
                        break;
                    case 26:
                        this.followDomain = input.readString();
                        break;
                    case 34:
                        this.reportDomain = input.readString();
                        break;
                    case 42:
                        this.uploadDomain = input.readString();
                        break;
                    case 50:
                        this.helpDomain = input.readString();
                        break;
                    case 58:
                        this.anchorlistDomain = input.readString();
                        break;
                    case 66:
                        this.anchorvideoDomain = input.readString();
                        break;
                    case 74:
                        this.centerPubsubDomain = input.readString();
                        break;
                    case 82:
                        this.helpNode = input.readString();
                        break;
                    case 90:
                        this.giftDomain = input.readString();
                        break;
                    case 98:
                        this.uploadEjabberdFileDomain = input.readString();
                        break;
                    case 106:
                        this.payHelpDomain = input.readString();
                        break;
                    case 114:
                        this.userListDomain = input.readString();
                        break;
                    case 122:
                        this.trumpetNode = input.readString();
                        break;
                    case 130:
                        this.matchDomain = input.readString();
                        break;
                    // Unrecognised tags are skipped by the library. A false return ends this
                    // message, for example when the library reads an end-group tag.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Here the bytes are merged into a new instance. Malformed input raises
         * InvalidProtocolBufferNanoException rather than returning a partial message.
         */
        public static ComponentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComponentInfo(), data);
        }

        public static ComponentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ComponentInfo().mergeFrom(input);
        }

        /**
         * This returns one shared zero-length array. Callers must not rely on it being a new
         * instance. Double-checked locking on the library lock creates it at most once.
         */
        public static ComponentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ComponentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Fields 1 to 5 are always written. Fields 6 to 8 are written only when they differ from "", 0
     * or false.
     */
    final class Material extends ParcelableMessageNano {
        public static final Parcelable.Creator<Material> CREATOR = new ParcelableMessageNanoCreator<>(Material.class);
        private static volatile Material[] _emptyArray;
        public int categoryType;
        public String downloadUrl;
        public String id;
        public boolean isNew;
        public String name;
        public int priority;
        public int tabId;
        public String thumbUrl;

        public Material() {
            clear();
        }

        public final Material clear() {
            this.id = "";
            this.thumbUrl = "";
            this.downloadUrl = "";
            this.categoryType = 0;
            this.priority = 0;
            this.name = "";
            this.tabId = 0;
            this.isNew = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeString(2, this.thumbUrl);
            output.writeString(3, this.downloadUrl);
            // writeInt32 sign-extends negative values, so a negative categoryType takes 10 bytes
            // on the wire.
            output.writeInt32(4, this.categoryType);
            output.writeInt32(5, this.priority);
            if (!this.name.equals("")) {
                output.writeString(6, this.name);
            }
            if (this.tabId != 0) {
                output.writeInt32(7, this.tabId);
            }
            // The bool is written only when true. false is the default a reader already holds.
            if (this.isNew) {
                output.writeBool(8, this.isNew);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.thumbUrl) + CodedOutputByteBufferNano.computeStringSize(3, this.downloadUrl) + CodedOutputByteBufferNano.computeInt32Size(4, this.categoryType) + CodedOutputByteBufferNano.computeInt32Size(5, this.priority);
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
            }
            if (this.tabId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.tabId);
            }
            // This must skip isNew under the same condition as writeTo. A true bool costs 2 bytes
            // (1 for the tag and 1 for the value).
            return this.isNew ? size + CodedOutputByteBufferNano.computeBoolSize(8, this.isNew) : size;
        }

        @Override
        public final Material mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The nested tag checks work like a switch: 10, 18 and 26 are strings 1 to 3, 32 and
            // 40 are varints 4 and 5, 50 is string 6, 56 is varint 7 and 64 is bool 8.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (tag != 50) {
                                            if (tag != 56) {
                                                if (tag != 64) {
                                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                        return this;
                                                    }
                                                } else {
                                                    this.isNew = input.readBool();
                                                }
                                            } else {
                                                this.tabId = input.readInt32();
                                            }
                                        } else {
                                            this.name = input.readString();
                                        }
                                    } else {
                                        this.priority = input.readInt32();
                                    }
                                } else {
                                    this.categoryType = input.readInt32();
                                }
                            } else {
                                this.downloadUrl = input.readString();
                            }
                        } else {
                            this.thumbUrl = input.readString();
                        }
                    } else {
                        this.id = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        public static Material parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Material(), data);
        }

        public static Material parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Material().mergeFrom(input);
        }

        public static Material[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Material[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * A category holds a repeated Material list as field 7. The list is never null after clear(),
     * because it points at the shared empty array.
     */
    final class MaterialCategory extends ParcelableMessageNano {
        public static final Parcelable.Creator<MaterialCategory> CREATOR = new ParcelableMessageNanoCreator<>(MaterialCategory.class);
        private static volatile MaterialCategory[] _emptyArray;
        public String categoryIcon;
        public int categoryId;
        public String categoryName;
        public int categoryType;
        public Material[] materials;
        public String packageUrl;
        public int price;

        public MaterialCategory() {
            clear();
        }

        public final MaterialCategory clear() {
            this.categoryId = 0;
            this.categoryType = 0;
            this.categoryName = "";
            this.categoryIcon = "";
            this.packageUrl = "";
            this.price = 0;
            // This reuses the shared zero-length array instead of allocating one for each
            // category.
            this.materials = Material.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.categoryId);
            output.writeInt32(2, this.categoryType);
            if (!this.categoryName.equals("")) {
                output.writeString(3, this.categoryName);
            }
            if (!this.categoryIcon.equals("")) {
                output.writeString(4, this.categoryIcon);
            }
            if (!this.packageUrl.equals("")) {
                output.writeString(5, this.packageUrl);
            }
            if (this.price != 0) {
                output.writeInt32(6, this.price);
            }
            // Null entries in materials are skipped, so a list with gaps serializes as a shorter
            // list.
            if (this.materials != null && this.materials.length > 0) {
                for (Material element : this.materials) {
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.categoryId) + CodedOutputByteBufferNano.computeInt32Size(2, this.categoryType);
            if (!this.categoryName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.categoryName);
            }
            if (!this.categoryIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.categoryIcon);
            }
            if (!this.packageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.packageUrl);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.price);
            }
            // This loop must skip the same null entries as writeTo, or the computed size will not
            // match the bytes written.
            if (this.materials != null && this.materials.length > 0) {
                for (Material element : this.materials) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final MaterialCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 42) {
                                        if (tag != 48) {
                                            if (tag != 58) {
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // This counts how many tag-58 entries follow back to
                                                // back, starting with the one just read. It rewinds
                                                // the input, so the messages are read below.
                                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                                                // Repeated entries are appended, not replaced.
                                                // Merging twice concatenates the lists.
                                                int i = this.materials == null ? 0 : this.materials.length;
                                                // For example, 2 existing materials followed by 3
                                                // back-to-back entries give an array of 5. Indices 0
                                                // and 1 are copied, and indices 2 to 4 are parsed.
                                                Material[] newArray = new Material[(arrayLength + i)];
                                                if (i != 0) {
                                                    System.arraycopy(this.materials, 0, newArray, 0, i);
                                                }
                                                // Every element except the last is followed by a
                                                // readTag call that consumes the next tag-58 marker.
                                                // The counted run guarantees that marker is there.
                                                while (i < newArray.length - 1) {
                                                    newArray[i] = new Material();
                                                    input.readMessage(newArray[i]);
                                                    input.readTag();
                                                    i++;
                                                }
                                                // The last element is read without consuming a tag
                                                // afterwards, so the outer loop reads whatever tag
                                                // comes next.
                                                newArray[i] = new Material();
                                                input.readMessage(newArray[i]);
                                                // The field is replaced only after the whole run has
                                                // parsed, so a failure partway leaves the old array
                                                // in place.
                                                this.materials = newArray;
                                            }
                                        } else {
                                            this.price = input.readInt32();
                                        }
                                    } else {
                                        this.packageUrl = input.readString();
                                    }
                                } else {
                                    this.categoryIcon = input.readString();
                                }
                            } else {
                                this.categoryName = input.readString();
                            }
                        } else {
                            this.categoryType = input.readInt32();
                        }
                    } else {
                        this.categoryId = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }

        public static MaterialCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaterialCategory(), data);
        }

        public static MaterialCategory parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MaterialCategory().mergeFrom(input);
        }

        public static MaterialCategory[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaterialCategory[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Fields 1 to 3 are always written. Fields 4 to 11 are written only when they differ from 0,
     * "" or false, so an all-default prop costs only its id, type and gemsPrice entries.
     */
    final class VPBProp extends ParcelableMessageNano {
        public static final Parcelable.Creator<VPBProp> CREATOR = new ParcelableMessageNanoCreator<>(VPBProp.class);
        private static volatile VPBProp[] _emptyArray;
        public String animateUrl;
        public int gemsPrice;
        public String iconUrl;
        public String id;
        public boolean isActive;
        public boolean isVip;
        public int obtainMethod;
        public int priority;
        public int tabId;
        public String title;
        public String type;

        public VPBProp() {
            clear();
        }

        public final VPBProp clear() {
            this.id = "";
            this.type = "";
            this.gemsPrice = 0;
            this.tabId = 0;
            this.priority = 0;
            this.obtainMethod = 0;
            this.title = "";
            this.iconUrl = "";
            this.animateUrl = "";
            this.isVip = false;
            this.isActive = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeString(2, this.type);
            // gemsPrice is written even when it is 0, unlike tabId, priority and obtainMethod. A 0
            // price still appears on the wire.
            output.writeInt32(3, this.gemsPrice);
            if (this.tabId != 0) {
                output.writeInt32(4, this.tabId);
            }
            if (this.priority != 0) {
                output.writeInt32(5, this.priority);
            }
            if (this.obtainMethod != 0) {
                output.writeInt32(6, this.obtainMethod);
            }
            if (!this.title.equals("")) {
                output.writeString(7, this.title);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(8, this.iconUrl);
            }
            if (!this.animateUrl.equals("")) {
                output.writeString(9, this.animateUrl);
            }
            // The booleans are emitted only when true. A missing field 10 or 11 reads back as
            // false.
            if (this.isVip) {
                output.writeBool(10, this.isVip);
            }
            if (this.isActive) {
                output.writeBool(11, this.isActive);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.type) + CodedOutputByteBufferNano.computeInt32Size(3, this.gemsPrice);
            if (this.tabId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.tabId);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.priority);
            }
            if (this.obtainMethod != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.obtainMethod);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.title);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.iconUrl);
            }
            if (!this.animateUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.animateUrl);
            }
            if (this.isVip) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.isVip);
            }
            // The conditions here must match writeTo exactly, including skipping isActive when it
            // is false.
            return this.isActive ? size + CodedOutputByteBufferNano.computeBoolSize(11, this.isActive) : size;
        }

        @Override
        public final VPBProp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // 24, 32, 40 and 48 are varint fields 3 to 6, 58, 66 and 74 are strings 7 to 9,
                // and 80 and 88 are bools 10 and 11.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.type = input.readString();
                        break;
                    case 24:
                        this.gemsPrice = input.readInt32();
                        break;
                    case 32:
                        this.tabId = input.readInt32();
                        break;
                    case 40:
                        this.priority = input.readInt32();
                        break;
                    case 48:
                        this.obtainMethod = input.readInt32();
                        break;
                    case 58:
                        this.title = input.readString();
                        break;
                    case 66:
                        this.iconUrl = input.readString();
                        break;
                    case 74:
                        this.animateUrl = input.readString();
                        break;
                    case 80:
                        this.isVip = input.readBool();
                        break;
                    case 88:
                        this.isActive = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static VPBProp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VPBProp(), data);
        }

        public static VPBProp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VPBProp().mergeFrom(input);
        }

        public static VPBProp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VPBProp[0];
                    }
                }
            }
            return _emptyArray;
        }
    }
}
