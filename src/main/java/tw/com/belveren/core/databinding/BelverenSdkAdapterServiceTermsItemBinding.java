/*
 * Declares the binding surface for one service terms list row. It holds a single term text view,
 * plus a Term slot and a ServiceTermsListItemPresenter slot, each with an abstract setter and a
 * getter that returns the stored reference. Factories that take a component inflate or bind the
 * service terms layout through ViewDataBinding. The rest return the cast result of
 * JniLib1708582744.cL.
 */
package tw.com.belveren.core.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.api.res.model.item.Term;
import tw.com.belveren.core.main.presenter.ServiceTermsListItemPresenter;

/**
 * Typed view holder for belveren_sdk_adapter_service_terms_item with a Term model and a presenter.
 * Its setters are setModel and setPresenter, keyed by BR.model and BR.presenter.
 */
@SuppressLint("RestrictedApi")
public abstract class BelverenSdkAdapterServiceTermsItemBinding extends ViewDataBinding {
  /**
   * Set once from the subclass constructor; after each model pass it shows the term's
   * termsTypeTitle.
   */
  @NonNull
  public final AppCompatTextView txtTermItem;

  /**
   * Term is read through a plain getter rather than an observable, so edits inside a bound Term
   * show only after setModel is called again.
   */
  @Bindable
  protected Term mModel;

  /**
   * Stored by setPresenter; the subclass sets a dirty bit for it, but no view update depends on
   * that bit alone.
   */
  @Bindable
  protected ServiceTermsListItemPresenter mPresenter;

  /**
   * The subclass passes 0, because this layout observes no fields, only its two variables.
   */
  protected BelverenSdkAdapterServiceTermsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtTermItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTermItem = txtTermItem;
  }

  /**
   * Null is accepted and leads to an empty term title on the next pass.
   */
  public abstract void setModel(@Nullable Term model);

  @Nullable
  public Term getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ServiceTermsListItemPresenter presenter);

  @Nullable
  public ServiceTermsListItemPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates the service terms layout with an explicit component, attaching to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkAdapterServiceTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterServiceTermsItemBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_service_terms_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterServiceTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterServiceTermsItemBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_service_terms_item, null, false, component);
  }

  /**
   * Wraps an already-inflated service terms view instead of inflating a new one; the result is
   * cast to this type.
   */
  @Deprecated
  public static BelverenSdkAdapterServiceTermsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkAdapterServiceTermsItemBinding) ViewDataBinding.bind(component, view, R.layout.belveren_sdk_adapter_service_terms_item);
  }

  /**
   * Casts the result of JniLib1708582744.cL called with the inflater and a constant; bind(View)
   * and the three-argument inflate below do the same with their own arguments.
   */
  @NonNull
  public static BelverenSdkAdapterServiceTermsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkAdapterServiceTermsItemBinding) JniLib1708582744.cL(inflater, 2660);
  }

  public static BelverenSdkAdapterServiceTermsItemBinding bind(@NonNull View view) {
    return (BelverenSdkAdapterServiceTermsItemBinding) JniLib1708582744.cL(view, 2659);
  }

  @NonNull
  public static BelverenSdkAdapterServiceTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkAdapterServiceTermsItemBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2661);
  }
}
