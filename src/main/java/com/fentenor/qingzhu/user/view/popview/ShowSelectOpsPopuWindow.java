/*
 * Shows a menu popup with delete and report actions for one item, and sends the tapped action out
 * through LiveDataBus. The channel is chosen by the from code given to the constructor.
 * setShowDeletAndJubao must be called after construction: it sets which actions are visible and
 * stores the uuid and userid that later clicks post. init has to run before listen, because listen
 * attaches handlers to the views that init finds.
 */
package com.fentenor.qingzhu.user.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.jalvino.utils.pop.BasePopuWindow;

public class ShowSelectOpsPopuWindow extends BasePopuWindow {
    private TextView tv_cancle, tv_title, tv_delete, tv_jubao;
    private String uuid, userid;
    /**
     * Picks the event channels for both actions; the listeners below treat 0, 1 and 2 as separate
     * cases.
     */
    private int from;

    void init() {
        tv_cancle = root.findViewById(R.id.tv_cancle);
        tv_delete = root.findViewById(R.id.tv_delete);
        tv_jubao = root.findViewById(R.id.tv_jubao);

    }

    /**
     * Needs init to have run, since it changes the visibility of the views init found. The stored
     * ids are read only when a button is later tapped.
     */
    public void setShowDeletAndJubao(String uuid, String userid, boolean isShowdelet, boolean isShowjubao) {
        if (isShowjubao) {
            tv_jubao.setVisibility(View.VISIBLE);
        } else {
            tv_jubao.setVisibility(View.GONE);
        }

        if (isShowdelet) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }
        this.uuid = uuid;
        this.userid = userid;
    }

    public ShowSelectOpsPopuWindow(Context context, LayoutInflater inflater, int from) {
        super(context, inflater, R.layout.pop_select_ops, -1, -2, R.drawable.pop_fillter_shadow_bg, true);
        this.from=from;
        init();
        listen();
    }

    private void listen() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete: codes 2 and 0 have their own keys. Every other code, 1 included, uses
                // the "showdeletedynamic" key, and the uuid is posted as the value.
                if (from == 2) {
                    LiveDataBus.get().with("showdeletedynamicdetail", String.class).postValue(uuid);
                } else if (from == 0) {
                    LiveDataBus.get().with("showdeletedynamickhost", String.class).postValue(uuid);
                } else {
                    LiveDataBus.get().with("showdeletedynamic", String.class).postValue(uuid);
                }
                cancel();
            }
        });
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report posts a JubaoModule carrying the item uuid and, as report_id, the userid.
                // A from value other than 0, 1 or 2 posts nothing but still closes the popup.
                JubaoModule jubao = new JubaoModule();
                jubao.uuid=uuid;
                jubao.report_id=userid;
                if (from==0){
                    LiveDataBus.get().with("jubaodynamichostkey", JubaoModule.class).postValue(jubao);
                } else if (from==1){
                    LiveDataBus.get().with("userdynamicjubaokey", JubaoModule.class).postValue(jubao);
                } else if (from==2){
                    LiveDataBus.get().with("dynamicdetailjubaokey", JubaoModule.class).postValue(jubao);
                }
                cancel();
            }
        });

    }


}
