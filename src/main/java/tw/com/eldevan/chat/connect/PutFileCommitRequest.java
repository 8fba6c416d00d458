/*
 * Request body with a MIME type under "mt" and size data under "md". The caller fills an Md with
 * width, height and length, then attaches it with setFileMetadata.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PutFileCommitRequest extends Request {

    @SerializedName("mt")
    private String mimeTp;

    @SerializedName("md")
    private Md md;

    public String getMimeTp() {
        return mimeTp;
    }

    public void setMimeTp(String mimeTp) {
        this.mimeTp = mimeTp;
    }

    /**
     * Although named for metadata, the value is serialized under key "md". Returns null until
     * setFileMetadata is called.
     */
    public Md getFileMetadata() {
        return md;
    }

    public void setFileMetadata(Md md) {
        this.md = md;
    }

    /**
     * Static, so it can be built on its own. PutFileCommitResponse.Info reuses it for the same
     * key.
     */
    public static class Md {
        @SerializedName("w")
        @Expose
        int width;
        @SerializedName("h")
        @Expose
        int height;
        @SerializedName("l")
        @Expose
        long length;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }
    }
}
