/*
 * Loads a page of user profiles for a person-list screen and hands it to the view, using either a
 * location-based nearby query or a same-city query. getDataList picks the route from type. Both
 * routes send the current user's id from Constant.baseData, along with the paging and filter
 * arguments, through ApiManager. Both callbacks pass the same type back to the view so it knows
 * which list the results belong to. Errors are shown as toasts rather than passed to the view, and
 * gengerData with getPersonModule build placeholder profiles locally without any request.
 */
package com.fentenor.qingzhu.main.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.view.Toasts;
import com.jalvino.utils.view.captcha.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentPersonListPresenter extends BasePresenter<IFragmentPersonList.Iview> implements IFragmentPersonList.Ipresenter {
    public FragmentPersonListPresenter(IFragmentPersonList.Iview view) {
        super(view);
    }

    @Override
    public void getDataList(int type, double distance, double latitude, double longitude, int pageNum, int pageSize, String gender, String ageRange, int minAge, int maxAge, String graduationStatus) {
        // Type 0 is the nearby list. Every other type goes to the same-city query, which ignores
        // distance, latitude and longitude and uses the city stored in Constant.baseData.
        if (type == 0) {//附近的人
            // A coordinate of exactly 0 counts as no location. If either one is 0, no request is
            // made and the view gets an empty list right away, tagged with the same type.
            if (latitude != 0 && longitude != 0) {
                getNearBy(distance, latitude, longitude, pageNum, pageSize, gender, ageRange, minAge, maxAge, graduationStatus, type);
            } else {
                getView().getDataList(new ArrayList<BaseData>(), type);
            }
        } else {
            getSameCity(Constant.baseData.getCity(), pageNum, pageSize, gender, ageRange, minAge, maxAge, graduationStatus, type);
        }
    }

    private void getNearBy(double distance, double latitude, double longitude, int pageNum, int pageSize,
                           String sex, String ageRange, int minAge, int maxAge, String educationalLon, int type) {

        ApiManager.getInstance().getNearBy(getView().getContext(), distance, latitude, longitude, pageNum,
                pageSize, sex, ageRange, minAge, maxAge, Constant.baseData.getUserid(), educationalLon,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule module, int status, String message) {
                        super.onSuccess(module, status, message);
                        // Data is delivered only for status 200 with a body. A 200 without a
                        // module shows the server message, and any other status shows a fixed
                        // network-error toast; in both cases the view's list is left untouched.
                        if (status == 200) {
                            if (module != null) {
                                getView().getDataList(module.getInfo().getUserInfoList(), type);
                            } else {
                                Toasts.show(message);
                            }
                        } else {
                            Toasts.show("网络出错，请稍后重试");
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, int errorNo, String strMsg) {
                        super.onFailure(e, errorNo, strMsg);
                        if (strMsg != null) {
                            Toasts.show(strMsg);
                        }
                    }
                });
    }

    private void getSameCity(String city, int pageNum, int pageSize, String sex, String ageRange, int minAge, int maxAge, String educationalLon, int type) {
        ApiManager.getInstance().getSameCity(getView().getContext(), city, pageNum, pageSize,
                Constant.baseData.getUserid(), sex, ageRange, minAge, maxAge, educationalLon,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule module, int status, String message) {
                        super.onSuccess(module, status, message);
                        if (status == 200) {
                            if (module != null) {
                                getView().getDataList(module.getInfo().getUserInfoList(), type);
                            } else {
                                Toasts.show(message);
                            }
                        } else {
                            Toasts.show("网络出错，请稍后重试");
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, int errorNo, String strMsg) {
                        super.onFailure(e, errorNo, strMsg);
                        if (strMsg != null) {
                            Toasts.show(strMsg);
                        }
                    }
                });
    }

    /**
     * Builds ten placeholder profiles, indexed 0 to 9, without touching the network.
     */
    List<BaseData> gengerData() {
        List<BaseData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(getPersonModule(i));
        }
        return list;
    }

    private BaseData getPersonModule(int i) {
        BaseData module = new BaseData();
        module.setUserlogo(Utils.getUrlRandom());
        module.setNickname("测试名字" + i);
        module.setAgeNum(12);
        module.setGender("男");
        module.setDistance(28.5);
        module.setInfo("测试内容");

        List<String> list2 = new ArrayList<>();
        StringBuilder str = new StringBuilder();
        // The album string gets one random image URL per index, each followed by a comma. So
        // profile 0 has an empty album, and profile 3 has three URLs with a trailing comma.
        for (int k = 0; k < i; k++) {
            str.append(Utils.getUrlRandom()).append(",");
        }
        module.setUseralbum(str.toString());
        return module;
    }
}
