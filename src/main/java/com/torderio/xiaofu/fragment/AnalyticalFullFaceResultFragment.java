/*
 * Builds the full-face skin analysis report from a RecordInitialBean passed in the fragment
 * arguments. onCreateView inflates the root layout, then initView clears the card container,
 * initHeader fills the thumbnail and deduction labels, and addChildView walks the bean's result
 * dimensions. Each dimension is dispatched by its type code to a builder that inflates a card,
 * binds its name, level, images and advice text, and appends it to the container. The index field
 * is shared by the dispatcher and the builders and marks only the first appended card. Advice text
 * taller than six lines is clamped behind a toggle whose fold state lives on the dimension bean,
 * and image taps open a full-screen picture activity at a chosen tab.
 */
package com.torderio.xiaofu.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.het.model.AnalysisReportLabelModel;
import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalResultPictureFullFaceActivity;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.RecordInitialBean;
import com.torderio.xiaofu.custom.TagDrawable;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.FullFaceDataUtil;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.glidetransfor.GlideTransform;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;
import com.torderio.xiaofu.view.AnalyticalResultSkinColorViewLA;
import com.torderio.xiaofu.view.HintDialog;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析结果-全脸结果详单
 */
public class AnalyticalFullFaceResultFragment extends BaseFragment {

    private static final String TAG = "AnalyticalResultDetailR";
    /**
     * Read from the arguments in onCreateView; every builder and showFullPic read from it, so it
     * must be set before any of them runs.
     */
    private RecordInitialBean recordInitialBean;
    /**
     * Container for the per-dimension cards; resolved and emptied by initView, then appended to by
     * each add*View builder.
     */
    private LinearLayout llAddView;
    /**
     * Root of the inflated layout, kept so the helper methods can look up header and oil/water
     * views after onCreateView returns.
     */
    private View view;

    public AnalyticalFullFaceResultFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, because onCreateView reads the bean from
     * the arguments under the "serialmodel" key and has no fallback when they are absent.
     */
    public static AnalyticalFullFaceResultFragment newInstance(RecordInitialBean bean) {
        AnalyticalFullFaceResultFragment fragment = new AnalyticalFullFaceResultFragment();
        Bundle args = new Bundle();
        args.putSerializable("serialmodel", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The call order matters: initView must run before addChildView because it resolves llAddView
     * and clears old cards, and addChildView appends to that container.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_analytical_result_detail, container, false);
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise this line throws.
        recordInitialBean = (RecordInitialBean) getArguments().getSerializable("serialmodel");
        initView();
        initHeader();
        addChildView();

        return view;
    }

    private void initHeader() {
        //Head
        List<AnalysisReportLabelModel> reportData = FullFaceDataUtil.Companion.convertDeductions(recordInitialBean.getDeductions());
        ((ReportHeadView) view.findViewById(R.id.report_head)).animateLabelLines(reportData);

        // The thumbnail URL comes from the original image URL with a suffix spliced in before the
        // extension.
        ImageView ivHeadImg = view.findViewById(R.id.iv_head_img);
        String imgUrl = recordInitialBean.getFullFaceBean().getOriginalImageUrl();
        // getFileExtension returns the extension without its dot, so the dot is added back for the
        // search below.
        String filename = FileUtils.getFileExtension(imgUrl);
        int index = imgUrl.lastIndexOf("." + filename);
        // Example: "dir/photo.jpg" gives extension "jpg" and index 9, so the URL becomes
        // "dir/photo_S_square_t_100_$_circle.jpg". With no extension, or when the extension is not
        // found, the URL is used unchanged.
        String fullpicUrl = filename.isEmpty() || index < 0 ? imgUrl : imgUrl.substring(0, index) + "_S_square_t_100_$_circle." + filename;
        GlideUtil.loadWithErrorPlaceholder(getContext(), ivHeadImg, fullpicUrl, R.drawable.ic_head_placeholder);

        // Tapping the header image opens the full-picture screen at tab 0, the same tab the acne
        // card opens.
        view.findViewById(R.id.fl_head_img).setOnClickListener(v -> {
            showFullPic(0);
        });
    }

    /**
     * Sets the header divider background and score text, then finds and empties the card container
     * so cards from an earlier view are not duplicated.
     */
    private void initView() {
        view.findViewById(R.id.view_divider).setBackground(new TagDrawable(getResources().getColor(R.color.header_tag_background)));
        ((TextView) view.findViewById(R.id.tv_fpi_result_value)).setText(recordInitialBean.getScore());

        llAddView = (LinearLayout) view.findViewById(R.id.ll_analytical_result_root_view);
        llAddView.removeAllViews();
    }

