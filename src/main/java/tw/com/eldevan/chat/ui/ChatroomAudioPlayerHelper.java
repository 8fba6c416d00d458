/*
 * Plays chat voice messages inside a list row, inflating a "me" or "friend" layout and swapping a
 * play button for a stop button with a wave animation. Static fields are shared by every row: the
 * chat ids, the adapter, the file now playing, the file now downloading and a queue of files
 * waiting to download. setChatIdAndAdapter resets that shared state and should run before rows are
 * bound. A row is bound with setTalkEvent, and then doingPlay either plays the local file through
 * MediaPlayerHelper or queues the message. getFile takes queued entries one at a time, plays a
 * cached .m4a file or asks GetFileConnection for a URL, then writes the bytes that NativeJNI
 * fetches and plays them on the UI thread.
 */
package tw.com.eldevan.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.GetFileConnection;
import tw.com.eldevan.chat.connect.GetGroupFileResponse;
import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.connect.PostChatFileResponse;
import tw.com.eldevan.chat.connect.PutFileCommitRequest;
import tw.com.eldevan.chat.dao.Media;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.msg.MsgObj;
import tw.com.eldevan.chat.msg.SoundMsgObj;
import tw.com.eldevan.chat.talk.TalkAdapter;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * A RelativeLayout that holds one inflated voice layout; its child views stay null until setStyle
 * runs, so setStyle must come before the other instance methods.
 */
public class ChatroomAudioPlayerHelper extends RelativeLayout {

    /**
     * 語音放在誰的右邊
     */
    public static final byte AUDIO_LAYOUT_ME = 0x01;
    /**
     * Values accepted by setStyle; any other value inflates nothing and leaves the row empty.
     */
    public static final byte AUDIO_LAYOUT_FRIEND = 0x02;

    /**
     * 設定播放/停止button
     */
    public static final byte PLAY_BTN_SHOW = 0x01;
    /**
     * Values accepted by playBtnShow; any other value changes nothing.
     */
    public static final byte STOP_BTN_SHOW = 0x02;

    /**
     * Length of the clip now playing, taken from MediaPlayerHelper once play succeeds; -1 makes
     * the update listener ignore ticks until a real length is known.
     */
    private static int totalTime;
    /**
     * Percent played, 0 to 100, computed on each update tick and reset to 0 by stop.
     */
    static int currentProgress;  //目前進度
    /**
     * Remaining time text as "mm:ss", rewritten on each update tick.
     */
    static String currentTime;

    /**
     * Shared by all rows and set only by setChatIdAndAdapter; notifyDataSetChanged is called after
     * state changes so that every visible row re-binds.
     */
    static BaseAdapter mAdapter;
    static String mGroupId;
    static String mChatId;
    /**
     * Views of the row that last took over playback; stop resets these buttons and the update
     * listener writes into mGlobalPlayingTime, so recycled rows must re-point them (setTalkEvent
     * does).
     */
    private static View mGlobalPlayBtn;
    private static View mGlobalStopBtn;
    private static TextView mGlobalPlayingTime;
    private static TextView mGlobalPlayTime;

    /**
     * Id of the file being played, or "" when nothing plays.
     */
    private static String mPlayingFileId = "";
    /**
     * Id of the file whose download is running, or ""; getFile starts a new download only while
     * this is "".
     */
    private static String getSeekbarByFileId = "";
    /**
     * Files waiting to download, kept in insertion order; getFile always takes the first key and
     * each entry is removed once played or failed.
     */
    private static LinkedHashMap<String,  TalkEvents> getDownloadByFileIdList = new LinkedHashMap<>();

    /**
     * Per-row state, filled by setTalkEvent.
     */
    private String mFileId = "";
    private String mLocalePath = "";
    public View mPlayBtn;
    public View mStopBtn;
    private View mAudioLayout;
    public TextView mPlayingTime;
    public TextView mPlayTime;
    private ImageView mAudioPlaying;
    private tw.com.eldevan.chat.dao.TalkEvents mTalkEvent;

    private boolean deleteDownload;

    private boolean isFriendType;
    /**
     * A private copy of the adapter's list, so that setPlayContinue can find the item after
     * mPosition.
     */
    private ArrayList<TalkEvents> mList; // 播放時尋找下一首
    private int mPosition; // 播放時尋找下一首

