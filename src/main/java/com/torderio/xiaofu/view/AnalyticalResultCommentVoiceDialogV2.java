/*
 * Shows a bottom-anchored dialog that records a voice comment, plays it back and hands the file
 * path and length to a listener. Its four screen states are set by setCommentVoiceStatus_1 (idle),
 * _2 (recording), _3 (recorded) and _4 (playing). Each one sets the text on the shared views and
 * attaches new click listeners to them, and no state field is kept. Recorder and player callbacks
 * send message codes to a main-looper Handler, which updates the text and picks the next state.
 * The listener setter must run first, since it installs state 1, and dismiss releases the recorder
 * and player that the constructor made.
 */
package com.torderio.xiaofu.view;

import app.callbacks.MediaPlayerListener;
import app.callbacks.RecordListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AudioRecorderUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.FileUtil;
import com.torderio.xiaofu.util.MediaPlayerUtil;
import com.torderio.xiaofu.util.PathUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;

public class AnalyticalResultCommentVoiceDialogV2 extends Dialog {

    private ImageView
            ivCommentVoiceClose,
            vCommentVoice;
    private TextView
            tvCommentVoiceRe_Record,
            tvCommentVoiceStatus,
            tvCommentVoiceTime,
            tvCommentVoiceSave;

    Context mContext;
    // 是否保存语音点评
    private CommnentVoiceListener commmentVoiceListener;
    /**
     * onVoiceClose fires when the user leaves without saving: directly from state 1, or after
     * confirming in a HintDialog from states 2 to 4. onVoiceSave gets the current recordPath and
     * recordTime from states 3 and 4. The dialog does not dismiss itself in either case, so the
     * caller decides when to close it.
     */
    public interface CommnentVoiceListener {
        void onVoiceClose();
        void onVoiceSave(String recordPath, long recordTime);
    }

    // 最长录音时间（秒）
    private final int maxRecordTime = 120;

    /**
     * Empty until the record button in state 1 builds a path; each press creates a new name from
     * the audio directory and the current time in milliseconds.
     */
    String
            recordPath;
    /**
     * Read as seconds: it is shown with the '' mark next to maxRecordTime. During recording it is
     * the elapsed time, and afterwards the total length that playback and save use.
     */
    long
            recordTime;

    /**
     * Audio Play
     */
    private static final int RECORD_ERROR = -1;
    /**
     * These codes are matched only by the switch in handlerSpeakPlay, so they only need to differ
     * from one another.
     */
    private static final int RECORD_START = 0;
    private static final int RECORD_END = 1;
    private static final int PLAY_ERROR = 2;
    private static final int PLAY_END = 4;
    private MediaPlayerUtil mediaPlayerUtil;
    // 在主线程处理录音/播放消息
    private Handler handlerSpeakPlay;
    private AudioRecorderUtil mediaRecorderUtil;

    /**
     * The layout has to be set before findViewById can find the views. The dialog cannot be
     * cancelled by the back key or an outside touch, so the close icon is the only way out.
     */
    public AnalyticalResultCommentVoiceDialogV2(Context context) {
        super(context, R.style.StyleDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_analytical_result_comment_voice_v2);

        mContext = context;

        tvCommentVoiceRe_Record = (TextView) findViewById(R.id.analytical_result_comment_voice_re_record_tv);
        ivCommentVoiceClose = (ImageView) findViewById(R.id.analytical_result_comment_voice_close_iv);
        vCommentVoice = (ImageView) findViewById(R.id.analytical_result_comment_voice_v);
        tvCommentVoiceStatus = (TextView) findViewById(R.id.analytical_result_comment_voice_status_tv);
        tvCommentVoiceTime = (TextView) findViewById(R.id.analytical_result_comment_voice_time_tv);
        tvCommentVoiceSave = (TextView) findViewById(R.id.analytical_result_comment_voice_save_tv);

        // 设置AlertDialog宽高
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The height fills the screen between the status bar and the navigation bar, e.g. 2340 -
        // 80 - 130 = 2130 px.
        lp.height = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight() - DensityUtil.getNavigationBarHeight();
        window.setAttributes(lp);

        // 初始化录音器 / 播放器
        initSpeakPlay();
    }

