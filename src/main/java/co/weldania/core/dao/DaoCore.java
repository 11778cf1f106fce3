/*
 * Holds the app's one greenDAO master and session in static fields, opened once by init. It offers
 * generic lookup, insert, update and delete by entity class through that session. Every other
 * method uses daoSession and so needs init to have run first.
 */
package co.weldania.core.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * Opens the chat database and offers the entity lookups and writes the app uses.
 */
public class DaoCore {

    public static final String DB_NAME = "chat-sdk-database";

    public static DaoMaster daoMaster;
    public static DaoSession daoSession;

    public static void init(Context context) {
        if (daoSession == null) {
            daoMaster = new DaoMaster(new DaoMaster.OpenHelper(context, DB_NAME).getWritableDb());
            daoSession = daoMaster.newSession();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> AbstractDao<T, Long> dao(Class<T> c) {
        // The cast assumes each registered DAO has a Long key; the session picks the DAO by the
        // entity's class.
        return (AbstractDao<T, Long>) daoSession.getDao(c);
    }

    public static <T> T fetchEntityWithProperty(Class<T> c, Property property, Object value) {
        // Only the first match is read, and the result is null when no row matches.
        List<T> list = dao(c).queryBuilder().where(property.eq(value)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T fetchEntityWithEntityID(Class<T> c, String entityID) {
        // Any class other than User or Message is looked up with Thread's EntityID property.
        Property property = c == User.class ? UserDao.Properties.EntityID
                : c == Message.class ? MessageDao.Properties.EntityID : ThreadDao.Properties.EntityID;
        return fetchEntityWithProperty(c, property, entityID);
    }

    public static <T> T fetchEntityWithID(Class<T> c, Long id) {
        // Loads by row id, returning null when no row has that id.
        return dao(c).load(id);
    }

    /**
     * Inserts the entity, so that it has its row id and its session from then on.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createEntity(T entity) {
        dao((Class<T>) entity.getClass()).insert(entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    public static <T> T updateEntity(T entity) {
        // insertOrReplace writes the row whether or not a row with that key already exists.
        dao((Class<T>) entity.getClass()).insertOrReplace(entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    public static <T> void deleteEntity(T entity) {
        dao((Class<T>) entity.getClass()).delete(entity);
    }

    /** Marks the thread's unread messages read; whether there were any. */
    public static boolean markThreadAsRead(Thread thread) {
        boolean marked = false;
        for (Message message : thread.getMessages()) {
            if (!message.isRead()) {
                message.setIsRead(true);
                // Each message that changes is written on its own; messages already read are left
                // untouched.
                daoSession.getMessageDao().update(message);
                marked = true;
            }
        }
        return marked;
    }
}
