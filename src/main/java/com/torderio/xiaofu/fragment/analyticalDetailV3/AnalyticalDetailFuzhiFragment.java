/*
 * Shows a skin-type dimension as three texts: an overall level name plus separate T-zone and
 * U-zone results taken from the bean's count results. It also shows an optional advice block, a
 * report head with zones drawn and face-part labels, and a circular thumbnail of the original
 * photo. newInstance stores the bean and photo URL in the arguments, and onCreateView reads them
 * and fills every view. setUserVisibleHint then draws on the same bean, which getDimensionBean
 * also exposes to the owner. Thumbnail taps are forwarded to a separately set listener.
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
import com.torderio.xiaofu.view.CircleImageView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 肤质
 */
@NBSInstrumented
public class AnalyticalDetailFuzhiFragment extends BaseFragment {
    private final String TAG = getClass().getSimpleName();
    private AnalyticalResultDetailBean.DimensionBean dimensionBean;
    private OriginalImgListener viewOriginalImgListener;

    /**
     * Must be the way instances are made, since onCreateView reads both argument keys unchecked.
     */
    public static AnalyticalDetailFuzhiFragment newInstance(AnalyticalResultDetailBean.DimensionBean singleSkinType, String originalImgUrl) {
        AnalyticalDetailFuzhiFragment fragment = new AnalyticalDetailFuzhiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", singleSkinType);
        bundle.putString("originalImgUrl", originalImgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a field so that setUserVisibleHint and getDimensionBean can use it after the
        // view exists.
        dimensionBean = (AnalyticalResultDetailBean.DimensionBean) getArguments().getSerializable("serialmodel");
        String originalImgUrl = getArguments().getString("originalImgUrl");
        View view = inflater.inflate(R.layout.fragment_analytical_detail_fuzhi, container, false);
        //肤质
        TextView tv_state_fuzhi = view.findViewById(R.id.tv_state_fuzhi);
        tv_state_fuzhi.setText(dimensionBean.getLevelName());
        TextView tv_t_state_fuzhi = view.findViewById(R.id.tv_t_state_fuzhi);
        TextView tv_u_state_fuzhi = view.findViewById(R.id.tv_u_state_fuzhi);
        headView = view.findViewById(R.id.skin_report_head);
        List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean> countResultInfos = dimensionBean.getCountResultInfos();
        // Only entries named "T" or "U", in any case, are used and all others are skipped. If two
        // entries share a name, the later one's text wins. With an empty list both zone texts keep
        // whatever the layout gave them.
        for (int j = 0; j < countResultInfos.size(); j++) {
            AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean countResultInfo = countResultInfos.get(j);
            // T and U zone results
            if (countResultInfo.getName().equalsIgnoreCase("T")) {
                tv_t_state_fuzhi.setText(countResultInfo.getResultName());
            } else if (countResultInfo.getName().equalsIgnoreCase("U")) {
                tv_u_state_fuzhi.setText(countResultInfo.getResultName());
            }
        }
        //调理建议
        LinearLayout ll_container_tips = view.findViewById(R.id.ll_container_tips);
        // Null and "" both count as empty, so either one hides the advice container.
        if (TextUtils.isEmpty(dimensionBean.getAdviceInfo())) {
            ll_container_tips.setVisibility(View.GONE);
        } else {
            ll_container_tips.setVisibility(View.VISIBLE);
            TextView tv_tips = view.findViewById(R.id.tv_tips_fuzhi);
            tv_tips.setText(dimensionBean.getAdviceInfo());
        }
        //查看原图
        final String imgSuffix = FileUtils.getFileExtension(originalImgUrl);
        // Cut before the last "." and extension, the circle suffix is appended: "p/b.jpg" gives
        // "p/b_S_square_t_100_$_circle.jpg". A URL without an extension is used as it is.
        final String index_url_str = imgSuffix.isEmpty() ? originalImgUrl : originalImgUrl.substring(0, originalImgUrl.lastIndexOf("." + imgSuffix)) + "_S_square_t_100_$_circle."
                + imgSuffix;
        CircleImageView riv_original_img = view.findViewById(R.id.riv_original_img);
        // The circle-variant URL built above is loaded, not the original URL, with a placeholder
        // drawable supplied.
        ImageLoader.load(getContext(), riv_original_img, index_url_str, R.drawable.ic_see_original_place_holder);
        new StringBuilder().append("AnalyticalDetailGanzaoduFragment -> 查看原图 url ->  : ").append(index_url_str);
        // The listener is told only that a tap happened and receives no URL. Nothing happens if no
        // listener has been set yet.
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
        // Re-sends the hint on each resume, because a pager call made before onCreateView would
        // have found headView null and skipped the labels.
        setUserVisibleHint(true);
    }


    /**
     * Null until onCreateView assigns it, so every use in setUserVisibleHint is guarded.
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
                // Unlike the other detail pages, this one turns zone drawing on before adding
                // labels, so the T and U results have matching regions on the head view.
                headView.setDrawZone(true);
                headView.setLeftMargin(30);
                // Labels come from converting dimensionBean with the flag false, and they are
                // added again on every resume and every visible switch.
                headView.addLabelLines(FullFaceDataUtil.Companion.convertDimensionToFaceParts(dimensionBean, false));
            }
        }
    }

    /**
     * Kept outside the arguments, so a fragment recreated by the framework has no listener until
     * this is called again.
     */
    public void setViewOriginalImgListener(OriginalImgListener viewOriginalImgListener) {
        this.viewOriginalImgListener = viewOriginalImgListener;
    }

    /**
     * Returns null until onCreateView has read the arguments.
     */
    public AnalyticalResultDetailBean.DimensionBean getDimensionBean() {
        return dimensionBean;
    }

    /**
     * 新建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Defers to BaseFragment only, and the same is true of onStart and onPause.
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
