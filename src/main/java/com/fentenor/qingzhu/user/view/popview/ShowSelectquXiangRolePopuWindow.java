/*
 * Shows a bottom popup where the user picks a primary tag from a six-item list and, for Gay or
 * Les, a secondary role from a four-item list. Both lists use RecycleGenderAdapter in flex
 * layouts. A tap on the primary list swaps the secondary list's contents, sets isGay and shows an
 * explanation text. A tap on the secondary list reads isGay to choose its explanation. setDafault
 * restores an earlier choice, and the confirm button checks the pair before passing both selected
 * texts to the registered listener.
 */
package com.fentenor.qingzhu.user.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.adapter.RecycleGenderAdapter;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.jalvino.utils.pop.BasePopuWindow;
import com.jalvino.utils.view.Toasts;

import java.util.ArrayList;
import java.util.List;

public class ShowSelectquXiangRolePopuWindow extends BasePopuWindow {

    private static final String TAG = "ShowSelectquXiangRolePopuWindow";
    LinearLayout lin_secode_show,lin_ggen_show;
    ImageView image_close;
    TextView tv_ggen_show;
    private ShowSeleteQuxiangListner clickListener;
    RecyclerView recycl_quxiangtags,recycl_secode_role;
    RecycleGenderAdapter filterListAdapter;
    RecycleGenderAdapter filterListAdapter_second;
    TextView tv_confirm;
    /**
     * Set by primary taps and by setDafault; it is true only while the secondary list holds the
     * Gay roles, so the secondary tap handler shows the 1/0/0.5 texts instead of the P/T/H ones.
     */
    boolean isGay=false;
    public void setClickListener(ShowSeleteQuxiangListner clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * init must run before listen, because listen attaches handlers to the close and confirm views
     * that init looks up; context is assigned first because init passes it to the flex layout
     * managers.
     */
    public ShowSelectquXiangRolePopuWindow(Context context, LayoutInflater inflater) {
        super(context, inflater, R.layout.pop_select_quxiang_role, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.drawable.white_top_radius_bg, false);
        this.context = context;
        init();
        listen();
    }

    /**
     * Call only after construction, since it uses the adapters made in init. The secondary list is
     * refilled, and isGay set to match, only when tag is Gay or Les, so later role taps show
     * matching text; an empty role hides the secondary panel.
     */
    public void setDafault(String tag, String role) {
        // 设置默认主标签
        filterListAdapter.setDefault(tag);
        lin_ggen_show.setVisibility(View.GONE);

        // 判断是否有二级标签
        if (!StringUtils.isEmpty(role)) {
            lin_secode_show.setVisibility(View.VISIBLE);

            // 根据主标签设置二级标签
            if (tag.equals("Gay")) {
                isGay=true;
                filterListAdapter_second.updateRecycler(getStringGay());
            } else if (tag.equals("Les")) {
                isGay=false;
                filterListAdapter_second.updateRecycler(getStringLes());
            }

            // 设置默认选中二级标签
            filterListAdapter_second.setDefault(role);
        } else {
            lin_secode_show.setVisibility(View.GONE);
        }
    }


    void init() {
        recycl_secode_role=root.findViewById(R.id.recycl_secode_role);
        lin_secode_show=root.findViewById(R.id.lin_secode_show);
        lin_ggen_show=root.findViewById(R.id.lin_ggen_show);
        tv_ggen_show=root.findViewById(R.id.tv_ggen_show);
        image_close=root.findViewById(R.id.image_close);
        recycl_quxiangtags=root.findViewById(R.id.recycl_quxiangtags);
        tv_confirm=root.findViewById(R.id.tv_confirm);
        filterListAdapter=new RecycleGenderAdapter();
        recycl_quxiangtags.setLayoutManager(ViewUtils.getFlexManager(context));
        recycl_quxiangtags.setAdapter(filterListAdapter);
        filterListAdapter.updateRecycler(getString());

        filterListAdapter_second=new RecycleGenderAdapter();
        recycl_secode_role.setLayoutManager(ViewUtils.getFlexManager(context));
        recycl_secode_role.setAdapter(filterListAdapter_second);
        // Positions 0 to 2 are the first three entries of whichever role list is loaded, and
        // position 3, the 未知 entry, hides the explanation. For example, after choosing Gay the
        // list reads 1, 0, 0.5, 未知, and tapping position 2 shows the 0.5 text.
        filterListAdapter_second.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String text) {
                if (position == 0) {
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    if (isGay) {
                        tv_ggen_show.setText("1:指关系中负责'主动出击'的一方，俗称：攻");
                    } else {
                        tv_ggen_show.setText("P:指关系中更受关爱和照顾的一方");
                    }
                } else if (position == 1) {
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    if (isGay) {
                        tv_ggen_show.setText("0:指关系中更受关爱和照顾的一方，俗称：受");
                    } else {
                        tv_ggen_show.setText("T:指关系中负责\"主动出击\"的一方");
                    }
                } else if (position == 2) {
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    if (isGay) {
                        tv_ggen_show.setText("0.5:没有明显的1/0倾向，付出的同时也愿意被对方关照");
                    } else {
                        tv_ggen_show.setText("H:没有明显的P/T倾向，付出的同时也愿意被对方关照");
                    }
                } else {
                    lin_ggen_show.setVisibility(View.GONE);
                }
            }
        });
        // Positions follow the order of getString: Gay and Les reload and show the secondary list,
        // while the other tags hide it. Each branch passes -1 to the secondary adapter's
        // setSelect, and position 5 hides both the explanation and the secondary panel.
        filterListAdapter.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String text) {
                if (position == 0) {
                    isGay=true;
                    filterListAdapter_second.setSelect(-1);
                    filterListAdapter_second.updateRecycler(getStringGay());
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText("Gay:泛指同性恋者，但这里代表男性同性恋");
                    lin_secode_show.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    isGay=false;
                    filterListAdapter_second.setSelect(-1);
                    filterListAdapter_second.updateRecycler(getStringLes());
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText("Les:指女同性恋");
                    lin_secode_show.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    isGay=false;
                    filterListAdapter_second.setSelect(-1);
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText("异性恋:喜欢与自己性别不同的人");
                    lin_secode_show.setVisibility(View.GONE);
                } else if (position == 3) {
                    isGay=false;
                    filterListAdapter_second.setSelect(-1);
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText("泛性恋:指能够对任何性别产生性吸引、爱慕情趣或精神上爱恋的人。");
                    lin_secode_show.setVisibility(View.GONE);
                } else if (position == 4) {
                    isGay=false;
                    filterListAdapter_second.setSelect(-1);
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText("双性恋:指能够对男性、女性这两种性别的人产生性吸引、爱慕情绪或者精神上爱恋的人");
                    lin_secode_show.setVisibility(View.GONE);
                } else if (position == 5) {
                    isGay=false;
                    filterListAdapter_second.setSelect(-1);
                    lin_ggen_show.setVisibility(View.GONE);
                    lin_secode_show.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * The order must match the position cases in the secondary tap handler, because reordering
     * these labels changes which explanation each one shows.
     */
    List<String> getStringGay() {
        List<String> strings=new ArrayList<>();
        strings.add("1");
        strings.add("0");
        strings.add("0.5");
        strings.add("未知");
        return strings;
    }
    /**
     * Uses the same positional order as getStringGay, with P, T and H taking the places of 1, 0
     * and 0.5.
     */
    List<String> getStringLes() {
        List<String> strings=new ArrayList<>();
        strings.add("P");
        strings.add("T");
        strings.add("H");
        strings.add("未知");
        return strings;
    }
    /**
     * Only indexes 0 and 1 open the secondary list. setDafault and checkSelect compare against the
     * literal Gay and Les texts, so these strings must stay in step with them.
     */
    List<String> getString() {
        List<String> strings=new ArrayList<>();
        strings.add("Gay");
        strings.add("Les");
        strings.add("异性恋");
        strings.add("泛性恋");
        strings.add("双性恋");
       strings.add("未知");
        return strings;
    }
    /**
     * Fails, with a toast, only when the primary selection is Gay or Les and the secondary
     * selection text is empty; any other primary tag passes without a role.
     */
    boolean checkSelect() {
        if ("Gay".equals(filterListAdapter.getSelectText()) || "Les".equals(filterListAdapter.getSelectText())) {
            if ("".equals(filterListAdapter_second.getSelectText())) {
                ToastUtils.showLong("请选择二级身份");
                return false;
            }
        }
        return true;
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
                // The popup is dismissed as soon as checkSelect passes. The listener gets both
                // texts only when a primary tag is selected; otherwise a toast asks for one. With
                // no listener set, the tap only dismisses the popup.
                if(checkSelect()) {
                    cancel();
                    if (clickListener != null) {
                        if (!"".equals(filterListAdapter.getSelectText())) {
                            clickListener.confirm(filterListAdapter.getSelectText(), filterListAdapter_second.getSelectText());
                        } else {
                            Toasts.show("请选择取向身份");
                        }
                    }
                }
            }
        });
    }


    /**
     * folder receives the primary tag text and second receives the role text, which can be empty
     * for tags other than Gay and Les.
     */
    public interface ShowSeleteQuxiangListner {
        void confirm(String folder,String second);
    }
}
