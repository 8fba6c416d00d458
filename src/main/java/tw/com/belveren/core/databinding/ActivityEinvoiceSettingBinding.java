/*
 * Typed view binding for the activity_einvoice_setting layout. It exposes eight views: a confirm
 * button, an invoice input field, an image, a bottom container, the toolbar and three text views
 * for the input title, a message and an error message. It also holds a bindable
 * EInvoiceSettingViewModel. The non-deprecated inflate and bind methods forward their arguments
 * and a fixed integer to JniLib1708582744.cL and cast the result. The deprecated ones use
 * ViewDataBinding helpers with R.layout.activity_einvoice_setting. The view model is read through
 * getViewModel and written only through the abstract setViewModel, which the concrete subclass
 * implements.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.invoice.viewmodel.EInvoiceSettingViewModel;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class ActivityEinvoiceSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDetermine;

  @NonNull
  public final AppCompatEditText edInvoice;

  @NonNull
  public final AppCompatImageView imgBird;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView txtErrorMsg;

  @NonNull
  public final AppCompatTextView txtInputTitle;

  @NonNull
  public final AppCompatTextView txtMsg;

  @Bindable
  protected EInvoiceSettingViewModel mViewModel;

  /**
   * The eight view parameters follow alphabetical field order. A subclass passing them in a
   * different order would assign the wrong widgets or fail a cast.
   */
  protected ActivityEinvoiceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDetermine, AppCompatEditText edInvoice,
      AppCompatImageView imgBird, LinearLayout layBottom, ToolbarLayout toolbarLayout,
      AppCompatTextView txtErrorMsg, AppCompatTextView txtInputTitle, AppCompatTextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetermine = btnDetermine;
    this.edInvoice = edInvoice;
    this.imgBird = imgBird;
    this.layBottom = layBottom;
    this.toolbarLayout = toolbarLayout;
    this.txtErrorMsg = txtErrorMsg;
    this.txtInputTitle = txtInputTitle;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static ActivityEinvoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Produces the binding for this layout, optionally attaching the inflated tree to root when
    // attachToRoot is true.
    return (ActivityEinvoiceSettingBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 1911);
  }

  @NonNull
  @Deprecated
  public static ActivityEinvoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    return (ActivityEinvoiceSettingBinding)ViewDataBinding.<ActivityEinvoiceSettingBinding>inflateInternal(inflater, R.layout.activity_einvoice_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEinvoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityEinvoiceSettingBinding)JniLib1708582744.cL(inflater, 1910);
  }

  @NonNull
  @Deprecated
  public static ActivityEinvoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller must place the root view itself.
    return (ActivityEinvoiceSettingBinding)ViewDataBinding.<ActivityEinvoiceSettingBinding>inflateInternal(inflater, R.layout.activity_einvoice_setting, null, false, component);
  }

  public static ActivityEinvoiceSettingBinding bind(@NonNull View view) {
    return (ActivityEinvoiceSettingBinding)JniLib1708582744.cL(view, 1909);
  }

  @Deprecated
  public static ActivityEinvoiceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class from R.layout.activity_einvoice_setting. A view inflated from
    // another layout makes the cast throw.
    return (ActivityEinvoiceSettingBinding)bind(component, view, R.layout.activity_einvoice_setting);
  }

  @Nullable
  public EInvoiceSettingViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  /**
   * Subclasses implement this to store the model in mViewModel. Because this class only declares
   * it abstract, the view model cannot be assigned without a concrete binding.
   */
  public abstract void setViewModel(@Nullable EInvoiceSettingViewModel viewModel);
}
