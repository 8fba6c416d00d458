/*
 * Pulls the friend list, merges it with locally cached users and rewrites the user table, then
 * hands the response to an optional listener. Server entries lacking a user id, type or status are
 * dropped. Cached users missing from the server list are kept with status "0".
 */
package tw.com.eldevan.chat.connect;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.dao.User;

public class GetFriendsConnection {

    public interface OnFriendListListener {
        void finish(GetFriendsListResponse response);
    }
	
	public void run(OnFriendListListener listener) {
		
		RetrofitManager.getAPIService().getFriendsList().enqueue(new Connection<GetFriendsListResponse>() {
			
			@Override
			public void backgroundDone(GetFriendsListResponse response) {
				if (response.isSuccess()) {
					try {
						
						final ArrayList<User> userList = new ArrayList<User>();
						if (response.getUserInfoList() != null) {
							for (User.Info userInfo : response.getUserInfoList()) {
                                User user = new User();
                                user.setUserId(userInfo.user_id);
                                user.info = userInfo;
                                if (!TextUtils.isEmpty(user.getUserId()) && !TextUtils.isEmpty(user.getType()) && !TextUtils.isEmpty(user.getStatus())) {
                                    userList.add(user);
                                }
							}
						}
						
						// Removing every returned id leaves only cached users the server no longer
						// lists; e.g. cache A, B, C and server A, C leave B, which is written back
						// with status "0" beside A and C.
						LinkedHashMap<String, User> cacheUserList = MyFriend.getAllUserWithExit();
						for(User user : userList){
							cacheUserList.remove(user.getUserId());
						}
						
						if(cacheUserList.size() >0){
							
							for (User deleteUser : cacheUserList.values()) {
								deleteUser.setStatus("0");
							}
							
							userList.addAll(new ArrayList<User>(cacheUserList.values()));
						}
						
						// Delete then insert replaces the whole table, and refreshCache is called
						// only after the table is rewritten.
						MitakeChatActivity.getUserDao().deleteAllUser();
						MitakeChatActivity.getUserDao().insertUsers(userList);
						MyFriend.refreshCache();
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
			
			@Override
			public void receiveResponse(GetFriendsListResponse response) {
				if (listener != null) {
					listener.finish(response);
				}

			}
		});
	}
}
