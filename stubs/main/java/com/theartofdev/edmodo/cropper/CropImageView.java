// Stand-in for Android Image Cropper (com.theartofdev.edmodo, not served): shows the picture of a URI; the crop is the whole picture, scaled when a size is asked.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.io.InputStream;

public class CropImageView extends ImageView {
    public interface OnSetImageUriCompleteListener { void onSetImageUriComplete(CropImageView view, Uri uri, Exception error); }
    public interface OnCropImageCompleteListener { void onCropImageComplete(CropImageView view, CropResult result); }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;
        CropResult(Bitmap bitmap, Exception error) { this.bitmap = bitmap; this.error = error; }
        public Bitmap getBitmap() { return bitmap; }
        public Exception getError() { return error; }
        public boolean isSuccessful() { return error == null; }
    }

    private OnSetImageUriCompleteListener setListener;
    private OnCropImageCompleteListener cropListener;
    private Bitmap bitmap;

    public CropImageView(Context context) { this(context, null); }
    public CropImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) { setListener = listener; }
    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) { cropListener = listener; }

    /**
     * Decodes the whole picture on the calling thread and calls the listener before returning; the
     * library loads the picture in the background and calls back later.
     */
    public void setImageUriAsync(Uri uri) {
        Exception error = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) error = new IllegalArgumentException("not a picture: " + uri);
            setImageBitmap(bitmap);
        } catch (Exception e) {
            error = e;
        }
        if (setListener != null) setListener.onSetImageUriComplete(this, uri, error);
    }

    /**
     * The crop listener is called before this returns, unlike the library, which crops in the
     * background.
     */
    public void getCroppedImageAsync() { crop(bitmap); }

    public void getCroppedImageAsync(int reqWidth, int reqHeight) {
        crop(bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true));
    }

    private void crop(Bitmap result) {
        if (cropListener != null)
            cropListener.onCropImageComplete(this, new CropResult(result, result == null ? new IllegalStateException("no picture set") : null));
    }
}
