/*
 * Draws a face image inside a container and overlays DashedLineView children that mark report
 * labels around it, either all at once or staggered in time. initPoints recomputes the label
 * anchor positions from the view width on every size change. animateLabelLines reads those anchors
 * from delayed tasks queued on taskScheduler. release cancels those tasks and drops the anchors,
 * and the initialized flag makes any task that still fires return early. The class also builds
 * Fresco requests and controllers to load a plain or low-to-high resolution image into a
 * SimpleDraweeView, and it publishes the container's screen position to LocationHolder.
 */
package com.torderio.het.widget;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.torderio.het.model.AnalysisReportLabelModel;
import com.torderio.het.model.PointModel;
import com.torderio.het.model.PointType;
import com.torderio.het.utils.DisplayUtils;
import com.torderio.het.utils.SafeHandler;
import com.torderio.xiaofu.AppResources;

import app.account.CountryConfig;
import com.facebook.drawee.interfaces.DraweeController;
import com.torderio.het.screen.LocationHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportHeadView extends BaseView {
    private ImageView headerImage;
    private RelativeLayout container;
    /**
     * Holds twelve anchors, each with X in pixels and Y in dp. animateLabelLines takes anchor i
     * for label i, so even indices sit in the left column and odd indices in the right.
     */
    private List<PointModel> pointList;
    /**
     * Rebuilt together with pointList. The start X values are fixed pixels, while most end X
     * values follow half the view width.
     */
    private HashMap<PointType, PointModel> pointMap;
    private int viewWidth;
    /**
     * Given in dp. It is converted and subtracted from half the screen width to get horiCenter for
     * the label lines.
     */
    private int leftMargin = 0;
    /**
     * Passed to each DashedLineView when it is created, as typeV4 is, so changing either later
     * only affects lines added afterwards.
     */
    private boolean drawZone = false;
    /**
     * Holds the staggered label tasks, and release removes every callback still queued on it.
     */
    private SafeHandler taskScheduler = new SafeHandler();
    private OnLabelClickListener labelClickListener;
    /**
     * True from the first initPoints until release. Each delayed label task checks it before
     * reading pointList, which release sets to null.
     */
    private boolean initialized;
    private boolean typeV4 = false;
    int offset = 0;

    public interface OnLabelClickListener {
        void onLabelClick(String label);
    }

    public ReportHeadView(Context context) {
        super(context);
        // Lets children such as the label lines draw past this view's edges.
        setClipChildren(false);
    }

    public ReportHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public ReportHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    private int dpToPx(float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    // Anchor points for the animated score labels, alternating left and right side
    private void initPoints() {
        initialized = true;
        if (pointMap == null) {
            pointMap = new HashMap();
        }
        pointMap.clear();
        if (pointList == null) {
            pointList = new ArrayList();
        }
        pointList.clear();
        int marginX = dpToPx(50);
        CountryConfig.Config config = CountryConfig.Config;
        int offset = 125;
        if (config.isChina() || config.isTaiwan() || config.isHongKong()) {
            offset = 85;
        }
        // Example, assuming dpToPx gives 3 px per dp and viewWidth is 1080. Outside China, Taiwan
        // and Hong Kong the start is 540 - 375 - 150 = 15, and the else branch below moves the
        // columns to 54 and 690 - 93 = 597. With offset 85 the start is 540 - 255 - 150 = 135,
        // which shifts to 84, and the end stays at 690.
        int zoneStartX = viewWidth / 2 - dpToPx(offset) - marginX;

        StringBuilder sb = new StringBuilder();
        sb.append("ReportHeadView -> initPoint ->  : ");
        sb.append(zoneStartX);

        StringBuilder sb2 = new StringBuilder();
        sb2.append("marginX:");
        sb2.append(0);

        int zoneEndX = 0;
        if (marginX != 0) {
            zoneEndX = viewWidth / 2 + marginX;
        }


        if (config.isChina() || config.isTaiwan() || config.isHongKong()) {
            zoneStartX = zoneStartX - dpToPx(17);
        } else {
            zoneStartX = zoneStartX + dpToPx(13);
            zoneEndX = zoneEndX - dpToPx(31);
        }

        // Rows come in left/right pairs at Y 70, 110, 30, 150, -10 and 190 dp, with each X nudged
        // inward by a few dp. Only X is converted to pixels here.
        pointList.add(new PointModel(zoneStartX, 70));
        pointList.add(new PointModel(zoneEndX, 70));

        pointList.add(new PointModel(zoneStartX + dpToPx(4), 110));
        pointList.add(new PointModel(zoneEndX - dpToPx(3), 110));

        pointList.add(new PointModel(zoneStartX + dpToPx(6), 30));
        pointList.add(new PointModel(zoneEndX - dpToPx(0), 30));

        pointList.add(new PointModel(zoneStartX + dpToPx(10), 150));
        pointList.add(new PointModel(zoneEndX - dpToPx(15), 150));

        pointList.add(new PointModel(zoneStartX + dpToPx(29), -10));
        pointList.add(new PointModel(zoneEndX - dpToPx(26), -10));

        pointList.add(new PointModel(zoneStartX + dpToPx(16), 190));
        pointList.add(new PointModel(zoneEndX - dpToPx(26), 190));

        // LEFT_FACE and RIGHT_FACE get identical start and end points.
        pointMap.put(PointType.FORE_HEAD_start, new PointModel(200, 20));
        pointMap.put(PointType.FORE_HEAD_end, new PointModel(viewWidth / 2, 100));

        pointMap.put(PointType.LEFT_FACE_start, new PointModel(200, 200));
        pointMap.put(PointType.LEFT_FACE_end, new PointModel(viewWidth / 2 - dpToPx(25), 200));

        pointMap.put(PointType.RIGHT_FACE_start, new PointModel(200, 200));
        pointMap.put(PointType.RIGHT_FACE_end, new PointModel(viewWidth / 2 - dpToPx(25), 200));

        pointMap.put(PointType.NOSE_start, new PointModel(200, 80));
        pointMap.put(PointType.NOSE_end, new PointModel(viewWidth / 2, 150));

        pointMap.put(PointType.CHIN_start, new PointModel(viewWidth / 2, 350));
        pointMap.put(PointType.CHIN_end, new PointModel(viewWidth / 2, 250));
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The anchors depend on the width, so they are rebuilt on every size change. This is also
        // where initialized first becomes true.
        viewWidth = w;
        initPoints();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // resizeViews, clearLabels and both label methods use these children, so this must have
        // run before any of them is called.
        container = (RelativeLayout) findChild(AppResources.IdRes.head_container);
        headerImage = (ImageView) findChild(AppResources.IdRes.header_image);
        final int location[] = new int[2];
        // Posted to the container's queue so the screen position is read after the pending layout
        // pass rather than immediately.
        container.post(new Runnable() {
            @Override
            public void run() {
                container.getLocationOnScreen(location);
                // Written into the static LocationHolder.headLocation, so the most recently
                // created view's position is the one kept.
                LocationHolder.headLocation.x = location[0];
                LocationHolder.headLocation.y = location[1];
            }
        });
    }

    @Override
    public int getLayoutID() {
        return AppResources.LayoutRes.view_report_head;
    }

    public void resizeViews() {
        // Makes the face image 137 dp square and the container 207 dp tall. Both views must carry
        // RelativeLayout.LayoutParams, or the casts throw.
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        headerParams.width = dpToPx(137);
        headerParams.height = dpToPx(137);
        headerImage.setLayoutParams(headerParams);
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        containerParams.height = dpToPx(207);
        container.setLayoutParams(containerParams);
    }

    @Override
    public void refresh() {

    }

    public void release() {
        initialized = false;
        // Cancels the queued label tasks; clearing initialized also makes any task that still
        // fires return before it reads the nulled pointList. initPoints rebuilds both collections
        // on the next size change.
        taskScheduler.removeCallbacksAndMessages(null);
        if (pointMap != null) {
            pointMap.clear();
            pointMap = null;
        }
        if (pointList != null) {
            pointList.clear();
            pointList = null;
        }
    }

    public DraweeController buildController(ImageRequest request, @Nullable DraweeController oldController) {
        // Passing the view's current controller as the old one lets Fresco reuse it. Animations
        // start as soon as the image loads, and tap-to-retry is off.
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(request);
        builder.setTapToRetryEnabled(false);
        builder.setAutoPlayAnimations(true);
        builder.setOldController(oldController);
        return builder.build();
    }

    public ImageRequest buildRequest(Uri uri, SimpleDraweeView imageView) {
        // A resize is set only when both maximum bounds are positive; otherwise the request
        // carries no resize options.
        int w = imageView.getMaxWidth();
        int h = imageView.getMaxHeight();
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (w > 0 && h > 0) {
            requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(w, h));
        }
        requestBuilder.setProgressiveRenderingEnabled(true);
        return requestBuilder.build();
    }

    public DraweeController buildProgressiveController(ImageRequest request, ImageRequest bigRequest,
        @Nullable DraweeController oldController) {
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        // Fresco shows the low-resolution request until the full request is ready, then swaps in
        // the larger image.
        builder.setLowResImageRequest(request);
        builder.setImageRequest(bigRequest);
        builder.setTapToRetryEnabled(false);
        builder.setAutoPlayAnimations(true);
        builder.setOldController(oldController);
        return builder.build();
    }

    public void loadImage(final SimpleDraweeView imageView, Uri uri) {
        ImageRequest request = buildRequest(uri, imageView);
        DraweeController controller = buildController(request, imageView.getController());
        imageView.setController(controller);
    }

    public void loadProgressiveImage(final SimpleDraweeView imageView, Uri uri, Uri bigUri) {
        ImageRequest request = buildRequest(uri, imageView);
        // Both requests are bounded by the same view limits, so the larger source is downscaled to
        // fit as well.
        ImageRequest bigRequest = buildRequest(bigUri, imageView);
        DraweeController controller = buildProgressiveController(request, bigRequest, imageView.getController());
        imageView.setController(controller);
    }

    public void setDrawZone(boolean drawZone) {
        this.drawZone = drawZone;
    }

    public void setHeaderImage(int id) {
        if (headerImage != null) {
            headerImage.setImageResource(id);
        }
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setOnLabelClickListener(OnLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public void setTypeV4(boolean value) {
        this.typeV4 = value;
    }

    public void loadImageUrl(SimpleDraweeView imageView, String url) {
        loadImage(imageView, Uri.parse(url));
    }

    public void loadProgressiveImageUrl(SimpleDraweeView imageView, String url, String bigUrl) {
        loadProgressiveImage(imageView, Uri.parse(url), Uri.parse(bigUrl));
    }

    /**
     * Removes the label lines that addLabelLines or animateLabelLines added; the face image stays.
     */
    public void clearLabels() {
        // Walks from the last child down, so removing one child does not shift the indexes still
        // to be visited.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof DashedLineView) {
                container.removeViewAt(i);
            }
        }
    }

    public void addLabelLines(List<AnalysisReportLabelModel> scoresLabels) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Centered on the screen width, not this view's width. With widthPixels 1080, 3 px per dp
        // and leftMargin 10, horiCenter is 540 - 30 = 510.
        int horiCenter = (displayMetrics.widthPixels / 2) - dpToPx((float) leftMargin);
        for (int i = 0; i < scoresLabels.size(); i++) {
            AnalysisReportLabelModel report = scoresLabels.get(i);
            // A label whose problem list is null or empty gets no line at all.
            if (!(report.getProblems() == null || report.getProblems().size() == 0)) {
                DashedLineView lineView = new DashedLineView(context);
                lineView.setTypeV4(typeV4);
                lineView.setDrawZone(drawZone);
                lineView.setHoriCenter(horiCenter);
                PointType type = report.getType();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize((float) DisplayUtils.spToPx(context, 12));
                // Each region uses fixed coordinates: the first two are offsets from horiCenter at
                // a dp height, and the next two place the far end. The left and right face mirror
                // each other at 18 and 65 dp, and the nose's far X is measured from the screen's
                // right edge instead. A type not listed still gets an empty line view, and a null
                // type makes the switch throw.
                switch (type) {
                    case nose:
                        lineView.showTypeLabel(horiCenter, dpToPx(75), displayMetrics.widthPixels - dpToPx(130), dpToPx(15), 0, 0, report);
                        break;
                    case leftFace:
                        lineView.showTypeLabel(horiCenter - dpToPx(18), dpToPx(80), horiCenter - dpToPx(65), dpToPx(80), 0, 0, report);
                        break;
                    case rightFace:
                        lineView.showTypeLabel(horiCenter + dpToPx(18), dpToPx(80), horiCenter + dpToPx(65), dpToPx(80), 0, 0, report);
                        break;
                    case chin:
                        lineView.showTypeLabel(horiCenter, dpToPx(95), horiCenter + dpToPx(65), dpToPx(130), 0, 0, report);
                        break;
                    case foreHead:
                        lineView.showTypeLabel(horiCenter - dpToPx(15), dpToPx(45), horiCenter - dpToPx(65), dpToPx(15), 0, 0, report);
                        break;
                    case T_ZONE:
                        lineView.showTypeLabel(horiCenter - dpToPx(5), dpToPx(48), horiCenter - dpToPx(65), dpToPx(15), 0, 0, report);
                        break;
                    case U_ZONE:
                        lineView.showTypeLabel(horiCenter + dpToPx(5), dpToPx(96), horiCenter + dpToPx(65), dpToPx(130), 0, 0, report);
                        break;
                }
                container.addView(lineView);
            }
        }
    }

    public void animateLabelLines(final List<AnalysisReportLabelModel> scoresLabels) {
        // Uses the same center as addLabelLines, but here every label gets a line, even one
        // without problems, and drawZone is not passed on.
        int horiCenter = (context.getResources().getDisplayMetrics().widthPixels / 2) - dpToPx((float) leftMargin);

        for (int i = 0; i < scoresLabels.size(); i++) {
            final AnalysisReportLabelModel report = scoresLabels.get(i);

            final DashedLineView lineView = new DashedLineView(context);
            lineView.setTypeV4(typeV4);
            lineView.setHoriCenter(horiCenter);
            // Each click goes to whatever listener is set at the moment of the click; if none is
            // set, the click is dropped.
            lineView.setOnLabelClickListener(new DashedLineView.OnLabelClickListener() {
                @Override
                public void onLabelClick(String type) {
                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(type);
                        new StringBuilder().append("onLabelClick:").append(type);
                    }
                }
            });
            // The line is added now but stays empty until the delayed task below shows its score
            // label.
            container.addView(lineView);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize((float) DisplayUtils.spToPx(context, 12));

            final int duration = dpToPx(50);
            final int position = i;
            new StringBuilder().append("duration:").append(duration);
            // Labels appear one after another, 400 ms apart
            taskScheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!initialized) {
                        return;
                    }
                    // Label i uses anchor i, with X already in pixels and Y converted from dp.
                    // Label 0 appears at 400 ms and label 3 at 1600 ms. With only twelve anchors,
                    // a thirteenth label throws when its task runs.
                    if (position % 2 == 0) {
                        lineView.showScoreLabel(0, 0, 0, 0, pointList.get(position).getX(), dpToPx((float) pointList.get(position).getY()), report.getDesc(), report.getScore());
                    } else {
                        lineView.showScoreLabel(0, 0, 0, 0, pointList.get(position).getX(), dpToPx((float) pointList.get(position).getY()), report.getDesc(), report.getScore());
                    }
                    // Requests a redraw of this view; postInvalidate can be called from any
                    // thread.
                    postInvalidate();
                }
            }, (long) ((i * 400) + 400));
        }
    }
}
