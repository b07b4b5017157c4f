/*
 * Builds a modal privacy-consent dialog whose body text holds clickable agreement and policy
 * titles. Builder.create inflates the layout, initViews turns occurrences of the two bracketed
 * titles into spans that open WebActivity, and getShow wires the two buttons. Agreeing records a
 * flag in ACache, posts true on "agreexieyi" and dismisses. Declining posts true on "closeAppkey"
 * and dismisses. The dialog cannot be cancelled, so only the buttons close it.
 */
package com.fentenor.qingzhu.user.view.alert;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.jalvino.utils.ACache;
import com.jalvino.utils.WebClickableSpan;

/**
 * Only forwards the theme to Dialog; all the content comes from Builder.
 */
public class ShowYsAlert extends Dialog {

    public ShowYsAlert(Context context, int theme) {
        super(context, theme);
    }



    /**
     * create must be used to get a dialog: it sets dialog and the views that initViews and getShow
     * then read, in that order.
     */
    public static class Builder {
        private Context mContext;
        ShowYsAlert dialog;
        TextView tv_content, tv_no_agree, tv_agree;
        /**
         * The span code finds tags with indexOf and lastIndexOf. "《用户协议》" occurs twice and
         * "《隐私政策》" three times, so the middle policy title gets no span. If a tag were removed,
         * indexOf would return -1 and setSpan would throw.
         */
        String agreementText = "欢迎登录浅调！\n" +
                "同调重视与保障您的个人隐私，我们依据最新的监管要求更新了同调《用户协议》和《隐私政策》，特向您说明如下：\n" +
                "1.为了帮助您发现更多有趣的内容，会根据您的使用习惯推荐更好的动态；\n" +
                "2.为了更好地体验所有功能，您需要开启所需的权限，您可以在《隐私政策》中了解到权限的详细应用说明；\n" +
                "3.您可以向周围的同好们打招呼，但是禁止发送骚扰信息，发送广告等\n" +
                "4.未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n" +
                "您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n" +
                "我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击同调《用户协议》和《隐私政策》进行了解。";
        String tag1="《用户协议》";
        String tag2="《隐私政策》";
        String tag3="《权限说明》";

        public Builder(Context context) {
            this.mContext = context;
        }
        void initViews(View layout,String title) {
            tv_content = layout.findViewById(R.id.tv_content);
            tv_no_agree = layout.findViewById(R.id.tv_no_agree);
            tv_agree = layout.findViewById(R.id.tv_agree);

            SpannableString spannableString = new SpannableString(agreementText);

            // Despite the names, fircuststart is the first occurrence of tag1 and firstend is the
            // last; both mark span starts.
            int fircuststart = agreementText.indexOf(tag1);
            int firstend = agreementText.lastIndexOf(tag1);
            // Each span gets a click callback that opens WebActivity with the title and address
            // written inside that callback.
            WebClickableSpan clickableSpan = new WebClickableSpan(layout.getContext(), title, "http://agreement.example/fuwu.html");
            clickableSpan.setOnWebClickSpanClick(new WebClickableSpan.OnWebClickSpanClick() {
                @Override
                public void click() {

                    WebActivity.startlocal(mContext, "用户协议", "http://agreement.example/yinsi.html");
                }
            });
            WebClickableSpan clickableSpan2 = new WebClickableSpan(layout.getContext(), title, "http://agreement.example/yinsi.html");


            // Each range is [start, start + tag length). SPAN_INCLUSIVE_EXCLUSIVE grows the span
            // for text inserted at its start but not at its end.
            spannableString.setSpan(clickableSpan, fircuststart, fircuststart + tag1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan2, firstend, firstend + tag1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            clickableSpan2.setOnWebClickSpanClick(new WebClickableSpan.OnWebClickSpanClick() {
                @Override
                public void click() {

                    WebActivity.startlocal(mContext, "用户协议", "http://agreement.example/yinsi.html");

                }
            });

            WebClickableSpan clickableSpan3 = new WebClickableSpan(layout.getContext(), title, "http://agreement.example/fuwu.html");
            clickableSpan3.setOnWebClickSpanClick(new WebClickableSpan.OnWebClickSpanClick() {
                @Override
                public void click() {
                    WebActivity.startlocal(mContext, "隐私政策", "http://agreement.example/fuwu.html");
                }
            });

            WebClickableSpan clickableSpan32 = new WebClickableSpan(layout.getContext(), title, "https://school.example/agreement/index.html");
            clickableSpan32.setOnWebClickSpanClick(new WebClickableSpan.OnWebClickSpanClick() {
                @Override
                public void click() {
                    WebActivity.startlocal(mContext, "隐私政策", "http://agreement.example/fuwu.html");
                }
            });


            // The names are swapped here as well: secondfirstend is the first occurrence and gets
            // clickableSpan3, while secondfircuststart is the last occurrence and gets
            // clickableSpan32.
            int secondfircuststart = agreementText.lastIndexOf(tag2);
            int secondfirstend = agreementText.indexOf(tag2);
            spannableString.setSpan(clickableSpan3, secondfirstend, secondfirstend + tag2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan32, secondfircuststart, secondfircuststart + tag2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans. The
            // transparent highlight hides the colored press background.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setHighlightColor(layout.getContext().getResources().getColor(android.R.color.transparent));
            tv_content.setText(spannableString);


        }
        void getShow(){
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag is stored before the event is posted, so observers of "agreexieyi"
                    // can already read it.
                    ACache.get(mContext).put("cashkeyfirstopenapp", "1");
                    LiveDataBus.get().with("agreexieyi", boolean.class).postValue(true);
                    dialog.dismiss();
                }
            });
            tv_no_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Declining stores nothing; it only signals on "closeAppkey" before closing.
                    LiveDataBus.get().with("closeAppkey", boolean.class).postValue(true);
                    dialog.dismiss();
                }
            });
        }

        /**
         * The title is passed to every span constructor; the dialog uses the CustomPromptDialog
         * style.
         */
        public ShowYsAlert create(String title) {

            dialog = new ShowYsAlert(mContext, R.style.CustomPromptDialog);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_showys, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            initViews(layout,title);
            getShow();
            dialog.setContentView(layout);
            // The back key and outside touches do not dismiss the dialog, so the user must pick
            // one of the two buttons, each of which posts a result.
            dialog.setCancelable(false);
            return dialog;
        }


    }
}
