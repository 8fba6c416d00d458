/*
 * Declares the abstract binding for the fragment_nav_web_view layout, holding its WebView and
 * ProgressBar as final fields filled by a subclass. The static factories create or bind instances.
 * The deprecated ones pass an explicit component to ViewDataBinding, and the rest cast the
 * JniLib1708582744.cL result to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public abstract class FragmentNavWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewInfoProgressBar;

  protected FragmentNavWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview, ProgressBar webviewInfoProgressBar) {
    // The superclass is built first; the final view fields are then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  @NonNull
  @Deprecated
  public static FragmentNavWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends its layout parameters, following
    // LayoutInflater's rules.
    return ViewDataBinding.<FragmentNavWebViewBinding>inflateInternal(inflater, R.layout.fragment_nav_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNavWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached root.
    return ViewDataBinding.<FragmentNavWebViewBinding>inflateInternal(inflater, R.layout.fragment_nav_web_view, null, false, component);
  }

  public static FragmentNavWebViewBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the returned object is not this binding type.
    return (FragmentNavWebViewBinding)JniLib1708582744.cL(view, 2098);
  }

  @Deprecated
  public static FragmentNavWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind with this layout's id, so the view must come from
    // fragment_nav_web_view.
    return (FragmentNavWebViewBinding)bind(component, view, R.layout.fragment_nav_web_view);
  }

  public static FragmentNavWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentNavWebViewBinding)JniLib1708582744.cL(inflater, 2099);
  }

  public static FragmentNavWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentNavWebViewBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 2100);
  }
}
