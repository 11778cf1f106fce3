// Stand-in for the push SDK's topic subscriptions (not served by the registries): remembers the topics.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The topic is only kept in memory here. The SDK subscribes the app to the topic with the push
     * service.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
