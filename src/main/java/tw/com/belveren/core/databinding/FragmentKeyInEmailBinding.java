/*
 * Declares the abstract binding for the fragment_key_in_email layout. It holds seven view
 * references set once in the constructor, plus a bindable KeyInEmailViewModel reference that the
 * subclass stores in setViewModel and getViewModel returns. Instances come from the static
 * factories: the deprecated overloads pass an explicit component to ViewDataBinding, and the
 * others return the JniLib1708582744.cL result cast to this type. Until a caller sets a view
 * model, getViewModel returns null.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel;

public abstract class FragmentKeyInEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNextStep;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final AppCompatTextView txtEmailErrorMsg;

  @NonNull
  public final AppCompatTextView txtMailTitle;

  @NonNull
  public final AppCompatTextView txtMsg;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected KeyInEmailViewModel mViewModel;

  protected FragmentKeyInEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNextStep, AppCompatEditText etEmail, ConstraintLayout layContent,
      AppCompatTextView txtEmailErrorMsg, AppCompatTextView txtMailTitle,
      AppCompatTextView txtMsg, AppCompatTextView txtTitle) {
    // The local field count sizes the superclass's observer slots; the subclass passes 2, one for
    // each LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.etEmail = etEmail;
    this.layContent = layContent;
    this.txtEmailErrorMsg = txtEmailErrorMsg;
    this.txtMailTitle = txtMailTitle;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  /**
   * The subclass stores the reference, marks bit 0x4 dirty and requests a rebind; with null, the
   * next pass binds no email text, disables the button and detaches the after-text callback.
   */
  public abstract void setViewModel(@Nullable KeyInEmailViewModel viewModel);

  @Nullable
  public KeyInEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentKeyInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyInEmailBinding>inflateInternal(inflater, R.layout.fragment_key_in_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentKeyInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and a false attach flag.
    return ViewDataBinding.<FragmentKeyInEmailBinding>inflateInternal(inflater, R.layout.fragment_key_in_email, null, false, component);
  }

  public static FragmentKeyInEmailBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the returned object is another type.
    return (FragmentKeyInEmailBinding)JniLib1708582744.cL(view, 2090);
  }

  @Deprecated
  public static FragmentKeyInEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind with this layout's id, so the view must come from
    // fragment_key_in_email.
    return (FragmentKeyInEmailBinding)bind(component, view, R.layout.fragment_key_in_email);
  }

  public static FragmentKeyInEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentKeyInEmailBinding)JniLib1708582744.cL(inflater, 2091);
  }

  public static FragmentKeyInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentKeyInEmailBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 2092);
  }
}
