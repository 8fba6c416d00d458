/*
 * A chat-row view that shows a video's thumbnail and length and opens VideoPlayerActivity when the
 * play button is tapped. The constructor inflates the friend layout; setStyle swaps layouts and
 * rebuilds every child view. setFileIdAndPermissionId supplies the ids and local path, then
 * setImageInfo fills in the picture and time. When the local file is missing, the file id goes
 * into a static set shared by all instances. That set ensures getS3FromFileId is reached only once
 * per id. IntentVideoPlayer separately starts camera recording.
 */
package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashSet;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.NativeJNI;

public class VideoPlayerHelper extends RelativeLayout {
	/**
	 * playBtnShow compares these button states for equality, and INIT_BTN_SHOW matches neither of
	 * its branches. The layout flags below go to setStyle, where any value other than
	 * VIDEO_LAYOUT_ME picks the friend layout.
	 */
	public final static byte PLAY_BTN_SHOW = 1 << 0;
	public final static byte CANCEL_BTN_SHOW = 1 << 2;
	public final static byte INIT_BTN_SHOW = 1 << 3;
	public final static int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 36200;
	public final static byte VIDEO_LAYOUT_ME = 1 << 0;
	public final static byte VIDEO_LAYOUT_FRIEND = 1 << 1;

	/**
	 * Static, so shared by every row. Ids added in setImageInfo stay in the set, so each file id
	 * reaches getS3FromFileId at most once while the process lives.
	 */
	private static HashSet<String> downloadImageSet = new HashSet<String>();
    private static HashSet<String> downloadUrlSet = new HashSet<String>();
    /**
     * getFrameAtTime takes microseconds, so thumbnails come from 1 ms into the video.
     */
    public final static int VIDEO_FRAME_TIME = 1000;

	private Context mContext;
    private LayoutInflater mInflater;
    public ImageView mVideoImage;
    public View mPlayBtn;
    public View mDelete;
    public SeekBar mSeekBar;
    public TextView mPlayTime;
    private BaseAdapter mAdapter = null;

    private String mFileId = "";
    private String mChatId = null;
    private String mPermissionId = null;
    private String mGroupId = null;
    private String mLocalePath = null;

    private View rootView;

