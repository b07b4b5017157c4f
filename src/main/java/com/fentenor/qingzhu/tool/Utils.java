/*
 * Static helpers: one configures and starts a Banner from a list of image URLs; the others test a
 * string for emptiness and read a color, string or drawable resource through a Context.
 */
package com.fentenor.qingzhu.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

/**
 * 工具类，方便调用
 */

public class Utils {


    /**
     * 用图片地址列表设置并启动banner
     * @param images
     * @param convenientBanner
     */
    public static void setBannerWithString(List<String> images, Banner convenientBanner){
        // A null or empty list leaves the banner alone, without setting it up or starting it.
        if (images != null && !images.isEmpty()){
            //设置banner样式
            convenientBanner.setBannerStyle(1);

            //设置图片加载器
            convenientBanner.setImageLoader(new MyImageLoader());
            //设置图片数据
            convenientBanner.setImages(images);
            //设置banner动画效果
            convenientBanner.setBannerAnimation(Transformer.Default);
            // 5000 ms, so each slide stays five seconds while auto play runs.
            convenientBanner.setDelayTime(5000);
            convenientBanner.isAutoPlay(true);
            //设置指示器位置（当banner模式中有指示器时）
            convenientBanner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            convenientBanner.start();
        }
    }
    /**
     * 判断字符串是否不为空
     */
    public static boolean isNotEmpty(String result) {
        // Only null and the zero-length string count as empty; a string of spaces counts as text.
        if (result == null || "".equals(result)) {
            return false;
        }else{
            return true;
        }
    }

    /**
     * These three look up the resource id in the given context's resources; deprecated calls
     * without a theme are used for color and drawable.
     */
    public static int getColorId(int rs,Context context){
        return context.getResources().getColor(rs);
    }

    public static String getStringId(int rs,Context context){
        return context.getResources().getString(rs);
    }

    public static Drawable getDrawableId(int drawable, Context context){
        return context.getResources().getDrawable(drawable);
    }


}
