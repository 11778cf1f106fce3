package com.miraro.chatbot.db;

import com.miraro.chatbot.db.model.Section;

import java.util.List;

import org.json.JSONArray;

/**
 * Stored FAQ sections; saving a list replaces the stored sections and their entries.
 */
public interface SectionStore {
    List<Section> getSections();

    Section getSection(String sectionId);

    /**
     * Returns true only if some stored entry is valid.
     */
    boolean saveSections(JSONArray sections);
}
