/*
 * Adds no fields to Request, so Gson writes no properties of its own.
 */
package tw.com.eldevan.chat.connect;

public class PutAvatarRequest extends Request{
}
