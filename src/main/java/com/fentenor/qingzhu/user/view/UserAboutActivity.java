/*
 * Shows the about-us screen: after the views are bound it fills the title and the installed
 * version text, attaches a click handler to each row, and starts a version check. Rows copy the
 * displayed account text to the clipboard, open the dialer with the displayed phone number, or
 * open a page in WebActivity. The version check posts a request over LiveDataBus and observes a
 * reply carrying a Version. That reply sets ishasNew, version and the red dot, which the
 * check-version row later reads to choose between the update alert and a toast.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.update.UpdateAppAlert;
import com.fentenor.qingzhu.update.module.Version;
import com.jalvino.utils.AppUtil;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 关于我们
 */
@LayoutInject(getLayout = R.layout.activity_user_aboutus)
public class UserAboutActivity extends BaseActivityFullScreen {

    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dyshow_version_str)
    TextView tv_dyshow_version_str;//当前版本
    @BindView(R.id.rel_tel)
    RelativeLayout rel_tel;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;//电话
    @BindView(R.id.tv_net_address)
    TextView tv_net_address;//网址

    @BindView(R.id.rel_net)
    RelativeLayout rel_net;

    @BindView(R.id.rel_show_yinsi)
    RelativeLayout rel_show_yinsi;
    @BindView(R.id.rel_show_service)
    RelativeLayout rel_show_service;
    @BindView(R.id.rel_select_check_version)
    RelativeLayout rel_select_check_version; //查看新版本
    @BindView(R.id.rel_show_gongyue)
    RelativeLayout rel_show_gongyue;  //动态公约
    @BindView(R.id.rel_copy_wx)
    RelativeLayout rel_copy_wx;//复制微信
    @BindView(R.id.rel_copy_wb)
    RelativeLayout rel_copy_wb;//复制微博
    @BindView(R.id.tv_wb)
    TextView tv_wb;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.iv_redpoint)
    View iv_redpoint;

    @Override
    public void afterBindView() {
        tv_title.setText("关于我们");
        // Prefixes the installed version name with 当前版本v, so a name of 1.2.0 reads 当前版本v1.2.0.
        tv_dyshow_version_str.setText("当前版本v"+ AppUtil.getAppVersionName(mContext));
        // Handlers are attached before the version check, so the check-version row responds at
        // once; until a reply arrives ishasNew is false and a tap only shows the no-new-version
        // toast.
        onClickListner();
        checkVersion();
    }

    private void onClickListner() {
        rel_copy_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever text the view shows at tap time, so changing the layout text
                // changes what is copied.
                AppUtil.copyContentToClipboard(tv_wx.getText().toString(), mContext);
            }
        });
        rel_copy_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.copyContentToClipboard(tv_wb.getText().toString(), mContext);
            }
        });
        rel_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Uri data = Uri.parse("tel:" + tv_phone_num.getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });
        rel_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startlocal(mContext, "欢迎访问示例官网", Constant.URL_GUAN);
            }
        });
        rel_show_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startlocal(mContext, "隐私政策", "http://app.sampleapp.example/fuwu.html");
            }
        });

        rel_show_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startlocal(mContext, "用户协议", "http://app.sampleapp.example/yinsi.html");
            }
        });

        rel_show_gongyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startlocal(mContext, "动态公约", Constant.URL_DYNAMIC_GONTYUE);
            }
        });
        rel_select_check_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ishasNew is set only by the observer in checkVersion, so the outcome depends on
                // whether a reply has arrived yet.
                if(ishasNew){
                    showUpdatAlert();
                }else{
                    ToastUtils.showLong("暂无最新版本");
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage message) {

    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    Version version;
    void checkVersion(){
        // Posts true on the request key; the reply is expected on a separate key, observed just
        // below with this activity as lifecycle owner.
        LiveDataBus.get().with("apirequestcheckversion",boolean.class).postValue(true);
        LiveDataBus.get().with("apirequestcheckversionshowalert",Version.class).observe(this, version -> {
            this.version =version;
            // Reset to false on every reply before comparing, so a later reply can clear an
            // earlier true.
            ishasNew =false;
            // Any version code that differs from the installed one counts as new, higher or lower;
            // e.g. 12 against an installed 12 gives false, while 11 or 13 gives true.
            if(version.getVersionCode()!= AppUtil.getAppVersionCode(UserAboutActivity.this)){
                ishasNew =true;
            }
            if(ishasNew){
                iv_redpoint.setVisibility(View.VISIBLE);
            }
            else{
                // INVISIBLE hides the dot but keeps its layout space.
                iv_redpoint.setVisibility(View.INVISIBLE);
            }
        });
    }

    boolean ishasNew =false;
    void showUpdatAlert(){
        // The alert is built once from the version held at the first tap and reused on later taps;
        // a newer reply does not rebuild it.
        if (null ==updataAppAlert){
            updataAppAlert =new UpdateAppAlert.Builder(this).create(version);
        }
        if(null !=updataAppAlert){
            updataAppAlert.show();
        }
    }

    /**
     * Stays null until the first showUpdatAlert call.
     */
    UpdateAppAlert updataAppAlert ;

}
