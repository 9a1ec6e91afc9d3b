/*
 * Popup listing the countries from CountryEnum, skipping CN and KR, with a check mark on the
 * country the app currently uses. All four constructors funnel into initView, which inflates the
 * layout, wires the close button, builds the list and sets the window to full width and 70% of the
 * screen height. Tapping a row moves the check mark to it, reports its enum to the listener and
 * dismisses the window.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.CountryBean;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.view.RecyclerViewDivider;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.account.CountryConfig;

/**
 * 国家选择弹窗
 */
@NBSInstrumented
public class CountrySelectPopupWindow extends BasePopupWindow {

    private OnCountrySelectedListener onCountrySelectedListener;
    /**
     * Set at the start of initView; setRvCountryList relies on it for its layout manager and
     * divider, so the order inside initView must hold.
     */
    private Context mContext;

    public CountrySelectPopupWindow(Context context) {
        super(context);
        initView(context);
    }

    public CountrySelectPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountrySelectPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CountrySelectPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 获取国家配置
     *
     * @return 国家列表
     */
    private List<CountryBean> getCountryBean() {
        // Rows follow the enum's declaration order; a row is marked when its value equals the
        // configured current country, so no row is marked when the current country is CN or KR.
        List<CountryBean> list = new ArrayList<>();
        for (CountryEnum value : CountryEnum.values()) {
            if (value.equals(CountryEnum.CN) || value.equals(CountryEnum.KR)){
                // 不显示中国和韩国
            }else {
                if (value.equals(CountryConfig.Config.currentCountry())) {
                    list.add(new CountryBean(value, true));
                } else {
                    list.add(new CountryBean(value, false));
                }
            }
        }
        return list;
    }

    private void initView(Context context) {
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_country_select, null);
        contentView.findViewById(R.id.iv_country_select_popup_window_close).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Runs after mContext is assigned above, because the list setup reads it.
        setRvCountryList(contentView.findViewById(R.id.rv_country_list));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 70% of the screen; for example, a 2000px screen gives 1400px.
        setHeight((int) (DensityUtil.getScreenHeight() * 0.7));
        setBackgroundDrawable(new BitmapDrawable());
    }

    private void setRvCountryList(RecyclerView rvCountryList) {
        BaseQuickAdapter<CountryBean, BaseViewHolder> adapter = new BaseQuickAdapter<CountryBean, BaseViewHolder>(R.layout.item_country_select, getCountryBean()) {

            @Override
            protected void convert(BaseViewHolder helper, CountryBean item) {
                // The check icon is visible only on the selected row.
                helper.setText(R.id.tv_item_country_select_name, item.countryEnum.countryName())
                        .setVisible(R.id.iv_item_country_select_state, item.isSelected);

            }
        };
        // Clears every flag, marks the tapped row and resubmits the same list so the check mark
        // redraws, then reports the tapped country and dismisses whether or not a listener is set.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<CountryBean> countryBeans = adapter1.getData();
            for (CountryBean item : countryBeans) {
                item.setSelected(false);
            }
            countryBeans.get(position).setSelected(true);
            adapter.setNewData(countryBeans);
            if (onCountrySelectedListener != null) {
                onCountrySelectedListener.onCountrySelected(countryBeans.get(position).countryEnum);
            }
            dismiss();
        });
        rvCountryList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCountryList.setAdapter(adapter);
        // Adds a vertical divider between country rows.
        rvCountryList.addItemDecoration(new RecyclerViewDivider(mContext, DividerItemDecoration.VERTICAL));
    }

    public void setOnCountrySelectedListener(OnCountrySelectedListener onCountrySelectedListener) {
        this.onCountrySelectedListener = onCountrySelectedListener;
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryEnum countryEnum);
    }

}
