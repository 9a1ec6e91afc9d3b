/*
 * Fills each item_modify_skincare_suggest_target row through BaseQuickAdapter, showing only the
 * SkincareSuggestBean's name in the row's text view; the initial data list may be null.
 */
package com.torderio.xiaofu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.SkincareSuggestBean;

import androidx.annotation.Nullable;

import java.util.List;

public class SkincareSuggestTargetAdapter extends BaseQuickAdapter<SkincareSuggestBean, BaseViewHolder> {

    public SkincareSuggestTargetAdapter(@Nullable List<SkincareSuggestBean> data) {
        super(R.layout.item_modify_skincare_suggest_target, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkincareSuggestBean item) {
        helper.setText(R.id.item_modify_skincare_suggest_target_tv, item.getName());
    }
}
