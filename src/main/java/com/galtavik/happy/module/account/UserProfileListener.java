/*
 * Receives profiles passed to notifyUserProfileListeners, such as one loaded after ready.
 */
package com.galtavik.happy.module.account;

import com.galtavik.happy.model.UserProfile;

public interface UserProfileListener {
    void onUserProfileChanged(UserProfile profile);
}
