/*
 * Shows an invitation screen: it loads poster resources, turns each into a share bean carrying
 * language and user tracking parameters, and shows the first three in a grid and the fourth as a
 * large card. A second request, held back by a latch until the poster list arrives, fills in
 * per-poster send counts and the received-card totals and red dots. Tapping a poster either shares
 * it at once (outside the isCn() case), using a shortened link, an optional downloaded image and a
 * reported share count, or opens a share screen chosen by poster type. initView must run before
 * any load, because the network callbacks write to the views and adapter it sets up, and every
 * onResume or pull-to-refresh reloads both requests.
 */
package com.torderio.xiaofu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.PosterAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.InvitationCountBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.SendInvitationPosterBeanV2;
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.http.HttpBaseUtil;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ImageUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.StringScrambler;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.ShareUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account.CountryConfig;
import app.account.HttpConfig;
import app.account.LocaleProvider;

import app.analytics.EventMessage;
import app.analytics.ErrorEvent;

/**
 * 邀约
 */
@NBSInstrumented
public class SendInvitationActivityV2 extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    private final String TAG = this.getClass().getSimpleName();

    private TextView           tvAnimPosterTitle;
    SwipeRefreshLayout srl;
    private RoundedImageView  rivInvitation;
    TextView          tvAcceptedNum;
    TextView          tvTodayNum;
    LinearLayout      llAcceptedNum;//收到的名片
    LinearLayout      llTodayNum;//今日收到的名片
    View              vAcceptedRed;//收到的名片小红点
    View              vTodayRed;//今日收到的名片小红点

    private TextView  tvInvitationCardNum;
    private ImageView rivInvitationNew;

    /**
     * Only success is reported here; transformShortUrl handles errors and logout itself, so a
     * listener runs only once a short URL exists.
     */
    interface TransformShortUrlListener {
        void onSuccess(String shortUrl);
    }

    /**
     * Replaced as a whole on each successful poster fetch; index 0 to 2 feed the grid and index 3
     * feeds the large card, so the list layout decides what appears where.
     */
    List<SendInvitationPosterBeanV2> aiList = new ArrayList<>();
    List<SendInvitationPosterBeanV2> arList = new ArrayList<>();
    private PosterAdapter adapterAi;
    private PosterAdapter adapterAr;
    /**
     * 初始化view
     *
     * @param isInitImmersionBar 是否沉浸栏
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        // Order matters: setAiPosterRV creates adapterAi, initInvitationCard binds the card views,
        // and titleInfo binds srl and the counters, all of which getInvitation's callbacks use
        // later.
        super.initView(isInitImmersionBar);
        tvAnimPosterTitle = findViewById(R.id.tv_anim_poster_title);
        setAiPosterRV();
        initInvitationCard();
        titleInfo();
    }

    /**
     * 获取数据
     */
    private void getInvitation() {
        // The stats request must not start until the poster list has loaded, because its counts
        // are merged into aiList; this latch of one is released by every poster response, and
        // the stats request runs only after a successful one.
        CountDownLatch httpCount = new CountDownLatch(1);
        // A one-element array lets the callback set a flag that the background thread can read,
        // since a lambda can capture only effectively final locals.
        final boolean[] posterLoaded = {false};
        HttpContentUtil.fetchAIPoster(new HttpCallback<PagerResource>() {
            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                srl.setRefreshing(false);
                ToastUtil.show(httpErrorBean.ErrorMessage);
                httpCount.countDown();
            }

            @Override
            public void onLogOut() {
                srl.setRefreshing(false);
                ActivityUtil.gotoLogin(SendInvitationActivityV2.this);
                httpCount.countDown();
            }

            @Override
            public void onSuccess(@NonNull PagerResource pagerResource, int code, String message) {
                aiList = convertData(pagerResource);
                posterLoaded[0] = true;
                httpCount.countDown();
            }
        });
        (new Thread(() -> {
            try {
                // If the thread is interrupted while waiting, the stack trace is printed and the
                // stats request is skipped.
                httpCount.await();
                if (!posterLoaded[0]) {
                    return;
                }

                HttpBaseUtil.getInvitationStats(new HttpCallback<InvitationCountBean>() {

                    @Override
                    public void onError(@NonNull HttpErrorBean httpErrorBean) {
                        srl.setRefreshing(false);
                        ToastUtil.show(httpErrorBean.ErrorMessage);
                    }

                    @Override
                    public void onLogOut() {
                        srl.setRefreshing(false);
                        ActivityUtil.gotoLogin(SendInvitationActivityV2.this);
                    }

                    @Override
                    public void onSuccess(@NonNull InvitationCountBean invitationCountBean, int code, String message) {
                        srl.setRefreshing(false);
                        tvTodayNum.setText(invitationCountBean.getTodayNum() + "");
                        tvAcceptedNum.setText(invitationCountBean.getTotalNum() + "");
                        if (invitationCountBean.isTodayRedDot()) {
                            vTodayRed.setVisibility(View.VISIBLE);
                        } else {
                            vTodayRed.setVisibility(View.GONE);
                        }
                        if (invitationCountBean.isTotalRedDot()) {
                            vAcceptedRed.setVisibility(View.VISIBLE);
                        } else {
                            vAcceptedRed.setVisibility(View.GONE);
                        }

                        // Counts are keyed by the poster id as a string; for example, posters
                        // {"7":3} gives poster 7 a num of 3 and any poster not listed a num of 0,
                        // so stale counts never carry over.
                        Map<String,Integer> posters = invitationCountBean.getPosters();
                        for (int i = 0; i < aiList.size(); i++) {
                            SendInvitationPosterBeanV2 bean = aiList.get(i);
                            if (posters.containsKey(String.valueOf(bean.id))){
                                bean.num = posters.get(String.valueOf(bean.id));
                            }else {
                                bean.num = 0;
                            }
                        }
                        for (int i = 0; i < arList.size(); i++) {
                            SendInvitationPosterBeanV2 bean = arList.get(i);
                            if (posters.containsKey(String.valueOf(bean.id))){
                                bean.num = posters.get(String.valueOf(bean.id));
                            }else {
                                bean.num = 0;
                            }
                        }
                        // With six posters, indices 0 to 2 fill the grid, index 3 fills the card,
                        // and indices 4 and 5 are not shown; with fewer than four, neither the
                        // grid nor the card is updated.
                        if (!ListUtil.isEmpty(aiList) && aiList.size() >= 4) {
                            //放在页面上的前3个数据
                            adapterAi.setNewData(aiList.subList(0, 3));
                            //设置邀请函数据 及发送次数 new标签
                            setInvitationCard(aiList.get(3));
                        }
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        })).start();
    }

    private List<SendInvitationPosterBeanV2> convertData(PagerResource pagerResource) {
        List<SendInvitationPosterBeanV2> result = new ArrayList<>();
        List<ModuleResource> resourceList = pagerResource.getModuleResources();

        // Built from the language code and the uppercased country code; for example, language "zh"
        // with country "cn" gives "zh_CN". The same value goes into both the URL and the JSON
        // parameters.
        String lang = LocaleProvider.INSTANCE.getLanguage().languageCode() + "_" +
                CountryConfig.Config.currentCountryCode().toUpperCase();
        for (int i = 0; i < resourceList.size(); i++) {
            SendInvitationPosterBeanV2 beanV2 = new SendInvitationPosterBeanV2();
            ModuleResource resource = resourceList.get(i);
            // The type is matched ignoring case, and any type other than "Article" is built as a
            // banner. A resource id that is not numeric makes Long.valueOf throw
            // NumberFormatException and ends the whole conversion.
            if (resource.getType().equalsIgnoreCase("Article")) {
                beanV2.type = "article";
                beanV2.id = Long.valueOf(resource.getResourceId());
                beanV2.image = resource.getArticleJson().getRectangleCoverImageUrl();
                beanV2.name = resource.getResourceName();
                // Falls back to the resource path when the article has no URL of its own.
                beanV2.share_url = StringUtil.isEmpty(resource.getArticleJson().getArticleUrl()) ? resource.getPath() : resource.getArticleJson().getArticleUrl();
                // appendQueryParameter encodes each value, so the JSON in customParams can hold
                // quotes and braces. contact_id is written inside quotes as a JSON string, and
                // direct_seller_id is passed through StringScrambler.scramble before it is added.
                beanV2.share_url = Uri.parse(beanV2.share_url).buildUpon()
                        .appendQueryParameter("lang", lang)
                        .appendQueryParameter("customParams",
                                "{\"contactId\":\"" + LoginUserInfoBean.get().contact_id
                                        + "\",\"lang\":\"" + lang
                                        + "\",\"directSellerId\":\"" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "\"}")
                        .build().toString();
                // Outside the isCn() case, posters are shared directly, so share_content holds a
                // %s line that sharePoster later fills with the short link. In the isCn() case,
                // the article's own share image, words and title are used, and the poster opens a
                // share screen instead.
                if (!isCn()) {
                    beanV2.share_image = resource.getImage();
                    beanV2.path = resource.getArticleJson().getArticleUrl();
                    beanV2.share_content_title = resource.getArticleJson().getTitle();
                    beanV2.share_content = (beanV2.share_content_title + "\n%s\n") + resource.getArticleJson().getSummary();
                } else {
                    beanV2.share_image = resource.getArticleJson().getShareImageUrl();
                    beanV2.share_content = resource.getArticleJson().getShareWords();
                    beanV2.share_content_title = resource.getArticleJson().getShareTitle();
                }
            } else {
                beanV2.type = "banner";
                beanV2.id = Long.valueOf(resource.getResourceId());
                beanV2.image = resource.getBannerJson().getImage();
                beanV2.name = resource.getResourceName();
                beanV2.share_image = resource.getImage();
                beanV2.path = resource.getPath();
                beanV2.share_content_title = resource.getResourceName();
                // As with articles, the %s between the title and the description is replaced by
                // the short link in sharePoster.
                beanV2.share_content = beanV2.share_content_title + "\n%s\n" + resource.getBannerJson().getDesc();

                // convert_url carries contactId and directSellerId as plain query parameters, not
                // as JSON. jumpPictureActivity shortens it to build the QR image URL, and it is
                // also used as the share URL.
                beanV2.convert_url = resource.getPath();
                beanV2.convert_url = Uri.parse(beanV2.convert_url).buildUpon()
                        .appendQueryParameter("lang", lang)
                        .appendQueryParameter("contactId", String.valueOf(LoginUserInfoBean.get().contact_id))
                        .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
                        .build().toString();
                beanV2.share_url = beanV2.convert_url;
            }
            result.add(beanV2);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_invitation_v2);
        initView(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // The event type becomes the poster type reported to the server, and the event data must
        // be a SendInvitationPosterBeanV2, or the cast throws.
        forwardPoster(String.valueOf(event.getType()), (SendInvitationPosterBeanV2) event.getData());
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // srl is bound by titleInfo during onCreate, so it exists here. The spinner starts 10 ms
        // after resume and the fetch 300 ms after that, so both requests repeat each time the
        // screen returns to the front.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            srl.setRefreshing(true);
            new Handler(Looper.getMainLooper()).postDelayed(this::getInvitation, 300);
        }, 10);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Reports one send of a poster to the server with the user's contact id, the poster's id and
     * name, and the poster type; sharePoster calls it only after a share has been handed to
     * ShareUtil.
     */
    private void forwardPoster(String posterType, SendInvitationPosterBeanV2 beanV2) {
        HashMap map = new HashMap<>();
        map.put("contactId", LoginUserInfoBean.get().contact_id + "");
        map.put("posterId", beanV2.id + "");
        map.put("posterName", beanV2.name);
        map.put("posterType", posterType);
        HttpBaseUtil.submitInvitationCount(map);
    }

    private void setAiPosterRV() {
        RecyclerView rv = findViewById(R.id.rv_ai_invitation);

        // Starts with no data; the stats callback in getInvitation supplies the first three
        // posters once both requests succeed.
        adapterAi = new PosterAdapter(null);
        adapterAi.setOnItemClickListener((adapter, view, position) -> {
            if (!isCn()){
                // The adapter data is aiList.subList(0, 3), so a grid position also indexes the
                // same poster in aiList.
                sharePoster("1", adapterAi.getData().get(position));
            }else {
                onPosterClick(aiList.get(position));
            }
        });

        // Three columns hold the three grid posters, and horizontal scrolling is turned off.
        rv.setLayoutManager(new GridLayoutManager(this, 3){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rv.setAdapter(adapterAi);
    }

    private void setInvitationCard(SendInvitationPosterBeanV2 bean) {
        tvAnimPosterTitle.setText(bean.share_content_title);
        ImageLoader.display(this, rivInvitation, bean.image);
        // The send count from the stats response is formatted into the "sent n times" string
        // resource.
        String numStr = String.format(getString(R.string.send_invitation_已发送n次), bean.num + "");
        tvInvitationCardNum.setText(numStr);
        // The NEW badge flag lives in preferences named by contact id plus "si", under "si_card"
        // plus the poster id; for example, contact 42 and poster 7 give file "42si" and key
        // "si_card7". It defaults to true, so the badge shows until a jump stores false.
        if (SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").getBoolean("si_card" + aiList.get(3).id, true)) {
            rivInvitationNew.setVisibility(View.VISIBLE);
        } else {
            rivInvitationNew.setVisibility(View.GONE);
        }
    }

    private void initInvitationCard() {
        findViewById(R.id.ll_container_send_invitation_card).setVisibility(View.VISIBLE);
        tvInvitationCardNum = findViewById(R.id.send_invitation_card_tv);
        rivInvitationNew = findViewById(R.id.send_invitation_card_new_riv);
        rivInvitation = findViewById(R.id.send_invitation_card_riv);
        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) rivInvitation.getLayoutParams();
        // The card width is the screen width minus 30 dp, and the height keeps a 345:146 ratio.
        // For example, 1080 px minus 90 px at density 3 gives a width of 990 and a height of (int)
        // 418.96, which is 418.
        llp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30);
        llp.height = (int) (llp.width * 146.0F / 345.0F);
        rivInvitation.setLayoutParams(llp);
        rivInvitation.setOnClickListener(v -> {
            // the card shows the fourth poster, which only exists once the data has loaded
            if (aiList.size() > 3) {
                SendInvitationPosterBeanV2 beanV2 = aiList.get(3);
                if (!isCn()) {
                    sharePoster("1", beanV2);
                } else {
                    onPosterClick(beanV2);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        ((ImageView) findViewById(R.id.menu_more_iv)).setImageResource(R.drawable.ic_menu);
    }

    /**
     * Articles open the web page share screen and every other type opens the picture share screen,
     * matching the types set in convertData.
     */
    private void onPosterClick(SendInvitationPosterBeanV2 beanV2) {
        if (beanV2.type.equals("article")) {
            jumpWebPageActivity(beanV2);
        } else {
            jumpPictureActivity(beanV2);
        }
    }

    private void jumpWebPageActivity(SendInvitationPosterBeanV2 beanV2) {
        // Marks this poster's NEW badge as seen for this contact and hides the card badge right
        // away.
        SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").putBoolean("si_card" + beanV2.id, false);
        rivInvitationNew.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        // The share screen gets the whole bean as a Serializable under the key "serialmodel".
        bundle.putSerializable("serialmodel", beanV2);
        ActivityUtil.startActivity(SendInvitationActivityV2.this, SendWebPageInvitationShareActivity.class, bundle);
    }

    private void jumpPictureActivity(SendInvitationPosterBeanV2 beanV2) {
        transformShortUrl(beanV2.convert_url, shortUrl -> {
            beanV2.qr_url = shortUrl;
            // The configured short-URL prefix is swapped for the API root plus
            // "v2/miniProgramCode/", and then "/<contactId>.png" and the access token query are
            // appended. For example, prefix S with short link S+"abc" and contact 42 becomes
            // root+"v2/miniProgramCode/abc/42.png?access_token=…".
            beanV2.qr_url = beanV2.qr_url.replace( HttpConfig.Companion.getNetworkConfig().getShortUrl(),HttpConfig.Companion.getNetworkConfig().getApiRootUrl().concat("v2/miniProgramCode/"));
            beanV2.qr_url = beanV2.qr_url.concat("/").concat(String.valueOf(LoginUserInfoBean.get().contact_id)).concat(".png");
            beanV2.qr_url = beanV2.qr_url.concat("?access_token=").concat(LoginBean.get().access_token);
            SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").putBoolean("si_card" + beanV2.id, false);
            // transformShortUrl leaves the loading dialog open on success, so this listener must
            // dismiss it before leaving.
            dismissLoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("serialmodel", beanV2);
            ActivityUtil.startActivity(SendInvitationActivityV2.this, SendPictureInvitationShareActivity.class, bundle);
        });
    }

    /**
     * @param posterType 海报类型
     * @param beanV2     海报的数据bean
     */
    private void sharePoster(String posterType, SendInvitationPosterBeanV2 beanV2) {
        // The %s in share_content is replaced with the short link. With no share image, only text
        // is shared; otherwise the image is downloaded first.
        transformShortUrl(beanV2.share_url, shortUrl -> {
            if (TextUtils.isEmpty(beanV2.share_image)) {
                dismissLoadingDialog();
                ShareUtil.share(SendInvitationActivityV2.this, beanV2.share_content_title, String.format(beanV2.share_content, shortUrl), null);
                forwardPoster(posterType, beanV2);
            } else {
                ImageUtil.downloadPicByUrl(SendInvitationActivityV2.this, beanV2.share_image).observe(SendInvitationActivityV2.this, file -> {
                    // The share and the count report happen only if the download produced a file,
                    // but the loading dialog is dismissed either way.
                    if (file != null) {
                        ShareUtil.share(SendInvitationActivityV2.this, beanV2.share_content_title, String.format(beanV2.share_content, shortUrl), file);
                        forwardPoster(posterType, beanV2);
                    }
                    dismissLoadingDialog();
                });
            }
        });
    }

    private void transformShortUrl(String longUrl, TransformShortUrlListener listener) {
        // The dialog shown here is dismissed on error or logout by the callbacks below, and on
        // success by the listener, so every listener must call dismissLoadingDialog.
        showLoadingDialog();
        HttpUtil.fetchShortUrl(longUrl, new HttpCallback<ShortUrlBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.gotoLogin(SendInvitationActivityV2.this);
            }

            @Override
            public void onSuccess(ShortUrlBean shortUrlBean, int code, String message) {
                listener.onSuccess(shortUrlBean.getShortUrl());
            }
        });
    }

    private void initTitleBar() {
        //菜单
        FrameLayout flMenuTitle = findViewById(R.id.menu_title_fl);
        FrameLayout.LayoutParams flMenuTitleLp = (FrameLayout.LayoutParams) flMenuTitle.getLayoutParams();
        // The title row is pushed below the status bar plus 4 dp, so it is not hidden behind it.
        flMenuTitleLp.topMargin = DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(4f);
        flMenuTitle.setLayoutParams(flMenuTitleLp);
        findViewById(R.id.menu_more_iv).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The menu button opens the side menu (ErrorEvent type 0) rather than closing this screen.
            new ErrorEvent().withType(0).post();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * 名片收集
     */
    private void titleInfo() {
        initTitleBar();
        //名片收集
        tvAcceptedNum = (TextView) findViewById(R.id.send_invitation_accepted_tv);
        tvTodayNum = (TextView) findViewById(R.id.send_invitation_today_tv);
        llAcceptedNum = (LinearLayout) findViewById(R.id.send_invitation_accepted_ll);
        llTodayNum = (LinearLayout) findViewById(R.id.send_invitation_today_ll);
        vAcceptedRed = findViewById(R.id.send_invitation_accepted_red_v);
        vTodayRed = findViewById(R.id.send_invitation_today_red_v);

        // Opening the full list clears both red dots, while the today entry below clears only the
        // today dot; the next stats response sets both again from the server.
        llAcceptedNum.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            vAcceptedRed.setVisibility(View.GONE);
            vTodayRed.setVisibility(View.GONE);
            ActivityUtil.startActivity(this, InvitationCustomerActivity.class);
            NBSActionInstrumentation.onClickEventExit();
        });
        llTodayNum.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            vTodayRed.setVisibility(View.GONE);
            ActivityUtil.startActivity(this, InvitationCustomerActivity.class);
            NBSActionInstrumentation.onClickEventExit();
        });
        srl = (SwipeRefreshLayout) findViewById(R.id.send_invitation_srl);
        srl.setColorSchemeColors(getResources().getColor(R.color.cl_e84f88));
        // Pull-to-refresh runs the same two-step load as onResume.
        srl.setOnRefreshListener(this::getInvitation);
    }


    private void showStorageDialog() {
        HintDialog hintDialog = new HintDialog(this);
        hintDialog.setHintTitle(R.string.permissions_存储空间权限)
                .setHintButtonDoubleLeft(R.string.取消, v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    hintDialog.dismiss();
                    onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                })
                .setHintButtonDoubleRight(R.string.去设置, v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    hintDialog.dismiss();
                    // After the dialog closes, AppUtil.clearAppData is called, and onBackPressed
                    // runs 500 ms later on the main looper.
                    AppUtil.clearAppData();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            onBackPressed();
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    }, 500);
                    NBSActionInstrumentation.onClickEventExit();
                })
                .show();
    }
}
