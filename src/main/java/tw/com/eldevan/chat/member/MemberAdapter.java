/*
 * Backs a RecyclerView of members grouped into sections, using a flat list in which each header
 * Item is followed by its CHILD Items. getItemViewType reads each Item's type so that
 * onCreateViewHolder inflates the matching row. Child rows highlight the current search word in
 * the name and open a friend card on tap. Tapping a header collapses its section by moving the
 * following children into the header's invisibleChildren, and a second tap puts them back. Only
 * the changed range is notified, and setData and searchWord never notify the view themselves.
 */
package tw.com.eldevan.chat.member;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.ui.AvatarView;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: each Item.type holds one of these, and getItemViewType passes it straight
     * to onCreateViewHolder.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;

    private final Context mContext;
    /**
     * Stored by reference in setData and edited in place by header taps through remove and add, so
     * the list given must be mutable and must already hold headers and children in display order.
     */
    private List<Item> data = new ArrayList<>();
    private MemeberView mMemberView;
    private String mSearchWord = "";
    private TextView itemTextView;

    public MemberAdapter(Context context) {
        mContext = context;
    }

    public void setMemberView(MemeberView view){
        mMemberView = view;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public void searchWord(String word){
        mSearchWord = word;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder result = null;

        switch (viewType) {
            case CHILD:
                View entry = inflater.inflate(R.layout.member_item, parent, false);

                result = new ListViewHolder(entry);
                break;

            case HEADER:
                View headerEntry = inflater.inflate(R.layout.member_header_item, parent, false);

                result = new ListHeaderViewHolder(headerEntry);
                break;

            default:
                break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = data.get(position);
        User user = data.get(position).user;

        switch (item.type) {
            case CHILD:
                ListViewHolder item2Holder = (ListViewHolder) holder;

                // The name passes through getColorText and then Html.fromHtml, so matches of the
                // search word show in colour.
                item2Holder.name.setText(Html.fromHtml(getColorText(user.getName(), mSearchWord)));
                item2Holder.itemView.setOnClickListener(v -> new FriendCardDialog(mContext, false, user).show());
                item2Holder.slogan.setText(user.getSlogan());
                item2Holder.avatar.setAvatar(user.getUserId());
                item2Holder.agree.setVisibility(View.GONE);
                break;

            case HEADER:
                ListHeaderViewHolder headerHolder = (ListHeaderViewHolder) holder;

                // Kept on the holder so the click handler can look up the header's current index
                // with indexOf, because the bound position goes stale once other sections collapse
                // or expand.
                headerHolder.refferalItem = item;

                headerHolder.title.setText(user.getName());

                // Headers whose title contains "好友" show no arrow and ignore taps, so that section
                // can never be collapsed.
                if(user.getName().contains("好友")){
                    headerHolder.arrow.setVisibility(View.GONE);
                }else {
                    headerHolder.arrow.setVisibility(View.VISIBLE);
                }

                // A null invisibleChildren means expanded, with the arrow at 0; any list, even an
                // empty one, means collapsed, with the arrow at 180.
                if (item.invisibleChildren == null) {
                    headerHolder.arrow.setRotation(0);
                } else {
                    headerHolder.arrow.setRotation(180);
                }

                headerHolder.itemView.setOnClickListener(v -> {
                    if(user.getName().contains("好友")){
                        return;
                    }
                    if (item.invisibleChildren == null) {
                        item.invisibleChildren = new ArrayList<>();
                        int count = 0;
                        // Collapse removes the CHILD items right after the header until the next
                        // HEADER or the end of the list. With [H1, a, b, H2, c], tapping H1 gives
                        // pos 0, removes a and b, sets count to 2 and calls
                        // notifyItemRangeRemoved(1, 2), leaving [H1, H2, c].
                        int pos = data.indexOf(headerHolder.refferalItem);
                        while (data.size() > pos + 1) {
                            if (data.get(pos + 1).type == CHILD) {
                                item.invisibleChildren.add(data.remove(pos + 1).user);
                                count++;
                            } else {
                                break;
                            }
                        }
                        notifyItemRangeRemoved(pos + 1, count);

                        headerHolder.arrow.setRotation(180);
                    } else {
                        int pos = data.indexOf(headerHolder.refferalItem);
                        int index = pos + 1;
                        // Expand reinserts the saved users after the header as new CHILD Items, in
                        // their original order. For two users, index runs from pos+1 to pos+3, so
                        // the inserted count, index - pos - 1, is 2.
                        for (User i : item.invisibleChildren) {
                            data.add(index, new Item(CHILD, i));
                            index++;
                        }
                        notifyItemRangeInserted(pos + 1, index - pos - 1);

                        headerHolder.arrow.setRotation(0);

                        item.invisibleChildren = null;
                    }
                });
                break;

            default:
                break;

        }
    }

    /**
     * Wraps every case-insensitive match of keyword in a font tag: both strings are lowercased
     * with Locale.TAIWAN to find the match, but the original source is cut so its casing is kept.
     * Each pass marks the first match and recurses on the rest. For "Annan" and "an", the match at
     * 0 gives "" plus a marked "An" plus recursion on "nan", which marks "an" after "n"; the empty
     * remainder has no match and is returned as is.
     */
    private String getColorText(String source, String keyword){
        if(TextUtils.isEmpty(keyword)){
            return source;
        }

        String tempString = source.toLowerCase(Locale.TAIWAN);
        String keywordString = keyword.toLowerCase(Locale.TAIWAN);

        //檢索關鍵字出現過的地方 剩下字串繼續
        if(!tempString.contains(keywordString)){
            return source;
        }
        int keywordLocation = tempString.indexOf(keywordString);
        int keywordLength = keyword.length(); //關鍵字長度

        //分離source字串
        String first = source.substring(0, keywordLocation);
        String second = source.substring(keywordLocation, keywordLocation + keywordLength);
        String third = source.substring(keywordLocation + keywordLength, source.length());

        return  new StringBuilder(first)
                .append("<font color='#4092ef'>").append(second).append("</font>")
                .append(getColorText(third, keyword)).toString();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView arrow;
        public Item refferalItem;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.header_title);
            arrow = itemView.findViewById(R.id.header_arrow);
        }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView slogan;
        private final AvatarView avatar;
        private final TextView agree;

        public ListViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.member_name);
            slogan = itemView.findViewById(R.id.member_slogan);
            avatar = itemView.findViewById(R.id.member_avatar);
            avatar.setOval(true);
            agree = itemView.findViewById(R.id.agree);
        }
    }

    public static class Item {
        public int type;
        public User user;
        /**
         * Users hidden while the section is collapsed; null while it is expanded.
         */
        public List<User> invisibleChildren;

        public Item(int type, User user) {
            this.type = type;
            this.user = user;
        }
    }
}
