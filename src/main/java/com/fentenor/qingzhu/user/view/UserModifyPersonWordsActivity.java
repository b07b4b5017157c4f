/*
 * Edits the user's personal signature. afterBindView() fills the field from the "personwords"
 * extra, shows a live character count, and builds a notice whose trailing link opens a VIP
 * purchase dialog. The "完成" button rejects blank input, shows loading and sends the text through
 * UserModifyActivityPresenter under the key "info", using the user id from Constant.baseData. When
 * updataSuccess is called, loading is dismissed and the screen closes after 500 ms. EventBus
 * registration in afterBindView() is paired with unregistration in onDestroy().
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.fentenor.qingzhu.user.presenter.IUserModifyActivityContract;
import com.fentenor.qingzhu.user.presenter.UserModifyActivityPresenter;
import com.fentenor.qingzhu.user.view.fragment.BuyVIPFragment;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.view.Toasts;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

@LayoutInject(getLayout = R.layout.activity_modify_personwords)
public class UserModifyPersonWordsActivity extends BaseActivityFullScreen implements IUserModifyActivityContract.Iview {
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_show_input_num)
    TextView tv_show_input_num;
    @BindView(R.id.tv_show)
    TextView tv_show;

    /**
     * setShow() runs before setclickListener(), so the initial setText is not seen by the
     * TextWatcher; setShow() therefore updates the counter itself.
     */
    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("个性签名");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("完成");
        setShow();
        setclickListener();
    }

    /**
     * The link span starts at "开通会员", which must stay in this text; if it were removed, indexOf
     * would return -1 and setSpan would reject it.
     */
    String hint = "用户您好,青竹普通用户一个月只可修改一次个性签名。请谨慎修改！成为青竹会员即可每月修改两次。前往开通会员";

    void setShow() {
        // The field and counter are filled only when the extra exists. Otherwise both keep what
        // the layout gives them.
        if (getIntent() != null && getIntent().getStringExtra("personwords") != null) {
            edit_name.setText(getIntent().getStringExtra("personwords"));
            tv_show_input_num.setText(String.valueOf(edit_name.getText().toString().length()));
        }
        SpannableString spannableString = new SpannableString(hint);
        // LinkMovementMethod is what lets the ClickableSpan react to taps.
        tv_show.setMovementMethod(LinkMovementMethod.getInstance());

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showBuyVip();
            }
        }, hint.indexOf("开通会员"), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3C22")), hint.indexOf("开通会员"), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        tv_show.setText(spannableString);

    }


    /**
     * The check uses the trimmed text, so "   " shows a toast, while the value actually sent keeps
     * its spaces.
     */
    boolean checkInput() {
        boolean checkOk = true;
        if (edit_name.getText().toString().trim().length() == 0) {
            Toasts.show("请输入个性签名");
            checkOk = false;

        }
        return checkOk;
    }

    /**
     * Created on the first tap and reused afterwards.
     */
    BuyVIPFragment buyVIPFragment;

    void showBuyVip() {
        if (buyVIPFragment == null) {
            buyVIPFragment = BuyVIPFragment.newInstance();
        }
        buyVIPFragment.show(getSupportFragmentManager(), UserModifyPersonWordsActivity.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Built during construction, with this activity as the callback view.
     */
    UserModifyActivityPresenter userModifyActivityPresenter = new UserModifyActivityPresenter(this);

    private void setclickListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {

                    showLoading();
                    // Not trimmed, unlike the nickname screen: " hi " is sent with its spaces.
                    String personwords = edit_name.getText().toString();
                    // The user id comes from the shared Constant.baseData, not from an intent
                    // extra, so that object must be loaded before this tap.
                    userModifyActivityPresenter.updateUserInfo("info", personwords, Constant.baseData.getUserid());
                }
            }

        });
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length, spaces included, after every edit.
                tv_show_input_num.setText(String.valueOf(s.toString().length()));

            }
        });
    }


    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    /**
     * Takes EventMessage posts on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage message) {

    }

    @Override
    public void getUploadToken(BaseData data) {

    }

    /**
     * The type argument is ignored. Closing is delayed 500 ms through a new Handler instead of
     * calling finish() at once.
     */
    @Override
    public void updataSuccess(int type) {
        dismissLoading();
        Toasts.show("修改成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);


    }


    /**
     * Tag lists are not used by this screen.
     */
    @Override
    public void getTagList(List<TagMoudle> list) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
