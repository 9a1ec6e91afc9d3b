/*
 * Wraps an inflated aging layout and holds direct references to its views, so callers need no
 * findViewById calls. Both inflate methods funnel into bind, which looks up every required view
 * under the given root by resource id and hands them, with the root, to the private constructor.
 * If any lookup comes back null, bind stops at that view and throws, so a returned binding always
 * has every field set. The root must be a RelativeLayout, because bind casts it to that type.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.NestedScrollCoordinatorLayout;
import com.torderio.xiaofu.view.PolygonDistributionView;

public final class AgingBinding
        implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout; it is not looked up by id and is exposed
     * only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from id app_bar_aging; most field names here differ from their ids, so trace a field
     * to the layout through the lookups in bind.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout faceOriginalLayout;

    /**
     * Filled from face_original10, while faceOriginal5Layout comes from face_original5 and
     * faceOriginalLayout from face_original.
     */
    @NonNull
    public final LinearLayout faceOriginal10Layout;

    @NonNull
    public final LinearLayout faceOriginal5Layout;

    @NonNull
    public final ImageView ageFiveImage;

    @NonNull
    public final ImageView ageTenImage;

    @NonNull
    public final ImageView agingRadarBgImage;

    @NonNull
    public final ImageView originalImage;

    @NonNull
    public final ImageView sexImage;

    @NonNull
    public final ImageView sexStarImage;

    @NonNull
    public final LinearLayout agingLayout;

    @NonNull
    public final LinearLayout agingTipsLayout;

    @NonNull
    public final LinearLayout openAndCloseLayout;

    @NonNull
    public final LinearLayout sexAndAgeStarLayout;

    /**
     * Filled from nested_scrollview and typed as the app's NestedScrollCoordinatorLayout; a view
     * of another class at that id fails with ClassCastException when bind assigns the lookup
     * result.
     */
    @NonNull
    public final NestedScrollCoordinatorLayout nestedScrollView;

    /**
     * Filled from pdw_radar as the app's PolygonDistributionView.
     */
    @NonNull
    public final PolygonDistributionView radarView;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView ageStarText;

    @NonNull
    public final TextView agingDescText;

    @NonNull
    public final TextView openAndCloseText;

    @NonNull
    public final TextView productTipsText;

    @NonNull
    public final TextView radarDescText;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no argument is null; the
     * argument order here must match the call in bind exactly, since several neighbours share a
     * type and a swap would still compile.
     */
    private AgingBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarAging,
            @NonNull FrameLayout contentAging, @NonNull LinearLayout faceOriginal,
            @NonNull LinearLayout faceOriginal10, @NonNull LinearLayout faceOriginal5,
            @NonNull ImageView ivAgeFive, @NonNull ImageView ivAgeTen,
            @NonNull ImageView ivAgingRadarBg, @NonNull ImageView ivOriginal,
            @NonNull ImageView ivSex, @NonNull ImageView ivSexStar,
            @NonNull LinearLayout llAging, @NonNull LinearLayout llAgingTips,
            @NonNull LinearLayout llOpenAndClose, @NonNull LinearLayout llSexAndAgeStar,
            @NonNull NestedScrollCoordinatorLayout nestedScrollview,
            @NonNull PolygonDistributionView pdwRadar, @NonNull TextView tvAge,
            @NonNull TextView tvAgeStar, @NonNull TextView tvAgingDes,
            @NonNull TextView tvOpenAndClose, @NonNull TextView tvProductTips,
            @NonNull TextView tvRadarDes) {
        this.rootView = rootView;
        this.appBar = appBarAging;
        this.contentFrame = contentAging;
        this.faceOriginalLayout = faceOriginal;
        this.faceOriginal10Layout = faceOriginal10;
        this.faceOriginal5Layout = faceOriginal5;
        this.ageFiveImage = ivAgeFive;
        this.ageTenImage = ivAgeTen;
        this.agingRadarBgImage = ivAgingRadarBg;
        this.originalImage = ivOriginal;
        this.sexImage = ivSex;
        this.sexStarImage = ivSexStar;
        this.agingLayout = llAging;
        this.agingTipsLayout = llAgingTips;
        this.openAndCloseLayout = llOpenAndClose;
        this.sexAndAgeStarLayout = llSexAndAgeStar;
        this.nestedScrollView = nestedScrollview;
        this.radarView = pdwRadar;
        this.ageText = tvAge;
        this.ageStarText = tvAgeStar;
        this.agingDescText = tvAgingDes;
        this.openAndCloseText = tvOpenAndClose;
        this.productTipsText = tvProductTips;
        this.radarDescText = tvRadarDes;
    }

    /**
     * Returns the same view instance that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static AgingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AgingBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching makes the inflater use parent only to build layout
        // params and return the layout's own root; with true it would return parent, and bind
        // would then search and cast the parent instead.
        View root = inflater.inflate(AppResources.LayoutRes.aging, parent, false);
        // A caller that passes true must also pass a non-null parent, because parent.addView would
        // throw on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup sets id first and breaks out on null; the only way past this block is such a
        // break, because a full run returns from inside it.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss: if face_original10 and
            // tv_age are both absent, only face_original10 is reported and later lookups never
            // run.
            id = AppResources.IdRes.app_bar_aging;
            AppBarLayout appBarAging = ViewBindings.findChildViewById(rootView, id);
            if (appBarAging == null) {
                break missingId;
            }

            id = AppResources.IdRes.content_aging;
            FrameLayout contentAging = ViewBindings.findChildViewById(rootView, id);
            if (contentAging == null) {
                break missingId;
            }

            id = AppResources.IdRes.face_original;
            LinearLayout faceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (faceOriginal == null) {
                break missingId;
            }

            id = AppResources.IdRes.face_original10;
            LinearLayout faceOriginal10 = ViewBindings.findChildViewById(rootView, id);
            if (faceOriginal10 == null) {
                break missingId;
            }

            id = AppResources.IdRes.face_original5;
            LinearLayout faceOriginal5 = ViewBindings.findChildViewById(rootView, id);
            if (faceOriginal5 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_age_five;
            ImageView ivAgeFive = ViewBindings.findChildViewById(rootView, id);
            if (ivAgeFive == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_age_ten;
            ImageView ivAgeTen = ViewBindings.findChildViewById(rootView, id);
            if (ivAgeTen == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_aging_radar_bg;
            ImageView ivAgingRadarBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAgingRadarBg == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_original;
            ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginal == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_sex_star;
            ImageView ivSexStar = ViewBindings.findChildViewById(rootView, id);
            if (ivSexStar == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_aging;
            LinearLayout llAging = ViewBindings.findChildViewById(rootView, id);
            if (llAging == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_aging_tips;
            LinearLayout llAgingTips = ViewBindings.findChildViewById(rootView, id);
            if (llAgingTips == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_open_and_close;
            LinearLayout llOpenAndClose = ViewBindings.findChildViewById(rootView, id);
            if (llOpenAndClose == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_sex_and_age_star;
            LinearLayout llSexAndAgeStar = ViewBindings.findChildViewById(rootView, id);
            if (llSexAndAgeStar == null) {
                break missingId;
            }

            id = AppResources.IdRes.nested_scrollview;
            NestedScrollCoordinatorLayout nestedScrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollview == null) {
                break missingId;
            }

            id = AppResources.IdRes.pdw_radar;
            PolygonDistributionView pdwRadar = ViewBindings.findChildViewById(rootView, id);
            if (pdwRadar == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_age_star;
            TextView tvAgeStar = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeStar == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_aging_des;
            TextView tvAgingDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAgingDes == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_open_and_close;
            TextView tvOpenAndClose = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenAndClose == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_product_tips;
            TextView tvProductTips = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTips == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_radar_des;
            TextView tvRadarDes = ViewBindings.findChildViewById(rootView, id);
            if (tvRadarDes == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, so binding a layout whose root is another view
            // type throws ClassCastException here even when every child was found.
            return new AgingBinding((RelativeLayout) rootView, appBarAging, contentAging,
                    faceOriginal, faceOriginal10, faceOriginal5, ivAgeFive, ivAgeTen,
                    ivAgingRadarBg, ivOriginal, ivSex, ivSexStar, llAging, llAgingTips,
                    llOpenAndClose, llSexAndAgeStar, nestedScrollview, pdwRadar, tvAge, tvAgeStar,
                    tvAgingDes, tvOpenAndClose, tvProductTips, tvRadarDes);
        }
        // getResourceName yields the id in package:type/entry form, which makes the message name
        // the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers are not forced to catch it and a
        // layout mismatch crashes at bind time rather than later at use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
