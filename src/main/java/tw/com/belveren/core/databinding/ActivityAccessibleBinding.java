/*
 * Typed view binding for the activity_accessible layout that exposes its toolbar as a public
 * field. The non-deprecated inflate and bind methods pass their arguments plus a fixed integer to
 * JniLib1708582744.cL and cast what it returns. The deprecated overloads go through
 * ViewDataBinding helpers with R.layout.activity_accessible and an explicit binding component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class ActivityAccessibleBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * The concrete subclass calls this after it has located the views. _localFieldCount goes to
   * ViewDataBinding, and the toolbar reference is stored once because the field is final.
   */
  protected ActivityAccessibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityAccessibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityAccessibleBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 1896);
  }

  @NonNull
  @Deprecated
  public static ActivityAccessibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityAccessibleBinding)ViewDataBinding.<ActivityAccessibleBinding>inflateInternal(inflater, R.layout.activity_accessible, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccessibleBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityAccessibleBinding)JniLib1708582744.cL(inflater, 1895);
  }

  @NonNull
  @Deprecated
  public static ActivityAccessibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no container layout parameters and is not
    // attached anywhere.
    return (ActivityAccessibleBinding)ViewDataBinding.<ActivityAccessibleBinding>inflateInternal(inflater, R.layout.activity_accessible, null, false, component);
  }

  public static ActivityAccessibleBinding bind(@NonNull View view) {
    return (ActivityAccessibleBinding)JniLib1708582744.cL(view, 1894);
  }

  @Deprecated
  public static ActivityAccessibleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's static bind using this layout's id. The cast throws
    // ClassCastException if the view was bound to a different binding type.
    return (ActivityAccessibleBinding)bind(component, view, R.layout.activity_accessible);
  }
}
