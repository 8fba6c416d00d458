/*
 * Carries the chat list under JSON key cl as ChatListEvent.Info items, the same type
 * GetChatsResponse wraps for a single chat. Gson leaves the list null when the key is absent.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tw.com.eldevan.chat.dao.ChatListEvent;

public class GetChatListResponse extends Resp {
    @SerializedName("cl")
    private ArrayList<ChatListEvent.Info> chatInfoList;

    public ArrayList<ChatListEvent.Info> getChatInfoList() {
        return chatInfoList;
    }
    public void setChatInfoList(ArrayList<ChatListEvent.Info> chatInfoList) {
        this.chatInfoList = chatInfoList;
    }
}
