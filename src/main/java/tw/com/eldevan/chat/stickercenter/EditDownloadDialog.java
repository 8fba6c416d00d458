/*
 * Shows a full-screen dialog that lists downloaded sticker packages, each with its name, an expiry
 * date or a no-expiry note, and a delete button. The dialog and its inner adapter share one list.
 * A deletion removes the entry from that list in memory while a background thread deletes the
 * database row and then posts a notice and a broadcast on the main thread. The back button calls
 * changeItemLocation, which writes each package's list index as its order, saves each package on
 * its own thread, broadcasts an update and hands the list to the registered listener. An empty
 * list swaps the recycler view for a clickable prompt that opens the sticker market dialog.
 */
package tw.com.eldevan.chat.stickercenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.dao.StickerPackage;
import tw.com.eldevan.chat.ui.StickerPackageView;
import tw.com.eldevan.chat.util.PermissionHelper;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class EditDownloadDialog extends Dialog {

    private Context           mContext;
    /**
     * The constructor replaces this with the caller's list by reference, so the adapter, the
     * listener and the caller all work on the same list object.
     */
    private List<StickerPackage> mData        = new ArrayList<StickerPackage>();
    private MyAdapterPage1 mAdapter;
    private RecyclerView mDownloadRecyclerView;
    /**
     * Confirmation dialog for a deletion; it is kept so that a second delete click is ignored
     * while one is already showing.
     */
    private AlertDialog mAlertDialog;
    private Toolbar              mToolbar;
    private TextView promptTextView;
    /**
     * Optional; when it is null, changeItemLocation skips the callback.
     */
    private OnDataChangeListener mOnDataChangeListener;

    public EditDownloadDialog(Context context, List<StickerPackage> stickerPackageList) {
        super(context, R.style.DesignAppTheme);
        mContext = context;
        // This must be set before initView, because showPrompt and the adapter both read mData
        // there.
        mData = stickerPackageList;
        initView();
        mAdapter.notifyDataSetChanged();
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    // 修改 id 為 prompt_text 的顯示狀態
    private void showPrompt() {
        // A size of 0 shows only the prompt; one or more entries show only the list.
        if (mData.size() <= 0) {
            ViewHelper.visible(promptTextView);
            ViewHelper.gone(mDownloadRecyclerView);
        }
        else {
            ViewHelper.visible(mDownloadRecyclerView);
            ViewHelper.gone(promptTextView);
        }
    }

    private void initView() {
        setContentView(R.layout.sticker_tab_download_dialog);

        mToolbar = findViewById(R.id.toolbar);
        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persists the order and notifies the listener before the dialog closes.
                changeItemLocation();
                dismiss();
            }
        });
        mDownloadRecyclerView = findViewById(R.id.download_recyler_view);
        promptTextView = findViewById(R.id.prompt_text);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDownloadRecyclerView.setLayoutManager(manager);

        // Builds the prompt from three strings, with the middle one wrapped in a font color tag so
        // that Html.fromHtml renders it highlighted.
        promptTextView.setText(
            Html.fromHtml(
                mContext.getString(R.string.sticker_center_path_1) +
                    "<font color='#8cdaed'>" +
                    mContext.getString(R.string.sticker_center_path_2) +
                    "</font>" +
                    mContext.getString(R.string.sticker_center_path_3)
            )
        );

        promptTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StickerMarketDialog stickerMarketDialog = new StickerMarketDialog(mContext);
                stickerMarketDialog.show();
            }
        });

        // This runs before the adapter is attached; it needs only mData and the two views found
        // above.
        showPrompt();

        mAdapter = new MyAdapterPage1(mData);
        mDownloadRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns at once on an empty list, so neither the broadcast nor the listener fires then.
     * Otherwise it sends the broadcast first, under a receiver permission, and only then sets each
     * package's order to its index, e.g. the third entry gets 2. It starts one thread per package
     * to save it, so the broadcast can go out before those saves finish.
     */
    public void changeItemLocation() {
        if (mData.size() <= 0) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("tw.com.eldevan.chat.eim.POLLING");
        intent.putExtra("broadcast_event", "sticker_package_update");
        mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");

        for (int i = 0; i < mData.size(); i++) {
            StickerPackage sp = mData.get(i);
            sp.setOrder(i);
            // sp is a new local in each iteration, so each thread saves its own package.
            new Thread(() -> {
                MitakeChatActivity.getStickerPackageDao(mContext).updateStickerPackage(sp);
            }).start();
            mData.get(i).setOrder(i);
        }
        // Each order now equals its index, so the sort keeps the current sequence.
        Collections.sort(mData, (StickerPackage sp1, StickerPackage sp2) -> {
            return sp1.getOrder() - sp2.getOrder();
        });

        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChanged(mData);
        }
    }

    /**
     * Built in initView with the dialog's list, so removals made here also appear in the dialog's
     * mData. Inside this class, mData means the adapter's own field.
     */
    public class MyAdapterPage1 extends RecyclerView.Adapter<MyAdapterPage1.ViewHolder> {

        private List<StickerPackage> mData;

        public MyAdapterPage1(List<StickerPackage> list) {
            mData= list;
        }

        /**
         * Replaces only the adapter's reference; the dialog's mData, which showPrompt and
         * changeItemLocation read, keeps the old list.
         */
        public void setData(List<StickerPackage> list) {
            mData = list;
        }

        public List<StickerPackage> getData() {
            return mData;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mSktickerName;
            public TextView mSktickerTime;
            public View mDelButton;
            public StickerPackageView mAvatar;

            public ViewHolder(View itemView) {
                super(itemView);
                mSktickerName = itemView.findViewById(R.id.sticker_name);
                mSktickerTime = itemView.findViewById(R.id.sticker_time);
                mDelButton = itemView.findViewById(R.id.sticker_delete_button);
                mAvatar = itemView.findViewById(R.id.sticker_avatar);
            }
        }

        @Override
        public MyAdapterPage1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.sticker_tab_download_item, parent, false);

            MyAdapterPage1.ViewHolder viewHolder = new MyAdapterPage1.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyAdapterPage1.ViewHolder holder, final int position) {
            if (position > mData.size() - 1) { // 已經在 mData 刪除 sticker package, notifyAdapter的時候會呼叫到此句
                return ;
            }

            ViewHelper.visible(holder.mDelButton);
            holder.mSktickerName.setText(mData.get(position).getPackageName());
            // An Et of 0 means no expiry; any other value is read as epoch milliseconds and
            // formatted as a two-digit year, month and day separated by slashes.
            long time = mData.get(position).getEt();
            if (time == 0) {
                holder.mSktickerTime.setText(mContext.getString(R.string.sticker_no_expiry_date));
            }
            else {
                Date data = new Date(time);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd");
                String day = simpleDateFormat.format(data);
                holder.mSktickerTime.setText(day);
            }

            // The position captured here is the one from bind time; clickDelBtn checks it against
            // the list size again.
            holder.mDelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When getPermission returns false, the click stops here and clickDelBtn is
                    // left to the callback; when it returns true, the delete runs at once. The
                    // context must be an Activity for this cast.
                    if (! PermissionHelper.getPermission(
                        (Activity) EditDownloadDialog.this.mContext,
                        new PermissionHelper.onPermissionResponse() {
                            @Override
                            public void onPermission() {
                                clickDelBtn(position);
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        return ;
                    }

                    clickDelBtn(position);
                }
            });

            holder.mAvatar.setStickPackage(mData.get(position).getId(), mData.get(position).getLogoUrl());

        }

        /**
         * 點擊刪除按鈕
         * @param position: 哪一個 Item 的刪除按鈕
         */
        private void clickDelBtn(final int position) {
            if (position > mData.size() - 1) {
                return ;
            }

            // A confirmation already on screen blocks another one, so quick repeated taps open
            // only one.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                return ;
            }

            // The title puts the package name into the sticker_delete format string.
            String message = String.format(mContext.getString(R.string.sticker_delete), mData.get(position).getPackageName());
            mAlertDialog = new AlertDialog.Builder(EditDownloadDialog.this.mContext, R.style.DialogeTheme)
                .setTitle(message)
                .setMessage(mContext.getString(R.string.s_是否要刪除貼圖))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list may have shrunk since the confirmation opened, so the index is
                        // checked again.
                        if (mData.size() <= position) {
                            return;
                        }

                        StickerPackage sp = mData.get(position);
                        // The id is read now so that the removal below finds the package by id
                        // rather than by a position that may have shifted.
                        String stickerId = sp.getId();
                        // The database delete runs in the background. The in-memory removal below
                        // does not wait for it; the listeners and the broadcast run after it.
                        new Thread(() -> {
                            MitakeChatActivity.getStickerPackageDao(mContext).deleteStickerPackage(sp);
                            new Handler(Looper.getMainLooper()).post(() -> {
                                MyNoticeCenter.notifyOnDeleteStickerPackageListener();

                                Intent intent = new Intent();
                                intent.setAction("tw.com.eldevan.chat.eim.POLLING");
                                intent.putExtra("broadcast_event", "sticker_package_update");
                                mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
                            });
                        }).start();

                        // Removes the first package with a matching id and breaks right after,
                        // because advancing the for-each iterator after a remove would throw a
                        // ConcurrentModificationException.
                        for (StickerPackage stickerPackage : mData) {
                            if (stickerPackage.getId().equals(stickerId)) {
                                mData.remove(stickerPackage);
                                break;
                            }
                        }
                        ToastHelper.show(mContext, R.string.sticker_delete_success, Toast.LENGTH_SHORT);
                        // Switches to the prompt if this was the last package.
                        showPrompt();
                        notifyDataSetChanged();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

    }

    // 提供更改 mData 後，呼叫者可以得到新的 mData
    public interface OnDataChangeListener {
        /**
         * Receives the dialog's list after changeItemLocation has written its order.
         */
        void onDataChanged(List<StickerPackage> data);
    }

}
