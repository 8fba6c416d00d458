/*
 * Holds one chat entry as parsed by Gson. Each annotated field takes its value from the short JSON
 * key named in @SerializedName, and plain getters and setters expose the parsed values. Arrays and
 * lists are stored and returned as the same references, so a caller that edits a collection from a
 * getter also edits this object.
 */
package tw.com.eldevan.chat.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Vector;

import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.msg.MsgObj;

public class ChatEvent {
        @SerializedName("id")
        private String id;
        @SerializedName("cn")
        private String cn;
        @SerializedName("gul")
        private String[] gul;
        @SerializedName("fl")
        private String[] fl;
        @SerializedName("bl")
        private String[] bl;
        @SerializedName("ul")
        private ArrayList<Gul> ul;
        private String name;
        /**
         * Metadata under key "md" reuses the nested Meta type from ChatListEvent rather than a
         * type of its own.
         */
        @SerializedName("md")
        private ChatListEvent.Meta meta;
        /**
         * Messages from key "ml" are exposed through getMessageList/setMessageList, not through
         * accessors named after the field.
         */
        @SerializedName("ml")
        private Vector<MsgObj> ml;
        @SerializedName("tp")
        private String groupType;

    public String getCN() {
        return cn;
    }

    public void setCN(String cn) {
        this.cn = cn;
    }

    public String[] getGul() {
        return gul;
    }

    public void setGul(String[] gul) {
        this.gul = gul;
    }

    public String[] getFl() {
        return fl;
    }

    public void setFl(String[] fl) {
        this.fl = fl;
    }

    public void setBl(String[] bl) {
        this.bl = bl;
    }

    public ArrayList<Gul> getUl() {
        return ul;
    }

    public void setUl(ArrayList<Gul> ul) {
        this.ul = ul;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ChatListEvent.Meta getMeta() {
        return meta;
    }

    public void setMeta(ChatListEvent.Meta meta) {
        this.meta = meta;
    }

    public Vector<MsgObj> getMessageList() {
        return ml;
    }

    public void setMessageList(Vector<MsgObj> messageList) {
        this.ml = messageList;
    }

    /**
     * Element type of ul: each object in the "ul" JSON array carries a single "gu" string.
     */
    public class Gul {
        @SerializedName("gu")
        private String gu;

        public String getGu() {
            return gu;
        }

        public void setGu(String gu) {
            this.gu = gu;
        }
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String tp) {
        this.groupType = tp;
    }
}
