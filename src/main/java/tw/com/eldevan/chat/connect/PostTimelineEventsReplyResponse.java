/*
 * Maps a reply carrying three strings, "rei", "ei" and "ep", each with a getter and a setter. Each
 * one is null when its key is absent.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PostTimelineEventsReplyResponse extends Resp {

    @SerializedName("rei")
    private String rei;

    public void setRei(String _rei) { rei = _rei; }
    public String getRei() { return rei; }

    @SerializedName("ei")
    private String ei;

    public void setEi(String _ei) { ei = _ei; }
    public String getEi() { return ei; }

    @SerializedName("ep")
    private String ep;

    public void setEp(String _ep) { ep = _ep; }
    public String getEp() { return ep; }

}
