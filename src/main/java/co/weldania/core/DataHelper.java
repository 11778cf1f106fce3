package co.weldania.core;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

/**
 * Finds stored users and threads by their XMPP ids.
 */
public class DataHelper {

    /**
     * Makes sure the database is open before a lookup.
     */
    public static void prepare() {
        // Does nothing once a session exists, or before a context has been given. The lookups
        // below do not call it themselves.
        if (DaoCore.daoSession == null && ChatSdkManager.shared().context != null) {
            DaoCore.init(ChatSdkManager.shared().context.get());
        }
    }

    public static User findUserByEntityID(String entityID) {
        return DaoCore.fetchEntityWithEntityID(User.class, entityID);
    }

    public static Thread findThreadByEntityID(String entityID) {
        return DaoCore.fetchEntityWithEntityID(Thread.class, entityID);
    }
}
