/*
 * Contract for editing a profile: updateUserInfo sends one field name and value, updateQuxiang
 * sends a content string, getTagList loads tags, and getOssStsToken loads an upload token. The
 * view is answered through updataSuccess with an int type, getTagList with TagMoudle items, and
 * getUploadToken with BaseData.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.user.module.TagMoudle;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IUserModifyActivityContract {
    interface Iview extends IMvpView {
        Context getContext();

        void updataSuccess(int type);

        void getTagList(List<TagMoudle> data);

        void getUploadToken(BaseData data);
    }

    interface Ipresenter extends IlifeCircle {
        void updateUserInfo(String userId, String fieldName, String fieldValue);

        void getTagList();

        void updateQuxiang(String userId, String content);

        void getOssStsToken();
    }
}
