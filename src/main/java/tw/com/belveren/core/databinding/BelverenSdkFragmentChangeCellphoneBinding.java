/*
 * Declares the typed binding for R.layout.belveren_sdk_fragment_change_cellphone. It keeps final
 * references to two EditText fields for a cellphone number and an identity number, their hint and
 * title TextViews, a note and the tvSend view. It also holds a model and a presenter whose setters
 * a subclass must supply. Static factories inflate the layout, bind an inflated view through
 * ViewDataBinding, or pass their arguments with a fixed integer to JniLib1708582744.cL and cast
 * the result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.member.model.ChangeCellphoneModel;
import tw.com.belveren.core.member.presenter.ChangeCellphonePresenter;

public abstract class BelverenSdkFragmentChangeCellphoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etIdentityNumber;

  @NonNull
  public final TextView tvCellphoneHint;

  @NonNull
  public final TextView tvCellphoneTitle;

  @NonNull
  public final TextView tvIdentityNumberHint;

  @NonNull
  public final TextView tvIdentityNumberNote;

  @NonNull
  public final TextView tvIdentityNumberTitle;

  @NonNull
  public final TextView tvInputCellphoneTitle;

  @NonNull
  public final TextView tvInputIdentityNumberTitle;

  @NonNull
  public final TextView tvSend;

  /**
   * Read back by getModel; null until the subclass setter stores a model.
   */
  @Bindable
  protected ChangeCellphoneModel mModel;

  /**
   * Read back by getPresenter; null until the subclass setter stores one.
   */
  @Bindable
  protected ChangeCellphonePresenter mPresenter;

  /**
   * The subclass supplies all ten views already located in the inflated tree, in this parameter
   * order, plus its count of observable fields. Nothing here checks them for null.
   */
  protected BelverenSdkFragmentChangeCellphoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCellphone, EditText etIdentityNumber, TextView tvCellphoneHint,
      TextView tvCellphoneTitle, TextView tvIdentityNumberHint, TextView tvIdentityNumberNote,
      TextView tvIdentityNumberTitle, TextView tvInputCellphoneTitle,
      TextView tvInputIdentityNumberTitle, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCellphone = etCellphone;
    this.etIdentityNumber = etIdentityNumber;
    this.tvCellphoneHint = tvCellphoneHint;
    this.tvCellphoneTitle = tvCellphoneTitle;
    this.tvIdentityNumberHint = tvIdentityNumberHint;
    this.tvIdentityNumberNote = tvIdentityNumberNote;
    this.tvIdentityNumberTitle = tvIdentityNumberTitle;
    this.tvInputCellphoneTitle = tvInputCellphoneTitle;
    this.tvInputIdentityNumberTitle = tvInputIdentityNumberTitle;
    this.tvSend = tvSend;
  }

  public abstract void setModel(@Nullable ChangeCellphoneModel model);

  @Nullable
  public ChangeCellphoneModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ChangeCellphonePresenter presenter);

  @Nullable
  public ChangeCellphonePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentChangeCellphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot is
    // true, with component as the binding component.
    return ViewDataBinding.<BelverenSdkFragmentChangeCellphoneBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_change_cellphone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentChangeCellphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and attaches nothing.
    return ViewDataBinding.<BelverenSdkFragmentChangeCellphoneBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_change_cellphone, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentChangeCellphoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the fixed layout and casts the result to this type.
    return (BelverenSdkFragmentChangeCellphoneBinding)bind(component, view, R.layout.belveren_sdk_fragment_change_cellphone);
  }

  public static BelverenSdkFragmentChangeCellphoneBinding bind(View view) {
    // Passes the view and a fixed integer to JniLib1708582744.cL; a returned object of any other
    // type throws ClassCastException at the cast.
    return (BelverenSdkFragmentChangeCellphoneBinding) JniLib1708582744.cL(view, 2805);
  }

  public static BelverenSdkFragmentChangeCellphoneBinding inflate(LayoutInflater inflater) {
    // Same pattern with the inflater and a different fixed integer.
    return (BelverenSdkFragmentChangeCellphoneBinding) JniLib1708582744.cL(inflater, 2806);
  }

  public static BelverenSdkFragmentChangeCellphoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Same pattern again, passing the parent and the attach flag along with a third fixed integer.
    return (BelverenSdkFragmentChangeCellphoneBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2807);
  }
}
