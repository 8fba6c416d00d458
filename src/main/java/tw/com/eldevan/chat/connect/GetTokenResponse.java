/*
 * Gson reply type that adds the token string, read from key "jwt", to Resp.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetTokenResponse extends Resp {

    @SerializedName("jwt")
    private String token;

    public String getToken() {
        return token;
    }

}
