/*
 * Android profile-editing screen that shows the signed-in user's details and sends single-field
 * edits to a presenter. After binding, it reads a user id from the launching intent and asks
 * UserGetUserInfoPresenter for the profile; the getUserInfo callback passes it to setData, which
 * fills the labels and stores it in Constant.baseData. Each row opens a bottom popup that is built
 * on first use, seeded from the row's current text, and sends a field name and value to
 * UserModifyActivityPresenter on confirm. Image changes run in order: picker, onActivityResult,
 * token request, getUploadToken, then upload. isUpHead decides whether the resulting URL becomes
 * the avatar or the background.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.pop.ShowSelecCityPopuWindow;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.FileUtils;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.UploadImageUtil;
import com.fentenor.qingzhu.user.interfaces.PopClickListener;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract;
import com.fentenor.qingzhu.user.presenter.IUserModifyActivityContract;
import com.fentenor.qingzhu.user.presenter.UserGetUserInfoPresenter;
import com.fentenor.qingzhu.user.presenter.UserModifyActivityPresenter;
import com.fentenor.qingzhu.user.view.fragment.BuyVIPFragment;
import com.fentenor.qingzhu.user.view.popview.ShowBirthPopuWindow;
import com.fentenor.qingzhu.user.view.popview.ShowBuyVIPPopuWindow;
import com.fentenor.qingzhu.user.view.popview.ShowSelectFeelsPopuWindow;
import com.fentenor.qingzhu.user.view.popview.ShowSelectGenderPopuWindow;
import com.fentenor.qingzhu.user.view.popview.ShowSelectHeightWeightPopuWindow;
import com.fentenor.qingzhu.user.view.popview.ShowSelectQinquRolePopuWindow;
import com.fentenor.qingzhu.user.view.popview.ShowSelectquXiangRolePopuWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.proxy.ClickProxy;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.List;

/**
 * The layout comes from the annotation. The class implements both presenter view contracts, so
 * both presenters report back to this one screen.
 */
