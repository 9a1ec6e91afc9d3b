/*
 * Shows the detail page for a dimension that holds four counted sub-results. onCreateView reads
 * the dimension bean that newInstance stored, sets the grade view, then fills four fixed slots in
 * order from the first four entries of getCountResultInfos. Each slot gets a level from
 * getResultNum, using the dimension's type code and level ranges. Level 1 shows the unselected
 * icon and hides the state badge. Any other level shows the selected icon and a badge with the
 * result name, on a rounded background whose colour comes from getColor. The advice tips and the
 * original-image tap are optional parts, shown or forwarded only when present.
 */
package com.torderio.xiaofu.fragment.analyticalDetailV3;

import app.callbacks.OriginalImgListener;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;

import androidx.annotation.NonNull;

import java.util.List;

public class AnalyticalDetailXiwenFragment extends BaseFragment {

    private AnalyticalResultDetailBean.DimensionBean dimensionBean;
    private OriginalImgListener viewOriginalImgListener;

    public static AnalyticalDetailXiwenFragment newInstance(AnalyticalResultDetailBean.DimensionBean dimensionBean) {
        AnalyticalDetailXiwenFragment fragment = new AnalyticalDetailXiwenFragment();
        Bundle args = new Bundle();
        args.putSerializable("serialmodel", dimensionBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes construction through newInstance. Without that, getArguments() returns null and
        // the view cannot be built.
        dimensionBean = (AnalyticalResultDetailBean.DimensionBean) getArguments().getSerializable("serialmodel");
        View inflate = inflater.inflate(R.layout.fragment_analytical_detail_xiwen, container, false);

        //Grade View
        ((AnalyticalDetailGradeViewV3) inflate.findViewById(R.id.adgv3_xiwen))
                .setGrade(dimensionBean.getLevelRangeString(), dimensionBean.getLevel());

        // The list must hold at least four entries, which map in fixed order to the four slots.
        // With fewer, get throws IndexOutOfBoundsException and onCreateView fails. Entries after
        // the fourth are never shown.
        List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean> countResultList = dimensionBean.getCountResultInfos();

        //台头纹
        AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean taiTouWen = countResultList.get(0);
        ImageView iv1 = inflate.findViewById(R.id.riv_xiwen_1);
        TextView state1 = inflate.findViewById(R.id.tv_state_xiwen_1);
        TextView text1 = inflate.findViewById(R.id.tv_name_xiwen_1);

        // The level depends on the dimension's type code and level ranges as well as the entry
        // itself. Here 1 is the only value treated as the plain state.
        int level1 = taiTouWen.getResultNum(dimensionBean.getTypeCode(), dimensionBean.getLevelRanges());
        // Example: level 1 leaves the badge GONE and shows the unselected icon. Level 3 makes the
        // badge VISIBLE with the result name on the colour getColor gives for 3.
        if (level1 == 1) {
            iv1.setImageResource(R.drawable.ic_taitouwen_unselected);
            state1.setVisibility(View.GONE);
        } else {
            state1.setVisibility(View.VISIBLE);
            state1.setText(taiTouWen.getResultName());
            state1.setBackground(getGradientDrawable(getColor(level1)));
            iv1.setImageResource(R.drawable.ic_taitouwen_selected);
        }

        // The name is set whatever the level, so a slot keeps its label even when its badge is
        // hidden.
        text1.setText(taiTouWen.getName());

        //类沟
        AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean leiGou = countResultList.get(1);
        ImageView iv2 = inflate.findViewById(R.id.riv_xiwen_2);
        TextView state2 = inflate.findViewById(R.id.tv_state_xiwen_2);
        TextView text2 = inflate.findViewById(R.id.tv_name_xiwen_2);

        int level2 = leiGou.getResultNum(dimensionBean.getTypeCode(), dimensionBean.getLevelRanges());
        if (level2 == 1) {
            iv2.setImageResource(R.drawable.ic_leigou_unselected);
            state2.setVisibility(View.GONE);
        } else {
            state2.setVisibility(View.VISIBLE);
            state2.setText(leiGou.getResultName());
            state2.setBackground(getGradientDrawable(getColor(level2)));
            iv2.setImageResource(R.drawable.ic_leigou_selected);
        }

        text2.setText(leiGou.getName());

        //法令纹
        AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean faLingWen = countResultList.get(2);
        ImageView iv3 = inflate.findViewById(R.id.riv_xiwen_3);
        TextView state3 = inflate.findViewById(R.id.tv_state_xiwen_3);
        TextView text3 = inflate.findViewById(R.id.tv_name_xiwen_3);

        // Each slot repeats the same branch with its own view ids and drawables. A change to the
        // rule must be made in all four slots.
        int level3 = faLingWen.getResultNum(dimensionBean.getTypeCode(), dimensionBean.getLevelRanges());
        if (level3 == 1) {
            iv3.setImageResource(R.drawable.ic_falingwen_unselected);
            state3.setVisibility(View.GONE);
        } else {
            state3.setVisibility(View.VISIBLE);
            state3.setText(faLingWen.getResultName());
            state3.setBackground(getGradientDrawable(getColor(level3)));
            iv3.setImageResource(R.drawable.ic_falingwen_selected);
        }

        text3.setText(faLingWen.getName());

        //小鸡段层
        AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean xiaoJiDuanCeng = countResultList.get(3);
        ImageView iv4 = inflate.findViewById(R.id.riv_xiwen_4);
        TextView state4 = inflate.findViewById(R.id.tv_state_xiwen_4);
        TextView text4 = inflate.findViewById(R.id.tv_name_xiwen_4);

        int level4 = xiaoJiDuanCeng.getResultNum(dimensionBean.getTypeCode(), dimensionBean.getLevelRanges());
        if (level4 == 1) {
            iv4.setImageResource(R.drawable.ic_xiaojiduanceng_unselected);
            state4.setVisibility(View.GONE);
        } else {
            state4.setVisibility(View.VISIBLE);
            state4.setText(xiaoJiDuanCeng.getResultName());
            state4.setBackground(getGradientDrawable(getColor(level4)));
            iv4.setImageResource(R.drawable.ic_xiaojiduanceng_selected);
        }

        text4.setText(xiaoJiDuanCeng.getName());

        LinearLayout llContainerTips = inflate.findViewById(R.id.ll_container_tips);

        // An empty or null advice text hides the whole tips container instead of showing it empty.
        if (TextUtils.isEmpty(dimensionBean.getAdviceInfo())) {
            llContainerTips.setVisibility(View.GONE);
        } else {
            llContainerTips.setVisibility(View.VISIBLE);
            //Tips
            TextView tips = inflate.findViewById(R.id.tv_tips_xiwen);
            tips.setText(dimensionBean.getAdviceInfo());
        }

        // Taps do nothing until setViewOriginalImgListener has been called. The listener is not
        // saved in the Bundle, so a re-created fragment needs it set again.
        inflate.findViewById(R.id.tv_see_original_img).setOnClickListener(v -> {
            if (viewOriginalImgListener != null) {
                viewOriginalImgListener.onViewOriginalImg();
            }
        });
        return inflate;
    }

    public void setViewOriginalImgListener(OriginalImgListener listener) {
        this.viewOriginalImgListener = listener;
    }

    /**
     * Maps levels 2, 3 and 4 to three opaque ARGB colours. Case 4 is last, so it needs no break.
     * Any other level, for example 0 or 5, keeps color 0, which is fully transparent, so that
     * badge shows with no visible background. Level 1 never gets here, because its badge is
     * hidden.
     */
    private int getColor(int level) {
        int color = 0;
        switch (level) {
            case 2:
                color = 0xffc4e235;
                break;
            case 3:
                color = 0xffffbb36;
                break;
            case 4:
                color = 0xfffe6884;
        }
        return color;
    }


    @NonNull
    private GradientDrawable getGradientDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(99);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
}
