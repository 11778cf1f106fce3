/*
 * Shared single instance that finds a stored thread by its entityID through DaoCore; DaoCore.init
 * must have opened the database first.
 */
package co.weldania.core;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;

/**
 * Looks chat threads up in the local database.
 */
public class DatabaseManager {

    private static final DatabaseManager instance = new DatabaseManager();

    public static DatabaseManager shared() {
        return instance;
    }

    public Thread threadWithEntityID(String entityID) {
        return DaoCore.fetchEntityWithEntityID(Thread.class, entityID);
    }
}
