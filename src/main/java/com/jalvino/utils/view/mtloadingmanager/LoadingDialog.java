/*
 * Builds its dialog in code on first use and reuses it for every show. show and the hide variants
 * share one main-thread Handler, and each first removes pending callbacks, so a newer call always
 * cancels the delayed close queued by hideError or hideSuccess. close is the single exit: it
 * dismisses the dialog if it is showing and then always calls the listener.
 */
package com.jalvino.utils.view.mtloadingmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvino.utils.R;
import com.jalvino.utils.SystemUtil;

/**
 * 加载中提示框: a spinner with an optional text on a dark rounded box, centred, not cancelable.
 * hideError / hideSuccess show their text (without spinner) for RESULT_SHOW_TIME ms before the
 * dialog closes; every hide calls its listener (may be null) once the dialog is closed.
 */
public class LoadingDialog implements ILoadingDialog {
    private static final long RESULT_SHOW_TIME = 1000;

    private final Context context;
    /**
     * Uses the main looper, so the delayed close runs on the UI thread that owns the dialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView textView;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * Built once; progressBar and textView stay null until the first show, which is why changeText
     * checks for null.
     */
    private void ensureDialog() {
        if (dialog != null) {
            return;
        }
        int padding = SystemUtil.dp2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(SystemUtil.dp2px(context, 100));
        box.setMinimumHeight(SystemUtil.dp2px(context, 100));
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(context.getResources().getColor(R.color.jalvino_loading_bg));
        bg.setCornerRadius(SystemUtil.dp2px(context, 8));
        box.setBackground(bg);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        box.addView(progressBar, new LinearLayout.LayoutParams(SystemUtil.dp2px(context, 40), SystemUtil.dp2px(context, 40)));

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = SystemUtil.dp2px(context, 10);
        box.addView(textView, textParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // Neither the back key nor a touch outside closes it; only the hide methods do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background and zero dim leave only the rounded box visible,
            // with the screen behind it not darkened.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    private boolean canShow() {
        // Any non-Activity context passes; for an Activity, nothing is shown once it is finishing.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    @Override
    public void show() {
        show(null);
    }

    @Override
    public void show(String loadingText) {
        if (!canShow()) {
            return;
        }
        ensureDialog();
        // Cancels a close queued by hideError or hideSuccess, so a new show is not closed by an
        // older result; the spinner that result hid is made visible again.
        handler.removeCallbacksAndMessages(null);
        progressBar.setVisibility(View.VISIBLE);
        changeText(loadingText);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void changeText(String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        // Null or empty text hides the line, so the box shows the spinner alone.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hide(OnDialogDismissedListener listener) {
        // A pending delayed close is dropped along with its listener; this listener is called
        // right away.
        handler.removeCallbacksAndMessages(null);
        close(listener);
    }

    @Override
    public void hideError(String failText, OnDialogDismissedListener listener) {
        hideWithText(failText, listener);
    }

    @Override
    public void hideSuccess(String successText, OnDialogDismissedListener listener) {
        hideWithText(successText, listener);
    }

    private void hideWithText(String text, final OnDialogDismissedListener listener) {
        handler.removeCallbacksAndMessages(null);
        // With no dialog on screen there is nothing to show the text in, so it closes at once
        // without the delay.
        if (dialog == null || !dialog.isShowing()) {
            close(listener);
            return;
        }
        progressBar.setVisibility(View.GONE);
        changeText(text);
        // Example: hideSuccess("Done", l) shows Done alone for 1000 ms, then dismisses the dialog
        // and calls l.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                close(listener);
            }
        }, RESULT_SHOW_TIME);
    }

    private void close(OnDialogDismissedListener listener) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is already gone with its activity
            }
        }
        // Called even when the dialog was never shown, so every hide reaches its listener.
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public interface OnDialogDismissedListener {
        void onDismissed();
    }
}
