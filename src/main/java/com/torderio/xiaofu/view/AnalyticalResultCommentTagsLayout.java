/*
 * Shows a fixed set of nine comment tags, read from string resources, as wrapped rows of centered
 * chips in a vertical LinearLayout, and lets the user toggle at most three of them. Nothing is
 * displayed until setTagsListener runs: it parses the preselected tags from a JSON string array,
 * seeds the selection count from them and calls setTags to build the rows. Toggles do not update
 * selectTags; the current state lives in each chip's selected flag and in selectNum, and each
 * accepted toggle is reported to the listener.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.util.ViewUtils;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class AnalyticalResultCommentTagsLayout extends LinearLayout {
    private Context mContext;
    private int mWidth;
    private ArrayList<String> defaultTags = new ArrayList<>();
    private TagsListener tagsListener;
    /**
     * Count of currently selected chips, seeded from the preselection; new selections are refused
     * once it reaches 3.
     */
    int selectNum;
    /**
     * Preselected tags from setTagsListener; null until that method runs, so setTags depends on it
     * being called first.
     */
    ArrayList<String> selectTags;

    public AnalyticalResultCommentTagsLayout(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalResultCommentTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalResultCommentTagsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalResultCommentTagsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        this.setOrientation(LinearLayout.VERTICAL);

        //默认标签
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_1));
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_2));
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_3));
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_4));
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_5));
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_6));
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_7));
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_8));
        defaultTags.add(mContext.getString(R.string.analytical_result_comment_tag_9));
    }

    /**
     * Whether the row being filled holds chips not yet added to this layout; reset on each pass
     * and checked after the loop.
     */
    boolean isAddToLayout;
    /**
     * Greedy line wrapping: each chip costs 13dp plus its measured text width, and chips join the
     * current row until the running total would exceed mWidth. With mWidth 900 px and chips of 300
     * px, the first three total 900 and fit, the fourth makes 1200, so the row is added, i is
     * decremented and the fourth chip is retried on a fresh row.
     */
    private void setTags() {
        mWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(70);
        // Rebuilds from scratch, so repeated calls replace the earlier rows instead of appending.
        removeAllViews();
        int count = defaultTags.size();
        LinearLayout ll = null; //每一行
        LayoutParams llP = null;
        int sumLength = 0; //总长度
        boolean isNewLine = true;//是否开辟新的行
        for (int i = 0; i < count; i++) {
            isAddToLayout = false;
            if (isNewLine) {
                ll = new LinearLayout(mContext);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setGravity(Gravity.CENTER_HORIZONTAL);
                llP = new LayoutParams(mWidth, LayoutParams.WRAP_CONTENT);
                // Rows after the first get a 10dp gap above.
                if (i == 0) {
                    llP.topMargin = 0;
                } else {
                    llP.topMargin = DensityUtil.dp2px(10);
                }
            }

            View view = LayoutInflater.from(mContext).inflate(R.layout.widget_analytical_result_comment_tags_layout, null);
            TextView tv = (TextView) view.findViewById(R.id.widget_analytical_result_comment_tags_layout_tv);
            tv.setText(defaultTags.get(i));
            // Preselection matches by exact string equality with the default tag text.
            if (selectTags.size() > 0 && selectTags.contains(defaultTags.get(i))) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }

            int finalI = i;
            tv.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (tv.isSelected()) {
                    --selectNum;
                    tv.setSelected(false);

                    if (null != tagsListener) {
                        tagsListener.onTagsSelected(defaultTags.get(finalI), false);
                    }
                } else {
                    // Refuses a fourth selection with a toast; the exit call comes before the
                    // early return so enter and exit stay paired.
                    if (selectNum >= 3) {
                        ToastUtil.show(R.string.analytical_result_comment_不要超过三项);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    ++selectNum;
                    tv.setSelected(true);

                    if (null != tagsListener) {
                        tagsListener.onTagsSelected(defaultTags.get(finalI), true);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            });

            LayoutParams llPTv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            llPTv.leftMargin = DensityUtil.dp2px(13);

            int width = DensityUtil.dp2px(13) + ViewUtils.measureWidth(tv);
            // A chip wider than the whole row, arriving at the start of a row, is placed alone
            // with no left margin and its row is committed at once, so the next chip starts a new
            // row.
            if (width > mWidth && sumLength == 0) {
                llPTv.leftMargin = 0;
                ll.addView(view, llPTv);
                addView(ll, llP);

                isAddToLayout = false;
                isNewLine = true;
                sumLength = 0;
            } else {
                //当前总长度
                sumLength += width;
                if (sumLength > mWidth) {
                    addView(ll, llP);
                    sumLength = 0;
                    isAddToLayout = false;
                    // Retrying the same index puts this chip first on the next row; sumLength
                    // restarts at 0, so on the next pass it takes the fitting or oversized branch
                    // and is not retried again.
                    i--;//重新布局
                    isNewLine = true;
                } else {
                    if (isNewLine) {
                        // The first chip of a row gets no left margin, so the centered row is not
                        // offset by 13dp.
                        llPTv.leftMargin = 0;
                    }

                    ll.addView(view, llPTv);
                    isAddToLayout = true;
                    isNewLine = false;
                }
            }
        }
        // The last row is added here, since rows are otherwise committed only when a later chip
        // overflows them or an oversized chip fills one.
        if (isAddToLayout) {
            addView(ll, llP); //最后一个tag要单独添加
        }
    }

    public void setTagsListener(String selectTags, TagsListener tagsListener) {
        this.tagsListener = tagsListener;

        this.selectTags = new ArrayList<>();
        // Malformed JSON makes Gson throw; a JSON null yields a null array, which the loop guard
        // treats as no preselection.
        if (!StringUtil.isEmpty(selectTags)) { //解析已选中的标签
            Gson gson = new Gson();
            String[] masks = gson.fromJson(selectTags, String[].class);
            for (int i = 0; masks != null && i < masks.length; ++i) { //默认选择中的标签
                this.selectTags.add(masks[i]);
            }
        }

        // Entries that match no default tag still count here, so they reduce how many more chips
        // can be chosen.
        selectNum = this.selectTags.size();
        setTags();
    }

    public interface TagsListener {

        void onTagsSelected(String tag, boolean select);
    }
}
