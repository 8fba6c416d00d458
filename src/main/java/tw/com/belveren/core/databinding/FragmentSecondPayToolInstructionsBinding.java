/*
 * Declares the second payment-tool instructions layout, a WebView with a ProgressBar and a confirm
 * Button, with no bindable variable. The inflate and bind overloads that lack a component fall
 * back to DataBindingUtil.getDefaultComponent(). Every overload passes
 * fragment_second_pay_tool_instructions, so the matching binding type is built, then casts the
 * result to this class.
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

public abstract class FragmentSecondPayToolInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.widget.ProgressBar webviewInfoProgressBar;

  protected FragmentSecondPayToolInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.webkit.WebView webView,
      android.widget.ProgressBar webviewInfoProgressBar) {
    // The three views are stored as given. Callers must pass them in parameter order, because the
    // Impl takes them from indices 3, 1 and 2 of its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.webView = webView;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  @NonNull
  public static FragmentSecondPayToolInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondPayToolInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentSecondPayToolInstructionsBinding>inflateInternal(inflater, R.layout.fragment_second_pay_tool_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecondPayToolInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondPayToolInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the view is built detached, with no container layout
    // parameters.
    return ViewDataBinding.<FragmentSecondPayToolInstructionsBinding>inflateInternal(inflater, R.layout.fragment_second_pay_tool_instructions, null, false, component);
  }

  public static FragmentSecondPayToolInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondPayToolInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_second_pay_tool_instructions, wrapping it
    // without inflating again.
    return (FragmentSecondPayToolInstructionsBinding)bind(component, view, R.layout.fragment_second_pay_tool_instructions);
  }
}
