/*
 * Holds one recently paying user: the user id, its recharge record, and user details that may be
 * null until fetched.
 */
package com.galtavik.happy.module.recentpay;

import co.weldania.core.dao.User;
import co.weldania.core.types.RechargeInfo;

public final class RecentPayUser {

    public String userId;
    RechargeInfo rechargeInfo;
    User user;

    public RecentPayUser() {

    }

    public RecentPayUser(String userId, RechargeInfo rechargeInfo, User user) {
        this.userId = userId;
        this.rechargeInfo = rechargeInfo;
        this.user = user;
    }
}
