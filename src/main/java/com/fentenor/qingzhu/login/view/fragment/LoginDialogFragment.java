/*
 * Bottom-sheet login dialog that keeps three login pages in the frag_main container and switches
 * between them with hide and show rather than replacing them, so each page keeps its state. The
 * keys "loginkey_phone" and "loginkey_account" on the bus switch to Login2 and Login3, and the
 * back arrow steps back. currentFragment records the visible page so the switches know what to
 * hide. The dialog also owns the agreement checkbox, broadcast on "agree_key", and a footer with
 * two links that open WebActivity.
 */
package com.fentenor.qingzhu.login.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.login.module.LoginBean;
import com.jalvino.utils.SystemUtil;

public class LoginDialogFragment extends DialogFragment {
    /**
     * Page made visible by the last switch; init starts it at the Login1 instance. The back arrow
     * and toLogin2 pick their transaction by its runtime type.
     */
    public BaseFragment currentFragment;

    ImageView image_close, image_back, img_select;
    /**
     * Agreement checkbox state, false until the first tap; each tap flips it and posts the new
     * value on "agree_key".
     */
    public boolean isselect = false;
    TextView tv_bottom_show;
    String TEXT_CLICK = " \" 用户协议 \" ";
    String TEXT_CLICK_2 = " \" 隐私政策 \" ";
    /**
     * Layout is a five-character prefix, the first quoted label, a one-character joiner, then the
     * second quoted label. Each quoted label is nine characters with its spaces and quote marks,
     * which the span offsets rely on.
     */
    String TEXT_CONTENT = "登录即同意" + TEXT_CLICK + "和" + TEXT_CLICK_2;
    int index = 5;
    int index_2 = 5;
    int indexClick = 0;
    String TEXT_URL = "http://app.sample-host.example/yinsi.html";

    void setBottomShow() {
        // LinkMovementMethod lets taps on the text reach the spans' onClick; without it the links
        // only draw.
        tv_bottom_show.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable spannableString = getMURLSpan("http://app.sample-host.example/yinsi.html",
                "http://app.sample-host.example/fuwu.html",
                "http://app.sample-host.example/yinsi.html");
        tv_bottom_show.setText(spannableString);
    }


