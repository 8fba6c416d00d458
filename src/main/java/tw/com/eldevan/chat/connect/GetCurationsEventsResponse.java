/*
 * Parses one page of curation events: key el becomes a list of TimelineEvent, and key nc a String.
 * That String stays null, not empty, when the key is missing, so callers must check for null
 * before reusing it.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tw.com.eldevan.chat.dao.TimelineEvent;

public class GetCurationsEventsResponse extends Resp {
    @SerializedName("el")
    private ArrayList<TimelineEvent> el;
    @SerializedName("nc")
    private String nc;

    public ArrayList<TimelineEvent> getEl() {
        return el;
    }

    public void setEl(ArrayList<TimelineEvent> el) {
        this.el = el;
    }

    public String getNc() {
        return nc;
    }

    public void setNc(String nc) {
        this.nc = nc;
    }
}
