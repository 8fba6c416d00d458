/*
 * Feeds a RecyclerView that shows one profile card for a user followed by that user's timeline
 * posts: position 0 is the profile header and each later position shows one TimelineEvent from the
 * list. The owner supplies state through setUser, setData and setBarcode, and binding reads mUser,
 * isMe and mBarcode to decide which action buttons appear. Button handlers send friend, chat and
 * avatar requests through RetrofitManager, write the resulting status into the shared mUser and
 * the user DAO, then rebind with notifyDataSetChanged and pass the user to
 * MyFriend.insertAndBroadcast. One non-cancelable loading dialog is shared by every request: it is
 * shown before each call and dismissed in that call's callbacks.
 */
package tw.com.eldevan.chat.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Vector;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.connect.GetTimelineEventsReplyResponse;
import tw.com.eldevan.chat.connect.PostChatsRequest;
import tw.com.eldevan.chat.connect.PostChatsResponse;
import tw.com.eldevan.chat.connect.PostFriendsBarCodeInviteRequest;
import tw.com.eldevan.chat.connect.PostFriendsBarCodeInviteResponse;
import tw.com.eldevan.chat.connect.PostFriendsInviteRequest;
import tw.com.eldevan.chat.connect.PostFriendsInviteResponse;
import tw.com.eldevan.chat.connect.PostFriendsRequest;
import tw.com.eldevan.chat.connect.PostFriendsResponse;
import tw.com.eldevan.chat.connect.PutAvatarResponse;
import tw.com.eldevan.chat.connect.PutFriendsRequest;
import tw.com.eldevan.chat.connect.PutFriendsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.msg.AllMsgObj;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.timeline.TimelineImagePagerAdapter;
import tw.com.eldevan.chat.timeline.TimelineSettingPopupWindow;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.HttpUploader;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.ShowBaseAvatarDialog;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class FriendCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final int TYPE_NORMAL = 1;
  /**
   * TYPE_HEADER and TYPE_USER are both 0, so the checks in onCreateViewHolder and onBindViewHolder
   * test the same value; TYPE_KOC (1) is what getItemViewType returns for every timeline row.
   */
  public static final int TYPE_USER = 0;
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_KOC = 1;
  /**
   * Host view whose mFriendCardDialog receives the edit view and is dismissed after a chat is
   * opened on the dialog path.
   */
  private final FriendCardView mFriendCardView;
  private final Context mContext;
  /**
   * Built once and marked non-cancelable, so the user cannot close it while a request is in
   * flight; each request path shows it and its callbacks dismiss it.
   */
  private final Dialog mLoadingDialog;

  private User mUser;
  /**
   * Starts empty so getItemCount returns 1 and only the header shows until setData is called;
   * setData stores the caller's list object itself.
   */
  private ArrayList<TimelineEvent> mTimelineList = new ArrayList<>();
  /**
   * True when the card shows the signed-in user; it hides every friend action and shows the avatar
   * camera and edit buttons instead.
   */
  private boolean isMe = false;
  /**
   * When non-empty, the invite button sends a barcode invite, and changeFriendStatus identifies
   * the user by it when mUser has no id.
   */
  private String mBarcode;

  /**
   * Rebuilt on every header bind so it always wraps the current mUser.
   */
  FriendEditView mFriendEditView;

  /**
   * mContext must unwrap to an Activity: binding reads the window metrics through scanForActivity,
   * and several handlers cast it to Activity to start activities.
   */
  public FriendCardAdapter(Context context, FriendCardView friendCardView) {
    mContext = context;
    this.mFriendCardView = friendCardView;
    mLoadingDialog = DialogHelper.getLoadingDialog(mContext);
    mLoadingDialog.setCancelable(false);
  }

  /**
   * Must be called before the header is bound, because header binding reads mUser on every field
   * without a null check.
   */
  public void setUser(boolean isMe, User user){
    this.mUser = user;
    this.isMe = isMe;
    notifyDataSetChanged();
  }

  public void setData(ArrayList<TimelineEvent> timelineList){
    this.mTimelineList = timelineList;
    notifyDataSetChanged();
  }

  /**
   * No rebind is triggered; the value is read only when the invite button or changeFriendStatus
   * runs, so it can be set at any time before those clicks.
   */
  public void setBarcode(String barcode){
    this.mBarcode = barcode;
  }

  /**
   * Unwraps ContextWrapper base contexts recursively until an Activity appears; a wrapper around
   * an Activity yields that Activity after one step, while null or a context that is neither
   * yields null.
   */
  private static Activity scanForActivity(Context cont) {
    if (cont == null)
      return null;
    else if (cont instanceof Activity)
      return (Activity) cont;
    else if (cont instanceof ContextWrapper)
      return scanForActivity(((ContextWrapper) cont).getBaseContext());
    return null;
  }

  /**
   * Type 0 inflates the profile header layout and any other type inflates a timeline item;
   * getItemViewType gives 0 only to position 0.
   */
  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
    View view;
    RecyclerView.ViewHolder viewHolder;
    if (type == TYPE_HEADER) {
      view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.friend_card_info_view, viewGroup, false);
      viewHolder = new HeaderViewHolder(view);
      return viewHolder;
    } else {
      view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timeline_item, viewGroup, false);
      viewHolder = new ViewHolder(view);
      return viewHolder;
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    // Square params sized to the screen width, applied to each post's image pager; a 1080 px wide
    // screen gives a 1080 by 1080 pager.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    int sw =0;
      DisplayMetrics outMetrics = new DisplayMetrics();
      // The context must resolve to an Activity here; the same width sw is also passed to
      // setContent as the base for the text truncation width.
      scanForActivity(mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
      sw = outMetrics.widthPixels;
      params.width = sw;
      params.height = sw;

    int viewType = getItemViewType(position);
    if (viewType == TYPE_USER) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      headerViewHolder.name.setText(mUser.getName());

      headerViewHolder.avatar.showBitmapByUrl(mUser.getAuo());

      // The own profile shows the barcode from LoginHelper, while another user's card shows the
      // barcode stored on that user.
      if (isMe) {
        headerViewHolder.barcodeText.setText(LoginHelper.getBarCode());
      } else {
        headerViewHolder.barcodeText.setText(mUser.getBarcode());
      }

      // A non-empty slogan is shown as text; for another user without one a hint is set instead,
      // and the own profile sets neither.
      if (!TextUtils.isEmpty(mUser.getSlogan())) {
        headerViewHolder.about.setText(mUser.getSlogan());
      } else if (!isMe) {
        headerViewHolder.about.setHint(R.string.s_尚無資訊);
      }

      //KOC麵包
      if (mUser.getType().equals(String.valueOf(1))
          || (CommonApp.mFakeKocSet != null && CommonApp.mFakeKocSet.contains(mUser.getUserId()))) {
        // The badge and its label show when the user's type is "1" or the user id is in
        // CommonApp.mFakeKocSet; otherwise both are hidden so a recycled header does not keep
        // them.
        headerViewHolder.friendKoc.setVisibility(View.VISIBLE);
        headerViewHolder.friendcardtv.setVisibility(View.VISIBLE);

      } else {
        headerViewHolder.friendKoc.setVisibility(View.GONE);
        headerViewHolder.friendcardtv.setVisibility(View.GONE);
      }

      // Opens the full avatar dialog only when getAuo() is non-empty, passing that same value as
      // both arguments.
      headerViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (!TextUtils.isEmpty(mUser.getAuo())) {
            new ShowBaseAvatarDialog(mContext).show(mUser.getAuo(), mUser.getAuo());
          }
        }
      });

      switch (mUser.getStatus()) {
        case "0":
          break;
        case "1":
          break;
        case "2":
          break;
        case "3":
          break;
        case "4":
          break;
        case "5":
          break;
        default:
          break;
      }

      // Launches the system image picker with request code 101; if starting it from mContext
      // throws, the static activity context held by MitakeChatActivity is used instead.
      headerViewHolder.avatarCamera.setOnClickListener(view -> {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        try {
          ((Activity) mContext).startActivityForResult(intent, 101);
        } catch (Exception e) {
          ((Activity) MitakeChatActivity.mContext).startActivityForResult(intent, 101);
        }
        // Registered on each camera click; the cropped bitmap it delivers is handed to
        // updateAvatar together with this header's avatar view.
        MyNoticeCenter.setOnGetPhotoFromCropListener(
            bitmap -> updateAvatar(bitmap, headerViewHolder.avatar));
      });
      // The flag is true only when the shared static view on MitakeChatActivity has window focus,
      // is VISIBLE and is shown; createChat passes it on to decide how the card closes after the
      // chat opens.
      headerViewHolder.chat.setOnClickListener(view -> {
        boolean isVisible = MitakeChatActivity.mFamilymart.hasWindowFocus() && MitakeChatActivity.mFamilymart.getVisibility() ==
            View.VISIBLE && MitakeChatActivity.mFamilymart.isShown();
        createChat(isVisible);
      });
      // Sends status "5" at once, without the confirmation dialog that unblockFriendDialog would
      // show.
      headerViewHolder.unblock.setOnClickListener(view -> {
        changeFriendStatus("5");
      });
      // A user waiting for acceptance is added directly; otherwise the invite goes by user id when
      // no barcode is set, or by barcode when one is.
      headerViewHolder.invite.setOnClickListener(view -> {
        if (mUser.isWait()) {
          addFriend();
        } else {
          if (TextUtils.isEmpty(mBarcode)) {
            inviteFriend();
          } else {
            inviteFriendFromBarcode();
          }
        }
      });
      headerViewHolder.cancelInvite.setOnClickListener(view -> cancelInviteDialog());

      // Creating the edit view here, outside the click, means the click always adds the instance
      // that matches the currently bound user.
      mFriendEditView = new FriendEditView(mContext, mUser);
      // With the shared static view visible the edit view is pushed onto the main screen;
      // otherwise it is given the card dialog and added to it.
      headerViewHolder.edit.setOnClickListener(view -> {
        boolean isVisible = MitakeChatActivity.mFamilymart.hasWindowFocus() && MitakeChatActivity.mFamilymart.getVisibility() ==
            View.VISIBLE && MitakeChatActivity.mFamilymart.isShown();
        if (isVisible ) {
          MyNoticeCenter.notifyMainAddView(mFriendEditView);
        }else {
          mFriendEditView.setFriendCardDialog(mFriendCardView.mFriendCardDialog);
          mFriendCardView.mFriendCardDialog.addView(mFriendEditView);
        }
      });

      // Status picks the action button: "0" or "2" show invite, "1" shows cancel invite, "3" or
      // "4" show chat, "5" shows unblock; any other value leaves the visibilities as they were.
      switch (mUser.getStatus()) {
        case "0":
        case "2":
          headerViewHolder.invite.setVisibility(View.VISIBLE);
          headerViewHolder.unblock.setVisibility(View.GONE);
          headerViewHolder.chat.setVisibility(View.GONE);
          headerViewHolder.cancelInvite.setVisibility(View.GONE);
          break;
        case "1":
          headerViewHolder.invite.setVisibility(View.GONE);
          headerViewHolder.unblock.setVisibility(View.GONE);
          headerViewHolder.chat.setVisibility(View.GONE);
          headerViewHolder.cancelInvite.setVisibility(View.VISIBLE);
          headerViewHolder.barcodeText.setVisibility(View.GONE);
          break;
        case "3":
        case "4":
          headerViewHolder.invite.setVisibility(View.GONE);
          headerViewHolder.barcodeText.setVisibility(View.GONE);
          headerViewHolder.unblock.setVisibility(View.GONE);
          headerViewHolder.chat.setVisibility(View.VISIBLE);
          headerViewHolder.cancelInvite.setVisibility(View.GONE);
          break;
        case "5":
          headerViewHolder.invite.setVisibility(View.GONE);
          headerViewHolder.unblock.setVisibility(View.VISIBLE);
          headerViewHolder.chat.setVisibility(View.GONE);
          headerViewHolder.cancelInvite.setVisibility(View.GONE);
          headerViewHolder.barcodeText.setVisibility(View.GONE);
          break;
        default:
      }

      // Runs after the status switch so the own profile always overrides it: every friend action
      // is hidden and camera and edit are shown.
      if (isMe) {
        headerViewHolder.avatarCamera.setVisibility(View.VISIBLE);
        headerViewHolder.invite.setVisibility(View.GONE);
        headerViewHolder.unblock.setVisibility(View.GONE);
        headerViewHolder.chat.setVisibility(View.GONE);
        headerViewHolder.cancelInvite.setVisibility(View.GONE);
        headerViewHolder.barcodeText.setText(LoginHelper.getBarCode());
        headerViewHolder.edit.setVisibility(View.VISIBLE);
      }else{
        // For other users the barcode text is filled but always hidden, whatever the status case
        // did.
        headerViewHolder.avatarCamera.setVisibility(View.GONE);
        headerViewHolder.barcodeText.setText(mUser.getBarcode());
        headerViewHolder.barcodeText.setVisibility(View.GONE);
        headerViewHolder.edit.setVisibility(View.GONE);
      }

      // In timeline page mode every action button ends up hidden regardless of status or isMe.
      if (MitakeChatActivity.isTimeLinePage) {
        headerViewHolder.chat.setVisibility(View.GONE);
        headerViewHolder.cancelInvite.setVisibility(View.GONE);
        headerViewHolder.invite.setVisibility(View.GONE);
        headerViewHolder.unblock.setVisibility(View.VISIBLE);

        headerViewHolder.unblock.setVisibility(View.GONE);
      }

    } else {
      // Timeline rows are shifted by one because the header takes position 0; position 1 reads
      // mTimelineList index 0.
      ViewHolder viewHolder = (ViewHolder) holder;
      TimelineEvent timelineEvent = mTimelineList.get(position - 1);
      setAvatarAndName(timelineEvent.getUi(), viewHolder);

      // A getTp() value of 1 shows the badge; every other value hides it.
      if (timelineEvent.getTp() == 1) {
        viewHolder.koc.setVisibility(View.VISIBLE);
      } else {
        viewHolder.koc.setVisibility(View.GONE);
      }

      // The count is always written but only shown when positive; a value of 0 hides the label.
      viewHolder.like_count.setText(String.valueOf(timelineEvent.getLc()));
      if (timelineEvent.getLc() > 0) {
        viewHolder.like_count.setVisibility(View.VISIBLE);
      } else {
        viewHolder.like_count.setVisibility(View.GONE);
      }

      viewHolder.share_count.setText(String.valueOf(timelineEvent.getSc()));

      viewHolder.time.setText(DateTimeUtil.getTimeFromTimestampForTimeline(mContext, timelineEvent.getCt()));

      // When getRpc() is positive the label shows it through the string format, for example 3
      // fills the format's number with 3; otherwise the label is hidden.
      if (timelineEvent.getRpc() > 0) {
        viewHolder.otherMsg.setVisibility(View.VISIBLE);
        viewHolder.otherMsg.setText(String.format(mContext.getString(R.string.s_查看其他則回覆), timelineEvent.getRpc()));
      } else {
        viewHolder.otherMsg.setVisibility(View.GONE);
      }


      viewHolder.viewpager.setLayoutParams(params);

      // Type 0 messages set the post text, so with several the last one wins; type 1 messages
      // contribute their content to the image pager list; other types are ignored.
      Vector<AllMsgObj> msgs = timelineEvent.getMsgs();
      ArrayList<String> contentImageList = new ArrayList<>();
      for (AllMsgObj o : msgs) {
        if (o.getType() == 0) {
          setContent(o, viewHolder, sw);
        } else if (o.getType() == 1) {
          contentImageList.add(o.getContent());
        }
      }

      // The image area shows only when at least one type 1 message exists.
      if (contentImageList.size() > 0) {
        viewHolder.imageLayout.setVisibility(View.VISIBLE);
        setContentImage(contentImageList, viewHolder);
      } else {
        viewHolder.imageLayout.setVisibility(View.GONE);
      }

      // Reset to the placeholder first so a recycled row never shows the previous post's reply
      // avatar before the lookup finishes.
      viewHolder.messageAvatar.setImageResource(R.drawable.avatar_family);

      // A post without a last reply hides the reply area; otherwise setLastReply fills it.
      if (timelineEvent.getLrpe() == null){
        viewHolder.messageLayout.setVisibility(View.GONE);
      }else {
        viewHolder.messageLayout.setVisibility(View.VISIBLE);
        setLastReply(viewHolder, timelineEvent.getLrpe());
      }

      // Opens the settings popup 20 px below the tapped icon.
      viewHolder.setting.setOnClickListener(view -> {
        TimelineSettingPopupWindow popupWindow = new TimelineSettingPopupWindow(mContext);
        popupWindow.showAsDropDown(view, 0, 20);
      });
      // Only the views change: the icon switches and the label shows the count plus one, while
      // timelineEvent keeps its count, so a rebind shows the original number.
      viewHolder.likeLayout.setOnClickListener(view -> {
        viewHolder.like.setImageResource(R.drawable.thumbs_up_click);
        viewHolder.like_count.setText(String.valueOf(timelineEvent.getLc()+1));
      });
      // Swaps the input background and send icon between focused and unfocused drawables.
      viewHolder.messageEdittext.setOnFocusChangeListener((view, b) -> {
        if (b) {
          viewHolder.messageEdittext.setBackgroundResource(R.drawable.message_editview_focus);
          viewHolder.messageSend.setImageResource(R.drawable.timeline_send_focus);
        } else {
          viewHolder.messageEdittext.setBackgroundResource(R.drawable.message_editview);
          viewHolder.messageSend.setImageResource(R.drawable.timeline_send);
        }
      });

      viewHolder.messageSend.setOnClickListener(view -> {
      });

      // In timeline page mode every view in the post row is hidden, overriding all the values set
      // above.
      if (MitakeChatActivity.isTimeLinePage) {

        viewHolder.avatar.setVisibility(View.GONE);
        viewHolder.viewpager.setVisibility(View.GONE);
        viewHolder.count.setVisibility(View.GONE);
        viewHolder.content.setVisibility(View.GONE);
        viewHolder.setting.setVisibility(View.GONE);
        viewHolder.messageAvatar.setVisibility(View.GONE);
        viewHolder.likeLayout.setVisibility(View.GONE);
        viewHolder.shareayout.setVisibility(View.GONE);
        viewHolder.like.setVisibility(View.GONE);
        viewHolder.name.setVisibility(View.GONE);
        viewHolder.koc.setVisibility(View.GONE);
        viewHolder.like_count.setVisibility(View.GONE);
        viewHolder.share_count.setVisibility(View.GONE);
        viewHolder.time.setVisibility(View.GONE);
        viewHolder.imageLayout.setVisibility(View.GONE);
        viewHolder.otherMsg.setVisibility(View.GONE);
        viewHolder.messageName.setVisibility(View.GONE);
        viewHolder.messageContent.setVisibility(View.GONE);
        viewHolder.messageLayout.setVisibility(View.GONE);
        viewHolder.messageEdittext.setVisibility(View.GONE);
        viewHolder.messageSend.setVisibility(View.GONE);
        viewHolder.line.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Confirms with the user's name formatted into the message; confirming shows the loading dialog
   * and sends status "0" through changeFriendStatus.
   */
  private void cancelInviteDialog() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
    String text = String.format(mContext.getString(R.string.s_你確定要取消對發送的好友邀請嗎), mUser.getName());
    alertDialog.setMessage(text)
        .setPositiveButton(R.string.s_取消邀請, (dialog, which) -> {
          if(!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
          }
          changeFriendStatus("0");
        })
        .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
        });
    alertDialog.setOnDismissListener(dialogInterface -> {

    });
    alertDialog.create().show();
  }

  /**
   * Confirms with the user's name in the message; confirming sends status "5" through
   * changeFriendStatus.
   */
  private void blockFriendDialog() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
    String text = String.format(mContext.getString(R.string.s_你確定要封鎖), mUser.getName());
    alertDialog.setMessage(text)
        .setPositiveButton(R.string.s_封鎖, (dialog, which) -> {
          if(!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
          }
          changeFriendStatus("5");
        })
        .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
        });

    alertDialog.setOnDismissListener(dialogInterface -> {

    });
    alertDialog.create().show();
  }

  /**
   * Confirms with the user's name in the message; confirming sends status "5" through
   * changeFriendStatus.
   */
  private void unblockFriendDialog() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
    String text = String.format(mContext.getString(R.string.s_你確定要解除封鎖), mUser.getName());
    alertDialog.setMessage(text)
        .setPositiveButton(R.string.s_解除封鎖, (dialog, which) -> {
          if(!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
          }
          changeFriendStatus("5");
        })
        .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
        });
    alertDialog.setOnDismissListener(dialogInterface -> {

    });
    alertDialog.create().show();
  }

  /**
   * Without a user id nothing is sent and the loading dialog is not shown.
   */
  private void addFriend() {
    if (TextUtils.isEmpty(mUser.getUserId())) {
      return;
    }
    mLoadingDialog.show();
    // The request carries one entry holding the user's id and name.
    PostFriendsRequest request = new PostFriendsRequest();
    PostFriendsRequest.User requestUser = request.new User();
    requestUser.setUserId(mUser.getUserId());
    requestUser.setName(mUser.getName());

    ArrayList<PostFriendsRequest.User> users = new ArrayList<>();
    users.add(requestUser);

    request.setUserList(users);

    RetrofitManager.getAPIService().addFriend(request).enqueue(new Connection<PostFriendsResponse>() {
      // On success mUser becomes status "3" and type "0" and is saved; since mUser is the object
      // the header binds, the rebind then shows the chat button per the status switch.
      @Override public void backgroundDone(PostFriendsResponse response) {
        if (response.isSuccess()) {
          mUser.setStatus("3");
          mUser.setType("0");
          MitakeChatActivity.getUserDao().insertUser(mUser);
        }
      }

      // On failure the server or network message is toasted and mUser keeps its previous status.
      @Override public void receiveResponse(PostFriendsResponse response) {
        if (mContext == null) {
          return;
        }
        mLoadingDialog.dismiss();
        if (response.isSuccess()) {
          notifyDataSetChanged();
          MyFriend.insertAndBroadcast(mUser);
        } else {
          ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
        }
      }
    });
  }

  /**
   * Sends a one-element list holding the user id; on success the header rebinds and a toast dialog
   * naming the user shows for 2000 ms.
   */
  private void inviteFriend() {
    mLoadingDialog.show();
    PostFriendsInviteRequest request = new PostFriendsInviteRequest();
    ArrayList<String> userList = new ArrayList<>();
    userList.add(mUser.getUserId());
    request.setUserList(userList);
    RetrofitManager.getAPIService().postFriendsInvite(request).enqueue(new Connection<PostFriendsInviteResponse>() {
      @Override public void receiveResponse(PostFriendsInviteResponse response) {
        if (mContext == null) {
          return;
        }
        mLoadingDialog.dismiss();
        if (response.isSuccess()) {
          notifyDataSetChanged();
          // The broadcast and the DAO write are skipped for a user without an id, so such a user
          // changes only in memory.
          if (!TextUtils.isEmpty(mUser.getUserId())) {
            MyFriend.insertAndBroadcast(mUser);
          }
          DialogHelper.getToastDialog(mContext, mContext.getString(R.string.s_送出追蹤說明, mUser.getName()), 2000).show();
        } else {
          ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
        }
      }

      // Success sets type "0" and status "1", which makes the rebound header show the cancel
      // invite button.
      @Override public void backgroundDone(PostFriendsInviteResponse response) {
        if (response.isSuccess()) {
          mUser.setType("0");
          String status = "1";
          mUser.setStatus(status);
          if (!TextUtils.isEmpty(mUser.getUserId())) {
            MitakeChatActivity.getUserDao().insertUser(mUser);
          }
        }
      }
    });
  }

  /**
   * Sends the stored barcode as a one-element list; success applies the same status "1" update as
   * inviteFriend but shows no toast dialog.
   */
  private void inviteFriendFromBarcode() {
    mLoadingDialog.show();
    PostFriendsBarCodeInviteRequest friendsBarCodeInviteRequest = new PostFriendsBarCodeInviteRequest();

    ArrayList<String> userList = new ArrayList<>();
    userList.add(mBarcode);
    friendsBarCodeInviteRequest.setBarcode(userList);

    RetrofitManager.getAPIService().postFriendsBarCodeInvite(friendsBarCodeInviteRequest).enqueue(
        new Connection<PostFriendsBarCodeInviteResponse>() {
          @Override public void backgroundDone(PostFriendsBarCodeInviteResponse response) {
            if (response.isSuccess()) {
              mUser.setType("0");
              String status = "1";
              mUser.setStatus(status);
              if (!TextUtils.isEmpty(mUser.getUserId())) {
                MitakeChatActivity.getUserDao().insertUser(mUser);
              }
            }
          }

          @Override public void receiveResponse(PostFriendsBarCodeInviteResponse response) {
            if (mContext == null) {
              return;
            }
            mLoadingDialog.dismiss();
            if (response.isSuccess()) {
              notifyDataSetChanged();
              if (!TextUtils.isEmpty(mUser.getUserId())) {
                MyFriend.insertAndBroadcast(mUser);
              }
            } else {
              ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
            }
          }
        });
  }

  /**
   * Shows the loading dialog only if a confirmation dialog has not already shown it, so a single
   * dialog is used either way.
   */
  public void changeFriendStatus(String status) {
    if(!mLoadingDialog.isShowing()) {
      mLoadingDialog.show();
    }
    PutFriendsRequest request = new PutFriendsRequest();
    ArrayList<PutFriendsRequest.Info> users = new ArrayList<>();
    PutFriendsRequest.Info info = request.new Info();
    // The target is named by user id when one exists, otherwise by the stored barcode; exactly one
    // entry is sent.
    if (TextUtils.isEmpty(mUser.getUserId())) {
      info.setBar(mBarcode);
    } else {
      info.setUserId(mUser.getUserId());
    }
    info.setStatus(status);
    users.add(info);
    request.setUserList(users);

    RetrofitManager.getAPIService().putFriendStatus(request).enqueue(new Connection<PutFriendsResponse>() {
      @Override public void backgroundDone(PutFriendsResponse response) {
        if (response.isSuccess()) {
          // Only a reply entry whose id matches mUser and whose status is non-empty updates mUser
          // and the DAO; with no user id nothing is updated, so the rebind shows the old status.
          for (PutFriendsResponse.Info replyInfo : response.getUl()) {
            if(!TextUtils.isEmpty(mUser.getUserId())) {
              if (replyInfo.getUi().equals(mUser.getUserId()) && !TextUtils.isEmpty(replyInfo.getSt())) {
                mUser.setStatus(replyInfo.getSt());
                MitakeChatActivity.getUserDao().updateUser(mUser);
              }
            }
          }
        }
      }

      // The dialog is dismissed only if still showing, because this method can run when a
      // confirmation dialog already opened it.
      @Override public void receiveResponse(PutFriendsResponse response) {
        if(mLoadingDialog.isShowing()) {
          mLoadingDialog.dismiss();
        }
        if (response.isSuccess()) {
          notifyDataSetChanged();
          if(!TextUtils.isEmpty(mUser.getUserId())) {
            MyFriend.insertAndBroadcast(mUser);
          }
        } else {
          ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
        }
      }
    });
  }



  /**
   * Inner rather than static so it can read mContext to scale text sizes; it holds every header
   * view the binding toggles.
   */
  public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final AvatarView avatar;
    private final TextView name;
    private final TextView barcodeText;
    private final TextView about;
    private final LinearLayout chat;
    private final LinearLayout invite;
    private final LinearLayout cancelInvite;
    private final LinearLayout unblock;
    private final LinearLayout edit;
    private final ImageView avatarCamera;
    private final ImageView friendKoc;
    private final TextView friendcardtv;
    private final TextView aboutTitleTv;


    public HeaderViewHolder(View itemView) {
      super(itemView);
      avatar = itemView.findViewById(R.id.friend_card_avatar);
      // Oval with a default image so the header has an avatar before showBitmapByUrl loads one.
      avatar.setOval(true);
      avatar.setImageResource(R.drawable.member_user);

      name = itemView.findViewById(R.id.friend_card_name);
      // The 16 size is passed through ViewHelper.getTransFormSizeBySys before use, as are the
      // other two text sizes set here.
      name.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 16.0F));
      barcodeText =itemView.findViewById(R.id.barcode);
      about = itemView.findViewById(R.id.friend_card_about);
      about.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 16.0F));
      chat = itemView.findViewById(R.id.chat);
      invite = itemView.findViewById(R.id.invite);
      cancelInvite = itemView.findViewById(R.id.cancel_invite);
      unblock = itemView.findViewById(R.id.unblock);
      edit = itemView.findViewById(R.id.friend_card_edit);
      avatarCamera = itemView.findViewById(R.id.friend_card_avatar_camera);
      friendKoc = itemView.findViewById(R.id.friend_koc);
      friendcardtv = itemView.findViewById(R.id.friend_card_tv);
      aboutTitleTv = itemView.findViewById(R.id.about_title_tv);
      aboutTitleTv.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 16.0F));
    }
  }

  /**
   * Holds every view of one timeline post row; inner so it shares the adapter's context.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    private final AvatarView avatar;
    private final ViewPager viewpager;
    private final TextView count;
    private final TextView content;
    private final ImageView setting;
    private final AvatarView messageAvatar;
    private final LinearLayout likeLayout;
    private final LinearLayout shareayout;
    private final ImageView like;
    private final TextView name;
    private final ImageView koc;
    private final TextView like_count;
    private final TextView share_count;
    private final TextView time;
    private final RelativeLayout imageLayout;
    private final TextView otherMsg;
    private final TextView messageName;
    private final TextView messageContent;
    private final RelativeLayout messageLayout;
    private final EditText messageEdittext;
    private final ImageView messageSend;
    private final View line;

    public ViewHolder(View itemView) {
      super(itemView);
      avatar = itemView.findViewById(R.id.avatar);
      // Both avatars are oval; images are assigned during binding.
      avatar.setOval(true);
      viewpager = itemView.findViewById(R.id.viewpager);
      count = itemView.findViewById(R.id.count);
      content = itemView.findViewById(R.id.timeline_content);
      setting = itemView.findViewById(R.id.timeline_setting);
      messageAvatar = itemView.findViewById(R.id.message_avatar);
      messageAvatar.setOval(true);
      likeLayout = itemView.findViewById(R.id.timeline_like_layout);
      shareayout = itemView.findViewById(R.id.timeline_share_layout);
      like = itemView.findViewById(R.id.timeline_like);
      name = itemView.findViewById(R.id.timeline_name);
      koc = itemView.findViewById(R.id.timeline_koc);
      like_count = itemView.findViewById(R.id.timeline_like_count);
      share_count = itemView.findViewById(R.id.timeline_share_count);
      time = itemView.findViewById(R.id.timeline_time);
      imageLayout = itemView.findViewById(R.id.image_layout);
      otherMsg = itemView.findViewById(R.id.other_msg);
      messageName = itemView.findViewById(R.id.message_name);
      messageContent = itemView.findViewById(R.id.message_content);
      messageLayout = itemView.findViewById(R.id.message_layout);
      messageEdittext = itemView.findViewById(R.id.message_edittext);
      messageSend = itemView.findViewById(R.id.message_send);
      line = itemView.findViewById(R.id.line);
    }
  }

  /**
   * Creates a chat of type 0 named "O" with the bound user as the only listed member, then opens
   * it on success.
   */
  private void createChat(boolean isFamily) {
    mLoadingDialog.show();
    PostChatsRequest request = new PostChatsRequest();
    request.setChatName("O");
    request.setType(0);
    ArrayList<String> userList = new ArrayList<>();
    userList.add(mUser.getUserId());
    request.setUserList(userList);
    RetrofitManager.getAPIService().postChats(request).enqueue(new Connection<PostChatsResponse>() {
      @Override public void receiveResponse(PostChatsResponse response) {
        // Dismissed before the null check so the dialog never stays up even if the method returns
        // early.
        mLoadingDialog.dismiss();
        if (mContext == null) {
          return;
        }
        if (response.isSuccess()) {
          String chatId = response.getChatId();
          goToOnrByOneChatroomActivity(chatId, isFamily);
        }

        // The network error is toasted whenever present, independent of the success branch above.
        if (!StringUtils.isEmpty(response.getNetWorkErrorMsg())) {
          ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_SHORT);
        }
      }

      @Override public void backgroundDone(PostChatsResponse response) {

      }
    });
  }

  /**
   * Builds the one-to-one chat intent; the title joins the friend id and the signed-in id with a
   * comma, so ids u2 and u1 give "u2,u1".
   */
  private void goToOnrByOneChatroomActivity(String chatId, boolean isFamilyCard) {
    Intent intent = new Intent(mContext, MainTalkActivity.class);
    Bundle bundle = new Bundle();
    String title = mUser.getUserId() + "," + Me.getUserId();
    if (title == null) {
      title = "";
    }
    bundle.putString("title", title);
    bundle.putString("chatId", chatId);

    bundle.putString("oneByOneId", mUser.getUserId());
    bundle.putBoolean("chatroomTypeIsOneByOne", true);

    bundle.putBoolean("isFinishListener", true);
    bundle.putInt("chatroomCnt", 0);

    intent.putExtras(bundle);
    ((Activity) mContext).startActivity(intent);
    // A chat started from the main screen removes the card view through MyNoticeCenter; otherwise
    // the card dialog is dismissed.
    if (isFamilyCard) {
      MyNoticeCenter.notifyMainRemoveView(mFriendCardView);
    } else {
      mFriendCardView.mFriendCardDialog.dismiss();
    }
  }

  /**
   * Runs in two stages: putAvatar first returns upload details, then HttpUploader sends the
   * bitmap; the loading dialog stays up from the first call until the upload finishes or the first
   * call fails.
   */
  private void updateAvatar(final Bitmap bitmap, AvatarView avatar) {
    mLoadingDialog.show();
    RetrofitManager.getAPIService().putAvatar().enqueue(new Connection<PutAvatarResponse>() {
      @Override public void receiveResponse(PutAvatarResponse response) {
        // Only the failure path dismisses here; on success the dialog is closed by the upload
        // listener instead.
        if (!response.isSuccess()) {
          ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
          if(mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
          }
        }
      }

      @Override public void backgroundDone(PutAvatarResponse response) {
        if (response.isSuccess()) {
          HttpUploader httpUploader = new HttpUploader();
          // The upload uses three values from the putAvatar response together with the picked
          // bitmap.
          httpUploader.startMyAvatarUploader(response.getFi(), response.getOu(), response.getTu(), bitmap);
          httpUploader.setOnPutFinishListener(result -> {
            if (result == HttpUploader.HTTP_OK) {
              // After a successful upload the avatar shows a 200 by 200 copy of the bitmap.
              Bitmap resizeBitmap = ImageHelper.resize(bitmap, 200, 200);
              avatar.setImageBitmap(resizeBitmap);


              // Announces the change with the refresh_group_user_done event; only receivers
              // holding the named permission get it.
              Intent intent = new Intent();
              intent.setAction("tw.com.eldevan.chat.eim.POLLING");
              intent.putExtra("broadcast_event", "refresh_group_user_done");
              mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");

            } else {
              ToastHelper.show(mContext, R.string.s_上傳失敗, Toast.LENGTH_SHORT);
            }

            if(mLoadingDialog.isShowing()) {
              mLoadingDialog.dismiss();
            }
          });
        }
      }
    });
  }

  /**
   * Shows the cached user's name and avatar at once; an unknown id triggers a fetch, and the row
   * is filled when it returns.
   */
  private void setAvatarAndName(String userId, ViewHolder viewHolder) {
    // Reset to the placeholder so a recycled row does not show the previous poster's avatar while
    // the lookup runs.
    viewHolder.avatar.setImageResource(R.drawable.avatar_family);
    User user = MyFriend.getUserByUserIdFromAll(userId);
    if (user == null) {
      // Skips the fetch for an empty id or one already being fetched, so several rows by the same
      // unknown user start only one request.
      if (!StringUtils.isEmpty(userId) && !GetGroupsUsersInfo.isGettingUser(userId)) {
        GetGroupsUsersInfo groupsUsersInfo = new GetGroupsUsersInfo(userId);
        groupsUsersInfo.setOnResultListener( result -> {
          if(result){
            // Posts to the main looper so the views are touched on the UI thread whatever thread
            // the listener fires on, and re-reads the cache in case the user is still absent.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override public void run() {
                User user = MyFriend.getUserByUserIdFromAll(userId);
                if(user!= null){
                  viewHolder.avatar.setAvatar(userId);
                  viewHolder.name.setText(user.getName());
                }
              }
            });
          }
        });
        groupsUsersInfo.run();
      }
    } else {
      viewHolder.name.setText(user.getName());
      viewHolder.avatar.setAvatar(userId);
    }
  }

  /**
   * Each type 0 message overwrites the reply text, so with two text messages the second is what
   * stays shown.
   */
  private void setLastReply(ViewHolder viewHolder, GetTimelineEventsReplyResponse.Reply lastReply) {
    setLastReplyAvatarAndName(lastReply.getUi(), viewHolder);
    for(AllMsgObj o : lastReply.getMsgs()){
      if (o.getType() == 0) {
        viewHolder.messageContent.setText(o.getContent());
      }
    }
  }

  /**
   * Same lookup and fetch rules as setAvatarAndName, applied to the reply avatar and name views.
   */
  private void setLastReplyAvatarAndName(String userId, ViewHolder viewHolder) {
    User user = MyFriend.getUserByUserIdFromAll(userId);
    if (user == null) {
      if (!StringUtils.isEmpty(userId) && !GetGroupsUsersInfo.isGettingUser(userId)) {
        GetGroupsUsersInfo groupsUsersInfo = new GetGroupsUsersInfo(userId);
        groupsUsersInfo.setOnResultListener( result -> {
          if(result){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override public void run() {
                User user = MyFriend.getUserByUserIdFromAll(userId);
                if(user!= null){
                  viewHolder.messageAvatar.setAvatar(userId);
                  viewHolder.messageName.setText(user.getName());
                }
              }
            });
          }
        });
        groupsUsersInfo.run();
      }
    } else {
      viewHolder.messageName.setText(user.getName());
      viewHolder.messageAvatar.setAvatar(userId);
    }
  }

  /**
   * The width budget is the screen width minus twice the padding, times 1.9; a 1080 px screen with
   * 40 px padding gives (1080 - 80) * 1.9 = 1900 px.
   */
  private void setContent(AllMsgObj allMsgObj, ViewHolder viewHolder, int sw) {
    String content = allMsgObj.getContent();
    int textSize = mContext.getResources().getDimensionPixelSize(R.dimen.PXP24_PX);
    int paddingLiner = mContext.getResources().getDimensionPixelSize(R.dimen.PXP27_PX);
    int mw = (int) ((sw - (paddingLiner * 2)) * 1.9);
    StringBuilder contentBulid = cutStringByNum(content, mw, textSize);
    viewHolder.content.setText(StringUtils.getReplyString(contentBulid.toString()));
    // Tapping the text replaces the shortened version with the full original content as plain
    // text.
    viewHolder.content.setOnClickListener(view -> viewHolder.content.setText(content));
  }

  /**
   * Shows a page counter starting at the pager's current item, for example "1/3" for three images,
   * and updates it on each page change.
   */
  private void setContentImage(ArrayList<String> contentImageList, ViewHolder viewHolder) {
    TimelineImagePagerAdapter pagerAdapter = new TimelineImagePagerAdapter(mContext, contentImageList);
    viewHolder.viewpager.setAdapter(pagerAdapter);
    viewHolder.count.setText((viewHolder.viewpager.getCurrentItem() + 1) + "/" + pagerAdapter.getCount());
    viewHolder.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        viewHolder.count.setText((position + 1) + "/" + pagerAdapter.getCount());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Measures the text on one line with a Paint at size ts; if it fits it is returned unchanged,
   * otherwise characters are kept while the running width stays under maxWidth, and a grey marker
   * is appended.
   */
  public StringBuilder cutStringByNum(String word, int maxWidth, int ts) {

    Paint paint = new Paint();

    paint.setTextSize(ts);

    // Width of the whole string as if drawn on a single line, so text longer than maxWidth in
    // total gets shortened no matter how it would wrap.
    float oldWidth = (int) paint.measureText(word);

    if (oldWidth < maxWidth) {
      //原字串寬度小於上限時直接回傳
      return new StringBuilder(word);
    }
    String replaceStr = "......" + mContext.getString(R.string.s_顯示更多);

    //逐步累加测量字符串的宽度，直到大于指定值
    int fromIndex = 0;
    int replaceStrLen = 0;
    // The marker is the dots plus the resource label, measured character by character with each
    // width cast to int.
    for (int i = fromIndex; i < replaceStr.length(); i++) {
      replaceStrLen += (int) paint.measureText(String.valueOf(replaceStr.charAt(i)));
    }
    // The total starts at the marker's width, so room for the marker is reserved before any
    // character is kept.
    int charCount = replaceStrLen;
    StringBuilder sb = new StringBuilder();
    // With a 100 px marker, 10 px characters and maxWidth 300, the running total reaches 300 on
    // the 20th character, so 19 are kept.
    for (int i = 0; i < word.length(); i++) {
      String insert = String.valueOf(word.charAt(i));
      charCount += (int) paint.measureText(insert);
      if (charCount >= maxWidth) {
        break;
      }
      sb.append(insert);
    }
    // The marker is wrapped in a font tag with colour 6f6f6f; setContent passes the whole result
    // through StringUtils.getReplyString.
    return sb.append("<font color=#6f6f6f>" + replaceStr + "</font>");
  }

  /**
   * One header plus one row per post, so three posts give four items.
   */
  @Override
  public int getItemCount() {
    return mTimelineList.size() + 1;
  }

  /**
   * Position 0 gives the header type; every other position gives the timeline type.
   */
  @Override
  public int getItemViewType(int position) {
    if (position == TYPE_USER) {
      return TYPE_HEADER;
    } else {
      return TYPE_KOC;
    }
  }
}
