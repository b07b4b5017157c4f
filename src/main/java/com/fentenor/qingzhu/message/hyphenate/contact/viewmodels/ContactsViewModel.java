/*
 * Runs two independent requests, each with its own LiveData. getBlackList asks the server for the
 * blacklist and wraps the ids as EaseUser objects, and deleteContact removes a friend. Calls can
 * overlap. A second call of the same kind posts into the same LiveData, so observers see whichever
 * result arrives last.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentenor.qingzhu.message.hyphenate.net.Resource;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * 环信联系人：取黑名单、删除好友。请求在 IO 线程上做，结果经 LiveData 交回（LOADING 后 SUCCESS 或 ERROR）。
 */
public class ContactsViewModel extends ViewModel {
    private final MutableLiveData<Resource<List<EaseUser>>> blackObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> deleteObservable = new MutableLiveData<>();

    public void getBlackList() {
        blackObservable.postValue(Resource.loading(null));
        EaseThreadManager.getInstance().runOnIOThread(() -> {
            try {
                // Makes a server round trip on every call; nothing is cached here.
                List<String> usernames = EMClient.getInstance().contactManager().getBlackListFromServer();
                // EaseUser.parse turns each returned id into a user object for the list.
                blackObservable.postValue(Resource.success(EaseUser.parse(usernames)));
            } catch (HyphenateException e) {
                // On failure the data is null rather than an empty list, so observers must check
                // the status before reading it.
                blackObservable.postValue(Resource.error(e.getErrorCode(), e.getDescription(), null));
            }
        });
    }

    public LiveData<Resource<List<EaseUser>>> blackObservable() {
        return blackObservable;
    }

    /**
     * 删除好友（也删掉与他的会话）
     */
    public void deleteContact(String username) {
        deleteObservable.postValue(Resource.loading(null));
        EaseThreadManager.getInstance().runOnIOThread(() -> {
            try {
                // Blocks the IO thread until the server answers; a HyphenateException thrown there
                // becomes ERROR.
                EMClient.getInstance().contactManager().deleteContact(username);
                deleteObservable.postValue(Resource.success(true));
            } catch (HyphenateException e) {
                deleteObservable.postValue(Resource.error(e.getErrorCode(), e.getDescription(), false));
            }
        });
    }

    public LiveData<Resource<Boolean>> deleteObservable() {
        return deleteObservable;
    }
}
