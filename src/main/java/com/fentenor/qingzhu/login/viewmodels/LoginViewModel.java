/*
 * Holds login state for a screen: login asks EMClientRepository to sign in and forwards each
 * result it emits into one MediatorLiveData, which observers read through getLoginObservable.
 */
package com.fentenor.qingzhu.login.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.hyphenate.easeui.domain.EaseUser;
import com.fentenor.qingzhu.message.hyphenate.net.Resource;
import com.fentenor.qingzhu.message.hyphenate.repositories.EMClientRepository;

public class LoginViewModel extends AndroidViewModel {
    private EMClientRepository mRepository;

    private MediatorLiveData<Resource<EaseUser>> loginObservable = new MediatorLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
        mRepository = new EMClientRepository();
    }

    public void login(String username, String password, boolean auto) {
        // Each call adds a new source and earlier sources stay attached, so their later results
        // are still forwarded. Sources are observed only while loginObservable has an active
        // observer.
        final LiveData<Resource<EaseUser>> loginServerObservable = mRepository.loginToServer(username, password, auto);
        loginObservable.addSource(loginServerObservable, loginServerResource -> {
            loginObservable.setValue(loginServerResource);
        });
    }

    public LiveData<Resource<EaseUser>> getLoginObservable() {
        return loginObservable;
    }
}
