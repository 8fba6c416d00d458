/*
 * Keeps in-memory maps of contacts keyed by user id, split by account type and relation, for
 * lookups and sorted lists. refresh reloads every map from the user table via
 * MitakeChatActivity.getUserDao(). The insert and remove methods patch single users. Each of these
 * ends by broadcasting the POLLING action with event refresh_group_user_done, so listeners can
 * reload. The public static methods are all synchronized on the class, and list getters return new
 * lists, not the maps.
 */
package tw.com.eldevan.chat.cache;

import android.content.Intent;
import android.text.TextUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadHelper;

public class MyFriend {
	private static MyFriend mInstance;

	/**
	 * Holds friends and favorites, the type "0" users that are not blocked; getAllUsers lists this
	 * map.
	 */
	private final LinkedHashMap<String, User> userCache = new LinkedHashMap<String, User>();
	private final LinkedHashMap<String, User> userFavoriteCache = new LinkedHashMap<String, User>();
	private final LinkedHashMap<String, User> userBlockCache = new LinkedHashMap<String, User>();
	private final LinkedHashMap<String, User> userWaitCache = new LinkedHashMap<String, User>();
	private final LinkedHashMap<String, User> userInviteCache = new LinkedHashMap<String, User>();
	private final LinkedHashMap<String, User> userOfficialCache = new LinkedHashMap<String, User>();
	private final LinkedHashMap<String, User> userShopCache = new LinkedHashMap<String, User>();
	/**
	 * Holds every loaded user whatever its type or status, and removeAndBroadcast leaves it
	 * untouched, so names still resolve for users gone from the other maps.
	 */
	private final LinkedHashMap<String, User> userAllAndExitCache = new LinkedHashMap<String, User>();

	private static MyFriend getInstance() {
		if (mInstance == null) {
			mInstance = new MyFriend();
		}

		return mInstance;
	}

	/**
	 * Only the friend map is emptied; the other seven keep their entries until the next refresh or
	 * insert.
	 */
	public synchronized static void clear() {
		getInstance().userCache.clear();
	}

	public synchronized static User getUserByUserId(String userId) {
		return getInstance().userCache.get(userId);
	}
	
	public synchronized static User getUserByUserIdFromAll(String userId) {
		// The own id is answered from Me before the map lookup.
		if(Me.isMe(userId)){
			return Me.getUser();
		}
		return getInstance().userAllAndExitCache.get(userId);
	}
	
	public synchronized static String getUserNameByUserId(String userId) {
		User friend = getInstance().userAllAndExitCache.get(userId);
		// Newlines, tabs and carriage returns are stripped from the name; an unknown id or empty
		// name gives "" instead of null.
		return (friend != null) && (!StringUtils.isEmpty(friend.getName())) ? friend
				.getName().replace("\n", "").replace("\t", "").replace("\r", "")
				: "";
	}

	private synchronized static void insertUsers(ArrayList<User> users) {
		if (users == null) {
			return;
		}

		for (User user : users) {
			String userId = user.getUserId();
			// The id is first removed from all eight maps, so a user whose status changed, say
			// from friend to blocked, leaves its old map instead of sitting in two.
			getInstance().userCache.remove(userId);
			getInstance().userFavoriteCache.remove(userId);
			getInstance().userBlockCache.remove(userId);
			getInstance().userWaitCache.remove(userId);
			getInstance().userInviteCache.remove(userId);
			getInstance().userOfficialCache.remove(userId);
			getInstance().userShopCache.remove(userId);
			getInstance().userAllAndExitCache.remove(userId);

			// Status checks run in the order block, favorite, friend, wait, invite, and the first
			// true one wins, so a blocked favorite lands only in the block map. A favorite also
			// goes into userCache, so it is listed among friends. A type "0" user matching none of
			// these, or a type other than "0", "1" or "2", ends up only in the all-and-exit map.
			if (user.getType().equals("0")) {// 個人
				if (user.isBlock()) {
					getInstance().userBlockCache.put(userId, user);
					
				} else if (user.isFavorite()) {
					getInstance().userFavoriteCache.put(userId, user);
					getInstance().userCache.put(userId, user);
					
				} else if (user.isFriend()) {
					getInstance().userCache.put(userId, user);
					
				}else if (user.isWait()) {
					getInstance().userWaitCache.put(userId, user);
					
				}else if (user.isInvite()) {
					getInstance().userInviteCache.put(userId, user);
					
				}
				
			} else if (user.getType().equals("2")) {// 官方
				getInstance().userOfficialCache.put(userId, user);
			} else if (user.getType().equals("1")) {// 商家
				getInstance().userShopCache.put(userId, user);
			}

			getInstance().userAllAndExitCache.put(userId, user);

		}
	}

