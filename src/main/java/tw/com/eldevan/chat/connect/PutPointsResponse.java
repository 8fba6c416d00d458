/*
 * Reply with one int under key "pt", which stays 0 when the key is absent.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutPointsResponse extends Resp {
    @SerializedName("pt")
    private int pt;

    public int getPt() {
        return pt;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

}
