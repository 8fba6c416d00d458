/*
 * Gson model of a sticker package: id, name, logo address, sort order, expire time and status come
 * from short JSON keys, plus a local checked flag.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetMeStickerPackagesResponse extends Resp {

    public static class StickerPackage {
        @SerializedName("spi")
        private String stickerPackageId;

        @SerializedName("na")
        private String name;

        @SerializedName("l")
        private String logoUrl;

        @SerializedName("sorder")
        private int order;

        @SerializedName("et")
        private long expireTime;

        @SerializedName("st")
        private int status;

        /**
         * transient, so Gson neither reads nor writes it. It starts false on every parsed package
         * and holds only what setChecked puts there.
         */
        private transient boolean checked;

        public String getStickerPackageId() {
            return stickerPackageId;
        }

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getOrder() {
            return order;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only parsed field with a setter, so it is the only one that can change
         * after parsing.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
