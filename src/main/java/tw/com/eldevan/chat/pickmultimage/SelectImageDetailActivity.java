/*
 * Shows the images of one picked folder full screen in a swipeable pager, so the user can toggle
 * each image's selection, send the selection, or take a new photo. The folder's FolderData list is
 * looked up by the "k" extra in SelectImageFromFolderActivity.contentMap, and selection state is
 * shared with that activity through its static totalSelect, limitSelect and selectImagesPath
 * fields, which this screen reads and changes in place. Tapping the select icon goes through a
 * Handler to checkSelect on the UI thread. The screen ends through setResult with
 * GALLERY_LEVEL_TWO, carrying result 0 after a submit or 1 after going back, or with
 * OTHER_LEVEL_TAKE_PICTURE_BACK after a camera shot.
 */
package tw.com.eldevan.chat.pickmultimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.PictureHelper;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class SelectImageDetailActivity extends Activity {
    private ImageView mBack;
    private ImageView mImageCheck;
    private ImageView mCamera;
    private TextView mTitle;
    private ImageView mImageSelect;
    private ViewPager mViewPage;
    private ImageLoader imageLoader;
    private Context mContext;
    /**
     * The list comes from SelectImageFromFolderActivity.contentMap, and selection flags set here
     * are written into those same FolderData objects.
     */
    private ArrayList<FolderData> content;
    private String key;

    /**
     * Index of the page the screen opened on; it is returned unchanged in every result, even after
     * the user has swiped to other pages.
     */
    private int position;
    private boolean isFromTimeline;
    private boolean mSilent;

    private PictureHelper mPictureHelper;

    private LinearLayout mSelectIsOrigLayout;
    private ImageView mSelectIsOrig;
    /**
     * Whether the "original" checkbox is ticked; it starts from the "isOrig" extra and is returned
     * in the submit and back results.
     */
    private boolean isOrig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_image_detail);
        mContext = this.getApplicationContext();
        initView();
        position = getIntent().getExtras().getInt("position");
        isFromTimeline = getIntent().getExtras().getBoolean("isFromTimeline", true);

        // Sets the checkbox icon to match the incoming isOrig value before the user can toggle it.
        isOrig = getIntent().getExtras().getBoolean("isOrig", false);
        if (!isOrig){
            mSelectIsOrig.setImageResource(R.drawable.checkbox);
        }else{
            mSelectIsOrig.setImageResource(R.drawable.checkbox_click);
        }
        
        // The original-size option is shown only when the caller passes "isOrginOpen" as true.
        if (getIntent().getExtras().getBoolean("isOrginOpen", false)){
        	mSelectIsOrigLayout.setVisibility(View.VISIBLE);
        }else{
        	mSelectIsOrigLayout.setVisibility(View.GONE);
        }

        key = getIntent().getExtras().getString("k");
        content = SelectImageFromFolderActivity.contentMap.get(key);

        String[] images = new String[content.size()];
        for (int i = 0; i < content.size(); i++) {
            images[i] = "file://" + content.get(i).getPath();
        }
        // The title is 1-based: opening at position 0 of 12 images shows "1/12".
        mTitle.setText((position + 1) + "/" + content.size());
        imageLoader = PictureHelper.initImageLoader(this.getApplicationContext());

        mViewPage.setAdapter(new ImagePagerAdapter(images));
        mViewPage.requestDisallowInterceptTouchEvent(true);
        mViewPage.setCurrentItem(position);
        // Keeps up to five pages alive on each side of the current one, so swiping back and forth
        // does not reload recently seen images.
        mViewPage.setOffscreenPageLimit(5);
        // Only the focused icon is set here; the unselected icon is whatever the layout gives by
        // default.
        if (content.get(position).isSelected()) {
            mImageSelect.setImageResource(R.drawable.select_photo_add_24_focus);
        }

        // In single-pick mode the per-image toggle is hidden, and sendImg takes the current page
        // directly.
        if (SelectImageFromFolderActivity.limitSelect == 1) {
            mImageSelect.setVisibility(View.GONE);
        }

        mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                if (content.get(position).isSelected()) {
                    mImageSelect.setImageResource(R.drawable.select_photo_add_24_focus);
                } else {
                    mImageSelect.setImageResource(R.drawable.select_photo_add_24_light);
                }
                mTitle.setText((position + 1) + "/" + content.size());

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mImageSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The worker thread only posts message 1; the Handler below was built while
                // onCreate ran on the main thread, so checkSelect runs on the UI thread and may
                // touch views.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                }).start();
            }

            private Handler mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        checkSelect();
                    }
                    super.handleMessage(msg);
                }
            };

        });

        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Going back reports result 1 with the start position and the current isOrig
                // value, so the folder screen can tell a back step from a submit.
                Intent resultIntent = new Intent();
                Bundle resultExtras = new Bundle();
                Gson gson = CommonApp.gson;
                resultExtras.putInt("position", position);
                resultExtras.putBoolean("isOrig", isOrig);
                resultExtras.putInt("result", 1);
                resultIntent.putExtras(resultExtras);
                SelectImageDetailActivity.this.setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_TWO, resultIntent);
                finish();
                clearCache();
            }
        });

        // In QR code mode the camera button stays hidden; initView hides it too, so this call
        // keeps it hidden.
        if(SelectImageFromFolderActivity.isQRCode){
            ViewHelper.gone(mCamera);
        }

        mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPictureHelper.startTakePictureIntent();
            }
        });

        mImageCheck.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press without sending; a send happens only
                // outside timeline mode and when at least one image is selected.
                if (isFromTimeline) {
                    return true;
                }
                if (SelectImageFromFolderActivity.totalSelect == 0){
                    return true;
                }
                sendImg();
                return false;
            }
        });

        mImageCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch hands off to sendImg, which makes the real decision from
                // limitSelect and totalSelect.
                if (isFromTimeline) {
                    sendImg();
                } else {
                    if (SelectImageFromFolderActivity.totalSelect == 0) {
                        sendImg();
                    } else {
                        sendImg();
                    }
                }
            }
        });
    }

    /**
     * Sends the selection back to the folder screen. In single-pick mode the current page's path
     * is added to selectImagesPath and submitted at once. Otherwise it submits only when
     * totalSelect is at least 1 and no more than limitSelect: with limit 9, a count of 0 does
     * nothing and a count of 4 submits. After a submit totalSelect is reset to 0.
     */
    private void sendImg(){
        if (SelectImageFromFolderActivity.limitSelect == 1) {
            SelectImageFromFolderActivity.selectImagesPath.add(content.get(mViewPage.getCurrentItem()).getPath());
            submitSelect();
            SelectImageFromFolderActivity.totalSelect = 0;
        } else {
            if (SelectImageFromFolderActivity.totalSelect != 0 && SelectImageFromFolderActivity.limitSelect != 1) {
                // checkSelect stops the count at limitSelect, so this toast shows only when the
                // shared count was raised above the limit elsewhere.
                if (SelectImageFromFolderActivity.totalSelect > SelectImageFromFolderActivity.limitSelect) {
                    ToastHelper.show(SelectImageDetailActivity.this, R.string.err_msg_photo_limit,
                            Toast.LENGTH_SHORT);
                } else {
                    submitSelect();
                    SelectImageFromFolderActivity.totalSelect = 0;
                }
            }
        }
    }

    /**
     * initialize view
     */
    private void initView() {
        mPictureHelper = new PictureHelper(this);
        mBack = (ImageView)findViewById(R.id.pick_image_back);
        mImageCheck = (ImageView)findViewById(R.id.pick_image_select_check);
        mCamera = (ImageView)findViewById(R.id.pick_image_camera);
        ViewHelper.gone(mCamera);
        mTitle = (TextView)findViewById(R.id.pick_image_title);
        mImageSelect = (ImageView)findViewById(R.id.pick_image_detail_img_check);
        mViewPage = (ViewPager)findViewById(R.id.pick_image_pager);


        mSelectIsOrigLayout = (LinearLayout) findViewById(R.id.original_layout);
        mSelectIsOrig = (ImageView) findViewById(R.id.select_is_original);
        // Tapping the row flips isOrig and swaps the checkbox icon to match.
        mSelectIsOrigLayout.setOnClickListener(view -> {
            if (isOrig){
                isOrig = false;
                mSelectIsOrig.setImageResource(R.drawable.checkbox);
            }else{
                isOrig = true;
                mSelectIsOrig.setImageResource(R.drawable.checkbox_click);
            }
        });
    }

    /**
     * Reports result 0, meaning the selection was submitted, along with the start position, the
     * silent flag and isOrig. The chosen paths are not put in the intent; the caller reads them
     * from the shared static selectImagesPath.
     */
    private void submitSelect() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Gson gson = CommonApp.gson;
        bundle.putInt("position", position);
        bundle.putInt("result", 0);
        bundle.putBoolean("silent", mSilent);
        bundle.putBoolean("isOrig", isOrig);
        intent.putExtras(bundle);
        SelectImageDetailActivity.this.setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_TWO, intent);
        clearCache();
        finish();
    }

    /**
     * Toggles selection of the image on the current page and updates the shared count and path
     * list to match. With limit 3 and 3 already chosen, tapping an unselected image only shows the
     * limit toast and changes nothing. Tapping a selected one drops the count to 2 and removes its
     * path.
     */
    private void checkSelect() {
        int position = mViewPage.getCurrentItem();
        FolderData item = content.get(position);
        if (item.isSelected()) {
            mImageSelect.setImageResource(R.drawable.select_photo_add_24_light);
            item.setSelected(false);
            SelectImageFromFolderActivity.totalSelect--;
            SelectImageFromFolderActivity.selectImagesPath.remove(item.getPath());
        } else {
            if (SelectImageFromFolderActivity.totalSelect >= SelectImageFromFolderActivity.limitSelect) {
                ToastHelper.show(SelectImageDetailActivity.this, R.string.err_msg_photo_limit,
                        Toast.LENGTH_SHORT);
            } else {
                mImageSelect.setImageResource(R.drawable.select_photo_add_24_focus);
                item.setSelected(true);
                // The path is added only if it is not already in the list, so re-selecting an
                // image never records it twice.
                if (SelectImageFromFolderActivity.selectImagesPath.indexOf(item.getPath()) == -1) {
                    SelectImageFromFolderActivity.selectImagesPath.add(item.getPath());
                }
                SelectImageFromFolderActivity.totalSelect++;
            }
        }
        content.set(position, item);
        // Refreshes the send icon, since its focused state depends on whether totalSelect is above
        // zero.
        checkImageBgChange();
    }

    /**
     * Clears the image loader's disc cache and memory cache, so images decoded for this pager are
     * not kept after the screen closes.
     */
    public void clearCache() {
        imageLoader.clearDiscCache();
        imageLoader.clearMemoryCache();
    }

    @Override
    public void onBackPressed() {
        // Same result as the back icon (result 1 and the start position), but without the isOrig
        // extra.
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("position", position);
        extras.putInt("result", 1);
        intent.putExtras(extras);
        SelectImageDetailActivity.this.setResult(SelectImageFromFolderActivity.GALLERY_LEVEL_TWO, intent);
        finish();
        clearCache();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the send icon first, so it matches the shared count whatever result comes
        // back.
        checkImageBgChange();
        switch (requestCode){
            case PictureHelper.TAKE_PICTURE_REQUEST:
                switch (resultCode){
                    case Activity.RESULT_OK:
                        String currentPhotoPath = mPictureHelper.getPicture().getPathName();
                        // Asks the media scanner to index the new photo so it shows up in gallery
                        // queries; the empty completion callback means nothing waits for the scan.
                        MediaScannerConnection.scanFile(this, new String[]{currentPhotoPath},
                                null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                        // The single captured path is returned as an array under "all_path", and
                        // the screen finishes at once without adding the photo to the pager.
                        String[] all_path = {currentPhotoPath};
                        Intent returnIntent = new Intent();
                        Bundle extras = new Bundle();
                        extras.putStringArray("all_path", all_path);
                        returnIntent.putExtras(extras);
                        setResult(SelectImageFromFolderActivity.OTHER_LEVEL_TAKE_PICTURE_BACK, returnIntent);
                        finish();
                        break;
                    case Activity.RESULT_CANCELED:
                        // A cancelled capture also closes this screen, passing RESULT_CANCELED up
                        // to the caller.
                        setResult(Activity.RESULT_CANCELED, new Intent());
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Returns the file name without its last extension: "/sdcard/a.b.jpg" gives "a.b", a name with
     * no dot comes back whole, and "/x/.hidden" gives an empty string.
     */
    public String fileName(String str) {
        File tmpFile = new File(str);
        String fileName = tmpFile.getName();
        int pos = fileName.lastIndexOf(".");
        if (pos == -1)
            return fileName;
        return fileName.substring(0, pos);
    }

    public class ImagePagerAdapter extends PagerAdapter {

        private String[] images;
        private LayoutInflater inflater;

        ImagePagerAdapter(String[] images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are the inflated layouts returned by instantiateItem, so the object can be
            // removed directly as a View.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.pick_image_pager_item, view, false);
            TouchImageView imageView = (TouchImageView)imageLayout.findViewById(R.id.pick_image_detail);
            final ProgressBar spinner = (ProgressBar)imageLayout.findViewById(R.id.pick_image_loading);

            // Sets the loader up again if it is no longer initialised, so displayImage is not
            // called on an unready loader.
            if (!imageLoader.isInited()) {
                imageLoader = PictureHelper.initImageLoader(mContext);
            }

            imageLoader.displayImage(images[position], imageView,
                    null, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            spinner.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            spinner.setVisibility(View.GONE);
                        }
                    });

            // Repeats the send-icon choice made by checkImageBgChange, so the icon is refreshed
            // whenever a page is built.
            if (SelectImageFromFolderActivity.totalSelect > 0) {
                if (isFromTimeline) {
                    mImageCheck.setImageResource(R.drawable.check_16_focus);
                } else {
                    mImageCheck.setImageResource(R.drawable.sebd_26_focus);
                }
            } else {
                if (isFromTimeline) {
                    mImageCheck.setImageResource(R.drawable.check_16_light);
                } else {
                    mImageCheck.setImageResource(R.drawable.sebd_26_focus);
                }
            }

            // Adds the page to the container, then asks the parent not to intercept touches so
            // pinch and pan reach the image view.
            view.addView(imageLayout, 0);
            view.requestDisallowInterceptTouchEvent(true);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key from instantiateItem is the layout view itself, so identity equality is
            // enough.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved; after recreation the pages are rebuilt from the images
            // array.
            return null;
        }

    }

    public String getRealPathFromURI(Uri contentUri) {
        // Queries the content provider for the URI, moves to the first row and returns that row's
        // file-system path from the DATA column.
        Cursor cursor = getContentResolver().query(contentUri, null, null,
                null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    // Inserts the bitmap into the media store and returns its uri
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The image is stored with the fixed title "Title" and no description; the returned URI
        // string is then parsed into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Sets the send icon from the shared selection count. In timeline mode it shows check_16_focus
     * when anything is selected and check_16_light when nothing is. In other modes it always shows
     * sebd_26_focus.
     */
    public void checkImageBgChange() {
        if (SelectImageFromFolderActivity.totalSelect > 0) {
            if (isFromTimeline) {
                mImageCheck.setImageResource(R.drawable.check_16_focus);
            } else {
                mImageCheck.setImageResource(R.drawable.sebd_26_focus);
            }
        } else {
            if (isFromTimeline) {
                mImageCheck.setImageResource(R.drawable.check_16_light);
            } else {
                mImageCheck.setImageResource(R.drawable.sebd_26_focus);
            }
        }
    }
}
