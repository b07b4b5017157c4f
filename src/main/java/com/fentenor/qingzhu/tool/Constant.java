/*
 * Gathers the app's shared constants and some process-wide state as static members, read as
 * Constant.X from other classes. Most entries are string keys, often in pairs where the _SUCCESS
 * or _FAIL partner is the request value with a suffix added; the rest are Chinese interface texts,
 * request codes, sizes and web addresses. The public non-final statics (token, baseData, friends,
 * URL_HEAD_IMG, downloadManager, mTaskId and a few flags) act as a global store that any class can
 * overwrite and that lasts only as long as the process. token starts as an empty string and
 * baseData as a new BaseData, while friends, URL_HEAD_IMG and downloadManager stay null until
 * assigned. CASH_TIME_DEFAULT, counted in seconds per its comment, is 86400, which is 24 × 3600,
 * one day. The static final strings and primitives are compile-time constants: callers copy their
 * values at build time and must be rebuilt after a change.
 */
package com.fentenor.qingzhu.tool;

import android.app.DownloadManager;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

/**
 * Every member is static, so nothing here depends on an instance; nested IntentKey groups the
 * extra names for Intents.
 */
public class Constant {

    /**
     * Mutable flag shared by the whole process; it starts false and holds whatever the last writer
     * set.
     */
    public static boolean IS_APKSERVIE_LOADING = false;
    /**
     * Non-final int, so unlike the final codes below it can be changed at runtime and is not
     * copied into callers at build time.
     */
    public static int HANDLE_MESSGAE_ZHIFUBAO_PAY = 0;

    /**
     * Pair pattern used throughout: the _SUCCESS value is the request value with "success"
     * appended, e.g. "apirequestgetlableinfo" plus "success".
     */
    public static final String API_REQUEST_GETLAEL_INFO = "apirequestgetlableinfo";
    public static final String API_REQUEST_GETLAEL_INFO_SUCCESS = "apirequestgetlableinfosuccess";


    public static final String API_REQUEST_CHECK_VERSION = "apirequestcheckversion";
    /**
     * The SHOWALERT key is a separate variant of the version check key, not a success partner.
     */
    public static final String API_REQUEST_CHECK_VERSION_SHOWALERT = "apirequestcheckversionshowalert";


    /**
     * These two values use an "_success" suffix with an underscore, unlike the plain "success"
     * suffix of the other pairs.
     */
    public static final String API_ZHIFU_KEY_ZHIFUBAO_SUCCESSS = "apizhifuapikeyzhifubao_success";
    public static final String API_ZHIFU_KEY_WEIXIN_SUCCESSS = "apizhifuapikeyweixin_success";

    public static final String API_REQUEST_USERVIP = "apirequestuservipkey";
    public static final String API_REQUEST_USERVIP_SUCCESS = "apirequestuservipkeysuccess";

    /**
     * The wallet request is the one group here with both a _SUCCESS and a _FAIL partner.
     */
    public static final String API_REQUEST_USERWALLET = "apirequestuserwalletkey";
    public static final String API_REQUEST_USERWALLET_SUCCESS = "apirequestuserwalletkeysuccess";
    public static final String API_REQUEST_USERWALLET_FAIL = "apirequestuserwalletkeyfail";


    /**
     * This value is the start of both payment success values above ("apizhifuapikey" +
     * "zhifubao_success"), so a startsWith test against it also matches them, while equals does
     * not.
     */
    public static final String API_ZHIFU_KEY = "apizhifuapikey";

    public static final String API_REQUEST_FADBACK = "apirequestfadback";
    public static final String API_REQUEST_FADBACK_SUCCESS = "apirequestfadbacksuccess";


    public static final String API_REQUEST_UPDATEUSERINFO_DINGSHI = "apirequestupdateserinfodingshi";
    public static final String API_REQUEST_UPDATEUSERINFO_DINGSHI_SUCCESS = "apirequestupdateserinfodingshisuccess";


    public static final String API_REQUEST_SAVE_POSITON = "apirequestsavepositon";

