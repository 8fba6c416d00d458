/*
 * Exposes the twelve views of the dialog_alert_with_checkbox layout as public final fields and
 * provides typed ways to inflate the layout or bind an existing view. The concrete subclass looks
 * up each view and passes it into the protected constructor, which stores them in declaration
 * order. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts. Those
 * counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id
 * and cast the result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;

public abstract class DialogAlertWithCheckboxBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding always refers to
   * the views that existed when it was created.
   */
  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.LinearLayout layCheckbox;

  @NonNull
  public final android.widget.RelativeLayout layoutLeft;

  @NonNull
  public final android.widget.RelativeLayout layoutMessage;

  @NonNull
  public final android.widget.RelativeLayout layoutRight;

  @NonNull
  public final android.widget.RelativeLayout layoutTitle;

  @NonNull
  public final android.widget.RelativeLayout layoutTop;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView txtLeft;

  @NonNull
  public final android.widget.TextView txtRight;

  /**
   * The view arguments arrive in the same order as the fields; the subclass picks each one from
   * its slot in the mapped bindings array.
   */
  protected DialogAlertWithCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkbox,
      android.widget.LinearLayout layCheckbox,
      android.widget.RelativeLayout layoutLeft,
      android.widget.RelativeLayout layoutMessage,
      android.widget.RelativeLayout layoutRight,
      android.widget.RelativeLayout layoutTitle,
      android.widget.RelativeLayout layoutTop,
      android.view.View lineView,
      android.widget.TextView message,
      android.widget.TextView title,
      android.widget.TextView txtLeft,
      android.widget.TextView txtRight) {
    // The base is initialised before any field is assigned, as the Java language requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.layCheckbox = layCheckbox;
    this.layoutLeft = layoutLeft;
    this.layoutMessage = layoutMessage;
    this.layoutRight = layoutRight;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.lineView = lineView;
    this.message = message;
    this.title = title;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
  }

  @NonNull
  public static DialogAlertWithCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertWithCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the concrete binding, which fills every view
    // field before returning.
    return ViewDataBinding.<DialogAlertWithCheckboxBinding>inflateInternal(inflater, R.layout.dialog_alert_with_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertWithCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached dialog view, which the caller attaches or places in
    // a dialog.
    return ViewDataBinding.<DialogAlertWithCheckboxBinding>inflateInternal(inflater, R.layout.dialog_alert_with_checkbox, null, false, component);
  }

  public static DialogAlertWithCheckboxBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertWithCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding, so the twelve fields point at the views
    // inside the given view.
    return (DialogAlertWithCheckboxBinding)bind(component, view, R.layout.dialog_alert_with_checkbox);
  }
}
