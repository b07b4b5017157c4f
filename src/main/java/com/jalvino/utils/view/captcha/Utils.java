/*
 * Static helpers for the captcha views: one converts dp to pixels from the display density, and
 * one picks an image address at random from a shared array.
 */
package com.jalvino.utils.view.captcha;

import android.content.Context;

import java.util.Random;

public class Utils {
    
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates rather than rounds, so 14 dp at density 2.75 gives 38.5 and then 38.
        return (int) (dpValue * scale);
    }

    /**
     * Public, static and mutable, so getUrlRandom reads whatever the array holds at the time of
     * the call.
     */
    public static String[] urls = {"https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2615507673,1960403498&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1039483662,2376439306&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=958758986,164459371&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2000663577,941169592&fm=26&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1016260958,4210299076&fm=26&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=214840029,1437499193&fm=26&gp=0.jpg"};

    // picks a random image url
    public static String getUrlRandom(){
        // A new Random is made on each call, and nextInt(5) returns an index from 0 to 4, each
        // with equal chance.
        int index = new Random().nextInt(5);
        return urls[index];
    }
}
