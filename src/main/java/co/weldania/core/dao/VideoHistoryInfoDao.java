/*
 * Maps VideoHistoryInfo objects to and from rows of the VIDEO_HISTORY_INFO SQLite table for
 * greenDAO's AbstractDao, which calls these overrides when it inserts, loads and updates. Column
 * order is fixed in three places that must agree: the ordinals in Properties, the column list in
 * createTable, and the offsets used when binding and reading. Binding uses 1-based statement
 * indexes (ordinal + 1), while reading uses the cursor offset plus the ordinal. The _id key may be
 * null before insert; the row id SQLite assigns is then written back into the entity.
 */
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoHistoryInfoDao extends AbstractDao<VideoHistoryInfo, Long> {

    public static final String TABLENAME = "VIDEO_HISTORY_INFO";

    /**
     * Column properties of the VIDEO_HISTORY_INFO table.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity adds to its offset and
         * bindValues adds one to; true marks this column as the primary key, stored as "_id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public static final Property JId = new Property(2, String.class, "jId", false, "J_ID");
        public static final Property VideoStartTime = new Property(3, long.class, "videoStartTime", false, "VIDEO_START_TIME");
        public static final Property VideoEndTime = new Property(4, long.class, "videoEndTime", false, "VIDEO_END_TIME");
        public static final Property VideoType = new Property(5, int.class, "videoType", false, "VIDEO_TYPE");
        public static final Property Source = new Property(6, String.class, "source", false, "SOURCE");
    }

    public VideoHistoryInfoDao(DaoConfig config) {
        super(config);
    }

    public VideoHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement has no IF NOT EXISTS clause, so SQLite fails if the
     * table already exists. An INTEGER PRIMARY KEY column is SQLite's alias for the rowid, which
     * is what lets an unbound id get a generated value.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_HISTORY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY UNIQUE ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"J_ID\" TEXT," + // 2: jId
                "\"VIDEO_START_TIME\" INTEGER NOT NULL ," + // 3: videoStartTime
                "\"VIDEO_END_TIME\" INTEGER NOT NULL ," + // 4: videoEndTime
                "\"VIDEO_TYPE\" INTEGER NOT NULL ," + // 5: videoType
                "\"SOURCE\" TEXT);"); // 6: source
    }

    /**
     * With ifExists false, dropping a table that does not exist is an SQLite error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoHistoryInfo entity) {
        // The statement is reused between entities, so stale values must be cleared first: null
        // fields are simply left unbound and rely on a cleared slot reading as NULL, otherwise a
        // previous entity's jId or source would be written again.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so on insert SQLite picks a new rowid and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }
        // userId, both times and videoType are primitives and always bound, matching their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getUserId());

        String jId = entity.getJId();
        if (jId != null) {
            stmt.bindString(3, jId);
        }
        stmt.bindLong(4, entity.getVideoStartTime());
        stmt.bindLong(5, entity.getVideoEndTime());
        stmt.bindLong(6, entity.getVideoType());

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
    }

    /**
     * Same mapping as the DatabaseStatement variant for the plain Android statement type; any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoHistoryInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String jId = entity.getJId();
        if (jId != null) {
            stmt.bindString(3, jId);
        }
        stmt.bindLong(4, entity.getVideoStartTime());
        stmt.bindLong(5, entity.getVideoEndTime());
        stmt.bindLong(6, entity.getVideoType());

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3 the id comes
        // from column 3.
        int s = offset + 0;
        return cursor.isNull(s) ? null : cursor.getLong(s);
    }

    @Override
    public VideoHistoryInfo readEntity(Cursor cursor, int offset) {
        // Only id, jId and source are checked with isNull, as they are the nullable columns; a
        // NULL id stays null instead of becoming a number. With offset 0, source is read from
        // column 6.
        VideoHistoryInfo entity = new VideoHistoryInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jId
                cursor.getLong(offset + 3), // videoStartTime
                cursor.getLong(offset + 4), // videoEndTime
                cursor.getInt(offset + 5), // videoType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // source
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoHistoryInfo entity, int offset) {
        // Refills an existing instance in place with the same column offsets as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setJId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoStartTime(cursor.getLong(offset + 3));
        entity.setVideoEndTime(cursor.getLong(offset + 4));
        entity.setVideoType(cursor.getInt(offset + 5));
        entity.setSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoHistoryInfo entity, long rowId) {
        // After this, hasKey returns true for the entity, so later saves update this row instead
        // of inserting.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoHistoryInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoHistoryInfo entity) {
        // Unlike getKey, this dereferences the entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
