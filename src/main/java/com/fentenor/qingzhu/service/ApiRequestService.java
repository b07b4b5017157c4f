/*
 * Runs as a background service that turns LiveDataBus messages into network calls and posts the
 * results back onto the bus, usually under the request key with "success" added. onStartCommand
 * loads the saved token, opens the local DAOs and calls observe() once; observe() registers one
 * observer per request key, with the service as their LifecycleOwner, so onDestroy removes them
 * all by moving the registry to DESTROYED. Besides plain request relays, the service keeps a
 * WebSocket open with a 30-second heartbeat that reconnects on failure. It also uploads report
 * images one at a time through a Handler chain before submitting the report, refreshes a cached
 * splash video, and stores unread praise and reply counts in the local database.
 */
package com.fentenor.qingzhu.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseEvent;
import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.BaseEventBusModule;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.login.module.LoginBean;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.db.dao.AboutMeModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.InviteMessageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.MsgTypeManageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.SystemModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;
import com.fentenor.qingzhu.message.hyphenate.db.entity.MsgTypeManageEntity;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.OkHttpDownUtil;
import com.fentenor.qingzhu.tool.UploadImageUtil;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.update.module.Version;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.fentenor.qingzhu.vip.module.VipOpts;
import com.fentenor.qingzhu.vip.module.WxPayResult;
import com.jalvino.utils.view.Toasts;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * The service is its own LifecycleOwner, so the LiveData observers registered with "this" follow
 * the lifecycle states driven by hand in onStartCommand, onBind, onUnbind and onDestroy.
 */
public class ApiRequestService extends Service  implements LifecycleOwner {

    /**
     * LiveData delivers only while this registry is at least STARTED, so no observer fires before
     * the first onStartCommand. After onUnbind sends ON_STOP, the observers pause until another
     * ON_START arrives.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Assigned in onStartCommand and read later by token saving and by the splash video URL logic,
     * so those paths assume the service was started first.
     */
    SharedPreferences sharedPreferences;
    /**
     * Upload credentials returned by getOssStsToken; handler_jubao reuses them for every image
     * after the first one in the same report.
     */
    BaseData tokenData;
    /**
     * Report waiting for its images to finish uploading; handler_jubao overwrites its filePath
     * with the uploaded paths and then submits it.
     */
    JubaoModule mJubao;
    private InviteMessageDao inviteMessageDao;
    private AboutMeModuleDao aboutMeModuleDao;
    private SystemModuleDao systemModuleDao;
    /**
     * Set by the "apiwslongline" observer just before a connection thread starts; initSocket
     * appends it to the socket URL.
     */
    private String userid;
    /**
     * Null until onOpen stores the live socket. The heartbeat, observClosewebsocket and onDestroy
     * act on it only when it is non-null.
     */
    private WebSocket mWebSocket;
    /**
     * Time of the last heartbeat check. Starting at 0 makes the first check pass at once, because
     * the elapsed time then equals the current epoch time.
     */
    private long sendTime = 0L;

    /**
     * The no-argument Handler binds to the thread that builds the service, which is the main
     * thread, so heartBeatRunnable runs on the main looper.
     */
    private Handler mHandler = new Handler();
    /**
     * 30 * 1000 = 30000 ms; it is used both as the repost delay and as the minimum gap between two
     * heartbeat sends.
     */
    private final static long HEART_BEAT_RATE = 30 * 1000;//每隔30秒进行一次对长连接的心跳检测


    //    收到消息，刷新
    private MutableLiveData<String> homeUnReadObservable;

