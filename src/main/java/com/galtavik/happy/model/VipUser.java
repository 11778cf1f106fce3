/*
 * Pairs a User with a VIP flag and a coin count, all mutable through plain accessors.
 */
package com.galtavik.happy.model;

import co.weldania.core.dao.User;

public class VipUser {
    private User user;
    private boolean isVip;
    private long retainCoins;

    public VipUser(User user, boolean vip) {
        this.isVip = vip;
        this.user = user;
        // The coin count starts at -1 until setRetainCoins supplies a value.
        this.retainCoins = -1;
    }
    public long getRetainCoins() {
        return retainCoins;
    }

    public void setRetainCoins(long retainCoins) {
        this.retainCoins = retainCoins;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
