/*
 * Binds the fragement_scanner layout, whose root is a CoordinatorLayout, to its single required
 * child of type CameraSourcePreview. inflate builds the tree and delegates to bind. bind returns
 * the binding, or throws naming camera_preview if that child is absent.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.scanner.camera.CameraSourcePreview;

public final class FragementScannerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CameraSourcePreview cameraPreview;

    private FragementScannerBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull CameraSourcePreview cameraPreview) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragementScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragementScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching only happens below, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragement_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragementScannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one lookup, a break here always reports camera_preview.
        missingId:
        {
            id = R.id.camera_preview;
            CameraSourcePreview cameraPreview = rootView.findViewById(id);
            if (cameraPreview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new FragementScannerBinding((CoordinatorLayout) rootView, cameraPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
