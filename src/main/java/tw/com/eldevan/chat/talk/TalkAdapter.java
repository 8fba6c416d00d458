/*
 * Backs a chat ListView: each TalkEvents entry in mList is drawn with one of eight row layouts,
 * chosen in getItemViewType and bound by the setupMeRow, setupFriendRow or system-row branches of
 * getView. Rows with pictures read from ImageCacheHelper, and on a cache miss they queue decode or
 * download work. That work refills the cache and calls notifyDataSetChanged on the UI thread, so
 * the next getView pass finds the bitmap. Three static sets hold state shared by all adapter
 * instances: downloads in flight, decodes pending and files known to be deleted. A long press
 * shows one shared popup dialog beside the bubble and marks the event long-clicked until the popup
 * is dismissed. Forward mode turns taps into check-box toggles, capped at 100, and reports each
 * new count to onForwordListener until forwordFinish resets it.
 */
package tw.com.eldevan.chat.talk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.album.ShowAlbumGridAndPagerActivity;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.DeleteChatMessagesResponse;
import tw.com.eldevan.chat.connect.GetFileConnection;
import tw.com.eldevan.chat.connect.GetPointsRecordResponse;
import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.connect.PostChatFileResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.dialog.CustomDialogType1;
import tw.com.eldevan.chat.dialog.NewTwoButtonDialog;
import tw.com.eldevan.chat.filesharing.FileFilter;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.msg.AdvancedBeedbackMsgObj;
import tw.com.eldevan.chat.msg.ChatAdminAssignObj;
import tw.com.eldevan.chat.msg.ChatInOutMsgObj;
import tw.com.eldevan.chat.msg.CommonStatusMsgObj;
import tw.com.eldevan.chat.msg.LocationMsgObj;
import tw.com.eldevan.chat.msg.MsgObj;
import tw.com.eldevan.chat.msg.MsgObjJsonUtils;
import tw.com.eldevan.chat.msg.PhotoMsgObj;
import tw.com.eldevan.chat.msg.PointMsgObj;
import tw.com.eldevan.chat.msg.ReplyMsgObj;
import tw.com.eldevan.chat.msg.StickerMsgObj;
import tw.com.eldevan.chat.msg.TagUserMsgObj;
import tw.com.eldevan.chat.msg.VoipMsgObj;
import tw.com.eldevan.chat.timeline.ShowOneOnDituActivity;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.ChatroomAudioPlayerHelper;
import tw.com.eldevan.chat.ui.ChatroomVideoPlayerHelper;
import tw.com.eldevan.chat.ui.StickerAvatarView;
import tw.com.eldevan.chat.util.AppInfoHelper;
import tw.com.eldevan.chat.util.Click;
import tw.com.eldevan.chat.util.Converter;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.DownloadUtils;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.GeoCoderUtil;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.LinkMovementClickMethod;
import tw.com.eldevan.chat.util.LinkfyUtils;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.PermissionHelper;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.TransfromIosScreen;
import tw.com.eldevan.chat.util.ViewHelper;

public class TalkAdapter extends BaseAdapter {
    private Context mTalkActivity;
    /**
     * Row view types. Each must stay below TYPE_MAX_COUNT, because ListView only recycles
     * convertViews among types 0 to getViewTypeCount() - 1.
     */
    public static final int TYPE_ME_ITEM = 0;
    public static final int TYPE_FRIEND_ITEM = 1;
    public static final int TYPE_DATE = 2;
    public static final int TYPE_CHAT_IN_OUT = 3;
    public static final int TYPE_CHAT_ASSIGN = 4;
    public static final int TYPE_CHAT_DELETE = 5;
    public static final int TYPE_UNREAD = 6;
    public static final int TYPE_SYS = 7;
    /**
     * One more than the highest type (TYPE_SYS = 7), so the eight types 0..7 each get their own
     * recycle pool.
     */
    public static final int TYPE_MAX_COUNT = 8;
    /**
     * URLs that bitmapDownload is fetching right now. A second request for the same URL returns at
     * once, and the entry is removed when the thread ends. Being static, it is shared by every
     * adapter instance.
     */
    private static HashSet<String> downloadUrlSet = new HashSet<String>();
    /**
     * Keys (local file paths or file ids) whose bitmap is being decoded or fetched. setImage
     * returns early for a key found here, and every worker path removes its key on success,
     * failure or when the activity is finishing.
     */
    private static HashSet<String> decodeFileIdSet = new HashSet<String>();
    /**
     * File ids that the server reported as gone (HTTP 404, or the df flag on a file response).
     * Rows with these ids show mDefaultBitmap or a "file deleted" toast instead of loading. Only
     * clearData empties it.
     */
    public static HashSet<String> mDeleteFileImageSet = new HashSet<String>();
    /**
     * Backing data indexed by ListView position. getList hands out this same list object and
     * setList replaces the reference, so a caller that changes it must call notifyDataSetChanged
     * afterwards.
     */
    private ArrayList<TalkEvents> mList;

    // 置頂
    private TalkEvents mSelectedPosition;

    /**
     * Linkify bit mask built in the constructor and applied only through isHyperLink.
     */
    private int textAutoLinkMask = 0;
    /**
     * Owning chat view. It supplies the group and chat ids, the upload-progress lookups and the
     * callbacks for reply, pin, resend and photo refresh.
     */
    private final TalkView mMainView;

    /**
     * While true, checkboxes are shown, stickers are dimmed, and taps on bubbles call
     * clickCheckView instead of their normal action.
     */
    private boolean isForword = false;// 判斷是否可轉傳訊息
    /**
     * Kept equal to mForWordTalkEvent.size() by clickCheckView and by the forward option in the
     * popups. clickCheckView refuses a new selection once it reaches 100.
     */
    private int mForwordCount = 0;// 計算可轉傳資料數量

    private onForwordListener mOnForwordListener;
    /**
     * Selected events in the order they were picked. forwordFinish returns this same list and
     * clears it after a delay.
     */
    private ArrayList<TalkEvents> mForWordTalkEvent = new ArrayList<TalkEvents>();

    private String groupId;
    private String chatId;

    private ListView mListView;
    /**
     * One LinkfyUtils instance is reused for every row, so each text setter resets its tag-user
     * map and click listener before linking that row.
     */
    private LinkfyUtils mLinkfyUtils = null;
    private boolean mIsSearchMode = false;
    /**
     * Search keyword copied from mMainView when setmIsSearchMode runs. While search mode is on, it
     * is highlighted in text, file names and addresses.
     */
    private String mKword = null;
    /**
     * Placeholder shown for deleted images. It stays null until setDefaultDelectFileImage runs,
     * and setBmp ignores null, so before that call a deleted image simply shows empty.
     */
    public Bitmap mDefaultBitmap = null;

    /**
     * Only when true do VoIP bubbles get a click listener that calls callVoip.
     */
    private boolean isOneByOne;

    private LayoutInflater mInflater;

    /**
     * When false, read counts are hidden and the long-press listeners are not attached on the next
     * bind.
     */
    private boolean isJoin = true;

    private boolean isMeChatAdmin = false;

    /**
     * Pixel sizes computed once in the constructor. The two popup-placement methods use them to
     * place the long-press popup in window coordinates.
     */
    private int friendMessageMarginRight;
    private int navigationBarHeight;
    private int longClickPopupHeight;

    /**
     * Bubble paddings and screen size in pixels. The me and friend text setters use the same top
     * and bottom padding values.
     */
    int meTextPaddingTop, meTextPaddingBottom, meTextPaddingleft, meTextPaddingRight, friendTextPaddingleft,
            friendTextPaddingRight, screenWidth, screenHeight;
    /**
     * Size caps for photo and video bubbles, plus the horizontal padding given to each row's main
     * layout.
     */
    private int photoMaxHeight, photoMaxWidth, listViewPadding;
    private final int replyMaxWidth;
    /**
     * Long-press popup inflated once and reused for every press. Each press first resets which of
     * its option views are visible, then opens the ones that fit the pressed content.
     */
    View mLongClickPopup;
    /**
     * Single dialog that hosts mLongClickPopup. File and option clicks also dismiss it, so a popup
     * left open closes before another action runs.
     */
    AlertDialog checkDialog;
    /**
     * Set when a popup opens and cleared by the first dismiss, so the dismiss listener restores
     * the row's styling only once per press.
     */
    private boolean onLongClick;
    /**
     * Extra top margin applied to a date separator that sits at list position 0.
     */
    private int firstItemMarginHeight;
    private Handler mHandler;
    /**
     * Loading dialog shared by getPointsRecord, GetS3Image and downloadImage. It is not
     * cancelable, so only those callbacks close it.
     */
    private Dialog mDialog;
    private Runnable mUpdateRunnable;
    private int mProgressInt = 10;

