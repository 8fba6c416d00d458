/*
 * Wraps the cell_home_member_data layout, whose root is a MemberDataView, in a binding. Inflation
 * goes through bind, which null-checks and casts the root rather than looking up a child. This
 * leaves viewMemberData and getRoot() pointing at the same view.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.view.home.MemberDataView;

public final class CellHomeMemberDataBinding implements ViewBinding {
  @NonNull
  private final MemberDataView rootView;

  @NonNull
  public final MemberDataView viewMemberData;

  private CellHomeMemberDataBinding(@NonNull MemberDataView rootView,
      @NonNull MemberDataView viewMemberData) {
    this.rootView = rootView;
    this.viewMemberData = viewMemberData;
  }

  @Override
  @NonNull
  public MemberDataView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeMemberDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeMemberDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_home_member_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeMemberDataBinding bind(@NonNull View rootView) {
    // Null is rejected by name because the annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MemberDataView ends in a ClassCastException here.
    MemberDataView viewMemberData = (MemberDataView) rootView;

    return new CellHomeMemberDataBinding((MemberDataView) rootView, viewMemberData);
  }
}
