/*
 * Binds the camera_preview_overlay layout into an existing container instead of creating a root of
 * its own. inflate adds the layout's content straight into parent and then calls bind on parent.
 * The parent therefore becomes the binding root, and the graphic overlay and static overlay
 * container are found beneath it.
 */
package com.cysario.familyCamSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.familyCamSDK.R;
import com.cysario.familyCamSDK.scan.camera.GraphicOverlay;

import java.util.Objects;

public final class CameraPreviewOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull
  public final FrameLayout staticOverlayContainer;

  private CameraPreviewOverlayBinding(@NonNull View rootView,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay,
      @NonNull FrameLayout staticOverlayContainer) {
    this.rootView = rootView;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.staticOverlayContainer = staticOverlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No overload works without a container, because the layout's content has nowhere else to go.
    // A null parent is rejected before inflating, with a message that names the argument.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the content to parent. For that
    // reason bind is given parent rather than a separate inflated view.
    inflater.inflate(R.layout.camera_preview_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraPreviewOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can host the overlay.
      return new CameraPreviewOverlayBinding(rootView, cameraPreviewGraphicOverlay,
          staticOverlayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
