/*
 * Keeps the game screen's state in LiveData owned by a ViewModel, so it outlives configuration
 * changes. The constructor gives every field a non-null start value: an empty string, or a default
 * GameAccountInfo. Readers can therefore use getValue() before the launch extras arrive.
 */
package com.galtavik.happy.module.game;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class GameViewModel extends ViewModel {

    public MutableLiveData<String> targetUrl = new MutableLiveData<>();

    public MutableLiveData<GameAccountInfo> accountInfo = new MutableLiveData<>();

    public MutableLiveData<String> title = new MutableLiveData<>();

    public MutableLiveData<String> targetName = new MutableLiveData<>();

    public GameViewModel() {
        accountInfo.setValue(new GameAccountInfo());
        targetUrl.setValue("");
        title.setValue("");
        targetName.setValue("");
    }

}
