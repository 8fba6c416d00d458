/*
 * Lets the user scan a QR code, either live from the camera or from a photo, and sends each
 * decoded value to the server to look up matching users. Camera results come through the
 * CodeScanner decode callback. Photo results arrive as a bitmap through MyNoticeCenter's
 * invite-member listener and are decoded with ML Kit. Both paths end in postQrcode. A successful
 * lookup opens InviteSearchDialog with the returned users, releases the camera and dismisses the
 * owning InviteScanDialog. The gallery picker is started on the hosting Activity, so the picked
 * image comes back to that Activity's result callback, not to this view.
 */
package tw.com.eldevan.chat.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.bumptech.glide.Glide;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.Result;

import java.util.ArrayList;

import retrofit2.Call;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostBarcodeRequest;
import tw.com.eldevan.chat.connect.PostBarcodeResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.ToastHelper;

public class InviteScanView extends RelativeLayout
{
    /**
     * Request code passed to startActivityForResult for the gallery pick, so the host Activity can
     * recognise the result.
     */
    public static int RESULT_LOAD_IMG = 1000;
    private CodeScanner mCodeScanner;
    private final Context mContext;
    /**
     * Loading dialog shown while a barcode lookup request is in flight and dismissed when its
     * response arrives.
     */
    private final Dialog mDialog;
    /**
     * Owning dialog, closed only after a lookup succeeds.
     */
    private final InviteScanDialog mInviteScanDialog;
    private View mFromAlbum;
    private ImageView mAlbumImg;

    public InviteScanView(Context context, InviteScanDialog dialog)
    {
        super(context);
        this.mContext = context;
        // Inflated with no parent, so the XML root's layout params are not applied; addView below
        // gives it explicit MATCH_PARENT size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.invite_scan_view, null);
        this.mDialog = DialogHelper.getLoadingDialog(context);
        this.mInviteScanDialog = dialog;

        initView(view);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    private void initView(View view)
    {
        CodeScannerView mScannerView;
        mScannerView = view.findViewById(R.id.scanner_view);
        mScannerView.setAutoFocusButtonVisible(false);
        mScannerView.setFlashButtonVisible(false);
        mScannerView.setFrameCornersRadius(mContext.getResources().getDimensionPixelSize(R.dimen.PXP20_PX));
        // Relative frame size, a fraction of the scanner view rather than pixels.
        mScannerView.setFrameSize(0.65f);

        mCodeScanner = new CodeScanner(mContext, mScannerView);

        // The library may deliver decodes off the main thread, which is why postQrcode posts the
        // loading dialog to the main Looper.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                Logger.e("onDecoded = " + result.getText());
                postQrcode(result.getText());
            }
        });
        // The camera starts as soon as the view is built; stopPreview must be called to release it
        // when the view goes away.
        mCodeScanner.startPreview();

        mFromAlbum = view.findViewById(R.id.from_gallery);
        mFromAlbum.setOnClickListener(v ->
        {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            ((Activity)mContext).startActivityForResult(intent, RESULT_LOAD_IMG);
        });

        mAlbumImg = view.findViewById(R.id.gallery_img);

        // A bitmap handed over by the listener, such as one chosen from the gallery, is decoded
        // here rather than through the camera.
        MyNoticeCenter.setOnInviteMemberListener(needScanBitmap -> {
            handleBarcodeFromPhoto(needScanBitmap);
        });

        getGalleryFirstPhoto();
    }

    /**
     * Stops the camera and frees its resources; after this, startPreview must be called again
     * before further camera scanning.
     */
    public void stopPreview()
    {
        mCodeScanner.stopPreview();
        mCodeScanner.releaseResources();
    }

    private void getGalleryFirstPhoto()
    {
        String[] projection = {
                MediaStore.Images.Media.DATA,		// file路徑
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,	//相簿名稱
                MediaStore.Images.Media._ID		// id號
        };

        // Newest images first, so the first row is the most recently added photo.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";

        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);


        // The query can return null or an empty cursor; in both cases the gallery thumbnail is
        // left unset.
        if (cursor != null && cursor.getCount() > 0)
        {
            // Breaks after the first row, so only the newest photo's DATA path is used, as the
            // thumbnail.
            while (cursor.moveToNext())
            {
                int columnFilePath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                String filePath = cursor.getString(columnFilePath);
                Glide.with(mContext).load(filePath).into(mAlbumImg);
                break;
            }
        }
    }

    /**
     * 掃描相片中的 Qrcode
     */
    private void handleBarcodeFromPhoto(Bitmap bitmap)
    {
        // Rotation 0 treats the bitmap as already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);

        BarcodeScanner scanner = BarcodeScanning.getClient();

        scanner.process(image)
                .addOnSuccessListener(barcodes -> {
                    if(barcodes.size() == 0)
                    {
                        ToastHelper.show(mContext, R.string.s_掃描失敗, Toast.LENGTH_SHORT);
                    }
                    else
                    {
                        // Each detected code gets its own request, so a photo holding two codes
                        // sends two lookups and may open two result dialogs.
                        for (Barcode barcode : barcodes)
                        {
                            String rawValue = barcode.getRawValue();
                            postQrcode(rawValue);
                        }
                    }
                })
                .addOnFailureListener(e -> {
                    // Task failed with an exception
                });
    }

    private void postQrcode(String barcode)
    {
        // Posted to the main Looper because this method can run on the decoder's thread, where
        // showing a dialog is not allowed.
        new Handler(Looper.getMainLooper()).post(() -> mDialog.show());

        PostBarcodeRequest request = new PostBarcodeRequest();
        ArrayList<String> list = new ArrayList<>();
        list.add(barcode);
        // The request carries a list, but only this one code is put in it.
        request.setBar(list);

        Call<PostBarcodeResponse> call = RetrofitManager.getAPIService().postBarcode(request);
        call.enqueue(new Connection<PostBarcodeResponse>()
        {
            @Override
            public void receiveResponse(PostBarcodeResponse response)
            {
                // Dismissed before branching, so every outcome hides the loading dialog.
                mDialog.dismiss();

                if (response.isSuccess())
                {
                    InviteSearchDialog dialog = new InviteSearchDialog(mContext);
                    dialog.setSearchList(response.getUl());
                    dialog.show();

                    // Camera released before the owning dialog closes, so it is not left running
                    // behind the search results.
                    stopPreview();
                    mInviteScanDialog.dismiss();
                }
                else
                {
                    // Connectivity failures get a generic connection toast and leave the scanner
                    // as it is.
                    if (response.isNoNetWork() || response.isTimeout())
                    {
                        ToastHelper.show(mContext, R.string.warning_connect_error_default, Toast.LENGTH_LONG);
                    }
                    else
                    {
                        ToastHelper.show(mContext, R.string.s_掃描失敗, Toast.LENGTH_SHORT);
                        // A rejected code releases and restarts the camera so another code can be
                        // scanned.
                        stopPreview();

                        mCodeScanner.startPreview();
                    }
                }
            }

            @Override
            public void backgroundDone(PostBarcodeResponse response)
            {

            }
        });
    }



}
