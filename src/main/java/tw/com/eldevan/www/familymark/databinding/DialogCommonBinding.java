/*
 * Binds the dialog_common layout, a ConstraintLayout tree, to final typed fields. Callers inflate
 * the layout or bind an existing tree. They get back either a binding whose seven child references
 * are all non-null, or a NullPointerException naming the first child id missing from the tree.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btNegative;

    @NonNull
    public final Button btPositive;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivide1;

    @NonNull
    public final View viewDivide2;

    /**
     * A nested ConstraintLayout found by its own id, distinct from the root returned by getRoot.
     * Both are ConstraintLayouts, so do not confuse the two.
     */
    @NonNull
    public final ConstraintLayout viewInfo;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNegative,
                                @NonNull Button btPositive, @NonNull TextView tvMessage,
                                @NonNull TextView tvTitle, @NonNull View viewDivide1,
                                @NonNull View viewDivide2, @NonNull ConstraintLayout viewInfo) {
        this.rootView = rootView;
        this.btNegative = btNegative;
        this.btPositive = btPositive;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewDivide1 = viewDivide1;
        this.viewDivide2 = viewDivide2;
        this.viewInfo = viewInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root view are not turned into layout
        // parameters and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its layout parameters without
        // attaching it; attaching is left to the check below.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // findViewById searches only rootView's subtree, so ids reused in other layouts, such as
        // tv_title, do not clash. A null result leaves id at the failing value and exits this
        // block.
        missingId:
        {
            id = R.id.bt_negative;
            Button btNegative = rootView.findViewById(id);
            if (btNegative == null) {
                break missingId;
            }
            id = R.id.bt_positive;
            Button btPositive = rootView.findViewById(id);
            if (btPositive == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_divide1;
            View viewDivide1 = rootView.findViewById(id);
            if (viewDivide1 == null) {
                break missingId;
            }
            id = R.id.view_divide2;
            View viewDivide2 = rootView.findViewById(id);
            if (viewDivide2 == null) {
                break missingId;
            }
            // This is the last lookup; if it succeeds, every required view was found and the
            // binding is built.
            id = R.id.view_info;
            ConstraintLayout viewInfo = rootView.findViewById(id);
            if (viewInfo == null) {
                break missingId;
            }

            return new DialogCommonBinding((ConstraintLayout) rootView, btNegative, btPositive,
                    tvMessage, tvTitle, viewDivide1, viewDivide2, viewInfo);
        }
        // Turns the integer id that failed into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
