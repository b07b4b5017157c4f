/*
 * Shows one of five user lists in a single activity, choosing the fragment and the title from the
 * "userlistkey" intent extra. initData calls afterBindView, which reads the key, commits the
 * fragment, creates the two view models and then wires the listeners. Long-press ids arrive on two
 * LiveDataBus channels and open confirmation popups. Confirming one calls a view model, and the
 * observed result refreshes the visible list. A confirmed friend delete also calls the server
 * through ApiManager.deleteFriend, using the id kept in deleteId.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.model.EaseEvent;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.interfaceOrImplement.OnResourceParseCallback;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitActivity;
import com.fentenor.qingzhu.message.hyphenate.contact.fragment.ContactListFragment2;
import com.fentenor.qingzhu.message.hyphenate.contact.viewmodels.ContactBlackViewModel;
import com.fentenor.qingzhu.message.hyphenate.contact.viewmodels.ContactsViewModel;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ShowDeletePopuWindow;
import com.fentenor.qingzhu.user.view.fragment.BlackPersonListFragment;
import com.fentenor.qingzhu.user.view.fragment.FensiPersonListFragment;
import com.fentenor.qingzhu.user.view.fragment.FoucesPersonListFragment;
import com.fentenor.qingzhu.user.view.fragment.QunzuGroupListFragment;
import com.jalvino.utils.SystemUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class UserFriendListContainsActivity extends BaseInitActivity {
    ImageView ic_back;
    TextView tv_title;
    String key;
    /**
     * User id of the most recent confirmed action, set inside the popup confirm handlers; the
     * delete result observer reads it later, after the asynchronous view model call has finished,
     * so the server call targets the user who was confirmed.
     */
    String deleteId;
    /**
     * Assigned only when the key is "黑名单"; the blacklist result observer calls freshData on it.
     */
    BlackPersonListFragment blackPersonListFragment;
    /**
     * Assigned only when the key is "好友"; the server-side delete callback calls refr on it after a
     * 200 response.
     */
    ContactListFragment2 contactListFragment2;
    ContactsViewModel mViewModel;
    ContactBlackViewModel contactBlackViewModel;
    /**
     * Both popups are built lazily on first use and then reused; their confirm listener is
     * replaced on every show, so a confirm always acts on the latest user id.
     */
    ShowDeletePopuWindow showDeletePopuWindow;
    ShowDeletePopuWindow showDeletePopuWindow_lachu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_contains;
    }

    /**
     * Binds the header views and stores the intent key that afterBindView branches on, so it must
     * run before that branching. A key outside the five known values leaves the title text as the
     * layout sets it.
     */
    void initView(){
        ic_back=findViewById(R.id.ic_back);
        tv_title=findViewById(R.id.tv_title);
        Intent intent = getIntent();
        key = intent.getStringExtra("userlistkey");
        if(key.equals("好友")){
            tv_title.setText("好友");
        }else if(key.equals("关注")){
            tv_title.setText("关注");
        }else if(key.equals("粉丝")){
            tv_title.setText("粉丝");
        }else if(key.equals("群组")){
            tv_title.setText("群组");
        }else if(key.equals("黑名单")){
            tv_title.setText("黑名单");
        }
    }
    @Override
    protected void initData() {
        super.initData();
        afterBindView();
    }

    /**
     * Order matters here: initView sets key before the fragment choice, and both view models are
     * created before setclickListener observes their results.
     */
    public void afterBindView()
    {
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        initView();
        // For example, key "黑名单" puts a new BlackPersonListFragment into fl_main_fragment and
        // keeps it in the field; an unmatched key commits a transaction with no fragment in it.
        if(key.equals("好友")){
            contactListFragment2 = new ContactListFragment2();
            tr.replace(R.id.fl_main_fragment,contactListFragment2);
        }else if(key.equals("关注")){
            tr.replace(R.id.fl_main_fragment,new FoucesPersonListFragment());
        }else if(key.equals("粉丝")){
            tr.replace(R.id.fl_main_fragment,new FensiPersonListFragment());
        }else if(key.equals("群组")){
            tr.replace(R.id.fl_main_fragment,new QunzuGroupListFragment());
        }else if(key.equals("黑名单")){
            blackPersonListFragment = new BlackPersonListFragment();
            tr.replace(R.id.fl_main_fragment,blackPersonListFragment);
        }
        tr.commit();
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        mViewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
        contactBlackViewModel = new ViewModelProvider(this).get(ContactBlackViewModel.class);
        setclickListener();
    }

    /**
     * Receives EventMessage posts on the main thread; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage msgevent) {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Asks for confirmation before removing userid from the blacklist; the popup is anchored to
     * the title view.
     */
    void showLachuPop(String userid) {
        if (showDeletePopuWindow_lachu == null) {
            showDeletePopuWindow_lachu = new ShowDeletePopuWindow(this, getLayoutInflater(), "拉出黑名单", "是否拉出黑名单");
        }
        showDeletePopuWindow_lachu.setClickListener(new ShowDeletePopuWindow.ClickListener() {
            @Override
            public void confirm() {
                deleteId = userid;
                contactBlackViewModel.removeUserFromBlackList(userid);
            }
        });
        showDeletePopuWindow_lachu.showFromBottom(tv_title);
    }
    /**
     * Asks for confirmation before deleting the friend userid; the actual removal starts only in
     * confirm.
     */
    void showDeletPop(String userid) {
        if (showDeletePopuWindow == null) {
            showDeletePopuWindow = new ShowDeletePopuWindow(this, getLayoutInflater(), "删除", "是否删除当前好友");
        }
        showDeletePopuWindow.setClickListener(new ShowDeletePopuWindow.ClickListener() {
            @Override
            public void confirm() {
                deleteId = userid;
                mViewModel.deleteContact(userid);
            }
        });
        showDeletePopuWindow.showFromBottom(tv_title);
    }

    private void setclickListener() {
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Observers are tied to this activity's lifecycle; null ids on either channel are ignored
        // and open no popup.
        LiveDataBus.get()
                .with("longclickdelfriends", String.class)
                .observe(this, s -> {
                    if(s!=null){
                        showDeletPop(s);
                    }
                });
        LiveDataBus.get()
                .with("longclicklachublacklist", String.class)
                .observe(this, s -> {
                    if(s!=null){
                        showLachuPop(s);
                    }
                });
        // Blacklist removal result: on true the blacklist fragment reloads, and a "message_change"
        // event is posted so that message views listening on that channel can update.
        contactBlackViewModel.resultObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    if (data) {
                        blackPersonListFragment.freshData();
                        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                    }
                }
            });
        });
        // Friend deletion runs in two steps: the view model deletes the contact first, and only a
        // true result triggers the server call below.
        mViewModel.deleteObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    if (data) {
                        //更改服务器数据
                        ApiManager.getInstance().deleteFriend(mContext, Constant.baseData.getUserid(), deleteId, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule data, int code, String msg) {
                                super.onSuccess(data, code, msg);
                                // A 200 code reloads the friend list; any other code shows the
                                // server's message as a long toast, if one was returned. A failure
                                // only falls through to the superclass handler.
                                if (code == 200) {
                                    contactListFragment2.refr();
                                } else if (data != null && data.getMessage() != null) {
                                    ToastUtils.showLong(data.getMessage());
                                }
                            }
                            @Override
                            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                                super.onFailure(e, errorNo, strMsg);
                            }
                        });
                    }
                }
            });
        });
    }
}