    /**
     * Runs on every startService call. The token is reloaded and the DAOs are fetched again each
     * time, but observe() registers its observers only once because of observersRegistered. The
     * return value is the Service default restart mode.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This must come before observe() so the observers registered there are active as soon as
        // values are posted.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Mode 0 is MODE_PRIVATE. The same file name must be used wherever DataUtil reads or saves
        // the token.
        sharedPreferences = this.getSharedPreferences("qingzhu", 0);
        //获取签名
        Constant.token = DataUtil.getQToken(sharedPreferences);
        //连接本地消息数据库
        initDao();
        //初始化监听
        observe();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * All three DAOs come from the same DemoDbHelper instance. checkUnreadMsg fetches its own DAOs
     * from that instance rather than using these fields.
     */
    void initDao() {
        inviteMessageDao = DemoDbHelper.getInstance(this).getInviteMessageDao();
        aboutMeModuleDao = DemoDbHelper.getInstance(this).aboutMeModuleDao();
        systemModuleDao = DemoDbHelper.getInstance(this).getSystemModuleDao();

    }
    MutableLiveData<String> liveDataTokenFail;
    /**
     * The field null check makes registration happen only once. Most register methods below use
     * the same pattern, with one LiveData field per bus key.
     */
    void outLoginObserve() {
        if (liveDataTokenFail == null) {
            liveDataTokenFail = LiveDataBus.get().with("apirequesttokenfail", String.class);
            liveDataTokenFail.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // Any posted value triggers logout, including null. Only a non-null value is
                    // shown as a toast first.
                    if(s != null){
                        ToastUtils.showLong(s);
                    }
                    // The waiting dialog is shown before logout. Its dismiss event is posted from
                    // onDestroy.
                    eventBusShowWaiting();
                    //退出登陆
                    ViewUtils.logout(ApiRequestService.this);

                }
            });
        }
    }

    //查询点赞和回复消息
    private void checkUnreadMsg() {
        //点赞评论回复消息
        Thread thPraiseComment = new Thread(new Runnable() {
            @Override
            public void run() {

                // The network call is started from a new worker thread. The reply is read as a
                // list whose element 0 is the newest praise or reply, along with the server total
                // count, and both are merged into the local AboutMeModule row.
                ApiManager.getInstance().getPraiseAndReply(ApiRequestService.this, Constant.baseData.getUserid(), 1, 1, new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule data, int codes, String message) {
                        super.onSuccess(data, codes, message);
                        // Any code other than NET_OK skips all database writes and only shows the
                        // server message.
                        if (codes == Constant.NET_OK) {
                            List<AboutMeModule> userPraiseAndReplyList = data.getInfo().getUserPraiseAndReplyList();
//                                获取服务器的总记录数，
//                                服务器最新一条比本地新的话，更新本地数据库
                            int totalCount = data.getInfo().getTotalCount();
                            MsgTypeManageDao msgTypeManageDao = DemoDbHelper.getInstance(ApiRequestService.this).getMsgTypeManageDao();


                            if (userPraiseAndReplyList.size() > 0) {
                                // Only the newest entry is stored locally. The userid is stamped
                                // on it so rows can be told apart per account.
                                AboutMeModule moduleLast = userPraiseAndReplyList.get(0);
                                moduleLast.setUserid(Constant.baseData.getUserid());

                                AboutMeModuleDao aboutMeModuleDao = DemoDbHelper.getInstance(ApiRequestService.this).aboutMeModuleDao();
                                // With no stored row the else branch below treats the whole server
                                // total as unread.
                                if (aboutMeModuleDao != null) {
                                    AboutMeModule aboutMeModule = aboutMeModuleDao.loadAboutModule();

                                    if (aboutMeModule != null) {

                                        // A row is written only when the server entry is newer
                                        // than the stored one. For example, stored bothTime 1000
                                        // with hasReadedNum 3, and server bothTime 2000 with
                                        // totalCount 10, inserts a row with unread 7 and read 3.
                                        // With equal or older times nothing is written.
                                        if (aboutMeModule.getBothTime() < moduleLast.getBothTime()) {
                                            moduleLast.setUnReadedNum(totalCount - aboutMeModule.getHasReadedNum());
                                            moduleLast.setHasReadedNum(aboutMeModule.getHasReadedNum());
                                            aboutMeModuleDao.insert(moduleLast);
                                        }
                                    } else {
                                        // No local history exists yet, so every server item counts
                                        // as unread. For example, totalCount 4 gives unReadedNum
                                        // 4.
                                        moduleLast.setUnReadedNum(totalCount);
                                        moduleLast.setUserid(Constant.baseData.getUserid());
                                        aboutMeModuleDao.insert(moduleLast);
                                    }
                                }
                            } else {
                                AboutMeModuleDao aboutMeModuleDao = DemoDbHelper.getInstance(ApiRequestService.this).aboutMeModuleDao();
                                // With an empty server list a placeholder row is stored instead.
                                // It has type -1, the current time and a fixed text, so the list
                                // shows something.
                                AboutMeModule aboutMeModule = new AboutMeModule();
                                aboutMeModule.setBothTime(System.currentTimeMillis());
                                aboutMeModule.setType(-1);
                                aboutMeModule.setContent("还没有人点赞");
                                aboutMeModule.setUserid(Constant.baseData.getUserid());
                                aboutMeModuleDao.insert(aboutMeModule);

                            }

                            // The category row always uses id 2 and the PRAISECOMMENT type name.
                            // It is written on every successful check, so repeated checks write
                            // the same id each time.
                            MsgTypeManageEntity msgTypeManageEntity = new MsgTypeManageEntity();
                            msgTypeManageEntity.setId(2);
                            msgTypeManageEntity.setType(MsgTypeManageEntity.msgType.PRAISECOMMENT.name());
                            msgTypeManageEntity.setExtField("");
                            msgTypeManageDao.insert(msgTypeManageEntity);
                            //实现未读消息提醒，
                            EaseEvent easeEvent = EaseEvent.create("notify_change", EaseEvent.TYPE.NOTIFY);
                            LiveDataBus.get().with("notify_change").postValue(easeEvent);
                        } else {
                            if (message != null) {
                                ToastUtils.showLong(message);
                            }

                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, int errorNo, String strMsg) {
                        super.onFailure(t, errorNo, strMsg);

                        // Only a non-null failure message is shown; nothing is written to the
                        // database on failure.
                        if (strMsg != null) {
                            ToastUtils.showLong(strMsg);
                        }
                    }

                });

            }
        });
        thPraiseComment.start();
    }

    /**
     * The saved URL is read on the calling thread. The download runs on a new thread and falls
     * back to Constant.VIDEO_URL when no URL has been saved under "sharevideourlkey".
     */
    private void beginDownLoadMp4() {

        String url = sharedPreferences.getString("sharevideourlkey", null);

        new Thread(new Runnable() {
            @Override
            public void run() {

                if (url != null) {
                    downFileUrl(url);
                } else {
                    downFileUrl(Constant.VIDEO_URL);
                }

            }
        }).start();

    }

    /**
     * Neither listener callback acts on the result, so callers here get no signal when the
     * download ends or fails.
     */
    private void downFileUrl(String url) {
        OkHttpDownUtil downUtil = new OkHttpDownUtil();

        String requestUrl = url;
        downUtil.getDownRequest(requestUrl, new OkHttpDownUtil.HttpDownListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response, long total, long current) {

            }
        });
    }

    /**
     * Builds a new OkHttpClient on every connect, with a read timeout of 0, which in OkHttp means
     * no timeout. That keeps an idle long-lived socket from being dropped by the client.
     */
    private void initSocket() throws Exception {

        //im长连接开启
        final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        // The user id is concatenated straight onto the configured base URL, so the base must end
        // with a slash for the path to form.
        Request request = new Request.Builder().url(App.getInstance().getSetting(App.KEY_WEBSOCKET_URL, "ws://203.0.113.10:8080/websocket/") + userid).build();

        WebSocketListener webSocketListener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // The socket becomes usable only here, on an OkHttp thread, and not when
                // newWebSocket returns.
                mWebSocket = webSocket;
                // Removing pending heartbeats before posting a new one keeps a single heartbeat
                // loop alive after reconnects, instead of one extra loop per reconnect.
                mHandler.removeCallbacks(heartBeatRunnable); //连接建立后开启心跳检测
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);

            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);

            }
        };

        // newWebSocket returns immediately, and the handshake finishes later in onOpen.
        client.newWebSocket(request, webSocketListener);
        // Shutting down this client's dispatcher executor lets its threads end once the connect
        // call completes. Each initSocket call builds a fresh client, so no other call is queued
        // on this one.
        client.dispatcher().executorService().shutdown();
        // mWebSocket still holds whatever an earlier onOpen stored, since the new connection opens
        // asynchronously. On the first connect it is null, and the heartbeat starts from onOpen
        // instead.
        if (mWebSocket != null) { //开启心跳检测
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    }

    //    第三方平台登陆
    MutableLiveData<LoginBean> liveDataBindPhoneThrid;

    /**
     * Relays a LoginBean to userBindRegister, passing its phone, openid, code and type. The
     * response module is posted to the success key whatever the code, and failures post nothing.
     */
    void bindthirdRegister() {
        if (liveDataBindPhoneThrid == null) {
            liveDataBindPhoneThrid = LiveDataBus.get().with("apirequestbindphonethird", LoginBean.class);
            liveDataBindPhoneThrid.observe(this, new Observer<LoginBean>() {
                @Override
                public void onChanged(LoginBean loginBean) {
                    if (loginBean != null) {
                        ApiManager.getInstance().userBindRegister(ApiRequestService.this, loginBean.getPhone(), loginBean.getOpenid(), loginBean.getCode(), loginBean.getType(), new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);
                                LiveDataBus.get().with("apirequestbindphonethirdsuccess", DataModule.class).postValue(module);

                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);


                            }
                        });
                    }
                }
            });
        }
    }
    MutableLiveData<Boolean> liveDataGetLable;
    //    用户标签获取
    void getLabelInfo() {
        // Only true starts a request. The response is forwarded without checking the code.
        if (liveDataGetLable == null) {
            liveDataGetLable = LiveDataBus.get().with("apirequestgetlableinfo", Boolean.class);
            liveDataGetLable.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        ApiManager.getInstance().getUserLables(ApiRequestService.this, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);

                                LiveDataBus.get().with("apirequestgetlableinfosuccess", DataModule.class).postValue(module);
                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);


                            }
                        });
                    }
                }
            });
        }
    }



    MutableLiveData<String> liveDataWechatlogin;
    /**
     * The posted string is passed to userBindInfo with type 0. On success it is also set as the
     * response openid, so receivers know which account was bound.
     */
    void weixinBindInfo() {

        if (liveDataWechatlogin == null) {
            liveDataWechatlogin = LiveDataBus.get().with("apirequestweixinlogin", String.class);
            liveDataWechatlogin.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {

                    if (s != null) {
                        ApiManager.getInstance().userBindInfo(ApiRequestService.this, s, 0, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);

                                // The new token is stored in Constant and in preferences before
                                // the success post, so screens reacting to it already send the new
                                // token.
                                Constant.token = module.getToken();
                                DataUtil.saveToken(Constant.token, sharedPreferences);
                                module.setOpenid(s);
                                LiveDataBus.get().with("apirequestweixinloginsuccess", DataModule.class).postValue(module);

                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);


                            }
                        });
                    }
                }
            });
        }
    }
    MutableLiveData<String> liveDataQQlogin;
    /**
     * Same flow as weixinBindInfo, but with type 1 and its own request and success keys.
     */
    void qqBindInfo() {

        if (liveDataQQlogin == null) {
            liveDataQQlogin = LiveDataBus.get().with("apirequestqqlogin", String.class);
            liveDataQQlogin.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    if (s != null) {
                        ApiManager.getInstance().userBindInfo(ApiRequestService.this, s, 1, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);
                                Constant.token = module.getToken();
                                DataUtil.saveToken(module.getToken(), sharedPreferences);
                                module.setOpenid(s);
                                LiveDataBus.get().with("apirequestqqloginsuccess", DataModule.class).postValue(module);

                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);


                            }
                        });
                    }
                }
            });
        }
    }

    MutableLiveData<Boolean> liveDataUserWAllET;
    //    用户钱包数据
    void getWallatdata() {
        // Unlike the other relays, a failure here is reported on the bus as well, under the "fail"
        // key with the value true.
        if (liveDataUserWAllET == null) {
            liveDataUserWAllET = LiveDataBus.get().with("apirequestuserwalletkey", Boolean.class);
            liveDataUserWAllET.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        ApiManager.getInstance().getUserWallet2(ApiRequestService.this, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);

                                LiveDataBus.get().with("apirequestuserwalletkeysuccess", DataModule.class).postValue(module);
                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);
                                LiveDataBus.get().with("apirequestuserwalletkeyfail", boolean.class).postValue(true);

                            }
                        });
                    }
                }
            });
        }
    }
    MutableLiveData<Boolean> liveDataFILLVIP;
    //    获取VIP列表
    void getVIPdata() {
        // Only true starts the request. The response is posted to the success key without checking
        // the code, and failures are silent.
        if (liveDataFILLVIP == null) {
            liveDataFILLVIP = LiveDataBus.get().with("apirequestuservipkey", Boolean.class);
            liveDataFILLVIP.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        ApiManager.getInstance().getUserVip(ApiRequestService.this, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);

                                LiveDataBus.get().with("apirequestuservipkeysuccess", DataModule.class).postValue(module);
                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);


                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * No field guard here, so each call adds another observer. observe() calls it only once.
     */
    void observClosewebsocket() {
        LiveDataBus.get().with("apiwslonglineoff", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Close code 1000 is a normal closure. Nulling the field afterwards makes the
                // heartbeat skip sending and reconnecting until a new onOpen.
                if (aBoolean && mWebSocket != null) {
                    mWebSocket.close(1000, null);
                    mWebSocket = null;
                }
            }
        });
    }

    //webSocket长连接
    class InitSocketThread extends Thread {

        /**
         * Runs initSocket off the main thread because it builds the client and request. Any
         * exception is only printed.
         */
        @Override
        public void run() {
            super.run();
            try {
                initSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ON_DESTROY makes LiveData remove every observer registered with this service. The socket is
     * closed with a normal closure, and the waiting dialog is dismissed in case a request left it
     * showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY); //服务结束，移除所有观察者
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
        }
        //停止进度框
        eventBusDissWaiting();
    }

    /**
     * Posts a BaseEventBusModule with flag 0 on the default EventBus. eventBusShowWaiting posts
     * flag 1, and the two are used in pairs around long requests in this service.
     */
    public void eventBusDissWaiting() {
        BaseEventBusModule baseEventBusModule = new BaseEventBusModule();
        baseEventBusModule.setShowOrDissmissDialog(0);
        EventBus.getDefault().post(baseEventBusModule);

    }

    public void eventBusShowWaiting() {
        BaseEventBusModule baseEventBusModule = new BaseEventBusModule();
        baseEventBusModule.setShowOrDissmissDialog(1);
        EventBus.getDefault().post(baseEventBusModule);

    }

    MutableLiveData<String> liveDataWSLOGINLINE;
    /**
     * Each non-null user id stores the id and starts a new connection thread, so posting the key
     * twice starts two connects.
     */
    void requestWebSocket() {
        if (liveDataWSLOGINLINE == null) {
            liveDataWSLOGINLINE = LiveDataBus.get().with("apiwslongline", String.class);
            liveDataWSLOGINLINE.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    if (s != null) {
                        userid = s;
                        new ApiRequestService.InitSocketThread().start();
                    }
                }
            });
        }
    }

    MutableLiveData<VipOpts> liveDataZHIFU;
    /**
     * Pay type 0 calls userWxPay and posts the WxPayResult; pay type 1 calls userAliPay and posts
     * the payResult string. Any other type is ignored, and a result is posted only when the whole
     * nested path is non-null.
     */
    void observeZhifu() {
        if (liveDataZHIFU == null) {
            liveDataZHIFU = LiveDataBus.get().with("apizhifuapikey", VipOpts.class);
            liveDataZHIFU.observe(this, new Observer<VipOpts>() {
                @Override
                public void onChanged(VipOpts s) {
                    if (s != null) {
                        if (s.getPayType() == 0) {//微信支付
                            ApiManager.getInstance().userWxPay(ApiRequestService.this, s.getOrderId(), new HttpCallback<DataModule>() {
                                @Override
                                public void onSuccess(DataModule module, int code, String message) {
                                    super.onSuccess(module, code, message);
                                    if (module != null && module.getInfo() != null && module.getInfo().getWxPayResult() != null)
                                        LiveDataBus.get().with("apizhifuapikeyweixin_success", WxPayResult.class).postValue(module.getInfo().getWxPayResult());

                                }

                                @Override
                                protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                    super.onFailure(t, errorNo, strMsg);


                                }
                            });
                        } else if (s.getPayType() == 1) {//支付宝支付
                            ApiManager.getInstance().userAliPay(ApiRequestService.this, s.getOrderId(), new HttpCallback<DataModule>() {
                                @Override
                                public void onSuccess(DataModule module, int code, String message) {
                                    super.onSuccess(module, code, message);
                                    if (module != null && module.getInfo() != null && module.getInfo().getPayResult() != null)
                                        LiveDataBus.get().with("apizhifuapikeyzhifubao_success", String.class).postValue(module.getInfo().getPayResult());

                                }

                                @Override
                                protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                    super.onFailure(t, errorNo, strMsg);

                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null, so binding gives clients no interface. The call only moves the lifecycle to
     * RESUMED.
     */
    @Override
    public IBinder onBind(Intent intent) {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return null;
    }

    /**
     * ON_STOP lowers the lifecycle to CREATED, so every bus observer stops receiving until the
     * next onStartCommand sends ON_START.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return super.onUnbind(intent);
    }

    /**
     * Null or empty URLs are ignored, so a missing server URL never clears the saved one. commit
     * writes synchronously before returning.
     */
    private void saveVideoUrlToShare(String url) {
        if (!StringUtils.isEmpty(url)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("sharevideourlkey", url);
            edit.commit();
        }
    }

    MutableLiveData<Boolean> liveDataCHECKVESION;
    /**
     * On true, fetches version info and decides whether the cached splash video must be fetched
     * again. It then posts the Version entity so a screen can show the update alert.
     */
    void checkVersion() {
        if (liveDataCHECKVESION == null) {
            liveDataCHECKVESION = LiveDataBus.get().with("apirequestcheckversion", Boolean.class);
            liveDataCHECKVESION.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        ApiManager.getInstance().checkVersion(ApiRequestService.this, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);
                                // A response without info or without a version entity skips both
                                // the video handling and the alert post.
                                if (module != null && module.getInfo() != null && module.getInfo().getUserVersionEntity() != null) {


                                    String url = sharedPreferences.getString("sharevideourlkey", null);
                                    // Example: saved "a" and server "b" saves "b" and forces a
                                    // fresh download. Saved "a" and server "a" downloads only if
                                    // the file is missing.
                                    if (url != null && module.getInfo().getUserVersionEntity().getVideoUrl() != null) {//本地存过且服务器有视频，再次比较
                                        if (!url.equals(module.getInfo().getUserVersionEntity().getVideoUrl())) {//本次发来的视频不一样，要下载
                                            saveVideoUrlToShare(module.getInfo().getUserVersionEntity().getVideoUrl());
//                                    下载新的视频刷新本地的视频
                                            checkAndDownMp4(true);
                                        } else {//检查本地是否还有视频在
                                            // Same URL: the file is left in place when it already
                                            // exists.
                                            checkAndDownMp4(false);
                                        }

                                    } else {
                                        // Reached when nothing is saved yet or the server sends no
                                        // URL. A server URL is saved when present, and the
                                        // download is forced either way, using the saved URL or
                                        // Constant.VIDEO_URL inside beginDownLoadMp4.
                                        if (module != null && module.getInfo() != null && module.getInfo().getUserVersionEntity() != null && module.getInfo().getUserVersionEntity().getVideoUrl() != null)
                                            saveVideoUrlToShare(module.getInfo().getUserVersionEntity().getVideoUrl());
//                            下载视频
                                        checkAndDownMp4(true);
                                    }

                                    // Posted after the video decision, on every valid response, so
                                    // the alert appears whether or not a download started.
                                    LiveDataBus.get().with("apirequestcheckversionshowalert", Version.class).postValue(module.getInfo().getUserVersionEntity());
                                }
                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);

                            }
                        });
                    }
                }
            });
        }
    }

    //    保存当前的位置信息
    void savePositon() {

        // Replaces the listener on the shared app location client, so location updates come here
        // from then on. Each accepted fix updates Constant.baseData and is sent to the server.
        App.getInstance().mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                // A fix is used only when both coordinates are strictly positive, so zero or
                // negative values never reach the server.
                if (longitude > 0 && latitude > 0) {
                    Constant.baseData.setLng(longitude);
                    Constant.baseData.setLat(latitude);
                    ApiManager.getInstance().getUserPosition(ApiRequestService.this, Constant.baseData.getUserid(), Constant.baseData.getLng(), Constant.baseData.getLat(), new HttpCallback<DataModule>() {
                        @Override
                        public void onSuccess(DataModule resource, int codes, String message) {
                            super.onSuccess(resource, codes, message);

                            if (codes == 200) {
                                if (resource != null) {
                                    // On success a fixed filter string is posted to
                                    // "filter_nearby" so the nearby list reloads with the new
                                    // position.
                                    LiveDataBus.get().with("filter_nearby", String.class).postValue(" ; ; ;0;0");
                                }
                            } else {
                                Toasts.show("网络出错，请稍后重试");
                            }
                        }

                        @Override
                        protected void onFailure(Throwable t, int errorNo, String strMsg) {
                            super.onFailure(t, errorNo, strMsg);
                            if (strMsg != null) {
                                Toasts.show(strMsg);
                            }

                        }
                    });
                }
            }
        });
    }

    MutableLiveData<String> liveDataDELEDYNAMIC;
