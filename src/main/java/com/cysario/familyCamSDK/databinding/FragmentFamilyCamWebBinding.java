/*
 * Wraps the fragment_family_cam_web layout, giving its root ConstraintLayout and the FamilyWebView
 * found by ID. Inflating through either overload, or binding an existing view, finds the web view
 * once. If the web view is absent, it fails with the missing resource name.
 */
package com.cysario.familyCamSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.familyCamSDK.FamilyWebView;
import com.cysario.familyCamSDK.R;

public final class FragmentFamilyCamWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FamilyWebView viewWeb;

  private FragmentFamilyCamWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FamilyWebView viewWeb) {
    this.rootView = rootView;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyCamWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyCamWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_cam_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyCamWebBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // If view_web is missing, the break skips construction and the throw reports its resource
    // name. A root that is not a ConstraintLayout fails in the cast instead.
    missingId: {
      id = R.id.view_web;
      FamilyWebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      return new FragmentFamilyCamWebBinding((ConstraintLayout) rootView, viewWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
