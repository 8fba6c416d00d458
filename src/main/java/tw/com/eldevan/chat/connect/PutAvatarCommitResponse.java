/*
 * Reply holding strings under keys "tu" and "ou". The setters store values raw, and each getter
 * passes the stored value through HttpUploader.replaceHtmlEscaping on every read.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.HttpUploader;

public class PutAvatarCommitResponse extends Resp{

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
