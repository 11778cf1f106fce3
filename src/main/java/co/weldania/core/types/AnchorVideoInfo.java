/*
 * Parcelable holder for a profile video: thumbnail and video addresses, a checksum, an unlocked
 * flag and a price. writeToParcel and the Parcel constructor must handle the five fields in the
 * same order (three strings, a byte, then an int), or values land in the wrong fields when the
 * object is rebuilt.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A profile video: its cover, its address and the checksum a purchase refers to.
 */
public class AnchorVideoInfo implements Parcelable {

    private String thumbnailUrl;
    private String videoUrl;
    private String checkSum;
    private boolean unlocked;
    /**
     * Not set by the four-argument constructor, so it stays 0 unless setPrice is called; it is
     * still written to and read from parcels.
     */
    private int price;

    public AnchorVideoInfo() {
    }

    public AnchorVideoInfo(String thumbnailUrl, String videoUrl, String checkSum, boolean unlocked) {
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
        this.checkSum = checkSum;
        this.unlocked = unlocked;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected AnchorVideoInfo(Parcel in) {
        thumbnailUrl = in.readString();
        videoUrl = in.readString();
        checkSum = in.readString();
        // Any nonzero byte means unlocked; writeToParcel writes 1 or 0.
        unlocked = in.readByte() != 0;
        price = in.readInt();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to create typed arrays of them.
     */
    public static final Creator<AnchorVideoInfo> CREATOR = new Creator<AnchorVideoInfo>() {
        @Override
        public AnchorVideoInfo createFromParcel(Parcel in) {
            return new AnchorVideoInfo(in);
        }

        @Override
        public AnchorVideoInfo[] newArray(int size) {
            return new AnchorVideoInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailUrl);
        dest.writeString(videoUrl);
        dest.writeString(checkSum);
        // A Parcel has no boolean slot here, so the flag travels as a byte, 1 for true and 0 for
        // false.
        dest.writeByte((byte) (unlocked ? 1 : 0));
        dest.writeInt(price);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
