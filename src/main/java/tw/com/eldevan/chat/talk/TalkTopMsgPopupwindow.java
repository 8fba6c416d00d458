/*
 * Shows a chat's pinned messages in a popup with a vertical list, and lets the user change how the
 * pinned bar is shown or unpin single messages. Each of the three header buttons writes a display
 * mode for the chat to its TalkInfo row on a background thread, calls the matching listener
 * callback at once, and dismisses. The adapter reads mList directly, so setTopMsgList supplies the
 * data before the popup is shown. The listener is called without a null check, so
 * setOnStatusChangeListener must run before any button is tapped. Long-pressing a row unpins it on
 * the server; tapping a row hands the message to the talk view.
 */
package tw.com.eldevan.chat.talk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PutChatsMessageTopRequest;
import tw.com.eldevan.chat.connect.PutChatsMessageTopResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.dao.TalkInfo;
import tw.com.eldevan.chat.dao.TalkInfoDao;
import tw.com.eldevan.chat.dialog.CustomBottomListDialog;
import tw.com.eldevan.chat.msg.MsgObj;
import tw.com.eldevan.chat.msg.TagUserMsgObj;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LinkfyUtils;
import tw.com.eldevan.chat.util.ToastHelper;

public class TalkTopMsgPopupwindow extends PopupWindow {

    /**
     * Keys both the TalkInfo row the buttons update and the unpin request sent to the server.
     */
    private final String mChatId;
    /**
     * Passed to the linkifier when message text is rendered.
     */
    private final String mGroupId;
    private final TalkView mTalkView;

    /**
     * Shared with the adapter by reference; a successful unpin removes entries from this same
     * list.
     */
    private ArrayList<TalkEvents> mList;
    private final RecyclerView mRecyclerView;
    private final MsgAdapter mAdapter;
    private final View mClose;
    private OnStatusChangeListener mListener;
    private MainTalkActivity mTalkActivity;


    private boolean isMeChatAdmin;

