/*
 * Binds the activity_store layout: a RecyclerView plus an included section whose views are bound
 * by ItemStoreSearchBinding. inflate, with or without a parent, ends in bind, which finds both ids
 * and only then builds the binding; a missing id becomes an exception naming it.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view: bind finds the view under R.id.item_store_search and
     * hands it to ItemStoreSearchBinding.bind as that binding's root.
     */
    @NonNull
    public final ItemStoreSearchBinding itemStoreSearch;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityStoreBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ItemStoreSearchBinding itemStoreSearch,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.itemStoreSearch = itemStoreSearch;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            id = R.id.item_store_search;
            View itemStoreSearch = rootView.findViewById(id);
            if (itemStoreSearch == null) {
                break missingId;
            }
            // The nested bind runs before recyclerView is looked up, so anything it raises comes
            // first; only a missing item_store_search itself is reported through the break below.
            ItemStoreSearchBinding binditemStoreSearchBind = ItemStoreSearchBinding.bind(itemStoreSearch);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws.
            return new ActivityStoreBinding((ConstraintLayout) rootView, binditemStoreSearchBind,
                    recyclerView);
        }
        // id still holds the failing lookup, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