@LayoutInject(getLayout = R.layout.activity_user_modify)
public class UserModifyActivity extends BaseActivityFullScreen implements IUserModifyActivityContract.Iview, IUserGetUserInfoContract.Iview {
    @BindView(R.id.gen_one)
    GeneralRoundFrameLayout gen_one;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.rel_select_gender)
    RelativeLayout rel_select_gender;
    @BindView(R.id.rel_birth)
    RelativeLayout rel_birth;
    @BindView(R.id.rel_province)
    RelativeLayout rel_province;
    @BindView(R.id.rel_quxiang)
    RelativeLayout rel_quxiang;
    @BindView(R.id.rel_select_qingqu_role)
    RelativeLayout rel_select_qingqu_role;
    @BindView(R.id.rel_show_heights)
    RelativeLayout rel_show_heights;
    @BindView(R.id.rel_show_feels)
    RelativeLayout rel_show_feels;
    @BindView(R.id.rel_personwords)
    RelativeLayout rel_personwords;
    @BindView(R.id.rel_modify_nickname)
    RelativeLayout rel_modify_nickname;
    @BindView(R.id.rel_modify_backiamge)
    RelativeLayout rel_modify_backiamge;
    @BindView(R.id.rel_select_qingqu_bianqian)
    RelativeLayout rel_select_qingqu_bianqian;
    @BindView(R.id.circle_userhead)
    ImageView circle_userhead;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_show_birth)
    TextView tv_show_birth;
    @BindView(R.id.tv_show_gender)
    TextView tv_show_gender;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_show_fees)
    TextView tv_show_fees;
    @BindView(R.id.tv_show_heights)
    TextView tv_show_heights;
    @BindView(R.id.tv_change_bg)
    TextView tv_change_bg;
    @BindView(R.id.tv_quxiang)
    TextView tv_quxiang;
    @BindView(R.id.tv_show_bianqiancount)
    TextView tv_show_bianqiancount;
    @BindView(R.id.tv_show_qingqu_role)
    TextView tv_show_qingqu_role;

    @BindView(R.id.tv_personwords)
    TextView tv_personwords;

    /**
     * Handed to every popup through its viewmeng field before the popup is first shown.
     */
    @BindView(R.id.view_meng)
    View view_meng;
    /**
     * Both presenters are created at field initialisation with this screen as their view, so they
     * exist before any lifecycle callback runs.
     */
    UserModifyActivityPresenter userModifyActivityPresenter = new UserModifyActivityPresenter(this);;
    UserGetUserInfoPresenter userGetUserInfoPresenter = new UserGetUserInfoPresenter(this);
    /**
     * Id read from the "intentdatastring" extra. While it is null, no profile fetch runs. Every
     * updateUserInfo call passes it as the target user.
     */
    private String userid ;
    /**
     * Each popup field stays null until its show method first runs. It is then kept and reused, so
     * its listener is attached only once.
     */
    ShowBirthPopuWindow showBirthPopuWindow;
    ShowSelectHeightWeightPopuWindow showSelectHeightWeightPopuWindow;
    ShowBuyVIPPopuWindow showBuyVIPPopuWindow;
    ShowSelectGenderPopuWindow showSelectGenderPopuWindow;
    ShowSelecCityPopuWindow showSelecCityPopuWindow;
    ShowSelectFeelsPopuWindow showSelectFeelsPopuWindow;
    ShowSelectQinquRolePopuWindow showSelectQinquRolePopuWindow;
    ShowSelectquXiangRolePopuWindow showSelectquXiangRolePopuWindow;

    /**
     * Feelings popup. Confirm sends the chosen text as "emotional". The label is not changed here;
     * it changes when a later fetch passes the value through setData.
     */
    void showFeelsPop(){
       if (showSelectFeelsPopuWindow==null){
           showSelectFeelsPopuWindow=new ShowSelectFeelsPopuWindow(this,getLayoutInflater());
           showSelectFeelsPopuWindow.setClickListener(new PopClickListener() {
               @Override
               public void confirm(String v) {
                   userModifyActivityPresenter.updateUserInfo("emotional",v,userid);
               }
           });
               showSelectFeelsPopuWindow.viewmeng = view_meng;
       }
        // The default is reset on every show, so reopening the popup reflects the label's latest
        // text.
        showSelectFeelsPopuWindow.setDafault(tv_show_fees.getText().toString());
        showSelectFeelsPopuWindow.showFromBottom(tv_province);
    }

    /**
     * Height/weight popup built from the DataUtil arrays. It is given tv_show_heights, and the
     * confirm callback reads that label back, so the value sent as "shape" is whatever the popup
     * wrote there. The selected indexes themselves are ignored.
     */
    void showHeightWeight(){
        if (showSelectHeightWeightPopuWindow == null){
            String[] heights = DataUtil.getHeights();
            String[] weights = DataUtil.getWeights();
            showSelectHeightWeightPopuWindow = new ShowSelectHeightWeightPopuWindow(this,getLayoutInflater(),heights,weights,tv_show_heights);
            showSelectHeightWeightPopuWindow.viewmeng = view_meng;
            // These defaults are applied only when the popup is created and do not come from the
            // current label, unlike the other popups.
            showSelectHeightWeightPopuWindow.setLeftDeFautByString("160cm");
            showSelectHeightWeightPopuWindow.setRightDeFautByString("50kg");
            showSelectHeightWeightPopuWindow.setDoforchoose(new ShowSelectHeightWeightPopuWindow.Doforchoose() {
                @Override
                public void dosomesth(int[] selectIndexs) {
                    userModifyActivityPresenter.updateUserInfo("shape",tv_show_heights.getText().toString(),userid);
                }
            });
        }
        showSelectHeightWeightPopuWindow.showFromBottom(rel_show_heights);
    }

    /**
     * Orientation popup. Confirm goes to updateQuxiang with both parts and, unlike the other
     * fields, no userid.
     */
    void showQuxiangrole(){
        if (showSelectquXiangRolePopuWindow == null){
            showSelectquXiangRolePopuWindow = new ShowSelectquXiangRolePopuWindow(this,getLayoutInflater());
            showSelectquXiangRolePopuWindow.viewmeng = view_meng;
            showSelectquXiangRolePopuWindow.setClickListener(new ShowSelectquXiangRolePopuWindow.ShowSeleteQuxiangListner() {
                @Override
                public void confirm(String tv_fisrt, String tv_second) {
                    userModifyActivityPresenter.updateQuxiang(tv_fisrt,tv_second);
                }
            });
        }
        // The label may hold "first-second", as setData builds it. For example, "A-B" seeds the
        // popup with ("A", "B") and "A" seeds it with ("A", ""). For "A-B-C" only the first two
        // pieces are used.
        String s = tv_quxiang.getText().toString();
        if (s.contains("-")){
            String[] s1 = s.split("-");
            showSelectquXiangRolePopuWindow.setDafault(s1[0],s1[1]);
        }else{
            showSelectquXiangRolePopuWindow.setDafault(tv_quxiang.getText().toString(),"");
        }

        showSelectquXiangRolePopuWindow.showFromBottom(rel_quxiang);
    }

    /**
     * Role popup, seeded from the label each time. Confirm sends the chosen text as "hobby".
     */
    void showQinqurole(){
        if (showSelectQinquRolePopuWindow == null){
            showSelectQinquRolePopuWindow = new ShowSelectQinquRolePopuWindow(this,getLayoutInflater());
            showSelectQinquRolePopuWindow.viewmeng = view_meng;
            showSelectQinquRolePopuWindow.setClickListener(new PopClickListener() {
                @Override
                public void confirm(String s) {
                    userModifyActivityPresenter.updateUserInfo("hobby",s,userid);
                }
            });
        }
        showSelectQinquRolePopuWindow.setDeFaultText(tv_show_qingqu_role.getText().toString());
        showSelectQinquRolePopuWindow.showFromBottom(rel_select_qingqu_role);
    }

    /**
     * Gender popup. Confirm writes the label at once, before the update request, so the screen
     * shows the choice without waiting for a refetch.
     */
    void showGenderPop(){
        if (showSelectGenderPopuWindow == null){
            showSelectGenderPopuWindow = new ShowSelectGenderPopuWindow(this,getLayoutInflater());
            showSelectGenderPopuWindow.viewmeng = view_meng;
            showSelectGenderPopuWindow.setClickListener(new PopClickListener() {
                @Override
                public void confirm(String s) {
                 tv_show_gender.setText(s);
                 userModifyActivityPresenter.updateUserInfo("gender",s,userid);
                }
            });
        }
        showSelectGenderPopuWindow.setDefault(tv_show_gender.getText().toString());
        showSelectGenderPopuWindow.showFromBottom(rel_select_gender);
    }

    /**
     * City popup. It receives tv_province and its text only on first creation. The confirm
     * callback reads tv_province back, so the city sent is the text the popup placed there.
     */
    void showSelectCity(){
        if (showSelecCityPopuWindow == null){
            showSelecCityPopuWindow = new ShowSelecCityPopuWindow(this,getLayoutInflater(),tv_province,tv_province.getText().toString());
            showSelecCityPopuWindow.viewmeng = view_meng;
            showSelecCityPopuWindow.setDoforchoose(new ShowSelecCityPopuWindow.Doforchoose() {
                @Override
                public void dosomesth(int selectIndex) {
                    userModifyActivityPresenter.updateUserInfo("city",tv_province.getText().toString(),userid);
                }
            });
        }
        showSelecCityPopuWindow.showFromBottom(rel_province);
    }

    /**
     * Birth-date popup. The year/month/day lists are captured final so the callback can map the
     * chosen indexes back to strings.
     */
    void showBirthPop(){
        if (showBirthPopuWindow == null) {
            final List<String> month = DataUtil.getMonth();
            final List<String> years = DataUtil.getYears();
            final List<String> days = DataUtil.getDays();
            showBirthPopuWindow = new ShowBirthPopuWindow(this, getLayoutInflater(), years, month, days);
            showBirthPopuWindow.viewmeng = view_meng;
            // The label is parsed once, at creation, to seed the wheels. "1995年3月8日" becomes
            // "1995-3-8-", and split drops the trailing empty piece, giving ["1995", "3", "8"].
            // The label must yield at least three pieces.
            String showTime = tv_show_birth.getText().toString();
            showTime = showTime.replace("年","-").replace("月","-").replace("日","-");
            String[] split = showTime.split("-");
            showBirthPopuWindow.setDefaultValue(split[0],split[1],split[2]);
            showBirthPopuWindow.setDoforchoose(new ShowBirthPopuWindow.Doforchoose() {
                @Override
                public void dosomesth(int year, int month1, int day) {
                    // The result concatenates the list entries at the chosen indexes. That string
                    // becomes the label and is sent as "age".
                    String s = years.get(year) + month.get(month1) + days.get(day);
                    tv_show_birth.setText(s);
                    userModifyActivityPresenter.updateUserInfo("age",s,userid);
                }
            });
        }
        showBirthPopuWindow.showFromBottom(tv_personwords);
    }

    /**
     * Runs each time the screen returns to the front, for example after the nickname, words or
     * tags screens. This refetch refreshes the labels. The second argument is the current user's
     * id from Constant.baseData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (userGetUserInfoPresenter!=null &&userid!=null){
            userGetUserInfoPresenter.getUserInfo(userid, Constant.baseData.getUserid());
        }
    }

    /**
     * Registers for EventBus (paired with onDestroy), darkens the status-bar text, wires the
     * clicks, then reads the target id and fetches the profile if an id was passed.
     */
    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        //更改状态栏字体颜色
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        setclickListener();

        userid = getIntent().getStringExtra("intentdatastring");
        if (userid!=null){
            userGetUserInfoPresenter.getUserInfo(userid,Constant.baseData.getUserid());
        }
    }

    /**
     * Counts comma-separated tags: "a,b,c" gives 3. Trailing empty pieces are dropped by split, so
     * "a,b," gives 2. setData calls this only for a non-empty string.
     */
    void setTagsCount(String tags){
        String[] s = tags.split(",");
        tv_show_bianqiancount.setText("标签（"+s.length+")");
    }

    /**
     * Unregisters so EventBus no longer refers to this finished activity.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a flexbox manager that lays items in rows from the start edge, wraps to new lines and
     * stretches items across each line.
     */
    private FlexboxLayoutManager getFlexManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    private void setclickListener() {
        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserModifyActivity.this.onBackPressed();
            }
        });
        rel_show_feels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeelsPop();
            }
        });
        rel_show_heights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeightWeight();
            }
        });

        rel_quxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuxiangrole();
            }
        });

        rel_select_qingqu_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQinqurole();
            }
        });

        // The tags screen receives the label string held in Constant.baseData, which setData keeps
        // in step with the last fetch.
        rel_select_qingqu_bianqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             Intent intent = new Intent(UserModifyActivity.this,UserModifyTags2Activity.class);
             intent.putExtra("intentdatastring",Constant.baseData.getLable());
             startActivity(intent);
            }
        });

        rel_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectCity();
            }
        });

        rel_personwords.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserModifyActivity.this,UserModifyPersonWordsActivity.class);
                // The current words are forwarded only when the label differs from the
                // Constant.NON_SET placeholder, so the editor never opens with the placeholder as
                // content.
                if (!tv_personwords.getText().toString().equals(Constant.NON_SET)){
                    intent.putExtra("personwords",tv_personwords.getText().toString());
                }
               UserModifyActivity.this.startActivity(intent);
            }
        }));

        rel_modify_nickname.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserModifyActivity.this,UserModifyNickNameActivity.class);
                intent.putExtra("nickname",tv_nickname.getText().toString());
                intent.putExtra("intentdatastring",userid);
                startActivity(intent);
            }
        }));

        // isUpHead is set in both branches, before the picker or the permission request, so
        // getUploadToken later knows the URL is for the avatar. Request code 207 is matched in
        // onRequestPermissionsResult.
        circle_userhead.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置上传头像
                if (checkPermission()) {
                    isUpHead = true;
                    ImageUtils.getInstance().useThirdMultiSelectImages(UserModifyActivity.this, 1);
                } else {
                    isUpHead = true;
                    ActivityCompat.requestPermissions(mContext, permissions_uploadImages, 207);
                }
            }

        }));

        rel_modify_backiamge.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更换背景
                if (Constant.baseData.getVip()!=1){
                   showViptips();
                    return;
                }
                if (checkPermission()) {
                    isUpHead = false;
                    ImageUtils.getInstance().useThirdMultiSelectImages(UserModifyActivity.this, 1);
                } else {
                    isUpHead = false;
                    ActivityCompat.requestPermissions(mContext, permissions_uploadImages, 207);
                }
            }
        }));

    }

    BuyVIPFragment buyVIPFragment;

    /**
     * Chooses the field for the uploaded image URL: true means "userlogo", false means
     * "backgroundImage". The value set by the last avatar or background click is the one in force
     * when the upload completes.
     */
    boolean isUpHead = true;

    /**
     * The picker opens only when every permission in permissions_uploadImages is granted. For
     * example, if two are requested and one is denied, c is 1 rather than 2 and nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 207) {
            int c = 0;
            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    c++;
                }
            }
            if (c == permissions_uploadImages.length) {
                ImageUtils.getInstance().useThirdMultiSelectImages(UserModifyActivity.this, 1);
            }
        }
    }

    /**
     * Set in onActivityResult and read in getUploadToken, so it must hold a path before the token
     * request returns.
     */
    String imagePath ;

    /**
     * Each picked item prefers its Android Q path and falls back to its compressed path. Each
     * image is previewed on the avatar view, and only the first file's path is kept for upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias != null && localMedias.size() > 0) {
                    //有图片选择
                    File[] filelist = new File[localMedias.size()];
                    //压缩图片列表
                    for (int i = 0; i < localMedias.size(); i++) {
                        if (localMedias.get(i).getAndroidQToPath() != null) {
                            filelist[i] = FileUtils.getInstance().getPathToFile(localMedias.get(i).getAndroidQToPath())[0];
                        } else {
                            filelist[i] = FileUtils.getInstance().getPathToFile(localMedias.get(i).getCompressPath())[0];
                        }
                      circle_userhead.setImageURI(Uri.fromFile(new File(filelist[i].getAbsolutePath())));
                    }
                    imagePath= filelist[0].getAbsolutePath();
                   // The token arrives later in getUploadToken, which performs the upload using
                   // imagePath.
                   userModifyActivityPresenter.getOssStsToken();
                }
            }
        }
    }

           /**
            * The body is empty, so messages posted to this screen are received and ignored.
            */
           @Subscribe(threadMode = ThreadMode.MainThread)
            public void refresh(EventMessage message){

                }

    @Override
    public void getUserInfo(BaseData baseData) {
      setData(baseData);
    }

    /**
     * Stores the fetched profile in Constant.baseData, which the VIP check, the tags screen and
     * onResume read. An empty field leaves its label unchanged, except two cases. The background
     * falls back to a bundled drawable, and the tag count shows 0.
     */
    void setData(BaseData baseData){
        Constant.baseData = baseData;
        if (!StringUtils.isEmpty(baseData.getBackgroundImage())){
            ImageLoader.load(img_bg,baseData.getBackgroundImage());
        }else{
            ImageLoader.load(img_bg, R.drawable.qingzhu);
        }
        if (!StringUtils.isEmpty(baseData.getUserlogo())){
            ImageLoader.load(circle_userhead,baseData.getUserlogo());
        }
        if (!StringUtils.isEmpty(baseData.getNickname())){
            tv_nickname.setText(baseData.getNickname());
        }
        if (!StringUtils.isEmpty(baseData.getInfo())){
            tv_personwords.setText(baseData.getInfo());
        }
        if (!StringUtils.isEmpty(baseData.getGender())){
            tv_show_gender.setText(baseData.getGender());
        }
        if (!StringUtils.isEmpty(baseData.getAge())){
            tv_show_birth.setText(baseData.getAge());
        }
        if (!StringUtils.isEmpty(baseData.getCity())){
            tv_province.setText(baseData.getCity());
        }
        if (!StringUtils.isEmpty(baseData.getLable())){
            setTagsCount(baseData.getLable());
        }else{
            tv_show_bianqiancount.setText("标签（0）");
        }

        if (!StringUtils.isEmpty(baseData.getHobby())){
            tv_show_qingqu_role.setText(baseData.getHobby());
        }

        if (!StringUtils.isEmpty(baseData.getOrientation())){
            tv_quxiang.setText(baseData.getOrientation());
        }

        // Orientation "A" with second role "B" shows "A-B". A whitespace-only second role keeps
        // just the orientation.
        if (!StringUtils.isEmpty(baseData.getSecondrole())){
            if (baseData.getSecondrole().trim().length()>0){
                tv_quxiang.setText(baseData.getOrientation()+"-"+baseData.getSecondrole());
            }

        }

        if (!StringUtils.isEmpty(baseData.getShape())){
            tv_show_heights.setText(baseData.getShape());
        }
        if (!StringUtils.isEmpty(baseData.getEmotional())){
            tv_show_fees.setText(baseData.getEmotional());
        }
    }

    @Override
    protected ImageView initIcBack() {
        return null;
    }

    @Override
    public void getFriendList(List<BaseData> friends) {

    }

    /**
     * Replaces the count from setData with the size of the returned list.
     */
    @Override
    public void getTagList(List<TagMoudle> tagList) {
        tv_show_bianqiancount.setText("标签（"+tagList.size()+")");
    }

    /**
     * Uploads imagePath with the returned token data. Only a message whose what is 90 triggers an
     * update. Its obj's string is saved as "userlogo" or "backgroundImage", depending on isUpHead.
     */
    @Override
    public void getUploadToken(BaseData baseData) {

        UploadImageUtil.uploadOss(baseData,this, imagePath, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 90){
                    if (isUpHead){
                        userModifyActivityPresenter.updateUserInfo("userlogo",msg.obj.toString(),userid);
                    }else{
                        userModifyActivityPresenter.updateUserInfo("backgroundImage",msg.obj.toString(),userid);
                    }
                }
            }
        });
    }

    /**
     * A value of 0 reruns onResume, which refetches the profile so labels not set locally pick up
     * the saved value. Any other value changes nothing.
     */
    @Override
    public void updataSuccess(int age) {
       if (age == 0){
           onResume();
       }
    }
    /**
     * Supplies this activity as the Context for the presenters.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