    @SuppressWarnings("deprecation")
    public TalkAdapter(Context context, ListView listView, TalkView mainView) {
        // new Handler() binds to the calling thread's Looper, so the adapter is built on a thread
        // that has one, normally the UI thread.
        mHandler = new Handler();
        mTalkActivity = context;
        mMainView = mainView;
        mListView = listView;
        groupId = mainView.groupId;
        chatId = mainView.chatId;
        mLinkfyUtils = new LinkfyUtils();
        // Registers this chat's ids and this adapter with the audio player helper through a static
        // setter, before any audio row is bound.
        ChatroomAudioPlayerHelper.setChatIdAndAdapter(groupId, chatId, this);
        mInflater = LayoutInflater.from(mTalkActivity);
        mList = new ArrayList<TalkEvents>();

        friendMessageMarginRight = (int) Converter.convertDpToPixel(15, mTalkActivity);
        navigationBarHeight = (int) mTalkActivity.getResources()
                .getDimension(R.dimen.navigationbar_title_height);
        // Popup height from TransfromIosScreen for the value 32. The popup width used for
        // centering is derived from it as 1.39 times this height.
        longClickPopupHeight = TransfromIosScreen.getScreenHeight(mTalkActivity, 32);
        meTextPaddingTop = (int) mTalkActivity.getResources().getDimension(R.dimen.PXP8_PX);
        meTextPaddingBottom = (int) mTalkActivity.getResources().getDimension(R.dimen.PXP8_PX);
        meTextPaddingleft = (int) mTalkActivity.getResources().getDimension(R.dimen.PXP20_PX);
        meTextPaddingRight = (int) mTalkActivity.getResources().getDimension(R.dimen.PXP20_PX);
        friendTextPaddingleft = (int) mTalkActivity.getResources().getDimension(R.dimen.PXP20_PX);
        friendTextPaddingRight = (int) mTalkActivity.getResources().getDimension(R.dimen.PXP20_PX);
        DisplayMetrics dm = mTalkActivity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Half of what remains after subtracting a fixed dimension from the screen height. On a
        // 1920-pixel screen where that dimension is 250 px, the cap is (1920 - 250) / 2 = 835 px,
        // used as the height of vertical photos.
        photoMaxHeight = (int) ((screenHeight - mTalkActivity.getResources().getDimension(R.dimen.PXP250_PX)) / 2);
        // Photos and videos are at most 60% of the screen width: a 1080-pixel screen gives 648 px.
        photoMaxWidth = (int) (screenWidth * 0.6);
        listViewPadding = (int) Converter.convertDpToPixel(5, mTalkActivity);
        // Reply bodies are forced to 70% of the screen width: a 1080-pixel screen gives 756 px.
        replyMaxWidth = (int) (screenWidth * 0.7);

        // Inflated without a parent because it becomes the dialog window's content view on each
        // long press.
        mLongClickPopup = LayoutInflater.from(mTalkActivity).inflate(
                R.layout.view_talk_long_click_popup, null); // 載入View
        // Created once but shown, positioned and filled on each long press.
        checkDialog = new AlertDialog.Builder(mTalkActivity, R.style.Dialog).create();
        onLongClick = false;
        // Web links are always linked. Emails are added only if some app resolves an ACTION_SENDTO
        // mailto intent, and phone numbers are always added.
        textAutoLinkMask = Linkify.WEB_URLS;
        if (AppInfoHelper.isIntentAvailable(mTalkActivity, new Intent(
                android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:" + "xxx@gmail.com")))) {
            textAutoLinkMask |= Linkify.EMAIL_ADDRESSES;
        }
        textAutoLinkMask |= Linkify.PHONE_NUMBERS;
        firstItemMarginHeight = (int) mTalkActivity.getResources().getDimension(R.dimen.PXP10_PX);

        // setCancelable(false) keeps Back from closing the spinner while a request is pending.
        mDialog = DialogHelper.getLoadingDialog(context);
        mDialog.setCancelable(false);
    }

    /**
     * Takes effect on the next bind: setRead shows or hides read labels, and long-press listeners
     * are attached only when true. Call notifyDataSetChanged afterwards.
     */
    public void setJoin(boolean join) {
        isJoin = join;
    }

    /**
     * Also copies the current keyword from mMainView. If the keyword changes later, call this
     * again, or the old keyword stays highlighted.
     */
    public void setmIsSearchMode(boolean mIsSearchMode) {
        this.mIsSearchMode = mIsSearchMode;
        mKword = mMainView.getKword();
    }

    @Override
    public int getItemViewType(int position) {
        TalkEvents t = mList.get(position);
        if (t.isDelete())
            return TYPE_CHAT_DELETE;

        return mList.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        Holder holder = null;
        // TYPE_SYS reuses the in/out layout, and TYPE_DATE or any unmatched type falls to the
        // date-separator layout.
        if (convertView == null) {
            if (type == TYPE_FRIEND_ITEM) {
                convertView = mInflater.inflate(R.layout.view_talk_row_friend, parent, false);
            } else if (type == TYPE_ME_ITEM) {
                convertView = mInflater.inflate(R.layout.view_talk_row_me, parent, false);
            } else if (type == TYPE_CHAT_IN_OUT) {
                convertView = mInflater.inflate(R.layout.view_chat_in_out_message, parent, false);
            } else if (type == TYPE_CHAT_ASSIGN) {
                convertView = mInflater.inflate(R.layout.view_chat_assign, parent, false);
            } else if (type == TYPE_CHAT_DELETE) {
                convertView = mInflater.inflate(R.layout.view_chat_msg_delete, parent, false);
            } else if (type == TYPE_UNREAD) {
                convertView = mInflater.inflate(R.layout.view_chat_unread, parent, false);
            } else if (type == TYPE_SYS) {
                convertView = mInflater.inflate(R.layout.view_chat_in_out_message, parent, false);
            } else {
                convertView = mInflater.inflate(R.layout.view_date_seperator, parent, false);
            }
            // The holder is built once per inflated view and stored in its tag, so findViewById
            // runs only on first inflation.
            holder = createHolder(convertView, type);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        TalkEvents t = mList.get(position);
        // The row is bound before its listeners are attached. The listeners re-read mList at this
        // position when they fire, so they see the event as it is then.
        if (type == TYPE_FRIEND_ITEM) {
            setupFriendRow(holder, t, position);
            onItemClickDetectForFriend(holder, position, convertView, parent);
            onItemLongClickDetectForFriend(holder, position, convertView, parent);
        } else if (type == TYPE_ME_ITEM) {
            setupMeRow(holder, t, position);
            onItemClickDetectForMe(holder, position, convertView, parent);
            onItemLongClickDetectForMe(holder, position, convertView, parent);
        } else if (type == TYPE_CHAT_IN_OUT) {
            // Hidden first so that an event with an empty message list shows nothing, instead of
            // the text left from a recycled row.
            ViewHelper.gone(holder.enterChatRoomMainView);
            Vector<MsgObj> list = t.getMessageList();
            if (list != null && list.size() > 0) {
                // The first message is cast to ChatInOutMsgObj. An event of this view type holding
                // another message class would throw here.
                ChatInOutMsgObj chatInOutObj = (ChatInOutMsgObj) list.get(0);
                if (chatInOutObj.getC() == null) {
                    holder.enterChatRoomText.setText("");
                } else {
                    holder.enterChatRoomText.setText(chatInOutObj.getC());
                }
                setTime(holder.enterChatRoomTime, t);
                ViewHelper.visible(holder.enterChatRoomMainView);
            }
        } else if (type == TYPE_CHAT_ASSIGN) {
            Vector<MsgObj> list = t.getMessageList();
            if (list != null && list.size() > 0) {
                // Both user ids are looked up in the friend cache. An action of 0 picks the demote
                // string and any other value picks the assign-admin string, each formatted with
                // the invoker first and the target second.
                ChatAdminAssignObj chatAssignObj = (ChatAdminAssignObj) list.get(0);
                String invoker = chatAssignObj.getInvoker();
                String targetUserId = chatAssignObj.getTargetUser();
                boolean isGetNames = true;

                // If either id is missing, the row still shows with its time but with empty text.
                if (StringUtils.isEmpty(targetUserId) || StringUtils.isEmpty(invoker))
                    isGetNames = false;

                if (isGetNames) {
                    String targetUserName = MyFriend.getUserNameByUserId(targetUserId);
                    String invokerName = MyFriend.getUserNameByUserId(invoker);

                    String content = null;
                    if (chatAssignObj.getAction() == 0) {
                        content = String.format(mTalkActivity.getString(R.string
                                .chatroom_someone_demote_someone), invokerName, targetUserName);
                    } else {
                        content = String.format(mTalkActivity.getString(R.string
                                .chatroom_someone_assign_admin), invokerName, targetUserName);
                    }

                    holder.enterChatRoomText.setText(content);
                    setTime(holder.enterChatRoomTime, t);
                    ViewHelper.visible(holder.enterChatRoomMainView);
                }

                if (!isGetNames) {
                    holder.enterChatRoomText.setText("");
                    setTime(holder.enterChatRoomTime, t);
                    ViewHelper.visible(holder.enterChatRoomMainView);
                }
            }
        } else if (type == TYPE_CHAT_DELETE) {
            String name;
            // Recall notice: the "you" string for the user's own event, otherwise the sender's
            // name, followed by the recalled-message string. The time is hidden.
            if (mList.get(position).isMe()) {
                name = mTalkActivity.getString(R.string.s_你);
            } else {
                name = mList.get(position).getName();
            }
            holder.enterChatRoomText.setText(name + mTalkActivity.getString(R.string.s_已收回訊息));
            holder.enterChatRoomTime.setVisibility(View.GONE);
        } else if (type == TYPE_UNREAD) {
        } else if (type == TYPE_SYS) {
            // System rows also carry a ChatAdminAssignObj, but here its free-form content is shown
            // instead of a built sentence.
            ViewHelper.gone(holder.enterChatRoomMainView);
            Vector<MsgObj> list = t.getMessageList();
            if (list != null && list.size() > 0) {
                ChatAdminAssignObj chatAssignObj = (ChatAdminAssignObj) list.get(0);
                String content = chatAssignObj.getContent();
                holder.enterChatRoomText.setText(content);
                ViewHelper.visible(holder.enterChatRoomMainView);
            }
        } else {
            String time = mList.get(position).getTimeUI();
            // An empty or null time hides the separator. Only the separator at position 0 gets the
            // extra top margin.
            if (time != null && !time.equals("")) {
                if (position == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder
                            .dateSeperator.getLayoutParams();
                    layoutParams.topMargin = firstItemMarginHeight;
                    holder.dateSeperator.setLayoutParams(layoutParams);
                }
                holder.dateSeperator.setText(time);
                ViewHelper.visible(holder.dateSeperator);
            } else {
                ViewHelper.gone(holder.dateSeperator);
            }
        }

        // 置頂的效果
        if (mSelectedPosition == t) {
            // mSelectedPosition is matched by reference and cleared on first use, so the shake
            // plays once, on the first bind of that event after setSelectedposition.
            mSelectedPosition = null;
            convertView.startAnimation(AnimationUtils.loadAnimation(mTalkActivity, R.anim.shake));
        }
        return (convertView);
    }

    public void clearItem() {
        // Only changes the data. The caller must call notifyDataSetChanged before the ListView
        // next lays out.
        mList.clear();
    }

    public void addItem(TalkEvents talkEvent) {
        mList.add(talkEvent);
    }

    /**
     * msgType is not used: separators are plain events whose own getViewType selects the layout.
     */
    public void addSeparatorItem(TalkEvents talkEvent, int msgType) {
        mList.add(talkEvent);
    }

    public ArrayList<TalkEvents> getList() {
        return mList;
    }

    public void setList(ArrayList<TalkEvents> mList) {
        // Replaces the reference without copying, so later changes the caller makes to that list
        // show up here.
        this.mList = mList;
    }

    private Holder createHolder(View convertView, int type) {
        // Looks up each view once per inflated row and applies one-time setup: link movement
        // methods, row padding, player styles and seek-bar ranges. Fields for the other row type
        // stay null, so friend fields must only be read for friend rows and me fields only for me
        // rows.
        Holder holder = new Holder();

        if (type == TYPE_FRIEND_ITEM) {
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.talk_row_mainlayout);
            holder.friendMainLayout = (LinearLayout) convertView
                    .findViewById(R.id.talk_row_friend_mainlayout);
            holder.friend = convertView.findViewById(R.id.talk_row_friend);
            holder.friendAvatar = (AvatarView) convertView.findViewById(R.id.talk_row_friend_avatar);
            holder.friendName = (TextView) convertView.findViewById(R.id.talk_row_friend_name);
            holder.friendReadBtn = (View) convertView.findViewById(R.id.talk_row_friend_read_btn);
            holder.friendSilentIcon = (ImageView) convertView.findViewById(R.id.silent_icon);
            holder.friendRead = (TextView) convertView.findViewById(R.id.talk_row_friend_read);
            holder.friendTime = (TextView) convertView.findViewById(R.id.talk_row_friend_time);

            holder.friendText = (TextView) convertView.findViewById(R.id.talk_row_friend_text);
            // Lets link spans in the text receive taps. Without it, linked text would not respond
            // to clicks.
            holder.friendText.setMovementMethod(LinkMovementClickMethod.getInstance());
            holder.friendMainLayout.setPadding(listViewPadding, 0, listViewPadding, 0);

            holder.friendImageView = convertView.findViewById(R.id.talk_row_friend_image);
            holder.friendImage = (ImageView) holder.friendImageView.findViewById(R.id.image);
            holder.friendWaterMaker = (ImageView) holder.friendImageView
                    .findViewById(R.id.watermark);
            holder.friendSticker = (StickerAvatarView) convertView
                    .findViewById(R.id.talk_row_friend_sticker);
            // The sticker and video views get a reference to this adapter, and the players get a
            // style byte: 2 here for friend rows, 1 for me rows.
            holder.friendSticker.setListViewAdapter(this);
            holder.friendVideo = (ChatroomVideoPlayerHelper) convertView
                    .findViewById(R.id.talk_row_friend_video);
            holder.friendVideo.setStyle((byte) 2);
            holder.friendVideo.setListViewAdapter(this);
            holder.friendAudio = (ChatroomAudioPlayerHelper) convertView
                    .findViewById(R.id.talk_row_friend_audio);
            holder.friendAudio
                    .setStyle(mTalkActivity, (byte) 2);
            holder.friendLocationView = convertView
                    .findViewById(R.id.talk_row_friend_location_view);
            holder.friendLocation = (TextView) convertView
                    .findViewById(R.id.talk_row_friend_location);
            holder.friendLocationImg = (ImageView) convertView
                    .findViewById(R.id.talk_row_friend_location_img);

            holder.friendVoipView = convertView.findViewById(R.id.talk_row_friend_voip_view);
            holder.friendVoipIcon = (ImageView) convertView.findViewById(R.id.talk_row_friend_voip_icon);
            holder.friendVoip = (TextView) convertView.findViewById(R.id.talk_row_friend_voip_text);

            // 內建通話
            holder.friendConCallView = convertView.findViewById(R.id.talk_row_friend_concall_view);
            holder.friendConCallIcon = (ImageView) convertView
                    .findViewById(R.id.talk_row_friend_concall_icon);
            holder.friendConCall = (TextView) convertView
                    .findViewById(R.id.talk_row_friend_concall_text);
            holder.friendFileView = convertView.findViewById(R.id.talk_row_friend_file_view);
            holder.friendFile = (TextView) convertView.findViewById(R.id.talk_row_friend_file_text);
            holder.friendFileImage = (ImageView) convertView
                    .findViewById(R.id.talk_row_friend_file_img);

            // friend checkviews
            holder.friendCheck = (ImageView) convertView.findViewById(R.id.talk_row_friend_check);

            // friend reply
            holder.friendReply = convertView.findViewById(R.id.talk_row_friend_reply_view);
            holder.friendReplyAvatar = (AvatarView) convertView
                    .findViewById(R.id.talk_row_friend_reply_avatar);
            holder.friendReplyName = (TextView) convertView
                    .findViewById(R.id.talk_row_friend_reply_name);
            holder.friendReplyContent = (TextView) convertView
                    .findViewById(R.id.talk_row_friend_reply_c);
            holder.friendReplyText = (TextView) convertView.findViewById(R.id.talk_row_friend_reply);
            // Friend reply links are white, while me rows use chat_link_text_color for reply
            // links.
            holder.friendReplyText.setLinkTextColor(mTalkActivity.getResources().getColor(
                    R.color.white));
            holder.friendReplyText.setMovementMethod(LinkMovementClickMethod.getInstance());
            holder.friendReplyDelete = convertView.findViewById(R.id.talk_row_friend_reply_delete);
            holder.friendReplyLayout = convertView.findViewById(R.id.talk_row_friend_reply_layout);
            holder.friendReplyUp = convertView.findViewById(R.id.talk_row_friend_reply_up);
            holder.friendReplyImageView = (ImageView) convertView
                    .findViewById(R.id.talk_row_friend_reply_img);

            holder.friendReplySticker = (StickerAvatarView) convertView
                    .findViewById(R.id.talk_row_friend_reply_sticker);
            // 點數
            holder.friendPointView = convertView.findViewById(R.id.talk_row_friend_point_view);
            holder.friendPointTextView = convertView.findViewById(R.id.talk_row_friend_point_text);
        } else if (type == TYPE_ME_ITEM) {
            holder.meMainLayout = (LinearLayout) convertView
                    .findViewById(R.id.talk_row_me_mainlayout);
            holder.meReadBtn = (View) convertView.findViewById(R.id.talk_row_me_read_btn);
            holder.meSilentIcon = (ImageView) convertView.findViewById(R.id.silent_icon);
            holder.meRead = (TextView) convertView.findViewById(R.id.talk_row_me_read);
            holder.meFail = (ImageView) convertView.findViewById(R.id.talk_row_me_fail);
            holder.meTime = (TextView) convertView.findViewById(R.id.talk_row_me_time);
            holder.meText = (TextView) convertView.findViewById(R.id.talk_row_me_text);
            holder.meText.setMovementMethod(LinkMovementClickMethod.getInstance());
            holder.meLoad = (View) convertView.findViewById(R.id.talk_row_me_load);

            holder.meMainLayout.setPadding(listViewPadding, 0, listViewPadding, 0);
            holder.meImageView = convertView.findViewById(R.id.talk_row_me_image);
            holder.meImage = (ImageView) holder.meImageView.findViewById(R.id.image);
            holder.meWaterMaker = (ImageView) holder.meImageView.findViewById(R.id.watermark);
            holder.meSticker = (StickerAvatarView) convertView
                    .findViewById(R.id.talk_row_me_sticker);
            holder.meSticker.setListViewAdapter(this);
            holder.meVideo = (ChatroomVideoPlayerHelper) convertView
                    .findViewById(R.id.talk_row_me_video);
            holder.meVideo.setStyle((byte) 1);
            holder.meVideo.setListViewAdapter(this);
            holder.meAudio = (ChatroomAudioPlayerHelper) convertView
                    .findViewById(R.id.talk_row_me_audio);
            holder.meAudio.setStyle(mTalkActivity, (byte) 1);
            holder.meLocation = (TextView) convertView.findViewById(R.id.talk_row_me_location);
            holder.meLocationImg = (ImageView) convertView.findViewById(R.id.talk_row_me_location_img);
            holder.meLocationView = convertView.findViewById(R.id.talk_row_me_location_view);

            holder.meVoipView = convertView.findViewById(R.id.talk_row_me_voip_view);
            holder.meVoipIcon = (ImageView) convertView.findViewById(R.id.talk_row_me_voip_icon);
            holder.meVoip = (TextView) convertView.findViewById(R.id.talk_row_me_voip_text);

            holder.meFileView = convertView.findViewById(R.id.talk_row_me_file_view);
            holder.meFile = (TextView) convertView.findViewById(R.id.talk_row_me_file_text);
            holder.meFileImage = (ImageView) convertView.findViewById(R.id.talk_row_me_file_img);

            holder.meConCallView = convertView.findViewById(R.id.talk_row_me_concall_view);
            holder.meConCallIcon = (ImageView) convertView.findViewById(R.id.talk_row_me_concall_icon);
            holder.meConCall = (TextView) convertView.findViewById(R.id.talk_row_me_concall_text);

            holder.meSeekbarView = convertView.findViewById(R.id.talk_row_me_downloading_view);
            holder.meSeekbarProgress = (SeekBar) convertView
                    .findViewById(R.id.talk_row_me_downloading_seekbar);
            // A range of 0..100 lets upload progress be set directly as a percentage.
            holder.meSeekbarProgress.setMax(100);
            holder.meSeekbarCancelBtn = (ImageView) convertView
                    .findViewById(R.id.talk_row_me_downloading_cancel);
            holder.meSeekbarWaitView = convertView.findViewById(R.id.talk_row_me_download_view);
            holder.meSeekbarWaitProgress = (SeekBar) convertView
                    .findViewById(R.id.talk_row_me_download_seekbar);
            // The waiting bar starts at 0. setupMeRow overwrites it with the upload progress while
            // an upload is pending.
            holder.meSeekbarWaitProgress.setMax(100);
            holder.meSeekbarWaitProgress.setProgress(0);
            holder.meSeekbarWaitCancelBtn = (ImageView) convertView
                    .findViewById(R.id.talk_row_me_download_cancel);

            holder.metalk_row_me_download_tv = convertView.findViewById(R.id.talk_row_me_download_tv);
            // me_check
            holder.meCheck = (ImageView) convertView.findViewById(R.id.talk_row_me_check);
            // me reply
            holder.meReply = convertView.findViewById(R.id.talk_row_me_reply_view);
            holder.meReplyAvatar = (AvatarView) convertView.findViewById(R.id.talk_row_me_reply_avatar);
            holder.meReplyName = (TextView) convertView.findViewById(R.id.talk_row_me_reply_name);
            holder.meReplyContent = (TextView) convertView.findViewById(R.id.talk_row_me_reply_c);
            holder.meReplyImageView = (ImageView) convertView.findViewById(R.id.talk_row_me_reply_img);
            holder.meReplySticker = (StickerAvatarView) convertView
                    .findViewById(R.id.talk_row_me_reply_sticker);
            holder.meReplyText = (TextView) convertView.findViewById(R.id.talk_row_me_reply);

            holder.meReplyText.setLinkTextColor(mTalkActivity.getResources().getColor(
                    R.color.chat_link_text_color));
            holder.meReplyText.setMovementMethod(LinkMovementClickMethod.getInstance());
            holder.meReplyDelete = convertView.findViewById(R.id.talk_row_me_reply_delete);
            holder.meReplyLayout = convertView.findViewById(R.id.talk_row_me_reply_layout);
            holder.meReplyUp = convertView.findViewById(R.id.talk_row_me_reply_up);

            // 點數
            holder.mePointView = convertView.findViewById(R.id.talk_row_me_point_view);
            holder.mePointTextView = convertView.findViewById(R.id.talk_row_me_point_text);
        } else if (type == TYPE_CHAT_IN_OUT) {
            // In/out, unread, system and assign rows share the in_out view ids. Only the recall
            // row also looks up the time view.
            holder.enterChatRoomMainView = convertView.findViewById(R.id.in_out_main_view);
            holder.enterChatRoomText = (TextView) convertView.findViewById(R.id.in_out_message);
        } else if (type == TYPE_UNREAD) {
            holder.enterChatRoomMainView = convertView.findViewById(R.id.in_out_main_view);
            holder.enterChatRoomText = (TextView) convertView.findViewById(R.id.in_out_message);
        } else if (type == TYPE_SYS) {
            holder.enterChatRoomMainView = convertView.findViewById(R.id.in_out_main_view);
            holder.enterChatRoomText = (TextView) convertView.findViewById(R.id.in_out_message);
        } else if (type == TYPE_CHAT_ASSIGN) {
            holder.enterChatRoomMainView = convertView.findViewById(R.id.in_out_main_view);
            holder.enterChatRoomText = (TextView) convertView.findViewById(R.id.in_out_message);
        } else if (type == TYPE_CHAT_DELETE) {
            holder.enterChatRoomMainView = convertView.findViewById(R.id.in_out_main_view);
            holder.enterChatRoomTime = (TextView) convertView.findViewById(R.id.in_out_time);
            holder.enterChatRoomText = (TextView) convertView.findViewById(R.id.in_out_message);
        } else {
            // Date rows and any unmatched type only need the separator text.
            holder.dateSeperator = (TextView) convertView.findViewById(R.id.talk_date_seperator);
        }

        return holder;
    }

    private void setupFriendRow(Holder holder, TalkEvents row, int position) {
        // An mlType of -1 hides the whole friend layout and skips all binding.
        int type = row.getMlType();
        Logger.e("setupFriendRow = " + type);
        if (type == -1) {
            ViewHelper.gone(holder.friendMainLayout);
            return;
        }

        // Every content view is hidden first, because a recycled row may still show the content of
        // a different message. Exactly one branch below then makes its own view visible.
        ViewHelper.gone(holder.friendRead);
        ViewHelper.gone(holder.friendText);
        ViewHelper.gone(holder.friendSticker);
        ViewHelper.gone(holder.friendImageView);
        ViewHelper.gone(holder.friendVideo);
        ViewHelper.gone(holder.friendAudio);
        ViewHelper.gone(holder.friendLocationView);
        ViewHelper.gone(holder.friendVoipView);
        ViewHelper.gone(holder.friendConCallView);
        ViewHelper.gone(holder.friendFileView);
        ViewHelper.gone(holder.friendCheck);
        ViewHelper.gone(holder.friendReply);
        ViewHelper.gone(holder.friendPointView);

        // Shows the checkbox in forward mode. Stickers, VoIP calls and advanced feedback then make
        // it invisible: the space is kept, but clickCheckView ignores an invisible box, so these
        // rows cannot be selected.
        setCheckView(holder.friendCheck, row);

        if (type == MsgObj.TYPE_MESSAGE) {
            setFriendTextMessage(holder.friendText, row);
        } else if (MsgObj.TYPE_STICKER == type) {
            setSticker(holder.friendSticker, row);
            if (isForword) {
                ViewHelper.invisible(holder.friendCheck);
            }
        } else if (MsgObj.TYPE_PHOTO == type) {
            setImage(holder.friendImageView, holder.friendImage, position);
        } else if (MsgObj.TYPE_VIDEO == type) {
            setVideo(holder.friendVideo, row, position);
        } else if (MsgObj.TYPE_SOUND == type) {
            // A sound message that carries a file name is shown as a file attachment. Only a
            // nameless one gets the audio player.
            if (TextUtils.isEmpty(row.getMlFileName())) {
                setAudio(false, holder.friendAudio, row, position);
            } else {
                setFriendFile(holder, row);
            }
        } else if (MsgObj.TYPE_LOCATION == type) {
            setFriendLocation(holder.friendLocationView, holder.friendLocation,
                    holder.friendLocationImg, row);
        } else if (MsgObj.TYPE_CHAT_VOIP == type || MsgObj.TYPE_CHAT_VOIP_MULTI_PARTY == type) {// 網路電話
            setFriendVoip(holder.friendVoipView, holder.friendVoip, row, holder.friendVoipIcon);
            if (isForword) {
                ViewHelper.invisible(holder.friendCheck);
            }
        } else if (MsgObj.TYPE_COMMON_DOC == type) { // 檔案分享
            setFriendFile(holder, row);
        } else if (MsgObj.TYPE_REPLY == type) {
            setFriendReplyMessage(holder, row, position);
        } else if (MsgObj.TYPE_ADVANCED_FEEDBACK == type) {
            // Advanced feedback only reveals the call view; no content from the event is bound
            // into it.
            ViewHelper.visible(holder.friendConCallView);
            if (isForword) {
                ViewHelper.invisible(holder.friendCheck);
            }
        } else if (MsgObj.TYPE_POINT == type) {
            ViewHelper.visible(holder.friendPointView);
            setFriendPoint(holder, row);
        }

        String name = (String) row.getName();
        // A null name leaves the name label empty.
        if (name == null) {
            name = getUserName(groupId, row.getMeta().getGroupUserId());
            name = "";
        }

        setRead(holder.friendRead, row);
        holder.friendName.setText(name);

        // Tapping the sender's name passes their group user id to mMainView.setTag.
        holder.friendName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainView.setTag(row.getMeta().getGroupUserId());
            }
        });
        setTime(holder.friendTime, row);
        setAvatar(holder.friendAvatar, row);
        ViewHelper.visible(holder.friendMainLayout);
        setSilent(holder.friendSilentIcon, row);
    }

    private void setupMeRow(Holder holder, TalkEvents row, int position) {
        // Same scheme as setupFriendRow: hide everything, then reveal one content view by type. An
        // unmatched type returns before alpha, upload state, read, time and row visibility are
        // set.
        int type = row.getMlType();

        ViewHelper.gone(holder.meRead);
        ViewHelper.gone(holder.meFail);
        ViewHelper.gone(holder.meTime);
        ViewHelper.gone(holder.meText);
        ViewHelper.gone(holder.meLoad);
        ViewHelper.gone(holder.meReply);
        ViewHelper.gone(holder.meSticker);
        ViewHelper.gone(holder.meImageView);
        ViewHelper.gone(holder.meAudio);
        ViewHelper.gone(holder.meVideo);
        ViewHelper.gone(holder.meLocationView);
        ViewHelper.gone(holder.meVoipView);
        ViewHelper.gone(holder.meConCallView);
        ViewHelper.gone(holder.meSeekbarView);
        ViewHelper.gone(holder.meSeekbarWaitView);
        ViewHelper.gone(holder.meFileView);

        ViewHelper.gone(holder.meCheck);
        ViewHelper.gone(holder.mePointView);

        setCheckView(holder.meCheck, row);

        if (type == MsgObj.TYPE_MESSAGE) {
            setMeTextMessage(holder.meText, row);
        } else if (MsgObj.TYPE_STICKER == type) {
            setSticker(holder.meSticker, row);
            // Own stickers, VoIP calls and advanced feedback hide the checkbox completely, so they
            // cannot be picked in forward mode.
            ViewHelper.gone(holder.meCheck);
        } else if (MsgObj.TYPE_PHOTO == type) {
            setImage(holder.meImageView, holder.meImage, position);
        } else if (MsgObj.TYPE_VIDEO == type) {
            setVideo(holder.meVideo, row, position);
        } else if (MsgObj.TYPE_SOUND == type) {
            if (TextUtils.isEmpty(row.getMlFileName())) {
                setAudio(true, holder.meAudio, row, position);
            } else {
                setFile(holder, row);
            }
        } else if (MsgObj.TYPE_LOCATION == type) {
            setMeLocation(holder.meLocationView, holder.meLocation, holder.meLocationImg, row);
        } else if (MsgObj.TYPE_CHAT_VOIP == type || MsgObj.TYPE_CHAT_VOIP_MULTI_PARTY == type) {// 網路電話
            setMeVoip(holder.meVoipView, holder.meVoip, row, holder.meVoipIcon);
            ViewHelper.gone(holder.meCheck);
        } else if (MsgObj.TYPE_COMMON_DOC == type) {// 檔案分享
            setFile(holder, row);
        } else if (MsgObj.TYPE_ADVANCED_FEEDBACK == type) {
            ViewHelper.visible(holder.meConCallView);
            ViewHelper.gone(holder.meCheck);
        } else if (MsgObj.TYPE_REPLY == type) {// 回覆
            setMeReplyMessage(holder, row, position);
        } else if (MsgObj.TYPE_POINT == type) {
            ViewHelper.visible(holder.mePointView);
            setMePoint(holder, row);
        } else {
            return;
        }
        // Restores full opacity, because a recycled row may have been dimmed to 0.5 for a failed
        // send in forward mode.
        holder.meMainLayout.setAlpha(1.0f);
        String uuid = row.getId();

        // While an upload with this event's id is pending, the waiting bar shows its progress, and
        // the read label, fail icon and time stay hidden.
        if (mMainView.isContainUploadFileUUID(uuid)) {
            holder.meSeekbarWaitProgress.setProgress(mMainView.getUploadFileProgressByUUID(uuid));
            ViewHelper.visible(holder.meSeekbarWaitView);
        } else {

            // Transmit status 8 with the id in TalkView.transmitFailSet shows the spinner, except
            // for photo, sound and video. Status 8 without that id shows the fail icon and hides
            // the checkbox. Any other status shows the read label.
            if (row.getTransmitStatus() == 8) {
                if (TalkView.transmitFailSet.contains(row.getId())) {
                    if (MsgObj.TYPE_PHOTO != type && MsgObj.TYPE_SOUND != type && MsgObj.TYPE_VIDEO != type) {

                        ViewHelper.visible(holder.meLoad);
                    }
                } else {
                    ViewHelper.visible(holder.meFail);
                    ViewHelper.gone(holder.meCheck);
                    if (isForword) {
                        holder.meMainLayout.setAlpha(0.5f);
                    }
                }
            } else {
                setRead(holder.meRead, row);
            }
            setTime(holder.meTime, row);

        }
        if (MsgObj.TYPE_PHOTO == type) {
            ViewHelper.visible(holder.meMainLayout);
        } else {
            ViewHelper.visible(holder.meMainLayout);
        }
        // setSilent hides the icon unconditionally.
        setSilent(holder.meSilentIcon, row);
    }

    private void setCheckView(ImageView checkImage, TalkEvents t) {
        // The icon reflects the event's own selection flag, so selection survives row recycling.
        // The click listener is rebound on each bind.
        if (t.isForword()) {
            checkImage.setImageResource(R.drawable.checkbox_click);
        } else {
            checkImage.setImageResource(R.drawable.checkbox);
        }
        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCheckView(checkImage, t);
            }
        });
        // Only forward mode makes the box visible. Callers hide it beforehand, so outside forward
        // mode it stays hidden.
        if (isForword) {
            ViewHelper.visible(checkImage);
        }
    }

    private void clickCheckView(ImageView imageView, TalkEvents t) {
        // Clicks on a hidden or invisible box do nothing. This is how stickers and calls are kept
        // out of a selection.
        if (!ViewHelper.isVisible(imageView))
            return;
        if (t.isForword()) { // 已選取
            mForwordCount--;
            t.setForword(false);
            imageView.setImageResource(R.drawable.checkbox);
            mForWordTalkEvent.remove(t);
        } else { // 未選取
            // With 100 already chosen, a new selection is refused with a toast and the listener is
            // not called. Deselecting always works.
            if (mForwordCount >= 100) {//最多100筆
                ToastHelper.show(mTalkActivity, R.string.chatroom_forward_maximum_selection, Toast.LENGTH_LONG);
                return;
            }
            mForwordCount++;
            t.setForword(true);
            imageView.setImageResource(R.drawable.checkbox_click);
            mForWordTalkEvent.add(t);
        }
        // The listener receives the updated count after each change, for example 3 after selecting
        // a third message.
        if (mOnForwordListener != null) {
            mOnForwordListener.onSelectForword(mForwordCount);
        }
    }

    private void setFriendTextMessage(TextView friendText, final TalkEvents row) {
        // Sets the text, builds the tag-user map, links the text, styles it for the long-press
        // state, highlights the search keyword, then installs a link and tag click handler.
        String content = row.getMlContent();
        if (content != null) {
            // Messages over 3000 characters are cut to their first 3001. A 5000-character message
            // shows 3001 characters, and one of exactly 3000 shows whole.
            content = content.length() > 3000 ? content.substring(0, 3000 + 1) : content;
            friendText.setText(content);
        } else {
            friendText.setText(content);
        }

        // Maps each tagged user's id to their name from TAG_MEMBER entries. A repeated id keeps
        // the last name. getMessageList must not be null, or this loop throws.
        HashMap<String, String> tagUserList = new HashMap<String, String>();
        for (MsgObj msgObj : row.getMessageList()) {
            if (msgObj.getType() == MsgObj.TYPE_TAG_MEMBER) {
                TagUserMsgObj tagUserMsgObj = (TagUserMsgObj) msgObj;
                tagUserList.put(tagUserMsgObj.getUserId(), tagUserMsgObj.getUserName());
            }
        }
        mLinkfyUtils.setTagUserList(tagUserList);
        // The tag map is set just before linking, so this row's mentions are linked with this
        // row's users and not the previously bound row's.
        mLinkfyUtils.autoChatLink(mTalkActivity, groupId, friendText);

        // A long-pressed bubble gets white text and links on the pressed background. This state
        // lasts until the popup's dismiss listener clears isLongClick and calls this method again.
        if (row.isLongClick()) {
            friendText.setTextColor(Color.parseColor("#FFFFFF"));
            friendText.setLinkTextColor(Color.parseColor("#FFFFFF"));
            friendText.setBackgroundResource(R.drawable.dialog_light_p);
            friendText.setPadding(friendTextPaddingleft, meTextPaddingTop, friendTextPaddingRight,
                    meTextPaddingBottom);
        } else {
            friendText.setTextColor(mTalkActivity.getResources().getColor(
                    R.color.chat_link_text_color));
            friendText.setLinkTextColor(mTalkActivity.getResources().getColor(
                    R.color.chat_link_text_color));
            friendText.setBackgroundResource(R.drawable.green_fillet);
            friendText.setPadding(friendTextPaddingleft, meTextPaddingTop, friendTextPaddingRight,
                    meTextPaddingBottom);
            // The keyword is highlighted only in the normal style, never while the bubble is
            // long-pressed.
            if (mIsSearchMode) {
                mLinkfyUtils.changeKeywordColor(friendText, mKword);
            }
        }

        mLinkfyUtils.setClickListener(new LinkfyUtils.OnClickListener() {
            @Override
            public void onLinkClicked(final String link) {
                // A link tap first asks for confirmation. The positive button opens the link with
                // ACTION_VIEW, the neutral button just closes, and the dialog cannot be cancelled
                // by tapping outside.
                AlertDialog.Builder alterDialog = new AlertDialog.Builder(mTalkActivity, R.style.DialogeTheme);
                alterDialog.setMessage(R.string.s_即將導向外部連結);
                alterDialog.setPositiveButton(R.string.s_確定前往, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        mTalkActivity.startActivity(intent);
                    }
                });
                alterDialog.setNeutralButton(R.string.s_取消, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alterDialog.setCancelable(false);
                alterDialog.show();
            }

            public void onClicked() {
            }

            @Override
            public void onUserTagClick(String userId) {
                if (Me.isMe(userId)){
                    new FriendCardDialog(mTalkActivity, true, LoginHelper.getMe()).show();
                }else {
                    User friendUser = MyFriend.getUserByUserIdFromAll(userId);
                    if (null != friendUser) {
                        new FriendCardDialog(mTalkActivity, false, friendUser).show();
                    }
                }

            }
        });

        ViewHelper.visible(friendText);
    }

    private void setMeTextMessage(TextView meText, final TalkEvents row) {
        // Mirrors setFriendTextMessage with the blue bubble. Text colours are not set here, so
        // they come from the layout.
        String content = row.getMlContent();
        if (content != null) {
            content = content.length() > 3000 ? content.substring(0, 3000 + 1) : content;
            meText.setText(content);
        } else {
            meText.setText(content);
        }
        HashMap<String, String> tagUserList = new HashMap<String, String>();
        for (MsgObj msgObj : row.getMessageList()) {
            if (msgObj.getType() == MsgObj.TYPE_TAG_MEMBER) {
                TagUserMsgObj tagUserMsgObj = (TagUserMsgObj) msgObj;
                tagUserList.put(tagUserMsgObj.getUserId(), tagUserMsgObj.getUserName());
            }
        }
        mLinkfyUtils.setTagUserList(tagUserList);
        mLinkfyUtils.autoChatLink(mTalkActivity, groupId, meText);
        if (row.isLongClick()) {
            meText.setBackgroundResource(R.drawable.dialog_light_p);
            meText.setPadding(meTextPaddingleft, meTextPaddingTop, meTextPaddingRight,
                    meTextPaddingBottom);
        } else {
            meText.setBackgroundResource(R.drawable.blue_fillet);
            meText.setPadding(meTextPaddingleft, meTextPaddingTop, meTextPaddingRight,
                    meTextPaddingBottom);
            if (mIsSearchMode) {
                mLinkfyUtils.changeKeywordColor(meText, mKword);
            }
        }
        mLinkfyUtils.setClickListener(new LinkfyUtils.OnClickListener() {
            @Override
            public void onLinkClicked(final String link) {
                AlertDialog.Builder alterDialog = new AlertDialog.Builder(mTalkActivity, R.style.DialogeTheme);
                alterDialog.setMessage(R.string.s_即將導向外部連結);
                alterDialog.setPositiveButton(R.string.s_確定前往, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        mTalkActivity.startActivity(intent);
                    }
                });
                alterDialog.setNeutralButton(R.string.s_取消, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alterDialog.setCancelable(false);
                alterDialog.show();
            }

            public void onClicked() {
            }

            @Override
            public void onUserTagClick(String userId) {
                if (Me.isMe(userId)){
                    new FriendCardDialog(mTalkActivity, true, LoginHelper.getMe()).show();
                }else {
                    User friendUser = MyFriend.getUserByUserIdFromAll(userId);
                    if (null != friendUser) {
                        new FriendCardDialog(mTalkActivity, false, friendUser).show();
                    }
                }

            }
        });
        ViewHelper.visible(meText);
    }

    /**
     * 設定置頂
     *
     * @param position
     */
    public void setSelectedposition(TalkEvents position) {
        mSelectedPosition = position;
    }

    // 點數
    private void setMePoint(Holder holder, TalkEvents row) {

        // Each POINT entry overwrites the label, so when there are several, the last one wins.
        for (MsgObj msgObj : row.getMessageList()) {
            if (msgObj.getType() == MsgObj.TYPE_POINT) {
                PointMsgObj pointMsgObj = (PointMsgObj) msgObj;
                holder.mePointTextView.setText(String.format(mTalkActivity.getString(R.string.s_您已成功轉送全家點數), pointMsgObj.getPoint()));
            }
        }
    }

    // 點數
    private void setFriendPoint(Holder holder, TalkEvents row) {

        for (MsgObj msgObj : row.getMessageList()) {
            if (msgObj.getType() == MsgObj.TYPE_POINT) {
                PointMsgObj pointMsgObj = (PointMsgObj) msgObj;
                // The giver's name comes from the friend cache, falling back to the name carried
                // in the message when the cache has none.
                String userName = MyFriend.getUserNameByUserId(pointMsgObj.getInvoker());
                if (TextUtils.isEmpty(userName)) {
                    userName = pointMsgObj.getInvokerName();
                }
                String pointMsgContent = String.format(mTalkActivity.getString(R.string.s_您已收到轉贈的全家點數), userName, pointMsgObj.getPoint());
                holder.friendPointTextView.setText(pointMsgContent);
            }
        }
    }

    private void setFriendReplyMessage(Holder holder, TalkEvents row, int position) {
        // The reply body goes in friendReplyText, and the quoted message preview is built from the
        // REPLY entry's data.
        String content = row.getMlContent();

        holder.friendReplyText.setText(content);
        holder.friendReplyText.setTextColor(mTalkActivity.getResources().getColor(R.color.white));
        holder.friendReplyLayout.setVisibility(View.VISIBLE);
        holder.friendReplyDelete.setVisibility(View.GONE);
        holder.friendReplyAvatar.setOval(true);
        // The body is forced to replyMaxWidth whatever its length, so reply bubbles have a fixed
        // width.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.friendReplyText.getLayoutParams();
        param.width = replyMaxWidth;
        holder.friendReplyText.setLayoutParams(param);
        for (MsgObj msgObj : row.getMessageList()) {
            if (msgObj.getType() != MsgObj.TYPE_REPLY) {
                continue;
            }
            ReplyMsgObj replyMsgObj = (ReplyMsgObj) msgObj;
            // When the quoted message is flagged df, the preview is replaced by the deleted
            // placeholder and the loop stops.
            if (replyMsgObj.isDf()) {
                holder.friendReplyLayout.setVisibility(View.GONE);
                holder.friendReplyDelete.setVisibility(View.VISIBLE);
                break;
            }
            if (replyMsgObj.getData() != null) {
                ReplyMsgObj.Data data = replyMsgObj.getData();

                User user = null;
                // The quoted author's name comes from the current user, or from the all-users
                // cache, falling back to the nickname in the reply data.
                if (Me.isMe(data.getGu()))
                    user = Me.getUser();
                else
                    user = MyFriend.getUserByUserIdFromAll(data.getGu());

                if (user != null) {
                    holder.friendReplyName.setText(user.getName());
                } else {
                    holder.friendReplyName.setText(data.getNk());
                }

                // Avatar lookups that throw are ignored, leaving the previous avatar.
                if (!TextUtils.isEmpty(replyMsgObj.getData().getGu())) {
                    try {
                        holder.friendReplyAvatar.setAvatar(data.getGu());
                    } catch (Exception e) {
                    }
                }
                // The preview form follows the quoted type: text shows its content, photo and
                // video show a thumbnail through setReplyImg, sound shows a fixed wave icon, and a
                // sticker shows the sticker view.
                if (data.getTp() == MsgObj.TYPE_MESSAGE)// text
                {
                    holder.friendReplyContent.setText(data.getContent());
                    holder.friendReplyImageView.setVisibility(View.GONE);
                    holder.friendReplySticker.setVisibility(View.GONE);
                } else if (data.getTp() == MsgObj.TYPE_PHOTO)// 圖片
                {
                    holder.friendReplyContent.setText(R.string.chat_photos);

                    setReplyImg(data, holder.friendReplyImageView, position);
                    holder.friendReplyImageView.setVisibility(View.VISIBLE);
                    holder.friendReplySticker.setVisibility(View.GONE);
                } else if (data.getTp() == MsgObj.TYPE_VIDEO) {
                    holder.friendReplyContent.setText(R.string.movie);

                    setReplyImg(data, holder.friendReplyImageView, position);
                    holder.friendReplyImageView.setVisibility(View.VISIBLE);
                    holder.friendReplySticker.setVisibility(View.GONE);
                } else if (data.getTp() == MsgObj.TYPE_SOUND) {
                    holder.friendReplyContent.setText(R.string.chat_voice);

                    holder.friendReplyImageView.setImageResource(R.drawable.swave2);
                    holder.friendReplyImageView.setVisibility(View.VISIBLE);
                    holder.friendReplySticker.setVisibility(View.GONE);
                } else if (data.getTp() == MsgObj.TYPE_STICKER) {
                    holder.friendReplyContent.setText(R.string.talk_image_sticker);
                    holder.friendReplySticker.setSticker(data.getContent());
                    holder.friendReplySticker.setVisibility(View.VISIBLE);
                    holder.friendReplyImageView.setVisibility(View.GONE);
                }
            }
        }

        HashMap<String, String> tagUserList = new HashMap<String, String>();
        for (MsgObj msgObj : row.getMessageList()) {
            if (msgObj.getType() == MsgObj.TYPE_TAG_MEMBER) {
                TagUserMsgObj tagUserMsgObj = (TagUserMsgObj) msgObj;
                tagUserList.put(tagUserMsgObj.getUserId(), tagUserMsgObj.getUserName());
            }
        }
        mLinkfyUtils.setTagUserList(tagUserList);

        // Both the quoted preview and the reply body are linked with this row's tag map.
        mLinkfyUtils.autoChatLink(mTalkActivity, groupId, holder.friendReplyContent);
        mLinkfyUtils.autoChatLink(mTalkActivity, groupId, holder.friendReplyText);

        mLinkfyUtils.setClickListener(new LinkfyUtils.OnClickListener() {
            @Override
            public void onLinkClicked(final String link) {
                AlertDialog.Builder alterDialog = new AlertDialog.Builder(mTalkActivity, R.style.DialogeTheme);
                alterDialog.setMessage(R.string.s_即將導向外部連結);
                alterDialog.setPositiveButton(R.string.s_確定前往, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        mTalkActivity.startActivity(intent);
                    }
                });
                alterDialog.setNeutralButton(R.string.s_取消, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alterDialog.setCancelable(false);
                alterDialog.show();
            }

            public void onClicked() {
            }

            @Override
            public void onUserTagClick(String userId) {
                if (Me.isMe(userId)){
                    new FriendCardDialog(mTalkActivity, true, LoginHelper.getMe()).show();
                }else {
                    User friendUser = MyFriend.getUserByUserIdFromAll(userId);
                    if (null != friendUser) {
                        new FriendCardDialog(mTalkActivity, false, friendUser).show();
                    }
                }

            }
        });

        // The keyword is highlighted only in the reply body and only outside the long-press state.
        if (!row.isLongClick()) {
            if (mIsSearchMode)
                mLinkfyUtils.changeKeywordColor(holder.friendReplyText, mKword);
        }
        ViewHelper.visible(holder.friendReply);
    }

    private void setMeReplyMessage(Holder holder, TalkEvents row, int position) {
        // Same layout work as setFriendReplyMessage, with three differences. Name and avatar are
        // looked up only when the quoted author id is present; otherwise the nickname is shown.
        // The preview is linked through autoChatMeTag. The click listener is installed after
        // keyword highlighting.
        String content = row.getMlContent();

        holder.meReplyText.setText(content);
        holder.meReplyLayout.setVisibility(View.VISIBLE);
        holder.meReplyDelete.setVisibility(View.GONE);
        holder.meReplyAvatar.setOval(true);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.meReplyText.getLayoutParams();
        param.width = replyMaxWidth;
        holder.meReplyText.setLayoutParams(param);

        for (MsgObj msgObj : row.getMessageList()) {
            if (msgObj.getType() != MsgObj.TYPE_REPLY) {
                continue;
            }
            ReplyMsgObj replyMsgObj = (ReplyMsgObj) msgObj;
            if (replyMsgObj.isDf()) {
                holder.meReplyLayout.setVisibility(View.GONE);
                holder.meReplyDelete.setVisibility(View.VISIBLE);
                break;
            }
            if (replyMsgObj.getData() != null) {
                ReplyMsgObj.Data data = replyMsgObj.getData();
                if (!TextUtils.isEmpty(data.getGu())) {

                    User user = null;

                    if (Me.isMe(data.getGu()))
                        user = Me.getUser();
                    else
                        user = MyFriend.getUserByUserIdFromAll(data.getGu());

                    if (user != null) {
                        holder.meReplyName.setText(user.getName());
                    } else {
                        holder.meReplyName.setText(data.getNk());
                    }
                    try {
                        holder.meReplyAvatar.setAvatar(data.getGu());
                    } catch (Exception e) {
                    }
                } else {
                    holder.meReplyName.setText(data.getNk());
                }

                if (data.getTp() == MsgObj.TYPE_MESSAGE)// text
                {
                    holder.meReplyContent.setText(data.getContent());
                    holder.meReplyImageView.setVisibility(View.GONE);
                    holder.meReplySticker.setVisibility(View.GONE);
                } else if (data.getTp() == MsgObj.TYPE_PHOTO)// 圖片
                {

                    holder.meReplyContent.setText(R.string.chat_photos);

                    setReplyImg(data, holder.meReplyImageView, position);
                    holder.meReplyImageView.setVisibility(View.VISIBLE);
                    holder.meReplySticker.setVisibility(View.GONE);
                } else if (data.getTp() == MsgObj.TYPE_VIDEO) {
                    holder.meReplyContent.setText(R.string.movie);

                    setReplyImg(data, holder.meReplyImageView, position);
                    holder.meReplyImageView.setVisibility(View.VISIBLE);
                    holder.meReplySticker.setVisibility(View.GONE);
                } else if (data.getTp() == MsgObj.TYPE_SOUND) {
                    holder.meReplyContent.setText(R.string.chat_voice);

                    holder.meReplyImageView.setImageResource(R.drawable.swave2);
                    holder.meReplyImageView.setVisibility(View.VISIBLE);
                    holder.meReplySticker.setVisibility(View.GONE);
                } else if (data.getTp() == MsgObj.TYPE_STICKER) {
                    holder.meReplyContent.setText(R.string.talk_image_sticker);
                    holder.meReplySticker.setSticker(data.getContent());
                    holder.meReplySticker.setVisibility(View.VISIBLE);
                    holder.meReplyImageView.setVisibility(View.GONE);
                }
            }
        }

        HashMap<String, String> tagUserList = new HashMap<String, String>();
        for (MsgObj msgObj : row.getMessageList()) {
            if (msgObj.getType() == MsgObj.TYPE_TAG_MEMBER) {
                TagUserMsgObj tagUserMsgObj = (TagUserMsgObj) msgObj;
                tagUserList.put(tagUserMsgObj.getUserId(), tagUserMsgObj.getUserName());
            }
        }
        mLinkfyUtils.setTagUserList(tagUserList);

        mLinkfyUtils.autoChatMeTag(mTalkActivity, groupId, holder.meReplyContent, null);

        mLinkfyUtils.autoChatLink(mTalkActivity, groupId, holder.meReplyText);

        if (!row.isLongClick()) {
            if (mIsSearchMode)
                mLinkfyUtils.changeKeywordColor(holder.meReplyText, mKword);
        }
        mLinkfyUtils.setClickListener(new LinkfyUtils.OnClickListener() {

            @Override
            public void onLinkClicked(final String link) {
                AlertDialog.Builder alterDialog = new AlertDialog.Builder(mTalkActivity, R.style.DialogeTheme);
                alterDialog.setMessage(R.string.s_即將導向外部連結);
                alterDialog.setPositiveButton(R.string.s_確定前往, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        mTalkActivity.startActivity(intent);
                    }
                });
                alterDialog.setNeutralButton(R.string.s_取消, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alterDialog.setCancelable(false);
                alterDialog.show();
            }

            @Override
            public void onUserTagClick(String userId) {

                if (Me.isMe(userId)){
                    new FriendCardDialog(mTalkActivity, true, LoginHelper.getMe()).show();
                }else {
                    User friendUser = MyFriend.getUserByUserIdFromAll(userId);
                    if (null != friendUser) {
                        new FriendCardDialog(mTalkActivity, false, friendUser).show();
                    }
                }

            }

            public void onClicked() {

            }

        });

        ViewHelper.visible(holder.meReply);
    }

    private void setReplyImg(ReplyMsgObj.Data data, ImageView imageView, int position) {
        // The quoted file id is the cache key. A cache hit is shown at once. A file known to be
        // deleted leaves the image as it is. Otherwise a decode task is queued with permission id
        // "0": tp 7 uses VideoBitmapDecodeThread and any other tp uses BitmapDecodeThread.
        if (!TextUtils.isEmpty(data.getContent())) {
            Bitmap bmp = ImageCacheHelper.getBitmap(data.getContent());
            if (bmp != null) {
                imageView.setImageBitmap(bmp);
            } else {
                if (mDeleteFileImageSet.contains(data.getContent())) {
                    return;
                }

                if (data.getTp() == 7) {
                    Runnable bitmapR = new VideoBitmapDecodeThread(position, "0", data.getContent());
                    ThreadPoolManager.getInstance().addTimelinePhotoTask(bitmapR);
                } else {
                    Runnable bitmapR = new BitmapDecodeThread(position, "0", data.getContent());
                    ThreadPoolManager.getInstance().addTimelinePhotoTask(bitmapR);
                }
            }
        }
    }

    private void setFile(Holder holder, TalkEvents row) {
        // A file being sent has a local path but no server name yet, so the name is taken from the
        // path. Otherwise mlFileName is used.
        if (!StringUtils.isEmpty(row.getLocalFilePath())) { // 在自己送出的當下是沒有檔案名字
            String filePathName = new File(row.getLocalFilePath()).getName();
            // Widens the label when the name measures more than 130 px.
            cutTextSize(filePathName, 130, holder.meFile);
            holder.meFile.setText(filePathName);
        } else {
            String filePathName = row.getMlFileName();
            if (!StringUtils.isEmpty(filePathName)) {
                cutTextSize(filePathName, 130, holder.meFile);
                holder.meFile.setText(filePathName);
            }
        }
        if (mIsSearchMode)
            mLinkfyUtils.changeKeywordColor(holder.meFile, mKword);

        String s = row.getFileId();
        String k = row.getPermissionId();
        GetS3File(s, k, holder.meFile.getText().toString(), false);
        ViewHelper.visible(holder.meFileView);
    }

    private void setFriendFile(Holder holder, TalkEvents row) {
        // Friend files always take their name from mlFileName, because they have no local path.
        String filePathName = row.getMlFileName();
        cutTextSize(filePathName, 130, holder.friendFile);
        holder.friendFile.setText(filePathName);
        if (mIsSearchMode)
            mLinkfyUtils.changeKeywordColor(holder.friendFile, mKword);

        String s = row.getFileId();
        String k = row.getPermissionId();
        GetS3File(s, k, holder.friendFile.getText().toString(), false);
        ViewHelper.visible(holder.friendFileView);
    }

    private void cutTextSize(String s, int width, TextView tv) {
        // Compares the measured width with the limit and widens the label to the PXP290_PX
        // dimension. It never narrows the label.
        if (getTextWidth(s) > width) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tv.getLayoutParams();
            param.width = mTalkActivity.getResources().getDimensionPixelSize(R.dimen.PXP290_PX);
            tv.setLayoutParams(param);
        }
    }

    private static int getTextWidth(String text) {
        // Measures with a default Paint, not the TextView's own, adding the ceiling of each
        // character width: widths 7.2, 7.9 and 3.1 give 8 + 8 + 4 = 20. Null or empty text gives
        // 0.
        int txtLen = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            Paint paint = new Paint();
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                txtLen += (int) Math.ceil(widths[j]);
            }
        } else {
            txtLen = 0;
        }
        return txtLen;
    }

    private void setVideo(ChatroomVideoPlayerHelper chatVideoPlayer, TalkEvents row, int position) {
        // The long-press mask is hidden on every bind, so a mask left over from a recycled row
        // does not persist.
        ViewHelper.gone(chatVideoPlayer.findViewById(R.id.mask));
        ViewHelper.visible(chatVideoPlayer);
        String direction = row.getDirection();

        // The width is photoMaxWidth. Height is width*9/16 for landscape, or width*16/9 when
        // direction is "v", then scaled by 0.95. With a width of 648: landscape 364 becomes 345,
        // vertical 1152 becomes 1094. A null direction keeps the recycled layout params.
        if (direction != null) {
            int width = photoMaxWidth;
            int height = photoMaxWidth * 9 / 16;
            if (direction.equals("v")) {
                height = photoMaxWidth * 16 / 9;
            }
            height = (int) (height * 0.95F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            chatVideoPlayer.setLayoutParams(layoutParams);
        }
        chatVideoPlayer.setTalkEvent(groupId, chatId, row);

    }

    private void setAudio(boolean isMe, ChatroomAudioPlayerHelper chatAudioPlayer, TalkEvents row,
                          int position) {
        // Hides the mask, shows the player and hands it the event.
        ViewHelper.gone(chatAudioPlayer.findViewById(R.id.mask));
        ViewHelper.visible(chatAudioPlayer);
        chatAudioPlayer.setTalkEvent(row);
    }

    private void setFriendLocation(View locationView, TextView locationTextView,
                                   ImageView imageView, TalkEvents row) {
        // Parses the event JSON and treats its first entry as the location. Any failure, such as
        // an empty list or another message class, leaves the address blank and the map image
        // untouched.
        try {
            List<MsgObj> list = MsgObjJsonUtils.toList(row.getMlJson());
            LocationMsgObj obj = (LocationMsgObj) list.get(0);
            locationTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 加底線
            locationTextView.setText(obj.getAddress());
            // The thumbnail comes from a static-map URL for the coordinates. Glide loads it with
            // rounded corners and shows error_page when loading fails.
            String s = GeoCoderUtil.getGoogleThumbUrl(obj.getLat(), obj.getLng());
            GlideApp.with(mTalkActivity).load(s).error(R.drawable.error_page)
                    .transform(new RoundedCornersTransformation(mTalkActivity.getResources().getDimensionPixelOffset(R.dimen.PXP20_PX), 0)).into(imageView);
        } catch (Exception e) {
            locationTextView.setText("");
        }

        // The long-pressed style uses white text on the pressed background. The normal style uses
        // a dark text colour and highlights the search keyword.
        if (row.isLongClick()) {
            locationTextView.setTextColor(Color.parseColor("#FFFFFF"));
            locationTextView.setLinkTextColor(Color.parseColor("#FFFFFF"));
            locationView.setBackgroundResource(R.drawable.dialog_light_p2);
        } else {
            locationTextView.setTextColor(Color.parseColor("#263147"));
            locationTextView.setLinkTextColor(Color.parseColor("#263147"));
            locationView.setBackgroundResource(R.drawable.dialog_light_n2);
            if (mIsSearchMode) {
                mLinkfyUtils.changeKeywordColor(locationTextView, mKword);
            }
        }
        ViewHelper.visible(locationView);

    }

    private void setFriendVoip(View voipView, TextView voipTextView, final TalkEvents row, ImageView voipIcon) {

        voipIcon.setImageResource(R.drawable.phone_26_light);
        try {
            List<MsgObj> list = MsgObjJsonUtils.toList(row.getMlJson());
            final VoipMsgObj obj = (VoipMsgObj) list.get(0);
            // The parsed call object is given this chat's group id before the listener captures
            // it.
            obj.setGroupId(groupId);

            // In one-to-one rooms only, a tap dials the other party. Parse failures skip the
            // listener but still show the bubble.
            if (isOneByOne) {// 可通話
                voipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callVoip(obj.getCaller().getGroupUserId());
                    }
                });
            }
        } catch (Exception e) {
        }
        ViewHelper.visible(voipView);

    }

    private void setMeLocation(View locationView, TextView locationTextView, ImageView imageView, TalkEvents row) {
        // Same parsing and thumbnail loading as setFriendLocation, with the blue bubble in the
        // normal state and no text colour change.
        try {
            List<MsgObj> list = MsgObjJsonUtils.toList(row.getMlJson());
            LocationMsgObj obj = (LocationMsgObj) list.get(0);
            locationTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 加底線
            Logger.i("m getAddress" + obj.getAddress());
            locationTextView.setText(obj.getAddress());
            String s = GeoCoderUtil.getGoogleThumbUrl(obj.getLat(), obj.getLng());
            GlideApp.with(mTalkActivity).load(s).error(R.drawable.error_page)
                    .transform(new RoundedCornersTransformation(mTalkActivity.getResources().getDimensionPixelOffset(R.dimen.PXP20_PX), 0)).into(imageView);

        } catch (Exception e) {
            locationTextView.setText("");
        }
        if (row.isLongClick()) {
            locationView.setBackgroundResource(R.drawable.dialog_light_p2);
        } else {
            locationView.setBackgroundResource(R.drawable.blue_fillet);
            if (mIsSearchMode) {
                mLinkfyUtils.changeKeywordColor(locationTextView, mKword);
            }
        }
        ViewHelper.visible(locationView);

    }

    private void setMeVoip(View voipView, TextView voipTextView, final TalkEvents row, ImageView voipIcon) {

        voipIcon.setImageResource(R.drawable.phone_26_dark);
        try {
            List<MsgObj> list = MsgObjJsonUtils.toList(row.getMlJson());
            final VoipMsgObj obj = (VoipMsgObj) list.get(0);
            obj.setGroupId(groupId);

            if (isOneByOne) {// 可通話
                voipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For own call records, the other party is the callee.
                        callVoip(obj.getCallee().getGroupUserId());
                    }
                });
            }
        } catch (Exception e) {
        }
        ViewHelper.visible(voipView);

    }

    private void setSticker(StickerAvatarView stickerIcon, TalkEvents row) {
        // Stickers are drawn at alpha 100 out of 255 while forwarding, to mark them as not
        // selectable.
        if (isForword) {
            stickerIcon.setAlpha(100);
        } else {
            stickerIcon.setAlpha(255);
        }
        try {
            // The first parsed entry must be a StickerMsgObj. On failure the view stays hidden, as
            // setup left it.
            List<MsgObj> list = MsgObjJsonUtils.toList(row.getMlJson());
            StickerMsgObj stickerMsgObj = (StickerMsgObj) list.get(0);
            stickerIcon.setSticker(stickerMsgObj.getContent());
            ViewHelper.visible(stickerIcon);
        } catch (Exception e) {
        }
    }

    private boolean setImage(View view, ImageView imageView, int position) {
        // Returns true only when a bitmap was set synchronously. Sizing happens first, so the
        // bubble keeps its final size while the picture loads. A local path is then tried before
        // the server file id.
        TalkEvents row = mList.get(position);
        String fileId = row.getFileId();
        String localePath = row.getLocalFilePath();
        final String direction = row.getDirection();

        ViewHelper.gone(view.findViewById(R.id.mask));
        // Clears the picture so that a recycled row does not show the previous message's photo
        // while this one loads.
        imageView.setImageBitmap(null);
        // "v" is 9:16 at photoMaxHeight (835 tall gives 469 wide), "s" is a square at
        // photoMaxWidth, and any other value is 16:9 at photoMaxWidth (648 wide gives 364 tall). A
        // null direction gives a square.
        if (direction != null) {
            int width = 0, height = 0;
            if (direction.equals("v")) {
                height = photoMaxHeight;
                width = height * 9 / 16;
            } else if (direction.equals("s")) {
                width = photoMaxWidth;
                height = photoMaxWidth;
            } else {
                width = photoMaxWidth;
                height = photoMaxWidth * 9 / 16;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            view.setLayoutParams(layoutParams);
            ViewHelper.visible(view);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(photoMaxWidth,
                    photoMaxWidth);
            view.setLayoutParams(layoutParams);
            ViewHelper.visible(view);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(photoMaxWidth, photoMaxWidth));
        }
        if (localePath != null && !localePath.equals("")) {
            Bitmap bmp = ImageCacheHelper.getBitmap(localePath);
            if (bmp != null) {
                setBmp(view, imageView, bmp, direction);
                return true;
            } else {
                // A decode of this path is already running, so this bind waits for its refresh.
                if (decodeFileIdSet.contains(localePath)) {
                    return false;
                }
                final File file = new File(localePath);
                // If the local file no longer exists, the code falls through to loading by file
                // id.
                if (file.exists()) {
                    // Marked before the thread starts, so binds during the decode do not start a
                    // second one. The finally block removes the mark even when decoding throws.
                    decodeFileIdSet.add(localePath);
                    new Thread() {
                        @Override
                        public void run() {
                            FileInputStream is = null;
                            try {
                                // Stops without decoding when the activity is finishing. The cast
                                // requires the context to be an Activity.
                                if (((Activity) mTalkActivity).isFinishing()) {
                                    decodeFileIdSet.remove(localePath);
                                    return;
                                }
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // RGB_565 uses 2 bytes per pixel instead of 4. The sample size is
                                // computed from the file for a 1920-pixel target.
                                options.inPreferredConfig = Bitmap.Config.RGB_565;
                                options.inSampleSize = ImageHelper.autoComputeSampleSize(localePath,
                                        1920);
                                is = new FileInputStream(file);

                                Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                                // Rotates the bitmap according to the file's orientation before
                                // caching, so the cached copy is upright.
                                bitmap = ImageHelper.fixBitmapRotate(mTalkActivity, localePath, bitmap);
                                if (bitmap != null) {
                                    ImageCacheHelper.putBitmap(localePath, bitmap);
                                    ((Activity) mTalkActivity).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The refresh rebinds the visible rows, and the next
                                            // setImage finds the bitmap in the memory cache.
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                            } finally {
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                    }
                                }
                                decodeFileIdSet.remove(localePath);
                            }
                        }
                    }.start();
                    return false;
                }
            }
        }

        if (fileId != null && !fileId.equals("")) {
            // A known-deleted file shows the placeholder right away and is never fetched.
            if (mDeleteFileImageSet.contains(fileId)) {
                setBmp(view, imageView, mDefaultBitmap, direction);
                return true;
            }

            Bitmap bmp = ImageCacheHelper.getBitmap(fileId);
            if (bmp != null) {
                setBmp(view, imageView, bmp, direction);
                return true;
            }
            if (decodeFileIdSet.contains(fileId)) {
                return false;
            }
            // Marks the id as pending before queueing. BitmapDecodeThread or getS3FromFileId
            // removes the mark.
            decodeFileIdSet.add(fileId);
            Runnable bitmapR = new BitmapDecodeThread(position, "", fileId);
            ThreadPoolManager.getInstance().addTimelinePhotoTask(bitmapR);
        }
        return false;
    }

    private void setBmp(View view, ImageView imageView, Bitmap bmp, String direction) {
        // Ignores null, so an unset placeholder leaves the cleared image.
        if (bmp != null) {
            imageView.setImageBitmap(bmp);
        }
    }

    private void setAvatar(AvatarView imageView, TalkEvents row) {
        // Any failure, for example an event without meta, is ignored and leaves the previous
        // avatar.
        try {
            imageView.setAvatar(row.getMeta().getGroupUserId());
        } catch (Exception e) {
        }
    }

    private void setRead(TextView readText, TalkEvents row) {
        // A positive count shows the single "read" string in one-to-one rooms, or the formatted
        // count in groups, for example 3 readers. Zero or a negative count shows empty text.
        int so = row.getReadCount();
        if (so > 0) {
            if (mMainView.isOneByOneChatroomType()) {
                readText.setText(mTalkActivity.getResources().getString(R.string.talk_adapter_read));
            } else {
                String str = String.format(mTalkActivity.getResources().getString(R.string
                        .chatroom_number_read), so);
                readText.setText(str);
            }
        } else {
            readText.setText("");
        }

        // A user who has left the room sees no read labels.
        if (isJoin) {
            ViewHelper.visible(readText);
        } else {
            ViewHelper.gone(readText);
        }

    }

    private void setTime(TextView timetextView, TalkEvents row) {
        // Hidden first. A creation time of 0 or Long.MAX_VALUE means no time, so the label stays
        // hidden, and so does a formatting failure.
        ViewHelper.gone(timetextView);
        try {
            if (row.getCt() == 0 || row.getCt() == Long.MAX_VALUE)
                return;

            timetextView.setText(DateTimeUtil.getTime24Or12FromTimestamp(mTalkActivity, row.getCt()));
            ViewHelper.visible(timetextView);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the silent icon on every row.
     */
    private void setSilent(ImageView silentView, TalkEvents row) {
        ViewHelper.gone(silentView);
    }

    /**
     * Receives the number of selected messages after each change in forward mode.
     */
    public interface onForwordListener {
        void onSelectForword(int count);
    }

    private void deleteMsg(final TalkEvents t, final int position) {
        // Recall needs both a chat id and a message id. Without them no dialog is shown.
        if (StringUtils.isEmpty(t.getChatId()) || StringUtils.isEmpty(t.getId()))
        return;

        final Dialog dialog = DialogHelper.getLoadingDialog(mTalkActivity);
        final NewTwoButtonDialog confirmDialog = new NewTwoButtonDialog(mTalkActivity,
                mTalkActivity.getString(R.string._31052_tex_unsend_check));
        confirmDialog.setSureButtonText(mTalkActivity.getString(R.string._31052_btn_unsend));

        confirmDialog.setOnCancelClickListener(confirmDialog.new CustomOnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // On confirm, a loading dialog opens and the delete request is sent.
        confirmDialog.setOnSureClickListener(confirmDialog.new CustomOnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                RetrofitManager.getAPIService().deleteChatMessage(t.getChatId(), t.getId())
                        .enqueue(new Connection<DeleteChatMessagesResponse>() {
                    @Override
                    public void backgroundDone(DeleteChatMessagesResponse response) {
                        if (response.isSuccess()) {
                            t.setDelete(true);
                            try {
                                MitakeChatActivity.getTalkEventDao(mTalkActivity).insertTalkEvent(t);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void receiveResponse(DeleteChatMessagesResponse response) {
                        // Closes the long-press popup and the loading dialog, whatever the
                        // outcome.
                        checkDialog.dismiss();
                        dialog.dismiss();
                        if (response.isSuccess() && mList != null) {
                            try {
                                // The list entry is found by message id, not by the long-pressed
                                // position, because the list may have changed while the request
                                // was in flight. Entries without ids are skipped.
                                for (int i = 0; i < mList.size(); i++) {
                                    TalkEvents talk = mList.get(i);

                                    if (StringUtils.isEmpty(talk.getId()))
                                        continue;

                                    if (talk.getId().equals(t.getId())) {
                                        mList.set(i, t);
                                        break;
                                    }
                                }
                                // After the refresh, getItemViewType sees isDelete and redraws
                                // this entry as a recall notice.
                                notifyDataSetChanged();
                            } catch (Exception e) {

                            }


                        } else {
                            // Network and timeout failures show a retry toast. Any other failure
                            // shows the server's message.
                            if (response.isNoNetWork() || response.isTimeout()) {
                                ToastHelper.show(mTalkActivity,
                                        R.string.warning_connect_error_unstable_and_retry, Toast.LENGTH_SHORT);
                            } else {
                                ToastHelper.show(mTalkActivity, response.getRspMessage(),
                                        Toast.LENGTH_SHORT);
                            }
                        }
                    }
                });
            }
        });
        confirmDialog.show();
    }

    private void getPointsRecord() {
        // Shows the loading dialog, asks the server for a points-record URL, then opens it with
        // ACTION_VIEW or shows the error text.
        mDialog.show();
        RetrofitManager.getAPIService().getPointsRecord().enqueue(new Connection<GetPointsRecordResponse>() {
            @Override
            public void backgroundDone(GetPointsRecordResponse response) {

            }

            @Override
            public void receiveResponse(GetPointsRecordResponse response) {
                mDialog.dismiss();
                if (response.isSuccess()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(response.getUrl()));
                    mTalkActivity.startActivity(intent);
                } else {
                    ToastHelper.show(mTalkActivity, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    private void onItemClickDetectForMe(final Holder holder, final int position, View view, ViewGroup parent) {
        // Rebinds every click listener for a me row on each getView, capturing this position's
        // event. Handlers that mean to select check forward mode first and toggle the row's
        // checkbox instead of acting.
        final TalkEvents t = mList.get(position);
        View.OnClickListener mapListen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.meCheck, t);
                    return;
                }
                try {
                    // Opens the map screen with the first parsed location entry. The lat, lng and
                    // address go into the ik_latitude, ik_longitude and ik_address extras. Parse
                    // failures do nothing.
                    Intent intent = new Intent(mTalkActivity, ShowOneOnDituActivity.class);
                    Bundle bundle = new Bundle();
                    List<MsgObj> list = MsgObjJsonUtils.toList(t.getMlJson());
                    LocationMsgObj obj = (LocationMsgObj) list.get(0);
                    String address = obj.getAddress();
                    double longitude = obj.getLng();
                    bundle.putDouble("ik_latitude", obj.getLat());
                    bundle.putDouble("ik_longitude", longitude);
                    bundle.putString("ik_address", address);
                    intent.putExtras(bundle);
                    mTalkActivity.startActivity(intent);
                } catch (Exception e) {
                }

            }
        };
        // 點數
        holder.mePointView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPointsRecord();
            }
        });
        holder.meVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video taps only show the deleted-file toast. Playback itself is handled inside
                // the player view.
                if (t.getFileId() != null && !t.getFileId().equals("")) {
                    if (mDeleteFileImageSet.contains(t.getFileId())) {
                        ToastHelper.show(mTalkActivity, R.string.account_management_file_deleted,
                                Toast.LENGTH_SHORT);
                        return;
                    }
                }
            }
        });
        holder.meLocationView.setOnClickListener(mapListen);
        View.OnClickListener imageListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.meCheck, t);
                    return;
                }
                PhotoMsgObj photo = new PhotoMsgObj();
                // Opens the album pager on this file, with the group, chat, title and creation
                // time as extras. Rows without a file id, such as local photos still uploading, do
                // nothing.
                if (t.getFileId() != null && !t.getFileId().equals("")) {
                    if (mDeleteFileImageSet.contains(t.getFileId())) {
                        ToastHelper.show(mTalkActivity, R.string.account_management_file_deleted,
                                Toast.LENGTH_SHORT);
                        return;
                    }
                    photo.setContent(t.getFileId());
                    photo.setPermissionId(t.getPermissionId());
                    LoginHelper.saveGalleryCurrentPage(-1);
                    Intent intent = new Intent(mTalkActivity, ShowAlbumGridAndPagerActivity.class);
                    intent.putExtra("ik_groupId", groupId);
                    intent.putExtra("ik_timelineId", chatId);
                    intent.putExtra("ik_fileId", t.getFileId());
                    intent.putExtra("ik_title", mMainView.getTitletText());
                    intent.putExtra("ik_ischat", true);
                    intent.putExtra("createTime", t.getCt());
                    mTalkActivity.startActivity(intent);
                }

            }
        };
        holder.meImageView.setOnClickListener(imageListener);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.meCheck, t);
                    return;
                }
                // A tap on the row background closes the media picker and the keyboard.
                mMainView.selectorMediaGroup(mMainView.mRecoderView, false, false);
                mMainView.closeKeyboard();
            }
        });
        holder.meFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.meCheck, t);
                    return;
                }
                // Taps are ignored while the file is still uploading or has failed to send.
                if (ViewHelper.isVisible(holder.meSeekbarWaitView)
                        || ViewHelper.isVisible(holder.meFail)) {
                    return;
                }
                checkDialog.dismiss();
                String fileId = mList.get(position).getFileId();
                if (fileId != null && !fileId.equals("")) {
                    if (mDeleteFileImageSet.contains(fileId)) {
                        ToastHelper.show(mTalkActivity, R.string.account_management_file_deleted,
                                Toast.LENGTH_SHORT);
                        return;
                    }
                    String mlFileName = mList.get(position).getMlFileName();
                    if (!TextUtils.isEmpty(mlFileName)) {
                        String[] spl = mlFileName.split("/.");
                        String type = spl[spl.length - 1];
                        String typeToLowerCase = type.toLowerCase();
                        mlFileName = mlFileName.replace(type, typeToLowerCase);
                    }
                    // Shows a toast with the file name plus the download string, then calls
                    // GetS3File with isAction true.
                    String msg = mlFileName + mTalkActivity.getString(R.string.talk_file_download);
                    ToastHelper.show(mTalkActivity, msg, Toast.LENGTH_SHORT);
                    GetS3File(fileId, "", mlFileName, true);
                }
            }
        });

        holder.meFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fail icon opens the resend, delete or cancel dialog for this event.
                resendDialog(t);
            }
        });

        holder.meSeekbarWaitCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling drops the pending upload and its failure mark, then rebinds so the
                // waiting bar disappears.
                String uuid = t.getId();
                mMainView.removeUploadFileList(uuid);
                TalkView.transmitFailSet.remove(uuid);
                notifyDataSetChanged();
            }
        });
        holder.meReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mMainView.clickReplyMessage(t, position);
            }
        });
        holder.meReplyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mMainView.clickReplyMessage(t, position);
            }
        });
        // Consumes all touches, so the user cannot drag the progress bars.
        View.OnTouchListener seekBarOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        };
        holder.meSeekbarProgress.setOnTouchListener(seekBarOnTouchListener);
        holder.meSeekbarWaitProgress.setOnTouchListener(seekBarOnTouchListener);
        mMainView.isOneByOneChatroomType();
        holder.meText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.meCheck, t);
                    return;
                }
            }
        });
        // The play button toggles playback through the player helper.
        holder.meAudio.setPlayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.meAudio.doingPlay();
            }
        });
    }

    private void onItemLongClickDetectForMe(final Holder holder, final int position, View view, final ViewGroup parent) {
        // Users who have left the room get no long-press menu, because no listener is attached.
        if (!isJoin) return;//離開後不可長按
        View.OnLongClickListener LongClickListener = new View.OnLongClickListener() {
            // One listener serves all me content views. It resets the shared popup's options,
            // enables the ones that fit the pressed view, marks the event long-clicked to restyle
            // it, places the popup beside the bubble, then binds the option actions for this
            // event. It returns false, so the press is not reported as consumed.
            @Override
            public boolean onLongClick(final View v) {
                final TalkEvents t = mList.get(position);

                // Events with transmit status 8 or 4 get no menu.
                if (t.getTransmitStatus() == 8 || t.getTransmitStatus() == 4) {
                    return false;
                }
                if (t != null && !StringUtils.isEmpty(t.getFileId())) {
                    if (mDeleteFileImageSet.contains(t.getFileId())) {
                        ToastHelper.show(mTalkActivity, R.string.account_management_file_deleted,
                                Toast.LENGTH_SHORT);
                        return false;
                    }
                }

                final View copy_forword_view = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_copy_forword);
                final int chat_message_status_delete = R.drawable.chat_message_status_delete;
                final int chat_message_status_delete_rotation = R.drawable.chat_message_status_delete_rotation;
                final int popup_width = (int) (longClickPopupHeight * 1.39f);
                final View mCopy_iv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_copy);
                final View mSave_photo_tv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_save2);
                final View mRewtwo_transmit = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_forword);
                final View mDelete_iv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_delete3);
                final View mReply_iv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_replay);
                final View mTop_iv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_top);

                final View vCopyLine = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_copy_line);
                final View vSave2Line = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_save2_line);

                // Defaults for own messages: recall, pin and forward are shown, while copy, save,
                // reply and the divider lines are hidden until a branch enables them.
                ViewHelper.visible(mDelete_iv);
                ViewHelper.visible(mTop_iv);
                ViewHelper.visible(mRewtwo_transmit);

                ViewHelper.gone(copy_forword_view);
                ViewHelper.gone(mCopy_iv);
                ViewHelper.gone(mSave_photo_tv);
                ViewHelper.gone(mReply_iv);
                ViewHelper.gone(vCopyLine);
                ViewHelper.gone(vSave2Line);

                onLongClick = true;
                // Text: copy and reply are enabled, link detection is turned off, and the bubble
                // is redrawn in the pressed style.
                if (v.getId() == holder.meText.getId()) {
                    TextView tv = (TextView) v;
                    tv.setAutoLinkMask(0);
                    tv.setTag("LongClick"); // 因為點選之後圖示會消失，所以要對圖示做第一次初始化
                    ViewHelper.visible(mCopy_iv);
                    ViewHelper.visible(vCopyLine);

                    ViewHelper.visible(mReply_iv);

                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    setMeTextMessage(holder.meText, s);
                } else if (v.getId() == holder.meLocationView.getId()) {
                    ViewHelper.visible(mCopy_iv);
                    ViewHelper.visible(vCopyLine);

                    ViewHelper.visible(mRewtwo_transmit);

                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    TextView locationTv = holder.meLocation;
                    setMeLocation(holder.meLocationView, holder.meLocation, holder.meLocationImg, s);
                    locationTv.setAutoLinkMask(0);
                } else if (v.getId() == holder.meImageView.getId()) {
                    // Photos: save and reply are added, and the mask overlay marks the pressed
                    // picture.
                    ViewHelper.visible(mSave_photo_tv);
                    ViewHelper.visible(vSave2Line);

                    ViewHelper.visible(mReply_iv);
                    ViewHelper.visible(mRewtwo_transmit);
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(v.findViewById(R.id.mask));
                } else if (v.getId() == holder.meFileView.getId()) {
                    ViewHelper.visible(mRewtwo_transmit);
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(v.findViewById(R.id.mask));
                } else if (v.getId() == holder.meAudio.getPlayBtnId() || v.getId() == holder.meAudio.getStopBtnId()) {
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(v.findViewById(R.id.mask));
                    ViewHelper.visible(mReply_iv);
                    ViewHelper.visible(mRewtwo_transmit);
                    holder.meAudio.stopAudio();
                } else if (v.getId() == holder.meVideo.getId()) {
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(mReply_iv);
                    ViewHelper.visible(mRewtwo_transmit);
                } else if (v.getId() == holder.meReply.getId() || v.getId() == holder.meReplyText.getId()) {
                    TextView meReplyText = holder.meReplyText;
                    meReplyText.setTag("LongClick");
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(mCopy_iv);
                    ViewHelper.visible(vCopyLine);

                    ViewHelper.visible(mReply_iv);
                    ViewHelper.visible(mRewtwo_transmit);
                    holder.meReplyText.setAutoLinkMask(0);
                    setMeReplyMessage(holder, s, position);
                } else if (v.getId() == holder.meSticker.getId()) {
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(mReply_iv);
                    ViewHelper.gone(mRewtwo_transmit);
                    ViewHelper.gone(mTop_iv);
                } else {
                    // Any other view gets no popup and leaves onLongClick set.
                    return false;
                }
                ViewHelper.visible(copy_forword_view);
                int errorWidth = 0;
                if (ViewHelper.isVisible(holder.meFail)) {
                    errorWidth = holder.meFail.getWidth();
                }
                // Own bubbles are right-aligned, so x counts from the right edge and then centres
                // the popup over the bubble. Screen 1080, padding 10, bubble 400, popup 139: 1080
                // - 10 - 400 - 0 + (400 - 139) / 2 = 800.
                int xPos = screenWidth - listViewPadding - v.getWidth() - errorWidth + (v.getWidth() - popup_width) / 2;


                int contentGap = (int) Converter.convertDpToPixel(8, mTalkActivity);
                int yPos;
                int paddingTop;
                int paddingBottom;
                Logger.e("longClickPopupHeight 1 = " + (longClickPopupHeight + v.getHeight() + contentGap));
                Logger.e("longClickPopupHeight 2 = " + view.getBottom());
                // If the popup, bubble and gap do not fit above the row's bottom edge, the popup
                // goes below the row with the flipped background. With popup 100, bubble 200 and
                // gap 16, the total of 316 exceeds a row bottom of 250.
                if (longClickPopupHeight + v.getHeight() + contentGap > view.getBottom()) {
                    paddingTop = (int) (longClickPopupHeight / 7f);
                    paddingBottom = (int) (longClickPopupHeight / 15f);

                    yPos = view.getBottom() + navigationBarHeight;
                    copy_forword_view.setBackgroundResource(chat_message_status_delete_rotation);
                } else {
                    paddingTop = (int) (longClickPopupHeight / 13f);
                    paddingBottom = (int) (longClickPopupHeight / 5f);

                    // Above the bubble: y = bottom + bar height - bubble height - popup height -
                    // gap. A bottom of 900 and a bar of 120 give 900 + 120 - 200 - 100 - 16 = 704.
                    yPos = view.getBottom() + navigationBarHeight - v.getHeight() - longClickPopupHeight - contentGap;
                    copy_forword_view.setBackgroundResource(chat_message_status_delete);
                }
                copy_forword_view.setPadding(0, paddingTop, 0, paddingBottom);
                mReply_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {

                        // Reply hands this event to the composer, and pin hands it to
                        // mMainView.setMsgTop.
                        mMainView.setReplying(t);
                        checkDialog.dismiss();
                    }
                });

                mTop_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {

                        mMainView.setMsgTop(t);
                        checkDialog.dismiss();
                    }
                });

                mDelete_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // The popup closes before the recall confirmation opens.
                        checkDialog.dismiss();
                        deleteMsg(t, position);
                    }
                });

                mCopy_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        checkDialog.dismiss();
                        TalkEvents message = mList.get(position);
                        int type = message.getMlType();
                        // Text copies the pressed TextView's content.
                        if (MsgObj.TYPE_MESSAGE == type) {
                            TextView meTv = (TextView) v;
                            ClipboardManager clip = (ClipboardManager) mTalkActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clip.setText(meTv.getText());
                        } else if (MsgObj.TYPE_LOCATION == type) {
                            try {
                                ClipboardManager clip = (ClipboardManager) mTalkActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Location first copies the address, then replaces the clipboard
                                // with the address, a space, and a map query URL ending in the
                                // coordinates, for example ?q=25.03,121.56. Without an address,
                                // only the URL is copied.
                                clip.setText(holder.meLocation.getText());// 複製文字
                                List<MsgObj> list = MsgObjJsonUtils.toList(message.getMlJson());
                                LocationMsgObj obj = (LocationMsgObj) list.get(0);
                                String address = obj.getAddress();
                                final double longitude = obj.getLng();

                                String clipText = "https://www.google.com.tw/maps" + "?q="
                                        + obj.getLat() + "," + longitude;
                                if (address != null && !address.equals("")) {
                                    clipText = address + " " + clipText;
                                }
                                clip.setText(clipText);// 複製地圖
                            } catch (Exception e) {
                            }
                        } else if (MsgObj.TYPE_REPLY == type) {
                            // Reply copies the reply body, not the quoted preview.
                            TextView meReplyText = holder.meReplyText;
                            ClipboardManager clip = (ClipboardManager) mTalkActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clip.setText(meReplyText.getText());
                        }
                    }
                });

                mSave_photo_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        checkDialog.dismiss();
                        String fileId = mList.get(position).getFileId();
                        if (fileId != null && !fileId.equals("")) {
                            // Save goes through downloadFileUseManager, which asks for storage
                            // permission first.
                            downloadFileUseManager(fileId);
                        }

                    }
                });

                mRewtwo_transmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Forward turns on forward mode with this event already selected, rebinds
                        // so that every checkbox appears, and reports the new count.
                        isForword = true;

                        TalkEvents t = mList.get(position);
                        t.setForword(true);
                        mForwordCount++;
                        mForWordTalkEvent.add(t);
                        notifyDataSetChanged();
                        checkDialog.dismiss();
                        if (mOnForwordListener != null) {
                            mOnForwordListener.onSelectForword(mForwordCount);
                        }
                    }
                });
                checkDialog.setCanceledOnTouchOutside(true);
                // The dialog is shown before its window attributes are read. Position is then set
                // from the top-left corner, with no dimming behind it.
                checkDialog.show();
                WindowManager.LayoutParams params = checkDialog.getWindow().getAttributes();
                params.gravity = Gravity.LEFT | Gravity.TOP; // 可设置dialog的位置
                params.x = xPos; // 设置x坐标
                params.y = yPos; // 设置y坐标
                params.dimAmount = 0f; // 設置透明度

                checkDialog.getWindow().setAttributes(params);
                // The shared popup becomes the window content on each show.
                checkDialog.getWindow().setContentView(mLongClickPopup); // 設置popupMenu顯示View
                // 當對話框隱藏時，將物件還原
                checkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {

                        // Only the first dismiss after a press restores anything, because
                        // onLongClick is cleared here.
                        if (!onLongClick)
                            return;

                        onLongClick = false;
                        // Text, location and reply bubbles are redrawn in the normal style.
                        // Stickers need nothing. Every other view has its mask hidden.
                        if (v.getId() == holder.meText.getId() || v.getId() == holder.meLocationView.getId()
                                || v.getId() == holder.meReply.getId() || v.getId() == holder.meReplyText.getId()) {
                            TalkEvents s = mList.get(position);
                            s.setLongClick(false);
                            if (v.getId() == holder.meText.getId()) {
                                setMeTextMessage(holder.meText, s);
                            } else if (v.getId() == holder.meLocationView.getId()) {
                                setMeLocation(holder.meLocationView, holder.meLocation, holder.meLocationImg, s);
                            } else if (v.getId() == holder.meReply.getId() || v.getId() == holder.meReplyText.getId()) {
                                setMeReplyMessage(holder, s, position);
                            }
                        } else if (v.getId() == holder.meSticker.getId()) {

                        } else {
                            ViewHelper.gone(v.findViewById(R.id.mask));
                        }
                    }
                });
                return false;
            }
        };

        // 長按show功能表
        holder.meText.setOnLongClickListener(LongClickListener);
        holder.meSticker.setOnLongClickListener(LongClickListener);
        holder.meAudio.setAudioLongClickListener(LongClickListener);
        holder.meLocationView.setOnLongClickListener(LongClickListener);
        holder.meImageView.setOnLongClickListener(LongClickListener);
        holder.meFileView.setOnLongClickListener(LongClickListener);
        holder.meVideo.setOnLongClickListener(LongClickListener);
        holder.meReply.setOnLongClickListener(LongClickListener);
        holder.meReplyText.setOnLongClickListener(LongClickListener);
        holder.meSticker.setOnLongClickListener(LongClickListener);
    }

    private void onItemClickDetectForFriend(final Holder holder, final int position, View view, ViewGroup parent) {
        // Friend-row counterpart of onItemClickDetectForMe. Photo taps carry no permission id or
        // creation time, the avatar opens a user card, and audio plays through playOnClick with
        // the whole list so playback can follow on.
        final TalkEvents t = mList.get(position);
        View.OnClickListener mapListen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.friendCheck, t);
                    return;
                }
                try {
                    Intent intent = new Intent(mTalkActivity, ShowOneOnDituActivity.class);
                    Bundle bundle = new Bundle();
                    List<MsgObj> list = MsgObjJsonUtils.toList(t.getMlJson());
                    LocationMsgObj obj = (LocationMsgObj) list.get(0);
                    String address = obj.getAddress();
                    double longitude = obj.getLng();
                    bundle.putDouble("ik_latitude", obj.getLat());
                    bundle.putDouble("ik_longitude", longitude);
                    bundle.putString("ik_address", address);
                    intent.putExtras(bundle);
                    mTalkActivity.startActivity(intent);
                } catch (Exception e) {
                }

            }
        };
        holder.friendPointView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPointsRecord();
            }
        });

        // The same map screen and extras as for own locations.
        holder.friendLocationView.setOnClickListener(mapListen);
        holder.friendVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t.getFileId() != null && !t.getFileId().equals("")) {
                    if (mDeleteFileImageSet.contains(t.getFileId())) {
                        ToastHelper.show(mTalkActivity, R.string.account_management_file_deleted,
                                Toast.LENGTH_SHORT);
                        return;
                    }
                }
            }
        });

        View.OnClickListener imageListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.friendCheck, t);
                    return;
                }

                PhotoMsgObj photo = new PhotoMsgObj();
                if (t.getFileId() != null && !t.getFileId().equals("")) {
                    if (mDeleteFileImageSet.contains(t.getFileId())) {
                        ToastHelper.show(mTalkActivity, R.string.account_management_file_deleted,
                                Toast.LENGTH_SHORT);
                        return;
                    }
                    // Opens the album pager, without the permission id and creation time that own
                    // photos pass.
                    photo.setContent(t.getFileId());
                    LoginHelper.saveGalleryCurrentPage(-1);
                    Intent intent = new Intent(mTalkActivity, ShowAlbumGridAndPagerActivity.class);
                    intent.putExtra("ik_groupId", groupId);
                    intent.putExtra("ik_timelineId", chatId);
                    intent.putExtra("ik_fileId", t.getFileId());
                    intent.putExtra("ik_title", mMainView.getTitletText());
                    intent.putExtra("ik_ischat", true);
                    mTalkActivity.startActivity(intent);
                }

            }
        };
        holder.friendImageView.setOnClickListener(imageListener);
        holder.friendFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.friendCheck, t);
                    return;
                }
                // Unlike own files, friend files have no upload or failure state to check.
                checkDialog.dismiss();
                String fileId = mList.get(position).getFileId();
                if (fileId != null && !fileId.equals("")) {
                    if (mDeleteFileImageSet.contains(fileId)) {
                        ToastHelper.show(mTalkActivity, R.string.account_management_file_deleted,
                                Toast.LENGTH_SHORT);
                        return;
                    }
                    List<MsgObj> list = t.getMessageList();
                    for (MsgObj msg : list) {
                        if (msg.getType() == MsgObj.TYPE_COMMON_STATUS && ((CommonStatusMsgObj) msg).getWatermark() == 1) {
                            break;
                        }
                    }

                    String mlFileName = mList.get(position).getMlFileName();
                    if (!TextUtils.isEmpty(mlFileName)) {
                        String[] spl = mlFileName.split("/.");
                        String type = spl[spl.length - 1];
                        String typeToLowerCase = type.toLowerCase();
                        mlFileName = mlFileName.replace(type, typeToLowerCase);
                    }
                    String msg = mlFileName + mTalkActivity.getString(R.string.talk_file_download);
                    ToastHelper.show(mTalkActivity, msg, Toast.LENGTH_SHORT);
                    GetS3File(fileId, "", mlFileName, true);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.friendCheck, t);
                    return;
                }

                // The row tap also closes the sticker preview before closing the media picker and
                // the keyboard.
                mMainView.closeStickPreView();

                mMainView.selectorMediaGroup(mMainView.mRecoderView, false, false);
                mMainView.closeKeyboard();
            }
        });

        holder.friendReplyUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mMainView.clickReplyMessage(t, position);
            }
        });
        holder.friendReplyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mMainView.clickReplyMessage(t, position);
            }
        });

        // The avatar is looked up from the row view and set to oval on each bind.
        final AvatarView friendAvatar = (AvatarView) view.findViewById(R.id.talk_row_friend_avatar);
        friendAvatar.setOval(true);
        friendAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.friendCheck, t);
                    return;
                }
                try {
                    // Click.avoidDouble guards against a double tap. The card is the user's own
                    // card or a known friend's card, and unknown users get none. Errors such as
                    // missing meta are ignored.
                    Click.avoidDouble(v);
                    if (Me.isMe(t.getMeta().getGroupUserId())){
                        new FriendCardDialog(mTalkActivity, true, LoginHelper.getMe()).show();
                    }else {
                        User friendUser = MyFriend.getUserByUserIdFromAll(t.getMeta().getGroupUserId());
                        if (null != friendUser) {
                            new FriendCardDialog(mTalkActivity, false, friendUser).show();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        mMainView.isOneByOneChatroomType();
        holder.friendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForword) {
                    clickCheckView(holder.friendCheck, t);
                    return;
                }
                List<MsgObj> list = t.getMessageList();
                for (MsgObj msg : list) {
                    if (msg.getType() == MsgObj.TYPE_ADVANCED_FEEDBACK) {
                        AdvancedBeedbackMsgObj feedbackObj = (AdvancedBeedbackMsgObj) msg;
                        String targetUrl = feedbackObj.getC();
                    }
                }
            }
        });
        holder.friendAudio.setPlayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback gets the whole list and this position.
                holder.friendAudio.playOnClick(mList, position);
            }
        });
    }

    private void onItemLongClickDetectForFriend(final Holder holder, final int position, View view, final ViewGroup parent) {
        // Users who have left the room get no long-press menu on friend rows.
        if (!isJoin) return;//離開後不可長按
        View.OnLongClickListener LongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // No popup appears while forwarding, so long presses do not disturb the selection.
                if (isForword) {
                    return false;
                }

                final TalkEvents t = mList.get(position);
                if (t != null && !StringUtils.isEmpty(t.getFileId())) {
                    if (mDeleteFileImageSet.contains(t.getFileId())) {
                        ToastHelper.show(mTalkActivity, R.string.account_management_file_deleted,
                                Toast.LENGTH_SHORT);
                        return false;
                    }
                }
                final View copy_forword_view = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_copy_forword);
                final int chat_message_status_delete = R.drawable.chat_message_status_delete;
                final int chat_message_status_delete_rotation = R.drawable.chat_message_status_delete_rotation;
                final int popup_width = (int) (longClickPopupHeight * 1.39f);

                final View mCopy_iv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_copy);
                final View mSave_photo_tv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_save2);
                final View mRewtwo_transmit = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_forword);
                final View mDelete_iv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_delete3);
                final View mReply_iv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_replay);
                final View mTop_iv = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_top);

                final View vCopyLine = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_copy_line);
                final View vSave2Line = mLongClickPopup.findViewById(R.id.talk_long_click_popup_2option_save2_line);

                // Friend messages cannot be recalled here, so the delete option is hidden. Reply
                // starts hidden and is enabled per view type below.
                ViewHelper.gone(mDelete_iv);
                ViewHelper.gone(mReply_iv);
                ViewHelper.visible(mTop_iv);
                ViewHelper.visible(mRewtwo_transmit);

                ViewHelper.gone(copy_forword_view);
                ViewHelper.gone(mCopy_iv);
                ViewHelper.gone(mSave_photo_tv);
                ViewHelper.gone(vCopyLine);
                ViewHelper.gone(vSave2Line);
                onLongClick = true;
                if (v.getId() == holder.friendText.getId()) {
                    TextView tv = (TextView) v;
                    tv.setAutoLinkMask(0);
                    tv.setTag("LongClick"); // 因為點選之後圖示會消失，所以要對圖示做第一次初始化
                    ViewHelper.visible(mCopy_iv);
                    ViewHelper.visible(vCopyLine);

                    ViewHelper.visible(mReply_iv);
                    ViewHelper.visible(mRewtwo_transmit);
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    setFriendTextMessage(holder.friendText, s);
                } else if (v.getId() == holder.friendLocationView.getId()) {
                    ViewHelper.visible(mRewtwo_transmit);
                    ViewHelper.visible(mCopy_iv);
                    ViewHelper.visible(vCopyLine);

                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    TextView locationTv = holder.friendLocation;
                    setFriendLocation(holder.friendLocationView, holder.friendLocation, holder.friendLocationImg, s);
                    locationTv.setAutoLinkMask(0);
                } else if (v.getId() == holder.friendImageView.getId()) {
                    ViewHelper.visible(mSave_photo_tv);
                    ViewHelper.visible(vSave2Line);

                    ViewHelper.visible(mReply_iv);
                    ViewHelper.visible(mRewtwo_transmit);
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(v.findViewById(R.id.mask));
                } else if (v.getId() == holder.friendFileView.getId()) {

                    ViewHelper.visible(mRewtwo_transmit);
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(v.findViewById(R.id.mask));
                } else if (v.getId() == holder.friendAudio.getPlayBtnId() || v.getId() == holder.friendAudio.getStopBtnId()) {
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    View maskView = v.findViewById(R.id.mask);
                    holder.friendAudio.stopAudio();


                    ViewHelper.visible(mReply_iv);

                    ViewHelper.visible(maskView);
                } else if (v.getId() == holder.friendVideo.getId()) {
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);

                    ViewHelper.visible(mRewtwo_transmit);
                    ViewHelper.visible(mReply_iv);

                } else if (v.getId() == holder.friendReplyUp.getId() || v.getId() == holder.friendReplyText.getId()) {
                    holder.friendReplyText.setAutoLinkMask(0);
                    holder.friendReplyText.setTag("LongClick");
                    ViewHelper.visible(mCopy_iv);
                    ViewHelper.visible(vCopyLine);

                    ViewHelper.visible(mReply_iv);
                    ViewHelper.visible(mRewtwo_transmit);
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    setFriendReplyMessage(holder, s, position);
                } else if (v.getId() == holder.friendSticker.getId()) {
                    TalkEvents s = mList.get(position);
                    s.setLongClick(true);
                    ViewHelper.visible(mReply_iv);
                    ViewHelper.gone(mRewtwo_transmit);
                    ViewHelper.gone(mDelete_iv);
                    ViewHelper.gone(mTop_iv);
                } else {
                    return false;
                }

                ViewHelper.visible(copy_forword_view);
                // Friend bubbles are left-aligned, so x counts from the left margin and centres
                // the popup over the bubble. Margin 30, padding 10, bubble 400, popup 139: 30 + 10
                // + (400 - 139) / 2 = 170.
                int xPos = friendMessageMarginRight + listViewPadding + (v.getWidth() - popup_width) / 2;
                int contentGap = (int) Converter.convertDpToPixel(8, mTalkActivity);

                int yPos;
                int paddingTop;
                int paddingBottom;

                if (longClickPopupHeight + v.getHeight() + contentGap > view.getBottom()) {
                    paddingTop = (int) (longClickPopupHeight / 7f);
                    paddingBottom = (int) (longClickPopupHeight / 15f);
                    yPos = view.getBottom() + navigationBarHeight;
                    copy_forword_view.setBackgroundResource(chat_message_status_delete_rotation);
                } else {
                    paddingTop = (int) (longClickPopupHeight / 13f);
                    paddingBottom = (int) (longClickPopupHeight / 5f);
                    // Above the bubble the friend popup leaves five gaps instead of one, which
                    // raises it by four extra gap heights compared with own rows.
                    yPos = view.getBottom() + navigationBarHeight - v.getHeight() - longClickPopupHeight - contentGap * 5;
                    copy_forword_view.setBackgroundResource(chat_message_status_delete);
                }
                copy_forword_view.setPadding(0, paddingTop, 0, paddingBottom);
                mTop_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        mMainView.setMsgTop(t);
                        checkDialog.dismiss();
                    }
                });
                mReply_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        mMainView.setReplying(t);
                        checkDialog.dismiss();
                    }
                });

                mCopy_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        checkDialog.dismiss();
                        TalkEvents message = mList.get(position);

                        int type = message.getMlType();
                        // The copy rules match own rows: the pressed text, the address plus a map
                        // query URL, or the reply body.
                        if (MsgObj.TYPE_MESSAGE == type) {
                            TextView meTv = (TextView) v;
                            ClipboardManager clip = (ClipboardManager) mTalkActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clip.setText(meTv.getText());
                        } else if (MsgObj.TYPE_LOCATION == type) {
                            try {
                                ClipboardManager clip = (ClipboardManager) mTalkActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                clip.setText(holder.friendLocation.getText());// 複製文字
                                List<MsgObj> list = MsgObjJsonUtils.toList(message.getMlJson());
                                LocationMsgObj obj = (LocationMsgObj) list.get(0);
                                String address = obj.getAddress();
                                final double longitude = obj.getLng();

                                String clipText = "https://www.google.com.tw/maps" + "?q="
                                        + obj.getLat() + "," + longitude;
                                if (address != null && !address.equals("")) {
                                    clipText = address + " " + clipText;
                                }
                                clip.setText(clipText);// 複製地圖
                            } catch (Exception e) {
                            }
                        } else if (MsgObj.TYPE_REPLY == type) {
                            TextView meReplyText = holder.friendReplyText;
                            ClipboardManager clip = (ClipboardManager) mTalkActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clip.setText(meReplyText.getText());
                        }
                    }
                });

                mSave_photo_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        checkDialog.dismiss();
                        String fileId = mList.get(position).getFileId();
                        if (fileId != null && !fileId.equals("")) {
                            downloadFileUseManager(fileId);
                        }

                    }
                });

                mRewtwo_transmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // As on own rows, forward starts forward mode with this event selected.
                        isForword = true;
                        TalkEvents t = mList.get(position);

                        t.setForword(true);
                        mForwordCount++;
                        mForWordTalkEvent.add(t);
                        notifyDataSetChanged();
                        checkDialog.dismiss();

                        if (mOnForwordListener != null) {
                            mOnForwordListener.onSelectForword(mForwordCount);
                        }
                    }
                });

                // The popup is shown and placed exactly as on own rows.
                checkDialog.setCanceledOnTouchOutside(true);
                checkDialog.show();
                WindowManager.LayoutParams params = checkDialog.getWindow().getAttributes();
                params.gravity = Gravity.LEFT | Gravity.TOP; // 可设置dialog的位置
                params.x = xPos; // 设置x坐标
                params.y = yPos; // 设置y坐标
                params.dimAmount = 0f; // 設置透明度
                checkDialog.getWindow().setAttributes(params);
                checkDialog.getWindow().setContentView(mLongClickPopup); // 設置popupMenu顯示View
                // 當對話框隱藏時，將物件還原
                checkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {

                        // Restores only once per press: text, location and reply bubbles are
                        // redrawn in the normal style, and other views have their mask hidden.
                        if (!onLongClick)
                            return;

                        onLongClick = false;
                        if (v.getId() == holder.friendText.getId()
                                || v.getId() == holder.friendLocationView.getId()
                                || v.getId() == holder.friendReply.getId()
                                || v.getId() == holder.friendReplyText.getId()) {
                            TalkEvents s = mList.get(position);
                            s.setLongClick(false);
                            if (v.getId() == holder.friendText.getId()) {
                                setFriendTextMessage(holder.friendText, s);
                            } else if (v.getId() == holder.friendLocationView.getId()) {
                                setFriendLocation(holder.friendLocationView, holder.friendLocation, holder.friendLocationImg, s);
                            } else if (v.getId() == holder.friendReply.getId() || v.getId() == holder.friendReplyText.getId()) {
                                setFriendReplyMessage(holder, s, position);
                            }
                        } else if (v.getId() == holder.friendSticker.getId()) {
                        } else {
                            ViewHelper.gone(v.findViewById(R.id.mask));
                        }
                    }
                });
                return false;
            }
        };

        // 長按show功能表
        holder.friendText.setOnLongClickListener(LongClickListener);
        holder.friendSticker.setOnLongClickListener(LongClickListener);
        holder.friendAudio.setAudioLongClickListener(LongClickListener);
        holder.friendLocationView.setOnLongClickListener(LongClickListener);
        holder.friendImageView.setOnLongClickListener(LongClickListener);
        holder.friendFileView.setOnLongClickListener(LongClickListener);
        holder.friendVideo.setOnLongClickListener(LongClickListener);
        holder.friendReplyUp.setOnLongClickListener(LongClickListener);
        holder.friendReplyText.setOnLongClickListener(LongClickListener);
    }

    /**
     * One instance per inflated row, stored in the row's tag. createHolder fills only the fields
     * for that row's view type.
     */
    public class Holder {
        private LinearLayout mainLayout, friendMainLayout, meMainLayout;
        public View friend;
        private AvatarView friendAvatar;
        private TextView friendName;
        private View friendReadBtn;
        private ImageView friendCheck; // forward

        private ImageView friendSilentIcon;
        private TextView friendRead;
        private TextView friendTime;
        private TextView friendText; // text
        private ImageView friendImage, friendWaterMaker; // photo
        private View friendImageView; // photo
        private StickerAvatarView friendSticker;
        private ChatroomVideoPlayerHelper friendVideo; // Video
        private ChatroomAudioPlayerHelper friendAudio; // Audio
        private View friendLocationView;
        private TextView friendLocation;
        public ImageView friendLocationImg;

        private View friendVoipView;
        public ImageView friendVoipIcon;
        private TextView friendVoip;
        private View friendConCallView;// 內建通話
        public ImageView friendConCallIcon;
        private TextView friendConCall;
        private View friendFileView;// 檔案分享
        private TextView friendFile;
        public ImageView friendFileImage;
        private TextView friendFileSize;

        // friend reply
        public View friendReply;
        public AvatarView friendReplyAvatar;
        public TextView friendReplyName;
        public TextView friendReplyContent;
        public TextView friendReplyText;
        public View friendReplyDelete;
        public View friendReplyLayout;
        public View friendReplyUp;
        public ImageView friendReplyImageView;
        public ImageView friendReplyImg;
        public StickerAvatarView friendReplySticker;
        // 點數
        private View friendPointView;
        private TextView friendPointTextView;

        private ImageView meSilentIcon;

        private TextView meRead;
        private ImageView meCheck;// forward
        private TextView metalk_row_me_download_tv;
        private View meReadBtn;
        private ImageView meFail;
        private TextView meTime;
        private TextView meText;
        private View meImageView;
        private ImageView meImage, meWaterMaker;// photo
        private StickerAvatarView meSticker;
        private ChatroomVideoPlayerHelper meVideo;// Video
        private ChatroomAudioPlayerHelper meAudio;// Audio
        private TextView meLocation;
        public ImageView meLocationImg;

        private View meLocationView;
        private View meVoipView;
        public ImageView meVoipIcon;
        private TextView meVoip;
        private View meConCallView;
        public ImageView meConCallIcon;
        private TextView meConCall;
        private View meFileView;
        private TextView meFile;
        public ImageView meFileImage;
        private TextView meFileSize;
        private View meSeekbarView;
        private SeekBar meSeekbarProgress;
        private ImageView meSeekbarCancelBtn;

        private View meSeekbarWaitView;
        private SeekBar meSeekbarWaitProgress;
        private ImageView meSeekbarWaitCancelBtn;

        private View meLoad;

        // me reply
        private View meReply;
        private AvatarView meReplyAvatar;
        public TextView meReplyName;
        public TextView meReplyContent;
        public ImageView meReplyImageView;
        public StickerAvatarView meReplySticker;
        public TextView meReplyText;
        public View meReplyDelete;
        public View meReplyLayout;
        public View meReplyUp;

        private TextView dateSeperator;

        private View enterChatRoomMainView;
        private TextView enterChatRoomText;
        private TextView enterChatRoomTime;

        // 點數
        private View mePointView;
        private TextView mePointTextView;
    }

    /**
     * Only affects VoIP click handling on the next bind.
     */
    public void setIsOneByOne(boolean isOneByOne) {
        this.isOneByOne = isOneByOne;
    }

    /**
     * Applies the prepared link mask to the given view and always returns true.
     */
    public boolean isHyperLink(TextView meText) {
        meText.setAutoLinkMask(textAutoLinkMask);
        return true;
    }

    /**
     * True from when a long press opens the popup until its first dismiss.
     */
    public boolean isOnLongClick() {
        return onLongClick;
    }

    private void callVoip(String targetUserId) {
    }

    /**
     * Pool task that first tries the disk cache for fileId. A hit goes into the memory cache, the
     * pending mark is cleared, and a refresh is posted to the UI thread. A miss hands off to
     * getS3FromFileId, which clears the mark on its own failure paths.
     */
    public class BitmapDecodeThread implements Runnable {
        private int positionOfList;
        private String fileId;
        private String permissionId;

        public BitmapDecodeThread(int positionOfList, String permissionId, String fileId) {
            this.positionOfList = positionOfList;
            this.permissionId = permissionId;
            this.fileId = fileId;
        }

        @Override
        public void run() {
            // When the activity is finishing, only the pending mark is cleared, so a later bind
            // can try again.
            if (((Activity) mTalkActivity).isFinishing()) {
                decodeFileIdSet.remove(fileId);
                return;
            }
            Bitmap bitmap = ImageCacheHelper.getCacheImageFromDir(fileId);
            if (bitmap == null) {
                getS3FromFileId(fileId, positionOfList, permissionId);
            } else {
                ImageCacheHelper.putBitmap(fileId, bitmap);
                decodeFileIdSet.remove(fileId);
                ((Activity) mTalkActivity).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public class VideoBitmapDecodeThread implements Runnable {
        /**
         * Same flow as BitmapDecodeThread. It is queued by setReplyImg for quoted messages whose
         * tp is 7.
         */
        private int positionOfList;
        private String fileId;
        private String permissionId;

        public VideoBitmapDecodeThread(int positionOfList, String permissionId, String fileId) {
            this.positionOfList = positionOfList;
            this.permissionId = permissionId;
            this.fileId = fileId;
        }

        @Override
        public void run() {
            if (((Activity) mTalkActivity).isFinishing()) {
                decodeFileIdSet.remove(fileId);
                return;
            }

            Bitmap bitmap = ImageCacheHelper.getCacheImageFromDir(fileId);
            if (bitmap == null) {
                getS3FromFileId(fileId, positionOfList, permissionId);
            } else {

                ImageCacheHelper.putBitmap(fileId, bitmap);
                decodeFileIdSet.remove(fileId);
                ((Activity) mTalkActivity).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public void resendDialog(final TalkEvents talkEvent) {
        // A dialog sized from TransfromIosScreen for 500, with a height of width/2.3: a width of
        // 700 gives 304. It uses its own local AlertDialog, not the shared popup.
        LinearLayout resendDialogView = (LinearLayout) LayoutInflater.from(mTalkActivity).inflate(R.layout.view_talk_resend_dialog, null);// 載入View
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        lp.width = TransfromIosScreen.getScreenWidth(mTalkActivity, 500);
        lp.height = (int) (lp.width / 2.3f);
        resendDialogView.setLayoutParams(lp);
        final AlertDialog checkDialog = new AlertDialog.Builder(mTalkActivity, R.style.DialogeTheme).create();
        checkDialog.show();
        WindowManager.LayoutParams params = checkDialog.getWindow().getAttributes();
        params.width = lp.width;
        params.height = lp.height;
        params.dimAmount = 0.8f; // 設置透明度
        checkDialog.getWindow().setAttributes(params);
        checkDialog.getWindow().setContentView(resendDialogView); // 設置popupMenu顯示View

        // mResend_tv
        ((TextView) resendDialogView.findViewById(R.id.resend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
                // Resend passes the event back to mMainView. Delete removes it from the local
                // database by id.
                mMainView.resendMessage(talkEvent);
            }
        });

        // mDelete_tv
        ((TextView) resendDialogView.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
                mMainView.delectChatroomFromDB(talkEvent.getId());
            }
        });

        // mCancel_tv
        ((TextView) resendDialogView.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
            }
        });
    }

    String getUserName(String groupId, String userId) {
        // Looks up the name by user id alone. groupId is not used.
        return MyFriend.getUserNameByUserId(userId);
    }

    void bitmapDownload(final int position, final String s3Link, final String fileId) {
        // Fetches an image URL once at a time. A 404 marks the file deleted. A decoded bitmap,
        // sampled for a 500-pixel target, goes into the memory cache, and its raw bytes go into
        // the disk cache under the original key. The UI is then refreshed.
        if (downloadUrlSet.contains(s3Link)) {
            return;
        }
        downloadUrlSet.add(s3Link);
        Thread downloadThread = new Thread() {
            @Override
            public void run() {
                byte[] bs = null;
                NativeJNI.FileInfo fileInfo = null;
                try {
                    fileInfo = NativeJNI.getFileInfoByURL(s3Link);
                    bs = fileInfo.getBs();
                } catch (Exception e) {
                    Logger.e(e);
                }
                // A 404 from the server adds the id to the deleted set, so the next bind shows the
                // placeholder instead of retrying.
                if (fileInfo != null && fileInfo.getRsp() == 404) {
                    mDeleteFileImageSet.add(fileId);
                } else if (bs == null || bs.length == 0) {
                } else {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inSampleSize = ImageHelper.autoComputeSampleSizeByBytearray(bs, 500);
                    InputStream inputStream = new ByteArrayInputStream(bs);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

                    // An undecodable body clears both marks and returns without a refresh.
                    if (bitmap == null) {
                        downloadUrlSet.remove(s3Link);
                        decodeFileIdSet.remove(fileId);
                        return;
                    }
                    ImageCacheHelper.putBitmap(fileId, bitmap);
                    if (!StringUtils.isEmpty(fileId)) {
                        ImageCacheHelper.putCacheImageToDir(
                                ImageCacheHelper.getImageFileOriginKey(fileId), bs);
                    }
                    ((Activity) mTalkActivity).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The refresh is skipped when the activity is finishing.
                            if (((Activity) mTalkActivity).isFinishing()) {
                                return;
                            }
                            notifyDataSetChanged();
                            mMainView.showPhoto();
                        }
                    });
                }
                // Both marks are cleared after a 404, an empty body or a successful decode, so a
                // later bind may fetch again if the cache misses.
                downloadUrlSet.remove(s3Link);
                decodeFileIdSet.remove(fileId);
            }
        };
        ThreadPoolManager.getInstance().addTalkPhotoTask(downloadThread);
    }

    private void getS3FromFileId(final String fileId, int position, String permissionId) {
        // Known-deleted files and chats without an id clear the pending mark and stop here.
        if (mDeleteFileImageSet.contains(fileId)) {
            decodeFileIdSet.remove(fileId);
            return;
        }
        if (StringUtils.isEmpty(chatId)) {
            decodeFileIdSet.remove(fileId);
            return;
        }
        GetFileConnection controler = new GetFileConnection(ThreadPoolManager.getInstance().getTalkPhotoExcutor());
        controler.executeGetS3Connection(fileId,
                chatId, true, true, true,
                new GetFileConnection.OnChatConnectionListener() {
                    @Override
                    public void onBackground(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo photoBmpInfo) {
                        // A successful response whose df flag is set marks the file deleted during
                        // the background step.
                        if (response.isSuccess()) {
                            if (response.isDf()) {
                                mDeleteFileImageSet.add(fileId);
                            }
                        }
                    }

                    @Override
                    public void onFinish(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo photoBmpInfo) {
                        // After a df response the refresh shows the placeholder. Other successes
                        // refresh and show the photo unless the activity is finishing. A failure
                        // clears the pending mark so a later bind can retry.
                        if (response.isSuccess()) {
                            if (response.isDf()) {
                                notifyDataSetChanged();
                            } else {
                                if (((Activity) mTalkActivity).isFinishing()) {
                                    return;
                                }
                                notifyDataSetChanged();
                                mMainView.showPhoto();
                            }
                        } else {
                            decodeFileIdSet.remove(fileId);
                        }
                    }
                });
    }

    private void GetS3File(final String fileId, String permissionId, String fileName, boolean isAction) {
    }


    private void downloadFileUseManager(final String fileId) {
        // Proceeds at once when the permission check returns true. Otherwise it returns, and the
        // callback runs GetS3Image.
        if (!PermissionHelper.getPermission((Activity) mTalkActivity,
                new PermissionHelper.onPermissionResponse() {

                    @Override
                    public void onPermission() {
                        GetS3Image(fileId);
                    }

                }, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return;
        }

        GetS3Image(fileId);
    }

    private void GetS3Image(final String fileId) {
        // Saves a chat image to the device. The chat and file ids are required.
        if (StringUtils.isEmpty(chatId) || StringUtils.isEmpty(fileId))
            return;

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // The id is removed from GetFileConnection's in-progress set so this request is issued
        // even if another fetch recorded it.
        GetFileConnection.getGettingS3FileIdSet().remove(fileId);
        GetFileConnection controler = new GetFileConnection(ThreadPoolManager.getInstance()
                .getTalkPhotoExcutor());
        controler.executeGetS3Connection(fileId,
                chatId, false, false, false,
                new GetFileConnection.OnChatConnectionListener() {
                    boolean isSuccess = false;

                    @Override
                    public void onBackground(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo photoBmpInfo) {
                        if (response.isSuccess()) {
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                            String datetime = simpleDateFormat.format(calendar.getTime());
                            // The saved name is a 14-digit local timestamp, from the
                            // yyyyMMddHHmmss pattern, followed by .jpeg, so saves in different
                            // seconds do not collide.
                            String fileName = datetime + ".jpeg";

                            DownloadUtils.builder()
                                    .setContext(mTalkActivity)
                                    .setFileName(fileName)
                                    .setUrl(response.getS32())
                                    .setLister(uri -> {
                                        // An empty result URI shows the failure toast. Any other
                                        // URI shows the success toast.
                                        if (TextUtils.isEmpty(uri.toString())){
                                            ToastHelper.show(mTalkActivity, R.string.download_fail, Toast.LENGTH_LONG);
                                        }else {
                                            ToastHelper.show(mTalkActivity, R.string.show_avatar_dialog_download_success, Toast.LENGTH_LONG);
                                        }
                                    })
                                    .download();

                        }
                    }

                    @Override
                    public void onFinish(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo photoBmpInfo) {
                        // A no-network result shows a toast, and the loading dialog is cancelled
                        // in every case.
                        if (response.isNoNetWork()){
                            ToastHelper.show(mTalkActivity, R.string.s_目前尚未連線到網路, Toast.LENGTH_SHORT);
                        }

                        if (mDialog.isShowing()) {
                            mDialog.cancel();
                        }
                    }
                });
    }

    public void downloadImage(final String fileId, final String key1, final String key2) {
        // Runs off the UI thread. It reads cached bytes by key1. When there are none, it picks a
        // bitmap from memory by fileId, or by key2 when that key exists, and saves it. The dialog
        // then reports the result of saving the bytes and closes after 500 ms.
        new Thread(() -> {
            byte[] bytes = ImageCacheHelper.getCacheImageByteFromDir(key1);
            if (bytes == null) {
                Bitmap bitmap = ImageCacheHelper.getBitmap(fileId);
                if (bitmap == null) {
                    if (ImageCacheHelper.containsKey(key2)) {
                        bitmap = ImageCacheHelper.getBitmap(key2);
                    } else {
                        bitmap = ImageCacheHelper.getBitmap(fileId);
                    }
                }
                FileHelper.saveBitmapToFile(mTalkActivity, bitmap, fileId);
            }

            final boolean isSuccess = FileHelper.saveBitmapToFile(mTalkActivity, bytes, fileId);
            ((Activity) mTalkActivity).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDialog.isShowing()) {
                        mDialog.cancel();
                    }

                    if (isSuccess) {
                        new CustomDialogType1(mTalkActivity)
                                .setContentText(mTalkActivity.getString(R.string.show_avatar_dialog_download_success))
                                .setCloseTime(500L)
                                .show();
                    } else {
                        new CustomDialogType1(mTalkActivity)
                                .setContentText(mTalkActivity.getString(R.string.download_fail))
                                .setCloseTime(500L)
                                .show();
                    }
                }
            });
        }).start();
    }

    private void showOpenFileDialog(final String path) {
        CharSequence[] items = {mTalkActivity.getResources().getString(R.string.group_setting_dialog_open),
                mTalkActivity.getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(mTalkActivity, R.style.DialogeTheme);
        builder.setTitle(null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Item 0 opens the file in another app and item 1 closes the list.
                if (item == 0) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        if (Build.VERSION.SDK_INT >= 24) {
                            File file = new File(path);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(FileProvider.getUriForFile(mTalkActivity,
                                    mTalkActivity.getPackageName() + ".fileprovider", file),
                                    FileFilter.getFileMimeType(path));
                        } else {
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setDataAndType(Uri.fromFile(new File(path)),
                                    FileFilter.getFileMimeType(path));
                        }
                        mTalkActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // With no app for the MIME type, a toast is shown instead of crashing.
                        ToastHelper.show(mTalkActivity, R.string.activity_not_found, Toast.LENGTH_SHORT);
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public ArrayList<TalkEvents> forwordFinish(boolean isFinishActivity) {

        isForword = false;
        mForwordCount = 0;
        for (TalkEvents t : mForWordTalkEvent) {
            t.setForword(false); // 取消點選
        }
        int delay = 0;
        if (!isFinishActivity) {
            delay = 1000;
        }
        // This Handler binds to the calling thread's Looper, so the clear and refresh run on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mForWordTalkEvent.clear();
                notifyDataSetChanged();
            }
        }, delay);
        return mForWordTalkEvent;
    }

    public void setonForwordListener(onForwordListener listener) {
        this.mOnForwordListener = listener;
    }

    public void setDefaultDelectFileImage() {
        // Decodes the deleted-file placeholder once, at full size in RGB_565. Later calls reuse
        // it.
        if (mDefaultBitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 1;
            mDefaultBitmap = BitmapFactory.decodeResource(mTalkActivity.getResources(),
                    R.drawable.file_deleted_with_bg, options);
        }
    }

    public static void clearData() {
        // Static, so it resets the deleted-file marks for every adapter instance.
        mDeleteFileImageSet.clear();
    }

    public void setMeChatAdmin(boolean isMeChatAdmin) {
        this.isMeChatAdmin = isMeChatAdmin;
    }

}
