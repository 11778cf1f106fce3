/*
 * Section table of the form FAQ database, without parent section columns; its entries are written
 * through FaqFormDao.insertFaqs.
 */
package com.miraro.chatbot.db;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

/**
 * Sections of the form FAQ.
 */
public final class SectionFormDao extends SectionTable {

    public SectionFormDao() {
        super(FaqFormDatabaseHelper.getInstance(), false);
    }

    @Override
    boolean insertFaqs(SQLiteDatabase db, String sectionId, JSONArray faqs) {
        return FaqFormDao.insertFaqs(db, sectionId, faqs);
    }
}
