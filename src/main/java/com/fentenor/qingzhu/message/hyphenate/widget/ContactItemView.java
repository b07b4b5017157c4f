/*
 * Builds its row in code: a horizontal, vertically centred LinearLayout with a 40dp square image
 * and a 16sp label 12dp to its right. setName and setImage only update those two child views.
 */
package com.fentenor.qingzhu.message.hyphenate.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 联系人列表里的一行：左边图标，右边名字
 */
public class ContactItemView extends LinearLayout {
    private final ImageView avatar;
    private final TextView name;

    public ContactItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);

        avatar = new ImageView(context);
        // CENTER_CROP fills the 40dp square and trims what overflows, so non-square images are not
        // stretched.
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatar, new LayoutParams(dp(40), dp(40)));

        name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = dp(12);
        addView(name, nameParams);
    }

    public void setName(String text) {
        name.setText(text);
    }

    public void setImage(@DrawableRes int image) {
        avatar.setImageResource(image);
    }

    private int dp(int value) {
        // Converts dp to pixels using the screen density and truncates the result. For example,
        // 15dp is 30px at density 2.0, and at density 1.5 the 22.5 is cut to 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
