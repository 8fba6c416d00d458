/*
 * Reply message carrying a chat id "ci", an event id "ei", a sequence number "sn" and a creation
 * time "ct". A nested Data object holds a group user id, nickname, content and type code. Every
 * field except data is 0, false or null when its key is missing.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class ReplyMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_REPLY;
    }

    @SerializedName("ci")
    private String chatID;

    @SerializedName("ct")
    private long createTime;

    @SerializedName("ei")
    private String eventID;

    @SerializedName("sn")
    private int sno;

    @SerializedName("data")
    private Data data;

    /**
     * False when "df" is missing; AllMsgObj uses the same key.
     */
    @SerializedName("df")
    private boolean df;


    public boolean isDf() {
        return df;
    }

    public void setDf(boolean df) {
        this.df = df;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public String getCi() {
        return chatID;
    }

    public void setCi(String ci) {
        this.chatID = ci;
    }

    public String getEi() {
        return eventID;
    }

    public void setEi(String ei) {
        this.eventID = ei;
    }

    public long getCt() {
        return createTime;
    }

    public void setCt(long ct) {
        this.createTime = ct;
    }

    /**
     * Serialized as a nested object under "data", and AllMsgObj reuses this class for its own
     * "data" key. Its "tp" lives inside that nested object, so it does not clash with the
     * message's own "tp".
     */
    public static class Data {

        @SerializedName("gu")
        private String groupUserID;

        @SerializedName("nk")
        private String nickname;

        @SerializedName("c")
        private String content;

        @SerializedName("tp")
        private int type;


        public int getTp() {
            return type;
        }

        public void setTp(int tp) {
            this.type = tp;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGu() {
            return groupUserID;
        }

        public void setGu(String gu) {
            this.groupUserID = gu;
        }

        public String getNk() {
            return nickname;
        }

        public void setNk(String nk) {
            this.nickname = nk;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
