/*
 * Gson maps each short JSON key onto a field, and msgs and lrpe are parsed into their own nested
 * types. After parsing, rpc, lc, ic and lrpe can be changed through setters, while the other
 * fields stay as received. TargetUser and its nested Branch, GroupUser and ChatRoom describe an
 * audience as lists parsed from their own short keys.
 */
package tw.com.eldevan.chat.dao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Vector;

import tw.com.eldevan.chat.connect.GetTimelineEventsReplyResponse;
import tw.com.eldevan.chat.msg.AllMsgObj;

/**
 * One timeline post as the timeline and curation lists return it ("el"), with the same keys as
 * GetTimelineEventsDetailResponse; lrpe is its latest reply and viewType is set locally by the
 * adapters.
 */
public class TimelineEvent {
    @SerializedName("ei")
    private String id;
    @SerializedName("ui")
    private String ui;
    @SerializedName("tp")
    private int tp;
    /**
     * Vector of AllMsgObj; it is null when the JSON has no "msgs" key.
     */
    @SerializedName("msgs")
    private Vector<AllMsgObj> msgs;
    @SerializedName("rpc")
    private int rpc;
    @SerializedName("sc")
    private int sc;
    @SerializedName("lc")
    private int lc;
    /**
     * Numeric and boolean fields default to 0 or false when their key is absent.
     */
    @SerializedName("ct")
    private long ct;
    @SerializedName("ic")
    private boolean ic;
    @SerializedName("lrpe")
    private GetTimelineEventsReplyResponse.Reply lrpe;

    /**
     * transient, so Gson neither writes nor reads it; it stays 0 until setViewType is called.
     */
    private transient int viewType;

    public String getId() {
        return id;
    }

    public String getUi() {
        return ui;
    }

    public int getTp() {
        return tp;
    }

    public Vector<AllMsgObj> getMsgs() {
        return msgs;
    }

    public int getRpc() {
        return rpc;
    }

    public void setRpc(int rpc) {
        this.rpc = rpc;
    }

    public int getSc() {
        return sc;
    }

    public int getLc() {
        return lc;
    }

    public void setLc(int lc) {
        this.lc = lc;
    }

    public long getCt() {
        return ct;
    }

    public boolean getIc() {
        return ic;
    }

    public void setIc(boolean ic) {
        this.ic = ic;
    }

    public GetTimelineEventsReplyResponse.Reply getLrpe() {
        return lrpe;
    }

    public void setLrpe(GetTimelineEventsReplyResponse.Reply lrpe) {
        this.lrpe = lrpe;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Who a post or a tag list is meant for: branches, favourite branches, group users and chat
     * rooms. A null list means no limit of that kind.
     */
    public static class TargetUser {
        @SerializedName("bl")
        private ArrayList<Branch> branchList;
        /**
         * Favourite branches are plain id strings, unlike branchList, which holds Branch objects.
         */
        @SerializedName("fbl")
        private ArrayList<String> favBranchIds;
        @SerializedName("gul")
        private ArrayList<GroupUser> groupUserList;
        @SerializedName("crl")
        private ArrayList<ChatRoom> chatRoomList;

        public ArrayList<Branch> getBranchList() {
            return branchList;
        }

        public ArrayList<String> getFavBranchIds() {
            return favBranchIds;
        }

        public ArrayList<GroupUser> getGroupUserList() {
            return groupUserList;
        }

        public ArrayList<ChatRoom> getChatRoomList() {
            return chatRoomList;
        }

        /**
         * Branch has setters only, so its values can be filled in locally and then written out by
         * Gson.
         */
        public static class Branch {
            @SerializedName("bi")
            private String branchId;
            @SerializedName("bn")
            private String branchName;

            public void setBranchId(String branchId) {
                this.branchId = branchId;
            }

            public void setBranchName(String branchName) {
                this.branchName = branchName;
            }
        }

        /**
         * GroupUser has only a getter, so its id comes from parsing.
         */
        public static class GroupUser {
            @SerializedName("gu")
            private String groupUserId;

            public String getGroupUserId() {
                return groupUserId;
            }
        }

        /**
         * ChatRoom has no accessors; Gson reaches chatId by reflection.
         */
        public static class ChatRoom {
            @SerializedName("ci")
            private String chatId;
        }
    }
}
