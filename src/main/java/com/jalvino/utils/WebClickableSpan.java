/*
 * A link span the text view calls back: updateDrawState styles it and onClick handles taps, using
 * the stored context to start a view intent for url.
 */
package com.jalvino.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 网页链接文字: drawn in the given colour ("#rrggbb") without underline. A click goes to the
 * OnWebClickSpanClick when one is set, else the url is opened in a browser.
 */
public class WebClickableSpan extends ClickableSpan {
    private Context context;
    private String color;
    private String url;
    private OnWebClickSpanClick onWebClickSpanClick;

    public WebClickableSpan(Context context, String color, String url) {
        this.context = context;
        this.color = color;
        this.url = url;
    }

    public void setOnWebClickSpanClick(OnWebClickSpanClick onWebClickSpanClick) {
        this.onWebClickSpanClick = onWebClickSpanClick;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A set callback replaces the browser, so url is not used in that case.
        if (onWebClickSpanClick != null) {
            onWebClickSpanClick.click();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super first applies the link colour and underline, and the lines below override them.
        super.updateDrawState(ds);
        if (color != null) {
            try {
                ds.setColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // 不是颜色值: keep the default link colour
            }
        }
        // The underline is removed even when the colour could not be parsed.
        ds.setUnderlineText(false);
    }

    public interface OnWebClickSpanClick {
        void click();
    }
}
