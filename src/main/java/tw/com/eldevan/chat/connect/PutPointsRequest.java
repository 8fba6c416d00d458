/*
 * Request body with an int under "pt" and strings under "ci" and "tu". The Gson in RetrofitManager
 * does not serialize nulls, so unset strings are left out of the JSON, while an unset int is sent
 * as 0.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutPointsRequest extends Request {

    @SerializedName("pt")
    private int pt;

    @SerializedName("ci")
    private String ci;

    @SerializedName("tu")
    private String tu;

    public int getPt() {
        return pt;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getTu() {
        return tu;
    }

    public void setTu(String tu) {
        this.tu = tu;
    }
}
