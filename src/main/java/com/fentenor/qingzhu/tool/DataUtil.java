package com.fentenor.qingzhu.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.db.dao.BaseDataDao;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 数据工具类：token存取、数组转列表、本地用户库、选择器数据
 */
public class DataUtil {

    /**
     * 读取保存的token，没有时返回""
     */
    public static String getQToken(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(Constant.SHARE_TOKEN_KEY, "");
    }

    /**
     * 保存token
     */
    public static void saveToken(String token, SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putString(Constant.SHARE_TOKEN_KEY, token).commit();
    }

    /**
     * 数组转为可修改的列表
     */
    public static List<String> converArray2List(String[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * 数组转为可修改的列表（同 converArray2List）
     */
    public static List<String> covertArrayToList(String[] array) {
        return converArray2List(array);
    }

    /**
     * 按后缀判断是否视频地址
     */
    public static boolean isvedioPath(String path) {
        if (path == null) return false;
        String p = path.toLowerCase(Locale.ROOT);
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov") || p.endsWith(".avi") || p.endsWith(".mkv");
    }

    /**
     * 从本地库取用户，没有时返回null
     */
    public static BaseData getBaseUserById(String userid, Context context) {
        BaseDataDao dao = DemoDbHelper.getInstance(context).getBaseDataDao();
        if (dao == null || userid == null) return null;
        return dao.getByUserid(userid);
    }

    /**
     * 保存（覆盖）一个用户到本地库
     */
    public static void savaUserData(BaseData baseData, Context context) {
        BaseDataDao dao = DemoDbHelper.getInstance(context).getBaseDataDao();
        if (dao == null || baseData == null) return;
        dao.insert(baseData);
    }

    /**
     * 保存（覆盖）一组用户到本地库
     */
    public static void saveList(List<BaseData> list) {
        BaseDataDao dao = DemoDbHelper.getInstance(App.getInstance()).getBaseDataDao();
        if (dao == null || list == null) return;
        dao.insert(list.toArray(new BaseData[0]));
    }

    /**
     * 按昵称首字母分组：每组一个BaseData，nickname为字母（非字母为"#"，排在最后），userInfoList为组内用户
     */
    public static List<BaseData> makeGroup(List<BaseData> list) {
        Map<String, List<BaseData>> groups = new TreeMap<>((a, b) -> {
            if (a.equals(b)) return 0;
            if (a.equals("#")) return 1;
            if (b.equals("#")) return -1;
            return a.compareTo(b);
        });
        if (list != null) {
            for (BaseData item : list) {
                String letter = getFirstLetter(item.getNickname());
                List<BaseData> members = groups.get(letter);
                if (members == null) {
                    members = new ArrayList<>();
                    groups.put(letter, members);
                }
                members.add(item);
            }
        }
        List<BaseData> result = new ArrayList<>();
        for (Map.Entry<String, List<BaseData>> entry : groups.entrySet()) {
            BaseData group = new BaseData();
            group.setNickname(entry.getKey());
            group.setUserInfoList(entry.getValue());
            result.add(group);
        }
        return result;
    }

    // 首字母：英文取大写字母，汉字取拼音首字母，其余为"#"
    private static String getFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) return "#";
        char c = name.trim().charAt(0);
        String letter = null;
        if (c < 128) {
            letter = String.valueOf(c);
        } else {
            try {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
                if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                    letter = pinyins[0].substring(0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (letter == null) return "#";
        letter = letter.toUpperCase(Locale.ROOT);
        return letter.matches("[A-Z]") ? letter : "#";
    }

    /**
     * 身高：140cm - 220cm
     */
    public static String[] getHeights() {
        String[] heights = new String[220 - 140 + 1];
        for (int i = 0; i < heights.length; i++) {
            heights[i] = (140 + i) + "cm";
        }
        return heights;
    }

    /**
     * 体重：30kg - 150kg
     */
    public static String[] getWeights() {
        String[] weights = new String[150 - 30 + 1];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = (30 + i) + "kg";
        }
        return weights;
    }

    /**
     * 年份：1950年 - 今年
     */
    public static List<String> getYears() {
        List<String> years = new ArrayList<>();
        int now = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = 1950; y <= now; y++) {
            years.add(y + "年");
        }
        return years;
    }

    /**
     * 月份：1月 - 12月
     */
    public static List<String> getMonth() {
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        return months;
    }

    /**
     * 日：1日 - 31日
     */
    public static List<String> getDays() {
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= 31; d++) {
            days.add(d + "日");
        }
        return days;
    }
}
