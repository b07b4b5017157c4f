/*
 * Serves two roles at once: Gson fills it from API responses by field name, and Room stores the
 * fields not marked @Ignore as the columns of user_admin. Room uses field names as column names by
 * default, so renaming a column field changes both the JSON key it reads and the table schema.
 * Fields marked @Ignore hold API-only payloads such as lists of users, posts and comments, and
 * most have only getters. The class is Serializable, so whole instances, nested lists included,
 * can travel in Intents or Bundles.
 */
package com.fentenor.qingzhu.base.module;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fentenor.qingzhu.main.module.CommentModule;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;
import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;
import com.fentenor.qingzhu.update.module.Version;
import com.fentenor.qingzhu.user.module.CheckPicMoudle;
import com.fentenor.qingzhu.user.module.TagContainsMoudle;
import com.fentenor.qingzhu.user.module.UserModule;
import com.fentenor.qingzhu.vip.module.MoneyAboutModule;
import com.fentenor.qingzhu.vip.module.WxPayResult;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息，同时是接口 data.info 的底层模型（Gson 按字段名取值）和本地表 user_admin 的实体。
 * 表里只存前面这些列（见 AppDatabase_Impl / BaseDataDao_Impl），@Ignore 的字段只来自接口。
 */
@Entity(tableName = "user_admin")
public class BaseData implements Serializable {
    /**
     * Kept as the raw string from the API, and nothing here parses or compares it.
     */
    private String expiration;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * A plain integer column, not the key, because rows are keyed by userid.
     */
    private int id;
    /**
     * Room rejects a null primary key, so userid must be set before an instance is inserted.
     */
    @PrimaryKey
    @NonNull
    private String userid;
    private String nickname;
    private String phone;
    private String city;
    private String age;
    private String shape;
    private String hobby;
    private String userlogo;
    private String gender;
    private String orientation;
    private String secondrole;
    private String info;
    private String lable;
    private String emotional;
    /**
     * lng, lat and distance default to 0.0 when the JSON lacks them, so 0.0 cannot be told apart
     * from a missing value.
     */
    private double lng;
    private double lat;
    private String backgroundImage;
    private String useralbum;
    private double distance;
    /**
     * The same applies to int fields: an absent statusCode or vip reads as 0.
     */
    private int statusCode;
    private int vip;
    /**
     * Stored next to the string age. The two are set independently, and nothing here keeps them in
     * step.
     */
    private int ageNum;
    private int totalCount;

    // 以下只来自接口，不存表
    @Ignore
    private String userId;  // 足迹里被访问的用户
    @Ignore
    private String ossArea;
    @Ignore
    private String buketName;
    @Ignore
    private String coin;
    @Ignore
    private String distanceStr;
    @Ignore
    private String onlineState;
    @Ignore
    private String timeStamp;
    /**
     * An int, unlike the two identity fields that follow. A non-numeric JSON value here makes Gson
     * fail the whole parse.
     */
    @Ignore
    private int idCardIdentity;
    @Ignore
    private String sidIdentity;
    @Ignore
    private String driveIdentity;
    @Ignore
    private int visitCount;
    @Ignore
    private List<String> briefList;
    /**
     * Nests the same type, so one response can carry many users, each with lists of its own.
     */
    @Ignore
    private List<BaseData> userInfoList;
    @Ignore
    private List<BaseData> userFootPrintList;
    /**
     * Every element type in these lists must itself be Serializable, or serializing the instance
     * throws NotSerializableException.
     */
    @Ignore
    private List<DynamicModule> userDynamicList;
    @Ignore
    private List<DynamicModule> userDynamicShowList;
    @Ignore
    private List<CommentModule> userReplyList;
    @Ignore
    private DynamicModule userDynamicDetail;
    @Ignore
    private List<CommentModule> replyMessageList;
    @Ignore
    private List<AboutMeModule> userPraiseAndReplyList;
    @Ignore
    private List<SystemModule> userNoticeList;
    @Ignore
    private CheckPicMoudle userIdentity;
    @Ignore
    private UserModule userSelfPage;
    @Ignore
    private MoneyAboutModule userVip;
    @Ignore
    private MoneyAboutModule userWallet;
    @Ignore
    private Version userVersionEntity;
    @Ignore
    private WxPayResult wxPayResult;
    @Ignore
    private String payResult;
    @Ignore
    private List<TagContainsMoudle> userLableTagList;