    /**
     * 添加ChildView
     */
    private void addChildView() {
        // Reset on each build because the field outlives the view: if onCreateView runs again for
        // the same fragment instance, the first card must still be marked.
        index = 0;
        // Results are rendered in the order the bean lists them, so that order decides which card
        // is first.
        for (AnalyticalResultDetailBean.DimensionBean bean :
                recordInitialBean.getResults()) {
            addViewIndexType(bean.getTypeCode(), bean);
        }
    }

    /**
     * Maps a dimension's type code to its card builder. Each of the nine card types passes whether
     * it is the first card built, then advances index. Unknown codes are ignored.
     */
    private void addViewIndexType(String typeCode, AnalyticalResultDetailBean.DimensionBean bean) {
        // Switching on a String throws NullPointerException when typeCode is null, so each
        // dimension must carry a type code.
        switch (typeCode) {
            case "11"://痘痘
                addAnceView(bean, index == 0);
                index++;
                break;
            case "14"://斑点
                addPigmentView(bean, index == 0);
                index++;
                break;
            case "19"://毛孔
                addMaokongView(bean, index == 0);
                index++;
                break;
            case "13"://细纹
                addWrinkleView(bean, index == 0);
                index++;
                break;
            case "18"://肤色
                addSkinTone(bean, index == 0);
                index++;
                break;
            case "17"://黑眼圈
                addDarkcircleView(bean, index == 0);
                index++;
                break;
            case "16"://眼袋
                addPouchView(bean, index == 0);
                index++;
                break;
            case "15"://皮肤敏感度
                addSensitiveView(bean, index == 0);
                index++;
                break;
            case "12":// 黑头
                addBlackHead(bean, index == 0);
                index++;
                break;
            // Oil and water do not append cards: they fill fixed views in the root layout and
            // leave index unchanged, so they never count as the first card.
            case "9":// 油分
                ((TextView) view.findViewById(R.id.tv_sebum)).setText(bean.getTypeName());
                ((TextView) view.findViewById(R.id.tv_sebum_tag)).setText(bean.getLevelName());
                ImageView sebumIv = (ImageView) view.findViewById(R.id.iv_sebum_result);
                GlideUtil.load(getActivity(), sebumIv, bean.getTypeImgUrl());
                break;
            case "10":// 水分
                ((TextView) view.findViewById(R.id.tv_water)).setText(bean.getTypeName());
                ((TextView) view.findViewById(R.id.tv_water_level)).setText(bean.getLevelName());
                ImageView waterIv = (ImageView) view.findViewById(R.id.iv_water_result);
                GlideUtil.load(getActivity(), waterIv, bean.getTypeImgUrl());
                break;
            default:
        }
    }

    /**
     * Builds the acne card: title and level tag, clamped advice text, the grade bar, face-part
     * labels, the result image and a help dialog. The image area opens full-picture tab 0.
     */
    private void addAnceView(AnalyticalResultDetailBean.DimensionBean bean, boolean isFirstView) {
        // Inflated without a parent, so the root's layout attributes are not applied; addView
        // later gives the card the container's default layout params.
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analytical_result_detail_aceview, null);

        TextView tvTitle = viewChild.findViewById(R.id.tv_title);
        tvTitle.setText(bean.getTypeName());
        final TextView tvAcneTag = viewChild.findViewById(R.id.tv_acne_tag);
        tvAcneTag.setText(bean.getLevelName());

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        View viewTDr = newTextDescriptionView(bean);
        llTextDescription.addView(viewTDr);

        // Only the first card built by addChildView shows this marker.
        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        final AnalyticalDetailGradeViewV3 agv = viewChild.findViewById(R.id.view_grade_acne);
        agv.setGrade(bean.getLevelRangeString(), bean.getLevel());
        // The grade view reports the color it picked for the level, and the level tag takes it as
        // a pill background so the tag matches the bar.
        agv.setColorCallBack(new AnalyticalDetailGradeViewV3.ColorCallBack() {
            @Override
            public void onColor(int color) {
                tvAcneTag.setBackground(getGradientDrawable(color));
            }
        });

        ((ReportHeadView) viewChild.findViewById(R.id.rhv_full_face)).setLeftMargin(15);

        // When the helper gives no face-part labels, the whole parts overlay is hidden instead of
        // showing an empty head view.
        List<AnalysisReportLabelModel> partsModels = FullFaceDataUtil.Companion.convertDimensionToFaceParts(bean, false);
        if (ListUtil.isEmpty(partsModels)) {
            viewChild.findViewById(R.id.fl_parts_mask).setVisibility(View.GONE);
        } else {
            ((ReportHeadView) viewChild.findViewById(R.id.rhv_full_face)).addLabelLines(partsModels);
        }

