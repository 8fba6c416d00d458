/*
 * Shows the device's images grouped by MediaStore bucket as a list of folders. From there the user
 * can open a folder in SelectImageActivity or take a camera picture, and the chosen file paths go
 * back as an "all_path" string array. onCreate reads the launch extras and binds the list to
 * ImageFolderAdapter. It then starts a background scan, getGalleryPhotos, that fills the static
 * contentMap and hands it to the adapter on the UI thread. Selection state lives in public static
 * fields that outlive any one instance, and results reach the caller through setResult and through
 * the optional static onResult callback.
 */
package tw.com.eldevan.chat.pickmultimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cropimage.CropImageActivity;
import tw.com.eldevan.chat.cropimage.FileUtil;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.PictureHelper;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class SelectImageFromFolderActivity extends Activity {

	/**
	 * Request and result codes, each 100 above the previous (100, 200, 300); GALLERY_LEVEL_ONE and
	 * OTHER_LEVEL_TAKE_PICTURE_BACK are also compared against result codes in onActivityResult.
	 */
	public static final int GALLERY_LEVEL_ONE = 100;
	public static final int GALLERY_LEVEL_TWO = GALLERY_LEVEL_ONE + 100;
	public static final int OTHER_LEVEL_TAKE_PICTURE_BACK = GALLERY_LEVEL_TWO + 100;
	/**
	 * Maps a bucket display name to that bucket's images in query order (newest first); each scan
	 * clears and refills it.
	 */
	public static HashMap<String, ArrayList<FolderData>> contentMap;

	private PictureHelper mPictureHelper;
	/**
	 * Chosen paths, seeded from the "all_path" launch extra and sent back by getPathIntent.
	 */
	public static ArrayList<String> selectImagesPath = new ArrayList<String>();
	/**
	 * Number of chosen images; sendImg does nothing while it is 0 and refuses values above
	 * limitSelect.
	 */
	public static int totalSelect = 0;
	public static int limitSelect = 50;
	private boolean mSilent = false;
	public static int prePosition = -1;
	/**
	 * Set to the negation of the "crop" extra; a single-pick camera picture goes to
	 * CropImageActivity only while this is true.
	 */
	public static boolean isNoCropImg = true;
	public static boolean isQRCode = false;
	private int cropWidth;
	private int cropHeight;
	private boolean isOrginOpen;
	private boolean isOrig;
	private boolean isFromTimeline;
	private ImageFolderAdapter mAdapter;
	private ArrayList<String> keyArray;
	private View mBack;
	private ViewGroup mImageCheck;
	private View mDoneImg;
	private View mDoneText;
	private ListView mListView;
	private ImageView mCamera;
	private Intent mIntent;
	/**
	 * Static, so it stays set across instances until setOnResult replaces it; it receives the same
	 * intent passed to setResult.
	 */
	private static PictureHelper.PictureHelperOnResult onResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_image_from_folder);

		mPictureHelper = new PictureHelper(this);

		mBack = (View) this.findViewById(R.id.cancel_button);
		mImageCheck = (ViewGroup) this.findViewById(R.id.done_button);
		mDoneText = (View) this.findViewById(R.id.done_text);
		mDoneImg = (View) this.findViewById(R.id.pick_image_check);
		mCamera = (ImageView) this.findViewById(R.id.pick_image_camera);
		mListView = (ListView) this.findViewById(R.id.pick_image_list_view);

		keyArray = new ArrayList<String>();
		// Created once per process and kept afterwards; it must exist before the adapter
		// constructor clones it.
		if (contentMap == null) {
			contentMap = new HashMap<String, ArrayList<FolderData>>();
		}
		// keyArray starts empty; getView fills it so a clicked row position can be turned into a
		// bucket name.
		mAdapter = new ImageFolderAdapter(getApplicationContext(), keyArray);
		mListView.setAdapter(mAdapter);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Without extras these fields keep earlier values: limitSelect and isNoCropImg keep what a
		// previous instance left in the statics, and isFromTimeline stays false.
		if (intent != null && bundle != null) {
			// For example, "type" true allows 50 images and "type" false allows exactly 1.
			limitSelect = bundle.getBoolean("type") ? 50 : 1;
			isNoCropImg = !bundle.getBoolean("crop");
			Logger.e("isNoCropImg = " + isNoCropImg);
			// The camera opens at once, while the folder list still loads behind it.
			if (bundle.getBoolean("camera")) {
				mPictureHelper.startTakePictureIntent();
			}

			isQRCode = bundle.getBoolean("qrcode");
			if (isQRCode) {
				ViewHelper.gone(mCamera);
			} else {
				ViewHelper.visible(mCamera);
			}
			// Falls back to 300 by 300; both values are forwarded to the folder screen and to the
			// crop screen.
			cropWidth = getIntent().getExtras().getInt("width", 300);
			cropHeight = getIntent().getExtras().getInt("height", 300);

			isOrginOpen = getIntent().getExtras().getBoolean("isOrginOpen", false);
			isOrig = getIntent().getExtras().getBoolean("isOrig", false);
			isFromTimeline = bundle.getBoolean("isFromTimeline", true);
		}
		if (isFromTimeline) {
			mDoneImg.setVisibility(View.GONE);
			mDoneText.setVisibility(View.VISIBLE);
		} else {
			mDoneImg.setVisibility(View.VISIBLE);
			mDoneText.setVisibility(View.GONE);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// keyArray has an entry for this position because the clicked row was drawn by
				// getView; the result returns under GALLERY_LEVEL_ONE.
				Intent intent = new Intent();
				Bundle mBundle = new Bundle();
				mBundle.putString("k", keyArray.get(position));
				mBundle.putInt("width", cropWidth);
				mBundle.putInt("height", cropHeight);
				mBundle.putBoolean("isOrginOpen", isOrginOpen);
				mBundle.putBoolean("isOrig", isOrig);
				mBundle.putBoolean("isFromTimeline", isFromTimeline);
				intent.putExtras(mBundle);
				intent.setClass(SelectImageFromFolderActivity.this, SelectImageActivity.class);
				startActivityForResult(intent, GALLERY_LEVEL_ONE);
			}

		});

		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset so the next instance does not start with a stale count.
				totalSelect = 0;
				finish();
			}
		});

		mCamera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPictureHelper.startTakePictureIntent();
			}
		});

		mImageCheck.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				/* 動態區不再這邊處理 */
				if (isFromTimeline) {
					return true;
				}

				// Outside the timeline a long press sends the selection directly.
				sendImg();

				return false;
			}
		});

		mImageCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isFromTimeline) {
					sendImg();
				} else {
					sendImg();
				}
			}
		});

		// The MediaStore query runs off the UI thread; getGalleryPhotos posts its result back with
		// runOnUiThread.
		Executors.newSingleThreadExecutor().submit(new Runnable() {

			@Override
			public void run() {
				getGalleryPhotos();
			}
		});

	}

	/**
	 * Sends only when 1 to limitSelect images are chosen; above the limit it shows a toast and
	 * stays open. It depends on mIntent already holding the folder screen's result, because
	 * getPathIntent returns null otherwise and the activity then finishes without setting a
	 * result.
	 */
	private void sendImg() {
		if (totalSelect != 0) {
			if (totalSelect > limitSelect) {
				ToastHelper.show(this, R.string.err_msg_photo_limit, Toast.LENGTH_SHORT);
			} else {

				mIntent = getPathIntent();
				if (mIntent != null) {

					totalSelect = 0;
					setResult(RESULT_OK, mIntent);
					if (onResult != null) {
						onResult.OnResult(mIntent, RESULT_OK, false);
					}
				}
				finish();
			}
		}
	}

	public static void setOnResult(PictureHelper.PictureHelperOnResult onResult) {
		SelectImageFromFolderActivity.onResult = onResult;
	}

	@Override
	public void onBackPressed() {
		// Reset the shared count before leaving, as the cancel button does.
		totalSelect = 0;
		super.onBackPressed();
	}

	/**
	 * Clears contentMap, seeds the selection from "all_path", then walks external images by
	 * DATE_ADDED descending. Each path is grouped under its bucket name and marked selected when
	 * it is in selectImagesPath. Example: two photos in a bucket "Camera" and one in "Download"
	 * give {Camera=[2], Download=[1]}. Exceptions are printed, and the map is returned as far as
	 * it got.
	 */
	private HashMap<String, ArrayList<FolderData>> getGalleryPhotos() {
		contentMap.clear();
		Bundle extras = getIntent().getExtras();
		String[] path = extras != null ? extras.getStringArray("all_path") : null;

		selectImagesPath.clear();
		// For example, three incoming paths set totalSelect to 3, duplicates included.
		if (path != null && path.length != 0) {
			for (String p : path) {
				selectImagesPath.add(p);
			}
			totalSelect = path.length;

		} else {
			totalSelect = 0;
			selectImagesPath.clear();
		}
		try {
			String column[] = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns._ID };

			Cursor mCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, null, null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");

			// On a null or empty cursor the adapter is not updated and keeps its previous map.
			if (mCursor != null && mCursor.getCount() > 0) {
				while (mCursor.moveToNext()) {
					int dataColumnIndex = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
					int bucketColumnIndex = mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

					String imagePath = mCursor.getString(dataColumnIndex);
					String bucketName = mCursor.getString(bucketColumnIndex);
					// The crop output file on the SD card path is left out of every folder.
					if (!imagePath.equals(FileUtil.SDCARD_PATH + "/crop.png")) {
						FolderData folderData = new FolderData();

						folderData.setPath(imagePath);
						folderData.setBucketName(bucketName);

						// Linear check against every chosen path, so each image costs one pass
						// over selectImagesPath.
						for (String apath : selectImagesPath) {
							if (apath.equals(imagePath)) {
								folderData.setSelected(true);
							}
						}

						// ad is null for a new bucket and is only used in the else branch, where
						// the key exists.
						ArrayList<FolderData> ad = contentMap.get(bucketName);
						if (!contentMap.containsKey(bucketName)) {
							ArrayList<FolderData> arrayList = new ArrayList<FolderData>();
							arrayList.add(folderData);
							contentMap.put(bucketName, arrayList);
						} else {
							ad.add(folderData);
						}
					}
				}

				// After this the adapter holds the same map object as contentMap, not a copy.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mAdapter.setContentMap(contentMap);
					}
				});

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contentMap;
	}

	/**
	 * One row per bucket, in the iteration order of the map's key set; each drawn row writes its
	 * bucket name into the activity's keyArray at its position for the click handler.
	 */
	public class ImageFolderAdapter extends BaseAdapter {

		private List<String> keyArray;
		private Context mContext;
		private LayoutInflater inflater;
		private ImageLoader imageLoader;
		private HashMap<String, ArrayList<FolderData>> contentMapTmp;

		@SuppressWarnings("unchecked")
		public ImageFolderAdapter(Context context, List<String> keyList) {
			mContext = context;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.keyArray = keyList;

			// Configures the process-wide ImageLoader singleton each time an adapter is built.
			initImageLoader();

			// Shallow copy taken at construction; setContentMap later replaces it wholesale.
			contentMapTmp = (HashMap<String, ArrayList<FolderData>>) contentMap.clone();
		}

		private void initImageLoader() {

			// Memory caching only, with EXIF orientation applied when decoding.
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(false).considerExifParams(true).build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).defaultDisplayImageOptions(defaultOptions)
					.memoryCache(new WeakMemoryCache()).build();
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);
		}

		public void setContentMap(HashMap<String, ArrayList<FolderData>> httpMap) {
			contentMapTmp = httpMap;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return contentMapTmp.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Finds the bucket by walking the key set to the position-th key, so each row costs up to
		 * one pass over all buckets. A position past the end leaves an empty name and an empty
		 * list.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.pick_image_list_item_layout, parent, false);
				viewHolder = new Holder();
				viewHolder.content = (TextView) convertView.findViewById(R.id.pick_image_list_content);
				viewHolder.albumCover = (ImageView) convertView.findViewById(R.id.pick_image_folder_preview);
				viewHolder.picTotal = (TextView) convertView.findViewById(R.id.pick_image_list_pick_total);
				viewHolder.countOfAlbumLayout = (LinearLayout) convertView.findViewById(R.id.pick_image_select_count_from_album);
				viewHolder.countOfPick = (TextView) convertView.findViewById(R.id.pick_image_list_pick_count);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (Holder) convertView.getTag();
			}
			ArrayList<FolderData> folderList = new ArrayList<FolderData>();
			String folderKey = "";
			int j = 0;
			for (String key : contentMapTmp.keySet()) {
				if (j == position) {
					folderKey = key;
					folderList = contentMapTmp.get(key);
					break;

				}
				j++;
			}
			// replace the key at this position, or append it when the list is still shorter
			try {
				// get throws when the list is shorter than position + 1, which sends the key to
				// the append branch; e.g. first drawing rows 0, 1, 2 appends three names, and
				// later redraws replace them.
				keyArray.get(position);
				keyArray.set(position, folderKey);
			} catch (IndexOutOfBoundsException e) {
				keyArray.add(folderKey);
			}
			viewHolder.content.setText(folderKey);
			int selectedPics = 0;
			int totalPics = folderList.size();
			// The bucket's first (newest) image is the cover; an empty list throws here and the
			// exception is only printed.
			try {
				imageLoader.displayImage("file://" + folderList.get(0).getPath(), viewHolder.albumCover);
			} catch (Exception e) {
				e.printStackTrace();
			}

			for (FolderData d : folderList) {
				if (d.isSelected()) {
					selectedPics++;
				}
			}
			if (selectedPics > 0) {
				viewHolder.countOfAlbumLayout.setVisibility(View.GONE);
				viewHolder.countOfPick.setText(selectedPics + "");
			} else {
				viewHolder.countOfAlbumLayout.setVisibility(View.GONE);
			}
			// Refreshes the done button's enabled state on every row draw.
			checkImageBgChange();
			// Caps the label, e.g. 150 shows "99+" while 99 shows "99".
			if (totalPics >= 100) {
				viewHolder.picTotal.setText("99+");
			} else {
				viewHolder.picTotal.setText(totalPics + "");
			}
			return convertView;
		}

		public class Holder {
			TextView content;
			TextView picTotal;
			TextView countOfPick;
			LinearLayout countOfAlbumLayout;
			ImageView albumCover;

			private Holder() {
			}
		}

	}

	/**
	 * The done button is enabled only while at least one image is chosen.
	 */
	public void checkImageBgChange() {
		if (totalSelect > 0) {
			ViewHelper.setEnableLayout(mImageCheck, true);
		} else {
			ViewHelper.setEnableLayout(mImageCheck, false);
		}
	}

	/**
	 * Reuses the extras of the intent stored in mIntent, overwriting "all_path" with the current
	 * selectImagesPath and adding "silent". getExtras returns a copy, so putExtras writes the
	 * changes back into the intent.
	 */
	private Intent getPathIntent() {
		if (mIntent == null)
			return null;

		Bundle bundle = mIntent.getExtras();
		String[] paths = new String[selectImagesPath.size()];
		selectImagesPath.toArray(paths);

		bundle.putStringArray("all_path", paths);
		bundle.putBoolean("silent", mSilent);
		mIntent.putExtras(bundle);

		return mIntent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refresh the done button after any returning screen, since it may have changed
		// totalSelect.
		if (totalSelect > 0) {
			ViewHelper.setEnableLayout(mImageCheck, true);
		} else {
			ViewHelper.setEnableLayout(mImageCheck, false);
		}

		switch (requestCode) {
		case PictureHelper.TAKE_PICTURE_REQUEST: // camera capture
			switch (resultCode) {
			case Activity.RESULT_OK:
				// No captured file: show a failure toast and close.
				if (mPictureHelper.getPicture() == null) {
					ToastHelper.show(this,
							getString(R.string.select_image_from_folder_pick_pic_fail), Toast.LENGTH_LONG);
					finish();
					return;
				}

				String picPath = mPictureHelper.getPicture().getPathName();
				Logger.e("isNoCropImg 2 = " + isNoCropImg);
				// Single pick with isNoCropImg true sends the picture to CropImageActivity, whose
				// answer arrives under CROP_ARG.
				if (limitSelect == 1 && isNoCropImg) {
					Intent mIntent = new Intent();

					Bundle mBundle = new Bundle();
					mBundle.putString("path", picPath);
					mBundle.putInt("width", cropWidth);
					mBundle.putInt("height", cropHeight);

					mIntent.putExtras(mBundle);
					mIntent.setClass(this, CropImageActivity.class);
					startActivityForResult(mIntent, PictureHelper.CROP_ARG);
				} else {
					// Scanning adds the new file to MediaStore so later gallery queries find it;
					// the completion callback does nothing.
					MediaScannerConnection.scanFile(this, new String[]{picPath},
							null, new MediaScannerConnection.OnScanCompletedListener() {
								@Override
								public void onScanCompleted(String path, Uri uri) {
								}
							});
					// Otherwise the one picture is returned as a one-element "all_path" array.
					String[] paths = new String[1];
					paths[0] = picPath;
					Intent cameraResult = new Intent();
					Bundle mBundle = new Bundle();
					mBundle.putStringArray("all_path", paths);
					cameraResult.putExtras(mBundle);
					if (onResult != null) {
						onResult.OnResult(cameraResult, RESULT_OK, false);
					}
					setResult(RESULT_OK, cameraResult);
					finish();
				}
				break;

			case Activity.RESULT_CANCELED:
				finish();
				break;

			// The intent that came back is forwarded unchanged as the result.
			case OTHER_LEVEL_TAKE_PICTURE_BACK:
				if (onResult != null) {
					onResult.OnResult(data, RESULT_OK, false);
				}
				setResult(RESULT_OK, data);
				finish();
				break;

			default:
				break;
			}
			break;

		case GALLERY_LEVEL_ONE:
			switch (resultCode) {
			case Activity.RESULT_CANCELED:
				finish();
				break;

			// The folder screen answered with its own code; "result" 0 closes this screen with the
			// merged selection, and any other value keeps it open with refreshed counts.
			case GALLERY_LEVEL_ONE:
				mIntent = data;
				Bundle bundle = data.getExtras();
				int r = bundle.getInt("result");
				mSilent = bundle.getBoolean("silent");
				isOrig = bundle.getBoolean("isOrig", false);

				mIntent = getPathIntent();
				mAdapter.notifyDataSetChanged();

				if (r == 0) {
					if (onResult != null) {
						onResult.OnResult(mIntent, RESULT_OK, isOrig);
					}
					mIntent.putExtra("isOrig", isOrig);
					setResult(RESULT_OK, mIntent);
					finish();
				}
				break;

			// Same as the camera case: forward the returned intent as this screen's result.
			case OTHER_LEVEL_TAKE_PICTURE_BACK:
				if (onResult != null) {
					onResult.OnResult(data, RESULT_OK, false);
				}
				setResult(RESULT_OK, data);
				finish();
				break;

			default:
				break;
			}
			break;

		// A missing intent or missing "cropImagePath" shows a failure toast and closes; otherwise
		// the cropped path is returned as a one-element "all_path" array.
		case PictureHelper.CROP_ARG: // crop result
			String[] paths = new String[1];
			if (data == null) {
				ToastHelper.show(this, getString(R.string.select_image_from_folder_pick_pic_fail), Toast.LENGTH_LONG);
				finish();
				return;
			}
			String cropImagePath = data.getStringExtra("cropImagePath");
			if (cropImagePath == null) {
				ToastHelper.show(this, getString(R.string.select_image_from_folder_pick_pic_fail), Toast.LENGTH_LONG);
				finish();
				return;
			}
			paths[0] = cropImagePath;
			Intent cropResult = new Intent();
			Bundle bundle = new Bundle();
			bundle.putStringArray("all_path", paths);
			cropResult.putExtras(bundle);
			if (onResult != null) {
				onResult.OnResult(cropResult, RESULT_OK, false);
			}
			setResult(RESULT_OK, cropResult);
			finish();
			break;

		default:
			break;
		}

	}

}
