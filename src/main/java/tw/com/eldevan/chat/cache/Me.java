/*
 * Exposes the signed-in user through static helpers, reading it again from LoginHelper.getMe() on
 * each call. Chat names are comma-separated user ids: the two chat-name methods skip the own id
 * and look the other members up in MyFriend. The own avatar is kept in ImageCacheHelper, keyed by
 * the own user id.
 */
package tw.com.eldevan.chat.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;

public class Me {
	private static Me mInstance;
	private User mUser;

	private static Me getInstance() {
		if (mInstance == null) {
			mInstance = new Me();
		}
		
		return mInstance;
	}
	
	/**
	 * getUserId gives "" when nobody is logged in, and an empty id returns false before the
	 * compare, so a missing login never matches.
	 */
	public static boolean isMe(String userId) {
		if(!TextUtils.isEmpty(userId)){
			getInstance();
			if(userId.equals(getUserId())){
				return true;
			}
		}
		return false;
	}

	public synchronized static  User getUser() {
		return LoginHelper.getMe();
	}
	
	public synchronized static  String getName() {
		User user = getUser();
		return user != null ? user.getName() : "";
	}

	public static String getUserId() {
		getInstance();
		User user = getUser();
		return (user != null) && (!StringUtils.isEmpty(user.getUserId())) ? user
				.getUserId() : "";
	}

	public static String getFriendNameByChatName(String chatName) {
		if (StringUtils.isEmpty(chatName)) {
			return "";
		}

		String name = "";
		try {
			String[] members = chatName.split(",");
			// getUserNameByUserId returns "" rather than null, so each other member overwrites
			// name and the last one wins: "me,a,b" gives b's name, even if empty.
			for (String member : members) {
				String userId = member;
				if (!userId.equals(getUserId())) {
					String userName = MyFriend.getUserNameByUserId(userId);
					if(userName != null){
						name = userName;
					}
				}
			}
		} catch (Exception e) {
		}
		return name;
	}
	
	public static User getFriendByChatName(String chatName) {
		if (StringUtils.isEmpty(chatName)) {
			return null;
		}

		try {
			String[] members = chatName.split(",");
			for (String member : members) {
				String userId = member;
				// Returns at the first member that is not the own id, so "a,b" with own id b gives
				// a's User.
				if (!userId.equals(getUserId())) {
					return MyFriend.getUserByUserIdFromAll(userId);
				}
			}
		} catch (Exception e) {
			
		}
		return null;
	}

	public static void setBitmap(Bitmap bitmap) {
		// Without an own id there is no cache key, so the bitmap is dropped.
		if(bitmap != null && !StringUtils.isEmpty(getUserId())){
			ImageCacheHelper.putBitmap(getUserId(), bitmap);
		}
	}

	public static Bitmap getBitmap() {
		return  ImageCacheHelper.getBitmap(getUserId());
	}
}
