/*
 * Maps Thread objects to and from rows of the THREAD table for greenDAO's AbstractDao. Field N of
 * Properties is bound as parameter N+1 and read from cursor position offset+N, so bindValues,
 * readEntity and createTable must keep one column order. Dates are stored as epoch milliseconds,
 * and the member list is stored as the raw comma-separated string in column USERS.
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
 * DAO for Thread rows in THREAD, keyed by the nullable Long id stored in column _id.
 */
public class ThreadDao extends AbstractDao<Thread, Long> {

    public static final String TABLENAME = "THREAD";

    /**
     * Column metadata for queries; each ordinal is the shared index used by the binding and
     * reading code below.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public static final Property Name = new Property(2, String.class, "name", false, "NAME");
        public static final Property Type = new Property(3, int.class, "type", false, "TYPE");
        /**
         * Declared as java.util.Date while the entity uses Joda DateTime; both date columns hold
         * milliseconds.
         */
        public static final Property CreationDate = new Property(4, java.util.Date.class, "creationDate", false, "CREATION_DATE");
        public static final Property LastMessageAdded = new Property(5, java.util.Date.class, "lastMessageAdded", false, "LAST_MESSAGE_ADDED");
        /**
         * The userEntityIDs field is stored in a column named USERS.
         */
        public static final Property UserEntityIDs = new Property(6, String.class, "userEntityIDs", false, "USERS");
    }

    /**
     * Stays null when the single-argument constructor is used, and is then passed as null to each
     * Thread in attachEntity.
     */
    private DaoSession daoSession;

    public ThreadDao(DaoConfig config) {
        super(config);
    }

    public ThreadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * TYPE is the only column declared NOT NULL, matching the primitive int field; every other
     * field may be stored as NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"THREAD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ENTITY_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"TYPE\" INTEGER NOT NULL," +
                "\"CREATION_DATE\" INTEGER," +
                "\"LAST_MESSAGE_ADDED\" INTEGER," +
                "\"USERS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THREAD\"");
    }

    @Override
    protected void attachEntity(Thread entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Bindings are cleared first because greenDAO reuses the statement. Any null field is left
     * unbound and so written as NULL, and a null id lets SQLite assign the row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Thread entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // The type flags are always bound because the field is a primitive int.
        stmt.bindLong(4, entity.getType());
        DateTime creationDate = entity.getCreationDate();
        if (creationDate != null) {
            stmt.bindLong(5, creationDate.getMillis());
        }
        DateTime lastMessageAdded = entity.getLastMessageAdded();
        if (lastMessageAdded != null) {
            stmt.bindLong(6, lastMessageAdded.getMillis());
        }
        String userEntityIDs = entity.getUserEntityIDs();
        if (userEntityIDs != null) {
            stmt.bindString(7, userEntityIDs);
        }
    }

    /**
     * Platform SQLiteStatement variant of the binding above; both must keep the same parameter
     * order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Thread entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getType());
        DateTime creationDate = entity.getCreationDate();
        if (creationDate != null) {
            stmt.bindLong(5, creationDate.getMillis());
        }
        DateTime lastMessageAdded = entity.getLastMessageAdded();
        if (lastMessageAdded != null) {
            stmt.bindLong(6, lastMessageAdded.getMillis());
        }
        String userEntityIDs = entity.getUserEntityIDs();
        if (userEntityIDs != null) {
            stmt.bindString(7, userEntityIDs);
        }
    }

    /**
     * Reads _id at the cursor offset, returning null if the column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Builds an empty Thread and fills it through the overload below.
     */
    @Override
    public Thread readEntity(Cursor cursor, int offset) {
        Thread entity = new Thread();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Expects the row's columns in Properties order starting at offset; millisecond values become
     * DateTime in Joda's default zone.
     */
    @Override
    public void readEntity(Cursor cursor, Thread entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setCreationDate(cursor.isNull(offset + 4) ? null : new DateTime(cursor.getLong(offset + 4)));
        entity.setLastMessageAdded(cursor.isNull(offset + 5) ? null : new DateTime(cursor.getLong(offset + 5)));
        entity.setUserEntityIDs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * Stores SQLite's new row id on the entity, which Message.setThread and Thread.getMessages
     * then use as the thread key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Thread entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Thread entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Reports whether an id is set; the entity must not be null.
     */
    @Override
    public boolean hasKey(Thread entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
