/*
 * Shows a login popup whose bottom text holds three tappable link segments, and each segment opens
 * WebActivity with a title and a page address. The constructor sizes the window to four fifths of
 * the activity's height. init then finds the close button and the label and builds the linked
 * text, and listen wires the close button to cancel. getMURLSpan places its spans by walking the
 * shared index field across the fixed TEXT_CONTENT, so the offsets hold only while the three click
 * strings match TEXT_CONTENT character for character.
 */
package com.fentenor.qingzhu.login.view.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.pop.BasePopuWindow;

public class ShowLogin1PopuWindow extends BasePopuWindow {
    private static final String TAG = "ShowLogin1PopuWindow";

    ImageView image_close;
    TextView tv_bottom_show;

    /**
     * Fixed label text; all span offsets below are counted in characters of this 39-character
     * string.
     */
    String TEXT_CONTENT = "登录即同意\" 用户协议 \" 和 \" 隐私政策 \" 及 \" 中国联通认证服务 \"";
    /**
     * Start of the first link, just after the five lead-in characters. getMURLSpan moves this
     * field past each link and leaves it at 26, so a second call would start from there.
     */
    int index = 5;
    int index_2 = 5;
    int indexClick = 0;
    String TEXT_URL = "http://app.sample-host.example/yinsi.html";
    /**
     * The lengths of these three strings set the span widths: 9, 10 and 13 characters, each
     * counting its quotes and surrounding spaces.
     */
    String TEXT_CLICK = "\" 用户协议 \" ";
    String TEXT_CLICK_2 = " \" 隐私政策 \" ";
    String TEXT_CLICK_3 = " \" 中国联通认证服务 \"";


    public ShowLogin1PopuWindow(Context context, LayoutInflater mInflater
    ) {

        // The context is cast to Activity, so any other Context throws ClassCastException. The
        // height divides before it multiplies, e.g. a 2000-pixel window gives 2000 / 5 * 4 = 1600.
        super(context, mInflater, R.layout.pop_login_1, -1
                , SystemUtil.getWindowHeight((Activity) context) / 5 * 4, R.drawable.white_radius_bg, false);
        this.context = context;
        // init must run before listen, because listen uses image_close, which init looks up from
        // root.
        init();
        listen();


    }


    void init() {
        image_close = root.findViewById(R.id.image_close);
        tv_bottom_show = root.findViewById(R.id.tv_bottom_show);
        setBottomShow();
    }

    void listen() {
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

    }

    void setBottomShow() {
        // Without LinkMovementMethod the TextView would draw the spans but would not pass taps to
        // their onClick.
        tv_bottom_show.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable spannableString = getMURLSpan("http://app.sample-host.example/yinsi.html"
                , "http://app.sample-host.example/fuwu.html"
                , "http://app.sample-host.example/yinsi.html");
        tv_bottom_show.setText(spannableString);

    }


    /**
     * Builds a copy of TEXT_CONTENT with a plain URLSpan over the first link segment only,
     * starting at the current index.
     */
    private Spannable getURLSpan(String url) {
        SpannableStringBuilder builder = new SpannableStringBuilder(TEXT_CONTENT);
        URLSpan urlSpan = new URLSpan(url);
        builder.setSpan(urlSpan, index, index + TEXT_CLICK.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private Spannable getMURLSpan(String url, String url_2, String url_3) {
        SpannableStringBuilder builder = new SpannableStringBuilder(TEXT_CONTENT);
        MURLSpan urlSpan = new MURLSpan("服务条款", url);
        // Worked offsets: the first span covers 5..14. index becomes 5 + 9 + 1 = 15, so the second
        // span covers 15..25. index becomes 15 + 10 + 1 = 26, so the third covers 26..39 and ends
        // exactly at the text's end. The +1 skips the single joining character between segments.
        builder.setSpan(urlSpan, index, index + TEXT_CLICK.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        index = index + TEXT_CLICK.length() + 1;

        MURLSpan urlSpan_2 = new MURLSpan("隐私政策", url_2);
        builder.setSpan(urlSpan_2, index, index + TEXT_CLICK_2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        index = index + TEXT_CLICK_2.length() + 1;
        MURLSpan urlSpan_3 = new MURLSpan("中国联通认证服务", url_3);
        builder.setSpan(urlSpan_3, index, index + TEXT_CLICK_3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    private Spannable getTextClickableSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder(TEXT_CONTENT);
        MClickableSpan urlSpan = new MClickableSpan(context);
        builder.setSpan(urlSpan, indexClick, indexClick + TEXT_CLICK.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Link span that keeps its own title and address and, when tapped, opens them in WebActivity
     * in place of URLSpan's default handling.
     */
    class MURLSpan extends URLSpan {
        private String url;
        private String title;

        private MURLSpan(String title, String url) {
            super(url);
            this.url = url;
            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the link colour set by super with the app's main colour and keeps the rest
            // of super's paint settings.
            ds.setColor(context.getResources().getColor(R.color.color_main));//超链接字体颜色
            ds.setUnderlineText(false);//去掉下划线
        }

        @Override
        public void onClick(View view) {
            TextView tv = (TextView) view;
            // A transparent highlight stops the TextView from shading the tapped span.
            tv.setHighlightColor(Color.TRANSPARENT);
            WebActivity.startlocal(view.getContext(), title, url);
        }
    }


    /**
     * Clickable span drawn in blue with no underline that opens one fixed page under a fixed
     * title. Its constructor argument is not kept, and onClick uses the enclosing popup's context.
     */
    class MClickableSpan extends ClickableSpan {
        private MClickableSpan(Context context) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.BLUE);
            ds.setUnderlineText(false);  // 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            TextView tv = (TextView) widget;
            tv.setHighlightColor(Color.TRANSPARENT);
            WebActivity.startlocal(context, "隐私政策", "http://app.sample-host.example/fuwu.html");
        }
    }

    public interface ClickListener {
    }


}
