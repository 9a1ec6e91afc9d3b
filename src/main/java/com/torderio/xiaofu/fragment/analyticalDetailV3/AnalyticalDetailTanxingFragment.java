/*
 * Shows the detail page for one analysis dimension. onCreateView reads the serialized dimension
 * bean and the image URL that newInstance put in the arguments, fills the grade view and the
 * advice tips, and loads a resized circular copy of the original image into a round image view.
 * The head view is kept in a field so that setUserVisibleHint, which onResume calls with true, can
 * draw face-part label lines once the view exists. A tap on the original-image area goes to the
 * listener set through setViewOriginalImgListener, if there is one.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.FileUtils;
import com.torderio.cn.xiaofu.R;
import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.util.FullFaceDataUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;
import com.torderio.xiaofu.view.CircleImageView;

public class AnalyticalDetailTanxingFragment extends BaseFragment {
    private final String TAG = getClass().getSimpleName();

    /**
     * Set in onCreateView. setUserVisibleHint reads it too, so it must be set before label lines
     * are drawn.
     */
    private AnalyticalResultDetailBean.DimensionBean dimensionBean;
    ReportHeadView headView;
    private OriginalImgListener viewOriginalImgListener;

    /**
     * The keys "serialmodel" and "originalImgUrl" must match the ones onCreateView reads back.
     * Passing the values in the Bundle lets them survive when the system re-creates the fragment.
     */
    public static AnalyticalDetailTanxingFragment newInstance(AnalyticalResultDetailBean.DimensionBean dimensionBean, String url) {
        AnalyticalDetailTanxingFragment fragment = new AnalyticalDetailTanxingFragment();
        Bundle args = new Bundle();
        args.putSerializable("serialmodel", dimensionBean);
        args.putString("originalImgUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment was built through newInstance. Without that, getArguments() returns
        // null and this line throws.
        dimensionBean = (AnalyticalResultDetailBean.DimensionBean) getArguments().getSerializable("serialmodel");
        LogUtils.eTag("TAG", "弹性:\t" + dimensionBean);
        String originalImgUrl = getArguments().getString("originalImgUrl");

        View inflate = inflater.inflate(R.layout.fragment_analytical_detail_tanxing, container, false);

        //Grade View
        ((AnalyticalDetailGradeViewV3) inflate.findViewById(R.id.adgv3_tanxing)).setGrade(dimensionBean.getLevelRangeString(), dimensionBean.getLevel());

        //Tips
        LinearLayout llContainerTips = inflate.findViewById(R.id.ll_container_tips);
        // An empty or null advice text hides the whole tips container, so no empty box is left on
        // screen.
        if (TextUtils.isEmpty(dimensionBean.getAdviceInfo())) {
            llContainerTips.setVisibility(View.GONE);
        } else {
            llContainerTips.setVisibility(View.VISIBLE);
            TextView tvTips = inflate.findViewById(R.id.tv_tips_tanxing);
            tvTips.setText(dimensionBean.getAdviceInfo());
        }

        //head view
        headView = inflate.findViewById(R.id.skin_report_head);

        /**
         * 修改img链接大小，更改原图片形状为圆，更改大小为100*100
         */
        String extension = FileUtils.getFileExtension(originalImgUrl);
        // Cut before the last "." and extension, the circle suffix is appended: "p/b.jpg" gives
        // "p/b_S_square_t_100_$_circle.jpg". A URL without an extension is used as it is.
        String bigImgUrl = extension.isEmpty() ? originalImgUrl : originalImgUrl.substring(0, originalImgUrl.lastIndexOf("." + extension))
                + "_S_square_t_100_$_circle." + extension;

        //原图
        CircleImageView imageView = inflate.findViewById(R.id.riv_original_img);
        ImageLoader.load(getContext(), imageView, bigImgUrl, R.drawable.ic_see_original_place_holder);
        new StringBuilder().append("AnalyticalDetailGanzaoduFragment -> 查看原图 url ->  : ").append(bigImgUrl);

        // Taps are ignored while no listener is set. The listener is a plain field and is not in
        // the Bundle, so it is null again after the fragment is re-created.
        inflate.findViewById(R.id.rl_see_original_img).setOnClickListener(v -> {
            if (viewOriginalImgListener != null) {
                viewOriginalImgListener.onViewOriginalImg();
            }
        });
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forcing the visible path here makes addLabelLines run on every resume, not only when a
        // pager marks the fragment visible.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while headView is still null. The check skips
        // drawing until the view exists, and the left margin is set before the lines are added.
        if (isVisibleToUser && headView != null) {
            headView.setLeftMargin(30);
            headView.addLabelLines(FullFaceDataUtil.Companion.convertDimensionToFaceParts(dimensionBean, false));
        }
    }

    public void setViewOriginalImgListener(OriginalImgListener listener) {
        this.viewOriginalImgListener = listener;
    }
}
