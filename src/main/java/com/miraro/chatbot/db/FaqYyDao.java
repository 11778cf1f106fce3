/*
 * Reads and updates the module FAQ's entries table through the shared FaqYyDatabaseHelper, while
 * the static insertFaqs writes a section's entries into a database the caller hands in. Each
 * instance method holds the helper's lock for the whole query and closes the helper when done.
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

/**
 * Entries of the module FAQ, which also keep when they were last updated and an image.
 */
public final class FaqYyDao implements FaqStore {

    private final FaqYyDatabaseHelper helper;

    public FaqYyDao() {
        helper = FaqYyDatabaseHelper.getInstance();
    }

    /**
     * Maps each JSON entry to one row and returns whether any has isValid 1; a new row starts with
     * isHelpFull 0, a value markHelpful never writes, so 0 means not yet rated.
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
                // These three fields are optional and stored as null when absent.
                values.put("lastUpdateTime", jo.optString("lastUpdateTime", null));
                values.put("lastUpdateDate", jo.optString("lastUpdateDate", null));
                values.put("imgUrl", jo.optString("imgUrl", null));
                db.insert("faqs", null, values);
                hasValid = hasValid || jo.getInt("isValid") == 1;
            }
        } catch (JSONException je) {
            // A missing required field ends the loop; rows already inserted stay, and the result
            // covers only those. Example: entries with isValid 0, then 1, then one without a
            // question give true.
            je.printStackTrace();
        }
        return hasValid;
    }

    private Faq queryOne(String column, String value) {
        // A null or empty key gives an empty Faq without any query, whereas a key with no matching
        // row gives null; with several rows the first wins.
        if (TextUtils.isEmpty(value)) {
            return new Faq();
        }
        Faq faq = null;
        synchronized (helper) {
            Cursor cursor = helper.getReadableDatabase().query("faqs", null, column + " = ?", new String[]{value}, null, null, null);
            if (cursor.moveToFirst()) {
                faq = new Faq(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7));
            }
            cursor.close();
            helper.close();
        }
        return faq;
    }

    @Override
    public void markHelpful(boolean helpful, String id) {
        ContentValues values = new ContentValues();
        // 1 for helpful and -1 for not, applied to every row with this faqId.
        values.put("isHelpFull", helpful ? 1 : -1);
        synchronized (helper) {
            helper.getWritableDatabase().update("faqs", values, "faqId = ?", new String[]{id});
            helper.close();
        }
    }

    @Override
    public Faq getFaqById(String faqId) {
        return queryOne("faqId", faqId);
    }

    @Override
    public Faq getFaqByPublishId(String publishId) {
        return queryOne("publishId", publishId);
    }

    @Override
    public List<Faq> getFaqsBySection(String sectionId) {
        List<Faq> faqs = new ArrayList<>();
        if (TextUtils.isEmpty(sectionId)) {
            return faqs;
        }
        synchronized (helper) {
            // Only the section's valid entries are returned, each built with 0 as its first value;
            // a null or empty sectionId returns an empty list.
            Cursor cursor = helper.getReadableDatabase().query("faqs", FaqColumns.projection, "sectionId = ? and isValid=1", new String[]{sectionId}, null, null, null);
            while (cursor.moveToNext()) {
                faqs.add(new Faq(0L, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        null, cursor.getInt(4), cursor.getInt(5)));
            }
            cursor.close();
            helper.close();
        }
        return faqs;
    }
}
