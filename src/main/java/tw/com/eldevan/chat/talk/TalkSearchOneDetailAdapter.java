/*
 * Shows one conversation's messages in a search-detail dialog as a ListView with three row
 * layouts: messages from others, the user's own messages, and date separators. getView picks a
 * layout from each event's view type, builds or reuses a Holder of cached child views, then passes
 * the row to setupFriendRow or setupMeRow. Those methods hide every content widget and show only
 * plain text messages (mlType 0) with their time, plus the sender's name and avatar for others.
 * Text bubbles use padding and an auto-link mask computed once in the constructor. The adapter
 * renders whatever list it holds by reference, replaced through setList.
 */
package tw.com.eldevan.chat.talk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.ChatroomAudioPlayerHelper;
import tw.com.eldevan.chat.ui.ChatroomVideoPlayerHelper;
import tw.com.eldevan.chat.ui.StickerAvatarView;
import tw.com.eldevan.chat.util.AppInfoHelper;
import tw.com.eldevan.chat.util.Converter;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * Adapter backed by mList, a list of TalkEvents; its position-based getItem and getItemId suit a
 * list that changes only by being replaced.
 */
public class TalkSearchOneDetailAdapter extends BaseAdapter {
    private TalkSearchOneDetailDialog mTalkDialog;
    /**
     * Starts as an empty list so getCount is 0 before setList; afterwards it is the caller's own
     * list, not a copy.
     */
    private ArrayList<TalkEvents> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    //Chatroom Audio Player
    private String groupId;
    /**
     * Neither groupId nor chatId is assigned anywhere in this class, so both keep their default
     * values.
     */
    private String chatId;

    /**
     * Reads every pixel size once here so getView does no resource lookups per row; the context
     * comes from the dialog that owns this adapter.
     */
    public TalkSearchOneDetailAdapter(TalkSearchOneDetailDialog talkDialog) {
        mTalkDialog = talkDialog;
        mContext= talkDialog.getContext();

        //Set Audio
        ChatroomAudioPlayerHelper.setChatIdAndAdapter(groupId, chatId, this);

        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
        // Top padding is shared by both bubble kinds and used for top and bottom alike; the left
        // and right values are mirrored between own and friend bubbles (20/30 against 30/20
        // resource sizes).
        meTextPaddingTop = (int) mContext.getResources().getDimension(R.dimen.PXP10_PX);
        meTextPaddingleft = (int) mContext.getResources().getDimension(R.dimen.PXP20_PX);
        meTextPaddingRight = (int) mContext.getResources().getDimension(R.dimen.PXP30_PX);
        friendTextPaddingleft = (int) mContext.getResources().getDimension(R.dimen.PXP30_PX);
        friendTextPaddingRight = (int) mContext.getResources().getDimension(R.dimen.PXP20_PX);
        // Horizontal padding of 5 dp for each row's main layout, converted to pixels for the
        // current screen density.
        listViewPadding = (int) Converter.convertDpToPixel(5, mContext);
        // Web links are always linkified; email links are added below only when the device can act
        // on them.
        textAutoLinkMask = Linkify.WEB_URLS;
        // Probe intent used only to ask whether any installed app handles a mailto SENDTO action;
        // it is never started.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:xxx@gmail.com"));
        if (AppInfoHelper.isIntentAvailable(mContext, email))
            textAutoLinkMask = textAutoLinkMask | Linkify.EMAIL_ADDRESSES;
        // Extra top margin given to a date separator when it is the first row of the list.
        firstItemMarginHeight = (int) mContext.getResources().getDimension(R.dimen.PXP20_PX);
    }

    /**
     * Each TalkEvents carries its own view type, which must be one of the TYPE_ constants below
     * and less than getViewTypeCount, or the ListView's recycler fails.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getViewType();
    }

    /**
     * Tells the ListView to keep four separate recycle pools so a convertView is only reused for a
     * row of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }

    /**
     * Values returned by TalkEvents.getViewType; TYPE_DATE and TYPE_CHAT_IN_OUT rows both use the
     * date separator layout.
     */
    public static final int TYPE_ME_ITEM = 0;
    public static final int TYPE_FRIEND_ITEM = 1;
    public static final int TYPE_DATE = 2;
    public static final int TYPE_CHAT_IN_OUT = 3;

