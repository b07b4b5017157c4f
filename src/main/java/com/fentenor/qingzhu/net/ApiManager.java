/*
 * Sends the app's backend requests and hands each reply to a caller-supplied callback. Most public
 * methods run the same way: ishasNet checks connectivity, and if the device is offline the method
 * returns without ever calling the callback. Otherwise get() or post() starts a builder that
 * carries the shared token header, a relative endpoint path and form parameters are added, and
 * call(callback) sends it. Several methods read the current user id, vip flag or coordinates from
 * Constant.baseData, so that object must be filled before they run. queryLatlng and anti_fraudText
 * instead call HttpUtils directly with absolute URLs, skipping both the connectivity check and the
 * token header.
 */
package com.fentenor.qingzhu.net;

import android.content.Context;
import android.text.TextUtils;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.eventbusmes.EventType;
import com.fentenor.qingzhu.login.module.CodeBean;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.okhttpretrofit.HttpRequestBuilder;
import com.jalvino.okhttpretrofit.HttpUtils;
import com.jalvino.utils.NetCheckUtil;
import com.jalvino.utils.view.Toasts;

import de.greenrobot.event.EventBus;

/**
 * Holds no request state of its own: every value sent comes from method arguments or from the
 * shared Constant fields read at call time.
 */
public class ApiManager {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ApiManager apiManager;

    private ApiManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiManager getInstance() {
        if (apiManager == null) {
            apiManager = new ApiManager();
        }
        return apiManager;
    }

    /**
     * Returns false when NetCheckUtil reports no connection, after showing a toast and posting
     * NET_ERROR on the default EventBus. The request methods return immediately on false and never
     * invoke their callback, so a screen waiting on a callback (for example to stop a loading
     * spinner) has to react to the NET_ERROR event instead.
     */
    public boolean ishasNet(Context context) {
        if (!NetCheckUtil.checkNet(context)) {
            Toasts.show(R.string.please_check_net_state);
            EventBus.getDefault().post(EventMessage.create(EventType.NET_ERROR));
            return false;
        }
        return true;
    }

    /**
     * Each call returns a new builder, so headers and parameters from one request never carry into
     * the next.
     */
    private HttpRequestBuilder get() {
        return addCommonParams(HttpUtils.get());
    }

    /**
     * Used by every backend request in this class except the one built with get(), so most
     * parameters here go out with a POST.
     */
    private HttpRequestBuilder post() {
        return addCommonParams(HttpUtils.post());
    }

    /**
     * 添加通用参数
     *
     * @param requestBuilder
     */

