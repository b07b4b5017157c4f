/*
 * Presenter that answers getDataList by building ten MessgeModule entries locally from their index
 * and passing them to the view.
 */
package com.fentenor.qingzhu.main.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.message.module.MessgeModule;
import com.jalvino.utils.view.captcha.Utils;

import java.util.ArrayList;
import java.util.List;

public class Fragment2Presenter extends BasePresenter<IFragment2Contract.Iview> implements IFragment2Contract.Ipresenter {

    public Fragment2Presenter(IFragment2Contract.Iview iview) {
        super(iview);
    }

    @Override
    public void getDataList(int page, int pageSize) {
        getView().getDataList(gengerData());
    }

    List<MessgeModule> gengerData(){
        List<MessgeModule> list = new ArrayList<>();
        for (int i=0;i<10;i++){
            list.add(getDyamicModule(i));
        }
        return list;
    }

    private MessgeModule getDyamicModule(int i) {
        MessgeModule module = new MessgeModule();
        module.messageurl = Utils.getUrlRandom();
        module.title = "消息标题"+i;
        // Content cycles its suffix through 0, 1 and 2 while the title uses i itself, so i=4 gets
        // title suffix 4 and content suffix 1.
        module.content = "消息内容"+i%3;
        // The time text counts from one, so i=0 gives 1 and i=9 gives 10 before the fixed suffix.
        module.time = (i+1)+"分钟前";
        return module;
    }
}
