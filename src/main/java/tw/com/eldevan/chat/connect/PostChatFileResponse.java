/*
 * Maps a chat file response whose "info" object is reached through forwarding accessors. The Info
 * created by the constructor keeps those accessors from throwing before parsing.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.HttpUploader;

public class PostChatFileResponse extends Resp {

    @SerializedName("info")
    Info info;

    public PostChatFileResponse() {
        info = new Info();
    }

    public String getFileId() { return info.fileId; }
    public void setFileId(String _fileId) { info.fileId = _fileId; }
    /**
     * The getters for s3 and s32 return the value after HttpUploader.replaceHtmlEscaping, while
     * the setters store raw text. A value that is set may therefore read back altered.
     */
    public String getS3() { return HttpUploader.replaceHtmlEscaping(info.s3); }
    public void setS3(String _s3) { info.s3 = _s3; }
    public String getS32() { return HttpUploader.replaceHtmlEscaping(info.s32); }
    public void setS32(String _s32) { info.s32 = _s32; }
    public long getCt() { return info.ct; }
    public void setCt(long _ct) { info.ct = _ct; }
    public String getMimeTp() { return info.mimeTp; }
    public void setMimeTp(String _mimeTp) { info.mimeTp = _mimeTp; }
    /**
     * There is no setter; md is filled only from the JSON "md" key and is null otherwise.
     */
    public PutFileCommitRequest.Md getMd() { return info.md; }
    /**
     * Always false, whatever the payload holds.
     */
    public boolean isDf() { return false; }

    public class Info {

        @SerializedName("fi")
        private String fileId;
        @SerializedName("s3")
        private String s3;
        @SerializedName("s32")
        private String s32;
        @SerializedName("ct")
        private long ct;
        /**
         * mimeTp travels under the JSON key "mt".
         */
        @SerializedName("mt")
        private String mimeTp;
        @SerializedName("md")
        private PutFileCommitRequest.Md md;
    }

}