    public static final String API_REQUEST_USER_SELEPAGE = "apirequestuserselfpage";
    public static final String API_REQUEST_USER_SELEPAGE_SUCCESS = "apirequestuserselfpagesuccess";


    public static final String API_REQUEST_USER_PRAISE = "apirequestuserpraise";
    public static final String API_REQUEST_USER_PRAISE_SUCCESS = "apirequestuserpraisesuccess";


    /**
     * Background and foreground notices form a pair with different values, not a request/success
     * pair.
     */
    public static final String API_REQUEST_BACKGROUND = "apirequesttellmovebackground";
    public static final String API_REQUEST_FORRWOARD = "apirequesttellmovebackforward";

    public static final String API_REQUEST_UPDATEPASSWORD = "apirequestupdatepassword";
    public static final String API_REQUEST_UPDATEPASSWORD_SUCCESS = "apirequestupdatepasswordsuccess";

    public static final String API_REQUEST_USER_DELETE_DYNAMIC = "apirequestuserdeletedynamic";
    public static final String API_REQUEST_USER_DELETE_DYNAMIC_SUCCESS = "apirequestuserdeletedynamicsuccess";

    public static final String API_REQUEST_JUBAO_NANAMIC = "apirequestjubaodynamic";

    public static final String API_REQUEST_QQ_LOGIN = "apirequestqqlogin";
    public static final String API_REQUEST_QQ_LOGIN_SUCCESS = "apirequestqqloginsuccess";

    public static final String API_REQUEST_WEIXIN_LOGIN = "apirequestweixinlogin";
    public static final String API_REQUEST_WEIXIN_LOGIN_SUCCESS = "apirequestweixinloginsuccess";

    /**
     * The _OFF key is the long-line value with "off" appended.
     */
    public static final String API_WS_LONGLINE = "apiwslongline";
    public static final String API_WS_LONGLINE_OFF = "apiwslonglineoff";

    public static final String API_REQUEST_BINDPHONE_THIRD = "apirequestbindphonethird";
    public static final String API_REQUEST_BINDPHONE_THIRD_SUCCESS = "apirequestbindphonethirdsuccess";


    public static final String API_CHECKUNREADMES_KEY = "apicheckunreadmeskey";
    public static final String API_MAIN_HUMXINACITITTY = "apimainhuanxinactivity";
    /**
     * Three login mode keys with distinct values, one per way of logging in.
     */
    public static final String LOGINBY_COUNTPSSWORD_KEY = "loginbypassword";
    public static final String LOGINBY_CODE_KEY = "loginbycodekey";
    public static final String LOGINBY_ONKEY_KEY = "loginbyonkeykey";
    /**
     * The value says "dynamic" although the field name reads NANAMIC; code that compares values
     * only sees the string.
     */
    public static final String API_REQUEST_NANAMIC_PICS = "apirequestdynamicpics";
    public static final String API_REQUEST_NANAMIC_PICS_SUCCESS = "apirequestdynamicpicssuccess";


    public static final String UPDATE_MYPAGE_DATA = "updatemypagedata";

    public static final String DYNAMIC_FOUCS_MAIN_KEY = "dynamicfocusmainkey";
    public static final String DYNAMIC_FOUCS_CANCEL_MAIN_KEY = "dynamicfocuscancelmainkey";
    public static final String DYNAMIC_PRAISE_MAIN_KEY = "dynamicpraisemainkey";
    public static final String DYNAMIC_REPLY_KEY = "dynamicreplykey";
    public static final String DYNAMIC_REPLYREPLY_KEY = "dynamicreplyreplykey";


    /**
     * The value matches the field name exactly; DOWNLOAD_APK_OK further down follows the same
     * form.
     */
    public static final String DOWNLOAD_APK = "DOWNLOAD_APK";

    public static final String SELECT_PIC_FOR_CHECKPIC_KEY = "selectpicforcheckpics";


