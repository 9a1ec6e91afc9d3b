/*
 * Shows a summary of one analysis result in four sections: main problems as styled HTML in a
 * WebView, skincare suggestion tags, selected recommended products, and a text or voice comment.
 * Each section is hidden when it has no data, though for main problems that happens only on null.
 * newInstance passes the result bean as a serializable argument, onCreateView reads it, and
 * initView binds every view before filling each section from it. Subtitle clicks hand editing to
 * the host activity or, for suggestions, fetch options over HTTP and open an editing screen. Voice
 * playback uses one lazily created player that is stopped on pause and released when the view is
 * destroyed.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.MediaPlayerListener;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalResultV002Activity;
import com.torderio.xiaofu.activity.ModifySkincareSuggestActivity;
import com.torderio.xiaofu.adapter.ProductSummaryAdapter;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.SkincareSuggestBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.MediaPlayerUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.AnalyticalResultItemLayout;
import com.torderio.xiaofu.view.MyTagView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be created through newInstance. The host activity must be an AnalyticalResultV002Activity,
 * because subtitle clicks cast getActivity() to it.
 */
@NBSInstrumented
public class AnalyticalResultSummaryFragment extends BaseFragment {
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    /**
     * The result every section reads. It is set from the arguments in onCreateView before initView
     * runs, and setProductRecommend writes its product list back into it.
     */
    private AnalyticalResultBean analyticalResultBean;
    private AnalyticalResultItemLayout itemSuggest;
    private AnalyticalResultItemLayout itemMainPro;
    private AnalyticalResultItemLayout itemComment;
    private AnalyticalResultItemLayout itemProductRecommend;
    private View showMoreCover;
    private TextView showMoreText;

    private WebView webView;
    /**
     * True while the WebView is capped at a third of the screen height. It is set when the first
     * over-tall layout is capped and flipped at the end of every toggleText call.
     */
    private boolean fold = false;
    /**
     * Makes the height cap and the click-handler registration happen at most once.
     */
    private boolean hasFolded = false;
    private View showMoreLay;
    private TextView tvDes;
    private MyTagView myTagView;
    private RecyclerView rvProducts;

    private ProductSummaryAdapter adapterProductRecommend;
    private TextView tvContent;
    private LinearLayout llCommentTextContainer;
    private TextView tvVoiceDuration;
    private ImageView ivVoice;
    private FrameLayout flBubbleContainer;

    private ImageView ivHeaderUserText;
    private ImageView ivHeaderUserVoice;
    private LinearLayout llCommentVoiceContainer;
    /**
     * The suggestion tags currently shown, as beans. They are sent as the "part" list when the
     * edit screen opens.
     */
    private List<SkincareSuggestBean> skincareSuggestBeanList;

    /**
     * Created lazily by playVoice and shared by all plays. It is stopped in onPause and released
     * in onDestroyView.
     */
    private MediaPlayerUtil mediaPlayerUtil;


    /**
     * Looks up every view, then fills the four sections from analyticalResultBean, so the bean
     * must already be set when this runs.
     */
    private void initView(View view) {
        //护肤建议和选择产品推荐可能没有数据
        itemSuggest = view.findViewById(R.id.analytical_result_suggest_summary);
        itemMainPro = view.findViewById(R.id.analytical_result_main_problems_summary);

        //评语
        itemComment = view.findViewById(R.id.analytical_result_comment_summary);
        itemProductRecommend = view.findViewById(R.id.analytical_result_product_recommend_summary);

        //显示全文
        showMoreCover = view.findViewById(R.id.show_more_view_cover);
        showMoreText = view.findViewById(R.id.show_more_view);

        showMoreLay = view.findViewById(R.id.analytical_result_main_problems_content_summary_web_view_show_more);
        itemComment = view.findViewById(R.id.analytical_result_comment_summary);
        itemProductRecommend = view.findViewById(R.id.analytical_result_product_recommend_summary);
        webView = view.findViewById(R.id.analytical_result_main_problems_content_summary_web_view);
        tvDes = view.findViewById(R.id.analytical_result_skincare_suggest_des_tv);
        myTagView = view.findViewById(R.id.analytical_result_skincare_suggest_tag);
        rvProducts = view.findViewById(R.id.analytical_result_product_recommend_summary_rv);
        tvContent = view.findViewById(R.id.content_tv);

        llCommentTextContainer = view.findViewById(R.id.ll_comment_text_container);
        tvVoiceDuration = view.findViewById(R.id.tv_voice_duration);
        ivVoice = view.findViewById(R.id.iv_voice);
        flBubbleContainer = view.findViewById(R.id.fl_bubble_container);
        ivHeaderUserText = view.findViewById(R.id.iv_header_user_text);
        ivHeaderUserVoice = view.findViewById(R.id.iv_header_user_voice);
        llCommentVoiceContainer = view.findViewById(R.id.ll_comment_voice_container);

        //主要问题（解析）
        initMainProblems(analyticalResultBean.mainProblems);
        //护肤建议
        initSkincareSuggest(analyticalResultBean.adviceTags, analyticalResultBean.distinguishTags, analyticalResultBean.adviceDesc, analyticalResultBean.adviceTagsDesc);
        //产品推荐
        initProductRecommend(analyticalResultBean.selectedProduct);
        //评语
        initComment();
    }


