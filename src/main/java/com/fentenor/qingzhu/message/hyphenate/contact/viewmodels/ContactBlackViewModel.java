/*
 * Removes a user from the SDK blacklist on the IO thread and reports LOADING, then SUCCESS or
 * ERROR, through resultObservable. Every call reuses the same LiveData.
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
 * 把用户移出环信黑名单，结果经 resultObservable 交回
 */
public class ContactBlackViewModel extends ViewModel {
    private final MutableLiveData<Resource<Boolean>> resultObservable = new MutableLiveData<>();

    public void removeUserFromBlackList(String username) {
        // postValue keeps only the latest pending value, so a very fast result can replace LOADING
        // before observers see it.
        resultObservable.postValue(Resource.loading(null));
        EaseThreadManager.getInstance().runOnIOThread(() -> {
            try {
                EMClient.getInstance().contactManager().removeUserFromBlackList(username);
                resultObservable.postValue(Resource.success(true));
            } catch (HyphenateException e) {
                // A failure carries the SDK error code and description, with false as the data.
                resultObservable.postValue(Resource.error(e.getErrorCode(), e.getDescription(), false));
            }
        });
    }

    public LiveData<Resource<Boolean>> resultObservable() {
        return resultObservable;
    }
}
