/*
 * Splash screen that decides where the app starts. After binding, it starts the API service and
 * shows a first-run alert unless a cache key says the app was opened before. A true "agreexieyi"
 * bus event, or any later launch, moves on through goinapp. On the first pass goinapp fills the
 * local database with provinces, cities and areas from a bundled JSON file on a worker thread, and
 * the handler then sets the "dbloaded" preference. checkLoginIn then waits 1.5 s and asks
 * SplashViewModel for login state: success loads the user and friends through the presenter and
 * opens the main screen, while failure opens LoginActivity.
 */
package com.fentenor.qingzhu.login.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ServiceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.EMLog;
import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.interfaceOrImplement.OnResourceParseCallback;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.AreaModel;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.CityModel;
import com.fentenor.qingzhu.base.module.Province;
import com.fentenor.qingzhu.base.module.ProvinceModel;
import com.fentenor.qingzhu.base.module.ProvincePack;
import com.fentenor.qingzhu.launcher.viewmodule.SplashViewModel;
import com.fentenor.qingzhu.login.viewmodels.LoginViewModel;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.base.BaseActivity;
import com.fentenor.qingzhu.service.ApiRequestService;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DaoUtil;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.FileUtils;
import com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract;
import com.fentenor.qingzhu.user.presenter.UserGetUserInfoPresenter;
import com.fentenor.qingzhu.user.view.alert.ShowYsAlert;
import com.umeng.socialize.UMShareAPI;
import com.jalvino.utils.ACache;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动界面
 */
@LayoutInject(getLayout = R.layout.activity_splash)
public class SplashActivity extends BaseActivityFullScreen implements IUserGetUserInfoContract.Iview {
public static final int NOT_NOTICE = 12;
    SplashViewModel model;
    ShowYsAlert showYsAlert;
    /**
     * Presenter that reports back through getUserInfo and getFriendList on this activity, which it
     * receives as its view.
     */
    UserGetUserInfoPresenter userGetUserInfoPresenter=new UserGetUserInfoPresenter(SplashActivity.this);
    /**
     * Copy of the "dbloaded" preference read in afterBindView; true means the region tables were
     * filled on an earlier run, so goinapp skips the import.
     */
    boolean isloadDb;
    AlertDialog mDialog;
    AlertDialog alertDialog;
    LoginViewModel loginViewModel;

    @Override
    protected ImageView initIcBack() {
        return null;
    }

    /**
     * Starts ApiRequestService only when it is not already running; this no-argument overload
     * calls the Context.startService(Intent) form.
     */
    void startService() {
        if (!ServiceUtils.isServiceRunning(ApiRequestService.class)) {
            startService(new Intent(this, ApiRequestService.class));
        }
    }

    private void location() {
        App.getInstance().mLocationClient.startLocation();
    }