    /**
     * Stores the result under the key "serialmodel", which onCreateView reads back. A fragment
     * built with the bare constructor has no arguments to read.
     */
    public static AnalyticalResultSummaryFragment newInstance(AnalyticalResultBean analyticalResultBean) {
        AnalyticalResultSummaryFragment fragment = new AnalyticalResultSummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable("serialmodel", analyticalResultBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The player is built on the first call, with that call's listener, and reused afterwards.
     * play runs on a new background thread rather than on the caller's thread.
     */
    private void playVoice(final String str, MediaPlayerListener listener) {
        if (mediaPlayerUtil == null) {
            mediaPlayerUtil = new MediaPlayerUtil(listener);
        }

        new Thread(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                mediaPlayerUtil.play(str);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }).start();
    }

    /**
     * Uses the logged-in user's avatar URL when it is non-empty, otherwise the default header
     * drawable.
     */
    private void setHeader(ImageView ivHeader) {
        String head_image_url = LoginUserInfoBean.get().head_image_url;

        if (!TextUtils.isEmpty(head_image_url)) {
            ImageLoader.display(getContext(), ivHeader, head_image_url, -1);
        } else {
            ivHeader.setImageResource(R.drawable.ic_header_user);
        }
    }

    private void stopVoice() {
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.stop();
        }
    }

    /**
     * Switches the main-problems WebView between capped and full height; fold holds the current
     * state and is flipped at the end. Example on a 1920px screen: the cap is 640. For content
     * measured at 900px, expanding sets 900 plus 35dp (105px at density 3), which is 1005, and
     * collapsing returns it to 640. The cast assumes the WebView's parent is a FrameLayout.
     */
    private void toggleText(int webViewHeight) {
        ViewGroup.LayoutParams layoutParamsObj = webView.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutParamsObj;

        if (fold) {
            showMoreText.setText(R.string.show_more_textview_收起);
            Drawable drawable = getContext().getDrawable(R.drawable.ic_showmore_textview_shrink);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            showMoreText.setCompoundDrawables(null, null, drawable, null);

            //设置LayoutParams的height为全文高度
            layoutParams.height = webViewHeight + DensityUtil.dp2px(getContext(), 35.0F);

            // The cover over the cut-off text is hidden once the full text shows.
            showMoreCover.setVisibility(View.GONE);
        } else {
            showMoreText.setText(R.string.show_more_textview_展开);
            Drawable drawable = getContext().getDrawable(R.drawable.ic_showmore_textview_expand);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            showMoreText.setCompoundDrawables(null, null, drawable, null);

            showMoreCover.setVisibility(View.VISIBLE);

            //设置LayoutParams的height为高度上限
            layoutParams.height = DensityUtil.getScreenHeight() / 3;
        }

        // The new height only takes effect after the params are set back and a layout pass is
        // requested.
        webView.setLayoutParams(layoutParams);
        webView.requestLayout();
        fold = !fold;
    }

    /**
     * Fills the comment section from the comment fields stored in the bean.
     */
    public void initComment() {
        //评语
        setComment(analyticalResultBean.commentText, analyticalResultBean.tag, analyticalResultBean.commentSound, analyticalResultBean.commendSoundTime);
    }

