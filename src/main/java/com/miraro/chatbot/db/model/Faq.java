/*
 * Value holder for one FAQ row, filled once through the full constructor and then only read
 * through getters. Its toString yields the title, so anything that prints the object as text shows
 * the question.
 */
package com.miraro.chatbot.db.model;

/**
 * One FAQ entry: its question (title), answer (body), section and whether users found it helpful
 * (1 helpful, -1 not, 0 not rated).
 */
public final class Faq {

    private long id;
    private String faqId;
    private String publishId;
    private String sectionId;
    private String title;
    private String body;
    private int isValid;
    private int isHelpFull;

    /**
     * Leaves every string null and both flags 0, which by the class rule reads as not rated.
     */
    public Faq() {
    }

    public Faq(long id, String faqId, String publishId, String sectionId, String title, String body, int isValid, int isHelpFull) {
        this.id = id;
        this.faqId = faqId;
        this.publishId = publishId;
        this.sectionId = sectionId;
        this.title = title;
        this.body = body;
        this.isValid = isValid;
        this.isHelpFull = isHelpFull;
    }

    public long getId() {
        return id;
    }

    public String getFaqId() {
        return faqId;
    }

    public String getPublishId() {
        return publishId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getIsValid() {
        return isValid;
    }

    public int getIsHelpFull() {
        return isHelpFull;
    }

    @Override
    public String toString() {
        return title;
    }
}
