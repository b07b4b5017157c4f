/*
 * Shows the signed-in user's own profile page: avatar, background, nickname, VIP badge, signature,
 * ID, coin balance, social counts and recent dynamic pictures, plus entry rows that open other
 * screens. On setup, afterBindView looks up the views, draws what is already in Constant.baseData,
 * registers with EventBus, wires observers and clicks, and then starts the network loads. Two of
 * those loads are requests posted on LiveDataBus whose answers come back on matching "success"
 * keys; the third goes through UserGetUserInfoPresenter, which answers through getUserInfo. Red
 * dots on five rows show until a cache key for that row exists, and clicking a row hides its dot
 * half a second after the launch.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.main.adapter.Image4ListAdapter;
import com.fentenor.qingzhu.main.view.WhoseemeActivity;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitFragment;
import com.fentenor.qingzhu.setting.view.SettingHostActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.module.UserModule;
import com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract;
import com.fentenor.qingzhu.user.presenter.UserGetUserInfoPresenter;
import com.fentenor.qingzhu.user.view.CheckPic2Activity;
import com.fentenor.qingzhu.user.view.PostDynamicActivity;
import com.fentenor.qingzhu.user.view.UserDynamicActivity;
import com.fentenor.qingzhu.user.view.UserFriendListContainsActivity;
import com.fentenor.qingzhu.user.view.UserModifyActivity;
import com.fentenor.qingzhu.vip.view.FillVipActivity;
import com.fentenor.qingzhu.vip.view.MyPocketActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.jalvino.utils.ACache;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.proxy.ClickProxy;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * Acts as the presenter's view, receiving user-info results, and as the pull-to-refresh listener
 * for smart_refresh.
 */