    public TalkTopMsgPopupwindow(MainTalkActivity context, final TalkView talkView, String groupId, String chatId) {
        super(context);
        // A background drawable together with outside touch lets a tap outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        mTalkActivity = context;
        mGroupId = groupId;
        mChatId = chatId;
        mTalkView = talkView;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.talk_top_msg_pop, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mTalkActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MsgAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mClose = view.findViewById(R.id.close);

        // Close records the expanded mode: small and hide both false. The DAO write runs on a new
        // thread, while the callback and dismiss run right away without waiting for it.
        mClose.setOnClickListener(v -> {
            new Thread(() -> {
                TalkInfoDao talkInfoDao = MitakeChatActivity.getTalkInfoDao();
                TalkInfo info = talkInfoDao.getInfoByChatId(mChatId);
                // If the chat has no stored row yet, a new TalkInfo for this chat is written instead.
                if (info == null) {
                    info = new TalkInfo();
                    info.setChatId(mChatId);
                }

                info.setSmall(false);
                info.setHide(false);
                talkInfoDao.insertInfo(info);
            }).start();
            mListener.OnBig();
            dismiss();
        });


        // Small mode stores small true and hide false, so the three buttons give the three flag
        // pairs (false,false), (true,false) and (false,true).
        TextView textView = view.findViewById(R.id.top_msg_small);
        textView.setOnClickListener(v -> {
            new Thread(() -> {
                TalkInfoDao talkInfoDao = MitakeChatActivity.getTalkInfoDao();
                TalkInfo info = talkInfoDao.getInfoByChatId(mChatId);
                if (info == null) {
                    info = new TalkInfo();
                    info.setChatId(mChatId);
                }

                info.setSmall(true);
                info.setHide(false);
                talkInfoDao.insertInfo(info);
            }).start();
            mListener.OnSmall();
            dismiss();
        });


        // Hide stores hide true and small false; the list callback OnHide follows without waiting
        // for the write.
        TextView tvNoShow = view.findViewById(R.id.top_msg_not_show);
        tvNoShow.setOnClickListener(v -> {

            new Thread(() -> {
                TalkInfoDao talkInfoDao = MitakeChatActivity.getTalkInfoDao();
                TalkInfo info = talkInfoDao.getInfoByChatId(mChatId);
                if (info == null) {
                    info = new TalkInfo();
                    info.setChatId(mChatId);
                }

                info.setSmall(false);
                info.setHide(true);
                talkInfoDao.insertInfo(info);
            }).start();
            mListener.OnHide();
            dismiss();
        });
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws all rows.
     */
    public void setTopMsgList(ArrayList<TalkEvents> list) {
        mList = list;
        mAdapter.notifyDataSetChanged();
    }

    public void setMeChatAdmin(boolean meChatAdmin) {
        isMeChatAdmin = meChatAdmin;
    }


    public void setOnStatusChangeListener(OnStatusChangeListener l) {
        mListener = l;
    }


    /**
     * Has one callback per header button, fired on the UI thread just before the popup closes.
     */
    public interface OnStatusChangeListener {
        void OnBig();

        void OnHide();

        void OnSmall();

    }

    public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
        @NonNull
        @Override
        public MsgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mTalkActivity).inflate(R.layout.top_msg_item,
                    null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            // The position is captured when the row is bound and reused later by the unpin
            // callback.
            final TalkEvents talkEvent = mList.get(position);
            int mlType = talkEvent.getMlType();
            String id = talkEvent.getMeta().getGroupUserId();

            // Name resolution order: the event's own name, replaced by the local user's name when
            // the sender is the local user, then the talk view's lookup by group user id if the
            // result is still empty.
            String name = talkEvent.getName();
            if (Me.isMe(id)) {
                name = Me.getName();
            }

            name = TextUtils.isEmpty(name) ? mTalkView.getUserName(talkEvent.getMeta().getGroupUserId()) : name;
            holder.msgName.setText(name);

            // Collect tagged users so the linkifier can resolve their names
            HashMap<String, String> tagNameMap = new HashMap<>();
            // Only tag-member parts are collected; if a user is tagged twice the later entry
            // overwrites the earlier one with the same key.
            for (MsgObj o : talkEvent.getMessageList()) {
                if (o.getType() == MsgObj.TYPE_TAG_MEMBER) {
                    TagUserMsgObj obj = ((TagUserMsgObj) o);
                    tagNameMap.put(obj.getUserId(), obj.getUserName());
                }
            }

            LinkfyUtils linkfyUtils = new LinkfyUtils();
            // Only plain and reply messages show their real text and get links and tags linkified;
            // media, file and location types show a fixed "shared a …" string instead of content.
            if (mlType == MsgObj.TYPE_MESSAGE || mlType == MsgObj.TYPE_REPLY) {
                holder.msg.setText(talkEvent.getMlContent());
                linkfyUtils.setTagUserList(tagNameMap);
                linkfyUtils.autoChatLink(mTalkActivity, mGroupId, holder.msg);
            } else if (mlType == MsgObj.TYPE_COMMON_DOC) {
                holder.msg.setText(mTalkActivity.getString(R.string.s_分享了一個檔));
            } else if (mlType == MsgObj.TYPE_PHOTO) {
                holder.msg.setText(mTalkActivity.getString(R.string.s_分享了一張圖));
            } else if (mlType == MsgObj.TYPE_SOUND) {
                holder.msg.setText(mTalkActivity.getString(R.string.s_分享了一個語));
            } else if (mlType == MsgObj.TYPE_VIDEO) {
                holder.msg.setText(mTalkActivity.getString(R.string.s_分享了一個影));
            } else if (mlType == MsgObj.TYPE_LOCATION) {
                holder.msg.setText(mTalkActivity.getString(R.string.s_分享了一個地));
            }


            // Offers a bottom list with a single unpin entry; the strings and drawables arrays are
            // parallel, so pos indexes both.
            holder.itemView.setOnLongClickListener(v -> {
                int[] strings = {R.string._3516_btn_unpin};
                int[] drawables = {R.drawable.npin_26_light_off};
                new CustomBottomListDialog(mTalkActivity).setStringsRes(strings, drawables).setOnItemClickListener((view, pos) -> {
                    if (strings[pos] == R.string._3516_btn_unpin) {
                        DialogHelper.getLoadingDialog(mTalkActivity).show();
                        PutChatsMessageTopRequest request = new PutChatsMessageTopRequest();
                        request.setEventId(talkEvent.getId());
                        // A top value of 0 asks the server to clear the pin on this event.
                        request.setTop(0);
                        RetrofitManager.getAPIService().putChatsMessageTop(mChatId, request).enqueue(new Connection<PutChatsMessageTopResponse>() {
                            @Override
                            public void backgroundDone(PutChatsMessageTopResponse data) {

                            }

                            @Override
                            public void receiveResponse(PutChatsMessageTopResponse data) {
                                // The loading dialog closes before the result is checked, so it
                                // goes away on both success and failure.
                                DialogHelper.getLoadingDialog(mTalkActivity).dismiss();
                                if (data.isSuccess()) {
                                    // On success the row is removed locally and the popup closes
                                    // once the list is empty, for example after unpinning the last
                                    // of one message. The talk view then reloads its pinned
                                    // messages.
                                    mList.remove(position);
                                    notifyDataSetChanged();
                                    if (mList.size() <= 0)
                                        dismiss();
                                    mTalkView.getTopMsg();
                                } else
                                    ToastHelper.show(mTalkActivity, data.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                            }
                        });
                    }
                }).show();


                // Returning true consumes the long press so the tap listener below does not also
                // fire.
                return true;
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped event to the talk view before the popup closes.
                    mTalkView.clickReplyMessage(talkEvent, 0, true);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Holds the sender name and message text views of one row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView msgName;
            private final TextView msg;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                msg = itemView.findViewById(R.id.top_msg);
                msgName = itemView.findViewById(R.id.top_msg_name);
            }
        }
    }


}
