/*
 * Plain holder of a file type and a name with getters only; nothing in the class sets them.
 */
package tw.com.eldevan.chat.dao;

/**
 * A shared file or folder as FileFilter shows it: its type (FileFilter.FILE or FOLDER) and name.
 */
public class FileSharingEvent {
    private int fileType;
    private String fileName;

    public int getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }
}
