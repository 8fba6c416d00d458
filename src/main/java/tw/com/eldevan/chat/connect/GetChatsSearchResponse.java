/*
 * Parses a chat search result. Key cl lists the matching chats as Chat objects. Key nc is read
 * into next as an int, which stays 0 when the key is absent. cl stays null rather than empty when
 * there are no matches in the JSON.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetChatsSearchResponse extends Resp {
    @SerializedName("cl")
    private ArrayList<Chat> cl;
    /**
     * An int here, unlike the String nc in GetCurationsEventsResponse. getChatsSearch likewise
     * takes its cc argument as an int.
     */
    @SerializedName("nc")
    private int next;

    public ArrayList<Chat> getCl() {
        return cl;
    }

    public void setCl(ArrayList<Chat> cl) {
        this.cl = cl;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    /**
     * An inner, non-static class, unlike GetChatsMessagesResponse.Info. Each instance holds ci,
     * cn, cnt, tp, cao and cat from one cl entry, with cnt and tp defaulting to 0 when absent.
     */
    public class Chat {
        @SerializedName("ci")
        private String ci;
        @SerializedName("cn")
        private String cn;
        @SerializedName("cnt")
        private int cnt;
        @SerializedName("tp")
        private int tp;
        @SerializedName("cao")
        private String cao;
        @SerializedName("cat")
        private String cat;

        public String getCi() {
            return ci;
        }

        public void setCi(String ci) {
            this.ci = ci;
        }

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public int getTp() {
            return tp;
        }

        public void setTp(int tp) {
            this.tp = tp;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public String getCao() {
            return cao;
        }

        public void setCao(String cao) {
            this.cao = cao;
        }

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }
    }
}
