/*
 * Builds a chat room's options menu and reports the tapped row to a listener as an OptionType
 * code. The edit, notification, search and album rows come from the layout. Call, video,
 * conference and exit rows are inflated in the constructor according to the room type and the
 * showCallCon flag, and each one grows the container's height by one item. initView runs last so
 * it can attach handlers to whichever optional rows exist, and isNotifiOpen later relabels the
 * notification row for the room's current mute state.
 */
package tw.com.eldevan.chat.chat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.eldevan.chat.R;

public class OptionDialog extends Dialog {
	public static final int SINGLE_CHAT_ROOM = 0;
	public static final int MULTI_CHAT_ROOM = 1;
	public static final int PUBLIC_CHAT_ROOM = 2;
	public static final String IMAGE_KEY = "chat_option_im_";
	private OnItemSelectListener mOnItemSelectListener;
	private Context mContext;
	private View editLayout;
	private View seatchLayout;
	private View notifiLayout;
	private TextView notifiTextView;
	private ImageView notifiImg;
	private View albumLayout;
	private View oneByOneCallLayout;
	private View videoCallLayout;
	private View conCallLayout;
	private View NByNCallLayout;
	private int mType;
	private View mExitChatroom;
	private LinearLayout container;
	private float mItemHeight;
	private int voipVideo;
	private int voip1To1;
	private int voioNToN;

	public void setOnItemSelectListener(OnItemSelectListener listener) {
		this.mOnItemSelectListener = listener;
	}
	
