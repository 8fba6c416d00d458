/*
 * Plain holder for one list entry. path can be read both as a public field and through getPath,
 * and the selection flag starts false until it is set or toggled.
 */
package tw.com.eldevan.chat.pickmultimage;

/**
 * One picture of the phone's gallery: its path, its folder (bucket) and whether it is picked.
 */
public class FolderData {
    public String path;
    private String bucketName;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Flips the flag, so a second call restores it.
     */
    public void toggle() {
        selected = !selected;
    }
}
