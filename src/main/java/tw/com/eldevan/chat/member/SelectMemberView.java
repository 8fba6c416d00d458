/*
 * Embeds a searchable list of friends for picking several users, without dialog chrome. Users load
 * on a background thread into mAllUserList, and mUserList holds the rows shown. Filtering runs
 * when the keyboard's editor action fires, not on every keystroke. A clear button appears while
 * there is text and resets the list when clicked. Each toggle is broadcast through MyNoticeCenter,
 * and outside code can sync the selection through addUser and removeUser.
 */
package tw.com.eldevan.chat.member;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.ui.AvatarView;

public class SelectMemberView extends RelativeLayout {

    private final Context mContext;
    private final View mRootView;
    private ArrayList<User> mUserList = new ArrayList<>();
    private ArrayList<User> mSelectList = new ArrayList<>();
    private ArrayList<User> mAllUserList = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private final AutoCompleteTextView mSearchEditText;
    private final MemberAdapter mAdapter;
    private final View mSearchClear;

    public SelectMemberView(Context context) {
        super(context);
        mContext = context;
        // Inflated with no parent and then attached by addView with MATCH_PARENT sizes, so the
        // layout params of the XML root are not used.
        mRootView = LayoutInflater.from(context).inflate(R.layout.select_member_view, null);
        mRecyclerView = mRootView.findViewById(R.id.member_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MemberAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mSearchEditText = mRootView.findViewById(R.id.search_editText);

        // 按下 Enter 鍵時，依輸入文字篩選成員列表。
        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Matches names by lowercase substring using Locale.ROOT, so empty text keeps every
            // user. Returning false leaves the action unconsumed, so the default handling of the
            // action still runs.
            mUserList.clear();
            ArrayList<User> userList2 = new ArrayList<>();
            String text = mSearchEditText.getText().toString();
            for (User user : mAllUserList) {
                if (user.getName().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                    userList2.add(user);
                }
            }
            mUserList.addAll(userList2);
            mAdapter.notifyDataSetChanged();
            return false;
        });
        // text 輸入時的監聽事件。
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field holds text.
                if (mSearchEditText.getText().length() == 0) {
                    mSearchClear.setVisibility(View.GONE);
                } else {
                    mSearchClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Assigned after the TextWatcher is added; the watcher reads this field only when text
        // changes after construction.
        mSearchClear = mRootView.findViewById(R.id.search_clear);
        mSearchClear.setOnClickListener(v -> clearSearch());

        initData();
        addView(mRootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void initData() {
        new Thread(() -> {
            ArrayList<User> users = MyFriend.getAllUsers();
            new Handler(Looper.getMainLooper()).post(() -> {
                // mUserList becomes the loaded list itself, while mAllUserList keeps its own copy
                // of the entries to use as the filter source.
                mUserList = users;
                mAllUserList.addAll(mUserList);
                mAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * Changes the selection without notifying MyNoticeCenter and only rebinds the rows. Adding a
     * user that is already present stores a second entry, and removeUser drops only the first
     * matching one.
     */
    public void removeUser(User user) {
        mSelectList.remove(user);
        mAdapter.notifyDataSetChanged();
    }

    public void addUser(User user) {
        mSelectList.add(user);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Setting empty text fires the TextWatcher, which hides the clear button; the full list is
     * then restored.
     */
    private void clearSearch() {
        mSearchEditText.setText("");
        mUserList.clear();
        mUserList.addAll(mAllUserList);
        mAdapter.notifyDataSetChanged();
    }

    public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_member_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            User user = mUserList.get(position);
            holder.avatar.setAvatar(user.getUserId());
            holder.name.setText(user.getName());

            if (mSelectList.contains(user)) {
                holder.checkbox.setSelected(true);
            } else {
                holder.checkbox.setSelected(false);
            }
            // Every row stays enabled, because this view keeps no list of users who are already in
            // the chat.
            holder.itemView.setEnabled(true);

            // Each toggle updates mSelectList and the checkbox at once, then posts a select or
            // remove notice for that user so listeners elsewhere can follow the selection.
            holder.itemView.setOnClickListener(v -> {
                if (mSelectList.contains(user)) {
                    mSelectList.remove(user);
                    holder.checkbox.setSelected(false);
                    MyNoticeCenter.notifyOnForwordUserRemoveSelect(user);
                } else {
                    mSelectList.add(user);
                    holder.checkbox.setSelected(true);
                    MyNoticeCenter.notifyOnForwordUserSelect(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private final AvatarView avatar;
            private final ImageView checkbox;
            private final TextView name;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                checkbox = itemView.findViewById(R.id.checkbox);
                avatar = itemView.findViewById(R.id.selector_avatar);
                avatar.setOval(true);
                name = itemView.findViewById(R.id.name);
            }
        }
    }
}
