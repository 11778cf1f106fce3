/*
 * Holds a chat user's profile as plain fields and converts some of them on access. Albums and tags
 * are kept as JSON array text, the profile video as a JSON object with url, thumbnail and
 * checksum, and the last online time as epoch milliseconds. Identity is the entity ID alone, which
 * equals, hashCode and isMe all compare.
 */
package co.weldania.core.dao;

import co.weldania.core.types.AnchorVideoInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chat user, stored in USER. Albums, tags and the profile video are kept as JSON text.
 */
public class User {

    private Long id;
    private String entityID;
    private String name;
    private String remarkName;
    private String avatarURL;
    private String countryCode;
    private String dateOfBirth;
    private String email;
    private String phoneNumber;
    private int gender;
    private String timeZone;
    private String presenceSubscription;
    private String aboutMe;
    private String talent;
    private String welcome;
    private String lang;
    /**
     * Stored as a long; getLikeCount narrows it to int, so only counts within int range come back
     * unchanged.
     */
    private long likedCount;
    private int addedCount;
    private boolean online;
    /**
     * Milliseconds since the epoch, or null; getLastOnline and setLastOnline convert to and from
     * Date.
     */
    private Long lastOnlineTime;
    private String albumsJson;
    private String tagsJson;
    private String videoJson;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getPresenceSubscription() {
        return presenceSubscription;
    }

    public void setPresenceSubscription(String presenceSubscription) {
        this.presenceSubscription = presenceSubscription;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getTalent() {
        return talent;
    }

    public void setTalent(String talent) {
        this.talent = talent;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public long getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(long likedCount) {
        this.likedCount = likedCount;
    }

    public int getAddedCount() {
        return addedCount;
    }

    public void setAddedCount(int addedCount) {
        this.addedCount = addedCount;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public Long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public void setLastOnlineTime(Long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public String getAlbumsJson() {
        return albumsJson;
    }

    public void setAlbumsJson(String albumsJson) {
        this.albumsJson = albumsJson;
    }

    public String getTagsJson() {
        return tagsJson;
    }

    public void setTagsJson(String tagsJson) {
        this.tagsJson = tagsJson;
    }

    public String getVideoJson() {
        return videoJson;
    }

    public void setVideoJson(String videoJson) {
        this.videoJson = videoJson;
    }
    private transient DaoSession daoSession;

    public User() {
    }

    /**
     * Creates a user with only its entity ID, which is enough for equals and hashCode.
     */
    public User(String entityID) {
        this.entityID = entityID;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Java's int cast keeps the low 32 bits; for example, 4294967297 becomes 1.
     */
    public int getLikeCount() {
        return (int) likedCount;
    }

    public Date getLastOnline() {
        return lastOnlineTime == null ? null : new Date(lastOnlineTime);
    }

    public void setLastOnline(Date lastOnline) {
        this.lastOnlineTime = lastOnline == null ? null : lastOnline.getTime();
    }

    /**
     * Returns a boxed copy of online, which is never null.
     */
    public Boolean getOnline() {
        return online;
    }

    /**
     * Writes the same field as setWelcome.
     */
    public void setWelCome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * Gender 2 reads as female; every other value, including 0, reads as male.
     */
    public String getGenderStr() {
        return gender == 2 ? "female" : "male";
    }

    /**
     * Parses albumsJson on each call. A null column gives an empty list, and reading stops at the
     * first JSON error.
     */
    public List<String> getAlbums() {
        return JsonHelper.toList(albumsJson);
    }

    /**
     * Null clears the column; otherwise the list is written as a JSON array. For example, a list
     * of a and b becomes ["a","b"], and an empty list becomes [].
     */
    public void setAlbums(List<String> albums) {
        this.albumsJson = albums == null ? null : new JSONArray(albums).toString();
    }

    public List<String> getTags() {
        return JsonHelper.toList(tagsJson);
    }

    /**
     * Uses the same encoding as setAlbums, and getTags reads it back.
     */
    public void setTags(List<String> tags) {
        this.tagsJson = tags == null ? null : new JSONArray(tags).toString();
    }

    /**
     * Returns null when no video is stored or when the text is not a JSON object. A missing key
     * gives a null field through optString's null fallback.
     */
    public AnchorVideoInfo getVideo() {
        if (videoJson == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(videoJson);
            AnchorVideoInfo info = new AnchorVideoInfo();
            info.setVideoUrl(o.optString("url", null));
            info.setThumbnailUrl(o.optString("thumbnail", null));
            info.setCheckSum(o.optString("checksum", null));
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A null video clears the column. org.json drops a key whose put value is null, so an absent
     * field is left out and reads back as null in getVideo.
     */
    public void setVideo(AnchorVideoInfo video) {
        if (video == null) {
            videoJson = null;
            return;
        }
        try {
            videoJson = new JSONObject().put("url", video.getVideoUrl()).put("thumbnail", video.getThumbnailUrl())
                    .put("checksum", video.getCheckSum()).toString();
        } catch (JSONException e) {
            // A JSONException from put leaves videoJson null.
            videoJson = null;
        }
    }

    /**
     * True only when both entity IDs are non-null and equal to the ID of the user returned by
     * ApiServices.currentUser().
     */
    public boolean isMe() {
        User current = co.weldania.core.ApiServices.currentUser();
        return current != null && entityID != null && entityID.equals(current.getEntityID());
    }

    /**
     * Equality is by entity ID only; a user whose entity ID is null is never equal to another
     * object under this test.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof User && entityID != null && entityID.equals(((User) o).entityID);
    }

    /**
     * Consistent with equals: users with the same entity ID hash alike, and a null ID hashes to 0.
     */
    @Override
    public int hashCode() {
        return entityID == null ? 0 : entityID.hashCode();
    }
}
