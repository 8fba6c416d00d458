/*
 * Shows keyword search results as a list of chat rooms, each row giving how many matching records
 * the room holds, and tapping a row opens a TalkSearchOneDialog for that room and keyword.
 * searchByKeyWord empties the results, resets the paging state and footer, stores the group id and
 * keyword, then calls searchRun. searchRun marks a fetch as running and shows the loading footer
 * when both stored values are non-empty. The scroll listener calls searchRun again with the stored
 * values when the user scrolls down near the end. The inner adapter draws its rows from mList, the
 * same list the scroll listener checks before paging.
 */
package tw.com.eldevan.chat.talk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.chat.ChatListAdapter;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.BaseAvatarView;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ViewHelper;

public class TalkSearchTableView extends RelativeLayout{

	private ListView mListView;
	private List<ChatListEvent> mChatList = new ArrayList<ChatListEvent>();
	private TalkSearchAdapter mAdapter = new TalkSearchAdapter();
	private Context mContext;
	/**
	 * Backing list for the adapter; while it is empty, onScroll does nothing.
	 */
	private ArrayList<ChatListEvent> mList = new ArrayList<ChatListEvent>();
	/**
	 * First visible index from the previous onScroll call, compared with the next one to tell
	 * whether the list moved down.
	 */
	private int mPreFirstVisibleItem = 0;
	private int mCurrentCursor = 0;
	/**
	 * When false, searchRun returns at once; each new search sets it back to true.
	 */
	private boolean mIsHasHistoryData = true;
	private String mKword = "";
	private String mOneKword = "";
	private TalkSearchOneDialog mTalkSearchOneDialog = null;
	/**
	 * Set by searchRun; while true, onScroll starts no further search.
	 */
	private boolean mIsGettingEvent = false;
	private String mGroupId;
	
	private View mLoadingFooterView , mNoMessageView;
	private ProgressBar mProgressBar;
	private TextView mMessageTv;
	

