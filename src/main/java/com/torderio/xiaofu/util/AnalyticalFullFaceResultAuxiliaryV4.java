/*
 * Binds recommended-product rows inside full-face analysis result views and fetches comparison
 * images, through one shared instance that keeps its state between calls. bindSchemaResult picks
 * or lazily creates an adapter for a schema type code, and bindProductRow records that row's
 * layout in typeLayouts and fills its horizontal list. refreshProductData later reuses the same
 * adapter and the recorded layout, so it only updates rows that were bound first. The
 * hideRecommendations and showTags flags and the context are read at bind and refresh time, so
 * their setters should be called before those methods. loadCompareImages serves a cached list or
 * fetches, caches and returns one through the callback.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.adapter.ResultProductV4Adapter;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.FullFaceData;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.bean.resources.SkuAttrs;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AnalyticalFullFaceResultAuxiliaryV4 {
    /**
     * Shared instance created on the first getInstance call; adapters, flags and the layout map
     * live on it, so they carry over between every caller that uses it.
     */
    static AnalyticalFullFaceResultAuxiliaryV4 instance;
    /**
     * One adapter per type group, created in bindSchemaResult and then kept. Codes 3 and 15, 4 and
     * 19, and 8 and 9 each share one adapter, so the adapter holds whichever of the pair was bound
     * or refreshed last.
     */
    ResultProductV4Adapter productAdapter8 = null;
    ResultProductV4Adapter productAdapter22 = null;
    ResultProductV4Adapter productAdapter21 = null;
    ResultProductV4Adapter productAdapter23 = null;
    ResultProductV4Adapter productAdapter24 = null;
    ResultProductV4Adapter productAdapter31 = null;
    ResultProductV4Adapter productAdapter12 = null;
    ResultProductV4Adapter productAdapter13 = null;
    ResultProductV4Adapter productAdapter3 = null;
    ResultProductV4Adapter productAdapter4 = null;
    ResultProductV4Adapter productAdapter14 = null;
    ResultProductV4Adapter productAdapter11 = null;
    ResultProductV4Adapter productAdapter32 = null;
    ResultProductV4Adapter productAdapter18 = null;
    ResultProductV4Adapter productAdapter34 = null;
    ResultProductV4Adapter productAdapter35 = null;
    ResultProductV4Adapter productAdapter36 = null;
    /**
     * When true, every row is hidden at bind or refresh whatever its products are; rows already
     * shown stay as they are until one of those runs again.
     */
    private boolean hideRecommendations = false;
    private Context context;
    /**
     * Filled from outside; setSwitchesChecked walks every entry.
     */
    public ArrayList<Switch> switches = new ArrayList<>();
    /**
     * Type code to its product-row layout, put on every bind, so binding the same code again
     * replaces the entry. Codes never bound have no entry, and refreshProductData and
     * setTagVisibility then change no visibility for them.
     */
    private HashMap<String, LinearLayout> typeLayouts = new HashMap<>();
    /**
     * True while setSwitchesChecked is changing the switches and false once its loop ends, so
     * anything that reads it during a setChecked call can tell the change came from that method.
     */
    public boolean updatingSwitches = false;
    private boolean showTags = false;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static AnalyticalFullFaceResultAuxiliaryV4 getInstance() {
        if (instance == null) {
            instance = new AnalyticalFullFaceResultAuxiliaryV4();
        }
        return instance;
    }

    /**
     * Receives the comparison images from either the preference cache or the network response.
     */
    public interface AnalyticalCallback {
        void callBackData(List<CompareImageBean> data);
    }

    public AnalyticalCallback callback = null;

    /**
     * Records the row, hides it, or shows it and sets up its list. The list is only configured in
     * the shown branch, so a row hidden here has no adapter attached to its RecyclerView. A later
     * refresh can make the row visible, but it does not attach the adapter.
     */
    private synchronized void bindProductRow(ResultProductV4Adapter productAdapter, View schemaView, FullFaceData.SchemaResults schemaBean) {
        LinearLayout rl_root_3 = schemaView.findViewById(AppResources.IdRes.ll_recommend_product);
        // The layout is recorded before the visibility check, so a row hidden now can still be
        // shown later by refreshProductData.
        typeLayouts.put(schemaBean.getTypeCode(), rl_root_3);
        if (schemaBean.getRecommendProducts() == null || schemaBean.getRecommendProducts().size() == 0 || hideRecommendations) {
            rl_root_3.setVisibility(View.GONE);
        } else {
            rl_root_3.setVisibility(View.VISIBLE);

            // Finds the layout just recorded above, so the tag view inside it follows showTags.
            setTagVisibility(schemaBean.getTypeCode(), showTags);
            RecyclerView rvRecommendProduct = schemaView.findViewById(AppResources.IdRes.rv_recommend_product);
            rvRecommendProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvRecommendProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only the first item has no left gap, so space appears between items only.
                    // With three items the left offsets are 0, 10dp and 10dp.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(ScreenSizeUtils.dp2px(10.0F), 0, 0, 0);
                    }
                }
            });
            // Data is handed to the adapter, with the context and type code, before the adapter is
            // attached to the list.
            productAdapter.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
            rvRecommendProduct.setAdapter(productAdapter);
        }
    }

    /**
     * The cache key is blueDeviceColorLevelKey followed directly by fitzpatrickScale and
     * skinColour with no separator; scale "3" and colour "2" give the key plus "32". The request
     * sends an empty string and skinColour, so fitzpatrickScale only affects the cache key.
     */
    public void loadCompareImages(String fitzpatrickScale, String skinColour) {
        List<CompareImageBean> data = storage.PreferenceStore.getInstance().getList(app.constants.ListCacheKeys.blueDeviceColorLevelKey + fitzpatrickScale + skinColour, CompareImageBean.class);
        // A cached list that is null or empty counts as a miss. A non-empty one goes to the
        // callback at once, with no request.
        if (data != null && data.size() > 0) {
            if (callback != null) {
                callback.callBackData(data);
            }
        } else {
            HttpUtil.getCompareImagesByDimension(new HttpCallback<CompareImageBean[]>() {
                @Override
                public void onError(@NonNull HttpErrorBean error) {
                    // On error only a long toast is shown; the callback is not called and nothing
                    // is cached.
                    ShortToast.showLong(error.ErrorMessage);
                }

                @Override
                public void onSuccess(@NonNull CompareImageBean[] response, int requestCode, String subCode) {
                    // Copies the response array into a list. If that throws, the fallback is an
                    // empty list, which is still cached and delivered. Because an empty cached
                    // list counts as a miss, the next call fetches again.
                    List<CompareImageBean> tempData = null;
                    try {
                        tempData = new ArrayList<>();
                        Collections.addAll(tempData, response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tempData = new ArrayList<>();
                    }
                    // Stored under the same key that was read, so the next call with these two
                    // values hits the cache.
                    storage.PreferenceStore.getInstance().putList(app.constants.ListCacheKeys.blueDeviceColorLevelKey + fitzpatrickScale + skinColour, tempData);
                    if (callback != null) {
                        callback.callBackData(tempData);
                    }
                }

                @Override
                public void onLogOut() {
                }
            }, "", skinColour);
        }
    }

    // Returns the first "ConsultantReminder" SKU attribute value found among the products.
    public String getConsultantReminder(List<RecommendProduct> recommendProductsBeans) {
        // Stays empty when the list is empty or no product carries the attribute.
        String consultantReminder = "";
        if (ListUtil.isEmpty(recommendProductsBeans)) {
            return consultantReminder;
        }
        for (RecommendProduct productsBean : recommendProductsBeans) {
            // Products with no SKU attributes are skipped without ending the search.
            if (ListUtil.isEmpty(productsBean.skuAttrs)) {
                continue;
            } else {
                // A found value ends the search when the next product is reached, and the inner
                // break stops scanning the current product's attributes. A found value that is
                // itself empty keeps the search going. For products A (no attrs), B ("x") and C
                // ("y"), the result is "x".
                if (TextUtils.isEmpty(consultantReminder)) {
                    for (SkuAttrs skuAttrsBean : productsBean.skuAttrs) {
                        if (skuAttrsBean.getAttrName().equals("ConsultantReminder")) {
                            consultantReminder = skuAttrsBean.getAttrValue();
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        }
        return consultantReminder;
    }

    /**
     * Looks up the adapter for the type code, creates it on first use and binds the row. A code
     * not listed matches no case, so nothing is bound and no layout is recorded. It shares the
     * instance lock with bindProductRow, which it calls while holding that lock.
     */
    public synchronized void bindSchemaResult(View view, FullFaceData.SchemaResults schemaBean) {
        switch (schemaBean.getTypeCode()) {
            case "3":
            case "15":
                if (productAdapter3 == null) {
                    productAdapter3 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter3, view, schemaBean);
                break;
            case "18":
                if (productAdapter18 == null) {
                    productAdapter18 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter18, view, schemaBean);
                break;
            case "4":
            case "19":
                if (productAdapter4 == null) {
                    productAdapter4 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter4, view, schemaBean);
                break;
            case "8":
            case "9":
                if (productAdapter8 == null) {
                    productAdapter8 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter8, view, schemaBean);
                break;
            case "11":
                if (productAdapter11 == null) {
                    productAdapter11 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter11, view, schemaBean);
                break;
            case "12":
                if (productAdapter12 == null) {
                    productAdapter12 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter12, view, schemaBean);
                break;
            case "13":
                if (productAdapter13 == null) {
                    productAdapter13 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter13, view, schemaBean);
                break;
            case "14":
                if (productAdapter14 == null) {
                    productAdapter14 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter14, view, schemaBean);
                break;
            case "21":
                if (productAdapter21 == null) {
                    productAdapter21 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter21, view, schemaBean);
                break;
            case "22":
                if (productAdapter22 == null) {
                    productAdapter22 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter22, view, schemaBean);
                break;
            case "23":
                if (productAdapter23 == null) {
                    productAdapter23 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter23, view, schemaBean);
                break;
            case "24":
                if (productAdapter24 == null) {
                    productAdapter24 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter24, view, schemaBean);
                break;
            case "31":
                if (productAdapter31 == null) {
                    productAdapter31 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter31, view, schemaBean);
                break;
            case "32":
                if (productAdapter32 == null) {
                    productAdapter32 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter32, view, schemaBean);
                break;
            case "34":
                if (productAdapter34 == null) {
                    productAdapter34 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter34, view, schemaBean);
                break;
            case "35":
                if (productAdapter35 == null) {
                    productAdapter35 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter35, view, schemaBean);
                break;
            case "36":
                if (productAdapter36 == null) {
                    productAdapter36 = new ResultProductV4Adapter();
                }
                bindProductRow(productAdapter36, view, schemaBean);
                break;
        }
    }

    /**
     * Updates an existing row without building it again. First it sets the recorded layout's
     * visibility by the same rule as bindProductRow and applies the tag flag. Then it gives the
     * new list to the group's adapter and notifies it. If that adapter was never created it
     * returns early, after the visibility and tag changes are already made. Unlike
     * bindSchemaResult, this method takes no lock.
     */
    public void refreshProductData(FullFaceData.SchemaResults schemaBean) {
        if (schemaBean.getRecommendProducts() == null || schemaBean.getRecommendProducts().size() == 0 || hideRecommendations) {
            if (typeLayouts.get(schemaBean.getTypeCode()) != null) {
                typeLayouts.get(schemaBean.getTypeCode()).setVisibility(View.GONE);
            }
        } else {
            if (typeLayouts.get(schemaBean.getTypeCode()) != null) {
                typeLayouts.get(schemaBean.getTypeCode()).setVisibility(View.VISIBLE);
            }
        }
        // Tags are set even when the row has just been hidden, so they are already correct if it
        // is shown later.
        setTagVisibility(schemaBean.getTypeCode(), showTags);
        switch (schemaBean.getTypeCode()) {
            case "3":
            case "15":
                if (productAdapter3 == null) {
                    return;
                }
                productAdapter3.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter3.notifyDataSetChanged();
                break;
            case "18":
                if (productAdapter18 == null) {
                    return;
                }
                productAdapter18.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter18.notifyDataSetChanged();
                break;
            case "4":
            case "19":
                if (productAdapter4 == null) {
                    return;
                }
                productAdapter4.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter4.notifyDataSetChanged();
                break;
            case "8":
            case "9":
                if (productAdapter8 == null) {
                    return;
                }
                productAdapter8.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter8.notifyDataSetChanged();
                break;
            case "11":
                if (productAdapter11 == null) {
                    return;
                }
                productAdapter11.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter11.notifyDataSetChanged();
                break;
            case "12":
                if (productAdapter12 == null) {
                    return;
                }
                productAdapter12.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter12.notifyDataSetChanged();
                break;
            case "13":
                if (productAdapter13 == null) {
                    return;
                }
                productAdapter13.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter13.notifyDataSetChanged();
                break;
            case "14":
                if (productAdapter14 == null) {
                    return;
                }
                productAdapter14.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter14.notifyDataSetChanged();
                break;
            case "21":
                if (productAdapter21 == null) {
                    return;
                }
                productAdapter21.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter21.notifyDataSetChanged();
                break;
            case "22":
                if (productAdapter22 == null) {
                    return;
                }
                productAdapter22.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter22.notifyDataSetChanged();
                break;
            case "23":
                if (productAdapter23 == null) {
                    return;
                }
                productAdapter23.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter23.notifyDataSetChanged();
                break;
            case "24":
                if (productAdapter24 == null) {
                    return;
                }
                productAdapter24.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter24.notifyDataSetChanged();
                break;
            case "31":
                if (productAdapter31 == null) {
                    return;
                }
                productAdapter31.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter31.notifyDataSetChanged();
                break;
            case "32":
                if (productAdapter32 == null) {
                    return;
                }
                productAdapter32.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter32.notifyDataSetChanged();
                break;
            case "34":
                if (productAdapter34 == null) {
                    return;
                }
                productAdapter34.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter34.notifyDataSetChanged();
                break;
            case "35":
                if (productAdapter35 == null) {
                    return;
                }
                productAdapter35.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter35.notifyDataSetChanged();
                break;
            case "36":
                if (productAdapter36 == null) {
                    return;
                }
                productAdapter36.setProductData(schemaBean.getRecommendProducts(), context, schemaBean.getTypeCode());
                productAdapter36.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The callback is read when images arrive, so setting it after loadCompareImages but before
     * the response still receives that response.
     */
    public void setCallback(AnalyticalCallback callBack) {
        this.callback = callBack;
    }

    /**
     * Used for the layout manager and the adapters in both bind and refresh, so set it before
     * either runs.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Applied by the next bind, refresh or setTagVisibility call that passes it; rows already
     * bound keep their tag state until then.
     */
    public void setShowTags(boolean isShowTags) {
        this.showTags = isShowTags;
    }

    /**
     * Read only by bindProductRow and refreshProductData; it changes nothing on screen by itself.
     */
    public void setHideRecommendations(boolean hideRecommendations) {
        this.hideRecommendations = hideRecommendations;
    }

    /**
     * Sets every registered switch to the same state. The flag is raised before each setChecked
     * and lowered once after the loop. With no switches it returns early and leaves the flag as it
     * was. The Boolean is unboxed, so it must not be null.
     */
    public void setSwitchesChecked(Boolean t) {
        if (switches.size() == 0) {
            return;
        }
        for (Switch sw : switches) {
            updatingSwitches = true;
            sw.setChecked(t);
        }
        updatingSwitches = false;
    }

    /**
     * Finds the tag view inside the recorded row for this code and shows or hides it. A code with
     * no recorded row changes nothing. The Boolean is unboxed in the check, so it must not be
     * null.
     */
    public void setTagVisibility(String typeCode, Boolean visibility) {
        if (typeLayouts.get(typeCode) != null) {
            RelativeLayout rl_tag = typeLayouts.get(typeCode).findViewById(AppResources.IdRes.rl_tag);
            if (visibility){
                rl_tag.setVisibility(View.VISIBLE);
            } else {
                rl_tag.setVisibility(View.GONE);
            }
        }
    }

}
