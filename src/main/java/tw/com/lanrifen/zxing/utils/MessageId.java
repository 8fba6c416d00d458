/*
 * Integer message codes 100 to 105 for preview restart, decode results, scan result return and
 * quit.
 */
package tw.com.lanrifen.zxing.utils;

public class MessageId {

    public static final int restart_preview = 100;
    public static final int decode_succeeded = 101;
    public static final int decode_failed = 102;
    public static final int return_scan_result = 103;
    public static final int decode = 104;
    public static final int quit = 105;
}
