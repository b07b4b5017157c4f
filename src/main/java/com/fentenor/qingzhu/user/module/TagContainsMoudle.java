/*
 * Groups a named set of tag strings and rebuilds TagMoudle lists from them, marking which tags
 * appear in a comma-separated selection string. getInitTagModuleList reads userLableInfoList,
 * which must first be set through setUserLableInfoList, and refills both public lists in place.
 */
package com.fentenor.qingzhu.user.module;

import com.fentenor.qingzhu.tool.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户标签的数据类
 */

public class TagContainsMoudle {
    private String typeName;
    private List<String> userLableInfoList;
    /**
     * Rebuilt by getInitTagModuleList to hold one module per tag, in userLableInfoList order.
     */
    public List<TagMoudle> tagMoudleList = new ArrayList<>();
    /**
     * The selected subset of tagMoudleList, sharing the same module objects, so a flag changed
     * through one list shows in the other.
     */
    public List<TagMoudle> tagMoudleList_select = new ArrayList<>();
    public int image;

    /**
     * Splits paramater on commas and marks a tag selected only if the split contains it, so a null
     * or empty paramater selects nothing. Example: tags [a, b, c] with "c,a" give three modules
     * with a and c selected, and the select list holds a then c. Parts are not trimmed, so " b"
     * from "a, b" does not match tag b. A never-set userLableInfoList throws NullPointerException,
     * and the returned list is the field itself, so the next call clears what the caller holds.
     */
    public List<TagMoudle> getInitTagModuleList(String paramater) {
        tagMoudleList.clear();
        tagMoudleList_select.clear();
        List<String> paraters = null;
        if (paramater != null && paramater.length() > 0) {
            String str[] = paramater.split(",");
            paraters = DataUtil.converArray2List(str);
        }
        for (int i = 0; i < userLableInfoList.size(); i++) {
            TagMoudle module = new TagMoudle();
            if(null != paraters){
                module.isselect = paraters.contains(userLableInfoList.get(i));
            }else{
                module.isselect = false;
            }
            module.text = userLableInfoList.get(i);
            // After the clear, i always equals the list size here, so this insert appends.
            tagMoudleList.add(i, module);
            if (module.isselect) {
                tagMoudleList_select.add(module);
            }
        }
        return tagMoudleList;
    }

    public String getTypeName() {
        return typeName;
    }

    public TagContainsMoudle setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    public List<String> getUserLableInfoList() {
        return userLableInfoList;
    }

    public TagContainsMoudle setUserLableInfoList(List<String> userLableInfoList) {
        this.userLableInfoList = userLableInfoList;
        return this;
    }
}