    /**
     * A null argument hides the section. An empty string is still loaded and gives a blank page.
     */
    public void initMainProblems(String mainProblems) {
        //主要问题（解析）
        if (mainProblems == null) {
            itemMainPro.setVisibility(View.GONE);
        } else {
            // The regex \n matches newline characters, so each line break in the text becomes an
            // HTML <br> tag.
            mainProblems = mainProblems.replaceAll("\\n", "<br>");

            // The prepended CSS removes default margins and padding and forces one font size, gray
            // color and line height on every element.
            String data = "<style>ul,li,dl,dt,dd,h1,h2,h3,h4,h5,h6,form,p,img,input,body { margin:0; padding:0;} * {font-size:15px;color: #808080;line-height:26px;}</style>" + mainProblems;

            // Loaded as UTF-8 HTML with no base URL and no history URL.
            String mimeType = "text/html";
            String encoding = "utf-8";
            String historyUrl = null;

            if (webView instanceof View) {
                NBSWebLoadInstrument.loadDataWithBaseURL((View) webView,null, data, mimeType, encoding, historyUrl);
            }else{
                webView.loadDataWithBaseURL(null, data, mimeType, encoding, historyUrl);
            }

            //WebView去滚动条的设置
            webView.setVerticalScrollBarEnabled(false);

            // The height is only known once the HTML has been laid out, so it is checked on each
            // global layout. The listener is removed only after the content first exceeds a third
            // of the screen height, so short content keeps it attached.
            webView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //获取到WebView的高度
                            int webViewHeight = webView.getMeasuredHeight();
                            //判断高度是否大于限制高度
                            if (webViewHeight > DensityUtil.getScreenHeight() / 3 && !hasFolded) {
                                hasFolded = true;
                                showMoreLay.setVisibility(View.VISIBLE);
                                // The full height measured here is captured once and reused by
                                // every later toggle.
                                showMoreLay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v);
                                        toggleText(webViewHeight);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });

                                //设置LayoutParams的height为高度上限
                                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                                ((FrameLayout.LayoutParams) layoutParams).height = DensityUtil.getScreenHeight() / 3;
                                // Caps the height at a third of the screen. With a 1920px screen,
                                // any content taller than 640px shows at 640px until it is
                                // expanded.
                                webView.setLayoutParams(layoutParams);

