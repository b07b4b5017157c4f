/*
 * Mutable, Serializable data holder for one posted dynamic entry, carrying author, media,
 * location, counters and profile fields. Private fields are reached through getters and setters
 * that return this, allowing chained setup, while the public fields after the accessors are read
 * and written directly. Implementing Serializable lets the object go through Java serialization,
 * which needs every non-transient field type to be serializable, including BaseData in headData
 * and the list in imagesList. Several values appear twice in different forms, such as praiseState
 * and ispraised, praise and praiseNum, text and txtContent, heat and hot, and nothing here keeps
 * each pair in agreement.
 */
package com.fentenor.qingzhu.main.module;

import com.fentenor.qingzhu.base.module.BaseData;

import java.io.Serializable;
import java.util.List;

public class DynamicModule implements Serializable{

    /**
     * The getter sits before its field; the value is written through setPraiseState further down.
     */
    public boolean isPraiseState() {
        return praiseState;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public DynamicModule setPraiseType(int praiseType) {
        this.praiseType = praiseType;
        return this;
    }

    public String getShowId() {
        return showId;
    }

    public DynamicModule setShowId(String showId) {
        this.showId = showId;
        return this;
    }

    /**
     * showId is a String, unlike the int id, so the two identifiers cannot be compared without
     * conversion.
     */
    private String showId;
    /**
     * praiseType is stored as given; the class assigns it no meaning or range.
     */
    private int praiseType;
    private boolean praiseState;

    public String getNickname() {
        return nickname;
    }

    public DynamicModule setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public DynamicModule setUserlogo(String userlogo) {
        this.userlogo = userlogo;
        return this;
    }

    private String nickname;
    private String userlogo;

    public boolean isFollowState() {
        return followState;
    }

    public DynamicModule setFollowState(boolean followState) {
        this.followState = followState;
        return this;
    }

    public DynamicModule setPraiseState(boolean praiseState) {
        this.praiseState = praiseState;
        return this;
    }

    private boolean followState;

    public String getDay() {
        return day;
    }

    public DynamicModule setDay(String day) {
        this.day = day;
        return this;
    }

    public String getMonth() {
        return month;
    }

    public DynamicModule setMonth(String month) {
        this.month = month;
        return this;
    }

    /**
     * day and month are separate Strings with no parsing, so whatever format the caller passes is
     * stored as is.
     */
    private String day;
    private String month;

    private int id;

    public int getId() {
        return id;
    }

    public DynamicModule setId(int id) {
        this.id = id;
        return this;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public DynamicModule setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public DynamicModule setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }


    /**
     * images is a single String, while imagesList below holds a List; nothing here splits one into
     * the other.
     */
    private String images;

    public String getImages() {
        return images;
    }

    public DynamicModule setImages(String images) {
        this.images = images;
        return this;
    }


    private String video;

    public String getVideo() {
        return video;
    }

    public DynamicModule setVideo(String video) {
        this.video = video;
        return this;
    }

    private String text;

    public String getText() {
        return text;
    }

    public DynamicModule setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * setBothTime does not update bothTimeStr, so a caller that shows the time text must set both.
     */
    private long bothTime;

    public long getBothTime() {
        return bothTime;
    }

    public DynamicModule setBothTime(long bothTime) {
        this.bothTime = bothTime;
        return this;
    }

    /**
     * Coordinates and distance are doubles with no range check, and setDistance does not update
     * distanceStr.
     */
    private double lng;
    private double lat;
    private double distance;

    public double getLng() {
        return lng;
    }

    public DynamicModule setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public DynamicModule setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getDistance() {
        return distance;
    }

    public DynamicModule setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    /**
     * Counters accept any int, including negatives; there is no increment or bound logic here.
     */
    private int praise;
    private int message;
    private int heat;
    private int gift;

    public int getPraise() {
        return praise;
    }

    public DynamicModule setPraise(int praise) {
        this.praise = praise;
        return this;
    }

    public int getMessage() {
        return message;
    }

    public DynamicModule setMessage(int message) {
        this.message = message;
        return this;
    }

    public int getHeat() {
        return heat;
    }

    public DynamicModule setHeat(int heat) {
        this.heat = heat;
        return this;
    }

    public int getGift() {
        return gift;
    }

    public DynamicModule setGift(int gift) {
        this.gift = gift;
        return this;
    }

    /**
     * postion is the field behind getPostion and setPostion and is stored as given.
     */
    private int postion;

    private String address;

    /**
     * A plain int with no check against any set of allowed values.
     */
    private  int vip;

    private String postCity;

    private String distanceStr;//距离

    private String bothTimeStr;//时间


    private String gender;
    private String orientation;
    private String hobby;
    private String secondrole;
    private int ageNum;

    public int getPostion() {
        return postion;
    }

    public DynamicModule setPostion(int postion) {
        this.postion = postion;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public DynamicModule setAddress(String address) {
        this.address = address;
        return this;
    }

    public int getVip() {
        return vip;
    }

    public DynamicModule setVip(int vip) {
        this.vip = vip;
        return this;
    }

    public String getPostCity() {
        return postCity;
    }

    public DynamicModule setPostCity(String postCity) {
        this.postCity = postCity;
        return this;
    }


    public String getGender() {
        return gender;
    }

    public DynamicModule setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getOrientation() {
        return orientation;
    }

    public DynamicModule setOrientation(String orientation) {
        this.orientation = orientation;
        return this;
    }

    public String getHobby() {
        return hobby;
    }

    public DynamicModule setHobby(String hobby) {
        this.hobby = hobby;
        return this;
    }

    public String getSecondrole() {
        return secondrole;
    }

    public DynamicModule setSecondrole(String secondrole) {
        this.secondrole = secondrole;
        return this;
    }

    public int getAgeNum() {
        return ageNum;
    }

    public DynamicModule setAgeNum(int ageNum) {
        this.ageNum = ageNum;
        return this;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public DynamicModule setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
        return this;
    }

    public String getBothTimeStr() {
        return bothTimeStr;
    }

    public DynamicModule setBothTimeStr(String bothTimeStr) {
        this.bothTimeStr = bothTimeStr;
        return this;
    }

    /**
     * The public fields below bypass the chained setters and have no getters; they stay null, 0,
     * 0.0 or false until assigned.
     */
    public java.lang.String headUrl;
    public java.lang.String time;
    public java.lang.String name;


    public java.lang.String txtContent;
    /**
     * Has no initialiser, so it stays null until assigned; gengerData in DynamicFragmentPresenter
     * leaves it null for index 0.
     */
    public List<java.lang.String> imagesList;
    public int special_inter;
    public int gender_access;
    public int viptype;
    public double fromlocation;
    public java.lang.String linkContent;
    public java.lang.String linkImageUrl;
    public java.lang.String linkUrl;
   /**
    * Holds a BaseData object, so serializing this entry also serializes it.
    */
   public BaseData headData;
    public java.lang.String dynamicId;
   /**
    * An int flag; gengerData in DynamicFragmentPresenter fills it with i%2, giving 0 or 1.
    */
   public int ispraised;
   /**
    * A boolean, unlike the int ispraised here and the int is_focus in PersonModule.
    */
   public boolean isfoucs;
   public int  praiseNum;
   public int  commentNum;
   public int hot;
    public int age;
}
