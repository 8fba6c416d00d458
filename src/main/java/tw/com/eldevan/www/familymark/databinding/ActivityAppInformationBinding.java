/*
 * Binds the app-information screen layout to typed references. inflate builds the view tree from
 * R.layout.activity_app_information and hands its root to bind. bind looks up each required child
 * by ID and passes them all to the private constructor. The resulting object holds final
 * references to a ScrollView root and eight named children, so callers reach widgets through
 * fields instead of repeated findViewById calls. If any child is absent, no object is built and a
 * NullPointerException naming the missing ID is thrown instead.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityAppInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFcmToken;

  @NonNull
  public final TextView tvFcmTokenTitle;

  @NonNull
  public final TextView tvMobileModel;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout viewAppVersion;

  @NonNull
  public final RelativeLayout viewHide;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each stored
   * reference is non-null.
   */
  private ActivityAppInformationBinding(@NonNull ScrollView rootView, @NonNull TextView tvDeviceId,
      @NonNull TextView tvFcmToken, @NonNull TextView tvFcmTokenTitle,
      @NonNull TextView tvMobileModel, @NonNull TextView tvSystemVersion,
      @NonNull TextView tvVersion, @NonNull LinearLayout viewAppVersion,
      @NonNull RelativeLayout viewHide) {
    this.rootView = rootView;
    this.tvDeviceId = tvDeviceId;
    this.tvFcmToken = tvFcmToken;
    this.tvFcmTokenTitle = tvFcmTokenTitle;
    this.tvMobileModel = tvMobileModel;
    this.tvSystemVersion = tvSystemVersion;
    this.tvVersion = tvVersion;
    this.viewAppVersion = viewAppVersion;
    this.viewHide = viewHide;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and the parent is used only to build the root's layout
    // params. Attaching is done by hand below so that bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_app_information, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. The first null result breaks out of this
    // labeled block with id still naming that view, and the IDs after it are never checked.
    missingId: {
      id = R.id.tv_device_id;
      TextView tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_fcm_token;
      TextView tvFcmToken = rootView.findViewById(id);
      if (tvFcmToken == null) {
        break missingId;
      }

      id = R.id.tv_fcm_token_title;
      TextView tvFcmTokenTitle = rootView.findViewById(id);
      if (tvFcmTokenTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_model;
      TextView tvMobileModel = rootView.findViewById(id);
      if (tvMobileModel == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = rootView.findViewById(id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_app_version;
      LinearLayout viewAppVersion = rootView.findViewById(id);
      if (viewAppVersion == null) {
        break missingId;
      }

      id = R.id.view_hide;
      RelativeLayout viewHide = rootView.findViewById(id);
      if (viewHide == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type raises
      // ClassCastException here.
      return new ActivityAppInformationBinding((ScrollView) rootView, tvDeviceId, tvFcmToken,
          tvFcmTokenTitle, tvMobileModel, tvSystemVersion, tvVersion, viewAppVersion, viewHide);
    }
    // Turns the failing integer ID into a resource name of the form package:id/entry. For example,
    // a missing tv_fcm_token gives a message ending in id/tv_fcm_token.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
