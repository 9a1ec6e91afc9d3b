/*
 * Sizes card FrameLayouts placed in a RelativeLayout from the current screen size, so each card
 * keeps the screen's width-to-height proportion. calculateCardSize gives the two-column size,
 * applyCardSizes gives that size to both cards, and applySingleCardSize instead makes one card
 * half the screen wide and centres it.
 */
package com.torderio.xiaofu.viewModel;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.util.ScreenSizeUtils;

public class CardLayoutViewModel extends BaseViewModel {
    public static final double RATIO = 1.25;

    public CardLayoutViewModel(@NonNull Application application) {
        super(application);
    }

    public int[] calculateCardSize() {

        float screenWidth = ScreenSizeUtils.getScreenWidth();
        float screenHeight = ScreenSizeUtils.getScreenHeight();
        // Two columns share the width left after subtracting 55dp; if dp2px(55f) returns 165 on a
        // 1080x1920 screen, the width is (1080-165)/2 = 457 and the height is 457*1920/1080 = 812
        // after truncation.
        int itemW = (int) ((screenWidth - ScreenSizeUtils.dp2px(55f)) / 2);
        int itemH = (int) (itemW * screenHeight / screenWidth);
        return new int[]{itemW, itemH};
    }

    public void applyCardSizes(FrameLayout cardViewBefore, FrameLayout cardViewAfter) {
        // Both views must sit in a RelativeLayout, otherwise these casts throw ClassCastException.
        RelativeLayout.LayoutParams layoutParamsBefore = (RelativeLayout.LayoutParams) cardViewBefore.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsAfter = (RelativeLayout.LayoutParams) cardViewAfter.getLayoutParams();

        int[] size = calculateCardSize();
        layoutParamsBefore.width = size[0];
        layoutParamsBefore.height = size[1];
        cardViewBefore.setLayoutParams(layoutParamsBefore);

        layoutParamsAfter.width = size[0];
        layoutParamsAfter.height = size[1];
        cardViewAfter.setLayoutParams(layoutParamsAfter);
    }

    public void applySingleCardSize(FrameLayout cardViewAfter) {
        RelativeLayout.LayoutParams layoutParamsAfter = (RelativeLayout.LayoutParams) cardViewAfter.getLayoutParams();

        int screenWidth = ScreenSizeUtils.getScreenWidth();
        int screenHeight = ScreenSizeUtils.getScreenHeight();
        layoutParamsAfter.width = ScreenSizeUtils.getScreenWidth() / 2;
        // Integer arithmetic multiplies before dividing, so on 1080x1920 the width 540 gives
        // 540*1920/1080 = 960 without losing precision early.
        layoutParamsAfter.height = layoutParamsAfter.width * screenHeight / screenWidth;
        layoutParamsAfter.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardViewAfter.setLayoutParams(layoutParamsAfter);
    }
}
