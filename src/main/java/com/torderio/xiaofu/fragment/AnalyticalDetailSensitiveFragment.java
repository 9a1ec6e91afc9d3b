/*
 * Builds the sensitivity detail screen of a report from one AnalyticalDemisionBean handed over in
 * the arguments under "serialmodel". onCreateView fills a grade view with five localized labels
 * and model.level, a dimension layout with the ten per-region values, and a conclusion text from
 * model.remark. The conclusion block is GONE in the China configuration and VISIBLE otherwise. The
 * lifecycle overrides call the NBS session or trace engine before their super call, and some call
 * it again after.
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
public class AnalyticalDetailSensitiveFragment extends BaseFragment{
	
	public NBSTraceUnit _nbs_trace;
	AnalyticalDetailGradeView adgvSensitive;
	AnalyticalDetailDimensionLayout addlSensitive;
	TextView tvConclusion;
	
	/**
	 * Keeping the bean in the arguments Bundle lets the framework hand it back after recreating
	 * the fragment; the bean type must be Serializable for this call.
	 */
	public static AnalyticalDetailSensitiveFragment newInstance(AnalyticalDemisionBean model) {
		AnalyticalDetailSensitiveFragment fragment = new AnalyticalDetailSensitiveFragment();
		Bundle args = new Bundle();
		args.putSerializable("serialmodel", model);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Paired with the end marker before the return, so inflation and all view filling fall
		// inside the traced span.
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailSensitiveFragment", container);
		View view = inflater.inflate(R.layout.fragment_analytical_detail_sensitive, container,
				false);
		adgvSensitive = (AnalyticalDetailGradeView) view.findViewById(R.id.analytical_detail_sensitive_adgv);
		addlSensitive = (AnalyticalDetailDimensionLayout) view.findViewById(R.id.analytical_detail_sensitive_addl);
		tvConclusion = (TextView) view.findViewById(R.id.analytical_detail_sensitive_conclusion_tv);
		// The conclusion container and its text view are toggled as a pair; the else branch does
		// not rely on the layout's default visibility.
		if (CountryConfig.Config.isChina()){
			view.findViewById(R.id.analytical_detail_sensitive_conclusion_container_ll).setVisibility(View.GONE);
			tvConclusion.setVisibility(View.GONE);
		}else {
			view.findViewById(R.id.analytical_detail_sensitive_conclusion_container_ll).setVisibility(View.VISIBLE);
			tvConclusion.setVisibility(View.VISIBLE);
		}
		// Only safe for fragments made by newInstance: the arguments and the bean are used without
		// any null check.
		AnalyticalDemisionBean model = (AnalyticalDemisionBean) getArguments().getSerializable("serialmodel");
		// The labels come from getString on every view creation and so follow the current locale;
		// setGrade gets them in this order alongside model.level.
		ArrayList<String> grades = new ArrayList<String>();
		grades.add(getString(R.string.analytical_sensitive_严重敏感));
		grades.add(getString(R.string.analytical_sensitive_较敏感));
		grades.add(getString(R.string.analytical_sensitive_轻微敏感));
		grades.add(getString(R.string.analytical_sensitive_不太敏感));
		grades.add(getString(R.string.analytical_sensitive_不敏感));
		adgvSensitive.setGrade(grades, model.level);
		// The order is the five *_levelAbout values, then the five *_level values, each as
		// forehead, left face, right face, nose, chin, which must line up with setDimension's
		// parameters.
		addlSensitive.setDimension(model.forehead_levelAbout, model.leftFace_levelAbout,
				model.rightFace_levelAbout, model.nose_levelAbout, model.chin_levelAbout, model.forehead_level,
				model.leftFace_level, model.rightFace_level, model.nose_level, model.chin_level);
		// The remark is set even when the China branch has hidden its view.
		tvConclusion.setText(model.remark);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailSensitiveFragment");
		return view;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The trace opens before super.onCreate so the base class's creation work is covered.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		// The pause reaches the session before the base class reacts to it.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),this);
		super.onPause();
	}

	@Override
	public void onResume() {
		// super.onResume sits between the begin and end calls, which bound the measured resume.
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailSensitiveFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailSensitiveFragment");
	}

	@Override
	public void onStart() {
		// The start is registered for this instance and closed once the base class has run.
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailSensitiveFragment",this);
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailSensitiveFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The session learns of the visibility change before the base class records it.
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
}
