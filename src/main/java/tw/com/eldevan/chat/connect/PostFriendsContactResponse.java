/*
 * Maps a response whose "ul" array holds Info entries of eight strings each. userList stays null
 * when the key is absent.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostFriendsContactResponse extends Resp {

    /**
     * The JSON key "ul" is read into userList, which getUserList and setUserList expose.
     */
    @SerializedName("ul")
    private ArrayList<Info> userList;


    public ArrayList<Info> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<Info> _userList) {
        userList = _userList;
    }

    /**
     * Being static, Info can be created without an enclosing response. Each field takes the JSON
     * key of the same name and is null when that key is missing.
     */
    public static class Info {


        /**
         * mn, st, bar, utp, ui, un, atu and aou are all kept as plain strings. No conversion to
         * numbers or flags happens in this class.
         */
        @SerializedName("mn")
        private String mn;


        @SerializedName("st")
        private String st;


        @SerializedName("bar")
        private String bar;


        @SerializedName("utp")
        private String utp;


        @SerializedName("ui")
        private String ui;


        @SerializedName("un")
        private String un;


        @SerializedName("atu")
        private String atu;


        @SerializedName("aou")
        private String aou;

        public String getMn() {
            return mn;
        }

        public void setMn(String _mn) {
            mn = _mn;
        }

        public String getSt() {
            return st;
        }

        public void setSt(String _st) {
            st = _st;
        }

        public String getBar() {
            return bar;
        }

        public void setBar(String _bar) {
            bar = _bar;
        }

        public String getUtp() {
            return utp;
        }

        public void setUtp(String _utp) {
            utp = _utp;
        }

        public String getUi() {
            return ui;
        }

        public void setUi(String _ui) {
            ui = _ui;
        }

        public String getUn() {
            return un;
        }

        public void setUn(String _un) {
            un = _un;
        }

        public String getAtu() {
            return atu;
        }

        public void setAtu(String _atu) {
            atu = _atu;
        }

        public String getAou() {
            return aou;
        }

        public void setAou(String _aou) {
            aou = _aou;
        }

    }
}
