/*
 * Abstract binding for the main tab bar layout, whose four views are final fields that the
 * protected constructor sets once. A subclass finds these views in the inflated tree and passes
 * them in. Callers get a binding through the static overloads. The deprecated ones call
 * ViewDataBinding with an explicit binding component. The others return whatever
 * JniLib1708582744.cL returns for their arguments and a fixed integer, cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.CustomViewPager;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

/**
 * This is the binding for belveren_sdk_activity_main_tabbar. It holds the status bar background,
 * toolbar, pager and bottom tab bar, all non-null once built.
 */
public abstract class BelverenSdkActivityMainTabbarBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final PageNavigationView tabBar;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Parameters follow field-name order: statusBarBackground, tabBar, toolbarLayout, viewPager. A
   * subclass must pass its mapped views in this order whatever their order in the layout.
   */
  protected BelverenSdkActivityMainTabbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusBarBackground, PageNavigationView tabBar,
      ToolbarLayout toolbarLayout, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarBackground = statusBarBackground;
    this.tabBar = tabBar;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMainTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityMainTabbarBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_main_tabbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMainTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<BelverenSdkActivityMainTabbarBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_main_tabbar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMainTabbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkActivityMainTabbarBinding)bind(component, view, R.layout.belveren_sdk_activity_main_tabbar);
  }

  public static BelverenSdkActivityMainTabbarBinding bind(@NonNull View object) {
	return (BelverenSdkActivityMainTabbarBinding) JniLib1708582744.cL( object, 2368);
  }

  public static BelverenSdkActivityMainTabbarBinding inflate(@NonNull LayoutInflater inflater) {
	return (BelverenSdkActivityMainTabbarBinding) JniLib1708582744.cL( inflater, 2369);
  }

  public static BelverenSdkActivityMainTabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	// The cast throws ClassCastException if the returned object is not this binding type.
	return (BelverenSdkActivityMainTabbarBinding) JniLib1708582744.cL( inflater, root, attachToRoot, 2370);
  }
}
