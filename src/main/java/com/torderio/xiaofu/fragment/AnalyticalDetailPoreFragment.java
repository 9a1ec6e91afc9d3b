/*
 * Builds the pore detail screen of a report from one AnalyticalDemisionBean read back from the
 * arguments under "serialmodel". A grade view shows five localized labels against model.level, and
 * a dimension layout shows the per-region levelAbout and level values. An optional pore-shape row
 * shows shape text and an image only when model.poreItem is present. The conclusion block is
 * hidden in the China configuration and shown otherwise. The lifecycle overrides notify the NBS
 * session around or before their super calls.
 */
package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.bean.AnalyticalDemisionBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.AnalyticalDetailDimensionLayout;
import com.torderio.xiaofu.view.AnalyticalDetailGradeView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

import app.account.CountryConfig;

@NBSInstrumented
public class AnalyticalDetailPoreFragment extends BaseFragment{
	
	public NBSTraceUnit _nbs_trace;
	AnalyticalDetailGradeView adgvPore;
	AnalyticalDetailDimensionLayout addlPore;
	LinearLayout llPoreShape;
	TextView tvShape1;
	TextView tvShape2;
	TextView tvShape3;
	ImageView ivShape;
	TextView tvConclusion;

	/**
	 * The bean is stored in the arguments Bundle, not a field, so it is restored with the fragment
	 * after recreation; putSerializable needs it to be Serializable.
	 */
	public static AnalyticalDetailPoreFragment newInstance(AnalyticalDemisionBean model) {
		AnalyticalDetailPoreFragment fragment = new AnalyticalDetailPoreFragment();
		Bundle args = new Bundle();
		args.putSerializable("serialmodel", model);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The begin marker precedes inflation and pairs with the end marker just before the
		// return.
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailPoreFragment", container);
		View view = inflater.inflate(R.layout.fragment_analytical_detail_pore, container,
				false);
		adgvPore = (AnalyticalDetailGradeView) view.findViewById(R.id.analytical_detail_pore_adgv);
		addlPore = (AnalyticalDetailDimensionLayout) view.findViewById(R.id.analytical_detail_pore_addl);
		llPoreShape = (LinearLayout) view.findViewById(R.id.analytical_detail_pore_shape_ll);
		tvShape1 = (TextView) view.findViewById(R.id.analytical_detail_pore_shape_1_tv);
		tvShape2 = (TextView) view.findViewById(R.id.analytical_detail_pore_shape_2_tv);
		tvShape3 = (TextView) view.findViewById(R.id.analytical_detail_pore_shape_3_tv);
		ivShape = (ImageView) view.findViewById(R.id.analytical_detail_pore_shape_iv);
		tvConclusion = (TextView) view.findViewById(R.id.analytical_detail_pore_conclusion_tv);
		// The container and the text view change visibility together; VISIBLE is set explicitly in
		// the else branch.
		if (CountryConfig.Config.isChina()){
			view.findViewById(R.id.analytical_detail_pore_conclusion_container_ll).setVisibility(View.GONE);
			tvConclusion.setVisibility(View.GONE);
		}else {
			view.findViewById(R.id.analytical_detail_pore_conclusion_container_ll).setVisibility(View.VISIBLE);
			tvConclusion.setVisibility(View.VISIBLE);
		}
		// Assumes construction via newInstance, since neither the arguments nor the bean is
		// checked for null before use.
		AnalyticalDemisionBean model = (AnalyticalDemisionBean) getArguments().getSerializable("serialmodel");
		// The labels are fetched from resources each time the view is created, so they match the
		// current locale. setGrade receives them in this order with model.level.
		ArrayList<String> grades = new ArrayList<String>();
		grades.add(getString(R.string.analytical_pore_粗大));
		grades.add(getString(R.string.analytical_pore_明显));
		grades.add(getString(R.string.analytical_pore_一般));
		grades.add(getString(R.string.analytical_pore_较好));
		grades.add(getString(R.string.analytical_pore_细腻));
		adgvPore.setGrade(grades, model.level);
		// poreItem is optional. When it is null, the whole shape row is GONE and its text and
		// image views are left unset. When it is present, shape, diameter and resources fill the
		// three text views and shapeUrl is loaded into ivShape.
		if (null != model.poreItem) {
			llPoreShape.setVisibility(View.VISIBLE);
			tvShape1.setText(model.poreItem.shape);
			tvShape2.setText(model.poreItem.diameter);
			tvShape3.setText(model.poreItem.resources);
			// getActivity() serves as the context for the image load; the fragment is attached
			// while onCreateView runs, so it is available here.
			ImageLoader.display(getActivity(), ivShape, model.poreItem.shapeUrl, R.color.cl_transparent, false);
		}else{
			llPoreShape.setVisibility(View.GONE);
		}
		// The first five arguments are the *_levelAbout values and the next five the *_level
		// values, both in forehead, left face, right face, nose, chin order, matching
		// setDimension's parameters.
		addlPore.setDimension(model.forehead_levelAbout, model.leftFace_levelAbout, model.rightFace_levelAbout, model.nose_levelAbout, model.chin_levelAbout,
				model.forehead_level, model.leftFace_level, model.rightFace_level, model.nose_level, model.chin_level);
		// remark is always written, even when the China branch has made its view GONE.
		tvConclusion.setText(model.remark);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailPoreFragment");
		return view;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts ahead of super.onCreate so the base class's setup is included.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		// The session hears of the pause before the base class handles it.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),this);
		super.onPause();
	}

	@Override
	public void onResume() {
		// The begin and end calls wrap super.onResume so its duration is what gets recorded.
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailPoreFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailPoreFragment");
	}

	@Override
	public void onStart() {
		// The start is tied to this instance and closed after the base class's onStart completes.
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailPoreFragment",this);
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailPoreFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The hint is forwarded to the session before the base class records it.
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
}