    /**
     * Derived from the highest type so that adding a type after TYPE_CHAT_IN_OUT means updating
     * this line too; here it gives 4.
     */
    public static final int TYPE_MAX_COUNT = TYPE_CHAT_IN_OUT + 1;

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position itself rather than the TalkEvents; callers wanting the event should
     * index getList.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates and tags a new row only when the recycler has none; otherwise reuses the Holder
     * stored in the tag, which matches this type because of getViewTypeCount.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Holder holder = null;
        if (convertView == null) {
            //inflate row view
            if (type == TYPE_FRIEND_ITEM) {
                convertView = mInflater.inflate(R.layout.view_talk_row_friend, parent, false);
            } else if (type == TYPE_ME_ITEM) {
                convertView = mInflater.inflate(R.layout.view_talk_row_me, parent, false);
            } else {
                // Every type other than friend and me, namely date and chat in/out, falls through
                // to the separator layout.
                convertView = mInflater.inflate(R.layout.view_date_seperator, parent, false);
            }

            //create holder
            holder = createHolder(convertView, type);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        //set talk event
        TalkEvents talk = mList.get(position);
        if (type == TYPE_FRIEND_ITEM) {
            //friend
            setupFriendRow(holder, talk, position);
        } else if (type == TYPE_ME_ITEM) {
            //ME
            setupMeRow(holder, talk, position);

        } else {
            String msg = mList.get(position).getTimeUI();
            if (msg != null && !msg.equals("")) {
                // Only the very first row gets the larger top margin, so a leading date separator
                // does not sit flush against the top of the list.
                if (position == 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.dateSeperator.getLayoutParams();
                    params.topMargin = firstItemMarginHeight;
                    holder.dateSeperator.setLayoutParams(params);
                }
                holder.dateSeperator.setText(msg);
                ViewHelper.visible(holder.dateSeperator);
            } else {
                // A separator with a null or empty time label is collapsed entirely rather than
                // shown blank.
                ViewHelper.gone(holder.dateSeperator);
            }
        }
        return convertView;
    }

    /**
     * Returns the live list, so changes made through it appear on the next redraw.
     */
    public ArrayList<TalkEvents> getList() {
        return mList;
    }

    /**
     * Swaps the reference only; the caller must notify the adapter for the ListView to redraw.
     */
    public void setList(ArrayList<TalkEvents> list) {
        mList = list;
    }

