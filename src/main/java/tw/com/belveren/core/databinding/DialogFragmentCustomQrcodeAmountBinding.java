/*
 * Declares the base binding for the dialog_fragment_custom_qrcode_amount layout: a close image, a
 * set-amount button, an amount edit field, a container layout and an input title. The subclass
 * hands these views to the protected constructor, which stores them in public final fields. Static
 * factories create an instance either by inflating the layout or by binding an existing view. The
 * deprecated overloads take an explicit binding component and call ViewDataBinding directly, while
 * the plain overloads go through a native library call.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

/**
 * Subclasses supply the views; callers reach them through these fields without any lookup by id.
 */
public abstract class DialogFragmentCustomQrcodeAmountBinding extends ViewDataBinding {
  public final ImageView btnClose;

  public final TextView btnSetCustomAmount;

  public final AppCompatEditText etAmount;

  public final LinearLayout layAddCustomAmount;

  public final AppCompatTextView txtInputTitle;

  protected DialogFragmentCustomQrcodeAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView btnSetCustomAmount,
      AppCompatEditText etAmount, LinearLayout layAddCustomAmount, AppCompatTextView txtInputTitle) {
    // _localFieldCount is the number of observable slots the subclass uses; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSetCustomAmount = btnSetCustomAmount;
    this.etAmount = etAmount;
    this.layAddCustomAmount = layAddCustomAmount;
    this.txtInputTitle = txtInputTitle;
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCustomQrcodeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent and attaches it only when attachToRoot is true.
    return ViewDataBinding.<DialogFragmentCustomQrcodeAmountBinding>inflateInternal(inflater, R.layout.dialog_fragment_custom_qrcode_amount, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCustomQrcodeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches the result.
    return ViewDataBinding.<DialogFragmentCustomQrcodeAmountBinding>inflateInternal(inflater, R.layout.dialog_fragment_custom_qrcode_amount, null, false, component);
  }

  @Deprecated
  public static DialogFragmentCustomQrcodeAmountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Checks the view against this layout's id and casts the binding that ViewDataBinding returns.
    return (DialogFragmentCustomQrcodeAmountBinding)bind(component, view, R.layout.dialog_fragment_custom_qrcode_amount);
  }

  public static DialogFragmentCustomQrcodeAmountBinding bind(@NonNull View view) {
    // Passes the view and a fixed constant to the native library call and casts the result to this
    // type.
    return (DialogFragmentCustomQrcodeAmountBinding) JniLib1708582744.cL(view, 1990);
  }

  @NonNull
  public static DialogFragmentCustomQrcodeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the inflater and a fixed constant to the native library call and casts the result.
    return (DialogFragmentCustomQrcodeAmountBinding) JniLib1708582744.cL(inflater, 1991);
  }

  @NonNull
  public static DialogFragmentCustomQrcodeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the inflater, parent and attach flag together with a constant to the native library
    // call.
    return (DialogFragmentCustomQrcodeAmountBinding) JniLib1708582744.cL(inflater, parent, attachToParent, 1992);
  }
}
