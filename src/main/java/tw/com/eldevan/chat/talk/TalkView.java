/*
 * Runs one chat room screen as a custom frame layout: it lists the room's messages, keeps a local
 * database copy in step with the server, and sends text, stickers, locations, voice clips, photos,
 * videos and documents. Messages arrive from three sources, the local DAO, paged server fetches
 * and polling or broadcast triggers, and each batch goes through runRefreshEventQueue and
 * refreshEvent. Those two merge the batch into mList by id, sort it by ct, add date headers and
 * read counts, and then move the list on the UI thread. Outgoing messages are first written
 * locally under a random UUID and then posted, with any file uploaded before the post; the static
 * transmitFailSet and uplaodFileList track those UUIDs. The view must be constructed and then
 * given initView before any other call, because init reads the intent extras, finds every control
 * and starts the first load, and many fields it sets are later shared by UI callbacks and
 * background threads.
 */
package tw.com.eldevan.chat.talk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.chat.ChatEditActivity;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.DeleteChatsUserResponse;
import tw.com.eldevan.chat.connect.GetChatsMessageTopResponse;
import tw.com.eldevan.chat.connect.GetChatsMessagesResponse;
import tw.com.eldevan.chat.connect.GetChatsUsersResponse;
import tw.com.eldevan.chat.connect.GetFileConnection;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.connect.GetPointsResponse;
import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.connect.PostChatFileResponse;
import tw.com.eldevan.chat.connect.PostChatMessageRequest;
import tw.com.eldevan.chat.connect.PostChatMessageResponse;
import tw.com.eldevan.chat.connect.PutChatsMessageTopRequest;
import tw.com.eldevan.chat.connect.PutChatsMessageTopResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.Sticker;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.dao.TalkInfo;
import tw.com.eldevan.chat.dao.TalkInfoDao;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.dialog.CustomBottomListDialog;
import tw.com.eldevan.chat.filesharing.FileFilter;
import tw.com.eldevan.chat.msg.LocationMsgObj;
import tw.com.eldevan.chat.msg.MsgObj;
import tw.com.eldevan.chat.msg.MsgObjJsonUtils;
import tw.com.eldevan.chat.msg.PhotoMsgObj;
import tw.com.eldevan.chat.msg.ReplyMsgObj;
import tw.com.eldevan.chat.msg.SoundMsgObj;
import tw.com.eldevan.chat.msg.StickerMsgObj;
import tw.com.eldevan.chat.msg.TagUserMsgObj;
import tw.com.eldevan.chat.msg.TalkImageMsgObj;
import tw.com.eldevan.chat.msg.TextMsgObj;
import tw.com.eldevan.chat.msg.VideoMsgObj;
import tw.com.eldevan.chat.pickmultimage.ChooseVideoFirstStoryDialog;
import tw.com.eldevan.chat.pickmultimage.SelectImageFromFolderActivity;
import tw.com.eldevan.chat.point.PointDialog;
import tw.com.eldevan.chat.polling.Polling;
import tw.com.eldevan.chat.polling.PollingCmd;
import tw.com.eldevan.chat.connect.PutChatMsgReadRequest;
import tw.com.eldevan.chat.connect.PutChatMsgReadResponse;
import tw.com.eldevan.chat.polling.PollingSharedPref;
import tw.com.eldevan.chat.timeline.SetLocationDialog;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.MediaPlayerHelper;
import tw.com.eldevan.chat.ui.RecoderView;
import tw.com.eldevan.chat.ui.StickerAvatarView;
import tw.com.eldevan.chat.ui.StickerView;
import tw.com.eldevan.chat.ui.TagEditText;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.FileUploader;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.LinkfyUtils;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.PictureHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.VideoPlayerHelper;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * Chat room view whose host must be a MainTalkActivity that is also a FragmentActivity, since
 * handlers cast mContext to Activity, MainTalkActivity and FragmentActivity. The constructor only
 * sets defaults; initView inflates the layout and runs init, which reads the extras, wires every
 * control and starts initData.
 */
public class TalkView extends FrameLayout {

	private View view;
	/**
	 * Static, so one listener serves every TalkView; it is called at most once per arming of
	 * isFinishListener, from onBackPressed or colse.
	 */
	private static OnTalkFinishListener talkFinishListener;
	/**
	 * Static and overwritten by each constructor, so every instance and the static
	 * delectChatroomContentAllFromDB use the context of the most recently built TalkView.
	 */
	private static Context mContext;
	/**
	 * Copy of mListView read by the upload progress callback to find the visible row views; it is
	 * assigned in the initData UI step and again when the scroll button is pressed.
	 */
	private static ListView mListViewPre;
	/**
	 * UUIDs of outgoing messages still being sent. A UUID is added when a send starts and removed
	 * when the post callback finishes or the upload returns no file; being static, the set
	 * outlives this view.
	 */
	public static Set<String> transmitFailSet = new HashSet<String>();
	/**
	 * Set from the image picker's result and handed to FileUploader.startUploadByThreadPool for
	 * every later upload from this view.
	 */
	private boolean isOrig;



	/**
	 * Remembers which media option asked for a permission, one of the CLICK_ values, so
	 * setPermissionsResult can resume that action once permission arrives; 0 until an option is
	 * chosen.
	 */
	private int clickAlbumButton = 0;

	private Intent mIntent = null;


	private View mAlertDialogMask;
	private int navigationBarHeight;

	/* TalkEvents */
	private ArrayList<TalkEvents> mList;

	private View mReplyAttachGroup;
	private View mAttachAudioGroup;
	private View mAttachFileGroup;
	private AvatarView mReplyAvatar;
	private ImageView mSendImgBtn;
	private View mSendBtn;
	private TextView mReplyMessage;
	private TextView mReplyName;
	private ImageView mReplyClose;

	private ImageView mReplyImg;
	private StickerAvatarView mReplySticker;
	private TextView mAudioTime;
	private Button mAudioPlayBtn;
	private Button mAudioStopBtn;
	private View mUnreadInfoView;
	private View mUnreadInfoCloseBtn;
	private ImageView mNoTalkMsgView;
	/**
	 * Path of a document staged for sending; the empty string means no document, and sendMsg or
	 * the delete button resets it to that.
	 */
	private String mFilePath;
	/**
	 * Popup listing the pinned messages; built in init and fed by getTopMsg, and its small, hide
	 * and big callbacks switch between the full banner and the minimised one.
	 */
	private TalkTopMsgPopupwindow mTopMsgWindow;
	private RelativeLayout mMinTopMsgLayout;
	private RelativeLayout mTopMsgLayout;
	private TextView mTopMsg;
	private ImageView mTopMore;

	/* adapter */
	private TalkAdapter mAdapter;

	/* listview */
	private ListView mListView;
	
	/**
	 * Spinner inside the list header view, shown while older history is fetched from the server
	 * and hidden when that response arrives.
	 */
	ProgressBar mHistoryProgressBar;

	/* controller */
	private View mInputBar;
	/**
	 * Input field that holds the typed text together with a map of mentioned user ids to names;
	 * sendTextMessage reads both, so plain getText is not enough to build a message.
	 */
	private TagEditText mInputEdit;
	private ImageView mMediaMenu;
	private ImageView mSticker;
	private ImageView mRecorderBtn;

	/* header view */
	private TextView mTopDate;

	private View mLoadingFooterView;

	/* Scroll Button */
	private Button mScrollBtn;
	private View mNewMessageView;
	private TextView mNewMessageContentTextView;

	/* LoadingDialog */
	private Dialog mDialog;

	private View mMediaCamara;
	private ImageView mMediaPhoto;
	private LinearLayout mMediaRecorder;
	private Button mMediaVideo;
	private View mMediaCheckin;
	private View mMediaPoint;

	private View mPDFView;
	private View mNoMessageView;
	private ProgressBar mProgressBar;

	private StickerView mEmoticonGroupView;

	private View mMediaMenuGroupView;

	private RelativeLayout mConCallLayout;
	private LinearLayout mConCallAdd;
	private TextView mConCallTextView;

	public RecoderView mRecoderView;

	private View mRecoderViewMark;
	private View mRecoderMark;

	private LinearLayout mForwordLayout;
	private TextView mForword;
	private TextView mForwordCancel;
	
	private StickerAvatarView mStickerAvatarView;

	/**
	 * Room id read from the intent extras in init; every DAO query, API call and polling match in
	 * this view is keyed by it.
	 */
	public String chatId;
	public String groupId;

	private String cat;
	private String mMeId;
	private String[] groupUsersId;

	public String getTitleText;


	private PictureHelper mPictureHelper;

	/**
	 * Pending voice clip: soundPath and mAudioDuration come from the recorder, mAudioFileObj marks
	 * that a clip is staged, and mSelectSticker holds a staged sticker. sendMsg sends each staged
	 * item on its own.
	 */
	private String soundPath;
	private int mAudioDuration;
	private FileUploader.FileObj mAudioFileObj;
	private Sticker mSelectSticker;

	public static final int ACTIVITY_REQUEST_CODE = 1923;


	public static final int NORMAL_SEND = 1001;
	public static final int SILENT_SEND = 1002;

	/**
	 * Values stored in clickAlbumButton: album, camera, video album and video capture, in that
	 * order.
	 */
	public static final int CLICK_ALBUM = 10001;
	public static final int CLICK_CAMERA = 10002;
	public static final int CLICK_VIDEO_ALBUM = 10003;
	public static final int CLICK_VIDEO = 10004;
	// *******************************************//
	boolean mIsRunRefresh = false;
	/**
	 * Refresh requests that arrive while refreshEvent is already running; each entry keeps its own
	 * copy of the batch and is drained one at a time when the previous UI pass ends.
	 */
	ArrayList<ReFreshQueue> mReFreshQueue;

	/**
	 * File ids whose download is under way, so getS3FromFileId starts at most one request per id;
	 * an id is removed when the link request or the download fails.
	 */
	private static HashSet<String> downloadFileIdSet = new HashSet<String>();

	/**
	 * Pixel tolerance, from a dimension resource, for treating the list as scrolled to the bottom
	 * when the last row ends slightly below the list's lower edge.
	 */
	int mBottomTorr;

	/**
	 * Passed as sendFile's type to mark a document; it makes the placeholder content "/,,,/"
	 * followed by the file name.
	 */
	public static final int TYPE_FILE = 11;
	/**
	 * Request code for the system video capture intent; TAKE_FILE_REQUEST is used for the document
	 * chooser in openPDFFileFolder.
	 */
	public static final int REQUEST_CODE_TAKE_VIDEO = 2;
	public static final int TAKE_LOCATION_REQUEST = 3;
	public static final int TAKE_FILE_REQUEST = 4;

	
	/**
	 * Scroll modes for a refresh. They are negative so they cannot clash with the message sequence
	 * numbers that refreshEvent also accepts in the same parameter while jumping to a reply or
	 * search result.
	 */
	public static final int MOVE_TO_BOTTOM = -1;
	public static final int MOVE_TO_POSITION = -2;
	public static final int MOVE_TO_ADD_LEN = -3;
	public static final int MOVE_TO_NONE = -4;
	/**
	 * Updated by the scroll listener; the upload progress callback walks this many visible rows.
	 */
	public int listViewVisibleItemCount;
	public int listViewTotalItemCount;
	/**
	 * Upload progress per message UUID, as a whole percentage. A key's presence means its upload
	 * is active, and onProgress cancels the upload once the key has been removed.
	 */
	public static HashMap<String, Integer> uplaodFileList = new HashMap<String, Integer>();
	public static String uplaodingFileUUID = "";
	int mAdjPosition;

	/**
	 * Search keyword from the intent extras; a non-empty value puts the view in search mode during
	 * init.
	 */
	private String mKword;
	/**
	 * Static target event for a search, set through setTalkEventsForKWord before initView, since
	 * init passes it to setSearchModeData.
	 */
	private static TalkEvents mTalkEventsForKWord;
	/**
	 * Set true in init; when it is false, a successful fetch that does not page further schedules
	 * another fetch three seconds later.
	 */
	private boolean isJoin;


	public String videoPath;
	/**
	 * Adapter position of the first visible row, header included, written by the scroll listener
	 * and used to keep position after older messages are prepended.
	 */
	public int firstListItem;
	private int firstListItemoffSetY;
	/**
	 * Set by initOneOnOne; while true the text watcher returns early, so the send and record
	 * buttons keep the state initOneOnOne gave them.
	 */
	private boolean isQuit; // 不能聊天
	/**
	 * Cleared to the empty string in onDestroy.
	 */
	public static String currentChatId = ""; // 目前聊的id
	/**
	 * When true, leaving the room through onBackPressed or colse calls talkFinishListener once and
	 * resets this flag; set from the extras and after forwarding or deleting the room.
	 */
	private boolean isFinishListener;
	private int chatroomCnt;
	private boolean chatroomTypeIsOneByOne;
	/**
	 * Set by initOneOnOne to the other user's id and passed to PointDialog by getPoint.
	 */
	private String mTu;
	private String mMeetingId;
	private TimelineEvent.TargetUser mTargetUser;
	public int mScrollStatus;
	private boolean mIsDiableMoreBtn;
	/**
	 * Oldest event of the last batch read from the DAO; the DAO returns newest first, so it is the
	 * list's last element, and getDBDataByTimestamp treats an sn of 1 or less there as the start
	 * of the chat.
	 */
	private TalkEvents tempTalkEvents;
	/**
	 * isOpenChat and isShowUnreadLine together let refreshEvent insert a single unread divider,
	 * the first time a fetch after opening the room brings a new message.
	 */
	private boolean isOpenChat = false;
	private boolean isShowUnreadLine = false;
	/**
	 * Jump state for replies and search: 0 is normal, 1 means a jump target is being loaded, and 2
	 * means the loaded window is ready; refreshEvent then selects the target and returns to 0
	 * after 300 ms.
	 */
	private int mReplyAndSearchStatus;

	/**
	 * Per-room record holding the unsent draft, the hasHistory flag, the small and hide banner
	 * flags and the pinned messages; it is loaded on initData's background thread.
	 */
	private TalkInfo talkInfo;
	/**
	 * At most three pinned messages from the last successful getTopMsg response; the first one is
	 * shown in the banner.
	 */
	private ArrayList<TalkEvents> mTopMsgList;

	public boolean isMeChatAdmin;
	/**
	 * True while the user drags the list; setListViewByPosition then scrolls smoothly instead of
	 * jumping.
	 */
	private boolean isScroll;
	private LinkfyUtils	mLinkfyUtils;
	/**
	 * When set, message fetches return before any request is sent.
	 */
	private boolean isExit;
	private boolean hasUsers;
	/**
	 * Read-count entries for this room loaded from shared preferences; refreshEvent sorts them by
	 * timestamp and gives each event the count of the first entry whose timestamp is at or after
	 * its ct.
	 */
	public ArrayList<Polling.PM.Cc> chatReadCountList;
	/**
	 * True while forward selection is active; a back press first leaves this mode before closing
	 * the room.
	 */
	public boolean isForword = false;

	public boolean isExit() {
		return isExit;
	}

	public void setExit(boolean exit) {
		isExit = exit;
	}

	public void setTag(String userId) {
		HashMap<String, String> map = mInputEdit.getTagsMap();
		map.put(userId, MyFriend.getUserNameByUserId(userId));
		String sb = mInputEdit.getTagText() + "@" + MyFriend.getUserNameByUserId(userId) + " ";
		mInputEdit.setTagText(sb, map);
		mInputEdit.setSelection(mInputEdit.getText().length());
	}


	/**
	 * Restores the draft saved by saveMessageReply: the JSON in talkInfo is parsed into message
	 * objects, tags are gathered first so the text can be restored with them, and a saved reply is
	 * shown again in the reply bar. Any exception is swallowed, so an empty or unreadable draft
	 * leaves the input as it is.
	 */
	private void setKeepReply() {
		String map = talkInfo.getNotSendMessage();
		Vector<MsgObj> tList = new Vector<MsgObj>();
		try {
			tList = MsgObjJsonUtils.toList(map);
			HashMap<String, String> keep = new HashMap<String, String>();

			// Tags must be collected before the text is set, because setTagText and the reply
			// linkify both take the finished map.
			for (MsgObj msgObj : tList) {
				if (msgObj.getType() == MsgObj.TYPE_TAG_MEMBER) {
					TagUserMsgObj tagMsgObj = (TagUserMsgObj) msgObj;
					keep.put(tagMsgObj.getUserId(),tagMsgObj.getUserName());
				}
			}

			for (MsgObj msgObj : tList) {
				if (msgObj.getType() == MsgObj.TYPE_MESSAGE) {
					TextMsgObj textMsgObj = (TextMsgObj) msgObj;
					mInputEdit.setTagText(textMsgObj.getContent(),keep);

				} else if (msgObj.getType() == MsgObj.TYPE_REPLY) {
					// Kept as mReplyingEventObj rather than mReplyingEvent, so a later send reuses
					// this stored reply object instead of rebuilding one from an event.
					mReplyingEventObj = (ReplyMsgObj) msgObj;
					Logger.e("setReplying = " + CommonApp.gson.toJson(mReplyingEventObj));
					mReplyLayout.setVisibility(View.VISIBLE);
					// The tp values are matched as literals: 1 shows the photo label and image, 2
					// the sticker, 4 the movie label and image, 5 the voice label and wave icon,
					// and 0 the saved text itself.
					switch (mReplyingEventObj.getData().getTp()) {
						case 1:
							mReplyMessage.setText(R.string.chat_photos);
							mReplySticker.setVisibility(View.GONE);
							mReplyImg.setVisibility(View.VISIBLE);

							if (!TextUtils.isEmpty(mReplyingEventObj.getData().getContent())) {
								Bitmap photoBitmap = ImageCacheHelper.getBitmap(mReplyingEventObj.getData().getContent());
								if (photoBitmap != null) {
									mReplyImg.setImageBitmap(photoBitmap);
								} else {
									// On a memory-cache miss the thumbnail is loaded from the disk
									// cache or downloaded on the timeline photo pool, and
									// mReplyImg is set when it arrives.
									BitmapDecodeThread bitmapDecodeThread = new BitmapDecodeThread("0", mReplyingEventObj.getData().getContent());
									ThreadPoolManager.getInstance().addTimelinePhotoTask(bitmapDecodeThread);
								}
							}
							break;
						case 2:
							mReplyMessage.setText(R.string.talk_image_sticker);
							mReplySticker.setSticker(mReplyingEventObj.getData().getContent());
							mReplySticker.setVisibility(View.VISIBLE);
							mReplyImg.setVisibility(View.GONE);
							break;
						case 4:
							mReplyMessage.setText(R.string.movie);
							mReplySticker.setVisibility(View.GONE);
							mReplyImg.setVisibility(View.VISIBLE);
							if (!TextUtils.isEmpty(mReplyingEventObj.getData().getContent())) {
								Bitmap photoBitmap = ImageCacheHelper
										.getBitmap(mReplyingEventObj.getData().getContent());
								if (photoBitmap != null) {
									mReplyImg.setImageBitmap(photoBitmap);
								} else {
									BitmapDecodeThread bitmapDecodeThread = new BitmapDecodeThread("0",
											mReplyingEventObj.getData().getContent());
									ThreadPoolManager.getInstance().addTimelinePhotoTask(bitmapDecodeThread);
								}
							}
							break;
						case 5:
							mReplyMessage.setText(R.string.chat_voice);
							mReplyImg.setImageResource(R.drawable.swave2);
							mReplySticker.setVisibility(View.GONE);
							mReplyImg.setVisibility(View.VISIBLE);
							break;
						case 0:
							mReplyMessage.setText(mReplyingEventObj.getData().getContent());
							break;
						default:
							break;
					}

					// Links and mentions in the reply preview are styled with the tags gathered
					// from the draft.
					mLinkfyUtils.setTagUserList(keep);
					mLinkfyUtils.autoChatLink(mContext,groupId,mReplyMessage);
					String nk = mReplyingEventObj.getData().getNk();
					mReplyName.setText(nk);
					mReplyAvatar.setAvatar(mReplyingEventObj.getData().getGu());
					mReplyAvatar.setOval(true);
				}
			}
		} catch (Exception e1) {
		}
	}

