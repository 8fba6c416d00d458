/*
 * Wraps the activity_barcode_scan layout so callers reach its root CoordinatorLayout and camera
 * preview without repeated lookups. Both inflate overloads end in bind, which finds the preview by
 * ID once and keeps it in a final field. Callers that already hold an inflated view can call bind
 * directly.
 */
package com.cysario.familyCamSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.familyCamSDK.R;
import com.cysario.familyCamSDK.scan.camera.CameraSourcePreview;

public final class ActivityBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  private ActivityBarcodeScanBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params while this method decides about attaching. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // A break out of this block skips the return and lands on the throw, with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The cast fails if the supplied root view is not a CoordinatorLayout.
      return new ActivityBarcodeScanBinding((CoordinatorLayout) rootView, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
