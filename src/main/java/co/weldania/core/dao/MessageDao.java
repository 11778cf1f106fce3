/*
 * Maps Message objects to and from rows of the MESSAGE table for greenDAO's AbstractDao. The
 * Properties ordinals fix the column order: bindValues writes field N to parameter N+1, and
 * readEntity reads it from cursor position offset+N, so both must change together with
 * createTable. Nullable reference fields become NULL columns and primitives are always written.
 * Booleans are stored as 1 or 0, and DateTime as epoch milliseconds. After an insert, the
 * generated row id is copied back into the entity.
 */
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.joda.time.DateTime;

/**
 * DAO for Message rows in MESSAGE, keyed by the nullable Long id stored in column _id.
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Column metadata for queries, such as Thread.getMessages filtering on ThreadId and ordering
     * by Date. The first argument is the ordinal shared with bindValues and readEntity.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        /**
         * Declared as java.util.Date although the entity holds a Joda DateTime; the column stores
         * the millisecond value.
         */
        public static final Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public static final Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public static final Property Status = new Property(4, int.class, "status", false, "STATUS");
        public static final Property Delivered = new Property(5, int.class, "delivered", false, "DELIVERED");
        public static final Property Read = new Property(6, boolean.class, "read", false, "IS_READ");
        public static final Property NeedPay = new Property(7, boolean.class, "needPay", false, "NEED_PAY");
        public static final Property SenderEntityID = new Property(8, String.class, "senderEntityID", false, "SENDER_ENTITY_ID");
        public static final Property ThreadId = new Property(9, Long.class, "threadId", false, "THREAD_ID");
        public static final Property TextString = new Property(10, String.class, "textString", false, "TEXT");
        public static final Property ResourcesPath = new Property(11, String.class, "resourcesPath", false, "RESOURCES_PATH");
        public static final Property ThumbnailResourcesPath = new Property(12, String.class, "thumbnailResourcesPath", false, "THUMBNAIL_RESOURCES_PATH");
        public static final Property Meta = new Property(13, String.class, "meta", false, "META");
        /**
         * The translation text and played flag live in columns TRANSLATE_TEXT and IS_PLAYED, not
         * in columns named after their fields.
         */
        public static final Property TranslateText_sns = new Property(14, String.class, "translateText_sns", false, "TRANSLATE_TEXT");
        public static final Property Played_sns = new Property(15, boolean.class, "played_sns", false, "IS_PLAYED");
    }

    /**
     * Null when the DAO is built through the single-argument constructor; attachEntity then hands
     * null to each Message.
     */
    private DaoSession daoSession;

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * The columns declared NOT NULL are exactly the ones backed by primitive int and boolean
     * fields, which bindValues always binds. When ifNotExists is true, IF NOT EXISTS is added so
     * the call leaves an existing table in place.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ENTITY_ID\" TEXT," +
                "\"DATE\" INTEGER," +
                "\"TYPE\" INTEGER," +
                "\"STATUS\" INTEGER NOT NULL," +
                "\"DELIVERED\" INTEGER NOT NULL," +
                "\"IS_READ\" INTEGER NOT NULL," +
                "\"NEED_PAY\" INTEGER NOT NULL," +
                "\"SENDER_ENTITY_ID\" TEXT," +
                "\"THREAD_ID\" INTEGER," +
                "\"TEXT\" TEXT," +
                "\"RESOURCES_PATH\" TEXT," +
                "\"THUMBNAIL_RESOURCES_PATH\" TEXT," +
                "\"META\" TEXT," +
                "\"TRANSLATE_TEXT\" TEXT," +
                "\"IS_PLAYED\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists false, dropping a table that does not exist makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"");
    }

    /**
     * Runs after greenDAO attaches the entity and gives the Message this DAO's session.
     */
    @Override
    protected void attachEntity(Message entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Bindings are cleared first because greenDAO reuses prepared statements; otherwise a value
     * from the previous entity would stay on any parameter skipped here. Skipped parameters are
     * written as NULL. An unbound _id lets SQLite pick the row id, which updateKeyAfterInsert then
     * stores.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
        DateTime date = entity.getDate();
        if (date != null) {
            // DateTime is stored as milliseconds since the epoch; for example, one second past the
            // epoch becomes 1000.
            stmt.bindLong(3, date.getMillis());
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; booleans
        // become 1L or 0L.
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getDelivered());
        stmt.bindLong(7, entity.isRead() ? 1L : 0L);
        stmt.bindLong(8, entity.isNeedPay() ? 1L : 0L);
        String senderEntityID = entity.getSenderEntityID();
        if (senderEntityID != null) {
            stmt.bindString(9, senderEntityID);
        }
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(10, threadId);
        }
        String textString = entity.getTextString();
        if (textString != null) {
            stmt.bindString(11, textString);
        }
        String resourcesPath = entity.getResourcesPath();
        if (resourcesPath != null) {
            stmt.bindString(12, resourcesPath);
        }
        String thumbnailResourcesPath = entity.getThumbnailResourcesPath();
        if (thumbnailResourcesPath != null) {
            stmt.bindString(13, thumbnailResourcesPath);
        }
        String meta = entity.getMeta();
        if (meta != null) {
            stmt.bindString(14, meta);
        }
        String translateText_sns = entity.getTranslateText_sns();
        if (translateText_sns != null) {
            stmt.bindString(15, translateText_sns);
        }
        stmt.bindLong(16, entity.isPlayed_sns() ? 1L : 0L);
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, for the platform
     * SQLiteStatement. The two must bind the same parameters in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
        DateTime date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getMillis());
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getDelivered());
        stmt.bindLong(7, entity.isRead() ? 1L : 0L);
        stmt.bindLong(8, entity.isNeedPay() ? 1L : 0L);
        String senderEntityID = entity.getSenderEntityID();
        if (senderEntityID != null) {
            stmt.bindString(9, senderEntityID);
        }
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(10, threadId);
        }
        String textString = entity.getTextString();
        if (textString != null) {
            stmt.bindString(11, textString);
        }
        String resourcesPath = entity.getResourcesPath();
        if (resourcesPath != null) {
            stmt.bindString(12, resourcesPath);
        }
        String thumbnailResourcesPath = entity.getThumbnailResourcesPath();
        if (thumbnailResourcesPath != null) {
            stmt.bindString(13, thumbnailResourcesPath);
        }
        String meta = entity.getMeta();
        if (meta != null) {
            stmt.bindString(14, meta);
        }
        String translateText_sns = entity.getTranslateText_sns();
        if (translateText_sns != null) {
            stmt.bindString(15, translateText_sns);
        }
        stmt.bindLong(16, entity.isPlayed_sns() ? 1L : 0L);
    }

    /**
     * The key is column _id at the cursor offset; a NULL there yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Creates an empty Message and fills it through the three-argument overload.
     */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads the columns in ordinal order starting at offset, so offset must point at the _id of a
     * row selected in Properties order.
     */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Milliseconds are turned back into a DateTime in Joda's default time zone.
        entity.setDate(cursor.isNull(offset + 2) ? null : new DateTime(cursor.getLong(offset + 2)));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setDelivered(cursor.getInt(offset + 5));
        // Any non-zero stored value reads as true, and zero reads as false.
        entity.setRead(cursor.getShort(offset + 6) != 0);
        entity.setNeedPay(cursor.getShort(offset + 7) != 0);
        entity.setSenderEntityID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThreadId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTextString(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResourcesPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThumbnailResourcesPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMeta(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTranslateText_sns(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPlayed_sns(cursor.getShort(offset + 15) != 0);
    }

    /**
     * Copies SQLite's generated row id into the entity so that later updates and deletes find the
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * True once an id is set, either by the caller or after an insert; the entity must not be
     * null.
     */
    @Override
    public boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    /**
     * Lets greenDAO update existing MESSAGE rows from Message entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
