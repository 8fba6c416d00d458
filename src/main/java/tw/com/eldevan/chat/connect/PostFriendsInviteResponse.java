/*
 * Response type that declares no fields of its own.
 */
package tw.com.eldevan.chat.connect;

public class PostFriendsInviteResponse extends Resp{

}
