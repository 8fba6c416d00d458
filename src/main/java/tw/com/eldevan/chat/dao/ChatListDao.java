/*
 * Declares chat-list storage: insert one event or a list, update or delete one, delete all rows,
 * and read all rows or one by chat id.
 */
package tw.com.eldevan.chat.dao;

import java.util.ArrayList;
import java.util.List;

public interface ChatListDao {

    void insertChatEvent(ChatListEvent chatListEvent);

    void insertChatList(ArrayList<ChatListEvent> chatListEvent);

    int deleteChatEvent(ChatListEvent chatListEvent);

    void updateChatEvent(ChatListEvent chatListEvent);

    int deleteChatList();

    List<ChatListEvent> getChatList();

    ChatListEvent getChatByChatId(String chatId);
}
