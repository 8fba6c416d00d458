/*
 * Holds one TYPE_COMMON_DOC payload describing a file, plus a text and an optional nested Link
 * that Gson writes as a JSON object under ln. Getters exist only for the name, the text and the
 * size; everything else leaves the object through Gson.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class CommonDocumentMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_COMMON_DOC;
    }

    @SerializedName("ftp")
    private int fileType;

    @SerializedName("fi")
    private String fileId;

    @SerializedName("fn")
    private String fileName;

    @SerializedName("fe")
    private String fileExtension;

    @SerializedName("c")
    private String content;

    @SerializedName("si")
    private int fileSize;

    /**
     * Left null, the ln key is left out of the JSON, since Gson skips null fields unless
     * serializeNulls is turned on.
     */
    @SerializedName("ln")
    private Link link;

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    /**
     * Link is a non-static inner class, so it can only be created through an enclosing instance,
     * as in doc.new Link().
     */
    public class Link {
        @SerializedName("ti")
        private String ti;

        public void setTi(String ti) {
            this.ti = ti;
        }
    }
}
