/*
 * Maps a join reply carrying "at" and "ui".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.Crypto;

public class PostJoinResponse extends Resp {

    @SerializedName("at")
    private String at;
    public String getAt() {
        // Falls back to the raw value when Crypto.AES256Decode throws.
        String t = at;
        try {
            t = Crypto.AES256Decode(at, "<AES_KEY_PLACEHOLDER>");
        } catch (Exception e) {
        }
        return t;
    }
    @SerializedName("ui")
    String user_id;
    public String getUserId() {
        return user_id;
    }
}