//    删除动态

    void deletDynamic() {
        // Deletes the dynamic with the posted uuid for the current user. Only code 200 posts the
        // success, and failures show their message through failshow.
        if (liveDataDELEDYNAMIC == null) {
            liveDataDELEDYNAMIC = LiveDataBus.get().with("apirequestuserdeletedynamic", String.class);
            liveDataDELEDYNAMIC.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String uuid) {
                    if (uuid != null) {
                        ApiManager.getInstance().deleteDynamic(ApiRequestService.this, Constant.baseData.getUserid(), uuid, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);
                                if (code == 200) {
                                    LiveDataBus.get().with("apirequestuserdeletedynamicsuccess", DataModule.class).postValue(module);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);
                                failshow(strMsg);

                            }
                        });
                    }
                }
            });
        }
    }

    MutableLiveData<DynamicModule> liveDataUSERPRAISE;
//    动态发布点赞操作
    void praiseDynamic(){
          // Sends the praise flag and the owner id of the posted dynamic, together with the
          // current user's id, nickname and logo, so the server can record who praised.
          if(liveDataUSERPRAISE == null){
              liveDataUSERPRAISE = LiveDataBus.get().with("apirequestuserpraise", DynamicModule.class);
              liveDataUSERPRAISE.observe(this, new Observer<DynamicModule>() {
                  @Override
                  public void onChanged(DynamicModule dynamicModule) {
                      if(dynamicModule != null){
                          ApiManager.getInstance().userPraise(ApiRequestService.this, dynamicModule.getUuid(), dynamicModule.getPraise(), dynamicModule.getUserId(), Constant.baseData.getUserid(), Constant.baseData.getNickname(), Constant.baseData.getUserlogo(), new HttpCallback<DataModule>() {
                              @Override
                              public void onSuccess(DataModule module, int code, String message) {
                                  super.onSuccess(module, code, message);
                                // Only code 200 counts as a successful praise and is forwarded to
                                // the success key.
                                if(code == 200){
                                    //点赞成功
                                  LiveDataBus.get().with("apirequestuserpraisesuccess", DataModule.class).postValue(module);
                                }
                              }

                              @Override
                              protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                  super.onFailure(t, errorNo, strMsg);
                                  failshow(strMsg);

                              }
                          });
                      }
                  }
              });
          }
    }

    /**
     * Only a praise value of 1 sends a notice. The custom message carries the PRAISECOMMENT type
     * name as its event, a "praisekey" param of "1", and the sender nickname as an attribute.
     */
    void praiseNotice( DynamicModule dynamicModule){
//        点赞通知对方，
        if (dynamicModule.getPraise() == 1) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);



            message.setAttribute("praisekey", Constant.baseData.getNickname());
            message.setFrom(Constant.baseData.getUserid());
            message.setTo(dynamicModule.getUserId());

            EMCustomMessageBody messageBody = new EMCustomMessageBody(MsgTypeManageEntity.msgType.PRAISECOMMENT.name());
            Map<String, String> params = new HashMap<>();
            params.put("praisekey", "1");
            // 设置自定义event属性，
            messageBody.setParams(params);
            message.addBody(messageBody);


            // Delivery is handed to the chat manager from HyphenateHelper; nothing here waits for
            // or checks the send result.
            HyphenateHelper.getInstance().getChatManager().sendMessage(message);


        }



    }

    MutableLiveData<Boolean> liveDataUSERINFODINGSHI;
