package com.miraro.chatbot.db.contract;

/**
 * Columns read when listing the FAQ entries of a section (the body is left out).
 */
public final class FaqColumns {
    /**
     * Order matters: listings read these by index 0 to 5.
     */
    public static final String[] projection = {"faqId", "publishId", "sectionId", "title", "isValid", "isHelpFull"};
}
