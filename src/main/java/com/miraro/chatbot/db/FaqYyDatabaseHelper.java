/*
 * Keeps the SQLite database for the Yy FAQ module, with faqs and sections tables, behind one
 * lazily created instance. A version change in either direction drops both tables, creates them
 * again empty and sets the faqYYDbKey preference in ChatSettings back to "0".
 */
package com.miraro.chatbot.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.view.ActivityTracker;

public final class FaqYyDatabaseHelper extends SQLiteOpenHelper{

    private FaqYyDatabaseHelper(Context context) {
        // Version 3; a database stored at any other version takes the upgrade or downgrade path
        // below.
        super(context, "__elva__db_faqyymodule", null, 3);
    }

    public static FaqYyDatabaseHelper getInstance() {
        return FaqYyDatabaseHelper.InstanceHolder.INSTANCE;
    }

    /**
     * Created on the first getInstance call, so ActivityTracker.context must already be set.
     */
    static final class InstanceHolder {
        private static final FaqYyDatabaseHelper INSTANCE = new FaqYyDatabaseHelper(ActivityTracker.context);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

        // Compared with the other FAQ databases, this faqs table adds lastUpdateTime,
        // lastUpdateDate and imgUrl, all of which may be null.
        final String SQL_CREATE_FAQS_TABLE = "CREATE TABLE faqs (_id INTEGER PRIMARY KEY AUTOINCREMENT,faqId TEXT NOT NULL,publishId TEXT NOT NULL,sectionId TEXT NOT NULL,title TEXT NOT NULL,body TEXT NOT NULL,isValid INTEGER NOT NULL,isHelpFull INTEGER NOT NULL,lastUpdateTime TEXT,lastUpdateDate TEXT,imgUrl TEXT);";
        db.execSQL(SQL_CREATE_FAQS_TABLE);

        final String SQL_CREATE_SECTIONS_TABLE = "CREATE TABLE sections (_id INTEGER PRIMARY KEY AUTOINCREMENT,sectionId TEXT NOT NULL,title TEXT NOT NULL,isValid INTEGER NOT NULL);";
        db.execSQL(SQL_CREATE_SECTIONS_TABLE);
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ChatSettings.getInstance().resetFaqYyDbKey();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ChatSettings.getInstance().resetFaqYyDbKey();
        dropTables(db);
        onCreate(db);
    }

    /**
     * IF EXISTS lets this run on a database where either table is missing.
     */
    public static void dropTables(SQLiteDatabase db) {
        final String SQL_DELETE_TABLE_FAQS;
        SQL_DELETE_TABLE_FAQS = "DROP TABLE IF EXISTS faqs";
        db.execSQL(SQL_DELETE_TABLE_FAQS);
        db.execSQL("DROP TABLE IF EXISTS sections");
    }

}