//    订阅消息，获取最新的个人信息，
    void getUserInfo(){
        // Any non-null Boolean triggers a refresh, including false.
        if(liveDataUSERINFODINGSHI == null){
            liveDataUSERINFODINGSHI = LiveDataBus.get().with("apirequestupdateserinfodingshi", Boolean.class);
            liveDataUSERINFODINGSHI.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if(aBoolean != null ){
                        diguiChaxunUserInfo();
                    }
                }
            });
        }
    }

    /**
     * Requests the profile with the current user id given both as the requester and as the target.
     * On code 200 with info, it replaces Constant.baseData as a whole and posts the new object.
     */
    void diguiChaxunUserInfo(){
        ApiManager.getInstance().getUserInfo(ApiRequestService.this, Constant.baseData.getUserid(), Constant.baseData.getUserid(), new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule data, int codes, String msg) {
                super.onSuccess(data, codes, msg);
                if (codes == 200) {
                    if(data != null && data.getInfo() != null){
                        // Replacing the shared object means later reads anywhere in the app see
                        // the server copy, including the coordinates and nickname used by other
                        // requests here.
                        Constant.baseData = data.getInfo();
                        LiveDataBus.get().with("apirequestupdateserinfodingshisuccess", BaseData.class).postValue(Constant.baseData);

                    }
                } else {

                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }

            }
        });
    }

    MutableLiveData<String> liveDataUSERSELEPAGE;
    /**
     * The posted string is the id whose page is requested. Only code 200 forwards the module to
     * the success key.
     */
    void requestme(){
        if(liveDataUSERSELEPAGE == null){
            liveDataUSERSELEPAGE = LiveDataBus.get().with("apirequestuserselfpage", String.class);
            liveDataUSERSELEPAGE.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String friendid) {
                    if(friendid != null){
                        ApiManager.getInstance().userSelfPage(ApiRequestService.this, friendid, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule module, int code, String message) {
                                super.onSuccess(module, code, message);
                                if (code == 200) {

                                    LiveDataBus.get().with("apirequestuserselfpagesuccess", DataModule.class).postValue(module);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);

                                failshow(strMsg);


                            }
                        });
                    }

                }
            });
        }

    }

    MutableLiveData<String> liveDataUPDATEPASSWORD;
    /**
     * The posted phone number is sent to updatePassword. The success post happens on every
     * onSuccess, whatever the code, so receivers must check the module themselves.
     */
    void updatePassword(){
        if(liveDataUPDATEPASSWORD == null){
            liveDataUPDATEPASSWORD = LiveDataBus.get().with("apirequestupdatepassword", String.class);
            liveDataUPDATEPASSWORD.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String phone) {
                    if(phone != null){
                        ApiManager.getInstance().updatePassword(ApiRequestService.this, phone, new HttpCallback<DataModule>() {
                            @Override
                            public void onSuccess(DataModule data, int codes, String message) {
                                super.onSuccess(data, codes, message);

                                    LiveDataBus.get().with("apirequestupdatepasswordsuccess", DataModule.class).postValue(data);



                            }

                            @Override
                            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);

                                failshow(strMsg);


                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shared failure toast for the relays above; a null message shows nothing.
     */
    void failshow(String strMsg){
        if (strMsg != null) {
            ToastUtils.showLong(strMsg);
        }
    }

    MutableLiveData<Boolean> liveDataREADMESKEY;
//    查询当前未读消息数量
    void obverCheckUnReadNum(){
        // On true, starts checkUnreadMsg only when a user id is present, which assumes
        // Constant.baseData itself is non-null here.
        if(liveDataREADMESKEY == null){
            liveDataREADMESKEY = LiveDataBus.get().with("apicheckunreadmeskey", Boolean.class);
            liveDataREADMESKEY.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if(aBoolean && Constant.baseData.getUserid() != null) {
                        checkUnreadMsg();

                    }
                }
            });
        }

    }


    MutableLiveData<Boolean> liveDataForward;
//   进入前台和后台的判断
    void observToFront(){
        // On true, re-posts true to "apicheckunreadmeskey", which leads into checkUnreadMsg
        // through obverCheckUnReadNum. Unlike that observer, it checks Constant.baseData for null
        // first.
        if(liveDataForward == null){
            liveDataForward = LiveDataBus.get().with("apirequesttellmovebackforward", Boolean.class);
            liveDataForward.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if(aBoolean){
                        if(Constant.baseData != null && Constant.baseData.getUserid() != null)
                        LiveDataBus.get().with("apicheckunreadmeskey", boolean.class).postValue(true);

                    }
                }
            });
        }
    }

    /**
     * Accumulates uploaded paths as "p1;p2;" and is emptied after each submitted report.
     */
    String upLoadImages = "";
    /**
     * Queue of local files still to upload; handler_jubao removes the head after each upload.
     */
    List<String> upLoads = new ArrayList<>();

    /**
     * Registers two report paths. "apirequestjubaodynamic" submits a report as posted.
     * "apimainhuanxinactivity" first uploads the files listed in filePath and then submits with
     * the uploaded paths.
     */
    private void observeJubaoContainsPics() {
        LiveDataBus.get().with("apirequestjubaodynamic", JubaoModule.class).observe(this, new Observer<JubaoModule>() {
            @Override
            public void onChanged(JubaoModule jubaoModule) {
                // The waiting dialog is shown even for a null module, and only postJubao dismisses
                // it.
                eventBusShowWaiting();
                    if(jubaoModule != null)
                        postJubao(jubaoModule);
            }
        });

        LiveDataBus.get().with("apimainhuanxinactivity", JubaoModule.class).observe(this, new Observer<JubaoModule>() {
            @Override
            public void onChanged(JubaoModule jubaoModule) {

                // Only reports with a non-empty filePath take the upload path; others are ignored
                // here without being submitted.
                if (jubaoModule != null && !StringUtils.isEmpty(jubaoModule.filePath)) {
                    eventBusShowWaiting();
                    mJubao = jubaoModule;
//                    首先解析地址，并保存地址
                    String[] files = jubaoModule.filePath.split(";");
                    upLoads = DataUtil.converArray2List(files);
                    //首先获取上传凭证
                    ApiManager.getInstance().getOssStsToken(ApiRequestService.this, new HttpCallback<DataModule>() {
                        @Override
                        public void onSuccess(DataModule data, int codes, String msg) {
                            super.onSuccess(data, codes, msg);
                            if (codes == 200) {
                                if(data != null && data.getInfo() != null){
                                    tokenData = data.getInfo();

                                    if(upLoads != null && upLoads.size() > 0){
                                        // Only the first file is uploaded here. handler_jubao
                                        // continues the chain one file at a time when it receives
                                        // a what 90 message.
                                        UploadImageUtil.uploadOss(tokenData,ApiRequestService.this,upLoads.get(0),handler_jubao);
                                    } else {
                                        eventBusDissWaiting();
                                    }
                                }
                            }else{
                                eventBusDissWaiting();
                                Toasts.show("网络出错，请稍后重试");
                            }
                        }

                        // Any failure to get credentials dismisses the dialog and abandons the
                        // report, leaving mJubao and the queue as they were.
                        @Override
                        protected void onFailure(Throwable t, int errorNo, String strMsg) {
                            eventBusDissWaiting();
                            super.onFailure(t, errorNo, strMsg);
                            if(strMsg != null){
                                Toasts.show(strMsg);
                            }

                        }
                    });


                }
            }
        });

    }


    /**
     * Built on the service thread, so messages arrive on the main looper in the order the uploads
     * report back.
     */
    Handler handler_jubao = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what 90 is handled, and msg.obj is taken as the uploaded file path.
            if (msg.what == 90) {

                upLoadImages = upLoadImages + msg.obj.toString() + ";";

                // Removing the head after recording its result keeps upLoads.get(0) pointing at
                // the next file to upload.
                upLoads.remove(0);
                // Continues only while files remain, credentials exist and the next entry is not
                // "testlogo". Any other case ends the chain and submits what has been uploaded so
                // far.
                if (upLoads.size() > 0 && tokenData!= null && !upLoads.get(0).equals("testlogo")) {

                    // Each upload starts only after the previous one reports back, so the order of
                    // paths in upLoadImages matches the order in filePath.
                    UploadImageUtil.uploadOss(tokenData, ApiRequestService.this, upLoads.get(0), handler_jubao);
                } else {//图片都传完了，提交举报
                    //去掉末尾多余的分号
                    upLoadImages = upLoadImages.substring(0, upLoadImages.length() - 1);

                    //最后的地址是upLoadImages
                    if(mJubao !=null){
                        // Example: uploads returning u1 and u2 build "u1;u2;", which the trailing
                        // trim turns into "u1;u2" before it is stored here.
                        mJubao.filePath = upLoadImages;
                        // Resetting the accumulator before submitting means the next report starts
                        // from an empty string.
                        upLoadImages = "";
                        postJubao(mJubao);
                    }


                }
            }
        }
    };

    /**
     * Submits the report fields with the current user id, and dismisses the waiting dialog on both
     * success and failure. For code 200, a status of 0 always toasts the message, while other
     * statuses toast it only when it is non-null.
     */
    private void postJubao(JubaoModule jubaoModule){
        ApiManager.getInstance().reportDynamic(ApiRequestService.this, Constant.baseData.getUserid(), jubaoModule.report_id, jubaoModule.uuid, jubaoModule.reportType, jubaoModule.reportInfo, jubaoModule.filePath, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule module, int code, String message) {
                super.onSuccess(module, code, message);
                eventBusDissWaiting();
                if (code == 200) {
                    if (module.getStatus() == 0) {
                        ToastUtils.showLong(module.getMessage());

                    } else {
                        if (module.getMessage() != null) {
                            ToastUtils.showLong(module.getMessage());
                        }
                    }

                }
            }

            @Override
            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                eventBusDissWaiting();
                super.onFailure(t, errorNo, strMsg);

            }
        });
    }



    /**
     * Guards observe() so repeated onStartCommand calls do not add duplicate observers, since the
     * bus keys would then trigger each request more than once.
     */
    private boolean observersRegistered = false;

    void observe() {
        if (observersRegistered) {
            return;
        }
        // Set before registering anything, so a call made during registration would also return at
        // once.
        observersRegistered = true;
        //创建状态通知收件箱
        homeUnReadObservable = new MutableLiveData<>();
        // Starts location reporting at the same point as the bus observers, though it listens to
        // the location client rather than the bus.
        savePositon();
//        删除动态
        deletDynamic();
//        发布点赞操作
        praiseDynamic();
//        请求我的动态列表
        requestme();
//        长连接执行
        requestWebSocket();
//        主动断开长连接
        observClosewebsocket();
//        版本更新信息
        checkVersion();
//        用户钱包数据
        getWallatdata();
//        vip数据
        getVIPdata();

//        修改密码
        updatePassword();

//        微信登陆绑定
        weixinBindInfo();

//        获取标签数据
        getLabelInfo();
//        qq登陆绑定
        qqBindInfo();
//        第三方登陆绑定手机号码
        bindthirdRegister();
//        支付验证
        observeZhifu();
//        查询当前未读消息数量
        obverCheckUnReadNum();
//        进入前台和后台的判断广播
        observToFront();

        //token过期预警
        outLoginObserve();

        //获取个人信息
        getUserInfo();


        //举报其他用户
        observeJubaoContainsPics();

        // Fetches a brief of dynamics for the posted user id. On code 200 it stamps that id onto
        // the response, so receivers can tell which profile the reply belongs to.
        LiveDataBus.get().with("apirequestdynamicpics", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String userid) {
                if(userid != null){
                    ApiManager.getInstance().getDynamicBrief(ApiRequestService.this, userid, new HttpCallback<DataModule>() {
                        @Override
                        public void onSuccess(DataModule module, int code, String message) {
                            super.onSuccess(module, code, message);
                            if (code == 200) {
                            module.setUserid(userid);
                                LiveDataBus.get().with("apirequestdynamicpicssuccess", DataModule.class).postValue(module);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable t, int errorNo, String strMsg) {
                            super.onFailure(t, errorNo, strMsg);
                            failshow(strMsg);
                        }
                    });
                }
            }
        });