	/**
	 * Saves the current draft, made of the text, one tag entry per tagged user and the reply
	 * target, as JSON in talkInfo and writes it to the DAO; closeChatroom calls it on a background
	 * thread when the room is left.
	 */
	private void saveMessageReply() {

		String uuid = UUID.randomUUID().toString();
		transmitFailSet.add(uuid);

		if (mInputEdit == null) {
			return;
		}

		String mInputContent = mInputEdit.getTagText();
		// save text
		TextMsgObj textMsgObj = new TextMsgObj();
		textMsgObj.setContent(mInputContent);

		Vector<MsgObj> vector = new Vector<MsgObj>();
		vector.add(textMsgObj);

		ArrayList<User> tagArray = mInputEdit.getTagArray();
		if (tagArray != null) {
			for (User user : tagArray) {
				TagUserMsgObj tagMsgObj = new TagUserMsgObj();
				tagMsgObj.setUserId(user.getUserId());
				tagMsgObj.setUserName(user.getName());
				vector.add(tagMsgObj);
			}
		}

		// A reply chosen during this visit is rebuilt from its event; otherwise a reply restored
		// from the saved draft is stored again unchanged.
		if (mReplyingEvent != null) {
			ReplyMsgObj replyMsgObj = new ReplyMsgObj();
			ReplyMsgObj.Data mData = new ReplyMsgObj.Data();
			// When an event holds several kinds of entries, later entries overwrite content and
			// tp, so the last matching entry decides the preview; tag entries add nothing.
			for (MsgObj replyObj : mReplyingEvent.getMessageList()) {
				Logger.e("mReplyingEventObj = " + replyObj.getType());
				if (replyObj.getType() == MsgObj.TYPE_TAG_MEMBER){

				} else if (replyObj.getType() == MsgObj.TYPE_MESSAGE) {
					TextMsgObj textObj = (TextMsgObj) replyObj;
					mData.setContent(textObj.getContent());
					mData.setTp(replyObj.getType());
				} else if (replyObj.getType() == MsgObj.TYPE_PHOTO) {
					PhotoMsgObj textObj = (PhotoMsgObj) replyObj;
					mData.setContent(textObj.getContent());
					mData.setTp(replyObj.getType());
				} else if (replyObj.getType() == MsgObj.TYPE_VIDEO) {
					VideoMsgObj textObj = (VideoMsgObj) replyObj;
					mData.setContent(textObj.getContent());
					mData.setTp(replyObj.getType());
				} else if (replyObj.getType() == MsgObj.TYPE_SOUND) {
					SoundMsgObj textObj = (SoundMsgObj) replyObj;
					mData.setContent(textObj.getContent());
					mData.setTp(replyObj.getType());
				} else if (replyObj.getType() == MsgObj.TYPE_STICKER) {
					StickerMsgObj stickerMsgObj = (StickerMsgObj) replyObj;
					mData.setContent(stickerMsgObj.getContent());
					mData.setTp(replyObj.getType());
				}

			}
			mData.setGu(mReplyingEvent.getMeta().getGroupUserId());
			mData.setNk(mReplyingEvent.getName());
			replyMsgObj.setCi(mReplyingEvent.getChatId());
			replyMsgObj.setEi(mReplyingEvent.getId());
			replyMsgObj.setSno(mReplyingEvent.getSn());
			replyMsgObj.setCt(mReplyingEvent.getCt());
			replyMsgObj.setData(mData);
			vector.add(replyMsgObj);

		} else {
			if (mReplyingEventObj != null) {
				vector.add(mReplyingEventObj);
			}
		}

		// Serialisation and DAO errors are swallowed, so a failed save loses the draft without any
		// message.
		try {
			talkInfo.setNotSendMessage(CommonApp.gson.toJson(vector));
			saveTalkInfo();
		} catch (Exception e) {
		}
	}

	public String getKword() {
		return mKword;
	}

	private ReplyMsgObj mReplyingEventObj;
	private TalkEvents mReplyingEvent;

	/**
	 * Makes the event the reply target: the media menu closes, the reply bar shows a type-specific
	 * preview with the sender's name and avatar, mentions in the preview are linked, and the
	 * keyboard opens on the input so the reply can be typed straight away.
	 */
	public void setReplying(TalkEvents talkEvents) {
		Logger.e("### setreply");
		selectorMediaGroup(mMediaMenuGroupView, false, true);
		this.mReplyingEvent = talkEvents;

		mReplyLayout.setVisibility(View.VISIBLE);
		HashMap<String, String> tagHashMap = new HashMap<String, String>();

		for (MsgObj replyObj : talkEvents.getMessageList()) {
			if (replyObj.getType() == MsgObj.TYPE_TAG_MEMBER){
				TagUserMsgObj tagMsgObj = (TagUserMsgObj) replyObj;
				tagHashMap.put(tagMsgObj.getUserId(), tagMsgObj.getUserName());
			} else if (replyObj.getType() == MsgObj.TYPE_MESSAGE) {
				mReplySticker.setVisibility(View.GONE);
				mReplyImg.setVisibility(View.GONE);
				// Text entries show getMlContent, the event's whole text, rather than the content
				// of this single entry.
				mReplyMessage.setText(talkEvents.getMlContent());
			} else if (replyObj.getType() == MsgObj.TYPE_PHOTO) {
				mReplyMessage.setText(R.string.chat_photos);
				mReplySticker.setVisibility(View.GONE);
				mReplyImg.setVisibility(View.VISIBLE);

				if (!TextUtils.isEmpty(talkEvents.getFileId())) {
					// Only the memory cache is consulted here, so a thumbnail that is not cached
					// leaves the reply image empty.
					Bitmap bitmap = ImageCacheHelper.getBitmap(talkEvents.getFileId());
					mReplyImg.setImageBitmap(bitmap);
				}

			} else if (replyObj.getType() == MsgObj.TYPE_VIDEO) {
				mReplyMessage.setText(R.string.movie);
				mReplySticker.setVisibility(View.GONE);
				mReplyImg.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(talkEvents.getFileId())) {
					Bitmap bitmap = ImageCacheHelper.getBitmap(talkEvents.getFileId());
					mReplyImg.setImageBitmap(bitmap);
				}
			} else if (replyObj.getType() == MsgObj.TYPE_SOUND) {
				mReplyMessage.setText(R.string.chat_voice);
				mReplyImg.setImageResource(R.drawable.swave2);
				mReplySticker.setVisibility(View.GONE);
				mReplyImg.setVisibility(View.VISIBLE);
			} else if (replyObj.getType() == MsgObj.TYPE_STICKER) {
				StickerMsgObj stickerMsgObj = (StickerMsgObj) replyObj;
				mReplyMessage.setText(R.string.talk_image_sticker);
				mReplySticker.setSticker(stickerMsgObj.getContent());
				mReplySticker.setVisibility(View.VISIBLE);
				mReplyImg.setVisibility(View.GONE);
			}

		}
		mLinkfyUtils.setTagUserList(tagHashMap);
		mLinkfyUtils.autoChatLink(mContext,groupId,mReplyMessage);

		String nk = talkEvents.getName();
		mReplyName.setText(nk);
		mReplyAvatar.setAvatar(talkEvents.getMeta().getGroupUserId());
		mReplyAvatar.setOval(true);
		
		InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
        	mInputEdit.requestFocus();
        	inputMethodManager.showSoftInput(mInputEdit, 0);
        }
	}

	public boolean isOneByOneChatroomType() {
		return chatroomTypeIsOneByOne;
	}

	/**
	 * Static, so the listener set last serves every TalkView.
	 */
	public static void setOnTalkFinishListener(OnTalkFinishListener listener) {
		talkFinishListener = listener;
	}

	
	public interface OnTalkFinishListener {
		public void onFinish();
	}

	/**
	 * Only sets field defaults and stores the context in the static mContext; no child view exists
	 * until initView runs, so the other methods depend on it having been called.
	 */
	public TalkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTargetUser = new TimelineEvent.TargetUser();
		tempTalkEvents = null;
		mReplyAndSearchStatus = 0;
		mTopMsgList = new ArrayList<TalkEvents>();
		isMeChatAdmin = false;
		isScroll = false;
		isOrig = false;
		mLinkfyUtils = new LinkfyUtils();
		mFilePath = "";
		isExit = false;
		hasUsers = false;
		mReFreshQueue = new ArrayList<ReFreshQueue>();
		isFinishListener = false;
		mContext = context;
	}

	/**
	 * The order matters: the layout is inflated and attached first, the intent is stored because
	 * init reads its extras, and getUserList runs last because it needs the chatId that init sets.
	 */
	public void initView(Intent intent) {
		view = LayoutInflater.from(mContext).inflate(R.layout.activity_talk, null, false);
		addView(view);
		mIntent = intent;
		init();
		getUserList();
	}

	/**
	 * Builds the mention candidates from a member list, preferring the friend cache record and
	 * falling back to a new User with the listed id and nickname, and leaves out the current user;
	 * a null list changes nothing.
	 */
	public void setUseList(ArrayList<GetChatsUsersResponse.User> list) {

		if (list == null) {
			return;
		}

		ArrayList<User> hasTarusers = new ArrayList<User>();
		for (GetChatsUsersResponse.User user : list) {

			User memeberTemp = MyFriend.getUserByUserId(user.getUi());
			if (memeberTemp == null) {
				memeberTemp = new User();
				memeberTemp.setUserId(user.getUi());
				memeberTemp.setName(user.getNk());
			}

			if (!Me.isMe(memeberTemp.getUserId())) {
				hasTarusers.add(memeberTemp);
			}
		}

		mInputEdit.setTargetUsers(hasTarusers);
	}

	/**
	 * Fetches the room's members and passes the same filtered list as setUseList to the input
	 * field; the loading dialog is dismissed whether or not the call succeeds.
	 */
	public void getUserList() {
		RetrofitManager.getAPIService().getChatsUsers(chatId).enqueue(new Connection<GetChatsUsersResponse>() {
			@Override
			public void backgroundDone(GetChatsUsersResponse response) {
			}

			@Override
			public void receiveResponse(GetChatsUsersResponse response) {
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
				if (response.isSuccess()) {
					ArrayList<GetChatsUsersResponse.User> list = response.getUsersList();
					if (list == null){
						return;
					}
					ArrayList<User> hasTarusers = new ArrayList<User>();
					for (GetChatsUsersResponse.User user : list) {

						User memeberTemp = MyFriend.getUserByUserId(user.getUi());
						if (memeberTemp == null) {
							memeberTemp = new User();
							memeberTemp.setUserId(user.getUi());
							memeberTemp.setName(user.getNk());
						}

						if (!Me.isMe(memeberTemp.getUserId())) {
							hasTarusers.add(memeberTemp);
						}
					}

					mInputEdit.setTargetUsers(hasTarusers);
				}
			}
		});
	}

	/**
	 * Opens the album or camera chooser. For the first two entries a static result callback is
	 * registered before anything launches, so the paths picked later come back here and each is
	 * sent as its own photo; when a permission is missing it is requested with code 100 and
	 * setPermissionsResult resumes the step recorded in clickAlbumButton.
	 */
	private void showCameraView() {

		new CustomBottomListDialog(mContext)
				.setStringsRes(new int[]{R.string._03132_btn_select_album, R.string.talk_photo_from_camera},
						CustomBottomListDialog.TYPE_CAMERA_VIDEO_IMG)
				.setOnItemClickListener((v, pos) -> {
				if (pos == 0 || pos == 1) {
					SelectImageFromFolderActivity.setOnResult((data, resultCode, isOrig) -> {
						this.isOrig = isOrig;
						// The picker reports success either as RESULT_OK or with
						// PICK_PICTURE_REQUEST as the result code, and both are accepted.
						if ((resultCode == Activity.RESULT_OK || resultCode == PictureHelper.PICK_PICTURE_REQUEST) && data != null) {
							String[] path = data.getStringArrayExtra("all_path");
							if (path != null && path.length != 0) {
								for (String s : path) {
									sendFile(MsgObj.TYPE_PHOTO, s, 0, 0);
								}
							}
						}
						// The callback clears itself after one result, so a later picker session
						// does not send into this view.
						SelectImageFromFolderActivity.setOnResult(null);
					});
				}

				if (pos == 0) {
					clickAlbumButton = CLICK_ALBUM;
					if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						// 未取得權限，向使用者要求允許權限
						ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
					} else {
						// 已有權限，可以直接該取資料
						Bundle b = new Bundle();
						b.putStringArray("all_path", new String[] {});
						b.putBoolean("isOrginOpen", true);
						mPictureHelper.showGetPictureDialog(true,b);
					}
				} else if (pos == 1) {
					clickAlbumButton = CLICK_CAMERA;

					int cameraPermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
					int writeExtPermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

					if (cameraPermission == PackageManager.PERMISSION_GRANTED && writeExtPermission == PackageManager.PERMISSION_GRANTED) {
						// 有權限，進行檔案存取
						mPictureHelper.showTakePictureIntent(true);
					} else {
						// 沒有權限，向使用者請求
						String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
						ActivityCompat.requestPermissions((Activity) mContext, permissions, 100);
					}
				} else if (pos == 2) {
					clickAlbumButton = CLICK_VIDEO_ALBUM;
					if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						// 未取得權限，向使用者要求允許權限
						ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
					} else {
						ChooseVideoFirstStoryDialog chooseVideoFirstStory = new ChooseVideoFirstStoryDialog(mContext);
						chooseVideoFirstStory.setFormTimeline(false);
						chooseVideoFirstStory.setOnSelectVideoListener((s1, bitmap) -> {
							chooseVideoFirstStory.dismiss();
							if (StringUtils.isEmpty(s1)) {
								return;
							}

							// Oversized videos are refused with a toast before any local message
							// is created.
							if (FileHelper.isFileToBig(s1)) {
								ToastHelper.show(mContext, mContext.getString(R.string.file_limit), Toast.LENGTH_SHORT);
								return;
							}

							sendFile(MsgObj.TYPE_VIDEO, s1, 0, 0);
						});
						chooseVideoFirstStory.show();

					}

				} else if (pos == 3) {
					clickAlbumButton = CLICK_VIDEO;
					int cameraPermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
					int writeExtPermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

					if (cameraPermission == PackageManager.PERMISSION_GRANTED && writeExtPermission == PackageManager.PERMISSION_GRANTED) {
						// 有權限，進行檔案存取
						Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
						// Capture is limited to 180 seconds at MediaStore quality 1, the high
						// quality setting; the result returns to the activity under
						// REQUEST_CODE_TAKE_VIDEO.
						takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 180);
						takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
						((Activity) mContext).startActivityForResult(takeVideoIntent, REQUEST_CODE_TAKE_VIDEO);
					} else {
						// 沒有權限，向使用者請求
						String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
						ActivityCompat.requestPermissions((Activity) mContext, permissions, 100);
					}


				}
		}).show();
	}

	private void setFooterStatusLoading() {
		ViewHelper.visible(mProgressBar);
		ViewHelper.gone(mNoMessageView);
		ViewHelper.visible(mLoadingFooterView);
	}

	private void setFooterStatusNoMessage() {
		ViewHelper.gone(mProgressBar);
		ViewHelper.visible(mLoadingFooterView);
	}

	/**
	 * First load of the room. It marks the room read, then on a background thread loads talkInfo,
	 * reads up to 20 cached events unless in search mode, discards them if their sequence has a
	 * gap, shows what is left and asks the server for anything newer. Its UI step restores the
	 * draft and registers the polling listener and broadcast receiver, and the pinned messages are
	 * fetched last.
	 */
	private void initData() {

		clearUnRead();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					talkInfo = getTalkInfo();
					if (talkInfo == null) {
						talkInfo = new TalkInfo();
						talkInfo.setNotSendMessage("");
					}
					// Reset on every opening so scrolling up may reach the server again until a
					// short backward page says there is no more history.
					talkInfo.setHasHistory(true);
					ArrayList<TalkEvents> list;
					if (mIsSearchMode) {
						list = new ArrayList<TalkEvents>();
					} else {
						try {
							list = (ArrayList<TalkEvents>) MitakeChatActivity.getTalkEventDao(mContext)
									.getTalkEventsByChatId(chatId, Long.MAX_VALUE, 20);
						} catch (Exception e) {
							list = new ArrayList<TalkEvents>();
						}
					}

					// The DAO returns newest first, so an unbroken run has first sn minus last sn
					// equal to size minus one. Otherwise entries with sn 0 are skipped and
					// consecutive ones must differ by one; for sns 50, 48, 47, 46 the check 50 -
					// 46 = 4 differs from 3, and 50 against 48 then clears the list so the server
					// is asked instead.
					if (list.size() > 1) {
						int sn = list.get(list.size() - 1).getSn();
						boolean isLose = false;
						if (list.get(0).getSn() - sn != list.size() - 1) {
							isLose = true;
						}
						if (isLose) {
							int last = list.size() - 1;
							int currentSn = 0;
							for (int i = 0; i < last; i++) {
								TalkEvents talkEvents = list.get(i);

								int tempSn = talkEvents.getSn();
								if (tempSn == 0) {
									continue;
								}

								if (currentSn > 0) {

									if (currentSn - tempSn != 1) {
										list.clear();
										break;
									}

								}
								currentSn = tempSn;
							}

						}
					}

					if (list.size() > 0) {
						tempTalkEvents = list.get(list.size() - 1);
						runRefreshEventQueue(list, MOVE_TO_BOTTOM);
					}

					// With no cache the server is read from timestamp 0 forward, paging while
					// pages are full, and the list jumps to the bottom.
					if (list == null || list.size() == 0) {
						mPreTimestamp = 0;
						if (!mIsSearchMode) {
							getMessages(chatId, 0, MOVE_TO_BOTTOM, true, false, false);
						}
					} else {
						// With a cache, mPreTimestamp becomes the ct of the newest event that has
						// an sn, since unsent local events have sn 0, and the fetch from there may
						// show the new-message banner and an unread divider.
						isOpenChat = true;
						mPreTimestamp = 0;
						for (TalkEvents cached : list) {
							if (cached.getSn() > 0) {
								mPreTimestamp = cached.getCt();
								break;
							}
						}
						if (!mIsSearchMode) {
							getMessages(chatId, mPreTimestamp, MOVE_TO_NONE, true, true, true);
						}
					}

					mIsEnablePolling = true;
					((Activity) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setKeepReply();
							mListViewPre = mListView;
							// The listener removes itself once the activity is finishing, so a
							// closed room stops reacting to polls.
							CommonApp.setOnPollingTalkListener(new CommonApp.OnPollingTalkListener() {
								@Override
								public void getStatus(HashMap<Integer, Polling> pollingMap) {
									if (((Activity) mContext).isFinishing()) {
										CommonApp.setOnPollingTalkListener(null, null);
										return;
									}

									getTalkPolling(pollingMap);
								}

							}, chatId);

							// Both actions carry a "broadcast_event" extra:
							// "refresh_group_user_done" redraws rows and "broadcast_done" fetches
							// newer messages from mPreTimestamp.
							IntentFilter intentFilter = new IntentFilter();
							intentFilter.addAction("tw.com.eldevan.chat.eim.POLLING");
							intentFilter.addAction("tw.com.eldevan.chat.eim.MEETING");
							mBroadcastReceiver = new BroadcastReceiver() {

								@Override
								public void onReceive(Context context, Intent intent) {
									Bundle bundle = intent.getExtras();
									String broadcastAction = bundle.getString("broadcast_event");
									if (StringUtils.isEmpty(broadcastAction)) {
										return;
									}

									if (broadcastAction.equals("refresh_group_user_done")) {

										if (mAdapter == null || mListView == null) {
											return;
										}

										mAdapter.notifyDataSetChanged();
									}

									if (broadcastAction.equals("broadcast_done")) {
										Logger.e("receive BROADCAST_DONE");
										getMessages(chatId, mPreTimestamp, MOVE_TO_POSITION,true,true,true);
									}

								}
							};

							// Registered with a permission string, so only senders holding that
							// permission are delivered; onDestroy unregisters it.
							mContext.registerReceiver(mBroadcastReceiver, intentFilter, "permission.com.family.eim.broadcast", null);
						}
					});
				} catch (Exception e) {
				}
				// Runs even when the steps above threw, because it sits outside the try block.
				getTopMsg();
			}
		}).start();
	}

	private BroadcastReceiver mBroadcastReceiver;

	public String getTitletText() {
		return ((MainTalkActivity) mContext).getTitleText;
	}

	private void deleteTalkEvents(long createTime) {
		try {
			MitakeChatActivity.getTalkEventDao(mContext).deleteTalkEventsByCreateTime(chatId, createTime);
		} catch (Exception e) {
		}
	}

	private RelativeLayout mReplyLayout;
	private View mLoadingHeaderView;

	/**
	 * Reads the room settings from the intent extras, finds and wires every control, builds the
	 * adapter and list listeners, and finally starts initData. Anything initData or the listeners
	 * read, such as chatId, mList and mAdapter, is set before that call.
	 */
	private void init() {
		mIsGettingNewMessage = false;
		mIsEnablePolling = false;
		mBottomTorr = (int)getResources().getDimension(R.dimen.PXP10_PX);
		mIsQueryForwardFail = false;
		mIsSendingMessage = false;
		mIsBottom = false;
		mIsPreBottom = false;
		mAdjPosition = (int)getResources().getDimension(R.dimen.PXP10_PX);
		mDialog = DialogHelper.getLoadingDialog(mContext);
		mDialog.setCancelable(false);
		mIsDiableMoreBtn = false;
		Bundle bundle = mIntent.getExtras();

		getTitleText = bundle.getString("title");
		groupId = bundle.getString("groupId");
		chatId = bundle.getString("chatId");
		// Published in the static field so other code can tell which room is open.
		currentChatId = chatId;
		cat = bundle.getString("cat");
		chatroomTypeIsOneByOne = bundle.getBoolean("chatroomTypeIsOneByOne");
		chatroomCnt = bundle.getInt("chatroomCnt");
		isFinishListener = bundle.getBoolean("isFinishListener", false);
		mIsDiableMoreBtn = bundle.getBoolean("isDisableMoreBtn");
		mKword = bundle.getString(K_WORD);
		mIsIntentSelf =  bundle.getBoolean(K_WORD_INTENT_SELF, false);

		mReplyAttachGroup = view.findViewById(R.id.reply_attach_group);
		ViewHelper.gone(mReplyAttachGroup);
		mUnreadInfoView = view.findViewById(R.id.unread_info_view);
		mUnreadInfoCloseBtn = view.findViewById(R.id.unread_info_close_btn);
		mNoTalkMsgView = (ImageView) view.findViewById(R.id.no_msg_view);
		mUnreadInfoCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeUnreadInfo();
			}
		});

		mMinTopMsgLayout = (RelativeLayout) view.findViewById(R.id.min_top_msg);
		mMinTopMsgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup opens below the tapped view, offset by twice the PXN40 dimension.
				int height = mContext.getResources().getDimensionPixelSize(R.dimen.PXN40_PX) * 2;
				mTopMsgWindow.showAsDropDown(v, 0, height);
			}
		});

		mTopMsgLayout = (RelativeLayout) view.findViewById(R.id.top_msg_layout);
		ViewHelper.gone(mTopMsgLayout);
		mTopMsgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTopMsgList!=null && mTopMsgList.size()>0) {
					TalkEvents talkEvents = mTopMsgList.get(0);
					clickReplyMessage(talkEvents,0, true);
				}
			}
		});

		mTopMsg = (TextView)view.findViewById(R.id.top_msg);

		mTopMore = (ImageView)view.findViewById(R.id.top_more_img);
		mTopMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int height = mContext.getResources().getDimensionPixelSize(R.dimen.PXN40_PX) * 2;
				mTopMsgWindow.showAsDropDown(v, 0, height);
			}
		});

		mTopMsgWindow = new TalkTopMsgPopupwindow((MainTalkActivity)mContext,this,groupId,chatId);

		// These callbacks change the banner and talkInfo flags only in memory; the flags reach the
		// database through the next getTopMsg or setMsgTop save.
		mTopMsgWindow.setOnStatusChangeListener(new TalkTopMsgPopupwindow.OnStatusChangeListener() {
			@Override
			public void OnSmall() {
				Logger.e("### smallBtn 2");
				mTopMsgLayout.setVisibility(View.GONE);
				mMinTopMsgLayout.setVisibility(View.VISIBLE);

				talkInfo.setHide(false);
				talkInfo.setSmall(true);
			}

			@Override
			public void OnHide() {
				mTopMsgLayout.setVisibility(View.GONE);
				mMinTopMsgLayout.setVisibility(View.GONE);

				talkInfo.setHide(true);
				talkInfo.setSmall(false);
			}

			@Override
			public void OnBig() {
				
				mTopMsgLayout.setVisibility(View.VISIBLE);
				mMinTopMsgLayout.setVisibility(View.GONE);

				talkInfo.setHide(false);
				talkInfo.setSmall(false);
			}
		});

		mInputBar = view.findViewById(R.id.talk_input_bar_group);

		mMediaMenu = (ImageView) view.findViewById(R.id.talk_media_menu_btn);
		mSticker = (ImageView) view.findViewById(R.id.talk_image);
		mInputEdit = (TagEditText) view.findViewById(R.id.talk_input_field);
		mInputEdit.setGroupUsers(groupId, 2);
		mRecorderBtn = (ImageView) view.findViewById(R.id.talk_recorder_button);
		mSendBtn = view.findViewById(R.id.talk_send_button);
		mSendImgBtn = (ImageView) view.findViewById(R.id.talk_send_img_button);
		mTopDate = (TextView) view.findViewById(R.id.talk_top_date);

		mReplyLayout = (RelativeLayout) view.findViewById(R.id.reply_message_layout);
		mReplyName = (TextView) view.findViewById(R.id.reply_name);
		mReplyMessage = (TextView) view.findViewById(R.id.reply_message);
		mReplyClose = (ImageView) view.findViewById(R.id.reply_close);
		// Both reply sources are cleared, so the next send carries no reply whether it came from
		// this visit or from the saved draft.
		mReplyClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mReplyLayout.setVisibility(View.GONE);
				mReplyingEvent = null;
				mReplyingEventObj = null;
			}
		});

		mReplyAvatar = (AvatarView) view.findViewById(R.id.reply_avatar);
		mReplyImg = (ImageView) view.findViewById(R.id.reply_img);
		mReplySticker = (StickerAvatarView) view.findViewById(R.id.reply_sticker);


		mAttachAudioGroup = view.findViewById(R.id.reply_attach_audio);
		mAudioTime = (TextView) mAttachAudioGroup.findViewById(R.id.post_audio_time);
		mAudioPlayBtn = (Button) mAttachAudioGroup.findViewById(R.id.post_audio_play);
		mAudioStopBtn = (Button) mAttachAudioGroup.findViewById(R.id.post_audio_stop);


		mAttachFileGroup = view.findViewById(R.id.reply_attach_file);
		// Tapping the staged document sends it, exactly like the send button.
		mAttachFileGroup.setOnClickListener(v -> mSendImgBtn.performClick());

		// Dropping the staged attachment stops any playback, restores the record button and clears
		// the audio, sticker and document slots together.
		view.findViewById(R.id.post_object_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (isPlaying) {
					stopAudio();
					isPlaying = false;
				}

				mSendBtn.setEnabled(true);
				ViewHelper.gone(mSendBtn);
				mSendImgBtn.setEnabled(true);
				ViewHelper.gone(mSendImgBtn);
				ViewHelper.visible(mRecorderBtn);
				mAudioFileObj = null;
				mSelectSticker = null;
				mFilePath = "";

				refreshAttachGroup();


			}
		});

		ViewHelper.gone(mAttachAudioGroup);


		mRecoderViewMark = view.findViewById(R.id.recoder_mark);
		mRecoderMark = view.findViewById(R.id.recoder_input_mark);

		// Setting a click listener makes the view clickable, so these masks take the touches and
		// nothing underneath responds while recording.
		mRecoderViewMark.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		mRecoderMark.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// Removes the system notification for this room, since the room is now on screen.
		PollingCmd.cancelNotificationById(chatId);

		ViewHelper.visible(mRecorderBtn);
		mSendBtn.setEnabled(true);
		ViewHelper.gone(mSendBtn);
		mSendImgBtn.setEnabled(true);
		ViewHelper.gone(mSendImgBtn);
		isQuit = false;
		// Runs after the buttons are reset above, so a blocked or deleted one-to-one room ends
		// with its controls disabled.
		initOneOnOne();
		mMeId = Me.getUserId();

		// An empty id keeps the equals checks in showNewMessageView from failing when no user is
		// signed in.
		if (mMeId == null) {
			mMeId = "";
		}

		if (!StringUtils.isEmpty(chatId)) {
			chatReadCountList = PollingSharedPref.getChatroomReadMemberCntsByChatId(chatId);
		}

		navigationBarHeight = (int) getResources().getDimension(R.dimen.navigationbar_title_height);

		mList = new ArrayList<TalkEvents>();

		mAlertDialogMask = view.findViewById(R.id.talk_alert_dialog);
		mAlertDialogMask.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeSlidedown();
			}
		});
		mSticker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isVisible = ViewHelper.isVisible(mEmoticonGroupView);
				selectorMediaGroup(mEmoticonGroupView, !isVisible, true);
			}
		});

		mMediaMenuGroupView = (View) view.findViewById(R.id.talk_media_menu_group);

		mMediaPhoto = (ImageView) view.findViewById(R.id.talk_image_btn);
		mMediaPhoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showCameraView();
			}
		});


		mRecoderView = (RecoderView) view.findViewById(R.id.post_recorder_view);
		mMediaPoint = (View) view.findViewById(R.id.talk_media_point);
		mMediaPoint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getPoint();
			}
		});

		mMediaCheckin = (View) view.findViewById(R.id.talk_media_checkin);
		mMediaCheckin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				int permission1 = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
				int permission2 = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);

				if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
					selectorMediaGroup(mMediaMenuGroupView, false, true);
					SetLocationDialog dialog = new SetLocationDialog();
					dialog.setFormTimeline(false);
					// The picked point is sent straight away as a location message.
					dialog.setOnPostLoactionResultListener((lat, lng, address, age) -> sendLocation(lat, lng, address));
					dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog");
				} else {
					String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
					// PERMISSION_RESPONSE is 100, the same code as the other requests;
					// setPermissionsResult tells them apart by permission name.
					ActivityCompat.requestPermissions((Activity) mContext, permissions, PERMISSION_RESPONSE);
				}
			}
		});

		mMediaMenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isVisible = ViewHelper.isVisible(mMediaMenuGroupView);
				Logger.e("### menu");
				// Opening the menu scrolls the list to the bottom, while closing it passes false
				// so the list stays where it is.
				selectorMediaGroup(mMediaMenuGroupView, !isVisible, !isVisible);
			}
		});

		// A room counted as one member, or marked one-to-one, shows the points button and puts the
		// input in one-to-one mode.
		if (chatroomCnt == 1 || chatroomTypeIsOneByOne) {
			mInputEdit.setIsOneByOne(true);
			mMediaPoint.setVisibility(View.VISIBLE);
		}


		mScrollBtn = (Button) view.findViewById(R.id.scroll_down_button);
		// Reloads the newest 20 cached events on a background thread, applies the same gap check
		// as initData, and hands them to refreshEvent2, which replaces the list and scrolls to the
		// bottom.
		mScrollBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				new Thread(new Runnable() {
					@Override
					public void run() {
						ArrayList<TalkEvents> list;
						try {
							list = (ArrayList<TalkEvents>) MitakeChatActivity.getTalkEventDao(mContext)
									.getTalkEventsByChatId(chatId, Long.MAX_VALUE, 20);
						} catch (Exception e) {
							list = new ArrayList<TalkEvents>();
						}
						
						try {
							Logger.e("TalkEvents = " + list.size());
							if (list.size() > 1) {
								int sn = list.get(list.size() - 1).getSn();
								boolean isLose = false;
								if (list.get(0).getSn() - sn != list.size() - 1) {
									isLose = true;
								}
								if (isLose) {
									int last = list.size() - 1;
									int currentSn = 0;
									for (int i = 0; i < last; i++) {
										TalkEvents talkEvents = list.get(i);

										int tempSn = talkEvents.getSn();
										if (tempSn == 0) {
											continue;
										}

										if (currentSn > 0) {

											if (currentSn - tempSn != 1) {
												list.clear();
												break;
											}

										}
										currentSn = tempSn;
									}

								}
							}
							if (list.size() > 0) {
								tempTalkEvents = list.get(list.size() - 1);
							}
							refreshEvent2(list);
						} catch (Exception e) {
							
						}
	
					}
				}).start();

				mListViewPre = mListView;
			}
		});



		mNewMessageView = view.findViewById(R.id.talk_new_message_view);
		mNewMessageContentTextView = (TextView) view.findViewById(R.id.talk_new_message_text_textview);
		mNewMessageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new-message banner behaves like the scroll button.
				mScrollBtn.performClick();
			}
		});

		mSendImgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendMsg();
			}
		});

		// Start and stop show or hide the masks here and in the host, so nothing else can be
		// touched while a clip is being recorded.
		mRecoderView.setOnRecordListener(new RecoderView.OnRecordListener() {
			@Override
			public void onRecordStop() {
				mRecoderMark.setVisibility(View.GONE);
				mRecoderViewMark.setVisibility(View.GONE);
				((MainTalkActivity) mContext).setRecordMarkView(View.GONE);
			}

			@Override
			public void onRecordStart() {
				mRecoderMark.setVisibility(View.VISIBLE);
				mRecoderViewMark.setVisibility(View.VISIBLE);
				((MainTalkActivity) mContext).setRecordMarkView(View.VISIBLE);

			}

			// A finished clip is staged as an audio/m4a file with its duration, the sticker and
			// document slots are cleared, and the send button is clicked at once, so recording
			// sends without a second tap.
			@Override
			public void onRecordFinish(String path, int duration) {

				ViewHelper.gone(mRecoderView);
				ViewHelper.gone(mRecorderBtn);
				mSendBtn.setEnabled(true);
				mSendImgBtn.setEnabled(true);
				ViewHelper.visible(mSendImgBtn);

				// An empty path leaves the send button visible with nothing staged.
				if (path == null || path.equals("")) {
					return;
				}

				soundPath = path;
				mAudioDuration = duration;

				mAudioFileObj = new FileUploader.FileObj();
				mAudioFileObj.setFilePath(path);
				mAudioFileObj.setFileType("audio/m4a");
				mSelectSticker = null;
				mFilePath = "";

				refreshAttachGroup();
				mSendImgBtn.performClick();
			}
		});
		// With the record permission the recorder panel is toggled and the list scrolled; without
		// it the permission is requested and setPermissionsResult repeats the toggle.
		mRecorderBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int permission1 = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO);
				if (permission1 == PackageManager.PERMISSION_GRANTED) {
					boolean isVisible = ViewHelper.isVisible(mRecoderView);
					selectorMediaGroup(mRecoderView, !isVisible, true);
					setListViewToBottom(!isVisible, false);
				} else {
					String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
					ActivityCompat.requestPermissions((Activity) mContext, permissions, PERMISSION_RESPONSE);
				}


			}
		});

		// Tapping the input closes the media panels without scrolling; returning false lets the
		// field still handle the touch and open the keyboard.
		mInputEdit.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Logger.e("### input");
					selectorMediaGroup(mMediaMenuGroupView, false, false);
				}

				return false;
			}
		});

		final View btnGroup = view.findViewById(R.id.talk_more_btn_group);

		final View btnMore = view.findViewById(R.id.talk_more_btn);

		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewHelper.visible(btnGroup);
				ViewHelper.gone(btnMore);

			}
		});

		// Only spaces are stripped before the length test, so "  " counts as empty and brings back
		// the record and sticker buttons, while text with any other character shows the send
		// button.
		mInputEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

				if (isQuit) {
					return;
				}

				String chatText = s.toString().replace(" ", "");
				if (chatText.length() == 0) {
					ViewHelper.gone(mSendBtn);
					ViewHelper.gone(mSendImgBtn);
					ViewHelper.visible(mRecorderBtn);
					ViewHelper.visible(mSticker);
					ViewHelper.visible(btnGroup);
					ViewHelper.gone(btnMore);
				} else {
					ViewHelper.gone(mSticker);
					ViewHelper.gone(btnGroup);
					ViewHelper.visible(btnMore);
					ViewHelper.visible(mSendImgBtn);
					ViewHelper.gone(mRecorderBtn);
				}
				
				// Typing drops a staged sticker preview.
				closeStickPreView();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		});

		mEmoticonGroupView = (StickerView) view.findViewById(R.id.talk_emoticon_group);
		mEmoticonGroupView.setPreview(true);
		// Choosing a sticker replaces a staged voice clip; a staged document is left as it is.
		mEmoticonGroupView.setOnStickerSelectListener(new StickerView.OnStickerSelectListener() {
			@Override
			public void onSelectSticker(Sticker s) {
				mSelectSticker = s;
				mAudioFileObj = null;
				refreshAttachGroup();
			}

			@Override
			public void onSelectStickerRemove() {

			}
		});




		mStickerAvatarView = (StickerAvatarView) view.findViewById(R.id.sticker_avatar);

		mStickerAvatarView.setOnClickListener(view -> mSendImgBtn.performClick());

		mListView = (ListView) view.findViewById(R.id.talk_listview);

		mForwordLayout = (LinearLayout) view.findViewById(R.id.talk_forword);
		mForword = (TextView) view.findViewById(R.id.talk_forword_btn);
		// Forwarding ends selection mode, hands the selected events to the forward dialog and arms
		// isFinishListener so leaving later notifies the listener.
		mForword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<TalkEvents> list = new ArrayList<TalkEvents>();

				isForword = false;
				list.addAll(mAdapter.forwordFinish(false));

				ViewHelper.gone(mForwordLayout);
				TalkForwordDialog dialog = new TalkForwordDialog(mContext, list, chatId);
				dialog.show();
				isFinishListener = true;
			}
		});

		mForwordCancel = (TextView) view.findViewById(R.id.talk_forword_cancel);
		mForwordCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isForword = false;
				mAdapter.forwordFinish(false);
				ViewHelper.gone(mForwordLayout);
				isFinishListener = true;
			}
		});

		// The adapter receives this view and shows mList itself, which the refresh code clears and
		// refills in place.
		mAdapter = new TalkAdapter(mContext, mListView, this);
		mAdapter.setIsOneByOne(chatroomTypeIsOneByOne);
		// Each selection change shows the forward bar with the selected count and hides the
		// keyboard so the bar stays visible.
		mAdapter.setonForwordListener(new TalkAdapter.onForwordListener() {
			@Override
			public void onSelectForword(int count) {
				isForword = true;
				ViewHelper.visible(mForwordLayout);
				mForword.setText(String.format(mContext.getString(R.string.forword_button_text), count));
				InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(mListView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				mScrollStatus = scrollState;
				// Idle fades the scroll button and date label out; dragging shows them; a fling
				// leaves them as they are.
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					isScroll = false;
					setScrollBtnShow(false);
					setTopTimeShow(false);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					isScroll = true;
					setScrollBtnShow(true);
					setTopTimeShow(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount,
					final int totalItemCount) {

				// These positions are read by the upload progress loop and by the repositioning
				// after older messages are prepended.
				firstListItem = firstVisibleItem;
				listViewVisibleItemCount = visibleItemCount;
				listViewTotalItemCount = totalItemCount;

				if (isScroll) {
					setTopTimeShow(true);
				}

				if (totalItemCount == 0) {
					return;
				}

				// The list counts as at the bottom when its last row ends above the list's height,
				// or, once scrolled, when the last adapter row is visible and ends within
				// mBottomTorr of that height; with a height of 1000 and a tolerance of 10, a
				// bottom of 1008 counts and 1011 does not.
				mIsBottom = false;
				if ((mListView != null) && (mListView.getAdapter() != null)) {
					int lastChildPosition = mListView.getChildCount() - 1;

					if (lastChildPosition >= 0) {
						if (mListView.getChildAt(lastChildPosition).getBottom() < mListView.getHeight()) {
							mIsBottom = true;
							showNewMessageView(false, null);
						} else {
							if (firstListItem > 0){
							    if ((mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1) &&
							            (mListView.getChildAt(lastChildPosition).getBottom() <= mListView.getHeight() + mBottomTorr)) {
							        mIsBottom = true;
							        showNewMessageView(false, null);
							    }
							}
						}
					}
				}

				firstListItemoffSetY = 0;

				// Within five rows of the top, and not already loading, jumping or searching, up
				// to 30 older cached events before the oldest shown ct are loaded; a ct of 0 or
				// Long.MAX_VALUE stops this.
				if ((firstVisibleItem < 5) && (!isLoddingHistoryData) && (mReplyAndSearchStatus == 0) && (!mIsSearchMode)) {
					if (mList != null && mList.size() > 1) {
						long ct = mList.get(0).getCt();
						if (ct == 0 || ct == Long.MAX_VALUE) {
							return;
						}

						getDBDataByTimestamp(ct, MOVE_TO_ADD_LEN);
					}
				}

				// Runs once each time the list newly reaches the bottom. mList is in ascending ct
				// order, so consecutive sns should rise by one; entries with sn 0 or less, such as
				// date headers and unsent messages, are skipped.
				if ((mList.size() > 0) && (mIsBottom) && (mIsPreBottom != mIsBottom)
						&& (mReplyAndSearchStatus == 0) && (!mIsSearchMode)) {

					ArrayList<TalkEvents> tempArray = new ArrayList<TalkEvents>();
					tempArray.addAll(mList);

					boolean isMissSN = false;
					int lastSN = tempArray.size() - 1;
					int ct = 0;

					int preIndex = 0;
					int missIndex = 0;
					for (int i = 0; i <= lastSN; i++) {
						int sn = tempArray.get(i).getSn();
						if (sn <= 0) {
							continue;
						}

						if (ct > 0) {

							if (sn - ct != 1) {
								isMissSN = true;
								missIndex = i;
								break;
							}

						}
						preIndex = i;
						ct = sn;

					}
					if (isMissSN) {
						TalkEvents talkEvents = null;
						if (missIndex > 0) {
							talkEvents = tempArray.get(preIndex);
						} else {
							talkEvents = tempArray.get(0);
						}

						ArrayList<TalkEvents> tempList = new ArrayList<TalkEvents>();

						// drop everything from the first sequence gap onward and reload it from the server
						int size = tempArray.size();
						// For sns 10, 11, 13 the gap is found at index 2, one row is removed from
						// the end, and the fetch starts from the ct of sn 11.
						for (int j = 0; j < size - missIndex; j++) {
							mList.remove(mList.size() - 1);
						}
						mAdapter.notifyDataSetChanged();
						
						getMessages(chatId, talkEvents.getCt(), MOVE_TO_NONE,true, false,false);
						return;
					}

					// With no gap the next 30 newer cached events after the last shown ct are
					// loaded.
					int last = mList.size() - 1;
					long preTimestamp = mList.get(last).getCt();
					getDBDataByTimestampDown(preTimestamp, 0);
				}

				// Remembering the last state makes the bottom check above fire only on the change
				// into the bottom position.
				mIsPreBottom = mIsBottom;

			}
		});
		mConCallLayout = (RelativeLayout) view.findViewById(R.id.con_call_layout);
		mConCallLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		mConCallTextView = (TextView) view.findViewById(R.id.con_call_text);
		mConCallAdd = (LinearLayout) view.findViewById(R.id.con_call_add);

		mConCallLayout.setVisibility(View.GONE);
		initHeader();

		// The helper is given the activity, which receives the picture results.
		mPictureHelper = new PictureHelper((Activity) mContext);
		mPictureHelper.setFromTimeline(false);


		// The adapter is given the same list object that the refresh methods fill.
		mAdapter.setList(mList);
		mListView.setAdapter(mAdapter);
		
		isJoin = true;
		mAdapter.setJoin(isJoin);
		// Search mode must be set before initData, so that initData skips the cached load and the
		// first fetch and leaves the list to setSearchModeData.
		if (!StringUtils.isEmpty(mKword)) {
			mAdapter.setmIsSearchMode(true);
			mIsSearchMode = true;
			setSearchModeData(mTalkEventsForKWord);
		}
		initData();
	}

	
	
	/**
	 * Shows the loading dialog, fetches the user's points and opens the points dialog for this
	 * room and the other user, or shows the server or network error.
	 */
	private void getPoint() {
		mDialog.show();
		RetrofitManager.getAPIService().getPoints().enqueue(new Connection<GetPointsResponse>() {
			@Override
			public void backgroundDone(GetPointsResponse response) {

			}

			@Override
			public void receiveResponse(GetPointsResponse response) {
				mDialog.dismiss();
				if (response.isSuccess()) {
					PointDialog mPointDialog = new PointDialog(mContext, chatId, mTu, response);
					mPointDialog.show();
				} else {
					ToastHelper.show(mContext,response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
				}
			}
		});
	}
	
	private final int PERMISSION_RESPONSE = 100;

	/**
	 * Resumes the action that asked for each permission name in the array; the names alone decide
	 * the step. A camera request carries both CAMERA and WRITE_EXTERNAL_STORAGE, and only the
	 * CAMERA case acts for CLICK_CAMERA or CLICK_VIDEO, so the action starts once.
	 */
	public void setPermissionsResult(String[] permissions) {
		
		for (String permission:
			 permissions) {
			
				switch (permission) {
					case Manifest.permission.ACCESS_FINE_LOCATION:
						selectorMediaGroup(mMediaMenuGroupView, false, true);
						SetLocationDialog dialog = new SetLocationDialog();
						dialog.setFormTimeline(false);
						dialog.setOnPostLoactionResultListener((lat, lng, address, age) -> sendLocation(lat, lng, address));
						dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog");
						break;
					case Manifest.permission.RECORD_AUDIO:
						boolean isVisible = ViewHelper.isVisible(mRecoderView);
						selectorMediaGroup(mRecoderView, !isVisible, true);
						setListViewToBottom(!isVisible, false);
						break;
					case Manifest.permission.WRITE_EXTERNAL_STORAGE:
						if (clickAlbumButton == CLICK_ALBUM) {
							Bundle b = new Bundle();
							b.putStringArray("all_path", new String[] {});
							b.putBoolean("isOrginOpen", true);
							mPictureHelper.showGetPictureDialog(true,b);
						} else if (clickAlbumButton == CLICK_VIDEO_ALBUM) {
							ChooseVideoFirstStoryDialog chooseVideoFirstStory = new ChooseVideoFirstStoryDialog(mContext);
							chooseVideoFirstStory.setFormTimeline(false);
							chooseVideoFirstStory.setOnSelectVideoListener((s1, bitmap) -> {
								chooseVideoFirstStory.dismiss();
								if (StringUtils.isEmpty(s1)) {
									return;
								}

								if (FileHelper.isFileToBig(s1)) {
									ToastHelper.show(mContext, mContext.getString(R.string.file_limit), Toast.LENGTH_SHORT);
									return;
								}

								sendFile(MsgObj.TYPE_VIDEO, s1, 0, 0);
							});
							chooseVideoFirstStory.show();
						}
						break;
					case Manifest.permission.CAMERA:
						if (clickAlbumButton == CLICK_CAMERA) {
							mPictureHelper.showTakePictureIntent(true);
						} else if (clickAlbumButton == CLICK_VIDEO) {
							Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
							takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 180);
							takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
							((Activity) mContext).startActivityForResult(takeVideoIntent, REQUEST_CODE_TAKE_VIDEO);
						}
						break;
					default:
						break;
				}
			}
	}

	/**
	 * Opens a chooser for local PDF documents; the choice returns to the activity under
	 * TAKE_FILE_REQUEST.
	 */
	private void openPDFFileFolder() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("application/pdf");
		intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

		Intent chooserIntent = Intent.createChooser(intent, null);

		((Activity) mContext).startActivityForResult(chooserIntent, TAKE_FILE_REQUEST);

	}

	/**
	 * Sends each staged item as its own message in a fixed order: voice clip, sticker, document,
	 * then text. A selected sticker with typed text therefore produces two messages, after which
	 * every slot is cleared and the record button returns.
	 */
	private void sendMsg() {
		if (mAudioFileObj != null) {
			sendFile(MsgObj.TYPE_SOUND, soundPath, mAudioDuration, 0);
		}

		if (mSelectSticker != null) {
			sendSticker(mSelectSticker.getId());
		}
		
		if (!TextUtils.isEmpty(mFilePath)) {
			sendFile(MsgObj.TYPE_COMMON_DOC, mFilePath, 0, TYPE_FILE);
		}
		
		if (!TextUtils.isEmpty(mInputEdit.getText().toString())) {
			sendTextMessage();
		}
		
		ViewHelper.gone(mReplyAttachGroup);
		
		ViewHelper.gone(mRecoderView);
		ViewHelper.visible(mRecorderBtn);
		mSendImgBtn.setEnabled(true);
		ViewHelper.gone(mSendImgBtn);
		
		mAudioFileObj = null;
		mSelectSticker = null;
		mFilePath = "";
	}

	/**
	 * Returns null when the room has no record or the DAO call fails, and initData then creates a
	 * fresh record.
	 */
	private TalkInfo getTalkInfo() {
		TalkInfo info = null;
		try {
			TalkInfoDao talkInfoDao = MitakeChatActivity.getTalkInfoDao();
			info = talkInfoDao.getInfoByChatId(chatId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Hides every preview and then shows at most one, checked in the order voice clip, sticker,
	 * document. A voice clip also clears the typed text.
	 */
	private void refreshAttachGroup() {
		ViewHelper.gone(mReplyAttachGroup);
		ViewHelper.gone(mAttachAudioGroup);
		ViewHelper.gone(mStickerAvatarView);
		ViewHelper.gone(mAttachFileGroup);

		if (mAudioFileObj != null) {
			mSendBtn.setEnabled(true);
			mSendImgBtn.setEnabled(true);

			mInputEdit.setText("");
			int minute = mAudioDuration / 60;
			int second = mAudioDuration % 60;

			String audioTime = DateTimeUtil.getMinSecByTimestamp2(mAudioDuration);
			mAudioTime.setText(audioTime);
			// Tapping the clip toggles playback of the recorded file.
			mAttachAudioGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(isPlaying) {
						stopAudio();
					} else {
						playAudio(soundPath);
					}
				}
			});
			
		} else if (mSelectSticker != null) {
			mSendBtn.setEnabled(true);
			mSendImgBtn.setEnabled(true);
			ViewHelper.visible(mSendImgBtn);
			ViewHelper.gone(mRecorderBtn);
			ViewHelper.visible(mStickerAvatarView);
			ViewHelper.visible(mReplyAttachGroup);
			mStickerAvatarView.setSticker(mSelectSticker.getId());
		} else if (!TextUtils.isEmpty(mFilePath)) {
			mSendBtn.setEnabled(true);
			mSendImgBtn.setEnabled(true);
			ViewHelper.visible(mSendImgBtn);
			ViewHelper.gone(mRecorderBtn);
			ViewHelper.visible(mAttachFileGroup);
			ViewHelper.visible(mReplyAttachGroup);
		}
	}


	/**
	 * Restores the duration label, stops the once-a-second label updates and resets the player, so
	 * it is back in the idle state where setDataSource can be called again.
	 */
	public void stopAudio() {
		ViewHelper.gone(mAudioPlayBtn);
		ViewHelper.gone(mAudioStopBtn);
		int minute = mAudioDuration / 60;
		int second = mAudioDuration % 60;

		String audioTime = DateTimeUtil.getMinSecByTimestamp2(mAudioDuration);
		mAudioTime.setText(audioTime);

		mHandler.removeCallbacks(mUpdateAudioUI);
		mPlayer.reset();
		ViewHelper.gone(mAudioPlayBtn);
		ViewHelper.gone(mAudioStopBtn);
		isPlaying = false;
	}

	/**
	 * Playback sets isPlaying before anything else; the player is reset before each setDataSource,
	 * since MediaPlayer accepts a data source only while idle, and the label ticker is posted once
	 * playback starts. Any exception clears isPlaying, and completion calls stopAudio.
	 */
	private void playAudio(String filePath) {
		isPlaying = true;
		try {
			ViewHelper.gone(mAudioPlayBtn);
			ViewHelper.gone(mAudioStopBtn);
			mPlayer.setDataSource(filePath);
			mPlayer.prepare();

			int totalAudioSec = mPlayer.getDuration() / 1000;
			int minute = totalAudioSec / 60;
			int second = totalAudioSec % 60;

			String audioTime = String.format("%01d:%02d", minute, second);

			mPlayer.reset();

			mHandler.removeCallbacks(mUpdateAudioUI);
			mPlayer.reset();
			mPlayer.setDataSource(filePath);
			mPlayer.prepare();
			mPlayer.start();
			mHandler.post(mUpdateAudioUI);

		} catch (Exception e) {
			Logger.e(e);
			isPlaying = false;
		}

		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				stopAudio();
			}
		});
	}

	private boolean isPlaying = false;
	private MediaPlayer mPlayer = new MediaPlayer();
	private Handler mHandler = new Handler();
	/**
	 * Reposts itself every second before reading the position, so a failed read does not stop the
	 * updates; stopAudio removes it. A position of 75000 ms gives 75 seconds and the label "1:15".
	 */
	private final Runnable mUpdateAudioUI = new Runnable() {
		@Override
		public void run() {
			mHandler.postDelayed(this, 1000);
			try {
				int playingSec = mPlayer.getCurrentPosition() / 1000;
				int playingMinute = playingSec / 60;
				int playingSecond = playingSec % 60;

				String timeText = String.format("%01d:%02d", playingMinute, playingSecond);

				mAudioTime.setText(timeText);
			} catch (Exception e) {
			}

		}
	};

	/**
	 * Applies only to one-to-one rooms: the other user is looked up by the chat title. A friend or
	 * favourite enables every control and stores the user's id in mTu; anyone else disables them,
	 * shows a mask, and toasts the blocked or the deleted text, again on each tap of the mask.
	 */
	public void initOneOnOne() {
		View mark = view.findViewById(R.id.talk_mark);
		if (chatroomTypeIsOneByOne) {
			User u = Me.getFriendByChatName(getTitleText);
			if (u != null && (u.isFriend() || u.isFavorite())) {
				mTu = u.getUserId();
				ViewHelper.gone(mark);
				isQuit = false;
				mSticker.setEnabled(true);
				mMediaMenu.setEnabled(true);
				mInputEdit.setEnabled(true);
				mRecorderBtn.setEnabled(true);
				mSendBtn.setEnabled(true);
				mSendImgBtn.setEnabled(true);

			} else {
				isQuit = true;
				mSticker.setEnabled(false);
				mMediaMenu.setEnabled(false);
				mInputEdit.setEnabled(false);
				mRecorderBtn.setEnabled(false);
				mSendBtn.setEnabled(false);
				mSendImgBtn.setEnabled(false);
				if (u != null && u.isBlock()){
					ToastHelper.show(mContext, mContext.getString(R.string.s_已封鎖), Toast.LENGTH_SHORT);
				} else {
					ToastHelper.show(mContext, mContext.getString(R.string.s_已刪除), Toast.LENGTH_SHORT);
				}
				ViewHelper.visible(mark);
				mark.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (u != null && u.isBlock()){
							ToastHelper.show(mContext, mContext.getString(R.string.s_已封鎖), Toast.LENGTH_SHORT);
						} else {
							ToastHelper.show(mContext, mContext.getString(R.string.s_已刪除), Toast.LENGTH_SHORT);
						}
					}
				});
			}
		}
	}

	/**
	 * The header row takes adapter position 0, which is why row lookups elsewhere subtract or add
	 * one when converting between adapter positions and mList indexes.
	 */
	private void initHeader() {
		mLoadingHeaderView = LayoutInflater.from(mContext).inflate(R.layout.view_talk_header, null);
		mListView.addHeaderView(mLoadingHeaderView);
		mHistoryProgressBar= (ProgressBar) mLoadingHeaderView.findViewById(R.id.progressBar);
		ViewHelper.gone(mHistoryProgressBar);
	}

	/**
	 * Handles polls for this room only. Type 10 updates the host's avatar and title, 11 fetches
	 * newer messages once polling is enabled, 14 marks a deleted event and flags replies to it, 15
	 * reloads pinned messages, and 13 reloads read counts and recomputes them.
	 */
	public void getTalkPolling(HashMap<Integer, Polling> pollingMap) {
		for (Integer priority : pollingMap.keySet()) {
			Polling polling = pollingMap.get(priority);
			Polling.PM pm = polling.getPm();
			if (pm.getChatId().equals(chatId)) {
				if (polling.getType() == 10) {
					Polling.PM.F f = pm.getF();
					if (f != null) {
						if (!TextUtils.isEmpty(f.getCao())) {
							((MainTalkActivity) mContext).setAvatar(f.getCao());
						}
						if (!TextUtils.isEmpty(f.getCn())) {
							((MainTalkActivity) mContext).setTitle(f.getCn());
						}
					}
				} else if (polling.getType() == 11) {
					if (mIsEnablePolling) {
						getMessages(chatId, mPreTimestamp, MOVE_TO_POSITION,true,true,true);
					}
				} else if (polling.getType() == 14) {
					if (pm != null) {
						ArrayList<TalkEvents> tempList = new ArrayList<TalkEvents>();
						for (TalkEvents info : mList) {
							if (!TextUtils.isEmpty(info.getId())) {
								// An event whose id equals the polled id is marked deleted; an
								// event whose id appears within the polled id has its reply
								// entries flagged with setDf, and both its stored JSON and its
								// message list are rewritten.
								if (info.getId().equals(pm.getEventId())) {
									info.setDelete(true);
								} else if (pm.getEventId().contains(info.getId())){
									Vector<MsgObj> list = info.getMessageList();
									Vector<MsgObj> array = new Vector<MsgObj>();
									for (MsgObj msg:list) {
										if (msg.getType() == MsgObj.TYPE_REPLY) {
											ReplyMsgObj replyMsgObj = (ReplyMsgObj)msg;
											replyMsgObj.setDf(true);
											array.add(replyMsgObj);
										} else {
											array.add(msg);
										}
									}
									info.setMlJson(CommonApp.gson.toJson(array));
									info.setMessageList(array);
								}
							}
							tempList.add(info);
						}
						mList.clear();
						mList.addAll(tempList);
					}
					((Activity) mContext).runOnUiThread(() -> {
						mNewMessageView.setVisibility(View.GONE);
						mNewMessageContentTextView.setText("");

						// Re-sorted by ct on the UI thread before redrawing, so the list keeps
						// ascending time order.
						Collections.sort(mList, new Comparator<TalkEvents>() {
							@Override
							public int compare(TalkEvents o1, TalkEvents o2) {
								return o1.getCt() < o2.getCt() ? -1 : o1.getCt() == o2.getCt() ? 0 : 1;
							}
						});

						mAdapter.notifyDataSetChanged();
					});
				} else if (polling.getType() == 15){		//置頂訊息
					getTopMsg();
				} else if (polling.getType() == 13) {
					chatReadCountList = PollingSharedPref.getChatroomReadMemberCntsByChatId(chatId);
					if (chatReadCountList != null && chatReadCountList.size() > 0) {
						setReadCount();
					}
				}
			}
		}
	}

	/**
	 * Notifies the finish listener first if it is armed, then closes the top layer: the alert
	 * mask, an open panel, or forward selection, each consuming the press. Only when none is open
	 * is the draft saved and the host closed.
	 */
	public void onBackPressed() {
		if (isFinishListener) {
			if (talkFinishListener != null) {
				talkFinishListener.onFinish();
				isFinishListener = false;
			}
		}

		if (ViewHelper.isVisible(mAlertDialogMask)) {
			selectorMediaGroup(mRecoderView, false, false);
			setListViewToBottom(false, false);
			closeSlidedown();
			return;
		} else if (isCompositeViewShow()) {
			selectorMediaGroup(mRecoderView, false, false);
			return;
		} else if (isForword) {
			isForword = false;
			mAdapter.forwordFinish(true);
			ViewHelper.gone(mForwordLayout);
			return;
		}
		closeChatroom();
		((MainTalkActivity) mContext).colse();

	}

	public void closeForwordView() {
		mAdapter.forwordFinish(true);
		ViewHelper.gone(mForwordLayout);
	}

	/**
	 * Stamps the room id on the record before the insert, so the DAO always stores it under this
	 * room.
	 */
	private void saveTalkInfo() {
		talkInfo.setChatId(chatId);

		try {
			TalkInfoDao talkInfoDao = MitakeChatActivity.getTalkInfoDao();
			talkInfoDao.insertInfo(talkInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The keyboard is hidden at once, while the draft is saved on a background thread so leaving
	 * is not delayed.
	 */
	private void closeChatroom() {
		closeKeyboard();

		new Thread(new Runnable() {
			@Override
			public void run() {
				saveMessageReply();
			}
		}).start();
	}

	private boolean isCompositeViewShow() {
		if (ViewHelper.isVisible(mEmoticonGroupView)) {
			return true;
		}

		if (ViewHelper.isVisible(mMediaMenuGroupView)) {
			return true;
		}

		if (ViewHelper.isVisible(mRecoderView)) {
			return true;
		}

		return false;
	}

	/**
	 * Shows the sender's name and a short text for a newly arrived message. Messages from the
	 * current user are not announced, types without a label hide the banner, and any exception,
	 * such as missing meta data, hides it too.
	 */
	private void showNewMessageView(boolean isShow, TalkEvents talkEvents) {
		if (!isShow) {
			ViewHelper.gone(mNewMessageView);
			return;
		}

		try {
			int mlType = talkEvents.getMlType();
			String uid = talkEvents.getMeta().getGroupUserId();
			if (uid.equals(mMeId)) {
				return;
			}

			String userName = MyFriend.getUserNameByUserId(uid);

			String msg;

			if (mlType == MsgObj.TYPE_MESSAGE) {
				msg = talkEvents.getMlContent();
			} else if (mlType == MsgObj.TYPE_STICKER) {
				msg = mContext.getString(R.string.chat_list_adater_send_message_sticker);
			} else if (mlType == MsgObj.TYPE_PHOTO) {
				msg = mContext.getString(R.string.chat_list_adater_send_message_photo);
			} else if (mlType == MsgObj.TYPE_VIDEO) {
				msg = mContext.getString(R.string.chat_list_adater_send_message_video);
			} else if (mlType == MsgObj.TYPE_SOUND) {
				msg = mContext.getString(R.string.chat_list_adater_send_message_sound);
			} else if (mlType == MsgObj.TYPE_LOCATION) {
				msg = mContext.getString(R.string.chat_list_adater_send_message_location);
			} else if (mlType == MsgObj.TYPE_COMMON_DOC) {
				msg = mContext.getString(R.string.chat_list_adater_send_message_file);
			} else {	//其他推播的類型一律不顯示
				ViewHelper.gone(mNewMessageView);
				return;
			}

			mNewMessageContentTextView.setText(userName + " : " + msg);

			HashMap<String, String> tagHashMap = new HashMap<String, String>();

			for (MsgObj replyObj : talkEvents.getMessageList()) {
				if (replyObj.getType() == MsgObj.TYPE_TAG_MEMBER){
					TagUserMsgObj tagMsgObj = (TagUserMsgObj) replyObj;
					tagHashMap.put(tagMsgObj.getUserId(), tagMsgObj.getUserName());
				}
			}

			mLinkfyUtils.setTagUserList(tagHashMap);
			mLinkfyUtils.autoChatTopLink(mContext,groupId,mNewMessageContentTextView);


			ViewHelper.visible(mNewMessageView);
		} catch (Exception e) {
			ViewHelper.gone(mNewMessageView);
		}
	}

	/**
	 * Lowest and highest ct seen across all fetches; mMaxTimestamp is where the next forward page
	 * starts.
	 */
	private long mMinTimestamp = 0;
	private long mMaxTimestamp = 0;
	private boolean isLoddingHistoryData = false;

	boolean mIsQueryForwardFail;
	/**
	 * Held while a forward fetch chain runs, so only one chain of pages is active at a time.
	 */
	private boolean mIsGettingNewMessage = false;
	boolean mIsSendingMessage;
	/**
	 * Newest ct known for this room, the start point for polling and broadcast fetches; the
	 * initial -1 makes a fetch return before any request.
	 */
	public long mPreTimestamp = -1;
	private boolean mIsEnablePolling = false;
	private boolean mIsPollingNewMsg = false;
	boolean mIsBottom;
	boolean mIsPreBottom;

	/**
	 * Synchronized so the check and set of mIsGettingNewMessage happen together. A forward request
	 * is dropped while another forward chain is running, whereas backward history requests are not
	 * limited; the request itself is built on a new thread.
	 */
	public synchronized void getMessages(String chatid, long postTimestamp, int moveToPosition,
			boolean isQueryForward,boolean isGetNextMessage,boolean isShowNewMessageView) {
		Logger.e("timestamp = " + postTimestamp +", " + isQueryForward);
		if (isQueryForward) {
			if (mIsGettingNewMessage) {
				isLoddingHistoryData = false;
				return;
			}
			mIsGettingNewMessage = true;
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				GetGroupsChatsMessagesConnection getMessagesConnection = new GetGroupsChatsMessagesConnection(
					 chatid,  postTimestamp,  moveToPosition,
					 isQueryForward,isGetNextMessage,isShowNewMessageView,mIsEnablePolling);
				getMessagesConnection.run();
			}
		}).start();
	}

	/**
	 * One server page request: backgroundDone turns the returned entries into events, stores them
	 * and queues a refresh, and receiveResponse updates the loading state and may chain the next
	 * page. The polling flag is captured when the object is built.
	 */
	public class GetGroupsChatsMessagesConnection {
		private int messageLen;
		private TalkEvents newTalkEvent;
		private boolean isHaveFriendMsg = false;
		private boolean isSlient = false;

		private String chatid;
		private long postTimestamp;
		private int moveToPosition;
		private boolean isQueryForward;
		private boolean isGetNextMessage;
		private boolean isShowNewMessageView;
		private boolean isEnablePolling;

		public GetGroupsChatsMessagesConnection(String chatid, long postTimestamp, int moveToPosition,
				boolean isQueryForward,boolean isGetNextMessage, boolean isShowNewMessageView, boolean isEnablePolling) {
			this.chatid = chatid;
			this.postTimestamp = postTimestamp;
			this.moveToPosition = moveToPosition;
			this.isQueryForward = isQueryForward;
			this.isGetNextMessage = isGetNextMessage;
			this.isShowNewMessageView = isShowNewMessageView;
			this.isEnablePolling = isEnablePolling;

			// A negative postTimestamp, such as the initial mPreTimestamp of -1, or an exited view
			// returns early, and run() then sends nothing.
			if (postTimestamp < 0) {
				isLoddingHistoryData = false;
				return;
			}

			if (isExit) {
				return;
			}

			((Activity) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		/**
		 * Releases the forward flag when it returns early, so later forward fetches are not
		 * blocked.
		 */
		public void run() {
			if (postTimestamp < 0 || isExit) {
				if (isQueryForward) {
					mIsGettingNewMessage = false;
				}
				return;
			}
			String time = (postTimestamp == 0) ? "0" : String.valueOf(postTimestamp);

			// The third argument is "true" for newer messages after the timestamp and "false" for
			// older ones before it.
			RetrofitManager.getAPIService().getChatMessage(chatid, time, String.valueOf(isQueryForward)).enqueue(new Connection<GetChatsMessagesResponse>() {
				@Override
				public void backgroundDone(GetChatsMessagesResponse response) {
					ArrayList<GetChatsMessagesResponse.Info> list = response.getMsgList();
					if (list == null){
						list = new ArrayList<GetChatsMessagesResponse.Info>();
					}
					if (response.isSuccess()) {
						messageLen = list.size();
						// A backward page shorter than 20 means the server has no more history;
						// for a page of 12 the flag is saved as false and scrolling up stops
						// asking the server.
						if ((!GetGroupsChatsMessagesConnection.this.isQueryForward) && (messageLen < 20)) {
							talkInfo.setHasHistory(false);
							saveTalkInfo();
						}
						// An empty page leaves the list alone and cancels the unread divider; a
						// forward fetch still marks the room read.
						if (messageLen == 0) {
							isShowUnreadLine = false;
							isOpenChat = false;
							if (isQueryForward) {
								clearUnRead();
							}
							return;
						}
						isShowUnreadLine = true;
						if (isQueryForward) {
							clearUnRead();
						}
						try {
							long tempPostTimestamp = postTimestamp;

							ArrayList<TalkEvents> tempList = new ArrayList<TalkEvents>();
							for (GetChatsMessagesResponse.Info info : list) {
								TalkEvents talkEvents = new TalkEvents();
								talkEvents.setChatId(chatid);
								talkEvents.setId(info.getEi());
								talkEvents.setSn(info.getSn());
								talkEvents.setDelete(info.isDf());
								talkEvents.setBlock(info.isBf());
								
								String mListJson = CommonApp.gson.toJson(info.getMessageList());
								talkEvents.setMlJson(mListJson);
								
								if (info.getMeta() != null) {
									talkEvents.setMeta(info.getMeta());
									if (!talkEvents.isMe()){
										isHaveFriendMsg = true;
									}
									long ct = talkEvents.getMeta().getCreateTime();
									// An event without a create time gets a ct one step from the
									// previous one: from 1000, going forward gives 999, then 998,
									// and going backward gives 1001, then 1002.
									if (ct == 0) {
										if (isQueryForward) {
											ct = tempPostTimestamp - 1;
										} else {
											ct = tempPostTimestamp + 1;
										}
									}
									talkEvents.setCt(ct);

									tempPostTimestamp = ct;
									if ((mMinTimestamp == 0) || (mMinTimestamp > ct)) {
										mMinTimestamp = ct;
									}
									// Only an event newer than every one seen before becomes the
									// banner candidate, and only when the banner is requested.
									if (ct > mMaxTimestamp) {
										mMaxTimestamp = ct;
										if (isShowNewMessageView) {
											newTalkEvent = talkEvents;
										}
									}
								}
								tempList.add(talkEvents);
							}
							// Advancing mPreTimestamp makes the next poll start after the newest
							// message now known.
							if (mMaxTimestamp > mPreTimestamp) {
								mPreTimestamp = mMaxTimestamp;
							}
							// Stored before the refresh, so later DAO reads already include these
							// events.
							MitakeChatActivity.getTalkEventDao(mContext).insertTalkEventList(tempList);
							// A jump that was loading is marked ready, so refreshEvent selects the
							// target.
							if (mReplyAndSearchStatus == 1){
								mReplyAndSearchStatus = 2;
							}

							if (isShowNewMessageView && newTalkEvent != null) {
								runRefreshEventQueue(tempList, moveToPosition,isShowNewMessageView,newTalkEvent);
							} else {
								runRefreshEventQueue(tempList, moveToPosition);
							}

							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (isQueryForward) {
						mIsQueryForwardFail = !response.isSuccess();
					}
					// An empty successful page still recomputes read counts for the messages
					// already shown.
					if (response.isSuccess()) {
						if (list == null || list.size() == 0) {
							setReadCount();
						}
					}
				}
				@Override
				public void receiveResponse(GetChatsMessagesResponse response) {
					if (((Activity) mContext).isFinishing()) {
						return;
					}
					if (mDialog.isShowing()) {
						mDialog.cancel();
					}
					ViewHelper.gone(mHistoryProgressBar);
					isLoddingHistoryData = false;

					// stays true while the next page is being fetched
					boolean isGettingDone = true;
					if (response.isSuccess()) {
						// A full page of 20 chains the next forward page from mMaxTimestamp and
						// keeps the forward flag held; with 45 new messages the pages are 20, 20
						// and 5, and the third page releases the flag.
						if (isGetNextMessage) {
							if (messageLen >= 20) {
								GetGroupsChatsMessagesConnection connection = new GetGroupsChatsMessagesConnection(
										chatid, mMaxTimestamp, MOVE_TO_NONE, true, true,
										isShowNewMessageView, isEnablePolling);
								connection.run();
								isGettingDone = false;
							}
						} else {
							if (!isJoin) {
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										getMessages(chatId, mMaxTimestamp, MOVE_TO_POSITION,true,false,false);
									}
								}, 3000);
							} 
						}
					} else {
						// A failed response releases the forward flag and cancels a pending jump.
						mIsGettingNewMessage = false;
						if (mReplyAndSearchStatus == 1) {
							mReplyAndSearchStatus = 0;
						}
					}
					if (isQueryForward && isGettingDone) {
						mIsGettingNewMessage = false;
					}
				}
			});
		}
	}

	/**
	 * Posts the event's message list to the room. On success the local UUID id is replaced with
	 * the server's event id, ct and sn, the status goes from 8 to 16, the DAO row found by the old
	 * UUID is updated and the event is refreshed in the list; the UUID leaves transmitFailSet
	 * whatever the result.
	 */
	private void postGroupsChatsMessagesConnection(final String uuid, final TalkEvents talkEvent) {
		mIsSendingMessage = true;
		if (StringUtils.isEmpty(chatId)) {
			return;
		}

		PostChatMessageRequest request = new PostChatMessageRequest();
		request.setMsg(talkEvent.getMessageList());

		RetrofitManager.getAPIService().postChatMessage(chatId, request).enqueue(new Connection<PostChatMessageResponse>() {
			@Override
			public void backgroundDone(PostChatMessageResponse response) {
				if (response.isSuccess()){
					// The event is the same object already in mList, so mutating it and refreshing
					// with it makes the id check in refreshEvent find it instead of adding a
					// second row.
					String myEventId = talkEvent.getId();
					talkEvent.setId(response.getEventId());
					talkEvent.setCt(response.getCreatTime());
					talkEvent.setSn(response.getSn());
					talkEvent.setTransmitStatus((byte) 16);
					talkEvent.setBlock(response.isBf());
					updateSendMessageStatusToDB(myEventId,talkEvent);
					ArrayList<TalkEvents> list = new ArrayList<TalkEvents>();
					list.add(talkEvent);
					runRefreshEventQueue(list, MOVE_TO_BOTTOM);
				}
				transmitFailSet.remove(uuid);
			}
			@Override
			public void receiveResponse(PostChatMessageResponse response) {
				if (((Activity) mContext).isFinishing()) {
					return;
				}

				if ((!response.isSuccess()) && (!response.isSuccess())) {
					mAdapter.notifyDataSetChanged();
				}

				// getDBDataByTimestamp checks this flag before asking the server for older
				// history.
				mIsSendingMessage = false;
			}
		});

	}

	/**
	 * Creates the local copy of an outgoing message with the UUID as its id, the current time as
	 * ct, status 8 and the current user as sender, then stores it and shows it at the bottom on a
	 * background thread. It returns at once, so the caller can start the post or upload with the
	 * same object.
	 */
	TalkEvents saveSendMessageAndUpdateListview(final String uuid, Vector<MsgObj> array, String path) {
		long currentTimeMillis = System.currentTimeMillis();
		final TalkEvents talkEvent = new TalkEvents();
		ChatListEvent.Meta meta2 = new ChatListEvent.Meta();
		meta2.setGroupUserId(Me.getUserId());
		meta2.setCreateTime(currentTimeMillis);

		talkEvent.setMeta(meta2);
		talkEvent.setId(uuid);
		talkEvent.setCt(currentTimeMillis);
		talkEvent.setTransmitStatus((byte) 8);
		talkEvent.setChatId(chatId);
		talkEvent.setMessageList(array);
		talkEvent.setLocalFilePath(path);

		new Thread(new Runnable() {

			@Override
			public void run() {
				saveSendMessageToDB(talkEvent);
				ArrayList<TalkEvents> list = new ArrayList<TalkEvents>();
				list.add(talkEvent);
				runRefreshEventQueue(list, MOVE_TO_BOTTOM);
			}
		}).start();


		return talkEvent;
	}

	/**
	 * Builds a text message from the tag text, one tag entry per mentioned user and an optional
	 * reply, shows it locally, posts it and clears the input and reply bar.
	 */
	private void sendTextMessage() {
		String uuid = UUID.randomUUID().toString();
		transmitFailSet.add(uuid);

		String mInputContent = mInputEdit.getTagText();
		// save text
		TextMsgObj textMsgObj = new TextMsgObj();
		textMsgObj.setContent(mInputContent);

		Vector<MsgObj> array = new Vector<MsgObj>();

		array.add(textMsgObj);

		HashMap<String, String> tagsHashMap = mInputEdit.getTagsMap();

		if (tagsHashMap != null) {
			for (String userId : tagsHashMap.keySet()) {
				TagUserMsgObj tagMsgObj = new TagUserMsgObj();
				tagMsgObj.setUserId(userId);
				tagMsgObj.setUserName(tagsHashMap.get(userId));
				array.add(tagMsgObj);
			}
		}
		
		// The reply is consumed by this send; a reply chosen this visit wins over one restored
		// from the draft.
		if (mReplyingEvent != null) {
			ReplyMsgObj replyMsgObj = new ReplyMsgObj();
			ReplyMsgObj.Data mData = new ReplyMsgObj.Data();
			for (MsgObj replyObj : mReplyingEvent.getMessageList()) {
				if (replyObj.getType() == MsgObj.TYPE_MESSAGE) {
					TextMsgObj textObj = (TextMsgObj) replyObj;
					mData.setContent(textObj.getContent());
					mData.setTp(textObj.getType());
				} else if (replyObj.getType() == MsgObj.TYPE_PHOTO) {
					PhotoMsgObj textObj = (PhotoMsgObj) replyObj;
					mData.setContent(textObj.getContent());
					mData.setTp(textObj.getType());
				} else if (replyObj.getType() == MsgObj.TYPE_VIDEO) {
					VideoMsgObj textObj = (VideoMsgObj) replyObj;
					mData.setContent(textObj.getContent());
					mData.setTp(textObj.getType());
				} else if (replyObj.getType() == MsgObj.TYPE_SOUND) {
					SoundMsgObj textObj = (SoundMsgObj) replyObj;
					mData.setContent(textObj.getContent());
					mData.setTp(textObj.getType());
				} else if (replyObj.getType() == MsgObj.TYPE_STICKER) {
					StickerMsgObj stickerMsgObj = (StickerMsgObj) replyObj;
					mData.setContent(stickerMsgObj.getContent());
					mData.setTp(stickerMsgObj.getType());
				}

			}
			mData.setGu(mReplyingEvent.getMeta().getGroupUserId());
			mData.setNk(mReplyingEvent.getName());
			replyMsgObj.setCi(mReplyingEvent.getChatId());
			replyMsgObj.setEi(mReplyingEvent.getId());
			replyMsgObj.setSno(mReplyingEvent.getSn());
			replyMsgObj.setCt(mReplyingEvent.getCt());
			replyMsgObj.setData(mData);
			array.add(replyMsgObj);
			mReplyingEvent = null;
		} else {
			if (mReplyingEventObj != null) {
				array.add(mReplyingEventObj);
				mReplyingEventObj = null;
			}
		}

		TalkEvents talkEvent = saveSendMessageAndUpdateListview(uuid, array, "");
		postGroupsChatsMessagesConnection(uuid, talkEvent);
		mInputEdit.setText("");
		mReplyLayout.setVisibility(View.GONE);
	}

	private void sendSticker(final String sticker_id) {

		String uuid = UUID.randomUUID().toString();
		transmitFailSet.add(uuid);

		StickerMsgObj orderMsgObj = new StickerMsgObj();
		orderMsgObj.setContent(sticker_id);

		Vector<MsgObj> array = new Vector<MsgObj>();
		array.add(orderMsgObj);

		TalkEvents talkEvent = saveSendMessageAndUpdateListview(uuid, array, "");

		postGroupsChatsMessagesConnection(uuid, talkEvent);

	}

	/**
	 * Sends a location with the given address, an empty description and the device country code as
	 * the language id.
	 */
	public void sendLocation(double lat, double lng, String locale) {
		String uuid = UUID.randomUUID().toString();
		transmitFailSet.add(uuid);

		LocationMsgObj orderMsgObj = new LocationMsgObj();

		orderMsgObj.setAddress(locale);
		orderMsgObj.setDescription("");
		orderMsgObj.setLanguageID(NativeJNI.getCountryCode());
		orderMsgObj.setLat(lat);
		orderMsgObj.setLng(lng);

		Vector<MsgObj> vector = new Vector<MsgObj>();
		vector.add(orderMsgObj);
		TalkEvents talkEvent = saveSendMessageAndUpdateListview(uuid, vector, "");

		postGroupsChatsMessagesConnection(uuid, talkEvent);
	}

	/**
	 * Stages a document for sending; the file type argument is not read, and the audio and sticker
	 * slots are cleared so the document preview is the one shown.
	 */
	public void setFileRepley(int fileType, String path) {
		mAudioFileObj = null;
		mSelectSticker = null;
		mFilePath = path;
		refreshAttachGroup();
	}
	
	/**
	 * Runs on the talk photo pool. A placeholder message with empty content, or the file name for
	 * documents, is shown first, then the file is uploaded on the UI thread and the message is
	 * posted with the server's file id once the upload ends. Photos take their orientation, videos
	 * take "v" or "h" from a frame, and voice clips take their duration.
	 */
	void sendFile(final int fileType, final String path, final int time, final int type) {
		Thread sendTask = new Thread(new Runnable() {

			@Override
			public void run() {
				final String uuid = UUID.randomUUID().toString();
				transmitFailSet.add(uuid);
				TalkImageMsgObj imgObj = new TalkImageMsgObj();
				imgObj.setType(fileType);
				imgObj.setContent("");
				if (type == TYPE_FILE) {
					// The file name is the last path segment: "/sdcard/Download/a.pdf" gives
					// "a.pdf" and the content "/,,,/a.pdf".
					String[] split = path.split("/");
					String fileName = split[split.length - 1];
					imgObj.setContent("/,,,/" + fileName);
				}

				if (fileType == 1) {
					String orientation = ImageHelper.getPhotoOrientationVertical(mContext, path);
					imgObj.setDirection(orientation);
				} else if (fileType == 4) {
					Bitmap bitmap = VideoPlayerHelper.getImage(path);
					if (bitmap != null) {
						// A 720 by 1280 frame is taller than wide and gives "v"; a frame that
						// cannot be read defaults to "h".
						if (bitmap.getWidth() < bitmap.getHeight()) {
							imgObj.setDirection("v");
						} else {
							imgObj.setDirection("h");
						}
					} else {
						imgObj.setDirection("h");
					}
				} else if (fileType == 5) {
					imgObj.setTime(time);
				}

				Vector<MsgObj> vector = new Vector<MsgObj>();
				vector.add(imgObj);
				final TalkEvents talkEvent = saveSendMessageAndUpdateListview(uuid, vector, path);

				if (uplaodFileList.containsKey(uuid)) {
					return;
				}

				// Progress starts at 0, and the entry's presence keeps onProgress from cancelling
				// the upload.
				uplaodFileList.put(uuid, 0);
				((Activity) mContext).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						fileUpload(uuid, talkEvent, fileType);
					}
				});
			}
		});

		ThreadPoolManager.getInstance().addTalkPhotoTask(sendTask);

	}

	/**
	 * Removing the key makes the next progress callback cancel the upload.
	 */
	public void removeUploadFileList(String uuid) {

		if (uplaodFileList.size() == 0) {
			return;
		}

		uplaodFileList.remove(uuid);
	}

	/**
	 * Null or empty ids are never uploads.
	 */
	public boolean isContainUploadFileUUID(String uuid) {
		if (uuid == null || uuid.equals("")) {
			return false;
		}

		if (uplaodFileList.containsKey(uuid)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the last stored whole percentage, or 0 when the UUID has no upload.
	 */
	public int getUploadFileProgressByUUID(String uuid) {
		if (uplaodFileList.containsKey(uuid)) {
			int progress = uplaodFileList.get(uuid);
			return progress;
		}
		return 0;
	}

	/**
	 * Uploads the event's local file with a MIME type chosen by the message type: 1 as image/jpeg,
	 * 5 as audio/m4a with its duration, 4 as video/mp4, and 26 from the file name, falling back to
	 * application/octet-stream. When the upload ends, the message is rebuilt with the returned
	 * file id and posted.
	 */
	private void fileUpload(final String uuid, final TalkEvents talkEvent, final int type) {

		final FileUploader fileUploader = new FileUploader();
		FileUploader.FileObj fileObj = new FileUploader.FileObj();

		fileObj.setFilePath(talkEvent.getLocalFilePath());
		if (type == 1) {
			fileObj.setFileType("image/jpeg");
		} else if (type == 5) {
			fileObj.setTime(((SoundMsgObj) (talkEvent.getMessageList().get(0))).getTime());
			fileObj.setFileType("audio/m4a");
		} else if(type == 4){
			fileObj.setFileType("video/mp4");
		} else if (type == 26) {
			String fileName = FileFilter.getFileMimeType(talkEvent.getLocalFilePath());
			fileObj.setFileType(fileName);
			if (StringUtils.isEmpty(fileName)){
				fileObj.setFileType("application/octet-stream");
			}
		}

		ArrayList<FileUploader.FileObj> fileList = new ArrayList<FileUploader.FileObj>();
		fileList.add(fileObj);
		fileUploader.startUploadByThreadPool(mContext, fileList, chatId, 3,isOrig);

		fileUploader.setOnProgressListener(new FileUploader.OnProgressListener() {

			@Override
			public void onProgressFail() {

			}

			@Override
			public void onProgressCanceled() {

			}

			@Override
			public void onProgress(double percentage) {
				// A UUID that was removed from the progress map cancels its upload.
				if (!isContainUploadFileUUID(uuid)) {
					fileUploader.cancelUpload();
					return;
				}

				// The percentage is truncated, so 57.8 is stored as 57.
				int page = (int) percentage;
				uplaodFileList.put(uuid, page);

				for (int i = 0; i < listViewVisibleItemCount; i++) {
					try {
						View childAt = mListViewPre.getChildAt(i);
						View fileView = childAt.findViewById(R.id.talk_row_me_download_view);

						if (ViewHelper.isVisible(fileView)) {
							SeekBar seekBar = (SeekBar) childAt.findViewById(R.id.talk_row_me_download_seekbar);
							TextView talk_row_me_download_tv = (TextView) childAt.findViewById(R.id.talk_row_me_download_tv);
							// Visible child i maps to mList index firstListItem + i - 1 because of
							// the header row; with firstListItem 5, child 0 is index 4.
							int index = firstListItem + i - 1;
							TalkEvents info = mList.get(index);
							String eUuid = info.getId();
							if (eUuid.equals(uuid)) {
								int _percentage = getUploadFileProgressByUUID(eUuid);
								seekBar.setProgress(_percentage);
							}
						}
					} catch (Exception e) {
					}
				}
			}
		});

		fileUploader.setOnUploadFinishListener(new FileUploader.OnUploadFinishListener() {
			@Override
			public void onFinish(ArrayList<FileUploader.FileObj> fileList, int responseCode, int status, String msg) {
				
				// A 402 response shows the server's message when there is one.
				if (responseCode == 402 && !StringUtils.isEmpty(msg)) {
					ToastHelper.show(mContext, msg, Toast.LENGTH_LONG);
				}
				
				// No returned file ends the send: the UUID leaves both sets and the rows are
				// redrawn.
				if (fileList == null || fileList.size() == 0) {
					transmitFailSet.remove(uuid);
					removeUploadFileList(uuid);
					mAdapter.notifyDataSetChanged();
					return;
				}

				if (fileList.size() > 1) {
					return;
				}

				// Only a single returned file is used; its id becomes the message content and the
				// message is stored and posted on a new thread.
				final String mContent = fileList.get(0).getFileId();
				final String finalDirection = fileList.get(0).getDirection();
				final long time = fileList.get(0).getTime();
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						TalkImageMsgObj imgObj = new TalkImageMsgObj();
						imgObj.setType(type);
						imgObj.setContent(mContent);
						if (type == 1 || type == 4) {
							imgObj.setDirection(finalDirection);
						} else if (type == 5) {
							imgObj.setTime(time);
						}

						Vector<MsgObj> vector = new Vector<MsgObj>();
						vector.add(imgObj);
						talkEvent.setMessageList(vector);
						saveSendMessageToDB(talkEvent);
						postGroupsChatsMessagesConnection(uuid, talkEvent);
					}
				}).start();

				
			}
		});
	}

	private void inviteUserChat() {
		mDialog.show();
	}

	/**
	 * Leaves the room on the server; on success the room's local events, chat list entry and
	 * record are deleted in the background, and the screen closes with the finish listener armed.
	 */
	public void deletChat() {
		mDialog.show();
		RetrofitManager.getAPIService().deleteChatsUser(chatId).enqueue(new Connection<DeleteChatsUserResponse>() {
			@Override
			public void backgroundDone(DeleteChatsUserResponse response) {
				if (response.isSuccess()) {
					delectChatroomContentAllFromDB(chatId);
				}
			}

			@Override
			public void receiveResponse(DeleteChatsUserResponse response) {

				if (response.isSuccess()) {
					isFinishListener = true;
					closeSlidedown();
					colse();
				} else {
					ToastHelper.show(mContext,response.getNetWorkErrorMsg(),Toast.LENGTH_LONG);
				}

				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}

			}
		});
	}

	private void goToChatEditActivity() {
		Intent intent = new Intent(mContext, ChatEditActivity.class);
		Bundle bundle = new Bundle();

		bundle.putStringArray("groupUsersId", groupUsersId);
		intent.putExtras(bundle);
		((Activity) mContext).startActivityForResult(intent, 0);
	}

	/**
	 * Loads up to 30 cached events older than ct. The oldest shown event with an sn is placed
	 * first so the batch can be checked for gaps, and a gap discards the batch. An empty result
	 * asks the server for older history, while history remains and no send is under way, showing
	 * the header spinner.
	 */
	public void getDBDataByTimestamp(final long ct, final int moveToPosition) {
		isLoddingHistoryData = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ArrayList<TalkEvents> list = new ArrayList<TalkEvents>();
					try {
						list = (ArrayList<TalkEvents>) MitakeChatActivity.getTalkEventDao(mContext)
								.getTalkEventsByChatId(chatId, ct, 30);
					} catch (Exception e) {
					}

					ArrayList<TalkEvents> array = new ArrayList<TalkEvents>();

					if (mList != null && mList.size() > 0) {
						for (TalkEvents info:mList) {
							if (info.getSn() > 0) {
								array.add(info);
								break;
							}
						}
					}

					array.addAll(list);

					boolean isMissSN = false;
					if (array.size() > 1) {
						int sn = array.get(array.size() - 1).getSn();

						// The batch is newest first, so for a shown sn of 40 and cached sns 39
						// down to 10 the check 40 - 10 = 30 equals size minus one and no gap is
						// found.
						if (array.get(0).getSn() - sn != array.size() - 1) {
							isMissSN = true;
						}

						if (isMissSN) {
							int last = array.size() - 1;
							int currentSN = 0;
							for (int i = 0; i < last; i++) {
								TalkEvents event = array.get(i);

								int tempSN = event.getSn();
								if (tempSN == 0) {
									continue;
								}

								if (currentSN > 0) {

									if (currentSN - tempSN != 1) {
										list.clear();
										break;
										
									}

								}
								currentSN = tempSN;
							}
						}
					}

					if (list.size() > 0) {
						tempTalkEvents = list.get(list.size() - 1);
						// Reaching sn 1 or less means the start of the chat is loaded, so the
						// server is not asked for more.
						if (tempTalkEvents.getSn() <= 1) {
							talkInfo.setHasHistory(false);
						}
						runRefreshEventQueue(list, moveToPosition);
					} else {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (((Activity) mContext).isFinishing()) {
									return;
								}

								if (talkInfo.isHasHistory() && !mIsSendingMessage) {
									getMessages(chatId, ct, MOVE_TO_ADD_LEN, false, false, false);

									ViewHelper.visible(mHistoryProgressBar);
								} else {
									isLoddingHistoryData = false;
									ViewHelper.gone(mHistoryProgressBar);
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Loads up to 30 cached events newer than the timestamp. A missing cache or a gap asks the
	 * server for newer messages instead. While jumping, sn is the target: it must appear in the
	 * batch, otherwise the server fetch carries sn as its target, and a found target makes the
	 * refresh select it.
	 */
	public void getDBDataByTimestampDown(final long preTimestamp, final int sn) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<TalkEvents> list = null;
				try {
					long ct = preTimestamp;
					// While jumping, the query starts 1 ms earlier so the target itself is
					// included; a target at 5000 is queried from 4999.
					if (mReplyAndSearchStatus == 1) {
						ct -= 1;
					}

					try {
						list = (ArrayList<TalkEvents>) MitakeChatActivity.getTalkEventDao(mContext)
								.getTalkEventsByChatIdDown(chatId, ct, 30);
					} catch (Exception e) {
					}

					if (list == null || list.size() == 0) {
						getMessages(chatId, ct, MOVE_TO_NONE, true,false, false);
						return;
					}

					ArrayList<TalkEvents> array = new ArrayList<TalkEvents>();
					if (mList != null && mList.size() > 0) {
						TalkEvents talkEvents = mList.get(mList.size() - 1);

						boolean isHave = false;
						for (TalkEvents mlM : list) {
							if (talkEvents.getSn() == mlM.getSn()) {
								isHave = true;
								break;
							}
						}

						// The last shown event is placed first so the continuity check links old
						// and new rows, unless its sn is already in the batch or a jump replaces
						// the list.
						if ((!isHave) && (mReplyAndSearchStatus == 0)) {
							array.add(talkEvents);
						}
					}

					array.addAll(list);

					boolean isFound = false;
					if (array.size() > 1) {
						int last = array.size() - 1;
						int currentSN = 0;
						for (int i = 0; i < last; i++) {
							TalkEvents event = array.get(i);

							if (event.getSn() == sn) {
								isFound = true;
							}

							int tempSN = event.getSn();
							if (tempSN == 0) {
								continue;
							}

							if (currentSN > 0) {
								// The batch is oldest first here, so each sn must be one more than
								// the one before it.
								if (tempSN - currentSN != 1) {
									getMessages(chatId, ct, MOVE_TO_NONE, true, false, false);
									return;
								}
							}
							currentSN = tempSN;
						}

					}

					if (mReplyAndSearchStatus == 1) {
						if (!isFound) {
							getMessages(chatId, ct, sn, true, false, false);
							return;
						}
						mReplyAndSearchStatus = 2;
						runRefreshEventQueue(list, sn);
					} else {
						runRefreshEventQueue(list, MOVE_TO_NONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void saveSendMessageToDB(TalkEvents info) {
		try {
			MitakeChatActivity.getTalkEventDao(mContext).insertTalkEvent(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the row still keyed by the local UUID with the server id, ct and the event's JSON.
	 */
	private void updateSendMessageStatusToDB(final String uuid, final TalkEvents talkEvent) {
		try {
			MitakeChatActivity.getTalkEventDao(mContext)
					.updateTalkEvent(uuid,talkEvent.getId(),talkEvent.getCt(),CommonApp.gson.toJson(talkEvent.info));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the event from the DAO on a background thread while the list is updated at once from
	 * a copy without the first event with that id.
	 */
	public void delectChatroomFromDB(final String eventId) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {

					TalkEvents talkEvents = new TalkEvents();
					talkEvents.setChatId(chatId);
					talkEvents.setId(eventId);

					MitakeChatActivity.getTalkEventDao(mContext).deleteTalkEvent(talkEvents);

				} catch (Exception e) {
				}
			}
		}).start();

		ArrayList<TalkEvents> array = (ArrayList<TalkEvents>) mList.clone();
		Iterator<TalkEvents> iter = array.iterator();
		while (iter.hasNext()) {
			TalkEvents info = iter.next();
			String uuid = info.getId();
			if ((uuid != null) && (uuid.equals(eventId))) {
				iter.remove();
				break;
			}
		}

		listViewRefresh(array);
	}

	/**
	 * Removes every stored trace of a room, its events, chat list entry and record, each in its
	 * own try block so one failure does not stop the others.
	 */
	public static void delectChatroomContentAllFromDB(String chatId) {
		try {
			MitakeChatActivity.getTalkEventDao(mContext).deleteTalkEventsByChatId(chatId);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			ChatListEvent chatEvent = new ChatListEvent();
			chatEvent.setChatId(chatId);

			MitakeChatActivity.getChatListDao(mContext).deleteChatEvent(chatEvent);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			TalkInfo talkInfo = new TalkInfo();
			talkInfo.setChatId(chatId);

			TalkInfoDao talkInfoDao = MitakeChatActivity.getTalkInfoDao();
			talkInfoDao.deleteInfo(talkInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sorts by ct ascending and refills mList in place, since the adapter holds this same list; it
	 * notifies the adapter, so it must run on the UI thread. Collections.sort is stable, so events
	 * with equal ct keep their order.
	 */
	public void listViewRefresh(ArrayList<TalkEvents> array) {
		Collections.sort(array, new Comparator<TalkEvents>() {
			@Override
			public int compare(TalkEvents o1, TalkEvents o2) {
				return o1.getCt() < o2.getCt() ? -1 : o1.getCt() == o2.getCt() ? 0 : 1;
			}
		});

		mList.clear();
		mList.addAll(array);
		mAdapter.notifyDataSetChanged();
	}

	private void runRefreshEventQueue(ArrayList<TalkEvents> list, int moveToPosition) {
		
		runRefreshEventQueue(list, moveToPosition,false,null);
		
	}
	
	/**
	 * Keeps refreshes one at a time: when one is running the batch is queued, otherwise the
	 * running flag is set and the merge runs on the calling thread, and the UI step of each
	 * refresh starts the next queued batch.
	 */
	private void runRefreshEventQueue(ArrayList<TalkEvents> list, int moveToPosition,boolean isShowNewMessageView, TalkEvents newTalkEvent) {

		if (mIsRunRefresh) {
			addRefreshEventQueue(list, moveToPosition,isShowNewMessageView,newTalkEvent);
		} else {
			mIsRunRefresh = true;
			refreshEvent(list, moveToPosition,isShowNewMessageView,newTalkEvent);
		}
	}
	
	/**
	 * The batch is copied so the caller's list can change without affecting the queued entry.
	 */
	private void addRefreshEventQueue(ArrayList<TalkEvents> list, int moveToPosition,boolean isShowNewMessageView, TalkEvents newTalkEvent) {
		ReFreshQueue refreshQueue = new ReFreshQueue();
		refreshQueue.list = (ArrayList<TalkEvents>) list.clone();
		refreshQueue.moveToPosition = moveToPosition;
		refreshQueue.isShowNewMsg = isShowNewMessageView;
		refreshQueue.talkEvent = newTalkEvent;
		mReFreshQueue.add(refreshQueue);
	}
	

	public class ReFreshQueue {
		ArrayList<TalkEvents> list;
		int moveToPosition;
		boolean isShowNewMsg;
		TalkEvents talkEvent;

		private ReFreshQueue() {
		}

		public ArrayList<TalkEvents> getList() {
			return list;
		}

		public int getMoveToPosition() {
			return moveToPosition;
		}
	}

	/**
	 * Merges a batch into the current list on the calling thread. It strips the old date headers,
	 * may add the unread divider, sets view types, adds events whose id is not yet present, sorts
	 * by ct, inserts a date header before the first event of each day and assigns read counts. The
	 * UI step then replaces mList, positions the list and starts the next queued batch.
	 */
	private void refreshEvent(ArrayList<TalkEvents> list, final int moveToPosition,final boolean isShowNewMsg, final TalkEvents talkEvent) {
		// Sorting ascending makes the first matching entry below the one with the closest
		// timestamp at or after an event's ct.
		if ((chatReadCountList != null) && (chatReadCountList.size() != 0)) {
			ArrayList<Polling.PM.Cc> tempArray = new ArrayList<Polling.PM.Cc>();
			tempArray.addAll(chatReadCountList);

			Collections.sort(tempArray, new Comparator<Polling.PM.Cc>() {
				@Override
				public int compare(Polling.PM.Cc o1, Polling.PM.Cc o2) {
					return o1.getTimestamp() < o2.getTimestamp() ? -1 : o1.getTimestamp() == o2.getTimestamp() ? 0 : 1;
				}
			});
			chatReadCountList.clear();
			chatReadCountList.addAll(tempArray);
		}

		final ArrayList<TalkEvents> array = new ArrayList<TalkEvents>();
		// A ready jump starts from an empty list, so only the window around the target is shown.
		if (mReplyAndSearchStatus !=2) {
			array.addAll(mList);
		}

		Iterator<TalkEvents> iter = array.iterator();

		while (iter.hasNext()) {
			TalkEvents info = iter.next();
			if (info.getViewType() == TalkAdapter.TYPE_DATE) {
				iter.remove();
			}
		}

		final ArrayList<TalkEvents> _list = new ArrayList<TalkEvents>();
		final ArrayList<String> timeTopList = new ArrayList<String>();
		int addPosition = -1;
		// The divider goes in once per opening, when the batch contains a new message; its ct is
		// one past the last current event, and its position adds one for the header row.
		if (talkEvent != null && isOpenChat && isShowUnreadLine) {
			isOpenChat = false;
			addPosition = array.size() + 1;
			TalkEvents event = new TalkEvents();
			event.setCt(array.get(array.size() - 1).getCt() + 1);
			event.setTimeUI("");
			event.setViewType(TalkAdapter.TYPE_UNREAD);
			array.add(event);

		}

		for (TalkEvents info : list) {
			int mlType = info.getMlType();
			if (mlType == MsgObj.TYPE_CHAT_IN_OUT) {
				info.setViewType(TalkAdapter.TYPE_CHAT_IN_OUT);
			} else if(mlType == MsgObj.TYPE_ADMIN_ASSIGN) {
				info.setViewType(TalkAdapter.TYPE_CHAT_ASSIGN);
			} else if (mlType == MsgObj.TYPE_SYS) {
				info.setViewType(TalkAdapter.TYPE_SYS);
			} else {
				if (info.isMe()) {
					info.setViewType(TalkAdapter.TYPE_ME_ITEM);
				} else {
					info.setViewType(TalkAdapter.TYPE_FRIEND_ITEM);

				}
			}

			// An event whose id is already listed is not added again.
			boolean isHave = false;
			for (TalkEvents mlM : array) {
				String uuid = mlM.getId();
				if ((uuid != null) && (uuid.equals(info.getId()))) {
					isHave = true;
					break;
				}
			}
			if (!isHave) {
				array.add(info);
			}
		}

		Collections.sort(array, new Comparator<TalkEvents>() {
			@Override
			public int compare(TalkEvents o1, TalkEvents o2) {
				return o1.getCt() < o2.getCt() ? -1 : o1.getCt() == o2.getCt() ? 0 : 1;
			}
		});
		// Events on 3 May at 09:00 and 18:00 and on 4 May at 08:00 become: header, event, event,
		// header, event.
		for (TalkEvents info : array) {
			long ct = info.getCt();

			if ((ct != 0) && (ct != Long.MAX_VALUE)) {
				String timeTopText = DateTimeUtil.getDateStringFromTimestampY_M_D_W(ct);
				if ((timeTopText != null) && (!timeTopList.contains(timeTopText))) {
					timeTopList.add(timeTopText);
					TalkEvents dateHeader = new TalkEvents();
					dateHeader.setCt(ct);
					dateHeader.setTimeUI(timeTopText);
					dateHeader.setViewType(TalkAdapter.TYPE_DATE);
					_list.add(dateHeader);
				}

				// With entries at 100 count 3 and 200 count 1, an event at ct 150 gets 1, one at
				// 90 gets 3, and one after 200 keeps its earlier count. In a one-to-one room a
				// blocked event gets 0.
				if ((chatReadCountList != null) && (chatReadCountList.size() != 0)) {
					for (Polling.PM.Cc result : chatReadCountList) {
						if (result == null) {
							continue;
						}

						long time = result.getTimestamp();

						if (ct <= time) {
							if (chatroomTypeIsOneByOne) {
								if (info.isBlock()) {
									info.setReadCount(0);
								} else {
									info.setReadCount(result.getCnt());
								}

							} else {
								info.setReadCount(result.getCnt());
							}
							break;
						}
					}
				}
			}

			_list.add(info);
		}

		// In one-to-one rooms, once the newest event read by the other user is found, every older
		// row is marked read too; counts 0, 0, 1, 0, 0 from oldest to newest become 1, 1, 1, 0, 0.
		if (chatroomTypeIsOneByOne) {
			boolean isRead = false;
			for (int i = _list.size() - 1; i >= 0; i--) {
				TalkEvents talkEvents = _list.get(i);

				if (isRead) {
					talkEvents.setReadCount(1);
					continue;
				} 

				if (talkEvents.getReadCount() == 1){
					isRead = true;
				}
			}
		}

		if (((Activity) mContext).isFinishing()) {
			return;
		}
		final int position = addPosition;
		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (((Activity) mContext).isFinishing()) {
					return;
				}
				// The size before the swap tells how many rows were added, for the keep-position
				// case below.
				int mlSizeTemp = mList.size();
				listViewRefresh(_list);
				
				if (isShowNewMsg) {
					showNewMessageView(isShowNewMsg,talkEvent);
				}

				// A long click in progress leaves the scroll position untouched.
				if (!mAdapter.isOnLongClick()) {
					// For a ready jump a non-negative moveToPosition is a sequence number and its
					// row is selected; otherwise the first row is. Search and jump state reset 300
					// ms later.
					if (mReplyAndSearchStatus == 2 && mList.size() > 0) {
						if (moveToPosition >= 0) {
							int curruntPoistion = 0;
							for (TalkEvents info : mList) {
								if (info.getSn() == moveToPosition) {
									if (curruntPoistion < mList.size()) {
										mAdapter.setSelectedposition(info);
										ListView listView = mListView;
										listView.setSelection(curruntPoistion);
									}

									break;
								}
								++curruntPoistion;
							}
						} else {
							if (mList.size() > 1) {
								TalkEvents talkEvents = mList.get(0);
								mAdapter.setSelectedposition(talkEvents);
								ListView listView = mListView;
								listView.setSelection(0);
							} 
						}
						Handler h1 = new Handler();
						h1.postDelayed(new Runnable() {
							@Override
							public void run() {
								mReplyAndSearchStatus = 0;
								mIsSearchMode = false;
							}
						}, 300);

					} else {

						if ((position >= 0) && (position < mListView.getAdapter().getCount())) {
							mListView.setSelectionFromTop(position, firstListItemoffSetY);

						} else {
							if (moveToPosition == MOVE_TO_NONE) {
								
							} else if (moveToPosition == MOVE_TO_POSITION) {
								if (mIsBottom) {
									setListViewToBottom(false, false);
								}
							} else if (moveToPosition == MOVE_TO_BOTTOM) {
								setListViewToBottom(false, false);
							} else {
								// The position is kept after older rows are prepended: with 50
								// rows, 30 added and firstListItem 2, the new selection is 80 - 50
								// + 2 + 1 = 33.
								int currentAdjPosition = _list.size() - mlSizeTemp + firstListItem + 1;
								if (currentAdjPosition > 0) {
									mListView.setSelectionFromTop(currentAdjPosition, firstListItemoffSetY);
								}
							}
						}
					}
				}

				// The next queued batch runs on a new thread so its merge stays off the UI thread;
				// with none left the running flag is cleared.
				if (mReFreshQueue.size() > 0) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							Iterator<ReFreshQueue> iterator = mReFreshQueue.iterator();
							if (iterator.hasNext()) {
								ReFreshQueue queue = iterator.next();
								iterator.remove();
								refreshEvent(queue.getList(), queue.getMoveToPosition(),queue.isShowNewMsg,queue.talkEvent);
							}
						}
					}).start();
				} else {
					mIsRunRefresh = false;
				}

				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}

				// The empty placeholder is shown only when no row remains.
				if (mList.size() == 0) {
					mNoTalkMsgView.setVisibility(View.VISIBLE);
				} else {
					mNoTalkMsgView.setVisibility(View.GONE);

				}

				isLoddingHistoryData = false;
				mIsEnablePolling = true;
				

				
			}
		});
	}
	

	/**
	 * Replaces the list with the given batch alone, keeping nothing from mList, adds date headers
	 * and read counts without the unread divider or the one-to-one adjustments, and scrolls to the
	 * bottom unless a long click is in progress.
	 */
	private void refreshEvent2(ArrayList<TalkEvents> list) {
		final ArrayList<TalkEvents> tempList = new ArrayList<TalkEvents>();
		tempList.addAll(list);
		
		Iterator<TalkEvents> iter = tempList.iterator();
		while (iter.hasNext()) {
			TalkEvents info = iter.next();
			if (info.getViewType() == TalkAdapter.TYPE_DATE) {
				iter.remove();
			}
		}
		
		final ArrayList<TalkEvents> _list = new ArrayList<TalkEvents>();
		final ArrayList<String> timeTopList = new ArrayList<String>();
		
		for (TalkEvents info : list) {
			int mlType = info.getMlType();
			if (mlType == MsgObj.TYPE_CHAT_IN_OUT) {
				info.setViewType(TalkAdapter.TYPE_CHAT_IN_OUT);
			} else if (mlType == MsgObj.TYPE_ADMIN_ASSIGN) {
				info.setViewType(TalkAdapter.TYPE_CHAT_ASSIGN);
			} else if (mlType == MsgObj.TYPE_SYS) {
				info.setViewType(TalkAdapter.TYPE_SYS);
			} else {
				if (info.isMe()) {
					info.setViewType(TalkAdapter.TYPE_ME_ITEM);
				} else {
					info.setViewType(TalkAdapter.TYPE_FRIEND_ITEM);

				}
			}

			boolean isHave = false;
			for (TalkEvents mlM : tempList) {
				String uuid = mlM.getId();
				if ((uuid != null) && (uuid.equals(info.getId()))) {
					isHave = true;
					break;
				}
			}
			if (!isHave) {
				tempList.add(info);
			}
		}
		
		Collections.sort(tempList, new Comparator<TalkEvents>() {
			@Override
			public int compare(TalkEvents o1, TalkEvents o2) {
				return o1.getCt() < o2.getCt() ? -1 : o1.getCt() == o2.getCt() ? 0 : 1;
			}
		});
		
		for (TalkEvents info : tempList) {
			long ct = info.getCt();

			if ((ct != 0) && (ct != Long.MAX_VALUE)) {
				String timeTopText = DateTimeUtil.getDateStringFromTimestampY_M_D_W(ct);
				if ((timeTopText != null) && (!timeTopList.contains(timeTopText))) {
					timeTopList.add(timeTopText);
					TalkEvents dateHeader = new TalkEvents();
					dateHeader.setCt(ct);
					dateHeader.setTimeUI(timeTopText);
					dateHeader.setViewType(TalkAdapter.TYPE_DATE);
					_list.add(dateHeader);
				}

				if ((chatReadCountList != null) && (chatReadCountList.size() != 0)) {
					for (Polling.PM.Cc result : chatReadCountList) {
						long time = result.getTimestamp();

						if (ct <= time) {
							info.setReadCount(result.getCnt());
							break;
						}

					}
				}
			}
			_list.add(info);
		}
		
		if (((Activity) mContext).isFinishing()) {
			return;
		}

		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (((Activity) mContext).isFinishing()) {
					return;
				}
				
				listViewRefresh(_list);
				
				if (!mAdapter.isOnLongClick()) {
					setListViewToBottom(false, false);
				}
			}
		});
	}

	/**
	 * An empty batch through the queue recomputes read counts and date headers for the rows
	 * already shown.
	 */
	private void setReadCount() {
		runRefreshEventQueue(new ArrayList<TalkEvents>(), MOVE_TO_NONE,false,null);
	}

	/**
	 * Smooth scrolling is used while dragging, otherwise a jump. With isSlient, a target still
	 * below the last visible row is selected again after 300 ms; with isMediaTop, the jump waits
	 * 500 ms instead.
	 */
	private void setListViewByPosition(final int position, boolean isMediaTop, boolean isSlient) {
		Logger.e("setListViewToBottom = " + position + ", " + isMediaTop+ ", " + isScroll);
		if (!isMediaTop) {
			if (isScroll) {
				mListView.smoothScrollToPosition(position);
			} else {
				mListView.setSelection(position);
			}
			if (isSlient && position - 1 > mListView.getLastVisiblePosition()) {
				Handler h = new Handler();
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						mListView.setSelection(position);
					}
				}, 300);
			}

		} else {
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
						mListView.setSelection(position);
				}
			}, 500);
		}
	}

	/**
	 * Uses the adapter count, which includes the header row, as the target position.
	 */
	private void setListViewToBottom(boolean isMediaTop, boolean isSlient) {
	    int size = mAdapter.getCount();
	    int position = size;
		if (position < 0){
			return;
		}

		Logger.e("setListViewToBottom = " + position);
		setListViewByPosition(position, isMediaTop, isSlient);
	}

	private void closeSlidedown() {
		if (ViewHelper.isVisible(mAlertDialogMask)) {
			ViewHelper.gone(mAlertDialogMask);
		}
	}

	/**
	 * The close button is disabled while the info view slides up by its own height for 300 ms, and
	 * re-enabled when the view is hidden.
	 */
	private void closeUnreadInfo() {
		mUnreadInfoCloseBtn.setClickable(false);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mUnreadInfoView.getLayoutParams();
		int height = layoutParams.height;
		Animation animation = new TranslateAnimation(0, 0, 0, -height);
		layoutParams.setMargins(0, 0, 0, 0);
		mUnreadInfoView.setLayoutParams(layoutParams);
		animation.setDuration(300);
		animation.setRepeatCount(0);
		animation.setFillAfter(false);
		animation.setFillEnabled(false);
		mUnreadInfoView.setAnimation(animation);
		animation.startNow();
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ViewHelper.gone(mUnreadInfoView);
				mUnreadInfoCloseBtn.setClickable(true);
			}

		});

	}

	/**
	 * Showing sets full opacity at once; hiding fades over 2.5 seconds and then removes the button
	 * from the layout.
	 */
	private void setScrollBtnShow(boolean isShow) {
		if (isShow) {
			final AlphaAnimation alphaAnimationShow = new AlphaAnimation(1, 1);

			mScrollBtn.startAnimation(alphaAnimationShow);
			alphaAnimationShow.setDuration(0);
			alphaAnimationShow.setFillAfter(true);

			ViewHelper.visible(mScrollBtn);

		} else {
			final AlphaAnimation alphaAnimationHide = new AlphaAnimation(1, 0);

			mScrollBtn.startAnimation(alphaAnimationHide);
			alphaAnimationHide.setDuration(2500);
			alphaAnimationHide.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					ViewHelper.gone(mScrollBtn);
				}
			});
		}
	}


	/**
	 * Shows the date of the event at the first visible adapter position in the top label, stepping
	 * back one when that position equals the list size; showing and hiding fade like the scroll
	 * button.
	 */
	private void setTopTimeShow(boolean isShow) {
		int firstVisiblePosition = mListView.getFirstVisiblePosition();
	   if (firstVisiblePosition == mList.size()){
		   firstVisiblePosition = mListView.getFirstVisiblePosition() - 1;
	   } else {
		   firstVisiblePosition = mListView.getFirstVisiblePosition();
	   }
		if (firstVisiblePosition > mList.size()) {
			return;
		}
		TalkEvents talkEvents = mList.get(firstVisiblePosition);


		String timeText = DateTimeUtil.getTimeFromTimestampForChatTopTime(mContext, talkEvents.getCt());

		mTopDate.setText(timeText);

		if (isShow) {
			final AlphaAnimation alphaAnimationShow = new AlphaAnimation(1, 1);

			mTopDate.startAnimation(alphaAnimationShow);
			alphaAnimationShow.setDuration(0);
			alphaAnimationShow.setFillAfter(true);

			ViewHelper.visible(mTopDate);

		} else {
			final AlphaAnimation alphaAnimationHide = new AlphaAnimation(1, 0);

			mTopDate.startAnimation(alphaAnimationHide);
			alphaAnimationHide.setDuration(2500);
			alphaAnimationHide.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					ViewHelper.gone(mTopDate);
				}
			});
		}
	}

	/**
	 * Drops only a staged sticker preview; other attachments stay.
	 */
	public void closeStickPreView() {
		if (ViewHelper.isVisible(mReplyAttachGroup) && (mSelectSticker != null)) {
			ViewHelper.gone(mReplyAttachGroup);
			mSelectSticker = null;
		}

	}

	/**
	 * Hides all three panels, then shows the requested one if isShow, closing the keyboard first.
	 * The prior visibility is recorded before hiding: isEmoji is true when the sticker panel was
	 * hidden, so a delayed scroll is used only when no panel was open before, as when opening the
	 * sticker panel from a closed state.
	 */
	public void selectorMediaGroup(View view, boolean isShow, boolean isSlient) {
		Logger.e("### group");
		boolean isEmoji = false;
		boolean isMediaMenu = false;
		boolean isRecord = false;

		if (!ViewHelper.isVisible(mEmoticonGroupView)) {
			isEmoji = true;
		}

		if (ViewHelper.isVisible(mMediaMenuGroupView)) {
			isMediaMenu = true;
		}

		if (ViewHelper.isVisible(mRecoderView)) {
			isRecord = true;
		}

		ViewHelper.gone(mEmoticonGroupView);
		ViewHelper.gone(mMediaMenuGroupView);
		ViewHelper.gone(mRecoderView);

		if (isShow) {
			closeKeyboard();
		}

		View targetView = null;
		if (view.getId() == mMediaMenuGroupView.getId()) {
			targetView = mMediaMenuGroupView;
		} else if (view.getId() == mRecoderView.getId()) {
			targetView = mRecoderView;
		} else if (view.getId() == mEmoticonGroupView.getId()) {
			targetView = mEmoticonGroupView;
		}
		Logger.e("mRecoderView = " + isShow + ", " + view.getId());
		if (isShow) {
			ViewHelper.visible(targetView);
			mMediaMenu.setImageResource(R.drawable.addonnav_24_light);
		} else {
			ViewHelper.gone(targetView);
			mMediaMenu.setImageResource(R.drawable.addonnav_24_light);
		}
		if (view.getId() == mRecoderView.getId()) {

			mMediaMenu.setImageResource(R.drawable.addonnav_24_light);
		}

		if (isSlient) {
			setListViewToBottom(isEmoji && !isMediaMenu && !isRecord, false);
		}

	}

	public void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mInputEdit.getWindowToken(), 0);
	}

	public static final String K_WORD = "kword";

	/**
	 * Sends a failed message again under its existing id. Media messages need their local file to
	 * still exist and are uploaded again; all others are posted again. Any missing piece or
	 * exception takes the id back out of transmitFailSet and redraws.
	 */
	public void resendMessage(TalkEvents talkEvents) {
		String targetMlJson = talkEvents.getMlJson();
		if ((targetMlJson == null) || (targetMlJson.equals(""))) {
			return;
		}

		String uuid = talkEvents.getId();
		if ((uuid == null) || (uuid.equals(""))) {
			return;
		}

		try {
			int mlType = talkEvents.getMlType();
			transmitFailSet.add(uuid);
			mAdapter.notifyDataSetChanged();
			if ((mlType == MsgObj.TYPE_PHOTO) || (mlType == MsgObj.TYPE_VIDEO)
					|| (mlType == MsgObj.TYPE_SOUND) || (mlType == MsgObj.TYPE_COMMON_DOC)) {
				String filepath = talkEvents.getLocalFilePath();
				if ((filepath == null) || ("".equals(filepath))){
					transmitFailSet.remove(uuid);
					mAdapter.notifyDataSetChanged();
					return;
				}
				File file = new File(filepath);
				if (!file.exists()) {
					transmitFailSet.remove(uuid);
					mAdapter.notifyDataSetChanged();
					return;
				}

				uplaodFileList.put(uuid, 0);
				fileUpload(uuid, talkEvents, mlType);
			} else {
				postGroupsChatsMessagesConnection(uuid, talkEvents);
			}
		} catch (Exception e) {
			transmitFailSet.remove(uuid);
			mAdapter.notifyDataSetChanged();
		}
	}

	public void onResume() {
		MitakeChatActivity.soundAndVibrator.release(); // 開始聊天 停聲音 停振動
	}

	/**
	 * Notifies the finish listener once if armed, then finishes the host activity.
	 */
	public void colse() {
		if (isFinishListener) {
			if (talkFinishListener != null) {
				talkFinishListener.onFinish();
				isFinishListener = false;
			}
		}

		Activity activity = ((Activity) mContext);
		activity.finish();
	}
	


	/**
	 * Clears the open-room id, removes the sticker panel listeners, resets media playback,
	 * unregisters the receiver, dismisses the dialog and clears the picker callback; unregistering
	 * is wrapped because the receiver may never have been registered.
	 */
	public void onDestroy() {
		currentChatId = "";
		Logger.i("===>>>> getMessages onDestroy");

		if (mEmoticonGroupView != null) {

			mEmoticonGroupView.removeOnChangeSequenceListener();
			mEmoticonGroupView.removeOnDownloadStickerPackageListener();
			mEmoticonGroupView.removeOnDeleteStickerPackageListener();
		}

		MediaPlayerHelper.init();

		try {
			mContext.unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
		}

		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}

		SelectImageFromFolderActivity.setOnResult(null);
	}

	public void onPause() {
		Logger.i("===>>>> c onPause");
		MediaPlayerHelper.stop();
	}

	/**
	 * Must be called before initView for a search, since init reads this static field.
	 */
	public static void setTalkEventsForKWord(TalkEvents talkEvents) {
		mTalkEventsForKWord = talkEvents;
	}

	public static void goToOneByOneChatroom(Context context, final String myId, final String otherId, boolean isDisableMoreBtn) {
		if (Me.getUserId().equals(otherId)) {
			return;
		}

		final Dialog dialog = DialogHelper.getLoadingDialog(context);
		dialog.show();
	}

	/**
	 * Opens a one-to-one room screen with the other user's name as title, falling back to an empty
	 * string, and with the finish listener armed.
	 */
	private static void goToOneByOneChatroomActivity(Context context, String chatroomId, String otherId, boolean isDisableMoreBtn) {
		String chatroomName = MyFriend.getUserNameByUserId(otherId);
		if (chatroomName == null) {
			chatroomName = "";
		}
		Intent it = new Intent(context, MainTalkActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", chatroomName);
		bundle.putString("chatId", chatroomId);
		bundle.putString("oneByOneId", otherId);
		bundle.putBoolean("chatroomTypeIsOneByOne", true);
		bundle.putInt("chatroomCnt", 0);
		bundle.putBoolean("isDisableMoreBtn", isDisableMoreBtn);
		bundle.putBoolean("isFinishListener",true);
		it.putExtras(bundle);
		context.startActivity(it);
	}
	
	public static String getOneByOneChatId(String myId, String otherId) {
		return null;
	}

	public void setSelectImageOnResult() {
	}

	public void showPhoto() {
		if (mIsBottom) {
			setListViewToBottom(false, false);
		}
	}

	public static final String K_WORD_INTENT_SELF = "kword_intent_self";
	private boolean mIsSearchMode = false;
	private boolean mIsIntentSelf = false;
	private boolean mIsHasHistory = true;
	private boolean mIsHasNextMessage = true;
	private boolean mIsLoddingNextMessage = false;

	public void onStart() {
	}

	/**
	 * Jumps to a search target. If an event with the same ct is already listed it is selected and
	 * search mode ends; otherwise the jump state is set and newer events are loaded from the
	 * target's ct with its sn as the target.
	 */
	public void setSearchModeData(TalkEvents talkEvents) {

		if (mDialog != null) {
			mDialog.show();
		}

		mIsSearchMode = true;

		long ct = talkEvents.getCt();
		int currentPosition = 0;
		for (TalkEvents event : mList) {
			if (event.getCt() == ct) {
				mIsSearchMode = false;
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
				mListView.setSelection(currentPosition);
				return;
				
			}
			++currentPosition;
		}
		Logger.i("===>>>> getMessages setSearchModeData ");
		mReplyAndSearchStatus = 1;
		isLoddingHistoryData = true;

		getDBDataByTimestampDown(ct, talkEvents.getSn());
	}

	private void getMessagesForSearchMode(String chatid, String keyword, int pageNum, boolean onClickTopFix) {
	}


	/**
	 * Tells the server the chat is read up to now; the chat list's unread mark is cleared once it
	 * accepts.
	 */
	private void clearUnRead() {
		PutChatMsgReadRequest request = new PutChatMsgReadRequest();
		request.setRt(System.currentTimeMillis());
		RetrofitManager.getAPIService().putChatMsgRead(chatId, request).enqueue(new Connection<PutChatMsgReadResponse>() {
			@Override
			public void backgroundDone(PutChatMsgReadResponse response) {
				if (response.isSuccess()) {
					PollingSharedPref.clearUnReadChatId(chatId);
				}
			}

			@Override
			public void receiveResponse(PutChatMsgReadResponse response) {
			}
		});
	}

	public void clickReplyMessage(TalkEvents talkEvents, int postion) {
		clickReplyMessage(talkEvents,postion,false);
	}

	/**
	 * Scrolls to the message a reply or pin refers to, and is ignored while a forward fetch runs.
	 * Pins use their create time, falling back to ct, while replies use the stored ct and sno; a
	 * reply without an event id shakes its own row instead. A target already in the list is
	 * selected, otherwise a jump load starts from its ct.
	 */
	public void clickReplyMessage(TalkEvents replyTalkEvent, int position, boolean isTopMsg) {
		if (mIsGettingNewMessage) {
			return;
		}

		if (mDialog != null) {
			mDialog.show();
		}

		long ct = 0;
		int sn = 0;

		if (isTopMsg){
			ct = replyTalkEvent.getMeta().getCreateTime();
			sn = replyTalkEvent.getSn();
			if (ct == 0){
				ct = replyTalkEvent.getCt();
				sn = replyTalkEvent.getSn();
			}
		} else {
			Vector<MsgObj> o = replyTalkEvent.getMessageList();
			for (MsgObj msgObj : o) {
				if (msgObj.getType() == MsgObj.TYPE_REPLY) {
					ReplyMsgObj replyMsgObj = (ReplyMsgObj) msgObj;
					if (TextUtils.isEmpty(replyMsgObj.getEi())) {
						if (mDialog.isShowing()) {
							mDialog.dismiss();
						}

						// The child index adds one for the header row when converting the adapter
						// position to a visible child.
						int listPositon = position-mListView.getFirstVisiblePosition()+1;
						View childAt = mListView.getChildAt(listPositon);
						childAt.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake));
						return;
					}
					ct = replyMsgObj.getCt();
					sn = replyMsgObj.getSno();
				}
			}
		}
		int listPosition = 0;
		for (TalkEvents talkEvent : mList) {
			if (talkEvent.getCt() == ct) {

				mReplyAndSearchStatus = 0;
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}

				int postion = 1;
				if (!TextUtils.isEmpty(talkEvent.getTimeUI())) {
					postion = 2;
				}
				// The child index adds one for the header, or two when the event carries a time
				// label; with listPosition 10, first visible 6 and no label, child 5 is shaken.
				int firstVisiblePosition = (listPosition - mListView.getFirstVisiblePosition()) + postion;
				View view = mListView.getChildAt(firstVisiblePosition);

				if (view != null) {
					ListView listView = mListView;
					listView.setSelection(listPosition);
					view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake));
				} else {
					if (!TextUtils.isEmpty(talkEvent.getTimeUI())) {
						talkEvent = mList.get(listPosition + 1);
					}

					mAdapter.setSelectedposition(talkEvent);

					ListView listView = mListView;
					listView.setSelection(listPosition);
				}

				return;
			}
			listPosition++;
		}
		
		mReplyAndSearchStatus = 1;
		isLoddingHistoryData = true;
		getDBDataByTimestampDown(ct, sn);
	}


	/**
	 * Pins the message with top set to 1. A 400 response means it is already pinned: a hidden
	 * banner is shown again and that choice saved, otherwise a toast says so. Success reloads the
	 * pinned list.
	 */
	public void setMsgTop(TalkEvents talkEvents) {
		mDialog.show();
		PutChatsMessageTopRequest request = new PutChatsMessageTopRequest();
		request.setEventId(talkEvents.getId());
		request.setTop(1);
		RetrofitManager.getAPIService().putChatsMessageTop(chatId, request).enqueue(new Connection<PutChatsMessageTopResponse>() {
			@Override
			public void backgroundDone(PutChatsMessageTopResponse response) {
				if (response.getResponseCode() == 400 && talkInfo.isHide()){

					TalkInfoDao talkInfoDao = MitakeChatActivity.getTalkInfoDao();
					TalkInfo dbTalkInfo = talkInfoDao.getInfoByChatId(chatId);

					if (dbTalkInfo == null) {
						dbTalkInfo = new TalkInfo();
					}
					dbTalkInfo.setSmall(talkInfo.isSmall());
					dbTalkInfo.setHide(false);
					dbTalkInfo.setTopMsg(talkInfo.getTopMsg());
					talkInfoDao.updateInfo(dbTalkInfo);
				}
			}
			@Override
			public void receiveResponse(PutChatsMessageTopResponse response) {
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}

				if (response.isSuccess()) {
					getTopMsg();
				} else {
					if (response.getResponseCode() == 400) {
						if (talkInfo.isHide()) {
							mTopMsgLayout.setVisibility(View.VISIBLE);
							mMinTopMsgLayout.setVisibility(View.GONE);
							talkInfo.setHide(false);
						} else {
							ToastHelper.show(mContext, mContext.getString(R.string.s_該訊息已置頂), Toast.LENGTH_LONG);
						}
					} else {
						ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
					}
				}
			}
		});
		
	}

	/**
	 * Shows a pinned message in the banner: text and reply messages show their text with links and
	 * mentions, other types a fixed label, and talkInfo's small and hide flags pick the full,
	 * minimised or hidden banner.
	 */
	private void setTopMsgView(TalkEvents talkEvents){
		int msgType = talkEvents.getMlType();

		String uuid = talkEvents.getMeta().getGroupUserId();

		String name = talkEvents.getName();

		if (Me.isMe(uuid)) {
			name = Me.getName();
		}
		if (name == null) {
			name = getUserName(talkEvents.getMeta().getGroupUserId());
		}

		if (msgType == MsgObj.TYPE_MESSAGE || msgType == MsgObj.TYPE_REPLY){
			mTopMsg.setText(talkEvents.getMlContent());

			HashMap<String, String> tagHashMap = new HashMap<String, String>();

			for (MsgObj replyObj : talkEvents.getMessageList()) {
				if (replyObj.getType() == MsgObj.TYPE_TAG_MEMBER){
					TagUserMsgObj tagMsgObj = (TagUserMsgObj) replyObj;
					tagHashMap.put(tagMsgObj.getUserId(), tagMsgObj.getUserName());
				}
			}

			mLinkfyUtils.setTagUserList(tagHashMap);
			mLinkfyUtils.autoChatTopLink(mContext,groupId,mTopMsg);

		} else if (msgType == MsgObj.TYPE_COMMON_DOC) {
			mTopMsg.setText(mContext.getString(R.string.s_分享了一個檔));
		} else if (msgType == MsgObj.TYPE_PHOTO) {
			mTopMsg.setText(mContext.getString(R.string.s_分享了一張圖));
		} else if (msgType == MsgObj.TYPE_SOUND) {
			mTopMsg.setText(mContext.getString(R.string.s_分享了一個語));
		} else if (msgType == MsgObj.TYPE_VIDEO) {
			mTopMsg.setText(mContext.getString(R.string.s_分享了一個影));
		} else if (msgType == MsgObj.TYPE_LOCATION) {
			mTopMsg.setText(mContext.getString(R.string.s_分享了一個地));
		}

		if (talkInfo.isSmall()) {
			mTopMsgLayout.setVisibility(View.GONE);
			mMinTopMsgLayout.setVisibility(View.VISIBLE);
		} else if (talkInfo.isHide()) {
			mTopMsgLayout.setVisibility(View.GONE);
			mMinTopMsgLayout.setVisibility(View.GONE);

		} else {
			mTopMsgLayout.setVisibility(View.VISIBLE);
			mMinTopMsgLayout.setVisibility(View.GONE);
			
		}
	}

	/**
	 * Reloads the pinned messages. In the background the server list is compared with the one
	 * stored for the room, and more pins than stored, or any new id, resets the small and hide
	 * flags so the banner reappears; then the list and flags are saved. On the UI thread up to
	 * three pins are kept and the first is shown.
	 */
	public void getTopMsg() {
		RetrofitManager.getAPIService().getChatsMessageTop(chatId).enqueue(new Connection<GetChatsMessageTopResponse>() {
			// Captured when the callback is created, so it tells whether pins were shown before
			// this reload.
			boolean topMessageShow = mTopMsgList.size() > 0;
			@Override
			public void backgroundDone(GetChatsMessageTopResponse response) {
				if (!response.isSuccess()) {
					return;
				}

				ArrayList<GetChatsMessagesResponse.Info> list = response.getEventList();
				ArrayList<TalkEvents> topMsgList = new ArrayList<>();

				if (response.getEventList() == null){
					list = new ArrayList<GetChatsMessagesResponse.Info>();
				}

				for (GetChatsMessagesResponse.Info info:list) {

					TalkEvents talkEvents = new TalkEvents();
					talkEvents.setChatId(chatId);
					talkEvents.setId(info.getEi());
					talkEvents.setSn(info.getSn());
					String msJson  = CommonApp.gson.toJson(info.getMessageList());

					talkEvents.setMlJson(msJson);
					if (info.getMeta() != null) {
						talkEvents.setMeta(info.getMeta());
						long ct = talkEvents.getMeta().getCreateTime();
						talkEvents.setCt(ct);
					}

					topMsgList.add(talkEvents);
				}


				TalkInfoDao talkInfoDao = MitakeChatActivity.getTalkInfoDao();
				TalkInfo dbTalkInfo = talkInfoDao.getInfoByChatId(chatId);

				if (dbTalkInfo != null && !TextUtils.isEmpty(dbTalkInfo.getTopMsg())){

					String dbTopMsgList = dbTalkInfo.getTopMsg();
					ArrayList<TalkEvents> dbList = CommonApp.gson.fromJson(dbTopMsgList,
							new TypeToken<List<TalkEvents>>() {
							}.getType());

					ArrayList<String> dbIdList = new ArrayList<>();

					for (TalkEvents talkEvents:dbList) {
						dbIdList.add(talkEvents.getId());
					}

					// For example, stored ids a and b against returned a and c: c is new, so the
					// banner is shown in full again.
					if (dbList.size() < topMsgList.size()){
						talkInfo.setSmall(false);
						talkInfo.setHide(false);
					} else if (dbList.size() == topMsgList.size()){
						for (TalkEvents talkEvents: topMsgList) {
							if (!dbIdList.contains(talkEvents.getId())){
								talkInfo.setHide(false);
								talkInfo.setSmall(false);
							}
						}

					}
				}

				if (dbTalkInfo == null) {
					dbTalkInfo = new TalkInfo();
					dbTalkInfo.setChatId(chatId);
				}
				dbTalkInfo.setSmall(talkInfo.isSmall());
				dbTalkInfo.setHide(talkInfo.isHide());
				dbTalkInfo.setTopMsg(CommonApp.gson.toJson(topMsgList));
				talkInfo.setTopMsg(CommonApp.gson.toJson(topMsgList));

				talkInfoDao.updateInfo(dbTalkInfo);

			}

			@Override
			public void receiveResponse(GetChatsMessageTopResponse response) {

				if (response.isSuccess()) {
					ArrayList<GetChatsMessagesResponse.Info> list = response.getEventList();

					mTopMsgList = new ArrayList<>();

					if (response.getEventList() == null){
						list = new ArrayList<GetChatsMessagesResponse.Info>();
					}
					for (GetChatsMessagesResponse.Info info:list) {

						TalkEvents talkEvents = new TalkEvents();
						talkEvents.setChatId(chatId);
						talkEvents.setId(info.getEi());
						talkEvents.setSn(info.getSn());
						String msJson  = CommonApp.gson.toJson(info.getMessageList());

						talkEvents.setMlJson(msJson);
						
						if (info.getMeta() != null) {
							talkEvents.setMeta(info.getMeta());
							long ct = talkEvents.getMeta().getCreateTime();
							talkEvents.setCt(ct);
						}

						if (mTopMsgList.size() < 3) {
							mTopMsgList.add(talkEvents);
						}
					}

					mTopMsgWindow.setTopMsgList(mTopMsgList);

					if (mTopMsgList.size() > 0) {
						TalkEvents talkEvents = mTopMsgList.get(0);
						setTopMsgView(talkEvents);
					}
				}


				if (talkInfo.isSmall()) {
					mTopMsgLayout.setVisibility(View.GONE);
					mMinTopMsgLayout.setVisibility(View.VISIBLE);
				} else if (talkInfo.isHide()) {
					mTopMsgLayout.setVisibility(View.GONE);
					mMinTopMsgLayout.setVisibility(View.GONE);

				} else {
					if (mTopMsgList.size() > 0) {
						mTopMsgLayout.setVisibility(View.VISIBLE);
						if (!topMessageShow) {//第一次更新
							if (mTopMsgLayout != null) {
									int layoutHeight = (int) mContext.getResources().getDimension(R.dimen.PXP70_PX);
									Handler h1 = new Handler();
									h1.postDelayed(new Runnable() {
										@Override
										public void run() {
											// On the first appearance of the banner the list is
											// moved by the banner height, one millisecond later,
											// from its first visible row.
											mListView.setSelectionFromTop(mListView.getFirstVisiblePosition(), -layoutHeight);
										}
									}, 1);
							}
						}
					}
					mMinTopMsgLayout.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Returns the current user's or a known friend's name. For an unknown id it starts one member
	 * lookup, unless one is already running, returns an empty string for now, and redraws the rows
	 * when the lookup succeeds.
	 */
	public String getUserName(String uuid) {

		if (StringUtils.isEmpty(uuid)) {
			return "";
		}

		String result = "";
		if (uuid.equals(Me.getUserId())) {
			result = Me.getName();
		} else if (MyFriend.getUserByUserIdFromAll(uuid) == null) {
			if (!StringUtils.isEmpty(uuid) && !GetGroupsUsersInfo.isGettingUser(uuid)) {
				GetGroupsUsersInfo getInfo = new GetGroupsUsersInfo(uuid);

				getInfo.setOnResultListener(new GetGroupsUsersInfo.OnResultListener() {

					@Override
					public void getResult(boolean isSuccess) {
						if (isSuccess) {
							mAdapter.notifyDataSetChanged();
						}
					}
				});

				getInfo.run();
			}
		} else {
			result = MyFriend.getUserNameByUserId(uuid);
		}

		if (result == null) {
			result = "";
		}

		return result;
	}

	/**
	 * Downloads the image bytes from the link on the talk photo pool, decodes them as RGB_565 with
	 * a sample size for about 200 pixels, stores the result in the memory and disk caches, and
	 * shows it in the reply preview; failed or missing bytes release the id for another try.
	 */
	void bitmapDownload(final String s3Link, final String fileId) {
		Thread downloadThread = new Thread() {
			@Override
			public void run() {
				NativeJNI.FileInfo fileInfo = null;
				byte[] bytes;
				try {
					fileInfo = NativeJNI.getFileInfoByURL(s3Link);
					bytes = fileInfo.getBs();
				} catch (Exception e) {
					Logger.e(e);
					bytes = null;
				}
				if (bytes == null) {
					downloadFileIdSet.remove(fileId);
				}
				if (bytes != null && fileInfo.getRsp() != 404 && bytes.length != 0) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inSampleSize = ImageHelper.autoComputeSampleSizeByBytearray(bytes, 200);
					final Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, options);
					if (bitmap == null) {
						return;
					}
					ImageCacheHelper.putBitmap(fileId, bitmap);
					if (!StringUtils.isEmpty(fileId)) {
						ImageCacheHelper.putCacheImageToDir(fileId, bytes);
					}
					((Activity) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (((Activity) mContext).isFinishing()) {
								return;
							}
							mReplyImg.setImageBitmap(bitmap);
						}
					});
				}
			}
		};
		ThreadPoolManager.getInstance().addTalkPhotoTask(downloadThread);
	}

	/**
	 * Starts at most one download per file id: the id is marked first, then the file's download
	 * link is requested and the bytes fetched, and a failed link request unmarks the id.
	 */
	private void getS3FromFileId(final String fileId, String permissionId) {
		if (downloadFileIdSet.contains(fileId)) {
			return;
		}
		downloadFileIdSet.add(fileId);
		new GetFileConnection(ThreadPoolManager.getInstance().getTalkPhotoExcutor())
				.executeGetS3Connection(fileId, chatId, false, true, false,
						new GetFileConnection.OnChatConnectionListener() {
			@Override
			public void onBackground(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo info) {
				if (response.isSuccess()) {
					bitmapDownload(response.getS3(), fileId);
				} else {
					downloadFileIdSet.remove(fileId);
				}
			}

			@Override
			public void onFinish(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo info) {
			}
		});
	}

	public class MessageObj {
		private ArrayList<TalkEvents> list;
		int moveToPosition;
		private HashMap<Integer, Integer> viewType;

		public ArrayList<TalkEvents> getList() {
			return list;
		}

		public void setList(ArrayList<TalkEvents> list) {
			this.list = list;
		}

		public HashMap<Integer, Integer> getViewType() {
			return viewType;
		}

		public void setViewType(HashMap<Integer, Integer> viewType) {
			this.viewType = viewType;
		}

		public int getMoveToPosition() {
			return moveToPosition;
		}

		public void setMoveToPosition(int moveToPosition) {
			this.moveToPosition = moveToPosition;
		}
	}

	/**
	 * Loads a reply thumbnail from the disk cache into the memory cache and the reply preview, or
	 * falls back to downloading it when the disk has no copy; it stops if the activity is
	 * finishing.
	 */
	public class BitmapDecodeThread implements Runnable {
		private String permissionId;
		private String fileId;

		public BitmapDecodeThread(String permissionId, String fileId) {
			this.permissionId = permissionId;
			this.fileId = fileId;
		}

		@Override
		public void run() {
			if (((Activity) mContext).isFinishing()) {
				return;
			}
			final Bitmap result = ImageCacheHelper.getCacheImageFromDir(fileId);
			if (result == null) {
				getS3FromFileId(fileId, permissionId);
				return;
			}
			ImageCacheHelper.putBitmap(fileId, result);
			((Activity) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (((Activity) mContext).isFinishing()) {
						return;
					}
					mReplyImg.setImageBitmap(result);
				}
			});
		}
	}
}
