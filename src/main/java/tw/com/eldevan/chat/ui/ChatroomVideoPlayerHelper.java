/*
 * Implements a chat-row widget that shows a video message as a thumbnail with a duration label and
 * opens a player when the play button is tapped. setStyle inflates the own or friend layout and
 * finds the child views, so it must run before setTalkEvent or the listener and id accessors.
 * setTalkEvent copies the event's ids, path and direction, then setImageInfo picks a source in
 * order: the deleted placeholder, a local file, the stored media JSON, or a network fetch. The
 * fetch writes media JSON back into the event, persists it and refreshes the list adapter. Two
 * static sets are shared by every row: TalkAdapter.mDeleteFileImageSet marks deleted file ids, and
 * downloadUrlSet holds ids with a fetch started.
 */
package tw.com.eldevan.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.GetFileConnection;
import tw.com.eldevan.chat.connect.GetGroupFileResponse;
import tw.com.eldevan.chat.connect.PostChatFileResponse;
import tw.com.eldevan.chat.connect.PutFileCommitRequest;
import tw.com.eldevan.chat.dao.Media;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.talk.TalkAdapter;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.VideoPlayerActivity;
import tw.com.eldevan.chat.util.VideoRecoderActivity;
import tw.com.eldevan.chat.util.ViewHelper;

public class ChatroomVideoPlayerHelper extends RelativeLayout {
	private TalkEvents mTalkEvent;
	private View mVideoMask, mPlayBtn, mDelete;
	private SeekBar mSeekBar;
	private ImageView mVideoImage;
	private TextView mPlayTime;
	private View rootView;
	private LayoutInflater mInflater;
	private Context mContext;
	private String mGroupId,mChatId;
	private String mFileId="";
	private BaseAdapter mAdapter = null;
	private String mLocalePath;
	private HashMap<String, Media> mMediaFileParentIdSet;
	/**
	 * "v" means a vertical video; in setVideoTimeAndImage a null value makes the box size follow
	 * the bitmap instead.
	 */
	private String direction;
	public static final byte VIDEO_LAYOUT_ME = 0x01;
	public static final byte VIDEO_LAYOUT_FRIEND = 0x02;
	/**
	 * playBtnShow handles only PLAY_BTN_SHOW and CANCEL_BTN_SHOW; other values leave the
	 * visibility unchanged.
	 */
	public static final byte PLAY_BTN_SHOW = 0x01;
	public static final byte CANCEL_BTN_SHOW = 0x04;
	public static final byte INIT_BTN_SHOW = 0x08;
	private View mVideoImageIcon;
	
	/**
	 * The caller's onActivityResult has to match this code to pick up the recording.
	 */
	public static final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 36200;

	/**
	 * Starts the recorder with a newly created target path and returns that path, so the caller
	 * can keep it until the result arrives; returns null if no file path could be created.
	 */
	public static String IntentVideoPlayer(Activity AppActivity) {
		String videoPath = FileHelper.createVideoFile();
		if (videoPath == null) {
			return null;
		}

		Uri partPhotoUri = Uri.fromFile(new File(videoPath));
		if (partPhotoUri == null) {
			return null;
		}

		Intent in = new Intent(AppActivity, VideoRecoderActivity.class);
		in.putExtra("path", videoPath);
		AppActivity.startActivityForResult(in,
				CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);

		return videoPath;
	}

