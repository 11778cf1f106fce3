/*
 * Maps a non-null response to an activity type. Status 2 gives none, and every other status gives
 * the gift type.
 */
package com.galtavik.happy.module.activities;

import com.galtavik.happy.module.activities.enums.ActivityType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

final class ActivityTypeResolver {

    static ActivityType resolveType(VCProto.ActivityResponse response) {
        if (response.status == 2) {
            return ActivityType.ACTIVITY_TYPE_NONE;
        }
        return ActivityType.ACTIVITY_TYPE_GIFT;
    }
}
