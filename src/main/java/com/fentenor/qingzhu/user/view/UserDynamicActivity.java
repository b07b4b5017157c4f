/*
 * Shows one user's profile header and a paged, pull-to-refresh list of that user's posts;
 * startlocal opens it with the user id under the "intentdatastring" extra. afterBindView reads
 * that id and asks UserGetUserInfoPresenter for the header data, which returns through
 * getUserInfo. Half a second later it asks UserDynamicActivityPresenter for page 1, which returns
 * through getList. Post actions (report, share, options, delete, praise) arrive as LiveDataBus
 * keys observed in setlistener and open popups; after a delete or praise succeeds, page is reset
 * to 1 and the list reloads. EventBus messages show or hide the loading dialog between
 * registration in afterBindView and unregistration in onDestroy.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.BaseEventBusModule;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.base.tool.SmartRefreshUtil;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.main.view.DynamicDetailActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.ShowDeletePopuWindow;
import com.fentenor.qingzhu.user.adapter.UserDynamicAdapter;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.fentenor.qingzhu.user.presenter.IUserDynamicActivityContract;
import com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract;
import com.fentenor.qingzhu.user.presenter.UserDynamicActivityPresenter;
import com.fentenor.qingzhu.user.presenter.UserGetUserInfoPresenter;
import com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment;
import com.fentenor.qingzhu.user.view.popview.ShowSelectOpsPopuWindow;
import com.fentenor.qingzhu.user.view.popview.ShowSharePopuWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked BindView are filled from this layout by UserDynamicActivity_ViewBinding and set
 * back to null by its unbind.
 */
