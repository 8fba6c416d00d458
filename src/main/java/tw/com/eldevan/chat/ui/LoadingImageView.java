/*
 * Displays a single image in a layered frame: the picture at the bottom, a hidden "removed file"
 * mask above it, and a small centered progress spinner on top, which shows until a non-null bitmap
 * arrives. Plain image URLs are loaded through Glide. Sticker URLs are looked up first in the
 * in-memory cache and then in a sticker directory. If neither has the sticker, a
 * BitmapDownloadTask checks a disk cache, downloads the bytes, stores them and decodes them with
 * subsampling. If that fails, it shows the error drawable instead.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.util.Converter;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.ViewHelper;

public class LoadingImageView extends RelativeLayout {
  private ImageView mImageView;
  private ProgressBar mProgressBar;
  private int width, height;
  private Context mContext;
  private View mRemovedMask;
  /**
   * Shared by every instance and only read in init, so each new view starts with this scale type;
   * setScaleType changes just that instance's ImageView and leaves this field alone.
   */
  private static ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

  public LoadingImageView(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public LoadingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  public ImageView getImageView() {
    return mImageView;
  }

  /**
   * The order of addView calls sets the drawing order: the image goes first, the mask above it,
   * and the spinner last so it stays visible over both.
   */
  private void init() {
    mRemovedMask = LayoutInflater.from(mContext).inflate(R.layout.view_removed_file_mask, null);
    mImageView = new ImageView(mContext);
    mImageView.setScaleType(scaleType);
    mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
    setBackgroundResource(R.drawable.shape_loading_image_bg);

    RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

    addView(mImageView, rlParams);
    addView(mRemovedMask, rlParams);
    ViewHelper.gone(mRemovedMask);

    // Spinner is a fixed 20 dp square; on a screen with density 2.0 that is 40 by 40 pixels.
    int px = (int) Converter.convertDpToPixel(20, mContext);
    RelativeLayout.LayoutParams rlProgressParams = new RelativeLayout.LayoutParams(px, px);
    rlProgressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    addView(mProgressBar, rlProgressParams);
  }

  /**
   * Mask and spinner are shown as opposites, and any click listener on this frame is removed in
   * both cases.
   */
  public void showRemoveMask(final boolean isShow) {
    mRemovedMask.setVisibility(isShow ? VISIBLE : View.GONE);
    mProgressBar.setVisibility(isShow ? View.GONE : VISIBLE);
    this.setOnClickListener(null);
  }

  public void setDisplayStroke(final boolean isDisplay){
    if(isDisplay){
      this.setBackgroundResource(R.drawable.shape_loading_image_bg);
    }else {
      this.setBackgroundColor(Color.parseColor("#f0f0f0"));
    }
  }

  public void hideProgressBar() {
    ViewHelper.gone(mProgressBar);
  }

  public void setScaleType(ImageView.ScaleType scaleType) {
    mImageView.setScaleType(scaleType);
  }

  /**
   * Passing null clears the picture and brings the spinner back, which is how
   * executeLoadingStickerUrl resets the view into its loading state.
   */
  public void setImageBitmap(final Bitmap bitmap) {
    mImageView.setImageBitmap(bitmap);
    if (bitmap != null) {
      ViewHelper.gone(mProgressBar);
    } else {
      ViewHelper.visible(mProgressBar);
    }
  }

  public void showFailImage() {
    mImageView.setImageResource(R.drawable.error_page);
    ViewHelper.gone(mProgressBar);
  }

  public void setImageBitmapBySize(final Bitmap bitmap, int width, int height) {
    // A null bitmap returns at once, leaving the current image, size and spinner untouched.
    if (bitmap == null)
      return;
    mImageView.setImageBitmap(bitmap);

    // The layout params exist because init added the image view with MATCH_PARENT params; they are
    // overwritten here with the given pixel size.
    ViewGroup.LayoutParams params = mImageView.getLayoutParams();
    params.width = width;
    params.height = height;
    mImageView.setLayoutParams(params);
    ViewHelper.gone(mProgressBar);
  }

  public void executeLoadingImageUrl(String url) {
    GlideApp.with(this).load(url).error(R.drawable.error_page).centerCrop().into(mImageView);
  }

  public void executeLoadingStickerUrl(String url) {

    // Lookup order is memory cache, then sticker directory, then network, and the spinner stays up
    // until one of them yields a bitmap.
    this.setImageBitmap(null);
    final Bitmap bitmap = ImageCacheHelper.getBitmap(url);
    if (bitmap != null) {
      setImageBitmap(bitmap);
    } else {
      byte[] bytes = ImageCacheHelper.getStickerFromDir(url);
      if (bytes != null) {
        // Bytes from the sticker directory are decoded and shown but not put into the memory cache
        // here.
        setImageBitmap(ImageHelper.decodeBitmapFromByteArray(bytes, 200));
      } else {
        new BitmapDownloadTask().execute(url);
      }
    }
  }

  /**
   * doInBackground runs on a worker thread and onPostExecute on the UI thread; bitmapUrl and
   * isFallback are written in the first and read in the second.
   */
  public class BitmapDownloadTask extends AsyncTask<String, Void, Bitmap> {
    private String bitmapUrl;
    private boolean isFallback;

    BitmapDownloadTask() {}

    @Override
    protected Bitmap doInBackground(String... params) {
      bitmapUrl = params[0];
      Bitmap bitmap = null;
      ByteArrayOutputStream outputStream = null;
      InputStream inputStream = null;
      try {
        // A disk cache hit skips the network and the subsampled decode entirely.
        bitmap = ImageCacheHelper.getCacheImageFromDir(bitmapUrl);
        if (bitmap == null) {
          HttpURLConnection conn = (HttpURLConnection) new URL(bitmapUrl).openConnection();
          conn.setDoInput(true);
          conn.setConnectTimeout(5000);
          conn.connect();
          inputStream = conn.getInputStream();
          outputStream = new ByteArrayOutputStream();
          byte[] data = new byte[512];
          int current = 0;
          while ((current = inputStream.read(data, 0, data.length)) != -1) {
            outputStream.write(data, 0, current);
          }
          outputStream.flush();
          byte[] byteData = outputStream.toByteArray();

          // Raw bytes are stored before decoding, so the disk copy exists even when decoding later
          // fails.
          ImageCacheHelper.putCacheImageToDir(bitmapUrl, byteData);

          BitmapFactory.Options options = new BitmapFactory.Options();
          // Bounds-only pass fills outHeight without allocating pixel memory.
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeByteArray(byteData, 0, byteData.length, options);
          options.inJustDecodeBounds = false;

          // Height divided by 500, truncated, then clamped to 1..3: 400 px gives 0 and becomes 1,
          // 1200 px gives 2, and 2600 px gives 5 and is capped at 3.
          options.inSampleSize = (int) (options.outHeight / 500f);
          if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
          } else if (options.inSampleSize > 3) {
            options.inSampleSize = 3;
          }
          bitmap = BitmapFactory.decodeByteArray(byteData, 0, byteData.length, options);
        }
      } catch (Exception e) {
        // Any failure, such as a connect taking over 5000 ms, a bad URL or a read error, is only
        // logged and leaves bitmap null for the fallback below.
        Logger.e(e);
      } finally {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (IOException e) {
          }
        }
        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (IOException e) {
          }
        }
      }
      if (bitmap == null) {
        // isFallback keeps the error drawable out of the memory cache in onPostExecute.
        isFallback = true;
        bitmap = BitmapFactory.decodeResource(LoadingImageView.this.mContext.getResources(), R.drawable.error_page);
      }
      return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
      // Runs on the UI thread. A loaded result is put in the memory cache under the URL, then
      // shown; the error image is only shown.
      if (result != null) {
        if (!isFallback) {
          ImageCacheHelper.putBitmap(bitmapUrl, result);
        }
        setImageBitmap(result);
      }
    }
  }
}
