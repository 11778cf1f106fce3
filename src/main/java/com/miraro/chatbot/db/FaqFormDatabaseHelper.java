/*
 * Keeps the SQLite database for form FAQs, with faqs and sections tables, behind one lazily
 * created instance. Any version change, up or down, drops both tables and creates them empty, and
 * in the same step sets the faqDbKeyForm preference in ChatSettings back to "0".
 */
package com.miraro.chatbot.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.view.ActivityTracker;

public final class FaqFormDatabaseHelper extends SQLiteOpenHelper {

    private FaqFormDatabaseHelper(Context context) {
        // Version 3; a database stored at any other version is wiped and rebuilt when it is
        // opened.
        super(context, "__elva__db_faqForm", null, 3);
    }

    public static FaqFormDatabaseHelper getInstance() {
        return FaqFormDatabaseHelper.InstanceHolder.INSTANCE;
    }

    /**
     * Loaded on the first getInstance call, which therefore needs ActivityTracker.context set
     * beforehand.
     */
    static final class InstanceHolder {
        private static final FaqFormDatabaseHelper INSTANCE = new FaqFormDatabaseHelper(ActivityTracker.context);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

        final String SQL_CREATE_FAQS_TABLE = "CREATE TABLE faqs (_id INTEGER PRIMARY KEY AUTOINCREMENT,faqId TEXT NOT NULL,publishId TEXT NOT NULL,sectionId TEXT NOT NULL,title TEXT NOT NULL,body TEXT NOT NULL,isValid INTEGER NOT NULL,isHelpFull INTEGER NOT NULL);";
        db.execSQL(SQL_CREATE_FAQS_TABLE);

        // This sections table has no parent columns, unlike the one in FaqDatabaseHelper.
        final String SQL_CREATE_SECTIONS_TABLE = "CREATE TABLE sections (_id INTEGER PRIMARY KEY AUTOINCREMENT,sectionId TEXT NOT NULL,title TEXT NOT NULL,isValid INTEGER NOT NULL);";
        db.execSQL(SQL_CREATE_SECTIONS_TABLE);
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ChatSettings.getInstance().resetFaqFormDbKey();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ChatSettings.getInstance().resetFaqFormDbKey();
        dropTables(db);
        onCreate(db);
    }

    /**
     * IF EXISTS makes this work even when either table is absent.
     */
    public static void dropTables(SQLiteDatabase db) {
        final String SQL_DELETE_TABLE_FAQS;
        SQL_DELETE_TABLE_FAQS = "DROP TABLE IF EXISTS faqs";
        db.execSQL(SQL_DELETE_TABLE_FAQS);
        db.execSQL("DROP TABLE IF EXISTS sections");
    }


}
