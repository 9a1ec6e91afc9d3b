/*
 * Shows the detail page for one analysis dimension from an AnalyticalDemisionBean passed in the
 * fragment arguments. newInstance stores the bean under "serialmodel". onCreateView reads it back
 * and fills a grade view with five labels and the overall level, a dimension layout with
 * per-region values, and a conclusion text taken from remark. The conclusion block is hidden when
 * CountryConfig reports an overseas build and shown otherwise. The other lifecycle overrides only
 * wrap the superclass calls in NBS session tracing.
 */
package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.bean.AnalyticalDemisionBean;
import com.torderio.xiaofu.view.AnalyticalDetailDimensionLayout;
import com.torderio.xiaofu.view.AnalyticalDetailGradeView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

import app.account.CountryConfig;

/**
 * 水
 **/
@NBSInstrumented
public class AnalyticalDetailWaterFragment extends BaseFragment {
    public NBSTraceUnit _nbs_trace;
    AnalyticalDetailDimensionLayout addlWater;
    AnalyticalDetailGradeView adgvWater;
    TextView tvConclusion;

    public AnalyticalDetailWaterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory instead of the bare constructor, because onCreateView reads the
     * "serialmodel" argument unconditionally; without it getArguments() returns null and view
     * creation throws.
     */
    public static AnalyticalDetailWaterFragment newInstance(AnalyticalDemisionBean modelData) {
        AnalyticalDetailWaterFragment fragment = new AnalyticalDetailWaterFragment();
        Bundle args = new Bundle();
        args.putSerializable("serialmodel", modelData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Paired with fragmentOnCreateViewEnd just before the return, so all the inflate-and-bind
        // work is measured as one section.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalDetailWaterFragment", container);

        View view = inflater.inflate(R.layout.fragment_analytical_detail_water, container, false);

        adgvWater = view.findViewById(R.id.analytical_detail_water_adgv);
        tvConclusion = view.findViewById(R.id.analytical_detail_water_conclusion_tv);

        // Both the container and the text view are toggled, so the conclusion area takes no space
        // in overseas builds; the else branch sets visibility explicitly instead of relying on
        // layout defaults.
        if (CountryConfig.Config.isOverseas()) {
            view.findViewById(R.id.analytical_detail_water_conclusion_container_ll).setVisibility(View.GONE);
            tvConclusion.setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.analytical_detail_water_conclusion_container_ll).setVisibility(View.VISIBLE);
            tvConclusion.setVisibility(View.VISIBLE);
        }

        addlWater = view.findViewById(R.id.analytical_detail_water_addl);

        AnalyticalDemisionBean modelData = (AnalyticalDemisionBean) getArguments().getSerializable("serialmodel");

        // Five grade labels are built in a fixed order, first resource to last, and handed to
        // setGrade together with modelData.level; reordering these lines changes the list the
        // grade view receives.
        ArrayList<String> gradeList = new ArrayList<>();
        gradeList.add(getString(R.string.analytical_water_很缺水));
        gradeList.add(getString(R.string.analytical_water_缺水));
        gradeList.add(getString(R.string.analytical_water_一般));
        gradeList.add(getString(R.string.analytical_water_较好));
        gradeList.add(getString(R.string.analytical_water_充盈));

        adgvWater.setGrade(gradeList, modelData.level);

        // The first five arguments are the levelAbout values and the last five are the level
        // values, both in the same region order: forehead, left face, right face, nose, chin.
        addlWater.setDimension(modelData.forehead_levelAbout, modelData.leftFace_levelAbout,
                modelData.rightFace_levelAbout, modelData.nose_levelAbout, modelData.chin_levelAbout,
                modelData.forehead_level, modelData.leftFace_level, modelData.rightFace_level,
                modelData.nose_level, modelData.chin_level);

        tvConclusion.setText(modelData.remark);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalDetailWaterFragment");
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's creation work is included.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls wrap super.onResume so the resume is measured between them;
        // onStart follows the same pattern.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalDetailWaterFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalDetailWaterFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalDetailWaterFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalDetailWaterFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the visibility hint to the tracing session before the framework handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
