/*
 * Shows one card per blue-zone item in a pull-to-refresh list, each with a five-step level gauge,
 * up to two tag chips and an advice text that folds past six lines. onCreateView reads the result
 * bean and item list from the arguments once, inflates the layout and calls initView. initView
 * sorts the distinguish photos into five face-part slots and calls loadImages. loadImages takes
 * comparison images from the preference cache, or fetches and caches them when the cache is empty,
 * and handleSampleImageList then indexes them by dimension, level and type and rebuilds every
 * card. Tapping a tag opens the comparison activity with the matching photo slot, the tag bean and
 * the two level maps for the tag's type code.
 */
package com.torderio.xiaofu.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalResultAnPingCompareActivity;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea;
import com.torderio.xiaofu.bean.AnalyticalDistinguishPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.databinding.AnalyticalDistinguishBlueSeaBinding;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ShortToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.constants.ListCacheKeys;
import storage.PreferenceStore;

/**
 * 分析结果蓝区
 */
public class AnalyticalResultAnPingFragment extends BaseFragment {
    /**
     * Root view kept across view re-creation: onCreateView inflates and loads only while this is
     * null, so later calls return the built view without reloading.
     */
    View view;
    AnalyticalResultBean analyticalResultBean;
    /**
     * Type-1 comparison images keyed first by dimension as a decimal string, then by level 0 to 4.
     * It is created in initView before the first load and read by a tag's type code when a tag is
     * tapped.
     */
    HashMap<String, HashMap<Integer, CompareImageBean>> compareImageStandardBeans;
    /**
     * Same layout as the standard map but for type-2 images; each dimension key is created in both
     * maps at the same moment.
     */
    HashMap<String, HashMap<Integer, CompareImageBean>> compareImagePolarizedBeans;

    /**
     * Read from the arguments newInstance sets and iterated on every load, so it must be non-null
     * before images arrive.
     */
    public List<AnalyticalDistinguishBlueSea> blueZoneItems;

    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout dataList;
    /**
     * Five photo slots in fixed order: forehead, left face, right face, nose, chin; the tag
     * handlers index into it by that order.
     */
    ArrayList<AnalyticalPhotoBean> analyticalPhotoBeans;

    /**
     * Number of lines the advice text is clipped to when folded; with a 40px line height the
     * folded height is 240px.
     */
    private final int allowLines = 6;

