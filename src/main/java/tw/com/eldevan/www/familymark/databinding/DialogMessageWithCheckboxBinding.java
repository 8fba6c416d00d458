/*
 * Wraps the dialog_message_with_checkbox layout, rooted in a ConstraintLayout, in final typed view
 * fields. inflate builds the tree and calls bind. bind fetches both children by id and either
 * builds the binding or throws, naming the first id not found.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class DialogMessageWithCheckboxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox chNotRemindAgain;

    @NonNull
    public final TextView textView;

    private DialogMessageWithCheckboxBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CheckBox chNotRemindAgain,
                                             @NonNull TextView textView) {
        this.rootView = rootView;
        this.chNotRemindAgain = chNotRemindAgain;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageWithCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflater attachment stays off. When attachToParent is true the root is added by hand
        // next, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_message_with_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageWithCheckboxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // ch_not_remind_again is checked before textView, so if both are missing the message names
        // ch_not_remind_again. Any null exits this block with id set.
        missingId:
        {
            id = R.id.ch_not_remind_again;
            CheckBox chNotRemindAgain = rootView.findViewById(id);
            if (chNotRemindAgain == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
            return new DialogMessageWithCheckboxBinding((ConstraintLayout) rootView,
                    chNotRemindAgain, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
