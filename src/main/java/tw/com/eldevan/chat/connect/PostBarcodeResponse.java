/*
 * Maps a response whose "ul" array holds Info entries of seven strings each. ul is null when the
 * key is absent.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostBarcodeResponse extends Resp {
    @SerializedName("ul")
    private ArrayList<Info> ul;

    public ArrayList<Info> getUl() { return ul; }
    public void setUl(ArrayList<Info> _ul) { ul = _ul; }

    /**
     * Being static, Info can be instantiated without an enclosing response. Each field takes the
     * JSON key of the same name, and the setters let entries be built by hand.
     */
    public static class Info {

        @SerializedName("bar")
        private String bar;
        @SerializedName("ui")
        private String ui;
        @SerializedName("un")
        private String un;
        @SerializedName("utp")
        private String utp;
        @SerializedName("st")
        private String st;
        @SerializedName("aou")
        private String aou;
        @SerializedName("atu")
        private String atu;

        public String getBar() { return bar; }
        public void setBar(String _bar) { bar = _bar; }
        public String getUi() { return ui; }
        public void setUi(String _ui) { ui = _ui; }
        public String getUn() { return un; }
        public void setUn(String _un) { un = _un; }
        public String getUtp() { return utp; }
        public void setUtp(String _utp) { utp = _utp; }
        public String getSt() { return st; }
        public void setSt(String _st) { st = _st; }
        public String getAou() { return aou; }
        public void setAou(String _aou) { aou = _aou; }
        public String getAtu() { return atu; }
        public void setAtu(String _atu) { atu = _atu; }

    }

}