    private int paddingTop = (int) getResources().getDimension(R.dimen.PXP20_PX);
    private int paddingLeft = (int) getResources().getDimension(R.dimen.PXP45_PX);
    private int paddingRight = (int) getResources().getDimension(R.dimen.PXP20_PX);
    private int paddingBottom = (int) getResources().getDimension(R.dimen.PXP12_PX);

    private Context mContext;
    private LayoutInflater mInflater;
    private View rootView;

    /**
     * Ids whose URL request has already been sent, so that a second request for the same file is
     * skipped; downloadFailed removes an id so that it can be retried.
     */
    private static HashSet<String> downloadUrlSet = new HashSet<>();

    public ChatroomAudioPlayerHelper(Context context) {
        super(context);
    }

    public ChatroomAudioPlayerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 設定Static變數，群組號碼，聊天室號碼，Adapter
     *
     * @param groupId
     * @param chatId
     * @param adapter
     */
    public static void setChatIdAndAdapter(String groupId, String chatId, BaseAdapter adapter) {
        mGroupId = groupId;
        mChatId = chatId;
        mAdapter = adapter;
        // Clearing these drops playback and download state left over from another chat, and
        // MediaPlayerHelper.init then resets the shared player.
        mPlayingFileId = "";
        getSeekbarByFileId = "";
        getDownloadByFileIdList.clear();
        downloadUrlSet.clear();
        MediaPlayerHelper.init();
    }

