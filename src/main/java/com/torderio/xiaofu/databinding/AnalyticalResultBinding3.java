/*
 * Binds the children of an inflated layout, whose root is a RelativeLayout, to typed public fields
 * so callers reach each view without their own lookups. Both inflate overloads inflate
 * AppResources.LayoutRes.analyticalResult and pass the root to bind. bind finds every child by its
 * AppResources.IdRes id in a fixed order, and only then calls the private constructor. If any
 * child is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partly filled binding, so every field of a built instance is set. The instance holds
 * no other state; callers read the fields once inflate or bind returns.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torderio.het.widget.ReportHeadView;
import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.FlowLayout;

public final class AnalyticalResultBinding3 implements ViewBinding
{
    /**
     * Root of the inflated tree; it is kept private and exposed through getRoot, while the child
     * views are public fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView analyticalResultDateTv;

    /**
     * Declared as the custom VMOVideoPlayer, so the layout must use that class or a subclass for
     * this id, or bind fails on the cast.
     */
    @NonNull
    public final VMOVideoPlayer analyticalVideoPlayer;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView btnCloseVideo;

    @NonNull
    public final LinearLayout btnShowVideo;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RelativeLayout cvSeeOriginalImg;

    @NonNull
    public final FlowLayout flGoodDimension;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBindToCustomer;

    @NonNull
    public final ImageView ivCommentArrow;

    @NonNull
    public final ImageView ivScoreDescription;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivShared;

    @NonNull
    public final LinearLayout llShowContent;

    @NonNull
    public final LinearLayout llTextReport;

    @NonNull
    public final LinearLayout llVideoPlayer;

    @NonNull
    public final FrameLayout menuTitleFl;

    @NonNull
    public final ImageView rivOriginalImg;

    @NonNull
    public final RelativeLayout rlAdviserInfo;

    @NonNull
    public final RelativeLayout rlShopCar;

    @NonNull
    public final RelativeLayout rlTitleContent;

    @NonNull
    public final RelativeLayout rlTopBar;

    @NonNull
    public final ReportHeadView skinReportHead;

    @NonNull
    public final TabLayout tbAnalyticalResult;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvBeInformation;

    @NonNull
    public final TextView tvCruxInfo;

    @NonNull
    public final TextView tvCruxInformation;

    /**
     * The only text field declared as AppCompatTextView, so the layout must declare that class or
     * a subclass for this id; any TextView is enough for the other text fields.
     */
    @NonNull
    public final AppCompatTextView tvCustomerRelationshipFlag;

    @NonNull
    public final TextView tvFollowDimenssion;

    @NonNull
    public final TextView tvLookComment;

    @NonNull
    public final TextView tvProductNum;

    @NonNull
    public final TextView tvProductTitle;

    @NonNull
    public final TextView tvRecordNum;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScreen;

    @NonNull
    public final TextView tvShareRoute;

    @NonNull
    public final TextView tvSurveyHasRead;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final TextView tvVideoName;

    /**
     * Private and called only from bind after every lookup has succeeded, so each argument is
     * non-null. Parameters are positional and many share a type, so swapping two TextView
     * arguments still compiles but wires the wrong views; keep this order in step with the call at
     * the end of bind.
     */
    private AnalyticalResultBinding3(@NonNull RelativeLayout rootView,
            @NonNull TextView analyticalResultDateTv, @NonNull
            VMOVideoPlayer analyticalVideoPlayer, @NonNull AppBarLayout appBar,
            @NonNull ImageView btnCloseVideo,
            @NonNull LinearLayout btnShowVideo, @NonNull FrameLayout content,
            @NonNull RelativeLayout cvSeeOriginalImg, @NonNull
            FlowLayout flGoodDimension, @NonNull ImageView ivBack,
            @NonNull ImageView ivBindToCustomer, @NonNull ImageView ivCommentArrow,
            @NonNull ImageView ivScoreDescription, @NonNull ImageView ivSex,
            @NonNull ImageView ivShared,
            @NonNull LinearLayout llShowContent, @NonNull LinearLayout llTextReport,
            @NonNull LinearLayout llVideoPlayer, @NonNull FrameLayout menuTitleFl,
            @NonNull ImageView rivOriginalImg,
            @NonNull RelativeLayout rlAdviserInfo, @NonNull RelativeLayout rlShopCar,
            @NonNull RelativeLayout rlTitleContent, @NonNull RelativeLayout rlTopBar,
            @NonNull ReportHeadView skinReportHead, @NonNull TabLayout tbAnalyticalResult,
            @NonNull TextView tvAge,
            @NonNull TextView tvBeInformation, @NonNull TextView tvCruxInfo, @NonNull
            TextView tvCruxInformation,
            @NonNull AppCompatTextView tvCustomerRelationshipFlag, @NonNull TextView tvFollowDimenssion,
            @NonNull TextView tvLookComment, @NonNull TextView tvProductNum, @NonNull
            TextView tvProductTitle,
            @NonNull TextView tvRecordNum, @NonNull TextView tvScore, @NonNull
            TextView tvScreen,
            @NonNull TextView tvShareRoute, @NonNull TextView tvSurveyHasRead,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleName, @NonNull TextView tvVideoName)
    {
        // Every field is final and assigned once here, so a binding never points at a different
        // view later; binding another tree needs a new call to bind.
        this.rootView = rootView;
        this.analyticalResultDateTv = analyticalResultDateTv;
        this.analyticalVideoPlayer = analyticalVideoPlayer;
        this.appBar = appBar;
        this.btnCloseVideo = btnCloseVideo;
        this.btnShowVideo = btnShowVideo;
        this.content = content;
        this.cvSeeOriginalImg = cvSeeOriginalImg;
        this.flGoodDimension = flGoodDimension;
        this.ivBack = ivBack;
        this.ivBindToCustomer = ivBindToCustomer;
        this.ivCommentArrow = ivCommentArrow;
        this.ivScoreDescription = ivScoreDescription;
        this.ivSex = ivSex;
        this.ivShared = ivShared;
        this.llShowContent = llShowContent;
        this.llTextReport = llTextReport;
        this.llVideoPlayer = llVideoPlayer;
        this.menuTitleFl = menuTitleFl;
        this.rivOriginalImg = rivOriginalImg;
        this.rlAdviserInfo = rlAdviserInfo;
        this.rlShopCar = rlShopCar;
        this.rlTitleContent = rlTitleContent;
        this.rlTopBar = rlTopBar;
        this.skinReportHead = skinReportHead;
        this.tbAnalyticalResult = tbAnalyticalResult;
        this.tvAge = tvAge;
        this.tvBeInformation = tvBeInformation;
        this.tvCruxInfo = tvCruxInfo;
        this.tvCruxInformation = tvCruxInformation;
        this.tvCustomerRelationshipFlag = tvCustomerRelationshipFlag;
        this.tvFollowDimenssion = tvFollowDimenssion;
        this.tvLookComment = tvLookComment;
        this.tvProductNum = tvProductNum;
        this.tvProductTitle = tvProductTitle;
        this.tvRecordNum = tvRecordNum;
        this.tvScore = tvScore;
        this.tvScreen = tvScreen;
        this.tvShareRoute = tvShareRoute;
        this.tvSurveyHasRead = tvSurveyHasRead;
        this.tvTitle = tvTitle;
        this.tvTitleName = tvTitleName;
        this.tvVideoName = tvVideoName;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
     * the root without a cast; it is the same view bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the layout root's layout_ attributes have no parent to
     * resolve against; callers who need them use the three-argument overload.
     */
    @NonNull
    public static AnalyticalResultBinding3 inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalyticalResultBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, which is the view bind expects; a given parent still supplies layout params for
        // that root.
        View root = inflater.inflate( AppResources.LayoutRes.analyticalResult, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is dereferenced
        // here.
        if (attachToParent)
        {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child still throws even though the view has
        // already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout with every id below among its descendants; it works on any
     * such tree, not only one made by inflate.
     */
    @NonNull
    public static AnalyticalResultBinding3 bind(@NonNull View rootView)
    {
        // Every lookup breaks out with the id of the first missing view.
        int id;
// Only the return at the end of this block leaves it on success, so the statements after the block
// run just when a break fired.
missingId: {
            // Each step stores the id before its lookup, so after a break id still names the view
            // that was not found. Lookups run in this fixed order, so when several views are
            // missing only the earliest is reported; with both tvScore and tvTitle absent, the
            // message names tvScore's id.
            id = AppResources.IdRes.analyticalResultDateTv;
            // findChildViewById is generic, so this assignment casts the found view to the
            // declared type; a view with this id but an unrelated class throws ClassCastException
            // instead of taking the break.
            TextView analyticalResultDateTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalResultDateTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analyticalVideoPlayer;
            VMOVideoPlayer analyticalVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (analyticalVideoPlayer == null) {
                break missingId;
            }

            id = AppResources.IdRes.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.btnCloseVideo;
            ImageView btnCloseVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseVideo == null) {
                break missingId;
            }

            id = AppResources.IdRes.btnShowVideo;
            LinearLayout btnShowVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnShowVideo == null) {
                break missingId;
            }

            id = AppResources.IdRes.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = AppResources.IdRes.cvSeeOriginalImg;
            RelativeLayout cvSeeOriginalImg = ViewBindings.findChildViewById(rootView, id);
            if (cvSeeOriginalImg == null) {
                break missingId;
            }

            id = AppResources.IdRes.flGoodDimension;
            // Expects the app's own FlowLayout class for this id; a platform layout carrying the
            // same id fails the cast.
            FlowLayout flGoodDimension = ViewBindings.findChildViewById(rootView, id);
            if (flGoodDimension == null) {
                break missingId;
            }

            id = AppResources.IdRes.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = AppResources.IdRes.ivBindToCustomer;
            ImageView ivBindToCustomer = ViewBindings.findChildViewById(rootView, id);
            if (ivBindToCustomer == null) {
                break missingId;
            }

            id = AppResources.IdRes.ivCommentArrow;
            ImageView ivCommentArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentArrow == null) {
                break missingId;
            }

            id = AppResources.IdRes.ivScoreDescription;
            ImageView ivScoreDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivScoreDescription == null) {
                break missingId;
            }

            id = AppResources.IdRes.ivSex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = AppResources.IdRes.ivShared;
            ImageView ivShared = ViewBindings.findChildViewById(rootView, id);
            if (ivShared == null) {
                break missingId;
            }

            id = AppResources.IdRes.llShowContent;
            LinearLayout llShowContent = ViewBindings.findChildViewById(rootView, id);
            if (llShowContent == null) {
                break missingId;
            }

            id = AppResources.IdRes.llTextReport;
            LinearLayout llTextReport = ViewBindings.findChildViewById(rootView, id);
            if (llTextReport == null) {
                break missingId;
            }

            id = AppResources.IdRes.llVideoPlayer;
            LinearLayout llVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (llVideoPlayer == null) {
                break missingId;
            }

            id = AppResources.IdRes.menuTitleFl;
            FrameLayout menuTitleFl = ViewBindings.findChildViewById(rootView, id);
            if (menuTitleFl == null) {
                break missingId;
            }

            id = AppResources.IdRes.rivOriginalImg;
            ImageView rivOriginalImg = ViewBindings.findChildViewById(rootView, id);
            if (rivOriginalImg == null) {
                break missingId;
            }

            id = AppResources.IdRes.rlAdviserInfo;
            RelativeLayout rlAdviserInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlAdviserInfo == null) {
                break missingId;
            }

            id = AppResources.IdRes.rlShopCar;
            RelativeLayout rlShopCar = ViewBindings.findChildViewById(rootView, id);
            if (rlShopCar == null) {
                break missingId;
            }

            id = AppResources.IdRes.rlTitleContent;
            RelativeLayout rlTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleContent == null) {
                break missingId;
            }

            id = AppResources.IdRes.rlTopBar;
            RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTopBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.skinReportHead;
            // ReportHeadView comes from the separate com.torderio.het.widget package, and the
            // layout must declare that class for this id.
            ReportHeadView skinReportHead = ViewBindings.findChildViewById(rootView, id);
            if (skinReportHead == null) {
                break missingId;
            }

            id = AppResources.IdRes.tbAnalyticalResult;
            TabLayout tbAnalyticalResult = ViewBindings.findChildViewById(rootView, id);
            if (tbAnalyticalResult == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvBeInformation;
            TextView tvBeInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvBeInformation == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvCruxInfo;
            TextView tvCruxInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCruxInfo == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvCruxInformation;
            TextView tvCruxInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvCruxInformation == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvCustomerRelationshipFlag;
            AppCompatTextView tvCustomerRelationshipFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerRelationshipFlag == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvFollowDimenssion;
            TextView tvFollowDimenssion = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowDimenssion == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvLookComment;
            TextView tvLookComment = ViewBindings.findChildViewById(rootView, id);
            if (tvLookComment == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvProductNum;
            TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
            if (tvProductNum == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvProductTitle;
            TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvRecordNum;
            TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordNum == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvScreen;
            TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvShareRoute;
            TextView tvShareRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvShareRoute == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvSurveyHasRead;
            TextView tvSurveyHasRead = ViewBindings.findChildViewById(rootView, id);
            if (tvSurveyHasRead == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.IdRes.tvTitleName;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means every required child exists with its
            // declared type.
            id = AppResources.IdRes.tvVideoName;
            TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a RelativeLayout fails
            // here with ClassCastException, only after all lookups have passed.
            return new AnalyticalResultBinding3((RelativeLayout) rootView, analyticalResultDateTv,
                    analyticalVideoPlayer, appBar, btnCloseVideo, btnShowVideo, content,
                    cvSeeOriginalImg, flGoodDimension, ivBack, ivBindToCustomer, ivCommentArrow,
                    ivScoreDescription, ivSex, ivShared, llShowContent, llTextReport,
                    llVideoPlayer, menuTitleFl, rivOriginalImg, rlAdviserInfo, rlShopCar,
                    rlTitleContent, rlTopBar, skinReportHead, tbAnalyticalResult, tvAge,
                    tvBeInformation, tvCruxInfo, tvCruxInformation, tvCustomerRelationshipFlag,
                    tvFollowDimenssion, tvLookComment, tvProductNum, tvProductTitle, tvRecordNum,
                    tvScore, tvScreen, tvShareRoute, tvSurveyHasRead, tvTitle, tvTitleName,
                    tvVideoName);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with unset
        // fields; the message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
