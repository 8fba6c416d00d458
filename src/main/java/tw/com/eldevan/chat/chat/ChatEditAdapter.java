/*
 * List adapter that turns a list of User objects into rows showing an avatar and a name, with the
 * group/title line always hidden. Rows are recycled through a ViewHolder stored in each view's
 * tag, so views are looked up only when a row is first inflated.
 */
package tw.com.eldevan.chat.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.ViewHelper;

public class ChatEditAdapter extends BaseAdapter {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Held by reference; it must not be null, because getCount calls size() on it directly.
     */
    private ArrayList<User> mList = null;

    public ChatEditAdapter(Context context,ArrayList<User> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the User; callers needing the user must index the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no view can be reused; a reused row brings back its
        // holder from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_edit_list_linear_row, parent, false);
            holder = new ViewHolder();
            holder.avatar = (AvatarView) convertView.findViewById(R.id.invitation_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.invitation_name);
            holder.groupAndTitle = (TextView) convertView.findViewById(R.id.invitation_group_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // Any exception while binding, such as a bad index or a null user, is swallowed and
            // the row is returned with its previous content.
            User list = (User) mList.get(position);
            // A user without an id gets the empty-group placeholder avatar. Users with an id get
            // a cleared avatar view here.
            if (list.getUserId() == null) {
                ViewHelper.gone(holder.groupAndTitle);
                holder.avatar.setImageResource(R.drawable.select_empty_group_photo_30);
                String name = list.getName();
                holder.name.setText(name);
            } else {
                holder.avatar.reset();
                String name = list.getName();
                holder.name.setText(name);
                ViewHelper.gone(holder.groupAndTitle);
            }
        } catch (Exception e) {
        }
        return convertView;
    }

    /**
     * The private constructor means only this adapter creates holders, one per inflated row.
     */
    public class ViewHolder {
        public AvatarView avatar;
        public TextView name;
        public TextView groupAndTitle;

        private ViewHolder() {
        }
    }

}
