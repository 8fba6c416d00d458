/*
 * Typed handle for the activity_subscribe_manage layout, exposing a fragment container and the
 * toolbar. The subclass supplies both views through the constructor, in that parameter order.
 * Static factories inflate or bind the layout resource: the overloads that take a component use
 * ViewDataBinding helpers, and the overloads without one go through JniLib1708582744.
 */
package tw.com.belveren.core.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

@SuppressLint("ResourceType")
public abstract class ActivitySubscribeManageBinding extends ViewDataBinding {
  /**
   * A FragmentContainerView, the host view into which fragments are placed.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * The parameter order is navHostFragment then toolbarLayout; ActivitySubscribeManageBindingImpl
   * passes slot 2 and then slot 1 to match.
   */
  protected ActivitySubscribeManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout params; attachToRoot only has an effect when root is
    // non-null.
    return ViewDataBinding.<ActivitySubscribeManageBinding>inflateInternal(inflater, R.layout.activity_subscribe_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached.
    return ViewDataBinding.<ActivitySubscribeManageBinding>inflateInternal(inflater, R.layout.activity_subscribe_manage, null, false, component);
  }

  @Deprecated
  public static ActivitySubscribeManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast, so view must be the root of an activity_subscribe_manage
    // layout.
    return (ActivitySubscribeManageBinding)bind(component, view, R.layout.activity_subscribe_manage);
  }

  @SuppressLint("ResourceType")
  public static ActivitySubscribeManageBinding bind(View view) {
    return (ActivitySubscribeManageBinding)JniLib1708582744.cL(view, 1935);}

  @SuppressLint("ResourceType")
  public static ActivitySubscribeManageBinding inflate(LayoutInflater inflater) {
    return (ActivitySubscribeManageBinding)JniLib1708582744.cL(inflater, 1936);}

  @SuppressLint("ResourceType")
  public static ActivitySubscribeManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ActivitySubscribeManageBinding)JniLib1708582744.cL(inflater, parent, attachToParent, 1937);}
}
