/*
 * Shows a list of image path or URL strings, loading each into iv_response_pic through GlideUtil.
 * A tap on the image passes the adapter, the view and the item position to OnPicClickListener.
 */
package com.torderio.xiaofu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.util.GlideUtil;

import java.util.List;

public class FeedbackResponsePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnPicClickListener onPicClickListener;

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The item data.
     */
    public FeedbackResponsePicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Only iv_response_pic is registered in convert, so it is the only id that reaches here; a
        // null listener ignores the tap.
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_response_pic) {
                    if (onPicClickListener!=null){
                        onPicClickListener.onPicClick(adapter,view,position);
                    }
                }
            }
        });
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // This is re-registered on every bind so the child click listener fires for this image.
        helper.addOnClickListener(R.id.iv_response_pic);
        ImageView view = helper.getView(R.id.iv_response_pic);
        GlideUtil.load(mContext,view,item);

    }

    public interface OnPicClickListener {
        void onPicClick(BaseQuickAdapter adapter, View view, int position);

    }

}
