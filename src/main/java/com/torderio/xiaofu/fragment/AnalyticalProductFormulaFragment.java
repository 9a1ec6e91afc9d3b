/*
 * Shows the products of one recommendation type in a two-column staggered grid and marks the ids
 * that are already selected. newInstance packs the AddProductRecommendBean, the selected id list
 * and a type position into the arguments. onCreateView unpacks them, builds the adapter and feeds
 * it bean.product and the ids. The selection listener reaches the adapter only at that moment, so
 * setListener must run before the view is created. Later changes to the selection go through
 * setSelectedIds.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductSelectListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.AnalyticalProductFormulaAdapter;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 产品配方的 fragment
 **/
@NBSInstrumented
public class AnalyticalProductFormulaFragment extends Fragment {
    public NBSTraceUnit _nbs_trace;

    RecyclerView rvProduct;
    AnalyticalProductFormulaAdapter adapter;
    ProductSelectListener listener;
    public AnalyticalProductFormulaFragment() {
        // Required empty public constructor
    }

    /**
     * selectPosition is stored under "typePosition" and later passed to the adapter constructor;
     * the bean and the id list are stored as Serializable values under their own keys.
     */
    public static AnalyticalProductFormulaFragment newInstance(AddProductRecommendBean bean, ArrayList<String> selectedIds,int selectPosition) {
        AnalyticalProductFormulaFragment fragment = new AnalyticalProductFormulaFragment();
        Bundle args = new Bundle();
        args.putSerializable("serialmodel", bean);
        args.putSerializable("serialmodel_ids", selectedIds);
        args.putInt("typePosition", selectPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragment", container);

        View view = inflater.inflate(R.layout.fragment_analytical_product_formula, container, false);

        rvProduct = view.findViewById(R.id.analytical_product_formula_rv);
        // Two spans laid out vertically, so products fill two columns and each column keeps its
        // own item heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rvProduct.setLayoutManager(layoutManager);

        AddProductRecommendBean bean = (AddProductRecommendBean) getArguments().getSerializable("serialmodel");
        ArrayList<String> selectedIds = (ArrayList<String>) getArguments().getSerializable("serialmodel_ids");
        // Falls back to 0 when the key is absent.
        int typePosition = getArguments().getInt("typePosition",0);

        // listener is read here and not later, so a listener set after the view exists is never
        // given to this adapter.
        adapter = new AnalyticalProductFormulaAdapter(getContext(),typePosition,listener);
        rvProduct.setAdapter(adapter);
        adapter.setData(bean.product);
        adapter.setSelectedIds(selectedIds);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragment");
        return view;
    }

    public void setListener(ProductSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Before onCreateView the adapter is still null and this call does nothing, so ids passed that
     * early are dropped; the first view shows the ids given to newInstance.
     */
    public void setSelectedIds(ArrayList<String> selectedIds) {
        if (adapter != null) {
            adapter.setSelectedIds(selectedIds);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Same tracing wrapper as the other lifecycle overrides: a start or begin call before the
        // super call and an end call after it where one exists.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
