/*
 * Maps the dialog_coffee_delivery_info layout onto final typed fields over a RelativeLayout root.
 * The inflate overloads create the tree and pass it to bind, which is the only path to the private
 * constructor. bind looks up four children by id and throws for the first absent one, so no field
 * is ever null.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class DialogCoffeeDeliveryInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so the lookup accepts whatever widget carries the view_divide id; no
     * narrower type is needed or checked.
     */
    @NonNull
    public final View viewDivide;

    private DialogCoffeeDeliveryInfoBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ImageView ivClose,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull TextView tvTitle,
                                            @NonNull View viewDivide) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.viewDivide = viewDivide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoffeeDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoffeeDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is hard-wired to false. The explicit addView below is the only way the root
        // gets attached, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_coffee_delivery_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoffeeDeliveryInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed check breaks to the line after this block with id still set to the id that
        // failed. Checks run in the order iv_close, recyclerView, tv_title, view_divide.
        missingId:
        {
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
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_divide;
            View viewDivide = rootView.findViewById(id);
            if (viewDivide == null) {
                break missingId;
            }

            return new DialogCoffeeDeliveryInfoBinding((RelativeLayout) rootView, ivClose,
                    recyclerView, tvTitle, viewDivide);
        }
        // Reached only after a break; resolves that id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
