package tw.com.eldevan.chat.album;

/**
 * Details of one album photo, kept by PagerView per file id.
 */
public class PhotoInfo {
}