	public synchronized static void insertAndBroadcast(User user) {
		if (user == null) {
			return;
		}

		ArrayList<User> newUserList = new ArrayList<User>();
		newUserList.add(user);
		insertUsers(newUserList);

		// Only receivers that hold the named permission get this broadcast.
		Intent intent = new Intent();
		intent.setAction("tw.com.eldevan.chat.eim.POLLING");
		intent.putExtra("broadcast_event", "refresh_group_user_done");
		MitakeChatActivity.mContext.sendBroadcast(intent,
				"permission.com.family.eim.broadcast");
	}

	public synchronized static void insertUsersAndBroadcast(
			ArrayList<User> users) {
		if (users == null) {
			return;
		}

		insertUsers(users);

		Intent intent = new Intent();
		intent.setAction("tw.com.eldevan.chat.eim.POLLING");
		intent.putExtra("broadcast_event", "refresh_group_user_done");
		MitakeChatActivity.mContext.sendBroadcast(intent,
				"permission.com.family.eim.broadcast");
	}
	
	public synchronized static void removeAndBroadcast(User user) {
		if (user == null) {
			return;
		}

		// Unlike insertUsers, this leaves userAllAndExitCache alone, so getUserNameByUserId and
		// getUserByUserIdFromAll still find the user.
		String userId = user.getUserId();
		getInstance().userCache.remove(userId);
		getInstance().userFavoriteCache.remove(userId);
		getInstance().userBlockCache.remove(userId);
		getInstance().userWaitCache.remove(userId);
		getInstance().userInviteCache.remove(userId);
		getInstance().userOfficialCache.remove(userId);
		getInstance().userShopCache.remove(userId);
		
		Intent intent = new Intent();
		intent.setAction("tw.com.eldevan.chat.eim.POLLING");
		intent.putExtra("broadcast_event", "refresh_group_user_done");
		MitakeChatActivity.mContext.sendBroadcast(intent,
				"permission.com.family.eim.broadcast");
	}
	
	public static class ChineseComparator implements Comparator<User> {

		@Override
		public int compare(User v1, User v2) {
			// Orders names by Traditional Chinese collation rules rather than by raw char codes.
			return Collator.getInstance(Locale.TRADITIONAL_CHINESE).compare(
					v1.getName(), v2.getName());
		}
	}

	/**
	 * 我的好友 含自己
	 */
	public synchronized static ArrayList<User> getAllUsersWithMe() {
		ArrayList<User> users = getAllUsers();
		// The own user is appended after sorting, so it is always last; it is left out when nobody
		// is logged in.
		if (Me.getUser() != null) {
			users.add(Me.getUser());
		}

		return users;
	}

	/**
	 * 我的好友 不含自己
	 */
	public synchronized static ArrayList<User> getAllUsers() {
		ArrayList<User> users = new ArrayList<User>();
		for (User user : getInstance().userCache.values()) {
			// Friends with a null or empty name are left out.
			if (!TextUtils.isEmpty(user.getName())) {
				users.add(user);
			}
		}
		
		Collections.sort(users, new ChineseComparator());
		return users;
	}

	/**
	 * 官方
	 */
	public synchronized static ArrayList<User> getOfficials() {
		// The sorted list is a new copy, so changing it does not touch the map.
		ArrayList<User> officials = new ArrayList<User>(getInstance().userOfficialCache.values());
		Collections.sort(officials, new ChineseComparator());

		return officials;
	}

	/**
	 * 商家
	 */
	public synchronized static ArrayList<User> getShops() {
		ArrayList<User> users = new ArrayList<User>(getInstance().userShopCache.values());
		Collections.sort(users, new ChineseComparator());

		return users;
	}

	/**
	 * 我的好友 不含自己
	 */
	public synchronized static ArrayList<User> getFavoriteUsers() {
		ArrayList<User> users = new ArrayList<User>(getInstance().userFavoriteCache.values());
		Collections.sort(users, new ChineseComparator());
		return users;
	}

	public synchronized static LinkedHashMap<String, User> getAllUserWithExit() {
		@SuppressWarnings("unchecked")
		LinkedHashMap<String, User> result = (LinkedHashMap<String, User>) getInstance().userAllAndExitCache.clone();
		return result;
	}
	
