/*
 * Holds typed references to the views of the dialog_fragment_confirm_auth_identity layout, plus
 * two bindable variables: a ConfirmAuthIdentityDialogPresenter and a
 * ConfirmAuthIdentityDialogModel. Callers get an instance from one of the inflate or bind
 * factories, which all pass this layout's resource id to ViewDataBinding. They then supply the
 * presenter and model through abstract setters that a concrete subclass implements. The
 * constructor fills every view field once and the fields are final, so each keeps pointing at the
 * same view for the binding's lifetime.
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

public abstract class DialogFragmentConfirmAuthIdentityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.TextView buttonDetermine;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final android.widget.LinearLayout layBirthday;

  @NonNull
  public final android.widget.LinearLayout layId;

  @NonNull
  public final android.widget.LinearLayout layIssueDate;

  @NonNull
  public final android.widget.LinearLayout layIssueLoc;

  @NonNull
  public final android.widget.LinearLayout layIssueType;

  @NonNull
  public final android.widget.LinearLayout layName;

  @NonNull
  public final android.widget.FrameLayout layToolbar;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHintMsg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHintTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  /**
   * Bindable presenter slot. Only a subclass can assign it because it is protected, and it stays
   * null until that happens.
   */
  @Bindable
  protected tw.com.belveren.core.register.presenter.ConfirmAuthIdentityDialogPresenter mMPresenter;

  /**
   * Bindable model slot, with the same rules as mMPresenter: getMModel returns whatever a subclass
   * last stored here, or null.
   */
  @Bindable
  protected tw.com.belveren.core.register.model.ConfirmAuthIdentityDialogModel mMModel;

  /**
   * Receives views the subclass has already located and only copies them. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected DialogFragmentConfirmAuthIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomLayout,
      android.widget.TextView buttonDetermine,
      com.google.android.material.card.MaterialCardView cardView,
      androidx.appcompat.widget.AppCompatImageView imgBack,
      android.widget.LinearLayout layBirthday,
      android.widget.LinearLayout layId,
      android.widget.LinearLayout layIssueDate,
      android.widget.LinearLayout layIssueLoc,
      android.widget.LinearLayout layIssueType,
      android.widget.LinearLayout layName,
      android.widget.FrameLayout layToolbar,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.appcompat.widget.AppCompatTextView txtHintMsg,
      androidx.appcompat.widget.AppCompatTextView txtHintTitle,
      androidx.appcompat.widget.AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.cardView = cardView;
    this.imgBack = imgBack;
    this.layBirthday = layBirthday;
    this.layId = layId;
    this.layIssueDate = layIssueDate;
    this.layIssueLoc = layIssueLoc;
    this.layIssueType = layIssueType;
    this.layName = layName;
    this.layToolbar = layToolbar;
    this.scrollView = scrollView;
    this.txtHintMsg = txtHintMsg;
    this.txtHintTitle = txtHintTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Has no body here. The concrete subclass decides how the presenter is stored, and getMPresenter
   * only reads mMPresenter back.
   */
  public abstract void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.ConfirmAuthIdentityDialogPresenter mPresenter);

  /**
   * Returns null until a subclass has assigned mMPresenter.
   */
  @Nullable
  public tw.com.belveren.core.register.presenter.ConfirmAuthIdentityDialogPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * Counterpart of setMPresenter for the model. The value is read back through getMModel.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.ConfirmAuthIdentityDialogModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.ConfirmAuthIdentityDialogModel getMModel() {
    return mMModel;
  }

  /**
   * Attaching form. It delegates to the four-argument overload with DataBindingUtil's default
   * component, which is null when none was registered.
   */
  @NonNull
  public static DialogFragmentConfirmAuthIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_fragment_confirm_auth_identity through inflateInternal. If
   * attachToRoot is true, the tree is added to root. A null root means no parent layout params are
   * applied.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentConfirmAuthIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfirmAuthIdentityBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_auth_identity, root, attachToRoot, component);
  }

  /**
   * Parentless form. It passes a null root and attachToRoot false, so the caller must add the
   * returned root view to a hierarchy itself.
   */
  @NonNull
  public static DialogFragmentConfirmAuthIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmAuthIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfirmAuthIdentityBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_auth_identity, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one, using the default component.
   */
  public static DialogFragmentConfirmAuthIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentConfirmAuthIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from dialog_fragment_confirm_auth_identity.
    return (DialogFragmentConfirmAuthIdentityBinding)bind(component, view, R.layout.dialog_fragment_confirm_auth_identity);
  }
}