                                //移除观察者，防止重复调用
                                webView.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);

                                // Records the capped state so that the first toggleText call
                                // expands the text.
                                fold = true;
                            }
                        }
                    });
        }
    }

    /**
     * Sets up the product list once, then hands the content to setProductRecommend, which can also
     * be called later to replace it.
     */
    public void initProductRecommend(List<ProductBean> products) {
        // The subtitle asks the host activity to prepare data for adding recommended products.
        itemProductRecommend.setOnSubtitleClickListener(new AnalyticalResultItemLayout.OnSubtitleClickListener() {
            @Override
            public void onSubtitleClick(View view) {
                ((AnalyticalResultV002Activity) getActivity()).prepareAddProductsRecommendData();
            }
        });

        //设置rv（选择产品）
        //设置RecyclerView
        rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()) {
            // Vertical scrolling is turned off so the list does not scroll within itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        adapterProductRecommend = new ProductSummaryAdapter(products);
        rvProducts.setAdapter(adapterProductRecommend);
        rvProducts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10dp gap below every product row.
                outRect.set(0, 0, 0, DensityUtil.dp2px(10.0F));
            }
        });

        setProductRecommend(products);
    }

    /**
     * The visible tags come from adviceTags. skincareSuggestTagsTarget becomes the preselected
     * list on the edit screen, skincareSuggestDes is shown under the tags, and
     * modifySkincareSuggestDes is only passed on to the edit screen. Null or empty tags hide the
     * section and register no click handler.
     */
    public void initSkincareSuggest(String[] skincareSuggestTags, final String[] skincareSuggestTagsTarget, String skincareSuggestDes, final String modifySkincareSuggestDes) {
        if (skincareSuggestTags == null || skincareSuggestTags.length == 0) {
            itemSuggest.setVisibility(View.GONE);
        } else {
            // Each tag string is wrapped in a bean with only its name set.
            skincareSuggestBeanList = new ArrayList<>();
            for (String tag : skincareSuggestTags) {
                SkincareSuggestBean bean = new SkincareSuggestBean();
                bean.setName(tag);
                skincareSuggestBeanList.add(bean);
            }
            setRvSkincareSuggest(skincareSuggestBeanList);

            itemSuggest.setOnSubtitleClickListener(new AnalyticalResultItemLayout.OnSubtitleClickListener() {
                @Override
                public void onSubtitleClick(View view) {
                    // The loading dialog stays up until one of the three callbacks dismisses it.
                    showLoadingDialog(getHttpLoadingDialog(R.string.customer_detail_获取数据中));
                    //获取护肤建议
                    HttpUtil.fetchSkincareSuggestions(analyticalResultBean.distinguishID, new HttpCallback<List<SkincareSuggestBean>>() {
                        @Override
                        public void onError(@NonNull HttpErrorBean httpErrorBean) {
                            dismissLoadingDialog();
                            ToastUtil.show(httpErrorBean.ErrorMessage);
                        }

                        @Override
                        public void onLogOut() {
                            dismissLoadingDialog();
                            ActivityUtil.toLoginActivity(getActivity());
                        }

                        @Override
                        public void onSuccess(@NonNull List<SkincareSuggestBean> result, int returncode, String returnmessage) {
                            dismissLoadingDialog();
                            // Only returncode 0 opens the editor; any other code shows the
                            // server's message.
                            if (returncode == 0) {
                                Bundle bundle = new Bundle();
                                // The editor receives three lists: all options from the server,
                                // the preselected target tags and the tags shown now. It also gets
                                // the description and distinguish_id.
                                bundle.putParcelableArrayList("list_skincare_suggest", (ArrayList<SkincareSuggestBean>) result);

                                ArrayList<SkincareSuggestBean> skincareSuggestBeenPreChecked = new ArrayList<>();
                                for (String tag : skincareSuggestTagsTarget) {
                                    SkincareSuggestBean bean = new SkincareSuggestBean();
                                    bean.setName(tag);
                                    skincareSuggestBeenPreChecked.add(bean);
                                }
                                bundle.putParcelableArrayList("list_skincare_suggest_target", skincareSuggestBeenPreChecked);

                                bundle.putParcelableArrayList("list_skincare_suggest_part", (ArrayList<SkincareSuggestBean>) skincareSuggestBeanList);

                                Intent intent = new Intent(getActivity(), ModifySkincareSuggestActivity.class);
                                intent.putExtras(bundle);
                                intent.putExtra("string_des_modify_skincare_suggest", modifySkincareSuggestDes);
                                intent.putExtra("distinguish_id", analyticalResultBean.distinguishID);
                                startActivity(intent);
                            } else {
                                ToastUtil.show(returnmessage);
                            }
                        }
                    });
                }
            });

            // A null description leaves the text unchanged and only shows a notice in debug
            // builds.
            if (skincareSuggestDes != null) {
                tvDes.setText(skincareSuggestDes);
            } else {
                if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                    ToastUtil.show("adviceTagsDesc 为 null");
                }
            }
        }
    }


    /**
     * True when there is comment text. When the text is empty, it is true only if tag parses as a
     * JSON string array with at least one entry. Example: empty text with tag ["a"] gives true,
     * while tag [] or an empty tag gives false.
     */
    public boolean isCommentText() {
        if (StringUtil.isEmpty(analyticalResultBean.commentText)) {
            if (StringUtil.isEmpty(analyticalResultBean.tag)) {
                return false;
            }

            String[] tags = new Gson().fromJson(analyticalResultBean.tag, String[].class);
            if (tags != null && tags.length > 0) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * True when a comment sound value is present. Callers check it only after isCommentText
     * returns false.
     */
    public boolean isCommentVoice() {
        return !StringUtil.isEmpty(analyticalResultBean.commentSound);
    }


    /**
     * The bean must be read from the arguments before initView, which uses it for every section.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalResultSummaryFragment", container);

        View view = inflater.inflate(R.layout.fragment_analytical_result_summary, container, false);
        analyticalResultBean = (AnalyticalResultBean) getArguments().getSerializable("serialmodel");
        //初始化界面
        initView(view);

        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalResultSummaryFragment");
        return view;
    }

    /**
     * Releases the shared player when the view goes away; onPause only stops it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
    }

    /**
     * Stops any playback whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
        super.onPause();
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.stop();
        }
    }

    /**
     * Shows the section first, then hides it again when both text and sound are empty, so tags
     * alone do not keep it visible here. Which container shows is decided by isCommentText and
     * isCommentVoice, which read the bean's fields, not these arguments.
     */
    public void setComment(final String commentText, final String tagsStr, final String commentSound, long commendSoundTime) {
        itemComment.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(commentText) && TextUtils.isEmpty(commentSound)) {
            itemComment.setVisibility(View.GONE);
            return;
        }

        //评语
        itemComment.setOnSubtitleClickListener(new AnalyticalResultItemLayout.OnSubtitleClickListener() {
            @Override
            public void onSubtitleClick(View view) {
                // Text takes priority over voice. A text comment opens the text editor, a
                // voice-only comment first checks recording permission, and anything else falls
                // back to the text editor.
                if (isCommentText()) {
                    ((AnalyticalResultV002Activity) getActivity()).showCommentText(true);
                } else if (isCommentVoice()) {
                    ((AnalyticalResultV002Activity) getActivity()).checkRecordAuthority(true);
                } else {
                    ((AnalyticalResultV002Activity) getActivity()).showCommentText(true);
                }
            }
        });

        flBubbleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The voice image must hold an AnimationDrawable. Whether it is running decides if
                // this click stops or starts playback.
                final AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                animationDrawable.setOneShot(false);

                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    // Resetting the image resource brings back a fresh, idle animation drawable.
                    ivVoice.setImageResource(R.drawable.anim_voice_play);
                    stopVoice();
                } else {
                    animationDrawable.start();
                    playVoice(commentSound, new MediaPlayerListener() {
                        @Override
                        public void onPaly(long progress) {

                        }

                        @Override
                        public void onEnd() {
                            // Both the end and the error callbacks restore the idle icon, so the
                            // next click starts playback again.
                            animationDrawable.stop();
                            ivVoice.setImageResource(R.drawable.anim_voice_play);
                        }

                        @Override
                        public void onError() {
                            ToastUtil.show("播放语音失败");
                            animationDrawable.stop();
                            ivVoice.setImageResource(R.drawable.anim_voice_play);
                        }
                    });
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        if (isCommentText()) {
            llCommentVoiceContainer.setVisibility(View.GONE);

            llCommentTextContainer.setVisibility(View.VISIBLE);
            tvContent.setText(commentText);
            setHeader(ivHeaderUserText);
        } else if (isCommentVoice()) {
            llCommentTextContainer.setVisibility(View.GONE);

            llCommentVoiceContainer.setVisibility(View.VISIBLE);
            // The duration is shown with a trailing double quote: 12 becomes 12".
            tvVoiceDuration.setText(String.valueOf(commendSoundTime + "\""));
            setHeader(ivHeaderUserVoice);
        }
    }

    /**
     * Also stores the list back into the bean, so later reads of selectedProduct see the new
     * selection. Needs the adapter that initProductRecommend creates.
     */
    public void setProductRecommend(List<ProductBean> productRecommend) {
        analyticalResultBean.selectedProduct = productRecommend;
        if (productRecommend == null || productRecommend.size() == 0) {
            itemProductRecommend.setVisibility(View.GONE);
        } else {
            itemProductRecommend.setVisibility(View.VISIBLE);

            // The subtitle is the format string filled with the number of selected products.
            itemProductRecommend.setSubtitle(String.format(getString(R.string.analytical_result_summary_已选择), productRecommend.size()));
            List<ProductBean> products1 = new ArrayList<>();
            List<ProductBean> products2 = new ArrayList<>();

            // Puts items with images first, each group keeping its order. Example: [A no image, B
            // image, C no image, D image] becomes [B, D, A, C].
            for (int i = 0; i < productRecommend.size(); i++) {
                ProductBean temp = productRecommend.get(i);
                if (temp.getItemType() == ProductBean.TYPE_HAVE_IMG) {
                    products1.add(temp);
                } else {
                    products2.add(temp);
                }
            }
            products1.addAll(products2);

            adapterProductRecommend.setNewData(products1);
        }
    }

    /**
     * Replaces the stored list and rebuilds the tag view from scratch, one inflated tag per bean,
     * so repeated calls do not duplicate tags.
     */
    public void setRvSkincareSuggest(List<SkincareSuggestBean> skincareSuggests) {
        this.skincareSuggestBeanList = skincareSuggests;

        myTagView.setHorizontalSpace(10);
        myTagView.removeAllViews();
        for (SkincareSuggestBean bean : skincareSuggests) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_modify_skincare_suggest_target, null);
            TextView tv = inflate.findViewById(R.id.item_modify_skincare_suggest_target_tv);
            tv.setText(bean.getName());
            myTagView.addView(inflate);
        }
    }

    /**
     * This and the next two overrides only wrap the super call in instrumentation hooks.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalResultSummaryFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalResultSummaryFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalResultSummaryFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalResultSummaryFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
