/*
 * Room stores each User as two columns: userId, the primary key, and info as one JSON value, so
 * adding a field to Info changes only the JSON and not the table's columns. The getters and
 * setters on User read and write Info directly, and the is-methods turn the status code into yes
 * or no answers. userId and info.user_id are separate fields, and setting one does not change the
 * other.
 */
package tw.com.eldevan.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A chat user (friend, invitation, official or shop account), keyed by user id. The server's
 * fields sit in info and are stored as one JSON column, like ChatListEvent and TalkInfo.
 * Status: "0" none, "1" invited by me, "2" waiting for my answer, "3" friend, "4" favourite
 * friend, "5" blocked. Type: "0" person, "1" shop, "2" official.
 */
@Entity
public class User {
    /**
     * Starts as "" so that the non-null primary key holds even before setUserId is called.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("ui")
    private String userId = "";

    @SerializedName("info")
    public Info info = new Info();

    public static class Info {
        @SerializedName("ui")
        public String user_id;
        @SerializedName("un")
        public String name;
        @SerializedName("utp")
        public String type;
        @SerializedName("status")
        public String status;
        /**
         * The JSON keys here differ from the field names, so renaming these fields keeps the wire
         * keys.
         */
        @SerializedName("aou")
        public String auo;
        @SerializedName("bou")
        public String puo;
        @SerializedName("sl")
        public String slogan;
        @SerializedName("bd")
        public String birthday;
        @SerializedName("bar")
        public String barcode;
    }

    /**
     * Cache key built from the id: "u1" gives "avatar_u1", and a null id gives "avatar_null".
     */
    public static String getAvatarKey(String userId) {
        return "avatar_" + userId;
    }

    public static String getOriginAvatarKey(String userId) {
        return "avatar_origin_" + userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return info.name;
    }

    public void setName(String name) {
        info.name = name;
    }

    public String getType() {
        return info.type;
    }

    public void setType(String type) {
        info.type = type;
    }

    public String getStatus() {
        return info.status;
    }

    public void setStatus(String status) {
        info.status = status;
    }

    public String getAuo() {
        return info.auo;
    }

    public void setAuo(String auo) {
        info.auo = auo;
    }

    public String getPuo() {
        return info.puo;
    }

    public void setPuo(String puo) {
        info.puo = puo;
    }

    public String getSlogan() {
        return info.slogan;
    }

    public void setSlogan(String slogan) {
        info.slogan = slogan;
    }

    public String getBirthday() {
        return info.birthday;
    }

    public void setBirthday(String birthday) {
        info.birthday = birthday;
    }

    public String getBarcode() {
        return info.barcode;
    }

    public void setBarcode(String barcode) {
        info.barcode = barcode;
    }

    /**
     * Each check compares a constant with status, so a null status makes all of them false.
     */
    public boolean isInvite() {
        return "1".equals(info.status);
    }

    public boolean isWait() {
        return "2".equals(info.status);
    }

    /**
     * A favourite ("4") also counts as a friend.
     */
    public boolean isFriend() {
        return "3".equals(info.status) || "4".equals(info.status);
    }

    public boolean isFavorite() {
        return "4".equals(info.status);
    }

    public boolean isBlock() {
        return "5".equals(info.status);
    }
}
