/*
 * Maps an auth response into string fields. Two flags become booleans through isFirst and isRead,
 * and the "at" and "nk" values pass through Crypto.AES256Decode each time they are read.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.Crypto;
import tw.com.eldevan.chat.util.StringUtils;

public class PostAuthResponse extends Resp {

    @SerializedName("if")
    String first;

    @SerializedName("utp")
    private String type;

    @SerializedName("bd")
    private String birthday;

    @SerializedName("status")
    private String status;

    /**
     * JSON keys "aou" and "bou" land in the fields auo and puo, which getAuo and getPuo expose.
     */
    @SerializedName("aou")
    private String auo;

    @SerializedName("bou")
    private String puo;

    @SerializedName("un")
    private String name;

    @SerializedName("sl")
    private String slogan;

    @SerializedName("ir")
    String ir;

    @SerializedName("nk")
    private String nk;

    @SerializedName("ui")
    private String user_id;

    @SerializedName("at")
    private String at;

    public boolean isFirst() {
        // An "if" value that StringUtils.isEmpty reports empty counts as true. Otherwise only the
        // exact string "1" is true, so "0" or "true" give false.
        if (StringUtils.isEmpty(first)) {
            return true;
        } else {
            return first.equals("1");
        }
    }

    public String getUserId() { return user_id; }
    public String getAt() { // 解密
        // Starts from the raw value so that, when decoding throws, the stored string is returned
        // unchanged instead of failing.
        String t = at;
        try {
            t = Crypto.AES256Decode(at, "<AES_KEY_PLACEHOLDER>");
        } catch (Exception e) {
        }
        return t;
    }
    public String getBirthday() { return birthday; }
    public String getType() { return type; }
    public String getStatus() { return status; }
    public String getAuo() { return auo; }
    public String getPuo() { return puo; }
    public String getName() { return name; }
    public String getSlogan() { return slogan; }
    public boolean isRead() {
        // Unlike isFirst, an empty "ir" gives false; only "1" gives true.
        if (StringUtils.isEmpty(ir)) {
            return false;
        } else {
            return ir.equals("1");
        }
    }
    public String getNk() { // 解密
        String n = nk;
        try {
            n = Crypto.AES256Decode(nk, "<AES_KEY_PLACEHOLDER>");
        } catch (Exception e) {
        }
        return n;
    }
    /**
     * Stores the value as given; getNk still runs it through the decoder on the next read.
     */
    public void setNk(String _nk) { nk = _nk; }

}