@LayoutInject(getLayout = R.layout.activity_user_dynamic_host)
  public  class UserDynamicActivity extends BaseActivityFullScreen implements IUserDynamicActivityContract.Iview, OnRefreshListener, OnLoadMoreListener, IUserGetUserInfoContract.Iview {

    @BindView(R.id.rel_back)
    RelativeLayout rel_back;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.view_meng)
    View view_meng;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.image_background)
    ImageView image_background;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_nickanme)
    TextView tv_nickanme;

    @BindView(R.id.image_vips)
    ImageView image_vips;
    @BindView(R.id.tv_personwords)
    AppCompatTextView tv_personwords;
    @BindView(R.id.tv_from_location)
    TextView tv_from_location;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;
    @BindView(R.id.tv_userid)
    TextView tv_userid;

    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;

    @BindView(R.id.lin_timcontins)
    LinearLayout lin_timcontins;


    /**
     * Null until getUserInfo delivers the header data, so the avatar click listener checks it
     * before use.
     */
    BaseData userInfo;

    /**
     * Created at field initialisation with this activity as its view; its list results come back
     * through getList and its praise results through userPraiseSuccess.
     */
    UserDynamicActivityPresenter  userDynamicActivityPresenter =new UserDynamicActivityPresenter(this);

    /**
     * Its results come back through getUserInfo and getFriendList on this activity.
     */
    UserGetUserInfoPresenter userGetUserInfoPresenter=new UserGetUserInfoPresenter(this);



    /**
     * Id of the user whose profile is shown, read from the intent. Every getDynamicList call sends
     * it. If the extra is missing it stays null, and afterBindView then makes no request and sets
     * no adapter.
     */
    String uesrid;

    /**
     * Uses the same "intentdatastring" key that afterBindView reads back.
     */
    public static void startlocal(Context context,String uesrid) {
        Intent intent = new Intent(context, UserDynamicActivity.class);
        intent.putExtra("intentdatastring", uesrid);
        context.startActivity(intent);
    }


    /**
     * Returns no back icon; back navigation is wired to the rel_back click in setlistener.
     */
    @Override
    protected ImageView initIcBack() {
        return null;
    }



    /**
     * Fills the header from BaseData. An empty background URL falls back to a bundled drawable,
     * and an empty info text hides tv_personwords. vip equal to 1 shows the badge and the vip name
     * colour; any other value hides the badge and uses the black colour. The avatar loads at
     * 100x100 only when its URL is non-empty, so otherwise img_head keeps whatever it showed
     * before. lin_timcontins is hidden on every call.
     */
    void setHead(BaseData basesData) {

        if (!StringUtils.isEmpty(basesData.getBackgroundImage())){
            ImageLoader.load(image_background, basesData.getBackgroundImage());
        }else {
            ImageLoader.load(image_background, R.drawable.qingzhu);
        }

        tv_nickanme.setText(basesData.getNickname());

        if (!StringUtils.isEmpty(basesData.getInfo())) {
            tv_personwords.setText(basesData.getInfo());
            tv_personwords.setVisibility(View.VISIBLE);
        } else {
            tv_personwords.setVisibility(View.GONE);
        }
        lin_timcontins.setVisibility(View.GONE);

        if (basesData.getVip() != 1) {
            image_vips.setVisibility(View.GONE);
            tv_nickanme.setTextColor(tv_nickanme.getResources().getColor(R.color.black_loading));
        } else {
            image_vips.setVisibility(View.VISIBLE);
            tv_nickanme.setTextColor(tv_nickanme.getResources().getColor(R.color.qingzhu_color_vip));
        }


        if (!StringUtils.isEmpty(basesData.getUserlogo())) {
            ImageLoader.load(img_head, basesData.getUserlogo(),100,100);
        }


    }


    @Override
    public void afterBindView() {

        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        smart_refresh_layout.setOnRefreshListener(this);
        smart_refresh_layout.setOnLoadMoreListener(this);

        uesrid = getIntent().getStringExtra("intentdatastring");
        if (uesrid!=null){
            // The second argument is the signed-in user's id from Constant.baseData, sent
            // alongside the viewed user's id.
            userGetUserInfoPresenter.getUserInfo(uesrid,Constant.baseData.getUserid());

            recycleView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is attached before the delayed list request runs, so getList always has
            // an adapter to pass to SmartRefreshUtil.
            userDynamicAdapter = new UserDynamicAdapter(uesrid);
            recycleView.setAdapter(userDynamicAdapter);
            tv_userid.setText("ID:"+uesrid);

            // The first page request is posted to run on the main thread 500 ms after setup, not
            // immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    userDynamicActivityPresenter.getDynamicList(uesrid, Constant.baseData.getLng(), Constant.baseData.getLat(), page, pageSize);
                }
            }, 500);

            if (userDynamicAdapter!=null){
                // Tapping a post opens DynamicDetailActivity with that post's uuid under the same
                // "intentdatastring" key.
                userDynamicAdapter.setOnItemClickListener(new OnItemClickListener<DynamicModule>() {
                    @Override
                    public void onItemClick(DynamicModule dynamicModule, int position) {
                        Intent intent = new Intent(UserDynamicActivity.this, DynamicDetailActivity.class);
                        intent.putExtra("intentdatastring", dynamicModule.getUuid());
                        startActivity(intent);
                    }
                });
            }
        }
        // Runs whether or not uesrid was present, so the bus observers and click listeners are
        // always installed.
        setlistener();

    }

    /**
     * Set only when uesrid is non-null; getList hands it to SmartRefreshUtil.
     */
    UserDynamicAdapter userDynamicAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                    if (resultList != null && resultList.size() > 0) {
                        List<String> dd = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {

                            if (resultList.get(i).getAndroidQToPath() != null) {
                                dd.add(resultList.get(i).getAndroidQToPath());
                            } else {
                                dd.add(resultList.get(i).getCompressPath());
                            }
                        }
                        LiveDataBus.get().with("jubaoselectpics", List.class).postValue(dd);

                    }
                    break;

            }
        }
    }



    ShowJubaoDialogFragment showJubaoDialogFragment;

    /**
     * Builds a new dialog fragment on each call. It passes report_id, the string "1" under
     * "intentdataint" (a string, not an int), and the post uuid, and uses the class name as the
     * fragment tag.
     */
    void showJubaoPop(JubaoModule jubaoModule ){

        showJubaoDialogFragment = new ShowJubaoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intentdatastring",jubaoModule.report_id);

        bundle.putString("intentdataint","1");
        bundle.putString("intentdatastring2",jubaoModule.uuid);

        showJubaoDialogFragment.setArguments(bundle);
        showJubaoDialogFragment.show(getSupportFragmentManager(), ShowJubaoDialogFragment.class.getName());

    }

    ShowSelectOpsPopuWindow showSelectOpsPopuWindow;
    ShowDeletePopuWindow showDeletePopuWindow;
    ShowSharePopuWindow showSharePopuWindow;

    /**
     * Builds a new confirm popup on each call, dimming through view_meng and anchored at rel_back.
     * On confirm it shows loading and posts the uuid on "apirequestuserdeletedynamic"; the loading
     * is dismissed by the "apirequestuserdeletedynamicsuccess" observer.
     */
    void showDeletPop( String uuid) {
        showDeletePopuWindow = new ShowDeletePopuWindow(this, getLayoutInflater(), "确定", "是否删除当前动态");
        showDeletePopuWindow.setClickListener(new ShowDeletePopuWindow.ClickListener() {
            @Override
            public void confirm() {
                showLoading();
                LiveDataBus.get().with("apirequestuserdeletedynamic",String.class).postValue(uuid);
            }
        });
        showDeletePopuWindow.viewmeng = view_meng;
        showDeletePopuWindow.showFromBottom(rel_back);
    }


    /**
     * The popup is created once and reused. The third flag is true when the post's userid equals
     * the signed-in user's id and the fourth is its negation, so exactly one of the two is true.
     * userid must be non-null because equals is called on it.
     */
    void showSelectOpsPopuWindow( String uuid,View v,String userid) {
        if (showSelectOpsPopuWindow==null){
            showSelectOpsPopuWindow = new ShowSelectOpsPopuWindow(mContext, getLayoutInflater(), 1);
        }

        showSelectOpsPopuWindow.viewmeng = view_meng;

        showSelectOpsPopuWindow.setShowDeletAndJubao(uuid,  userid,userid.equals(Constant.baseData.getUserid()), !userid.equals(Constant.baseData.getUserid()));

        showSelectOpsPopuWindow.showFromBottom(v);

    }



    /**
     * Created once; view_meng is set only at creation and the popup is always anchored at
     * tv_nickanme.
     */
    void showSharePop( ) {
        if (showSharePopuWindow==null){
            showSharePopuWindow = new ShowSharePopuWindow(this, getLayoutInflater());
            showSharePopuWindow.viewmeng = view_meng;
        }

        showSharePopuWindow.showFromBottom(tv_nickanme);
    }



    /**
     * Each observer is bound to this activity's lifecycle through observe(this, ...). Null
     * payloads are ignored by every handler except the praise one.
     */
    private void setlistener(){
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // user info arrives asynchronously
                if (userInfo != null) {
                    ImageUtils.selectOnt(img_head,userInfo.getUserlogo(),mContext);
                }


            }
        });

        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        LiveDataBus.get().with("userdynamicjubaokey", JubaoModule.class).observe(this, new Observer<JubaoModule>() {
            @Override
            public void onChanged(JubaoModule jubaoModule) {
                if (jubaoModule != null) {
                    showJubaoPop(jubaoModule);
                }
            }
        });


        LiveDataBus.get().with("userdynamicshowsharekey", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    showSharePop();
                }
            }
        });

        LiveDataBus.get().with("dynamicshowposelctops", DynamicModule.class).observe(this, new Observer<DynamicModule>() {
            @Override
            public void onChanged(DynamicModule module) {
                if (module != null) {
                    // The options popup is anchored at rel_back, not at the tapped item.
                    showSelectOpsPopuWindow(module.getUuid(), rel_back,module.getUserId());
                }
            }
        });
        LiveDataBus.get().with("showdeletedynamic", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {

                    showDeletPop(s);
                }
            }
        });

        LiveDataBus.get().with("apirequestuserdeletedynamicsuccess", DataModule.class).observe(this, new Observer<DataModule>() {
            @Override
            public void onChanged(DataModule module) {
                // Loading is dismissed at once. 500 ms later, status 0 resets to page 1, reloads
                // the list and toasts the message; any other status only toasts. A null module
                // does nothing beyond the dismiss.
                dismissLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (module != null) {
                            if (module.getStatus() == 0) {
                                page=1;
                                userDynamicActivityPresenter.getDynamicList(uesrid, Constant.baseData.getLng(), Constant.baseData.getLat(), page, pageSize);

                                ToastUtils.showLong(module.getMessage());
                            } else {
                                ToastUtils.showLong(module.getMessage());
                            }
                        }
                    }
                }, 500);
            }
        });
        //点赞
        LiveDataBus.get().with("apirequestuserpraisesuccess", DataModule.class).observe(this, new Observer<DataModule>() {
            @Override
            public void onChanged(DataModule module) {
                // Reloads page 1 for any emitted value, including null, without looking at the
                // module's status.
                page=1;
                userDynamicActivityPresenter.getDynamicList(uesrid, Constant.baseData.getLng(), Constant.baseData.getLat(), page, pageSize);
            }
        });


    }


    @Subscribe
    public void onMessageEvent(BaseEventBusModule module) {
        if (module != null) {
            if (module.getShowOrDissmissDialog() == 1) {
                showLoading("");
            } else {
                dismissLoading();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Also clears the shared AlertDialog instance when this activity is destroyed.
        AlertDialog.getInstance().clear();
    }




    @Override
    public Context getContext() {
        return this;
    }



    @Override
    public void getList(List<DynamicModule> list) {
        // On page 1 an empty list shows rel_nodata and still passes through SmartRefreshUtil. An empty
        // later page goes straight to setList, so the no-data view only changes on page 1. list
        // must not be null.
        if (page==1){

            if (list.size()==0){
                recycleView.setVisibility(View.GONE);
                rel_nodata.setVisibility(View.VISIBLE);
                SmartRefreshUtil.setList(smart_refresh_layout,list,page,null,userDynamicAdapter );
            }else{
                recycleView.setVisibility(View.VISIBLE);
                rel_nodata.setVisibility(View.GONE);
                SmartRefreshUtil.setList(smart_refresh_layout,list,page,null,userDynamicAdapter );
            }
        }else{
            SmartRefreshUtil.setList(smart_refresh_layout,list,page,null,userDynamicAdapter );

        }

    }

    @Override
    public void userPraiseSuccess(int type) {
        if (type==1) {
            ToastUtils.showLong("点赞成功");
        } else {
            ToastUtils.showLong("取消点赞成功");
        }
         page=1;
        userDynamicActivityPresenter.getDynamicList(uesrid, Constant.baseData.getLng(), Constant.baseData.getLat(), page, pageSize);

    }


    @Override
    public void getUserInfo(BaseData userInfo) {
      // Stored before setHead so the avatar click listener can open the full logo.
      this.userInfo=userInfo;
        setHead(userInfo);
    }

    @Override
    public void getFriendList(List<BaseData> list) {

    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page+=1;
        userDynamicActivityPresenter.getDynamicList(uesrid, Constant.baseData.getLng(), Constant.baseData.getLat(), page, pageSize);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        userDynamicActivityPresenter.getDynamicList(uesrid, Constant.baseData.getLng(), Constant.baseData.getLat(), page, pageSize);

    }


}