    /**
     * Room reads and writes private column fields through getter and setter pairs, so a new column
     * field needs both.
     */
    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    /**
     * Returns 0 when neither the JSON nor the table supplied an id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getUserid() {
        return userid;
    }

    public void setUserid(@NonNull String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getSecondrole() {
        return secondrole;
    }

    public void setSecondrole(String secondrole) {
        this.secondrole = secondrole;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getEmotional() {
        return emotional;
    }

    public void setEmotional(String emotional) {
        this.emotional = emotional;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getUseralbum() {
        return useralbum;
    }

    public void setUseralbum(String useralbum) {
        this.useralbum = useralbum;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns 0 when the response carried no vip value.
     */
    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getAgeNum() {
        return ageNum;
    }

    public void setAgeNum(int ageNum) {
        this.ageNum = ageNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Differs from userid only in case. Gson matches keys case-sensitively, so JSON "userId" fills
     * this field and "userid" fills the key column.
     */
    public String getUserId() {
        return userId;
    }

    public String getOssArea() {
        return ossArea;
    }

    /**
     * Returns the field as it is spelled, so the JSON key must be buketName exactly.
     */
    public String getBuketName() {
        return buketName;
    }

    public String getCoin() {
        return coin;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getIdCardIdentity() {
        return idCardIdentity;
    }

    public String getSidIdentity() {
        return sidIdentity;
    }

    public String getDriveIdentity() {
        return driveIdentity;
    }

    /**
     * Like idCardIdentity, this reads 0 on instances loaded from the table.
     */
    public int getVisitCount() {
        return visitCount;
    }

    public List<String> getBriefList() {
        return briefList;
    }

    public List<BaseData> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<BaseData> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public List<BaseData> getUserFootPrintList() {
        return userFootPrintList;
    }

    public List<DynamicModule> getUserDynamicList() {
        return userDynamicList;
    }

    public List<DynamicModule> getUserDynamicShowList() {
        return userDynamicShowList;
    }

    public List<CommentModule> getUserReplyList() {
        return userReplyList;
    }

    /**
     * A single post, not a list. It is null unless the parsed JSON contained userDynamicDetail.
     */
    public DynamicModule getUserDynamicDetail() {
        return userDynamicDetail;
    }

    public List<CommentModule> getReplyMessageList() {
        return replyMessageList;
    }

    public List<AboutMeModule> getUserPraiseAndReplyList() {
        return userPraiseAndReplyList;
    }

    public List<SystemModule> getUserNoticeList() {
        return userNoticeList;
    }

    /**
     * Null unless the JSON contained userIdentity.
     */
    public CheckPicMoudle getUserIdentity() {
        return userIdentity;
    }

    public UserModule getUserSelfPage() {
        return userSelfPage;
    }

    public MoneyAboutModule getUserVip() {
        return userVip;
    }

    public MoneyAboutModule getUserWallet() {
        return userWallet;
    }

    public Version getUserVersionEntity() {
        return userVersionEntity;
    }

    public WxPayResult getWxPayResult() {
        return wxPayResult;
    }

    /**
     * A plain string exactly as received, parsed nowhere in this class.
     */
    public String getPayResult() {
        return payResult;
    }

    /**
     * Null when the response had no such list, so callers check before iterating.
     */
    public List<TagContainsMoudle> getUserLableTagList() {
        return userLableTagList;
    }
}
