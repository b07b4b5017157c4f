/*
 * Holds a contact's name and avatar, plus a pinyin spelling and an uppercase initial derived from
 * the name, and orders contacts by initial group and then by pinyin.
 */
package com.fentenor.qingzhu.message.view.indexlistview;

public class Quser implements Comparable<Quser>{

    private String name;
    private String userHead;
    private String pinyin;
    private String firstLetter;

    public Quser(){}

    public Quser(String name, String userHead) {
        this.name = name;
        this.userHead = userHead;
        this.pinyin = Cn2Spell.getPinYin(name);
        // Requires a non-empty pinyin, since substring(0, 1) throws on an empty string.
        this.firstLetter = this.pinyin.substring(0, 1).toUpperCase();

        // 是否是字母开头
        if(!this.firstLetter.matches("[A-Z]")){
            // Any initial outside A-Z, such as a digit, is grouped under "#".
            this.firstLetter = "#";
        }
    }

    public String getName() {
        return name;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public int compareTo(Quser user) {
        // "#" entries sort after lettered ones, so "#" against "B" returns 1; two entries both
        // lettered or both "#" are ordered by pinyin, ignoring case.
        if(this.firstLetter.equals("#") && !user.getFirstLetter().equals("#")){
            return 1;
        }
        else if(!this.firstLetter.equals("#") && user.getFirstLetter().equals("#")){
            return -1;
        }
        else{
            return this.pinyin.compareToIgnoreCase(user.getPinyin());
        }
    }
}