    /**
     * 設定Layout Style.
     *
     * @param context
     * @param layoutType
     */
    public void setStyle(Context context, byte layoutType) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        if (layoutType == AUDIO_LAYOUT_ME) {
            isFriendType = false;
            // Inflated without a parent; init attaches it to this layout at full size.
            rootView = mInflater.inflate(R.layout.view_talk_audio_me, null);
            init();
        } else if (layoutType == AUDIO_LAYOUT_FRIEND) {
            isFriendType = true;
            rootView = mInflater.inflate(R.layout.view_talk_audio_friend, null);
            init();
        }
    }

    private void init() {
        mPlayBtn = rootView.findViewById(R.id.play);
        mStopBtn = rootView.findViewById(R.id.stop);
        mAudioLayout = rootView.findViewById(R.id.audio_layout);
        mPlayingTime = (TextView) rootView.findViewById(R.id.playing_time);
        mPlayTime = (TextView) rootView.findViewById(R.id.play_time);
        mAudioPlaying = (ImageView) rootView.findViewById(R.id.audio_playing);
        // Stop removes this file from the download queue so that getFile will not start it, then
        // stops the shared player.
        mStopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDownload = true;
                // An empty id means no message is bound, so there is nothing to stop.
                if (mFileId == null || mFileId.equals("")) {
                    return;
                }
                getDownloadByFileIdList.remove(mFileId);
                stop();
                playBtnShow(PLAY_BTN_SHOW);
            }
        });

        // New rows start in the play state with an unknown length.
        playBtnShow(PLAY_BTN_SHOW);
        mPlayTime.setText("--:--");
        deleteDownload = false;
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Starts this row's clip. It returns early when the views are missing, when no file is bound,
     * or when the file is marked deleted (a toast is shown in that case).
     */
    public void doingPlay() {
        if (mPlayBtn == null) {
            return;
        }

        if (mFileId == null || mFileId.equals("")) {
            return;
        }

        if (TalkAdapter.mDeleteFileImageSet.contains(mFileId)) {  //已經刪除了，不可能去抓
            ToastHelper.show(mContext, R.string.account_management_file_deleted, Toast.LENGTH_SHORT);
            return;
        }

        // Keeps this row's length text in currentTime and clears the countdown shown on the row
        // that played before.
        if (mGlobalPlayingTime != null && mPlayTime != null &&
                mPlayTime.getText() != null) {
            currentTime = mPlayTime.getText().toString();
            mGlobalPlayingTime.setText("");
        }
        
        // Stays -1 if the clip must first be downloaded; play sets the real value.
        totalTime = -1;

        // Listeners are installed again on each play so that completion reaches this row, which
        // knows whether it is a friend row and which list to continue in.
        setMediaPlayerListener();

        boolean doCheck = false;
        if (isVaildMediaFile(mLocalePath)) {
            mPlayingFileId = mFileId;
            doCheck = true;
            play(mLocalePath);
        }

        if (!doCheck) {
            //開始準備要拉檔案
            if (getDownloadByFileIdList.containsKey(mFileId)) {
                return;
            }
            if (mTalkEvent == null) {
                return;
            }

            // The stop state shows at once as a pending sign; getFile starts the fetch only if no
            // other download is running.
            getDownloadByFileIdList.put(mFileId, mTalkEvent);
            playBtnShow(STOP_BTN_SHOW);

            getFile();
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the list and remembers the position so that auto-continue can step forward; for
     * example, if position 4 finishes, item 5 is tried next.
     */
    public void playOnClick(ArrayList<TalkEvents> list, int position) { // 播放時尋找下一首
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        mPosition = position;
        TalkEvents talkEvents = list.get(position);
        // A null event or an event without a file id plays nothing.
        if (!setTalkEvent(talkEvents)) return;
        doingPlay();
    }

    public void setPlayOnClickListener(OnClickListener lsn) {
        mPlayBtn.setOnClickListener(lsn);
    }

    public void setPlayLongClickListener(OnLongClickListener lsn) {
        mPlayBtn.setOnLongClickListener(lsn);
    }

    public void setAudioLongClickListener(OnLongClickListener lsn) {
        mPlayBtn.setOnLongClickListener(lsn);
        mStopBtn.setOnLongClickListener(lsn);
    }

    public int getPlayBtnId() {
        return mPlayBtn.getId();
    }

    public int getStopBtnId() {
        return mStopBtn.getId();
    }

    /**
     * 開始播放語音
     *
     * @param fileName
     */
    private void play(String fileName) {
        // A clip that cannot be played shows the play button again instead of a stop button.
        if (!MediaPlayerHelper.play(fileName, 0, mContext)) {
            stop();
            return;
        }
        // Read only after play succeeds, so the countdown uses this clip's length.
        totalTime = MediaPlayerHelper.getTotalTime();
        // This row takes over the shared views that stop and the update listener use.
        assignedToGlobalAndSetInit();
        playBtnShow(STOP_BTN_SHOW);
    }

    /**
     * The stop state starts a frame animation, so the cast below needs the playing drawable to be
     * an AnimationDrawable.
     */
    public void playBtnShow(byte showType) { // STOP_BTN_SHOW = 0x02;
        if (showType == PLAY_BTN_SHOW) {
            ViewHelper.visible(mPlayBtn);
            ViewHelper.gone(mStopBtn);
            mAudioPlaying.setImageResource(R.drawable.swave1);
        } else if (showType == STOP_BTN_SHOW) {
            ViewHelper.gone(mPlayBtn);
            ViewHelper.visible(mStopBtn);
            mAudioPlaying.setImageResource(R.drawable.anim_audio_playing_friend);
            AnimationDrawable frameAnimation = (AnimationDrawable) mAudioPlaying.getDrawable();
            frameAnimation.start();
        }
    }

    /**
     * 開始播放時，給予global變數
     */
    public void assignedToGlobalAndSetInit() {

        // If another row was playing, its buttons go back to the play state before this row takes
        // over; the old stop button becomes INVISIBLE, not GONE.
        if (mGlobalPlayBtn != null) {
            if (mGlobalPlayBtn != mPlayBtn) {
                mGlobalPlayBtn.setVisibility(VISIBLE);
                mGlobalStopBtn.setVisibility(INVISIBLE);
            }
        }

        mGlobalPlayBtn = mPlayBtn;
        mGlobalStopBtn = mStopBtn;
        mGlobalPlayingTime = mPlayingTime;
        mGlobalPlayTime = mPlayTime;
    }

    /**
     * 設定各項訊息，FileId、播放鈕、停止鈕、播放時間、結束時間
     *
     * @param talkEvent
     * @return
     */
    public boolean setTalkEvent(TalkEvents talkEvent) {
        // Returns false for a null event or an empty file id; otherwise it binds the row and
        // returns true.
        if (talkEvent == null) {
            return false;
        }
        boolean doTextCorr = false;
        // The first message must be a SoundMsgObj, or the cast throws. Times under 1000 are taken
        // as seconds: 12 becomes 12000 before formatting, while 4500 is used as it is.
        SoundMsgObj soundMsgObj = (SoundMsgObj) talkEvent.getMessageList().get(0);
        if (soundMsgObj.getTime() > 0) {
            doTextCorr = true;
            if (soundMsgObj.getTime() < 1000) {
                mPlayTime.setText(DateTimeUtil.getMinSecByTimestamp2(soundMsgObj.getTime() * 1000));
            } else {
                mPlayTime.setText(DateTimeUtil.getMinSecByTimestamp2(soundMsgObj.getTime()));
            }
        }

        String fileId = talkEvent.getFileId();
        String localePath = talkEvent.getLocalFilePath();

        if (fileId == null || fileId.equals("")) {
            return false;
        }

        mTalkEvent = talkEvent;
        mFileId = fileId;
        mLocalePath = localePath;

        try {
            // A recycled row that now shows the playing file gives the cleared countdown view its
            // length text; any error here is ignored.
            if (mGlobalPlayingTime != null && mGlobalPlayingTime.getText().toString().equals("")) {
                if (mPlayingFileId.equals(fileId)) {
                    mGlobalPlayingTime.setText(mPlayTime.getText());
                }
            }
        } catch (Exception e) {
        }

        // A file that is playing, downloading or queued shows the stop state and its row becomes
        // the shared one; other files show the play state and load their length.
        if (mPlayingFileId.equals(fileId) ||
                getSeekbarByFileId.equals(fileId) || getDownloadByFileIdList.containsKey(fileId)) {
            playBtnShow(STOP_BTN_SHOW);

            mGlobalPlayBtn = mPlayBtn;
            mGlobalStopBtn = mStopBtn;
            mGlobalPlayingTime = mPlayingTime;
            if (currentTime == null) {
                currentTime = "";
            }


        } else {
            playBtnShow(PLAY_BTN_SHOW);
            setAudioInfo(doTextCorr);
        }
        return true;
    }

    /**
     * 停止播放
     */
    private void stop() {
        // Resets only the shared buttons; the buttons of this row change only through playBtnShow,
        // which stopAudio adds.
        MediaPlayerHelper.stop();
        mPlayingFileId = "";

        if (mGlobalPlayBtn != null) {
            mGlobalPlayBtn.setVisibility(VISIBLE);
        }

        if (mGlobalStopBtn != null) {
            mGlobalStopBtn.setVisibility(INVISIBLE);
        }

        currentProgress = 0;


        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void stopAudio() {
        stop();
        playBtnShow(PLAY_BTN_SHOW);
    }

    /**
     * 播放時，設定播放時間
     *
     * @param doTextCorr
     */
    public void setAudioInfo(boolean doTextCorr) {
        // Length sources, in order: the local file's metadata, then 00:00 for a deleted file, then
        // the length stored in the media JSON. The text is only written when doTextCorr is false.
        if (!doTextCorr) {
            mPlayTime.setText("--:--");
        }
        if (isVaildMediaFile(mLocalePath)) {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(mLocalePath);
                // The duration is milliseconds as text; missing metadata makes parseInt throw, and
                // the catch falls through to the next source.
                long i = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                if (!doTextCorr) {
                    setAudioTime(i, false);
                }
                mmr.release();
                return;
            } catch (Exception e) {
            }
        }

        if (TalkAdapter.mDeleteFileImageSet.contains(mFileId)) {  //已經刪除了，不可能去抓
            setAudioTime(0, false);
            return;
        }

        // Reached only when there is no readable local file; it parses the Media JSON and then its
        // file metadata to get the length.
        String json = mTalkEvent.getMediaJson();
        if (json != null && json.length() > 0) {
            Media media = CommonApp.gson.fromJson(json, Media.class);
            if (media != null) {
                String meta = media.getFileMeta();
                if (!StringUtils.isEmpty(meta)) {
                    GetGroupFileResponse.Md mg = CommonApp.gson.fromJson(meta, GetGroupFileResponse.Md.class);
                    if (!doTextCorr) {
                        setAudioTime(mg.getLength(), false);
                    }
                }
            }
        }
    }

    public void setAudioTime(long length, boolean alwaysUnknow) {
        if (alwaysUnknow) {
            mPlayTime.setText("--:--");
        } else {
            // Rounds milliseconds to the nearest second and caps at three minutes: 65499 gives 65
            // (01:05), 65500 gives 66 (01:06), and 200000 shows 03:00.
            int newSec = (int) (length / 1000.0f + 0.5f);
            if (newSec >= 180) {
                mPlayTime.setText(String.format("03:00"));
            } else {
                long min = (long) (newSec / 60);
                long sec = (long) (newSec % 60);
                mPlayTime.setText(String.format("%02d:%02d", min, sec));
            }
        }
    }

    private void setMediaPlayerListener() {
        MediaPlayerHelper.setOnUpdateListener(new MediaPlayerHelper.OnUpdateListener() {
            @Override
            public void getUpdate(int currentPosition) {
                // Ticks are ignored until play has set totalTime.
                if (totalTime < 0) {
                    return;
                }
                try {
                    // Counts down from the total; with a total of 90 and a position of 30, 60
                    // remains, so the text is "01:00" and the progress is 33.
                    int newSec = totalTime - currentPosition;
                    int min = newSec / 60;
                    int sec = newSec % 60;
                    currentTime = String.format("%02d:%02d", min, sec);
                    currentProgress = (int) (((float) currentPosition / (float) totalTime) * 100.0);

                    // This throws when no shared view is set yet; the empty catch ignores it.
                    mGlobalPlayingTime.setText(currentTime);
                } catch (Exception e) {
                }
            }
        });

        MediaPlayerHelper.setOnPlayCompletionListener(new MediaPlayerHelper.OnPlayCompletionListener() {
            @Override
            public void playCompletion() {
                Logger.e("file playCompletion");
                // Only friend rows continue to the next clip; for a row of my own, playback ends
                // here.
                stop();
                if (isFriendType) {
                    setPlayContinue();
                }
            }
        });
    }

    /**
     * Plays the next item only when both the current and the next item are friend voice messages
     * with non-empty, different file ids.
     */
    private void setPlayContinue() { // 播放時尋找下一首
        try {
            // With a null mList (playOnClick never ran) the size check throws, and the outer catch
            // makes this a silent no-op.
            if (mAdapter == null) {
                return;
            } else if (mPosition >= mList.size()) {
                return;
            }

            int nextPosition = mPosition + 1;
            if (nextPosition >= mList.size()) {
                return;
            }

            TalkEvents nextTalkEvent = mList.get(nextPosition);
            if (nextTalkEvent.getViewType() != TalkAdapter.TYPE_FRIEND_ITEM) {
                return;
            } else if (MsgObj.TYPE_SOUND != nextTalkEvent.getMlType()) {
                return;
            }

            String nextFileId = nextTalkEvent.getFileId();
            if (nextFileId == null || nextFileId.equals("")) {
                return;
            }

            TalkEvents talkEvent = mList.get(mPosition);
            if (talkEvent.getViewType() != TalkAdapter.TYPE_FRIEND_ITEM) {
                return;
            } else if (MsgObj.TYPE_SOUND != talkEvent.getMlType()) {
                return;
            }

            String fileId = talkEvent.getFileId();
            if (fileId == null || fileId.equals("")) {
                return;
            }

            if (nextFileId.equals(fileId)) {
                return;
            }

            // The result of setTalkEvent is not checked; mPosition moves on after play starts, so
            // the next completion continues from the new item.
            setTalkEvent(nextTalkEvent);
            doingPlay();
            mPosition++;
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server for the download URL of a queued file; each id is requested only once until
     * a failure removes it from downloadUrlSet.
     */
    private void getS3FromFileId(final String fileId) {
        if (downloadUrlSet.contains(fileId)) {
            return;
        }
        downloadUrlSet.add(fileId);
        final TalkEvents talkEvent = getDownloadByFileIdList.get(fileId);

        boolean isGroup = false;
        new GetFileConnection(ThreadPoolManager.getInstance().getTalkPhotoExcutor()).executeGetS3Connection(fileId, mChatId,
                isGroup, false, false, new GetFileConnection.OnChatConnectionListener() {

                    @Override
                    public void onBackground(PostChatFileResponse resp, ImageCacheHelper.PhotoBmpInfo photo) {
                        if (resp.isSuccess()) {
                            // A file reported as deleted is added to the deleted set, so later
                            // taps show the deleted toast and no download happens.
                            if (resp.isDf()) {
                                TalkAdapter.mDeleteFileImageSet.add(fileId);
                            } else {
                                try {
                                    if (talkEvent != null) {
                                        //建立Media物件
                                        Media media = new Media();
                                        PutFileCommitRequest.Md mg = resp.getMd();
                                        String metaStr = CommonApp.gson.toJson(mg);
                                        if (metaStr == null) {
                                            metaStr = "";
                                        }
                                        media.setFileType(Media.Type.VOICE);
                                        media.setFileMeta(metaStr);
                                        media.setFileS3(resp.getS3());

                                        String metaMediaStr = CommonApp.gson.toJson(media);
                                        talkEvent.setMediaJson(metaMediaStr);
                                        MitakeChatActivity.getTalkEventDao(mContext).insertTalkEvent(talkEvent);
                                        // Download starts from inside this callback, after the
                                        // event is saved.
                                        download(fileId, resp.getS3());
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            // A response that is not a success dequeues the file and moves on to
                            // the next one.
                            downloadFailed(fileId);
                        }
                    }

                    @Override
                    public void onFinish(PostChatFileResponse resp,
                                         ImageCacheHelper.PhotoBmpInfo photo) {
                    }
                });
    }

    /**
     * Fetches the bytes through NativeJNI and writes them to a file named from getSeekbarByFileId,
     * the download that getFile marked as running. The UI-thread step then plays the file,
     * dequeues it, clears the running id and starts the next queued download.
     */
    void download(String fileId, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        FileOutputStream fos = null;
        File file = null;

        try {
            // Null data counts as a failure, so the queue moves on.
            byte[] mediaData = NativeJNI.getFileByURL(url);
            if (mediaData == null) {
                downloadFailed(fileId);
                return;
            }
            final String filePath = FileHelper.createAudioFileName(mContext, getSeekbarByFileId);
            if (filePath == null) {
                return;
            }

            file = new File(filePath);
            fos = new FileOutputStream(file);
            fos.write(mediaData, 0, mediaData.length);

            //UI執行
            final Activity ac = (Activity) mContext;
            ac.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the activity is finishing, the runnable does nothing.
                    if (ac.isFinishing()) {
                        return;
                    }

                    if (filePath != null) {
                        mPlayingFileId = getSeekbarByFileId;
                        play(filePath);
                    }
                    getDownloadByFileIdList.remove(getSeekbarByFileId);
                    getSeekbarByFileId = "";
                    getFile();

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                }
            });
        } catch (Exception e) {
            // A write error deletes the partial file, so a later isVaildMediaFile check will not
            // accept it.
            if (file != null) {
                file.delete();
            }
            downloadFailed(fileId);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Runs at most one download at a time; it returns when the queue is empty or while
     * getSeekbarByFileId marks a running download.
     */
    private void getFile() {
        if (getDownloadByFileIdList.size() == 0) {
            return;
        }

        if (!getSeekbarByFileId.equals("")) {
            return;
        }

        String fileId = null;
        Iterator iter = getDownloadByFileIdList.keySet().iterator();
        // Takes the oldest queued entry; the event's own file id is used as the id to fetch.
        if (iter.hasNext()) {
            String getListFileId = (String) iter.next();
            TalkEvents talkEvents = getDownloadByFileIdList.get(getListFileId);
            fileId = talkEvents.getFileId();
        }

        if (StringUtils.isEmpty(fileId)) {
            return;
        }
        getSeekbarByFileId = fileId;
        File dir = mContext.getExternalFilesDir("Audio");
        // A clip downloaded before is kept as "<fileId>.m4a" in the app's external Audio folder;
        // if it exists, it plays at once without any network call.
        String path = dir + "/" + fileId + ".m4a";
        File f = new File(path);
        if (f.exists()) {
            mPlayingFileId = getSeekbarByFileId;
            play(path);
            getDownloadByFileIdList.remove(getSeekbarByFileId);
            getSeekbarByFileId = "";
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Otherwise the URL is requested, and the running id stays set until download or
            // downloadFailed clears it.
            getS3FromFileId(fileId);
        }
    }

    private void downloadFailed(final String fileId) {
        // Removed at once, not on the UI thread, so that a later tap can request this file again.
        downloadUrlSet.remove(fileId);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dequeues the file and clears the running id only when it matches, then starts
                // the next download.
                getDownloadByFileIdList.remove(fileId);
                if (getSeekbarByFileId.equals(fileId)) {
                    getSeekbarByFileId = "";
                }
                getFile();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A path counts as valid only when it is non-empty and names an existing file larger than 128
     * bytes; a 100-byte file, for example, is rejected.
     */
    private boolean isVaildMediaFile(String localePath) {
        boolean isReadBefore = true;
        boolean isVaildMediaFile = true;
        if (StringUtils.isEmpty(localePath)) {
            isVaildMediaFile = false;
        } else {
            File f = new File(localePath);
            if (!f.exists() || f.length() <= 128l) {
                isVaildMediaFile = false;
            }
        }
        return isVaildMediaFile ? isReadBefore : false;
    }

    /**
     * Returns false when no file id or event is bound; otherwise it applies the same file check to
     * the event's stored local path.
     */
    private boolean isRead() {
        boolean isRead = true;

        if (StringUtils.isEmpty(mFileId)) {
            isRead = false;
        } else if (mTalkEvent == null) {
            isRead = false;
        } else {
            isRead = isVaildMediaFile(mTalkEvent.getLocalFilePath());
        }
        return isRead;
    }

}
