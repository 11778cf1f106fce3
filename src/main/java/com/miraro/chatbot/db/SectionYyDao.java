/*
 * Section table bound to the FaqYy database helper singleton; the FAQ rows of each stored section
 * are written through FaqYyDao.insertFaqs on the same database.
 */
package com.miraro.chatbot.db;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

/**
 * Sections of the module FAQ.
 */
public final class SectionYyDao extends SectionTable {

    public SectionYyDao() {
        super(FaqYyDatabaseHelper.getInstance(), false);
    }

    @Override
    boolean insertFaqs(SQLiteDatabase db, String sectionId, JSONArray faqs) {
        return FaqYyDao.insertFaqs(db, sectionId, faqs);
    }
}
