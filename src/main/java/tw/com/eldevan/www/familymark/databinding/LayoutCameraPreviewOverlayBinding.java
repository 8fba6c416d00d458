/*
 * Binds the layout_camera_preview_overlay views, a GraphicOverlay and a FrameLayout container,
 * into one holder. Unlike the other bindings here, inflation needs a parent and always attaches to
 * it. The parent itself then becomes the root, so getRoot returns the caller's ViewGroup rather
 * than a view from the layout. bind checks both children in order and throws on the first one that
 * is missing.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.scanner.camera.GraphicOverlay;

public final class LayoutCameraPreviewOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull
  public final FrameLayout staticOverlayContainer;

  private LayoutCameraPreviewOverlayBinding(@NonNull View rootView,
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
  public static LayoutCameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the lookups in bind run
    // on parent, which now holds them.
    inflater.inflate(R.layout.layout_camera_preview_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCameraPreviewOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the lookup that failed. For example, if the overlay
    // is found but static_overlay_container is not, the exception message names
    // static_overlay_container.
    missingId: {
      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = rootView.findViewById(id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = rootView.findViewById(id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      return new LayoutCameraPreviewOverlayBinding((View) rootView, cameraPreviewGraphicOverlay,
          staticOverlayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
