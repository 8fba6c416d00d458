/*
 * Shows the user's downloaded sticker packages as a vertical list on a PagerView page, or a
 * tappable prompt that opens the sticker market when the list is empty. The constructor registers
 * MyNoticeCenter listeners in initData before initView builds the layout and adapter. Each
 * notification ends in refreshView, which reloads every package from the DAO on a worker thread
 * and swaps them in on the main thread. The outer mData field is shared with the inner adapter,
 * which reads it directly, so replacing it changes what every bind sees. Tapping a row opens a
 * detail dialog. The delete button confirms, deletes, then broadcasts a delete notification that
 * loops back into refreshView.
 */
package tw.com.eldevan.chat.stickercenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.GetMeStickerPackagesResponse;
import tw.com.eldevan.chat.connect.GetStickerPackagesLatestResponse;
import tw.com.eldevan.chat.dao.StickerPackage;
import tw.com.eldevan.chat.ui.StickerPackageView;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class DownloadView extends PagerView {

    private Context mContext;

    private View view;

    private RecyclerView mDownloadRecyclerView;

    /**
     * Starts empty, so the prompt shows until a refresh or setData supplies packages.
     */
    private List<StickerPackage> mData = new ArrayList<>();

    private MyAdapterPage1 mAdapter;

    private MyNoticeCenter.OnDownloadLogoFinishListener mOnDownloadLogoFinishListener;
    private MyNoticeCenter.OnDownloadStickerPackageListener mOnDownloadStickerPackageListener;
    private MyNoticeCenter.OnChangeSequenceListener mOnChangeSequenceListener;
    private MyNoticeCenter.OnDeleteStickerPackageListener mOnDeleteStickerPackageListener;

    /**
     * Set from the constructor and editModeChange; the adapter's delete-button visibility starts
     * as GONE whatever this holds.
     */
    private boolean isEdit;

    private TextView promptTextView;

    public DownloadView(Context context, boolean isEdit) {
        super(context);
        mContext = context;
        this.isEdit = isEdit;
        initData();
        initView();
    }

    private void initView() {
        // Inflated without a parent and attached through addView at the end of this method.
        view = LayoutInflater.from(mContext).inflate(R.layout.sticker_tab_download, null, false);
        mDownloadRecyclerView = view.findViewById(R.id.download_recyler_view);
        promptTextView = view.findViewById(R.id.prompt_text);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDownloadRecyclerView.setLayoutManager(manager);

        // The middle string is wrapped in a font tag so Html.fromHtml colours it; a tap anywhere
        // on the prompt opens the market dialog.
        String text = mContext.getString(R.string.sticker_center_path_1)
                + "<font color='#8cdaed'>" + mContext.getString(R.string.sticker_center_path_2) + "</font>"
                + mContext.getString(R.string.sticker_center_path_3);
        promptTextView.setText(Html.fromHtml(text));
        promptTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerMarketDialog dialog = new StickerMarketDialog(mContext);
                dialog.show();

            }
        });

        // Runs before the adapter exists and while mData is still empty, so the prompt is what
        // shows first.
        showPrompt();

        mAdapter = new MyAdapterPage1(mData);
        mDownloadRecyclerView.setAdapter(mAdapter);

        addView(view);
    }

    /**
     * Empty list: prompt visible and list gone; otherwise the reverse. It must run after every
     * replacement of mData.
     */
    private void showPrompt() {
        if(mData.size() <= 0) {
            ViewHelper.visible(promptTextView);
            ViewHelper.gone(mDownloadRecyclerView);
        } else {
            ViewHelper.visible(mDownloadRecyclerView);
            ViewHelper.gone(promptTextView);
        }
    }

    /**
     * Runs from the constructor before initView, so a notification that reaches refreshView while
     * mAdapter is null only creates an adapter. Every listener here reacts by reloading the list;
     * progress updates are ignored.
     */
    @Override
    public void initData() {
        //当Logo下载完成时刷新
        mOnDownloadLogoFinishListener = new MyNoticeCenter.OnDownloadLogoFinishListener() {
            @Override
            public void onNotDownloadLogoFinish() {
                refreshView();
            }
        };
        MyNoticeCenter.addOnDownloadLogoFinishListener(mOnDownloadLogoFinishListener);


        mOnDownloadStickerPackageListener = new MyNoticeCenter.OnDownloadStickerPackageListener() {
            @Override
            public void onDownloadSuccess(String productId) {
                // A successful download calls changeItemLocation before the reload.
                changeItemLocation();
                refreshView();
            }

            @Override
            public void onDownloadFail(String productId) {
                refreshView();
            }

            @Override
            public void onProgress(String productId, int progress) {
            }

            @Override
            public void onDownloadCancel(String productId) {
                refreshView();
            }
        };
        MyNoticeCenter.addOnDownloadStickerPackageListener(mOnDownloadStickerPackageListener);

        //删除表情包的监听
        mOnDeleteStickerPackageListener = new MyNoticeCenter.OnDeleteStickerPackageListener() {
            @Override
            public void onDeleteSuccess() {
                refreshView();
            }
        };
        MyNoticeCenter.addOnDeleteStickerPackageListener(mOnDeleteStickerPackageListener);

        //刷新表情包排序的监听
        mOnChangeSequenceListener = new MyNoticeCenter.OnChangeSequenceListener() {
            @Override
            public void onChangeSequence() {
                refreshView();
            }
        };
        MyNoticeCenter.addOnChangeSequenceListener(mOnChangeSequenceListener);

    }

    /**
     * With no adapter yet, this only creates one bound to mData. Otherwise the DAO query runs off
     * the main thread and the result is posted to the main looper, because mData, the prompt and
     * notifyDataSetChanged are touched on the UI thread.
     */
    @Override
    public void refreshView() {
        if(mAdapter == null) {
            mAdapter = new MyAdapterPage1(mData);
        } else {
            new Thread(() -> {
                List<StickerPackage> data = MitakeChatActivity.getStickerPackageDao(mContext).getAllStickerPackage();
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Replacing the field is enough, since the adapter reads DownloadView.mData
                    // itself.
                    mData = data;
                    showPrompt();
                    mAdapter.notifyDataSetChanged();
                });
            }).start();
        }
    }

    /**
     * Needs initView to have run, as mAdapter is dereferenced; the prompt is updated after the
     * adapter is notified.
     */
    @Override
    public void setData(List<StickerPackage> data) {
        this.mData = data;
        mAdapter.notifyDataSetChanged();
        showPrompt();
    }

    /**
     * Unregisters the logo, download and delete listeners added in initData, so those
     * notifications stop reaching this view.
     */
    public void removeAllListener() {
        MyNoticeCenter.removeOnDownloadLogoFinishListener(mOnDownloadLogoFinishListener);
        MyNoticeCenter.removeOnDownloadStickerPackageListener(mOnDownloadStickerPackageListener);
        MyNoticeCenter.removeOnDeleteStickerPackageListener(mOnDeleteStickerPackageListener);
    }

    /**
     * 编辑模式变化时
     */
    public void editModeChange(boolean isEdit) {
        this.isEdit = isEdit;
        if(isEdit) {
            mAdapter.setEditMode(View.GONE);
            mAdapter.setEditMode(View.GONE);
        }else {
            mAdapter.setEditMode(View.VISIBLE);
        }
    }

    public void changeItemLocation() {
        int size = mData.size();
    }

    /**
     * Adapter over the outer mData field; its constructor and setData assign that outer field
     * rather than keeping a list of their own.
     */
    public class MyAdapterPage1 extends RecyclerView.Adapter<MyAdapterPage1.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mSktickerName;
            public TextView mSktickerTime;
            public StickerPackageView mAvatar;
            public View mDelButton;

            public ViewHolder(View view) {
                super(view);
                mSktickerName = view.findViewById(R.id.sticker_name);
                mSktickerTime = view.findViewById(R.id.sticker_time);
                mDelButton = view.findViewById(R.id.sticker_delete_button);
                mAvatar = view.findViewById(R.id.sticker_avatar);
            }
        }

        /**
         * Visibility applied to every row's delete button; GONE until setEditMode changes it.
         */
        private int visible = View.GONE;
        /**
         * One flag for all rows, set on a tap and cleared by the reset posted 300 ms later.
         */
        boolean isClick = false;

        public MyAdapterPage1(List<StickerPackage> list) {
            mData = list;
        }

        public void setEditMode(int v) {
            visible = v;
            notifyDataSetChanged();
        }

        public void setData(List<StickerPackage> list) {
            mData = list;
        }

        public List<StickerPackage> getData() {
            return mData;
        }

        @Override
        public MyAdapterPage1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.sticker_tab_download_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.mAvatar.setRecycleAdapter(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // position is fixed at bind time and captured by the click handlers, so each one
            // checks it against the current list size before indexing.
            if(position > mData.size()-1) return;
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClick) { // 抑制點擊
                        if (position > mData.size()-1) return;
                    }
                    isClick = true;
                    StickerPackage sp = mData.get(position);

                    // Copies author, logo, name and id from the stored package into the
                    // response-model package that the detail dialog takes.
                    GetStickerPackagesLatestResponse.StickerPackage detailPackage = new GetStickerPackagesLatestResponse.StickerPackage();
                    detailPackage.setAuthor(sp.getAuthor());
                    detailPackage.setLogoUrl(sp.getLogoUrl());
                    detailPackage.setName(sp.getPackageName());
                    detailPackage.setStickerPackageId(sp.getId());

                    StickerDetailDialog dialog = new StickerDetailDialog(mContext, detailPackage);
                    dialog.show();

                    // The tapped view stays disabled until the delayed task re-enables it and the
                    // row, and clears isClick.
                    view.setEnabled(false);
                    new Handler().postDelayed(()->{
                        holder.itemView.setEnabled(true);
                        view.setEnabled(true);
                        isClick = false;
                    }, 300); // 抑制300毫秒後再進行點擊
                }
            });
            holder.mDelButton.setVisibility(visible);
            holder.mSktickerName.setText(mData.get(position).getPackageName());
            long et = mData.get(position).getEt();
            // An et of 0 means no expiry and shows that text; any other value is taken as epoch
            // milliseconds in yy/MM/dd, e.g. 1735689600000 shows 25/01/01 in UTC.
            if(et == 0) { //时间为0时显示无使用期限
                holder.mSktickerTime.setText(mContext.getString(R.string.sticker_no_expiry_date));
            } else {
                Date date = new Date(et);
                String s = new SimpleDateFormat("yy/MM/dd").format(date);
                holder.mSktickerTime.setText(s);
            }
            holder.mDelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(position > mData.size()-1) return;
                    // Only one delete confirmation can be open at a time, tracked through
                    // mAlertDialog.
                    if(mAlertDialog != null && mAlertDialog.isShowing()) return;
                    mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogeTheme)
                            .setTitle(mContext.getString(R.string.s_刪除)+mData.get(position).getPackageName())
                            .setMessage(mContext.getString(R.string.s_確定要刪除2))
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The package to delete is looked up by row position in
                                    // StickerCenterHelper's download list rather than in mData,
                                    // and the tap does nothing if that list is too short.
                                    List<GetMeStickerPackagesResponse.StickerPackage> datas = StickerCenterHelper.getMyDownloadStickerList();
                                    if(datas.size() <= position) return;
                                    GetMeStickerPackagesResponse.StickerPackage sp = datas.get(position);
                                    StickerCenterHelper.deleteDownloadStickerPackageById(sp.getStickerPackageId());
                                    //通知刷新
                                    MyNoticeCenter.notifyOnDeleteStickerPackageListener();
                                    ToastHelper.show(mContext, R.string.sticker_delete_success, Toast.LENGTH_SHORT);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                }
            });

            // Last step of binding: the avatar gets the package id and logo URL.
            holder.mAvatar.setStickPackage(mData.get(position).getId(), mData.get(position).getLogoUrl());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

    }
    /**
     * Holds the latest delete confirmation, so a second tap while it is showing is ignored.
     */
    private AlertDialog mAlertDialog;
}
