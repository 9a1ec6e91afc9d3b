/*
 * Base for LinearLayout widgets that build themselves during construction: every constructor calls
 * init, which inflates the subclass layout into this view and then runs onContentViewCreated and
 * initViews in that order.
 */
package com.torderio.het.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

public abstract class BaseView extends LinearLayout implements Refreshable {
    public Context context;

    private View contentView;

    public BaseView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    //返回布局的id
    public abstract int getLayoutID();

    //创建view
    public abstract void onContentViewCreated(View view);

    //初始化组件
    public abstract void initViews();


    /**
     * 泛型VT，必须是View的子类，比如ImageButton，（View）即可表示。
     **/
    protected <VT extends View> VT findChild(@IdRes int id) {
        // Unchecked cast: VT is inferred from the caller's target type, so a wrong id/type pair
        // fails with ClassCastException at the caller.
        return (VT) contentView.findViewById(id);
    }

    protected  <VT extends View> VT findChildIn(View container, @IdRes int id) {
        return (VT) container.findViewById(id);
    }

    public void init() {
        setClipToPadding(true);
        if ((getLayoutID() == 0)) {
            contentView = new LinearLayout(context);
        } else {
            // With attachToRoot true, inflate returns this view, so findChild searches the
            // inflated children; these hooks run from the superclass constructor, before subclass
            // field initializers.
            contentView = LayoutInflater.from(context).inflate(getLayoutID(), this, true);
        }

        onContentViewCreated(contentView);
        initViews();
    }

}
