/*
 * Shows the images of one folder as a grid with a strip of selected thumbnails, and returns the
 * chosen images to the calling screen. The folder's list comes from
 * SelectImageFromFolderActivity.contentMap under the passed key. All selection state is shared
 * through static fields on that class: selectImagesPath (ordered paths), totalSelect, limitSelect,
 * prePosition and isNoCropImg. Tapping a cell's image area toggles selection, while tapping the
 * cell itself opens the detail screen or, in single-select crop mode, the crop screen. Camera,
 * detail and crop results come back through onActivityResult, and every exit reports through
 * setResult with a bundle keyed "k" and "result" (1 from the back paths, 0 from the done paths).
 */
package tw.com.eldevan.chat.pickmultimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cropimage.CropImageActivity;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.util.PictureHelper;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class SelectImageActivity extends Activity {

	private PictureHelper mPictureHelper;

	/**
	 * Extra key for the folder key, used both to look up contentMap and to tell the detail screen
	 * which list to show; results write the same value as the literal "k".
	 */
	public static final String BUNDLE_K = "k";

	private ImageView mCamera;

	/**
	 * 是否有確認選取
	 */
	private View mImageCheck;

	private View mDoneText;

	/**
	 * gridview adapter
	 */
	private SelectImageAdapter mAdapter;

	/**
	 * 詳細按鈕
	 */
	private View mDone;

	private GridView mGridView;

	/**
	 * title text
	 */
	private TextView mTitleBar;

	/**
	 * folder titlebar
	 */
	private String titleStr;

	/**
	 * 當前資料夾的key
	 */
	private String key;

	/**
	 * 是否從list進入
	 */
	private boolean isFromTimeline;

	/**
	 * 當前資夾所有image
	 */
	private ArrayList<FolderData> contentList;

	private Context mContext;

	private View mLoadingProgress;

	/** 限制圖片大小 寬 */
	private int cropWidth;

	/** 限制圖片大小 長 */
	private int cropHeight;

	private TextView mSelectCounText;

	private View mBottomView;

	private LinearLayout mSelectImagesLayout;

	private ImageView mSelectIsOrig;
	private TextView mSelectIsOrigText;
	private LinearLayout mSelectIsOrigLayout;

	/**
	 * 傳進來的初始原圖值
	 */
	private boolean isOrig = false;

	/**
	 * Only read from the extras or the detail result and passed on; no view in this screen changes
	 * it.
	 */
	private boolean isWatermark = false;

	/**
	 * Controls whether the selection strip and the original toggle are shown, and is passed on to
	 * the detail screen.
	 */
	private boolean isOrginOpen;

	private boolean mSilent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_image);
		mContext = getApplicationContext();
		mPictureHelper = new PictureHelper(this);
		mBottomView = findViewById(R.id.pick_image_bottom_bar);
		mSelectCounText = (TextView) findViewById(R.id.select_images_count);
		View backView = findViewById(R.id.pick_image_back);
		mImageCheck = findViewById(R.id.pick_image_check);
		mDoneText = findViewById(R.id.done_button_text);
		mCamera = (ImageView) findViewById(R.id.pick_image_camera);
		mLoadingProgress = (View) findViewById(R.id.load_progress);
		mSelectImagesLayout = (LinearLayout) findViewById(R.id.select_images_list);
		mSelectIsOrigLayout = (LinearLayout) findViewById(R.id.original_layout);
		mSelectIsOrig = (ImageView) findViewById(R.id.select_is_original);

		// Flips isOrig and swaps the checkbox image, using the same mapping as setCheckView.
		mSelectIsOrigLayout.setOnClickListener(v -> {
			if (isOrig) {
				isOrig = false;
				mSelectIsOrig.setImageResource(R.drawable.checkbox);
			} else {
				isOrig = true;
				mSelectIsOrig.setImageResource(R.drawable.checkbox_click);
			}
		});
	

		mTitleBar = (TextView) findViewById(R.id.pick_image_title);
		// The camera button is hidden whenever the static isQRCode flag is set.
		if (SelectImageFromFolderActivity.isQRCode) {
			ViewHelper.gone(mCamera);
		} else {
			ViewHelper.visible(mCamera);
		}

		// 從Activity過來的參數
		Bundle bundle = getIntent().getExtras();
		// Without extras the key stays null, so the isEmpty check below skips the grid, adapter
		// and listener setup; only the thumbnail strip is refreshed.
		if (bundle != null) {
			key = bundle.getString(BUNDLE_K);

			// 第一次進入
			if (SelectImageFromFolderActivity.contentMap == null) {
				// Creating the map here lets the get below run without a null map; a freshly
				// created map yields a null list, which the background thread then waits on.
				SelectImageFromFolderActivity.contentMap = new HashMap<String, ArrayList<FolderData>>();
			}

			cropWidth = getIntent().getExtras().getInt("width", 300);
			cropHeight = getIntent().getExtras().getInt("height", 300);

			isOrginOpen = getIntent().getExtras().getBoolean("isOrginOpen", false);

			if (isOrginOpen) {
				mSelectImagesLayout.setVisibility(View.VISIBLE);
				mSelectIsOrigLayout.setVisibility(View.VISIBLE);

			} else {
				mSelectImagesLayout.setVisibility(View.GONE);
				mSelectIsOrigLayout.setVisibility(View.GONE);
			}
			contentList = SelectImageFromFolderActivity.contentMap.get(key);
			// Defaults to true when extras exist but lack the flag; without extras the field stays
			// false.
			isFromTimeline = bundle.getBoolean("isFromTimeline", true);
			
			isOrig = getIntent().getExtras().getBoolean("isOrig", false);
			isWatermark = getIntent().getExtras().getBoolean("isWatermark", false);
			// Runs after isOrig is read so the checkbox starts out matching the passed value.
			setCheckView();
		} else {
			contentList = new ArrayList<FolderData>();
		}

		// Timeline mode shows only the done text; otherwise only the check button shows. Both
		// routes end in the done text's click handler.
		if (isFromTimeline) {
			/**
			 * 隱藏多選按鈕 顯示done
			 */
			mImageCheck.setVisibility(View.GONE);
			mDoneText.setVisibility(View.VISIBLE);
		} else {
			/**
			 * 提供多選 包含單選
			 */
			mImageCheck.setVisibility(View.VISIBLE);
			mDoneText.setVisibility(View.GONE);
		}

		titleStr = key;
		if (!TextUtils.isEmpty(titleStr)) {
			// Long keys are cut to 10 characters, e.g. "ABCDEFGHIJKL" with 8 images becomes
			// "ABCDEFGHIJ...(8)".
			if (titleStr.length() > 10) {
				titleStr = titleStr.substring(0, 10) + "...";
			}
			// 設定總數
			if (contentList != null) {
				mTitleBar.setText(titleStr + "(" + contentList.size() + ")");
			} else {
				mTitleBar.setText(titleStr + "(0)");
			}

			mGridView = (GridView) findViewById(R.id.pick_image_list_view);
			// A color of 0 is fully transparent, which suppresses the grid's default press
			// highlight.
			mGridView.setSelector(new ColorDrawable(0));

			final ImageView selectImageArrow = (ImageView) findViewById(R.id.select_image_arrow_down);
			// Toggles the thumbnail strip; the arrow points up while the strip is hidden and down
			// while it is shown.
			findViewById(R.id.select_images_count_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (ViewHelper.isVisible(mSelectImagesLayout)) {
						ViewHelper.gone(mSelectImagesLayout);
						selectImageArrow.setImageResource(R.drawable.arrow_up_24);
					} else {
						ViewHelper.visible(mSelectImagesLayout);
						selectImageArrow.setImageResource(R.drawable.arrow_down_24);
					}

				}
			});

			mAdapter = new SelectImageAdapter(getApplicationContext());
			mGridView.setAdapter(mAdapter);

			// 載入圖片.
			mLoadingProgress.setVisibility(View.VISIBLE);
			/**
			 * 載完
			 */
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Polls contentMap without sleeping until the list for key appears; if the
					// list was already found, the loop exits at once and the spinner is hidden
					// right away.
					while (contentList == null) {
						contentList = SelectImageFromFolderActivity.contentMap.get(key);
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mLoadingProgress.setVisibility(View.GONE);
						}
					});

				}
			}).start();

			// Resets the title count once, 5000 ms later, so a list that arrived after onCreate
			// still shows its size.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					/**
					 * 再設定一次數量
					 */
					if (contentList != null) {
						mTitleBar.setText(titleStr + "(" + contentList.size() + ")");
					} else {
						mTitleBar.setText(titleStr + "(" + 0 + ")");
					}
				}
			}, 5000);

			mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				}

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}
			});

			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					/**
					 * 相簿點選只能一張時進入這個判斷式
					 * 在單選一張的情况下判斷是否需要裁切
					 */
					if (SelectImageFromFolderActivity.limitSelect == 1 && SelectImageFromFolderActivity.isNoCropImg) {
						// 單選圖片 需要跳至裁切
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString("path", contentList.get(position).getPath());
						bundle.putInt("width", cropWidth);
						bundle.putInt("height", cropHeight);
						intent.putExtras(bundle);
						intent.setClass(SelectImageActivity.this, CropImageActivity.class);
						startActivityForResult(intent, PictureHelper.CROP_ARG);
					} else {
						/**
						 * 開啟詳細字面
						 */
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString(SelectImageActivity.BUNDLE_K, key);
						bundle.putInt("position", position);
						bundle.putBoolean("isFromTimeline", isFromTimeline);
						bundle.putBoolean("isOrginOpen", isOrginOpen);
						bundle.putBoolean("isOrig", isOrig);
						bundle.putBoolean("isWatermark", isWatermark);
						intent.putExtras(bundle);
						intent.setClass(SelectImageActivity.this, SelectImageDetailActivity.class);
						startActivityForResult(intent, SelectImageFromFolderActivity.GALLERY_LEVEL_TWO);
					}

				}
			});

			// 離開activity
			backView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Back from the title bar reports result 1 with the current isOrig and
					// isWatermark; unlike onBackPressed, it leaves prePosition unchanged.
					calSelectCount();
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("k", key);
					bundle.putBoolean("isOrig", isOrig);
					bundle.putBoolean("isWatermark", isWatermark);
					bundle.putInt("result", 1);
					intent.putExtras(bundle);
					setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_ONE, intent);
					finish();
				}
			});

			// 點選照相button
			mCamera.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The captured photo comes back through onActivityResult under
					// TAKE_PICTURE_REQUEST.
					mPictureHelper.startTakePictureIntent();
				}
			});
			// 詳細按鈕
			mDone = findViewById(R.id.done_button);

			// 長按開啟更多功能
			mImageCheck.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// In timeline mode the long press is consumed and nothing happens; otherwise
					// it runs the done handler and returns false, leaving the press unhandled for
					// normal click processing.
					if (isFromTimeline) {
						return true;
					} else {// 看詳細按鈕
						mDoneText.performClick();
						return false;
					}
				}
			});

			// Both modes route the tap to the done text's handler, so there is one exit path to
			// keep in sync.
			mImageCheck.setOnClickListener(v -> {
				if (isFromTimeline) {
					mDoneText.performClick();
				} else {
					mDoneText.performClick();
				}
			});
			// 開啟裁切
			mDoneText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					/**
					 * 相簿點選只能一張時進入這個判斷式
					 * 在單選一張的情况下判斷是否需要裁切
					 */
					if (SelectImageFromFolderActivity.limitSelect == 1 && SelectImageFromFolderActivity.isNoCropImg) {
						// 隨著點選第一張之後即清所有卡選過的圖只留最後選到的一張
						if (SelectImageFromFolderActivity.selectImagesPath != null && SelectImageFromFolderActivity.selectImagesPath.size() > 0) {
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putString("path", SelectImageFromFolderActivity.selectImagesPath.get(0));
							intent.putExtras(bundle);
							intent.setClass(SelectImageActivity.this, CropImageActivity.class);
							startActivityForResult(intent, PictureHelper.CROP_ARG);
							SelectImageFromFolderActivity.totalSelect = 0;
						}
					} else {
						// With nothing selected neither branch runs, so the tap does nothing;
						// checkDoneButtonStatus also keeps both buttons disabled then.
						if (SelectImageFromFolderActivity.totalSelect != 0 && SelectImageFromFolderActivity.limitSelect != 1) {
							// For example, with limitSelect 9 and totalSelect 10, the toast is
							// shown and the screen stays open.
							if (SelectImageFromFolderActivity.totalSelect > SelectImageFromFolderActivity.limitSelect) {
								ToastHelper.show(SelectImageActivity.this, R.string.err_msg_photo_limit, Toast.LENGTH_SHORT);
							} else {
								calSelectCount();
								Intent intent = new Intent();
								Bundle bundle = new Bundle();
								bundle.putString("k", key);
								bundle.putBoolean("isOrig", isOrig);
								bundle.putBoolean("isWatermark", isWatermark);
								bundle.putBoolean("silent", mSilent);
								bundle.putInt("result", 0);
								intent.putExtras(bundle);
								setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_ONE, intent);
								// The counters are reset before finishing, while selectImagesPath
								// keeps the chosen paths.
								SelectImageFromFolderActivity.prePosition = -1;
								SelectImageFromFolderActivity.totalSelect = 0;
								finish();
							}
						} else if (SelectImageFromFolderActivity.totalSelect != 0 && SelectImageFromFolderActivity.limitSelect == 1) {
							if (SelectImageFromFolderActivity.totalSelect > SelectImageFromFolderActivity.limitSelect) {
								ToastHelper.show(SelectImageActivity.this, "單次上傳限制：1 張", Toast.LENGTH_SHORT);
							} else {
								calSelectCount();
								Intent intent = new Intent();
								Bundle bundle = new Bundle();
								bundle.putString("k", key);
								bundle.putBoolean("isOrig", isOrig);
								bundle.putBoolean("isWatermark", isWatermark);
								bundle.putBoolean("silent", mSilent);
								bundle.putInt("result", 0);
								intent.putExtras(bundle);
								setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_ONE, intent);
								SelectImageFromFolderActivity.prePosition = -1;
								SelectImageFromFolderActivity.totalSelect = 0;
								finish();
							}

						}
					}
				}
			});
		}

		// Runs even without extras, so selectImagesPath must already be non-null when this screen
		// starts.
		refreshSelectImagesLayout();
	}
	
	/**
	 * Mirrors isOrig into the checkbox image.
	 */
	private void setCheckView(){
		if(!isOrig){
			mSelectIsOrig.setImageResource(R.drawable.checkbox);
		}else{
			mSelectIsOrig.setImageResource(R.drawable.checkbox_click);
		}
	}

	/**
	 * Rebuilds the strip from scratch on each call, adding one row per path in selection order and
	 * loading each file through Glide.
	 */
	private void refreshSelectImagesLayout() {
		int oldChildCount = mSelectImagesLayout.getChildCount();
		mSelectImagesLayout.removeAllViews();
		if (SelectImageFromFolderActivity.selectImagesPath.size() > 0) {
			for (String path : SelectImageFromFolderActivity.selectImagesPath) {
				View v = (View) LayoutInflater.from(this).inflate(R.layout.view_select_image_grid_row, null);
				ImageView imageView = (ImageView) v.findViewById(R.id.image);
				GlideApp.with(this).load("file://" + path).into(imageView);
				mSelectImagesLayout.addView(v);
			}
		}

		final HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.select_images_scrollview);
		// Scrolls to the right end only when the strip grew, so a newly added image comes into
		// view while a removal keeps the scroll position; post delays the scroll until the new
		// children are laid out.
		if (mSelectImagesLayout.getChildCount() > oldChildCount) {
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					scrollView.fullScroll(View.FOCUS_RIGHT);
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Syncs the counter to the path list so the count and buttons match the list when this
		// screen becomes visible again.
		SelectImageFromFolderActivity.totalSelect = SelectImageFromFolderActivity.selectImagesPath.size();
		refreshSelectImagesLayout();
	}

	@Override
	public void onBackPressed() {
		calSelectCount();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("k", key);
		bundle.putInt("result", 1);
		intent.putExtras(bundle);
		SelectImageFromFolderActivity.prePosition = -1;
		setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_ONE, intent);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Refreshes the grid for every result before checking the request code, so changes to the
		// shared selection show up even on paths that finish.
		mAdapter.notifyDataSetChanged();
		int result;
		switch (requestCode) {
		case PictureHelper.TAKE_PICTURE_REQUEST:
			switch (resultCode) {
			case RESULT_OK:
				PictureHelper.Picture picture = mPictureHelper.getPicture();
				// A missing picture shows a toast and returns without setting a result, so this
				// screen stays open.
				if (picture == null) {
					ToastHelper.show(SelectImageActivity.this, getString(R.string.select_image_camera_take_pic_fail), Toast.LENGTH_SHORT);
					return;
				}

				String path = picture.getPathName();
				// A single-image limit sends the photo to cropping; otherwise the file is scanned
				// into the media store and its path is returned at once as a one-element
				// "all_path" array.
				if (SelectImageFromFolderActivity.limitSelect == 1) {
					// 開始裁切
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("path", path);
					intent.putExtras(bundle);
					intent.setClass(this, CropImageActivity.class);
					startActivityForResult(intent, PictureHelper.CROP_ARG);
				} else {
					MediaScannerConnection.scanFile(this, new String[] { path }, null, new MediaScannerConnection.OnScanCompletedListener() {
						@Override
						public void onScanCompleted(String path, Uri uri) {

						}
					});

					String[] allPath = { path };
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putStringArray("all_path", allPath);
					intent.putExtras(bundle);
					setResult(SelectImageFromFolderActivity.OTHER_LEVEL_TAKE_PICTURE_BACK, intent);
					finish();
				}
				break;
			case RESULT_CANCELED:
				// Cancelling the camera also cancels and closes this screen.
				setResult(RESULT_CANCELED, new Intent());
				finish();
				break;
			default:
				break;
			}
			break;
		case SelectImageFromFolderActivity.GALLERY_LEVEL_TWO:// ok 和 cancel
			if (resultCode != RESULT_CANCELED) {
				if (resultCode == SelectImageFromFolderActivity.GALLERY_LEVEL_TWO) {
					// Finishing here without setResult gives the caller Android's default
					// RESULT_CANCELED.
					if (data == null) {
						finish();
						return;
					}

					Bundle bundle = data.getExtras();
					if (bundle == null) {
						finish();
						return;
					}
					result = bundle.getInt("result");
					boolean silent = bundle.getBoolean("silent", false);
					isOrig = bundle.getBoolean("isOrig", false);
					isWatermark = bundle.getBoolean("isWatermark", false);
					setCheckView();
					Bundle resultBundle = new Bundle();
					resultBundle.putInt("result", result);
					resultBundle.putBoolean("silent", silent);
					resultBundle.putBoolean("isOrig", isOrig);
					resultBundle.putBoolean("isWatermark", isWatermark);
					resultBundle.putString("k", key);
					Intent resultIntent = new Intent();
					resultIntent.putExtras(resultBundle);
					// The detail screen's result 0 forwards everything to the caller and closes
					// this screen; result 1 stays here and redraws the grid.
					switch (result) {
					case 0:
						setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_ONE, resultIntent);
						clearCache();
						finish();
						break;
					case 1:
						mAdapter.notifyDataSetChanged();
						break;
					default:
						break;
					}
				} else if (resultCode == SelectImageFromFolderActivity.OTHER_LEVEL_TAKE_PICTURE_BACK) {
					setResult(SelectImageFromFolderActivity.OTHER_LEVEL_TAKE_PICTURE_BACK, data);
					finish();
				}
			} else {
				Intent intent = new Intent();
				setResult(RESULT_CANCELED, intent);
				finish();
			}
			// 不中斷，繼續處理裁剪結果
		// 裁剪圖片
		case PictureHelper.CROP_ARG:
			// Reached both for crop results and by falling through from the GALLERY_LEVEL_TWO
			// case; the body runs only when resultCode equals RESULT_OK.
			if (resultCode == Activity.RESULT_OK) {
				if (data == null) {
					ToastHelper.show(SelectImageActivity.this, getString(R.string.select_image_from_folder_pick_pic_fail), Toast.LENGTH_LONG);
					finish();
					return;
				}

				String cropImagePath = data.getStringExtra("cropImagePath");
				if (cropImagePath == null) {
					ToastHelper.show(SelectImageActivity.this, getString(R.string.select_image_from_folder_pick_pic_fail), Toast.LENGTH_LONG);
					finish();
				} else {
					// Clearing and then adding leaves exactly one path, the cropped file, in place
					// of the earlier selection.
					SelectImageFromFolderActivity.selectImagesPath.clear();

					// 回傳裁剪照片
					SelectImageFromFolderActivity.selectImagesPath.add(cropImagePath);
					calSelectCount();
					Intent resultIntent = new Intent();
					Bundle resultBundle = new Bundle();
					resultBundle.putString("k", key);
					resultBundle.putInt("result", 0);
					resultIntent.putExtras(resultBundle);
					setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_ONE, resultIntent);
					SelectImageFromFolderActivity.prePosition = -1;
					finish();
				}
			}

			break;
		}
	}

	/**
	 * Binds contentList entries to grid cells, drawing selection marks from both the shared static
	 * state and each entry's selected flag.
	 */
	public class SelectImageAdapter extends BaseAdapter {

		private LayoutInflater infalter;

		public class Holder {
			ImageView album;

			View selectImage;

			View bgLayout;

			View layout;

			ImageView icon;

			TextView seqView;

			private Holder() {
			}
		}

		public SelectImageAdapter(Context context) {
			infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// Returns 0 while the list is still null, so the grid stays empty until the list has
			// loaded.
			if (contentList == null)
				return 0;
			return contentList.size();
		}

		@Override
		public FolderData getItem(int position) {
			return contentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Holder holder;
			// Standard holder pattern: child views are looked up once per inflated cell and reused
			// on recycling.
			if (convertView == null) {
				convertView = infalter.inflate(R.layout.pick_image_gridview_item, null);
				holder = new Holder();
				holder.album = (ImageView) convertView.findViewById(R.id.pick_image_grid_item_img);
				holder.icon = (ImageView) convertView.findViewById(R.id.pick_image_grid_item_icon);
				holder.seqView = (TextView) convertView.findViewById(R.id.seq);
				holder.layout = convertView.findViewById(R.id.pick_image_grid_item_img_layout);
				holder.bgLayout = convertView.findViewById(R.id.bg_layout);
				holder.selectImage = convertView.findViewById(R.id.select_image);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			final FolderData folderData = contentList.get(position);
			// Any exception from starting the Glide load is printed and binding continues, so the
			// cell still gets its selection state.
			try {
				GlideApp.with(mContext)
						.load("file://" + folderData.getPath())
						.placeholder(R.drawable.icon_noimg_hourglass)
						.into(holder.album);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// In single-select mode, only the cell whose path equals the first stored path is
			// marked, whatever its own selected flag says.
			if (SelectImageFromFolderActivity.limitSelect == 1) {
				/**
				 * 單選一張的情况下時時刻刻只會有最後一張是被選取的
				 */
				if (SelectImageFromFolderActivity.selectImagesPath.size() > 0 && SelectImageFromFolderActivity.selectImagesPath.get(0).equals(folderData.path)) {
					holder.icon.setBackgroundResource(R.drawable.check_16_focus);
					holder.selectImage.setVisibility(View.VISIBLE);
				} else {
					holder.icon.setBackgroundResource(R.drawable.photoselect_26_light);
					holder.selectImage.setVisibility(View.GONE);
				}
			} else {
				if (folderData.isSelected()) {
					if (SelectImageFromFolderActivity.limitSelect == 1) {
						holder.icon.setBackgroundResource(R.drawable.check_16_focus);
					} else {
						holder.icon.setBackgroundResource(R.drawable.shape_select_img_bg);
					}
					holder.selectImage.setVisibility(View.VISIBLE);
				} else {
					holder.icon.setBackgroundResource(R.drawable.photoselect_26_light);
					holder.selectImage.setVisibility(View.GONE);
				}
			}

			// A fresh listener is set on each bind so it captures the current position and holder
			// of a recycled cell.
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// 記錄上一個位置
					if (SelectImageFromFolderActivity.limitSelect == 1) {
						SelectImageFromFolderActivity.prePosition = position;
					}
					FolderData tempData = contentList.get(position);
					// In single-select mode the flag is first reset from the path list, so the
					// toggle below reflects the real state. For example, tapping A while B is
					// chosen sets A to false, the toggle makes it true, the list is cleared, and A
					// becomes the only path.
					if (SelectImageFromFolderActivity.limitSelect == 1) {
						tempData.setSelected(SelectImageFromFolderActivity.selectImagesPath.contains(tempData.getPath()));
					}
					tempData.toggle();
					tempData.setSelected(tempData.isSelected());
					if (contentList.size() <= position) {
						contentList.set(position, tempData);
					}
					if (contentList.get(position).isSelected() == true) {
						if (SelectImageFromFolderActivity.limitSelect == 1) {
							SelectImageFromFolderActivity.selectImagesPath.clear();
							SelectImageFromFolderActivity.totalSelect = 0;
						}
						holder.icon.setBackgroundResource(R.drawable.album_icon_added);
						SelectImageFromFolderActivity.totalSelect = SelectImageFromFolderActivity.totalSelect + 1;
						contentList.get(position).setSelected(true);
						holder.selectImage.setVisibility(View.VISIBLE);

						if (SelectImageFromFolderActivity.selectImagesPath.indexOf(contentList.get(position).getPath()) == -1) {
							SelectImageFromFolderActivity.selectImagesPath.add(contentList.get(position).getPath());
						}
						// Rolls the pick back when it exceeds the limit. For example, with
						// limitSelect 3 and three chosen, a fourth tap makes totalSelect 4, so a
						// toast is shown, the count drops back to 3 and the path is removed. In
						// single-select mode the earlier clear keeps the count at 1.
						if (SelectImageFromFolderActivity.totalSelect > SelectImageFromFolderActivity.limitSelect) {
							if (SelectImageFromFolderActivity.limitSelect != 1) {
								ToastHelper.show(SelectImageActivity.this, R.string.err_msg_photo_limit, Toast.LENGTH_SHORT);
							}
							SelectImageFromFolderActivity.totalSelect = SelectImageFromFolderActivity.totalSelect - 1;
							contentList.get(position).setSelected(false);
							SelectImageFromFolderActivity.selectImagesPath.remove(contentList.get(position).getPath());
							holder.selectImage.setVisibility(View.GONE);
						}
					} else {
						holder.selectImage.setVisibility(View.GONE);
						SelectImageFromFolderActivity.totalSelect = SelectImageFromFolderActivity.totalSelect - 1;
						contentList.get(position).setSelected(false);
						SelectImageFromFolderActivity.selectImagesPath.remove(contentList.get(position).getPath());
					}
					checkDoneButtonStatus();
					refreshSelectImagesLayout();
					// Rebinding every cell updates the other cells' sequence numbers. For example,
					// removing the first of A, B, C makes B show 1 and C show 2.
					SelectImageAdapter.this.notifyDataSetChanged();
				}
			});

			// 多選時顯示選取順序

			ViewHelper.gone(holder.seqView);
			if (SelectImageFromFolderActivity.limitSelect > 1) {
				holder.bgLayout.setBackgroundColor(0);
				List<String> selectImagesPaths = SelectImageFromFolderActivity.selectImagesPath;
				for (int i = 0; i < selectImagesPaths.size(); i++) {
					if (contentList.get(position).path.equals(selectImagesPaths.get(i))) {
						// The number is the path's index plus one; with paths [x, y, z], the cell
						// for y shows "2" on the #0085CA background.
						holder.seqView.setText(String.valueOf(i + 1));
						ViewHelper.visible(holder.seqView);
						holder.bgLayout.setBackgroundColor(Color.parseColor("#0085CA"));
						break;
					}
				}
			}

			// Runs on every bind so the buttons and counter follow totalSelect as the grid
			// redraws.
			checkDoneButtonStatus();
			return convertView;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Counts entries whose selected flag is set, skipping null entries and returning 0 for a null
	 * list. It iterates a shallow clone, so changes made to contentList's structure during the
	 * loop do not affect the iteration.
	 */
	public int calSelectCount() {
		if (contentList == null)
			return 0;
		int selectCount = 0;
		ArrayList<FolderData> cloneContentList = (ArrayList<FolderData>) contentList.clone();
		for (FolderData content : cloneContentList) {
			if (content == null)
				continue;
			if (content.isSelected()) {
				selectCount += 1;
			}
		}
		return selectCount;
	}

	public void clearCache() {
	}

	/**
	 * Both buttons are enabled and the bottom bar is shown only while totalSelect is above 0; the
	 * count is filled into the chatroom_selected format string, e.g. 2 is passed as "2".
	 */
	public void checkDoneButtonStatus() {
		mImageCheck.setEnabled(SelectImageFromFolderActivity.totalSelect > 0);
		mDoneText.setEnabled(SelectImageFromFolderActivity.totalSelect > 0);
		mBottomView.setVisibility(SelectImageFromFolderActivity.totalSelect > 0 ? View.VISIBLE : View.GONE);
		mSelectCounText.setText(String.format(mContext.getString(R.string.chatroom_selected), String.valueOf(SelectImageFromFolderActivity.totalSelect)));
	}

}
