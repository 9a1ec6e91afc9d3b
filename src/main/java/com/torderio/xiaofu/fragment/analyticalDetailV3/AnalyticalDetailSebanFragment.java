/*
 * Renders the detail page for one skin-analysis dimension, using a DimensionBean and an image URL
 * that newInstance places in the fragment arguments. onCreateView reads them back, sets the grade
 * view, toggles the advice section on whether advice text exists, loads a round thumbnail whose
 * URL is derived from the original, and passes see-original clicks to a listener if one was set.
 * setUserVisibleHint adds face-part label lines to the head view once that view exists, and
 * onResume triggers it with true each time. The lifecycle methods also feed the NBS fragment
 * session.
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
import com.torderio.xiaofu.util.FullFaceDataUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;
import com.torderio.xiaofu.view.CircleImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class AnalyticalDetailSebanFragment extends BaseFragment {

    /**
     * Trace unit field used by the NBS instrumentation, not by this class's own code.
     */
    public NBSTraceUnit _nbs_trace;
    private final String TAG = getClass().getSimpleName();

    /**
     * Read from the arguments in onCreateView; setUserVisibleHint uses it later to build label
     * lines.
     */
    private AnalyticalResultDetailBean.DimensionBean dimensionBean;
    /**
     * Package-private and null before onCreateView, which makes it the guard for drawing labels in
     * setUserVisibleHint.
     */
    ReportHeadView headView;
    /**
     * Held only in memory, so after the system recreates the fragment the click does nothing until
     * the host sets a listener again.
     */
    private OriginalImgListener viewOriginalImgListener;

    /**
     * Stores the bean with putSerializable and the URL with putString under the same keys
     * onCreateView reads; a null bean breaks the setGrade call.
     */
    public static AnalyticalDetailSebanFragment newInstance(AnalyticalResultDetailBean.DimensionBean bean, String originalImgUrl) {
        AnalyticalDetailSebanFragment fragment = new AnalyticalDetailSebanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", bean);
        bundle.putString("originalImgUrl", originalImgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.analyticalDetailV3.AnalyticalDetailSebanFragment", container);
        // Requires arguments from newInstance; without them getArguments() returns null and this
        // line throws.
        dimensionBean = (AnalyticalResultDetailBean.DimensionBean) getArguments().getSerializable("serialmodel");
        String originalImgUrl = getArguments().getString("originalImgUrl");

        // Inflated without attaching, as the fragment manager places the view into the container.
        View view = inflater.inflate(R.layout.fragment_analytical_detail_seban, container, false);
        AnalyticalDetailGradeViewV3 gradeView = view.findViewById(R.id.adgv3_seban);
        gradeView.setGrade(dimensionBean.getLevelRangeString(), dimensionBean.getLevel());
        LinearLayout tipsContainer = view.findViewById(R.id.ll_container_tips);
        // Null and empty advice both hide the container, so only real advice text is shown.
        if (TextUtils.isEmpty(dimensionBean.getAdviceInfo())) {
            tipsContainer.setVisibility(View.GONE);
        } else {
            tipsContainer.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_tips_seban)).setText(dimensionBean.getAdviceInfo());
        }
        // Stored so setUserVisibleHint can reach the head view after onCreateView returns.
        headView = view.findViewById(R.id.skin_report_head);

        // Thumbnail URL: crop suffix inserted before the file extension
        String suffix = FileUtils.getFileExtension(originalImgUrl);
        // Cut before the last "." and extension, the circle suffix is appended: "p/b.jpg" gives
        // "p/b_S_square_t_100_$_circle.jpg". A URL without an extension is used as it is.
        String cropOriginalUrl = suffix.isEmpty() ? originalImgUrl : originalImgUrl.substring(0, originalImgUrl.lastIndexOf("." + suffix)) + "_S_square_t_100_$_circle." + suffix;
        CircleImageView originalImg = view.findViewById(R.id.riv_original_img);
        // Sends the derived thumbnail URL to the image loader for the round view, along with a
        // placeholder drawable.
        ImageLoader.loadImage(getContext(), originalImg, cropOriginalUrl, R.drawable.ic_see_original_place_holder);
        new StringBuilder().append("AnalyticalDetailGanzaoduFragment -> 查看原图 url ->  : ").append(cropOriginalUrl);
        // The listener field is checked at click time, so a missing listener turns the click into
        // instrumentation calls only.
        view.findViewById(R.id.rl_see_original_img).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (viewOriginalImgListener != null) {
                viewOriginalImgListener.onViewOriginalImg();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.analyticalDetailV3.AnalyticalDetailSebanFragment");
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.analyticalDetailV3.AnalyticalDetailSebanFragment");
        super.onResume();
        // Makes each resume go through the visible branch, so label lines are added even if the
        // host never sets the hint.
        setUserVisibleHint(true);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.analyticalDetailV3.AnalyticalDetailSebanFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible fragment with a created view adds labels; the headView check also keeps a
        // not-yet-read dimensionBean from being used.
        if (isVisibleToUser && headView != null) {
            headView.setLeftMargin(30);
            headView.addLabelLines(FullFaceDataUtil.Companion.convertDimensionToFaceParts(dimensionBean, false));
        }
    }

    /**
     * The click handler reads this field when it fires, so it may be set before or after the view
     * is created.
     */
    public void setViewOriginalImgListener(OriginalImgListener viewOriginalImgListener) {
        this.viewOriginalImgListener = viewOriginalImgListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins ahead of super.onCreate so the base initialization is traced too.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        // The pause is recorded in the NBS session before the base class pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.analyticalDetailV3.AnalyticalDetailSebanFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.analyticalDetailV3.AnalyticalDetailSebanFragment");
    }
}