    public static void startAction(BaseActivity context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    /**
     * Presenter callback for the user lookup started in checkLoginSdk.
     */
    @Override
    public void getUserInfo(BaseData baseData) {
        afterGetUserInfo(baseData);
    }

    /**
     * 存储个人信息
     * 保存朋友数据
     * @param baseData
     */
    void afterGetUserInfo(BaseData baseData) {
        dismissLoading();
        // The user is stored globally first, because the friends request, the cache write and the
        // delayed post below all read Constant.baseData.
        Constant.baseData = baseData;
      location();
       // Requests the friends list, passing 1 and Integer.MAX_VALUE; the reply arrives in
       // getFriendList, which opens the main screen.
       userGetUserInfoPresenter.getFrinedsList(Constant.baseData.getUserid(), 1, Integer.MAX_VALUE);
        // Caches the user under "cashkeyuser" with the CASH_TIME_DEFAULT lifetime.
        ACache.get(SplashActivity.this).put("cashkeyuser", Constant.baseData, Constant.CASH_TIME_DEFAULT);
        // One second later the user id is posted on the "apiwslongline" bus channel; the id is
        // read from Constant.baseData when the runnable runs, not when it is scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.get().with("apiwslongline", String.class).postValue(Constant.baseData.getUserid());
            }
        }, 1000);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getFriendList(List<BaseData> list) {
        // A null or empty list saves nothing, but the main screen still opens and this activity
        // still finishes.
        if (list != null && list.size() > 0) {
            DataUtil.saveList(list);

        }
        dismissLoading();
        MainHuanxinActivity.startAction(mContext);
        finish();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there even though
     * saveCityData's worker thread sends the message; what 1 means the import finished.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The flag is written before checkLoginIn so the next launch skips the import;
                // commit writes synchronously.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("dbloaded", true);
                edit.commit();
                checkLoginIn();
            }
        }
    };

    /**
     * Both branches end in checkLoginIn: directly when the tables exist, or through the handler
     * after saveCityData.
     */
    private void goinapp() {
        if (isloadDb) {
            checkLoginIn();
        } else {
            saveCityData();
        }
    }

    void observers() {

        // A true "agreexieyi" value continues into goinapp; a false one is ignored.
        LiveDataBus.get().with("agreexieyi", boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                goinapp();
            }
        });

        // A true "closeAppkey" value closes the splash screen.
        LiveDataBus.get().with("closeAppkey", boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });

        // The LoginViewModel is created once per activity instance and reused on later calls.
        if(loginViewModel==null){
            loginViewModel=new ViewModelProvider(this).get(LoginViewModel.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so UMShareAPI receives results of flows started through it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs the import off the main thread, and a null JSON ends the thread before any insert.
     * Provinces, cities and areas are inserted in that order, and only then is message 1 sent to
     * the handler.
     */
    void saveCityData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = FileUtils.getJson("province_data.json", SplashActivity.this);
                if (json == null) return;
                ProvincePack pack = new Gson().fromJson(json, new TypeToken<ProvincePack>() {
                }.getType());

                DaoUtil.insertProviceList(convertProvince(pack.getProvince()));
                DaoUtil.insertCityList(convertCityList(pack.getProvince()));
                DaoUtil.insertAreaList(convertAreaList(pack.getProvince()));
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Maps each Province to one ProvinceModel whose province field holds the zipcode, keeping
     * input order.
     */
    public List<ProvinceModel> convertProvince(List<Province> province) {
        List<ProvinceModel> list = new ArrayList<>();
        for (int i = 0; i < province.size(); i++) {
            ProvinceModel model = new ProvinceModel();
            model.setProvince(province.get(i).getZipcode());
            model.setName(province.get(i).getName());
            list.add(model);
        }
        return list;
    }

    /**
     * Flattens every province's cities into CityModels that carry the parent province zipcode;
     * provinces with a null or empty city list add nothing. Example: provinces with 2 and 0 cities
     * give 2 models.
     */
    public List<CityModel> convertCityList(List<Province> province) {
        List<CityModel> list = new ArrayList<>();
        for (int i = 0; i < province.size(); i++) {
            if (province.get(i).getCity() != null && province.get(i).getCity().size() > 0) {
                for (int j = 0; j < province.get(i).getCity().size(); j++) {
                    Province.City city = province.get(i).getCity().get(j);
                    CityModel model = new CityModel();
                    model.setProvince(province.get(i).getZipcode());
                    model.setName(city.getName());
                    model.setCity(city.getZipcode());
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * Flattens districts into AreaModels that hold the district zipcode and the parent city
     * zipcode only, with no province stored. Example: one province with two cities of 3 districts
     * each yields 6 models; null or empty city or district lists are skipped.
     */
    public List<AreaModel> convertAreaList(List<Province> list) {
        List<AreaModel> list1 = new ArrayList<>();
        for (int i1 = 0; i1 < list.size(); i1++) {
            if (list.get(i1).getCity() != null && list.get(i1).getCity().size() > 0) {
                for (int city = 0; city < list.get(i1).getCity().size(); city++) {
                    if ((list.get(i1).getCity().get(city).getDistrict() != null) && (list.get(i1).getCity().get(city).getDistrict().size() > 0)) {
                        List<Province.District> district = list.get(i1).getCity().get(city).getDistrict();
                        for (int aa = 0; aa < district.size(); aa++) {
                            AreaModel areaModel = new AreaModel();
                            areaModel.setName(district.get(aa).getName());
                            areaModel.setArea(district.get(aa).getZipcode());
                            areaModel.setCity(list.get(i1).getCity().get(city).getZipcode());
                            list1.add(areaModel);
                        }
                    }
                }
            }
        }
        return list1;
    }

    void checkLoginIn() {
        // Waits 1500 ms on the main thread before asking for login state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLoginSdk();
            }
        },1500);

    }

    @Override
    public void afterBindView() {

        startService();
        // Must be read before showYsAlertView, since that can call goinapp straight away.
        isloadDb = sharedPreferences.getBoolean("dbloaded", false);
        // model must exist before checkLoginSdk, which is reached only later through goinapp.
        model = new ViewModelProvider(mContext).get(SplashViewModel.class);
        // Bus observers are registered before the alert appears.
        observers();
        showYsAlertView();

    }

    void showYsAlertView() {
        // A missing "cashkeyfirstopenapp" entry is treated as first run, so the alert is shown and
        // the app waits for the bus event; otherwise it goes straight on. This class never writes
        // that key.
        if (ACache.get(SplashActivity.this).getAsString("cashkeyfirstopenapp") == null) {
            if (showYsAlert == null) {
                showYsAlert = new ShowYsAlert.Builder(SplashActivity.this).create("#07c6b7");
            }
            showYsAlert.show();
        } else {
            goinapp();
        }

    }



    private void checkLoginSdk() {
        // On success the current user name is read from HyphenateHelper and that user's info is
        // requested, with the name passed as both arguments.
        model.getLoginData().observe(this, resource -> {
            parseResource(resource, new OnResourceParseCallback<Boolean>(true) {
                @Override
                public void onSuccess(Boolean data) {
                    String userId = HyphenateHelper.getInstance().getUserProfileManager().getCurrentUserInfo().getUsername();
                   userGetUserInfoPresenter.getUserInfo(userId, userId);
                }
                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    // Logs the resource message, then opens LoginActivity and finishes the splash.
                    EMLog.i("TAG", "error message = " + resource.getMessage());
                    Intent intent = new Intent(SplashActivity.this.mContext, LoginActivity.class);
                    SplashActivity.this.mContext.startActivity(intent);
                    finish();
                }
            });
        });
    }


}
