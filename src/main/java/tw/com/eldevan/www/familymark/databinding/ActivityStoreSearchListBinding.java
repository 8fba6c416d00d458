/*
 * Binds the activity_store_search_list layout, which holds two RecyclerViews under a
 * ConstraintLayout root. Both inflate methods end in bind, which finds recyclerView and then
 * recyclerView2 and builds the binding only when both exist; otherwise it throws naming the
 * missing id.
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

public final class ActivityStoreSearchListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A second RecyclerView with its own id; the two lists are bound independently and nothing
     * here links their contents.
     */
    @NonNull
    public final RecyclerView recyclerView2;

    private ActivityStoreSearchListBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull RecyclerView recyclerView2) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreSearchListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's root, not parent, is returned because attachToRoot is false; parent is used
        // only for layout params and, when attachToParent is true, for addView.
        View root = inflater.inflate(R.layout.activity_store_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreSearchListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // If recyclerView is missing, the break comes before recyclerView2 is looked up, so only
        // the first missing id is ever reported.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView2;
            RecyclerView recyclerView2 = rootView.findViewById(id);
            if (recyclerView2 == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws if the layout's root is another
            // type.
            return new ActivityStoreSearchListBinding((ConstraintLayout) rootView, recyclerView,
                    recyclerView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