	public VideoPlayerHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setStyle(VIDEO_LAYOUT_FRIEND);
	}

	/**
	 * Returns the path of the file the camera app is asked to record into, or null if no file or
	 * URI could be made. The caller keeps this path and matches the result by
	 * CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE.
	 */
	public static String IntentVideoPlayer( Activity activity ){// 調用拍攝影片
		String path = FileHelper.createVideoFile(); //檔案路徑名稱

		if( path == null )
			return null;

		File CaptureFile = new File( path );
		// The authority is the package name plus .fileprovider; it must match a provider declared
		// for the app, or getUriForFile throws.
		Uri url = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", CaptureFile);
		if( url == null ){
			return null;
		}

		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		// The recording is saved into the returned path's file (the platform grants write access
		// to this URI).
		intent.putExtra(MediaStore.EXTRA_OUTPUT, url);
		// Quality 1 requests high quality. The duration limit is in seconds, so recording stops at
		// 180 s.
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 3 * 60);
		activity.startActivityForResult(intent, CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);

    	return path;
	}

	/**
	 * Removes and re-inflates everything, so view fields and click listeners are replaced. Call
	 * setPlayLongClickListener again after changing style.
	 */
	public void setStyle(byte type){
		removeAllViews();
		mInflater = LayoutInflater.from(mContext);

       if( type == VIDEO_LAYOUT_ME ){
           // Inflated without a parent; init then adds it to this layout at full width and wrapped
           // height.
           rootView = mInflater.inflate(R.layout.view_talk_row_video, null);
       }else{
           rootView = mInflater.inflate(R.layout.view_talk_row_friend_video, null);
       }

		init();
	}

    public void setListViewAdapter(BaseAdapter adapter){
        mAdapter = adapter;
    }

	public void setFileIdAndPermissionId(String groupId, String fileId, String permissionId, String currentPath){
		mGroupId = groupId;
		// Resetting mChatId means intentVideo sends a null timeline id after this call.
		mChatId = null;
		mFileId = fileId;
		mPermissionId = permissionId;
		mLocalePath = currentPath;
        setImageInfo();
	}

    private void init(){
    	mVideoImage = (ImageView) rootView.findViewById(R.id.videoImage);
    	mPlayBtn = rootView.findViewById(R.id.play);
    	mPlayTime = (TextView)rootView.findViewById(R.id.play_time);
        mDelete = rootView.findViewById(R.id.delete);
    	mSeekBar = (SeekBar) rootView.findViewById(R.id.play_seek_bar);
    	// The touch listener below consumes every touch, so the seek bar only displays progress on
    	// this 0 to 100 scale and cannot be dragged.
    	mSeekBar.setMax(100);
    	
    	OnTouchListener listener = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		};
		mSeekBar.setOnTouchListener(listener);
    	
    	mPlayBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play();
			}
		});
        mDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	
            }
        });
        playBtnShow(PLAY_BTN_SHOW);
        mPlayTime.setText("--:--");
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setPlayLongClickListener( View.OnLongClickListener listener){
        mPlayBtn.setOnLongClickListener(listener);
    }

    public int getPlayBtnId(){
        return mPlayBtn.getId();
    }

    private void playBtnShow( byte state){
    	if( state == PLAY_BTN_SHOW){
            ViewHelper.visible(mPlayBtn);
            ViewHelper.gone(mDelete);
    	}else if(state == CANCEL_BTN_SHOW){
            ViewHelper.gone(mPlayBtn);
            ViewHelper.visible(mDelete);
    	}
    }
    
    private void play(){
    	intentVideo(mLocalePath);
    }

   private void intentVideo( String path ){
       Intent VideoPlayerActivity = new Intent( mContext, VideoPlayerActivity.class );
       VideoPlayerActivity.putExtra("ik_file_id", mFileId);
       VideoPlayerActivity.putExtra("ik_group_id", mGroupId);
       VideoPlayerActivity.putExtra("ik_timeline_id", mChatId);
       VideoPlayerActivity.putExtra("ik_path", path);
       mContext.startActivity(VideoPlayerActivity);
   }

    public static Bitmap getImage(String path){
        Bitmap bitmap = null;
        try {
            MediaMetadataRetriever my = new MediaMetadataRetriever();
            my.setDataSource(path);
            bitmap = my.getFrameAtTime(VIDEO_FRAME_TIME);
            my.release();
        } catch (Exception ex) {
            // do nothing
        }
        return bitmap;
    }


    /**
     * The time is reset to --:-- first, so a file whose duration cannot be read keeps that
     * placeholder: parseInt throws on a missing value and the catch swallows it.
     */
    public void setImageInfo(){
        mPlayTime.setText("--:--");
        
        if(isVaildMediaFile(mLocalePath)){
            try {
                MediaMetadataRetriever my = new MediaMetadataRetriever();
                my.setDataSource(mLocalePath);
                String duration = my.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                int time = Integer.parseInt(duration);
            	Bitmap bitmap = null;
				// A cached thumbnail for the file id wins over decoding a frame. Either way the
				// bitmap is resized and stored back in the cache under mFileId.
				if( !StringUtils.isEmpty(mFileId) ){
					bitmap = ImageCacheHelper.getBitmap(mFileId);
				}
				if( bitmap == null ){
					bitmap = my.getFrameAtTime(VIDEO_FRAME_TIME);
				}
				if( bitmap != null ){
					bitmap = ImageHelper.resize(bitmap,500);
					ImageCacheHelper.putBitmap(mFileId, bitmap);
				}
                setVideoTimeAndImage(time,bitmap);
                my.release();
            } catch (Exception ex) {
                // do nothing
            }
        }else{
            // With no usable local file, the set stops the same id from being requested again when
            // the row is bound again.
            if( StringUtils.isEmpty(mFileId) ){
            	return;
            }
			if( downloadUrlSet.contains(mFileId) ){
				return;
			}
			downloadUrlSet.add(mFileId);
			getS3FromFileId();
        }
    }

    public void setVideoTimeAndImage(long time,Bitmap bitmap){
		if( mPlayTime == null || mVideoImage == null )
			return;

    	// Rounds milliseconds to the nearest second: 65499 ms gives 65.999, cast to 65, shown as
    	// 1:05. From 299500 ms up the result reaches 300 s, shown as 5:00.
    	int sec = (int)( (time / 1000.0f) +0.5f );
        if( sec >= 5*60 ){
        	mPlayTime.setText(String.format("5:00"));	
        }else{
        	long min = sec / 60;
        	long second = sec - (60 * min);
        	mPlayTime.setText(String.format("%01d:%02d", min, second ));
        }

        if(bitmap!= null)
        	mVideoImage.setImageBitmap(bitmap);
    }
    
    /**
     * A path counts as valid only if it is non-empty and its file exists and is larger than 1024
     * bytes; a file of 1024 bytes or less is treated as missing.
     */
    public static boolean isVaildMediaFile( String path ){
    	if( !StringUtils.isEmpty(path) ){
        	File filePreview = NativeJNI.getFile(path);
        	if( filePreview.exists() && filePreview.length() > 1024){
        		return true;
        	}
        }
    	return false;
    }

	private void getS3FromFileId(){

	}

}
