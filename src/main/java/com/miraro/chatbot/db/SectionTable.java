/*
 * Holds the section logic shared by the FAQ databases: subclasses pass their helper, say whether
 * the table has parent columns and supply the entry insert. saveSections replaces both tables
 * inside one transaction, and the read methods build sections from full rows. Every method holds
 * the helper's lock and closes the helper afterwards.
 */
package com.miraro.chatbot.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraro.chatbot.db.model.Section;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sections table of one FAQ database. A section of the help desk's list is an object with
 * sectionId, title, isValid, optionally parentSectionId and parentSectionTitle, and its entries
 * under faqlist.
 */
abstract class SectionTable implements SectionStore {

    private final SQLiteOpenHelper helper;
    /**
     * When false, the parent columns are neither written nor read.
     */
    private final boolean withParent;

    SectionTable(SQLiteOpenHelper helper, boolean withParent) {
        this.helper = helper;
        this.withParent = withParent;
    }

    /**
     * Inserts the entries of one section; true if any of them is valid.
     */
    abstract boolean insertFaqs(SQLiteDatabase db, String sectionId, JSONArray faqs);

    @Override
    public final List<Section> getSections() {
        List<Section> sections = new ArrayList<>();
        synchronized (helper) {
            // Only sections with isValid 1, ordered by _id.
            Cursor cursor = helper.getReadableDatabase().query("sections", null, "isValid=1", null, null, null, "_id");
            while (cursor.moveToNext()) {
                sections.add(toSection(cursor));
            }
            cursor.close();
            helper.close();
        }
        return sections;
    }

    @Override
    public final Section getSection(String sectionId) {
        Section section = null;
        synchronized (helper) {
            // Unlike getSections, returns a matching section whatever its isValid, and null if
            // none matches.
            Cursor cursor = helper.getReadableDatabase().query("sections", null, "sectionId = ?", new String[]{sectionId}, null, null, null);
            if (cursor.moveToFirst()) {
                section = toSection(cursor);
            }
            cursor.close();
            helper.close();
        }
        return section;
    }

    private Section toSection(Cursor cursor) {
        // Reads columns by position from an all-columns query, so it depends on the table's column
        // order.
        return new Section(cursor.getString(1), cursor.getString(2),
                withParent ? cursor.getString(4) : null, withParent ? cursor.getString(5) : null);
    }

    @Override
    public final boolean saveSections(JSONArray sections) {
        boolean hasValid = false;
        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                // Entries are deleted first, then sections, so nothing of the old lists survives a
                // successful save.
                db.delete("faqs", null, null);
                db.delete("sections", null, null);
                for (int i = 0; i < sections.length(); i++) {
                    JSONObject section = sections.getJSONObject(i);
                    String sectionId = section.getString("sectionId");
                    ContentValues values = new ContentValues();
                    values.put("sectionId", sectionId);
                    values.put("title", section.getString("title"));
                    // A section without isValid counts as valid.
                    values.put("isValid", section.optInt("isValid", 1));
                    if (withParent) {
                        values.put("parentSectionId", section.optString("parentSectionId", null));
                        values.put("parentSectionTitle", section.optString("parentSectionTitle", null));
                    }
                    db.insert("sections", null, values);
                    JSONArray faqs = section.optJSONArray("faqlist");
                    // The result turns true once any section's entries report a valid one; a
                    // section without a faqlist adds no entries.
                    if (faqs != null && insertFaqs(db, sectionId, faqs)) {
                        hasValid = true;
                    }
                }
                db.setTransactionSuccessful();
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON error skips setTransactionSuccessful, so endTransaction rolls back the
                // deletes and inserts, the old data stays and false is returned.
                hasValid = false;
            } finally {
                db.endTransaction();
                helper.close();
            }
        }
        return hasValid;
    }
}
