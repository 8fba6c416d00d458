/*
 * Adapter that lists TalkEvent entries as rows, each with an avatar bitmap and a friend name,
 * drawn from the list given to the constructor. clearItem and addItem change that same list
 * without notifying the view, so callers refresh it themselves afterwards.
 */
package tw.com.eldevan.chat.talk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.ui.RoundCornerImageView;

public class TalkSelectAvatarAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held by reference, so changes made by the caller or by clearItem and addItem show up on the
	 * next getView.
	 */
	private ArrayList<TalkEvent> mList;
	private LayoutInflater mInflater;

	public TalkSelectAvatarAdapter(Context context , ArrayList<TalkEvent> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the TalkEvent at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is supplied, and its holder is kept as the
		// view's tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_talk_row_select_avatar_menu, parent, false);
			holder = new ViewHolder();
			holder.avatar = (RoundCornerImageView) convertView.findViewById(R.id.talk_row_select_avatar); 
			holder.name = (TextView) convertView.findViewById(R.id.talk_row_select_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TalkEvent talkEvent = mList.get(position);
		// Both the avatar and the name are set on every bind, so a recycled row is fully
		// overwritten.
		holder.avatar.setImageBitmap(talkEvent.getFriendAvatar());
		holder.name.setText(talkEvent.getFriendName());
		return convertView;
	}

	public void clearItem() {
		mList.clear();
	}

	public void addItem(TalkEvent friendEvent) {
		mList.add(friendEvent);
	}
	
	public class ViewHolder {
		public RoundCornerImageView avatar;
		public TextView name;

		private ViewHolder() {}
	}
}
