/*
 * Abstract binding type for the legal-representative layout, exposing nine of its views as public
 * final fields plus two bindable variables, a page model and a presenter. The constructor stores
 * the views that the concrete subclass casts out of its mapped bindings array, in the order of its
 * parameters. The setters are abstract so the subclass can record a dirty bit and request a
 * rebind; the getters here just return the protected fields. Static inflate and bind factories
 * return the layout's binding as this type, using DataBindingUtil's default component unless one
 * is supplied.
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

public abstract class BelverenSdkFragmentLegalRepBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout addItemLayout;

  @NonNull
  public final android.widget.TextView addItemText;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.TextView buttonDetermine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton parentTypeRadioButton1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton parentTypeRadioButton2;

  @NonNull
  public final android.widget.RadioGroup parentTypeRadiogroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * Marked bindable so that a setter's notifyPropertyChanged reaches listeners. It stays null
   * until setMModel runs, so getMModel may return null.
   */
  @Bindable
  protected tw.com.belveren.core.register.model.LegalRepPageModel mMModel;

  /**
   * Stays null until setMPresenter is called, so getMPresenter may return null.
   */
  @Bindable
  protected tw.com.belveren.core.register.presenter.LegalRepPagePresenter mMPresenter;

  /**
   * The parameter order must match the order in which the subclass casts its bindings slots.
   * Swapping two views of the same type, such as the two radio buttons, would still compile but
   * wire the wrong views to these fields.
   */
  protected BelverenSdkFragmentLegalRepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout addItemLayout,
      android.widget.TextView addItemText,
      android.widget.LinearLayout bottomLayout,
      android.widget.TextView buttonDetermine,
      androidx.appcompat.widget.AppCompatRadioButton parentTypeRadioButton1,
      androidx.appcompat.widget.AppCompatRadioButton parentTypeRadioButton2,
      android.widget.RadioGroup parentTypeRadiogroup,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemLayout = addItemLayout;
    this.addItemText = addItemText;
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.parentTypeRadioButton1 = parentTypeRadioButton1;
    this.parentTypeRadioButton2 = parentTypeRadioButton2;
    this.parentTypeRadiogroup = parentTypeRadiogroup;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  /**
   * The subclass decides what a set does; the getter below does not show whether a rebind is still
   * pending.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.LegalRepPageModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.LegalRepPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.LegalRepPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.register.presenter.LegalRepPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentLegalRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentLegalRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root just
    // supplies layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentLegalRepBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_legal_rep, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentLegalRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentLegalRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return an unattached view that the caller must add.
    return ViewDataBinding.<BelverenSdkFragmentLegalRepBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_legal_rep, null, false, component);
  }

  public static BelverenSdkFragmentLegalRepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentLegalRepBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding with this layout's id, so the view must come
    // from this layout.
    return (BelverenSdkFragmentLegalRepBinding)bind(component, view, R.layout.belveren_sdk_fragment_legal_rep);
  }
}
