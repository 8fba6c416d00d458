/*
 * Request that declares no fields of its own beyond those it inherits.
 */
package tw.com.eldevan.chat.connect;

public class PostChatAvatarRequest extends Request {

    /* no field */

    public PostChatAvatarRequest() {
        super();
    }
}
