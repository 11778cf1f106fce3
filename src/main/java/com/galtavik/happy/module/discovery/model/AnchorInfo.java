package com.galtavik.happy.module.discovery.model;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;

/**
 * One anchor in a list: the anchor's jid, status and user, and what the list shows beside them.
 */
public class AnchorInfo {
    public AnchorStatus status;
    public User user;
    public String jid;
    public int gems;
    public boolean waiting;
    public long charms;
    public long distance;
    public int grade;
    public int superstar;
    public int count;

    /**
     * The jid is taken from the user's entity id; with no user it is null.
     */
    public AnchorInfo(AnchorStatus status, User user) {
        this(status, user, user == null ? null : user.getEntityID());
    }

    public AnchorInfo(AnchorStatus status, User user, String jid) {
        this.status = status;
        this.user = user;
        this.jid = jid;
    }
}
