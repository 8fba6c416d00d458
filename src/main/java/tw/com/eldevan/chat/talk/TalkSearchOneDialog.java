/*
 * Searches the messages of one chat room for a keyword on the server and lists the matches, page
 * by page, in a full-screen dialog. With a keyword passed in, the constructor starts the search at
 * once behind a loading dialog; with an empty keyword it shows a search bar whose past keywords
 * are kept in SharedPreferences and offered as filtered suggestions. searchRun asks for one page
 * at mCurrentCursor, turns each result into a TalkEvents, appends it to mList and advances the
 * cursor, and the scroll listener calls it again near the end of the list. TalkSearchAdapter draws
 * mList, and tapping a row opens MainTalkActivity on that message and then closes the dialog.
 */
package tw.com.eldevan.chat.talk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.chat.ChatListAdapter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetChatsMessagesResponse;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.connect.GetOneChatsSearchResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.msg.MsgObj;
import tw.com.eldevan.chat.msg.MsgObjJsonUtils;
import tw.com.eldevan.chat.msg.TagUserMsgObj;
import tw.com.eldevan.chat.msg.TextMsgObj;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.BaseAvatarView;
import tw.com.eldevan.chat.ui.SearchBarView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LinkfyUtils;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * @Document search dialog(search Kword inside this chat room)
 */
public class TalkSearchOneDialog extends Dialog {
	private Context mContext;
	private View mLoadingFooterView;
	private ProgressBar mProgressBar;
	private View mNoMessageView;
	private ListView mListView;
	private TalkSearchAdapter mAdapter = new TalkSearchAdapter();
	private String mKword;
	private final Dialog mLoadingDialog;
	/**
	 * All results fetched so far, accumulated across pages; the adapter reads this list directly,
	 * so every change must be followed by notifyDataSetChanged.
	 */
	private ArrayList<TalkEvents> mList = new ArrayList<>();
	/**
	 * First visible row index from the previous onScroll call, kept only to tell whether the list
	 * moved down.
	 */
	private int mPreFirstVisibleItem = 0;

	private String mChatId;
	/**
	 * Cursor sent with the next search request; each successful response replaces it with the
	 * server's next cursor, and a new search bar search resets it to 0.
	 */
	private int mCurrentCursor = 0;
	private int mNextCursor;
	private ChatListEvent mChatListEvent;
	private boolean mIsHasHistoryData = true;
	/**
	 * True while a request is in flight; the scroll listener starts no new request while it is
	 * set.
	 */
	private boolean mIsGettingEvent = false;
	private LinkfyUtils mLinkfyUtils = new LinkfyUtils();

	//Search inside chat room
	private SearchBarView mSearchBar;
	private View mSearchVoice;
	/**
	 * True when the constructor got an empty keyword; selects search bar mode, and a tapped row
	 * then also passes "kword_intent_self" to the opened screen.
	 */
	private boolean mIsTalkInsideSerch = false;
	private static SharedPreferences.Editor mEditor;
	private SharedPreferences mPrefs;
	/**
	 * Cursor of the last request started by scrolling; the scroll listener only searches when
	 * mCurrentCursor differs from it, so scrolling requests each cursor at most once.
	 */
	private int mNext = 0;