    /**
     * Previous and next page keys come as a pair with distinct values.
     */
    public static final String TEST_BEFORE_PAGE = "changebeforepage";
    public static final String TEST_NEXT_PAGE = "changenextpage";


    public static final String LOAD_DISCOVERY_KEY = "loadData_discovery_key";
    public static final String FILTER_SAMECITY = "filter_samecity";
    public static final String FILTER_NEARBY = "filter_nearby";


    public static final String POSTDYNAMICACTIVITY_DEL = "postdynamicactivitydel";


    public static final String SELECT_POST_PIC_FOR_URL_KEY = "selectpostpicforurl";


    public static final String DEFAULT_IMG_URL = "https://media.example/userlogo/a/default_userhead.jpg";


    /**
     * Most GEN_ texts start with the term and an ASCII colon, e.g. "Les:" or "0.5:", so the text
     * before the first ':' is the label; GEN_MTF and GEN_FTM instead use " -", so splitting on ':'
     * does not isolate their term.
     */
    public static final String GEN_Les = "Les:指女同性恋";
    public static final String GEN_GAY = "Gay:泛指同性恋者，但这里代表男性同性恋";
    public static final String GEN_1 = "1:指关系中负责'主动出击'的一方，俗称：攻";
    public static final String GEN_0 = "0:指关系中更受关爱和照顾的一方，俗称：受";
    public static final String GEN_CD = "Cross Dresser(CD):变装的简称，它通常是指男性（或女性）通过穿着异性的服装和模仿异性的谈吐、举止等获得一种特别的满足感。";

    public static final String GEN_MTF = "Male to Female(MTF) -男变女。出生时被归属为男性，但是已经完成或正在进行向女性自我认同的转变的人。";
    public static final String GEN_FTM = "Femal to Male(MTF) -女变男。出生时被归属为女性，但是已经完成或正在进行向男性自我认同的转变的人。";
    public static final String GEN_T = "T:指关系中负责\"主动出击\"的一方";
    public static final String GEN_P = "P:指关系中更受关爱和照顾的一方";
    public static final String GEN_05 = "0.5:没有明显的1/0倾向，付出的同时也愿意被对方关照";
    public static final String GEN_H = "H:没有明显的P/T倾向，付出的同时也愿意被对方关照";

    public static final String GEN_YIXINLIAN = "异性恋:喜欢与自己性别不同的人";
    public static final String GEN_SHUANGXINGLIAN = "双性恋:指能够对男性、女性这两种性别的人产生性吸引、爱慕情绪或者精神上爱恋的人";
    public static final String GEN_FANXINLIAN = "泛性恋:指能够对任何性别产生性吸引、爱慕情趣或精神上爱恋的人。";

    /**
     * Short labels; each except the unknown one matches the part before the colon of the matching
     * INTER_ description below, e.g. "Dom" and "Dom:...".
     */
    public static final String INTER_DOM_TITLE = "Dom";
    public static final String INTER_SUB_TITLE = "Sub";
    public static final String INTER_MASO_TITLE = "Maso";
    public static final String INTER_SADO_TITLE = "Sado";
    public static final String INTER_SWITCH_TITLE = "Switch";
    /**
     * Same value as ACCESS_UNKNOWN_TITLE, so equals cannot tell the two apart.
     */
    public static final String INTER_UNKNOWN_TITLE = "未知";


    public static final String INTER_DOM = "Dom:在双方同意的D/S关系中，安全理智的情况下，喜欢扮演主动者";
    public static final String INTER_SUB = "Sub:在双方同意的D/S关系中，安全理智的情况下，喜欢扮演听从者";

    public static final String INTER_MASO = "Maso:在双方同意的S/M关系中，安全理智的情况下，喜欢被动接受控制";
    public static final String INTER_SADO = "Sado:在双方同意的S/M关系中，安全理智的情况下，喜欢主动施加控制";


