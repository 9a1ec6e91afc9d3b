/*
 * Binds an AnalyticalDistinguishBlueSea bean to a layout rooted in a LinearLayout. A rating bar
 * and two text views show values from the bean, and the fifteen other views that carry ids (slots
 * 4 to 18) are handed to the base class for direct use. setBlueSea stores the bean, sets a bit in
 * mDirtyFlags and asks the library for a rebind. When the library later calls executeBindings, it
 * takes and clears the flags under the object lock, then reads the star rating, the type name and
 * the first recommended product's name and writes them into the views. invalidateAll and
 * setVariable lead into the same flag-and-rebind path.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;

public class AnalyticalDistinguishBlueSeaBindingImpl extends AnalyticalDistinguishBlueSeaBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings gets no include
     * information to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the 19-entry bindings array that mapBindings fills. Slots 0
     * to 3 (the root and the three bound views) are absent, because the library finds those by the
     * binding tags on the views rather than by id. The numbers here must match the indexes the
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.IdRes.iv_blue_sea, 4);
        sViewsWithIds.put(AppResources.IdRes.ll_blue_sea, 5);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_tip1, 6);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_tip2, 7);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_tip3, 8);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_tip4, 9);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_tip5, 10);
        sViewsWithIds.put(AppResources.IdRes.ll_blue_sea_product, 11);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_tag1, 12);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_tag2, 13);
        sViewsWithIds.put(AppResources.IdRes.iv_blue_sea_product, 14);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_product_desc, 15);
        sViewsWithIds.put(AppResources.IdRes.cl_blue_sea_more, 16);
        sViewsWithIds.put(AppResources.IdRes.blue_sea_line, 17);
        sViewsWithIds.put(AppResources.IdRes.tv_blue_sea_more, 18);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Walks the inflated tree once and collects every bound or id-bearing view into an Object
     * array of exactly 19 slots, indexed as sViewsWithIds and the tags define. Then it delegates
     * to the private constructor.
     */
    public AnalyticalDistinguishBlueSeaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and passes the views to the base class in its
     * parameter order. Passing 0 there means no observable fields are tracked.
     */
    private AnalyticalDistinguishBlueSeaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags the library used to find these views, so the tags no longer hold
        // layout bookkeeping once the views are mapped.
        this.rootLayout.setTag(null);
        this.productSuggestRating.setTag(null);
        this.blueProductTitleText.setTag(null);
        this.blueTypeText.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is already set when the first rebind marks all values
        // as needing a write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "invalidate all" bit in the flag map below. executeBindings tests the
                // mask 0x3, so this bit alone is enough to make it rewrite every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setBlueSea (0x1) or invalidateAll (0x2), means
            // executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setBlueSea passes to notifyPropertyChanged. Any other id
        // returns false, so a caller setting variables by id can tell that this layout does not
        // use it.
        if (1 == variableId) {
            setBlueSea((com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlueSea(@Nullable com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea BlueBean) {
        this.blueSea = BlueBean;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a set made while a rebind is running survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the bean never triggers a rebind
        // on its own. New data shows only after setBlueSea is called again or after invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags atomically, so a setBlueSea made during this pass schedules
        // a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recommendStarBeanActual = 0;
        java.lang.String RecommendlistBeanProductName = null;
        com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea blueSea = this.blueSea;
        java.util.List<com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea.RecommendlistBean> recommendlistBeans = null;
        com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea.RecommendStarBean recommendStarBean = null;
        com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea.RecommendlistBean recommendlistBean = null;
        java.lang.String blueSeaTypeName = null;
        java.lang.String productName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, every local keeps its default. The rating is written as 0 and
                // both texts as null.
                if (blueSea != null) {
                    // read blueSea.getRecommend_star()
                    recommendStarBean = blueSea.getRecommend_star();
                    // read blueSea.getRecommendlist()
                    recommendlistBeans = blueSea.getRecommendlist();
                    // read blueSea.getTypeName()
                    blueSeaTypeName = blueSea.getTypeName();
                }


                if (recommendStarBean != null) {
                    // read blueSea.getRecommend_star().getActual()
                    recommendStarBeanActual = recommendStarBean.getActual();
                }

                boolean blueSeaGetRecommendlistGet0 = false;

                // Only the first list entry is used. For a list of two products, the title shows
                // the first product's name, and an empty or null list leaves the title null.
                if (recommendlistBeans != null && !recommendlistBeans.isEmpty()) {
                    blueSeaGetRecommendlistGet0 = true;
                } 
                if (blueSeaGetRecommendlistGet0) {
                        // read blueSea.getRecommendlist().get(0)
                        recommendlistBean = recommendlistBeans.get(0);
                }
                if (recommendlistBean != null) {
                    // read blueSea.getRecommendlist().get(0).getProductName()
                    productName = recommendlistBean.getProductName();
                }
            RecommendlistBeanProductName = productName;
        }
        // This uses the same 0x3 mask as the read step above, so the three views are always
        // written together with values from one consistent snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.productSuggestRating, recommendStarBeanActual);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blueProductTitleText, RecommendlistBeanProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blueTypeText, blueSeaTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blueSea
        flag 1 (0x2L): null
    flag mapping end*/
}
