/*
 * Binds the item_bind_list layout, a ConstraintLayout root, to eight required child views in final
 * fields, including two nested ConstraintLayouts found by id. inflate builds the tree and calls
 * bind. bind resolves the children in declaration order and either builds the binding or throws
 * for the first id missing, so a partly filled binding never exists.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ItemBindListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivIssuingBank;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvCardNo;

    @NonNull
    public final TextView tvCardType;

    /**
     * Found by id inside the tree, so it is a descendant ConstraintLayout and not the root
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout viewCardBottom;

    @NonNull
    public final ConstraintLayout viewCardTop;

    /**
     * Private; the only caller is bind, after all eight lookups have succeeded.
     */
    private ItemBindListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
                                @NonNull ImageView ivDelete, @NonNull ImageView ivIssuingBank,
                                @NonNull TextView tvBankName, @NonNull TextView tvCardNo,
                                @NonNull TextView tvCardType, @NonNull ConstraintLayout viewCardBottom,
                                @NonNull ConstraintLayout viewCardTop) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivDelete = ivDelete;
        this.ivIssuingBank = ivIssuingBank;
        this.tvBankName = tvBankName;
        this.tvCardNo = tvCardNo;
        this.tvCardType = tvCardType;
        this.viewCardBottom = viewCardBottom;
        this.viewCardTop = viewCardTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBindListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no container layout parameters are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBindListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout parameters. Attaching happens only
        // through the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bind_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBindListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null result breaks out with id holding the failed lookup. For example, if
        // tv_card_no is absent, checkBox through tv_bank_name succeed, id becomes tv_card_no, its
        // check breaks, and the message names tv_card_no even if later views are also absent.
        missingId:
        {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.iv_issuing_bank;
            ImageView ivIssuingBank = rootView.findViewById(id);
            if (ivIssuingBank == null) {
                break missingId;
            }
            id = R.id.tv_bank_name;
            TextView tvBankName = rootView.findViewById(id);
            if (tvBankName == null) {
                break missingId;
            }
            id = R.id.tv_card_no;
            TextView tvCardNo = rootView.findViewById(id);
            if (tvCardNo == null) {
                break missingId;
            }
            id = R.id.tv_card_type;
            TextView tvCardType = rootView.findViewById(id);
            if (tvCardType == null) {
                break missingId;
            }
            id = R.id.view_card_bottom;
            ConstraintLayout viewCardBottom = rootView.findViewById(id);
            if (viewCardBottom == null) {
                break missingId;
            }
            // This is the last check; passing it means every required view was found.
            id = R.id.view_card_top;
            ConstraintLayout viewCardTop = rootView.findViewById(id);
            if (viewCardTop == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemBindListBinding((ConstraintLayout) rootView, checkBox, ivDelete,
                    ivIssuingBank, tvBankName, tvCardNo, tvCardType, viewCardBottom, viewCardTop);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