	/**
	 * Child views are not built here; setStyle inflates and attaches them.
	 */
	public ChatroomVideoPlayerHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}
	/**
	 * VIDEO_LAYOUT_ME selects the own-message layout, and any other value selects the friend
	 * layout.
	 */
	public void setStyle(byte viewType){
		mInflater = LayoutInflater.from(mContext);
		if (viewType == VIDEO_LAYOUT_ME) {
			rootView = mInflater.inflate(R.layout.view_talk_row_video, null);
		} else {
			rootView = mInflater.inflate(R.layout.view_talk_row_friend_video,
					null);
		}
		init();
	}
	public void setListViewAdapter(BaseAdapter adapter) {
		this.mAdapter = adapter;
	}

	/**
	 * Sizes the placeholder from direction; a null direction counts as horizontal. With a width of
	 * 380, "v" gives 380*16/9 = 675 and anything else gives 380*9/16 = 213.
	 */
	private void setFileDeleteView() {
		
		int widthSize = (int)mContext.getResources().getDimension(R.dimen.PXP380_PX);
		
		int heightSize=0;
		if("v".equals(direction))
			heightSize = widthSize*16/9;
		else
			heightSize = widthSize*9/16;
		
		LayoutParams rlParams1 = new RelativeLayout.LayoutParams(widthSize,heightSize);
	    mVideoImage.setLayoutParams(rlParams1);
	    mVideoImage.setImageResource(R.drawable.file_deleted_with_bg);
	    mVideoMask.setVisibility(View.GONE);
	    mPlayBtn.setVisibility(View.GONE);
	    mPlayTime.setVisibility(View.GONE);
	}

	/**
	 * The event must not be null because its getters are called at once; the widget then renders
	 * from the copied fields.
	 */
	public void setTalkEvent(String groupId, String chatId, TalkEvents event) {

		this.mGroupId = groupId;
		this.mChatId = chatId;
		this.mFileId = event.getFileId();
		this.mLocalePath = event.getLocalFilePath();
		this.direction = event.getDirection();

		mTalkEvent = event;
		setImageInfo();
	}

	private void init() {

		 mVideoImage = (ImageView) rootView.findViewById(R.id.videoImage);

		 mVideoMask = (View) rootView.findViewById(R.id.video_mask);
		 mPlayBtn = (View) rootView.findViewById(R.id.play);
		 mPlayTime = (TextView) rootView.findViewById(R.id.play_time);
		 mDelete = (View) rootView.findViewById(R.id.delete);
		 
		 mSeekBar = (SeekBar) rootView.findViewById(R.id.play_seek_bar);
		 // Progress is on a 0 to 100 scale.
		 mSeekBar.setMax(100);
		
		// the seek bar only shows progress and must not react to touches
		OnTouchListener tl =new View.OnTouchListener(){
	
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
			    return true;
			}
		};
	
		 mSeekBar.setOnTouchListener(tl);
		
		 mPlayBtn.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                play();
	            }
	        }); 
		 
		 mDelete.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
			 }
		 });
		 
		 // Starts with play visible, delete hidden and a placeholder time until an event is bound.
		 playBtnShow(PLAY_BTN_SHOW);
		 mPlayTime.setText("--:--");
		 // The root was inflated with a null parent, so it is attached here with wrap-content
		 // size.
		 addView(rootView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	}
	

	public void setPlayLongClickListener(OnLongClickListener l){
		mPlayBtn.setOnLongClickListener(l);
	}
	
	public int getPlayBtnId(){
		return mPlayBtn.getId();
	}
	
	private void playBtnShow(byte show) {
		if (show == PLAY_BTN_SHOW) {
			ViewHelper.visible(mPlayBtn);
			ViewHelper.gone(mDelete);
		} else if (show == CANCEL_BTN_SHOW) {
			ViewHelper.gone(mPlayBtn);
			ViewHelper.visible(mDelete);
		}
	}

	/**
	 * The deleted check reads the shared set that the fetch callback fills when the server flags
	 * the file as deleted.
	 */
	private void play() {

		if (TalkAdapter.mDeleteFileImageSet.contains(mFileId)) {
			ToastHelper.show(mContext,R.string.account_management_file_deleted, Toast.LENGTH_SHORT);
		} else {
			String videoPath =mLocalePath;
			// The file ids and chat id go along with the path, so the player gets them even when
			// no local file exists.
			intentVideo(videoPath);
		}
	}

	private void intentVideo(String path) {
		Intent intent = new Intent(mContext, VideoPlayerActivity.class);
		intent.putExtra("ik_file_id", mFileId);
		intent.putExtra("ik_group_id", mGroupId);
		intent.putExtra("ik_timeline_id", mChatId);
		intent.putExtra("ik_path", path);
		mContext.startActivity(intent);
	}
	/**
	 * getFrameAtTime takes microseconds, so this asks for the frame 1 ms into the video.
	 */
	public static final int VIDEO_FRAME_TIME = 1000;
	
	/**
	 * Returns null on any failure, including an unreadable path.
	 */
	public static Bitmap getImage(String path) {
		Bitmap bitmap = null;

		try {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(path);
			bitmap = retriever.getFrameAtTime(VIDEO_FRAME_TIME);
			retriever.release();
		} catch (Exception e) {
		}
		return bitmap;
	}
	
	private void setImageInfo() {
		
		// Reset first, so a duration from an earlier event does not remain when no source produces
		// a new one.
		mPlayTime.setText("--:--");
		
		if(TalkAdapter.mDeleteFileImageSet.contains(mFileId)){
			setFileDeleteView();
			return;
		}
		
		// Only an existing file larger than 1024 bytes takes this branch; otherwise the code falls
		// through to the stored metadata.
		if (this.isVaildMediaFile(mLocalePath)) {
			try {
				
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(mLocalePath);
				// The duration is in milliseconds; if the key is missing, parseInt throws, the
				// catch swallows it, and the label stays "--:--".
				int time = Integer.parseInt(retriever
						.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
				Bitmap bmp = null;
				// A thumbnail cached under the file id is preferred over decoding a frame; an
				// empty id skips the cache.
				if (!StringUtils.isEmpty(mFileId))
					bmp = ImageCacheHelper.getBitmap(mFileId);
				if (bmp == null)
					bmp = retriever.getFrameAtTime(VIDEO_FRAME_TIME);
					
				if (bmp != null){
					bmp = ImageHelper.resize(bmp, 500);
					// Caching under the file id lets the next bind skip frame extraction.
					ImageCacheHelper.putBitmap(mFileId, bmp);
				}
				setVideoTimeAndImage(time, bmp, true,direction);
				retriever.release();
			} catch (Exception e) {
				
			}
			// The method returns even after an exception, so a valid local file never triggers a
			// network fetch.
			return;
		}
	
		if(mTalkEvent==null)
			return ;
		
		String json = mTalkEvent.getMediaJson();
		
		if (json != null && json.length() > 0){
			
			Media media = CommonApp.gson.fromJson(json, Media.class);
			
			if (media != null) {
				String meta = media.getFileMeta();
				if (!StringUtils.isEmpty(meta)) {
					
					GetGroupFileResponse.Md md = CommonApp.gson.fromJson(meta, GetGroupFileResponse.Md.class);
					if(TalkAdapter.mDeleteFileImageSet.contains(mFileId)){
						setFileDeleteView();
						return;
					}
					
					// Without a cached bitmap a fetch starts, but the row is drawn now with the
					// length from the metadata and a possibly null image.
					Bitmap bmp = ImageCacheHelper.getBitmap(mFileId);
					if (bmp == null) {
						getS3FromFileId(mFileId);
					}
					setVideoTimeAndImage(md.getLength(), bmp, true,direction);
					return;
				}
			}
		}
		
		// With no media JSON or metadata, the label stays "--:--" until a fetch stores the JSON
		// and the adapter redraws.
		getS3FromFileId(mFileId);
	}

	/**
	 * Rounds milliseconds to the nearest second: 65400 gives 65.9, then 65, shown as "1:05"; 65600
	 * gives 66, shown as "1:06".
	 */
	private void setVideoTimeAndImage(long videoTimeInMill, Bitmap bmp,
			boolean useDefaultLength,String direction) {
		if (mPlayTime != null && mVideoImage != null) {
			int t = (int) ((videoTimeInMill / 1000.0f) + 0.5f);
			long min = t / 60;
			long sec = t % 60;
			mPlayTime.setText(String.format("%01d:%02d", min, sec));

			//SET DEFAULT LENGTH
			if(direction!=null){
				int widthSize = (int)mContext.getResources().getDimension(R.dimen.PXP380_PX);
				int heightSize=0;
				
				if(direction!=null){
				if(direction.equals("v"))
					heightSize = widthSize*16/9;
				else
					heightSize = widthSize*9/16;
				}
				LayoutParams rlParams1 = new RelativeLayout.LayoutParams(widthSize,heightSize);
			    mVideoImage.setLayoutParams(rlParams1);
			    
			}
			
			if(bmp==null){
				// Clears any image left from an earlier event.
				mVideoImage.setImageBitmap(null);
			}else{
				
			int corner = (int) mContext.getResources().getDimension(R.dimen.PXP8_PX);
			bmp = ImageHelper.getRoundedCornerBitmap(bmp, corner);	
				
			int widthSize = (int)mContext.getResources().getDimension(R.dimen.PXP380_PX);
		    // Keeps the bitmap's aspect ratio at the fixed width: a 500x281 bitmap at width 380
		    // gives 380*281/500 = 213.
		    int heightSize = widthSize* bmp.getHeight()/bmp.getWidth();
		    
		    bmp = Bitmap.createScaledBitmap(bmp, widthSize, heightSize, true);
		    
		    //SET DEFAULT LENGTH
		    if(direction==null){
		    	LayoutParams rlParams1 = new RelativeLayout.LayoutParams(widthSize,heightSize);
		    	mVideoImage.setLayoutParams(rlParams1);
		    }
		   
		    mVideoImage.setImageBitmap(bmp);
		    
		   
			}
		    if(useDefaultLength){
		    	ViewHelper.visible(mVideoImageIcon);
		    }else{
		    	ViewHelper.invisible(mVideoImageIcon);
		    }
		    
		}
	}


	/**
	 * Returns false for a null or empty path, a missing file, or a file of 1024 bytes or less.
	 */
	public static boolean isVaildMediaFile(String mediapath) {
		if (!StringUtils.isEmpty(mediapath)) {
			File mediafile = new File(mediapath);
			if (mediafile.exists() && mediafile.length() > 1024) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Static, so all rows share it; an id stays here after a successful fetch, which stops
	 * refetching for the life of the process, and it is removed only when a fetch fails.
	 */
	private static HashSet<String> downloadUrlSet = new HashSet<String>();
	
	private void getS3FromFileId(final String fileId) {

		// A fetch needs both the file id and the chat id.
		if (StringUtils.isEmpty(mFileId) || StringUtils.isEmpty(mChatId)) {
			return;
		}
		
		if(TalkAdapter.mDeleteFileImageSet.contains(mFileId)){
			return;
		}
		
		if (downloadUrlSet.contains(mFileId)) {
			return;
		}

		downloadUrlSet.add(mFileId);

		// Captured now so the callback updates the event this fetch was started for, even if
		// setTalkEvent binds the widget to another event meanwhile.
		final TalkEvents event = mTalkEvent;
		final GetFileConnection fc = new GetFileConnection(ThreadPoolManager
				.getInstance().getTalkPhotoExcutor());
		
		

		fc.executeGetS3Connection(fileId, mChatId, true,
				true, true,
				new GetFileConnection.OnChatConnectionListener() {
					@Override
					public void onBackground(PostChatFileResponse response,
							ImageCacheHelper.PhotoBmpInfo info) {
						if (response.isSuccess()) {
							// A df response adds the id to the shared deleted set, so later binds
							// and play() show the deleted state.
							if(response.isDf()){
								TalkAdapter.mDeleteFileImageSet.add(fileId);
								return ;
							}
							try {
								if(event!=null){

									// Stores the metadata and storage keys as media JSON on the
									// event and saves it, so the next setImageInfo takes the
									// metadata branch instead of fetching.
									Media media = new Media();
									PutFileCommitRequest.Md md = response.getMd();
									String meta = CommonApp.gson.toJson(md);
									// An empty meta makes setImageInfo call getS3FromFileId again,
									// but the id is still in downloadUrlSet, so no second request
									// starts.
									if (meta == null) {
										meta = "";
									}
									media.setFileType(Media.Type.VIDEO);
									media.setFileMeta(meta);
									media.setFileS3(response.getS3());
									media.setFileS32(response.getS32());
		
									String json = CommonApp.gson.toJson(media);
									event.setMediaJson(json);
									MitakeChatActivity.getTalkEventDao(mContext).insertTalkEvent(event);
								}
								
							} catch (Exception ex) {}
						}
						
					}

					@Override
					public void onFinish(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo info) {
						if (response.isSuccess()) {

							// Update imageInfo
							if (((Activity) mContext).isFinishing())
								return;

							// Only an adapter set through setListViewAdapter is notified; without
							// one, nothing redraws after the fetch.
							if (mAdapter != null)
								mAdapter.notifyDataSetChanged();
							
						} else {
							// Removing the id on failure lets a later bind try the fetch again.
							downloadUrlSet.remove(fileId);
						}
					}
				});
	}
}
