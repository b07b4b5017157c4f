/*
 * Builds a non-cancelable update prompt from a Version. create copies the URL, HTML content and
 * limit code into the builder and makes the dialog. It then inflates the layout and runs
 * initViews, which finds the views and decides whether the skip button shows, followed by getShow,
 * which fills the content and wires both buttons. getShow needs the views from initViews and the
 * dialog field set by create, so this order matters. Updating starts DownloadApkService and closes
 * the dialog; skipping records a flag in ACache and closes it.
 */
package com.fentenor.qingzhu.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.service.DownloadApkService;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.update.module.Version;
import com.jalvino.utils.ACache;
import com.jalvino.utils.AppUtil;
import com.jalvino.utils.view.Toasts;

public class UpdateAppAlert extends Dialog {

    public UpdateAppAlert(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context mContext;

        void initViews(View view) {
            tv_no_update = view.findViewById(R.id.tv_no_update);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_update = (TextView) view.findViewById(R.id.tv_update);
            // The skip button is hidden when limitCode is above the installed version code. For
            // example, a limit of 20 with version 18 installed leaves only the update button,
            // while a limit of 18 with version 18 installed shows both.
            if (limitCode > AppUtil.getAppVersionCode(mContext)) {
                tv_no_update.setVisibility(View.GONE);
            } else {
                tv_no_update.setVisibility(View.VISIBLE);
            }
        }

        TextView tv_no_update;
        TextView tv_content;
        TextView tv_update;
        int limitCode;
        String content;
        String url;
        UpdateAppAlert dialog;

        public Builder(Context context) {
            this.mContext = context;

        }

        void getShow() {
            // The URL goes into a shared static field on every call, so the most recently built
            // prompt decides its value.
            Constant.DOWN_LOAD_APK_URL = url;
            if (null != content) {
                // Content is HTML and is rendered through Html.fromHtml. A null content leaves the
                // layout's own text in place.
                tv_content.setText(Html.fromHtml(content));
            }

            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DownloadApkService.class);
                    mContext.startService(intent);
                    Toasts.show("正在后台为您下载...");
                    dialog.dismiss();
                }
            });
            tv_no_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores "1" under the key "cashkeycheckversion" in the ACache for this
                    // context before closing.
                    ACache.get(mContext).put("cashkeycheckversion", "1");
                    dialog.dismiss();
                }
            });
        }

        public UpdateAppAlert create(Version version) {
            url = version.getUrl();
            content = version.getContent();
            limitCode = version.getLimitCode();
            // The dialog must exist before getShow runs, because both click listeners call dismiss
            // on this field.
            dialog = new UpdateAppAlert(mContext, R.style.CustomPromptDialog2);


            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_updateapp, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            initViews(layout);
            getShow();
            dialog.setContentView(layout);
            // The back key and outside taps do not close it, so the update and skip buttons are
            // the only ways out. The skip button is hidden in the forced case.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
