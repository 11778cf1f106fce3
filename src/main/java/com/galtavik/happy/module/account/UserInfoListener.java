/*
 * Receives the new user info after each change, or null on logout.
 */
package com.galtavik.happy.module.account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public interface UserInfoListener {
    void onUserInfoChanged(VCProto.UserInfo userInfo);
}
