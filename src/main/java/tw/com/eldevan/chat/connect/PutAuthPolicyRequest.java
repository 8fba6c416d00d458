/*
 * Request body with one string field a, sent under JSON key "a".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutAuthPolicyRequest extends Request {

    @SerializedName("a")
    private String a;

    public void setA(String a) {
        this.a = a;
    }

}
