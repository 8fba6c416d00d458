/*
 * Fetches one user's info by id and stores the first complete entry in the user table and
 * MyFriend. The constructor records the id in a static set shared by all instances, which
 * isGettingUser checks. run sends the request, and backgroundDone ends in setResult, which calls
 * the listener and then may drop the id. The listener must be set before the response arrives to
 * receive the result.
 */
package tw.com.eldevan.chat.connect;

import android.text.TextUtils;

import java.util.HashSet;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.dao.User;

public class GetGroupsUsersInfo {

    public static interface OnResultListener {
        abstract public void getResult(boolean isSuccess);
    }

    private long mCreateTime;
    private String mUserId;
    private boolean isSuccess = false;
    /**
     * Starts true and is cleared on any server-reported success, so the id stays in the set unless
     * the response fails.
     */
    private boolean isRemoveGettingUser = true;
    private static HashSet<String> mGettingUserSet = new HashSet<String>();
    private OnResultListener resultListener;

    public static boolean isGettingUser(String userId){
        return mGettingUserSet.contains(userId);
    }

    /**
     * Marks the id as in progress even if run is never called.
     */
    public GetGroupsUsersInfo(String userId){
        this.mUserId = userId;
        mGettingUserSet.add(userId);
    }

    public void run() {
        RetrofitManager.getAPIService().getUserInfo(mUserId).enqueue(new Connection<GetFriendsListResponse>() {
            @Override
            public void backgroundDone(GetFriendsListResponse response) {
                if (response.isSuccess()) {

                    if (response.getUserInfoList() != null && response.getUserInfoList().size()>0) {
                        try {
                            for (User.Info userInfo : response.getUserInfoList()) {
                                User user = new User();
                                user.setUserId(userInfo.user_id);
                                user.info = userInfo;
                                // An entry needs a user id, type and status; the loop stops after
                                // the first one stored.
                                if (!TextUtils.isEmpty(user.getUserId()) && !TextUtils.isEmpty(user.getType()) && !TextUtils.isEmpty(user.getStatus())) {
                                    MitakeChatActivity.getUserDao().insertUser(user);
                                    MyFriend.insertAndBroadcast(user);
                                    break;
                                }
                            }
                            // Also true when no entry passes the check and nothing is stored, e.g.
                            // a single entry missing its status.
                            isSuccess = true;
                        } catch (Exception e) {
                            isSuccess = false;
                        }
                    }else{
                        isSuccess = false;
                    }

                    isRemoveGettingUser = false;
                }else{
                    isSuccess = false;
                }

				setResult(isSuccess);
            }

            // Empty; the result is reported only from backgroundDone.
            @Override
            public void receiveResponse(GetFriendsListResponse response) {
            }
        });

    }

    public void setOnResultListener(OnResultListener listener){
        this.resultListener = listener;
    }

    private void setResult(boolean isSuccess){
        if(resultListener!=null){
            resultListener.getResult(isSuccess);
        }

        if(isRemoveGettingUser) {
            mGettingUserSet.remove(mUserId);
        }
    }

	public static void clearSet(){
		if(mGettingUserSet==null) return;

		mGettingUserSet.clear();
	}
}
