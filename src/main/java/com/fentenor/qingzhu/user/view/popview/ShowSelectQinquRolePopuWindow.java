/*
 * Shows a popup that lets the user pick one role label from a flexible-layout RecyclerView.
 * Tapping a label shows its explanation text in a hint box. The list comes from getString, and the
 * adapter handles selection. On confirm the popup closes, and the selected text is passed to a
 * PopClickListener, or a toast asks for a choice. init must run before listen and before
 * setDeFaultText, because both use the views and the adapter that init creates.
 */
package com.fentenor.qingzhu.user.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.adapter.RecycleGenderAdapter;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.interfaces.PopClickListener;
import com.jalvino.utils.pop.BasePopuWindow;
import com.jalvino.utils.view.Toasts;

import java.util.ArrayList;
import java.util.List;

public class ShowSelectQinquRolePopuWindow extends BasePopuWindow {
    private static final String TAG = "ShowSelectQinquRolePopuWindow";
    private PopClickListener clickListener;


    public void setClickListener(PopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    ImageView image_close;

    /**
     * 解释框
     */
    LinearLayout lin_ggen_show;
    TextView tv_ggen_show;

    /**
     * Its layout manager comes from ViewUtils.getFlexManager, and filterListAdapter supplies its
     * items.
     */
    RecyclerView recycl_qingxutags;
    RecycleGenderAdapter filterListAdapter;

    TextView tv_confirm;


    public ShowSelectQinquRolePopuWindow(Context context, LayoutInflater inflater) {
        super(context, inflater, R.layout.pop_select_qingqu_role, -1, -2, R.drawable.white_top_radius_bg, false);
        this.context = context;
        init();
        listen();
    }

    /**
     * Hands the default label to the adapter, which handles how it is matched and marked.
     */
    public void setDeFaultText(String defaultString) {
        filterListAdapter.setDefault(defaultString);
    }

    void init() {
        image_close = root.findViewById(R.id.image_close);

        lin_ggen_show = root.findViewById(R.id.lin_ggen_show);
        tv_ggen_show = root.findViewById(R.id.tv_ggen_show);

        recycl_qingxutags = root.findViewById(R.id.recycl_qingxutags);
        tv_confirm = root.findViewById(R.id.tv_confirm);
        filterListAdapter = new RecycleGenderAdapter();
        recycl_qingxutags.setLayoutManager(ViewUtils.getFlexManager(context));
        recycl_qingxutags.setAdapter(filterListAdapter);
        // The strings "6" and "7" go to the adapter's setUnused before the items are set, so it
        // has them when the list is first filled.
        List<String> noInit = new ArrayList<>();
        noInit.add("6");
        noInit.add("7");
        filterListAdapter.setUnused(noInit);
        filterListAdapter.updateRecycler(getString());

        filterListAdapter.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int postion, String text) {
                // Positions follow the order in getString: 1 to 7 each show their own explanation.
                // Position 0 ("暂无喜好", no preference), position 8 ("未知", unknown) and any other
                // position hide the box with INVISIBLE, which keeps its space in the layout.
                if (postion==1){
                    showTextHint("Sado:在双方同意的S/M关系中，安全理智的情况下，喜欢主动施加控制");
                }else   if (postion==2){
                    showTextHint("Maso:在双方同意的S/M关系中，安全理智的情况下，喜欢被动接受控制");
                }else if (postion==3){
                    showTextHint("Switch:在双方同意，安全理智的情况下，喜欢接受或施加控制");
                }else if (postion==4){
                    showTextHint("Dom:在双方同意的D/S关系中，安全理智的情况下，喜欢扮演主动者");
                }else if (postion==5){
                    showTextHint("Sub:在双方同意的D/S关系中，安全理智的情况下，喜欢扮演听从者");
                }else if (postion==6){
                    showTextHint("Bondage:在双方同意的B/D关系中，安全理智的情况下，喜欢固定控制");
                }else  if (postion==7){
                    showTextHint("Discipline:在双方同意的B/D关系中，安全理智的情况下，喜欢施加固定");
                }else {
                    lin_ggen_show.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Makes the explanation box visible and puts the given text into it.
     */
    void showTextHint(String text){
        lin_ggen_show.setVisibility(View.VISIBLE);
        tv_ggen_show.setText(text);
    }


    /**
     * Builds a new list on each call. It has nine entries, and their order sets the positions that
     * the click handler checks.
     */
    List<String> getString() {
        List<String> ret = new ArrayList<>();
        ret.add("暂无喜好");
        ret.add("Sado");
        ret.add("Maso");
        ret.add("Switch");
        ret.add("Dom");
        ret.add("sub");
        ret.add("Bondage");
        ret.add("Discipline");
        ret.add("未知");
        return ret;
    }

    void listen() {
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. The selection is forwarded only when the adapter's text
                // is not a single space; in that case a toast asks the user to choose a role.
                // Without a listener, neither the callback nor the toast happens.
                cancel();
                if (clickListener != null) {
                    if (!" ".equals(filterListAdapter.getSelectText())) {
                        clickListener.confirm(filterListAdapter.getSelectText());
                    } else {
                        Toasts.show("请选择情趣角色");
                    }
                }
            }
        });
    }

}
