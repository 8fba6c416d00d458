/*
 * Converts Info to and from its JSON string with the shared Gson instance, for the DAO's info
 * column.
 */
package tw.com.eldevan.chat.dao;

import tw.com.eldevan.chat.CommonApp;

public class ChatListConverter {

    public static ChatListEvent.Info infoFromJsonArray(String info) {
        return CommonApp.gson.fromJson(info, ChatListEvent.Info.class);
    }

    public static String infoToJsonArray(ChatListEvent.Info info) {
        return CommonApp.gson.toJson(info);
    }

}
