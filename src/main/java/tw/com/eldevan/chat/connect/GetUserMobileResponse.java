/*
 * Maps a response whose "ul" array holds Mobile entries, each with the strings mn, bar and un.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetUserMobileResponse extends Resp {
    /**
     * No list is created in advance, so getUl returns null when "ul" is missing.
     */
    @SerializedName("ul")
    ArrayList<Mobile> ul;

    public ArrayList<Mobile> getUl() { return ul; }
    public void setUl(ArrayList<Mobile> ul) { this.ul = ul; }

    /**
     * Being static, Mobile can be instantiated without an enclosing response.
     */
    public static class Mobile {
        @SerializedName("mn")
        String mn;

        @SerializedName("bar")
        String bar;

        @SerializedName("un")
        String un;

        public String getMn() { return mn; }
        public void setMn(String _mn) { mn = _mn; }
        public String getBar() { return bar; }
        public void setBar(String _bar) { bar = _bar; }
        public String getUn() { return un; }
        public void setUn(String _un) { un = _un; }
    }
}
