/*
 * Carries a lockable media message between components as a Parcelable: the fields are written in a
 * fixed order and read back through the main constructor in the same order.
 */
package com.galtavik.happy.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paid picture or video message that the user may unlock with coins.
 */
public class UnlockMessageModel implements Parcelable {
    public String messageId;
    public int price;
    public String targetJid;
    public String url;
    /**
     * "private_img" or "private_video".
     */
    public String type;
    public String category;

    public UnlockMessageModel(String messageId, int price, String targetJid, String url, String type, String category) {
        this.messageId = messageId;
        this.price = price;
        this.targetJid = targetJid;
        this.url = url;
        this.type = type;
        this.category = category;
    }

    protected UnlockMessageModel(Parcel in) {
        // Arguments are read in exactly writeToParcel's order (string, int, then four strings);
        // reordering either side shifts every later field.
        this(in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeInt(price);
        dest.writeString(targetJid);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<UnlockMessageModel> CREATOR = new Creator<UnlockMessageModel>() {
        @Override
        public UnlockMessageModel createFromParcel(Parcel in) {
            return new UnlockMessageModel(in);
        }

        @Override
        public UnlockMessageModel[] newArray(int size) {
            return new UnlockMessageModel[size];
        }
    };
}