    /**
     * Bondage and Discipline have descriptions but no _TITLE constant above.
     */
    public static final String INTER_BONDAGE = "Bondage:在双方同意的B/D关系中，安全理智的情况下，喜欢固定控制";
    public static final String INTER_DISCIPLINE = "Discipline:在双方同意的B/D关系中，安全理智的情况下，喜欢施加固定";

    public static final String INTER_SWITCH = "Switch:在双方同意，安全理智的情况下，喜欢接受或施加控制";

    /**
     * Each title except the unknown one equals the text before the colon of a GEN_ description,
     * e.g. ACCESS_GAY_TITLE and the "Gay:" in GEN_GAY.
     */
    public static final String ACCESS_YIXING_TITLE = "异性恋";
    public static final String ACCESS_SHUANG_TITLE = "双性恋";
    public static final String ACCESS_FANXINGLIAN_TITLE = "泛性恋";
    public static final String ACCESS_GAY_TITLE = "Gay";
    public static final String ACCESS_LES_TITLE = "Les";
    public static final String ACCESS_UNKNOWN_TITLE = "未知";



    // 底部 未读消息
    public static final String CASH_KEY_REDPOINT_SETTING = "checkeyredpointsetting";
    /**
     * The badge keys share the "checkeyredpoint" prefix and differ only in their suffix, so each
     * badge's cached value stays separate.
     */
    public static final String CASH_KEY_REDPOINT_WHOSEEME = "checkeyredpointwhoseeme";
    public static final String CASH_KEY_REDPOINT_MYPOCKET = "checkeyredpointmypocket";
    public static final String CASH_KEY_REDPOINT_CHECK = "checkeyredpointcheck";
    public static final String CASH_KEY_REDPOINT_VIP = "checkeyredpointvip";


    /**
     * Same form as DOWNLOAD_APK with "_OK" added, so the two values differ.
     */
    public static final String DOWNLOAD_APK_OK = "DOWNLOAD_APK_OK";


    public static final String CLOSE_APP_KEY = "closeAppkey";

    /**
     * The three delete keys differ only by a suffix ("", "detail", "khost"), so each one stays
     * distinct.
     */
    public static final String SHOW_DELETE_DYNAMIC = "showdeletedynamic";

    public static final String SHOW_DELETE_DYNAMIC_DETAIL = "showdeletedynamicdetail";

    public static final String SHOW_DELETE_DYNAMIC_HOST = "showdeletedynamickhost";

    public static final String DYNAMIC_SHOWSHARE_HOST_KEY = "dynamichostkey";

    public static final String USERDYNAMIC_SHOWSHARE_KEY = "userdynamicshowsharekey";
    public static final String DYNAMICDETAIL_SHOWSHARE_KEY = "dynamicdetailshowsharekey";
    public static final String DYNAMIC_OPS_HOST_KEY = "dynamicopshostkey";


    public static final String USERDYNAMIC_SHOW_POP_SELECT_OPS = "dynamicshowposelctops";


    /**
     * "jubao" is a prefix of JUBAO_DYNAMIC_HOST_KEY, JUBAO_SELECT_PICS and
     * JUBAO_DYNAMIC_PRAISED_KEY, so only exact equality picks out this key.
     */
    public static final String JUBAO_KEY = "jubao";
    public static final String DYNAMICDETAIL_JUBAO_KEY = "dynamicdetailjubaokey";
    public static final String USERDYNAMIC_JUBAO_KEY = "userdynamicjubaokey";

    public static final String JUBAO_DYNAMIC_HOST_KEY = "jubaodynamichostkey";

    public static final String JUBAO_SELECT_PICS = "jubaoselectpics";

    public static final String JUBAO_DYNAMIC_PRAISED_KEY = "jubaodynamicpraisekey";


    public static final String TEST_LOGO = "testlogo";

    /**
     * LOGIN_KEY_ACCOUNT and LOGIN_KEY_PHONE are prefixes of their _DONE partners further down,
     * e.g. "loginkey_account" and "loginkey_account_done".
     */
    public static final String LOGIN_KEY_ACCOUNT = "loginkey_account";
    public static final String LOGIN_KEY_PHONE = "loginkey_phone";
    public static final String LOGIN_HUANXIN = "loginkey_huanxin";

