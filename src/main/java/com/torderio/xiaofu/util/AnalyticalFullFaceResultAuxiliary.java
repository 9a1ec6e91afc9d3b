/*
 * Drives the per-dimension sections of a full-face skin result view. For each dimension bean it
 * binds a horizontal product list, draws a curtain comparison image from the result's base maps
 * and masks, and can later swap in new recommendations. One lazily created ResultProductAdapter
 * serves each type code or code pair, and bindProductList records each section's product container
 * in layoutByType so refreshProducts can toggle it again. appContext and recommendHidden are read
 * at bind and refresh time, so setContext and setRecommendHidden come first, and refreshProducts
 * only updates adapters that bindProductAdapter has already created. loadCompareImages returns
 * comparison images from a preference cache or the network through the callback field.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.adapter.ResultProductAdapter;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.AnalyticalResultFullFaceBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.bean.TransmitResultBean;
import com.torderio.xiaofu.bean.resources.SkuAttrs;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.view.hetseekbarphoto.CurtainImageView;
import com.torderio.xiaofu.view.hetseekbarphoto.SkinProblemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AnalyticalFullFaceResultAuxiliary {

    private Context              appContext;
    /**
     * Adapters stay null until bindProductAdapter meets a matching type code, and refreshProducts
     * returns early for a code whose adapter is still null. Fields named with "Or" are shared by
     * two codes, so binding or refreshing either code replaces the data of that one adapter
     * instance.
     */
    ResultProductAdapter productAdapterType8Or9   = null;
    ResultProductAdapter productAdapterType22     = null;
    ResultProductAdapter productAdapterType21     = null;
    ResultProductAdapter productAdapterType23     = null;
    ResultProductAdapter productAdapterType24     = null;
    ResultProductAdapter productAdapterType31     = null;
    ResultProductAdapter productAdapterType12     = null;
    ResultProductAdapter productAdapterType13     = null;
    ResultProductAdapter productAdapterType3Or15  = null;
    ResultProductAdapter productAdapterType4Or19  = null;
    ResultProductAdapter productAdapterType14     = null;
    ResultProductAdapter productAdapterType11     = null;
    ResultProductAdapter productAdapterType32     = null;

    ResultProductAdapter productAdapterType18     = null;
    /**
     * Read only when a section is bound or refreshed; changing it through setRecommendHidden does
     * not by itself hide or show containers that are already on screen.
     */
    private boolean                       recommendHidden = false;
    /**
     * Maps a type code to its product container. A second bind of the same code replaces the
     * entry, and a code never bound has no entry, so refreshProducts skips its visibility change.
     */
    private HashMap<String, LinearLayout> layoutByType    = new HashMap<>();

    /**
     * Read when a compare-image result is ready, so a callback set after loadCompareImages starts
     * still receives a network result; while it is null, results are cached but not delivered.
     */
    public AnalyticalCallBack callback = null;

    /**
     * 顾问提示词
     */
    public String findConsultantReminder(List<RecommendProduct> list) {
        // Returns the first non-empty ConsultantReminder value across the products, or "" when
        // none has one. A product with empty skuAttrs is skipped, and within a product the first
        // attribute with that exact name wins even if its value is empty, after which the search
        // moves on. Example: product B has ConsultantReminder "" and C has "x", so B leaves the
        // result empty and C yields "x". The list itself must not be null, since the for-each
        // dereferences it.
        String consultantReminder = "";
        for (RecommendProduct product : list) {
            if (ListUtil.isEmpty(product.skuAttrs)) {
                continue;
            }
            // The stop check runs only after a product passes the empty-attrs check, so once a
            // reminder is found the loop ends at the next product that has attributes.
            if (!TextUtils.isEmpty(consultantReminder)) {
                break;
            }
            for (SkuAttrs attrs : product.skuAttrs) {
                if (attrs.getAttrName().equals("ConsultantReminder")) {
                    consultantReminder = attrs.getAttrValue();
                    break;
                }
            }
        }
        return consultantReminder;
    }

    /**
     * Synchronized on this instance, like bindProductAdapter, which already holds the lock when it
     * calls in.
     */
    private synchronized void bindProductList(ResultProductAdapter productAdapter, View detailList, AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        LinearLayout ll_part_detail = (LinearLayout) detailList.findViewById(AppResources.IdRes.ll_part_detail);
        // Recorded before the visibility choice so refreshProducts can later find and toggle this
        // same container.
        layoutByType.put(skinPropertyBean.getTypeCode(), ll_part_detail);
        // The container is hidden when recommendations are null or empty or when recommendHidden
        // is set; otherwise it is shown.
        if (skinPropertyBean.getRecommendlist() == null || skinPropertyBean.getRecommendlist().size() == 0 || recommendHidden) {
            ll_part_detail.setVisibility(View.GONE);
        } else {
            ll_part_detail.setVisibility(View.VISIBLE);
        }
        RecyclerView listview = (RecyclerView) detailList.findViewById(AppResources.IdRes.rv_product);
        // A new horizontal layout manager is installed on each bind, built from appContext, which
        // setContext must already have supplied.
        listview.setLayoutManager(new LinearLayoutManager(appContext,LinearLayoutManager.HORIZONTAL,false));
        productAdapter.setProductData(skinPropertyBean.getRecommendlist(), appContext, skinPropertyBean.getTypeCode());
        listview.setAdapter(productAdapter);
    }

    /**
     * Treats null and "" alike, so an absent path and an empty one both count as blank.
     */
    private boolean isBlank(String typeCode) {
        return TextUtils.isEmpty(typeCode);
    }

    /**
     * 为全脸中的黑眼圈叠加泪沟、鱼尾纹遮罩的方法
     */
    private void setCurtainWithMasks(TransmitResultBean result, CurtainImageView civ_compare,
                                     String basePicPath, String maskPicPath, AnalyticalResultFullFaceBean.WrinkleOverall memo, String typeCode) {

        // Both guards (no face location data, or showHetMask off) return without touching the
        // view, so it keeps whatever visibility it had.
        if (ListUtil.isEmpty(result.getFullFaceBean().getOrgimageFaceLocation())) {
            return;
        }

        if (!result.showHetMask) {
            return;
        }

        // Overlays are added in a fixed order: tear trough, crow's feet, then the dark-circle mask
        // passed as maskPicPath. Blank paths are skipped; for example, only a crow's feet path and
        // the mask give a two-element list.
        ArrayList<String> pictureList = new ArrayList<>();
        if (!isBlank(memo.getTearTroughMaskPath())) {
            pictureList.add(memo.getTearTroughMaskPath());
        }
        if (!isBlank(memo.getCrowfeetMaskPath())) {
            pictureList.add(memo.getCrowfeetMaskPath());
        }
        if (!isBlank(maskPicPath)) {
            pictureList.add(maskPicPath);
        }

        SkinProblemModel overallPicture = new SkinProblemModel();
        overallPicture.setOrgImageFaceLocation(result.parseIntOrgimageFaceList());
        // The user picture falls back to originalImageUrl when url is empty.
        overallPicture.setUserPicUrl(TextUtils.isEmpty(result.url) ? result.originalImageUrl : result.url);
        // The view shows only with a base image and at least one overlay. If all three overlay
        // paths are blank, it is hidden even when basePicPath is set.
        if (isBlank(basePicPath) || pictureList.size() <= 0) {
            civ_compare.setVisibility(View.GONE);
        } else {
            civ_compare.setVisibility(View.VISIBLE);
            overallPicture.setBasePicUrl(basePicPath);
            // The single mask URL is left empty because every overlay, maskPicPath included,
            // travels in the picture list instead.
            overallPicture.setMaskPicUrl("");
            overallPicture.setPicList(pictureList);
            overallPicture.setProblemType(typeCode);
            overallPicture.setProgress(50);
            civ_compare.setImgUri(overallPicture, appContext);
        }
    }

    private void setCurtainImage(TransmitResultBean result, CurtainImageView civ_compare, String basePicPath, String maskPicPath, String typeCode) {
        // As in setCurtainWithMasks, these early returns leave the view's current visibility
        // untouched.
        if (ListUtil.isEmpty(result.getFullFaceBean().getOrgimageFaceLocation())) {
            return;
        }

        if (!result.showHetMask) {
            return;
        }

        SkinProblemModel overallPicture = new SkinProblemModel();
        overallPicture.setOrgImageFaceLocation(result.parseIntOrgimageFaceList());
        overallPicture.setUserPicUrl(TextUtils.isEmpty(result.url) ? result.originalImageUrl : result.url);
        // Codes 3 and 15 pass here even with a blank basePicPath, because bindCurtainImage sends ""
        // as their base; for them only the mask path decides visibility, and the base URL is set
        // blank.
        if (!isBlank(basePicPath) || typeCode.equals("3") || typeCode.equals("15")) {
            // Once past the outer check, a blank mask alone hides the view; for example, code 12
            // with both a base and a mask path shows the curtain with those two images.
            if (isBlank(maskPicPath)) {
                civ_compare.setVisibility(View.GONE);
            } else {
                civ_compare.setVisibility(View.VISIBLE);
                overallPicture.setBasePicUrl(basePicPath);
                overallPicture.setMaskPicUrl(maskPicPath);
                overallPicture.setProblemType(typeCode);
                overallPicture.setProgress(50);
                civ_compare.setImgUri(overallPicture, appContext);
            }

        } else {
            // Any code other than 3 or 15 with a blank base path is hidden whatever its mask.
            civ_compare.setVisibility(View.GONE);
        }
    }

    /**
     * Container visibility is updated before an adapter is chosen, so a code whose adapter is
     * still null still gets its container shown or hidden, and codes absent from the switch change
     * only visibility. The type code must be non-null, since a switch on a String dereferences it.
     */
    public void refreshProducts(AnalyticalResultDetailBean.DimensionBean dimensionBean) {
        if (dimensionBean.getRecommendlist() == null || dimensionBean.getRecommendlist().size() == 0 || recommendHidden) {
            if (layoutByType.get(dimensionBean.getTypeCode()) != null) {
                layoutByType.get(dimensionBean.getTypeCode()).setVisibility(View.GONE);
            }
        } else {
            if (layoutByType.get(dimensionBean.getTypeCode()) != null) {
                layoutByType.get(dimensionBean.getTypeCode()).setVisibility(View.VISIBLE);
            }
        }
        switch (dimensionBean.getTypeCode()) {
            // Codes 3 and 15 have separate cases here but both write to the shared adapter, so the
            // code refreshed last decides its data.
            case "3":
                if (productAdapterType3Or15 == null) {
                    return;
                }
                productAdapterType3Or15.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType3Or15.notifyDataSetChanged();
                break;
            case "4":
            case "19":
                if (productAdapterType4Or19 == null) {
                    return;
                }
                productAdapterType4Or19.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType4Or19.notifyDataSetChanged();
                break;
            case "8":
            case "9":
                if (productAdapterType8Or9 == null) {
                    return;
                }
                productAdapterType8Or9.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType8Or9.notifyDataSetChanged();
                break;
            case "11":
                if (productAdapterType11 == null) {
                    return;
                }
                productAdapterType11.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType11.notifyDataSetChanged();
                break;
            case "12":
                if (productAdapterType12 == null) {
                    return;
                }
                productAdapterType12.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType12.notifyDataSetChanged();
                break;
            case "13":
                if (productAdapterType13 == null) {
                    return;
                }
                productAdapterType13.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType13.notifyDataSetChanged();
                break;
            case "14":
                if (productAdapterType14 == null) {
                    return;
                }
                productAdapterType14.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType14.notifyDataSetChanged();
                break;
            case "15":
                if (productAdapterType3Or15 == null) {
                    return;
                }
                productAdapterType3Or15.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType3Or15.notifyDataSetChanged();
                break;
            case "18":
                if (productAdapterType18 == null) {
                    return;
                }
                productAdapterType18.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType18.notifyDataSetChanged();
                break;
            case "21":
                if (productAdapterType21 == null) {
                    return;
                }
                productAdapterType21.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType21.notifyDataSetChanged();
                break;
            case "22":
                if (productAdapterType22 == null) {
                    return;
                }
                productAdapterType22.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType22.notifyDataSetChanged();
                break;
            case "23":
                if (productAdapterType23 == null) {
                    return;
                }
                productAdapterType23.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType23.notifyDataSetChanged();
                break;
            case "24":
                if (productAdapterType24 == null) {
                    return;
                }
                productAdapterType24.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType24.notifyDataSetChanged();
                break;
            case "31":
                if (productAdapterType31 == null) {
                    return;
                }
                productAdapterType31.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType31.notifyDataSetChanged();
                break;
            case "32":
                if (productAdapterType32 == null) {
                    return;
                }
                productAdapterType32.setProductData(dimensionBean.getRecommendlist(), appContext, dimensionBean.getTypeCode());
                productAdapterType32.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 绑定产品数据
     */
    public synchronized void bindProductAdapter(View detailList, AnalyticalResultDetailBean.DimensionBean dimensionBean) {
        // Each listed code or pair gets its adapter created once and reused on later binds. Any
        // other code binds nothing and records no container, so refreshProducts cannot toggle it.
        // The same non-null type code rule as in refreshProducts applies.
        switch (dimensionBean.getTypeCode()) {
            case "3":
            case "15":
                if (productAdapterType3Or15 == null) {
                    productAdapterType3Or15 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType3Or15, detailList, dimensionBean);
                break;
            case "4":
            case "19":
                if (productAdapterType4Or19 == null) {
                    productAdapterType4Or19 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType4Or19, detailList, dimensionBean);
                break;
            case "11":
                if (productAdapterType11 == null) {
                    productAdapterType11 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType11, detailList, dimensionBean);
                break;
            case "12":
                if (productAdapterType12 == null) {
                    productAdapterType12 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType12, detailList, dimensionBean);
                break;
            case "13":
                if (productAdapterType13 == null) {
                    productAdapterType13 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType13, detailList, dimensionBean);
                break;
            case "14":
                if (productAdapterType14 == null) {
                    productAdapterType14 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType14, detailList, dimensionBean);
                break;
            case "18":
                if (productAdapterType18 == null) {
                    productAdapterType18 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType18, detailList, dimensionBean);
                break;
            case "21":
                if (productAdapterType21 == null) {
                    productAdapterType21 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType21, detailList, dimensionBean);
                break;
            case "22":
                if (productAdapterType22 == null) {
                    productAdapterType22 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType22, detailList, dimensionBean);
                break;
            case "23":
                if (productAdapterType23 == null) {
                    productAdapterType23 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType23, detailList, dimensionBean);
                break;
            case "24":
                if (productAdapterType24 == null) {
                    productAdapterType24 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType24, detailList, dimensionBean);
                break;
            case "31":
                if (productAdapterType31 == null) {
                    productAdapterType31 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType31, detailList, dimensionBean);
                break;
            case "8":
            case "9":
                if (productAdapterType8Or9 == null) {
                    productAdapterType8Or9 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType8Or9, detailList, dimensionBean);
                break;
            case "32":
                if (productAdapterType32 == null) {
                    productAdapterType32 = new ResultProductAdapter();
                }
                bindProductList(productAdapterType32, detailList, dimensionBean);
                break;
        }
    }

    /**
     * The view is sized to full width and content height for every code before any branch. Codes
     * without a case, such as 8, 9, 18 or 21 through 24, are therefore resized yet keep their
     * current visibility. memo must be non-null, since equals is called on it.
     */
    public void bindCurtainImage(AnalyticalResultDetailBean.DimensionBean dimensionBean, View detailList, TransmitResultBean resultBean) {

        CurtainImageView civ_compare = (CurtainImageView) detailList.findViewById(AppResources.IdRes.civ_compare);
        ScreenUtils.getInstance().setViewSize(civ_compare, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AnalyticalResultFullFaceBean fullFaceBean = resultBean.getFullFaceBean();
        // When memo is "APP", only codes 11 to 14 and 31 draw a curtain; codes 3, 15, 4, 19 and 32
        // are handled only in the other branch.
        if (resultBean.memo.equals("APP")) {
            // Base maps by code: getPath1 for 11, 12 and 14, getPath2 for 13 and 32, and getPath3
            // for 4, 19 and 31. Both branches make the same choice for the codes they share.
            switch (dimensionBean.getTypeCode()) {
                case "11":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath1(), fullFaceBean.getAcneLayer(), dimensionBean.getTypeCode());
                    break;
                case "12":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath1(), fullFaceBean.getBlackHead().getMaskPath(), dimensionBean.getTypeCode());
                    break;
                case "13":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath2(), fullFaceBean.getWrinkleOverall().getMaskPath(), dimensionBean.getTypeCode());
                    break;
                case "14":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath1(), fullFaceBean.getPigmentationLayer(), dimensionBean.getTypeCode());

                    break;
                case "31":
                    // Code 31 is the only code routed through setCurtainWithMasks, which adds the
                    // tear trough and crow's feet masks from getWrinkleOverall to the dark-circle
                    // mask.
                    setCurtainWithMasks(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath3(), fullFaceBean.getDarkCircleMaskPath(), fullFaceBean.getWrinkleOverall(), dimensionBean.getTypeCode());
                    break;
            }

        } else {
            switch (dimensionBean.getTypeCode()) {
                case "3":
                case "15":
                    // Both sensitivity codes read the same mask from getSensitivity, so they
                    // always get the same curtain image.
                    setCurtainImage(resultBean, civ_compare, "", fullFaceBean.getSensitivity().getSensitivityMaskPath(), dimensionBean.getTypeCode());
                    break;
                case "4":
                case "19":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath3(), fullFaceBean.getPore().getMaskPath(), dimensionBean.getTypeCode());
                    break;
                case "11":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath1(), fullFaceBean.getAcneLayer(), dimensionBean.getTypeCode());
                    break;
                case "12":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath1(), fullFaceBean.getBlackHead().getMaskPath(), dimensionBean.getTypeCode());
                    break;
                case "13":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath2(), fullFaceBean.getWrinkleOverall().getMaskPath(), dimensionBean.getTypeCode());
                    break;
                case "14":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath1(), fullFaceBean.getPigmentationLayer(), dimensionBean.getTypeCode());

                    break;
                case "31":
                    setCurtainWithMasks(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath3(), fullFaceBean.getDarkCircleMaskPath(), fullFaceBean.getWrinkleOverall(), dimensionBean.getTypeCode());
                    break;
                case "32":
                    setCurtainImage(resultBean, civ_compare, fullFaceBean.getBasemapPaths().getPath2(), fullFaceBean.getMoistureMaskPath(), dimensionBean.getTypeCode());
                    break;
            }
        }
    }

    /**
     * 设置回调以获取色号对比图片
     */
    public void setCallback(AnalyticalCallBack analyticalCallBack) {
        // Replaces any earlier callback; passing null stops delivery, while cache writes in
        // loadCompareImages still happen.
        callback = analyticalCallBack;
    }

    public void setContext(Context context) {
        // Passed on to layout managers, adapter data and curtain image loading at the moment those
        // run, so it must be set before any bind call.
        this.appContext = context;
    }

    /**
     * @param recommendHidden 推荐商品显示与隐藏(只针对本人 ？ 是 ：否)
     */
    public void setRecommendHidden(boolean recommendHidden) {
        // Only stores the flag; call refreshProducts for each dimension to apply it to sections
        // already bound.
        this.recommendHidden = recommendHidden;
    }

    public void loadCompareImages(String typeCode, String complexion) {
        // The cache is read under the same key it is written with: blueDeviceColorLevelKey plus
        // typeCode plus complexion.
        List<CompareImageBean> blueDeviceColorBeen = storage.PreferenceStore.getInstance().getList(app.constants.ListCacheKeys.blueDeviceColorLevelKey + typeCode + complexion, CompareImageBean.class);
        // A null or empty cache entry triggers a network request. A cached empty list therefore
        // never counts as a hit, and it is requested again on each call.
        if (blueDeviceColorBeen == null || blueDeviceColorBeen.size() <= 0) {
            // The request receives "" and complexion, while typeCode only forms the cache key.
            HttpUtil.getCompareImagesByDimension(new HttpCallback<CompareImageBean[]>() {
                @Override
                public void onError(@NonNull HttpErrorBean error) {
                    // On error only a long toast is shown; the callback is not called, so a caller
                    // waiting on it receives nothing.
                    ShortToast.showLong(error.ErrorMessage);
                }

                @Override
                public void onSuccess(@NonNull CompareImageBean[] compareImageBeen, int recordId, String recordTotal) {
                    List<CompareImageBean> beenList;
                    try {
                        beenList = new ArrayList<>();
                        // Copies the array into a mutable list; if copying throws, an empty list
                        // is cached and delivered in its place.
                        Collections.addAll(beenList, compareImageBeen);
                    } catch (Exception e) {
                        e.printStackTrace();
                        beenList = new ArrayList<>();
                    }
                    // Written under the same key the read uses, so the next call with this
                    // typeCode and complexion is served from the cache unless the list is empty.
                    storage.PreferenceStore.getInstance().putList(app.constants.ListCacheKeys.blueDeviceColorLevelKey + typeCode + complexion, beenList);
                    if (callback != null) {
                        callback.callBackData(beenList);
                    }
                }

                // Logout is ignored: no toast, no cache write and no callback.
                @Override
                public void onLogOut() {

                }
            }, "", complexion);
        } else {
            // A cache hit is delivered within this call, whereas a network result comes through
            // onSuccess.
            if (callback != null) {
                callback.callBackData(blueDeviceColorBeen);
            }
        }
    }


    /**
     * Receives the compare-image list from loadCompareImages, whether it came from the cache or a
     * successful request; the list may be empty.
     */
    public interface AnalyticalCallBack {
        void callBackData(List<CompareImageBean> beenList);
    }
}