    /**
     * Resets recordTime and recordPath, then creates the recorder and the player and assigns the
     * handler last. Until the handler exists, the recorder callbacks skip both the message and the
     * recordTime update.
     */
    private void initSpeakPlay() {
        // 录音时间
        recordTime = 0;
        // 录音名称
        recordPath = "";

        // 录音回调
        mediaRecorderUtil = new AudioRecorderUtil(new RecordListener() {
            @Override
            public void onError() {
                if (handlerSpeakPlay != null) {
                    handlerSpeakPlay.sendEmptyMessage(RECORD_ERROR);
                }
            }

            @Override
            public void onFinish(long time) {
                if (handlerSpeakPlay != null) {
                    // recordTime is written before the message is sent, so handleMessage reads the
                    // final length.
                    recordTime = time;
                    handlerSpeakPlay.sendEmptyMessage(RECORD_END);
                }
            }

            @Override
            public void onTime(long time) {
                if (handlerSpeakPlay != null) {
                    // The recorder calls this as time passes; the RECORD_START case only refreshes
                    // the elapsed/limit text, e.g. 7''/120''.
                    recordTime = time;
                    handlerSpeakPlay.sendEmptyMessage(RECORD_START);
                }
            }
        });

        // 播放回调
        mediaPlayerUtil = new MediaPlayerUtil(new MediaPlayerListener() {
            @Override
            public void onEnd() {
                handlerSpeakPlay.sendEmptyMessage(PLAY_END);
            }

            @Override
            public void onError() {
                handlerSpeakPlay.sendEmptyMessage(PLAY_ERROR);
            }

            @Override
            public void onPaly(final long time) {
                // View.post runs the update on the UI thread, so this callback can come from any
                // thread. The text shows elapsed time against the recorded length, e.g. 3''/10''.
                tvCommentVoiceTime.post(new Runnable() {
                    @Override
                    public void run() {
                        tvCommentVoiceTime.setText(time + "''/" +  recordTime + "''");
                    }
                });

            }
        });

        // 录音模式
        handlerSpeakPlay = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case RECORD_ERROR:
                        // 录音失败
                        ToastUtil.show(R.string.analytical_result_comment_录音失败);
                        setCommentVoiceStatus_1();
                        break;
                    case RECORD_START:
                        // 录音中
                        tvCommentVoiceTime.setText(recordTime + "''/" + maxRecordTime + "''");
                        break;
                    case RECORD_END:
                        // 录音完成
                        if (FileUtil.isFileExists(recordPath)) {
                            if (recordTime < 2) {
                                ToastUtil.show(R.string.analytical_result_comment_录音时间过短);
                                setCommentVoiceStatus_1();
                            } else {
                                setCommentVoiceStatus_3();
                            }
                        } else {
                            ToastUtil.show(R.string.analytical_result_comment_录音失败);
                            setCommentVoiceStatus_1();
                        }
                        break;
                    case PLAY_ERROR:
                        // 播放失败
                        ToastUtil.show(R.string.analytical_result_comment_播放语音失败);
                        // Going back to state 3 keeps the recording, so the user can play it again
                        // or save it.
                        setCommentVoiceStatus_3();
                        break;
                    case PLAY_END:
                        setCommentVoiceStatus_3();
                        break;
                }
            }
        };
    }

    /**
     * Called from dismiss. Nothing in this class creates the recorder or player again, so a
     * dismissed instance cannot record or play a second time.
     */
    private void releaseAudioRecord() {
        if (mediaRecorderUtil != null) {
            mediaRecorderUtil.release();
        }
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
    }

    // status_1
    final void setCommentVoiceStatus_1() {
        // 再次录音
        tvCommentVoiceRe_Record.setVisibility(View.GONE);
        // 关闭
        ivCommentVoiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In state 1 nothing has been recorded yet, so close notifies the listener without
                // asking first.
                if (commmentVoiceListener != null) {
                    commmentVoiceListener.onVoiceClose();
                }
            }
        });
        // 录音按钮
        vCommentVoice.setImageResource(R.drawable.ic_record_voice_1);
        // The click switches to state 2 before the recorder starts, so the stop listener is
        // already attached once recording begins.
        vCommentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 录音
                setCommentVoiceStatus_2();
                recordPath = PathUtil.getAudioDir() + StringUtil.toFileName(System.currentTimeMillis() + "");
                // 120L is the same value that maxRecordTime shows as the cap in the time text.
                mediaRecorderUtil.startRecord(recordPath, 120L);
            }
        });
        // 录制状态提示
        tvCommentVoiceStatus.setText(mContext.getString(R.string.analytical_result_comment_点击开始录制));
        tvCommentVoiceStatus.setTextColor(mContext.getResources().getColor(
                R.color.cl_333333));
        // 录制时间
        tvCommentVoiceTime.setText(mContext.getString(R.string.analytical_result_comment_最长120秒));
        // 保存语音点评
        tvCommentVoiceSave.setEnabled(false);
    }

    // status_2
    private void setCommentVoiceStatus_2() {
        // 再次录音
        tvCommentVoiceRe_Record.setVisibility(View.GONE);
        // 关闭
        ivCommentVoiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing while recording asks first. The left button dismisses the hint and
                // reports onVoiceClose; the right button only dismisses the hint and recording
                // goes on.
                final HintDialog hdQuit = new HintDialog(mContext);
                hdQuit.setHintTitle(R.string.analytical_result_comment_确认取消保存语音点评).setHintButtonDoubleLeft(
                        R.string.analytical_result_comment_退出, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hdQuit.dismiss();
                                if (commmentVoiceListener != null) {
                                    commmentVoiceListener.onVoiceClose();
                                }
                            }
                        }).setHintButtonDoubleRight(R.string.analytical_result_comment_继续点评, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hdQuit.dismiss();
                    }
                }).show();
            }
        });
        // 录音按钮
        vCommentVoice.setImageResource(R.drawable.ic_record_voice_2);
        vCommentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 停止录音
                mediaRecorderUtil.stopRecord();
            }
        });
        // 录制状态提示
        tvCommentVoiceStatus.setText(mContext.getString(R.string.analytical_result_comment_录制中));
        tvCommentVoiceStatus.setTextColor(mContext.getResources().getColor(
                R.color.cl_d85681));
        // 录制时间
        tvCommentVoiceTime.setText(recordTime + "''/" + maxRecordTime + "''");
        // 保存语音点评
        tvCommentVoiceSave.setEnabled(false);
    }

    // status_3
    final void setCommentVoiceStatus_3() {
        // 再次录音
        tvCommentVoiceRe_Record.setVisibility(View.VISIBLE);
        // Re-recording returns to state 1 without asking. recordPath and recordTime keep their old
        // values until the next record press, but save is disabled in state 1, so the old values
        // cannot be saved from there.
        tvCommentVoiceRe_Record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCommentVoiceStatus_1();
            }
        });
        // 关闭
        ivCommentVoiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final HintDialog hdQuit = new HintDialog(mContext);
                hdQuit.setHintTitle(R.string.analytical_result_comment_确认取消保存语音点评).setHintButtonDoubleLeft(
                        R.string.analytical_result_comment_退出, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hdQuit.dismiss();
                                if (commmentVoiceListener != null) {
                                    commmentVoiceListener.onVoiceClose();
                                }
                            }
                        }).setHintButtonDoubleRight(R.string.analytical_result_comment_继续点评, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hdQuit.dismiss();
                    }
                }).show();
            }
        });
        // 播放按钮
        vCommentVoice.setImageResource(R.drawable.ic_record_voice_3);
        // The view switches to state 4 before playback starts. The player's end or error callback
        // later brings it back to state 3 through the handler.
        vCommentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 播放
                setCommentVoiceStatus_4();
                mediaPlayerUtil.play(recordPath);
            }
        });
        // 录制状态提示
        tvCommentVoiceStatus.setText(mContext.getString(R.string.analytical_result_comment_录制完成点击播放));
        tvCommentVoiceStatus.setTextColor(mContext.getResources().getColor(
                R.color.cl_333333));
        // 录制时间
        tvCommentVoiceTime.setText(recordTime + "''");
        // 保存语音点评
        tvCommentVoiceSave.setEnabled(true);
        // Save is enabled only in states 3 and 4, where a recording that passed the length and
        // file checks exists.
        tvCommentVoiceSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存
                if (commmentVoiceListener != null) {
                    commmentVoiceListener.onVoiceSave(recordPath, recordTime);
                }
            }
        });
    }

    // status_4
    private void setCommentVoiceStatus_4() {
        // 再次录音
        tvCommentVoiceRe_Record.setVisibility(View.VISIBLE);
        tvCommentVoiceRe_Record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 停止播放
                mediaPlayerUtil.stop();
                // 重置
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setCommentVoiceStatus_1();
                    }
                });
            }
        });
        // 关闭
        ivCommentVoiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final HintDialog hdQuit = new HintDialog(mContext);
                hdQuit.setHintTitle(R.string.analytical_result_comment_确认取消保存语音点评).setHintButtonDoubleLeft(
                        R.string.analytical_result_comment_退出, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hdQuit.dismiss();
                                if (commmentVoiceListener != null) {
                                    commmentVoiceListener.onVoiceClose();
                                }
                            }
                        }).setHintButtonDoubleRight(R.string.analytical_result_comment_继续点评, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hdQuit.dismiss();
                    }
                }).show();
            }
        });
        // 播放按钮
        vCommentVoice.setImageResource(R.drawable.ic_record_voice_4);
        vCommentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 停止播放
                mediaPlayerUtil.stop();
            }
        });
        // 录制状态提示
        tvCommentVoiceStatus.setText(mContext.getString(R.string.analytical_result_comment_播放中));
        tvCommentVoiceStatus.setTextColor(mContext.getResources().getColor(
                R.color.cl_d85681));
        // 录制时间
        tvCommentVoiceTime.setText("0''/" + recordTime + "''");
        // 保存语音点评
        tvCommentVoiceSave.setEnabled(true);
        tvCommentVoiceSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存
                if (commmentVoiceListener != null) {
                    commmentVoiceListener.onVoiceSave(recordPath, recordTime);
                }
            }
        });
    }

    @Override
    public final void show() {
        // show is skipped when ActivityUtil reports that the context's activity is not alive, so
        // the window is not attached to an activity that is gone.
        if (ActivityUtil.isActivityAlive(mContext))
            super.show();
    }

    @Override
    public final void dismiss() {
        // The recorder and player are released even when super.dismiss is skipped, so audio
        // resources are freed whatever state the activity is in.
        if (ActivityUtil.isActivityAlive(mContext))
            super.dismiss();

        releaseAudioRecord();
    }

    /**
     * Besides storing the listener, this sets up state 1, which attaches the first click
     * listeners. Call it before show, or the dialog's buttons will do nothing. It returns this so
     * calls can be chained.
     */
    public AnalyticalResultCommentVoiceDialogV2 setCommmentVoiceListener(CommnentVoiceListener commmentVoiceListener) {
        this.commmentVoiceListener = commmentVoiceListener;
        // 显示第一步
        setCommentVoiceStatus_1();
        return this;
    }

}