	/**
	 * Reads the room id and cursors from the chat list event, builds the list with a hidden
	 * footer, and then either opens search bar mode or starts the keyword search right away.
	 */
	public TalkSearchOneDialog(Context context, String chatroomName, String kword, ChatListEvent event) {
		super(context, android.R.style.Theme_Light_NoTitleBar);
		setContentView(R.layout.dialog_talk_search);
		mContext = context;
		//kword empty then talk inside search.
		mKword = kword;
		mLoadingDialog = DialogHelper.getLoadingDialog(context);

		if (StringUtils.isEmpty(mKword)) mIsTalkInsideSerch = true;

		mChatListEvent = event;
		mChatId = mChatListEvent.getChatId();
		mCurrentCursor = mChatListEvent.getCurrentCursor();
		mNextCursor = mChatListEvent.getNextCursor();
		mChatListEvent.getEventList();
		// Equal cursors mean the chat event has no further page, so the footer goes straight to
		// the no-message state; otherwise the first request starts one past the current cursor,
		// e.g. current 5 and next 9 gives a first request with cursor 6.
		if (mCurrentCursor == mNextCursor) {
			mIsHasHistoryData = false;
		} else {
			mIsHasHistoryData = true;
			mCurrentCursor++;
		}

		//Setup mListView
		mListView = (ListView) findViewById(R.id.list_view);

		// The footer is inflated once and hidden; it is added before setAdapter, which older
		// ListView versions require for footers.
		mLoadingFooterView = LayoutInflater.from(mContext).inflate(R.layout.view_talk_search_footer, null);
		mProgressBar = (ProgressBar) mLoadingFooterView.findViewById(R.id.progressBar);
		mNoMessageView = mLoadingFooterView.findViewById(R.id.no_message);

		initFooterStatus();
		mListView.addFooterView(mLoadingFooterView);

		mListView.setAdapter(mAdapter);


		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// With no results yet there is nothing to page, so scroll events are ignored until
				// the first page arrives.
				if (mList.size() == 0) return;

				boolean isScrollUp = false;
				// An unchanged first row also counts as scrolling up, so only a strictly larger
				// first visible index can trigger loading.
				if (firstVisibleItem <= mPreFirstVisibleItem) {
					isScrollUp = true;
				} else isScrollUp = false;
				mPreFirstVisibleItem = firstVisibleItem;

				if (isScrollUp) return;

				// Index just past the last visible row; the footer row is included in both this
				// and totalItemCount.
				int iFirstItem = firstVisibleItem + visibleItemCount;
				// Start loading the next page a few rows before the end of a long list
				if (totalItemCount >= 20) totalItemCount = totalItemCount - 5;

				// Example: 24 results plus the footer give totalItemCount 25, lowered to 20; with
				// first row 12 and 8 rows visible, 12 + 8 = 20 reaches it and, if no request is
				// running and the cursor is new, the next page is fetched.
				if (!mIsGettingEvent && iFirstItem >= totalItemCount && totalItemCount > 0 && mCurrentCursor != mNext) {
					mNext = mCurrentCursor;
					searchRun();
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				view.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
			}
		});

		//Load chat events then submit Kword search to server
		if (mIsTalkInsideSerch) {
			initTalkInsideMode();
		} else {
			// The loading dialog is shown 20 ms later on the main thread, and searchRun's response
			// dismisses it 100 ms after arriving.
			new Handler().postDelayed(() -> {
						mLoadingDialog.show();
					},
					20);

			searchRun();

			((TextView) findViewById(R.id.title_textview)).setText(chatroomName);
			ViewHelper.gone(findViewById(R.id.top_bar_group2));
			findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TalkSearchOneDialog.this.dismiss();
				}
			});
		}

		if (!mIsHasHistoryData) {
			setFooterStatusNoMessage();
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Hides the title bar, shows the search bar, and loads the keyword history; mPrefs and mEditor
	 * are only set here, so doSearch, refreshAutoComplete and the suggestion filter depend on this
	 * having run.
	 */
	private void initTalkInsideMode() {
		//Bind searchbar
		View searchEditView = findViewById(R.id.top_bar_group2);
		View normalTxtView = findViewById(R.id.top_bar_group);
		ViewHelper.gone(normalTxtView);
		ViewHelper.visible(searchEditView);

		View searchCancel = searchEditView.findViewById(R.id.back);
		searchCancel.setOnClickListener(view -> {
			dismiss();
		});

		mSearchBar = (SearchBarView) findViewById(R.id.search_bar);
		mSearchBar.setListener(new SearchBarView.OnListener() {
			@Override
			public void setOnEditorAction(TextView v, int actionId, KeyEvent event) {
				doSearch();
			}

			@Override
			public void onClearSearch() {
				mSearchBar.setText("");
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		});


		mIsHasHistoryData = true;
		mPrefs = mContext.getSharedPreferences("search_history", Context.MODE_PRIVATE);
		mEditor = mPrefs.edit();
		refreshAutoComplete();
	}

	/**
	 * Empties the results and restarts paging from cursor 0 so a new keyword never mixes with old
	 * pages; with empty text the list is still cleared but nothing is requested.
	 */
	private void doSearch() {
		mList.clear();
		mAdapter.notifyDataSetChanged();
		mIsHasHistoryData = true;
		mCurrentCursor = 0;

		if (!TextUtils.isEmpty(mSearchBar.getText())) {
			mKword = mSearchBar.getText().trim();
			// The set returned by getStringSet must not be modified, so it is copied before the
			// new keyword is added and the copy is written back.
			Set<String> set = new HashSet<String>(mPrefs.getStringSet("history_set", new HashSet<String>()));
			set.add(mKword);

			mEditor.putStringSet("history_set", set);
			mEditor.commit();

			searchByKeyword();

			refreshAutoComplete();
			// Posted so the call runs after the current input event is handled, closing any
			// suggestion list that was opened.
			mSearchBar.getSearchEdit().post(new Runnable() {
				@Override
				public void run() {
					mSearchBar.getSearchEdit().dismissDropDown();
				}
			});
		}
	}

	/**
	 * Builds a new suggestion adapter from the stored history and filters it as the text changes;
	 * each call adds one more TextWatcher to the same edit view.
	 */
	private void refreshAutoComplete() {
		Set<String> set = new HashSet<String>(mPrefs.getStringSet("history_set", new HashSet<String>()));
		ArrayList<String> al = new ArrayList<String>(set);
		final CustomerAdapter adapter = new CustomerAdapter(mContext, R.layout.view_search_history_row, al);
		mSearchBar.getSearchEdit().setAdapter(adapter);
		mSearchBar.getSearchEdit().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				adapter.getFilter().filter(s);
			}
		});

	}

	/**
	 * Starts the request, then hides the soft keyboard using whichever view currently has focus.
	 */
	private void searchByKeyword() {
		searchRun();
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Resting state: footer, spinner and empty-results text are all hidden.
	 */
	private void initFooterStatus() {
		ViewHelper.gone(mProgressBar);
		ViewHelper.gone(mNoMessageView);
		ViewHelper.gone(mLoadingFooterView);
	}

	private void setFooterStatusLoading() {
		ViewHelper.visible(mProgressBar);
		ViewHelper.gone(mNoMessageView);
		ViewHelper.visible(mLoadingFooterView);
	}

	/**
	 * Keeps the footer visible and shows the empty-results text only when nothing has been found;
	 * the spinner is hidden either way.
	 */
	private void setFooterStatusNoMessage() {
		ViewHelper.gone(mProgressBar);
		//Always show mLoadingFooterView for search more, or close search dialog and search again
		ViewHelper.visible(mLoadingFooterView);
		if (mList.size() == 0) {
			ViewHelper.visible(mNoMessageView);
		}
	}

	/**
	 * Requests one page for mChatId and mKword at mCurrentCursor. On success each result becomes a
	 * TalkEvents with its message list converted back to JSON and its meta and create time copied;
	 * the page is appended and the cursor advanced. On failure a toast chosen by the failure type
	 * is shown. In both cases the footer is reset and the loading dialog dismissed.
	 */
	public void searchRun() {
		mIsGettingEvent = true;
		setFooterStatusLoading();
		RetrofitManager.getAPIService().getOneChatsSearch(mChatId, mKword, mCurrentCursor).enqueue(new Connection<GetOneChatsSearchResponse>() {
			public void receiveResponse(GetOneChatsSearchResponse response) {
				// A response arriving after the dialog has closed is dropped, so no views of a
				// dismissed dialog are touched.
				if (mContext == null || !isShowing()) return;

				if (response.isSuccess()) {
					ArrayList<GetChatsMessagesResponse.Info> list = response.getEventList();
					ArrayList<TalkEvents> temp = new ArrayList<>();
					if (list != null && list.size() > 0) {
						for (GetChatsMessagesResponse.Info event : list) {
							TalkEvents talkEvent = new TalkEvents();
							talkEvent.setChatId(mChatId);
							talkEvent.setId(event.getEi());
							talkEvent.setSn(event.getSn());
							talkEvent.setMlJson(CommonApp.gson.toJson(event.getMessageList()));
							if (event.getMeta() != null) {
								talkEvent.setMeta(event.getMeta());
								talkEvent.setCt(talkEvent.getMeta().getCreateTime());
							}
							temp.add(talkEvent);
						}
					}

					mList.addAll(temp);
					mAdapter.notifyDataSetChanged();
					// The server's next cursor becomes the cursor for the following page and is
					// what the scroll listener compares with mNext.
					mCurrentCursor = response.getNext();
					mIsGettingEvent = false;
				} else {
					if (response.isNoNetWork()) {
						ToastHelper.show(mContext, R.string.warning_connect_error_default, Toast.LENGTH_LONG);
					} else if (response.isTimeout()) {
						ToastHelper.show(mContext, R.string.warning_connect_error_unstable_and_retry, Toast.LENGTH_LONG);
					} else {
						ToastHelper.show(mContext, R.string.warning_connect_error_unstable_and_retry, Toast.LENGTH_LONG);
					}
				}
				// Runs on success and failure alike, so the spinner never stays up after a
				// response.
				initFooterStatus();
				new Handler().postDelayed(() -> {
						mLoadingDialog.dismiss();
						},
						100);
			}

			@Override
			public void backgroundDone(GetOneChatsSearchResponse data) {

			}
		});
	}


	/**
	 * @Document linear chat list adapter
	 */
	public class TalkSearchAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mList.size();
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
		public int getItemViewType(int position) {
			// Every row uses the same layout, so there is a single view type.
			return 1;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled through a ViewHolder, so every field is cleared before being
			// filled, otherwise a reused row could show another message's text or time.
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_list_linear_row, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.linearLayout = convertView.findViewById(R.id.chat_list_row_bg);
				viewHolder.click_view = convertView.findViewById(R.id.click_view);
				viewHolder.avatar = (AvatarView) convertView.findViewById(R.id.chat_list_row_avatar);
				viewHolder.avatarOther = (BaseAvatarView) convertView.findViewById(R.id.chat_list_row_avatar_other);
				viewHolder.name = (TextView) convertView.findViewById(R.id.chat_list_row_name);
				viewHolder.message = (TextView) convertView.findViewById(R.id.chat_list_row_last_message);
				viewHolder.time = (TextView) convertView.findViewById(R.id.chat_list_row_time);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			//Display UI
			viewHolder.name.setText("");
			viewHolder.message.setText("");
			viewHolder.time.setText("");
			viewHolder.avatar.setOval(true);
			viewHolder.avatarOther.setOval(true);

			final TalkEvents talkEvent = mList.get(position);
			if (talkEvent != null) {
				// Without meta the time stays 0 and the event's create time is left unchanged.
				long ct = 0;
				ChatListEvent.Meta meta = talkEvent.getMeta();
				if (meta != null) {
					ct = meta.getCreateTime();
					talkEvent.setCt(ct);
				}
				talkEvent.setChatId(mChatId);
				ChatListAdapter.setLastMessageTime(mContext, viewHolder.time, ct);
				setLastMessage(talkEvent, meta, viewHolder.message);
				boolean isMe = talkEvent.isMe();
				setChatroomNameAndAvatar(mContext, viewHolder.name, viewHolder.avatar, viewHolder.avatarOther, mChatListEvent, isMe, meta);

				viewHolder.click_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// For a one-to-one room the chat name holds comma-separated user ids; the
						// last id that is not the signed-in user becomes the other user, e.g. name
						// "a,b" with own id "a" gives "b".
						String otherUserId = "";
						boolean isOneByOne = false;
						int chatCnt = 0;
						String chatName = "";

						if (mChatListEvent.getType() == ChatListEvent.CHATROOM_TYPE_ONE) isOneByOne = true;
						if (isOneByOne) {
							String meId = Me.getUserId();
							if (meId != null) {
								chatName = mChatListEvent.getChatName();
								if (chatName != null) {
									String str[] = chatName.split(",");
									for (String name : str) {
										if (!name.equals(meId)) {
											otherUserId = name;
										}
									}
								}
							}
						} else {
							chatCnt = mChatListEvent.getChatPeopleCount();
						}

						Intent intent = new Intent(mContext, MainTalkActivity.class);
						Bundle bundle = new Bundle();
						if (isOneByOne) {
							chatName = mChatListEvent.getTitleWithoutCnt();
						} else {
							chatName = mChatListEvent.getChatName();
						}

						// With another user found the title becomes "otherId,ownId", e.g. "b,a";
						// otherwise the room's title or chat name is used.
						String titleBarName = StringUtils.isEmpty(otherUserId) ? null : otherUserId + "," + Me.getUserId();
						bundle.putString("title", (titleBarName != null ? titleBarName : chatName));
						bundle.putString("chatId", mChatId);
						bundle.putString("oneByOneId", otherUserId);
						bundle.putBoolean("chatroomTypeIsOneByOne", isOneByOne);
						bundle.putInt("chatroomCnt", chatCnt);
						bundle.putString("kword", mKword);
						if (mIsTalkInsideSerch) bundle.putBoolean("kword_intent_self", true);

						intent.putExtras(bundle);
						// The tapped event is handed to TalkView before the activity starts so the
						// opened chat can locate that message.
						TalkView.setTalkEventsForKWord(talkEvent);
						mContext.startActivity(intent);
						// The dialog closes 200 ms after the activity is started.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								TalkSearchOneDialog.this.dismiss();
							}
						}, 200);
					}
				});
			}
			return convertView;
		}
	}

	/**
	 * Cached row views filled once when a row is inflated and reused on recycling.
	 */
	public class ViewHolder {
		private TextView message;
		private TextView time;
		private TextView title;
		private AvatarView avatar;
		private TextView name;
		private View click_view;
		private View linearLayout;

		private BaseAvatarView avatarOther;

		private ViewHolder() {
		}
	}

	/**
	 * To init chatroom name and avatar UI of a search result row.
	 * Fetches the user info when the sender is not cached yet and updates the chatroom title.
	 *
	 * @param viewName    = chat_list_row_name
	 * @param viewAvatar  = chat_list_row_avatar
	 * @param viewAvatar2 = chat_list_row_avatar_other
	 * @param event
	 * @param isMe
	 * @param meta
	 */
	public static void setChatroomNameAndAvatar(final Context context, final TextView viewName, AvatarView viewAvatar, BaseAvatarView viewAvatar2, final ChatListEvent event,
												boolean isMe, ChatListEvent.Meta meta) {
		// Shows the sender's avatar and name; the name is the signed-in user's name for own
		// messages, else the cached name of the sender. Any exception, such as a null meta, leaves
		// the fallback "chatroom" in place rather than failing the row.
		String displayName = "chatroom";
		try {
			String otherUserId = meta.getGroupUserId();

			try {
				viewAvatar.setAvatar(otherUserId);
			} catch (Exception e) {

			}

			if (isMe) {
				displayName = (StringUtils.isEmpty(Me.getName())) ? displayName : Me.getName();
			} else {
				// User info is fetched only when the sender is not cached, has a non-empty id and
				// is not already being fetched; its result only updates the event title, while
				// this row keeps the name read below.
				if (MyFriend.getUserByUserIdFromAll(otherUserId) == null && !StringUtils.isEmpty(otherUserId) && false == GetGroupsUsersInfo.isGettingUser(otherUserId)) {
					GetGroupsUsersInfo getGroupsUsersInfo = new GetGroupsUsersInfo(otherUserId);
					getGroupsUsersInfo.setOnResultListener(new GetGroupsUsersInfo.OnResultListener() {
						@Override
						public void getResult(boolean result) {
							if (result) {
								String randName = MyFriend.getUserNameByUserId(otherUserId);
								if (randName == null || randName.equals("")) {
									randName = "";
								}
								event.setTitleWithoutCnt(randName);
							}
						}
					});
					getGroupsUsersInfo.run();
				}

				// A missing or empty cached name falls back to "chatroom", and that value is also
				// stored as the event's title.
				String simpleName = MyFriend.getUserNameByUserId(otherUserId);
				if (simpleName == null || simpleName.equals("")) simpleName = displayName;

				//change event chatroom name to latest
				event.setTitleWithoutCnt(simpleName);
				displayName = simpleName;
			}
		} catch (Exception e) {
		}

		viewName.setText(displayName);
		ViewHelper.gone(viewAvatar2);
		ViewHelper.visible(viewAvatar);
	}

	/**
	 * Picks the preview text from the first message in the event's JSON list, then sets up
	 * tagged-user links and colours the search keyword; any parsing or cast error is swallowed,
	 * leaving whatever text was set.
	 */
	void setLastMessage(TalkEvents event, ChatListEvent.Meta meta, TextView viewMessage) {
		try {
			String mlJson = event.getMlJson();

			if (mlJson != null && !mlJson.equals("")) {
				Vector<MsgObj> vector = MsgObjJsonUtils.toList(mlJson);
				MsgObj msgObj = vector.get(0);
				int type = msgObj.getType();
				meta.getGroupUserId();
				String kword = "";

				// 0: text, 3: location, 26: file
				if (type == 0) {
					TextMsgObj textMsgObj = (TextMsgObj) vector.get(0);
					kword = textMsgObj.getContent();
				} else if (type == 3) {
					kword = mContext.getString(R.string.chat_list_adater_send_message_location);
				} else if (type == 26) {
					kword = mContext.getString(R.string.chat_list_adater_send_message_file);
				} else {
					kword = "";
				}
				viewMessage.setText(kword);
			}

			//Show tag username background color
			HashMap<String, String> taguserlist = new HashMap<String, String>();
			// Collects user id to user name for every tagged-member message so the link helper can
			// mark those names in the preview.
			for (MsgObj msgobj : event.getMessageList()) {
				// 8: tagged user
				if (msgobj.getType() == MsgObj.TYPE_TAG_MEMBER) {
					TagUserMsgObj tagUserMsgObj = (TagUserMsgObj) msgobj;
					taguserlist.put(tagUserMsgObj.getUserId(), tagUserMsgObj.getUserName());
				}
			}

			mLinkfyUtils.setTagUserList(taguserlist);
			mLinkfyUtils.autoLink(mContext, "", viewMessage, null);

			// Colours occurrences of the current search keyword inside the preview text.
			mLinkfyUtils.changeKeywordColor(viewMessage, mKword);
		} catch (Exception e) {

		}
	}

	/**
	 * Suggestion adapter for the search bar: each row shows one stored keyword, and its filter
	 * narrows the list to keywords matching the typed text.
	 */
	public class CustomerAdapter extends ArrayAdapter<String> implements Filterable {

		private ArrayList<String> items;

		public CustomerAdapter(Context context, int view_row, ArrayList<String> list) {
			super(context, view_row, list);
			items = list;
			viewResourceId = view_row;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (null == v) {
				LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(viewResourceId, null);
			}
			String customer = items.get(position);
			if (customer != null) {
				TextView tt = (TextView) v.findViewById(R.id.word);
				if (tt != null) {
					tt.setText(customer);
				}
			}
			return v;
		}

		private int viewResourceId;

		private Filter filter = new Filter() {
			@Override
			public String convertResultToString(Object resultValue) {
				return (String) resultValue;
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Rereads the stored history on every filtering pass, so keywords saved since the
				// adapter was built are included.
				Set<String> set = new HashSet<String>(mPrefs.getStringSet("history_set", new HashSet<String>()));
				ArrayList<String> al = new ArrayList<String>(set);

				FilterResults filterResults = new FilterResults();
				if (constraint != null) {
					ArrayList<String> filteredList = new ArrayList<String>();
					for (String item : al) {
						// Matching is a case-insensitive substring test, e.g. typing "Ab" matches
						// a stored "cab".
						if (item.toLowerCase().contains(constraint.toString().toLowerCase())) {
							filteredList.add(item);
						}
					}
					filterResults.values = filteredList;
					filterResults.count = filteredList.size();
				}
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// When nothing matches, or the constraint is null, the full original list is shown
				// instead of an empty one.
				clear();
				if (results != null && results.count > 0) {
					addAll((ArrayList<String>) results.values);
				} else {
					addAll(items);
				}
				notifyDataSetChanged();
			}
		};

		@Override
		public Filter getFilter() {
			return filter;
		}
	} // customer adapter
}
