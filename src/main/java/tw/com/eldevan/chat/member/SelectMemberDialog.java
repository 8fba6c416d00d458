/*
 * Shows a dialog where the user picks one or more friends, optionally narrowing the list with a
 * search bar. Users are loaded once on a background thread and kept in mAllUserList, while
 * mUserList holds the rows MemberAdapter currently shows, either the whole set or a name filter of
 * it. Picks collect in mSelectList, and that same list backs the strip of chosen avatars above the
 * list. Users whose ids were passed to setInChatMember appear checked and cannot be toggled. Done
 * hands mSelectList to the registered OnResultListener and then dismisses the dialog.
 */
package tw.com.eldevan.chat.member;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.dao.UserDao;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.SearchBarView;
import tw.com.eldevan.chat.util.AppDatabase;
import tw.com.eldevan.chat.util.LinkfyUtils;

public class SelectMemberDialog extends Dialog {

    private final Context mContext;
    private final UserDao mUserDao;
    private View mBack, mSelectLayout;
    private TextView mDone, mSelectCount;
    /**
     * The rows on screen, always drawn from mAllUserList in its order: either all of it, or the
     * entries matching the current search text.
     */
    private ArrayList<User> mUserList = new ArrayList<>();
    /**
     * The same list object is given to mSelectAdapter, so changes made from the member rows and
     * from the strip act on one list, and Done passes this live list rather than a copy.
     */
    private ArrayList<User> mSelectList = new ArrayList<>();
    private ArrayList<User> mAllUserList = new ArrayList<>();
    private RecyclerView mMemberRecyclerView, mSelectRecyclerView;
    private MemberAdapter mMemberAdapter;
    private SelectMemberAdapter mSelectAdapter;
    private SearchBarView mSearchBar;
    /**
     * Holds user ids, compared with User.getUserId() when a row is bound.
     */
    private ArrayList<String> mChatUsers = new ArrayList<>();
    /**
     * True while a non-empty filter is applied, so a load that finishes after the user has typed
     * reapplies the filter instead of showing every user.
     */
    private boolean mIsearch = false;
    private LinkfyUtils mLinkfyUtils = new LinkfyUtils();

    public SelectMemberDialog(Context context) {
        super(context, R.style.NewDialogTheme);
        // The window animation is set on the window's attributes before the content view is
        // attached.
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setContentView(R.layout.select_member_dialog);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = context;
        mUserDao = AppDatabase.getInstance(mContext).getUserDao();
        initView();
        initData();
    }

