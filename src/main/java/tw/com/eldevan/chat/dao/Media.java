/*
 * Describes a media file by id, local path, type, parent id, metadata string and two object keys,
 * the second for a thumbnail, each with a plain getter and setter. The COLUMN_ constants give
 * column names for these fields, and the nested Type enum pairs each kind of media with a
 * lowercase label.
 */
package tw.com.eldevan.chat.dao;

public class Media {
    // column name
    public static final String COLUMN_FILE_ID = "file_id";
    public static final String COLUMN_FILE_PATH = "file_path";
    public static final String COLUMN_FILE_TYPE = "file_type";
    public static final String COLUMN_FILE_PARENT_ID = "file_parent_id";
    public static final String COLUMN_FILE_META = "file_meta";
    public static final String COLUMN_FILE_S3 = "file_S3";
    public static final String COLUMN_FILE_S32 = "file_S32";

    // data
    private String fileId;

    private String filePath;

    /**
     * Held as the Type enum; its name field gives the lowercase string form.
     */
    private Type fileType;

    private String fileParentId;

    private String fileMeta;

    private String fileS3;   //   object key

    private String fileS32;   //   thumb object key

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Type getFileType() {
        return fileType;
    }

    public void setFileType(Type fileType) {
        this.fileType = fileType;
    }

    public String getFileParentId() {
        return fileParentId;
    }

    public void setFileParentId(String fileParentId) {
        this.fileParentId = fileParentId;
    }

    public String getFileMeta() {
        return fileMeta;
    }

    public void setFileMeta(String fileMeta) {
        this.fileMeta = fileMeta;
    }

    public String getFileS3() {
        return fileS3;
    }

    public void setFileS3(String fileS3) {
        this.fileS3 = fileS3;
    }

    public String getFileS32() {
        return fileS32;
    }

    public void setFileS32(String fileS32) {
        this.fileS32 = fileS32;
    }

    /**
     * The public field name holds the lowercase label and is distinct from Enum.name(): IMAGE.name
     * is "image" while IMAGE.name() is "IMAGE".
     */
    public enum Type {
        IMAGE("image"),
        VOICE("voice"),
        VIDEO("video"),
        FILE("file");

        public final String name;

        Type(String name) {
            this.name = name;
        }
    }
}
