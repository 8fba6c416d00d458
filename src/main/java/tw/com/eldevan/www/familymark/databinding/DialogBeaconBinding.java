/*
 * Gives typed access to the views of the dialog_beacon layout without repeated findViewById calls
 * or casts. Both inflate overloads build the view tree and hand it to bind, which can also be
 * called alone on a tree inflated elsewhere. bind either returns a binding with every field filled
 * or throws, naming the first id it could not find.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class DialogBeaconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView beaconContent;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Guideline guideContentBottom;

    @NonNull
    public final Guideline leftBottomEnd;

    @NonNull
    public final Guideline rightBottomStart;

    /**
     * This view is not found by id. bind casts the view it was given, so this reference cannot be
     * missing, only of the wrong type. It is the same object that rootView holds.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webImage;

    private DialogBeaconBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beaconContent,
                                @NonNull Button btnClose, @NonNull Button btnNext,
                                @NonNull Guideline guideContentBottom, @NonNull Guideline leftBottomEnd,
                                @NonNull Guideline rightBottomStart, @NonNull ConstraintLayout root,
                                @NonNull WebView webImage) {
        this.rootView = rootView;
        this.beaconContent = beaconContent;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.guideContentBottom = guideContentBottom;
        this.leftBottomEnd = leftBottomEnd;
        this.rightBottomStart = rightBottomStart;
        this.root = root;
        this.webImage = webImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBeaconBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout parameters from, so
        // the root's layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBeaconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false still lets the parent supply layout
        // parameters for the root. Attaching is done separately below, and only in that case must
        // parent be non-null.
        View root = inflater.inflate(R.layout.dialog_beacon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBeaconBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks out of this block with id still holding the id just tried, and
        // the code after the block turns it into the error message. Lookups run in field order, so
        // only the first missing view is reported.
        missingId:
        {
            id = R.id.beacon_content;
            TextView beaconContent = rootView.findViewById(id);
            if (beaconContent == null) {
                break missingId;
            }
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.guide_content_bottom;
            Guideline guideContentBottom = rootView.findViewById(id);
            if (guideContentBottom == null) {
                break missingId;
            }
            id = R.id.left_bottom_end;
            Guideline leftBottomEnd = rootView.findViewById(id);
            if (leftBottomEnd == null) {
                break missingId;
            }
            id = R.id.right_bottom_start;
            Guideline rightBottomStart = rootView.findViewById(id);
            if (rightBottomStart == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails here with ClassCastException rather than
            // with the missing-view exception.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.web_image;
            WebView webImage = rootView.findViewById(id);
            if (webImage == null) {
                break missingId;
            }

            return new DialogBeaconBinding((ConstraintLayout) rootView, beaconContent, btnClose,
                    btnNext, guideContentBottom, leftBottomEnd, rightBottomStart, root, webImage);
        }
        // Converts the failing integer id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
