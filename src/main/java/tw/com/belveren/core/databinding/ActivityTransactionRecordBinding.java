/*
 * Typed handle for the activity_transaction_record layout, exposing a tab strip, a ViewPager2, the
 * toolbar and a divider-like plain View. The subclass finds these views and passes them to the
 * constructor, which stores each in a final field. Static factories inflate or bind the layout
 * resource: the overloads that take a component use ViewDataBinding helpers, and the overloads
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
import androidx.viewpager2.widget.ViewPager2;

import com.appGuard.andJni.JniLib1708582744;
import com.google.android.material.tabs.TabLayout;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

@SuppressLint("ResourceType")
public abstract class ActivityTransactionRecordBinding extends ViewDataBinding {
  /**
   * A TabLayout, set once and never reassigned.
   */
  @NonNull
  public final TabLayout layTab;

  /**
   * A ViewPager2 paging its content, set once in the constructor.
   */
  @NonNull
  public final ViewPager2 layViewPager;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * The parameter order is layTab, layViewPager, toolbarLayout, vLine;
   * ActivityTransactionRecordBindingImpl passes slots 2, 4, 1 and 3 in that order.
   */
  protected ActivityTransactionRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout layTab, ViewPager2 layViewPager, ToolbarLayout toolbarLayout,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layTab = layTab;
    this.layViewPager = layViewPager;
    this.toolbarLayout = toolbarLayout;
    this.vLine = vLine;
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, no parent layout params are applied and attachToRoot has no effect.
    return ViewDataBinding.<ActivityTransactionRecordBinding>inflateInternal(inflater, R.layout.activity_transaction_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is never attached.
    return ViewDataBinding.<ActivityTransactionRecordBinding>inflateInternal(inflater, R.layout.activity_transaction_record, null, false, component);
  }

  @Deprecated
  public static ActivityTransactionRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast, so view must be the root of an activity_transaction_record
    // layout.
    return (ActivityTransactionRecordBinding)bind(component, view, R.layout.activity_transaction_record);
  }

  @SuppressLint("ResourceType")
  public static ActivityTransactionRecordBinding bind(View view) {
    return (ActivityTransactionRecordBinding)JniLib1708582744.cL(view, 1940);}

  @SuppressLint("ResourceType")
  public static ActivityTransactionRecordBinding inflate(LayoutInflater inflater) {
    return (ActivityTransactionRecordBinding)JniLib1708582744.cL(inflater, 1941);}

  @SuppressLint("ResourceType")
  public static ActivityTransactionRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return (ActivityTransactionRecordBinding)JniLib1708582744.cL(inflater, parent, attachToParent, 1942);}
}
