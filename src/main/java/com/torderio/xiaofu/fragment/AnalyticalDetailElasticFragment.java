/*
 * Builds the elasticity detail screen of an analysis report from one AnalyticalDemisionBean.
 * newInstance stores the bean in the fragment arguments under "serialmodel", and onCreateView
 * reads it back to fill a grade view, a per-region dimension layout and a conclusion text. The
 * conclusion block is hidden when CountryConfig.Config.isChina() is true and shown otherwise. The
 * lifecycle overrides call NBSFragmentSession or NBSTraceEngine before their super call, and some
 * call it again after, so those hooks see each transition of this fragment.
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

@NBSInstrumented
public class AnalyticalDetailElasticFragment extends BaseFragment{
	
	public NBSTraceUnit _nbs_trace;
	AnalyticalDetailGradeView adgvElastic;
	AnalyticalDetailDimensionLayout addlElastic;
	TextView tvConclusion;

	
	/**
	 * The bean goes through the arguments Bundle rather than a constructor, so the framework can
	 * restore it when it recreates the fragment. putSerializable accepts it only because the bean
	 * type is Serializable.
	 */
	public static AnalyticalDetailElasticFragment newInstance(AnalyticalDemisionBean model) {
		AnalyticalDetailElasticFragment fragment = new AnalyticalDetailElasticFragment();
		Bundle args = new Bundle();
		args.putSerializable("serialmodel", model);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The begin marker comes before inflation and the matching end marker comes just before
		// the return, so the traced span covers all view setup.
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailElasticFragment", container);
		View view = inflater.inflate(R.layout.fragment_analytical_detail_elastic, container,
				false);
		adgvElastic = (AnalyticalDetailGradeView) view.findViewById(R.id.analytical_detail_elastic_adgv);
		addlElastic = (AnalyticalDetailDimensionLayout) view.findViewById(R.id.analytical_detail_elastic_addl);
		tvConclusion = (TextView) view.findViewById(R.id.analytical_detail_elastic_conclusion_tv);
		// The container and the text view are toggled together. The else branch sets VISIBLE
		// explicitly rather than relying on whatever the layout declares.
		if (CountryConfig.Config.isChina()){
			view.findViewById(R.id.analytical_detail_elastic_conclusion_container_ll).setVisibility(View.GONE);
			tvConclusion.setVisibility(View.GONE);
		}else {
			view.findViewById(R.id.analytical_detail_elastic_conclusion_container_ll).setVisibility(View.VISIBLE);
			tvConclusion.setVisibility(View.VISIBLE);
		}
		// Precondition: the fragment must have been created through newInstance. The arguments and
		// the bean are used here without a null check.
		AnalyticalDemisionBean model = (AnalyticalDemisionBean) getArguments().getSerializable("serialmodel");
		// The labels are looked up with getString on each onCreateView, so they follow the current
		// locale. setGrade gets all five in this order together with model.level.
		ArrayList<String> grades = new ArrayList<String>();
		grades.add(getString(R.string.analytical_elastic_较差));
		grades.add(getString(R.string.analytical_elastic_一般偏差));
		grades.add(getString(R.string.analytical_elastic_一般));
		grades.add(getString(R.string.analytical_elastic_一般偏好));
		grades.add(getString(R.string.analytical_elastic_极富弹性));
		adgvElastic.setGrade(grades, model.level);
		// The five *_levelAbout values come first and the five *_level values second, each in
		// forehead, left face, right face, nose, chin order. This must match setDimension's
		// parameter order.
		addlElastic.setDimension(model.forehead_levelAbout, model.leftFace_levelAbout, model.rightFace_levelAbout, model.nose_levelAbout, model.chin_levelAbout,
				model.forehead_level, model.leftFace_level, model.rightFace_level, model.nose_level, model.chin_level);
		// remark is set whatever the country branch decided; in the China case it goes into a view
		// that is GONE.
		tvConclusion.setText(model.remark);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailElasticFragment");
		return view;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so the base class's creation work falls inside the
		// trace.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		// The session is told about the pause before the base class handles it.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),this);
		super.onPause();
	}

	@Override
	public void onResume() {
		// Begin and end calls bracket super.onResume, so the time spent in the base class is what
		// gets measured.
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailElasticFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailElasticFragment");
	}

	@Override
	public void onStart() {
		// Same bracketing as onResume: the start is reported on this instance, then ended after
		// the base class runs.
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailElasticFragment",this);
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailElasticFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The visibility change is reported before the base class records it.
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
}
