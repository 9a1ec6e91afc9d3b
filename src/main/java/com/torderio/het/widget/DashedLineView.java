/*
 * Draws a dashed leader line from a point on a face to a label, in two modes that share the same
 * coordinate fields. showScoreLabel stores coordinates, text and score, computes where the line
 * leaves the label and where it bends, then starts a short scale animation whose frames mark the
 * label visible and repaint. onDraw then draws a bitmap-backed label scaled about its centre,
 * records its box as a tap region, and draws the line. showTypeLabel instead stores an
 * AnalysisReportLabelModel, which makes onDraw use drawLabelModel. A tap on a recorded region
 * released within 500 ms reports the region's type name to the listener.
 */
package com.torderio.het.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.torderio.het.model.AnalysisReportLabelModel;
import com.torderio.het.model.PointType;
import com.torderio.het.utils.DisplayUtils;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import app.account.CountryConfig;

import java.util.ArrayList;
import java.util.List;

public class DashedLineView extends View {

    public static final int MAX_SCALE = 1000;

    public interface OnLabelClickListener {
        void onLabelClick(String typeName);
    }

    /**
     * Length in ms of the label pop-in animation started by showScoreLabel.
     */
    private static final long ANIMATION_DURATION = 500;
    /**
     * Time of the last ACTION_DOWN; a click is reported only if ACTION_UP follows within 500 ms.
     */
    private long pressTime;

    private Paint linePaint;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint highlightPaint;

    private int horiCenter;

    private int faceX;
    //turnX是拐点的x坐标
    private int turnX;
    /**
     * X where the line leaves the label; the line runs horizontally from here at startY.
     */
    private int labelX;
    private int faceY;
    private int startY;
    //定义标签最左上角坐标
    private int marginX;
    private int marginY;

    /**
     * Label width in dp units, not pixels; onDraw converts it with dp() and refreshes it from the
     * country config on every draw.
     */
    public int labelWidth;
    /**
     * Height in pixels of the score label box; its vertical centre is also used as the text
     * baseline reference and scale pivot.
     */
    private int labelOffset;
    private boolean labelVisible;
    private boolean lineVisible;
    /**
     * Current animation scale, driven through 0, 1.08, 0.96 and finally 1.
     */
    private float scale;
    //标签中的文字目前只有一个
    private String text;
    private String score;

    private AnimatorSet animatorSet = new AnimatorSet();
    private Path path;

    private Context context;

    /**
     * Selects the alternate label bitmap, 1dp instead of 25dp pill corners, and a different colour
     * for descriptions drawn without a pill.
     */
    private boolean typeV4 = false;

