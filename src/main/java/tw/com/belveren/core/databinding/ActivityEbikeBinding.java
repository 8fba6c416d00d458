/*
 * Typed view binding for the activity_ebike layout that exposes the root ConstraintLayout as
 * layout_6 and the toolbar as public fields. The three-argument inflate, the one-argument inflate
 * and the one-argument bind forward to JniLib1708582744.cL with a fixed integer and cast the
 * result. The deprecated overloads use ViewDataBinding's helpers with R.layout.activity_ebike and
 * an explicit component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class ActivityEbikeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout_6;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Parameter order must match the argument order in the subclass: layout_6 first, then
   * toolbarLayout.
   */
  protected ActivityEbikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout_6, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_6 = layout_6;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityEbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only provides layout
    // parameters.
    return (ActivityEbikeBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 1906);
  }

  @NonNull
  @Deprecated
  public static ActivityEbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to ViewDataBinding as the binding component for this
    // inflation.
    return (ActivityEbikeBinding)ViewDataBinding.<ActivityEbikeBinding>inflateInternal(inflater, R.layout.activity_ebike, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEbikeBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityEbikeBinding)JniLib1708582744.cL(inflater, 1905);
  }

  @NonNull
  @Deprecated
  public static ActivityEbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Called with a null parent, so the returned root is detached and has no parent layout
    // parameters.
    return (ActivityEbikeBinding)ViewDataBinding.<ActivityEbikeBinding>inflateInternal(inflater, R.layout.activity_ebike, null, false, component);
  }

  public static ActivityEbikeBinding bind(@NonNull View view) {
    return (ActivityEbikeBinding)JniLib1708582744.cL(view, 1904);
  }

  @Deprecated
  public static ActivityEbikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.activity_ebike. The cast fails for a view of another
    // layout.
    return (ActivityEbikeBinding)bind(component, view, R.layout.activity_ebike);
  }
}
