/*
 * Holds one video call record: a nullable Long id, a user id, a peer id string, start and end
 * times, an int type and a source string. Builder fills in the peer, user and type, and its
 * build() sets videoStartTime to the current time in milliseconds since the epoch. Builder leaves
 * the id, the end time and the source at their defaults, for callers to set through the setters.
 */
package co.weldania.core.dao;

/**
 * One finished video call with a peer, stored in VIDEO_HISTORY_INFO.
 */
public class VideoHistoryInfo {

    /**
     * A Long, so an unset id is null rather than 0.
     */
    private Long id;
    private long userId;
    private String jId;
    /**
     * Set by Builder.build() from System.currentTimeMillis().
     */
    private long videoStartTime;
    private long videoEndTime;
    private int videoType;
    private String source;

    public VideoHistoryInfo() {
    }

    /**
     * Sets every field in one call.
     */
    public VideoHistoryInfo(Long id, long userId, String jId, long videoStartTime, long videoEndTime, int videoType, String source) {
        this.id = id;
        this.userId = userId;
        this.jId = jId;
        this.videoStartTime = videoStartTime;
        this.videoEndTime = videoEndTime;
        this.videoType = videoType;
        this.source = source;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getJId() {
        return jId;
    }

    public void setJId(String jId) {
        this.jId = jId;
    }

    public long getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public long getVideoEndTime() {
        return videoEndTime;
    }

    public void setVideoEndTime(long videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Builds the record of a call that has just started.
     */
    public static final class Builder {

        /**
         * One instance per Builder. build() returns this same object each time and sets its start
         * time again, so builders should not be reused across calls.
         */
        private final VideoHistoryInfo info = new VideoHistoryInfo();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withJId(String jId) {
            info.setJId(jId);
            return this;
        }

        public Builder withUserId(long userId) {
            info.setUserId(userId);
            return this;
        }

        public Builder withVideoType(int videoType) {
            info.setVideoType(videoType);
            return this;
        }

        public VideoHistoryInfo build() {
            // The start time is taken when build() runs, not when newBuilder() was called.
            info.setVideoStartTime(System.currentTimeMillis());
            return info;
        }
    }
}
