package com.galtavik.happy.module.recentpay;

import co.weldania.core.dao.User;
import co.weldania.core.types.o;

/**
 * One row of the recent pay list: an id, its recharge record and optional profile details.
 */
public final class RecentPayUser {

    public String userId;
    o rechargeInfo;
    /**
     * user may be null until fetchUserDetails fills it in; bind then leaves the name and avatar
     * unset.
     */
    User user;

    public RecentPayUser() {

    }

    public RecentPayUser(String userId, o rechargeInfo, User user) {
        this.userId = userId;
        this.rechargeInfo = rechargeInfo;
        this.user = user;
    }
}
