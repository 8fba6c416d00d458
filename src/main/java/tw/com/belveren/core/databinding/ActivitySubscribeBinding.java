/*
 * Typed handle for the activity_subscribe layout, exposing its toolbar to callers. The concrete
 * subclass supplies the view it found through the constructor. Static factories inflate or bind
 * the layout: the overloads that take a component use ViewDataBinding helpers, and the overloads
 * without one go through JniLib1708582744.
 */
package tw.com.belveren.core.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

@SuppressLint("ResourceType")
public abstract class ActivitySubscribeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivitySubscribeBindingImpl passes 0.
   */
  protected ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. A null root means no parent
   * layout params are applied.
   */
  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is never attached.
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, null, false, component);
  }

  @Deprecated
  public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast, so view must be the root of an activity_subscribe
    // layout.
    return (ActivitySubscribeBinding)bind(component, view, R.layout.activity_subscribe);
  }

  @SuppressLint("ResourceType")
  public static ActivitySubscribeBinding bind(View view) {
    return (ActivitySubscribeBinding)JniLib1708582744.cL(view, 1930);}

  @SuppressLint("ResourceType")
  public static ActivitySubscribeBinding inflate(LayoutInflater inflater) {
    return (ActivitySubscribeBinding)JniLib1708582744.cL(inflater, 1931);}

  @SuppressLint("ResourceType")
  public static ActivitySubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ActivitySubscribeBinding)JniLib1708582744.cL(inflater, parent, attachToParent, 1932);}
}
