/*
 * A press-and-hold voice recorder widget: touching down on the round button starts a MediaRecorder
 * writing AAC audio to a new file, and lifting the finger stops it and reports the file path and
 * length to an OnRecordListener once at least one whole second was recorded. While recording, a
 * main-thread Runnable counts the remaining time down from MAX_TIME once per second and ends the
 * recording itself at zero, while a background AsyncTask polls the recorder's amplitude until
 * isRecording turns false. The touch handler, the timer and the polling task share isRecording,
 * startTime and mRecorder, so startRecord must run before stopRecord or cancelRecord, which both
 * stop mRecorder.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.ViewHelper;

public class RecoderView extends RelativeLayout {

    private Context mContext;
    private MediaRecorder mRecorder;
    /**
     * Gates the touch handler so a second ACTION_DOWN does not restart a running recording and
     * ACTION_UP only stops one in progress; RecordTask also loops on it from its background
     * thread.
     */
    private boolean isRecording = false;
    /**
     * Replaced by startRecord with the path FileHelper creates; this is the path handed to
     * onRecordFinish.
     */
    private String filePath = "/sdcard/mediarecorder.m4a";
    private LayoutInflater mInflater;
    private View rootView;
    // 錄音按鈕
    private ImageView mRecoderButton;
    // 錄音進行中字串
    private TextView mTimeText;
    // 錄音提示字串
    private TextView mHintText;
    // 錄音開始字串
    private TextView mStartText;
    // 動畫效果
    private ImageView circle1;
    // listener
    private OnRecordListener recordListener;
    /**
     * Drives updateUI; removing its callbacks in stopRecord and cancelRecord is what ends the
     * countdown.
     */
    private Handler handlerTimer = new Handler();
    private Handler effectHandler = new Handler();
    private boolean isEffecting = false;

    /**
     * Set when recording starts; getDuration measures elapsed whole seconds from here.
     */
    private long startTime;
    private long endTime;

    private boolean isCancel = false;

    // 最大錄音秒數
    private static final int MAX_TIME = 360;
    /**
     * onRecordStart fires before each start, onRecordStop on every stop, cancel or failed start,
     * and onRecordFinish carries the file path and the length in milliseconds, always a whole
     * number of seconds times 1000.
     */
    public interface OnRecordListener {
        void onRecordStart();
        void onRecordStop();
        void onRecordFinish(String mFileName, int mLength);
    }

    public RecoderView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RecoderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * init view
     */
    private void init() {
        mInflater = LayoutInflater.from(mContext);
        // Inflated without a parent and added below with MATCH_PARENT in both directions, so the
        // layout fills this view.
        rootView = mInflater.inflate(R.layout.view_recoder_layout, null);
        mTimeText = (TextView) rootView.findViewById(R.id.recoder_time);
        mHintText = (TextView) rootView.findViewById(R.id.recoder_hint);
        mStartText = (TextView) rootView.findViewById(R.id.recoder_start_text);
        mRecoderButton = (ImageView) rootView.findViewById(R.id.circle0);
        circle1 = (ImageView) rootView.findViewById(R.id.circle1);
        mRecoderButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Half the button width is used as the center on both axes, which treats the
                // button as square.
                int r = mRecoderButton.getWidth() / 2;

                int x = (int) event.getX();
                int y = (int) event.getY();
                // 觸碰點與按鈕中心的距離
                double length = Math.sqrt(Math.pow(Math.abs(x - r), 2) + Math.pow(Math.abs(y - r), 2));

                // Only DOWN and UP are acted on; returning true below consumes the gesture so the
                // matching ACTION_UP is delivered here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!isRecording) {
                            startRecord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isRecording) {
                            stopRecord();
                            if (recordListener != null) {
                                // getDuration truncates, so 1999 ms gives 1 and onRecordFinish
                                // receives 1000; under one second nothing is reported, and
                                // stopRecord has already shown the too-short hint.
                                int lengthSeconds = (int)getDuration();
                                if (lengthSeconds < 1) {

                                } else {
                                    // callback 告知錄音結束
                                    recordListener.onRecordFinish(filePath, lengthSeconds * 1000);
                                    // reset all view
                                    reset();
                                }
                            }
                        }
                        break;
                }
                return true;
            }

        });

        addView(rootView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // 初始化狀態
        reset();
    }

    /**
     * 外部呼叫 來注入listener
     * @param listener
     */
    public void setOnRecordListener(OnRecordListener listener) {
        this.recordListener = listener;
    }

    /**
     * 開始錄音
     */
    public void startRecord() {
        // callback 告知錄音開始
        recordListener.onRecordStart();
        // reset all view
        reset();
        // Set before the recorder exists, so every failure path must clear it again, which
        // recordFailed does.
        isRecording = true;
        startTime = System.currentTimeMillis();
        try {
            // A timestamp down to milliseconds gives each recording its own file name.
            String fileName = "voice_" + DateTimeUtil.getDateStringFromTimestampY_M_D_H_M_S_MS(new Date().getTime());
            filePath = FileHelper.createAudioFileName(mContext, fileName);
            // Without a path there is nowhere to record; recordFailed clears the flag and reports
            // a stop.
            if (filePath == null) {
                recordFailed();
                return;
            }
            File file = new File(filePath);

            // The MediaRecorder setters run in the order the API requires: source, output format,
            // encoder and its parameters, output file, then prepare and start; calling them out of
            // order throws IllegalStateException.
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setAudioSamplingRate(22050);
            mRecorder.setAudioEncodingBitRate(44100);
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();

        } catch (IllegalStateException e) {
            e.printStackTrace();
            recordFailed();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            recordFailed();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            recordFailed();
            return;
        }

        ViewHelper.visible(mTimeText);
        ViewHelper.visible(circle1);
        mRecoderButton.setImageResource(R.drawable.record_122_focus);
        ViewHelper.gone(mStartText);
        ViewHelper.visible(mHintText);
        mHintText.setText("");

        // The first tick runs as soon as the main looper gets to it, then updateUI reposts itself
        // every second.
        handlerTimer.post(updateUI);
        // Runs until isRecording is cleared by a stop, cancel or the time limit.
        new RecordTask().execute();
    }

    /**
     * 停止錄音
     */
    public void stopRecord() {
        // callback 告知錄音結束
        recordListener.onRecordStop();

        // Removed before stopping so no further tick runs against a released recorder.
        handlerTimer.removeCallbacks(updateUI);

        isRecording = false;
        endTime = System.currentTimeMillis();
        try {
            // stop can throw when too little audio was captured; the finally block still releases
            // and nulls mRecorder if the exception skipped the release here.
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            releaseRecorder();
        }
        // reset all view
        reset();
        // Measured again after reset hid the hint, so a press under one second shows the too-short
        // message instead.
        if (getDuration() < 1) {
            ViewHelper.visible(mHintText);
            mHintText.setText(R.string.recorder_view_msg_too_short);
        }
    }

    /**
     * 取消錄音
     */
    public void cancelRecord() {
        // callback 告知錄音結束
        recordListener.onRecordStop();

        handlerTimer.removeCallbacks(updateUI);

        isRecording = false;
        try {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            releaseRecorder();
        }
        // reset all view
        reset();
        // Unlike stopRecord, a cancel shows no hint and never calls onRecordFinish.
        ViewHelper.gone(mHintText);
        mHintText.setText("");
    }
    /**
     * A start that failed: the recorder is freed and the listener told that recording stopped.
     */
    private void recordFailed() {
        // Clears the flag so the touch handler allows a new start and RecordTask does not loop.
        isRecording = false;
        releaseRecorder();
        recordListener.onRecordStop();
    }

    private void releaseRecorder() {
        // The null check makes a call after stop has already released the recorder do nothing.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 重置 view
     */
    public void reset() {
        // Puts the view back in its idle look: ripple and timer hidden, light button image, start
        // text shown.
        ViewHelper.invisible(circle1);
        ViewHelper.gone(mTimeText);
        mRecoderButton.setImageResource(R.drawable.record_122_light);
        ViewHelper.gone(mHintText);
        ViewHelper.visible(mStartText);
    }

    /**
     * 更新時間的 runnable 每個一秒呼叫一次
     */
    private final Runnable updateUI = new Runnable() {

        @Override
        public void run() {
            // 每個一秒呼叫一次
            handlerTimer.postDelayed(this, 1000);
            // 取得錄音長度，更新時間
            int duration = (int) getDuration();
            // 剩餘錄音時間
            int recordTime = (MAX_TIME - duration);

            // Example: 125 s elapsed leaves 235 s, which is 3 minutes 55 seconds and displays as
            // 03:55.
            int minute = recordTime / 60;
            int second = recordTime % 60;

            String mCount = String.format("%02d:%02d", minute, second);
            // 更新時間
            mTimeText.setText(mCount);
            // 超過最大錄音時間，停止錄音
            if (recordTime <= 0) {
                isRecording = false;
                stopRecord();
                // callback 告知錄音結束
                recordListener.onRecordFinish(filePath, duration * 1000);
                // reset all view
                reset();
                // Vibrates for 2000 ms to signal the automatic stop.
                MitakeChatActivity.soundAndVibrator.vibrator(mContext, 2000);
            }
        }

    };
    /**
     * 取得錄音長度，單位：秒
     * @return
     */
    private long getDuration() {
        // Overwrites endTime on every call, so the result counts up to now rather than to the
        // stop; integer division drops the partial second.
        endTime = System.currentTimeMillis();
        return (endTime - startTime) / 1000;
    }

    public void setAmplitude(double amplitude) {
    }

    /**
     * Polls the recorder's peak amplitude in the background and hands it to setAmplitude on the
     * main thread.
     */
    public class RecordTask extends AsyncTask<Void, Integer, Void> {
        RecordTask() {
        }

        protected void onPreExecute() {
        }

        protected Void doInBackground(Void... v) {

            // Polls getMaxAmplitude without pausing until isRecording is cleared.
            while (isRecording) {
                try {
                    // Any exception, for example once stopRecord has set mRecorder to null, is
                    // swallowed and the loop re-checks the flag.
                    int a = mRecorder.getMaxAmplitude();
                    // Readings of 10 or below are dropped and the rest halved, so 3000 is passed
                    // on as 1500.
                    if (a > 10) {
                        publishProgress(a / 2);
                    } else
                        continue;
                } catch (Exception e) {
                    continue;
                }
            }
			return null;
        }

        protected void onProgressUpdate(Integer... progress) {
            setAmplitude(progress[0]);
        }

        /**
         * Does nothing when isCancel is set; otherwise it only refreshes endTime through
         * getDuration.
         */
        protected void onPostExecute(Void result) {
            if (isCancel) {
                return;
            }
            getDuration();
        };

    }
}
