/*
 * Reply with strings under "fi", "tu" and "ou". Every getter returns the value as parsed, with
 * none of the HttpUploader.replaceHtmlEscaping that PutMeBackgroundCommitResponse applies.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutMeBackgroundResponse extends Resp {

    @SerializedName("fi")
    private String fi;

    @SerializedName("tu")
    private String tu;

    @SerializedName("ou")
    private String ou;

    public String getFi() {
        return fi;
    }

    public void setFi(String fi) {
        this.fi = fi;
    }

    public String getTu() {
        return tu;
    }

    public void setTu(String tu) {
        this.tu = tu;
    }

    public String getOu() {
        return ou;
    }

    public void setOu(String ou) {
        this.ou = ou;
    }
}
