/*
 * Reads key msgs into GetChatsMessagesResponse.Info items, the same key and shape as a message
 * page, so both lists can be handled by the same code.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetChatsMessageTopResponse extends Resp {
    @SerializedName("msgs")
    private ArrayList<GetChatsMessagesResponse.Info> eventList;

    public ArrayList<GetChatsMessagesResponse.Info> getEventList() {
        return eventList;
    }

    public void setEventList(ArrayList<GetChatsMessagesResponse.Info> eventList) {
        this.eventList = eventList;
    }
}
