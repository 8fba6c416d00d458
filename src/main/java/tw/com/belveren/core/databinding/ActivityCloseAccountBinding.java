/*
 * Typed view binding for the activity_close_account layout that exposes five views: a service-form
 * button, the toolbar and three text views for title, content and reminder. The two non-deprecated
 * inflate methods and the one-argument bind pass their arguments plus a fixed integer to
 * JniLib1708582744.cL and cast the result. The deprecated overloads inflate or bind through
 * ViewDataBinding with R.layout.activity_close_account and a caller-supplied component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class ActivityCloseAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnServiceForm;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtRemind;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The parameters are in alphabetical order of field name, not layout order. The subclass must
   * pass the views in exactly this sequence, or each field would hold the wrong widget, or the
   * cast would fail.
   */
  protected ActivityCloseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnServiceForm, ToolbarLayout toolbarLayout, AppCompatTextView txtContent,
      AppCompatTextView txtRemind, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnServiceForm = btnServiceForm;
    this.toolbarLayout = toolbarLayout;
    this.txtContent = txtContent;
    this.txtRemind = txtRemind;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns a binding whose view tree can be added to root right away when attachToRoot is true.
    return (ActivityCloseAccountBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 1901);
  }

  @NonNull
  @Deprecated
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the new tree
    // becomes its child.
    return (ActivityCloseAccountBinding)ViewDataBinding.<ActivityCloseAccountBinding>inflateInternal(inflater, R.layout.activity_close_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityCloseAccountBinding)JniLib1708582744.cL(inflater, 1900);
  }

  @NonNull
  @Deprecated
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (ActivityCloseAccountBinding)ViewDataBinding.<ActivityCloseAccountBinding>inflateInternal(inflater, R.layout.activity_close_account, null, false, component);
  }

  public static ActivityCloseAccountBinding bind(@NonNull View view) {
    return (ActivityCloseAccountBinding)JniLib1708582744.cL(view, 1899);
  }

  @Deprecated
  public static ActivityCloseAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to find the generated binding class. A view from another layout makes the
    // cast fail.
    return (ActivityCloseAccountBinding)bind(component, view, R.layout.activity_close_account);
  }
}
