/*
 * Shows one skin-analysis result record, passed in the launching Intent as a serialized
 * TransmitResultBean, and lets the user filter, share, comment on, survey and drill into it.
 * onCreate reads the record and calls initView, which wires the header, title bar, customer info
 * and a hosted result fragment, then posts the text report, dimension labels, video, score
 * description and article lookups to run after the first layout pass. Tabs built from the result
 * dimensions forward clicks to the fragment's scroll, and the filter popup hides dimensions, posts
 * the choice and updates tabs and fragment together. Share actions from the popup or an EventBus
 * event both go through sharedCallBack, which builds a web path and either opens a WeChat poster
 * or shortens the link with transformShortUrl. Three maps keyed by type code or face region
 * collect photos and per-region levels before the picture screen opens, and the video position is
 * carried across pause, resume, saved state and full screen.
 */
package com.torderio.xiaofu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.het.widget.ReportHeadView;
import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalDistinguishPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.AnalyticalResultPicBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.DeductionsBean;
import com.torderio.xiaofu.bean.DimensionStatusBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.bean.TransmitResultBean;
import com.torderio.xiaofu.bean.resources.BannerJsonBean;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.fragment.AnalyticalFullFaceResultCnAndApFragment;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AgeUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.ConfigPrefs;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.DialogUtils;
import com.torderio.xiaofu.util.FullFaceDataUtil;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShareUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StringScrambler;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.dialog.ResultScoreDescDialog;
import com.torderio.xiaofu.view.dialog.ResultSkinTipsDialog;
import com.torderio.xiaofu.view.popupWindow.DimissionPopuWindow;
import com.torderio.xiaofu.view.popupWindow.ResultSharePopupWindow;
import com.torderio.xiaofu.view.share.AnalyticalResultShareDialogV003;

import app.account.CountryConfig;
import app.account.EnvironmentConfig;
import app.account.HttpConfig;
import app.account.LocaleProvider;
import app.analytics.CustomerAnalysisEventBuilder;
import app.analytics.CustomerSearchEvent;
import app.analytics.NetworkChangeEvent;
import app.analytics.PhoneAuthEvent;
import app.analytics.ScoreDisplayEvent;
import app.constants.ListCacheKeys;
import storage.PreferenceStore;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for three callers: the dimension filter popup reports hidden type codes to
 * selectData, the share popup reports an action key to selectStrWindow, and the hosted fragment
 * reports a tapped dimension to clickMoreInfo. Two EventBus handlers on the main thread bind a
 * customer or forward share actions, so popup and event input meet in sharedCallBack.
 */
public class AnalyticalResultV003ActivityCnAndAp extends BaseActivity implements DimissionPopuWindow.CallbackData, ResultSharePopupWindow.CallbackData, AnalyticalFullFaceResultCnAndApFragment.ClickMoreInfo {

    private final String TAG = getClass().getSimpleName();

    TextView tvDate, tvAge;
    ImageView ivSex;
    /**
     * Result record read from the "serialmodel" Intent extra in onCreate before initView runs;
     * almost every method dereferences it, so it must be assigned first. Its memo must be non-null
     * because several methods call equals on it, and the activity changes the record in place
     * (showConfig, customer bean).
     */
    TransmitResultBean transmitResultBean;

    /**
     * Set to true by setUserInfo when the record belongs to someone else; setViewPager hands it to
     * the fragment, so setUserInfo has to run first, which initView arranges.
     */
    private boolean notMine = false;
    private TabLayout tbAnalyticalResult;
    private TextView tvScreen, tvShareRoute;
    private RelativeLayout rlTopBar;
    private AppBarLayout appBarLayout;
    /**
     * Created with the activity and used only to delay the fragment scroll by 200 ms after a tab
     * click.
     */
    private Handler handler = new Handler();
    /**
     * Built on the first filter tap and reused afterwards; popuScreen refreshes its data and
     * callback on each show.
     */
    private DimissionPopuWindow dimissionPopuWindow;
    private TextView tvCruxInfo, tvCruxInformation, tvBeInformation, tvLookComment, tvSurveyHasRead, tvFollowDimenssion, tvBadDes1, tvBadDes2, tvBadDes3, tvBad1, tvBad2, tvBad3;
    private ImageView ivScoreDescription;
    /**
     * Most recent result-share dialog; sharedCallBack checks it so a second tap while it is
     * showing does not open another.
     */
    AnalyticalResultShareDialogV003 dialogShare;
    private ResultSharePopupWindow resultSharePopupWindow;

    /**
     * Forward-invite resource fetched by getInvitionForWard, which setUserInfo starts only when
     * CountryConfig reports an overseas build. It stays null until that request succeeds, and
     * while it is null the "invition_custom_forward" action returns without sharing.
     */
    public PagerResource pagerResource = null;
    TextView tv_score;

    private FlowLayout flGoodDimension;

    private VMOVideoPlayer videoPlayer;
    private View btnShowVideo, btnCloseVideo;
    private RelativeLayout rlTitleContent;

    /**
     * Playback position restored from saved state in onCreate, reset to 0 by initVideoPlayer,
     * replaced on return from full screen, and sought to by the player's onPrepared callback.
     */
    private long mCurrentPlayPosition = 0;
    /**
     * Player state captured by onPause; onResume skips resuming when it is 5, 6 or 7. It starts at
     * -1 so the first resume is not blocked.
     */
    private int currentState = -1;

    /**
     * Up to three level names picked by accessFrontData and shown as labels in the good-dimension
     * flow layout.
     */
    ArrayList<String> bestDimensionList = new ArrayList<>();
    /**
     * Up to three deductions picked by accessAfterData; its size decides how many bad rows
     * setBadData fills.
     */
    ArrayList<DeductionsBean> badDimensionList = new ArrayList<>();
    /**
     * These three view lists are filled together in addGoodDimenssionFl in row order, so index i
     * in each refers to the same row as badDimensionList.get(i).
     */
    ArrayList<TextView> tvBadTitleList = new ArrayList<>();
    ArrayList<TextView> tvBadDesList = new ArrayList<>();
    ArrayList<ImageView> ivBadDesList = new ArrayList<>();
    private AnalyticalFullFaceResultCnAndApFragment faceResultFragment;
    private LinearLayout llTextReport;
    private ImageView ivCommentArrow;
    private View llVideoPlayer;
    /**
     * Stays empty until getScoreDesc succeeds; the score-description dialog receives whatever this
     * holds at the moment the icon is tapped.
     */
    public String scoreDescriptionUrl = "";

