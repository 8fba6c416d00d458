/*
 * Adds no fields; callers read only the Resp status that Connection fills in.
 */
package tw.com.eldevan.chat.connect;

public class DeleteFriendsResponse extends Resp {
}
