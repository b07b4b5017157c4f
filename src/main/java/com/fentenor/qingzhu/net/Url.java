/*
 * Holds the fixed network addresses the app uses: one HTTPS server root, one secure WebSocket
 * root, and relative paths for each server operation. Interface members are implicitly public,
 * static and final, so each is a compile-time constant that any class can read without an
 * instance. The relative paths are meant to be joined onto BASE_URL, and nothing here does that
 * joining.
 */
package com.fentenor.qingzhu.net;

public interface Url {

    //正式服务器
      String BASE_URL = "https://203.0.113.10:8080/";
      String WEBSOCKET_HOST_AND_PORT = "wss://203.0.113.10:8080/websocket/";

    //获取验证码
    String URL_GET_VERIFICATION_CODE = "qingzhu/getAuthCode";

    String URL_GET_USERVIP = "/userPayment/getUserVip";

    /**
     * Java copies compile-time constants into each class that reads them, so after a path here
     * changes, every class that uses it must be recompiled to see the new value.
     */
    String URL_GET_SAMECITY = "position/getSameCity";

    String URL_GET_NEAR_BY = "position/getNearBy";

    String URL_GET_APPLYUSERIDENTITYAUTH = "userIdentity/applyUserIdentityAuth";

    String URL_GET_USERREPLYLIST = "userDynamic/getUserReplyList";

    String URL_GET_USERRELATIONREPORTDYNAMIC = "/userRelation/reportDynamic";

    String URL_GET_POSITION_GETUSERPOSITON = "position/getUserPosition";

    String URL_GET_QUERYFOLLOW = "userRelation/queryFollow";

    String URL_GET_QUERY_USERRELATION = "userRelation/queryUserRelation";

    String URL_GET_SELFPAGE = "/qingzhu/userSelfPage";

    String URL_GET_UPDATEUSERROLEINFO = "/qingzhu/updateUserRoleInfo";
    //用户反馈
    String URL_GET_USERFEEDBACK = "/qingzhu/userFeedback";
    //判断用户身份
    String URL_GET_GETUSERINDENTITYINFO = "/userIdentity/getUserIndentityInfo";
    //绑定注册
    String URL_GET_USERBINDREGISTER = "/qingzhu/userBindRegister";
    //绑定信息
    String URL_GET_WEIXINBINGD_INFO = "/qingzhu/userBindInfo";
    //支付宝签名
    String URL_GET_ZHIFUBAOPAY_UNIFIEDORDER = "/userAliPay/alipayOrder";
    //签名
    String URL_GET_WEIXINPAY_UNIFIEDORDER = "/userWxPay/unifiedOrder";

    /**
     * This path has no leading slash, unlike getUserVip under the same userPayment prefix. Under
     * URI resolution both still land in the same server directory.
     */
    String URL_GET_GETUSERWALLET = "userPayment/getUserWallet";

    String URL_GET_GETUSERFOLLOWLIST = "/userRelation/getFollowList";

    String URL_GET_GETVISITFOOTPRINT = "/userFootPrint/getVisitFootPrint";
    //拉取最新的版本信息
    String URL_GET_CHECK_VRESION = "userVersion/checkUserVersion";
    //绑定手机号、重置密码
    String UPDATE_PASSOWRD = "qingzhu/updatePassword";
    //修改用户信息（手机号码、择偶标准）
    String UDPDATE_USERINFO = "qingzhu/updateUserInfo";
    //删除取消关注
    String URL_GET_CANCELFOLLOW = "userRelation/cancelFollow";
    //注册环信账号
    String URL_GET_REGIST_HUANXIN = "qingzhu/easemob";
    //根据账号验证码登录
    String AUTH_CODE_LOGIN = "qingzhu/authCode_login";
    //根据友盟授权登录
    String UMLOGIN_LOGIN = "qingzhu/umengLogin";
    //根据账号密码登录
    String PASSWORD_LOGIN = "qingzhu/password_login";

    //获取个人信息
    String URL_GET_USERINFO = "qingzhu/getUserInfo";
    //获取个人用户主页信息
    String USERDETAILS = "qingzhu/userDetails";
    //获取OSS  sts-token 对象存储上传
    String URL_GET_OSSTSTOKEN = "qingzhu/getOssStsToken";


    String URL_GET_GETUSERFANSLIST = "/userRelation/getFansList";

    //获取标签信息,用户登录存取APP用户的喜好
    String URL_GET_LABLINFO = "/qingzhu/userLableInfo";
    //通用获取好友关系列表接口
    String URL_GET_FRIENDSLIST = "userRelation/getFriendsList";
    //删除好友
    String URL_GET_DELETEFRIEND = "/userRelation/deleteFriend";
    //关注好友
    String URL_GET_APPLYFOLLOW = "userRelation/applyFollow";
    //申请拒绝
    String URL_GET_APPLYREJECT = "userRelation/applyReject";
   //拉取附近动态UserNearByDynamic
    String URL_GET_GETUSERNESRBYDYNAMIC = "userDynamic/getUserNearByDynamic";

    String URL_GET_GETPRAISEANDREPLY = "userNotice/getPraiseAndReply";

    String URL_GET_GETREPLYMESSAGELIST = "userDynamic/getReplyMessageList";

    String URL_GET_GETSYSTEMNOTICE = "/userNotice/getSystemNotice";

   //发布动态
    String URL_GET_RELEASEDYNAMIC = "userDynamic/releaseDynamic";
   //获取个人动态
    String URL_GET_GETDYNAMIC = "userDynamic/getDynamicList" ;

    String URL_GET_GETDYNAMICBRRIEF = "/userDynamic/getDynamicBrief";

    String URL_GET_DELTEDYNAMIC = "/userDynamic/deleteDynamic";
   //获取用户好友动态
    String URL_GET_GETUSERFOLLOWDYNAMIC = "userDynamic/getUserFollowDynamic";
    String URL_GET_GETRECOMMENTDYNAMIC = "userDynamic/getRecommendDynamic";
    //动态点赞
    String URL_GET_USERPRAISE = "userDynamic/userPraise";
    //动态回复
    String URL_GET_REPLYDYNAMIC = "userDynamic/replyDynamic";
    //查看收藏足迹
    String URL_GET_GETUSERFOOTPRINT = "/userFootPrint/getUserFootPrint";
    //获取申请回复信息
    String URL_GET_APPLREPLYMESSAGE = "userDynamic/applyReplyMessage";
    //同意申请
    String URL_GET_APPLYTHROUGH = "userRelation/applyThrough";
    //发起好友申请
    String URL_GET_APPLYFRIEND = "userRelation/applyFriend";

    /**
     * Reporting a user sits under userRelation/, beside the follow, friend and apply paths, so it
     * is joined to BASE_URL the same way.
     */
    String URL_GET_REPORTUSER = "userRelation/reportUser";
}
