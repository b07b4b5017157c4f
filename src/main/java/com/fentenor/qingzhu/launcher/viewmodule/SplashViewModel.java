/*
 * Gives the splash screen a LiveData produced by EMClientRepository.loadAllInfoFromHX, carrying a
 * Resource-wrapped Boolean.
 */
package com.fentenor.qingzhu.launcher.viewmodule;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fentenor.qingzhu.message.hyphenate.net.Resource;
import com.fentenor.qingzhu.message.hyphenate.repositories.EMClientRepository;

public class SplashViewModel extends AndroidViewModel {
    private EMClientRepository mRepository;

    public SplashViewModel(Application application) {
        super(application);
        // One repository per view model; each getLoginData call invokes loadAllInfoFromHX again,
        // and nothing is cached here.
        mRepository = new EMClientRepository();
    }

    public LiveData<Resource<Boolean>> getLoginData() {
        return mRepository.loadAllInfoFromHX();
    }
}
