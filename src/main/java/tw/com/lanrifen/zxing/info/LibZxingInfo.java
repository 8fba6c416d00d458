/*
 * Holds the log tag string for the scanning library.
 */
package tw.com.lanrifen.zxing.info;

public class LibZxingInfo {
    public static final String LIB_LOG_TAG = "lanrifen_lib_zxing_tag";

}
