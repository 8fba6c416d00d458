/*
 * Watches a RecyclerView that uses a LinearLayoutManager. It reports which section sits at the top
 * of the list and asks for the next page when the user reaches the end. On each scroll event, the
 * view type of the first visible item picks one of three top callbacks. The loading flag and
 * previousTotal then decide whether a page request may go out. After a request, loading stays true
 * until the item count grows past previousTotal, so only one page is requested at a time.
 */
package tw.com.eldevan.www.familymark.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.eldevan.www.familymark.adapter.HomeAdapter;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private int currentPage = 0;

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage, int currentItem, String currentCategory);
        void onHotNewsTop();
        void onHotProductTop();
        void onGoneTop();
    }
    private OnLoadMoreListener mListener;
    private HomeAdapter adapter;

    private int totalItemCount;
    private int previousTotal = 0;
    private int visibleItemCount;
    private int firstVisibleItem;
    private boolean loading = true;

    private LinearLayoutManager mLinearLayoutManager;

    public LoadMoreScrollListener(RecyclerView recyclerView, HomeAdapter adapter, OnLoadMoreListener onLoadMoreListener) {
        mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.adapter = adapter;
        mListener = onLoadMoreListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is laid
        // out.
        if (firstVisibleItem >= 0) {
            int viewType = adapter.getItemViewType(firstVisibleItem);
            // Type 3 maps to onHotNewsTop, types 5 and 0 to onHotProductTop, and any other type to
            // onGoneTop. These callbacks fire on every scroll event, not only when the type
            // changes.
            if (viewType == 3) {
                mListener.onHotNewsTop();
            } else if (viewType == 5 || viewType == 0) {
                mListener.onHotProductTop();
            } else {
                mListener.onGoneTop();
            }
        } else {
            // nothing visible so do nothing
            return;
        }

        // A grown list means the previous page has arrived
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        if (!loading) {
            // This becomes true once the last item is on screen. With 20 items, 5 visible and the
            // first visible at 15, 20 - 5 = 15 <= 15 triggers a load.
            if ((totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
                if (adapter.getCurrentCategory() != null) {
                    // increment the current page before loading the next page
                    currentPage = adapter.getCurrentPage(adapter.getCurrentCategory()) + 1;
                    // The second argument is the adapter's category id, passed in the currentItem
                    // slot.
                    mListener.onLoadMore(currentPage, adapter.getCurrentCategoryId(),
                            adapter.getCurrentCategory());
                    loading = true;
                }
            }
        }
    }

    public void setIsLoading(boolean isLoading) {
        this.loading = isLoading;
        // Resets the baseline to the current category's item count, so only growth past that count
        // clears the flag.
        previousTotal = adapter.getCurrentListCount(adapter.getCurrentCategory());
    }

    public void setItemSize(int size) {
        // Overrides the baseline that the next item count must exceed before loading turns false.
        this.previousTotal = size;
    }
}
