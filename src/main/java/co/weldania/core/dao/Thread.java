/*
 * Represents a conversation with a bit-flag type and a comma-separated list of member entity IDs,
 * and reaches its messages and users through DaoCore. addMessage writes the message and then the
 * thread back to storage. addUser only changes the in-memory ID list.
 */
package co.weldania.core.dao;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation, stored in THREAD. Its members are kept as comma-separated entity IDs.
 */
public class Thread {

    private Long id;
    private String entityID;
    private String name;
    private int type;
    private DateTime creationDate;
    private DateTime lastMessageAdded;
    private String userEntityIDs;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DateTime getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(DateTime creationDate) {
        this.creationDate = creationDate;
    }

    public DateTime getLastMessageAdded() {
        return lastMessageAdded;
    }

    public void setLastMessageAdded(DateTime lastMessageAdded) {
        this.lastMessageAdded = lastMessageAdded;
    }

    public String getUserEntityIDs() {
        return userEntityIDs;
    }

    public void setUserEntityIDs(String userEntityIDs) {
        this.userEntityIDs = userEntityIDs;
    }
    private transient DaoSession daoSession;

    public Thread() {
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * True when any bit of type is set in this thread's flags. For example, flags 3 match type 2
     * (3 & 2 = 2) but not type 4 (3 & 4 = 0).
     */
    public boolean typeIs(int type) {
        return (this.type & type) > 0;
    }

    /**
     * The message is linked and stored before lastMessageAdded takes its date, and the thread is
     * stored last. The thread needs an id; without one, the message is saved with a null thread
     * id.
     */
    public void addMessage(Message message) {
        message.setThread(this);
        DaoCore.updateEntity(message);
        lastMessageAdded = message.getDate();
        DaoCore.updateEntity(this);
    }

    /**
     * Queries through the static DaoCore.daoSession rather than the attached session, and sorts by
     * date ascending.
     */
    public List<Message> getMessages() {
        return DaoCore.daoSession.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ThreadId.eq(id))
                .orderAsc(MessageDao.Properties.Date).list();
    }

    /**
     * Loads the whole list and returns its last element, which is the latest by date, or null when
     * there are no messages.
     */
    public Message lastMessage() {
        List<Message> messages = getMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public List<User> getUsers() {
        List<User> users = new ArrayList<>();
        if (userEntityIDs != null) {
            // IDs with no stored user are skipped.
            for (String entityID : userEntityIDs.split(",")) {
                User user = DaoCore.fetchEntityWithEntityID(User.class, entityID);
                if (user != null) {
                    users.add(user);
                }
            }
        }
        return users;
    }

    /**
     * Wrapping both sides in commas matches whole IDs only. For example, the list a,bc contains
     * ",bc," but not ",b,", so adding b appends it. The change is not persisted until the thread
     * is updated.
     */
    public void addUser(User user) {
        if (userEntityIDs == null || userEntityIDs.isEmpty()) {
            userEntityIDs = user.getEntityID();
        } else if (!("," + userEntityIDs + ",").contains("," + user.getEntityID() + ",")) {
            userEntityIDs = userEntityIDs + "," + user.getEntityID();
        }
    }
}