    /**
     * Setup order matters: views are looked up first, setTitleBar finds the tab layout that later
     * tab code uses, setUserInfo decides notMine before setViewPager passes it to the fragment,
     * and initHeader fills the score and photo. Data-dependent parts and every network request are
     * posted to run after the app bar's layout pass. onRestoreInstanceState also calls this when
     * no fragment exists yet.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        appBarLayout = findViewById(R.id.app_bar_layout);
        tvCruxInformation = findViewById(R.id.tv_crux_information);
        tvLookComment = findViewById(R.id.tv_look_comment);
        tvShareRoute = findViewById(R.id.tv_share_route);
        tvSurveyHasRead = findViewById(R.id.tv_survey_has_read);
        tvFollowDimenssion = findViewById(R.id.tv_follow_dimenssion);
        tvBeInformation = findViewById(R.id.tv_be_information);
        tvBadDes1 = findViewById(R.id.tv_bad_des_1);
        tvBadDes2 = findViewById(R.id.tv_bad_des_2);
        tvBadDes3 = findViewById(R.id.tv_bad_des_3);
        tvCruxInfo = findViewById(R.id.tv_crux_info);
        flGoodDimension = findViewById(R.id.fl_good_dimension);
        videoPlayer = findViewById(R.id.video_face);
        btnShowVideo = findViewById(R.id.btn_show_video);
        llVideoPlayer = findViewById(R.id.ll_video_player);
        btnCloseVideo = findViewById(R.id.btn_close_video);
        // Returning true consumes every touch on the video overlay, so taps do not fall through to
        // the report beneath it.
        llVideoPlayer.setOnTouchListener((v, event) -> true);

        tvBad1 = findViewById(R.id.tv_bad_1);
        tvBad2 = findViewById(R.id.tv_bad_2);
        tvBad3 = findViewById(R.id.tv_bad_3);

        tv_score = findViewById(R.id.tv_score);

        rlTitleContent = findViewById(R.id.rl_title_content);
        ivScoreDescription = findViewById(R.id.iv_score_description);
        llTextReport = findViewById(R.id.ll_text_report);
        ivCommentArrow = findViewById(R.id.iv_comment_arrow);
        // Tapping the title collapses or expands the text report; the arrow turns to 180 degrees
        // while collapsed and back to 0 while shown.
        rlTitleContent.setOnClickListener(v -> {
            if (llTextReport.getVisibility() == View.VISIBLE) {
                llTextReport.setVisibility(View.GONE);
                ivCommentArrow.setRotation(180);
            } else {
                ivCommentArrow.setRotation(0);
                llTextReport.setVisibility(View.VISIBLE);
            }
        });

        ivScoreDescription.setOnClickListener(v -> new ResultScoreDescDialog(this, scoreDescriptionUrl).show());

        // The share-route link shows only when the record's isShareRoute flag is set.
        if (transmitResultBean.isShareRoute) {
            tvShareRoute.setVisibility(View.VISIBLE);
        } else {
            tvShareRoute.setVisibility(View.GONE);
        }

        tvShareRoute.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The workbench URL carries the localized title, followed by a literal "@", and the
            // record's useHisId; the JS-API web view opens it under the same title.
            String url =
                    HttpConfig.Companion.getNetworkConfig().getWorkBenchHome() + "workBenchSharePath?fullscreen=false&title="
                            + getResources().getString(R.string.workbench_share_path) + "@&useHisid=" + transmitResultBean.useHisId;
            bundle.putString("url", url);
            bundle.putString("title", getResources().getString(R.string.workbench_share_path));
            ActivityUtil.startActivity(AnalyticalResultV003ActivityCnAndAp.this, WebViewJsApiActivity.class, bundle);
        });

        // Posted on every initView call, including the one made from onRestoreInstanceState.
        new CustomerSearchEvent().withType(1).post();
        // For any source other than H5 the title is clicked once in code, which runs the toggle
        // above and flips the report away from its layout default; H5 records keep the layout's
        // initial state.
        if (!transmitResultBean.memo.equals("H5")) {
            rlTitleContent.performClick();
        }

        setTitleBar();

        setUserInfo();

        initHeader();

        setViewPager();

        // Posting to the app bar delays these steps until after its layout pass, after
        // setViewPager has queued the fragment. getSkinArticle runs with first set to true, so its
        // answer only tells the fragment whether more info exists; code "8" is used for APP
        // records and "9" for every other source.
        appBarLayout.post(() -> {
            initBaseData();
            DimensionInit();
            getVideo();
            getScoreDesc();

            if (transmitResultBean.memo.equals("APP")) {
                getSkinArticle("8", true, false);
            } else {
                getSkinArticle("9", true, false);
            }
        });
    }

    /**
     * Shows or hides each optional text block: referrers, focus dimensions and focus products each
     * hide their view when empty, the crux header hides when both referrers and focus dimensions
     * are empty, and the bad-model title hides only when all three are empty. Because this runs
     * after setUserInfo, its choice for tv_bad_model replaces the one made there.
     */
    private void initBaseData() {
        if (TextUtils.isEmpty(transmitResultBean.getReferrers())) {
            tvCruxInformation.setVisibility(View.GONE);
        } else {
            tvCruxInformation.setVisibility(View.VISIBLE);
            // The two tabs indent the referrer line, and the localized label comes before the
            // referrer text.
            tvCruxInformation.setText("\t\t" + getResources().getString(R.string.crux_information_referrer)
                    + transmitResultBean.getReferrers());
        }
        if (TextUtils.isEmpty(transmitResultBean.getFocusDimensions())) {
            tvFollowDimenssion.setVisibility(View.GONE);
        } else {
            tvFollowDimenssion.setVisibility(View.VISIBLE);
            tvFollowDimenssion.setText(getResources().getString(R.string.crux_information_focus_dimension)
                    + transmitResultBean.getFocusDimensions());
        }
        if (TextUtils.isEmpty(transmitResultBean.getReferrers()) && TextUtils.isEmpty(transmitResultBean.getFocusDimensions())) {
            tvCruxInfo.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(transmitResultBean.getFocusProducts())) {
            tvBeInformation.setVisibility(View.GONE);
            findViewById(R.id.tv_be_information_title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_be_information_title).setVisibility(View.VISIBLE);
            tvBeInformation.setVisibility(View.VISIBLE);
            tvBeInformation.setText(transmitResultBean.getFocusProducts());
        }
        if (TextUtils.isEmpty(transmitResultBean.getFocusDimensions())
                && TextUtils.isEmpty(transmitResultBean.getFocusProducts())
                && TextUtils.isEmpty(transmitResultBean.getReferrers())) {
            findViewById(R.id.tv_bad_model).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_bad_model).setVisibility(View.VISIBLE);
        }
        // The comment badge appears only while the evaluation is unread and a comment exists;
        // tapping it calls lookComment, which hides it again.
        if (!transmitResultBean.evaluationHasRead && transmitResultBean.comment != null) {
            tvLookComment.setVisibility(View.VISIBLE);
        } else {
            tvLookComment.setVisibility(View.GONE);
        }
        // A null survey flag hides the badge, as does "1"; any other value shows it, for example
        // "0".
        String surveyHasRead = transmitResultBean.surveyHasRead;
        if (surveyHasRead != null && !surveyHasRead.equals("1")) {
            tvSurveyHasRead.setVisibility(View.VISIBLE);
        } else {
            tvSurveyHasRead.setVisibility(View.GONE);
        }
        tvLookComment.setOnClickListener(v -> lookComment());
        tvSurveyHasRead.setOnClickListener(v -> lookSurvey());
        loadResultPicMap();
    }

    /**
     * Indexes the results by type code, a later entry with the same code replacing an earlier one,
     * then seeds keys 1 to 5 of resultPicMap with empty photo beans, the same five keys for both
     * data formats. setAnalyticalPhotoBeans and setResultPicDimension call get on these keys
     * directly, so this must run first. With null results dimensionMap stays empty and no
     * per-region levels are attached later.
     */
    private void loadResultPicMap() {
        List<AnalyticalResultDetailBean.DimensionBean> results = transmitResultBean.results;
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                AnalyticalResultDetailBean.DimensionBean dimensionBean = results.get(i);
                dimensionMap.put(dimensionBean.getTypeCode(), dimensionBean);
            }
        }
        if (transmitResultBean.isNewData) {
            resultPicMap.put(1, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
            resultPicMap.put(2, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
            resultPicMap.put(3, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
            resultPicMap.put(4, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
            resultPicMap.put(5, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
        } else {
            resultPicMap.put(1, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
            resultPicMap.put(2, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
            resultPicMap.put(3, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
            resultPicMap.put(4, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
            resultPicMap.put(5, new AnalyticalResultPicBean(new AnalyticalPhotoBean()));
        }
    }

    /**
     * Both list builders must finish before addGoodDimenssionFl renders the labels and calls
     * setBadData.
     */
    private void DimensionInit() {
        accessFrontData();
        accessAfterData();
        addGoodDimenssionFl(flGoodDimension);
    }

    /**
     * Walks the deductions in list order, skipping type codes "1" and "2", and appends until three
     * are held; the list is not cleared first. Example: codes 1, 11, 2, 13, 12, 14 yield 11, 13
     * and 12.
     */
    private void accessAfterData() {
        int dimensionSize = transmitResultBean.deductions.size();

        for (int i = 0; i < dimensionSize; i++) {
            if (transmitResultBean.deductions.get(i).getTypeCode().equals("2") || transmitResultBean.deductions.get(i).getTypeCode().equals("1")) {
                continue;
            }
            badDimensionList.add(transmitResultBean.deductions.get(i));
            if (badDimensionList.size() == 3) {
                break;
            }
        }
    }

    /**
     * Walks the results from last to first, skipping type codes "1" and "2", and keeps the first
     * three level names found, so labels come out in reverse list order. Example: codes 1, 3, 4,
     * 5, 11 yield the names for 11, 5 and 4. With fewer than three qualifying entries the list is
     * shorter.
     */
    private void accessFrontData() {
        bestDimensionList.clear();
        int dimensionSize = transmitResultBean.results.size();
        for (int i = dimensionSize - 1; i >= 0; i--) {
            if (transmitResultBean.results.get(i).getTypeCode().equals("2") || transmitResultBean.results.get(i).getTypeCode().equals("1")) {
                continue;
            }

            bestDimensionList.add(transmitResultBean.results.get(i).getLevelNameInfo());
            if (bestDimensionList.size() == 3) {
                break;
            }
        }
    }

    /**
     * Each label is inflated without a parent, so its XML root's layout attributes are not applied
     * and addView supplies the flow layout's default params.
     */
    private void addGoodDimenssionFl(FlowLayout flGoodDimension) {
        flGoodDimension.removeAllViews();
        for (String content : bestDimensionList) {
            View child = LayoutInflater.from(this).inflate(R.layout.activity_analytical_result_model_label, null);
            TextView tvModelDesc = child.findViewById(R.id.tv_model_desc);
            tvModelDesc.setText(content);
            flGoodDimension.addView(child);
        }

        // The three view lists are filled in row order 1, 2, 3 here, just before setBadData
        // indexes them.
        tvBadTitleList.add(tvBad1);
        tvBadTitleList.add(tvBad2);
        tvBadTitleList.add(tvBad3);

        tvBadDesList.add(tvBadDes1);
        tvBadDesList.add(tvBadDes2);
        tvBadDesList.add(tvBadDes3);

        ivBadDesList.add(findViewById(R.id.iv_guide_1));
        ivBadDesList.add(findViewById(R.id.iv_guide_2));
        ivBadDesList.add(findViewById(R.id.iv_guide_3));

        setBadData();
    }

    /**
     * The number of picked deductions decides the layout: three fill every row, two fill rows one
     * and two and hide the third row's title, text and guide icon, one fills row one and hides
     * rows two and three, and none hides the whole bad block. Summaries go through fromHtml, which
     * returns null for empty text, so the TextView shows nothing.
     */
    private void setBadData() {
        if (badDimensionList.size() == 3) {
            for (int i = 0; i < tvBadDesList.size(); i++) {
                // Each row is wrapped on its own, so a failure on one row is printed and the loop
                // goes on to the next.
                try {
                    tvBadTitleList.get(i).setText(badDimensionList.get(i).getLevelNameInfo());
                    tvBadDesList.get(i).setText(fromHtml(badDimensionList.get(i).getSummary()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (badDimensionList.size() == 2) {
            for (int i = 0; i < badDimensionList.size(); i++) {
                try {
                    tvBadTitleList.get(i).setText(badDimensionList.get(i).getLevelNameInfo());
                    tvBadDesList.get(i).setText(fromHtml(badDimensionList.get(i).getSummary()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvBadTitleList.get(2).setVisibility(View.GONE);
            tvBadDesList.get(2).setVisibility(View.GONE);
            ivBadDesList.get(2).setVisibility(View.GONE);
        } else if (badDimensionList.size() == 1) {
            tvBadTitleList.get(0).setText(badDimensionList.get(0).getLevelNameInfo());
            tvBadDesList.get(0).setText(fromHtml(badDimensionList.get(0).getSummary()));
            tvBadTitleList.get(1).setVisibility(View.GONE);
            tvBadDesList.get(1).setVisibility(View.GONE);
            ivBadDesList.get(1).setVisibility(View.GONE);
            tvBadTitleList.get(2).setVisibility(View.GONE);
            tvBadDesList.get(2).setVisibility(View.GONE);
            ivBadDesList.get(2).setVisibility(View.GONE);
        } else if (badDimensionList.size() == 0) {
            findViewById(R.id.ll_bad_model).setVisibility(View.GONE);
        }

        // Opens the tips dialog for the first picked deduction's type code only when the list is
        // non-empty, the "skin_tips" preference is false or unset, and the record is a new test.
        if (!ListUtil.isEmpty(badDimensionList) && !ConfigPrefs.getBooleanOrDefault("skin_tips", false) && transmitResultBean.isNewTest) {
            getSkinArticle(badDimensionList.get(0).getTypeCode(), false, false);
        }
    }

    /**
     * disableTypeCodes holds the codes to hide, the opposite of the show list used by
     * addTabChildView. Each kept type name gets a bold span over its full length.
     */
    private void setTabLayouItemShowOrHide(ArrayList<String> disableTypeCodes) {
        tbAnalyticalResult.removeAllTabs();
        for (int i = 0; i < transmitResultBean.results.size(); i++) {
            // The tabs are rebuilt from the results in list order, skipping hidden codes and type
            // codes "1" and "2".
            if (!disableTypeCodes.contains(transmitResultBean.results.get(i).getTypeCode())) {
                if (transmitResultBean.results.get(i).getTypeCode().equals("2") || transmitResultBean.results.get(i).getTypeCode().equals("1")) {
                    continue;
                }
                SpannableString spannableString;
                spannableString = new SpannableString(transmitResultBean.results.get(i).getTypeName());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, transmitResultBean.results.get(i).getTypeName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tbAnalyticalResult.addTab(tbAnalyticalResult.newTab().setText(spannableString));
            }
        }
        // removeAllTabs discarded the old tab views together with their listeners, so the new
        // views need click handling attached again.
        resetTabLayoutClick();
    }

    /**
     * The popup gets every result plus the record's current hidden list so it can mark what is
     * already hidden, and is shown at the bottom centre of the window holding the tapped view.
     */
    void popuScreen(View view) {
        if (dimissionPopuWindow == null) {
            dimissionPopuWindow = new DimissionPopuWindow(AnalyticalResultV003ActivityCnAndAp.this);
        }
        dimissionPopuWindow.setRcyData(transmitResultBean.results, transmitResultBean.getDimissList());
        dimissionPopuWindow.setCallbackData(AnalyticalResultV003ActivityCnAndAp.this);
        dimissionPopuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * selectStr lists the type codes the user chose to hide. The choice is stored on the record
     * and posted, then the tabs are rebuilt and the fragment updated; the screen changes even when
     * the post fails, which only shows a toast.
     */
    @Override
    public void selectData(ArrayList<String> selectStr) {
        String json = parseListToJson(selectStr);
        postShowConfig(json);

        setTabLayouItemShowOrHide(selectStr);

        if (faceResultFragment != null) {
            faceResultFragment.changeViewVisibleStatus(selectStr);
            faceResultFragment.removeLastViewLine();
        }
    }

    /**
     * Builds one status entry per result except type code "2", false for hidden codes and true for
     * the rest, and stores the Gson JSON on the record's showConfig before returning it. Code "1"
     * is included here although the tabs skip it. Example: results 1, 2, 3, 11 with selectStr [3]
     * give (1, true), (3, false), (11, true).
     */
    private String parseListToJson(ArrayList<String> selectStr) {
        ArrayList<DimensionStatusBean> listData = new ArrayList<>();
        for (int i = 0; i < transmitResultBean.results.size(); i++) {
            if (transmitResultBean.results.get(i).getTypeCode().equals("2")) {
                continue;
            }
            if (selectStr.contains(transmitResultBean.results.get(i).getTypeCode())) {
                DimensionStatusBean dimensionStatusBean = new DimensionStatusBean(transmitResultBean.results.get(i).getTypeCode(), false);
                listData.add(dimensionStatusBean);
            } else {
                DimensionStatusBean dimensionStatusBean = new DimensionStatusBean(transmitResultBean.results.get(i).getTypeCode(), true);
                listData.add(dimensionStatusBean);
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(listData);
        transmitResultBean.showConfig = json;
        return json;
    }

    /**
     * Sends the show config for this useHisId; success is ignored, an error shows its message as a
     * toast, and a logged-out response opens the login screen.
     */
    private void postShowConfig(String json) {
        HttpRequests.updateUseHis(json, transmitResultBean.useHisId, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                ActivityUtil.startLoginActivity(AnalyticalResultV003ActivityCnAndAp.this);
            }

            @Override
            public void onSuccess(BaseHttpBean data, int code, String message) {
            }
        });
    }

    /**
     * The share popup hands over an action key, which sharedCallBack resolves with this activity
     * as host.
     */
    @Override
    public void selectStrWindow(String selectType) {
        sharedCallBack(selectType, AnalyticalResultV003ActivityCnAndAp.this);
    }

    /**
     * Pushes cl_root below the status bar, wires the back, add-customer and share buttons, sets
     * the source label and the "No." subtitle, and finds the tab layout. Tabs are added in a post
     * on the top bar, so they exist only after its layout pass.
     */
    private void setTitleBar() {
        setBaseTitleBarLayoutTitle(R.string.analytical_result_name);
        View clRoot = findViewById(R.id.cl_root);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clRoot.getLayoutParams();
        params.topMargin = ScreenSizeUtils.getStatusBarHeight();
        clRoot.setLayoutParams(params);
        findViewById(R.id.iv_back).setOnClickListener((View v) -> onBackPressed());
        findViewById(R.id.tv_add_customer).setOnClickListener(v -> {
            Intent intent = new Intent(
                    AnalyticalResultV003ActivityCnAndAp.this,
                    CreateCustomerActivity.class
            );
            intent.putExtra("test_type", 200);
            // Opens customer creation with test_type 200 under request code 8192.
            startActivityForResult(intent, 8192);
        });
        findViewById(R.id.iv_share).setOnClickListener(v -> {
            if (resultSharePopupWindow == null) {
                resultSharePopupWindow = new ResultSharePopupWindow(AnalyticalResultV003ActivityCnAndAp.this);
            }
            // Relies on the fragment created in setViewPager. Each option is set from current
            // data: nursing program by the fragment's product selection, custom comment by whether
            // the comment is empty, survey card by whether surveyHasRead is null; the selection is
            // reset to item 0.
            resultSharePopupWindow.setShowOrHideNursingProgram(faceResultFragment.isSelectProduct());
            resultSharePopupWindow.setShowOrHideCustomComment(TextUtils.isEmpty(transmitResultBean.comment));
            resultSharePopupWindow.setShowOrHideSurveyCard(transmitResultBean.surveyHasRead == null);
            resultSharePopupWindow.setCallbackData(AnalyticalResultV003ActivityCnAndAp.this);
            resultSharePopupWindow.initSelectItem(0);
            resultSharePopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });

        setResultTitle();
        TextView tvSubtitle = findViewById(R.id.tv_subtitle);
        tvSubtitle.setText(String.format("No.%s", transmitResultBean.useHisNo));
        tbAnalyticalResult = findViewById(R.id.tl_tb);
        tvScreen = findViewById(R.id.tv_screen);
        rlTopBar = findViewById(R.id.rl_top_bar);
        // An empty click listener still makes the bar clickable, so taps on it are consumed
        // instead of reaching views behind it.
        rlTopBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tbAnalyticalResult.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Posting delays adding the tabs until the top bar has been laid out; addTabChildView then
        // attaches the tab click handling.
        rlTopBar.post(new Runnable() {
            @Override
            public void run() {
                addTabChildView();
            }
        });

        tvScreen.setOnClickListener(v -> popuScreen(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 清除保存的 Fragment 状态，使系统不再恢复 Fragment
        if (savedInstanceState != null) {
            // Removing this key before super.onCreate means the fragment placed in fl_fragment by
            // setViewPager is the only copy after a restore.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_analytical_result_v004_cn);
        // Restores the playback position saved by onSaveInstanceState.
        if (null != savedInstanceState) {
            mCurrentPlayPosition = savedInstanceState.getLong("CurrentPosition");
        }

        PageLogUtil.log(this, "F");

        // The record must be read before initView, which dereferences it throughout.
        transmitResultBean = (TransmitResultBean) getIntent().getSerializableExtra("serialmodel");
        initView(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the shared GSYVideoManager's current position, which onCreate reads back under the
        // same key.
        outState.putLong("CurrentPosition", com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getCurrentPosition());
    }

    /**
     * Maps the source memo to a label; an unrecognized memo gets the same standard label as "APP".
     */
    private void setResultTitle() {
        TextView tvAnalyticalResultFrom = findViewById(R.id.tv_analytical_result_from);
        if (transmitResultBean.memo.equals("APP")) {
            tvAnalyticalResultFrom.setText(getResources().getString(R.string.app_standard));
        } else if (transmitResultBean.memo.equals("H5")) {
            tvAnalyticalResultFrom.setText(getResources().getString(R.string.h5));
        } else if (transmitResultBean.memo.equals("APP_FACE")) {
            tvAnalyticalResultFrom.setText(getResources().getString(R.string.app_fisheye));
        } else {
            tvAnalyticalResultFrom.setText(getResources().getString(R.string.app_standard));
        }
    }

    /**
     * Returns the live map, which holds entries only after setAnalyticalAnPingPhotoBeans has run.
     */
    public HashMap<Integer, AnalyticalPhotoBean> getAnalyticalPhotoBeans() {
        return analyticalPhotoBeans;
    }

    /**
     * Builds five fresh region beans and fills them from the record's photos. Each name is
     * lower-cased and matched against forehead, leftface, rightface, nose and chin in that order,
     * the first match winning; "rgb" sets the standard URL, otherwise "pl" sets the polarized one,
     * and other names set only the region label. A later photo of the same kind overwrites an
     * earlier one. Example: "LeftFace_RGB.jpg" sets leftFace's standard URL.
     */
    public void setAnalyticalAnPingPhotoBeans() {
        AnalyticalPhotoBean forehead = new AnalyticalPhotoBean();
        AnalyticalPhotoBean leftFace = new AnalyticalPhotoBean();
        AnalyticalPhotoBean rightFace = new AnalyticalPhotoBean();
        AnalyticalPhotoBean nose = new AnalyticalPhotoBean();
        AnalyticalPhotoBean chin = new AnalyticalPhotoBean();
        for (int i = 0; i < transmitResultBean.skinPhotos.size(); i++) {
            AnalyticalDistinguishPhotoBean photoBean = transmitResultBean.skinPhotos.get(i);
            String photoName = photoBean.name.toLowerCase();
            if (photoName.contains("forehead")) {
                forehead.name = getString(R.string.capture_picture_forehead);
                if (photoName.contains("rgb")) {
                    forehead.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    forehead.photo_url_polarized = photoBean.photo_url;
                }
            } else if (photoName.contains("leftface")) {
                leftFace.name = getString(R.string.capture_picture_left_face);
                if (photoName.contains("rgb")) {
                    leftFace.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    leftFace.photo_url_polarized = photoBean.photo_url;
                }
            } else if (photoName.contains("rightface")) {
                rightFace.name = getString(R.string.capture_picture_right_face);
                if (photoName.contains("rgb")) {
                    rightFace.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    rightFace.photo_url_polarized = photoBean.photo_url;
                }
            } else if (photoName.contains("nose")) {
                nose.name = getString(R.string.capture_picture_nose);
                if (photoName.contains("rgb")) {
                    nose.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    nose.photo_url_polarized = photoBean.photo_url;
                }
            } else if (photoName.contains("chin")) {
                chin.name = getString(R.string.capture_picture_chin);
                if (photoName.contains("rgb")) {
                    chin.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    chin.photo_url_polarized = photoBean.photo_url;
                }
            }
        }
        // New data keys the regions 1 forehead, 2 left face, 3 right face, 4 nose, 5 chin; old
        // data keys them 1 forehead, 2 nose, 3 left face, 4 right face, 5 chin.
        if (transmitResultBean.isNewData) {
            analyticalPhotoBeans.put(1, forehead);
            analyticalPhotoBeans.put(2, leftFace);
            analyticalPhotoBeans.put(3, rightFace);
            analyticalPhotoBeans.put(4, nose);
            analyticalPhotoBeans.put(5, chin);
        } else {
            analyticalPhotoBeans.put(1, forehead);
            analyticalPhotoBeans.put(3, leftFace);
            analyticalPhotoBeans.put(4, rightFace);
            analyticalPhotoBeans.put(2, nose);
            analyticalPhotoBeans.put(5, chin);
        }
    }

    /**
     * Region number to picture bean, seeded with keys 1 to 5 by loadResultPicMap, filled by
     * setAnalyticalPhotoBeans and setResultPicDimension, and passed whole to the picture screen.
     */
    private HashMap<Integer, AnalyticalResultPicBean> resultPicMap = new HashMap<>();
    /**
     * Result dimension by type code, filled by loadResultPicMap and empty when the record has no
     * results.
     */
    private HashMap<String, AnalyticalResultDetailBean.DimensionBean> dimensionMap = new HashMap<>();
    /**
     * Separate region map filled only by setAnalyticalAnPingPhotoBeans and exposed through
     * getAnalyticalPhotoBeans.
     */
    private HashMap<Integer, AnalyticalPhotoBean> analyticalPhotoBeans = new HashMap<>();


    /**
     * notMine becomes true in two cases: CountryConfig reports Taiwan and the record has the
     * customer-relationship flag, or contactId is non-blank and differs from the logged-in
     * contact_id compared as text; the second also changes the label to the end_by string. Add
     * customer shows only for unbound records and share only for bound records that are not
     * notMine. A missing create time leaves the date blank, and overseas builds start the
     * forward-invite fetch here.
     */
    private void setUserInfo() {
        if (CountryConfig.Config.isTaiwan() && transmitResultBean.customerRelationshipFlag) {
            findViewById(R.id.tv_not_mine).setVisibility(View.VISIBLE);
            notMine = true;
        }
        if (!StringUtil.isBlank(transmitResultBean.contactId) && !transmitResultBean.contactId.equals(LoginUserInfoBean.get().contact_id + "")) {
            findViewById(R.id.tv_not_mine).setVisibility(View.VISIBLE);
            ((AppCompatTextView) findViewById(R.id.tv_not_mine)).setText(R.string.end_by);
            notMine = true;
        }
        tvDate = findViewById(R.id.tv_date);

        if (transmitResultBean.createTime != null) {
            tvDate.setText(DatePickerUtils.formatTimeWithFormat(transmitResultBean.createTime, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())));
        }
        ivSex = findViewById(R.id.iv_sex);
        tvAge = findViewById(R.id.tv_age);

        if (!transmitResultBean.isBindCustomer) {
            findViewById(R.id.tv_add_customer).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_share).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_add_customer).setVisibility(View.GONE);
        }

        // Sex 1 shows the male icon; every other value, 0 included, shows the female icon.
        if (transmitResultBean.getTesterSex() == 1) {
            ivSex.setImageResource(R.drawable.ic_male_1);
        } else {
            ivSex.setImageResource(R.drawable.ic_female_1);
        }

        try {
            // The age string is a format filled with the computed age as text; any failure is
            // printed and leaves the age view as laid out.
            tvAge.setText(String.format(getResources().getString(R.string.age), AgeUtil.getAge(transmitResultBean.getBirthData()) + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // notMine hides add customer, share and the bad-model title whatever the binding state.
        if (notMine) {
            findViewById(R.id.tv_add_customer).setVisibility(View.GONE);
            findViewById(R.id.iv_share).setVisibility(View.GONE);
            findViewById(R.id.tv_bad_model).setVisibility(View.GONE);
        } else {
            if (!transmitResultBean.isBindCustomer) {
                findViewById(R.id.iv_share).setVisibility(View.GONE);
            } else {
                findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
            }
        }

        if (CountryConfig.Config.isOverseas()) {
            getInvitionForWard();
        }
    }

    /**
     * Creates the result fragment from the record, registers this activity for its more-info taps,
     * passes notMine and adds it to fl_fragment. commitAllowingStateLoss lets the commit go
     * through even after state has been saved, at the cost that it can be lost on restore.
     */
    private void setViewPager() {
        PageLogUtil.log(this, "S");
        faceResultFragment = AnalyticalFullFaceResultCnAndApFragment.newInstance(transmitResultBean);
        faceResultFragment.setClickMoreInfo(this);
        faceResultFragment.setNotMine(this.notMine);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment, faceResultFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Replaces each tab view's click listener with one that collapses the app bar with animation
     * and, 200 ms later, asks the fragment to scroll to that tab. The position is read when the
     * delay ends and counts only the tabs shown, which skip hidden codes and codes "1" and "2".
     * Returns at once when there is no tab layout or no tab.
     */
    private void resetTabLayoutClick() {
        if (tbAnalyticalResult == null || tbAnalyticalResult.getTabCount() == 0) return;
        for (int i = 0; i < tbAnalyticalResult.getTabCount(); i++) {
            final TabLayout.Tab tab = tbAnalyticalResult.getTabAt(i);
            if (tab == null) continue;
            tab.view.setOnClickListener(v -> {
                appBarLayout.setExpanded(false, true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollCurrentDimenssionView(tab.getPosition());
                    }
                }, 200);
            });
        }
    }

    /**
     * Writes photo URLs into the beans already held by resultPicMap, so loadResultPicMap must have
     * seeded keys 1 to 5 first or get returns null. Name matching follows
     * setAnalyticalAnPingPhotoBeans. New data sends forehead, left face, right face, nose and chin
     * to keys 1 to 5 in that order; old data sends them to 1, 3, 4, 2 and 5.
     */
    private void setAnalyticalPhotoBeans() {
        List<AnalyticalDistinguishPhotoBean> photoBeans = transmitResultBean.skinPhotos;
        for (int i = 0; i < photoBeans.size(); i++) {
            AnalyticalDistinguishPhotoBean photoBean = photoBeans.get(i);
            String photoName = photoBean.name.toLowerCase();
            if (photoName.contains("forehead")) {
                AnalyticalPhotoBean forehead;
                if (transmitResultBean.isNewData) {
                    forehead = resultPicMap.get(1).getPhotoBean();
                } else {
                    forehead = resultPicMap.get(1).getPhotoBean();
                }
                forehead.name = getString(R.string.capture_picture_forehead);
                if (photoName.contains("rgb")) {
                    forehead.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    forehead.photo_url_polarized = photoBean.photo_url;
                }
            } else if (photoName.contains("leftface")) {
                AnalyticalPhotoBean leftFace;
                if (transmitResultBean.isNewData) {
                    leftFace = resultPicMap.get(2).getPhotoBean();
                } else {
                    leftFace = resultPicMap.get(3).getPhotoBean();
                }
                leftFace.name = getString(R.string.capture_picture_left_face);
                if (photoName.contains("rgb")) {
                    leftFace.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    leftFace.photo_url_polarized = photoBean.photo_url;
                }
            } else if (photoName.contains("rightface")) {
                AnalyticalPhotoBean rightFace;
                if (transmitResultBean.isNewData) {
                    rightFace = resultPicMap.get(3).getPhotoBean();
                } else {
                    rightFace = resultPicMap.get(4).getPhotoBean();
                }
                rightFace.name = getString(R.string.capture_picture_right_face);
                if (photoName.contains("rgb")) {
                    rightFace.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    rightFace.photo_url_polarized = photoBean.photo_url;
                }
            } else if (photoName.contains("nose")) {
                AnalyticalPhotoBean nose;
                if (transmitResultBean.isNewData) {
                    nose = resultPicMap.get(4).getPhotoBean();
                } else {
                    nose = resultPicMap.get(2).getPhotoBean();
                }
                nose.name = getString(R.string.capture_picture_nose);
                if (photoName.contains("rgb")) {
                    nose.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    nose.photo_url_polarized = photoBean.photo_url;
                }
            } else if (photoName.contains("chin")) {
                AnalyticalPhotoBean chin;
                if (transmitResultBean.isNewData) {
                    chin = resultPicMap.get(5).getPhotoBean();
                } else {
                    chin = resultPicMap.get(5).getPhotoBean();
                }
                chin.name = getString(R.string.capture_picture_chin);
                if (photoName.contains("rgb")) {
                    chin.photo_url_standard = photoBean.photo_url;
                } else if (photoName.contains("pl")) {
                    chin.photo_url_polarized = photoBean.photo_url;
                }
            }
        }
    }

    /**
     * Attaches per-region levels for dimension codes 1, 5, 3, 4, 2, 23, 21 and 22 in that order,
     * skipping codes the record lacks, and returns at once when there are no results. Codes 11 to
     * 14 are not attached here although setPartDimension handles them; 11, 13 and 14 reach the
     * picture screen as separate extras instead.
     */
    private void setAnalyticalPicDimensionBeans() {
        if (dimensionMap.size() == 0) return;

        if (dimensionMap.get("1") != null) {
            setResultPicDimension("1", dimensionMap.get("1"));
        }

        if (dimensionMap.get("5") != null) {
            setResultPicDimension("5", dimensionMap.get("5"));
        }

        if (dimensionMap.get("3") != null) {
            setResultPicDimension("3", dimensionMap.get("3"));
        }

        if (dimensionMap.get("4") != null) {
            setResultPicDimension("4", dimensionMap.get("4"));
        }

        if (dimensionMap.get("2") != null) {
            setResultPicDimension("2", dimensionMap.get("2"));
        }

        if (dimensionMap.get("23") != null) {
            setResultPicDimension("23", dimensionMap.get("23"));
        }

        if (dimensionMap.get("21") != null) {
            setResultPicDimension("21", dimensionMap.get("21"));
        }

        if (dimensionMap.get("22") != null) {
            setResultPicDimension("22", dimensionMap.get("22"));
        }
    }

    /**
     * For each sample result, builds a bean with the level computed from the type code and level
     * ranges plus the result name, and stores it on a region bean chosen by face part. In both
     * data formats face part n lands on resultPicMap key n; parts outside 1 to 5 are ignored. A
     * dimension without sample results adds nothing.
     */
    private void setResultPicDimension(String typeCode, AnalyticalResultDetailBean.DimensionBean dimensionBean) {
        AnalyticalResultPicBean totalBean;
        AnalyticalResultPicBean forehead;
        AnalyticalResultPicBean leftFace;
        AnalyticalResultPicBean rightFace;
        AnalyticalResultPicBean nose;
        if (transmitResultBean.isNewData) {
            totalBean = resultPicMap.get(1);
            forehead = resultPicMap.get(2);
            leftFace = resultPicMap.get(3);
            rightFace = resultPicMap.get(5);
            nose = resultPicMap.get(4);
        } else {
            totalBean = resultPicMap.get(1);
            forehead = resultPicMap.get(3);
            leftFace = resultPicMap.get(4);
            rightFace = resultPicMap.get(5);
            nose = resultPicMap.get(2);
        }

        if (dimensionBean.getSampleResultInfos() == null) {
            return;
        }
        for (int i = 0; i < dimensionBean.getSampleResultInfos().size(); i++) {
            AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean countResultInfoBean = dimensionBean.getSampleResultInfos().get(i);
            AnalyticalResultPicBean.DimensionBean bean = new AnalyticalResultPicBean.DimensionBean();
            bean.setLevel(countResultInfoBean.getResultNum(dimensionBean.getTypeCode(), dimensionBean.getLevelRanges()));
            bean.setLevelName(countResultInfoBean.getResultName());

            // 新旧数据的脸部区域编号对应的图片不同
            if (transmitResultBean.isNewData) {
                switch (countResultInfoBean.getFacePart()) {
                    case 1:
                        setPartDimension(typeCode, totalBean, bean);
                        break;
                    case 2:
                        setPartDimension(typeCode, forehead, bean);
                        break;
                    case 3:
                        setPartDimension(typeCode, leftFace, bean);
                        break;
                    case 5:
                        setPartDimension(typeCode, rightFace, bean);
                        break;
                    case 4:
                        setPartDimension(typeCode, nose, bean);
                        break;
                }
            } else {
                switch (countResultInfoBean.getFacePart()) {
                    case 1:
                        setPartDimension(typeCode, totalBean, bean);
                        break;
                    case 3:
                        setPartDimension(typeCode, forehead, bean);
                        break;
                    case 4:
                        setPartDimension(typeCode, leftFace, bean);
                        break;
                    case 2:
                        setPartDimension(typeCode, nose, bean);
                        break;
                    case 5:
                        setPartDimension(typeCode, rightFace, bean);
                        break;

                }
            }
        }
    }

    /**
     * Picks the setter on the region bean by dimension type code; codes not listed leave the bean
     * unchanged, and case "14" falls through only into the empty default.
     */
    private void setPartDimension(String typeCode, AnalyticalResultPicBean resultPicBean, AnalyticalResultPicBean.DimensionBean dimension) {
        switch (typeCode) {
            case "1":
                resultPicBean.setGanZhaoDu(dimension);
                break;
            case "5":
                resultPicBean.setTanXing(dimension);
                break;
            case "4":
                resultPicBean.setMaoKong(dimension);
                break;
            case "3":
                resultPicBean.setMinGan(dimension);
                break;
            case "2":
                resultPicBean.setFuZhi(dimension);
                break;
            case "21":
                resultPicBean.setGuanghua(dimension);
                break;
            case "22":
                resultPicBean.setJinzhi(dimension);
                break;
            case "23":
                resultPicBean.setBaixi(dimension);
                break;
            case "11":
                resultPicBean.setDouDou(dimension);
                break;
            case "13":
                resultPicBean.setXiWen(dimension);
                break;
            case "12":
                resultPicBean.setHeiTou(dimension);
                break;
            case "14":
                resultPicBean.setSeBan(dimension);
            default:
                break;
        }
    }

    /**
     * Fills photos first, then needs the sample images: a non-empty cached list is used directly,
     * otherwise they are fetched with tag "2", cached under the same key and used. Per-region
     * levels are attached only once the images are known, just before the picture screen opens. A
     * null or empty response closes the loading dialog and opens nothing.
     */
    private void showFullAndDevicePic() {
        setAnalyticalPhotoBeans();
        List<CompareImageBean> sampleImages = PreferenceStore.getInstance().getList(ListCacheKeys.blueDeviceImagesKey, CompareImageBean.class);
        if (sampleImages != null && sampleImages.size() > 0) {
            setAnalyticalPicDimensionBeans();
            startAnalyticalResultPicActivity(sampleImages);
        } else {
            showLoadingDialog();
            HttpUtil.getCompareImagesByTag(new HttpCallback<CompareImageBean[]>() {
                @Override
                public void onSuccess(@NonNull CompareImageBean[] data, int status, String message) {
                    dismissLoadingDialog();
                    if (data == null || data.length == 0) return;
                    List<CompareImageBean> sampleImages = null;
                    try {
                        sampleImages = new ArrayList<>();
                        // If copying fails the list falls back to empty and that is cached; since
                        // the cache check needs a non-empty list, the next tap fetches again.
                        Collections.addAll(sampleImages, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        sampleImages = new ArrayList<>();
                    }
                    PreferenceStore.getInstance().putList(ListCacheKeys.blueDeviceImagesKey, sampleImages);
                    setAnalyticalPicDimensionBeans();
                    startAnalyticalResultPicActivity(sampleImages);
                }

                @Override
                public void onError(@NonNull HttpErrorBean error) {
                    dismissLoadingDialog();
                    ShortToast.showLong(error.ErrorMessage);
                }

                @Override
                public void onLogOut() {
                    dismissLoadingDialog();
                }

            }, "2");
        }
    }

    /**
     * Hands the picture screen the region map, sample images, layer URLs, the dimensions for codes
     * 11, 14 and 13, the record id and the data-format flag, with elasticity marked hidden. The
     * cast needs the sample list to be an ArrayList, which the fetch path builds.
     */
    private void startAnalyticalResultPicActivity(List<CompareImageBean> sampleImages) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", resultPicMap);

        bundle.putSerializable("serial_model_sample_images", (ArrayList<CompareImageBean>) sampleImages);
        bundle.putString("string_original_url", transmitResultBean.url);
        bundle.putString("string_acne_layer_url", transmitResultBean.getFullFaceBean().getAcneLayer());
        bundle.putString("string_pigmentation_layer_url", transmitResultBean.getFullFaceBean().getPigmentationLayer());
        bundle.putString("string_wrinkle_layer_url", transmitResultBean.getFullFaceBean().getWrinkleLayer());

        bundle.putSerializable("serial_model_dimension_doudou", dimensionMap.get("11"));
        bundle.putSerializable("serial_model_dimension_seban", dimensionMap.get("14"));
        bundle.putSerializable("serial_model_dimension_xiwen", dimensionMap.get("13"));

        bundle.putBoolean("is_hide_elastic", true);
        bundle.putString("string_record_id", transmitResultBean.id);
        // Only new-format data passes the colour level table.
        if (transmitResultBean.isNewData) {
            bundle.putBoolean("is_new_test_data", true);
            bundle.putSerializable("color_level_hash", transmitResultBean.colorLevelHash);
        } else {
            bundle.putBoolean("is_new_test_data", false);
        }
        ActivityUtil.startActivity(AnalyticalResultV003ActivityCnAndAp.this, AnalyticalResultPictureActivityV3.class, bundle);
    }

    /**
     * Opens the full-face viewer, used for every source except APP, with the layer URLs including
     * crow's feet and the start index given by type; initHeader passes 0.
     */
    private void showFullPic(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("string_record_id", transmitResultBean.id);
        bundle.putString("string_original_url", transmitResultBean.url);
        bundle.putString("string_acne_layer_url", transmitResultBean.getFullFaceBean().getAcneLayer());
        bundle.putString("string_pigmentation_layer_url", transmitResultBean.getFullFaceBean().getPigmentationLayer());
        bundle.putString("string_wrinkle_layer_url", transmitResultBean.getFullFaceBean().getWrinkleLayer());
        bundle.putString("string_crow_feet_layer_url", transmitResultBean.getFullFaceBean().getCrowfeetMaskPath());
        bundle.putInt("string_select_index", type);
        ActivityUtil.startActivity(AnalyticalResultV003ActivityCnAndAp.this, AnalyticalResultPictureFullFaceActivity.class, bundle);
    }

    /**
     * Stores the forward-invite page resource on success; on error it shows a toast and
     * pagerResource keeps its previous value.
     */
    private void getInvitionForWard() {
        showLoadingDialog();
        HttpContentUtil.fetchAIFlowShareDetail(new HttpCallback<PagerResource>() {
            @Override
            public void onSuccess(PagerResource pagerResourceResult, int code, String message) {
                pagerResource = pagerResourceResult;
                dismissLoadingDialog();
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Reached from sharedCallBack only after it has checked that the first module resource has a
     * path and a name. Registers the poster share with that path, the moduleId and resourceId
     * joined by a comma, and the tag "Result", then builds the share link with the returned value
     * as inviteLogId and shortens it. Example: moduleId 7 and resourceId 42 send "7,42".
     */
    private void getInvitionLogId() {
        if (pagerResource != null
                && (!ListUtil.isEmpty(pagerResource.getModuleResources()) || pagerResource.getModuleResources().size() <= 0)) {
            showLoadingDialog();
            HttpRequests.postPosterContent(pagerResource.getModuleResources().get(0).getPath(), pagerResource.getModuleId() + "," + pagerResource.getModuleResources().get(0).getResourceId(), "Result", false, new HttpCallback<String>() {
                @Override
                public void onSuccess(String s, int code, String message) {
                    dismissLoadingDialog();
                    // Language and upper-cased country joined by "_"; language "en" with country
                    // "sg" gives "en_SG".
                    String lang = LocaleProvider.INSTANCE.getLanguage().languageCode() + "_" + CountryConfig.Config.currentCountryCode().toUpperCase();
                    // The resource path already carries a query, so the extra parameters are
                    // appended with "&", and the seller id is scrambled before it goes into the
                    // link.
                    String pathparam = pagerResource.getModuleResources().get(0).getPath() + "&lang=" + lang + "&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id)
                            + "&inviteLogId=" + s + "&version_code=" + com.blankj.utilcode.util.AppUtils.getAppVersionCode();
                    transformShortUrl(pathparam, "invition_custom_forward");
                }

                @Override
                public void onError(@NonNull HttpErrorBean error) {
                    dismissLoadingDialog();
                    ShortToast.showLong(error.ErrorMessage);
                }

                @Override
                public void onLogOut() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Hides the comment badge at once, opens the comment page for this record with the language
     * and access token, and posts a PhoneAuthEvent. When isCn() is true in production, every
     * "prod-" in the URL is removed before opening.
     */
    private void lookComment() {
        tvLookComment.setVisibility(View.GONE);
        String lang = LocaleProvider.INSTANCE.getLanguage().languageCode() + "_" + CountryConfig.Config.currentCountryCode().toUpperCase();
        String url = HttpConfig.Companion.getNetworkConfig().getBaseWebUrl() + "V3H5/page/skinTestV4/comment.html?consultantOpen=1&lang=" + lang +
                "&useHisId=" + transmitResultBean.useHisId + "&access_token=" + LoginBean.get().access_token;
        String uri = url;
        if (isCn()) {
            if (EnvironmentConfig.Config.currentEnvironment() == EnvironmentEnum.PROD) {
                uri = url.replace("prod-", "");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", uri);
        ActivityUtil.startActivity(AnalyticalResultV003ActivityCnAndAp.this, WebViewActivity.class, bundle);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PhoneAuthEvent());
    }

    /**
     * Follows lookComment for the survey page, which also gets the scrambled seller id; it hides
     * the survey badge and posts a NetworkChangeEvent.
     */
    private void lookSurvey() {
        tvSurveyHasRead.setVisibility(View.GONE);
        String lang = LocaleProvider.INSTANCE.getLanguage().languageCode() + "_" + CountryConfig.Config.currentCountryCode().toUpperCase();
        String url = HttpConfig.Companion.getNetworkConfig().getBaseWebUrl() + "V3H5/page/skinTestV4/qapage.html?consultantOpen=1&lang=" + lang +
                "&useHisId=" + transmitResultBean.useHisId + "&access_token=" + LoginBean.get().access_token +
                "&encryptDirectSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id);
        String uri = url;
        if (isCn()) {
            if (EnvironmentConfig.Config.currentEnvironment() == EnvironmentEnum.PROD) {
                uri = url.replace("prod-", "");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", uri);
        ActivityUtil.startActivity(AnalyticalResultV003ActivityCnAndAp.this, WebViewActivity.class, bundle);
        org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkChangeEvent());
    }

    /**
     * Shortens url and shares text chosen by request: the short link on success and the original
     * url on error, so sharing still happens. Five request keys are handled and any other shares
     * nothing. The loading dialog closes after sharing on success and before it on error; a
     * logged-out response opens login.
     */
    private void transformShortUrl(String url, final String request) {
        showLoadingDialog(getHttpLoadingDialog(R.string.http_loading));
        HttpUtil.fetchShortUrl(url, new HttpCallback<ShortUrlBean>() {
            @Override
            public void onSuccess(@NonNull ShortUrlBean data, int status, String message) {
                if (request.equals("share_test_result")) {
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, getResources()
                            .getString(R.string.share_test_result_msg) + "\n" + data.getShortUrl());
                } else if (request.equals("share_nursing_program")) {
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, String.format(getResources()
                            .getString(R.string.send_product_to_customer), data.getShortUrl()));
                } else if (request.equals("invition_custom_comment")) {
                    String content = getResources()
                            .getString(R.string.send_comment_to_customer)
                            .replace("{customer_name}", LoginUserInfoBean.get().name).replace("{link}", data.getShortUrl());
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, content);
                } else if (request.equals("invition_custom_forward")) {
                    // Here url is a local holding the message text, not the link being shortened.
                    // The message joins the resource name, banner description and note, each on
                    // its own line only when non-empty, then the short link. Example: name "A", no
                    // description, note "B" gives "A\nB\n" followed by the link.
                    String url = !TextUtils.isEmpty(pagerResource.getModuleResources().get(0).getResourceName()) ?
                            pagerResource.getModuleResources().get(0).getResourceName() + "\n" : "";
                    if (pagerResource.getModuleResources().get(0).getBannerJson() != null && !TextUtils.isEmpty(pagerResource.getModuleResources().get(0).getBannerJson().getDesc())) {
                        url = url + pagerResource.getModuleResources().get(0).getBannerJson().getDesc() + "\n";
                    }
                    if (!TextUtils.isEmpty(pagerResource.getModuleResources().get(0).getNote())) {
                        url = url + pagerResource.getModuleResources().get(0).getNote() + "\n";
                    }
                    url = url + data.getShortUrl();
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, url);
                } else if (request.equals("invition_custom_survey")) {
                    String inviteText = String.format(getResources().getString(R.string.header_article_invite_by_sns), data.getShortUrl());
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, inviteText);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                // These branches mirror the success path with the unshortened url; the survey
                // invite puts a line break before it here.
                if (request.equals("share_test_result")) {
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, getResources()
                            .getString(R.string.share_test_result_msg) + "\n" + url);
                } else if (request.equals("share_nursing_program")) {
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, String.format(getResources().getString(R.string.send_product_to_customer), url));
                } else if (request.equals("invition_custom_comment")) {
                    String message = getResources()
                            .getString(R.string.send_comment_to_customer)
                            .replace("{customer_name}", LoginUserInfoBean.get().name).replace("{link}", url);
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, message);
                } else if (request.equals("invition_custom_forward")) {
                    String content = !TextUtils.isEmpty(pagerResource.getModuleResources().get(0).getResourceName()) ?
                            pagerResource.getModuleResources().get(0).getResourceName() + "\n" : "";
                    if (pagerResource.getModuleResources().get(0).getBannerJson() != null && !TextUtils.isEmpty(pagerResource.getModuleResources().get(0).getBannerJson().getDesc())) {
                        content = content + pagerResource.getModuleResources().get(0).getBannerJson().getDesc() + "\n";
                    }
                    if (!TextUtils.isEmpty(pagerResource.getModuleResources().get(0).getNote())) {
                        content = content + pagerResource.getModuleResources().get(0).getNote() + "\n";
                    }
                    content = content + url;
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, content);
                } else if (request.equals("invition_custom_survey")) {
                    String inviteText = String.format(getResources().getString(R.string.header_article_invite_by_sns), "\n" + url);
                    ShareUtil.shareText(AnalyticalResultV003ActivityCnAndAp.this, inviteText);
                }
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.startLoginActivity(AnalyticalResultV003ActivityCnAndAp.this);
            }
        });
    }

    /**
     * The score shows totalScore and falls back to score when that is empty, and the report head
     * animates lines built from the deductions. The photo uses url, or originalImageUrl when url
     * is empty, and both empty load only the placeholder.
     */
    private void initHeader() {
        if (TextUtils.isEmpty(transmitResultBean.totalScore)) {
            tv_score.setText(transmitResultBean.score);
        } else {
            tv_score.setText(transmitResultBean.totalScore);
        }
        ReportHeadView reportHeadView = findViewById(R.id.report_head);
        reportHeadView.animateLabelLines(FullFaceDataUtil.Companion.convertDeductions(transmitResultBean.deductions));


        ImageView ivPic = findViewById(R.id.iv_pic);
        String imageUrl = TextUtils.isEmpty(transmitResultBean.url) ? transmitResultBean.originalImageUrl : transmitResultBean.url;
        if (imageUrl != null && imageUrl.length() > 0) {
            String suffix = FileUtils.getFileExtension(imageUrl);
            // The URL is cut before its last "." and suffix, and the thumbnail marker plus the suffix
            // is appended. With suffix "jpg", ".../p.jpg" becomes ".../p_S_square_t_100_$_circle.jpg".
            if (!TextUtils.isEmpty(suffix)) {
                imageUrl = imageUrl.substring(0, imageUrl.lastIndexOf("." + suffix)) + "_S_square_t_100_$_circle."
                        + suffix;
            }
            GlideUtil.loadWithErrorPlaceholder(this, ivPic,
                    imageUrl,
                    R.drawable.icon_empty_photo);
        } else {
            GlideUtil.loadWithErrorPlaceholder(this, ivPic, "", R.drawable.icon_empty_photo);
        }

        // APP records open the picture screen with sample images and per-region levels; every
        // other source opens the full-face viewer at index 0.
        findViewById(R.id.iv_full_pic).setOnClickListener(v -> {
            if (transmitResultBean.memo.equals("APP")) {
                showFullAndDevicePic();
            } else {
                showFullPic(0);
            }
        });
    }

    /**
     * Returns null for null or empty input, which a TextView shows as empty text. Line breaks
     * become <br> first because HTML parsing treats plain newlines as spaces; "a\r\nb" becomes
     * "a<br>b".
     */
    public Spanned fromHtml(String html) {
        if (html == null || html.isEmpty()) {
            return null;
        }

        html = html.replace("\r\n", "\n").replace("\n", "<br>");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            return Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
        }

        // Older devices use the one-argument form, the only one they provide.
        return Html.fromHtml(html);
    }

    /**
     * Does nothing for a null banner. Sizes the inline player to the screen width minus 20 dp at
     * 16:9: on a 1080 px screen at density 3 that is 1020 by 573 px after integer division. The
     * cover is sized to the full screen width at 16:9. Playback starts only through the start
     * icon, which checks Wi-Fi, and the full-screen button passes the current position to
     * VideoPlayerActivity under request 12288.
     */
    private void initVideoPlayer(final BannerJsonBean bannerJsonBean) {
        if (bannerJsonBean == null) return;

        btnShowVideo.setVisibility(View.VISIBLE);

        btnShowVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.play();
                llVideoPlayer.setVisibility(View.VISIBLE);
            }
        });

        btnCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer != null) {
                    videoPlayer.release();
                }
                llVideoPlayer.setVisibility(View.GONE);
            }
        });

        // Mute is switched on while the layout changes and off again afterwards, leaving the
        // shared manager unmuted.
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getScreenWidth() - DensityUtil.dpToPx(this, 20.0F);
        layoutParams.height = layoutParams.width * 9 / 16;
        videoPlayer.setLayoutParams(layoutParams);
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(false);

        View ivPlayer = (ImageView) videoPlayer.findViewById(com.torderio.videoplayerlibrary.R.id.iv_cover);
        videoPlayer.setUp(bannerJsonBean.getVideo(), true, "");
        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) ivPlayer.getLayoutParams();
        playerParams.width = ScreenUtils.getScreenWidth();
        playerParams.height = ScreenSizeUtils.getScreenWidth() * 9 / 16;
        ivPlayer.setLayoutParams(playerParams);
        videoPlayer.loadCover(bannerJsonBean.getImage(), R.drawable.default_image);

        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.getShare().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.initLayout();

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnalyticalResultV003ActivityCnAndAp.this, VideoPlayerActivity.class);

                String videoUrl = bannerJsonBean.getVideo();
                String videoCover = bannerJsonBean.getImage();

                long postion = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getCurrentPosition();
                intent.putExtra("VIDEO_LAND", true);//是否全屏播放
                intent.putExtra("VIDEO_URL", videoUrl);
                intent.putExtra("VIDEO_COVER_URL", videoCover);
                intent.putExtra("VIDEO_INIT_PLAY_POSITION", postion);
                startActivityForResult(intent, 12288);
            }
        });
        // Clears any earlier position, so the next prepare seeks to the start unless a full-screen
        // return sets a new value first.
        this.mCurrentPlayPosition = 0;
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                videoPlayer.reset();
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Seeks to the kept position once the source is prepared, so a position brought
                // back from full screen takes effect.
                videoPlayer.seekTo(mCurrentPlayPosition);
            }

        });
        videoPlayer.setOnStartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays at once when the user has allowed mobile playback or Wi-Fi is connected;
                // otherwise asks first.
                if (BaseApplication.getInstance().getAlwaysPlayVideo() || (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected())) {
                    videoPlayer.playVideo();
                } else {
                    showWifiDialog();
                }
            }
        });
    }

    /**
     * Confirming stores the always-play flag on the application, so later starts skip the dialog;
     * cancelling leaves the video stopped.
     */
    private void showWifiDialog() {
        if (BaseApplication.getInstance().getAlwaysPlayVideo()) {
            videoPlayer.startPlay();
            return;
        }
        DialogUtils.showConfirmDialog(this, R.string.cellular_tips,
                R.string.not_play, R.string.play_continue, new DialogUtils.DialogClickListener() {
                    @Override
                    public void clickSure() {
                        BaseApplication.getInstance().setAlwaysPlayVideo(true);
                        videoPlayer.startPlay();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
    }

    /**
     * Looks up the results video; when at least one resource returns, the button shows with the
     * first resource's name and the player is set up from its banner, otherwise the button is
     * hidden. Errors hide it without a toast.
     */
    private void getVideo() {
        showLoadingDialog();
        HttpContentUtil.fetchTestResultVideo(new HttpCallback<PagerResource>() {
            @Override
            public void onSuccess(PagerResource pagerResource, int code, String message) {
                dismissLoadingDialog();
                if (null != pagerResource && ListUtil.isNotEmpty(pagerResource.getModuleResources())) {
                    findViewById(R.id.btn_show_video).setVisibility(View.VISIBLE);
                    TextView tvTitle = findViewById(R.id.tv_video_title);
                    tvTitle.setText(pagerResource.getModuleResources().get(0).getResourceName());
                    initVideoPlayer(pagerResource.getModuleResources().get(0).getBannerJson());
                } else {
                    findViewById(R.id.btn_show_video).setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                findViewById(R.id.btn_show_video).setVisibility(View.GONE);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Looks up the score explanation for the source's test type; when a resource exists the icon
     * shows and the first resource's article URL is kept for the dialog, otherwise the icon is
     * hidden.
     */
    private void getScoreDesc() {
        showLoadingDialog();
        HttpContentUtil.fetchPagerByTestType(parseTestType(), new HttpCallback<PagerResource>() {
            @Override
            public void onSuccess(PagerResource pagerResource, int code, String message) {
                dismissLoadingDialog();
                if (null != pagerResource
                        && null != pagerResource.getModuleResources()
                        && pagerResource.getModuleResources().size() > 0) {
                    ivScoreDescription.setVisibility(View.VISIBLE);
                    scoreDescriptionUrl = pagerResource.getModuleResources().get(0).getArticleJson().getArticleUrl();
                } else {
                    ivScoreDescription.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * "APP" gives LocalDevice, "H5" LocalH5, "APP_FACE" LocalPhone, and any other memo
     * LocalDevice.
     */
    private String parseTestType() {
        if (transmitResultBean.memo.equals("APP")) {
            return "LocalDevice";
        } else if (transmitResultBean.memo.equals("H5")) {
            return "LocalH5";
        } else if (transmitResultBean.memo.equals("APP_FACE")) {
            return "LocalPhone";
        }
        return "LocalDevice";
    }

    /**
     * With first true the response only tells the fragment, 1.5 s later, whether articles exist;
     * with first false a non-empty response opens the tips dialog and an empty one does nothing.
     * isShowClickDialog goes to the dialog and is true only for taps from the fragment. Errors
     * show a toast.
     */
    private void getSkinArticle(String typeCode, boolean first, boolean isShowClickDialog) {
        showLoadingDialog();
        HttpContentUtil.fetchPagerByTypeCode(typeCode, new HttpCallback<PagerResource>() {
            @Override
            public void onSuccess(PagerResource pagerResourceResult, int code, String message) {
                dismissLoadingDialog();

                if (!ListUtil.isEmpty(pagerResourceResult.getModuleResources()) && !first) {
                    new ResultSkinTipsDialog(AnalyticalResultV003ActivityCnAndAp.this, pagerResourceResult.getModuleResources(), isShowClickDialog).show();
                } else if (faceResultFragment != null && first) {
                    // faceResultFragment is checked before the 1.5 s delay, not when it runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            faceResultFragment.setMoreInfo(!ListUtil.isEmpty(pagerResourceResult.getModuleResources()));
                        }
                    }, 1500);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Builds the initial tabs from the record's show list: results whose codes are in it get a
     * bold tab in results order, and codes "1" and "2" never do. Existing tabs are not removed
     * first, unlike setTabLayouItemShowOrHide.
     */
    private void addTabChildView() {
        ArrayList<String> listResources = transmitResultBean.getShowDimensionCodeList(true);
        for (AnalyticalResultDetailBean.DimensionBean dimensionBean : transmitResultBean.results) {
            if (dimensionBean.getTypeCode().equals("2")) {
                continue;
            }
            if (dimensionBean.getTypeCode().equals("1")) {
                continue;
            }
            if (listResources.contains(dimensionBean.getTypeCode())) {
                SpannableString spannableString = new SpannableString(dimensionBean.getTypeName());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, dimensionBean.getTypeName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tbAnalyticalResult.addTab(tbAnalyticalResult.newTab().setText(spannableString));
            }
        }
        resetTabLayoutClick();
    }

    /**
     * Forwards the tab index to the fragment; nothing happens while the fragment does not exist.
     */
    void scrollCurrentDimenssionView(int position) {
        if (faceResultFragment != null)
            faceResultFragment.setSelectView(position);
    }

    /**
     * Clamps position into the tab range: with 3 tabs, 7 becomes 2 and -1 becomes 0. With no tabs
     * it becomes -1 and the count check below stops. performClick runs on the TabLayout itself, so
     * the per-tab listeners from resetTabLayoutClick do not fire.
     */
    public void selectTab(int position) {
        if (tbAnalyticalResult == null) {
            return;
        }
        if (position >= tbAnalyticalResult.getTabCount()) {
            position = tbAnalyticalResult.getTabCount() - 1;
        } else if (position <= 0) {
            position = 0;
        }
        if (tbAnalyticalResult.getTabCount() > 0 && tbAnalyticalResult.getTabAt(position) != null) {
            tbAnalyticalResult.getTabAt(position).select();
            tbAnalyticalResult.performClick();
        }
    }

    @Override
    public void finish() {
        // Detaches the player callbacks while the overlay is open, so no seek or reset runs after
        // finishing.
        if (videoPlayer != null && llVideoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.setVideoAllCallBack(null);
        }
        super.finish();
    }

    /**
     * 生命周期重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only while the overlay is open and onPause did not record state 5, 6 or 7.
        if (videoPlayer != null && llVideoPlayer.getVisibility() == View.VISIBLE) {
            if (currentState != 5 && currentState != 6 && currentState != 7) {
                videoPlayer.onVideoResume();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an open overlay is released here; the close button already released the player when
        // it hid the overlay.
        if (videoPlayer != null && llVideoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.release();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring state runs the whole view setup, including listeners, the fragment
        // transaction and every network request, only if onCreate has not already done it.
        if (faceResultFragment == null) {
            initView(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12288) { //全屏回来
            // Reads the position sent back, keeping the current one when it is absent, seeks there
            // and resumes unless VIDEO_LAND is 5, 6 or 7; the mute step leaves mute on only if it
            // already was.
            mCurrentPlayPosition = data.getLongExtra("VIDEO_INIT_PLAY_POSITION", mCurrentPlayPosition);
            int land = data.getIntExtra("VIDEO_LAND", 0);
            if (videoPlayer != null) {
                if (com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isNeedMute()) {
                    com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
                }
                videoPlayer.seekTo(mCurrentPlayPosition);
                if (land != 5 && land != 6 && land != 7)
                    videoPlayer.onVideoResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null && llVideoPlayer.getVisibility() == View.VISIBLE) {
            // State is stored before pausing so onResume can tell whether playback should
            // continue; this happens only while the overlay is open.
            currentState = videoPlayer.getCurrentState();
            videoPlayer.onVideoPause();
        }
    }

    /**
     * A dimension tapped in the fragment opens its articles as a dialog with click mode on.
     */
    @Override
    public void clickMoreInfo(String typeCode) {
        getSkinArticle(typeCode, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CustomerAnalysisEventBuilder event) {
        // The event data is cast to CustomerBean and bound to this record.
        bindCustomer((CustomerBean) event.getData());
    }

    /**
     * Requests the count for this record and customer and ignores the number returned. On success
     * the record gets the customer, the header is updated, and the customer detail screen opens
     * while this one finishes. An error only closes the loading dialog; a logged-out response
     * opens login.
     */
    private void bindCustomer(final CustomerBean data) {
        showLoadingDialog();
        HttpRequests.getCustomerCount(
                transmitResultBean.useHisId,
                data.userid,
                new HttpCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer count, int code, String message) {
                        dismissLoadingDialog();
                        transmitResultBean.setCustomerBean(data);
                        findViewById(R.id.tv_add_customer).setVisibility(View.GONE);
                        if (transmitResultBean.getCustomerBean() != null) {
                            if (transmitResultBean.getCustomerBean().sex == 1) {
                                ivSex.setImageResource(R.drawable.ic_male_1);
                            } else {
                                ivSex.setImageResource(R.drawable.ic_female_1);
                            }
                            tvAge.setText(String.format(getResources().getString(R.string.age), AgeUtil.getAge(transmitResultBean.getBirthData()) + ""));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serial_model_customer_user_id", data.userid);
                        ActivityUtil.startActivity(AnalyticalResultV003ActivityCnAndAp.this, CustomerDetailActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean error) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLogOut() {
                        dismissLoadingDialog();
                        ActivityUtil.startLoginActivity(AnalyticalResultV003ActivityCnAndAp.this);
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ScoreDisplayEvent event) {
        // Share actions posted by other screens reuse this handling, with the event's activity as
        // host for dialogs and posters.
        sharedCallBack((String) event.getData(), event.getActivity());
    }

    /**
     * Resolves a share action key. Test results open the share dialog unless one is showing;
     * nursing program, comment and survey use WeChat posters in China and shortened links
     * elsewhere; quick order and the two "_ed" keys act on the fragment or open the comment page;
     * forward invites work only overseas with a usable resource. Unknown keys do nothing.
     */
    void sharedCallBack(String click, Activity activity) {

        String lang = LocaleProvider.INSTANCE.getLanguage().languageCode() + "_" + CountryConfig.Config.currentCountryCode().toUpperCase();
        if (click.equals("share_test_result")) {
            if (dialogShare != null && dialogShare.isShowing()) {
                return;
            }
            // Example: useHisId 123 and lang en_SG give
            // "v4/analyzer/result/123?lang=en_SG&directSellerId=" followed by the scrambled id,
            // openExternalBrowser=1 and the app version code.
            String path = "v4/analyzer/result/" + transmitResultBean.useHisId + "?lang=" + lang + "&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&openExternalBrowser=1" +
                    "&version_code=" + com.blankj.utilcode.util.AppUtils.getAppVersionCode();
            String shareUrl = HttpConfig.Companion.getNetworkConfig().getBaseWebUrl() + path;
            AnalyticalResultBeanV3 shareResultBeanV3 = new AnalyticalResultBeanV3();
            shareResultBeanV3.setSharePassword(transmitResultBean.sharePassword);
            shareResultBeanV3.setDistinguishID(transmitResultBean.useHisId);
            shareResultBeanV3.setShareUrl(shareUrl);
            dialogShare = new AnalyticalResultShareDialogV003(activity, shareResultBeanV3);

            dialogShare.setVersion(3);
            dialogShare.setShareSecond(transmitResultBean.useHisId, shareUrl, -100, -1, -1);
            dialogShare.show();
        } else if (click.equals("share_nursing_program")) {
            if (CountryConfig.Config.isChina()) {
                String message = String.format(getResources().getString(R.string.send_product_to_customer),
                        LoginUserInfoBean.get().name);
                WeChatShareUtil.shareProductsPoster(activity, message, transmitResultBean.useHisId);
            } else {
                String path = "V3H5/page/skinTestV4/products.html?lang=" + lang + "&useHisId="
                        + transmitResultBean.useHisId + "&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&openExternalBrowser=1" +
                        "&version_code=" + com.blankj.utilcode.util.AppUtils.getAppVersionCode();
                String shareUrl = HttpConfig.Companion.getNetworkConfig().getBaseWebUrl() + path;
                transformShortUrl(shareUrl, "share_nursing_program");
            }
        } else if (click.equals("invition_custom_comment")) {
            if (CountryConfig.Config.isChina()) {
                // The China poster message has {customer_name} set to the logged-in user's name
                // and {link} removed.
                String message = getResources()
                        .getString(R.string.send_comment_to_customer)
                        .replace("{customer_name}", LoginUserInfoBean.get().name)
                        .replace("{link}", "");
                WeChatShareUtil.shareCommentPoster(activity, message, transmitResultBean.useHisId);
            } else {
                String path = "V3H5/page/skinTestV4/comment.html?lang=" + lang + "&useHisId="
                        + transmitResultBean.useHisId + "&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&openExternalBrowser=1" +
                        "&version_code=" + com.blankj.utilcode.util.AppUtils.getAppVersionCode();
                String shareUrl = HttpConfig.Companion.getNetworkConfig().getBaseWebUrl() + path;
                transformShortUrl(shareUrl, "invition_custom_comment");
            }
        } else if (click.equals("share_quick_order")) {
            if (null != faceResultFragment) {
                faceResultFragment.order(activity);
            }
        } else if (click.equals("invition_custom_forward")) {
            if (CountryConfig.Config.isOverseas()) {
                // Returns without sharing unless the forward resource exists with a path and a
                // name; getInvitionLogId relies on this check.
                if (pagerResource == null || ListUtil.isEmpty(pagerResource.getModuleResources()) || TextUtils.isEmpty(pagerResource.getModuleResources().get(0).getPath()) ||
                        TextUtils.isEmpty(pagerResource.getModuleResources().get(0).getResourceName())) {
                    return;
                }
                if (CountryConfig.Config.isOverseas()) {
                    getInvitionLogId();
                }
            } else {
                return;
            }
        } else if (click.equals("share_quick_order_ed")) {
            faceResultFragment.rlShopCar.performClick();
        } else if (click.equals("invition_custom_comment_ed")) {
            lookComment();
        } else if (click.equals("invition_custom_survey")) {
            // While surveyHasRead is null the survey invitation is shared; any other value opens
            // the survey page through lookSurvey.
            if (transmitResultBean.surveyHasRead == null) {
                if (CountryConfig.Config.isChina()) {
                    String message = getResources().getString(R.string.test_result_survey_navigate);
                    WeChatShareUtil.shareQaPoster(activity, message, transmitResultBean.useHisId);
                } else {
                    String path = "V3H5/page/skinTestV4/qapage.html?lang=" + lang + "&useHisId=" + transmitResultBean.useHisId
                            + "&encryptDirectSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id);
                    String shareUrl = HttpConfig.Companion.getNetworkConfig().getBaseWebUrl() + path;
                    transformShortUrl(shareUrl, "invition_custom_survey");
                }
            } else {
                lookSurvey();
            }
        }
    }
}
