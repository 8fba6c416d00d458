/*
 * Holds one TYPE_CALENDAR payload, tagged by initType, whose event fields Gson writes under
 * one-letter keys. It is filled only through setters and has no getters, so its values are read
 * back through Gson rather than from this class.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class CalendarMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_CALENDAR;
    }

    @SerializedName("b")
    private long beginTime;

    @SerializedName("e")
    private long endTime;

    @SerializedName("a")
    private boolean allDay;

    @SerializedName("d")
    private String description;

    /**
     * Keys are unique only within one class: n is the notification here but the userName in
     * TagUserMsgObj.
     */
    @SerializedName("n")
    private long notification;

    @SerializedName("r")
    private String repeat;

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNotification(long notification) {
        this.notification = notification;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

}
