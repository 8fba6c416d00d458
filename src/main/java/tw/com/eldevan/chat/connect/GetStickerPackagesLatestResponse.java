package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStickerPackagesLatestResponse extends Resp {

    @SerializedName("spl")
    private ArrayList<StickerPackage> stickerPackageList;

    public ArrayList<StickerPackage> getStickerPackageList() {
        return stickerPackageList;
    }

    public static class StickerPackage {

        @SerializedName("spi")
        private String stickerPackageId;

        @SerializedName("na")
        private String name;

        @SerializedName("l")
        private String logoUrl;

        @SerializedName("au")
        private String author;

        @SerializedName("ct")
        private long createTime;

        @SerializedName("ut")
        private long ut;

        @SerializedName("et")
        private long et;

        @SerializedName("s")
        private int s;

        public String getStickerPackageId() {
            return stickerPackageId;
        }

        public void setStickerPackageId(String stickerPackageId) {
            this.stickerPackageId = stickerPackageId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUt() {
            return ut;
        }

        public long getEt() {
            return et;
        }

        public int getS() {
            return s;
        }

    }

}
