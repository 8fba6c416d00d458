/*
 * Typed holder for the account page layout. It exposes the app bar and collapsing toolbar, back
 * icon, scroll content, menu items, two switches, the links area and divider views as final
 * fields, plus bindable model and presenter slots. Instances come only from the static inflate or
 * bind methods, which name the layout resource and let ViewDataBinding build the tree. Subclasses
 * must implement setModel and setPresenter, which are the only writers of the two slots; the
 * getters just read them back. The overloads without a component forward to the deprecated ones,
 * passing DataBindingUtil's default component.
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

public abstract class BelverenSdkFragmentAccountBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor, so code holding this binding can keep
   * these references for the binding's lifetime without looking the views up again.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout ctlToolbar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llLinks;

  @NonNull
  public final android.widget.RelativeLayout rlContentExtend;

  /**
   * Only the references live here; nothing in this class sets the switches' checked state or
   * listens to them, so that wiring lies with whoever holds the binding.
   */
  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial sSetNotification;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial sSetScreenShot;

  @NonNull
  public final androidx.core.widget.NestedScrollView svContent;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvItemMyCoupon;

  @NonNull
  public final android.widget.TextView tvItemSetLocale;

  @NonNull
  public final android.widget.TextView tvSubtitleLinks;

  @NonNull
  public final android.view.View vPersonalSettingsDivider1;

  @NonNull
  public final android.view.View vPersonalSettingsDivider2;

  @NonNull
  public final android.view.View vSystemSettingsDivider1;

  @NonNull
  public final android.view.View vSystemSettingsDivider2;

  /**
   * Null until setModel is called; a null argument clears it again.
   */
  @Bindable
  protected tw.com.belveren.core.main.model.AccountPageModel mModel;

  /**
   * Held alongside the model, but nothing here calls into it; getPresenter only returns what
   * setPresenter last stored.
   */
  @Bindable
  protected tw.com.belveren.core.main.presenter.AccountPagePresenter mPresenter;

  protected BelverenSdkFragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      com.google.android.material.appbar.CollapsingToolbarLayout ctlToolbar,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llContent,
      android.widget.LinearLayout llLinks,
      android.widget.RelativeLayout rlContentExtend,
      com.google.android.material.switchmaterial.SwitchMaterial sSetNotification,
      com.google.android.material.switchmaterial.SwitchMaterial sSetScreenShot,
      androidx.core.widget.NestedScrollView svContent,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvItemMyCoupon,
      android.widget.TextView tvItemSetLocale,
      android.widget.TextView tvSubtitleLinks,
      android.view.View vPersonalSettingsDivider1,
      android.view.View vPersonalSettingsDivider2,
      android.view.View vSystemSettingsDivider1,
      android.view.View vSystemSettingsDivider2) {
    // The base constructor runs first and receives the number of observable fields to watch; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ctlToolbar = ctlToolbar;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llLinks = llLinks;
    this.rlContentExtend = rlContentExtend;
    this.sSetNotification = sSetNotification;
    this.sSetScreenShot = sSetScreenShot;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvItemMyCoupon = tvItemMyCoupon;
    this.tvItemSetLocale = tvItemSetLocale;
    this.tvSubtitleLinks = tvSubtitleLinks;
    this.vPersonalSettingsDivider1 = vPersonalSettingsDivider1;
    this.vPersonalSettingsDivider2 = vPersonalSettingsDivider2;
    this.vSystemSettingsDivider1 = vSystemSettingsDivider1;
    this.vSystemSettingsDivider2 = vSystemSettingsDivider2;
  }

  /**
   * Abstract, so the subclass can also mark the binding dirty and schedule a rebind when the model
   * is replaced.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.main.model.AccountPageModel model);

  @Nullable
  public tw.com.belveren.core.main.model.AccountPageModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable tw.com.belveren.core.main.presenter.AccountPagePresenter presenter);

  @Nullable
  public tw.com.belveren.core.main.presenter.AccountPagePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The usual entry point when no custom DataBindingComponent is in use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new tree.
    return ViewDataBinding.<BelverenSdkFragmentAccountBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the tree comes back detached, and its root gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<BelverenSdkFragmentAccountBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_account, null, false, component);
  }

  public static BelverenSdkFragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this account layout.
    return (BelverenSdkFragmentAccountBinding)bind(component, view, R.layout.belveren_sdk_fragment_account);
  }
}
