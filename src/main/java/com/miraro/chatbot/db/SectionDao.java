/*
 * Section table of the main FAQ database, storing the parent section columns; its entries are
 * written through FaqDao.insertFaqs.
 */
package com.miraro.chatbot.db;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

/**
 * Sections of the main FAQ.
 */
public final class SectionDao extends SectionTable {

    public SectionDao() {
        super(FaqDatabaseHelper.getInstance(), true);
    }

    @Override
    boolean insertFaqs(SQLiteDatabase db, String sectionId, JSONArray faqs) {
        return FaqDao.insertFaqs(db, sectionId, faqs);
    }
}
