/*
 * Room calls these two static methods to store a TalkEvents.Info in a text column and to rebuild
 * it on read, both through the shared CommonApp.gson instance.
 */
package tw.com.eldevan.chat.dao;

import androidx.room.TypeConverter;

import tw.com.eldevan.chat.CommonApp;

/**
 * 用Gson來轉換TalkEvents.Info與JSON字串
 */
public class TalkEventConverter {

    @TypeConverter
    public static TalkEvents.Info infoFromJsonArray(String json) {
        return CommonApp.gson.fromJson(json, TalkEvents.Info.class);
    }

    @TypeConverter
    public static String infoToJsonArray(TalkEvents.Info list) {
        return CommonApp.gson.toJson(list);
    }
}
