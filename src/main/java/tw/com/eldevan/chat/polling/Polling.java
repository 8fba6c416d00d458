/*
 * Holds one polling result as parsed by Gson, with each field bound to a short JSON key through
 * @SerializedName. The top level carries ct as pollingTime, a type tp and a payload pm. PM carries
 * chat, event and user ids, a top flag, its own tp, a last message cm, two count lists and an F
 * block. Several getters are named by meaning rather than key, so getChatroomReadMemberCnts
 * returns cc and getChatListUnReadCnts returns cl.
 */
package tw.com.eldevan.chat.polling;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tw.com.eldevan.chat.dao.ChatListEvent;

public class Polling {
    @SerializedName("ct")
    private long pollingTime;
    /**
     * pm starts as an empty PM; Gson builds Polling through its no-argument constructor, so when
     * the JSON has no pm key the getter returns this empty object instead of null.
     */
    @SerializedName("pm")
    public Polling.PM pm = new Polling.PM();

    /**
     * This tp and PM's tp use the same key at different levels and are read separately, through
     * getType here and getTp on PM.
     */
    @SerializedName("tp")
    private int type;

    public long getPollingTime() {
        return pollingTime;
    }

    public void setPollingTime(long pollingTime) {
        this.pollingTime = pollingTime;
    }

    public Polling.PM getPm() {
        return pm;
    }

    public void setPm(Polling.PM pm) {
        this.pm = pm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class PM {
        @SerializedName("ci")
        private String chatId;
        @SerializedName("ei")
        private String eventId;
        @SerializedName("ui")
        private String userId;
        /**
         * Primitive fields take Java defaults when their keys are absent: top is false, tp is 0.
         */
        @SerializedName("top")
        private boolean top;
        @SerializedName("tp")
        private int tp;
        /**
         * cm has a getter but no setter, so only deserialization fills it.
         */
        @SerializedName("cm")
        private ChatListEvent.ChatLastMessage cm;
        /**
         * Both lists stay null when their keys are absent, and the getters return the list object
         * itself, so callers must check for null, and any change they make shows up in this PM.
         */
        @SerializedName("cc")
        private ArrayList<Cc> cc;
        @SerializedName("cl")
        private ArrayList<Cl> cl;
        @SerializedName("f")
        private PM.F f;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public PM.F getF() {
            return f;
        }

        public void setF(PM.F f) {
            this.f = f;
        }

        public ChatListEvent.ChatLastMessage getCm() {
            return cm;
        }

        public int getTp() {
            return tp;
        }

        public void setTp(int tp) {
            this.tp = tp;
        }

        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        /**
         * Each Cc pairs a timestamp ts with a count cnt.
         */
        public ArrayList<Cc> getChatroomReadMemberCnts() {
            return cc;
        }

        /**
         * Each Cl pairs a chat id ci with a count cnt.
         */
        public ArrayList<Cl> getChatListUnReadCnts() {
            return cl;
        }

        /**
         * Cc, Cl and F are inner classes rather than static ones, so code building them by hand
         * needs a PM instance, as in pm.new Cc().
         */
        public class Cc {
            @SerializedName("ts")
            private long ts;
            @SerializedName("cnt")
            int cnt;

            public long getTimestamp() {
                return ts;
            }

            public void setTimestamp(long ts) {
                this.ts = ts;
            }

            public int getCnt() {
                return cnt;
            }

            public void setCnt(int cnt) {
                this.cnt = cnt;
            }
        }

        public class Cl {
            @SerializedName("ci")
            private String ci;
            @SerializedName("cnt")
            private int cnt;

            public String getChatroomId() {
                return ci;
            }

            public void setChatroomId(String ci) {
                this.ci = ci;
            }

            public int getCnt() {
                return cnt;
            }

            public void setCnt(int cnt) {
                this.cnt = cnt;
            }
        }

        /**
         * F holds the strings cao, cat and cn and the booleans top and nt; its top is separate
         * from PM's own top.
         */
        public class F {
            @SerializedName("cao")
            private String cao;
            @SerializedName("cat")
            private String cat;
            @SerializedName("top")
            private boolean top;
            @SerializedName("nt")
            private boolean nt;
            @SerializedName("cn")
            private String cn;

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

            public boolean isTop() {
                return top;
            }

            public void setTop(boolean top) {
                this.top = top;
            }

            public boolean isNt() {
                return nt;
            }

            public void setNt(boolean nt) {
                this.nt = nt;
            }

            public String getCn() {
                return cn;
            }

            public void setCn(String cn) {
                this.cn = cn;
            }
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