    public static final String LOGIN_QQ_LOGIN = "loginqqlogin";
    public static final String LOGIN_WEIXIN_LOGIN = "loginwexinlogin";


    /**
     * Interface message text, not a key.
     */
    public static final String ERROR_PNONE = "手机号格式错误";

    public static final String LOGIN_KEY_ACCOUNT_DONE = "loginkey_account_done";
    public static final String LOGIN_KEY_PHONE_DONE = "loginkey_phone_done";


    /**
     * The numbers in these names do not follow declaration order: TITLE_2 is declared before
     * TITLE_1.
     */
    public static final String FRAGMENT1_SELECT_TITLE_2 = "动态";
    public static final String FRAGMENT1_SELECT_TITLE_1 = "推荐";

    public static final String FRAGMENT1_SELECT_TITLE_3 = "关注";


    public static final String PLEASE_AGREE = "请同意用户协议";

    // 邀请好友
    public static final String INVITE = "invite";
    // 加为好友
    public static final String ADD_FRIENDS = "addfriends";
    // 好友申请
    public static final String APPLY_FRIEND_KEY = "applyfriendkey";
    // 拒绝好友申请
    public static final String REJECT_FRIENDS = "rejectfriends";
    // 长按一个好友，拉出黑名单
    public static final String LONG_CLICK_LACHU_BLACKLIST = "longclicklachublacklist";
    // 删除好友
    public static final String LONG_CLICK_DEL_FRIENDS = "longclickdelfriends";
    // 更新好友信息
    public static final String UPDATE_FRENDSHIP_KEY = "updatefriendship";
    // 好友列表缓存
    public static final String CASH_KEY_FRIENDS = "cashkeyfriends";
    // 获取用户本地信息
    public static final String CASH_KEY_USER = "cashkeyuser";
    // 最新系统通知、与我相关的缓存key
    public static final String CASH_KEY_LATEST_SYSNOTICE = "cashekeylatestsysnotice";
    public static final String CASH_KEY_LATEST_ABOUTME = "cashekeylatestaboutme";
    // 是否是第一次进入首页
    public static final String CASH_KEY_FIRSTOPENAPP = "cashkeyfirstopenapp";
    // 是否检查版本
    public static final String CASH_KEY_CHECKEVERSION = "cashkeycheckversion";
    // 获取时间标签
    public static final String CASH_KEY_TIME_TAG = "cashkeytimetag";
    // 消息开关缓存key
    public static final String CASH_KEY_MESSAGE_OPEN = "cashkeymessageopen";
    public static final String PRAISEKEY = "praisekey";

    public static final String CHATACTIVITY_CLOSE_YOURSELF = "chatactivitycloseyourself";

    /**
     * These two values differ only by "mine", and the comparison is case-sensitive, since the
     * values mix upper and lower case.
     */
    public static final String GET_USERINFO_KEY = "getUserInfoKey";

    public static final String GET_USERINFO_MINE_KEY = "getUserInfomineKey";

    public static final String BIND_PHONE_SEND_CODE = "bindphonesendcode";


    /**
     * Confirmation texts for pop-up dialogs, each asking whether to carry out one action.
     */
    public static final String TITL_POP_DELETE_FRIENDS = "是否删除当前好友";
    public static final String TITL_POP_ADD_BLACKLIST = "是否拉黑当前好友";
    public static final String TITL_POP_CANCLE_FOUCS = "是否取消关注当前用户";
    public static final String TITL_POP_CLEAR_CASH = "是否清空缓存";
    public static final String TITL_POP_LOGINOUT = "是否退出登录";
    public static final String TITL_POP_DEL_DYNAMIC = "是否删除当前动态";
    public static final String TITL_POP_OUT_BLACKLISt = "是否拉出黑名单";
    public static final String TITL_POP_CLEAR_HISTORY = "是否清空与该好友的聊天记录";
    public static final String TITL_POP_RECENT = "是否重发消息";


