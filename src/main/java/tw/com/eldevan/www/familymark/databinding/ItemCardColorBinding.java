/*
 * Binds the item_card_color layout, a RelativeLayout root holding one required ImageView, to final
 * typed fields. inflate and bind are the only ways to obtain an instance.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ItemCardColorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivColor;

    private ItemCardColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivColor) {
        this.rootView = rootView;
        this.ivColor = ivColor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.item_card_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardColorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // There is one lookup, so any break names iv_color; id keeps that value for the message
        // after the block.
        missingId:
        {
            id = R.id.iv_color;
            ImageView ivColor = rootView.findViewById(id);
            if (ivColor == null) {
                break missingId;
            }

            return new ItemCardColorBinding((RelativeLayout) rootView, ivColor);
        }
        // Reached only when iv_color was missing; resolves its name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
