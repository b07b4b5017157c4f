/*
 * Lets the user edit their label string through a list of tag groups and save it. afterBindView
 * reads the current label from Constant.baseData. setShow then posts a request flag on LiveDataBus
 * and observes the success key. Each non-null reply is prepared on a worker thread by loadingdata,
 * which hands every group the saved label, and the result is given to the adapter on the UI
 * thread. Tapping the right-hand button sends the adapter's getStr() value under the key "lable"
 * with the user id, and updataSuccess closes the screen.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.adapter.TagContainsAdapter;
import com.fentenor.qingzhu.user.module.TagContainsMoudle;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.fentenor.qingzhu.user.presenter.IUserModifyActivityContract;
import com.fentenor.qingzhu.user.presenter.UserModifyActivityPresenter;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.view.Toasts;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_modify_tag2)
public class UserModifyTags2Activity extends BaseActivityFullScreen implements IUserModifyActivityContract.Iview {


    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyle_data)
    RecyclerView recyle_data;
    TagContainsAdapter tagContainsAdapter;

    /**
     * Built in a field initializer with this activity as its view; replies such as updataSuccess
     * come back through the Iview methods below.
     */
    UserModifyActivityPresenter presenter = new UserModifyActivityPresenter(this);
    String selectTags;
    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    @Override
    public void afterBindView() {
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("个性标签");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        tv_right.setTextColor(getResources().getColor(R.color.qingzhu_color__main));
        // Must be read before setShow, since the observer's worker thread passes selectTags to
        // loadingdata.
        selectTags = Constant.baseData.getLable();
        setShow();

        setclickListener();
    }

    void setShow(){
        tagContainsAdapter = new TagContainsAdapter();
        recyle_data.setLayoutManager(new LinearLayoutManager(this));
        recyle_data.setAdapter(tagContainsAdapter);
        // The request flag goes out first; the list stays empty until a reply arrives on the
        // success key observed next.
        LiveDataBus.get().with("apirequestgetlableinfo", boolean.class).postValue(true);
        LiveDataBus.get().with("apirequestgetlableinfosuccess", DataModule.class).observe(this, module -> {
            if (module != null) {
                // Group preparation runs off the main thread; the adapter is only touched inside
                // runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<TagContainsMoudle> list = loadingdata(module.getInfo().getUserLableTagList(),selectTags);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tagContainsAdapter.setData(list);
                                tagContainsAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                }).start();
            }
        });
    }

    /**
     * Returns a new list holding the same group objects in the same order, after each has been
     * given the selected string; an empty input gives an empty list.
     */
    List<TagContainsMoudle> loadingdata(List<TagContainsMoudle> origindata,String selected){
        List<TagContainsMoudle> datas = new ArrayList<>();



        for (int i = 0; i < origindata.size(); i++) {
            TagContainsMoudle oridata = origindata.get(i);
            // The return value is not used; the call is made for its effect on the group.
            oridata.getInitTagModuleList(selected);
            datas.add(oridata);
        }
        return datas;
    }

    private String getSelectString(){
        return tagContainsAdapter.getStr();
    }

    String result ;
    private void setclickListener(){
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result = getSelectString();
                // A null from the adapter is sent as an empty string instead.
                if (result == null){
                    result = "";
                }
                // The loading indicator is dismissed in updataSuccess.
                showLoading();
                presenter.updateUserInfo("lable",result, Constant.baseData.getUserid());
            }
        });
    }



    @Override
    public void updataSuccess(int code) {
        dismissLoading();
        Toasts.show("修改成功");
        finish();
    }

    @Override
    public void getTagList(List<TagMoudle> data) {

    }

    @Override
    public void getUploadToken(BaseData data) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
