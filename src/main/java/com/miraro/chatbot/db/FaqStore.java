/*
 * Looks up stored FAQ entries by id, publish id or section, and records whether one helped.
 */
package com.miraro.chatbot.db;

import com.miraro.chatbot.db.model.Faq;

import java.util.List;

/**
 * Stored FAQ entries.
 */
public interface FaqStore {
    void markHelpful(boolean helpful, String id);

    Faq getFaqById(String faqId);

    Faq getFaqByPublishId(String publishId);

    List<Faq> getFaqsBySection(String sectionId);
}
