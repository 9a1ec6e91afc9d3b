/*
 * Lays out a face diagram whose background and overlays are scaled from a 311 by 216 design grid
 * to the current screen width, then shows per-region values and tints two zone images. Every
 * constructor runs init, which inflates the layout and fixes each size and margin once from the
 * screen width. Callers then use setOil to fill the five region texts and color the two zone
 * images, which relies on the views init has already found.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.DensityUtil;

public class AnalyticalDetailOilLayout extends RelativeLayout {
    Context mContext;
    private String TAG = getClass().getSimpleName();
    /**
     * Overlay images tinted by setOil; init gives each a size and position derived from the screen
     * width.
     */
    ImageView ivOil_T, ivOil_U;
    //数字
    TextView tvForehead,tvLeftFace,tvRightFace,tvNose,tvChin;

    public AnalyticalDetailOilLayout(Context context) {
        super(context);
        init(context);
    }


    public AnalyticalDetailOilLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalDetailOilLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalDetailOilLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // The inflated children must be attached to this view before the findViewById calls below,
        // which search only this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.widget_analytical_detail_oil_layout, this, true);
        // The usable width is the screen width minus 64dp; if that leaves 888 px, m = 888 / 311 ≈
        // 2.855 px per design unit and scaleHeigtth = (int)(216 × 2.855) = 616 px, keeping the
        // 311:216 aspect.
        int screenWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(64);
        float m = screenWidth / 311f;
        int scaleHeigtth = (int) (216 * m);
        {
            //动态设置主layout的大小
            ImageView ivBg = ((ImageView) findViewById(R.id.analytical_detail_dimension_layout_bg_iv));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
            params.width = screenWidth;
            params.height = scaleHeigtth;
            // A negative top margin shifts the background up by 7/216 of its height; with 616 px
            // that is (int)(-19.96) = -19, because the cast truncates toward zero.
            params.topMargin = (int) (-scaleHeigtth*7/216f);
            ivBg.setLayoutParams(params);
            ImageLoader.loadImageWithSize(mContext, ivBg, R.drawable.bg_analytical_detail_dimension, screenWidth, scaleHeigtth);
        }
        {
            //按比例设置各部位数值的位置
            LinearLayout forehead = (LinearLayout) (findViewById(R.id.analytical_detail_dimension_layout_forehead_ll));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) forehead.getLayoutParams();
            // Horizontal offsets are design units times m, so each label keeps its place relative
            // to the background at any width; here 219 units, about 625 px at m ≈ 2.855.
            params.rightMargin = (int) (m * 61 + 158*m);
            forehead.setLayoutParams(params);
            tvForehead = (TextView) findViewById(R.id.analytical_detail_dimension_layout_forehead_tv);
        }
        {
            LinearLayout left_face = (LinearLayout) findViewById(R.id.analytical_detail_dimension_layout_left_face_ll);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) left_face.getLayoutParams();
            params.rightMargin = (int) (158*m + 81*m);
            // Vertical offsets scale with the height instead: 116/216 of scaleHeigtth, the same
            // value used for the right face, so both cheek labels sit on one line.
            params.bottomMargin = (int) (116*scaleHeigtth/216f);
            left_face.setLayoutParams(params);
            tvLeftFace = (TextView) findViewById(R.id.analytical_detail_dimension_layout_left_face_tv);
        }
        {
            LinearLayout right_face = (LinearLayout) findViewById(R.id.analytical_detail_dimension_layout_right_face_ll);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) right_face.getLayoutParams();
            params.leftMargin = (int) (88*m + 153*m);
            params.bottomMargin = (int) (116*scaleHeigtth/216f);
            right_face.setLayoutParams(params);
            tvRightFace = (TextView) (findViewById(R.id.analytical_detail_dimension_layout_right_face_tv));
        }
        {
            LinearLayout nose = (LinearLayout) findViewById(R.id.analytical_detail_dimension_layout_nose_ll);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nose.getLayoutParams();
            params.leftMargin = (int) (153*m + m*87);
            params.bottomMargin = (int) (192*scaleHeigtth/216f);
            nose.setLayoutParams(params);
            tvNose = (TextView) findViewById(R.id.analytical_detail_dimension_layout_nose_tv);
        }
        {
            LinearLayout chin = (LinearLayout) findViewById(R.id.analytical_detail_dimension_layout_chin_ll);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chin.getLayoutParams();
            // Only the chin's top margin is set here; its other placement stays as inflated.
            params.topMargin = (int) (-scaleHeigtth*12/216f);
            chin.setLayoutParams(params);
            tvChin = (TextView) findViewById(R.id.analytical_detail_dimension_layout_chin_tv);
        }
        {
            ivOil_T = (ImageView) findViewById(R.id.analytical_detail_oil_layout_oil_t_iv);
            // Width is 28 design units and height keeps a 28:39 ratio from it; at 888 px, width =
            // (int)79.95 = 79 and height = (int)(79 × 39 / 28) = 110.
            int width = (int) ( screenWidth *28/ 311f);
            int height = (int) (width*39/28f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivOil_T.getLayoutParams();
            params.width = width;
            params.height = height;
            params.topMargin = (int) (-scaleHeigtth*152/216f);
            // Left offset is 137 design units (28 + 109), and the image is loaded at the computed
            // width and height.
            params.leftMargin=(int)(screenWidth*(28f +109)/311f);
            ivOil_T.setLayoutParams(params);
            ImageLoader.loadImageWithSize(mContext, ivOil_T, R.drawable.bg_analytical_detail_oil_t, width, height);
        }
        {
            ivOil_U = (ImageView) findViewById(R.id.analytical_detail_oil_layout_oil_u_iv);
            // Same scheme with a 47:29 ratio, a 128-unit left offset and a top margin of 117/216
            // of the height pulling it upward.
            int width = (int) ( screenWidth *47/ 311f);
            int height = (int) (width*29/47f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivOil_U.getLayoutParams();
            params.width = width;
            params.height = height;
            params.topMargin = (int) (-scaleHeigtth*117/216f);
            params.leftMargin=(int)(screenWidth*(47f +81)/311f);
            ivOil_U.setLayoutParams(params);
            ImageLoader.loadImageWithSize(mContext, ivOil_U, R.drawable.bg_analytical_detail_oil_u, width, height);
        }
    }

    /**
     * Puts the five region strings into their labels as given, then tints the two zone images.
     */
    public void setOil( String t, String u,String forehead,String left_face,String right_face,String nose,String chin){
        this.tvForehead.setText(forehead);
        this.tvLeftFace.setText(left_face);
        this.tvRightFace.setText(right_face);
        this.tvNose.setText(nose);
        this.tvChin.setText(chin);

        // Null or empty colors fall back to opaque black; any other value must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException after
        // the texts are set, and if only u fails the T tint has already been applied.
        t = TextUtils.isEmpty(t) ? "#000000" : t;
        u = TextUtils.isEmpty(u) ? "#000000" : u;
        // setColorFilter with a color uses SRC_ATOP, so the image keeps its shape while its
        // visible pixels take the given color.
        ivOil_T.setColorFilter(Color.parseColor(t));
        ivOil_U.setColorFilter(Color.parseColor(u));

    }
}
