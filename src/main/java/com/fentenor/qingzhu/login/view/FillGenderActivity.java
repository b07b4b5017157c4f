/*
 * Collects the user's gender, orientation and, for Les or Gay, a secondary role from three
 * wrapping lists of choices, then passes them on to MyIntrestActivity. afterBindView wires the
 * buttons, reads the text carried over from the previous screen, and builds the gender and
 * orientation lists. The role list is rebuilt whenever orientation 1 or 2 is tapped. All lists
 * share lin_ggen_show and tv_ggen_show, which show the tapped item's content or hide when it is
 * empty. checkSelected joins the picks into a comma-separated string that is appended to the
 * carried text.
 */
package com.fentenor.qingzhu.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.login.adapter.RecycleGenderAdapter;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.proxy.ClickProxy;
import com.jalvino.utils.view.Toasts;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_fill_genders)
public class FillGenderActivity extends BaseActivityFullScreen {

    @BindView(R.id.ic_back)
    ImageView icBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_sec_role)
    LinearLayout lin_sec_role;
    @BindView(R.id.recycl_genders)
    RecyclerView recycl_genders;
    @BindView(R.id.recycl_access)
    RecyclerView recycl_access;
    @BindView(R.id.recycl_sec_roles)
    RecyclerView recycl_sec_roles;

    @BindView(R.id.lin_ggen_show)
    LinearLayout lin_ggen_show;
    @BindView(R.id.tv_ggen_show)
    TextView tv_ggen_show;
    @BindView(R.id.tv_go_select_inter)
    TextView tv_go_select_inter;
    @BindView(R.id.img_right)
    ImageView img_right;

    RecycleGenderAdapter adapter_gender;
    RecycleGenderAdapter adapter_access;
    /**
     * Null until Les or Gay is first tapped, and replaced by a new adapter on each such tap.
     */
    RecycleGenderAdapter adapter_secroles;
    /**
     * Comma-separated text received under "intentdatastring"; this screen's picks are appended to
     * it before it is passed on.
     */
    String lastwords;

    @Override
    public void afterBindView() {

        setOnClickListener();
        lastwords=getIntent().getStringExtra("intentdatastring");
        // Genders are set up before orientations, but the gender handler touches adapter_access
        // only when tapped, and by then setMyAccess has assigned it.
        setGenders();
        setMyAccess();
    }

    /**
     * Lays the items left to right, wraps them onto new rows, packs them to the start, and
     * stretches the items in a row to the same height.
     */
    private FlexboxLayoutManager getFlexManager(){
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    /**
     * Each call makes a fresh adapter and layout manager, so calling it again on the same
     * RecyclerView drops the earlier adapter and its selection.
     */
    private RecycleGenderAdapter setRecycle(RecyclerView recycl,List<String> data){
        recycl.setLayoutManager(getFlexManager());
        RecycleGenderAdapter adapter=new RecycleGenderAdapter();
        recycl.setAdapter(adapter);
        adapter.updateRecycler(data);
        return adapter;
    }

    /**
     * Clears the role selection by passing -1; called when an orientation other than Les or Gay is
     * tapped.
     */
    void reSet(){
        if (adapter_secroles!=null){
            adapter_secroles.setSelect(-1);
        }
    }

    //取向
    private void setMyAccess() {

        List<String> access=new ArrayList<>();
        access.add("异性恋");
        access.add("Les");
        access.add("Gay");
        access.add("泛性恋");
        access.add("双性恋");
        access.add("未知");

        String[] str1=new String[]{"","Les:指女同性恋",
                "Gay:泛指同性恋者，但这里代表男性同性恋",
                "泛性恋:指能够对任何性别产生性吸引、爱慕情趣或精神上爱恋的人。",
                "双性恋:指能够对男性、女性这两种性别的人产生性吸引、爱慕情绪或者精神上爱恋的人",
                ""};

        adapter_access=setRecycle(recycl_access,access);
        adapter_access.setShowTexts(str1);
        adapter_access.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String content) {
                // Position 1 (Les) gets the P/T/H roles and position 2 (Gay) gets the 1/0/0.5
                // roles. Any other position hides the role row with INVISIBLE, which keeps its
                // space, and clears the role selection.
                if (position==1){
                    lin_sec_role.setVisibility(View.VISIBLE);
                    setSelRoles1();
                }else if (position==2){
                    lin_sec_role.setVisibility(View.VISIBLE);
                    setSelRoles2();
                }else{
                    lin_sec_role.setVisibility(View.INVISIBLE);
                    reSet();
                }

                // Empty content removes the explanation row with GONE; otherwise the row shows the
                // text passed for the tapped item.
                if (!StringUtils.isEmpty(content)){
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText(content);
                }else{
                    lin_ggen_show.setVisibility(View.GONE);
                }
            }
        });
    }

    //性别
    private void setGenders() {
        List<String> list=new ArrayList<>();
        // One list instance is reused on every tap: it is cleared, refilled with a single entry
        // and handed again to adapter_access.
        List<String> unuserlist=new ArrayList<>();
        list.add("男");
        list.add("女");
        list.add("CD");
        list.add("MtF");
        list.add("FtM");
        String[]str1=new String[]{"","","Cross Dresser(CD):变装的简称，它通常是指男性（或女性）通过穿着异性的服装和模仿异性的谈吐、举止等获得一种特别的满足感。","Male to Female(MTF) -男变女。出生时被归属为男性，但是已经完成或正在进行向女性自我认同的转变的人。","Femal to Male(MTF) -女变男。出生时被归属为女性，但是已经完成或正在进行向男性自我认同的转变的人。"};
        adapter_gender=setRecycle(recycl_genders,list);
        adapter_gender.setShowTexts(str1);
        adapter_gender.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String content) {
                // Position 0 (男) puts "1" in the list and position 1 (女) puts "2", matching the
                // positions of Les and Gay in the orientation list; CD, MtF and FtM put "1". Only
                // the first two genders hide the role row.
                if (position==0||position==1) {
                    if (position==0) {
                        unuserlist.clear();
                        unuserlist.add("1");
                        adapter_access.setUnused(unuserlist);
                    }else {
                        unuserlist.clear();
                        unuserlist.add("2");
                        adapter_access.setUnused(unuserlist);
                    }
                    lin_sec_role.setVisibility(View.INVISIBLE);
                }else {
                    unuserlist.clear();
                    unuserlist.add("1");
                    adapter_access.setUnused(unuserlist);
                }

                if (!StringUtils.isEmpty(content)){
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText(content);
                }else{
                    lin_ggen_show.setVisibility(View.GONE);
                }
            }
        });
    }
    //二元角色 攻/受
    private void setSelRoles1() {
        // Roles shown for Les. Its handler only updates the explanation row, and checkSelected
        // reads the chosen role later.
        List<String> list=new ArrayList<>();
        list.add("P");
        list.add("T");
        list.add("H");
        list.add("未知");

        String[]str1=new String[]{"P:指关系中更受关爱和照顾的一方",
                "T:指关系中负责\"主动出击\"的一方",
                "H:没有明显的P/T倾向，付出的同时也愿意被对方关照",
                ""};
        adapter_secroles=setRecycle(recycl_sec_roles,list);
        adapter_secroles.setShowTexts(str1);
        adapter_secroles.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String content) {
                if (!StringUtils.isEmpty(content)){
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText(content);
                }else{
                    lin_ggen_show.setVisibility(View.GONE);
                }
            }
        });
    }
    //二元角色 攻/受
    private void setSelRoles2() {
        // Roles shown for Gay, built the same way as setSelRoles1 but with different labels and
        // texts.
        List<String> list=new ArrayList<>();
        list.add("1");
        list.add("0");
        list.add("0.5");
        list.add("未知");

        String[]str1=new String[]{"1:指关系中负责'主动出击'的一方，俗称：攻",
                "0:指关系中更受关爱和照顾的一方，俗称：受",
                "0.5:没有明显的1/0倾向，付出的同时也愿意被对方关照",
                ""};
        adapter_secroles=setRecycle(recycl_sec_roles,list);
        adapter_secroles.setShowTexts(str1);
        adapter_secroles.setOnItemClickListener(new RecycleGenderAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String content) {
                if (!StringUtils.isEmpty(content)){
                    lin_ggen_show.setVisibility(View.VISIBLE);
                    tv_ggen_show.setText(content);
                }else{
                    lin_ggen_show.setVisibility(View.GONE);
                }
            }
        });
    }



    /**
     * Returns null after a toast when the gender, the orientation or, for Les and Gay, the role is
     * missing. Otherwise it joins them with commas, for example 男,Gay,1. Other orientations end
     * with a comma and a space, as in 女,异性恋, so the result keeps three comma-separated fields.
     */
    String checkSelected(){
        StringBuilder str=new StringBuilder();

        String generstr=adapter_gender.getSelectText();
        if (StringUtils.isEmpty(generstr)){
            Toasts.show("请选择我的性别");
            return null;
        }
        str.append(generstr);

        String accessstr=adapter_access.getSelectText();
        if (StringUtils.isEmpty(accessstr)){
            Toasts.show("请选择我的取向");
            return null;
        }
        str.append(","+accessstr);
        // The orientation is matched by its label text, so these literals must stay equal to the
        // labels added in setMyAccess.
        if (accessstr.equals("Les")||accessstr.equals("Gay")){
            String secrolestr=adapter_secroles.getSelectText();
            if (StringUtils.isEmpty(secrolestr)){
                Toasts.show("请选择我的二级身份");
                return null;
            }
            str.append(","+secrolestr);
        }else{
            str.append(", ");
        }
        return str.toString();
    }

    private void setOnClickListener() {
        // The close icon is wrapped in ClickProxy; its handler only finishes this screen.
        img_right.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));

        tv_go_select_inter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str= checkSelected();
                // A null result does nothing here, because checkSelected has already shown a toast
                // with the reason.
                if (str!=null){
                    Intent intent=new Intent(FillGenderActivity.this,MyIntrestActivity.class);
                    // Sends the carried text followed by this screen's fields, for example
                    // previous text plus ,男,Gay,1, under the same extra key it was read from.
                    intent.putExtra("intentdatastring",lastwords+","+str);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected ImageView initIcBack() {
        return icBack;
    }
}
