/*
 * Lists the users picked in a member selector, each row showing an avatar, a name and a delete
 * icon. mOrginUserList holds members already present and mSelectUserList holds the selection. Both
 * setters strip the existing members out of the selection, so the rows show only newly picked
 * users. Tapping delete drops that user from the selection, reports the removal through
 * OnRemoveListener, and redraws the list.
 */
package tw.com.eldevan.chat.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.ui.AvatarView;

public class SelectMemberAdapter  extends RecyclerView.Adapter<SelectMemberAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final AvatarView avatar;
        private final ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.selector_target_row_avatar);
            avatar.setOval(true);
            name= itemView.findViewById(R.id.name);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    private final Context mContext;
    /**
     * Both setters store the caller's own ArrayList, so removals made here, whether by the setters
     * or by delete taps, also change the caller's list.
     */
    private ArrayList<User> mSelectUserList=new ArrayList<>();
    private ArrayList<User> mOrginUserList=new ArrayList<>();
    private OnRemoveListener mOnRemoveListener;

    public SelectMemberAdapter(Context context) {
        this.mContext = context;
    }

    /* 原始已有的成員清單*/
    public void setOrginUserList(ArrayList<User> userList){
        mOrginUserList =userList;
        for(User u: mOrginUserList){
            // Users are matched with equals when they are removed, and the view is refreshed after
            // the selection is updated.
            mSelectUserList.remove(u);
        }
        notifyDataSetChanged();
    }

   /* 選取聯絡人的成員後data*/
    public void setUserList(ArrayList<User> userList){
        // Unlike setOrginUserList, this setter does not refresh the view, so the caller must call
        // notifyDataSetChanged afterwards.
        this.mSelectUserList =userList;
        for(User u: mOrginUserList){
            mSelectUserList.remove(u);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.member_select_small_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.avatar.setEnabled(false);
        holder.avatar.setOval(true);
       setUserView(holder,position);
    }

    private void setUserView(ViewHolder holder, int position) {
        User user = mSelectUserList.get(position);
        holder.avatar.setVisibility(View.VISIBLE);

        holder.avatar.setAvatar(user.getUserId());
        holder.name.setText(user.getName());
        // A user who is also in the original list gets no delete icon, and the click handler below
        // repeats this check before removing anything.
        if(mOrginUserList.contains(user)){
            holder.delete.setVisibility(View.GONE);
        }else {
            holder.delete.setVisibility(View.VISIBLE);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOrginUserList.contains(user)){
                    return;
                }
                // The user is removed first, then the listener is told, and finally the whole list
                // is redrawn, so the listener sees the selection without that user.
                mSelectUserList.remove(user);
                if (mOnRemoveListener!=null){
                    mOnRemoveListener.OnRemoveUser(user);
                }
                SelectMemberAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSelectUserList.size();
    }

    public void setOnRemoveListener(OnRemoveListener listener){
        this.mOnRemoveListener = listener;
    }

    public interface OnRemoveListener{
        void OnRemoveUser(User user);
    }

}