	public TalkSearchTableView(Context context) {
		super(context);
        LayoutInflater.from(context).inflate(R.layout.tableview_talk_search, this);
		mContext = context;
	
        mListView = (ListView) findViewById(R.id.list_view);
        // The footer is inflated without a parent and holds both the spinner and the no-message
        // view.
        mLoadingFooterView = LayoutInflater.from(mContext).inflate(R.layout.view_talk_search_footer, null);
        mProgressBar = (ProgressBar) mLoadingFooterView.findViewById(R.id.progressBar);
        mNoMessageView = mLoadingFooterView.findViewById(R.id.no_message);
        mMessageTv = (TextView) mLoadingFooterView.findViewById(R.id.message);
        
        // The footer starts hidden, so an empty list shows nothing below it.
        initFooterStatus();
 
        // The footer is added before setAdapter, which older Android versions require.
        mListView.addFooterView(mLoadingFooterView);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				
				if(mList.size()==0)
					return;
				boolean isScrollUpLoad = false;
				// An equal or smaller first index counts as not scrolling down, so repeated
				// callbacks at the same position never start a load.
				if (firstVisibleItem <= mPreFirstVisibleItem) {
					isScrollUpLoad = true;
				}
				mPreFirstVisibleItem = firstVisibleItem;
				if (isScrollUpLoad) {
					return;
				}
				// totalItemCount includes the footer. Example: total 30, first 22, 4 visible gives
				// last 26, and the threshold is 30 - 5 = 25, so a search runs. Below 20 items the
				// threshold is the total itself, so the very end must be reached.
				int visibleLastIndex = firstVisibleItem + visibleItemCount;
				int size = totalItemCount;
				int mChatListSize = 20;
				if(totalItemCount>=mChatListSize)
					size = totalItemCount-5;
				if (!mIsGettingEvent && visibleLastIndex >= size) { 
					if(totalItemCount > 0)
						searchRun(mGroupId, mKword);
				}
			}		
			@Override
			public void onScrollStateChanged(AbsListView view,
					int scrollState) {
				
				view.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						event.getAction();
						return false;
					}
				});
			}
        });
   
	}
	
    
    /**
     * Hides the spinner, the no-message view and the whole footer; runs at construction and at the
     * start of each new search.
     */
    private void initFooterStatus() {
		ViewHelper.gone(mProgressBar);
		ViewHelper.gone(mNoMessageView);
		ViewHelper.gone(mLoadingFooterView);
	}
    
    /**
     * Loading state: spinner shown, no-message text hidden, footer visible.
     */
    private void setFooterStatusLoading() {
    	ViewHelper.visible(mProgressBar);
    	ViewHelper.gone(mNoMessageView);
    	ViewHelper.visible(mLoadingFooterView);
	}
    
    private void setFooterStatusNoMessage() {
    	ViewHelper.gone(mProgressBar);
    	ViewHelper.visible(mNoMessageView);
    	ViewHelper.visible(mLoadingFooterView);
	}
       
    /**
     * Stops at once when no more history is expected. If either groupId or kword is empty, nothing
     * changes and the footer keeps its current state.
     */
    private void searchRun(String groupId, String kword){
    	if(!mIsHasHistoryData)
    		return;
    	if(!StringUtils.isEmpty(groupId) && !StringUtils.isEmpty(kword)){
    		mIsGettingEvent = true;
    		setFooterStatusLoading();
    	}
    }
	
	/**
	 * Rows are cleared and the adapter is notified before the new query is stored, so old results
	 * don't stay on screen during the new search.
	 */
	public void searchByKeyWord(String groupId, String kword){
		initFooterStatus();
		mList.clear();
		mAdapter.notifyDataSetChanged();
		mGroupId = groupId;
		mKword = kword;
		mCurrentCursor = 0;
		mIsHasHistoryData = true;
		
		searchRun(mGroupId, mKword);
	}

	
	/**
	 * Has a single view type, and each item id is its position in mList.
	 */
	public class TalkSearchAdapter extends BaseAdapter {

		public TalkSearchAdapter() {}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public int getItemViewType(int position) {
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_list_linear_row, parent, false);
				holder = new ViewHolder();
				holder.linearLayout = convertView.findViewById(R.id.chat_list_row_bg);
				holder.avatar = (AvatarView) convertView.findViewById(R.id.chat_list_row_avatar);
				holder.avatarOther = (BaseAvatarView) convertView.findViewById(R.id.chat_list_row_avatar_other);
				holder.name = (TextView) convertView.findViewById(R.id.chat_list_row_name);
				holder.message = (TextView) convertView.findViewById(R.id.chat_list_row_last_message);
				holder.time = (TextView) convertView.findViewById(R.id.chat_list_row_time);
				holder.chat_public = convertView.findViewById(R.id.chat_public);				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Recycled rows are reset first (text cleared, time hidden), so a previous row's
			// values never carry over; a null event leaves the row blank.
			holder.name.setText("");
			holder.message.setText("");
			ViewHelper.invisible(holder.time);
			holder.avatar.setOval(true);
			holder.avatarOther.setOval(true);
			final ChatListEvent chatListEvent = mList.get(position);
			if (chatListEvent != null) {		
				ChatListAdapter.setChatroomNameAndAvatar(mContext, holder.name, holder.avatar,
						holder.avatarOther, chatListEvent ,false, false);
				// Shows the room's total matching records followed by the localized label.
				holder.message.setText(chatListEvent.getTotalRecords() + " " + mContext.getString(R.string.talk_search_found_message));

				// The listener is set again on every bind so that it captures this row's event,
				// not the one from the row's earlier use.
				holder.linearLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Keeps a second dialog from opening while one is still showing.
						if (mTalkSearchOneDialog != null && mTalkSearchOneDialog.isShowing())
							return;						
						// The dialog title is the name text that setChatroomNameAndAvatar just
						// wrote into the row.
						CharSequence text = holder.name.getText();
						String name = text != null ? text.toString() : "";
						mTalkSearchOneDialog = new TalkSearchOneDialog(
								mContext,
								name,
								mKword,
								chatListEvent);
						mTalkSearchOneDialog.show();
					}
				});

				// 380: public chat group
				if (chatListEvent.getType() == ChatListEvent.CHATROOM_TYPE_PUBLIC) {
					holder.chat_public.setVisibility(View.VISIBLE);
				} else {
					holder.chat_public.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
		
	}

	private ArrayList<ChatListEvent> getRefreshList(ArrayList<ChatListEvent> list) {
		ArrayList<ChatListEvent> withoutTopList = new ArrayList<ChatListEvent>();
		withoutTopList.addAll(mList);

		for (Iterator<ChatListEvent> iterator = list.iterator(); iterator.hasNext();) {
			ChatListEvent event = iterator.next();

			String chatId = event.getChatId();
			if(StringUtils.isEmpty(chatId) || event.getTotalRecords() <= 0){
				iterator.remove();
				continue;
			}
			
			for (Iterator<ChatListEvent> shownIterator = withoutTopList.iterator(); shownIterator.hasNext();) {
				ChatListEvent shownEvent = shownIterator.next();
				if (shownEvent.getChatId().equals(chatId)) {
					shownIterator.remove();
					break;
				}
			}
			
			boolean isExist = false;
			for (ChatListEvent item : mChatList) {
				if(event.getChatId().equals(item.getChatId())){
					isExist = true;
				}
			}
			
			if(isExist)
				withoutTopList.add(event);

		}
		return withoutTopList;
	}

	/**
	 * Caches a row's subviews; it is stored as the row view's tag and read back when the row is
	 * recycled.
	 */
	public class ViewHolder {
		private View linearLayout;
		private AvatarView avatar;
		private BaseAvatarView avatarOther;
		private TextView name;
		private TextView message;
		private TextView time;
		private View chat_public;
		private TextView title;

		private ViewHolder() {}
	}
}
