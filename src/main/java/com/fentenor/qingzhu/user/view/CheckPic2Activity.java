/*
 * Runs an identity-check screen: a ViewPager of CheckPicPageAdapter pages with an indicator,
 * driven by LiveDataBus messages from its pages. A page announces itself on
 * "selectpicforcheckpics"; a picture picked with request code 188 is then written into that page's
 * module. A "selectpostpicforurl" message carries two local paths and a type; the paths are queued
 * in upLoads, an OSS STS token is fetched, and the handler uploads them one at a time, collecting
 * result URLs in postList. When the queue empties, the two URLs and the type go to
 * applyUserIdentityAuth, whose result marks the matching page as passed or shows the server
 * message.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.UploadImageUtil;
import com.fentenor.qingzhu.user.adapter.CheckPicPageAdapter;
import com.fentenor.qingzhu.user.module.CheckPicMoudle;
import com.fentenor.qingzhu.user.presenter.CheckPic2Presenter;
import com.fentenor.qingzhu.user.presenter.ICheckPick2Contract;
import com.fentenor.qingzhu.user.presenter.IUploadContract;
import com.fentenor.qingzhu.user.presenter.UploadPresenter;
import com.fentenor.qingzhu.user.view.fragment.CheckPicFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalvino.utils.ACache;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_check_pics2)
public class CheckPic2Activity extends BaseActivityFullScreen implements IUploadContract.Iview, ICheckPick2Contract.Iview {
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.dynamic_pager)
    DynamicPagerIndicator dynamic_pager;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    UploadPresenter uploadPresenter=new UploadPresenter(this);
    CheckPic2Presenter checkPic2Presenter=new CheckPic2Presenter(this);
    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("认证中心");
        checkPicPageAdapter=new CheckPicPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(checkPicPageAdapter);
        // Keeps pages up to two positions on either side of the current one alive instead of
        // letting them be recreated.
        viewpager.setOffscreenPageLimit(2);
        dynamic_pager.setViewPager(viewpager);
        setclickListener();
        ACache.get(this).put("checkeyredpointcheck","1");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage event){

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; other results reach only the
        // super call.
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList!=null&&selectList.size()>0){
                    List<String> url = new ArrayList<>();
                    for (int i=0;i<selectList.size();i++){
                        // Prefers the Android Q copy path and falls back to the compressed path
                        // for each picked item.
                        if(selectList.get(i).getAndroidQToPath()!=null){
                            url.add(selectList.get(i).getAndroidQToPath());
                        }else{
                            url.add(selectList.get(i).getCompressPath());
                        }
                    }
                    // Only the first picked path is used, and the pick is dropped if no page has
                    // been announced in current yet.
                    if(current!=null){
                        current.setUrl(url.get(0));
                        checkPicPageAdapter.upDateByCheckMoudle(current);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Parsed from the third field of the upload message and passed unchanged to
     * applyUserIdentityAuth.
     */
    Integer itype;
    /**
     * The module most recently posted on "selectpicforcheckpics"; null until a page posts one.
     */
    CheckPicMoudle current;
    private  void setclickListener(){
        // Observers bound to this activity's lifecycle are removed when it is destroyed, so no
        // manual unsubscribe is needed.
        LiveDataBus.get().with("selectpicforcheckpics", CheckPicMoudle.class).observe(this, new Observer<CheckPicMoudle>() {
            @Override
            public void onChanged(CheckPicMoudle mes) {
                if(mes!=null){
                    current=mes;
                }
            }
        });

        LiveDataBus.get().with("selectpostpicforurl", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if(url!=null){
                    showLoading("");
                    // Expects at least three ";"-separated fields, the third an integer: for
                    // "a.jpg;b.jpg;2", upLoads becomes [a.jpg, b.jpg] and itype becomes 2.
                    String[] list=url.split(";");
                    itype=Integer.parseInt(list[2]);
                    // Both lists are cleared so that a new submission never mixes with URLs or
                    // paths left from an earlier one.
                    postList.clear();
                    upLoads.clear();
                    upLoads.add(list[0]);
                    upLoads.add(list[1]);
                    // Uploading continues only when the token arrives in getUploadToken.
                    uploadPresenter.getOssStsToken();
                }
            }
        });

    }
    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }


    CheckPicPageAdapter checkPicPageAdapter;


    @Override
    public void getUserIndentityInfo(CheckPicMoudle checkPicMoudle) {

    }

    @Override
    public void applyUserIdentityAuthSuccss(int code, String msg,int position) {
        if (position == 2) position = 1; // 行驶证: sent as type 2, shown on page 1
        dismissLoading();
        // Code 0 disables the page's submit button, shows the passed text and turns off deletion
        // on that page; any other code only shows the server message.
        if(code==0){
            TextView tv_post_pics= ((CheckPicFragment) checkPicPageAdapter.getItem(position)).tv_post_pics;
            tv_post_pics.setEnabled(false);
            tv_post_pics.setText("审核通过");
            ((CheckPicFragment)checkPicPageAdapter.getItem(position)).setNodelete();
        }else{
            ToastUtils.showLong(msg);
        }
    }
    /**
     * Kept so that every chained upload in the handler reuses the same token.
     */
    BaseData tokenData;
    /**
     * Result URLs in the same order as the paths in upLoads, so index 0 and 1 match the message's
     * first and second paths.
     */
    List<String> postList=new ArrayList<>();

    /**
     * Queue of local paths; the head is always the one currently uploading.
     */
    List<String> upLoads=new ArrayList<>();
    @Override
    public void getUploadToken(BaseData baseData) {
        if (baseData != null) {
            tokenData=baseData;
            if(upLoads!=null&&upLoads.size()>0){
                // Only the head is started here; each later upload is started from the handler
                // after the previous one completes.
                UploadImageUtil.uploadOss(tokenData,this,upLoads.get(0),handler);
            }
        }
    }
    /**
     * The no-argument Handler constructor binds to the looper of the thread running field
     * initialisation, here the main thread, so the messages can touch views.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 90 carries an upload result in obj; the head is removed so the next path
            // becomes the head.
            if (msg.what == 90) {
                postList.add(msg.obj.toString());
                upLoads.remove(0);
                if(upLoads.size()>0){
                    UploadImageUtil.uploadOss(tokenData,CheckPic2Activity.this,upLoads.get(0),handler);
                }else{
                    dismissLoading();
                    // With the two-path message, postList.get(0) and get(1) are the URLs for the
                    // first and second paths, sent for the user in Constant.baseData.
                    checkPic2Presenter.applyUserIdentityAuth(Constant.baseData.getUserid(),postList.get(0),postList.get(1),itype);
                }
            } else if (msg.what == 91) {
                // A failed upload ends the wait; submitting again starts over.
                dismissLoading();
                ToastUtils.showLong(Constant.UPLOAD_FAIL);
            }
        }
    };


    @Override
    public Context getContext() {
        return this;
    }
}
