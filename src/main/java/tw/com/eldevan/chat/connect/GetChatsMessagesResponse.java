/*
 * Holds one page of chat messages parsed by Gson. Key msgs becomes a list of Info. Each Info
 * carries an entry id, a number, ChatListEvent metadata and a Vector of AllMsgObj.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Vector;

import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.msg.AllMsgObj;

public class GetChatsMessagesResponse extends Resp {
    @SerializedName("msgs")
    private ArrayList<Info> eventList;

    public ArrayList<Info> getMsgList() {
        return eventList;
    }

    /**
     * Being static, Info is built by Gson without an outer object. ei, sn, meta and messageList
     * have no setters, so they get values only from deserialization, and sn reads 0 when absent.
     */
    public static class Info {
        @SerializedName("df")
        private boolean df;
        @SerializedName("bf")
        private boolean bf;
        @SerializedName("ei")
        private String ei;
        @SerializedName("sn")
        private int sn;
        @SerializedName("md")
        private ChatListEvent.Meta meta;
        @SerializedName("ml")
        private Vector<AllMsgObj> messageList;

        public boolean isDf() {
            return df;
        }

        public void setDf(boolean df) {
            this.df = df;
        }

        public boolean isBf() {
            return bf;
        }

        public void setBf(boolean bf) {
            this.bf = bf;
        }

        public String getEi() {
            return ei;
        }

        public int getSn() {
            return sn;
        }

        public ChatListEvent.Meta getMeta() {
            return meta;
        }

        public Vector<AllMsgObj> getMessageList() {
            return messageList;
        }
    }

}
