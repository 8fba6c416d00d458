/*
 * Shows a full-screen sticker market with a back button, a no-internet notice and a vertical list
 * of sticker packages separated by drawn dividers. The constructor shows the list cached in
 * StickerCenterHelper and requests the latest list with no time cursor. The background callback
 * stores each response through StickerCenterHelper; on success the list is re-read from there to
 * refill the adapter and hide the notice. Reaching the bottom of the list requests again, using
 * the last package's create time as the cursor.
 */
package tw.com.eldevan.chat.stickercenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetStickerPackagesLatestResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.util.ToastHelper;

public class StickerMarketDialog extends Dialog {
    private Context mContext;

    private TextView mNoInternet;
    private RecyclerView mStickerList;
    private ImageView mLogo;

    /**
     * Reassigned on each successful response; the scroll listener reads its last element for the
     * paging cursor.
     */
    private ArrayList<GetStickerPackagesLatestResponse.StickerPackage> mList = new ArrayList();
    private StickerListAdapter mStickerAdapter;

    public StickerMarketDialog(@NonNull Context context) {
        // The black no-title theme makes the dialog fill the screen; the window background is then
        // replaced with a light solid colour.
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_sticker_market);
        mContext = context;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f5f8fa")));
        this.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Loaded before initView so the adapter starts with the cached packages.
        mList = (ArrayList) StickerCenterHelper.getAllStickerList();
        // A null time asks for the list with no cursor.
        getStickerList(null);
        initView();
    }

    private void getStickerList(String time) {
        RetrofitManager.getAPIService().getStickersList(time).enqueue(new Connection<GetStickerPackagesLatestResponse>() {
            @Override
            public void backgroundDone(GetStickerPackagesLatestResponse response) {
                // Stores the fetched packages in StickerCenterHelper; receiveResponse reads them
                // back from there rather than from the response.
                StickerCenterHelper.setAllStickerList((ArrayList) response.getStickerPackageList());
            }

            @Override
            public void receiveResponse(GetStickerPackagesLatestResponse response) {
                if (response.isSuccess()) {
                    // On failure the current rows stay and a toast shows the server or network
                    // message.
                    mList = (ArrayList) StickerCenterHelper.getAllStickerList();
                    mStickerAdapter.setmList(mList);
                    mNoInternet.setVisibility(View.GONE);
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void initView() {
        findViewById(R.id.back_button).setOnClickListener(t -> dismiss());
        mNoInternet = findViewById(R.id.sticker_no_internet);
        mStickerList = findViewById(R.id.sticker_recyler);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mStickerList.setLayoutManager(manager);
        mStickerList.addItemDecoration(new DividerItemDecoration(mContext, R.drawable.recyclerview_divider));
        mStickerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(+1) is false once the list is at its bottom or cannot scroll
                // at all, which requests the next page.
                if (!recyclerView.canScrollVertically(+1)) {

                    // The last package's create time becomes the cursor; an empty list sends no
                    // request.
                    if (mList.size() > 0) {
                        GetStickerPackagesLatestResponse.StickerPackage sticker = mList.get(mList.size() - 1);
                        long time = sticker.getCreateTime();
                        getStickerList(String.valueOf(time));
                    }
                }
            }
        });
        mLogo = findViewById(R.id.sticker_logo);

        mStickerAdapter = new StickerListAdapter(mContext);
        mStickerList.setAdapter(mStickerAdapter);
        mStickerList.setItemAnimator(new DefaultItemAnimator());
        // Shows the list loaded in the constructor until a response replaces it.
        mStickerAdapter.setmList(mList);
    }


    /**
     * Draws a drawable between rows of a LinearLayoutManager list, in either orientation.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;


        public DividerItemDecoration(Context context, int resId) {
            mDivider = ContextCompat.getDrawable(context, resId);
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Without a drawable, items get no extra space.
            if (mDivider == null) {
                return;
            }

            // Position 0 and NO_POSITION (-1) get no gap, so dividers sit only between items.
            if (parent.getChildAdapterPosition(view) < 1) {
                return;
            }

            // Vertical lists reserve the drawable's height above each item; horizontal lists
            // reserve its width to the left.
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.top = mDivider.getIntrinsicHeight();
            } else {
                outRect.left = mDivider.getIntrinsicWidth();
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
            if (mDivider == null) {
                super.onDrawOver(c, parent);
                return;
            }

            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();

                final int childCount = parent.getChildCount();
                // Starts at the second visible child; index 0 is the first child on screen, not
                // necessarily adapter position 0. Five visible children get four dividers.
                for (int i = 1; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // A child with top 200, top margin 0 and a 2 px drawable gets the band 200 to
                    // 202, spanning the padded width.
                    final int top = child.getTop() - params.topMargin;
                    final int bottom = top + mDivider.getIntrinsicHeight();
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            } else { // LinearLayoutManager.HORIZONTAL
                final int top = parent.getPaddingTop();
                final int bottom = parent.getHeight() - parent.getPaddingBottom();

                final int childCount = parent.getChildCount();
                for (int i = 1; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // A child with left 300, left margin 0 and a 2 px drawable gets the band 300
                    // to 302, spanning the padded height.
                    final int left = child.getLeft() - params.leftMargin;
                    final int right = left + mDivider.getIntrinsicWidth();
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }

        /**
         * Any layout manager other than LinearLayoutManager throws IllegalStateException as soon
         * as an offset or divider needs the orientation.
         */
        private int getOrientation(RecyclerView parent) {
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                return layoutManager.getOrientation();
            } else {
                throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
            }
        }
    }

}
