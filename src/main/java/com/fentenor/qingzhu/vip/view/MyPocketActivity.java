/*
 * Shows the user's wallet balance, a list of purchase options and two payment methods, and starts
 * a payment for the chosen option. Work moves through LiveDataBus keys: afterBindView posts a
 * wallet request, and the success observer fills the option list and balance. The pay button posts
 * a VipOpts on "apizhifuapikey", and the wechat or zhifubao result observer passes the reply to
 * PayUtil. For zhifubao, handler_zhifubao turns the returned status into a "pay_success" post,
 * which re-requests the wallet two seconds later. The presenter callback getUserWalletData also
 * sets the balance, and the EventBus registration made in afterBindView is undone in onDestroy.
 */
package com.fentenor.qingzhu.vip.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.PayUtil;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.vip.adapter.SelectMoneyAboutAdapter;
import com.fentenor.qingzhu.vip.module.MoneyAboutModule;
import com.fentenor.qingzhu.vip.module.VipOpts;
import com.fentenor.qingzhu.vip.module.WxPayResult;
import com.fentenor.qingzhu.vip.presenter.IMyPocketActivityContract;
import com.fentenor.qingzhu.vip.presenter.MypocketActivityPresent;
import com.jalvino.utils.ACache;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@LayoutInject(getLayout = R.layout.activity_my_pocket)
public class MyPocketActivity extends BaseActivityFullScreen implements IMyPocketActivityContract.Iview {

    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyl_select_money)
    RecyclerView recyl_select_money;
    @BindView(R.id.recyl_select_pay)
    RecyclerView recyl_select_pay;
    @BindView(R.id.tv_post)
    TextView tv_post;
    /**
     * Adapter built with 0 that holds the purchase options; the pay button reads its mDataList and
     * getSelect.
     */
    SelectMoneyAboutAdapter selectMoneyAboutAdapter_money;
    /**
     * Adapter built with 1 that holds the two payment-method entries from getPayData.
     */
    SelectMoneyAboutAdapter selectMoneyAboutAdapter_pay;
    MypocketActivityPresent mypocketActivityPresent = new MypocketActivityPresent(this);

    /**
     * Copies the price, title, order id and type of each entry in the wallet's VIP option list
     * into a new MoneyAboutModule. A null wallet or an empty list gives an empty result, which
     * leaves orderid null.
     */
    List<MoneyAboutModule> getContentsData(DataModule dataModule) {
        List<MoneyAboutModule> moneyAboutModules = new ArrayList<>();
        MoneyAboutModule userWallet = dataModule.getInfo().getUserWallet();
        if (userWallet != null && userWallet.getUserVipOptsList() != null && userWallet.getUserVipOptsList().size() > 0) {
            for (int i = 0; i < userWallet.getUserVipOptsList().size(); i++) {
                MoneyAboutModule moneyAboutModule = new MoneyAboutModule();
                moneyAboutModule.setMonynum(userWallet.getUserVipOptsList().get(i).getPrice());
                moneyAboutModule.setTitle(userWallet.getUserVipOptsList().get(i).getTitle());
                moneyAboutModule.setOrderId(userWallet.getUserVipOptsList().get(i).getOrderId());
                moneyAboutModule.setType(userWallet.getUserVipOptsList().get(i).getType());
                moneyAboutModules.add(moneyAboutModule);
            }
        }
        return moneyAboutModules;
    }

    /**
     * Builds exactly two entries with paytype 0 and 1, the same values as the PAY_WECHAT and
     * PAY_ZHIFUBAO cases that the pay button switches on.
     */
    List<MoneyAboutModule> getPayData() {
        List<MoneyAboutModule> moneyAboutModules = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MoneyAboutModule moneyAboutModule = new MoneyAboutModule();
            moneyAboutModule.setPaytype(i);
            moneyAboutModules.add(moneyAboutModule);
        }
        return moneyAboutModules;
    }

    void setRecycle(RecyclerView recyclerView, SelectMoneyAboutAdapter adapter) {
        recyclerView.setLayoutManager(ViewUtils.getFlexManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("我的钱包");
        tv_right.setText("交易记录");
        tv_right.setVisibility(View.GONE);
        selectMoneyAboutAdapter_money = new SelectMoneyAboutAdapter(0);
        selectMoneyAboutAdapter_pay = new SelectMoneyAboutAdapter(1);
        setRecycle(recyl_select_money, selectMoneyAboutAdapter_money);
        setRecycle(recyl_select_pay, selectMoneyAboutAdapter_pay);
        // Requests the wallet data over the bus; the reply arrives on the success or fail key
        // observed in setclickListener.
        LiveDataBus.get().with("apirequestuserwalletkey", boolean.class).postValue(true);
        selectMoneyAboutAdapter_pay.setData(getPayData());
        setclickListener();
        // A separate presenter request whose result comes back through getUserWalletData, which
        // also writes tv_num.
        mypocketActivityPresent.getUserWallet(Constant.baseData.getUserid());
        // Stores "1" under this ACache key each time the screen is set up.
        ACache.get(this).put("checkeyredpointmypocket", "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in afterBindView so EventBus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    private void setclickListener() {
        // After a confirmed payment, shows the loader and re-requests the wallet two seconds later
        // so the new balance and options load. The wallet success or fail observer dismisses the
        // loader.
        LiveDataBus.get().with("pay_success", boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LiveDataBus.get().with("apirequestuserwalletkey", boolean.class).postValue(true);
                    }
                }, 2000);
            }
        });
        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both selections are read at tap time; selectpay keeps the last value and starts
                // at PAY_ZHIFUBAO.
                selectpay = selectMoneyAboutAdapter_pay.getSelect();
                int selectmoney = selectMoneyAboutAdapter_money.getSelect();
                // No list or an out-of-range index gives a null orderid, and either pay method
                // then shows a toast instead of posting. For example, with three options and a
                // selection of 3, orderid becomes null.
                orderid = selectMoneyAboutAdapter_money.mDataList != null && selectmoney >= 0 && selectmoney < selectMoneyAboutAdapter_money.mDataList.size()
                        ? selectMoneyAboutAdapter_money.mDataList.get(selectmoney).getOrderId() : null;
                // A selection other than 0 or 1 matches no case, so the tap does nothing.
                switch (selectpay) {
                    case PAY_WECHAT:
                        laquWechaApi();
                        break;
                    case PAY_ZHIFUBAO:
                        laquZhifubaoApi();
                        break;
                }
            }
        });

        LiveDataBus.get().with("apirequestuserwalletkeysuccess", DataModule.class).observe(this, new Observer<DataModule>() {
            @Override
            public void onChanged(DataModule dataModule) {
                dismissLoading();
                if (dataModule != null) {
                    // Shows the raw coin value, while getUserWalletData shows a rounded one;
                    // whichever arrives last stays on screen.
                    MoneyAboutModule user = dataModule.getInfo().getUserWallet();
                    if (user != null) {
                        tv_num.setText(String.valueOf(user.getCoin()));
                    }
                    List<MoneyAboutModule> contents = getContentsData(dataModule);
                    selectMoneyAboutAdapter_money.setData(contents);
                    selectMoneyAboutAdapter_money.notifyDataSetChanged();
                    // Defaults orderid to the first option, though the pay button recomputes it
                    // from the current selection.
                    orderid = contents.isEmpty() ? null : contents.get(0).getOrderId();
                }
            }
        });
        LiveDataBus.get().with("apirequestuserwalletkeyfail", boolean.class).observe(this, aBoolean -> dismissLoading());

        LiveDataBus.get().with("apizhifuapikeyweixin_success", WxPayResult.class).observe(this, new Observer<WxPayResult>() {
            @Override
            public void onChanged(WxPayResult wxPayResult) {
                if (wxPayResult != null) {
                    dismissLoading();
                    // The package value is a fixed string; every other argument comes unchanged
                    // from the server result.
                    PayUtil.wechatPay(MyPocketActivity.this, wxPayResult.getAppid(), wxPayResult.getPartnerid(), wxPayResult.getPrepayid(), wxPayResult.getNoncestr(), wxPayResult.getTimestamp(), "Sign=WXPay", wxPayResult.getSign());
                }
            }
        });

        LiveDataBus.get().with("apizhifuapikeyzhifubao_success", String.class).observe(this, aBoolean -> {
            if (aBoolean != null) {
                dismissLoading();
                // The zhifubao SDK result is delivered to handler_zhifubao as a message.
                PayUtil.zhifuBaoPay(this, aBoolean, handler_zhifubao);
            }
        });
    }

    private int selectpay = PAY_ZHIFUBAO;
    private static final int PAY_WECHAT = 0;
    private static final int PAY_ZHIFUBAO = 1;

    /**
     * Posts the selected order with pay type 1; the loader stays up until the zhifubao result
     * observer dismisses it.
     */
    void laquZhifubaoApi() {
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

    /**
     * Works like laquZhifubaoApi but uses pay type 0, and the reply comes on the wechat result
     * key.
     */
    void laquWechaApi() {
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

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Order id of the option to pay for, or null when no option is available or selected.
     */
    String orderid;
    /**
     * Handles the zhifubao result, a message whose obj is a map, and ignores messages with other
     * what values. A resultStatus of "9000" posts pay_success, "6001" shows the cancel toast, any
     * other non-null status shows the failure toast, and a missing status does nothing.
     */
    Handler handler_zhifubao = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Constant.HANDLE_MESSGAE_ZHIFUBAO_PAY) {
                Map m = (Map) msg.obj;
                if (m != null && m.get("resultStatus") != null) {
                    if ("9000".equals(m.get("resultStatus"))) {
                        LiveDataBus.get().with("pay_success", boolean.class).postValue(true);
                    } else if ("6001".equals(m.get("resultStatus"))) {
                        ToastUtils.showLong("取消支付");
                    } else {
                        ToastUtils.showLong("支付失败");
                    }
                }
            }
        }
    };

    @Override
    public void getUserWalletData(BaseData baseData) {
        if (baseData != null) {
            // Rounds away from zero to two places before display. For example, a coin of 3.001
            // becomes 3.01 and shows as "3.01", while a coin of 5 shows as "5.0" because the
            // double value is printed.
            BigDecimal bigDecimal = new BigDecimal(baseData.getCoin()).setScale(2, RoundingMode.UP);
            tv_num.setText(String.valueOf(bigDecimal.doubleValue()));
        }
    }

    /**
     * Receives EventMessage posts on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage message) {
    }
}
