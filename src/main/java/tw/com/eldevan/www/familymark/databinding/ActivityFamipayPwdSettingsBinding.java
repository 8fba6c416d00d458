/*
 * Binds activity_famipay_pwd_settings to a ScrollView root, one Switch and three RelativeLayout
 * rows. inflate inflates the layout and defers to bind, which looks up the four ids in order. bind
 * stops with a NullPointerException naming the first missing one, and otherwise stores all four in
 * final fields through the private constructor.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityFamipayPwdSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the platform Switch, so the view at switch1 must be that class. A different widget
   * type fails with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final RelativeLayout viewEditPayPwd;

  @NonNull
  public final RelativeLayout viewForgetPayPwd;

  @NonNull
  public final RelativeLayout viewTouchId;

  private ActivityFamipayPwdSettingsBinding(@NonNull ScrollView rootView, @NonNull Switch switch1,
      @NonNull RelativeLayout viewEditPayPwd, @NonNull RelativeLayout viewForgetPayPwd,
      @NonNull RelativeLayout viewTouchId) {
    this.rootView = rootView;
    this.switch1 = switch1;
    this.viewEditPayPwd = viewEditPayPwd;
    this.viewForgetPayPwd = viewForgetPayPwd;
    this.viewTouchId = viewTouchId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamipayPwdSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamipayPwdSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_famipay_pwd_settings, parent, false);
    // Attaching needs a non-null parent; with null, the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamipayPwdSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // switch1 is checked first, so if it is absent the message names it even when other rows are
      // missing too.
      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.view_edit_pay_pwd;
      RelativeLayout viewEditPayPwd = rootView.findViewById(id);
      if (viewEditPayPwd == null) {
        break missingId;
      }

      id = R.id.view_forget_pay_pwd;
      RelativeLayout viewForgetPayPwd = rootView.findViewById(id);
      if (viewForgetPayPwd == null) {
        break missingId;
      }

      id = R.id.view_touch_id;
      RelativeLayout viewTouchId = rootView.findViewById(id);
      if (viewTouchId == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after every lookup has succeeded.
      return new ActivityFamipayPwdSettingsBinding((ScrollView) rootView, switch1, viewEditPayPwd,
          viewForgetPayPwd, viewTouchId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
