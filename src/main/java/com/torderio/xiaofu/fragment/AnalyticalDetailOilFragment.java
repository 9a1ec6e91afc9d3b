/*
 * Builds the oil detail screen of a report from one AnalyticalDemisionBean passed in the arguments
 * under "serialmodel". Two text badges show model.t and model.u, with backgrounds chosen by
 * AnalyticalResultDetailReportFragment.getOilBgByLevel from tColor and uColor.
 * AnalyticalDetailOilLayout receives those same colour levels plus the five regional levelAbout
 * values. The conclusion text is hidden in the China configuration and shown otherwise. The
 * lifecycle overrides report transitions to the NBS session before their super call, and some do
 * so again after it.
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
import com.torderio.xiaofu.view.AnalyticalDetailOilLayout;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

import app.account.CountryConfig;

@NBSInstrumented
public class AnalyticalDetailOilFragment extends BaseFragment{
	
	public NBSTraceUnit _nbs_trace;
	AnalyticalDetailOilLayout adolOil;
	TextView tvConclusion;

	/**
	 * The bean travels in the arguments Bundle so it is available again after the framework
	 * recreates the fragment; it must be Serializable for putSerializable.
	 */
	public static AnalyticalDetailOilFragment newInstance(AnalyticalDemisionBean model) {
		AnalyticalDetailOilFragment fragment = new AnalyticalDetailOilFragment();
		Bundle args = new Bundle();
		args.putSerializable("serialmodel", model);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The start marker precedes inflation; its end counterpart is called just before returning
		// the view.
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailOilFragment", container);
		View view = inflater.inflate(R.layout.fragment_analytical_detail_oil, container,
				false);
		// The two badges stay local to this method, unlike adolOil and tvConclusion, which are
		// kept in fields.
		TextView tvT = (TextView) view.findViewById(R.id.analytical_detail_oil_t_tv);
		TextView tvU = (TextView) view.findViewById(R.id.analytical_detail_oil_u_tv);
		adolOil = (AnalyticalDetailOilLayout) view.findViewById(R.id.analytical_detail_oil_adol);
		tvConclusion = (TextView) view.findViewById(R.id.analytical_detail_oil_conclusion_tv);
		// Both the conclusion container and its text view are switched together, and the else
		// branch sets VISIBLE explicitly instead of relying on the layout default.
		if (CountryConfig.Config.isChina()){
			view.findViewById(R.id.analytical_detail_oil_conclusion_container_ll).setVisibility(View.GONE);
			tvConclusion.setVisibility(View.GONE);
		}else {
			view.findViewById(R.id.analytical_detail_oil_conclusion_container_ll).setVisibility(View.VISIBLE);
			tvConclusion.setVisibility(View.VISIBLE);
		}
		// Requires creation through newInstance: the arguments and the bean are dereferenced
		// without a null check.
		AnalyticalDemisionBean model = (AnalyticalDemisionBean) getArguments().getSerializable("serialmodel");
		ArrayList<String> grades = new ArrayList<String>();
		grades.add(getString(R.string.analytical_oil_严重缺油));
		grades.add(getString(R.string.analytical_oil_缺油));
		grades.add(getString(R.string.analytical_oil_适中));
		grades.add(getString(R.string.analytical_oil_偏油));
		grades.add(getString(R.string.analytical_oil_严重出油));
		tvT.setText(model.t);
		// The background comes from the colour level tColor, not from the displayed text t, so
		// text and colour are separate bean fields that must be kept consistent.
		tvT.setBackground(AnalyticalResultDetailReportFragment.getOilBgByLevel(model.tColor));
		tvU.setText(model.u);
		tvU.setBackground(AnalyticalResultDetailReportFragment.getOilBgByLevel(model.uColor));
		// tColor and uColor are passed again here, so the layout and the two badges read the same
		// colour levels. The five levelAbout values follow in forehead, left face, right face,
		// nose, chin order.
		adolOil.setOil(model.tColor, model.uColor,model.forehead_levelAbout, model.leftFace_levelAbout,
				model.rightFace_levelAbout, model.nose_levelAbout, model.chin_levelAbout);
		tvConclusion.setText(model.remark);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailOilFragment");
		return view;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing begins before super.onCreate so the base class's work is inside the trace.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		// The pause is reported to the session before the base class processes it.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),this);
		super.onPause();
	}

	@Override
	public void onResume() {
		// super.onResume runs between the begin and end calls, so its duration is what the pair
		// records.
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailOilFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailOilFragment");
	}

	@Override
	public void onStart() {
		// The start is registered against this instance, then closed once the base class's onStart
		// returns.
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailOilFragment",this);
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalDetailOilFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The visibility hint reaches the session before the base class stores it.
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
}
