/*
 * Holds per-chat state as a Room entity keyed by chatId. Everything else lives in the nested Info
 * object, which TalkInfoConverter turns to and from one JSON string. Every accessor reads or
 * writes info, which starts initialised so a new TalkInfo can be used at once.
 */
package tw.com.eldevan.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class TalkInfo {
    /**
     * One row per chat id; TalkInfoDao.insertInfo replaces an existing row that has the same id.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("ci")
    private String chatId;
    public String getChatId() {
        return chatId;
    }
    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @NonNull
    public Info info = new Info();

    /**
     * The short keys are the names stored in the JSON; renaming one makes older rows read back
     * false, 0 or null for that field.
     */
    public class Info{
        @SerializedName("iy")
        public boolean	isHasHistory	;

        @SerializedName("ns")
        public String notSendMessage	;

        @SerializedName("ti")
        private long preTimestamp; // 上次的最後一筆訊息
        @SerializedName("topmsg")
        private String topMsg; // 上次的最後一筆訊息
        @SerializedName("ih")
        private boolean isHide; // 是否隱藏
        @SerializedName("is")
        private boolean isSmall; // 是否縮小
    }

    public String getNotSendMessage() {
        return info.notSendMessage;
    }

    public void setNotSendMessage(String notSendMessage) {
        info.notSendMessage = notSendMessage;
    }


    /**
     * isHasHistory and notSendMessage are also public fields, so they can be set without these
     * methods.
     */
    public boolean isHasHistory() {
        return info.isHasHistory;
    }
    public void setHasHistory(boolean isHasHistory) {
        info.isHasHistory = isHasHistory;
    }
    public long getPreTimestamp() {
        return info.preTimestamp;
    }

    public void setPreTimestamp(long preTimestamp) {
        info.preTimestamp = preTimestamp;
    }

    public String getTopMsg() {
        return info.topMsg;
    }

    public void setTopMsg(String topMsg) {
        info.topMsg = topMsg;
    }

    public boolean isHide() {
        return  info.isHide;
    }

    public void setHide(boolean hide) {
        info.isHide = hide;
    }

    public boolean isSmall() {
        return info.isSmall;
    }

    public void setSmall(boolean small) {
        info.isSmall = small;
    }
}
