/*
 * Message object holding three strings, gi, ti and ei, each serialized under a JSON key of the
 * same name. initType stamps the inherited type with 50. The setters return void, so they cannot
 * be chained.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class TimelineMsgObj extends MsgObj {

    @SerializedName("gi")
    private String gi;
    @SerializedName("ti")
    private String ti;
    @SerializedName("ei")
    private String ei;


    public String getGi() {
        return gi;
    }

    public void setGi(String gi) {
        this.gi = gi;
    }

    public String getTi() {
        return ti;
    }

    public void setTi(String ti) {
        this.ti = ti;
    }

    public String getEi() {
        return ei;
    }

    public void setEi(String ei) {
        this.ei = ei;
    }


    
    @Override protected void initType() {
        type = 50;
    }
}
