/*
 * Builds a face diagram by inflating a layout into itself, sizing a background face image to the
 * screen width minus 64dp, and positioning five labels and five region markers. The margins for
 * these come from a 311 by 216 reference image scaled to that width. All sizing happens once, in
 * init, which every constructor calls, and the label and marker views it looks up are kept in
 * fields. setDimension then fills the five labels with text and tints the five markers with colors
 * derived from per-region levels.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.LevelColorUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

/**
 * 检测详情维度布局
 */
public class AnalyticalDetailDimensionLayout extends RelativeLayout {
    Context mContext;
    /**
     * These views are looked up once in init and kept so that setDimension can update them without
     * new lookups.
     */
    ImageView ivForehead, ivLeftFace, ivRightFace, ivNose, ivChin;
    TextView tvForehead, tvLeftFace, tvRightFace, tvNose, tvChin;

    public AnalyticalDetailDimensionLayout(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalDetailDimensionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalDetailDimensionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public AnalyticalDetailDimensionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // findViewById on this view can reach them.
        LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_analytical_detail_dimension, this, true);
        // mw is the background width in pixels; e.g. a 1080px screen at density 3 gives 1080 - 192
        // = 888.
        int mw = ScreenSizeUtils.getScreenWidth() - ScreenSizeUtils.dp2px(64);//屏幕宽度-margin宽度，应该获取父布局的。。。
        // Every position below is a coordinate on the 311 by 216 reference face scaled by this
        // ratio; with mw 888, zoom is about 2.855 and mh = (int)(216 * 2.855) = 616.
        float zoom = mw / 311F;//实际宽度与图片宽度的比值
        int mh = (int) (216 * zoom);
        //基础图片宽度设置
        ImageView ivBackground = findViewById(AppResources.IdRes.iv_dimension_face);
        // The cast to RelativeLayout.LayoutParams requires the looked-up view to have a
        // RelativeLayout as its parent, and the same holds for every cast below.
        LayoutParams layoutParams = (LayoutParams) ivBackground.getLayoutParams();
        layoutParams.width = mw;
        layoutParams.height = mh;
        // Pulls the image up by 7 reference units; with mh 616 this is -4312 / 216 ≈ -19.96,
        // truncated toward zero to -19.
        layoutParams.topMargin = (int) (-mh * 7 / 216F);
        ivBackground.setLayoutParams(layoutParams);
        // The image is requested at the same pixel size as the layout parameters set above.
        GlideUtil.loadSized(mContext, ivBackground, AppResources.DrawableRes.img_dimension_face, mw, mh);

        //文字位置调整
        LinearLayout llForehead = findViewById(AppResources.IdRes.ll_forehead);
        layoutParams = (LayoutParams) llForehead.getLayoutParams();
        // Label margins add two reference distances and scale them by zoom, e.g. (158 + 61) *
        // 2.855 ≈ 625 pixels with the example numbers.
        layoutParams.rightMargin = (int) (158 * zoom + 61F * zoom);
        llForehead.setLayoutParams(layoutParams);
        tvForehead = findViewById(AppResources.IdRes.tv_forehead);

        LinearLayout llLeftFace = findViewById(AppResources.IdRes.ll_left_face);
        layoutParams = (LayoutParams) llLeftFace.getLayoutParams();
        layoutParams.rightMargin = (int) (158 * zoom + 81F * zoom);
        // Vertical margins scale by mh / 216 rather than by zoom; the two factors agree up to the
        // rounding of mh.
        layoutParams.bottomMargin = (int) (116 * mh / 216F);
        llLeftFace.setLayoutParams(layoutParams);
        tvLeftFace = findViewById(AppResources.IdRes.tv_left_face);

        LinearLayout llRightFace = findViewById(AppResources.IdRes.ll_right_face);
        layoutParams = (LayoutParams) llRightFace.getLayoutParams();
        layoutParams.leftMargin = (int) (153 * zoom + 88F * zoom);
        layoutParams.bottomMargin = (int) (116 * mh / 216F);
        llRightFace.setLayoutParams(layoutParams);
        tvRightFace = findViewById(AppResources.IdRes.tv_right_face);

        LinearLayout llNose = findViewById(AppResources.IdRes.ll_nose);
        layoutParams = (LayoutParams) llNose.getLayoutParams();
        layoutParams.leftMargin = (int) (153 * zoom + 87F * zoom);
        layoutParams.bottomMargin = (int) (192 * mh / 216F);
        llNose.setLayoutParams(layoutParams);
        tvNose = findViewById(AppResources.IdRes.tv_nose);

        LinearLayout llChin = findViewById(AppResources.IdRes.ll_chin);
        layoutParams = (LayoutParams) llChin.getLayoutParams();
        // A negative top margin lifts the chin label by 12 scaled reference units.
        layoutParams.topMargin = (int) (-12 * mh / 216F);
        llChin.setLayoutParams(layoutParams);
        tvChin = findViewById(AppResources.IdRes.tv_chin);

