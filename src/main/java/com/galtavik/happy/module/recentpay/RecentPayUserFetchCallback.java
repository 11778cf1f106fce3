/*
 * Applies one fetched user's details to the fragment's list. For each non-null RecentPayUser
 * received, it finds the row whose userId matches, replaces that row with the received object and
 * redraws only that position. The search runs in an Observable passed to RxHelper.subscribe, and
 * the replacement runs in its Consumer. loadNextPage creates rows with a null user, so this
 * replacement is what fills in avatar, name and country.
 */
package com.galtavik.happy.module.recentpay;

import android.text.TextUtils;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

final class RecentPayUserFetchCallback implements ApiCallback<RecentPayUser> {

    final RecentPayUserFragment fragment;

    RecentPayUserFetchCallback(RecentPayUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final RecentPayUser user) {
        if (user != null) {
            RxHelper.subscribe(Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                            List<RecentPayUser> users = fragment.getUsers();
                            // -1 marks no match. The first row with an equal userId wins, and
                            // TextUtils.equals also treats two null ids as equal.
                            int index = -1;
                            for (int i = 0; i < users.size(); i++) {
                                if (TextUtils.equals(users.get(i).userId, user.userId)) {
                                    index = i;
                                    break;
                                }
                            }
                            e.onNext(index);
                        }
                    }),
                    new Consumer<Integer>() {
                        @Override
                        public void accept(Integer index) throws Exception {
                            if (fragment.binding.recyclerView == null) {
                                return;
                            }
                            List<RecentPayUser> users = fragment.getUsers();
                            // The index is checked again against the list read here, and a missing
                            // match (-1) ends without change.
                            if (index < 0 || index >= users.size()) {
                                return;
                            }
                            users.set(index, user);
                            fragment.binding.recyclerView.notifyPosition(index);
                        }
                    });

        }
    }

    @Override
    public void onFail(String msg) {

    }
}
