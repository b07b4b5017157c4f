/*
 * Shows a help screen in which each row opens WebActivity with a title and an address, passed as
 * the "web_title" and "web_url" extras. afterBindView reads the bound view fields, so it must run
 * only after HelpCenterActivity_ViewBinding has filled them, or it throws NullPointerException. It
 * sets the title, shows the right-hand icon and then attaches one ClickProxy-wrapped listener to
 * each row.
 */
package com.fentenor.qingzhu.help.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.proxy.ClickProxy;

/**
 * The layout named here must contain every id bound below, because a missing id makes binding
 * throw.
 */
@LayoutInject(getLayout = R.layout.activity_help_center)
public class HelpCenterActivity extends BaseActivityFullScreen {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.img_right)
    ImageView img_right;

    @BindView(R.id.rel_privocy_list)
    RelativeLayout rel_privocy_list;
    @BindView(R.id.rel_service_list)
    RelativeLayout rel_service_list;
    @BindView(R.id.rel_privilage)
    RelativeLayout rel_privilage;
    @BindView(R.id.rel_area_rule)
    RelativeLayout rel_area_rule;
    @BindView(R.id.rel_app_rule)
    RelativeLayout rel_app_rule;
    @BindView(R.id.rel_living_about)
    RelativeLayout rel_living_about;
    @BindView(R.id.rel_find_account)
    RelativeLayout rel_find_account;


    /**
     * Hands the back icon to the base class; the field stays null until binding has run.
     */
    @Override
    protected ImageView initIcBack() {
        return icBack;
    }


    /**
     * Sets the title from a string resource, makes img_right visible and registers the row
     * handlers; all three steps touch bound fields.
     */
    @Override
    public void afterBindView() {
        tvTitle.setText(getResources().getString(R.string.zhuqing_helpcenter));
        img_right.setVisibility(View.VISIBLE);
        setOnClick();
    }

    /**
     * Every row sends the same two extra keys, so adding a row needs only a title string resource
     * and an address.
     */
    void setOnClick() {
        // The title is read from resources when the row is clicked, not when the listener is
        // attached.
        rel_privilage.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this, WebActivity.class);
                intent.putExtra("web_title", getResources().getString(R.string.zhuqing_privilage_show));
                intent.putExtra("web_url", "https://www.site-a.example/agreement/index.html");
                startActivity(intent);
            }
        }));
        // Opens the same address as rel_privilage; only the title extra differs.
        rel_app_rule.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this, WebActivity.class);
                intent.putExtra("web_title", getResources().getString(R.string.zhuqing_app_rule));
                intent.putExtra("web_url", "https://www.site-a.example/agreement/index.html");
                startActivity(intent);
            }
        }));
        rel_area_rule.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this, WebActivity.class);
                intent.putExtra("web_title", getResources().getString(R.string.zhuqing_area_rule));
                intent.putExtra("web_url", "https://www.site-a.example/agreement/index.html");
                startActivity(intent);
            }
        }));
        rel_living_about.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this, WebActivity.class);
                intent.putExtra("web_title", getResources().getString(R.string.zhuqing_livinger_about));
                intent.putExtra("web_url", "https://www.site-a.example/agreement/index.html");
                startActivity(intent);
            }
        }));
        rel_find_account.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this, WebActivity.class);
                intent.putExtra("web_title", getResources().getString(R.string.zhuqing_find_account));
                intent.putExtra("web_url", "https://www.site-a.example/agreement/index.html");
                startActivity(intent);
            }
        }));
        // This row and rel_service_list point at two separate pages on another host, while the
        // five rows above share one address.
        rel_privocy_list.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this, WebActivity.class);
                intent.putExtra("web_title", getResources().getString(R.string.zhuqing_privocy_list));
                intent.putExtra("web_url", "http://app.site-b.example/fuwu.html");
                startActivity(intent);
            }
        }));
        rel_service_list.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this, WebActivity.class);
                intent.putExtra("web_title", getResources().getString(R.string.zhuqing_services_list));
                intent.putExtra("web_url", "http://app.site-b.example/yinsi.html");
                startActivity(intent);
            }
        }));

    }

}
