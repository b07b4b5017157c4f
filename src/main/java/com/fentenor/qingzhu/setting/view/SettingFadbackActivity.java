/*
 * Feedback screen with a flex-wrapped list of selectable tags above a horizontal row of image
 * tiles. afterBindView sets the title and builds the tag list first, which fetches its data from a
 * presenter that calls straight back into getTagList. It then builds the image row. Tapping a tag
 * passes its position to the tag adapter, which highlights that tag.
 */
package com.fentenor.qingzhu.setting.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.setting.adapter.FadbackImageAdapter;
import com.fentenor.qingzhu.setting.adapter.FadbackTagAdapter;
import com.fentenor.qingzhu.setting.moudle.FadbackMoudle;
import com.fentenor.qingzhu.setting.presenter.ISettingFadbackContract;
import com.fentenor.qingzhu.setting.presenter.SettingFadbackPresenter;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.List;

@LayoutInject(getLayout = R.layout.activity_faback)
public class SettingFadbackActivity extends BaseActivityFullScreen implements ISettingFadbackContract.Iview {
    @BindView(R.id.ic_back)
    ImageView icBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyl_tags)
    RecyclerView recyl_tags;

    @BindView(R.id.recyle_image)
    RecyclerView recyle_image;

    FadbackTagAdapter fadbackTagAdapter;
    FadbackImageAdapter fadbackImageAdapter;

    /**
     * Created with this activity as its view, so the presenter can call getTagList during
     * setRecyltags.
     */
    SettingFadbackPresenter settingFadbackPresenter=new SettingFadbackPresenter(this);

    @Override
    protected ImageView initIcBack() {
        return icBack;
    }

    @Override
    public void afterBindView() {
        tvTitle.setText("意见反馈");
        setOnClickListener();
        setRecyltags();
        setRecyleImage();
    }

    void  setRecyltags(){
        fadbackTagAdapter=new FadbackTagAdapter(20);
        recyl_tags.setLayoutManager(ViewUtils.getFlexManager(this));
        recyl_tags.setAdapter(fadbackTagAdapter);
        // This must come after the adapter is created above, because the presenter answers
        // synchronously through getTagList, which writes into fadbackTagAdapter.
        settingFadbackPresenter.requestTagList();
        fadbackTagAdapter.setOnItemClickListener(new OnItemClickListener<FadbackMoudle>() {
            @Override
            public void onItemClick(FadbackMoudle data, int position) {
                // The selection is kept only in the adapter; the tapped tag's data is not stored
                // here.
                fadbackTagAdapter.setSetSelect(position);
            }
        });

        fadbackImageAdapter=new FadbackImageAdapter(10);

    }

    void setRecyleImage(){
        // The 10 sets the tile margin in dp. Tile size comes from the window width inside
        // FadbackImageAdapter's holder, not from this RecyclerView's measured width.
        fadbackImageAdapter=new FadbackImageAdapter(10);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyle_image.setLayoutManager(linearLayoutManager);
        recyle_image.setAdapter(fadbackImageAdapter);
    }

    private void setOnClickListener() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getTagList(List<FadbackMoudle> dataList) {
        // Replaces the tag adapter's rows with the list from the presenter.
        fadbackTagAdapter.setData(dataList);
    }
}
