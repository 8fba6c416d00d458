/*
 * Maps a reply whose "info" object holds fi, s3, s32 and ct, read through forwarding accessors.
 * The Info created by the constructor keeps those accessors usable before parsing.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PostGroupFileResponse extends Resp {

    @SerializedName("info")
    Info info;

    public PostGroupFileResponse() {
        info = new Info();
    }

    public String getFileId() { return info.fileId; }
    public void setFileId(String _fileId) { info.fileId = _fileId; }
    /**
     * Unlike PostChatFileResponse, s3 and s32 come back exactly as stored, with no unescaping
     * step.
     */
    public String getS3() { return info.s3; }
    public void setS3(String _s3) { info.s3 = _s3; }
    public String getS32() { return info.s32; }
    public void setS32(String _s32) { info.s32 = _s32; }
    public long getCt() { return info.ct; }
    public void setCt(long _ct) { info.ct = _ct; }

    public class Info {

        @SerializedName("fi")
        private String fileId;
        @SerializedName("s3")
        private String s3;
        @SerializedName("s32")
        private String s32;
        @SerializedName("ct")
        private long ct;
    }

}
