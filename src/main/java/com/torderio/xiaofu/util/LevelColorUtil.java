/*
 * Maps a level number to a text color and a background color taken from the app's color resources.
 * Levels 0 to 4 each have their own pair of resources, and any other value, negative or above 4,
 * falls back to the level 0 colors. Both methods return a resolved color int rather than a
 * resource id.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.content.res.Resources;

import com.torderio.xiaofu.AppResources;

/**
 * 根据等级获取颜色
 *
 */

public class LevelColorUtil {

    /**
     * 根据不同职级设置文字颜色
     */
    public static int getLevelTextColor(Context context, int level) {
        Resources resources = context.getResources();
        int color;
        // Level 3 gives levelTextColor3; level 7 or -1 hits the default and gives levelTextColor0.
        switch (level){
            case 0:
                color = resources.getColor(AppResources.ColorRes.levelTextColor0);
                break;
            case 1:
                color = resources.getColor(AppResources.ColorRes.levelTextColor1);
                break;
            case 2:
                color = resources.getColor(AppResources.ColorRes.levelTextColor2);
                break;
            case 3:
                color = resources.getColor(AppResources.ColorRes.levelTextColor3);
                break;
            case 4:
                color = resources.getColor(AppResources.ColorRes.levelTextColor4);
                break;
            default:
                color = resources.getColor(AppResources.ColorRes.levelTextColor0);
                break;
        }
        return color;
    }

    /**
     * 根据不同职级设置背景颜色
     */
    public static int getLevelBackgroundColor(Context context, int level) {
        Resources resources = context.getResources();
        int color;
        // Uses the same level ranges and fallback as getLevelTextColor, so any level gets a
        // matching text and background pair.
        switch (level){
            case 0:
                color = resources.getColor(AppResources.ColorRes.levelBackgroundColor0);
                break;
            case 1:
                color = resources.getColor(AppResources.ColorRes.levelBackgroundColor1);
                break;
            case 2:
                color = resources.getColor(AppResources.ColorRes.levelBackgroundColor2);
                break;
            case 3:
                color = resources.getColor(AppResources.ColorRes.levelBackgroundColor3);
                break;
            case 4:
                color = resources.getColor(AppResources.ColorRes.levelBackgroundColor4);
                break;
            default:
                color = resources.getColor(AppResources.ColorRes.levelBackgroundColor0);
                break;
        }
        return color;
    }
}
