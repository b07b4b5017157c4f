/*
 * Sends a friend invitation through the SDK on the IO thread and reports it on getAddContact as
 * LOADING, then SUCCESS or ERROR. Values are posted with postValue, so observers receive them on
 * the main thread.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentenor.qingzhu.message.hyphenate.net.Resource;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.exceptions.HyphenateException;

/**
 * 发环信好友邀请（带申请理由），结果经 getAddContact 交回
 */
public class AddContactViewModel extends ViewModel {
    private final MutableLiveData<Resource<Boolean>> addContactObservable = new MutableLiveData<>();

    public LiveData<Resource<Boolean>> getAddContact() {
        return addContactObservable;
    }

    public void addContact(String username, String reason) {
        // Posted before the request starts, so the screen can show loading first.
        addContactObservable.postValue(Resource.loading(null));
        EaseThreadManager.getInstance().runOnIOThread(() -> {
            try {
                EMClient.getInstance().contactManager().addContact(username, reason);
                addContactObservable.postValue(Resource.success(true));
            } catch (HyphenateException e) {
                // The SDK's error code and description become the error, and the data part is
                // false.
                addContactObservable.postValue(Resource.error(e.getErrorCode(), e.getDescription(), false));
            }
        });
    }
}
