/*
 * Shows another user's profile page. It reads a user id and a visit id from the launching intent,
 * asks a presenter for the profile, and fills the header, body shape, city, tag and certification
 * rows from the returned BaseData. When the viewed id differs from the signed-in user's, it also
 * queries friendship and follow state. Those callbacks set reqeustStatus and isfoucs, which decide
 * what the friend and follow buttons do. A report from the dialog arrives on the "jubao"
 * LiveDataBus channel. Local images are uploaded one at a time through a Handler once an upload
 * token arrives, and the module is then posted again with remote URLs so the same observer sends
 * the report.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.interfaceOrImplement.OnResourceParseCallback;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.main.adapter.Image4ListAdapter;
import com.fentenor.qingzhu.message.hyphenate.chat.activity.ChatActivity;
import com.fentenor.qingzhu.message.hyphenate.contact.viewmodels.AddContactViewModel;
import com.fentenor.qingzhu.message.hyphenate.utils.ToastUtils;
import com.fentenor.qingzhu.tool.AdjustableTextView;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.ShowDeletePopuWindow;
import com.fentenor.qingzhu.tool.UploadImageUtil;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.adapter.TagBase2Adapter;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.fentenor.qingzhu.user.module.UserModule;
import com.fentenor.qingzhu.user.presenter.IUploadContract;
import com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract;
import com.fentenor.qingzhu.user.presenter.IUserRequestContract;
import com.fentenor.qingzhu.user.presenter.UploadPresenter;
import com.fentenor.qingzhu.user.presenter.UserGetUserInfoPresenter;
import com.fentenor.qingzhu.user.presenter.UserRequstPresenter;
import com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment;
import com.fentenor.qingzhu.user.view.fragment.ShowrequestFriendDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.image.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_user_host2)
public class UserHost2Activity extends BaseActivityFullScreen implements IUserRequestContract.Iview, IUploadContract.Iview, IUserGetUserInfoContract.Iview {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.image_background)
    ImageView image_background;
    @BindView(R.id.image_vips)
    ImageView image_vips;
    @BindView(R.id.rel_jubao)
    RelativeLayout rel_jubao;
    @BindView(R.id.image_frendiship_tag)
    ImageView image_frendiship_tag;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_nickanme)
    AppCompatTextView tv_nickanme;
    @BindView(R.id.tv_personwords)
    AppCompatTextView tv_personwords;
    @BindView(R.id.tv_from_location)
    TextView tv_from_location;
    @BindView(R.id.tv_gender_value)
    TextView tv_gender_value;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_inter_show)
    TextView tv_inter_show;
    @BindView(R.id.tv_city_show)
    TextView tv_city_show;
    @BindView(R.id.tv_attr)
    TextView tv_attr;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;
    @BindView(R.id.view_meng)
    View view_meng;
    @BindView(R.id.tv_focus_text)
    TextView tv_focus_text;
    @BindView(R.id.tv_userid)
    TextView tv_userid;
    @BindView(R.id.recycle_tags)
    RecyclerView recycle_tags;
    @BindView(R.id.recylce_person_images)
    RecyclerView recylce_person_images;
    @BindView(R.id.lin_foucs)
    LinearLayout lin_foucs;
    @BindView(R.id.lin_request_friend)
    LinearLayout lin_request_friend;
    @BindView(R.id.tv_request_show)
    TextView tv_request_show;
    @BindView(R.id.img_foucs_tag)
    ImageView img_foucs_tag;
    @BindView(R.id.rel_go_userdynamic)
    RelativeLayout rel_go_userdynamic;
    @BindView(R.id.lin_renzheng_contains)
    LinearLayout lin_renzheng_contains;//认证容器
    @BindView(R.id.lin_shiming_contains)
    LinearLayout lin_shiming_contains;//实名认证
    @BindView(R.id.lin_qiche_contains)
    LinearLayout lin_qiche_contains;//汽车
    @BindView(R.id.lin_xuexiao_contains)
    LinearLayout lin_xuexiao_contains;//学校
    @BindView(R.id.tv_qiche_name)
    TextView tv_qiche_name;//汽车名称
    @BindView(R.id.tv_xuexiao_name)
    TextView tv_xuexiao_name;//学校名称
    @BindView(R.id.lin_bottom_opts_contains)
    LinearLayout lin_bottom_opts_contains;//底部操作容器

    ShowrequestFriendDialogFragment showrequestFriendDialogFragment;//添加好友弹窗
    /**
     * Created at field initialisation, so the presenters exist before afterBindView issues the
     * first request.
     */
    UserRequstPresenter userRequstPresenter = new UserRequstPresenter(this);
    UserGetUserInfoPresenter userGetUserInfoPresenter = new UserGetUserInfoPresenter(this);
    UploadPresenter uploadPresenter = new UploadPresenter(this);
    String userid;//用户ID
    /**
     * Mirrors the follow state. queryFollowSuccess sets it from the server, and the follow button
     * flips it in advance before any server reply.
     */
    boolean isfoucs = false;//是否关注
    /**
     * -1 means not yet known or the last apply failed. 0 means not friends, 1 means applied and 2
     * means friends; queryUserRelationSuccss copies the server value in directly.
     */
    int reqeustStatus = -1;//添加好友状态
    AddContactViewModel mViewModel;//环信添加数据
    ShowDeletePopuWindow showDeletePopuWindow_cancel_fouces;

    ShowJubaoDialogFragment showJubaoDialogFragment;
    String visitId;
    /**
     * Holds the pending report from the start of the image upload until the handler posts it again
     * with the uploaded URLs.
     */
    JubaoModule jubao;
    TagBase2Adapter tagBaseAdapter;
    /**
     * Latest profile. It is null until the first load and is used by the avatar tap and by the
     * save on status 1.
     */
    BaseData userInfo;

    /**
     * The container appears only if at least one certificate exists. For example, idCard 0, sid
     * null and drive "X" shows the container with only the car row, labelled "X".
     */
    public void renzhengInfo(BaseData baseData) {
        //认证容器初始化
        lin_renzheng_contains.setVisibility(View.VISIBLE);

        // All rows are reset to visible first, so each check below only has to hide rows, whatever
        // the previous profile showed.
        lin_shiming_contains.setVisibility(View.VISIBLE);
        lin_xuexiao_contains.setVisibility(View.VISIBLE);
        lin_qiche_contains.setVisibility(View.VISIBLE);
        if (baseData.getIdCardIdentity() == 0 && baseData.getSidIdentity() == null && baseData.getDriveIdentity() == null) {
            lin_renzheng_contains.setVisibility(View.GONE);
        } else {
            lin_renzheng_contains.setVisibility(View.VISIBLE);
        }
        if (baseData.getIdCardIdentity() == 0) {
            lin_shiming_contains.setVisibility(View.GONE);
        } else lin_shiming_contains.setVisibility(View.VISIBLE);

        if (baseData.getDriveIdentity() != null) {
            lin_qiche_contains.setVisibility(View.VISIBLE);
            tv_qiche_name.setText(baseData.getDriveIdentity());
        } else lin_qiche_contains.setVisibility(View.GONE);
        if (baseData.getSidIdentity() != null) {
            lin_xuexiao_contains.setVisibility(View.VISIBLE);
            tv_xuexiao_name.setText(baseData.getSidIdentity());
        } else lin_xuexiao_contains.setVisibility(View.GONE);

    }

    //显示添加好友弹窗
    public void showPop() {
        // The dialog is created once and reused. Its bundle carries userid under the same key the
        // intent uses, and later calls show the same instance.
        if (showrequestFriendDialogFragment == null) {
            showrequestFriendDialogFragment = new ShowrequestFriendDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("intentdatastring", userid);
            showrequestFriendDialogFragment.setArguments(bundle);
        }
        showrequestFriendDialogFragment.show(getSupportFragmentManager(), showrequestFriendDialogFragment.getClass().getName());
    }

    //显示取消关注
    void showCancelFoucesPop(String friendsId) {
        // The popup is built once, but its listener is replaced on every call, so confirm acts on
        // the friendsId from the latest call.
        if (showDeletePopuWindow_cancel_fouces == null)
            showDeletePopuWindow_cancel_fouces = new ShowDeletePopuWindow(UserHost2Activity.this, this.getLayoutInflater(), "确定", "是否取消关注当前用户");
        showDeletePopuWindow_cancel_fouces.setClickListener(new ShowDeletePopuWindow.ClickListener() {
            @Override
            public void confirm() {
                if (friendsId != null) {
                    // The follow button sets isfoucs back to true before opening this popup, so
                    // confirming flips it to false. Closing the popup without confirming leaves it
                    // true.
                    isfoucs = !isfoucs;

                    img_foucs_tag.setImageResource(R.drawable.qingzhu_foucs_off);
                    tv_focus_text.setText("关注");
                    userRequstPresenter.cancelFollow(friendsId);
                }
            }
        });
        showDeletePopuWindow_cancel_fouces.showFromBottom(tv_focus_text);
    }

    /**
     * The extra keys written here are the ones afterBindView reads back.
     */
    public static void startlocal(Context c, String userId, String visitid) {
        Intent intent = new Intent(c, UserHost2Activity.class);
        intent.putExtra("intentdatastring", userId);
        intent.putExtra("intentdatavisitid", visitid);
        c.startActivity(intent);
    }

    @Override
    public void afterBindView() {
        // Paired with the unregister in onDestroy; refresh is the subscriber method that receives
        // events.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        userid = getIntent().getStringExtra("intentdatastring");
        visitId = getIntent().getStringExtra("intentdatavisitid");

        // Observers and click listeners are attached before any request is sent, so posted replies
        // find their observers.
        observer();
        setclickListener();
        if (userid != null) {
            // The profile loads only when an id was passed; without one, the screen stays empty
            // and the ID label is not set.
            userGetUserInfoPresenter.getUserInfo(userid,visitId);
            // The reply to this post comes back on "apirequestdynamicpicssuccess", which
            // observer() handles.
            LiveDataBus.get().with("apirequestdynamicpics", String.class).postValue(userid);
            tv_userid.setText("ID:" + userid);
        }
    }

    void setUserData(BaseData infoBean) {

        // Assigned before the null check, so a null response clears the old profile and disables
        // the avatar tap.
        userInfo = infoBean;
        if(infoBean==null)return;
        //背景
        if (!StringUtils.isEmpty(infoBean.getBackgroundImage())) {
            ImageLoader.load(image_background, infoBean.getBackgroundImage());
        } else {
            ImageLoader.load(image_background, Integer.valueOf(R.drawable.qingzhu));
        }

        //头像
        if (infoBean.getUserlogo() != null && infoBean.getUserlogo().length() > 0)
            Glide.with(this).load(infoBean.getUserlogo()).override(100, 100).into(img_head);

        //昵称
        tv_nickanme.setText(infoBean.getNickname());
        //vip标记
        if (infoBean.getVip() == 1) {
            image_vips.setVisibility(View.VISIBLE);
            tv_nickanme.setTextColor(tv_nickanme.getResources().getColor(R.color.qingzhu_color_vip));
        } else {
            image_vips.setVisibility(View.GONE);
            tv_nickanme.setTextColor(tv_nickanme.getResources().getColor(R.color.black_loading));
        }


        //个人说明
        if (!StringUtils.isEmpty(infoBean.getInfo())) {
            tv_personwords.setText(infoBean.getInfo());
            tv_personwords.setVisibility(View.VISIBLE);
        } else {
            tv_personwords.setVisibility(View.GONE);
        }
        //在线状态
        if (!StringUtils.isEmpty(infoBean.getOnlineState())) {
            tv_online_time.setText(infoBean.getOnlineState());
            if(infoBean.getOnlineState().equals("在线"))tv_online_time.setTextColor(getResources().getColor(R.color.qingzhu_color__main));
            else tv_online_time.setTextColor(getResources().getColor(R.color.qingzhu_color_gray));
        }


        //省略符
        AdjustableTextView adjustableTextView = new AdjustableTextView(this.tv_personwords, 3);
        adjustableTextView.hiddenText();

        //来自
        tv_from_location.setText(infoBean.getDistanceStr());
        //性别
        tv_gender_value.setText(infoBean.getGender());
        //身材
        String shapeFromServer = infoBean.getShape();
        // Expects "height/weight", such as "175cm/60kg", which splits into two labels. Any other
        // number of parts leaves both labels as they were.
        String[] strings = shapeFromServer.split("/");
        if (strings.length == 2) {
            tv_height.setText(strings[0]);
            tv_weight.setText(strings[1]);
        }
        //取向
        tv_inter_show.setText(infoBean.getOrientation());
        //所在城市
        String[] cityParts = infoBean.getCity().split("-");
        tv_city_show.setText(cityParts.length > 1 ? cityParts[1] : infoBean.getCity());
        //爱好
        tv_attr.setText(infoBean.getHobby());
        //标签
        if (infoBean.getLable() != null && infoBean.getLable().length() > 0) {
            settags(infoBean.getLable());
            recycle_tags.setVisibility(View.VISIBLE);
        } else recycle_tags.setVisibility(View.INVISIBLE);

        // On your own profile the report and bottom actions are hidden and no relation queries
        // run, so reqeustStatus stays -1 and isfoucs stays false.
        if (userid != null && userid.equals(Constant.baseData.getUserid())) {//用户查看自己不显示关注和举报
            rel_jubao.setVisibility(View.GONE);
            lin_bottom_opts_contains.setVisibility(View.GONE);
        } else {
            //查询和对方关系
            userRequstPresenter.queryUserRelation(infoBean.getUserid());
            //查询是否关注对方
            userRequstPresenter.queryFollow(infoBean.getUserid());
            lin_bottom_opts_contains.setVisibility(View.VISIBLE);
            rel_jubao.setVisibility(View.VISIBLE);
        }

        //是否显示vip
        if (infoBean.getVip() != 1) {
            image_vips.setVisibility(View.GONE);
        } else {
            image_vips.setVisibility(View.VISIBLE);
        }

        //认证信息
        renzhengInfo(infoBean);
    }

    /**
     * Each call installs a new flexbox layout manager and a new adapter on the given list, and
     * returns the adapter so the caller can configure it.
     */
    TagBase2Adapter setTagRecycl(RecyclerView recyclerView) {
        FlexboxLayoutManager flexboxLayoutManager = ViewUtils.getFlexManager(mContext);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        TagBase2Adapter tagBaseAdapter = new TagBase2Adapter(10);
        recyclerView.setAdapter(tagBaseAdapter);
        return tagBaseAdapter;
    }

    /**
     * set 标签
     */
    private void settags(String tag) {
        // Rebuilt on every profile load, so tags from a previous load are not kept.
        tagBaseAdapter = setTagRecycl(recycle_tags);
        tagBaseAdapter.setSelectResouce(R.drawable.qingzhu_light_main_bg);
        tagBaseAdapter.setSelectTextColor(R.color.qingzhu_color_tagtext1_select);
        if (tag != null && tag.length() > 0) {
            // For example, "a,b,c" becomes three entries, each marked selected so it uses the
            // selected background and colour. Clicks are disabled, making the list display-only.
            String[] labels = tag.split(",");
            List<TagMoudle> tests = new ArrayList<>();
            for (int i = 0; i < labels.length; i++) {
                TagMoudle tagMoudle = new TagMoudle();
                tagMoudle.isselect = true;
                tagMoudle.text = labels[i];
                tests.add(tagMoudle);
            }
            tagBaseAdapter.setClickEnable(false);
            tagBaseAdapter.setData(tests);
        }
    }

    private void observer() {
        // Scoped to this activity. requestsuccess feeds addContact, and this observer shows a
        // toast when that succeeds.
        mViewModel = new ViewModelProvider(this).get(AddContactViewModel.class);
        mViewModel.getAddContact().observe(this, resource -> {
            parseResource(resource, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    com.blankj.utilcode.util.ToastUtils.showLong(R.string.em_add_contact_send_successful);
                }
            });
        });
        //查询动态图片
        LiveDataBus.get().with("apirequestdynamicpicssuccess", DataModule.class).observe(this, dynamic_image -> {
            // A non-empty picture list replaces the images adapter; an empty list changes nothing,
            // and a response without info shows its message.
            if (dynamic_image != null) {
                if (dynamic_image.getInfo() != null) {
                    List briestList = dynamic_image.getInfo().getBriefList();
                    if (briestList != null && briestList.size() > 0) {
                        FlexboxLayoutManager flexboxLayoutManager = ViewUtils.getFlexManager(this);
                        recylce_person_images.setLayoutManager(flexboxLayoutManager);
                        Image4ListAdapter image4ListAdapter = new Image4ListAdapter(40);
                        recylce_person_images.setAdapter(image4ListAdapter);
                        image4ListAdapter.setData(briestList);
                    }
                } else ToastUtils.showToast(dynamic_image.getMessage());

            }
        });
        // Handles both phases of a report: the first post from the dialog with local paths, and
        // the repost from the handler with uploaded URLs.
        LiveDataBus.get().with("jubao", JubaoModule.class).observe(this, jubaoModule -> {
            if (jubaoModule != null) {
                jubao = jubaoModule;
                // A placeholder-only selection becomes an empty path, so the report is sent at
                // once with no upload.
                if ("testlogo".equals(jubaoModule.filePath)) jubaoModule.filePath = ""; // 只有添加占位，没有截图
                // An empty path or one starting with "http" is ready to send. After uploading,
                // filePath looks like "http...;http...", so the second pass lands here.
                if (jubaoModule.filePath == null || jubaoModule.filePath.length() <= 0 ||
                        jubaoModule.filePath.startsWith("http")) {
                    dismissLoading();
                    userRequstPresenter.reportUser(jubaoModule.report_id, jubaoModule.reportType, jubaoModule.reportInfo, jubaoModule.filePath);
                } else {
                    // Local paths are separated by ';' and placeholders are removed. For example,
                    // "a.jpg;testlogo;b.jpg" queues [a.jpg, b.jpg].
                    String[] files = jubaoModule.filePath.split(";");
                    upLoads = new ArrayList<>();
                    for (int i = 0; i < files.length; i++) {
                        if (!files[i].equals("testlogo"))
                            upLoads.add(files[i]);
                    }
                    // Loading shows until an upload fails or the reposted module reaches
                    // dismissLoading above. The first upload waits for getUploadToken.
                    showLoading();
                    uploadPresenter.getOssStsToken();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void showJubaoPop() {
        // Uses the same create-once pattern as showPop, with userid in the arguments.
        if (showJubaoDialogFragment == null) {
            showJubaoDialogFragment = new ShowJubaoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("intentdatastring", userid);
            showJubaoDialogFragment.setArguments(bundle);
        }
        showJubaoDialogFragment.show(getSupportFragmentManager(), ShowJubaoDialogFragment.class.getName());
    }

    private void setclickListener() {
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a profile has loaded.
                if(userInfo!=null)
                ImageUtils.selectOnt(img_head, userInfo.getUserlogo(), mContext);
            }
        });
        rel_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJubaoPop();
            }
        });
        //发起加会话
        lin_request_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 opens the apply dialog, 1 shows a toast and saves userInfo, and 2 opens
                // chat. -1 or any other value does nothing.
                if (reqeustStatus == 0) showPop();
                else if (reqeustStatus == 1) {
                    com.blankj.utilcode.util.ToastUtils.showLong("已发送好友申请");
                    DataUtil.savaUserData(userInfo, mContext);
                } else if (reqeustStatus == 2) ChatActivity.actionStart(UserHost2Activity.this, userid, 1);
            }
        });
        // The apply dialog posts the reason here; the server's answer arrives in requestsuccess.
        LiveDataBus.get().with("applyfriendkey", UserModule.class).observe(this, result -> {
            if (result != null) {
                userRequstPresenter.applyFriend(result.getUserid(), result.getContent());
            }
        });
        //聊天和好友申请框改变
        LiveDataBus.get().with("updatefriendship", String.class).observe(this, sinfo -> {
            // The relation is queried again only when the posted id matches the user on this page.
            if (sinfo != null && sinfo.equals(userid)) userRequstPresenter.queryUserRelation(userid);
        });
        //关注
        lin_foucs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first. If the result is true, it follows at once and updates the icon
                // before the server replies. If the result is false, the user was following, so
                // isfoucs is set back to true and the cancel popup asks for confirmation.
                isfoucs = !isfoucs;
                if (isfoucs) {
                    img_foucs_tag.setImageResource(R.drawable.qingzhu_foucs_on);
                    tv_focus_text.setText("已关注");
                    userRequstPresenter.applyFollow(userid);
                } else {
                    isfoucs = true;
                    showCancelFoucesPop(userid);
                }
            }
        });
        rel_go_userdynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDynamicActivity.startlocal(UserHost2Activity.this, userid);
            }
        });
    }

    /**
     * Hands the back-arrow view to the base class hook.
     */
    @Override
    protected ImageView initIcBack() {
        return img_back;
    }

    BaseData tokenData;
    List<String> upLoads;
    /**
     * Created during activity construction, so messages are handled on the main thread. Code 90
     * means one upload finished and 91 means an upload failed.
     */
    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 90) {
                //上传成功
                upLoadImages += msg.obj.toString() + ";";
                upLoads.remove(0);
                if (upLoads.size() > 0) {
                    UploadImageUtil.uploadOss(tokenData, UserHost2Activity.this, upLoads.get(0), handler);
                } else {
                    // With two files the string becomes "u1;u2;" and is trimmed to "u1;u2". The
                    // report is then posted again so the "jubao" observer sends it.
                    upLoadImages = upLoadImages.substring(0, upLoadImages.length() - 1);
                    jubao.filePath = upLoadImages;
                    LiveDataBus.get().with("jubao", JubaoModule.class).postValue(jubao);
                }
            } else if (msg.what == 91) {
                // A failed upload ends the wait, and what it had gathered is dropped.
                upLoadImages = "";
                dismissLoading();
                ToastUtils.showToast(Constant.UPLOAD_FAIL);
            }

        }
    };
    /**
     * Uploaded URLs, joined with ';', gathered by the handler.
     */
    String upLoadImages = "";


    /**
     * Required by the contract; nothing on this page uses a friend list.
     */
    @Override
    public void getFriendList(List<BaseData> data) {

    }

    @Override
    public void getUserInfo(BaseData infoBean) {
        setUserData(infoBean);
    }

    @Override
    public void getUploadToken(BaseData data) {
        // The token is kept so the handler can reuse it for each later file. Uploading starts only
        // if paths are queued.
        if (data != null) {
            tokenData = data;
            if (upLoads != null && upLoads.size() > 0)
                UploadImageUtil.uploadOss(data, this, upLoads.get(0), handler);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestsuccess(int code, String friendsId, String msg) {
        // Code 0 records the request through the chat view model with msg as the reason, marks the
        // user as applied, closes the dialog and refreshes the button. Other codes reset the
        // status and show the second argument as a toast.
        if (code == 0) {
            mViewModel.addContact(userid, msg);
            reqeustStatus = 1;
            showrequestFriendDialogFragment.dismiss();
            setReqeuestStatus();
        } else {
            reqeustStatus = -1;
            com.blankj.utilcode.util.ToastUtils.showLong(friendsId);
        }
    }

    /**
     * 设置发起好友申请情况
     */
    private void setReqeuestStatus() {
        // Any value outside 0–2, including -1, shows the error label and a toast.
        if (reqeustStatus == 0) {//申请好友
            tv_request_show.setText("申请好友");
            image_frendiship_tag.setImageResource(R.drawable.qingzhu_hi);
        } else if (reqeustStatus == 1) {//已申请好友
            tv_request_show.setText("已申请");
            image_frendiship_tag.setImageResource(R.drawable.qingzhu_friends_white);
        } else if (reqeustStatus == 2) {//发起聊天
            tv_request_show.setText("发起聊天");
            image_frendiship_tag.setImageResource(R.drawable.qingzhu_chat);
        } else {
            tv_request_show.setText("异常");
            com.blankj.utilcode.util.ToastUtils.showLong("查询好友关系异常");
        }
    }

    @Override
    public void queryFollowSuccess(int code) {
        // Only code 1 means following; any other code shows the unfollowed state.
        isfoucs = code == 1 ? true : false;
        if (isfoucs) {
            img_foucs_tag.setImageResource(R.drawable.qingzhu_foucs_on);
            tv_focus_text.setText("已关注");
        } else {
            img_foucs_tag.setImageResource(R.drawable.qingzhu_foucs_off);
            tv_focus_text.setText("关注");
        }
    }

    @Override
    public void applyFollowSuccess(String data) {
        com.blankj.utilcode.util.ToastUtils.showLong(data);
    }

    @Override
    public void cancelFollowSuccss(String data) {
        com.blankj.utilcode.util.ToastUtils.showLong(data);
    }

    @Override
    public void reportUserSuccss(String data) {
        ToastUtils.showToast(data);
        // The report dialog closes 800 ms after the success toast appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showJubaoDialogFragment.dismiss();
            }
        }, 800);//关闭举报弹窗

    }

    @Override
    public void queryUserRelationSuccss(int resultCount) {
        // The server value is used directly as the button state; for example, 2 turns the button
        // into start chat.
        this.reqeustStatus = resultCount;
        setReqeuestStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For picture results, each item uses its Android Q path if present, otherwise its
            // compressed path. The list is posted on "jubaoselectpics".
            if (requestCode == 188) {
                // 结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    List<String> select_list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).getAndroidQToPath() != null) {
                            select_list.add(selectList.get(i).getAndroidQToPath());
                        } else
                            select_list.add(selectList.get(i).getCompressPath());
                    }
                    LiveDataBus.get().with("jubaoselectpics", List.class).postValue(select_list);
                }
            }
        }
    }

    /**
     * Receives EventMessage on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage msg) {


    }

}
