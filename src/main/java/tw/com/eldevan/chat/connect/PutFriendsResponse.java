/*
 * Reply listing entries under key "ul", each entry holding strings under "ui" and "st".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PutFriendsResponse extends Resp {
    @SerializedName("ul")
    private ArrayList<Info> ul;

    /**
     * Returns the held list itself, not a copy, so edits by the caller change this response.
     * Returns null when the reply lacked "ul".
     */
    public ArrayList<Info> getUl() {
        return ul;
    }

    public void setUl(ArrayList<Info> ul) {
        this.ul = ul;
    }

    public static class Info {

        @SerializedName("ui")
        private String ui;

        @SerializedName("st")
        private String st;

        public String getUi() {
            return ui;
        }

        public void setUi(String ui) {
            this.ui = ui;
        }

        public String getSt() {
            return st;
        }

        public void setSt(String st) {
            this.st = st;
        }
    }
}