        viewChild.findViewById(R.id.ll_tag_image).setOnClickListener(v -> {
            showFullPic(0);
        });

        ImageView ivAcneResult = viewChild.findViewById(R.id.iv_acne_result);
        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(ivAcneResult);

        viewChild.findViewById(R.id.iv_help).setOnClickListener(
                v -> showDescDialog(bean.getTypeName(), bean.getTipName())
        );

        // Appending last means the card enters the container only once it is fully bound; cards
        // appear in the order of the results list.
        llAddView.addView(viewChild);
    }

    /**
     * Builds the advice text block and attaches a layout listener that clamps it to six lines once
     * its real height is known, since height is not measured until the first layout pass.
     */
    private View newTextDescriptionView(AnalyticalResultDetailBean.DimensionBean bean) {
        View viewTDr = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shrink_text_description, null);
        final TextView tvTextDescr = viewTDr.findViewById(R.id.tv_text_description);
        tvTextDescr.setText(bean.getAdviceInfo());
        // Starts each newly built view unfolded so the listener below is allowed to clamp it.
        bean.hasFolded = false;
        // If the text fits in six lines the condition below never holds, so the listener stays
        // registered and checks again on each layout pass.
        tvTextDescr.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Measured before any clamp, so this is the full text height; the click handler
                // captures it as the height to expand back to.
                final int height = tvTextDescr.getMeasuredHeight(); //全部高度
                final int lineHeight = tvTextDescr.getLineHeight(); // 一行高度
                // hasFolded lives on the bean, not the view. It is reset whenever a view is built,
                // so a view built again for the same bean is checked and clamped again.
                if (height > lineHeight * 6
                        && !bean.hasFolded
                ) {
                    // Set first so that later layout passes, including the one caused by the
                    // height change below, do not clamp again.
                    bean.hasFolded = true;
                    viewTDr.findViewById(R.id.fl_toggle).setVisibility(View.VISIBLE);
                    viewTDr.findViewById(R.id.fl_toggle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleText(height, lineHeight, viewTDr, bean);
                        }
                    });

                    // Example: with a line height of 40 px and a measured height of 300 px, 300 >
                    // 240, so the text is cut to 240 px and the toggle appears.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTextDescr.getLayoutParams();
                    layoutParams.height = lineHeight * 6;
                    tvTextDescr.setLayoutParams(layoutParams);
                    // Removed only after a clamp, so the fold setup runs once per view.
                    tvTextDescr.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // fold = true records that the text is now collapsed; toggleText reads and
                    // flips it.
                    bean.fold = true;
                }
            }
        });
        return viewTDr;
    }

    /**
     * Builds the wrinkle card: title, level tag, result image, grade bar, advice text and the five
     * per-region wrinkle icons. The image area opens full-picture tab 2.
     */
    private void addWrinkleView(AnalyticalResultDetailBean.DimensionBean bean, final boolean isFirstView) {
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analytical_result_detail_wrinkle, null);

        ((TextView) viewChild.findViewById(R.id.tv_wrinkle_title)).setText(bean.getTypeName());
        final TextView tvLineasTag = viewChild.findViewById(R.id.tv_lineas_tag);
        tvLineasTag.setText(bean.getLevelName());
        ImageView ivLinesResult = viewChild.findViewById(R.id.iv_wrinkle_result);
        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(ivLinesResult);

        final AnalyticalDetailGradeViewV3 agv = viewChild.findViewById(R.id.view_grade_lineas);
        agv.setGrade(bean.getLevelRangeString(), bean.getLevel());
        agv.setColorCallBack(new AnalyticalDetailGradeViewV3.ColorCallBack() {
            @Override
            public void onColor(int color) {
                tvLineasTag.setBackground(getGradientDrawable(color));
            }
        });

        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        llTextDescription.addView(newTextDescriptionView(bean));

        viewChild.findViewById(R.id.ll_tag_image).setOnClickListener(v -> {
            showFullPic(2);
        });
        // Does nothing unless the bean has exactly five count entries; see setWrinkleIcon.
        setWrinkleIcon(viewChild, bean.getCountResultInfos());
        viewChild.findViewById(R.id.iv_help).setOnClickListener(
                v -> showDescDialog(bean.getTypeName(), bean.getTipName())
        );


        llAddView.addView(viewChild);
    }

    /**
     * Fills five fixed slots by list position: eye, forehead, cheeks, mouth and neck, each with an
     * image, a result tag and a name label.
     */
    private void setWrinkleIcon(View lineasView, List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean> listInfo) {
        // The slot lists below are fixed at five entries, so any other count is skipped and avoids
        // indexing past them.
        if (listInfo.size() != 5) return;
        List<RoundedImageView> listIv = new ArrayList<>();
        List<TextView> listTv1 = new ArrayList<>();
        List<TextView> listTv2 = new ArrayList<>();
        listIv.add((RoundedImageView) lineasView.findViewById(R.id.iv_eye_wrinkle));
        listIv.add((RoundedImageView) lineasView.findViewById(R.id.iv_foreHead_wrinkle));
        listIv.add((RoundedImageView) lineasView.findViewById(R.id.iv_cheeks_wrinkle));
        listIv.add((RoundedImageView) lineasView.findViewById(R.id.iv_mouth_wrinkle));
        listIv.add((RoundedImageView) lineasView.findViewById(R.id.iv_neck_wrinkle));
        listTv1.add((TextView) lineasView.findViewById(R.id.iv_tag_Eye_wrinkle));
        listTv1.add((TextView) lineasView.findViewById(R.id.tv_tag_foreHead_wrinkle));
        listTv1.add((TextView) lineasView.findViewById(R.id.tv_tag_Cheeks_wrinkle));
        listTv1.add((TextView) lineasView.findViewById(R.id.tv_tag_Mouth_wrinkle));
        listTv1.add((TextView) lineasView.findViewById(R.id.tv_tag_neck_wrinkle));
        listTv2.add((TextView) lineasView.findViewById(R.id.tv_wrinkle_Eye_left));
        listTv2.add((TextView) lineasView.findViewById(R.id.tv_wrinkle_forehead_left));
        listTv2.add((TextView) lineasView.findViewById(R.id.tv_wrinkle_types_cheeks));
        listTv2.add((TextView) lineasView.findViewById(R.id.tv_wrinkle_mouth));
        listTv2.add((TextView) lineasView.findViewById(R.id.tv_wrinkle_types_neck));
        // Entry i of listInfo goes to slot i of all three lists, so the data must follow the same
        // region order.
        for (int index = 0; index < listInfo.size(); index++) {
            AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean bean = listInfo.get(index);
            listTv2.get(index).setText(bean.getName());
            // A result number above 1 loads the image plainly, shows the result tag with a
            // background from selectBgColor and highlights the name. Example: resultNum 3 shows
            // the tag on the level-3 background.
            if (bean.getResultNum() > 1) {
                Glide.with(getActivity()).load(bean.getUrl()).into(listIv.get(index));
                listTv1.get(index).setText(bean.getResultName());
                listTv1.get(index).setVisibility(View.VISIBLE);
                listTv1.get(index).setBackground(selectBgColor(bean.getResultNum()));
                listTv2.get(index).setTextColor(getResources().getColor(R.color.wrinkle_name_highlight));
            } else {
                // At result number 1 or below, the image is loaded through GlideTransform, the tag
                // is hidden and the name uses the normal color.
                Glide.with(getActivity()).load(bean.getUrl()).apply(RequestOptions.bitmapTransform(new GlideTransform())).into(listIv.get(index));
                listTv1.get(index).setVisibility(View.GONE);
                listTv2.get(index).setTextColor(getResources().getColor(R.color.wrinkle_name_normal));
            }
        }
    }

    /**
     * Builds the spot card in the same shape as the acne card, with face-part labels, grade bar,
     * advice text and result image; the image area opens full-picture tab 1.
     */
    private void addPigmentView(AnalyticalResultDetailBean.DimensionBean bean, final boolean isFirstView) {
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analytical_result_detail_pigment, null);
        final TextView tvPigmentTag = viewChild.findViewById(R.id.tv_pigment_tag);
        final AnalyticalDetailGradeViewV3 agv = viewChild.findViewById(R.id.view_grade_pigment);
        agv.setGrade(bean.getLevelRangeString(), bean.getLevel());
        agv.setColorCallBack(new AnalyticalDetailGradeViewV3.ColorCallBack() {
            @Override
            public void onColor(int color) {
                tvPigmentTag.setBackground(getGradientDrawable(color));
            }
        });

        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        ((ReportHeadView) viewChild.findViewById(R.id.rhv_parts_mask)).setLeftMargin(15);
        // As on the acne card, an empty label list hides the parts overlay.
        List<AnalysisReportLabelModel> reportModel = FullFaceDataUtil.Companion.convertDimensionToFaceParts(bean, false);
        if (ListUtil.isEmpty(reportModel)) {
            viewChild.findViewById(R.id.fl_parts_mask).setVisibility(View.GONE);
        } else {
            ((ReportHeadView) viewChild.findViewById(R.id.rhv_parts_mask)).addLabelLines(reportModel);
        }

        ((TextView) viewChild.findViewById(R.id.tv_pigment_title)).setText(bean.getTypeName());
        ((TextView) viewChild.findViewById(R.id.tv_pigment_tag)).setText(bean.getLevelName());

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        llTextDescription.addView(newTextDescriptionView(bean));
        viewChild.findViewById(R.id.ll_tag_image).setOnClickListener(v -> {
            showFullPic(1);
        });
        ImageView ivPigmentResult = viewChild.findViewById(R.id.iv_pigment_result);
        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(ivPigmentResult);
        viewChild.findViewById(R.id.iv_help).setOnClickListener(
                v -> showDescDialog(bean.getTypeName(), bean.getTipName())
        );

        llAddView.addView(viewChild);
    }

    /**
     * Builds the blackhead card: title, level tag, advice text, result image, grade bar and, when
     * present, two extra result images with status text.
     */
    private void addBlackHead(AnalyticalResultDetailBean.DimensionBean bean, final boolean isFirstView) {
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analytical_result_blackhead, null);
        ((TextView) viewChild.findViewById(R.id.tv_blackhead_title)).setText(bean.getTypeName());
        final TextView tvBlackHeadTag = viewChild.findViewById(R.id.tv_black_head_tag);
        tvBlackHeadTag.setText(bean.getLevelName());
        ImageView ivBlackHeadResult = viewChild.findViewById(R.id.iv_blackhead_result);

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        llTextDescription.addView(newTextDescriptionView(bean));

        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(ivBlackHeadResult);

        final AnalyticalDetailGradeViewV3 agv = viewChild.findViewById(R.id.view_grade_blackHead);
        agv.setGrade(bean.getLevelRangeString(), bean.getLevel());
        agv.setColorCallBack(new AnalyticalDetailGradeViewV3.ColorCallBack() {
            @Override
            public void onColor(int color) {
                tvBlackHeadTag.setBackground(getGradientDrawable(color));
            }
        });

        // Needs at least two entries; entry 0 fills the first image and status pair and entry 1
        // the second, using each entry's result name. Extra entries are not shown.
        if (bean.getCountResultInfos() != null && bean.getCountResultInfos().size() > 1) {
            ImageView ivSatisfy = viewChild.findViewById(R.id.iv_uneven_result);
            TextView tvSatisfy = viewChild.findViewById(R.id.tv_uneven_status);
            Glide.with(getActivity()).load(bean.getCountResultInfos().get(0).getUrl()).into(ivSatisfy);
            tvSatisfy.setText(bean.getCountResultInfos().get(0).getResultName());
            ImageView ivOval = viewChild.findViewById(R.id.iv_oval_result);
            TextView tvOval = viewChild.findViewById(R.id.tv_oval_status);
            Glide.with(getActivity()).load(bean.getCountResultInfos().get(1).getUrl()).into(ivOval);
            tvOval.setText(bean.getCountResultInfos().get(1).getResultName());
        }

        viewChild.findViewById(R.id.iv_help).setOnClickListener(
                v -> showDescDialog(bean.getTypeName(), bean.getTipName())
        );

        llAddView.addView(viewChild);
    }

    /**
     * Builds the sensitivity card, which has no grade bar; the level tag color is chosen directly
     * from the level.
     */
    private void addSensitiveView(AnalyticalResultDetailBean.DimensionBean bean, final boolean isFirstView) {
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analystical_result_sensitive, null);

        ((TextView) viewChild.findViewById(R.id.tv_sensitive_title)).setText(bean.getTypeName());
        TextView tvSensitiveLevel = viewChild.findViewById(R.id.tv_sensitive_level);
        tvSensitiveLevel.setText(bean.getLevelName());
        ImageView ivSensitiveResult = viewChild.findViewById(R.id.iv_sensitive_result);

        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        // Level 1 takes color 4 of the five-color palette and every other level takes color 0, so
        // only two tag colors are possible here.
        if (bean.getLevel() == 1) {
            tvSensitiveLevel.setBackground(getGradientDrawable(AnalyticalDetailGradeViewV3.M_COLORS_5[4]));
        } else {
            tvSensitiveLevel.setBackground(getGradientDrawable(AnalyticalDetailGradeViewV3.M_COLORS_5[0]));
        }

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        llTextDescription.addView(newTextDescriptionView(bean));

        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(ivSensitiveResult);
        viewChild.findViewById(R.id.iv_help).setOnClickListener(
                v -> showDescDialog(bean.getTypeName(), bean.getTipName())
        );

        llAddView.addView(viewChild);
    }

    /**
     * Builds the eye-bag card with the same two-color level rule as the sensitivity card.
     */
    private void addPouchView(AnalyticalResultDetailBean.DimensionBean bean, final boolean isFirstView) {
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analystical_result_pouch, null);

        ((TextView) viewChild.findViewById(R.id.tv_pouch_title)).setText(bean.getTypeName());
        TextView tvBagLevel = viewChild.findViewById(R.id.tv_bag_level);
        tvBagLevel.setText(bean.getLevelName());
        ImageView ivBagResult = viewChild.findViewById(R.id.iv_bag_result);

        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        // Same rule as the sensitivity card: level 1 selects palette entry 4, any other level
        // entry 0.
        if (bean.getLevel() == 1) {
            tvBagLevel.setBackground(getGradientDrawable(AnalyticalDetailGradeViewV3.M_COLORS_5[4]));
        } else {
            tvBagLevel.setBackground(getGradientDrawable(AnalyticalDetailGradeViewV3.M_COLORS_5[0]));
        }

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        llTextDescription.addView(newTextDescriptionView(bean));
        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(ivBagResult);
        viewChild.findViewById(R.id.iv_help).setOnClickListener(
                v -> showDescDialog(bean.getTypeName(), bean.getTipName())
        );

        llAddView.addView(viewChild);
    }

    /**
     * Builds the dark-circle card: title, level tag colored from a three-color palette, advice
     * text, result image and left and right detail tags and images.
     */
    private void addDarkcircleView(AnalyticalResultDetailBean.DimensionBean bean, final boolean isFirstView) {
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analystical_result_dark_circle, null);
        TextView tvTitle = viewChild.findViewById(R.id.tv_dark_circle_title);
        tvTitle.setText(bean.getTypeName());
        TextView tvCircleLevel = viewChild.findViewById(R.id.tv_circle_level);
        tvCircleLevel.setText(bean.getLevelName());
        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        // The level is used directly as the index into M_COLORS_3, so it must lie within that
        // array's bounds or this line throws.
        int level = bean.getLevel();
        tvCircleLevel.setBackground(getGradientDrawable(AnalyticalDetailGradeViewV3.M_COLORS_3[level]));

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        llTextDescription.addView(newTextDescriptionView(bean));


        ImageView ivCircleResult = viewChild.findViewById(R.id.iv_circle_result);
        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(ivCircleResult);
        TextView tvLevelShadowLeft = viewChild.findViewById(R.id.tv_level_shadow_left);
        TextView tvLevelShadowRight = viewChild.findViewById(R.id.tv_level_shadow_right);

        // Exactly two entries fill the left and right tags with result names, each on a background
        // from selectDarkBgColor by its result number.
        if (bean.getCountResultInfos() != null && bean.getCountResultInfos().size() == 2) {
            tvLevelShadowLeft.setText(bean.getCountResultInfos().get(0).getResultName());
            tvLevelShadowRight.setText(bean.getCountResultInfos().get(1).getResultName());
            tvLevelShadowLeft.setBackground(selectDarkBgColor(bean.getCountResultInfos().get(0).getResultNum()));
            tvLevelShadowRight.setBackground(selectDarkBgColor(bean.getCountResultInfos().get(1).getResultNum()));
        }

        // At least two entries fill the two detail images; unlike the blackhead and pore cards,
        // the labels here show the face-part name and not the result name.
        if (bean.getCountResultInfos() != null && bean.getCountResultInfos().size() > 1) {
            ImageView ivSatisfy = viewChild.findViewById(R.id.iv_uneven_result);
            TextView tvSatisfy = viewChild.findViewById(R.id.tv_uneven_status);
            Glide.with(getActivity()).load(bean.getCountResultInfos().get(0).getUrl()).into(ivSatisfy);
            tvSatisfy.setText(bean.getCountResultInfos().get(0).getFacePartName());
            ImageView ivOval = viewChild.findViewById(R.id.iv_oval_result);
            TextView tvOval = viewChild.findViewById(R.id.tv_oval_status);
            Glide.with(getActivity()).load(bean.getCountResultInfos().get(1).getUrl()).into(ivOval);
            tvOval.setText(bean.getCountResultInfos().get(1).getFacePartName());
        }
        viewChild.findViewById(R.id.iv_help).setOnClickListener(
                v -> showDescDialog(bean.getTypeName(), bean.getTipName())
        );

        llAddView.addView(viewChild);
    }

    /**
     * Builds the skin-tone card, which uses a color-scale view in place of the grade bar.
     */
    private void addSkinTone(AnalyticalResultDetailBean.DimensionBean bean, final boolean isFirstView) {
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analystical_result_skintone, null);
        ((TextView) viewChild.findViewById(R.id.tv_skin_title)).setText(bean.getTypeName());
        TextView tvSkinTag = viewChild.findViewById(R.id.tv_skin_tag);
        tvSkinTag.setText(bean.getLevelName());
        ImageView iv_result = viewChild.findViewById(R.id.iv_result);

        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(iv_result);
        // On this card the help dialog is opened from sv_view, not from an iv_help icon.
        viewChild.findViewById(R.id.sv_view).setOnClickListener(v -> {
            showDescDialog(bean.getTypeName(), bean.getTipName());
        });

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        llTextDescription.addView(newTextDescriptionView(bean));

        // Takes the level range and level through setLevel and reports its chosen color through
        // the same callback type as the grade bar, coloring the tag.
        final AnalyticalResultSkinColorViewLA agv = viewChild.findViewById(R.id.view_grade_skin);
        agv.setLevel(bean.getLevelRangeString(), bean.getLevel());
        agv.setColorCallBack(new AnalyticalDetailGradeViewV3.ColorCallBack() {
            @Override
            public void onColor(int color) {
                tvSkinTag.setBackground(getGradientDrawable(color));
            }
        });

        llAddView.addView(viewChild);
    }

    /**
     * Builds the pore card: title, level tag, grade bar, advice text, result image and, with two
     * or more entries, two detail images labeled by result name.
     */
    private void addMaokongView(AnalyticalResultDetailBean.DimensionBean bean, final boolean isFirstView) {
        final View viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.facts_analystical_result_maokong, null);
        ((TextView) viewChild.findViewById(R.id.tv_maokong_title)).setText(bean.getTypeName());
        final TextView tvPigmentTag = viewChild.findViewById(R.id.tv_pigment_tag);
        tvPigmentTag.setText(bean.getLevelName());

        if (isFirstView) viewChild.findViewById(R.id.tv_first).setVisibility(View.VISIBLE);

        final AnalyticalDetailGradeViewV3 agv = viewChild.findViewById(R.id.view_grade_maokong);
        agv.setGrade(bean.getLevelRangeString(), bean.getLevel());
        agv.setColorCallBack(new AnalyticalDetailGradeViewV3.ColorCallBack() {
            @Override
            public void onColor(int color) {
                tvPigmentTag.setBackground(getGradientDrawable(color));
            }
        });

        LinearLayout llTextDescription = viewChild.findViewById(R.id.ll_text_description);
        llTextDescription.addView(newTextDescriptionView(bean));

        ImageView iv_result = viewChild.findViewById(R.id.iv_maokong_result);
        Glide.with(getActivity()).load(bean.getTypeImgUrl()).into(iv_result);

        if (bean.getCountResultInfos() != null && bean.getCountResultInfos().size() > 1) {
            ImageView ivSatisfy = viewChild.findViewById(R.id.iv_uneven_result);
            TextView tvSatisfy = viewChild.findViewById(R.id.tv_uneven_status);
            Glide.with(getActivity()).load(bean.getCountResultInfos().get(0).getUrl()).into(ivSatisfy);
            tvSatisfy.setText(bean.getCountResultInfos().get(0).getResultName());
            ImageView ivOval = viewChild.findViewById(R.id.iv_oval_result);
            TextView tvOval = viewChild.findViewById(R.id.tv_oval_status);
            Glide.with(getActivity()).load(bean.getCountResultInfos().get(1).getUrl()).into(ivOval);
            tvOval.setText(bean.getCountResultInfos().get(1).getResultName());
        }

        viewChild.findViewById(R.id.iv_help).setOnClickListener(
                v -> showDescDialog(bean.getTypeName(), bean.getTipName())
        );

        llAddView.addView(viewChild);
    }

    /**
     * Background for the dark-circle side tags: result numbers 2 and 3 get their own drawables,
     * and 1 or any other value falls back to the default tag.
     */
    private Drawable selectDarkBgColor(int resultNum) {
        switch (resultNum) {
            case 1:
                return getResources().getDrawable(R.drawable.bg_tag_default);
            case 2:
                return getResources().getDrawable(R.drawable.bg_dark_tag_level_2);
            case 3:
                return getResources().getDrawable(R.drawable.bg_dark_tag_level_3);
            default:
                return getResources().getDrawable(R.drawable.bg_tag_default);
        }
    }

    /**
     * Background for the wrinkle region tags: result numbers 2, 3 and 4 get their own drawables,
     * and 1 or any other value uses the default. The wrinkle caller reaches this only for values
     * above 1.
     */
    private Drawable selectBgColor(int resultNum) {
        switch (resultNum) {
            case 1:
                return getResources().getDrawable(R.drawable.bg_tag_default);
            case 2:
                return getResources().getDrawable(R.drawable.bg_tag_level_2);
            case 3:
                return getResources().getDrawable(R.drawable.bg_tag_level_3);
            case 4:
                return getResources().getDrawable(R.drawable.bg_tag_level_4);
            default:
                return getResources().getDrawable(R.drawable.bg_tag_default);
        }
    }

    /**
     * Shows a dismissable hint dialog with the dimension name as title and its tip text as body;
     * tapping outside or the single confirm button closes it.
     */
    private void showDescDialog(String title, String descr) {
        HintDialog dialog = new HintDialog(getActivity());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setHintTitle(title);
        // The second argument is passed on to HintDialog along with the text; its use is decided
        // inside that class.
        dialog.setHintContent(descr, 13);
        dialog.setHintButtonSingleStyle2(R.string.hint_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Flips the advice block between full and six-line height. height is the full height measured
     * when the block was first folded, captured by the click handler.
     */
    private void toggleText(int height, int lineHeight, View viewTDr, AnalyticalResultDetailBean.DimensionBean bean) {
        final TextView tvTE = viewTDr.findViewById(R.id.tv_text_description);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTE.getLayoutParams();
        TextView toggle = viewTDr.findViewById(R.id.tv_toggle);
        // fold true means the block is collapsed now, so this branch expands it, shows the
        // collapse label with an up arrow and hides the fade shadow.
        if (bean.fold) {
            toggle.setText(R.string.text_collapse);
            Drawable img = getContext().getDrawable(R.drawable.ic_arrow_up);
            // setCompoundDrawables needs explicit bounds, unlike the variant with intrinsic
            // bounds, so the icon is sized to its minimum size first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            toggle.setCompoundDrawables(null, null, img, null);
            layoutParams.height = height;
            viewTDr.findViewById(R.id.iv_shadow).setVisibility(View.GONE);
        } else {
            toggle.setText(R.string.text_expand);
            Drawable img = getContext().getDrawable(R.drawable.ic_arrow_down);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            toggle.setCompoundDrawables(null, null, img, null);
            viewTDr.findViewById(R.id.iv_shadow).setVisibility(View.VISIBLE);
            // Collapses back to six lines, the same clamp the layout listener applied, and shows
            // the shadow again.
            layoutParams.height = lineHeight * 6;
        }
        // Applying the params and asking for layout makes the new height take effect right away.
        viewTDr.findViewById(R.id.tv_text_description).setLayoutParams(layoutParams);
        viewTDr.findViewById(R.id.tv_text_description).requestLayout();
        // Flipped last so the next tap takes the other branch.
        bean.fold = !bean.fold;
    }

    /**
     * Builds a solid tag background in the given color; the 99 px corner radius fully rounds the
     * ends of any tag up to about 198 px tall.
     */
    @NonNull
    private static GradientDrawable getGradientDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(99.0f);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Opens the full-picture activity with the record id, original image and layer URLs, plus the
     * tab to select: 0 from the header and acne card, 1 from the spot card, 2 from the wrinkle
     * card.
     */
    private void showFullPic(int selectIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("string_record_id", recordInitialBean.getId());
        bundle.putString("string_original_url", recordInitialBean.getFullFaceBean().getOriginalImageUrl());
        bundle.putString("string_acne_layer_url", recordInitialBean.getFullFaceBean().getAcneLayer());
        bundle.putString("string_pigmentation_layer_url", recordInitialBean.getFullFaceBean().getPigmentationLayer());
        bundle.putString("string_wrinkle_layer_url", recordInitialBean.getFullFaceBean().getWrinkleLayer());
        bundle.putString("string_crow_feet_layer_url", recordInitialBean.getFullFaceBean().getCrowfeetMaskPath());
        // The int is stored under a key that begins with "string_", so the reader must fetch it
        // with getInt under this exact key.
        bundle.putInt("string_select_index", selectIndex);
        // requireNonNull throws when the fragment is no longer attached to an activity.
        ActivityUtil.startActivity(Objects.requireNonNull(getActivity()), AnalyticalResultPictureFullFaceActivity.class, bundle);
    }

    /**
     * Counts the cards appended by addViewIndexType; each builder is passed index == 0 to decide
     * whether it shows the first-card marker.
     */
    int index = 0;


}
