/*
 * Builds the feedback tag list locally and hands it straight to the attached view.
 */
package com.fentenor.qingzhu.setting.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.setting.moudle.FadbackMoudle;

import java.util.ArrayList;
import java.util.List;

public class SettingFadbackPresenter extends BasePresenter<ISettingFadbackContract.Iview> implements ISettingFadbackContract.Ipresenter {
    public SettingFadbackPresenter(ISettingFadbackContract.Iview iview) {
        super(iview);
    }
    @Override
    public void requestTagList() {
        // Makes five tags with ids 0 to 4 and texts ending in 1 to 5. Delivery is synchronous, so
        // the view's adapter must exist before this call.
        List<FadbackMoudle> list=new ArrayList<>();
        for(int i=0;i<5;i++){
            FadbackMoudle fadbackMoudle=new FadbackMoudle();
            fadbackMoudle.id=i;
            fadbackMoudle.text="反馈标签"+(i+1);
            list.add(fadbackMoudle);
        }
        getView().getTagList(list);
    }
}