        //点图片
        ivForehead = findViewById(AppResources.IdRes.iv_forehead);
        ivLeftFace = findViewById(AppResources.IdRes.iv_left_face);
        ivRightFace = findViewById(AppResources.IdRes.iv_right_face);
        ivNose = findViewById(AppResources.IdRes.iv_nose);
        ivChin = findViewById(AppResources.IdRes.iv_chin);

        // Each marker's width is a reference width scaled to mw, and its height follows from that
        // marker's own aspect ratio; for the forehead with mw 888, w = 71 and h = (int)(71 * 12 /
        // 25) = 34.
        int w = (int) (25 * mw / 311F);
        int h = (int) (w * 12 / 25F);
        layoutParams = (LayoutParams) ivForehead.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        // Negative top margins move each marker up by the scaled reference amount, and left
        // margins place it across the face.
        layoutParams.topMargin = (int) (-156 * mh / 216F);
        layoutParams.leftMargin = (int) (141 * mw / 311F);
        ivForehead.setLayoutParams(layoutParams);
        GlideUtil.loadSized(mContext, ivForehead, AppResources.DrawableRes.img_dimension_forehead, w, h);

        w = (int) (16 * mw / 311F);
        h = (int) (w * 13 / 16F);
        layoutParams = (LayoutParams) ivLeftFace.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        layoutParams.topMargin = (int) (-118 * mh / 216F);
        layoutParams.leftMargin = (int) (125 * mw / 311F);
        ivLeftFace.setLayoutParams(layoutParams);
        GlideUtil.loadSized(mContext, ivLeftFace, AppResources.DrawableRes.img_dimension_left_face, w, h);

        // The right-face marker keeps the left-face width w and only changes the height ratio to
        // 12/16.
        h = (int) (w * 12 / 16F);
        layoutParams = (LayoutParams) ivRightFace.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        layoutParams.topMargin = (int) (-118 * mh / 216F);
        layoutParams.leftMargin = (int) (165 * mw / 311F);
        ivRightFace.setLayoutParams(layoutParams);
        GlideUtil.loadSized(mContext, ivRightFace, AppResources.DrawableRes.img_dimension_right_face, w, h);

        w = (int) (10 * mw / 311F);
        // The nose marker is taller than it is wide, with a height of 22/10 of its width.
        h = (int) (w * 22 / 10F);
        layoutParams = (LayoutParams) ivNose.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        layoutParams.topMargin = (int) (-133 * mh / 216F);
        layoutParams.leftMargin = (int) (148 * mw / 311F);
        ivNose.setLayoutParams(layoutParams);
        GlideUtil.loadSized(mContext, ivNose, AppResources.DrawableRes.img_dimension_nose, w, h);

        w = (int) (17 * mw / 311F);
        h = (int) (w * 10 / 17F);
        layoutParams = (LayoutParams) ivChin.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        layoutParams.topMargin = (int) (-95 * mh / 216F);
        layoutParams.leftMargin = (int) (144 * mw / 311F);
        ivChin.setLayoutParams(layoutParams);
        GlideUtil.loadSized(mContext, ivChin, AppResources.DrawableRes.img_dimension_chin, w, h);

    }

    /**
     * @param forehead        额头
     * @param leftface        左脸颊
     * @param rightface       右脸颊
     * @param nose            鼻子
     * @param chin            下巴
     * @param level_forehead  额头档位
     * @param level_leftface  左脸档位
     * @param level_rightface 右脸档位
     * @param level_nose      鼻子档位
     * @param level_chin      下巴档位
     */
    public void setDimension(String forehead, String leftface, String rightface, String nose, String chin,
                             int level_forehead, int level_leftface, int level_rightface, int level_nose, int level_chin) {
        // The parameter order maps forehead, left face, right face, nose and chin onto the label
        // views found in init.
        tvForehead.setText(forehead);
        tvLeftFace.setText(leftface);
        tvRightFace.setText(rightface);
        tvNose.setText(nose);
        tvChin.setText(chin);

        // LevelColorUtil.getLevelTextColor turns each level into a color, which is applied as a
        // color filter that tints the marker image loaded in init.
        ivForehead.setColorFilter(LevelColorUtil.getLevelTextColor(this.getContext(), level_forehead));
        ivLeftFace.setColorFilter(LevelColorUtil.getLevelTextColor(this.getContext(), level_leftface));
        ivRightFace.setColorFilter(LevelColorUtil.getLevelTextColor(this.getContext(), level_rightface));
        ivNose.setColorFilter(LevelColorUtil.getLevelTextColor(this.getContext(), level_nose));
        ivChin.setColorFilter(LevelColorUtil.getLevelTextColor(this.getContext(), level_chin));
    }
}
