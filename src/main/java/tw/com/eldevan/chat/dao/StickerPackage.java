/*
 * Describes one sticker package both as a Room row in table stickerPackage and as a Gson-mapped
 * JSON object. Each field's column name equals its JSON key, so the same short names serve both.
 * StickerPackageDao_Impl reads and writes it through the getters and setters and through the
 * public fields ct, et and s.
 */
package tw.com.eldevan.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "stickerPackage")
public class StickerPackage {

    /**
     * Primary key of the table; the update and delete statements find rows by it, and equals
     * compares only this field.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "spi")
    @SerializedName("spi")
    private String id;

    @ColumnInfo(name = "na")
    @SerializedName("na")
    private String packageName;

    @ColumnInfo(name = "l")
    @SerializedName("l")
    private String logoUrl;

    @ColumnInfo(name = "ut")
    @SerializedName("ut")
    private long updateTime;

    @ColumnInfo(name = "sorder")
    @SerializedName("sorder")
    private int order;

    /**
     * Public, so StickerPackageDao_Impl reads and assigns it directly; ct, et and s also have a
     * getter and a setter.
     */
    @SerializedName("ct")
    @ColumnInfo(name = "ct")
    public long ct;

    @SerializedName("et")
    @ColumnInfo(name = "et")
    public long et;

    @SerializedName("s")
    @ColumnInfo(name = "s")
    public int s;

    @SerializedName("au")
    @ColumnInfo(name = "au")
    private String author;

    /**
     * Stored as a single String column; this class never parses it.
     */
    @ColumnInfo(name = "stickers")
    @SerializedName("stickers")
    private String stickers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    //貼圖更新時間
    public long getUpdateTime() {
        return updateTime;
    }

    //貼圖更新時間
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getOrder() {
        return order;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public String getStickers() {
        return stickers;
    }

    public void setStickers(String stickers) {
        this.stickers = stickers;
    }

    public String getAuthor() {
        return author;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Two packages are equal when their ids are equal, whatever their other fields hold; an object
     * of any other type is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StickerPackage) {
            StickerPackage sp = (StickerPackage) obj;
            return sp.getId().equals(this.getId());
        }
        return false;
    }
}
