/*
 * Empty subclass of Resp; it adds nothing to the fields Resp carries.
 */
package tw.com.eldevan.chat.connect;

public class PutChatAvatarCommitRequest extends Resp {
}
