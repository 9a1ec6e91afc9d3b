/*
 * Shows a dryness dimension page with a grade view from the level range and level, an optional
 * advice block, a report head with face-part labels and a circular thumbnail of the original
 * photo. newInstance writes the dimension bean and photo URL into the arguments, and onCreateView
 * reads both back and builds the page. setUserVisibleHint reuses the stored bean to label the
 * report head once the view exists. A thumbnail tap is passed on to a listener that is set
 * separately from the arguments.
 */
package com.torderio.xiaofu.fragment.analyticalDetailV3;

import app.callbacks.OriginalImgListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.torderio.cn.xiaofu.R;
import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.FullFaceDataUtil;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;
import com.torderio.xiaofu.view.CircleImageView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 干燥度
 */
@NBSInstrumented
public class AnalyticalDetailGanzaoduFragment extends BaseFragment {
    private final String TAG = getClass().getSimpleName();
    private AnalyticalResultDetailBean.DimensionBean dimensionBean;
    private OriginalImgListener viewOriginalImgListener;

    /**
     * Use this rather than the constructor, because onCreateView reads "serialmodel" and
     * "originalImgUrl" from the arguments without a null check.
     */
    public static AnalyticalDetailGanzaoduFragment newInstance(AnalyticalResultDetailBean.DimensionBean singleSkinCondition, String originalImgUrl) {
        AnalyticalDetailGanzaoduFragment fragment = new AnalyticalDetailGanzaoduFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", singleSkinCondition);
        bundle.putString("originalImgUrl", originalImgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Held in a field because setUserVisibleHint reads the same bean after the view is built.
        dimensionBean = (AnalyticalResultDetailBean.DimensionBean) getArguments().getSerializable("serialmodel");
        String originalImgUrl = getArguments().getString("originalImgUrl");
        View view = inflater.inflate(R.layout.fragment_analytical_detail_ganzaodu, container, false);
        AnalyticalDetailGradeViewV3 adgv3 = view.findViewById(R.id.adgv3_ganzaodu);
        adgv3.setGrade(dimensionBean.getLevelRangeString(), dimensionBean.getLevel());
        //调理建议
        LinearLayout ll_container_tips = view.findViewById(R.id.ll_container_tips);
        // TextUtils.isEmpty treats null and "" alike, so neither one leaves an empty advice box on
        // screen.
        if (TextUtils.isEmpty(dimensionBean.getAdviceInfo())) {
            ll_container_tips.setVisibility(View.GONE);
        } else {
            ll_container_tips.setVisibility(View.VISIBLE);
            TextView tv_tips = view.findViewById(R.id.tv_tips_ganzaodu);
            tv_tips.setText(dimensionBean.getAdviceInfo());
        }

        headView = view.findViewById(R.id.skin_report_head);
        //查看原图
        final String imgSuffix = FileUtils.getFileExtension(originalImgUrl);
        // Cut before the last "." and extension, the circle suffix is appended: "p/b.jpg" gives
        // "p/b_S_square_t_100_$_circle.jpg". A URL without an extension is used as it is.
        final String index_url_str = imgSuffix.isEmpty() ? originalImgUrl : originalImgUrl.substring(0, originalImgUrl.lastIndexOf("." + imgSuffix)) + "_S_square_t_100_$_circle."
                + imgSuffix;
        CircleImageView riv_original_img = view.findViewById(R.id.riv_original_img);
        // The loaded image is the circle variant derived above, with a placeholder drawable given
        // alongside it.
        ImageLoader.load(getContext(), riv_original_img, index_url_str, R.drawable.ic_see_original_place_holder);
        new StringBuilder().append("AnalyticalDetailGanzaoduFragment -> 查看原图 url ->  : ").append(index_url_str);
        // The callback carries no URL. Nothing happens when no listener has been set, for example
        // when tapped before setViewOriginalImgListener.
        view.findViewById(R.id.rl_see_original_img).setOnClickListener(v -> {
            if (viewOriginalImgListener != null) {
                viewOriginalImgListener.onViewOriginalImg();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling the hint on each resume fills the report head even if the pager's first call
        // happened before onCreateView assigned headView.
        setUserVisibleHint(true);
    }

    /**
     * Stays null until onCreateView, and setUserVisibleHint checks for that.
     */
    ReportHeadView headView;

    /**
     * 支持viewpager 切换
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (headView != null) {
                // Each visible call resets the margin and adds face-part labels converted from
                // dimensionBean with the flag false, so it runs again on each resume and page
                // switch.
                headView.setLeftMargin(30);
                headView.addLabelLines(FullFaceDataUtil.Companion.convertDimensionToFaceParts(dimensionBean, false));
            }
        }
    }

    /**
     * The listener is not part of the arguments and is lost if the framework recreates the
     * fragment, so the owner has to set it again.
     */
    public void setViewOriginalImgListener(OriginalImgListener viewOriginalImgListener) {
        this.viewOriginalImgListener = viewOriginalImgListener;
    }



    /**
     * 新建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds no behaviour of its own beyond BaseFragment, and neither do onStart and onPause.
        super.onCreate(savedInstanceState);
    }

    /**
     * 开始
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
