/*
 * Pairs the feedback view, which supplies a Context and receives the tag list through getTagList,
 * with a presenter whose requestTagList produces that list.
 */
package com.fentenor.qingzhu.setting.presenter;

import android.content.Context;

import com.fentenor.qingzhu.setting.moudle.FadbackMoudle;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface ISettingFadbackContract {
    interface Iview extends IMvpView {
         Context getContext();
        void getTagList(List<FadbackMoudle> fadbackMoudles);
    }
    interface Ipresenter extends IlifeCircle{
        void requestTagList();
    }
}
