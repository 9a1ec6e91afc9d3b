/*
 * Card-style container that inflates a title, an optional subtitle link, a background image and a
 * content frame, then configures them from styled attributes. Content arrives in two ways:
 * setContentView adds a view straight into the content frame, or a child declared inside this view
 * in XML is moved there during layout. Subtitle clicks go to a listener that may be set at any
 * time, since the field is read only when a click happens.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.StyleAttrs;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnalyticalResultItemLayoutV3 extends FrameLayout {
    private final String TAG = this.getClass().getSimpleName();
    private TextView tvTitle;
    private TextView tvSubtitle;
    private FrameLayout flContent;
    private OnSubtitleClickListener onSubtitleClickListener;
    private ImageView ivBg;

    public interface OnSubtitleClickListener{
        void onSubtitleClick(View view);
    }
    public AnalyticalResultItemLayoutV3(@NonNull Context context) {
        this(context, null);
    }

    public AnalyticalResultItemLayoutV3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyticalResultItemLayoutV3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this FrameLayout ahead of
        // any XML-declared child; the lookups below search that inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_analytical_result_item_layout_v3, this, true);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSubtitle = view.findViewById(R.id.tv_subtitle);
        flContent = view.findViewById(R.id.fl_content);
        ivBg = view.findViewById(R.id.iv_bg_card_view);
        // Attributes are read by index in the order the styleable array defines: 0 title drawable,
        // 1 whether the subtitle shows, 2 subtitle text, 3 title text. The drawable is read before
        // recycle, after which the array must not be used.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                StyleAttrs.StyleableArrays.analyticalResultItemLayoutV3, 0, 0);
        String title = typedArray.getString(3);
        String subtitle = typedArray.getString(2);
        boolean showMoreLink = typedArray.getBoolean(1, false);
        setTitle(title,typedArray.getDrawable(0));
        setSubtitle(showMoreLink, subtitle);
        setClickListener();
        typedArray.recycle();
    }

    /**
     * The listener field is looked up on each click, so setOnSubtitleClickListener works before or
     * after construction; with none set, only the instrumentation enter and exit calls run.
     */
    private void setClickListener() {
        tvSubtitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (onSubtitleClickListener != null) {
                    onSubtitleClickListener.onSubtitleClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The subtitle shows only when the attribute is true (default false); a null subtitle keeps
     * whatever text the layout file gives it.
     */
    private void setSubtitle(boolean showMoreLink, String subtitle) {
        if (showMoreLink) {
            tvSubtitle.setVisibility(VISIBLE);
            if (subtitle != null) {
                tvSubtitle.setText(subtitle);
            }
        } else {
            tvSubtitle.setVisibility(GONE);
        }
    }

    @Override
    public void addView(View child) {
        // Adding is refused only once more than two children exist: with two children a third is
        // still accepted, and the next call throws. The count includes the inflated views, not
        // just content.
        if (getChildCount() > 2)
            throw new IllegalStateException(this.getClass().getSimpleName() + " can host only one direct child");
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (getChildCount() > 2)
            throw new IllegalStateException(this.getClass().getSimpleName() + " can host only one direct child");
        super.addView(child,index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (getChildCount() > 2)
            throw new IllegalStateException(this.getClass().getSimpleName() + " can host only one direct child");
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 2)
            throw new IllegalStateException(this.getClass().getSimpleName() + " can host only one direct child");
        super.addView(child, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // After super positions the children, the view at index 1, the slot after the first
        // inflated view, is detached and re-added to flContent; it must be removed first because a
        // view that still has a parent cannot be added elsewhere. This runs on every pass, and
        // once the slot is empty getChildAt returns null and nothing happens.
        super.onLayout(changed, left, top, right, bottom);
        if(flContent != null){
            // Move a child declared in XML into the content frame
            View selfHandledChildView = getChildAt(1);
            if (selfHandledChildView != null) {
                this.removeViewAt(1);
                flContent.addView(selfHandledChildView);
            }
        }
    }
    public void setContentView(View view) {
        flContent.addView(view);
    }
    public void setContentView(int layoutResId) {
        // Inflated against flContent with attachToRoot false so its layout params come from the
        // content frame, then added through setContentView(View).
        View contentView = LayoutInflater.from(getContext()).inflate(layoutResId, flContent, false);
        setContentView(contentView);
    }

    public void setOnSubtitleClickListener(OnSubtitleClickListener onSubtitleClickListener) {
        this.onSubtitleClickListener = onSubtitleClickListener;
    }

    /**
     * A null title keeps the current text. A non-null drawable switches the text to cl_ffffff,
     * places the drawable left of the text at its intrinsic size and shows the background image; a
     * null drawable leaves all three as they were.
     */
    public void setTitle(String title, Drawable titleDrawable) {
        if (title != null) {
            tvTitle.setText(title);
        }
        if(titleDrawable != null){
            tvTitle.setTextColor(getResources().getColor(R.color.cl_ffffff));
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(titleDrawable,null,null,null);
            ivBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the text, not visibility, so it shows nothing when the attributes left the
     * subtitle GONE.
     */
    public void setSubtitle(String subtitle) {
        if (subtitle != null) {
            tvSubtitle.setText(subtitle);
        }
    }
}