    /**
     * Looks up child views once per inflated row; only the fields for the given type are filled
     * and the rest stay null, so each setup method must touch only its own side's fields.
     */
    private Holder createHolder(View convertView, int type) {
        Holder holder = new Holder();
        if (type == TYPE_FRIEND_ITEM) {
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.talk_row_mainlayout);
            //Friend row
            holder.friendMainLayout = (LinearLayout) convertView.findViewById(R.id.talk_row_friend_mainlayout);
            holder.friendAvatar = (AvatarView) convertView.findViewById(R.id.talk_row_friend_avatar);
            holder.friendName = (TextView) convertView.findViewById(R.id.talk_row_friend_name);
            holder.friendTime = (TextView) convertView.findViewById(R.id.talk_row_friend_time);
            holder.friendText = (TextView) convertView.findViewById(R.id.talk_row_friend_text);
            // The mask is set here once, and isHyperLink may later widen it to add phone links on
            // the same view.
            holder.friendText.setAutoLinkMask(textAutoLinkMask);
            holder.friendMainLayout.setPadding(listViewPadding, 0, listViewPadding, 0);
            holder.friendImageView = convertView.findViewById(R.id.talk_row_friend_image);
            // The image view is searched inside its wrapper view, whose child uses the generic id
            // image.
            holder.friendImage = (ImageView) holder.friendImageView.findViewById(R.id.image);
            //Friend Sticker
            holder.friendSticker = (StickerAvatarView) convertView.findViewById(R.id.talk_row_friend_sticker);
            // Sticker, video and audio widgets receive the adapter, or just the context, so they
            // can work with the list that hosts them.
            holder.friendSticker.setListViewAdapter(this);
            //Video
            holder.friendVideo = (ChatroomVideoPlayerHelper) convertView.findViewById(R.id.talk_row_friend_video);
            holder.friendVideo.setStyle((byte) 2);
            holder.friendVideo.setListViewAdapter(this);
            //Audio
            holder.friendAudio = (ChatroomAudioPlayerHelper) convertView.findViewById(R.id.talk_row_friend_audio);
            holder.friendAudio.setStyle(mContext, (byte) 2);

            holder.friendLocationView = convertView.findViewById(R.id.talk_row_friend_location_view);
            holder.friendLocation = (TextView) convertView.findViewById(R.id.talk_row_friend_location);

            //voip
            holder.friendVoipView = convertView.findViewById(R.id.talk_row_friend_voip_view);
            holder.friendVoip = (TextView) convertView.findViewById(R.id.talk_row_friend_voip_text);

            //File
            holder.friendFileView = convertView.findViewById(R.id.talk_row_friend_file_view);
            holder.friendFile = (TextView) convertView.findViewById(R.id.talk_row_friend_file_text);
        } else if (type == TYPE_ME_ITEM) {
            holder.meMainLayout = (LinearLayout) convertView.findViewById(R.id.talk_row_me_mainlayout);
            holder.meReadBtn = convertView.findViewById(R.id.talk_row_me_read_btn);
            holder.meRead = (TextView) convertView.findViewById(R.id.talk_row_me_read);
            holder.meFail = (ImageView) convertView.findViewById(R.id.talk_row_me_fail);
            holder.meTime = (TextView) convertView.findViewById(R.id.talk_row_me_time);
            holder.meText = (TextView) convertView.findViewById(R.id.talk_row_me_text);
            holder.meText.setAutoLinkMask(textAutoLinkMask);
            holder.meLoad = convertView.findViewById(R.id.talk_row_me_load);
            holder.meMainLayout.setPadding(listViewPadding, 0, listViewPadding, 0);
            holder.meImageView = convertView.findViewById(R.id.talk_row_me_image);
            holder.meImage = (ImageView) holder.meImageView.findViewById(R.id.image);
            //Me Sticker
            holder.meSticker = (StickerAvatarView) convertView.findViewById(R.id.talk_row_me_sticker);
            holder.meSticker.setListViewAdapter(this);
            //Video
            holder.meVideo = (ChatroomVideoPlayerHelper) convertView.findViewById(R.id.talk_row_me_video);
            holder.meVideo.setStyle((byte) 1);
            holder.meVideo.setListViewAdapter(this);
            //Audio
            holder.meAudio = (ChatroomAudioPlayerHelper) convertView.findViewById(R.id.talk_row_me_audio);
            holder.meAudio.setStyle(mContext, (byte) 1);

            holder.meLocation = (TextView) convertView.findViewById(R.id.talk_row_me_location);
            holder.meLocationView = convertView.findViewById(R.id.talk_row_me_location_view);
            holder.meVoipView = convertView.findViewById(R.id.talk_row_me_voip_view);
            holder.meVoip = (TextView) convertView.findViewById(R.id.talk_row_me_voip_text);

            //File
            holder.meFileView = convertView.findViewById(R.id.talk_row_me_file_view);
            holder.meFile = (TextView) convertView.findViewById(R.id.talk_row_me_file_text);

            holder.meSeekbarView = convertView.findViewById(R.id.talk_row_me_downloading_view);
            holder.meSeekbarProgress = (SeekBar) convertView.findViewById(R.id.talk_row_me_downloading_seekbar);
            // Both progress bars use a 0 to 100 range, so progress values are percentages.
            holder.meSeekbarProgress.setMax(100);
            holder.meSeekbarCancelBtn = (ImageView) convertView.findViewById(R.id.talk_row_me_downloading_cancel);

            // The wait bar starts at 0 so a recycled row does not show old progress before an
            // update.
            holder.meSeekbarWaitView = convertView.findViewById(R.id.talk_row_me_download_view);
            holder.meSeekbarWaitProgress = (SeekBar) convertView.findViewById(R.id.talk_row_me_download_seekbar);
            holder.meSeekbarWaitProgress.setMax(100);
            holder.meSeekbarWaitProgress.setProgress(0);
            holder.meSeekbarWaitCancelBtn = (ImageView) convertView.findViewById(R.id.talk_row_me_download_cancel);

        } else {
            // Separator rows need only this one TextView; every other Holder field stays null.
            holder.dateSeperator = (TextView) convertView.findViewById(R.id.talk_date_seperator);
        }
        return holder;
    }

    //----------------------------- Friend ---------------------------------------------------
    private void setupFriendRow(Holder holder, TalkEvents talk, int position) {
        // mlType selects the message kind: -1 hides the whole row, 0 is plain text, and any other
        // value is also hidden in this adapter.
        int talkStatus = talk.getMlType();
        if (talkStatus == -1) {
            ViewHelper.gone(holder.friendMainLayout);
            return;
        }
        // Each content widget is hidden first because a recycled row may still show what an
        // earlier message displayed; only the matching one is made visible again.
        ViewHelper.gone(holder.friendText);

        ViewHelper.gone(holder.friendSticker);

        ViewHelper.gone(holder.friendImageView);
        ViewHelper.gone(holder.friendVideo);
        ViewHelper.gone(holder.friendAudio);
        ViewHelper.gone(holder.friendLocationView);
        ViewHelper.gone(holder.friendVoipView);
        ViewHelper.gone(holder.friendFileView);

        // only text messages are shown in search results
        if (talkStatus == 0) {
            setFriendTextMessage(holder.friendText, talk);
            holder.friendName.setText(talk.getName());
            setTime(holder.friendTime, talk);
            setAvatar(holder.friendAvatar, talk);
            ViewHelper.visible(holder.friendMainLayout);
        } else {
            // Non-text friend messages collapse the row so search results list text only.
            ViewHelper.gone(holder.friendMainLayout);
        }
    }

    //----------------------------- Me ---------------------------------------------------
    private void setupMeRow(Holder holder, TalkEvents talk, int position) {
        int talkStatus = talk.getMlType();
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
        ViewHelper.gone(holder.meSeekbarView);
        ViewHelper.gone(holder.meSeekbarWaitView);
        ViewHelper.gone(holder.meFileView);

        // Own rows show only text messages; the read, fail, load and progress widgets hidden above
        // stay hidden, since search results need no delivery state.
        if (talkStatus == 0) {
            setMeTextMessage(holder.meText, talk);
            setTime(holder.meTime, talk);
            ViewHelper.visible(holder.meMainLayout);
        }
    }

    /**
     * View cache stored in each row's tag; the date, me and friend groups are filled only for
     * their own row type.
     */
    public class Holder {
        private TextView dateSeperator;

        private View enterChatRoomMainView;
        private TextView enterChatRoomTime;
        private TextView enterChatRoomText;

        private LinearLayout mainLayout;

        //Me
        private LinearLayout meMainLayout;
        private View meReadBtn;
        private TextView meRead;
        private ImageView meFail;
        private TextView meTime;
        private TextView meText;
        private View meLoad;
        private View meReply;

        private StickerAvatarView meSticker;

        private View meImageView;
        private ImageView meImage;

        private ChatroomAudioPlayerHelper meAudio;

        private ChatroomVideoPlayerHelper meVideo;

        private TextView meLocation;
        private View meLocationView;

        private View meVoipView;
        private TextView meVoip;

        private View meFileView;
        private TextView meFile;
        private TextView meFileDownload;

        private View meSeekbarView;
        private SeekBar meSeekbarProgress;
        private ImageView meSeekbarCancelBtn;

        private View meSeekbarWaitView;
        private SeekBar meSeekbarWaitProgress;
        private ImageView meSeekbarWaitCancelBtn;

        //Friend
        private LinearLayout friendMainLayout;
        private AvatarView friendAvatar;
        private TextView friendName;
        private TextView friendTime;
        private TextView friendText;

        private StickerAvatarView friendSticker;

        private View friendImageView;
        private ImageView friendImage;

        private ChatroomVideoPlayerHelper friendVideo;

        private ChatroomAudioPlayerHelper friendAudio;

        private TextView friendLocation;
        private View friendLocationView;

        private View friendVoipView;
        private TextView friendVoip;

        private View friendFileView;
        private TextView friendFile;
        private TextView friendFileDownload;
    }

    //----------------------------- View Show Action ---------------------------------------------------
    private void setFriendTextMessage(TextView text, TalkEvents talk) {
        // Wrapping the content in a SpannableString keeps any link spans that auto-linking adds
        // when the text is set.
        SpannableString span = new SpannableString(talk.getMlContent());
        text.setText(span);
        text.setTextColor(Color.parseColor("#263147"));
        text.setLinkTextColor(Color.parseColor("#263147"));
        text.setBackgroundResource(R.drawable.chat_dialogue_lightblue);
        // Friend bubbles take the larger padding on the left and the smaller on the right; own
        // bubbles reverse this, and both use the same top and bottom value.
        text.setPadding(friendTextPaddingleft, meTextPaddingTop, friendTextPaddingRight, meTextPaddingTop);
        isHyperLink(text, span);
        ViewHelper.visible(text);
    }

    /**
     * Unlike friend text, own text sets no colours, so it keeps the colours from the row layout.
     */
    private void setMeTextMessage(TextView text, TalkEvents talk) {
        SpannableString span = new SpannableString(talk.getMlContent());
        text.setText(span);
        text.setBackgroundResource(R.drawable.chat_dialogue_blue);
        text.setPadding(meTextPaddingleft, meTextPaddingTop, meTextPaddingRight, meTextPaddingTop);
        isHyperLink(text, span);
        ViewHelper.visible(text);
    }

    //----------------------------- Set Avatar, Time---------------------------------------------------
    private void setAvatar(AvatarView avatarView, TalkEvents talk) {
        // Any failure, such as a missing meta object, is swallowed and leaves the avatar as the
        // recycled view last showed it.
        try {
            avatarView.setAvatar(talk.getMeta().getGroupUserId());
        } catch (Exception e) {}
    }

    /**
     * Hides the time first so rows without a usable timestamp, or whose formatting throws, show no
     * time at all.
     */
    private void setTime(TextView timeView, TalkEvents talk) {
        ViewHelper.gone(timeView);
        try {
            // A timestamp of 0 or Long.MAX_VALUE counts as having no time; any other value is
            // formatted in 12- or 24-hour form.
            if ((talk.getCt() != 0) && (talk.getCt() != Long.MAX_VALUE)) {
                timeView.setText(DateTimeUtil.getTime24Or12FromTimestamp(mContext, talk.getCt()));
                ViewHelper.visible(timeView);
            }
        } catch (Exception e) {}
    }

    //----------------------------- Check Hyperlink ---------------------------------------------------
    private int textAutoLinkMask;
    /**
     * Adds phone linking only when the entire text looks like a phone number; returns whether it
     * did so, and false for null text.
     */
    public boolean isHyperLink(TextView text, CharSequence span) {
        if (span == null)
            return false;

        // matches() needs the whole text to be phone-like, so a number inside a longer sentence
        // does not count.
        if (Patterns.PHONE.matcher(span).matches()) {
            // Short numeric strings are kept as plain text: "0912345678" (10 characters) becomes a
            // phone link, while "12345" (5 characters) returns false.
            if (span.length() > 6) {
                text.setAutoLinkMask(textAutoLinkMask | Linkify.PHONE_NUMBERS);
                return true;
            }
            else return false;
        }
        return false;
    }

    //----------------------------- Variable Set ---------------------------------------------------
    int meTextPaddingTop;
    /**
     * Package-visible padding values in pixels, set once in the constructor from dimension
     * resources.
     */
    int meTextPaddingleft;
    int meTextPaddingRight;
    int friendTextPaddingleft;
    int friendTextPaddingRight;

    /**
     * Left and right padding of each row's main layout; rows get no vertical padding from it.
     */
    private int listViewPadding;
    /**
     * Read from the same 20-unit dimension resource as the own-bubble left padding.
     */
    private int firstItemMarginHeight;
}
