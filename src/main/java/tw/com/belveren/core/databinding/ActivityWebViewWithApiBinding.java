/*
 * Holds the toolbar, web view and progress bar of the web-view-with-API layout, with no bindable
 * variables. Static factories either inflate that layout or attach to a view already inflated from
 * it. The deprecated overloads take an explicit binding component, and the others use
 * DataBindingUtil's default.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class ActivityWebViewWithApiBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewInfoProgressBar;

  /**
   * Stores views that the subclass has already located; _localFieldCount is how many observable
   * fields ViewDataBinding must track.
   */
  protected ActivityWebViewWithApiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayout toolbarLayout, WebView webview, ProgressBar webviewInfoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.webview = webview;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewWithApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web_view_with_api into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityWebViewWithApiBinding>inflateInternal(inflater, R.layout.activity_web_view_with_api, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewWithApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewWithApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<ActivityWebViewWithApiBinding>inflateInternal(inflater, R.layout.activity_web_view_with_api, null, false, component);
  }

  @NonNull
  public static ActivityWebViewWithApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewWithApiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that view was inflated from activity_web_view_with_api.
    return (ActivityWebViewWithApiBinding)bind(component, view, R.layout.activity_web_view_with_api);
  }

  public static ActivityWebViewWithApiBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
