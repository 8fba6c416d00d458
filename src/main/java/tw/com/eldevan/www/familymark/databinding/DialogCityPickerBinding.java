/*
 * Binds the dialog_city_picker layout, whose root is a RelativeLayout, to final typed fields.
 * inflate builds the tree, attaches it to a parent only on request, and passes it to bind. bind
 * resolves each child by id, or throws for the first one missing.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class DialogCityPickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btSearch;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This view is looked up by its own id, separately from recyclerView. The two are distinct
     * views and both are required.
     */
    @NonNull
    public final RecyclerView recyclerView2;

    private DialogCityPickerBinding(@NonNull RelativeLayout rootView, @NonNull Button btSearch,
                                    @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView recyclerView2) {
        this.rootView = rootView;
        this.btSearch = btSearch;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only provides layout parameters. When
        // attachToParent is true the root is added below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_city_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCityPickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null result jumps past this block with id left at the failing id. Checks run in the
        // order bt_search, iv_close, recyclerView, recyclerView2, so only the first absent view is
        // reported.
        missingId:
        {
            id = R.id.bt_search;
            Button btSearch = rootView.findViewById(id);
            if (btSearch == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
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

            // The cast assumes the layout's top element is a RelativeLayout. Any other type throws
            // a ClassCastException instead.
            return new DialogCityPickerBinding((RelativeLayout) rootView, btSearch, ivClose,
                    recyclerView, recyclerView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
