/*
 * Reply whose data sits in a nested object under key "info". The outer accessors read and write
 * that object, so callers see a flat shape. The "s3" and "s32" getters pass values through
 * HttpUploader.replaceHtmlEscaping on each read, while the other getters return them raw.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.HttpUploader;

public class PutFileCommitResponse extends Resp {

    /**
     * Created eagerly, so the accessors work on a response built in code before any parse.
     */
    @SerializedName("info")
    Info info = new Info();

    public String getFileId() {
        return info.fileId;
    }

    public void setFileId(String fileId) {
        info.fileId = fileId;
    }

    public String getS3() {
        return HttpUploader.replaceHtmlEscaping(info.s3);
    }

    public void setS3(String s3) {
        info.s3 = s3;
    }

    public String getS32() {
        return HttpUploader.replaceHtmlEscaping(info.s32);
    }

    public void setS32(String s32) {
        info.s32 = s32;
    }

    public long getCt() {
        return info.ct;
    }

    public void setCt(long ct) {
        info.ct = ct;
    }

    public String getMimeTp() {
        return info.mimeTp;
    }

    public void setMimeTp(String mimeTp) {
        info.mimeTp = mimeTp;
    }


    /**
     * Returns the constant false; no parsed field affects it.
     */
    public boolean isDf() {
        return false;
    }


    public class Info {

        @SerializedName("fi")
        private String fileId;

        @SerializedName("ct")
        private long ct;

        @SerializedName("s3")
        private String s3;

        @SerializedName("s32")
        private String s32;

        @SerializedName("mt")
        private String mimeTp;

        @SerializedName("md")
        private PutFileCommitRequest.Md md;
    }
}
