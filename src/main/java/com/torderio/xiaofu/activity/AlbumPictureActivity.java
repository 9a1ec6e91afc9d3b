/*
 * Shows a grid of device images that the user can pick, up to a limit passed in by the caller, and
 * sends the chosen file paths back as an event. onCreate reads the limit and fills the grid from
 * the first directory the loader returns. initPicture wires the adapter callback that edits the
 * shared pictures list and the per-image isSelected flags. Choosing another directory arrives
 * through onEventBus, which swaps in that directory's images and re-marks any whose paths are
 * already in pictures, so selections persist across directories.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.AlbumPictureAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AlbumDirectoryBean;
import com.torderio.xiaofu.bean.AlbumImageBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AlbumDirectoryLoader;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.MessageEvent;
import app.analytics.SelectedPicturesEvent;

@NBSInstrumented
public class AlbumPictureActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * The grid adapter's selection callback indexes this field, so after a directory switch
     * positions refer to the new list.
     */
    RecyclerView recyclerView;
    TextView tvDirectory;
    TextView tvNum;
    ArrayList<AlbumImageBean> albumImageBeans;
    AlbumPictureAdapter albumPictureAdapter;
    /**
     * Read once in onCreate; with the intent default of 0, every selection attempt is rejected
     * with the limit toast.
     */
    int canSelectedSize;
    // 被选择的
    ArrayList<String> pictures = new ArrayList<>();

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.所有照片);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        setBaseTitleBarLayoutRightText(R.string.下一步);
        // The button starts disabled and is only enabled while pictures is non-empty; the size
        // check also guards against an empty post.
        setBaseTitleBarLayoutRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (pictures.size() > 0) {
                    SelectedPicturesEvent messageEvent = new SelectedPicturesEvent();
                    // Hands over the live pictures list itself, then closes this screen.
                    messageEvent.withData(pictures).post();
                    onBackPressed();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        recyclerView = findViewById(R.id.album_picture_rv);

        tvDirectory = findViewById(R.id.album_picture_tv);
        tvNum = findViewById(R.id.album_picture_num_tv);

        initPicture();

        tvDirectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 跳转相册目录
                ActivityUtil.startActivity(AlbumPictureActivity.this, AlbumDirectoryActivity.class);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Must run after canSelectedSize is set, because the limit message is formatted once here and
     * reused by every rejection.
     */
    private void initPicture() {
        setBaseTitleBarLayoutRightTextStatus(false);
        String canSelectedNumStr = String.format(getString(R.string.最多选张), canSelectedSize + "");
        tvNum.setText(pictures.size() + "");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        albumPictureAdapter = new AlbumPictureAdapter(AlbumPictureActivity.this, albumImageBeans, new AlbumPictureAdapter.AlbumPictureSelectedLister() {
            @Override
            public void onSelected(AlbumImageBean data, int position, boolean isSelect) {
                if (isSelect) {
                    // Only adding is capped; deselecting always goes through. Example: with
                    // canSelectedSize 3 and three paths held, tapping a fourth image shows the
                    // toast and leaves both the bean flag and pictures unchanged.
                    if (pictures.size() >= canSelectedSize) {
                        ToastUtil.show(canSelectedNumStr);
                        return;
                    }
                }
                // The flag is written only after the limit check passes, so a rejected tap never
                // leaves a bean marked without its path in pictures.
                albumImageBeans.get(position).isSelected = isSelect;
                if (isSelect) {
                    pictures.add(data.imagePath);
                } else {
                    // Removes by path value, so it works even when the path was added while a
                    // different directory was shown.
                    pictures.remove(data.imagePath);
                }
                tvNum.setText(pictures.size() + "");
                albumPictureAdapter.refreshData(albumImageBeans);
                if (pictures.size() > 0) {
                    setBaseTitleBarLayoutRightTextStatus(true);
                } else {
                    setBaseTitleBarLayoutRightTextStatus(false);
                }
            }
        });
        recyclerView.setAdapter(albumPictureAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up views by id.
        setContentView(R.layout.activity_album_picture);
        canSelectedSize = getIntent().getIntExtra("canSelectedSize", 0);
        AlbumDirectoryLoader albumDirectoryLoader = new AlbumDirectoryLoader(this);
        // Takes the images of the first loaded directory as the initial grid, before any directory
        // has been chosen.
        albumImageBeans = albumDirectoryLoader.loadDirectories().get(0).albumImageBeans;
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        // Type -1 closes this screen without the exit animation; type 0 carries the directory
        // chosen on the directory screen.
        if (messageEvent.getType() == -1) {
            onBackPressedNoAnimation();
        } else if (messageEvent.getType() == 0) {
            AlbumDirectoryBean albumDirectoryBean = (AlbumDirectoryBean) messageEvent.getData();
            if (albumDirectoryBean != null && albumDirectoryBean.albumImageBeans != null) {
                setBaseTitleBarLayoutTitle(albumDirectoryBean.directoryName);
                albumImageBeans = albumDirectoryBean.albumImageBeans;
                int albumImageBeansSize = albumImageBeans.size();
                // Rebuilds every flag from pictures rather than trusting the incoming beans, so
                // images picked in another directory show as selected here too and all others are
                // cleared.
                for (int i = 0; i < albumImageBeansSize; i++) {
                    // An empty path is always treated as not selected.
                    if (StringUtil.isEmpty(albumImageBeans.get(i).imagePath) ||
                            !pictures.contains(albumImageBeans.get(i).imagePath)) {
                        albumImageBeans.get(i).isSelected = false;
                    } else {
                        albumImageBeans.get(i).isSelected = true;
                    }
                }
                albumPictureAdapter.refreshData(albumImageBeans);
                // Returns to the top of the new list; skipped when the directory has no images.
                if (albumImageBeans.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the instrumentation agent before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The lifecycle overrides below bracket the superclass calls with instrumentation begin
        // and end hooks and add no behaviour of their own.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
}
