/*
 * Draws an invitation chain as a centered column of avatar items, followed by the last item's
 * children laid out two per row, with a line from below the column to each child.
 * setWomanMasterBean inflates one item per flow entry, tagged true, and one item per child of the
 * last entry, tagged false. Measure, layout and draw all branch on that Boolean tag, and they
 * assume every chain item comes before the children in child order. Tapping an item whose bean is
 * a master with a non-blank user id passes its FlowBean to the registered listener.
 */
package com.torderio.xiaofu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.WomanMasterBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class RelationShipView extends ViewGroup {
    /**
     * Horizontal inset in dp for children in even rows, which are slots 0 and 1 of each group of
     * four.
     */
    private static final int MARGIN_1 = 20;
    /**
     * Wider inset in dp for children in odd rows, so those rows sit narrower than the rows around
     * them.
     */
    private static final int MARGIN_2 = 75;
    /**
     * Vertical gap in dp above each row of children; onMeasure also adds it once more at the
     * bottom.
     */
    private static final int MARGIN_3  = 28;
    private final String TAG = getClass().getSimpleName();
    /**
     * mWidth is set only in onSizeChanged and drives horizontal placement and the line origin;
     * mHeight is rebuilt on every onMeasure pass.
     */
    private int mWidth, mHeight;
    /**
     * Origin of the connector lines, recomputed in onDraw: x is the view's center and y is 7dp
     * below the last chain item seen.
     */
    private int mStartX, mStartY;
    /**
     * One path object is reused for every line; it is reset before each segment.
     */
    private Paint mPathPaint;
    private Path mPath;
    /**
     * Records, for one measure pass, which child rows have already added their height, so two
     * children sharing a row count it once.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Boolean> addHistory = new HashMap<>();
    WomanMasterBean womanMasterBean;
    /**
     * Only master items with a non-blank user id get a click handler that calls this.
     */
    private OnMasterClickListener onMasterClickListener;
    public RelationShipView(Context context) {
        this(context, null);
    }

    public RelationShipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelationShipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setColor(Color.parseColor("#797B80"));
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(1);
        mPath = new Path();
        // ViewGroup skips onDraw by default; without this call the connector lines would never be
        // drawn.
        setWillNotDraw(false);
    }

    /**
     * Adds one 40dp avatar item per child of the last chain item, each tagged false. They are
     * appended after the chain items, an order that onMeasure, onLayout and onDraw depend on.
     */
    private void addChildView(List<WomanMasterBean.FlowBean> flow){
        for (int i = 0; i < flow.size(); i++) {
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_relation_ship, null);
            RoundedImageView ivRelationShipHeader = (RoundedImageView) childView.findViewById(R.id.iv_relation_ship_header);
            TextView tvName = (TextView) childView.findViewById(R.id.tv_name);
            TextView tvIdentifier = (TextView) childView.findViewById(R.id.tv_identifier);
            // The cast requires the avatar to sit directly inside a ConstraintLayout in
            // item_relation_ship.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivRelationShipHeader.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(getContext(), 40);
            layoutParams.height = DensityUtil.dp2px(getContext(), 40);
            ivRelationShipHeader.setLayoutParams(layoutParams);
            // Every child carries a Boolean tag, because the other passes call toString on it to
            // tell rows from chain items.
            childView.setTag(false);
            WomanMasterBean.FlowBean slaveFlowBean = flow.get(i);
            // 认证用户
            if (slaveFlowBean.isMaster() && !StringUtil.isBlank(slaveFlowBean.getUserId())){
                tvIdentifier.setVisibility(VISIBLE);
                childView.setOnClickListener(v -> {
                    if (onMasterClickListener != null) {
                        onMasterClickListener.onClick(slaveFlowBean);
                    }
                });
            }
            // Both branches turn off memory and disk caching, so each load fetches the image
            // again; they differ only in the drawable shown on error.
            if (slaveFlowBean.getConsultant()){
                Glide.with(getContext())
                        .load(slaveFlowBean.getHeadImgUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.head)
                        .into(ivRelationShipHeader);
            }else {
                Glide.with(getContext())
                        .load(slaveFlowBean.getHeadImgUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.default_b)
                        .into(ivRelationShipHeader);
            }
            tvName.setText(slaveFlowBean.getInviteName());
            addView(childView);
        }
    }
    /**
     * Builds the chain column from the flow entries, then passes the last entry's children to
     * addChildView.
     */
    private void addViews(){
        // A null bean, a null flow or an empty flow adds nothing and skips the redraw.
        if (womanMasterBean == null || womanMasterBean.getFlow() == null || womanMasterBean.getFlow().size() == 0 ){
            return;
        }
        for (int i = 0; i < womanMasterBean.getFlow().size(); i++) {
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_relation_ship, null);
            RoundedImageView ivRelationShipHeader = (RoundedImageView) childView.findViewById(R.id.iv_relation_ship_header);
            ImageView ivNext = childView.findViewById(R.id.iv_to);
            TextView tvName = (TextView) childView.findViewById(R.id.tv_name);
            TextView tvIdentifier = (TextView) childView.findViewById(R.id.tv_identifier);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivRelationShipHeader.getLayoutParams();
            // Tag true marks a chain item: it is stacked in the centered column, and its bottom
            // becomes the line origin.
            childView.setTag(true);
            WomanMasterBean.FlowBean masterFlowBean = womanMasterBean.getFlow().get(i);
            // Masters with a user id get a 50dp avatar, the identifier badge and a click handler;
            // every other entry gets a 57dp avatar.
            if (masterFlowBean.isMaster() && !StringUtil.isBlank(masterFlowBean.getUserId())){
                tvIdentifier.setVisibility(VISIBLE);
                childView.setOnClickListener(v -> {
                    if (onMasterClickListener != null) {
                        onMasterClickListener.onClick(masterFlowBean);
                    }
                });
                layoutParams.width = DensityUtil.dp2px(getContext(), 50);
                layoutParams.height = DensityUtil.dp2px(getContext(), 50);
            }else {
                layoutParams.width = DensityUtil.dp2px(getContext(), 57);
                layoutParams.height = DensityUtil.dp2px(getContext(), 57);
            }
            ivRelationShipHeader.setLayoutParams(layoutParams);
            if (masterFlowBean.getConsultant()){
                Glide.with(getContext())
                        .load(masterFlowBean.getHeadImgUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.head)
                        .into(ivRelationShipHeader);
            }else {
                Glide.with(getContext())
                        .load(masterFlowBean.getHeadImgUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.default_b)
                        .into(ivRelationShipHeader);
            }
            // The first entry shows the fixed string resource instead of its invite name.
            if (i == 0){
                tvName.setText(getContext().getResources().getString(R.string.invatation_flow_you));
            }else {
                tvName.setText(masterFlowBean.getInviteName());
            }
            // Only the last entry gets the outlined background, loses its arrow and shows
            // children. With a single entry it is both first and last.
            if (i == womanMasterBean.getFlow().size()-1){
                ivRelationShipHeader.setBackground(getContext().getResources().getDrawable(R.drawable.round_shape_color_primary_stroke));
                ivNext.setVisibility(GONE);
                addView(childView);
                // break here only ends the loop, since this is already the final iteration.
                if (masterFlowBean.getChildren() == null || masterFlowBean.getChildren().size() == 0) break;
                addChildView(masterFlowBean.getChildren());
            }else {
                ivNext.setVisibility(VISIBLE);
                addView(childView);
            }
        }
        // Requests a redraw so that lines are drawn for the new items.
        postInvalidate();
    }
    private void setChildFrame(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }
    /**
     * Children are visited in order, so each chain item overwrites mStartY, and the lines start
     * 7dp below the last one, at x = mWidth / 2. Each line ends 6dp above a row child's top, at
     * its horizontal center, so the positions come from the last onLayout.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        mStartX = mWidth / 2;
        for (int i = 0; i < count; i++) {

            View child = getChildAt(i);
            if (Boolean.parseBoolean(child.getTag().toString())){
                mStartY = child.getBottom() + DensityUtil.dp2px(getContext(), 7);
            }else {
                // Resetting here strokes only this segment instead of redrawing every earlier one.
                mPath.reset();
                mPath.moveTo(mStartX, mStartY);
                int lineToX = child.getLeft() + child.getMeasuredWidth()/2;
                int lineToY = child.getTop() - DensityUtil.dp2px(getContext(), 6);
                mPath.lineTo(lineToX, lineToY);
                canvas.drawPath(mPath, mPathPaint);
            }


        }

    }

    /**
     * flag holds the index just past the last chain item seen, so (j - flag) numbers the row
     * children from 0. Horizontal positions use mWidth from onSizeChanged, not the measured width.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int width = getMeasuredWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int childLeft = getPaddingLeft();
        int childTop = 0;
        int flag = 0;
        for (int j = 0; j < childCount; j++) {
            View child = getChildAt(j);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            //slave quotation
            if (Boolean.parseBoolean(child.getTag().toString())) {
                flag = j + 1;
                // For j == 0, childTop is still 0, so both branches put the item at the same top.
                if (j == 0){
                    setChildFrame(child, (mWidth/2) - (childW/2), 0, childW, childH);
                }else {
                    setChildFrame(child, (mWidth/2) - (childW/2), childTop, childW, childH);
                }
                childTop += childH;

            } else {
                // Slots cycle in fours: 0 left and 1 right with MARGIN_1 insets, then 2 left and 3
                // right with MARGIN_2 insets. A last child that lands in a left slot is alone in
                // its row and is centered instead.
                int scale = (j - flag) % 4;
                switch (scale) {
                    case 0:
                        childLeft = (j == childCount -1 ) ? (mWidth - childW)/2 :  DensityUtil.dp2px(getContext(), MARGIN_1);
                        break;
                    case 1:
                        childLeft = mWidth - DensityUtil.dp2px(getContext(), MARGIN_1) - childW;
                        break;
                    case 2:
                        childLeft = (j == childCount -1 ) ? (mWidth - childW)/2 :  DensityUtil.dp2px(getContext(), MARGIN_2);
                        break;
                    case 3:
                        childLeft = mWidth - DensityUtil.dp2px(getContext(), MARGIN_2) - childW;
                        break;
                }
                // The row is (j - flag) / 2. Example at density 2 with three 80px chain items and
                // five 60px children: childTop = 240 and the gap is 56px. So j = 3 and 4 go at top
                // 296, j = 5 and 6 at 412 with 150px insets, and j = 7 is centered at 528.
                setChildFrame(child, childLeft, childTop + ((j - flag) / 2) * (childH + DensityUtil.dp2px(getContext(), MARGIN_3)) + DensityUtil.dp2px(getContext(), MARGIN_3), childW, childH);
            }
        }
    }

    /**
     * Height is the sum of the chain item heights, plus one child height and one MARGIN_3 gap per
     * row of two, plus a final MARGIN_3. In the example: 240 + 3 * (60 + 56) + 56 = 644px. The
     * width spec passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = this.getChildCount();
        mHeight = 0;
        int flag = 0;
        addHistory.clear();

        for (int j = 0; j < childCount; j++) {
            View child = getChildAt(j);
            // Measured first, so the first pass after the data is set reads each child's height.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int lineH = child.getMeasuredHeight();
            if (Boolean.parseBoolean(child.getTag().toString())) {
                flag = j + 1;
                mHeight += lineH;
                Log.d(TAG, "Height :" + mHeight);
            }else {
                // Two children share the row index (j - flag) / 2; addHistory keeps the second one
                // from adding the row again.
                int index = (j - flag) / 2;
                if (addHistory.get(index) == null){
                    mHeight += (lineH + DensityUtil.dp2px(getContext(), MARGIN_3));
                    Log.d(TAG, "Height :" + mHeight);
                }
                addHistory.put(index, true);
            }
        }
        // Bottom margin below the last row, or below the column when there are no children.
        mHeight += DensityUtil.dp2px(getContext(), MARGIN_3);
        Log.d(TAG, "ParentHeight :" + mHeight);
        // The computed height is forced with EXACTLY, whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is kept; onLayout and onDraw read it instead of getMeasuredWidth.
        mWidth = w;
    }

    public void setOnMasterClickListener(OnMasterClickListener l){
        this.onMasterClickListener = l;
    }

    /**
     * Stores the data and inflates its items right away through addViews.
     */
    public void setWomanMasterBean(WomanMasterBean womanMasterBean) {
        this.womanMasterBean = womanMasterBean;
        addViews();
    }

    public interface OnMasterClickListener{
        void onClick(WomanMasterBean.FlowBean masterFlowBean);
    }
}
