/*
 * A popup list that suggests users to tag while text is being typed. The caller fills the
 * candidate list mUsers through setTargetUsers, setTargetUser or setGroupUser, then calls showTag
 * with the current text and cursor position on each edit. showTag finds the nearest "@" before the
 * cursor, filters mUsers by the text typed after it into mSort, sorts mSort, and sizes the list to
 * at most five rows. TagAdapter draws mSort. Tapping a row passes the stored "@" position and
 * cursor position to OnSelectTagListener and then dismisses the popup.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.StringUtils;

public class TagPopupWindow extends PopupWindow {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final ListView mListView;
    private final TagAdapter mAdapter;
    /**
     * Rows currently shown by TagAdapter; cleared and rebuilt on every showTag call.
     */
    private ArrayList<User> mSort = new ArrayList<>();
    private boolean isTagAt = false; //判斷使用者有沒有輸入@
    private int mTagAt, mEditSelection; //@的位置
    /**
     * Candidate users that showTag filters. A background load can replace this list object instead
     * of filling it.
     */
    private ArrayList<User> mUsers = new ArrayList<>();
    private TimelineEvent.TargetUser mTargetUsers = null;
    private OnSelectTagListener mOnSelectTagListener;
    private String mGroupId;

    /**
     * Builds a full-width popup whose height wraps its content, with a transparent background, and
     * binds its ListView to TagAdapter.
     */
    public TagPopupWindow(Context context)
    {
        super(context);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);

        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_tag_pop, null);
        setContentView(view);

        mListView = view.findViewById(R.id.list);
        mAdapter = new TagAdapter();
        mListView.setAdapter(mAdapter);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setSelectionTop() {
        mListView.setSelection(0);
    }

    /**
     * Builds candidates from mTargetUsers' group users, resolving each id through MyFriend and
     * skipping unknown ids and duplicates. When there is no target, or the target has none of the
     * branch, favourite or group lists, all users including self are loaded on a background thread
     * instead.
     */
    private void refreshUsersByTargetUser(){
        ArrayList<User> usersTemp = new ArrayList<>();
        if(mTargetUsers != null){
            ArrayList<TimelineEvent.TargetUser.Branch> branchArrayList = mTargetUsers.getBranchList();
            ArrayList<String> favBranchIds = mTargetUsers.getFavBranchIds();
            ArrayList<TimelineEvent.TargetUser.GroupUser> groupUserArrayList = mTargetUsers.getGroupUserList();
            if(branchArrayList == null && favBranchIds == null && groupUserArrayList == null){
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mUsers = MyFriend.getAllUsersWithMe();
                    }
                });
                thread.start();
            }
            if(groupUserArrayList != null && groupUserArrayList.size() > 0) {
                User user;
                for(TimelineEvent.TargetUser.GroupUser guser: groupUserArrayList){
                    user = MyFriend.getUserByUserId(guser.getGroupUserId());
                    if(user != null && !usersTemp.contains(user)){
                        usersTemp.add(user);
                    }
                }
            }
            ArrayList<TimelineEvent.TargetUser.ChatRoom> chatRoomArrayList = mTargetUsers.getChatRoomList();
            if(chatRoomArrayList != null) {
                for(TimelineEvent.TargetUser.ChatRoom croom: chatRoomArrayList){
                }
            }
            // mUsers is replaced only when at least one user resolved, so an empty result keeps
            // the previous candidates.
            if (usersTemp.size() >0) {
                // copy users
                mUsers.clear();
                mUsers.addAll(usersTemp);
            }
        } else {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mUsers = MyFriend.getAllUsersWithMe();
                }
            });
            thread.start();
        }
    }

    /**
     * Replaces the contents of the existing list rather than the list object.
     */
    public void setTargetUsers(ArrayList<User> users){
        mUsers.clear();
        mUsers.addAll(users);
    }

    /**
     * Adds the user only if an equal user is not already present.
     */
    public void setTargetUser(User user){
        if(!mUsers.contains(user))
            mUsers.add(user);
    }

    /**
     * Only stores the group id; unlike setGroupUser it loads nothing.
     */
    public void setGroupUserForTalk(String groupId){
        this.mGroupId = groupId;
    }

    /**
     * Loads all users on a background thread only when no candidates are set yet. The result
     * becomes visible only once that thread assigns mUsers, so a showTag call made earlier still
     * sees the old list.
     */
    public void setGroupUser(String groupId){
        this.mGroupId = groupId;

        // load all users only when none are set yet
        if(mUsers.size() > 0){
            return;
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mUsers = MyFriend.getAllUsersWithMe();
            }
        });
        thread.start();
    }

    /**
     * Sorts in place by name with String.compareTo, which is case-sensitive: "Bob" sorts before
     * "alice".
     */
    public void sortMap(ArrayList<User> inputMap) {
        Collections.sort(inputMap,  (o1, o2) -> o1.getName().compareTo(o2.getName()));
    }

    /**
     * Returns the name unchanged when it fits. Otherwise it keeps whole " · "-separated segments
     * from the end while they fit and prefixes "...". For "A · B · C" where only "C" fits, the
     * loop first stores " · C", then finds "B · C" too wide and returns "...C". Segment 0 is never
     * tested, so if every later segment fits, the full name is returned.
     */
    private static String cutBranchName(String bnname, int width) {
        String bname = bnname;
        int maxWidth = width;
        String newBname = "";
        if(getTextWidth(bname) > maxWidth) {
            String[] branch = bname.split(" · ");
            for(int i=branch.length-1; i>0; i--) {
                if( getTextWidth(branch[i]+ newBname) > maxWidth) {
                    return "..."+newBname.substring(3, newBname.length());
                } else
                    newBname = " · "+ branch[i] + newBname;
            }
        }

        return bname;
    }

    /**
     * Sums the per-character widths, each rounded up, measured with a default Paint. The result
     * reflects the default text size, not a view's text size. Null or empty text gives 0.
     */
    private static int getTextWidth(String text) {
        Paint paint = new Paint();
        int textWidth;
        if(text == null || text.length() <= 0)
            textWidth = 0;
        else {
            textWidth = 0;
            int textLength = text.length();
            float[] widths = new float[textLength];
            paint.getTextWidths(text, widths);
            for (int index = 0; index < textLength; index++) {
                textWidth += (int) Math.ceil(widths[index]);
            }
        }
        return textWidth;
    }

    /**
     * Returns the number of rows to show, or 0 when no "@" precedes the cursor. The list is
     * resized in both cases.
     */
    public int showTag(String currentText, int selection, ConcurrentHashMap<User, Integer> userMap) {
        mEditSelection = selection;

        // Stops at the first "@" found scanning back from the cursor. If none is found, isTagAt
        // ends up false.
        for (int i = mEditSelection; i> 0; i--) { //從最後一個字判斷到第一個字是否為"@"
            String key = String.valueOf(currentText.charAt(i-1));
            if(key.equals("@")) {
                mTagAt = i;
                isTagAt = true; //使用者有點@輸入文字
                break;
            } else {
                isTagAt = false;
            }
        }

        String tagFilterStr = "";
        if(currentText.contains("@")) {
            // The filter needs at least one character after "@". For "@" with the cursor at 1,
            // mTagAt equals selection, the filter stays empty and every candidate is listed.
            if(mTagAt<selection)
                tagFilterStr = currentText.substring(mTagAt, selection);
        } else {
            isTagAt = false;
        }

        mSort.clear(); //判斷完字才清資料

        // Matching is a case-insensitive substring test. Locale.ENGLISH keeps lowercasing
        // independent of the device locale.
        if (!TextUtils.isEmpty(tagFilterStr)) {
            for (User u : mUsers) {
                if (u.getName().toLowerCase(Locale.ENGLISH).contains(tagFilterStr.toLowerCase(Locale.ENGLISH))) {
                    mSort.add(u);
                    for ( User user: userMap.keySet() ) {
                        if(u.getName().toLowerCase(Locale.ENGLISH).equals(user.getName().toLowerCase(Locale.ENGLISH))){
                            //是這個群裡的人
                        }
                    }
                }
            }
        } else {
            for (User u : mUsers) {
                mSort.add(u);
                for ( User user: userMap.keySet() ) {
                    if(u.getName().toLowerCase(Locale.ENGLISH).equals(user.getName().toLowerCase(Locale.ENGLISH))){
                        //是這個群裡的人
                    }
                }
            }
        }

        sortMap(mSort);
        mAdapter.notifyDataSetChanged();

        // Height is the row dimension times the number of matches, capped at 5. Eight matches give
        // 5 rows, three give 3, and none gives height 0.
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        int popShowWidth = mContext.getResources().getDimensionPixelSize(R.dimen.PXP100_PX);
        int selectSize = 5;

        if(mSort.size() < selectSize){
            selectSize = mSort.size();
        }
        params.height = popShowWidth * selectSize;
        mListView.setLayoutParams(params);

        // A non-zero return tells the caller an "@" is active and how many rows the popup needs.
        if(isTagAt){
            Logger.e("Taggggg 4 = " + mSort.size());
            return selectSize;
        }

        return 0;
    }

    /**
     * The pixel height set by the last showTag call.
     */
    public int getListHeight(){
        return mListView.getLayoutParams().height;
    }

    private String mixAndSetTagText(String lastName) {
        return "@"+lastName+" ";
    }

    /**
     * Reads mSort directly, so notifyDataSetChanged must follow every change to mSort, as showTag
     * does.
     */
    public class TagAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSort.size();
        }

        @Override
        public Object getItem(int i) {
            return mSort.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row view caches its child views in a ViewHolder tag; recycled views reuse that
            // holder.
            if (view == null) {
                view = inflater.inflate(R.layout.tag_item, null);
                viewHolder = new ViewHolder();
                viewHolder.name = view.findViewById(R.id.name);
                viewHolder.layout = view.findViewById(R.id.layout);
                viewHolder.avatar = view.findViewById(R.id.avatar);
                viewHolder.avatar.setOnAvatarClickListener(b -> {

                });
                viewHolder.avatar.setOval(true);
                viewHolder.branch = view.findViewById(R.id.branch);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            if (mSort.size() != 0) {
                Logger.e("Taggggg = "+ mSort.size()+", "+i);
                final User user = mSort.get(i);
                if (!StringUtils.isEmpty(user.getName()))
                    viewHolder.name.setText(user.getName());

                final String userId = user.getUserId();
                if(!StringUtils.isEmpty(userId)){
                    // The user's own row uses Me's id. Any other user unknown to MyFriend, with no
                    // fetch already running, triggers a GetGroupsUsersInfo request. Its result
                    // posts notifyDataSetChanged to the main looper so rows are redrawn on the UI
                    // thread.
                    if ( userId.equals(Me.getUserId()) ) {
                        viewHolder.avatar.setAvatar(Me.getUserId());
                    }else{
                        if((MyFriend.getUserByUserIdFromAll(userId) == null) && (!StringUtils.isEmpty(userId)) && !GetGroupsUsersInfo.isGettingUser(userId)){
                            GetGroupsUsersInfo getGroupsUsersInfo = new GetGroupsUsersInfo(userId);
                            getGroupsUsersInfo.setOnResultListener(new GetGroupsUsersInfo.OnResultListener() {
                                @Override
                                public void getResult(boolean result) {
                                    new Handler(Looper.getMainLooper()).post(()->{
                                        notifyDataSetChanged();
                                    });
                                }
                            });
                            getGroupsUsersInfo.run();
                        }
                        viewHolder.avatar.setAvatar(userId);
                    }
                }

                // The listener must be set before any row is clicked. After reporting the choice,
                // this resets mTagAt and isTagAt so later isTagAt calls report no active tag until
                // showTag finds one again.
                viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSelectTagListener.onSelectFinish(user, mTagAt, mEditSelection, mixAndSetTagText(user.getName()));

                        mTagAt = 0;
                        isTagAt = false;
                        dismiss();
                    }
                });
            }

            return view;
        }

        public class ViewHolder {
            AvatarView avatar;
            TextView name;
            TextView branch;
            LinearLayout layout;

            private ViewHolder() {
            }
        }
    }

    /**
     * Reflects the last showTag call; cleared when a row is selected.
     */
    public boolean isTagAt(){
        return isTagAt;
    }

    public void setOnSelectTagListener(OnSelectTagListener onSelectTagListener){
        mOnSelectTagListener = onSelectTagListener;
    }

    public interface OnSelectTagListener{
        void onSelectFinish(User user, int tagStart, int editSelection, String startName);
    }
}
