/*
 * Lets the user type a new password twice and sends it over LiveDataBus instead of making a
 * request itself. Confirm runs checkInput, shows loading and posts the trimmed password on
 * "apirequestupdatepassword". The observer on "apirequestupdatepasswordsuccess" hides the loading
 * state, shows any server message and closes the screen on status 0. Some other component must
 * consume the first channel and reply on the second, or loading never ends.
 */
package com.fentenor.qingzhu.launcher;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.DataModule;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

@LayoutInject(getLayout = R.layout.activity_update_password)
public class UpdatePasswordActivity extends BaseActivityFullScreen {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.et_put_password)
    EditText et_put_password;
    @BindView(R.id.et_reput_password)
    EditText et_reput_password;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;


    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    public static final int NOT_NOTICE = 12;

    @Override
    public void afterBindView() {
        tv_title.setText("修改密码");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    showLoading();
                    // Only the trimmed first field is sent; the second field serves only to gate
                    // the request in checkInput.
                    LiveDataBus.get().with("apirequestupdatepassword", String.class).postValue(et_put_password.getText().toString().trim());
                }
            }
        });
        // Registered with this activity as lifecycle owner through observe(this, ...).
        LiveDataBus.get().with("apirequestupdatepasswordsuccess", DataModule.class).observe(this, module -> {
            // A null module is ignored, which leaves the loading state shown.
            if (module != null) {
                dismissLoading();
                // Status 0 closes the screen after 300 ms; any other status keeps it open so the
                // user can edit and resend.
                if (module.getStatus() == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);

                }
                // Shown on success and on failure alike, whenever the reply carries a message.
                if (module.getMessage() != null) {
                    ToastUtils.showLong(module.getMessage());
                }
            }
        });

    }

    /**
     * The checks run in order and stop at the first failure; each failing check closes the
     * keyboard and shows its own toast before returning false.
     */
    boolean checkInput() {
        if (StringUtils.isEmpty(et_put_password.getText())) {
            SystemUtil.closeKeybord(mContext);
            ToastUtils.showLong("请输入密码");
            return false;
        }
        // Length is counted after trimming, so " 1234567  " (10 characters, 7 once trimmed) fails
        // this check.
        if (et_put_password.getText().toString().trim().length() < 8) {
            SystemUtil.closeKeybord(mContext);
            ToastUtils.showLong("密码最低8位");
            return false;
        }
        if (StringUtils.isEmpty(et_reput_password.getText())) {
            SystemUtil.closeKeybord(mContext);
            ToastUtils.showLong("请确认密码");
            return false;
        }
        // Compared without trimming, so "abcdefgh" and "abcdefgh " count as different.
        if (!et_put_password.getText().toString().equals(et_reput_password.getText().toString())) {
            SystemUtil.closeKeybord(mContext);
            ToastUtils.showLong("两次密码不一致!");
            return false;
        }
        return true;
    }
}
