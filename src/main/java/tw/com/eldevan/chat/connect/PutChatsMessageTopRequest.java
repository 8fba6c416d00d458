/*
 * Request body with an event id under key "ei" and an int under "top". setTop stores the number as
 * given, without the 0/1 mapping that PutChatTopRequest applies.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutChatsMessageTopRequest extends Request {
    @SerializedName("ei")
    private String eventId;

    @SerializedName("top")
    private int top;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
