/*
 * Shows one gallery photo's creation time, pixel size and file size in a bottom sheet, all filled
 * once in the constructor, with a cancel button that closes it.
 */
package tw.com.eldevan.chat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.GetGalleryResponse;
import tw.com.eldevan.chat.filesharing.FileFilter;
import tw.com.eldevan.chat.util.DateTimeUtil;

public class PhotoInfoDialog extends BottomSheetDialog {

    private final Context mContext;
    private final View mRootView;
    private final GetGalleryResponse.GalleryPhoto mPhoto;

    public PhotoInfoDialog(final Context context, GetGalleryResponse.GalleryPhoto photo) {
        super(context, R.style.BottomSheetDialog);
        mContext = context;
        mPhoto = photo;
        mRootView = LayoutInflater.from(context).inflate(R.layout.photo_info_dialog, null);
        setContentView(mRootView);
        // Makes the sheet's container transparent so only the inflated layout's own background
        // shows; any exception here, such as a null parent, is printed and the dialog still opens.
        try {
            ((ViewGroup) mRootView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView)mRootView.findViewById(R.id.photo_time)).setText(DateTimeUtil.getDateStringFromTimestamp(mPhoto.getCreateTime(), "yyyy/MM/dd hh:mm a"));
        mRootView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
        });

        TextView photoWh = (TextView)mRootView.findViewById(R.id.photo_wh);
        // Printed as width x height, e.g. 1080 x 1920; when getMd() returns null the field keeps
        // its layout text.
        if (photo.getMd() != null) {
            photoWh.setText(photo.getMd().getWidth() + " x " + photo.getMd().getHeight());
        }
        TextView photoSize = (TextView)mRootView.findViewById(R.id.photo_size);
        // A size of 0 leaves the layout text in place rather than formatting it.
        if (photo.getSi() != 0) {
            photoSize.setText(FileFilter.fileSizeFormat(photo.getSi()));
        }
    }
}
