/*
 * Creates and versions the SQLite database that holds the faqs and sections tables, as one lazily
 * created instance. Any change of schema version, up or down, drops both tables and rebuilds them
 * empty, and in the same step sets the faqDbKey preference in ChatSettings back to "0".
 */
package com.miraro.chatbot.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.view.ActivityTracker;

public final class FaqDatabaseHelper extends SQLiteOpenHelper {

    private FaqDatabaseHelper(Context context) {
        // Version 3; a database stored at any other version triggers onUpgrade or onDowngrade the
        // next time it is opened.
        super(context, "__elva__db_faq", null, 3);
    }

    public static FaqDatabaseHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, so ActivityTracker.context must be set
     * by then.
     */
    static final class InstanceHolder {
        private static final FaqDatabaseHelper INSTANCE = new FaqDatabaseHelper(ActivityTracker.context);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

        final String SQL_CREATE_FAQS_TABLE = "CREATE TABLE faqs (_id INTEGER PRIMARY KEY AUTOINCREMENT,faqId TEXT NOT NULL,publishId TEXT NOT NULL,sectionId TEXT NOT NULL,title TEXT NOT NULL,body TEXT NOT NULL,isValid INTEGER NOT NULL,isHelpFull INTEGER NOT NULL);";
        db.execSQL(SQL_CREATE_FAQS_TABLE);

        // Unlike the form and Yy databases, sections here also has parentSectionId and
        // parentSectionTitle columns, both of which may be null.
        final String SQL_CREATE_SECTIONS_TABLE = "CREATE TABLE sections (_id INTEGER PRIMARY KEY AUTOINCREMENT,sectionId TEXT NOT NULL,title TEXT NOT NULL,isValid INTEGER NOT NULL, parentSectionId TEXT, parentSectionTitle TEXT);";
        db.execSQL(SQL_CREATE_SECTIONS_TABLE);
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ChatSettings.getInstance().resetFaqDbKey();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ChatSettings.getInstance().resetFaqDbKey();
        dropTables(db);
        onCreate(db);
    }

    /**
     * IF EXISTS lets this run on a database that lacks either table.
     */
    public static void dropTables(SQLiteDatabase db) {
        final String SQL_DELETE_TABLE_FAQS;
        SQL_DELETE_TABLE_FAQS = "DROP TABLE IF EXISTS faqs";
        db.execSQL(SQL_DELETE_TABLE_FAQS);
        db.execSQL("DROP TABLE IF EXISTS sections");
    }


}
