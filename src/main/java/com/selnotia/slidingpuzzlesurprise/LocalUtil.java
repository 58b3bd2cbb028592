/*
 * Holds the application Context and its display metrics in static fields so other classes can read
 * screen size and density; setContext must run before any getter, since every getter reads the
 * stored metrics.
 */
package com.selnotia.slidingpuzzlesurprise;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

public class LocalUtil extends Application {


    private static Context context;
    private static DisplayMetrics metrics;

    public static void setContext(Context context) {
        LocalUtil.context = context;
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics.density;
    }

    public static int getScreenWidth(){
        return metrics.widthPixels;
    }

    public static int getScreenHeight(){
        return metrics.heightPixels;
    }

    /**
     * For example, 1080 pixels at density 2.625 gives about 411.4.
     */
    public static float getScreenWidthInDpi(){
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenHeightInDpi(){
        return metrics.heightPixels / metrics.density;
    }



}
