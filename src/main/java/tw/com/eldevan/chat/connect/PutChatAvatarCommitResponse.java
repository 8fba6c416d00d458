/*
 * Reply whose content is a nested object under key "avatar". getAvatar returns that object as
 * parsed, or null when the key is absent, and its "tu" and "ou" getters clean values through
 * HttpUploader.replaceHtmlEscaping.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.HttpUploader;

public class PutChatAvatarCommitResponse extends Resp {
    @SerializedName("avatar")
    private Avatar avatar;

    public Avatar getAvatar() {
        return avatar;
    }

    /**
     * Non-static inner class, so creating one outside Gson needs an enclosing
     * PutChatAvatarCommitResponse instance.
     */
    public class Avatar {
        @SerializedName("fi")
        private String fi;

        @SerializedName("tu")
        private String tu;

        @SerializedName("ou")
        private String ou;

        public String getTu() {
            return HttpUploader.replaceHtmlEscaping(tu);
        }

        public void setTu(String tu) {
            this.tu = tu;
        }

        public String getOu() {
            return HttpUploader.replaceHtmlEscaping(ou);
        }

        public void setOu(String ou) {
            this.ou = ou;
        }
    }
}
