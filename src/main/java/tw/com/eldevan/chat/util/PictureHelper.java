/*
 * Launches picture capture and picking for either an Activity or a Fragment, and sets up the
 * global Universal Image Loader. Picker methods start SelectImageFromFolderActivity with option
 * extras under PICK_PICTURE_REQUEST. startTakePictureIntent creates a time-named .jpg in the
 * picture directory, exposes it through FileProvider and asks the camera to write there under
 * TAKE_PICTURE_REQUEST. The host handles the result in its own onActivityResult, and getPicture
 * returns the file the camera was told to fill. Each launch goes through the Activity when one was
 * given and otherwise through the Fragment.
 */
package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.pickmultimage.SelectImageFromFolderActivity;

public class PictureHelper {
    public static final int DEFAULT_RESIZE_WIDTH = 720;
    public static final int DEFAULT_RESIZE_HEIGHT = 720;
    public static final int TAKE_PICTURE_REQUEST = 3425;
    public static final int CROP_PICTURE_REQUEST = 7542;
    public static final int PICK_PICTURE_REQUEST = 5624;
    /**
     * Equal to Activity.RESULT_OK, and NO_TAKE_PICTURE below equals Activity.RESULT_CANCELED, so
     * both can be compared with a resultCode.
     */
    public static final int TAKE_PICTURE_SUCCESS = -1;
    public static final int NO_TAKE_PICTURE = 0;
    public static final int CROP_ARG = 741258;
    /**
     * Static, so it is shared by every PictureHelper and holds the file from the most recent
     * startTakePictureIntent call.
     */
    private static Picture mPicture;
    /**
     * Sent as the "isFromTimeline" extra on each picker launch; it stays true unless
     * setFromTimeline changes it.
     */
    private boolean isFromTimeline = true;
    private final static String PATH_PHOTO = FileHelper.DIRECTORY_PICTURE;
    private PictureHelperOnResult onResultListener;
    private Context mContext;
    /**
     * Each constructor sets only one of mActivity and mFragment, and the launch methods test
     * mActivity for null to choose between them.
     */
    private Activity mActivity;
    private Fragment mFragment;

    public static class Picture {
        private File file;
        private Uri uri;
        private String fileName;
        private String pathName;

        public String getPathName() {
            return pathName;
        }

        public String getFileName() {
            return fileName;
        }

