/*
 * Wraps the activity_other layout, whose root is a ScrollView, and exposes the single
 * RelativeLayout that bind requires under view_re_login. inflate builds the tree and passes it to
 * bind, which fails with NullPointerException if that view is absent.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityOtherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout viewReLogin;

  private ActivityOtherBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout viewReLogin) {
    this.rootView = rootView;
    this.viewReLogin = viewReLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below does that when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports view_re_login.
      id = R.id.view_re_login;
      RelativeLayout viewReLogin = (RelativeLayout) rootView.findViewById(id);
      if (viewReLogin == null) {
        break missingId;
      }

      // Unlike the other layouts, the root here is cast to ScrollView, and a root of any other
      // type throws ClassCastException.
      return new ActivityOtherBinding((ScrollView) rootView, viewReLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
