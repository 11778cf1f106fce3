/*
 * Each test starts a HelpDeskStandInServer with a two-question section, points ChatState at it
 * through a system property and initialises EventTracker on a bare activity. Setup then waits
 * until ChatState reports its callback. The tests open the FAQ and chat screens from intents the
 * host started, and exchange MQTT messages with a separate client subscribed on port 1883. They
 * also feed a push to NotifyManager. After each test the app's MQTT session logs out, then the
 * desk stops.
 */
package com.miraro.chatbot;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.support.aihelp.EventTracker;
import com.google.firebase.messaging.RemoteMessage;
import com.miraro.chatbot.data.FaqRepository;
import com.miraro.chatbot.launcher.ChatLauncher;
import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.standin.HelpDeskStandInServer;

import org.fusesource.mqtt.client.FutureConnection;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help chat's jobs, from the app's EventTracker, against the help desk stand-in and the
 * mosquitto that .ci/run starts on localhost:1883 (the desk's agent is an MQTT client here).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpChatJobsTest {

    /**
     * Created anew for each test in startHelpChat and stopped in stop.
     */
    private HelpDeskStandInServer desk;
    /**
     * A bare activity handed to EventTracker.init; screens the help chat opens are read as its
     * started activities.
     */
    private Activity host;

    /**
     * Up to 200 rounds of running main-looper tasks and sleeping 50 ms, about 10 s, then one
     * asserted final check.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /**
     * One FAQ entry; kmMainid is "p" plus the id, for example "pf1" for "f1", and each entry is
     * marked valid with 1.
     */
    private static JSONObject faq(String id, String question, String answer) throws Exception {
        return new JSONObject().put("kmContentId", id).put("kmMainid", "p" + id).put("question", question)
                .put("content", answer).put("isValid", 1);
    }

    @Before
    public void startHelpChat() throws Exception {
        // 1883 is also the port the agent client connects to in
        // questionGoesOverMqttAndTheAnswerShowsAndStays.
        desk = new HelpDeskStandInServer(0, 1883);
        desk.setFaqList("faq", new JSONArray().put(new JSONObject().put("sectionId", "s1").put("title", "Account")
                .put("isValid", 1).put("faqlist", new JSONArray()
                        .put(faq("f1", "How do I recharge coins?", "Open the shop."))
                        .put(faq("f2", "How do I report a user?", "Tap report on the profile.")))));
        // Set before EventTracker.init, so the start below can reach this desk.
        System.setProperty(ChatState.URL_PROPERTY, desk.url());
        // the logged-in app has its device info cached by its API calls, which run off the main thread
        Thread api = new Thread(() -> DeviceInfoCache.get().refresh());
        api.start();
        // Waits at most 20 s; setup goes on even if the refresh has not finished by then.
        api.join(20_000);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatState.getInstance().callbackInvoked = false; // set by an earlier start, with another desk
        EventTracker.init(host);
        // Waits until the start sets the flag again after it was cleared above.
        waitFor(() -> ChatState.getInstance().callbackInvoked);
    }

    @After
    public void stop() {
        // Logs out the app's MQTT session before the desk it went through stops.
        NetMQTT.getInstance().logout();
        desk.stop();
    }

    @Test
    public void faqLoadsIntoSqliteAndSearchFindsAnEntry() throws Exception {
        ChatLauncher.openFaq(new HashMap());
        FAQActivity faqs = Robolectric.buildActivity(FAQActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The list loads asynchronously; a count of 2 means both f1 and f2 reached the adapter.
        waitFor(() -> faqs.adapter.getCount() == 2);
        // A new FaqRepository reads f2 back from storage, showing the entry was saved and not only
        // shown.
        assertEquals("How do I report a user?", new FaqRepository().getFaq("f2").getTitle());
        assertShown(faqs.searchView);
        // "report" appears only in f2's question, so one entry is left. There is no wait, so
        // filtering must happen as the text changes.
        faqs.searchView.setText("report");
        assertEquals(1, faqs.adapter.getCount());
        assertEquals("f2", faqs.adapter.getItem(0).getFaqId());
        assertShown(faqs.faqList);
        assertEquals("How do I report a user?", ((TextView) faqs.faqList.getChildAt(0)).getText().toString());
        // a tapped question shows its answer
        tap(faqs.faqList.getChildAt(0));
        // Advances the looper 200 ms so the tapped row's dialog is shown before its message view
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        TextView answer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertShown(answer);
        assertEquals("Tap report on the profile.", answer.getText().toString());
    }

    @Test
    public void faqInALanguageWithoutAListFallsBackToEnglish() throws Exception {
        // Adds an English list with the single entry f3 beside the default two-entry list. With
        // language set to "es", a count of 1 shows the English list was used, not the default one.
        desk.setFaqList("faq", "en", new JSONArray().put(new JSONObject().put("sectionId", "s2").put("title", "Coins")
                .put("isValid", 1).put("faqlist", new JSONArray().put(faq("f3", "Where are my coins?", "In the wallet.")))));
        // ChatState.getInstance() outlives this test, so its language is saved here and restored
        // in finally.
        String language = ChatState.getInstance().pingConfig.language;
        ChatState.getInstance().pingConfig.language = "es";
        try {
            ChatLauncher.openFaq(new HashMap());
            FAQActivity faqs = Robolectric.buildActivity(FAQActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            waitFor(() -> faqs.adapter.getCount() == 1);
            assertEquals("Where are my coins?", ((TextView) faqs.faqList.getChildAt(0)).getText().toString());
        } finally {
            ChatState.getInstance().pingConfig.language = language;
        }
    }

    @Test
    public void questionGoesOverMqttAndTheAnswerShowsAndStays() throws Exception {
        MQTT mqtt = new MQTT();
        mqtt.setHost("localhost", 1883);
        FutureConnection agent = mqtt.futureConnection();
        agent.connect().await(10, TimeUnit.SECONDS);
        // Subscribes to everything under client/ before the chat opens, so it catches what the app
        // publishes.
        agent.subscribe(new Topic[]{new Topic("client/#", QoS.AT_MOST_ONCE)}).await(10, TimeUnit.SECONDS);
        EventTracker.startChat("support", "test");
        Intent open = shadowOf(host).getNextStartedActivity();
        ActivityController<ChatMainActivity> first = Robolectric.buildActivity(ChatMainActivity.class, open).setup();
        ChatMainActivity chat = first.get();
        waitFor(() -> !"disconnect".equals(NetMQTT.getInstance().getLastMessage()));
        assertShown(chat.panel.input);
        chat.panel.input.setText("Where are my coins?");
        tap(chat.panel.sendButton);
        // The app may publish on other client/ topics first; the loop skips them until a topic
        // ending in /chat, waiting up to 10 s per message.
        org.fusesource.mqtt.client.Message question = agent.receive().await(10, TimeUnit.SECONDS);
        assertNotNull(question);
        while (!question.getTopic().endsWith("/chat")) {
            question = agent.receive().await(10, TimeUnit.SECONDS);
        }
        assertEquals("Where are my coins?", new JSONObject(new String(question.getPayload())).getString("msg"));
        // For example, client/abc/chat becomes server/abc/pushChat, the topic the app receives
        // replies on.
        String replyTopic = question.getTopic().replaceFirst("^client/", "server/").replaceFirst("/chat$", "/pushChat");
        agent.publish(replyTopic, "{\"msg\":\"They are on the way.\"}".getBytes(), QoS.AT_MOST_ONCE, false)
                .await(10, TimeUnit.SECONDS);
        // Two items: the question sent and, at index 1, the agent's reply.
        waitFor(() -> chat.panel.adapter.getCount() == 2 && chat.panel.adapter.getItem(1).equals("They are on the way."));
        assertShown(chat.panel.messageList);
        assertEquals("They are on the way.", ((TextView) chat.panel.messageList.getChildAt(1)).getText().toString());
        agent.disconnect().await(10, TimeUnit.SECONDS);

        // The screen is destroyed and rebuilt from the same intent; the count of 2 shows the
        // messages outlive the activity.
        first.pause().stop().destroy();
        ChatMainActivity again = Robolectric.buildActivity(ChatMainActivity.class, open).setup().get();
        assertEquals(2, again.panel.adapter.getCount());
    }

    @Test
    public void helpChatPushShowsNotificationAndTapOpensChat() throws Exception {
        Bundle data = new Bundle();
        data.putString("elva", "yes");
        data.putString("title", "Support");
        data.putString("body", "We answered you");
        data.putString("uid", "support");
        RemoteMessage push = new RemoteMessage(data);
        NotifyManager.getInstance().handleRemoteMessage(push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must have been posted for the push.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // Fires the notification's content intent. peekNextStartedActivity below does not consume
        // the intent, so it can be checked again on each poll.
        shown.contentIntent.send();
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && ChatMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
