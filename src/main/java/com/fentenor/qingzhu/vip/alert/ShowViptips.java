/*
 * Shows a modal prompt offering VIP membership, built through the nested Builder. create() makes
 * the dialog with the CustomPromptDialog style, inflates dialog_vipshow, finds its views and
 * attaches the button listeners, then turns off cancelling. The agree text opens FillVipActivity
 * and closes the prompt. The close image only closes it. initViews must run before getShow,
 * because the listeners are attached to the views it looks up.
 */
package com.fentenor.qingzhu.vip.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.vip.view.FillVipActivity;

public class ShowViptips extends Dialog {

    public ShowViptips(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        ShowViptips dialog;
        ImageView image_close;
        TextView tv_content;
        TextView tv_agree;


        void initViews(View layout) {
            tv_content = layout.findViewById(R.id.tv_content);
            image_close = layout.findViewById(R.id.image_close);
            tv_agree = layout.findViewById(R.id.tv_agree);
        }


        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * The listeners read the dialog field when clicked, not when attached, so they close
         * whichever dialog create() last stored. This must be called after initViews, or the view
         * fields are still null.
         */
        void getShow() {
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FillVipActivity.class);
                    mContext.startActivity(intent);
                    dialog.dismiss();
                }
            });


            image_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


        }

        public ShowViptips create() {
            dialog = new ShowViptips(mContext, R.style.CustomPromptDialog);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.dialog_vipshow, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            initViews(layout);
            getShow();
            dialog.setContentView(layout);
            // Back presses and touches outside the dialog are ignored, so the two buttons are the
            // only way out.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