//        意见反馈
        LiveDataBus.get().with("apirequestfadback", JubaoModule.class).observe(this, new Observer<JubaoModule>() {
            @Override
            public void onChanged(JubaoModule jubaoModule) {
                if(jubaoModule != null){
                    // Feedback reuses JubaoModule but sends its reportType, reportInfo and
                    // filePath directly, without the image upload chain used for reports.
                    ApiManager.getInstance().userFeedback(ApiRequestService.this, jubaoModule.reportType, jubaoModule.reportInfo, jubaoModule.filePath, new HttpCallback<DataModule>() {
                        @Override
                        public void onSuccess(DataModule module, int code, String message) {
                            super.onSuccess(module, code, message);
                            if (code == 200) {
                                LiveDataBus.get().with("apirequestfadbacksuccess", DataModule.class).postValue(module);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable t, int errorNo, String strMsg) {
                            super.onFailure(t, errorNo, strMsg);
                            failshow(strMsg);
                        }
                    });
                }
            }
        });





    }

    /**
     * The splash video lives in the app's external cache as "splash.mp4". An existing file is kept
     * unless a refresh is requested, and a missing file always triggers a download.
     */
    void checkAndDownMp4(boolean shuaixinwenjian) {
        File file = new File(App.getInstance().getExternalCacheDir() + File.separator + "splash.mp4");
        if (file.exists()) {//防止多次下载
            if(shuaixinwenjian){//更新了，删除
                // Deleting the file and creating an empty one marks the download as in progress,
                // so a later call without refresh sees the file and does not start a second
                // download.
                file.delete();
                try {
                    file.createNewFile(); //创建
                    beginDownLoadMp4();
                } catch (IOException e) {
                    // If the placeholder cannot be created, no download starts for this refresh.
                    e.printStackTrace();
                }
            }
        } else {
            beginDownLoadMp4();
        }
    }


    /**
     * Heartbeat loop on mHandler. Every 30 s it sends an empty text frame, and when the send is
     * refused it cancels the socket and reconnects on a new thread.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // With a 30000 ms repost delay the gap is normally just at or over the limit. A run
            // that comes early, for example from a second post in onOpen, skips the send and only
            // reschedules.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                boolean isSuccess = false;//判断消息是否发送成功（true or false）就知道有没有断开
                if (mWebSocket != null) {
                    // OkHttp's send returns false when the frame cannot be queued, such as after
                    // the socket has closed or failed, so false is read as a dropped connection.
                    isSuccess = mWebSocket.send("");//发送一条空消息来检测，判定长连接是否断开
                    if (!isSuccess) {
                        //说明断了
                        mHandler.removeCallbacks(heartBeatRunnable);
                        // cancel drops the old socket at once. The new connection replaces
                        // mWebSocket only when its onOpen runs.
                        mWebSocket.cancel();
                        new ApiRequestService.InitSocketThread().start();

                    } else {
                        Log.d("serviceddd", "heart normal");
                    }

                }
                // The final postDelayed reschedules this runnable even after removeCallbacks
                // above. onOpen of the new connection removes and reposts it, so a single loop
                // remains.
                sendTime = System.currentTimeMillis();
            }

            //每隔30秒进行一次对长连接的心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }

    };

    /**
     * Returns the hand-driven registry that every observe(this, ...) call above is tied to.
     */
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }
}
