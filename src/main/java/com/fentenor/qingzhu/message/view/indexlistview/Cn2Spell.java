package com.fentenor.qingzhu.message.view.indexlistview;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音（不带声调）；字母、数字等原样保留
 */
public class Cn2Spell {

    public static String getPinYin(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder pinyin = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String[] spells = c < 128 ? null : PinyinHelper.toHanyuPinyinStringArray(c);
            if (spells != null && spells.length > 0) {
                // pinyin4j 在末尾带声调数字
                pinyin.append(spells[0].replaceAll("[0-9]", ""));
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
