/*
 * Does the same work as FaqDao, but on the form FAQ database kept by FaqFormDatabaseHelper.
 * Instance methods take the helper's lock, open the database, run one statement, then close the
 * cursor and the helper, so every call opens it again. The static insertFaqs writes JSON items
 * into an already open database passed in by the caller and does not touch the lock.
 */
package com.miraro.chatbot.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.miraro.chatbot.db.contract.FaqColumns;
import com.miraro.chatbot.db.model.Faq;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FaqFormDao implements FaqStore{

    private final FaqFormDatabaseHelper helper;
    /**
     * Reassigned inside the helper lock on each call and never used outside it.
     */
    private SQLiteDatabase database;

    public FaqFormDao() {
        helper = FaqFormDatabaseHelper.getInstance();
    }

    /**
     * Adds one row per item, tagged with sectionId and with isHelpFull at 0; returns true as soon
     * as any item has isValid 1, so values 0, 0, 1 give true. A JSONException ends the loop early,
     * keeping rows already inserted and returning whatever was found up to that point.
     */
    public static boolean insertFaqs(SQLiteDatabase db, String sectionId, JSONArray ja) {
        boolean hasValid = false;
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("faqId", jo.getString("kmContentId"));
                values.put("publishId", jo.getString("kmMainid"));
                values.put("sectionId", sectionId);
                values.put("title", jo.getString("question"));
                values.put("body", jo.getString("content"));
                values.put("isValid", jo.getInt("isValid"));
                values.put("isHelpFull", 0);
                db.insert("faqs", null, values);
                if (!hasValid) {
                    hasValid = jo.getInt("isValid") == 1;
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return hasValid;
    }

    /**
     * Reads by position in the faqs column order, which matches the full-row queries below.
     */
    private static Faq toFaq(Cursor cursor) {
        return new Faq(
                cursor.getLong(0),  // _id
                cursor.getString(1),// faqId
                cursor.getString(2),// publishId
                cursor.getString(3),// sectionId
                cursor.getString(4),// title
                cursor.getString(5),// body
                cursor.getInt(6),   // isValid
                cursor.getInt(7)    // isHelpFull
        );
    }


    private void openReadable() {
        database = helper.getReadableDatabase();
    }


    @Override
    public final void markHelpful(boolean helpful, String id) {
        ContentValues values = new ContentValues();
        // helpful maps to 1 and not helpful to -1, while 0 is left as the value set at insert; all
        // rows with this faqId change.
        values.put("isHelpFull", helpful ? 1 : -1);
        synchronized (helper) {
            database = helper.getWritableDatabase();
            database.update("faqs", values, "faqId = ?", new String[]{id});
            helper.close();
        }
    }
    @Override
    public final Faq getFaqById(String faqId) {

        // An empty or null id returns an empty Faq, while a missing row returns null.
        if (TextUtils.isEmpty(faqId)) {
            return new Faq();
        }

        Faq faq = null;
        synchronized (helper) {
            openReadable();
            Cursor cursor = database.query("faqs", null, "faqId = ?", new String[]{faqId}, null, null, null);

            // Only the first row is turned into a Faq when more than one matches.
            if (cursor.moveToFirst()) {
                faq = toFaq(cursor);
            }
            cursor.close();
            helper.close();
        }

        return faq;
    }

    @Override
    public final Faq getFaqByPublishId(String publishId) {

        // An empty publishId gives an empty Faq; no matching row gives null.
        if (TextUtils.isEmpty(publishId)) {
            return new Faq();
        }

        Faq faq = null;
        synchronized (helper) {
            openReadable();
            Cursor cursor = database.query("faqs", null, "publishId = ?", new String[]{publishId}, null, null, null);

            if (cursor.moveToFirst()) {
                faq = toFaq(cursor);
            }
            cursor.close();
            helper.close();
        }

        return faq;
    }

    @Override
    public final List<Faq> getFaqsBySection(String sectionId) {
        if (TextUtils.isEmpty(sectionId)) {
            return new ArrayList<>();
        }

        List<Faq> faqs = new ArrayList<>();
        synchronized (helper) {
            openReadable();
            // Limited to rows with isValid=1; the six columns come from FaqColumns.projection by
            // position, four text columns followed by two integers.
            Cursor cursor = database.query("faqs", FaqColumns.projection, "sectionId = ? and isValid=1", new String[]{sectionId}, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Each list entry has 0 as its row id and null as its body; the full row comes
                    // from getFaqById.
                    Faq faq = new Faq(
                            0L,
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            null,
                            cursor.getInt(4),
                            cursor.getInt(5)
                    );
                    faqs.add(faq);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            helper.close();
        }
        return faqs;
    }

}