        public File getFile() {
            return file;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public PictureHelper(Activity context) {
        mContext = context;
        mActivity = context;
    }

    public PictureHelper(Fragment context) {
        // The Fragment must be attached, since getActivity supplies the context and returns null
        // otherwise.
        mContext = context.getActivity();
        mFragment = context;
    }

    public Picture create() {
        Picture p = new Picture();
        p.fileName = createFileName();
        p.file = createFile(p.fileName);
        // The authority is the package name plus ".fileprovider", so package a.b needs a provider
        // declared as a.b.fileprovider. Otherwise getUriForFile throws IllegalArgumentException.
        p.uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", p.file);
        Logger.e("photo.uri=" + p.uri);
        p.pathName = p.file.getAbsolutePath();
        return p;
    }

    public void setFromTimeline(boolean b) {
        isFromTimeline = b;
    }

    private String createFileName() {
        return FileHelper.createFileNameWithTime(".jpg");
    }

    private File createFile(String fileName) {
        return FileHelper.createFile(PATH_PHOTO, fileName);
    }

    public void showTakePictureIntent(boolean crop){
        Intent intent;
        Bundle bundle = new Bundle();
        // Adds "camera" as true, whereas the showGetPictureDialog overloads set "type" instead.
        bundle.putBoolean("camera", true);
        bundle.putBoolean("crop",crop);
        bundle.putBoolean("isFromTimeline", isFromTimeline);
        if (mActivity != null) {
            intent = new Intent(mActivity, SelectImageFromFolderActivity.class);
            intent.putExtras(bundle);
            mActivity.startActivityForResult(intent, PICK_PICTURE_REQUEST);
        } else {
            intent = new Intent(mFragment.getActivity(), SelectImageFromFolderActivity.class);
            intent.putExtras(bundle);
            mFragment.startActivityForResult(intent, PICK_PICTURE_REQUEST);
        }
    }
    /**
     * show all picture revelent dialog
     */
    public void showGetPictureDialog(boolean gallery, boolean crop) {
        Bundle bundle = new Bundle();
        showGetPictureDialog(gallery, bundle,crop);
    }


    /**
     * Writes "crop", "type" and "isFromTimeline" into the caller's bundle, so the caller's other
     * keys are sent along and keys with those names are overwritten.
     */
    public void showGetPictureDialog(boolean gallery, Bundle bundle, boolean crop) {
        Intent intent;
        bundle.putBoolean("crop",crop);
        bundle.putBoolean("type",gallery);
        bundle.putBoolean("isFromTimeline", isFromTimeline);
        if (mActivity != null) {
            intent = new Intent(mActivity, SelectImageFromFolderActivity.class);
            intent.putExtras(bundle);
            mActivity.startActivityForResult(intent, PICK_PICTURE_REQUEST);
        } else {
            intent = new Intent(mFragment.getActivity(), SelectImageFromFolderActivity.class);
            intent.putExtras(bundle);
            mFragment.startActivityForResult(intent, PICK_PICTURE_REQUEST);
        }
    }

    /**
     * Sets no "crop" extra, so any crop value must already be in the bundle.
     */
    public void showGetPictureDialog(boolean gallery, Bundle bundle) {
        Intent intent;
        bundle.putBoolean("type",gallery);
        bundle.putBoolean("isFromTimeline", isFromTimeline);
        if (mActivity != null) {
            intent = new Intent(mActivity, SelectImageFromFolderActivity.class);
            intent.putExtras(bundle);
            mActivity.startActivityForResult(intent, PICK_PICTURE_REQUEST);
        } else {
            intent = new Intent(mFragment.getActivity(), SelectImageFromFolderActivity.class);
            intent.putExtras(bundle);
            mFragment.startActivityForResult(intent, PICK_PICTURE_REQUEST);
        }
    }
    /**
     * take picture activity
     */
    public void startTakePictureIntent() {
        // Two checks guard the launch: ActivityHelper.isAvailableImageCapture first, then whether
        // any app handles ACTION_IMAGE_CAPTURE. Either failure shows the same error dialog and
        // returns.
        if (!ActivityHelper.isAvailableImageCapture(mContext)) {
            String message = mContext.getString(R.string.talk_error_no_image_capture);
            DialogHelper.show(mContext, message);
            return;
        }
        // mPicture is replaced before the second check, so if that check fails, getPicture still
        // returns this new picture.
        mPicture = create();
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (!AppInfoHelper.isIntentAvailable(mContext, i)) {
            String message = mContext.getString(R.string.talk_error_no_image_capture);
            DialogHelper.show(mContext, message);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // With EXTRA_OUTPUT set, the camera writes the full image to this content URI rather
            // than returning it in the result Intent.
            i.putExtra(MediaStore.EXTRA_OUTPUT, mPicture.uri);
        } else {
            i.putExtra(MediaStore.EXTRA_OUTPUT, mPicture.getUri());
        }
        if (mActivity != null) {
            mActivity.startActivityForResult(i, TAKE_PICTURE_REQUEST);
        } else {
            mFragment.startActivityForResult(i, TAKE_PICTURE_REQUEST);
        }
    }

    /**
     * take back created picture information
     * return type Picture
     */
    public Picture getPicture() {
        // Returns null until startTakePictureIntent has created a picture in this process.
        return mPicture;
    }

    /**
     * Configures and initialises the ImageLoader singleton. Images are cached in memory but not on
     * disk, decoded as RGB_565 at two bytes per pixel instead of four for ARGB_8888, stretched to
     * fit exactly, and rotated according to their EXIF data.
     */
    public static ImageLoader initImageLoader(Context context) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(false)
                .delayBeforeLoading(10)
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .handler(new Handler())
                .build();
        // Five loader threads at maximum priority take tasks in arrival order, each image is kept
        // in memory at only one size, and debug logging is on.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(5)
                .threadPriority(Thread.MAX_PRIORITY)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSizePercentage(13)
                .imageDownloader(new BaseImageDownloader(context))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(options)
                .writeDebugLogs()
                .build();
        // Every caller receives the same global instance.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        return imageLoader;
    }

    public interface PictureHelperOnResult {
        void OnResult(Intent data, int requestCode, boolean crop);
    }

    public void setOnResultListener(PictureHelperOnResult onResult) {
        onResultListener = onResult;
    }
}
