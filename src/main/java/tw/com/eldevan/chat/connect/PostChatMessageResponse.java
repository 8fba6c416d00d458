/*
 * Maps a reply holding "ei", "ct", "sn" and "bf". The first two are read through getEventId and
 * getCreatTime.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PostChatMessageResponse extends Resp {

    @SerializedName("ei")
    private String ei;

    @SerializedName("ct")
    private long ct;

    public String getEventId() { return ei; }
    public void setEventId(String _id) { ei = _id; }
    public long getCreatTime() { return ct; }
    public void setCreatTime(long _creatTime) { ct = _creatTime; }

    /**
     * Absent keys leave ct and sn at 0 and bf false.
     */
    @SerializedName("sn")
    private int sn;

    public int getSn() { return sn; }
    public void setSn(int _sn) { sn = _sn; }

    @SerializedName("bf")
    private boolean bf;

    public boolean isBf() { return bf; }
    public void setBf(boolean _bf) { bf = _bf; }

}