	/**
	 * type is compared with 0, the value of SINGLE_CHAT_ROOM: single rooms can get call rows, and
	 * any other type gets the exit row.
	 */
	public OptionDialog(Context context,int type, boolean showCallCon) {
		super(context, R.style.Base_AppTheme);
		this.mContext = context;
		mType = type;
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Height in pixels given to each dynamically added row, and added to the container once
		// per row.
		mItemHeight = mContext.getResources().getDimension(R.dimen.PXP90_PX);

		voipVideo = 0;
		voip1To1 = 0;
		voioNToN = 0;

			setContentView(R.layout.chat_admin_option);
			container = (LinearLayout) findViewById(R.id.chat_admin_container);

			// Added only when voip1To1 equals 1 and the room is a single chat.
			if (voip1To1 == 1 && mType == 0) {
				// The row is inflated with a null parent, so its layout params are set explicitly
				// before it is added to the container.
				oneByOneCallLayout = LayoutInflater.from(mContext).inflate(R.layout.chat_admin_option_item, null);
				oneByOneCallLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) mItemHeight));
				((TextView) oneByOneCallLayout.findViewById(R.id.option_item_text)).setText(mContext.getString(R.string.chat_voip));
				((ImageView) oneByOneCallLayout.findViewById(R.id.option_item_img)).setImageResource(R.drawable.phone_26_light);
				container.addView(oneByOneCallLayout);
				ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
				// The compound assignment adds the float height and truncates to int: a container
				// at 300 px with a 90.5 px item becomes 390 px.
				layoutParams.height += mItemHeight;
			}

			if (voipVideo == 1 && mType == 0) {
				videoCallLayout = LayoutInflater.from(mContext).inflate(R.layout.chat_admin_option_item, null);
				videoCallLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) mItemHeight));
				((TextView) videoCallLayout.findViewById(R.id.option_item_text))
						.setText(mContext.getString(R.string.video_call));
				((ImageView) videoCallLayout.findViewById(R.id.option_item_img)).setImageResource(R.drawable.phone_26_light);
				container.addView(videoCallLayout);
				ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
				layoutParams.height += mItemHeight;
			}

			// The conference row depends only on showCallCon, so it can appear for any room type.
			if (showCallCon) {
				conCallLayout = LayoutInflater.from(mContext).inflate(R.layout.chat_admin_option_item, null);
				conCallLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) mItemHeight));
				((TextView) conCallLayout.findViewById(R.id.option_item_text))
						.setText(mContext.getString(R.string.s_視訊會議));
				((ImageView) conCallLayout.findViewById(R.id.option_item_img)).setImageResource(R.drawable.phone_26_light);
				container.addView(conCallLayout);
				ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
				layoutParams.height += mItemHeight;
			}

			// Multi and public rooms get a way to leave the room; single chats never do.
			if (mType != 0) {
				mExitChatroom = LayoutInflater.from(mContext).inflate(R.layout.chat_admin_option_item, null);
				mExitChatroom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) mItemHeight));
				((TextView) mExitChatroom.findViewById(R.id.option_item_text)).setText(mContext.getString(R.string.talk_exit_chatroom));
				((ImageView) mExitChatroom.findViewById(R.id.option_item_img)).setImageResource(R.drawable.exit_26_light);
				container.addView(mExitChatroom);
				ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
				layoutParams.height += mItemHeight;
			}

			// Must follow the optional rows above, since initView attaches listeners only to rows
			// that are non-null.
			initView();
	}
	
	private void initView() {
		editLayout = findViewById(R.id.option_edit_layout);
		editLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnItemSelectListener != null) {
					mOnItemSelectListener.OnItemSelect(OptionType.EDIT);
					dismiss();
				}
			}
		});
		notifiLayout = findViewById(R.id.option_notifi_layout);
		notifiTextView = (TextView) findViewById(R.id.option_notifi_text);
		notifiImg = (ImageView) findViewById(R.id.option_notifi_img);
		// Reports NOTIFI; the row's label and icon are set separately through isNotifiOpen.
		notifiLayout.setOnClickListener(v -> {
			if (mOnItemSelectListener != null) {
				mOnItemSelectListener.OnItemSelect(OptionType.NOTIFI);
				dismiss();
			}
		});
		seatchLayout = findViewById(R.id.option_search_layout);
		seatchLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnItemSelectListener != null) {
					mOnItemSelectListener.OnItemSelect(OptionType.SEARCH);
					dismiss();
				}
			}
		});
		albumLayout = findViewById(R.id.option_album_layout);
		albumLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnItemSelectListener != null) {
					mOnItemSelectListener.OnItemSelect(OptionType.ALBUM);
					dismiss();
				}
			}
		});
		// Present only when the constructor was called with showCallCon true.
		if (conCallLayout != null) {
			conCallLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mOnItemSelectListener != null) {
						mOnItemSelectListener.OnItemSelect(OptionType.CON_CALL);
						dismiss();
					}
				}
			});
		}
		if (mType == 0) {
			if (oneByOneCallLayout != null) {
				oneByOneCallLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mOnItemSelectListener != null) {
							mOnItemSelectListener.OnItemSelect(OptionType.CALL);
							dismiss();
						}
					}
				});
			}
			// Repeats the constructor's voipVideo check; the null check alone would also skip a
			// row that was never inflated.
			if (voipVideo == 1) {
				if (videoCallLayout != null) {
					videoCallLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mOnItemSelectListener != null) {
								mOnItemSelectListener.OnItemSelect(OptionType.VIDEO);
								dismiss();
							}
						}
					});
				}
			}
		}
		if (mExitChatroom != null) {
			// Unlike the other rows, exit reports EXIT without dismissing, so the caller decides
			// when the dialog closes.
			mExitChatroom.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemSelectListener != null) {
						mOnItemSelectListener.OnItemSelect(OptionType.EXIT);
					}
				}
			});
		}

		// The outside area closes the dialog without any callback.
		findViewById(R.id.chat_admin_outside).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 dismiss();
			}
		});
	}
	
	/**
	 * Must be called after construction, since it writes to views found in initView. When
	 * notifications are on, the row offers muting; when they are off, it offers unmuting. The
	 * value is stored in isNotifiOpen.
	 */
	public void isNotifiOpen(boolean isOpen) {
		this.isNotifiOpen = isOpen;
		if (isOpen) {
			//開啟時但off 並且開啟文字
			notifiTextView.setText(R.string._3521_btn_mute);
			notifiImg.setImageResource(R.drawable.noti_off_26_light);
		}else{
			//關閉時但on 並且關閉文字
			notifiTextView.setText(R.string._3523_btn_unmute);
			notifiImg.setImageResource(R.drawable.noti_24_light);
		}
		
	}
	
	private boolean isNotifiOpen;
	
	public interface OnItemSelectListener {
		public void OnItemSelect(int itemCode);
	}
}
