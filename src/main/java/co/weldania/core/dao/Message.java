/*
 * Holds one chat message row as plain fields, and resolves its sender and thread on demand through
 * DaoCore lookups by sender entity ID and thread row id. Free-form attributes are kept as JSON
 * object text in meta. valueForKey parses that text on every read, and setValueForKey rewrites it
 * whole on every write. MessageDao fills the fields from a cursor and attaches its session to the
 * message.
 */
package co.weldania.core.dao;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chat message, stored in MESSAGE. Its typed payload (text, urls, lengths...) lives in the
 * META column as a JSON object read through valueForKey.
 */
public class Message {

    private Long id;
    private String entityID;
    private DateTime date;
    private Integer type;
    private int status;
    private int delivered;
    private boolean read;
    private boolean needPay;
    private String senderEntityID;
    private Long threadId;
    private String textString;
    private String resourcesPath;
    private String thumbnailResourcesPath;
    /**
     * JSON object text, or null when no key was ever set; this is the only state behind
     * valueForKey and setValueForKey.
     */
    private String meta;
    private String translateText_sns;
    private boolean played_sns;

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

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDelivered() {
        return delivered;
    }

    public void setDelivered(int delivered) {
        this.delivered = delivered;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public String getSenderEntityID() {
        return senderEntityID;
    }

    public void setSenderEntityID(String senderEntityID) {
        this.senderEntityID = senderEntityID;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public String getResourcesPath() {
        return resourcesPath;
    }

    public void setResourcesPath(String resourcesPath) {
        this.resourcesPath = resourcesPath;
    }

    public String getThumbnailResourcesPath() {
        return thumbnailResourcesPath;
    }

    public void setThumbnailResourcesPath(String thumbnailResourcesPath) {
        this.thumbnailResourcesPath = thumbnailResourcesPath;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }
    /**
     * Set by MessageDao.attachEntity.
     */
    private transient DaoSession daoSession;

    public Message() {
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getTranslateText_sns() {
        return translateText_sns;
    }

    public void setTranslateText_sns(String translateText_sns) {
        this.translateText_sns = translateText_sns;
    }

    public boolean isPlayed_sns() {
        return played_sns;
    }

    public void setPlayed_sns(boolean played_sns) {
        this.played_sns = played_sns;
    }

    /**
     * Returns the same value as isPlayed_sns. setIsPlayed_sns and setIsRead below likewise write
     * the same fields as setPlayed_sns and setRead.
     */
    public boolean wasPlayed_sns() {
        return played_sns;
    }

    public void setIsPlayed_sns(boolean played) {
        this.played_sns = played;
    }

    public void setIsRead(boolean read) {
        this.read = read;
    }

    /**
     * Boxes the primitive status, so the result is never null.
     */
    public Integer getStatusOrNull() {
        return status;
    }

    /**
     * Looks the user up by entity ID on every call, and returns null without a lookup when no
     * sender ID is set.
     */
    public User getSender() {
        return senderEntityID == null ? null : DaoCore.fetchEntityWithEntityID(User.class, senderEntityID);
    }

    /**
     * Stores only the sender's entity ID, so later getSender calls fetch the user again.
     */
    public void setSender(User sender) {
        this.senderEntityID = sender == null ? null : sender.getEntityID();
    }

    public Thread getThread() {
        return threadId == null ? null : DaoCore.fetchEntityWithID(Thread.class, threadId);
    }

    /**
     * Records the thread's row id. A thread that has not been inserted yet has a null id and
     * leaves the message unlinked.
     */
    public void setThread(Thread thread) {
        this.threadId = thread == null ? null : thread.getId();
    }

    /**
     * Parses meta afresh on each call. Returns null when meta is null, when the key is absent, or
     * when meta is not valid JSON object text.
     */
    public Object valueForKey(String key) {
        try {
            return meta == null ? null : new JSONObject(meta).opt(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Builds a new object when meta is null; otherwise it adds the key to the parsed object and
     * re-serializes it. With org.json, a null value removes the key. If meta cannot be parsed, the
     * stack trace is printed and meta is left as it was.
     */
    public void setValueForKey(Object value, String key) {
        try {
            JSONObject o = meta == null ? new JSONObject() : new JSONObject(meta);
            o.put(key, value);
            meta = o.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
