/*
 * Maps a reply whose "ci" value is read back through getChatId.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PostChatsResponse extends Resp {

    @SerializedName("ci")
    private String ci;

    public String getChatId() { return ci; }
    public void setChatId(String _ci) { ci = _ci; }
}
