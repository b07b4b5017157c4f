/*
 * Lets the user buy or renew VIP. afterBindView builds two selectable lists, one for recharge
 * tiers and one for the two payment methods. It then asks another component to load the user's VIP
 * data by posting on "apirequestuservipkey", and meanwhile fills the header from the cached
 * Constant.baseData. The loaded data arrives on "apirequestuservipkeysuccess" and fills the tiers,
 * refreshes the header and picks a default order id. Tapping the bottom bar posts a VipOpts on
 * "apizhifuapikey"; the WeChat or Alipay reply then launches PayUtil. A success from Alipay or
 * another source on "pay_success" re-requests the data after two seconds.
 */
package com.fentenor.qingzhu.vip.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.PayUtil;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.vip.adapter.SelectMoneyAboutAdapter;
import com.fentenor.qingzhu.vip.module.MoneyAboutModule;
import com.fentenor.qingzhu.vip.module.VipOpts;
import com.fentenor.qingzhu.vip.module.WxPayResult;
import com.jalvino.utils.ACache;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.image.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@LayoutInject(getLayout = R.layout.activity_fill_vip)
public class FillVipActivity extends BaseActivityFullScreen {
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.recyl_select_fill_contents)
    RecyclerView recyl_select_fill_contents;
    @BindView(R.id.recyl_select_pay)
    RecyclerView recyl_select_pay;

    @BindView(R.id.tv_jiaoyijilu)
    TextView tv_jiaoyijilu;

    @BindView(R.id.lin_fill_vip)
    LinearLayout lin_fill_vip;

    @BindView(R.id.tv_bottom_btntext)
    TextView tv_bottom_btntext;

    @BindView(R.id.image_one_big)
    ImageView image_one_big;

    @BindView(R.id.tv_time_or_novipshow)
    TextView tv_time_or_novipshow;

    @BindView(R.id.tv_nickanme)
    TextView tv_nickanme;
    @BindView(R.id.image_vips)
    ImageView image_vips;


    SelectMoneyAboutAdapter selectMoneyAboutAdapter_fillcontents;
    SelectMoneyAboutAdapter selectMoneyAboutAdapter_pay;

    /**
     * Overwritten with the pay adapter's selection on every bottom-bar click, so the starting
     * value is never what decides the payment path.
     */
    private int selectpay = 1;


    /**
     * Set to the first tier's id when data loads, then re-read from the selected tier on each
     * click. While it is null, both pay methods refuse with a toast.
     */
    String orderid;


    /**
     * 本次不是vip时
     */
    String notVipShow = "你还不是尊贵的VIP会员，请开通会员";


    //获取充值档位等数据
    List<MoneyAboutModule> getContentsData(DataModule dataModule) {
        // Builds one row per VipOpts, copying title, price, old price and order id. Three options
        // give three rows in the same order, so an adapter position indexes the matching option.
        // If userVip or its list is null or empty, the result is empty, but dataModule.getInfo()
        // must itself be non-null.
        List<MoneyAboutModule> moneyAboutModuleList = new ArrayList<>();
        MoneyAboutModule userVip=dataModule.getInfo().getUserVip();
        if (userVip!=null&&userVip.getUserVipOptsList()!=null&&userVip.getUserVipOptsList().size()>0){
            for (int i = 0; i < userVip.getUserVipOptsList().size(); i++) {
                MoneyAboutModule moneyAboutModule = new MoneyAboutModule();
                VipOpts vipOpts=userVip.getUserVipOptsList().get(i);
                moneyAboutModule.setTitle(vipOpts.getTitle());
                moneyAboutModule.setMonynum(vipOpts.getPrice());
                moneyAboutModule.setOldmoney(vipOpts.getOldPrice());
                moneyAboutModule.setOrderId(vipOpts.getOrderId());
                moneyAboutModuleList.add(moneyAboutModule);
            }
        }
        return moneyAboutModuleList;
    }


    //方式0是微信，1是支付宝
    List<MoneyAboutModule> getPayData() {
        List<MoneyAboutModule> moneyAboutModuleList = new ArrayList<>();
        // Row i gets paytype i, which gives row 0 WeChat and row 1 Alipay. The click handler uses
        // the selected position directly as the pay type, so this order must match PAY_WECHAT and
        // PAY_ZHIFUBAO.
        for (int i = 0; i < 2; i++) {
            MoneyAboutModule moneyAboutModule = new MoneyAboutModule();
            moneyAboutModule.setPaytype(i);
            moneyAboutModuleList.add(moneyAboutModule);
        }
        return moneyAboutModuleList;
    }

    void setRecycle(RecyclerView recyclerView, SelectMoneyAboutAdapter selectMoneyAboutAdapte) {
        recyclerView.setLayoutManager(ViewUtils.getFlexManager(this));
        recyclerView.setAdapter(selectMoneyAboutAdapte);
    }

    @Override
    public void afterBindView() {
        // Paired with the unregister in onDestroy. The bus needs at least one @Subscribe method on
        // this class to accept the registration, which the empty refresh method provides.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        selectMoneyAboutAdapter_fillcontents = new SelectMoneyAboutAdapter(2);
        selectMoneyAboutAdapter_pay = new SelectMoneyAboutAdapter(1);
        setRecycle(recyl_select_fill_contents, selectMoneyAboutAdapter_fillcontents);
        setRecycle(recyl_select_pay, selectMoneyAboutAdapter_pay);
        //通知Viewmodule进行api请求
        LiveDataBus.get().with("apirequestuservipkey", boolean.class).postValue(true);
        // The method list is fixed and filled at once, while the tier list stays empty until the
        // response observer fills it.
        selectMoneyAboutAdapter_pay.setData(getPayData());
        setclickListener();
        // The header is first drawn from cached login data so it is not blank. The response
        // observer later repaints it from fresh data.
        ImageLoader.load(image_one_big, Constant.baseData.getUserlogo(), 100, 100);
        if (Constant.baseData.getVip() != 1) {
            image_vips.setVisibility(View.GONE);
            tv_nickanme.setTextColor(getResources().getColor(R.color.black_loading));
            tv_time_or_novipshow.setText(notVipShow);
        } else {
            tv_nickanme.setTextColor(getResources().getColor(R.color.qingzhu_color_vip));
            image_vips.setVisibility(View.VISIBLE);
            tv_time_or_novipshow.setText("到期时间:");
        }
        tv_nickanme.setText(Constant.baseData.getNickname());
        ACache.get(this).put("checkeyredpointvip","1");
    }


    /**
     * Has an empty body; it exists so that EventBus registration of this activity succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {

    }


    @Override
    public void onDestroy() {
        // Unregistering stops the bus from delivering to, or holding on to, a finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击事件监听
     */
    private void setclickListener() {

        //观察userdata请求结果
        LiveDataBus.get().with("apirequestuservipkeysuccess", DataModule.class).observe(this, new Observer<DataModule>() {
            @Override
            public void onChanged(DataModule dataModule) {
                // Loading is dismissed even for a null result, so the spinner shown after a
                // payment always ends when a response arrives.
                dismissLoading();
                if (dataModule != null) {
                    selectMoneyAboutAdapter_fillcontents.setData(getContentsData(dataModule));
                    selectMoneyAboutAdapter_fillcontents.notifyDataSetChanged();
                    // Fresh vip == 1 switches to the member header and the "续费会员" button. Any
                    // other value restores the non-member text and "开通".
                    if (dataModule.getInfo().getUserVip().getVip()==1){
                        tv_time_or_novipshow.setText("到期时间:"+dataModule.getInfo().getUserVip().getVipDuedate());
                        image_vips.setVisibility(View.VISIBLE);
                        tv_nickanme.setTextColor(getResources().getColor(R.color.qingzhu_color_vip));
                        tv_bottom_btntext.setText("续费会员");
                    }else {
                        tv_time_or_novipshow.setText(notVipShow);
                        image_vips.setVisibility(View.GONE);
                        tv_nickanme.setTextColor(getResources().getColor(R.color.black_loading));
                        tv_bottom_btntext.setText("开通");
                    }

                    // Defaults the order id to the first tier so a payment has a target before the
                    // user taps one. The click handler recomputes it anyway.
                    if (selectMoneyAboutAdapter_fillcontents.mDataList.size() > 0) {
                        orderid = selectMoneyAboutAdapter_fillcontents.mDataList.get(0).getOrderId();
                    }
                }
            }
        });

        tv_jiaoyijilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加交易记录
                ToastUtils.showLong("添加交易记录");
            }
        });

        lin_fill_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectMoneyAboutAdapter_pay != null && selectMoneyAboutAdapter_fillcontents != null) {
                    // The selected method position is the pay type itself, 0 or 1, as laid out by
                    // getPayData.
                    selectpay = selectMoneyAboutAdapter_pay.getSelect();
                    int select = selectMoneyAboutAdapter_fillcontents.getSelect();
                    // An index outside the list, such as -1 when nothing is chosen, or a null list
                    // gives a null orderid, which the pay methods reject. With three tiers and
                    // select == 1, the second tier's orderId is used.
                    orderid = selectMoneyAboutAdapter_fillcontents.mDataList != null && select >= 0 && select < selectMoneyAboutAdapter_fillcontents.mDataList.size()
                            ? selectMoneyAboutAdapter_fillcontents.mDataList.get(select).getOrderId() : null;
                    //0 是微信，1是支付宝
                    switch (selectpay) {
                        // A selection other than 0 or 1 matches neither case, and the click does
                        // nothing.
                        case PAY_WECHAT:
                            laquWechaApi();
                            break;
                        case PAY_ZHIFUBAO:
                            laquZhifubaoApi();
                            break;
                    }


                }

            }
        });


        // Receives the prepay data for the WeChat request that laquWechaApi posted. A null value
        // leaves the loading indicator showing.
        LiveDataBus.get().with("apizhifuapikeyweixin_success", WxPayResult.class).observe(this, new Observer<WxPayResult>() {
            @Override
            public void onChanged(WxPayResult result) {
                if (result != null) {
                    dismissLoading();
                    PayUtil.wechatPay(FillVipActivity.this, result.getAppid(), result.getPartnerid()
                            , result.getPrepayid(), result.getNoncestr(), result.getTimestamp(), "Sign=WXPay", result.getSign());

                }

            }
        });

        // Receives the signed Alipay order string. The Alipay outcome comes back later through
        // handler_zhifubao, not through this observer.
        LiveDataBus.get().with("apizhifuapikeyzhifubao_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderstring) {
                if (orderstring != null) {
                    dismissLoading();
                    PayUtil.zhifuBaoPay(FillVipActivity.this, orderstring, handler_zhifubao);
                }

            }
        });


        //观察到支付成功的消息，再次请求数据
        LiveDataBus.get().with("pay_success", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Shows loading, waits 2000 ms, marks the cached user as VIP, then re-requests the
                // data. The repeat response dismisses the loading indicator and repaints the
                // header. A false value is ignored.
                if (aBoolean) {
                    showLoading();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //设置成会员
                            Constant.baseData.setVip(1);
                            LiveDataBus.get().with("apirequestuservipkey", boolean.class).postValue(true);
                        }
                    }, 2000);

                }

            }
        });

    }


    // 支付宝充值接口请求
    void laquZhifubaoApi() {
        // Shows loading and posts the order on "apizhifuapikey" with pay type 1. The reply arrives
        // on "apizhifuapikeyzhifubao_success", whose observer dismisses the loading indicator.
        if (orderid != null) {
            showLoading();
            VipOpts vipOpts = new VipOpts();
            vipOpts.setOrderId(orderid);
            vipOpts.setPayType(PAY_ZHIFUBAO);
            LiveDataBus.get().with("apizhifuapikey", VipOpts.class).postValue(vipOpts);
        } else {
            ToastUtils.showLong("orderid是空的");
        }
    }

    // 微信充值接口请求
    void laquWechaApi() {
        // Same as the Alipay request but with pay type 0. The reply arrives on
        // "apizhifuapikeyweixin_success".
        if (orderid != null) {
            showLoading();
            VipOpts vipOpts = new VipOpts();
            vipOpts.setOrderId(orderid);
            vipOpts.setPayType(PAY_WECHAT);
            LiveDataBus.get().with("apizhifuapikey", VipOpts.class).postValue(vipOpts);
        } else {
            ToastUtils.showLong("orderid是空的");
        }
    }


    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    /**
     * These must equal the paytype values from getPayData, because the click switch compares the
     * adapter position against them.
     */
    private static final int PAY_WECHAT = 0;
    private static final int PAY_ZHIFUBAO = 1;
    /**
     * Created while the activity is being constructed, so it is bound to the main thread's looper,
     * and its toasts and bus posts run there.
     */
    Handler handler_zhifubao = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the Alipay result message is handled. Its obj is read as the string map of the
            // Alipay result.
            if (msg.what == Constant.HANDLE_MESSGAE_ZHIFUBAO_PAY) {
                Map<String, String> map = (Map<String, String>) msg.obj;
                // When resultStatus is missing, or the map is null, nothing happens, with no toast
                // and no refresh.
                if (map != null && map.get("resultStatus") != null) {
                    // "9000" means the Alipay payment succeeded and triggers the delayed refresh.
                    // "6001" means the user cancelled. Every other status is reported as a failed
                    // payment.
                    if ("9000".equals(map.get("resultStatus"))) {
                        //支付宝支付成功
                        LiveDataBus.get().with("pay_success", boolean.class).postValue(true);
                    } else if ("6001".equals(map.get("resultStatus"))) {
                        ToastUtils.showLong("取消支付");
                    } else {
                        ToastUtils.showLong("支付失败");
                    }
                }


            }
        }
    };
}