    private boolean drawZone = false;
    /**
     * Tap targets, rebuilt on each score-mode draw; type-mode drawing adds none.
     */
    private List<LabelRegion> regions = new ArrayList<>();
    private LabelRegion selectedRegion;
    private OnLabelClickListener labelClickListener;
    /**
     * When non-null, onDraw draws the type label instead of the score label.
     */
    private AnalysisReportLabelModel labelModel;

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#CFC3C0"));
        linePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtils.spToPx(context, 12));
        highlightPaint.setTextSize(DisplayUtils.spToPx(context, 12));
        textPaint.setColor(Color.parseColor("#333333"));
        highlightPaint.setColor(Color.parseColor("#D11672"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        highlightPaint.setTextAlign(Paint.Align.RIGHT);

        path = new Path();
    }

    public DashedLineView(Context context) {
        super(context);

        this.context = context;
        labelOffset = dp(50);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#8b706d"));
        linePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextSize(DisplayUtils.spToPx(context, 12));
        highlightPaint.setTextSize(DisplayUtils.spToPx(context, 12));
        textPaint.setColor(Color.parseColor("#333333"));
        highlightPaint.setColor(Color.parseColor("#D11672"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        highlightPaint.setTextAlign(Paint.Align.RIGHT);

        path = new Path();
    }

    public void setHoriCenter(int horiCenter) {
        this.horiCenter = horiCenter;
    }

    /**
     * startX only decides the side: a face point right of startX puts the label on the left. Then
     * the line starts past the text, plus room for " -3" when the score is positive, plus 30dp,
     * and bends 10dp further right. Example at density 3: marginX 100, measured width 60 gives
     * labelX 100 + 60 + 90 = 250 and turnX 280. score must parse as a float, or parseFloat throws.
     */
    public void showScoreLabel(int faceX, int faceY, int startX, int startY, int marginX, int marginY, String text, String score) {
        this.faceX = faceX;
        this.faceY = faceY;
        this.startY = startY;

        this.marginX = marginX;
        this.marginY = marginY;

        this.text = text;
        this.score = score;

        //在左边画标签
        if (faceX > startX) {
            //turnX的意义就是折线时能始终保持折线和标签的距离
            if (Float.parseFloat(score) > 0) {
                this.labelX = (int) (marginX + textPaint.measureText(text + " -3") + dp(30));
            } else {
                this.labelX = (int) (marginX + textPaint.measureText(text) + dp(30));
            }
            this.turnX = labelX + dp(10);
        } else {//在右边画标签
            this.labelX = marginX;
            this.turnX = marginX - dp(10);
        }

        startScaleAnimation();
    }

    /**
     * Width in dp: 85 for the China, Taiwan and Hong Kong configs, otherwise 125.
     */
    private void updateLabelWidth() {
        if (CountryConfig.Config.isChina() || CountryConfig.Config.isTaiwan() || CountryConfig.Config.isHongKong()) {
            this.labelWidth = 85;
        } else {
            this.labelWidth = 125;
        }
    }

    /**
     * The line starts at startX and bends 40dp toward the face side. When faceX equals startX,
     * turnX is 0, which onDraw treats as no bend, so the line goes straight to the face. Unlike
     * score mode, this shows at once with no animation.
     */
    public void showTypeLabel(int faceX, int faceY, int startX, int startY, int marginX, int marginY, AnalysisReportLabelModel labelModel) {
        this.labelModel = labelModel;
        this.faceX = faceX;
        this.faceY = faceY;
        this.startY = startY;

        this.marginX = marginX;
        this.marginY = marginY;

        if (faceX > startX) {
            labelX = startX;
            turnX = startX + dp(40);
        } else if (faceX < startX) {
            labelX = startX;
            turnX = startX - dp(40);
        } else {
            labelX = startX;
            turnX = 0;
        }

        this.labelVisible = true;
        this.lineVisible = true;

        postInvalidate();
    }

    private int dp(int value) {
        return DisplayUtils.dpToPx(context, value);
    }

    /**
     * Temporarily switches textPaint to the given sp size and restores it, so callers keep
     * whatever size they had set.
     */
    private float measureAt(int sp, String s) {
        float size = textPaint.getTextSize();
        textPaint.setTextSize(DisplayUtils.spToPx(context, sp));
        float width = textPaint.measureText(s);
        textPaint.setTextSize(size);
        return width;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed here, so a country config change takes effect on the next draw.
        updateLabelWidth();
        if (labelModel != null) {
            drawLabelModel(canvas);
        } else if (labelVisible) {
            //扩大画布, 以展示放大效果
            Rect rect = canvas.getClipBounds();
            // A negative inset grows the clip by 60dp on each side, leaving room for the label
            // while it is scaled above 1. Before O the clip is replaced with this rect; from O the
            // single-argument clipRect intersects with the current clip.
            rect.inset(-dp(60), -dp(60));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipRect(rect);
            } else {
                canvas.clipRect(rect, Region.Op.REPLACE);
            }

            int margin = dp(10);
            String sampleText = text + "-3";
            float left = marginX;
            float right = marginX + dp(labelWidth);
            float top = marginY;
            float bottom = marginY + labelOffset;
            //放大效果
            canvas.scale(scale, scale, marginX + (textPaint.measureText(sampleText) + margin) / 2, marginY + labelOffset / 2);
            textPaint.setColor(Color.parseColor("#ffffffff"));

            RectF labelRect = new RectF(left, top, right + dp(15), bottom);
            if (typeV4) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), AppResources.DrawableRes.labelBackgroundV4);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                bitmap.setDensity(displayMetrics.densityDpi);
                canvas.drawBitmap(bitmap, null, labelRect, textPaint);//把bitmap画到方框里面
            } else {
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), AppResources.DrawableRes.labelBackground), null, labelRect, textPaint);
            }

            //文字
            textPaint.setColor(Color.parseColor("#333333"));
            Paint.FontMetrics baseLine = textPaint.getFontMetrics();
            // Distance from the vertical centre to the baseline: with ascent -30 and bottom 8, (8
            // + 30) / 2 - 8 = 11, so the baseline sits 11px below the box's middle.
            float textHeight = (baseLine.bottom + (-baseLine.ascent)) / 2 - baseLine.bottom;
            float textLeft = left + margin;
            float textTop = marginY + labelOffset / 2f + textHeight;

            // Short text (under 75% of the label width) is nudged 10dp right to sit more
            // centrally.
            if (textPaint.measureText(sampleText) < dp(labelWidth) * 0.75f) {
                textLeft += dp(10);
            }
            canvas.drawText(text, textLeft, textTop, textPaint);

            //数字
            float scoreLeft = right - margin;
            // highlightPaint is right-aligned, so scoreLeft is where the score text ends, not
            // where it starts.
            if (textPaint.measureText(sampleText) > dp(labelWidth) * 0.75f) {
                scoreLeft = textLeft + textPaint.measureText(sampleText) + dp(3);
            }
            // Negative scores draw no number; others are shown with a leading " -".
            if (Float.parseFloat(score) >= 0) {
                canvas.drawText(" -" + score, scoreLeft, textTop, highlightPaint);
            }

            //标签点击区域
            RectF rectF = new RectF(labelRect);
            regions.clear();
            // Cleared first, so only the current label is tappable. labelModel is null on this
            // branch, so the region's type name is the label text.
            regions.add(new LabelRegion(rectF, labelModel, labelModel != null ? labelModel.getType().name() : text));
        }

        //计算得到了turnX，即拐点x坐标
        if (lineVisible) {
            path.reset();
            path.moveTo(labelX, startY);//标签起点
            // The horizontal segment to the bend is skipped when there is no bend (turnX 0) or the
            // face point is already level with startY.
            if (turnX != 0 && faceY != startY) {
                path.lineTo(turnX, startY);//从标签起点到拐点
            }
            path.lineTo(faceX, faceY);//从拐点到面部的点
            linePaint.setColor(Color.parseColor("#E9598F"));
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(DensityUtil.dp2px(BaseApplication.getInstance(), 1.5f));
            // Dashes are 4px on and 4px off, stroked 1.5dp wide.
            PathEffect pathEffect = new DashPathEffect(new float[]{4, 4}, 0);
            linePaint.setPathEffect(pathEffect);
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * Draws the position text level with startY and, 12dp below it, a 25dp-high pill holding the
     * description. The pill is centred under the position text and is 30dp wider than the
     * description. T_ZONE on the left side and U_ZONE on the right side get no pill; their
     * description is drawn plain and raised.
     */
    private void drawLabelModel(Canvas canvas) {
        //扩大画布, 以展示放大效果
        Rect rect = canvas.getClipBounds();
        rect.inset(-dp(60), -dp(60));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipRect(rect);
        } else {
            canvas.clipRect(rect, Region.Op.REPLACE);
        }

        textPaint.setColor(Color.parseColor("#343434"));
        textPaint.setTextSize(DisplayUtils.spToPx(context, 13));

        Paint.FontMetrics baseLine = textPaint.getFontMetrics();

        if (faceX > labelX) { //标签在面部点左侧
            // The position text ends 10dp left of labelX. Example: labelX 500, dp(10) 30, position
            // width 120 gives positionLeft 350. With description width 90 and dp(15) 45, the pill
            // spans 350 + 60 - 45 - 45 = 320 to 500.
            float positionLeft = labelX - dp(10) - measureAt(15, labelModel.getPosition().trim());
            // Font metrics centre the text vertically on the line at startY.
            float positionTop = startY + (-baseLine.top + baseLine.bottom) / 2 - baseLine.descent;

            float labelLeft = positionLeft + measureAt(15, labelModel.getPosition().trim()) / 2 - measureAt(14, labelModel.getDesc().trim()) / 2 - dp(15);
            float labelRight = positionLeft + measureAt(15, labelModel.getPosition().trim()) / 2 + measureAt(14, labelModel.getDesc().trim()) / 2 + dp(15);
            float labelTop = startY + dp(12);
            float labelBottom = labelTop + dp(25);
            float labelDescLeft = positionLeft;
            float labelDescTop = labelBottom - (labelBottom - labelTop) / 2 + (-baseLine.top + baseLine.bottom) / 2 - baseLine.descent;

            textPaint.setTextSize(DisplayUtils.spToPx(context, 15));
            canvas.drawText(labelModel.getPosition().trim(), positionLeft, positionTop, textPaint);
            if (!labelModel.getType().equals(PointType.T_ZONE)) {
                RectF rectF = new RectF(labelLeft, labelTop, labelRight, labelBottom);

                // Pill colour comes from the label's level and level range count.
                textPaint.setColor(AnalyticalDetailGradeViewV4.getColor(labelModel.getLevel(), labelModel.getLevelRangeCount()));

                if (typeV4) {
                    canvas.drawRoundRect(rectF, dp(1), dp(1), textPaint);
                } else {
                    canvas.drawRoundRect(rectF, dp(25), dp(25), textPaint);
                }

            }
            if (!labelModel.getType().equals(PointType.T_ZONE)) {
                // Centres the description in the pill: the pill's midpoint minus half the
                // description width.
                labelDescLeft = labelRight - ((labelRight - labelLeft) / 2 + measureAt(14, labelModel.getDesc().trim()) / 2);
                textPaint.setColor(Color.parseColor("#ffffff"));
            } else if (typeV4) {
                labelDescTop = labelDescTop - dp(3);
                textPaint.setColor(Color.parseColor("#E24585"));
            } else {
                labelDescTop = labelDescTop - dp(9);
                textPaint.setColor(Color.parseColor("#666666"));
            }
            textPaint.setTextSize(DisplayUtils.spToPx(context, 14));
            canvas.drawText(labelModel.getDesc().trim(), labelDescLeft, labelDescTop, textPaint);
        } else { //标签在面部点右侧
            // On the right side the position text starts 10dp right of labelX; the rest mirrors
            // the left-side layout.
            float positionLeft = labelX + dp(10);
            float positionTop = startY + (-baseLine.top + baseLine.bottom) / 2 - baseLine.descent;

            float labelLeft = positionLeft + measureAt(15, labelModel.getPosition().trim()) / 2 - measureAt(14, labelModel.getDesc().trim()) / 2 - dp(15);
            float labelRight = positionLeft + measureAt(15, labelModel.getPosition().trim()) / 2 + measureAt(14, labelModel.getDesc().trim()) / 2 + dp(15);
            float labelTop = startY + dp(12);
            float labelBottom = labelTop + dp(25);
            float labelDescLeft = positionLeft;
            float labelDescTop = labelBottom - (labelBottom - labelTop) / 2 + (-baseLine.top + baseLine.bottom) / 2 - baseLine.descent;

            textPaint.setTextSize(DisplayUtils.spToPx(context, 15));
            canvas.drawText(labelModel.getPosition().trim(), positionLeft, positionTop, textPaint);
            if (!labelModel.getType().equals(PointType.U_ZONE)) {
                RectF rectF = new RectF(labelLeft, labelTop, labelRight, labelBottom);

                textPaint.setColor(AnalyticalDetailGradeViewV4.getColor(labelModel.getLevel(), labelModel.getLevelRangeCount()));

                if (typeV4) {
                    canvas.drawRoundRect(rectF, dp(1), dp(1), textPaint);
                } else {
                    canvas.drawRoundRect(rectF, dp(25), dp(25), textPaint);
                }

            }
            if (!labelModel.getType().equals(PointType.U_ZONE)) {
                labelDescLeft = labelRight - ((labelRight - labelLeft) / 2 + measureAt(14, labelModel.getDesc().trim()) / 2);
                textPaint.setColor(Color.parseColor("#ffffff"));
            } else if (typeV4) {
                labelDescTop = labelDescTop - dp(3);
                textPaint.setColor(Color.parseColor("#E24585"));
            } else {
                labelDescTop = labelDescTop - dp(9);
                textPaint.setColor(Color.parseColor("#666666"));
            }
            textPaint.setTextSize(DisplayUtils.spToPx(context, 14));
            canvas.drawText(labelModel.getDesc().trim(), labelDescLeft, labelDescTop, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On DOWN, the first region containing the touch is captured and true is returned so the
        // following events arrive here; a miss falls through to super. UP fires the listener only
        // for a captured region within 500 ms; CANCEL drops the capture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                float x = event.getX();
                float y = event.getY();
                for (LabelRegion region : regions) {
                    if (region.bounds.contains(x, y)) {
                        selectedRegion = region;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (selectedRegion != null) {
                    if ((System.currentTimeMillis() - pressTime) < 500 && labelClickListener != null) {
                        labelClickListener.onLabelClick(selectedRegion.typeName);
                    }
                    selectedRegion = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                selectedRegion = null;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setTypeV4(boolean typeV4) {
        this.typeV4 = typeV4;
    }

    public void setDrawZone(boolean drawZone) {
        this.drawZone = drawZone;
    }

    public void setOnLabelClickListener(OnLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    private void startScaleAnimation() {
        // Overshoot pop: the scale goes linearly 0 to 1.08 to 0.96 to 1 over ANIMATION_DURATION.
        // Each frame marks the label visible, stores the scale and repaints.
        ValueAnimator scaleAnimation = ValueAnimator.ofFloat(0, 1.08f, 0.96f, 1);
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                DashedLineView.this.setLabelVisible(true);
                DashedLineView.this.setLabelScale(value);
                DashedLineView.this.postInvalidate();
            }
        });
        scaleAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        scaleAnimation.start();
    }

    private void setLabelVisible(boolean isVisible) {
        labelVisible = isVisible;
    }

    private void setLabelScale(float scale) {
        this.scale = scale;
    }

    //标签的点击区域
    private static class LabelRegion {
        RectF bounds;
        AnalysisReportLabelModel labelModel;
        String typeName;

        LabelRegion(RectF bounds, AnalysisReportLabelModel labelModel, String typeName) {
            this.bounds = bounds;
            this.labelModel = labelModel;
            this.typeName = typeName;
        }
    }
}
