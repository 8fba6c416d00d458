/*
 * Holds a sticker's id, thumbnail and original image URLs, a second id and an update time, mapped
 * by Gson from short JSON keys. Keys for the two images are built by appending a suffix to the id.
 */
package tw.com.eldevan.chat.dao;

import com.google.gson.annotations.SerializedName;

public class Sticker {

    // data
    @SerializedName(value = "si")
    private String id;

    @SerializedName(value = "stu")
    private String thumbUrl;

    @SerializedName(value = "sou")
    private String originUrl;

    @SerializedName(value = "spid")
    private String spId;

    private long updateTime;

    public String getId() {
        return id;
    }

    public void setId(String si) {
        this.id = si;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String sou) {
        this.originUrl = sou;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String stu) {
        this.thumbUrl = stu;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Appends -thumb to the id, e.g. id s12 gives s12-thumb, and a null id gives null-thumb; the
     * static overload returns the same key for the same id.
     */
    public String getStickerThumbKey(){
        return this.getId()+"-thumb";
    }

    public String getStickerOriginKey(){
        return this.getId()+"-origin";
    }
    public static String getStickerThumbKey(String stickerId){

        return stickerId + "-thumb";
    }

    public static String getStickerOriginKey(String stickerId){
        return stickerId + "-origin";
    }

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }
}
