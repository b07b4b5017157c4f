/*
 * Presenter that answers getDataList by building ten PersonModule records locally from their index
 * and passing them to the view, without a network request.
 */
package com.fentenor.qingzhu.main.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.main.module.PersonModule;
import com.jalvino.utils.view.captcha.Utils;

import java.util.ArrayList;
import java.util.List;

public class Fragment1Presenter extends BasePresenter<IFragment1Contract.Iview> implements IFragment1Contract.Ipresenter {
    public Fragment1Presenter(IFragment1Contract.Iview iview) {
        super(iview);
    }

    @Override
    public void getDataList(int page, int pageSize) {
        getView().getDataList(gengerData());
    }

    List<PersonModule> gengerData(){
        List<PersonModule> list = new ArrayList<>();
        for (int i=0;i<10;i++){
            list.add(getDyamicModule(i));
        }
        return list;
    }

    private PersonModule getDyamicModule(int i) {
        PersonModule module = new PersonModule();
        module.headUrl = Utils.getUrlRandom();
        module.name = "张小白"+i;
        // Values follow the index: i=4 gives viptype 1, gender 1, age 24, and special_inter and
        // gender_access 5.
        module.viptype = i%3;
        module.gender =i%2+1;
        module.age = 20+i;
        module.special_inter=i%6+1;
        module.gender_access = i%6+1;
        // Math.round returns a long that widens to double: i=2 gives 51.78, rounded to 52.0.
        module.fromlocation = Math.round(25.89*i);
        module.txtContent="这是我的签名";
        List<String> list = new ArrayList<>();
        // Only i=1 and i=2 get images, one and two URLs; other indices leave imagesList null
        // because an empty list is never assigned.
        if(i>0&&i<3){
            for(int j=0;j<i;j++){
                list.add(Utils.getUrlRandom());
            }
        }
        if(list.size()>0){
            module.imagesList  = list;
        }
        return module;
    }
}
