/*
 * Holds one chat-list entry: a chat id plus an Info object whose fields Gson serializes under
 * short keys such as cn and cuc. Most accessors for name, member count, type, flags, unread count
 * and the last message read and write Info's fields, so those values are what the DAO stores in
 * its info column and restores on load. The other private fields, such as paging cursors, the
 * event list, title and last-message text, live only on the object and are not written by the DAO.
 * Nested types model the last message and its metadata as they appear in that JSON.
 */
package tw.com.eldevan.chat.dao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Vector;

import tw.com.eldevan.chat.msg.AllMsgObj;
import tw.com.eldevan.chat.msg.MsgObj;

public class ChatListEvent {

    /**
     * Serialized as ci; the DAO also stores it in the ci column and uses it as the key for delete
     * and update.
     */
    @SerializedName("ci")
    private String chatId;

    /**
     * Starts as an empty Info so the delegating accessors work on a new object; they all need info
     * to be non-null, which a loaded row gets only if its stored JSON parses to an object.
     */
    @SerializedName("info")
    public Info info = new Info();


    //Table colum
    public static final String COLUMN_CHAT_ID = "chat_id";
    public static final String COLUMN_CHAT_TALK_INFO = "talkInfoJson";
    public static final String COLUMN_CHAT_LAST_MESSAGE_META_JSON = "chat_last_message_meta_json";
    public static final String COLUMN_CHAT_LAST_MESSAGE_ML_JSON = "chat_last_message_ml_json";
    public static final String COLUMN_GROUP_ID = "group_id";
    public static final String IS_TOP = "is_top";
    public static final String UNREADNUM = "unread_count";
    public static final String IS_CS = "cs";
    public static final int CHATROOM_TYPE_ONE = 0;
    public static final int CHATROOM_TYPE_MULTI = 1;
    public static final int CHATROOM_TYPE_MASTER = 330;
    public static final int CHATROOM_TYPE_PUBLIC = 380;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatID) {
        this.chatId = chatID;
    }

    public String getChatName() {
        return info.cn;
    }

    /**
     * Writes into info, so the new name is persisted with the next insert or update; the same
     * holds for every setter that targets info.
     */
    public void setChatName(String chatName) {
        info.cn = chatName;
    }

    public long getCt() {
        return info.ct;
    }

    public void setCt(long ct) {
        info.ct = ct;
    }

    public int getChatPeopleCount() {
        return info.mc;
    }

    public void setChatPeopleCount(int count) {
        info.mc = count;
    }

    public String getCao() {
        return info.cao;
    }

    public void setCao(String cao) {
        info.cao = cao;
    }

    public String getCat() {
        return info.cat;
    }

    public void setCat(String cat) {
        info.cat = cat;
    }

    public int getType() {
        return info.tp;
    }

    public void setType(int type) {
        info.tp = type;
    }

    /**
     * Backed by info.isTop, which is serialized under the key top.
     */
    public boolean isTop() {
        return info.isTop;
    }

    public void setTop(boolean top) {
        info.isTop = top;
    }

    public boolean isMute() {
        return info.nt;
    }

    public void setMute(boolean mute) {
        this.info.nt = mute;
    }

    public boolean isTag() {
        return info.tag;
    }

    public void setTag(boolean tag) {
        this.info.tag = tag;
    }

    public int getSt() {
        return info.st;
    }

    public void setSt(int st) {
        this.info.st = st;
    }

    public ChatLastMessage getChatLastMessage() {
        return info.chatLastMessage;
    }

    /**
     * Stored inside info under the key cm, so unlike chatLastMessageMl below it is persisted.
     */
    public void setChatLastMessage(ChatLastMessage chatLastMessage) {
        info.chatLastMessage = chatLastMessage;
    }

    public Vector<MsgObj> getChatLastMessageMl() {
        return chatLastMessageMl;
    }

    public void setChatLastMessageMl(Vector<MsgObj> chatLastMessageMl) {
        this.chatLastMessageMl = chatLastMessageMl;
    }

    /**
     * An outer field, not part of info, so the DAO neither stores nor restores it.
     */
    private Vector<MsgObj> chatLastMessageMl;

    public int getCurrentCursor() {
        return currentCursor;
    }

    public void setCurrentCursor(int currentCursor) {
        this.currentCursor = currentCursor;
    }

    private int currentCursor;

    public int getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(int nextCursor) {
        this.nextCursor = nextCursor;
    }

    private int nextCursor;

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    private int totalRecords;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int pageSize;

    public ArrayList<TalkEvents> getEventList() {
        return eventList;
    }

    public void setEventList(ArrayList<TalkEvents> eventList) {
        this.eventList = eventList;
    }

    private ArrayList<TalkEvents> eventList;

    public String getTitleWithoutCnt() {
        return titleWithoutCnt;
    }

    public void setTitleWithoutCnt(String titleWithoutCnt) {
        this.titleWithoutCnt = titleWithoutCnt;
    }

    private String titleWithoutCnt;

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    private String lastMessage;

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    private long lastMessageTime;

    /**
     * The unread count lives in info.cuc and so survives storage, unlike viewType and isForword
     * below.
     */
    public int getUnreadNum() {
        return info.cuc;
    }

    public void setUnreadNum(int unreadNum) {
        info.cuc = unreadNum;
    }

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    private boolean isForword;

    public boolean isForword() {
        return isForword;
    }

    public void setForword(boolean forword) {
        isForword = forword;
    }

    public String getTalkInfoJson() {
        return talkInfoJson;
    }

    public void setTalkInfoJson(String talkInfoJson) {
        this.talkInfoJson = talkInfoJson;
    }

    /**
     * Kept on the object only and separate from the info JSON the DAO writes.
     */
    private String talkInfoJson;

    public static class Info {

        /**
         * Separate from the outer chatId; setChatId does not change it.
         */
        @SerializedName("ci")
        public String ci;
        @SerializedName("cn")
        public String cn;
        @SerializedName("ct")
        public long ct;
        @SerializedName("mc")
        public int mc;
        @SerializedName("cao")
        public String cao;
        @SerializedName("cat")
        public String cat;
        @SerializedName("tp")
        public int tp;
        @SerializedName("top")
        public boolean isTop;
        @SerializedName("nt")
        public boolean nt;
        @SerializedName("tag")
        public boolean tag;
        @SerializedName("st")
        public int st;
        @SerializedName("cuc")
        public int cuc;
        /**
         * Private, yet the outer class's accessors reach it because Java lets an enclosing class
         * use its nested classes' private members.
         */
        @SerializedName("cm")
        private ChatListEvent.ChatLastMessage chatLastMessage;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing instance, e.g.
     * event.new ChatLastMessage().
     */
    public class ChatLastMessage {
        @SerializedName("md")
        private ChatListEvent.Meta meta;
        @SerializedName("ei")
        private String eventId;
        /**
         * Elements are AllMsgObj, a different type from the MsgObj elements of the outer
         * chatLastMessageMl.
         */
        @SerializedName("ml")
        private Vector<AllMsgObj> messageList;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public Vector<AllMsgObj> getMessageList() {
            return messageList;
        }

        public void setMessageList(Vector<AllMsgObj> messageList) {
            this.messageList = messageList;
        }

        public ChatListEvent.Meta getMeta() {
            return meta;
        }

        public void setMeta(ChatListEvent.Meta meta) {
            this.meta = meta;
        }
    }

    public static class Meta {

        @SerializedName("gu")
        private String groupUserId;
        /**
         * A boxed Long that starts at 0 rather than null, so a Meta created with new reports 0
         * until set.
         */
        @SerializedName("ct")
        private Long createTime = 0L;

        public String getGroupUserId() {
            return groupUserId;
        }

        public void setGroupUserId(String groupUserId) {
            this.groupUserId = groupUserId;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }
    }

}