    /**
     * The success value is not the key value plus a suffix, unlike the pairs above.
     */
    public static final String SENDCODE_KEY = "sendcodekey";
    public static final String SENDCODE_SUCCESS = "sendcodesccess";

    /**
     * Interface prompt texts shown to the user, not keys.
     */
    public static final String PLEASE_INPUT_CODE = "请输入验证码";
    public static final String PLEASE_SEND_CODE = "请先获取手机号验证码";


    // 官网地址
    public static String URL_GUAN = "http://app.example";
    //隐私策略
    public static final String URL_PRIVOCY_LIST = "http://app.example/fuwu.html";
    //服务协议
    public static final String URL_SERVICES_LIST = "http://app.example/yinsi.html";
    //动态公约
    public static String URL_DYNAMIC_GONTYUE = "http://app.example/gongyue.html";

    // token 错误 respose
    public static final String API_REQUEST_TOKEN_FAIL = "apirequesttokenfail";
    // 成功
    public static int NET_OK = 200;
    // 头像地址
    public static String URL_HEAD_IMG;
    // 是否需要同意用户协议
    public static final String AGRESSS_KEY = "agree_key";
    /**
     * A separate key from AGRESSS_KEY above, with its own value.
     */
    public static final String AGREE_XIEYI = "agreexieyi";

    // 默认缓存时间（秒）
    public static int CASH_TIME_DEFAULT = 86400;
    /**
     * Interface feedback texts for edit and upload results.
     */
    public static final String UPDATE_SUCCESS = "修改成功";
    public static final String UPLOAD_SUCCESS = "上传成功";
    public static final String UPLOAD_FAIL = "上传失败";

    // 上传成功的handler消息
    public static final int UPLOAD_SUCCESS_HANDLER_SIGAL = 90;
    /**
     * Not a prefix of LOGIN_KEY_ACCOUNT or LOGIN_KEY_PHONE: all start with "loginkey_", but the
     * words after that differ.
     */
    public static final String LOGIN_KEY_LOGIN = "loginkey_login_do";


    // OSS图片缩放参数
    public static final String URL_RESIZE = "?x-oss-process=image/resize,h_100,w_100,m_lfit";
    /**
     * Non-final, so a write anywhere changes the placeholder text every later reader sees.
     */
    public static String NON_SET = "未设置";

    // 支付成功回调的KEY
    public static final String PAY_SUCCESS = "pay_success";
    // 相机request
    public static final int CAMERA_REQUEST_CODE = 129;

    /**
     * Base key; the SHAREP_KEY_ constants below hold separate key names.
     */
    public static final String SHAREP_KEY = "qingzhu";

    // 是否加载过数据库数据
    public static final String SHAREP_KEY_DBLOADED = "dbloaded";
    // 上次登陆手机
    public static final String SHAREP_KEY_LASTLOGIN_PHONE = "lastloginphone";

    /**
     * Null until assigned; readers must not use it before then.
     */
    public static DownloadManager downloadManager;
    /**
     * Kept as long because DownloadManager identifies downloads by long ids; it holds 1 until
     * assigned.
     */
    public static long mTaskId = 1;

    // app内更新
    public static String DOWN_LOAD_APK_URL = "https://download.example/app/qingzhu-release.apk";

    // 视频地址
    public static String VIDEO_URL = "https://media.example/video/index.mp4";
    // 微信APPID
    public static String WEI_XIN_APPID = "YOUR_WEIXIN_APP_ID";
    // token
    public static String token = "";
    // token存储key
    public static String SHARE_TOKEN_KEY = "sharetokenkey";
    // 视频URL存储key
    public static final String SHAREP_VIDEO_URL_KEY = "sharevideourlkey";

    /**
     * As a compile-time constant false, code inside an if on this field in callers is left out of
     * the build, so turning it on needs a rebuild of those callers.
     */
    public static final boolean IS_CEPING = false;


