/*
 * Builds one DAO per table from the master's configs and registers each one under its entity
 * class. DaoCore's class-based getDao lookup relies on that registration, so an entity class left
 * unregistered has no DAO there.
 */
package co.weldania.core.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table of the chat database.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserDao userDao;
    private final MessageDao messageDao;
    private final ThreadDao threadDao;
    private final VideoHistoryInfoDao videoHistoryInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        userDao = new UserDao(config(daoConfigMap, UserDao.class, type), this);
        messageDao = new MessageDao(config(daoConfigMap, MessageDao.class, type), this);
        threadDao = new ThreadDao(config(daoConfigMap, ThreadDao.class, type), this);
        videoHistoryInfoDao = new VideoHistoryInfoDao(config(daoConfigMap, VideoHistoryInfoDao.class, type), this);
        // Each DAO is registered under its entity class so that getDao(User.class) and the like
        // find it.
        registerDao(User.class, userDao);
        registerDao(Message.class, messageDao);
        registerDao(Thread.class, threadDao);
        registerDao(VideoHistoryInfo.class, videoHistoryInfoDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The config is cloned so that each session keeps its own identity scope. map.get needs
        // the DAO class to be registered in DaoMaster, or clone is called on null.
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public ThreadDao getThreadDao() {
        return threadDao;
    }

    public VideoHistoryInfoDao getVideoHistoryInfoDao() {
        return videoHistoryInfoDao;
    }
}
