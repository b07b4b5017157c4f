/*
 * Main settings screen: it finds its views by id, shows the current cache size, and routes each
 * row either to another screen or to a confirmation pop-up. Setup runs initView, which calls the
 * base implementation and looks up every view, and then afterBindView, so listeners are attached
 * only once all fields are set. Two pop-ups, one for clearing the cache and one for logging out,
 * are created on first use and reused afterwards. The activity registers with the default EventBus
 * during setup and unregisters in onDestroy.
 */
package com.fentenor.qingzhu.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.help.view.HelpCenterActivity;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitActivity;
import com.fentenor.qingzhu.tool.FileUtils;
import com.fentenor.qingzhu.tool.ShowDeletePopuWindow;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.view.FadeBackActivity;
import com.fentenor.qingzhu.user.view.UserAboutActivity;
import com.fentenor.qingzhu.user.view.UserFriendListContainsActivity;
import com.fentenor.qingzhu.user.view.popview.ShowSharePopuWindow;
import com.jalvino.utils.ACache;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.proxy.ClickProxy;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SettingHostActivity extends BaseInitActivity {

    TextView tv_show_cache;
    TextView tv_title;
    ImageView ic_back;

    RelativeLayout rel_about_us;
    RelativeLayout rel_help_center;
    RelativeLayout rel_balck_list;
    RelativeLayout rel_go_feedback;
    RelativeLayout rel_set_message;
    RelativeLayout rel_set_notify;
    RelativeLayout rel_set_account;
    RelativeLayout rel_select_clear_cache;
    TextView tv_login;

    /**
     * Passed to each pop-up as its viewmeng before the pop-up is shown.
     */
    View view_meng;
    /**
     * Logout confirmation, built on the first tap of tv_login and reused afterwards.
     */
    ShowDeletePopuWindow showDeletePopuWindow;
    /**
     * Cache-clearing confirmation, built on the first tap of the clear-cache row and reused
     * afterwards.
     */
    ShowDeletePopuWindow showDeletePopuWindow_clear;
    ShowSharePopuWindow showSharePopuWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        view_meng = findViewById(R.id.view_meng);
        tv_login = findViewById(R.id.tv_login);
        rel_about_us = findViewById(R.id.rel_about_us);
        rel_help_center = findViewById(R.id.rel_help_center);
        rel_balck_list = findViewById(R.id.rel_balck_list);
        tv_show_cache = findViewById(R.id.tv_show_cache);
        rel_go_feedback = findViewById(R.id.rel_go_feedback);

        rel_set_message = findViewById(R.id.rel_set_message);
        rel_set_notify = findViewById(R.id.rel_set_notify);
        rel_set_account = findViewById(R.id.rel_set_account);

        ic_back = findViewById(R.id.ic_back);
        tv_title = findViewById(R.id.tv_title);
        rel_select_clear_cache = findViewById(R.id.rel_select_clear_cache);
        // Called only after every lookup above, because it dereferences tv_title, tv_show_cache
        // and the row fields.
        afterBindView();
    }


    public void afterBindView() {
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("设置");
        setShow();
        setclickListener();
        // The cache size text comes straight from FileUtils, and it is read again after the cache
        // is cleared.
        tv_show_cache.setText(FileUtils.getInstance().getTotalCacheSize(this));
        // Writes the value "1" under this ACache key every time the screen is set up.
        ACache.get(this).put("checkeyredpointsetting", "1");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in afterBindView, so the bus does not hold this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    void setShow() {

    }

    void showClearCachePop() {
        // The confirm listener is attached only when the pop-up is first built, so later taps do
        // not add it again.
        if (showDeletePopuWindow_clear == null) {
            showDeletePopuWindow_clear = new ShowDeletePopuWindow(this, getLayoutInflater(), "清除", "是否清空缓存");
            showDeletePopuWindow_clear.setClickListener(new ShowDeletePopuWindow.ClickListener() {
                @Override
                public void confirm() {
                    // Clears the cache first, then reads the size again so the row shows the value
                    // after clearing.
                    FileUtils.getInstance().clearCaches();
                    tv_show_cache.setText(FileUtils.getInstance().getTotalCacheSize(SettingHostActivity.this));
                }
            });
        }
        // Set before every show, since the same pop-up can be shown many times.
        showDeletePopuWindow_clear.viewmeng = view_meng;
        showDeletePopuWindow_clear.showFromBottom(ic_back);
    }

    void showDeletePop() {
        // Built lazily like the cache pop-up, so its confirm listener is attached only once.
        if (showDeletePopuWindow == null) {
            showDeletePopuWindow = new ShowDeletePopuWindow(this, getLayoutInflater(), "退出", "是否退出登录");
            showDeletePopuWindow.setClickListener(new ShowDeletePopuWindow.ClickListener() {
                @Override
                public void confirm() {
                    // Shows a loading indicator before handing off to ViewUtils.logout.
                    showLoading("");
                    ViewUtils.logout(SettingHostActivity.this);
                }
            });
        }
        showDeletePopuWindow.viewmeng = view_meng;
        showDeletePopuWindow.showFromBottom(ic_back);
    }

    private void setclickListener() {

        // Most rows go through ClickProxy; the black-list and clear-cache rows attach plain
        // listeners.
        ic_back.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));

        // tv_login opens the logout confirmation pop-up rather than a new screen.
        tv_login.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeletePop();
            }
        }));
        rel_about_us.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingHostActivity.this, UserAboutActivity.class);
                startActivity(intent);
            }
        }));

        rel_help_center.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingHostActivity.this, HelpCenterActivity.class);
                startActivity(intent);
            }
        }));

        rel_balck_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingHostActivity.this, UserFriendListContainsActivity.class);
                // The list screen receives a fixed label under the userlistkey extra.
                intent.putExtra("userlistkey","黑名单");
                startActivity(intent);
            }
        });

        rel_select_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCachePop();
            }
        });

        rel_go_feedback.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FadeBackActivity from the user package, not SettingFadbackActivity from
                // this package.
                Intent intent = new Intent(SettingHostActivity.this, FadeBackActivity.class);
                startActivity(intent);
            }
        }));

        rel_set_message.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingHostActivity.this, SettingMessageActivity.class);
                startActivity(intent);
            }
        }));

        rel_set_account.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingHostActivity.this, SettingAccountActivity.class);
                startActivity(intent);
            }
        }));

        rel_set_notify.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingHostActivity.this, SettingNotifyActivity.class);
                startActivity(intent);
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {

    }

}
