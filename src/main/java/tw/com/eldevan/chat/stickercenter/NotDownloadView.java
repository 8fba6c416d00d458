/*
 * Lists the sticker packages not yet downloaded, lets the user tick packages or take all of them,
 * starts the downloads through StickerDownloadHelper and follows each package's progress through
 * MyNoticeCenter listeners. The fields addUrl and startDownload are the shared state: they decide
 * whether the download button or the cancel layout shows, what the button label says and how each
 * row draws. The inner adapter keeps one package id and one progress value, so it can mark a
 * single row as downloading. The constructor runs initData before initView. The listeners that
 * initData registers stay in place until removeAllListener is called.
 */
package tw.com.eldevan.chat.stickercenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.GetMeStickerPackagesResponse;
import tw.com.eldevan.chat.connect.GetMeStickerPackagesResponse.StickerPackage;
import tw.com.eldevan.chat.connect.GetStickerPackagesLatestResponse;
import tw.com.eldevan.chat.ui.StickerPackageView;
import tw.com.eldevan.chat.util.PermissionHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class NotDownloadView extends PagerView {
	private View view;
	private Context mContext;
	private TextView allDownload;
	private TextView stickerDownload;
	private NotDownloadAdapter mNotDownloadAdapter;
	private RecyclerView mNotDownloadRecyclerView;
	private View mNoNetworkLayout;
	private View mStickerDownloadLayout;
	private View mStickerDownloadCancelLayout;
	/**
	 * Insertion-ordered set of package ids, stored as id to id. It holds the rows ticked for
	 * download and, once a download starts, the ids still queued. Putting an id twice leaves one
	 * entry. Its size sets the download button label and which footer layout shows.
	 */
	private Map<String, String> addUrl;
	private ArrayList<StickerPackage> mData;
	private MyNoticeCenter.OnDownloadLogoFinishListener mOnDownloadLogoFinishListener;
	private MyNoticeCenter.OnDeleteStickerPackageListener mOnDeleteStickerPackageListener;
	private MyDownloadStickerPackage mOnDownloadStickerPackageListener;
	/**
	 * True from the start of a batch, or from finding one already running, until its last success,
	 * a failure that empties the queue, or a cancel. While true, rows hide their check boxes and a
	 * tap does not open the detail dialog.
	 */
	private boolean startDownload;

	public NotDownloadView(Context context) {
		super(context);
		this.mContext = context;
		// initData must run first, because initView attaches the adapter that initData creates and
		// checkDownload writes into addUrl.
		initData();
		initView();
	}

	/**
	 * Shows the plain download label when nothing is queued and otherwise appends the count. For
	 * example, three ids in addUrl give the label followed by "(3)".
	 */
	private void refreshDownloadCount() {
		int size = this.addUrl.size();
		if (size <= 0) {
			this.stickerDownload.setText(this.mContext.getString(R.string.download));
		} else {
			this.stickerDownload.setText(this.mContext.getString(R.string.download) + "(" + size + ")");
		}
	}

	/**
	 * Reloads the not-downloaded list, creates the adapter on first use, and posts
	 * notifyDataSetChanged to the UI thread. mContext must be an Activity and the helper must
	 * return an ArrayList, or these casts throw ClassCastException.
	 */
	@Override
	public void refreshView() {
		this.mData = (ArrayList<StickerPackage>) StickerCenterHelper.getNotDownloadStickerList();
		if (this.mNotDownloadAdapter == null) {
			this.mNotDownloadAdapter = new NotDownloadAdapter(this.mData);
		} else {
			this.mNotDownloadAdapter.setData(this.mData);
		}
		((Activity) this.mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NotDownloadView.this.mNotDownloadAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Registers three MyNoticeCenter listeners and keeps each instance in a field, so
	 * removeAllListener can unregister the same objects. The logo-finish and delete listeners each
	 * reload the list, swap it into the adapter and post a UI refresh.
	 */
	public void initData() {
		this.addUrl = new LinkedHashMap();
		this.mData = (ArrayList<StickerPackage>) StickerCenterHelper
				.getNotDownloadStickerList();
		this.mNotDownloadAdapter = new NotDownloadAdapter(this.mData);
		MyNoticeCenter
		.addOnDownloadLogoFinishListener(this.mOnDownloadLogoFinishListener = new MyNoticeCenter.OnDownloadLogoFinishListener() {
			@Override
			public void onNotDownloadLogoFinish() {
				NotDownloadView.this.mData = (ArrayList<StickerPackage>) StickerCenterHelper.getNotDownloadStickerList();
				NotDownloadView.this.mNotDownloadAdapter
				.setData(NotDownloadView.this.mData);
				((Activity) NotDownloadView.this.mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						NotDownloadView.this.mNotDownloadAdapter.notifyDataSetChanged();
					}
				});
			}
		});
		MyNoticeCenter
		.addOnDeleteStickerPackageListener(this.mOnDeleteStickerPackageListener = new MyNoticeCenter.OnDeleteStickerPackageListener() {
			@Override
			public void onDeleteSuccess() {
				NotDownloadView.this.mData = (ArrayList<StickerPackage>) StickerCenterHelper.getNotDownloadStickerList();
				NotDownloadView.this.mNotDownloadAdapter
				.setData(NotDownloadView.this.mData);
				((Activity) NotDownloadView.this.mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						NotDownloadView.this.mNotDownloadAdapter.notifyDataSetChanged();
					}
				});
			}
		});
		MyNoticeCenter
		.addOnDownloadStickerPackageListener(this.mOnDownloadStickerPackageListener = new MyDownloadStickerPackage());
	}

	/**
	 * Called on every progress event, so a package that started downloading elsewhere still joins
	 * addUrl and the footer switches to the cancel layout. It then broadcasts the logo-finish
	 * notice; the listener registered in initData reloads the list in response.
	 */
	public void addDownload(String stickerPackageId) {
		this.addUrl.put(stickerPackageId, stickerPackageId);
		this.mStickerDownloadCancelLayout.setVisibility(View.VISIBLE);
		this.mStickerDownloadLayout.setVisibility(View.GONE);
		MyNoticeCenter.notifyOnDownloadLogoFinish();
	}

	/**
	 * Call when this view is discarded. It passes the same listener instances that initData
	 * registered.
	 */
	public void removeAllListener() {
		MyNoticeCenter
		.removeOnDownloadStickerPackageListener(this.mOnDownloadStickerPackageListener);
		MyNoticeCenter
		.removeOnDeleteStickerPackageListener(this.mOnDeleteStickerPackageListener);
		MyNoticeCenter
		.removeOnDownloadLogoFinishListener(this.mOnDownloadLogoFinishListener);
	}

	/**
	 * If StickerDownloadHelper reports a batch already running, merges that batch's map into
	 * addUrl, marks the download as started and shows the cancel layout. It runs at startup and
	 * again after the detail dialog closes, to pick up any download running by then.
	 */
	private void checkDownload() {
		if (StickerDownloadHelper.isStart()) {
			this.addUrl.putAll(StickerDownloadHelper.getDownloadMap());
			this.startDownload = true;
			this.mStickerDownloadCancelLayout.setVisibility(View.VISIBLE);
			this.mStickerDownloadLayout.setVisibility(View.GONE);
			refreshView();
		}
	}

	private void initView() {
		this.view = LayoutInflater.from(this.mContext).inflate(
				R.layout.sticker_tab_not_download, null, false);
		this.mNoNetworkLayout = this.view
				.findViewById(R.id.not_download_no_network_layout);
		this.mStickerDownloadLayout = this.view
				.findViewById(R.id.sticker_download_layout);
		this.mStickerDownloadCancelLayout = this.view.findViewById(R.id.sticker_download_cancel_layout);
		this.mNotDownloadRecyclerView = ((RecyclerView) this.view
				.findViewById(R.id.not_download_recycler_view));
		this.mNoNetworkLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NotDownloadView.this.refresh();
			}
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				this.mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		this.mNotDownloadRecyclerView.setLayoutManager(linearLayoutManager);
		// Change animations are turned off just after this, so the frequent notifyDataSetChanged
		// calls during progress redraw rows without a crossfade. That cast assumes the
		// RecyclerView still uses its default item animator.
		this.mNotDownloadRecyclerView.setAdapter(this.mNotDownloadAdapter);
		((SimpleItemAnimator) this.mNotDownloadRecyclerView.getItemAnimator())
		.setSupportsChangeAnimations(false);
		this.mNotDownloadAdapter.setData(this.mData);
		this.mNotDownloadAdapter.notifyDataSetChanged();
		this.allDownload = ((TextView) this.view.findViewById(R.id.sticker_all_download));
		this.stickerDownload = ((TextView) this.view.findViewById(R.id.sticker_download));
		// stickerDownload must be found before this call, because checkDownload rebinds rows and
		// every bind updates that button's label.
		checkDownload();
		this.allDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When getPermission returns false, the download runs only from the callback, so
				// returning here keeps it from starting twice.
				if (!PermissionHelper.getPermission(
						(Activity) NotDownloadView.this.mContext,
						new PermissionHelper.onPermissionResponse() {
							@Override
							public void onPermission() {
								NotDownloadView.this.downloadAll();
							}
						}, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					return;
				}
				NotDownloadView.this.downloadAll();
			}
		});
		this.stickerDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same permission gate as the all-download button, but it downloads only the
				// ticked packages.
				if (!PermissionHelper.getPermission(
						(Activity) NotDownloadView.this.mContext,
						new PermissionHelper.onPermissionResponse() {
							@Override
							public void onPermission() {
								NotDownloadView.this.downloadSticker();
							}
						}, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					return;
				}
				NotDownloadView.this.downloadSticker();
			}
		});
        this.mStickerDownloadCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each queued package is unticked and set to status -1 before the helper cancels
                // everything. addUrl is cleared only after this loop, because the loop reads it.
                Iterator<String> it = NotDownloadView.this.addUrl.keySet().iterator();
                while (it.hasNext()) {
                    String stickerPackageId = it.next();
                    StickerCenterHelper.setStickerPackageCheck(stickerPackageId, false);
                    StickerCenterHelper.setStickerPackageStatus(stickerPackageId, -1);
                }
                StickerDownloadHelper.cancelAllDownload();
                NotDownloadView.this.startDownload = false;
                NotDownloadView.this.addUrl.clear();
                NotDownloadView.this.mStickerDownloadCancelLayout.setVisibility(View.GONE);
                NotDownloadView.this.mStickerDownloadLayout.setVisibility(View.VISIBLE);
                refreshView();
            }
        });
		addView(this.view);
	}

	public void clearChecked() {
		this.mNotDownloadAdapter.setCancel();
	}

	private void downloadSticker() {
		// With nothing ticked, no download starts and the footer stays as it is.
		if (this.addUrl.size() <= 0) {
			return;
		} else {
			this.startDownload = true;
			this.mStickerDownloadCancelLayout.setVisibility(View.VISIBLE);
			this.mStickerDownloadLayout.setVisibility(View.GONE);
			for (String stickerPackageId : this.addUrl.keySet()) {
				StickerDownloadHelper.downloadPackageStickerById(stickerPackageId);
			}
			refreshView();
		}
	}

	/**
	 * Replaces any ticked selection with every row now in the adapter. With an empty list, addUrl
	 * stays empty and nothing else changes.
	 */
	private void downloadAll() {
		this.addUrl.clear();
		List<StickerPackage> data = this.mNotDownloadAdapter.getData();
		if (data.size() > 0) {
			for (StickerPackage sp : data) {
				this.addUrl.put(sp.getStickerPackageId(),
						sp.getStickerPackageId());
			}
			this.startDownload = true;
			this.mStickerDownloadCancelLayout.setVisibility(View.VISIBLE);
			this.mStickerDownloadLayout.setVisibility(View.GONE);
			refreshView();
			for(String stickerPackageId : this.addUrl.keySet()) {
				StickerDownloadHelper.downloadPackageStickerById(stickerPackageId);
			}
		}
	}

	private void refresh() {
	}

	/**
	 * Receives per-package download events and keeps addUrl, startDownload, the footer layouts,
	 * the stored package status and the adapter's progress row in step. It writes status 0 while
	 * progress arrives, 1 on success and -1 on failure or cancel.
	 */
	public class MyDownloadStickerPackage implements MyNoticeCenter.OnDownloadStickerPackageListener {
		private MyDownloadStickerPackage() {
		}

		/**
		 * Marks the package as queued and makes it the one row showing a progress bar, with this
		 * value. It then rebinds all rows.
		 */
		@Override
		public void onProgress(String stickerPackageId,
							   int progress) {
			NotDownloadView.this.addDownload(stickerPackageId);
			NotDownloadView.this.mNotDownloadAdapter.setProgress(
					stickerPackageId, progress);
			NotDownloadView.this.mNotDownloadAdapter.notifyDataSetChanged();
			StickerCenterHelper.setStickerPackageStatus(stickerPackageId, 0);
		}

		@Override
		public void onDownloadSuccess(String stickerPackageId) {
			// Keys are unique, so this loop removes at most one entry, the same as
			// addUrl.remove(stickerPackageId).
			Iterator<String> it = NotDownloadView.this.addUrl.keySet().iterator();
			while (it.hasNext()) {
				String str = it.next();
				if (str.equals(stickerPackageId)) {
					it.remove();
					break;
				}
			}
			// The last queued package has finished: the download button comes back and the
			// logo-finish broadcast makes the list reload.
			if (NotDownloadView.this.addUrl.size() <= 0) {
				NotDownloadView.this.mStickerDownloadCancelLayout.setVisibility(View.GONE);
				NotDownloadView.this.mStickerDownloadLayout.setVisibility(View.VISIBLE);
				MyNoticeCenter.notifyOnDownloadLogoFinish();
				NotDownloadView.this.startDownload = false;
			} else if (NotDownloadView.this.addUrl.size() > 0 && !NotDownloadView.this.startDownload) {
				NotDownloadView.this.startDownload = false;
				NotDownloadView.this.mStickerDownloadCancelLayout.setVisibility(View.GONE);
				NotDownloadView.this.mStickerDownloadLayout.setVisibility(View.VISIBLE);
			}
			StickerCenterHelper.setStickerPackageChecked(stickerPackageId, false);
			StickerCenterHelper.setStickerPackageStatus(stickerPackageId, 1);
			// Clearing the stored id and progress means no row shows a progress bar until the next
			// onProgress.
			NotDownloadView.this.mNotDownloadAdapter.setProgress("", 0);
			NotDownloadView.this.mNotDownloadAdapter.setDownloadCompleted(stickerPackageId);
			NotDownloadView.this.refreshView();
		}

		@Override
		public void onDownloadFail(String stickerPackageId) {
			Iterator<String> it = NotDownloadView.this.addUrl.keySet()
					.iterator();
			while (it.hasNext()) {
				String str = it.next();
				if (str.equals(stickerPackageId)) {
					it.remove();
					break;
				}
			}
			// Unlike success, emptying the queue through failures does not broadcast the
			// logo-finish notice.
			if (NotDownloadView.this.addUrl.size() <= 0) {
				NotDownloadView.this.mStickerDownloadCancelLayout.setVisibility(View.GONE);
				NotDownloadView.this.mStickerDownloadLayout.setVisibility(View.VISIBLE);
				NotDownloadView.this.startDownload = false;
			} else if (NotDownloadView.this.addUrl.size() > 0 && !NotDownloadView.this.startDownload) {
				NotDownloadView.this.startDownload = false;
				NotDownloadView.this.mStickerDownloadCancelLayout.setVisibility(View.GONE);
				NotDownloadView.this.mStickerDownloadLayout.setVisibility(View.VISIBLE);
			}
			StickerCenterHelper.setStickerPackageStatus(stickerPackageId, -1);
			NotDownloadView.this.mNotDownloadAdapter.setProgress("", 0);
			NotDownloadView.this.mNotDownloadAdapter.setDownloadCompleted(stickerPackageId);
			NotDownloadView.this.refreshView();
		}

		@Override
		public void onDownloadCancel(String stickerPackageId) {
			StickerCenterHelper.setStickerPackageChecked(stickerPackageId,
					false);
			StickerCenterHelper.setStickerPackageStatus(stickerPackageId, -1);
			NotDownloadView.this.mStickerDownloadCancelLayout.setVisibility(View.GONE);
			NotDownloadView.this.mStickerDownloadLayout.setVisibility(View.VISIBLE);
			// A cancel for one package clears the whole queue, not only that package's id.
			NotDownloadView.this.addUrl.clear();
			NotDownloadView.this.startDownload = false;
			NotDownloadView.this.mNotDownloadAdapter.setDownloadCompleted(stickerPackageId);
			NotDownloadView.this.refreshView();
		}
	}

	/**
	 * Binds the not-downloaded packages. Besides the list it holds one package id and one progress
	 * value, so at most one row shows a progress bar at a time.
	 */
	public class NotDownloadAdapter extends
			RecyclerView.Adapter<NotDownloadAdapter.ViewHolder> {
		/**
		 * Shared by all rows. A tap sets it, and it is reset 300 ms later when the tapped row is
		 * enabled again.
		 */
		boolean isClick = false;
		private List<StickerPackage> mData;
		/**
		 * Id of the row showing progress, or empty when none. The constructor sets it to empty, so
		 * setDownloadCompleted can call equals before any progress arrives.
		 */
		private String mStickerPackageId;
		private int mProgress;

		public List<StickerPackage> getData() {
			return this.mData;
		}

		public void setProgress(String stickerPackageId, int progress) {
			this.mProgress = progress;
			this.mStickerPackageId = stickerPackageId;
		}

		/**
		 * Only when the id matches the row showing progress does this clear that marker and untick
		 * the matching packages. The button label is refreshed either way.
		 */
		public void setDownloadCompleted(String stickerPackageId) {
			if (this.mStickerPackageId.equals(stickerPackageId)) {
				this.mStickerPackageId = "";
				for (StickerPackage sp : this.mData) {
					if (sp.getStickerPackageId().equals(stickerPackageId)) {
						sp.setChecked(false);
					}
				}
			}
			NotDownloadView.this.refreshDownloadCount();
		}

		public void setCancel() {
			for (StickerPackage sp : this.mData) {
				sp.setChecked(false);
			}
		}

		public NotDownloadAdapter(List<StickerPackage> data) {
			this.mData = data;
			this.mStickerPackageId = "";
		}

		/**
		 * Swaps the list reference without notifying the RecyclerView, so callers must follow it
		 * with notifyDataSetChanged.
		 */
		public void setData(List<StickerPackage> data) {
			this.mData = data;
		}

		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View root = LayoutInflater.from(NotDownloadView.this.mContext)
					.inflate(R.layout.sticker_tab_not_download_item, parent,
							false);
			ViewHolder vh = new ViewHolder(root);
			vh.mLogo.setRecycleAdapter(this);
			return vh;
		}

		public void onBindViewHolder(final ViewHolder holder, final int position) {
			// Skips a position past the end, which can happen if the list shrank before this bind.
			if (position > this.mData.size() - 1) {
				return;
			}
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// isClick is set only during the 300 ms after a tap; in that window a stale
					// position beyond the current list is ignored.
					if (isClick) {
						if (position > mData.size() - 1) {
							return;
						}
					}
					isClick = true;
					// The detail dialog opens only when no batch is running. It receives a
					// latest-response package built from this row's logo, name and id, with an
					// empty author.
					if (!NotDownloadView.this.startDownload) {
						GetMeStickerPackagesResponse.StickerPackage sp = NotDownloadAdapter.this.mData
								.get(position);
						GetStickerPackagesLatestResponse.StickerPackage stickerPackage = new GetStickerPackagesLatestResponse.StickerPackage();
						stickerPackage.setAuthor("");
						stickerPackage.setLogoUrl(sp.getLogoUrl());
						stickerPackage.setName(sp.getName());
						stickerPackage.setStickerPackageId(sp
								.getStickerPackageId());
						StickerDetailDialog dialog = new StickerDetailDialog(
								NotDownloadView.this.mContext, stickerPackage);
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								// Closing the dialog rechecks for a running batch, so the footer
								// and rows switch to download mode if one is found.
								NotDownloadView.this.checkDownload();
							}
						});
						dialog.show();
					}
					// The tapped row is disabled for 300 ms, so a quick second tap cannot open a
					// second dialog.
					v.setEnabled(false);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							v.setEnabled(true);
							isClick = false;
						}
					}, 300);
				}
			});
			StickerPackage sp = this.mData.get(position);
			long expireTime = this.mData.get(position).getExpireTime();
			// An expiry of 0 shows the no-expiry text. Any other value is read as epoch
			// milliseconds and shown as two-digit year, month and day.
			if (expireTime == 0L) {
				holder.mSktickerTime
						.setText(NotDownloadView.this.mContext
								.getString(R.string.sticker_no_expiry_date));
			} else {
				Date date = new Date(expireTime);
				SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
				String time = sdf.format(date);
				holder.mSktickerTime.setText(time);
			}
			holder.mSktickerName.setText(sp.getName());
			holder.mLogo.setStickPackage(sp.getStickerPackageId(),
					sp.getLogoUrl());
			// The listener is set before setChecked below. When a recycled check box changes
			// state, this listener copies the row's own value back into its package and into
			// addUrl.
			holder.mDownloadCheck
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(
								CompoundButton buttonView, boolean isChecked) {
							if (position > NotDownloadAdapter.this.mData.size() - 1) {
								return;
							}
							StickerPackage sp = (StickerPackage) NotDownloadAdapter.this.mData
									.get(position);
							sp.setChecked(isChecked);
							NotDownloadAdapter.this.mData.set(position,
									sp);
							if (isChecked) {
								NotDownloadView.this.addUrl
										.put(((StickerPackage) NotDownloadAdapter.this.mData
														.get(position))
														.getStickerPackageId(),
														((StickerPackage) NotDownloadAdapter.this.mData
																		.get(position))
																		.getStickerPackageId());
							} else {
								NotDownloadView.this.addUrl
										.remove(((StickerPackage) NotDownloadAdapter.this.mData
												.get(position))
												.getStickerPackageId());
							}
							NotDownloadView.this.refreshDownloadCount();
						}
					});
			holder.mDownloadCheck.setChecked(this.mData.get(position)
					.isChecked());
			ViewHelper.visible(holder.mDownloadCheck);
			// There are three display states. While downloading, the check box is hidden but keeps
			// its space, and only the stored row shows progress. With ticks pending and no
			// download, the check box stays and a matching stored row still shows progress.
			// Otherwise every row shows its time and no progress.
			if (NotDownloadView.this.startDownload) {
				ViewHelper.invisible(holder.mDownloadCheck);
				if (this.mData.get(position).getStickerPackageId()
						.equals(this.mStickerPackageId)) {
					holder.mSktickerTime.setVisibility(View.GONE);
					holder.mProgress.setVisibility(View.VISIBLE);
					holder.mProgress.setProgress(this.mProgress);
				} else {
					holder.mSktickerTime.setVisibility(View.VISIBLE);
					holder.mProgress.setVisibility(View.GONE);
					holder.mProgress.setProgress(0);
				}
			} else if (NotDownloadView.this.addUrl.size() > 0 && !NotDownloadView.this.startDownload) {
				ViewHelper.visible(holder.mDownloadCheck);
				if (this.mData.get(position).getStickerPackageId()
						.equals(this.mStickerPackageId)) {
					holder.mSktickerTime.setVisibility(View.GONE);
					holder.mProgress.setVisibility(View.VISIBLE);
					holder.mProgress.setProgress(this.mProgress);
				} else {
					holder.mSktickerTime.setVisibility(View.VISIBLE);
					holder.mProgress.setVisibility(View.GONE);
					holder.mProgress.setProgress(0);
				}
			} else {
				ViewHelper.visible(holder.mDownloadCheck);
				ViewHelper.visible(holder.mSktickerTime);
				ViewHelper.gone(holder.mProgress);
				holder.mProgress.setProgress(0);
			}
			// Every bind updates the button label, so it keeps up with addUrl after ticks and
			// reloads.
			NotDownloadView.this.refreshDownloadCount();
		}

		public int getItemCount() {
			return this.mData.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public TextView mSktickerTime;
			public TextView mSktickerName;
			public CheckBox mDownloadCheck;
			public StickerPackageView mLogo;
			public ProgressBar mProgress;

			public ViewHolder(View itemView) {
				super(itemView);
				this.mSktickerName = ((TextView) itemView
						.findViewById(R.id.sticker_name));
				this.mSktickerTime = ((TextView) itemView
						.findViewById(R.id.sticker_time));
				this.mDownloadCheck = ((CheckBox) itemView
						.findViewById(R.id.sticker_not_download_check));
				this.mLogo = ((StickerPackageView) itemView
						.findViewById(R.id.sticker_avatar));
				this.mProgress = ((ProgressBar) itemView
						.findViewById(R.id.download_progress));
			}
		}
	}
}
