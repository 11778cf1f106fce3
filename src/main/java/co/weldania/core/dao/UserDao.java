/*
 * Maps User objects to rows of the USER table through greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fields into
 * statement parameters 1 to 23, and readEntity reads them back from cursor columns offset+0 to
 * offset+22 in the same order. The Properties ordinals, the CREATE TABLE column order, the bind
 * indexes and the cursor offsets must stay in step; a column added or moved in only one of them
 * shifts every later field. After an insert, updateKeyAfterInsert copies the row id into the
 * entity, and attachEntity gives each entity the session held here.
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
 * DAO for User rows in USER, keyed by the nullable Long id stored in column _id.
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "USER";

    /**
     * Column descriptors used to build queries. The first argument is the property ordinal, which
     * equals the cursor offset used in readEntity and is one less than the parameter index in
     * bindValues; for example, Email is ordinal 7, read at offset+7 and bound at index 8. Only Id
     * passes true as its fourth argument, marking it as the primary key, and it maps to the "_id"
     * column.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public static final Property Name = new Property(2, String.class, "name", false, "NAME");
        public static final Property RemarkName = new Property(3, String.class, "remarkName", false, "REMARK_NAME");
        public static final Property AvatarURL = new Property(4, String.class, "avatarURL", false, "AVATAR_URL");
        public static final Property CountryCode = new Property(5, String.class, "countryCode", false, "COUNTRY_CODE");
        public static final Property DateOfBirth = new Property(6, String.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        public static final Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public static final Property PhoneNumber = new Property(8, String.class, "phoneNumber", false, "PHONE_NUMBER");
        /**
         * Gender, LikedCount, AddedCount and Online use primitive types and NOT NULL columns, so
         * bindValues always binds them and readEntity reads them without an isNull check.
         */
        public static final Property Gender = new Property(9, int.class, "gender", false, "GENDER");
        public static final Property TimeZone = new Property(10, String.class, "timeZone", false, "TIME_ZONE");
        public static final Property PresenceSubscription = new Property(11, String.class, "presenceSubscription", false, "PRESENCE_SUBSCRIPTION");
        public static final Property AboutMe = new Property(12, String.class, "aboutMe", false, "ABOUT_ME");
        public static final Property Talent = new Property(13, String.class, "talent", false, "TALENT");
        public static final Property Welcome = new Property(14, String.class, "welcome", false, "WELCOME");
        public static final Property Lang = new Property(15, String.class, "lang", false, "LANG");
        public static final Property LikedCount = new Property(16, long.class, "likedCount", false, "LIKED_COUNT");
        public static final Property AddedCount = new Property(17, int.class, "addedCount", false, "ADDED_COUNT");
        /**
         * Online is stored as INTEGER 1 or 0, because bindValues writes it as a long and
         * readEntity turns it back into a boolean.
         */
        public static final Property Online = new Property(18, boolean.class, "online", false, "ONLINE");
        /**
         * LastOnlineTime is a nullable Long whose column, LAST_ONLINE, does not follow the
         * property name; queries must use this descriptor rather than a derived column name.
         */
        public static final Property LastOnlineTime = new Property(19, Long.class, "lastOnlineTime", false, "LAST_ONLINE");
        /**
         * The three JSON text properties map to the columns ALBUMS, TAGS and VIDEO, without the
         * Json suffix.
         */
        public static final Property AlbumsJson = new Property(20, String.class, "albumsJson", false, "ALBUMS");
        public static final Property TagsJson = new Property(21, String.class, "tagsJson", false, "TAGS");
        public static final Property VideoJson = new Property(22, String.class, "videoJson", false, "VIDEO");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * When ifNotExists is true, the statement includes IF NOT EXISTS, so running it on an existing
     * table does nothing instead of failing. Declaring "_id" as INTEGER PRIMARY KEY makes it
     * SQLite's row id, so inserting with a NULL id makes SQLite assign one.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ENTITY_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"REMARK_NAME\" TEXT," +
                "\"AVATAR_URL\" TEXT," +
                "\"COUNTRY_CODE\" TEXT," +
                "\"DATE_OF_BIRTH\" TEXT," +
                "\"EMAIL\" TEXT," +
                "\"PHONE_NUMBER\" TEXT," +
                "\"GENDER\" INTEGER NOT NULL," +
                "\"TIME_ZONE\" TEXT," +
                "\"PRESENCE_SUBSCRIPTION\" TEXT," +
                "\"ABOUT_ME\" TEXT," +
                "\"TALENT\" TEXT," +
                "\"WELCOME\" TEXT," +
                "\"LANG\" TEXT," +
                "\"LIKED_COUNT\" INTEGER NOT NULL," +
                "\"ADDED_COUNT\" INTEGER NOT NULL," +
                "\"ONLINE\" INTEGER NOT NULL," +
                "\"LAST_ONLINE\" INTEGER," +
                "\"ALBUMS\" TEXT," +
                "\"TAGS\" TEXT," +
                "\"VIDEO\" TEXT);");
    }

    /**
     * When ifExists is false, the statement fails if the table is not there.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected void attachEntity(User entity) {
        // The base class registers the entity first; then the entity receives the session held by
        // this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Resets every parameter to NULL first. A null field is left unbound and so is written as
        // NULL, instead of keeping a value from an earlier entity bound on the same reused
        // statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays NULL, which lets SQLite choose the row id on insert; that id is then
        // written back by updateKeyAfterInsert.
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
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(4, remarkName);
        }
        String avatarURL = entity.getAvatarURL();
        if (avatarURL != null) {
            stmt.bindString(5, avatarURL);
        }
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(6, countryCode);
        }
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(7, dateOfBirth);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(9, phoneNumber);
        }
        // Bound without a null check because gender is an int and its column is NOT NULL.
        stmt.bindLong(10, entity.getGender());
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(11, timeZone);
        }
        String presenceSubscription = entity.getPresenceSubscription();
        if (presenceSubscription != null) {
            stmt.bindString(12, presenceSubscription);
        }
        String aboutMe = entity.getAboutMe();
        if (aboutMe != null) {
            stmt.bindString(13, aboutMe);
        }
        String talent = entity.getTalent();
        if (talent != null) {
            stmt.bindString(14, talent);
        }
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(15, welcome);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(16, lang);
        }
        stmt.bindLong(17, entity.getLikedCount());
        stmt.bindLong(18, entity.getAddedCount());
        // true becomes 1 and false becomes 0; readEntity treats any nonzero value as true.
        stmt.bindLong(19, entity.isOnline() ? 1L : 0L);
        // A missing last-online time is left NULL rather than stored as 0, so readEntity returns
        // null for it instead of a time.
        Long lastOnlineTime = entity.getLastOnlineTime();
        if (lastOnlineTime != null) {
            stmt.bindLong(20, lastOnlineTime);
        }
        String albumsJson = entity.getAlbumsJson();
        if (albumsJson != null) {
            stmt.bindString(21, albumsJson);
        }
        String tagsJson = entity.getTagsJson();
        if (tagsJson != null) {
            stmt.bindString(22, tagsJson);
        }
        String videoJson = entity.getVideoJson();
        if (videoJson != null) {
            stmt.bindString(23, videoJson);
        }
    }

    /**
     * Binds the same fields, in the same order, to the platform SQLiteStatement. It must stay
     * identical to the DatabaseStatement overload, because greenDAO calls whichever overload
     * matches the statement type it holds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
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
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(4, remarkName);
        }
        String avatarURL = entity.getAvatarURL();
        if (avatarURL != null) {
            stmt.bindString(5, avatarURL);
        }
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(6, countryCode);
        }
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(7, dateOfBirth);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(9, phoneNumber);
        }
        stmt.bindLong(10, entity.getGender());
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(11, timeZone);
        }
        String presenceSubscription = entity.getPresenceSubscription();
        if (presenceSubscription != null) {
            stmt.bindString(12, presenceSubscription);
        }
        String aboutMe = entity.getAboutMe();
        if (aboutMe != null) {
            stmt.bindString(13, aboutMe);
        }
        String talent = entity.getTalent();
        if (talent != null) {
            stmt.bindString(14, talent);
        }
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(15, welcome);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(16, lang);
        }
        stmt.bindLong(17, entity.getLikedCount());
        stmt.bindLong(18, entity.getAddedCount());
        stmt.bindLong(19, entity.isOnline() ? 1L : 0L);
        Long lastOnlineTime = entity.getLastOnlineTime();
        if (lastOnlineTime != null) {
            stmt.bindLong(20, lastOnlineTime);
        }
        String albumsJson = entity.getAlbumsJson();
        if (albumsJson != null) {
            stmt.bindString(21, albumsJson);
        }
        String tagsJson = entity.getTagsJson();
        if (tagsJson != null) {
            stmt.bindString(22, tagsJson);
        }
        String videoJson = entity.getVideoJson();
        if (videoJson != null) {
            stmt.bindString(23, videoJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null; Cursor.getLong alone would return 0 for it.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Creates a fresh User and fills it with the three-argument overload, so both read paths
        // share one column mapping.
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // offset is the cursor column holding _id, and the other fields follow in table order; for
        // example, with offset 0, EMAIL is read from column 7 and LAST_ONLINE from column 19.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemarkName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatarURL(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountryCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDateOfBirth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhoneNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Read without an isNull check because the GENDER, LIKED_COUNT, ADDED_COUNT and ONLINE
        // columns are NOT NULL.
        entity.setGender(cursor.getInt(offset + 9));
        entity.setTimeZone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPresenceSubscription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAboutMe(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTalent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWelcome(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLang(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLikedCount(cursor.getLong(offset + 16));
        entity.setAddedCount(cursor.getInt(offset + 17));
        // Any nonzero stored value reads as true; for example, a stored 1 gives true and a stored
        // 0 gives false.
        entity.setOnline(cursor.getShort(offset + 18) != 0);
        entity.setLastOnlineTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setAlbumsJson(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTagsJson(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVideoJson(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes SQLite's row id back into the entity, so later updates and deletes find the row.
        // For example, inserting a User with a null id that SQLite stores as row 42 leaves getId()
        // returning 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this DAO may be updated in place.
        return true;
    }
}