    /**
     * First registers every image in the two maps, then rebuilds all cards. The maps are never
     * cleared, so on a refresh an image overwrites the entry with the same dimension and level
     * while other entries stay.
     */
    private void handleSampleImageList(List<CompareImageBean> compareImageBeanList) {
        int size = compareImageBeanList.size();
        for (int i = 0; i < size; i++) {
            CompareImageBean compareImageBean = compareImageBeanList.get(i);
            // Only the standard map is checked because both maps get the key together; the
            // empty-string concatenation turns dimension 3 into key "3", which setCompareImageBean
            // relies on existing.
            if (compareImageStandardBeans.get("" + compareImageBean.dimension) == null) {
                compareImageStandardBeans.put("" + compareImageBean.dimension, new HashMap<>());
                compareImagePolarizedBeans.put("" + compareImageBean.dimension, new HashMap<>());
            }
            setCompareImageBean(compareImageBean, compareImageBean.dimension);
        }

        // Clearing first keeps a refresh from adding a second set of cards below the old ones.
        dataList.removeAllViews();
        for (AnalyticalDistinguishBlueSea analyticalDistinguishBlueSea : blueZoneItems) {
            // Resetting the flag lets the new card's layout listener measure and fold again; if it
            // were left true from an earlier build, the fresh card would never clip its text or
            // show the show-more control.
            analyticalDistinguishBlueSea.hasFolded = false;
            dataList.addView(newItemView(analyticalDistinguishBlueSea));
        }
        // Stops the spinner started by initView or by the pull gesture.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        dataList = view.findViewById(R.id.data_list);
        // The spinner starts on because the images may arrive later from the network.
        swipeRefreshLayout.setRefreshing(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadImages();
            }
        });

        // distinguishPhoto must be non-null, or this throws before anything loads.
        int length = analyticalResultBean.distinguishPhoto.length;
        analyticalPhotoBeans = new ArrayList<>();
        // All five slots exist before matching, so index 0 to 4 here and in the tag handlers is
        // always in range even when no photo name matches a part.
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        // Each lowercased name picks the first part it contains, checked in the order forehead,
        // leftface, rightface, nose, chin; then "rgb" sets the standard URL, otherwise "pl" the
        // polarized one. For example "LeftFace_PL.jpg" becomes "leftface_pl.jpg" and fills slot
        // 1's polarized URL. The slot name is set even when neither kind matches, and a later
        // photo of the same kind replaces an earlier one.
        for (int i = 0; i < length; i++) {
            AnalyticalDistinguishPhotoBean analyticalDistinguishPhotoBean =
                    analyticalResultBean.distinguishPhoto[i];
            String name = analyticalDistinguishPhotoBean.name.toLowerCase();
            if (name.contains("forehead")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(0).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(0).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(0).name = getString(R.string.forehead);
            } else if (name.contains("leftface")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(1).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(1).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(1).name = getString(R.string.left_face);
            } else if (name.contains("rightface")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(2).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(2).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(2).name = getString(R.string.right_face);
            } else if (name.contains("nose")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(3).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(3).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(3).name = getString(R.string.nose);
            } else if (name.contains("chin")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(4).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(4).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(4).name = getString(R.string.chin);
            }
        }

        // Must exist before loadImages, since a cache hit fills them synchronously.
        compareImageStandardBeans = new HashMap<>();
        compareImagePolarizedBeans = new HashMap<>();

        loadImages();
    }

    /**
     * Because the cache is read first, a pull-to-refresh after one successful fetch reuses the
     * cached list instead of requesting again.
     */
    private void loadImages() {
        // 先读缓存，缓存为空时再请求网络
        List<CompareImageBean> compareImageBeanList = PreferenceStore.getInstance().getList(ListCacheKeys.blueSeaImagesKey, CompareImageBean.class);

        // A null list and an empty list both count as a miss and trigger the request.
        if (compareImageBeanList != null && compareImageBeanList.size() > 0) {
            handleSampleImageList(compareImageBeanList);
        } else {
            // On error only a toast is shown and the spinner stopped; cards already built stay as
            // they are, and on the first load none are shown.
            HttpUtil.getCompareImagesByTag(new HttpCallback<CompareImageBean[]>() {
                @Override
                public void onError(@NonNull HttpErrorBean httpErrorBean) {
                    ShortToast.showLong(httpErrorBean.ErrorMessage);
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onLogOut() {
                    // The spinner is stopped before leaving so it does not keep spinning on this
                    // screen.
                    swipeRefreshLayout.setRefreshing(false);
                    ActivityUtil.logOut(getActivity());
                }

                @Override
                public void onSuccess(@NonNull CompareImageBean[] compareImageBeans, int code, String msg) {
                    List<CompareImageBean> compareImageBeanList = null;
                    // Copies the array into a list; if the copy throws, an empty list is used,
                    // which is cached but still counts as a miss on the next load because of the
                    // size check.
                    try {
                        compareImageBeanList = new ArrayList<>();
                        Collections.addAll(compareImageBeanList, compareImageBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                        compareImageBeanList = new ArrayList<>();
                    }

                    // Stored before the cards are built, so the next load or refresh reads it from
                    // the cache.
                    PreferenceStore.getInstance().putList(ListCacheKeys.blueSeaImagesKey, compareImageBeanList);
                    handleSampleImageList(compareImageBeanList);
                }
            }, "1");
        }
    }

    /**
     * Both travel in the arguments, so a fragment the system recreates gets them back; both must
     * be non-null.
     */
    public static AnalyticalResultAnPingFragment newInstance(AnalyticalResultBean analyticalResultBean, List<AnalyticalDistinguishBlueSea> blueZoneItems) {
        AnalyticalResultAnPingFragment fragment = new AnalyticalResultAnPingFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable takes a Serializable and
        // the List interface is not one; later changes to the caller's list do not reach the
        // fragment.
        args.putSerializable("blueZoneItems", new ArrayList<>(blueZoneItems));
        args.putSerializable("serialmodel", analyticalResultBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one card for an item and wires its tag clicks. It is inflated with no parent, so the
     * root gets its layout params only when handleSampleImageList adds it to dataList.
     */
    private View newItemView(final AnalyticalDistinguishBlueSea blueSea) {
        // 创建一个AnalyticalDistinguishBlueSeaBinding的实例
        final AnalyticalDistinguishBlueSeaBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.analytical_distinguish_blue_sea, null, false);
        binding.setBlueSea(blueSea);

        // All five labels start at the normal color and 11sp so the switch below only has to raise
        // the one selected label.
        binding.blueLevel1Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_normal));
        binding.blueLevel1Text.setTextSize(11);
        binding.blueLevel2Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_normal));
        binding.blueLevel2Text.setTextSize(11);
        binding.blueLevel3Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_normal));
        binding.blueLevel3Text.setTextSize(11);
        binding.blueLevel4Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_normal));
        binding.blueLevel4Text.setTextSize(11);
        binding.blueLevel5Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_normal));
        binding.blueLevel5Text.setTextSize(11);

        // 设置蓝区图片
        int imageResId = R.drawable.blue_level_1;
        // The gauge slot is 6 minus the level, so level 5 maps to slot 1 and level 1 to slot 5;
        // level 2 gives slot 4, the blue_level_4 image and label 4 at 13sp. A level outside 1 to 5
        // matches no case, leaving the blue_level_1 image and no label highlighted.
        switch (6 - blueSea.getLevel()) {
            case 1:
                imageResId = R.drawable.blue_level_1;
                binding.blueLevel1Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_selected));
                binding.blueLevel1Text.setTextSize(13);
                break;
            case 2:
                imageResId = R.drawable.blue_level_2;
                binding.blueLevel2Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_selected));
                binding.blueLevel2Text.setTextSize(13);
                break;
            case 3:
                imageResId = R.drawable.blue_level_3;
                binding.blueLevel3Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_selected));
                binding.blueLevel3Text.setTextSize(13);
                break;
            case 4:
                imageResId = R.drawable.blue_level_4;
                binding.blueLevel4Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_selected));
                binding.blueLevel4Text.setTextSize(13);
                break;
            case 5:
                imageResId = R.drawable.blue_level_5;
                binding.blueLevel5Text.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.blue_level_text_selected));
                binding.blueLevel5Text.setTextSize(13);
                break;
        }

        // After the first layout the label row is set to the gauge image's width so the labels
        // line up under it; the listener removes itself so this runs once.
        binding.blueLevelImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.blueLevelLayout.getLayoutParams();
                        linearParams.width = binding.blueLevelImage.getWidth();
                        binding.blueLevelLayout.setLayoutParams(linearParams);
                        binding.blueLevelImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        binding.blueLevelImage.setImageResource(imageResId);

        // 设置蓝区等级文本
        for (int i = 0; i < blueSea.getLevelRanges().size(); i++) {
            AnalyticalDistinguishBlueSea.LevelRangesBean levelRanges = blueSea.getLevelRanges().get(i);
            switch (6 - levelRanges.getEnd()) {
                case 1:
                    binding.blueLevel1Text.setText(levelRanges.getName());
                    break;
                case 2:
                    binding.blueLevel2Text.setText(levelRanges.getName());
                    break;
                case 3:
                    binding.blueLevel3Text.setText(levelRanges.getName());
                    break;
                case 4:
                    binding.blueLevel4Text.setText(levelRanges.getName());
                    break;
                case 5:
                    binding.blueLevel5Text.setText(levelRanges.getName());
                    break;
            }
        }

        // 设置标签
        if (blueSea.getCountResultInfos() == null || blueSea.getCountResultInfos().isEmpty()) {
            binding.blueTagLayout.setVisibility(View.GONE);
        } else {
            binding.blueTagLayout.setVisibility(View.VISIBLE);
            if (blueSea.getCountResultInfos().size() == 2) {
                binding.tag1Text.setVisibility(View.VISIBLE);
                binding.tag2Text.setVisibility(View.VISIBLE);
                binding.tag1Text.setText(String.format("%s-%s", blueSea.getCountResultInfos().get(0).getFacePartName(), blueSea.getCountResultInfos().get(0).getResultName()));
                binding.tag2Text.setText(String.format("%s-%s", blueSea.getCountResultInfos().get(1).getFacePartName(), blueSea.getCountResultInfos().get(1).getResultName()));
            } else {
                binding.tag1Text.setText(String.format("%s-%s", blueSea.getCountResultInfos().get(0).getFacePartName(), blueSea.getCountResultInfos().get(0).getResultName()));
                binding.tag2Text.setVisibility(View.GONE);
            }
        }

        // Runs after each layout until the text is folded. With a 40px line height the limit is
        // 240px, so a measured 400px folds: show-more appears, the height is clamped to 240 and
        // fold becomes true so the first tap expands. Text that fits leaves the listener
        // registered and rechecks on each later layout. hasFolded stops a second fold. The
        // captured height and lineHeight are what toggleText uses to expand back to full size.
        binding.blueSuggestText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = binding.blueSuggestText.getMeasuredHeight();
                int lineHeight = binding.blueSuggestText.getLineHeight();
                int allowMaxHeight = lineHeight * allowLines;
                if (height > allowMaxHeight && !blueSea.hasFolded) {
                    blueSea.hasFolded = true;
                    // 在这里处理文本内容超过最大行数之后的逻辑，遮罩显示查看更多、查看更多显示按钮
                    binding.showMoreLayout.setVisibility(View.VISIBLE);

                    binding.showMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleText(height, lineHeight, binding, blueSea);
                        }
                    });

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.blueSuggestText.getLayoutParams();
                    linearParams.height = allowMaxHeight;
                    binding.blueSuggestText.setLayoutParams(linearParams);
                    binding.blueSuggestText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    blueSea.fold = true;
                }
            }
        });
        // The text is set after the listener is registered, so the layout it causes is measured;
        // each tab is widened to eight spaces.
        binding.blueSuggestText.setText(blueSea.getAdviceInfo().replace("\t", "        "));

        // 设置分析建议图片
        if (blueSea.getRecommendlist() != null && blueSea.getRecommendlist().size() > 0) {
            GlideUtil.load(binding.getRoot().getContext(), binding.blueProductImage, blueSea.getRecommendlist().get(0).getThumbImgUrl());
        }

        // Maps the first result's face part to a slot: 1 forehead, 2 nose, 3 left face, 4 right
        // face, 5 chin. Any other value sends a new empty photo bean. A type code with no loaded
        // images puts null maps in the bundle.
        binding.tag1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean bean = blueSea.getCountResultInfos().get(0);
                AnalyticalPhotoBean analyticalPhotoBean = new AnalyticalPhotoBean();
                switch (bean.getFacePart()) {
                    case 1:
                        analyticalPhotoBean = analyticalPhotoBeans.get(0);
                        break;
                    case 2:
                        analyticalPhotoBean = analyticalPhotoBeans.get(3);
                        break;
                    case 3:
                        analyticalPhotoBean = analyticalPhotoBeans.get(1);
                        break;
                    case 4:
                        analyticalPhotoBean = analyticalPhotoBeans.get(2);
                        break;
                    case 5:
                        analyticalPhotoBean = analyticalPhotoBeans.get(4);
                        break;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("serialmodel", analyticalPhotoBean);
                bundle.putSerializable("SERIAL_MODEL_2", bean);
                HashMap<Integer, CompareImageBean> standardHashMap = compareImageStandardBeans.get(bean.getTypeCode());
                HashMap<Integer, CompareImageBean> polarizedHashMap = compareImagePolarizedBeans.get(bean.getTypeCode());
                bundle.putSerializable("serialmodel_compare_standard", standardHashMap);
                bundle.putSerializable("serialmodel_compare_polarized", polarizedHashMap);
                ActivityUtil.startActivity(getActivity(), AnalyticalResultAnPingCompareActivity.class, bundle);
            }
        });

        // Same as the first chip's handler but for the second count result.
        binding.tag2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean bean = blueSea.getCountResultInfos().get(1);
                AnalyticalPhotoBean analyticalPhotoBean = new AnalyticalPhotoBean();
                switch (bean.getFacePart()) {
                    case 1:
                        analyticalPhotoBean = analyticalPhotoBeans.get(0);
                        break;
                    case 2:
                        analyticalPhotoBean = analyticalPhotoBeans.get(3);
                        break;
                    case 3:
                        analyticalPhotoBean = analyticalPhotoBeans.get(1);
                        break;
                    case 4:
                        analyticalPhotoBean = analyticalPhotoBeans.get(2);
                        break;
                    case 5:
                        analyticalPhotoBean = analyticalPhotoBeans.get(4);
                        break;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("serialmodel", analyticalPhotoBean);
                bundle.putSerializable("SERIAL_MODEL_2", bean);

                HashMap<Integer, CompareImageBean> standardHashMap = compareImageStandardBeans.get(bean.getTypeCode());
                HashMap<Integer, CompareImageBean> polarizedHashMap = compareImagePolarizedBeans.get(bean.getTypeCode());
                bundle.putSerializable("serialmodel_compare_standard", standardHashMap);
                bundle.putSerializable("serialmodel_compare_polarized", polarizedHashMap);
                ActivityUtil.startActivity(getActivity(), AnalyticalResultAnPingCompareActivity.class, bundle);
            }
        });

        return binding.getRoot();
    }

    /**
     * Files an image under its dimension, type and level. It keeps only levels 0 to 4, and only
     * types 1 (standard) and 2 (polarized), and expects the dimension's maps to exist already.
     * Level 2, type 2, dimension 7 goes to polarized["7"][2]; a later image with the same three
     * values replaces it.
     */
    private void setCompareImageBean(CompareImageBean compareImageBean, int dimension) {
        if (compareImageBean.level >= 5 || compareImageBean.level < 0) {
            return;
        }

        if (compareImageBean.types == 1) {
            compareImageStandardBeans.get("" + dimension).put(compareImageBean.level, compareImageBean);
        } else if (compareImageBean.types == 2) {
            compareImagePolarizedBeans.get("" + dimension).put(compareImageBean.level, compareImageBean);
        }
    }

    /**
     * A true fold means the text is clipped. Then it expands to the full height measured at fold
     * time, hides the cover and shows the collapse label with an up arrow; otherwise it clips back
     * to allowLines lines, shows the cover and a down arrow. The final flip makes the next tap do
     * the opposite.
     */
    private void toggleText(int height, int lineHeight, AnalyticalDistinguishBlueSeaBinding binding, AnalyticalDistinguishBlueSea blueSea) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.blueSuggestText.getLayoutParams();
        if (blueSea.fold) {
            binding.showMoreText.setText(R.string.collapse);
            Drawable drawable = binding.getRoot().getContext().getDrawable(R.drawable.arrow_up);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.showMoreText.setCompoundDrawables(null, null, drawable, null);
            linearParams.height = height;
            binding.showMoreCover.setVisibility(View.GONE);
        } else {
            binding.showMoreText.setText(R.string.show_more);
            Drawable drawable = binding.getRoot().getContext().getDrawable(R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.showMoreText.setCompoundDrawables(null, null, drawable, null);
            binding.showMoreCover.setVisibility(View.VISIBLE);
            linearParams.height = lineHeight * allowLines;
        }
        binding.blueSuggestText.setLayoutParams(linearParams);
        binding.blueSuggestText.requestLayout();
        blueSea.fold = !blueSea.fold;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read only on first creation; getArguments must be non-null, which holds
        // for instances made through newInstance.
        if (view == null) {
            blueZoneItems = (List<AnalyticalDistinguishBlueSea>) getArguments().getSerializable("blueZoneItems");
            analyticalResultBean = (AnalyticalResultBean) getArguments().getSerializable("serialmodel");
            view = inflater.inflate(R.layout.fragment_analytical_result_an_ping, container, false);
            initView(view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
