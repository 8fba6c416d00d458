/*
 * Binds the views of the activity_store_search layout: an EditText, a RecyclerView, two
 * Guidelines, two ImageViews, two TextViews and three ConstraintLayouts besides the root. Callers
 * get an instance from inflate or bind; inflate adds the view to a parent only on request and then
 * defers to bind. bind resolves every id in turn and builds the binding only if none is missing,
 * otherwise it throws with the missing id's name.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityStoreSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field name and id are both constraintLayout; the root is held separately in rootView and
     * reached only through getRoot.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText etSearch;

    /**
     * Guidelines are bound like any other view, so guideline1 and guideline2 must both carry their
     * ids in the layout or bind fails.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivAuction;

    @NonNull
    public final ImageView ivStoreList;

    /**
     * Bound from R.id.recyclerView, the same id name the store and store list bindings use; the
     * R.id value is shared, but each lookup searches only this binding's own root.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAuction;

    @NonNull
    public final TextView tvStoreList;

    @NonNull
    public final ConstraintLayout viewAuction;

    @NonNull
    public final ConstraintLayout viewStoreList;

    /**
     * Private, reached only from bind after all eleven lookups have returned views.
     */
    private ActivityStoreSearchBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout constraintLayout,
                                       @NonNull EditText etSearch, @NonNull Guideline guideline1,
                                       @NonNull Guideline guideline2, @NonNull ImageView ivAuction,
                                       @NonNull ImageView ivStoreList,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull TextView tvAuction, @NonNull TextView tvStoreList,
                                       @NonNull ConstraintLayout viewAuction,
                                       @NonNull ConstraintLayout viewStoreList) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.etSearch = etSearch;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivAuction = ivAuction;
        this.ivStoreList = ivStoreList;
        this.recyclerView = recyclerView;
        this.tvAuction = tvAuction;
        this.tvStoreList = tvStoreList;
        this.viewAuction = viewAuction;
        this.viewStoreList = viewStoreList;
    }

    /**
     * Returns the root handed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the layout's own root is returned and bind starts from it; a
     * true attachToParent then adds it to parent, which must be non-null.
     */
    @NonNull
    public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreSearchBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A break from any check below skips the return and falls to the exception with id still
        // set to the failed lookup.
        missingId:
        {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            // For example, if et_search is present but guideline1 is absent, id is R.id.guideline1
            // at the break and the later lookups are never made.
            id = R.id.guideline1;
            Guideline guideline1 = rootView.findViewById(id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.iv_auction;
            ImageView ivAuction = rootView.findViewById(id);
            if (ivAuction == null) {
                break missingId;
            }

            id = R.id.iv_store_list;
            ImageView ivStoreList = rootView.findViewById(id);
            if (ivStoreList == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_auction;
            TextView tvAuction = rootView.findViewById(id);
            if (tvAuction == null) {
                break missingId;
            }

            id = R.id.tv_store_list;
            TextView tvStoreList = rootView.findViewById(id);
            if (tvStoreList == null) {
                break missingId;
            }

            id = R.id.view_auction;
            ConstraintLayout viewAuction = rootView.findViewById(id);
            if (viewAuction == null) {
                break missingId;
            }

            id = R.id.view_store_list;
            ConstraintLayout viewStoreList = rootView.findViewById(id);
            if (viewStoreList == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; argument order must follow the
            // constructor, as several arguments share a type.
            return new ActivityStoreSearchBinding((ConstraintLayout) rootView, constraintLayout,
                    etSearch, guideline1, guideline2, ivAuction, ivStoreList, recyclerView,
                    tvAuction, tvStoreList, viewAuction, viewStoreList);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
