/*
 * Mutable data holder for one comment record and the replies nested under it. Private fields are
 * reached through getters that return the stored value and setters that return this, so a caller
 * can chain calls such as new CommentModule().setId(3).setText(...). The public fields at the end
 * have no accessors and are read and written directly. rements holds child CommentModule entries,
 * so a comment and its replies form a tree of the same type. No method checks or converts its
 * input, and unset fields keep Java defaults: null, 0, 0L or false.
 */
package com.fentenor.qingzhu.main.module;

import java.util.ArrayList;
import java.util.List;

public class CommentModule {


    /**
     * Stored as a raw long; setBothTime applies no unit or conversion.
     */
    private long bothTime;

    private boolean praiseState;

    public boolean isPraiseState() {
        return praiseState;
    }

    /**
     * Returning this allows chaining; every setter in the class follows the same pattern.
     */
    public CommentModule setPraiseState(boolean praiseState) {
        this.praiseState = praiseState;
        return this;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public CommentModule setTargetNickname(String targetNickname) {
        this.targetNickname = targetNickname;
        return this;
    }

    private String targetNickname;

    public String getUserId() {
        return userId;
    }

    public CommentModule setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    private String userId;
    /**
     * A String kept beside the long bothTime; the class does not keep the two in agreement.
     */
    private String timeStamp;

    public String getTimeStamp() {
        return timeStamp;
    }

    public CommentModule setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public int getReplyId() {
        return replyId;
    }

    public CommentModule setReplyId(int replyId) {
        this.replyId = replyId;
        return this;
    }

    public String getPostId() {
        return postId;
    }

    public CommentModule setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public String getPostNickname() {
        return postNickname;
    }

    public CommentModule setPostNickname(String postNickname) {
        this.postNickname = postNickname;
        return this;
    }

    public String getPostUserlogo() {
        return postUserlogo;
    }

    public CommentModule setPostUserlogo(String postUserlogo) {
        this.postUserlogo = postUserlogo;
        return this;
    }

    /**
     * replyId and id are ints while postId, targetId and userId are Strings, so ids of different
     * kinds need conversion before they can be compared.
     */
    private int replyId;
    private String postId;

    public String getReplyTime() {
        return replyTime;
    }

    public CommentModule setReplyTime(String replyTime) {
        this.replyTime = replyTime;
        return this;
    }

    private String replyTime;
    private String postNickname;

    public int getReplyCount() {
        return replyCount;
    }

    public CommentModule setReplyCount(int replyCount) {
        this.replyCount = replyCount;
        return this;
    }

    private int replyCount;
    private String postUserlogo;

    public int getPosition() {
        return position;
    }

    public CommentModule setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Holds whatever the caller sets; nothing here ties it to an index in rements.
     */
    private int position;
    private int id;

    public int getId() {
        return id;
    }

    public CommentModule setId(int id) {
        this.id = id;
        return this;
    }

    public String getTargetId() {
        return targetId;
    }

    public CommentModule setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    private String targetId;

    public String getNickname() {
        return nickname;
    }

    public CommentModule setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    private String nickname;

    public String getUserlogo() {
        return userlogo;
    }

    public CommentModule setUserlogo(String userlogo) {
        this.userlogo = userlogo;
        return this;
    }

    private String userlogo;

    public String getUuid() {
        return uuid;
    }

    public CommentModule setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    private String uuid;

    public String getPhone() {
        return phone;
    }

    public CommentModule setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    private String phone;
    private String text;

    public String getText() {
        return text;
    }

    public CommentModule setText(String text) {
        this.text = text;
        return this;
    }

    public long getBothTime() {
        return bothTime;
    }

    public CommentModule setBothTime(long bothTime) {
        this.bothTime = bothTime;
        return this;
    }

    /**
     * The public fields below are independent of the private fields above; for example content and
     * text are separate, so setting one leaves the other unchanged.
     */
    public java.lang.String imageUserhead;
    public java.lang.String time;
    public java.lang.String content;
    public java.lang.String name;
    public java.lang.String hisName;
    /**
     * An int, separate from the boolean praiseState; nothing here converts between them.
     */
    public int ispraised;
    public int rementsnum;
    /**
     * Starts as an empty list rather than null, so replies can be added or iterated at once;
     * direct assignment can still replace it.
     */
    public List<CommentModule> rements=new ArrayList<>();

}
