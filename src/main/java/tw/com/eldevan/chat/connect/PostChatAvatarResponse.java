/*
 * Maps a response whose "avatar" object carries three strings: fi, tu and ou.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PostChatAvatarResponse extends Resp {

    /**
     * No default is created, so getAvatar returns null when the payload has no "avatar". Avatar is
     * an inner class, so building one by hand needs an enclosing instance.
     */
    @SerializedName("avatar")
    private Avatar avatar;

    public Avatar getAvatar() { return avatar; }
    public void setAvatar(Avatar _avatar) { avatar = _avatar; }

    public class Avatar {

        @SerializedName("fi")
        private String fi;
        @SerializedName("tu")
        private String tu;
        @SerializedName("ou")
        private String ou;

        public String getFi() { return fi; }
        public void setFi(String _fi) { fi = _fi; }
        public String getTu() { return tu; }
        public void setTu(String _tu) { tu = _tu; }
        public String getOu() { return ou; }
        public void setOu(String _ou) { ou = _ou; }
    }
}