public class FragmentMe extends BaseInitFragment implements IUserGetUserInfoContract.Iview,
        OnRefreshListener {
    boolean isgetUserInfo = false;
    ImageView img_head;
    AppCompatTextView tv_nickanme;
    TextView tv_userid;
    TextView tv_personwords;
    LinearLayout lin_fensi, lin_focus, lin_qunzu, lin_go_userlist_friend;
    ImageView image_vips;
    TextView tv_show_coin_text;
    LinearLayout lin_setting, lin_my_pocket, lin_who_loveme, lin_verify_host, lin_vip_host, lin_user_doc_contains, lin_person_dynaimc,
            lin_post_dynamic;
    View iv_redpoint_mypoket, iv_redpoint_check, iv_redpoint_vip, iv_redpoint_setting, iv_redpoint_whoseeme;
    RecyclerView rel_dynamic_pics;
    ImageView image_background;
    TextView tv_friend_num, tv_follow_num, tv_fans_num;

    /**
     * Built at field initialisation with this fragment as its view, so its results come back into
     * getUserInfo and getFriendList below.
     */
    UserGetUserInfoPresenter userGetUserInfoPresenter = new UserGetUserInfoPresenter(this);
    SmartRefreshLayout smart_refresh;

    /**
     * All four callbacks are empty, so a share start, result, error or cancel reported here
     * changes nothing on screen.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA media) {
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }
    };

    /**
     * Does nothing until the first load in afterBindView has cleared isfirst, so an early outside
     * call cannot start a second set of requests before the views are wired.
     */
    public void refreshData() {
        if (!isfirst) getDataFromNet();
    }

    /**
     * Starts true and is set false by the first getDataFromNet call; only refreshData reads it.
     */
    boolean isfirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base class runs first, and afterBindView then finds the views of
        // R.layout.fragment_me with findViewById.
        super.initView(savedInstanceState);
        afterBindView();
    }

    // 红点在对应页面未打开过（缓存中没有标记）时显示
    void showOrHideRedPoint() {
        // If any of the five dots has not been looked up yet, nothing is changed; initView calls
        // this only after all five lookups.
        if (iv_redpoint_vip == null || iv_redpoint_setting == null || iv_redpoint_check == null || iv_redpoint_whoseeme == null || iv_redpoint_mypoket == null)
            return;
        // A missing cache entry means the page was not marked as opened. For example, with
        // "checkeyredpointvip" absent, the VIP dot is VISIBLE, and once any string is stored under
        // it, the dot is GONE.
        if (ACache.get(mContext).getAsString("checkeyredpointvip") == null) {
            iv_redpoint_vip.setVisibility(View.VISIBLE);
        } else {
            iv_redpoint_vip.setVisibility(View.GONE);
        }
        if (ACache.get(mContext).getAsString("checkeyredpointsetting") == null) {
            iv_redpoint_setting.setVisibility(View.VISIBLE);
        } else {
            iv_redpoint_setting.setVisibility(View.GONE);
        }
        if (ACache.get(mContext).getAsString("checkeyredpointcheck") == null) {
            iv_redpoint_check.setVisibility(View.VISIBLE);
        } else {
            iv_redpoint_check.setVisibility(View.GONE);
        }
        if (ACache.get(mContext).getAsString("checkeyredpointwhoseeme") == null) {
            iv_redpoint_whoseeme.setVisibility(View.VISIBLE);
        } else {
            iv_redpoint_whoseeme.setVisibility(View.GONE);
        }
        if (ACache.get(mContext).getAsString("checkeyredpointmypocket") == null) {
            iv_redpoint_mypoket.setVisibility(View.VISIBLE);
        } else {
            iv_redpoint_mypoket.setVisibility(View.GONE);
        }
    }

    void setNumView(UserModule module) {
        // A null module leaves the old balance and counts on screen.
        if (module == null) return;
        tv_show_coin_text.setText("余额 " + module.getUserCoin() + "浅调币");
        // The friend, follow and fan counts are turned into text with String.valueOf; passing a
        // number straight to setText would be taken as a string resource id.
        tv_friend_num.setText(String.valueOf(module.getFriendCount()));
        tv_follow_num.setText(String.valueOf(module.getFollowCount()));
        tv_fans_num.setText(String.valueOf(module.getFansCount()));
    }

    void setDynamicPics(List<String> module) {
        // A null or empty list returns early, so pictures from an earlier load stay visible
        // instead of being cleared.
        if (module == null || module.size() <= 0) return;
        FlexboxLayoutManager flexboxLayoutManager = ViewUtils.getFlexManager(mContext);
        rel_dynamic_pics.setLayoutManager(flexboxLayoutManager);
        // A new flexbox layout manager and adapter are created on each call, replacing the
        // previous ones rather than updating them.
        Image4ListAdapter image4ListAdapter = new Image4ListAdapter(180);
        rel_dynamic_pics.setAdapter(image4ListAdapter);
        image4ListAdapter.setData(module);
    }

    private void getDataFromNet() {
        // These posts are requests carrying the own user id; their answers arrive on
        // "apirequestuserselfpagesuccess" and "apirequestdynamicpicssuccess", observed in
        // setClick.
        LiveDataBus.get().with("apirequestuserselfpage", String.class).postValue(Constant.baseData.getUserid());
        LiveDataBus.get().with("apirequestdynamicpics", String.class).postValue(Constant.baseData.getUserid());
        // The own user id is passed for both arguments; the result arrives in
        // getUserInfo(BaseData).
        userGetUserInfoPresenter.getUserInfo(Constant.baseData.getUserid(), Constant.baseData.getUserid());
        isfirst = false;
    }

    /**
     * The order matters: views must be found before setdata and setClick touch them, and the
     * observers in setClick must exist before getDataFromNet posts requests whose answers they
     * handle.
     */
    public void afterBindView() {
        initView();
        setdata();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setClick();
        getDataFromNet();
    }

    void initView() {
        iv_redpoint_mypoket = (View) findViewById(R.id.iv_redpoint_mypoket);
        iv_redpoint_check = (View) findViewById(R.id.iv_redpoint_check);
        iv_redpoint_vip = (View) findViewById(R.id.iv_redpoint_vip);
        iv_redpoint_setting = (View) findViewById(R.id.iv_redpoint_setting);
        iv_redpoint_whoseeme = (View) findViewById(R.id.iv_redpoint_whoseeme);
        // Run straight after the five dot lookups so the guard in showOrHideRedPoint passes.
        showOrHideRedPoint();
        tv_show_coin_text = (TextView) findViewById(R.id.tv_show_coin_text);
        tv_friend_num = (TextView) findViewById(R.id.tv_friend_num);
        tv_follow_num = (TextView) findViewById(R.id.tv_follow_num);
        tv_fans_num = (TextView) findViewById(R.id.tv_fans_num);
        rel_dynamic_pics = (RecyclerView) findViewById(R.id.rel_dynamic_pics);
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        // Only pull-down refresh is enabled; this fragment is the listener, so onRefresh runs on
        // each pull.
        smart_refresh.setEnableLoadMore(false);// 禁止上拉加载
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setOnRefreshListener(this);
        image_vips = (ImageView) findViewById(R.id.image_vips);
        tv_personwords = (TextView) findViewById(R.id.tv_personwords);
        tv_nickanme = (AppCompatTextView) findViewById(R.id.tv_nickanme);
        tv_userid = (TextView) findViewById(R.id.tv_userid);
        img_head = (ImageView) findViewById(R.id.img_head);
        image_background = (ImageView) findViewById(R.id.image_background);
        lin_qunzu = (LinearLayout) findViewById(R.id.lin_qunzu);
        lin_fensi = (LinearLayout) findViewById(R.id.lin_fensi);
        lin_focus = (LinearLayout) findViewById(R.id.lin_focus);
        lin_go_userlist_friend = (LinearLayout) findViewById(R.id.lin_go_userlist_friend);
        lin_setting = (LinearLayout) findViewById(R.id.lin_setting);
        lin_my_pocket = (LinearLayout) findViewById(R.id.lin_my_pocket);
        lin_who_loveme = (LinearLayout) findViewById(R.id.lin_who_loveme);
        lin_verify_host = (LinearLayout) findViewById(R.id.lin_verify_host);
        lin_vip_host = (LinearLayout) findViewById(R.id.lin_vip_host);
        lin_person_dynaimc = (LinearLayout) findViewById(R.id.lin_person_dynaimc);
        lin_post_dynamic = (LinearLayout) findViewById(R.id.lin_post_dynamic);
        lin_user_doc_contains = (LinearLayout) findViewById(R.id.lin_user_doc_contains);
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar with no logged-in data or no logo does nothing; otherwise
                // ImageUtils.selectOnt gets the avatar view and the logo.
                if (Constant.baseData == null || Constant.baseData.getUserlogo() == null) return;
                ImageUtils.selectOnt(img_head, Constant.baseData.getUserlogo(), mContext);
            }
        });
    }

    /**
     * Draws from Constant.baseData, the global copy of the user. It runs once at startup with the
     * stored data and again in getUserInfo after a fresh load. It dereferences Constant.baseData
     * without a null check.
     */
    private void setdata() {
        // An empty or null background address falls back to the bundled R.drawable.qingzhu image.
        if (!StringUtils.isEmpty(Constant.baseData.getBackgroundImage()))
            ImageLoader.load(image_background, Constant.baseData.getBackgroundImage());
        else
            ImageLoader.load(image_background, R.drawable.qingzhu);
        // With no logo, the avatar view keeps whatever image it already shows.
        if (!StringUtils.isEmpty(Constant.baseData.getUserlogo())) {
            ImageLoader.load(img_head, Constant.baseData.getUserlogo());
        }
        // Only the value 1 counts as VIP; 0, 2 or any other value hides the badge and uses the
        // plain text colour.
        if (Constant.baseData.getVip() != 1) {
            image_vips.setVisibility(View.GONE);// 不是VIP
            tv_nickanme.setTextColor(tv_nickanme.getResources().getColor(R.color.black_loading));// 不是VIP(普通文字颜色)
        } else {
            image_vips.setVisibility(View.VISIBLE);// 是VIP
            tv_nickanme.setTextColor(tv_nickanme.getResources().getColor(R.color.qingzhu_color_vip));// 是VIP(文字变红)
        }
        // An empty nickname leaves the previous text in place, while an empty signature hides its
        // view.
        if (!StringUtils.isEmpty(Constant.baseData.getNickname())) {
            tv_nickanme.setText(Constant.baseData.getNickname());
        }// 昵称显示
        if (!StringUtils.isEmpty(Constant.baseData.getInfo())) {
            tv_personwords.setText(Constant.baseData.getInfo());
            tv_personwords.setVisibility(View.VISIBLE);
        } else {// 个性签名
            tv_personwords.setVisibility(View.GONE);
        }
        tv_userid.setText("ID: " + Constant.baseData.getUserid());// ID显示
    }

    private void setClick() {
        // Each observer is bound to this fragment's lifecycle through observe(this, ...). A true
        // value on "updatemypagedata" reruns all three loads, and false is ignored.
        LiveDataBus.get().with("updatemypagedata", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) getDataFromNet();
        });
        LiveDataBus.get().with("apirequestdynamicpicssuccess", DataModule.class).observe(this, new Observer<DataModule>() {
            @Override
            public void onChanged(DataModule dataModule) {
                // Answers for other users posted on the same key are skipped by comparing the user
                // id with the signed-in one, so another profile's pictures never appear here.
                if (dataModule == null || dataModule.getInfo() == null || !dataModule.getUserid().equals(Constant.baseData.getUserid()))
                    return;
                setDynamicPics(dataModule.getInfo().getBriefList());
            }
        });
        // The counts are drawn only when the response, its info and its user self page are all
        // present.
        LiveDataBus.get().with("apirequestuserselfpagesuccess", DataModule.class).observe(this, new Observer<DataModule>() {
            @Override
            public void onChanged(DataModule dataModule) {
                if (dataModule == null || dataModule.getInfo() == null || dataModule.getInfo().getUserSelfPage() == null)
                    return;
                setNumView(dataModule.getInfo().getUserSelfPage());
            }
        });
        // Unlike "updatemypagedata", this reloads only the presenter's user info, not the counts
        // or pictures.
        LiveDataBus.get().with("getUserInfomineKey", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean)
                userGetUserInfoPresenter.getUserInfo(Constant.baseData.getUserid(), Constant.baseData.getUserid());
        });

        // The friend, follow, fan and group rows all open the same list activity, differing only
        // in the "userlistkey" extra.
        lin_go_userlist_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserFriendListContainsActivity.class);
                intent.putExtra("userlistkey", "好友");
                startActivity(intent);

            }
        });
        lin_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserFriendListContainsActivity.class);
                intent.putExtra("userlistkey", "关注");
                startActivity(intent);

            }
        });
        lin_fensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserFriendListContainsActivity.class);
                intent.putExtra("userlistkey", "粉丝");
                startActivity(intent);
            }
        });
        lin_qunzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserFriendListContainsActivity.class);
                intent.putExtra("userlistkey", "群组");
                startActivity(intent);
            }
        });
        // Five rows are wrapped in ClickProxy; each launches its screen and then hides that row's
        // dot after a 500 ms delay.
        lin_setting.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingHostActivity.class);
                startActivity(intent);
                // The Handler made here uses the looper of the click thread, the main thread, so
                // the delayed hide runs on the UI thread. Only the view is hidden; the next
                // showOrHideRedPoint call still decides from the cache.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_redpoint_setting.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }));
        lin_my_pocket.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started through mContext rather than the fragment, as are the verify,
                // profile-edit and post rows.
                Intent intent = new Intent(mContext, MyPocketActivity.class);
                mContext.startActivity(intent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_redpoint_mypoket.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }));
        lin_who_loveme.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WhoseemeActivity.class);
                startActivity(intent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_redpoint_whoseeme.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }));
        lin_verify_host.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CheckPic2Activity.class);
                mContext.startActivity(intent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_redpoint_check.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }));
        lin_vip_host.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FillVipActivity.class);
                startActivity(intent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_redpoint_vip.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }));
        lin_person_dynaimc.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dynamic list for the own user id.
                UserDynamicActivity.startlocal(getActivity(), Constant.baseData.getUserid());
            }
        }));
        lin_user_doc_contains.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The own user id is put under both extras.
                Intent intent = new Intent(mContext, UserModifyActivity.class);
                intent.putExtra("intentdatastring", Constant.baseData.getUserid());
                intent.putExtra("intentdatavisitid", Constant.baseData.getUserid());
                mContext.startActivity(intent);
            }
        }));
        // Unlike the rows above, this listener is not wrapped in ClickProxy.
        lin_post_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PostDynamicActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Delivered on the main thread. NET_ERROR is matched but does nothing, and every other type
     * falls through unhandled.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage message) {
        switch (message.getType()) {
            case NET_ERROR:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so this fragment gets no more EventBus deliveries once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUserInfo(BaseData baseData) {
        DataUtil.savaUserData(baseData, mContext);
        Constant.baseData = baseData;
        setdata();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh is called at once after the requests start, so the refresh indicator
        // closes without waiting for any answer; the views update later as each answer arrives.
        getDataFromNet();
        ViewUtils.finishRefresh(smart_refresh);
    }

    @Override
    public void getFriendList(List<BaseData> baseData) {
    }

}