	public synchronized static ArrayList<User> getBlockUsers() {
		// The block, wait and invite lists keep map insertion order and are not sorted.
		return new ArrayList<User>(getInstance().userBlockCache.values());
	}
	
	public synchronized static ArrayList<User> getWaitUsers() {
		return new ArrayList<User>(getInstance().userWaitCache.values());
	}
	
	public synchronized static ArrayList<User> getInviteUsers() {
		return new ArrayList<User>(getInstance().userInviteCache.values());
	}

	public synchronized static void refreshCache() {
		// On the main thread, the load moves to a new thread and this returns at once. On any
		// other thread it runs inline and holds the class lock throughout.
		if (ThreadHelper.isMainThread()) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					refresh();
				}
			}).start();
		} else {
			refresh();
		}
	}

	private static void refresh() {
		
		Logger.i("===>>> MyFriend refresh start");
		// On the spawned thread nothing holds the class lock here, so readers keep getting the old
		// maps while the table is read and sorted into the temporary maps.
		ArrayList<User> users = (ArrayList<User>) MitakeChatActivity
				.getUserDao().getAllUsers();
		
		Logger.i("===>>> MyFriend refresh end ");
		LinkedHashMap<String, User> tempFavoriteUsers = new LinkedHashMap<String, User>();
		LinkedHashMap<String, User> tempUsers = new LinkedHashMap<String, User>();
		LinkedHashMap<String, User> tempBlockUsers =  new LinkedHashMap<String, User>();
		LinkedHashMap<String, User> tempWaitUsers = new LinkedHashMap<String, User>();
		LinkedHashMap<String, User> tempInviteUsers = new LinkedHashMap<String, User>();
		LinkedHashMap<String, User> tempOfficialUsers =  new LinkedHashMap<String, User>();
		LinkedHashMap<String, User> tempShopUsers = new LinkedHashMap<String, User>();
		LinkedHashMap<String, User> tempAllAndExitUsers = new LinkedHashMap<String, User>();

		if (users != null && users.size() > 0) {
			for (User user : users) {
				if (user == null) {
					continue;
				}

				String userId = user.getUserId();
				
				// Users with an empty type are skipped entirely, not even added to the
				// all-and-exit map.
				if (TextUtils.isEmpty(user.getType())) {
					continue;
				}
				if (user.getType().equals("0")) {// 個人

					if (user.isBlock()) {
						tempBlockUsers.put(userId, user);
					} else if(user.isFavorite()) {
						tempFavoriteUsers.put(userId, user);
						tempUsers.put(userId, user);
					}  else if(user.isFriend()) {
						tempUsers.put(userId, user);
					} else if(user.isWait()) {
						tempWaitUsers.put(userId, user);
					} else if(user.isInvite()) {
						tempInviteUsers.put(userId, user);
					}
				} else if (user.getType().equals("2")) {// 官方
					tempOfficialUsers.put(userId, user);
				} else if (user.getType().equals("1")) {// 商家
					tempShopUsers.put(userId, user);
				}

				// As in insertUsers, every kept user goes into the all-and-exit map whatever its
				// status.
				tempAllAndExitUsers.put(userId, user);
			}
		}
		// Each map is swapped by clear then putAll, under the class lock that the other methods
		// take.
		synchronized (MyFriend.class) {
			getInstance().userCache.clear();
			getInstance().userCache.putAll(tempUsers);
		
			getInstance().userFavoriteCache.clear();
			getInstance().userFavoriteCache.putAll(tempFavoriteUsers);
		
			getInstance().userBlockCache.clear();
			getInstance().userBlockCache.putAll(tempBlockUsers);
		
			getInstance().userWaitCache.clear();
			getInstance().userWaitCache.putAll(tempWaitUsers);
		
			getInstance().userInviteCache.clear();
			getInstance().userInviteCache.putAll(tempInviteUsers);
		
			getInstance().userOfficialCache.clear();
			getInstance().userOfficialCache.putAll(tempOfficialUsers);
		
			getInstance().userShopCache.clear();
			getInstance().userShopCache.putAll(tempShopUsers);
		
			getInstance().userAllAndExitCache.clear();
			getInstance().userAllAndExitCache.putAll(tempAllAndExitUsers);
		}
		
		// The broadcast goes out after the swap, so a listener that reloads reads the new maps.
		Intent intent = new Intent();
		intent.setAction("tw.com.eldevan.chat.eim.POLLING");
		intent.putExtra("broadcast_event", "refresh_group_user_done");
		MitakeChatActivity.mContext.sendBroadcast(intent,
				"permission.com.family.eim.broadcast");
	}
}
