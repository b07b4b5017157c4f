package com.fentenor.qingzhu.tool;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 给TextView限制行数，超出部分以省略号结尾
 */
public class AdjustableTextView {
    private final TextView textView;
    private final int maxLines;

    public AdjustableTextView(TextView textView, int maxLines) {
        this.textView = textView;
        this.maxLines = maxLines;
    }

    /**
     * 只显示maxLines行，多出的文字用省略号代替
     */
    public void hiddenText() {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
