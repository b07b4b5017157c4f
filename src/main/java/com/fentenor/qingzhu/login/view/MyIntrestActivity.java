/*
 * Lets the user pick one interest, then carries them through submitting their details, logging in
 * and opening the main screen. Clicking tv_go_main joins the comma-separated tag from the previous
 * page with the chosen interest and sends ten fields to MyIntrestActivityPresenter. The
 * presenter's success callback logs in through LoginViewModel, and that login's observer asks
 * UserGetUserInfoPresenter for the profile and then the friend list. The friend-list callback
 * opens MainHuanxinActivity. The observer is registered in afterBindView, before any login can be
 * triggered.
 */
package com.fentenor.qingzhu.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hyphenate.easeui.domain.EaseUser;
import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.interfaceOrImplement.OnResourceParseCallback;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.login.adapter.RecycleGenderAdapter;
import com.fentenor.qingzhu.login.presentor.IMyIntrestActivityContract;
import com.fentenor.qingzhu.login.presentor.MyIntrestActivityPresenter;
import com.fentenor.qingzhu.login.viewmodels.LoginViewModel;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.utils.ToastUtils;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract;
import com.fentenor.qingzhu.user.presenter.UserGetUserInfoPresenter;
import com.jalvino.utils.ACache;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.view.Toasts;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_myintrest)
public class MyIntrestActivity extends BaseActivityFullScreen implements IMyIntrestActivityContract.Iview, IUserGetUserInfoContract.Iview {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycl_inter_other)
    RecyclerView recycl_inter_other;
    @BindView(R.id.recycl_inters)
    RecyclerView recycl_inters;
    @BindView(R.id.lin_ggen_show)
    LinearLayout lin_ggen_show;
    @BindView(R.id.tv_ggen_show)
    TextView tv_ggen_show;
    @BindView(R.id.tv_go_main)
    TextView tv_go_main;

    /**
     * Holds the two top-level choices; its clicks switch adapter_inter_other between
     * setSetAllUnUsed states.
     */
    RecycleGenderAdapter adapter_inters;
    /**
     * Holds the eight detailed options, used only when the second top-level choice is picked.
     */
    RecycleGenderAdapter adapter_inter_other;
    MyIntrestActivityPresenter myIntrestActivityPresenter = new MyIntrestActivityPresenter(this);

    /**
     * Comma-separated values from the previous page; they become the leading fields of the request
     * built in checkSelected.
     */
    String tag;

    UserGetUserInfoPresenter userGetUserInfoPresenter = new UserGetUserInfoPresenter(this);
    @Override
    protected ImageView initIcBack() {
        return icBack;
    }

    @Override
    public void afterBindView() {
        tvTitle.setVisibility(View.GONE);
        getLastPageData();
        setOnClickListener();
        setInter();
        setInerOther();
        // The description panel stays hidden until an option with a description is clicked.
        lin_ggen_show.setVisibility(View.INVISIBLE);
        // Puts the detailed list in the same state as choosing position 0, since nothing is
        // selected yet.
        adapter_inter_other.setSetAllUnUsed(1);
        rigestHuanxin();
    }

    /**
     * Returns null after a toast when a required choice is missing, otherwise tag plus one
     * appended field. Example: a nine-field tag "a,…,i" plus the pick "Dom" gives "a,…,i,Dom",
     * which has ten fields.
     */
    String checkSelected() {
        StringBuilder stringBuilder = new StringBuilder(tag);
        String check_inter=adapter_inters.getSelectText();
        if (StringUtils.isEmpty(check_inter)) {
            Toasts.show("请选择我的喜好");
            return null;
        }else if(check_inter.equals("其他喜好")){
            String interss = adapter_inter_other.getSelectText();
            if (StringUtils.isEmpty(interss)) {
                Toasts.show("请选择其他喜好");
                return null;
            } else {
                // The detailed pick replaces the top-level text, so "其他喜好" itself is never
                // submitted.
                stringBuilder.append("," + interss);
            }
        }else {
            stringBuilder.append("," + check_inter);
        }
        return stringBuilder.toString();
    }

    private FlexboxLayoutManager getFlexManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Wrapping rows let the short labels flow across several lines like chips.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    /**
     * Shared setup for both lists: each gets its own flex manager and adapter, plus the same
     * unused entries, before the data is loaded.
     */
    private RecycleGenderAdapter setRecycle(RecyclerView recyclerView, List<String> list) {
        recyclerView.setLayoutManager(getFlexManager());
        RecycleGenderAdapter recycleGenderAdapter = new RecycleGenderAdapter();
        recyclerView.setAdapter(recycleGenderAdapter);
        List<String> list1 = new ArrayList<>();
        list1.add("5");
        list1.add("6");
        recycleGenderAdapter.setUnused(list1);
        recycleGenderAdapter.updateRecycler(list);
        return recycleGenderAdapter;
    }



    /**
     * 获取上一个页面的数据
     */
    private void getLastPageData() {
        // Must be present, because checkSelected builds its result on this value.
        tag = getIntent().getStringExtra("intentdatastring");
    }

    private void setInter() {

        List<String> list = new ArrayList<>();
        list.add("暂无喜好");
        list.add("其他喜好");
        adapter_inters = setRecycle(recycl_inters, list);
        adapter_inters.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String text) {
                // Position 0 is "暂无喜好"; it returns the detailed list to its initial state.
                if (position == 0) {
                    lin_ggen_show.setVisibility(View.INVISIBLE);
                    adapter_inter_other.setSetAllUnUsed(1);
                } else {
                    lin_ggen_show.setVisibility(View.INVISIBLE);
                    // Resets the detailed selection to -1, so an earlier pick must be made again.
                    adapter_inter_other.setSelect(-1);
                    adapter_inter_other.setSetAllUnUsed(-1);
                }
            }
        });
    }

    private void setInerOther() {
        List<String> list = new ArrayList<>();
        list.add("Sado");
        list.add("Maso");
        list.add("Switch");
        list.add("Dom");
        list.add("sub");
        list.add("Bondage");
        list.add("Discipline");
        list.add("未知");

        // One description per label, in the same order as list; the last is empty, so the panel is
        // hidden for that option.
        String[] strings = new String[]{
                "Sado:在双方同意的S/M关系中，安全理智的情况下，喜欢主动施加控制",
                "Maso:在双方同意的S/M关系中，安全理智的情况下，喜欢被动接受控制",
                "Switch:在双方同意，安全理智的情况下，喜欢接受或施加控制",
                "Dom:在双方同意的D/S关系中，安全理智的情况下，喜欢扮演主动者",
                "Sub:在双方同意的D/S关系中，安全理智的情况下，喜欢扮演听从者",
                "Bondage:在双方同意的B/D关系中，安全理智的情况下，喜欢固定控制",
                "Discipline:在双方同意的B/D关系中，安全理智的情况下，喜欢施加固定",
                ""
        };

        adapter_inter_other = setRecycle(recycl_inter_other, list);
        adapter_inter_other.setShowTexts(strings);
        adapter_inter_other.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String text) {
                // Empty text hides the panel with GONE, not INVISIBLE, so it takes no space.
                if (!StringUtils.isEmpty(text)) {
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText(text);
                } else {
                    lin_ggen_show.setVisibility(View.GONE);
                }
            }
        });

    }

    private void setOnClickListener() {
        tv_go_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String check_inter = checkSelected();
                if(check_inter!=null) {
                    // Closed either by hideLoading in the login observer or by getFriendList once
                    // navigation starts.
                    showLoading();
                    String[] strings=check_inter.split(",");
                    // The split must yield at least ten parts, because indices 0 to 9 are read.
                    // Fewer parts throw ArrayIndexOutOfBoundsException; extra parts are ignored.
                    myIntrestActivityPresenter.userDetails(strings[0],strings[1],strings[2],strings[3],strings[4],strings[5],strings[6],strings[7],strings[8],strings[9]);
                }
            }
        });
    }

    private LoginViewModel loginViewModel;
    /**
     * Kept in a field so the observer in rigestHuanxin can use it after login succeeds.
     */
    String userId;
    String mPwd;
    private void loginToServer(String userId, String pwd) {
        this.userId = userId;
        this.mPwd = pwd;


        // Both values are needed, so login is not started when either one is empty.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mPwd)) {
            loginViewModel.login(userId, pwd,false);
        } else {
            ToastUtils.showToast(R.string.em_login_btn_info_incomplete);
        }
    }

    void rigestHuanxin() {
        //监听环信登录结果
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.getLoginObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<EaseUser>(true) {

                @Override
                public void onSuccess(EaseUser data) {
                    HyphenateHelper.getInstance().setAutoLogin(true);
                    // Passes the same id for both arguments, and the chain continues in
                    // getUserInfo.
                    userGetUserInfoPresenter.getUserInfo(userId,userId);
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    // Code 202 shows a fixed authentication message; other codes show the message
                    // returned with the error.
                    if (code == 202) {
                        ToastUtils.showToast(R.string.demo_error_user_authentication_failed);
                    } else {
                        ToastUtils.showToast(message);
                    }
                }

                @Override
                public void onLoading(EaseUser data) {
                    super.onLoading(data);
                }

                @Override
                public void hideLoading() {
                    super.hideLoading();
                    // Also closes the dialog opened by showLoading in the click handler.
                    dismissLoading();
                }
            });
        });
    }

    @Override
    public void getUserInfo(BaseData baseData) {
        // Stored globally before the calls below, which read the user id from it.
        Constant.baseData = baseData;
        // Page 1 with size Integer.MAX_VALUE asks for the whole friend list in one page; the
        // result arrives in getFriendList.
        userGetUserInfoPresenter.getFrinedsList(Constant.baseData.getUserid(), 1, Integer.MAX_VALUE);
        ACache.get(this).put("cashkeyuser", Constant.baseData, Constant.CASH_TIME_DEFAULT);
        DataUtil.savaUserData(baseData,this);
        // Posts the user id on the "apiwslongline" channel for any observers of that key.
        LiveDataBus.get().with("apiwslongline", String.class).postValue(Constant.baseData.getUserid());
        location();
    }

    private void location() {
        //开始定位
        App.getInstance().mLocationClient.startLocation();
    }

    @Override
    public void getFriendList(List<BaseData> friendList) {
        // A null or empty list is not saved, but navigation still happens.
        if (friendList != null && friendList.size() > 0) {
            DataUtil.saveList(friendList);
        }
        dismissLoading();
        MainHuanxinActivity.startAction(mContext);
        // Closes the earlier screens, so back from the main screen does not return to this flow.
        mContext.finishOtherActivities();
    }

    @Override
    public void success(String data) {
        // The returned value is used as both the login id and the password.
        loginToServer(data,data);
    }

    @Override
    public Context getContext() {
        return this;
    }


}