    /**
     * The second argument becomes the target of the first label and the third that of the second.
     * Trace: the first span covers 5 to 14 (end exclusive). index then becomes 5 + 9 + 1 = 15,
     * skipping the joiner, so the second span covers 15 to 24, the end of TEXT_CONTENT.
     */
    private Spannable getMURLSpan(String jifang, String diafang, String midlle) {
        // index is a field, so it is reset here; without this a second call would start past the
        // first label.
        index = 5;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(TEXT_CONTENT);
        MURLSpan span1 = new MURLSpan("用户协议", diafang);
        spannableString.setSpan(span1, index, index + TEXT_CLICK.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        index = index + TEXT_CLICK.length() + 1;
        MURLSpan span3 = new MURLSpan("隐私政策", midlle);
        spannableString.setSpan(span3, index, index + TEXT_CLICK_2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // bottom dialog covering four fifths of the screen height
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_dialog_fragment);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The division runs first and drops the remainder: a 1923-pixel window gives 1923 / 5 =
        // 384, times 4 = 1536.
        wlp.height = SystemUtil.getWindowHeight(getActivity()) / 5 * 4;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(R.drawable.white_radius_bg);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // DialogFragment puts the view returned here into its dialog, so this inflated tree is
        // where init finds its views.
        return inflater.inflate(R.layout.pop_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run first, because listen attaches handlers to image_close and image_back,
        // which init looks up.
        init(view);
        listen();
    }

    void init(View view) {
        image_close = (ImageView) view.findViewById(R.id.image_close);
        image_back = (ImageView) view.findViewById(R.id.image_back);
        img_select = (ImageView) view.findViewById(R.id.img_select);
        tv_bottom_show = (TextView) view.findViewById(R.id.tv_bottom_show);
        image_back.setVisibility(View.GONE);
        setBottomShow();
        // Login2 is the page shown first; on a restore it is back already.
        if (!Login2DialogFragment.newInstance().isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.frag_main, Login2DialogFragment.newInstance()).commit();
        }
        currentFragment = Login1DialogFragment.newInstance();
        observer();
    }

    void observer() {
        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isselect = !isselect;
                if (isselect) {
                    img_select.setImageResource(R.drawable.qingzhu_check_on);
                } else {
                    img_select.setImageResource(R.drawable.qingzhu_check_off);
                }
                LiveDataBus.get().with("agree_key", Boolean.class).postValue(isselect);
            }
        });
        // These observers are bound to the view lifecycle, so they stop with the view, and a
        // recreated view registers fresh ones. Only true switches pages; false is ignored.
        LiveDataBus.get().with("loginkey_phone", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    toLogin2();
                }
            }
        });

        LiveDataBus.get().with("loginkey_account", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    toLogin3();
                }
            }
        });

        // Shows the posted phone and code in a toast; a null value shows nothing.
        LiveDataBus.get().with("loginkey_phone_done", LoginBean.class).observe(getViewLifecycleOwner(), new Observer<LoginBean>() {
            @Override
            public void onChanged(LoginBean loginBean) {
                if (null != loginBean) {
                    ToastUtils.showLong("电话号码:" + loginBean.getPhone() + ",验证码:" + loginBean.getCode());
                }
            }
        });


    }

    /**
     * Back target from Login2. If Login1 was added earlier, Login2 is hidden and Login1 shown;
     * otherwise Login1 is added to the container. The arrow is hidden because back does nothing on
     * Login1.
     */
    void toLogin1() {
        image_back.setVisibility(View.GONE);
        FragmentTransaction tt = getChildFragmentManager().beginTransaction();
        tt.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
        if (Login1DialogFragment.newInstance().isAdded()) {
            tt.hide(Login2DialogFragment.newInstance());
            tt.show(Login1DialogFragment.newInstance());
        } else {
            tt.add(R.id.frag_main, Login1DialogFragment.newInstance());
        }
        tt.commit();
        currentFragment = Login1DialogFragment.newInstance();
    }

    void toLogin3() {
        // The arrow shows only on Login3, whose back step leads to Login2. Login2 is hidden every
        // time, and Login3 is added on the first visit and shown afterwards.
        image_back.setVisibility(View.VISIBLE);
        FragmentTransaction tt = getChildFragmentManager().beginTransaction();
        tt.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
        tt.hide(Login2DialogFragment.newInstance());
        if (Login3DialogFragment.newInstance().isAdded()) {
            tt.show(Login3DialogFragment.newInstance());
        } else {
            tt.add(R.id.frag_main, Login3DialogFragment.newInstance());
        }
        tt.commit();
        currentFragment = Login3DialogFragment.newInstance();
    }

    /**
     * Hides whichever page currentFragment names. From Login1, Login2 is shown, or added if it was
     * never added. From Login3 it is only shown, which expects Login2 to be in the container,
     * hidden there by toLogin3.
     */
    void toLogin2() {
        image_back.setVisibility(View.GONE);
        FragmentTransaction tt = getChildFragmentManager().beginTransaction();
        tt.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
        if (currentFragment instanceof Login1DialogFragment) {
            tt.hide(Login1DialogFragment.newInstance());
            if (Login2DialogFragment.newInstance().isAdded()) {
                tt.show(Login2DialogFragment.newInstance());
            } else {
                tt.add(R.id.frag_main, Login2DialogFragment.newInstance());
            }
        } else if (currentFragment instanceof Login3DialogFragment) {
            tt.hide(Login3DialogFragment.newInstance());
            tt.show(Login2DialogFragment.newInstance());
        }
        tt.commit();
        currentFragment = Login2DialogFragment.newInstance();
    }


    void listen() {
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps one page: Login2 goes to Login1 and Login3 to Login2.
                if (currentFragment instanceof Login2DialogFragment) {
                    toLogin1();
                } else if (currentFragment instanceof Login3DialogFragment) {
                    toLogin2();
                }
            }
        });
    }


    /**
     * Link span that keeps its title and URL for WebActivity.startlocal. It is an inner class
     * because updateDrawState reads the colour through the fragment's getResources.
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
        public void updateDrawState(TextPaint ds) {        //改变文字样式
            super.updateDrawState(ds);
            //设置文字的颜色
            ds.setColor(getResources().getColor(R.color.color_main));
            //去掉下划线
            ds.setUnderlineText(false);
        }

        /**
         * The widget is cast to TextView; clearing its highlight colour keeps the tapped link from
         * showing a selection background.
         */
        @Override
        public void onClick(View widget) {
            ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
            WebActivity.startlocal(widget.getContext(), title, url);
        }
    }


}
