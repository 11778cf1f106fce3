/*
 * Holds a user's profile as a data-binding observable that can also travel through a Parcel, and
 * converts it to and from the User DAO and a JSON metadata string. Most setters store the value
 * and then notify bound observers, so bound views refresh when a field changes. The Parcel
 * constructor and writeToParcel must keep the same field order, because Parcel reads are
 * positional. Static helpers map roster strings to ROSTER_ codes and back, and answer messaging
 * permission questions from a roster code.
 */
package com.galtavik.happy.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.weldania.core.dao.JsonHelper;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class UserProfile extends BaseObservable implements Parcelable, Cloneable {
    private String vChatId;
    private String jId;
    private String avatarUrl;
    private String name;
    private String remarkName;
    private String email;
    private int gender;
    private Birthday birthday;
    private String countryCode;
    private String timeZone;
    /**
     * Number of likes this user has received.
     */
    private long likedCount; // 该用户的点赞数量
    private long lastOnlineTime;
    private boolean isOnline;
    private String phoneNumber;
    /**
     * Starts as an empty list so the Parcel constructor can fill it in place with readStringList
     * and equals can call getTags().equals directly.
     */
    private List<String> tags = new ArrayList<>();
    private int rosterType;
    private boolean isVip;

    private String about;
    private String talent;
    private String welcome;
    private List<String> albums = new ArrayList<>();
    private AnchorVideoInfo video;

    /**
     * Roster relation codes; getRosterType and getRosterTypeString map them to and from "none",
     * "to", "from", "both" and "remove".
     */
    public static final int ROSTER_NONE = 0;
    public static final int ROSTER_TO = 1;
    public static final int ROSTER_FROM = 2;
    public static final int ROSTER_BOTH = 3;
    public static final int ROSTER_REMOVE = 4;

    /**
     * Rebuilds profiles from a Parcel through the protected constructor; newArray only allocates
     * the array.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public UserProfile() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read. Booleans travel as 1 or 0
     * ints, and both lists are filled into the ArrayLists already created by the field
     * initializers.
     */
    protected UserProfile(Parcel in) {
        vChatId = in.readString();
        jId = in.readString();
        avatarUrl = in.readString();
        name = in.readString();
        remarkName = in.readString();
        email = in.readString();
        gender = in.readInt();
        birthday = in.readParcelable(Birthday.class.getClassLoader());
        countryCode = in.readString();
        timeZone = in.readString();
        likedCount = in.readLong();
        lastOnlineTime = in.readLong();
        isOnline = in.readInt() == 1;
        phoneNumber = in.readString();
        rosterType = in.readInt();
        in.readStringList(tags);
        about = in.readString();
        talent = in.readString();
        welcome = in.readString();
        in.readStringList(albums);
        video = in.readParcelable(AnchorVideoInfo.class.getClassLoader());
    }

    public String getVChatId() {
        return vChatId;
    }

    public void setVChatId(String vChatId) {
        this.vChatId = vChatId;
        // Each notifying setter passes the data-binding id generated for its property; these ids
        // must match the generated binding ids.
        notifyPropertyChanged(68);
    }

    public String getJId() {
        return jId;
    }

    public void setJId(String jId) {
        this.jId = jId;
        notifyPropertyChanged(19);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(20);
    }
    public List<String> getAlbums() {
        return albums;
    }

    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }
    public AnchorVideoInfo getVideo() {
        return video;
    }

    public void setVideo(AnchorVideoInfo video) {
        this.video = video;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(33);
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        notifyPropertyChanged(45);
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
        notifyPropertyChanged(5);
    }
    public String getTalent() {
        return talent;
    }

    public void setTalent(String talent) {
        this.talent = talent;
        notifyPropertyChanged(10);
    }
    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
        notifyPropertyChanged(16);
    }
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(58);
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        notifyPropertyChanged(42);
    }

    public Birthday getBirthday() {
        return birthday;
    }

    public void setBirthday(Birthday birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(38);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        notifyPropertyChanged(50);
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        notifyPropertyChanged(21);
    }

    public long getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(long likedCount) {
        this.likedCount = likedCount;
        notifyPropertyChanged(64);
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
        notifyPropertyChanged(75);
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
        notifyPropertyChanged(76);
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        notifyPropertyChanged(28);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(29);
    }

    public int getRosterType() {
        return rosterType;
    }

    public void setRosterType(int rosterType) {
        this.rosterType = rosterType;
        notifyPropertyChanged(44);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserProfile that = (UserProfile) o;
        // Profiles are equal when identity, contact, birthday, gender, like count, location,
        // presence, tags and roster match; about, talent, welcome, albums, video and the VIP flag
        // are not compared. TextUtils.equals treats two nulls as equal, and birthday gets the same
        // null handling by hand.
        return TextUtils.equals(getVChatId(), that.getVChatId())
                && TextUtils.equals(getJId(), that.getJId())
                && TextUtils.equals(getName(), that.getName())
                && TextUtils.equals(getRemarkName(), that.getRemarkName())
                && TextUtils.equals(getAvatarUrl(), that.getAvatarUrl())
                && TextUtils.equals(getEmail(), that.getEmail())
                && TextUtils.equals(getPhoneNumber(), that.getPhoneNumber())
                && (getBirthday() == null ? that.getBirthday() == null : getBirthday().equals(that.getBirthday()))
                && getGender() == that.getGender()
                && getLikedCount() == that.getLikedCount()
                && TextUtils.equals(getCountryCode(), that.getCountryCode())
                && TextUtils.equals(getTimeZone(), that.getTimeZone())
                && isOnline() == that.isOnline()
                && getLastOnlineTime() == that.getLastOnlineTime()
                && getTags().equals(that.getTags())
                && getRosterType() == that.getRosterType();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of the Parcel constructor; birthday and video go in as
        // nested Parcelables, so null values come back as null.
        dest.writeString(vChatId);
        dest.writeString(jId);
        dest.writeString(avatarUrl);
        dest.writeString(name);
        dest.writeString(remarkName);
        dest.writeString(email);
        dest.writeInt(gender);
        dest.writeParcelable(birthday, flags);
        dest.writeString(countryCode);
        dest.writeString(timeZone);
        dest.writeLong(likedCount);
        dest.writeLong(lastOnlineTime);
        dest.writeInt(isOnline ? 1 : 0);
        dest.writeString(phoneNumber);
        dest.writeInt(rosterType);
        dest.writeStringList(tags);
        dest.writeString(about);
        dest.writeString(talent);
        dest.writeString(welcome);
        dest.writeStringList(albums);
        dest.writeParcelable(video, flags);
    }

    /**
     * Plain year, month and day ints, with no range or calendar checks.
     */
    public static class Birthday implements Parcelable {
        public int year;
        public int month;
        public int day;
        public Birthday(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public static final Creator<Birthday> CREATOR = new Creator<Birthday>() {
            @Override
            public Birthday createFromParcel(Parcel in) {
                return new Birthday(in);
            }

            @Override
            public Birthday[] newArray(int size) {
                return new Birthday[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
        }

        /**
         * Reads year, month and day in the order writeToParcel writes them.
         */
        protected Birthday(Parcel in) {
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Birthday birthday = (Birthday) o;

            return year == birthday.year && month == birthday.month && day == birthday.day;

        }

        public String toFormatedString() {
            // Zero-pads to year-month-day, e.g. 1990, 5, 7 gives "1990-05-07", which
            // parseFormatedString reads back to the same three values.
            return String.format("%04d-%02d-%02d", year, month, day);
        }

        @Override
        public String toString() {
            // Same text as toFormatedString, so logs show the stored date form.
            return String.format("%04d-%02d-%02d", year, month, day);
        }

        /**
         * Splits on '-' and needs exactly three parts: "1990-05-07" gives 1990, 5, 7. A trailing
         * dash such as "1990-05-" yields two parts and is rejected, a non-numeric part throws
         * NumberFormatException (itself an IllegalArgumentException), and values are not
         * range-checked, so "1990-13-40" is accepted.
         */
        public static Birthday parseFormatedString(String formatedString) throws IllegalArgumentException {

            // Null or empty input fails with an exception that has no message.
            if (TextUtils.isEmpty(formatedString))
                throw new IllegalArgumentException();
            String[] arr = formatedString.split("-");
            if (arr == null || arr.length != 3) {
                throw new IllegalArgumentException("Birthday format is invalid:" + formatedString);
            }

            int year = Integer.parseInt(arr[0]);
            int month = Integer.parseInt(arr[1]);
            int day = Integer.parseInt(arr[2]);
            return new Birthday(year, month, day);
        }
    }

    public static final int UNKNOWN = 0;
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    /**
     * Overwrites this profile from a User and returns this, so calls can be chained; each setter
     * fires its change notification. A null user throws, and vChatId and the VIP flag keep their
     * current values.
     */
    public UserProfile covert(User user) {
        setJId(user.getEntityID());
        setName(user.getName());
        setRemarkName(user.getRemarkName());
        setCountryCode(user.getCountryCode());
        Boolean isOnline = user.getOnline();
        // A null online flag from the User counts as offline.
        setOnline(isOnline != null ? isOnline.booleanValue() : false);
        setLikedCount(user.getLikeCount());

        String birthstr = user.getDateOfBirth();
        // An empty or unparsable date keeps the current birthday instead of clearing it; the parse
        // exception is swallowed.
        if (!TextUtils.isEmpty(birthstr)) {
            try {
                setBirthday(Birthday.parseFormatedString(birthstr));
            } catch (Exception e) {
            }
        }

        setEmail(user.getEmail());
        setPhoneNumber(user.getPhoneNumber());
        Date lastOnline = user.getLastOnline();
        // A null last-online date keeps the previous timestamp.
        if (lastOnline != null) {
            setLastOnlineTime(lastOnline.getTime());
        }
        setGender(user.getGender());
        setTimeZone(user.getTimeZone());
        setTags(user.getTags());
        setAvatarUrl(user.getAvatarURL());
        // The subscription string becomes a ROSTER_ code; anything unrecognised becomes
        // ROSTER_NONE.
        setRosterType(getRosterType(user.getPresenceSubscription()));
        setAbout(user.getAboutMe());
        setTalent(user.getTalent());
        setWelcome(user.getWelcome());
        setAlbums(user.getAlbums());
        setVideo(user.getVideo());
        return this;
    }

    /**
     * Builds a new User from this profile, the inverse of covert for the same fields. A null
     * birthday becomes a null date string, and the roster code becomes its string form.
     */
    public User reverse() {
        User user = new User();
        user.setEntityID(getJId());
        user.setName(getName());
        user.setRemarkName(getRemarkName());
        user.setCountryCode(getCountryCode());
        user.setOnline(isOnline());
        user.setLikedCount(getLikedCount());
        user.setDateOfBirth(getBirthday() != null ? getBirthday().toFormatedString() : null);
        user.setEmail(getEmail());
        user.setPhoneNumber(getPhoneNumber());
        // Always sets a Date, even when no last-online time is known: 0 becomes the epoch, not
        // null.
        user.setLastOnline(new Date(getLastOnlineTime()));
        user.setGender(getGender());
        user.setTimeZone(getTimeZone());
        user.setTags(getTags());
        user.setAvatarURL(getAvatarUrl());
        user.setPresenceSubscription(getRosterTypeString(getRosterType()));
        user.setAboutMe(getAbout());
        user.setTalent(getTalent());
        user.setWelCome(getWelcome());
        user.setAlbums(getAlbums());
        user.setVideo(getVideo());
        return user;
    }

    /**
     * Short log form, e.g. "profile{jid:a@b name:Ann roster:both}"; a null profile throws.
     */
    public static String formatProfile(UserProfile userProfile) {
        StringBuffer buffer = new StringBuffer("profile{");
        buffer.append("jid:").append(userProfile.jId)
                .append(" name:").append(userProfile.getName())
                .append(" roster:").append(getRosterTypeString(userProfile.getRosterType()))
                .append("}");
        return buffer.toString();
    }

    /**
     * Returns null for a null User, otherwise a fresh profile filled by covert.
     */
    public static UserProfile convert(User user) {
        if (user == null) {
            return null;
        }
        UserProfile userProfile = new UserProfile();
        userProfile.covert(user);
        return userProfile;
    }

    /**
     * Returns null for a missing key; a value that is present but not a String throws
     * ClassCastException.
     */
    public static String metaStringForKey(String propertyKey, Map<String, Object> metaMap) {
        return (String) metaMap.get(propertyKey);
    }

    /**
     * Case-sensitive: only "male" and "female" match, and a missing or other value gives UNKNOWN.
     */
    public static int getGender(Map<String, Object> metaMap) {
        String gender = metaStringForKey("gender", metaMap);
        int genderInt = UNKNOWN;
        if (TextUtils.equals(gender, "male"))
            genderInt = MALE;
        else if (TextUtils.equals(gender, "female"))
            genderInt = FEMALE;
        return genderInt;
    }
    /**
     * Splits a comma-separated value, e.g. "a.jpg,b.jpg" into two entries; an empty string gives
     * one empty entry. The list from Arrays.asList is fixed-size, so adding to it later throws,
     * while a missing key gives a growable empty list.
     */
    public static List<String> getAlbums(Map<String, Object> metaMap) {
        String albums = metaStringForKey("albums", metaMap);
        if (albums != null) {
            String[] arrs = albums.split(",");
            return Arrays.asList(arrs);
        }
        return new ArrayList<>(0);
    }
    /**
     * Needs a comma-separated value whose part count is a positive multiple of three, and builds
     * the video from the first three parts only: "u,t,d,u2,t2,d2" uses u, t, d, while "u,t" gives
     * null.
     */
    public static AnchorVideoInfo getVideo(Map<String, Object> metaMap) {
        String videos = metaStringForKey("video", metaMap);
        if (videos != null) {
            String[] arrs = videos.split(",");
            if (arrs.length > 0 && arrs.length % 3 == 0) {
                return new AnchorVideoInfo(arrs[0], arrs[1], arrs[2], true);
            }
        }
        return null;
    }

    /**
     * Builds a profile from a JSON metadata string; empty input returns null. Malformed JSON is
     * replaced by an empty map, so the result still carries the jId, with other strings null,
     * gender UNKNOWN, an empty album list and no video. Roster, presence, tags and like count are
     * not read here.
     */
    public static UserProfile convert(String jId, String vCardStr) {
        if (TextUtils.isEmpty(vCardStr))
            return null;

        Map<String, Object> metaMap;
        try {
            metaMap = JsonHelper.toMap(new JSONObject(vCardStr));
        } catch (JSONException e) {
            metaMap = new HashMap<>();
        }

        UserProfile profile = new UserProfile();
        profile.setJId(jId);
        profile.setName(metaStringForKey("name", metaMap));
        profile.setCountryCode(metaStringForKey("country-code", metaMap));
        String birthStr = metaStringForKey("date-of-birth", metaMap);
        // A missing or unparsable date leaves the birthday null.
        if (!TextUtils.isEmpty(birthStr)) {
            try {
                profile.setBirthday(Birthday.parseFormatedString(birthStr));
            } catch (Exception e) {
            }
        }
        profile.setGender(getGender(metaMap));
        profile.setAvatarUrl(metaStringForKey("pictureURL", metaMap));
        profile.setAbout(metaStringForKey("about", metaMap));
        profile.setTalent(metaStringForKey("talent", metaMap));
        profile.setWelcome(metaStringForKey("welcome", metaMap));
        profile.setAlbums(getAlbums(metaMap));
        profile.setVideo(getVideo(metaMap));
        return profile;
    }

    /**
     * Null-safe wrapper around reverse.
     */
    public static User toUser(UserProfile profile) {
        if (profile == null)
            return null;
        return profile.reverse();
    }

    /**
     * Exact, case-sensitive match; null or any other string gives ROSTER_NONE.
     */
    public static int getRosterType(String type) {
        if (TextUtils.equals(type, "from"))
            return ROSTER_FROM;
        if (TextUtils.equals(type, "to"))
            return ROSTER_TO;
        if (TextUtils.equals(type, "both"))
            return ROSTER_BOTH;
        if (TextUtils.equals(type, "remove"))
            return ROSTER_REMOVE;
        return ROSTER_NONE;
    }

    /**
     * True for FROM, TO and BOTH; NONE, REMOVE and unknown codes give false.
     */
    public static boolean canSendTextMessage(int rosterType) {
        return rosterType == ROSTER_FROM || rosterType == ROSTER_TO || rosterType == ROSTER_BOTH;
    }

    /**
     * Stricter than text messages: only a mutual BOTH relation qualifies, through isFriend.
     */
    public static boolean canSendNotTextMessage(int rosterType) {
        return isFriend(rosterType);
    }

    /**
     * Same three codes as canSendTextMessage.
     */
    public static boolean canShowMessage(int rosterType) {
        return rosterType == ROSTER_FROM || rosterType == ROSTER_TO || rosterType == ROSTER_BOTH;
    }

    /**
     * Only BOTH.
     */
    public static boolean canShowVideoCam(int rosterType) {
        return rosterType == ROSTER_BOTH;
    }

    /**
     * Same three codes as canSendTextMessage.
     */
    public static boolean canStartConversation(int rosterType) {
        return rosterType == ROSTER_FROM || rosterType == ROSTER_TO || rosterType == ROSTER_BOTH;
    }

    /**
     * Inverse of getRosterType; ROSTER_NONE and any code outside 0 to 4 give "none".
     */
    public static String getRosterTypeString(int rosterType) {
        String typeStr = "none";
        switch (rosterType) {
            case ROSTER_NONE:
                break;
            case ROSTER_TO:
                typeStr = "to";
                break;
            case ROSTER_FROM:
                typeStr = "from";
                break;
            case ROSTER_BOTH:
                typeStr = "both";
                break;
            case ROSTER_REMOVE:
                typeStr = "remove";
                break;
        }
        return typeStr;
    }

    public static boolean isFriend(int rosterType) {
        return rosterType == ROSTER_BOTH;
    }

    /**
     * One-sided relations only; BOTH returns false here.
     */
    public static boolean isHalfFriend(int rosterType) {
        return rosterType == ROSTER_FROM || rosterType == ROSTER_TO;
    }

    /**
     * Null gives null, an empty list gives "empty", and ["a","b"] gives "{a;b;}" with a separator
     * after every tag.
     */
    public static String formatTags(List<String> tags) {
        if (tags == null)
            return null;
        if (tags.size() == 0) {
            return "empty";
        }
        StringBuffer buffer = new StringBuffer("{");
        for (int i = 0; i < tags.size(); i++) {
            buffer.append(tags.get(i)).append(";");
        }
        buffer.append("}");
        return buffer.toString();
    }
}