    // 返回的用户信息
    public static BaseData baseData = new BaseData();
    // 默认固定行数
    public static final int DEFAULT_FIX_LINES = 3;

    /**
     * 跳转页面关键字
     */
    public static class IntentKey {

        /**
         * Extra names for Intents, read as Constant.IntentKey.X; each value here is distinct
         * within this class.
         */
        public static final String TEST_POSTIONT = "testpostionkey";
        public static final String TEST_POSTIONT_MAX = "testpostionmaxkey";
        public static final String USELISTKEY = "userlistkey";
        public static final String PERSONWORDS = "personwords";
        public static final String NICKNAME = "nickname";
        /**
         * 携带数据 关键字
         */
        public static final String INTENT_DATA_STRING = "intentdatastring";
        /**
         * Second string slot, so one Intent can carry two strings under separate names.
         */
        public static final String INTENT_DATA_STRING2 = "intentdatastring2";
        public static final String INTENT_DATA_BOOLEAN = "intentdataboolean";
        public static final String INTENT_DATA_INT = "intentdataint";
        public static final String INTENT_DATA_SEARI = "intentdataseari";
        public static final String INTENT_DATA_VISITID = "intentdatavisitid";

        public static final String VIDEO_TITLE = "video_title";
        /**
         * Inside IntentKey the simple name VIDEO_URL means this extra name, not the outer
         * VIDEO_URL address; outside, the two are told apart as Constant.VIDEO_URL and
         * Constant.IntentKey.VIDEO_URL.
         */
        public static final String VIDEO_URL = "video_url";
        public static final String WEB_TITLE = "web_title";
        public static final String WEB_URL = "web_url";

    }

    /**
     * req code
     */
    public static final int PERMISSION_REQUEST_CODE_IMG = 207;
    /**
     * The permission codes run from 207 to 211 and differ from CAMERA_REQUEST_CODE (129), so a
     * result callback can tell each request apart by its code alone.
     */
    public static final int PERMISSION_REQUEST_CODE_VIDEO = 208;
    public static final int PERMISSION_REQUEST_CODE_CAMA = 209;
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 210;
    public static final int PERMISSION_REQUEST_CODE_AUDIO_RECORD = 211;

    /**
     * Both are long constants; as compile-time constants their values are fixed in callers at
     * build time.
     */
    public static final long DELAY_TIME = 500;
    public static final long DELAY_DISTANCE = 200;


    /**
     * All five addresses from here down share one value, so changing one field does not change the
     * others.
     */
    public static final String URL_AREA_RULE = "https://www.site.example/agreement/index.html";
    public static final String URL_APP_RULE = "https://www.site.example/agreement/index.html";

    public static final String URL_FIND_ACCOUNT = "https://www.site.example/agreement/index.html";
    public static final String URL_PRIVILAGE_SHOW = "https://www.site.example/agreement/index.html";
    public static final String URL_LIVING_ABOUT = "https://www.site.example/agreement/index.html";


    // 是否是VIP
    public static final int VIP_TAG = 1;

    /**
     * Default hint text for the input box.
     */
    public static final String INPUT_DEFAULT_HINT = "爱心评论，来电即可";

    // 图片尺寸
    public static final int ONE_PIC_SIZE = 400;
    /**
     * Constants for one-picture and three-picture display sizes, plus a margin value.
     */
    public static final int THREE_PIC_SIZE = 250;
    public static final int MARGIN = 48;

    // 好友列表
    public static List<BaseData> friends;
    /**
     * Compile-time int constant, like the other size values.
     */
    public static final int LOGO_SIZE = 100;

    /**
     * 测试账号密码
     **/
    public static final String USER_ID = "26739742";
    public static final String TESTLOGIN_PHONE = "13800000000";
    public static final String TESTLOGIN_PASSWORD = "YOUR_TEST_PASSWORD";

    /**
     * Fixed height value for a normal pop-up; as a final int it is copied into callers at build
     * time.
     */
    public static final int HEIGHT_POP_NORNAMLE = 300;

}
