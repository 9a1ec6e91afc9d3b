/*
 * Records a voice comment, lets the user play it back, and passes the file path and length to a
 * listener, inside a dialog anchored at the bottom of the screen. Four UI states (idle, recording,
 * recorded, playing) are applied by setCommentVoiceStatus_1 to _4, and each one rebinds the click
 * handlers of the close icon, the central view and the re-record and save views. Recorder and
 * player callbacks send message codes to handlerSpeakPlay on the main looper, which switches the
 * state. recordTime and recordPath are shared by the callbacks, the handler and the state methods.
 * The constructor applies no state, so setCommmentVoiceListener must run before show.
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

//分析结果-语音点评弹窗
public class AnalyticalResultCommentVoiceDialog extends Dialog {
    Context mContext;
    ImageView ivCommentVoiceClose;
    TextView tvCommentVoiceRe_Record;//重新录制
    View vCommentVoice;//点击开始录制，再点击结束录制
    TextView tvCommentVoiceStatus;//状态说明文字
    TextView tvCommentVoiceTime;//录制时长/播放时长
    TextView tvCommentVoiceSave;//录制完成后可点击保存
    /**
     * Passed to the recorder as its limit and shown as the denominator while recording, for
     * example 35''/120''.
     */
    private final int maxRecordTime = 120;

    MediaPlayerUtil mediaPlayerUtil;
    /**
     * Set by the recorder callbacks and read by the handler and the state methods; reset to 0 each
     * time a new recording starts.
     */
    long recordTime;
    /**
     * Empty until the first recording starts, then replaced with a new time-based name on each
     * start.
     */
    String recordPath;//录音文件，路径
    AudioRecorderUtil mediaRecorderUtil;//录音工具类，需要释放
    CommnentVoiceListener commmentVoiceListener;


    /**
     * Codes that the recorder and player callbacks send to handlerSpeakPlay; RECORD_START is sent
     * on every time tick, not only once.
     */
    private static final int RECORD_END        = 1;                                // 录制结束
    private static final int RECORD_START        = 0;                                        // 录制计时更新
    private static final int RECORD_ERROR      = -1;                               // 录制失败
    private static final int PLAY_ERROR        = 2;                                        // 播放失败
    private static final int PLAY_END        = 4;                                        // 播放结束

    public AnalyticalResultCommentVoiceDialog(Context context) {
        super(context, R.style.StyleDialog);
        // Back and outside touches do nothing, so the dialog closes only through the close icon
        // and the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_analytical_result_comment_voice);
        mContext = context;
        tvCommentVoiceRe_Record = (TextView) findViewById(R.id.analytical_result_comment_voice_re_record_tv);
        ivCommentVoiceClose = (ImageView) findViewById(R.id.analytical_result_comment_voice_close_iv);
        vCommentVoice = findViewById(R.id.analytical_result_comment_voice_v);
        tvCommentVoiceStatus = (TextView) findViewById(R.id.analytical_result_comment_voice_status_tv);
        tvCommentVoiceTime = (TextView) findViewById(R.id.analytical_result_comment_voice_time_tv);
        tvCommentVoiceSave = (TextView) findViewById(R.id.analytical_result_comment_voice_save_tv);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fills the screen minus the status and navigation bars, e.g. 1920 - 60 - 120 = 1740 px.
        lp.height = DensityUtil.getScreenHeight()- DensityUtil.getStatusBarHeight() - DensityUtil.getNavigationBarHeight();
        dialogWindow.setAttributes(lp);
        // Builds the recorder, player and handler only; no state or click handler is applied yet.
        initSpeakPlay();
    }

    private void initSpeakPlay() {
        recordTime = 0;
        recordPath = "";
        mediaRecorderUtil = new AudioRecorderUtil(new RecordListener() {
            @Override
            public void onError() {
                // handlerSpeakPlay is assigned after the recorder is built, so a callback that
                // arrives before then is dropped.
                if (handlerSpeakPlay!=null) {
                    handlerSpeakPlay.sendEmptyMessage(RECORD_ERROR);
                }
            }

            @Override
            public void onFinish(long time) {
                if (handlerSpeakPlay!=null) {
                    // recordTime is updated only when the message can be sent, so the handler
                    // always reads the value that matches its message.
                    recordTime = time;
                    handlerSpeakPlay.sendEmptyMessage(RECORD_END);
                }
            }

            @Override
            public void onTime(long time) {
                if (handlerSpeakPlay!=null) {
                    recordTime = time;
                    handlerSpeakPlay.sendEmptyMessage(RECORD_START);
                }
            }
        });

        mediaPlayerUtil = new MediaPlayerUtil(new MediaPlayerListener() {
            @Override
            public void onError() {
                handlerSpeakPlay.sendEmptyMessage(PLAY_ERROR);
            }

            @Override
            public void onPaly(final long time) {
                // Posting through the view runs the text update on the UI thread, e.g. 3 s into a
                // 10 s clip it shows 3''/10''.
                tvCommentVoiceTime.post(new Runnable() {
                    @Override
                    public void run() {
                        tvCommentVoiceTime.setText(time + "''/" + recordTime + "''");
                    }
                });
            }

            @Override
            public void onEnd() {
                handlerSpeakPlay.sendEmptyMessage(PLAY_END);
            }
        });

        // Bound to the main looper so every state change runs on the UI thread, whatever thread
        // the callbacks come from.
        handlerSpeakPlay = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case RECORD_START:
                        // Example: recordTime 35 gives "35''/120''".
                        tvCommentVoiceTime.setText(recordTime + "''/" + maxRecordTime + "''");
                        break;
                    case RECORD_END:
                        // A missing file after stopping counts as a failure even though the
                        // recorder reported a finish.
                        if (FileUtil.exists(recordPath)) {//录制完成
                            // Clips shorter than 2 are rejected and the state goes back to idle:
                            // recordTime 1 shows a toast and status 1, recordTime 2 goes to status
                            // 3.
                            if (recordTime<2) {
                                ToastUtil.show(R.string.analytical_result_comment_录音时间过短);
                                setCommentVoiceStatus_1();
                            }else{
                                setCommentVoiceStatus_3();
                            }
                        } else {//录制失败，录制到文件不存在
                            ToastUtil.show(R.string.analytical_result_comment_录音失败);
                            setCommentVoiceStatus_1();
                        }
                        break;
                    case RECORD_ERROR:
                        ToastUtil.show(R.string.analytical_result_comment_录音失败);
                        setCommentVoiceStatus_1();
                        break;
                    case PLAY_ERROR:
                        ToastUtil.show(R.string.analytical_result_comment_播放语音失败);
                        // A playback failure returns to the recorded state, so the user can retry
                        // playback or still save.
                        setCommentVoiceStatus_3();
                        break;
                    case PLAY_END:
                        setCommentVoiceStatus_3();
                        break;
                }
            }
        };
    }

    Handler handlerSpeakPlay;

    /**
     * Idle state: nothing is recorded yet, so close calls onVoiceClose with no confirmation and
     * save is disabled.
     */
    final void setCommentVoiceStatus_1() {
        tvCommentVoiceRe_Record.setVisibility(View.GONE);
        ivCommentVoiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commmentVoiceListener != null) {
                    commmentVoiceListener.onVoiceClose();
                }
            }
        });
        vCommentVoice.setBackgroundResource(R.drawable.v_analytical_result_comment_voice_status_1);
        vCommentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so the recording state shows 0''/120'' before the first tick arrives.
                recordTime = 0;
                setCommentVoiceStatus_2();
                //开始录制语音
                recordPath = PathUtil.getRecordDir() + StringUtil.toFileName(System.currentTimeMillis() + "");
                // The state switches to recording before start; any error or finish arrives later
                // through the handler queue, so its status 1 or 3 always overrides status 2.
                mediaRecorderUtil.start(recordPath,maxRecordTime);
            }
        });
        tvCommentVoiceStatus.setText(mContext.getString(R.string.analytical_result_comment_点击开始录制));
        tvCommentVoiceStatus.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
        tvCommentVoiceTime.setText(mContext.getString(R.string.analytical_result_comment_最长120秒));
        tvCommentVoiceSave.setEnabled(false);
    }

    /**
     * Recording state: close asks for confirmation in a HintDialog, where the left button exits
     * through onVoiceClose and the right one only hides the hint.
     */
    private void setCommentVoiceStatus_2() {
        tvCommentVoiceRe_Record.setVisibility(View.GONE);
        ivCommentVoiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HintDialog hdQuit = new HintDialog(mContext);
                hdQuit.setHintTitle(R.string.analytical_result_comment_确认取消保存语音点评).setHintButtonDoubleLeft(R.string.analytical_result_comment_退出, new View.OnClickListener() {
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
        vCommentVoice.setBackgroundResource(R.drawable.v_analytical_result_comment_voice_status_2);
        vCommentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束录制
                mediaRecorderUtil.stop();
            }
        });
        tvCommentVoiceStatus.setText(mContext.getString(R.string.analytical_result_comment_录制中));
        tvCommentVoiceStatus.setTextColor(mContext.getResources().getColor(R.color.cl_d85681));
        tvCommentVoiceTime.setText(recordTime + "''/" + maxRecordTime + "''");
        tvCommentVoiceSave.setEnabled(false);
    }

    /**
     * Recorded state: re-record goes back to idle without a new path until the central view is
     * clicked, the central view starts playback, and save becomes enabled.
     */
    final void setCommentVoiceStatus_3() {
        tvCommentVoiceRe_Record.setVisibility(View.VISIBLE);
        tvCommentVoiceRe_Record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommentVoiceStatus_1();
            }
        });
        ivCommentVoiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HintDialog hdQuit = new HintDialog(mContext);
                hdQuit.setHintTitle(R.string.analytical_result_comment_确认取消保存语音点评).setHintButtonDoubleLeft(R.string.analytical_result_comment_退出, new View.OnClickListener() {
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
        vCommentVoice.setBackgroundResource(R.drawable.v_analytical_result_comment_voice_status_3);
        vCommentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommentVoiceStatus_4();
                //播放录制语音
                mediaPlayerUtil.play(recordPath);
            }
        });
        tvCommentVoiceStatus.setText(mContext.getString(R.string.analytical_result_comment_录制完成点击播放));
        tvCommentVoiceStatus.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
        // Shows only the length, e.g. 12''.
        tvCommentVoiceTime.setText(recordTime + "''");
        tvCommentVoiceSave.setEnabled(true);
        // Save hands the current recordPath and recordTime to the listener; the dialog does not
        // dismiss itself here.
        tvCommentVoiceSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commmentVoiceListener != null) {
                    commmentVoiceListener.onVoiceSave(recordPath, recordTime);
                }
            }
        });
    }

    /**
     * Playing state: re-record, close and save stay available, and the central view stops
     * playback.
     */
    private void setCommentVoiceStatus_4() {
        tvCommentVoiceRe_Record.setVisibility(View.VISIBLE);
        tvCommentVoiceRe_Record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayerUtil.stop();
                // Status 1 is posted rather than applied at once, so it queues behind any PLAY_END
                // already waiting on the main looper, which would otherwise reapply status 3
                // afterward.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setCommentVoiceStatus_1();
                    }
                });

            }
        });
        ivCommentVoiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HintDialog hdQuit = new HintDialog(mContext);
                hdQuit.setHintTitle(R.string.analytical_result_comment_确认取消保存语音点评).setHintButtonDoubleLeft(R.string.analytical_result_comment_退出, new View.OnClickListener() {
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
        vCommentVoice.setBackgroundResource(R.drawable.v_analytical_result_comment_voice_status_4);
        vCommentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping does not change the state here; the state moves only when PLAY_END or
                // PLAY_ERROR reaches the handler.
                mediaPlayerUtil.stop();
            }
        });
        tvCommentVoiceStatus.setText(mContext.getString(R.string.analytical_result_comment_播放中));
        tvCommentVoiceStatus.setTextColor(mContext.getResources().getColor(R.color.cl_d85681));
        // Shows 0''/length until the first onPaly update, e.g. 0''/12''.
        tvCommentVoiceTime.setText("0''" + "/" + recordTime + "''");
        tvCommentVoiceSave.setEnabled(true);
        tvCommentVoiceSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commmentVoiceListener != null) {
                    commmentVoiceListener.onVoiceSave(recordPath, recordTime);
                }
            }
        });
    }

    /**
     * Stores the listener and applies the idle state, which binds the first click handlers;
     * returns this so the caller can chain show().
     */
    public AnalyticalResultCommentVoiceDialog setCommmentVoiceListener(CommnentVoiceListener commmentVoiceListener) {
        this.commmentVoiceListener = commmentVoiceListener;
        setCommentVoiceStatus_1();
        return this;
    }

    /**
     * Neither callback is followed by a dismiss from the dialog itself, so the caller must close
     * it.
     */
    public interface CommnentVoiceListener {
        void onVoiceClose();

        void onVoiceSave(String path, long time);
    }


    @Override
    public final void show() {
        // The dialog is shown only while ActivityUtil reports the context's activity as alive.
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.show();
        }
    }


    @Override
    public final void dismiss() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.dismiss();
        }
        // Release runs even when super.dismiss is skipped; initSpeakPlay is not run again, so a
        // dismissed instance keeps the released recorder and player.
        releaseAudioRecord();
    }

    private void releaseAudioRecord() {
        if (mediaRecorderUtil != null) {
            mediaRecorderUtil.release();
        }
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
    }

}
