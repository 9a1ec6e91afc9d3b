/*
 * Builds the screen for sending invitations: three poster tiles, an invitation card with its send
 * count, and accepted and today counters with red-dot badges. It loads a SendInvitationBean over
 * HTTP and redraws every view from it. On creation, titleInfo binds and sizes the views and then
 * starts a delayed first load. Each swipe refresh, and event type 2 on the EventBus, calls
 * getInvitation again, whose success handler stores the bean and calls setData. Event types 0 and
 * 1 change counts in the stored bean locally and redraw it without a request, and the red dots
 * compare server counts with counts saved per user through SpUtils.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.SendInvitationBean;
import com.torderio.xiaofu.bean.SendInvitationPosterBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.BaseTitleBarDrawable;
import com.torderio.xiaofu.view.SendInvitationLayout;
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

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.EventMessage;
import app.analytics.ErrorEvent;

/**
 * 发送邀请函
 **/
@NBSInstrumented
public class SendInvitationActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    SwipeRefreshLayout srl;
    ScrollView scrollView;
    FrameLayout flBar;
    FrameLayout flTitle;
    ImageView ivMore;
    SendInvitationLayout silPoster1;
    SendInvitationLayout silPoster2;
    SendInvitationLayout silPoster3;
    RoundedImageView rivInvitation;
    RoundedImageView rivInvitationNew;
    TextView tvInvitationNum;
    TextView tvAcceptedNum;
    TextView tvTodayNum;
    LinearLayout llAcceptedNum;
    LinearLayout llTodayNum;
    View vAcceptedRed;
    View vTodayRed;

    /**
     * Latest server response, null until the first successful load; setData, the click handlers
     * and the EventBus handler all read or change this one object.
     */
    SendInvitationBean sendInvitationBean;
    /**
     * Current day as yyyyMMdd, set on every setData call and used to build the per-day "si_today_"
     * key.
     */
    String todayDate;

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        titleInfo();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes each touch to the NBS gesture instrumentation before normal dispatch, and returns
        // whatever the normal dispatch returns.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds and sizes the views and wires the click handlers, so it must run after setContentView.
     * It ends by scheduling the first data load.
     */
    private void titleInfo() {
        flBar = findViewById(R.id.menu_bar_fl);
        flTitle = findViewById(R.id.menu_title_fl);
        ivMore = findViewById(R.id.menu_more_iv);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flTitle.getLayoutParams();
        // Pushes the title below the status bar plus 4dp.
        layoutParams.topMargin = DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(4);
        flTitle.setLayoutParams(layoutParams);

        flBar.setBackground(new BaseTitleBarDrawable(this));
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The more button only posts an ErrorEvent with type 0; it opens no screen here.
                new ErrorEvent()
                        .withType(0)
                        .post();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        silPoster1 = findViewById(R.id.send_invitation_1_sil);
        silPoster2 = findViewById(R.id.send_invitation_2_sil);
        silPoster3 = findViewById(R.id.send_invitation_3_sil);

        // Three equal tiles share the screen width minus 60dp. For example, at 1080px and a
        // density of 3 this is (1080 - 180) / 3 = 300px each.
        int silPosterWidth = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(60)) / 3f);
        silPoster1.setInvitationWidth(silPosterWidth);
        silPoster2.setInvitationWidth(silPosterWidth);
        silPoster3.setInvitationWidth(silPosterWidth);

        rivInvitation = findViewById(R.id.send_invitation_card_riv);
        rivInvitationNew = findViewById(R.id.send_invitation_card_new_riv);
        tvInvitationNum = findViewById(R.id.send_invitation_card_tv);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rivInvitation.getLayoutParams();
        // The card fills the width minus 30dp and keeps a 345:146 ratio. For example, 1080px at a
        // density of 3 gives 990 by 990 * 146 / 345 = 418.95, which the int cast cuts to 418.
        params.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30);
        params.height = (int) (params.width * 146 / 345f);
        rivInvitation.setLayoutParams(params);

        tvAcceptedNum = findViewById(R.id.send_invitation_accepted_tv);
        tvTodayNum = findViewById(R.id.send_invitation_today_tv);
        llAcceptedNum = findViewById(R.id.send_invitation_accepted_ll);
        llTodayNum = findViewById(R.id.send_invitation_today_ll);
        vAcceptedRed = findViewById(R.id.send_invitation_accepted_red_v);
        vTodayRed = findViewById(R.id.send_invitation_today_red_v);
        rivInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Saves false under "si_card" plus the invitation id, so setData keeps the new
                // badge hidden for this card from now on. It then opens the share screen with the
                // whole bean as a Serializable extra.
                SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").putBoolean("si_card" + sendInvitationBean.id, false);
                rivInvitationNew.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serialmodel", sendInvitationBean);
                ActivityUtil.startActivityWithBundle(SendInvitationActivity.this, SendWebPageInvitationShareActivity.class, bundle);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        llAcceptedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                vAcceptedRed.setVisibility(View.GONE);
                vTodayRed.setVisibility(View.GONE);
                // Saves the current counts as seen, so the next setData finds them equal and keeps
                // both dots hidden until the server reports a different number.
                SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").putInt("si_accepted", sendInvitationBean.offer_num);
                SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").putInt("si_today_" + todayDate, sendInvitationBean.day_num);
                ActivityUtil.startActivity(SendInvitationActivity.this, InvitationCustomerActivity.class);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Clears only the today dot and its saved count; the accepted dot stays as it is.
        llTodayNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                vTodayRed.setVisibility(View.GONE);
                SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").putInt("si_today_" + todayDate, sendInvitationBean.day_num);
                ActivityUtil.startActivity(SendInvitationActivity.this, InvitationCustomerActivity.class);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        srl = findViewById(R.id.send_invitation_srl);
        scrollView = findViewById(R.id.send_invitation_sc);
        // Stays hidden until setData receives a complete response with three posters.
        scrollView.setVisibility(View.GONE);

        srl.setColorSchemeColors(getResources().getColor(R.color.cl_e84f88));
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInvitation();
            }
        });

        // Shows the refresh spinner 10ms after setup and starts the first request 300ms after
        // that, so the spinner is already visible while the request runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                srl.setRefreshing(true);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        getInvitation();
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, 300);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 10);
    }

    private void getInvitation() {
        // Each success, error or logout result stops the spinner; only a success changes the
        // stored bean.
        HttpUtil.sendInvitation(2, new HttpCallback<SendInvitationBean>() {
            @Override
            public void onSuccess(@NonNull SendInvitationBean invitationBean, int count, String pageToken) {
                // The new bean replaces the old one, so any local count changes made through
                // events are dropped here.
                sendInvitationBean = invitationBean;
                setData();
                srl.setRefreshing(false);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                srl.setRefreshing(false);
                ToastUtil.show(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                srl.setRefreshing(false);
                // A logout result sends the user to the login screen.
                ActivityUtil.toLogin(SendInvitationActivity.this);
            }
        });
    }

    private void setData() {
        // The date is taken again on each redraw, so a new day switches to a fresh today key, and
        // the count saved for the day before no longer hides the dot.
        todayDate = DatePickerUtils.formatTimeWithFormat(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        // The poster views are filled by fixed index 0 to 2, so any response without exactly three
        // posters hides the whole content instead.
        if (sendInvitationBean == null ||
                sendInvitationBean.poster == null ||
                sendInvitationBean.poster.length != 3) {
            scrollView.setVisibility(View.GONE);
            return;
        }
        scrollView.setVisibility(View.VISIBLE);

        silPoster1.setInvitationData(sendInvitationBean.poster[0], 1);
        silPoster2.setInvitationData(sendInvitationBean.poster[1], 2);
        silPoster3.setInvitationData(sendInvitationBean.poster[2], 3);

        // Fills the localized template with the number of invitations sent.
        String num = String.format(getString(R.string.send_invitation_已发送n次), sendInvitationBean.inviting_num);
        tvInvitationNum.setText(num);
        ImageLoader.load(this, rivInvitation, sendInvitationBean.inviting_image);

        // A card counts as new until its id has been stored as false, because the stored value
        // defaults to true.
        boolean cardNew = SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").getBoolean("si_card" + sendInvitationBean.id, true);
        if (cardNew) {
            rivInvitationNew.setVisibility(View.VISIBLE);
        } else {
            rivInvitationNew.setVisibility(View.GONE);
        }

        tvAcceptedNum.setText(sendInvitationBean.offer_num + "");
        tvTodayNum.setText(sendInvitationBean.day_num + "");

        // The dot shows only when the count is above zero and differs from the last count the user
        // opened. For example, a count of 5 against a saved 3 shows it; after a click saves 5, it
        // hides.
        if (sendInvitationBean.offer_num > 0) {
            // A saved value that is missing reads as 0, so any positive count shows the dot the
            // first time.
            int numVersion = SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").getInt("si_accepted", 0);
            if (numVersion != sendInvitationBean.offer_num) {
                vAcceptedRed.setVisibility(View.VISIBLE);
            } else {
                vAcceptedRed.setVisibility(View.GONE);
            }
        } else {
            vAcceptedRed.setVisibility(View.GONE);
        }

        if (sendInvitationBean.day_num > 0) {
            // Same test as for accepted, but the key includes todayDate, so each day starts with a
            // saved value of 0.
            int numVersion = SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").getInt("si_today_" + todayDate, 0);
            if (numVersion != sendInvitationBean.day_num) {
                vTodayRed.setVisibility(View.VISIBLE);
            } else {
                vTodayRed.setVisibility(View.GONE);
            }
        } else {
            vTodayRed.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread. Event type 0 carries an Integer poster position from 1 to 3, type 1
     * carries no data that is read here, and type 2 asks for a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if (event.getType() == 0) {
            int position = (Integer) event.getData();
            if (sendInvitationBean != null) {
                SendInvitationPosterBean[] poster = sendInvitationBean.poster;
                // Positions outside 1..3, or a bean without three posters, are ignored, which
                // keeps the index poster[position - 1] in range.
                if (poster != null && poster.length == 3 && position >= 1 && position <= 3) {
                    // Bumps that poster's count in the stored bean and redraws it without a
                    // network call.
                    poster[position - 1].num++;
                    setData();
                }
            }
        } else if (event.getType() == 1) {
            if (sendInvitationBean != null) {
                // Raises the sent count shown on the card by one, locally.
                sendInvitationBean.inviting_num++;
                setData();
            }
        } else if (event.getType() == 2) {
            // Ignores a reload request while a refresh is already running, so requests are not
            // started twice.
            if (srl.isRefreshing()) {
                return;
            }
            srl.setRefreshing(true);

            // As in the first load, the spinner appears right away and the request follows 300ms
            // later.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    getInvitation();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }, 300);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the NBS trace before the base onCreate, and the matching end call comes last, so
        // the trace covers the whole setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because titleInfo looks up every view by
        // id.
        setContentView(R.layout.activity_send_invitation);
        initView(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the NBS state monitor before the base onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the NBS state monitor before the base onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
