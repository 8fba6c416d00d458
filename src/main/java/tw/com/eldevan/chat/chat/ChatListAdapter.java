/*
 * Keeps two lists: mAllList holds every chat last handed in, and mList holds the rows on screen,
 * which sort or the search methods rebuild from a copy of mAllList. refreshEvent and setSortMode
 * do their swap on a main-thread Handler. While search mode is on, they update only mAllList, so
 * the shown matches stay until setSearchMode(false) brings back the sorted full list. Forward
 * ticks are kept in mForwordChatIds by chat id and are applied again on every bind. The static
 * setLastMessageTime and setChatroomNameAndAvatar work on whatever views are passed in and need no
 * adapter instance.
 */
package tw.com.eldevan.chat.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Vector;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PutChatHiddenRequest;
import tw.com.eldevan.chat.connect.PutChatHiddenResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.msg.AllMsgObj;
import tw.com.eldevan.chat.msg.MsgObj;
import tw.com.eldevan.chat.polling.PollingSharedPref;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.BaseAvatarView;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * Rows of the chat list: pinned chats first, then by last message time (mode 0) or with unread
 * chats ahead (mode 1). A row opens its chat room; in forward mode it is ticked for forwarding
 * instead. A search shows the matches given by setSearchList. Lists may be handed in from any
 * thread; the rows change on the main thread.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatLinearViewHolder> {
    /**
     * Values for setSortMode. sort only tests for MODE_UNREAD, so any other value sorts as
     * MODE_TIME.
     */
    public static final int MODE_TIME = 0;
    public static final int MODE_UNREAD = 1;

    private final ChatListTabView mTabView;
    private final Context mContext;
    /**
     * Fixed at construction. When true, rows show a check box and no unread badge, taps toggle the
     * tick, and no swipe helper is attached.
     */
    private final boolean isForward;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The rows shown, in display order. getItemCount, getChatEvent and onBindViewHolder all index
     * into this list.
     */
    private ArrayList<ChatListEvent> mList = new ArrayList<>();
    /**
     * Every chat from the last refreshEvent, in the order it was handed in. Sorting and searching
     * work on copies, so this order is kept.
     */
    private ArrayList<ChatListEvent> mAllList = new ArrayList<>();
    /**
     * Chat ids ticked for forwarding. Keeping them by id lets the ticks survive re-sorts, searches
     * and the rebinding of recycled rows.
     */
    private final HashSet<String> mForwordChatIds = new HashSet<>();
    private boolean isSearchMode;
    /**
     * The keyword from setSearchList, passed on as kword when a row is opened during a search.
     */
    private String mKeyword = "";
    private int mSortMode = MODE_TIME;
    /**
     * Passed to the chat room as groupId. Only setSortMode sets it.
     */
    private String mGroupId = "";
    private int mForwordCount;
    private SwipeController mSwipeController;

    public ChatListAdapter(ChatListTabView tabView, Context context, boolean isForward) {
        mTabView = tabView;
        mContext = context;
        this.isForward = isForward;
    }

    /**
     * Looks up the row's views once per inflated row, so binding needs no findViewById calls.
     */
    public static class ChatLinearViewHolder extends RecyclerView.ViewHolder {
        public final View linearLayout;
        public final View chat_menu_left;
        public final View chat_menu;
        final AvatarView avatar;
        final BaseAvatarView avatarOther;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;
        final ImageView mute;
        final ImageView top;
        final ImageView chatPublic;
        final CheckBox check;

        ChatLinearViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.chat_list_row_bg);
            chat_menu_left = itemView.findViewById(R.id.chat_menu_left);
            chat_menu = itemView.findViewById(R.id.chat_menu);
            avatar = itemView.findViewById(R.id.chat_list_row_avatar);
            avatarOther = itemView.findViewById(R.id.chat_list_row_avatar_other);
            name = itemView.findViewById(R.id.chat_list_row_name);
            message = itemView.findViewById(R.id.chat_list_row_last_message);
            time = itemView.findViewById(R.id.chat_list_row_time);
            unread = itemView.findViewById(R.id.chat_list_row_unread);
            mute = itemView.findViewById(R.id.chat_list_row_mute);
            top = itemView.findViewById(R.id.chat_list_row_top);
            chatPublic = itemView.findViewById(R.id.chat_public);
            check = itemView.findViewById(R.id.chat_list_row_check);
        }
    }

    /**
     * Must be set before the adapter is attached to its RecyclerView, because
     * onAttachedToRecyclerView reads it only at that point.
     */
    public void setSwipeController(SwipeController swipeController) {
        mSwipeController = swipeController;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwarding only picks chats, so its rows don't swipe open.
        if (mSwipeController != null && !isForward) {
            new ItemTouchHelper(mSwipeController).attachToRecyclerView(recyclerView);
        }
    }

    /**
     * With isUseGetChatListUnRead the unread counts come from the polling's per-chat counts;
     * otherwise each chat keeps the count it holds.
     */
    public void refreshEvent(ArrayList<ChatListEvent> list, boolean isUseGetChatListUnRead) {
        // The list is copied so later changes to the caller's list don't reach the adapter. The
        // ChatListEvent objects are shared, though, so the unread counts set below also change the
        // caller's items.
        ArrayList<ChatListEvent> copy = new ArrayList<>(list);
        if (isUseGetChatListUnRead) {
            for (ChatListEvent event : copy) {
                event.setUnreadNum(PollingSharedPref.getChatListUnReadCntsByChatId(event.getChatId()));
            }
        }
        // RecyclerView needs its data and notify calls on the main thread. In search mode only
        // mAllList is replaced, and the shown matches stay.
        mMainHandler.post(() -> {
            mAllList = copy;
            if (!isSearchMode) {
                mList = sort(new ArrayList<>(copy));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Both values are stored at once, but the re-sort runs later on the main thread. Later calls
     * to refreshEvent, setSearchMode(false) and searchChat also use the new mode.
     */
    public void setSortMode(String groupId, int mode) {
        mGroupId = groupId;
        mSortMode = mode;
        mMainHandler.post(() -> {
            if (!isSearchMode) {
                mList = sort(new ArrayList<>(mAllList));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sorts in place and returns the same list. Keys in order: pinned first, then (MODE_UNREAD
     * only) chats with any unread, then the newest last time. E.g. unpinned A with 0 unread at
     * time 200 and unpinned B with 3 unread at time 100: MODE_TIME gives A, B and MODE_UNREAD
     * gives B, A. Collections.sort is stable, so ties keep their incoming order.
     */
    private ArrayList<ChatListEvent> sort(ArrayList<ChatListEvent> list) {
        // b is compared before a, so larger times come first.
        Comparator<ChatListEvent> byTime = (a, b) -> Long.compare(lastTime(b), lastTime(a));
        Comparator<ChatListEvent> comparator = (a, b) -> Boolean.compare(b.isTop(), a.isTop());
        if (mSortMode == MODE_UNREAD) {
            comparator = comparator.thenComparing((a, b) -> Boolean.compare(b.getUnreadNum() > 0, a.getUnreadNum() > 0));
        }
        Collections.sort(list, comparator.thenComparing(byTime));
        return list;
    }

    /**
     * Uses the create time from the last message's meta. It falls back to getCt() when the
     * message, its meta or the time is null.
     */
    private static long lastTime(ChatListEvent event) {
        ChatListEvent.ChatLastMessage last = event.getChatLastMessage();
        if (last != null && last.getMeta() != null && last.getMeta().getCreateTime() != null) {
            return last.getMeta().getCreateTime();
        }
        return event.getCt();
    }

    /**
     * Replaces both lists directly instead of posting, so it must run on the main thread. Forward
     * ticks and search mode are left as they are.
     */
    public void clearListView() {
        mAllList = new ArrayList<>();
        mList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Indexes the shown rows, so RecyclerView positions map directly. A position outside mList
     * throws.
     */
    public ChatListEvent getChatEvent(int position) {
        return mList.get(position);
    }

    /**
     * Turning search on changes no rows until setSearchList or searchChat supplies them. Turning
     * it off clears the keyword and restores all chats, sorted.
     */
    public void setSearchMode(boolean searchMode) {
        isSearchMode = searchMode;
        if (!searchMode) {
            mKeyword = "";
            mList = sort(new ArrayList<>(mAllList));
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the list exactly as given, unsorted, and does not check isSearchMode. A null keyword
     * is stored as empty.
     */
    public void setSearchList(ArrayList<ChatListEvent> list, String keyword) {
        mKeyword = keyword == null ? "" : keyword;
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Filters the shown chats by name as the keyword is typed; an empty keyword shows all.
     */
    public void searchChat(String keyword) {
        // One-to-one chats match on the friend's name, looked up from the chat name; other chats
        // match on the chat name. Matching is a case-insensitive substring test under Locale.ROOT,
        // e.g. key "an" matches "Dan". A null name never matches unless the key is empty. The
        // result is sorted like the full list, and isSearchMode is not changed.
        ArrayList<ChatListEvent> result = new ArrayList<>();
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (ChatListEvent event : mAllList) {
            String name = event.getType() == ChatListEvent.CHATROOM_TYPE_ONE ? Me.getFriendNameByChatName(event.getChatName()) : event.getChatName();
            if (key.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(key))) {
                result.add(event);
            }
        }
        mList = sort(result);
        notifyDataSetChanged();
    }

    public void setForwordCount(int count) {
        mForwordCount = count;
    }

    public void removeForwordChat(ChatListEvent event) {
        // Only unticks. No notice goes out here, unlike a tap on the row.
        mForwordChatIds.remove(event.getChatId());
        notifyDataSetChanged();
    }

    /**
     * Ticks or unticks the one-to-one chat with this user, when the list has one.
     */
    public void checkForwordChat(User user, boolean isChecked) {
        if (user == null) {
            return;
        }
        for (ChatListEvent event : mAllList) {
            // A chat matches when its name contains the user id, so every one-to-one chat whose
            // name includes that id is changed, and nothing changes when none does. Only mAllList
            // is scanned, and no notice goes out.
            if (event.getType() == ChatListEvent.CHATROOM_TYPE_ONE && event.getChatName() != null
                    && event.getChatName().contains(user.getUserId())) {
                if (isChecked) {
                    mForwordChatIds.add(event.getChatId());
                } else {
                    mForwordChatIds.remove(event.getChatId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Hides the chat (PUT settings/hidden); on success it leaves the list and the stored list.
     */
    public void deleteRow(String chatId, ChatListEvent event, int position) {
        PutChatHiddenRequest request = new PutChatHiddenRequest();
        request.setChatId(chatId);
        request.setHidden(true);
        // chatId is sent both as the call argument and inside the request body.
        RetrofitManager.getAPIService().putChatHidden(chatId, request).enqueue(new Connection<PutChatHiddenResponse>() {
            @Override
            public void backgroundDone(PutChatHiddenResponse response) {
                if (response.isSuccess()) {
                    MitakeChatActivity.getChatListDao(mContext).deleteChatEvent(event);
                }
            }

            @Override
            public void receiveResponse(PutChatHiddenResponse response) {
                if (response.isSuccess()) {
                    // Removal relies on equals, so event must be the object held in the lists;
                    // otherwise the rows stay. A failure shows the server's message or the network
                    // error instead.
                    mAllList.remove(event);
                    mList.remove(event);
                    notifyDataSetChanged();
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @NonNull
    @Override
    public ChatLinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatLinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_chat_list_linear_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatLinearViewHolder holder, int position) {
        ChatListEvent event = mList.get(position);
        // A recycled row may still be shifted sideways, so every bound row is reset to start
        // closed.
        holder.linearLayout.setTranslationX(0);
        holder.avatar.setOval(true);
        holder.avatarOther.setOval(true);
        // Passing !isSearchMode means member counts appear only outside search.
        setChatroomNameAndAvatar(mContext, holder.name, holder.avatar, holder.avatarOther, event, !isSearchMode, isForward);
        holder.message.setText(lastMessage(event));
        setLastMessageTime(mContext, holder.time, lastTime(event));

        int unread = event.getUnreadNum();
        // Counts above 99 show as "99+", e.g. 150 shows "99+" and 7 shows "7". The badge is hidden
        // at 0 and always in forward mode.
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        holder.unread.setVisibility(unread > 0 && !isForward ? View.VISIBLE : View.GONE);
        // nt (isMute) is true while the chat's notifications are on; search rows carry no settings
        holder.mute.setVisibility(!event.isMute() && !isSearchMode ? View.VISIBLE : View.GONE);
        holder.top.setVisibility(event.isTop() ? View.VISIBLE : View.GONE);
        holder.chatPublic.setVisibility(event.getType() == ChatListEvent.CHATROOM_TYPE_PUBLIC ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(isForward ? View.VISIBLE : View.GONE);
        // The tick is read from mForwordChatIds on every bind, so a recycled row never keeps
        // another chat's tick.
        holder.check.setChecked(mForwordChatIds.contains(event.getChatId()));

        holder.linearLayout.setOnClickListener(v -> {
            if (isForward) {
                // Toggles by checking the set, not the box, then sets the box directly without a
                // rebind. Each change is announced through MyNoticeCenter with the event.
                boolean checked = !mForwordChatIds.contains(event.getChatId());
                if (checked) {
                    mForwordChatIds.add(event.getChatId());
                    MyNoticeCenter.notifyOnForwordChatSelect(event);
                } else {
                    mForwordChatIds.remove(event.getChatId());
                    MyNoticeCenter.notifyOnForwordChatRemoveSelect(event);
                }
                holder.check.setChecked(checked);
            } else {
                openChat(event);
            }
        });
    }

    /**
     * oneByOneId is added only when the friend is found, and kword only during a search with a
     * non-empty keyword.
     */
    private void openChat(ChatListEvent event) {
        Intent intent = new Intent(mContext, MainTalkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chatId", event.getChatId());
        bundle.putString("title", event.getChatName());
        bundle.putString("groupId", mGroupId);
        bundle.putString("cat", event.getCat());
        bundle.putBoolean("chatroomTypeIsOneByOne", event.getType() == ChatListEvent.CHATROOM_TYPE_ONE);
        bundle.putBoolean("isPublic", event.getType() == ChatListEvent.CHATROOM_TYPE_PUBLIC);
        bundle.putInt("chatroomCnt", event.getChatPeopleCount());
        if (event.getType() == ChatListEvent.CHATROOM_TYPE_ONE) {
            User friend = Me.getFriendByChatName(event.getChatName());
            if (friend != null) {
                bundle.putString("oneByOneId", friend.getUserId());
            }
        }
        if (isSearchMode && !StringUtils.isEmpty(mKeyword)) {
            bundle.putString("kword", mKeyword);
        }
        intent.putExtras(bundle);
        // The unread state is cleared in the polling prefs and on the event before the room opens,
        // so the row has no badge on its next bind.
        PollingSharedPref.clearUnReadChatId(event.getChatId());
        event.setUnreadNum(0);
        mContext.startActivity(intent);
    }

    /**
     * Uses the plain last-message text when it is set. Otherwise the first part of the message
     * list picks the result: text joins the content of all text parts, e.g. "Hi" and " there" give
     * "Hi there"; photo, sticker, location, video, sound and file messages show a fixed label; any
     * other type shows the first part's content, or empty.
     */
    private String lastMessage(ChatListEvent event) {
        if (!StringUtils.isEmpty(event.getLastMessage())) {
            return event.getLastMessage();
        }
        ChatListEvent.ChatLastMessage last = event.getChatLastMessage();
        if (last == null || last.getMessageList() == null || last.getMessageList().isEmpty()) {
            return "";
        }
        Vector<AllMsgObj> ml = last.getMessageList();
        AllMsgObj msg = ml.get(0);
        switch (msg.getType()) {
            case MsgObj.TYPE_MESSAGE:
                StringBuilder text = new StringBuilder();
                for (AllMsgObj part : ml) {
                    if (part.getType() == MsgObj.TYPE_MESSAGE && part.getContent() != null) {
                        text.append(part.getContent());
                    }
                }
                return text.toString();
            case MsgObj.TYPE_PHOTO:
                return mContext.getString(R.string.chat_list_adater_send_message_photo);
            case MsgObj.TYPE_STICKER:
                return mContext.getString(R.string.chat_list_adater_send_message_sticker);
            case MsgObj.TYPE_LOCATION:
                return mContext.getString(R.string.chat_list_adater_send_message_location);
            case MsgObj.TYPE_VIDEO:
                return mContext.getString(R.string.chat_list_adater_send_message_video);
            case MsgObj.TYPE_SOUND:
                return mContext.getString(R.string.chat_list_adater_send_message_sound);
            case MsgObj.TYPE_COMMON_DOC:
                return mContext.getString(R.string.chat_list_adater_send_message_file);
            default:
                return msg.getContent() == null ? "" : msg.getContent();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Today's messages show their time; older ones their date. No time (0) shows nothing.
     */
    public static void setLastMessageTime(Context context, TextView view, long time) {
        // Zero or less means no time is known. The text is cleared, but visibility is left as it
        // was.
        if (time <= 0) {
            view.setText("");
            return;
        }
        view.setText(DateTimeUtil.getTimeFromTimestampForChatTopTime(context, time));
        ViewHelper.visible(view);
    }

    /**
     * One-to-one chats show the friend's name and avatar; other chats their own name (with the
     * member count when showMemberCount) and avatar. When picking chats to forward to, a tap on
     * the friend's avatar picks the row (the avatar's parent) instead of opening the friend card.
     */
    public static void setChatroomNameAndAvatar(Context context, TextView viewName, AvatarView viewAvatar, BaseAvatarView viewAvatar2,
                                                ChatListEvent event, boolean showMemberCount, boolean isForward) {
        if (isForward) {
            // A listener set here stays on the view, because the non-forward path never clears it.
            viewAvatar.setOnAvatarClickListener(v -> ((View) viewAvatar.getParent()).performClick());
        }
        if (event.getType() == ChatListEvent.CHATROOM_TYPE_ONE) {
            User friend = Me.getFriendByChatName(event.getChatName());
            String name = Me.getFriendNameByChatName(event.getChatName());
            // The bare name is kept on the event through setTitleWithoutCnt. For one-to-one chats
            // a null name is stored as is.
            viewName.setText(StringUtils.isEmpty(name) ? "" : name);
            event.setTitleWithoutCnt(name);
            ViewHelper.gone(viewAvatar2);
            ViewHelper.visible(viewAvatar);
            if (friend != null) {
                viewAvatar.setAvatar(friend.getUserId());
            } else {
                // When the friend is not found, the preset single-chat image is shown.
                viewAvatar.setImageResource(R.drawable.preset_chat_list_single);
            }
        } else {
            String name = event.getChatName() == null ? "" : event.getChatName();
            event.setTitleWithoutCnt(name);
            // E.g. "Team" with 5 people and showMemberCount gives "Team (5)"; a count of 0 leaves
            // just "Team".
            if (showMemberCount && event.getChatPeopleCount() > 0) {
                name = name + " (" + event.getChatPeopleCount() + ")";
            }
            viewName.setText(name);
            ViewHelper.gone(viewAvatar);
            ViewHelper.visible(viewAvatar2);
            viewAvatar2.setAvatar(event.getCat(), R.drawable.preset_chat_list_multi);
        }
    }
}
