/*
 * Empty subclass; its replies are read only through Resp's fields.
 */
package tw.com.eldevan.chat.connect;

public class PutChatNotificationResponse extends Resp {
}