    private HttpRequestBuilder addCommonParams(HttpRequestBuilder requestBuilder) {
        // The token is read when the builder is made, not when the class loads, so a token stored
        // after login applies to the very next request. When the token is null or empty (for
        // example before login), no token header is added at all rather than an empty one.
        String token = Constant.token;
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("token", token);  //通用token
        }
        return requestBuilder;
    }


    /**
     * 密码登录
     *
     * @param callback
     */
    public void passwordlogin(Context context, String phone, String password, HttpCallback<CodeBean> callback) {
        // Login answers are typed as CodeBean, while most other endpoints here are typed as
        // DataModule; the callback's type argument decides how the reply body is parsed.
        if (!ishasNet(context)) return;
        post().url("qingzhu/password_login")
                .addParams("userPhone", phone)
                .addParams("password", password)
                .call(callback);
    }


    /**
     * 友盟一键登录
     *
     * @param callback
     */
    public void umLogin(Context context, String umtoken, HttpCallback<CodeBean> callback) {
        if (!ishasNet(context)) return;
        // The third-party login token is sent as a form parameter named token, which is separate
        // from the shared token header that addCommonParams may also attach. type is fixed at 1.
        post().url("qingzhu/umengLogin")
                .addParams("type", 1)
                .addParams("token", umtoken)
                .call(callback);
    }


    /**
     * 验证码登录
     *
     * @param phone
     * @param authCode
     * @param callback
     */
    public void auCodeLogin(Context context, String phone, String authCode, HttpCallback<CodeBean> callback) {
        // Same shape as passwordlogin, but the phone is paired with the verification code the user
        // received through getVerificationCode.
        if (!ishasNet(context)) return;
        post().url("qingzhu/authCode_login")
                .addParams("userPhone", phone)
                .addParams("authCode", authCode)
                .call(callback);
    }


    /**
     * 申请加好友
     *
     * @param callback
     */
    public void applyfriend(Context context, String user_id,
                            String friend_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // The vip flag comes from Constant.baseData at call time rather than from a parameter, so
        // it reflects whatever membership state the app last stored there.
        post().url("userRelation/applyFriend")
                .addParams("user_id", user_id)
                .addParams("friend_id", friend_id)
                .addParams("vip", Constant.baseData.getVip())
                .call(callback);
    }


    /**
     * 通过申请，添加好友
     *
     * @param context
     * @param user_id
     * @param friend_id
     * @param callback
     */
    public void applyThrough(Context context, String user_id,
                             String friend_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // applyThrough and applyReject send the same two keys as applyfriend but without the vip
        // flag; only the endpoint path decides whether the request is accepted or rejected.
        post().url("userRelation/applyThrough")
                .addParams("user_id", user_id)
                .addParams("friend_id", friend_id)
                .call(callback);
    }

    /**
     * 拒绝加好友
     *
     * @param context
     * @param user_id
     * @param friend_id
     * @param callback
     */
    public void applyReject(Context context, String user_id,
                            String friend_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("userRelation/applyReject")
                .addParams("user_id", user_id)
                .addParams("friend_id", friend_id)
                .call(callback);
    }


    /**
     * 查询关注
     */
    public void queryFollow(Context context, String user_id,
                            String friend_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // queryFollow, applyFollow and cancelFollow all send the second user under the key
        // friend_id, even where the Java parameter is named followId.
        post().url("userRelation/queryFollow")
                .addParams("user_id", user_id)
                .addParams("friend_id", friend_id)
                .call(callback);
    }


    /**
     * 关注
     */
    public void applyFollow(Context context, String userId, String followId, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("userRelation/applyFollow")
                .addParams("user_id", userId)
                .addParams("friend_id", followId)
                .call(callback);
    }


    /**
     * 取消关注
     */
    public void cancelFollow(Context context, String user_id, String friend_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("userRelation/cancelFollow")
                .addParams("user_id", user_id)
                .addParams("friend_id", friend_id)
                .call(callback);
    }

    /**
     * 获取版本
     *
     * @param callback
     */
    public void checkVersion(Context context, HttpCallback<DataModule> callback) {
        // Sends no form parameters, so only the token header, when present, identifies the caller.
        if (!ishasNet(context)) return;
        post().url("userVersion/checkUserVersion")
                .call(callback);
    }


    /**
     * 微信支付
     */
    public void userWxPay(Context context, String orderId, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // The user id is taken from Constant.baseData instead of a parameter, and body is fixed
        // text, so callers supply only the order id.
        post().url("/userWxPay/unifiedOrder")
                .addParams("orderId", orderId)
                .addParams("user_id", Constant.baseData.getUserid())
                .addParams("body", "会员充值")
                .call(callback);
    }


    /**
     * 阿里支付
     */
    public void userAliPay(Context context, String orderId, HttpCallback<DataModule> callback) {
        // This is the only method here that starts from get() instead of post(). It sends the same
        // kind of order id and user id as userWxPay, plus a fixed subject.
        if (!ishasNet(context)) return;
        get().url("/userAliPay/alipayOrder")
                .addParams("orderId", orderId)
                .addParams("subject", "会员充值")
                .addParams("body", "会员充值")
                .addParams("user_id", Constant.baseData.getUserid())
                .call(callback);
    }


    /**
     * 举报用户
     *
     * @param callback
     */
    public void reportUser(Context context, String user_id, String report_id, String reportType, String reportInfo, String filePath, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // filePath is sent as a plain string parameter like the others; this request carries no
        // file content of its own.
        post().url("userRelation/reportUser")
                .addParams("user_id", user_id)
                .addParams("report_id", report_id)
                .addParams("reportType", reportType)
                .addParams("reportInfo", reportInfo)
                .addParams("filePath", filePath)
                .call(callback);
    }


    /**
     * 查询好友关注粉丝信息
     *
     * @param callback
     */
    public void queryUserRelation(Context context, String user_id,
                                  String friend_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Uses the same two keys as queryFollow but a different endpoint path.
        post().url("userRelation/queryUserRelation")
                .addParams("user_id", user_id)
                .addParams("friend_id", friend_id)
                .call(callback);
    }


    /**
     * 获取好友列表
     *
     * @param context
     * @param user_id
     * @param callback
     */
    public void getFriendList(Context context, String user_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // pageNum and pageSize are passed through unchanged; any paging rules, such as whether the
        // first page is 0 or 1, are set by the callers and the server.
        post().url("userRelation/getFriendsList")
                .addParams("user_id", user_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }


    /**
     * 获取oss的token
     */
    public void getOssStsToken(Context context, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // No parameters; like checkVersion it relies only on the token header.
        post().url("qingzhu/getOssStsToken")
                .call(callback);
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(Context context, String userid, String visit_id, HttpCallback<DataModule> callback) {
        // visit_id is sent next to user_id, so the server receives both the viewer and the profile
        // being viewed.
        if (!ishasNet(context)) return;
        post().url("qingzhu/getUserInfo")
                .addParams("user_id", userid)
                .addParams("visit_id", visit_id)
                .call(callback);
    }


    /**
     * 获取验证码
     */
    public void getVerificationCode(Context context, String phone, String business, HttpCallback<CodeBean> callback) {
        if (!ishasNet(context)) return;
        // type is fixed at 1, as in umLogin; the phone and business values come from the caller.
        post().url("qingzhu/getAuthCode")
                .addParams("userPhone", phone)
                .addParams("bussiness", business)
                .addParams("type", 1)
                .call(callback);
    }

    /**
     * 同城数据
     */
    public void getSameCity(Context context, String city, int pageNum, int pageSize, String userid, String gender, String orientation, int startAge, int endAge, String timeSlot, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // All filters are sent as given. The age bounds are ints and the other filters are
        // strings, so a caller with no filter must still pass some value for each one.
        post().url("position/getSameCity")
                .addParams("city", city)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("user_id", userid)
                .addParams("gender", gender)
                .addParams("orientation", orientation)
                .addParams("startAge", startAge)
                .addParams("endAge", endAge)
                .addParams("timeSlot", timeSlot)
                .call(callback);
    }


    /**
     * 修改用户信息
     */
    public void updateUserInfo(Context context, String field, String updateInfo, String userid, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // A generic single-field update: field names what to change and updateInfo carries the new
        // value. This endpoint uses the key userid where most others use user_id, so new endpoints
        // must copy the exact key the server expects.
        post().url("qingzhu/updateUserInfo")
                .addParams("field", field)
                .addParams("updateInfo", updateInfo)
                .addParams("userid", userid)
                .call(callback);
    }


    /**
     * 修改密码
     */
    public void updatePassword(Context context, String password, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // The user id comes from Constant.baseData, so only the new password is passed in.
        post().url("qingzhu/updatePassword")
                .addParams("user_id", Constant.baseData.getUserid())
                .addParams("password", password)
                .call(callback);
    }


    /**
     * 注册环信账号
     */
    public void registToHunxin(Context context, String userid, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Sends only the user id; the reply arrives through the callback like any other request.
        post().url("qingzhu/easemob")
                .addParams("user_id", userid)
                .call(callback);
    }


    /**
     * 附近的人
     */
    public void getNearBy(Context context, double distance, double userLng, double userLat, int pageNum, int pageSize, String gender, String orientation, int startAge, int endAge, String userid, String timeSlot, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // distance and the coordinates are doubles sent as given, longitude before latitude;
        // gender, orientation, age range and time slot are the same filters that getSameCity
        // sends.
        post().url("position/getNearBy")
                .addParams("distance", distance)
                .addParams("userLng", userLng)
                .addParams("userLat", userLat)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("gender", gender)
                .addParams("orientation", orientation)
                .addParams("startAge", startAge)
                .addParams("endAge", endAge)
                .addParams("user_id", userid)
                .addParams("timeSlot", timeSlot)
                .call(callback);
    }

    /**
     * 发布
     */
    public void releaseDynamic(Context context, String userid, String images, String video, String text, double lng, double lat, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // images and video are single strings, so a caller with several images must pack them into
        // one value before calling.
        post().url("userDynamic/releaseDynamic")
                .addParams("user_id", userid)
                .addParams("images", images)
                .addParams("video", video)
                .addParams("text", text)
                .addParams("lng", lng)
                .addParams("lat", lat)
                .call(callback);
    }

    /**
     * 朋友圈
     */
    public void getDynamicList(Context context, String user_id, String postid, double userlng, double userlat, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // The Java parameter postid goes out under the key post_id, and the coordinates use the
        // lowercase keys userlng and userlat.
        post().url("userDynamic/getDynamicList")
                .addParams("user_id", user_id)
                .addParams("post_id", postid)
                .addParams("userlng", userlng)
                .addParams("userlat", userlat)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }


    /**
     * 帖子回复列表
     */
    public void getUserReplyList(Context context, int pageNum, String uuid, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // The viewer's id and coordinates are read from Constant.baseData at call time, so the
        // lists reflect the last stored location rather than a fresh fix.
        post().url("userDynamic/getUserReplyList")
                .addParams("pageNum", pageNum)
                .addParams("uuid", uuid)
                .addParams("visit_id", Constant.baseData.getUserid())
                .addParams("visit_lng", Constant.baseData.getLng())
                .addParams("visit_lat", Constant.baseData.getLat())
                .addParams("pageSize", pageSize)
                .call(callback);
    }

    /**
     * 朋友圈点赞
     */
    public void userPraise(Context context, String uuid, int praise, String user_id, String post_id, String post_nickname, String post_userlogo, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // praise is an int flag sent as given; this method does not check its value.
        post().url("userDynamic/userPraise")
                .addParams("uuid", uuid)
                .addParams("praise", praise)
                .addParams("user_id", user_id)
                .addParams("post_id", post_id)
                .addParams("post_nickname", post_nickname)
                .addParams("post_userlogo", post_userlogo)
                .call(callback);
    }

    /**
     * 回复帖子
     */
    public void replyDynamic(Context context, String uuid, String text, String user_id, String nickname, String userlogo, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // The replier's nickname and avatar are sent along with the text, so the server gets
        // display details without looking them up again.
        post().url("userDynamic/replyDynamic")
                .addParams("uuid", uuid)
                .addParams("text", text)
                .addParams("user_id", user_id)
                .addParams("nickname", nickname)
                .addParams("userlogo", userlogo)
                .call(callback);
    }

    /**
     * 获取单个用户位置信息
     */
    public void getUserPosition(Context context, String userid, double userLng, double userLat, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Uses the key userid, unlike the user_id key used by most position and dynamic endpoints.
        post().url("position/getUserPosition")
                .addParams("userid", userid)
                .addParams("userLng", userLng)
                .addParams("userLat", userLat)
                .call(callback);
    }


    /**
     * 更新用户信息
     */
    public void userDetails(Context context, String userid, String userlogo, String nickname, String city, String age, String shape, String gender, String orientation, String secondrole, String hobby, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Sends the full profile in one request; age is sent as a string here even though the
        // search methods take ages as ints.
        post().url("qingzhu/userDetails")
                .addParams("userid", userid)
                .addParams("userlogo", userlogo)
                .addParams("nickname", nickname)
                .addParams("city", city)
                .addParams("age", age)
                .addParams("shape", shape)
                .addParams("gender", gender)
                .addParams("orientation", orientation)
                .addParams("secondrole", secondrole)
                .addParams("hobby", hobby)
                .call(callback);
    }

    /**
     * 聊天提交
     */
    public void applyReplyMessage(Context context, int reply_id, String target_id, String target_nickname, String post_id, String post_nickname, String post_userlogo, String text, int replyType, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // reply_id and replyType are ints; the target and post author fields are sent as given,
        // with nickname and avatar included for display.
        post().url("userDynamic/applyReplyMessage")
                .addParams("reply_id", reply_id)
                .addParams("target_id", target_id)
                .addParams("target_nickname", target_nickname)
                .addParams("post_id", post_id)
                .addParams("post_nickname", post_nickname)
                .addParams("post_userlogo", post_userlogo)
                .addParams("replyType", replyType)
                .addParams("text", text)
                .call(callback);
    }


    /**
     * 读取聊天
     */
    public void getReplyMessageList(Context context, int reply_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Pages through the messages belonging to the given reply_id.
        post().url("userDynamic/getReplyMessageList")
                .addParams("reply_id", reply_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }


    /**
     * 附近帖子
     */
    public void getUserNearByDynamic(Context context, String user_id, double distance, double userLng, double userLat, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Same distance and coordinate parameters as getNearBy, but without the profile filters.
        post().url("userDynamic/getUserNearByDynamic")
                .addParams("user_id", user_id)
                .addParams("distance", distance)
                .addParams("userLng", userLng)
                .addParams("userLat", userLat)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }

    /**
     * 关注帖子
     */
    public void getUserFollowDynamic(Context context, String user_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // getUserFollowDynamic, getRecommendDynamic and getPraiseAndReply take the same three
        // parameters and differ only in the endpoint path.
        post().url("userDynamic/getUserFollowDynamic")
                .addParams("user_id", user_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }

    /**
     * 猜你喜欢
     */
    public void getRecommendDynamic(Context context, String user_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("userDynamic/getRecommendDynamic")
                .addParams("user_id", user_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }


    /**
     * 赞与评论
     */
    public void getPraiseAndReply(Context context, String user_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("userNotice/getPraiseAndReply")
                .addParams("user_id", user_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }


    /**
     * 申请用户身份认证
     */
    public void applyUserIdentityAuth(Context context, String user_id, String frontImage,
                                      String backImage, int identityType,
                                      HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Both image values are strings passed as given, and identityType is an int.
        post().url("userIdentity/applyUserIdentityAuth")
                .addParams("user_id", user_id)
                .addParams("frontImage", frontImage)
                .addParams("backImage", backImage)
                .addParams("identityType", identityType)
                .call(callback);
    }


    /**
     * 获取用户钱包
     */
    public void getUserWallet(Context context, String user_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Takes the user id as a parameter; getUserWallet2 calls the same endpoint but reads the
        // id from Constant.baseData.
        post().url("userPayment/getUserWallet")
                .addParams("user_id", user_id)
                .call(callback);
    }


    /**
     * 系统消息
     */
    public void getSystemNotice(Context context, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Sends no user id, only the paging values plus the token header.
        post().url("/userNotice/getSystemNotice")
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }


    /**
     * 获取用户实名认证信息
     */
    public void getUserIndentityInfo(Context context, String user_id, int type, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // type is passed through to choose which kind of identity record to return.
        post().url("/userIdentity/getUserIndentityInfo")
                .addParams("user_id", user_id)
                .addParams("type", type)
                .call(callback);
    }


    /**
     * 查看谁来过我主页
     */
    public void getVisitFootPrint(Context context, String user_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // getVisitFootPrint and getUserFootPrint send identical parameters; only the endpoint path
        // decides which direction of visits is listed.
        post().url("/userFootPrint/getVisitFootPrint")
                .addParams("user_id", user_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }


    /**
     * 查看我的足迹
     */
    public void getUserFootPrint(Context context, String user_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("/userFootPrint/getUserFootPrint")
                .addParams("user_id", user_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }

    /**
     * 查看我的关注
     */
    public void getFollowList(Context context, String user_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // getFollowList and getFansList also share one parameter set and differ only by path.
        post().url("/userRelation/getFollowList")
                .addParams("user_id", user_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }

    /**
     * 查看我的粉丝
     */
    public void getFansList(Context context, String user_id, int pageNum, int pageSize, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("/userRelation/getFansList")
                .addParams("user_id", user_id)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .call(callback);
    }


    /**
     * 举报帖子
     */
    public void reportDynamic(Context context, String user_id, String report_id, String uuid, String reportType, String reportInfo, String filePath, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Like reportUser, but it adds the post's uuid so the report refers to a single post.
        post().url("/userRelation/reportDynamic")
                .addParams("user_id", user_id)
                .addParams("report_id", report_id)
                .addParams("uuid", uuid)
                .addParams("reportType", reportType)
                .addParams("reportInfo", reportInfo)
                .addParams("filePath", filePath)
                .call(callback);
    }


    /**
     * 用户反馈
     */
    public void userFeedback(Context context, String feedbackType, String feedbackText, String feedbackImage, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // The user id is read from Constant.baseData; the feedback image is sent as a plain string
        // parameter.
        post().url("/qingzhu/userFeedback")
                .addParams("user_id", Constant.baseData.getUserid())
                .addParams("feedbackType", feedbackType)
                .addParams("feedbackText", feedbackText)
                .addParams("feedbackImage", feedbackImage)
                .call(callback);
    }


    /**
     * 我的帖子
     */
    public void getDynamicBrief(Context context, String user_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Sends only user_id; userSelfPage follows the same pattern with a different path.
        post().url("/userDynamic/getDynamicBrief")
                .addParams("user_id", user_id)
                .call(callback);
    }


    /**
     * 个人界面
     */
    public void userSelfPage(Context context, String user_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("/qingzhu/userSelfPage")
                .addParams("user_id", user_id)
                .call(callback);
    }

    /**
     * 删除帖子
     */
    public void deleteDynamic(Context context, String user_id, String uuid, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Both the owner id and the post uuid are sent.
        post().url("/userDynamic/deleteDynamic")
                .addParams("user_id", user_id)
                .addParams("uuid", uuid)
                .call(callback);
    }

    /**
     * 修改用户属性字段信息
     */
    public void updateUserRoleInfo(Context context, String user_id, String orientation, String secondrole, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Updates only orientation and secondrole, which userDetails also sends as part of a full
        // profile update.
        post().url("/qingzhu/updateUserRoleInfo")
                .addParams("user_id", user_id)
                .addParams("orientation", orientation)
                .addParams("secondrole", secondrole)
                .call(callback);
    }


    /**
     * Same two keys as the other userRelation methods.
     */
    public void deleteFriend(Context context, String user_id, String friend_id, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("/userRelation/deleteFriend")
                .addParams("user_id", user_id)
                .addParams("friend_id", friend_id)
                .call(callback);
    }

    /**
     * Calls an external geocoding service directly through HttpUtils.get(), so no token header is
     * added and no connectivity check runs; if the device is offline the failure shows up only
     * through the callback. The lat argument is sent whole as location, so the caller must format
     * the coordinates. The reply is typed as a raw String through HttpCallback2.
     */
    public void queryLatlng(String lat, HttpCallback2<String> callback) {
        HttpUtils.get().url("http://api.map.baidu.com/geocoder")
                .addParams("location", lat)
                .addParams("output", "json")
                .addParams("key", "YOUR_BAIDU_MAP_KEY")
                .setEncoding("Utf-8")
                .call(callback);
    }


    /**
     * 反欺诈请求
     */
    public void anti_fraudText(String text, HttpCallback2<String> callback) {
        // Posts the text to an external text-checking service, again without the token header or
        // the connectivity check, with type fixed to SOCIAL and appId fixed to default. The reply
        // comes back as a raw String.
        HttpUtils.post().url("http://api-text-bj.fengkongcloud.com/v2/saas/anti_fraud/text")
                .addParams("accessKey", "")
                .addParams("type", "SOCIAL")
                .addParams("appId", "default")
                .addParams("text", text)
                .setEncoding("Utf-8")
                .call(callback);
    }


    /**
     * Takes no user id parameter; it reads the id from Constant.baseData.
     */
    public void getUserVip(Context context, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("/userPayment/getUserVip").addParams("user_id", Constant.baseData.getUserid()).call(callback);
    }

    /**
     * Same endpoint as getUserWallet, but always for the current user held in Constant.baseData.
     */
    public void getUserWallet2(Context context, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        post().url("userPayment/getUserWallet")
                .addParams("user_id", Constant.baseData.getUserid())
                .call(callback);
    }


    /**
     * 获取三方绑定信息
     */
    public void userBindInfo(Context context, String opend, int type, HttpCallback<DataModule> callback) {
        // The Java parameter opend is sent under the key openId; type tells the server which kind
        // of third-party binding to look up.
        if (!ishasNet(context)) return;
        post().url("/qingzhu/userBindInfo")
                .addParams("openId", opend)
                .addParams("type", type)
                .call(callback);
    }


    /**
     * 绑定注册
     */
    public void userBindRegister(Context context, String phone, String opend, String code, int type, HttpCallback<DataModule> callback) {
        if (!ishasNet(context)) return;
        // Sends the phone, the verification code, and the same openId and type keys as
        // userBindInfo.
        post().url("/qingzhu/userBindRegister")
                .addParams("phone", phone)
                .addParams("openId", opend)
                .addParams("code", code)
                .addParams("type", type)
                .call(callback);
    }

    /**
     * 获取标签
     */
    public void getUserLables(Context context, HttpCallback<DataModule> callback) {
        // No parameters; relies only on the token header.
        if (!ishasNet(context)) return;
        post().url("/qingzhu/userLableInfo").call(callback);
    }
}
