/*
 * Builds two private threads through DaoCore, fills a Conversation row from each with
 * ConversationBuilder.fillFromThread, then sorts the rows together with a header. DaoCore.init and
 * setCurrentUser run before any entity is created, and the current user's jid is what marks "me"
 * as the sender of sent messages. thread() and say() save the entities they build, so
 * fillFromThread reads the same thread and messages the test wrote.
 */
package com.galtavik.happy.module.chat;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.threads.ThreadType;

import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.messages.converstions.data.ConversationBuilder;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.messages.converstions.model.ConversationHeaderModel;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The rules a conversation row rests on: only received messages not yet read count as unread,
 * the last message is the one shown, and sorting puts the newest first below the header.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationRulesTest {

    /**
     * The thread id is the other user's jid, and both users are added. The entity returned by
     * createEntity is the one the test then uses.
     */
    private static Thread thread(String jid, User me, User other) {
        Thread thread = new Thread();
        thread.setEntityID(jid);
        thread.setType(ThreadType.Private1to1);
        thread.addUser(other);
        thread.addUser(me);
        return DaoCore.createEntity(thread);
    }

    /**
     * The entity id is the text plus the time, such as "one1000", so each call gets its own id.
     * The read flag and the date are passed in, so each test decides what counts as unread and
     * what is newest.
     */
    private static void say(Thread thread, User sender, String text, boolean read, long time) {
        Message message = new Message();
        message.setEntityID(text + time);
        message.setSender(sender);
        message.setType(0);
        message.setTextString(text);
        message.setValueForKey(text, "text");
        message.setIsRead(read);
        message.setDate(new DateTime(time));
        // The message is saved before it is added to the thread.
        DaoCore.createEntity(message);
        thread.addMessage(message);
    }

    @Test
    public void rowsCountUnreadReceivedMessagesAndSortNewestFirst() {
        DaoCore.init(RuntimeEnvironment.getApplication());
        // Set before the users are created; messages from this jid are expected to count as sent
        // rather than received.
        ApiServices.setCurrentUser("me@localhost");
        User me = DaoCore.createEntity(new User("me@localhost"));
        User ann = DaoCore.createEntity(new User("ann@localhost"));
        User bob = DaoCore.createEntity(new User("bob@localhost"));

        Thread withAnn = thread("ann@localhost", me, ann);
        // In Ann's thread only "one" counts as unread: "two" is read, and "three" is unread but
        // sent by me. That gives unreadCount 1.
        say(withAnn, ann, "one", false, 1000);
        say(withAnn, ann, "two", true, 2000);
        say(withAnn, me, "three", false, 3000);
        Thread withBob = thread("bob@localhost", me, bob);
        say(withBob, bob, "later", false, 5000);

        Conversation annRow = new Conversation();
        ConversationBuilder.fillFromThread(withAnn, annRow);
        assertEquals("ann@localhost", annRow.jid);
        assertEquals(1, annRow.unreadCount);
        assertEquals("three", ((TranslateMessage) annRow.chatMessage).originalText);
        assertEquals(MessageType.SentText, annRow.chatMessage.type);

        Conversation bobRow = new Conversation();
        ConversationBuilder.fillFromThread(withBob, bobRow);
        // Bob's message comes from Bob, so the row shows a received message.
        assertEquals(MessageType.ReceivedText, bobRow.chatMessage.type);

        ConversationHeaderModel header = new ConversationHeaderModel();
        List<Object> items = new ArrayList<>(Arrays.asList(header, annRow, bobRow));
        // Bob's last message at 5000 is newer than Ann's at 3000, so Bob's row sorts first, while
        // the header stays at index 0.
        ConversationBuilder.sortMixedItems(items);
        assertSame(header, items.get(0));
        assertSame(bobRow, items.get(1));
        assertSame(annRow, items.get(2));
    }
}
