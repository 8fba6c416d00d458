package tw.com.eldevan.chat.connect;

/**
 * Declares no fields; callers read only what Resp parses.
 */
public class PostQrcodeResponse extends Resp {

    /* no field */

}
