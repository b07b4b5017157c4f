/*
 * Answers the view's who-saw-me list request at once by building a list in genData and handing it
 * straight to the view held by BasePresenter, so the result does not depend on the user id or
 * paging arguments passed in.
 */
package com.fentenor.qingzhu.user.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.tool.Constant;

import java.util.ArrayList;
import java.util.List;

public class WhoSeeMeListActivityPresenter extends BasePresenter<IWhoSeeMeListActivityContract.Iview> implements IWhoSeeMeListActivityContract.Ipresenter {
    public WhoSeeMeListActivityPresenter(IWhoSeeMeListActivityContract.Iview iview) {
        super(iview);
    }

    @Override
    public void getWhoSeeMeList(String userid, int page, int pageSize) {
        getView().getWhoSeeMeList(genData());
    }

    /**
     * Adds the same Constant.baseData reference ten times, so all ten entries are one object and
     * changing any of them changes every row.
     */
    List<BaseData> genData(){
        List<BaseData> list=new ArrayList<>();
        for (int i=0;i<10;i++){
            list.add(Constant.baseData);
        }
        return list;
    }


    public void userPraise(String userid, int type, String uuid) {

    }
}
