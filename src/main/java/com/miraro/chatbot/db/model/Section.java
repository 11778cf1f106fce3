/*
 * Immutable holder of a section and its parent's id and title, all set once in the constructor.
 * Its toString gives the title, so anything printing the object as text shows the section name.
 */
package com.miraro.chatbot.db.model;

/**
 * A group of FAQ entries, possibly inside a parent section.
 */
public final class Section {

    private final String sectionId;
    private final String title;
    private final String parentSectionId;
    private final String parentSectionTitle;

    public Section(String sectionId, String title, String parentSectionId, String parentSectionTitle) {
        this.sectionId = sectionId;
        this.title = title;
        this.parentSectionId = parentSectionId;
        this.parentSectionTitle = parentSectionTitle;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getParentSectionId() {
        return parentSectionId;
    }

    public String getParentSectionTitle() {
        return parentSectionTitle;
    }

    @Override
    public String toString() {
        return title;
    }
}
