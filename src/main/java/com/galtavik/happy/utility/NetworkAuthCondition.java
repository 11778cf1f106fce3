/*
 * Passes only when the network is available and the auth service reports a signed-in user.
 */
package com.galtavik.happy.utility;

import co.weldania.core.ApiServices;

import com.galtavik.happy.MiApp;

public final class NetworkAuthCondition implements Prompts.Condition {
    @Override
    public final boolean check () {
        // 网络是否可用   用户是否已经登录
        return AppUtils.isNetworkAvailable(MiApp.getInstance())
                && ApiServices.getAuthService().isAuthenticated();
    }
}
