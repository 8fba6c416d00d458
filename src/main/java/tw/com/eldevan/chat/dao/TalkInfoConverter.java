/*
 * Converts TalkInfo.Info to and from the JSON string stored in its column, using the app-wide Gson
 * instance.
 */
package tw.com.eldevan.chat.dao;

import androidx.room.TypeConverter;

import tw.com.eldevan.chat.CommonApp;

public class TalkInfoConverter {
    @TypeConverter
    public static TalkInfo.Info infoFromJsonArray(String jsonString) {
        // Gson returns null for a null or empty string.
        return CommonApp.gson.fromJson(jsonString,TalkInfo.Info.class);
    }
    @TypeConverter
    public static String infoToJsonArray(TalkInfo.Info info){
        return CommonApp.gson.toJson(info);
    }
}
