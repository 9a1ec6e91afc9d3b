/*
 * Shows one skin-analysis dimension. It fills a grade view from the level range and level, shows
 * an optional advice block and labels a report head with face parts. It also loads a circular
 * thumbnail of the original photo. newInstance packs the dimension bean and the photo URL into the
 * arguments, and onCreateView reads them back and builds every view. setUserVisibleHint later
 * reads the same bean to fill the report head. The view-original listener is held apart from the
 * arguments and is called only when the thumbnail area is tapped.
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
 * 痘痘
 */
@NBSInstrumented
public class AnalyticalDetailDoudouFragment extends BaseFragment {
    private final String TAG = getClass().getSimpleName();

    private AnalyticalResultDetailBean.DimensionBean dimensionBean;
    private OriginalImgListener viewOriginalImgListener;

    /**
     * Instances must come from here, because onCreateView reads "serialmodel" and "originalImgUrl"
     * from the arguments without checking that they were set.
     */
    public static AnalyticalDetailDoudouFragment newInstance(AnalyticalResultDetailBean.DimensionBean singleSkinCondition, String originalImgUrl) {
        AnalyticalDetailDoudouFragment fragment = new AnalyticalDetailDoudouFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", singleSkinCondition);
        bundle.putString("originalImgUrl", originalImgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bean is kept in a field because setUserVisibleHint needs it again after the view has
        // been built.
        dimensionBean = (AnalyticalResultDetailBean.DimensionBean) getArguments().getSerializable("serialmodel");
        String originalImgUrl = getArguments().getString("originalImgUrl");

        View view = inflater.inflate(R.layout.fragment_analytical_detail_doudou, container, false);
        //总评
        AnalyticalDetailGradeViewV3 adgv3 = view.findViewById(R.id.adgv3_doudou);
        adgv3.setGrade(dimensionBean.getLevelRangeString(), dimensionBean.getLevel());
        //调理建议
        LinearLayout ll_container_tips = view.findViewById(R.id.ll_container_tips);
        // TextUtils.isEmpty is true for both null and "", so either one hides the whole advice
        // container rather than showing an empty tip.
        if (TextUtils.isEmpty(dimensionBean.getAdviceInfo())) {
            ll_container_tips.setVisibility(View.GONE);
        } else {
            ll_container_tips.setVisibility(View.VISIBLE);
            TextView tv_tips = view.findViewById(R.id.tv_tips_doudou);
            tv_tips.setText(dimensionBean.getAdviceInfo());
        }
        //我的报告
        headView = view.findViewById(R.id.skin_report_head);
        //查看原图
        final String imgSuffix = FileUtils.getFileExtension(originalImgUrl);
        // Cut before the last "." and extension, the circle suffix is appended: "p/b.jpg" gives
        // "p/b_S_square_t_100_$_circle.jpg". A URL without an extension is used as it is.
        final String index_url_str = imgSuffix.isEmpty() ? originalImgUrl : originalImgUrl.substring(0, originalImgUrl.lastIndexOf("." + imgSuffix)) + "_S_square_t_100_$_circle."
                + imgSuffix;
        CircleImageView riv_original_img = view.findViewById(R.id.riv_original_img);
        // ImageLoader gets the derived circle-variant URL, not the original one, plus a
        // placeholder drawable.
        ImageLoader.load(getContext(), riv_original_img, index_url_str, R.drawable.ic_see_original_place_holder);
        new StringBuilder().append("AnalyticalDetailGanzaoduFragment -> 查看原图 url ->  : ").append(index_url_str);
        // A tap only notifies the listener and passes no URL, so showing the full image is up to
        // whoever set the listener. A tap before setViewOriginalImgListener is called does
        // nothing.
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
        // Sends the visible hint again on every resume. This fills the report head even when the
        // pager's earlier call came before onCreateView, while headView was still null.
        setUserVisibleHint(true);
    }

    /**
     * Assigned in onCreateView and null until then, which is why setUserVisibleHint checks it
     * before use.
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
                // On each visible call the margin is set and the face-part labels converted from
                // dimensionBean (flag false) are passed to the report head. This runs again on
                // every resume and every page switch.
                headView.setLeftMargin(30);
                headView.addLabelLines(FullFaceDataUtil.Companion.convertDimensionToFaceParts(dimensionBean, false));
            }
        }
    }

    /**
     * The listener is a plain field, not an argument, so it is not restored if the framework
     * recreates the fragment; the owner must set it again.
     */
    public void setViewOriginalImgListener(OriginalImgListener viewOriginalImgListener) {
        this.viewOriginalImgListener = viewOriginalImgListener;
    }

    /**
     * 新建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond BaseFragment, and the same holds for onStart and onPause below.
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
