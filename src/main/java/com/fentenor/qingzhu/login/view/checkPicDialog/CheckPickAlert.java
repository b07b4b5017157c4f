/*
 * Builds a themed dialog around a Captcha view inflated from dialog_checkpics and loads it with a
 * random image. It relays the captcha's access, failure and max-failure events to an optional
 * CheckPickListener. For each event it returns a status text to the Captcha.
 */
package com.fentenor.qingzhu.login.view.checkPicDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentenor.qingzhu.R;
import com.jalvino.utils.view.captcha.Captcha;
import com.jalvino.utils.view.captcha.Utils;

public class CheckPickAlert extends Dialog {
    public CheckPickAlert(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context mContext;
        Captcha captcha;
        private CheckPickListener iDialogListener;

        public Builder(Context context, CheckPickListener callBack) {
            mContext = context;
            // A null callBack leaves the listener unset; events are then not forwarded, but the
            // status texts are still returned.
            if (callBack != null) {
                iDialogListener = callBack;
            }
        }


        public CheckPickAlert create() {
            final CheckPickAlert dialog = new CheckPickAlert(mContext, R.style.CustomPromptDialog);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_checkpics, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            captcha = (Captcha) layout.findViewById(R.id.captCha);
            captcha.setBitmap(Utils.getUrlRandom());
            captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                @Override
                public String onAccess(long time) {
                    if (iDialogListener != null) {
                        iDialogListener.onAccess(time);
                    }
                    // time is in milliseconds and divided as a long, so 2500 gives "2" seconds in
                    // the text.
                    return "验证通过,耗时" + time / 1000 + "秒";
                }

                @Override
                public String onFailed(int failCount) {
                    if (iDialogListener != null) {
                        iDialogListener.onFailed(failCount);
                    }
                    // failCount is passed through unchanged to both the listener and the returned
                    // text.
                    return "验证失败,已失败" + failCount + "次";
                }

                @Override
                public String onMaxFailed() {
                    if (iDialogListener != null) {
                        iDialogListener.onMaxFailed();
                    }
                    return "验证失败,帐号已封锁";
                }
            });
            dialog.setContentView(layout);

            return dialog;
        }


    }

}
