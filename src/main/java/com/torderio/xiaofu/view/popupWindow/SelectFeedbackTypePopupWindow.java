/*
 * Lets the user pick one feedback type from a vertical RecyclerView list. The first entry starts
 * selected. A tap marks only the tapped bean as selected, refreshes the list, reports the bean to
 * OnSelectResultListener and dismisses the window. The passed beans are the adapter's data, so
 * their selected flags change in place and the caller sees them.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BindingQuickAdapter;
import com.torderio.xiaofu.bean.FeedbackTypeBean;
import com.torderio.xiaofu.databinding.FeedbackTypeBinding;
import com.torderio.xiaofu.view.RecyclerViewDivider;

import java.util.List;

/**
 * 用于选择反馈问题类型
 */
public class SelectFeedbackTypePopupWindow extends BasePopupWindow {
    private final Context mContext;
    private OnSelectResultListener onSelectResultListener;

    public SelectFeedbackTypePopupWindow(@NonNull Context context, List<FeedbackTypeBean> list) {
        super(context);
        mContext = context;
        // With a null or empty list, no content view or window settings are applied, and no item
        // is preselected.
        if (list == null || list.size() == 0) {
            return;
        }
        /**
         * 初始化时默认选中第一个元素
         */
        list.get(0).setSelected(true);
        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_widow_select_feedback_type, null);
        // The bg view in the layout works as a tap-to-close area.
        rootView.findViewById(R.id.bg).setOnClickListener(v -> dismiss());
        setContentView(rootView);

        setRv(context, list, rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Lets the popup resize for the soft keyboard instead of being covered by it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Outside touches dismiss the popup only because a background drawable is set above.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void setRv(@NonNull Context context, List<FeedbackTypeBean> list, View rootView) {
        RecyclerView rv = rootView.findViewById(R.id.rv_feedback_type);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        BindingQuickAdapter<FeedbackTypeBean, FeedbackTypeBinding> adapter = new BindingQuickAdapter<FeedbackTypeBean, FeedbackTypeBinding>(R.layout.item_feedback_type, list) {
            @Override
            protected void convert(FeedbackTypeBinding binding, FeedbackTypeBean item) {
                binding.setFeedbackType(item);
            }
        };
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 将所选选项设置为选中标签，其他选项取消选中
                 */
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                list.get(position).setSelected(true);
                // Two rows can change, the old selection and the new one, so the whole list is
                // rebound.
                adapter.notifyDataSetChanged();
                // The listener is optional. With none set, the tap still updates the selection and
                // closes the popup.
                if (onSelectResultListener != null) {
                    onSelectResultListener.onSelectResult(list.get(position));
                }
                dismiss();
            }
        });
        rv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
    }

    public void setOnSelectResultListener(OnSelectResultListener onSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener;
    }

    public void show(Activity activity) {
        showFromBottom(activity);
    }

    public interface OnSelectResultListener {
        void onSelectResult(FeedbackTypeBean feedbackTypeBean);
    }
}