    private void initView() {
        mBack = findViewById(R.id.select_member_back);
        mBack.setOnClickListener(v -> dismiss());
        mDone = findViewById(R.id.done);
        mDone.setOnClickListener(v -> {
            if (mOnResultListener != null) {
                mOnResultListener.OnResult(mSelectList);
            }
            dismiss();
        });
        // Done starts disabled and is enabled only once at least one user has been picked.
        setDoneButtonEnable(false);

        mMemberRecyclerView = findViewById(R.id.member_recycler);
        mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMemberAdapter = new MemberAdapter();
        mMemberRecyclerView.setAdapter(mMemberAdapter);
        mSelectCount = findViewById(R.id.select_count);
        mSelectRecyclerView = findViewById(R.id.select_recyclerview);
        mSelectRecyclerView.setHasFixedSize(true);
        ImageView arrow = findViewById(R.id.select_count_arrow);
        // The arrow switches the strip between one horizontal row and a five-column vertical grid;
        // the arrow's selected state records that the grid is showing.
        arrow.setOnClickListener(v -> {
            if (arrow.isSelected()) {
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                mSelectRecyclerView.setLayoutManager(layoutManager);
                mSelectAdapter.notifyDataSetChanged();
                arrow.setSelected(false);
                arrow.setImageResource(R.drawable.arrow_up_24);
            } else {
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
                mSelectRecyclerView.setLayoutManager(layoutManager);
                mSelectAdapter.notifyDataSetChanged();
                arrow.setSelected(true);
                arrow.setImageResource(R.drawable.arrow_down_24);
            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mSelectRecyclerView.setLayoutManager(layoutManager);
        mSelectAdapter = new SelectMemberAdapter(mContext);
        mSelectRecyclerView.setAdapter(mSelectAdapter);
        mSelectAdapter.setUserList(mSelectList);
        // Removing a user from the strip rebinds the member list so that row's checkbox clears,
        // and updates the count; once the last pick is removed, the strip hides and Done is
        // disabled again.
        mSelectAdapter.setOnRemoveListener(user -> {
            mSelectList.remove(user);
            mMemberAdapter.notifyDataSetChanged();
            // The size goes into the count string as text, so with three picks the format argument
            // is "3".
            mSelectCount.setText(String.format(mContext.getString(R.string._325_tex_selected), String.valueOf(mSelectList.size())));
            if (mSelectList.size() == 0) {
                mSelectLayout.setVisibility(View.GONE);
                setDoneButtonEnable(false);
            }
        });

        // This field is assigned after the remove listener above is registered; that listener
        // reads it only when it fires, which is after construction.
        mSelectLayout = findViewById(R.id.select_layout);
        mSelectLayout.setVisibility(View.GONE);
        mSearchBar = findViewById(R.id.search_bar);
        mSearchBar.setListener(new SearchBarView.OnListener() {
            @Override
            public void onClearSearch() {
                mSearchBar.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full list and clears the highlight keyword; any other
                // text is filtered through setSearchData.
                if (mSearchBar.getText().length() == 0) {
                    mIsearch = false;
                    mLinkfyUtils.setKeyword("");
                    mUserList.clear();
                    mUserList.addAll(mAllUserList);
                    mMemberAdapter.notifyDataSetChanged();
                } else {
                    setSearchData(mSearchBar.getText());
                }
            }

            @Override
            public void setOnEditorAction(TextView v, int actionId, KeyEvent event) {

            }
        });
    }

    private void initData() {
        new Thread(() -> {
            // Loads off the main thread, then fills both lists on the main thread and rebinds,
            // keeping any search that is already under way.
            ArrayList<User> users = MyFriend.getAllUsers();
            // The lists and the adapter are changed only on the main thread, because RecyclerView
            // adapters must be updated from the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                mAllUserList.addAll(users);
                if (mIsearch) {
                    setSearchData(mSearchBar.getText());
                } else {
                    mUserList.clear();
                    mUserList.addAll(mAllUserList);
                    mMemberAdapter.notifyDataSetChanged();
                }
            });
        }).start();
    }

    /**
     * Keeps users whose name contains the text, ignoring case and keeping list order; for example,
     * "an" keeps both "Ann" and "Dana". The same text becomes the keyword that row binding uses
     * when it calls autoLink.
     */
    private void setSearchData(String text) {
        mLinkfyUtils.setKeyword(text);
        mIsearch = true;
        ArrayList<User> sresult = new ArrayList<>();
        for (User user : mAllUserList) {
            if (user.getName().toLowerCase().contains(text.toLowerCase())) {
                sresult.add(user);
            }
        }
        mUserList.clear();
        mUserList.addAll(sresult);
        mMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the ids and rebinds every row; if it is called before loading ends, the rows bound
     * later still read these ids.
     */
    public void setInChatMember(ArrayList<String> chatMembers) {
        mChatUsers = new ArrayList<>(chatMembers);
        mMemberAdapter.notifyDataSetChanged();
    }

    /**
     * The text color and the enabled state change together, so the look always matches whether
     * Done can be clicked.
     */
    public void setDoneButtonEnable(boolean enable) {
        if (enable) {
            mDone.setTextColor(ContextCompat.getColor(mContext, R.color.eim_main_color));
        } else {
            // Disabled Done uses a fixed color literal rather than a color resource.
            mDone.setTextColor(Color.parseColor("#770085CA"));
        }
        mDone.setEnabled(enable);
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
            // mLinkfyUtils holds the current search keyword, which is empty when no search is
            // active.
            mLinkfyUtils.autoLink(mContext, "", holder.name, null);
            // Users already in the chat show the checked image, and their row is disabled, so a
            // click on it does not reach the click listener below.
            if (mChatUsers.contains(user.getUserId())) {
                holder.checkbox.setImageResource(R.drawable.select_checkbox_check);
                holder.itemView.setEnabled(false);
            } else {
                holder.checkbox.setImageResource(R.drawable.select_member_checkbox);
                // Uses List.contains, so whether a row shows as picked depends on User.equals.
                if (mSelectList.contains(user)) {
                    holder.checkbox.setSelected(true);
                } else {
                    holder.checkbox.setSelected(false);
                }
                holder.itemView.setEnabled(true);
            }

            // The click toggles membership in mSelectList, then refreshes the strip, the count,
            // the strip's visibility and the Done button from the new size. For example, a second
            // pick gives a count of 2 and leaves Done enabled.
            holder.itemView.setOnClickListener(v -> {
                if (mSelectList.contains(user)) {
                    mSelectList.remove(user);
                    holder.checkbox.setSelected(false);
                } else {
                    mSelectList.add(user);
                    holder.checkbox.setSelected(true);
                }
                mSelectAdapter.setUserList(mSelectList);
                mSelectAdapter.notifyDataSetChanged();
                mSelectCount.setText(String.format(mContext.getString(R.string._325_tex_selected), String.valueOf(mSelectList.size())));
                if (mSelectList.size() > 0) {
                    mSelectLayout.setVisibility(View.VISIBLE);
                    setDoneButtonEnable(true);
                } else {
                    mSelectLayout.setVisibility(View.GONE);
                    setDoneButtonEnable(false);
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

    /**
     * Receives the live selection list when Done is clicked.
     */
    public interface OnResultListener {
        void OnResult(ArrayList<User> userList);
    }

    private OnResultListener mOnResultListener;

    public void setOnResultListener(OnResultListener onResultListener) {
        mOnResultListener = onResultListener;
    }
}
