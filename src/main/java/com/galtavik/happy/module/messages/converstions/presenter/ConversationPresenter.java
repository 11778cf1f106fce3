/*
 * A lazily created singleton that counts unread received messages straight from the message table.
 * It posts the count, wrapped as a success resource, to one LiveData shared by all observers.
 */
package com.galtavik.happy.module.messages.converstions.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

import com.galtavik.happy.support.resource.Resource;

/**
 * Holds the count of received chat messages not yet read, for the badges of the home tabs.
 */
public class ConversationPresenter {
    private static ConversationPresenter instance;

    private final MutableLiveData<Resource<Integer>> unreadCount = new MutableLiveData<>();

    public static synchronized ConversationPresenter getInstance() {
        if (instance == null) {
            instance = new ConversationPresenter();
        }
        return instance;
    }

    public void observeUnreadCount(LifecycleOwner owner, Observer<Resource<Integer>> observer) {
        unreadCount.observe(owner, observer);
        // Recounting for each new observer gives it a current value even before any change has
        // been posted.
        refreshUnreadCount();
    }

    public void refreshUnreadCount() {
        // With no DAO session there is nothing to count, and no value is posted.
        if (DaoCore.daoSession == null) {
            return;
        }
        int count = 0;
        for (Message message : DaoCore.daoSession.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.Read.eq(false)).list()) {
            if (message.getSender() != null && !message.getSender().isMe()) {
                count++;
            }
        }
        // postValue lets this run on any thread; observers get the value on the main thread.
        unreadCount.postValue(Resource.success(count));
    }
}
